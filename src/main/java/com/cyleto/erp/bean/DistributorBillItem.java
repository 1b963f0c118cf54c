/*
 * Maps one element of a bill's "items" JSON array to a flat object of strings. It has one field
 * per key, and money, flags and ids are kept exactly as the server sends them.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All fields are strings, so amounts such as preMoney need parsing before any arithmetic.
 */
public class DistributorBillItem implements Serializable {
    public String unitName;    //所属单位
    public String fullName;    //所属部门
    public String customerName;    //客户
    public String customerPhone;    //电话
    public String preMoney;    //拟入账金额
    public String hasRegisterMoney;    //累计入账金额
    public String putOutMoney;    //其中：实际发放金额
    public String saleDealPutOutMoney;    //成交额放金额
    public String dealPhoto;    //成交书照片
    public String dealBillDetail;    //成交书明细
    public String isDealBill;    //是否为成交书数据（0为否，1为是）
    public String id;    //详情id

    /**
     * Returns null only for a null argument. Otherwise every field is set, and a missing key
     * becomes "".
     */
    public static DistributorBillItem fromJson(JSONObject jsonObject) throws JSONException {
        DistributorBillItem distributorBillItem = null;
        if (jsonObject != null) {
            distributorBillItem = new DistributorBillItem();
            distributorBillItem.unitName = jsonObject.optString("unitName");
            distributorBillItem.fullName = jsonObject.optString("fullName");
            distributorBillItem.customerName = jsonObject.optString("customerName");
            distributorBillItem.customerPhone = jsonObject.optString("customerPhone");
            distributorBillItem.preMoney = jsonObject.optString("preMoney");
            distributorBillItem.hasRegisterMoney = jsonObject.optString("hasRegisterMoney");
            distributorBillItem.putOutMoney = jsonObject.optString("putOutMoney");
            distributorBillItem.saleDealPutOutMoney = jsonObject.optString("saleDealPutOutMoney");
            distributorBillItem.dealPhoto = jsonObject.optString("dealPhoto");
            distributorBillItem.dealBillDetail = jsonObject.optString("dealBillDetail");
            // Copied as text; callers compare against "0" or "1" strings, not numbers.
            distributorBillItem.isDealBill = jsonObject.optString("isDealBill");
            distributorBillItem.id = jsonObject.optString("id");
        }
        return distributorBillItem;
    }
}
