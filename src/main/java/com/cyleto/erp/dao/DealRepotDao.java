/*
 * Fetches deal-report data for an Android client over HTTP with OkHttpUtils, parses each JSON
 * reply into public fields of this object, and then calls OnMessageResponse with the endpoint path
 * as the key. Callers start a request and read fields such as reportList, report, paginated or
 * patTypeList only after that notification arrives, because the HTTP callbacks fill them in later.
 * dealList and banddealList write the same reportList, paginated and statistics strings, so
 * whichever of them answers last decides what those fields hold. Most methods show the inherited
 * myProgressDialog before sending and dismiss it on both the error and the response path.
 */
package com.cyleto.erp.dao;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.bean.DealReportUser;
import com.cyleto.erp.bean.DealreportDetailBean;
import com.cyleto.erp.bean.DealreportRecordBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.MyTransBean;
import com.cyleto.erp.bean.PaginatedBean;
import com.cyleto.erp.bean.Report;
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
 * Each request method passes parsed replies through the inherited callbak and OnMessageResponse
 * hooks, so an instance must be built with a Context for BaseDao.
 */
public class DealRepotDao extends BaseDao {
    /**
     * Holds the dictionary entries from the most recent successful getbusinesslistslaetype call,
     * in server order.
     */
    public List<Label> patTypeList = new ArrayList<>();

    public List<Label> patTypeList1 = new ArrayList<>();
    /**
     * Static, so every instance sends the same page size, and changing it affects all of them.
     */
    public static int pageSize = 10;
    /**
     * Replaced on every successful page from any of the three list methods, so it describes only
     * the last page received.
     */
    public PaginatedBean paginated;
    /**
     * Filled by both dealList and banddealList; page 1 empties it and later pages append, so it
     * grows across paging.
     */
    public List<Report> reportList = new ArrayList<>();
    /**
     * Rows from getDealRecordList are appended here one page after another.
     */
    public List<DealreportRecordBean> recordBeans = new ArrayList<>();
    /**
     * Set together with laBrokerage and buBrokerage from the reply's statistics object, or reset
     * to "" when that object is absent.
     */
    public String dealPrice;
    public String laBrokerage;
    public String buBrokerage;
    /**
     * Written only by banddealList.
     */
    public String officeId;
    /**
     * Replaced by a fresh object on each successful xiangqing call, so references to an earlier
     * report are not updated.
     */
    public Report report;
    public DealreportDetailBean detailBean;
    public List<MyTransBean> myTransBeans = new ArrayList<>();

    public DealRepotDao(Context context) {
        super(context);
    }

    /**
     * Loads one dictionary list, with the dictionary chosen by the type code, and notifies with
     * the path "/m/common/dict/getDictList" only when the reply reports success.
     */
    public void getbusinesslistslaetype(int type) {
        Gson gson = new Gson();
        final   Map<String,String> map=new HashMap<>();
        // Codes -1 and 0 both select the deal-report status dictionary. A code outside -2, -1, 0,
        // 1 and 3 adds no "type" entry, so the request goes out with no query parameters.
        if(type==-1|type==0){
            map.put("type","oa_sh_deal_report_status");
        }else if(type==1){
            map.put("type","om_shDealReport_type");
        }else if(type==-2){
            map.put("type","oa_intention_payType");
        }else if(type==3){
            map.put("type","oa_customer_transfer_status");
        }

        // This is a GET, so the map travels as query parameters rather than as a JSON body, unlike
        // the POST methods below.
        OkHttpUtils.get()

                .addHeader("content-type", "application/json;charset=UTF-8")
                .addHeader("authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl("/m/common/dict/getDictList"))
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The dialog is dismissed here as well, so a network failure does not
                        // leave it on screen.
                        DealRepotDao.this.onError(e.getMessage());
                        myProgressDialog.dismiss();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject json = new JSONObject(response);
                            callbak(json, "");
                            // succeed is read with optString, so both a numeric 1 and the string
                            // "1" pass this check.
                            if (json.optString("succeed").equals("1")) {
                                JSONArray businessList = json.optJSONArray("data");
                                // The list is cleared only after a successful reply, so a failed
                                // or malformed reply keeps the previous entries.
                                patTypeList.clear();
                                if (businessList != null && businessList.length() > 0) {
                                    for (int i = 0; i < businessList.length(); i++) {
                                        Label lable = Label.fromJson(businessList.getJSONObject(i));
                                        patTypeList.add(lable);

                                    }
                                }
                                // Listeners are not told about unsuccessful replies, nor about
                                // replies that fail to parse.
                                OnMessageResponse("/m/common/dict/getDictList", json);
                            }
                            myProgressDialog.dismiss();

                        } catch (JSONException e) {
                            e.printStackTrace();
                            myProgressDialog.dismiss();
                        }
                    }
                });
    }


    /**
     * 本店成交列表
     */
    public void dealList(Map map, final int pageNo) {
        // pageNo here only decides whether reportList is cleared; the request body carries just
        // what the caller put in map plus pageSize, so the caller's map must already hold the page
        // number.
        myProgressDialog.show();
        // This writes into the caller's map, so the map afterwards contains pageSize too.
        map.put("pageSize", pageSize);
        Gson gson = new Gson();

        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .url(StrOperateUtils.handleUrl("/m/om/shDeal/list"))
                .addHeader("Authorization", Utils.usertoken())
                .content(gson.toJson(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        myProgressDialog.dismiss();
                        DealRepotDao.this.onError(e.getMessage());
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            Log.e("business", e.getMessage());
                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            myProgressDialog.dismiss();
                            JSONObject json = new JSONObject(response);
                            callbak(json, "");
                            if (json.optString("succeed").equals("1")) {
                                // Page 1 starts a fresh list; for example, page 2 with 10 rows
                                // makes reportList grow from 10 to 20 items.
                                if (pageNo == 1) {
                                    reportList.clear();
                                }
                                paginated = PaginatedBean.fromJson(json.optJSONObject("paginated"));
                                // A reply with no "data" object throws a NullPointerException
                                // here; the catch below logs it and skips the notification.
                                if ( json.optJSONObject("data").optJSONObject("statistics") != null){
                                    dealPrice = json.optJSONObject("data").optJSONObject("statistics").optString("dealPrice");
                                    // On this endpoint the fields sumPayMoney and sumBrokerage
                                    // fill laBrokerage and buBrokerage, while banddealList reads
                                    // fields named laBrokerage and buBrokerage instead.
                                    laBrokerage = json.optJSONObject("data").optJSONObject("statistics").optString("sumPayMoney");
                                    buBrokerage = json.optJSONObject("data").optJSONObject("statistics").optString("sumBrokerage");
                                }else{
                                    dealPrice = "";
                                    laBrokerage = "";
                                    buBrokerage = "";
                                }

                                JSONArray businessList = json.optJSONObject("data").optJSONArray("list");
                                if (businessList != null && businessList.length() > 0) {
                                    for (int i = 0; i < businessList.length(); i++) {
                                        JSONObject jsonBusiness = businessList.getJSONObject(i);
                                        Report business = Report.fromJSon(jsonBusiness);
                                        reportList.add(business);
                                    }
                                }
                            }
                            // Unlike the dictionary request, this runs whenever the reply parses,
                            // so listeners also receive replies whose succeed is not "1" and must
                            // check it themselves.
                            OnMessageResponse("/m/om/shDeal/list", json);
                        } catch (Exception e) {
                            // Any exception, including one from a missing nested object, ends up
                            // here, so nothing is notified for that reply.
                            if (!TextUtils.isEmpty(e.getMessage())) {
                                Log.e("business", e.getMessage());
                            }
                            myProgressDialog.dismiss();
                        }
                    }
                });

    }

    /**
     * Loads one deal report, looked up either by its id or by a process instance id, into report
     * along with its allocation users and intention and earnest photos.
     */
    public void xiangqing(String id,String pid) {
        myProgressDialog.show();

        Map<String,Object> map =new HashMap<>();
        // A non-empty id wins. With id "" and pid "p1", the body becomes
        // {"act":{"procInsId":"p1"}}.
        if(!"".equals(id)){
            map.put("id",id);
        }else{
            Map<String,Object> map1 =new HashMap<>();
            map1.put("procInsId",pid);
            map.put("act",map1);
        }
        Gson gson = new Gson();

        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .url(StrOperateUtils.handleUrl("/m/oa/shDealReport/view"))
                .addHeader("Authorization", Utils.usertoken())
                .content(gson.toJson(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        myProgressDialog.dismiss();
                        DealRepotDao.this.onError(e.getMessage());
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            Log.e("business", e.getMessage());
                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            myProgressDialog.dismiss();
                            JSONObject json = new JSONObject(response);
                            callbak(json, "");
                            if (json.optString("succeed").equals("1")) {
                                // The report object is rebuilt from data.shDealReport before any
                                // optional section is merged into it.
                                JSONObject jsonBusiness = json.optJSONObject("data").optJSONObject("shDealReport");
                                report = Report.fromJSon(jsonBusiness);
                                // Each allocationList entry is turned into a DealReportUser and
                                // appended to report.dealReportUsers.
                                JSONArray array=json.optJSONObject("data").optJSONArray("allocationList");
                                if (array != null && array.length() > 0) {
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject aupj = array.getJSONObject(i);
                                        DealReportUser bean = DealReportUser.fromJson(aupj);
                                        report.dealReportUsers.add(bean);
                                    }
                                }
                                // Intention fields are copied only when data.shIntention is
                                // present; otherwise they keep whatever Report.fromJSon gave them.
                                JSONObject jsons = json.optJSONObject("data").optJSONObject("shIntention");
                                if(jsons != null){
                            report.contractPhoto =    jsons.optString("contractPhoto");
                            report.byLable = jsons.optString("payTypeLabel");
                            // An intention without a "receipt" object leaves receiptphoto unset.
                            if (jsons.optJSONObject("receipt") != null) {
                                report.receiptphoto = jsons.optJSONObject("receipt").optString("photo");
                            }
                                    report.processInstanceId = jsons.optString("processInstanceId");
                                }
                                // The four earnest-related photo fields come from data.shEarnest,
                                // and only when that object exists.
                                if( json.optJSONObject("data").optJSONObject("shEarnest") != null){
                                 report.conPhoto = json.optJSONObject("data").optJSONObject("shEarnest").optString("conPhoto");
                                 // As with receipt, a missing "payEarnest" object leaves
                                 // payEarnestphoto unset.
                                 if (json.optJSONObject("data").optJSONObject("shEarnest").optJSONObject("payEarnest") != null) {
                                     report.payEarnestphoto =json.optJSONObject("data").optJSONObject("shEarnest").optJSONObject("payEarnest").optString("photo");
                                 }
                                    report.earnestReturnPhoto = json.optJSONObject("data").optJSONObject("shEarnest").optString("earnestReturnPhoto");
                                    report.dealContractPhoto = json.optJSONObject("data").optJSONObject("shEarnest").optString("dealContractPhoto");
                                }

                            }
                            // Called for every reply that parses, successful or not, with the view
                            // path as the key.
                            OnMessageResponse("/m/oa/shDealReport/view", json);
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
     * 绑定经纪人成交列表
     */
    public void banddealList(Map map, final int pageNo) {
        // Same flow as dealList, but against the bound-broker endpoint, and it also records
        // officeId.
        myProgressDialog.show();
        map.put("pageSize", pageSize);
        Gson gson = new Gson();

        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .url(StrOperateUtils.handleUrl("/m/oa/shDealReport/list"))
                .addHeader("Authorization", Utils.usertoken())
                .content(gson.toJson(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        myProgressDialog.dismiss();
                        DealRepotDao.this.onError(e.getMessage());
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            Log.e("business", e.getMessage());
                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            myProgressDialog.dismiss();
                            JSONObject json = new JSONObject(response);
                            callbak(json, "");
                            if (json.optString("succeed").equals("1")) {
                                // Shares reportList with dealList, so switching between the two
                                // lists should begin again at page 1.
                                if (pageNo == 1) {
                                    reportList.clear();
                                }
                                // optString returns "" when officeId is absent, so officeId is
                                // never null after a successful page.
                                officeId = json.optJSONObject("data").optString("officeId");
                                paginated = PaginatedBean.fromJson(json.optJSONObject("paginated"));
                                if ( json.optJSONObject("data").optJSONObject("statistics") != null){
                                    dealPrice = json.optJSONObject("data").optJSONObject("statistics").optString("dealPrice");
                                    // Here the reply's own laBrokerage and buBrokerage fields are
                                    // used directly.
                                    laBrokerage = json.optJSONObject("data").optJSONObject("statistics").optString("laBrokerage");
                                    buBrokerage = json.optJSONObject("data").optJSONObject("statistics").optString("buBrokerage");
                                }else{
                                    dealPrice = "";
                                    laBrokerage = "";
                                    buBrokerage = "";
                                }

                                JSONArray businessList = json.optJSONObject("data").optJSONArray("list");
                                if (businessList != null && businessList.length() > 0) {
                                    for (int i = 0; i < businessList.length(); i++) {
                                        JSONObject jsonBusiness = businessList.getJSONObject(i);
                                        Report business = Report.fromJSon(jsonBusiness);
                                        reportList.add(business);
                                    }
                                }
                            }
                            OnMessageResponse("/m/oa/shDealReport/list", json);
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
     * 新成交列表
     */
    public void getDealRecordList(int pageNo, String model, String office,String mobileSort1,String mobileSort3,
                                  String bhStr, String sjhmStr, String khxxStr, String houseName, String houseId, String kssjStr, String jsssStr,String signingId,String cjryId) {
        // Builds a nested JSON body from the filter arguments instead of taking a map from the
        // caller; unlike dealList, it puts pageNo into the body itself.
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> report = new HashMap<>();
        Map<String, Object> signUser = new HashMap<>();
        Map<String, Object> cjry = new HashMap<>();
        Map<String, Object> cd = new HashMap<>();
        // Top-level keys hold paging, model, office, deal type, house name, serial number and the
        // mobile ordering.
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("model", model);
        map.put("office",office );
        map.put("dealType", mobileSort1);
        map.put("fullName",houseName );
        map.put("sn",bhStr );
        map.put("orderByMobile", mobileSort3);

        // The contract number, customer keyword and date range go inside a nested "report" object.
        report.put("contractSn",sjhmStr );
        report.put("cusKeyWord",khxxStr );
        report.put("beginDate",kssjStr );
        report.put("endDate", jsssStr);
        map.put("report", report);
        // The signing and deal users are sent as objects holding only an id, for example
        // {"signUser":{"id":"s1"},"dealUser":{"id":"d1"}}.
        signUser.put("id", signingId);
        map.put("signUser", signUser);
        cjry.put("id", cjryId);
        map.put("dealUser", cjry);
        myProgressDialog.show();
        // This goes through the inherited post helper and uses the same path as dealList, so both
        // notify listeners under the key "/m/om/shDeal/list".
        post("/m/om/shDeal/list", GsonUtil.toGsonString(map), new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                DealRepotDao.this.onError(e.getMessage());
                myProgressDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                myProgressDialog.dismiss();
                try {
                    JSONObject json = new JSONObject(response);
                    callbak(json, "");
                    if (json.optString("succeed").equals("1")) {
                        // paginated is replaced even when the reply has no list.
                        paginated = PaginatedBean.fromJson(json.optJSONObject("paginated"));
                        // The notification further down sits inside this check, so a successful
                        // reply without data.list reaches no listener.
                        if ( json.optJSONObject("data") != null &&  json.optJSONObject("data").optJSONArray("list") != null){
                        for (int i = 0; i < json.optJSONObject("data").optJSONArray("list").length(); i++) {
                            DealreportRecordBean bean = DealreportRecordBean.fromJson(json.optJSONObject("data").optJSONArray("list").optJSONObject(i));
                            recordBeans.add(bean);
                        }

                        // Listeners are notified only after every row of this page has been
                        // appended to recordBeans.
                        OnMessageResponse("/m/om/shDeal/list", json);}
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests the tree of deal users and hands the raw reply to listeners; nothing from it is
     * stored in fields here.
     */
    public void getdealuserlist() {
        final   Map<String,Object> map=new HashMap<>();

        // The body is a literal empty JSON object, so the request carries no filters.
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .url(StrOperateUtils.handleUrl("/m/oa/shDealReport/queryTurnoverPersonTreeData"))
                .addHeader("Authorization", Utils.usertoken())
                .content("{}")
                .build()
                .execute(new StringCallback() {
                    // There is no dialog to dismiss here; failures are passed to onError.
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        DealRepotDao.this.onError(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject json = new JSONObject(response);

                            // optInt accepts succeed as a number or as a numeric string; any other
                            // value means no notification.
                            if (json.optInt("succeed") == 1) {
                                OnMessageResponse("/m/oa/shDealReport/queryTurnoverPersonTreeData", json);

                            }
                        } catch (Exception e) {
                            Log.e("ems", e.getMessage());
                        }
                    }
                });

    }


}
