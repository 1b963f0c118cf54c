/*
 * Wraps the customer-related server calls of the app. Each public method builds either a GET with
 * query parameters or a POST with a JSON body, adds the user token from Utils.usertoken(), sends
 * it asynchronously through OkHttpUtils and, in the callback, parses the reply with org.json or
 * Gson. Results go into the public fields: label lists, customer lists, paging and detail beans.
 * The caller is then told through the inherited callbak and OnMessageResponse, using a key,
 * usually the endpoint path, that identifies which call finished; several failure paths report an
 * empty-string key instead. List filters are shared state: the public filter strings and map1 to
 * map3 are read by getList and post, which also clear map1 and map2. getCustomerDetail fills
 * customerInfo, which telchange later sends.
 */
package com.cyleto.erp.dao;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.bean.CustomerDetailBean;
import com.cyleto.erp.bean.CustomerInfo;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.MyCustomerBean;
import com.cyleto.erp.bean.PaginatedBean;
import com.cyleto.erp.bean.PkbBaobeiBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户
 */
public class CustomerDao extends BaseDao {

    /**
     * Filled by both gettype1 and gettype11. Each clears it when its request is sent, not when the
     * answer arrives, so two overlapping calls can both append to it.
     */
    public List<Label> lableList1 = new ArrayList<>();
    /**
     * Filled by gettype2 and gettype3, which send the same dictionary request and clear this list
     * at send time.
     */
    public List<Label> lableList2 = new ArrayList<>();
    /**
     * Accumulated customer rows for viewType "1" or "3" and for every post() reply. A page-1 reply
     * empties it first, and later pages append to it.
     */
    public ArrayList<MyCustomerBean> beanList = new ArrayList<>();//客户列表beanlist
    /**
     * The same rows as beanList minus any bean whose getGroupCustomer() is null-checked as
     * present. Only rows without a group customer are added, so it is never larger than beanList.
     */
    public ArrayList<MyCustomerBean> piliangBeanList = new ArrayList<>();//客户列表beanlist
    /**
     * Accumulated rows for every viewType other than "1" and "3" in getList. It is cleared only
     * when a page-1 reply for such a view arrives.
     */
    public ArrayList<MyCustomerBean> beanList2 = new ArrayList<>();//客户列表beanlist
    /**
     * Private preference file "type1", opened in the constructor. getslaetype and savelist write
     * the cached dictionary arrays and the fetch date to it.
     */
    private SharedPreferences type1;
    /**
     * isManager, currentUserId and officeStr are overwritten by every successful list reply that
     * carries a "data" object, so they describe the most recent list page only.
     */
    public String isManager;
    public String currentUserId;
    public String officeStr;
    /**
     * The lists from here down to fuhetiaojian are filled by getslaetype. Each one belongs to a
     * fixed position number, 1 to 17, in the order of that method's if-chain.
     */
    public List<Label> jiaoyi = new ArrayList<>();//交易类型
    public List<Label> quyu = new ArrayList<>();//意向区域
    public List<Label> huxing = new ArrayList<>();//意向户型
    public List<Label> mianji = new ArrayList<>();//意向面积
    public List<Label> yongtu = new ArrayList<>();//物业用途
    public List<Label> zhuangxiu = new ArrayList<>();//装修模式
    public List<Label> chaoxiang = new ArrayList<>();//朝向偏好
    public List<Label> jiaoyiqixian = new ArrayList<>();//交易期限
    public List<Label> wuyeleixing = new ArrayList<>();//物业类型

    public List<Label> fukuanfnagshi = new ArrayList<>();//付款方式
    public List<Label> goumaijiage = new ArrayList<>();//购买价格
    public List<Label> fukuanfangshizu = new ArrayList<>();//租赁付款方式
    public List<Label> qiwangzujin = new ArrayList<>();//期望租金
    public List<Label> zupingzhouqi = new ArrayList<>();//租约周期

    /**
     * Lists for positions 15, 16 and 17 are filled in memory only. savelist is not called for
     * them, so they are not written to the "type1" preferences.
     */
    public List<Label> kehulaiyuan = new ArrayList<>();//客户来源
    public List<Label> zhutileixing = new ArrayList<>();//主体类型
    public List<Label> fuhetiaojian = new ArrayList<>();//符合条件

    /**
     * Paging info from the last successful list reply, replaced by getList and post on every
     * success.
     */
    public PaginatedBean paginated;
    /**
     * Set by getCustomerDetail and getCustomerDetail_one when the reply has a "data" object. It
     * stays null until one of them succeeds.
     */
    public CustomerDetailBean customerDetailBean;
    // POST 请求的保存接口需要传的
    public CustomerInfo customerInfo;
    /**
     * The filter strings from here to isReferral are copied into every getList request body. They
     * keep their values between calls until the caller reassigns them, so a filter set for one
     * list also applies to the next.
     */
    public String followDays = "";
    public String isGroupFlag = "";
    public String isHouseLook = "";
    public String isReferral = "";
    /**
     * personal and department come only from getCustomerDetail. getCustomerDetail_one leaves them
     * unchanged.
     */
    public String personal = "";
    public String department = "";

    /**
     * Opens the "type1" preference file once per instance, so every dictionary cache write goes to
     * the same file.
     */
    public CustomerDao(Context context) {
        super(context);
        type1 = context.getSharedPreferences("type1", Context.MODE_PRIVATE);
    }

    /**
     * Never returns null. If no detail has been loaded yet, a fresh empty bean is returned, but it
     * is not stored, so two calls before loading return different objects.
     */
    public CustomerDetailBean getCustomerDetailBean(){
        return customerDetailBean == null ? new CustomerDetailBean() : customerDetailBean;
    }

    /**
     * 获取客户跟进类型
     */
    public void gettype1(String typestr) {
        // The list is emptied before the request goes out. A caller reading lableList1 between
        // this call and the reply sees an empty list.
        lableList1.clear();
        Gson gson = new Gson();
        Map<String, String> map = new HashMap<String, String>();
        // The dictionary type travels as a GET query parameter named "type", so typestr picks
        // which dictionary the server returns.
        map.put("type", typestr);
        // The content-type header is set even though a GET carries no body. The authorization
        // header carries the current user token.
        GetBuilder builder = OkHttpUtils.get()
                .addHeader("content-type", "application/json;charset=UTF-8")
                .addHeader("authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl("/m/common/dict/getDictList"));
        // Executes asynchronously. The method returns at once, and lableList1 is filled later
        // inside onResponse.
        builder.params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Network failures forward only the exception message. No OnMessageResponse is
                // sent, so listeners waiting on the dictionary key get nothing.
                CustomerDao.this.onError(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {

                try {
                    JSONObject jo = new JSONObject(response);
                    // callbak runs before the succeed check, so it receives failed replies as well
                    // as successful ones.
                    callbak(jo, "");
                    // Only a "succeed" value of exactly "1" fills the list. Any other value, or a
                    // missing field, leaves the list empty and sends no OnMessageResponse.
                    if (jo.optString("succeed").equals("1")) {
                        JSONArray arr = jo.optJSONArray("data");
                        // A missing or empty "data" array adds nothing, but the success
                        // notification below is still sent, so a listener may find lableList1
                        // empty.
                        if (arr != null && arr.length() > 0) {
                            for (int i = 0; i < arr.length(); i++) {
                                Label lable = Label.fromJson(arr.getJSONObject(i));
                                lableList1.add(lable);
                            }
                        }
                        // Uses the endpoint path as key, the same key that gettype2 and
                        // getslaetype use, so a listener cannot tell these replies apart by key
                        // alone.
                        OnMessageResponse("/m/common/dict/getDictList", jo);
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON, or an array entry that is not an object,
                    // ends here. Entries already added stay in the list and no notification is
                    // sent.
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * 客户意向
     */
    public void gettype11(String typestr) {
        // Shares lableList1 with gettype1, so this call wipes and replaces any labels loaded by
        // gettype1.
        lableList1.clear();
        Gson gson = new Gson();
        Map<String, String> map = new HashMap<String, String>();
        map.put("type", typestr);
        GetBuilder builder = OkHttpUtils.get()
                .addHeader("content-type", "application/json;charset=UTF-8")
                .addHeader("authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl("/m/common/dict/getDictList"));
        builder.params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CustomerDao.this.onError(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jo = new JSONObject(response);
                    callbak(jo, "");
                    if (jo.optString("succeed").equals("1")) {
                        JSONArray arr = jo.optJSONArray("data");
                        if (arr != null && arr.length() > 0) {
                            for (int i = 0; i < arr.length(); i++) {
                                Label lable = Label.fromJson(arr.getJSONObject(i));
                                lableList1.add(lable);
                            }
                        }
                        // Reports under "om_shCustomer_intentionLevel" whatever typestr was sent.
                        // This key lets a listener separate this reply from gettype1's path key.
                        OnMessageResponse("om_shCustomer_intentionLevel", jo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * 获取客户跟进状态
     */
    public void gettype2() {
        // Same flow as gettype1, but the dictionary type is fixed and the labels go to lableList2.
        lableList2.clear();
        Gson gson = new Gson();
        Map<String, String> map = new HashMap<String, String>();
        map.put("type", "om_shCustomer_status");
        GetBuilder builder = OkHttpUtils.get()
                .addHeader("content-type", "application/json;charset=UTF-8")
                .addHeader("authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl("/m/common/dict/getDictList"));
        builder.params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CustomerDao.this.onError(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jo = new JSONObject(response);
                    callbak(jo, "");
                    if (jo.optString("succeed").equals("1")) {
                        JSONArray arr = jo.optJSONArray("data");
                        if (arr != null && arr.length() > 0) {
                            for (int i = 0; i < arr.length(); i++) {
                                Label lable = Label.fromJson(arr.getJSONObject(i));
                                lableList2.add(lable);
                            }
                        }
                        // Reports under the endpoint path, the same key that gettype1 uses.
                        OnMessageResponse("/m/common/dict/getDictList", jo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * 获取客户跟进状态
     */
    public void gettype3() {
        // Sends the same request as gettype2 into the same list. The only difference is the key
        // passed to OnMessageResponse.
        lableList2.clear();
        Gson gson = new Gson();
        Map<String, String> map = new HashMap<String, String>();
        map.put("type", "om_shCustomer_status");
        GetBuilder builder = OkHttpUtils.get()
                .addHeader("content-type", "application/json;charset=UTF-8")
                .addHeader("authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl("/m/common/dict/getDictList"));
        builder.params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CustomerDao.this.onError(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jo = new JSONObject(response);
                    callbak(jo, "");
                    if (jo.optString("succeed").equals("1")) {
                        JSONArray arr = jo.optJSONArray("data");
                        if (arr != null && arr.length() > 0) {
                            for (int i = 0; i < arr.length(); i++) {
                                Label lable = Label.fromJson(arr.getJSONObject(i));
                                lableList2.add(lable);
                            }
                        }
                        // Reports under the dictionary type name rather than the path, so a
                        // listener can tell it apart from gettype2.
                        OnMessageResponse("om_shCustomer_status", jo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }

    // 客户列表请求参数
    Map<String,Object> map1=new HashMap<>();
    /**
     * Becomes the nested "officeCustomer" object in the list body, holding only {"id": officeId}.
     * getList and post clear it after each reply.
     */
    Map<String,Object> map2=new HashMap<>();
    /**
     * Becomes the nested "ownerIds" object, holding only {"id": oId}. It is not cleared after a
     * reply, but getList overwrites its single "id" entry on every call.
     */
    Map<String,Object> map3=new HashMap<>();

    /**
     * 获取客户列表（带保护和主播参数）
     *
     * @param viewType 列表类型
     */
    public void getList2(final String viewType, final int pageNo, String url, String isProtect, String anchorName, String name, String phones, String cityId, String oId, String officeId, String sn, final String custoType, String status, String sort, String label, final String startTime, final String endTime, final String type, final String source, final String... zhutiType) {
        // Adds the protection flag to the shared map1 before delegating. getList puts "type" and
        // "source" again, so setting them here has no extra effect.
        map1.put("isProtect", isProtect);
        map1.put("type", type);
        map1.put("source", source);

        // For viewType "3" or "4", "officeMyList" is set to "1". map1 is cleared after the reply,
        // so the flag does not carry over to a later call with another view.
        if (viewType.equals("3") || viewType.equals("4")) {
            map1.put("officeMyList", "1");
        }
        // A non-empty anchorName becomes a nested object, for example "abc" gives "anchor":
        // {"name": "abc"}. Otherwise any earlier "anchor" entry is removed, so it is not sent.
        if (!TextUtils.isEmpty(anchorName)){
            Map<String,Object> anchor=new HashMap<>();
            anchor.put("name",anchorName);
            map1.put("anchor",anchor);
        }else {
            map1.remove("anchor");
        }
        // Delegates with the same arguments minus isProtect and anchorName, which already sit in
        // map1 and are serialized together with everything getList adds.
        getList(viewType, pageNo, url, name, phones, cityId, oId, officeId, sn, custoType, status, sort, label, startTime, endTime, type, source, zhutiType);
    }

    /**
     * 获取客户列表
     */
    public void getList(final String viewType, final int pageNo, String url,  String name, String phones, String cityId, String oId, String officeId, String sn, final String custoType, String status, String sort, String label, final String startTime, final String endTime, final String type, final String source, final String... zhutiType) {
        // map1 may already hold entries put by getList2. Entries put here overwrite any of the
        // same name.
        map1.put("type", type);
        map1.put("source", source);
        if (viewType.equals("3") || viewType.equals("4")) {
            map1.put("officeMyList", "1");
        }
        // pageNo is 1-based: a value of 1 clears the target lists in the reply handler. Each page
        // requests 10 rows because pageSize is fixed.
        map1.put("pageNo", pageNo);
        map1.put("viewType", viewType);
        map1.put("pageSize", 10);

        // The office id is wrapped in its own object, for example officeId "7" gives
        // "officeCustomer": {"id": "7"} in the JSON body.
        map2.put("id", officeId);

        map3.put("id", oId);

        map1.put("sn", sn);
        // These five entries come from the public filter fields, so they are included with every
        // list request whether or not the caller changed them.
        map1.put("isHouseLook",isHouseLook);//客户带看类型
        map1.put("isGroupFlag",isGroupFlag);//客户是否集团项目
        map1.put("officeCustomer", map2);
        map1.put("ownerIds", map3);
        map1.put("name", name);//客户姓名
        map1.put("followDays",followDays);//跟进天数
        map1.put("isReferral",isReferral);//是否引荐
        map1.put("phone", phones);//客户手机
        map1.put("status", status);//客户状态
        map1.put("customerType", custoType);//客户类型
        map1.put("mobileSort", sort);//客户电话排序
        map1.put("label", label);//客户标签
        map1.put("startTime", startTime);//开始时间
        map1.put("endTime", endTime);//结束时间
        // Precondition: at least one zhutiType value must be passed, or indexing [0] throws
        // ArrayIndexOutOfBoundsException before any request is sent.
        map1.put("mainType", zhutiType[0]);//客户主体类型
        // When the main type is "0", a second vararg is required and is sent as "accordCondition".
        // For example, ("0", "2") sends mainType "0" and accordCondition "2", while ("1") sends
        // only mainType.
        if ("0".equals(zhutiType[0])){
            map1.put("accordCondition", zhutiType[1]); //得到子类型
        }

        // cityId is added only when non-null. The other arguments are put into map1 even when
        // null.
        if (cityId != null) {
            map1.put("cityId", cityId);//客户城市
        }
        // The inherited progress dialog is shown before sending and dismissed in onError and in
        // the finally block of onResponse.
        myProgressDialog.show();
        // Read and connect timeouts are both 60000 ms, that is 60 seconds. This is longer than the
        // library defaults used by the other calls here.
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .addHeader("Authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl(url))
                .content(new Gson().toJson(map1))
                .build()
                .readTimeOut(60000)//读取超时
                .connTimeOut(60000)//连接超时
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CustomerDao.this.onError(e.getMessage());
                        myProgressDialog.dismiss();
                        // On failure map1 and map2 are emptied so the next list call starts clean.
                        // map3 is left as is but gets a new "id" on every getList call.
                        map1.clear();
                        map2.clear();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jo = new JSONObject(response);
                            callbak(jo, "");
                            if (jo.optString("succeed").equals("1")) {
                                // paginated is replaced on every successful reply, including pages
                                // greater than 1.
                                paginated = PaginatedBean.fromJson(jo.optJSONObject("paginated"));
                                JSONObject data = jo.optJSONObject("data");
                                //清空 然后页面显示就是一页的条目
                                if (pageNo == 1) {
                                    // The list to clear follows the same viewType split as the add
                                    // below: "1" and "3" go to beanList and piliangBeanList, every
                                    // other value goes to beanList2.
                                    if (viewType.equals("1") || viewType.equals("3")) {
                                        beanList.clear();
                                        piliangBeanList.clear();
                                    } else {
                                        beanList2.clear();
                                    }
                                }
                                if (data != null) {

                                    // Session values are read from the "data" object on every
                                    // page, so they reflect the newest reply.
                                    isManager = data.optString("isManager") == null ? "" : data.optString("isManager");
                                    currentUserId = data.optString("currentUserId");
                                    officeStr = data.optString("officeStr");
                                    JSONArray arr = data.optJSONArray("list");
                                    Gson gson = new Gson();
                                    // Gson maps the "list" array onto MyCustomerBean. If "list" is
                                    // missing, arr is null and the resulting exception is caught
                                    // below, leaving the lists cleared but not refilled.
                                    List<MyCustomerBean> list = gson.fromJson(arr.toString(), new TypeToken<List<MyCustomerBean>>(){}.getType());
                                    if (viewType.equals("1") || viewType.equals("3")) {
                                        beanList.addAll(list);
                                        //批量分销去掉集团客户
                                        for ( MyCustomerBean bean : list){
                                            if (bean.getGroupCustomer() == null){
                                                piliangBeanList.add(bean);
                                            }
                                        }
                                    } else {
                                        beanList2.addAll(list);
                                    }
                                }
                                // Passes the inner "data" object, which may be null, rather than
                                // the whole reply. The key is the url the caller supplied.
                                OnMessageResponse(url, data);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // The finally block runs on success and on error, so map1 and map2 are
                            // always emptied and the dialog dismissed once a reply arrives.
                            map1.clear();
                            map2.clear();
                            myProgressDialog.dismiss();
                        }
                    }
                });

    }

    /**
     * 以 json 提交并解析客户列表
     */
    public void post(final String url, final String json, int pageNo) {
        // Convenience form: shows the progress dialog.
        post(url, json, true, pageNo);
    }
    /**
     * Sends caller-built JSON to a list endpoint and parses the reply the same way getList does.
     * showDialog false lets a refresh run without the blocking dialog.
     */
    public void post(final String url, final String json, boolean showDialog, final int pageNo) {
        if (showDialog) {
            myProgressDialog.show();
            // Touches outside the dialog do not dismiss it while the request is running.
            myProgressDialog.setCanceledOnTouchOutside(false);
        }
        try {
            OkHttpUtils.postString()
                    .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                    .addHeader("Authorization", Utils.usertoken())
                    .url(StrOperateUtils.handleUrl(url))
                    .content(json)
                    .build()
                    .readTimeOut(60000)//读取超时
                    .connTimeOut(60000)//连接超时
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            myProgressDialog.dismiss();
                            CustomerDao.this.onError(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                JSONObject jo = new JSONObject(response);
                                callbak(jo, "");
                                // viewType is fixed at "1" here, so every post() reply goes into
                                // beanList and piliangBeanList and never into beanList2.
                                String viewType = "1";
                                if (jo.optString("succeed").equals("1")) {
                                    paginated = PaginatedBean.fromJson(jo.optJSONObject("paginated"));
                                    JSONObject data = jo.optJSONObject("data");
                                    //清空 然后页面显示就是一页的条目
                                    if (pageNo == 1) {
                                        if (viewType.equals("1") || viewType.equals("3")) {
                                            beanList.clear();
                                            piliangBeanList.clear();
                                        } else {
                                            beanList2.clear();
                                        }
                                    }
                                    if (data != null) {

                                        isManager = data.optString("isManager") == null ? "" : data.optString("isManager");
                                        currentUserId = data.optString("currentUserId");
                                        officeStr = data.optString("officeStr");
                                        JSONArray arr = data.optJSONArray("list");
                                        List<MyCustomerBean> list = new Gson().fromJson(arr.toString(), new TypeToken<List<MyCustomerBean>>(){}.getType());
                                        if (viewType.equals("1") || viewType.equals("3")) {
                                            beanList.addAll(list);
                                            for ( MyCustomerBean bean : list){
                                                if (bean.getGroupCustomer() == null){
                                                    piliangBeanList.add(bean);
                                                }
                                            }
                                        } else {
                                            beanList2.addAll(list);
                                        }
                                    }
                                    // The key is the caller's url, so the same handler serves any
                                    // endpoint that returns the paged list format.
                                    OnMessageResponse(url, data);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // Also clears the shared map1 and map2, although post() never
                                // reads them. Parameters placed there by getList2 or getList are
                                // lost once this reply arrives.
                                map1.clear();
                                map2.clear();
                                myProgressDialog.dismiss();
                            }
                        }
                    });
        } catch (Exception e) {
            // Exceptions thrown while building or sending the request are swallowed here. If
            // showDialog was true, the dialog is not dismissed on this path.
            e.getMessage();
        }
    }


    //查询当前账号下的房源列表
    public void getHouseList(String url) {
        // Posts an empty JSON object, so the server picks the houses from the token alone.
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .addHeader("Authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl(url))
                .content("{}")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure an empty-string key with an empty object is sent. Listeners
                        // use that empty key to leave their waiting state.
                        CustomerDao.this.onError(e.getMessage());
                        try {
                            JSONObject jsonObject = new JSONObject();
                            OnMessageResponse("", jsonObject);
                        } catch (Exception e1) {

                        }
                        // Dismisses the dialog even though this method never showed it, which also
                        // closes a dialog opened by another call.
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        myProgressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            callbak(jsonObject, "");
                            if (jsonObject.optString("succeed").equals("1")) {
                                // Success is reported under the caller's url. A failed "succeed"
                                // value reaches only callbak.
                                OnMessageResponse(url, jsonObject);
                            }
                        } catch (Exception e) {
                            Log.e("emsClass:" + getClass().getName(), e.getMessage(), e);
                        }
                    }
                });
    }

    //新增客户   保存客户信息
    public void addcustomer(CustomerInfo info) {
        // Sends the given CustomerInfo as JSON to the save endpoint and reports success under the
        // path key and failure under an empty key.
        try {
            myProgressDialog.show();
            // toJson runs before the request. If it throws, the outer catch swallows it and
            // nothing is sent or reported.
            String mes = info.toJson().toString();
            OkHttpUtils.postString()
                    .mediaType(MediaType.parse("application/json"))
                    .addHeader("Authorization", Utils.usertoken())
                    .url(StrOperateUtils.handleUrl("/m/oa/shCustomer/save"))
                    .content(mes)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            myProgressDialog.dismiss();
                            CustomerDao.this.onError(e.getMessage());
                            try {
                                JSONObject jsonObject = new JSONObject();
                                // A network failure also reports under the empty key, so listeners
                                // see network and server failures the same way.
                                OnMessageResponse("", jsonObject);
                            } catch (Exception e1) {

                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            myProgressDialog.dismiss();
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                callbak(jsonObject, "");
                                if (jsonObject.optString("succeed").equals("1")) {
                                    // Success key is the save path. Any other "succeed" value
                                    // passes the server reply, with its error fields, under the
                                    // empty key.
                                    OnMessageResponse("/m/oa/shCustomer/save", jsonObject);
                                } else {
                                    OnMessageResponse("", jsonObject);
                                }
                            } catch (Exception e) {
                                Log.e("emsClass:" + getClass().getName(), e.getMessage(), e);
                            }
                        }
                    });
        } catch (Exception e) {

        }
    }

    /**
     * 查看客户信息
     */
    public void shCustomerView(String ids) {
        // Builds {"id": ids}, plus "validatePhone": "1" when the static Utils.validatePhone flag
        // equals 1. For example, id "5" with the flag set gives {"id":"5","validatePhone":"1"}.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("id", ids);
        if (Utils.validatePhone == 1){
            map.put("validatePhone", "1");
        }
        String json = GsonUtil.toGsonString(map);
        // Hands the JSON to the two-argument post, not to the paged list post above.
        post("/m/oa/shCustomer/view", json);
    }


    /**
     * 获取客户详情
     */
    public void getCustomerDetail(String ids) {
        // Loads one customer, fills personal, department, customerDetailBean and customerInfo,
        // then reports under the view path. Shows the progress dialog until the reply.
        myProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", ids);
            if (Utils.validatePhone == 1){
                jsonObject.put("validatePhone", "1");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .addHeader("Authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl("/m/oa/shCustomer/view"))
                .content(jsonObject.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CustomerDao.this.onError(e.getMessage());
                        // On failure callbak gets a null object, unlike most methods here, which
                        // skip callbak on network errors.
                        callbak(null, "");
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            myProgressDialog.dismiss();
                            JSONObject jo = new JSONObject(response);
                            callbak(jo, "");
                            if (jo.optString("succeed").equals("1")) {
                                JSONObject data = jo.optJSONObject("data");
                                if (data != null) {
                                    // optString returns "" for a missing key, so these fields are
                                    // empty strings, never null, after a reply with data.
                                    personal = data.optString("personal");
                                    department = data.optString("department");
                                    // The bean is built from the whole "data" object, while
                                    // customerInfo is built only from its nested "shCustomer"
                                    // object. telchange later sends that customerInfo.
                                    customerDetailBean = CustomerDetailBean.formJson(data);
                                    customerInfo = CustomerInfo.fromJson(data.optJSONObject("shCustomer"));
                                }
                                // Passes "data", which may be null when absent. The fields above
                                // then keep their earlier values.
                                OnMessageResponse("/m/oa/shCustomer/view", data);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 查看客户信息
     */
    public void saleCustomerView(String ids) {
        // Builds the JSON by string concatenation: ids "12" gives {"id": "12"}. ids is inserted
        // without escaping.
        String json = "{\"id\": \"".concat(ids).concat("\"}");
        post("/m/oa/saleCustomer/view", json);
    }
    /**
     * 获取客户详情
     *
     * @param ids 客户id
     */
    public void getCustomerDetail_one(String ids) {
        // Same as getCustomerDetail but against the sale-customer view, with 60-second timeouts.
        // It does not send validatePhone or update personal and department.
        myProgressDialog.show();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", ids);
        Gson gson = new Gson();
        String s = gson.toJson(map);
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .addHeader("Authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl("/m/oa/saleCustomer/view"))
                .content(s)
                .build()
                .readTimeOut(60000)//读取超时
                .connTimeOut(60000)//连接超时
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CustomerDao.this.onError(e.getMessage());
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            myProgressDialog.dismiss();
                            JSONObject jo = new JSONObject(response);
                            callbak(jo, "");
                            if (jo.optString("succeed").equals("1")) {
                                JSONObject data = jo.optJSONObject("data");

                                if (data != null) {
                                    // Overwrites the same customerDetailBean and customerInfo
                                    // fields that getCustomerDetail uses, so the last call to
                                    // finish wins.
                                    customerDetailBean = CustomerDetailBean.formJson(data);
                                    customerInfo = CustomerInfo.fromJson(data.optJSONObject("shCustomer"));
                                }
                                OnMessageResponse("/m/oa/saleCustomer/view", data);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 判断客户能否跟进
     *
     * @param ids 客户id
     */
    public void isCanfollow(String ids) {
        // Asks the server whether the customer can be followed up. The full reply is forwarded on
        // success only.
        myProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", ids);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .addHeader("Authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl("/m/oa/shCustomer/isCanfollow"))
                .content(jsonObject.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CustomerDao.this.onError(e.getMessage());
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            myProgressDialog.dismiss();
                            JSONObject jo = new JSONObject(response);
                            callbak(jo, "");
                            if (jo.optString("succeed").equals("1")) {
                                OnMessageResponse("/m/oa/shCustomer/isCanfollow", jo);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 查看客户信息
     *
     * @param ids 客户id
     */
    public void lookinfoView(String ids) {
        // Fetches the info view for one customer and forwards the whole reply under the infoView
        // path when "succeed" is "1".
        myProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", ids);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .addHeader("Authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl("/m/oa/shCustomer/infoView"))
                .content(jsonObject.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CustomerDao.this.onError(e.getMessage());
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            myProgressDialog.dismiss();
                            JSONObject jo = new JSONObject(response);
                            callbak(jo, "");
                            if (jo.optString("succeed").equals("1")) {
                                OnMessageResponse("/m/oa/shCustomer/infoView", jo);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取字典类型并缓存
     */
    public void getslaetype(final int position) {
        Gson gson = new Gson();
        Map<String, String> map = new HashMap<String, String>();
        // position selects one dictionary type. Any value outside 1 to 17 sends the request with
        // no "type" parameter. Each position clears its list first, so a call replaces the
        // earlier entries.
        if (position == 1) {
            jiaoyi.clear();
            map.put("type", "om_demand_type");
        } else if (position == 2) {
            quyu.clear();
            map.put("type", "om_demand_hope_area");
        } else if (position == 3) {
            huxing.clear();
            map.put("type", "om_demand_hope_htype");
        } else if (position == 4) {
            mianji.clear();
            map.put("type", "om_demand_areage_type");
        } else if (position == 5) {
            chaoxiang.clear();
            map.put("type", "om_estate_direction");
        } else if (position == 6) {
            zhuangxiu.clear();
            map.put("type", "om_estate_decorateModel");
        } else if (position == 7) {
            yongtu.clear();
            map.put("type", "om_demand_purpose");
        } else if (position == 8) {
            goumaijiage.clear();
            map.put("type", "om_demand_buypay_type");
        } else if (position == 9) {
            fukuanfnagshi.clear();
            map.put("type", "om_saleDeal_payType");
        } else if (position == 10) {
            jiaoyiqixian.clear();
            map.put("type", "om_demand_tradeTerm");
        } else if (position == 11) {
            wuyeleixing.clear();
            map.put("type", "om_demand_service_type");
        } else if (position == 12) {
            fukuanfangshizu.clear();
            map.put("type", "om_demandRent_payMent");
        } else if (position == 13) {
            qiwangzujin.clear();
            map.put("type", "om_demand_rentpay_type");
        } else if (position == 14) {
            zupingzhouqi.clear();
            map.put("type", "om_demand_leasingPeriod");
        } else if (position == 15) {
            kehulaiyuan.clear();
            map.put("type", "om_shCustomer_source");
        } else if (position == 16) {
            zhutileixing.clear();
            map.put("type", "om_customer_main_type");
        }else if (position == 17) {
            fuhetiaojian.clear();
            map.put("type", "om_customer_accord_condition");
        }
        // The dictionary request goes out even when position matched nothing. In that case the map
        // is empty and no "type" parameter is sent.
        GetBuilder builder = OkHttpUtils.get()
                .addHeader("content-type", "application/json;charset=UTF-8")
                .addHeader("authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl("/m/common/dict/getDictList"));
        builder.params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failure is reported to OnMessageResponse using the exception message as key,
                // with an empty object, before onError runs.
                try {
                    JSONObject jsonObject = new JSONObject();
                    OnMessageResponse(e.getMessage(), jsonObject);
                } catch (Exception e1) {

                }
                CustomerDao.this.onError(e.getMessage());
                myProgressDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                // The dialog is dismissed first, so it closes even if parsing below fails.
                myProgressDialog.dismiss();
                try {
                    JSONObject jo = new JSONObject(response);
                    callbak(jo, "");
                    if (jo.optString("succeed").equals("1")) {
                        // The labels are added only when "data" is a non-empty array. A successful
                        // but empty reply leaves the cleared list empty and skips savelist.
                        JSONArray arr = jo.optJSONArray("data");
                        if (arr != null && arr.length() > 0) {
                            for (int i = 0; i < arr.length(); i++) {
                                Label lable = Label.fromJson(arr.getJSONObject(i));
                                // This chain must stay in step with the clearing chain above.
                                // Positions 8 to 11 appear out of numeric order, but each still
                                // maps to the same list it cleared.
                                if (position == 1) {
                                    jiaoyi.add(lable);
                                } else if (position == 2) {
                                    quyu.add(lable);
                                } else if (position == 3) {
                                    huxing.add(lable);
                                } else if (position == 4) {
                                    mianji.add(lable);
                                } else if (position == 5) {
                                    chaoxiang.add(lable);
                                } else if (position == 6) {
                                    zhuangxiu.add(lable);
                                } else if (position == 7) {
                                    yongtu.add(lable);
                                } else if (position == 10) {
                                    jiaoyiqixian.add(lable);
                                } else if (position == 11) {
                                    wuyeleixing.add(lable);
                                } else if (position == 9) {
                                    fukuanfnagshi.add(lable);
                                } else if (position == 8) {
                                    goumaijiage.add(lable);
                                } else if (position == 12) {
                                    fukuanfangshizu.add(lable);
                                } else if (position == 13) {
                                    qiwangzujin.add(lable);
                                } else if (position == 14) {
                                    zupingzhouqi.add(lable);
                                } else if (position == 15) {
                                    kehulaiyuan.add(lable);
                                } else if (position == 16) {
                                    zhutileixing.add(lable);
                                }else if (position == 17) {
                                    fuhetiaojian.add(lable);
                                }
                            }
                            // Only positions 1 to 14 are written to preferences. 15, 16 and 17 are
                            // kept in memory only.
                            if (position == 1) {
                                savelist(jiaoyi, position);
                            } else if (position == 2) {
                                savelist(quyu, position);
                            } else if (position == 3) {
                                savelist(huxing, position);
                            } else if (position == 4) {
                                savelist(mianji, position);
                            } else if (position == 5) {
                                savelist(chaoxiang, position);
                            } else if (position == 6) {
                                savelist(zhuangxiu, position);
                            } else if (position == 7) {
                                savelist(yongtu, position);
                            } else if (position == 10) {
                                savelist(jiaoyiqixian, position);
                            } else if (position == 11) {
                                savelist(wuyeleixing, position);
                            } else if (position == 8) {
                                savelist(goumaijiage, position);
                            } else if (position == 9) {
                                savelist(fukuanfnagshi, position);
                            } else if (position == 12) {
                                savelist(fukuanfangshizu, position);
                            } else if (position == 13) {
                                savelist(qiwangzujin, position);
                            } else if (position == 14) {
                                savelist(zupingzhouqi, position);
                            }
                        }
                        // 记录本次获取字典的日期
                        Calendar cal = Calendar.getInstance();
                        int year = cal.get(Calendar.YEAR);
                        // Calendar.MONTH counts from 0, so 1 is added. A fetch on the fifth of
                        // March stores month 3 and day 5.
                        int month = cal.get(Calendar.MONTH) + 1;
                        int day = cal.get(Calendar.DATE);
                        // Each value gets its own edit and synchronous commit. A crash between
                        // commits can leave a partly updated date.
                        type1.edit().putInt("year", year).commit();
                        type1.edit().putInt("month", month).commit();
                        type1.edit().putInt("day", day).commit();
                        // Reports under the shared dictionary path key, so the caller must already
                        // know which position it asked for.
                        OnMessageResponse("/m/common/dict/getDictList", jo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * Serializes each label with Label.toJson into a JSONArray and stores it as a string. An empty
     * list stores "[]".
     */
    public void savelist(List<Label> lists, int type) {
        try {
            JSONArray array = new JSONArray();
            for (int i = 0; i < lists.size(); i++) {
                JSONObject object = lists.get(i).toJson();
                array.put(object);
            }
            String arrstr = array.toString();
            // The key is "type" plus the position, for example position 3 is stored under "type3",
            // so positions must stay unique to avoid overwriting.
            type1.edit().putString("type" + type, arrstr).commit();
        } catch (Exception e) {
            // Any failure is only logged. The earlier cached value for that key stays in place.
            Log.e("ems", e.getMessage());
        }
    }

    /**
     * 查询手机号归属地
     *
     * @param phone 手机号
     */
    public void checklaiyuan(String phone) {
        // Sends {"phone": phone} and forwards the reply under the getAreaOfPhone path when it
        // succeeds.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        Gson gson = new Gson();

        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .addHeader("Authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl("/m/oa/shCustomer/getAreaOfPhone"))
                .content(gson.toJson(map))
                .build()
                .execute(new StringCallback() {
                    // Network failures are ignored completely: neither onError nor
                    // OnMessageResponse is called, so a listener gets no answer.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jo = new JSONObject(response);
                            callbak(jo, "");
                            if (jo.optString("succeed").equals("1")) {
                                OnMessageResponse("/m/oa/shCustomer/getAreaOfPhone", jo);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 保护客户
     */
    public void ysseizeCustomer(Map<String, Object> map) {
        // Posts the caller's map as JSON to the sale-customer seize endpoint. The map's keys are
        // sent as given.
        myProgressDialog.show();
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .addHeader("Authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl("/m/oa/saleCustomer/seizeCustomers"))
                .content(new Gson().toJson(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CustomerDao.this.onError(e.getMessage());
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        myProgressDialog.dismiss();
                        try {
                            JSONObject jo = new JSONObject(response);
                            callbak(jo, "");
                            if (jo.optString("succeed").equals("1")) {
                                OnMessageResponse("/m/oa/saleCustomer/seizeCustomers", jo);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    //保护客户
    public void shCustomerSeizeCustomer(Map<String, Object> map){
        // Same kind of request for the other customer type, routed through the two-argument post.
        String json = GsonUtil.toGsonString(map);
        post("/m/oa/shCustomer/seizeCustomer", json);
    }


    /**
     * 共享客户
     *
     * @param map 请求参数
     */
    public void sharedCustomer(Map<String, Object> map, final int posiition) {
        // Posts the sharing parameters. On success the list position passed in is written into the
        // reply as "position" so the listener can update that row.
        myProgressDialog.show();
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .addHeader("Authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl("/m/oa/shCustomer/sharingRange"))
                .content(new Gson().toJson(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CustomerDao.this.onError(e.getMessage());
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        myProgressDialog.dismiss();
                        try {
                            JSONObject jo = new JSONObject(response);
                            callbak(jo, "");
                            if (jo.optString("succeed").equals("1")) {
                                // Adding "position" to the server reply is how the row index
                                // reaches the listener, because OnMessageResponse takes only a key
                                // and a JSON object.
                                jo.put("position", posiition);
                                OnMessageResponse("/m/oa/shCustomer/sharingRange", jo);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 撤回客户
     *
     * @param map
     * @param posiition
     */
    public void recallCustomer(Map<String, Object> map, final int posiition) {
        // Recalls a customer and reports the reply with the row position added.
        myProgressDialog.show();
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .addHeader("Authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl("/m/oa/shCustomer/recallCustomer"))
                .content(new Gson().toJson(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CustomerDao.this.onError(e.getMessage());
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        myProgressDialog.dismiss();
                        try {
                            JSONObject jo = new JSONObject(response);
                            callbak(jo, "");
                            // There is no "succeed" check here, so failed replies are forwarded
                            // under the success key with "position" set. Listeners must read
                            // "succeed" themselves.
                            jo.put("position", posiition);
                            OnMessageResponse("/m/oa/shCustomer/recallCustomer", jo);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 分配和交接客户
     *
     * @param map
     */
    public void allotCustomer(Map<String, Object> map, final int posiition) {
        // Posts the reassignment parameters. On success it shows the server's "tip" text and
        // forwards the reply with "position" added.
        myProgressDialog.show();

        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .addHeader("Authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl("/m/oa/shCustomer/changeOwner"))
                .content(new Gson().toJson(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CustomerDao.this.onError(e.getMessage());
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        myProgressDialog.dismiss();
                        try {
                            JSONObject jo = new JSONObject(response);
                            callbak(jo, "");
                            if (jo.optString("succeed").equals("1")) {
                                jo.put("position", posiition);
                                // If "data" is missing, optJSONObject returns null and the call
                                // throws. The catch then stops the OnMessageResponse below from
                                // running.
                                ToastUtil.showToast(jo.optJSONObject("data").optString("tip"));
                                OnMessageResponse("/m/oa/shCustomer/changeOwner", jo);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    // 房源的分配/重新分配
    public void allotHouse(Map<String, String> map, final int posiition){
        // Unlike the customer calls, house reassignment is a GET with the map as query parameters.
        // The position argument is not added to the reply.
        myProgressDialog.show();
        OkHttpUtils.get()
                .addHeader("content-type", "application/json;charset=UTF-8")
                .addHeader("Authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl("/m/oa/shHouse/allocateOwnerUser"))
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                            CustomerDao.this.onError(e.getMessage());
                            myProgressDialog.dismiss();
                        }
                    @Override
                    public void onResponse(String response, int id) {
                            myProgressDialog.dismiss();
                            try {
                                JSONObject jo = new JSONObject(response);
                                callbak(jo, "");
                                if (jo.optString("succeed").equals("1")) {
                                    OnMessageResponse("/m/oa/shHouse/allocateOwnerUser", jo);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
    }
    /**
     * 更换手机号
     */
    public void telchange(String telcurrentl, String teltochange) {
        // Sends the current and the new phone number together with the loaded customerInfo, so
        // getCustomerDetail should have succeeded first.
        Map<String,Object> map=new HashMap<>();
        Gson gson=new Gson();
        map.put("applyPhone",telcurrentl);
        map.put("changePhone",teltochange);
        // Gson serializes the CustomerInfo object by reflection, using its current field values at
        // the moment of this call.
        map.put("shCustomer",customerInfo);
        String mes=gson.toJson(map);
        myProgressDialog.show();
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .addHeader("Authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl("/m/oa/shCustomerMobileChange/ajaxSave"))
                .content(mes)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CustomerDao.this.onError(e.getMessage());
                        myProgressDialog.dismiss();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        myProgressDialog.dismiss();
                        try {
                            JSONObject jo = new JSONObject(response);

                            // callbak is called only on success here, unlike most methods, which
                            // call it before checking "succeed".
                            if (jo.optString("succeed").equals("1")) {
                                ToastUtil.showToast("提交成功");
                                callbak(jo, "");
                                OnMessageResponse("/m/oa/shCustomerMobileChange/ajaxSave", jo);
                            }else{
                                // Failures show the server's "error_desc" text as a toast and
                                // notify no listener.
                                ToastUtil.showToast(jo.optString("error_desc"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 判断客户是否被转介
     */
    @Deprecated
    public void check(String ids) {

        // Checks transfer state for the given ids. Only status "200" is forwarded. Statuses "1",
        // "2" and "3" show a toast, and any other status does nothing.
        Map<String, Object> map = new HashMap<>();
        map.put("customerIds", ids);
        myProgressDialog.show();
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .addHeader("Authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl("/m/oa/customerTransfer/checkByIds"))
                .content(GsonUtil.toGsonString(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CustomerDao.this.onError(e.getMessage());
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jo = new JSONObject(response);
                            if (jo.optString("succeed").equals("1")) {
                                JSONObject data = jo.optJSONObject("data");
                                String status = data.optString("status");
                                // "status" inside "data" decides the result, not "succeed" alone.
                                // If "data" is missing, the exception is caught and the dialog is
                                // still closed by finally.
                                if (status.equals("200")) {
                                    callbak(jo, "");
                                    OnMessageResponse("/m/oa/customerTransfer/checkByIds", jo);
                                } else {
                                    if ("1".equals(status)) {
                                        ToastUtil.showToast("客户正在被转介中");
                                    } else if ("2".equals(status)) {
                                        ToastUtil.showToast("客户已经被转介");
                                    } else if ("3".equals(status)) {
                                        ToastUtil.showToast("客户对应不同转介部门，不可同时发起转介！");
                                    }
                                }
                            } else {
                                ToastUtil.showToast(jo.optString("error_desc"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            myProgressDialog.dismiss();
                        }
                    }
                });
    }


    /**
     * 判断是否可以进行带看和约看
     *
     * @param id 客户id
     */
    public void getPkbMemberIdT(final String id, String mobile, final String from, final String type) {
        // transferId and an empty groupRefferral are put in the query string and also in the body.
        // The full URL, including the query, becomes the success key.
        final String url = "/m/oa/shCustomer/pkbRepAndHouseLook?groupRefferral=&transferId=" + type;
        Map<String, Object> map = new HashMap<>();

        //客户id
        map.put("id", id);
        //手机号码
        map.put("mobile", mobile);
        map.put("groupRefferral", from);
        // For example, type "9" gives the URL ending "...&transferId=9", and the listener must
        // compare against that exact string.
        map.put("transferId", type);
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .addHeader("Authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl(url))
                .content(GsonUtil.toGsonString(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CustomerDao.this.onError(e.getMessage());
                        try {
                            JSONObject jsonObject = new JSONObject();
                            OnMessageResponse("", jsonObject);
                        } catch (Exception e1) {
                            e1.getMessage();
                        }
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        myProgressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            callbak(jsonObject, "");
                            // Success is judged by "pkbReqFlag" equal to "success", not by
                            // "succeed". Anything else goes out under the empty key with the reply
                            // attached.
                            if (jsonObject.optString("pkbReqFlag").equals("success")) {
                                OnMessageResponse(url, jsonObject);
                            } else {
                                OnMessageResponse("", jsonObject);
                            }
                        } catch (Exception e) {
                            Log.e("emsClass:" + getClass().getName(), e.getMessage(), e);
                        }
                    }
                });
    }
    /**
     * Sale-customer version: sends id, mobile and listType, with no query string. Like
     * getPkbMemberIdT, it reports under the empty key unless "pkbReqFlag" is "success".
     */
    public void getPkbMemberId(final String id, String mobile, final String from) {
        final String url = "/m/oa/saleCustomer/pkbRepAndHouseLook";
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("mobile", mobile);
        map.put("listType", from);
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .addHeader("Authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl(url))
                .content(GsonUtil.toGsonString(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CustomerDao.this.onError(e.getMessage());
                        try {
                            JSONObject jsonObject = new JSONObject();
                            OnMessageResponse("", jsonObject);
                        } catch (Exception e1) {
                            e1.getMessage();
                        }
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        myProgressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            callbak(jsonObject, "");
                            if (jsonObject.optString("pkbReqFlag").equals("success")) {
                                OnMessageResponse("/m/oa/saleCustomer/pkbRepAndHouseLook", jsonObject);
                            } else {
                                OnMessageResponse("", jsonObject);
                            }
                        } catch (Exception e) {
                            Log.e("emsClass:" + getClass().getName(), e.getMessage(), e);
                        }
                    }
                });

    }

    /**
     * Filled by getPKBDaiKanorBaobeiList. Each reply replaces the whole list.
     */
    public List<PkbBaobeiBean> pkbBaobeiBeanList = new ArrayList<>();

    /**
     * 获取PKB 约看 报备列表
     *
     * @param memberId 会员id
     */
    public void getPKBDaiKanorBaobeiList(String memberId, String mobile, final String type) {
        // memberId and type go into the query string as they are, without URL encoding. The body
        // carries only the mobile number.
        final String url = "/m/oa/saleCustomer/reportAndHouseLookList?memberId=" + memberId + "&flagString=" + type;
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        String aa = GsonUtil.toGsonString(map);
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .addHeader("Authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl(url))
                .content(aa)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CustomerDao.this.onError(e.getMessage());
                        try {
                            JSONObject jsonObject = new JSONObject();
                            OnMessageResponse("", jsonObject);
                        } catch (Exception e1) {


                        }
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        myProgressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            callbak(jsonObject, "");
                            // The list is cleared only after the reply parses as JSON, so a
                            // network error or bad reply leaves the previous entries in place.
                            pkbBaobeiBeanList.clear();
                            JSONArray jsonArray = jsonObject.optJSONArray("reportAndHouseLookList");
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    PkbBaobeiBean bean = GsonUtil.toBean(object.toString(), PkbBaobeiBean.class);
                                    pkbBaobeiBeanList.add(bean);
                                }
                            }

                            // Forwarded under the full URL whatever "succeed" says. A reply
                            // without "reportAndHouseLookList" leaves the list empty.
                            OnMessageResponse(url, jsonObject);

                        } catch (Exception e) {
                            Log.e("emsClass:" + getClass().getName(), e.getMessage(), e);
                        }
                    }
                });


    }
}
