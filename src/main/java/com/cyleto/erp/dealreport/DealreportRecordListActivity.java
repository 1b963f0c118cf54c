/*
 * Shows a paged, filterable list of deal records, with totals for the deal amount and the
 * receivable and received commission along the bottom. Tab headers open a dropdown of choices for
 * deal type or date sort, and a right-hand drawer holds text, date and picker filters. Both paths
 * reset to page one and call getData, which reads the current filter state and asks DealRepotDao
 * for a page. The answer comes back through OnMessageResponse, which binds the DAO's shared
 * recordBeans list to the XListView. The fields pos and openpos, shared by click, settiaojiandata
 * and the dropdown adapter, track which tab is active and which dropdown is open.
 */
package com.cyleto.erp.dealreport;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.fyActivity.AppointActivity;
import com.cyleto.erp.activity.fyActivity.CustomerSearchActivity;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.ApplyBean;
import com.cyleto.erp.bean.DealreportRecordBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.DealRepotDao;
import com.cyleto.erp.view.XListView;
import com.cyleto.erp.view.calendarView.CustomDatePicker;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.zackratos.ultimatebar.UltimateBar;

/**
 * Implements BusinessResponse so the DAO can deliver results here, and IXListViewListener so
 * pull-to-refresh and load-more call onRefresh and onLoadMore.
 */
@Deprecated
public class DealreportRecordListActivity extends BaseActivity implements BusinessResponse, XListView.IXListViewListener{

    private XListView xListView;
    private CommonAdapter listadapter;
    private DrawerLayout drawerLayout;
    private TextView total;
    /**
     * Page to request next; onRefresh resets it to 1 and onLoadMore increments it before each
     * request.
     */
    private int pageNo=1;
    private DealRepotDao dealRepotDao;
    private LinearLayout show;
    private CommonAdapter adapter;
    private TextView rest;
    private TextView commit;
    private TextView kssj;
    private TextView jssj;
    private EditText ed_bh;
    private EditText sjhm;
    private EditText khxx;
    private TextView right_tv;
    private LinearLayout close;
    /**
     * Placeholder view from the nodata layout, added as a list header only while a response has no
     * records.
     */
    private View headview;
    /**
     * Records whether headview is currently attached, so it is never added or removed twice.
     */
    private boolean haveHeadview;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealreport_record_list);
        setStatusBar(R.color.blue);
        // Runs after the field initializer, so this extra replaces the empty default and may be
        // null; null hides the deal-staff filter and sets isSetType in the house search.
        officeStr = getIntent().getStringExtra("office");
        headview = LayoutInflater.from(this).inflate(R.layout.nodata, null);
        dealRepotDao=new DealRepotDao(this);
        // Registers this activity so DAO results arrive in OnMessageResponse.
        dealRepotDao.addResponseListener(this);
        initView();
    }
    private DrawerLayout.DrawerListener listener;
    private View.OnClickListener close_listener=new View.OnClickListener(){

        @Override
        public void onClick(View view) {
            click(-1);
        }
    };
    /**
     * Index of the open dropdown tab, or -12 when none is open; -12 matches no tab index or the -1
     * "close all" value.
     */
    private int openpos = -12;
    private List<ImageView> imglist=new ArrayList<>();
    private LinearLayout yixiangLi;
    private LinearLayout zhuangtaiLi;
    private LinearLayout shijianLi;
    private LinearLayout shaixuanLi;
    private TextView yixiangTv;
    private TextView zhuangtaiTv;
    private TextView shijianTv;
    private ImageView yixiangImg;
    private ImageView zhuangtaiImg;
    private ImageView shijianImg;
    private List<TextView> textViews=new ArrayList<>();
    private List<ApplyBean> list=new ArrayList<>();
    private ListView tiaojianlist;
    private void initView() {
        right_tv=findViewById(R.id.right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        xListView=findViewById(R.id.list);
        // Listener id 0 is passed back to onRefresh and onLoadMore, which ignore it.
        xListView.setXListViewListener(this, 0);
        xListView.setRefreshTime();
        // Load-more stays off until a response reports more pages.
        xListView.setPullLoadEnable(false);
        drawerLayout=findViewById(R.id.drawer);
        total = findViewById(R.id.total);
        tiaojianlist=findViewById(R.id.tiaojianlist);
        if(tiaojianlist!=null){
            tiaojianlist.setDivider(null);
        }
        yixiangLi=findViewById(R.id.yixiangLi);
        zhuangtaiLi=findViewById(R.id.zhuangtaiLi);
        // The status tab is hidden, so pos never becomes 1 from a tap and its dropdown branches
        // are never shown.
        zhuangtaiLi.setVisibility(View.GONE);
        shijianLi=findViewById(R.id.shijianLi);
        shaixuanLi=findViewById(R.id.shaixuanLi);
        show=findViewById(R.id.show);
        yixiangTv=findViewById(R.id.yixiangTv);
        zhuangtaiTv=findViewById(R.id.zhuangtaiTv);
        shijianTv=findViewById(R.id.shijianTv);
        textViews.add(yixiangTv);
        textViews.add(zhuangtaiTv);
        textViews.add(shijianTv);
        yixiangImg=findViewById(R.id.yixiangImg);
        zhuangtaiImg=findViewById(R.id.zhuangtaiImg);
        shijianImg=findViewById(R.id.shijianImg);
        imglist.add(yixiangImg);
        imglist.add(zhuangtaiImg);
        imglist.add(shijianImg);
        yixiangLi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pos must be set before settiaojiandata, which builds the options from it, and
                // before the adapter binds rows, which also reads it.
                pos=0;
                click(pos);
                settiaojiandata();
            }
        });
        zhuangtaiLi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pos=1;
                click(pos);
                settiaojiandata();
            }
        });
        shijianLi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pos=2;
                click(pos);
                settiaojiandata();
            }
        });
        shaixuanLi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes any open dropdown before opening the filter drawer, so both are never
                // shown at once.
                click(-1);
                drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });
        close=findViewById(R.id.close);
        close.setOnClickListener(close_listener);
        khxx=findViewById(R.id.khxx);
        sjhm=findViewById(R.id.sjhm);
        ed_bh=findViewById(R.id.ed_bh);
        kssj=findViewById(R.id.kssj);
        jssj=findViewById(R.id.jssj);
        rest=findViewById(R.id.rest);
        commit=findViewById(R.id.commit);
        kssj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.showDatePicker(DealreportRecordListActivity.this, kssj);
            }
        });
        jssj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomDatePicker s = null;
                // With no start date there is nothing to bound the end date, so a plain picker is
                // shown.
                if(kssj.getText().toString().isEmpty()){
                    Utils.showDatePicker(DealreportRecordListActivity.this, jssj);
                    return;
                }
                try {
                    // Appends midnight to the start date so the picker gets a full date-time
                    // string; a ParseException is only logged and no picker appears.
                    s = Utils.getDatePicker(DealreportRecordListActivity.this,jssj,kssj.getText().toString()+" 00:00");
                    s.showSpecificTime(false);
                    s.show(kssj.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        rest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears every drawer field and the ids chosen in picker screens, but not the
                // dropdown selections; the list is not reloaded until commit is pressed.
                khxx.setText("");
                sjhm.setText("");
                ed_bh.setText("");
                kssj.setText("");
                jssj.setText("");
                tv_house.setText("");
                tv_signing.setText("");
                tv_cjry.setText("");
                houseId="";
                signingId="";
                cjryId="";
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
                // Restarts from page one so the new filters replace the current results.
                onRefresh(1);
            }
        });
        listener=new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View view, float v) {

            }

            @Override
            public void onDrawerOpened(View view) {
                // Switches the status bar color while the drawer is open and restores the blue one
                // on close, only above API 21.
                if(Build.VERSION.SDK_INT>21) {
                    UltimateBar ultimateBar = new UltimateBar(DealreportRecordListActivity.this);
                    ultimateBar.setColorStatusBar(ContextCompat.getColor(DealreportRecordListActivity.this, R.color.colorPrimary));
                }
            }

            @Override
            public void onDrawerClosed(View view) {
                if(Build.VERSION.SDK_INT>21) {
                    UltimateBar ultimateBar = new UltimateBar(DealreportRecordListActivity.this);
                    ultimateBar.setColorStatusBar(ContextCompat.getColor(DealreportRecordListActivity.this, R.color.blue));
                }
            }

            @Override
            public void onDrawerStateChanged(int i) {

            }
        };
        drawerLayout.addDrawerListener(listener);
        tv_bottom1=findViewById(R.id.tv_bottom1);
        tv_bottom2=findViewById(R.id.tv_bottom2);
        tv_bottom3=findViewById(R.id.tv_bottom3);
        tv_house=findViewById(R.id.tv_house);
        tv_house.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(DealreportRecordListActivity.this, CustomerSearchActivity.class);
                intent.putExtra("TAG",2);
                intent.putExtra("item",0);
                intent.putExtra("id",Utils.userId(DealreportRecordListActivity.this));
                // Tells the search screen whether this list was opened without an office extra.
                intent.putExtra("isSetType",officeStr==null);
                // Request code 200 is matched in onActivityResult to store the chosen house id and
                // name.
                startActivityForResult(intent, 200);
            }
        });
        tv_signing=findViewById(R.id.tv_signing);
        tv_signing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(DealreportRecordListActivity.this, AppointActivity.class);
                intent.putExtra("ZhiPai", false);
                intent.putExtra("isSearch", true); //筛选
                intent.putExtra("title", "签约人员");
                intent.putExtra("type", "signingP");
                // Request code 225 returns the signing staff as a label and value pair.
                startActivityForResult(intent, 225);
            }
        });
        tv_cjry=findViewById(R.id.tv_cjry);
        tv_cjry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(DealreportRecordListActivity.this, AppointActivity.class);
                intent.putExtra("ZhiPai", false);
                intent.putExtra("isSearch", true); //筛选
                intent.putExtra("title", "成交人员");
                intent.putExtra("type", "chengjP");
                // Request code 226 returns the deal staff; this row is hidden when officeStr is
                // null.
                startActivityForResult(intent, 226);
            }
        });
        li_cjry=findViewById(R.id.li_cjry);
        if(officeStr==null) {
            li_cjry.setVisibility(View.GONE);
        }
    }
    private int pos;
    /**
     * Row selected in each dropdown (type, status, date sort), or -1 for none; the adapter uses
     * them to color the selected row.
     */
    private int pos_top1=-1;
    private int pos_top2=-1;
    private int pos_top3=-1;
    /**
     * Toggles the dropdown for tab pos and updates the arrow icons. If pos equals openpos the
     * panel closes and openpos goes back to -12; otherwise it opens and openpos becomes pos.
     * Example: tapping the type tab twice gives openpos -12 to 0, panel shown, then 0 to -12,
     * panel hidden. pos -1 matches no arrow, so the second loop resets all arrows and hides the
     * panel.
     */
    private void click(int pos) {
        for (int i = 0; i < imglist.size(); i++) {
            if (pos == i) {
                imglist.get(i).setBackgroundResource(R.drawable.sanjiaolan);
                if(openpos!=pos) {
                    show.setVisibility(View.VISIBLE);
                    openpos=pos;
                }else{
                    show.setVisibility(View.GONE);
                    imglist.get(i).setBackgroundResource(R.drawable.sanjiaohei);
                    openpos=-12;
                }
            } else {
                imglist.get(i).setBackgroundResource(R.drawable.sanjiaohei);
            }
        }
        if(pos==-1){
            for (int i=0;i<imglist.size();i++){
                imglist.get(i).setBackgroundResource(R.drawable.sanjiaohei);
            }
            show.setVisibility(View.GONE);
            openpos=-12;
        }
    }
    private String mobileSort1="";
    private String mobileSort2="";
    private String mobileSort3="";
    /**
     * Rebuilds the shared option list for the current pos in place. Row 0 is always the "no limit"
     * entry, so real options start at row 1. The adapter is created once over the same list object
     * and only notified afterwards, so the list must be cleared and refilled rather than replaced.
     */
    private void settiaojiandata() {
        list.clear();
        ApplyBean applyBean=new ApplyBean();
        applyBean.applyName="不限";
        list.add(applyBean);
        if(pos==0){
            // Type options come from the DAO's patTypeList, which onResume fills; if it is still
            // empty only the "no limit" row appears.
            for (int i=0;i<dealRepotDao.patTypeList.size();i++){
                ApplyBean applyBean1=new ApplyBean();
                applyBean1.applyName=dealRepotDao.patTypeList.get(i).label;
                list.add(applyBean1);
            }
        }else if(pos==1){

        }else {
            ApplyBean applyBean2 = new ApplyBean();
            applyBean2.applyName = "按合同签署日期升序";
            list.add(applyBean2);
            ApplyBean applyBean3 = new ApplyBean();
            applyBean3.applyName = "按合同签署日期降序";
            list.add(applyBean3);
        }
        if(adapter==null){
            adapter=new CommonAdapter<ApplyBean>(this,list,R.layout.tiaojianitem){
                @Override
                public void convert(ViewHolder holder, ApplyBean o, int position) {
                    holder.setText(R.id.tiaojian,o.applyName);
                    if(pos==0){
                        if(holder.getPosition()==pos_top1){
                            holder.setTextColor(R.id.tiaojian,0xff17b6cc);
                        }else{
                            holder.setTextColor(R.id.tiaojian,0xff444444);
                        }
                    }else if(pos==1){
                        if(holder.getPosition()==pos_top2){
                            holder.setTextColor(R.id.tiaojian,0xff17b6cc);
                        }else{
                            holder.setTextColor(R.id.tiaojian,0xff444444);
                        }
                    }else{
                        if(holder.getPosition()==pos_top3){
                            holder.setTextColor(R.id.tiaojian,0xff17b6cc);
                        }else{
                            holder.setTextColor(R.id.tiaojian,0xff444444);
                        }
                    }
                    holder.setOnClickListener(R.id.tiaojian, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Shows the chosen option's name in the tab header; row 0 restores the
                            // default header text below.
                            textViews.get(pos).setText(o.applyName);
                            if(pos==0){
                                pos_top1=holder.getPosition();
                                if(holder.getPosition()==0){
                                    mobileSort1="";
                                    textViews.get(pos).setText("交易类型");
                                }else{
                                    // Subtracts 1 because row 0 is "no limit"; for example row 3
                                    // maps to patTypeList index 2, whose value becomes the type
                                    // filter.
                                    mobileSort1=dealRepotDao.patTypeList.get(holder.getPosition()-1).value;
                                }
                            }else if(pos==1){
                                pos_top2=holder.getPosition();
                            }else{
                                pos_top3=holder.getPosition();
                                if(holder.getPosition()==0){
                                    mobileSort3 = "";
                                    textViews.get(pos).setText("合同签署日期");
                                }else if(holder.getPosition()==1){
                                    // Rows 1 and 2 map to ascending and descending order on
                                    // create_date; row 0 clears the sort.
                                    mobileSort3 = "a.create_date ASC";
                                }else if(holder.getPosition()==2){
                                    mobileSort3 = "a.create_date DESC";
                                }
                            }
                            // Closes the dropdown, then reloads page one with the new type or sort
                            // value.
                            click(-1);
                            onRefresh(1);
                        }
                    });
                }
            };
            tiaojianlist.setAdapter(adapter);
        }else{
            adapter.notifyDataSetChanged();
        }
    }

    private String khxxStr="";
    private String sjhmStr="";
    private String bhStr="";
    private String kssjStr="";
    private String jsssStr="";
    private String houseId = "";
    private String houseName = "";
    private String signingId = "";
    private String cjryId = "";
    private TextView tv_bottom1;
    private TextView tv_bottom2;
    private TextView tv_bottom3;
    /**
     * Fixed module value passed with every list request.
     */
    private String modleStr="oa";
    private String officeStr="";
    private TextView tv_house;
    private TextView tv_signing;
    private TextView tv_cjry;
    private LinearLayout li_cjry;
    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        if (url.endsWith("/m/om/shDeal/list")){
            xListView.setRefreshTime();
            // Ends both the refresh and the load-more animation, since either may have started
            // this request.
            xListView.stopRefresh();
            xListView.stopLoadMore();
            // isMore 0 means no further page, so load-more is turned off; any other value turns it
            // on.
            if (0 == dealRepotDao.paginated.isMore) {
                xListView.setPullLoadEnable(false);
            } else {
                xListView.setPullLoadEnable(true);
            }
            if(dealRepotDao.recordBeans.size()==0) {
                if(!haveHeadview) {
                    xListView.addHeaderView(headview);
                    haveHeadview=true;
                }
            }else{
                if(haveHeadview) {
                    xListView.removeHeaderView(headview);
                    haveHeadview=false;
                }
            }
            // Shows the server's total row count, not the number of rows loaded so far.
            total.setText("共找到" + dealRepotDao.paginated.totalRow + "条数据");
            setmailistdata();
            // The statistics object sits under data in the same response and feeds the footer
            // totals.
            setBottomTextView(jo.optJSONObject("data").optJSONObject("statistics"));
        }
    }

    /**
     * Fills the three footer totals. Missing statistics or an empty record list shows zero for all
     * three. The deal amount and receivable commission come from statistics.report, defaulting to
     * 0 when absent, while the received commission is a string at the top level of statistics
     * formatted by TvUtils.
     */
    private void setBottomTextView(JSONObject statistics) {
        if(statistics==null||dealRepotDao.recordBeans.size()==0){
            setSpan(tv_bottom1, "成交金额(元)：0");
            setSpan(tv_bottom2, "应收佣金(元)：0");
            setSpan(tv_bottom3, "实收佣金(元)：0");
            return;
        }
        double s1=0;
        double s2=0;
        if(statistics.optJSONObject("report")!=null){
            s1 = statistics.optJSONObject("report").optDouble("dealPrice", 0);
            s2 = statistics.optJSONObject("report").optDouble("shoutBrokerage", 0);
        }
        setSpan(tv_bottom1, "成交金额(元)：" + Utils.amountFormat.format(s1));
        setSpan(tv_bottom2, "应收佣金(元)：" + Utils.amountFormat.format(s2));
        setSpan(tv_bottom3, "实收佣金(元)：" + TvUtils.numberStrHandle(statistics.optString("reBrokerage"),true));
    }

    /**
     * Colors the text from index 8 to the end, which covers the number after the eight-character
     * label. Example: in "成交金额(元)：0", characters 0 to 7 are the label and the 0 at index 8 is
     * colored.
     */
    private void setSpan(TextView tv_bottom1, String s) {
        SpannableString spannableString = new SpannableString(s);
        // EXCLUSIVE_INCLUSIVE lets text added at the end inherit the color.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3093fe")), 8, spannableString.length(),  Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_bottom1.setText(spannableString);
    }

    /**
     * Binds the list to the DAO's recordBeans list itself, so clearing or filling that list
     * followed by notifyDataSetChanged is enough to update the rows.
     */
    private void setmailistdata() {
        if(listadapter==null){
            listadapter=new CommonAdapter<DealreportRecordBean>(this,dealRepotDao.recordBeans,R.layout.dealreport_list_item){
                @Override
                public void convert(ViewHolder holder, final DealreportRecordBean recordBean, int position) {
                    holder.setOnClickListener(R.id.tv1, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                    // dealType "1" picks one badge drawable; every other value, including null,
                    // picks the other.
                    if("1".equals(recordBean.dealType)){
                        holder.setBackgroundResource(R.id.tv_top1,R.drawable.zushou);
                    }else{
                        holder.setBackgroundResource(R.id.tv_top1,R.drawable.zulin);
                    }
                    holder.setText(R.id.tv_top1,recordBean.dealTypeLabel);
                    holder.setText(R.id.tv_top2,recordBean.contractSn);
                    holder.setText(R.id.tv_1,"目标房源："+recordBean.fullName);
                    holder.setText(R.id.tv_21,recordBean.laName);
                    holder.setText(R.id.tv_22,recordBean.buName);
                    if("1".equals(recordBean.dealType)){
                        // dealPrice and shoutBrokerage must be numeric strings, since
                        // Double.parseDouble throws on null or non-numeric text while the row
                        // binds.
                        holder.setText(R.id.tv_3,"成交金额(元)："+ Utils.amountFormat.format(Double.parseDouble(recordBean.dealPrice)));
                    }else{
                        holder.setText(R.id.tv_3,"成交金额(元)："+ Utils.amountFormat.format(Double.parseDouble(recordBean.dealPrice)));
                    }
                    holder.setText(R.id.tv_4,"应收佣金(元)："+Utils.amountFormat.format(Double.parseDouble(recordBean.shoutBrokerage)));
                    holder.setText(R.id.tv_5,"实收佣金(元)："+TvUtils.numberStrHandle(recordBean.reBrokerage,true));
                    holder.setText(R.id.tv_6,"合同签署日期："+recordBean.dealDate);
                }
            };
            xListView.setAdapter(listadapter);
        }else{
            listadapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onRefresh(int id) {
        pageNo=1;
        dealRepotDao.recordBeans.clear();
        if(listadapter!=null){
            listadapter.notifyDataSetChanged();
        }
        getData();
    }

    /**
     * Reads every filter from its view at request time, so a load-more also sends any drawer edits
     * not yet committed. mobileSort1 carries the type filter and mobileSort3 the date sort.
     */
    private void getData() {
        khxxStr=khxx.getText().toString();
        sjhmStr=sjhm.getText().toString();
        bhStr=ed_bh.getText().toString();
        kssjStr=kssj.getText().toString();
        jsssStr=jssj.getText().toString();
        houseName = tv_house.getText().toString();
        dealRepotDao.getDealRecordList(pageNo,modleStr,officeStr,mobileSort1,mobileSort3,bhStr,sjhmStr,khxxStr,houseName, houseId,kssjStr,jsssStr, signingId, cjryId);
    }

    @Override
    public void onLoadMore(int id) {
        // Asks for the next page using the current filters.
        pageNo++;
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        title.setText("成交记录");
        // Loads the deal-type options once; later resumes reuse the cached list.
        if(dealRepotDao.patTypeList.size()==0)
            dealRepotDao.getbusinesslistslaetype(1);
        // Reloads only when no records are held, so coming back from a picker screen keeps the
        // current results.
        if(dealRepotDao.recordBeans.size()==0)
            onRefresh(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open filter drawer first and is consumed; only otherwise does it reach
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);//关闭抽屉
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null data intent, for example when a picker is left without choosing, leaves the
        // stored selection unchanged.
        if (requestCode == 200) {
            if (data != null) {
                houseId = data.getStringExtra("id");
                // This local shadows the houseName field; the field is read again from tv_house in
                // getData, so showing the name here is enough.
                String houseName =data.getStringExtra("name");
                tv_house.setText(houseName);
            }
        }else if(requestCode==225){
            if (data != null) {
                String label = data.getStringExtra("label");//选择的label
                // Stores the chosen value as the signing-staff filter id; the label is only
                // displayed.
                signingId = data.getStringExtra("value");//选择的value
                tv_signing.setText(label);
            }
        }else if(requestCode==226){
            if (data != null) {
                String label = data.getStringExtra("label");//选择的label
                cjryId = data.getStringExtra("value");//选择的value
                tv_cjry.setText(label);
            }
        }
    }

}
