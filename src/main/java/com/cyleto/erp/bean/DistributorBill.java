/*
 * Turns a workflow-detail JSON response into one DistributorBill that a screen can show. fromJson
 * finds the "distributorBills" object in the main response, or else in the comment object. It
 * copies string fields from that object, its "distributorBillsRegister" child and a few other
 * children. It fills three child lists through the fromJson factories of Cl, Receipt and
 * DistributorBillItem. Each task is then expanded into a header entry and a body entry in
 * listBeans, in task order.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.base.SimpleBaseListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances come only from fromJson or the default constructor. The lists start empty, so they are
 * never null. String fields that fromJson reaches are "" rather than null when the key is missing,
 * because optString returns an empty string.
 */
public class DistributorBill implements Serializable {
    /**
     * Filled two entries per task: a ViewTaskHeaderBean, then the ViewTaskBean that wraps the same
     * TaskBean. The order matters to anything that walks this list.
     */
    public ArrayList<SimpleBaseListBean> listBeans = new ArrayList<>();
    public List<DistributorBillItem> distributorBillItemList = new ArrayList<>();
    public List<Receipt> receiptList = new ArrayList<>();    //收据清单
    public List<Cl> clList = new ArrayList<>();    //查档报告清单

    public String totalAmount;    //面额合计
    public String name;//收款人姓名
    public String card;//收款人银行账号或电子邮箱
    public String branch;//收款人开户银行
    /**
     * Read from the bill object itself, separately from name, which comes from the beneficiaryBank
     * child.
     */
    public String payeeName;
    public String preMoney;
    public String officeFullName; //表单填写人所在公司
    public String outTime; //表单填写时间
    public String statusLabel;
    public String status;
    /**
     * The bill's own putOutMoney. This is different from loanStatistics, which comes from a
     * separate top-level object.
     */
    public String putOutMoney;
    /**
     * Holds the putOutMoney value of the top-level "loanStatistics" object. It falls back to "0"
     * when that object is absent or the value is empty, so this field is never empty after
     * fromJson.
     */
    public String loanStatistics;

    public String createDate;
    public String id;
    public String photo;
    /**
     * Set from the id of the distributorBillsRegister object, not from the bill's own id.
     */
    public String payeeId;

    public String bank;          //经办银行
    public String bankBranch;    //经办银行网点
    public String bankNum;          //经办银行账号
    public String comment;   //填备注

    public String detailsPath;             //明细表
    public String permitPath;             //清单授权表
    public String credentials;           //收据经办人证件扫描件
    public String dealConfirmPath;             //成交确认书
    public String reportPath;             //统计报告
    public String applyPath;             //成交申请书
    public String attachedPath;             //审批表、协议等表单附件

    public String remarks;

    public String startUserName;

    /**
     * Returns null when neither jsonObject nor comment has a "distributorBills" object. A
     * JSONException from any list element that is not an object propagates out, so no half-built
     * bill is returned.
     */
    public static DistributorBill fromJson(JSONObject jsonObject, JSONArray taskJsonArray, JSONObject comment) throws JSONException {
        DistributorBill distributorBill = null;
        JSONObject billJson = jsonObject.optJSONObject("distributorBills");
        // Fallback source. After this swap, clList and loanStatistics are also read from comment,
        // not from the original jsonObject.
        if (billJson == null) {
            jsonObject = comment;
            billJson = jsonObject.optJSONObject("distributorBills");
        }
        if (billJson != null) {
            JSONObject beneficiaryBank = billJson.optJSONObject("beneficiaryBank");
            JSONObject createBy = billJson.optJSONObject("createBy");
            // Read from the enclosing response rather than from billJson, so these sit beside
            // "distributorBills", not inside it.
            JSONArray clList = jsonObject.optJSONArray("clList");
            JSONObject loanStatistics = jsonObject.optJSONObject("loanStatistics");

            JSONObject distributorBillsRegister = billJson.optJSONObject("distributorBillsRegister");
            if (distributorBillsRegister == null) {
                distributorBillsRegister = new JSONObject();
            }
            JSONObject act = billJson.optJSONObject("act");
            // Stays null when "act" is missing; startUserName is then left null rather than "".
            JSONObject startUser = act != null ? act.optJSONObject("startUser") : null;

            distributorBill = new DistributorBill();

            if (clList != null && clList.length() > 0) {
                for (int j = 0; j < clList.length(); j++) {
                    JSONObject jsonObject1 = clList.getJSONObject(j);
                    Cl cl = Cl.fromJson(jsonObject1);
                    distributorBill.clList.add(cl);
                }
            }

            if (loanStatistics != null) {
                distributorBill.loanStatistics = loanStatistics.optString("putOutMoney");
                // An empty string from a missing key is replaced as well, for example
                // {"loanStatistics":{}} gives "0".
                if(TextUtils.isEmpty(distributorBill.loanStatistics)) {
                    distributorBill.loanStatistics = "0";
                }
            }else{
                distributorBill.loanStatistics = "0";
            }

            JSONArray receiptList = distributorBillsRegister.optJSONArray("receiptDetailList");
            if (receiptList != null && receiptList.length() > 0) {
                for (int j = 0; j < receiptList.length(); j++) {
                    JSONObject jsonObject1 = receiptList.getJSONObject(j);
                    Receipt receipt = Receipt.fromJson(jsonObject1);
                    distributorBill.receiptList.add(receipt);
                }
            }

            if (beneficiaryBank != null) {
                distributorBill.name = beneficiaryBank.optString("name");
                distributorBill.card = beneficiaryBank.optString("card");
                distributorBill.branch = beneficiaryBank.optString("branch");
            }
            // Without createBy, officeFullName stays null, unlike the optString fields, which
            // default to "".
            if (createBy != null) {
                distributorBill.officeFullName = createBy.optString("specialOfficeName");
            }
            distributorBill.outTime = billJson.optString("outTime");
            distributorBill.createDate = billJson.optString("applyDate");    //创建时间
            distributorBill.photo = billJson.optString("photo");          //申请人头像
            distributorBill.statusLabel = billJson.optString("statusLabel");
            distributorBill.status = billJson.optString("status");
            distributorBill.detailsPath = distributorBillsRegister.optString("detailsPath");
            distributorBill.permitPath = distributorBillsRegister.optString("permitPath");
            distributorBill.credentials = distributorBillsRegister.optString("credentials");
            distributorBill.dealConfirmPath = distributorBillsRegister.optString("dealConfirmPath");
            distributorBill.reportPath = distributorBillsRegister.optString("reportPath");
            distributorBill.applyPath = distributorBillsRegister.optString("applyPath");
            distributorBill.attachedPath = distributorBillsRegister.optString("attachedPath");
            distributorBill.totalAmount = distributorBillsRegister.optString("totalAmount");

            JSONArray cjJsonArray = billJson.optJSONArray("items");
            if (cjJsonArray != null && cjJsonArray.length() > 0) {
                for (int j = 0; j < cjJsonArray.length(); j++) {
                    JSONObject jsonObject1 = cjJsonArray.getJSONObject(j);
                    DistributorBillItem distributorBillItem = DistributorBillItem.fromJson(jsonObject1);
                    distributorBill.distributorBillItemList.add(distributorBillItem);
                }
            }
            distributorBill.remarks = distributorBillsRegister.optString("remarks");    //备注
            distributorBill.preMoney = billJson.optString("preMoney");
            distributorBill.bankBranch = billJson.optString("bankBranch");
            distributorBill.bank = billJson.optString("bank");
            distributorBill.bankNum = billJson.optString("bankNum");
            distributorBill.payeeName = billJson.optString("payeeName");
            distributorBill.payeeId = distributorBillsRegister.optString("id");
            distributorBill.putOutMoney = billJson.optString("putOutMoney");
            if (startUser != null) {
                distributorBill.startUserName = startUser.optString("name");
            }
            distributorBill.id = billJson.optString("id");
            // Example: with three tasks, listBeans ends with six entries, and only the third
            // header has lastItem set to true.
            if (taskJsonArray != null && taskJsonArray.length() > 0) {
                for (int j = 0; j < taskJsonArray.length(); j++) {
                    JSONObject jsonObject1 = taskJsonArray.getJSONObject(j);
                    TaskBean taskBean = TaskBean.fromJson(jsonObject1);
                    ViewTaskHeaderBean viewTaskHeaderBean = new ViewTaskHeaderBean();
                    ViewTaskBean viewTaskBean = new ViewTaskBean();
                    viewTaskHeaderBean.setStatus(taskBean.getStatus());
                    viewTaskHeaderBean.setTaskName(taskBean.getTaskName());
                    // Server comments use "</br>" as a line break; converting it to "\n" lets a
                    // text view wrap the lines.
                    viewTaskHeaderBean.setOther(StrOperateUtils.handleEmptyData(taskBean.getComments(), "").replace("</br>", "\n"));
                    // True only for the final task's header, so a list renderer can, for example,
                    // end a timeline there.
                    viewTaskHeaderBean.setLastItem(j == taskJsonArray.length() - 1);
                    viewTaskBean.setTaskBean(taskBean);
                    distributorBill.listBeans.add(viewTaskHeaderBean);
                    distributorBill.listBeans.add(viewTaskBean);
                }
            }

        }
        return distributorBill;
    }
}
