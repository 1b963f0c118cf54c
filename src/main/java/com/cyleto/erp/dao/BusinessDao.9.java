package com.cyleto.erp.dao;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.bean.RequestAddChangeHousePriceBean;
import com.cyleto.erp.bean.RequestAddFundsTransferBean;
import com.cyleto.erp.bean.RequestAddReimburseBean;
import com.cyleto.erp.bean.RequestApplyListBean;
import com.cyleto.erp.bean.RequestApprovalBean;
import com.cyleto.erp.bean.RequestApprovalListBean;
import com.cyleto.erp.bean.RequestBusinessRecordBean;
import com.cyleto.erp.bean.RequestCsCustomerAssignedBean;
import com.cyleto.erp.bean.RequestCustomerListBean;
import com.cyleto.erp.bean.RequestFollowRecordListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Request builder for the business endpoints. No method returns anything: each one only builds a
 * query map or JSON body and hands it to get or post from BaseDao.
 */
public class BusinessDao extends BaseDao{

    /**
     * Within this class only oaReimburseCustomView reads this field. The other view methods take
     * their own taskId parameter, which hides it.
     */
    public String taskId;

    /**
     * 根据流程id获取内容
     * @param id 流程id
     */
    public void autoCustomerMessageGetData(String id) {
        // These lookups hand a map to get instead of serializing JSON for post.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        get("/m/ds/autoCustomerMessage/getData", params);
    }

    /**
     * 公海-首次过滤（未联动）
     * @param id 客户id
     */
    public void autoCustomerMessageAjaxGetNoDo(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        get("/m/ds/autoCustomerMessage/ajaxGetNoDo", params);
    }

    /**
     * 公海-首次过滤（已联动）
     * @param id 客户id
     */
    public void autoCustomerMessageAjaxGetDo(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        get("/m/ds/autoCustomerMessage/ajaxGetDo", params);
    }

    /**
     * 公海-跟进件
     * @param id 客户id
     * @param createDate
     * @param ruleId
     */
    public void autoCustomerMessageAjaxGetFollow(String id, String ruleId, String createDate) {
        // Callers pass ruleId before createDate, which is the reverse of the order of the doc tags
        // above.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // The optional filters are left out when empty, so the endpoint sees no key rather than an
        // empty value. id is always put, even when null.
        if(!TextUtils.isEmpty(createDate)) {
            params.put("createDate", createDate);
        }
        if(!TextUtils.isEmpty(ruleId)) {
            params.put("ruleId", ruleId);
        }
        get("/m/ds/autoCustomerMessage/ajaxGetFollow", params);
    }

    /**
     * 公海-收回件
     * @param id 客户id
     * @param createDate
     * @param ruleId
     */
    public void autoCustomerMessageAjaxGetSeize(String id, String ruleId, String createDate) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // Same optional-filter rule as ajaxGetFollow. The parameter order is again id, ruleId,
        // createDate.
        if(!TextUtils.isEmpty(createDate)) {
            params.put("createDate", createDate);
        }
        if(!TextUtils.isEmpty(ruleId)) {
            params.put("ruleId", ruleId);
        }
        get("/m/ds/autoCustomerMessage/ajaxGetSeize", params);
    }

    /**
     * 公客列表
     * @param requestBean
     */
    public void recCustomerList(RequestCustomerListBean requestBean) {
        // The whole request bean is serialized by GsonUtil. The same RequestCustomerListBean type
        // serves the four customer list endpoints.
        post("/m/oa/recCustomer/list", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 销售客户列表
     * @param requestBean
     */
    public void saleCustomerList(RequestCustomerListBean requestBean) {
        post("/m/oa/saleCustomer/list", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 私海客户列表
     * @param requestBean
     */
    public void shCustomerList(RequestCustomerListBean requestBean) {
        post("/m/oa/shCustomer/list", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 获取销售客户转单列表
     * @param requestBean
     */
    public void saleCustomerTransferList(RequestCustomerListBean requestBean) {
        post("/m/oa/saleCustomer/transferList", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 分配公客
     * @param requestBean
     */
    public void recCustomerAssignedRc(RequestCsCustomerAssignedBean requestBean) {
        post("/m/oa/recCustomer/assignedRc", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 根据跟进记录类型获取当前客户下的跟进记录列表
     */
    public void recCustomerAjaxList(RequestFollowRecordListBean requestBean) {
        post("/m/oa/recCustomer/ajaxList", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 公客查看
     * @param id 客户id
     */
    public void recCustomerView(String id) {
        String content = "{}";
        if (!TextUtils.isEmpty(id)) {
            // The body is built by hand instead of through Gson. A null or empty id gives "{}"
            // with no id key at all, and id "a1" gives {"id": "a1"}. The value goes between the
            // quotes exactly as passed.
            content = "{\"id\": \"".concat(id).concat("\"}");
        }
        post("/m/oa/recCustomer/view", content);
    }

    /********************************************************************* 客户 *********************************************************************/

    /**
     * 审核公客确认
     * @param id 客户ID
     * @param auditType 客户审核结果
     * @param auditOpinion 备注
     */
    public void recCustomerConfirmRackRecCustomer(String id, String auditType, String auditOpinion) {
        Map<String,String> params = new HashMap<>();
        // All three keys are put even when null or empty. How null values appear in the JSON
        // depends on the Gson settings inside GsonUtil.
        params.put("id", id);
        params.put("auditType", auditType);
        params.put("auditOpinion", auditOpinion);
        post("/m/oa/recCustomer/confirmRackRecCustomer", GsonUtil.toGsonString(params));
    }

    public void saleCustomerDemandAllotChangeOwner(String newOwnerId, ArrayList<String> saleCustomerList) {
        // The values are Object so the list serializes as a JSON array, e.g.
        // {"newOwnerId":"u1","saleCustomerList":["c1","c2"]}.
        Map<String,Object> params = new HashMap<>();
        params.put("newOwnerId", newOwnerId);
        params.put("saleCustomerList", saleCustomerList);
        post("/m/oa/saleCustomer/changeOwner", GsonUtil.toGsonString(params));
    }

    /**
     * 修改私海客户接待人
     * @param newOwnerId 接待人
     * @param customerList 需要修改接待人的私海客户集合
     */
    public void shCustomerChangeOwner(String newOwnerId, ArrayList<String> customerList) {
        Map<String,Object> params = new HashMap<>();
        params.put("newOwnerId", newOwnerId);
        // The list key is "customerList" here but "saleCustomerList" in the sale-customer call.
        // Each endpoint reads its own key.
        params.put("customerList", customerList);
        post("/m/oa/shCustomer/changeOwner", GsonUtil.toGsonString(params));
    }

    /**
     * 回销售客户
     * @param id 私海客户ID
     * @param remarks 备注
     */
    public void shCustomerBackShCustomer(String id, String remarks) {
        Map<String,String> params = new HashMap<>();
        params.put("id", id);
        params.put("remarks", remarks);
        post("/m/oa/shCustomer/backShCustomer", GsonUtil.toGsonString(params));
    }

    /**
     * 回公海客户
     * @param id 销售客户ID
     * @param remarks 备注
     */
    public void saleCustomerBackSaleCustomer(String id, String remarks) {
        Map<String,String> params = new HashMap<>();
        params.put("id", id);
        params.put("remarks", remarks);
        post("/m/oa/saleCustomer/backSaleCustomer", GsonUtil.toGsonString(params));
    }

    /**
     * 销售联动私海
     * @param id 销售客户ID
     * @param mobile 手机号
     */
    public void saleCustomerSaleConvertSh(String id, String mobile) {
        Map<String,String> params = new HashMap<>();
        params.put("id", id);
        params.put("mobile", mobile);
        post("/m/oa/saleCustomer/saleConvertSh", GsonUtil.toGsonString(params));
    }

    /********************************************************************* 请款管理 *********************************************************************/

    /**
     * 请款申请数据
     * @param requestBean
     */
    public void allotMoneyApplyApplyList(RequestApplyListBean requestBean) {
        post("/m/sys/allotMoneyApply/applyList", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 提交请款申请
     * @param requestBean
     */
    public void allotMoneyApplyApply(RequestAddFundsTransferBean requestBean) {
        post("/m/sys/allotMoneyApply/apply", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 请款申请 - 查看
     * @param id 请款申请主键id
     * @param taskId 任务ID
     */
    public void allotMoneyApplyView(String id, String taskId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // id is put here even when null or empty, unlike the later view methods, which skip it.
        params.put("id", id);
        // "act" here only ever carries taskId. This endpoint is given no procInsId.
        if (!TextUtils.isEmpty(taskId)) {
            ArrayMap<String, String> actMap = new ArrayMap<>();
            if (!TextUtils.isEmpty(taskId)) {
                actMap.put("taskId",taskId);
            }
            params.put("act", actMap);
        }
        post("/m/sys/allotMoneyApply/view", GsonUtil.toGsonString(params));
    }

    /**
     * 撤销请款申请
     * @param id 请款申请主键id
     */
    public void allotMoneyApplyCancelApply(String id) {
        String content = "{}";
        if (!TextUtils.isEmpty(id)) {
            // Same hand-built body as recCustomerView: an empty id sends "{}".
            content = "{\"id\": \"".concat(id).concat("\"}");
        }
        post("/m/sys/allotMoneyApply/cancelApply", content);
    }

    /**
     * 加载待审核请款申请数据
     * @param requestBean
     */
    public void allotMoneyApplyApprovalList(RequestApprovalListBean requestBean) {
        // Approval lists share RequestApprovalListBean across modules, and only the path differs.
        post("/m/sys/allotMoneyApply/approval/list", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 删除请款申请
     * @param id 主键id
     */
    public void allotMoneyApplyDelete(String id) {
        String content = "{}";
        if (!TextUtils.isEmpty(id)) {
            // Same hand-built body: an empty id sends "{}" rather than an empty id value.
            content = "{\"id\": \"".concat(id).concat("\"}");
        }
        post("/m/sys/allotMoneyApply/delete", content);
    }


    /********************************************************************* 分配客户 *********************************************************************/
    /********************************************************************* 分配客户 *********************************************************************/
    /********************************************************************* 分配客户 *********************************************************************/

    /**
     * 获取可分配的区域列表
     */
    public void recCustomerFindAreaList() {
        // This endpoint takes no fields, and "{}" keeps the body a valid empty JSON object.
        post("/m/oa/recCustomer/findAreaList", "{}");
    }

    /**
     * 接待人按区域保存
     * @param areaId 区域ID
     * @param receiverIds 接待人ID
     * @param receiverNames 接待人名称
     */
    public void recCustomerSaveAreaReceiver(String areaId, String receiverIds, String receiverNames) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // The area ID is sent under the key "id", not "areaId".
        params.put("id", areaId);
        params.put("receiverIds", receiverIds);
        params.put("receiverNames", receiverNames);
        post("/m/oa/recCustomer/saveAreaReceiver", GsonUtil.toGsonString(params));
    }

    /**
     * 接待人按区域范围保存
     * @param areaId 区域ID
     * @param receiverIds 接待人ID
     * @param receiverNames 接待人名称
     */
    public void recCustomerSaveAreaScopeReceiver(String areaId, String receiverIds, String receiverNames) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // Same body shape as saveAreaReceiver, sent to the area-scope endpoint. The area ID is
        // again under "id".
        params.put("id", areaId);
        params.put("receiverIds", receiverIds);
        params.put("receiverNames", receiverNames);
        post("/m/oa/recCustomer/saveAreaScopeReceiver", GsonUtil.toGsonString(params));
    }

    /********************************************************************* 请款审批 *********************************************************************/
    /********************************************************************* 请款审批 *********************************************************************/
    /********************************************************************* 请款审批 *********************************************************************/

    /**
     * 请款审批
     * @param requestBean
     */
    public void allotMoneyApplyAudit(RequestApprovalBean requestBean) {
        // Audit calls share RequestApprovalBean, and only the path differs between modules.
        post("/m/sys/allotMoneyApply/audit", GsonUtil.toGsonString(requestBean));
    }

    /********************************************************************* 审批列表 *********************************************************************/
    /********************************************************************* 审批列表 *********************************************************************/
    /********************************************************************* 审批列表 *********************************************************************/

    /**
     * 加载申请列表数据
     * @param requestBean
     */
    public void oaApplyList(RequestBusinessRecordBean requestBean) {
        get("/m/oa/oaApply/list", requestBean.toMap());
    }

    /********************************************************************* 房屋管理 房号调价 *********************************************************************/
    /********************************************************************* 房屋管理 房号调价 *********************************************************************/
    /********************************************************************* 房屋管理 房号调价 *********************************************************************/


    /**
     * 房号调价-查看
     * @param id id
     * @param taskId 任务ID
     * @param procInsId 流程实例ID
     * @param houseId 房号ID
     */
    public void housePriceChangeView(String id, String taskId, String procInsId, String houseId) {
        ArrayMap<String, Object> params = new ArrayMap<>();

        // Unlike allotMoneyApplyView, id is left out entirely when empty.
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }

        // "act" is attached only when at least one of taskId or procInsId is non-empty, and each
        // key inside it is set on its own. For example, taskId "t1" with procInsId empty gives
        // {"id":"x","act":{"taskId":"t1"}}.
        if (!TextUtils.isEmpty(taskId) || !TextUtils.isEmpty(procInsId)) {
            ArrayMap<String, String> actMap = new ArrayMap<>();
            if (!TextUtils.isEmpty(taskId)) {
                actMap.put("taskId",taskId);
            }
            if (!TextUtils.isEmpty(procInsId)) {
                actMap.put("procInsId",procInsId);
            }
            params.put("act", actMap);
        }

        // The house id travels nested under "shHouse", e.g. {"shHouse":{"id":"h1"}}. It is never
        // sent as a top-level key.
        if (!TextUtils.isEmpty(houseId)) {
            ArrayMap<String, String> shHouseMap = new ArrayMap<>();
            if (!TextUtils.isEmpty(houseId)) {
                shHouseMap.put("id",houseId);
            }
            params.put("shHouse", shHouseMap);
        }

        post("/m/oa/housePriceChange/view", GsonUtil.toGsonString(params));
    }

    /**
     * 房号调价-保存
     * @param requestBean
     */
    public void housePriceChangeSave(RequestAddChangeHousePriceBean requestBean) {
        post("/m/oa/housePriceChange/save", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 房号调价-查看房号
     * (例: {"shHouse":{"id":"64d06a11d42b4e619d24c55e2ca69a41"}})
     * @param houseId
     */
    public void housePriceChangeGetHouse(String houseId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // An empty houseId leaves params empty, so the body is "{}".
        if (!TextUtils.isEmpty(houseId)) {
            ArrayMap<String, String> shHouseMap = new ArrayMap<>();
            if (!TextUtils.isEmpty(houseId)) {
                shHouseMap.put("id",houseId);
            }
            params.put("shHouse", shHouseMap);
        }

        post("/m/oa/housePriceChange/getHouse", GsonUtil.toGsonString(params));
    }

    /**
     * 房号调价-删除
     * @param id 调价id
     */
    public void housePriceChangeDelete(String id) {
        String content = "{}";
        if (!TextUtils.isEmpty(id)) {
            // Same hand-built body: an empty id sends "{}".
            content = "{\"id\": \"".concat(id).concat("\"}");
        }
        post("/m/oa/housePriceChange/delete", content);
    }

    /**
     * 房号调价-撤销
     * @param processInstanceId 流程实例ID
     */
    public void housePriceChangeCancel(String processInstanceId) {
        String content = "{}";
        if (!TextUtils.isEmpty(processInstanceId)) {
            // The key here is processInstanceId, not the procInsId used inside "act" by the view
            // methods. An empty value sends "{}".
            content = "{\"processInstanceId\": \"".concat(processInstanceId).concat("\"}");
        }
        post("/m/oa/housePriceChange/cancel", content);
    }

    /**
     * 房号调价-审批列表
     * @param requestBean
     */
    public void housePriceChangeApprovalList(RequestApprovalListBean requestBean) {
        post("/m/oa/housePriceChange/approval/list", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 房号调价-审批
     * @param requestBean
     */
    public void housePriceChangeAudit(RequestApprovalBean requestBean) {
        post("/m/oa/housePriceChange/audit", GsonUtil.toGsonString(requestBean));
    }

    /********************************************************************* 登录 *********************************************************************/
    /********************************************************************* 登录 *********************************************************************/
    /********************************************************************* 登录 *********************************************************************/

    /**
     * 校验手机号-取消账号（是否提交过取消操作）
     * @param mobile 注销用到的手机号
     */
    public void iosVersionAuditCancellation(String mobile) {
        String content = "{}";
        if (!TextUtils.isEmpty(mobile)) {
            // Same hand-built body keyed by mobile: an empty mobile sends "{}".
            content = "{\"mobile\": \"".concat(mobile).concat("\"}");
        }
        post("/m/sys/iosVersionAudit/cancellation", content);
    }

    /**
     * 查询是否取消账户
     * @param mobile  登入手机号
     */
    public void iosVersionAuditIsCancellation(String mobile) {
        String content = "{}";
        if (!TextUtils.isEmpty(mobile)) {
            // Same shape as the cancellation request above, sent to a different endpoint.
            content = "{\"mobile\": \"".concat(mobile).concat("\"}");
        }
        post("/m/sys/iosVersionAudit/isCancellation", content);
    }

    /**
     * 校验银行卡号
     * @param card 银行卡号
     */
    public void allotMoneyApplyCheckBankCard(String card) {
        String content = "{}";
        if (!TextUtils.isEmpty(card)) {
            // An empty card sends "{}", so the endpoint receives no card key at all.
            content = "{\"card\": \"".concat(card).concat("\"}");
        }
        post("/m/sys/allotMoneyApply/checkBankCard", content);
    }


    /********************************************************************* 报销管理 *********************************************************************/
    /********************************************************************* 报销管理 *********************************************************************/
    /********************************************************************* 报销管理 *********************************************************************/
    
    /**
     * 报销管理-查看（是否带流程信息取决于 taskId 字段或 procInsId）
     */
    public void oaReimburseCustomView(String id, String procInsId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        // This reads the taskId field, not a parameter, so a value left in that field by an
        // earlier caller still makes the request carry an "act" object. Only procInsId is ever
        // copied into "act". When the field is set and procInsId is empty, "act" goes out as an
        // empty object, e.g. {"id":"r1","act":{}}.
        if (!TextUtils.isEmpty(taskId) || !TextUtils.isEmpty(procInsId)) {
            ArrayMap<String, String> actMap = new ArrayMap<>();
            if (!TextUtils.isEmpty(procInsId)) {
                actMap.put("procInsId",procInsId);
            }
            params.put("act", actMap);
        }
        post("/m/oa/oaReimburse/customView", GsonUtil.toGsonString(params));
    }

    /**
     * 报销管理-获取用户信息
     */
    public void oaReimburseForm() {
        // No fields are needed, so the body is the empty object "{}".
        post("/m/oa/oaReimburse/form", "{}");
    }

    /**
     * 报销管理-获取借款标记是否有通过状态的借款申请
     */
    public void oaReimburseGetPassBorrowList() {
        post("/m/oa/oaReimburse/getPassBorrowList", "{}");
    }

    /**
     * 保存报销记录
     * @param requestBean
     */
    public void oaReimburseCustomSave(RequestAddReimburseBean requestBean) {
        post("/m/oa/oaReimburse/customSave", GsonUtil.toGsonString(requestBean));
    }

    /********************************************************************* 资产归还 *********************************************************************/
    /********************************************************************* 资产归还 *********************************************************************/
    /********************************************************************* 资产归还 *********************************************************************/

    /**
     * 资产归还-查看
     */
    public void assetsReturnAuditView(String id, String taskId, String procInsId) {
        // Same id and "act" layout as housePriceChangeView: each key is omitted when empty, and
        // "act" appears only if taskId or procInsId is set.
        ArrayMap<String, Object> params = new ArrayMap<>();
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        if (!TextUtils.isEmpty(taskId) || !TextUtils.isEmpty(procInsId)) {
            ArrayMap<String, String> actMap = new ArrayMap<>();
            if (!TextUtils.isEmpty(taskId)) {
                actMap.put("taskId",taskId);
            }
            if (!TextUtils.isEmpty(procInsId)) {
                actMap.put("procInsId",procInsId);
            }
            params.put("act", actMap);
        }
        post("/m/oa/assetsReturn/auditView", GsonUtil.toGsonString(params));
    }

    /**
     * 资产归还-公司资产申请
     * @param id id
     * @param taskId 任务ID
     */
    public void assetsReturnPurchaseView(String id, String taskId, String procInsId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        if (!TextUtils.isEmpty(taskId) || !TextUtils.isEmpty(procInsId)) {
            ArrayMap<String, String> actMap = new ArrayMap<>();
            if (!TextUtils.isEmpty(taskId)) {
                actMap.put("taskId",taskId);
            }
            if (!TextUtils.isEmpty(procInsId)) {
                actMap.put("procInsId",procInsId);
            }
            params.put("act", actMap);
        }
        post("/m/oa/assetsReturn/purchaseView", GsonUtil.toGsonString(params));
    }

    /**
     * 资产归还-申请分配
     * @param id id
     * @param taskId 任务ID
     */
    public void assetsAllocateForm(String id, String taskId, String procInsId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        if (!TextUtils.isEmpty(taskId) || !TextUtils.isEmpty(procInsId)) {
            ArrayMap<String, String> actMap = new ArrayMap<>();
            if (!TextUtils.isEmpty(taskId)) {
                actMap.put("taskId",taskId);
            }
            if (!TextUtils.isEmpty(procInsId)) {
                actMap.put("procInsId",procInsId);
            }
            params.put("act", actMap);
        }
        post("/m/oa/assetsAllocate/form", GsonUtil.toGsonString(params));
    }

    /**
     * 资产转出-查看
     * @param id
     * @param taskId
     * @param procInsId
     */
    public void assetsReturnAcrossCompanyView(String id, String taskId, String procInsId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        if (!TextUtils.isEmpty(taskId) || !TextUtils.isEmpty(procInsId)) {
            ArrayMap<String, String> actMap = new ArrayMap<>();
            if (!TextUtils.isEmpty(taskId)) {
                actMap.put("taskId",taskId);
            }
            if (!TextUtils.isEmpty(procInsId)) {
                actMap.put("procInsId",procInsId);
            }
            params.put("act", actMap);
        }
        post("/m/oa/assetsReturn/acrossCompanyView", GsonUtil.toGsonString(params));
    }

    /**
     * 转出资产列表
     * @param requestBean
     */
    public void assetsReturnApprovalList(RequestApprovalListBean requestBean) {
        post("/m/oa/assetsReturn/approval/list", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 待转出资产确认
     * @param requestBean
     */
    public void assetsReturnAssetsAcrossaudit(RequestApprovalBean requestBean) {
        post("/m/oa/assetsReturn/assetsAcrossaudit", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 线上申请过账
     * @param requestBean
     */
    public void assetsReturnProcess(RequestApprovalBean requestBean) {
        post("/m/oa/assetsReturn/process", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 转出申请过账
     * @param requestBean
     */
    public void assetsReturnLendProcess(RequestApprovalBean requestBean) {
        post("/m/oa/assetsReturn/lendProcess", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 待修改单位详情
     * @param requestBean
     */
    public void saleUnitInfoApprovalList(RequestApprovalListBean requestBean) {
        post("/m/om/saleUnitInfo/approval/list", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 佣金提现待结算
     * @param requestBean
     */
    public void brokerageWithdrawItemApplyApprovalList(RequestApprovalListBean requestBean) {
        post("/m/om/brokerageWithdrawItemApply/approval/list", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 业绩奖励待结算
     * @param requestBean
     */
    public void achivementRewardApplyApprovalList(RequestApprovalListBean requestBean) {
        post("/m/om/achivementRewardApply/approval/list", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 待认领跟进人和置业顾问变更
     * @param requestBean
     */
    public void brokerageValidateApplyApprovalList(RequestApprovalListBean requestBean) {
        post("/m/om/brokerageValidateApply/approval/list", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 系统充值
     * @param requestBean
     */
    public void cashFlowRecordApprovalList(RequestApprovalListBean requestBean) {
        post("/m/om/cashFlowRecord/approval/list", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 收回佣金审批
     * @param requestBean
     */
    public void backMoneyApplyApprovalList(RequestApprovalListBean requestBean) {
        post("/m/oa/backMoneyApply/approval/list", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 佣金提现待结算 - 查看
     * @param id id
     * @param taskId 任务ID
     */
    public void brokerageWithdrawItemApplyView(String id, String taskId, String procInsId) {
        // Same id and "act" layout as the other view methods. The reward, validate and cash-flow
        // views below repeat it.
        ArrayMap<String, Object> params = new ArrayMap<>();
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        if (!TextUtils.isEmpty(taskId) || !TextUtils.isEmpty(procInsId)) {
            ArrayMap<String, String> actMap = new ArrayMap<>();
            if (!TextUtils.isEmpty(taskId)) {
                actMap.put("taskId",taskId);
            }
            if (!TextUtils.isEmpty(procInsId)) {
                actMap.put("procInsId",procInsId);
            }
            params.put("act", actMap);
        }
        post("/m/om/brokerageWithdrawItemApply/view", GsonUtil.toGsonString(params));
    }

    /**
     * 收回佣金 - 查看
     * @param id id
     * @param taskId 任务ID
     */
    public void backMoneyApplyView(String id, String taskId, String procInsId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        if (!TextUtils.isEmpty(taskId) || !TextUtils.isEmpty(procInsId)) {
            ArrayMap<String, String> actMap = new ArrayMap<>();
            if (!TextUtils.isEmpty(taskId)) {
                actMap.put("taskId",taskId);
            }
            if (!TextUtils.isEmpty(procInsId)) {
                actMap.put("procInsId",procInsId);
            }
            params.put("act", actMap);
        }
        post("/m/oa/backMoneyApply/view", GsonUtil.toGsonString(params));
    }


    /**
     * 业绩奖励待结算 - 查看
     * @param id id
     * @param taskId 任务ID
     */
    public void achivementRewardApplyView(String id, String taskId, String procInsId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        if (!TextUtils.isEmpty(taskId) || !TextUtils.isEmpty(procInsId)) {
            ArrayMap<String, String> actMap = new ArrayMap<>();
            if (!TextUtils.isEmpty(taskId)) {
                actMap.put("taskId",taskId);
            }
            if (!TextUtils.isEmpty(procInsId)) {
                actMap.put("procInsId",procInsId);
            }
            params.put("act", actMap);
        }
        post("/m/om/achivementRewardApply/view", GsonUtil.toGsonString(params));
    }

    /**
     * 待认领跟进人和置业顾问变更
     * @param id id
     * @param taskId 任务ID
     */
    public void brokerageValidateApplyView(String id, String taskId, String procInsId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        if (!TextUtils.isEmpty(taskId) || !TextUtils.isEmpty(procInsId)) {
            ArrayMap<String, String> actMap = new ArrayMap<>();
            if (!TextUtils.isEmpty(taskId)) {
                actMap.put("taskId",taskId);
            }
            if (!TextUtils.isEmpty(procInsId)) {
                actMap.put("procInsId",procInsId);
            }
            params.put("act", actMap);
        }
        post("/m/om/brokerageValidateApply/view", GsonUtil.toGsonString(params));
    }

    /**
     * 系统充值 - 查看
     * @param id id
     * @param taskId 任务ID
     */
    public void cashFlowRecordView(String id, String taskId, String procInsId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        if (!TextUtils.isEmpty(taskId) || !TextUtils.isEmpty(procInsId)) {
            ArrayMap<String, String> actMap = new ArrayMap<>();
            if (!TextUtils.isEmpty(taskId)) {
                actMap.put("taskId",taskId);
            }
            if (!TextUtils.isEmpty(procInsId)) {
                actMap.put("procInsId",procInsId);
            }
            params.put("act", actMap);
        }
        post("/m/om/cashFlowRecord/view", GsonUtil.toGsonString(params));
    }

    /**
     * 佣金提现待结算 - 审核
     * @param requestBean
     */
    public void brokerageWithdrawItemApplyAudit(RequestApprovalBean requestBean) {
        post("/m/om/brokerageWithdrawItemApply/audit", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 业绩奖励待结算 - 审核
     * @param requestBean
     */
    public void achivementRewardApplyAudit(RequestApprovalBean requestBean) {
        post("/m/om/achivementRewardApply/audit", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 待认领跟进人和置业顾问变更 - 审核
     * @param requestBean
     */
    public void brokerageValidateApplyAudit(RequestApprovalBean requestBean) {
        post("/m/om/brokerageValidateApply/audit", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 系统充值 - 审核
     * @param requestBean
     */
    public void cashFlowRecordAudit(RequestApprovalBean requestBean) {
        post("/m/om/cashFlowRecord/audit", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 收回佣金 - 审核
     * @param requestBean
     */
    public void backMoneyApplyAudit(RequestApprovalBean requestBean) {
        post("/m/oa/backMoneyApply/audit", GsonUtil.toGsonString(requestBean));
    }

    /********************************************************************* 调价申请 *********************************************************************/
    /********************************************************************* 调价申请 *********************************************************************/
    /********************************************************************* 调价申请 *********************************************************************/

    /**
     * 查看修改配置的项
     * @param id
     * @param type  资料:info、楼栋:shBuild、房号:shHouse
     * @param module   楼盘或单元楼：shBuild、房号：shHouse
     * @param taskId 任务ID
     */
    public void saleUnitInfoGetModifyHistory(String id, String type, String module, String taskId, String procInsId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        checkAddParams(params, "id", id);
        checkAddParams(params, "type", type);
        checkAddParams(params, "module", module);
        // "act" is attached only when taskId or procInsId is non-empty. Its entries go through
        // checkAddParams, as the top-level ones do.
        if (!TextUtils.isEmpty(taskId) || !TextUtils.isEmpty(procInsId)) {
            ArrayMap<String, Object> actMap = new ArrayMap<>();
            checkAddParams(actMap, "taskId", taskId);
            checkAddParams(actMap, "procInsId", procInsId);
            params.put("act", actMap);
        }
        post("/m/om/saleUnitInfo/getModifyHistory", GsonUtil.toGsonString(params));
    }
}
