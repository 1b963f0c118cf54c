/*
 * Carries paging and filter values for customer statistics list requests and copies them into a
 * string-keyed parameter map. pageNo and pageSize come from RequestBaseListBean, and create()
 * starts them at page "1" with "10" rows. Six builder methods all fill one cached map field: each
 * call clears and refills that same instance, so a map returned by an earlier call changes when
 * any builder runs again on this bean. Paging keys are always put; every other key is put only
 * when its field is non-empty. The builders differ only in which filter keys they include.
 */
package com.cyleto.erp.bean;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

public class RequestCustomerStatisticsListBean extends RequestBaseListBean {
    /**
     * Shared by every get...Map method and created lazily on the first call; a caller holding a
     * map from one call sees it cleared and overwritten by the next call on the same bean, so copy
     * it if two parameter sets are needed together.
     */
    private ArrayMap<String,String> map;
    private String modules;    private String companyId;    private String IsContainsChildOrg;    private String customerType;
    private String startTime;    private String endTime;    private String status;    private String source;
    /**
     * vsDate and veDate are sent by all six builders, while status is sent by one builder and
     * source by two.
     */
    private String officeIds;    private String vsDate;    private String veDate;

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

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Paging values are strings and are copied into each map exactly as given; a bean built with
     * new instead of create() depends on whatever RequestBaseListBean holds for them.
     */
    public static RequestCustomerStatisticsListBean create(){
        RequestCustomerStatisticsListBean requestCustomerBean = new RequestCustomerStatisticsListBean();
        requestCustomerBean.setPageNo("1");
        requestCustomerBean.setPageSize("10");
        return requestCustomerBean;
    }

    /**
     * The clear step matters when builders are mixed: after getCustomerStrokeMap has put "status",
     * calling this method clears the map first, so status is absent here because this builder
     * never puts it.
     */
    public ArrayMap<String,String> getBuyHouseUserMap(){
        if(map == null){
            map = new ArrayMap<>();
        }else{
            map.clear();
        }
        // Paging keys are put without an emptiness check, unlike every filter below, so they
        // appear even when null; ArrayMap accepts null values.
        map.put("pageNo", this.getPageNo());
        map.put("pageSize",this.getPageSize());
        if(!TextUtils.isEmpty(modules)){
            map.put("modules", modules);
        }
        // Here companyId is checked on its own and is sent even when IsContainsChildOrg is empty.
        if (!TextUtils.isEmpty(companyId)){
            map.put("companyId", companyId);
        }
        if (!TextUtils.isEmpty(IsContainsChildOrg)){
            map.put("IsContainsChildOrg", IsContainsChildOrg);
        }
        if(!TextUtils.isEmpty(customerType)){
            map.put("customerType", customerType);
        }
        if(!TextUtils.isEmpty(startTime)){
            map.put("startTime", startTime);
        }
        if (!TextUtils.isEmpty(endTime)){
            map.put("endTime", endTime);
        }
        // source is sent only by this builder and getDealCustomerMap.
        if(!TextUtils.isEmpty(source)){
            map.put("source", source);
        }
        if (!TextUtils.isEmpty(officeIds)){
            map.put("officeIds", officeIds);
        }
        if (!TextUtils.isEmpty(vsDate)){
            map.put("vsDate", vsDate);
        }
        if (!TextUtils.isEmpty(veDate)){
            map.put("veDate", veDate);
        }
        return map;
    }

    /**
     * Differs from all other builders: it is the only one that adds status, and it leaves out
     * startTime, endTime and source even when they are set.
     */
    public ArrayMap<String,String> getCustomerStrokeMap(){
        if(map == null){
            map = new ArrayMap<>();
        }else{
            map.clear();
        }
        map.put("pageNo", this.getPageNo());
        map.put("pageSize",this.getPageSize());
        if(!TextUtils.isEmpty(modules)){
            map.put("modules", modules);
        }
        if (!TextUtils.isEmpty(companyId)){
            map.put("companyId", companyId);
        }
        if (!TextUtils.isEmpty(IsContainsChildOrg)){
            map.put("IsContainsChildOrg", IsContainsChildOrg);
        }
        // status is read only here; the other five builders ignore it.
        if(!TextUtils.isEmpty(status)){
            map.put("status", status);
        }
        if(!TextUtils.isEmpty(customerType)){
            map.put("customerType", customerType);
        }
        if (!TextUtils.isEmpty(officeIds)){
            map.put("officeIds", officeIds);
        }
        if (!TextUtils.isEmpty(vsDate)){
            map.put("vsDate", vsDate);
        }
        if (!TextUtils.isEmpty(veDate)){
            map.put("veDate", veDate);
        }
        return map;
    }

    /**
     * Sends the same key set as getShowLookMap and getFollowMap: paging, modules, companyId,
     * IsContainsChildOrg, the time range, customerType, officeIds, vsDate and veDate. Only the
     * order of put calls differs, which does not change the resulting keys and values.
     */
    public ArrayMap<String,String> getReceiveMap(){
        if(map == null){
            map = new ArrayMap<>();
        }else{
            map.clear();
        }
        map.put("pageNo", this.getPageNo());
        map.put("pageSize",this.getPageSize());
        if(!TextUtils.isEmpty(modules)){
            map.put("modules", modules);
        }
        if (!TextUtils.isEmpty(companyId)){
            map.put("companyId", companyId);
        }
        if (!TextUtils.isEmpty(IsContainsChildOrg)){
            map.put("IsContainsChildOrg", IsContainsChildOrg);
        }
        if(!TextUtils.isEmpty(startTime)){
            map.put("startTime", startTime);
        }
        if (!TextUtils.isEmpty(endTime)){
            map.put("endTime", endTime);
        }
        if(!TextUtils.isEmpty(customerType)){
            map.put("customerType", customerType);
        }
        if (!TextUtils.isEmpty(officeIds)){
            map.put("officeIds", officeIds);
        }
        if (!TextUtils.isEmpty(vsDate)){
            map.put("vsDate", vsDate);
        }
        if (!TextUtils.isEmpty(veDate)){
            map.put("veDate", veDate);
        }
        return map;
    }

    /**
     * Same keys and filtering as getReceiveMap; changing one of these three builders does not
     * change the other two.
     */
    public ArrayMap<String,String> getShowLookMap(){
        if(map == null){
            map = new ArrayMap<>();
        }else{
            map.clear();
        }
        map.put("pageNo", this.getPageNo());
        map.put("pageSize",this.getPageSize());
        if(!TextUtils.isEmpty(modules)){
            map.put("modules", modules);
        }
        if (!TextUtils.isEmpty(companyId)){
            map.put("companyId", companyId);
        }
        if (!TextUtils.isEmpty(IsContainsChildOrg)){
            map.put("IsContainsChildOrg", IsContainsChildOrg);
        }
        if(!TextUtils.isEmpty(startTime)){
            map.put("startTime", startTime);
        }
        if (!TextUtils.isEmpty(endTime)){
            map.put("endTime", endTime);
        }
        if(!TextUtils.isEmpty(customerType)){
            map.put("customerType", customerType);
        }
        if (!TextUtils.isEmpty(officeIds)){
            map.put("officeIds", officeIds);
        }
        if (!TextUtils.isEmpty(vsDate)){
            map.put("vsDate", vsDate);
        }
        if (!TextUtils.isEmpty(veDate)){
            map.put("veDate", veDate);
        }
        return map;
    }

    /**
     * Same key set as getReceiveMap, with customerType put before the time range; source and
     * status are never sent.
     */
    public ArrayMap<String,String> getFollowMap(){
        if(map == null){
            map = new ArrayMap<>();
        }else{
            map.clear();
        }
        map.put("pageNo", this.getPageNo());
        map.put("pageSize",this.getPageSize());
        if(!TextUtils.isEmpty(modules)){
            map.put("modules", modules);
        }
        if (!TextUtils.isEmpty(companyId)){
            map.put("companyId", companyId);
        }
        if (!TextUtils.isEmpty(IsContainsChildOrg)){
            map.put("IsContainsChildOrg", IsContainsChildOrg);
        }
        if(!TextUtils.isEmpty(customerType)){
            map.put("customerType", customerType);
        }
        if(!TextUtils.isEmpty(startTime)){
            map.put("startTime", startTime);
        }
        if (!TextUtils.isEmpty(endTime)){
            map.put("endTime", endTime);
        }
        if (!TextUtils.isEmpty(officeIds)){
            map.put("officeIds", officeIds);
        }
        if (!TextUtils.isEmpty(vsDate)){
            map.put("vsDate", vsDate);
        }
        if (!TextUtils.isEmpty(veDate)){
            map.put("veDate", veDate);
        }
        return map;
    }

    /**
     * Sends the same key set as getBuyHouseUserMap, both including source and the time range; the
     * two differ only in put order.
     */
    public ArrayMap<String,String> getDealCustomerMap(){
        if(map == null){
            map = new ArrayMap<>();
        }else{
            map.clear();
        }
        map.put("pageNo", this.getPageNo());
        map.put("pageSize",this.getPageSize());
        if(!TextUtils.isEmpty(modules)){
            map.put("modules", modules);
        }
        if (!TextUtils.isEmpty(companyId)){
            map.put("companyId", companyId);
        }
        if (!TextUtils.isEmpty(IsContainsChildOrg)){
            map.put("IsContainsChildOrg", IsContainsChildOrg);
        }
        if(!TextUtils.isEmpty(customerType)){
            map.put("customerType", customerType);
        }
        if(!TextUtils.isEmpty(source)){
            map.put("source", source);
        }
        if(!TextUtils.isEmpty(startTime)){
            map.put("startTime", startTime);
        }
        if (!TextUtils.isEmpty(endTime)){
            map.put("endTime", endTime);
        }
        if (!TextUtils.isEmpty(officeIds)){
            map.put("officeIds", officeIds);
        }
        if (!TextUtils.isEmpty(vsDate)){
            map.put("vsDate", vsDate);
        }
        if (!TextUtils.isEmpty(veDate)){
            map.put("veDate", veDate);
        }
        return map;
    }

    public void setOfficeIds(String officeIds) {
        this.officeIds = officeIds;
    }

    public String getOfficeIds() {
        return officeIds;
    }

    public void setVsDate(String vsDate) {
        this.vsDate = vsDate;
    }

    public String getVsDate() {
        return vsDate;
    }

    public void setVeDate(String veDate) {
        this.veDate = veDate;
    }

    public String getVeDate() {
        return veDate;
    }
}
