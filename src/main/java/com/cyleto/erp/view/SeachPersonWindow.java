/*
 * Shows a picker dialog for choosing a person or a department, either from an expandable
 * department tree or from a flat search list. On show, when no company filter is set and nothing
 * is loaded yet, it asks Dao for office data. OnMessageResponse then fills the department list
 * directly in office-only mode. Otherwise it sends one user request per department and builds the
 * tree once the last reply arrives, tracked by count. Typing or the search key runs search(),
 * which filters cached lists or queries the server and swaps the flat list in for the tree. Picks
 * go out through ItemClick callbacks, and while the dialog is visible it recolours the status bar
 * and listens for a re-login broadcast.
 */
package com.cyleto.erp.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView;
import com.diegocarloslima.fgelv.lib.WrapperExpandableListAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.OSHelper;
import com.cyleto.erp.adapter.fyAdapter.SampleAdapter;
import com.cyleto.erp.adapter.fyAdapter.SampleAdapter2;
import com.cyleto.erp.adapter.fyAdapter.SearchAdapter;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.model.Department;
import com.cyleto.erp.model.Employee;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.zackratos.ultimatebar.UltimateBar;

/**
 * 人员搜索弹窗
 */
public class SeachPersonWindow implements BusinessResponse {
    /**
     * Must be an Activity, since setStatusBar and the tree adapter cast it to one.
     */
    private Context mContext;
    private Dialog mDialog;
    private View rootView;
    private ListView search_list;
    private LinearLayout lay_search;
    private EditText ed_search;
    private TextView ed_searchButtomHint;
    private TextView tv_title;
    private TextView tv_RightTitle;

    /**
     * 是否可搜索用户
     */
    private boolean isSearch;
    /**
     * 是否只显示本地搜索
     */
    private boolean isLocalSearch;
    /**
     * 弹窗关闭时恢复的状态栏颜色
     */
    private int preColorId = R.color.blue;
    /**
     * 公司Id
     */
    private String companyIds;
    /**
     * 是否只显示部门
     */
    private boolean isOnlyShowOffice;
    /**
     * Shown before each network load and dismissed by the response branch that finishes that load.
     */
    ProgressDialog myProgressDialog;

    /**
     * Sent to the server as the string "true" or "false"; search() forces it to false when
     * companyIds is set, and later userData requests then send false too.
     */
    private boolean isShowStaff;
    /**
     * Current employee search hits; when not in office-only mode, search_list click positions
     * index into this list.
     */
    private List<Employee> employees;
    private SearchAdapter<Employee> searchAdapter;
    private SearchAdapter<Department> searchAdapterd;
    /**
     * Built only when the last userData reply arrives, from departments and the accumulated
     * employeeList.
     */
    private SampleAdapter2 adapter2;
    private SampleAdapter adapter;
    private WrapperExpandableListAdapter wrapperAdapter;
    private FloatingGroupExpandableListView listView;

    private ItemClick itemClick;
    private ItemClick rightClick;

    /**
     * Turns the officeData and userData "data" arrays into Department and Employee lists.
     */
    Gson gson = new Gson();
    /**
     * 获取部门选择数据的条件
     */
    private HashMap MapParm = new HashMap();

    /**
     * This window registers itself as the response listener, so every request's result comes back
     * through OnMessageResponse, told apart by its url.
     */
    private Dao dao;
    /**
     * Replaced by each officeData reply and filtered in place by searchLocalDepart; show() reads
     * its size to decide whether to load, and office-only clicks and the right action read it.
     */
    private List<Department> departments = new ArrayList<>();
    /**
     * Collects users from all userData replies; the right action and local employee search read
     * from it.
     */
    List<Employee> employeeList = new ArrayList<>();
    /**
     * 所有部门
     */
    List<Department> allDepartments = new ArrayList<>();

    /**
     * isSearch is stored before initView runs, because initView reads it to decide whether to wire
     * up the search box.
     */
    public SeachPersonWindow(Context context, boolean isSearch) {
        this.mContext = context;
        this.isSearch = isSearch;
        rootView = LayoutInflater.from(context).inflate(R.layout.seach_person_list, null);

        mDialog = new Dialog(context, R.style.pullDialog);
        rootView.setBackgroundColor(Color.WHITE);
        mDialog.setContentView(rootView);
        // The receiver is registered on show and unregistered on dismiss, so the two calls stay
        // paired; dismissing also restores the caller's status bar colour.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                setStatusBar(preColorId);
                mContext.unregisterReceiver(reLoginReceiver);
            }
        });

        mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                setStatusBar(R.color.blue);
                mContext.registerReceiver(reLoginReceiver, reLoginfilter);
            }
        });

        dao = new Dao(mContext);
        dao.addResponseListener(this);

        initView();

        myProgressDialog = new ProgressDialog(mContext, "正在加载...");
        myProgressDialog.setCanceledOnTouchOutside(false);

        // Created after the listeners are attached, which is enough because they only fire once
        // the dialog is shown.
        reLoginReceiver = new ReLoginReceiver();
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    /**
     * Setting the edit text also fires afterTextChanged when search is enabled, so this call can
     * itself start a search.
     */
    public void setSearchButtomHint(String title) {
        ed_searchButtomHint.setText(title);
        ed_search.setText(title);
    }

    public void setSearch(String title) {
        ed_search.setHint(title);
    }

    public void setRightTitle(String rightTitle, int visibility) {
        tv_RightTitle.setText(rightTitle);
        tv_RightTitle.setVisibility(visibility);
    }

    public void setPreColorId(int preColorId) {
        this.preColorId = preColorId;
    }

    public void setLocalSearch(boolean localSearch) {
        isLocalSearch = localSearch;
    }

    public void setOnlyShowOffice(boolean onlyShowOffice) {
        isOnlyShowOffice = onlyShowOffice;
    }

    public void setcompanyIds(String companyIds) {
        this.companyIds = companyIds;
    }

    /**
     * Only affects requests made after the call, so it must be set before show() to shape the
     * first officeData load.
     */
    public void setMapParm(HashMap mapParm) {
        MapParm = mapParm;
    }

    public void setShowStaff(boolean showStaff) {
        isShowStaff = showStaff;
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public void setRightClick(ItemClick rightClick) {
        this.rightClick = rightClick;
    }

    /**
     * Loads office data only on the first show with no company filter; with companyIds set,
     * nothing is fetched until the user searches.
     */
    public void show() {
        if (!mDialog.isShowing()) {
            mDialog.show();
            if (TextUtils.isEmpty(companyIds) && departments.size() == 0) {
                myProgressDialog.show();
                dao.execute("/m/treeDate/officeData", MapParm);
            }
        }
    }

    public void dismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void initView() {
        tv_title = (TextView) rootView.findViewById(R.id.title);
        tv_RightTitle = (TextView) rootView.findViewById(R.id.right_tv);
        // Joins every loaded item with a trailing comma; for example, employees with ids a and b
        // give "a,b,". In office-only mode, after a local search departments holds only the
        // filtered subset.
        tv_RightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightClick != null) {
                    StringBuilder strId = new StringBuilder();
                    StringBuilder strName = new StringBuilder();

                    if (isOnlyShowOffice) {
                        for (Department dapart : departments) {
                            strId.append(dapart.getOfficeId()).append(",");
                            strName.append(dapart.getName()).append(",");
                        }
                    } else {
                        for (Employee employee : employeeList) {
                            strId.append(employee.getId()).append(",");
                            strName.append(employee.getName()).append(",");
                        }
                    }

                    rightClick.onClick(strId.toString(), strName.toString());
                }
            }
        });
        rootView.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        listView = (FloatingGroupExpandableListView) rootView.findViewById(R.id.sample_activity_list);
        search_list = (ListView) rootView.findViewById(R.id.search_list);

        lay_search = (LinearLayout) rootView.findViewById(R.id.lay_search);
        ed_search = (EditText) rootView.findViewById(R.id.ed_search);
        ed_searchButtomHint = (TextView) rootView.findViewById(R.id.ed_searchButtomHint);

        // Without this, the search box stays hidden and no input listeners are attached.
        if (isSearch) {
            setSearch();
        }

    }

    private void setSearch() {
        lay_search.setVisibility(View.VISIBLE);
        // Searches only on the keyboard's search action with non-empty text; returning false lets
        // default editor handling continue.
        ed_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH && !"".equals(ed_search.getText().toString())) {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    search();
                }
                return false;
            }
        });

        ed_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // With a company filter, every edit triggers a search. Without one, only clearing the
            // text acts: office-only mode refilters, and an empty string matches every name;
            // otherwise the tree is shown again. The else-if has no braces and governs the whole
            // nested if.
            @Override
            public void afterTextChanged(Editable s) {
                if (companyIds != null && !"".equals(companyIds)) {
                    search();
                } else if (s.toString().equals(""))
                    if (isOnlyShowOffice) {
                        search();
                    } else {
                        search_list.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    }
            }
        });

        search_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Positions map into whichever list was last filled for the current mode:
                // departments in office-only mode, employees otherwise.
                if (itemClick != null) {
                    if (isOnlyShowOffice) {
                        itemClick.onClick(departments.get(position).getOfficeId(), departments.get(position).getName());
                    } else {
                        itemClick.onClick(employees.get(position).getId(), employees.get(position).getName());
                    }
                }
            }
        });
    }

    /**
     * Local mode filters cached lists by a case-sensitive name substring. Office-only mode always
     * filters locally, even when local search is off. Only remote employee search reaches the
     * server, through treeSearch.
     */
    public void search() {
        if (isLocalSearch) {
            if (isOnlyShowOffice) {
                searchLocalDepart();
            } else {
                if (employees == null) {
                    employees = new ArrayList<>();
                } else
                    employees.clear();
                for (int ii = 0; ii < employeeList.size(); ii++) {
                    Employee employee = employeeList.get(ii);
                    if (employee.getName().contains(ed_search.getText().toString())) {
                        employees.add(employee);
                    }

                }


                if (searchAdapter == null) {
                    searchAdapter = new SearchAdapter<Employee>(mContext);
                    searchAdapter.setTag(6);
                    search_list.setAdapter(searchAdapter);
                }
                searchAdapter.setData(employees);
                searchAdapter.notifyDataSetChanged();
                search_list.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
        } else {
            if (isOnlyShowOffice) {
                searchLocalDepart();
            } else {
                myProgressDialog.show();
                Map map = new HashMap();
                map.clear();
                map.put("keyName", ed_search.getText().toString());
                map.put("isAccuraate", "true");
                // A company filter turns isShowStaff off for the field itself, not just this
                // request.
                if (companyIds != null && !"".equals(companyIds)) {
                    map.put("companyIds", companyIds);
                    isShowStaff = false;
                    map.put("isShowStaff", "" + isShowStaff);
                } else {
                    map.put("isShowStaff", "" + isShowStaff);
                }
                dao.execute("/m/treeDate/treeSearch", map);
            }
        }


    }

    /**
     * Handles three request urls: officeData, userData and treeSearch.
     */
    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        if (url.equals("/m/treeDate/officeData")) {
            JSONArray array = jo.optJSONArray("data");
            departments = gson.fromJson(array.toString(), new TypeToken<List<Department>>() {
            }.getType());
            // Office-only mode shows departments at once and keeps a full copy in allDepartments
            // as the source for later local filtering.
            if (isOnlyShowOffice) {
                if (searchAdapterd == null) {
                    searchAdapterd = new SearchAdapter<Department>(mContext);
                    searchAdapterd.setTag(5);
                    search_list.setAdapter(searchAdapterd);
                }
                searchAdapterd.setData(departments);
                searchAdapterd.notifyDataSetChanged();
                search_list.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);

                allDepartments.clear();
                allDepartments.addAll(departments);
                myProgressDialog.dismiss();
            } else {
                // Fan-out: with 3 departments, 3 userData requests go out and count runs 3→2→1→0,
                // so the tree is built on the third reply. With 0 departments, the progress dialog
                // closes at once and no tree is built.
                count = departments.size();
                if (count == 0) {
                    myProgressDialog.dismiss();
                }
                for (Department department : departments) {
                    Map map = new HashMap();
                    map.clear();
                    map.put("officeId", department.getOfficeId());
                    map.put("isShowStaff", "" + isShowStaff);

                    dao.execute("/m/treeDate/userData", map);
                }
            }
        } else if (url.equals("/m/treeDate/userData")) {
            JSONArray array = jo.optJSONArray("data");
            List<Employee> employees = gson.fromJson(array.toString(), new TypeToken<List<Employee>>() {
            }.getType());
            // Gives each employee the name of the department whose officeId equals the employee's
            // pId.
            if (employees.size() > 0) {
                for (Employee e : employees) {
                    for (Department d : departments) {
                        if (d.getOfficeId().equals(e.getpId())) {
                            e.setpName(d.getName());
                        }
                    }
                }
            }

            employeeList.addAll(employees);
            count--;

            if (count == 0) {
                adapter2 = new SampleAdapter2((Activity) mContext, departments, employeeList);
                adapter2.setOnZhipai(new SampleAdapter2.OnZhipai() {
                    @Override
                    public void go(String userId, String userName, String officeId, String officeName) {
                        if (itemClick != null) {
                            itemClick.onClick(userId, userName);
                        }
                    }
                });

                // The floating-group list view takes the tree adapter through this wrapper.
                wrapperAdapter = new WrapperExpandableListAdapter(adapter2);
                listView.setAdapter(wrapperAdapter);
                wrapperAdapter.notifyDataSetChanged();
                myProgressDialog.dismiss();
            }
        } else if (url.equals("/m/treeDate/treeSearch")) {
            // With a company filter, the array sits under data.list; otherwise data is the array
            // itself. An empty or missing array leaves earlier results and views unchanged.
            myProgressDialog.dismiss();
            JSONArray array = jo.optJSONArray("data");
            List<Employee> found = new ArrayList<Employee>();
            if (!TextUtils.isEmpty(companyIds)) {
                array = jo.optJSONObject("data").optJSONArray("list");
                found.clear();
            }

            if (array != null && array.length() != 0) {
                // A new list replaces the old hits, so click positions line up with these results.
                employees = found;
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    Employee employee = Employee.fromJson(jsonObject);
                    employees.add(employee);
                }

                if (searchAdapter == null) {
                    searchAdapter = new SearchAdapter<Employee>(mContext);
                    search_list.setAdapter(searchAdapter);
                }
                searchAdapter.setTag(6);
                searchAdapter.setData(employees);
                searchAdapter.notifyDataSetChanged();
                search_list.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Number of userData replies still awaited before the tree can be built.
     */
    int count = 0;

    /**
     * Rebuilds departments in place from allDepartments by substring match on the current text;
     * for example, an empty box keeps every department.
     */
    private void searchLocalDepart() {
        departments.clear();
        for (int ii = 0; ii < allDepartments.size(); ii++) {
            Department department = allDepartments.get(ii);
            if (department.getName().contains(ed_search.getText().toString())) {
                departments.add(department);
            }
        }

        if (searchAdapterd == null) {
            searchAdapterd = new SearchAdapter<Department>(mContext);
            searchAdapterd.setTag(5);
            search_list.setAdapter(searchAdapterd);
        }
        searchAdapterd.notifyDataSetChanged();
        search_list.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }

    /**
     * Receives an id and a name; for the right action both are comma-joined lists.
     */
    public interface ItemClick {
        void onClick(String id, String name);
    }

    /**
     * On Lollipop and later it sets the dialog window's status bar colour with the
     * light-status-bar flag, applies the vendor dark-icon flags when OSHelper detects those
     * systems, and colours the Activity's bar through UltimateBar. The analytics exception setting
     * runs on every version.
     */
    private void setStatusBar(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = mDialog.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(mContext, color));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            if (OSHelper.isMIUI()) {
                setMiuiStatusBarDarkMode(true);
            }
            if (OSHelper.isFlyme()) {
                setMeizuStatusBarDarkIcon(true);
            }

            UltimateBar ultimateBar = new UltimateBar((Activity) mContext);
            ultimateBar.setColorStatusBar(ContextCompat.getColor(mContext, color));
        }
        MobclickAgent.setCatchUncaughtExceptions(true);
    }

    /**
     * setExtraFlags(value, mask) with the looked-up bit as mask sets that bit when darkmode is
     * true and clears it otherwise. Any reflection failure, such as the class being absent, is
     * logged and returns false.
     */
    public boolean setMiuiStatusBarDarkMode(boolean darkmode) {
        boolean result = true;
        Class clazz = mDialog.getWindow().getClass();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            extraFlagField.invoke(mDialog.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            result = false;
            Log.e("SeachPersonWindow", e.getMessage(), e);
        }
        return result;
    }

    /**
     * Reads a hidden static bit and the instance flags field of the window attributes, sets or
     * clears the bit, and writes the attributes back; for example, flags 0b0100 with bit 0b0001
     * and dark become 0b0101. Returns true only if every step succeeded.
     */
    public boolean setMeizuStatusBarDarkIcon(boolean dark) {
        boolean result = false;
        if (mDialog != null) {
            try {
                WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                mDialog.getWindow().setAttributes(lp);
                result = true;
            } catch (Exception e) {
                Log.e("SeachPersonWindow", e.getMessage(), e);
            }
        }
        return result;
    }


    /**
     * Registered only while the dialog is visible.
     */
    protected ReLoginReceiver reLoginReceiver;
    protected IntentFilter reLoginfilter = new IntentFilter("resumeLoginSuccess");

    /**
     * Retries the office load with MapParm if nothing has loaded yet, even when a company filter
     * is set; otherwise it only hides the progress dialog.
     */
    public class ReLoginReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (departments.size() == 0) {
                dao.execute("/m/treeDate/officeData", MapParm);
            } else {
                myProgressDialog.dismiss();
            }
        }
    }

}
