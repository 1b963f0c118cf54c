/*
 * Sends JSON POST requests and query-parameter GET requests with the user token header, and routes
 * each outcome to one of two channels. When an ApiCallBack is set, it receives start, raw-success
 * and failure notices, and the request flow shows no dialog or toast. Otherwise a progress dialog
 * covers the call for BaseActivity contexts, parsed JSON goes to the registered BusinessResponse
 * listeners, and errors appear as toasts. Every response not taken by a caller-supplied
 * StringCallback passes through checkResult. There, succeed "0" is a failure, and error code "200"
 * or an HTTP 401 clears the stored session and opens the login screen.
 */
package com.cyleto.erp.dao;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.Util.AppManager;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubLoginActivity;
import com.cyleto.erp.bean.BaseBean;
import com.cyleto.erp.event.LogoutEvent;
import com.cyleto.erp.greendao.DaoOperate;
import com.cyleto.erp.greendao.db.DbApiBean;
import com.cyleto.erp.view.ProgressDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseDao implements BusinessResponse {
    /**
     * Created only when a context is given. Every use is guarded by a BaseActivity check, which a
     * null context never passes.
     */
    protected ProgressDialog myProgressDialog;
    protected Context context;
    /**
     * Listeners are notified in insertion order by OnMessageResponse, and addResponseListener
     * rejects duplicates.
     */
    protected List<BusinessResponse> businessResponses = new ArrayList();
    /**
     * Single slot. When non-null it replaces the dialog, the toasts and the listener fan-out for
     * every later request.
     */
    protected ApiCallBack apiCallBack;

    /**
     * With a null context, both context and dialog stay null. Otherwise the dialog starts out not
     * cancelable by an outside touch, with the back key swallowed, as set by setEnable(false,
     * false).
     */
    public BaseDao(Context context) {
        if (context != null) {
            this.context = context;
            this.myProgressDialog = new ProgressDialog(context, "请稍等");
            this.setEnable(false, false);
        }
    }

    /**
     * Returns null when the DAO was built without a context.
     */
    public ProgressDialog getMyProgressDialog() {
        return this.myProgressDialog;
    }

    public void addResponseListener(BusinessResponse businessResponse) {
        // contains compares with equals, so registering the same listener twice keeps one entry.
        if (!this.businessResponses.contains(businessResponse)) {
            this.businessResponses.add(businessResponse);
        }

    }

    public void removeResponseListener(BusinessResponse businessResponse) {
        this.businessResponses.remove(businessResponse);
    }

    /**
     * Replaces any earlier callback. Passing null restores the dialog-and-listener path for later
     * requests.
     */
    public void addApiCallBack(ApiCallBack paramApiCallBack) {
        this.apiCallBack = paramApiCallBack;
    }

    /**
     * Shows a network-error toast for a null object. For succeed "0" it toasts error_desc unless
     * that text is empty or the rules message, which checkResult also keeps silent.
     */
    public void callbak(JSONObject json, String ercode) {
        if (json == null) {
            ToastUtil.showToast("网络错误，请检查网络设置");
        } else if (json.optString("succeed").equals("0") && json.optString("error_desc") != null && !json.optString("error_desc").equals("") && !"暂无规则，请联系人事！".equals(json.optString("error_desc"))) {
            ToastUtil.showToast(json.optString("error_desc"));
        }

    }

    /**
     * Matches the library's HTTP 401 failure text exactly; any other message, null included, falls
     * to the generic network toast. The 401 branch clears both preference stores and the cached
     * API results, broadcasts logout and opens login on the current activity.
     */
    public void onError(String ercode) {
        if ("request failed , reponse's code is : 401".equals(ercode)) {
            ToastUtil.showToast("请登录后再进行操作");
            SpHelper.getUser().edit().clear().apply();
            SpHelper.getSaveData().edit().clear().apply();
            DaoOperate.getInstance().removeAllDbApiBean();
            LogoutEvent.getInstance().send();
            UIHelper.showLogin(AppManager.getAppManager().currentActivity());
        } else {
            ToastUtil.showToast("数据获取失败,请检查网络设置");
        }

    }

    /**
     * Hands the parsed body to each listener in order. A JSONException from one listener stops the
     * loop and reaches the caller, so later listeners miss that response.
     */
    public void OnMessageResponse(String url, JSONObject t) throws JSONException {
        Iterator iterator = this.businessResponses.iterator();

        while (iterator.hasNext()) {
            BusinessResponse businessResponse = (BusinessResponse) iterator.next();
            businessResponse.OnMessageResponse(url, t);
        }

    }

    /**
     * The shorter overloads fill in ua "", needAddParam false and no callback before reaching the
     * five-argument post.
     */
    public void post(String url, String requestContent) {
        this.post(url, requestContent, false);
    }

    public void post(String url, String requestContent, boolean needAddParam) {
        this.post(url, "", requestContent, needAddParam);
    }

    public void post(String url, String ua, String requestContent) {
        this.post(url, ua, requestContent, false);
    }

    public void post(String url, String ua, String requestContent, boolean needAddParam) {
        this.post(url, ua, requestContent, needAddParam, (StringCallback) null);
    }

    /**
     * needAddParam only changes callUrl, the key handed to callbacks and listeners; the request
     * always goes to handleUrl(url + ua) with requestContent as the body. Example: url
     * "/m/a/list", ua "", body "{\"p\":1}" and needAddParam true report callUrl
     * "/m/a/list{\"p\":1}" but post to the handled "/m/a/list".
     */
    public void post(String url, String ua, String requestContent, boolean needAddParam, final StringCallback callback) {
        final String callUrl;
        if (needAddParam) {
            callUrl = url.concat(requestContent);
        } else {
            callUrl = url;
        }

        // An ApiCallBack suppresses the progress dialog. onRequestResponse and onRequestError
        // repeat this check before dismissing it.
        if (this.apiCallBack != null) {
            this.apiCallBack.onApiStart(callUrl);
        } else if (this.context instanceof BaseActivity) {
            this.myProgressDialog.show();
        }

        final DbApiBean finalDbApiBean = null;
        // Connect, read and write timeouts are each 60000 ms. The token header value comes from
        // Utils.usertoken() when post runs.
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json")).url(StrOperateUtils.handleUrl(url.concat(ua))).addHeader("Authorization", Utils.usertoken()).content(requestContent).build().connTimeOut(60000L).readTimeOut(60000L).writeTimeOut(60000L).execute(new StringCallback() {
            public void onError(Call call, Exception e, int id) {
                // A caller-supplied callback gets the raw error or body instead, so checkResult,
                // listener fan-out and dialog dismissal are skipped for that request.
                if (null != callback) {
                    callback.onError(call, e, id);
                } else {
                    BaseDao.this.onRequestError(e, callUrl);
                }

            }

            public void onResponse(String response, int id) {
                if (finalDbApiBean != null) {
                    finalDbApiBean.setResult(response);
                    DaoOperate.getInstance().addDbApiBean(finalDbApiBean);
                }

                if (null != callback) {
                    callback.onResponse(response, id);
                } else {
                    BaseDao.this.onRequestResponse(response, callUrl);
                }

            }
        });
    }

    /**
     * Lets a caller handle the raw response itself, with no ua and no callUrl suffix.
     */
    public void post(String url, String requestContent, StringCallback stringCallback) {
        this.post(url, "", requestContent, false, stringCallback);
    }

    public void get(String url, Map<String, String> requestContent) {
        this.get(url, requestContent, false);
    }

    public void get(String url, Map<String, String> requestContent, boolean needAddParam) {
        this.get(url, requestContent, needAddParam, (StringCallback) null);
    }

    /**
     * Follows the same flow as post, but the map travels as query parameters and there is no ua.
     * With needAddParam, the map's JSON form is appended to callUrl only.
     */
    public void get(String url, Map<String, String> requestContent, boolean needAddParam, final StringCallback callback) {
        final String callUrl;
        if (needAddParam) {
            callUrl = url.concat(GsonUtil.toGsonString(requestContent));
        } else {
            callUrl = url;
        }

        if (this.apiCallBack != null) {
            this.apiCallBack.onApiStart(callUrl);
        } else if (this.context instanceof BaseActivity) {
            this.myProgressDialog.show();
        }

        final DbApiBean finalDbApiBean = null;
        RequestCall requestCall = this.createGetBuilder(url, requestContent);
        requestCall.execute(new StringCallback() {
            public void onError(Call call, Exception e, int id) {
                if (null != callback) {
                    callback.onError(call, e, id);
                } else {
                    BaseDao.this.onRequestError(e, callUrl);
                }

            }

            public void onResponse(String response, int id) {
                if (finalDbApiBean != null) {
                    finalDbApiBean.setResult(response);
                    DaoOperate.getInstance().addDbApiBean(finalDbApiBean);
                }

                if (null != callback) {
                    callback.onResponse(response, id);
                } else {
                    BaseDao.this.onRequestResponse(response, callUrl);
                }

            }
        });
    }

    /**
     * A null map builds a request without query parameters; otherwise each entry becomes one. The
     * header names here are lower case, while post sends "Authorization"; HTTP treats header names
     * case-insensitively.
     */
    protected RequestCall createGetBuilder(String url, Map<String, String> requestContent) {
        GetBuilder getBuilder = OkHttpUtils.get().addHeader("content-type", "application/json;charset=UTF-8").addHeader("authorization", Utils.usertoken()).url(StrOperateUtils.handleUrl(url));
        RequestCall requestCall;
        if (requestContent == null) {
            requestCall = getBuilder.build().connTimeOut(60000L).readTimeOut(60000L).writeTimeOut(60000L);
        } else {
            requestCall = getBuilder.params(requestContent).build().connTimeOut(60000L).readTimeOut(60000L).writeTimeOut(60000L);
        }

        return requestCall;
    }

    /**
     * Dismisses the dialog only under the same condition that showed it, then validates and
     * dispatches the body.
     */
    protected void onRequestResponse(String response, String callUrl) {
        if (this.apiCallBack == null && this.context instanceof BaseActivity) {
            this.myProgressDialog.dismiss();
        }

        this.requestSuccessAction(response, callUrl);
    }

    /**
     * With an ApiCallBack, failures go through onApiFailure. Without one, the dialog is closed and
     * onError picks the toast from the exception message.
     */
    protected void onRequestError(final Exception e, final String callUrl) {
        if (this.apiCallBack != null) {
            // HTTP 401: session expired, log out and show the login screen
            if ("request failed , reponse's code is : 401".equals(e.getMessage())) {
                SpHelper.getUser().edit().clear().apply();
                SpHelper.getSaveData().edit().clear().apply();
                final Activity activity = AppManager.getAppManager().currentActivity();
                // If no activity is in front or the login screen is already showing, the
                // preferences stay cleared but onApiFailure is not called.
                if (activity == null || activity instanceof SubLoginActivity) {
                    return;
                }

                DaoOperate.getInstance().removeAllDbApiBean();
                LogoutEvent.getInstance().send();
                // Reports code "200", the same code checkResult uses for the server's
                // not-logged-in reply.
                this.apiCallBack.onApiFailure(callUrl, "200", "请重新登录", e);
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        UIHelper.showLogin(activity);
                    }
                });
            } else if (TDevice.hasInternet()) {
                // Plain failures carry an empty code. The message only tells apart a device with a
                // connection from one without, as reported by TDevice.hasInternet().
                this.apiCallBack.onApiFailure(callUrl, "", "请求失败", e);
            } else {
                this.apiCallBack.onApiFailure(callUrl, "", "请检查网络连接", e);
            }
        } else {
            if (this.context instanceof BaseActivity) {
                this.myProgressDialog.dismiss();
            }

            // The exception message may carry the 401 text that onError matches.
            this.onError(e.getMessage());
        }

    }

    /**
     * Only bodies that pass checkResult go further. The ApiCallBack gets the raw string, while
     * listeners get a JSONObject, and a body JSONObject cannot parse is only logged.
     */
    public void requestSuccessAction(String respnse, String callUrl) {
        if (this.checkResult(respnse, callUrl)) {
            if (this.apiCallBack != null) {
                this.apiCallBack.onApiSuccess(callUrl, respnse);
            } else {

                try {
                    JSONObject obj = new JSONObject(respnse);
                    this.OnMessageResponse(callUrl, obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Returns true only for a non-null bean whose succeed is anything but "0", null included.
     * Example: {"succeed":"0","error_code":"8","error_desc":""} calls onApiFailure(callUrl, "8",
     * "请求错误", ...) and returns false.
     */
    protected boolean checkResult(String response, String callUrl) {
        BaseBean baseBean = GsonUtil.toBean(response, BaseBean.class);
        if (baseBean != null) {
            if ("0".equals(baseBean.getSucceed())) {
                if ("8".equals(baseBean.getError_code())) {
                    if (this.apiCallBack != null) {
                        // Without an ApiCallBack, an empty description or the rules message gives
                        // no toast at all.
                        this.apiCallBack.onApiFailure(callUrl, baseBean.getError_code(), !TextUtils.isEmpty(baseBean.getError_desc()) ? baseBean.getError_desc() : "请求错误", new RuntimeException());
                    } else if (!TextUtils.isEmpty(baseBean.getError_desc()) && !"暂无规则，请联系人事！".equals(baseBean.getError_desc())) {
                        ToastUtil.showToast(baseBean.getError_desc());
                    }
                } else if ("200".equals(baseBean.getError_code())) {
                    // error code 200: not logged in, clear the session and show the login screen
                    SpHelper.getUser().edit().clear().apply();
                    SpHelper.getSaveData().edit().clear().apply();
                    final Activity activity = AppManager.getAppManager().currentActivity();
                    // On the login screen, no failure notice, logout event or navigation follows
                    // the clearing.
                    if (activity instanceof SubLoginActivity) {
                        return false;
                    }

                    DaoOperate.getInstance().removeAllDbApiBean();
                    LogoutEvent.getInstance().send();
                    if (this.apiCallBack != null) {
                        this.apiCallBack.onApiFailure(callUrl, "200", "请登录后再进行操作", new RuntimeException());
                    } else {
                        ToastUtil.showToast("请登录后再进行操作");
                    }

                    // Unlike onRequestError, a missing activity still leads to cleared cached
                    // results and the logout event; only navigation is skipped.
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                UIHelper.showLogin(activity);
                            }
                        });
                    }
                } else if (this.apiCallBack != null) {
                    if (!TextUtils.isEmpty(baseBean.getError_code())) {
                        this.apiCallBack.onApiFailure(callUrl, baseBean.getError_code(), TextUtils.isEmpty(baseBean.getError_desc()) ? "服务器错误" : baseBean.getError_desc(), new RuntimeException());
                    } else {
                        this.apiCallBack.onApiFailure(callUrl, "", "服务器错误", new RuntimeException());
                    }
                } else {
                    ToastUtil.showToast("服务器错误");
                }

                // Each succeed "0" case ends as a failure, so requestSuccessAction delivers
                // nothing.
                return false;
            } else {
                return true;
            }
        } else {
            // When GsonUtil yields no bean, the body is reported as a server error.
            if (this.apiCallBack != null) {
                this.apiCallBack.onApiFailure(callUrl, "", "服务器错误", new RuntimeException());
            } else {
                ToastUtil.showToast("服务器错误");
            }

            return false;
        }
    }

    /**
     * Has no effect unless the context is a BaseActivity, the only case where the dialog is shown.
     */
    public void setCanceledOnTouchOutside(boolean cancel) {
        if (this.context instanceof BaseActivity) {
            this.myProgressDialog.setCanceledOnTouchOutside(cancel);
        }

    }

    /**
     * The listener returns true for the back key, consuming it; backAble only decides whether the
     * dialog also closes. Other keys return false and pass on.
     */
    public void setEnable(final boolean cancelAble, final boolean backAble) {
        if (this.context instanceof BaseActivity) {
            this.myProgressDialog.setCanceledOnTouchOutside(cancelAble);
            this.myProgressDialog.setOnKeyBackListener(new DialogInterface.OnKeyListener() {
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    boolean isRes = false;
                    // 4 is KeyEvent.KEYCODE_BACK
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (backAble) {
                            dialog.dismiss();
                        }

                        isRes = true;
                    }

                    return isRes;
                }
            });
        }

    }
}
