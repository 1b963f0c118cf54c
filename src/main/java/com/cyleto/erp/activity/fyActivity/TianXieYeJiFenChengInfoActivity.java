/*
 * Lets a user fill in how a deal's performance is split among sale roles, then submits the split
 * as the audit step of a workflow task. On start it requests the earnest record, the role list
 * (the list's groups) and the allocation-type dictionary (the rows shown in each group) without
 * waiting for one before the next. Once all three have arrived, it reads the house record and
 * fills rows automatically by chaining user and office lookups, and each office lookup climbs one
 * level of the office tree to fill the next group. The adapter holds per-group lists of person id,
 * name, office id, office name and ratio, indexed by row, and type runs parallel to those rows.
 * Picker results, resets and added collaborator rows write into these lists, and the commit button
 * checks them, requires the group 0 ratios to total 100, and posts them as allocations.
 */
package com.cyleto.erp.activity.fyActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView;
import com.diegocarloslima.fgelv.lib.WrapperExpandableListAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.business.ShEarnestDetailActivity;
import com.cyleto.erp.adapter.fyAdapter.TeJiFenChengAdaper;
import com.cyleto.erp.bean.ChengJiaoBaoGaoBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.YeJiChaiFenBean;
import com.cyleto.erp.bean.YeJiChaiFenRole;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.view.fyView.DialogView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description:填写业绩分成信息
 */

public class TianXieYeJiFenChengInfoActivity extends BaseActivity implements BusinessResponse {
    /**
     * Office whose detail is requested next; after each office detail response it becomes that
     * office's parentId, so the chain climbs the office tree.
     */
    String OfficeId;
    private FloatingGroupExpandableListView listView;
    /**
     * Sale roles from findSaleRoles; each one is a group of the list, and its index is the key
     * into the adapter's per-group lists and the source of each allocation's role id.
     */
    private List<YeJiChaiFenRole> yeJiChaiFenRoles;
    /**
     * Rows shown in every group: first one per dictionary entry, then any added collaborators; row
     * index i matches type index i and index i in every per-group list.
     */
    private List<YeJiChaiFenBean> yeJiChaiFenBeans;
    private TeJiFenChengAdaper adapter;
    /**
     * Row view of the last tapped item, used by the reset action to blank its fields directly.
     */
    private View currentView = null;
    private Dao dao;
    private Map<String, String> mapt = new HashMap<>();
    private String taskId;
    private String processInstanceId;
    /**
     * Shared by the department and person pickers, so extras put for one picker stay on it for
     * later taps unless they are set again.
     */
    private Intent intent = new Intent();
    /**
     * Request body reused by most posts; each lookup clears it first, and commit adds id, act and
     * shDealReport to whatever it still holds.
     */
    Map<String, Object> map = new HashMap<>();
    /**
     * Workflow action part of the audit body; map2 wraps the allocation list as shDealReport.
     */
    Map<String, Object> map1 = new HashMap<>();
    Map<String, Object> map2 = new HashMap<>();
    double totalRatio = 0;
    /**
     * Rebuilt from the adapter lists on every successful commit.
     */
    List<ChengJiaoBaoGaoBean.AllocationList> allocationList = new ArrayList<>();
    /**
     * Allocation type per row index, shared by all groups; filled from the dictionary in
     * foreachAddData and grown by one for each added collaborator row.
     */
    List<String> type = new ArrayList<>();
    /**
     * User ids for rows 0 to 4 read from the house record, with an empty string where the record
     * has none.
     */
    List<String> ids = new ArrayList<>();
    /**
     * Group and row of the last tapped item; picker results and manual lookups write to this cell.
     */
    int childposition;
    int groupposition;
    /**
     * Row being filled automatically. groupLocation is assigned nowhere in this class, so
     * automatic person and office writes go to group 0 of that row.
     */
    int childLocation;
    int groupLocation;
    /**
     * Group that the next office detail response fills; reset to 0 before each chain and raised
     * before each write, so the first office lands in group 1.
     */
    int groupFetchCount = 0;
    /**
     * Decides whether user and office responses write to childLocation and then move the automatic
     * fill on, or write to childposition and only refresh.
     */
    private boolean isHouseToUser = false;
    private String id;
    private String houseId;
    private String userId;
    private String dealDate;
    /**
     * Set by the three startup responses; getHouseInfo waits until all of them are true.
     */
    private boolean isFinishGounp = false;
    private boolean isFinishChild = false;
    private boolean isFinishDetail = false;

    /**
     * 添加合作者的类型
     */
    private String hezuozheType;

    /**
     * Wraps the adapter so the floating-group list can show it; built once the groups arrive.
     */
    private WrapperExpandableListAdapter wrapperAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yejichengfen_info);
        // Both ids go back in the act part of the audit body on commit.
        taskId = getIntent().getStringExtra("taskId");
        processInstanceId = getIntent().getStringExtra("processInstanceId");

        listView = (FloatingGroupExpandableListView) findViewById(R.id.sample_activity_list);
        findViewById(R.id.commit).setOnClickListener(this);

        dao = new Dao(this);
        dao.addResponseListener(this);
        map.put("processInstanceId", processInstanceId);
        // The three loads can finish in any order; each response sets its flag and calls
        // getHouseInfo, which starts the automatic fill only when all three are in.
        dao.post("/m/oa/shEarnest/view", map);
        dao.post("/m/oa/shDealReport/findSaleRoles","{}");

        mapt.put("type", "sh_allocation_type");
        // The response comes back under the url "sh_allocation_type", which OnMessageResponse
        // matches.
        dao.getZiDian(mapt, "sh_allocation_type");
        // The role and row fields may not be loaded yet; the response handlers later pass the
        // loaded lists to this adapter through setGData and setCData.
        adapter = new TeJiFenChengAdaper(this, yeJiChaiFenRoles, yeJiChaiFenBeans);
        adapter.setOnZhipai(new TeJiFenChengAdaper.OnZhipai() {
            @Override
            public void go(View v, int i, int g, int c) {
                currentView = v;
                groupposition = g;
                childposition = c;
                intent.setClass(TianXieYeJiFenChengInfoActivity.this, AppointActivity.class);
                intent.putExtra("isSearch", true);
                intent.putExtra("isManager", true);
                intent.putExtra("type","shouyong");
                switch (i) {
                    case R.id.bumen:
                        intent.putExtra("title", "选择部门");
                        intent.putExtra("isOnlyShowOffice", true);
                        // Request 201 comes back in onActivityResult and sets the office of this
                        // cell.
                        startActivityForResult(intent, 201);
                        break;
                    case R.id.titleName:
                        // Group 0 opens the person picker with isAttribute true; every other group
                        // opens it with false.
                        if (g == 0) {
                            intent.putExtra("isAttribute", true);
                        } else {
                            intent.putExtra("isAttribute", false);
                        }
                        intent.putExtra("title", "选择人员");
                        intent.putExtra("isOnlyShowOffice", false);
                        // Request 101 sets the person, then starts a user lookup whose office
                        // chain also fills the higher groups in this row.
                        startActivityForResult(intent, 101);
                        break;
                    case R.id.chongzhi:
                        //避免删掉房源信息
                        if (yeJiChaiFenBeans.size() > 7 && c > 5 && g == 0) {
                            final DialogView dialogView = new DialogView(TianXieYeJiFenChengInfoActivity.this, R.layout.dialog_apply_cancel);
                            dialogView.setViewContent(R.id.content, "是否要删除该房源信息吗?");
                            dialogView.setViewContent(R.id.close, "点错了");
                            dialogView.setViewContent(R.id.confirm, "删除");
                            dialogView.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
                                @Override
                                public void onclick(int i) {
                                    // Button index 0 removes the row; any other index only closes
                                    // the dialog.
                                    if (i == 0) {
                                        // The lists of every group are shortened so they
                                        // keep the same length as yeJiChaiFenBeans. type also
                                        // keeps one entry per row, so one entry is dropped.
                                        for (int t = 0; t < yeJiChaiFenRoles.size(); t++) {
                                            adapter.mapOfficeId.get(t).remove(childposition);
                                            adapter.mapOfficeName.get(t).remove(childposition);
                                            adapter.mapId.get(t).remove(childposition);
                                            adapter.mapName.get(t).remove(childposition);
                                            adapter.mapBili.get(t).remove(childposition);
                                        }
                                        // The bean is removed at the same index as the list
                                        // entries, so the rows stay aligned with every group's
                                        // lists.
                                        yeJiChaiFenBeans.remove(childposition);
                                        type.remove(type.size() - 1);
                                        dialogView.dismiss();
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        dialogView.dismiss();
                                    }
                                }
                            });
                            dialogView.show();
                            break;
                        } else {
                            // In group 0 the row titled 成交人 keeps its person and office and only
                            // loses its ratio. Other group 0 rows lose person, office and ratio.
                            // Rows of other groups lose person and office but keep their ratio
                            // entry.
                            if (groupposition == 0 && yeJiChaiFenBeans.get(c).title.equals("成交人")) {
                                ((EditText) currentView.findViewById(R.id.bili)).setText("");
                                // Both the view and the list are blanked, so the row stays empty
                                // when the adapter rebinds it.
                                adapter.mapBili.get(groupposition).set(c, "");
                            } else if (groupposition == 0) {
                                ((TextView) currentView.findViewById(R.id.titleName)).setText("");
                                ((TextView) currentView.findViewById(R.id.bumen)).setText("");
                                ((EditText) currentView.findViewById(R.id.bili)).setText("");
                                adapter.mapBili.get(groupposition).set(c, "");
                                putList(adapter.mapOfficeName.get(groupposition), c, "");
                                putList(adapter.mapOfficeId.get(groupposition), c, "");
                                putList(adapter.mapId.get(groupposition), c, "");
                                putList(adapter.mapName.get(groupposition), c, "");
                            } else {
                                ((TextView) currentView.findViewById(R.id.titleName)).setText("");
                                ((TextView) currentView.findViewById(R.id.bumen)).setText("");
                                putList(adapter.mapOfficeName.get(groupposition), c, "");
                                putList(adapter.mapOfficeId.get(groupposition), c, "");
                                putList(adapter.mapId.get(groupposition), c, "");
                                putList(adapter.mapName.get(groupposition), c, "");
                            }
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.add_hezuozhe:
                        // Adds a collaborator row: one bean, one empty entry in each group's five
                        // lists and one type entry, so every list grows by one and indexes stay
                        // aligned.
                        YeJiChaiFenBean bean = new YeJiChaiFenBean();
                        bean.title = "合作者";
                        yeJiChaiFenBeans.add(bean);
                        for (int q = 0; q < yeJiChaiFenRoles.size(); q++) {
                            adapter.mapBili.get(q).add("");
                            adapter.mapName.get(q).add("");
                            adapter.mapId.get(q).add("");
                            adapter.mapOfficeName.get(q).add("");
                            adapter.mapOfficeId.get(q).add("");
                        }
                        // hezuozheType is the type of the last dictionary row, set in
                        // foreachAddData.
                        type.add(hezuozheType);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        title.setText("填写业绩分成信息");
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("查看详情");
        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TianXieYeJiFenChengInfoActivity.this, ShEarnestDetailActivity.class);
                // id is filled by the earnest view response and stays null until that response
                // arrives.
                intent.putExtra("id", id);
                intent.putExtra("processInstanceId", processInstanceId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        //先取出数据来判断是否填写完整
        switch (v.getId()) {
            case R.id.commit:
                // Each row of each group must be either fully empty or fully filled: a person
                // without office or ratio, or an office or ratio without a person, stops the
                // commit.
                for (int t : adapter.mapName.keySet()) {
                    for (int i = 0; i < adapter.mapName.get(t).size(); i++) {
                        if (adapter.mapName.get(t).get(i).equals("")) {
                            if (!adapter.mapOfficeName.get(t).get(i).equals("")
                                    || !adapter.mapBili.get(t).get(i).equals("")) {
                                //一个为空一个不为空
                                Utils.showToastView(TianXieYeJiFenChengInfoActivity.this, "信息填写不完整");
                                return;
                            }
                        } else {
                            //没有选成交人或部门 或 业绩比例
                            if (adapter.mapOfficeName.get(t).get(i).equals("") || adapter.mapBili.get(t).get(i)
                                    .equals("")) {
                                //一个为空一个不为空
                                Utils.showToastView(TianXieYeJiFenChengInfoActivity.this, "信息填写不完整");
                                return;
                            }
                        }
                    }
                    // Row 5 of every group is the deal person's row and must be filled in full;
                    // get(5) throws when a group has fewer than 6 rows.
                    if (adapter.mapName.get(t).get(5).equals("") || adapter.mapOfficeName.get(t).get(5).equals("")
                            || adapter.mapBili.get(t).get(5).equals("")) {
                        Utils.showToastView(TianXieYeJiFenChengInfoActivity.this, "请填写成交人信息");
                        return;
                    }
                }
                // Only group 0 ratios are summed, and an empty ratio counts as 0: 60, 40 and three
                // empties give 100 and pass, while 60 and 30 give 90 and are refused. The match is
                // exact on a double, and a non-numeric ratio makes parseDouble throw
                // NumberFormatException.
                totalRatio = 0;
                for (String s : adapter.mapBili.get(0)) {
                    totalRatio += Double.parseDouble(s.equals("") ? "0" : s);
                }
                if (totalRatio != 100) {
                    Utils.showToastView(TianXieYeJiFenChengInfoActivity.this, "业绩总和不等于100");
                } else {
                    // allocationList has to be rebuilt before commit posts it.
                    foreachAllocationList();
                    commit();
                }
                break;
        }
    }

    /**
     * Appends one type per dictionary row in row order and takes the last dictionary entry's type
     * for collaborator rows; an empty dictionary makes the get at size() - 1 throw.
     */
    private void foreachAddData() {
        for (int i = 0; i < yeJiChaiFenBeans.size(); i++) {
            type.add(yeJiChaiFenBeans.get(i).type);
        }
        hezuozheType = yeJiChaiFenBeans.get(yeJiChaiFenBeans.size() - 1).type;
    }

    /**
     * Builds the audit body from the earnest id, an act with flag 1, an empty comment and the task
     * ids, and shDealReport holding the allocations. The audit response shows a success toast and
     * closes the screen.
     */
    private void commit() {
        map.put("id", id);
        map1.put("flag", "1");
        map1.put("comment", "");
        map1.put("taskId", taskId);
        map1.put("procInsId", processInstanceId);
        map2.put("allocationList", allocationList);
        map.put("act", map1);
        map.put("shDealReport", map2);
        dao.post("/m/oa/shEarnest/audit", map);
    }

    /**
     * 遍历业绩填写信息 赋值到业绩填写信息model类
     */
    private void foreachAllocationList() {
        // Cleared first, so repeated commits do not send allocations twice.
        allocationList.clear();
        for (int a = 0; a < adapter.mapId.size(); a++) {
            for (int i = 0; i < adapter.mapId.get(a).size(); i++) {
                // Cells with no person id are skipped, so cleared rows send nothing; each kept
                // cell becomes one allocation with its role taken from the group and its type from
                // the row.
                if (!"".equals(adapter.mapId.get(a).get(i))) {
                    // AllocationList, User, Office and Role are inner classes, so each one needs
                    // an enclosing instance, made here from a fresh outer object.
                    ChengJiaoBaoGaoBean.AllocationList allocation = new ChengJiaoBaoGaoBean().new AllocationList();
                    ChengJiaoBaoGaoBean.AllocationList.User m_user = new ChengJiaoBaoGaoBean().new AllocationList().new User();
                    ChengJiaoBaoGaoBean.AllocationList.Office office = new ChengJiaoBaoGaoBean().new AllocationList().new Office();
                    ChengJiaoBaoGaoBean.AllocationList.Role role = new ChengJiaoBaoGaoBean().new AllocationList().new Role();
                    m_user.id = adapter.mapId.get(a).get(i);
                    m_user.name = adapter.mapName.get(a).get(i);
                    office.id = adapter.mapOfficeId.get(a).get(i);
                    role.id = yeJiChaiFenRoles.get(a).id;
                    allocation.ratio = adapter.mapBili.get(a).get(i);
                    allocation.officeId = office.id;
                    allocation.role = role;
                    allocation.user = m_user;
                    // type is indexed by row alone, so the same row has the same type in every
                    // group.
                    allocation.type = type.get(i);
                    allocationList.add(allocation);
                }
            }
        }
    }

    /**
     * 给数组某个位置填充数据
     */
    private <T> void putList(List<T> list, int index, T value) {
        // Sets the value when the index exists. When the index equals the size, add(index) appends
        // it. When the index is beyond the size, the value is appended at the end instead: with
        // size 3 and index 5 it lands at index 3.
        try {
            list.set(index, value);
        } catch (IndexOutOfBoundsException e) {
            try {
                list.add(index, value);
            } catch (IndexOutOfBoundsException e1) {
                list.add(value);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1000 is handled; any other result leaves the cell unchanged.
        if (resultCode == 1000) {
            switch (requestCode) {
                case 101:
                    // The picker returns the id as value and the display name as label.
                    putList(adapter.mapId.get(groupposition), childposition, data.getStringExtra("value"));
                    putList(adapter.mapName.get(groupposition), childposition, data.getStringExtra("label"));
                    // Marks the coming user lookup as a manual pick, so its response writes the
                    // office into this cell and the office chain fills groups 1 and up at
                    // childposition.
                    isHouseToUser = false;
                    map.clear();
                    map.put("id", data.getStringExtra("value"));
                    // The deal date goes along as selectDate, as in every user office lookup here.
                    map.put("selectDate", dealDate);
                    dao.post("/m/oa/user/userOfficeInfo", map);
                    break;
                case 201:
                    putList(adapter.mapOfficeId.get(groupposition), childposition, data.getStringExtra("value"));
                    putList(adapter.mapOfficeName.get(groupposition), childposition, data.getStringExtra("label"));
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Starts the automatic fill by requesting the house record; isHouseToUser stays true through
     * the whole chain, so each finished row moves on through the callback.
     */
    public void houseIdToUser() {
        isHouseToUser = true;
        map.clear();
        map.put("id", houseId);
        dao.post("/m/oa/shHouse/getView", map);
    }

    /**
     * Fills row 5 from the deal person's id; afterwards the callback moves childLocation to 6,
     * which ends the fill with a refresh.
     */
    public void chengjiaorenIdToUser() {
        isHouseToUser = true;
        childLocation = 5;
        map.clear();
        map.put("id", userId);
        map.put("selectDate", dealDate);
        dao.post("/m/oa/user/userOfficeInfo", map);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        if (url.equals("/m/oa/shEarnest/view")) {
            JSONObject data = jo.optJSONObject("data");
            JSONObject shEarnest = data.optJSONObject("shEarnest");
            JSONObject shIntention = data.optJSONObject("shIntention");
            JSONObject shDealReport = data.optJSONObject("shDealReport");
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // id goes into the audit body and the detail screen; houseId, dealUserId and dealDate
            // drive the automatic fill.
            id = shEarnest.optString("id");
            houseId = shIntention.optString("houseId");

            userId = shDealReport.optString("dealUserId");
            dealDate = shDealReport.optString("dealDate");
            isFinishDetail = true;
            getHouseInfo();
        } else if (url.equals("/m/oa/shEarnest/audit")) {
            Utils.showToastView(this, "提交成功");
            finish();
        } else if (url.endsWith("/m/oa/shDealReport/findSaleRoles")) {
            JSONObject data = jo.optJSONObject("data");
            // Each role in roleList becomes one group of the list.
            yeJiChaiFenRoles = new Gson().fromJson(data.optJSONArray("roleList").toString(), new TypeToken<List<YeJiChaiFenRole>>() {
            }.getType());
            // If no adapter exists yet, one is built; otherwise the existing adapter takes the new
            // groups.
            if (adapter == null) {
                adapter = new TeJiFenChengAdaper(this, yeJiChaiFenRoles, yeJiChaiFenBeans);
            } else {
                adapter.setGData(yeJiChaiFenRoles);
            }
            isFinishGounp = true;
            getHouseInfo();
            // The list adapter is set through runOnUiThread, so the view is changed on the main
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    wrapperAdapter = new WrapperExpandableListAdapter(adapter);
                    listView.setAdapter(wrapperAdapter);
                    // The first group is opened when the list is shown.
                    listView.setExpandFirstView();
                    wrapperAdapter.notifyDataSetChanged();
                }
            });
        } else if (url.equals("sh_allocation_type")) {
            JSONArray data = jo.optJSONArray("data");
            List<Label> lables = new Gson().fromJson(data.toString(), new TypeToken<List<Label>>() {
            }.getType());
            // Each dictionary entry becomes one row, with its label as title and its value as
            // type.
            yeJiChaiFenBeans = new ArrayList<>();
            for (Label lable : lables) {
                YeJiChaiFenBean bean = new YeJiChaiFenBean();
                bean.title = lable.label;
                bean.type = lable.value;
                yeJiChaiFenBeans.add(bean);
            }
            if (adapter == null) {
                adapter = new TeJiFenChengAdaper(this, yeJiChaiFenRoles, yeJiChaiFenBeans);
            } else {
                adapter.setCData(yeJiChaiFenBeans);
            }
            isFinishChild = true;
            // Runs after the rows are built, because it reads their types and the last row.
            foreachAddData();
            getHouseInfo();
        } else if (url.equals("/m/oa/user/userOfficeInfo")) {
            JSONObject data = jo.optJSONObject("data");
            // Automatic fill writes person and office into the row being filled; a manual pick
            // only adds the office to the tapped cell, because the person is already set.
            if (isHouseToUser) {
                putList(adapter.mapOfficeName.get(groupLocation), childLocation, data.optString("officeName"));
                putList(adapter.mapOfficeId.get(groupLocation), childLocation, data.optString("officeId"));
                putList(adapter.mapId.get(groupLocation), childLocation, data.optString("id"));
                putList(adapter.mapName.get(groupLocation), childLocation, data.optString("name"));
            } else {
                putList(adapter.mapOfficeName.get(groupposition), childposition, data.optString("officeName"));
                putList(adapter.mapOfficeId.get(groupposition), childposition, data.optString("officeId"));
            }
            // The user's office starts the chain: its own detail fills group 1, then each parent
            // office fills the next group.
            OfficeId = data.optString("officeId");
            map.clear();
            map.put("id", OfficeId);
            groupFetchCount = 0;
            dao.post("/m/sys/office/getDetail", map);
        } else if (url.equals("/m/sys/office/getDetail")) {
            JSONObject data = jo.optJSONObject("data");
            if (data != null) {
                // The next request goes to the parent of this office.
                OfficeId = data.optString("parentId");
                JSONObject primaryPerson = data.optJSONObject("primaryPerson");
                // A missing primary person writes empty strings for the person fields.
                if (primaryPerson == null) primaryPerson = new JSONObject();
                groupFetchCount++;
                if (isHouseToUser) {
                    putList(adapter.mapOfficeId.get(groupFetchCount), childLocation, data.optString("id"));
                    putList(adapter.mapOfficeName.get(groupFetchCount), childLocation, data.optString("name"));
                    putList(adapter.mapId.get(groupFetchCount), childLocation, primaryPerson.optString("id"));
                    putList(adapter.mapName.get(groupFetchCount), childLocation, primaryPerson.optString("name"));
                } else {
                    putList(adapter.mapOfficeId.get(groupFetchCount), childposition, data.optString("id"));
                    putList(adapter.mapOfficeName.get(groupFetchCount), childposition, data.optString("name"));
                    putList(adapter.mapId.get(groupFetchCount), childposition, primaryPerson.optString("id"));
                    putList(adapter.mapName.get(groupFetchCount), childposition, primaryPerson.optString("name"));
                }
                // The chain stops when the last group is filled; with 4 roles, detail responses
                // fill groups 1, 2 and 3, and the third one ends it.
                if (groupFetchCount < yeJiChaiFenRoles.size() - 1) {
                    map.clear();
                    map.put("id", OfficeId);
                    dao.post("/m/sys/office/getDetail", map);
                } else {
                    if (isHouseToUser) {
                        // Automatic fill moves to the next row through the callback; a manual pick
                        // only refreshes the list.
                        callback.proceed();
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                // A response without data ends the chain early, and higher groups keep their
                // current values.
                if (isHouseToUser) {
                    callback.proceed();
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (url.equals("/m/oa/shHouse/getView")) {
            // This callback drives the automatic fill row by row. childLocation moves to the next
            // row. Row 5 is the deal person, loaded from userId. Rows below 5 skip ahead to the
            // next non-empty id in ids, or to row 5 when none is left. After row 5 the list is
            // refreshed.
            setCallback(new UserLoadCallback() {
                @Override
                public void proceed() {
                    childLocation++;
                    if (childLocation == 5) {
                        chengjiaorenIdToUser();
                    } else if (childLocation < ids.size()) {
                        for (int i = childLocation; i < ids.size(); i++) {
                            if (!ids.get(i).equals("")) {
                                childLocation = i;
                                map.clear();
                                map.put("id", ids.get(i));
                                map.put("selectDate", dealDate);
                                dao.post("/m/oa/user/userOfficeInfo", map);
                                break;
                            } else if (i == ids.size() - 1) {
                                chengjiaorenIdToUser();
                            }
                        }
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }
            });
            JSONObject data = jo.optJSONObject("data");
            if (data != null) {
                JSONObject owner = data.optJSONObject("owner");
                JSONObject openUser = data.optJSONObject("openUser");
                JSONObject keyUser = data.optJSONObject("keyUser");
                String photoOwner = data.optString("photoOwner");
                String consigner = data.optString("consigner");
                // ids rows 0 to 4 hold, in order, the open user, owner, photo owner, key user and
                // consigner; object fields give their id, and photoOwner and consigner are plain
                // string ids.
                putList(ids, 0, openUser == null ? "" : openUser.optString("id"));
                putList(ids, 1, owner == null ? "" : owner.optString("id"));
                putList(ids, 2, photoOwner == null ? "" : photoOwner);
                putList(ids, 3, keyUser == null ? "" : keyUser.optString("id"));
                putList(ids, 4, consigner == null ? "" : consigner);
                // The first entry present starts the chain at its row; when none is present the
                // fill goes straight to row 5.
                if (openUser != null) {
                    childLocation = 0;
                    map.clear();
                    map.put("id", ids.get(0));
                    map.put("selectDate", dealDate);
                    dao.post("/m/oa/user/userOfficeInfo", map);
                } else if (owner != null) {
                    childLocation = 1;
                    map.clear();
                    map.put("id", ids.get(1));
                    map.put("selectDate", dealDate);
                    dao.post("/m/oa/user/userOfficeInfo", map);
                } else if (!photoOwner.equals("")) {
                    childLocation = 2;
                    map.clear();
                    map.put("id", ids.get(2));
                    map.put("selectDate", dealDate);
                    dao.post("/m/oa/user/userOfficeInfo", map);
                } else if (keyUser != null) {
                    childLocation = 3;
                    map.clear();
                    map.put("id", ids.get(3));
                    map.put("selectDate", dealDate);
                    dao.post("/m/oa/user/userOfficeInfo", map);
                } else if (!consigner.equals("")) {
                    childLocation = 4;
                    map.clear();
                    map.put("id", ids.get(4));
                    map.put("selectDate", dealDate);
                    dao.post("/m/oa/user/userOfficeInfo", map);
                } else {
                    chengjiaorenIdToUser();
                }
            }
        }
    }

    /**
     * Set by the house response and called after each automatically filled row finishes its office
     * chain.
     */
    private UserLoadCallback callback;

    private void setCallback(UserLoadCallback callback) {
        this.callback = callback;
    }

    /**
     * Step hook for the automatic fill, so each user lookup and its office chain run one after
     * another.
     */
    interface UserLoadCallback {
        void proceed();
    }

    /**
     * Called by each startup response: the fill starts only when all three flags are set, and
     * clearing them afterwards keeps later calls from starting it again.
     */
    private void getHouseInfo() {
        if (isFinishChild && isFinishGounp && isFinishDetail) {
            houseIdToUser();
            isFinishDetail = false;
            isFinishGounp = false;
            isFinishChild = false;
        }
    }
}
