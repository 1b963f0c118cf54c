package com.cyleto.erp.dao;
import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;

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
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Issues the app's business requests. The hand-written requests store their results in the public
 * fields below and notify listeners through OnMessageResponse. The short wrappers hand their path
 * and body to get or post of the base class.
 */
public class BusinessDao extends BaseDao {

    public static final int PageSize = 10;

    public boolean add;
    public BackEarnest backEarnest;
    public BackIntention backIntention;
    public BusinessInFo businessInFo;
    public Earnes earnes;
    public EarnesDaiLiInFo earnesDaiLiInFo;
    public EarnesPay earnesPay;
    public EarnesSaleErInfo earnesSaleErInfo;
    public Buyer maijia;
    public PaginatedBean paginated;
    public ShDealReport shDealReport;
    public String taskId;
    public Warrants warrants;
    public Buyer yezu;
    public List<Label> patTypeList = new ArrayList<>();
    public String customerid = "";
    public String idcard = "";
    public List<Label> statuslable = new ArrayList<>();
    public List<Label> paTyepelable = new ArrayList<>();
    public List<BusinessInFo> businessInFos = new ArrayList<>();
    public List<Earnes> earnesList = new ArrayList<>();
    public List<AllocationList> allocationLists = new ArrayList<>();
    public List<Label> signingPaylable = new ArrayList<>();
    public List<Task> taskList = new ArrayList<>();

    public BusinessDao(Context context) {
        super(context);
    }

    /**
     * Leaves the key out rather than sending null or an empty string.
     */
    private void checkAddParams(ArrayMap<String, Object> map, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }

    /**
     * Loads one intention record into businessInFo. A non-empty id takes precedence.
     * processInstanceId is sent only when id is null or empty, never both.
     */
    public void getbusinessinfo(String id, String processInstanceId) {
        myProgressDialog.show();
        Map<String, String> map = new ArrayMap<>();
        if (id == null || "".equals(id))
            map.put("processInstanceId", processInstanceId);
        else
            map.put("id", id);
        Gson gson = new Gson();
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
                        BusinessDao.this.onError(e.getMessage());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        try {
                            myProgressDialog.dismiss();
                            JSONObject jsonObject = new JSONObject(s);
                            // callbak and OnMessageResponse run for every parseable response.
                            // businessInFo changes only when succeed is "1", so on failure it
                            // keeps the previous record.
                            callbak(jsonObject, "");
                            if (jsonObject.optString("succeed").equals("1")) {
                                JSONObject object = jsonObject.optJSONObject("data");
                                businessInFo = BusinessInFo.fromJson(object);
                            }
                            OnMessageResponse("/m/oa/shIntention/view", jsonObject);

                        } catch (Exception e) {
                            // A body that is not JSON is only logged; no listener is told.
                            if (!TextUtils.isEmpty(e.getMessage())) {
                                Log.e("business", e.getMessage());
                            }
                            myProgressDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Loads the dictionary picked by types into patTypeList. Types 2 and 4 share
     * oa_intention_taxesType. Any value outside 1 to 7 sends the request without a type parameter.
     */
    public void getslaetype(final int types) {
        Map<String, String> map = new ArrayMap<>();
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
        ((GetBuilder) OkHttpUtils.get().addHeader("content-type", "application/json;charset=UTF-8")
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
                        // Cleared only when succeed is "1", so a failed response leaves the
                        // previous entries in place.
                        patTypeList.clear();
                        if (jsonArray != null && jsonArray.length() > 0) {
                            Label lable;
                            for (int j = 0; j < jsonArray.length(); j++) {
                                lable = Label.fromJson(jsonArray.getJSONObject(j));
                                patTypeList.add(lable);
                            }
                        }
                        // Read by getbusinesslistslaetype: once add is true, that method stops
                        // copying labels into statuslable and paTyepelable.
                        add = true;
                        // Listeners are notified here only on success. A failed response or a
                        // JSONException reaches callbak at most and is otherwise only printed.
                        OnMessageResponse("/m/common/dict/getDictList", jsonObject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void getDictList(String type) {
        Map<String, String> params = new ArrayMap<>();
        params.put("type", type);
        get("/m/common/dict/getDictList", params);
    }

    /**
     * Cache-first lookup of one dictionary. The cached string is used only if it parses to a
     * DictTypeBean with a non-empty data list. Otherwise, or when isUseCache is false, it requests
     * the server like getDictList(String). This method reads the cache but never writes it.
     */
    public void getDictList(String type, boolean isUseCache) {
        if (isUseCache) {
            String dictType = SpUtil.getProperty(SpHelper.getDictType(), type, "");
            if (!TextUtils.isEmpty(dictType)) {
                DictTypeBean bean = GsonUtil.toBean(dictType, DictTypeBean.class);
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    // With an API callback, the raw cached JSON string goes to onApiSuccess and
                    // OnMessageResponse is not called.
                    if (apiCallBack != null) {
                        apiCallBack.onApiSuccess("/m/common/dict/getDictList", dictType);
                        return;
                    }
                    // an unparsable cached value falls through to the request below
                    try {
                        JSONObject jsonObject = new JSONObject(dictType);
                        OnMessageResponse("/m/common/dict/getDictList", jsonObject);
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        Map<String, String> params = new ArrayMap<>();
        params.put("type", type);
        get("/m/common/dict/getDictList", params);
    }

    public void dailyPaperSave(RequestDailyPaperSaveBean bean) {
        post("/m/oa/dailyPaper/save", GsonUtil.toGsonString(bean));
    }

    public void houseLookList(RequestHouseListBean bean) {
        post("/m/oa/houseLook/list", GsonUtil.toGsonString(bean));
    }

    /**
     * viewId is written into the JSON text verbatim, so it must not contain quotes or backslashes.
     * A null viewId is sent as the text null inside quotes.
     */
    public void shEarnestCheckProcess(String viewId) {
        post("/m/oa/shEarnest/checkProcess", "{\"viewId\":\"" + viewId + "\"}");
    }

    /**
     * String.concat throws NullPointerException on a null mac. The value is inserted unescaped, as
     * with viewId.
     */
    public void getNoByMac(String mac) {
        post("/m/getNoByMac", "{\"deviceCode\": \"".concat(mac).concat("\"}"));
    }

    public void resetPasswordGetSmsCode(RequestAuthCode bean) {
        post("/m/om/resetPassword/getSmsCode", GsonUtil.toGsonString(bean));
    }

    /**
     * The code type is always customerLogin; only the phone number varies.
     */
    public void loginCodeGetLoginSmsCode(String phone) {
        Map<String, String> params = new ArrayMap<>();
        params.put("type", "customerLogin");
        params.put("loginId", phone);
        post("/m/om/logincode/getLoginSmsCode", GsonUtil.toGsonString(params));
    }

    public void resetPasswordCheckSmsCode(RequestCheckAuthCode bean) {
        post("/m/om/resetPassword/checkSmsCode", GsonUtil.toGsonString(bean));
    }

    public void loginCodeCheckLoginSmsCode(RequestCheckAuthCode bean) {
        post("/m/om/logincode/checkLoginSmsCode", GsonUtil.toGsonString(bean));
    }

    public void shDealReportView(RequestDealReportViewBean bean) {
        post("/m/oa/shDealReport/view", GsonUtil.toGsonString(bean));
    }

    public void shDeaReportAudit(RequestDealReportAuditBean bean) {
        post("/m/oa/shDealReport/audit", GsonUtil.toGsonString(bean));
    }

    /**
     * Fetches several dictionaries at once and reports them together under the getDictList path.
     * Each type is served from the cache when possible and otherwise requested on its own. One
     * combined result is delivered once every type is accounted for. An empty types array sends
     * nothing and reports nothing. A type listed twice is looked up and counted twice.
     */
    public void getDictList(final String... types) {
        final String type = "/m/common/dict/getDictList";
        // With an API callback the start is signalled to it; otherwise the progress dialog is
        // shown.
        if (apiCallBack != null) {
            apiCallBack.onApiStart(type);
        } else {
            myProgressDialog.show();
        }
        // Shared by all pending callbacks. getDictTypeBeans holds the loaded dictionaries and
        // getTypeList holds the types whose request failed. Their combined size is compared with
        // types.length to detect completion.
        final DictTypeBeanListResult result = DictTypeBeanListResult.create();
        for (final String s : types) {
            String property = SpUtil.getPropertyWithDeadline(SpHelper.getDictType(), s);
            DictTypeBean bean;
            // A cached entry counts only if it is non-empty, parses to a DictTypeBean and has
            // data. Anything else is requested from the server.
            if (!TextUtils.isEmpty(property) && (bean = GsonUtil.toBean(property, DictTypeBean.class)) != null && bean.getData() != null) {
                // Each bean is tagged with its type because network results join the list in
                // arrival order, not argument order.
                bean.setType(s);
                result.getDictTypeBeans().add(bean);
                // When every type came from the cache, the result is delivered at once and no
                // request is made.
                if (result.getDictTypeBeans().size() == types.length) {
                    onRequestResponse(GsonUtil.toGsonString(result), type);
                    return;
                }
            } else {
                if (result.getDictTypeBeans().size() == types.length) {
                    onRequestResponse(GsonUtil.toGsonString(result), type);
                    return;
                }
                Map<String, String> params = new ArrayMap<>();
                params.put("type", s);
                RequestCall requestCall = createGetBuilder(type, params);
                // One GET per missing type. The requests run independently and all write into the
                // same result object.
                requestCall.execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // The failed type is recorded by name, so the error message, built from
                        // the serialized result, lists the failed types next to the loaded ones.
                        result.getTypeList().add(s);
                        if (result.getTypeList().size() + result.getDictTypeBeans().size() == types.length) {
                            onRequestError(new RuntimeException(GsonUtil.toGsonString(result)), type);
                        }
                    }

                    @Override
                    public void onResponse(String s1, int i) {
                        DictTypeBean bean = GsonUtil.toBean(s1, DictTypeBean.class);
                        if (bean != null && bean.getData() != null) {
                            bean.setType(s);
                            result.getDictTypeBeans().add(bean);
                        }
                        // Success is reported only while no request has failed. Once any type has
                        // failed, the callback that completes the count reports an error instead.
                        // For example, with 3 types, 1 failed and 2 loaded, 1 + 2 == 3 triggers
                        // onRequestError.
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

    public void shHouseErrorRecordSave(RequestShHouseErrorRecordSave bean) {
        post("/m/oa/shHouseErrorRecord/save", GsonUtil.toGsonString(bean));
    }

    public void siteSurveyAppointmentGetData(String id) {
        // id is inserted unescaped, and a null id throws NullPointerException from concat.
        post("/m/oa/SiteSurveyAppointment/getData", "{\"id\": \"".concat(id).concat("\"}"));
    }

    public void siteSurveyAppointmentSave(RequestReservationFieldSurveyBean reservationBean) {
        post("/m/oa/SiteSurveyAppointment/save", GsonUtil.toGsonString(reservationBean));
    }

    public void areaGetAreaList(String sign, String pageNo, String pageSize, String name) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("name", name);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("type", sign);
        post("/m/sys/area/getAreaList", GsonUtil.toGsonString(params));
    }

    public void areaGetPlatFormAreaList(String sign, String pageNo, String pageSize, String name) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("name", name);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("type", sign);
        post("/m/sys/area/getPlatFormAreaList", GsonUtil.toGsonString(params));
    }

    public void customerTransferTransferDeptList(RequestTransferDeptBean bean) {
        post("/m/oa/customerTransfer/transferDeptList", GsonUtil.toGsonString(bean));
    }

    /**
     * Same endpoint as the RequestTransferDeptBean overload; only the body type differs.
     */
    public void customerTransferTransferDeptList(RequestCustomerChangeBean bean) {
        post("/m/oa/customerTransfer/transferDeptList", GsonUtil.toGsonString(bean));
    }

    public void customerTransferShDeptTransferList(RequestCustomerChangeBean bean) {
        post("/m/oa/customerTransfer/shDeptTransferList", GsonUtil.toGsonString(bean));
    }

    /**
     * Type 0 or -1 loads act_sh_process_status_new, 1 loads sh_erntrust_overdue_status and -2
     * loads oa_intention_payType. Any other value sends no type parameter.
     */
    public void getbusinesslistslaetype(final int type) {
        Gson gson = new Gson();
        Map<String, String> map = new ArrayMap<>();
        if (type == 0 | type == -1) {
            map.put("type", "act_sh_process_status_new");
        } else if (type == 1) {
            map.put("type", "sh_erntrust_overdue_status");
        } else if (type == -2) {
            map.put("type", "oa_intention_payType");
        }
        ((GetBuilder) OkHttpUtils.get().addHeader("content-type", "application/json;charset=UTF-8")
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
                        // patTypeList is replaced on every successful load, whatever add is.
                        patTypeList.clear();
                        if (jsonArray != null && jsonArray.length() > 0) {
                            Label lable;
                            for (int j = 0; j < jsonArray.length(); j++) {
                                lable = Label.fromJson(jsonArray.getJSONObject(j));
                                patTypeList.add(lable);
                                // statuslable and paTyepelable grow only while add is false. For
                                // types 0 and -1 add stays unchanged. For other types the first
                                // label sets add to true.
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
                        OnMessageResponse("/m/common/dict/getDictList", jsonObject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests the intention form for a house viewing, with isLook fixed at 0, and keeps its
     * customerId and idNumber.
     */
    public void getcustomerInfo(String lookid) {
        myProgressDialog.show();

        Map<String, Object> map = new ArrayMap<>();
        Gson gson = new Gson();
        map.put("houseLookId", lookid);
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
                                // getString throws when a key is missing, and a missing data
                                // object fails on dereference. Both land in the catch below, so
                                // OnMessageResponse is skipped. Fields assigned before the failure
                                // keep their new values.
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
     * Posts id and status to the same form endpoint as getcustomerInfo and additionally reads
     * taskId. The same missing-key rule applies.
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
     * The caller's map is serialized by Gson as the save body. On success the response's data
     * string is shown as a toast.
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

}
