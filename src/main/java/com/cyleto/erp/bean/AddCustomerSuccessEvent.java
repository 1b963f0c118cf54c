/*
 * A single process-wide event object that carries an AddCustomerSuccessBundleData and a form tag
 * to EventBusUtil subscribers. Callers obtain it through getInstance, whose holder class creates
 * it on first use when that class loads. send overwrites both fields and posts this same instance.
 * As a result, a later send changes the data that receivers of an earlier post still reference.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.Util.EventBusUtil;

public class AddCustomerSuccessEvent {

    private AddCustomerSuccessBundleData bundleData;
    private String formTag;

    private AddCustomerSuccessEvent() {

    }

    public AddCustomerSuccessBundleData getBundleData() {
        return bundleData;
    }

    public void setBundleData(AddCustomerSuccessBundleData bundleData) {
        this.bundleData = bundleData;
    }

    public String getFormTag() {
        return formTag;
    }

    public void setFormTag(String formTag) {
        this.formTag = formTag;
    }

    public static AddCustomerSuccessEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private final static AddCustomerSuccessEvent INSTANCE = new AddCustomerSuccessEvent();
    }

    public void send(AddCustomerSuccessBundleData bundleData, String formTag) {
        this.bundleData = bundleData;
        this.formTag = formTag;
        EventBusUtil.post(this);
    }
}
