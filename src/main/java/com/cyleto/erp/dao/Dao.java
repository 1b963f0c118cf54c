/*
 * Sends the screen's backend calls as GET or JSON POST requests through OkHttpUtils, each carrying
 * Utils.usertoken() in the Authorization header, and routes each reply to hooks inherited from
 * BaseDao. Most handlers pass every parsed reply to callbak, and pass successful ones to
 * OnMessageResponse keyed by URL or dictionary type. Transport failures go to onError, which on a
 * 401 clears the stored login and opens the login screen. Requests that show the progress dialog
 * share DialogCount, raised when the dialog is shown and lowered in closeDialog, so the dialog is
 * dismissed only when the last counted request returns. The dictionary helpers fill caller-owned
 * Label lists, and one of them stores replies through SpUtil so getZiDianCache can serve them
 * without a request.
 */
package com.cyleto.erp.dao;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.cyleto.erp.Util.AppManager;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.event.LogoutEvent;
import com.cyleto.erp.greendao.DaoOperate;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * myProgressDialog, callbak, OnMessageResponse and apiCallBack are not declared in this class, so
 * they are inherited from BaseDao; every handler below depends on them.
 */
public class Dao extends BaseDao {
    public Dao(Context context) {
        super(context);
    }

    /**
     * Raised by the execute overloads, getZiDian(Map, String) and the post overloads when they
     * show the dialog. closeDialog lowers it from their callbacks and from getLinkBand's error
     * path.
     */
    int DialogCount = 0;//dialog的显示的次数 请求数据未返回之前是一直增加 如果走到closeDialog 则减一 如果为0则关闭
    /**
     * Passes true, so the dialog is shown for every URL, the tree-data ones included.
     */
    public void execute(String url, Map params) {
        execute(url, params, true);
    }
    // json请求全部  get的封装
    public void execute(String url, Map params, boolean isShowProgressDialog) {
        // The dialog is skipped only for a tree-data URL with the flag false. For example,
        // "/m/treeDate/userData" with false shows nothing, the same URL with true shows it, and
        // any other URL shows it whatever the flag.
        if ((!url.equals("/m/treeDate/userData") && !url.equals("/m/treeDate/officeData")) || (isShowProgressDialog)) { //获取人员/店铺单位时可不显示
            myProgressDialog.show();
            DialogCount++;
            myProgressDialog.setCanceledOnTouchOutside(false);
        }
        //先判断params是否为空
        if (params == null) {
            // With a null map the builder never calls .params(). Otherwise this branch matches the
            // one below.
            OkHttpUtils
                    .get()
                    .addHeader("content-type", "application/json;charset=UTF-8")
                    .addHeader("Authorization", Utils.usertoken())
                    .url(StrOperateUtils.handleUrl(url))
                    .build()
                    .readTimeOut(60000)
                    .connTimeOut(60000)
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {//错误
                            // Lowers the count before onError runs, so the dialog can close before
                            // onError shows a toast or opens the login screen.
                            closeDialog();
                            Dao.this.onError(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {//成功
                            // Any parsed reply marks the token valid, even one with succeed other
                            // than 1. Only onError sets the flag to false, on a 401.
                            Utils.ISTOKENVALID = true;
                            try {
                                JSONObject result = new JSONObject(response);
                                // callbak receives every parsed reply, failures included.
                                // OnMessageResponse receives only replies whose succeed is 1.
                                // optInt gives 0 when succeed is missing or not numeric, so such a
                                // reply counts as a failure.
                                callbak(result, "");
                                if (result.optInt("succeed") == 1) {//返回码为1 则成功
                                    OnMessageResponse(url, result);
                                }
                            } catch (JSONException e1) {
                                // A body that is not JSON is only logged, and no hook runs. The
                                // finally block still lowers the count.
                                e1.printStackTrace();
                            } finally {
                                closeDialog();
                            }
                        }
                    });
        } else {
            // Same flow as the null-params branch, with the map sent as query parameters.
            OkHttpUtils
                    .get()
                    .addHeader("content-type", "application/json;charset=UTF-8")
                    .addHeader("Authorization", Utils.usertoken())
                    .url(StrOperateUtils.handleUrl(url))
                    .params(params)
                    .build()
                    .readTimeOut(60000)
                    .connTimeOut(60000)
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {//错误
                            closeDialog();
                            Dao.this.onError(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {  //成功
                            Utils.ISTOKENVALID = true;//时刻保持token 是有效的
                            try {
                                JSONObject result = new JSONObject(response);//将结果转换为json对象
                                callbak(result, "");
                                if (result.optInt("succeed") == 1) {  //succeed 为1 代表请求成功
                                    // Successes are keyed by the request URL, so a listener tells
                                    // replies apart by comparing it with the URL it asked for.
                                    OnMessageResponse(url, result);
                                }
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            } finally {
                                closeDialog();
                            }
                        }
                    });
        }
    }

    //只关闭这里请求过的dialog,如果全部关闭,会关闭这个activity其他的
    public void execute(final String url, @NonNull String data) {
        // This overload has no flag. The tree-data URLs never show the dialog, and every other URL
        // always does.
        if (!url.equals("/m/treeDate/userData") && !url.equals("/m/treeDate/officeData")) {
            myProgressDialog.show();
            DialogCount++;
            myProgressDialog.setCanceledOnTouchOutside(false);
        }
        // data is appended as it stands, so it must carry its own separator and encoding. For
        // example, data "?id=5" gives handleUrl(url) followed by "?id=5".
        String gg = StrOperateUtils.handleUrl(url) + data;
        OkHttpUtils
                .get()
                .addHeader("content-type", "application/json;charset=UTF-8")
                .addHeader("Authorization", Utils.usertoken())
                .url(gg)
                .build()
                .readTimeOut(60000)
                .connTimeOut(60000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {//错误
                        closeDialog();
                        Dao.this.onError(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {//成功

                        Utils.ISTOKENVALID = true;
                        try {
                            JSONObject result = new JSONObject(response);
                            callbak(result, "");
                            if (result.optInt("succeed") == 1) {
                                OnMessageResponse(url, result);
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        } finally {
                            closeDialog();
                        }
                    }
                });
    }

    //关闭dialog进度条
    private void closeDialog() {
        // The guard keeps the count at zero or above when a reply arrives for a request that never
        // incremented it, such as the tree-data URLs or a post() without the dialog.
        if (DialogCount > 0)
            DialogCount--;
        // Example: two overlapping counted requests raise the count to 2. The first reply drops it
        // to 1 and the dialog stays up, and the second drops it to 0 and dismisses it.
        if (DialogCount == 0 && myProgressDialog != null) {
            myProgressDialog.dismiss();
        }
    }

    //获取字典
    public void getZiDian(Map<String, String> params, final String type) {
        // This overload shows the dialog and counts it like execute().
        myProgressDialog.show();
        DialogCount++;
        // Queries the dictionary endpoint with whatever parameters the caller supplies. The type
        // argument is not added to the map here.
        OkHttpUtils.get().addHeader("content-type", "application/json;charset=UTF-8").addHeader("Authorization", Utils.usertoken()).url(StrOperateUtils.handleUrl("/m/common/dict/getDictList")).params(params).build().readTimeOut(60000).connTimeOut(60000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {//错误
                        closeDialog();
                        Dao.this.onError(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Utils.ISTOKENVALID = true;
                        try {
                            JSONObject result = new JSONObject(response);
                            callbak(result, "");
                            if (result.optInt("succeed") == 1) {
                                // Keyed by the type argument, not the URL, so a screen loading
                                // several dictionaries can tell the replies apart.
                                OnMessageResponse(type, result);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } finally {
                            closeDialog();
                        }
                    }
                });
    }

    /**
     * 从缓存中获取字典,如果有直接刷新界面,否则从网络获取。
     *
     * @param callBack
     * @param type
     * @param data
     */
    public void getZiDianCache(String type, List<Label> data, BusinessResponse callBack) {
        // Looks up the stored dictionary JSON by type. An empty result means no usable entry and
        // falls through to the network.
        String dictType = SpUtil.getPropertyWithDeadline(SpHelper.getDictType(), type);
        if (dictType.equals("")) {
            // That network overload writes the reply to this same store when it is not empty, so
            // the next call for this type can be served from the cache.
            getZiDian(callBack, type, data);
        } else {
            DictTypeBean dictTypeBean = GsonUtil.toBean(dictType, DictTypeBean.class);
            // An unparsable entry, or one with no data items, is treated as a cache miss.
            if (dictTypeBean == null || dictTypeBean.getData() == null || dictTypeBean.getData().size() <= 0) {
                getZiDian(callBack, type, data);
            } else {
                // Replaces the contents of the caller's list in place, so an adapter holding that
                // list sees the new items.
                data.clear();
                data.addAll(dictTypeBean.getData());
                try {
                    // On a cache hit the callback gets null as the result, while the network path
                    // passes the full reply. Callbacks must read the filled list, not the JSON.
                    callBack.OnMessageResponse(type, null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //传map到后台 在更新数据 根据type判断是哪个数据
    public void getZiDian(BusinessResponse callBack, String type, List<Label> datas) {
        // Passes a null top item, so no extra entry is added.
        getZiDian(callBack, type, datas, null);
    }

    public void getZiDian(BusinessResponse callBack, String type, List<Label> datas, String topItem) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", type);
        // Does not show the dialog or touch DialogCount, and does not call callbak. Replies go
        // only to the given callBack.
        OkHttpUtils.get().addHeader("content-type", "application/json;charset=UTF-8").addHeader("Authorization", Utils.usertoken()).url(StrOperateUtils.handleUrl("/m/common/dict/getDictList")).params(params).build().readTimeOut(60000).connTimeOut(60000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {//错误
                        // No closeDialog here, since this request never raised the count.
                        Dao.this.onError(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {//成功
                        Utils.ISTOKENVALID = true;
                        // The list is cleared before parsing. A failed, empty or malformed reply
                        // leaves it empty, and the callback is not called.
                        datas.clear();
                        try {
                            JSONObject result = new JSONObject(response);
                            // Compares succeed as text, so a numeric 1 and the string "1" both
                            // pass.
                            if (result.optString("succeed").equals("1")) {
                                JSONArray jsonArray = result.optJSONArray("data");//请求下来的是个数组
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        Label bean = Label.fromJson(jsonArray.getJSONObject(i));
                                        datas.add(bean);
                                    }
                                    // Example: top item "All" with server items [A, B] gives the
                                    // list [All, A, B], where All has value "". put() appends to
                                    // the same array held by result, so the cached and passed JSON
                                    // hold [A, B, All].
                                    if (topItem != null) {
                                        Label bean = new Label();
                                        bean.label = topItem;
                                        bean.value = "";
                                        datas.add(0, bean);
                                        jsonArray.put(bean.toJson());
                                    }
                                    // Stores the reply only when it has data, and before the
                                    // callback runs, so a callback that reads the cache already
                                    // finds it.
                                    SpUtil.setPropertyWithDeadline(SpHelper.getDictType(), type, result.toString());
                                    // The reply goes to the caller's callBack, not to this Dao's
                                    // own OnMessageResponse.
                                    callBack.OnMessageResponse(type, result); //去刷新
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //获取立单状态方法的
    public void getWarrantStatus(String isShow, String removeStr, List<Label> datas) {
        // Only removeStr is sent to the status-list endpoint.
        Map<String, String> params = new HashMap<String, String>();
        params.put("removeStr", removeStr);
        OkHttpUtils.get().addHeader("content-type", "application/json;charset=UTF-8").addHeader("Authorization", Utils.usertoken()).url(StrOperateUtils.handleUrl("/m/om/warrants/getWarrantsStatusList")).params(params).build().readTimeOut(60000).connTimeOut(60000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {//错误
                        Dao.this.onError(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {//成功
                        Utils.ISTOKENVALID = true;
                        // Cleared before parsing, as in getZiDian, so any failure leaves the list
                        // empty.
                        datas.clear();
                        try {
                            JSONObject result = new JSONObject(response);
                            if (result.optString("succeed").equals("1")) {
                                JSONArray arr = result.optJSONArray("data");
                                if (arr != null && arr.length() > 0) {
                                    for (int i = 0; i < arr.length(); i++) {
                                        Label bean = Label.fromJson(arr.getJSONObject(i));
                                        datas.add(bean);
                                    }
                                    // Reported to this Dao's own hook under the fixed endpoint
                                    // path, not a caller key, and only when at least one status
                                    // came back.
                                    OnMessageResponse("/m/om/warrants/getWarrantsStatusList", result); //去刷新
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //得到字典  account：type=Account
    public void getZiDian(String type, List<Label> datas) {
        // Same request as the callback overload, but there is no cache, no top item and no
        // callBack. The result goes to this Dao's hook keyed by type.
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", type);
        OkHttpUtils.get().addHeader("content-type", "application/json;charset=UTF-8").addHeader("Authorization", Utils.usertoken()).url(StrOperateUtils.handleUrl("/m/common/dict/getDictList")).params(params).build().readTimeOut(60000).connTimeOut(60000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {//错误
                        Dao.this.onError(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {//成功
                        Utils.ISTOKENVALID = true;
                        datas.clear();
                        try {
                            JSONObject result = new JSONObject(response);
                            if (result.optString("succeed").equals("1")) {
                                JSONArray arr = result.optJSONArray("data");
                                if (arr != null && arr.length() > 0) {
                                    for (int i = 0; i < arr.length(); i++) {
                                        Label bean = Label.fromJson(arr.getJSONObject(i));
                                        datas.add(bean);
                                    }
                                    OnMessageResponse(type, result); //去刷新
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //获取字典
    public void getZiDian1(final String type, List<Label> datas) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", type);
        OkHttpUtils.get().addHeader("content-type", "application/json;charset=UTF-8").addHeader("Authorization", Utils.usertoken()).url(StrOperateUtils.handleUrl("/m/common/dict/getDictList")).params(params).build().readTimeOut(60000).connTimeOut(60000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {//错误
                        Dao.this.onError(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {//成功
                        Utils.ISTOKENVALID = true;
                        datas.clear();
                        try {
                            JSONObject result = new JSONObject(response);
                            if (result.optString("succeed").equals("1")) {
                                JSONArray arr = result.optJSONArray("data");
                                if (arr != null && arr.length() > 0) {
                                    for (int i = 0; i < arr.length(); i++) {
                                        // Each array element must be an object. getJSONObject
                                        // throws otherwise, which drops the rest and leaves the
                                        // list partly filled.
                                        Label bean = Label.fromJson(arr.getJSONObject(i));//将json对象转换为LABEL对象
                                        datas.add(bean);
                                    }
                                    // Makes sure the list begins with a checked 全部 entry. Server
                                    // [全部, A] just marks the first item checked, while server [A,
                                    // B] becomes [全部 (checked, value ""), A, B].
                                    if (datas.get(0).label.equals("全部")) {
                                        datas.get(0).check = true;
                                    } else {
                                        Label bean = new Label();
                                        bean.check = true;
                                        bean.value = "";
                                        bean.label = "全部";
                                        datas.add(0, bean);
                                    }
                                    // The hook runs only when the server returned at least one
                                    // item, so datas.get(0) above always exists.
                                    OnMessageResponse(type, result); //去刷新
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void getEmployees(final String url) {
        Map<String, String> params = new HashMap<String, String>();
        // The flag is sent as the string "false", not a JSON boolean, in a body serialised by
        // Gson.
        params.put("isShowStaff", "false");
        // POSTs without showing the dialog or touching DialogCount.
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .addHeader("Authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl(url))
                .content(new Gson().toJson(params)) //请求体
                .build()
                .readTimeOut(60000)
                .connTimeOut(60000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {//错误
                        Dao.this.onError(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {//成功
                        Utils.ISTOKENVALID = true;
                        try {
                            JSONObject result = new JSONObject(response);
                            callbak(result, "");
                            if (result.optInt("succeed") == 1) {
                                // Keyed by the URL argument, which lets several employee endpoints
                                // share this method.
                                OnMessageResponse(url, result);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //post默认 加载框
    public void post(final String url, @Nullable Map data) {
        // Shows the dialog by default. Gson serialises a null map as the body text null.
        post(url, data, true);
    }

    //post请求
    public void post(final String url, Map data, boolean isShowProgressDialog) {
        String content = new Gson().toJson(data);
        // post() shows the dialog and counts it. It is closed in finally only if no other counted
        // request is still pending.
        if (isShowProgressDialog) {
            myProgressDialog.show();
            DialogCount++;
            myProgressDialog.setCanceledOnTouchOutside(false);
        }
        //okhttp的封装类
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .addHeader("Authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl(url))
                .content(content) //请求体
                .build()
                .readTimeOut(60000)
                .connTimeOut(60000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {//错误
                        closeDialog();
                        Dao.this.onError(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {//成功
                        Utils.ISTOKENVALID = true;
                        try {
                            JSONObject result = new JSONObject(response);
                            callbak(result, "");
                            // On success the hook runs first, then apiCallBack if one is set,
                            // which gets the raw response text rather than the parsed object.
                            if (result.optInt("succeed") == 1) {
                                OnMessageResponse(url, result);
                                if (apiCallBack != null) {
                                    apiCallBack.onApiSuccess(url, response);
                                }
                                // Shows a toast when the data object carries a non-empty tip,
                                // after the success listeners have run.
                                if (result != null && result.optJSONObject("data") != null && !TextUtils.isEmpty(result.optJSONObject("data").optString("tip"))) {
                                    ToastUtil.showToast(result.optJSONObject("data").optString("tip"));
                                }
                            } else {
                                //特殊接口
                                if (!TextUtils.isEmpty(result.optString("error_desc")) && "清除成功".equals(result.optString("error_desc"))) {
                                    // A failure reply whose error_desc is 清除成功 is still reported
                                    // under the plain URL key, as if it succeeded.
                                    OnMessageResponse(url, result);
                                }
                                // Any non-empty error_desc is shown to the user, including the
                                // 清除成功 one above.
                                if (!TextUtils.isEmpty(result.optString("error_desc"))) {
                                    ToastUtil.showToast(result.optString("error_desc"));
                                }
                                // Failures go out under the URL plus 数据获取失败, for example
                                // "/m/x/save数据获取失败", except for URLs containing "audit". A 清除成功
                                // reply on a non-audit URL therefore reaches the hook twice.
                                if (!url.contains("audit")) {
                                    OnMessageResponse(url + "数据获取失败", result);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } finally {
                            closeDialog();
                        }
                    }
                });
    }

    @Override
    public void post(final String url, @NonNull String content) {
        // Shows the dialog by default. content is sent as the JSON body exactly as given.
        post(url, content, true);
    }

    //post请求
    @Override
    public void post(final String url, String content, boolean isShowProgressDialog) {
        // Unlike execute, this overload decides the dialog by the flag alone, for any URL.
        if (isShowProgressDialog) {
            myProgressDialog.show();
            DialogCount++;
            myProgressDialog.setCanceledOnTouchOutside(false);
        }
        try {
            OkHttpUtils
                    .postString()
                    .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                    .addHeader("Authorization", Utils.usertoken())
                    .url(StrOperateUtils.handleUrl(url))
                    .content(content) //请求体
                    .build()
                    .readTimeOut(60000)
                    .connTimeOut(60000)
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {//错误
                            closeDialog();
                            Dao.this.onError(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {//成功
                            Utils.ISTOKENVALID = true;
                            try {
                                JSONObject result = new JSONObject(response);
                                callbak(result, "");
                                if (result.optInt("succeed") == 1) {
                                    OnMessageResponse(url, result);
                                } else {
                                    // Shows error_desc as a toast unless it is empty or equals the
                                    // one message listed here, which is left silent.
                                    if (!TextUtils.isEmpty(result.optString("error_desc")) && !"暂无规则，请联系人事！".equals(result.optString("error_desc"))) {
                                        ToastUtil.showToast(result.optString("error_desc"));
                                    }
                                    // Failures use the bare 数据获取失败 key, the same one onError uses
                                    // for transport errors, so a listener cannot tell from the key
                                    // which of the two it got.
                                    OnMessageResponse("数据获取失败", result);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } finally {
                                closeDialog();
                            }
                        }
                    });
        } catch (Exception e) {
            e.getMessage();
        }
    }



    @Override
    public void onError(String ercode) {//错误
        // Matches the exact message text OkHttpUtils produces for a 401 status. Putting the
        // constant first means a null exception message falls to the else branch instead of
        // throwing.
        if ("request failed , reponse's code is : 401".equals(ercode)) {
            // 401 token过期
            Utils.ISTOKENVALID = false;
            ToastUtil.showToast("请登录后再进行操作");
            // Clears both stored preference sets and the cached API rows before announcing logout,
            // so listeners of the event already see an empty session.
            SpHelper.getUser().edit().clear().apply();
            SpHelper.getSaveData().edit().clear().apply();
            DaoOperate.getInstance().removeAllDbApiBean();
            LogoutEvent.getInstance().send();
            // Opens the login screen on whatever activity is current, which need not be the one
            // that made the request.
            UIHelper.showLogin(AppManager.getAppManager().currentActivity());  //在当前页面activity跳转到登录页面
            try {
                // Sends a null result under the 登录超时 key, so listeners must not dereference the
                // result for this key.
                OnMessageResponse("登录超时", null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Every other failure, including timeouts and non-401 statuses, shows the same toast
            // and sends a null result under 数据获取失败.
            ToastUtil.showToast("数据获取失败");
            try {
                OnMessageResponse("数据获取失败", null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void getLinkBand(final String url, Map map) {
        // Sends the map as query parameters without showing the dialog or raising DialogCount.
        OkHttpUtils
                .get()
                .addHeader("content-type", "application/json;charset=UTF-8")
                .addHeader("Authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl(url))
                .params(map)
                .build()
                .readTimeOut(60000)
                .connTimeOut(60000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {//错误
                        Dao.this.onError(e.getMessage());
                        // Runs after onError, the reverse of the other handlers, so the dialog may
                        // still be up while the login screen opens.
                        closeDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {//成功
                        Utils.ISTOKENVALID = true;
                        try {
                            JSONObject result = new JSONObject(response);
                            callbak(result, "");
                            // On success no closeDialog is called, matching the fact that this
                            // request never raised the count.
                            if (result.optInt("succeed") == 1) {
                                OnMessageResponse(url, result);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
