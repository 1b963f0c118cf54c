/*
 * Holds a transaction's code, amount and number as text, filled from JSON by fromJson.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Receipt implements Serializable {

    /**
     * 交易码
     */
    public String code;
    /**
     * 交易金额
     */
    public String amount;
    /**
     * 交易号
     */
    public String number;

    /**
     * json 取数据
     *
     * @param obj
     * @return
     * @throws JSONException
     */
    public static Receipt fromJson(JSONObject obj) throws JSONException {
        // A null object yields null. Otherwise only opt lookups are used, so a missing key gives
        // an empty string rather than an exception.
        if (null == obj) {
            return null;
        }
        Receipt info = new Receipt();
        info.amount = obj.optString("amount");
        info.code = obj.optString("code");
        info.number = obj.optString("number");
        return info;
    }
}
