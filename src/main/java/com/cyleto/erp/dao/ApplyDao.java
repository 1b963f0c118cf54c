/*
 * Wraps the approval-form HTTP endpoints used by the apply screens. Most methods show the
 * inherited progress dialog and send one asynchronous OkHttp request, usually carrying
 * Utils.usertoken() as the authorization header. They parse the JSON reply, and when its succeed
 * field reads 1 they refill public lists or beans, then call OnMessageResponse with an endpoint
 * path as the key. Callers should read list, leaveTypes, applyTypeBeans, lables, tiaobanList and
 * applyBaoxiaoBean only after that callback. Many methods clear and refill the same list, so with
 * overlapping requests on one instance it holds whichever reply was handled last. Transport
 * failures go to the inherited onError.
 */
package com.cyleto.erp.dao;

import android.content.Context;

import com.google.gson.Gson;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.bean.ApplyBXSubmitBean;
import com.cyleto.erp.bean.ApplyBaoxiaoBean;
import com.cyleto.erp.bean.ApplyTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.LeaveType;
import com.cyleto.erp.bean.StartUser;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请
 */
public class ApplyDao extends BaseDao
{

    /**
     * Display strings for pickers, shared by almost every lookup below. Its content reflects the
     * last successful request: labels after getZhiDian, dictLabel values after getBusinessType, or
     * "name-accountName-card" strings after getBank.
     */
    public List<String> list = new ArrayList<String>();
    /**
     * getTypes, getHouseStatus and getCustomIntentionList clear this list on a successful reply.
     */
    public List<LeaveType> leaveTypes = new ArrayList<LeaveType>();
    /**
     * Parallel to list whenever both are filled by the same loop: entry i here is the bean whose
     * label became list entry i. A picker position can therefore be mapped back to its bean by
     * index.
     */
    public List<ApplyTypeBean> applyTypeBeans = new ArrayList<ApplyTypeBean>();
    /**
     * Starts as an empty instance. getCostAccount replaces the reference with a freshly parsed
     * bean; it does not mutate this one.
     */
    public ApplyBaoxiaoBean applyBaoxiaoBean = new ApplyBaoxiaoBean();
    /**
     * Users built by getChangeWork from data.masters, each holding userId as id and userName as
     * name.
     */
    public List<StartUser> tiaobanList = new ArrayList<StartUser>();
    /**
     * Label beans filled by getZhiDian, index-aligned with list.
     */
    public List<Label> lables =new ArrayList<>();
    /**
     * Only hands the context to BaseDao; no request is sent until one of the methods below is
     * called.
     */
    public ApplyDao(Context context)
    {
        super(context);
    }
    //谁申请用印 /m/oa/stamp/getUseType
    public void gettypes()
    {
        // Shown before the request. Both callbacks dismiss it, so either outcome closes the
        // dialog.
        myProgressDialog.show();
        // Posts an empty string as the JSON body, and unlike the later calls adds no authorization
        // header.
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json"))
                .url(StrOperateUtils.handleUrl("/m/oa/stamp/getUseType"))
                .content("")
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        // Network or HTTP failure: the message goes to the base handler and the
                        // list is left unchanged.
                        ApplyDao.this.onError(e
                                .getMessage());
                        ApplyDao.this.myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id)
                    {
                        // Dismissed before parsing, so the dialog closes even if the reply is not
                        // valid JSON.
                        ApplyDao.this.myProgressDialog.dismiss();
                        try
                        {
                            JSONObject jo = new JSONObject(response);
                            // callbak sees every parsed reply before the succeed check, including
                            // rejected ones.
                            ApplyDao.this.callbak(jo, "");
                            // optString turns a numeric 1 into "1" and a missing key into "". So
                            // both 1 and "1" pass, and a reply without succeed is treated as a
                            // failure.
                            if (jo.optString("succeed").equals("1")) {
                                JSONObject jsonObject=jo.optJSONObject("data");

                                // data must be an object with every key "1" through "6". getString
                                // throws on a missing key, leaving list partly filled; the catch
                                // below then skips OnMessageResponse.
                                if (jsonObject != null)
                                {

                                    // Cleared only when data is an object, so a success reply
                                    // without data keeps the previous entries.
                                    list.clear();
                                    list.add(jsonObject.getString("1"));
                                    list.add(jsonObject.getString("2"));
                                    list.add(jsonObject.getString("3"));
                                    list.add(jsonObject.getString("4"));
                                    list.add(jsonObject.getString("5"));
                                    list.add(jsonObject.getString("6"));
                                }
                                // Fires even when data is absent, passing null as the payload.
                                // Unlike the other methods, only the inner data object is sent,
                                // not the whole reply.
                                OnMessageResponse("/m/oa/stamp/getUseType", jsonObject);


                            }
                        }
                        catch (Exception e)
                        {
                            // Parse errors are only printed, and the listener receives no
                            // callback.
                            e.printStackTrace();
                        }

                    }
                });
    }
    //保存用印申请  /m/oa/stamp/apply
    public void stampApply(Map map){
       
        // The map is serialized by GsonUtil and handed to the inherited post helper, which owns
        // dialog and reply handling for this call.
        post("/m/oa/stamp/apply", GsonUtil.toGsonString(map));
    }

    //请假类型
    //m/oa/leave/getLeaveType
    public void getTypes()
    {
        // Same dialog contract as gettypes: shown here, dismissed in both callbacks.
        myProgressDialog.show();
        // Empty body with the user token in the Authorization header.
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json"))
                .addHeader("Authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl("/m/oa/leave/getLeaveType"))
                .content("")
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        ApplyDao.this.onError(e
                                .getMessage());
                        ApplyDao.this.myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id)
                    {
                        ApplyDao.this.myProgressDialog.dismiss();
                        try
                        {
                            JSONObject jo = new JSONObject(response);
                            ApplyDao.this.callbak(jo, "");
                            if (jo.optString("succeed").equals("1")) {
                                // Both lists are cleared before data is read. A success reply with
                                // an empty or missing array therefore leaves them empty, yet still
                                // reaches the listener.
                                leaveTypes.clear();
                                list.clear();
                                JSONArray jsonArray = jo.optJSONArray("data");
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        // Each entry is parsed into a LeaveType only to take its
                                        // dictLabel, so list index i matches array index i.
                                        LeaveType leaveType = LeaveType.fromJson(jsonObject);
                                        list.add(leaveType.dictLabel);
                                    }
                                }
                                // The whole reply is passed on, so a listener needing more than
                                // labels must read data from it.
                                OnMessageResponse("/m/oa/leave/getLeaveType", jo);
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * typeStr serves as both the request path and the callback key, letting one listener tell
     * which lookup answered.
     */
    public void getBusinessType(final String typeStr) {
        myProgressDialog.show();

        // GET with the token. The content-type header is sent even though there is no body.
        OkHttpUtils.get().addHeader("content-type", "application/json").addHeader("Authorization",
                Utils.usertoken()).url(StrOperateUtils.handleUrl(typeStr)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ApplyDao.this.onError(e.getMessage());
                myProgressDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                myProgressDialog.dismiss();
                try {
                    JSONObject jo = new JSONObject(response);
                    callbak(jo, "");

                    if (jo.optString("succeed").equals("1")) {
                        // Shares list and applyTypeBeans with getBusinessStatus,
                        // getCostAccountTypeList, getDictList and others; whichever finishes last
                        // wins.
                        applyTypeBeans.clear();
                        list.clear();

                        JSONArray data = jo.optJSONArray("data");
                        // The listener is called only when data is an array. A success reply
                        // without it clears both lists silently.
                        if (data != null) {
                            for (int i = 0; i < data.length(); i++) {
                                // getJSONObject throws on a non-object entry. That leaves the
                                // lists partly filled, and the catch skips the callback.
                                ApplyTypeBean applyTypeBean = ApplyTypeBean.fromJson(data.getJSONObject(i));
                                applyTypeBeans.add(applyTypeBean);
                                list.add(applyTypeBean.dictLabel);
                            }
                            OnMessageResponse(typeStr, jo);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

/**
 * params are appended as query parameters to getApplyStatus. The reply fills the same two parallel
 * lists as getBusinessType.
 */
public void getBusinessStatus(Map<String, String> params) {

        myProgressDialog.show();

        OkHttpUtils.get().addHeader("content-type", "application/json").addHeader("Authorization",
                Utils.usertoken()).url(StrOperateUtils.handleUrl("/m/oa/oaApply/getApplyStatus")).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ApplyDao.this.onError(e.getMessage());
                myProgressDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                myProgressDialog.dismiss();
                try {
                    JSONObject jo = new JSONObject(response);
                    callbak(jo, "");

                    // Missing succeed reads as "", which counts as a failure here.
                    if (jo.optString("succeed").equals("1")) {
                        applyTypeBeans.clear();
                        list.clear();

                        JSONArray data = jo.optJSONArray("data");
                        if (data != null) {
                            for (int i = 0; i < data.length(); i++) {
                                ApplyTypeBean applyTypeBean = ApplyTypeBean.fromJson(data.getJSONObject(i));
                                applyTypeBeans.add(applyTypeBean);
                                list.add(applyTypeBean.dictLabel);
                            }
                            OnMessageResponse("/m/oa/oaApply/getApplyStatus", jo);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    //申请请假
    //m/oa/leave/apply
    public void commitqingjia(Map map){
        // Shown here and dismissed in both callbacks below.
        myProgressDialog.show();


        // Serializes the caller's map as the JSON body.
        Gson gson=new Gson();
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json"))
                .addHeader("Authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl("/m/oa/leave/apply"))
                .content(gson.toJson(map))
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        // Failure path: reports the message, then also notifies the listener with
                        // an empty key and empty object.
                        ApplyDao.this.onError(e
                                .getMessage());
                        ApplyDao.this.myProgressDialog.dismiss();
                        try {
                            // A new empty JSONObject stands for a failed submit, so the listener
                            // can distinguish it by its empty key from the success key.
                            JSONObject jsonObject=new JSONObject();
                            OnMessageResponse("",jsonObject);
                        }catch (Exception e1){

                        }

                    }

                    @Override
                    public void onResponse(String response, int id)
                    {
                        ApplyDao.this.myProgressDialog.dismiss();
                        try
                        {
                            JSONObject jo = new JSONObject(response);
                            ApplyDao.this.callbak(jo, "");
                            // Only accepted applications reach the listener with this key;
                            // rejected replies go only to callbak.
                            if (jo.optString("succeed").equals("1")) {
                                OnMessageResponse("/m/oa/leave/apply", jo);
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                });

    }

    //申请里职
   //  /m/oa/desert/apply
    public void commitlizhi(String planDate,String reason,String apply){
        // A raw HashMap with three string fields. Gson skips null map values by default, so a null
        // argument drops its key from the body.
        Map map=new HashMap<>();
        map.put("planDate",planDate);
        map.put("reason",reason);
        map.put("apply",apply);
        Gson gson=new Gson();
        String message=gson.toJson(map);
        // Shown only after the body is built, so a serialization error would leave the dialog
        // closed.
        myProgressDialog.show();
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json"))
                .addHeader("Authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl("/m/oa/desert/apply"))
                .content(message)
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        ApplyDao.this.onError(e
                                .getMessage());
                        ApplyDao.this.myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id)
                    {
                        ApplyDao.this.myProgressDialog.dismiss();
                        try
                        {
                            JSONObject jsonObject = new JSONObject(response);
                            callbak(jsonObject, "");
                            // Uses optInt rather than optString. org.json coerces "1" to 1, so
                            // text and numeric forms both pass, and a missing key gives 0.
                            if (jsonObject.optInt("succeed") == 1)
                            {
                                OnMessageResponse("/m/oa/desert/apply",jsonObject);
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * type becomes a query parameter through string concatenation; for example, 2 is sent as
     * type=2.
     */
    public void getCostAccountTypeList(int type) {
        myProgressDialog.show();

        OkHttpUtils.get().addHeader("content-type", "application/json").addHeader("authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl("/m/oa/oaReimburse/getCostAccountType"))
                .addParams("type", "" + type).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ApplyDao.this.onError(e.getMessage());
                myProgressDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                myProgressDialog.dismiss();
                try {
                    JSONObject jo = new JSONObject(response);
                    callbak(jo, "");
                    // Same clear-and-refill of list and applyTypeBeans as getBusinessType.
                    if (jo.optString("succeed").equals("1")) {
                        applyTypeBeans.clear();
                        list.clear();

                        JSONArray data = jo.optJSONArray("data");
                        // No callback when data is missing or not an array.
                        if (data != null) {
                            for (int i = 0; i < data.length(); i++) {
                                ApplyTypeBean applyTypeBean = ApplyTypeBean.fromJson(data.getJSONObject(i));
                                applyTypeBeans.add(applyTypeBean);
                                list.add(applyTypeBean.dictLabel);
                            }
                            OnMessageResponse("/m/oa/oaReimburse/getCostAccountType", jo);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * An empty map serializes to {}, so the form endpoint is queried with no filters.
     */
    public void getCostAccount() {
        myProgressDialog.show();
        Map map = new HashMap();
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .addHeader("authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl("/m/oa/oaReimburse/form"))
                .content(new Gson().toJson(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ApplyDao.this.onError(e.getMessage());
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        myProgressDialog.dismiss();
                        try {
                            JSONObject jo = new JSONObject(response);
                            callbak(jo, "");
                            if (jo.optString("succeed").equals("1")) {
                                // The form data must be an object; otherwise applyBaoxiaoBean
                                // keeps its previous value and no callback fires.
                                JSONObject data = jo.optJSONObject("data");
                                if (data != null) {
                                    // Assigned before the callback, so the listener can read
                                    // applyBaoxiaoBean directly.
                                    applyBaoxiaoBean = ApplyBaoxiaoBean.fromJson(data);
                                    OnMessageResponse("/m/oa/oaReimburse/form", jo);
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The whole submit bean is serialized with Gson, its field names becoming the JSON keys.
     */
    public void CostAccountSubmit(ApplyBXSubmitBean dictstr) {
        myProgressDialog.show();
        String sss = new Gson().toJson(dictstr);
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .addHeader("authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl("/m/oa/oaReimburse/customSave"))
                .content(sss)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ApplyDao.this.onError(e.getMessage());
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        myProgressDialog.dismiss();
                        try {
                            JSONObject jo = new JSONObject(response);
                            callbak(jo, "");
                            // Only a successful save notifies the listener; failures reach only
                            // callbak and onError.
                            if (jo.optString("succeed").equals("1")) {
                                OnMessageResponse("/m/oa/oaReimburse/customSave", jo);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The request body is the fixed map built here; no caller input is sent.
     */
    public void getChangeWork() {
        Map<String, String> param = new HashMap<>();
        param.put("x", "xx");

        myProgressDialog.show();
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .addHeader("authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl("/m/oa/transferClasses/form"))
                .content(new Gson().toJson(param))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ApplyDao.this.onError(e.getMessage());
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        myProgressDialog.dismiss();
                        try {
                            JSONObject jo = new JSONObject(response);
                            callbak(jo, "");
                            if (jo.optString("succeed").equals("1")) {
                                JSONObject data = jo.optJSONObject("data");
                                if (data != null) {
                                    // Cleared only when data is an object, so a success reply
                                    // without data keeps the previous users.
                                    tiaobanList.clear();
                                    JSONArray jsonArray = data.optJSONArray("masters");
                                    if (jsonArray != null && jsonArray.length() > 0) {
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            // data is reused for each array element. The outer
                                            // object is no longer needed once masters has been
                                            // read.
                                            data = jsonArray.optJSONObject(i);
                                            if (data != null) {
                                                StartUser startUser = new StartUser();
                                                // optString yields "" for a missing field, so ids
                                                // and names are never null from absent keys.
                                                startUser.id = data.optString("userId");
                                                startUser.name = data.optString("userName");
                                                tiaobanList.add(startUser);
                                            }
                                        }
                                    }
                                    // Fires even when masters is missing or empty, leaving
                                    // tiaobanList empty.
                                    OnMessageResponse("/m/oa/transferClasses/form", jo);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The caller's date is sent as toneTime in a JSON body.
     */
    public void getChangeWorkDate(String date) {
        myProgressDialog.show();
        Map map=new HashMap();
        map.put("toneTime",date);
        String da=new Gson().toJson(map);
        // Adds an explicit Content-Type header alongside the media type.
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl("/m/oa/transferClasses/getDate"))
                .content(da)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ApplyDao.this.onError(e.getMessage());
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        myProgressDialog.dismiss();
                        try {
                            JSONObject jo = new JSONObject(response);
                            callbak(jo, "");
                            if (jo.optString("succeed").equals("1")) {
                               // optString returns "" rather than null, so this check lets every
                               // success reply through to the listener.
                               String data = jo.optString("data");
                                if (data != null) {
                                    OnMessageResponse("/m/oa/transferClasses/getDate", jo);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads the dictionary entries of the fixed type oa_transfer_classes.
     */
    public void getDictList() {

        myProgressDialog.show();

        // Sent as the query parameter type=oa_transfer_classes.
        Map<String, String> param = new HashMap<>();
        param.put("type", "oa_transfer_classes");

        OkHttpUtils.get().addHeader("content-type", "application/json").addHeader("authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl("/m/common/dict/getDictList")).params(param).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ApplyDao.this.onError(e.getMessage());
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        myProgressDialog.dismiss();
                        try {
                            JSONObject jo = new JSONObject(response);
                            callbak(jo, "");
                            if (jo.optString("succeed").equals("1")) {

                                applyTypeBeans.clear();
                                list.clear();
                                JSONArray data = jo.optJSONArray("data");
                                if (data != null) {
                                    for (int i = 0; i < data.length(); i++) {
                                        ApplyTypeBean applyTypeBean = ApplyTypeBean
                                                .fromJson(data.getJSONObject(i));
                                        applyTypeBeans.add(applyTypeBean);
                                        // Takes label rather than dictLabel, unlike
                                        // getBusinessType, so the bean must carry label for this
                                        // dictionary.
                                        list.add(applyTypeBean.label);
                                    }
                                    // getCustomIntentionList and getZhiDian use the same key, so
                                    // the listener must know which of them was called.
                                    OnMessageResponse("/m/common/dict/getDictList", jo);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }


    /**
     * Query without parameters. The callback fires on any success reply, even with empty or
     * missing data.
     */
    public void getHouseStatus() {
        myProgressDialog.show();

        OkHttpUtils.get().addHeader("content-type", "application/json").addHeader("authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl("/m/oa/shHouseChangeStatus/getShHouseStatus"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ApplyDao.this.onError(e.getMessage());
                myProgressDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                myProgressDialog.dismiss();
                try {
                    JSONObject jo = new JSONObject(response);
                    callbak(jo, "");
                    if (jo.optString("succeed").equals("1")) {
                        // All three collections are cleared, though only applyTypeBeans and list
                        // are refilled.
                        leaveTypes.clear();
                        applyTypeBeans.clear();
                        list.clear();
                        JSONArray jsonArray = jo.optJSONArray("data");
                        if (jsonArray != null && jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                ApplyTypeBean applyTypeBean = ApplyTypeBean
                                        .fromJson(jsonArray.getJSONObject(i));
                                applyTypeBeans.add(applyTypeBean);
                                list.add(applyTypeBean.dictLabel);
                            }
                        }
                        OnMessageResponse("/m/oa/shHouseChangeStatus/getShHouseStatus", jo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Same dictionary endpoint as getDictList, fixed to type house_look_result.
     */
    public void getCustomIntentionList() {
        myProgressDialog.show();

        OkHttpUtils.get().addHeader("content-type", "application/json").addHeader("authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl("/m/common/dict/getDictList"))
                .addParams("type", "house_look_result").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ApplyDao.this.onError(e.getMessage());
                myProgressDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                myProgressDialog.dismiss();
                try {
                    JSONObject jo = new JSONObject(response);
                    callbak(jo, "");
                    if (jo.optString("succeed").equals("1")) {
                        leaveTypes.clear();
                        applyTypeBeans.clear();
                        list.clear();
                        JSONArray jsonArray = jo.optJSONArray("data");
                        if (jsonArray != null && jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                ApplyTypeBean applyTypeBean = ApplyTypeBean
                                        .fromJson(jsonArray.getJSONObject(i));
                                applyTypeBeans.add(applyTypeBean);
                                // Uses label, matching getDictList's dictionary format.
                                list.add(applyTypeBean.label);
                            }
                        }
                        // Reached even with empty data, so an empty list is a valid result for the
                        // listener.
                        OnMessageResponse("/m/common/dict/getDictList", jo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     *
     * @Title: getZhiDian
     * @Description: 通过type值 获取不同的字典数据
     *
     * @return void 返回类型
     */
    public void getZhiDian(final String typeStr) {
        // Fetches any dictionary by its type string. The reply fills lables and list in parallel.
        Gson gson = new Gson();
        Map<String, String> param = new HashMap<String, String>();

        param.put("type", typeStr);

        OkHttpUtils.get().addHeader("content-type", "application/json;charset=UTF-8")
                .addHeader("authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl("/m/common/dict/getDictList"))
                .params(param).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ApplyDao.this.onError(e.getMessage());
                myProgressDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                // Dismisses the dialog, although this method does not show it before sending.
                myProgressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    callbak(jsonObject, "");

                    if (jsonObject.optString("succeed").equals("1")) {
                        JSONArray data = jsonObject.optJSONArray("data");

                        // Cleared as soon as the reply succeeds, so an empty data array empties
                        // both lists.
                        lables.clear();
                        list.clear();

                        if (data != null && data.length() > 0) {
                            for (int i = 0; i < data.length(); i++) {
                                // Each entry becomes a Label; its label text goes to list at the
                                // same index.
                                Label label = Label.fromJson(data.getJSONObject(i));
                                list.add(label.label);
                                lables.add(label);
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
     * Requests the first page of up to 500 beneficiary banks whose name matches banlName.
     */
    public void getBank(String banlName) {
        Gson gson = new Gson();
        Map<String, String> param = new HashMap<String, String>();
        // pageNo and pageSize go as strings in the JSON body, for example "1" and "500".
        param.put("pageNo", "1");
        param.put("pageSize", "500");
        param.put("name", banlName);
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl("/m/sys/beneficiaryBank/list"))
                .content(GsonUtil.toGsonString(param))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ApplyDao.this.onError(e.getMessage());
                myProgressDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                myProgressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    callbak(jsonObject, "");

                    if (jsonObject.optString("succeed").equals("1")) {
                        JSONArray data = jsonObject.optJSONArray("data");

                        // Only list is refilled; no bean list keeps the bank records.
                        list.clear();

                        if (data != null && data.length() > 0) {
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject item = data.getJSONObject(i);
                                String name = item.optString("name");
                                String accountName = item.optString("accountName");
                                String card = item.optString("card");
                                // Joins three fields with dashes. For example, name "A",
                                // accountName "B" and card "123" give "A-B-123", and a missing
                                // accountName gives "A--123".
                                list.add(name + "-" + accountName + "-" + card);
                            }

                        }
                        // The whole reply is passed on so the listener can read fields beyond the
                        // joined strings.
                        OnMessageResponse("/m/sys/beneficiaryBank/list", jsonObject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

}
