/*
 * Lets the user pick departments or people to share an item with, then returns the choice to the
 * caller. onCreate requests the department list, and OnMessageResponse turns each reply into
 * Department or Employee lists. Switching the radio group to people sends one user request per
 * department, and the merged list is shown once the request count matches the department count.
 * The search box and the tab switch both run search, whose result list becomes data, the list the
 * adapter renders. Ticks are kept in checkMap and checkId keyed by row index, so both maps are
 * cleared whenever data is replaced, and the share button joins checkId's values into the result.
 */
package com.cyleto.erp.activity.fyActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.inter.DataFrame;
import com.cyleto.erp.model.Department;
import com.cyleto.erp.model.Employee;
import com.cyleto.erp.view.ProgressDialog;
import com.cyleto.erp.view.XListView;
import com.cyleto.erp.view.fyView.DialogView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfficeListActivity extends BaseActivity implements BusinessResponse {
    private XListView listview;
    private TextView bumen, renyuan;
    private EditText ed_search;
    private OfficeAdapter adapter;
    private Dao dao;
    private RadioGroup lay_leixing;
    /**
     * type is "bumen" for the department tab and "renyuan" for the people tab. id and position
     * come from the launching intent and are passed back unchanged in the result.
     */
    private String id, type = "bumen";
    /**
     * count tallies the userData requests sent, so OnMessageResponse can tell when to show the
     * employee list.
     */
    private int position, count;
    private ProgressDialog myProgressDialog;
    /**
     * map is reused for every request and cleared before each new set of parameters.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * data is whatever list the adapter currently renders: departments, employees or the shared
     * search result.
     */
    private List<? extends DataFrame> data = new ArrayList<>();
    /**
     * Both maps are keyed by row index in data, not by id, so they only hold for the list they
     * were filled against.
     */
    private Map<Integer, Boolean> checkMap = new HashMap<>();
    private Map<Integer, String> checkId = new HashMap<>();
    private StringBuilder stringBuilder = new StringBuilder();
    private Gson gson = new Gson();
    private List<String> label = new ArrayList<>();
    private List<Department> departments = new ArrayList<>();
    private List<Employee> employees = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addhouse_type_activity);
        setStatusBar(R.color.blue);
        findViewById(R.id.lay_search).setVisibility(View.VISIBLE);
        lay_leixing = (RadioGroup) findViewById(R.id.lay_leixing);
        lay_leixing.setVisibility(View.VISIBLE);
        bumen = (TextView) findViewById(R.id.bumen);
        renyuan = (TextView) findViewById(R.id.renyuan);
        myProgressDialog = new ProgressDialog(this, "正在加载...");
        lay_leixing.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Switching tabs clears ticks, because row indices from the other list would point
                // at different entries. A cached list is only re-filtered with the current search
                // text; otherwise it is fetched.
                if (i == R.id.bumen) {
                    type = "bumen";
                    ed_search.setHint("请输入部门名称");
                    bumen.setTextColor(Color.parseColor("#3093fe"));
                    renyuan.setTextColor(Color.parseColor("#444444"));
                    checkMap.clear();
                    checkId.clear();
                    if (departments.size() > 0) {
                        data = search(ed_search.getText().toString(), departments);
                        adapter.notifyDataSetChanged();
                    } else {
                        // The search box is emptied so it matches the unfiltered list that the
                        // reply will show.
                        ed_search.setText("");
                        map.clear();
                        map.put("type", "2");
                        map.put("attribute", "2");
                        map.put("isAll", "true");
                        dao.execute("/m/treeDate/officeData", map);
                    }
                } else {
                    type = "renyuan";
                    renyuan.setTextColor(Color.parseColor("#3093fe"));
                    bumen.setTextColor(Color.parseColor("#444444"));
                    ed_search.setHint("请输入人员名称");
                    checkMap.clear();
                    checkId.clear();
                    if (employees.size() > 0) {
                        data = search(ed_search.getText().toString(), employees);
                        adapter.notifyDataSetChanged();
                    } else {
                        // Employees are fetched per department, and count restarts at zero so it
                        // can be compared with departments.size() as requests go out. With no
                        // departments yet, the office request goes first, and its reply sends the
                        // user requests because type is already "renyuan".
                        count = 0;
                        ed_search.setText("");
                        if (departments.size() == 0) {
                            map.clear();
                            map.put("type", "2");
                            map.put("attribute", "2");
                            map.put("isAll", "true");
                            dao.execute("/m/treeDate/officeData", map);
                        } else {
                            for (Department d : departments) {
                                count++;
                                map.clear();
                                map.put("officeId", d.getOfficeId());
                                map.put("isShowStaff", "false");
                                dao.execute("/m/treeDate/userData", map);
                            }
                        }
                    }
                }
            }
        });
        // The listeners above read ed_search only when they fire, so assigning it after
        // registering them still works.
        ed_search = (EditText) findViewById(R.id.ed_search);
        ed_search.setHint("请输入部门名称");
        listview = (XListView) findViewById(R.id.xlistview);
        adapter = new OfficeAdapter(this);
        dao = new Dao(this);
        dao.addResponseListener(this);
        // Initial load of the department list; the reply fills departments and, on the department
        // tab, shows it.
        map.put("type", "2");
        map.put("attribute", "2");
        map.put("isAll", "true");
        dao.execute("/m/treeDate/officeData", map);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        position = intent.getIntExtra("position", 0);
        listview.setRefreshTime();
        listview.setPullLoadEnable(false);
        listview.setPullRefreshEnable(false);
        listview.setAdapter(adapter);
        // Pressing search on the keyboard filters the active tab's cached list by name prefix and
        // drops ticks that referred to the previous rows.
        ed_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (type.equals("bumen")) {
                        data = search(ed_search.getText().toString(), departments);
                        checkMap.clear();
                        checkId.clear();
                    } else {
                        data = search(ed_search.getText().toString(), employees);
                        checkMap.clear();
                        checkId.clear();
                    }
                    adapter.notifyDataSetChanged();
                    flag = true;
                }
                return flag;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        title.setText("分享范围");
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("分享");
        right_tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.right_tv:
                if (checkId.size() == 0) {
                    Utils.showToastView(this, "您还没有选择分享给哪些" + (type.equals("bumen") ? "部门" : "人员"));
                } else {
                    final DialogView dialogView = new DialogView(this, R.layout.dialog_apply_cancel);
                    dialogView.setViewContent(R.id.content, "是否确定分享给选中的" + (type.equals("bumen") ? "部门" : "人员"));
                    dialogView.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
                        @Override
                        public void onclick(int a) {
                            if (a == 0) {
                                // Joins the ticked ids with commas and no trailing comma: values
                                // x, y, z give "x,y,z". The order follows HashMap iteration, not
                                // row order.
                                int c = 0;
                                for (String s : checkId.values()) {
                                    if (c == checkId.size() - 1) {
                                        stringBuilder.append(s);
                                    } else {
                                        stringBuilder.append(s).append(",");
                                    }
                                    c++;
                                }
                                Intent intent = new Intent();
                                intent.putExtra("id", id);
                                intent.putExtra("position", position);
                                intent.putExtra("visibleOffice", stringBuilder.toString());
                                // sharingType "2" marks departments and "3" marks people; the
                                // caller receives it with result code 2000.
                                intent.putExtra("sharingType", type.equals("bumen") ? "2" : "3");
                                setResult(2000, intent);
                                finish();
                            }
                            dialogView.dismiss();
                        }
                    });
                    dialogView.show();
                }
                break;
        }
    }

    @Override
    public void OnMessageResponse(String path, JSONObject jo) throws JSONException {
        if (path.equals("/m/treeDate/officeData")) {
            final JSONArray json = jo.optJSONArray("data");
            departments = gson.fromJson(json.toString(), new TypeToken<List<Department>>() {
            }.getType());
            // Entries whose pId is "0" are dropped before display. The index steps back after a
            // removal so that the element shifted into the slot is also tested.
            for (int i = 0; i < departments.size(); i++) {
                if (departments.get(i).getpId().equals("0")) {
                    departments.remove(i);
                    // stay on this index so the element shifted into it is checked too
                    i--;
                }
            }
            // A synthetic first entry with an empty officeId stands for sharing with everyone;
            // getView recognises it by that empty id at row 0.
            Department department = new Department();
            department.setOfficeId("");
            department.setName("所有二手业务人员");
            departments.add(0, department);
            if (type.equals("bumen")) {
                data = departments;
                adapter.notifyDataSetChanged();
            } else {
                // On the people tab this reply only feeds the per-department user requests,
                // including one for the synthetic entry with an empty officeId.
                for (Department d : departments) {
                    count++;
                    map.clear();
                    map.put("officeId", d.getOfficeId());
                    map.put("isShowStaff", "false");
                    dao.execute("/m/treeDate/userData", map);
                }
            }
        } else if (path.equals("/m/treeDate/userData")) {
            final JSONArray json = jo.optJSONArray("data");
            List<Employee> employee = gson.fromJson(json.toString(), new TypeToken<List<Employee>>() {
            }.getType());
            // Each reply is appended, so employees grows across all department replies. The list
            // is shown, and the progress dialog dismissed, only once count equals
            // departments.size().
            employees.addAll(employee);
            if (count == departments.size() && myProgressDialog != null) {
                myProgressDialog.dismiss();
                data = employees;
                adapter.notifyDataSetChanged();
            }
        }
    }

    private class OfficeAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private HoldView holdView;

        public OfficeAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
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

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                holdView = new HoldView();
                view = inflater.inflate(R.layout.office_item, null);
                holdView.textView = (TextView) view.findViewById(R.id.online_user_list_item_textview);
                holdView.checkbox = (CheckBox) view.findViewById(R.id.checkbox);
                holdView.layout = (RelativeLayout) view.findViewById(R.id.layout);
                holdView.checkbox.setTag(i);
                view.setTag(holdView);

            } else {
                holdView = (HoldView) view.getTag();
                holdView.checkbox.setTag(i);
            }
            // When row 0 on the department tab is the synthetic entry, it has no checkbox. Tapping
            // it asks for confirmation and returns an empty visibleOffice.
            if (type.equals("bumen") && i == 0 && (data.get(i) instanceof Department && ((Department) data.get(i)).getOfficeId().equals(""))) {
                holdView.checkbox.setVisibility(View.GONE);
                holdView.layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final DialogView dialogView = new DialogView(OfficeListActivity.this, R.layout.dialog_apply_cancel);
                        dialogView.setViewContent(R.id.content, "是否确定分享给所有二手业务人员");
                        dialogView.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
                            @Override
                            public void onclick(int a) {
                                if (a == 0) {
                                    Intent intent = new Intent();
                                    intent.putExtra("id", id);
                                    intent.putExtra("position", position);
                                    intent.putExtra("visibleOffice", "");
                                    intent.putExtra("sharingType", type.equals("bumen") ? "2" : "3");
                                    setResult(2000, intent);
                                    finish();
                                }
                                dialogView.dismiss();
                            }
                        });
                        dialogView.show();
                    }
                });
            } else {
                holdView.checkbox.setVisibility(View.VISIBLE);
                // Recycled rows drop the click listener so that a reused view doesn't keep the
                // share-with-all action.
                holdView.layout.setOnClickListener(null);
            }
            holdView.textView.setText(data.get(i).getName());
            // A new listener is attached before the checked state is restored, so the setChecked
            // below writes to this row's index and not to the one the recycled view last showed.
            holdView.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        checkMap.put(i, b);
                        // The stored id is the officeId for departments and getId for employees.
                        checkId.put(i, type.equals("bumen") && data.get(i) instanceof Department ? ((Department) data.get(i)).getOfficeId() : ((Employee) data.get(i)).getId());
                    } else {
                        checkId.remove(i);
                        checkMap.put(i, b);
                    }
                }
            });
            // Rows that were never ticked default to unchecked.
            holdView.checkbox.setChecked(checkMap.get(i) == null ? false : checkMap.get(i));
            return view;
        }

        class HoldView {
            private TextView textView;
            private CheckBox checkbox;
            private RelativeLayout layout;
        }
    }

    /**
     * search always returns this one list instance, so each call replaces the previous result that
     * data may still point at.
     */
    private List<DataFrame> searchDepartmentList = new ArrayList<>();

    /**
     * An empty key copies every item. Otherwise only names that start with the key are kept,
     * case-sensitively: key "Sa" keeps "Sales" but not "Resale".
     */
    public List<? extends DataFrame> search(String searchKey, List<? extends DataFrame> dataFrame) {
        if ("".equals(searchKey)) {
            searchDepartmentList.clear();
            searchDepartmentList.addAll(dataFrame);
        } else {
            searchDepartmentList.clear();
            for (DataFrame df : dataFrame) {
                if (df.getName().startsWith(searchKey)) {
                    searchDepartmentList.add(df);
                }
            }
        }
        return searchDepartmentList;
    }
}
