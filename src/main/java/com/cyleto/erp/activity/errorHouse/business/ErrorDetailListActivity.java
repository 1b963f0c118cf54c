/*
 * Shows a paged list of house error-correction or photo-report records, with a header bar of
 * dropdown filters and a right-hand drawer of search fields; tapping a row opens the house detail
 * screen. The intent extra myFlag picks the endpoint, the titles, the drawer fields and the row
 * layout: 3 and 4 use photo-report endpoints, and any other value uses the error-record list built
 * by getParmMap. Filter changes, refresh, load-more, drawer commit, a batch result and a
 * successful status update all reload through getJuBaoInfo, which fills the shared map and sends
 * it through ErrorHouseDao. The reply arrives at OnMessageResponse, which updates paging, the
 * empty-state header and the total, then rebinds rows with setmailistdata. Filter state lives in
 * fields (pageNo, mobileSort1, mobileSort3, reportUserId, the drawer views and the khxxStr
 * snapshots) that the request builders read when a request is sent.
 */
package com.cyleto.erp.activity.errorHouse.business;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.AppManager;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.Housing.ShHouseDetailActivity;
import com.cyleto.erp.activity.errorHouse.ErrorHouseDetailListActivity;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.ApplyBean;
import com.cyleto.erp.bean.ErrorHousforBusiness;
import com.cyleto.erp.bean.SearchDepartmentUserBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.ErrorHouseDao;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.view.XListView;
import com.cyleto.erp.view.calendarView.CustomDatePicker;
import com.cyleto.erp.view.fyView.DialogEditView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.zackratos.ultimatebar.UltimateBar;

/**
 * 错误详情的房源列表activity。点击其中具体的房源，则进入具体房源信息界面
 */

public class ErrorDetailListActivity extends BaseActivity implements BusinessResponse, XListView.IXListViewListener {

    private DrawerLayout drawerLayout;
    private DrawerLayout.DrawerListener listener;
    private XListView xListView;
    private ErrorHouseDao errorHouseDao;
    private CommonAdapter listadapter, adapter;
    private TextView right_tv, title, total;
    private LinearLayout show;
    private LinearLayout close, li_top1, li_top2, li_top3, li_top4;
    private ImageView im_li_top1, im_li_top2, im_li_top3;
    private View headview, vi_right;
    private FrameLayout fl_right;
    private boolean isForErrorHouseType;
    /**
     * Page requested next, counted from 1. onRefresh and commit reset it to 1 and onLoadMore
     * increments it; the flag 3/4 body sends it as an int and getParmMap sends it as a string.
     */
    private int pageNo = 1;
    private List<ImageView> imglist = new ArrayList<>();
    private List<TextView> textViews = new ArrayList<>();
    /**
     * Index of the dropdown column whose option panel is open, or the sentinel -12 when none is
     * open. click(int) compares the tapped column against it to decide whether to show or hide the
     * panel.
     */
    private int openpos = -12;
    /**
     * Options behind the dropdown adapter. settiaojiandata refills this same instance, so once the
     * adapter is bound to it a notifyDataSetChanged call is enough.
     */
    private List<ApplyBean> list = new ArrayList<>();
    /**
     * Selected option index for each dropdown column, used only to highlight the chosen entry. The
     * value is -1 until the user picks one, so at first no entry is highlighted.
     */
    private int pos_top1 = -1, pos_top2 = -1, pos_top3 = -1;
    /**
     * Screen mode from the intent: 3 and 4 select the photo-report endpoints and row layouts, 0
     * adds the error-user line to rows, and 2 only changes the title.
     */
    private String myFlag;
    /**
     * mobileSort1 is the status code sent as status and mobileSort3 the clause sent as
     * orderByMobile; an empty string means no status filter or the default order.
     */
    private String mobileSort1 = "", mobileSort2 = "", mobileSort3 = "";
    private EditText fybh;
    private TextView kssj, jssj, kaishishijian, jieshushijian, tv_2, tv_3;
    private TextView reset, commit;
    private LinearLayout lay_2, lay_3;
    private ListView tiaojianlist;
    /**
     * True while the empty-state headview is attached, so OnMessageResponse adds it at most once
     * and removes it only when it is present.
     */
    private boolean haveHeadview;
    /**
     * Dropdown column last tapped (0, 1 or 2). settiaojiandata and the option adapter read it when
     * they run to choose which options to show and which selection to update.
     */
    private int pos;
    private TextView tv_li_top1, tv_li_top2, tv_li_top3;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.errorhoulist_activity);
        setStatusBar(R.color.blue);
        // Inflated once here and reused as the list's empty-state header by OnMessageResponse.
        headview = LayoutInflater.from(this).inflate(R.layout.nodata, null);
        errorHouseDao = new ErrorHouseDao(this);
        // Registers this activity so that replies from the DAO reach OnMessageResponse.
        errorHouseDao.addResponseListener(this);
        myFlag = getIntent().getStringExtra("myFlag");
        Activity activity = AppManager.getActivity(ErrorHouseTypeActivity.class);
        // Read by initView and when rows are bound: while ErrorHouseTypeActivity is alive and not
        // finishing, the 批量确认 action and each row's lay_Bottom action bar are hidden.
        isForErrorHouseType = activity != null && !activity.isFinishing();
        // initView must run before the sn extra is applied, because initView is what finds fybh
        // inside the drawer layout.
        initView();
        // The sn extra seeds both the drawer's house-number field, which the flag 3 and 4 requests
        // read, and the khxxStr snapshot, which getParmMap reads. The first load is therefore
        // already filtered by it on every flag.
        khxxStr = getIntent().getStringExtra("sn");
        fybh.setText(khxxStr);
        // Registered here and unregistered in onDestroy, so the reporter picker's result reaches
        // onEventMainThread.
        EventBusUtil.register(this);
        getJuBaoInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /**
     * Request body shared by getJuBaoInfo, getParmMap and the row confirm and fail dialogs. Each
     * of them clears it before filling it, so the call that ran last owns its contents.
     */
    private Map map = new HashMap();
    /**
     * Nested paging object placed under page in the flag 3 and 4 request body.
     */
    private Map map1 = new HashMap();

    /**
     * Single entry point for loading a page. It empties data first, so the pending rows for batch
     * confirm are gathered fresh from the next reply. It then picks the request by myFlag: 3 loads
     * the user's own reports, 4 adds the reporter filter and loads the confirm list, and any other
     * value sends getParmMap's body to getErrorList1.
     */
    private void getJuBaoInfo() {
        data.clear();
        map.clear();
        map1.clear();
        // Example: after two onLoadMore calls pageNo is 3, so the body carries page = {pageNo: 3,
        // pageSize: 10}.
        map1.put("pageNo", pageNo);
        map1.put("pageSize", 10);
        map.put("page", map1);
        // These filters are read live from the drawer views. On flags 3 and 4, drawer values that
        // were edited but not committed therefore also apply to a pull-to-refresh or a dropdown
        // change.
        map.put("houseSn", fybh.getText().toString());
        map.put("beginDate", kssj.getText().toString());
        map.put("endDate", jssj.getText().toString());
        map.put("confirmBeginDate", kaishishijian.getText().toString());
        map.put("confirmEndDate", jieshushijian.getText().toString());
        // status and orderByMobile come from the dropdown selections, not from the drawer.
        map.put("status", mobileSort1);
        map.put("orderByMobile", mobileSort3);
        if ("3".equals(myFlag)) {
            errorHouseDao.getMyShHouseReportPhoto("/m/om/shHouseReportPhoto/myShHouseReportPhoto", map);
        } else if ("4".equals(myFlag)) {
            // reportUserId stays null until a user is picked, and reset sets it back to null; in
            // that case it goes into the map as a null value.
            map.put("reportUserId", reportUserId);
            map.put("reportUserName", tv_jubaoren.getText().toString());
            errorHouseDao.getMyShHouseReportPhoto("/m/om/shHouseReportPhoto/confirmShHouseReportPhotoList", map);
        } else {
            // Unlike the two branches above, this path uses the khxxStr, kssjStr and jssjStr
            // snapshots, which change only in onCreate and on commit. It sends no confirm dates.
            errorHouseDao.getErrorList1(getParmMap());
        }
    }

    /**
     * Reporter filter row in the drawer, shown only for flag 4.
     */
    private LinearLayout lay_jubaoren;
    private TextView tv_jubaoren;

    /**
     * Finds the header, dropdown and drawer views, wires their listeners and adjusts the drawer
     * fields for myFlag. It must run before any request, because getJuBaoInfo reads the drawer
     * views.
     */
    private void initView() {
        title = (TextView) findViewById(R.id.title);
        title.setText("纠错详情");
        right_tv = (TextView) findViewById(R.id.right_tv);
        xListView = (XListView) findViewById(R.id.list);
        xListView.setXListViewListener(this, 0);
        xListView.setRefreshTime();
        xListView.setPullLoadEnable(false);
        // Opens the house detail screen for the tapped record, passing the id as houseId.
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent shHouseIntent = new Intent(ErrorDetailListActivity.this, ShHouseDetailActivity.class);
                // Adapter positions run one ahead of the DAO's list. The range check ignores taps
                // that map outside that list, such as a tap on a header row.
                if (position - 1 < 0 || position - 1 >= errorHouseDao.errorHousforBusinesses.size()) {
                    return;
                }
                // Uses the nested shHouse id when the record has one; otherwise it falls back to
                // the record's own houseId.
                if (errorHouseDao.errorHousforBusinesses.get(position - 1).shHouse != null) {
                    shHouseIntent.putExtra("houseId", errorHouseDao.errorHousforBusinesses.get(position - 1).shHouse.id);
                } else {
                    shHouseIntent.putExtra("houseId", errorHouseDao.errorHousforBusinesses.get(position - 1).houseId);
                }
                ErrorDetailListActivity.this.startActivity(shHouseIntent);
            }
        });
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        total = (TextView) findViewById(R.id.total);
        tiaojianlist = (ListView) findViewById(R.id.tiaojianlist);
        if (tiaojianlist != null) tiaojianlist.setDivider(null);
        li_top1 = (LinearLayout) findViewById(R.id.li_top1);
        li_top2 = (LinearLayout) findViewById(R.id.li_top2);
        li_top3 = (LinearLayout) findViewById(R.id.li_top3);
        li_top4 = (LinearLayout) findViewById(R.id.li_top4);
        show = (LinearLayout) findViewById(R.id.show);

        // textViews and imglist are indexed by dropdown column 0 to 2, the same index that pos
        // holds and that click(int) receives.
        tv_li_top1 = (TextView) findViewById(R.id.tv_li_top1);
        tv_li_top1.setText("纠错状态");
        tv_li_top2 = (TextView) findViewById(R.id.tv_li_top2);
        tv_li_top3 = (TextView) findViewById(R.id.tv_li_top3);
        textViews.add(tv_li_top1);
        textViews.add(tv_li_top2);
        textViews.add(tv_li_top3);

        im_li_top1 = (ImageView) findViewById(R.id.im_li_top1);
        im_li_top2 = (ImageView) findViewById(R.id.im_li_top2);
        im_li_top3 = (ImageView) findViewById(R.id.im_li_top3);
        imglist.add(im_li_top1);
        imglist.add(im_li_top2);
        imglist.add(im_li_top3);

        // Each header column sets pos before calling click(pos), so the panel toggles for that
        // column; settiaojiandata then refills the options for it.
        li_top1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pos = 0;
                click(pos);
                settiaojiandata();
            }
        });
        li_top2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pos = 1;
                click(pos);
                settiaojiandata();
            }
        });
        li_top3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pos = 2;
                click(pos);
                settiaojiandata();
            }
        });
        // The fourth header opens the drawer. click(-1) runs first and closes any open dropdown,
        // so the panel and the drawer are not shown together.
        li_top4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(-1);
                drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });
        close = (LinearLayout) findViewById(R.id.close);
        // Collapses the dropdown panel without changing any filter.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(-1);
            }
        });

        fl_right = (FrameLayout) findViewById(R.id.fl_right);
        // The drawer form is inflated straight into fl_right with attach set to true, so vi_right
        // is the container and the form's children are found through it.
        vi_right = LayoutInflater.from(ErrorDetailListActivity.this).inflate(R.layout.errorhouselist_right,
                fl_right, true);

        fybh = (EditText) vi_right.findViewById(R.id.fybh);
        kssj = (TextView) vi_right.findViewById(R.id.kssj);
        jssj = (TextView) vi_right.findViewById(R.id.jssj);
        kaishishijian = (TextView) vi_right.findViewById(R.id.kaishishijian);
        jieshushijian = (TextView) vi_right.findViewById(R.id.jieshushijian);
        lay_jubaoren = (LinearLayout) vi_right.findViewById(R.id.lay_jubaoren);
        tv_jubaoren = (TextView) vi_right.findViewById(R.id.tv_jubaoren);
        tv_jubaoren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is tagged with this view's id, and onEventMainThread compares that
                // tag to accept only this picker's result. It is set up to pick one user and no
                // departments.
                UIHelper.showSearchDeptUser(ErrorDetailListActivity.this, new SearchDepartmentUserBean<>()
                        .setTag(tv_jubaoren.getId()).setIsShowStaff("true").setIsAll("true")
                        .setType(OfficeDataType.user).setHasMultiSelect(false).setHasSelectDept(false).setIsAccurate("true"));
            }
        });
        lay_2 = (LinearLayout) vi_right.findViewById(R.id.lay_2);
        lay_3 = (LinearLayout) vi_right.findViewById(R.id.lay_3);
        tv_2 = (TextView) vi_right.findViewById(R.id.tv_2);
        tv_3 = (TextView) vi_right.findViewById(R.id.tv_3);

        // Drawer fields depend on myFlag: 3 shows both date ranges without the reporter row, and 4
        // shows both with the reporter row. Other flags keep the layout's defaults.
        if ("3".equals(myFlag)) {
            lay_2.setVisibility(View.VISIBLE);
            lay_3.setVisibility(View.VISIBLE);
            lay_jubaoren.setVisibility(View.GONE);
            tv_2.setText("举报时间");
            tv_3.setText("确认时间");
        } else if ("4".equals(myFlag)) {
            // Batch confirm is offered only for flag 4, and it is hidden again while
            // ErrorHouseTypeActivity is alive.
            right_tv.setVisibility(View.VISIBLE);
            if(isForErrorHouseType) {
                right_tv.setVisibility(View.GONE);
            }
            right_tv.setText("批量确认");
            right_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the current drawer filters, the status filter and the pending rows in
                    // data to the batch screen. A result code of 200 for request 100 triggers a
                    // reload in onActivityResult.
                    Intent intent = new Intent(ErrorDetailListActivity.this, ErrorHouseDetailListActivity.class);
                    intent.putExtra("type", "房源照片举报");
                    intent.putExtra("houseNo", fybh.getText().toString());
                    intent.putExtra("beginDate", kssj.getText().toString());
                    intent.putExtra("endDate", jssj.getText().toString());
                    intent.putExtra("confirmBeginDate", kaishishijian.getText().toString());
                    intent.putExtra("confirmEndDate", jieshushijian.getText().toString());
                    intent.putExtra("reportUserId", reportUserId);
                    intent.putExtra("reportUserName", tv_jubaoren.getText().toString());
                    intent.putExtra("status", mobileSort1);
                    // data holds only the status 0 rows that OnMessageResponse collected from the
                    // latest flag 4 reply.
                    intent.putExtra("data", data);
                    startActivityForResult(intent, 100);
                }
            });
            lay_2.setVisibility(View.VISIBLE);
            lay_3.setVisibility(View.VISIBLE);
            tv_2.setText("举报时间");
            tv_3.setText("确认时间");
            lay_jubaoren.setVisibility(View.VISIBLE);
        }

        reset = (TextView) vi_right.findViewById(R.id.rest);
        commit = (TextView) vi_right.findViewById(R.id.commit);
        // Each date picker gets the opposite end of its own range as a bound and as a start value.
        // If that text cannot be parsed with " 00:00" appended, it falls back to
        // Utils.showDatePicker for the same field.
        kssj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    CustomDatePicker customDatePicker1 = Utils.getDatePicker2(ErrorDetailListActivity.this, kssj, jssj.getText().toString() + " 00:00");
                    customDatePicker1.showSpecificTime(false); // 不显示时和分
                    customDatePicker1.show(jssj.getText().toString());
                } catch (ParseException e) {
                    Utils.showDatePicker(ErrorDetailListActivity.this, kssj);
                    e.printStackTrace();
                }
            }
        });
        jssj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    CustomDatePicker customDatePicker1 = Utils.getDatePicker(ErrorDetailListActivity.this, jssj, kssj.getText().toString() + " 00:00");
                    customDatePicker1.showSpecificTime(false); // 不显示时和分
                    customDatePicker1.show(kssj.getText().toString());
                } catch (ParseException e) {
                    Utils.showDatePicker(ErrorDetailListActivity.this, jssj);
                    e.printStackTrace();
                }
            }
        });
        kaishishijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    CustomDatePicker customDatePicker1 = Utils.getDatePicker(ErrorDetailListActivity.this, kaishishijian, jieshushijian.getText().toString() + " 00:00");
                    customDatePicker1.showSpecificTime(false); // 不显示时和分
                    customDatePicker1.show(jieshushijian.getText().toString());
                } catch (ParseException e) {
                    Utils.showDatePicker(ErrorDetailListActivity.this, kaishishijian);
                    e.printStackTrace();
                }
            }
        });
        jieshushijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    CustomDatePicker customDatePicker1 = Utils.getDatePicker(ErrorDetailListActivity.this, jieshushijian, kaishishijian.getText().toString() + " 00:00");
                    customDatePicker1.showSpecificTime(false); // 不显示时和分
                    customDatePicker1.show(kaishishijian.getText().toString());
                } catch (ParseException e) {
                    Utils.showDatePicker(ErrorDetailListActivity.this, jieshushijian);
                    e.printStackTrace();
                }
            }
        });
        // Reset clears only the drawer fields and reportUserId, and nothing reloads. The khxxStr,
        // kssjStr and jssjStr snapshots keep their values until the next commit.
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fybh.setText("");
                kssj.setText("");
                jssj.setText("");
                tv_jubaoren.setText("");
                kaishishijian.setText("");
                jieshushijian.setText("");
                reportUserId = null;
            }
        });
        // Commit closes the drawer and restarts at page 1. Before loading, it snapshots the house
        // number and report dates for getParmMap.
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNo = 1;
                drawerLayout.closeDrawer(Gravity.RIGHT);
                khxxStr = fybh.getText().toString();
                kssjStr = kssj.getText().toString();
                jssjStr = jssj.getText().toString();
                getJuBaoInfo();
            }
        });
        // Switches the status bar to colorPrimary while the drawer is open, and back to blue, the
        // color onCreate sets, when it closes. This happens only on API levels above LOLLIPOP.
        listener = new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    UltimateBar ultimateBar = new UltimateBar(ErrorDetailListActivity.this);
                    ultimateBar.setColorStatusBar(ContextCompat.getColor(ErrorDetailListActivity.this, R.color.colorPrimary));
                }
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    UltimateBar ultimateBar = new UltimateBar(ErrorDetailListActivity.this);
                    ultimateBar.setColorStatusBar(ContextCompat.getColor(ErrorDetailListActivity.this, R.color.blue));
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        };
        drawerLayout.addDrawerListener(listener);
    }

    /**
     * Toggles the option panel for a column, or closes it when given -1. Example: with openpos at
     * -12, click(0) shows the panel, turns arrow 0 blue and sets openpos to 0. click(0) again
     * hides the panel and resets openpos to -12. click(1) while column 0 is open blackens arrow 0,
     * turns arrow 1 blue and keeps the panel visible with openpos set to 1.
     */
    private void click(int pos) {
        for (int i = 0; i < imglist.size(); i++) {
            if (pos == i) {
                imglist.get(i).setBackgroundResource(R.drawable.sanjiaolan);
                if (openpos != pos) {
                    show.setVisibility(View.VISIBLE);
                    openpos = pos;
                } else {
                    show.setVisibility(View.GONE);
                    imglist.get(i).setBackgroundResource(R.drawable.sanjiaohei);
                    openpos = -12;
                }
            } else {
                imglist.get(i).setBackgroundResource(R.drawable.sanjiaohei);
            }
        }
        // No arrow has index -1, so for -1 the loop above only blackens the arrows; hiding the
        // panel and clearing openpos happen here.
        if (pos == -1) {
            for (int i = 0; i < imglist.size(); i++) {
                imglist.get(i).setBackgroundResource(R.drawable.sanjiaohei);
            }
            show.setVisibility(View.GONE);
            openpos = -12;
        }
    }


    /**
     * Rebuilds the options for column pos. Column 0 gets 全部 plus three status choices, and the
     * other columns get only 全部. The adapter is created on first use; later calls reuse it with
     * the refilled list.
     */
    private void settiaojiandata() {
        list.clear();
        ApplyBean applyBean5 = new ApplyBean();
        applyBean5.applyName = "全部";
        list.add(applyBean5);

        // The order matters because the click handler maps positions to status codes: 1 to "1", 2
        // to "2" and 3 to "0". Reordering these entries changes what each label filters by.
        if (pos == 0) {
            ApplyBean applyBean6 = new ApplyBean();
            applyBean6.applyName = "已确认";
            list.add(applyBean6);
            ApplyBean applyBean8 = new ApplyBean();
            applyBean8.applyName = "失败";
            list.add(applyBean8);
            ApplyBean applyBean = new ApplyBean();
            applyBean.applyName = "未确认";
            list.add(applyBean);
        } else if (pos == 1) {
        }

        if (adapter == null) {
            // The adapter reads the field pos when a row is bound and when it is clicked, not when
            // the adapter is created, so one adapter serves all three columns.
            adapter = new CommonAdapter<ApplyBean>(ErrorDetailListActivity.this, list, R.layout.tiaojianitem) {
                @Override
                public void convert(ViewHolder holder, final ApplyBean o, int position) {
                    holder.setText(R.id.tiaojian, o.applyName);
                    if (pos == 0) {
                        // The selected entry of the current column is tinted 0xff17b6cc and every
                        // other entry 0xff444444.
                        if (holder.getPosition() == pos_top1) {
                            holder.setTextColor(R.id.tiaojian, 0xff17b6cc);
                        } else {
                            holder.setTextColor(R.id.tiaojian, 0xff444444);
                        }
                    } else if (pos == 1) {
                        if (holder.getPosition() == pos_top2) {
                            holder.setTextColor(R.id.tiaojian, 0xff17b6cc);
                        } else {
                            holder.setTextColor(R.id.tiaojian, 0xff444444);
                        }
                    } else {
                        if (holder.getPosition() == pos_top3) {
                            holder.setTextColor(R.id.tiaojian, 0xff17b6cc);
                        } else {
                            holder.setTextColor(R.id.tiaojian, 0xff444444);
                        }
                    }
                    holder.setOnClickListener(R.id.tiaojian, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The header shows the chosen label. Picking 全部 at position 0 resets
                            // the header to the column's default title and clears the filter.
                            textViews.get(pos).setText(o.applyName);
                            if (pos == 0) {
                                // Example: choosing 失败 at position 2 sets mobileSort1 to "2",
                                // shows 失败 in the header and stores 2 in pos_top1 for
                                // highlighting.
                                if (holder.getPosition() == 0) {
                                    mobileSort1 = "";
                                    textViews.get(pos).setText("纠错状态");
                                }
                                if (holder.getPosition() == 1) {
                                    mobileSort1 = "1";
                                }
                                if (holder.getPosition() == 2) {
                                    mobileSort1 = "2";
                                }
                                if (holder.getPosition() == 3) {
                                    mobileSort1 = "0";
                                }
                                pos_top1 = holder.getPosition();
                            } else if (pos == 1) {
                                if (holder.getPosition() == 0) {
                                    mobileSort2 = "";
                                    textViews.get(pos).setText("状态");
                                }
                                pos_top2 = holder.getPosition();
                            } else {
                                if (holder.getPosition() == 0) {
                                    mobileSort3 = "";
                                    textViews.get(pos).setText("时间");
                                }
                                if (holder.getPosition() == 1) {
                                    mobileSort3 = "a.update_date DESC";
                                }
                                pos_top3 = holder.getPosition();
                            }
                            // Closes the panel and reloads from page 1 with the new filter.
                            click(-1);
                            onRefresh(1);
                        }
                    });
                }
            };
            tiaojianlist.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The batch screen started with request 100 reports success as result code 200. Any other
     * result leaves the list as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100 && resultCode == 200) {
            onRefresh(0);
        }
    }

    /**
     * Matches the three list endpoints by suffix and the status update by exact path. For a list
     * reply it stops the refresh and load-more indicators, updates paging, the empty-state header,
     * the pending rows and the total, and then rebinds the rows.
     */
    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        if (url.endsWith("/m/oa/shHouseErrorRecord/errorDetailList")
                || url.endsWith("/m/om/shHouseReportPhoto/myShHouseReportPhoto")
                || url.endsWith("/m/om/shHouseReportPhoto/confirmShHouseReportPhotoList")) {
            xListView.setRefreshTime();
            xListView.stopRefresh();
            xListView.stopLoadMore();
            // Scrolls back to the top only for a first-page load that has rows, so load-more keeps
            // the current scroll position.
            if (pageNo == 1 && errorHouseDao.errorHousforBusinesses.size() > 0) {
                xListView.smoothScrollToPosition(0);
            }
            // isMore of 0 means there is no further page, so pull-to-load is switched off.
            if (errorHouseDao.paginated.isMore == 0) {
                xListView.setPullLoadEnable(false);
            } else {
                xListView.setPullLoadEnable(true);
            }
            // The empty-state header is attached when the DAO's list is empty and detached once
            // rows arrive.
            if (errorHouseDao.errorHousforBusinesses.size() == 0) {
                if (!haveHeadview) {
                    xListView.addHeaderView(headview);
                    haveHeadview = true;
                }
            } else {
                if (haveHeadview) {
                    xListView.removeHeaderView(headview);
                    haveHeadview = false;
                }
            }
            // For flag 4, rows with status "0", which the status filter labels 未确认, are collected
            // into data for the batch screen. data was emptied when the request was sent.
            if("4".equals(myFlag)) {
                for (ErrorHousforBusiness errorHousforBusiness : errorHouseDao.errorHousforBusinesses) {
                    if (errorHousforBusiness.status.equals("0"))
                        data.add(errorHousforBusiness);
                }
            }
            // The total comes from the server's paging info, not from the number of rows loaded.
            total.setText("共找到" + errorHouseDao.paginated.totalRow + "条数据");
            setmailistdata();
        } else if (url.equals("/m/om/shHouseReportPhoto/updateStatus")) {
            ToastUtil.showToast(jo.optString("tip"));
            if("0".equals(jo.optString("flag"))) {
                onRefresh(0);
            }
        }
    }

    /**
     * Status "0" rows from the latest flag 4 reply, passed whole to the batch confirm screen.
     */
    public ArrayList<ErrorHousforBusiness> data = new ArrayList<>();

    /**
     * Binds the DAO's errorHousforBusinesses list to the main list. The adapter wraps that list
     * object once, and later calls only notify it, so new rows appear only while the DAO keeps
     * filling the same list instance.
     */
    private void setmailistdata() {

        if (listadapter == null) {
            listadapter = new CommonAdapter<ErrorHousforBusiness>(ErrorDetailListActivity.this, errorHouseDao.errorHousforBusinesses, R.layout.errorhousefrbusinessitem) {
                @Override
                public void convert(ViewHolder holder, final ErrorHousforBusiness errorHousforBusiness, int position) {
                    // For flags other than 3 and 4, a row without shHouse shows its own name and
                    // number, as the item click handler falls back to its own houseId.
                    holder.setText(R.id.name, "3".equals(myFlag) || "4".equals(myFlag) ? errorHousforBusiness.getHouseFullName() : errorHousforBusiness.shHouse != null ? errorHousforBusiness.shHouse.getSourceName() : errorHousforBusiness.getSourceName());
                    holder.setText(R.id.pos, errorHousforBusiness.getStatusLabel());
                    holder.setText(R.id.housenum, "3".equals(myFlag) || "4".equals(myFlag) ? errorHousforBusiness.getHouseSn() : errorHousforBusiness.shHouse != null ? errorHousforBusiness.shHouse.getSn() : errorHousforBusiness.getSn());
                    // Flags 3 and 4 relabel the three detail lines as report reason, report time
                    // and confirm time, and show the confirm remark. The bottom confirm/fail bar
                    // appears only on status "0" rows. Other flags show type, remark and create
                    // date, and never show the bar.
                    if ("3".equals(myFlag)) {
                        holder.setText(R.id.tv_1, "举报理由：");
                        holder.setText(R.id.tv_2, "举报时间：");
                        holder.setText(R.id.tv_3, "确认时间：");
                        holder.setText(R.id.errortype, errorHousforBusiness.getRemarks());
                        holder.setText(R.id.errormark, errorHousforBusiness.getCreateDate());
                        holder.setText(R.id.errortime, errorHousforBusiness.getConfirmDate());
                        holder.getView(R.id.lay_beizhu).setVisibility(View.VISIBLE);
                        holder.setText(R.id.beizhu, errorHousforBusiness.getConfirmContent());
                        if("0".equals(errorHousforBusiness.status)) {
                            holder.getView(R.id.lay_Bottom).setVisibility(View.VISIBLE);
                        } else {
                            holder.getView(R.id.lay_Bottom).setVisibility(View.GONE);
                        }
                    } else if("4".equals(myFlag)) {
                        holder.setText(R.id.tv_1, "举报理由：");
                        holder.setText(R.id.tv_2, "举报时间：");
                        holder.setText(R.id.tv_3, "确认时间：");
                        // Flag 4 also shows the reporter's name.
                        holder.getView(R.id.lay_jubaoren).setVisibility(View.VISIBLE);
                        holder.setText(R.id.jubaoren, errorHousforBusiness.getReportUserName());
                        holder.setText(R.id.errortype, errorHousforBusiness.getRemarks());
                        holder.setText(R.id.errormark, errorHousforBusiness.getCreateDate());
                        holder.setText(R.id.errortime, errorHousforBusiness.getConfirmDate());
                        holder.getView(R.id.lay_beizhu).setVisibility(View.VISIBLE);
                        holder.setText(R.id.beizhu, errorHousforBusiness.getConfirmContent());
                        if("0".equals(errorHousforBusiness.status)) {
                            holder.getView(R.id.lay_Bottom).setVisibility(View.VISIBLE);
                        } else {
                            holder.getView(R.id.lay_Bottom).setVisibility(View.GONE);
                        }
                    } else {
                        holder.setText(R.id.errortype, errorHousforBusiness.getTypeLabel());
                        holder.setText(R.id.errormark, errorHousforBusiness.getRemarks());
                        holder.setText(R.id.errortime, errorHousforBusiness.getCreateDate());
                        holder.getView(R.id.lay_Bottom).setVisibility(View.GONE);
                    }
                    // Flag 0 adds the error user's name. myFlag does not change during the
                    // activity, so recycled rows never need this line hidden again.
                    if ("0".equals(myFlag)) {
                        holder.getView(R.id.lay_error_user).setVisibility(View.VISIBLE);
                        holder.setText(R.id.errorUser, errorHousforBusiness.getErrorUserName());
                    }
                    // Runs after the status checks so it overrides them: while
                    // ErrorHouseTypeActivity is alive, no row shows the bar.
                    if(isForErrorHouseType) {
                        holder.setVisibility(R.id.lay_Bottom, View.GONE);
                    }

                    // bt_1 confirms the record with status "1" and bt_2 marks it failed with
                    // status "2". Both require a non-empty remark and send this single id to
                    // updateStatus, whose reply is handled in OnMessageResponse.
                    holder.getView(R.id.bt_1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogEditView.showUpDialog(ErrorDetailListActivity.this, "备注", "备注信息....", new DialogEditView.OnDialogSubmitClick() {
                                @Override
                                public void onSubmitClick(String edit) {
                                    if (edit.equals("")) {
                                        ToastUtil.showToast("请填写备注信息");
                                    } else {
                                        // Reuses the shared map; the next list request clears and
                                        // rebuilds it.
                                        map.clear();
                                        map.put("ids", errorHousforBusiness.id);
                                        map.put("confirmContent", edit);
                                        map.put("status", "1");
                                        errorHouseDao.getMyShHouseReportPhoto("/m/om/shHouseReportPhoto/updateStatus", map);
                                    }
                                }
                            });
                        }
                    });
                    holder.getView(R.id.bt_2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogEditView.showUpDialog(ErrorDetailListActivity.this, "备注", "备注信息....", new DialogEditView.OnDialogSubmitClick() {
                                @Override
                                public void onSubmitClick(String edit) {
                                    if (edit.equals("")) {
                                        ToastUtil.showToast("请填写备注信息");
                                    } else {
                                        map.clear();
                                        map.put("ids", errorHousforBusiness.id);
                                        map.put("confirmContent", edit);
                                        map.put("status", "2");
                                        errorHouseDao.getMyShHouseReportPhoto("/m/om/shHouseReportPhoto/updateStatus", map);
                                    }
                                }
                            });
                        }
                    });
                }
            };
            xListView.setAdapter(listadapter);
        } else {
            listadapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles pull-to-refresh and every internal reload. The id argument is ignored and paging
     * restarts at page 1.
     */
    @Override
    public void onRefresh(int id) {
        pageNo = 1;
        getJuBaoInfo();
    }

    /**
     * Requests the next page with the same filters. getJuBaoInfo clears data here as well, and it
     * is refilled from the DAO's list when the reply arrives.
     */
    @Override
    public void onLoadMore(int id) {
        pageNo++;
        getJuBaoInfo();
    }

    /**
     * Snapshots of the house number and report dates, read only by getParmMap. They are set from
     * the sn extra in onCreate and on commit, and reset does not touch them.
     */
    String khxxStr = "";
    String kssjStr = "";
    String jssjStr = "";

    /**
     * Builds the body for the default endpoint in the shared map: paging as strings at the top
     * level, the house number nested as shHouse.sn, report dates from the snapshots, plus myFlag
     * and the dropdown filters. Example: page 2 with khxxStr "A1" gives pageNo "2", pageSize "10"
     * and shHouse {sn: "A1"}.
     */
    private Map getParmMap() {
        map.clear();
        map.put("pageNo", pageNo + "");
        map.put("pageSize", "10");
        // This local map1 shadows the field of the same name, so the flag 3/4 paging object stays
        // untouched.
        Map map1 = new HashMap();
        map1.put("sn", khxxStr);
        map.put("shHouse", map1);
        map.put("beginDate", kssjStr);
        map.put("endDate", jssjStr);
        map.put("myFlag", myFlag);
        map.put("status", mobileSort1);
        map.put("orderByMobile", mobileSort3);
        return map;
    }

    /**
     * Sets the title from myFlag on every resume, replacing the text set in initView. A missing or
     * unlisted flag keeps 我的被纠错房源详情.
     */
    @Override
    protected void onResume() {
        super.onResume();
        title.setText("我的被纠错房源详情");
        if("2".equals(myFlag)){
            title.setText("我的纠错记录");
        }else if("0".equals(myFlag)){
            title.setText("部门被纠错房源详情");
        } else if ("3".equals(myFlag)) {
            title.setText("我的房源照片举报记录");
        } else if ("4".equals(myFlag)) {
            title.setText("房源照片举报列表");
        }
    }

    /**
     * Back first closes an open drawer and returns without calling super, so the screen stays
     * open; otherwise default handling applies.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * User id picked for the reporter filter. It is null until a user is chosen and again after
     * reset, and only the flag 4 request sends it.
     */
    private String reportUserId;

    /**
     * Accepts only events tagged with tv_jubaoren's id, and takes the first selected user because
     * the picker was opened for one user. The name goes to the drawer and the id goes out with the
     * next flag 4 load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        if (tv_jubaoren.getId() == (Integer) event.getTag()) {
            tv_jubaoren.setText(event.getDataBeans().get(0).getUserName());
            reportUserId = event.getDataBeans().get(0).getUserId();
        }
    }
}
