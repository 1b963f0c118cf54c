/*
 * Builds a batch request that pairs one id with a list of per-house entries. create() starts with
 * an empty list, which callers append to through getCfListJson(). toString() produces the body in
 * two steps: GsonUtil first turns the list into a JSON string, and that string is then placed
 * beside the id in a map that is itself serialized.
 */
package com.cyleto.erp.bean;

import android.support.v4.util.ArrayMap;

import com.cyleto.erp.Util.GsonUtil;

import java.util.ArrayList;

public class RequestSaleCommissionBatchSaveBean {
    private String saleUnitId; //	成交带看ID
    private ArrayList<RequestSaleCommissionBatchSaveCfListJsonBean> cfListJson; //	[{"houseNo":"","commissionId":"","defails":"","canCommission":""}]

    public static RequestSaleCommissionBatchSaveBean create(){
        RequestSaleCommissionBatchSaveBean bean = new RequestSaleCommissionBatchSaveBean();
        bean.setCfListJson(new ArrayList<>());
        return bean;
    }

    public String getSaleUnitId() {
        return saleUnitId;
    }

    public void setSaleUnitId(String saleUnitId) {
        this.saleUnitId = saleUnitId;
    }

    public ArrayList<RequestSaleCommissionBatchSaveCfListJsonBean> getCfListJson() {
        return cfListJson;
    }

    public void setCfListJson(ArrayList<RequestSaleCommissionBatchSaveCfListJsonBean> cfListJson) {
        this.cfListJson = cfListJson;
    }

    // cfListJson is sent as a nested JSON string
    @Override
    public String toString() {
        // The list is serialized before it goes into the map, so in the final text cfListJson's
        // value is a quoted, escaped string such as "[{\"houseNo\":\"101\"}]" rather than a bare
        // array.
        ArrayMap<String,String> map = new ArrayMap<>();
        map.put("saleUnitId",saleUnitId);
        map.put("cfListJson", GsonUtil.toGsonString(cfListJson));
        return GsonUtil.toGsonString(map);
    }

    /**
     * Each instance is one element of the cfListJson list, and all four of its fields are strings
     * set by the caller.
     */
    public static final class RequestSaleCommissionBatchSaveCfListJsonBean {
        private String houseNo; //	房号
        private String commissionId; //	ID
        private String defails; //	备注
        private String canCommission; //	是否取消佣金

        public String getHouseNo() {
            return houseNo;
        }

        public void setHouseNo(String houseNo) {
            this.houseNo = houseNo;
        }

        public String getCommissionId() {
            return commissionId;
        }

        public void setCommissionId(String commissionId) {
            this.commissionId = commissionId;
        }

        public String getDefails() {
            return defails;
        }

        public void setDefails(String defails) {
            this.defails = defails;
        }

        public String getCanCommission() {
            return canCommission;
        }

        public void setCanCommission(String canCommission) {
            this.canCommission = canCommission;
        }
    }
}
