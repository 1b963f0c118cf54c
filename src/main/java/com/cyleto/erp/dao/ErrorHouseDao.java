/*
 * Sends house error-record requests to the server and keeps the results in public fields that
 * callers read after a reply. Each method shows the inherited progress dialog, posts the map as
 * JSON through the inherited post, and dismisses the dialog in whichever callback runs. List
 * replies whose succeed field is "1" overwrite paginated and append parsed rows, restarting the
 * list when the reply is page 1. Several methods share listBeans and errorHousforBusinesses, and
 * all five list methods share paginated, so the most recent reply wins. Results are then passed on
 * through OnMessageResponse, keyed by the request path.
 */
package com.cyleto.erp.dao;

import android.content.Context;

import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.bean.ErrorHousforBusiness;
import com.cyleto.erp.bean.ErrorListBean;
import com.cyleto.erp.bean.PaginatedBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

public class ErrorHouseDao extends BaseDao {
    /**
     * Rows from errorAuditList, errorStatisticsList and errorAuditDetailList all land here, so a
     * page-1 reply from any of these three wipes rows that another one loaded.
     */
    public List<ErrorListBean> listBeans = new ArrayList<>();
    /**
     * Filled by getMyShHouseReportPhoto and getErrorList1; a page-1 reply from either clears rows
     * loaded by the other.
     */
    public ArrayList<ErrorHousforBusiness> errorHousforBusinesses = new ArrayList<>();

    public ErrorHouseDao(Context context) {
        super(context);
    }

    /**
     * Overwritten by every successful list reply, whichever method sent it, so it only describes
     * the last reply to arrive.
     */
    public PaginatedBean paginated;

    /**
     * Posts to a caller-supplied url instead of a fixed path, and that same url is the key passed
     * to OnMessageResponse.
     */
    public void getMyShHouseReportPhoto(final String url, Map map) {
        myProgressDialog.show();
        post(url, GsonUtil.toGsonString(map), new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure only forwards the message; the lists and paginated
                        // keep their earlier values.
                        ErrorHouseDao.this.onError(e.getMessage());
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            myProgressDialog.dismiss();
                            JSONObject jsonObject = new JSONObject(response);
                            // callbak receives the parsed reply before any list changes, whatever
                            // the succeed field holds.
                            callbak(jsonObject, "");
                            // optString turns a numeric 1 into "1" as well, so either form passes;
                            // any other value skips the list update.
                            if ("1".equals(jsonObject.optString("succeed"))) {
                                paginated = PaginatedBean.fromJson(jsonObject.optJSONObject("paginated"));
                                // Page 1 restarts the list and later pages append to it: page 1
                                // with 10 rows leaves 10, then page 2 with 10 rows gives 20, and
                                // receiving that page 2 reply again gives 30 with repeated rows.
                                if (paginated.pageNumber == 1) {
                                    errorHousforBusinesses.clear();
                                }
                                JSONObject data = jsonObject.optJSONObject("data");
                                // A missing data object, a missing list or an empty list adds
                                // nothing, so a page-1 reply of that kind leaves the list empty
                                // because it was cleared above.
                                if (data != null) {
                                    JSONArray jsonArray = data.optJSONArray("list");
                                    if (jsonArray != null && jsonArray.length() > 0) {
                                        for (int j = 0; j < jsonArray.length(); j++) {
                                            // For an element that is not an object, optJSONObject
                                            // returns null and the toString call throws, which
                                            // ends the loop in the catch and keeps the rows added
                                            // so far.
                                            ErrorHousforBusiness bean = GsonUtil.toBean(jsonArray.optJSONObject(j).toString(), ErrorHousforBusiness.class);
                                            errorHousforBusinesses.add(bean);
                                        }
                                    }
                                }

                            }
                            // Unlike the other list methods, this call runs whether or not succeed
                            // is "1", so listeners also receive unsuccessful replies.
                            OnMessageResponse(url, jsonObject);
                        } catch (Exception e) {

                            // Parse failures are only printed: neither onError nor
                            // OnMessageResponse runs, and the fields keep whatever was written
                            // before the throw.
                            e.printStackTrace();
                            myProgressDialog.dismiss();
                        }
                    }

                }

        );

    }


    /**
     * 出错标记列表
     */
    public void getErrorList(Map map) {
        myProgressDialog.show();
        // Results go into listBeans and are paged by the same page-1 rule.
        post("/m/oa/shHouseErrorRecord/errorAuditList", GsonUtil.toGsonString(map), new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ErrorHouseDao.this.onError(e.getMessage());
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            myProgressDialog.dismiss();
                            JSONObject jsonObject = new JSONObject(response);
                            // When succeed is not "1", callbak is the only place this reply
                            // reaches, because OnMessageResponse below sits inside the success
                            // branch.
                            callbak(jsonObject, "");
                            if ("1".equals(jsonObject.optString("succeed"))) {
                                paginated = PaginatedBean.fromJson(jsonObject.optJSONObject("paginated"));
                                if (paginated.pageNumber == 1) {
                                    listBeans.clear();
                                }
                                JSONObject data = jsonObject.optJSONObject("data");
                                if (data != null) {
                                    JSONArray jsonArray = data.optJSONArray("list");
                                    if (jsonArray != null && jsonArray.length() > 0) {
                                        for (int j = 0; j < jsonArray.length(); j++) {
                                            ErrorListBean bean = GsonUtil.toBean(jsonArray.optJSONObject(j).toString(), ErrorListBean.class);
                                            listBeans.add(bean);
                                        }
                                    }
                                }

                                // Runs only after a successful reply's rows have been appended, so
                                // listeners see the updated list.
                                OnMessageResponse("/m/oa/shHouseErrorRecord/errorAuditList", jsonObject);
                            }
                        } catch (Exception e) {

                            e.printStackTrace();
                            myProgressDialog.dismiss();
                        }
                    }

                }

        );

    }

    /**
     * 出错标记列表
     */

    public void getErrorList1(Map map) {
        myProgressDialog.show();
        // Fills errorHousforBusinesses, not listBeans, even though its doc comment matches
        // getErrorList.
        post("/m/oa/shHouseErrorRecord/errorDetailList", GsonUtil.toGsonString(map), new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ErrorHouseDao.this.onError(e.getMessage());
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            myProgressDialog.dismiss();
                            JSONObject jsonObject = new JSONObject(response);
                            callbak(jsonObject, "");
                            if ("1".equals(jsonObject.optString("succeed"))) {
                                paginated = PaginatedBean.fromJson(jsonObject.optJSONObject("paginated"));
                                if (paginated.pageNumber == 1) {
                                    errorHousforBusinesses.clear();
                                }
                                JSONObject data = jsonObject.optJSONObject("data");
                                if (data != null) {
                                    JSONArray jsonArray = data.optJSONArray("list");
                                    if (jsonArray != null && jsonArray.length() > 0) {
                                        for (int j = 0; j < jsonArray.length(); j++) {
                                            // getJSONObject throws JSONException for a non-object
                                            // element; the catch below then handles it, with the
                                            // same outcome as the other loops.
                                            JSONObject object = jsonArray.getJSONObject(j);
                                            ErrorHousforBusiness errorHousforBusiness = GsonUtil.toBean(object.toString(), ErrorHousforBusiness.class);
                                            errorHousforBusinesses.add(errorHousforBusiness);
                                        }
                                    }
                                }

                                // Reached only on success, after the rows are appended.
                                OnMessageResponse("/m/oa/shHouseErrorRecord/errorDetailList", jsonObject);
                            }
                        } catch (Exception e) {

                            e.printStackTrace();
                            myProgressDialog.dismiss();
                        }
                    }

                }

        );

    }

    /**
     * 出错标记汇总列表
     */
    public void getErrorStatisticList(Map map) {
        myProgressDialog.show();
        // Summary rows share listBeans with the audit and detail lists.
        post("/m/oa/shHouseErrorRecord/errorStatisticsList", GsonUtil.toGsonString(map), new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ErrorHouseDao.this.onError(e.getMessage());
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            myProgressDialog.dismiss();
                            JSONObject jsonObject = new JSONObject(response);
                            callbak(jsonObject, "");
                            if ("1".equals(jsonObject.optString("succeed"))) {
                                paginated = PaginatedBean.fromJson(jsonObject.optJSONObject("paginated"));
                                // A page-1 summary reply clears any audit or detail rows that are
                                // still held in listBeans.
                                if (paginated.pageNumber == 1) {
                                    listBeans.clear();
                                }
                                JSONObject data = jsonObject.optJSONObject("data");
                                if (data != null) {
                                    JSONArray jsonArray = data.optJSONArray("list");
                                    if (jsonArray != null && jsonArray.length() > 0) {
                                        for (int j = 0; j < jsonArray.length(); j++) {
                                            ErrorListBean bean = GsonUtil.toBean(jsonArray.optJSONObject(j).toString(), ErrorListBean.class);
                                            listBeans.add(bean);
                                        }
                                    }
                                }

                                OnMessageResponse("/m/oa/shHouseErrorRecord/errorStatisticsList", jsonObject);
                            }
                        } catch (Exception e) {

                            e.printStackTrace();
                            myProgressDialog.dismiss();
                        }
                    }

                }

        );

    }

    /**
     * 出错标记详情列表
     */
    public void getErrorDetailList(Map map) {
        myProgressDialog.show();
        // Detail rows also go into listBeans, replacing that list's contents on page 1.
        post("/m/oa/shHouseErrorRecord/errorAuditDetailList", GsonUtil.toGsonString(map), new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ErrorHouseDao.this.onError(e.getMessage());
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            myProgressDialog.dismiss();
                            JSONObject jsonObject = new JSONObject(response);
                            callbak(jsonObject, "");
                            if ("1".equals(jsonObject.optString("succeed"))) {
                                paginated = PaginatedBean.fromJson(jsonObject.optJSONObject("paginated"));
                                if (paginated.pageNumber == 1) {
                                    listBeans.clear();
                                }
                                JSONObject data = jsonObject.optJSONObject("data");
                                if (data != null) {
                                    JSONArray jsonArray = data.optJSONArray("list");
                                    if (jsonArray != null && jsonArray.length() > 0) {
                                        for (int j = 0; j < jsonArray.length(); j++) {
                                            ErrorListBean bean = GsonUtil.toBean(jsonArray.optJSONObject(j).toString(), ErrorListBean.class);
                                            listBeans.add(bean);
                                        }
                                    }
                                }

                                OnMessageResponse("/m/oa/shHouseErrorRecord/errorAuditDetailList", jsonObject);
                            }
                        } catch (Exception e) {

                            e.printStackTrace();
                            myProgressDialog.dismiss();
                        }
                    }

                }

        );

    }

    /**
     * 出错记录标记确认
     */
    public void upStatus(Map map) {
        myProgressDialog.show();
        // The reply is judged by its flag field, not by succeed, and no list or paging state is
        // touched.
        post("/m/oa/shHouseErrorRecord/updateStatus", GsonUtil.toGsonString(map), new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ErrorHouseDao.this.onError(e.getMessage());
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            myProgressDialog.dismiss();
                            JSONObject jsonObject = new JSONObject(response);

                            // Only flag "0" reaches OnMessageResponse; any other flag ends with
                            // just the toast.
                            if ("0".equals(jsonObject.optString("flag"))) {
                                OnMessageResponse("/m/oa/shHouseErrorRecord/updateStatus", jsonObject);
                            }
                            // The server's tip text is shown for every reply that parses, whether
                            // or not it succeeded.
                            ToastUtil.showToast(jsonObject.optString("tip"));
                        } catch (Exception e) {

                            e.printStackTrace();
                            myProgressDialog.dismiss();
                        }
                    }

                }

        );


    }

    /**
     * 添加异常处理记录
     */
    public void add(Map map) {
        myProgressDialog.show();
        // Like upStatus, this reads flag and tip rather than succeed, and keeps no state from the
        // reply.
        post("/m/oa/shHouseErrorRecord/save", GsonUtil.toGsonString(map), new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ErrorHouseDao.this.onError(e.getMessage());
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            myProgressDialog.dismiss();
                            JSONObject jsonObject = new JSONObject(response);

                            if ("0".equals(jsonObject.optString("flag"))) {
                            }
                            ToastUtil.showToast(jsonObject.optString("tip"));
                            // Forwarded for any flag value, after the tip toast, so listeners must
                            // check the flag themselves.
                            OnMessageResponse("/m/oa/shHouseErrorRecord/save", jsonObject);
                        } catch (Exception e) {

                            e.printStackTrace();
                            myProgressDialog.dismiss();
                        }
                    }

                }

        );


    }

}
