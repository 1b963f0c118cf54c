/*
 * Reads and updates viewing records (the houseLook server paths) through HTTP calls that each show
 * the inherited progress dialog, send the user token and parse the reply into public fields of
 * this object instead of returning values. Each call is asynchronous: the method returns at once,
 * the fields are filled only inside onResponse, and OnMessageResponse is then called with the
 * endpoint path so the caller can read lableList, withList, paginated, intentionBeanList or the
 * detail strings. A reply counts as successful only when its "succeed" value reads as "1", and
 * callbak receives every parsed reply before that check. Network failures go to the inherited
 * onError with the exception message.
 */
package com.cyleto.erp.dao;

import android.content.Context;

import com.google.gson.Gson;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.PaginatedBean;
import com.cyleto.erp.bean.WithListBean;
import com.cyleto.erp.bean.WithLookIntentionBean;
import com.zhy.http.okhttp.OkHttpUtils;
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
 * 带看管理
 */
public class WithLookDao extends BaseDao {
    /**
     * Status labels for the dictionary type house_look_status, refilled by getstatustype; several
     * other requests also empty it when they start.
     */
    public List<Label> lableList =new ArrayList<>();
    /**
     * Viewing rows shared by getList and getListFroId; both add pages of up to ten rows and empty
     * it when a reply for page 1 arrives.
     */
    public List<WithListBean> withList = new ArrayList<>();
    /**
     * Paging info from the last successful list reply, replaced on each one; null until the first.
     */
    public PaginatedBean paginated;
    /**
     * shCustomerName1 is sent as the shCustomerName filter in getList; shCustomerName is filled
     * from the detail reply.
     */
    public String shCustomerName1, shCustomerName;//客户名称
    /**
     * Filled from houseLook.confircode by getWithlLookDetail; null until that reply arrives.
     */
    public String confircode;
    public String lookStatusLabel;//带看状态
    /**
     * Filled by getWithlLookDetail, which marks its first item isShow.
     */
    public List<WithLookIntentionBean> intentionBeanList = new ArrayList<>();//带看意向
    /**
     * Both are read from the houseLook object of the detail reply, as empty strings when the keys
     * are absent.
     */
    public String photo, groupPhoto;
    /**
     * Set only when the detail reply has a shCustomer object, so it otherwise keeps its previous
     * value or "".
     */
    public String phoneStr = "";//手机号
    public String customeId = "";//客户id
    /**
     * personal and department come from the top level of the detail data object, not from
     * houseLook.
     */
    public String personal="";
    public String department="";

    /**
     * The context goes straight to the superclass, which supplies the progress dialog and the
     * callback helpers used below.
     */
    public WithLookDao(Context c) {
        super(c);
    }

    /**
     * Loads the status dictionary with a GET whose query carries type=house_look_status; on
     * success each element of the reply's data array becomes a Label via Label.fromJson, in server
     * order.
     */
    public void getstatustype() {
        myProgressDialog.show();
        // Cleared at request time, so the list is empty while the request is pending and stays
        // empty if it fails.
        lableList.clear();
        String url = "/m/common/dict/getDictList";
        Gson gson = new Gson();
        Map<String, String> params = new HashMap<>();
        params.put("type", "house_look_status");
        OkHttpUtils.get()
                .addHeader("content-type", "application/json;charset=UTF-8")
                .addHeader("authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl(url))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        WithLookDao.this.onError(e.getMessage());
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // Dismissed before parsing, so a malformed reply, which throws
                            // JSONException here and is only printed, still closes the dialog.
                            myProgressDialog.dismiss();
                            JSONObject jo = new JSONObject(response);
                            // callbak gets the whole reply, success or not, before the succeed
                            // check.
                            callbak(jo, "");
                            // optString turns a numeric 1 into "1", so both "succeed":1 and
                            // "succeed":"1" pass; a missing key gives "" and skips both parsing
                            // and OnMessageResponse.
                            if (jo.optString("succeed").equals("1")) {
                                JSONArray datas = jo.optJSONArray("data");
                                if (datas != null && datas.length() > 0) {
                                    for (int i = 0; i < datas.length(); i++) {
                                        JSONObject data = datas.getJSONObject(i);
                                        Label noticeListBean = Label.fromJson(data);
                                        lableList.add(noticeListBean);

                                    }
                                }
                                // Receives the whole reply object here, whereas the two list
                                // methods pass only its data object.
                                OnMessageResponse(url, jo);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //按客户id获取带看列表
    public void getListFroId(String customerId, int pateno) {
        // Requests page pateno of one customer's viewings through GET query parameters customerId,
        // pageNo and pageSize; rows go to withList and paging to paginated.
        myProgressDialog.show();
        lableList.clear();
        String url = "/m/oa/houseLook/shCustomerHouseLookList";
        Map<String, String> params = new HashMap<>();
        params.put("customerId", customerId);
        // Query values are text, so pateno 3 is sent as "3" and the page size as "10".
        params.put("pageNo", pateno + "");
        params.put("pageSize", "10");
        OkHttpUtils.get()
                .addHeader("content-type", "application/json;charset=UTF-8")
                .addHeader("authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl(url))
                .params(params)

                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        WithLookDao.this.onError(e.getMessage());
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            myProgressDialog.dismiss();
                            JSONObject jo = new JSONObject(response);
                            callbak(jo, "");
                            // The clear comes before the succeed check, so a failed page-1 reply
                            // still empties withList; for later pages rows append, e.g. page 2
                            // after page 1 leaves up to twenty rows.
                            if (pateno == 1) {
                                withList.clear();
                            }

                            if (jo.optString("succeed").equals("1")) {
                                // Replaced on every successful reply, even one without a data
                                // object.
                                paginated = PaginatedBean.fromJson(jo.optJSONObject("paginated"));
                                JSONObject jsonData = jo.optJSONObject("data");
                                if (jsonData != null) {
                                    JSONArray datas = jsonData.optJSONArray("list");
                                    if (datas != null && datas.length() > 0) {
                                        for (int i = 0; i < datas.length(); i++) {
                                            JSONObject data = datas.optJSONObject(i);
                                            WithListBean item = WithListBean.fromJson(data);
                                            withList.add(item);
                                        }
                                    }
                                }
                                // jsonData is null here when the reply has no data object;
                                // OnMessageResponse is still called with it.
                                OnMessageResponse(url, jsonData);
                            }
                        } catch (Exception e) {
                            // Any exception while parsing, including from the bean factories, is
                            // only printed, so OnMessageResponse is skipped and withList may hold
                            // part of a page.
                            e.printStackTrace();
                        }
                    }
                });
    }

    //获取带看列表
    public void getList(String officeId, int pageno, String shname, String onphone, String intentions, String beginday, String enddat, String labablaeid, String mobileSort) {

        // Builds the POST body for the filtered list. org.json's put removes the key when the
        // value is null, so null filters are left out: with shname null and onphone "138",
        // shCustomer becomes {"phone":"138"}.
        JSONObject json = new JSONObject();
        JSONObject json_shCustomer = new JSONObject();
        try {
            // Taken from the field, not a parameter, so it must be set on this object before the
            // call; left null it is omitted from the body.
            json.put("shCustomerName", shCustomerName1);
            json.put("officeId", officeId);
            json_shCustomer.put("name", shname);
            json_shCustomer.put("phone", onphone);
            // pageNo and pageSize go in as JSON numbers, unlike the text query values in
            // getListFroId.
            json.put("pageNo", pageno);
            json.put("pageSize", 10);
            json.put("shCustomer", json_shCustomer);
            json.put("lookintentionStatus", intentions);
            json.put("stalookDate", beginday);
            json.put("endlookDate", enddat);
            json.put("lookStatus", labablaeid);
            json.put("orderByMobile", mobileSort);

        } catch (JSONException e) {
            // If a put fails, the request is still sent with the keys added before it.
            e.printStackTrace();
        }
        // The dialog is shown only after the body is built, so a failure while building it never
        // leaves the dialog open.
        myProgressDialog.show();
        String url = "/m/oa/houseLook/list";
        // Sent as a raw JSON string with media type application/json; HTTP header names are
        // case-insensitive, so "Authorization" here matches "authorization" in the GET calls.
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .addHeader("Authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl(url))
                .content(json.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        WithLookDao.this.onError(e.getMessage());
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            myProgressDialog.dismiss();
                            JSONObject jo = new JSONObject(response);
                            callbak(jo, "");
                            // As in getListFroId, page 1 empties the list before the success
                            // check, so a failed first page leaves it empty.
                            if (pageno == 1) {
                                withList.clear();
                            }
                            if (jo.optString("succeed").equals("1")) {
                                paginated = PaginatedBean.fromJson(jo.optJSONObject("paginated"));
                                JSONObject jsonData = jo.optJSONObject("data");
                                if (jsonData != null) {
                                    JSONArray datas = jsonData.optJSONArray("list");
                                    if (datas != null && datas.length() > 0) {
                                        for (int i = 0; i < datas.length(); i++) {
                                            JSONObject data = datas.optJSONObject(i);
                                            WithListBean item = WithListBean.fromJson(data);
                                            // Items are only appended here. withList is cleared
                                            // only for page one, so later pages add to whatever
                                            // earlier calls loaded.
                                            withList.add(item);
                                        }
                                    }
                                }
                                // Passes the data object, possibly null, not the whole reply.
                                OnMessageResponse(url, jsonData);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //获取带看详情
    public void getWithlLookDetail(String withid) {
        // Loads one viewing by id into the detail fields and intentionBeanList; both lists are
        // cleared at call time, so intentionBeanList stays empty if the request fails.
        myProgressDialog.show();
        lableList.clear();
        intentionBeanList.clear();
        String url = "/m/oa/houseLook/launchform";
        Gson gson = new Gson();
        Map<String, String> params = new HashMap<>();
        // Gson turns this one-entry map into the JSON body {"id": withid}.
        params.put("id", withid);
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .addHeader("Authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl(url))
                .content(gson.toJson(params))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        WithLookDao.this.onError(e.getMessage());
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            myProgressDialog.dismiss();
                            JSONObject jo = new JSONObject(response);
                            callbak(jo, "");
                            if (jo.optString("succeed").equals("1")) {

                                JSONObject jsonData = jo.optJSONObject("data");
                                if (jsonData != null) {
                                    // optString gives "" for absent keys, so these fields are
                                    // overwritten with "" rather than kept.
                                    personal=jsonData.optString("personal");
                                    department=jsonData.optString("department");
                                    JSONObject houseLook = jsonData.optJSONObject("houseLook");
                                    if (houseLook != null) {
                                        // These five are set only when houseLook exists; otherwise
                                        // their values from an earlier call remain.
                                        lookStatusLabel = houseLook.optString("lookStatusLabel");
                                        shCustomerName = houseLook.optString("shCustomerName");
                                        confircode = houseLook.optString("confircode");
                                        photo = houseLook.optString("photo");
                                        groupPhoto = houseLook.optString("groupPhoto");

                                        JSONObject shCustomer = houseLook.optJSONObject("shCustomer");

                                        // phoneStr and customeId change only when shCustomer is
                                        // present, so a reply without it leaves the previous
                                        // customer's values in place.
                                        if (shCustomer != null) {
                                            phoneStr = shCustomer.optString("phone");
                                            customeId = shCustomer.optString("id");
                                        }


                                    }
                                    JSONArray datas = jsonData.optJSONArray("intentionList");
                                    if (datas != null && datas.length() > 0) {
                                        for (int i = 0; i < datas.length(); i++) {
                                            JSONObject data = datas.optJSONObject(i);
                                            WithLookIntentionBean item = WithLookIntentionBean.fromJson(data);
                                            // Only the first intention is forced to isShow = true;
                                            // later items keep whatever fromJson gave them.
                                            if (i == 0) {
                                                item.isShow = true;
                                            }
                                            intentionBeanList.add(item);
                                        }
                                    }
                                }
                                // Called on success even when the data object is missing, so the
                                // caller may find the detail fields unchanged.
                                OnMessageResponse(url, jo);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    //手机确认
    public void sendVail(String phone, String id) {
        // Posts {"shphone": phone, "id": id}; the reply only reaches callbak and, on success,
        // OnMessageResponse, and no field of this object is updated.
        myProgressDialog.show();
        lableList.clear();
        String url = "/m/oa/houseLook/sendPhoneMess";
        Gson gson = new Gson();
        Map<String, String> params = new HashMap<>();
        params.put("shphone", phone);
        params.put("id", id);
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .addHeader("Authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl(url))
                .content(gson.toJson(params))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        WithLookDao.this.onError(e.getMessage());
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            myProgressDialog.dismiss();
                            JSONObject jo = new JSONObject(response);
                            callbak(jo, "");
                            if (jo.optString("succeed").equals("1")) {
                                OnMessageResponse(url, jo);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    //设置意向
    public void setIntention(String withid, List<WithLookIntentionBean> lists) {
        // Saves intention statuses for viewing withid; lists must not be null because the loop
        // iterates it directly, and an empty list sends an empty intentionList array.
        myProgressDialog.show();
        lableList.clear();
        String url = "/m/oa/houseLook/setIntentionHouseLook";
        JSONObject json = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            // Body shape: {"id": withid, "intentionList": [{"id": ..., "lookintentionStatus":
            // ...}, ...]}, with one entry per bean in list order.
            json.put("id", withid);
            for (WithLookIntentionBean withLookIntentionBean : lists) {
                JSONObject js = new JSONObject();
                js.put("id", withLookIntentionBean.id);
                js.put("lookintentionStatus", withLookIntentionBean.lookintentionStatus);
                jsonArray.put(js);
            }
            // Added after the loop, so if a put inside it throws, the body holds only id.
            json.put("intentionList", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // As with sendVail, the reply is not parsed into fields; callers learn of success only
        // through OnMessageResponse.
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .addHeader("Authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl(url))
                .content(json.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        WithLookDao.this.onError(e.getMessage());
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            myProgressDialog.dismiss();
                            JSONObject jo = new JSONObject(response);
                            callbak(jo, "");
                            if (jo.optString("succeed").equals("1")) {
                                OnMessageResponse(url, jo);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }
}
