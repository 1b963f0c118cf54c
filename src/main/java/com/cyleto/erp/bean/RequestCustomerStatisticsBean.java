/*
 * Holds the filter values for customer statistics requests and turns them into string-keyed
 * parameter maps. Callers fill the fields through setters and then call one of the three map
 * builders. Every builder sends a field through putMap, so a field that is null or empty never
 * becomes a key. companyId is only sent when IsContainsChildOrg is also non-empty. The builders
 * differ only in which keys they add: one adds topNum, two add the time range, and the third sends
 * just modules, the organisation keys and officeIds.
 */
package com.cyleto.erp.bean;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import java.io.Serializable;

public class RequestCustomerStatisticsBean implements Serializable{

    private String modules;    private String IsContainsChildOrg;    private String companyId;
    private String officeIds;    private String type;    private String startTime;
    private String endTime;    private String topNum;
    /**
     * Static factory returning an instance with every field null, so each map builder returns an
     * empty map until setters run.
     */
    public static RequestCustomerStatisticsBean create(){
        return new RequestCustomerStatisticsBean();
    }

    public String getModules() {
        return modules;
    }

    public void setModules(String modules) {
        this.modules = modules;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getIsContainsChildOrg() {
        return IsContainsChildOrg;
    }

    public void setIsContainsChildOrg(String isContainsChildOrg) {
        IsContainsChildOrg = isContainsChildOrg;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOfficeIds() {
        return officeIds;
    }

    public void setOfficeIds(String officeIds) {
        this.officeIds = officeIds;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public ArrayMap<String,String> createStatisticsMap(){
        ArrayMap<String,String> map = new ArrayMap<>();
        putMap(map, "modules", modules);
        // companyId is nested under this check, so it is dropped whenever IsContainsChildOrg is
        // null or empty, even if set. For example, IsContainsChildOrg "" with companyId "c1"
        // yields a map with neither key.
        if (!TextUtils.isEmpty(IsContainsChildOrg)){
            putMap(map, "IsContainsChildOrg", IsContainsChildOrg);
            if (!TextUtils.isEmpty(companyId))
                putMap(map, "companyId", companyId);
        }
        putMap(map, "officeIds", officeIds);
        putMap(map, "startTime", startTime);
        putMap(map, "endTime", endTime);

        return map;
    }

    /**
     * Adds the same keys as createStatisticsMap plus topNum; topNum goes through the same
     * emptiness filter, so an unset topNum is simply absent.
     */
    public ArrayMap<String,String> createShIntentionlMap(){
        ArrayMap<String,String> map = new ArrayMap<>();
        putMap(map, "modules", modules);
        if (!TextUtils.isEmpty(IsContainsChildOrg)){
            putMap(map, "IsContainsChildOrg", IsContainsChildOrg);
            if (!TextUtils.isEmpty(companyId))
                putMap(map, "companyId", companyId);
        }
        putMap(map, "topNum", topNum);
        putMap(map, "officeIds", officeIds);
        putMap(map, "startTime", startTime);
        putMap(map, "endTime", endTime);

        return map;
    }

    public void setTopNum(String topNum) {
        this.topNum = topNum;
    }

    public String getTopNum() {
        return topNum;
    }

    /**
     * Shared filter for all three builders: TextUtils.isEmpty treats null and "" alike, so neither
     * ever becomes an entry, while a single space is not empty and is put as is.
     */
    private void putMap(ArrayMap<String, String> map, String key, String value){
        if (!TextUtils.isEmpty(value))
            map.put(key, value);
    }

    /**
     * Leaves out startTime, endTime and topNum even when they are set; only modules, the two
     * organisation keys and officeIds can appear.
     */
    public ArrayMap<String,String> createGetSevenDataViewMap(){
        ArrayMap<String,String> map = new ArrayMap<>();
        putMap(map, "modules", modules);
        if (!TextUtils.isEmpty(IsContainsChildOrg)){
            putMap(map, "IsContainsChildOrg", IsContainsChildOrg);
            if (!TextUtils.isEmpty(companyId))
                putMap(map, "companyId", companyId);
        }
        putMap(map, "officeIds", officeIds);
        return map;
    }
}
