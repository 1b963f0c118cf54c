/*
 * Builds one flat, serializable record of an approval item from a server JSON object and an
 * optional JSON array of task entries. fromJSON copies many string fields straight from the
 * record. It then fills gaps from nested objects such as "act", "createUser", "office",
 * "createBy", "saleDeal" and "tempMap", in a fixed order where most later steps write a field only
 * if it is still empty. Some values are reformatted for display, such as the commission share, the
 * leave days, "</br>" breaks and the attendance punch string. The task array becomes header/detail
 * pairs in listBeans.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.base.SimpleBaseListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All fields are public and mutable, and only fromJSON fills them here. Implementing Serializable
 * lets an instance be passed whole, for example in an Intent extra, so any non-serializable field
 * type added later would break that.
 */
public class ApproveBean implements Serializable{

	public String applyDate;
	public String specialOfficeName;
	public String loanDate;
	/**
	 * Starts as "" so the field is not null before fromJSON runs. Either the "act" branch or the
	 * top-level branch then overwrites it.
	 */
	public String taskName = "";
	public String flag;
	public String procDefKey;
	public String refuseNote;
	public String description;
	public String returnDate;
	public String payeeName;
	public String companyName;
	public String borrowDate;
	public String saleUnitId;
	public String varStatus;
	public String processInstanceId;
	public String procDefName;
	public String morningToWork;
	/**
	 * These attendance fields start empty so they hold "" rather than null when the record has no
	 * "unusual" object. When that object is present, they are overwritten from it.
	 */
	public String afternoonToWork = "";
	public String afternoonAfterWork = "";
	public String fullName;
	public String bankAccount;
	public String deductRemarks;
	public String deduct;
	public String discountNote;
	public String receiveRatio;
	public String receiveMoney;
	public String preDealPremium;
	public String addMoney;
	public String realDiscountMoney;
	public String addPoint;
	public String basicMoney;
	public String dealPremium;
	public String shoutReceiveMoney;
	public String unitName;
	public String basicPoint;
	public String payType;
	public String changeMoney;
	public String distributorName;
	public String putOutMoney;
	public String status;
	public String wechat;
	public String zhifubao;
	public String totalNumber;
	public String borrowMoneysn;
	public String realAmount;
	public String bank;
	public String bankNum;
	public String bankBranch;
	public String payTypeLabel;
	public String totalMoney;
	public String filePath;
	public String ticketIdentifier;
	public String saleTicketContent;
	public String ticketTitle;
	public String additionalMoney;
	public String additionalMoneyContext;
	public String additionalMoneySign;
	public String premiumMoney;
	public String serveMoney;
	public String commissionMoney;
	public String saleTicketTypeLabel;
	public String addressPhone;
	public String saleTicketType;
	public String certificate;
	public String saleUnitName;
	public String totalAmount;
	public String offsetAmount;
	public String userName;
	public String number;
	/**
	 * Taken from the nested "borrowMoney" object's "totalAmount", kept apart from the record's own
	 * totalAmount.
	 */
	public String borrowMoneysntotalAmount;
	public String totalPrice;
	public String typeName;
	public String storeName;

	/**
	 * Comes from assets.sn only when the assets object also has a "store" object. Otherwise it
	 * falls back to the record's top-level "sn".
	 */
	public String sn;
	public String files;
	public String assetsId;
	public String type;
	public String assetsName;
	public String listCount;

	public String attendance;
	public String applyStatusLabel = "";
	public String officeException = "";
	public String userException;
	public String typeLabel;
	public String applyTypesLabel;
	public String complaint;
	/**
	 * Display text built from the first entry of unusual.jsonValue. It starts with a newline and
	 * holds one group per line. It stays "" when "unusual" exists but has no usable value, and
	 * stays null when "unusual" is absent.
	 */
	public String morningToWorkDetail;
	public String commissionWinnerName;
	public String desertConfirmPath;
	public String commissionAllocationRuleLabel;

	public List<String> oldWork = new ArrayList<>();
	public List<String> workLabel = new ArrayList<>();

	public String morningAfterWork = "";
	/**
	 * After fromJSON this holds either "-" (empty or "0" on the server) or the server value with
	 * "%" appended.
	 */
	public String commissionProportion;
	public String commissionWinnerId;

	public String lastWorkDate;
	public String planDate;
	public String enclosure;
	public String remarks;
	public String pageTimes;
	public String times;
	public String useCompany;
	public String useTypeLabel;
	public String statusLabel;
	public String createDate;
	public String submitDate;
	public String stampTypeLabel;
	public String useName;
	public String listName;
	public String name;
	public String stampTimeFormate;
	public String orginFileName;
	public String stampTime;
	public String id;
	/**
	 * The suffix is appended even when the server value is missing, so an absent leaveDays becomes
	 * just the suffix, not an empty string.
	 */
	public String leaveDays;
	public String leaveTypeDictLabel;
	public String procInsId;
	public String leaveType;
	public String leaveTypeLabel;

	public String periodTime;
	public String startTime;
	public String endTime;
	public String startTimeFormat;
	public String endTimeFormat;
	public String reason;
	public String attachedPath;
	public String updateDate;
	public String taskId;
	public String taskDefKey;
	public String proceDefName;
	public String procInsStartTime;
	public String beginDate;
	public String endDate;
	public String comment;
	public String startUserName;

	public String otherParameter;

	public String moeny;


	public String applyName;
	public String positionName;
	public String officeName;
	public String officeFullName;
	public String userNo;
	public String sourceName;
	public String hireDate;

	public String createUser;

	/**
	 * These three are read from the "loanBank" object's "name", "card" and "branch" keys, not from
	 * the bank/bankNum/bankBranch keys used for the other bank fields.
	 */
	public String loanBankbank;
	public String loanBankbankNum;
	public String loanBankBranch;

	/**
	 * Filled from createUser.officeName, the same source officeName uses first. Unlike officeName,
	 * it has no fallback chain.
	 */
	public String applyOffice;


	/**
	 * Filled at the end of fromJSON with two entries per task, a ViewTaskHeaderBean then a
	 * ViewTaskBean. Its size is therefore twice the task count, and empty when no tasks are given.
	 */
	public ArrayList<SimpleBaseListBean> listBeans = new ArrayList<>();






	/**
	 * Returns null only for a null jsonObject. A null or empty jsonArray just leaves listBeans
	 * empty. JSONException escapes when unusual.jsonValue is not a JSON array, when its first
	 * element is not an object, or when a task array element is not an object.
	 */
	public static ApproveBean fromJSON(JSONObject jsonObject,JSONArray jsonArray)throws JSONException{
		ApproveBean mBean = null;
		if(jsonObject == null){
			return null;
		}else{
			// The assets object is read from the outer object before the reassignment below. Every
			// later lookup reads from the inner "assetsReturn" object when one exists, so moving
			// this line down would read assets from the wrong level.
			JSONObject assetJsonObject = jsonObject.optJSONObject("assets");
			if(jsonObject.optJSONObject("assetsReturn") != null){
				jsonObject = jsonObject.optJSONObject("assetsReturn");
			}
			JSONObject saleDealJsonObject = jsonObject.optJSONObject("saleDeal");
			JSONObject tickJsonObject = jsonObject.optJSONObject("saleUnit");
			JSONObject borrowJsonObject = jsonObject.optJSONObject("borrowMoney");
			JSONObject shHouseJsonObject = jsonObject.optJSONObject("shHouse");
			mBean = new ApproveBean();
			mBean.applyDate = jsonObject.optString("applyDate");
			mBean.specialOfficeName = jsonObject.optString("specialOfficeName");
			mBean.loanDate = jsonObject.optString("loanDate");
			mBean.flag = jsonObject.optString("flag");
			mBean.refuseNote = jsonObject.optString("refuseNote");
			mBean.description = jsonObject.optString("description");
			mBean.returnDate = jsonObject.optString("returnDate");
			mBean.payeeName = jsonObject.optString("payeeName");
			mBean.companyName = jsonObject.optString("companyName");
			mBean.borrowDate = jsonObject.optString("borrowDate");
			// saleUnitId falls back to "" when there is no "saleUnit" object, so the nested lookup
			// never runs on null.
			mBean.saleUnitId = jsonObject.optJSONObject("saleUnit")==null?"":jsonObject.optJSONObject("saleUnit").optString("id");
			mBean.varStatus = jsonObject.optString("varStatus");
			mBean.processInstanceId = jsonObject.optString("processInstanceId");
			mBean.procDefName = jsonObject.optString("procDefName");
			// This one value goes through Utils.getStringFromJsonString instead of optString, as
			// does totalPrice further down.
			mBean.moeny = Utils.getStringFromJsonString(jsonObject,"moeny");

			if(shHouseJsonObject != null){
				mBean.sourceName = shHouseJsonObject.optString("sourceName");
			}

			// The deal's own fullName wins. If it is empty, the name is rebuilt from the deal's
			// unit name and weakFullName. For example, unit name "A3" and weakFullName "1202" give
			// "A3/1202". Without a unit, weakFullName alone is used.
			if(saleDealJsonObject != null){
				mBean.fullName = saleDealJsonObject.optString("fullName");
				if(TextUtils.isEmpty(mBean.fullName)){
					if(saleDealJsonObject.optJSONObject("unit") != null){
						mBean.fullName = saleDealJsonObject.optJSONObject("unit").optString("name")+"/" +saleDealJsonObject.optString("weakFullName");
					}else{
						mBean.fullName = saleDealJsonObject.optString("weakFullName");
					}
				}

			}
			// Runs whether or not saleDeal existed, so the record's top-level fullName is the last
			// resort.
			if(TextUtils.isEmpty(mBean.fullName)){
				mBean.fullName = jsonObject.optString("fullName");
			}
			mBean.bankAccount = jsonObject.optString("bankAccount");
			mBean.deductRemarks = jsonObject.optString("deductRemarks");
			mBean.deduct = jsonObject.optString("deduct");
			mBean.discountNote = jsonObject.optString("discountNote");
			mBean.receiveRatio = jsonObject.optString("receiveRatio");
			mBean.receiveMoney = jsonObject.optString("receiveMoney");
			mBean.preDealPremium = jsonObject.optString("preDealPremium");
			mBean.addMoney = jsonObject.optString("addMoney");
			mBean.realDiscountMoney = jsonObject.optString("realDiscountMoney");
			mBean.addPoint = jsonObject.optString("addPoint");
			mBean.basicMoney = jsonObject.optString("basicMoney");
			mBean.dealPremium = jsonObject.optString("dealPremium");
			mBean.shoutReceiveMoney = jsonObject.optString("shoutReceiveMoney");
			mBean.unitName = jsonObject.optString("unitName");
			mBean.basicPoint = jsonObject.optString("basicPoint");
			mBean.payType = jsonObject.optString("payType");
			mBean.changeMoney = jsonObject.optString("changeMoney");
			mBean.distributorName = jsonObject.optString("distributorName");
			mBean.putOutMoney = jsonObject.optString("putOutMoney");
			mBean.status = jsonObject.optString("status");
			mBean.wechat = jsonObject.optString("wechat");
			mBean.zhifubao = jsonObject.optString("zhifubao");
			mBean.totalNumber = jsonObject.optString("totalNumber");
			// tempMap.distributorBills, when present, replaces the top-level putOutMoney and
			// distributorName read just above, even with empty strings. That is why this block
			// must come after those reads.
			if(jsonObject.optJSONObject("tempMap") != null){
				JSONObject distributorBillsJsonObject = jsonObject.optJSONObject("tempMap").optJSONObject("distributorBills");
				if(distributorBillsJsonObject != null){
					mBean.putOutMoney = distributorBillsJsonObject.optString("putOutMoney");
					mBean.distributorName = distributorBillsJsonObject.optString("distributorName");
				}
			}
			if(borrowJsonObject != null){
				mBean.borrowMoneysn = borrowJsonObject.optString("sn");
				mBean.borrowMoneysntotalAmount = borrowJsonObject.optString("totalAmount");
			}

			mBean.realAmount = jsonObject.optString("realAmount");
			mBean.bank = jsonObject.optString("bank");
			mBean.bankNum = jsonObject.optString("bankNum");
			mBean.bankBranch = jsonObject.optString("bankBranch");
			// Each loanBank field is set only while still empty. With no "loanBank" object, they
			// stay null.
			JSONObject loanBankJsonObject = jsonObject.optJSONObject("loanBank");
			if(TextUtils.isEmpty(mBean.loanBankbank) && loanBankJsonObject != null){
				mBean.loanBankbank = loanBankJsonObject.optString("name");
			}
			if(TextUtils.isEmpty(mBean.loanBankbankNum) && loanBankJsonObject != null){
				mBean.loanBankbankNum = loanBankJsonObject.optString("card");
			}
			if(TextUtils.isEmpty(mBean.loanBankBranch) && loanBankJsonObject != null){
				mBean.loanBankBranch = loanBankJsonObject.optString("branch");
			}

			mBean.payTypeLabel = jsonObject.optString("payTypeLabel");
			mBean.totalMoney = jsonObject.optString("totalMoney");
			mBean.filePath = jsonObject.optString("filePath");
			mBean.ticketIdentifier = jsonObject.optString("ticketIdentifier");
			mBean.saleTicketContent = jsonObject.optString("saleTicketContent");
			mBean.ticketTitle = jsonObject.optString("ticketTitle");
			mBean.additionalMoney = jsonObject.optString("additionalMoney");
			mBean.additionalMoneyContext = jsonObject.optString("additionalMoneyContext");
			mBean.additionalMoneySign = jsonObject.optString("additionalMoneySign");
			mBean.premiumMoney = jsonObject.optString("premiumMoney");
			mBean.serveMoney = jsonObject.optString("serveMoney");
			mBean.commissionMoney = jsonObject.optString("commissionMoney");
			mBean.saleTicketTypeLabel = jsonObject.optString("saleTicketTypeLabel");
			mBean.saleTicketType = jsonObject.optString("saleTicketType");
			mBean.addressPhone = jsonObject.optString("addressPhone");
			// The sale unit name comes from the record's "saleUnit" object. If that is absent, it
			// comes from tempMap.saleTicketApply.saleUnit. If neither exists, saleUnitName stays
			// null.
			if(tickJsonObject != null){
				mBean.saleUnitName = tickJsonObject.optString("name");
			}else if(jsonObject.optJSONObject("tempMap") != null && jsonObject.optJSONObject("tempMap").optJSONObject("saleTicketApply") != null){
				tickJsonObject = jsonObject.optJSONObject("tempMap").optJSONObject("saleTicketApply").optJSONObject("saleUnit");
				if(tickJsonObject != null){
					mBean.saleUnitName = tickJsonObject.optString("name");
				}
			}
			mBean.certificate = jsonObject.optString("certificate");
			mBean.totalAmount = jsonObject.optString("totalAmount");
			mBean.offsetAmount = jsonObject.optString("offsetAmount");
			mBean.userName = jsonObject.optString("userName");
			if(TextUtils.isEmpty(mBean.userName)){
			}
			mBean.number = jsonObject.optString("number");
			mBean.totalPrice = Utils.getStringFromJsonString(jsonObject,"totalPrice");

			// typeName is set whenever the assets object exists, but storeName and sn only when it
			// also carries a "store" object.
			if(assetJsonObject != null){
				mBean.typeName = assetJsonObject.optString("typeName");
				if(assetJsonObject.optJSONObject("store") != null){
					mBean.storeName = assetJsonObject.optJSONObject("store").optString("name");
					mBean.sn = assetJsonObject.optString("sn");
				}
			}
			if(TextUtils.isEmpty(mBean.sn)){
				mBean.sn = jsonObject.optString("sn");
			}
			mBean.files = jsonObject.optString("files");
			mBean.assetsId = jsonObject.optString("assetsId");
			mBean.type = jsonObject.optString("type");
			mBean.assetsName = jsonObject.optString("assetsName");
			mBean.listCount = jsonObject.optString("listCount");
			JSONObject unusualJsonObject = jsonObject.optJSONObject("unusual");
			if(unusualJsonObject != null){
				mBean.attendance = unusualJsonObject.optString("attendance");
				mBean.morningToWork = unusualJsonObject.optString("morningToWork");
				mBean.morningAfterWork = unusualJsonObject.optString("morningAfterWork");
				mBean.afternoonToWork = unusualJsonObject.optString("afternoonToWork");
				mBean.afternoonAfterWork = unusualJsonObject.optString("afternoonAfterWork");

				mBean.morningToWorkDetail = "";
				// jsonValue is a string holding JSON text, so it is parsed here. A non-array
				// string throws a JSONException out of fromJSON rather than being skipped.
				String jsonValue = unusualJsonObject.optString("jsonValue");
				if(!TextUtils.isEmpty(jsonValue)){
					JSONArray valueJsonArray = new JSONArray(jsonValue);
					if(valueJsonArray.length() > 0){
						JSONObject valueJsonObject = valueJsonArray.getJSONObject(0);
						String value = valueJsonObject.optString("value");
						if(!TextUtils.isEmpty(value)){
							// Each "-" marks a missed punch; otherwise break the line after every 5 characters
							StringBuilder sb = new StringBuilder();
							sb.append("\n");
							// stage counts characters since the last line break. It resets after
							// five characters or after any "-". For example, "08:30-17:30" gives
							// "08:30" (break at five), then the label for "-" (break), then
							// "17:30". There is no trailing break because the last character is
							// the end of the value, so the result is "\n08:30\n<label>\n17:30".
							int stage = 0;

							for (int i = 0; i < value.length(); i++) {
								stage++;
								final String substring = value.substring(i, i + 1);
								if("-".equals(substring)){
									sb.append("未打卡");
								}else{
									sb.append(substring);
								}
								if("-".equals(substring) || stage==5){
									stage = 0;
									// Skipping the break on the final character keeps the text
									// from ending with an empty line.
									if(i != (value.length() -1)){
										sb.append("\n");
									}
								}
							}
							mBean.morningToWorkDetail = sb.toString();
						}
					}
				}
			}

			mBean.applyStatusLabel = jsonObject.optString("applyStatusLabel");
			mBean.officeException = jsonObject.optString("officeException");
			mBean.userException = jsonObject.optString("userException");
			mBean.typeLabel = jsonObject.optString("typeLabel");
			mBean.applyTypesLabel = jsonObject.optString("applyTypesLabel");
			mBean.complaint = jsonObject.optString("complaint");
			mBean.commissionWinnerName = jsonObject.optString("commissionWinnerName");
			mBean.desertConfirmPath = jsonObject.optString("desertConfirmPath");
			mBean.commissionAllocationRuleLabel = jsonObject.optString("commissionAllocationRuleLabel");
			mBean.commissionProportion = jsonObject.optString("commissionProportion");
			mBean.commissionWinnerId = jsonObject.optString("commissionWinnerId");
			// Missing commission winner id and name are shown as "-" instead of blanks.
			if(TextUtils.isEmpty(mBean.commissionWinnerId)){
				mBean.commissionWinnerId = "-";
			}
			if(TextUtils.isEmpty(mBean.commissionWinnerName)){
				mBean.commissionWinnerName = "-";
			}
			// This check must run before the proportion is rewritten below. Once the proportion
			// becomes "-", it is no longer empty. An empty proportion hides the rule label, while
			// a proportion of "0" shows "-" but keeps the label.
			if(TextUtils.isEmpty(mBean.commissionProportion)){
				mBean.commissionAllocationRuleLabel = "-";
			}
			if(TextUtils.isEmpty(mBean.commissionProportion) || "0".equals(mBean.commissionProportion)){
				mBean.commissionProportion = "-";
			}else{
				// For example, a server value of "30" becomes "30%".
				mBean.commissionProportion = mBean.commissionProportion+"%";
			}

			mBean.lastWorkDate = jsonObject.optString("lastWorkDate");
			mBean.planDate = jsonObject.optString("planDate");
			mBean.enclosure = jsonObject.optString("enclosure");
			mBean.remarks = jsonObject.optString("remarks");

			// When a "deal" object exists, its remarks replace the record's remarks even if the
			// deal's value is empty.
			JSONObject dealJsonObject = jsonObject.optJSONObject("deal");
			if(dealJsonObject != null){
				mBean.remarks = dealJsonObject.optString("remarks");
			}


			mBean.pageTimes = jsonObject.optString("pageTimes");
			mBean.times = jsonObject.optString("times");
			mBean.useCompany = jsonObject.optString("useCompany");
			mBean.useTypeLabel = jsonObject.optString("useTypeLabel");
			mBean.statusLabel = jsonObject.optString("statusLabel");
			mBean.createDate = jsonObject.optString("createDate");
			mBean.submitDate = jsonObject.optString("submitDate");
			// The creation date falls back from createDate to createTime, then to the record's
			// beginDate. If all are empty, it falls back to act.beginDate further down.
			if(TextUtils.isEmpty(mBean.createDate)){
				mBean.createDate = jsonObject.optString("createTime");
			}
			if(TextUtils.isEmpty(mBean.createDate)){
				mBean.createDate = jsonObject.optString("beginDate");
			}

			mBean.stampTypeLabel = jsonObject.optString("stampTypeLabel");
			mBean.useName = jsonObject.optString("useName");
			mBean.listName = jsonObject.optString("listName");
			mBean.name = jsonObject.optString("name");
			mBean.stampTimeFormate = jsonObject.optString("stampTimeFormate");
			mBean.orginFileName = jsonObject.optString("orginFileName");
			mBean.stampTime = jsonObject.optString("stampTime");
			mBean.id = jsonObject.optString("id");
			mBean.leaveTypeDictLabel = jsonObject.optString("leaveTypeDictLabel");
			mBean.procInsId = jsonObject.optString("procInsId");
			mBean.leaveDays = jsonObject.optString("leaveDays")+"天";
			mBean.leaveType = jsonObject.optString("leaveType");
			mBean.leaveTypeLabel = jsonObject.optString("leaveTypeLabel");
			mBean.periodTime = jsonObject.optString("periodTime");
			mBean.startTime = jsonObject.optString("startTime");
			mBean.endTime = jsonObject.optString("endTime");
			mBean.startTimeFormat = jsonObject.optString("startTimeFormat");
			mBean.endTimeFormat = jsonObject.optString("endTimeFormat");
			mBean.reason = jsonObject.optString("reason");
			mBean.attachedPath = jsonObject.optString("attachedPath");
			mBean.updateDate = jsonObject.optString("updateDate");
			// The update date falls back from updateDate to the record's endDate, then to
			// act.endDate inside the "act" branch.
			if(TextUtils.isEmpty(mBean.updateDate)){
				mBean.updateDate = jsonObject.optString("endDate");
			}
			// Workflow fields come from the nested "act" object when present, otherwise from the
			// record itself. procDefKey, procInsStartTime, beginDate and endDate are only set in
			// the "act" branch, so they stay null without it.
			JSONObject actJsonObject = jsonObject.optJSONObject("act");
			if (actJsonObject != null) {
				mBean.procDefKey = actJsonObject.optString("procDefKey");
				mBean.otherParameter = actJsonObject.optString("otherParameter");
				mBean.comment = actJsonObject.optString("comment").replace("</br>","\n");
				mBean.taskId = actJsonObject.optString("taskId");
				mBean.taskName = actJsonObject.optString("taskName");
				mBean.taskDefKey = actJsonObject.optString("taskDefKey");
				mBean.proceDefName = actJsonObject.optString("proceDefName");
				mBean.procInsStartTime = actJsonObject.optString("procInsStartTime");
				mBean.beginDate = actJsonObject.optString("beginDate");
				mBean.endDate = actJsonObject.optString("endDate");
				if(TextUtils.isEmpty(mBean.updateDate)){
					mBean.updateDate = actJsonObject.optString("endDate");
				}
				if(TextUtils.isEmpty(mBean.createDate)){
					mBean.createDate = actJsonObject.optString("beginDate");
				}
				// status and flag keep the record's own values and take the act values only when
				// those are empty.
				if(TextUtils.isEmpty(mBean.status)){
					mBean.status = actJsonObject.optString("status");
				}

				JSONObject startUserJson = actJsonObject.optJSONObject("startUser");
				if(startUserJson != null){
					mBean.startUserName = startUserJson.optString("name");
				}

				if(TextUtils.isEmpty(mBean.flag)){
					mBean.flag = actJsonObject.optString("flag");
				}

			} else {
				mBean.comment = jsonObject.optString("comment");

				mBean.taskId = jsonObject.optString("taskId");
				mBean.taskName = jsonObject.optString("taskName");

				mBean.taskDefKey = jsonObject.optString("taskDefKey");
				mBean.proceDefName = jsonObject.optString("proceDefName");
				mBean.otherParameter = jsonObject.optString("otherParameter");
				JSONObject startUserJson = jsonObject.optJSONObject("startUser");
				if (startUserJson != null) {
					mBean.startUserName = startUserJson.optString("name");
				}

			}
			// In the "act" branch an empty act.otherParameter falls back to the record's value. In
			// the other branch this re-reads the same key.
			if(TextUtils.isEmpty(mBean.otherParameter)){
				mBean.otherParameter = jsonObject.optString("otherParameter");
			}
			// For the branch without "act", this is the only place "</br>" in the comment becomes
			// a newline.
			if(!TextUtils.isEmpty(mBean.comment)){
				mBean.comment = mBean.comment.replace("</br>","\n");
			}

			// The applicant name chain continues from startUser. Next comes user.name, then
			// user.userName, then the record's userName. Last is createBy.name, which is read only
			// after the office fields below.
			if(TextUtils.isEmpty(mBean.startUserName)){
				JSONObject userobj = jsonObject.optJSONObject("user");
				if(userobj != null){
					mBean.startUserName = userobj.optString("name");
					if(TextUtils.isEmpty(mBean.startUserName)){
						mBean.startUserName = userobj.optString("userName");
					}
				}
			}

			if(TextUtils.isEmpty(mBean.startUserName)){
				mBean.startUserName = jsonObject.optString("userName");
			}


			// createUser is the first source for the office fields. applyName and createUser both
			// take its userName. specialOfficeName is taken only if the record left it empty.
			JSONObject createUserJson = jsonObject.optJSONObject("createUser");

			if(createUserJson != null){
				mBean.applyName = createUserJson.optString("userName");
				mBean.applyOffice = createUserJson.optString("officeName");
				mBean.positionName = createUserJson.optString("positionName");
				mBean.officeName = createUserJson.optString("officeName");
				mBean.userNo = createUserJson.optString("userNo");
				mBean.hireDate = createUserJson.optString("hireDate");
				mBean.createUser = createUserJson.optString("userName");
				mBean.officeFullName = createUserJson.optString("officeFullName");
				if(TextUtils.isEmpty(mBean.specialOfficeName)){
					mBean.specialOfficeName = createUserJson.optString("specialOfficeName");
				}
			}

			// The office name and full name then fall back to the record's own keys, and after
			// that to the "office" object. Its full name is tried under "officeFullName" and then
			// "fullName".
			if(TextUtils.isEmpty(mBean.officeName)){
				mBean.officeName = jsonObject.optString("officeName");
			}
			if(TextUtils.isEmpty(mBean.officeFullName)){
				mBean.officeFullName = jsonObject.optString("officeFullName");
			}

			if(TextUtils.isEmpty(mBean.officeName)){
				JSONObject officeJsonObject = jsonObject.optJSONObject("office");
				if(officeJsonObject != null){
					mBean.officeName = officeJsonObject.optString("name");
				}
			}

			if(TextUtils.isEmpty(mBean.officeFullName)){
				JSONObject officeJsonObject = jsonObject.optJSONObject("office");
				if(officeJsonObject != null){
					mBean.officeFullName = officeJsonObject.optString("officeFullName");
					if(TextUtils.isEmpty(mBean.officeFullName)){
						mBean.officeFullName = officeJsonObject.optString("fullName");
					}
				}
			}

			// The special office name falls back to office.specialOfficeName, then
			// office.specialName.
			if(TextUtils.isEmpty(mBean.specialOfficeName)){
				JSONObject officeJsonObject = jsonObject.optJSONObject("office");
				if(officeJsonObject != null){
					mBean.specialOfficeName = officeJsonObject.optString("specialOfficeName");
					if(TextUtils.isEmpty(mBean.specialOfficeName)){
						mBean.specialOfficeName = officeJsonObject.optString("specialName");
					}
				}
			}

			// The createBy object is consulted only when no applicant name was found earlier. So
			// its office fields fill gaps only in that case, even if officeName is still empty.
			if(TextUtils.isEmpty(mBean.startUserName)){
				JSONObject createByJson = jsonObject.optJSONObject("createBy");
				if(createByJson != null){
					mBean.startUserName = createByJson.optString("name");
					if(TextUtils.isEmpty(mBean.officeName)){
						mBean.officeName = createByJson.optString("officeName");
					}
					if(TextUtils.isEmpty(mBean.officeFullName)){
						mBean.officeFullName = createByJson.optString("officeFullName");
					}
					if(TextUtils.isEmpty(mBean.specialOfficeName)){
						mBean.specialOfficeName = createByJson.optString("specialOfficeName");
					}
				}
			}


			// Each task element is parsed with TaskBean.fromJson and split into a header entry
			// (status, task name, comments) and a detail entry holding the whole TaskBean.
			if(jsonArray != null && jsonArray.length()>0){
				for (int i = 0; i < jsonArray.length(); i++) {
					final JSONObject taskJsonObject = jsonArray.getJSONObject(i);
					TaskBean taskBean = TaskBean.fromJson(taskJsonObject);

					ViewTaskHeaderBean headerBean = new ViewTaskHeaderBean();
					ViewTaskBean viewTaskBean = new ViewTaskBean();

					headerBean.setStatus(taskBean.getStatus());
					headerBean.setTaskName(taskBean.getTaskName());
					// The task comments are passed through StrOperateUtils.handleEmptyData with an
					// empty default before "</br>" is turned into newlines for display.
					headerBean.setOther(StrOperateUtils.handleEmptyData(taskBean.getComments(),"").replace("</br>", "\n"));
					// Only the header of the final task is flagged as the last item. For example,
					// with three tasks only the header built at index 2 gets true.
					headerBean.setLastItem(i==(jsonArray.length()-1));
					viewTaskBean.setTaskBean(taskBean);

					// Header then detail is added for each task, so the list alternates between
					// the two types in task order.
					mBean.listBeans.add(headerBean);
					mBean.listBeans.add(viewTaskBean);
				}
			}
		}
		return mBean;
	}
}
