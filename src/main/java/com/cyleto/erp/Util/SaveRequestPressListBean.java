/*
 * Holds one process-wide PressListBean and its RequestPressListBean so separate screens can hand
 * the pair to each other. The private constructor and holder class make getInstance the only way
 * to reach the instance, and save replaces both values together.
 */
package com.cyleto.erp.Util;

import com.cyleto.erp.bean.PressListBean;
import com.cyleto.erp.bean.RequestPressListBean;

public class SaveRequestPressListBean {
    private SaveRequestPressListBean() {
    }


    private PressListBean bean;

    public PressListBean getBean() {
        return bean;
    }

    public void setBean(PressListBean bean) {
        this.bean = bean;
    }

    public RequestPressListBean getRequestBean() {
        return requestBean;
    }

    public void setRequestBean(RequestPressListBean requestBean) {
        this.requestBean = requestBean;
    }

    private RequestPressListBean requestBean;

    /**
     * 单例对象实例
     */
    private static class SingletonHolder {
        /**
         * The holder class is initialised by the JVM on the first getInstance call, so the
         * instance is created lazily and only once.
         */
        private static final SaveRequestPressListBean INSTANCE = new SaveRequestPressListBean();
    }

    public static SaveRequestPressListBean getInstance() {
        return SingletonHolder.INSTANCE;
    }


    /**
     * Overwrites both stored beans in one call; passing null clears the matching field, and
     * readers see whatever was saved last.
     */
    public void save(PressListBean _bean, RequestPressListBean _requestBean){
        this.bean = _bean;
        this.requestBean = _requestBean;
    }
}
