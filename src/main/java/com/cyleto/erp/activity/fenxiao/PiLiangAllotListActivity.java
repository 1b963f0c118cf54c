/*
 * Lets the user tick rows from a distributor list passed in through the intent extra "data" and
 * reassign all ticked rows to one chosen user. Ticks live in checkMap, keyed by row position. The
 * select-all box sets one-shot flags that the adapter consumes on its next bind, and each row
 * checkbox listener updates checkMap and a running count. The allot button opens a user picker,
 * and the chosen user comes back either as an EventBus event or as an activity result. Both paths
 * post the ticked ids to the assign endpoint, and the reply closes the screen.
 */
package com.cyleto.erp.activity.fenxiao;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.bean.FenXiaoShangBean;
import com.cyleto.erp.bean.SearchDepartmentUserBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.inter.OfficeDataAttribute;
import com.cyleto.erp.inter.OfficeDataType;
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
 * 分销商批量分配
 */
public class PiLiangAllotListActivity extends BaseActivity implements BusinessResponse, XListView.IXListViewListener {
    private XListView listView;
    private AllotAdapter adapter;
    private ImageView right_img;
    private View headview;
    private FenXiaoShangBean item;
    /**
     * One-shot flag: the next getView call marks every position ticked in checkMap, then clears
     * the flag.
     */
    private boolean isAllCheck = false;
    /**
     * One-shot flag: the next getView call marks every position unticked, then clears the flag.
     */
    private boolean isAllNoCheck = false;
    private CheckBox quanxuan;
    /**
     * True after a select-all click until the user touches a row checkbox; while true, getView
     * applies checkMap to rows and the row listener ignores those changes.
     */
    private boolean isFirstCheck = false;
    private TextView item_total, allot;
    private ArrayList<FenXiaoShangBean> data;
    /**
     * Set by getView before it applies a stored tick, so the row listener ignores that
     * programmatic change; a touch on a row checkbox clears it so the user's own tap is counted.
     */
    private boolean isFirst = true;
    private Dao dao;
    private boolean isManager;
    private String TYPE;
    /**
     * Tick state by row position in data: no entry means never set, false means unticked.
     */
    Map<Integer, Boolean> checkMap = new HashMap<Integer, Boolean>();
    List<String> ids = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_allot_list);
        // Registered here and unregistered in onDestroy so the picker's selection event reaches
        // onEventMainThread.
        EventBusUtil.register(this);
        headview = LayoutInflater.from(this).inflate(R.layout.nodata, null);
        quanxuan = findViewById(R.id.quanxuan);
        item_total = findViewById(R.id.item_total);
        listView = findViewById(R.id.list);
        listView.setXListViewListener(this, 0);
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        listView.setRefreshTime();
        right_img = findViewById(R.id.right_img);
        right_img.setVisibility(View.GONE);
        allot = findViewById(R.id.allot);
        allot.setOnClickListener(this);
        quanxuan.setOnClickListener(this);
        right_img.setOnClickListener(this);
        data = getIntent().getParcelableArrayListExtra("data");
        isManager = getIntent().getBooleanExtra("isManager", false);
        TYPE = getIntent().getStringExtra("TYPE");
        // The adapter and the Dao are built only when there are rows, so an empty list shows no
        // rows.
        if (data.size() > 0) {
            adapter = new AllotAdapter(this);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            dao = new Dao(this);
            // Registering this activity routes server replies to OnMessageResponse.
            dao.addResponseListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        title.setText("批量分配");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.allot:
                // This tests for at least one true entry, because the map may hold false entries
                // for rows that were unticked.
                if (!checkMap.containsValue(true)) {
                    Toast.makeText(this, "请选中要分配的分销商", Toast.LENGTH_LONG).show();
                } else {
                    // Opens a single-select user search with the current user id taken from saved
                    // preferences; the choice is handled in onEventMainThread or onActivityResult.
                    UIHelper.showSearchDeptUser(this, new SearchDepartmentUserBean()
                            .setType(OfficeDataType.user)
                            .setAttribute(OfficeDataAttribute.OFFICE_TYPE_OH)
                            .setIsShowStaff("false")
                            .setIsAccurate("true")
                            .setPerson(SpUtil.getProperty(SpHelper.getUser(), "user_id", ""))
                            .setHasSelectDept(false)
                            .setHasMultiSelect(false));
                }
                break;
            case R.id.quanxuan:
                // Rows must now mirror checkMap; the flags set below are consumed by the first row
                // bound after notifyDataSetChanged.
                isFirstCheck = true;
                if (quanxuan.isChecked()) {
                    isAllCheck = true;
                    isAllNoCheck = false;
                } else {
                    isAllNoCheck = true;
                    isAllCheck = false;
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected void resumeLogin() {
        super.resumeLogin();
        loginSuccess.abortBroadcast();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request and result pair 200 and 1000 is handled, with the chosen user's id in
        // the "value" extra.
        if (requestCode == 200 && resultCode == 1000) {
            String id = data.getStringExtra("value");
            // Walks the rows in order and joins the ids of ticked ones; for example, rows 0 and 2
            // with ids 7 and 9 give "7,9,", and the substring below drops the trailing comma to
            // send "7,9".
            StringBuilder idss = new StringBuilder();
            for (int i = 0; i < this.data.size(); i++) {
                if (Boolean.TRUE.equals(checkMap.get(i))) {
                    idss.append(this.data.get(i).id).append(",");
                }
            }
            String strCustId = idss.toString();
            // With nothing ticked, no request is sent.
            if (strCustId.isEmpty()) {
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("distributorOwner", id);
            map.put("ids", strCustId.substring(0, strCustId.length() - 1));
            dao.post("/m/oa/distributor/singleAssign", map);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        // Only the first selected user is used, which fits the single-select picker opened in
        // onClick.
        String id = event.getDataBeans().get(0).getUserId();
        StringBuilder idss = new StringBuilder();
        // Builds the id list the same way as onActivityResult.
        for (int i = 0; i < this.data.size(); i++) {
            if (Boolean.TRUE.equals(checkMap.get(i))) {
                idss.append(this.data.get(i).id).append(",");
            }
        }
        String strCustId = idss.toString();
        if (strCustId.isEmpty()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("distributorOwner", id);
        map.put("ids", strCustId.substring(0, strCustId.length() - 1));
        dao.post("/m/oa/distributor/singleAssign", map);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // Both outcomes show the server's message and close the screen, but only success reports
        // result code 500 to the caller.
        if (url.contains("/m/oa/distributor/singleAssign")) {
            ToastUtil.showToast(jo.optString("data"));
            if (jo.optInt("succeed") == 1) {
                setResult(500);
                finish();
            } else {
                finish();
            }
        }
    }

    /**
     * Pull refresh and load more are disabled in onCreate, so these callbacks do nothing.
     */
    @Override
    public void onRefresh(int id) {
    }

    @Override
    public void onLoadMore(int id) {

    }

    /**
     * Caches a row's views on its tag so a recycled row skips the findViewById lookups.
     */
    class ViewHol {

        CheckBox img_xuanze;
        LinearLayout lay_content, lay_bottom;
        TextView name, owname, pos, tv_1, tv_2, tv_3, tv_21, tv_5, tv_6, tv_sn, bt_1, bt_2, bt_4, bt_3, zhengjian;
    }

    private class AllotAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private ViewHol viewHol;
        /**
         * Running number of ticked rows, shown in item_total; the select-all branches set it to
         * the list size or zero, and each user tap moves it by one.
         */
        private int check_count = 0;

        public AllotAdapter(Context activity) {
            inflater = LayoutInflater.from(activity);
        }

        @Override
        public int getCount() {
            // Rows are read straight from data by position, the same key that checkMap uses.
            return data.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @SuppressLint("WrongViewCast")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                viewHol = new ViewHol();
                convertView = inflater.inflate(R.layout.my_fenxiaoshang_item, null);
                viewHol.img_xuanze = convertView.findViewById(R.id.img_xuanze);
                viewHol.lay_content = convertView.findViewById(R.id.lay_content);
                viewHol.lay_bottom = convertView.findViewById(R.id.lay_bottom);
                viewHol.name = convertView.findViewById(R.id.name);
                viewHol.owname = convertView.findViewById(R.id.owname);
                viewHol.pos = convertView.findViewById(R.id.pos);
                viewHol.zhengjian = convertView.findViewById(R.id.zhengjian);
                viewHol.tv_sn = convertView.findViewById(R.id.tv_sn);
                viewHol.tv_1 = convertView.findViewById(R.id.tv_1);
                viewHol.tv_2 = convertView.findViewById(R.id.tv_2);
                viewHol.tv_3 = convertView.findViewById(R.id.tv_3);
                viewHol.tv_5 = convertView.findViewById(R.id.tv_5);
                viewHol.tv_21 = convertView.findViewById(R.id.tv_21);
                viewHol.tv_6 = convertView.findViewById(R.id.tv_6);
                viewHol.bt_1 = convertView.findViewById(R.id.bt_1);
                viewHol.bt_2 = convertView.findViewById(R.id.bt_2);
                viewHol.bt_3 = convertView.findViewById(R.id.bt_3);
                viewHol.bt_4 = convertView.findViewById(R.id.bt_4);
                convertView.setTag(viewHol);
            } else {
                viewHol = (ViewHol) convertView.getTag();
            }
            viewHol.img_xuanze.setVisibility(View.VISIBLE);
            // The shared item field is overwritten for each row as it is bound.
            item = data.get(position);
            viewHol.name.setText(item.getDistributorName());
            viewHol.owname.setText("(" + item.getDistributorCode() + ")");
            viewHol.pos.setText(TextUtils.isEmpty(item.statusLabel) ? "" : item.statusLabel);
            if (TextUtils.isEmpty(item.ratepayingTypeLabel)) {
                viewHol.tv_1.setVisibility(View.GONE);
            } else {
                viewHol.tv_1.setVisibility(View.VISIBLE);
                viewHol.tv_1.setText(item.ratepayingTypeLabel);
            }
            viewHol.tv_sn.setText("分销对接人：" + (TextUtils.isEmpty(item.brokern) ? "--" : item.brokern));
            viewHol.tv_3.setText(TextUtils.isEmpty(item.brokernPhone) ? "-- " : item.brokernPhone);
            viewHol.zhengjian.setText(TextUtils.isEmpty(item.certificateTypeLabel) ? " -- " : item.certificateTypeLabel);
            viewHol.tv_2.setText("归属人：" + (TextUtils.isEmpty(item.distributorOwnerName) ? "--" : item.distributorOwnerName));
            viewHol.tv_21.setText("归属区域：" + (TextUtils.isEmpty(item.ascriptionArea) ? "--" : item.ascriptionArea));
            viewHol.tv_5.setText(TextUtils.isEmpty(item.createDate) ? "-- " : item.createDate);
            viewHol.tv_6.setText(TextUtils.isEmpty(item.updateDate) ? "-- " : item.updateDate);
            viewHol.lay_bottom.setVisibility(View.GONE);
            // Consumes the select-all flag on the first row bound after the click, marking every
            // position at once so the rest of this pass only applies checkMap; for example, 5 rows
            // give a count of 5 and five true entries.
            if (isAllCheck) {
                isAllCheck = false;
                check_count = data.size();
                item_total.setText("已选中" + check_count + "条数据");
                checkMap.clear();
                for (int i = 0; i < data.size(); i++) {
                    checkMap.put(i, true);
                }
            } else if (isAllNoCheck) {
                isAllNoCheck = false;
                check_count = 0;
                checkMap.clear();
                for (int i = 0; i < data.size(); i++) {
                    checkMap.put(i, false);
                }
                item_total.setText("已选中" + check_count + "条数据");
            }
            // The touch arrives before the checkbox toggles, so clearing both guards here lets the
            // listener below count a real tap while still ignoring changes made by setChecked
            // during binding.
            viewHol.img_xuanze.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    isFirstCheck = false;
                    isFirst = false;
                    return false;
                }
            });
            // A new listener replaces the one on the recycled view, so it always updates this
            // row's position.
            viewHol.img_xuanze.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                    if (!isFirstCheck && !isFirst) {
                        if (isCheck) {
                            check_count++;
                            checkMap.put(position, true);
                            isAllNoCheck = false;
                            // Example with 3 rows: ticking the third brings the count to 3, which
                            // ticks the select-all box, and isAllCheck makes the next bind rewrite
                            // every entry as true, which matches the map already.
                            if (check_count == data.size()) {
                                quanxuan.setChecked(true);
                                isAllCheck = true;
                            }
                        } else {
                            check_count--;
                            checkMap.put(position, false);
                            isAllCheck = false;
                            // Any untick leaves the count below the total, so select-all is
                            // unticked; at zero, isAllNoCheck makes the next bind reset every
                            // entry to false.
                            if (check_count < data.size()) {
                                quanxuan.setChecked(false);
                            }
                            if (check_count == 0) {
                                isAllNoCheck = true;
                            }
                        }
                        item_total.setText("已选中" + check_count + "条数据");
                    }
                }
            });
            // After select-all, the map holds an entry for every position, so each row takes its
            // stored value while isFirstCheck keeps the listener from counting it.
            if (isFirstCheck) {
                if (checkMap.get(position) != null && checkMap.get(position)) {
                    viewHol.img_xuanze.setChecked(true);
                } else if (checkMap.get(position) != null && !checkMap.get(position)) {
                    viewHol.img_xuanze.setChecked(false);
                }
            } else {
                // isFirst is set before setChecked so this programmatic change stays out of the
                // count; a row with no entry is shown unticked.
                isFirst = true;
                if (checkMap.get(position) != null) {
                    viewHol.img_xuanze.setChecked(checkMap.get(position));
                } else {
                    viewHol.img_xuanze.setChecked(false);
                }
            }
            return convertView;
        }
    }

}
