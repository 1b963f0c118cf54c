/*
 * Builds the performance-split table of a deal report and hands the result back to the host
 * activity's shared report bean. The table is an expandable list: each group is a sale role and
 * each child row is a deal-person type. A dictionary request is sent first, then the roles
 * request, and only then is the adapter attached. Every server answer reaches one listener that
 * dispatches on the url. Person picks, automatic fills from the house and from the deal user, and
 * office-chain climbs write into the adapter's per-group parallel lists, and checkRequired turns
 * those lists into allocation entries.
 */
package com.cyleto.erp.fragment.fyFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView;
import com.diegocarloslima.fgelv.lib.WrapperExpandableListAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.fyActivity.AppointActivity;
import com.cyleto.erp.activity.fyActivity.ChengJiaoBaoGaoSetActivity;
import com.cyleto.erp.adapter.fyAdapter.TeJiFenChengAdaper;
import com.cyleto.erp.bean.ChengJiaoBaoGaoBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.YeJiChaiFenBean;
import com.cyleto.erp.bean.YeJiChaiFenRole;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.view.fyView.DialogView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChengJiaoBaoGaoLastFragment extends Fragment implements View.OnClickListener {
    /**
     * One Dao with a single listener, so every response below arrives through the same url switch
     * and shares the fields that follow.
     */
    private Dao dao;
    private FloatingGroupExpandableListView listView;
    private WrapperExpandableListAdapter wrapperAdapter;
    /**
     * Holds per-group parallel lists (mapBili, mapName, mapId, mapOfficeName, mapOfficeId) keyed
     * by group index; index j in each list is child row j of yeJiChaiFenBeans and of type.
     */
    private TeJiFenChengAdaper adapter;
    /**
     * A single Intent reused for every pick; each case below overwrites the extras it relies on
     * before starting AppointActivity.
     */
    private Intent intent = new Intent();
    /*用来保存点击的view*/
    private View currentView = null;
    /**
     * Shared request body, cleared and refilled before each post.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Taken from ChengJiaoBaoGaoSetActivity in onCreateView; read for the house id, deal user,
     * deal date and saved allocations, and written by dataToJson.
     */
    private ChengJiaoBaoGaoBean chengJiaoBaoGaoBean;
    /**
     * Group rows; its size also sets how many office levels the getDetail climb fills.
     */
    private List<YeJiChaiFenRole> yeJiChaiFenRoles;
    /*部门id*/
    private String fangyuan_bumen;
    /*房源员工id*/
    private String fangyuan_id;
    /**
     * groupposition and childposition mark the cell of the last pick; onActivityResult and the
     * non-automatic branches of the listener write there.
     */
    int groupposition;
    int childposition;
    /**
     * Child rows: one per dictionary label, plus one per added 合作者.
     */
    private List<YeJiChaiFenBean> yeJiChaiFenBeans;
    /**
     * Chooses which cursor the office answers write to: childLocation during automatic fills,
     * childposition after a manual pick.
     */
    private boolean isHouseToUser = false;
    /**
     * Row being filled by an automatic lookup: 0 to 4 for the house's users, 5 for the deal user.
     */
    int childLocation;
    int groupLocation;
    /**
     * One id per child row, blank from foreachAddData; slots 0 to 4 are overwritten by the getView
     * answer and drive NextUserLookup.
     */
    List<String> ids = new ArrayList<>();
    /**
     * Group index written by the current getDetail answer; reset to 0 before a climb and
     * incremented first, so the first answer fills group 1.
     */
    int officeDepth = 0;
    /**
     * Office to look up next; after each getDetail step it becomes that office's parentId.
     */
    String OfficeId;
    double totalRatio = 0;
    //    存放业绩分配
    List<ChengJiaoBaoGaoBean.AllocationList> allocationList = new ArrayList<>();
    /*人员类型*/
    List<String> type = new ArrayList<>();
    /**
     * Type of the last dictionary label, reused for every added 合作者 row.
     */
    String hezuozheType;
    public NextUserLookup nextUserLookup;
    /**
     * Type of the last saved entry matched in upData; kept as a field, so it carries over from one
     * group to the next.
     */
    int allocationType = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dao = new Dao(getActivity());
        dao.addResponseListener(new BusinessResponse() {
            @Override
            public void OnMessageResponse(String url, JSONObject jo) throws JSONException {

                // Roles answer: builds the groups, fills the saved split when the arguments ask
                // for it, then attaches a fresh wrapper adapter on the UI thread.
                if (url.endsWith("/m/oa/shDealReport/findSaleRoles")) {
                    JSONObject data = jo.optJSONObject("data");
                    if (!"".equals(data.optJSONArray("roleList"))) {
                        yeJiChaiFenRoles = new Gson().fromJson(data.optJSONArray("roleList").toString(), new TypeToken<List<YeJiChaiFenRole>>() {
                        }.getType());
                        if (adapter == null) {
                            adapter = new TeJiFenChengAdaper(getActivity(), yeJiChaiFenRoles, yeJiChaiFenBeans);
                        } else {
                            adapter.setGData(yeJiChaiFenRoles);
                        }
                        // getArguments must be non-null here, since getBoolean is called on it
                        // directly.
                        Bundle bundle = getArguments();
                        if (bundle.getBoolean("isUpData")) {
                            upData();
                        }
                        // The list view is only touched on the UI thread; the wrapper adds the
                        // floating group headers around the adapter.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                wrapperAdapter = new WrapperExpandableListAdapter(adapter);
                                listView.setAdapter(wrapperAdapter);
                                /*默认展开第一个item*/
                                listView.setExpandFirstView();
                                wrapperAdapter.notifyDataSetChanged();
                            }
                        });

                    }
                } else if (url.equals("sh_allocation_type")) {
//                    成交人员
                    JSONArray data = jo.optJSONArray("data");
                    List<Label> labels = new Gson().fromJson(data.toString(), new TypeToken<List<Label>>() {
                    }.getType());
                    yeJiChaiFenBeans = new ArrayList<>();
                    for (Label label : labels) {
                        YeJiChaiFenBean yeJiChaiFenBean = new YeJiChaiFenBean();
                        yeJiChaiFenBean.title = label.label;
                        yeJiChaiFenBean.type = label.value;
                        yeJiChaiFenBeans.add(yeJiChaiFenBean);
                    }
                    if (adapter == null) {
                        adapter = new TeJiFenChengAdaper(getActivity(), yeJiChaiFenRoles, yeJiChaiFenBeans);
                    } else {
                        adapter.setCData(yeJiChaiFenBeans);
                    }
                    // Must run before the roles answer uses type, ids and hezuozheType.
                    foreachAddData();
                    adapter.notifyDataSetChanged();
                    // The roles are asked for once the deal-person types are known, as their
                    // handler builds the rows and fills the saved split from both.
                    dao.post("/m/oa/shDealReport/findSaleRoles", "{}");
                } else if (url.equals("/m/oa/user/userOfficeInfo")) {
                    JSONObject data = jo.optJSONObject("data");
                    if (isHouseToUser) {
                        putList(adapter.mapOfficeName.get(groupLocation), childLocation, data.optString("officeName"));
                        putList(adapter.mapOfficeId.get(groupLocation), childLocation, data.optString("officeId"));
                        putList(adapter.mapId.get(groupLocation), childLocation, data.optString("id"));
                        putList(adapter.mapName.get(groupLocation), childLocation, data.optString("name"));
                    } else {
                        putList(adapter.mapOfficeName.get(groupposition), childposition, data.optString("officeName"));
                        putList(adapter.mapOfficeId.get(groupposition), childposition, data.optString("officeId"));
                        // A pick on a 店长 or 区域经理 row keeps its person and office; one on the 经纪人 group climbs to its office heads.
                        if (groupposition != 0) {
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                    // Starts a climb from the user's office. Example with three roles: the first
                    // getDetail answer fills group 1 (depth 1 is less than 2, so the parent is
                    // requested), the second fills group 2 and stops.
                    OfficeId = data.optString("officeId");
                    map.clear();
                    map.put("id", OfficeId);
                    officeDepth = 0;
                    dao.post("/m/sys/office/getDetail", map);

                } else if (url.equals("/m/sys/office/getDetail")) {
                    // A null data ends the climb early and goes on as a finished climb does.
                    JSONObject data = jo.optJSONObject("data");
                    if (data != null) {
                        OfficeId = data.optString("parentId");
                        JSONObject primaryPerson = data.optJSONObject("primaryPerson");
                        // With no primary person, that group's id and name become empty strings
                        // from optString.
                        if (primaryPerson == null) primaryPerson = new JSONObject();
                        officeDepth++;
                        if (isHouseToUser) {
                            putList(adapter.mapOfficeId.get(officeDepth), childLocation, data.optString("id"));
                            putList(adapter.mapOfficeName.get(officeDepth), childLocation, data.optString("name"));
                            putList(adapter.mapId.get(officeDepth), childLocation, primaryPerson.optString("id"));
                            putList(adapter.mapName.get(officeDepth), childLocation, primaryPerson.optString("name"));
                        } else {
                            putList(adapter.mapOfficeId.get(officeDepth), childposition, data.optString("id"));
                            putList(adapter.mapOfficeName.get(officeDepth), childposition, data.optString("name"));
                            putList(adapter.mapId.get(officeDepth), childposition, primaryPerson.optString("id"));
                            putList(adapter.mapName.get(officeDepth), childposition, primaryPerson.optString("name"));
                        }
                        // Climbs while a group is left to fill: group indexes run up to the role
                        // count minus 1.
                        if (officeDepth < yeJiChaiFenRoles.size() - 1) {
                            map.clear();
                            map.put("id", OfficeId);
                            dao.post("/m/sys/office/getDetail", map);
                        } else {
                            // In automatic mode a finished climb moves on to the next house user
                            // instead of refreshing.
                            if (isHouseToUser) {
                                nextUserLookup.go();
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        if (isHouseToUser) {
                            nextUserLookup.go();
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }

                } else if (url.equals("/m/oa/shHouse/getView")) {
//                    房源字段
                    setNextUserLookup(new NextUserLookup() {
                        @Override
                        public void go() {
                            // Pre-increments childLocation and skips blank ids. Example: ids = [a,
                            // "", b, …] after a's chain: i=1 is blank, i=2 posts b's lookup. The
                            // list is refreshed only when the last slot is reached and is blank.
                            for (int i = ++childLocation; i < ids.size(); i++) {
                                if (ids.get(i).equals("")) {
                                    if (i == ids.size() - 1) {
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    childLocation = i;
                                    map.clear();
                                    map.put("id", ids.get(i));
                                    dao.post("/m/oa/user/userOfficeInfo", map);
                                    break;
                                }
                            }
                        }
                    });
                    JSONObject data = jo.optJSONObject("data");
                    JSONObject owner = data.optJSONObject("owner");
                    JSONObject openUser = data.optJSONObject("openUser");
                    JSONObject keyUser = data.optJSONObject("keyUser");
                    // optString returns "" rather than null, so photoOwner and consigner are
                    // checked for an empty string below.
                    String photoOwner = data.optString("photoOwner");
                    String consigner = data.optString("consigner");
                    // putList overwrites the blank entries foreachAddData made, keeping ids one
                    // slot per row.
                    putList(ids, 0, openUser == null ? "" : openUser.optString("id"));
                    putList(ids, 1, owner == null ? "" : owner.optString("id"));
                    putList(ids, 2, photoOwner == null ? "" : photoOwner);
                    putList(ids, 3, keyUser == null ? "" : keyUser.optString("id"));
                    putList(ids, 4, consigner == null ? "" : consigner);
                    // Only the first user present is looked up here; the rest follow one at a time
                    // through nextUserLookup.go after each climb ends.
                    if (openUser != null) {
                        childLocation = 0;
                        map.clear();
                        map.put("id", ids.get(0));
                        dao.post("/m/oa/user/userOfficeInfo", map);
                    } else if (owner != null) {
                        childLocation = 1;
                        map.clear();
                        map.put("id", ids.get(1));
                        dao.post("/m/oa/user/userOfficeInfo", map);
                    } else if (!"".equals(photoOwner)) {
                        childLocation = 2;
                        map.clear();
                        map.put("id", ids.get(2));
                        dao.post("/m/oa/user/userOfficeInfo", map);
                    } else if (keyUser != null) {
                        childLocation = 3;
                        map.clear();
                        map.put("id", ids.get(3));
                        dao.post("/m/oa/user/userOfficeInfo", map);
                    } else if (!"".equals(consigner)) {
                        childLocation = 4;
                        map.clear();
                        map.put("id", ids.get(4));
                        dao.post("/m/oa/user/userOfficeInfo", map);
                    }
                }
            }
        });
        map.put("type", "sh_allocation_type");
        dao.getZiDian(map, "sh_allocation_type");
    }

    /*房源到用户*/
    public void houseIdToUser() {
        // Fills rows 0 to 4 from the house's users and their office chains, one user at a time
        // through NextUserLookup.
        isHouseToUser = true;
        map.clear();
        map.put("id", chengJiaoBaoGaoBean.house.id);
        dao.post("/m/oa/shHouse/getView", map);
    }

    /*成交人到用户*/
    public void chengjiaorenIdToUser() {
        // Row 5 is the 成交人 row that checkRequired demands. When its climb ends, nextUserLookup.go
        // runs, and that callback is only set by a getView answer, so a house fill must have run
        // first.
        isHouseToUser = true;
        childLocation = 5;
        map.clear();
        map.put("id", chengJiaoBaoGaoBean.dealUser.id);
        dao.post("/m/oa/user/userOfficeInfo", map);
    }

    private void setNextUserLookup(NextUserLookup nextUserLookup) {
        this.nextUserLookup = nextUserLookup;
    }

    /**
     * One step of the automatic fill: move to the next non-empty id and start its lookup.
     */
    interface NextUserLookup {
        void go();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host must be ChengJiaoBaoGaoSetActivity. Roles and rows may still be null here; the
        // later answers pass them in through setGData and setCData.
        chengJiaoBaoGaoBean = ((ChengJiaoBaoGaoSetActivity) getActivity()).chengJiaoBaoGaoBean;
        View inflate = inflater.inflate(R.layout.fragment_chengjiaobaogao_last, null);
        listView = (FloatingGroupExpandableListView) inflate.findViewById(R.id.sample_activity_list);
        adapter = new TeJiFenChengAdaper(getActivity(), yeJiChaiFenRoles, yeJiChaiFenBeans);
        // One callback for the four buttons in a cell; the button's id selects the action.
        adapter.setOnZhipai(new TeJiFenChengAdaper.OnZhipai() {
            @Override
            public void go(View view, int id, int groupPosition, int childPosition) {
                // Saved so the reset can clear the row's views and the pick result can find its
                // cell.
                currentView = view;
                groupposition = groupPosition;
                childposition = childPosition;
                intent.setClass(getActivity(), AppointActivity.class);
                intent.putExtra("isSearch", true);
                intent.putExtra("isManager", true);
                intent.putExtra("type", "shouyong");
                switch (id) {
                    // Adds a blank 合作者 cell to every group and a type entry, so every parallel
                    // list keeps the same length.
                    case R.id.add_hezuozhe:
                        YeJiChaiFenBean yeJiChaiFenBean = new YeJiChaiFenBean();
                        yeJiChaiFenBean.title = "合作者";
                        yeJiChaiFenBeans.add(yeJiChaiFenBean);
                        for (int i = 0; i < yeJiChaiFenRoles.size(); i++) {
                            adapter.mapBili.get(i).add("");
                            adapter.mapName.get(i).add("");
                            adapter.mapId.get(i).add("");
                            adapter.mapOfficeName.get(i).add("");
                            adapter.mapOfficeId.get(i).add("");
                        }
                        type.add(hezuozheType);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.chongzhi:
                        /*当总条目超过6后,删除除前6条合作者之后,则需要进行删除*/
                        if (yeJiChaiFenBeans.size() > 7 && childPosition > 5 && groupPosition == 0) {
                            DialogView dialogView = new DialogView(getActivity(), R.layout.dialog_apply_cancel);
                            dialogView.setViewContent(R.id.content, "是否要删除该房源信息吗?");
                            dialogView.setViewContent(R.id.close, "点错了");
                            dialogView.setViewContent(R.id.confirm, "删除");
                            dialogView.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
                                @Override
                                public void onclick(int position) {
                                    // Position 0 deletes the row; any other position only closes
                                    // the dialog.
                                    if (position == 0) {
                                        for (int i = 0; i < yeJiChaiFenRoles.size(); i++) {
                                            adapter.mapOfficeId.get(i).remove(childposition);
                                            adapter.mapOfficeName.get(i).remove(childposition);
                                            adapter.mapId.get(i).remove(childposition);
                                            adapter.mapName.get(i).remove(childposition);
                                            adapter.mapBili.get(i).remove(childposition);
                                        }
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
                        } else {
                            /*如果点击的是成交人*/
                            if (groupposition == 0 && yeJiChaiFenBeans.get(childPosition).title.equals("成交人")) {
                                ((EditText) currentView.findViewById(R.id.bili)).setText("");
                                adapter.mapBili.get(groupposition).set(childposition, "");
                            } else {
                                // Group 0 clears person, office and ratio; other groups clear
                                // person and office but keep the ratio list untouched.
                                if (groupposition == 0) {
                                    ((TextView) currentView.findViewById(R.id.titleName)).setText("");
                                    ((TextView) currentView.findViewById(R.id.bumen)).setText("");
                                    ((EditText) currentView.findViewById(R.id.bili)).setText("");
                                    adapter.mapBili.get(groupposition).set(childposition, "");
                                    putList(adapter.mapOfficeName.get(groupposition), childposition, "");
                                    putList(adapter.mapOfficeId.get(groupposition), childposition, "");
                                    putList(adapter.mapId.get(groupposition), childposition, "");
                                    putList(adapter.mapName.get(groupposition), childposition, "");
                                } else {
                                    ((TextView) currentView.findViewById(R.id.titleName)).setText("");
                                    ((TextView) currentView.findViewById(R.id.bumen)).setText("");
                                    putList(adapter.mapOfficeName.get(groupposition), childposition, "");
                                    putList(adapter.mapOfficeId.get(groupposition), childposition, "");
                                    putList(adapter.mapId.get(groupposition), childposition, "");
                                    putList(adapter.mapName.get(groupposition), childposition, "");
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }

                        break;
                    // Office-only pick; its result comes back under request 201.
                    case R.id.bumen:
                        intent.putExtra("title", "选择部门");
                        intent.putExtra("isOnlyShowOffice", true);
                        startActivityForResult(intent, 201);
                        break;
                    // Person pick under request 101; isAttribute is true only for group 0.
                    case R.id.titleName:
                        if (groupPosition == 0) {
                            intent.putExtra("isAttribute", true);
                        } else {
                            intent.putExtra("isAttribute", false);
                        }
                        intent.putExtra("title", "选择人员");
                        intent.putExtra("isOnlyShowOffice", false);
                        startActivityForResult(intent, 101);
                        break;
                }
            }
        });
        return inflate;
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Appends rather than replaces, so each run adds one type and one blank id per row. An empty
     * label list throws, because get is then called with -1.
     */
    private void foreachAddData() {
        /*已拥有的type*/
        for (int i = 0; i < yeJiChaiFenBeans.size(); i++) {
            type.add(yeJiChaiFenBeans.get(i).type);
            ids.add("");
        }
        hezuozheType = yeJiChaiFenBeans.get(yeJiChaiFenBeans.size() - 1).type;
    }

    /**
     * Call after checkRequired returns true, so allocationList holds the rows just entered and not
     * an earlier list.
     */
    public void dataToJson() {
        chengJiaoBaoGaoBean.allocationList = allocationList;
    }

    /**
     * Writes the saved entries into cells. allocationList now shares the bean's list object, so a
     * later clear in foreachAllocationList also empties the bean's list. A type that is not an
     * integer throws NumberFormatException.
     */
    private void upData() {
        allocationList = chengJiaoBaoGaoBean.allocationList;
        int childCount = yeJiChaiFenBeans.size();
        for (int i = 0; i < yeJiChaiFenRoles.size(); i++) {
            int extraCount = 0;
            for (ChengJiaoBaoGaoBean.AllocationList allocation : allocationList) {
                if (allocation.role.id.equals(yeJiChaiFenRoles.get(i).id)) {
                    allocationType = Integer.parseInt(allocation.type);
                    // Other types use their type as the row. Each type 6 entry in this group
                    // bumps extraCount, so successive type 6 entries go to rows 6, 7, 8 and so on.
                    int row = allocationType == 6 ? allocationType + extraCount : allocationType;
                    putList(adapter.mapBili.get(i), row, allocation.ratio);
                    putList(adapter.mapId.get(i), row, allocation.user.id);
                    putList(adapter.mapName.get(i), row, allocation.user.name);
                    putList(adapter.mapOfficeId.get(i), row, allocation.officeId);
                    putList(adapter.mapOfficeName.get(i), row, allocation.office.name);
                    if(allocationType==6){
                        extraCount++;
                    }
                }
            }
            // Example: 7 rows and three type 6 entries in a group land on rows 6, 7 and 8; 6+3=9 >
            // 7, so the adapter is told to show 9 rows.
            if(allocationType+extraCount>childCount){
                childCount = allocationType+extraCount;
                adapter.setCData(yeJiChaiFenBeans,childCount);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /*    根据已填写的人员信息重新生成业绩分配*/
    private void foreachAllocationList() {
        allocationList.clear();
        for (int i = 0; i < adapter.mapId.size(); i++) {
            for (int j = 0; j < adapter.mapId.get(i).size(); j++) {
                if (!"".equals(adapter.mapId.get(i).get(j))) {
                    // The inner classes need an outer instance, so a throwaway ChengJiaoBaoGaoBean
                    // is created for each one.
                    ChengJiaoBaoGaoBean.AllocationList allocation = new ChengJiaoBaoGaoBean().new AllocationList();
                    ChengJiaoBaoGaoBean.AllocationList.User m_user = new ChengJiaoBaoGaoBean().new AllocationList().new User();
                    ChengJiaoBaoGaoBean.AllocationList.Office office = new ChengJiaoBaoGaoBean().new AllocationList().new Office();
                    ChengJiaoBaoGaoBean.AllocationList.Role role = new ChengJiaoBaoGaoBean().new AllocationList().new Role();
                    m_user.id = adapter.mapId.get(i).get(j);
                    m_user.name = adapter.mapName.get(i).get(j);
                    office.id = adapter.mapOfficeId.get(i).get(j);
                    role.id = yeJiChaiFenRoles.get(i).id;
                    allocation.ratio = adapter.mapBili.get(i).get(j);
                    allocation.officeId = office.id;
                    allocation.role = role;
                    allocation.user = m_user;
                    allocation.type = type.get(j);
                    allocationList.add(allocation);
                }
            }
        }
    }

    /**
     * Sets in range; otherwise inserts at the index when it equals the size, and otherwise
     * appends. Example: size 3, location 5 puts the value at index 3, not 5.
     */
    private <T> List<T> putList(List<T> list, int location, T t) {
        try {
            list.set(location, t);
        } catch (IndexOutOfBoundsException e) {
            try {
                list.add(location, t);
            } catch (IndexOutOfBoundsException e1) {
                list.add(t);
            }
        }
        return list;
    }

    /**
     * Puts the elements of t at location: appends when location equals the size, pads with nulls
     * when it is past the end. Example: [a,b,c], location 1, t=[x] gives [a,x,b,c] and then, after
     * remove(2), [a,x,c].
     */
    private <T> void putAllList(List<T> list, int location, List<T> t) {
        int size = list.size();
        if (size == location) {/*当前列表无需要替换的数据,直接list中添加*/
            list.addAll(t);
        } else if (size >= location) {/*当前列表需要替换数据*/
            for (int i = 0; i < size; i++) {
                if (i == location) {
                    list.addAll(location, t);
                    list.remove(i + 1);
                    return;
                }
            }
        } else {
            for (int i = size; i < location; i++) {
                list.add(null);
            }
            list.addAll(location, t);
        }
    }

    /**
     * Each cell must be fully blank or have name, office and ratio. Row 5 must be filled in every
     * group, so every group needs at least six rows. Group 0 ratios must then be multiples of 5
     * summing to 100. Only on success is allocationList rebuilt.
     */
    public boolean checkRequired() {
        Set<Integer> integers = adapter.mapName.keySet();
        for (Integer integer : integers) {
            for (int i = 0; i < adapter.mapName.get(integer).size(); i++) {
                if (adapter.mapName.get(integer).get(i).equals("")) {
                    if (!adapter.mapOfficeName.get(integer).get(i).equals("") || !adapter.mapBili.get(integer).get(i).equals("")) {
                        Utils.showToastView(getActivity(), "信息填写不完整");
                        return false;
                    }
                } else {
                    if (adapter.mapOfficeName.get(integer).get(i).equals("") || adapter.mapBili.get(integer).get(i).equals("")) {
                        Utils.showToastView(getActivity(), "信息填写不完整");
                        return false;
                    }
                }
            }
            if (adapter.mapName.get(integer).get(5).equals("") || adapter.mapOfficeName.get(integer).get(5).equals("") || adapter.mapBili.get(integer).get(5).equals("")) {
                Utils.showToastView(getActivity(), "请填写成交人信息");
                return false;
            }
        }
        /*信息都填全后检测是否是5的倍数*/
        totalRatio = 0;
        // Blank counts as 0. Example: 50, 30, 20 sum to 100 and pass; 33 fails the multiple-of-5
        // test. A value such as "12.5" makes parseInt throw NumberFormatException.
        for (String s : adapter.mapBili.get(0)) {
            if (s.equals("")) {
                s = "0";
            }
            if(Integer.parseInt(s)%5==0){
                totalRatio += Double.parseDouble(s);
            }else{
                Utils.showToastView(getActivity(), "业绩占比请输入5的倍数");
                return false;
            }
        }
        // The ratios are whole numbers, so the double sum is exact and comparing it with 100
        // works.
        if (totalRatio != 100) {
            Utils.showToastView(getActivity(), "业绩总和不等于100");
            return false;
        }
         foreachAllocationList();
        return true;
    }
    /**
     * Only resultCode 1000 is handled; any other result leaves the cell as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1000) {
            switch (requestCode) {
                case 101:
                    // The office lookup is sent with the deal date, so the office is the one the
                    // person had at that date.
                    fangyuan_id = data.getStringExtra("value");
                    // The picked person is stored first. Their office, as of the deal date, then
                    // fills the rest of the row and, on the 经纪人 group, starts the office climb.
                    putList(adapter.mapId.get(groupposition), childposition, fangyuan_id);
                    putList(adapter.mapName.get(groupposition), childposition, data.getStringExtra("label"));
                    // The page's own lookups are done: the answer fills the row picked.
                    isHouseToUser = false;
                    map.clear();
                    map.put("id", fangyuan_id);
                    map.put("selectDate", chengJiaoBaoGaoBean.dealDate);
                    dao.post("/m/oa/user/userOfficeInfo", map);
                    break;
                // Office picks are stored directly, with no lookup or climb.
                case 201:
                    fangyuan_bumen = data.getStringExtra("value");
                    putList(adapter.mapOfficeId.get(groupposition), childposition, fangyuan_bumen);
                    putList(adapter.mapOfficeName.get(groupposition), childposition, data.getStringExtra("label"));
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
