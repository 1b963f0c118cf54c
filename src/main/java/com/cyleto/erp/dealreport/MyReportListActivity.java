/*
 * Shows the signed-in user's deal reports in a pull-to-refresh list, with three dropdown tabs
 * (status, deal type, sort order) and a right-side drawer of extra filters. Startup requests the
 * dictionary twice, with type -1 and then -2, and only after the second reply loads page 1 of the
 * deal list. After that, every filter change, drawer submit, returned result or refresh event goes
 * through onRefresh or onLoadMore into setCommit. setCommit builds the query from the shared
 * filter fields and calls the DAO. OnMessageResponse receives every DAO reply and routes it by
 * URL.
 */
package com.cyleto.erp.dealreport;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.fyActivity.ChengJiaoBaoGaoSetActivity;
import com.cyleto.erp.activity.fyActivity.CustomerSearchActivity;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.Report;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.DealRepotDao;
import com.cyleto.erp.event.RefreshBusinessEvent;
import com.cyleto.erp.view.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.zackratos.ultimatebar.UltimateBar;

/**
 * Screen class that serves both as the DAO's response listener and as the XListView's refresh and
 * load-more listener, so network replies and list gestures all arrive through methods of this
 * class.
 */
@Deprecated
public class MyReportListActivity extends BaseActivity implements BusinessResponse, XListView.IXListViewListener{
	
	private TextView title;
	/**
	 * Tab containers; clicking one sets type to 0, 1 or 2, and that number is also the tab's index
	 * in checktxts and checkimgs.
	 */
	private LinearLayout status,fail,time;
	private ListView listView;
	private List<TextView> checktxts = new ArrayList<>();

	private List<ImageView> checkimgs = new ArrayList<>();

	private ImageView back;
	
	private CommonAdapter adapter;
	private CommonAdapter businesslistadapter;
	/**
	 * Index of the tab whose dropdown is open, or -1 when none is; action compares against it so a
	 * second click on the same tab closes the dropdown.
	 */
	private int statusShow = -1;
	private LinearLayout show,close;
	/**
	 * Row index of the currently chosen option for each tab, used only to colour that row in the
	 * dropdown; -1 means no row is highlighted.
	 */
	private int statuspos = -1,failpos = -1,timepos = -1;
	/**
	 * Current tab (0, 1 or 2), but also the startup phase: -1 before the first dictionary reply
	 * and -2 before the second, which OnMessageResponse uses to chain the first list load.
	 */
	private int type = -1;
	private TextView statustxt,failtxt,timetxt;
	private ImageView statusimg,failimg,timeimg;
	/**
	 * Values sent as "status" and "dealType" in setCommit; empty until a dropdown row with a
	 * non-empty value is picked.
	 */
	private String statusvalue = "",failvalue = "";
	private DrawerLayout drawerLayout;
	private DealRepotDao dealRepotDao;
	private LinearLayout shaixuan,dealuser;
	private EditText customername,htnumber;
	private DrawerLayout.DrawerListener listener;
	private TextView hous,rest,qianyuerenyuan,createDateStart,createDateEnd,dealusername;
	/**
	 * Ids returned by the house, signing-member and deal-user pickers in onActivityResult and sent
	 * as nested id maps; the reset button sets them to empty strings.
	 */
	private String houseid,singerId,dealuserid;
	private TextView commit;
	private InputFilter inputFilter;
	private TextView tv_bottom1;
	private TextView tv_bottom2;
	private TextView tv_bottom3;
	/**
	 * Sort value sent as "mobileSort"; filled only from the locally built time-tab options in
	 * setdata.
	 */
	private String mobileSort = "";
	private XListView xListView;
	/**
	 * One-based page number for dealList: reset to 1 on refresh and increased by one on load-more.
	 */
	private int page = 1;
	/**
	 * Used only in setCommit, to parse the two date fields for comparison, so their text must
	 * match this pattern.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Passed unchanged as the "attribute" extra to the signing-member picker.
	 */
	private int attribute = 8;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Registration pairs with the unregister in onDestroy; while registered,
		// RefreshBusinessEvent reloads the list.
		EventBusUtil.register(this);
		setContentView(R.layout.myreportlistactivity);
		// The DAO is created once and this activity is added as its listener, so every reply comes
		// back to OnMessageResponse.
		if(dealRepotDao == null){
			dealRepotDao = new DealRepotDao(this);
			dealRepotDao.addResponseListener(this);
		}
		// The status bar colour is applied only on API levels above 21; the drawer listener below
		// switches the same colour while the drawer is open.
		if(Build.VERSION.SDK_INT > 21) {
			UltimateBar ultimateBar=new UltimateBar(this);
			ultimateBar.setColorStatusBar(ContextCompat.getColor(this, R.color.blue));
		}
		inputFilter = new InputFilter() {                 //特殊字符过滤
			Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]|[\ud83e\udd10-\ud83e\udd18]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				Matcher emojiMatcher = emoji.matcher(source);
				if (emojiMatcher.find()) {
					return "";
				}
				return null;
			}
		};
		listener = new DrawerLayout.DrawerListener(){
			@Override
			public void onDrawerSlide(View drawerView, float slideOffset) {

			}

			@Override
			public void onDrawerOpened(View drawerView) {
				if(Build.VERSION.SDK_INT > 21) {
					UltimateBar ultimateBar=new UltimateBar(MyReportListActivity.this);
					ultimateBar.setColorStatusBar(ContextCompat.getColor(MyReportListActivity.this, R.color.colorPrimary));
				}
			}

			@Override
			public void onDrawerClosed(View drawerView) {
				if(Build.VERSION.SDK_INT > 21) {
					UltimateBar ultimateBar=new UltimateBar(MyReportListActivity.this);
					ultimateBar.setColorStatusBar(ContextCompat.getColor(MyReportListActivity.this, R.color.blue));
				}
			}

			@Override
			public void onDrawerStateChanged(int newState) {

			}
		};
		// findview must run before the dictionary request, because the reply handlers use the
		// views and the adapters look them up there.
		findview();
		// type is still -1 here, so the reply moves to phase -2 rather than filling a dropdown.
		dealRepotDao.getbusinesslistslaetype(type);
		// Empty-state view that OnMessageResponse adds as a list header when a page comes back
		// with no reports.
		headview = LayoutInflater.from(this).inflate(R.layout.nodata, null);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBusUtil.unregister(this);
	}

	private void findview(){
		tv_bottom1 = (TextView) this.findViewById(R.id.tv_bottom1);
		tv_bottom2 = (TextView) this.findViewById(R.id.tv_bottom2);
		tv_bottom3 = (TextView) this.findViewById(R.id.tv_bottom3);

		dealusername = (TextView) this.findViewById(R.id.dealusername);
		dealuser = (LinearLayout) this.findViewById(R.id.dealuser);
		dealuser.setVisibility(View.VISIBLE);
		dealuser.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(MyReportListActivity.this, DealUserlistActivity.class);
				// Request code 305 is read in onActivityResult to fill the deal-user name and id.
				startActivityForResult(intent, 305);
			}
		});
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
		drawerLayout.addDrawerListener(listener);
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		title = (TextView) findViewById(R.id.title);
		title.setText("我的成交报告");
		status = (LinearLayout) findViewById(R.id.status);
		statustxt = (TextView) findViewById(R.id.statustxt);
		statusimg = (ImageView) findViewById(R.id.statusimg);
		fail = (LinearLayout) findViewById(R.id.fail);
		failtxt = (TextView) findViewById(R.id.failtxt);
		failimg = (ImageView) findViewById(R.id.failimg);
		time = (LinearLayout) findViewById(R.id.shijian);
		timetxt = (TextView) findViewById(R.id.shijiant);
		timeimg = (ImageView) findViewById(R.id.shijianimg);
		checktxts.add(statustxt);
		checktxts.add(failtxt);
		checktxts.add(timetxt);
		checkimgs.add(statusimg);
		checkimgs.add(failimg);
		checkimgs.add(timeimg);
		status.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				type = 0;
				// action runs before the request so the dropdown is already visible when the
				// status options arrive and setdata fills it.
				action(type);
				dealRepotDao.getbusinesslistslaetype(type);
			}
		});
		fail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				type = 1;
				action(type);
				dealRepotDao.getbusinesslistslaetype(type);
			}
		});
		time.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				type = 2;
				action(type);
				// The time tab needs no server call; setdata builds its two sort options locally.
				setdata(type);
			}
		});
		
		shaixuan = (LinearLayout) findViewById(R.id.shaixuan);
		shaixuan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				drawerLayout.openDrawer(Gravity.RIGHT);
			}
		});
		listView = (ListView) findViewById(R.id.tiaojianlist);
		show = (LinearLayout) findViewById(R.id.show);
		close = (LinearLayout) findViewById(R.id.close);
		rest = (TextView) findViewById(R.id.rest);
		rest.setOnClickListener(new View.OnClickListener() {
			// Clears only the drawer fields; the three dropdown choices (statusvalue, failvalue,
			// mobileSort) keep their values.
			@Override
			public void onClick(View v) {
				hous.setText("");
				houseid = "";
				customername.setText("");
				htnumber.setText("");
				singerId = "";
				qianyuerenyuan.setText("");
				createDateStart.setText("");
				createDateEnd.setText("");
				dealuserid = "";
				dealusername.setText("");
			}
		});
		commit = (TextView) findViewById(R.id.commit);
		commit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				drawerLayout.closeDrawer(Gravity.RIGHT);
				show.setVisibility(View.GONE);
				statusShow = -1;
				// Filters are read when setCommit runs, so submitting the drawer just restarts
				// from page 1.
				onRefresh(0);
			}
		});
		xListView = (XListView) findViewById(R.id.list);
		xListView.setXListViewListener(this,0);
		xListView.setRefreshTime();
		// Load-more starts off and is re-enabled by OnMessageResponse only when the reply reports
		// more pages.
		xListView.setPullLoadEnable(false);
		xListView.setAdapter(null);
		
		hous = (TextView) findViewById(R.id.hous);
		hous.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(MyReportListActivity.this,CustomerSearchActivity.class);
				intent.putExtra("TAG",2);
				intent.putExtra("item", 0);
				// Request code 200 is read in onActivityResult for the house id and name.
				startActivityForResult(intent, 200);
			}
		});
		customername = (EditText) this.findViewById(R.id.customername);
		htnumber = (EditText) this.findViewById(R.id.htnumber);
		createDateEnd = (TextView) this.findViewById(R.id.createDateEnd);
		createDateStart = (TextView) this.findViewById(R.id.createDateStart);
		createDateStart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Utils.businessShowDatePicker(MyReportListActivity.this,createDateStart);
			}
		});
		createDateEnd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Utils.businessShowDatePicker(MyReportListActivity.this,createDateEnd);
			}
		});
		qianyuerenyuan = (TextView) this.findViewById(R.id.qianyuerenyuan);
		qianyuerenyuan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent=new Intent(MyReportListActivity.this,BandMenberActivity.class);
				intent.putExtra("attribute", attribute);
				startActivityForResult(intent, 205);
			}
		});
		// Both text filters combine the character filter with a 60-character limit.
		customername.setFilters(new InputFilter[]{inputFilter,new InputFilter.LengthFilter(60)});
		htnumber.setFilters(new InputFilter[]{inputFilter,new InputFilter.LengthFilter(60)});
	}

	/**
	 * Builds the query from the current filter state and requests the current page. If both dates
	 * are set, the end must be on or after the start. An end date one day before the start shows a
	 * toast and sends no request. If either date fails to parse, the error is logged and the
	 * request goes ahead.
	 */
	private void setCommit(){
		if(!"".equals(createDateEnd.getText().toString()) && !"".equals(createDateStart.getText().toString())){
			try {
				if(sdf.parse(createDateEnd.getText().toString()).equals(sdf.parse(createDateStart.getText().toString())) || (sdf.parse(createDateEnd.getText().toString()).after(sdf.parse(createDateStart.getText().toString())))){

				}else {
					Utils.showToast(this, "结束时间不能低于开始时间");
					return;
				}
			} catch (Exception e) {
				Log.e("e",e.getMessage());
			}
		}

		// House, deal user and signing user are sent as nested maps of the form {"id": value}; the
		// other filters are flat entries.
		Map map = new HashMap<>();
		Map map1 = new HashMap<>();
		Map map2 = new HashMap<>();
		Map map3 = new HashMap<>();
		map3.put("id",dealuserid);
		map.put("dealUser",map3);
		map2.put("id",singerId);
		map.put("dealType",failvalue);
		map.put("status",statusvalue);

		map1.put("id",houseid);
		map.put("house",map1);
		map.put("cusKeyWord",customername.getText().toString());
		map.put("contractSn",htnumber.getText().toString());
		map.put("beginDate",createDateStart.getText().toString());
		map.put("endDate",createDateEnd.getText().toString());
		map.put("signUser",map2);
		map.put("mobileSort",mobileSort);
		dealRepotDao.dealList(map,page);
	}
	
	@Override
	public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
		if (url.endsWith("/m/common/dict/getDictList")) {
			if (type == 0) {
				setdata(type);
			}else if(type == 1){
				setdata(type);
			}else if(type == -1){
				type = -2;
				dealRepotDao.getbusinesslistslaetype(type);
			}else if(type == -2){
				page = 1;
				setCommit();
			}
		}
		if (url.endsWith("/m/om/shDeal/list")) {
			xListView.setRefreshTime();
			xListView.stopRefresh();
			// Each total label is updated only when the DAO value is non-empty, so an empty value
			// leaves the previous text in place.
			if(!dealRepotDao.dealPrice.equals("")){
				tv_bottom1.setText("成交金额(元): " + Utils.amountFormat.format(Func.toDouble(dealRepotDao.dealPrice)));
			}
			if(!dealRepotDao.laBrokerage.equals("")){
				tv_bottom2.setText("实收佣金(元): " + Utils.amountFormat.format(Func.toDouble(dealRepotDao.laBrokerage)));
			}
			if(!dealRepotDao.buBrokerage.equals("")){
				tv_bottom3.setText("应收佣金(元): " + Utils.amountFormat.format(Func.toDouble(dealRepotDao.buBrokerage)));
			}
			// haveheadview keeps the empty view from being added twice or removed when it is
			// absent.
			if(dealRepotDao.reportList.size() == 0){
				if(!haveheadview){
					xListView.addHeaderView(headview);
					haveheadview = true;
				}
			}else{
				if(haveheadview){
					xListView.removeHeaderView(headview);
					haveheadview = false;
				}
			}
			// isMore of 0 means no further pages, so pull-up loading is turned off.
			if(dealRepotDao.paginated.isMore == 0){
				xListView.setPullLoadEnable(false);
			}else{
				xListView.setPullLoadEnable(true);
			}
			setdlistadata();
		}
	}

	private View headview;
	private boolean haveheadview;
	/**
	 * Creates the report adapter on the first reply and only notifies it afterwards. The adapter
	 * keeps the list object it was given, so later pages appear only if they land in that same
	 * dealRepotDao.reportList object.
	 */
	private void setdlistadata(){
		if(businesslistadapter == null){
			businesslistadapter = new CommonAdapter<Report>(this, dealRepotDao.reportList, R.layout.mydealreportitem) {
				@Override
				public void convert(ViewHolder holder, final Report report) {
					super.convert(holder, report);
					holder.setText(R.id.housename, report.houseName);
					holder.setTextColor(R.id.housename, ContextCompat.getColor(MyReportListActivity.this, R.color.text_blue));
					holder.setVisibility(R.id.saletype, View.GONE);
					holder.setVisibility(R.id.zutype, View.GONE);
					// A dealType of "1" shows the saletype badge; any other value shows zutype.
					if (report.dealType.equals("1")) {
						holder.setVisibility(R.id.saletype, View.VISIBLE);
					} else {
						holder.setVisibility(R.id.zutype, View.VISIBLE);
					}
					holder.setText(R.id.status, report.statusLabel);
					holder.setTextColor(R.id.status, 0xfffc6e51);
					holder.setText(R.id.number, report.contractSn);
					holder.setText(R.id.salcustomer, report.laName);
					holder.setText(R.id.buycustomer, report.buName);
					holder.setText(R.id.dealmoney, Utils.amountFormat.format(Func.toDouble(report.dealPrice)));
					// Both amount cells are sums of two numeric fields; for example, 1000 and 500
					// display as 1500 in amountFormat.
					holder.setText(R.id.ysyongjin, Utils.amountFormat.format(report.buPaymoney + report.laPatMoney));
					holder.setText(R.id.getmoney, Utils.amountFormat.format(report.laBrokerage + report.buBrokerage));

					// Rows are recycled, so every action button is hidden first and then shown
					// again only for the matching status.
					holder.setVisibility(R.id.chengjiaobohui, View.GONE);
					holder.setVisibility(R.id.shouyong, View.GONE);
					holder.setVisibility(R.id.edit, View.GONE);
					holder.setVisibility(R.id.commit, View.GONE);
					holder.setVisibility(R.id.delete, View.GONE);
					if(report.status.equals("oa_status_deal_refused")){
						holder.setVisibility(R.id.chengjiaobohui, View.VISIBLE);
					}
					if(report.status.equals("oa_status_wait_receipt_form") || report.status.equals("oa_status_receipt_resubmit")){
						holder.setVisibility(R.id.shouyong, View.VISIBLE);
					}
					if(report.status.equals("oa_status_unapply")){
						holder.setVisibility(R.id.edit, View.VISIBLE);
						holder.setVisibility(R.id.commit, View.VISIBLE);
						holder.setVisibility(R.id.delete, View.VISIBLE);
					}

					if (report.dealUserName != null) {
						holder.setText(R.id.dealpeople, report.dealUserName);
						holder.setTextColor(R.id.dealpeople, ContextCompat.getColor(MyReportListActivity.this, R.color.text_blue));
					}
					if (report.signUserName != null) {
						holder.setText(R.id.getpeople, report.signUserName);
						holder.setTextColor(R.id.getpeople, ContextCompat.getColor(MyReportListActivity.this, R.color.text_blue));
					}
					holder.setText(R.id.createTime, report.dealDate);

					// Both names are set only when non-null, so a recycled row can keep text from
					// an earlier report.
					holder.setOnClickListener(R.id.info, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							UIHelper.showDealInfo(MyReportListActivity.this,report.id,"");
						}
					});
					holder.setOnClickListener(R.id.edit, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent1 = new Intent(MyReportListActivity.this, ChengJiaoBaoGaoSetActivity.class);
							intent1.putExtra("id", report.id);
							intent1.putExtra("processInstanceId", report.processInstanceId);
							intent1.putExtra("isUpData", true);
							startActivity(intent1);
						}
					});
					holder.setOnClickListener(R.id.chengjiaobohui, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent1 = new Intent(MyReportListActivity.this, ChengJiaoBaoGaoSetActivity.class);
							intent1.putExtra("id", report.id);
							intent1.putExtra("processInstanceId", report.processInstanceId);
							intent1.putExtra("isUpData", true);
							startActivity(intent1);
						}
					});
					holder.setOnClickListener(R.id.shouyong, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent1 = new Intent(MyReportListActivity.this, ChengJiaoBaoGaoSetActivity.class);
							intent1.putExtra("id", report.id);
							intent1.putExtra("processInstanceId", report.processInstanceId);
							intent1.putExtra("isUpData", true);
							startActivity(intent1);
						}
					});
				}
			};
			xListView.setAdapter(businesslistadapter);
		}else{
			businesslistadapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Highlights the arrow at the given index and toggles the dropdown; all other arrows are set
	 * to the dark icon. Clicking the open tab again closes the dropdown. Passing -1 matches no
	 * index, so every arrow is reset; setdata does this after a choice.
	 */
	private void action(int postion){
		for(int i = 0;i < checkimgs.size();i++){
			if(postion == i){
				checkimgs.get(i).setBackgroundResource(R.drawable.sanjiaolan);
				if(statusShow != i){
					checkimgs.get(i).setBackgroundResource(R.drawable.sanjiaolan);
					statusShow = i;
					show.setVisibility(View.VISIBLE);
				}else{
					statusShow = -1;
					checkimgs.get(i).setBackgroundResource(R.drawable.sanjiaohei);
					show.setVisibility(View.GONE);
				}
			}else{
				checkimgs.get(i).setBackgroundResource(R.drawable.sanjiaohei);
			}
		}
	}
	
	/**
	 * Fills the shared DAO option list for the dropdown. For the time tab (pos 2) the list is
	 * cleared and rebuilt with "不限" and one sort option. For the status and type tabs, "不限" with
	 * an empty value is put at index 0 in front of the options the DAO loaded. Only one adapter is
	 * used, over the same list object, for all three tabs.
	 */
	private void setdata(int pos){
		if(pos == 2){
			dealRepotDao.patTypeList.clear();
			Label lable1 = new Label();
			lable1.label = "不限";
			lable1.value = "";

			Label lable = new Label();
			lable.label = "按合同签署日期";
			lable.value = "a.create_date ASC";
			dealRepotDao.patTypeList.add(lable1);
			dealRepotDao.patTypeList.add(lable);
		}else{
			Label lable1 = new Label();
			lable1.label = "不限";
			lable1.value = "";
			dealRepotDao.patTypeList.add(0,lable1);
		}
		if(adapter == null){
			adapter = new CommonAdapter<Label>(this, dealRepotDao.patTypeList, R.layout.tiaojianitem) {
				@Override
				public void convert(ViewHolder holder, final Label lable, int position) {
					// The highlighted row is picked from the stored position of the current tab,
					// so switching tabs shows each tab's own choice.
					if(type == 0){
						if(statuspos == holder.getPosition()){
							holder.setTextColor(R.id.tiaojian, 0xff3093fe);
						}else{
							holder.setTextColor(R.id.tiaojian, 0xFF444444);
						}
					}else if(type == 1){
						if(failpos == holder.getPosition()){
							holder.setTextColor(R.id.tiaojian, 0xff3093fe);
						}else{
							holder.setTextColor(R.id.tiaojian, 0xFF444444);
						}
					}else{
						if(timepos == holder.getPosition()){
							holder.setTextColor(R.id.tiaojian, 0xff17b6cc);
						}else{
							holder.setTextColor(R.id.tiaojian, 0xFF444444);
						}
					}
					holder.setText(R.id.tiaojian, lable.label);
					holder.setOnClickListener(R.id.tiaojian, new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							if(type == 0){
								// An empty or null value means no filter, so the tab returns to
								// its default caption rather than showing "不限".
								if(!(lable.value == null || "".equals(lable.value))){
									statustxt.setText(lable.label);
								}else{
									statustxt.setText("状态");
								}
								statuspos = holder.getPosition();
								statusvalue = lable.value;
							}else if(type == 1){
								if(!(lable.value == null || "".equals(lable.value))){
									failtxt.setText(lable.label);
								}else{
									failtxt.setText("类型");
								}
								failpos = holder.getPosition();
								failvalue = lable.value;
							}else{
								if(!(lable.value == null || "".equals(lable.value))){
									timetxt.setText(lable.label);
								}else{
									timetxt.setText("时间");
								}
								timepos = holder.getPosition();
								mobileSort = lable.value;
							}
							statusShow = -1;
							show.setVisibility(View.GONE);
							// Closing the dropdown and resetting the arrows comes before the
							// reload, which restarts from page 1 with the new value.
							action(-1);
							onRefresh(0);
						}
					});
				}
			};
			listView.setAdapter(adapter);
		}else{
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onRefresh(int id) {
		page = 1;
		setCommit();
	}

	@Override
	public void onLoadMore(int id) {
		// The page is increased before the request, so the DAO receives the next page number.
		page++;
		setCommit();
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 1001 is the same value as UPDATE_BUSINESS; when it comes back, the list reloads whatever
		// the result code is.
		if (requestCode == 1001) {//刷新列表
			onRefresh(0);
		}
		// Picker results are applied only when data is present, so backing out of a picker keeps
		// the earlier choice.
		if(requestCode == 200 && data != null){
			houseid = data.getStringExtra("id");
			hous.setText(data.getStringExtra("name"));
		}
		if(requestCode == 205 && data != null){
			qianyuerenyuan.setText(data.getStringExtra("userName"));
			singerId = data.getStringExtra("userId");
		}
		if(requestCode == 305 && data != null){
			dealusername.setText(data.getStringExtra("name"));
			dealuserid = data.getStringExtra("id");
		}
	}
	public static final int UPDATE_BUSINESS = 1001;
	public static final int BUSINESS_INFO = 1002;


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(RefreshBusinessEvent event) {
		onRefresh(0);
	}
}
