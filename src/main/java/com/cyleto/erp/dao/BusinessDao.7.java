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
import com.cyleto.erp.activity.cfd.visitor.CreatDataBean;
import com.cyleto.erp.bean.BooleanDataBean;
import com.cyleto.erp.bean.Comithousing;
import com.cyleto.erp.bean.RequestAddInternetCustomerBean;
import com.cyleto.erp.bean.RequestAddOhHouseReportBean;
import com.cyleto.erp.bean.RequestAddPayApplyBean;
import com.cyleto.erp.bean.RequestAddShowLookBean;
import com.cyleto.erp.bean.RequestApplyListBean;
import com.cyleto.erp.bean.RequestApprovalBean;
import com.cyleto.erp.bean.RequestApprovalListBean;
import com.cyleto.erp.bean.RequestCsCustomerAssignedBean;
import com.cyleto.erp.bean.RequestCustomerListBean;
import com.cyleto.erp.bean.RequestOfficeDataScopeTreeDataBean;
import com.cyleto.erp.bean.RequestOfficeTreeDataBean;
import com.cyleto.erp.bean.RequestOhRecordListBean;
import com.cyleto.erp.bean.RequestPerformanceStatisticsBean;
import com.cyleto.erp.bean.RequestSaleDataStatisticsListBean;
import com.cyleto.erp.bean.RequestSaleDataStatisticsTrendBean;
import com.cyleto.erp.bean.RequestSaleUnitBatchBean;
import com.cyleto.erp.bean.RequestSelectForSaleDataStatisticsBean;
import com.cyleto.erp.bean.RequestShQuantificationTeamDetailsBean;
import com.cyleto.erp.bean.RequestShowLookListBean;
import com.cyleto.erp.bean.RequestStampApplyBean;
import com.cyleto.erp.bean.RequestStampDetailBean;
import com.cyleto.erp.bean.RequestSubmitFollowBean;
import com.cyleto.erp.event.LogoutEvent;
import com.cyleto.erp.greendao.DaoOperate;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Endpoint wrapper for the business screens: each method only builds a JSON body and hands it with
 * a relative path to post or get from BaseDao, so results arrive through that class and not as
 * return values.
 */
public class BusinessDao extends BaseDao {
    public void saleRoleGetSaleRoleList(String type) {//营销角色下拉框
        // A null or empty value sends "{}"; any other value is placed between the quotes as is,
        // with no escaping, so it must hold no quote or backslash. The single-id methods below
        // follow the same rule.
        post("/m/om/saleRole/getSaleRoleList", TextUtils.isEmpty(type) ? "{}" : "{\"saleType\": \"" + type + "\"}");
    }

    public void saleUnitBatchsaveDutyOffice(RequestSaleUnitBatchBean bean) {//批量保存售楼处
        post("/m/om/saleUnit/batchsaveDutyOffice", GsonUtil.toGsonString(bean));
    }

    public void saleUnitSaveDutyOffice(RequestSaleUnitBatchBean bean) {//保存售楼处
        post("/m/om/saleUnit/saveDutyOffice", GsonUtil.toGsonString(bean));
    }

    //保存来访登记
    public void visitRegistrationajaxSave(CreatDataBean creatDataBean) {
        post("/m/oa/visitRegistration/ajaxSave", GsonUtil.toGsonString(creatDataBean));
    }

    //销售量化
    public void saleQuantificationTeamDetails(RequestShQuantificationTeamDetailsBean bean) {
        post("/m/om/saleQuantification/teamDetails", GsonUtil.toGsonString(bean));
    }

    public void saleQuantificationOfficeDetails(RequestShQuantificationTeamDetailsBean bean) {
        post("/m/om/saleQuantification/officeDetails", GsonUtil.toGsonString(bean));
    }

    public void saleQuantificationStandard(String userId, String qfDate) {//某月份业务员量化标准
        Map<String, String> map = new ArrayMap<>();
        map.put("userId", userId);
        map.put("qfDate", qfDate);
        post("/m/om/saleQuantification/standard", GsonUtil.toGsonString(map));
    }

    public void saleCustomerFilingMineFiling(RequestOhRecordListBean bean) {//we-我的
        post("/m/oa/saleCustomerFiling/mineFiling", GsonUtil.toGsonString(bean));
    }

    public void saleCustomerFilingOfficeFiling(RequestOhRecordListBean bean) {//we-部门(经理)
        post("/m/oa/saleCustomerFiling/officeFiling", GsonUtil.toGsonString(bean));
    }

    public void saleCustomerFilingUndoFiling(RequestOhRecordListBean bean) {//we-综管(备案)
        post("/m/oa/saleCustomerFiling/undoFiling", GsonUtil.toGsonString(bean));
    }

    public void saleCustomerFilingCompanyFiling(RequestOhRecordListBean bean) {//om-综管
        post("/m/oa/saleCustomerFiling/companyFiling", GsonUtil.toGsonString(bean));
    }

    public void saleCustomerFilingView(String id) {//备案查看
        post("/m/oa/saleCustomerFiling/view", TextUtils.isEmpty(id) ? "{}" : "{\"id\": \"" + id + "\"}");
    }

    //新增报备
    public void saleCustomerFilingAddFiling(RequestAddOhHouseReportBean requestAddOhHouseReportBean) {
        post("/m/oa/saleCustomerFiling/addFiling", GsonUtil.toGsonString(requestAddOhHouseReportBean));
    }

    //我的报备修改
    public void saleCustomerFilingUpdateFiling(RequestAddOhHouseReportBean requestAddOhHouseReportBean) {
        post("/m/oa/saleCustomerFiling/updateFiling", GsonUtil.toGsonString(requestAddOhHouseReportBean));
    }

    public void saleCustomerFilingReceive(String id, String remarks) {//we-部门(经理)
        Map<String, String> map = new ArrayMap<>();
        map.put("id", id);
        map.put("remarks", remarks);
        post("/m/oa/saleCustomerFiling/receive", GsonUtil.toGsonString(map));
    }

    public void saleCustomerFilingPass(String id, String remarks) {//we-综管(备案)
        Map<String, String> map = new ArrayMap<>();
        map.put("id", id);
        map.put("remarks", remarks);
        post("/m/oa/saleCustomerFiling/pass", GsonUtil.toGsonString(map));
    }

    // om-新增看房
    public void saleCustomerFilingViewLook(String id) {
        post("/m/oa/saleCustomerFiling/viewLook", TextUtils.isEmpty(id) ? "{}" : "{\"id\": \"" + id + "\"}");
    }

    //om-完成看房
    public void saleCustomerFilingCompleteView(String id, String lookDate, String lookRemarks, String lookConfirmBill
    ) {
        Map<String, String> map = new ArrayMap<>();
        map.put("id", id);
        map.put("lookDate", lookDate);
        map.put("lookRemarks", lookRemarks);
        map.put("lookConfirmBill", lookConfirmBill);
        post("/m/oa/saleCustomerFiling/completeView", GsonUtil.toGsonString(map));
    }

    //驳回报备
    public void saleCustomerFilingReject(String id, String remarks) {
        Map<String, String> map = new ArrayMap<>();
        map.put("id", id);
        map.put("remarks", remarks);
        post("/m/oa/saleCustomerFiling/reject", GsonUtil.toGsonString(map));
    }

    //排名汇总接口
    public void performanceRankingsSumData(RequestPerformanceStatisticsBean requestPerformanceStatisticsBean) {
        post("/m/ds/performanceRankingsNew/sumData", GsonUtil.toGsonString(requestPerformanceStatisticsBean));
    }

    //排名主界面 共享排名列表接口
    public void performanceRankingsNewShPerRankingsList(RequestPerformanceStatisticsBean requestPerformanceStatisticsBean) {
        post("/m/ds/performanceRankingsNew/shPerRankingsList", GsonUtil.toGsonString(requestPerformanceStatisticsBean));
    }

    //今日客户(新)
    public void customerAnalysisListMainTypeCustomerList(ArrayMap<String, String> map) {
        get("/m/om/customerAnalysisList/mainTypeCustomerList", map);
    }

    //今日客户(新)
    public void customerAnalysisListTripList(ArrayMap<String, String> map) {
        get("/m/om/customerAnalysisList/tripList", map);
    }

    //今日客户(新)
    public void customerAnalysisListReceptionList(ArrayMap<String, String> map) {
        get("/m/om/customerAnalysisList/receptionList", map);
    }

    //今日客户(新)
    public void customerAnalysisListLookList(ArrayMap<String, String> map) {
        get("/m/om/customerAnalysisList/lookList", map);
    }

    //今日客户(新)
    public void customerAnalysisListMaintainList(ArrayMap<String, String> map) {
        get("/m/om/customerAnalysisList/maintainList", map);
    }

    //完成成交后的客户列表
    public void customerAnalysisListDealCustomerList(ArrayMap<String, String> map) {
        get("/m/om/customerAnalysisList/dealCustomerList", map);
    }

    public void saleUnitInfoIsExistSaleUnitInfo(String id, String saleUnitId, String type) {//判断成交单元是否存在
        Map<String, String> map = new ArrayMap<>();
        map.put("id", id);
        map.put("saleUnitId", saleUnitId);
        map.put("type", type);
        post("/m/om/saleUnitInfo/isExistSaleUnitInfo", GsonUtil.toGsonString(map));
    }

    //个人排名统计
    public void performanceRankingsNewCompanyOnJob(RequestPerformanceStatisticsBean requestPerformanceStatisticsBean) {
        post("/m/ds/performanceRankingsNew/companyOnJob", GsonUtil.toGsonString(requestPerformanceStatisticsBean));
    }

    //成交业绩排名统计
    public void salePerformanceNewCompanyOnJob(RequestPerformanceStatisticsBean requestPerformanceStatisticsBean) {
        post("/m/ds/salePerformanceNew/companyOnJob", GsonUtil.toGsonString(requestPerformanceStatisticsBean));
    }

    //团队排名统计
    public void unionPerformanceNewCompanyOnJob(RequestPerformanceStatisticsBean requestPerformanceStatisticsBean) {
        post("/m/ds/unionPerformanceNew/companyOnJob", GsonUtil.toGsonString(requestPerformanceStatisticsBean));
    }

    //个人排名统计
    public void salesRankingsSalesRankDatalist(RequestSaleDataStatisticsListBean requestSaleDataStatisticsListBean) {
        post("/m/ds/salesRankings/salesRankDatalist", GsonUtil.toGsonString(requestSaleDataStatisticsListBean));
    }

    //共享个人排名
    public void salesRankingsShSalesRankDataList(RequestSaleDataStatisticsListBean requestSaleDataStatisticsListBean) {
        post("/m/ds/salesRankings/shSalesRankDataList", GsonUtil.toGsonString(requestSaleDataStatisticsListBean));
    }

    //单元下拉列表
    public void salesRankingsQueryUnitList(RequestSelectForSaleDataStatisticsBean requestSelectForSaleDataStatisticsBean) {
        post("/m/ds/salesRankings/queryUnitList", GsonUtil.toGsonString(requestSelectForSaleDataStatisticsBean));
    }

    //楼盘下拉列表
    public void salesRankingsQueryEstateList(RequestSelectForSaleDataStatisticsBean requestSelectForSaleDataStatisticsBean) {
        post("/m/ds/salesRankings/queryEstateList", GsonUtil.toGsonString(requestSelectForSaleDataStatisticsBean));
    }

    //个人-销售排名统计charts
    public void salesRankingsSalesRankingsChartShow(RequestSaleDataStatisticsTrendBean requestSaleDataStatisticsTrendBean) {
        post("/m/ds/salesRankings/salesRankingsChartShow", GsonUtil.toGsonString(requestSaleDataStatisticsTrendBean));
    }

    //共享-销售排名统计charts
    public void salesRankingsShSalesRankingsChartShow(RequestSaleDataStatisticsTrendBean requestSaleDataStatisticsTrendBean) {
        post("/m/ds/salesRankings/shSalesRankingsChartShow", GsonUtil.toGsonString(requestSaleDataStatisticsTrendBean));
    }

    //成交管理列表，checkListType 为列表类型
    public void shHouseList(Comithousing comithousing, int checkListType) {
        // This writes into the caller's bean before it is serialized, so the passed object keeps
        // the new checkListType after the call.
        comithousing.checkListType = checkListType;
        post("/m/oa/shHouse/list", GsonUtil.toGsonString(comithousing));
    }

    //无权限获取部门、多部门选择、获取部门(数据范围)
    public void officeDataScopeTreeData(RequestOfficeDataScopeTreeDataBean officeDataScopeTreeDataBean) {
        post("/m/om/office/dataScopeTreeData", GsonUtil.toGsonString(officeDataScopeTreeDataBean));
    }

    //部门树数据
    public void officeTreeData(RequestOfficeTreeDataBean requestOfficeTreeDataBean) {
        post("/m/om/office/treeData", GsonUtil.toGsonString(requestOfficeTreeDataBean));
    }

    //用印申请
    public void stampApply(RequestStampApplyBean requestStampApplyBean) {
        post("/m/oa/stamp/apply", GsonUtil.toGsonString(requestStampApplyBean));
    }

    //用印申请详情
    public void stampDetail(RequestStampDetailBean requestStampDetailBean) {
        post("/m/oa/stamp/detail", GsonUtil.toGsonString(requestStampDetailBean));
    }

    //用印申请列表
    public void stampList(RequestApplyListBean requestApplyListBean) {
        post("/m/oa/stamp/list", GsonUtil.toGsonString(requestApplyListBean));
    }

    //获取年假
    public void leaveGetLeaveAnnual() {
        post("/m/oa/leave/getLeaveAnnual", "{}");
    }

    //任务检查是否已经完成
    public void taskCheckCompled(String taskId) {
        post("/m/act/task/checkCompled", TextUtils.isEmpty(taskId) ? "{}" : "{\"taskId\": \"" + taskId + "\"}");
    }

    //财务申请列表
    public void paymentApplyApplyList(RequestApplyListBean requestApplyListBean) {
        post("/m/oa/paymentApply/applyList", GsonUtil.toGsonString(requestApplyListBean));
    }

    //财务申请查看
    public void paymentApplyView(String itemId, String taskId) {
        // Values are Object because "act" holds a nested map and not a string.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("id", itemId);
        // "act" is added only when a task id is present, e.g. id "5" with task "9" gives
        // {"id":"5","act":{"taskId":"9"}}, while an empty task gives {"id":"5"}.
        if (!TextUtils.isEmpty(taskId)) {
            ArrayMap<String, String> m = new ArrayMap<>();
            m.put("taskId", taskId);
            map.put("act", m);
        }
        post("/m/oa/paymentApply/view", GsonUtil.toGsonString(map));
    }

    //保存财务申请
    public void paymentApplyAjaxSave(RequestAddPayApplyBean requestAddPayApplyBean) {
        post("/m/oa/paymentApply/ajaxSave", GsonUtil.toGsonString(requestAddPayApplyBean));
    }

    //撤销流程
    public void paymentApplyCancel(String processInstanceId) {
        post("/m/oa/paymentApply/cancel", TextUtils.isEmpty(processInstanceId) ? "{}" : "{\"processInstanceId\": \"" + processInstanceId + "\"}");
    }

    //删除财务申请
    public void paymentApplyDelete(String id) {
        post("/m/oa/paymentApply/delete", TextUtils.isEmpty(id) ? "{}" : "{\"id\": \"" + id + "\"}");
    }

    //==我的审批模块==

    //财务申请审批列表
    public void paymentApplyApprovalList(RequestApprovalListBean requestApprovalListBean) {
        post("/m/oa/paymentApply/approval/list", GsonUtil.toGsonString(requestApprovalListBean));
    }

    public void paymentApplyApprovalHistoryList(RequestApprovalListBean requestApprovalListBean) {
        post("/m/oa/paymentApply/approval/historyList", GsonUtil.toGsonString(requestApprovalListBean));
    }

    //付款类型公司下拉列表
    public void paymentApplyTypeGetCompany() {
        post("/m/om/paymentApplyType/getCompany", "{}");
    }

    //审批页面-同意·拒绝
    public void paymentApplyAudit(RequestApprovalBean requestApprovalBean) {
        post("/m/oa/paymentApply/audit", GsonUtil.toGsonString(requestApprovalBean));
    }

    //审批页面-同意·拒绝-成交单元审批
    public void saleUnitInfoAudit(RequestApprovalBean requestApprovalBean) {
        post("/m/om/saleUnitInfo/audit", GsonUtil.toGsonString(requestApprovalBean));
    }

    //==我的审批模块==


    public void clientGetMobile(String mobile) {
        post("/m/client/getMobile", TextUtils.isEmpty(mobile) ? "{}" : "{\"mobile\": \"" + mobile + "\"}");
    }

    public void clientGetCode(String mobile) {
        post("/m/client/getCode", TextUtils.isEmpty(mobile) ? "{}" : "{\"mobile\": \"" + mobile + "\"}");
    }

    /**
     * 成交关联的申请单
     *
     * @param checkId
     * @param searchKey
     */
    public void saleDealTableSelect(String checkId, String searchKey) {
        // Empty arguments are left out and not sent as empty strings; when both are empty the body
        // is "{}".
        ArrayMap<String, String> map = new ArrayMap<>();
        if (!TextUtils.isEmpty(checkId)) {
            map.put("checkId", checkId);
        }
        if (!TextUtils.isEmpty(searchKey)) {
            map.put("searchKey", searchKey);
        }
        post("/m/om/saleDeal/tableSelect", GsonUtil.toGsonString(map));
    }

    /**
     * 检查已存在的申请单
     *
     * @param id
     * @param dealId
     */
    public void paymentApplyCheckRuning(String id, String dealId) {
        // Same rule as saleDealTableSelect: only non-empty ids go into the body, and an empty map
        // is serialized as "{}".
        ArrayMap<String, String> map = new ArrayMap<>();
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        if (!TextUtils.isEmpty(dealId)) {
            map.put("dealId", dealId);
        }
        post("/m/oa/paymentApply/checkRuning", GsonUtil.toGsonString(map));
    }

    /**
     * 提交跟进信息
     *
     * @param requestSubmitFollowBean
     */
    public void csFollowHistoryAjaxSave(RequestSubmitFollowBean requestSubmitFollowBean) {
        post("/m/oa/csFollowHistory/ajaxSave", GsonUtil.toGsonString(requestSubmitFollowBean));
    }

    /**
     * 新增/编辑/领取客户
     *
     * @param requestAddInternetCustomerBean
     */
    public void csCustomerSave(RequestAddInternetCustomerBean requestAddInternetCustomerBean) {
        post("/m/oa/csCustomer/save", GsonUtil.toGsonString(requestAddInternetCustomerBean));
    }

    /**
     * 逐个检查客户的电话是否存在,true已存无法导入，false 未存在可导入
     *
     * @param mobileList
     * @param mId
     * @param first
     */
    public void csCustomerCheckPhone(ArrayList<String> mobileList, String mId, boolean first) {
        // A new map is built for each number; the callbacks below read the phone back from this
        // map, so they always refer to the number this request sent.
        Map<String, Object> map = new ArrayMap<>();
        // This checks one number per request and chains the next request from onResponse. An empty
        // list, whether on entry or after the last removal, goes to the else branch, which reports
        // success.
        if (mobileList.size() > 0) {
            map.put("phone", mobileList.get(0));
            // The caller's list is consumed in place. When the chain stops on an existing number,
            // a failure or an error, the numbers after it are still in the list.
            mobileList.remove(0);
            if (!TextUtils.isEmpty(mId))
                map.put("id", mId);
            // Only the first call of a chain announces the start or shows the dialog; recursive
            // calls pass false so the dialog is not shown again for each number.
            if (first) {
                if (null != apiCallBack) {
                    apiCallBack.onApiStart("/m/oa/csCustomer/checkPhone");
                } else {
                    myProgressDialog.show();
                }
            }
            // The request is built here and not sent through post() because the next step depends
            // on this response.
            OkHttpUtils
                    .postString()
                    .mediaType(MediaType.parse("application/json"))
                    .url(StrOperateUtils.handleUrl("/m/oa/csCustomer/checkPhone"))
                    .addHeader("Authorization", Utils.usertoken())
                    .content(GsonUtil.toGsonString(map))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if (null != apiCallBack) {
                                // The 401 case is recognized only by this exact message text; any
                                // other wording, or any other status, takes the generic failure
                                // branch.
                                if ("request failed , reponse's code is : 401".equals(e.getMessage())) {
                                    //401
                                    apiCallBack.onApiFailure("/m/oa/csCustomer/checkPhone", "200", "请重新登录", e);
                                    //处理没有登录
                                    SpHelper.getUser().edit().clear().apply();
                                    // Both preference stores are cleared before the login screen
                                    // opens, so the stored session is already gone when it
                                    // appears.
                                    SpHelper.getSaveData().edit().clear().apply();
                                    Activity activity = AppManager.getAppManager().currentActivity();
                                    // If the login screen is already in front, the local cleanup,
                                    // the logout event and a second login screen are all skipped.
                                    if (!(activity instanceof SubLoginActivity)) {
                                        DaoOperate.getInstance().removeAllDbApiBean();
                                        LogoutEvent.getInstance().send();
                                        // The response callback may not run on the main thread, so
                                        // opening the login screen is posted to the activity's UI
                                        // thread.
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                UIHelper.showLogin(activity);
                                            }
                                        });
                                    }
                                } else {
                                    //请求失败
                                    apiCallBack.onApiFailure("/m/oa/csCustomer/checkPhone", "", "请求失败", e);
                                }
                            } else {
                                // Without an api callback the dialog from the first call is closed
                                // and the error text goes to BaseDao's onError; the rest of the
                                // list is not checked.
                                myProgressDialog.dismiss();
                                BusinessDao.this.onError(e.getMessage());
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The response is parsed once here. The same bean decides both the
                            // error rewrite and whether the number already exists.
                            BooleanDataBean bean = GsonUtil.toBean(response, BooleanDataBean.class);
                            // When succeed is "0" with error code "8", the phone is put in front
                            // of the error text. For example, number 13900000000 makes the message
                            // begin with those digits, so the user can see which number failed.
                            if (null != bean && "0".equals(bean.getSucceed()) && "8".equals(bean.getError_code())) {
                                // The rewritten bean is serialized back into response, so
                                // checkResult reports the message that includes the phone.
                                bean.setError_desc(((String) map.get("phone")).concat(bean.getError_desc()));
                                response = GsonUtil.toGsonString(bean);
                            }
                            // checkResult gets the possibly rewritten response; on false with no
                            // api callback only the dialog is closed here.
                            if (checkResult(response, "/m/oa/csCustomer/checkPhone")) {
                                // A true data value means the number is already stored, so the
                                // chain stops at this number and reports it as a failure.
                                if (null != bean && bean.isData()) {
                                    String strnull = "手机号码：".concat((String) map.get("phone")).concat("已经存在");
                                    if (null != apiCallBack) {
                                        apiCallBack.onApiFailure("/m/oa/csCustomer/checkPhone", "", strnull, null);
                                    } else {
                                        myProgressDialog.dismiss();
                                        BusinessDao.this.onError(strnull);
                                    }
                                } else {
                                    // Another number is left, so the next request is sent. Success
                                    // is reported only after every number came back as not
                                    // existing.
                                    if (mobileList.size() > 0) {
                                        // The final onApiSuccess or OnMessageResponse carries only
                                        // the last number's response.
                                        csCustomerCheckPhone(mobileList, mId, false);
                                    } else if (apiCallBack != null) {
                                        apiCallBack.onApiSuccess("/m/oa/csCustomer/checkPhone", response);
                                    } else {
                                        // Without an api callback the result is given to
                                        // OnMessageResponse as a parsed JSONObject. Invalid JSON
                                        // is only printed, so no completion is delivered in that
                                        // case.
                                        try {
                                            JSONObject jsonObject = new JSONObject(response);
                                            OnMessageResponse("/m/oa/csCustomer/checkPhone", jsonObject);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            } else if (null == apiCallBack) {
                                myProgressDialog.dismiss();
                            }
                        }
                    });
        } else {
            // The dialog is closed here even when an api callback exists, or when it was never
            // shown for this chain.
            myProgressDialog.dismiss();
            // The empty-list completion carries no server data: listeners get an empty JSONObject,
            // or an empty string for the api callback.
            if (null == apiCallBack) {
                try {
                    OnMessageResponse("/m/oa/csCustomer/checkPhone", new JSONObject());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                apiCallBack.onApiSuccess("/m/oa/csCustomer/checkPhone", "");
            }
        }
    }

    /**
     * 网络数据-编辑客户
     *
     * @param requestAddInternetCustomerBean
     */
    public void csCustomerForm(RequestAddInternetCustomerBean requestAddInternetCustomerBean) {
        post("/m/oa/csCustomer/form", GsonUtil.toGsonString(requestAddInternetCustomerBean));
    }

    /**
     * 网络数据-客户列表
     *
     * @param requestCustomerListBean
     */
    public void csCustomerList(RequestCustomerListBean requestCustomerListBean) {
        post("/m/oa/csCustomer/list", GsonUtil.toGsonString(requestCustomerListBean));
    }

    /**
     * 网络数据-分配业务员
     *
     * @param requestCsCustomerAssignedBean
     */
    public void csCustomerAssigned(RequestCsCustomerAssignedBean requestCsCustomerAssignedBean) {
        post("/m/oa/csCustomer/assigned", GsonUtil.toGsonString(requestCsCustomerAssignedBean));
    }

    /**
     * 客户查看(mobile端)
     *
     * @param id
     */
    public void csCustomerView(String id) {
        post("/m/oa/csCustomer/view", TextUtils.isEmpty(id) ? "{}" : "{\"id\": \"" + id + "\"}");
    }

    /**
     * 网络数据撤回客户
     *
     * @param id
     */
    public void csCustomerWithdraw(String id) {
        post("/m/oa/csCustomer/withdraw", TextUtils.isEmpty(id) ? "{}" : "{\"id\": \"" + id + "\"}");
    }

    /**
     * 网络数据删除客户
     *
     * @param id
     */
    public void csCustomerDelete(String id) {
        post("/m/oa/csCustomer/delete", TextUtils.isEmpty(id) ? "{}" : "{\"id\": \"" + id + "\"}");
    }

    /**
     * 带看查看
     *
     * @param lookId
     */
    public void saleCustomerLookView(String lookId) {
        post("/m/oa/saleCustomerLook/view", TextUtils.isEmpty(lookId) ? "{}" : "{\"id\": \"" + lookId + "\"}");
    }

    /**
     * 带看记录
     *
     * @param requestShowLookListBean
     */
    public void saleCustomerLookList(RequestShowLookListBean requestShowLookListBean) {
        post("/m/oa/saleCustomerLook/list", GsonUtil.toGsonString(requestShowLookListBean));
    }

    /**
     * 带看记录综管
     *
     * @param requestShowLookListBean
     */
    public void saleCustomerLookOfficeList(RequestShowLookListBean requestShowLookListBean) {
        post("/m/oa/saleCustomerLook/officeList", GsonUtil.toGsonString(requestShowLookListBean));
    }

    /**
     * 带看记录om
     *
     * @param requestShowLookListBean
     */
    public void saleCustomerLookOmList(RequestShowLookListBean requestShowLookListBean) {
        post("/m/oa/saleCustomerLook/omList", GsonUtil.toGsonString(requestShowLookListBean));
    }

    /**
     * 保存带看
     *
     * @param requestAddShowLookBean
     */
    public void saleCustomerAjaxSave(RequestAddShowLookBean requestAddShowLookBean) {
        post("/m/oa/saleCustomerLook/ajaxSave", GsonUtil.toGsonString(requestAddShowLookBean));
    }

    /**
     * 获取部门
     *
     * @param orgId
     */
    public void officeGetOffices(String orgId) {
        post("/m/sys/office/getOffices", TextUtils.isEmpty(orgId) ? "{}" : "{\"orgId\": \"" + orgId + "\"}");
    }

}
