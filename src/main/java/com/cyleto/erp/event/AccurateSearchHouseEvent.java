/*
 * One shared event for house-search selections. Each send overload stores one selected bean and
 * the sender's tag, sets type to a code for the kind of bean, and posts the same instance through
 * EventBusUtil. Beans from earlier sends are not cleared, so a subscriber must check type to know
 * which field was just set.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.ResultCommunityBean;
import com.cyleto.erp.bean.ResultFloorBean;
import com.cyleto.erp.bean.ResultSelectHouseNumListBean;
import com.cyleto.erp.bean.UnitBean;

public class AccurateSearchHouseEvent {

    /**
     * Set by send: "5" community, "1" floor, "2" unit, "3" house number.
     */
    private String type;

    /**
     * Lets a subscriber tell which sender the selection came from.
     */
    private String fromTag;

    private UnitBean unitBean;

    private ResultCommunityBean communityBean;

    private ResultFloorBean floorBean;

    private ResultSelectHouseNumListBean.DataBean houseNumBean;

    /**
     * The private constructor and the lazily loaded SingletonHolder make getInstance return one
     * instance, created by class initialisation on first use.
     */
    private AccurateSearchHouseEvent() {
    }

    public UnitBean getUnitBean() {
        return unitBean;
    }

    public void setUnitBean(UnitBean unitBean) {
        this.unitBean = unitBean;
    }

    public ResultCommunityBean getCommunityBean() {
        return communityBean;
    }

    public void setCommunityBean(ResultCommunityBean communityBean) {
        this.communityBean = communityBean;
    }

    public ResultFloorBean getFloorBean() {
        return floorBean;
    }

    public void setFloorBean(ResultFloorBean floorBean) {
        this.floorBean = floorBean;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFromTag() {
        return fromTag;
    }

    public void setFromTag(String fromTag) {
        this.fromTag = fromTag;
    }

    public ResultSelectHouseNumListBean.DataBean getHouseNumBean() {
        return houseNumBean;
    }

    public void setHouseNumBean(ResultSelectHouseNumListBean.DataBean houseNumBean) {
        this.houseNumBean = houseNumBean;
    }

    private static class SingletonHolder {
        private static final AccurateSearchHouseEvent INSTANCE = new AccurateSearchHouseEvent();
    }

    public static AccurateSearchHouseEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Each overload overwrites only type, fromTag and its own bean before posting.
     */
    public void send(ResultCommunityBean communityBean, String fromTag) {
        this.type = "5";
        this.communityBean = communityBean;
        this.fromTag = fromTag;
        EventBusUtil.post(this);
    }

    public void send(ResultFloorBean floorBean, String fromTag) {
        this.type = "1";
        this.floorBean = floorBean;
        this.fromTag = fromTag;
        EventBusUtil.post(this);
    }

    public void send(UnitBean unitBean, String fromTag) {
        type = "2";
        this.unitBean = unitBean;
        this.fromTag = fromTag;
        EventBusUtil.post(this);
    }

    public void send(ResultSelectHouseNumListBean.DataBean houseNumBean, String fromTag) {
        type = "3";
        this.houseNumBean = houseNumBean;
        this.fromTag = fromTag;
        EventBusUtil.post(this);
    }
}
