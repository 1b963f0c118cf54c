/*
 * Shared store and EventBus signal for a commission split screen. putData fills an
 * insertion-ordered map from a title bean to its row beans, and getData reads it back, optionally
 * filtered. send records a scroll offset and position on the one singleton and posts it, so
 * subscribers read those values and the map from the same object. clearData resets the map, cached
 * rows, users and flags between uses.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.CommissionSplitBean;
import com.cyleto.erp.bean.UserBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class ToggleCommissionTitleEvent {
    private ToggleCommissionTitleEvent() {
    }


    /**
     * Live list: callers add to it through getDefaultUsers, and only clearData empties it.
     */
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
     * The row list of the first map entry, cached by putData or lazily by getFirstBeans.
     */
    private ArrayList<CommissionSplitBean> firstBeans;//第一个成交单

    public boolean isShAllowcationIsFive() {
        return isShAllowcationIsFive;
    }

    public void setShAllowcationIsFive(boolean shAllowcationIsFive) {
        isShAllowcationIsFive = shAllowcationIsFive;
    }

    private boolean isShAllowcationIsFive;

    /**
     * The first value is captured before the new entry goes in. Example: put A, then B. At A the
     * map is empty, so firstBeans is unchanged. At B it becomes A's list, because LinkedHashMap
     * keeps insertion order.
     */
    public void putData(CommissionSplitBean commissionBean, ArrayList<CommissionSplitBean> itemBeans) {
        if (map.values().iterator().hasNext()) {
            firstBeans = map.values().iterator().next();
        }
        map.put(commissionBean, itemBeans);
    }

    public ArrayList<CommissionSplitBean> getData(CommissionSplitBean commissionBean) {
        return getData(commissionBean, true);
    }

    public ArrayList<CommissionSplitBean> getData(CommissionSplitBean commissionBean, boolean isFilter) {
        // Filtering happens only when the caller asks and isFilterData is set. isFilterData starts
        // false, so plain getData(bean) returns the stored list itself until setFilterData(true).
        return isFilter && isFilterData ? filterData(map.get(commissionBean)) : map.get(commissionBean);
    }

    /**
     * 过滤出标签值为5或6的数据
     */
    public ArrayList<CommissionSplitBean> filterData(ArrayList<CommissionSplitBean> result) {
        // Builds a new list, so the list stored in the map is never shortened.
        ArrayList<CommissionSplitBean> filterDatas = new ArrayList<>();
        for (CommissionSplitBean bean : result) {
            if (checkFilterCondition(bean)) {
                filterDatas.add(bean);
            }
        }
        return filterDatas;
    }

    public boolean checkFilterCondition(CommissionSplitBean bean){
        // A bean passes only when its content label exists and that label's value is "5" or "6".
        return bean.getContentItemBean().getLabel() != null && (("5".equals(bean.getContentItemBean().getLabel().value) || "6".equals(bean.getContentItemBean().getLabel().value)));
    }

    /**
     * Reset to false by clearData.
     */
    private boolean isFilterData = false;//数据是否需要过滤
    //数据
    private LinkedHashMap<CommissionSplitBean, ArrayList<CommissionSplitBean>> map = new LinkedHashMap<>();

    /**
     * Returns the live map, not a copy; changes made by callers affect every reader of the
     * singleton.
     */
    public LinkedHashMap<CommissionSplitBean, ArrayList<CommissionSplitBean>> getMap() {
        return map;
    }

    public void setMap(LinkedHashMap<CommissionSplitBean, ArrayList<CommissionSplitBean>> map) {
        this.map = map;
    }

    public static ToggleCommissionTitleEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final ToggleCommissionTitleEvent INSTANCE = new ToggleCommissionTitleEvent();
    }

    /**
     * Both fields are overwritten before the post, so a subscriber always reads the pair from this
     * call.
     */
    public void send(int top, int position) {
        this.top = top;
        this.position = position;
        EventBusUtil.post(this);
    }

    public void clearData() {
        map.clear();
        defaultUsers.clear();
        // dealItem is nulled here so that the next getDealItem searches again.
        dealItem = null;
        firstBeans = null;
        top = 0;
        position = 0;
        isFilterData = false;
        isShAllowcationIsFive = false;
    }

    public boolean isFilterData() {
        return isFilterData;
    }

    public void setFilterData(boolean filterData) {
        isFilterData = filterData;
    }

    public void setHasEdit(boolean hasEdit) {
        this.hasEdit = hasEdit;
    }

    public boolean isHasEdit() {
        return hasEdit;
    }

    private boolean hasEdit;

    public ArrayList<CommissionSplitBean> getFirstBeans() {
        // Falls back to the first map entry when putData has not yet cached one, for example after
        // a single put.
        if (firstBeans == null && map.values().iterator().hasNext()) {
            firstBeans = map.values().iterator().next();
        }
        return firstBeans;
    }

    public ArrayList<UserBean> getDefaultUsers() {
        return defaultUsers;
    }

    private CommissionSplitBean dealItem;//需要找到一个成交人对象

    public CommissionSplitBean getDealItem(ArrayList<CommissionSplitBean> splitBeans) {
        // The first match is cached. Once found, later calls return it without looking at
        // splitBeans until clearData runs. When nothing matches it stays null, so the next call
        // searches again.
        if (dealItem == null) {
            if (splitBeans != null) {
                Iterator<CommissionSplitBean> iterator = splitBeans.iterator();
                while (iterator.hasNext()) {
                    CommissionSplitBean bean = iterator.next();
                    // A bean matches on either the label text "成交人" or the label value "5",
                    // whichever is found first in list order.
                    if (bean.getContentItemBean() != null && bean.getContentItemBean().getLabel() != null && ("成交人".equals(bean.getContentItemBean().getLabel().label) || "5".equals(bean.getContentItemBean().getLabel().value))) {
                        dealItem = bean;
                        break;
                    }
                }
            }
        }
        return dealItem;
    }
}
