/*
 * Describes a business record search with apply name, status and type, a creation date range,
 * shHouseSourceName and a page number. toMap() turns it into a key/value map through putIfSet,
 * which leaves out null fields, so unset filters are omitted rather than sent as null. It keeps
 * its own pageNo instead of extending RequestBaseListBean, and only pageNo has a getter.
 */
package com.cyleto.erp.bean;

import android.support.v4.util.ArrayMap;
import java.util.Map;

public class RequestBusinessRecordBean {

    private String applyName;
    private String applyStatus;
    private String applyType;
    private String createDateEnd;
    private String createDateStart;
    private String pageNo;
    private String shHouseSourceName;

    public static RequestBusinessRecordBean create() {
        return new RequestBusinessRecordBean();
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public void setCreateDateEnd(String createDateEnd) {
        this.createDateEnd = createDateEnd;
    }

    public void setCreateDateStart(String createDateStart) {
        this.createDateStart = createDateStart;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setShHouseSourceName(String shHouseSourceName) {
        this.shHouseSourceName = shHouseSourceName;
    }

    /**
     * Builds a new Android ArrayMap on each call; for example, with only applyType "1" and pageNo
     * "2" set, the map holds exactly those two entries.
     */
    public Map<String, String> toMap() {
        Map<String, String> map = new ArrayMap<>();
        putIfSet(map, "applyName", applyName);
        putIfSet(map, "applyStatus", applyStatus);
        putIfSet(map, "applyType", applyType);
        putIfSet(map, "createDateStart", createDateStart);
        putIfSet(map, "createDateEnd", createDateEnd);
        putIfSet(map, "pageNo", pageNo);
        putIfSet(map, "shHouseSourceName", shHouseSourceName);
        return map;
    }

    /**
     * Skips only null; an empty string still becomes an entry.
     */
    private static void putIfSet(Map<String, String> map, String key, String value) {
        if (value != null) {
            map.put(key, value);
        }
    }
}
