/*
 * Holds the filters for house statistics requests and turns them into ArrayMap query parameters,
 * one builder per chart or home-page block. Callers fill fields through the setters (create()
 * returns an empty bean) and then call one create...Map method. Each builder copies only the
 * fields its request uses, under fixed keys, and skips fields that are null or empty through
 * putMap. Each call builds a new map, so later setter calls do not change a map that was already
 * returned. The company id goes out under the key "companyId", "companyId.id" or "company.id"
 * depending on the builder, so the keys must not be unified casually.
 */
package com.cyleto.erp.bean;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RequestHouseStatisticsBean {
    /**
     * String constants for the type field; with SOURCE retention the annotation is dropped at
     * compile time, and nothing in this class checks that type holds one of these values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        String company = "company";
        String office = "office";
        String person = "person";
    }

    //统计维度：人、部门、公司
    private String type;
    //2表示环形图3表示柱状图
    private String chartType;
    //按公司统计时传的公司id
    private String companyId;
    //按部门统计时传的部门id
    private String officeStrs;
    //统计时间
    private String timeType;
    //公盘、私盘、放盘
    private String dealType;
    //是否包含下级部门
    private String isContainsChildOrg;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChartType() {
        return chartType;
    }

    public void setChartType(String chartType) {
        this.chartType = chartType;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getOfficeStrs() {
        return officeStrs;
    }

    public void setOfficeStrs(String officeStrs) {
        this.officeStrs = officeStrs;
    }

    public String getTimeType() {
        return timeType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    /**
     * All fields start null, so every builder returns an empty map until the setters are called.
     */
    public static RequestHouseStatisticsBean create() {
        return new RequestHouseStatisticsBean();
    }


    //个人统计房源数量
    public ArrayMap<String, String> createShHouseCountViewMap() {
        // Sends only type, even when the other fields are set; an unset type gives an empty map.
        ArrayMap<String, String> map = new ArrayMap<>();
        putMap(map, "type", type);
        return map;
    }

    ;

    //房源状态统计
    public ArrayMap<String, String> createHouseStatusCountMap(boolean company) {
        ArrayMap<String, String> map = new ArrayMap<>();
        putMap(map, "type", type);
        putMap(map, "chartType", chartType);
        if (company) {
            putMap(map, "isContainsChildOrg", isContainsChildOrg);
            putMap(map, "companyId", companyId);
        }

        return map;
    }

    ;


    //首页统计房源数量
    //委托 带看 成交
    public ArrayMap<String, String> createInitCountViewMap() {
        ArrayMap<String, String> map = new ArrayMap<>();
        putMap(map, "type", type);
        putMap(map, "officeStrs", officeStrs);

        return map;
    }

    ;

    //各部门门店房源占比
    public ArrayMap<String, String> createHouseBelongToDepartmentMap() {
        ArrayMap<String, String> map = new ArrayMap<>();
        putMap(map, "type", type);
        putMap(map, "officeStrs", officeStrs);
        return map;
    }

    ;

    //各部门待跟进带看量
    public ArrayMap<String, String> createDepartmentActiveCountMap() {
        ArrayMap<String, String> map = new ArrayMap<>();
        putMap(map, "type", type);
        putMap(map, "officeStrs", officeStrs);
        putMap(map, "timeType", timeType);
        return map;
    }

    ;

    //各部门带看房源TOP5
    public ArrayMap<String, String> createLookHouseTOPMap() {
        ArrayMap<String, String> map = new ArrayMap<>();
        putMap(map, "type", type);
        putMap(map, "officeStrs", officeStrs);
        return map;
    }

    ;

    //部门 公司 重点关注
    public ArrayMap<String, String> createFocusBetweenMap(boolean isDept) {
        ArrayMap<String, String> map = new ArrayMap<>();
        putMap(map, "type", type);

        if (isDept) {
            putMap(map, "officeStrs", officeStrs);

        } else {
            putMap(map, "isContainsChildOrg", isContainsChildOrg);
            putMap(map, "companyId", companyId);

        }
        return map;
    }

    //各部门数量表
    public ArrayMap<String, String> createDepartmentHouseTypeCountMap() {
        ArrayMap<String, String> map = new ArrayMap<>();
        putMap(map, "type", type);
        putMap(map, "officeStrs", officeStrs);
        return map;
    }


    //只放入非空的值
    private void putMap(ArrayMap<String, String> map, String key, String str) {
        if (!TextUtils.isEmpty(str)) {
            map.put(key, str);
        }
    }

    //首页 统计房源数量
    public ArrayMap<String, String> createShHouseCountMap() {
        ArrayMap<String, String> map = new ArrayMap<>();
        putMap(map, "isContainsChildOrg", isContainsChildOrg);
        // The company id goes out under "companyId.id" here, unlike "company.id" in
        // createInitCountMap and "companyId" in createCoverageTopMap.
        putMap(map, "companyId.id", companyId);
        return map;
    }


    //首页 委托 带看 成交
    public ArrayMap<String, String> createInitCountMap() {
        ArrayMap<String, String> map = new ArrayMap<>();
        putMap(map, "isContainsChildOrg", isContainsChildOrg);
        // Same inputs as createShHouseCountMap, but the id key is "company.id".
        putMap(map, "company.id", companyId);
        return map;

    }

    //首页 去化走势   upfollow
    public ArrayMap<String, String> createCoverageTopMap() {
        ArrayMap<String, String> map = new ArrayMap<>();
        putMap(map, "isContainsChildOrg", isContainsChildOrg);
        putMap(map, "companyId", companyId);
        return map;
    }

    //首页 本月重点跟进
    public void setDealType(String dealType) {
        this.dealType = dealType;
    }

    public String getDealType() {
        return dealType;
    }

    /**
     *  首页 本月重点跟进
     *
    **/

    public ArrayMap<String, String> createComfollowTopTwoMap() {
        // The only builder that sends dealType; setting dealType has no effect on any other map.
        ArrayMap<String, String> map = new ArrayMap<>();
        putMap(map, "isContainsChildOrg", isContainsChildOrg);
        putMap(map, "companyId.id", companyId);
        putMap(map, "dealType", dealType);
        return map;
    }

    public String getIsContainsChildOrg() {
        return isContainsChildOrg;
    }

    public void setIsContainsChildOrg(String isContainsChildOrg) {
        this.isContainsChildOrg = isContainsChildOrg;
    }
}
