/*
 * Sends user requests and hands results to the BaseDao listener methods. post serialises a map to
 * a JSON body, shows the inherited progress dialog during the call and reports under the url as
 * key. checktoken posts an empty body to /m/validToken and reports only a succeed of 1. getcompany
 * fetches the logon companies without the token header and stores them in companyIdList instead of
 * reporting them.
 */
package com.cyleto.erp.dao;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.bean.CompanyId;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserDao extends BaseDao {

    /**
     * getcompany replaces the contents on each parsed response; no callback signals when this
     * happens.
     */
    public List<CompanyId> companyIdList = new ArrayList<>();

    public UserDao(Context context) {
        super(context);
    }

    /**
     * Reports succeed 1 under the url itself and any other value under url plus 数据获取失败, both with
     * the parsed object; transport and parse errors go to onError.
     */
    public void post(final String url, Map map)

    {

        // Serialises the map with Gson, keeping escape sequences inside values.
        String message = new Gson().toJson(map);

        // Every callback path closes the dialog: onError directly and onResponse in its finally
        // block.
        myProgressDialog.show();
        myProgressDialog.setCanceledOnTouchOutside(false);


        // Read and connect timeouts are set to 60*1000 ms, i.e. 60 seconds, for this call.
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .addHeader("Authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl(url))
                .content(message)
                .build()
                .readTimeOut(60*1000).connTimeOut(60*1000)
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        myProgressDialog.dismiss();
                        UserDao.this.onError(e.getMessage());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        // Set before parsing, so any answered request, even with succeed 0 or an
                        // unparseable body, marks the token valid.
                        Utils.ISTOKENVALID = true;
                        try {
                            JSONObject jo = new JSONObject(s);
                            callbak(jo, "");
                            if (jo.optInt("succeed") == 1) {
                                OnMessageResponse(url, jo);
                            } else {
                                OnMessageResponse(url + "数据获取失败", jo);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            UserDao.this.onError(e.getMessage());
                        } finally {
                            myProgressDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Other succeed values and parse errors produce no callback, so a listener hears only of a
     * valid token or of a transport error through onError.
     */
    public void checktoken() {

        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .addHeader("Authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl("/m/validToken"))
                .content("")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        UserDao.this.onError(e.getMessage());
                    }

                    @Override
                    public void onResponse(String s, int i) {

                        try {
                            JSONObject jo = new JSONObject(s);
                            callbak(jo, "");
                            if (jo.optInt("succeed") == 1) {
                                OnMessageResponse("/m/validToken", jo);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Unlike post and checktoken, this request sends no Authorization header.
     */
    public void getcompany()
    {
        OkHttpUtils
                .get().addHeader("content-type", "application/json;charset=UTF-8")
                .url(StrOperateUtils.handleUrl("/m/sys/office/getLogonCompany"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        UserDao.this.onError(e.getMessage());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        try {
                            JSONObject jsonObject=new JSONObject(s);
                            // Clearing happens only after the body parses, so an unparseable body
                            // keeps the old list while a parsed response without succeed "1"
                            // leaves it empty.
                            companyIdList.clear();
                            if (jsonObject.optString("succeed").equals("1"))
                            {
                                JSONArray jsonArray=jsonObject.optJSONArray("data");
                                Log.e("###########",s);
                               if (jsonArray!=null&&jsonArray.length()>0)
                               {
                                   for (int j=0;j<jsonArray.length();j++)
                                   {
                                       JSONObject jos=jsonArray.getJSONObject(j);
                                       CompanyId companyId=CompanyId.fromJson(jos);
                                       companyIdList.add(companyId);
                                   }
                               }
                            }
                        } catch (Exception e) {
                            // Any exception, including one from CompanyId.fromJson, is only
                            // logged, and companies added before it stay in the list.
                            Log.e("ems",e.getMessage());
                        }

                    }
                });
    }
}
