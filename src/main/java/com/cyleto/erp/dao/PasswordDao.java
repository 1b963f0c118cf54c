/*
 * Sends the password requests to the server: changing the signed-in user's password, checking
 * company identity data, setting a new password for a company user and checking a captcha. Each
 * public method builds a parameter map and encrypts any password with EncryptUtil before it is
 * sent. It then attaches the user token and starts an asynchronous OkHttpUtils call. Each reply
 * callback dismisses the inherited progress dialog, parses the reply as JSON and passes it to
 * callbak. Only when the field succeed equals "1" is the reply forwarded to OnMessageResponse,
 * keyed by the endpoint path, so listeners can tell the replies apart by that path.
 */
package com.cyleto.erp.dao;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.cyleto.erp.Util.EncryptUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordDao extends BaseDao {


    public PasswordDao(Context context) {
        super(context);
    }

    /**
     * Unlike the other methods here, this one uses a GET builder and hands the map to params()
     * rather than posting a JSON body. Both passwords are encrypted before they go into the map.
     */
    public void changePassword(String oldp, String newp) {
        Map<String, String> map = new HashMap<>();
        String oldEncrypted = EncryptUtil.encrypt(oldp);
        String newEncrypted = EncryptUtil.encrypt(newp);
        map.put("oldPassword", oldEncrypted);
        map.put("newPassword", newEncrypted);
        Gson gson = new Gson();
        gson.toJson(map);
        // The dialog is shown before the call and is dismissed in both callbacks, so it closes on
        // success, on failure and on a bad reply.
        myProgressDialog.show();
        GetBuilder request = OkHttpUtils.get()
                .addHeader("content-type", "application/json")
                .addHeader("authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl("/m/oa/user/modifyUserPassword"))
                .params(map);
        request.build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // Network and HTTP failures reach the inherited onError with the exception
                // message.
                PasswordDao.this.onError(e.getMessage());
                myProgressDialog.dismiss();
            }


            @Override
            public void onResponse(String response, int id) {
                myProgressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // callbak sees every parsed reply, whatever its status. The check that follows
                    // uses optString, which yields an empty string when succeed is missing, so
                    // such a reply is simply not forwarded and no exception is thrown.
                    callbak(jsonObject, "");
                    // 判断服务器返回码
                    if (jsonObject.optString("succeed").equals("1")) {
                        // The success toast appears only after the listener has been notified.
                        OnMessageResponse("/m/oa/user/modifyUserPassword", jsonObject);
                        ToastUtil.showToast("修改成功");
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON is logged and then reported through onError,
                    // the same way as a transport failure.
                    Log.e("emsClass:" + this.getClass().getName(), e.getMessage(), e);
                    PasswordDao.this.onError(e.getMessage());
                }
            }
        });
    }

    //校验企业用户
    public void checkCompanyNo(String companyName, String no, String idNumber) {
        //校验企业信息
        Map map = new HashMap();
        map.put("companyName", companyName);
        map.put("no", no);
        map.put("idNumber", idNumber);
        Gson gson = new Gson();
        // Here the map is serialized with Gson and posted as the JSON body, unlike changePassword,
        // which passes it to params().
        String message = gson.toJson(map);
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json"))
                .addHeader("Authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl("/m/om/resetPassword/checkCompanyNo")).content(message).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                PasswordDao.this.onError(e.getMessage());
                myProgressDialog.dismiss();

            }

            @Override
            public void onResponse(String response, int id) {
                myProgressDialog.dismiss();
                try {
                    JSONObject jo = new JSONObject(response);
                    callbak(jo, "");
                    if (jo.optString("succeed").equals("1")) {
                        OnMessageResponse("/m/om/resetPassword/checkCompanyNo", jo);
                    }
                } catch (Exception e) {
                    // Any exception while parsing or while notifying the listener is printed and
                    // then reported through onError.
                    e.printStackTrace();
                    PasswordDao.this.onError(e.getMessage());
                }
            }
        });

    }

    //企业人员设置新密码
    public void resetPassword(String userId, String password) {
        Map map = new HashMap();
        // Only the password is encrypted; userId goes into the body as given.
        String encryptedPassword = EncryptUtil.encrypt(password);
        map.put("userId", userId);
        map.put("password", encryptedPassword);
        Gson gson = new Gson();
        String message = gson.toJson(map);
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json"))
                .addHeader("Authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl("/m/om/resetPassword/editPassword")).content(message).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                PasswordDao.this.onError(e.getMessage());
                myProgressDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                myProgressDialog.dismiss();
                try {
                    JSONObject jo = new JSONObject(response);
                    callbak(jo, "");
                    if (jo.optString("succeed").equals("1")) {

                        OnMessageResponse("/m/om/resetPassword/editPassword", jo);

                    }
                } catch (Exception e) {
                    // Unlike changePassword and checkCompanyNo, a failure here is only printed; no
                    // onError call is made.
                    e.printStackTrace();
                }
            }
        });


    }

    //校验验证码
    public void checkVerImg(String equipmentId, String captcha) {
        Map map = new HashMap();
        // type is always sent as editPassword, whatever the caller passes.
        map.put("type", "editPassword");
        map.put("equipmentId", equipmentId);
        map.put("captcha", captcha);
        Gson gson = new Gson();
        String message = gson.toJson(map);

        OkHttpUtils.postString().mediaType(MediaType.parse("application/json"))
                .addHeader("Authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl("/m/om/resetPassword/checkValicode")).content(message).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                PasswordDao.this.onError(e.getMessage());
                myProgressDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                myProgressDialog.dismiss();
                try {
                    JSONObject jo = new JSONObject(response);
                    callbak(jo, "");
                    if (jo.optString("succeed").equals("1")) {
                        OnMessageResponse("/m/om/resetPassword/checkValicode", jo);
                    }
                } catch (Exception e) {
                    // As in resetPassword, a parse failure is only printed and onError is not
                    // called.
                    e.printStackTrace();
                }

            }


        });

    }
}
