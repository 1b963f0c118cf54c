/*
 * Shows a paged, filterable list of warrant records loaded through Dao posts. The list can be
 * switched between personal and all scope, and is narrowed by three dropdown filters and a
 * right-hand drawer of text and toggle filters. Click handlers and rest() write the filter state
 * into string fields, and getData turns those fields into the request map. OnMessageResponse
 * handles both the master-check reply and the list reply, fills warrantList in place, and rebinds
 * it through setData. Tapping a row opens the details screen for a result, and that result or a
 * RefreshAdapterEvent patches or reloads the list.
 */
package com.cyleto.erp.activity.sharewarrant;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.OkUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.PaginatedBean;
import com.cyleto.erp.bean.Warrant;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BusinessResponse so that Dao replies arrive in OnMessageResponse, and
 * IXListViewListener so that pull-to-refresh and load-more call onRefresh and onLoadMore.
 */
public class ShareWarrantListActivity extends SubBaseActivity implements BusinessResponse, XListView.IXListViewListener {
    //listview
    @BindView(R.id.xlistview)
    XListView xlistview;
    /**
     * Empty-state view, attached as a list header only while warrantList is empty.
     */
    private View headview;
    /**
     * Inner part of headview whose height is set once, after the first layout pass, so the empty
     * state fills the visible list area.
     */
    private LinearLayout linearLayout;
    /**
     * True while headview is attached, so the header is added or removed at most once per state
     * change.
     */
    private boolean isheadview;
    /**
     * Row adapter, created on the first setData call and only notified after that.
     */
    private CommonAdapter adapter;
    //标题
    @BindView(R.id.my)
    LinearLayout my;
    @BindView(R.id.band)
    LinearLayout band;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.bandtxt)
    TextView bandtxt;
    @BindView(R.id.mytxt)
    TextView mytxt;
    //数据库
    private Dao dao;
    //滑动uiview
    @BindView(R.id.mainview)
    HeaderViewPager2 mainview;
    //侧滑
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.right)
    LinearLayout right;
    @BindView(R.id.owername)
    EditText owername;
    @BindView(R.id.buyname)
    EditText buyname;
    @BindView(R.id.salename)
    EditText salename;
    //回退
    @BindView(R.id.back)
    ImageView back;
    //标题
    @BindView(R.id.title)
    TextView title;
    //listview
    @BindView(R.id.tiaojianlist)
    ListView tiaojianlist;
    //点击筛选筛选
    @BindView(R.id.shaixuan)
    LinearLayout shaixuan;
    //分页数据
    private PaginatedBean paginatedBean;
    /**
     * Current page. getData(0) resets it to 1 and getData(1) advances it, and the list reply
     * clears the rows only when it is 1.
     */
    private int pageNo = 1;
    //数量
    @BindView(R.id.total)
    TextView total;
    //listview
    private List<Warrant> warrantList = new ArrayList<>();
    //标记个人或门店
    private int CheckType = 0;
    //过滤
    @BindView(R.id.top_bottom)
    View topBottom;
    @BindView(R.id.lay_top_check)
    LinearLayout layTopCheck;
    @BindView(R.id.size)
    LinearLayout size;
    @BindView(R.id.show)
    LinearLayout show;
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    //筛选箭头图标
    @BindView(R.id.TypeImg)
    ImageView TypeImg;
    @BindView(R.id.AnJiewImg)
    ImageView AnJiewImg;
    @BindView(R.id.StatusImg)
    ImageView StatusImg;
    //button添加功能
    @BindView(R.id.TypeL)
    LinearLayout TypeL;
    @BindView(R.id.AnJiewL)
    LinearLayout AnJiewL;
    @BindView(R.id.StatusL)
    LinearLayout StatusL;
    @BindView(R.id.close)
    LinearLayout close;
    //筛选项文字
    @BindView(R.id.TypeTv)
    TextView TypeTv;
    @BindView(R.id.StatusTv)
    TextView StatusTv;
    @BindView(R.id.AnJiewTv)
    TextView AnJiewTv;
    //操作按钮
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.rest)
    TextView rest;
    //数据库类型
    private List<Label> TypeLabelList = new ArrayList<>();//业务类型
    private List<Label> PayMoneylList = new ArrayList<>();//按揭方式
    /**
     * Status options from getWarrantStatus; the status dropdown shows these followed by
     * StatusList2.
     */
    private List<Label> StatusList = new ArrayList<>();//状态
    private List<Label> StatusList2 = new ArrayList<>();//状态
    //list
    private List<ImageView> imglist = new ArrayList<>();
    /**
     * Dropdown title texts, kept parallel to imglist so that click() and rest() can use one index
     * for both.
     */
    private List<TextView> textViews = new ArrayList<>();
    //搜索框数据
    private String type = "";//传值类型
    private String mortgageType = "";//传值按揭方式
    private String status = "";//传值状态
    //是否赎楼
    private String tempIsRedeem = "";//1赎楼 0不赎楼 其他全部
    @BindView(R.id.bushianjie)
    TextView bushianjie;
    @BindView(R.id.shianjie)
    TextView shianjie;
    @BindView(R.id.shulouquanbu)
    TextView shulouquanbu;
    @BindView(R.id.bushishulou)
    TextView bushishulou;
    @BindView(R.id.shishulou)
    TextView shishulou;
    @BindView(R.id.anjiequanbu)
    TextView anjiequanbu;
    //搜索框数据
    private String houseName = "", buyerName = "", seelerName = ""; //传值房屋名，买家，卖家
    //是否按揭
    private String isMortgage = "";
    //list
    private List<Label> labelList = new ArrayList<>();
    //筛选条件适配器
    private CommonAdapter commonAdapter;
    //管家权限
    private boolean isMaster;
    //标记列表栏
    private int openpos = -12;
    /**
     * Index of the row whose details were opened, or -1 when none; onActivityResult uses it to
     * patch or remove that row.
     */
    private int dealpostion = -1;

    @Override
    protected int onLayoutId() {
        return R.layout.sharewarrant_activity;
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Dao must exist and be listening before onLayoutAfter issues the first requests, or their
        // replies would not reach OnMessageResponse.
        dao = new Dao(this);
        dao.addResponseListener(this);
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        topBottom.setVisibility(View.GONE);
        if (tiaojianlist != null) {
            tiaojianlist.setDivider(null);
        }
        //刷新时间
        xlistview.setRefreshTime();
        xlistview.setPullRefreshEnable(true);
        // The id 0 is handed back to onRefresh and onLoadMore, which ignore it.
        xlistview.setXListViewListener(this, 0);
        xlistview.setColor();
        //头部
        headview = LayoutInflater.from(this).inflate(R.layout.listview_nodata, null);
        linearLayout = (LinearLayout) headview.findViewById(R.id.height);
        //滑动
        mainview.setCurrentScrollableContainer(xlistview);
        ViewTreeObserver viewTreeObserver = xlistview.getViewTreeObserver();
        // One-shot layout listener: it removes itself on the first callback, so the placeholder
        // height is computed once. For example, a list 1200 px tall under a header of 400 px gives
        // the placeholder 800 px.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                xlistview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                ViewGroup.LayoutParams params = linearLayout.getLayoutParams();
                params.height = xlistview.getHeight() - mainview.getHeaderHeight();
                linearLayout.setLayoutParams(params);
            }
        });
        //滑动监听
        mainview.addOnScrollListener(new HeaderViewPager2.OnScrollListener() {
            @Override
            public void onScroll(int scrollY, int maxY, float velocity) {
                if (mainview.isHeadTop()) {
                    findViewById(R.id.size).setVisibility(View.VISIBLE);
                }
                if (mainview.isStickied()) {
                    findViewById(R.id.size).setVisibility(View.GONE);
                }
            }
        });
        //监听事件
        my.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bandtxt.setTextColor(0xff253747);
                mytxt.setTextColor(0xffc78f20);
                view2.setVisibility(View.GONE);
                view1.setVisibility(View.VISIBLE);
                CheckType = 0;
                show.setVisibility(View.GONE);
                rest();
                openpos = -12;
                getData(0);
            }
        });
        //个人/全部
        bandtxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isMaster stays false until the checkMaster reply arrives, so this tab shows the
                // no-permission toast until then.
                if (!isMaster) {
                    ToastUtil.showToast("没有该权限");
                } else {
                    openpos = -12;
                    show.setVisibility(View.GONE);
                    view2.setVisibility(View.VISIBLE);
                    view1.setVisibility(View.GONE);
                    mytxt.setTextColor(0xff253747);
                    bandtxt.setTextColor(0xffc78f20);
                    CheckType = 1;
                    rest();
                    getData(0);
                }
            }
        });
        title.setText("权证流程");
        // The first list load and the master check are both asynchronous, and their replies may
        // arrive in either order.
        getData(0);
        //判断管家
        checkMaster();
        //数据的初始化
        dao.getZiDian("om_warrants_type",TypeLabelList);
        dao.getZiDian("om_warrants_mortgageType",PayMoneylList);
        dao.getWarrantStatus("1","",StatusList);
        dao.getZiDian("oa_warrants_status",StatusList2);
        //标记
        textViews.add(TypeTv);
        textViews.add(AnJiewTv);
        textViews.add(StatusTv);
        imglist.add(TypeImg);
        imglist.add(AnJiewImg);
        imglist.add(StatusImg);
        //选项筛选
        TypeL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // click() sets openpos, so the options are filled only when this filter's panel
                // is now open.
                click(0);
                if (openpos == 0)
                    setCommonAdapter();
            }
        });
        //按揭方式
        AnJiewL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(1);
                if (openpos == 1)
                    setCommonAdapter();
            }
        });
        //状态
        StatusL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(2);
                if (openpos == 2)
                    setCommonAdapter();
            }
        });
        //遮住列表数据 关闭栏
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing -1 matches no index in click(), so every arrow is reset and the panel is
                // hidden.
                click(-1);
            }
        });
        //左滑
        shaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });
        //左滑按钮
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                houseName = owername.getText().toString();
                buyerName = buyname.getText().toString();
                seelerName = salename.getText().toString();
                getData(0);
                drawerLayout.closeDrawer(Gravity.RIGHT);
            }
        });
        // Selecting "all" for redeem stores an empty string, so no redeem filter is applied.
        shulouquanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shulouquanbu.setBackgroundResource(R.drawable.img_list_search_item_bg);
                bushishulou.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                shishulou.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                tempIsRedeem = "";
            }
        });
        // Tapping this option while "0" is already stored clears it back to an empty string and
        // unchecks both options; otherwise it stores "0" and unchecks the other two choices.
        bushishulou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if("0".equals(tempIsRedeem)){
                    bushishulou.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                    shishulou.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                    tempIsRedeem = "";
                }
                else{
                    bushishulou.setBackgroundResource(R.drawable.img_list_search_item_bg);
                    shulouquanbu.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                    shishulou.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                    tempIsRedeem = "0";
                }
            }
        });
        shishulou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if("1".equals(tempIsRedeem)){
                    bushishulou.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                    shishulou.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                    tempIsRedeem = "";
                }
                else{
                    shishulou.setBackgroundResource(R.drawable.img_list_search_item_bg);
                    shulouquanbu.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                    bushishulou.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                    tempIsRedeem = "1";
                }
            }
        });
        anjiequanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                anjiequanbu.setBackgroundResource(R.drawable.img_list_search_item_bg);
                shianjie.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                bushianjie.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                isMortgage = "";
            }
        });
        // Mortgage toggle that works like the redeem one: if "1" is already stored it clears to an
        // empty string, otherwise it selects "1".
        shianjie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isMortgage.equals("1")){
                    isMortgage = "";
                    shianjie.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                    bushianjie.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                }
                else{
                    shianjie.setBackgroundResource(R.drawable.img_list_search_item_bg);
                    anjiequanbu.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                    bushianjie.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                    isMortgage = "1";
                }
            }
        });
        bushianjie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isMortgage.equals("0")){
                    isMortgage = "";
                    shianjie.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                    bushianjie.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                }
                else{
                    bushianjie.setBackgroundResource(R.drawable.img_list_search_item_bg);
                    anjiequanbu.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                    shianjie.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                    isMortgage = "0";
                }
            }
        });
        //左滑重置 重置按钮
        rest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                owername.setText("");
                buyname.setText("");
                salename.setText("");
                tempIsRedeem = "";
                anjiequanbu.setBackgroundResource(R.drawable.img_list_search_item_bg);
                shianjie.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                bushianjie.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                isMortgage = "";
                shulouquanbu.setBackgroundResource(R.drawable.img_list_search_item_bg);
                bushishulou.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                shishulou.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                tempIsRedeem = "";
                houseName = "";
                buyerName = "";
                seelerName = "";
            }
        });
    }

    /**
     * Posts an empty map; the reply's boolean data field becomes isMaster.
     */
    private void checkMaster() {
        Map<String, Object> map = new HashMap<>();
        dao.post("/m/om/warrants/checkMaster", map);
    }

    /**
     * A flag of 0 restarts at page 1, and any other value requests the next page. For example, two
     * load-mores leave pageNo at 3, and a refresh sets it back to 1.
     */
    private void getData(int flag) {
        if (flag == 0) {
            pageNo = 1;
        } else {
            pageNo += 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo + "");
        map.put("pageSize", 10);
        // The scope parameter comes from the tab: CheckType 0 sends "false" and 1 sends "true".
        if (CheckType == 0) {
            map.put("isMaster", "false");
        } else {
            map.put("isMaster", "true");
        }
        //判断业务类型 假如没值
        if (!TextUtils.isEmpty(type)){
            map.put("type", type);
        }
        //判断按揭方式 假如没值
        if (!TextUtils.isEmpty(mortgageType)){
            map.put("mortgageType", mortgageType);
        }
        //不用判断null
        map.put("status", status);
        map.put("houseName", houseName);
        map.put("seelerName", seelerName);
        map.put("buyerName", buyerName);
        map.put("tempIsRedeem", tempIsRedeem);
        map.put("isMortgage", isMortgage);
        dao.post("/m/om/warrants/list", map);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        if (url.equals("/m/om/warrants/checkMaster")) {
            isMaster = jo.optBoolean("data");
        }
        if (url.equals("/m/om/warrants/list")) {
            // This reads pageNo at reply time: page 1 replaces the rows, and later pages append to
            // them.
            if (pageNo == 1) {
                warrantList.clear();
            }
            JSONArray jsonArray = jo.optJSONObject("data").optJSONArray("list");
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    Warrant warrant = Warrant.fromJson(object);
                    warrantList.add(warrant);

                }
            }
            // An isMore value of 0 turns off load-more, so onLoadMore is not triggered past the
            // last page.
            paginatedBean = PaginatedBean.fromJson(jo.optJSONObject("paginated"));
            if (paginatedBean.isMore == 0) {
                xlistview.setPullLoadEnable(false);
            } else {
                xlistview.setPullLoadEnable(true);
            }
            xlistview.setRefreshTime();
            // The empty-state header is shown only when no rows remain after this reply.
            if (warrantList.size() == 0) {
                if (!isheadview) {
                    xlistview.addHeaderView(headview);
                    isheadview = true;
                }
            } else {
                if (isheadview) {
                    xlistview.removeHeaderView(headview);
                    isheadview = false;
                }
            }
            // Total count comes from the paginated block, not from the number of rows loaded.
            total.setText("" + paginatedBean.totalRow);
            setData();
        }
    }

    /**
     * 筛选条件列表适配器
     *
     */
    private void setCommonAdapter(){
        labelList.clear();
        Label label = new Label();
        label.label = "不限";
        label.value = "";
        labelList.add(label);
            if (openpos == 0){
                labelList.addAll(TypeLabelList);
            }else if(openpos == 1){
                labelList.addAll(PayMoneylList);
            }else{
                labelList.addAll(StatusList);
                labelList.addAll(StatusList2);
            }
        if (commonAdapter == null) {
            commonAdapter = new CommonAdapter<Label>(ShareWarrantListActivity.this, labelList, R.layout.tiaojianitem) {
                @Override
                public void convert(ViewHolder holder, final Label label, int position) {
                    super.convert(holder, label, position);
                    holder.setText(R.id.tiaojian,label.label);
                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A choice writes its label into the open filter's title. "不限" clears
                            // the filter and restores the grey placeholder title. Type and
                            // mortgage store the option value, but status stores the label text.
                            // The panel is then closed and page 1 reloaded.
                            if (openpos == 0) {
                                TypeTv.setText(label.label);
                                if ("不限".equals(label.label)) {
                                    type = "";
                                    textViews.get(openpos).setText("业务类型");
                                    textViews.get(openpos).setTextColor(0xff899097);
                                } else {
                                    type = label.value;
                                }
                            } else if (openpos == 1) {
                                AnJiewTv.setText(label.label);
                                if ("不限".equals(label.label)) {
                                    mortgageType = "";
                                    textViews.get(openpos).setText("按揭方式");
                                    textViews.get(openpos).setTextColor(0xff899097);
                                } else {
                                    mortgageType = label.value;
                                }
                            } else {
                                StatusTv.setText(label.label);
                                if ("不限".equals(label.label)) {
                                    status = "";
                                    textViews.get(openpos).setText("状态");
                                    textViews.get(openpos).setTextColor(0xff899097);
                                } else {
                                    status = label.label;
                                }
                            }
                            click(-1);
                            getData(0);
                        }
                    });
                }
            };
            tiaojianlist.setAdapter(commonAdapter);
        } else {
            commonAdapter.notifyDataSetChanged();
        }
        // The height helper is called only when there are more than 4 options; with 4 or fewer the
        // list keeps its own height.
        if (labelList.size() > 4) {
            OkUtils.addListViewHeight(tiaojianlist, 4);
        }
    }


    /**
     * The adapter is bound to warrantList itself, so OnMessageResponse and onActivityResult change
     * that list in place and this method just notifies.
     */
    private void setData() {
        if (adapter == null) {
            adapter = new CommonAdapter<Warrant>(ShareWarrantListActivity.this, warrantList, R.layout.share_warrant_listitem) {
                @Override
                public void convert(ViewHolder holder, final Warrant warrant, int position) {
                    super.convert(holder, warrant, position);
                    holder.setText(R.id.housename, warrant.houseName);
                    holder.setText(R.id.type, warrant.typeLabel);
                    holder.setText(R.id.buy, warrant.buyerName);
                    holder.setText(R.id.sale, warrant.seelerName);
                    holder.setText(R.id.business, warrant.businessNamae);
                    holder.setText(R.id.deal, warrant.dealName);
                    holder.setText(R.id.update, warrant.updateDate);
                    holder.setText(R.id.status, warrant.statusLabel);
                    // Three specific type labels get the gold color and any other label gets
                    // orange; an empty label is then overridden with "待选择" in orange.
                    if(warrant.typeLabel.equals("委托公证")){
                        holder.setTextColor(R.id.type,0xffc78f20);
                    }
                    else if(warrant.typeLabel.equals("过户")){
                        holder.setTextColor(R.id.type,0xffc78f20);
                    }
                    else if(warrant.typeLabel.equals("更名")){
                        holder.setTextColor(R.id.type,0xffc78f20);
                    }
                    else{
                        holder.setTextColor(R.id.type,0xfffe5b29);
                    }
                    if(TextUtils.isEmpty(warrant.typeLabel)){
                        holder.setText(R.id.type,"待选择");
                        holder.setTextColor(R.id.type,0xfffe5b29);
                    }
                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Skipped when isDoubleClick() reports true; otherwise the row
                            // position is stored for onActivityResult and details are opened with
                            // request code 100.
                            if(!isDoubleClick()){
                                dealpostion = holder.getPosition();
                                Intent intent = new Intent(ShareWarrantListActivity.this, ShareWarrantDetailsActivity.class);
                                intent.putExtra("id", warrant.id);
                                intent.putExtra("isMaster", isMaster);
                                startActivityForResult(intent, 100);
                            }
                        }
                    });
                }
            };
            xlistview.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(int id) {
        getData(0);
    }

    @Override
    public void onLoadMore(int id) {
        getData(1);
    }

    /**
     * A pos equal to an index toggles that panel: it opens when openpos differs and closes when it
     * matches, while the other indices are greyed out. For example, with openpos 0, click(0) hides
     * the panel and sets -12, and click(1) shows it and sets 1. The value -12 can never equal a
     * valid index or -1.
     */
    private void click(int pos){
        for(int i = 0; i < imglist.size(); i++) {
            if (pos == i){
                imglist.get(i).setBackgroundResource(R.mipmap.down);
                textViews.get(i).setTextColor(0xffc78f20);
                if (openpos != pos){
                    show.setVisibility(View.VISIBLE);
                    openpos = pos;
                }else{
                    show.setVisibility(View.GONE);
                    imglist.get(i).setBackgroundResource(R.mipmap.not_down);
                    textViews.get(i).setTextColor(0xff899097);
                    openpos = -12;
                }
            }
            else{
                imglist.get(i).setBackgroundResource(R.mipmap.not_down);
                textViews.get(i).setTextColor(0xff899097);
            }
        }
        if (pos == -1){
            for(int i = 0; i < imglist.size(); i++) {
                imglist.get(i).setBackgroundResource(R.mipmap.not_down);
                textViews.get(i).setTextColor(0xff899097);
            }
            show.setVisibility(View.GONE);
            openpos = -12;
        }
        // While the panel is visible, the pager is disabled and asked not to intercept touches, so
        // the options list can receive them.
        if (show.getVisibility() == View.VISIBLE){
            mainview.setEnabled(false);
            mainview.setFocusable(false);
            mainview.requestHeaderViewPagerDisallowInterceptTouchEvent(true);
        }else{
            mainview.setEnabled(true);
            mainview.setFocusable(true);
            mainview.requestHeaderViewPagerDisallowInterceptTouchEvent(false);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==150&&data!=null){
            Warrant warrant = (Warrant) data.getSerializableExtra("warrant");
            if(status.equals("")){
                warrantList.get(dealpostion).statusLabel = warrant.statusLabel;
                warrantList.get(dealpostion).typeLabel = warrant.typeLabel;
            }
            else {
                if(!warrantList.get(dealpostion).statusLabel.equals(warrant.statusLabel)){
                    warrantList.remove(dealpostion);
                }
            }
            adapter.notifyDataSetChanged();
            dealpostion = -1;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with unregistering in onDestroy, so events reach this screen
        // only while it exists.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /*
    收到广播 刷新listview数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent refreshAdapterEvent) {
        // Only events tagged with the details activity's simple class name trigger a reload from
        // page 1.
        if (ShareWarrantDetailsActivity.class.getSimpleName().equals(refreshAdapterEvent.getTag())) {
            getData(0);
        }
    }
    /*
    数据重制
    */
    private void rest(){
        for (int i = 0; i < textViews.size(); i++) {
            if (i == 0) {
                textViews.get(i).setText("业务类型");
            } else if (i == 1) {
                textViews.get(i).setText("按揭方式");
            } else {
                textViews.get(i).setText("状态");
            }
            textViews.get(i).setTextColor(0xff899097);
            imglist.get(i).setBackgroundResource(R.mipmap.not_down);
            type = "";//传值业务类型
            mortgageType = "";
            status = "";//传值状态
            owername.setText("");
            buyname.setText("");
            salename.setText("");
            tempIsRedeem = "";
            anjiequanbu.setBackgroundResource(R.drawable.img_list_search_item_bg);
            shianjie.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
            bushianjie.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
            isMortgage = "";
            shulouquanbu.setBackgroundResource(R.drawable.img_list_search_item_bg);
            bushishulou.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
            shishulou.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
            tempIsRedeem = "";
            houseName = "";
            buyerName = "";
            seelerName = "";
        }
    }
}
