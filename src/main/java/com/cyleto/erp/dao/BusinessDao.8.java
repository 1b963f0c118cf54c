package com.cyleto.erp.dao;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.bean.RequestAddLoanApplyBean;
import com.cyleto.erp.bean.RequestAddOffsetAccountBean;
import com.cyleto.erp.bean.RequestApplyListBean;
import com.cyleto.erp.bean.RequestApprovalBean;
import com.cyleto.erp.bean.RequestApprovalListBean;
import com.cyleto.erp.bean.RequestBaseListBean;
import com.cyleto.erp.bean.RequestCustomerCTableSelectBean;
import com.cyleto.erp.bean.RequestCustomerListBean;
import com.cyleto.erp.bean.RequestReverseApplyIsExistEditBean;
import com.cyleto.erp.bean.RequestSalaryReportSalaryStatementItemListBean;
import com.cyleto.erp.bean.RequestSeizeCustomerBean;
import java.util.HashMap;
import java.util.Map;

/**
 * Each method sends one request to a fixed server path through get or post from BaseDao, and none
 * of them returns the response. Keys in the maps are the names that go out in the request, so
 * renaming one changes the request even where it differs from the Java parameter name.
 */
public class BusinessDao extends BaseDao {
    /**
     * 用户信息-按部门查询
     */
    public void userFindUserInfoByOffice(String officeId, String companyIdSearch, String name) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // Only non-empty filters are added, so with all three empty the GET carries no parameters.
        if (!TextUtils.isEmpty(officeId)) {
            params.put("officeId", officeId);
        }
        if (!TextUtils.isEmpty(companyIdSearch)) {
            params.put("companyIdSearch", companyIdSearch);
        }
        if (!TextUtils.isEmpty(name)) {
            params.put("name", name);
        }
        get("/m/oa/user/findUserInfoByOffice", params);
    }

    /**
     * 用户信息-获取用户特殊属性
     */
    public void userFindProperty(String companyId, String key) {
        ArrayMap<String, String> arg = new ArrayMap<>();
        // companyId and key are put even when null or empty.
        arg.put("companyId", companyId);
        arg.put("key", key);
        get("/m/oa/user/findProperty", arg);
    }

    /**
     * 跟进信息列表-获取下一页
     */
    public void csFollowHistoryAjaxList(String customerId, String pageNo, String pagesize) {
        // Both pageNo and pagesize must be non-null, because String.concat throws
        // NullPointerException on a null argument. For pageNo "2" and pagesize "10" this builds
        // "?pageNo=2&pageSize=10".
        String args = "?pageNo=".concat(pageNo).concat("&pageSize=").concat(pagesize);
        // A null or empty customerId sends an empty JSON object with no customerId field. The id
        // is placed between the quotes as it stands, so it must hold no double quote or backslash
        // for the body to stay valid JSON.
        String json = TextUtils.isEmpty(customerId)?"{}":"{\"customerId\": \""+customerId+"\"}";
        post("/m/oa/csFollowHistory/ajaxList", args, json);
    }

    /**
     * 薪资报表明细列表
     */
    public void salaryReportList(RequestApprovalListBean requestSalaryReportListBean) {
        // The parameter name says salary report, but its type is RequestApprovalListBean. The body
        // is whatever GsonUtil makes of that bean's fields.
        String jsonData = GsonUtil.toGsonString(requestSalaryReportListBean);
        post("/m/om/SalaryReport/list", jsonData);
    }

    /**
     * 薪资历史
     */
    public void salaryReportHistory(RequestApprovalListBean requestSalaryReportListBean) {
        String jsonData = GsonUtil.toGsonString(requestSalaryReportListBean);
        post("/m/om/SalaryReport/history", jsonData);
    }

    /**
     * 工资表下载
     *
     * @param reportId 工资表id
     * @param officeId 部门id
     */
    public void salaryReportExportFile(String reportId, String officeId) {
        ArrayMap<String, Object> args = new ArrayMap<>();
        args.put("reportId", reportId);
        // The nested office object, with the id under "id", is added only for a non-empty
        // officeId, while reportId is always put. For reportId "r1" and officeId "o1", the map is
        // reportId r1 plus office {id: o1}; with no officeId it holds reportId alone.
        if (!TextUtils.isEmpty(officeId)) {
            ArrayMap<String, String> office = new ArrayMap<>();
            office.put("id", officeId);
            args.put("office", office);
        }
        String jsonData = GsonUtil.toGsonString(args);
        post("/m/om/SalaryReport/exportFile", jsonData);
    }

    /**
     * 薪资报表明细审批
     */
    public void salaryReportAudit(RequestApprovalBean requestSalaryAudit) {
        String jsonData = GsonUtil.toGsonString(requestSalaryAudit);
        post("/m/om/SalaryReport/audit", jsonData);
    }

    /**
     * 薪资时时统计-工资明细数据
     */
    public void salaryReportSalaryStatementItemList(RequestSalaryReportSalaryStatementItemListBean
                                                            requestSalaryReportSalaryStatementItemListBean) {
        String jsonData = GsonUtil.toGsonString(requestSalaryReportSalaryStatementItemListBean);
        post("/m/om/SalaryReport/salaryStatementItemList", jsonData);
    }

    /**
     * 审批历史
     */
    public void taskTaskAllList(String procInsId) {
        // A null or empty procInsId posts "{}", so no process id reaches the server.
        String args = TextUtils.isEmpty(procInsId)?"{}":"{\"procInsId\": \""+procInsId+"\"}";
        post("/m/act/task/taskAllList", args);
    }

    /**
     * 获取单位列表
     */
    public void borrowMoneyGetUnitList() {
        // No fields are sent; the body is an empty JSON object.
        post("/m/oa/borrowMoney/getUnitList", "{}");
    }

    /**
     * 借款申请详情
     */
    public void borrowMoneyCustomView(String itemId, String taskId, String processId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The id is put even when null or empty, unlike the entries in the nested act object.
        params.put("id", itemId);
        // The nested "act" object is added only when taskId or processId is non-empty, and it
        // holds only the non-empty ones. processId goes out under the key "procInsId", not under
        // its own name. With only taskId "t1", the map is id plus act {taskId: t1}.
        if (!TextUtils.isEmpty(taskId) || !TextUtils.isEmpty(processId)) {
            ArrayMap<String, String> subParams = new ArrayMap<>();
            if (!TextUtils.isEmpty(taskId)) {
                subParams.put("taskId", taskId);
            }
            if (!TextUtils.isEmpty(processId)) {
                subParams.put("procInsId", processId);
            }
            params.put("act", subParams);
        }
        String args = GsonUtil.toGsonString(params);
        post("/m/oa/borrowMoney/customView", args);
    }

    /**
     * 申请页面-还款
     */
    public void backMoneyGetItems(String itemId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        ArrayMap<String, String> subParams = new ArrayMap<>();
        // The id is always nested under "borrowMoney" and is put even when empty. The request
        // therefore always holds a borrowMoney object with a single id entry.
        subParams.put("id", itemId);
        params.put("borrowMoney", subParams);
        String args = GsonUtil.toGsonString(params);
        post("/m/oa/backMoney/getItems", args);
    }

    /**
     * 提交借款申请
     */
    public void borrowMoneyCustomSave(RequestAddLoanApplyBean request) {
        String args = GsonUtil.toGsonString(request);
        post("/m/oa/borrowMoney/customSave", args);
    }

    /**
     * 获取二维码
     */
    public void customerAnalysisListGetRecommendQRCode() {
        post("/m/om/customerAnalysisList/getRecommendQRCode", "{}");
    }

    /**
     * 切换身份
     */
    public void multiUserBindGetMultiUserList() {
        post("/m/om/multiUserBind/getMultiUserList", "{}");
    }

    /**
     * 获取客源数量
     */
    public void shCustomerOpenCustomerCount(RequestCustomerListBean requestCustomerListBean) {
        String jsonData = GsonUtil.toGsonString(requestCustomerListBean);
        post("/m/oa/shCustomer/openCustomerCount", jsonData);
    }

    /**
     * 借款申请列表
     */
    public void borrowMoneyList(RequestApplyListBean requestApplyListBean) {
        String jsonData = GsonUtil.toGsonString(requestApplyListBean);
        post("/m/oa/borrowMoney/list", jsonData);
    }

    /**
     * 借款取消
     */
    public void borrowMoneyCancel(String itemId) {
        // A null or empty id sends "{}"; otherwise the body is {"id": "<itemId>"}, with the id
        // inserted as it stands. The id must therefore hold no double quote or backslash. Every
        // single-id delete, cancel and edit call below follows this same rule.
        String args = TextUtils.isEmpty(itemId)?"{}":"{\"id\": \""+itemId+"\"}";
        post("/m/oa/borrowMoney/cancel", args);
    }

    /**
     * 借款删除
     */
    public void borrowMoneyDelete(String itemId) {
        String args = TextUtils.isEmpty(itemId)?"{}":"{\"id\": \""+itemId+"\"}";
        post("/m/oa/borrowMoney/delete", args);
    }

    /**
     * 借款重新编辑
     */
    public void borrowMoneyCustomApply(String itemId) {
        String args = TextUtils.isEmpty(itemId)?"{}":"{\"id\": \""+itemId+"\"}";
        post("/m/oa/borrowMoney/customApply", args);
    }

    /**
     * 借款审批列表
     */
    public void borrowMoneyApprovalList(RequestApprovalListBean requestApprovalListBean) {
        String jsonData = GsonUtil.toGsonString(requestApprovalListBean);
        post("/m/oa/borrowMoney/approval/list", jsonData);
    }

    /**
     * 借款审批历史列表
     */
    public void borrowMoneyApprovalHistoryList(RequestApprovalListBean requestApprovalListBean) {
        String jsonData = GsonUtil.toGsonString(requestApprovalListBean);
        post("/m/oa/borrowMoney/approval/historyList", jsonData);
    }

    /**
     * 借款审批
     */
    public void borrowMoneyCustomAudit(RequestApprovalBean requestBorrowMoneyAudit) {
        String jsonData = GsonUtil.toGsonString(requestBorrowMoneyAudit);
        post("/m/oa/borrowMoney/customAudit", jsonData);
    }

    /**
     * 借款币种等下拉列表
     */
    public void borrowMoneyFindBoTypeList(RequestBaseListBean requestBaseListBean) {
        String jsonData = GsonUtil.toGsonString(requestBaseListBean);
        post("/m/oa/borrowMoney/findBoTypeList", jsonData);
    }

    /**
     * 借款核销获取账表
     */
    public void reverseApplyForm(String applyItemIds) {
        String args = TextUtils.isEmpty(applyItemIds)?"{}":"{\"applyItemIds\": \""+applyItemIds+"\"}";
        post("/m/oa/reverseApply/form", args);
    }

    /**
     * 借款核销填写申请并提交
     */
    public void reverseApplySaveAndApply(RequestAddOffsetAccountBean request) {
        String args = GsonUtil.toGsonString(request);
        post("/m/oa/reverseApply/saveAndApply", args);
    }

    /**
     * 借款核销填写申请
     */
    public void reverseApplySave(RequestAddOffsetAccountBean request) {
        String args = GsonUtil.toGsonString(request);
        post("/m/oa/reverseApply/save", args);
    }

    /**
     * 查询借款核销中是否存在未提交的申请单
     */
    public void reverseApplyIsExistEdit(RequestReverseApplyIsExistEditBean request) {
        String args = GsonUtil.toGsonString(request);
        post("/m/oa/reverseApply/isExistEdit", args);
    }

    /**
     * 借款核销列表
     */
    public void reverseApplyList(RequestApplyListBean requestApplyListBean) {
        String jsonData = GsonUtil.toGsonString(requestApplyListBean);
        post("/m/oa/reverseApply/list", jsonData);
    }

    /**
     * 离职资产返还申请列表
     */
    public void assetsReturnList(RequestApplyListBean requestApplyListBean) {
        String jsonData = GsonUtil.toGsonString(requestApplyListBean);
        post("/m/oa/assetsReturn/list", jsonData);
    }

    /**
     * 核销详情
     *
     * @param itemId 核销申请单ID
     * @param taskId 任务ID
     */
    public void reverseApplyView(String itemId, String taskId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("id", itemId);
        // act is added only for a non-empty taskId, and then it always holds that taskId and
        // nothing else.
        if (!TextUtils.isEmpty(taskId)) {
            ArrayMap<String, String> subParams = new ArrayMap<>();
            if (!TextUtils.isEmpty(taskId)) {
                subParams.put("taskId", taskId);
            }
            params.put("act", subParams);
        }
        String args = GsonUtil.toGsonString(params);
        post("/m/oa/reverseApply/view", args);
    }


    /**
     * 审批列表
     */
    public void reverseApplyApprovalList(RequestApprovalListBean requestApprovalListBean) {
        String jsonData = GsonUtil.toGsonString(requestApprovalListBean);
        post("/m/oa/reverseApply/approval/list", jsonData);
    }

    /**
     * 审批历史列表
     */
    public void reverseApplyApprovalHistory(RequestApprovalListBean requestApprovalListBean) {
        String jsonData = GsonUtil.toGsonString(requestApprovalListBean);
        post("/m/oa/reverseApply/approval/history", jsonData);
    }

    /**
     * 借款核销删除
     */
    public void reverseApplyDelete(String itemId) {
        String args = TextUtils.isEmpty(itemId)?"{}":"{\"id\": \""+itemId+"\"}";
        post("/m/oa/reverseApply/delete", args);
    }

    /**
     * 借款核销取消
     */
    public void reverseApplyCancel(String itemId) {
        String args = TextUtils.isEmpty(itemId)?"{}":"{\"id\": \""+itemId+"\"}";
        post("/m/oa/reverseApply/cancel", args);
    }

    /**
     * 审批借款核销
     */
    public void reverseApplySaveAudit(RequestApprovalBean requestApprovalBean) {
        String jsonData = GsonUtil.toGsonString(requestApprovalBean);
        post("/m/oa/reverseApply/saveAudit", jsonData);
    }

    /**
     * 编辑信息回显
     */
    public void reverseApplyReverseSelect(String itemId) {
        String args = TextUtils.isEmpty(itemId)?"{}":"{\"id\": \""+itemId+"\"}";
        post("/m/oa/reverseApply/reverseSelect", args);
    }

    /**
     * 调班申请取消
     */
    public void transferClassesCancel(String itemId, String processInstanceId) {
        // Unlike the delete calls, both id and processInstanceId are put without an emptiness
        // check. The other two-key cancels follow the same pattern.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("id", itemId);
        params.put("processInstanceId", processInstanceId);
        String args = GsonUtil.toGsonString(params);
        post("/m/oa/transferClasses/cancel", args);
    }

    /**
     * 调班申请删除
     */
    public void transferClassesDelete(String itemId) {
        String args = TextUtils.isEmpty(itemId)?"{}":"{\"id\": \""+itemId+"\"}";
        post("/m/oa/transferClasses/delete", args);
    }

    /**
     * 离职取消
     */
    public void desertCancel(String itemId, String processInstanceId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("id", itemId);
        params.put("processInstanceId", processInstanceId);
        String args = GsonUtil.toGsonString(params);
        post("/m/oa/desert/cancel", args);
    }

    /**
     * 离职删除
     */
    public void desertDelete(String itemId) {
        String args = TextUtils.isEmpty(itemId)?"{}":"{\"id\": \""+itemId+"\"}";
        post("/m/oa/desert/delete", args);
    }

    /**
     * 撤销离职资产返还申请
     */
    public void assetsReturnCancel(String itemId, String processInstanceId, String flag) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("id", itemId);
        params.put("processInstanceId", processInstanceId);
        // flag goes out under the key "type".
        params.put("type", flag);
        String args = GsonUtil.toGsonString(params);
        post("/m/oa/assetsReturn/cancel", args);
    }

    /**
     * 删除离职资产返还申请
     */
    public void assetsReturnDelete(String itemId, String flag) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("id", itemId);
        // flag goes out under the key "type", next to the id.
        params.put("type", flag);
        String args = GsonUtil.toGsonString(params);
        post("/m/oa/assetsReturn/delete", args);
    }

    /**
     * 用印申请取消
     */
    public void stampCancel(String itemId, String processInstanceId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("id", itemId);
        params.put("processInstanceId", processInstanceId);
        String args = GsonUtil.toGsonString(params);
        post("/m/oa/stamp/cancel", args);
    }

    /**
     * 用印申请删除
     */
    public void stampDelete(String itemId) {
        String args = TextUtils.isEmpty(itemId)?"{}":"{\"id\": \""+itemId+"\"}";
        post("/m/oa/stamp/delete", args);
    }

    /**
     * 考勤投诉取消
     */
    public void attendanceComplaintsCancel(String itemId, String processInstanceId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("id", itemId);
        params.put("processInstanceId", processInstanceId);
        String args = GsonUtil.toGsonString(params);
        post("/m/oa/attendanceComplaints/cancel", args);
    }

    /**
     * 删除请假申请
     */
    public void leaveDelete(String id) {
        String args = TextUtils.isEmpty(id)?"{}":"{\"id\": \""+id+"\"}";
        post("/m/oa/leave/delete", args);
    }

    /**
     * 请假取消
     */
    public void leaveCancel(String itemId, String processInstanceId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("id", itemId);
        params.put("processInstanceId", processInstanceId);
        String args = GsonUtil.toGsonString(params);
        post("/m/oa/leave/cancel", args);
    }

    /**
     * 报销重新编辑
     */
    public void oaReimburseCustomApply(String itemId) {
        String args = TextUtils.isEmpty(itemId)?"{}":"{\"id\": \""+itemId+"\"}";
        post("/m/oa/oaReimburse/customApply", args);
    }

    /**
     * 报销取消
     */
    public void oaReimburseCancel(String itemId) {
        String args = TextUtils.isEmpty(itemId)?"{}":"{\"id\": \""+itemId+"\"}";
        post("/m/oa/oaReimburse/cancel", args);
    }

    /**
     * 报销删除
     */
    public void oaReimburseDelete(String itemId) {
        String args = TextUtils.isEmpty(itemId)?"{}":"{\"id\": \""+itemId+"\"}";
        post("/m/oa/oaReimburse/delete", args);
    }

    /**
     * 流程审批取消
     */
    public void changeHouseEntryCancel(String processInstanceId) {
        // This cancel keys the body by "processInstanceId", not "id"; a null or empty value sends
        // "{}". The other single-key cancels below use the same shape.
        String args = TextUtils.isEmpty(processInstanceId)?"{}":"{\"processInstanceId\": \""+processInstanceId+"\"}";
        post("/m/oa/changeHouseEntry/cancel", args);
    }

    /**
     * 删除申请
     */
    public void changeHouseEntryDelete(String itemId) {
        String args = TextUtils.isEmpty(itemId)?"{}":"{\"id\": \""+itemId+"\"}";
        post("/m/oa/changeHouseEntry/delete", args);
    }

    /**
     * 流程审批取消
     */
    public void shHouseFocusApplyCancel(String processInstanceId) {
        String args = TextUtils.isEmpty(processInstanceId)?"{}":"{\"processInstanceId\": \""+processInstanceId+"\"}";
        post("/m/oa/shHouseFocusApply/cancel", args);
    }

    /**
     * 删除申请
     */
    public void shHouseFocusApplyDelete(String itemId) {
        String args = TextUtils.isEmpty(itemId)?"{}":"{\"id\": \""+itemId+"\"}";
        post("/m/oa/shHouseFocusApply/delete", args);
    }

    /**
     * 取消加减图申请
     */
    public void shHouseChangeStatusCancel(String processInstanceId) {
        String args = TextUtils.isEmpty(processInstanceId)?"{}":"{\"processInstanceId\": \""+processInstanceId+"\"}";
        post("/m/oa/shHouseChangeStatus/cancel", args);
    }


    /**
     * 删除加减图申请
     */
    public void shHouseChangeStatusDelete(String itemId) {
        String args = TextUtils.isEmpty(itemId)?"{}":"{\"id\": \""+itemId+"\"}";
        post("/m/oa/shHouseChangeStatus/delete", args);
    }

    /**
     * 流程审批取消
     */
    public void shHouseKeyuserChangeCancel(String processInstanceId) {
        String args = TextUtils.isEmpty(processInstanceId)?"{}":"{\"processInstanceId\": \""+processInstanceId+"\"}";
        post("/m/oa/shHouseKeyuserChange/cancel", args);
    }

    /**
     * 删除钥匙转移申请
     */
    public void shHouseKeyuserChangeDelete(String itemId) {
        String args = TextUtils.isEmpty(itemId)?"{}":"{\"id\": \""+itemId+"\"}";
        post("/m/oa/shHouseKeyuserChange/delete", args);
    }

    /**
     * Both id and processInstanceId are put without an emptiness check, as in the other two-key
     * cancels.
     */
    public void shHouseApplyCancel(String itemId, String processInstanceId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("id", itemId);
        params.put("processInstanceId", processInstanceId);
        String args = GsonUtil.toGsonString(params);
        post("/m/om/shHouseApply/cancel", args);
    }

    /**
     * A null or empty itemId sends "{}" instead of an id field.
     */
    public void shHouseApplyDelete(String itemId) {
        String args = TextUtils.isEmpty(itemId)?"{}":"{\"id\": \""+itemId+"\"}";
        post("/m/om/shHouseApply/delete", args);
    }

    /**
     * Both id and processInstanceId are put without an emptiness check.
     */
    public void houseEntrustCancel(String itemId, String processInstanceId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("id", itemId);
        params.put("processInstanceId", processInstanceId);
        String args = GsonUtil.toGsonString(params);
        post("/m/om/HouseEntrust/cancel", args);
    }

    public void shHouseChangeStatusCheckHouseStatus(String itemId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // The same itemId is sent under both "id" and "houseId".
        params.put("id", itemId);
        params.put("houseId", itemId);
        String args = GsonUtil.toGsonString(params);
        post("/m/oa/shHouseChangeStatus/checkHouseStatus", args);
    }

    /**
     * A null or empty itemId sends "{}" instead of an id field.
     */
    public void houseEntrustDelete(String itemId) {
        String args = TextUtils.isEmpty(itemId)?"{}":"{\"id\": \""+itemId+"\"}";
        post("/m/om/HouseEntrust/delete", args);
    }

    /**
     * 流程发起提交
     */
    public void changeHouseEntryApply(String houseId, String photoPath, String remarks) {
        Map<String, String> params = new HashMap<>();
        params.put("houseId", houseId);
        params.put("photoPath", photoPath);
        // remarks goes out under "changeHouseRemarks". All three keys are put even when null or
        // empty.
        params.put("changeHouseRemarks", remarks);
        String args = GsonUtil.toGsonString(params);
        post("/m/oa/changeHouseEntry/apply", args);
    }

    /**
     * 提交 加减图申请
     */
    public void shHouseChangeStatusChangeStatus(String houseId, String houseStatus, String oldStatus, String remarks, String isRealEstateAdmin) {
        // All five entries are put even when null or empty.
        Map<String, String> params = new HashMap<>();
        params.put("houseId", houseId);
        params.put("houseStatus", houseStatus);
        params.put("oldHouseStatus", oldStatus);
        // The key is spelled "isReEstateAdmin" and oldStatus goes out as "oldHouseStatus". Keep
        // these keys as they are rather than matching the parameter names, since renaming them
        // changes what the request carries.
        params.put("isReEstateAdmin", isRealEstateAdmin);
        params.put("remarks", remarks);
        String args = GsonUtil.toGsonString(params);
        post("/m/oa/shHouseChangeStatus/changeStatus", args);
    }

    /**
     * The body is the JSON GsonUtil makes of the request bean.
     */
    public void saleCustomerCTableSelect2(RequestCustomerCTableSelectBean request) {
        String args = GsonUtil.toGsonString(request);
        post("/m/oa/saleCustomer/cTableSelect2", args);
    }

    /**
     * 首页今天总崔单数，出勤等统计数据
     */
    public void statisticsCollectList(String dataType, String startDate, String endDate) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // dataType is sent as "timeSlot" and startDate is always put. endDate goes out as
        // "endDateSs", and only when it is non-empty. The four statistics calls that follow build
        // the same map and differ only in path.
        params.put("timeSlot", dataType);
        params.put("startDate", startDate);
        if (!TextUtils.isEmpty(endDate)) {
            params.put("endDateSs", endDate);
        }
        String jsonData = GsonUtil.toGsonString(params);
        post("/m/ds/statisticsCollect/list", jsonData);
    }

    /**
     * 获取人员KPI分析
     */
    public void statisticsCollectPersonnelAnalysis(String dataType, String startDate, String endDate) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("timeSlot", dataType);
        params.put("startDate", startDate);
        if (!TextUtils.isEmpty(endDate)) {
            params.put("endDateSs", endDate);
        }
        String jsonData = GsonUtil.toGsonString(params);
        post("/m/ds/statisticsCollect/personnelAnalysis", jsonData);
    }

    /**
     * 获取树形菜单父集分公司
     */
    public void statisticsCollectFindParentData(String dataType, String startDate, String endDate) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("timeSlot", dataType);
        params.put("startDate", startDate);
        if (!TextUtils.isEmpty(endDate)) {
            params.put("endDateSs", endDate);
        }
        String jsonData = GsonUtil.toGsonString(params);
        post("/m/ds/statisticsCollect/findParentData", jsonData);
    }

    /**
     * 查找客户数据
     */
    public void statisticsCollectFindCustomerList(String dataType, String startDate, String endDate) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("timeSlot", dataType);
        params.put("startDate", startDate);
        if (!TextUtils.isEmpty(endDate)) {
            params.put("endDateSs", endDate);
        }
        String jsonData = GsonUtil.toGsonString(params);
        post("/m/ds/statisticsCollect/findCustomerList", jsonData);
    }

    /**
     * 查找未开工数据
     */
    public void statisticsCollectFindNotWorkList(String dataType, String startDate, String endDate) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("timeSlot", dataType);
        params.put("startDate", startDate);
        if (!TextUtils.isEmpty(endDate)) {
            params.put("endDateSs", endDate);
        }
        String jsonData = GsonUtil.toGsonString(params);
        post("/m/ds/statisticsCollect/findNotWorkList", jsonData);
    }

    /**
     * 获取树形菜单子集分公司
     */
    public void statisticsCollectFindChildData(String dataType, String startDate, String endDate, String officeId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("timeSlot", dataType);
        params.put("startDate", startDate);
        // officeId is put even when null or empty, unlike endDate.
        params.put("officeId", officeId);
        if (!TextUtils.isEmpty(endDate)) {
            params.put("endDateSs", endDate);
        }
        String jsonData = GsonUtil.toGsonString(params);
        post("/m/ds/statisticsCollect/findChildData", jsonData);
    }

    /**
     * 房源转发生成二维码
     */
    public void houseShareHistoryShareQRCode(String houseId, String houseName, String houseDesc) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("houseId", houseId);
        params.put("houseName", houseName);
        params.put("houseDesc", houseDesc);
        String jsonData = GsonUtil.toGsonString(params);
        post("/m/oa/houseShareHistory/shareQRCode", jsonData);
    }

    /**
     * 开始跟进
     */
    public void customerManageOpenFollowList(RequestCustomerListBean requestBean) {
        String jsonData = GsonUtil.toGsonString(requestBean);
        post("/m/oa/customerManage/openFollowList", jsonData);
    }

    /**
     * 报备及带看记录
     */
    public void saleCustomerReportAndHouseLookList(String memberId, String mobile, String flagString) {
        post("/m/oa/saleCustomer/reportAndHouseLookList",
                "?memberId=" + StrOperateUtils.handleEmptyData(memberId, "")
                        + "&flagString=" + StrOperateUtils.handleEmptyData(flagString, ""),
                TextUtils.isEmpty(mobile)?"{}":"{\"mobile\": \""+mobile+"\"}");
    }

    /**
     * 查看带看记录
     */
    public void houseLookShCustomerHouseLookList(String customerId, String nextPageNo) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("customerId", customerId);
        params.put("pageNo", nextPageNo);
        // The page size is fixed at 10 here. Only nextPageNo moves the caller through the list,
        // and all three values go out as GET parameters.
        params.put("pageSize", "10");
        get("/m/oa/houseLook/shCustomerHouseLookList", params);
    }

    /**
     * 查看电话
     */
    public void saleCustomerPkbRepAndHouseLook(String customerId, String mobile) {
        Map<String, String> params = new HashMap<>();
        params.put("id", customerId);
        params.put("mobile", mobile);
        String standardData = GsonUtil.toGsonString(params);
        post("/m/oa/saleCustomer/pkbRepAndHouseLook", standardData);
    }

    /**
     * 抢客
     */
    public void seizeCustomers(String itemId, String grade) {
        Map<String, String> params = new HashMap<>();
        params.put("id", itemId);
        // grade goes out under the key "customerType".
        params.put("customerType", grade);
        String standardData = GsonUtil.toGsonString(params);
        post("/m/oa/saleCustomer/seizeCustomers", standardData);
    }

    /**
     * 二手客源抢客
     */
    public void shCustomerSeizeCustomer(RequestSeizeCustomerBean requestSeizeCustomerBean) {
        String standardData = GsonUtil.toGsonString(requestSeizeCustomerBean);
        post("/m/oa/shCustomer/seizeCustomer", standardData);
    }

    /**
     * 获取可用印鉴列表
     */
    public void stampGetUse() {
        post("/m/oa/stamp/getUse", "{}");
    }

}
