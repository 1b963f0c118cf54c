/*
 * Turns an approval detail response into one Serializable object. Most text fields come from the
 * "bills" object and its nested "distributorBillsRegister" object. "clList", "billsItem" and
 * "totleOutMoney" are read from the top level. The nested lists are filled by Cl.fromJson and
 * DistributeDeal.fromJson, and the starter's name comes from "act". CashTicketInfoFragment reads
 * the register fields to build its rows and picture sections.
 */
package com.cyleto.erp.activity.cfd.bean;

import com.cyleto.erp.bean.Cl;
import com.cyleto.erp.bean.Receipt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DistributeDetail implements Serializable {
    public String attachedPath;
    public String createDate;
    public String payeeName;
    public String bankNum;
    public String bank;
    public String bankBranch;
    public String putOutMoney;
    public String totleOutMoney;
    public String preMoney;
    public String companyId;
    public String distributorName;
    public String creatName;
    public String remarks;
    public String totalAmount;
    public String applyPath;
    public String reportPath;
    public String dealConfirmPath;
    public String credentials;
    public String permitPath;
    public String detailsPath;

    /**
     * Starts as "" and stays that way when "act" has no "startUser" object.
     */
    public String actname = "";


    /**
     * The lists start empty, so a response without these arrays leaves empty lists rather than
     * null.
     */
    public List<DistributeDeal> distributeDeals = new ArrayList<>();
    public List<Cl> clList = new ArrayList<>();

    public List<Receipt> receiptList = new ArrayList<>();

    /**
     * A null object gives null. Otherwise "bills", its "distributorBillsRegister" and "act"
     * objects, and the register's "createBy" object are used without checks, so the response must
     * contain them.
     */
    public static DistributeDetail fromJson(JSONObject obj) throws JSONException {
        if (obj == null) {
            return null;
        } else {
            DistributeDetail distributeDetail = new DistributeDetail();
            JSONObject bills = obj.optJSONObject("bills");
            JSONObject distributorBillsRegister = bills.optJSONObject("distributorBillsRegister");
            JSONObject act = bills.optJSONObject("act");
            JSONArray clList = obj.optJSONArray("clList");
            // An absent or empty "clList" leaves the list empty, and getJSONObject throws
            // JSONException for an element that is not an object.
            if (clList != null && clList.length() > 0) {
                for (int i = 0; i < clList.length(); i++) {
                    JSONObject object = clList.getJSONObject(i);
                    Cl e = Cl.fromJson(object);
                    distributeDetail.clList.add(e);
                }
            }

            if (act.optJSONObject("startUser") != null) {
                distributeDetail.actname = act.optJSONObject("startUser").optString("name");
            }

            distributeDetail.payeeName = bills.optString("payeeName");
            distributeDetail.bankNum = bills.optString("bankNum");
            distributeDetail.bank = bills.optString("bank");
            distributeDetail.bankBranch = bills.optString("bankBranch");
            distributeDetail.putOutMoney = bills.optString("putOutMoney");

            JSONArray jsonArray = obj.optJSONArray("billsItem");
            // Deals are added in the array's order.
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    DistributeDeal e = DistributeDeal.fromJson(object);
                    distributeDetail.distributeDeals.add(e);
                }
            }
            // "totleOutMoney" comes from the top level, while "putOutMoney" above and "preMoney"
            // below come from "bills".
            distributeDetail.totleOutMoney = obj.optString("totleOutMoney");
            distributeDetail.preMoney = bills.optString("preMoney");
            distributeDetail.companyId = bills.optString("companyId");
            distributeDetail.distributorName = bills.optString("distributorName");
            // The creator is read from the register's "createBy" object under "userName", whereas
            // "act" uses "name".
            distributeDetail.creatName = distributorBillsRegister.optJSONObject("createBy").optString("userName");
            distributeDetail.remarks = distributorBillsRegister.optString("remarks");
            distributeDetail.totalAmount = distributorBillsRegister.optString("totalAmount");
            distributeDetail.attachedPath = distributorBillsRegister.optString("attachedPath");
            distributeDetail.applyPath = distributorBillsRegister.optString("applyPath");
            distributeDetail.reportPath = distributorBillsRegister.optString("reportPath");
            distributeDetail.dealConfirmPath = distributorBillsRegister.optString("dealConfirmPath");
            distributeDetail.credentials = distributorBillsRegister.optString("credentials");
            distributeDetail.permitPath = distributorBillsRegister.optString("permitPath");
            distributeDetail.detailsPath = distributorBillsRegister.optString("detailsPath");
            // The fragment shows this date as the registration time, except while the status is
            // "auditing".
            distributeDetail.createDate = distributorBillsRegister.optString("createDate");
            return distributeDetail;
        }

    }


}
