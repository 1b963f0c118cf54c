/*
 * Wraps the app's server calls for intentions, deposits, deals, customers, houses, approvals,
 * finance and statistics in one data-access class built on BaseDao. Most methods build a JSON body
 * or a query map from their arguments and pass it, with an endpoint path, to the inherited post or
 * get helpers; listeners then tell replies apart by that same path. A smaller group calls
 * OkHttpUtils directly, shows and dismisses the shared progress dialog, parses the reply with
 * org.json, and stores the result in this object's public fields before calling OnMessageResponse,
 * so screens should read those fields only from that callback. getOfficeDetail,
 * saleCustomerCheckPhone and csCustomerCheckPhone send one request at a time and call themselves
 * again from the reply until their input runs out.
 */
package com.cyleto.erp.dao;
import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;
import android.app.Activity;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.base.DictTypeBeanListResult;
import com.cyleto.erp.bean.AllocationList;
import com.cyleto.erp.bean.BackEarnest;
import com.cyleto.erp.bean.BackIntention;
import com.cyleto.erp.bean.BusinessInFo;
import com.cyleto.erp.bean.Buyer;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Earnes;
import com.cyleto.erp.bean.EarnesDaiLiInFo;
import com.cyleto.erp.bean.EarnesPay;
import com.cyleto.erp.bean.EarnesSaleErInfo;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.PaginatedBean;
import com.cyleto.erp.bean.RequestAuthCode;
import com.cyleto.erp.bean.RequestCheckAuthCode;
import com.cyleto.erp.bean.RequestCustomerChangeBean;
import com.cyleto.erp.bean.RequestDailyPaperSaveBean;
import com.cyleto.erp.bean.RequestDealReportAuditBean;
import com.cyleto.erp.bean.RequestDealReportViewBean;
import com.cyleto.erp.bean.RequestHouseListBean;
import com.cyleto.erp.bean.RequestReservationFieldSurveyBean;
import com.cyleto.erp.bean.RequestShHouseErrorRecordSave;
import com.cyleto.erp.bean.RequestTransferDeptBean;
import com.cyleto.erp.bean.ShDealReport;
import com.cyleto.erp.bean.Task;
import com.cyleto.erp.bean.Warrants;
import com.cyleto.erp.bean.OfficeDetailBean;
import com.cyleto.erp.bean.RequestAddOutForWorkApplyBean;
import com.cyleto.erp.bean.RequestAddReturnDepositBean;
import com.cyleto.erp.bean.RequestApplyListBean;
import com.cyleto.erp.bean.RequestApprovalBean;
import com.cyleto.erp.bean.RequestCustomerStrokeListBean;
import com.cyleto.erp.bean.RequestEditFrontMoneyBean;
import com.cyleto.erp.bean.RequestFollowAjaxSaveBean;
import com.cyleto.erp.bean.RequestOhSaleTicketBackBean;
import com.cyleto.erp.bean.RequestOpenTicketListBean;
import com.cyleto.erp.bean.RequestSaveReturnIntentBean;
import com.cyleto.erp.bean.RequestShEarnestAuditBean;
import com.cyleto.erp.bean.RequestShQuantificationTeamDetailsBean;
import com.cyleto.erp.bean.RequestShSaleTicketBackBean;
import com.cyleto.erp.bean.RequestSubmitFollowBean;
import com.cyleto.erp.bean.RequestBatchChangeCustomerBean;
import com.cyleto.erp.bean.RequestChangeDealReportStatusBean;
import com.cyleto.erp.bean.RequestDealBean;
import com.cyleto.erp.bean.RequestDepartmentDealAchievementBean;
import com.cyleto.erp.bean.RequestDeptAchievementInfoBean;
import com.cyleto.erp.bean.RequestFilterFollowListBean;
import com.cyleto.erp.bean.RequestGetOfficeStatisticsBean;
import com.cyleto.erp.bean.RequestHouseEntrustStartProcessBean;
import com.cyleto.erp.bean.RequestMyProcessBean;
import com.cyleto.erp.bean.RequestOhDealReportBean;
import com.cyleto.erp.bean.RequestOhDealReturnBean;
import com.cyleto.erp.bean.RequestSaleConfirmRecordListBean;
import com.cyleto.erp.bean.RequestSaleCustomerCTableSelectBean;
import com.cyleto.erp.bean.RequestSaveOhDealReportBean;
import com.cyleto.erp.bean.RequestShHouseGetEstateDetailBean;
import com.cyleto.erp.bean.RequestSubmitOhCustomerBean;
import com.cyleto.erp.bean.SelectDistributorBundleData;
import com.cyleto.erp.Util.AppManager;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.activity.SubLoginActivity;
import com.cyleto.erp.bean.BaseBean;
import com.cyleto.erp.bean.RequestActBean;
import com.cyleto.erp.bean.RequestApprovalListBean;
import com.cyleto.erp.bean.RequestCallBindRecordCheckSecrecyPhoneBean;
import com.cyleto.erp.bean.RequestDealAchievementBean;
import com.cyleto.erp.bean.RequestDistributorBillsAuditBean;
import com.cyleto.erp.bean.RequestFollowListBean;
import com.cyleto.erp.bean.RequestHouseCollectBean;
import com.cyleto.erp.bean.RequestHouseFollowLiseBean;
import com.cyleto.erp.bean.RequestSearchOhManagerDataResultBean;
import com.cyleto.erp.bean.RequestSearchShManagerDataResultBean;
import com.cyleto.erp.bean.RequestSelectShCustomerBean;
import com.cyleto.erp.bean.RequestShHouseGetEiditRecordBean;
import com.cyleto.erp.bean.RequestThirdFormDetailBean;
import com.cyleto.erp.bean.ShDealReportSaveThirdBean;
import com.cyleto.erp.bean.SubmitMakeOutInvoiceApprovalBean;
import com.cyleto.erp.event.LogoutEvent;
import com.cyleto.erp.greendao.DaoOperate;
import com.cyleto.erp.base.RequestDistributorListBean;
import com.cyleto.erp.bean.RequestBankListBean;
import com.cyleto.erp.bean.RequestCheckChangeKeyBean;
import com.cyleto.erp.bean.RequestClearKeyUserBean;
import com.cyleto.erp.bean.RequestCompanyNewBean;
import com.cyleto.erp.bean.RequestDistriBillsAppListBean;
import com.cyleto.erp.bean.RequestHouseReturnPriceSaveBean;
import com.cyleto.erp.bean.RequestLoginBean;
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
import com.cyleto.erp.activity.cfd.visitor.VisitorRequestBean;
import com.cyleto.erp.activity.distribution.RequestDistributionBean;
import com.cyleto.erp.bean.RequestAddCustomerStrokeBean;
import com.cyleto.erp.bean.RequestAddDistributorBean;
import com.cyleto.erp.bean.RequestAddDistributorFollowBean;
import com.cyleto.erp.bean.RequestAddOhCompanyProjectBean;
import com.cyleto.erp.bean.RequestAddOhMyProjectBean;
import com.cyleto.erp.bean.RequestAddOpenTicketBean;
import com.cyleto.erp.bean.RequestApplyProcessBatchAssignTaskBean;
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
import com.cyleto.erp.bean.RequestShDealReportDateListBean;
import com.cyleto.erp.activity.cfd.visitor.CreatDataBean;
import com.cyleto.erp.bean.BooleanDataBean;
import com.cyleto.erp.bean.Comithousing;
import com.cyleto.erp.bean.RequestAddInternetCustomerBean;
import com.cyleto.erp.bean.RequestAddOhHouseReportBean;
import com.cyleto.erp.bean.RequestAddPayApplyBean;
import com.cyleto.erp.bean.RequestAddShowLookBean;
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
import com.cyleto.erp.bean.RequestShowLookListBean;
import com.cyleto.erp.bean.RequestStampApplyBean;
import com.cyleto.erp.bean.RequestStampDetailBean;
import com.cyleto.erp.bean.RequestAddLoanApplyBean;
import com.cyleto.erp.bean.RequestAddOffsetAccountBean;
import com.cyleto.erp.bean.RequestBaseListBean;
import com.cyleto.erp.bean.RequestCustomerCTableSelectBean;
import com.cyleto.erp.bean.RequestReverseApplyIsExistEditBean;
import com.cyleto.erp.bean.RequestSalaryReportSalaryStatementItemListBean;
import com.cyleto.erp.bean.RequestSeizeCustomerBean;
import com.cyleto.erp.bean.RequestAddChangeHousePriceBean;
import com.cyleto.erp.bean.RequestAddFundsTransferBean;
import com.cyleto.erp.bean.RequestAddReimburseBean;
import com.cyleto.erp.bean.RequestBusinessRecordBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The public fields below are written only by the methods in this class that parse replies
 * themselves, and every call on the same instance shares them, so two overlapping requests of the
 * same kind overwrite each other's results.
 */
public class BusinessDao extends BaseDao {

    /**
     * Page size that getbusinessList and EarnestList write into the caller's map; other list
     * methods take their page size from a request bean or hard-code "10" or "1000".
     */
    public static final int PageSize = 10;

    /**
     * getslaetype sets this flag after any successful dictionary load, and getbusinesslistslaetype
     * sets it after the first non-status label; while it is false, getbusinesslistslaetype keeps
     * copying labels into statuslable or paTyepelable.
     */
    public boolean add;
    /**
     * This field and those down to yezu are overwritten on a successful shEarnest/details reply by
     * getEarnesInfo or getEarnesInfoForShenpi; each parser receives whatever optJSONObject
     * returns, which is null when the key is missing from the reply.
     */
    public BackEarnest backEarnest;
    public BackIntention backIntention;
    /**
     * Set only by getbusinessinfo from the data object of a successful shIntention/view reply.
     */
    public BusinessInFo businessInFo;
    public Earnes earnes;
    public EarnesDaiLiInFo earnesDaiLiInFo;
    public EarnesPay earnesPay;
    public EarnesSaleErInfo earnesSaleErInfo;
    public Buyer maijia;
    /**
     * Replaced on each successful page of getbusinessList or EarnestList, so it describes the page
     * that was loaded last, whichever of the two lists it came from.
     */
    public PaginatedBean paginated;
    public ShDealReport shDealReport;
    /**
     * Assigned only by update(), from data.taskId of a successful shIntention/form reply.
     */
    public String taskId;
    public Warrants warrants;
    public Buyer yezu;
    /**
     * Cleared and refilled by getslaetype and getbusinesslistslaetype on success; both methods
     * write to this same list, so the later reply wins.
     */
    public List<Label> patTypeList = new ArrayList<>();
    /**
     * customerid and idcard start empty and are filled by getcustomerInfo or update from
     * data.customerId and data.idNumber.
     */
    public String customerid = "";
    public String idcard = "";
    /**
     * statuslable and paTyepelable grow only while add is false in getbusinesslistslaetype; no
     * method here clears them.
     */
    public List<Label> statuslable = new ArrayList<>();
    public List<Label> paTyepelable = new ArrayList<>();
    /**
     * getbusinessList clears this list on page 1 and appends on later pages.
     */
    public List<BusinessInFo> businessInFos = new ArrayList<>();
    /**
     * EarnestList clears this list on page 1 and appends on later pages.
     */
    public List<Earnes> earnesList = new ArrayList<>();
    /**
     * Filled from data.shDealReport.allocationList; getEarnesInfo clears it first, while
     * getEarnesInfoForShenpi appends to it.
     */
    public List<AllocationList> allocationLists = new ArrayList<>();
    public List<Label> signingPaylable = new ArrayList<>();
    /**
     * getjindu appends one Task per element of the task-list reply.
     */
    public List<Task> taskList = new ArrayList<>();

    /**
     * The progress dialog, the apiCallBack listener and the post/get helpers used below are
     * inherited; the constructor only passes the Context up.
     */
    public BusinessDao(Context context) {
        super(context);
    }

    /**
     * Puts the pair only when value is neither null nor empty, so optional filters are left out of
     * the body instead of sent blank; saleUnitInfoGetModifyHistory is its only caller.
     */
    private void checkAddParams(ArrayMap<String, Object> map, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }

    /**
     * Loads one intention record into businessInFo, then notifies listeners under the path
     * /m/oa/shIntention/view.
     */
    public void getbusinessinfo(String id, String processInstanceId) {
        myProgressDialog.show();
        Map<String, String> map = new ArrayMap<>();
        // A null or empty id falls back to processInstanceId, so the body holds exactly one key;
        // for example, id "" and processInstanceId "p1" send {"processInstanceId":"p1"}.
        if (id == null || "".equals(id))
            map.put("processInstanceId", processInstanceId);
        else
            map.put("id", id);
        Gson gson = new Gson();
        // Calls OkHttpUtils directly rather than the post helper, so the reply can be parsed into
        // businessInFo before OnMessageResponse runs; the Authorization header comes from
        // Utils.usertoken().
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .url(StrOperateUtils.handleUrl("/m/oa/shIntention/view"))
                .addHeader("Authorization", Utils.usertoken())
                .content(gson.toJson(map))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        myProgressDialog.dismiss();
                        // The dialog is dismissed before the error is passed on, so it does not
                        // stay on screen when the request fails.
                        BusinessDao.this.onError(e.getMessage());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        try {
                            myProgressDialog.dismiss();
                            JSONObject jsonObject = new JSONObject(s);
                            // callbak receives every parsed reply before the succeed check,
                            // whatever the outcome.
                            callbak(jsonObject, "");
                            // Only a succeed value of exactly "1" updates businessInFo; any other
                            // value leaves the previous record in place.
                            if (jsonObject.optString("succeed").equals("1")) {
                                JSONObject object = jsonObject.optJSONObject("data");
                                businessInFo = BusinessInFo.fromJson(object);
                            }
                            // Listeners are notified even when succeed is not "1", so they must
                            // check the flag themselves before reading businessInFo.
                            OnMessageResponse("/m/oa/shIntention/view", jsonObject);

                        } catch (Exception e) {
                            // Parse errors and exceptions thrown by listeners end up here and are
                            // only logged; the dialog is dismissed again in case the failure came
                            // before the first dismiss.
                            if (!TextUtils.isEmpty(e.getMessage())) {
                                Log.e("business", e.getMessage());
                            }
                            myProgressDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Maps a numeric code to a dictionary type name and loads its labels into patTypeList with a
     * GET; the codes and names are fixed in the branches below.
     */
    public void getslaetype(final int types) {
        Map<String, String> map = new ArrayMap<>();
        // Codes 2 and 4 select the same dictionary; any code outside 1 to 7 leaves the map empty,
        // so the request is sent with no type parameter.
        if (types == 1) {
            map.put("type", "oa_intention_payType");
        } else if (types == 2 || types == 4) {
            map.put("type", "oa_intention_taxesType");
        } else if (types == 3) {
            map.put("type", "om_warrants_type");
        } else if (types == 5) {
            map.put("type", "om_lend_paytype");
        } else if (types == 6) {
            map.put("type", "om_demand_payType");
        } else if (types == 7) {
            map.put("type", "om_lease_payType");
        }
        (OkHttpUtils.get().addHeader("content-type", "application/json;charset=UTF-8")
                .addHeader("authorization", Utils.usertoken()).url(StrOperateUtils.handleUrl("/m/common/dict/getDictList"))).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                BusinessDao.this.onError(e.getMessage());
                // This method never shows the dialog itself, but dismisses it on both paths in
                // case a caller showed it.
                myProgressDialog.dismiss();
            }

            @Override
            public void onResponse(String s, int i) {
                myProgressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    callbak(jsonObject, "");
                    if (jsonObject.optString("succeed").equals("1")) {
                        JSONArray jsonArray = jsonObject.optJSONArray("data");
                        // patTypeList is cleared only after a successful reply, so a failed one
                        // keeps the old labels, while an empty or missing data array leaves the
                        // list empty.
                        patTypeList.clear();
                        if (jsonArray != null && jsonArray.length() > 0) {
                            Label lable;
                            for (int j = 0; j < jsonArray.length(); j++) {
                                lable = Label.fromJson(jsonArray.getJSONObject(j));
                                patTypeList.add(lable);
                            }
                        }
                        // add is set even when no label was parsed, which stops
                        // getbusinesslistslaetype from copying labels on its next call.
                        add = true;
                        // Unlike getbusinessinfo, listeners are notified here only when succeed is
                        // "1"; a failed reply reaches only callbak.
                        OnMessageResponse("/m/common/dict/getDictList", jsonObject);
                    }
                } catch (JSONException e) {
                    // A malformed reply is only printed; no listener is told, so a waiting screen
                    // gets no callback.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Plain dictionary GET with no cache; the reply goes through the inherited get path under
     * /m/common/dict/getDictList.
     */
    public void getDictList(String type) {
        Map<String, String> params = new ArrayMap<>();
        params.put("type", type);
        get("/m/common/dict/getDictList", params);
    }

    /**
     * With isUseCache true, first tries the dictionary stored in SpUtil under
     * SpHelper.getDictType() and the type key, and sends a request only if that fails.
     */
    public void getDictList(String type, boolean isUseCache) {
        if (isUseCache) {
            String dictType = SpUtil.getProperty(SpHelper.getDictType(), type, "");
            if (!TextUtils.isEmpty(dictType)) {
                DictTypeBean bean = GsonUtil.toBean(dictType, DictTypeBean.class);
                // A cached entry counts only when it parses to a DictTypeBean whose data list is
                // non-empty; an empty list falls through to a fresh request.
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    // With an apiCallBack registered, the cached JSON text is handed over as a
                    // success for the dictionary path and no request is sent.
                    if (apiCallBack != null) {
                        apiCallBack.onApiSuccess("/m/common/dict/getDictList", dictType);
                        return;
                    }
                    // an unparsable cached value falls through to the request below
                    try {
                        // Without an apiCallBack, the cached text is parsed again into a
                        // JSONObject for OnMessageResponse, which is the only place the cached
                        // path can fail.
                        JSONObject jsonObject = new JSONObject(dictType);
                        OnMessageResponse("/m/common/dict/getDictList", jsonObject);
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // The fresh request does not write to the cache here; whatever fills the SpUtil entry
        // lives outside this method.
        Map<String, String> params = new ArrayMap<>();
        params.put("type", type);
        get("/m/common/dict/getDictList", params);
    }

    /**
     * Serialises the daily-report bean with GsonUtil, so the body has whatever fields the bean
     * exposes.
     */
    public void dailyPaperSave(RequestDailyPaperSaveBean bean) {
        post("/m/oa/dailyPaper/save", GsonUtil.toGsonString(bean));
    }

    /**
     * Body comes from RequestHouseListBean, unchanged.
     */
    public void houseLookList(RequestHouseListBean bean) {
        post("/m/oa/houseLook/list", GsonUtil.toGsonString(bean));
    }

    /**
     * viewId is placed inside the JSON text without escaping, so it must not contain quotes or
     * backslashes; a null viewId becomes the text null inside the quotes.
     */
    public void shEarnestCheckProcess(String viewId) {
        post("/m/oa/shEarnest/checkProcess", "{\"viewId\":\"" + viewId + "\"}");
    }

    /**
     * String.concat throws a NullPointerException when mac is null, so callers must pass a device
     * code.
     */
    public void getNoByMac(String mac) {
        post("/m/getNoByMac", "{\"deviceCode\": \"".concat(mac).concat("\"}"));
    }

    /**
     * Body is the serialised RequestAuthCode bean.
     */
    public void resetPasswordGetSmsCode(RequestAuthCode bean) {
        post("/m/om/resetPassword/getSmsCode", GsonUtil.toGsonString(bean));
    }

    /**
     * The type is fixed to "customerLogin"; only the phone number varies, and it is sent under
     * loginId.
     */
    public void loginCodeGetLoginSmsCode(String phone) {
        Map<String, String> params = new ArrayMap<>();
        params.put("type", "customerLogin");
        params.put("loginId", phone);
        post("/m/om/logincode/getLoginSmsCode", GsonUtil.toGsonString(params));
    }

    /**
     * Checks the reset-password SMS code; the paired request is resetPasswordGetSmsCode.
     */
    public void resetPasswordCheckSmsCode(RequestCheckAuthCode bean) {
        post("/m/om/resetPassword/checkSmsCode", GsonUtil.toGsonString(bean));
    }

    /**
     * Checks the login SMS code that loginCodeGetLoginSmsCode requested.
     */
    public void loginCodeCheckLoginSmsCode(RequestCheckAuthCode bean) {
        post("/m/om/logincode/checkLoginSmsCode", GsonUtil.toGsonString(bean));
    }

    /**
     * Body comes from RequestDealReportViewBean.
     */
    public void shDealReportView(RequestDealReportViewBean bean) {
        post("/m/oa/shDealReport/view", GsonUtil.toGsonString(bean));
    }

    /**
     * Body comes from RequestDealReportAuditBean.
     */
    public void shDeaReportAudit(RequestDealReportAuditBean bean) {
        post("/m/oa/shDealReport/audit", GsonUtil.toGsonString(bean));
    }

    /**
     * Loads several dictionaries in one call, taking each from the deadline-limited cache when
     * possible and fetching the rest in parallel; a single DictTypeBeanListResult gathers the
     * outcome and is reported once all types are accounted for.
     */
    public void getDictList(final String... types) {
        // The dictionary path doubles as the key for onApiStart, onRequestResponse and
        // onRequestError, so listeners see one start and one finish for the whole batch.
        final String type = "/m/common/dict/getDictList";
        // Start is signalled once: through apiCallBack when a listener is registered, otherwise by
        // showing the progress dialog.
        if (apiCallBack != null) {
            apiCallBack.onApiStart(type);
        } else {
            myProgressDialog.show();
        }
        // result is shared by every callback below; beans found and type names that failed both
        // accumulate in it until their total equals types.length.
        final DictTypeBeanListResult result = DictTypeBeanListResult.create();
        for (final String s : types) {
            // getPropertyWithDeadline returns the cached dictionary text for this type, or an
            // empty value when it is missing.
            String property = SpUtil.getPropertyWithDeadline(SpHelper.getDictType(), s);
            DictTypeBean bean;
            // A cache hit needs text that parses to a DictTypeBean with a non-null data list;
            // unlike the single-type overload, an empty list still counts as a hit here.
            if (!TextUtils.isEmpty(property) && (bean = GsonUtil.toBean(property, DictTypeBean.class)) != null && bean.getData() != null) {
                bean.setType(s);
                result.getDictTypeBeans().add(bean);
                // Returns as soon as every requested type has been found; for example, types
                // {"a","b"} both cached are reported on the second loop pass and no request is
                // sent.
                if (result.getDictTypeBeans().size() == types.length) {
                    onRequestResponse(GsonUtil.toGsonString(result), type);
                    return;
                }
            } else {
                if (result.getDictTypeBeans().size() == types.length) {
                    onRequestResponse(GsonUtil.toGsonString(result), type);
                    return;
                }
                // Each missing type gets its own GET built by createGetBuilder; the replies can
                // arrive in any order.
                Map<String, String> params = new ArrayMap<>();
                params.put("type", s);
                RequestCall requestCall = createGetBuilder(type, params);
                requestCall.execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // The failed type name is recorded; once failures plus beans reach
                        // types.length, the whole result is serialised into the exception message
                        // of onRequestError.
                        result.getTypeList().add(s);
                        if (result.getTypeList().size() + result.getDictTypeBeans().size() == types.length) {
                            onRequestError(new RuntimeException(GsonUtil.toGsonString(result)), type);
                        }
                    }

                    @Override
                    public void onResponse(String s1, int i) {
                        // A reply that does not parse, or has no data, is neither added as a bean
                        // nor recorded as failed, so the counts stay short of types.length and
                        // this batch never reports.
                        DictTypeBean bean = GsonUtil.toBean(s1, DictTypeBean.class);
                        if (bean != null && bean.getData() != null) {
                            bean.setType(s);
                            result.getDictTypeBeans().add(bean);
                        }
                        // Success needs every type to have a bean and no failures; once any
                        // failure exists, the last arrival reports an error instead. For example,
                        // three types with one cached, one fetched and one failed: the last
                        // callback sees 1 + 2 = 3 and calls onRequestError.
                        if (result.getTypeList().size() == 0) {
                            if (result.getDictTypeBeans().size() == types.length) {
                                onRequestResponse(GsonUtil.toGsonString(result), type);
                            }
                        } else {
                            if (result.getTypeList().size() + result.getDictTypeBeans().size() == types.length) {
                                onRequestError(new RuntimeException(GsonUtil.toGsonString(result)), type);
                            }
                        }
                    }
                });
            }

        }


    }

    /**
     * Body comes from RequestShHouseErrorRecordSave.
     */
    public void shHouseErrorRecordSave(RequestShHouseErrorRecordSave bean) {
        post("/m/oa/shHouseErrorRecord/save", GsonUtil.toGsonString(bean));
    }

    /**
     * id goes into the JSON text by concat, so a null id throws a NullPointerException.
     */
    public void siteSurveyAppointmentGetData(String id) {
        post("/m/oa/SiteSurveyAppointment/getData", "{\"id\": \"".concat(id).concat("\"}"));
    }

    /**
     * Body comes from the reservation bean.
     */
    public void siteSurveyAppointmentSave(RequestReservationFieldSurveyBean reservationBean) {
        post("/m/oa/SiteSurveyAppointment/save", GsonUtil.toGsonString(reservationBean));
    }

    /**
     * Area search: sign is sent under type, and name, pageNo and pageSize go in unchanged.
     */
    public void areaGetAreaList(String sign, String pageNo, String pageSize, String name) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("name", name);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("type", sign);
        post("/m/sys/area/getAreaList", GsonUtil.toGsonString(params));
    }

    /**
     * Same body as areaGetAreaList, sent to the platform area list instead.
     */
    public void areaGetPlatFormAreaList(String sign, String pageNo, String pageSize, String name) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("name", name);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("type", sign);
        post("/m/sys/area/getPlatFormAreaList", GsonUtil.toGsonString(params));
    }

    /**
     * This overload and the next send different bean types to the same transferDeptList endpoint.
     */
    public void customerTransferTransferDeptList(RequestTransferDeptBean bean) {
        post("/m/oa/customerTransfer/transferDeptList", GsonUtil.toGsonString(bean));
    }

    /**
     * Same endpoint as the overload above, for callers that hold a RequestCustomerChangeBean.
     */
    public void customerTransferTransferDeptList(RequestCustomerChangeBean bean) {
        post("/m/oa/customerTransfer/transferDeptList", GsonUtil.toGsonString(bean));
    }

    /**
     * Body comes from RequestCustomerChangeBean.
     */
    public void customerTransferShDeptTransferList(RequestCustomerChangeBean bean) {
        post("/m/oa/customerTransfer/shDeptTransferList", GsonUtil.toGsonString(bean));
    }

    /**
     * Loads a status or pay-type dictionary for the intention list screen into patTypeList, and on
     * early calls copies labels into statuslable or paTyepelable.
     */
    public void getbusinesslistslaetype(final int type) {
        Gson gson = new Gson();
        Map<String, String> map = new ArrayMap<>();
        // Codes 0 and -1 choose the process-status dictionary, 1 the overdue-status one and -2 the
        // pay-type one; any other code sends no type parameter.
        if (type == 0 | type == -1) {
            map.put("type", "act_sh_process_status_new");
        } else if (type == 1) {
            map.put("type", "sh_erntrust_overdue_status");
        } else if (type == -2) {
            map.put("type", "oa_intention_payType");
        }
        (OkHttpUtils.get().addHeader("content-type", "application/json;charset=UTF-8")
                .addHeader("authorization", Utils.usertoken()).url(StrOperateUtils.handleUrl("/m/common/dict/getDictList"))).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                BusinessDao.this.onError(e.getMessage());
                myProgressDialog.dismiss();
            }

            @Override
            public void onResponse(String s, int i) {
                myProgressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    callbak(jsonObject, "");
                    if (jsonObject.optString("succeed").equals("1")) {
                        JSONArray jsonArray = jsonObject.optJSONArray("data");
                        // Like getslaetype, patTypeList is replaced only on a successful reply.
                        patTypeList.clear();
                        if (jsonArray != null && jsonArray.length() > 0) {
                            Label lable;
                            for (int j = 0; j < jsonArray.length(); j++) {
                                lable = Label.fromJson(jsonArray.getJSONObject(j));
                                patTypeList.add(lable);
                                // While add is false, codes 0 and -1 copy every label into
                                // statuslable; any other code copies only the first label into
                                // paTyepelable, because add turns true right after it.
                                if (!add) {
                                    if (type == 0 || type == -1) {
                                        statuslable.add(lable);
                                    } else {
                                        paTyepelable.add(lable);
                                        add = true;
                                    }
                                }
                            }
                        }
                        // Listeners are notified only on success; a failed reply reaches callbak
                        // alone.
                        OnMessageResponse("/m/common/dict/getDictList", jsonObject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens the intention form for a house-look record and stores the customer id and id-card
     * number it returns.
     */
    public void getcustomerInfo(String lookid) {
        myProgressDialog.show();

        Map<String, Object> map = new ArrayMap<>();
        Gson gson = new Gson();
        map.put("houseLookId", lookid);
        // isLook is sent as the number 0, not the string "0", since the map holds Object values.
        map.put("isLook", 0);
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .url(StrOperateUtils.handleUrl("/m/oa/shIntention/form"))
                .addHeader("Authorization", Utils.usertoken())
                .content(gson.toJson(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        myProgressDialog.dismiss();
                        BusinessDao.this.onError(e.getMessage());
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            Log.e("business", e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        try {
                            myProgressDialog.dismiss();
                            JSONObject jsonObject = new JSONObject(s);
                            callbak(jsonObject, "");
                            if (jsonObject.optString("succeed").equals("1")) {
                                // getString throws when customerId or idNumber is missing, and
                                // optJSONObject returns null when data is absent; either way the
                                // catch below runs and OnMessageResponse is skipped.
                                customerid = jsonObject.optJSONObject("data").getString("customerId");
                                idcard = jsonObject.optJSONObject("data").getString("idNumber");
                            }
                            OnMessageResponse("/m/oa/shIntention/form", jsonObject);

                        } catch (Exception e) {
                            if (!TextUtils.isEmpty(e.getMessage())) {
                                Log.e("business", e.getMessage());
                            }
                            myProgressDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Posts an id and status to the same form endpoint as getcustomerInfo and also keeps the
     * returned taskId.
     */
    public void update(String id, String status) {
        myProgressDialog.show();

        Map<String, Object> map = new ArrayMap<>();
        Gson gson = new Gson();
        map.put("id", id);
        map.put("status", status);
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .url(StrOperateUtils.handleUrl("/m/oa/shIntention/form"))
                .addHeader("Authorization", Utils.usertoken())
                .content(gson.toJson(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        myProgressDialog.dismiss();
                        BusinessDao.this.onError(e.getMessage());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        try {
                            myProgressDialog.dismiss();
                            JSONObject jsonObject = new JSONObject(s);
                            callbak(jsonObject, "");
                            if (jsonObject.optString("succeed").equals("1")) {
                                customerid = jsonObject.optJSONObject("data").getString("customerId");
                                idcard = jsonObject.optJSONObject("data").getString("idNumber");
                                // taskId is read last, so if it is missing the customer fields
                                // have already been overwritten when the exception skips
                                // OnMessageResponse.
                                taskId = jsonObject.optJSONObject("data").getString("taskId");
                            }
                            OnMessageResponse("/m/oa/shIntention/form", jsonObject);

                        } catch (Exception e) {
                            if (!TextUtils.isEmpty(e.getMessage())) {
                                Log.e("business", e.getMessage());
                            }
                            myProgressDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Posts the caller's raw map as the intention save body and shows the server's data text as a
     * toast on success.
     */
    public void sendbusiness(Map map) {
        myProgressDialog.show();
        Gson gson = new Gson();
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .url(StrOperateUtils.handleUrl("/m/oa/shIntention/save"))
                .addHeader("Authorization", Utils.usertoken())
                .content(gson.toJson(map))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        myProgressDialog.dismiss();
                        BusinessDao.this.onError(e.getMessage());
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            Log.e("business", e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        try {
                            myProgressDialog.dismiss();
                            JSONObject jsonObject = new JSONObject(s);
                            callbak(jsonObject, "");
                            if (jsonObject.optString("succeed").equals("1")) {
                                // The data field is shown as text; it is read with optString, so a
                                // missing field shows an empty toast.
                                ToastUtil.showToast(jsonObject.optString("data"));
                            }
                            OnMessageResponse("/m/oa/shIntention/save", jsonObject);

                        } catch (Exception e) {
                            if (!TextUtils.isEmpty(e.getMessage())) {
                                Log.e("business", e.getMessage());
                            }
                            myProgressDialog.dismiss();
                        }
                    }
                });
    }

	/**
	 * Loads one page of intentions into businessInFos; the page argument only decides whether the
	 * list is cleared, so the page number itself must already be in map.
	 */
	public void getbusinessList(Map map, final int page){

		myProgressDialog.show();
		// Changes the caller's map: pageSize is set to 10, replacing any value already there,
		// before the map is serialised.
		map.put("pageSize",PageSize);
		Gson gson=new Gson();
		OkHttpUtils
				.postString()
				.mediaType(MediaType.parse("application/json"))
				.url(StrOperateUtils.handleUrl("/m/oa/shIntention/list"))
				.addHeader("Authorization", Utils.usertoken())
				.content(gson.toJson(map))
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						myProgressDialog.dismiss();

						BusinessDao.this.onError(e.getMessage());

					}

					@Override
					public void onResponse(String response, int id) {
						try{
							myProgressDialog.dismiss();

							JSONObject json = new JSONObject(response);
							callbak(json, "");
							if(json.optString("succeed").equals("1")){
								BusinessInFo businessInFo;
								// Page 1 starts a fresh list; any other value appends, so a
								// pull-to-refresh must pass 1 or old rows stay.
								if(page==1){
									businessInFos.clear();
								}
								// PaginatedBean.fromJson receives null when the reply has no
								// paginated object.
								paginated= PaginatedBean.fromJson(json.optJSONObject("paginated"));
								JSONArray jsonArray=json.optJSONArray("data");
								if(jsonArray!=null&&jsonArray.length()>0) {
									for (int i = 0; i < jsonArray.length(); i++) {
										JSONObject jo = jsonArray.getJSONObject(i);
										businessInFo=BusinessInFo.fromJson(jo);
										businessInFos.add(businessInFo);

									}
								}

							}
							OnMessageResponse("/m/oa/shIntention/list", json);
						}catch(Exception e){
							if (!TextUtils.isEmpty(e.getMessage())) {
								Log.e("business", e.getMessage());
							}
							myProgressDialog.dismiss();
						}
					}
				});
	}

	/**
	 * <!--添加跟进记录-->
	 */
	@Deprecated
	public void demandFollowAjaxSave(RequestFollowAjaxSaveBean requestBean) {
		// The deprecated overload and the next one post to the same ajaxSave endpoint with
		// different bean types.
		post("/m/om/demandFollow/ajaxSave", GsonUtil.toGsonString(requestBean));
	}


	/**
	 * Preferred overload for saving a follow-up from a RequestSubmitFollowBean.
	 */
	public void demandFollowAjaxSave(RequestSubmitFollowBean requestBean) {
		post("/m/om/demandFollow/ajaxSave", GsonUtil.toGsonString(requestBean));
	}
	/**
	 * <!--待跟进申请页面-->
	 */
	public void shIntentionView(String id,String processInstanceId) {
		// Each blank argument is left out, so both can be sent together, and with both blank the
		// body carries no keys.
		Map<String,String> map=new ArrayMap<>();
		if(!TextUtils.isEmpty(id)){
			map.put("id",id);
		}
		if(!TextUtils.isEmpty(processInstanceId)){
			map.put("processInstanceId",processInstanceId);
		}

		post("/m/oa/shIntention/view",GsonUtil.toGsonString(map));
	}
	/**
	 * <!--跟进人获取房源列表-->
	 */
	public void shIntentionGetIntention(String processInstanceId) {
		// processInstanceId is put even when blank; no check is made here.
		Map<String,String> map=new ArrayMap<>();
		map.put("processInstanceId",processInstanceId);

		post("/m/oa/shIntention/getIntention",GsonUtil.toGsonString(map));
	}


	/**
	 * <!-- 录入修改预收款 -->
	 */
	public void shEarnestSaveShEarnest(RequestEditFrontMoneyBean bean){
		// Saves or updates the prepayment from a RequestEditFrontMoneyBean.
		post("/m/oa/shEarnest/saveShEarnest", GsonUtil.toGsonString(bean));
	}

	/**
	 * <!-- 代办任务去修改预收款 获取信息 -->
	 */
	public void getTaskForm(String taskId,String taskName,String procInsId,String procDefId,String status) {
		// Unlike other post-based methods, this one shows the progress dialog itself before the
		// request.
		myProgressDialog.show();
		Map<String,String> map=new ArrayMap<>();
		map.put("taskId",taskId);
		map.put("taskName",taskName);
		map.put("procInsId",procInsId);
		map.put("procDefId",procDefId);
		map.put("status",status);
		post("/m/act/task/form",GsonUtil.toGsonString(map));
	}
	/**
	 * <!-- 录入修改预收款 获取数据展示 -->
	 */
	public void shEarnestView(String processInstanceId) {
		// concat throws a NullPointerException when processInstanceId is null.
		post("/m/oa/shEarnest/view","{\"processInstanceId\": \"".concat(processInstanceId).concat("\"}"));
	}

	/**
	 *<p>
	 *      <!-- 审核 -->
	 *</p>
	 */
	public void shEarnestAudit(RequestShEarnestAuditBean bean) {
		// Three overloads follow that post different bean types to the same shEarnest/audit
		// endpoint; the server tells them apart by the fields present.
		post("/m/oa/shEarnest/audit", GsonUtil.toGsonString(bean));
	}
	/**
	 *<p>
	 *      <!--确认打回意向金-->
	 *</p>
	 */
	public void shEarnestAudit(RequestSaveReturnIntentBean bean) {
		// Same audit endpoint, carrying a RequestSaveReturnIntentBean.
		post("/m/oa/shEarnest/audit", GsonUtil.toGsonString(bean));
	}
	/**
	 *<p>
	 *      <!--确认打回预收款-->
	 *</p>
	 */
	public void shEarnestAudit(RequestAddReturnDepositBean bean) {
		// Same audit endpoint, carrying a RequestAddReturnDepositBean.
		post("/m/oa/shEarnest/audit", GsonUtil.toGsonString(bean));
	}
	/**
	 * <!--获取审核列表 -->
	 */
	public void shDealReportGetTaskListByProcId(String processInstanceId) {
		// processInstanceId is joined into the JSON text by concat, so it must not be null.
		post("/m/oa/shDealReport/getTaskListByProcId","{\"processInstanceId\": \"".concat(processInstanceId).concat("\"}"));
	}



	/**
	 * <!-- 代办数量 -->
	 */
	public void taskTaskCount() {
		// Sends an empty JSON object; the server works out the count from the session token.
		post("/m/act/task/taskCount","{}");
	}

	/**
	 * <!--提交交易申请-->
	 */
	public void saleTicketBack(RequestOhSaleTicketBackBean requestBean) {
		// This overload and the next one send different bean types to the same SaleTicketBack
		// endpoint.
		post("/m/oa/SaleTicketBack", GsonUtil.toGsonString(requestBean));
	}

	/**
	 * <!--提交交易申请-->
	 */
	public void saleTicketBack(RequestShSaleTicketBackBean requestBean) {
		// Same endpoint as the overload above.
		post("/m/oa/SaleTicketBack", GsonUtil.toGsonString(requestBean));
	}
	/**
	 * <p>
	 *      <!--获取开票单位信息-->
	 * </p>
	 */
	public void saleTicketBackGetUnit(String name) {
		// A blank name sends {} and a non-blank one sends {"name": name}; the map is built but
		// only used in the second case.
		Map<String,String> map=new ArrayMap<>();
		if(!TextUtils.isEmpty(name)){
			map.put("name",name);
		}
		post("/m/oa/SaleTicketBack/getUnit",TextUtils.isEmpty(name)?"{}":GsonUtil.toGsonString(map));
	}
	/**
	 * <p>
	 *      <!--销售支撑查询提交交易申请单-->
	 * </p>
	 */
	public void saleTicketBackGetSaleView(String id) {
		// A blank id sends {} instead of an id key; a non-blank id is inserted into the text
		// without escaping.
		post("/m/oa/SaleTicketBack/getSaleView",TextUtils.isEmpty(id)?"{}":"{\"id\": \""+id+"\"}");
	}

	/**
	 * <p>
	 *      <!--获取商户信息-->
	 * </p>
	 */
	public void saleTicketBackGetShView(String id) {
		// Same blank-id rule as saleTicketBackGetSaleView.
		post("/m/oa/SaleTicketBack/getShView",TextUtils.isEmpty(id)?"{}":"{\"id\": \""+id+"\"}");
	}
	/**
	 * <p>
	 *      <!--获取开票申请 id为空时传 {}-->
	 * </p>
	 */
	public void saleTicketApplyView(String id) {
		// Follows the documented rule that a blank id sends {}.
		post("/m/oa/saleTicketApply/view",TextUtils.isEmpty(id)?"{}":"{\"id\": \""+id+"\"}");
	}


	/**
	 * <p>
	 *     <!--获取销售单位角色类型-->
	 * </p>
	 */
	public void saleUnitQuerySaleUnitRole(String unitId) {
		// unitId is sent under the key id, or {} when blank.
		post("/m/om/saleUnit/querySaleUnitRole",TextUtils.isEmpty(unitId)?"{}":"{\"id\": \""+unitId+"\"}");
	}
	/**
	 *<p>
	 *      <!-- 个人 -->
	 *</p>
	 */
	public void shQuantificationPersonal() {
		// No parameters; the server resolves the current user.
		post("/m/om/shQuantification/personal","{}");
	}
	/**
	 *<p>
	 *     <!-- 团队 -->
	 *</p>
	 */
	public void shQuantificationTeam() {
		// No parameters, like the personal variant above.
		post("/m/om/shQuantification/team", "{}");
	}
	/**
	 *<p>
	 *     <!--团队详情， 获取所有中心 -->
	 *</p>
	 */
	public void saleDealReportGroupCompanyList() {
		// Fixed empty body.
		post("/m/oa/saleDealReport/groupCompanyList", "{}");
	}
	/**
	 *<p>
	 *     <!--点击事业中心跳出来的团队列表-->
	 *</p>
	 */
	public void shQuantificationTeamDetails(RequestShQuantificationTeamDetailsBean requestBean) {
		// Body comes from RequestShQuantificationTeamDetailsBean, the same bean type used by
		// shQuantificationOfficeDetails.
		post("/m/om/shQuantification/teamDetails", GsonUtil.toGsonString(requestBean));
	}
	/**
	 * <p>
	 *     <!--团队详情， 办事处 -->
	 * </p>
	 */
	public void shQuantificationOfficeDetails(RequestShQuantificationTeamDetailsBean requestBean) {
		// Same bean type as the team-details call, sent to the office endpoint.
		post("/m/om/shQuantification/officeDetails", GsonUtil.toGsonString(requestBean));
	}
	/**
	 *<p>
	 *     <!-- 获取该月的量化标准 -->
	 *</p>
	 */
	public void shQuantificationStandard(String userId,String qfDate) {
		// userId and qfDate are sent as given, with no blank check.
		Map<String,String> map=new ArrayMap<>();
		map.put("userId",userId);
		map.put("qfDate",qfDate);

		post("/m/om/shQuantification/standard",GsonUtil.toGsonString(map));
	}


	/**
	 *<p>
	 *     <!-- 我的外出工作申请 -->
	 *</p>
	 */
	public void goingOutList(RequestApplyListBean requestBean) {
		// List of out-of-office requests from a RequestApplyListBean.
		post("/m/oa/goingOut/list",GsonUtil.toGsonString(requestBean));
	}
	/**
	 *<p>
	 *     <!-- 新增外出工作申请 -->
	 *</p>
	 */
	public void goingOutSave(RequestAddOutForWorkApplyBean requestBean) {
		// Saves a new out-of-office request from its bean.
		post("/m/oa/goingOut/save",GsonUtil.toGsonString(requestBean));
	}

	/**
	 *<p>
	 *     <!-- 获取外出工作申请详情 -->
	 *</p>
	 */
	public void goingOutView(String id) {
		// This overload sends only an id, or {} when blank; the next overload sends a full
		// approval bean to the same endpoint.
		post("/m/oa/goingOut/view",TextUtils.isEmpty(id)?"{}":"{\"id\": \""+id+"\"}");
	}

	public void goingOutView(RequestApprovalBean requestApprovalBean) {
		// Used when the view needs task context carried by RequestApprovalBean.
		post("/m/oa/goingOut/view",GsonUtil.toGsonString(requestApprovalBean));
	}

	/**
	 *<p>
	 *     <!-- 提交外出工作取消申请 -->
	 *</p>
	 */
	public void goingOutCancel(String id) {
		// A blank id sends {}.
		post("/m/oa/goingOut/cancel",TextUtils.isEmpty(id)?"{}":"{\"id\": \""+id+"\"}");
	}

	/**
	 *<p>
	 *     <!-- 删除外出工作申请 -->
	 *</p>
	 */
	public void goingOutDelete(String id) {
		// A blank id sends {}.
		post("/m/oa/goingOut/delete",TextUtils.isEmpty(id)?"{}":"{\"id\": \""+id+"\"}");
	}
	/**
	 *<p>
	 *     <!-- 开票申请-删除 -->
	 *</p>
	 */
	public void saleTicketApplyProcess(String id) {
		// Posts to saleTicketApply/process; a blank id sends {}.
		post("/m/oa/saleTicketApply/process",TextUtils.isEmpty(id)?"{}":"{\"id\": \""+id+"\"}");
	}

	/**
	 *<p>
	 *     <!--我的工间操-->
	 *</p>
	 */
	public void memoSchedulList(RequestCustomerStrokeListBean requestBean) {
		// Body comes from RequestCustomerStrokeListBean.
		post("/m/oa/memo/schedulList",GsonUtil.toGsonString(requestBean));
	}
	/**
	 *<p>
	 *     <!--外出工作业务审批处理-->
	 *</p>
	 */
	public void goingOutAudit(RequestApprovalBean requestBean) {
		// Approval decision carried by RequestApprovalBean.
		post("/m/oa/goingOut/audit",GsonUtil.toGsonString(requestBean));
	}
	/**
	 *<p>
	 *     <!--获取外出工作审批规则说明-->
	 *</p>
	 */
	public void goingOutGetRules() {
		// No parameters.
		post("/m/oa/goingOut/getRules","{}");
	}
	/**
	 *<p>
	 *     <!--根据业务申请id查询绑定的获奖信息-->
	 *</p>
	 */
	public void saleCommissionTicketFindByApplyItem(String applyItemId) {
		// Sent as a GET query parameter applyItemId rather than a JSON body.
		Map<String,String> map=new ArrayMap<>();
		map.put("applyItemId",applyItemId);
		get("/m/om/saleCommissionTicket/findByApplyItem",map);
	}
	/**
	 *<p>
	 *     <!--根据中心获取销售角色-->
	 *</p>
	 */
	public void saleRoleGetList(String companyId) {
		// GET with companyId as the only query parameter.
		Map<String,String> map=new ArrayMap<>();
		map.put("companyId",companyId);
		get("/m/om/saleRole/getList",map);
	}
	/**
	 *<p>
	 *     <!--开票申请接口-->
	 *</p>
	 */
	public void saleTicketApplyWaitDeal(RequestOpenTicketListBean requestBean) {
		// Body comes from RequestOpenTicketListBean.
		post("/m/oa/saleTicketApply/waitDeal",GsonUtil.toGsonString(requestBean));
	}

	/**
	 * <p>
	 * 设置房源关注
	 * </p>
	 */
	public void shHouseChangeHouseFocus(String id, String isFocus) {
		// id and isFocus are sent as strings exactly as given.
		Map<String, String> map = new ArrayMap<>();
		map.put("id", id);
		map.put("isFocus", isFocus);

		post("/m/oa/shHouse/changeHouseFocus", GsonUtil.toGsonString(map));
	}


	/**
	 * <p>
	 * <!--订单审核2（风控） -->
	 * </p>
	 */
	public void thirdAuditForWarrant(RequestShEarnestAuditBean bean) {
		// Posts to the shared shDealReport/auditThird endpoint; six methods in this class send
		// different beans there.
		post("/m/oa/shDealReport/auditThird",GsonUtil.toGsonString(bean));
	}


	/**
	 * <p>
	 * <!--获取人员的所属办事处信息 -->
	 * </p>
	 */
	public void getUserOfficeInfo(String id,String selectDate) {
		// id and selectDate are sent as given.
		Map<String, String> map = new ArrayMap<>();
		map.put("id", id);
		map.put("selectDate", selectDate);

		post("/m/oa/user/userOfficeInfo", GsonUtil.toGsonString(map));
	}


	/**
	 * 获取办事处详情信息 并递归获取父办事处, 获取失败的层级补空数据
	 *
	 * @param officeId
	 */
	public void getOfficeDetail(String officeId,int requestTimes,ArrayList<OfficeDetailBean> beans) {


		// Walks up the office tree one level per request: each successful reply adds its bean and
		// asks for its parent with one fewer request left. The chain stops when requestTimes
		// reaches 0 or the id is blank. For example, 3 levels where the office has a blank parent:
		// one bean, then the blank id stops the chain with 2 left, which are padded with empty
		// beans.
		if(requestTimes!=0&&!TextUtils.isEmpty(officeId)){
			Map<String, String> map = new ArrayMap<>();
			map.put("id", officeId);

			// The dialog is shown on every level, and dismissed only in the finishing branch
			// below.
			myProgressDialog.show();
			// The count is decreased before the request and copied into a final local, because the
			// anonymous callback can read only final or effectively final values.
			requestTimes--;
			final int tempRequestTimes = requestTimes;
			OkHttpUtils
					.postString()
					.mediaType(MediaType.parse("application/json"))
					.url(StrOperateUtils.handleUrl("/m/sys/office/getDetail"))
					.addHeader("Authorization", Utils.usertoken())
					.content(GsonUtil.toGsonString(map))
					.build()
					.execute(new StringCallback() {
						@Override
						public void onError(Call call, Exception e, int id) {
							// A failed request still fills its level with an empty bean, and the
							// blank id ends the chain on the next call, padding the levels that
							// were never requested.
							beans.add(OfficeDetailBean.createBean());
							getOfficeDetail("",tempRequestTimes,beans);
							// The recursive call runs the finishing branch, including
							// OnMessageResponse, before onError is reported for this failure.
							BusinessDao.this.onError(e.getMessage());

							if (!TextUtils.isEmpty(e.getMessage())) {
								Log.e("business", e.getMessage());
							}
						}

						@Override
						public void onResponse(String response, int id) {
							// checkResult is inherited; a reply it rejects adds no bean for this
							// level.
							if (checkResult(response,"/m/sys/office/getDetail")) {

								OfficeDetailBean bean = GsonUtil.toBean(response, OfficeDetailBean.class);

								if(bean!=null&&bean.getData()!=null){
									beans.add(bean);
									// The parent id drives the next request; a blank parent stops
									// the walk there.
									getOfficeDetail(bean.getData().getParentId(),tempRequestTimes,beans);
								}else {
									// A reply without data is filled with an empty bean so each
									// level keeps its position in beans.
									beans.add(OfficeDetailBean.createBean());
									getOfficeDetail("",tempRequestTimes,beans);
								}



							}else {
								// No bean is added for this level; the blank id ends the chain and
								// the padding loop adds only the levels not yet requested.
								getOfficeDetail("",tempRequestTimes,beans);
							}
						}
					});
		}else {
			// Reached when the walk is over, whether every level was requested or a blank id
			// stopped it early.
			myProgressDialog.dismiss();
			// requestTimes here is the number of levels never requested; each gets an empty bean
			// from OfficeDetailBean.createBean().
			for (int i = 0; i <requestTimes ; i++) {
				beans.add(OfficeDetailBean.createBean());
			}
			// Listeners get an empty JSONObject when every level was requested, and null when the
			// chain stopped early, so they can tell the two cases apart while reading beans.
			if(requestTimes==0){
				try {
					OnMessageResponse("/m/sys/office/getDetail",new JSONObject());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else {
				try {
					OnMessageResponse("/m/sys/office/getDetail",null);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		}


	}



	/**
	 *<p>
	 *     <!-- 检查合同编号是否重复 -->
	 *</p>
	 */
	public void shEarnestCheckContractSn(String id,String dealType,String contractSn) {
		// id is sent only when non-blank; dealType and contractSn are sent as given.
		Map<String, String> map = new ArrayMap<>();
		if(!TextUtils.isEmpty(id)){
			map.put("id", id);
		}
		map.put("dealType", dealType);
		map.put("contractSn", contractSn);

		post("/m/oa/shEarnest/checkContractSn", GsonUtil.toGsonString(map));
	}
	/**
	 * 预收款列表
	 * @param map
	 * @param page
	 */
	public void EarnestList(Map map, final int page){

		// Same pattern as getbusinessList, for the prepayment list held in earnesList.
		myProgressDialog.show();
		// Sets pageSize 10 in the caller's map, replacing any value it held.
		map.put("pageSize",PageSize);
		Gson gson=new Gson();
		OkHttpUtils
				.postString()
				.mediaType(MediaType.parse("application/json"))
				.url(StrOperateUtils.handleUrl("/m/oa/shEarnest/list"))
				.addHeader("Authorization", Utils.usertoken())
				.content(gson.toJson(map))
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						myProgressDialog.dismiss();

						BusinessDao.this.onError(e.getMessage());

					}

					@Override
					public void onResponse(String response, int id) {
						try{
							myProgressDialog.dismiss();

							JSONObject json = new JSONObject(response);
							callbak(json, "");
							if(json.optString("succeed").equals("1")){
								// Page 1 clears earnesList; later pages append.
								if(page==1){
									earnesList.clear();
								}
								// paginated is shared with getbusinessList, so it reflects
								// whichever list loaded last.
								paginated= PaginatedBean.fromJson(json.optJSONObject("paginated"));
								JSONArray jsonArray=json.optJSONArray("data");
								if(jsonArray!=null&&jsonArray.length()>0) {
									Earnes earnes;
									for (int i = 0; i < jsonArray.length(); i++) {
										JSONObject jo = jsonArray.getJSONObject(i);
										earnes=Earnes.fromJson(jo);
										earnesList.add(earnes);
									}
								}
							}

							// Called whether or not succeed is "1"; listeners must check the flag.
							OnMessageResponse("/m/oa/shEarnest/list", json);
						}catch(Exception e){
							if (!TextUtils.isEmpty(e.getMessage())) {
								Log.e("business", e.getMessage());
							}
							myProgressDialog.dismiss();
						}
					}
				});
	}

	/**
	 * <p>
	 * <!-- 预收款详情 -->
	 * </p>
	 */
	public void shEarnestDetails(String id,String processInstanceId) {
		// Prefers processInstanceId and sends id only when processInstanceId is blank, which is
		// the reverse of getbusinessinfo's preference.
		Map<String, Object> map = new ArrayMap<>();
		if(!TextUtils.isEmpty(processInstanceId)){
			map.put("processInstanceId", processInstanceId);
		}else {
			map.put("id", id);
		}

		post("/m/oa/shEarnest/details", GsonUtil.toGsonString(map));
	}
	/**
	 * <p>
	 * <!-- 获取预收款详情 -->
	 * </p>
	 */
	public void getEarnesInfo(String id,String processInstanceId) {
		// Loads the full prepayment record into the shared fields, with the same key choice as
		// shEarnestDetails.
		myProgressDialog.show();
		Map<String, Object> map = new ArrayMap<>();
		if (!TextUtils.isEmpty(processInstanceId)) {
			map.put("processInstanceId", processInstanceId);
		} else {
			map.put("id", id);
		}

		Gson gson=new Gson();
		OkHttpUtils
				.postString()
				.mediaType(MediaType.parse("application/json"))
				.url(StrOperateUtils.handleUrl("/m/oa/shEarnest/details"))
				.addHeader("Authorization", Utils.usertoken())
				.content(gson.toJson(map))
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						myProgressDialog.dismiss();

						BusinessDao.this.onError(e.getMessage());
						if (!TextUtils.isEmpty(e.getMessage())) {
							Log.e("business", e.getMessage());
						}
					}

					@Override
					public void onResponse(String response, int id) {
						try{
							myProgressDialog.dismiss();

							JSONObject json = new JSONObject(response);
							callbak(json, "");
							if(json.optString("succeed").equals("1")) {
								// The nested parses run only when data is present; otherwise every
								// field keeps its previous value.
								if(json.optJSONObject("data")!=null){
									JSONObject shIntention=json.optJSONObject("data").optJSONObject("shIntention");
									// Each section of data is read with optJSONObject, so a
									// missing section passes null to its fromJson parser.
									earnes=Earnes.fromJson(shIntention);

									earnesPay=EarnesPay.fromJson(json.optJSONObject("data").optJSONObject("payEarnest"));

									earnesDaiLiInFo=EarnesDaiLiInFo.fromJson(json.optJSONObject("data").optJSONObject("receipt"));

									earnesSaleErInfo=EarnesSaleErInfo.fromJson(json.optJSONObject("data").optJSONObject("shEarnest"));

									backEarnest=BackEarnest.fromJson(json.optJSONObject("data").optJSONObject("backEarnest"));

									backIntention=BackIntention.fromJson(json.optJSONObject("data").optJSONObject("backIntention"));

									shDealReport=ShDealReport.fromJson(json.optJSONObject("data").optJSONObject("shDealReport"));

									// allocationLists is emptied first, so it holds only this
									// reply's allocations even when the new reply has none.
									allocationLists.clear();
									if(json.optJSONObject("data").optJSONObject("shDealReport")!=null){
										JSONArray jsonArray=json.optJSONObject("data").optJSONObject("shDealReport")
												.optJSONArray("allocationList");
								if(jsonArray!=null&&jsonArray.length()>0) {
									AllocationList allocationList;
									for (int i = 0; i < jsonArray.length(); i++) {
										JSONObject jo = jsonArray.getJSONObject(i);
										allocationList=AllocationList.fromJson(jo);
										allocationLists.add(allocationList);
									}
								}
									}

									// Remaining sections are parsed the same way: warrants, then
									// the laReceipt and buReceipt receipt blocks.
									warrants=Warrants.fromJson(json.optJSONObject("data").optJSONObject("warrants"));

									// laReceipt fills yezu and buReceipt fills maijia.
									yezu=Buyer.fromJson(json.optJSONObject("data").optJSONObject("laReceipt"));

									maijia=Buyer.fromJson(json.optJSONObject("data").optJSONObject("buReceipt"));
								}
							}
							// Listeners are notified after all fields are set, including when
							// succeed is not "1".
							OnMessageResponse("/m/oa/shEarnest/details", json);

						}catch(Exception e){
							if (!TextUtils.isEmpty(e.getMessage())) {
								Log.e("business", e.getMessage());
							}
							myProgressDialog.dismiss();
						}
					}
				});
	}


    /**
     * Loads the same shEarnest/details reply as getEarnesInfo, but always by processInstanceId.
     */
    public void getEarnesInfoForShenpi(String procInsId) {
        myProgressDialog.show();
        Map<String, Object> params = new ArrayMap<>();
        params.put("processInstanceId", procInsId);
        Gson gson = new Gson();
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .url(StrOperateUtils.handleUrl("/m/oa/shEarnest/details"))
                .addHeader("Authorization", Utils.usertoken())
                .content(gson.toJson(params))
                .build()
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        myProgressDialog.dismiss();
                        BusinessDao.this.onError(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            myProgressDialog.dismiss();
                            JSONObject result = new JSONObject(response);

                            callbak(result, "");

                            if (result.optString("succeed").equals("1")) {
                                // If data is missing, optJSONObject returns null and this line
                                // throws a NullPointerException; the catch below logs it and
                                // OnMessageResponse is skipped.
                                JSONObject xiyiData = result.optJSONObject("data").optJSONObject("shIntention");
                                Earnes earnes = Earnes.fromJson(xiyiData);
                                BusinessDao.this.earnes = earnes;



                                JSONObject fukuanjiluData = result.optJSONObject("data").optJSONObject("payEarnest");
                                EarnesPay earnesPay = EarnesPay.fromJson(fukuanjiluData);
                                BusinessDao.this.earnesPay = earnesPay;


                                JSONObject dailiData = result.optJSONObject("data").optJSONObject("receipt");
                                EarnesDaiLiInFo earnesDaiLiInFo1 = EarnesDaiLiInFo.fromJson(dailiData);
                                BusinessDao.this.earnesDaiLiInFo = earnesDaiLiInFo1;

                                JSONObject saleError = result.optJSONObject("data").optJSONObject("shEarnest");
                                EarnesSaleErInfo earnesSaleErInfo1 = EarnesSaleErInfo.fromJson(saleError);
                                BusinessDao.this.earnesSaleErInfo = earnesSaleErInfo1;


                                JSONObject backEarnestJson = result.optJSONObject("data").optJSONObject("backEarnest");
                                BackEarnest backEarnest1 = BackEarnest.fromJson(backEarnestJson);
                                BusinessDao.this.backEarnest = backEarnest1;

                                JSONObject backIntentionjson = result.optJSONObject("data").optJSONObject("backIntention");
                                BackIntention backIntention1 = BackIntention.fromJson(backIntentionjson);
                                BusinessDao.this.backIntention = backIntention1;

                                JSONObject shDealReportjson = result.optJSONObject("data").optJSONObject("shDealReport");
                                ShDealReport shDealReport = ShDealReport.fromJson(shDealReportjson);
                                BusinessDao.this.shDealReport = shDealReport;
                                // Allocations are read only when the parsed ShDealReport is
                                // non-null.
                                if (shDealReport != null) {
                                    JSONArray allocationListJsons = result.optJSONObject("data").optJSONObject("shDealReport").optJSONArray("allocationList");
                                    if (allocationListJsons != null && allocationListJsons.length() > 0) {
                                        for (int i = 0; i < allocationListJsons.length(); i++) {
                                            JSONObject _allocationListJsons = allocationListJsons.getJSONObject(i);
                                            AllocationList allocationList = AllocationList.fromJson(_allocationListJsons);
                                            // Each allocation is appended to allocationLists.
                                            BusinessDao.this.allocationLists.add(allocationList);
                                        }
                                    }
                                }


                                JSONObject warrantsJsons = result.optJSONObject("data").optJSONObject("warrants");
                                Warrants warrants = Warrants.fromJson(warrantsJsons);
                                BusinessDao.this.warrants = warrants;


                                JSONObject yezujson = result.optJSONObject("data").optJSONObject("laReceipt");
                                Buyer yezu = Buyer.fromJson(yezujson);
                                BusinessDao.this.yezu = yezu;

                                JSONObject maijiajson = result.optJSONObject("data").optJSONObject("buReceipt");
                                Buyer buyer = Buyer.fromJson(maijiajson);
                                BusinessDao.this.maijia = buyer;
                            }
                            // Listeners are notified after every field is assigned.
                            OnMessageResponse("/m/oa/shEarnest/details", result);
                        } catch (Exception ex) {
                            if (!TextUtils.isEmpty(ex.getMessage()))
                                Log.e("business", ex.getMessage());
                            myProgressDialog.dismiss();
                        }
                    }
                });

    }

    /**
     * Loads the task-progress list of a process into taskList.
     */
    public void getjindu(String procinstid) {
        myProgressDialog.show();
        Map<String, Object> params = new ArrayMap<>();
        // The process instance id is sent under procInsId.
        params.put("procInsId", procinstid);
        Gson gson = new Gson();
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .url(StrOperateUtils.handleUrl("/m/act/task/taskList"))
                .addHeader("Authorization", Utils.usertoken())
                .content(gson.toJson(params))
                .build()
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        myProgressDialog.dismiss();
                        BusinessDao.this.onError(e.getMessage());

                        if (!TextUtils.isEmpty(e.getMessage())) {
                            Log.e("business", e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            myProgressDialog.dismiss();
                            JSONObject result = new JSONObject(response);

                            callbak(result, "");

                            if (result.optString("succeed").equals("1")) {
                                JSONArray jsonArray = result.optJSONArray("data");

                                if (jsonArray != null && jsonArray.length() > 0) {

                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject taskJson = jsonArray.getJSONObject(i);
                                        Task task1 = Task.fromJson(taskJson);
                                        // Each parsed task is appended to the shared taskList.
                                        BusinessDao.this.taskList.add(task1);

                                    }
                                }


                            }
                            // Called for every reply that parses, successful or not.
                            OnMessageResponse("/m/act/task/taskList", result);
                        } catch (Exception ex) {
                            if (!TextUtils.isEmpty(ex.getMessage())) {
                                Log.e("business", ex.getMessage());
                            }
                            myProgressDialog.dismiss();
                        }
                    }
                });

    }


    /**
     * Posts the caller's map to the intention entrust-date endpoint; no field is updated, and
     * listeners get the reply under that path.
     */
    public void updateTime(Map params) {
        myProgressDialog.show();

        Gson gson = new Gson();

        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .url(StrOperateUtils.handleUrl("/m/oa/shIntention/entrustDateSave"))
                .addHeader("Authorization", Utils.usertoken())
                .content(gson.toJson(params))
                .build()

                .execute(new com.zhy.http.okhttp.callback.StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        myProgressDialog.dismiss();
                        BusinessDao.this.onError(e.getMessage());

                        if (!TextUtils.isEmpty(e.getMessage())) {
                            Log.e("business", e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            myProgressDialog.dismiss();
                            JSONObject result = new JSONObject(response);

                            callbak(result, "");

                            if (result.optString("succeed").equals("1")) {


                            }
                            // Listeners are notified whatever succeed says; callbak sees the reply
                            // first.
                            OnMessageResponse("/m/oa/shIntention/entrustDateSave", result);
                        } catch (Exception ex) {
                            if (!TextUtils.isEmpty(ex.getMessage())) {
                                Log.e("business", ex.getMessage());
                            }
                            myProgressDialog.dismiss();
                        }
                    }
                });
    }


    /**
     * Same flow as updateTime, posting to the shEarnest entrust-date endpoint.
     */
    public void updateTime1(Map params) {
        myProgressDialog.show();

        Gson gson = new Gson();
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .url(StrOperateUtils.handleUrl("/m/oa/shEarnest/entrustDateSave"))
                .addHeader("Authorization", Utils.usertoken())
                .content(gson.toJson(params))
                .build()

                .execute(new com.zhy.http.okhttp.callback.StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        myProgressDialog.dismiss();
                        BusinessDao.this.onError(e.getMessage());

                        if (!TextUtils.isEmpty(e.getMessage())) {
                            Log.e("business", e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            myProgressDialog.dismiss();
                            JSONObject result = new JSONObject(response);

                            callbak(result, "");

                            if (result.optString("succeed").equals("1")) {


                            }
                            // Notified under the shEarnest path, so listeners can tell the two
                            // update methods apart.
                            OnMessageResponse("/m/oa/shEarnest/entrustDateSave", result);
                        } catch (Exception ex) {
                            if (!TextUtils.isEmpty(ex.getMessage())) {
                                Log.e("business", ex.getMessage());
                            }
                            myProgressDialog.dismiss();
                        }
                    }
                });
    }


    /**
     * Body comes from RequestMyProcessBean.
     */
    public void getApplyProcessList(RequestMyProcessBean bean) {
        String url = "/m/oa/myApplyProcess/list";
        String content = GsonUtil.toGsonString(bean);
        post(url, content);
    }


    /**
     * Body comes from RequestDepartmentDealAchievementBean.
     */
    public void officePerformanceRankingsList(RequestDepartmentDealAchievementBean bean) {
        String url = "/m/ds/officePerformanceRankings/list";
        String content = GsonUtil.toGsonString(bean);
        post(url, content);
    }

    /**
     * Body comes from RequestDeptAchievementInfoBean.
     */
    public void officePerformanceRankingsItem(RequestDeptAchievementInfoBean bean) {
        String url = "/m/ds/officePerformanceRankings/userDealPerFormanceList";
        String content = GsonUtil.toGsonString(bean);
        post(url, content);
    }

    /**
     * Builds both the path and the query string from the flag. For example: flag "scope" with
     * scopeType "off" posts to distributorFollow/tableSelect with "?scope=off"; flag "x" posts to
     * distributor/tableSelect with "?flag=x"; a blank flag sends no query string.
     */
    public void distributorTableSelect(SelectDistributorBundleData selectDistributorBundleData) {
        String params = "?";
        String distributor = "/m/oa/distributor/tableSelect";
        // The "scope" flag switches to the follow-up endpoint; other flags go into the query string
        if ("scope".equals(selectDistributorBundleData.getFlag())) {
            // Any scopeType other than "off", blank included, gives scope=my.
            distributor = "/m/oa/distributorFollow/tableSelect";
            if ("off".equals(selectDistributorBundleData.getScopeType())) {
                params = params.concat("scope=off");
            } else {
                params = params.concat("scope=my");
            }
        } else if (TextUtils.isEmpty(selectDistributorBundleData.getFlag()) == false) {
            params = params.concat("flag=").concat(StrOperateUtils.handleEmptyData(selectDistributorBundleData.getFlag(), "oxTable"));
        } else if (TextUtils.isEmpty(selectDistributorBundleData.getFlag())) {
            // A blank flag drops the leading "?" so no query string is added.
            params = "";
        }

        ArrayMap<String, Object> requestBody = new ArrayMap<>();
        // id and distributorName are sent only when non-blank; pageNo and pageSize are always
        // sent.
        if (TextUtils.isEmpty(selectDistributorBundleData.getId()) == false) {
            requestBody.put("id", selectDistributorBundleData.getId());
        }
        if (TextUtils.isEmpty(selectDistributorBundleData.getDistributorName()) == false) {
            requestBody.put("distributorName", selectDistributorBundleData.getDistributorName());
        }
        requestBody.put("pageNo", selectDistributorBundleData.getPageNo());
        requestBody.put("pageSize", selectDistributorBundleData.getPageSize());
        String content = GsonUtil.toGsonString(requestBody);
        // The three-argument post takes the query string separately from the JSON body.
        post(distributor, params, content);
    }

    /**
     * Body comes from RequestDealBean, which is also used by saleDealOfficeList and the report and
     * second-hand deal lists below.
     */
    public void saleDealList(RequestDealBean deal) {
        String url = "/m/oa/saleDeal/list";
        String content = GsonUtil.toGsonString(deal);
        post(url, content);
    }

    /**
     * Same bean type as saleDealList, sent to the office-scope list.
     */
    public void saleDealOfficeList(RequestDealBean deal) {
        String url = "/m/oa/saleDeal/officeList";
        String content = GsonUtil.toGsonString(deal);
        post(url, content);
    }

    /**
     * Fixed empty body.
     */
    public void groupDistributionRule() {
        String url = "/m/sys/groupDistributionRule/treeData";
        post(url, "{}");
    }

    /**
     * Builds the unit selector body: other and name as given, id under checkId, and optional
     * scope, company and child-org filters.
     */
    public void saleUnitTableSelect(String other, String id, String name, Boolean hasUnitDataScope, String isContainsChildOrg, String companyId) {
        String url = "/m/om/saleUnit/tableSelect";
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("other", other);
        arrayMap.put("checkId", id);
        arrayMap.put("name", name);
        if (hasUnitDataScope != null) {
            arrayMap.put("hasUnitDataScope", hasUnitDataScope);
        }
        if (TextUtils.isEmpty(companyId) == false) {
            // companyId is nested as {"company":{"id":companyId}} rather than sent flat.
            ArrayMap<String, Object> company = new ArrayMap<>();
            company.put("id", companyId);
            arrayMap.put("company", company);
        }
        if (TextUtils.isEmpty(isContainsChildOrg) == false) {
            arrayMap.put("isContainsChildOrg", isContainsChildOrg);
        }
        // isContainsChildOrg goes into both the body and the query string; for example "1" gives
        // "?isContainsChildOrg=1", and a blank value gives no query string.
        String param = TextUtils.isEmpty(isContainsChildOrg) ? "" : "?isContainsChildOrg=".concat(isContainsChildOrg);
        String content = GsonUtil.toGsonString(arrayMap);
        post(url, param, content);
    }


    /**
     * other is sent as the key query parameter of a GET.
     */
    public void saleUnitDictGetSaleUnitDictByKey(String other) {
        String url = "/m/om/saleUnitDict/getSaleUnitDictByKey";
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("key", other);
        get(url, arrayMap);
    }


    public void saleTicketApplyTreeData() {
        String url = "/m/oa/saleTicketApply/treeData";
        // The flag is fixed to "saleDeal".
        String param = "{\"flag\": \"saleDeal\"}";
        post(url, param);

    }

    public void saleDealView(String id) {
        String url = "/m/oa/saleDeal/view";
        // concat throws a NullPointerException when id is null.
        String param = "{\"id\": \"".concat(id).concat("\"}");
        post(url, param);

    }


    /**
     * Body comes from RequestHouseEntrustStartProcessBean.
     */
    public void houseEntrustStartProcess(RequestHouseEntrustStartProcessBean bean) {
        String url = "/m/om/HouseEntrust/startProcess";
        String param = GsonUtil.toGsonString(bean);
        post(url, param);

    }

    /**
     * reportIds is sent under the query key flag, and only when non-blank; unitId is always sent.
     */
    public void saleTicketApplyGetHouseNos(String saleUnit, String reportIds) {
        String url = "/m/oa/saleTicketApply/getHouseNos";
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("unitId", saleUnit);
        if (!TextUtils.isEmpty(reportIds)) {
            arrayMap.put("flag", reportIds);
        }
        get(url, arrayMap);
    }


    /**
     * GET with unitId only; the plural variant above can also filter by report ids.
     */
    public void saleTicketApplyGetHouseNo(String saleUnit) {
        String url = "/m/oa/saleTicketApply/getHouseNo";
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("unitId", saleUnit);
        get(url, arrayMap);
    }


    /**
     * procInstId is sent under id and s under status.
     */
    public void saleCommissionChangStatus(String procInstId, String s) {
        String url = "/m/om/saleCommission/changStatus";
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("id", procInstId);
        arrayMap.put("status", s);
        String params = GsonUtil.toGsonString(arrayMap);
        post(url, params);
    }


    /**
     * Body comes from RequestFilterFollowListBean.
     */
    public void commissionFllowFindAllList(RequestFilterFollowListBean bean) {
        String url = "/m/oa/commissionFllow/findAllList";
        String params = GsonUtil.toGsonString(bean);
        post(url, params);
    }

    /**
     * RequestDealBean body, report list.
     */
    public void saleDealReportList(RequestDealBean deal) {
        String url = "/m/oa/saleDealReport/list";
        String params = GsonUtil.toGsonString(deal);
        post(url, params);
    }

    /**
     * RequestDealBean body, second-hand deal list.
     */
    public void shDealList(RequestDealBean deal) {
        String url = "/m/om/shDeal/list";
        String params = GsonUtil.toGsonString(deal);
        post(url, params);
    }

    /**
     * RequestDealBean body, second-hand deal report list.
     */
    public void shDealReportList(RequestDealBean deal) {
        String url = "/m/oa/shDealReport/list";
        String params = GsonUtil.toGsonString(deal);
        post(url, params);
    }

    /**
     * RequestDealBean body, office-scope report list.
     */
    public void saleDealReportOfficeList(RequestDealBean deal) {
        String url = "/m/oa/saleDealReport/officeList";
        String params = GsonUtil.toGsonString(deal);
        post(url, params);
    }

    /**
     * Body comes from RequestOhDealReturnBean.
     */
    public void saleDealReturnDeal(RequestOhDealReturnBean bean) {
        String url = "/m/om/saleDeal/returnDeal";
        String params = GsonUtil.toGsonString(bean);
        post(url, params);
    }


    /**
     * Body comes from RequestShHouseGetEstateDetailBean.
     */
    public void shHouseGetEstateDetail(RequestShHouseGetEstateDetailBean bean) {
        String url = "/m/oa/shHouse/getEstateDetail";
        String params = GsonUtil.toGsonString(bean);
        post(url, params);
    }

    /**
     * Sends departmentId under the pageNo key, a fixed pageSize of "1000", and type under
     * officeOrUser.
     */
    public void shDataStatisticsGetAreaCoverage(String departmentId, String type) {
        String url = "/m/ds/shDataStatistics/getAreaCoverage";
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("pageNo", departmentId);
        arrayMap.put("pageSize", "1000");
        arrayMap.put("officeOrUser", type);
        String params = GsonUtil.toGsonString(arrayMap);
        post(url, params);
    }

    /**
     * Body comes from RequestOhDealReportBean.
     */
    public void saleDealReportMyselfFallintoList(RequestOhDealReportBean bean) {
        String url = "/m/oa/saleDealReport/myselfFallintoList";
        String params = GsonUtil.toGsonString(bean);
        post(url, params);
    }

    /**
     * Body comes from RequestChangeDealReportStatusBean.
     */
    public void saleDealReportChangeStatus(RequestChangeDealReportStatusBean bean) {
        String url = "/m/oa/saleDealReport/changeStatus";
        String param = GsonUtil.toGsonString(bean);
        post(url, param);
    }

    /**
     * content is sent under returnNote, alongside id and status.
     */
    public void saleDealReportAjaxChange(String id, String status, String content) {
        String url = "/m/oa/saleDealReport/ajaxChange";
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("id", id);
        arrayMap.put("status", status);
        arrayMap.put("returnNote", content);
        String param = GsonUtil.toGsonString(arrayMap);
        post(url, param);
    }


    /**
     * The boolean becomes the query value type: "1" for a deal report and "2" otherwise.
     */
    public void saleTicketApplyIsHasPendingTicket(String id, boolean isDealReportType) {
        String url = "/m/oa/saleTicketApply/isHasPendingTicket";
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("id", id);
        if (isDealReportType) {
            arrayMap.put("type", "1");
        } else {
            arrayMap.put("type", "2");
        }
        get(url, arrayMap);
    }


    /**
     * The id string is sent under reportIds; concat throws when it is null.
     */
    public void saleDealReportMerge(String id) {
        String url = "/m/om/saleDeal/merge";
        String param = "{\"reportIds\": \"".concat(id).concat("\"}");
        post(url, param);
    }


    /**
     * A blank dealId opens an empty form with {}; otherwise the id is inserted into the text.
     */
    public void saleDealReportForm(String dealId) {
        String url = "/m/oa/saleDealReport/form";
        String param = "{}";
        if (TextUtils.isEmpty(dealId) == false) {
            param = "{\"id\": \"".concat(dealId).concat("\"}");
        }
        post(url, param);
    }

    /**
     * Same blank-id rule as saleDealReportForm.
     */
    public void saleDealReportCancel(String dealId) {
        String url = "/m/oa/saleDealReport/cancel";
        String param = "{}";
        if (TextUtils.isEmpty(dealId) == false) {
            param = "{\"id\": \"".concat(dealId).concat("\"}");
        }
        post(url, param);
    }


    /**
     * concat throws when id is null.
     */
    public void saleDealReportDelete(String id) {
        String url = "/m/oa/saleDealReport/delete";
        String param = "{\"id\": \"".concat(id).concat("\"}");
        post(url, param);
    }

    /**
     * Sends the report id and, only when both taskId and procInsId are non-blank, an act object
     * carrying both; with either one blank, no act is sent.
     */
    public void saleDealReportView(String dealId, String actTaskId1, String procInsId1) {
        String url = "/m/oa/saleDealReport/view";
        Map<String, Object> params = new HashMap<>();
        params.put("id", dealId);

        if (!TextUtils.isEmpty(procInsId1) && !TextUtils.isEmpty(actTaskId1)) {
            Map<String, String> actMap = new HashMap<>();

            if (!TextUtils.isEmpty(procInsId1))
                actMap.put("procInsId", procInsId1);
            if (!TextUtils.isEmpty(actTaskId1))
                actMap.put("taskId", actTaskId1);

            params.put("act", actMap);
        }

        String param = GsonUtil.toGsonString(params);
        post(url, param);
    }


    /**
     * concat throws when id is null.
     */
    public void shCustomerView(String id) {
        String url = "/m/oa/shCustomer/view";
        String param = "{\"id\": \"".concat(id).concat("\"}");
        post(url, param);
    }

    /**
     * concat throws when id is null.
     */
    public void saleCustomerView(String id) {
        String url = "/m/oa/saleCustomer/view";
        String param = "{\"id\": \"".concat(id).concat("\"}");
        post(url, param);
    }

    /**
     * A blank id opens an empty customer form with {}.
     */
    public void saleCustomerForm(String id) {
        String url = "/m/oa/saleCustomer/form";
        String param = "{}";
        if (TextUtils.isEmpty(id) == false) {
            param = "{\"id\": \"".concat(id).concat("\"}");
        }
        post(url, param);
    }

    /**
     * No parameters.
     */
    public void saleCustomerGetSaleCustomerIsContainProVisitInfo() {
        String url = "/m/oa/saleCustomer/getSaleCustomerIsContainProVisitInfo";
        String param = "{}";
        post(url, param);
    }

    /**
     * Body comes from RequestSaleCustomerCTableSelectBean; saleCustomerCTableSelect2 uses a
     * different bean and endpoint.
     */
    public void saleCustomerCTableSelect(RequestSaleCustomerCTableSelectBean bean) {
        String url = "/m/oa/saleCustomer/cTableSelect";
        String param = GsonUtil.toGsonString(bean);
        post(url, param);
    }


    /**
     * Body comes from RequestSubmitOhCustomerBean.
     */
    public void saleCustomerSave(RequestSubmitOhCustomerBean bean) {
        String url = "/m/oa/saleCustomer/save";
        String param = GsonUtil.toGsonString(bean);
        post(url, param);
    }

    /**
     * concat throws when id is null.
     */
    public void saleRoleGetDetail(String id) {
        String url = "/m/om/saleRole/getDetail";
        String param = "{\"id\": \"".concat(id).concat("\"}");
        post(url, param);
    }


    /**
     * GET with the user id sent as userId.
     */
    public void userFindUserOffice(String id) {
        String url = "/m/oa/user/findUserOffice";
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("userId", id);
        get(url, arrayMap);
    }

    /**
     * id is sent as userOrOfficeId, officeType as type and oDealDate as dealDate.
     */
    public void userFindMasterOffice(String id, String officeType, String oDealDate) {
        String url = "/m/oa/user/findMasterOffice";
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("userOrOfficeId", id);
        arrayMap.put("type", officeType);
        arrayMap.put("dealDate", oDealDate);
        get(url, arrayMap);
    }


    /**
     * Body comes from RequestSaveOhDealReportBean.
     */
    public void saleDealReportSave(RequestSaveOhDealReportBean bean) {
        String url = "/m/oa/saleDealReport/save";
        String param = GsonUtil.toGsonString(bean);
        post(url, param);
    }

    /**
     * Body comes from RequestSaleConfirmRecordListBean.
     */
    public void saleConfirmRecordList(RequestSaleConfirmRecordListBean bean) {
        String url = "/m/ds/saleConfirmRecord/list";
        String param = GsonUtil.toGsonString(bean);
        post(url, param);
    }

    /**
     * Body comes from RequestBatchChangeCustomerBean.
     */
    public void shCustomerMassCustomerList(RequestBatchChangeCustomerBean requestBatchChangeCustomerBean) {
        String url = "/m/oa/shCustomer/massCustomerList";
        String param = GsonUtil.toGsonString(requestBatchChangeCustomerBean);
        post(url, param);
    }

    /**
     * createDate is joined into the JSON text by concat, so it must not be null.
     */
    public void saleDataStatisticsTaskCalendar(String createDate) {
        String url = "/m/ds/saleDataStatistics/taskCalendar";
        String param = "{\"createDate\": \"".concat(createDate).concat("\"}");
        post(url, param);
    }

    /**
     * Body comes from RequestGetOfficeStatisticsBean.
     */
    public void saleDataStatisticsGetOfficeStatistics(RequestGetOfficeStatisticsBean bean) {
        String url = "/m/ds/saleDataStatistics/getOfficeStatistics";
        String param = GsonUtil.toGsonString(bean);
        post(url, param);
    }

    /**
     * Uses the stored token through post; userGetUserInfo2 below sends an explicit token instead.
     */
    public void userGetUserInfo() {
        post("/m/oa/user/getUserInfo", "{}");
    }

    /**
     * GET with pageNo and pageSize strings as given.
     */
    public void oaApplyListCount(String pageNo, String pageSize) {
        Map<String,String> params = new ArrayMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        get("/m/oa/oaApply/listCount", params);
    }

    /**
     * Fixed first page of 10 history items with no filters.
     */
    public void taskGetHistory(){
        Map<String,String> params = new ArrayMap<>();
        params.put("pageNo","1");
        params.put("pageSize","10");
        get("/m/act/task/getHistory", params);
    }

    /**
     * Builds history filters from the bean. getAct(), getCreateBy() and getShHouse() are
     * dereferenced without checks, so the bean must carry all three.
     */
    public void taskGetHistory(RequestApprovalListBean bean){
        Map<String,String> params = new ArrayMap<>();
        params.put("pageNo", bean.getPageNo());
        params.put("pageSize", bean.getPageSize());
        params.put("procDefKey", bean.getProcDefKey());
        // Dates come from the nested act object here, while taskTodoTask reads them from the bean
        // itself.
        if (!TextUtils.isEmpty(bean.getAct().getBeginDate())){
            params.put("beginDate", bean.getAct().getBeginDate());
        }
        if (!TextUtils.isEmpty(bean.getAct().getEndDate())){
            params.put("endDate", bean.getAct().getEndDate());
        }
        // The creator name is sent under both startUserName and startUser.
        if (!TextUtils.isEmpty(bean.getCreateBy().getName())) {
            params.put("startUserName", bean.getCreateBy().getName());
            params.put("startUser", bean.getCreateBy().getName());
        }
        // The house name is sent under both houseName and shHouseName.
        if (!TextUtils.isEmpty(bean.getShHouse().getSourceName())) {
            params.put("houseName", bean.getShHouse().getSourceName());
            params.put("shHouseName", bean.getShHouse().getSourceName());
        }
        get("/m/act/task/getHistory", params);
    }


    /**
     * Null params; the inherited get decides how that is sent.
     */
    public void taskTodoTask(){
        get("/m/act/task/todoTask", null);
    }

    /**
     * Same filter shape as taskGetHistory, but the dates are renamed procInsBeginDate and
     * procInsEndDate, and the house name goes only under houseName.
     */
    public void taskTodoTask(RequestApprovalListBean bean){
        Map<String,String> params = new ArrayMap<>();
        params.put("pageNo", bean.getPageNo());
        params.put("pageSize", bean.getPageSize());
        params.put("procDefKey", bean.getProcDefKey());
        // Dates are read from the bean directly, not from getAct().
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

    /**
     * Each argument is sent only when non-blank, so both blank gives an empty body.
     */
    public void isMasterOffices(String uesrId, String officeAttributes) {
        Map<String, Object> params = new ArrayMap<>();
        if (!TextUtils.isEmpty(uesrId)) {
            params.put("userId", uesrId);
        }
        if (!TextUtils.isEmpty(officeAttributes)) {
            params.put("officeAttributes", officeAttributes);
        }
        post("/m/oa/user/isMasterOffices", GsonUtil.toGsonString(params));
    }

    /**
     * The act bean is wrapped as {"act": ...}.
     */
    public void saleTicketApplyAuditView(RequestActBean requestActBean) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("act", requestActBean);
        post("/m/oa/saleTicketApply/auditView", GsonUtil.toGsonString(params));
    }

    /**
     * The flag is sent under the key isFoucs, spelled as written.
     */
    public void userUserOfficeInfoCheck(String id, String isFoucs) {
        Map<String, String> params = new ArrayMap<>();
        params.put("id", id);
        params.put("isFoucs", isFoucs);
        get("/m/oa/user/userOfficeInfoCheck", params);
    }

    /**
     * concat throws when commissionId is null.
     */
    public void saleTicketApplyGetCommissionInfo(String commissionId) {
        post("/m/oa/saleTicketApply/getCommissionInfo", "{\"commissionId\": \"".concat(commissionId).concat("\"}"));
    }

    /**
     * concat throws when id is null.
     */
    public void shDealView(String id) {
        post("/m/om/shDeal/view", "{\"id\": \"".concat(id).concat("\"}"));
    }

    /**
     * Body comes from RequestHouseCollectBean.
     */
    public void houseCollectSaveOrDelete(RequestHouseCollectBean requestHouseCollectBean) {
        post("/m/oa/houseCollect/saveOrDelete", GsonUtil.toGsonString(requestHouseCollectBean));
    }

    /**
     * Sends a request only when url is exactly "/m/oa/shCustomer/tableSelect"; any other path does
     * nothing and no callback fires.
     */
    public void requestSelectShCustomer(String url, RequestSelectShCustomerBean requestSelectShCustomerBean) {
        if ("/m/oa/shCustomer/tableSelect".equals(url)) {
            get(url, requestSelectShCustomerBean.toMap());
        }
    }

    /**
     * concat throws when houseId is null.
     */
    public void changeHouseEntryFindMaster(String houseId) {
        post("/m/oa/changeHouseEntry/findMaster", "{\"houseId\": \"".concat(houseId).concat("\"}"));
    }

    /**
     * concat throws when phone is null.
     */
    public void getAreaOfPhone(String phone) {
        post("/m/oa/shCustomer/getAreaOfPhone", "{\"phone\": \"".concat(phone).concat("\"}"));
    }

    /**
     * toUserId is sent under toUser.
     */
    public void customerTransferTransfer(String customerIds, String toUserId) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("customerIds", customerIds);
        params.put("toUser", toUserId);
        post("/m/oa/customerTransfer/transfer", GsonUtil.toGsonString(params));
    }

    /**
     * GET with checkId and sourceName as given.
     */
    public void shHouseTableSelect(String checkId, String sourceName) {
        Map<String, String> params = new ArrayMap<>();
        params.put("checkId", checkId);
        params.put("sourceName", sourceName);
        get("/m/oa/shHouse/tableSelect", params);
    }

    /**
     * The id list is sent as one string under customerIds.
     */
    public void customerTransferCheckByIds(String customerIds) {
        post("/m/oa/customerTransfer/checkByIds", "{\"customerIds\": \"".concat(customerIds).concat("\"}"));
    }

    /**
     * Posts the caller's map to groupCustomerReferral/ajaxSave; the method name does not match
     * that endpoint.
     */
    public void gscustomerTransferCheckByIds(Map map) {
        post("/m/oa/groupCustomerReferral/ajaxSave",GsonUtil.toGsonString(map));
    }

    /**
     * type and num are sent as given.
     */
    public void appVersionUpdate(String type, String num) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("type", type);
        params.put("num", num);
        post("/m/appVersion/update", GsonUtil.toGsonString(params));
    }

    /**
     * Body comes from RequestCustomerChangeBean.
     */
    public void customerTransferReferralStatusList(RequestCustomerChangeBean bean) {
        post("/m/oa/customerTransfer/referralStatusList", GsonUtil.toGsonString(bean));
    }

    // Checks the numbers one at a time, calling itself again until the list is used up.
    public void saleCustomerCheckPhone(ArrayList<String> phoneList, String visitDate, String customerId, boolean isFirst) {
        // phoneList is consumed: each call removes the first number before sending it, so after a
        // full run the caller's list is empty.
        Map<String, Object> params = new ArrayMap<>();
        if (phoneList.size() > 0) {
            params.put("mobile", phoneList.get(0));
            phoneList.remove(0);
        } else {
            myProgressDialog.dismiss();
            // Without a listener, OnMessageResponse gets an empty JSONObject; with one,
            // onApiSuccess gets an empty string.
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
            // The date has " 00:00:00" appended to make a timestamp, so callers pass the date part
            // only.
            params.put("visitDate", visitDate.concat(" 00:00:00"));
        }
        // The customer id is sent as saleCustomerId when present.
        if (!TextUtils.isEmpty(customerId)) {
            params.put("saleCustomerId",customerId);
        }

        // Start is signalled only on the first call, so a chain of several numbers shows one
        // dialog or one onApiStart.
        if (isFirst) {
            if (apiCallBack != null) {
                apiCallBack.onApiStart("/m/oa/saleCustomer/checkPhone");
            } else {
                myProgressDialog.show();
            }
        }


        // Calls OkHttpUtils directly so each reply can be checked before the next number is sent.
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
                            // A 401 is detected by comparing the exact exception message text; any
                            // other failure takes the generic branch.
                            if ("request failed , reponse's code is : 401".equals(e.getMessage())) {
                                apiCallBack.onApiFailure("/m/oa/saleCustomer/checkPhone", "200", "请重新登录", e);
                                // On 401, the user and saved-data preferences are cleared before
                                // the app leaves for the login screen.
                                SpHelper.getUser().edit().clear().apply();
                                SpHelper.getSaveData().edit().clear().apply();
                                // Unless the login screen is already on top, stored API records
                                // are removed, the logout event is sent and the login screen is
                                // opened on the UI thread.
                                final Activity activity = AppManager.getAppManager().currentActivity();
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
                            // Without a listener, the dialog is closed and the message passed to
                            // onError.
                            myProgressDialog.dismiss();
                            BusinessDao.this.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        BaseBean baseBean = GsonUtil.toBean(s, BaseBean.class);
                        // When the reply has succeed "0" and error_code "8", the checked mobile
                        // number is put in front of error_desc so the message names which number
                        // it concerns.
                        if (baseBean != null && "0".equals(baseBean.getSucceed()) && "8".equals(baseBean.getError_code())){
                            baseBean.setError_desc(((String) params.get("mobile")).concat(baseBean.getError_desc()));
                            s = GsonUtil.toGsonString(baseBean);
                        }
                        // checkResult is inherited and decides whether the chain goes on; the
                        // rewritten text is what it receives.
                        if (checkResult(s, "/m/oa/saleCustomer/checkPhone")) {
                            // More numbers left: the next one is checked with isFirst false, so no
                            // second start signal is sent.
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
                            // A rejected reply stops the chain with the remaining numbers
                            // unchecked; the dialog is closed here only when no listener is
                            // registered.
                            if (apiCallBack == null) {
                                myProgressDialog.dismiss();
                            }
                        }
                    }
                });

    }

    /**
     * concat throws when id is null.
     */
    public void shCustomerIsCanFollow(String id) {
        post("/m/oa/shCustomer/isCanfollow", "{\"id\": \"".concat(id).concat("\"}"));
    }

    /**
     * Builds an optional query string. For example, isLinkage "1" with id "c" gives
     * "?isLinkage=1&saleCustomerId=c", id alone gives "?saleCustomerId=c", and neither gives "".
     */
    public void saleCustomerCheckReportPhone(String mobile, String isLinkage, String id) {
        StringBuilder url = null;
        if (!TextUtils.isEmpty(isLinkage)) {
            url = new StringBuilder();
            url.append("?isLinkage=").append(isLinkage);
        }
        // This unbraced if governs the whole if/else below it, so a blank id adds nothing.
        if (!TextUtils.isEmpty(id))
            if (url == null) {
                url = new StringBuilder();
                url.append("?saleCustomerId=").append(id);
            } else {
                url.append("&saleCustomerId=").append(id);
            }

        // concat throws when mobile is null.
        post("/m/oa/saleCustomer/checkReportPhone", url == null ? "" : url.toString(), "{\"mobile\": \"".concat(mobile).concat("\"}"));
    }

    /**
     * A blank customerId sends {}.
     */
    public void saleCustomerGetCustomer(String customerId) {
        post("/m/oa/saleCustomer/getCustomer", TextUtils.isEmpty(customerId) ? "{}" : "{\"id\": \"".concat(customerId).concat("\"}"));
    }

    /**
     * Same blank rule as the sale-customer variant.
     */
    public void shCustomerGetCustomer(String customerId) {
        post("/m/oa/shCustomer/getCustomer", TextUtils.isEmpty(customerId) ? "{}" : "{\"id\": \"".concat(customerId).concat("\"}"));
    }

    /**
     * Same blank rule, sent to the group customer endpoint.
     */
    public void groupCustomerGetCustomer(String customerId) {
        post("/m/om/groupCustomer/getCustomer", TextUtils.isEmpty(customerId) ? "{}" : "{\"id\": \"".concat(customerId).concat("\"}"));
    }

    /**
     * Body comes from RequestCallBindRecordCheckSecrecyPhoneBean.
     */
    public void callBindRecordCheckSecrecyPhone(RequestCallBindRecordCheckSecrecyPhoneBean requestCallBindRecordCheckSecrecyPhoneBean) {
        post("/m/om/callBindRecord/checkSecrecyPhone", GsonUtil.toGsonString(requestCallBindRecordCheckSecrecyPhoneBean));
    }

    /**
     * No parameters.
     */
    public void houseEntrustFindMaster() {
        post("/m/om/HouseEntrust/findMaster", "{}");
    }

    /**
     * Body comes from RequestDistributorBillsAuditBean.
     */
    public void distributorBillsAudit(RequestDistributorBillsAuditBean requestDistributorBillsAuditBean) {
        post("/m/om/distributorBills/audit", GsonUtil.toGsonString(requestDistributorBillsAuditBean));
    }

    /**
     * Wraps the act bean as {"act": ...}, like saleTicketApplyAuditView.
     */
    public void distributorBillsView(RequestActBean requestActBean) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("act", requestActBean);
        post("/m/om/distributorBills/auditView", GsonUtil.toGsonString(params));
    }

    /**
     * The keys differ from the parameter names: keyRemarks is sent as keyManager, keyShareStep as
     * keyManagerId and keyStore as keyType; houseId goes under id.
     */
    public void shHouseEditKeyRemarks(String houseId, String keyRemarks, String keyShareStep, String keyStore, String keyRealRemarks) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("id", houseId);
        params.put("keyManager", keyRemarks);
        params.put("keyManagerId", keyShareStep);
        params.put("keyType", keyStore);
        params.put("keyRealRemarks", keyRealRemarks);
        post("/m/oa/shHouse/editKeyRemarks", GsonUtil.toGsonString(params));
    }

    /**
     * No parameters.
     */
    public void customerTransferCheckMaster() {
        post("/m/oa/customerTransfer/checkMaster", "{}");
    }

    /**
     * concat throws when id is null.
     */
    public void customerTransferAcceptTransfer(String id) {
        post("/m/oa/customerTransfer/acceptTransfer", "{\"id\": \"".concat(id).concat("\"}"));
    }

    /**
     * phoneList is serialised as a JSON array.
     */
    public void customerTransferIsToCustomer(String id, List<String> phoneList) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("id", id);
        params.put("phoneList", phoneList);
        post("/m/oa/customerTransfer/isToCustomer", GsonUtil.toGsonString(params));
    }

    /**
     * isAuthentication is always "1".
     */
    public void shHouseGetView(String houseId) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("id", houseId);
        params.put("isAuthentication", "1");
        post("/m/oa/shHouse/getView", GsonUtil.toGsonString(params));
    }

    /**
     * Posts the caller's map to distributorOwnerSelectSave.
     */
    public void allot(ArrayMap<String, Object> params) {
        post("/m/oa/distributor/distributorOwnerSelectSave", GsonUtil.toGsonString(params));
    }

    /**
     * concat throws when houseId is null.
     */
    public void shHouseReportPhotoCheckAddShHousePhoto(String houseId) {
        post("/m/om/shHouseReportPhoto/checkAddShHousePhoto", "{\"houseId\": \"".concat(houseId).concat("\"}"));
    }

    /**
     * status is fixed to "0".
     */
    public void shHouseReportPhotoIsEditorPhoto(String houseId) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("houseId", houseId);
        params.put("status", "0");
        post("/m/om/shHouseReportPhoto/isEditorPhoto", GsonUtil.toGsonString(params));
    }

    /**
     * concat throws when id is null.
     */
    public void shHouseDelPhoto(String id) {
        post("/m/oa/shHouse/delPhoto", "{\"id\": \"".concat(id).concat("\"}"));
    }

    /**
     * Body comes from RequestThirdFormDetailBean, also used by shEarnestThirdForm.
     */
    public void shDealReportViewThird(RequestThirdFormDetailBean requestThirdFormDetailBean) {
        post("/m/oa/shDealReport/viewThird", GsonUtil.toGsonString(requestThirdFormDetailBean));
    }

    /**
     * Body comes from RequestDealAchievementBean.
     */
    public void getDealAchievementList(RequestDealAchievementBean requestDealAchievementBean) {
        post("/m/ds/performanceRankings/list", GsonUtil.toGsonString(requestDealAchievementBean));
    }

    /**
     * Same bean type as shDealReportViewThird.
     */
    public void shEarnestThirdForm(RequestThirdFormDetailBean requestThirdFormDetailBean) {
        post("/m/oa/shEarnest/thirdForm", GsonUtil.toGsonString(requestThirdFormDetailBean));
    }

    /**
     * No parameters.
     */
    public void oaApplyFindCount() {
        post("/m/oa/oaApply/findCount", "{}");
    }

    /**
     * One of six methods that post to shDealReport/auditThird with different beans.
     */
    public void shDealReportAuditThird(RequestSaveReturnIntentBean bean) {
        post("/m/oa/shDealReport/auditThird", GsonUtil.toGsonString(bean));
    }

    /**
     * Same auditThird endpoint with a ShDealReportSaveThirdBean; saveThird below uses the same
     * bean type.
     */
    public void shDealReportAuditThird(ShDealReportSaveThirdBean shDealReportSaveThirdBean) {
        post("/m/oa/shDealReport/auditThird", GsonUtil.toGsonString(shDealReportSaveThirdBean));
    }

    /**
     * Same bean type as the audit overload above.
     */
    public void shDealReportSaveThird(ShDealReportSaveThirdBean shDealReportSaveThirdBean) {
        post("/m/oa/shDealReport/saveThird", GsonUtil.toGsonString(shDealReportSaveThirdBean));
    }

    /**
     * Body comes from RequestMyProcessBean.
     */
    public void myApplyProcessFindPerson(RequestMyProcessBean requestMyProcessBean) {
        post("/m/oa/myApplyProcess/findPerson", GsonUtil.toGsonString(requestMyProcessBean));
    }

    /**
     * houseLookId is sent under the key houseLookid; isHouseLock and isValid carry their own names
     * as values.
     */
    public void houseLookGetHouseListing(String houseLookId) {
        Map<String, String> params = new ArrayMap<>();
        params.put("houseLookid", houseLookId);
        params.put("isHouseLock", "isHouseLock");
        params.put("isValid", "isValid");
        get("/m/oa/houseLook/getHouseListing", params);
    }

    /**
     * Body comes from RequestShHouseGetEiditRecordBean.
     */
    public void shHouseGetEiditRecord(RequestShHouseGetEiditRecordBean requestBean) {
        post("/m/oa/shHouse/getEiditRecord", GsonUtil.toGsonString(requestBean));
    }

    /**
     * Body comes from RequestFollowListBean.
     */
    public void saleCustomerFollowList(RequestFollowListBean requestFollowListBean) {
        post("/m/oa/saleCustomer/followList", GsonUtil.toGsonString(requestFollowListBean));
    }

    /**
     * No parameters.
     */
    public void myApplyProcessGetOfficeIds() {
        post("/m/oa/myApplyProcess/getOfficeIds", "{}");
    }

    /**
     * The parameter is a RequestHouseFollowLiseBean despite its name.
     */
    public void shHouseFollowView(RequestHouseFollowLiseBean shHouseId) {
        post("/m/oa/shHouse/followView", GsonUtil.toGsonString(shHouseId));
    }

    /**
     * concat throws when id is null.
     */
    public void shHouseMakeItown(String id) {
        post("/m/oa/shHouse/makeItown", "{\"id\": \"".concat(id).concat("\"}"));
    }

    /**
     * concat throws when id is null.
     */
    public void saleDealCheckIsCanReturn(String id) {
        post("/m/om/saleDeal/checkIsCanReturn", "{\"id\": \"".concat(id).concat("\"}"));
    }

    /**
     * houseId is sent under id; concat throws when it is null.
     */
    public void shHouseOwnerView(String houseId) {
        post("/m/oa/shHouse/ownerView", "{\"id\": \"".concat(houseId).concat("\"}"));
    }

    /**
     * concat throws when id is null.
     */
    public void saleDealCheckIsExistDistirBills(String id) {
        post("/m/om/saleDeal/checkIsExistDistirBills", "{\"id\": \"".concat(id).concat("\"}"));
    }

    /**
     * GET with commissionId.
     */
    public void saleTicketApplyIsHasTicket(String commissionId) {
        Map<String,String> params = new ArrayMap<>();
        params.put("commissionId", commissionId);
        get("/m/oa/saleTicketApply/isHasTicket", params);
    }

    /**
     * Body comes from SubmitMakeOutInvoiceApprovalBean.
     */
    public void saleTicketApplyAudit(SubmitMakeOutInvoiceApprovalBean bean){
        post("/m/oa/saleTicketApply/audit", GsonUtil.toGsonString(bean));
    }

    /**
     * shDealId is sent under the query key flag.
     */
    public void saleDealReportFindSDRAllocationRoleUserAndOffice(String shDealId) {
        Map<String,String> params = new ArrayMap<>();
        params.put("flag", shDealId);
        get("/m/oa/saleDealReport/findSDRAllocationRoleUserAndOffice", params);
    }

    /**
     * transferIds and toUser are sent as given.
     */
    public void customerTransferAssignTransfers(String transferIds, String toUser) {
        Map<String,String> params = new ArrayMap<>();
        params.put("transferIds", transferIds);
        params.put("toUser", toUser);
        post("/m/oa/customerTransfer/assignTransfers", GsonUtil.toGsonString(params));
    }

    /**
     * date is sent under confirmDate and remark under remarks.
     */
    public void saleConfirmRecordReportDataValidation(String date, String remark) {
        Map<String,String> params = new ArrayMap<>();
        params.put("confirmDate", date);
        params.put("remarks", remark);
        post("/m/ds/saleConfirmRecord/reportDataValidation", GsonUtil.toGsonString(params));
    }

    /**
     * Body comes from RequestSearchShManagerDataResultBean.
     */
    public void shDataStatisticsGetCountDetails(RequestSearchShManagerDataResultBean requestSearchShManagerDataResultBean) {
        post("/m/ds/shDataStatistics/getCountDetails", GsonUtil.toGsonString(requestSearchShManagerDataResultBean));
    }

    /**
     * The parameter name says Sh but the type is the Oh result bean.
     */
    public void saleDataStatisticsGetEachOfficeOrUserStatistics(RequestSearchOhManagerDataResultBean requestSearchShManagerDataResultBean){
        post("/m/ds/saleDataStatistics/getEachOfficeOrUserStatistics", GsonUtil.toGsonString(requestSearchShManagerDataResultBean));
    }

    /**
     * Fetches user info with a token given by the caller rather than Utils.usertoken(), so it can
     * be used before that token is stored.
     */
    public void userGetUserInfo2(String token) {
        if (apiCallBack != null) {
            apiCallBack.onApiStart("/m/oa/user/getUserInfo");
        } else {
            myProgressDialog.show();
        }

        // Calls OkHttpUtils directly to set the Authorization header from the argument and to use
        // 60-second connect, read and write timeouts.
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
                        // BusinessDao.super reaches BaseDao's onRequestError from inside the
                        // anonymous callback, where plain super would mean StringCallback.
                        BusinessDao.super.onRequestError(e, "/m/oa/user/getUserInfo");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The reply goes to BaseDao's onRequestResponse under the getUserInfo
                        // path, the same key userGetUserInfo uses.
                        BusinessDao.super.onRequestResponse(response, "/m/oa/user/getUserInfo");
                    }
                });
    }

    /**
     * Null params GET.
     */
    public void userSelfCount(){
        get("/m/oa/user/selfCount", null);
    }

    //提交的房源申请列表
    public void distriBillsAppList(RequestDistriBillsAppListBean requestBean) {
        // Body comes from RequestDistriBillsAppListBean, shared with the history list below.
        post("/m/om/distributorBills/distriBillsApp/list", GsonUtil.toGsonString(requestBean));
    }

    //处理的房源申请列表
    public void distriBillsAppHistoryList(RequestDistriBillsAppListBean requestBean){
        // Same bean type as distriBillsAppList.
        post("/m/om/distributorBills/distriBillsApp/historyList", GsonUtil.toGsonString(requestBean));
    }

    //我申请的售房小票
    public void saleTicketApplyList(RequestSaleTicketApplyListBean requestBean) {
        // Body comes from RequestSaleTicketApplyListBean.
        post("/m/oa/saleTicketApply/approval/list", GsonUtil.toGsonString(requestBean));
    }

    //处理的售房小票申请
    public void saleTicketApplyHistoryList(RequestSaleTicketApplyListBean requestBean) {
        // Same bean type as saleTicketApplyList.
        post("/m/oa/saleTicketApply/approval/historyList", GsonUtil.toGsonString(requestBean));
    }

    //售房小票数量
    public void saleTicketApplyCount() {
        // No parameters.
        post("/m/oa/saleTicketApply/count","{}");
    }

    //公司动态
    public void fileManagerCompanyDynamics() {
        // No parameters.
        post("/m/oa/fileManager/companyDynamics", "{}");
    }

    //分类公司动态
    public void fileManagercompanyDynamicsType(RequestCompanyNewBean requestBean) {
        // Body comes from RequestCompanyNewBean.
        post("/m/oa/fileManager/companyDynamicsType",GsonUtil.toGsonString(requestBean));
    }

    /**
     * flag is fixed to "0".
     */
    public void houseReturnPriceShowData(String saleDealId){
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("saleDealId", saleDealId);
        map.put("flag", "0");
        post("/m/oa/houseReturnPrice/showData", GsonUtil.toGsonString(map));
    }

    /**
     * Body comes from RequestHouseReturnPriceSaveBean.
     */
    public void houseReturnPriceSave(RequestHouseReturnPriceSaveBean requestBean){
        post("/m/oa/houseReturnPrice/save", GsonUtil.toGsonString(requestBean));
    }

    //待合并列表
    public void saleDealReportWaitMergelist(RequestOhDealReportBean requestBean){
        // Body comes from RequestOhDealReportBean.
        post("/m/om/saleDealReport/waitMergelist", GsonUtil.toGsonString(requestBean));
    }

    public void saleDealReportSucc(RequestOhDealReportBean requestBean){
        // Same bean type as waitMergelist.
        post("/m/om/saleDealReport/succ", GsonUtil.toGsonString(requestBean));
    }

    /**
     * flag is fixed to "0" next to the id.
     */
    public void demandFollowDelete(String id){
        ArrayMap<String,String> map = new ArrayMap<>();
        map.put("id",id);
        map.put("flag","0");
        post("/m/om/demandFollow/delete",GsonUtil.toGsonString(map));
    }

    /**
     * No parameters.
     */
    public void onlineTimeRecordTime(){
        post("/m/ds/OnlineTime/recordTime","{}");
    }

    /**
     * Each date is sent only when non-blank, so both blank sends an empty body.
     */
    public void performanceRankingsIndexPerfShow(String startDate, String endDate) {
        ArrayMap<String, String> map = new ArrayMap<>();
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
        // houseId is sent under id; concat throws when it is null.
        post("/m/oa/shHouse/view", "{\"id\": \"".concat(houseId).concat("\"}"));
    }

    /**
     * Body comes from RequestLoginBean, shared with npLogin.
     */
    public void pLogin(RequestLoginBean requestBean) {
        post("/m/pLogin", GsonUtil.toGsonString(requestBean));
    }

    /**
     * Same bean type as pLogin, sent to npLogin.
     */
    public void npLogin(RequestLoginBean requestBean) {
        post("/m/npLogin", GsonUtil.toGsonString(requestBean));
    }

    /**
     * loginType and the three device values are always sent; each nullable field is sent only when
     * non-blank. Everything goes as GET query parameters.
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

        map.put("deviceName", deviceName);
        map.put("deviceCode", deviceCode);
        map.put("ip", ip);

        get("/m/apply", map);
    }

    /**
     * Null params GET.
     */
    public void getLogonCompany() {
        get("/m/sys/office/getLogonCompany", null);
    }

    //解除绑定
    public void unbind(String companyName,
                       String deviceCode,
                       String userName,
                       String password) {
        // All four values are sent as GET query parameters, with no blank checks.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("companyName", companyName);
        map.put("deviceCode", deviceCode);
        map.put("userName", userName);
        map.put("password", password);

        get("/m/unbind", map);
    }

    /**
     * channelId and userId are sent as given.
     */
    public void clearUserChanelId(String channelId, String userId) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("channelId", channelId);
        map.put("userId", userId);

        get("/m/clearUserChanelId", map);
    }

    /**
     * Body comes from RequestDistributorListBean; mydistributionList posts to the same path with
     * another bean type.
     */
    public void distributorList(RequestDistributorListBean requestBean){
        post("/m/oa/distributor/list", GsonUtil.toGsonString(requestBean));
    }

    /**
     * Same bean type as distributorList; brandistributionList shares this path.
     */
    public void distributorOfficeList(RequestDistributorListBean requestBean){
        post("/m/oa/distributor/officeList", GsonUtil.toGsonString(requestBean));
    }

    /**
     * Body comes from RequestShHouseAddPhoneBean.
     */
    public void shHouseAddPhone(RequestShHouseAddPhoneBean requestBean){
        post("/m/oa/shHouse/addPhone", GsonUtil.toGsonString(requestBean));
    }

    /**
     * concat throws when houseId is null.
     */
    public void shHouseReportPhotoCheckShHouse(String houseId){
        post("/m/om/shHouseReportPhoto/checkShHouse","{\"houseId\": \"".concat(houseId).concat("\"}"));
    }

    /**
     * edit is sent under remarks.
     */
    public void shHouseReportPhotoSave(String houseId, String edit){
        Map<String, Object> map = new HashMap<>();
        map.put("houseId", houseId);
        map.put("remarks", edit);
        post("/m/om/shHouseReportPhoto/save", GsonUtil.toGsonString(map));
    }

    /**
     * Sends only the non-blank filters as GET parameters, so an all-blank call sends an empty map;
     * isChange picks the customer-transfer tree path instead of the office tree path.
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

    /**
     * pageNo is always sent; every other filter is sent only when non-blank.
     */
    public void userFindByDataScope(String scopeType,
                                    String attribute,
                                    String isSysScope,
                                    String isContainsChildOrg,
                                    String userId,
                                    String name,
                                    String isShowLeave,
                                    String pageNo) {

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

    /**
     * officeId is always sent, isShowStaff only when non-blank.
     */
    public void getOfficeUser(String isShowStaff,
                              String officeId) {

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
        // pageNo and pageSize are always sent; the other filters only when non-blank, as GET
        // parameters.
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
        // Same fields and blank rules as treeDateTreeSearch, but posted as a JSON body to
        // treeSearchP.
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
        // Builds {"shHouse":{"id":id}} with org.json; if building fails the exception is printed
        // and the outer object is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("id", id);

            jsonObject.put("shHouse", jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post("/m/om/HouseEntrust/checkByIdNew", jsonObject.toString());
    }

    //重置密码
    public void resetPasswordEditPassword(String loginId, String pwd){
        // loginId is sent under userId.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("userId", loginId);
        map.put("password", pwd);
        post("/m/om/resetPassword/editPassword", GsonUtil.toGsonString(map));
    }

    //非登录状态重置密码
    public void resetPasswordNewPassword(String companyName, String no, String pwd){
        // isNew is fixed to "1"; no is sent as given.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("companyName", companyName);
        map.put("isNew", "1");
        map.put("no", no);
        map.put("password", pwd);
        post("/m/om/resetPassword/newPassword", GsonUtil.toGsonString(map));
    }


    //获取验证码
    public void resetPasswordGetResetPswSmsCode(String no, String companyName){
        // type is fixed to "editLoginIdPassword" and isNew to "1".
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("type", "editLoginIdPassword");
        map.put("isNew", "1");
        map.put("no", no);
        map.put("companyName", companyName);
        post("/m/om/resetPassword/getResetPswSmsCode", GsonUtil.toGsonString(map));
    }

    /**
     * concat throws when id is null.
     */
    public void houseEntrustClear(String id){
        post("/m/om/HouseEntrust/clear", "{\"id\": \"".concat(id).concat("\"}"));
    }

    /**
     * Body comes from RequestCustomerChangeBean.
     */
    public void customerTransferTransferList(RequestCustomerChangeBean requestBean){
        post("/m/oa/customerTransfer/transferList", GsonUtil.toGsonString(requestBean));
    }

    /**
     * Body comes from RequestClearKeyUserBean.
     */
    public void houseCommissionClear(RequestClearKeyUserBean requestBean){
        post("/m/om/houseCommission/clear", GsonUtil.toGsonString(requestBean));
    }

    /**
     * Body comes from RequestCheckChangeKeyBean.
     */
    public void shHouseKeyuserChangeCheckKeyUser(RequestCheckChangeKeyBean requestBean){
        post("/m/oa/shHouseKeyuserChange/checkKeyUser", GsonUtil.toGsonString(requestBean));
    }

    /**
     * concat throws when id is null.
     */
    public void changeHouseEntryCheckHouse(String id){
        post("/m/oa/changeHouseEntry/checkHouse", "{\"id\": \"".concat(id).concat("\"}"));
    }

    /**
     * customerId is sent under id.
     */
    public void customerTransferTransferDelete(String customerId){
        post("/m/oa/customerTransfer/transferDelete", "{\"id\": \"".concat(customerId).concat("\"}"));
    }

    /**
     * customerId is sent under id.
     */
    public void customerTransferReturnTransfer(String customerId){
        post("/m/oa/customerTransfer/returnTransfer", "{\"id\": \"".concat(customerId).concat("\"}"));
    }

    /**
     * Body comes from RequestSelectLookHouseListBean.
     */
    public void shIntentionHouseLookList(RequestSelectLookHouseListBean requestBean){
        post("/m/oa/shIntention/houseLookList", GsonUtil.toGsonString(requestBean));
    }

    /**
     * Body comes from RequestSignManagerBean.
     */
    public void myApplyProcessListCon(RequestSignManagerBean requestBean){
        post("/m/oa/myApplyProcess/listCon", GsonUtil.toGsonString(requestBean));
    }

    /**
     * Body comes from RequestShIntentionFormBean; getcustomerInfo and update post hand-built maps
     * to the same path.
     */
    public void shIntentionForm(RequestShIntentionFormBean requestBean){
        post("/m/oa/shIntention/form", GsonUtil.toGsonString(requestBean));
    }

    /**
     * Body comes from RequestShIntentionSaveContractBean.
     */
    public void shIntentionSaveContract(RequestShIntentionSaveContractBean requestBean){
        post("/m/oa/shIntention/saveContract", GsonUtil.toGsonString(requestBean));
    }

    /**
     * itemId is always sent; act with taskId is added only when taskId is non-blank.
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

    /**
     * concat throws when processInstanceId is null.
     */
    public void shEarnestViewAll(String processInstanceId){
        post("/m/oa/shEarnest/viewAll", "{\"processInstanceId\": \"".concat(processInstanceId).concat("\"}"));
    }

    /**
     * concat throws when itemId is null.
     */
    public void shIntentionViewAll(String itemId){
        post("/m/oa/shIntention/viewAll", "{\"id\": \"".concat(itemId).concat("\"}"));
    }

    /**
     * Body comes from RequestShDealReportSaveThirdContractBean.
     */
    public void shDealReportSaveThirdContract(RequestShDealReportSaveThirdContractBean requestBean){
        post("/m/oa/shDealReport/saveThirdContract", GsonUtil.toGsonString(requestBean));
    }

    /**
     * Body comes from RequestShIntentionAuditThirdContractBean.
     */
    public void shDealReportAuditThirdContract(RequestShIntentionAuditThirdContractBean requestBean){
        post("/m/oa/shDealReport/auditThirdContract", GsonUtil.toGsonString(requestBean));
    }

    /**
     * Body comes from RequestShIntentionAuditContractBean.
     */
    public void shIntentionAuditContract(RequestShIntentionAuditContractBean requestBean){
        post("/m/oa/shIntention/auditContract", GsonUtil.toGsonString(requestBean));
    }

    /**
     * concat throws when itemId is null.
     */
    public void shIntentionDelete(String itemId){
        post("/m/oa/shIntention/delete", "{\"id\": \"".concat(itemId).concat("\"}"));
    }

    /**
     * concat throws when itemId is null.
     */
    public void shDealReportDelete(String itemId){
        post("/m/oa/shDealReport/delete", "{\"id\": \"".concat(itemId).concat("\"}"));
    }

    /**
     * concat throws when itemId is null.
     */
    public void shDealReportGetTaskList(String itemId){
        post("/m/oa/shDealReport/getTaskList", "{\"id\": \"".concat(itemId).concat("\"}"));
    }

    /**
     * concat throws when itemId is null.
     */
    public void shEarnestGetTaskList(String itemId){
        post("/m/oa/shEarnest/getTaskList", "{\"id\": \"".concat(itemId).concat("\"}"));
    }

    /**
     * concat throws when itemId is null.
     */
    public void shIntentionGetTaskList(String itemId){
        post("/m/oa/shIntention/getTaskList", "{\"id\": \"".concat(itemId).concat("\"}"));
    }

    /**
     * Body comes from RequestBankListBean, shared with tableSelect.
     */
    public void beneficiaryBankList(RequestBankListBean requestBean){
        post("/m/sys/beneficiaryBank/list", GsonUtil.toGsonString(requestBean));
    }

    /**
     * Same bean type as beneficiaryBankList.
     */
    public void beneficiaryBankTableSelect(RequestBankListBean requestBean){
        post("/m/sys/beneficiaryBank/tableSelect", GsonUtil.toGsonString(requestBean));
    }

    //定金审核
    public void shDealReportAuditThird(RequestShEarnestAuditThirdBean requestBean){
        // Shared auditThird endpoint, RequestShEarnestAuditThirdBean variant.
        post("/m/oa/shDealReport/auditThird", GsonUtil.toGsonString(requestBean));
    }

    //退定金审核
    public void shDealReportAuditThird(RequestAddReturnDepositBean requestBean){
        // Shared auditThird endpoint, RequestAddReturnDepositBean variant.
        post("/m/oa/shDealReport/auditThird", GsonUtil.toGsonString(requestBean));
    }

    /**
     * Shared auditThird endpoint, RequestSaveCommissionBean variant.
     */
    public void shDealReportAuditThird(RequestSaveCommissionBean requestBean){
        post("/m/oa/shDealReport/auditThird", GsonUtil.toGsonString(requestBean));
    }

    //我提交的换客申请
    public void changeHouseEntryApprovalList(RequestApprovalListBean requestBean){
        // This list and those below post the same RequestApprovalListBean to each module's
        // approval list or history path.
        post("/m/oa/changeHouseEntry/approval/list", GsonUtil.toGsonString(requestBean));
    }

    //处理的换客申请
    public void changeHouseEntryApprovalHistoryList(RequestApprovalListBean requestBean){
        // RequestApprovalListBean body, change-house-entry history.
        post("/m/oa/changeHouseEntry/approval/historyList", GsonUtil.toGsonString(requestBean));
    }

    //我申请的出房焦点
    public void shHouseFocusApplyApprovalList(RequestApprovalListBean requestBean){
        // RequestApprovalListBean body, focus-apply list.
        post("/m/oa/shHouseFocusApply/approval/list", GsonUtil.toGsonString(requestBean));
    }

    //处理的出房焦点
    public void shHouseFocusApplyApprovalHistoryList(RequestApprovalListBean requestBean){
        // RequestApprovalListBean body, focus-apply history.
        post("/m/oa/shHouseFocusApply/approval/historyList", GsonUtil.toGsonString(requestBean));
    }

    //我申请的房源状态变更审核
    public void shHouseChangeStatusApprovalList(RequestApprovalListBean requestBean){
        // RequestApprovalListBean body, status-change list.
        post("/m/oa/shHouseChangeStatus/approval/list", GsonUtil.toGsonString(requestBean));
    }

    //处理的房源状态变更审核
    public void shHouseChangeStatusApprovalHistoryList(RequestApprovalListBean requestBean){
        // RequestApprovalListBean body, status-change history.
        post("/m/oa/shHouseChangeStatus/approval/historyList", GsonUtil.toGsonString(requestBean));
    }

    //房源待核验
    public void shHouseVerifyApprovalList(RequestApprovalListBean requestBean){
        // RequestApprovalListBean body, verify list.
        post("/m/om/shHouseVerify/approval/list", GsonUtil.toGsonString(requestBean));
    }
    /**
     * 获取抄表二次确认详情
     */
    public void shHouseVerifyApprovalHistoryList(RequestApprovalListBean bean) {
        // RequestApprovalListBean body, verify history.
        post("/m/om/shHouseVerify/approval/historyList", GsonUtil.toGsonString(bean));
    }

    /**
     * 获取抄表二次确认表单及任务相关数据
     */
    public void shDealReportViewAllByProcId(String processInstanceId, String taskId) {
        // processInstanceId is always sent; act carries taskId only when it is non-blank.
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("processInstanceId", processInstanceId);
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
        // RequestApprovalListBean body, key-user change list.
        post("/m/oa/shHouseKeyuserChange/approval/list", GsonUtil.toGsonString(bean));
    }

    /**
     * 获取钥匙权限变更待办历史列表
     */
    public void shHouseKeyuserChangeApprovalHistoryList(RequestApprovalListBean bean) {
        // RequestApprovalListBean body, key-user change history.
        post("/m/oa/shHouseKeyuserChange/approval/historyList", GsonUtil.toGsonString(bean));
    }

    /**
     * 获取抄表待办列表
     */
    public void shHouseApplyApprovalList(RequestApprovalListBean bean) {
        // RequestApprovalListBean body, house-apply list.
        post("/m/om/shHouseApply/approval/list", GsonUtil.toGsonString(bean));
    }

    /**
     * 获取抄表待办历史列表
     */
    public void shHouseApplyApprovalHistoryList(RequestApprovalListBean bean) {
        // RequestApprovalListBean body, house-apply history.
        post("/m/om/shHouseApply/approval/historyList", GsonUtil.toGsonString(bean));
    }

    /**
     * 获取钥匙委托待办列表
     */
    public void houseEntrustApprovalList(RequestApprovalListBean bean) {
        // RequestApprovalListBean body, house-entrust list.
        post("/m/om/HouseEntrust/approval/list", GsonUtil.toGsonString(bean));
    }

    /**
     * 获取钥匙委托待办历史列表
     */
    public void houseEntrustApprovalHistoryList(RequestApprovalListBean bean) {
        // RequestApprovalListBean body, house-entrust history.
        post("/m/om/HouseEntrust/approval/historyList", GsonUtil.toGsonString(bean));
    }

    /**
     * 房源录入列表详情
     */
    public void changeHouseEntryView(RequestApprovalViewBean bean) {
        // Detail views from here on share RequestApprovalViewBean.
        post("/m/oa/changeHouseEntry/view", GsonUtil.toGsonString(bean));
    }

    /**
     * 重点房源申请列表详情
     */
    public void shHouseFocusApplyView(RequestApprovalViewBean bean) {
        // RequestApprovalViewBean body.
        post("/m/oa/shHouseFocusApply/view", GsonUtil.toGsonString(bean));
    }

    /**
     * 房源状态变更待办列表详情
     */
    public void shHouseChangeStatusView(RequestApprovalViewBean bean) {
        // RequestApprovalViewBean body.
        post("/m/oa/shHouseChangeStatus/view", GsonUtil.toGsonString(bean));
    }

    /**
     * 房源二次核验列表详情
     */
    public void shHouseVerifyForm(RequestApprovalViewBean bean) {
        // RequestApprovalViewBean body, sent to the verify form path.
        post("/m/om/shHouseVerify/form", GsonUtil.toGsonString(bean));
    }

    /**
     * 抄表列表详情
     */
    public void shHouseApplyAuditView(RequestApprovalViewBean bean) {
        // RequestApprovalViewBean body.
        post("/m/om/shHouseApply/auditView", GsonUtil.toGsonString(bean));
    }


    /**
     * 房源二次核验列表审核
     */
    public void shHouseVerifyAudit(RequestApprovalBean bean) {
        // Approval decision from RequestApprovalBean.
        post("/m/om/shHouseVerify/audit", GsonUtil.toGsonString(bean));
    }

    /**
     * 暗抄流程审核
     */
    public void shIntentionAudit(RequestApprovalBean bean) {
        // First of four overloads posting different beans to shIntention/audit.
        post("/m/oa/shIntention/audit", GsonUtil.toGsonString(bean));
    }

    /**
     * 暗抄流程审核
     */
    public void shIntentionAudit(RequestConfirmIntentBean bean) {
        // Same audit path with RequestConfirmIntentBean.
        post("/m/oa/shIntention/audit", GsonUtil.toGsonString(bean));
    }

    /**
     * 暗抄流程审核
     */
    public void shIntentionAudit(RequestSaveReturnIntentBean bean) {
        // Same audit path with RequestSaveReturnIntentBean.
        post("/m/oa/shIntention/audit", GsonUtil.toGsonString(bean));
    }

    /**
     * 暗抄流程审核
     */
    public void shIntentionAudit(RequestSaveNewIntentBean bean) {
        // Same audit path with RequestSaveNewIntentBean.
        post("/m/oa/shIntention/audit", GsonUtil.toGsonString(bean));
    }

    /**
     * 暗抄流程添加
     */
    public void shIntentionSave(RequestSaveIntentionInfoBean bean) {
        // Bean-based save; sendbusiness posts a raw map to the same path and handles the reply
        // itself.
        post("/m/oa/shIntention/save", GsonUtil.toGsonString(bean));
    }

    /**
     * 暗抄流程添加
     */
    public void shIntentionSave(RequestChangeIntentBean bean) {
        // Same save path with RequestChangeIntentBean.
        post("/m/oa/shIntention/save", GsonUtil.toGsonString(bean));
    }

    /**
     * 抄表待办审核
     */
    public void shHouseApplyAudit(RequestApprovalBean bean) {
        // Approval decision from RequestApprovalBean.
        post("/m/om/shHouseApply/audit", GsonUtil.toGsonString(bean));
    }

    /**
     * 钥匙权变待办审核详情
     */
    public void shHouseKeyuserChangeView(RequestApprovalViewBean bean) {
        // RequestApprovalViewBean body.
        post("/m/oa/shHouseKeyuserChange/view", GsonUtil.toGsonString(bean));
    }

    /**
     * 任务分配
     */
    public void myApplyProcessBatchAssignTask(RequestApplyProcessBatchAssignTaskBean bean) {
        // Body comes from RequestApplyProcessBatchAssignTaskBean.
        post("/m/oa/myApplyProcess/batchAssignTask", GsonUtil.toGsonString(bean));
    }

    /**
     * 委托钥匙房号
     */
    public void saleDealReportAjaxFindHouseNoList(RequestHouseNumBean bean) {
        // Body comes from RequestHouseNumBean.
        post("/m/oa/saleDealReport/ajaxFindHouseNoList", GsonUtil.toGsonString(bean));
    }

    /**
     * 任务转交
     */
    public void taskAssignTask(String taskId, String userId) {
        // taskId and userId go as GET parameters.
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("taskId", taskId);
        param.put("userId", userId);
        get("/m/act/task/assignTask", param);
    }

    /**
     * 钥匙编码委托详情
     */
    public void houseEntrustView(RequestApprovalViewBean bean) {
        // RequestApprovalViewBean body.
        post("/m/om/HouseEntrust/view", GsonUtil.toGsonString(bean));
    }

    /**
     * 房源录入审核
     */
    public void changeHouseEntryAudit(RequestApprovalBean bean) {
        // RequestApprovalBean body.
        post("/m/oa/changeHouseEntry/audit", GsonUtil.toGsonString(bean));
    }

    /**
     * 重点房源申请审核
     */
    public void shHouseFocusApplyProcess(RequestApprovalBean bean) {
        // RequestApprovalBean body, sent to the process path.
        post("/m/oa/shHouseFocusApply/process", GsonUtil.toGsonString(bean));
    }

    /**
     * 房源状态变更待办审核
     */
    public void shHouseChangeStatusAudit(RequestApprovalBean bean) {
        // RequestApprovalBean body.
        post("/m/oa/shHouseChangeStatus/audit", GsonUtil.toGsonString(bean));
    }

    /**
     * 钥匙权变待办审核
     */
    public void shHouseKeyuserChangeApproval(RequestApprovalBean bean) {
        // RequestApprovalBean body, sent to the approval path.
        post("/m/oa/shHouseKeyuserChange/approval", GsonUtil.toGsonString(bean));
    }

    /**
     * 钥匙编码委托审核
     */
    public void houseEntrustPass(RequestApprovalBean bean) {
        // RequestApprovalBean body, sent to the pass path.
        post("/m/om/HouseEntrust/pass", GsonUtil.toGsonString(bean));
    }

    /**
     * 获取日志列表
     */
    public void dailyPaperGetTemplateList(String loginUserId, String pageNo, String name) {
        // name is put even when blank.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("currentUserId", loginUserId);
        params.put("pageNo", pageNo);
        params.put("name", name);
        // The page size is fixed at 10, so callers page with pageNo and the searched name. The
        // login user id is sent under "currentUserId".
        params.put("pageSize", "10");
        get("/m/oa/dailyPaper/getTemplateList", params);
    }

    /**
     * 订单审批单
     */
    public void warrantsDetail(String id) {
        // concat throws when id is null.
        post("/m/oa/shDealReport/warrantsDetail", "{\"id\": \"".concat(id).concat("\"}"));
    }

    /**
     * 审核数据
     */
    public void shIntentionAuditForm(String id) {
        // concat throws when id is null.
        post("/m/oa/shIntention/auditForm", "{\"id\": \"".concat(id).concat("\"}"));
    }

    /**
     * 备忘日程完成
     */
    public void memoUpdateSchedulStatus(String id, String schedulStatus) {
        // id and schedulStatus are sent as given.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("id", id);
        params.put("schedulStatus", schedulStatus);
        post("/m/oa/memo/updateSchedulStatus", GsonUtil.toGsonString(params));
    }

    /**
     * 查看/成交
     */
    public void saleTicketApplyTicketDeal(RequestAddOpenTicketBean bean) {
        // Body comes from RequestAddOpenTicketBean.
        post("/m/oa/saleTicketApply/ticketDeal", GsonUtil.toGsonString(bean));
    }


    /**
     * 报备项目管控人数据源
     */
    public void officeSelectData(String isContainsChildOrg, String locAndResCompany) {
        // Both flags are sent as given, with no blank checks.
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("isContainsChildOrg", isContainsChildOrg);
        param.put("locAndResCompany", locAndResCompany);
        post("/m/om/office/selectData", GsonUtil.toGsonString(param));
    }


    /**
     * 报备项目项目地点下拉列表
     */
    public void shHouseKeyManagerPlaceAjaxFindList(String q, String page, String isShowChildCompany) {
        // q, page and isShowChildCompany go as GET parameters.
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
        // Body comes from RequestAddCustomerStrokeBean.
        post("/m/om/demandFollow/ajaxSaleCustomerSave", GsonUtil.toGsonString(bean));
    }

    /**
     * omdesk 认购成交
     */
    public void omSaleDealList(RequestOmSaleDealListBean bean) {
        // Body comes from RequestOmSaleDealListBean.
        post("/m/om/saleDeal/list", GsonUtil.toGsonString(bean));
    }

    /**
     * 获取签订列表
     */
    public void shDealReportDateList(RequestShDealReportDateListBean bean) {
        // Body comes from RequestShDealReportDateListBean.
        post("/m/om/shDealReport/dateList", GsonUtil.toGsonString(bean));
    }

    /**
     * 定金管理列表
     */
    public void shEarnestEarnestList(RequestDepositListBean bean) {
        // RequestDepositListBean body, shared with the back-earnest list.
        post("/m/oa/shEarnest/earnestList", GsonUtil.toGsonString(bean));
    }

    /**
     * 退款管理列表
     */
    public void shEarnestBackEarnestList(RequestDepositListBean bean) {
        // Same bean type as shEarnestEarnestList.
        post("/m/oa/shEarnest/backEarnestList", GsonUtil.toGsonString(bean));
    }

    /**
     * 意向收据列表
     */
    public void shIntentionReceiptList(RequestIntentListBean bean) {
        // RequestIntentListBean body, shared with the back-receipt list.
        post("/m/oa/shIntention/receiptList", GsonUtil.toGsonString(bean));
    }

    /**
     * 意向退款列表
     */
    public void shIntentionBackReceiptList(RequestIntentListBean bean) {
        // Same bean type as shIntentionReceiptList.
        post("/m/oa/shIntention/backReceiptList", GsonUtil.toGsonString(bean));
    }

    /**
     * 申请委托钥匙
     */
    public void shHouseKeyuserChangeAjaxSave(RequestKeyEntrustApplyBean bean) {
        // Body comes from RequestKeyEntrustApplyBean.
        post("/m/oa/shHouseKeyuserChange/ajaxSave", GsonUtil.toGsonString(bean));
    }


    /**
     * 客源详情 即用户详情
     */
    public void omSaleDealView(String id) {
        // A blank id sends {}; otherwise the id is inserted into the text without escaping.
        post("/m/om/saleDeal/view", TextUtils.isEmpty(id) ? "{}" : "{\"id\": \"" + id + "\"" + "}");
    }

    /**
     * 获取我的委托列表
     */
    public void mydistributionList(RequestDistributionBean bean) {

        // Posts to the same distributor/list path as distributorList, with a
        // RequestDistributionBean.
        post("/m/oa/distributor/list", GsonUtil.toGsonString(bean));
    }

    /**
     * 获取分区委托列表
     */
    public void brandistributionList(RequestDistributionBean bean) {
        // Same path as distributorOfficeList, with a RequestDistributionBean.
        post("/m/oa/distributor/officeList", GsonUtil.toGsonString(bean));
    }

    /**
     * 获取数据委托列表
     */
    public void datadistributionList(RequestDistributionBean bean) {
        // RequestDistributionBean body, company-scope list.
        post("/m/oa/distributor/companyList", GsonUtil.toGsonString(bean));

    }

    /**
     * 获取委托详情
     */
    public void distributorView(String id) {
        // A blank id sends {}.
        post("/m/oa/distributor/view", TextUtils.isEmpty(id) ? "{}" : "{\"id\": \"" + id + "\"" + "}");
    }

    /**
     * 审核已导入客户
     */
    public void distributorApprove(RequestApprovalBean bean) {
        // RequestApprovalBean body.
        post("/m/oa/distributor/approve", GsonUtil.toGsonString(bean));
    }


    /**
     * 删除委托
     */
    public void distributorDelete(String id) {

        // A blank id sends {}.
        post("/m/oa/distributor/delete", TextUtils.isEmpty(id) ? "{}" : "{\"id\": \"" + id + "\"" + "}");
    }

    /**
     * 分区经理直接申请委托
     */
    public void distributorApply(String id) {

        // A blank id sends {}.
        post("/m/oa/distributor/apply", TextUtils.isEmpty(id) ? "{}" : "{\"id\": \"" + id + "\"" + "}");
    }


    /**
     * All three values are sent as given.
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
        // Body comes from RequestDistributorModifyRecordBean.
        post("/m/oa/distributor/modifyRecord", GsonUtil.toGsonString(bean));
    }


    /**
     * 委托详情保存数据 - 跟进
     */

    public void distributorFollowFollow(RequestAddDistributorFollowBean bean) {
        // Body comes from RequestAddDistributorFollowBean.
        post("/m/oa/distributorFollow/follow", GsonUtil.toGsonString(bean));
    }

    /**
     * 保存并提交委托管理
     */
    public void distributorSaveAndSubmit(RequestAddDistributorBean bean) {
        // Same bean type as distributorSave, but the server also submits.
        post("/m/oa/distributor/saveAndSubmit", GsonUtil.toGsonString(bean));

    }

    /***
     * 保存委托管理
     */
    public void distributorSave(RequestAddDistributorBean bean) {
        // Save without submit; saveAndSubmit above takes the same bean.
        post("/m/oa/distributor/save", GsonUtil.toGsonString(bean));
    }

    /**
     * 取消委托请求
     */

    public void distributorCancel(String id, String approvalStatus) {
        // id and approvalStatus are sent as given.
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("id", id);
        param.put("approvalStatus", approvalStatus);
        post("/m/oa/distributor/cancel", GsonUtil.toGsonString(param));
    }

    /**
     * saleUnit/findDunUnitList 	抄表-顿号单元
     */
    public void saleUnitFindDunUnitList(RequestCommissionManagerBean bean) {
        // Body comes from RequestCommissionManagerBean.
        post("/m/om/saleUnit/findDunUnitList", GsonUtil.toGsonString(bean));
    }

    /**
     * 抄表 - 新增 单元跟进列表
     */
    public void saleTicketApplyUnitCommissionFlow(RequestSaleTicketApplyUnitCommissionFlowBean bean) {
        // Body comes from RequestSaleTicketApplyUnitCommissionFlowBean.
        post("/m/oa/saleTicketApply/unitCommissionFlow", GsonUtil.toGsonString(bean));

    }

    /**
     * 抄表 - 单元跟进记录批量保存
     */
    public void saleCommissionBatchSave(RequestSaleCommissionBatchSaveBean bean) {
        // The body is the bean's own toString() rather than GsonUtil output, so that method
        // decides the JSON sent.
        post("/m/oa/commissionFllow/batchSave", bean.toString());

    }

    /**
     * 客户详情
     */
    public void saleCommissionView(String id) {
        // A blank id sends {}.
        post("/m/om/saleCommission/view", TextUtils.isEmpty(id) ? "{}" : "{\"id\": \"" + id + "\"" + "}");
    }

    /**
     * 抄表 获取单元楼
     */
    public void saleTicketApplyGetUnitList() {
        // No parameters.
        post("/m/oa/saleTicketApply/getUnitList", "{}");
    }

    /**
     * 抄表 保存抄表
     */
    public void saleTicketApplySave(RequestSaleTicketApplySaveBean bean) {
        // Body comes from RequestSaleTicketApplySaveBean.
        post("/m/oa/saleTicketApply/save", GsonUtil.toGsonString(bean));
    }

    /**
     * 任务分解 委托切换列表
     */
    public void distributorTreeData(String nameSelect) {
        // A blank nameSelect sends {}.
        post("/m/oa/distributor/treeData", TextUtils.isEmpty(nameSelect) ? "{}" : "{\"nameSelect\": \"" + nameSelect + "\"" + "}");
    }


    /**
     * 某单元某房间是否可抄表
     */
    public void saleTicketApplyCheckHouseNo(String unitId, String houseNo) {
        // houseNo is sent under the query key houseId.
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("unitId", unitId);
        param.put("houseId", houseNo);
        get("/m/oa/saleTicketApply/checkHouseNo", param);
    }


    /**
     * 客户跟进列表
     */
    public void demandFollowAjaxList(RequestFollowRecordListBean bean) {
        // Body comes from RequestFollowRecordListBean, also used by ajaxListNew.
        post("/m/om/demandFollow/ajaxList", GsonUtil.toGsonString(bean));
    }

    /**
     * Same bean type as demandFollowAjaxList, posted to the newer list path.
     */
    public void demandFollowAjaxListNew(RequestFollowRecordListBean bean) {
        post("/m/om/demandFollow/ajaxListNew", GsonUtil.toGsonString(bean));
    }

    /**
     * 判断客户是否属于登录用户
     */
    public void userIsOwner(String customerId) {
        // GET with customerId.
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("customerId", customerId);
        get("/m/oa/user/isOwner", param);
    }


    /**
     * 获取单元楼最后一次操作信息
     */
    public void saleTicketApplyGetLastMessage(String unitId) {
        // GET with unitId.
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("unitId", unitId);
        get("/m/oa/saleTicketApply/getLastMessage", param);

    }

    /**
     * 申请关闭 申请开启单元楼
     */
    public void saleTicketApplyChangeStatus(String id, String status) {
        // id and status are sent as given.
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("id", id);
        param.put("status", status);
        post("/m/oa/saleTicketApply/changeStatus", GsonUtil.toGsonString(param));
    }

    /**
     * 删除单元楼抄表
     */
    public void saleTicketApplyDelete(String id) {
        // A blank id sends {}.
        post("/m/oa/saleTicketApply/delete", TextUtils.isEmpty(id) ? "{}" : "{\"id\": \"" + id + "\"" + "}");

    }

    /**
     * 房屋是否可以看
     */
    public void shHouseIsLookPermission(String houseId) {
        // GET with houseId.
        ArrayMap<String , String > param = new ArrayMap<>();
        param.put("houseId",houseId);
        get("/m/oa/shHouse/isLookPermission",param);
    }

    /**
     * 获取玩法列表
     */
    public void playCardList() {
        // No parameters.
        post("/m/oa/playCard/list", "{}");

    }

    /**
     * 获取规则
     */
    public void playCardGetRules() {
        // No parameters.
        post("/m/oa/playCard/getRules", "{}");
    }

    /**
     * 玩牌-参与抄表
     */
    public void playCardPlay(RequestPlayCardPlayBean bean) {
        // Body comes from RequestPlayCardPlayBean.
        post("/m/oa/playCard/play", GsonUtil.toGsonString(bean));

    }


    /**
     * 我的楼盘-项目动态列表
     */
    public void saleUnitCompanyList(RequestOhProjectDynamicListBean bean) {

        // Body comes from RequestOhProjectDynamicListBean.
        post("/m/om/saleUnit/companyList", GsonUtil.toGsonString(bean));
    }

    /**
     * 我的楼盘-限制楼号列表
     */
    public void saleUnitInfoList(RequestOhMyProjectListBean bean) {
        // RequestOhMyProjectListBean body, shared with the office list.
        post("/m/om/saleUnitInfo/list", GsonUtil.toGsonString(bean));
    }


    /**
     * 我的楼盘-分区经理查看-限制楼号列表
     */
    public void saleUnitInfoOfficeList(RequestOhMyProjectListBean bean) {

        // Same bean type as saleUnitInfoList.
        post("/m/om/saleUnitInfo/officeList", GsonUtil.toGsonString(bean));

    }


    /**
     * 公盘楼盘详情
     */
    public void saleUnitCompanyView(String id) {
        // A blank id sends {}.
        post("/m/om/saleUnit/companyView", TextUtils.isEmpty(id) ? "{}" : "{\"id\": \"" + id + "\"}");
    }

    /**
     * 获取限制案场信息详情
     */
    public void saleUnitInfoView(RequestSaleUnitInfoViewBean bean) {
        // This overload sends a bean; the next one builds id and type by hand for the same path.
        post("/m/om/saleUnitInfo/view", GsonUtil.toGsonString(bean));
    }

    /**
     * 获取限制案场信息详情
     */
    public void saleUnitInfoView(String projectInfoId, String type) {

        // projectInfoId is sent under id next to type.
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("id", projectInfoId);
        param.put("type", type);

        post("/m/om/saleUnitInfo/view", GsonUtil.toGsonString(param));
    }

    /**
     * 限制楼盘 - 变更记录
     */
    public void saleUnitInfoFindSaleUnitInfoHistory(RequestSaleUnitInfoFindSaleUnitInfoHistoryBean bean) {
        // pageNo and pageSize go into the query string and the whole bean also goes into the body;
        // concat throws if either is null.
        String concatUrl = "?pageNo=".concat(bean.getPageNo()).concat("&pageSize=").concat(bean.getPageSize());
        post("/m/om/saleUnitInfo/findSaleUnitInfoHistory", concatUrl, GsonUtil.toGsonString(bean));
    }

    /**
     * 限制楼盘详情
     */
    public void saleUnitInfoSave(RequestAddOhMyProjectBean bean) {
        // Body comes from RequestAddOhMyProjectBean.
        post("/m/om/saleUnitInfo/save", GsonUtil.toGsonString(bean));
    }

    /**
     * 限制楼盘 获取楼盘基本信息
     */
    public void saleUnitInfoGetSaleUnit(String id) {
        // A blank id sends {}.
        post("/m/om/saleUnit/getSaleUnit", TextUtils.isEmpty(id) ? "{}" : "{\"id\": \"" + id + "\"}");
    }

    /**
     * 获取公盘楼盘信息表单
     */
    public void saleUnitCompanyForm(String id) {
        // A blank id sends {}.
        post("/m/om/saleUnit/companyForm", TextUtils.isEmpty(id) ? "{}" : "{\"id\": \"" + id + "\"}");
    }


    /**
     * 保存公盘楼盘
     */
    public void saleUnitCompanySave(RequestAddOhCompanyProjectBean bean) {
        // Body comes from RequestAddOhCompanyProjectBean.
        post("/m/om/saleUnit/companySave", GsonUtil.toGsonString(bean));
    }

    /**
     * 来访客户列表数据
     */
    public void vistiorCustomerList(VisitorRequestBean visitorRequestBean) {
        // VisitorRequestBean body; the visit registration lists below share this bean type.
        post("/m/oa/visitRegistration/visitCusList", GsonUtil.toGsonString(visitorRequestBean));
    }

    /**
     * 获取我的到访登记列表
     */
    public void visitRegistration(VisitorRequestBean visitorRequestBean) {
        // This overload posts the bean to myList; the String overload below posts to list.
        post("/m/oa/visitRegistration/myList", GsonUtil.toGsonString(visitorRequestBean));
    }

    /**
     * 经纪人获取到访登记列表
     */
    public void visitRegistration(String page, String keywords) {

        // keywords is sent under customerId, with pageSize fixed at "10" and flag "1".
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", page);
        map.put("pageSize", "10");
        map.put("flag", "1");
        map.put("customerId", keywords);
        post("/m/oa/visitRegistration/list", GsonUtil.toGsonString(map));
    }

    /**
     * 获取分区到访登记列表
     */
    public void visitRegistrationofficeList(VisitorRequestBean visitorRequestBean) {
        // VisitorRequestBean body, office scope.
        post("/m/oa/visitRegistration/officeList", GsonUtil.toGsonString(visitorRequestBean));
    }

    /**
     * 获取公盘到访登记列表
     */
    public void visitRegistrationcompanyList(VisitorRequestBean visitorRequestBean) {
        // VisitorRequestBean body, company scope.
        post("/m/oa/visitRegistration/companyList", GsonUtil.toGsonString(visitorRequestBean));
    }

    /**
     * 获取我的到访登记详情
     */
    public void visitRegistrationview(String id) {

        // id is sent as given.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        post("/m/oa/visitRegistration/view", GsonUtil.toGsonString(map));

    }

    /**
     * 写字楼楼号
     */
    public void saleUnitDictGetDict(String type) {
        // type is sent under the GET key id.
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("id", type);
        get("/m/om/saleUnitDict/getDict", param);
    }
    /**
     * A blank type sends {}; otherwise it goes under saleType.
     */
    public void saleRoleGetSaleRoleList(String type) {//营销角色下拉框
        post("/m/om/saleRole/getSaleRoleList", TextUtils.isEmpty(type) ? "{}" : "{\"saleType\": \"" + type + "\"}");
    }

    /**
     * Body comes from RequestSaleUnitBatchBean, shared with saveDutyOffice.
     */
    public void saleUnitBatchsaveDutyOffice(RequestSaleUnitBatchBean bean) {//批量保存售楼处
        post("/m/om/saleUnit/batchsaveDutyOffice", GsonUtil.toGsonString(bean));
    }

    /**
     * Same bean type as the batch save.
     */
    public void saleUnitSaveDutyOffice(RequestSaleUnitBatchBean bean) {//保存售楼处
        post("/m/om/saleUnit/saveDutyOffice", GsonUtil.toGsonString(bean));
    }

    //保存来访登记
    public void visitRegistrationajaxSave(CreatDataBean creatDataBean) {
        // Body comes from CreatDataBean.
        post("/m/oa/visitRegistration/ajaxSave", GsonUtil.toGsonString(creatDataBean));
    }

    //销售量化
    public void saleQuantificationTeamDetails(RequestShQuantificationTeamDetailsBean bean) {
        // Same bean type as shQuantificationTeamDetails, sent to the sale quantification path.
        post("/m/om/saleQuantification/teamDetails", GsonUtil.toGsonString(bean));
    }

    /**
     * Same bean type, office details.
     */
    public void saleQuantificationOfficeDetails(RequestShQuantificationTeamDetailsBean bean) {
        post("/m/om/saleQuantification/officeDetails", GsonUtil.toGsonString(bean));
    }

    /**
     * Same body shape as shQuantificationStandard, on the sale path.
     */
    public void saleQuantificationStandard(String userId, String qfDate) {//某月份业务员量化标准
        Map<String, String> map = new ArrayMap<>();
        map.put("userId", userId);
        map.put("qfDate", qfDate);
        post("/m/om/saleQuantification/standard", GsonUtil.toGsonString(map));
    }

    /**
     * RequestOhRecordListBean body; the next three filing lists use the same bean type.
     */
    public void saleCustomerFilingMineFiling(RequestOhRecordListBean bean) {//we-我的
        post("/m/oa/saleCustomerFiling/mineFiling", GsonUtil.toGsonString(bean));
    }

    /**
     * Same bean type, office scope.
     */
    public void saleCustomerFilingOfficeFiling(RequestOhRecordListBean bean) {//we-部门(经理)
        post("/m/oa/saleCustomerFiling/officeFiling", GsonUtil.toGsonString(bean));
    }

    /**
     * Same bean type, undo list.
     */
    public void saleCustomerFilingUndoFiling(RequestOhRecordListBean bean) {//we-综管(备案)
        post("/m/oa/saleCustomerFiling/undoFiling", GsonUtil.toGsonString(bean));
    }

    /**
     * Same bean type, company scope.
     */
    public void saleCustomerFilingCompanyFiling(RequestOhRecordListBean bean) {//om-综管
        post("/m/oa/saleCustomerFiling/companyFiling", GsonUtil.toGsonString(bean));
    }

    /**
     * A blank id sends {}.
     */
    public void saleCustomerFilingView(String id) {//备案查看
        post("/m/oa/saleCustomerFiling/view", TextUtils.isEmpty(id) ? "{}" : "{\"id\": \"" + id + "\"}");
    }

    //新增报备
    public void saleCustomerFilingAddFiling(RequestAddOhHouseReportBean requestAddOhHouseReportBean) {
        // Body comes from RequestAddOhHouseReportBean, shared with updateFiling.
        post("/m/oa/saleCustomerFiling/addFiling", GsonUtil.toGsonString(requestAddOhHouseReportBean));
    }

    //我的报备修改
    public void saleCustomerFilingUpdateFiling(RequestAddOhHouseReportBean requestAddOhHouseReportBean) {
        // Same bean type as addFiling.
        post("/m/oa/saleCustomerFiling/updateFiling", GsonUtil.toGsonString(requestAddOhHouseReportBean));
    }

    /**
     * id and remarks are sent as given.
     */
    public void saleCustomerFilingReceive(String id, String remarks) {//we-部门(经理)
        Map<String, String> map = new ArrayMap<>();
        map.put("id", id);
        map.put("remarks", remarks);
        post("/m/oa/saleCustomerFiling/receive", GsonUtil.toGsonString(map));
    }

    /**
     * Same body shape as receive, posted to pass.
     */
    public void saleCustomerFilingPass(String id, String remarks) {//we-综管(备案)
        Map<String, String> map = new ArrayMap<>();
        map.put("id", id);
        map.put("remarks", remarks);
        post("/m/oa/saleCustomerFiling/pass", GsonUtil.toGsonString(map));
    }

    // om-新增看房
    public void saleCustomerFilingViewLook(String id) {
        // A blank id sends {}.
        post("/m/oa/saleCustomerFiling/viewLook", TextUtils.isEmpty(id) ? "{}" : "{\"id\": \"" + id + "\"}");
    }

    //om-完成看房
    public void saleCustomerFilingCompleteView(String id, String lookDate, String lookRemarks, String lookConfirmBill
    ) {
        // All four keys are sent, with no blank checks.
        Map<String, String> map = new ArrayMap<>();
        map.put("id", id);
        map.put("lookDate", lookDate);
        map.put("lookRemarks", lookRemarks);
        map.put("lookConfirmBill", lookConfirmBill);
        post("/m/oa/saleCustomerFiling/completeView", GsonUtil.toGsonString(map));
    }

    //驳回报备
    public void saleCustomerFilingReject(String id, String remarks) {
        // Same body shape as receive and pass, posted to reject.
        Map<String, String> map = new ArrayMap<>();
        map.put("id", id);
        map.put("remarks", remarks);
        post("/m/oa/saleCustomerFiling/reject", GsonUtil.toGsonString(map));
    }

    //排名汇总接口
    public void performanceRankingsSumData(RequestPerformanceStatisticsBean requestPerformanceStatisticsBean) {
        // RequestPerformanceStatisticsBean body, shared with the ranking calls below.
        post("/m/ds/performanceRankingsNew/sumData", GsonUtil.toGsonString(requestPerformanceStatisticsBean));
    }

    //排名主界面 共享排名列表接口
    public void performanceRankingsNewShPerRankingsList(RequestPerformanceStatisticsBean requestPerformanceStatisticsBean) {
        // Same bean type as sumData.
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

    /**
     * id, saleUnitId and type are sent as given.
     */
    public void saleUnitInfoIsExistSaleUnitInfo(String id, String saleUnitId, String type) {//判断成交单元是否存在
        Map<String, String> map = new ArrayMap<>();
        map.put("id", id);
        map.put("saleUnitId", saleUnitId);
        map.put("type", type);
        post("/m/om/saleUnitInfo/isExistSaleUnitInfo", GsonUtil.toGsonString(map));
    }

    //个人排名统计
    public void performanceRankingsNewCompanyOnJob(RequestPerformanceStatisticsBean requestPerformanceStatisticsBean) {
        // RequestPerformanceStatisticsBean body.
        post("/m/ds/performanceRankingsNew/companyOnJob", GsonUtil.toGsonString(requestPerformanceStatisticsBean));
    }

    //成交业绩排名统计
    public void salePerformanceNewCompanyOnJob(RequestPerformanceStatisticsBean requestPerformanceStatisticsBean) {
        // RequestPerformanceStatisticsBean body.
        post("/m/ds/salePerformanceNew/companyOnJob", GsonUtil.toGsonString(requestPerformanceStatisticsBean));
    }

    //团队排名统计
    public void unionPerformanceNewCompanyOnJob(RequestPerformanceStatisticsBean requestPerformanceStatisticsBean) {
        // RequestPerformanceStatisticsBean body.
        post("/m/ds/unionPerformanceNew/companyOnJob", GsonUtil.toGsonString(requestPerformanceStatisticsBean));
    }

    //个人排名统计
    public void salesRankingsSalesRankDatalist(RequestSaleDataStatisticsListBean requestSaleDataStatisticsListBean) {
        // RequestSaleDataStatisticsListBean body, shared with the second-hand variant.
        post("/m/ds/salesRankings/salesRankDatalist", GsonUtil.toGsonString(requestSaleDataStatisticsListBean));
    }

    //共享个人排名
    public void salesRankingsShSalesRankDataList(RequestSaleDataStatisticsListBean requestSaleDataStatisticsListBean) {
        // Same bean type as salesRankDatalist.
        post("/m/ds/salesRankings/shSalesRankDataList", GsonUtil.toGsonString(requestSaleDataStatisticsListBean));
    }

    //单元下拉列表
    public void salesRankingsQueryUnitList(RequestSelectForSaleDataStatisticsBean requestSelectForSaleDataStatisticsBean) {
        // RequestSelectForSaleDataStatisticsBean body, shared with queryEstateList.
        post("/m/ds/salesRankings/queryUnitList", GsonUtil.toGsonString(requestSelectForSaleDataStatisticsBean));
    }

    //楼盘下拉列表
    public void salesRankingsQueryEstateList(RequestSelectForSaleDataStatisticsBean requestSelectForSaleDataStatisticsBean) {
        // Same bean type as queryUnitList.
        post("/m/ds/salesRankings/queryEstateList", GsonUtil.toGsonString(requestSelectForSaleDataStatisticsBean));
    }

    //个人-销售排名统计charts
    public void salesRankingsSalesRankingsChartShow(RequestSaleDataStatisticsTrendBean requestSaleDataStatisticsTrendBean) {
        // RequestSaleDataStatisticsTrendBean body, shared with the second-hand chart.
        post("/m/ds/salesRankings/salesRankingsChartShow", GsonUtil.toGsonString(requestSaleDataStatisticsTrendBean));
    }

    //共享-销售排名统计charts
    public void salesRankingsShSalesRankingsChartShow(RequestSaleDataStatisticsTrendBean requestSaleDataStatisticsTrendBean) {
        // Same bean type as salesRankingsChartShow.
        post("/m/ds/salesRankings/shSalesRankingsChartShow", GsonUtil.toGsonString(requestSaleDataStatisticsTrendBean));
    }

    //成交管理列表，checkListType 为列表类型
    public void shHouseList(Comithousing comithousing, int checkListType) {
        // Writes checkListType into the caller's Comithousing object before serialising, so the
        // object keeps that value afterwards.
        comithousing.checkListType = checkListType;
        post("/m/oa/shHouse/list", GsonUtil.toGsonString(comithousing));
    }

    //无权限获取部门、多部门选择、获取部门(数据范围)
    public void officeDataScopeTreeData(RequestOfficeDataScopeTreeDataBean officeDataScopeTreeDataBean) {
        // Body comes from RequestOfficeDataScopeTreeDataBean.
        post("/m/om/office/dataScopeTreeData", GsonUtil.toGsonString(officeDataScopeTreeDataBean));
    }

    //部门树数据
    public void officeTreeData(RequestOfficeTreeDataBean requestOfficeTreeDataBean) {
        // Body comes from RequestOfficeTreeDataBean.
        post("/m/om/office/treeData", GsonUtil.toGsonString(requestOfficeTreeDataBean));
    }

    //用印申请
    public void stampApply(RequestStampApplyBean requestStampApplyBean) {
        // Body comes from RequestStampApplyBean.
        post("/m/oa/stamp/apply", GsonUtil.toGsonString(requestStampApplyBean));
    }

    //用印申请详情
    public void stampDetail(RequestStampDetailBean requestStampDetailBean) {
        // Body comes from RequestStampDetailBean.
        post("/m/oa/stamp/detail", GsonUtil.toGsonString(requestStampDetailBean));
    }

    //用印申请列表
    public void stampList(RequestApplyListBean requestApplyListBean) {
        // Body comes from RequestApplyListBean.
        post("/m/oa/stamp/list", GsonUtil.toGsonString(requestApplyListBean));
    }

    //获取年假
    public void leaveGetLeaveAnnual() {
        // No parameters.
        post("/m/oa/leave/getLeaveAnnual", "{}");
    }

    //任务检查是否已经完成
    public void taskCheckCompled(String taskId) {
        // A blank taskId sends {}.
        post("/m/act/task/checkCompled", TextUtils.isEmpty(taskId) ? "{}" : "{\"taskId\": \"" + taskId + "\"}");
    }

    //财务申请列表
    public void paymentApplyApplyList(RequestApplyListBean requestApplyListBean) {
        // Body comes from RequestApplyListBean.
        post("/m/oa/paymentApply/applyList", GsonUtil.toGsonString(requestApplyListBean));
    }

    //财务申请查看
    public void paymentApplyView(String itemId, String taskId) {
        // itemId is always sent; act with taskId only when taskId is non-blank.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("id", itemId);
        if (!TextUtils.isEmpty(taskId)) {
            ArrayMap<String, String> m = new ArrayMap<>();
            m.put("taskId", taskId);
            map.put("act", m);
        }
        post("/m/oa/paymentApply/view", GsonUtil.toGsonString(map));
    }

    //保存财务申请
    public void paymentApplyAjaxSave(RequestAddPayApplyBean requestAddPayApplyBean) {
        // Body comes from RequestAddPayApplyBean.
        post("/m/oa/paymentApply/ajaxSave", GsonUtil.toGsonString(requestAddPayApplyBean));
    }

    //撤销流程
    public void paymentApplyCancel(String processInstanceId) {
        // A blank processInstanceId sends {}.
        post("/m/oa/paymentApply/cancel", TextUtils.isEmpty(processInstanceId) ? "{}" : "{\"processInstanceId\": \"" + processInstanceId + "\"}");
    }

    //删除财务申请
    public void paymentApplyDelete(String id) {
        // A blank id sends {}.
        post("/m/oa/paymentApply/delete", TextUtils.isEmpty(id) ? "{}" : "{\"id\": \"" + id + "\"}");
    }

    //==我的审批模块==

    //财务申请审批列表
    public void paymentApplyApprovalList(RequestApprovalListBean requestApprovalListBean) {
        // RequestApprovalListBean body.
        post("/m/oa/paymentApply/approval/list", GsonUtil.toGsonString(requestApprovalListBean));
    }

    /**
     * Same bean type as the approval list, history path.
     */
    public void paymentApplyApprovalHistoryList(RequestApprovalListBean requestApprovalListBean) {
        post("/m/oa/paymentApply/approval/historyList", GsonUtil.toGsonString(requestApprovalListBean));
    }

    //付款类型公司下拉列表
    public void paymentApplyTypeGetCompany() {
        // No parameters.
        post("/m/om/paymentApplyType/getCompany", "{}");
    }

    //审批页面-同意·拒绝
    public void paymentApplyAudit(RequestApprovalBean requestApprovalBean) {
        // RequestApprovalBean body.
        post("/m/oa/paymentApply/audit", GsonUtil.toGsonString(requestApprovalBean));
    }

    //审批页面-同意·拒绝-成交单元审批
    public void saleUnitInfoAudit(RequestApprovalBean requestApprovalBean) {
        // RequestApprovalBean body, sale unit info path.
        post("/m/om/saleUnitInfo/audit", GsonUtil.toGsonString(requestApprovalBean));
    }

    //==我的审批模块==


    public void clientGetMobile(String mobile) {
        // A blank mobile sends {}.
        post("/m/client/getMobile", TextUtils.isEmpty(mobile) ? "{}" : "{\"mobile\": \"" + mobile + "\"}");
    }

    /**
     * Same blank rule as clientGetMobile.
     */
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
        // Each argument is sent only when non-blank.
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
        // Each argument is sent only when non-blank, so both blank sends an empty body.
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
        // Body comes from RequestSubmitFollowBean, the same type the newer demandFollowAjaxSave
        // overload takes.
        post("/m/oa/csFollowHistory/ajaxSave", GsonUtil.toGsonString(requestSubmitFollowBean));
    }

    /**
     * 新增/编辑/领取客户
     *
     * @param requestAddInternetCustomerBean
     */
    public void csCustomerSave(RequestAddInternetCustomerBean requestAddInternetCustomerBean) {
        // Body comes from RequestAddInternetCustomerBean, shared with csCustomerForm.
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
        Map<String, Object> map = new ArrayMap<>();
        // mobileList is consumed from the front, one number per request; an empty list on the
        // first call reports success straight away.
        if (mobileList.size() > 0) {
            map.put("phone", mobileList.get(0));
            mobileList.remove(0);
            // mId goes under id so the server can leave the customer being edited out of the
            // check.
            if (!TextUtils.isEmpty(mId))
                map.put("id", mId);
            // Start is signalled once, on the first number only.
            if (first) {
                if (null != apiCallBack) {
                    apiCallBack.onApiStart("/m/oa/csCustomer/checkPhone");
                } else {
                    myProgressDialog.show();
                }
            }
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
                                // 401 handling matches saleCustomerCheckPhone: the message is
                                // compared, preferences and stored API records are cleared, and
                                // the login screen is opened.
                                if ("request failed , reponse's code is : 401".equals(e.getMessage())) {
                                    //401
                                    apiCallBack.onApiFailure("/m/oa/csCustomer/checkPhone", "200", "请重新登录", e);
                                    //处理没有登录
                                    SpHelper.getUser().edit().clear().apply();
                                    SpHelper.getSaveData().edit().clear().apply();
                                    Activity activity = AppManager.getAppManager().currentActivity();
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
                                    //请求失败
                                    apiCallBack.onApiFailure("/m/oa/csCustomer/checkPhone", "", "请求失败", e);
                                }
                            } else {
                                // Without a listener, the dialog is closed and the message passed
                                // to onError.
                                myProgressDialog.dismiss();
                                BusinessDao.this.onError(e.getMessage());
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            BooleanDataBean bean = GsonUtil.toBean(response, BooleanDataBean.class);
                            // The reply is parsed as a BooleanDataBean; on succeed "0" with
                            // error_code "8", the checked phone is put in front of error_desc.
                            if (null != bean && "0".equals(bean.getSucceed()) && "8".equals(bean.getError_code())) {
                                bean.setError_desc(((String) map.get("phone")).concat(bean.getError_desc()));
                                response = GsonUtil.toGsonString(bean);
                            }
                            // checkResult is inherited; a rejected reply goes to the final else,
                            // which closes the dialog only when no listener is registered.
                            if (checkResult(response, "/m/oa/csCustomer/checkPhone")) {
                                // A data value of true stops the chain: the remaining numbers stay
                                // in mobileList unchecked, and a failure naming the number is
                                // reported, with a null exception when a listener is registered.
                                if (null != bean && bean.isData()) {
                                    String strnull = "手机号码：".concat((String) map.get("phone")).concat("已经存在");
                                    if (null != apiCallBack) {
                                        apiCallBack.onApiFailure("/m/oa/csCustomer/checkPhone", "", strnull, null);
                                    } else {
                                        myProgressDialog.dismiss();
                                        BusinessDao.this.onError(strnull);
                                    }
                                } else {
                                    // A number the server reports as absent moves on to the next
                                    // one, with first false.
                                    if (mobileList.size() > 0) {
                                        csCustomerCheckPhone(mobileList, mId, false);
                                    } else if (apiCallBack != null) {
                                        apiCallBack.onApiSuccess("/m/oa/csCustomer/checkPhone", response);
                                    } else {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response);
                                            OnMessageResponse("/m/oa/csCustomer/checkPhone", jsonObject);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            } else if (null == apiCallBack) {
                                // A rejected reply ends the chain; only the dialog is closed here.
                                myProgressDialog.dismiss();
                            }
                        }
                    });
        } else {
            // The dialog is dismissed even though this path never showed it.
            myProgressDialog.dismiss();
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
        // Same bean type as csCustomerSave, sent to the form path.
        post("/m/oa/csCustomer/form", GsonUtil.toGsonString(requestAddInternetCustomerBean));
    }

    /**
     * 网络数据-客户列表
     *
     * @param requestCustomerListBean
     */
    public void csCustomerList(RequestCustomerListBean requestCustomerListBean) {
        // RequestCustomerListBean body.
        post("/m/oa/csCustomer/list", GsonUtil.toGsonString(requestCustomerListBean));
    }

    /**
     * 网络数据-分配业务员
     *
     * @param requestCsCustomerAssignedBean
     */
    public void csCustomerAssigned(RequestCsCustomerAssignedBean requestCsCustomerAssignedBean) {
        // Body comes from RequestCsCustomerAssignedBean, shared with recCustomerAssignedRc.
        post("/m/oa/csCustomer/assigned", GsonUtil.toGsonString(requestCsCustomerAssignedBean));
    }

    /**
     * 客户查看(mobile端)
     *
     * @param id
     */
    public void csCustomerView(String id) {
        // A blank id sends {}.
        post("/m/oa/csCustomer/view", TextUtils.isEmpty(id) ? "{}" : "{\"id\": \"" + id + "\"}");
    }

    /**
     * 网络数据撤回客户
     *
     * @param id
     */
    public void csCustomerWithdraw(String id) {
        // A blank id sends {}.
        post("/m/oa/csCustomer/withdraw", TextUtils.isEmpty(id) ? "{}" : "{\"id\": \"" + id + "\"}");
    }

    /**
     * 网络数据删除客户
     *
     * @param id
     */
    public void csCustomerDelete(String id) {
        // A blank id sends {}.
        post("/m/oa/csCustomer/delete", TextUtils.isEmpty(id) ? "{}" : "{\"id\": \"" + id + "\"}");
    }

    /**
     * 带看查看
     *
     * @param lookId
     */
    public void saleCustomerLookView(String lookId) {
        // lookId is sent under id; a blank value sends {}.
        post("/m/oa/saleCustomerLook/view", TextUtils.isEmpty(lookId) ? "{}" : "{\"id\": \"" + lookId + "\"}");
    }

    /**
     * 带看记录
     *
     * @param requestShowLookListBean
     */
    public void saleCustomerLookList(RequestShowLookListBean requestShowLookListBean) {
        // RequestShowLookListBean body; the office and om lists share it.
        post("/m/oa/saleCustomerLook/list", GsonUtil.toGsonString(requestShowLookListBean));
    }

    /**
     * 带看记录综管
     *
     * @param requestShowLookListBean
     */
    public void saleCustomerLookOfficeList(RequestShowLookListBean requestShowLookListBean) {
        // Same bean type, office scope.
        post("/m/oa/saleCustomerLook/officeList", GsonUtil.toGsonString(requestShowLookListBean));
    }

    /**
     * 带看记录om
     *
     * @param requestShowLookListBean
     */
    public void saleCustomerLookOmList(RequestShowLookListBean requestShowLookListBean) {
        // Same bean type, om scope.
        post("/m/oa/saleCustomerLook/omList", GsonUtil.toGsonString(requestShowLookListBean));
    }

    /**
     * 保存带看
     *
     * @param requestAddShowLookBean
     */
    public void saleCustomerAjaxSave(RequestAddShowLookBean requestAddShowLookBean) {
        // Body comes from RequestAddShowLookBean.
        post("/m/oa/saleCustomerLook/ajaxSave", GsonUtil.toGsonString(requestAddShowLookBean));
    }

    /**
     * 获取部门
     *
     * @param orgId
     */
    public void officeGetOffices(String orgId) {
        // A blank orgId sends {}.
        post("/m/sys/office/getOffices", TextUtils.isEmpty(orgId) ? "{}" : "{\"orgId\": \"" + orgId + "\"}");
    }
    /**
     * 用户信息-按部门查询
     */
    public void userFindUserInfoByOffice(String officeId, String companyIdSearch, String name) {
        // Each filter is sent only when non-blank, as GET parameters.
        ArrayMap<String, String> params = new ArrayMap<>();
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
        // companyId and key are sent as given.
        ArrayMap<String, String> arg = new ArrayMap<>();
        arg.put("companyId", companyId);
        arg.put("key", key);
        get("/m/oa/user/findProperty", arg);
    }

    /**
     * 跟进信息列表-获取下一页
     */
    public void csFollowHistoryAjaxList(String customerId, String pageNo, String pagesize) {
        // Page values go into the query string; concat throws if pageNo or pagesize is null, while
        // a blank customerId sends {}.
        String args = "?pageNo=".concat(pageNo).concat("&pageSize=").concat(pagesize);
        String json = TextUtils.isEmpty(customerId)?"{}":"{\"customerId\": \""+customerId+"\"}";
        post("/m/oa/csFollowHistory/ajaxList", args, json);
    }

    /**
     * 薪资报表明细列表
     */
    public void salaryReportList(RequestApprovalListBean requestSalaryReportListBean) {
        // The parameter is a RequestApprovalListBean, serialised as is.
        String jsonData = GsonUtil.toGsonString(requestSalaryReportListBean);
        post("/m/om/SalaryReport/list", jsonData);
    }

    /**
     * 薪资历史
     */
    public void salaryReportHistory(RequestApprovalListBean requestSalaryReportListBean) {
        // Same bean type as salaryReportList.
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
        // reportId is always sent; officeId is nested as {"office":{"id":...}} only when
        // non-blank.
        ArrayMap<String, Object> args = new ArrayMap<>();
        args.put("reportId", reportId);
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
        // RequestApprovalBean body.
        String jsonData = GsonUtil.toGsonString(requestSalaryAudit);
        post("/m/om/SalaryReport/audit", jsonData);
    }

    /**
     * 薪资时时统计-工资明细数据
     */
    public void salaryReportSalaryStatementItemList(RequestSalaryReportSalaryStatementItemListBean
                                                            requestSalaryReportSalaryStatementItemListBean) {
        // Body comes from RequestSalaryReportSalaryStatementItemListBean.
        String jsonData = GsonUtil.toGsonString(requestSalaryReportSalaryStatementItemListBean);
        post("/m/om/SalaryReport/salaryStatementItemList", jsonData);
    }

    /**
     * 审批历史
     */
    public void taskTaskAllList(String procInsId) {
        // A blank procInsId sends {}.
        String args = TextUtils.isEmpty(procInsId)?"{}":"{\"procInsId\": \""+procInsId+"\"}";
        post("/m/act/task/taskAllList", args);
    }

    /**
     * 获取单位列表
     */
    public void borrowMoneyGetUnitList() {
        // No parameters.
        post("/m/oa/borrowMoney/getUnitList", "{}");
    }

    /**
     * 借款申请详情
     */
    public void borrowMoneyCustomView(String itemId, String taskId, String processId) {
        // id is always sent; act is added when taskId or processId is non-blank, and holds only
        // the non-blank ones, with processId under procInsId.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("id", itemId);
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
        // Nests the id as {"borrowMoney":{"id":itemId}}.
        ArrayMap<String, Object> params = new ArrayMap<>();
        ArrayMap<String, String> subParams = new ArrayMap<>();
        subParams.put("id", itemId);
        params.put("borrowMoney", subParams);
        String args = GsonUtil.toGsonString(params);
        post("/m/oa/backMoney/getItems", args);
    }

    /**
     * 提交借款申请
     */
    public void borrowMoneyCustomSave(RequestAddLoanApplyBean request) {
        // Body comes from RequestAddLoanApplyBean.
        String args = GsonUtil.toGsonString(request);
        post("/m/oa/borrowMoney/customSave", args);
    }

    /**
     * 获取二维码
     */
    public void customerAnalysisListGetRecommendQRCode() {
        // No parameters.
        post("/m/om/customerAnalysisList/getRecommendQRCode", "{}");
    }

    /**
     * 切换身份
     */
    public void multiUserBindGetMultiUserList() {
        // No parameters.
        post("/m/om/multiUserBind/getMultiUserList", "{}");
    }

    /**
     * 获取客源数量
     */
    public void shCustomerOpenCustomerCount(RequestCustomerListBean requestCustomerListBean) {
        // RequestCustomerListBean body.
        String jsonData = GsonUtil.toGsonString(requestCustomerListBean);
        post("/m/oa/shCustomer/openCustomerCount", jsonData);
    }

    /**
     * 借款申请列表
     */
    public void borrowMoneyList(RequestApplyListBean requestApplyListBean) {
        // RequestApplyListBean body.
        String jsonData = GsonUtil.toGsonString(requestApplyListBean);
        post("/m/oa/borrowMoney/list", jsonData);
    }

    /**
     * 借款取消
     */
    public void borrowMoneyCancel(String itemId) {
        // A blank itemId sends {}.
        String args = TextUtils.isEmpty(itemId)?"{}":"{\"id\": \""+itemId+"\"}";
        post("/m/oa/borrowMoney/cancel", args);
    }

    /**
     * 借款删除
     */
    public void borrowMoneyDelete(String itemId) {
        // A blank itemId sends {}.
        String args = TextUtils.isEmpty(itemId)?"{}":"{\"id\": \""+itemId+"\"}";
        post("/m/oa/borrowMoney/delete", args);
    }

    /**
     * 借款重新编辑
     */
    public void borrowMoneyCustomApply(String itemId) {
        // A blank itemId sends {}.
        String args = TextUtils.isEmpty(itemId)?"{}":"{\"id\": \""+itemId+"\"}";
        post("/m/oa/borrowMoney/customApply", args);
    }

    /**
     * 借款审批列表
     */
    public void borrowMoneyApprovalList(RequestApprovalListBean requestApprovalListBean) {
        // RequestApprovalListBean body.
        String jsonData = GsonUtil.toGsonString(requestApprovalListBean);
        post("/m/oa/borrowMoney/approval/list", jsonData);
    }

    /**
     * 借款审批历史列表
     */
    public void borrowMoneyApprovalHistoryList(RequestApprovalListBean requestApprovalListBean) {
        // Same bean type, history path.
        String jsonData = GsonUtil.toGsonString(requestApprovalListBean);
        post("/m/oa/borrowMoney/approval/historyList", jsonData);
    }

    /**
     * 借款审批
     */
    public void borrowMoneyCustomAudit(RequestApprovalBean requestBorrowMoneyAudit) {
        // RequestApprovalBean body, posted to customAudit.
        String jsonData = GsonUtil.toGsonString(requestBorrowMoneyAudit);
        post("/m/oa/borrowMoney/customAudit", jsonData);
    }

    /**
     * 借款币种等下拉列表
     */
    public void borrowMoneyFindBoTypeList(RequestBaseListBean requestBaseListBean) {
        // Body comes from RequestBaseListBean.
        String jsonData = GsonUtil.toGsonString(requestBaseListBean);
        post("/m/oa/borrowMoney/findBoTypeList", jsonData);
    }

    /**
     * 借款核销获取账表
     */
    public void reverseApplyForm(String applyItemIds) {
        // A blank applyItemIds sends {}; otherwise the ids go as one string.
        String args = TextUtils.isEmpty(applyItemIds)?"{}":"{\"applyItemIds\": \""+applyItemIds+"\"}";
        post("/m/oa/reverseApply/form", args);
    }

    /**
     * 借款核销填写申请并提交
     */
    public void reverseApplySaveAndApply(RequestAddOffsetAccountBean request) {
        // RequestAddOffsetAccountBean body; save below takes the same bean without submitting.
        String args = GsonUtil.toGsonString(request);
        post("/m/oa/reverseApply/saveAndApply", args);
    }

    /**
     * 借款核销填写申请
     */
    public void reverseApplySave(RequestAddOffsetAccountBean request) {
        // Same bean type as saveAndApply.
        String args = GsonUtil.toGsonString(request);
        post("/m/oa/reverseApply/save", args);
    }

    /**
     * 查询借款核销中是否存在未提交的申请单
     */
    public void reverseApplyIsExistEdit(RequestReverseApplyIsExistEditBean request) {
        // Body comes from RequestReverseApplyIsExistEditBean.
        String args = GsonUtil.toGsonString(request);
        post("/m/oa/reverseApply/isExistEdit", args);
    }

    /**
     * 借款核销列表
     */
    public void reverseApplyList(RequestApplyListBean requestApplyListBean) {
        // RequestApplyListBean body.
        String jsonData = GsonUtil.toGsonString(requestApplyListBean);
        post("/m/oa/reverseApply/list", jsonData);
    }

    /**
     * 离职资产返还申请列表
     */
    public void assetsReturnList(RequestApplyListBean requestApplyListBean) {
        // RequestApplyListBean body.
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
        // id is always sent; act with taskId only when taskId is non-blank.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("id", itemId);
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
        // RequestApprovalListBean body.
        String jsonData = GsonUtil.toGsonString(requestApprovalListBean);
        post("/m/oa/reverseApply/approval/list", jsonData);
    }

    /**
     * 审批历史列表
     */
    public void reverseApplyApprovalHistory(RequestApprovalListBean requestApprovalListBean) {
        // Same bean type, posted to approval/history rather than historyList.
        String jsonData = GsonUtil.toGsonString(requestApprovalListBean);
        post("/m/oa/reverseApply/approval/history", jsonData);
    }

    /**
     * 借款核销删除
     */
    public void reverseApplyDelete(String itemId) {
        // A blank itemId sends {}.
        String args = TextUtils.isEmpty(itemId)?"{}":"{\"id\": \""+itemId+"\"}";
        post("/m/oa/reverseApply/delete", args);
    }

    /**
     * 借款核销取消
     */
    public void reverseApplyCancel(String itemId) {
        // A blank itemId sends {}.
        String args = TextUtils.isEmpty(itemId)?"{}":"{\"id\": \""+itemId+"\"}";
        post("/m/oa/reverseApply/cancel", args);
    }

    /**
     * 审批借款核销
     */
    public void reverseApplySaveAudit(RequestApprovalBean requestApprovalBean) {
        // RequestApprovalBean body, posted to saveAudit.
        String jsonData = GsonUtil.toGsonString(requestApprovalBean);
        post("/m/oa/reverseApply/saveAudit", jsonData);
    }

    /**
     * 编辑信息回显
     */
    public void reverseApplyReverseSelect(String itemId) {
        // A blank itemId sends {}.
        String args = TextUtils.isEmpty(itemId)?"{}":"{\"id\": \""+itemId+"\"}";
        post("/m/oa/reverseApply/reverseSelect", args);
    }

    /**
     * 调班申请取消
     */
    public void transferClassesCancel(String itemId, String processInstanceId) {
        // Cancel calls like this one send both id and processInstanceId with no blank checks.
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
        // A blank itemId sends {}.
        String args = TextUtils.isEmpty(itemId)?"{}":"{\"id\": \""+itemId+"\"}";
        post("/m/oa/transferClasses/delete", args);
    }

    /**
     * 离职取消
     */
    public void desertCancel(String itemId, String processInstanceId) {
        // Same shape as transferClassesCancel.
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
        // A blank itemId sends {}.
        String args = TextUtils.isEmpty(itemId)?"{}":"{\"id\": \""+itemId+"\"}";
        post("/m/oa/desert/delete", args);
    }

    /**
     * 撤销离职资产返还申请
     */
    public void assetsReturnCancel(String itemId, String processInstanceId, String flag) {
        // flag is sent under type next to id and processInstanceId.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("id", itemId);
        params.put("processInstanceId", processInstanceId);
        params.put("type", flag);
        String args = GsonUtil.toGsonString(params);
        post("/m/oa/assetsReturn/cancel", args);
    }

    /**
     * 删除离职资产返还申请
     */
    public void assetsReturnDelete(String itemId, String flag) {
        // flag is sent under type.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("id", itemId);
        params.put("type", flag);
        String args = GsonUtil.toGsonString(params);
        post("/m/oa/assetsReturn/delete", args);
    }

    /**
     * 用印申请取消
     */
    public void stampCancel(String itemId, String processInstanceId) {
        // id and processInstanceId, no blank checks.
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
        // A blank itemId sends {}.
        String args = TextUtils.isEmpty(itemId)?"{}":"{\"id\": \""+itemId+"\"}";
        post("/m/oa/stamp/delete", args);
    }

    /**
     * 考勤投诉取消
     */
    public void attendanceComplaintsCancel(String itemId, String processInstanceId) {
        // id and processInstanceId, no blank checks.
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
        // A blank id sends {}.
        String args = TextUtils.isEmpty(id)?"{}":"{\"id\": \""+id+"\"}";
        post("/m/oa/leave/delete", args);
    }

    /**
     * 请假取消
     */
    public void leaveCancel(String itemId, String processInstanceId) {
        // id and processInstanceId, no blank checks.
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
        // A blank itemId sends {}.
        String args = TextUtils.isEmpty(itemId)?"{}":"{\"id\": \""+itemId+"\"}";
        post("/m/oa/oaReimburse/customApply", args);
    }

    /**
     * 报销取消
     */
    public void oaReimburseCancel(String itemId) {
        // Unlike most cancel calls, this one sends the item id, not a process instance id.
        String args = TextUtils.isEmpty(itemId)?"{}":"{\"id\": \""+itemId+"\"}";
        post("/m/oa/oaReimburse/cancel", args);
    }

    /**
     * 报销删除
     */
    public void oaReimburseDelete(String itemId) {
        // A blank itemId sends {}.
        String args = TextUtils.isEmpty(itemId)?"{}":"{\"id\": \""+itemId+"\"}";
        post("/m/oa/oaReimburse/delete", args);
    }

    /**
     * 流程审批取消
     */
    public void changeHouseEntryCancel(String processInstanceId) {
        // A blank processInstanceId sends {}.
        String args = TextUtils.isEmpty(processInstanceId)?"{}":"{\"processInstanceId\": \""+processInstanceId+"\"}";
        post("/m/oa/changeHouseEntry/cancel", args);
    }

    /**
     * 删除申请
     */
    public void changeHouseEntryDelete(String itemId) {
        // A blank itemId sends {}.
        String args = TextUtils.isEmpty(itemId)?"{}":"{\"id\": \""+itemId+"\"}";
        post("/m/oa/changeHouseEntry/delete", args);
    }

    /**
     * 流程审批取消
     */
    public void shHouseFocusApplyCancel(String processInstanceId) {
        // A blank processInstanceId sends {}.
        String args = TextUtils.isEmpty(processInstanceId)?"{}":"{\"processInstanceId\": \""+processInstanceId+"\"}";
        post("/m/oa/shHouseFocusApply/cancel", args);
    }

    /**
     * 删除申请
     */
    public void shHouseFocusApplyDelete(String itemId) {
        // A blank itemId sends {}.
        String args = TextUtils.isEmpty(itemId)?"{}":"{\"id\": \""+itemId+"\"}";
        post("/m/oa/shHouseFocusApply/delete", args);
    }

    /**
     * 取消加减图申请
     */
    public void shHouseChangeStatusCancel(String processInstanceId) {
        // A blank processInstanceId sends {}.
        String args = TextUtils.isEmpty(processInstanceId)?"{}":"{\"processInstanceId\": \""+processInstanceId+"\"}";
        post("/m/oa/shHouseChangeStatus/cancel", args);
    }


    /**
     * 删除加减图申请
     */
    public void shHouseChangeStatusDelete(String itemId) {
        // A blank itemId sends {}.
        String args = TextUtils.isEmpty(itemId)?"{}":"{\"id\": \""+itemId+"\"}";
        post("/m/oa/shHouseChangeStatus/delete", args);
    }

    /**
     * 流程审批取消
     */
    public void shHouseKeyuserChangeCancel(String processInstanceId) {
        // A blank processInstanceId sends {}.
        String args = TextUtils.isEmpty(processInstanceId)?"{}":"{\"processInstanceId\": \""+processInstanceId+"\"}";
        post("/m/oa/shHouseKeyuserChange/cancel", args);
    }

    /**
     * 删除钥匙转移申请
     */
    public void shHouseKeyuserChangeDelete(String itemId) {
        // A blank itemId sends {}.
        String args = TextUtils.isEmpty(itemId)?"{}":"{\"id\": \""+itemId+"\"}";
        post("/m/oa/shHouseKeyuserChange/delete", args);
    }

    /**
     * id and processInstanceId, no blank checks.
     */
    public void shHouseApplyCancel(String itemId, String processInstanceId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("id", itemId);
        params.put("processInstanceId", processInstanceId);
        String args = GsonUtil.toGsonString(params);
        post("/m/om/shHouseApply/cancel", args);
    }

    /**
     * A blank itemId sends {}.
     */
    public void shHouseApplyDelete(String itemId) {
        String args = TextUtils.isEmpty(itemId)?"{}":"{\"id\": \""+itemId+"\"}";
        post("/m/om/shHouseApply/delete", args);
    }

    /**
     * id and processInstanceId, no blank checks.
     */
    public void houseEntrustCancel(String itemId, String processInstanceId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("id", itemId);
        params.put("processInstanceId", processInstanceId);
        String args = GsonUtil.toGsonString(params);
        post("/m/om/HouseEntrust/cancel", args);
    }

    /**
     * The same value goes under both id and houseId.
     */
    public void shHouseChangeStatusCheckHouseStatus(String itemId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("id", itemId);
        params.put("houseId", itemId);
        String args = GsonUtil.toGsonString(params);
        post("/m/oa/shHouseChangeStatus/checkHouseStatus", args);
    }

    /**
     * A blank itemId sends {}.
     */
    public void houseEntrustDelete(String itemId) {
        String args = TextUtils.isEmpty(itemId)?"{}":"{\"id\": \""+itemId+"\"}";
        post("/m/om/HouseEntrust/delete", args);
    }

    /**
     * 流程发起提交
     */
    public void changeHouseEntryApply(String houseId, String photoPath, String remarks) {
        // remarks is sent under changeHouseRemarks.
        Map<String, String> params = new HashMap<>();
        params.put("houseId", houseId);
        params.put("photoPath", photoPath);
        params.put("changeHouseRemarks", remarks);
        String args = GsonUtil.toGsonString(params);
        post("/m/oa/changeHouseEntry/apply", args);
    }

    /**
     * 提交 加减图申请
     */
    public void shHouseChangeStatusChangeStatus(String houseId, String houseStatus, String oldStatus, String remarks, String isRealEstateAdmin) {
        // oldStatus is sent as oldHouseStatus and isRealEstateAdmin under the key isReEstateAdmin.
        Map<String, String> params = new HashMap<>();
        params.put("houseId", houseId);
        params.put("houseStatus", houseStatus);
        params.put("oldHouseStatus", oldStatus);
        params.put("isReEstateAdmin", isRealEstateAdmin);
        params.put("remarks", remarks);
        String args = GsonUtil.toGsonString(params);
        post("/m/oa/shHouseChangeStatus/changeStatus", args);
    }

    /**
     * Body comes from RequestCustomerCTableSelectBean, posted to cTableSelect2.
     */
    public void saleCustomerCTableSelect2(RequestCustomerCTableSelectBean request) {
        String args = GsonUtil.toGsonString(request);
        post("/m/oa/saleCustomer/cTableSelect2", args);
    }

    /**
     * 首页今天总崔单数，出勤等统计数据
     */
    public void statisticsCollectList(String dataType, String startDate, String endDate) {
        // dataType goes under timeSlot and endDate under endDateSs, and only when non-blank; the
        // next four statistics calls build the same body.
        ArrayMap<String, String> params = new ArrayMap<>();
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
        // Same body shape as statisticsCollectList.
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
        // Same body shape as statisticsCollectList.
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
        // Same body shape as statisticsCollectList.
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
        // Same body shape as statisticsCollectList.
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
        // Adds officeId to the shared statistics body, sent even when blank.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("timeSlot", dataType);
        params.put("startDate", startDate);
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
        // All three values are sent as given.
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
        // RequestCustomerListBean body.
        String jsonData = GsonUtil.toGsonString(requestBean);
        post("/m/oa/customerManage/openFollowList", jsonData);
    }

    /**
     * 报备及带看记录
     */
    public void saleCustomerReportAndHouseLookList(String memberId, String mobile, String flagString) {
        // memberId and flagString go into the query string, passed through handleEmptyData with an
        // empty default; the mobile goes in the body, or {} when blank.
        post("/m/oa/saleCustomer/reportAndHouseLookList",
                "?memberId=" + StrOperateUtils.handleEmptyData(memberId, "")
                        + "&flagString=" + StrOperateUtils.handleEmptyData(flagString, ""),
                TextUtils.isEmpty(mobile)?"{}":"{\"mobile\": \""+mobile+"\"}");
    }

    /**
     * 查看带看记录
     */
    public void houseLookShCustomerHouseLookList(String customerId, String nextPageNo) {
        // pageSize is fixed at "10"; nextPageNo is sent under pageNo.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("customerId", customerId);
        params.put("pageNo", nextPageNo);
        params.put("pageSize", "10");
        get("/m/oa/houseLook/shCustomerHouseLookList", params);
    }

    /**
     * 查看电话
     */
    public void saleCustomerPkbRepAndHouseLook(String customerId, String mobile) {
        // customerId is sent under id.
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
        // grade is sent under customerType.
        Map<String, String> params = new HashMap<>();
        params.put("id", itemId);
        params.put("customerType", grade);
        String standardData = GsonUtil.toGsonString(params);
        post("/m/oa/saleCustomer/seizeCustomers", standardData);
    }

    /**
     * 二手客源抢客
     */
    public void shCustomerSeizeCustomer(RequestSeizeCustomerBean requestSeizeCustomerBean) {
        // Body comes from RequestSeizeCustomerBean.
        String standardData = GsonUtil.toGsonString(requestSeizeCustomerBean);
        post("/m/oa/shCustomer/seizeCustomer", standardData);
    }

    /**
     * 获取可用印鉴列表
     */
    public void stampGetUse() {
        // No parameters.
        post("/m/oa/stamp/getUse", "{}");
    }

    /**
     * 根据流程id获取内容
     * @param id 流程id
     */
    public void autoCustomerMessageGetData(String id) {
        // GET with id.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        get("/m/ds/autoCustomerMessage/getData", params);
    }

    /**
     * 公海-首次过滤（未联动）
     * @param id 客户id
     */
    public void autoCustomerMessageAjaxGetNoDo(String id) {
        // GET with id.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        get("/m/ds/autoCustomerMessage/ajaxGetNoDo", params);
    }

    /**
     * 公海-首次过滤（已联动）
     * @param id 客户id
     */
    public void autoCustomerMessageAjaxGetDo(String id) {
        // GET with id.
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
        // id is always sent; createDate and ruleId only when non-blank.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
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
        // Same rules as ajaxGetFollow, on the seize path.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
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
        // RequestCustomerListBean body; the sale, second-hand and transfer lists below take the
        // same bean type.
        post("/m/oa/recCustomer/list", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 销售客户列表
     * @param requestBean
     */
    public void saleCustomerList(RequestCustomerListBean requestBean) {
        // Same bean type, sale customer list.
        post("/m/oa/saleCustomer/list", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 私海客户列表
     * @param requestBean
     */
    public void shCustomerList(RequestCustomerListBean requestBean) {
        // Same bean type, second-hand customer list.
        post("/m/oa/shCustomer/list", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 获取销售客户转单列表
     * @param requestBean
     */
    public void saleCustomerTransferList(RequestCustomerListBean requestBean) {
        // Same bean type, sale transfer list.
        post("/m/oa/saleCustomer/transferList", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 分配公客
     * @param requestBean
     */
    public void recCustomerAssignedRc(RequestCsCustomerAssignedBean requestBean) {
        // Same bean type as csCustomerAssigned, sent to the rec path.
        post("/m/oa/recCustomer/assignedRc", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 根据跟进记录类型获取当前客户下的跟进记录列表
     */
    public void recCustomerAjaxList(RequestFollowRecordListBean requestBean) {
        // RequestFollowRecordListBean body.
        post("/m/oa/recCustomer/ajaxList", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 公客查看
     * @param id 客户id
     */
    public void recCustomerView(String id) {
        // A blank id sends {}.
        String content = "{}";
        if (!TextUtils.isEmpty(id)) {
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
        // All three values are sent with no blank checks.
        Map<String,String> params = new HashMap<>();
        params.put("id", id);
        params.put("auditType", auditType);
        params.put("auditOpinion", auditOpinion);
        post("/m/oa/recCustomer/confirmRackRecCustomer", GsonUtil.toGsonString(params));
    }

    /**
     * saleCustomerList is serialised as a JSON array next to newOwnerId.
     */
    public void saleCustomerDemandAllotChangeOwner(String newOwnerId, ArrayList<String> saleCustomerList) {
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
        // customerList is serialised as a JSON array.
        Map<String,Object> params = new HashMap<>();
        params.put("newOwnerId", newOwnerId);
        params.put("customerList", customerList);
        post("/m/oa/shCustomer/changeOwner", GsonUtil.toGsonString(params));
    }

    /**
     * 回销售客户
     * @param id 私海客户ID
     * @param remarks 备注
     */
    public void shCustomerBackShCustomer(String id, String remarks) {
        // id and remarks are sent as given.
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
        // Same body shape as shCustomerBackShCustomer.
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
        // id and mobile are sent as given.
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
        // RequestApplyListBean body.
        post("/m/sys/allotMoneyApply/applyList", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 提交请款申请
     * @param requestBean
     */
    public void allotMoneyApplyApply(RequestAddFundsTransferBean requestBean) {
        // Body comes from RequestAddFundsTransferBean.
        post("/m/sys/allotMoneyApply/apply", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 请款申请 - 查看
     * @param id 请款申请主键id
     * @param taskId 任务ID
     */
    public void allotMoneyApplyView(String id, String taskId) {
        // id is always sent; act with taskId only when taskId is non-blank.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("id", id);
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
        // A blank id sends {}.
        String content = "{}";
        if (!TextUtils.isEmpty(id)) {
            content = "{\"id\": \"".concat(id).concat("\"}");
        }
        post("/m/sys/allotMoneyApply/cancelApply", content);
    }

    /**
     * 加载待审核请款申请数据
     * @param requestBean
     */
    public void allotMoneyApplyApprovalList(RequestApprovalListBean requestBean) {
        // RequestApprovalListBean body.
        post("/m/sys/allotMoneyApply/approval/list", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 删除请款申请
     * @param id 主键id
     */
    public void allotMoneyApplyDelete(String id) {
        // A blank id sends {}.
        String content = "{}";
        if (!TextUtils.isEmpty(id)) {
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
        // No parameters.
        post("/m/oa/recCustomer/findAreaList", "{}");
    }

    /**
     * 接待人按区域保存
     * @param areaId 区域ID
     * @param receiverIds 接待人ID
     * @param receiverNames 接待人名称
     */
    public void recCustomerSaveAreaReceiver(String areaId, String receiverIds, String receiverNames) {
        // areaId is sent under id; receiverIds and receiverNames are plain strings.
        ArrayMap<String, String> params = new ArrayMap<>();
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
        // Same body shape as saveAreaReceiver, posted to the scope path.
        ArrayMap<String, String> params = new ArrayMap<>();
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
        // RequestApprovalBean body.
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
        // Every part is optional. For example, only houseId given sends
        // {"shHouse":{"id":houseId}}, and all blank sends an empty body.
        ArrayMap<String, Object> params = new ArrayMap<>();

        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }

        // act is added when taskId or procInsId is non-blank and holds only the non-blank ones.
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

        // The house id is nested under shHouse.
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
        // Body comes from RequestAddChangeHousePriceBean.
        post("/m/oa/housePriceChange/save", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 房号调价-查看房号
     * (例: {"shHouse":{"id":"64d06a11d42b4e619d24c55e2ca69a41"}})
     * @param houseId
     */
    public void housePriceChangeGetHouse(String houseId) {
        // A blank houseId sends an empty body instead of a shHouse object.
        ArrayMap<String, Object> params = new ArrayMap<>();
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
        // A blank id sends {}.
        String content = "{}";
        if (!TextUtils.isEmpty(id)) {
            content = "{\"id\": \"".concat(id).concat("\"}");
        }
        post("/m/oa/housePriceChange/delete", content);
    }

    /**
     * 房号调价-撤销
     * @param processInstanceId 流程实例ID
     */
    public void housePriceChangeCancel(String processInstanceId) {
        // A blank processInstanceId sends {}.
        String content = "{}";
        if (!TextUtils.isEmpty(processInstanceId)) {
            content = "{\"processInstanceId\": \"".concat(processInstanceId).concat("\"}");
        }
        post("/m/oa/housePriceChange/cancel", content);
    }

    /**
     * 房号调价-审批列表
     * @param requestBean
     */
    public void housePriceChangeApprovalList(RequestApprovalListBean requestBean) {
        // RequestApprovalListBean body.
        post("/m/oa/housePriceChange/approval/list", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 房号调价-审批
     * @param requestBean
     */
    public void housePriceChangeAudit(RequestApprovalBean requestBean) {
        // RequestApprovalBean body.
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
        // A blank mobile sends {}.
        String content = "{}";
        if (!TextUtils.isEmpty(mobile)) {
            content = "{\"mobile\": \"".concat(mobile).concat("\"}");
        }
        post("/m/sys/iosVersionAudit/cancellation", content);
    }

    /**
     * 查询是否取消账户
     * @param mobile  登入手机号
     */
    public void iosVersionAuditIsCancellation(String mobile) {
        // Same blank rule, posted to isCancellation.
        String content = "{}";
        if (!TextUtils.isEmpty(mobile)) {
            content = "{\"mobile\": \"".concat(mobile).concat("\"}");
        }
        post("/m/sys/iosVersionAudit/isCancellation", content);
    }

    /**
     * 校验银行卡号
     * @param card 银行卡号
     */
    public void allotMoneyApplyCheckBankCard(String card) {
        // A blank card sends {}.
        String content = "{}";
        if (!TextUtils.isEmpty(card)) {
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
        // id is sent only when non-blank.
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        if (!TextUtils.isEmpty(taskId) || !TextUtils.isEmpty(procInsId)) {
            ArrayMap<String, String> actMap = new ArrayMap<>();
            // The act object carries only procInsId.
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
        // No parameters.
        post("/m/oa/oaReimburse/form", "{}");
    }

    /**
     * 报销管理-获取借款标记是否有通过状态的借款申请
     */
    public void oaReimburseGetPassBorrowList() {
        // No parameters.
        post("/m/oa/oaReimburse/getPassBorrowList", "{}");
    }

    /**
     * 保存报销记录
     * @param requestBean
     */
    public void oaReimburseCustomSave(RequestAddReimburseBean requestBean) {
        // Body comes from RequestAddReimburseBean.
        post("/m/oa/oaReimburse/customSave", GsonUtil.toGsonString(requestBean));
    }

    /********************************************************************* 资产归还 *********************************************************************/
    /********************************************************************* 资产归还 *********************************************************************/
    /********************************************************************* 资产归还 *********************************************************************/

    /**
     * 资产归还-查看
     */
    public void assetsReturnAuditView(String id, String taskId, String procInsId) {
        // The view calls from here on share one shape: optional id, plus an act object holding
        // whichever of taskId and procInsId are non-blank.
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
        // Same shape as assetsReturnAuditView.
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
        // Same shape as assetsReturnAuditView.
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
        // Same shape as assetsReturnAuditView.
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
        // RequestApprovalListBean body.
        post("/m/oa/assetsReturn/approval/list", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 待转出资产确认
     * @param requestBean
     */
    public void assetsReturnAssetsAcrossaudit(RequestApprovalBean requestBean) {
        // RequestApprovalBean body.
        post("/m/oa/assetsReturn/assetsAcrossaudit", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 线上申请过账
     * @param requestBean
     */
    public void assetsReturnProcess(RequestApprovalBean requestBean) {
        // RequestApprovalBean body.
        post("/m/oa/assetsReturn/process", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 转出申请过账
     * @param requestBean
     */
    public void assetsReturnLendProcess(RequestApprovalBean requestBean) {
        // RequestApprovalBean body.
        post("/m/oa/assetsReturn/lendProcess", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 待修改单位详情
     * @param requestBean
     */
    public void saleUnitInfoApprovalList(RequestApprovalListBean requestBean) {
        // RequestApprovalListBean body.
        post("/m/om/saleUnitInfo/approval/list", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 佣金提现待结算
     * @param requestBean
     */
    public void brokerageWithdrawItemApplyApprovalList(RequestApprovalListBean requestBean) {
        // RequestApprovalListBean body.
        post("/m/om/brokerageWithdrawItemApply/approval/list", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 业绩奖励待结算
     * @param requestBean
     */
    public void achivementRewardApplyApprovalList(RequestApprovalListBean requestBean) {
        // RequestApprovalListBean body.
        post("/m/om/achivementRewardApply/approval/list", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 待认领跟进人和置业顾问变更
     * @param requestBean
     */
    public void brokerageValidateApplyApprovalList(RequestApprovalListBean requestBean) {
        // RequestApprovalListBean body.
        post("/m/om/brokerageValidateApply/approval/list", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 系统充值
     * @param requestBean
     */
    public void cashFlowRecordApprovalList(RequestApprovalListBean requestBean) {
        // RequestApprovalListBean body.
        post("/m/om/cashFlowRecord/approval/list", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 收回佣金审批
     * @param requestBean
     */
    public void backMoneyApplyApprovalList(RequestApprovalListBean requestBean) {
        // RequestApprovalListBean body.
        post("/m/oa/backMoneyApply/approval/list", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 佣金提现待结算 - 查看
     * @param id id
     * @param taskId 任务ID
     */
    public void brokerageWithdrawItemApplyView(String id, String taskId, String procInsId) {
        // Same optional id and act shape as the asset views.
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
        // Same optional id and act shape.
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
        // Same optional id and act shape.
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
        // Same optional id and act shape.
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
        // Same optional id and act shape.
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
        // RequestApprovalBean body.
        post("/m/om/brokerageWithdrawItemApply/audit", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 业绩奖励待结算 - 审核
     * @param requestBean
     */
    public void achivementRewardApplyAudit(RequestApprovalBean requestBean) {
        // RequestApprovalBean body.
        post("/m/om/achivementRewardApply/audit", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 待认领跟进人和置业顾问变更 - 审核
     * @param requestBean
     */
    public void brokerageValidateApplyAudit(RequestApprovalBean requestBean) {
        // RequestApprovalBean body.
        post("/m/om/brokerageValidateApply/audit", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 系统充值 - 审核
     * @param requestBean
     */
    public void cashFlowRecordAudit(RequestApprovalBean requestBean) {
        // RequestApprovalBean body.
        post("/m/om/cashFlowRecord/audit", GsonUtil.toGsonString(requestBean));
    }

    /**
     * 收回佣金 - 审核
     * @param requestBean
     */
    public void backMoneyApplyAudit(RequestApprovalBean requestBean) {
        // RequestApprovalBean body.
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
        // checkAddParams leaves out each blank value, so only the given filters reach the body.
        ArrayMap<String, Object> params = new ArrayMap<>();
        checkAddParams(params, "id", id);
        checkAddParams(params, "type", type);
        checkAddParams(params, "module", module);
        // act is added when either task value is non-blank, and checkAddParams again keeps only
        // the non-blank ones.
        if (!TextUtils.isEmpty(taskId) || !TextUtils.isEmpty(procInsId)) {
            ArrayMap<String, Object> actMap = new ArrayMap<>();
            checkAddParams(actMap, "taskId", taskId);
            checkAddParams(actMap, "procInsId", procInsId);
            params.put("act", actMap);
        }
        // For example, id "i" and taskId "t" with the rest blank send
        // {"id":"i","act":{"taskId":"t"}}.
        post("/m/om/saleUnitInfo/getModifyHistory", GsonUtil.toGsonString(params));
    }
}
