/*
 * Edits an existing showing record: the record id from the intent is posted to the launchform
 * endpoint, and OnMessageResponse fills the DaikanAdapter's parallel lists with one entry per
 * house row. New rows are added with the add button, and houses and intentions picked in other
 * screens arrive through onActivityResult at a row index. The save button validates those lists
 * and posts them to saveHouseLook, whose reply ends the screen. All row data lives in the
 * adapter's lists, kept aligned by index, with project_count as the number of rows.
 */
package com.cyleto.erp.activity.fyActivity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.OkUtils;
import com.cyleto.erp.adapter.fyAdapter.DaikanAdapter;
import com.cyleto.erp.bean.HouseDaikanBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.event.RefreshBusinessEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EditDaiKanActivity extends BaseActivity implements BusinessResponse {

    private TextView name, tv_customNo, phone;
    private ListView listView;
    private TextView add_fangyuan;
    private ScrollView scrollView;
    private DaikanAdapter adapter;
    /**
     * Record id read from the intent extra "id"; it is sent with both the load and the save
     * request.
     */
    private String daikaniId;
    private Dao dao;
    /**
     * Holds {"id": record id} for the load request; on save its "id" is overwritten with the
     * customer id and the map is nested as shCustomer.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Customer id taken from houseLook.shCustomer in the load response.
     */
    private String checkId;
    private String HousecheckId;
    private List<HouseDaikanBean> data;
    /**
     * Save request body, refilled on each save click.
     */
    private Map<String, Object> map1 = new HashMap<>();
    /**
     * Intention beans for the save body, cleared and rebuilt on every save so repeated clicks do
     * not duplicate rows.
     */
    List<HouseDaikanBean> list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_daikan);
        dao = new Dao(this);
        dao.addResponseListener(this);
        name = (TextView) findViewById(R.id.name);
        tv_customNo = (TextView) findViewById(R.id.tv_customNo);
        phone = (TextView) findViewById(R.id.phone);
        listView = (ListView) findViewById(R.id.list);
        adapter = new DaikanAdapter(this, listView);
        listView.setAdapter(adapter);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        //添加房源按钮
        add_fangyuan = (TextView) findViewById(R.id.add_fangyuan);
        add_fangyuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pads the shorter price list first, so a row with only one price filled still
                // counts toward project_count in the check below.
                getListItem(adapter.zhongjiaList, adapter.qijiaList);
                // A new row is allowed only when every existing row has a house, an intention and
                // at least one price; with project_count 2, two house ids, two intentions and two
                // lower prices pass.
                if (adapter.fangyuanIdList.size() >= adapter.project_count && adapter.yixiangIdList.size() >= adapter.project_count && (adapter.qijiaList.size() >= adapter.project_count || adapter.zhongjiaList.size() >= adapter.project_count)) {
                    // Keeps the remarks list at least as long as the rows before adding one, so
                    // the save loop finds a remark for each earlier row.
                    if (adapter.beizhuList.size() < adapter.project_count) {
                        adapter.beizhuList.add("");
                    }
                    // The new blank row is represented only by raising the count; its list entries
                    // are filled later by the pickers and price inputs.
                    adapter.project_count++;
                    adapter.notifyDataSetChanged();
                    // Same height call as after loading, repeated whenever the row count changes.
                    OkUtils.setListViewHeight(EditDaiKanActivity.this, listView, 0);
                } else {
                    Toast.makeText(EditDaiKanActivity.this, "上个房源没有填写完整", Toast.LENGTH_LONG).show();
                }
            }
        });
        daikaniId = this.getIntent().getStringExtra("id");
        map.put("id", daikaniId);
        dao.post("/m/oa/houseLook/launchform", map);
    }

    @Override
    protected void onResume() {
        super.onResume();
        title.setText("编 辑");
        right_tv.setText("保存");
        right_tv.setVisibility(View.VISIBLE);
        // The save listener is reassigned on every resume, so only one listener is active at a
        // time.
        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Padding here makes a one-sided price row line up with the other lists before the
                // size checks.
                getListItem(adapter.zhongjiaList, adapter.qijiaList);
                // Every row must have a house number; fewer entries than project_count means a row
                // has no house picked.
                if (adapter.houseNoList.size() != adapter.project_count) {
                    Toast.makeText(EditDaiKanActivity.this, "请选择房源信息", Toast.LENGTH_LONG).show();
                } else if (adapter.houseNoList.size() == adapter.yixiangIdList.size() && adapter.houseNoList.size() == adapter.qijiaList.size()) {
                    for (int q = 0; q < adapter.houseNoList.size(); q++) {
                        // An empty house number also counts as an unpicked house.
                        if (adapter.houseNoList.get(q).equals("")) {
                            Toast.makeText(EditDaiKanActivity.this, "请选择房源信息", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }

                    // Pairwise duplicate check; for houses ["A","B","A"] it stops at q=0, x=2.
                    for (int q = 0; q < adapter.houseNoList.size() - 1; q++) {
                        for (int x = q + 1; x < adapter.houseNoList.size(); x++) {
                            if (adapter.houseNoList.get(q).equals(adapter.houseNoList.get(x))) {
                                Toast.makeText(EditDaiKanActivity.this, "请不要录入重复的<房源>", Toast.LENGTH_LONG).show();
                                return;
                            }
                        }
                    }

                    // Each row needs at least one price, and when both are given the lower must
                    // not exceed the upper, so "500" and "300" are rejected while "500" with an
                    // empty upper passes.
                    for (int q = 0; q < adapter.qijiaList.size(); q++) {
                        if ("".equals(adapter.qijiaList.get(q)) && ("".equals(adapter.zhongjiaList.get(q)))) {
                            Toast.makeText(EditDaiKanActivity.this, "请填写完价格区间信息", Toast.LENGTH_LONG).show();
                            return;
                        } else if (!"".equals(adapter.qijiaList.get(q)) && !"".equals(adapter.zhongjiaList.get(q))) {
                            double qijia = Double.parseDouble(adapter.qijiaList.get(q));
                            double zhongjia = Double.parseDouble(adapter.zhongjiaList.get(q));
                            if (qijia > zhongjia) {
                                Toast.makeText(EditDaiKanActivity.this, "价格下限不能大于价格上限", Toast.LENGTH_LONG).show();
                                return;
                            }
                        }
                    }
                    // Body: customer phone, record id and the shCustomer map carrying the customer
                    // id from the load response.
                    map1.put("shCustomerPhone", phone.getText().toString());
                    map1.put("id", daikaniId);
                    map.put("id", checkId);
                    map1.put("shCustomer", map);
                    list.clear();
                    // One bean per intention index, pairing it with the house id and prices at the
                    // same index.
                    for (int q = 0; q < adapter.yixiangIdList.size(); q++) {
                        HouseDaikanBean bean = new HouseDaikanBean();
                        bean.house.id = adapter.fangyuanIdList.get(q);
                        bean.intention = adapter.yixiangIdList.get(q);
                        // A row without a remark gets "": with two remarks, row index 2 equals the
                        // size and takes this branch.
                        if (q == adapter.beizhuList.size()) {
                            bean.remarks = "";
                        } else if (q <= adapter.beizhuList.size()) {
                            bean.remarks = adapter.beizhuList.get(q);
                        } else {
                            bean.remarks = "";
                        }
                        // The same price pair fills both the rent and the sale fields, whatever
                        // the intention.
                        bean.maxRentPrice = adapter.zhongjiaList.get(q);
                        bean.minRentPrice = adapter.qijiaList.get(q);
                        bean.maxSalePrice = adapter.zhongjiaList.get(q);
                        bean.minSalePrice = adapter.qijiaList.get(q);
                        list.add(bean);
                    }
                    map1.put("intentionList", list);
                    // The reply is handled by the saveHouseLook branch of OnMessageResponse.
                    dao.post("/m/oa/houseLook/saveHouseLook", map1);
                } else {
                    Toast.makeText(EditDaiKanActivity.this, "房源信息填写不完整", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * 两个价格列表长度不一致时，给较短的一个补一个空值
     */
    private void getListItem(List<String> zhongjiaList, List<String> qijiaList) {
        // Adds at most one empty entry per call, so lists that differ by two or more stay unequal.
        if (zhongjiaList.size() > qijiaList.size()) {
            qijiaList.add("");
        } else if (zhongjiaList.size() < qijiaList.size()) {
            zhongjiaList.add("");
        }
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // Load reply: beans come from data.intentionList via Gson, and customer fields come from
        // data.houseLook.shCustomer.
        if (url.equals("/m/oa/houseLook/launchform")) {
            JSONObject object = jo.optJSONObject("data");
            data = new Gson().fromJson(object.optJSONArray("intentionList").toString(), new TypeToken<List<HouseDaikanBean>>() {
            }.getType());
            JSONObject obj = object.optJSONObject("houseLook").optJSONObject("shCustomer");
            name.setText(obj.optString("name"));
            phone.setText(obj.optString("phone"));
            tv_customNo.setText(obj.optString("sn"));
            checkId = obj.optString("id");
            // Each bean appends one entry to every parallel list, so index i in all lists
            // describes the same row.
            for (HouseDaikanBean bean : data) {
                adapter.fangyuanIdList.add(bean.house.id);
                adapter.fangyuanList.add(bean.house.sourceName);
                adapter.houseNoList.add(bean.house.sn);
                adapter.yixiangIdList.add(bean.intention);
                adapter.yixiangList.add(bean.intentionLabel);
                // A "求租" intention shows the rent prices; any other label shows the sale prices,
                // with null shown as "".
                if (bean.intentionLabel.equals("求租")) {
                    adapter.qijiaList.add(bean.minRentPrice == null ? "" : bean.minRentPrice);
                    adapter.zhongjiaList.add(bean.maxRentPrice == null ? "" : bean.maxRentPrice);
                } else {
                    adapter.qijiaList.add(bean.minSalePrice == null ? "" : bean.minSalePrice);
                    adapter.zhongjiaList.add(bean.maxSalePrice == null ? "" : bean.maxSalePrice);
                }
                adapter.beizhuList.add(bean.remarks);
            }
            // The row count starts as the number of loaded intentions, which the add and save
            // checks compare against.
            adapter.project_count = data.size();
            adapter.notifyDataSetChanged();
            OkUtils.setListViewHeight(this, listView, 0);
        } else if (url.equals("/m/oa/houseLook/saveHouseLook")) {
            // After a save: a toast, a refresh event for listeners of RefreshBusinessEvent, and
            // the screen closes.
            Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
            RefreshBusinessEvent.getInstance().send();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with code 1000 are applied; request code 300 is the intention picker and
        // 200 the house picker.
        if (resultCode == 1000) {
            //客户意向
            if (requestCode == 300) {
                // Row index sent back by the picker, or -1 if absent.
                int item = data.getIntExtra("item", -1);
                try {
                    // An existing row is replaced by removing and reinserting at the same index; a
                    // new row is inserted. A bad index such as -1 throws, the exception is caught,
                    // and the lists stay unchanged.
                    if (adapter.yixiangIdList.size() > item) {
                        adapter.yixiangIdList.remove(item);
                        adapter.yixiangList.remove(item);
                        adapter.yixiangIdList.add(item, data.getStringExtra("value"));
                        adapter.yixiangList.add(item, data.getStringExtra("label"));
                    } else {
                        adapter.yixiangIdList.add(item, data.getStringExtra("value"));
                        adapter.yixiangList.add(item, data.getStringExtra("label"));
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                adapter.notifyDataSetChanged();

            } else if (requestCode == 200) {
                //房源
                int item = data.getIntExtra("item", -1);
                try {
                    // An existing row's id, name and house number are replaced in place; otherwise
                    // all three are inserted at the index, keeping the three lists aligned.
                    if (adapter.fangyuanIdList.size() > item) {
                        adapter.fangyuanIdList.set(item, data.getStringExtra("id"));
                        adapter.fangyuanList.set(item, data.getStringExtra("name"));
                        adapter.houseNoList.set(item, data.getStringExtra("houseNo"));
                    } else {
                        adapter.fangyuanIdList.add(item, data.getStringExtra("id"));
                        adapter.fangyuanList.add(item, data.getStringExtra("name"));
                        adapter.houseNoList.add(item, data.getStringExtra("houseNo"));
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 判断输入法是否显示，是返回true 没有返回false
     */
    private boolean isSoftShowing() {
        //获取当屏幕内容的高度
        int screenHeight = this.getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        //DecorView即为activity的顶级view
        this.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        // Compares the decor view height with the bottom of the visible frame; 1920 against 1200
        // gives true, and equal values give false.
        return screenHeight - rect.bottom != 0;
    }
}
