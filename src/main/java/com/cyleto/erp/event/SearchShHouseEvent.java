/*
 * Carries a second-hand house result to subscribers through one shared instance posted by
 * EventBusUtil. There are two send overloads, one for a selected list and one for a single house
 * view. Each stores its payload together with fromTag and the detail flag before posting. Because
 * the instance is reused, fields that a given send does not write keep values from earlier sends.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.ShHouseViewBean;
import com.cyleto.erp.bean.ViewSearchShHouseBean;

import java.util.List;

public class SearchShHouseEvent {

    private ShHouseViewBean houseViewBean;
    /**
     * Set on every send together with fromTag, so it always belongs to the latest post.
     */
    private boolean isGetHouseDetail;
    private List<ViewSearchShHouseBean> selectData;
    private String fromTag;

    public ShHouseViewBean getHouseViewBean() {
        return houseViewBean;
    }

    public void setHouseViewBean(ShHouseViewBean houseViewBean) {
        this.houseViewBean = houseViewBean;
    }

    private SearchShHouseEvent() {
    }

    public List<ViewSearchShHouseBean> getSelectData() {
        return selectData;
    }

    public void setSelectData(List<ViewSearchShHouseBean> selectData) {
        this.selectData = selectData;
    }

    public String getFromTag() {
        return fromTag;
    }

    public void setFromTag(String fromTag) {
        this.fromTag = fromTag;
    }

    public boolean isGetHouseDetail() {
        return isGetHouseDetail;
    }

    public void setGetHouseDetail(boolean getHouseDetail) {
        isGetHouseDetail = getHouseDetail;
    }

    private static class SingletonHolder {
        private static final SearchShHouseEvent INSTANCE = new SearchShHouseEvent();
    }

    //获取单例
    public static SearchShHouseEvent getInstance() {
        return SearchShHouseEvent.SingletonHolder.INSTANCE;
    }


    /**
     * Writes only selectData, so houseViewBean still holds whatever an earlier single-house send
     * left there.
     */
    public void send(List<ViewSearchShHouseBean> customerBean, String fromTag, boolean isGetHouseDetail) {
        this.selectData = customerBean;
        this.fromTag = fromTag;
        this.isGetHouseDetail = isGetHouseDetail;
        EventBusUtil.post(this);
    }

    /**
     * Writes only houseViewBean, so selectData still holds the list from any earlier list send.
     */
    public void send(ShHouseViewBean houseViewBean, String fromTag, boolean isGetHouseDetail) {
        this.houseViewBean = houseViewBean;
        this.fromTag = fromTag;
        this.isGetHouseDetail = isGetHouseDetail;
        EventBusUtil.post(this);
    }
}
