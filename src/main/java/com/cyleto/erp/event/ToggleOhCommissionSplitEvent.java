/*
 * Shared singleton store and EventBus signal for the other commission split screen. It maps title
 * beans to content rows in insertion order, and send records a scroll offset and position before
 * posting this same instance. Unlike the title event, it has no filtering and no deal-item lookup.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.OhCommissionContentItemBean;
import com.cyleto.erp.bean.OhCommissionTitleBean;
import com.cyleto.erp.bean.UserBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ToggleOhCommissionSplitEvent {
    private ToggleOhCommissionSplitEvent() {
    }


    private ArrayList<UserBean> defaultUsers = new ArrayList<>();//默认接收人

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    private int position;
    private int top;

    /**
     * The row list of the first map entry, filled by putData or lazily by getFirstBeans.
     */
    private ArrayList<OhCommissionContentItemBean> firstBeans;//第一个成交单

    /**
     * Captures the existing first value before inserting. Example: after putting A then B,
     * firstBeans holds A's list. After only A, it is still unset until getFirstBeans is called.
     */
    public void putData(OhCommissionTitleBean commissionBean, ArrayList<OhCommissionContentItemBean> itemBeans) {
        if (map.values().iterator().hasNext()) {
            firstBeans = map.values().iterator().next();
        }
        map.put(commissionBean, itemBeans);
    }

    public ArrayList<OhCommissionContentItemBean> getData(OhCommissionTitleBean commissionBean) {
        return map.get(commissionBean);
    }

    //数据
    private LinkedHashMap<OhCommissionTitleBean, ArrayList<OhCommissionContentItemBean>> map = new LinkedHashMap<>();

    /**
     * Replaces the map reference entirely; firstBeans keeps whatever list it already cached.
     */
    public void setMap(LinkedHashMap<OhCommissionTitleBean, ArrayList<OhCommissionContentItemBean>> map) {
        this.map = map;
    }

    public static ToggleOhCommissionSplitEvent getInstance() {
        return ToggleOhCommissionSplitEvent.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final ToggleOhCommissionSplitEvent INSTANCE = new ToggleOhCommissionSplitEvent();
    }

    public void send(int top, int position) {
        this.top = top;
        this.position = position;
        EventBusUtil.post(this);
    }

    public void clearData() {
        // Only the map is emptied. firstBeans, defaultUsers, hasEdit, top and position keep their
        // values.
        map.clear();
    }

    public void setHasEdit(boolean hasEdit) {
        this.hasEdit = hasEdit;
    }

    public boolean isHasEdit() {
        return hasEdit;
    }

    private boolean hasEdit;

    /**
     * Lazily takes the first entry's list when nothing is cached yet.
     */
    public ArrayList<OhCommissionContentItemBean> getFirstBeans() {
        if (firstBeans == null && map.values().iterator().hasNext()) {
            firstBeans = map.values().iterator().next();
        }
        return firstBeans;
    }

    public ArrayList<UserBean> getDefaultUsers() {
        return defaultUsers;
    }
}
