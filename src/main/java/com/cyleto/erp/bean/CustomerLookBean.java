/*
 * Parses a look record with an id and a timestamp. It flags whether that timestamp is less than
 * one hour old, computing the flag once in fromJson against the current clock.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerLookBean {
    public String id;
    public String time;
    public boolean no;
    /**
     * Parses time only. The text must match this pattern or parse throws ParseException, and
     * parsing uses the default time zone.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");


    public static CustomerLookBean fromJson(JSONObject item) throws JSONException, ParseException {
        CustomerLookBean localItem = null;

        if (item != null) {
            localItem = new CustomerLookBean();
            localItem.id = item.optString("id");
            localItem.time = item.optString("time");

            Date date = new Date();
            if (!TextUtils.isEmpty(localItem.time)) {
                Date oldDate = localItem.dateFormat.parse(localItem.time);//上一个时间
                Long diff = date.getTime() - oldDate.getTime();//差值为毫秒
                //将毫秒转化成day/hour/min/second

                Integer SECOND = 1000;
                Integer MINUTE = SECOND * 60;
                Integer HOUR = MINUTE * 60;
                Integer DAY = HOUR * 24;

                Long days = diff / DAY;
                Long hours = (diff - days * DAY) / HOUR;
                Long minutes = (diff - days * DAY - hours * HOUR) / MINUTE;
                Long seconds = (diff - days * DAY - hours * HOUR - minutes * MINUTE) / SECOND;
                Long msecond = diff - days * DAY - hours * HOUR - minutes * MINUTE - seconds * SECOND;


                // no is true only when days and hours are both 0, that is, under 3,600,000 ms. A
                // time 30 minutes ago gives diff 1,800,000, so true; 2 hours ago gives hours 2, so
                // false; an empty time leaves it false.
                if (days >= 1) {
                    localItem.no = false; //时间已过
                } else {
                    if (hours >= 1) {

                        localItem.no = false;
                    } else {
                        localItem.no = true; //时间未过
                    }
                }
            }
        }
        return localItem;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject localItemObject = new JSONObject();

        localItemObject.put("id", id);
        localItemObject.put("time", time);
        return localItemObject;
    }

}
