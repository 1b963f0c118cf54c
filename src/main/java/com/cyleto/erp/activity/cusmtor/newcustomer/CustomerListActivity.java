/*
 * Shows one customer list in a single-page pager and steers it with a right-hand filter drawer,
 * three dropdown headers, a search panel and slide-out action buttons. ErshouCustomer picks one of
 * two filter sets: searches and dropdown choices gather the widgets and push them into
 * CustomerLisetFragment through comit when true or yishoushaixuancommit when false, while
 * switching between my, department and public scope goes through setData or yishoudata. Option
 * lists and the manager check come from three DAOs whose replies all reach OnMessageResponse, told
 * apart by url. Picks made in other screens return through EventBus subscribers and
 * onActivityResult.
 */
package com.cyleto.erp.activity.cusmtor.newcustomer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.ScreenUtils;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubmitFollowActivity;
import com.cyleto.erp.activity.cusmtor.FromeArea;
import com.cyleto.erp.activity.onebusiness.NewOhAddCustomerActivity;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.ApplyBean;
import com.cyleto.erp.bean.DepartmentBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.bean.SearchDepartmentBean;
import com.cyleto.erp.bean.SearchDepartmentUserBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.CustomerDao;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.dao.HousingDao;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.NewSelectDeptEvent;
import com.cyleto.erp.event.RefreshCustomerListEvent;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.inter.CustomerType;
import com.cyleto.erp.inter.OfficeDataAttribute;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.HouseDetailPagerIndicator;
import com.cyleto.erp.view.ScaleTransitionPagerTitleView;
import com.cyleto.erp.view.XListView;
import com.cyleto.erp.view.XViewPager;
import com.cyleto.erp.view.calendarView.CustomDatePicker;
import com.cyleto.erp.view.fyView.FlowLayout;
import com.cyleto.erp.view.fyView.WrapLayout;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the response listener of all three DAOs created in onCreate, so every reply, dictionary
 * or office check, is handled in OnMessageResponse and recognised only by its url. It is also the
 * click listener for most buttons, dispatched by view id in onClick, and the FlowLayoutInterface
 * whose show callback is registered on zhutileixing and yszhutileixing.
 */
public class CustomerListActivity extends BaseActivity implements BusinessResponse, View.OnClickListener, FlowLayout.FlowLayoutInterface {
    /**
     * Picks the filter set and the fragment calls in use: true sends searches to comit and scope
     * changes to setData, false to yishoushaixuancommit and yishoudata. It starts true; the
     * isMasterOffices reply, or its failure reply, sets it false when shcustomer is not granted,
     * and the rows of the kind dropdown flip it either way.
     */
    public boolean ErshouCustomer = true;
    private ArrayList<String> titles;
    /**
     * Built on the first dropdown open in settiaojiandata and kept afterwards; later opens swap
     * its rows in place. Its binding and click code read pos when they run, not when the adapter
     * was made, so the one adapter serves all three headers.
     */
    private CommonAdapter adapter;
    /**
     * Null until the first layout pass of viewPager creates the fragments. The group buttons, the
     * first block of comit and the user-picker event check for null; the other handlers that use
     * it assume that pass has already run.
     */
    private CustomerLisetFragment customerLisetFragment;
    /**
     * Each FlowLayout is an option row whose chosen values are read with getValueToStr(valueList)
     * at submit time and cleared with refreshStatus1 by the reset paths.
     */
    private FlowLayout liandongzhuanjiezhuangtai, shifoudaikan, xuqiuleixing, kehubiaoqian, kehulaiyuan, kehuzhuangtai, yskehulaiyuan, zjkehulaiyuan, zhutileixing, yszhutileixing;
    /**
     * Hold the checkboxes built from fuheList when its dictionary reply arrives: ticking a box in
     * lay_fuhe_duoxuan adds its value to aa, and in ys_lay_fuhe_duoxuan to bb.
     */
    private WrapLayout lay_fuhe_duoxuan, ys_lay_fuhe_duoxuan;
    private LinearLayout shaixuan, shaixuanzhuantai, jiageshaixuan, shaixuandaikan, shaixuanguishu,
            ershoukehu, shijianLi, yixiangLi, zhuangtaiLi, show, close, zjlaiyuan, bumen_yuangongshow,
            yslay_bumen, yishoukehulay_xuqiu, shaixuanxuqiu, shaixuanliandong, kehulaiyuanL, shaixuanzhuanjie, yishouchengjiaozhuangtai,
            yskehulaiyuanL, kehulaiyuanshow, lay_fuhe;

    private TextView luru_jieshushijian, luru_kaishishijian, ysluru_kaishishijian, ysluru_jieshushijian, yslaifang_kaishishijian, yslaifang_jieshushijian, allot, title, guishuren, laiziquyu, bumen_yuangong, tv1, tv2, tv3, tv4, tv5, tv6, rest, commit, yixiangTv, shijianTv, zhuangtaiTv, ysbumen, tt;
    private EditText khxx, sjhm, bianhao, yskhxx, ysyssjhm, ysxiangmu_mingcheng, ysfenxiaoshang, search;
    private XViewPager viewPager;
    private ListView tiaojianlist;
    Dao dao;
    CustomerDao customerDao;
    public TextView total;
    private HousingDao housingDao;
    LinearLayout layTopCheck;
    private MagicIndicator magicIndicator;
    private ImageView yixiangImg, shijianImg, zhuangtaiImg, fenzu_background;
    private TextView txt1, txt2, txt3;
    private DrawerLayout drawerLayout;
    /**
     * Measured height of total, captured once by the global layout listener in onCreate;
     * changeMove uses it to clamp totalTop and changeUp restores total to this height when the
     * header slides back.
     */
    private int totalHeight;
    HeaderViewPager2 mainView;
    /**
     * Space left for the list: viewPager height minus the header height of mainView, computed in
     * the first layout callback before the fragments are created.
     */
    public int height;

    private FlowLayout flHasProtect;
    private LinearLayout llHasProtect;
    private LinearLayout llAnchorName;
    private EditText etAnchorName;
    private View lineAnchorName;

    private TextView quanbuchengjiao, bushichengjiao, shichengjiao, jituanquanbu, shijituankehu, bushijituankehu;
    private TextView zhuanjiequanbu, bushizhuanjie, shizhuanjie;
    private ImageView back, right_img2, fenzu, fenpei;
    private String type, customerType1 = "", mobileSort3 = "", cityId = "";
    String fuhe = "";
    private List<Label> linkeandzhuanjieList = new ArrayList<>(), daikanlist = new ArrayList<>(), biaoqianList = new ArrayList<>(), zhutiList = new ArrayList<>(), fuheList = new ArrayList<>(),
            xuqiuleixingList = new ArrayList<>(), kehulaiyuanList = new ArrayList<>(), yskehulaiyuanList = new ArrayList<>(), zjkehulaiyuanList = new ArrayList<>(), kehufenleiList = new ArrayList<>();
    LinearLayout topLayout, size;
    /**
     * Values of the ticked boxes in lay_fuhe_duoxuan, in tick order; comit joins them with commas
     * into fuhe, so ticking values a then b gives "a,b". Cleared by both reset paths.
     */
    private List<String> aa = new ArrayList<>();
    /**
     * Values of the ticked boxes in ys_lay_fuhe_duoxuan; yishoushaixuancommit hands this list
     * object to ysshaixuan, and ysrest and rest empty it.
     */
    private List<String> bb = new ArrayList<>();
    /**
     * Decides which kind rows the zhuangtai dropdown offers, 0 meaning both. The permission checks
     * in onCreate assign 1, 2 and 3 in turn, so the last granted wins, and shCustomer together
     * with saleCustomer or transfer forces 0. Example: saleCustomer plus transfer without
     * shCustomer leaves 3, and settiaojiandata then offers only the 一手客户 row because ohcustomer is
     * true.
     */
    private int isAllLook = 0;
    /**
     * True while the action buttons are slid in; animateShow and animateHide each flip it, and
     * animate reads it to pick the direction.
     */
    private boolean isShow = false;
    private boolean ohcustomer, shcustomer, trcustomer;
    private String kehufenleitype = "";

    private FrameLayout head;
    /**
     * Index of the header whose dropdown is open, or -12 when none is; click compares against it
     * so a second tap on the same header closes the panel.
     */
    private int openpos = -12;
    /**
     * Header the dropdown rows belong to: 0 for yixiangLi, 1 for zhuangtaiLi, 2 for shijianLi,
     * matching the order of imglist and textViews. Set in onClick before settiaojiandata runs.
     */
    private int pos;
    private List<ImageView> imglist = new ArrayList<>();
    private List<TextView> textViews = new ArrayList<>();
    /**
     * Rows of the dropdown list; settiaojiandata clears and refills this same object on every
     * header tap.
     */
    private List<ApplyBean> list = new ArrayList<>();
    /**
     * Current scope, one of CustomerType.typeMy, typeDept or typePublic. It starts at typeMy, is
     * copied into the fragment's bundle at creation, and is passed with each setData or yishoudata
     * call.
     */
    private String customerType = CustomerType.typeMy;
    private LinearLayout quanxuan_bottom;
    private ImageView quanxuan;
    /**
     * Comma-joined office ids from the isMasterOffices reply. yishoudata sends it only in
     * department scope, and comit sends it unless a department pick has filled officeCustomerId.
     */
    private String officeId = "";
    /**
     * True after a successful isMasterOffices reply and false after the 验证失败 reply; the txt2 tab
     * refuses to switch while it is false.
     */
    private boolean isManager;
    /**
     * A LinkedHashMap so page order follows insertion order; titles and frags are filled from it
     * in that order, and page 0 must be the CustomerLisetFragment entry for the cast in onCreate.
     */
    private LinkedHashMap<String, Class<? extends BaseFragment>> map = new LinkedHashMap<>();
    ArrayList<Fragment> frags = new ArrayList<>();
    /**
     * Search state for comit: khxxStr and sjhmStr come from the search box, ownerIds from the
     * owner picker, and officeCustomerId from the department picker, where a non-empty value
     * replaces officeId in setReData.
     */
    String khxxStr = "", sjhmStr = "", kssjStr = "", jsssStr = "", officeCustomerId = "", ownerIds = "", ownerId = "";
    /**
     * status, bianqian, zhutiType, source and type are snapshots taken by comit. estxt1 to estxt3
     * hold the texts shown on the three headers and are the fallback labels when headers are
     * redrawn; yskhtxt2 is the days label picked while ErshouCustomer is false.
     */
    private String status = "", estxt1, estxt2, estxt3, bianqian, zhutiType = "", source, yskhtxt2;
    String sn = "";
    private String isDaikan;
    private View view1, view2, view3;
    /**
     * Row picked in the days dropdown while ErshouCustomer is false; compared with each row's
     * position to highlight it, and set to -1 by rest so no row is highlighted.
     */
    private int yskhweihushijian;
    /**
     * Row picked in the days dropdown while ErshouCustomer is true, starting at -1 for none;
     * switching to the other mode in the kind dropdown re-encodes it into followDays.
     */
    private int ershouweihushijian = -1;
    private String ysofficeCustomerid;
    /**
     * Highlighted row of the kind dropdown, starting at 0; a click on row 2 does not update it.
     */
    private int customerpostion = 0;
    /**
     * Highlighted row of the category dropdown in both modes, -1 for none.
     */
    private int escustomerguishu = -1;
    /**
     * Set true whenever a row of the kind dropdown is clicked.
     */
    public boolean isChange = false;
    /**
     * Days code sent with a search; empty after the 全部 row or a reset. The codes for the same row
     * differ by mode, as the row handlers in settiaojiandata show.
     */
    private String followDays = "";

    /**
     * Container of the action menu; its measured height limits how far fenzu_background slides,
     * and it takes touches only while the menu is shown.
     */
    private ConstraintLayout lay_fenzu;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_customerlist_activity);

        // housingDao reports through this activity, so both the isMasterOffices reply and the
        // dictionary replies that setFlowLayoutData completes come back to OnMessageResponse.
        housingDao = new HousingDao(this);
        housingDao.addResponseListener(this);
        mainView = findViewById(R.id.mainview);
        topLayout = findViewById(R.id.topLayout);
        layTopCheck = findViewById(R.id.lay_top_check);

        size = findViewById(R.id.size);
        // One-shot listener that records total's measured height once the first layout has
        // measured it. Until it runs totalHeight is 0, and the header logic in
        // setCurrentScrollableContainer then clamps totalTop to 0.
        size.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                totalHeight = total.getMeasuredHeight();
                total.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // These filter sections are looked up here, before initView, because initView hides
        // shaixuanguishu at once and its tab handlers toggle the others.
        shaixuandaikan = (LinearLayout) findViewById(R.id.shaixuandaikan);
        shaixuanguishu = (LinearLayout) findViewById(R.id.shaixuanguishu);
        shaixuanzhuantai = (LinearLayout) findViewById(R.id.shaixuanzhuantai);
        shaixuanxuqiu = (LinearLayout) findViewById(R.id.shaixuanxuqiu);
        jiageshaixuan = (LinearLayout) findViewById(R.id.jiageshaixuan);
        shaixuanliandong = (LinearLayout) findViewById(R.id.shaaixuanliandong);
        jituanquanbu = (TextView) findViewById(R.id.jituanquanbu);
        shijituankehu = (TextView) findViewById(R.id.shijituankehu);
        bushijituankehu = (TextView) findViewById(R.id.bushijituankehu);

        llHasProtect = (LinearLayout) findViewById(R.id.llHasProtect);
        llAnchorName = (LinearLayout) findViewById(R.id.llAnchorName);
        etAnchorName = (EditText) findViewById(R.id.etAnchorName);
        lineAnchorName = findViewById(R.id.lineAnchorName);
        flHasProtect = (FlowLayout) findViewById(R.id.flHasProtect);
        // Options 全部, 是 and 否 for flHasProtect. Its value is sent only while llHasProtect is
        // visible, because comit and yishoushaixuancommit pass null to setHasProject when the row
        // is hidden.
        flHasProtect.setFlowLayoutData1(StrOperateUtils.createLabels("", "全部", "1", "是", "0", "否"), false, -1, true, true);

        // The three group buttons act as a radio group: each paints itself with the selected
        // background and the other two with the unchecked one, then writes isGroupFlag as "", "1"
        // or "0". The null check lets a tap before the fragment exists change only the highlight.
        jituanquanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jituanquanbu.setBackgroundResource(R.drawable.img_list_search_item_bg);
                shijituankehu.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                bushijituankehu.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                if (customerLisetFragment != null) {
                    customerLisetFragment.isGroupFlag = "";
                }
            }
        });

        shijituankehu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jituanquanbu.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                shijituankehu.setBackgroundResource(R.drawable.img_list_search_item_bg);
                bushijituankehu.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                if (customerLisetFragment != null) {
                    customerLisetFragment.isGroupFlag = "1";
                }
            }
        });

        bushijituankehu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jituanquanbu.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                shijituankehu.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                bushijituankehu.setBackgroundResource(R.drawable.img_list_search_item_bg);
                if (customerLisetFragment != null) {
                    customerLisetFragment.isGroupFlag = "0";
                }
            }
        });


        // Dictionary requests completed in OnMessageResponse; the intention-level reply gets a
        // leading 全部 entry in customerDao.lableList1.
        customerDao = new CustomerDao(this);
        customerDao.addResponseListener(this);
        customerDao.gettype11("om_shCustomer_intentionLevel");
        customerDao.gettype3();
        dao = new Dao(this);
        dao.addResponseListener(this);
        // Each getZiDian call is handed the list to fill for its dictionary key, and
        // OnMessageResponse reads the same list object when the reply with that key arrives, so
        // these fields must not be reassigned.
        dao.getZiDian("om_customer_accord_condition", fuheList);
        dao.getZiDian("om_demand_type", xuqiuleixingList);
        dao.getZiDian("om_shCustomer_source", kehulaiyuanList);
        //客户来源
        dao.getZiDian("sale_customer_source", yskehulaiyuanList);
        //客户分类
        dao.getZiDian("oa_customer_type", kehufenleiList);
        // Fixed option sets built locally, each led by 全部 with an empty value. The local named bb
        // hides the field bb inside onCreate, so biaoqianList.add(bb) adds this Label, not the
        // field list.
        Label all = new Label();
        all.value = "";
        all.label = "全部";

        Label bb = new Label();
        bb.value = "0";
        bb.label = "潜在客户";
        Label cc = new Label();
        cc.value = "1";
        cc.label = "成交客户";
        Label all1 = new Label();
        all1.value = "";
        all1.label = "全部";
        Label dd = new Label();
        dd.value = "2";
        dd.label = "待标识";
        Label all2 = new Label();
        all2.value = "0";
        all2.label = "符合";
        Label all3 = new Label();
        all3.value = "1";
        all3.label = "不符合";

        Label allddd = new Label();
        allddd.value = "";
        allddd.label = "全部";
        Label zhuanjie = new Label();
        zhuanjie.value = "1";
        zhuanjie.label = "已转介";
        Label weizhuanjie = new Label();
        weizhuanjie.value = "0";
        weizhuanjie.label = "未转介";

        Label lindong = new Label();
        lindong.value = "";
        lindong.label = "全部";
        Label shi = new Label();
        shi.value = "1";
        shi.label = "是";
        Label fou = new Label();
        fou.value = "0";
        fou.label = "否";
        // biaoqianList is 全部, 潜在客户 (0), 成交客户 (1); zhutiList runs 全部, 待标识 (2), 符合 (0), 不符合 (1), so
        // its row order does not follow its values.
        biaoqianList.add(all);
        biaoqianList.add(bb);
        biaoqianList.add(cc);

        zhutiList.add(all1);
        zhutiList.add(dd);
        zhutiList.add(all2);
        zhutiList.add(all3);

        // linkeandzhuanjieList feeds liandongzhuanjiezhuangtai and daikanlist feeds shifoudaikan;
        // both are bound only when the om_shCustomer_status reply arrives.
        linkeandzhuanjieList.add(allddd);
        linkeandzhuanjieList.add(zhuanjie);
        linkeandzhuanjieList.add(weizhuanjie);

        daikanlist.add(lindong);
        daikanlist.add(shi);
        daikanlist.add(fou);


        // Registered before any picker can be opened so the selection and refresh events reach the
        // subscribers below; onDestroy unregisters.
        EventBusUtil.register(this);

        //一手客户
        yishoukehuview();
        // All three setup helpers run here before any handler they install can fire, because rest
        // and the tab handlers touch views found in each of them.
        initView();
        findershouxuqiuview();

        // One page only: a single CustomerLisetFragment titled 客户信息.
        map.put("客户信息", CustomerLisetFragment.class);

        // map.size() - 1 is 0 for the single page; ViewPager raises limits below 1 to 1, so the
        // default stays in force.
        viewPager.setOffscreenPageLimit(map.size() - 1);
        viewPager.setScrollable(false);
        titles = new ArrayList<>();
        ViewTreeObserver viewTreeObserver = viewPager.getViewTreeObserver();
        // Fragments are built only after the first layout, when viewPager and mainView have
        // measured sizes. The callback therefore runs after onCreate has returned, so the
        // permission flags set at its end are already final here.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                height = viewPager.getHeight() - mainView.getHeaderHeight();
                // officeId is still empty here because the isMasterOffices request is sent only at
                // the end of this callback; the real ids reach the fragment later through setData
                // or setyishoudata.
                Bundle bundle = new Bundle();
                bundle.putString("customerType", customerType);
                bundle.putString("officeId", officeId);
                for (Map.Entry<String, Class<? extends BaseFragment>> entry : map.entrySet()) {
                    titles.add(entry.getKey());
                    frags.add(BaseFragment.newInstance(entry.getValue(), bundle));
                }
                // The cast relies on the first map entry being CustomerLisetFragment.
                customerLisetFragment = (CustomerLisetFragment) frags.get(0);
                // initMagicIndicator needs both titles and the adapter, so it runs after both are
                // set.
                viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(getSupportFragmentManager(), CustomerListActivity.this.titles, CustomerListActivity.this.frags));
                initMagicIndicator();
                // Without shCustomer but with saleCustomer or transfer, the source rows of the
                // other filter set are shown. Example: transfer alone gives ohcustomer false and
                // trcustomer true, so the transfer filter is preset to "1", the owner field is
                // relabelled 接收人 and kehulaiyuanL is hidden.
                if (!shcustomer && (ohcustomer || trcustomer)) {
                    yskehulaiyuanL.setVisibility(View.VISIBLE);
                    zjlaiyuan.setVisibility(View.VISIBLE);
                    zjkehulaiyuan.setVisibility(View.VISIBLE);
                    kehulaiyuanshow.setVisibility(View.GONE);
                    if (!ohcustomer && trcustomer) {
                        customerLisetFragment.isTransferCustomer = "1";
                        guishuren.setHint("接收人");
                        ((TextView) findViewById(R.id.txt4)).setText("接收人");
                        customerLisetFragment.isTransferCustomer = "1";
                        zhuanjiequanbu.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                        bushizhuanjie.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                        shizhuanjie.setBackgroundResource(R.drawable.img_list_search_item_bg);
                        zjlaiyuan.setVisibility(View.VISIBLE);
                        kehulaiyuanL.setVisibility(View.GONE);
                        yishouchengjiaozhuangtai.setVisibility(View.VISIBLE);
                    }
                    if (shcustomer) {
                        guishuren.setHint("归属人");
                        ((TextView) findViewById(R.id.txt4)).setText("归属人");
                    }
                }
                //获取经纪人部门
                Map<String, String> map1 = new HashMap<>();
                // The reply decides isManager and officeId and loads the list, so it is asked for
                // once the list fragment exists. Until it arrives, the department views refuse
                // to switch and re-request instead.
                housingDao.isMasterOffices(map1);
            }
        });
        // Each granted permission overwrites isAllLook, in the order saleCustomer, shCustomer,
        // transfer; the two checks below then reset it to 0 for combinations that include
        // shCustomer.
        if (UserPermissionUtils.getInstance().checkPermission("work:customer:saleCustomer")) {
            isAllLook = 1;
            ohcustomer = true;
        }

        if (UserPermissionUtils.getInstance().checkPermission("work:customer:shCustomer")) {
            isAllLook = 2;
            shcustomer = true;
        }
        if (UserPermissionUtils.getInstance().checkPermission("work:customer:transfer")) {
            isAllLook = 3;
            trcustomer = true;
        }
        if (ohcustomer && shcustomer) {
            isAllLook = 0;
        }

        if (trcustomer && shcustomer) {
            isAllLook = 0;
        }
        // The header texts from the layout are captured before zhuangtaiTv is overwritten below,
        // so estxt1 holds the layout's text and later redraws fall back to it.
        estxt1 = zhuangtaiTv.getText().toString();
        estxt2 = yixiangTv.getText().toString();
        estxt3 = shijianTv.getText().toString();

        // With shCustomer the kind header starts on 二手客户, matching ErshouCustomer true; otherwise
        // it shows 一手客户 ahead of the isMasterOffices reply turning ErshouCustomer false.
        if (shcustomer) {
            zhuangtaiTv.setText("二手客户");
        } else {
            zhuangtaiTv.setText("一手客户");
        }
    }

    /**
     * Sets up the search panel, the transfer and deal-status radio rows in the drawer, and the
     * fenpei button.
     */
    private void findershouxuqiuview() {
        // lin is the search panel: right_img2 toggles it, quxiao and close1 hide it, and a
        // submitted search hides it after running.
        lin = (LinearLayout) findViewById(R.id.lin);
        search = (EditText) findViewById(R.id.search);

        // Typing only toggles the clear button; the text itself is read by comit or
        // yishoushaixuancommit when a search is submitted.
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!"".equals(search.getText().toString())) {
                    findViewById(R.id.clear).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.clear).setVisibility(View.GONE);
                }
            }
        });
        findViewById(R.id.clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                findViewById(R.id.clear).setVisibility(View.GONE);
                search.setText("");
            }
        });
        // The IME search action runs the filter for the current mode; returning true consumes that
        // action, and any other action returns false so the default handling applies.
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (ErshouCustomer) {
                        comit();
                    } else {
                        yishoushaixuancommit();
                    }
                    lin.setVisibility(View.GONE);
                    return true;
                }
                return false;
            }
        });

        TextView quxiao = (TextView) findViewById(R.id.quxiao);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lin.setVisibility(View.GONE);
            }
        });

        // Opening the drawer hides the transfer-source row when the transfer filter is "0"; the
        // drawer's onDrawerOpened then closes any open dropdown.
        shaixuan = (LinearLayout) findViewById(R.id.shaixuan);
        shaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (customerLisetFragment.isTransferCustomer.equals("0")) {
                    zjlaiyuan.setVisibility(View.GONE);
                }
                drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });
        bushizhuanjie = (TextView) findViewById(R.id.bushizhuanjie);
        zhuanjiequanbu = (TextView) findViewById(R.id.zhuanjiequanbu);
        shizhuanjie = (TextView) findViewById(R.id.shizhuanjie);

        // The three transfer buttons set isTransferCustomer to "", "0" or "1" with the same
        // highlight pattern as the group buttons. "0" needs ohcustomer and "1" needs trcustomer;
        // without the permission only a toast appears and nothing changes.
        zhuanjiequanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customerLisetFragment.isTransferCustomer = "";
                bushizhuanjie.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                shizhuanjie.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                zhuanjiequanbu.setBackgroundResource(R.drawable.img_list_search_item_bg);
            }
        });

        bushizhuanjie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ohcustomer) {
                    ToastUtil.showToast("无操作权限！");
                } else {
                    // "0" restores the 归属人 owner label, shows kehulaiyuanL in place of the
                    // transfer-source row and hides the deal-status row.
                    guishuren.setHint("归属人");
                    ((TextView) findViewById(R.id.txt4)).setText("归属人");
                    customerLisetFragment.isTransferCustomer = "0";
                    zhuanjiequanbu.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                    shizhuanjie.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                    bushizhuanjie.setBackgroundResource(R.drawable.img_list_search_item_bg);
                    zjlaiyuan.setVisibility(View.GONE);
                    kehulaiyuanL.setVisibility(View.VISIBLE);
                    yishouchengjiaozhuangtai.setVisibility(View.GONE);
                    // llHasProtect carries the active tab as its tag; on the txt3 tab the row
                    // stays hidden, on the others it is shown again.
                    if (txt3 != null && txt3.equals(llHasProtect.getTag())) {//开放客户
                        UIUtils.setVisibility(View.GONE, llHasProtect);
                    } else
                        UIUtils.setVisibility(View.VISIBLE, llHasProtect);
                }
            }
        });

        shizhuanjie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!trcustomer) {
                    ToastUtil.showToast("无操作权限！");
                } else {
                    // "1" relabels the owner field 接收人, hides llHasProtect so its value is sent as
                    // null, and shows the transfer-source and deal-status rows.
                    guishuren.setHint("接收人");
                    ((TextView) findViewById(R.id.txt4)).setText("接收人");
                    customerLisetFragment.isTransferCustomer = "1";
                    zhuanjiequanbu.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                    bushizhuanjie.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                    shizhuanjie.setBackgroundResource(R.drawable.img_list_search_item_bg);
                    UIUtils.setVisibility(View.GONE, llHasProtect);
                    zjlaiyuan.setVisibility(View.VISIBLE);
                    kehulaiyuanL.setVisibility(View.GONE);
                    yishouchengjiaozhuangtai.setVisibility(View.VISIBLE);
                }
            }
        });


        shaixuanzhuanjie = (LinearLayout) findViewById(R.id.shaixuanzhuanjie);
        yishouchengjiaozhuangtai = (LinearLayout) findViewById(R.id.yishouchengjiaozhuangtai);
        quanbuchengjiao = (TextView) findViewById(R.id.chengjiaoquanbu);
        bushichengjiao = (TextView) findViewById(R.id.bushichengjiao);
        shichengjiao = (TextView) findViewById(R.id.shichengjiao);
        // Deal-status radio: sets chengjiao on the fragment to "", "0" or "1" with the same
        // highlight pattern.
        quanbuchengjiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customerLisetFragment.chengjiao = "";
                bushichengjiao.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                shichengjiao.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                quanbuchengjiao.setBackgroundResource(R.drawable.img_list_search_item_bg);
            }
        });

        bushichengjiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customerLisetFragment.chengjiao = "0";
                quanbuchengjiao.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                shichengjiao.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                bushichengjiao.setBackgroundResource(R.drawable.img_list_search_item_bg);
            }
        });


        shichengjiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customerLisetFragment.chengjiao = "1";
                quanbuchengjiao.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                bushichengjiao.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                shichengjiao.setBackgroundResource(R.drawable.img_list_search_item_bg);
            }
        });

        // Hidden until the isMasterOffices reply, or the kind dropdown, turns ErshouCustomer false
        // and shows it.
        shaixuanzhuanjie.setVisibility(View.GONE);
        // fenpei is the batch-assign toggle; only department scope, through the txt2 tab or tv3,
        // shows it.
        fenpei = (ImageView) findViewById(R.id.fenpei);
        fenpei.setOnClickListener(this);
        fenpei.setVisibility(View.GONE);
    }

    /**
     * Finds the tab row, drawer fields, dropdown headers and action buttons, and wires their
     * listeners, including the scope tabs txt1, txt2 and txt3.
     */
    private void initView() {
        // view1 to view3 underline txt1 to txt3; each tab handler shows its own and hides the
        // other two.
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        view3 = findViewById(R.id.view3);
        txt1 = (TextView) findViewById(R.id.txt1);
        txt2 = (TextView) findViewById(R.id.txt2);
        txt3 = (TextView) findViewById(R.id.txt3);
        // The owner section is hidden on the my-customers tab and shown by txt2 and txt3.
        shaixuanguishu.setVisibility(View.GONE);

        // My-customers tab: rest clears every filter first so the reload is unfiltered, then
        // llHasProtect is shown and tagged with txt1, and the list reloads in scope typeMy.
        txt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                findViewById(R.id.zhuanjiebiaoqian).setVisibility(View.GONE);
                rest();
                UIUtils.setVisibility(View.VISIBLE, llHasProtect);
                UIUtils.setVisibility(View.GONE, llAnchorName, lineAnchorName);
                llHasProtect.setTag(txt1);
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                txt1.setTextColor(0xFFC78F20);
                txt2.setTextColor(0xFF253747);
                txt3.setTextColor(0xFF253747);

                shaixuanzhuantai.setVisibility(View.VISIBLE);
                fenpei.setVisibility(View.GONE);
                customerType = CustomerType.typeMy;
                // customerType is kept equal on the activity and the fragment, since reloads pass
                // the activity's copy while the fragment holds its own field.
                customerLisetFragment.customerType = CustomerType.typeMy;
                tv1.setVisibility(View.VISIBLE);
                tv3.setVisibility(View.VISIBLE);
                tv2.setVisibility(View.GONE);
                tv5.setVisibility(View.GONE);
                fenpei.setVisibility(View.GONE);
                tv5.setText("批量分配");
                quanxuan_bottom.setVisibility(View.GONE);
                quanxuan.setSelected(false);

                if (!ErshouCustomer) {
                    yslay_bumen.setVisibility(View.GONE);
                    yishoudata();
                } else {
                    customerLisetFragment.setData(officeId, customerType, isManager);
                }
            }
        });
        // Department tab: without isManager only a toast appears. rest, the tab highlight and the
        // filter rows all change before the officeId check, so with an empty officeId the tab
        // looks selected while customerType and the list stay as they were.
        txt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                findViewById(R.id.zhuanjiebiaoqian).setVisibility(View.GONE);
                if (!isManager) {
                    ToastUtil.showToast("无操作权限！");
                    return;
                }
                rest();
                llHasProtect.setTag(txt2);
                UIUtils.setVisibility(View.VISIBLE, llHasProtect);
                UIUtils.setVisibility(View.GONE, llAnchorName, lineAnchorName);
                shaixuanzhuantai.setVisibility(View.VISIBLE);
                fenpei.setVisibility(View.VISIBLE);
                shaixuanguishu.setVisibility(View.VISIBLE);
                view2.setVisibility(View.VISIBLE);
                view1.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                txt2.setTextColor(0xFFC78F20);
                txt1.setTextColor(0xFF253747);
                txt3.setTextColor(0xFF253747);
                if (TextUtils.isEmpty(officeId)) {
                    ToastUtil.showToast("数据获取失败，请重试");
                    Map<String, String> map1 = new HashMap<>();
                    housingDao.isMasterOffices(map1);
                } else {
                    customerType = CustomerType.typeDept;
                    customerLisetFragment.customerType = CustomerType.typeDept;
                    tv1.setVisibility(View.VISIBLE);
                    tv3.setVisibility(View.GONE);
                    tv2.setVisibility(View.VISIBLE);
                    tv5.setVisibility(View.VISIBLE);
                    tv5.setVisibility(View.VISIBLE);
                    fenpei.setVisibility(View.VISIBLE);
                    fenpei.setVisibility(View.VISIBLE);
                    tv5.setText("批量分配");
                    quanxuan_bottom.setVisibility(View.GONE);
                    quanxuan.setSelected(false);

                    if (!ErshouCustomer) {
                        yslay_bumen.setVisibility(View.GONE);
                        yishoudata();
                    } else {
                        customerLisetFragment.setData(officeId, customerType, isManager);
                    }
                }
            }
        });

        // Public tab: the permission checked depends on the mode, openCustomer under shCustomer or
        // under saleCustomer. It is the only tab that shows zhuanjiebiaoqian and hides
        // llHasProtect.
        txt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ErshouCustomer) {
                    if (!UserPermissionUtils.getInstance().checkPermission("work:customer:shCustomer:openCustomer")) {
                        ToastUtil.showToast("无操作权限！");
                        return;
                    }
                } else {
                    if (!UserPermissionUtils.getInstance().checkPermission("work:customer:saleCustomer:openCustomer")) {
                        ToastUtil.showToast("无操作权限！");
                        return;
                    }
                }

                findViewById(R.id.zhuanjiebiaoqian).setVisibility(View.VISIBLE);
                shaixuanzhuantai.setVisibility(View.GONE);
                UIUtils.setVisibility(View.GONE, llHasProtect, llAnchorName, lineAnchorName);

                llHasProtect.setTag(txt3);
                view3.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                txt3.setTextColor(0xFFC78F20);
                txt2.setTextColor(0xFF253747);
                fenpei.setVisibility(View.GONE);
                // rest runs after the tab is highlighted; it also restores the transfer filter to
                // the default for the user's permissions.
                rest();
                shaixuanguishu.setVisibility(View.VISIBLE);
                txt1.setTextColor(0xFF253747);
                tv1.setVisibility(View.GONE);
                tv3.setVisibility(View.VISIBLE);
                tv2.setVisibility(View.VISIBLE);
                customerType = CustomerType.typePublic;
                customerLisetFragment.customerType = CustomerType.typePublic;
                // Only the ErshouCustomer branch turns the batch controls off here.
                if (!ErshouCustomer) {
                    yslay_bumen.setVisibility(View.GONE);
                    yishoudata();
                } else {
                    customerLisetFragment.setData(officeId, customerType, isManager);
                    quanxuan_bottom.setVisibility(View.GONE);
                    tv5.setText("批量分配");
                    quanxuan.setSelected(false);
                    tv5.setVisibility(View.GONE);
                    fenpei.setVisibility(View.GONE);
                }

            }
        });
        ershoukehu = (LinearLayout) findViewById(R.id.ershoukehu);
        quanxuan = (ImageView) findViewById(R.id.quanxuan);
        //全选
        quanxuan.setSelected(false);
        // allot opens the user picker for batch assignment; quanxuan_bottom is the bar that holds
        // it and quanxuan.
        allot = (TextView) findViewById(R.id.allot);
        quanxuan_bottom = (LinearLayout) findViewById(R.id.quanxuan_bottom);
        rest = (TextView) findViewById(R.id.rest);
        commit = (TextView) findViewById(R.id.commit);
        liandongzhuanjiezhuangtai = (FlowLayout) findViewById(R.id.liandongzhuanjiezhuangtai);
        shifoudaikan = (FlowLayout) findViewById(R.id.shifoudaikan);
        lay_fuhe_duoxuan = (WrapLayout) findViewById(R.id.lay_fuhe_duoxuan);
        lay_fuhe = (LinearLayout) findViewById(R.id.lay_fuhe);
        luru_jieshushijian = (TextView) findViewById(R.id.luru_jieshushijian);
        luru_kaishishijian = (TextView) findViewById(R.id.luru_kaishishijian);
        luru_kaishishijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.showDatePicker(CustomerListActivity.this, luru_kaishishijian);
            }
        });

        luru_jieshushijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.showDatePicker(CustomerListActivity.this, luru_jieshushijian);
            }
        });
        guishuren = (TextView) findViewById(R.id.guishuren);
        zhutileixing = (FlowLayout) findViewById(R.id.zhutileixing);
        kehulaiyuan = (FlowLayout) findViewById(R.id.kehulaiyuan);
        kehulaiyuanshow = (LinearLayout) findViewById(R.id.kehulaiyuanshow);
        yskehulaiyuan = (FlowLayout) findViewById(R.id.yskehulaiyuan);
        yskehulaiyuanL = (LinearLayout) findViewById(R.id.yskehulaiyuanL);
        zjlaiyuan = (LinearLayout) findViewById(R.id.zjlaiyuan);
        // Hidden by default; shown when the transfer filter is "1" or for users without
        // shCustomer.
        zjlaiyuan.setVisibility(View.GONE);
        kehulaiyuanL = (LinearLayout) findViewById(R.id.kehulaiyuanL);
        zjkehulaiyuan = (FlowLayout) findViewById(R.id.zjkehulaiyuan);
        xuqiuleixing = (FlowLayout) findViewById(R.id.xuqiuleixing);
        kehubiaoqian = (FlowLayout) findViewById(R.id.kehubiaoqian);
        kehuzhuangtai = (FlowLayout) findViewById(R.id.kehuzhuangtai);
        laiziquyu = (TextView) findViewById(R.id.laiziquyu);
        bumen_yuangong = (TextView) findViewById(R.id.bumen_yuangong);
        bumen_yuangongshow = (LinearLayout) findViewById(R.id.bumen_yuangongshow);

        //基本信息
        khxx = (EditText) findViewById(R.id.khxx);
        sjhm = (EditText) findViewById(R.id.sjhm);
        bianhao = (EditText) findViewById(R.id.bianhao);
        yixiangLi = (LinearLayout) findViewById(R.id.yixiangLi);
        zhuangtaiLi = (LinearLayout) findViewById(R.id.zhuangtaiLi);
        shijianLi = (LinearLayout) findViewById(R.id.shijianLi);
        yixiangTv = (TextView) findViewById(R.id.yixiangTv);
        zhuangtaiTv = (TextView) findViewById(R.id.zhuangtaiTv);
        shijianTv = (TextView) findViewById(R.id.shijianTv);
        yixiangImg = (ImageView) findViewById(R.id.yixiangImg);
        zhuangtaiImg = (ImageView) findViewById(R.id.zhuangtaiImg);
        shijianImg = (ImageView) findViewById(R.id.shijianImg);
        // imglist and textViews share the index order 0 yixiang, 1 zhuangtai, 2 shijian, which
        // matches pos; click and the dropdown row handler index both lists by pos.
        imglist.add(yixiangImg);
        imglist.add(zhuangtaiImg);
        imglist.add(shijianImg);
        textViews.add(yixiangTv);
        textViews.add(zhuangtaiTv);
        textViews.add(shijianTv);
        show = (LinearLayout) findViewById(R.id.show);
        // tiaojianlist shows the dropdown rows; the null check guards only the divider call.
        tiaojianlist = (ListView) findViewById(R.id.tiaojianlist);
        //去掉分割线
        if (tiaojianlist != null) {
            tiaojianlist.setDivider(null);
        }
        close = (LinearLayout) findViewById(R.id.close);

        total = (TextView) findViewById(R.id.total);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);

        right_img2 = (ImageView) findViewById(R.id.right_img2);
        right_img2.setVisibility(View.VISIBLE);
        // Toggles the search panel between visible and gone.
        right_img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lin.getVisibility() == View.VISIBLE) {
                    lin.setVisibility(View.GONE);
                } else {
                    lin.setVisibility(View.VISIBLE);
                }
            }
        });

        close1 = (LinearLayout) findViewById(R.id.close1);
        close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lin.setVisibility(View.GONE);
            }
        });

        head = (FrameLayout) findViewById(R.id.head);
        back = (ImageView) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        title.setText("客源");
        magicIndicator = (MagicIndicator) findViewById(R.id.magicIndicator);
        magicIndicator.setClickable(false);
        viewPager = (XViewPager) findViewById(R.id.viewPager);


        // tv1 to tv6 are the slide-out action buttons moved by animateShow and animateHide; tt
        // moves the opposite way.
        fenzu_background = (ImageView) findViewById(R.id.fenzu_background);
        tt = (TextView) findViewById(R.id.tt);
        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        tv4 = (TextView) findViewById(R.id.tv4);
        tv5 = (TextView) findViewById(R.id.tv5);
        tv6 = (TextView) findViewById(R.id.tv6);
        tv1.setVisibility(View.GONE);
        tv2.setVisibility(View.GONE);
        tv3.setVisibility(View.GONE);
        tv4.setVisibility(View.GONE);
        tv5.setVisibility(View.GONE);
        tv6.setVisibility(View.GONE);
        // Starting state for scope typeMy, following the rule of the scope cases in onClick that
        // hide the current scope's button: 公开客户 and 部门客户 are offered, 我的客户 is hidden, and 批量分配
        // waits for department scope.
        tv1.setVisibility(View.VISIBLE);
        tv1.setText("公开客户");
        tv2.setVisibility(View.GONE);
        tv3.setText("部门客户");
        tv6.setText("客源跟进");
        tv3.setVisibility(View.VISIBLE);
        tv4.setText("添加客户");
        tv5.setText("批量分配");
        tv2.setText("我的客户");
        tv5.setVisibility(View.GONE);
        fenzu = (ImageView) findViewById(R.id.fenzu);
        lay_fenzu = (ConstraintLayout) findViewById(R.id.lay_fenzu);


        // tv6 is registered too but has no case in onClick, so its taps reach only
        // BaseActivity.onClick and the default branch.
        back.setOnClickListener(this);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tv6.setOnClickListener(this);
        tv4.setOnClickListener(this);
        tv5.setOnClickListener(this);
        fenzu.setOnClickListener(this);
        fenzu_background.setOnClickListener(this);
        zhuangtaiLi.setOnClickListener(this);
        yixiangLi.setOnClickListener(this);
        shijianLi.setOnClickListener(this);
        laiziquyu.setOnClickListener(this);
        bumen_yuangongshow.setOnClickListener(this);
        guishuren.setOnClickListener(this);

        rest.setOnClickListener(this);
        commit.setOnClickListener(this);
        close.setOnClickListener(this);
        quanxuan.setOnClickListener(this);
        allot.setOnClickListener(this);
        // Opening the drawer calls click(-1) so an open dropdown panel does not stay behind it.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                click(-1);
            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Picker attributes differ by mode; the tag carries allot's id so the
            // NewSelectDepartmentUserEvent can be told apart from other picks.
            case R.id.allot:
                if (!ErshouCustomer) {
                    UIHelper.showSearchDeptUser(CustomerListActivity.this, new SearchDepartmentUserBean<>()
                            .setType(OfficeDataType.user)
                            .setAttribute("1,3")
                            .setTag(allot.getId())
                            .setImitateSearchNativeData(true)
                            .setIsAll("true")
                            .setIsShowStaff("false")
                            .setPerson(SpUtil.getProperty(SpHelper.getUser(), "user_id", ""))
                            .setHasSelectDept(false).setHasMultiSelect(false));
                } else {
                    UIHelper.showSearchDeptUser(CustomerListActivity.this, new SearchDepartmentUserBean<>()
                            .setType(OfficeDataType.user)
                            .setTag(allot.getId())
                            .setAttribute(OfficeDataAttribute.OFFICE_TYPE_SH)
                            .setIsShowStaff("false")
                            .setImitateSearchNativeData(true)
                            .setPerson(SpUtil.getProperty(SpHelper.getUser(), "user_id", ""))
                            .setHasSelectDept(false)
                            .setHasMultiSelect(false));
                }
                break;
            // Multi-select department picker tagged with this class's simple name, which the
            // NewSelectDeptEvent subscriber checks before taking the result.
            case R.id.bumen_yuangongshow:
                //选择部门
                UIHelper.showSearchDepartment(CustomerListActivity.this, new SearchDepartmentBean<>()
                        .setTag(getClass().getSimpleName()).setType(OfficeDataType.office).setAttribute(OfficeDataAttribute.OFFICE_TYPE_SH)
                        .setHasMultiSelect(true).setIsAll("true")
                        .setPerson(SpUtil.getProperty(SpHelper.getUser(), "user_id", "")));
                break;
            case R.id.close:
                click(-1);
                break;
            // Select-all toggle: the selected state mirrors the drawn icon, and the fragment call
            // depends on the mode.
            case R.id.quanxuan:
                if (quanxuan.isSelected()) {
                    quanxuan.setSelected(false);
                    quanxuan.setBackgroundResource(R.drawable.img_circle_uncheck_green);
                    if (ErshouCustomer) {
                        customerLisetFragment.setAllCheck(false);
                    } else {
                        customerLisetFragment.yscheckAll(false);
                    }
                } else {
                    quanxuan.setSelected(true);
                    quanxuan.setBackgroundResource(R.drawable.img_circle_check_green);
                    if (ErshouCustomer) {
                        customerLisetFragment.setAllCheck(true);
                    } else {
                        customerLisetFragment.yscheckAll(true);
                    }
                }
                break;
            // Applying the drawer reloads the current scope through setData or yishoudata; it does
            // not call comit or yishoushaixuancommit.
            case R.id.commit:
                drawerLayout.closeDrawer(Gravity.RIGHT);
                if (!ErshouCustomer) {
                    yslay_bumen.setVisibility(View.GONE);
                    yishoudata();
                } else {
                    customerLisetFragment.setData(officeId, customerType, isManager);
                }
                break;
            // Toggles batch mode by the fragment's isCheck: leaving it hides the select-all bar
            // and restores the 批量分配 label, entering it sets 取消分配.
            case R.id.fenpei:
                if (!ErshouCustomer) {
                    if (customerLisetFragment.isCheck) {
                        customerLisetFragment.yishoupiliang(false);
                        quanxuan_bottom.setVisibility(View.GONE);
                        tv5.setText("批量分配");
                    } else {
                        customerLisetFragment.yishoupiliang(true);
                        tv5.setText("取消分配");
                    }
                } else {
                    if (customerLisetFragment.isCheck) {
                        customerLisetFragment.setCheck(false);
                        quanxuan_bottom.setVisibility(View.GONE);
                        tv5.setText("批量分配");
                    } else {
                        customerLisetFragment.setCheck(true);
                        tv5.setText("取消分配");
                    }
                }
                break;
            // Tapping the dimmed background toggles the action menu.
            case R.id.fenzu_background:
                animate();
                break;
            // Add-customer entry; the mode decides the required permission and the screen, and
            // request code 10010 makes onActivityResult refresh the list.
            case R.id.fenzu:
                if (ErshouCustomer) {
                    if (!UserPermissionUtils.getInstance().checkPermission("work:customer:shCustomer")) {
                        ToastUtil.showToast("无操作权限！");
                        return;
                    }
                    UIHelper.showNewShAddCustomer(this, "", customerType, 10010);
                } else {
                    if (!UserPermissionUtils.getInstance().checkPermission("work:customer:saleCustomer")) {
                        ToastUtil.showToast("无操作权限！");
                        return;
                    }
                    UIHelper.showOhAddCustomer(this, "", "", "");
                }
                break;
            // Owner picker; attributes differ by mode and the tag is guishuren's id, matched in
            // NewSelectDepartmentUserEvent where names and ids are joined.
            case R.id.guishuren:
                if (ErshouCustomer) {
                    UIHelper.showNewSearchDeptUser(CustomerListActivity.this,
                            new NewSearchDeptUserBean<>().setTag(guishuren.getId()).setType(OfficeDataType.user).setAttribute(OfficeDataAttribute.OFFICE_TYPE_SH).setIsAll("true")
                                    .setIsAccurate("true").setIsShowStaff("true").setTreeSearchSdf("AND o.attribute LIKE CONCAT('%','2','%')")
                                    .setIsShowDutyDept("true").setPerson(SpUtil.getProperty(SpHelper.getUser(), "user_id", ""))
                                    .setImitateSearchNativeData(true).setHasSelectDept(false).setHasMultiSelect(false));

                } else {
                    UIHelper.showNewSearchDeptUser(CustomerListActivity.this,
                            new NewSearchDeptUserBean<>().setTag(guishuren.getId()).setType(OfficeDataType.user).setAttribute("1,3")
                                    .setImitateSearchNativeData(true).setIsAll("true").setIsAccurate("true").setIsShowStaff("true")
                                    .setPerson(SpUtil.getProperty(SpHelper.getUser(), "user_id", "")).setHasSelectDept(false).setHasMultiSelect(false));
                }
                break;
            // Area picker; request code 200 with result code 100 brings quyu and id back in
            // onActivityResult.
            case R.id.laiziquyu:
                Intent intent3 = new Intent(this, FromeArea.class);
                startActivityForResult(intent3, 200);
                break;
            // Reset button: clears the filter widgets and cityId, then rest repeats most of this
            // and also resets the dropdown choices, transfer filter, owner ids and
            // officeCustomerId. cityId is cleared only here, not in rest.
            case R.id.rest:
                if (!ErshouCustomer) {
                    ysrest();
                }
                khxx.setText("");
                sjhm.setText("");
                bianhao.setText("");
                bumen_yuangong.setText("");
                officeCustomerId = "";
                cityId = "";
                laiziquyu.setText("");
                kehuzhuangtai.refreshStatus1();
                flHasProtect.refreshStatus1();
                etAnchorName.setText("");
                kehubiaoqian.refreshStatus1();
                kehulaiyuan.refreshStatus1();
                xuqiuleixing.refreshStatus1();
                zhutileixing.refreshStatus1();
                liandongzhuanjiezhuangtai.refreshStatus1();
                shifoudaikan.refreshStatus1();
                luru_kaishishijian.setText("");
                luru_jieshushijian.setText("");
                guishuren.setText("");
                aa.clear();
                rest();
                break;
            // Closes the menu and opens the add screen for the mode; the ErshouCustomer screen
            // uses request code 10086, which onActivityResult handles only through its generic
            // result codes.
            case R.id.tv4:
                animate();

                if (!ErshouCustomer) {
                    Intent intent = new Intent(this, NewOhAddCustomerActivity.class);
                    startActivity(intent);
                } else {
                    UIHelper.showNewShAddCustomer(this, "", customerType, 10086);
                }
                break;
            // Does what fenpei does, after closing the menu and showing the select-all bar;
            // leaving batch mode hides that bar again.
            case R.id.tv5:
                animate();
                quanxuan.setSelected(false);
                quanxuan_bottom.setVisibility(View.VISIBLE);
                if (!ErshouCustomer) {
                    if (customerLisetFragment.isCheck) {
                        customerLisetFragment.yishoupiliang(false);
                        quanxuan_bottom.setVisibility(View.GONE);
                        tv5.setText("批量分配");
                    } else {
                        customerLisetFragment.yishoupiliang(true);
                        tv5.setText("取消分配");
                    }
                } else {
                    if (customerLisetFragment.isCheck) {
                        customerLisetFragment.setCheck(false);
                        quanxuan_bottom.setVisibility(View.GONE);
                        tv5.setText("批量分配");
                    } else {
                        customerLisetFragment.setCheck(true);
                        tv5.setText("取消分配");
                    }
                }
                break;
            // Department scope from the menu, gated on officeId like the txt2 tab; isManager
            // already decides whether tv3 is visible. Only here is yslay_bumen shown, when
            // ErshouCustomer is false.
            case R.id.tv3:
                animate();
                if (TextUtils.isEmpty(officeId)) {
                    ToastUtil.showToast("数据获取失败，请重试");
                    Map<String, String> map1 = new HashMap<>();
                    housingDao.isMasterOffices(map1);
                } else {
                    title.setText("部门客户");
                    customerType = CustomerType.typeDept;
                    tv1.setVisibility(View.VISIBLE);
                    tv3.setVisibility(View.GONE);
                    tv2.setVisibility(View.VISIBLE);
                    tv5.setVisibility(View.VISIBLE);
                    fenpei.setVisibility(View.VISIBLE);
                    tv5.setText("批量分配");
                    quanxuan_bottom.setVisibility(View.GONE);
                    quanxuan.setSelected(false);

                    if (!ErshouCustomer) {
                        yslay_bumen.setVisibility(View.VISIBLE);
                        yishoudata();
                    } else {
                        customerLisetFragment.setData(officeId, customerType, isManager);
                    }
                }

                break;
            // My scope from the menu; unlike the txt1 tab it does not call rest, so the filter
            // widgets keep their values.
            case R.id.tv2:
                animate();
                title.setText("我的客户");
                customerType = CustomerType.typeMy;
                tv1.setVisibility(View.VISIBLE);
                tv3.setVisibility(View.VISIBLE);
                tv2.setVisibility(View.GONE);
                tv5.setVisibility(View.GONE);
                fenpei.setVisibility(View.GONE);
                tv5.setText("批量分配");
                quanxuan_bottom.setVisibility(View.GONE);
                quanxuan.setSelected(false);

                if (!ErshouCustomer) {
                    yslay_bumen.setVisibility(View.GONE);
                    yishoudata();
                } else {
                    customerLisetFragment.setData(officeId, customerType, isManager);
                }
                break;
            // Public scope from the menu; the batch controls are turned off in both modes.
            case R.id.tv1:
                animate();
                tv1.setVisibility(View.GONE);
                title.setText("公开客户");
                tv3.setVisibility(View.VISIBLE);
                tv2.setVisibility(View.VISIBLE);
                customerType = CustomerType.typePublic;
                if (ErshouCustomer) {
                    customerLisetFragment.setData(officeId, customerType, isManager);
                } else {
                    yslay_bumen.setVisibility(View.GONE);
                    yishoudata();
                }
                quanxuan_bottom.setVisibility(View.GONE);
                tv5.setText("批量分配");
                quanxuan.setSelected(false);
                tv5.setVisibility(View.GONE);
                fenpei.setVisibility(View.GONE);
                break;
            // Header taps store pos, toggle the panel with click, then rebuild the rows for that
            // header.
            case R.id.zhuangtaiLi:
                pos = 1;
                click(pos);
                settiaojiandata();
                break;
            case R.id.yixiangLi:
                pos = 0;
                click(pos);
                settiaojiandata();
                break;

            case R.id.shijianLi:
                pos = 2;
                click(pos);
                settiaojiandata();
                break;

            default:
                break;
        }
    }

    /**
     * Slides the action buttons in with staggered durations and lifts fenzu_background by
     * lay_fenzu's measured height, capped at 1450 px: a 1600 px container lifts it 1450 px, a 900
     * px one 900 px. translationX is absolute, so show and hide alternate the buttons between -140
     * dp and +140 dp from their layout positions.
     */
    private void animateShow() {
        isShow = !isShow;
        tt.animate().translationX(ScreenUtils.dp2px(this, 140)).setDuration(500);
        tv1.animate().translationX(ScreenUtils.dp2px(this, -140)).setDuration(800);
        tv2.animate().translationX(ScreenUtils.dp2px(this, -140)).setDuration(700);
        tv3.animate().translationX(ScreenUtils.dp2px(this, -140)).setDuration(600);
        tv4.animate().translationX(ScreenUtils.dp2px(this, -140)).setDuration(500);
        tv5.animate().translationX(ScreenUtils.dp2px(this, -140)).setDuration(400);
        tv6.animate().translationX(ScreenUtils.dp2px(this, -140)).setDuration(550);
        fenzu_background.animate().translationY(lay_fenzu.getMeasuredHeight() > 1450 ? -1450 : -lay_fenzu.getMeasuredHeight()).setDuration(400);
        // lay_fenzu takes touches only while the menu is shown.
        lay_fenzu.setEnabled(true);
        lay_fenzu.setClickable(true);
    }

    /**
     * Mirror of animateShow with reversed offsets and durations; it disables lay_fenzu so the
     * container stops taking touches.
     */
    private void animateHide() {
        isShow = !isShow;
        tt.animate().translationX(ScreenUtils.dp2px(this, -140)).setDuration(500);
        tv1.animate().translationX(ScreenUtils.dp2px(this, 140)).setDuration(400);
        tv2.animate().translationX(ScreenUtils.dp2px(this, 140)).setDuration(500);
        tv3.animate().translationX(ScreenUtils.dp2px(this, 140)).setDuration(600);
        tv4.animate().translationX(ScreenUtils.dp2px(this, 140)).setDuration(700);
        tv5.animate().translationX(ScreenUtils.dp2px(this, 140)).setDuration(800);
        tv6.animate().translationX(ScreenUtils.dp2px(this, 140)).setDuration(650);
        fenzu_background.animate().translationY(lay_fenzu.getMeasuredHeight() > 1450 ? 1450 : lay_fenzu.getMeasuredHeight()).setDuration(400);
        lay_fenzu.setEnabled(false);
        lay_fenzu.setClickable(false);
    }

    //元素移动
    private void animate() {
        // The menu stays put while the dropdown panel show is open.
        if (show.getVisibility() != View.VISIBLE) {
            if (isShow) {
                animateHide();
            } else {
                animateShow();
            }
        }

    }

    /**
     * Builds the title bar from titles; each title click selects its page, and the page listener
     * redraws the header labels for the mode.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(Color.WHITE);
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new HouseDetailPagerIndicator(context);
            }
        });
        // Adjust mode spreads the titles evenly over the indicator width.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // On page 0 in ErshouCustomer mode the list reloads, batch controls are hidden in
                // my and department scope, and each header shows its stored label or its default.
                if (ErshouCustomer) {
                    yishoukehulay_xuqiu.setVisibility(View.GONE);
                    if (position == 0) {
                        customerLisetFragment.setData(officeId, customerType, isManager);
                        if (customerType.equals(CustomerType.typeMy)) {
                            tv5.setVisibility(View.GONE);
                            fenpei.setVisibility(View.GONE);
                        } else if (customerType.equals(CustomerType.typeDept)) {
                            tv5.setVisibility(View.GONE);
                            fenpei.setVisibility(View.GONE);
                        }
                        ershoukehu.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(estxt1)) {
                            zhuangtaiTv.setText("二手客户");
                        } else {
                            zhuangtaiTv.setText(estxt1);
                        }
                        if (TextUtils.isEmpty(estxt2)) {
                            yixiangTv.setText("未维护天数");
                        } else {
                            yixiangTv.setText(estxt2);
                        }
                        if (TextUtils.isEmpty(estxt3)) {
                            shijianTv.setText("分类");
                        } else {
                            shijianTv.setText(estxt3);
                        }

                    }
                } else {
                    // Otherwise the other filter set is shown, and the days and kind headers are
                    // restored from yskhtxt2 and estxt1 or their defaults.
                    ershoukehu.setVisibility(View.GONE);
                    if (position == 0) {
                        yishoukehulay_xuqiu.setVisibility(View.VISIBLE);
                        shijianLi.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(yskhtxt2)) {
                            yixiangTv.setText("未维护天数");
                        } else {
                            yixiangTv.setText(yskhtxt2);
                        }
                        if (TextUtils.isEmpty(estxt1)) {
                            zhuangtaiTv.setText("一手客户");
                        } else {
                            zhuangtaiTv.setText(estxt1);
                        }


                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Prepends a 全部 entry with empty value to the housingDao list matching a dictionary key. It
     * runs for every reply, whichever DAO sent it, since only the url picks the list; each
     * matching reply adds one more entry at index 0.
     */
    private void setFlowLayoutData(String url) {
        Label lable = new Label();
        lable.label = "全部";
        lable.value = "";
        //租期
        if (url.equals("om_demand_leasingPeriod")) {
            housingDao.zulinzhouqi.add(0, lable);
        }
        //装修类型
        if (url.equals("om_estate_decorateModel")) {
            housingDao.decorationList.add(0, lable);
        }
        //用途
        if (url.equals("om_demand_purpose")) {
            housingDao.usingList.add(0, lable);
        }
        //求购价格
        if (url.equals("om_demand_buypay_type")) {
            housingDao.qiugoujiage.add(0, lable);
        }
        //朝向
        if (url.equals("om_estate_direction")) {
            housingDao.directionList.add(0, lable);
        }
        //求租价格
        if (url.equals("om_demand_rentpay_type")) {
            housingDao.qiuzujiage.add(0, lable);
        }
        //期望面积
        if (url.equals("om_demand_areage_type")) {
            housingDao.qiwangmianji.add(0, lable);
        }
        //期望户型
        if (url.equals("om_demand_hope_htype")) {
            housingDao.qiwanghuxing.add(0, lable);
        }
        //意向区域
        if (url.equals("om_demand_hope_area")) {
            housingDao.yixiangquyu.add(0, lable);
        }
        //物业类型
        if (url.equals("om_demand_service_type")) {
            housingDao.wuyeleixing.add(0, lable);
        }

    }

    /**
     * Shared callback for all three DAOs; each block checks the url and binds the matching list,
     * and a url matching no block has no effect.
     */
    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        setFlowLayoutData(url);
        if (url.equals("om_shCustomer_intentionLevel")) {
            Label lable = new Label();
            lable.label = "全部";
            lable.value = "";
            customerDao.lableList1.add(0, lable);
        }
        // Builds two checkbox sets from the same fuheList, one per filter set. Each box keeps its
        // value in its tag; its change listener adds that value on tick and removes it on untick.
        if (url.equals("om_customer_accord_condition")) {
            for (Label label : fuheList) {
                CheckBox checkBox = new CheckBox(this);
                checkBox.setButtonDrawable(R.drawable.check_hui);
                checkBox.setTextColor(Color.parseColor("#253747"));
                checkBox.setTag(label.value);
                checkBox.setText(label.label);
                checkBox.setPadding(2, 2, 18, 2);
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            aa.add((String) compoundButton.getTag());
                        } else {
                            // The String cast selects List.remove(Object), which removes the first
                            // equal value, rather than remove(int).
                            aa.remove((String) compoundButton.getTag());
                        }
                    }
                });
                lay_fuhe_duoxuan.addView(checkBox);
            }

            for (Label label : fuheList) {
                CheckBox checkBox = new CheckBox(this);
                checkBox.setButtonDrawable(R.drawable.check_hui);
                checkBox.setTextColor(Color.parseColor("#253747"));
                checkBox.setTag(label.value);
                checkBox.setText(label.label);
                checkBox.setPadding(2, 2, 18, 2);
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            bb.add((String) compoundButton.getTag());
                        } else {
                            bb.remove((String) compoundButton.getTag());
                        }
                    }
                });
                ys_lay_fuhe_duoxuan.addView(checkBox);
            }
        }
        // 全部 goes in at index 0 before the row is bound, so it is always the first option.
        if (url.equals("om_demand_type")) {
            Label lable = new Label();
            lable.label = "全部";
            lable.value = "";
            xuqiuleixingList.add(0, lable);
            xuqiuleixing.setFlowLayoutData1(xuqiuleixingList, false, -1, true, true);
        }
        if (url.equals("sale_customer_source")) {
            Label lable = new Label();
            lable.label = "全部";
            lable.value = "";
            yskehulaiyuanList.add(0, lable);
            if (yskehulaiyuanList != null) {
                // Entries are dropped through the iterator because removing from the list inside a
                // for-each loop would throw ConcurrentModificationException. The prepended 全部
                // entry has an empty value and is kept.
                for (Iterator<Label> iterator = yskehulaiyuanList.iterator(); iterator.hasNext(); ) {
                    Label item = iterator.next();
                    if ("30".equals(item.value)) {
                        iterator.remove();
                    }
                }
            }
            yskehulaiyuan.setFlowLayoutData1(yskehulaiyuanList, false, -1, true, true);
        }
        if (url.equals("om_shCustomer_source")) {
            Label lable = new Label();
            lable.label = "全部";
            lable.value = "";
            kehulaiyuanList.add(0, lable);
            if (kehulaiyuanList != null) {
                for (Iterator<Label> iterator = kehulaiyuanList.iterator(); iterator.hasNext(); ) {
                    Label item = iterator.next();
                    if ("13".equals(item.value)) {
                        iterator.remove();
                    }
                }
            }
            // zjkehulaiyuanList receives the same Label objects after the 全部 prepend and the
            // filtering, so both source rows show identical options.
            zjkehulaiyuanList.addAll(kehulaiyuanList);
            zjkehulaiyuan.setFlowLayoutData1(zjkehulaiyuanList, false, -1, true, true);
            kehulaiyuan.setFlowLayoutData1(kehulaiyuanList, false, -1, true, true);
        }

        // The status reply also binds the fixed lists built in onCreate and registers this
        // activity as show callback; when lableList2 is null the early return skips all of them.
        if (url.equals("om_shCustomer_status")) {
            if (customerDao.lableList2 == null) return;
            Label lable = new Label();
            lable.label = "全部";
            lable.value = "";
            customerDao.lableList2.add(0, lable);
            kehuzhuangtai.setFlowLayoutData1(customerDao.lableList2, false, -1, true, true);
            kehubiaoqian.setFlowLayoutData1(biaoqianList, false, -1, true, true);
            zhutileixing.setFlowLayoutData1(zhutiList, false, -1, true, true);
            zhutileixing.setFlowLayoutInterface(this);
            yszhutileixing.setFlowLayoutData1(zhutiList, false, -1, true, true);
            yszhutileixing.setFlowLayoutInterface(this);
            shifoudaikan.setFlowLayoutData1(daikanlist, false, -1, true, true);
            liandongzhuanjiezhuangtai.setFlowLayoutData1(linkeandzhuanjieList, false, -1, true, true);

        }
        // Office check succeeded: the data array is joined with commas and no trailing comma, so
        // ["a","b"] gives "a,b" and a one-element array gives just that id.
        if (url.endsWith("/m/oa/user/isMasterOffices")) {
            JSONArray data = jo.optJSONArray("data");
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < data.length(); i++) {
                if (i == data.length() - 1) {
                    builder.append(data.optString(i));
                } else {
                    builder.append(data.optString(i)).append(",");
                }
            }
            officeId = builder.toString();
            // Any successful reply makes the user a manager and offers 部门客户 in the menu.
            isManager = true;
            tv3.setVisibility(View.VISIBLE);
            // With shCustomer the list loads in ErshouCustomer mode; otherwise the mode flips to
            // false, the drawer switches to the other filter set, and the list loads through
            // yishoudata.
            if (shcustomer) {
                customerLisetFragment.setData(officeId, customerType, isManager);
            } else {
                ErshouCustomer = false;
                yishoukehulay_xuqiu.setVisibility(View.VISIBLE);
                ershoukehu.setVisibility(View.GONE);
                shaixuanliandong.setVisibility(View.GONE);
                shaixuanxuqiu.setVisibility(View.GONE);
                shaixuanliandong.setVisibility(View.GONE);
                jiageshaixuan.setVisibility(View.GONE);
                shaixuanzhuanjie.setVisibility(View.VISIBLE);
                shaixuanguishu.setVisibility(View.VISIBLE);
                shaixuanzhuantai.setVisibility(View.GONE);
                shaixuandaikan.setVisibility(View.GONE);
                ershoukehu.setVisibility(View.GONE);
                // For transfer-only users the transfer filter is preset to "1" with its labels and
                // rows before that first load.
                if (!ohcustomer && trcustomer) {
                    customerLisetFragment.isTransferCustomer = "1";
                    guishuren.setHint("接收人");
                    ((TextView) findViewById(R.id.txt4)).setText("接收人");
                    customerLisetFragment.isTransferCustomer = "1";
                    zhuanjiequanbu.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                    bushizhuanjie.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                    shizhuanjie.setBackgroundResource(R.drawable.img_list_search_item_bg);
                    zjlaiyuan.setVisibility(View.VISIBLE);
                    kehulaiyuanL.setVisibility(View.GONE);
                    yishouchengjiaozhuangtai.setVisibility(View.VISIBLE);
                }
                yishoudata();
                shijianLi.setVisibility(View.VISIBLE);
            }
            bumen_yuangongshow.setVisibility(View.VISIBLE);
        } else if (url.equals("验证失败")) {
            tv3.setVisibility(View.GONE);
            isManager = false;
            if (shcustomer) {
                customerLisetFragment.setData(officeId, customerType, isManager);
            } else {
                ErshouCustomer = false;
                yishoukehulay_xuqiu.setVisibility(View.VISIBLE);
                ershoukehu.setVisibility(View.GONE);
                shaixuanliandong.setVisibility(View.GONE);
                shaixuanxuqiu.setVisibility(View.GONE);
                shaixuanliandong.setVisibility(View.GONE);
                jiageshaixuan.setVisibility(View.GONE);
                shaixuanzhuanjie.setVisibility(View.VISIBLE);
                shaixuanguishu.setVisibility(View.GONE);
                shaixuanzhuantai.setVisibility(View.GONE);
                shaixuandaikan.setVisibility(View.GONE);
                ershoukehu.setVisibility(View.GONE);

                if (!ohcustomer && trcustomer) {
                    customerLisetFragment.isTransferCustomer = "1";
                    guishuren.setHint("接收人");
                    ((TextView) findViewById(R.id.txt4)).setText("接收人");
                    customerLisetFragment.isTransferCustomer = "1";
                    zhuanjiequanbu.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                    bushizhuanjie.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                    shizhuanjie.setBackgroundResource(R.drawable.img_list_search_item_bg);
                    zjlaiyuan.setVisibility(View.VISIBLE);
                    kehulaiyuanL.setVisibility(View.GONE);
                    yishouchengjiaozhuangtai.setVisibility(View.VISIBLE);
                }

                yishoudata();
                shijianLi.setVisibility(View.VISIBLE);
            }
            bumen_yuangongshow.setVisibility(View.GONE);
        }
    }

    /**
     * Gathers the ErshouCustomer filters into fields, pushes them into the fragment and closes the
     * drawer. Search text of digits only becomes the phone filter, any other text the name filter:
     * "138" sets sjhmStr, "abc" sets khxxStr, and empty text sets khxxStr to "" with sjhmStr
     * already cleared.
     */
    public void comit() {
        String s = search.getText().toString();
        sjhmStr = "";
        if (s.length() > 0) {
            if (s.matches("[0-9]+")) {
                sjhmStr = search.getText().toString();
            } else {
                khxxStr = search.getText().toString();
            }
        } else {
            khxxStr = search.getText().toString();
        }
        sn = bianhao.getText().toString();
        status = kehuzhuangtai.getValueToStr(kehuzhuangtai.valueList);
        bianqian = kehubiaoqian.getValueToStr(kehubiaoqian.valueList);
        zhutiType = zhutileixing.getValueToStr(zhutileixing.valueList);
        // fuhe is rebuilt from aa on each call, comma-joined with no trailing comma; an empty aa
        // leaves it "".
        fuhe = "";
        if (aa.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < aa.size(); i++) {
                if (i == aa.size() - 1) {
                    builder.append(aa.get(i));
                } else {
                    builder.append(aa.get(i)).append(",");
                }

            }
            fuhe = builder.toString();
        }
        // isHouseLook and isReferral go straight onto the fragment, inside the null check.
        isDaikan = shifoudaikan.getValueToStr(shifoudaikan.valueList);
        if (customerLisetFragment != null) {
            customerLisetFragment.isHouseLook = isDaikan;
            customerLisetFragment.isReferral = liandongzhuanjiezhuangtai.getValueToStr(liandongzhuanjiezhuangtai.valueList);
        }

        source = kehulaiyuan.getValueToStr(kehulaiyuan.valueList);
        type = xuqiuleixing.getValueToStr(xuqiuleixing.valueList);
        kssjStr = luru_kaishishijian.getText().toString();
        jsssStr = luru_jieshushijian.getText().toString();
        // customerType1 takes the category code picked in the shijian dropdown through
        // kehufenleitype.
        customerType1 = kehufenleitype;
        // Hidden rows send null instead of their widget value, so hiding llHasProtect or
        // llAnchorName switches those filters off.
        customerLisetFragment.setHasProject(llHasProtect.getVisibility() == View.GONE ? null : flHasProtect.getValueToStr(flHasProtect.valueList));
        customerLisetFragment.setAnchorName(llAnchorName.getVisibility() == View.GONE ? null : etAnchorName.getText().toString().trim());
        // Argument order must match setReData; the office argument is officeCustomerId when a
        // department was picked, otherwise officeId, and "0" is passed as a constant.
        customerLisetFragment.setReData(khxxStr, sjhmStr, cityId, ownerIds, TextUtils.isEmpty(officeCustomerId) ? officeId : officeCustomerId, sn, customerType1, status, mobileSort3, "0", kssjStr, jsssStr, type, source, zhutiType, fuhe, followDays);
        drawerLayout.closeDrawer(Gravity.RIGHT);
    }

    /**
     * Draws the three headers for a tap on header pos, or closes all for -1. Example: with header
     * 1 open (openpos 1), tapping 1 again hides show and resets openpos to -12, while tapping 2
     * instead highlights 2 and keeps show visible.
     */
    private void click(int pos) {
        for (int i = 0; i < imglist.size(); i++) {
            if (pos == i) {
                imglist.get(i).setBackgroundResource(R.mipmap.down);
                textViews.get(i).setTextColor(0xFFC78F20);
                //点了同一个头部就关闭筛选栏
                if (openpos != pos) {
                    show.setVisibility(View.VISIBLE);
                    openpos = pos;
                } else {
                    show.setVisibility(View.GONE);
                    imglist.get(i).setBackgroundResource(R.mipmap.not_down);
                    textViews.get(i).setTextColor(0xFF899097);
                    openpos = -12;
                }
            } else {
                imglist.get(i).setBackgroundResource(R.mipmap.not_down);
                textViews.get(i).setTextColor(0xFF899097);
            }
        }
        //关闭筛选
        if (pos == -1) {
            // -1 matches no index, so the loop above has already greyed every header; this block
            // also hides the panel and clears openpos.
            for (int i = 0; i < imglist.size(); i++) {
                imglist.get(i).setBackgroundResource(R.mipmap.not_down);
                textViews.get(i).setTextColor(0xFF899097);
            }
            show.setVisibility(View.GONE);
            openpos = -12;
        }
    }

    /**
     * Fills list with the rows for the header in pos and binds them to tiaojianlist, creating the
     * adapter only on the first call.
     */
    private void settiaojiandata() {
        list.clear();
        // Days rows are the same in both modes: 全部, 3天以上, 5天以上, 7天以上; only their codes differ in
        // the click handler.
        if (pos == 0) {
            if (ErshouCustomer) {
                ApplyBean applyBean = new ApplyBean();
                ApplyBean applyBean1 = new ApplyBean();
                ApplyBean applyBean2 = new ApplyBean();
                ApplyBean applyBean3 = new ApplyBean();
                ApplyBean applyBean4 = new ApplyBean();
                ApplyBean applyBean5 = new ApplyBean();
                applyBean.applyName = "全部";
                applyBean1.applyName = "3天以上";
                applyBean2.applyName = "5天以上";
                applyBean3.applyName = "7天以上";
                list.add(applyBean);
                list.add(applyBean1);
                list.add(applyBean2);
                list.add(applyBean3);
            } else {
                ApplyBean applyBean = new ApplyBean();
                ApplyBean applyBean1 = new ApplyBean();
                ApplyBean applyBean2 = new ApplyBean();
                ApplyBean applyBean3 = new ApplyBean();
                ApplyBean applyBean4 = new ApplyBean();
                ApplyBean applyBean5 = new ApplyBean();
                applyBean.applyName = "全部";
                applyBean1.applyName = "3天以上";
                applyBean2.applyName = "5天以上";
                applyBean3.applyName = "7天以上";
                list.add(applyBean);
                list.add(applyBean1);
                list.add(applyBean2);
                list.add(applyBean3);
            }
        } else if (pos == 1) {
            ApplyBean applyBean = new ApplyBean();
            ApplyBean applyBean1 = new ApplyBean();
            applyBean.applyName = "二手客户";
            applyBean1.applyName = "一手客户";
            // Kind rows depend on permissions: isAllLook 0 gives both; otherwise shcustomer gives
            // only 二手客户 and ohcustomer only 一手客户, and a transfer-only user gets an empty list.
            if (isAllLook == 0) {
                list.add(applyBean);
                list.add(applyBean1);
            } else if (shcustomer) {
                list.add(applyBean);
            } else if (ohcustomer) {
                list.add(applyBean1);
            }
        } else {
            // Category rows 全部 and A类 to D类 sit at positions 0 to 4 and map to the codes "" and
            // "1" to "4".
            if (ErshouCustomer) {
                ApplyBean applyBean0 = new ApplyBean();
                ApplyBean applyBean1 = new ApplyBean();
                ApplyBean applyBean2 = new ApplyBean();
                ApplyBean applyBean3 = new ApplyBean();
                ApplyBean applyBean4 = new ApplyBean();

                applyBean0.applyName = "全部";
                applyBean1.applyName = "A类";
                applyBean2.applyName = "B类";
                applyBean3.applyName = "C类";
                applyBean4.applyName = "D类";
                list.add(applyBean0);
                list.add(applyBean1);
                list.add(applyBean2);
                list.add(applyBean3);
                list.add(applyBean4);
            } else {
                ApplyBean applyBean0 = new ApplyBean();
                ApplyBean applyBean1 = new ApplyBean();
                ApplyBean applyBean2 = new ApplyBean();
                ApplyBean applyBean3 = new ApplyBean();
                ApplyBean applyBean4 = new ApplyBean();
                applyBean0.applyName = "全部";
                applyBean1.applyName = "A类";
                applyBean2.applyName = "B类";
                applyBean3.applyName = "C类";
                applyBean4.applyName = "D类";
                list.add(applyBean0);
                list.add(applyBean1);
                list.add(applyBean2);
                list.add(applyBean3);
                list.add(applyBean4);
            }
        }
        if (adapter == null) {
            adapter = new CommonAdapter<ApplyBean>(CustomerListActivity.this, list, R.layout.tiaojianitem) {
                @Override
                public void convert(ViewHolder holder, ApplyBean applyBean, int position) {
                    holder.setText(R.id.tiaojian, applyBean.applyName);
                    // Highlights the stored row of the current header in the accent colour and
                    // draws the others dark; which stored index applies depends on pos and, for
                    // days, on the mode.
                    if (pos == 0) {
                        if (ErshouCustomer) {
                            if (holder.getPosition() == ershouweihushijian) {
                                holder.setTextColor(R.id.tiaojian, 0xFFC78F20);
                            } else {
                                holder.setTextColor(R.id.tiaojian, 0xFF253747);
                            }
                        } else {
                            if (holder.getPosition() == yskhweihushijian) {
                                holder.setTextColor(R.id.tiaojian, 0xFFC78F20);
                            } else {
                                holder.setTextColor(R.id.tiaojian, 0xFF253747);
                            }
                        }
                    } else if (pos == 1) {
                        if (holder.getPosition() == customerpostion) {
                            holder.setTextColor(R.id.tiaojian, 0xFFC78F20);
                        } else {
                            holder.setTextColor(R.id.tiaojian, 0xFF253747);
                        }
                    } else {
                        if (ErshouCustomer) {
                            if (holder.getPosition() == escustomerguishu) {
                                holder.setTextColor(R.id.tiaojian, 0xFFC78F20);
                            } else {
                                holder.setTextColor(R.id.tiaojian, 0xFF253747);
                            }
                        } else {

                            if (holder.getPosition() == escustomerguishu) {
                                holder.setTextColor(R.id.tiaojian, 0xFFC78F20);
                            } else {
                                holder.setTextColor(R.id.tiaojian, 0xFF253747);
                            }
                        }
                    }
                    // Row click handler; pos is read at click time, so it acts for whichever
                    // header is open.
                    holder.setOnClickListener(R.id.tiaojian, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Kind row: rest clears every filter and the batch state before the
                            // mode switch.
                            if (pos == 1) {
                                rest();
                                isChange = true;
                                tv5.setText("批量分配");
                                quanxuan_bottom.setVisibility(View.GONE);
                                quanxuan.setSelected(false);
                                // The 二手客户 row of the kind dropdown switches to second-hand mode with its
                                // filter set. It keeps the maintenance-days choice by mapping the
                                // first-hand index to followDays (1→"2", 2→"1", 3→"3").
                                if ("二手客户".equals(applyBean.applyName)) {
                                    //二手客户的筛选条件
                                    shijianLi.setVisibility(View.VISIBLE);
                                    ershoukehu.setVisibility(View.VISIBLE);
                                    shaixuanzhuantai.setVisibility(View.VISIBLE);
                                    shaixuandaikan.setVisibility(View.VISIBLE);
                                    shaixuanguishu.setVisibility(View.VISIBLE);
                                    shaixuanliandong.setVisibility(View.VISIBLE);
                                    shaixuanxuqiu.setVisibility(View.VISIBLE);
                                    shaixuanliandong.setVisibility(View.VISIBLE);
                                    jiageshaixuan.setVisibility(View.GONE);
                                    shaixuanzhuanjie.setVisibility(View.GONE);
                                    yishoukehulay_xuqiu.setVisibility(View.GONE);
                                    yskehulaiyuanL.setVisibility(View.GONE);
                                    zjlaiyuan.setVisibility(View.GONE);
                                    kehulaiyuanL.setVisibility(View.VISIBLE);
                                    zjkehulaiyuan.setVisibility(View.GONE);
                                    kehulaiyuanshow.setVisibility(View.VISIBLE);
                                    if(TextUtils.isEmpty(estxt1)){
                                        zhuangtaiTv.setText("二手客户");
                                    }else {
                                        zhuangtaiTv.setText(estxt1);
                                    }
                                    if(TextUtils.isEmpty(estxt2)){
                                        yixiangTv.setText("未维护天数");
                                    }else {
                                        yixiangTv.setText(estxt2);
                                    }
                                    if(TextUtils.isEmpty(estxt3)){
                                        shijianTv.setText("归属客户");
                                    }else {
                                        shijianTv.setText(estxt3);
                                    }

                                    if (yskhweihushijian == 1) {
                                        followDays = "2";
                                    } else if (yskhweihushijian == 2) {
                                        followDays = "1";
                                    } else if (yskhweihushijian == 3) {
                                        followDays = "3";
                                    }
                                    ErshouCustomer = true;
                                    ershoukehu.setVisibility(View.VISIBLE);
                                    customerLisetFragment.setData(officeId, customerType, isManager);
                                } else if (holder.getPosition() == 2) {
                                    //跳转到转客页面
                                    UIHelper.showOhCustomerChange(CustomerListActivity.this);

                                } else {
                                    // Switch to ErshouCustomer false. The days choice from the
                                    // other mode carries over: ershouweihushijian 1 gives "3", 2
                                    // gives "2", 3 gives "1", and 0 or -1 leaves followDays as
                                    // rest cleared it.
                                    ErshouCustomer = false;

                                    if (TextUtils.isEmpty(yskhtxt2)) {
                                        yixiangTv.setText("未维护天数");
                                    } else {
                                        yixiangTv.setText(yskhtxt2);
                                    }
                                    if(ershouweihushijian > 0){
                                        if (ershouweihushijian == 1) {
                                            followDays = "3";
                                        } else if (ershouweihushijian == 2) {
                                            followDays = "2";
                                        } else {
                                            followDays = "1";
                                        }
                                    }

                                    yskehulaiyuanL.setVisibility(View.VISIBLE);
                                    yishouchengjiaozhuangtai.setVisibility(View.GONE);
                                    zjlaiyuan.setVisibility(View.GONE);
                                    kehulaiyuanL.setVisibility(View.VISIBLE);
                                    zjlaiyuan.setVisibility(View.VISIBLE);
                                    zjkehulaiyuan.setVisibility(View.VISIBLE);
                                    kehulaiyuanshow.setVisibility(View.GONE);
                                    yishoukehulay_xuqiu.setVisibility(View.VISIBLE);
                                    ershoukehu.setVisibility(View.GONE);
                                    shaixuanliandong.setVisibility(View.GONE);
                                    shaixuanxuqiu.setVisibility(View.GONE);
                                    shaixuanliandong.setVisibility(View.GONE);
                                    jiageshaixuan.setVisibility(View.GONE);
                                    shaixuanzhuanjie.setVisibility(View.VISIBLE);
                                    shaixuanguishu.setVisibility(View.VISIBLE);
                                    shaixuanzhuantai.setVisibility(View.GONE);
                                    shaixuandaikan.setVisibility(View.GONE);

                                    // The transfer filter defaults to "0" for saleCustomer users
                                    // and to "1" for transfer-only users, with labels and rows set
                                    // to match.
                                    if (ohcustomer) {
                                        customerLisetFragment.isTransferCustomer = "0";
                                        zhuanjiequanbu.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                                        shizhuanjie.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                                        bushizhuanjie.setBackgroundResource(R.drawable.img_list_search_item_bg);
                                        guishuren.setHint("归属人");
                                        ((TextView) findViewById(R.id.txt4)).setText("归属人");
                                    } else if (!ohcustomer && trcustomer) {
                                        customerLisetFragment.isTransferCustomer = "1";
                                        guishuren.setHint("接收人");
                                        ((TextView) findViewById(R.id.txt4)).setText("接收人");
                                        customerLisetFragment.isTransferCustomer = "1";
                                        zhuanjiequanbu.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                                        bushizhuanjie.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                                        shizhuanjie.setBackgroundResource(R.drawable.img_list_search_item_bg);
                                        zjlaiyuan.setVisibility(View.VISIBLE);
                                        kehulaiyuanL.setVisibility(View.GONE);
                                        yishouchengjiaozhuangtai.setVisibility(View.VISIBLE);
                                    }

                                    ershoukehu.setVisibility(View.GONE);
                                    yishoudata();
                                    shijianLi.setVisibility(View.VISIBLE);
                                }
                                // Row 2 leaves customerpostion and estxt1 unchanged; other rows
                                // record the highlight and the label for later redraws.
                                if (holder.getPosition() != 2) {
                                    customerpostion = holder.getPosition();
                                    estxt1 = applyBean.applyName;
                                }
                            } else if (pos == 0) {
                                // Days row while ErshouCustomer is true: positions 0 to 3 give
                                // followDays "", "2", "1", "3", so 5天以上 at position 2 gives "1".
                                if (ErshouCustomer) {
                                    ershouweihushijian = holder.getPosition();
                                    if (position == 0) {
                                        followDays = "";
                                    } else if (position == 1) {
                                        followDays = "2";
                                    } else if (position == 2) {
                                        followDays = "1";
                                    } else {
                                        followDays = "3";
                                    }

                                    estxt2 = applyBean.applyName;
                                    comit();
                                }

                                // Days row while ErshouCustomer is false: positions 0 to 3 give
                                // "", "3", "2", "1", so 3天以上 gives "3" here but "2" in the other
                                // mode.
                                if (!ErshouCustomer) {
                                    yskhweihushijian = holder.getPosition();
                                    yskhtxt2 = applyBean.applyName;


                                    if(position == 0){
                                        followDays = "";
                                    }else if (position == 1){
                                        followDays = "3";
                                    }else if(position==2){
                                        followDays = "2";
                                    }else{
                                        followDays = "1";
                                    }
                                    estxt2 = applyBean.applyName;

                                    yishoushaixuancommit();
                                } else {
                                    comit();
                                }

                            } else {
                                // Category row: both modes store the highlight and label, set
                                // fenlei on the fragment and kehufenleitype for comit to the same
                                // code, then run the search for the current mode.
                                if (ErshouCustomer) {
                                    escustomerguishu = holder.getPosition();
                                    estxt3 = applyBean.applyName;
                                    if (position == 0) {
                                        customerLisetFragment.fenlei = "";
                                        kehufenleitype = "";
                                    } else if (position == 1) {
                                        customerLisetFragment.fenlei = "1";
                                        kehufenleitype = "1";
                                    } else if (position == 2) {
                                        customerLisetFragment.fenlei = "2";
                                        kehufenleitype = "2";
                                    } else if (position == 3) {
                                        customerLisetFragment.fenlei = "3";
                                        kehufenleitype = "3";
                                    } else {
                                        customerLisetFragment.fenlei = "4";
                                        kehufenleitype = "4";
                                    }
                                    if (!ErshouCustomer) {
                                        yishoushaixuancommit();
                                    } else {
                                        comit();
                                    }
                                } else {
                                    escustomerguishu = holder.getPosition();
                                    estxt3 = applyBean.applyName;

                                    if (position == 0) {
                                        customerLisetFragment.fenlei = "";
                                        kehufenleitype = "";
                                    } else if (position == 1) {
                                        customerLisetFragment.fenlei = "1";
                                        kehufenleitype = "1";
                                    } else if (position == 2) {
                                        customerLisetFragment.fenlei = "2";
                                        kehufenleitype = "2";
                                    } else if (position == 3) {
                                        customerLisetFragment.fenlei = "3";
                                        kehufenleitype = "3";
                                    } else {
                                        customerLisetFragment.fenlei = "4";
                                        kehufenleitype = "4";
                                    }

                                    if (!ErshouCustomer) {
                                        yishoushaixuancommit();
                                    } else {
                                        comit();
                                    }
                                }
                            }

                            // The chosen row's text becomes the header label in the accent colour,
                            // unless it is 转介客户.
                            if (!"转介客户".equals(applyBean.applyName)) {
                                textViews.get(pos).setText(applyBean.applyName);
                                textViews.get(pos).setTextColor(0xFFC78F20);
                            }
                            // click(-1) closes the panel after every row choice.
                            click(-1);
                        }
                    });
                }
            };
            tiaojianlist.setAdapter(adapter);
        } else {
            // Later opens hand the refilled list to the existing adapter and redraw it.
            adapter.setmDatas(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering to this activity
        // once it is destroyed.
        EventBusUtil.unregister(this);
    }

    /**
     * Picks from the user pickers, told apart by the view id used as tag: ysbumen takes the first
     * pick's name and id, guishuren joins all picks, so two users give names "A,B" with ids in the
     * same order, also copied to the fragment's ownerIds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        // The (int) casts unbox the tag, so the event's tag must be an Integer, as the view ids
        // set by these pickers are.
        if (ysbumen.getId() == (int) event.getTag()) {
            ysbumen.setText(event.getDataBeans().get(0).getUserName());
            ysofficeCustomerid = event.getDataBeans().get(0).getUserId();
        } else {
            String userids = event.getDataBeans().get(0).getUserId();
            if ((int) event.getTag() == guishuren.getId()) {
                StringBuilder usersids = new StringBuilder();
                StringBuilder usersname = new StringBuilder();
                for (int i = 0; i < event.getDataBeans().size(); i++) {
                    if (i == event.getDataBeans().size() - 1) {
                        usersids.append(event.getDataBeans().get(i).getUserId());
                        usersname.append(event.getDataBeans().get(i).getUserName());
                    } else {
                        usersids.append(event.getDataBeans().get(i).getUserId()).append(",");
                        usersname.append(event.getDataBeans().get(i).getUserName()).append(",");
                    }
                }
                guishuren.setText(usersname.toString());
                ownerIds = usersids.toString();
                if (customerLisetFragment != null) {
                    customerLisetFragment.ownerIds = ownerIds;
                }
            }
        }
    }

    // The departments picked for 部门员工: their names shown, their ids joined with commas for the list.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDeptEvent event) {
        // Matches the tag set when bumen_yuangongshow opened the picker; the joined ids go into
        // officeCustomerId, which comit prefers over officeId.
        if (getClass().getSimpleName().equals(event.getTag())) {
            StringBuilder names = new StringBuilder(), ids = new StringBuilder();
            for (DepartmentBean.DataBean dept : event.getCheckNodes()) {
                names.append(names.length() > 0 ? "," : "").append(dept.getName());
                ids.append(ids.length() > 0 ? "," : "").append(dept.getOfficeId());
            }
            bumen_yuangong.setText(names);
            officeCustomerId = ids.toString();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshCustomerListEvent event) {
        // Refreshes only for events coming from SubmitFollowActivity.
        if (SubmitFollowActivity.TAG.equals(event.getTag())) {
            customerLisetFragment.onRefresh(0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Result code 100 with data, other than from the area picker, removes the acted-on row
        // from the list. Result code 500 reloads from the first page.
        if (requestCode != 200 && resultCode == 100 && data != null) {
            customerLisetFragment.remove();
        }
        if (resultCode == 500) {
            customerLisetFragment.onRefresh(0);
        }
        // The fenzu add screen refreshes the list whatever result it returns.
        if (requestCode == 10010) {
            customerLisetFragment.onRefresh(0);
        }
        // Area picker result: the name is shown and the id kept in cityId for comit.
        if (requestCode == 200 && resultCode == 100 && data != null) {
            laiziquyu.setText(data.getStringExtra("quyu"));
            cityId = data.getStringExtra("id");

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open drawer and returns without calling super, so the activity
        // stays; otherwise back is handled as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * FlowLayoutInterface callback from zhutileixing and yszhutileixing. For -1 it unticks every
     * box of the current mode's checkbox set, and each untick's listener removes its value from aa
     * or bb; every call ends by hiding lay_fuhe and ys_lay_fuhe_duoxuan.
     */
    @Override
    public void show(int post) {
        if (ErshouCustomer) {
            if (post == -1) {
                lay_fuhe.setVisibility(View.GONE);
                for (int j = 0; j < lay_fuhe_duoxuan.getChildCount(); j++) {
                    CheckBox checkBox = (CheckBox) lay_fuhe_duoxuan.getChildAt(j);
                    if (checkBox.isChecked()) {
                        checkBox.setChecked(false);
                    }
                }
            }
        } else {
            if (post == -1) {
                for (int j = 0; j < ys_lay_fuhe_duoxuan.getChildCount(); j++) {
                    CheckBox checkBox = (CheckBox) ys_lay_fuhe_duoxuan.getChildAt(j);
                    if (checkBox.isChecked()) {
                        checkBox.setChecked(false);
                    }
                }
            } else {
                ys_lay_fuhe_duoxuan.setVisibility(View.VISIBLE);
            }

        }
        lay_fuhe.setVisibility(View.GONE);
        ys_lay_fuhe_duoxuan.setVisibility(View.GONE);
    }

    /**
     * lin and close1 are assigned in findershouxuqiuview and initView.
     */
    private LinearLayout lin, close1;

    /**
     * Finds the widgets of the filter set used while ErshouCustomer is false and wires its date
     * fields and department-user picker.
     */
    private void yishoukehuview() {
        yishoukehulay_xuqiu = (LinearLayout) findViewById(R.id.lay_xuqiu);
        yishoukehulay_xuqiu.setVisibility(View.GONE);
        yskhxx = (EditText) findViewById(R.id.yskhxx);
        ysyssjhm = (EditText) findViewById(R.id.ysyssjhm);
        ysxiangmu_mingcheng = (EditText) findViewById(R.id.ysxiangmu_mingcheng);
        yslaifang_kaishishijian = (TextView) findViewById(R.id.yslaifang_kaishishijian);
        yslaifang_jieshushijian = (TextView) findViewById(R.id.yslaifang_jieshushijian);
        ysfenxiaoshang = (EditText) findViewById(R.id.ysfenxiaoshang);
        ysluru_kaishishijian = (TextView) findViewById(R.id.ysluru_kaishishijian);
        ysluru_jieshushijian = (TextView) findViewById(R.id.ysluru_jieshushijian);
        ys_lay_fuhe_duoxuan = (WrapLayout) findViewById(R.id.ys_lay_fuhe_duoxuan);
        yszhutileixing = (FlowLayout) findViewById(R.id.yszhutileixing);
        yslay_bumen = (LinearLayout) findViewById(R.id.yslay_bumen);
        ysbumen = (TextView) findViewById(R.id.ysbumen);

        // Each date field builds its picker from the other field of its pair: a start field calls
        // getDatePicker2 with the end text plus " 00:00", an end field getDatePicker with the
        // start text. If that text cannot be parsed, the ParseException path opens the plain
        // picker instead.
        yslaifang_kaishishijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomDatePicker timePicker1;
                try {
                    timePicker1 = Utils.getDatePicker2(CustomerListActivity.this, yslaifang_kaishishijian,
                            yslaifang_jieshushijian.getText().toString() + " 00:00");
                    timePicker1.showSpecificTime(false);
                    timePicker1.show(yslaifang_jieshushijian.getText().toString());
                } catch (ParseException e) {
                    Utils.showDatePicker(CustomerListActivity.this, yslaifang_kaishishijian);
                    e.printStackTrace();
                }
            }
        });

        yslaifang_jieshushijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomDatePicker timePicker1;
                try {
                    timePicker1 = Utils.getDatePicker(CustomerListActivity.this, yslaifang_jieshushijian,
                            yslaifang_kaishishijian.getText().toString() + " 00:00");
                    timePicker1.showSpecificTime(false);
                    timePicker1.show(yslaifang_kaishishijian.getText().toString());
                } catch (ParseException e) {
                    Utils.showDatePicker(CustomerListActivity.this, yslaifang_jieshushijian);
                    e.printStackTrace();
                }
            }
        });

        ysluru_kaishishijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomDatePicker timePicker1;
                try {
                    timePicker1 = Utils.getDatePicker2(CustomerListActivity.this, ysluru_kaishishijian,
                            ysluru_jieshushijian.getText().toString() + " 00:00");
                    timePicker1.showSpecificTime(false);
                    timePicker1.show(ysluru_jieshushijian.getText().toString());
                } catch (ParseException e) {
                    Utils.showDatePicker(CustomerListActivity.this, ysluru_kaishishijian);
                    e.printStackTrace();
                }
            }
        });

        ysluru_jieshushijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomDatePicker timePicker1;
                try {
                    timePicker1 = Utils.getDatePicker(CustomerListActivity.this, ysluru_jieshushijian,
                            ysluru_kaishishijian.getText().toString() + " 00:00");
                    timePicker1.showSpecificTime(false);
                    timePicker1.show(ysluru_kaishishijian.getText().toString());
                } catch (ParseException e) {
                    Utils.showDatePicker(CustomerListActivity.this, ysluru_jieshushijian);
                    e.printStackTrace();
                }
            }
        });

        // Single-pick user picker that also allows a department; its tag is ysbumen's id, matched
        // in NewSelectDepartmentUserEvent to fill ysofficeCustomerid.
        ysbumen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIHelper.showSearchDeptUser(CustomerListActivity.this, new SearchDepartmentUserBean<>()
                        .setTag(ysbumen.getId())
                        .setType(OfficeDataType.user)
                        .setAttribute("1,3")
                        .setIsShowStaff("true")
                        .setIsAll("true")
                        .setPerson(SpUtil.getProperty(SpHelper.getUser(), "user_id", ""))
                        .setHasSelectDept(true)
                        .setHasMultiSelect(false));

            }
        });

    }

    /**
     * Gathers the filters for ErshouCustomer false and pushes them into the fragment through
     * ysshaixuan; unlike comit it leaves the drawer open.
     */
    public void yishoushaixuancommit() {
        // The label and source values go straight onto the fragment fields, inside the null check.
        if (customerLisetFragment != null) {
            customerLisetFragment.lable = kehubiaoqian.getValueToStr(kehubiaoqian.valueList);
            customerLisetFragment.source = yskehulaiyuan.getValueToStr(yskehulaiyuan.valueList);
            customerLisetFragment.zjsource = zjkehulaiyuan.getValueToStr(zjkehulaiyuan.valueList);
        }
        String s = search.getText().toString();
        String name = "";
        String phone = "";
        // Same split as comit: digits only go to phone, anything else, empty text included, to
        // name.
        if (s.length() > 0) {
            if (s.matches("[0-9]+")) {
                phone = search.getText().toString();
            } else {
                name = search.getText().toString();
            }
        } else {
            name = search.getText().toString();
        }
        // Hidden rows send null, as in comit.
        customerLisetFragment.setHasProject(llHasProtect.getVisibility() == View.GONE ? null : flHasProtect.getValueToStr(flHasProtect.valueList));
        customerLisetFragment.setAnchorName(llAnchorName.getVisibility() == View.GONE ? null : etAnchorName.getText().toString().trim());
        // bb is passed as the list object rather than joined into a string; followDays carries the
        // days code picked in the dropdown.
        customerLisetFragment.ysshaixuan(name, phone, ysxiangmu_mingcheng.getText().toString(), ysfenxiaoshang.getText().toString(),
                yslaifang_kaishishijian.getText().toString(), yslaifang_jieshushijian.getText().toString(),
                ysluru_kaishishijian.getText().toString(), ysluru_jieshushijian.getText().toString(),
                zhutileixing.getValueToStr(zhutileixing.valueList), bb, ysofficeCustomerid, followDays);
    }

    /**
     * Clears the widgets of the filter set for ErshouCustomer false and resets the transfer filter
     * to its permission default.
     */
    private void ysrest() {
        yskhxx.setText("");
        ysyssjhm.setText("");
        ysxiangmu_mingcheng.setText("");
        ysfenxiaoshang.setText("");
        yslaifang_kaishishijian.setText("");
        yslaifang_jieshushijian.setText("");
        ysluru_kaishishijian.setText("");
        ysluru_jieshushijian.setText("");
        bb.clear();
        ysofficeCustomerid = "";
        ysbumen.setText("");
        yskehulaiyuan.refreshStatus1();
        zjkehulaiyuan.refreshStatus1();
        if (ohcustomer) {
            customerLisetFragment.isTransferCustomer = "0";
            zhuanjiequanbu.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
            shizhuanjie.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
            bushizhuanjie.setBackgroundResource(R.drawable.img_list_search_item_bg);
            guishuren.setHint("归属人");
            ((TextView) findViewById(R.id.txt4)).setText("归属人");
        } else if (!ohcustomer && trcustomer) {
            customerLisetFragment.isTransferCustomer = "1";
            guishuren.setHint("接收人");
            ((TextView) findViewById(R.id.txt4)).setText("接收人");
            customerLisetFragment.isTransferCustomer = "1";
            zhuanjiequanbu.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
            bushizhuanjie.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
            shizhuanjie.setBackgroundResource(R.drawable.img_list_search_item_bg);
            zjlaiyuan.setVisibility(View.VISIBLE);
            kehulaiyuanL.setVisibility(View.GONE);
            yishouchengjiaozhuangtai.setVisibility(View.VISIBLE);
        }
        // These three calls run after either branch, so after ysrest the deal-status and
        // transfer-source rows are hidden and kehulaiyuanL is shown whatever the permissions.
        yishouchengjiaozhuangtai.setVisibility(View.GONE);
        zjlaiyuan.setVisibility(View.GONE);
        kehulaiyuanL.setVisibility(View.VISIBLE);
    }

    /**
     * Reloads for ErshouCustomer false: department scope sends officeId, my and public scope send
     * an empty office, and any other customerType sends nothing.
     */
    private void yishoudata() {
        if (customerType.equals(CustomerType.typeMy)) {
            customerLisetFragment.setyishoudata("", customerType);
        } else if (customerType.equals(CustomerType.typeDept)) {
            customerLisetFragment.setyishoudata(officeId, customerType);
        } else if (customerType.equals(CustomerType.typePublic)) {
            customerLisetFragment.setyishoudata("", customerType);
        }
    }

    /**
     * Ties mainView's scrolling to the fragment and lets list drags collapse or restore the
     * header; it reads totalHeight, which stays 0 until total has been measured.
     */
    public void setCurrentScrollableContainer() {
        mainView.setCurrentScrollableContainer(customerLisetFragment);
        // size is shown when mainView reports isHeadTop and hidden when it reports isStickied.
        mainView.addOnScrollListener(new HeaderViewPager2.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY, float deltaY) {
                if (mainView.isHeadTop()) {
                    findViewById(R.id.size).setVisibility(View.VISIBLE);
                }
                if (mainView.isStickied()) {
                    findViewById(R.id.size).setVisibility(View.GONE);
                }
            }
        });

        // Header tracking is wired only when the fragment's XListView already exists at the time
        // of this call.
        if (customerLisetFragment.XListView != null) {
            customerLisetFragment.XListView.setOnChangeHeaderHeight(new XListView.OnChangeHeaderHeight() {
                // Per-listener state: changeTop is the header offset, kept between -topVis and 0;
                // totalTop the movement in the current direction, kept within plus or minus
                // totalHeight; isUp the last direction.
                int changeTop = 0;
                int totalTop = 0;
                int isUp = 0;

                @Override
                public void changeMove(float moveY) {
                    int topVis = layTopCheck.getTop();
                    // A change of direction restarts totalTop at 0.
                    if (moveY < 0 && totalTop > 0 || moveY > 0 && totalTop < 0)//方向改变时置零
                        totalTop = 0;
                    // changeTop and totalTop are ints, so += with a float narrows implicitly: 0
                    // plus -12.6 gives -12.
                    changeTop += moveY;
                    totalTop += moveY;
                    // Example with topVis 200: moves of -50, -100 and -80 give changeTop -50,
                    // -150, then -230 clamped to -200.
                    if (changeTop < -topVis)
                        changeTop = -topVis;
                    if (changeTop > 0)
                        changeTop = 0;
                    if (totalTop < -totalHeight)
                        totalTop = -totalHeight;
                    if (totalTop > totalHeight)
                        totalTop = totalHeight;
                    // scrollBy takes whole pixels; adding 0.5 before the cast rounds, so a move of
                    // -12.6 scrolls 13.
                    if (moveY < 0) {
                        isUp = -1;
                        mainView.scrollBy(0, (int) (-moveY + 0.5));
                        mainView.invalidate();

                    } else if (moveY > 0 && changeTop <= 0) {
                        isUp = 1;
                        mainView.scrollBy(0, (int) (moveY + 0.5));
                        mainView.invalidate();
                    }
                }

                // On release the header snaps fully one way: a negative move hides it with
                // topMargin -topVis and a zero-height total, a positive move restores margin 0 and
                // totalHeight.
                @Override
                public void changeUp(float moveY) {
                    int topVis = layTopCheck.getTop();
                    RelativeLayout.LayoutParams layoutParams;
                    // No snap when the header already sits at the edge in the release direction.
                    if (!(changeTop == -topVis && moveY < 0 || changeTop == 0 && moveY > 0)) {
                        if (moveY < 0) {
                            DrawerLayout.LayoutParams layoutParams1 = (DrawerLayout.LayoutParams) mainView.getLayoutParams();
                            layoutParams1.topMargin = -topVis;
                            changeTop = -topVis;
                            mainView.setLayoutParams(layoutParams1);
                            layoutParams = (RelativeLayout.LayoutParams) total.getLayoutParams();
                            layoutParams.height = 0;
                            totalTop = 0;
                            total.setLayoutParams(layoutParams);
                        } else if (moveY > 0) {
                            DrawerLayout.LayoutParams layoutParams1 = (DrawerLayout.LayoutParams) mainView.getLayoutParams();
                            layoutParams1.topMargin = 0;
                            changeTop = 0;
                            mainView.setLayoutParams(layoutParams1);
                            layoutParams = (RelativeLayout.LayoutParams) total.getLayoutParams();
                            layoutParams.height = totalHeight;
                            totalTop = totalHeight;
                            total.setLayoutParams(layoutParams);
                        }
                    }
                }
            });
        }
    }

    /**
     * Clears both filter sets and the dropdown state: days and category highlights go to -1, their
     * headers back to 未维护天数 and 分类, followDays and the category codes to empty. It dereferences
     * customerLisetFragment, so the fragments must exist; ershouweihushijian, customerpostion and
     * cityId are left as they were.
     */
    private void rest() {
        yskhweihushijian = -1;
        yixiangTv.setText("未维护天数");
        escustomerguishu = -1;
        shijianTv.setText("分类");
        followDays = "";
        kehufenleitype = "";
        customerLisetFragment.fenlei = "";
        yskhxx.setText("");
        ysyssjhm.setText("");
        ysxiangmu_mingcheng.setText("");
        ysfenxiaoshang.setText("");
        yslaifang_kaishishijian.setText("");
        yslaifang_jieshushijian.setText("");
        ysluru_kaishishijian.setText("");
        ysluru_jieshushijian.setText("");
        bb.clear();
        ysofficeCustomerid = "";
        ysbumen.setText("");
        yskehulaiyuan.refreshStatus1();
        zjkehulaiyuan.refreshStatus1();
        yishouchengjiaozhuangtai.setVisibility(View.GONE);
        zjlaiyuan.setVisibility(View.GONE);
        kehulaiyuanL.setVisibility(View.VISIBLE);
        khxx.setText("");
        sjhm.setText("");
        bianhao.setText("");
        bumen_yuangong.setText("");
        laiziquyu.setText("");
        kehuzhuangtai.refreshStatus1();
        flHasProtect.refreshStatus1();
        etAnchorName.setText("");
        kehubiaoqian.refreshStatus1();
        kehulaiyuan.refreshStatus1();
        xuqiuleixing.refreshStatus1();
        zhutileixing.refreshStatus1();
        liandongzhuanjiezhuangtai.refreshStatus1();
        shifoudaikan.refreshStatus1();
        luru_kaishishijian.setText("");
        luru_jieshushijian.setText("");
        guishuren.setText("");
        aa.clear();

        // Transfer filter default by permission, as in ysrest.
        if (ohcustomer) {
            customerLisetFragment.isTransferCustomer = "0";
            zhuanjiequanbu.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
            shizhuanjie.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
            bushizhuanjie.setBackgroundResource(R.drawable.img_list_search_item_bg);
            guishuren.setHint("归属人");
            ((TextView) findViewById(R.id.txt4)).setText("归属人");
        } else if (!ohcustomer && trcustomer) {
            customerLisetFragment.isTransferCustomer = "1";
            guishuren.setHint("接收人");
            ((TextView) findViewById(R.id.txt4)).setText("接收人");
            customerLisetFragment.isTransferCustomer = "1";
            zhuanjiequanbu.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
            bushizhuanjie.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
            shizhuanjie.setBackgroundResource(R.drawable.img_list_search_item_bg);
            zjlaiyuan.setVisibility(View.VISIBLE);
            kehulaiyuanL.setVisibility(View.GONE);
            yishouchengjiaozhuangtai.setVisibility(View.VISIBLE);
        }
        // These three calls run after either branch, leaving the transfer-source and deal-status
        // rows hidden.
        zjlaiyuan.setVisibility(View.GONE);
        kehulaiyuanL.setVisibility(View.VISIBLE);
        yishouchengjiaozhuangtai.setVisibility(View.GONE);

        // Owner and department picks are dropped here and on the fragment, so the next comit sends
        // officeId and no owners.
        ownerIds = "";
        customerLisetFragment.ownerIds = "";
        officeCustomerId = "";
    }
}
