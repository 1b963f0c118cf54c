package com.cyleto.erp.dao;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.base.RequestDistributorListBean;
import com.cyleto.erp.bean.RequestAddReturnDepositBean;
import com.cyleto.erp.bean.RequestApprovalListBean;
import com.cyleto.erp.bean.RequestBankListBean;
import com.cyleto.erp.bean.RequestCheckChangeKeyBean;
import com.cyleto.erp.bean.RequestClearKeyUserBean;
import com.cyleto.erp.bean.RequestCompanyNewBean;
import com.cyleto.erp.bean.RequestCustomerChangeBean;
import com.cyleto.erp.bean.RequestDistriBillsAppListBean;
import com.cyleto.erp.bean.RequestHouseReturnPriceSaveBean;
import com.cyleto.erp.bean.RequestLoginBean;
import com.cyleto.erp.bean.RequestOhDealReportBean;
import com.cyleto.erp.bean.RequestSaleTicketApplyListBean;
import com.cyleto.erp.bean.RequestSaveCommissionBean;
import com.cyleto.erp.bean.RequestSelectLookHouseListBean;
import com.cyleto.erp.bean.RequestShDealReportSaveThirdContractBean;
import com.cyleto.erp.bean.RequestShEarnestAuditThirdBean;
import com.cyleto.erp.bean.RequestShHouseAddPhoneBean;
import com.cyleto.erp.bean.RequestShIntentionAuditContractBean;
import com.cyleto.erp.bean.RequestShIntentionAuditThirdContractBean;
import com.cyleto.erp.bean.RequestShIntentionFormBean;
import com.cyleto.erp.bean.RequestShIntentionSaveContractBean;
import com.cyleto.erp.bean.RequestSignManagerBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request methods for the business endpoints. Each one fires a single request to a fixed path and
 * returns nothing, so results must be read from the callbacks, not a return value.
 */
public class BusinessDao extends BaseDao {

    /**
     * Builds the request itself so it can set the Authorization header from the given token. Both
     * the error and the success callback pass the same path back, so handlers can tell which call
     * finished.
     */
    public void userGetUserInfo2(String token) {
        // Start is signalled either to the callback or by showing the progress dialog, never both.
        // When apiCallBack is null, myProgressDialog must already be set.
        if (apiCallBack != null) {
            apiCallBack.onApiStart("/m/oa/user/getUserInfo");
        } else {
            myProgressDialog.show();
        }

        // Connect, read and write timeouts are each 60 * 1000 ms, which is 60 seconds. The body is
        // an empty JSON object because the endpoint only needs the header.
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .url(StrOperateUtils.handleUrl("/m/oa/user/getUserInfo"))
                .addHeader("Authorization", token)
                .content("{}")
                .build()
                .connTimeOut(60 * 1000)
                .readTimeOut(60 * 1000)
                .writeTimeOut(60 * 1000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Inside the anonymous StringCallback, a plain super would mean
                        // StringCallback's parent. The qualified BusinessDao.super reaches the
                        // outer class's handler.
                        BusinessDao.super.onRequestError(e, "/m/oa/user/getUserInfo");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        BusinessDao.super.onRequestResponse(response, "/m/oa/user/getUserInfo");
                    }
                });
    }

    /**
     * Passes null instead of a parameter map, so no query parameters are sent.
     */
    public void userSelfCount(){
        get("/m/oa/user/selfCount", null);
    }

    //提交的房源申请列表
    public void distriBillsAppList(RequestDistriBillsAppListBean requestBean) {
        post("/m/om/distributorBills/distriBillsApp/list", GsonUtil.toGsonString(requestBean));
    }

    //处理的房源申请列表
    public void distriBillsAppHistoryList(RequestDistriBillsAppListBean requestBean){
        post("/m/om/distributorBills/distriBillsApp/historyList", GsonUtil.toGsonString(requestBean));
    }

    //我申请的售房小票
    public void saleTicketApplyList(RequestSaleTicketApplyListBean requestBean) {
        post("/m/oa/saleTicketApply/approval/list", GsonUtil.toGsonString(requestBean));
    }

    //处理的售房小票申请
    public void saleTicketApplyHistoryList(RequestSaleTicketApplyListBean requestBean) {
        post("/m/oa/saleTicketApply/approval/historyList", GsonUtil.toGsonString(requestBean));
    }

    //售房小票数量
    public void saleTicketApplyCount() {
        // Sends an empty JSON object because the count needs no filter.
        post("/m/oa/saleTicketApply/count","{}");
    }

    //公司动态
    public void fileManagerCompanyDynamics() {
        post("/m/oa/fileManager/companyDynamics", "{}");
    }

    //分类公司动态
    public void fileManagercompanyDynamicsType(RequestCompanyNewBean requestBean) {
        post("/m/oa/fileManager/companyDynamicsType",GsonUtil.toGsonString(requestBean));
    }

    public void houseReturnPriceShowData(String saleDealId){
        // flag is always "0". Only saleDealId varies.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("saleDealId", saleDealId);
        map.put("flag", "0");
        post("/m/oa/houseReturnPrice/showData", GsonUtil.toGsonString(map));
    }

    public void houseReturnPriceSave(RequestHouseReturnPriceSaveBean requestBean){
        post("/m/oa/houseReturnPrice/save", GsonUtil.toGsonString(requestBean));
    }

    //待合并列表
    public void saleDealReportWaitMergelist(RequestOhDealReportBean requestBean){
        post("/m/om/saleDealReport/waitMergelist", GsonUtil.toGsonString(requestBean));
    }

    public void saleDealReportSucc(RequestOhDealReportBean requestBean){
        post("/m/om/saleDealReport/succ", GsonUtil.toGsonString(requestBean));
    }

    public void demandFollowDelete(String id){
        // flag is always "0" alongside the id being deleted.
        ArrayMap<String,String> map = new ArrayMap<>();
        map.put("id",id);
        map.put("flag","0");
        post("/m/om/demandFollow/delete",GsonUtil.toGsonString(map));
    }

    /**
     * Sends an empty body. The call only records that the client is online.
     */
    public void onlineTimeRecordTime(){
        post("/m/ds/OnlineTime/recordTime","{}");
    }

    /**
     * Either date may be left out. If both are empty, an empty map is serialised and the server
     * sees no date filter.
     */
    public void performanceRankingsIndexPerfShow(String startDate, String endDate) {
        ArrayMap<String, String> map = new ArrayMap<>();
        // TextUtils.isEmpty is true for both null and "", so either one leaves the key out
        // entirely rather than sending it empty.
        if(!TextUtils.isEmpty(startDate)) {
            map.put("startDate", startDate);
        }
        if(!TextUtils.isEmpty(endDate)) {
            map.put("endDate", endDate);
        }
        post("/m/ds/performanceRankings/indexPerfShow", GsonUtil.toGsonString(map));
    }

    //根据id查询
    public void shHouseView(String houseId) {
        // The id is spliced into a hand-built JSON string and sent as a JSON string value.
        // String.concat throws NullPointerException on null, so houseId must be non-null.
        post("/m/oa/shHouse/view", "{\"id\": \"".concat(houseId).concat("\"}"));
    }

    public void pLogin(RequestLoginBean requestBean) {
        post("/m/pLogin", GsonUtil.toGsonString(requestBean));
    }

    public void npLogin(RequestLoginBean requestBean) {
        post("/m/npLogin", GsonUtil.toGsonString(requestBean));
    }

    /**
     * Only the optional credentials are filtered. loginType, deviceName, deviceCode and ip are
     * always put, even when null.
     */
    public void apply(String loginType,
                      @Nullable String loginId,
                      @Nullable String smsCode,
                      @Nullable String companyName,
                      @Nullable String userName,
                      @Nullable String password,
                      String deviceName,
                      String deviceCode,
                      String ip) {
        // ArrayMap orders entries by key hash, not insertion order, so the put order here does not
        // fix the parameter order.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("loginType", loginType);
        if(!TextUtils.isEmpty(loginId)) {
            map.put("loginId", loginId);
        }
        if (!TextUtils.isEmpty(companyName)) {
            map.put("companyName", companyName);
        }
        if(!TextUtils.isEmpty(userName)) {
            map.put("userName", userName);
        }
        if (!TextUtils.isEmpty(smsCode)) {
            map.put("smsCode", smsCode);
        }
        if(!TextUtils.isEmpty(password)) {
            map.put("password", password);
        }

        // The device fields are added unconditionally, after the optional ones.
        map.put("deviceName", deviceName);
        map.put("deviceCode", deviceCode);
        map.put("ip", ip);

        get("/m/apply", map);
    }

    public void getLogonCompany() {
        get("/m/sys/office/getLogonCompany", null);
    }

    //解除绑定
    public void unbind(String companyName,
                       String deviceCode,
                       String userName,
                       String password) {
        // All four values are put unconditionally, with no empty check.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("companyName", companyName);
        map.put("deviceCode", deviceCode);
        map.put("userName", userName);
        map.put("password", password);

        get("/m/unbind", map);
    }

    public void clearUserChanelId(String channelId, String userId) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("channelId", channelId);
        map.put("userId", userId);

        get("/m/clearUserChanelId", map);
    }

    public void distributorList(RequestDistributorListBean requestBean){
        post("/m/oa/distributor/list", GsonUtil.toGsonString(requestBean));
    }

    public void distributorOfficeList(RequestDistributorListBean requestBean){
        post("/m/oa/distributor/officeList", GsonUtil.toGsonString(requestBean));
    }

    public void shHouseAddPhone(RequestShHouseAddPhoneBean requestBean){
        post("/m/oa/shHouse/addPhone", GsonUtil.toGsonString(requestBean));
    }

    public void shHouseReportPhotoCheckShHouse(String houseId){
        // houseId is concatenated into the JSON text, so a null value throws before any request is
        // made.
        post("/m/om/shHouseReportPhoto/checkShHouse","{\"houseId\": \"".concat(houseId).concat("\"}"));
    }

    public void shHouseReportPhotoSave(String houseId, String edit){
        Map<String, Object> map = new HashMap<>();
        // The edit argument is sent under the key remarks.
        map.put("houseId", houseId);
        map.put("remarks", edit);
        post("/m/om/shHouseReportPhoto/save", GsonUtil.toGsonString(map));
    }

    /**
     * The same filtered parameters go to one of two endpoints. isChange picks the
     * customer-transfer tree, otherwise the office tree. Empty arguments are left out of the
     * query.
     */
    public void getOfficeData(String type,
                              String extId,
                              String attribute,
                              String dsf,
                              String isAll,
                              String isOnlyShowChildrens,
                              String isOnlyShowParents,
                              String person,
                              String orgId,
                              String isShowParentsChildrens,
                              String isShowDutyDept,
                              String belong,
                              String isContainsChildOrg,
                              boolean isChange) {
        Map<String, String> map = new HashMap<>();
        if(!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        if(!TextUtils.isEmpty(extId)) {
            map.put("extId", extId);
        }
        if(!TextUtils.isEmpty(attribute)) {
            map.put("attribute", attribute);
        }
        if(!TextUtils.isEmpty(dsf)) {
            map.put("dsf", dsf);
        }
        if(!TextUtils.isEmpty(isAll)) {
            map.put("isAll", isAll);
        }
        if(!TextUtils.isEmpty(isOnlyShowChildrens)) {
            map.put("isOnlyShowChildrens", isOnlyShowChildrens);
        }
        if(!TextUtils.isEmpty(isOnlyShowParents)) {
            map.put("isOnlyShowParents", isOnlyShowParents);
        }
        if(!TextUtils.isEmpty(person)) {
            map.put("person", person);
        }
        if(!TextUtils.isEmpty(orgId)) {
            map.put("orgId", orgId);
        }
        if(!TextUtils.isEmpty(isShowParentsChildrens)) {
            map.put("isShowParentsChildrens", isShowParentsChildrens);
        }
        if(!TextUtils.isEmpty(isShowDutyDept)) {
            map.put("isShowDutyDept", isShowDutyDept);
        }
        if(!TextUtils.isEmpty(belong)) {
            map.put("belong", belong);
        }
        if(!TextUtils.isEmpty(isContainsChildOrg)) {
            map.put("isContainsChildOrg", isContainsChildOrg);
        }

        get( isChange?
                "/m/oa/customerTransfer/treeData":
                "/m/treeDate/officeData", map);
    }

    public void userFindByDataScope(String scopeType,
                                    String attribute,
                                    String isSysScope,
                                    String isContainsChildOrg,
                                    String userId,
                                    String name,
                                    String isShowLeave,
                                    String pageNo) {

        // pageNo is always sent, even when null. Every other parameter is sent only when
        // non-empty.
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", pageNo);
        if(!TextUtils.isEmpty(scopeType)) {
            map.put("scopeType", scopeType);
        }
        if(!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        }
        if(!TextUtils.isEmpty(attribute)) {
            map.put("attribute", attribute);
        }
        if(!TextUtils.isEmpty(isSysScope)) {
            map.put("isSysScope", isSysScope);
        }
        if(!TextUtils.isEmpty(isContainsChildOrg)) {
            map.put("isContainsChildOrg", isContainsChildOrg);
        }
        if(!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        }
        if(!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }
        if(!TextUtils.isEmpty(isShowLeave)) {
            map.put("isShowLeave", isShowLeave);
        }

        get("/m/oa/user/findByDataScope", map);
    }

    public void getOfficeUser(String isShowStaff,
                              String officeId) {

        // officeId is always put, while isShowStaff is dropped when empty.
        Map<String, String> map = new HashMap<>();
        if(!TextUtils.isEmpty(isShowStaff)) {
            map.put("isShowStaff", isShowStaff);
        }
        map.put("officeId", officeId);

        get("/m/treeDate/userData", map);
    }

    //搜索
    public void treeDateTreeSearch(String pageNo,
                                   String pageSize,
                                   String keyName,
                                   String isShowStaff,
                                   String isContainAllCompany,
                                   String isAccurate,
                                   String companyIds,
                                   String officeIds,
                                   String sdf
                                   ) {
        // pageNo and pageSize are always sent. The other filters are sent only when non-empty.
        // These go out as GET parameters.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(keyName)) {
            map.put("keyName", keyName);
        }
        if (!TextUtils.isEmpty(isShowStaff)) {
            map.put("isShowStaff", isShowStaff);
        }
        if (!TextUtils.isEmpty(isContainAllCompany)) {
            map.put("isContainAllCompany", isContainAllCompany);
        }
        if (!TextUtils.isEmpty(isAccurate)) {
            map.put("isAccurate", isAccurate);
        }
        if (!TextUtils.isEmpty(companyIds)) {
            map.put("companyIds", companyIds);
        }
        if (!TextUtils.isEmpty(officeIds)) {
            map.put("officeIds", officeIds);
        }
        if (!TextUtils.isEmpty(sdf)) {
            map.put("sdf", sdf);
        }
        get("/m/treeDate/treeSearch", map);
    }

    //搜索
    public void treeDateTreeSearchP(String pageNo,
                                   String pageSize,
                                   String keyName,
                                   String isShowStaff,
                                   String isContainAllCompany,
                                   String isAccurate,
                                   String companyIds,
                                   String officeIds,
                                   String sdf
    ) {
        // Same parameters and filtering as treeDateTreeSearch, but serialised as a JSON body and
        // posted to treeSearchP.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(keyName)) {
            map.put("keyName", keyName);
        }
        if (!TextUtils.isEmpty(isShowStaff)) {
            map.put("isShowStaff", isShowStaff);
        }
        if (!TextUtils.isEmpty(isContainAllCompany)) {
            map.put("isContainAllCompany", isContainAllCompany);
        }
        if (!TextUtils.isEmpty(isAccurate)) {
            map.put("isAccurate", isAccurate);
        }
        if (!TextUtils.isEmpty(companyIds)) {
            map.put("companyIds", companyIds);
        }
        if (!TextUtils.isEmpty(officeIds)) {
            map.put("officeIds", officeIds);
        }
        if (!TextUtils.isEmpty(sdf)) {
            map.put("sdf", sdf);
        }
        post("/m/treeDate/treeSearchP", GsonUtil.toGsonString(map));
    }

    //查询房源是否存在正在委托
    public void houseEntrustCheckByIdNew(String id) {
        // Sends a nested body, {"shHouse":{"id":...}}, not a flat id.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject jsonObject1 = new JSONObject();
            // With org.json, putting a null value removes the key, so a null id yields
            // {"shHouse":{}}.
            jsonObject1.put("id", id);

            jsonObject.put("shHouse", jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post("/m/om/HouseEntrust/checkByIdNew", jsonObject.toString());
    }

    //重置密码
    public void resetPasswordEditPassword(String loginId, String pwd){
        // The loginId argument is sent under the key userId.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("userId", loginId);
        map.put("password", pwd);
        post("/m/om/resetPassword/editPassword", GsonUtil.toGsonString(map));
    }

    //非登录状态重置密码
    public void resetPasswordNewPassword(String companyName, String no, String pwd){
        // isNew is fixed at "1" here and in the SMS-code request, so the two calls use the same
        // flag.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("companyName", companyName);
        map.put("isNew", "1");
        map.put("no", no);
        map.put("password", pwd);
        post("/m/om/resetPassword/newPassword", GsonUtil.toGsonString(map));
    }


    //获取验证码
    public void resetPasswordGetResetPswSmsCode(String no, String companyName){
        ArrayMap<String, String> map = new ArrayMap<>();
        // The type value is fixed, so this method only requests the code for that one reset flow.
        map.put("type", "editLoginIdPassword");
        map.put("isNew", "1");
        map.put("no", no);
        map.put("companyName", companyName);
        post("/m/om/resetPassword/getResetPswSmsCode", GsonUtil.toGsonString(map));
    }

    public void houseEntrustClear(String id){
        // The id is concatenated into the JSON text and must be non-null, as in the other
        // single-id calls below.
        post("/m/om/HouseEntrust/clear", "{\"id\": \"".concat(id).concat("\"}"));
    }

    public void customerTransferTransferList(RequestCustomerChangeBean requestBean){
        post("/m/oa/customerTransfer/transferList", GsonUtil.toGsonString(requestBean));
    }

    public void houseCommissionClear(RequestClearKeyUserBean requestBean){
        post("/m/om/houseCommission/clear", GsonUtil.toGsonString(requestBean));
    }

    public void shHouseKeyuserChangeCheckKeyUser(RequestCheckChangeKeyBean requestBean){
        post("/m/oa/shHouseKeyuserChange/checkKeyUser", GsonUtil.toGsonString(requestBean));
    }

    public void changeHouseEntryCheckHouse(String id){
        post("/m/oa/changeHouseEntry/checkHouse", "{\"id\": \"".concat(id).concat("\"}"));
    }

    public void customerTransferTransferDelete(String customerId){
        post("/m/oa/customerTransfer/transferDelete", "{\"id\": \"".concat(customerId).concat("\"}"));
    }

    public void customerTransferReturnTransfer(String customerId){
        post("/m/oa/customerTransfer/returnTransfer", "{\"id\": \"".concat(customerId).concat("\"}"));
    }

    public void shIntentionHouseLookList(RequestSelectLookHouseListBean requestBean){
        post("/m/oa/shIntention/houseLookList", GsonUtil.toGsonString(requestBean));
    }

    public void myApplyProcessListCon(RequestSignManagerBean requestBean){
        post("/m/oa/myApplyProcess/listCon", GsonUtil.toGsonString(requestBean));
    }

    public void shIntentionForm(RequestShIntentionFormBean requestBean){
        post("/m/oa/shIntention/form", GsonUtil.toGsonString(requestBean));
    }

    public void shIntentionSaveContract(RequestShIntentionSaveContractBean requestBean){
        post("/m/oa/shIntention/saveContract", GsonUtil.toGsonString(requestBean));
    }

    /**
     * The act object is added only when taskId is non-empty, for example
     * {"id":"7","act":{"taskId":"t1"}}. Without a taskId only the id is sent.
     */
    public void shDealReportViewAll(String itemId, String taskId){
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("id", itemId);
        if(!TextUtils.isEmpty(taskId)) {
            ArrayMap<String, String> map1 = new ArrayMap<>();
            map1.put("taskId", taskId);
            map.put("act", map1);
        }
        post("/m/oa/shDealReport/viewAll", GsonUtil.toGsonString(map));
    }

    public void shEarnestViewAll(String processInstanceId){
        // The key is processInstanceId, not id, unlike the sibling viewAll calls. A null argument
        // throws in concat.
        post("/m/oa/shEarnest/viewAll", "{\"processInstanceId\": \"".concat(processInstanceId).concat("\"}"));
    }

    public void shIntentionViewAll(String itemId){
        post("/m/oa/shIntention/viewAll", "{\"id\": \"".concat(itemId).concat("\"}"));
    }

    public void shDealReportSaveThirdContract(RequestShDealReportSaveThirdContractBean requestBean){
        post("/m/oa/shDealReport/saveThirdContract", GsonUtil.toGsonString(requestBean));
    }

    public void shDealReportAuditThirdContract(RequestShIntentionAuditThirdContractBean requestBean){
        post("/m/oa/shDealReport/auditThirdContract", GsonUtil.toGsonString(requestBean));
    }

    public void shIntentionAuditContract(RequestShIntentionAuditContractBean requestBean){
        post("/m/oa/shIntention/auditContract", GsonUtil.toGsonString(requestBean));
    }

    public void shIntentionDelete(String itemId){
        post("/m/oa/shIntention/delete", "{\"id\": \"".concat(itemId).concat("\"}"));
    }

    public void shDealReportDelete(String itemId){
        post("/m/oa/shDealReport/delete", "{\"id\": \"".concat(itemId).concat("\"}"));
    }

    public void shDealReportGetTaskList(String itemId){
        post("/m/oa/shDealReport/getTaskList", "{\"id\": \"".concat(itemId).concat("\"}"));
    }

    public void shEarnestGetTaskList(String itemId){
        post("/m/oa/shEarnest/getTaskList", "{\"id\": \"".concat(itemId).concat("\"}"));
    }

    public void shIntentionGetTaskList(String itemId){
        post("/m/oa/shIntention/getTaskList", "{\"id\": \"".concat(itemId).concat("\"}"));
    }

    public void beneficiaryBankList(RequestBankListBean requestBean){
        post("/m/sys/beneficiaryBank/list", GsonUtil.toGsonString(requestBean));
    }

    public void beneficiaryBankTableSelect(RequestBankListBean requestBean){
        post("/m/sys/beneficiaryBank/tableSelect", GsonUtil.toGsonString(requestBean));
    }

    //定金审核
    public void shDealReportAuditThird(RequestShEarnestAuditThirdBean requestBean){
        post("/m/oa/shDealReport/auditThird", GsonUtil.toGsonString(requestBean));
    }

    //退定金审核
    public void shDealReportAuditThird(RequestAddReturnDepositBean requestBean){
        post("/m/oa/shDealReport/auditThird", GsonUtil.toGsonString(requestBean));
    }

    public void shDealReportAuditThird(RequestSaveCommissionBean requestBean){
        post("/m/oa/shDealReport/auditThird", GsonUtil.toGsonString(requestBean));
    }

    //我提交的换客申请
    public void changeHouseEntryApprovalList(RequestApprovalListBean requestBean){
        post("/m/oa/changeHouseEntry/approval/list", GsonUtil.toGsonString(requestBean));
    }

    //处理的换客申请
    public void changeHouseEntryApprovalHistoryList(RequestApprovalListBean requestBean){
        post("/m/oa/changeHouseEntry/approval/historyList", GsonUtil.toGsonString(requestBean));
    }

    //我申请的出房焦点
    public void shHouseFocusApplyApprovalList(RequestApprovalListBean requestBean){
        post("/m/oa/shHouseFocusApply/approval/list", GsonUtil.toGsonString(requestBean));
    }

    //处理的出房焦点
    public void shHouseFocusApplyApprovalHistoryList(RequestApprovalListBean requestBean){
        post("/m/oa/shHouseFocusApply/approval/historyList", GsonUtil.toGsonString(requestBean));
    }

    //我申请的房源状态变更审核
    public void shHouseChangeStatusApprovalList(RequestApprovalListBean requestBean){
        post("/m/oa/shHouseChangeStatus/approval/list", GsonUtil.toGsonString(requestBean));
    }

    //处理的房源状态变更审核
    public void shHouseChangeStatusApprovalHistoryList(RequestApprovalListBean requestBean){
        post("/m/oa/shHouseChangeStatus/approval/historyList", GsonUtil.toGsonString(requestBean));
    }

    //房源待核验
    public void shHouseVerifyApprovalList(RequestApprovalListBean requestBean){
        post("/m/om/shHouseVerify/approval/list", GsonUtil.toGsonString(requestBean));
    }
}
