/*
 * Keeps the latest daily-report search request per list type in one shared instance and posts that
 * instance through EventBusUtil after each change. send stores the request bean and its department
 * nodes under the given type, records the type as status, and for any type other than "myPress"
 * also stores a copy under a sibling key. Subscribers then read the entry for their own tab with
 * getRequestBean or getNodes. Both maps keep their entries between posts, so keys that are not
 * written keep their last values.
 */
package com.cyleto.erp.event;

import android.support.v4.util.ArrayMap;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.DepartmentBean;
import com.cyleto.erp.bean.RequestPressListBean;

import java.util.ArrayList;

public class SearchDailyEvent {
    /**
     * Request beans keyed by list type, including the sibling copies that send derives.
     */
    private ArrayMap<String,RequestPressListBean> map = new ArrayMap<>();
    private ArrayMap<String, ArrayList<DepartmentBean.DataBean>> nodeMap = new ArrayMap<>();
    private String status;

    private SearchDailyEvent() {
    }

    public RequestPressListBean getRequestBean(String type) {
        return map.get(type);
    }

    public ArrayMap<String, RequestPressListBean> getMap() {
        return map;
    }

    public ArrayMap<String, ArrayList<DepartmentBean.DataBean>> getNodeMap() {
        return nodeMap;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private static class SingletonHolder {
        private static final SearchDailyEvent INSTANCE = new SearchDailyEvent();
    }

    //获取单例
    public static SearchDailyEvent getInstance() {
        return SearchDailyEvent.SingletonHolder.INSTANCE;
    }

    /**
     * Every key written here maps to the same dataNodes list. The bean must be non-null unless
     * type is "myPress", because bean.copy() is called on it.
     */
    public void send(String type, RequestPressListBean bean, ArrayList<DepartmentBean.DataBean> dataNodes) {
        map.put(type, bean);
        nodeMap.put(type, dataNodes);
        status = type;
        if (!"myPress".equals(type)) {
            RequestPressListBean bean2 = bean.copy();
            // "allPress" produces a "principal" copy with onlyViewMaster set to "yes". Any other
            // type, such as "principal", produces an "allPress" copy with onlyViewMaster cleared.
            if ("allPress".equals(type)) {
                bean2.setOnlyViewMaster("yes");
                map.put("principal", bean2);
                nodeMap.put("principal", dataNodes);
            } else {
                bean2.setOnlyViewMaster(null);
                map.put("allPress", bean2);
                nodeMap.put("allPress", dataNodes);
            }
        }
        // The post comes after all the map writes, so subscribers see every key already updated.
        EventBusUtil.post(this);
    }

    public ArrayList<DepartmentBean.DataBean> getNodes(String type) {
        return nodeMap.get(type);
    }
}
