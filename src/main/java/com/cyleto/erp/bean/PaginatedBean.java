/*
 * Holds paging counters read from and written to an org.json JSONObject. fromJson and toJson use
 * the same six keys, so fromJson(bean.toJson()) gives back equal values.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class PaginatedBean implements Serializable {
    public int count;
    public int isMore;
    public int pageNumber;
    public int pageSize;
    public int totalPage;
    public int totalRow;

    public static PaginatedBean fromJson(JSONObject jsonObject) {
        PaginatedBean localItem;
        // A null object yields a bean with every counter at 0, the same as an object with none of
        // the keys, because optInt returns 0 for a missing or non-numeric value.
        if (jsonObject == null) {
            localItem = new PaginatedBean();
        } else {
            localItem = new PaginatedBean();
            localItem.count = jsonObject.optInt("count");
            localItem.isMore = jsonObject.optInt("isMore");
            localItem.pageNumber = jsonObject.optInt("pageNumber");
            localItem.pageSize = jsonObject.optInt("pageSize");
            localItem.totalPage = jsonObject.optInt("totalPage");
            localItem.totalRow = jsonObject.optInt("totalRow");
        }
        return localItem;
    }

    /**
     * JSONException is declared by the org.json put signature; each of the six int fields is
     * written under its own name.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject localItemObject = new JSONObject();
        localItemObject.put("count", count);
        localItemObject.put("isMore", isMore);
        localItemObject.put("pageNumber", pageNumber);
        localItemObject.put("pageSize", pageSize);
        localItemObject.put("totalPage", totalPage);
        localItemObject.put("totalRow", totalRow);
        return localItemObject;
    }
}
