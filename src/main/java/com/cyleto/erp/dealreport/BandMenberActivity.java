/*
 * Lets the user pick a department or a staff member and return the choice to the caller, or hand
 * customers over to a staff member after a confirmation dialog. onCreate reads the intent extras,
 * wires up search and calls getdata, which sends one of four starting requests. OnMessageResponse
 * receives every server reply: a department list sets off one userData request per department, in
 * turn, using the field i as the cursor, and once the last reply arrives setdata builds the
 * expandable tree. Searches show their results in xlistview instead of the tree. A choice ends the
 * activity with result code 205 for a user, 206 for a department, or 300 after a successful
 * transfer.
 */
package com.cyleto.erp.dealreport;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.adapter.ExpandableAdapter;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.User;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.model.Department;
import com.cyleto.erp.view.ProgressDialog;
import com.cyleto.erp.view.XListView;
import com.cyleto.erp.view.fyView.DialogView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BandMenberActivity extends BaseActivity implements BusinessResponse {

    /**
     * Intent extra key; when true, search filters the users already loaded instead of asking the
     * server.
     */
    public static final String   isLocalSearchStr = "isLocalSearch";
    private             TextView back1;

    private ProgressDialog      myProgressDialog;
    private ExpandableAdapter   adapter;
    /**
     * One inner list per department, at the same index as in departments, appended in reply order
     * by the userData branch; the tree adapter and the child click handler both rely on that
     * alignment.
     */
    private List<List<User>>    users           = new ArrayList<>();
    private List<Department>    departments     = new ArrayList<Department>();
    private Dao                 dao;
    /**
     * Cursor over departments shared by successive userData replies; it is reset to 0 when a
     * department list arrives and advanced once per reply.
     */
    private int                 i;
    private ExpandableListView  listView;
    private EditText            sousuo;
    private XListView           xlistview;
    private String              band;
    /**
     * Sent as "type" only in the default branch of getdata.
     */
    private int                 type            = 2;
    private int                 attribute;
    private String              classname;
    private CommonAdapter       commonAdapter;
    private InputFilter         inputFilter;
    private String              proValue;
    /**
     * When this extra is present it takes precedence over every other branch in getdata.
     */
    private String              isOnlyShowChildrens = null;
    private boolean             isLocalSearch;
    /**
     * Backs commonAdapter directly, so it is cleared and refilled in place rather than replaced;
     * that is why notifyDataSetChanged alone shows new results.
     */
    private ArrayList<User>     searchResultList    = new ArrayList<>();
    private String              officeId;
    /**
     * Passed unchanged to the transfer request in showDailog.
     */
    private String              customerIds;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bandmenberlist);
        setStatusBar(R.color.text_blue);
        // If any character of the inserted text falls in one of these emoji and symbol ranges, the
        // whole insertion is dropped, not just that character; returning null keeps the input as
        // typed.
        inputFilter = new InputFilter() {
            Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]|[\uD83E\uDD10-\uD83E\uDD18]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    return "";
                }
                return null;
            }
        };
        // Missing extras leave false, null or 0, which steer getdata and the mode checks below.
        isLocalSearch = getIntent().getBooleanExtra(isLocalSearchStr, false);
        officeId = getIntent().getStringExtra("officeId");
        attribute = getIntent().getIntExtra("attribute", 0);
        classname = getIntent().getStringExtra("class");
        customerIds = getIntent().getStringExtra("customerIds");
        isOnlyShowChildrens = getIntent().getStringExtra("isOnlyShowChildrens");
        band = getIntent().getStringExtra("band");
        listView = (ExpandableListView) findViewById(R.id.expand_list);
        sousuo = (EditText) findViewById(R.id.sousuo);
        xlistview = (XListView) findViewById(R.id.xlistview);
        xlistview.setRefreshTime();
        xlistview.setPullRefreshEnable(false);
        xlistview.setPullLoadEnable(false);
        // Transfer mode is chosen by the "class" extra; it changes the hint, the tip, the
        // isShowStaff flags and what a click on a user does.
        if (classname != null && "AddcustomerTranSferActivity".equals(classname)) {
            sousuo.setHint("搜索联动人员");
            ((TextView) findViewById(R.id.tips)).setText("* 如果不指定联动人员，则对应转介部门下的联动人员都均可以看到这条转介记录");
        } else {
            findViewById(R.id.tips).setVisibility(View.GONE);
            sousuo.setHint("搜索部门人员");
        }
        sousuo.setHintTextColor(0xffffffff);
        // The emoji filter runs before the length filter, so rejected input never counts toward
        // the limit.
        sousuo.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(100000)});
        back1 = (TextView) findViewById(R.id.back1);
        back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        // The dao is created once and this activity registered as its listener, so every reply
        // comes back through OnMessageResponse.
        if (dao == null) {
            dao = new Dao(this);
            dao.addResponseListener(this);
        }
        sousuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search runs only on the keyboard's search action with non-empty text; returning
                // false leaves the editor's default action handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && !"".equals(sousuo.getText().toString())) {
                    if (isLocalSearch) {
                        // Case-sensitive substring match over every loaded department; a user
                        // listed under two departments appears twice in the results.
                        searchResultList.clear();
                        String str = sousuo.getText().toString();
                        for (int i = 0; i < users.size(); i++) {
                            for (int j = 0; j < users.get(i).size(); j++) {
                                if (users.get(i).get(j).userName.contains(str)) {
                                    searchResultList.add(users.get(i).get(j));
                                }
                            }
                        }
                        setXListAdapter();
                    } else {
                        // The remote search reply is handled by the treeSearch branch of
                        // OnMessageResponse.
                        Map<String, String> map = new HashMap<>();
                        map.put("keyName", sousuo.getText().toString());
                        map.put("isShowStaff", "false");
                        dao.execute("/m/treeDate/treeSearch", map);
                    }
                }
                return false;
            }
        });
        sousuo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box switches back to the tree; the old results stay in
                // searchResultList until the next search.
                if (sousuo.getText().toString().equals("")) {
                    xlistview.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                }
            }
        });
        // Runs last, because getdata needs dao, which is created above.
        getdata();
    }


    /**
     * Branches are chosen by URL substring; the customerTransfer/treeData check, the officeData
     * chain and the treeSearch chain are separate if statements, so each reply is tested against
     * all three.
     */
    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // Departments are appended and the first one's users requested without staff; if data is
        // empty or missing, no further request is sent and the tree is never built.
        if (url.contains("/m/oa/customerTransfer/treeData")) {
            JSONArray jsonArray = jo.optJSONArray("data");
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    Department d = Department.FromJson(jsonObject);
                    departments.add(d);
                }
                // Reset the cursor and fetch users for index 0; the remaining departments are
                // requested from the userData branch.
                i = 0;
                Map<String, String> map = new HashMap<>();
                map.put("officeId", departments.get(i).officeId);
                map.put("isShowStaff", "false");
                dao.execute("/m/treeDate/userData", map);
            }
        }
        // Same as the transfer branch, except the first user request asks for staff.
        if (url.contains("/m/treeDate/officeData")) {
            JSONArray jsonArray = jo.optJSONArray("data");
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    Department d = Department.FromJson(jsonObject);
                    departments.add(d);
                }
                i = 0;
                Map<String, String> map = new HashMap<>();
                map.put("officeId", departments.get(i).officeId);
                map.put("isShowStaff", "true");
                dao.execute("/m/treeDate/userData", map);
            }
        } else if (url.contains("/m/treeDate/userData")) {
            JSONArray jsonArray = jo.optJSONArray("data");
            List<User> usetlist = new ArrayList<>();
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    User user = User.fromJson(jsonObject);
                    usetlist.add(user);
                }
            }
            users.add(usetlist);
            i++;
            if (i >= departments.size()) {
                setdata();
            } else {
                Map<String, String> map = new HashMap<>();
                map.put("officeId", departments.get(i).officeId);
                // Later requests pick isShowStaff by mode, whereas the first request's flag was
                // fixed by the branch that sent it.
                if (classname != null && "AddcustomerTranSferActivity".equals(classname)) {
                    map.put("isShowStaff", "false");
                } else {
                    map.put("isShowStaff", "true");
                }
                dao.execute("/m/treeDate/userData", map);
            }

        }
        // Results replace the previous search and switch the view to the flat list.
        if (url.contains("/m/treeDate/treeSearch")) {
            JSONArray jsonArray = jo.optJSONArray("data");
            searchResultList.clear();
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    User user = User.fromJson(jsonObject);
                    searchResultList.add(user);
                }
            }
            setXListAdapter();
        } else if (url.endsWith("/m/oa/customerTransfer/transfer")) {
            Utils.showToast(this, "添加客户转介成功");
            Intent intent = new Intent();
            intent.putExtra("data", 1);
            setResult(300, intent);
            finish();
        }
    }

    /**
     * Swaps the tree for the flat result list. The adapter is built once around searchResultList,
     * and later calls only refresh it.
     */
    private void setXListAdapter() {
        listView.setVisibility(View.GONE);
        xlistview.setVisibility(View.VISIBLE);
        if (commonAdapter == null) {
            commonAdapter = new CommonAdapter<User>(this, searchResultList, R.layout.applytype_item) {
                @Override
                public void convert(ViewHolder holder, User user, int position) {
                    super.convert(holder, user, position);
                    holder.setVisibility(R.id.online_user_list_item_textview1, View.VISIBLE);
                    holder.setText(R.id.online_user_list_item_textview, user.userName);
                    holder.setText(R.id.online_user_list_item_textview1, user.pName);
                    // In transfer mode a tap asks for confirmation before posting; otherwise the
                    // user's name and id go back with result code 205.
                    if (classname != null && "AddcustomerTranSferActivity".equals(classname)) {
                        holder.setOnClickListener(R.id.linear, new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                showDailog(user.userId, "是否转介给" + user.userName + "?", "");
                            }
                        });
                    } else {
                        holder.setOnClickListener(R.id.linear, new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.putExtra("userName", user.userName);
                                intent.putExtra("userId", user.userId);
                                setResult(205, intent);
                                finish();
                            }
                        });
                    }
                }
            };
            xlistview.setAdapter(commonAdapter);
        } else {
            commonAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the tree only on the first call; after that the adapter exists and the method does
     * nothing, so departments added later are not shown.
     */
    private void setdata() {
        if (adapter == null) {
            adapter = new ExpandableAdapter(this, departments, users);
            listView.setAdapter(adapter);
            // Only when the band extra is "true" does a tap on a department return it with code
            // 206; otherwise group taps expand and collapse as usual.
            if (band != null && band.equals("true")) {
                listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

                    @Override
                    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                        Intent intent = new Intent();
                        intent.putExtra("name", departments.get(groupPosition).name);
                        intent.putExtra("officeId", departments.get(groupPosition).officeId);
                        setResult(206, intent);
                        finish();
                        return true;
                    }
                });
            }
            // groupPosition and childPosition index users directly, which depends on users being
            // aligned with departments.
            listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    if (classname != null && "AddcustomerTranSferActivity".equals(classname)) {
                        showDailog(users.get(groupPosition).get(childPosition).userId, "是否转介给" + users.get(groupPosition).get(childPosition).userName + "?", "");
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("userName", users.get(groupPosition).get(childPosition).userName);
                        intent.putExtra("userId", users.get(groupPosition).get(childPosition).userId);
                        setResult(205, intent);
                        finish();
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Precedence: isOnlyShowChildrens first, then a non-empty officeId, then transfer mode, then
     * the default office tree.
     */
    private void getdata() {
        if (isOnlyShowChildrens != null) {
            Map<String, String> map = new HashMap<>();
            map.put("isOnlyShowChildrens", isOnlyShowChildrens);
            dao.execute("/m/treeDate/officeData", map);
        } else if (officeId != null && !officeId.equals("")) {
            Map<String, String> map = new HashMap<>();
            // Fetches one office's users directly; no department list is loaded on this path.
            map.put("officeId", officeId);
            map.put("isShowStaff", "false");
            dao.execute("/m/treeDate/userData", map);
        } else if (classname != null && "AddcustomerTranSferActivity".equals(classname)) {
            Map<String, String> map = new HashMap<>();
            map.put("type", "3");
            map.put("attribute", String.valueOf(attribute));
            map.put("isAll", "true");
            map.put("allowClear", "true");
            map.put("notAllowSelectParent", "true");
            // Goes through getLinkBand rather than execute; the reply is handled by the
            // customerTransfer/treeData branch.
            dao.getLinkBand("/m/oa/customerTransfer/treeData", map);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("type", String.valueOf(type));
            map.put("attribute", String.valueOf(attribute));
            map.put("isAll", "true");
            dao.execute("/m/treeDate/officeData", map);
        }
    }

    /**
     * Shows a confirm dialog; only button 0 sends the transfer of customerIds to userId, and any
     * button closes the dialog.
     */
    public void showDailog(final String userId, String content, String name) {

        final DialogView dialogView = new DialogView(this, R.layout.dialog_apply_cancel);
        dialogView.setViewContent(R.id.content, content);
        dialogView.setOnBtnClickListener(new DialogView.OnBtnClickListener() {

            @Override
            public void onclick(int which) {
                switch (which) {
                    case 0:
                        Map<String, String> map = new HashMap<>();
                        map.put("toUser", userId);
                        map.put("customerIds", customerIds);
                        // Unlike the other calls, this one passes a full URL built from
                        // Utils.SERVER_PRODUCTION; the reply closes the activity with code 300.
                        dao.post(Utils.SERVER_PRODUCTION + "/m/oa/customerTransfer/transfer", map);
                        break;
                }

                dialogView.dismiss();
            }
        });
        dialogView.show();
    }
}
