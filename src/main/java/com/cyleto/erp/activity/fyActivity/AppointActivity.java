/*
 * Lets the user pick a person or department from an organization tree, then assigns a task,
 * transfers customers, changes a house's owner, or hands the choice back to the caller. The path
 * depends on the "type" extra. With a type, it requests departments from /m/treeDate/officeData,
 * sends one /m/treeDate/userData request per department, and builds the tree once every reply has
 * arrived. Without a type, it reads cached Department and Employee rows through LitePal on a
 * worker thread and fetches and caches them when they are missing. Every server reply comes back
 * through OnMessageResponse, which branches on the url. The shared fields map, departments,
 * employeeList, employees and count carry state between the handlers.
 */
package com.cyleto.erp.activity.fyActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView;
import com.diegocarloslima.fgelv.lib.WrapperExpandableListAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.adapter.fyAdapter.SampleAdapter;
import com.cyleto.erp.adapter.fyAdapter.SampleAdapter2;
import com.cyleto.erp.adapter.fyAdapter.SearchAdapter;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.event.DispatchSuccessEvent;
import com.cyleto.erp.model.Department;
import com.cyleto.erp.model.Employee;
import com.cyleto.erp.view.ProgressDialog;
import com.cyleto.erp.view.fyView.DialogView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * 指派
 */
public class AppointActivity extends BaseActivity implements BusinessResponse {
	/**
	 * Shows the tree through wrapperAdapter, which wraps either adapter (the cached path) or
	 * adapter2 (the typed path).
	 */
	private FloatingGroupExpandableListView listView;
	private WrapperExpandableListAdapter wrapperAdapter;
	/**
	 * Sent as the task to assign in every /m/act/task/assignTask request.
	 */
	private String taskId;//提交的id
	/**
	 * Built on the worker thread from cached departments, and later given server departments or a
	 * new wrapper by the treeData and userTreeData replies.
	 */
	private SampleAdapter adapter;
	/**
	 * Created only when the last userData reply arrives, from departments plus every employee
	 * gathered in employeeList.
	 */
	private SampleAdapter2 adapter2;

	/**
	 * Employee results use tag 6 and department results use tag 5; each adapter is set on
	 * search_list only when it is first created.
	 */
	private SearchAdapter<Employee> searchAdapter;
	private SearchAdapter<Department> searchAdapterd;
	private Dao dao;
	/**
	 * The initializer is overwritten in onCreate by the "ZhiPai" extra, which defaults to false.
	 */
	private boolean isZhiPai = true;
	private String title1;
	/**
	 * Picks the officeData filter, which departments ask for staff, and what tapping a person
	 * does; null selects the cached path.
	 */
	private String type;
	private LinearLayout lay_search;
	private EditText ed_search;
	private ListView search_list;
	private String customerId;
	private String customerTransferTimeout;
	private boolean isSearch;
	private boolean isManager;
	private String checkId;
	private String houseId;
	private String houseName;
	private boolean isAttribute;
	/**
	 * Set in showDailog on confirm, then returned by the changeKeyUser reply handler.
	 */
	private String keyName;
	/**
	 * Current search results; search_list item clicks index into this list by position, so it must
	 * hold what searchAdapter shows.
	 */
	List<Employee> employees;
	/**
	 * Replaced on each load and dismissed by the reply handlers or on the UI thread once the
	 * cached tree is bound.
	 */
	ProgressDialog myProgressDialog;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhipai_list);
		setStatusBar(R.color.blue);
		Intent intent = getIntent();
		taskId = intent.getStringExtra("taskId");
		listView = (FloatingGroupExpandableListView) findViewById(R.id.sample_activity_list);
		search_list = (ListView) findViewById(R.id.search_list);
		lay_search = (LinearLayout) findViewById(R.id.lay_search);
		ed_search = (EditText) findViewById(R.id.ed_search);
		dao = new Dao(this);
		dao.addResponseListener(this);
		// If the extra is absent, tapping a person returns the choice instead of assigning.
		isZhiPai = intent.getBooleanExtra("ZhiPai", false);
		isAttribute = intent.getBooleanExtra("isAttribute", false);
		title1 = intent.getStringExtra("title");
		type = intent.getStringExtra("type");
		customerId = intent.getStringExtra("customerId");
		checkId = intent.getStringExtra("checkId");
		customerTransferTimeout = intent.getStringExtra("customerTransferTimeout");
		isSearch = intent.getBooleanExtra("isSearch", false);//选委托人
		isManager = intent.getBooleanExtra("isManager", false);

		isOnlyShowOffice = intent.getBooleanExtra("isOnlyShowOffice", false);
		houseId = intent.getStringExtra("houseId");//房源改名
		houseName = intent.getStringExtra("houseName");
		// The "customer" and "allot" types below also turn on the search bar, even when isSearch
		// is false.
		if (isSearch) {
			setSearch();
		}
		if (type != null) {
			// map is the shared request-parameter field, so leftovers from earlier calls are
			// cleared first.
			map.clear();
			if ("MyCustomer".equals(type)) {//客源--我的客源
				map.put("type", "3");
				map.put("attribute", "2");
				if (isManager) {
					map.put("isShowDutyDept", "true");
					map.put("person", Utils.userId(this));
				} else {
					map.put("isOnlyShowParents", "true");
				}
			} else if ("oneAllot".equals(type)) {//客源---转介
				map.put("type", "3");
				map.put("attribute", "1,3");
				map.put("isAll", "true");
				map.put("person", Utils.userId(this));
			} else if ("shouyongCJ".equals(type)) {//客源--分客源--收用cj
				map.put("type", "3");
				map.put("attribute", "2");
				map.put("isShowDutyDept", "true");
			} else if ("customer".equals(type)) {//转介绍
				setSearch();
				map.put("type", "3");
				map.put("attribute", "3");
				map.put("isAll", "true");
			} else if ("allot".equals(type)) {//客源--分客源-->分配
				setSearch();
				map.put("type", "3");
				map.put("attribute", "2");
				map.put("isShowDutyDept", "true");

			} else if ("changeHouseName".equals(type)) {//房源改名
				map.put("type", "3");
				map.put("attribute", "2");
				map.put("isOnlyShowChildrens", "true");
			} else if ("signingP".equals(type) || "shouyongQY".equals(type)) {//房源--分房源--->收用------->签约party
				map.put("type", "3");
				map.put("isAll", "true");
				map.put("attribute", "8");
			} else if ("errorHouseStatistic".equals(type)) {//房源--分房源--->收用------->错误房源
				map.put("type", "3");
			} else if ("chengjP".equals(type)) {//房源--分房源--->成交------->成交party
				map.put("type", "3");
				map.put("attribute", "2");
				map.put("person", Utils.userId(this));
				map.put("isShowDutyDept", "true");
				map.put("isAll", "true");
			} else if (type.equals("shouyong")) {
				map.put("type", "3");
				if (isAttribute) {
					map.put("attribute", "2");
				} else {
					map.put("isOnlyShowParents", "false");
				}
				if (isManager) {
					map.put("isShowDutyDept", "true");//我的
				} else {
					map.put("isOnlyShowParents", "true");
				}
			} else {//房源--我的房源
				map.put("type", "3");
				map.put("attribute", "2");
				if (isManager) {
					map.put("isShowDutyDept", "true");//我的
				} else {
					map.put("isOnlyShowParents", "true");
				}
			}
			myProgressDialog = new ProgressDialog(this, "正在加载...");
			myProgressDialog.show();
			// The reply arrives in OnMessageResponse under "/m/treeDate/officeData", which starts
			// the per-department requests.
			dao.execute("/m/treeDate/officeData", map);
		} else {
			// The LitePal reads run off the UI thread; the dialog and the list binding go through
			// runOnUiThread because views must be touched on the UI thread.
			new Thread(new Runnable() {
				@Override
				public void run() {

					Looper.getMainLooper();
					Looper.prepare();
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							myProgressDialog = new ProgressDialog(AppointActivity.this, "正在加载...");
							myProgressDialog.show();
						}
					});

					// These locals shadow the fields of the same names; employees is only used to
					// see whether the cache is empty.
					List<Department> departments = DataSupport.findAll(Department.class);
					List<Employee> employees = DataSupport.findAll(Employee.class);
					adapter = new SampleAdapter(AppointActivity.this, departments);
					adapter.setOnZhipai(new SampleAdapter.OnZhipai() {
						@Override
						public void go(final String userId, final String userName, String officeId, String officeName) {
							// In assign mode, the user confirms first; otherwise the chosen name
							// and id go back as "label" and "value" with result code 1000.
							if (isZhiPai) {
								final DialogView dialogView = new DialogView(AppointActivity.this, R.layout.dialog_apply_cancel);
								dialogView.setViewContent(R.id.content, "是否确定指派给【" + userName + "】");
								dialogView.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
									@Override
									public void onclick(int i) {
										if (i == 0) {
											Map<String, String> map = new HashMap<String, String>();
											map.put("taskId", taskId);
											map.put("userId", userId);
											dao.execute("/m/act/task/assignTask", map);
										}
										dialogView.dismiss();
									}
								});
								dialogView.show();
							} else {
								Intent intent = new Intent();
								intent.putExtra("label", userName);
								intent.putExtra("value", userId);
								// Only the "yejichaifen" type, and only when not limited to
								// offices, also returns the person's office.
								if ("yejichaifen".equals(type) && !isOnlyShowOffice) {//业绩拆分--选经纪人
									intent.putExtra("officeId", officeId);
									intent.putExtra("officeName", officeName);
								}

								setResult(1000, intent);
								finish();
							}
						}
					});
					// With no cached departments, treeData is fetched, and its handler then chains
					// userTreeData. With departments but no employees, only userTreeData is
					// fetched. When both are cached, the tree is bound at once.
					if (departments.size() == 0) {
						dao.getEmployees("/m/act/task/treeData");
					} else if (employees.size() == 0) {
						//获取员工
						dao.getEmployees("/m/act/task/userTreeData");
					} else {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								wrapperAdapter = new WrapperExpandableListAdapter(adapter);
								listView.setAdapter(wrapperAdapter);
								wrapperAdapter.notifyDataSetChanged();
								myProgressDialog.dismiss();
							}
						});
					}
				}
			}).start();
		}
	}

	/**
	 * Shows the search bar and wires three listeners: the keyboard search action, the text watcher
	 * that restores the tree when text is cleared, and the result tap handler.
	 */
	public void setSearch() {
		lay_search.setVisibility(View.VISIBLE);
		if (title1 != null) {
			ed_search.setHint("请输入" + title1);
		}
		ed_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
				// Only the keyboard's search action triggers a search, and an empty query does
				// nothing.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {

					if (!"".equals(ed_search.getText().toString())) {
						InputMethodManager inputMethodManager = (InputMethodManager) getSystemService
								(getApplicationContext().INPUT_METHOD_SERVICE);
						// Hides the soft keyboard before showing results.
						inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
						// Office-only mode filters departments locally, the listed types filter
						// employeeList locally, and all other types ask the server through
						// treeSearch.
						if (isOnlyShowOffice) {//仅仅展示部门
							searchDepart();
						} else if ("customer".equals(type) ||
								"oneAllot".equals(type) ||
								"allot".equals(type) ||
								"shouyongQY".equals(type) ||
								"chengjP".equals(type)) {
							// Results are gathered in the employees field because the item click
							// handler reads from it by position.
							if (employees == null) {
								employees = new ArrayList<>();
							} else {
								employees.clear();
							}
							for (int ii = 0; ii < employeeList.size(); ii++) {
								Employee employee = employeeList.get(ii);
								// Matching is a case-sensitive substring test, so "an" matches
								// "Dana" and "Jan" but not "Anna".
								if (employee.getName().contains(ed_search.getText().toString())) {
									employees.add(employee);
								}
							}
							if (searchAdapter == null) {
								searchAdapter = new SearchAdapter<Employee>(AppointActivity.this);
								searchAdapter.setTag(6);
								search_list.setAdapter(searchAdapter);
							}
							searchAdapter.setData(employees);
							searchAdapter.notifyDataSetChanged();
							search_list.setVisibility(View.VISIBLE);
							listView.setVisibility(View.GONE);
						} else {
							map.clear();
							map.put("keyName", ed_search.getText().toString());
							map.put("isShowStaff", "true");
							dao.execute("/m/treeDate/treeSearch", map);
						}
					}
				}
				// Returning false leaves the editor's default action handling in place.
				return false;
			}
		});
		ed_search.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Only a fully cleared field reacts. In office-only mode, searchDepart with an
				// empty query matches every department, because contains("") is true, so the full
				// list returns.
				if (editable.toString().equals("")) {
					if (isOnlyShowOffice) {//仅仅展示部门
						searchDepart();
					} else {
						search_list.setVisibility(View.GONE);
						listView.setVisibility(View.VISIBLE);
					}
				}

			}
		});
		search_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
				// "customer" and "allot" are checked before isOnlyShowOffice, so those types
				// always treat the row as an employee.
				if ("customer".equals(type)) {//转介绍
					showDailog(employees.get(i).getId(), "是否转介给" + employees.get(i).getName() + "?", employees.get(i).getName());
				} else if ("allot".equals(type)) {//分客源-----分配
					showDailog(employees.get(i).getId(), "是否分配给" + employees.get(i).getName() + "?", employees.get(i).getName());
				} else if (isOnlyShowOffice) {
					Intent intent = new Intent();
					// In office-only mode, the rows come from the departments list that
					// searchDepart filters.
					intent.putExtra("label", departments.get(i).getName());
					intent.putExtra("value", departments.get(i).getOfficeId());
					setResult(1000, intent);
					finish();
				} else {
					if (isZhiPai) {
						final DialogView dialogView = new DialogView(AppointActivity.this, R.layout.dialog_apply_cancel);
						dialogView.setViewContent(R.id.content, "是否确定指派给【" + employees.get(i).getName() + "】");
						dialogView.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
							@Override
							public void onclick(int which) {
								if (which == 0) {
									Map<String, String> map = new HashMap<String, String>();
									map.put("taskId", taskId);
									map.put("userId", employees.get(i).getId());
									dao.execute("/m/act/task/assignTask", map);
								}
								dialogView.dismiss();
							}
						});
						dialogView.show();
					} else {//返回值
						Intent intent = new Intent();
						intent.putExtra("label", employees.get(i).getName());
						intent.putExtra("value", employees.get(i).getId());
						setResult(1000, intent);
						finish();
					}
				}
			}
		});
	}

	/**
	 * Refills the departments field in place from allDepartments and only notifies searchAdapterd
	 * without calling setData.
	 */
	private void searchDepart() {
		departments.clear();
		for (int ii = 0; ii < allDepartments.size(); ii++) {
			Department department = allDepartments.get(ii);
			if (department.getName().contains(ed_search.getText().toString())) {
				departments.add(department);
			}
		}
		if (searchAdapterd == null) {
			searchAdapterd = new SearchAdapter<Department>(this);
			searchAdapterd.setTag(5);
			search_list.setAdapter(searchAdapterd);
		}
		searchAdapterd.notifyDataSetChanged();
		search_list.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
	}

	/**
	 * Runs on every resume, so the title-bar button listener is set again each time.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (type != null) {
			if ("customer".equals(type)) {
				title.setText(title1);
				right_tv.setVisibility(View.VISIBLE);
				right_tv.setText("选择全部");
				right_tv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// An empty userId here becomes an empty "toUser" in the transfer request
						// that showDailog sends.
						showDailog("", "是否转介给全部人员?", "");
					}
				});
			} else {
				title.setText(title1);
			}
		} else {
			if (title1 != null) {
				title.setText(title1);
			} else if (isSearch) {
				title.setText("选择委托人");
			} else {
				title.setText("指派人员");
			}
			// The refresh button appears only on the cached path; it drops cached employees and
			// keeps cached departments unless there are none.
			right_tv.setVisibility(View.VISIBLE);
			right_tv.setText("刷新");
			right_tv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					myProgressDialog = new ProgressDialog(AppointActivity.this, "正在加载新人员...");
					myProgressDialog.show();
					List<Department> departments = DataSupport.findAll(Department.class);
					// Clearing Employee rows before refetching keeps the userTreeData reply from
					// adding to stale rows.
					DataSupport.deleteAll(Employee.class);
					if (departments.size() == 0) {
						dao.getEmployees("/m/act/task/treeData");
					} else {
						//刷新员工
						dao.getEmployees("/m/act/task/userTreeData");
					}
				}
			});
		}
	}

	/**
	 * Shared by the officeData and userData parsers.
	 */
	Gson gson = new Gson();
	/**
	 * Shared parameter map for dao.execute calls; each caller clears it before filling it.
	 */
	Map<String, Object> map = new HashMap<>();
	private boolean isOnlyShowOffice = false;//仅仅展示部门


	@Override
	public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
		// Failures arrive as these pseudo-urls, and the only handling is to close the loading
		// dialog.
		if ((url.equals("数据获取失败") || url.equals("登录超时")) && myProgressDialog != null) {
			myProgressDialog.dismiss();
		}
		if (url.equals("/m/treeDate/treeSearch")) {//搜索人员
			JSONArray array = jo.optJSONArray("data");
			// Replaces the employees field so result taps index the list that was just shown.
			employees = new Gson().fromJson(array.toString(), new TypeToken<List<Employee>>() {
			}.getType());
			if (searchAdapter == null) {
				searchAdapter = new SearchAdapter<Employee>(this);
				search_list.setAdapter(searchAdapter);
			}
			searchAdapter.setTag(6);
			searchAdapter.setData(employees);
			searchAdapter.notifyDataSetChanged();
			search_list.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);

		} else if (url.equals("/m/act/task/userTreeData")) {//树状数组获取成功
			JSONArray array = jo.optJSONArray("data");
			List<Employee> employees = new Gson().fromJson(array.toString(), new TypeToken<List<Employee>>() {
			}.getType());
			// Caches the employees, then wraps adapter again so the tree redraws after the save.
			DataSupport.saveAll(employees);
			wrapperAdapter = new WrapperExpandableListAdapter(adapter);
			listView.setAdapter(wrapperAdapter);
			wrapperAdapter.notifyDataSetChanged();
			adapter.notifyDataSetChanged();
			if (myProgressDialog != null) {
				myProgressDialog.dismiss();
			}

		} else if (url.equals("/m/act/task/treeData")) {//树状数组获取成功
			JSONArray array = jo.optJSONArray("data");
			List<Department> departments = new Gson().fromJson(array.toString(), new TypeToken<List<Department>>() {
			}.getType());
			// The departments are saved and handed to adapter, but the dialog stays up until the
			// chained userTreeData reply arrives.
			DataSupport.saveAll(departments);
			dao.getEmployees("/m/act/task/userTreeData");
			adapter.setData(departments);
		} else if (url.equals("/m/treeDate/officeData")) {//解析部门数据
			JSONArray array = jo.optJSONArray("data");
			departments = gson.fromJson(array.toString(), new TypeToken<List<Department>>() {
			}.getType());
			// Office-only mode lists departments flat and keeps allDepartments as the unfiltered
			// source for searchDepart.
			if (isOnlyShowOffice) {//仅仅展示部门
				if (myProgressDialog != null) {
					myProgressDialog.dismiss();
				}
				if (searchAdapterd == null) {
					searchAdapterd = new SearchAdapter<Department>(this);
					searchAdapterd.setTag(5);
					search_list.setAdapter(searchAdapterd);
				}
				searchAdapterd.setData(departments);
				searchAdapterd.notifyDataSetChanged();
				search_list.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
				allDepartments.clear();
				allDepartments.addAll(departments);
			} else {
				for (Department department : departments) {
					// count tracks pending userData replies. With three departments it reaches 3
					// here, and the third reply brings it back to 0 and builds the tree.
					count++;
					map.clear();
					map.put("officeId", department.getOfficeId());
					if ("MyCustomer".equals(type) ||//客源--我的客源
							"shouyongQY".equals(type) ||//房源--分房源--收用
							"shouyongCJ".equals(type) ||//房源----分客源-----收用
							"signingP".equals(type) ||//签约等
							"chengjP".equals(type) ||
							type.equals("shouyong")
							) {
						map.put("isShowStaff", "true");
					} else {
						map.put("isShowStaff", "false");
					}
					dao.execute("/m/treeDate/userData", map);
				}
				// With zero departments, no userData request is sent, so the dialog must close
				// here.
				if (departments == null ||
						(departments != null &&
								departments.size() == 0 &&
								myProgressDialog != null)) {
					myProgressDialog.dismiss();
				}
			}
		} else if (url.equals("/m/treeDate/userData")) {//解析人员
			// Each employee gets the name of the department whose officeId equals the employee's
			// pId.
			JSONArray array = jo.optJSONArray("data");
			List<Employee> employees = gson.fromJson(array.toString(), new TypeToken<List<Employee>>() {
			}.getType());
			if (employees.size() > 0) {
				for (Employee e : employees) {
					for (Department d : departments) {
						if (d.getOfficeId().equals(e.getpId())) {
							e.setpName(d.getName());
						}
					}
				}
			}
			// Replies add to employeeList in arrival order, and this list is also the source for
			// local name searches.
			employeeList.addAll(employees);
			count--;
			if (count == 0) {
				adapter2 = new SampleAdapter2(this, departments, employeeList);
				adapter2.setOnZhipai(new SampleAdapter2.OnZhipai() {
					@Override
					public void go(final String userId, final String userName, String officeId, String officeName) {
						// "customer", "changeHouseName" and "allot" ask for confirmation through
						// showDailog; every other type returns the choice at once with result code
						// 1000.
						if ("customer".equals(type)) {//转介绍

							showDailog(userId, "是否转介给" + userName + "?", userName);
						} else if ("changeHouseName".equals(type)) {//房源改名

							showDailog(userId, "是否修改房源归属人为" + userName + "?", userName);
						} else if ("allot".equals(type)) {//客源-----分配

							showDailog(userId, "是否分配给" + userName + "?", userName);
						} else {
							Intent intent = new Intent();
							intent.putExtra("label", userName);
							intent.putExtra("value", userId);
							if (type.equals("yejichaifen") && !isOnlyShowOffice) {//业绩拆分--选经纪人
								intent.putExtra("officeId", officeId);
								intent.putExtra("officeName", officeName);
							}
							setResult(1000, intent);
							finish();

						}
					}
				});
				wrapperAdapter = new WrapperExpandableListAdapter(adapter2);
				listView.setAdapter(wrapperAdapter);
				wrapperAdapter.notifyDataSetChanged();
				if (myProgressDialog != null) {
					myProgressDialog.dismiss();
				}
			}
		} else if ("/m/act/task/assignTask".equals(url)) {//指派人员成功
			// Success returns result code 1000 without data and sends DispatchSuccessEvent before
			// closing.
			Toast.makeText(this, "指派成功！", Toast.LENGTH_LONG).show();
			setResult(1000);
			DispatchSuccessEvent.getInstance().send();
			finish();
		} else if (url.endsWith("/m/oa/customerTransfer/transfer")) {//转介成功
			Toast.makeText(this, "转介成功！", Toast.LENGTH_LONG).show();
			setResult(100);
			finish();
		} else if (url.endsWith("/m/oa/shHouse/changeKeyUser")) {//修改成功
			Toast.makeText(this, "修改成功！", Toast.LENGTH_LONG).show();
			Intent intent = new Intent();
			// Returns the name stored in keyName when the user confirmed.
			intent.putExtra("keyName", keyName);
			setResult(100, intent);
			finish();
		} else if (url.endsWith("/m/oa/shHouse/changeOwner")) {//修改成功
			Toast.makeText(this, "修改成功！", Toast.LENGTH_LONG).show();
			setResult(100);
			finish();
		}

	}

	//全部员工列表
	List<Employee> employeeList = new ArrayList<>();
	/**
	 * Pending userData replies; it is incremented per request and decremented per reply.
	 */
	int count = 0;
	/**
	 * Department list from the officeData reply; searchDepart filters it in place, and the
	 * userData handler uses it to name employees.
	 */
	List<Department> departments = new ArrayList<>();
	/**
	 * Unfiltered copy of the officeData departments, filled only in office-only mode.
	 */
	List<Department> allDepartments = new ArrayList<>();

	//  转介的确认框
	public void showDailog(final String userId, String message, final String name) {
		final DialogView dialogView = new DialogView(this, R.layout.dialog_apply_cancel);
		dialogView.setViewContent(R.id.content, message);
		dialogView.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
			@Override
			public void onclick(int i) {
				if (i == 0) {
					JSONObject jsonObject;
					// Stored before branching so the changeKeyUser success handler can return it.
					keyName = name;
					// "allot" makes no request and returns "label" set to checkId (or "" when it
					// is null) and "value" set to userId, with result code 1000.
					if ("allot".equals(type)) {//分客源-----分配
						Intent intent = new Intent();
						intent.putExtra("label", checkId == null ? "" : checkId);
						intent.putExtra("value", userId);
						setResult(1000, intent);
						finish();
					} else if ("changeHouseName".equals(type)) {//房源--房源名字  changeOwner
						jsonObject = new JSONObject();
						JSONObject jsonObject1 = new JSONObject();
						try {
							jsonObject.put("id", houseId);
							jsonObject.put("ownerName", houseName);
							jsonObject1.put("id", userId);
							jsonObject1.put("name", name);
							// Sends {"id": houseId, "ownerName": houseName, "owner": {"id":
							// userId, "name": name}} as the request body.
							jsonObject.putOpt("owner", jsonObject1);
							dao.post(Utils.SERVER_PRODUCTION + "/m/oa/shHouse/changeOwner",
									jsonObject.toString());
						} catch (JSONException e) {
							e.printStackTrace();
						}
					} else {
						Map<String, String> map = new HashMap<String, String>();
						map.put("toUser", userId);
						// customerId comes from the launching intent.
						map.put("customerIds", customerId);
						dao.post(Utils.SERVER_PRODUCTION + "/m/oa/customerTransfer/transfer", map);
					}


				}
				dialogView.dismiss();
			}
		});
		dialogView.show();
	}
}
