/*
 * Shows a batch-allocation list of either houses (TYPE "fangyuan") or customers passed in through
 * the launching Intent, lets the user tick rows, and then reassigns the ticked items to one chosen
 * staff member. Tick state lives in one ListDataUtils that the active adapter, the select-all box
 * and the total label share. Tapping allot snapshots the selected IDs into ids and opens a user
 * picker tagged with the allot view's ID. The picker's answer comes back as a
 * NewSelectDepartmentUserEvent, which triggers the matching DAO request. OnMessageResponse routes
 * each reply by URL, appends house pages loaded by scrolling, and closes with result 500 once an
 * allocation succeeds.
 */
package com.cyleto.erp.activity.fyActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.ListDataUtils;
import com.cyleto.erp.Util.OkUtils;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.adapter.fyAdapter.CustomerAllotAdapter;
import com.cyleto.erp.adapter.fyAdapter.HouseAdapter;
import com.cyleto.erp.adapter.fyAdapter.HouseAllotAdapter;
import com.cyleto.erp.bean.Comithousing;
import com.cyleto.erp.bean.HouseListsBean;
import com.cyleto.erp.bean.Housing;
import com.cyleto.erp.bean.MyCustomerBean;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.CustomerDao;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.dao.HousingDao;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.inter.OfficeDataAttribute;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives DAO replies through BusinessResponse; every DAO created here registers this activity as
 * its listener.
 */
public class CustomerAllotListActivity extends BaseActivity implements BusinessResponse {
    private XListView listView;
    private TextView item_total;
    private TextView allot;
    private TextView danwei;
    /**
     * Used only in customer mode; in house mode houseAdapter is used instead, so code touching
     * either adapter first checks TYPE.
     */
    private CustomerAllotAdapter<MyCustomerBean> adapter;
    private  HouseAdapter houseAdapter;
    private HouseListsBean houseListsBean;
    private HouseAllotAdapter<Housing> listadapter;
    /**
     * Current house page, starting from the "pageNumber" extra (0 if absent); onLoadMore advances
     * it and the filter result resets it to 1.
     */
    private int pageNo = 1;
    private ArrayList<MyCustomerBean> myCustomerBeans;
	/**
	 * Customer source flag from the "customer" extra; 1 selects the sale-customer owner-change or
	 * transfer endpoints, any other value the generic allotCustomer call.
	 */
	private int customer;
    private CustomerDao customerDao;
    private String officeCustomerId;
    String phone;
    private boolean isManager;
    /**
     * "1" means the rows are transfer records, so customerTransferId values are submitted instead
     * of the adapter's checked IDs.
     */
    private String isTransferCustomer="";
    /**
     * Request body reused by allotCustomer; put overwrites the same keys on each call, so stale
     * entries do not pile up.
     */
    Map<String, Object> map = new HashMap<>();
    Map<String, String> map1 = new HashMap<>();
    private CheckBox quanxuan;
    StringBuilder builder = new StringBuilder();
    private View headview;
    private String allotType;
    private BusinessDao businessDao;
    private String userId;
    /**
     * "fangyuan" switches the whole screen to house mode; any other value, including null, means
     * customer mode.
     */
    private String TYPE;//类型

    private HousingDao housingDao;

    private Comithousing housing;
    private ArrayList<Housing> housings;
    private ListDataUtils listDataUtils;
    Map<Integer, Boolean> checkMap = new HashMap<>();// 存放已勾选Item的map
    /**
     * Selection captured when allot is tapped and read later when the picker event arrives, so
     * ticks changed in between are not sent.
     */
    List<String> ids = new ArrayList<>();// 存放已勾选Item的ID


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_allot_list);
        EventBusUtil.register(this);
        // Defaults to 0 when the extra is absent, which takes the non-sale allotCustomer path.
        customer=getIntent().getIntExtra("customer", 0);
        allotType = getIntent().getStringExtra("allotType");
        headview = LayoutInflater.from(this).inflate(R.layout.nodata, null);
        isTransferCustomer = getIntent().getStringExtra("isTransferCustomer");
        quanxuan = (CheckBox)findViewById(R.id.quanxuan);
        item_total = (TextView) findViewById(R.id.item_total);
        danwei = (TextView) findViewById(R.id.danwei);
        listView = findViewById(R.id.list);
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        listView.setRefreshTime();
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh(int id) {

            }

            @Override
            public void onLoadMore(int id) {
                if("fangyuan".equals(TYPE)){
                    pageNo++;
                    housing.pageNo=pageNo;
                    housingDao.getmainlist(housing, 2);
                }
            }
        }, 1);
        allot = (TextView) findViewById(R.id.allot);
        TitleView titleView = findViewById(R.id.titleView);
		titleView.setTitle("批量分配",true,false);
        allot.setOnClickListener(this);
        quanxuan.setOnClickListener(this);
		customerDao = new CustomerDao(this);
        customerDao.addResponseListener(this);
        businessDao = new BusinessDao(this);
        businessDao.addResponseListener(this);
		isManager = getIntent().getBooleanExtra("isManager", false);
        TYPE = getIntent().getStringExtra("TYPE");
        if (housingDao==null){
            housingDao = new HousingDao(this);
            housingDao.addResponseListener(this);
        }
        listDataUtils = new ListDataUtils();
        // The select-all box and total label are handed to the same ListDataUtils that both
        // adapters receive, so ticks from rows and from select-all share one state.
        listDataUtils.quanxuan = (CheckBox) findViewById(R.id.quanxuan);
        listDataUtils.itemTotal = item_total;

        if("fangyuan".equals(TYPE)){
            danwei.setText("   套房源");
            houseListsBean = (HouseListsBean) getIntent().getSerializableExtra("data");
            // The query object used for the first page is reused for further pages, and its
            // sourceType is passed to the adapter.
            housing = (Comithousing) getIntent().getSerializableExtra("canshu");
            pageNo= getIntent().getIntExtra("pageNumber",0);
            houseAdapter=new HouseAdapter(this);
            houseAdapter.setLayout(R.layout.house_list_item);
            houseAdapter.setHousingDao(housingDao);
            houseAdapter.setListDataUtils(listDataUtils);
            houseAdapter.isCheckFenpei = true;
            houseAdapter.sourceType=housing.sourceType;
            houseAdapter.setPiLiangData(houseListsBean);
            listView.setAdapter(houseAdapter);
            listView.setDividerHeight(OkUtils.dip2px(this, 10));
        }else{
            myCustomerBeans = (ArrayList<MyCustomerBean>) getIntent().getSerializableExtra("data");
            adapter = new CustomerAllotAdapter<>(this, myCustomerBeans, R.layout.new_customer_list_item,listDataUtils);
            adapter.setCustomer(customer);
            adapter.setIsTransferCustomer(isTransferCustomer);
            listView.setAdapter(adapter);
        }

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.allot:
                // An empty selection only shows a toast and never opens the picker.
                if (listDataUtils.getCheckIds().size() == 0){
                    if ("fangyuan".equals(TYPE)){
                        Toast.makeText(this, "请选中待分配的房源", Toast.LENGTH_LONG).show();
                    }else{
                        Toast.makeText(this, "请选中要分配的客户", Toast.LENGTH_LONG).show();
                    }
                }else if("1".equals(isTransferCustomer)){
                    // 转移客户时提交的是转移记录的ID，而不是客户ID
                    List<String> list = new ArrayList<>();
                    // Keys are row positions in myCustomerBeans and values their tick state; only
                    // true entries contribute a transfer-record ID.
                    Map<Integer, Boolean> checkMap = listDataUtils.getCheckMap();
                    for(int i:checkMap.keySet()){
                        if(checkMap.get(i)) {
                            list.add(myCustomerBeans.get(i).customerTransferId);
                        }

                    }
                    ids = list;
                        // In this branch isTransferCustomer is already "1", so the picker opens
                        // with OFFICE_TYPE_LINKAGE; the tag is the allot view's ID so the event
                        // handler can recognise its own answer.
                        UIHelper.showNewSearchDeptUser(this, new NewSearchDeptUserBean()
                            .setTag(allot.getId())
                            .setType(OfficeDataType.user)
                            .setAttribute("1".equals(isTransferCustomer)?OfficeDataAttribute.OFFICE_TYPE_LINKAGE:OfficeDataAttribute.OFFICE_TYPE_OH)
                            .setImitateSearchNativeData(true).setIsAll("true")
                            .setIsAccurate("true")
                            .setIsShowStaff("false")
                            .setPerson(SpUtil.getProperty(SpHelper.getUser(),"user_id",""))
                            .setHasSelectDept(false)
                            .setHasMultiSelect(false));
                }else {
                    // For houses and ordinary customers the adapter-side checked IDs are submitted
                    // directly.
                    ids = listDataUtils.getCheckIds();
                    if(customer==1||"1".equals(isTransferCustomer)){
                        UIHelper.showNewSearchDeptUser(this, new NewSearchDeptUserBean()
                                .setTag(allot.getId())
                                .setType(OfficeDataType.user)
                                .setAttribute("1".equals(isTransferCustomer)?OfficeDataAttribute.OFFICE_TYPE_LINKAGE:OfficeDataAttribute.OFFICE_TYPE_OH)
                                .setImitateSearchNativeData(true).setIsAll("true")
                                .setIsAccurate("true")
                                .setIsShowStaff("false")
                                .setPerson(SpUtil.getProperty(SpHelper.getUser(),"user_id",""))
                                .setHasSelectDept(false)
                                .setHasMultiSelect(false));
                    }else{
                        // Non-sale customers pick from SH offices, with the tree search restricted
                        // to offices whose attribute contains "2".
                        UIHelper.showNewSearchDeptUser(this, new NewSearchDeptUserBean()
                                .setTag(allot.getId())
                                .setType(OfficeDataType.user)
                                .setAttribute(OfficeDataAttribute.OFFICE_TYPE_SH)
                                .setIsAll("true").setIsAccurate("true")
                                .setIsShowStaff("false")
                                .setIsShowDutyDept("true")
                                .setTreeSearchSdf("AND o.attribute LIKE CONCAT('%','2','%')")
                                .setPerson(SpUtil.getProperty(SpHelper.getUser(),"user_id",""))
                                .setImitateSearchNativeData(true)
                                .setHasSelectDept(false)
                                .setHasMultiSelect(false));
                    }
                }
                break;
            case R.id.quanxuan:
                // Changes every row's stored tick state, then redraws whichever adapter is active
                // so the rows show it.
                listDataUtils.setAllCheckStatus(quanxuan.isChecked());
                if ("fangyuan".equals(TYPE)){
                    houseAdapter.notifyDataSetChanged();
                }else{
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        // Events from other pickers carry other tags and are ignored.
        if (event.getTag() instanceof Integer) {
            if (event.getTag().equals(allot.getId())){
                // The picker is single-select, so only the first returned user is used as the new
                // owner.
                String id = event.getDataBeans().get(0).getUserId();
                StringBuilder builder = new StringBuilder() ;
                if ("fangyuan".equals(TYPE)){
                    // Joins ids with commas and no trailing separator, e.g. [a, b, c] becomes
                    // "a,b,c".
                    for (int i = 0; i < ids.size(); i++) {
                        if (i == ids.size() - 1) {
                            builder.append(ids.get(i));
                        } else {
                            builder.append(ids.get(i)).append(",");
                        }
                    }
                    map1.put("userId", id);
                    map1.put("houseIds", builder.toString());
                    // Translates allotType into the server's type code: "2" becomes "1", "5"
                    // becomes "2", and anything else becomes "3".
                    switch (allotType) {
                        case "2":
                        map1.put("type", "1");
                        break;
                        case "5":
                            map1.put("type", "2");
                            break;
                        default:
                            map1.put("type", "3");
                            break;
                    }
                    customerDao.allotHouse(map1, 0);
                }else{

                    if(customer==1){
                        // A fresh Dao registered to this activity, so the changeOwner reply still
                        // reaches OnMessageResponse.
                        Dao dao = new Dao(this);
                        dao.addResponseListener(this);
                        Map<String, Object> map = new HashMap<>();
                        if ("1".equals(isTransferCustomer)){
                            map.put("newOwnerId", id);
                            map.put("customerList", ids);
                            String s = "";
                            for(int i=0;i<ids.size();i++){
                                s += ids.get(i)+",";
                            }
                            // The loop leaves a trailing comma, which substring removes, e.g.
                            // "t1,t2," becomes "t1,t2".
                            businessDao.customerTransferAssignTransfers(s.substring(0,s.length()-1),id);
                        }else{
                            map.put("newOwnerId", id);
                            map.put("saleCustomerList", ids);
                            dao.post("/m/oa/saleCustomer/changeOwner", map);
                        }
                    }else{
                        // Uses the field map, so newOwnerId and customerList overwrite the values
                        // from any earlier call.
                        map.put("newOwnerId", id);
                        map.put("customerList", ids);
                        customerDao.allotCustomer(map, 0);
                    }
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate so the finished activity no longer receives
        // picker events.
        EventBusUtil.unregister(this);
    }

    String name;
    String yixiang;
    String status;
    String city;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code 300 paired with result code 1000 and the extras name, phone, yixiang
        // and bumen match what CustomerCheckActivity returns on commit.
        if (requestCode == 300 && resultCode == 1000) {
            name = data.getStringExtra("name");
            phone = data.getStringExtra("phone");
            yixiang = data.getStringExtra("yixiang");
            officeCustomerId = data.getStringExtra("bumen");
            // A new filter restarts at the first page.
            pageNo = 1;

            customerDao.getList("1", pageNo, "/m/oa/shCustomer/list", name, phone, city,officeCustomerId,null, yixiang, status, "", "",null,null,"","","");
        }
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // Handled separately from the chains below, so a tip and a result message can both be
        // toasted before the screen closes with 500.
        if (url.contains("/m/oa/customerTransfer/assignTransfers")) {
            if(jo.optJSONObject("data")!=null){
                if(!TextUtils.isEmpty(jo.optJSONObject("data").optString("tip"))){
                    ToastUtil.showToast(jo.optJSONObject("data").optString("tip"));
                }
                if(!TextUtils.isEmpty(jo.optJSONObject("data").optString("result"))){
                    ToastUtil.showToast(jo.optJSONObject("data").optString("result"));
                }
            }
            setResult(500);
            finish();
        }

        if (url.startsWith("/m/oa/saleCustomer/changeOwner")) {
            // The screen closes with result 500 even when succeed is not 1; in that case
            // error_desc is toasted first.
            if(jo.optInt("succeed")!=1){
                ToastUtil.showToast(jo.optString("error_desc"));
            }
            setResult(500);
            finish();
        }else  if(url.endsWith("/m/oa/shHouse/list")){
            // Handles a next page requested by onLoadMore: its rows are appended to the held list,
            // and select-all is cleared because the new rows arrive unticked.
            String data = jo.optJSONObject("data").toString();
            Gson gson = new Gson();
            HouseListsBean bean = gson.fromJson(data, HouseListsBean.class);
            houseListsBean.getHousePage().getData().addAll(bean.getHousePage().getData());
            listDataUtils.isAllCheck = false;
            listDataUtils.isFirstCheck = false;
            listDataUtils.quanxuan.setChecked(false);
            listDataUtils.quanxuan.setText("全选");
            // In batch mode the adapter receives only the newly fetched page through
            // setPiLiangData; otherwise it is reset with the whole accumulated list.
            if (houseAdapter.isCheckFenpei){
                houseAdapter.setPiLiangData(bean);
            }else{
                houseAdapter.setListData(houseListsBean);
            }
            houseAdapter.notifyDataSetChanged();
        }

        if (url.endsWith("/m/oa/shCustomer/changeOwner")) {
            setResult(500);
            finish();
        }else if (url.endsWith("/m/oa/shHouse/allocateOwnerUser")) {//房源批量分配成员
            Utils.showToastView(this,"分配房源成功");
            setResult(500);
            finish();
        }
    }


}
