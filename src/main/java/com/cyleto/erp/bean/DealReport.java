/*
 * Turns a deal report JSON object, plus a separate JSON array of tasks, into one serializable
 * record. The record covers buyer, prices, premiums, photos, creator and updater, allocation and
 * distributor lists, customers and tasks. formJSon builds the item, fills the pre-created lists by
 * appending parsed elements, and copies scalar fields with optString or
 * Utils.getStringFromJsonString. It also rewrites the deal-bill flag, and the report type where
 * its code matches, into Chinese display text. The lists start empty, so a report whose JSON lacks
 * an array still has an empty list rather than null.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.inter.OhSaleDealReportType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Java serialization of a DealReport also writes its lists, so each element type stored in them
 * must itself be Serializable for that to succeed.
 */
public class DealReport implements Serializable {

    public String id;
    public String sn;
    public String weakFullName;
    // 案场、渠道 、联动、电销 协议编号 归属事业部 客户姓名 客户手机 创建人 成交日期 成交价 单价 面积 上报日期 提款批次 成交奖励 优惠单价 优惠总价
    public String buyerName;
    public String buyerPhone;
    public String houseNo;
    public String remarks;

    public String buyerPhoneHide;//成交报备详情手机号码是否隐藏

    public List<TaskBean> taskBeans;

    public String companyEntitySimpleName;

    public String type;
    public String typeLabel;
    public String area; // 面积
    public String customerTypeLabel;  //客户类型
    public String totalPrice;
    public String unitPrice;
    public String dealPremium;//成交奖励
    public String subscription;//认购金额
    public String preDealPremium;//预成交奖励
    public String preDealBack;//预成交返
    public String raiseMoney;
    public String raiseDate;
    public String raiseFlag;
    public String discountUnitPrice;
    public String discountTotalPrice;
    public String payTypeLabel;
    public String dealDate;

    public String otherPhoto;
    public String office;
    public String dealPhoto;

    public String name;
    public String updateUserTemporaryname;
    public String updateDate;
    public String createByname;
    public String createById;
    public String createDate;
    public String companyId;

    public String isDealBill;//是否成交结单
    public String dealBillDetail;

    /**
     * comment defaults to "" and formJSon never assigns it, so it stays empty unless set
     * elsewhere.
     */
    public String comment = "";
    public List<Distribut> distributList = new ArrayList<>();
    public List<ApprovrDealReportCustomer> customerList = new ArrayList<>();
 
    /**
     * formJSon fills neither roleList nor otherRoleList, so they stay empty until a caller adds to
     * them.
     */
    public ArrayList<RoleListBean> roleList = new ArrayList<>();
    public ArrayList<RoleListBean> otherRoleList = new ArrayList<>();

    public ArrayList<AllocationListBean> allocationList = new ArrayList<>();
    public ArrayList<AllocationListBean> otherAllocationList = new ArrayList<>();

    /**
     * Returns null when object is null. Otherwise the report is read from object, and array is
     * used only for taskBeans.
     */
    public static DealReport formJSon(JSONObject object, JSONArray array) throws JSONException {
        DealReport item = null;
        if (object == null) {
            item = null;
        } else {
            item = new DealReport();
            JSONObject officeObject = object.optJSONObject("office");
            JSONObject unitObject = object.optJSONObject("unit");
            JSONObject createByobject = object.optJSONObject("createBy");
            item.companyId = createByobject.optString("companyId");

            item.weakFullName = object.optString("weakFullName");
            JSONObject companyEntityObject = object.optJSONObject("companyEntity");
            // companyEntity and office are optional: when absent, companyEntitySimpleName and
            // office stay null rather than "".
            if (companyEntityObject != null) {
                item.companyEntitySimpleName = companyEntityObject.optString("simpleName");
            }
            if (officeObject != null) {
                item.office = officeObject.optString("specialName");
            }

            JSONArray allocationModelsArray = object.optJSONArray("allocationModels");
            if (allocationModelsArray != null && allocationModelsArray.length() > 0) {
                // Each element is read with getJSONObject, which throws JSONException if an entry
                // is not an object, ending the whole parse.
                for (int i = 0; i < allocationModelsArray.length(); i++) {
                    JSONObject object1 = allocationModelsArray.getJSONObject(i);
                    item.allocationList.add(AllocationListBean.fromJson(object1));
                }
            }

            // Unlike the optional lookups, updateBy and its name are read with getJSONObject and
            // getString. These throw JSONException if either is missing, so a report without them
            // cannot be parsed.
            JSONObject updateByobject = object.getJSONObject("updateBy");
            item.updateUserTemporaryname = updateByobject.getString("name");

            JSONArray otherAllocationModelsArray = object.optJSONArray("otherAllocationModels");
            if (otherAllocationModelsArray != null && otherAllocationModelsArray.length() > 0) {
                for (int i = 0; i < otherAllocationModelsArray.length(); i++) {
                    JSONObject object1 = otherAllocationModelsArray.getJSONObject(i);
                    item.otherAllocationList.add(AllocationListBean.fromJson(object1));
                }
            }

            JSONArray saleDealDistributorListArray = object.optJSONArray("saleDealDistributorList");
            if (saleDealDistributorListArray != null && saleDealDistributorListArray.length() > 0) {
                for (int i = 0; i < saleDealDistributorListArray.length(); i++) {
                    JSONObject object1 = saleDealDistributorListArray.getJSONObject(i);
                    item.distributList.add(Distribut.fromJson(object1));
                }
            }
            // Each call builds a new item, so list entries come only from this object's arrays, in
            // array order.
            JSONArray saleDealCustomerListArray = object.optJSONArray("saleDealCustomerList");
            if (saleDealCustomerListArray != null && saleDealCustomerListArray.length() > 0) {
                for (int i = 0; i < saleDealCustomerListArray.length(); i++) {
                    JSONObject object1 = saleDealCustomerListArray.getJSONObject(i);
                    item.customerList.add(ApprovrDealReportCustomer.fromJsoN(object1));
                }
            }

            item.id = object.optString("id");
            item.buyerName = object.optString("buyerName");
            item.buyerPhone = object.optString("buyerPhone");
            item.buyerPhoneHide = object.optString("buyerPhoneHide");
            item.customerTypeLabel = object.optString("customerTypeLabel");
            item.typeLabel = object.optString("typeLabel");
            item.createByname = createByobject.optString("name");
            item.createById = createByobject.optString("id");
            item.createDate = object.optString("createDate");
            item.updateDate = object.optString("updateDate");
            item.otherPhoto = object.optString("otherPhoto");
            item.dealPhoto = object.optString("dealPhoto");
            item.dealBillDetail = object.optString("dealBillDetail");
            item.isDealBill = object.optString("isDealBill");
            // optString returns "" for a missing key, so only an exact "1" becomes "是". An absent
            // value, "0" or any other value becomes "否".
            if (item.isDealBill.equals("1")){
                item.isDealBill = "是";
            }else {
                item.isDealBill = "否";
            }

            item.remarks = object.optString("remarks");
            item.dealPremium = Utils.getStringFromJsonString(object, "dealPremium");
            item.preDealPremium = Utils.getStringFromJsonString(object, "preDealPremium");
            item.preDealBack = Utils.getStringFromJsonString(object, "preDealBack");
            item.raiseMoney = Utils.getStringFromJsonString(object, "raiseMoney");

            item.subscription = Utils.getStringFromJsonString(object, "subscription");

            item.discountTotalPrice = Utils.getStringFromJsonString(object, "discountTotalPrice");
            item.discountUnitPrice = Utils.getStringFromJsonString(object, "discountUnitPrice");
            item.payTypeLabel = object.optString("payTypeLabel");
            item.totalPrice = Utils.getStringFromJsonString(object, "totalPrice");
            item.unitPrice = Utils.getStringFromJsonString(object, "unitPrice");
            item.area = object.optString("area");
            item.raiseDate = object.optString("raiseDate");
            item.raiseFlag = object.optString("raiseFlag");
            item.dealDate = object.optString("dealDate");
            item.houseNo = object.optString("houseNo");
            item.name = unitObject.optString("name");
            item.sn = object.optString("sn");
            item.type = object.optString("type");
            // The type code is compared with the four OhSaleDealReportType constants and replaced
            // by its display name. A code matching none of them is kept unchanged, so type can
            // hold either a name or a raw code.
            if (item.type.equals(OhSaleDealReportType.type1)) {
                item.type = "案场";
            } else if (item.type.equals(OhSaleDealReportType.type2)) {
                item.type = "联动";
            } else if (item.type.equals(OhSaleDealReportType.type3)) {
                item.type = "电销";
            } else if (item.type.equals(OhSaleDealReportType.type4)) {
                item.type = "渠道";
            }
            // taskBeans comes from the second argument, which is turned back into text and parsed
            // by GsonUtil into TaskBean objects, so array must be non-null.
            item.taskBeans = GsonUtil.toArrayBean(array.toString(), TaskBean.class);

        }
        return item;
    }
}
