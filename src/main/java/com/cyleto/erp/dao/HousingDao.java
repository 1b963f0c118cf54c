/*
 * Sends requests for housing listings, dictionary options, follow and edit records, areas, error
 * records and permission checks to server endpoints, and keeps the parsed results in public list
 * fields on the instance. Each request runs asynchronously through OkHttpUtils or the inherited
 * post helper. The response body is accepted only when its "succeed" field reads "1", and success
 * is then announced through OnMessageResponse with the endpoint path as the key, so callers should
 * read the fields only after that notification arrives. Several methods write the same fields
 * (paginated, recordBeanList, buildings), so the most recent response wins. Dictionary lists are
 * also cached in the private "type" preferences together with the date they were fetched.
 */
package com.cyleto.erp.dao;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.bean.AreaBean;
import com.cyleto.erp.bean.Building;
import com.cyleto.erp.bean.Comithousing;
import com.cyleto.erp.bean.ErrorHousforBusiness;
import com.cyleto.erp.bean.Estate;
import com.cyleto.erp.bean.FollowRecordBean;
import com.cyleto.erp.bean.HouNo;
import com.cyleto.erp.bean.Housing;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.PaginatedBean;
import com.cyleto.erp.bean.Unit;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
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
 * Callbacks fill the public fields below in place, so a screen that holds a reference to one of
 * these lists sees new items without fetching the list again. The lists are plain ArrayLists
 * filled from the OkHttpUtils callbacks with no locking, so they should be read on the thread
 * those callbacks run on.
 */
public class HousingDao extends BaseDao {


    /**
     * This field and the seventeen lists after it up to guanzhudian are dictionary option lists,
     * each filled by getslaetype for one type code (1 for this list, 2 for housingstatusList, and
     * so on up to 18 for guanzhudian, following the order of the branches there) and cleared when
     * that code is requested again.
     */
    public ArrayList<Label> rentalList = new ArrayList<>();//求租求购
    public ArrayList<Label> housingstatusList = new ArrayList<>();
    public ArrayList<Label> decorationList = new ArrayList<>();
    public ArrayList<Label> usingList = new ArrayList<>();
    public ArrayList<Label> housingtyoeList = new ArrayList<>();
    public ArrayList<Label> directionList = new ArrayList<>();
    public ArrayList<Label> yixiang = new ArrayList<>();
    public ArrayList<Label> zugouleixing = new ArrayList<>();
    public ArrayList<Label> zulinzhouqi = new ArrayList<>();
    public ArrayList<Label> wuyeleixing = new ArrayList<>();
    public ArrayList<Label> kehulaiyuan = new ArrayList<>();
    public ArrayList<Label> qiugoujiage = new ArrayList<>();//求购价格
    public ArrayList<Label> qiuzujiage = new ArrayList<>();
    public ArrayList<Label> yixiangquyu = new ArrayList<>();
    public ArrayList<Label> qiwangmianji = new ArrayList<>();//期望面积
    public ArrayList<Label> qiwanghuxing = new ArrayList<>();//期望户型
    public ArrayList<Label> errortypes = new ArrayList<>();//错房类型
    public ArrayList<Label> guanzhudian = new ArrayList<>();//关注关注点

    /**
     * Shared by getFollowList and getHistoryList: a page-1 response from either one clears it and
     * later pages append to it, so a screen should not show both record kinds from this one list
     * at the same time.
     */
    public ArrayList<FollowRecordBean> recordBeanList = new ArrayList<>();

    /**
     * Replaced outright, not merged, by getFollowList, getlist, getHistoryList, arealist and
     * myerrorhouse, so it always describes whichever of those responses came back last.
     */
    public PaginatedBean paginated = new PaginatedBean();

    public  String ownerPhoneisOpen;

    /**
     * getlist reads this field instead of taking a page argument: when it is 1, the four
     * estate-detail lists are cleared before the new data is added, so the caller must set it
     * before each getlist call.
     */
    public int page;

    public ArrayList<Housing> housingList = new ArrayList<>();
    /**
     * Filled only by getintentlist, which clears it on page 1 and appends every later page.
     */
    public ArrayList<Housing> housingLists = new ArrayList<>();
    /**
     * Together with units, buildings and houNos, filled by getlist according to its type argument
     * (5 for estates, 1 for units, 2 for buildings, 3 for house numbers).
     */
    public  List<Estate> estateList = new ArrayList<>();
    public  List<Unit> units = new ArrayList<>();
    /**
     * Area results from arealist. This list is cleared on every parsed response, success or not,
     * before any items are added.
     */
    public List<AreaBean>list = new ArrayList<>();

    /**
     * Written by getlist (type 2) and also appended to by findList. findList never clears it, so
     * its results are added after whatever is already there.
     */
    public  List<Building> buildings = new ArrayList<>();

    public List<HouNo> houNos = new ArrayList<>();

    /**
     * Private preferences file "type": savelist stores dictionary JSON here under keys "type1" to
     * "type18", and getslaetype records the year, month and day of its last successful fetch.
     */
    private SharedPreferences type1;

    /** 是否是管理人员 **/
    public boolean isAreaManager;

    public boolean isEstateManage;

    public String propertyValue;

    public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /** 错房记录列表 **/

    public List<ErrorHousforBusiness> errorHousforBusinesses = new ArrayList<>();

    /**
     * Opens the preferences file once here, so every later savelist and date write goes to the
     * same file for this Context.
     */
    public HousingDao(Context context) {
        super(context);
        type1 = context.getSharedPreferences("type", Context.MODE_PRIVATE);
    }

    /**
     * Looks up one server dictionary chosen by type (1–18), which selects both the dictionary key
     * sent and the list that receives the labels. The target list is emptied as soon as the call
     * starts, so it stays empty until a response arrives and stays empty if the request fails. For
     * a type outside 1–18, no list is cleared and no type parameter is sent, yet a successful
     * response still updates the stored date and sends the notification.
     */
    public void getslaetype(final int type){
        Gson gson = new Gson();
        Map<String, String> map = new HashMap<>();
        // Each type empties its list before fetching, so a call replaces the earlier entries.
        if (type == 1) {
            rentalList.clear();
            map.put("type", "om_demand_saleType");//出售 租赁类型
        } else if (type == 2) {
            housingstatusList.clear();
            map.put("type", "om_sh_house_owner_status");//房子状态
        } else if (type == 3){
            decorationList.clear();
            map.put("type", "om_estate_decorateModel");//房屋装修
        } else if (type == 4){
            usingList.clear();
            map.put("type", "om_demand_purpose");//房屋用途
        }

        else if (type == 5){
            housingtyoeList.clear();
            map.put("type", "om_estate_houseType");//房屋户型
        } else if (type == 6){
            directionList.clear();
            map.put("type", "om_estate_direction");//房屋朝向
        } else if(type == 7){
            yixiang.clear();
            map.put("type", "om_shCustomer_intentionLevel");//房屋意向
        }

        else if (type == 8){
            zugouleixing.clear();
            map.put("type", "om_demand_type");//租购类型
        } else if(type == 9){
            zulinzhouqi.clear();
            map.put("type", "om_demand_leasingPeriod");//租赁周期
        } else if (type == 10){
            qiugoujiage.clear();
            map.put("type", "om_demand_buypay_type");//求购价格
        }

        else if (type == 11){
            qiuzujiage.clear();
            map.put("type", "om_demand_rentpay_type");//求租价格
        } else if (type == 12){
            qiwangmianji.clear();
            map.put("type", "om_demand_areage_type");//期望面积
        } else if (type == 13){
            qiwanghuxing.clear();
            map.put("type", "om_demand_hope_htype");//期望户型
        }

        else if (type == 14){
            yixiangquyu.clear();
            map.put("type", "om_demand_hope_area");//意向区域
        } else if (type == 15){
            wuyeleixing.clear();
            map.put("type", "om_demand_service_type");//物业类型
        } else if (type == 16){
            kehulaiyuan.clear();
            map.put("type", "om_shCustomer_source");//客户来源
        } else if (type == 17){//错房类型
            errortypes.clear();
            map.put("type", "om_sh_house_error_type");
        } else if (type == 18){//关注点
            guanzhudian.clear();
            map.put("type", "om_demand_focus");
        }

        // Sent as a GET, so the single "type" entry in the map goes out as a query parameter, for
        // example type=om_estate_direction when type is 6.
        String urlStr = "/m/common/dict/getDictList";
        OkHttpUtils.get().addHeader("content-type", "application/json;charset=UTF-8")
                .addHeader("authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl(urlStr))
                .params(map)
                .build()
                .execute(new com.zhy.http.okhttp.callback.StringCallback(){

                    // A network failure is reported twice: once through onError, and once through
                    // OnMessageResponse with the error message as the key and an empty JSON
                    // object. Any exception thrown while reporting is swallowed.
                    public void onError(final Call call, final Exception e, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            HousingDao.this.onError(e.getMessage());
                            OnMessageResponse(e.getMessage(), jsonObject);
                            myProgressDialog.dismiss();
                        } catch (Exception ee) {
                        }
                    }

                    public void onResponse(final String s, int id) {
                        try {

                            // callbak runs on every parsed body, before the succeed check, so it
                            // also sees failed responses.
                            JSONObject jsonObject = new JSONObject(s);
                            callbak(jsonObject, "");
                            // optString returns an empty string when "succeed" is missing, so a
                            // body without that field counts as a failure, while both a numeric 1
                            // and the string "1" count as success.
                            if (jsonObject.optString("succeed").equals("1")) {
                                JSONArray jsonArray = jsonObject.optJSONArray("data");
                                // A missing or empty data array skips both the appends and
                                // savelist, so the list in memory stays empty while the earlier
                                // cached copy in preferences is kept unchanged.
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        // Each label goes to the list whose type matches the one
                                        // the request was built for. These branches must stay in
                                        // step with the clear/put branches above, or labels would
                                        // land in a list that was never cleared.
                                        Label lable = Label.fromJson(jsonArray.getJSONObject(i));
                                        if (type == 1){//租赁类型方式
                                            rentalList.add(lable);
                                        } else if (type == 2){//房子状态
                                            housingstatusList.add(lable);
                                        } else if (type == 3){//装修
                                            decorationList.add(lable);
                                        } else if (type == 4){//房屋用途
                                            usingList.add(lable);
                                        } else if (type == 5){
                                            housingtyoeList.add(lable);//户型
                                        } else if (type == 6){//朝向
                                            directionList.add(lable);
                                        } else if (type == 7){//意向
                                            yixiang.add(lable);
                                        } else if (type == 8){//租购类型
                                            zugouleixing.add(lable);
                                        } else if (type == 9){//租赁周期
                                            zulinzhouqi.add(lable);
                                        } else if (type == 10){//求购价格
                                            qiugoujiage.add(lable);
                                        }

                                        else if (type == 11){//求租价格
                                            qiuzujiage.add(lable);
                                        } else if (type == 12){//期望面积
                                            qiwangmianji.add(lable);
                                        } else if (type == 13){//期望户型
                                            qiwanghuxing.add(lable);
                                        }

                                        else if (type == 14){//意向区域
                                            yixiangquyu.add(lable);
                                        } else if (type == 15){//物业
                                            wuyeleixing.add(lable);
                                        } else if (type == 16){
                                            kehulaiyuan.add(lable);//客户来源
                                        } else if (type == 17){//错房类型
                                            errortypes.add(lable);
                                        } else if (type == 18){//关注关注点
                                            guanzhudian.add(lable);
                                        }
                                    }

                                    // Saving happens once, after the loop, so the stored JSON
                                    // holds the complete list rather than a partial one.
                                    if(type == 1){
                                        savelist(rentalList,type);//租赁类型方式
                                    } else if (type == 2){
                                        savelist(housingstatusList,type);//房子状态
                                    } else if (type == 3){
                                        savelist(decorationList,type);//装修
                                    } else if (type == 4){
                                        savelist(usingList,type);//房屋用途
                                    } else if (type == 5){
                                        savelist(housingtyoeList,type);//户型
                                    } else if (type == 6){
                                        savelist(directionList,type);//朝向
                                    } else if (type == 7){
                                        savelist(yixiang,type);//意向
                                    } else if (type == 8){
                                        savelist(zugouleixing,type);//租购类型
                                    } else if (type == 9){
                                        savelist(zulinzhouqi,type);//租赁周期
                                    } else if (type == 10){
                                        savelist(qiugoujiage,type);//求购价格
                                    }

                                    else if (type == 11){
                                        savelist(qiuzujiage,type);//求租价格
                                    } else if (type == 12){
                                        savelist(qiwangmianji,type);//期望面积
                                    } else if (type == 13){
                                        savelist(qiwanghuxing,type);//期望房型
                                    }

                                    else if (type == 14){
                                        savelist(yixiangquyu,type);//意向区域
                                    } else if (type == 15){
                                        savelist(wuyeleixing,type);//物业
                                    } else if (type == 16){
                                        savelist(kehulaiyuan,type);//客户来源
                                    } else if (type == 17){//错房类型
                                        savelist(errortypes,type);
                                    } else if (type == 18){//关注关注点
                                        savelist(guanzhudian,type);
                                    }
                                }

                                // Calendar.MONTH counts from zero, hence the +1: a fetch made in
                                // March stores month 3 rather than 2. The date is stored only on
                                // success, even when data was empty.
                                Calendar cal = Calendar.getInstance();
                                int year = cal.get(Calendar.YEAR);
                                int month = cal.get(Calendar.MONTH) + 1;
                                int day = cal.get(Calendar.DATE);

                                // Three separate edit().commit() calls write to disk one after
                                // another, so the three date fields are not saved as a single
                                // atomic change.
                                type1.edit().putInt("year", year).commit();
                                type1.edit().putInt("month",month).commit();
                                type1.edit().putInt("day", day).commit();

                                // All dictionary types report under this same key, so the key
                                // alone does not tell a listener which type has just been loaded.
                                OnMessageResponse("/m/common/dict/getDictList", jsonObject);
                            }
                            myProgressDialog.dismiss();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            myProgressDialog.dismiss();
                        }
                    }
                });
    }

    /** 房源列表*/

    public void getmainlist(Comithousing comithousing,int CheckListType){
        // Shows the progress dialog, which every path of the callback below dismisses again.
        myProgressDialog.show();
        Gson gson = new Gson();
        // Writes the list type into the caller's own Comithousing object before serialising it, so
        // the caller sees that value afterwards as well.
        comithousing.checkListType = CheckListType;
        // The whole filter object is sent as the JSON body through Gson's default serialisation.
        String mess = gson.toJson(comithousing);
        // Uses 60,000 ms (60 s) read and connect timeouts, unlike most other requests in this
        // class.
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .addHeader("authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl("/m/oa/shHouse/list"))
                .content(
                        mess
                )
                .build()
                .readTimeOut(60000)
                .connTimeOut(60000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        HousingDao.this.onError(e.getMessage());
                        myProgressDialog.dismiss();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jo = new JSONObject(response);
                            callbak(jo, "");
                            if (jo.optString("succeed").equals("1")) {
                                // The listing is passed on as raw JSON and nothing is stored in
                                // fields, so the listener must parse the data itself.
                                OnMessageResponse("/m/oa/shHouse/list", jo);
                            }
                            myProgressDialog.dismiss();
                        } catch (Exception e) {
                            // Parse errors are shown to the user as a toast with the exception
                            // message, not sent to onError.
                            ToastUtil.showToast(e.getMessage());
                            myProgressDialog.dismiss();
                        }

                    }
                });
    }

    /** 根据房源ID查询房源信息 */

    public void getShHouse(String id) {

        // Response handling is left to the inherited post helper.
        final String hourl = "/m/oa/shHouse/view";
        // The body is assembled by string concatenation, so id must be non-null (String.concat
        // throws on null) and must not contain quotes or backslashes, which would produce invalid
        // JSON; for example id 42 gives {"id": "42"}.
        final String content = "{\"id\": \"".concat(id).concat("\"}");
        post(hourl, content);
    }

    /** 新建房源权限 判断*/
    public void checkByIdNew(String id) {
        myProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {

            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("id",id);
            // The id goes inside a nested "shHouse" object, giving {"shHouse":{"id":id}}, unlike
            // the flat {"id":…} bodies used elsewhere.
            jsonObject.put("shHouse",jsonObject1);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The header is spelled "Authorization" here and "authorization" in other methods; HTTP
        // header names ignore case, so both carry the same token.
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .addHeader("Authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl("/m/om/HouseEntrust/checkByIdNew"))
                .content(jsonObject.toString()).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        String meg = e.getMessage();
                        HousingDao.this.onError(meg);
                        myProgressDialog.dismiss();

                    }

                    @Override
                    public void onResponse(String s, int id) {
                        // The dialog is dismissed before parsing starts, so it closes even when
                        // the body is not valid JSON.
                        myProgressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            callbak(jsonObject, "");
                            if (jsonObject.optString("succeed").equals("1")) {
                                // Only success is forwarded. A refusal reaches the listener only
                                // through whatever callbak does with the body.
                                OnMessageResponse("/m/om/HouseEntrust/checkByIdNew", jsonObject);
                            }
                        } catch (Exception e) {
                            Log.e("emsClass:" + this.getClass().getName(), e.getMessage(), e);
                        }
                    }
                });
    }


    /** 判断能否跟进 */

    public void isCanfollow(String id){

        myProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            // On Android, put with a null value removes the key, so a null id sends an empty
            // object {}.
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .addHeader("Authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl("/m/oa/shHouse/isCanfollow"))
                .content(jsonObject.toString()).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        String meg = e.getMessage();
                        HousingDao.this.onError(meg);
                        myProgressDialog.dismiss();

                    }

                    @Override
                    public void onResponse(String s, int id) {
                        myProgressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            callbak(jsonObject, "");
                            if (jsonObject.optString("succeed").equals("1")) {
                                // The permission decision is not stored in any field, and the
                                // listener reads it from the forwarded JSON.
                                OnMessageResponse("/m/oa/shHouse/isCanfollow", jsonObject);
                            }
                        } catch (Exception e) {
                            Log.e("emsClass:" + this.getClass().getName(), e.getMessage(), e);
                        }
                    }
                });

    }

    /** 根据房源ID查询客户房源跟进列表 */
    public void getFollowList(String id, final int pageNo){
        // Requests one page of 10 follow records for the given id and keeps them in
        // recordBeanList.
        myProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject customer = new JSONObject();
            // TextUtils.isEmpty("2") is always false, so the condition always holds and the nested
            // customer object always carries flag "2" as a string, alongside the top-level integer
            // flag 2.
            if (!TextUtils.isEmpty("2")) {
                customer.put("flag", "2");
            }
            customer.put("id", id);
            jsonObject.put("customer", customer);
            jsonObject.put("flag", 2);
            jsonObject.put("pageNo", pageNo);
            jsonObject.put("pageSize", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .addHeader("Authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl("/m/om/demandFollow/ajaxList"))
                .content(jsonObject.toString()).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        HousingDao.this.onError(e.getMessage());
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        myProgressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            callbak(jsonObject, "");
                            if (jsonObject.optString("succeed").equals("1")) {
                                // Pagination is taken from the top-level "paginated" object, while
                                // the records sit one level deeper, in data.list.
                                paginated = PaginatedBean.fromJson(jsonObject.optJSONObject("paginated"));
                                JSONArray jsonArray;
                                JSONObject obj = jsonObject.optJSONObject("data");
                                if (obj != null) {
                                    jsonArray = obj.optJSONArray("list");
                                } else {
                                    jsonArray = null;
                                }
                                // Clearing happens only after a successful response, so a failed
                                // request for page 1 leaves the previous records in place.
                                if (pageNo == 1) {
                                    recordBeanList.clear();
                                }
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    for (int j = 0; j < jsonArray.length(); j++) {

                                        // Entries that are not JSON objects give null from
                                        // optJSONObject and are skipped, as are those that
                                        // FollowRecordBean.fromJson turns into null.
                                        if (jsonArray.get(j) != null) {
                                            FollowRecordBean followRecord = FollowRecordBean.fromJson(jsonArray.optJSONObject(j));
                                            if (followRecord != null) {
                                                recordBeanList.add(followRecord);
                                            }
                                        }
                                    }
                                }

                                OnMessageResponse("/m/om/demandFollow/ajaxList", jsonObject);

                            }

                        } catch (Exception e) {
                            Log.e("emsClass:" + this.getClass().getName(), e.getMessage(), e);
                        }
                    }
                });
    }



    /** 房源查询列表*/

    public void getlist(Map map,final int type){//按楼盘小区查
        // The map is sent as the JSON body. type then decides which list receives the data array:
        // 5 for estates, 1 for units, 2 for buildings, 3 for house numbers. Any other value parses
        // nothing but still notifies. Clearing depends on the page field, not on type.
        myProgressDialog.show();
        Gson gson = new Gson();
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .addHeader("authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl("/m/oa/shHouse/getEstateDetail"))
                .content(
                        gson.toJson(map)
                ).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                HousingDao.this.onError(e.getMessage());
                myProgressDialog.dismiss();

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jo = new JSONObject(response);
                    callbak(jo, "");
                    if (jo.optString("succeed").equals("1")) {
                        // All four lists are cleared together whenever page is 1, whatever the
                        // type. For example, a page-1 request for buildings also empties
                        // estateList, units and houNos.
                        if (page == 1) {
                            estateList.clear();
                            units.clear();
                            buildings.clear();
                            houNos.clear();
                        }
                        paginated = PaginatedBean.fromJson(jo.optJSONObject("paginated"));
                        JSONArray jsonArray = jo.optJSONArray("data");

                        if (jsonArray != null && jsonArray.length() > 0){

                            if (type == 5){
                                for (int i  = 0 ;i< jsonArray.length(); i++){
                                    Estate housing = Estate.fromJson(jsonArray.getJSONObject(i));
                                    estateList.add(housing);
                                }
                            }

                            if (type == 1){
                                for (int i  = 0 ;i< jsonArray.length(); i++){
                                    Unit unit = Unit.fromJson(jsonArray.getJSONObject(i));
                                    units.add(unit);
                                }
                            }

                            if (type == 2){
                                for (int i  = 0 ;i< jsonArray.length(); i++){
                                    Building building = Building.fromJson(jsonArray.getJSONObject(i));
                                    buildings.add(building);
                                }
                            }

                            if (type == 3){
                                for (int i  = 0 ;i< jsonArray.length(); i++){
                                    HouNo hou = HouNo.fromJson(jsonArray.getJSONObject(i));
                                    houNos.add(hou);
                                }
                            }
                        }
                        // Listeners are notified even when data is missing or empty, in which case
                        // the chosen list is simply left as it was after the possible clear.
                        OnMessageResponse("/m/oa/shHouse/getEstateDetail", jo);
                    }
                    myProgressDialog.dismiss();
                } catch (Exception e) {
                    // Parse failures go through onError, the same path as network failures.
                    HousingDao.this.onError(e.getMessage());
                    myProgressDialog.dismiss();
                }

            }
        });
    }



//    查询客户历史记录或房源编辑记录
    public void getHistoryList(String id, final int pageNo, String type) {

        // Shared by customer history and house edit history. Only the exact string "customer"
        // picks the customer endpoint, and anything else, including null, picks the house
        // edit-record endpoint.
        myProgressDialog.show();

        String url;
        if ("customer".equals(type)) {
            url = "/m/oa/shCustomer/history";
        } else {
            url = "/m/oa/shHouse/getEiditRecord";
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNo", pageNo);
            jsonObject.put("pageSize", 10);
            jsonObject.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The chosen URL is copied into a final local so the anonymous callback can use it as the
        // notification key, letting listeners tell the two kinds apart.
        final String url1 = url;
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .addHeader("Authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl(url))
                .content(jsonObject.toString()).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        HousingDao.this.onError(e.getMessage());
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        myProgressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            callbak(jsonObject, "");
                            if (jsonObject.optString("succeed").equals("1")) {
                                paginated = PaginatedBean.fromJson(jsonObject.optJSONObject("paginated"));
                                // Here data is the record array itself, unlike getFollowList where
                                // the records sit in data.list.
                                JSONArray jsonArray = jsonObject.optJSONArray("data");
                                // Page 1 starts a fresh list. It is the same list that
                                // getFollowList fills and clears.
                                if (pageNo == 1) {
                                    // Clearing happens only on a successful response, so a failed
                                    // page-1 request keeps the old records.
                                    recordBeanList.clear();
                                }
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    for (int j = 0; j < jsonArray.length(); j++) {

                                        if (jsonArray.get(j) != null) {
                                            FollowRecordBean followRecord = FollowRecordBean.fromJson(jsonArray.optJSONObject(j));
                                            if (followRecord != null) {
                                                // createDate is converted in place with
                                                // DateUtil.convertDate and its yyyyMMddHHmmss
                                                // pattern constant before the record is stored, so
                                                // readers of recordBeanList receive the converted
                                                // string.
                                                followRecord.createDate = com.quick.core.util.common.DateUtil.convertDate(followRecord.createDate,com.quick.core.util.common.DateUtil.yyyyMMddHHmmss);
                                                recordBeanList.add(followRecord);
                                            }
                                        }
                                    }
                                }

                                OnMessageResponse(url1, jsonObject);

                            }
                        } catch (Exception e) {
                            Log.e("emsClass:" + this.getClass().getName(), e.getMessage(), e);
                        }
                    }
                });

    }

    /** 查看业主信息*/
    public void lookOwne(String id){
        myProgressDialog.show();
        Map map = new HashMap();
        // Sent as the JSON object {"id": id} through Gson.
        map.put("id",id);
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .addHeader("Authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl("/m/oa/shHouse/ownerView"))
                .content(new Gson().toJson(map)).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        String meg = e.getMessage();
                        HousingDao.this.onError(meg);
                        myProgressDialog.dismiss();

                    }

                    @Override
                    public void onResponse(String s, int id) {
                        myProgressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            callbak(jsonObject, "");
                            if (jsonObject.optString("succeed").equals("1")) {
                                // The owner details are passed on only in the forwarded JSON and
                                // are not stored in any field.
                                OnMessageResponse("/m/oa/shHouse/ownerView", jsonObject);
                            }
                        } catch (Exception e) {
                            Log.e("emsClass:" + this.getClass().getName(), e.getMessage(), e);
                        }
                    }
                });
    }

//    获取区域数据列表
    public void arealist(String name,int type,int page){
        myProgressDialog.show();
        Map map = new HashMap();
        map.put("name",name);
        map.put("pageNo",page);
        // With a page size of 1000, a single page normally holds the whole result, and name, type
        // and page are passed through unchanged.
        map.put("pageSize",1000);
        map.put("type",type);
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .addHeader("Authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl("/m/sys/area/getAreaList"))
                .content(new Gson().toJson(map)).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        String meg = e.getMessage();
                        HousingDao.this.onError(meg);
                        myProgressDialog.dismiss();

                    }

                    @Override
                    public void onResponse(String s, int id) {
                        myProgressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            callbak(jsonObject, "");
                            // The list is cleared before the succeed check, so even a failed
                            // response leaves it empty.
                            JSONArray jsonArray = jsonObject.optJSONArray("data");
                            list.clear();
                            if (jsonObject.optString("succeed").equals("1")) {
                                // If a successful body has no data array, jsonArray is null and
                                // length() throws. The catch below logs this, and no notification
                                // is sent.
                                for (int i = 0;i < jsonArray.length(); i++){
                                    AreaBean housing = AreaBean.fromJson(jsonArray.getJSONObject(i));
                                    list.add(housing);
                                }
                                // Pagination is read only after all items are added, so a listener
                                // never sees a new paginated value next to a half-filled list.
                                paginated = PaginatedBean.fromJson(jsonObject.optJSONObject("paginated"));
                                OnMessageResponse("/m/sys/area/getAreaList", jsonObject);
                            }
                        } catch (Exception e) {
                            Log.e("emsClass:" + this.getClass().getName(), e.getMessage(), e);
                        }
                    }
                });
    }


    /** 判断是否是管理人员*/

    public void ismanager(){

        // An empty map serialises to {}, so the request carries only the token. No progress dialog
        // is shown for this check, and the manager flags on this class are not set here.
        Map map = new HashMap();
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .addHeader("Authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl("/m/oa/shHouse/isManager"))
                .content(new Gson().toJson(map)).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        String meg = e.getMessage();
                        HousingDao.this.onError(meg);

                    }

                    @Override
                    public void onResponse(String s, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            callbak(jsonObject, "");
                            if (jsonObject.optString("succeed").equals("1")) {
                                OnMessageResponse("/m/oa/shHouse/isManager", jsonObject);
                            }
                        } catch (Exception e) {
                            Log.e("emsClass:" + this.getClass().getName(), e.getMessage(), e);
                        }
                    }
                });
    }

    /** 判断是否是备案的营业店*/
    public void isMasterOffices(Map map){

        // Shows no progress dialog.
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .addHeader("Authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl("/m/oa/user/isMasterOffices"))
                .content(new Gson().toJson(map)).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        String meg = e.getMessage();
                        HousingDao.this.onError(meg);

                    }

                    @Override
                    public void onResponse(String s, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Unlike the other handlers, callbak is not called here. Both outcomes
                            // are forwarded: success under the endpoint path, and any other
                            // succeed value under the key "验证失败", with the full response attached
                            // either way.
                            if (jsonObject.optString("succeed").equals("1")) {
                                OnMessageResponse("/m/oa/user/isMasterOffices", jsonObject);
                            }else {
                                OnMessageResponse("验证失败",jsonObject);
                            }
                        } catch (Exception e) {
                            Log.e("emsClass:" + this.getClass().getName(), e.getMessage(), e);
                        }
                    }
                });
    }


    /** 存储*/
    public void savelist(List<Label> list, int type){
        // Serialises each Label through its toJson into one JSON array string and stores it under
        // "type" plus the code, for example key "type5" for house types. commit writes to disk
        // synchronously and replaces any earlier value under that key.
        try {
            JSONArray mJsonArray = new JSONArray();
            for (int i = 0; i < list.size(); i++) {
                mJsonArray.put(list.get(i).toJson());
            }

            String str = mJsonArray.toString();
            type1.edit().putString("type"+type, str).commit();
            System.out.println("#####===="+type+"@@@"+str);
        } catch (Exception e) {
            // Any failure is only logged, leaving the earlier cached value in place.
            android.util.Log.e("ems",e.getMessage());
        }

    }

    /**
     * 查询楼盘的跟进列表
     */
    public void findList(Map map, final int type) {
        myProgressDialog.show();
        String url = "/m/oa/shHouse/findHouseLookList";
        // Uses the inherited post helper with its own callback, sending the map as JSON through
        // GsonUtil.
        post(url, GsonUtil.toGsonString(map), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                myProgressDialog.dismiss();
                String meg = e.getMessage();
                HousingDao.this.onError(meg);
            }

            @Override
            public void onResponse(String s, int id) {

                myProgressDialog.dismiss();
                try {
                    JSONObject jo = new JSONObject(s);
                    callbak(jo, "");
                    if (jo.optString("succeed").equals("1")) {
                        JSONArray jsonArray = jo.optJSONArray("data");
                        // Results are appended to buildings without clearing it first, so repeated
                        // calls, or a previous getlist, add up in the same list. paginated is not
                        // updated here.
                        if (jsonArray != null && jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                Building building = Building.fromJson(jsonArray.getJSONObject(i));
                                buildings.add(building);
                            }
                        }
                        // url is effectively final, which is what lets the anonymous callback use
                        // it as the notification key.
                        OnMessageResponse(url, jo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
        });
    }


    /**
     * 我的错房
     *
     * @param map
     * @param page
     */
    public void myerrorhouse(Map map, final int page) {
        // Loads one page of the user's error-house records. The caller's map carries the filters,
        // and the page argument only decides whether the list is cleared.
        myProgressDialog.show();
        String url = "/m/oa/shHouseErrorRecord/errorList";
        post(url,GsonUtil.toGsonString(map), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                String meg = e.getMessage();
                HousingDao.this.onError(meg);
                myProgressDialog.dismiss();
            }

            @Override
            public void onResponse(String s, int id) {
                myProgressDialog.dismiss();
                try {
                    JSONObject jo = new JSONObject(s);
                    callbak(jo, "");
                    if (jo.optString("succeed").equals("1")) {
                        // Only a successful page-1 response clears the list, and later pages
                        // append.
                        if (page == 1) {
                            errorHousforBusinesses.clear();
                        }
                        paginated = PaginatedBean.fromJson(jo.optJSONObject("paginated"));
                        JSONObject data = jo.optJSONObject("data");
                        // A missing "data" object is treated like an empty list rather than
                        // throwing.
                        JSONArray jsonArray = data != null ? data.optJSONArray("list") : null;
                        if (jsonArray != null && jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                // Each record is turned back into a JSON string and mapped by
                                // GsonUtil.toBean, so its fields follow the ErrorHousforBusiness
                                // field names rather than a hand-written fromJson.
                                ErrorHousforBusiness housforBusiness = GsonUtil.toBean(object.toString(), ErrorHousforBusiness.class);
                                errorHousforBusinesses.add(housforBusiness);
                            }
                        }
                        OnMessageResponse(url, jo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Adds pageNo and a page size of 20 to the caller's map, changing that map for the caller too,
     * then posts it with 60 s timeouts. Because the map is a raw Map, values of any type can be
     * put into it.
     */
    public void getintentlist(Map map,final int page){

        myProgressDialog.show();
        map.put("pageNo", page);
        map.put("pageSize", 20);
        Gson gson = new Gson();

        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .addHeader("authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl("/m/oa/shIntention/houseLookList"))
                .content(
                        gson.toJson(map)
                )

                .build()

                .readTimeOut(60000)
                .connTimeOut(60000)

                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        HousingDao.this.onError(e.getMessage());
                        myProgressDialog.dismiss();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // The dialog is dismissed first, so it closes even though every
                            // exception below is swallowed without any report.
                            myProgressDialog.dismiss();
                            JSONObject jo = new JSONObject(response);
                            callbak(jo, "");
                            if (jo.optString("succeed").equals("1")) {
                                // Only a successful page-1 response clears housingLists, and later
                                // pages append to it.
                                if (page == 1){
                                    housingLists.clear();
                                }
                                JSONArray jsonArray = jo.optJSONArray("data");
                                if (jsonArray != null) {
                                    // The whole data array is mapped at once through a Gson
                                    // TypeToken into Housing objects, so one malformed entry makes
                                    // the entire page fail, and that failure is swallowed by the
                                    // catch below.
                                    List<Housing> housings = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<Housing>>(){}.getType());
                                    housingLists.addAll(housings);
                                }
                                // Listeners are notified even when the response had no data array,
                                // in which case housingLists is left as it was after the possible
                                // clear.
                                OnMessageResponse("/m/oa/shIntention/houseLookList", jo);
                            }

                        } catch (Exception e) {
                            // 解析错误
                        }
                    }
                });

    }
}
