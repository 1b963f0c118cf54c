/*
 * Shows a paged list of house data fetched by posting JSON to "/m/om/reEstate/list" through
 * HousingDao, with a 4×3 grid of statistics as a list header. onCreate registers this activity as
 * the DAO's response listener, then onRefresh and onLoadMore set pageNo and call getData, and
 * OnMessageResponse passes the reply to setRecyclerViewData. That method fills dataBeans, a list
 * the adapter also holds, and toggles the headers and load-more. An empty searchHouseId gives the
 * full list with the statistics header, map text and search icon; a non-empty one gives a "搜索结果"
 * view of one search result.
 */
package com.cyleto.erp.activity.Housing;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.adapter.HouseDataListAdapt;
import com.cyleto.erp.bean.HouseDataBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.HousingDao;
import com.cyleto.erp.event.HouseDataMapCloseEvent;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HouseDataListActivity extends BaseActivity implements BusinessResponse,XRecyclerView.LoadingListener {
    private TitleView titleView;
    private HousingDao housingDao;
    /**
     * Read once from the intent; it is also sent as estate.id in every request, and its emptiness
     * picks list mode or search mode throughout.
     */
    private  String  searchHouseId;
    /**
     * 1-based page to request next; onRefresh resets it to 1 and onLoadMore increments it, and it
     * is not rolled back when a request fails.
     */
    private int pageNo=1;
    private int pageSize =10;
    private XRecyclerView recyclerView;
    private HouseDataListAdapt houseDataListAdapt;
    /**
     * Handed to the adapter by reference in initView, so it is only changed in place with clear
     * and addAll, and notifyDataSetChanged then redraws it.
     */
    private List<HouseDataBean.DataBeanX.EstatePageBean.DataBean> dataBeans = new ArrayList<>();
    /**
     * Each flag records whether its header view is currently in the recycler, so neither header is
     * added twice.
     */
    private boolean isAddHead;
    private boolean isAddemptyHead;
    private View emptyHeadView,headView ;
    private ImageView im_search;
    private TextView tv_title;
    /**
     * Row and column positions here match headViewTvTitles, headViewTvs and the rowIds × column id
     * arrays, so cell [r][c] is found in row container rowIds[r].
     */
    private  String[][]tvTitlesStr = {{"楼盘总数","总栋数","总户数"},{"我司房源数","出售房源","出租房源"},{"租售房源","有效房源","钥匙房源"},{"委托房源","照片房源","游离房源数"}};
    private TextView[][] headViewTvTitles = new TextView[4][3];
    private  TextView[][] headViewTvs = new TextView[4][3];
    int[] rowIds = {R.id.li_item1,R.id.li_item2,R.id.li_item3,R.id.li_item4};
    int[] columnTitleIds = {R.id.tv_title_1,R.id.tv_title_2,R.id.tv_title_3};
    int[] columnIds = {R.id.tv_1,R.id.tv_2,R.id.tv_3};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_data_list);
        // The listener must be registered and initView run before onRefresh, because the reply
        // handler writes to recyclerView and headViewTvs.
        housingDao = new HousingDao(this);
        housingDao.addResponseListener(this);
        searchHouseId = getIntent().getStringExtra("searchHouseId");
        initView();
        onRefresh();
    }

    private void initView() {
        titleView = (TitleView) findViewById(R.id.titleView);
        titleView.setTitle("房源数据",true,false);
        titleView.setRightTxt("地图");
        titleView.getIvLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(searchHouseId)){//如果空 代表是从地图回来的 直接关闭地图页面
                    HouseDataMapCloseEvent.getInstance().send();
                }
                finish();
            }
        });
        titleView.setRightTxtClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes this screen; unlike the back arrow and back key, it sends no close
                // event.
                finish();
            }
        });
        // Inflated without a parent, so layout params and margins are set by hand below.
        emptyHeadView = LayoutInflater.from(this).inflate(R.layout.item_empty_data,null);
        headView = LayoutInflater.from(this).inflate(R.layout.activity_house_data_list_item,null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        lp.setMargins(TDevice.dpToPixel(10),TDevice.dpToPixel(10),TDevice.dpToPixel(10),TDevice.dpToPixel(10));
        headView.findViewById(R.id.li_infoAll).setLayoutParams(lp);
        headView.findViewById(R.id.li_infoAll).setPadding(TDevice.dpToPixel(0),TDevice.dpToPixel(10),TDevice.dpToPixel(10),TDevice.dpToPixel(20));
        emptyHeadView.setLayoutParams(lp);
        headView.findViewById(R.id.li_infoAll).setBackgroundResource(R.drawable.shape_15_3093fe_5dp);
        // Walks all 12 cells with i from 0 to 11, e.g. i = 7 gives row 7/3 = 2 and column 7%3 = 1;
        // each value shows text like "2---1" until a first-page reply overwrites it.
        for (int i = 0; i < rowIds.length * columnIds.length; i++) {
            int row = i / 3;
            int column = i % 3;
            headViewTvs[row][column] = (TextView) headView.findViewById(rowIds[row]).findViewById(columnIds[column]);
            headViewTvTitles[row][column] = (TextView) headView.findViewById(rowIds[row]).findViewById(columnTitleIds[column]);
            headViewTvs[row][column].setText(row+"---"+column);
            headViewTvTitles[row][column].setText(tvTitlesStr[row][column]);
        }
        ((TextView)headView.findViewById(R.id.tv_title)).getPaint().setFakeBoldText(true);
        im_search = (ImageView) findViewById(R.id.im_search);
        im_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 100 is the one onActivityResult checks.
                Intent intent = new Intent(HouseDataListActivity.this, HousingSerchActivity.class);
                intent.putExtra("type", 5);
                startActivityForResult(intent, 100);
            }
        });
        recyclerView = (XRecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLoadingListener(this);
        // Load-more stays off until a reply reports isMore == 1.
        recyclerView.setLoadingMoreEnable(false);//设置上拉加载不可用
        houseDataListAdapt = new HouseDataListAdapt(this);
        houseDataListAdapt.setDataBeans(dataBeans);
        // Search mode hides the map text and search icon; only list mode asks the adapter to show
        // the first item's title.
        if (!TextUtils.isEmpty(searchHouseId)){
            titleView.getTvRight().setVisibility(View.GONE);
            im_search.setVisibility(View.GONE);
            titleView.setTitle("搜索结果");
        }else{
            houseDataListAdapt.setShowFirstItemTitle(true);
        }
        recyclerView.setAdapter(houseDataListAdapt);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // Matched by suffix, so any prefix before the path still matches.
        if (url.endsWith("/m/om/reEstate/list")) {
            setRecyclerViewData(jo);
        }
    }

    private void setRecyclerViewData(JSONObject jo) {
        // Only responses with "succeed" equal to "1" change the list; any response stops the
        // refresh indicators.
        if (jo != null && "1".equals(jo.optString("succeed"))) {
            HouseDataBean houseDataBean = GsonUtil.toBean(jo.toString(), HouseDataBean.class);
            // Every nested part must be present, statistics included, even for later pages;
            // otherwise the list is cleared and load-more turned off.
            if (houseDataBean!= null && houseDataBean.getData()!= null && houseDataBean.getData().getEstatePage()!= null && houseDataBean.getData().getStatistics()!= null
                    && houseDataBean.getData().getEstatePage().getPaginated()!= null && houseDataBean.getData().getEstatePage().getData()!= null){
                // The page number in the reply, not the local pageNo, decides this: page 1
                // replaces the list and refills all 12 header numbers, while e.g. page 2 after a
                // first page of 10 items appends its items to those 10.
                if (houseDataBean.getData().getEstatePage().getPaginated().getPageNumber() == 1) {
                    dataBeans.clear();
                    headViewTvs[0][0].setText(Utils.amountFormat.format(houseDataBean.getData().getEstatePage().getPaginated().getTotalRow()));
                    headViewTvs[0][1].setText(Utils.amountFormat.format(houseDataBean.getData().getStatistics().getAllBuilds()));
                    headViewTvs[0][2].setText(Utils.amountFormat.format(houseDataBean.getData().getStatistics().getEstateHouseholds()));
                    headViewTvs[1][0].setText(Utils.amountFormat.format(houseDataBean.getData().getStatistics().getCompanyHouse()));
                    headViewTvs[1][1].setText(Utils.amountFormat.format(houseDataBean.getData().getStatistics().getSellCount()));
                    headViewTvs[1][2].setText(Utils.amountFormat.format(houseDataBean.getData().getStatistics().getLeaseCount()));
                    headViewTvs[2][0].setText(Utils.amountFormat.format(houseDataBean.getData().getStatistics().getRentSellCount()));
                    headViewTvs[2][1].setText(Utils.amountFormat.format(houseDataBean.getData().getStatistics().getValidCount()));
                    headViewTvs[2][2].setText(Utils.amountFormat.format(houseDataBean.getData().getStatistics().getKeyCount()));
                    headViewTvs[3][0].setText(Utils.amountFormat.format(houseDataBean.getData().getStatistics().getEntrustCount()));
                    headViewTvs[3][1].setText(Utils.amountFormat.format(houseDataBean.getData().getStatistics().getPhotoCount()));
                    headViewTvs[3][2].setText(Utils.amountFormat.format(houseDataBean.getData().getStatistics().getFreeCount()));
                }
                dataBeans.addAll(houseDataBean.getData().getEstatePage().getData());
                if (houseDataBean.getData().getEstatePage().getPaginated().getIsMore() == 1) {
                    recyclerView.setLoadingMoreEnable(true);
                } else {
                    recyclerView.setLoadingMoreEnable(false);
                }
            }else{
                dataBeans.clear();
                recyclerView.setLoadingMoreEnable(false);
            }
            recyclerView.stopRefresh();
            recyclerView.stopLoadMore();
            // Adds the empty-data header when no items remain and removes it once items return,
            // keeping the flag in step with the recycler.
            if (dataBeans.size() == 0) {
                if (!isAddemptyHead) {
                    isAddemptyHead = true;
                    recyclerView.addHeaderView(emptyHeadView);
                }
            }else {
                if (isAddemptyHead){
                    isAddemptyHead = false;
                    recyclerView.removeHeaderView(emptyHeadView);
                }
            }
            // The statistics header is added only in list mode, on the first non-empty result, and
            // this code never removes it.
            if (TextUtils.isEmpty(searchHouseId)) {
                if (dataBeans.size() >0 && !isAddHead) {
                    isAddHead = true;
                    recyclerView.addHeaderView(headView);
                }
            }
            // initView already creates the adapter, so this null branch runs only if it is
            // missing, and then rebuilds it on the same list.
            if (houseDataListAdapt == null) {
                houseDataListAdapt = new HouseDataListAdapt(this);
                houseDataListAdapt.setDataBeans(dataBeans);
                recyclerView.setAdapter(houseDataListAdapt);
            } else {
                houseDataListAdapt.notifyDataSetChanged();
            }
        } else {
            // A null or unsuccessful reply only ends the refresh and load-more indicators and
            // leaves the list as it was.
            recyclerView.stopRefresh();
            recyclerView.stopLoadMore();
        }
    }


    @Override
    public void onRefresh() {
        // Page 1 makes the reply clear the list before filling it.
        pageNo =1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so after the first page the next request asks for page
        // 2.
        pageNo++;
        getData();
    }

    /**
     * Reused on every call and cleared first, so no key from an earlier request remains.
     */
    private Map map = new HashMap();
    private Map map1 = new HashMap();
    /**
     * Builds a body of the form {"estate":{"id":searchHouseId},"pageNo":n,"pageSize":10} and posts
     * it; the reply comes back through OnMessageResponse.
     */
    private void getData() {
        map.clear();
        map1.clear();
        map1.put("id",searchHouseId);
        map.put("estate",map1);
        map.put("pageNo",pageNo);
        map.put("pageSize",pageSize);
        housingDao.post("/m/om/reEstate/list", GsonUtil.toGsonString(map));
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result with data for request code 100 acts; its "loupanid" extra opens a new
        // instance of this activity in search mode on top of this one, which stays open.
        if (data!= null){
            if (requestCode ==100){
                Intent intent = new Intent(HouseDataListActivity.this,HouseDataListActivity.class);
                intent.putExtra("searchHouseId",data.getStringExtra("loupanid"));
                startActivity(intent);
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the first back press only, list mode also sends the close event; both branches then
        // leave the key to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (TextUtils.isEmpty(searchHouseId)){//如果空 代表是从地图回来的 直接关闭地图页面
                HouseDataMapCloseEvent.getInstance().send();
            }
                return super.onKeyDown(keyCode,event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
