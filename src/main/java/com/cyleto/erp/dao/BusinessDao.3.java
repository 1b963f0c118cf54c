package com.cyleto.erp.dao;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.bean.AllocationList;
import com.cyleto.erp.bean.BackEarnest;
import com.cyleto.erp.bean.BackIntention;
import com.cyleto.erp.bean.Buyer;
import com.cyleto.erp.bean.Earnes;
import com.cyleto.erp.bean.EarnesDaiLiInFo;
import com.cyleto.erp.bean.EarnesPay;
import com.cyleto.erp.bean.EarnesSaleErInfo;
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
import com.cyleto.erp.bean.ShDealReport;
import com.cyleto.erp.bean.Task;
import com.cyleto.erp.bean.Warrants;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Request methods for business screens. Most post JSON through BaseDao.post or send query
 * parameters via get. The endpoint path doubles as the key that responses are reported under.
 */
public class BusinessDao extends BaseDao {
    /**
     * The public fields below hold the last successful getEarnesInfoForShenpi reply. Read them
     * only after the "/m/oa/shEarnest/details" response arrives.
     */
    public Earnes earnes;

    public EarnesPay earnesPay;


    public EarnesDaiLiInFo earnesDaiLiInFo;

    public EarnesSaleErInfo earnesSaleErInfo;
    /**
     * This is filled from "buReceipt" in the details reply.
     */
    public Buyer maijia;
    /**
     * This is filled from "laReceipt" in the details reply.
     */
    public Buyer yezu;
    public boolean add;
    public Warrants warrants;


    public List<AllocationList> allocationLists = new ArrayList<AllocationList>();
    public BackIntention backIntention;
    public BackEarnest backEarnest;
    public ShDealReport shDealReport;


    /**
     * Loads every section of an earnest-money process into the public fields. Each section comes
     * from its own key under "data".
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
                            // The dialog is dismissed before parsing, so a malformed body cannot
                            // leave it showing. The catch dismisses it again for the same reason.
                            myProgressDialog.dismiss();
                            JSONObject result = new JSONObject(response);

                            // Every parsed response goes to callbak first, whatever its "succeed"
                            // value, so shared handling runs before any fields here are touched.
                            callbak(result, "");

                            // The fields are filled one after another. If "data" is missing, the
                            // first access throws and the catch below swallows it. An exception
                            // partway through leaves earlier fields holding this reply's values
                            // and later fields holding the previous reply's values.
                            if (result.optString("succeed").equals("1")) {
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
                                // The allocation entries are read only when a deal report was
                                // parsed. They come from the same "shDealReport" object, read
                                // again from the raw JSON.
                                if (shDealReport != null) {
                                    JSONArray allocationListJsons = result.optJSONObject("data").optJSONObject("shDealReport").optJSONArray("allocationList");
                                    if (allocationListJsons != null && allocationListJsons.length() > 0) {
                                        for (int i = 0; i < allocationListJsons.length(); i++) {
                                            JSONObject _allocationListJsons = allocationListJsons.getJSONObject(i);
                                            AllocationList allocationList = AllocationList.fromJson(_allocationListJsons);
                                            // This appends to the shared list, and nothing in this
                                            // class empties it. Loading a second process adds its
                                            // entries after the first one's.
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
                            // OnMessageResponse runs for both success and failure replies, keyed
                            // by the endpoint path. Listeners must check "succeed" themselves
                            // before reading the fields. If parsing throws, neither this nor
                            // onError is called, so the caller hears nothing.
                            OnMessageResponse("/m/oa/shEarnest/details", result);
                        } catch (Exception ex) {
                            if (!TextUtils.isEmpty(ex.getMessage()))
                                Log.e("business", ex.getMessage());
                            myProgressDialog.dismiss();
                        }
                    }
                });

    }



    public List<Task> taskList = new ArrayList<Task>();

    /**
     * Fetches the task entries for one process instance and appends them to taskList.
     */
    public void getjindu(String procinstid) {
        myProgressDialog.show();
        Map<String, Object> params = new ArrayMap<>();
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
                                // The "data" here is an array of task objects. A missing or empty
                                // array leaves taskList unchanged.
                                JSONArray jsonArray = result.optJSONArray("data");

                                if (jsonArray != null && jsonArray.length() > 0) {

                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject taskJson = jsonArray.getJSONObject(i);
                                        Task task1 = Task.fromJson(taskJson);
                                        // This appends to the shared taskList, and nothing in this
                                        // class empties it. A repeat call for the same procInsId
                                        // lists its tasks twice.
                                        BusinessDao.this.taskList.add(task1);

                                    }
                                }


                            }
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
     * The raw Map is serialized as given. Its keys must already match the server's field names.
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

                            // The success branch is empty. Callers learn the outcome only through
                            // OnMessageResponse with this endpoint path.
                            if (result.optString("succeed").equals("1")) {


                            }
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
     * This is the same as updateTime, but it posts to the shEarnest endpoint instead of
     * shIntention. The result key differs accordingly.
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


    public void getApplyProcessList(RequestMyProcessBean bean) {
        String url = "/m/oa/myApplyProcess/list";
        String content = GsonUtil.toGsonString(bean);
        post(url, content);
    }


    public void officePerformanceRankingsList(RequestDepartmentDealAchievementBean bean) {
        String url = "/m/ds/officePerformanceRankings/list";
        String content = GsonUtil.toGsonString(bean);
        post(url, content);
    }

    public void officePerformanceRankingsItem(RequestDeptAchievementInfoBean bean) {
        String url = "/m/ds/officePerformanceRankings/userDealPerFormanceList";
        String content = GsonUtil.toGsonString(bean);
        post(url, content);
    }

    /**
     * The flag decides both the endpoint and the query string. The bundle's fields decide the JSON
     * body.
     */
    public void distributorTableSelect(SelectDistributorBundleData selectDistributorBundleData) {
        String params = "?";
        String distributor = "/m/oa/distributor/tableSelect";
        // The "scope" flag switches to the follow-up endpoint; other flags go into the query string
        if ("scope".equals(selectDistributorBundleData.getFlag())) {
            distributor = "/m/oa/distributorFollow/tableSelect";
            if ("off".equals(selectDistributorBundleData.getScopeType())) {
                params = params.concat("scope=off");
            } else {
                params = params.concat("scope=my");
            }
        } else if (TextUtils.isEmpty(selectDistributorBundleData.getFlag()) == false) {
            // The value passed here is always non-empty, so "oxTable" is only the fallback handed
            // to handleEmptyData.
            params = params.concat("flag=").concat(StrOperateUtils.handleEmptyData(selectDistributorBundleData.getFlag(), "oxTable"));
        } else if (TextUtils.isEmpty(selectDistributorBundleData.getFlag())) {
            params = "";
        }

        // id and distributorName are left out when empty. pageNo and pageSize are always sent.
        ArrayMap<String, Object> requestBody = new ArrayMap<>();
        if (TextUtils.isEmpty(selectDistributorBundleData.getId()) == false) {
            requestBody.put("id", selectDistributorBundleData.getId());
        }
        if (TextUtils.isEmpty(selectDistributorBundleData.getDistributorName()) == false) {
            requestBody.put("distributorName", selectDistributorBundleData.getDistributorName());
        }
        requestBody.put("pageNo", selectDistributorBundleData.getPageNo());
        requestBody.put("pageSize", selectDistributorBundleData.getPageSize());
        String content = GsonUtil.toGsonString(requestBody);
        post(distributor, params, content);
    }

    public void saleDealList(RequestDealBean deal) {
        String url = "/m/oa/saleDeal/list";
        String content = GsonUtil.toGsonString(deal);
        post(url, content);
    }

    public void saleDealOfficeList(RequestDealBean deal) {
        String url = "/m/oa/saleDeal/officeList";
        String content = GsonUtil.toGsonString(deal);
        post(url, content);
    }

    /**
     * The tree request takes no filters, so the body is an empty JSON object.
     */
    public void groupDistributionRule() {
        String url = "/m/sys/groupDistributionRule/treeData";
        post(url, "{}");
    }

    /**
     * other, id and name are always put into the body, with id sent as "checkId". The remaining
     * arguments are optional.
     */
    public void saleUnitTableSelect(String other, String id, String name, Boolean hasUnitDataScope, String isContainsChildOrg, String companyId) {
        String url = "/m/om/saleUnit/tableSelect";
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("other", other);
        arrayMap.put("checkId", id);
        arrayMap.put("name", name);
        // A null Boolean means the key is omitted. Only an explicit true or false is sent.
        if (hasUnitDataScope != null) {
            arrayMap.put("hasUnitDataScope", hasUnitDataScope);
        }
        // company is sent as a nested object {"id": companyId}, not as a plain string, and only
        // when companyId is non-empty.
        if (TextUtils.isEmpty(companyId) == false) {
            ArrayMap<String, Object> company = new ArrayMap<>();
            company.put("id", companyId);
            arrayMap.put("company", company);
        }
        if (TextUtils.isEmpty(isContainsChildOrg) == false) {
            arrayMap.put("isContainsChildOrg", isContainsChildOrg);
        }
        // isContainsChildOrg goes both into the JSON body and into the query string, for example
        // "?isContainsChildOrg=1". When it is empty, neither carries it.
        String param = TextUtils.isEmpty(isContainsChildOrg) ? "" : "?isContainsChildOrg=".concat(isContainsChildOrg);
        String content = GsonUtil.toGsonString(arrayMap);
        post(url, param, content);
    }


    public void saleUnitDictGetSaleUnitDictByKey(String other) {
        String url = "/m/om/saleUnitDict/getSaleUnitDictByKey";
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("key", other);
        get(url, arrayMap);
    }


    public void saleTicketApplyTreeData() {
        String url = "/m/oa/saleTicketApply/treeData";
        // The flag is fixed to "saleDeal" for this tree.
        String param = "{\"flag\": \"saleDeal\"}";
        post(url, param);

    }

    public void saleDealView(String id) {
        String url = "/m/oa/saleDeal/view";
        // The id is spliced into a hand-built JSON string. String.concat throws
        // NullPointerException on null, so id must be non-null. The same holds for the other
        // methods that build {"id": ...} by concatenation.
        String param = "{\"id\": \"".concat(id).concat("\"}");
        post(url, param);

    }


    public void houseEntrustStartProcess(RequestHouseEntrustStartProcessBean bean) {
        String url = "/m/om/HouseEntrust/startProcess";
        String param = GsonUtil.toGsonString(bean);
        post(url, param);

    }

    public void saleTicketApplyGetHouseNos(String saleUnit, String reportIds) {
        String url = "/m/oa/saleTicketApply/getHouseNos";
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("unitId", saleUnit);
        // The value of reportIds is sent under the key "flag", and only when non-empty. unitId is
        // always sent.
        if (!TextUtils.isEmpty(reportIds)) {
            arrayMap.put("flag", reportIds);
        }
        get(url, arrayMap);
    }


    public void saleTicketApplyGetHouseNo(String saleUnit) {
        String url = "/m/oa/saleTicketApply/getHouseNo";
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("unitId", saleUnit);
        get(url, arrayMap);
    }


    public void saleCommissionChangStatus(String procInstId, String s) {
        String url = "/m/om/saleCommission/changStatus";
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("id", procInstId);
        arrayMap.put("status", s);
        String params = GsonUtil.toGsonString(arrayMap);
        post(url, params);
    }


    public void commissionFllowFindAllList(RequestFilterFollowListBean bean) {
        String url = "/m/oa/commissionFllow/findAllList";
        String params = GsonUtil.toGsonString(bean);
        post(url, params);
    }

    public void saleDealReportList(RequestDealBean deal) {
        String url = "/m/oa/saleDealReport/list";
        String params = GsonUtil.toGsonString(deal);
        post(url, params);
    }

    public void shDealList(RequestDealBean deal) {
        String url = "/m/om/shDeal/list";
        String params = GsonUtil.toGsonString(deal);
        post(url, params);
    }

    public void shDealReportList(RequestDealBean deal) {
        String url = "/m/oa/shDealReport/list";
        String params = GsonUtil.toGsonString(deal);
        post(url, params);
    }

    public void saleDealReportOfficeList(RequestDealBean deal) {
        String url = "/m/oa/saleDealReport/officeList";
        String params = GsonUtil.toGsonString(deal);
        post(url, params);
    }

    public void saleDealReturnDeal(RequestOhDealReturnBean bean) {
        String url = "/m/om/saleDeal/returnDeal";
        String params = GsonUtil.toGsonString(bean);
        post(url, params);
    }


    public void shHouseGetEstateDetail(RequestShHouseGetEstateDetailBean bean) {
        String url = "/m/oa/shHouse/getEstateDetail";
        String params = GsonUtil.toGsonString(bean);
        post(url, params);
    }

    public void shDataStatisticsGetAreaCoverage(String departmentId, String type) {
        String url = "/m/ds/shDataStatistics/getAreaCoverage";
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("pageNo", departmentId);
        // pageSize is fixed at "1000", sent as a string.
        arrayMap.put("pageSize", "1000");
        arrayMap.put("officeOrUser", type);
        String params = GsonUtil.toGsonString(arrayMap);
        post(url, params);
    }

    public void saleDealReportMyselfFallintoList(RequestOhDealReportBean bean) {
        String url = "/m/oa/saleDealReport/myselfFallintoList";
        String params = GsonUtil.toGsonString(bean);
        post(url, params);
    }

    public void saleDealReportChangeStatus(RequestChangeDealReportStatusBean bean) {
        String url = "/m/oa/saleDealReport/changeStatus";
        String param = GsonUtil.toGsonString(bean);
        post(url, param);
    }

    /**
     * content is sent as "returnNote" alongside the new status.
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


    public void saleTicketApplyIsHasPendingTicket(String id, boolean isDealReportType) {
        String url = "/m/oa/saleTicketApply/isHasPendingTicket";
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("id", id);
        // The server distinguishes the source by type: "1" for a deal report, "2" otherwise.
        if (isDealReportType) {
            arrayMap.put("type", "1");
        } else {
            arrayMap.put("type", "2");
        }
        get(url, arrayMap);
    }


    public void saleDealReportMerge(String id) {
        String url = "/m/om/saleDeal/merge";
        // All report ids go into a single string value of "reportIds", for example {"reportIds":
        // "a,b"} if the caller joined them with commas. id must be non-null.
        String param = "{\"reportIds\": \"".concat(id).concat("\"}");
        post(url, param);
    }


    public void saleDealReportForm(String dealId) {
        String url = "/m/oa/saleDealReport/form";
        String param = "{}";
        // An empty or null dealId sends "{}", which asks the server for a blank form. Otherwise
        // the existing report's id is sent.
        if (TextUtils.isEmpty(dealId) == false) {
            param = "{\"id\": \"".concat(dealId).concat("\"}");
        }
        post(url, param);
    }

    public void saleDealReportCancel(String dealId) {
        String url = "/m/oa/saleDealReport/cancel";
        String param = "{}";
        // An empty or null dealId still posts, with an empty body "{}".
        if (TextUtils.isEmpty(dealId) == false) {
            param = "{\"id\": \"".concat(dealId).concat("\"}");
        }
        post(url, param);
    }


    public void saleDealReportDelete(String id) {
        String url = "/m/oa/saleDealReport/delete";
        String param = "{\"id\": \"".concat(id).concat("\"}");
        post(url, param);
    }

    public void saleDealReportView(String dealId, String actTaskId1, String procInsId1) {
        String url = "/m/oa/saleDealReport/view";
        Map<String, Object> params = new HashMap<>();
        params.put("id", dealId);

        // The "act" block is sent only when both the task id and the process instance id are
        // non-empty. With either one missing, the request carries just the report id.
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


    public void shCustomerView(String id) {
        String url = "/m/oa/shCustomer/view";
        String param = "{\"id\": \"".concat(id).concat("\"}");
        post(url, param);
    }

    public void saleCustomerView(String id) {
        String url = "/m/oa/saleCustomer/view";
        String param = "{\"id\": \"".concat(id).concat("\"}");
        post(url, param);
    }

    public void saleCustomerForm(String id) {
        String url = "/m/oa/saleCustomer/form";
        String param = "{}";
        // An empty id asks for a new-customer form via "{}". A non-empty id loads that customer.
        if (TextUtils.isEmpty(id) == false) {
            param = "{\"id\": \"".concat(id).concat("\"}");
        }
        post(url, param);
    }

    public void saleCustomerGetSaleCustomerIsContainProVisitInfo() {
        String url = "/m/oa/saleCustomer/getSaleCustomerIsContainProVisitInfo";
        String param = "{}";
        post(url, param);
    }

    public void saleCustomerCTableSelect(RequestSaleCustomerCTableSelectBean bean) {
        String url = "/m/oa/saleCustomer/cTableSelect";
        String param = GsonUtil.toGsonString(bean);
        post(url, param);
    }


    public void saleCustomerSave(RequestSubmitOhCustomerBean bean) {
        String url = "/m/oa/saleCustomer/save";
        String param = GsonUtil.toGsonString(bean);
        post(url, param);
    }

    public void saleRoleGetDetail(String id) {
        String url = "/m/om/saleRole/getDetail";
        String param = "{\"id\": \"".concat(id).concat("\"}");
        post(url, param);
    }


    public void userFindUserOffice(String id) {
        String url = "/m/oa/user/findUserOffice";
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("userId", id);
        get(url, arrayMap);
    }

    /**
     * The three values are sent as query parameters. id goes under "userOrOfficeId".
     */
    public void userFindMasterOffice(String id, String officeType, String oDealDate) {
        String url = "/m/oa/user/findMasterOffice";
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("userOrOfficeId", id);
        arrayMap.put("type", officeType);
        arrayMap.put("dealDate", oDealDate);
        get(url, arrayMap);
    }


    public void saleDealReportSave(RequestSaveOhDealReportBean bean) {
        String url = "/m/oa/saleDealReport/save";
        String param = GsonUtil.toGsonString(bean);
        post(url, param);
    }

    public void saleConfirmRecordList(RequestSaleConfirmRecordListBean bean) {
        String url = "/m/ds/saleConfirmRecord/list";
        String param = GsonUtil.toGsonString(bean);
        post(url, param);
    }

    public void shCustomerMassCustomerList(RequestBatchChangeCustomerBean requestBatchChangeCustomerBean) {
        String url = "/m/oa/shCustomer/massCustomerList";
        String param = GsonUtil.toGsonString(requestBatchChangeCustomerBean);
        post(url, param);
    }

    public void saleDataStatisticsTaskCalendar(String createDate) {
        String url = "/m/ds/saleDataStatistics/taskCalendar";
        // createDate is inserted verbatim into the JSON. It must be non-null and already in the
        // format the server expects.
        String param = "{\"createDate\": \"".concat(createDate).concat("\"}");
        post(url, param);
    }

    public void saleDataStatisticsGetOfficeStatistics(RequestGetOfficeStatisticsBean bean) {
        String url = "/m/ds/saleDataStatistics/getOfficeStatistics";
        String param = GsonUtil.toGsonString(bean);
        post(url, param);
    }
}
