/*
 * Posts a chosen sale-unit dictionary entry together with a tag over the event bus. The private
 * constructor limits creation to the holder, so every caller works with the one instance from
 * getInstance.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.ResultSaleUnitDictGetDictBean;

public class SelectSaleUnitDictGetDictEvent {
    private String tag;
    private ResultSaleUnitDictGetDictBean.DataBean data;

    public ResultSaleUnitDictGetDictBean.DataBean getData() {
        return data;
    }

    public void setData(ResultSaleUnitDictGetDictBean.DataBean data) {
        this.data = data;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    private SelectSaleUnitDictGetDictEvent(){

    }

    public static SelectSaleUnitDictGetDictEvent getInstance(){
        return SelectSaleUnitDictGetDictEvent.SingletonHolder.INSTANCE;
    }

    /**
     * The tag is the first argument. Both fields are set before posting, so subscribers see this
     * call's values through the getters.
     */
    public void send(String tag, ResultSaleUnitDictGetDictBean.DataBean data){
        this.tag = tag;
        this.data = data;
        EventBusUtil.post(this);
    }

    /**
     * The JVM initialises this holder, and with it the instance, when getInstance first runs.
     */
    private static class SingletonHolder {
        private static final SelectSaleUnitDictGetDictEvent INSTANCE = new SelectSaleUnitDictGetDictEvent();
    }
}
