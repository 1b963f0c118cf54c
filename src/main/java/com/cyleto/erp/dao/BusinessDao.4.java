package com.cyleto.erp.dao;

import android.app.Activity;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import com.cyleto.erp.Util.AppManager;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubLoginActivity;
import com.cyleto.erp.bean.BaseBean;
import com.cyleto.erp.bean.RequestActBean;
import com.cyleto.erp.bean.RequestApprovalListBean;
import com.cyleto.erp.bean.RequestCallBindRecordCheckSecrecyPhoneBean;
import com.cyleto.erp.bean.RequestCustomerChangeBean;
import com.cyleto.erp.bean.RequestDealAchievementBean;
import com.cyleto.erp.bean.RequestDistributorBillsAuditBean;
import com.cyleto.erp.bean.RequestFollowListBean;
import com.cyleto.erp.bean.RequestHouseCollectBean;
import com.cyleto.erp.bean.RequestHouseFollowLiseBean;
import com.cyleto.erp.bean.RequestMyProcessBean;
import com.cyleto.erp.bean.RequestSaveReturnIntentBean;
import com.cyleto.erp.bean.RequestSearchOhManagerDataResultBean;
import com.cyleto.erp.bean.RequestSearchShManagerDataResultBean;
import com.cyleto.erp.bean.RequestSelectShCustomerBean;
import com.cyleto.erp.bean.RequestShHouseGetEiditRecordBean;
import com.cyleto.erp.bean.RequestThirdFormDetailBean;
import com.cyleto.erp.bean.ShDealReportSaveThirdBean;
import com.cyleto.erp.bean.SubmitMakeOutInvoiceApprovalBean;
import com.cyleto.erp.event.LogoutEvent;
import com.cyleto.erp.greendao.DaoOperate;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request methods for the business endpoints. Each one builds the query map or JSON body for a
 * single path and hands it to the inherited get/post, so results come back through BaseDao's
 * callbacks, not as return values.
 */
public class BusinessDao extends BaseDao {

    public void userGetUserInfo() {
        post("/m/oa/user/getUserInfo", "{}");
    }

    public void oaApplyListCount(String pageNo, String pageSize) {
        Map<String,String> params = new ArrayMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        get("/m/oa/oaApply/listCount", params);
    }

    /**
     * Always the first page of ten.
     */
    public void taskGetHistory(){
        Map<String,String> params = new ArrayMap<>();
        params.put("pageNo","1");
        params.put("pageSize","10");
        get("/m/act/task/getHistory", params);
    }

    /**
     * getAct(), getCreateBy() and getShHouse() are dereferenced unchecked, so all three must be
     * non-null. Empty filter values are left out, not sent blank.
     */
    public void taskGetHistory(RequestApprovalListBean bean){
        Map<String,String> params = new ArrayMap<>();
        params.put("pageNo", bean.getPageNo());
        params.put("pageSize", bean.getPageSize());
        // Date filters come from the nested act here, unlike taskTodoTask, which reads them from
        // the bean itself.
        params.put("procDefKey", bean.getProcDefKey());
        if (!TextUtils.isEmpty(bean.getAct().getBeginDate())){
            params.put("beginDate", bean.getAct().getBeginDate());
        }
        if (!TextUtils.isEmpty(bean.getAct().getEndDate())){
            params.put("endDate", bean.getAct().getEndDate());
        }
        if (!TextUtils.isEmpty(bean.getCreateBy().getName())) {
            // The same name goes out under both keys, and the house name below does too. Keep each
            // pair in step when changing one.
            params.put("startUserName", bean.getCreateBy().getName());
            params.put("startUser", bean.getCreateBy().getName());
        }
        if (!TextUtils.isEmpty(bean.getShHouse().getSourceName())) {
            params.put("houseName", bean.getShHouse().getSourceName());
            params.put("shHouseName", bean.getShHouse().getSourceName());
        }
        get("/m/act/task/getHistory", params);
    }


    public void taskTodoTask(){
        get("/m/act/task/todoTask", null);
    }

    public void taskTodoTask(RequestApprovalListBean bean){
        Map<String,String> params = new ArrayMap<>();
        params.put("pageNo", bean.getPageNo());
        params.put("pageSize", bean.getPageSize());
        params.put("procDefKey", bean.getProcDefKey());
        // The bean's own dates are sent as procInsBeginDate/procInsEndDate. Only houseName carries
        // the house filter here.
        if (!TextUtils.isEmpty(bean.getBeginDate())){
            params.put("procInsBeginDate", bean.getBeginDate());
        }
        if (!TextUtils.isEmpty(bean.getEndDate())){
            params.put("procInsEndDate", bean.getEndDate());
        }
        if (!TextUtils.isEmpty(bean.getCreateBy().getName())){
            params.put("startUserName", bean.getCreateBy().getName());
            params.put("startUser", bean.getCreateBy().getName());
        }
        if (!TextUtils.isEmpty(bean.getShHouse().getSourceName())){
            params.put("houseName", bean.getShHouse().getSourceName());
        }
        get("/m/act/task/todoTask", params);
    }

    public void isMasterOffices(String uesrId, String officeAttributes) {
        // Empty arguments are omitted, so with neither argument set the body is "{}".
        Map<String, Object> params = new ArrayMap<>();
        if (!TextUtils.isEmpty(uesrId)) {
            params.put("userId", uesrId);
        }
        if (!TextUtils.isEmpty(officeAttributes)) {
            params.put("officeAttributes", officeAttributes);
        }
        post("/m/oa/user/isMasterOffices", GsonUtil.toGsonString(params));
    }

    public void saleTicketApplyAuditView(RequestActBean requestActBean) {
        Map<String, Object> params = new ArrayMap<>();
        // The bean is nested under an "act" key, not sent as the top-level body.
        // distributorBillsView does the same.
        params.put("act", requestActBean);
        post("/m/oa/saleTicketApply/auditView", GsonUtil.toGsonString(params));
    }

    public void userUserOfficeInfoCheck(String id, String isFoucs) {
        Map<String, String> params = new ArrayMap<>();
        params.put("id", id);
        params.put("isFoucs", isFoucs);
        get("/m/oa/user/userOfficeInfoCheck", params);
    }

    public void saleTicketApplyGetCommissionInfo(String commissionId) {
        // The value is spliced into a literal JSON string. It must be non-null, because
        // String.concat throws NullPointerException on null. For example, "5" gives
        // {"commissionId": "5"}. The other concat-built bodies below follow the same rule.
        post("/m/oa/saleTicketApply/getCommissionInfo", "{\"commissionId\": \"".concat(commissionId).concat("\"}"));
    }

    public void shDealView(String id) {
        post("/m/om/shDeal/view", "{\"id\": \"".concat(id).concat("\"}"));
    }

    public void houseCollectSaveOrDelete(RequestHouseCollectBean requestHouseCollectBean) {
        post("/m/oa/houseCollect/saveOrDelete", GsonUtil.toGsonString(requestHouseCollectBean));
    }

    public void requestSelectShCustomer(String url, RequestSelectShCustomerBean requestSelectShCustomerBean) {
        // Only this exact path triggers a request. Any other url makes the call do nothing.
        if ("/m/oa/shCustomer/tableSelect".equals(url)) {
            get(url, requestSelectShCustomerBean.toMap());
        }
    }

    public void changeHouseEntryFindMaster(String houseId) {
        post("/m/oa/changeHouseEntry/findMaster", "{\"houseId\": \"".concat(houseId).concat("\"}"));
    }

    public void getAreaOfPhone(String phone) {
        post("/m/oa/shCustomer/getAreaOfPhone", "{\"phone\": \"".concat(phone).concat("\"}"));
    }

    public void customerTransferTransfer(String customerIds, String toUserId) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("customerIds", customerIds);
        // toUserId is sent under the key "toUser".
        params.put("toUser", toUserId);
        post("/m/oa/customerTransfer/transfer", GsonUtil.toGsonString(params));
    }

    public void shHouseTableSelect(String checkId, String sourceName) {
        Map<String, String> params = new ArrayMap<>();
        params.put("checkId", checkId);
        params.put("sourceName", sourceName);
        get("/m/oa/shHouse/tableSelect", params);
    }

    public void customerTransferCheckByIds(String customerIds) {
        post("/m/oa/customerTransfer/checkByIds", "{\"customerIds\": \"".concat(customerIds).concat("\"}"));
    }

    public void gscustomerTransferCheckByIds(Map map) {
        post("/m/oa/groupCustomerReferral/ajaxSave",GsonUtil.toGsonString(map));
    }

    public void appVersionUpdate(String type, String num) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("type", type);
        params.put("num", num);
        post("/m/appVersion/update", GsonUtil.toGsonString(params));
    }

    public void customerTransferReferralStatusList(RequestCustomerChangeBean bean) {
        post("/m/oa/customerTransfer/referralStatusList", GsonUtil.toGsonString(bean));
    }

    // Checks the numbers one at a time, calling itself again until the list is used up.
    public void saleCustomerCheckPhone(ArrayList<String> phoneList, String visitDate, String customerId, boolean isFirst) {
        Map<String, Object> params = new ArrayMap<>();
        // With an empty list nothing is sent. The method closes the dialog and reports success
        // with an empty JSONObject, or with "" when apiCallBack is set. Callers therefore get a
        // success even when no number was checked.
        if (phoneList.size() > 0) {
            params.put("mobile", phoneList.get(0));
            phoneList.remove(0);
        } else {
            myProgressDialog.dismiss();
            if (apiCallBack == null) {
                try {
                    OnMessageResponse("/m/oa/saleCustomer/checkPhone", new JSONObject());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                apiCallBack.onApiSuccess("/m/oa/saleCustomer/checkPhone", "");
            }
            return;
        }

        if (!TextUtils.isEmpty(visitDate)) {
            // Only the date part is expected here. For example, "2024-05-01" is sent as
            // "2024-05-01 00:00:00".
            params.put("visitDate", visitDate.concat(" 00:00:00"));
        }
        if (!TextUtils.isEmpty(customerId)) {
            params.put("saleCustomerId",customerId);
        }

        if (isFirst) {
            if (apiCallBack != null) {
                apiCallBack.onApiStart("/m/oa/saleCustomer/checkPhone");
            } else {
                myProgressDialog.show();
            }
        }


        // This is built here rather than through post(), because the result must be inspected
        // before the next number is sent.
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json"))
                .url(StrOperateUtils.handleUrl("/m/oa/saleCustomer/checkPhone"))
                .addHeader("Authorization", Utils.usertoken())
                .content(GsonUtil.toGsonString(params))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        if (apiCallBack != null) {
                            // A 401 is recognised only by this exact exception message from the
                            // HTTP library. Any other wording falls through to the generic failure
                            // below.
                            if ("request failed , reponse's code is : 401".equals(e.getMessage())) {
                                apiCallBack.onApiFailure("/m/oa/saleCustomer/checkPhone", "200", "请重新登录", e);
                                // Both preference stores are cleared before the login screen
                                // opens, so the old token is gone by the time the user logs in
                                // again.
                                SpHelper.getUser().edit().clear().apply();
                                SpHelper.getSaveData().edit().clear().apply();
                                final Activity activity = AppManager.getAppManager().currentActivity();
                                // Skipped when the login screen is already current, so a second
                                // 401 does not stack another login screen or repeat the logout
                                // event.
                                if (!(activity instanceof SubLoginActivity)) {
                                    DaoOperate.getInstance().removeAllDbApiBean();
                                    LogoutEvent.getInstance().send();
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            UIHelper.showLogin(activity);
                                        }
                                    });
                                }
                            } else {
                                apiCallBack.onApiFailure("/m/oa/saleCustomer/checkPhone", "", "请求失败", e);
                            }
                        } else {
                            myProgressDialog.dismiss();
                            BusinessDao.this.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        BaseBean baseBean = GsonUtil.toBean(s, BaseBean.class);
                        // When succeed is "0" and error_code is "8", the checked number is put in
                        // front of error_desc. The response is then re-serialised, so checkResult
                        // shows which of several numbers was rejected.
                        if (baseBean != null && "0".equals(baseBean.getSucceed()) && "8".equals(baseBean.getError_code())){
                            baseBean.setError_desc(((String) params.get("mobile")).concat(baseBean.getError_desc()));
                            s = GsonUtil.toGsonString(baseBean);
                        }
                        if (checkResult(s, "/m/oa/saleCustomer/checkPhone")) {
                            // The next number is sent only after this one passes checkResult.
                            // Success is reported once, with the response for the last number,
                            // after the list runs out.
                            if (phoneList.size() > 0) {
                                saleCustomerCheckPhone(phoneList, visitDate, customerId, false);
                            } else if (apiCallBack != null) {
                                apiCallBack.onApiSuccess("/m/oa/saleCustomer/checkPhone", s);
                            } else {
                                try {
                                    JSONObject obj = new JSONObject(s);
                                    OnMessageResponse("/m/oa/saleCustomer/checkPhone", obj);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // A failed check ends the chain and leaves any remaining numbers in
                            // phoneList. Without apiCallBack the dialog must be closed here,
                            // because no later call will close it.
                            if (apiCallBack == null) {
                                myProgressDialog.dismiss();
                            }
                        }
                    }
                });

    }

    public void shCustomerIsCanFollow(String id) {
        post("/m/oa/shCustomer/isCanfollow", "{\"id\": \"".concat(id).concat("\"}"));
    }

    public void saleCustomerCheckReportPhone(String mobile, String isLinkage, String id) {
        // Builds the query string. isLinkage, when present, always comes first. For example,
        // isLinkage "1" and id "42" give "?isLinkage=1&saleCustomerId=42", id alone gives
        // "?saleCustomerId=42", and neither gives "".
        StringBuilder url = null;
        if (!TextUtils.isEmpty(isLinkage)) {
            url = new StringBuilder();
            url.append("?isLinkage=").append(isLinkage);
        }
        if (!TextUtils.isEmpty(id))
            if (url == null) {
                url = new StringBuilder();
                url.append("?saleCustomerId=").append(id);
            } else {
                url.append("&saleCustomerId=").append(id);
            }

        post("/m/oa/saleCustomer/checkReportPhone", url == null ? "" : url.toString(), "{\"mobile\": \"".concat(mobile).concat("\"}"));
    }

    public void saleCustomerGetCustomer(String customerId) {
        // A null or empty customerId sends "{}" instead of an id field.
        post("/m/oa/saleCustomer/getCustomer", TextUtils.isEmpty(customerId) ? "{}" : "{\"id\": \"".concat(customerId).concat("\"}"));
    }

    public void shCustomerGetCustomer(String customerId) {
        post("/m/oa/shCustomer/getCustomer", TextUtils.isEmpty(customerId) ? "{}" : "{\"id\": \"".concat(customerId).concat("\"}"));
    }

    public void groupCustomerGetCustomer(String customerId) {
        post("/m/om/groupCustomer/getCustomer", TextUtils.isEmpty(customerId) ? "{}" : "{\"id\": \"".concat(customerId).concat("\"}"));
    }

    public void callBindRecordCheckSecrecyPhone(RequestCallBindRecordCheckSecrecyPhoneBean requestCallBindRecordCheckSecrecyPhoneBean) {
        post("/m/om/callBindRecord/checkSecrecyPhone", GsonUtil.toGsonString(requestCallBindRecordCheckSecrecyPhoneBean));
    }

    public void houseEntrustFindMaster() {
        post("/m/om/HouseEntrust/findMaster", "{}");
    }

    public void distributorBillsAudit(RequestDistributorBillsAuditBean requestDistributorBillsAuditBean) {
        post("/m/om/distributorBills/audit", GsonUtil.toGsonString(requestDistributorBillsAuditBean));
    }

    public void distributorBillsView(RequestActBean requestActBean) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("act", requestActBean);
        post("/m/om/distributorBills/auditView", GsonUtil.toGsonString(params));
    }

    public void shHouseEditKeyRemarks(String houseId, String keyRemarks, String keyShareStep, String keyStore, String keyRealRemarks) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("id", houseId);
        // Argument names differ from the keys sent. keyRemarks goes as keyManager, keyShareStep as
        // keyManagerId and keyStore as keyType, so callers must pass values in that positional
        // order.
        params.put("keyManager", keyRemarks);
        params.put("keyManagerId", keyShareStep);
        params.put("keyType", keyStore);
        params.put("keyRealRemarks", keyRealRemarks);
        post("/m/oa/shHouse/editKeyRemarks", GsonUtil.toGsonString(params));
    }

    public void customerTransferCheckMaster() {
        post("/m/oa/customerTransfer/checkMaster", "{}");
    }

    public void customerTransferAcceptTransfer(String id) {
        post("/m/oa/customerTransfer/acceptTransfer", "{\"id\": \"".concat(id).concat("\"}"));
    }

    public void customerTransferIsToCustomer(String id, List<String> phoneList) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("id", id);
        params.put("phoneList", phoneList);
        post("/m/oa/customerTransfer/isToCustomer", GsonUtil.toGsonString(params));
    }

    public void shHouseGetView(String houseId) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("id", houseId);
        // isAuthentication is always "1" from this call.
        params.put("isAuthentication", "1");
        post("/m/oa/shHouse/getView", GsonUtil.toGsonString(params));
    }

    public void allot(ArrayMap<String, Object> params) {
        post("/m/oa/distributor/distributorOwnerSelectSave", GsonUtil.toGsonString(params));
    }

    public void shHouseReportPhotoCheckAddShHousePhoto(String houseId) {
        post("/m/om/shHouseReportPhoto/checkAddShHousePhoto", "{\"houseId\": \"".concat(houseId).concat("\"}"));
    }

    public void shHouseReportPhotoIsEditorPhoto(String houseId) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("houseId", houseId);
        // status is always "0" from this call.
        params.put("status", "0");
        post("/m/om/shHouseReportPhoto/isEditorPhoto", GsonUtil.toGsonString(params));
    }

    public void shHouseDelPhoto(String id) {
        post("/m/oa/shHouse/delPhoto", "{\"id\": \"".concat(id).concat("\"}"));
    }

    public void shDealReportViewThird(RequestThirdFormDetailBean requestThirdFormDetailBean) {
        post("/m/oa/shDealReport/viewThird", GsonUtil.toGsonString(requestThirdFormDetailBean));
    }

    public void getDealAchievementList(RequestDealAchievementBean requestDealAchievementBean) {
        post("/m/ds/performanceRankings/list", GsonUtil.toGsonString(requestDealAchievementBean));
    }

    public void shEarnestThirdForm(RequestThirdFormDetailBean requestThirdFormDetailBean) {
        post("/m/oa/shEarnest/thirdForm", GsonUtil.toGsonString(requestThirdFormDetailBean));
    }

    public void oaApplyFindCount() {
        post("/m/oa/oaApply/findCount", "{}");
    }

    public void shDealReportAuditThird(RequestSaveReturnIntentBean bean) {
        post("/m/oa/shDealReport/auditThird", GsonUtil.toGsonString(bean));
    }

    /**
     * This posts to the same endpoint as the overload above. Only the body's type differs.
     */
    public void shDealReportAuditThird(ShDealReportSaveThirdBean shDealReportSaveThirdBean) {
        post("/m/oa/shDealReport/auditThird", GsonUtil.toGsonString(shDealReportSaveThirdBean));
    }

    public void shDealReportSaveThird(ShDealReportSaveThirdBean shDealReportSaveThirdBean) {
        post("/m/oa/shDealReport/saveThird", GsonUtil.toGsonString(shDealReportSaveThirdBean));
    }

    public void myApplyProcessFindPerson(RequestMyProcessBean requestMyProcessBean) {
        post("/m/oa/myApplyProcess/findPerson", GsonUtil.toGsonString(requestMyProcessBean));
    }

    public void houseLookGetHouseListing(String houseLookId) {
        Map<String, String> params = new ArrayMap<>();
        params.put("houseLookid", houseLookId);
        // Both flags are sent with their own names as values.
        params.put("isHouseLock", "isHouseLock");
        params.put("isValid", "isValid");
        get("/m/oa/houseLook/getHouseListing", params);
    }

    public void shHouseGetEiditRecord(RequestShHouseGetEiditRecordBean requestBean) {
        post("/m/oa/shHouse/getEiditRecord", GsonUtil.toGsonString(requestBean));
    }

    public void saleCustomerFollowList(RequestFollowListBean requestFollowListBean) {
        post("/m/oa/saleCustomer/followList", GsonUtil.toGsonString(requestFollowListBean));
    }

    public void myApplyProcessGetOfficeIds() {
        post("/m/oa/myApplyProcess/getOfficeIds", "{}");
    }

    public void shHouseFollowView(RequestHouseFollowLiseBean shHouseId) {
        post("/m/oa/shHouse/followView", GsonUtil.toGsonString(shHouseId));
    }

    public void shHouseMakeItown(String id) {
        post("/m/oa/shHouse/makeItown", "{\"id\": \"".concat(id).concat("\"}"));
    }

    public void saleDealCheckIsCanReturn(String id) {
        post("/m/om/saleDeal/checkIsCanReturn", "{\"id\": \"".concat(id).concat("\"}"));
    }

    public void shHouseOwnerView(String houseId) {
        post("/m/oa/shHouse/ownerView", "{\"id\": \"".concat(houseId).concat("\"}"));
    }

    public void saleDealCheckIsExistDistirBills(String id) {
        post("/m/om/saleDeal/checkIsExistDistirBills", "{\"id\": \"".concat(id).concat("\"}"));
    }

    public void saleTicketApplyIsHasTicket(String commissionId) {
        Map<String,String> params = new ArrayMap<>();
        params.put("commissionId", commissionId);
        get("/m/oa/saleTicketApply/isHasTicket", params);
    }

    public void saleTicketApplyAudit(SubmitMakeOutInvoiceApprovalBean bean){
        post("/m/oa/saleTicketApply/audit", GsonUtil.toGsonString(bean));
    }

    public void saleDealReportFindSDRAllocationRoleUserAndOffice(String shDealId) {
        Map<String,String> params = new ArrayMap<>();
        // shDealId is sent under the key "flag".
        params.put("flag", shDealId);
        get("/m/oa/saleDealReport/findSDRAllocationRoleUserAndOffice", params);
    }

    public void customerTransferAssignTransfers(String transferIds, String toUser) {
        Map<String,String> params = new ArrayMap<>();
        params.put("transferIds", transferIds);
        params.put("toUser", toUser);
        post("/m/oa/customerTransfer/assignTransfers", GsonUtil.toGsonString(params));
    }

    public void saleConfirmRecordReportDataValidation(String date, String remark) {
        Map<String,String> params = new ArrayMap<>();
        params.put("confirmDate", date);
        params.put("remarks", remark);
        post("/m/ds/saleConfirmRecord/reportDataValidation", GsonUtil.toGsonString(params));
    }

    public void shDataStatisticsGetCountDetails(RequestSearchShManagerDataResultBean requestSearchShManagerDataResultBean) {
        post("/m/ds/shDataStatistics/getCountDetails", GsonUtil.toGsonString(requestSearchShManagerDataResultBean));
    }

    public void saleDataStatisticsGetEachOfficeOrUserStatistics(RequestSearchOhManagerDataResultBean requestSearchShManagerDataResultBean){
        post("/m/ds/saleDataStatistics/getEachOfficeOrUserStatistics", GsonUtil.toGsonString(requestSearchShManagerDataResultBean));
    }

}
