/*
 * Lists distributor deal records from /m/om/saleDealDistributor/distributorQueryList in an
 * XListView, with a drawer of filters for date range, distributor, owner and project. onCreate
 * sends a first-page request carrying only paging. Later requests come from getData, triggered by
 * pull-refresh, load-more or the drawer's commit button, all sharing pageNo. OnMessageResponse
 * clears listData and recomputes the summary totals on page 1, appends the parsed rows, toggles
 * the empty-state header and load-more, and hands listData to setAdapterData.
 */
package com.cyleto.erp.activity.fenxiao;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.ChengJiaoJiLuBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.view.MsgDialog;
import com.cyleto.erp.view.XListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class ChengJiaoJiLuListActivity extends BaseActivity implements XListView.IXListViewListener, BusinessResponse  {
    private XListView listView;
    /**
     * onCreate fills map and map1 directly for the first request; getData later clears and refills
     * all four maps.
     */
    private Map<String, Object> map = new HashMap<>();
    private Map<String, Object> map1 = new HashMap<>();

    private DrawerLayout drawer;
    private TextView chengjiao_kaishishijian;
    private TextView chengjiao_jieshushijian;
    private EditText fenxiaoshang;
    private EditText guishuren;
    private EditText xiangmu;
    private TextView item_total;

    /**
     * This is the page of the last request. A value of 1 makes the response replace listData and
     * the totals; larger values append.
     */
    private int pageNo = 1;
    private List<ChengJiaoJiLuBean> listData = new ArrayList<>();
    private CommonAdapter adapter;
    private Dao dao;
    private Map<String, Object> map2 = new HashMap<>();
    private Map<String, Object> map3 = new HashMap<>();
    private Gson gson = new Gson();
    /**
     * Summary totals are refreshed only from page-1 responses and read by the total dialog.
     */
    private double totalMoney;//总价
    private double distributorTotalMoney;//应放金额统计
    private double distributorPremium;//溢价
    private double distributorPayMoney;
    private double distriBackPrice;//分销商扣款

    private double hasRegisterMoney;
    private double hasNotifyMoney;//已通知金额统计
    private double putOutMoney;//已放款金额统计
    private double waitNotifyMoney;//待通知金额统计
    private View hearView;
    /**
     * Groups thousands and keeps two fixed decimals: 1234567.5 formats as "1,234,567.50", and 0 as
     * "0.00".
     */
    final DecimalFormat df = new DecimalFormat(",###,##0.00");


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chengjiaojilu_list);
        setStatusBar(R.color.blue);
        drawer = (DrawerLayout) findViewById(R.id.drawer);
        // Empty-state view, attached as a list header only while listData has no rows.
        hearView = LayoutInflater.from(this).inflate(R.layout.nodata, null);
        findViewById(R.id.tvReset).setOnClickListener(this);
        findViewById(R.id.tvCommit).setOnClickListener(this);
        findViewById(R.id.total).setOnClickListener(this);
        chengjiao_kaishishijian = (TextView) findViewById(R.id.chengjiao_kaishishijian);
        chengjiao_kaishishijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.showDatePicker(ChengJiaoJiLuListActivity.this, chengjiao_kaishishijian);
            }
        });
        chengjiao_jieshushijian = (TextView) findViewById(R.id.chengjiao_jieshushijian);
        chengjiao_jieshushijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.showDatePicker(ChengJiaoJiLuListActivity.this, chengjiao_jieshushijian);
            }
        });
        fenxiaoshang = (EditText) findViewById(R.id.fenxiaoshang);
        guishuren = (EditText) findViewById(R.id.guishuren);
        xiangmu = (EditText) findViewById(R.id.xiangmu);
        listView = (XListView) findViewById(R.id.listView);
        item_total = (TextView) findViewById(R.id.item_total);
        listView.setPullRefreshEnable(true);
        // Load-more starts off; the response enables it when paginated.isMore is 1.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this, 0);
        dao = new Dao(this);
        dao.addResponseListener(this);
        map1.put("pageNo", 1);
        map1.put("pageSize", 10);
        map.put("page", map1);
        // The initial body is just page {pageNo 1, pageSize 10}, matching pageNo's starting value,
        // so the response takes the page-1 path.
        dao.post("/m/om/saleDealDistributor/distributorQueryList", map);
    }

    private void setAdapterData() {
        // The adapter is created and attached on the first response. Later calls pass listData
        // again and notify, so the rows track listData.
        if (adapter == null) {
            adapter = new CommonAdapter<ChengJiaoJiLuBean>(this, listData, R.layout.one_chengjiaoluru_item) {
                @Override
                public void convert(ViewHolder holder, final ChengJiaoJiLuBean o, int position) {
                    // For a partial-commission status the receive ratio is appended, e.g. ratio 30
                    // gives the label followed by "(30%)".
                    if ("部分回佣".equals(o.getSaleDeal().getStatusLabel())) {
                        holder.getView2(R.id.lay_1).setLeftAndRightStr(o.getSaleDeal().getUnit().getName(), o.getSaleDeal().getStatusLabel() + "(" + o.getSaleDeal().getReceiveRatio() + "%)").setLeftColor(Color.parseColor("#444444")).setLeftSize(18).setRightColor(R.color.them_textColor).build();
                    } else {
                        holder.getView2(R.id.lay_1).setLeftAndRightStr(o.getSaleDeal().getUnit().getName(), o.getSaleDeal().getStatusLabel()).setLeftColor(Color.parseColor("#444444")).setLeftSize(18).setRightColor(R.color.them_textColor).build();
                    }
                    holder.getView2(R.id.lay_2).setLeftAndRightStr("分销商名称：", o.getDistributorName()).build();
                    holder.getView(R.id.lay_3).setVisibility(View.GONE);
                    holder.getView2(R.id.lay_4).setLeftAndRightStr("房源：", o.getSaleDeal().getWeakFullName()).build();
                    holder.getView2(R.id.lay_5).setLeftAndRightStr("客户姓名：", o.getSaleDeal().getCustomerName()).build();
                    holder.getView2(R.id.lay_6).setLeftAndRightStr("总价：", "" + df.format(o.getSaleDeal().getTotalPrice())).build();
                    holder.getView2(R.id.lay_7).setLeftAndRightStr("成交日期：", o.getSaleDeal().getDealDate()).build();
                    // Per-row payable is pay money plus premium minus deduction, e.g. 10000 + 500
                    // - 200 shows 10,300.00. This is the same formula as the total
                    // distributorTotalMoney.
                    holder.getView2(R.id.lay_8).setLeftAndRightStr("应放总额：", "" + df.format(o.getDistributorPayMoney() + o.getDistributorPremium() - o.getDistriBackPrice())).build();
                    // The waiting amount is shown net of the registered amount: 5000 waiting with
                    // 2000 registered displays 3,000.00.
                    holder.getView2(R.id.lay_9).setLeftAndRightStr("待通知：", "" + df.format(o.getWaitNotifyMoney() - o.getHasRegisterMoney())).build();
                    holder.getView2(R.id.lay_10).setLeftAndRightStr("已通知：", "" + df.format(o.getHasNotifyMoney())).build();
                    holder.getView2(R.id.lay_11).setLeftAndRightStr("已登记：", "" + df.format(o.getHasRegisterMoney())).build();
                    holder.getView2(R.id.lay_12).setLeftAndRightStr("已放款：", "" + df.format(o.getPutOutMoney())).build();
                    holder.getView2(R.id.lay_13).setLeftAndRightStr("放款比例：", "" + df.format(o.getFangKuanBiLi()) + "%").setMargin(15, 8, 15, 12).build();
                }
            };
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            adapter.setmDatas(listData);
            adapter.notifyDataSetChanged();
        }
    }

    private void getData() {
        // All four maps are rebuilt per request. Body shape: {distributorName, distributorOwnerName,
        // unit: {name}, saleDeal: {beginDate, endDate}, page: {pageNo, pageSize: 10}}.
        map.clear();
        map1.clear();
        map2.clear();
        map3.clear();
        map3.put("pageNo", pageNo);
        map3.put("pageSize", 10);
        map.put("distributorName", fenxiaoshang.getText().toString());
        map.put("distributorOwnerName", guishuren.getText().toString());
        map1.put("name", xiangmu.getText().toString());
        map2.put("beginDate", chengjiao_kaishishijian.getText().toString());
        map2.put("endDate", chengjiao_jieshushijian.getText().toString());
        map.put("unit", map1);
        map.put("saleDeal", map2);
        map.put("page", map3);
        dao.post("/m/om/saleDealDistributor/distributorQueryList", map);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // title and right_tv are inherited; the right-hand button opens the filter drawer.
        title.setText("分销商成交记录");
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("筛选");
        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(5);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Shared handler for tvReset, tvCommit and total, which were given this activity as their
        // click listener in onCreate.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.total:
                // Shows the page-1 totals. Before the first page-1 response they are 0 and display
                // as 0.00.
                MsgDialog.getInstance(this)
                        .putTitlesAndValues("总价统计：", df.format(totalMoney))
                        .putTitlesAndValues("应放金额统计：", df.format(distributorTotalMoney))
                        .putTitlesAndValues("待通知金额统计：", df.format(waitNotifyMoney))
                        .putTitlesAndValues("已通知金额统计：", df.format(hasNotifyMoney))
                        .putTitlesAndValues("已登记金额统计：", df.format(hasRegisterMoney))
                        .putTitlesAndValues("已放款金额统计：", df.format(putOutMoney))
                        .show();
                break;
            case R.id.tvCommit:
                drawer.closeDrawers();
                // Commit restarts from page 1, so the response clears listData and recomputes the
                // totals under the new filters.
                pageNo = 1;
                getData();
                break;
            case R.id.tvReset:
                // Reset only clears the filter fields; nothing reloads until commit or refresh.
                fenxiaoshang.setText("");
                guishuren.setText("");
                xiangmu.setText("");
                chengjiao_jieshushijian.setText("");
                chengjiao_kaishishijian.setText("");
                break;
        }
    }

    @Override
    public void onRefresh(int id) {
        pageNo = 1;
        getData();

    }

    @Override
    public void onLoadMore(int id) {
        // pageNo is advanced before the request, so the response sees a value above 1 and appends
        // instead of replacing.
        pageNo++;
        getData();
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        if (url.equals("/m/om/saleDealDistributor/distributorQueryList")) {
            JSONObject data = jo.optJSONObject("data");
            List<ChengJiaoJiLuBean> list = gson.fromJson(data.optJSONArray("list").toString(), new TypeToken<List<ChengJiaoJiLuBean>>() {
            }.getType());
            if (pageNo == 1) {
                listData.clear();
                // Any exception in the statistics block is swallowed so the rows still render.
                // Totals not yet assigned when it fires keep their previous values.
                try {
                    JSONObject jsonObject = data.optJSONObject("statistics");
                    if (jsonObject != null) {
                        // optDouble yields NaN for an absent key.
                        totalMoney = jsonObject.optJSONObject("saleDeal").optDouble("totalPrice");
                        distributorPremium = jsonObject.optDouble("distributorPremium");//溢价
                        distributorPayMoney = jsonObject.optDouble("distributorPayMoney");//应付金额统计
                        distriBackPrice = jsonObject.optDouble("distriBackPrice");//分销商扣款
                        // Payable total example: pay 80000 + premium 5000 - deduction 3000 =
                        // 82000.
                        distributorTotalMoney = distributorPayMoney + distributorPremium - distriBackPrice;
                        putOutMoney = jsonObject.optDouble("putOutMoney");//已放款金额统计：
                        hasNotifyMoney = jsonObject.optDouble("hasNotifyMoney");//已通知金额统计
                        hasRegisterMoney = jsonObject.optDouble("hasRegisterMoney");//已登记金额统计：
                        // Stored net of registered money, the same subtraction each row uses for
                        // its waiting line.
                        waitNotifyMoney = jsonObject.optDouble("waitNotifyMoney") - hasRegisterMoney;//待通知金额统计：
                    }
                } catch (Exception e) {

                }
            }
            listData.addAll(list);
            listView.stopRefresh();
            listView.stopLoadMore();
            // The header is removed before being added, so two empty responses in a row do not
            // stack two copies.
            if (listData.size() == 0) {
                listView.removeHeaderView(hearView);
                listView.addHeaderView(hearView);
            } else {
                listView.removeHeaderView(hearView);
            }
            // An isMore of 1 allows another pull-to-load; any other value, including an absent
            // key, disables it.
            if (jo.optJSONObject("paginated").optInt("isMore") == 1) {
                listView.setPullLoadEnable(true);
            } else {
                listView.setPullLoadEnable(false);
            }
            // The count comes from paginated.totalRow, not from listData.size().
            item_total.setText("共找到" + jo.optJSONObject("paginated").optInt("totalRow") + "条数据");
            setAdapterData();
        }
    }
}
