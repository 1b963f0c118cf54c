/*
 * Delivers a list of chosen house-number entries and a tag over the event bus. It reuses the
 * single instance that getInstance returns, and send replaces both fields before posting.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.SelectHouseNumBean;

import java.util.ArrayList;

public class SelectHouseNumEvent {

    private String tag;
    private ArrayList<SelectHouseNumBean.DataBean> selectData;

    private SelectHouseNumEvent() {

    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public ArrayList<SelectHouseNumBean.DataBean> getSelectData() {
        return selectData;
    }

    public void setSelectData(ArrayList<SelectHouseNumBean.DataBean> selectData) {
        this.selectData = selectData;
    }

    public static SelectHouseNumEvent getInstance() {
        return SelectHouseNumEvent.SingletonHolder.INSTANCE;
    }

    /**
     * The list reference is stored, not copied, so later changes the caller makes to the same
     * ArrayList show through getSelectData.
     */
    public void send(ArrayList<SelectHouseNumBean.DataBean> selectData, String tag) {
        this.selectData = selectData;
        this.tag = tag;
        EventBusUtil.post(this);
    }

    /**
     * The JVM builds the shared instance lazily, when this holder class first loads.
     */
    private static class SingletonHolder {
        private static final SelectHouseNumEvent INSTANCE = new SelectHouseNumEvent();
    }
}
