/*
 * Shows a department's deal reports as a paged pull-to-refresh list, with dropdown filters for
 * status, deal type and time sort, plus a right-hand drawer of extra filters. On creation, two
 * dictionary requests run one after the other, and the second reply triggers the first list query.
 * Every query goes through setCommit, which builds a nested parameter map from the current filter
 * fields. Replies arrive in OnMessageResponse, which fills either the dropdown option list
 * (setdata) or the report list (setdlistadata) from lists held by DealRepotDao. The field type
 * records which request a dictionary reply belongs to.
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
 * 部门成交报告
 *
 */
@Deprecated
public class BandDealReportActivity extends BaseActivity implements BusinessResponse, XListView.IXListViewListener {
    /**
     * Created once in onCreate and registered as the response listener, so every reply from it
     * reaches OnMessageResponse.
     */
    private DealRepotDao dealRepotDao;
    private DrawerLayout drawerLayout;
    private ImageView back;
    private TextView title;
    /**
     * Containers for the three dropdown tabs, which are status, deal type and time sort, in that
     * order.
     */
    private LinearLayout status, fail, time, showband;
    private TextView statustxt, failtxt, timetxt;
    private ImageView statusimg, failimg, timeimg;

    /**
     * Indexes 0, 1 and 2 line up with the type values 0, 1 and 2, and with the loop in action.
     */
    private List<TextView> checktxts = new ArrayList<TextView>();
    private List<ImageView> checkimgs = new ArrayList<ImageView>();
    private LinearLayout shaixuan, show, close;
    private ListView listView;
    private CommonAdapter adapter;
    private CommonAdapter businesslistadapter;
    private InputFilter inputFilter;
    /**
     * Index of the tab whose dropdown panel is open, or -1 when the panel is hidden; action uses
     * it to toggle the panel.
     */
    private int statusShow = -1;
    /**
     * Adapter positions of the chosen option in each dropdown, or -1 when none is chosen; the
     * option adapter uses them to colour the selected row.
     */
    private int statuspos = -1;
    private int failpos = -1;
    private int timepos = -1;
    /**
     * -1 before the first load, -2 while the second start-up dictionary request is pending, and 0,
     * 1 or 2 after a tab click; OnMessageResponse branches on it.
     */
    private int type = -1;
    private TextView tv_bottom1;
    private TextView tv_bottom2;
    private TextView tv_bottom3;
    private TextView rest;
    private TextView commit;
    private XListView xListView;
    public static final int UPDATE_BUSINESS = 1001;//修改业务订单
    public static final int BUSINESS_INFO = 1002;//业务订单详情
    /**
     * Values sent as status, dealType and mobileSort. An empty string means the "不限" (no limit)
     * option is selected.
     */
    private String statusvalue = "";
    private String failvalue = "";
    private String mobileSort = "";
    /**
     * Page sent with each list request. onRefresh sets it back to 1 and onLoadMore adds one.
     */
    private int page = 1;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private TextView hous, createDateStart, createDateEnd;//成交房源
    private String houseid;
    private EditText customername, htnumber;//客户名称,合同号
    private TextView bmorpeople;//报备人或部门
    private String officeShDealReportid;
    private TextView qianyuerenyuan;//签约人员
    private String singerId;
    /**
     * Passed unchanged to BandMenberActivity when picking the signing user.
     */
    private int attribute = 8;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so RefreshBusinessEvent reaches
        // onEventMainThread only while the activity exists.
        EventBusUtil.register(this);
        setContentView(R.layout.myreportlistactivity);
        if (dealRepotDao == null) {
            dealRepotDao = new DealRepotDao(BandDealReportActivity.this);
            dealRepotDao.addResponseListener(BandDealReportActivity.this);
        }
        // On API levels above 21, the status bar is coloured to match the header; the drawer
        // listener below switches this colour while the drawer is open.
        if (Build.VERSION.SDK_INT > 21) {//大于5.0
            UltimateBar ultimateBar = new UltimateBar(BandDealReportActivity.this);
            ultimateBar.setColorStatusBar(ContextCompat.getColor(BandDealReportActivity.this, R.color.blue));
        }
        // Shared by the customer-name and contract-number fields. A typed or pasted chunk that
        // contains any character in the listed ranges is dropped whole, so pasting "ab" followed
        // by an emoji inserts nothing.
        inputFilter = new InputFilter() {
            Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]|[\uD83E\uDD10-\uD83E\uDD18]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(source);
                // Returning "" replaces the incoming text with nothing, and returning null accepts
                // the text unchanged.
                if (emojiMatcher.find()) {
                    return "";
                }
                return null;
            }
        };


        // Must be assigned before findview runs, because findview adds it to the drawer.
        this.listener = new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(final View drawerView, final float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                if (Build.VERSION.SDK_INT > 21) {//大于5.0
                    UltimateBar ultimateBar = new UltimateBar(BandDealReportActivity.this);
                    ultimateBar.setColorStatusBar(ContextCompat.getColor(BandDealReportActivity.this, R.color.colorPrimary));
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                if (Build.VERSION.SDK_INT > 21) {//大于5.0
                    UltimateBar ultimateBar = new UltimateBar(BandDealReportActivity.this);
                    ultimateBar.setColorStatusBar(ContextCompat.getColor(BandDealReportActivity.this, R.color.blue));
                }

            }

            @Override
            public void onDrawerStateChanged(final int newState) {

            }
        };

        showband = (LinearLayout) findViewById(R.id.showband);
        showband.setVisibility(View.VISIBLE);
        findview();
        // Sent with type -1. Its reply starts the chain -1 → -2 → setCommit in OnMessageResponse,
        // which produces the first list load.
        dealRepotDao.getbusinesslistslaetype(type);//加载字典
        // Shown as a list header only while the result list is empty; see haveheadview.
        headview = LayoutInflater.from(this).inflate(R.layout.nodata, null);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    private DrawerLayout.DrawerListener listener;

    /*
	 * 头控件
	 */
    private void findview() {
        tv_bottom1 = (TextView) findViewById(R.id.tv_bottom1);
        tv_bottom2 = (TextView) findViewById(R.id.tv_bottom2);
        tv_bottom3 = (TextView) findViewById(R.id.tv_bottom3);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        // Adds the listener assigned in onCreate. Calling findview earlier would add null here.
        drawerLayout.addDrawerListener(listener);

        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title = (TextView) findViewById(R.id.title);
        title.setText("部门成交报告");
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
        // The status and deal-type tabs load their options from the dictionary, and setdata runs
        // when the reply arrives. The time tab builds its options locally and calls setdata at
        // once.
        status.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                type = 0;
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
        // Clears only the drawer fields and the ids chosen in picker activities. The dropdown
        // selections stay as they are, and nothing is reloaded until commit is tapped.
        rest.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hous.setText("");
                houseid = "";
                customername.setText("");
                htnumber.setText("");
                bmorpeople.setText("");
                officeShDealReportid = "";
                singerId = "";
                qianyuerenyuan.setText("");
                createDateStart.setText("");
                createDateEnd.setText("");
            }
        });
        commit = (TextView) findViewById(R.id.commit);
        // Applies the drawer filters by closing the drawer, hiding any open dropdown panel and
        // reloading from page 1.
        commit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
                show.setVisibility(View.GONE);
                statusShow = -1;
                onRefresh(0);
            }
        });
        xListView = (XListView) findViewById(R.id.list);

        // Pull-to-load stays off until a list reply reports more pages.
        xListView.setXListViewListener(this, 0);
        xListView.setRefreshTime();
        xListView.setPullLoadEnable(false);
        xListView.setAdapter(null);

        hous = (TextView) findViewById(R.id.hous);
        // Request code 200. onActivityResult reads the chosen house's id and name from the result.
        hous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BandDealReportActivity.this, CustomerSearchActivity.class);
                intent.putExtra("TAG", 2);
                intent.putExtra("item", 0);
                startActivityForResult(intent, 200);
            }
        });

        customername = (EditText) findViewById(R.id.customername);
        htnumber = (EditText) findViewById(R.id.htnumber);
        createDateEnd = (TextView) findViewById(R.id.createDateEnd);
        createDateStart = (TextView) findViewById(R.id.createDateStart);
        // The picker writes the chosen date into the TextView. setCommit later parses that text
        // with sdf, so its format has to match yyyy-MM-dd.
        createDateStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.businessShowDatePicker(BandDealReportActivity.this, createDateStart);
            }
        });
        createDateEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.businessShowDatePicker(BandDealReportActivity.this, createDateEnd);
            }
        });
        qianyuerenyuan = (TextView) findViewById(R.id.qianyuerenyuan);
        // Request code 205 returns userName and userId for the signing user.
        qianyuerenyuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BandDealReportActivity.this, BandMenberActivity.class);
                intent.putExtra("attribute", attribute);
                startActivityForResult(intent, 205);
            }
        });
        // The emoji filter runs before the 60-character length limit.
        customername.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(60)});
        htnumber.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(60)});
        bmorpeople = (TextView) findViewById(R.id.bmorpeople);
        // Request code 206 returns the name and id of the reporting department or person, which
        // setCommit sends as officeShDealReport.id.
        bmorpeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(BandDealReportActivity.this, DealUserlistActivity.class);
                intent.putExtra("officeId", dealRepotDao.officeId);
                startActivityForResult(intent, 206);
            }
        });

    }

    /**
     * Builds the query from every filter and requests the current page. The date range is checked
     * first, and a refused range also ends the refresh spinner so the list does not stay stuck.
     */
    private void setCommit() {
        // The check runs only when both dates are filled in. Equal dates pass, and an end date
        // before the start date shows a toast and sends nothing.
        if (!"".equals(createDateEnd.getText().toString()) && !"".equals(createDateStart.getText().toString())) {
            try {
                if (sdf.parse(createDateEnd.getText().toString()).equals(sdf.parse(createDateStart.getText().toString())) || sdf.parse(createDateEnd.getText().toString()).after(sdf.parse(createDateStart.getText().toString()))) {

                } else {
                    Utils.showToast(BandDealReportActivity.this, "结束时间不能低于开始时间");
                    xListView.stopRefresh();
                    return;
                }
            } catch (Exception e) {
                Log.e("e", e.getMessage());
            }
        }
        // Ids are wrapped in nested maps, so the request carries house.id, officeShDealReport.id
        // and signUser.id. Ids that were never picked or were reset stay null or "".
        Map parms = new HashMap();
        Map office = new HashMap();
        Map singer = new HashMap();
        Map housemap = new HashMap();
        office.put("id", officeShDealReportid);
        parms.put("officeShDealReport", office);
        singer.put("id", singerId);
        parms.put("dealType", failvalue);
        parms.put("status", statusvalue);
        housemap.put("id", houseid);
        parms.put("house", housemap);
        parms.put("cusKeyWord", customername.getText().toString());
        parms.put("contractSn", htnumber.getText().toString());
        parms.put("beginDate", createDateStart.getText().toString());
        parms.put("endDate", createDateEnd.getText().toString());
        parms.put("mobileSort", mobileSort);
        parms.put("signUser", singer);
        dealRepotDao.banddealList(parms, page);

    }

    /**
     * Tracks whether headview is currently attached, so repeated empty replies add it only once
     * and non-empty replies remove it only if present.
     */
    private View headview;
    private boolean haveheadview;

    /**
     * Handles replies from both dictionary and list requests. Dictionary replies are routed by
     * type: 0 and 1 fill the dropdown, -1 moves to the second start-up request, and -2 makes the
     * first list query.
     */
    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        if (url.endsWith("/m/common/dict/getDictList")) {
            if (type == 0) {
                setdata(type);
            } else if (type == 1) {
                setdata(type);
            } else if (type == -1) {
                // Changing type before the second request means its reply takes the -2 branch and
                // does not repeat this step.
                type = -2;
                dealRepotDao.getbusinesslistslaetype(type);//加载字典
            } else if (type == -2) {
                setCommit();
            }
        }
        // Stops the refresh animation first, so it ends even when the list is unchanged.
        if (url.endsWith("/m/oa/shDealReport/list")) {
            xListView.setRefreshTime();
            xListView.stopRefresh();
            if (!dealRepotDao.dealPrice.equals("")) {
                tv_bottom1.setText("成交金额(元): " + Utils.amountFormat.format(Func.toDouble(dealRepotDao.dealPrice)));
            }
            if (!dealRepotDao.laBrokerage.equals("")) {
                tv_bottom2.setText("实收佣金(元): " + Utils.amountFormat.format(Func.toDouble(dealRepotDao.laBrokerage)));
            }
            if (!dealRepotDao.buBrokerage.equals("")) {
                tv_bottom3.setText("应收佣金(元): " + Utils.amountFormat.format(Func.toDouble(dealRepotDao.buBrokerage)));
            }
            if (dealRepotDao.reportList.size() == 0) {
                if (!haveheadview) {
                    xListView.addHeaderView(headview);
                    haveheadview = true;
                }
            } else {
                if (haveheadview) {
                    xListView.removeHeaderView(headview);
                    haveheadview = false;
                }
            }
            // isMore of 0 means no further page, so pull-to-load is turned off; any other value
            // turns it on and lets onLoadMore ask for page + 1.
            if (dealRepotDao.paginated.isMore == 0) {
                xListView.setPullLoadEnable(false);
            } else {
                xListView.setPullLoadEnable(true);
            }
            setdlistadata();
        }
    }

    /**
     * The adapter is created once over dao.reportList. Later replies only call
     * notifyDataSetChanged, so rows reflect that list as the adapter holds it.
     */
    private void setdlistadata() {
        if (businesslistadapter == null) {
            businesslistadapter = new CommonAdapter<Report>(this, dealRepotDao.reportList,
                    R.layout.mydealreportitem) {

                @Override
                public void convert(ViewHolder holder, final Report report) {
                    super.convert(holder, report);
                    holder.setTextColor(R.id.status, -233903);
                    holder.setVisibility(R.id.saletype, View.GONE);
                    holder.setVisibility(R.id.zutype, View.GONE);
                    // A dealType of "1" shows the saletype badge, and any other value shows
                    // zutype. Both badges are hidden first because rows are reused.
                    if (report.dealType.equals("1")) {
                        holder.setVisibility(R.id.saletype, View.VISIBLE);
                    } else {
                        holder.setVisibility(R.id.zutype, View.VISIBLE);
                    }
                    holder.setText(R.id.housename, report.houseName);
                    holder.setText(R.id.status, report.statusLabel);
                    holder.setText(R.id.number, report.contractSn);
                    holder.setText(R.id.salcustomer, report.laName);
                    holder.setText(R.id.buycustomer, report.buName);
                    if (report.dealPrice != null && !report.dealPrice.equals("")) {
                        holder.setText(R.id.dealmoney, Utils.amountFormat.format(Func.toDouble(report.dealPrice)) + "");
                    } else {
                        holder.setText(R.id.dealmoney, "");
                    }
                    // The two brokerage fields are added as numbers before formatting. For
                    // example, 3000 plus 1500 shows as 4500 in amountFormat.
                    holder.setText(R.id.getmoney, Utils.amountFormat.format(report.laBrokerage + report.buBrokerage) + "");
                    if (report.dealUserName != null) {
                        holder.setText(R.id.dealpeople, report.dealUserName);
                    } else {
                        holder.setText(R.id.dealpeople, "");
                    }
                    if (report.signUserName != null) {
                        holder.setText(R.id.getpeople, report.signUserName);
                    } else {
                        holder.setText(R.id.getpeople, "");
                    }


                    holder.setOnClickListener(R.id.info, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIHelper.showDealInfo(BandDealReportActivity.this, report.id, "");
                        }
                    });

                    holder.setText(R.id.createTime, report.dealDate);
                    // All action views are hidden first so a recycled row carries none over. They
                    // are then shown by status: refused shows chengjiaobohui, the two receipt
                    // states show shouyong, and unapply shows edit, commit and delete.
                    holder.setVisibility(R.id.chengjiaobohui, View.GONE);
                    holder.setVisibility(R.id.shouyong, View.GONE);
                    holder.setVisibility(R.id.edit, View.GONE);
                    holder.setVisibility(R.id.commit, View.GONE);
                    holder.setVisibility(R.id.delete, View.GONE);
                    if (report.status.equals("oa_status_deal_refused")) {
                        holder.setVisibility(R.id.chengjiaobohui, View.VISIBLE);
                    }
                    if (report.status.equals("oa_status_wait_receipt_form") ||
                            report.status.equals("oa_status_receipt_resubmit")) {
                        holder.setVisibility(R.id.shouyong, View.VISIBLE);
                    }
                    if (report.status.equals("oa_status_unapply")) {
                        holder.setVisibility(R.id.edit, View.VISIBLE);
                        holder.setVisibility(R.id.commit, View.VISIBLE);
                        holder.setVisibility(R.id.delete, View.VISIBLE);
                    }

                    // The edit screen is opened with startActivity and no request code, so
                    // returning from it does not reload the list here.
                    holder.setOnClickListener(R.id.edit, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(BandDealReportActivity.this,
                                    ChengJiaoBaoGaoSetActivity.class);
                            intent.putExtra("id", report.id);
                            intent.putExtra("processInstanceId", report.processInstanceId);
                            intent.putExtra("isUpData", true);
                            startActivity(intent);
                        }
                    });


                }
            };
            xListView.setAdapter(businesslistadapter);
        } else {
            businesslistadapter.notifyDataSetChanged();
        }
    }

    /**
     * Highlights the arrow of the given tab and toggles the panel: a second click on the open tab
     * closes it. Passing -1 matches no index, so all arrows go back to sanjiaohei, and the panel
     * visibility is left as it is.
     */
    private void action(int postion) {
        for (int i = 0; i < checkimgs.size(); i++) {
            if (postion == i) {
                checkimgs.get(i).setBackgroundResource(R.drawable.sanjiaolan);
                if (statusShow != i) {
                    checkimgs.get(i).setBackgroundResource(R.drawable.sanjiaolan);
                    statusShow = i;
                    show.setVisibility(View.VISIBLE);
                } else {
                    statusShow = -1;
                    checkimgs.get(i).setBackgroundResource(R.drawable.sanjiaohei);
                    show.setVisibility(View.GONE);
                }
            } else {
                checkimgs.get(i).setBackgroundResource(R.drawable.sanjiaohei);
            }
        }

    }

    /**
     * Fills dao.patTypeList with the options for the tab at pos. For the time tab (2), the list is
     * cleared and rebuilt as "不限" plus a sort by contract signing date, sending a.create_date ASC
     * as mobileSort. For other tabs, "不限" with an empty value is inserted at index 0 of the
     * dictionary entries that the DAO loaded.
     */
    private void setdata(final int pos) {
        if (pos == 2) {
            dealRepotDao.patTypeList.clear();
            final Label lable1 = new Label();
            lable1.label = "不限";
            lable1.value = "";
            Label lable = new Label();
            lable.label = "按合同签署日期";
            lable.value = "a.create_date ASC";
            dealRepotDao.patTypeList.add(lable1);
            dealRepotDao.patTypeList.add(lable);
        } else {
            final Label lable1 = new Label();
            lable1.label = "不限";
            lable1.value = "";
            dealRepotDao.patTypeList.add(0, lable1);
        }
        // The adapter is created once over patTypeList and shared by all three tabs. Its convert
        // reads the current type to decide which stored position to highlight.
        if (adapter == null) {
            adapter = new CommonAdapter<Label>(this, dealRepotDao.patTypeList, R.layout.tiaojianitem) {

                @Override
                public void convert(ViewHolder holder, final Label lable, int position) {
                    if (type == 0) {
                        if (statuspos == holder.getPosition()) {
                            holder.setTextColor(R.id.tiaojian, -13593602);

                        } else {
                            holder.setTextColor(R.id.tiaojian, -12303292);

                        }
                    } else if (type == 1) {
                        if (failpos == holder.getPosition()) {
                            holder.setTextColor(R.id.tiaojian, -13593602);
                        } else {
                            holder.setTextColor(R.id.tiaojian, -12303292);
                        }
                    } else {
                        if (timepos == holder.getPosition()) {
                            holder.setTextColor(R.id.tiaojian, -15223092);
                        } else {
                            holder.setTextColor(R.id.tiaojian, -12303292);
                        }
                    }
                    holder.setText(R.id.tiaojian, lable.label);
                    // A tap records the label, position and value for the active tab, resets the
                    // tab's caption when the empty "不限" value is chosen, then closes the panel and
                    // reloads from page 1.
                    holder.setOnClickListener(R.id.tiaojian, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (type == 0) {
                                if (lable.value == null || "".equals(lable.value)) {
                                    statustxt.setText("状态");
                                } else {
                                    statustxt.setText(lable.label);
                                }
                                statuspos = holder.getPosition();
                                statusvalue = lable.value;
                            } else if (type == 1) {
                                if (lable.value == null || "".equals(lable.value)) {
                                    failtxt.setText("类型");
                                } else {
                                    failtxt.setText(lable.label);
                                }
                                failpos = holder.getPosition();
                                failvalue = lable.value;
                            } else {
                                if (lable.value == null || "".equals(lable.value)) {
                                    timetxt.setText("时间");
                                } else {
                                    timetxt.setText(lable.label);
                                }
                                timepos = holder.getPosition();
                                mobileSort = lable.value;
                            }

                            statusShow = -1;
                            show.setVisibility(View.GONE);
                            // Resets every arrow after the choice; the panel was already hidden
                            // just above.
                            action(-1);
                            onRefresh(0);

                        }
                    });

                }
            };
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Called by pull-to-refresh, the commit button, option taps, RefreshBusinessEvent and the
     * UPDATE_BUSINESS result. It always restarts from page 1 with the current filters.
     */
    @Override
    public void onRefresh(int id) {
        page = 1;
        setCommit();
    }

    /**
     * Raises page before the request, so the DAO is asked for the next page with the same filters.
     */
    @Override
    public void onLoadMore(int id) {
        page++;
        setCommit();
    }

    /**
     * Results from the pickers only update the filter fields, and the list reloads when commit is
     * tapped. The null checks skip pickers closed without returning data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UPDATE_BUSINESS) {
            onRefresh(0);
        }

        if (requestCode == 200 && data != null) {
            houseid = data.getStringExtra("id");
            hous.setText(data.getStringExtra("name"));
        }
        if (requestCode == 205 && data != null) {
            qianyuerenyuan.setText(data.getStringExtra("userName"));
            singerId = data.getStringExtra("userId");
        }
        if (requestCode == 206 && data != null) {
            bmorpeople.setText(data.getStringExtra("name"));
            officeShDealReportid = data.getStringExtra("id");
        }
    }

    /**
     * Delivered on the main thread, so the reload can touch the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBusinessEvent event) {
        onRefresh(0);
    }
}
