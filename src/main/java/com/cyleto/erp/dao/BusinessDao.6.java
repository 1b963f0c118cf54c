package com.cyleto.erp.dao;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.activity.cfd.visitor.VisitorRequestBean;
import com.cyleto.erp.activity.distribution.RequestDistributionBean;
import com.cyleto.erp.bean.RequestAddCustomerStrokeBean;
import com.cyleto.erp.bean.RequestAddDistributorBean;
import com.cyleto.erp.bean.RequestAddDistributorFollowBean;
import com.cyleto.erp.bean.RequestAddOhCompanyProjectBean;
import com.cyleto.erp.bean.RequestAddOhMyProjectBean;
import com.cyleto.erp.bean.RequestAddOpenTicketBean;
import com.cyleto.erp.bean.RequestApplyProcessBatchAssignTaskBean;
import com.cyleto.erp.bean.RequestApprovalBean;
import com.cyleto.erp.bean.RequestApprovalListBean;
import com.cyleto.erp.bean.RequestApprovalViewBean;
import com.cyleto.erp.bean.RequestChangeIntentBean;
import com.cyleto.erp.bean.RequestCommissionManagerBean;
import com.cyleto.erp.bean.RequestConfirmIntentBean;
import com.cyleto.erp.bean.RequestDepositListBean;
import com.cyleto.erp.bean.RequestDistributorModifyRecordBean;
import com.cyleto.erp.bean.RequestFollowRecordListBean;
import com.cyleto.erp.bean.RequestHouseNumBean;
import com.cyleto.erp.bean.RequestIntentListBean;
import com.cyleto.erp.bean.RequestKeyEntrustApplyBean;
import com.cyleto.erp.bean.RequestOhMyProjectListBean;
import com.cyleto.erp.bean.RequestOhProjectDynamicListBean;
import com.cyleto.erp.bean.RequestOmSaleDealListBean;
import com.cyleto.erp.bean.RequestPlayCardPlayBean;
import com.cyleto.erp.bean.RequestSaleCommissionBatchSaveBean;
import com.cyleto.erp.bean.RequestSaleTicketApplySaveBean;
import com.cyleto.erp.bean.RequestSaleTicketApplyUnitCommissionFlowBean;
import com.cyleto.erp.bean.RequestSaleUnitInfoFindSaleUnitInfoHistoryBean;
import com.cyleto.erp.bean.RequestSaleUnitInfoViewBean;
import com.cyleto.erp.bean.RequestSaveIntentionInfoBean;
import com.cyleto.erp.bean.RequestSaveNewIntentBean;
import com.cyleto.erp.bean.RequestSaveReturnIntentBean;
import com.cyleto.erp.bean.RequestShDealReportDateListBean;
import java.util.HashMap;
import java.util.Map;

/**
 * Request methods for approvals, intents, distributors, sale units and visit
 * registrations. Each method serialises its arguments and posts or gets a
 * server path.
 */
public class BusinessDao extends BaseDao {
    /**
     * 获取抄表二次确认详情
     */
    public void shHouseVerifyApprovalHistoryList(RequestApprovalListBean bean) {
        // This path uses the /m/om prefix while others use /m/oa. Each path must match its server
        // route exactly.
        post("/m/om/shHouseVerify/approval/historyList", GsonUtil.toGsonString(bean));
    }

    /**
     * 获取抄表二次确认表单及任务相关数据
     */
    public void shDealReportViewAllByProcId(String processInstanceId, String taskId) {
        // Both keys share one map, so the values are Objects. The nested "act" map lets taskId be
        // sent as act.taskId rather than at the top level.
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("processInstanceId", processInstanceId);
        // TextUtils.isEmpty is true for both null and "". In either case the "act" key is left out
        // entirely, instead of being sent with an empty taskId.
        if (!TextUtils.isEmpty(taskId)) {
            ArrayMap<String, String> paramTask = new ArrayMap<>();
            paramTask.put("taskId", taskId);
            param.put("act", paramTask);
        }
        post("/m/oa/shDealReport/viewAllByProcId", GsonUtil.toGsonString(param));
    }

    /**
     * 获取钥匙权限变更待办列表
     */
    public void shHouseKeyuserChangeApprovalList(RequestApprovalListBean bean) {
        post("/m/oa/shHouseKeyuserChange/approval/list", GsonUtil.toGsonString(bean));
    }

    /**
     * 获取钥匙权限变更待办历史列表
     */
    public void shHouseKeyuserChangeApprovalHistoryList(RequestApprovalListBean bean) {
        post("/m/oa/shHouseKeyuserChange/approval/historyList", GsonUtil.toGsonString(bean));
    }

    /**
     * 获取抄表待办列表
     */
    public void shHouseApplyApprovalList(RequestApprovalListBean bean) {
        post("/m/om/shHouseApply/approval/list", GsonUtil.toGsonString(bean));
    }

    /**
     * 获取抄表待办历史列表
     */
    public void shHouseApplyApprovalHistoryList(RequestApprovalListBean bean) {
        post("/m/om/shHouseApply/approval/historyList", GsonUtil.toGsonString(bean));
    }

    /**
     * 获取钥匙委托待办列表
     */
    public void houseEntrustApprovalList(RequestApprovalListBean bean) {
        post("/m/om/HouseEntrust/approval/list", GsonUtil.toGsonString(bean));
    }

    /**
     * 获取钥匙委托待办历史列表
     */
    public void houseEntrustApprovalHistoryList(RequestApprovalListBean bean) {
        post("/m/om/HouseEntrust/approval/historyList", GsonUtil.toGsonString(bean));
    }

    /**
     * 房源录入列表详情
     */
    public void changeHouseEntryView(RequestApprovalViewBean bean) {
        post("/m/oa/changeHouseEntry/view", GsonUtil.toGsonString(bean));
    }

    /**
     * 重点房源申请列表详情
     */
    public void shHouseFocusApplyView(RequestApprovalViewBean bean) {
        post("/m/oa/shHouseFocusApply/view", GsonUtil.toGsonString(bean));
    }

    /**
     * 房源状态变更待办列表详情
     */
    public void shHouseChangeStatusView(RequestApprovalViewBean bean) {
        post("/m/oa/shHouseChangeStatus/view", GsonUtil.toGsonString(bean));
    }

    /**
     * 房源二次核验列表详情
     */
    public void shHouseVerifyForm(RequestApprovalViewBean bean) {
        post("/m/om/shHouseVerify/form", GsonUtil.toGsonString(bean));
    }

    /**
     * 抄表列表详情
     */
    public void shHouseApplyAuditView(RequestApprovalViewBean bean) {
        post("/m/om/shHouseApply/auditView", GsonUtil.toGsonString(bean));
    }


    /**
     * 房源二次核验列表审核
     */
    public void shHouseVerifyAudit(RequestApprovalBean bean) {
        post("/m/om/shHouseVerify/audit", GsonUtil.toGsonString(bean));
    }

    /**
     * 暗抄流程审核
     */
    public void shIntentionAudit(RequestApprovalBean bean) {
        // The three overloads below all post to this same path. The overload is picked at compile
        // time from the argument's declared type, and the serialised fields depend on that bean
        // class.
        post("/m/oa/shIntention/audit", GsonUtil.toGsonString(bean));
    }

    /**
     * 暗抄流程审核
     */
    public void shIntentionAudit(RequestConfirmIntentBean bean) {
        post("/m/oa/shIntention/audit", GsonUtil.toGsonString(bean));
    }

    /**
     * 暗抄流程审核
     */
    public void shIntentionAudit(RequestSaveReturnIntentBean bean) {
        post("/m/oa/shIntention/audit", GsonUtil.toGsonString(bean));
    }

    /**
     * 暗抄流程审核
     */
    public void shIntentionAudit(RequestSaveNewIntentBean bean) {
        post("/m/oa/shIntention/audit", GsonUtil.toGsonString(bean));
    }

    /**
     * 暗抄流程添加
     */
    public void shIntentionSave(RequestSaveIntentionInfoBean bean) {
        // Both save overloads post to this path; only the bean class differs.
        post("/m/oa/shIntention/save", GsonUtil.toGsonString(bean));
    }

    /**
     * 暗抄流程添加
     */
    public void shIntentionSave(RequestChangeIntentBean bean) {
        post("/m/oa/shIntention/save", GsonUtil.toGsonString(bean));
    }

    /**
     * 抄表待办审核
     */
    public void shHouseApplyAudit(RequestApprovalBean bean) {
        post("/m/om/shHouseApply/audit", GsonUtil.toGsonString(bean));
    }

    /**
     * 钥匙权变待办审核详情
     */
    public void shHouseKeyuserChangeView(RequestApprovalViewBean bean) {
        post("/m/oa/shHouseKeyuserChange/view", GsonUtil.toGsonString(bean));
    }

    /**
     * 任务分配
     */
    public void myApplyProcessBatchAssignTask(RequestApplyProcessBatchAssignTaskBean bean) {
        post("/m/oa/myApplyProcess/batchAssignTask", GsonUtil.toGsonString(bean));
    }

    /**
     * 委托钥匙房号
     */
    public void saleDealReportAjaxFindHouseNoList(RequestHouseNumBean bean) {
        post("/m/oa/saleDealReport/ajaxFindHouseNoList", GsonUtil.toGsonString(bean));
    }

    /**
     * 任务转交
     */
    public void taskAssignTask(String taskId, String userId) {
        // Sent with get and a parameter map, unlike the JSON-body posts around it.
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("taskId", taskId);
        param.put("userId", userId);
        get("/m/act/task/assignTask", param);
    }

    /**
     * 钥匙编码委托详情
     */
    public void houseEntrustView(RequestApprovalViewBean bean) {
        post("/m/om/HouseEntrust/view", GsonUtil.toGsonString(bean));
    }

    /**
     * 房源录入审核
     */
    public void changeHouseEntryAudit(RequestApprovalBean bean) {
        post("/m/oa/changeHouseEntry/audit", GsonUtil.toGsonString(bean));
    }

    /**
     * 重点房源申请审核
     */
    public void shHouseFocusApplyProcess(RequestApprovalBean bean) {
        post("/m/oa/shHouseFocusApply/process", GsonUtil.toGsonString(bean));
    }

    /**
     * 房源状态变更待办审核
     */
    public void shHouseChangeStatusAudit(RequestApprovalBean bean) {
        post("/m/oa/shHouseChangeStatus/audit", GsonUtil.toGsonString(bean));
    }

    /**
     * 钥匙权变待办审核
     */
    public void shHouseKeyuserChangeApproval(RequestApprovalBean bean) {
        post("/m/oa/shHouseKeyuserChange/approval", GsonUtil.toGsonString(bean));
    }

    /**
     * 钥匙编码委托审核
     */
    public void houseEntrustPass(RequestApprovalBean bean) {
        post("/m/om/HouseEntrust/pass", GsonUtil.toGsonString(bean));
    }

    /**
     * 获取日志列表
     */
    public void dailyPaperGetTemplateList(String loginUserId, String pageNo) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("currentUserId", loginUserId);
        params.put("pageNo", pageNo);
        // The page size is fixed at 10, so callers page with pageNo alone. The login user id is
        // sent under "currentUserId".
        params.put("pageSize", "10");
        get("/m/oa/dailyPaper/getTemplateList", params);
    }

    /**
     * 订单审批单
     */
    public void warrantsDetail(String id) {
        // The body is built by hand rather than through GsonUtil, so id must not be null:
        // String.concat throws NullPointerException on a null argument. An id of 42 gives {"id":
        // "42"}.
        post("/m/oa/shDealReport/warrantsDetail", "{\"id\": \"".concat(id).concat("\"}"));
    }

    /**
     * 审核数据
     */
    public void shIntentionAuditForm(String id) {
        // Same hand-built body as warrantsDetail, so id must be non-null. An id of 7 gives {"id":
        // "7"}.
        post("/m/oa/shIntention/auditForm", "{\"id\": \"".concat(id).concat("\"}"));
    }

    /**
     * 备忘日程完成
     */
    public void memoUpdateSchedulStatus(String id, String schedulStatus) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("id", id);
        params.put("schedulStatus", schedulStatus);
        post("/m/oa/memo/updateSchedulStatus", GsonUtil.toGsonString(params));
    }

    /**
     * 查看/成交
     */
    public void saleTicketApplyTicketDeal(RequestAddOpenTicketBean bean) {
        post("/m/oa/saleTicketApply/ticketDeal", GsonUtil.toGsonString(bean));
    }


    /**
     * 报备项目管控人数据源
     */
    public void officeSelectData(String isContainsChildOrg, String locAndResCompany) {
        // Both values are strings, as the server takes them, and are serialised into a flat JSON
        // object.
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("isContainsChildOrg", isContainsChildOrg);
        param.put("locAndResCompany", locAndResCompany);
        post("/m/om/office/selectData", GsonUtil.toGsonString(param));
    }


    /**
     * 报备项目项目地点下拉列表
     */
    public void shHouseKeyManagerPlaceAjaxFindList(String q, String page, String isShowChildCompany) {
        // The search text, page and child-company switch are passed through unchanged.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("q", q);
        params.put("page", page);
        params.put("isShowChildCompany", isShowChildCompany);
        get("/m/om/shHouseKeyManagerPlace/ajaxFindList", params);
    }

    /**
     * 保存客户跟进信息
     */
    public void demandFollowAjaxSaleCustomerSave(RequestAddCustomerStrokeBean bean) {
        post("/m/om/demandFollow/ajaxSaleCustomerSave", GsonUtil.toGsonString(bean));
    }

    /**
     * omdesk 认购成交
     */
    public void omSaleDealList(RequestOmSaleDealListBean bean) {
        post("/m/om/saleDeal/list", GsonUtil.toGsonString(bean));
    }

    /**
     * 获取签订列表
     */
    public void shDealReportDateList(RequestShDealReportDateListBean bean) {
        post("/m/om/shDealReport/dateList", GsonUtil.toGsonString(bean));
    }

    /**
     * 定金管理列表
     */
    public void shEarnestEarnestList(RequestDepositListBean bean) {
        post("/m/oa/shEarnest/earnestList", GsonUtil.toGsonString(bean));
    }

    /**
     * 退款管理列表
     */
    public void shEarnestBackEarnestList(RequestDepositListBean bean) {
        post("/m/oa/shEarnest/backEarnestList", GsonUtil.toGsonString(bean));
    }

    /**
     * 意向收据列表
     */
    public void shIntentionReceiptList(RequestIntentListBean bean) {
        post("/m/oa/shIntention/receiptList", GsonUtil.toGsonString(bean));
    }

    /**
     * 意向退款列表
     */
    public void shIntentionBackReceiptList(RequestIntentListBean bean) {
        post("/m/oa/shIntention/backReceiptList", GsonUtil.toGsonString(bean));
    }

    /**
     * 申请委托钥匙
     */
    public void shHouseKeyuserChangeAjaxSave(RequestKeyEntrustApplyBean bean) {
        post("/m/oa/shHouseKeyuserChange/ajaxSave", GsonUtil.toGsonString(bean));
    }


    /**
     * 客源详情 即用户详情
     */
    public void omSaleDealView(String id) {
        // A null or empty id sends "{}" with no id key at all, never {"id": ""}. An id of 15 gives
        // {"id": "15"}. The distributor, saleCommission, saleTicketApply and saleUnit lookups
        // below follow the same rule.
        post("/m/om/saleDeal/view", TextUtils.isEmpty(id) ? "{}" : "{\"id\": \"" + id + "\"" + "}");
    }

    /**
     * 获取我的委托列表
     */
    public void mydistributionList(RequestDistributionBean bean) {

        post("/m/oa/distributor/list", GsonUtil.toGsonString(bean));
    }

    /**
     * 获取分区委托列表
     */
    public void brandistributionList(RequestDistributionBean bean) {
        post("/m/oa/distributor/officeList", GsonUtil.toGsonString(bean));
    }

    /**
     * 获取数据委托列表
     */
    public void datadistributionList(RequestDistributionBean bean) {
        post("/m/oa/distributor/companyList", GsonUtil.toGsonString(bean));

    }

    /**
     * 获取委托详情
     */
    public void distributorView(String id) {
        post("/m/oa/distributor/view", TextUtils.isEmpty(id) ? "{}" : "{\"id\": \"" + id + "\"" + "}");
    }

    /**
     * 审核已导入客户
     */
    public void distributorApprove(RequestApprovalBean bean) {
        post("/m/oa/distributor/approve", GsonUtil.toGsonString(bean));
    }


    /**
     * 删除委托
     */
    public void distributorDelete(String id) {

        post("/m/oa/distributor/delete", TextUtils.isEmpty(id) ? "{}" : "{\"id\": \"" + id + "\"" + "}");
    }

    /**
     * 分区经理直接申请委托
     */
    public void distributorApply(String id) {

        post("/m/oa/distributor/apply", TextUtils.isEmpty(id) ? "{}" : "{\"id\": \"" + id + "\"" + "}");
    }


    /**
     * This posts the distributor id, the source id and the free-text reason together in one JSON
     * object.
     */
    public void distributorRelease(String distributorId, String distributorSourceId, String releaseReason) {
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("distributorId", distributorId);
        param.put("distributorSourceId", distributorSourceId);
        param.put("releaseReason", releaseReason);
        post("/m/oa/distributor/release", GsonUtil.toGsonString(param));
    }


    /**
     * 获取委托修改记录
     */

    public void distributorModifyRecord(RequestDistributorModifyRecordBean bean) {
        post("/m/oa/distributor/modifyRecord", GsonUtil.toGsonString(bean));
    }


    /**
     * 委托详情保存数据 - 跟进
     */

    public void distributorFollowFollow(RequestAddDistributorFollowBean bean) {
        post("/m/oa/distributorFollow/follow", GsonUtil.toGsonString(bean));
    }

    /**
     * 保存并提交委托管理
     */
    public void distributorSaveAndSubmit(RequestAddDistributorBean bean) {
        post("/m/oa/distributor/saveAndSubmit", GsonUtil.toGsonString(bean));

    }

    /***
     * 保存委托管理
     */
    public void distributorSave(RequestAddDistributorBean bean) {
        post("/m/oa/distributor/save", GsonUtil.toGsonString(bean));
    }

    /**
     * 取消委托请求
     */

    public void distributorCancel(String id, String approvalStatus) {
        // The approvalStatus value is passed through as given; this method does not check it.
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("id", id);
        param.put("approvalStatus", approvalStatus);
        post("/m/oa/distributor/cancel", GsonUtil.toGsonString(param));
    }

    /**
     * saleUnit/findDunUnitList 	抄表-顿号单元
     */
    public void saleUnitFindDunUnitList(RequestCommissionManagerBean bean) {
        post("/m/om/saleUnit/findDunUnitList", GsonUtil.toGsonString(bean));
    }

    /**
     * 抄表 - 新增 单元跟进列表
     */
    public void saleTicketApplyUnitCommissionFlow(RequestSaleTicketApplyUnitCommissionFlowBean bean) {
        post("/m/oa/saleTicketApply/unitCommissionFlow", GsonUtil.toGsonString(bean));

    }

    /**
     * 抄表 - 单元跟进记录批量保存
     */
    public void saleCommissionBatchSave(RequestSaleCommissionBatchSaveBean bean) {
        // The body is whatever the bean's own toString returns, not GsonUtil output. Changing that
        // method changes the request.
        post("/m/oa/commissionFllow/batchSave", bean.toString());

    }

    /**
     * 客户详情
     */
    public void saleCommissionView(String id) {
        post("/m/om/saleCommission/view", TextUtils.isEmpty(id) ? "{}" : "{\"id\": \"" + id + "\"" + "}");
    }

    /**
     * 抄表 获取单元楼
     */
    public void saleTicketApplyGetUnitList() {
        // The body is an empty JSON object; this request has no parameters.
        post("/m/oa/saleTicketApply/getUnitList", "{}");
    }

    /**
     * 抄表 保存抄表
     */
    public void saleTicketApplySave(RequestSaleTicketApplySaveBean bean) {
        post("/m/oa/saleTicketApply/save", GsonUtil.toGsonString(bean));
    }

    /**
     * 任务分解 委托切换列表
     */
    public void distributorTreeData(String nameSelect) {
        // A null or empty nameSelect sends "{}", so no nameSelect key reaches the server.
        post("/m/oa/distributor/treeData", TextUtils.isEmpty(nameSelect) ? "{}" : "{\"nameSelect\": \"" + nameSelect + "\"" + "}");
    }


    /**
     * 某单元某房间是否可抄表
     */
    public void saleTicketApplyCheckHouseNo(String unitId, String houseNo) {
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("unitId", unitId);
        // The server key is "houseId", but the value sent is the houseNo argument. Renaming the
        // key would break the request.
        param.put("houseId", houseNo);
        get("/m/oa/saleTicketApply/checkHouseNo", param);
    }


    /**
     * 客户跟进列表
     */
    public void demandFollowAjaxList(RequestFollowRecordListBean bean) {
        post("/m/om/demandFollow/ajaxList", GsonUtil.toGsonString(bean));
    }

    /**
     * This takes the same bean as demandFollowAjaxList but posts to the ajaxListNew path.
     */
    public void demandFollowAjaxListNew(RequestFollowRecordListBean bean) {
        post("/m/om/demandFollow/ajaxListNew", GsonUtil.toGsonString(bean));
    }

    /**
     * 判断客户是否属于登录用户
     */
    public void userIsOwner(String customerId) {
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("customerId", customerId);
        get("/m/oa/user/isOwner", param);
    }


    /**
     * 获取单元楼最后一次操作信息
     */
    public void saleTicketApplyGetLastMessage(String unitId) {
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("unitId", unitId);
        get("/m/oa/saleTicketApply/getLastMessage", param);

    }

    /**
     * 申请关闭 申请开启单元楼
     */
    public void saleTicketApplyChangeStatus(String id, String status) {
        // The status value is passed through as given. The same endpoint handles both opening and
        // closing.
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("id", id);
        param.put("status", status);
        post("/m/oa/saleTicketApply/changeStatus", GsonUtil.toGsonString(param));
    }

    /**
     * 删除单元楼抄表
     */
    public void saleTicketApplyDelete(String id) {
        post("/m/oa/saleTicketApply/delete", TextUtils.isEmpty(id) ? "{}" : "{\"id\": \"" + id + "\"" + "}");

    }

    /**
     * 房屋是否可以看
     */
    public void shHouseIsLookPermission(String houseId) {
        ArrayMap<String , String > param = new ArrayMap<>();
        param.put("houseId",houseId);
        get("/m/oa/shHouse/isLookPermission",param);
    }

    /**
     * 获取玩法列表
     */
    public void playCardList() {
        // The body is an empty JSON object; this request has no parameters.
        post("/m/oa/playCard/list", "{}");

    }

    /**
     * 获取规则
     */
    public void playCardGetRules() {
        // The body is an empty JSON object; this request has no parameters.
        post("/m/oa/playCard/getRules", "{}");
    }

    /**
     * 玩牌-参与抄表
     */
    public void playCardPlay(RequestPlayCardPlayBean bean) {
        post("/m/oa/playCard/play", GsonUtil.toGsonString(bean));

    }


    /**
     * 我的楼盘-项目动态列表
     */
    public void saleUnitCompanyList(RequestOhProjectDynamicListBean bean) {

        post("/m/om/saleUnit/companyList", GsonUtil.toGsonString(bean));
    }

    /**
     * 我的楼盘-限制楼号列表
     */
    public void saleUnitInfoList(RequestOhMyProjectListBean bean) {
        post("/m/om/saleUnitInfo/list", GsonUtil.toGsonString(bean));
    }


    /**
     * 我的楼盘-分区经理查看-限制楼号列表
     */
    public void saleUnitInfoOfficeList(RequestOhMyProjectListBean bean) {

        post("/m/om/saleUnitInfo/officeList", GsonUtil.toGsonString(bean));

    }


    /**
     * 公盘楼盘详情
     */
    public void saleUnitCompanyView(String id) {
        post("/m/om/saleUnit/companyView", TextUtils.isEmpty(id) ? "{}" : "{\"id\": \"" + id + "\"}");
    }

    /**
     * 获取限制案场信息详情
     */
    public void saleUnitInfoView(RequestSaleUnitInfoViewBean bean) {
        post("/m/om/saleUnitInfo/view", GsonUtil.toGsonString(bean));
    }

    /**
     * 获取限制案场信息详情
     */
    public void saleUnitInfoView(String projectInfoId, String type) {

        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("id", projectInfoId);
        param.put("type", type);

        // This posts to the same path as the bean overload above, but carries only "id" and
        // "type". The projectInfoId argument is sent under the key "id".
        post("/m/om/saleUnitInfo/view", GsonUtil.toGsonString(param));
    }

    /**
     * 限制楼盘 - 变更记录
     */
    public void saleUnitInfoFindSaleUnitInfoHistory(RequestSaleUnitInfoFindSaleUnitInfoHistoryBean bean) {
        // The paging values go into the URL as well as into the JSON body. A null page number or
        // page size throws NullPointerException here, before any request is made. Page 2 with size
        // 10 gives "?pageNo=2&pageSize=10".
        String concatUrl = "?pageNo=".concat(bean.getPageNo()).concat("&pageSize=").concat(bean.getPageSize());
        // This is the three-argument post overload, taking path, query suffix and body. The suffix
        // must begin with "?" as built above.
        post("/m/om/saleUnitInfo/findSaleUnitInfoHistory", concatUrl, GsonUtil.toGsonString(bean));
    }

    /**
     * 限制楼盘详情
     */
    public void saleUnitInfoSave(RequestAddOhMyProjectBean bean) {
        post("/m/om/saleUnitInfo/save", GsonUtil.toGsonString(bean));
    }

    /**
     * 限制楼盘 获取楼盘基本信息
     */
    public void saleUnitInfoGetSaleUnit(String id) {
        post("/m/om/saleUnit/getSaleUnit", TextUtils.isEmpty(id) ? "{}" : "{\"id\": \"" + id + "\"}");
    }

    /**
     * 获取公盘楼盘信息表单
     */
    public void saleUnitCompanyForm(String id) {
        post("/m/om/saleUnit/companyForm", TextUtils.isEmpty(id) ? "{}" : "{\"id\": \"" + id + "\"}");
    }


    /**
     * 保存公盘楼盘
     */
    public void saleUnitCompanySave(RequestAddOhCompanyProjectBean bean) {
        post("/m/om/saleUnit/companySave", GsonUtil.toGsonString(bean));
    }

    /**
     * 来访客户列表数据
     */
    public void vistiorCustomerList(VisitorRequestBean visitorRequestBean) {
        post("/m/oa/visitRegistration/visitCusList", GsonUtil.toGsonString(visitorRequestBean));
    }

    /**
     * 获取我的到访登记列表
     */
    public void visitRegistration(VisitorRequestBean visitorRequestBean) {
        post("/m/oa/visitRegistration/myList", GsonUtil.toGsonString(visitorRequestBean));
    }

    /**
     * 经纪人获取到访登记列表
     */
    public void visitRegistration(String page, String keywords) {

        // A HashMap does not keep insertion order, so key order in the JSON may differ between
        // runs. The server reads the keys by name.
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", page);
        // The page size is fixed at 10; callers only choose the page.
        map.put("pageSize", "10");
        // The flag is always "1" for this list, and callers cannot change it.
        map.put("flag", "1");
        // The keywords argument is sent under the key "customerId".
        map.put("customerId", keywords);
        post("/m/oa/visitRegistration/list", GsonUtil.toGsonString(map));
    }

    /**
     * 获取分区到访登记列表
     */
    public void visitRegistrationofficeList(VisitorRequestBean visitorRequestBean) {
        post("/m/oa/visitRegistration/officeList", GsonUtil.toGsonString(visitorRequestBean));
    }

    /**
     * 获取公盘到访登记列表
     */
    public void visitRegistrationcompanyList(VisitorRequestBean visitorRequestBean) {
        post("/m/oa/visitRegistration/companyList", GsonUtil.toGsonString(visitorRequestBean));
    }

    /**
     * 获取我的到访登记详情
     */
    public void visitRegistrationview(String id) {

        // The id is put in the map as given. Unlike the hand-built bodies above, an empty id is
        // still sent under the "id" key.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        post("/m/oa/visitRegistration/view", GsonUtil.toGsonString(map));

    }

    /**
     * 写字楼楼号
     */
    public void saleUnitDictGetDict(String type) {
        ArrayMap<String, String> param = new ArrayMap<>();
        // The server key is "id", but the value sent is the type argument.
        param.put("id", type);
        get("/m/om/saleUnitDict/getDict", param);
    }
}
