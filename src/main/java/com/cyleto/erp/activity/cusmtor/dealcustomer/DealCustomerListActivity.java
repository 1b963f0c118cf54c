/*
 * Drives a customer list screen made of one list fragment in a view pager, a right-hand drawer of
 * filter controls, a row of three dropdown condition menus and a slide-in action menu. The
 * ErshouCustomer flag picks the filter path: comit() and setReData when true,
 * yishoushaixuancommit() and ysshaixuan when false, and most handlers branch on it. onCreate reads
 * permissions into ohcustomer, shcustomer and trcustomer, then a one-time layout callback builds
 * the fragment and asks for the user's managed offices. The reply in OnMessageResponse sets
 * officeId and isManager and, without shcustomer, turns the flag off. Handlers that touch
 * dealCustomerLisetFragment rely on that callback having run first.
 */
package com.cyleto.erp.activity.cusmtor.dealcustomer;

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
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.bean.SearchDepartmentBean;
import com.cyleto.erp.bean.SearchDepartmentUserBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.CustomerDao;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.dao.HousingDao;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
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

public class DealCustomerListActivity extends BaseActivity implements BusinessResponse, View.OnClickListener, FlowLayout.FlowLayoutInterface {

    /**
     * Selects the filter mode. True routes searches to comit() and setData, false to
     * yishoushaixuancommit() and yishoudata(). It starts true, is set false by the office reply
     * when shcustomer is off or by picking a non-"二手客户" mode row, and is set back to true by the
     * "二手客户" row.
     */
    public boolean ErshouCustomer = true;
    /**
     * Current list scope, one of CustomerType.typeMy, typeDept or typePublic. It is copied into
     * the fragment arguments when the fragment is built, passed on every setData call, and read by
     * yishoudata() to decide whether officeId is sent.
     */
    private String customerType = CustomerType.typeMy;
    /**
     * Comma-joined office ids from the isMasterOffices reply, for example "o1,o2". It stays empty
     * until a success reply arrives. The department handlers (txt2 and tv3) test it for emptiness
     * and request the reply again instead of switching scope.
     */
    private String officeId = "";
    /**
     * Page title to fragment class. A LinkedHashMap keeps insertion order, so titles and frags
     * line up index for index when the layout callback walks entrySet(). onCreate puts a single
     * entry.
     */
    private LinkedHashMap<String, Class<? extends BaseFragment>> map = new LinkedHashMap<>();
    /**
     * Fragments handed to the pager adapter. The list is filled once in the layout callback, and
     * index 0 is the list fragment.
     */
    ArrayList<Fragment> frags;
    private ImageView back, fenzu, right_img2;
    private FrameLayout head;
    private TextView title;
    private MagicIndicator magicIndicator;
    private ArrayList<String> titles;
    private XViewPager viewPager;
    private ImageView fenzu_background;
    private TextView tt, tv1, tv2, tv3, tv4, tv5, tv6;
    private ConstraintLayout lay_fenzu;
    HeaderViewPager2 mainView;
    LinearLayout topLayout, size, layTopCheck;
    Dao dao;
    CustomerDao customerDao;
    /**
     * Permission flags set in onCreate from the saleCustomer, shCustomer and transfer permissions.
     * isManager comes from the office reply instead and gates the txt2 department tab.
     */
    private boolean ohcustomer;
    private boolean shcustomer;
    private boolean trcustomer;
    private boolean isManager;
    /**
     * Pager height minus the header height, computed in the first layout pass; it is 0 until then.
     */
    public int height;

    private ImageView fenpei;
    private EditText search;
    private LinearLayout shaixuan;
    private LinearLayout quanxuan_bottom, shaixuandaikan, shaixuanguishu, shaixuanzhuantai,
            shaixuanxuqiu, shaixuanzhuanjie, yishouchengjiaozhuangtai, bumen_yuangongshow, shaixuanliandong;
    private TextView rest, commit, luru_kaishishijian, luru_jieshushijian, bushizhuanjie, zhuanjiequanbu, shizhuanjie, bushichengjiao;
    private HousingDao housingDao;
    private TextView allot, quanbuchengjiao, shichengjiao, jituanquanbu, bushijituankehu,
            shijituankehu;
    private ImageView quanxuan;
    private FlowLayout liandongzhuanjiezhuangtai, shifoudaikan, xuqiuleixing, kehubiaoqian, kehuzhuangtai,
            zhutileixing, kehulaiyuan, zjkehulaiyuan, yskehulaiyuan, yszhutileixing, flHasProtect;
    private WrapLayout lay_fuhe_duoxuan;
    private TextView guishuren, laiziquyu, bumen_yuangong, ysbumen;
    private EditText khxx, sjhm, bianhao, ysxiangmu_mingcheng, ysyssjhm, ysfenxiaoshang, yskhxx;
    private TextView yixiangTv, zhuangtaiTv, shijianTv, ysluru_kaishishijian, ysluru_jieshushijian,
            yslaifang_kaishishijian, yslaifang_jieshushijian;
    private LinearLayout close, show, jiageshaixuan, llHasProtect, llAnchorName, ershoukehu, yishoukehulay_xuqiu,
            kehulaiyuanL, zjlaiyuan, yslay_bumen, yskehulaiyuanL, kehulaiyuanshow, lay_fuhe;
    private ImageView yixiangImg, zhuangtaiImg, shijianImg;
    private LinearLayout yixiangLi, zhuangtaiLi, shijianLi;
    private ListView tiaojianlist;

    /**
     * Search values gathered by comit() and passed to setReData. At most one of khxxStr and
     * sjhmStr is non-empty, because the search text is stored in only one of them.
     */
    String khxxStr = "";
    String sjhmStr = "";
    String kssjStr = "";
    String jsssStr = "";
    String officeCustomerId = "";
    /**
     * Comma-joined user ids chosen in the guishuren picker, mirrored into the fragment's ownerIds.
     * rest() clears both copies.
     */
    String ownerIds = "";
    String ownerId = "";
    String sn = "";
    private String status = "";
    private String customerType1 = "";
    private String mobileSort3 = "";
    private String cityId = "";
    private String zhutiType = "";
    String fuhe = "";
    private String customerId = "";
    private String bianqian;
    private String isDaikan;
    private String source;
    private String type;
    private String startTime;
    private String endTime;
    private String ysofficeCustomerid;
    /**
     * Index of the dropdown menu last tapped: 0 for yixiangLi, 1 for zhuangtaiLi, 2 for shijianLi.
     * settiaojiandata() builds its rows from it, and the row listeners read it at tap time, so it
     * must be set before settiaojiandata() runs.
     */
    private int pos;

    /**
     * Fixed option sets built in onCreate, each headed by a "全部" label with value "". They are
     * bound to their FlowLayouts only when the om_shCustomer_status reply arrives.
     */
    private List<Label> linkeandzhuanjieList = new ArrayList<>();
    private List<Label> daikanlist = new ArrayList<>();
    private List<Label> biaoqianList = new ArrayList<>();
    private List<Label> zhutiList = new ArrayList<>();
    private List<Label> fuheList = new ArrayList<>();
    /**
     * Dictionary lists filled through dao.getZiDian in onCreate. When the matching reply arrives,
     * OnMessageResponse prepends a "全部" label and binds the list.
     */
    private List<Label> xuqiuleixingList = new ArrayList<>();
    private List<Label> kehulaiyuanList = new ArrayList<>();
    private List<Label> yskehulaiyuanList = new ArrayList<>();
    private List<Label> zjkehulaiyuanList = new ArrayList<>();
    private List<Label> kehufenleiList = new ArrayList<>();
    /**
     * Values of the checked compound-condition boxes, in check order. fuheValues feeds comit() in
     * second-hand mode, and ysFuheValues is handed to ysshaixuan in the other mode. The reset
     * paths clear both lists.
     */
    private List<String> fuheValues = new ArrayList<>();
    private List<String> ysFuheValues = new ArrayList<>();
    private View view1, view2, view3;
    private TextView txt1, txt2, txt3;
    private DrawerLayout drawerLayout;
    public TextView total;
    /**
     * Measured height of the total view, captured by the first global layout callback.
     * changeMove() and changeUp() clamp and restore against it, so before layout it is 0 and the
     * totalTop clamp collapses to 0.
     */
    private int totalHeight;
    /**
     * Which customer kinds the user may see, set in onCreate. It is 1 with only saleCustomer, 2
     * with only shCustomer, 3 whenever transfer is granted without shCustomer, and 0 when
     * shCustomer combines with either other permission or when none is granted. settiaojiandata()
     * offers both mode rows only for 0.
     */
    private int isAllLook = 0;
    private DealCustomerLisetFragment dealCustomerLisetFragment;
    /**
     * True while the slide-in action menu is out. animateShow() and animateHide() each flip it.
     */
    private boolean isShow = false;
    private String kehufenleitype = "";
    /**
     * Index of the open dropdown menu, or -12 when none is open. click() compares against it, so a
     * second tap on the same header closes that menu.
     */
    private int openpos = -12;
    /**
     * Parallel lists indexed like pos: 0 is the yixiang header, 1 zhuangtai, 2 shijian. click()
     * and the row listener index them with pos, so the order of the add calls in initView()
     * matters.
     */
    private List<ImageView> imglist = new ArrayList<>();
    private List<TextView> textViews = new ArrayList<>();
    /**
     * Rows of the dropdown list. settiaojiandata() clears and refills this same list before
     * handing it to the adapter.
     */
    private List<ApplyBean> list = new ArrayList<>();
    private CommonAdapter adapter;
    private LinearLayout lin;
    private LinearLayout close1;
    /**
     * Header texts restored when the second-hand view returns: estxt1 for the mode header, estxt2
     * for the follow-day header and estxt3 for the classification header. They start as the layout
     * texts read in onCreate and are updated by row picks.
     */
    private String estxt1, estxt2, estxt3;
    private WrapLayout ys_lay_fuhe_duoxuan;
    /**
     * Row index of the follow-day choice for each mode, used to highlight that row.
     * ershouweihushijian starts at -1, so no row is highlighted; yskhweihushijian starts at 0
     * until rest() sets it to -1.
     */
    private int ershouweihushijian = -1, yskhweihushijian;
    private String yskhtxt2;
    /**
     * Row of the chosen mode entry, highlighted when the mode menu opens; it starts at 0.
     */
    private int customerpostion = 0;
    /**
     * Row of the chosen classification, or -1 when none is chosen. rest() sets it back to -1.
     */
    private int escustomerguishu = -1;
    /**
     * Public flag set true whenever a mode row is picked.
     */
    public boolean isChange = false;
    private View lineAnchorName;
    private EditText etAnchorName;
    /**
     * Follow-day code sent by both commit paths; "" means no follow-day choice applies. Picks in
     * the first dropdown translate a row index into a code, and the mapping differs by mode.
     */
    private String followDays = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deal_customerlist_activity);
        frags = new ArrayList<>();
        housingDao = new HousingDao(this);
        // Registers this activity for housingDao replies, so the isMasterOffices answer arrives in
        // OnMessageResponse.
        housingDao.addResponseListener(this);
        mainView = (HeaderViewPager2) findViewById(R.id.mainview);
        topLayout = (LinearLayout) findViewById(R.id.topLayout);
        layTopCheck = (LinearLayout) findViewById(R.id.lay_top_check);
        size = (LinearLayout) findViewById(R.id.size);
        // Runs after the first layout, when the total view has a measured height. That height is
        // stored in totalHeight for the header drag clamps in setCurrentScrollableContainer().
        size.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                totalHeight = total.getMeasuredHeight();
                total.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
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
        // Three-way project filter: "" is the "全部" option, and "1" and "0" are the two answers.
        // comit() and yishoushaixuancommit() read it only while llHasProtect is shown and pass
        // null otherwise.
        flHasProtect.setFlowLayoutData1(StrOperateUtils.createLabels(
                "", "全部",
                "1", "是",
                "0", "否"), false, -1, true, true);
        // The three group buttons act as one radio set. Each highlights itself, unhighlights the
        // other two and stores "", "1" or "0" in the fragment's isGroupFlag. The null check
        // matters because the fragment exists only after the layout callback.
        jituanquanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jituanquanbu.setBackgroundResource(R.drawable.img_list_search_item_bg);
                shijituankehu.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                bushijituankehu.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                if (dealCustomerLisetFragment != null) {
                    dealCustomerLisetFragment.isGroupFlag = "";
                }
            }
        });

        shijituankehu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jituanquanbu.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                shijituankehu.setBackgroundResource(R.drawable.img_list_search_item_bg);
                bushijituankehu.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                if (dealCustomerLisetFragment != null) {
                    dealCustomerLisetFragment.isGroupFlag = "1";
                }
            }
        });

        bushijituankehu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jituanquanbu.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                shijituankehu.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                bushijituankehu.setBackgroundResource(R.drawable.img_list_search_item_bg);
                if (dealCustomerLisetFragment != null) {
                    dealCustomerLisetFragment.isGroupFlag = "0";
                }
            }
        });


        customerDao = new CustomerDao(this);
        customerDao.addResponseListener(this);
        // Requests the intention-level dictionary. Its reply url equals the key, and
        // OnMessageResponse prepends "全部" to customerDao.lableList1.
        customerDao.gettype11("om_shCustomer_intentionLevel");
        customerDao.gettype3();
        dao = new Dao(this);
        dao.addResponseListener(this);
        // Each getZiDian call pairs a dictionary key with a target list. OnMessageResponse
        // compares the reply url with the same keys to bind each list to its FlowLayout, so a key
        // renamed here must also be renamed there.
        dao.getZiDian("om_customer_accord_condition", fuheList);
        dao.getZiDian("om_demand_type", xuqiuleixingList);
        dao.getZiDian("om_shCustomer_source", kehulaiyuanList);
        dao.getZiDian("sale_customer_source", yskehulaiyuanList);
        dao.getZiDian("oa_customer_type", kehufenleiList);
        // A separate Label object is built for every "全部" entry, so each list owns its own
        // instances. Value "" marks the "全部" choice in all four groups.
        Label lable = new Label();
        lable.value = "";
        lable.label = "全部";

        Label lable1 = new Label();
        lable1.value = "0";
        lable1.label = "潜在客户";
        Label lable2 = new Label();
        lable2.value = "1";
        lable2.label = "成交客户";

        Label lable3 = new Label();
        lable3.value = "";
        lable3.label = "全部";
        Label lable4 = new Label();
        lable4.value = "2";
        lable4.label = "待标识";

        Label lable5 = new Label();
        lable5.value = "0";
        lable5.label = "符合";
        Label lable6 = new Label();
        lable6.value = "1";
        lable6.label = "不符合";

        Label lable7 = new Label();
        lable7.value = "";
        lable7.label = "全部";

        Label lable8 = new Label();
        lable8.value = "1";
        lable8.label = "已转介";
        Label lable9 = new Label();
        lable9.value = "0";
        lable9.label = "未转介";

        Label lable10 = new Label();
        lable10.value = "";
        lable10.label = "全部";

        Label lable11 = new Label();
        lable11.value = "1";
        lable11.label = "是";
        Label lable12 = new Label();
        lable12.value = "0";
        lable12.label = "否";

        // biaoqianList, zhutiList, linkeandzhuanjieList and daikanlist are bound to their
        // FlowLayouts later, in the om_shCustomer_status reply. zhutiList is shared by both
        // subject-type layouts.
        biaoqianList.add(lable);
        biaoqianList.add(lable1);
        biaoqianList.add(lable2);

        zhutiList.add(lable3);
        zhutiList.add(lable4);
        zhutiList.add(lable5);
        zhutiList.add(lable6);

        linkeandzhuanjieList.add(lable7);
        linkeandzhuanjieList.add(lable8);
        linkeandzhuanjieList.add(lable9);

        daikanlist.add(lable10);
        daikanlist.add(lable11);
        daikanlist.add(lable12);
        // Registration happens before any picker can be opened, so NewSelectDepartmentUserEvent
        // results reach this activity. onDestroy() unregisters.
        EventBusUtil.register(this);

        //一手客户筛选
        yishoukehuview();

        // All three view setup calls must finish before the layout callback and the first clicks.
        // initView() wires txt1 to txt3, whose handlers use fenpei and yslay_bumen set by the
        // other two calls. The layout callback reads yskehulaiyuanL, zjlaiyuan and guishuren.
        initView();
        //二手客户需求筛选
        findershouxuqiuview();
        // There is a single page. setOffscreenPageLimit receives map.size() - 1, which is 0 here,
        // and swiping is turned off.
        map.put("客户信息", DealCustomerLisetFragment.class);
        viewPager.setOffscreenPageLimit(map.size() - 1);
        viewPager.setScrollable(false);

        titles = new ArrayList<>();
        ViewTreeObserver viewTreeObserver = viewPager.getViewTreeObserver();
        // Deferred until viewPager has been laid out, so its height is known; it removes itself
        // first so it runs only once. Layout happens after onCreate returns, so the permission
        // flags set below are already in place when this runs.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                height = viewPager.getHeight() - mainView.getHeaderHeight();
                Bundle args = new Bundle();
                // officeId is normally still "" here, because the office request is sent at the
                // end of this callback.
                args.putString("customerType", customerType);
                args.putString("officeId", officeId);
                for (Map.Entry<String, Class<? extends BaseFragment>> entry : map.entrySet()) {
                    titles.add(entry.getKey());
                    frags.add(BaseFragment.newInstance(entry.getValue(), args));
                }
                // The cast holds because the only entry in map is DealCustomerLisetFragment. From
                // this point the many handlers that dereference dealCustomerLisetFragment can run.
                dealCustomerLisetFragment = (DealCustomerLisetFragment) frags.get(0);
                viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(getSupportFragmentManager(), titles, frags));
                initMagicIndicator();
                // Without shCustomer but with sale or transfer permission, the sale and referral
                // source lists replace the second-hand source list. With transfer alone, the
                // referral filter is preset to "1" with the shizhuanjie option highlighted, the
                // owner field is relabelled 接收人, and the closing-status section is shown.
                if (!shcustomer) {
                    if (ohcustomer || trcustomer) {
                        yskehulaiyuanL.setVisibility(View.VISIBLE);
                        zjlaiyuan.setVisibility(View.VISIBLE);
                        zjkehulaiyuan.setVisibility(View.VISIBLE);
                        kehulaiyuanshow.setVisibility(View.GONE);
                        if (!ohcustomer) {
                            if (trcustomer) {
                                dealCustomerLisetFragment.isTransferCustomer = "1";
                                guishuren.setHint("接收人");
                                ((TextView) findViewById(R.id.txt4)).setText("接收人");
                                dealCustomerLisetFragment.isTransferCustomer = "1";
                                zhuanjiequanbu.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                                bushizhuanjie.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                                shizhuanjie.setBackgroundResource(R.drawable.img_list_search_item_bg);
                                zjlaiyuan.setVisibility(View.VISIBLE);
                                kehulaiyuanL.setVisibility(View.GONE);
                                yishouchengjiaozhuangtai.setVisibility(View.VISIBLE);
                            }
                        }
                        if (shcustomer) {
                            guishuren.setHint("归属人");
                            ((TextView) findViewById(R.id.txt4)).setText("归属人");
                        }
                    }
                }
                // Asks whether the user manages any offices, once the list fragment the reply
                // loads exists. OnMessageResponse handles the reply: success fills officeId and
                // sets isManager, while the "验证失败" url clears isManager.
                Map<String, String> map1 = new HashMap<>();
                housingDao.isMasterOffices(map1);
            }
        });
        // The checks run in this order, so with several permissions the later check overwrites
        // isAllLook. The two checks after them reset it to 0 whenever shCustomer is combined with
        // sale or transfer permission.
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
        // Captured before zhuangtaiTv is changed below, so estxt1 starts as the layout text rather
        // than the mode label.
        estxt1 = zhuangtaiTv.getText().toString();
        estxt2 = yixiangTv.getText().toString();
        estxt3 = shijianTv.getText().toString();
        if (shcustomer) {
            zhuangtaiTv.setText("二手客户");
        } else {
            zhuangtaiTv.setText("一手客户");
        }

    }

    /**
     * Wires the search panel lin, the drawer opener, and the referral and closing-status option
     * rows. It then hides the referral section and fenpei until a scope or mode shows them.
     */
    private void findershouxuqiuview() {
        lin = (LinearLayout) findViewById(R.id.lin);
        search = (EditText) findViewById(R.id.search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while the search box holds text.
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
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean flag = false;
                // Only the keyboard's search action runs a search. It goes to the commit path of
                // the current mode, hides the panel and returns true so the action is consumed;
                // other actions return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (ErshouCustomer) {
                        comit();

                    } else {
                        yishoushaixuancommit();
                    }
                    lin.setVisibility(View.GONE);
                    flag = true;
                }
                return flag;
            }
        });
        TextView quxiao = (TextView) findViewById(R.id.quxiao);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lin.setVisibility(View.GONE);
            }
        });
        shaixuan = (LinearLayout) findViewById(R.id.shaixuan);
        shaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Assumes the list fragment already exists. When the referral filter is "0", the
                // referral source list is hidden before the drawer opens.
                if (dealCustomerLisetFragment.isTransferCustomer.equals("0")) {
                    zjlaiyuan.setVisibility(View.GONE);
                }
                drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });
        bushizhuanjie = (TextView) findViewById(R.id.bushizhuanjie);
        zhuanjiequanbu = (TextView) findViewById(R.id.zhuanjiequanbu);
        shizhuanjie = (TextView) findViewById(R.id.shizhuanjie);

        // zhuanjiequanbu, bushizhuanjie and shizhuanjie form one radio set that writes "", "0" or
        // "1" into the fragment's isTransferCustomer. The last two also relabel the owner field
        // and swap which source list is shown.
        zhuanjiequanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dealCustomerLisetFragment.isTransferCustomer = "";
                bushizhuanjie.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                shizhuanjie.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                zhuanjiequanbu.setBackgroundResource(R.drawable.img_list_search_item_bg);
            }
        });
        bushizhuanjie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requires sale permission. With it, the owner label becomes 归属人 and the
                // second-hand source list replaces the referral one. The protect filter is hidden
                // only when txt3 was the last tab tapped, because each txt handler stores its own
                // view as llHasProtect's tag.
                if (!ohcustomer) {
                    ToastUtil.showToast("无操作权限！");
                    return;
                }
                guishuren.setHint("归属人");
                ((TextView) findViewById(R.id.txt4)).setText("归属人");
                dealCustomerLisetFragment.isTransferCustomer = "0";
                zhuanjiequanbu.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                shizhuanjie.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                bushizhuanjie.setBackgroundResource(R.drawable.img_list_search_item_bg);
                zjlaiyuan.setVisibility(View.GONE);
                kehulaiyuanL.setVisibility(View.VISIBLE);
                yishouchengjiaozhuangtai.setVisibility(View.GONE);
                if (txt3 != null && txt3.equals(llHasProtect.getTag())) {
                    UIUtils.setVisibility(View.GONE, llHasProtect);
                } else {
                    UIUtils.setVisibility(View.VISIBLE, llHasProtect);
                }
            }
        });
        shizhuanjie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requires transfer permission. It relabels the owner field 接收人, hides the protect
                // filter, and shows the referral source list and the closing-status section.
                if (!trcustomer) {
                    ToastUtil.showToast("无操作权限！");
                    return;
                }
                guishuren.setHint("接收人");
                ((TextView) findViewById(R.id.txt4)).setText("接收人");
                dealCustomerLisetFragment.isTransferCustomer = "1";
                zhuanjiequanbu.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                bushizhuanjie.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                shizhuanjie.setBackgroundResource(R.drawable.img_list_search_item_bg);
                UIUtils.setVisibility(View.GONE, llHasProtect);
                zjlaiyuan.setVisibility(View.VISIBLE);
                kehulaiyuanL.setVisibility(View.GONE);
                yishouchengjiaozhuangtai.setVisibility(View.VISIBLE);
            }
        });

        shaixuanzhuanjie = (LinearLayout) findViewById(R.id.shaixuanzhuanjie);
        yishouchengjiaozhuangtai = (LinearLayout) findViewById(R.id.yishouchengjiaozhuangtai);
        quanbuchengjiao = (TextView) findViewById(R.id.chengjiaoquanbu);
        bushichengjiao = (TextView) findViewById(R.id.bushichengjiao);
        shichengjiao = (TextView) findViewById(R.id.shichengjiao);


        // Closing-status radio set: each option writes "", "0" or "1" into the fragment's
        // chengjiao and moves the highlight to itself.
        quanbuchengjiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dealCustomerLisetFragment.chengjiao = "";
                bushichengjiao.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                shichengjiao.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                quanbuchengjiao.setBackgroundResource(R.drawable.img_list_search_item_bg);
            }
        });
        bushichengjiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dealCustomerLisetFragment.chengjiao = "0";
                quanbuchengjiao.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                shichengjiao.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                bushichengjiao.setBackgroundResource(R.drawable.img_list_search_item_bg);
            }
        });
        shichengjiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dealCustomerLisetFragment.chengjiao = "1";
                quanbuchengjiao.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                bushichengjiao.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                shichengjiao.setBackgroundResource(R.drawable.img_list_search_item_bg);
            }
        });
        // Hidden at start. The office reply shows it when the screen leaves second-hand mode, and
        // picking "二手客户" hides it again.
        shaixuanzhuanjie.setVisibility(View.GONE);


        // The batch-assign shortcut starts hidden; the department scope handlers show it.
        fenpei = (ImageView) findViewById(R.id.fenpei);
        fenpei.setOnClickListener(this);
        fenpei.setVisibility(View.GONE);
    }

    /**
     * Binds the drawer, tab, dropdown and menu views and their listeners. It reads shaixuanguishu,
     * which onCreate assigned earlier, and leaves fenpei, yslay_bumen and the option rows to
     * handlers that run later.
     */
    private void initView() {
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        view3 = findViewById(R.id.view3);
        txt1 = (TextView) findViewById(R.id.txt1);
        txt2 = (TextView) findViewById(R.id.txt2);
        txt3 = (TextView) findViewById(R.id.txt3);
        shaixuanguishu.setVisibility(View.GONE);

        // My-customers tab. It resets every filter through rest() and tags llHasProtect with txt1
        // so bushizhuanjie shows that section. It then highlights this tab and sets typeMy on both
        // the activity and the fragment before reloading through the current mode's path.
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
                txt1.setTextColor(0xffC78F20);
                txt2.setTextColor(0xff253747);
                txt3.setTextColor(0xff253747);
                shaixuanzhuantai.setVisibility(View.VISIBLE);
                fenpei.setVisibility(View.GONE);
                customerType = CustomerType.typeMy;
                dealCustomerLisetFragment.customerType = CustomerType.typeMy;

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
                    dealCustomerLisetFragment.setData(officeId, customerType, isManager);
                }
            }
        });
        // Department tab, allowed only for managers. The highlight and section changes come before
        // the officeId check, so they apply even when officeId is empty and the scope switch is
        // replaced by a new office request.
        txt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                findViewById(R.id.zhuanjiebiaoqian).setVisibility(View.GONE);
                if (isManager) {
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
                    txt2.setTextColor(0xffC78F20);
                    txt1.setTextColor(0xff253747);
                    txt3.setTextColor(0xff253747);
                    if (TextUtils.isEmpty(officeId)) {
                        ToastUtil.showToast("数据获取失败，请重试");
                        Map<String, String> map = new HashMap<>();
                        housingDao.isMasterOffices(map);
                    } else {
                        customerType = CustomerType.typeDept;
                        dealCustomerLisetFragment.customerType = CustomerType.typeDept;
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
                            dealCustomerLisetFragment.setData(officeId, customerType, isManager);
                        }
                    }
                } else {
                    ToastUtil.showToast("无操作权限！");
                }
            }
        });
        // Public tab, which needs the openCustomer permission of the current mode. It shows the
        // zhuanjiebiaoqian row, hides the protect, anchor and status sections, and sets
        // typePublic. In second-hand mode it also leaves batch-assign mode by clearing select-all
        // and relabelling tv5.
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
                txt3.setTextColor(0xffC78F20);
                txt2.setTextColor(0xff253747);
                fenpei.setVisibility(View.GONE);
                rest();
                shaixuanguishu.setVisibility(View.VISIBLE);
                txt1.setTextColor(0xff253747);
                tv1.setVisibility(View.GONE);
                tv3.setVisibility(View.VISIBLE);
                tv2.setVisibility(View.VISIBLE);
                customerType = CustomerType.typePublic;
                dealCustomerLisetFragment.customerType = CustomerType.typePublic;
                if (!ErshouCustomer) {
                    yslay_bumen.setVisibility(View.GONE);
                    yishoudata();
                } else {
                    dealCustomerLisetFragment.setData(officeId, customerType, isManager);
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
        quanxuan.setSelected(false);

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

        // Date pickers for the entry-time range. Each is given the tapped view, and comit() later
        // reads the text of these views as kssjStr and jsssStr.
        luru_kaishishijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.showDatePicker(DealCustomerListActivity.this, luru_kaishishijian);
            }
        });
        luru_jieshushijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.showDatePicker(DealCustomerListActivity.this, luru_jieshushijian);
            }
        });
        guishuren = (TextView) findViewById(R.id.guishuren);
        zhutileixing = (FlowLayout) findViewById(R.id.zhutileixing);
        kehulaiyuan = (FlowLayout) findViewById(R.id.kehulaiyuan);
        kehulaiyuanshow = (LinearLayout) findViewById(R.id.kehulaiyuanshow);
        yskehulaiyuan = (FlowLayout) findViewById(R.id.yskehulaiyuan);
        yskehulaiyuanL = (LinearLayout) findViewById(R.id.yskehulaiyuanL);
        zjlaiyuan = (LinearLayout) findViewById(R.id.zjlaiyuan);
        zjlaiyuan.setVisibility(View.GONE);
        kehulaiyuanL = (LinearLayout) findViewById(R.id.kehulaiyuanL);
        zjkehulaiyuan = (FlowLayout) findViewById(R.id.zjkehulaiyuan);
        xuqiuleixing = (FlowLayout) findViewById(R.id.xuqiuleixing);
        kehubiaoqian = (FlowLayout) findViewById(R.id.kehubiaoqian);
        kehuzhuangtai = (FlowLayout) findViewById(R.id.kehuzhuangtai);
        laiziquyu = (TextView) findViewById(R.id.laiziquyu);
        bumen_yuangong = (TextView) findViewById(R.id.bumen_yuangong);
        bumen_yuangongshow = (LinearLayout) findViewById(R.id.bumen_yuangongshow);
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
        imglist.add(yixiangImg);
        imglist.add(zhuangtaiImg);
        imglist.add(shijianImg);
        textViews.add(yixiangTv);
        textViews.add(zhuangtaiTv);
        textViews.add(shijianTv);
        show = (LinearLayout) findViewById(R.id.show);
        tiaojianlist = (ListView) findViewById(R.id.tiaojianlist);
        // Null-checked before the divider between rows is removed.
        if (tiaojianlist != null) {
            tiaojianlist.setDivider(null);
        }
        close = (LinearLayout) findViewById(R.id.close);
        total = (TextView) findViewById(R.id.total);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);


        // Toggles the search panel lin open and closed.
        right_img2 = (ImageView) findViewById(R.id.right_img2);
        right_img2.setVisibility(View.VISIBLE);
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
        fenzu_background = (ImageView) findViewById(R.id.fenzu_background);
        tt = (TextView) findViewById(R.id.tt);
        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        tv4 = (TextView) findViewById(R.id.tv4);
        tv5 = (TextView) findViewById(R.id.tv5);
        tv6 = (TextView) findViewById(R.id.tv6);
        // All six menu entries are hidden first, then tv1 (公开客户) and tv3 (部门客户) are shown. tv2 and
        // tv5 are shown later by the scope handlers.
        tv1.setVisibility(View.GONE);
        tv2.setVisibility(View.GONE);
        tv3.setVisibility(View.GONE);
        tv4.setVisibility(View.GONE);
        tv5.setVisibility(View.GONE);
        tv6.setVisibility(View.GONE);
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
        // Menu entries, dropdown headers, drawer buttons and select-all all share onClick(View),
        // which dispatches by view id.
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
        // Opening the drawer closes any open dropdown menu through click(-1).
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

    /**
     * Central click dispatcher. Menu entries call animate() first so the menu retracts, then
     * switch scope and reload through setData or yishoudata(). Drawer buttons apply or reset
     * filters. Pickers are launched with the id of the field they fill as their tag, which the
     * event handlers match.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fenzu_background:
                animate();
                break;
            // Opens the area picker with request 200. onActivityResult fills laiziquyu and cityId
            // when it returns result code 100 with data.
            case R.id.laiziquyu:
                Intent intent3 = new Intent(this, FromeArea.class);
                startActivityForResult(intent3, 200);

                break;
            case R.id.guishuren:
                // Single-choice owner picker tagged with guishuren's id, which the
                // NewSelectDepartmentUserEvent handler matches to fill ownerIds. Second-hand mode
                // limits offices to OFFICE_TYPE_SH with a tree filter; the other mode uses
                // attribute "1,3".
                if (ErshouCustomer) {
                    UIHelper.showNewSearchDeptUser(this, new NewSearchDeptUserBean<>()
                            .setTag(guishuren.getId())
                            .setType(OfficeDataType.user)
                            .setAttribute(OfficeDataAttribute.OFFICE_TYPE_SH)
                            .setIsAll("true")
                            .setIsAccurate("true")
                            .setIsShowStaff("true")
                            .setTreeSearchSdf("AND o.attribute LIKE CONCAT('%','2','%')")
                            .setIsShowDutyDept("true")
                            .setPerson(SpUtil.getProperty(SpHelper.getUser(), "user_id", ""))
                            .setImitateSearchNativeData(true)
                            .setHasSelectDept(false)
                            .setHasMultiSelect(false));
                } else {
                    UIHelper.showNewSearchDeptUser(this, new NewSearchDeptUserBean<>()
                            .setTag(guishuren.getId())
                            .setType(OfficeDataType.user)
                            .setAttribute("1,3")
                            .setImitateSearchNativeData(true)
                            .setIsAll("true")
                            .setIsAccurate("true")
                            .setIsShowStaff("true")
                            .setPerson(SpUtil.getProperty(SpHelper.getUser(), "user_id", ""))
                            .setHasSelectDept(false)
                            .setHasMultiSelect(false));
                }
                break;
            case R.id.bumen_yuangongshow:
                UIHelper.showSearchDepartment(this, new SearchDepartmentBean<>()
                        .setTag(getClass().getSimpleName())
                        .setType(OfficeDataType.office)
                        .setAttribute(OfficeDataAttribute.OFFICE_TYPE_SH)
                        .setHasMultiSelect(true)
                        .setIsAll("true")
                        .setPerson(SpUtil.getProperty(SpHelper.getUser(), "user_id", "")));
                break;
            // Department scope from the slide-in menu. Unlike txt2 it has no isManager check, but
            // tv3 is made visible only by a successful office reply. While officeId is empty it
            // requests the reply again instead. Outside second-hand mode it also shows the
            // yslay_bumen department filter.
            case R.id.tv3:
                animate();
                if (TextUtils.isEmpty(officeId)) {
                    ToastUtil.showToast("数据获取失败，请重试");
                    Map<String, String> map = new HashMap<>();
                    housingDao.isMasterOffices(map);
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
                        dealCustomerLisetFragment.setData(officeId, customerType, isManager);
                    }
                }
                break;
            // Public scope from the menu: it hides its own entry, offers the other two, and turns
            // batch assignment off.
            case R.id.tv1:
                animate();

                tv1.setVisibility(View.GONE);
                title.setText("公开客户");

                tv3.setVisibility(View.VISIBLE);
                tv2.setVisibility(View.VISIBLE);
                customerType = CustomerType.typePublic;
                if (ErshouCustomer) {

                    dealCustomerLisetFragment.setData(officeId, customerType, isManager);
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
            // My scope from the menu: it shows the public and department entries and hides its
            // own.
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
                    dealCustomerLisetFragment.setData(officeId, customerType, isManager);
                }
                break;
            // Add-customer entry. Second-hand mode uses request 10086, which onActivityResult
            // handles only through its result-code checks (100 with data, or 500). The other mode
            // starts NewOhAddCustomerActivity without expecting a result.
            case R.id.tv4:
                animate();
                if (!ErshouCustomer) {
                    Intent intent = new Intent(this, NewOhAddCustomerActivity.class);
                    startActivity(intent);
                } else {
                    UIHelper.showNewShAddCustomer(this, "", customerType, 10086);
                }
                break;
            // Toggles batch-assign mode based on the fragment's isCheck. Switching on shows the
            // select-all bar and relabels tv5 取消分配; switching off hides the bar and restores 批量分配.
            // Second-hand mode uses setCheck, the other mode yishoupiliang. The select-all icon is
            // cleared in both directions.
            case R.id.tv5:
                animate();
                quanxuan.setSelected(false);
                quanxuan_bottom.setVisibility(View.VISIBLE);
                if (!ErshouCustomer) {
                    if (dealCustomerLisetFragment.isCheck) {
                        dealCustomerLisetFragment.yishoupiliang(false);
                        quanxuan_bottom.setVisibility(View.GONE);
                        tv5.setText("批量分配");
                    } else {
                        dealCustomerLisetFragment.yishoupiliang(true);
                        tv5.setText("取消分配");
                    }

                } else {
                    if (dealCustomerLisetFragment.isCheck) {
                        dealCustomerLisetFragment.setCheck(false);
                        quanxuan_bottom.setVisibility(View.GONE);
                        tv5.setText("批量分配");
                    } else {
                        dealCustomerLisetFragment.setCheck(true);
                        tv5.setText("取消分配");
                    }
                }

                break;
            // Same toggle as tv5, but without the menu animation and without first showing
            // quanxuan_bottom.
            case R.id.fenpei:
                if (!ErshouCustomer) {
                    if (dealCustomerLisetFragment.isCheck) {
                        dealCustomerLisetFragment.yishoupiliang(false);
                        quanxuan_bottom.setVisibility(View.GONE);
                        tv5.setText("批量分配");
                    } else {
                        dealCustomerLisetFragment.yishoupiliang(true);
                        tv5.setText("取消分配");
                    }
                } else {
                    if (dealCustomerLisetFragment.isCheck) {
                        dealCustomerLisetFragment.setCheck(false);
                        quanxuan_bottom.setVisibility(View.GONE);
                        tv5.setText("批量分配");
                    } else {
                        dealCustomerLisetFragment.setCheck(true);
                        tv5.setText("取消分配");
                    }
                }
                break;
            case R.id.tv6:
                break;
            // Permission-checked add entry. Second-hand mode uses request 10010, and a result with
            // data refreshes the list in onActivityResult.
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
            // Single-choice assignee picker for batch assignment, tagged with allot's id. The
            // second-hand variant limits offices to OFFICE_TYPE_SH.
            case R.id.allot:
                if (!ErshouCustomer) {
                    UIHelper.showSearchDeptUser(this, new SearchDepartmentUserBean<>()
                            .setType(OfficeDataType.user)
                            .setAttribute("1,3")
                            .setTag(allot.getId())
                            .setImitateSearchNativeData(true)
                            .setIsAll("true")
                            .setIsShowStaff("false")
                            .setPerson(SpUtil.getProperty(SpHelper.getUser(), "user_id", ""))
                            .setHasSelectDept(false)
                            .setHasMultiSelect(false));
                } else {
                    UIHelper.showSearchDeptUser(this, new SearchDepartmentUserBean<>()
                            .setType(OfficeDataType.user)
                            .setTag(allot.getId())
                            .setAttribute(OfficeDataAttribute.OFFICE_TYPE_SH)
                            .setIsShowStaff("false")
                            .setImitateSearchNativeData(true) //模拟搜索的结果本地加工数据
                            .setPerson(SpUtil.getProperty(SpHelper.getUser(), "user_id", ""))
                            .setHasSelectDept(false)
                            .setHasMultiSelect(false));
                }
                break;
            // Applies the drawer by closing it and reloading the current scope. Outside
            // second-hand mode it also hides yslay_bumen.
            case R.id.commit:
                drawerLayout.closeDrawer(Gravity.RIGHT);
                if (!ErshouCustomer) {
                    yslay_bumen.setVisibility(View.GONE);
                    yishoudata();
                } else {
                    dealCustomerLisetFragment.setData(officeId, customerType, isManager);
                }
                break;
            // Reset button. Outside second-hand mode, ysrest() first clears that mode's fields.
            // rest() then repeats the clears below and also resets the dropdown selections,
            // followDays, the classification and the owner ids. No reload happens here; filters
            // take effect on the next commit.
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
                fuheValues.clear();

                rest();
                break;
            case R.id.yixiangLi:
                // pos is set before settiaojiandata() because the row list and the row click
                // handling both depend on it. click(pos) toggles the dropdown panel open or shut.
                pos = 0;
                click(pos);
                settiaojiandata();
                break;
            case R.id.zhuangtaiLi:
                pos = 1;
                click(pos);
                settiaojiandata();
                break;
            case R.id.shijianLi:
                pos = 2;
                click(pos);
                settiaojiandata();
                break;
            case R.id.close:
                click(-1);
                break;

            // Select-all toggle. It flips its own selected state and icon, then checks or unchecks
            // every row through setAllCheck in second-hand mode or yscheckAll otherwise.
            case R.id.quanxuan:

                if (quanxuan.isSelected()) {
                    quanxuan.setSelected(false);
                    quanxuan.setBackgroundResource(R.drawable.img_circle_uncheck_green);
                    if (ErshouCustomer) {

                        dealCustomerLisetFragment.setAllCheck(false);
                    } else {
                        dealCustomerLisetFragment.yscheckAll(false);
                    }

                } else {
                    quanxuan.setSelected(true);
                    quanxuan.setBackgroundResource(R.drawable.img_circle_check_green);
                    if (ErshouCustomer) {

                        dealCustomerLisetFragment.setAllCheck(true);
                    } else {
                        dealCustomerLisetFragment.yscheckAll(true);
                    }

                }
                break;
        }
    }

    /**
     * Slides the action menu in. tt moves right 140dp, tv1 to tv6 move left 140dp with staggered
     * durations from 400 to 800 ms, and fenzu_background rises by the menu's measured height
     * capped at 1450 px: a 1600 px menu moves -1450 and a 900 px one moves -900. translationX sets
     * an absolute offset, so each call lands in the same place whatever the current position.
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
        lay_fenzu.setEnabled(true);
        lay_fenzu.setClickable(true);
    }

    /**
     * Reverse of animateShow(). tt goes to -140dp, tv1 to tv6 go to +140dp, fenzu_background drops
     * by the same capped height, and lay_fenzu stops taking clicks.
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

    /**
     * Toggles the action menu, but does nothing while a dropdown panel is open. Menu handlers that
     * call it therefore leave the menu in place in that case.
     */
    private void animate() {
        if (show.getVisibility() != View.VISIBLE) {
            if (isShow) {
                animateHide();
            } else {
                animateShow();
            }
        }
    }

    /**
     * Builds the tab indicator from titles and binds it to viewPager; with one title it shows a
     * single label. The page listener restores the mode-specific filter sections and header texts
     * when page 0 is selected.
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
                // Normal and selected colours are both white, so the text colour does not change
                // on selection.
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(0xFFFFFFFF);
                simplePagerTitleView.setSelectedColor(0xFFFFFFFF);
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
        // Adjust mode spreads the titles across the indicator's width.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (ErshouCustomer) {
                    yishoukehulay_xuqiu.setVisibility(View.GONE);
                    // Second-hand page 0 reloads the list and hides the batch-assign entries for
                    // the my and department scopes. It restores the header texts from estxt1 to
                    // estxt3 and falls back to the default labels when they are empty.
                    if (position == 0) {
                        dealCustomerLisetFragment.setData(officeId, customerType, isManager);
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
                    ershoukehu.setVisibility(View.GONE);
                    // In the other mode it shows that mode's filter block and restores the
                    // follow-day header from yskhtxt2 and the mode header from estxt1.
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
     * Prepends a new "全部" label to the housingDao list that matches the reply url; a new Label is
     * built per call, so no two lists share it. The source and demand-type keys do nothing here
     * because OnMessageResponse handles them itself, and unknown urls do nothing. A repeated reply
     * prepends again.
     */
    private void setFlowLayoutData(String url) {
        Label lable = new Label();
        lable.label = "全部";
        lable.value = "";
        switch (url) {
            case "om_shCustomer_source":
                break;
            case "om_demand_type":
                break;
            case "om_demand_purpose":
                housingDao.usingList.add(0, lable);
                break;
            case "om_demand_buypay_type":
                housingDao.qiugoujiage.add(0, lable);
                break;
            case "om_demand_rentpay_type":
                housingDao.qiuzujiage.add(0, lable);
                break;
            case "om_estate_direction":
                housingDao.directionList.add(0, lable);
                break;
            case "om_estate_decorateModel":
                housingDao.decorationList.add(0, lable);
                break;
            case "om_demand_hope_htype":
                housingDao.qiwanghuxing.add(0, lable);
                break;
            case "om_demand_areage_type":
                housingDao.qiwangmianji.add(0, lable);
                break;
            case "om_demand_hope_area":
                housingDao.yixiangquyu.add(0, lable);
                break;
            case "om_demand_service_type":
                housingDao.wuyeleixing.add(0, lable);
                break;
            case "om_demand_leasingPeriod":
                housingDao.zulinzhouqi.add(0, lable);
                break;
        }
    }

    /**
     * Single callback for all three daos. Dictionary replies are identified by a url equal to
     * their key and become FlowLayout options with "全部" first. The office reply is identified by
     * its url suffix, and the literal url "验证失败" marks a failed office check.
     */
    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {

        setFlowLayoutData(url);
        if (url.equals("om_shCustomer_intentionLevel")) {
            Label lable = new Label();
            lable.label = "全部";
            lable.value = "";
            // Inserting at index 0 on each reply keeps "全部" at the head of lableList1.
            customerDao.lableList1.add(0, lable);
        }
        if (url.equals("om_customer_accord_condition")) {
            // The compound-condition dictionary builds two checkbox sets from the same labels. The
            // first feeds fuheValues, which is read by comit(), and the second feeds ysFuheValues,
            // which is passed to ysshaixuan. Each box's tag carries the label value that is added
            // or removed.
            for (Label lable : fuheList) {
                CheckBox box = new CheckBox(this);
                box.setButtonDrawable(R.drawable.check_hui);
                box.setTextColor(Color.parseColor("#253747"));
                box.setTag(lable.value);
                box.setText(lable.label);
                box.setPadding(2, 2, 18, 2);
                box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            // Checking a box adds its value and unchecking removes one matching
                            // entry. Checking the same box twice without unchecking is prevented
                            // by CheckBox state, so fuheValues holds each value at most once.
                            fuheValues.add((String) buttonView.getTag());
                        } else {
                            fuheValues.remove((String) buttonView.getTag());
                        }
                    }
                });
                lay_fuhe_duoxuan.addView(box);
            }
            for (Label lable : fuheList) {
                CheckBox box = new CheckBox(this);
                box.setButtonDrawable(R.drawable.check_hui);
                box.setTextColor(Color.parseColor("#253747"));
                box.setTag(lable.value);
                box.setText(lable.label);
                box.setPadding(2, 2, 18, 2);
                box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            ysFuheValues.add((String) buttonView.getTag());
                        } else {
                            ysFuheValues.remove((String) buttonView.getTag());
                        }
                    }
                });
                ys_lay_fuhe_duoxuan.addView(box);
            }
        }
        if (url.equals("om_demand_type")) {
            Label lable = new Label();
            lable.label = "全部";
            lable.value = "";
            xuqiuleixingList.add(0, lable);
            // Binding happens after the insert, so "全部" is the first chip. The false, -1, true,
            // true arguments are the same for every binding in this method.
            xuqiuleixing.setFlowLayoutData1(xuqiuleixingList, false, -1, true, true);
        }
        // Sale source options: "全部" is inserted first, then every entry whose value is "30" is
        // dropped. Removal goes through the iterator, which avoids a
        // ConcurrentModificationException.
        if (url.equals("sale_customer_source")) {
            Label lable = new Label();
            lable.label = "全部";
            lable.value = "";
            yskehulaiyuanList.add(0, lable);
            if (yskehulaiyuanList != null) {
                Iterator<Label> iterator = yskehulaiyuanList.iterator();
                while (iterator.hasNext()) {
                    String value = iterator.next().value;
                    if ("30".equals(value)) {
                        iterator.remove();
                    }
                }
            }
            yskehulaiyuan.setFlowLayoutData1(yskehulaiyuanList, false, -1, true, true);
        }
        // Second-hand source options: "全部" goes first and entries with value "13" are removed. The
        // same Label objects are then copied into zjkehulaiyuanList, so the two layouts share
        // labels but hold separate lists.
        if (url.equals("om_shCustomer_source")) {
            Label lable = new Label();
            lable.label = "全部";
            lable.value = "";
            kehulaiyuanList.add(0, lable);
            if (kehulaiyuanList != null) {
                Iterator<Label> iterator = kehulaiyuanList.iterator();
                while (iterator.hasNext()) {
                    String value = iterator.next().value;
                    if ("13".equals(value)) {
                        iterator.remove();
                    }
                }
            }
            zjkehulaiyuanList.addAll(kehulaiyuanList);
            zjkehulaiyuan.setFlowLayoutData1(zjkehulaiyuanList, false, -1, true, true);

            kehulaiyuan.setFlowLayoutData1(kehulaiyuanList, false, -1, true, true);
        }
        if (url.equals("om_shCustomer_status")) {
            // Status reply: it returns early if the status list is missing; otherwise it binds the
            // statuses plus the four fixed groups from onCreate. Registering this activity as the
            // subject-type layouts' interface makes them call show(int).
            if (customerDao.lableList2 == null) {
                return;
            }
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
        // Office check succeeded. The data array is joined with commas, so ["o1","o2"] becomes
        // "o1,o2" and an empty array gives "". isManager becomes true and tv3 is shown. With
        // shCustomer the list reloads in second-hand mode; without it the screen switches to the
        // other mode, swaps the drawer sections, applies the transfer-only preset and loads
        // through yishoudata().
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
            isManager = true;
            tv3.setVisibility(View.VISIBLE);
            if (shcustomer) {
                dealCustomerLisetFragment.setData(officeId, customerType, isManager);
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
                if (!ohcustomer) {
                    if (trcustomer) {
                        dealCustomerLisetFragment.isTransferCustomer = "1";
                        guishuren.setHint("接收人");
                        ((TextView) findViewById(R.id.txt4)).setText("接收人");
                        dealCustomerLisetFragment.isTransferCustomer = "1";
                        zhuanjiequanbu.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                        bushizhuanjie.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                        shizhuanjie.setBackgroundResource(R.drawable.img_list_search_item_bg);
                        zjlaiyuan.setVisibility(View.VISIBLE);
                        kehulaiyuanL.setVisibility(View.GONE);
                        yishouchengjiaozhuangtai.setVisibility(View.VISIBLE);
                    }
                }
                yishoudata();
                shijianLi.setVisibility(View.VISIBLE);
            }
            // The department-and-staff picker row is shown only after a successful office check
            // and hidden after a failed one.
            bumen_yuangongshow.setVisibility(View.VISIBLE);
        } else if (url.equals("验证失败")) {
            // Failed office check: the same mode switch as the success branch, but tv3 is hidden,
            // isManager is false, and the owner section shaixuanguishu stays hidden.
            tv3.setVisibility(View.GONE);
            isManager = false;
            if (shcustomer) {
                dealCustomerLisetFragment.setData(officeId, customerType, isManager);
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
                if (!ohcustomer) {
                    if (trcustomer) {
                        dealCustomerLisetFragment.isTransferCustomer = "1";
                        guishuren.setHint("接收人");
                        ((TextView) findViewById(R.id.txt4)).setText("接收人");
                        dealCustomerLisetFragment.isTransferCustomer = "1";
                        zhuanjiequanbu.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                        bushizhuanjie.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                        shizhuanjie.setBackgroundResource(R.drawable.img_list_search_item_bg);
                        zjlaiyuan.setVisibility(View.VISIBLE);
                        kehulaiyuanL.setVisibility(View.GONE);
                        yishouchengjiaozhuangtai.setVisibility(View.VISIBLE);
                    }
                }
                yishoudata();
                shijianLi.setVisibility(View.VISIBLE);
            }
            bumen_yuangongshow.setVisibility(View.GONE);
        }
    }

    /**
     * Collects the second-hand drawer and search values into fields, hands them to the fragment
     * with setReData, then closes the drawer. Several filters are also written directly onto
     * fragment fields before that call.
     */
    public void comit() {
        // The search box fills either the name or the phone filter, so clear both first
        khxxStr = "";
        sjhmStr = "";
        String a = search.getText().toString();
        if (a.length() > 0) {
            // A digits-only search is a phone search: "1380" fills sjhmStr, while "Li 3" fills
            // khxxStr. An empty search leaves both empty.
            if (a.matches("[0-9]+")) {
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
        // Joins the checked compound-condition values with commas, for example ["0","2"] becomes
        // "0,2". When fuheValues is empty, fuhe is cleared.
        fuhe = "";
        if (fuheValues.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < fuheValues.size(); i++) {
                if (i == fuheValues.size() - 1) {
                    stringBuilder.append(fuheValues.get(i));
                } else {
                    stringBuilder.append(fuheValues.get(i)).append(",");
                }
            }
            fuhe = stringBuilder.toString();
        }
        // The view-check and referral filters go onto fragment fields rather than through
        // setReData.
        isDaikan = shifoudaikan.getValueToStr(shifoudaikan.valueList);
        if (dealCustomerLisetFragment != null) {
            dealCustomerLisetFragment.isHouseLook = isDaikan;
            dealCustomerLisetFragment.isReferral = liandongzhuanjiezhuangtai.getValueToStr(liandongzhuanjiezhuangtai.valueList);
        }
        source = kehulaiyuan.getValueToStr(kehulaiyuan.valueList);
        type = xuqiuleixing.getValueToStr(xuqiuleixing.valueList);
        kssjStr = luru_kaishishijian.getText().toString();
        jsssStr = luru_jieshushijian.getText().toString();
        customerType1 = kehufenleitype;
        // A hidden section sends null instead of its value, so a hidden protect or anchor filter
        // is not confused with the "全部" value "".
        dealCustomerLisetFragment.setHasProject(llHasProtect.getVisibility() == View.GONE ? null : flHasProtect.getValueToStr(flHasProtect.valueList));
        dealCustomerLisetFragment.setAnchorName(llAnchorName.getVisibility() == View.GONE ? null : etAnchorName.getText().toString().trim());
        // customerType1 comes from the classification dropdown through kehufenleitype, ownerIds
        // from the owner picker event, and followDays from the first dropdown. mobileSort3 and the
        // "1" argument are passed unchanged.
        dealCustomerLisetFragment.setReData(khxxStr, sjhmStr, cityId, ownerIds, officeId, sn, customerType1, status, mobileSort3,
                "1", kssjStr, jsssStr, type, source, zhutiType, fuhe, followDays);
        drawerLayout.closeDrawer(Gravity.RIGHT);
    }

    /**
     * Opens, closes or switches the dropdown panel. For pos 0 to 2 the tapped header is
     * highlighted and the panel opens unless that menu was already open, in which case it closes
     * and openpos returns to -12. For example, click(1) with nothing open shows the panel,
     * click(1) again hides it, and click(0) while 1 is open switches to 0. pos -1 matches no
     * header, so every header is dimmed and the panel hides.
     */
    private void click(int pos) {
        for (int i = 0; i < imglist.size(); i++) {
            if (pos == i) {
                imglist.get(i).setBackgroundResource(R.mipmap.down);
                textViews.get(i).setTextColor(0xffC78F20);
                if (openpos != pos) {
                    show.setVisibility(View.VISIBLE);
                    openpos = pos;
                } else {
                    show.setVisibility(View.GONE);
                    imglist.get(i).setBackgroundResource(R.mipmap.not_down);
                    textViews.get(i).setTextColor(0xff899097);
                    openpos = -12;
                }
            } else {
                imglist.get(i).setBackgroundResource(R.mipmap.not_down);
                textViews.get(i).setTextColor(0xff899097);
            }
        }

        if (pos == -1) {
            for (int i = 0; i < imglist.size(); i++) {
                imglist.get(i).setBackgroundResource(R.mipmap.not_down);
                textViews.get(i).setTextColor(0xff899097);
            }
            show.setVisibility(View.GONE);
            openpos = -12;
        }

    }


    /**
     * Rebuilds the dropdown rows for the menu in pos and binds them. Menu 0 lists four follow-day
     * rows, menu 1 the mode rows allowed by isAllLook, and menu 2 the classification rows. The
     * adapter is created on the first call and reused afterwards.
     */
    private void settiaojiandata() {
        list.clear();
        if (pos == 0) {
            // Both modes list the same days; the click maps each row to followDays per mode.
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
        } else if (pos == 1) {
            ApplyBean applyBean = new ApplyBean();
            ApplyBean applyBean1 = new ApplyBean();
            applyBean.applyName = "二手客户";
            applyBean1.applyName = "一手客户";
            // isAllLook 0 offers both modes. Otherwise shcustomer offers only second-hand, and
            // ohcustomer only the other mode. A transfer-only user (isAllLook 3 with neither flag)
            // gets an empty menu.
            if (isAllLook == 0) {
                list.add(applyBean);
                list.add(applyBean1);
            } else {
                if (shcustomer) {
                    list.add(applyBean);
                } else if (ohcustomer) {
                    list.add(applyBean1);
                }
            }
        } else {
            // Outside second-hand mode this menu gets no rows. In second-hand mode it lists "全部"
            // and four classes.
            if (!ErshouCustomer && !ErshouCustomer) {
            } else {
                ApplyBean applyBean = new ApplyBean();
                ApplyBean applyBean1 = new ApplyBean();
                ApplyBean applyBean2 = new ApplyBean();
                ApplyBean applyBean3 = new ApplyBean();
                ApplyBean applyBean4 = new ApplyBean();
                applyBean.applyName = "全部";
                applyBean1.applyName = "A类";
                applyBean2.applyName = "B类";
                applyBean3.applyName = "C类";
                applyBean4.applyName = "D类";
                list.add(applyBean);
                list.add(applyBean1);
                list.add(applyBean2);
                list.add(applyBean3);
                list.add(applyBean4);
            }
        }
        // One adapter serves all three menus. Its bind and click code read pos when they run, not
        // when the adapter was created, so each row's meaning follows the menu currently open.
        if (adapter == null) {
            adapter = new CommonAdapter<ApplyBean>(this, list, R.layout.tiaojianitem) {
                @Override
                public void convert(ViewHolder holder, final ApplyBean ol, int position) {
                    holder.setText(R.id.tiaojian, ol.applyName);
                    // Highlights the stored choice of the open menu: the follow-day index for the
                    // current mode, customerpostion for the mode menu, or escustomerguishu for
                    // classification.
                    if (pos == 0) {
                        if (ErshouCustomer) {
                            if (holder.getPosition() == ershouweihushijian) {
                                holder.setTextColor(R.id.tiaojian, 0xffC78F20);
                            } else {
                                holder.setTextColor(R.id.tiaojian, 0xff253747);
                            }
                        } else {
                            if (holder.getPosition() == yskhweihushijian) {
                                holder.setTextColor(R.id.tiaojian, 0xffC78F20);
                            } else {
                                holder.setTextColor(R.id.tiaojian, 0xff253747);
                            }
                        }
                    } else if (pos == 1) {
                        if (holder.getPosition() == customerpostion) {
                            holder.setTextColor(R.id.tiaojian, 0xffC78F20);
                        } else {
                            holder.setTextColor(R.id.tiaojian, 0xff253747);
                        }
                    } else {
                        if (!ErshouCustomer && !ErshouCustomer) {
                        } else {
                            if (holder.getPosition() == escustomerguishu) {
                                holder.setTextColor(R.id.tiaojian, 0xffC78F20);
                            } else {
                                holder.setTextColor(R.id.tiaojian, 0xff253747);
                            }
                        }
                    }
                    holder.setOnClickListener(R.id.tiaojian, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Mode rows reset all filters and leave batch-assign mode before
                            // switching.
                            if (pos == 1) {
                                rest();
                                isChange = true;
                                tv5.setText("批量分配");
                                quanxuan_bottom.setVisibility(View.GONE);
                                quanxuan.setSelected(false);
                                // The 二手客户 row switches to second-hand mode and restores its
                                // filter sections and dropdown labels before reloading.
                                if ("二手客户".equals(ol.applyName)) {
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
                                        shijianTv.setText("归属客户");
                                    } else {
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
                                    dealCustomerLisetFragment.setData(officeId, customerType, isManager);
                                } else if (holder.getPosition() == 2) {
                                    UIHelper.showOhCustomerChange(DealCustomerListActivity.this);
                                } else {
                                    ErshouCustomer = false;
                                    if (TextUtils.isEmpty(yskhtxt2)) {
                                        yixiangTv.setText("未维护天数");
                                    } else {
                                        yixiangTv.setText(yskhtxt2);
                                    }
                                    // Carries the second-hand follow-day row over to this mode's
                                    // code: row 1 gives "3", row 2 gives "2", and any later row
                                    // gives "1". A value of -1 or 0 leaves followDays as rest()
                                    // set it.
                                    if (ershouweihushijian > 0) {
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
                                    // With sale permission, the referral filter is preset to "0"
                                    // with the 归属人 label. With transfer alone, it is preset to "1"
                                    // with the 接收人 label, and the referral sections are shown.
                                    if (ohcustomer) {
                                        dealCustomerLisetFragment.isTransferCustomer = "0";
                                        zhuanjiequanbu.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                                        shizhuanjie.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                                        bushizhuanjie.setBackgroundResource(R.drawable.img_list_search_item_bg);
                                        guishuren.setHint("归属人");
                                        ((TextView) findViewById(R.id.txt4)).setText("归属人");
                                    } else {
                                        if (!ohcustomer) {
                                            if (trcustomer) {
                                                dealCustomerLisetFragment.isTransferCustomer = "1";
                                                guishuren.setHint("接收人");
                                                ((TextView) findViewById(R.id.txt4)).setText("接收人");
                                                dealCustomerLisetFragment.isTransferCustomer = "1";
                                                zhuanjiequanbu.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                                                bushizhuanjie.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                                                shizhuanjie.setBackgroundResource(R.drawable.img_list_search_item_bg);
                                                zjlaiyuan.setVisibility(View.VISIBLE);
                                                kehulaiyuanL.setVisibility(View.GONE);
                                                yishouchengjiaozhuangtai.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                    ershoukehu.setVisibility(View.GONE);
                                    yishoudata();
                                    shijianLi.setVisibility(View.VISIBLE);
                                }
                                // Records the picked mode row and its label for highlighting and
                                // for restoring the header, except for row 2.
                                if (holder.getPosition() != 2) {
                                    customerpostion = holder.getPosition();
                                    estxt1 = ol.applyName;
                                }
                            } else {
                                // Follow-day rows map to different codes per mode. In second-hand
                                // mode row 0 gives "", row 1 "2", row 2 "1" and row 3 "3"; in the
                                // other mode row 0 gives "", row 1 "3", row 2 "2" and row 3 "1".
                                // For example, "5天以上" (row 2) sends "1" in second-hand mode and
                                // "2" in the other. The pick is stored for highlighting and the
                                // search runs again.
                                if (pos == 0) {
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
                                        estxt2 = ol.applyName;
                                        comit();
                                    }
                                    if (!ErshouCustomer) {
                                        yskhweihushijian = holder.getPosition();
                                        yskhtxt2 = ol.applyName;
                                        if (position == 0) {
                                            followDays = "";
                                        } else if (position == 1) {
                                            followDays = "3";
                                        } else if (position == 2) {
                                            followDays = "2";
                                        } else {
                                            followDays = "1";
                                        }
                                        estxt2 = ol.applyName;
                                        yishoushaixuancommit();
                                    } else {
                                        comit();
                                    }
                                } else {
                                    // Classification rows: row 0 clears the class and rows 1 to 4
                                    // send "1" to "4". The value is written to both the fragment's
                                    // fenlei and kehufenleitype, which comit() passes as
                                    // customerType1, and then the search runs again for the
                                    // current mode.
                                    if (ErshouCustomer) {
                                        escustomerguishu = holder.getPosition();
                                        estxt3 = ol.applyName;
                                        if (position == 0) {
                                            dealCustomerLisetFragment.fenlei = "";
                                            kehufenleitype = "";
                                        } else if (position == 1) {
                                            dealCustomerLisetFragment.fenlei = "1";
                                            kehufenleitype = "1";
                                        } else if (position == 2) {
                                            dealCustomerLisetFragment.fenlei = "2";
                                            kehufenleitype = "2";
                                        } else if (position == 3) {
                                            dealCustomerLisetFragment.fenlei = "3";
                                            kehufenleitype = "3";
                                        } else {
                                            dealCustomerLisetFragment.fenlei = "4";
                                            kehufenleitype = "4";
                                        }
                                        if (!ErshouCustomer) {
                                            yishoushaixuancommit();
                                        } else {
                                            comit();
                                        }
                                    } else {
                                        escustomerguishu = holder.getPosition();
                                        estxt3 = ol.applyName;
                                        if (position == 0) {
                                            dealCustomerLisetFragment.fenlei = "";
                                            kehufenleitype = "";
                                        } else if (position == 1) {
                                            dealCustomerLisetFragment.fenlei = "1";
                                            kehufenleitype = "1";
                                        } else if (position == 2) {
                                            dealCustomerLisetFragment.fenlei = "2";
                                            kehufenleitype = "2";
                                        } else if (position == 3) {
                                            dealCustomerLisetFragment.fenlei = "3";
                                            kehufenleitype = "3";
                                        } else {
                                            dealCustomerLisetFragment.fenlei = "4";
                                            kehufenleitype = "4";
                                        }
                                        if (!ErshouCustomer) {
                                            yishoushaixuancommit();
                                        } else {
                                            comit();
                                        }
                                    }
                                }
                            }

                            // Shows the picked row's label on the header of the open menu, then
                            // closes the panel.
                            if (!"转介客户".equals(ol.applyName)) {
                                textViews.get(pos).setText(ol.applyName);
                                textViews.get(pos).setTextColor(0xffC78F20);
                            }
                            click(-1);
                        }
                    });

                }
            };
            tiaojianlist.setAdapter(adapter);
        } else {
            adapter.setmDatas(list);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Balances the register call in onCreate, so the destroyed activity stops receiving events.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /**
     * Picker results. A result tagged with ysbumen's id fills that field and ysofficeCustomerid
     * from the first user. A result tagged with guishuren's id is joined into comma-separated ids
     * and names, so users u1 and u2 give "u1,u2", and the ids go to ownerIds and the fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        if (ysbumen.getId() == (int) event.getTag()) {
            ysbumen.setText(event.getDataBeans().get(0).getUserName());
            ysofficeCustomerid = event.getDataBeans().get(0).getUserId();
        } else {
            event.getDataBeans().get(0).getUserId();
            if ((int) event.getTag() == guishuren.getId()) {
                StringBuilder builder = new StringBuilder();
                StringBuilder builder2 = new StringBuilder();
                for (int i = 0; i < event.getDataBeans().size(); i++) {
                    if (i == event.getDataBeans().size() - 1) {
                        builder.append(event.getDataBeans().get(i).getUserId());
                        builder2.append(event.getDataBeans().get(i).getUserName());
                    } else {
                        builder.append(event.getDataBeans().get(i).getUserId()).append(",");
                        builder2.append(event.getDataBeans().get(i).getUserName()).append(",");
                    }
                }
                guishuren.setText(builder2.toString());
                ownerIds = builder.toString();
                if (dealCustomerLisetFragment != null) {
                    dealCustomerLisetFragment.ownerIds = ownerIds;
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshCustomerListEvent event) {
        // Refreshes only when the event came from SubmitFollowActivity; other tags are ignored.
        if (SubmitFollowActivity.TAG.equals(event.getTag())) {
            dealCustomerLisetFragment.onRefresh(0);
        }
    }

    /**
     * These checks are independent. A result of 100 with data from the area picker (request 200)
     * only fills the area fields; from other screens it calls remove() on the fragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode != 200 && resultCode == 100 && data != null) {
            dealCustomerLisetFragment.remove();
        }
        // Result 500 from any screen refreshes the list.
        if (resultCode == 500) {
            dealCustomerLisetFragment.onRefresh(0);
        }

        // The add screen started with 10010 refreshes the list whenever it returns data, whatever
        // the result code.
        if (requestCode == 10010 && data != null) {
            dealCustomerLisetFragment.onRefresh(0);
        }
        if (requestCode == 200 && resultCode == 100 && data != null) {
            laiziquyu.setText(data.getStringExtra("quyu"));
            cityId = data.getStringExtra("id");
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open filter drawer. super is not called in that case, so the
        // activity stays open.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    /**
     * Called from the subject-type FlowLayouts. -1 unchecks every compound-condition box, which
     * through the checkbox listeners removes those values from fuheValues or ysFuheValues.
     */
    @Override
    public void show(int post) {
        // In second-hand mode, -1 also hides lay_fuhe before the boxes are unchecked.
        if (ErshouCustomer) {
            if (post == -1) {
                lay_fuhe.setVisibility(View.GONE);
                for (int i = 0; i < lay_fuhe_duoxuan.getChildCount(); i++) {
                    CheckBox checkBox = (CheckBox) lay_fuhe_duoxuan.getChildAt(i);
                    if (checkBox.isChecked()) {
                        checkBox.setChecked(false);
                    }
                }
            }
        } else {
            if (post == -1) {
                for (int i = 0; i < ys_lay_fuhe_duoxuan.getChildCount(); i++) {
                    CheckBox checkBox = (CheckBox) ys_lay_fuhe_duoxuan.getChildAt(i);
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
     * Binds the non-second-hand drawer fields and their date and department pickers. Its block
     * starts hidden until the screen switches to that mode.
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

        // Each date field opens a picker seeded with the opposite end of its range plus " 00:00".
        // If Utils throws ParseException, for example when the other end's text cannot be parsed,
        // a plain picker is shown instead. getDatePicker2 serves the start fields and
        // getDatePicker the end fields.
        yslaifang_kaishishijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    CustomDatePicker s = Utils.getDatePicker2(DealCustomerListActivity.this, yslaifang_kaishishijian, yslaifang_jieshushijian.getText().toString() + " 00:00");
                    s.showSpecificTime(false);
                    s.show(yslaifang_jieshushijian.getText().toString());
                } catch (ParseException e) {
                    Utils.showDatePicker(DealCustomerListActivity.this, yslaifang_kaishishijian);
                    e.printStackTrace();
                }
            }
        });
        yslaifang_jieshushijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    CustomDatePicker s = Utils.getDatePicker(DealCustomerListActivity.this, yslaifang_jieshushijian, yslaifang_kaishishijian.getText().toString() + " 00:00");
                    s.showSpecificTime(false);
                    s.show(yslaifang_kaishishijian.getText().toString());
                } catch (ParseException e) {
                    Utils.showDatePicker(DealCustomerListActivity.this, yslaifang_jieshushijian);
                    e.printStackTrace();
                }
            }
        });
        ysluru_kaishishijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    CustomDatePicker s = Utils.getDatePicker2(DealCustomerListActivity.this, ysluru_kaishishijian, ysluru_jieshushijian.getText().toString() + " 00:00");
                    s.showSpecificTime(false);
                    s.show(ysluru_jieshushijian.getText().toString());
                } catch (ParseException e) {
                    Utils.showDatePicker(DealCustomerListActivity.this, ysluru_kaishishijian);
                    e.printStackTrace();
                }
            }
        });
        ysluru_jieshushijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    CustomDatePicker s = Utils.getDatePicker(DealCustomerListActivity.this, ysluru_jieshushijian, ysluru_kaishishijian.getText().toString() + " 00:00");
                    s.showSpecificTime(false);
                    s.show(ysluru_kaishishijian.getText().toString());
                } catch (ParseException e) {
                    Utils.showDatePicker(DealCustomerListActivity.this, ysluru_jieshushijian);
                    e.printStackTrace();
                }
            }
        });
        // Department-user picker tagged with ysbumen's id. The event handler stores the first pick
        // in ysbumen and ysofficeCustomerid.
        ysbumen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIHelper.showSearchDeptUser(DealCustomerListActivity.this, new SearchDepartmentUserBean<>()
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
     * Search for the non-second-hand mode. Label and source filters go onto fragment fields, the
     * search text is split into name or phone as in comit(), and the other fields are passed to
     * ysshaixuan. Unlike comit(), it keeps name and phone in locals and does not close the drawer.
     */
    public void yishoushaixuancommit() {
        if (dealCustomerLisetFragment != null) {
            dealCustomerLisetFragment.lable = kehubiaoqian.getValueToStr(kehubiaoqian.valueList);
            dealCustomerLisetFragment.source = yskehulaiyuan.getValueToStr(yskehulaiyuan.valueList);
            dealCustomerLisetFragment.zjsource = zjkehulaiyuan.getValueToStr(zjkehulaiyuan.valueList);
        }
        String khxxStr = "";
        String sjhmStr = "";
        String a = search.getText().toString();
        if (a.length() > 0) {
            if (a.matches("[0-9]+")) {
                sjhmStr = search.getText().toString();
            } else {
                khxxStr = search.getText().toString();
            }
        } else {
            khxxStr = search.getText().toString();
        }
        dealCustomerLisetFragment.setHasProject(llHasProtect.getVisibility() == View.GONE ? null : flHasProtect.getValueToStr(flHasProtect.valueList));
        dealCustomerLisetFragment.setAnchorName(llAnchorName.getVisibility() == View.GONE ? null : etAnchorName.getText().toString().trim());
        // ysFuheValues is passed as a list reference, not joined into a string as fuhe is in
        // comit().
        dealCustomerLisetFragment.ysshaixuan(khxxStr, sjhmStr, ysxiangmu_mingcheng.getText().toString(), ysfenxiaoshang.getText().toString(),
                yslaifang_kaishishijian.getText().toString(), yslaifang_jieshushijian.getText().toString(),
                ysluru_kaishishijian.getText().toString(), ysluru_jieshushijian.getText().toString(),
                zhutileixing.getValueToStr(zhutileixing.valueList), ysFuheValues, ysofficeCustomerid, followDays);
    }

    /**
     * Clears the non-second-hand text fields, compound conditions, department pick and source
     * selections, then reapplies the referral preset for the user's permissions. The last three
     * lines then hide the closing-status and referral source sections and show the second-hand
     * source list.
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
        ysFuheValues.clear();
        ysofficeCustomerid = "";
        ysbumen.setText("");
        yskehulaiyuan.refreshStatus1();
        zjkehulaiyuan.refreshStatus1();
        if (ohcustomer) {
            dealCustomerLisetFragment.isTransferCustomer = "0";
            zhuanjiequanbu.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
            shizhuanjie.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
            bushizhuanjie.setBackgroundResource(R.drawable.img_list_search_item_bg);
            guishuren.setHint("归属人");
            ((TextView) findViewById(R.id.txt4)).setText("归属人");
        } else {
            if (!ohcustomer) {
                if (trcustomer) {
                    dealCustomerLisetFragment.isTransferCustomer = "1";
                    guishuren.setHint("接收人");
                    ((TextView) findViewById(R.id.txt4)).setText("接收人");
                    dealCustomerLisetFragment.isTransferCustomer = "1";
                    zhuanjiequanbu.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                    bushizhuanjie.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                    shizhuanjie.setBackgroundResource(R.drawable.img_list_search_item_bg);
                    zjlaiyuan.setVisibility(View.VISIBLE);
                    kehulaiyuanL.setVisibility(View.GONE);
                    yishouchengjiaozhuangtai.setVisibility(View.VISIBLE);
                }
            }
        }
        yishouchengjiaozhuangtai.setVisibility(View.GONE);
        zjlaiyuan.setVisibility(View.GONE);
        kehulaiyuanL.setVisibility(View.VISIBLE);
    }

    /**
     * Loads the non-second-hand list for the current scope. Department scope sends officeId, for
     * example "o1,o2"; my and public scope send "". Any other customerType value triggers no load.
     */
    private void yishoudata() {
        if (customerType.equals(CustomerType.typeMy)) {
            dealCustomerLisetFragment.setyishoudata("", customerType);
        } else if (customerType.equals(CustomerType.typeDept)) {

            dealCustomerLisetFragment.setyishoudata(officeId, customerType);
        } else if (customerType.equals(CustomerType.typePublic)) {
            dealCustomerLisetFragment.setyishoudata("", customerType);
        }
    }

    /**
     * Connects the pager header to the list. The size row is shown when the header is at the top
     * and hidden once it sticks, and drags reported by the list's XListView move the header. It
     * needs dealCustomerLisetFragment and its XListView, and registers a new scroll listener on
     * each call.
     */
    public void setCurrentScrollableContainer() {
        mainView.setCurrentScrollableContainer(dealCustomerLisetFragment);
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
        dealCustomerLisetFragment.XListView.setOnChangeHeaderHeight(new XListView.OnChangeHeaderHeight() {
            // Drag state kept across calls. changeTop is the collapse offset in [-top, 0], where
            // top is layTopCheck's top. totalTop is a running drag total in [-totalHeight,
            // totalHeight] that restarts at 0 when the direction changes, and isUp records the
            // last direction.
            int changeTop = 0;
            int totalTop = 0;
            int isUp = 0;

            @Override
            public void changeMove(float dd) {
                int top = layTopCheck.getTop();

                // A direction reversal resets totalTop, so it tracks only the current direction.
                if (dd < 0 && totalTop > 0) {
                    totalTop = 0;
                }
                if (dd > 0 && totalTop < 0) {
                    totalTop = 0;
                }
                changeTop += dd;
                totalTop += dd;
                // Example with top 120: drags of -30 then -100 give changeTop -30, then -130
                // clamped to -120. A later drag of +200 would give +80, clamped to 0.
                if (changeTop < -top) {
                    changeTop = -top;
                }
                if (changeTop > 0) {
                    changeTop = 0;
                }
                if (totalTop < -totalHeight) {
                    totalTop = -totalHeight;
                }
                if (totalTop > totalHeight) {
                    totalTop = totalHeight;
                }
                // Both directions call scrollBy with the size of dd rounded to the nearest pixel;
                // for example dd -12.6 gives (int) 13.1, which is 13.
                if (dd < 0) {
                    isUp = -1;
                    mainView.scrollBy(0, (int) (-dd + 0.5));
                    mainView.invalidate();
                } else if (dd > 0) {
                    if (changeTop > 0) {
                        return;
                    }
                    isUp = 1;
                    mainView.scrollBy(0, (int) (dd + 0.5));
                    mainView.invalidate();
                }
            }

            @Override
            public void changeUp(float dd) {
                // On release the header snaps to one end. An upward release collapses it (top
                // margin -top, total height 0), and a downward one expands it (margin 0, total
                // height totalHeight); it returns early when already at that end. The casts
                // require mainView to sit directly in the DrawerLayout and total in a
                // RelativeLayout, or a ClassCastException is thrown.
                int top = layTopCheck.getTop();

                if (changeTop == -top && dd < 0) {
                    return;
                }
                if (changeTop == 0 && dd > 0) {
                    return;
                }
                if (dd < 0) {
                    DrawerLayout.LayoutParams lp = (DrawerLayout.LayoutParams) mainView.getLayoutParams();
                    lp.topMargin = -top;
                    changeTop = -top;
                    mainView.setLayoutParams(lp);

                    RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) total.getLayoutParams();
                    lp1.height = 0;
                    totalTop = 0;
                    total.setLayoutParams(lp1);
                } else if (dd > 0) {
                    DrawerLayout.LayoutParams lp = (DrawerLayout.LayoutParams) mainView.getLayoutParams();
                    lp.topMargin = 0;
                    changeTop = 0;
                    mainView.setLayoutParams(lp);
                    RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) total.getLayoutParams();
                    lp1.height = totalHeight;
                    totalTop = totalHeight;
                    total.setLayoutParams(lp1);
                }
            }
        });
    }

    /**
     * Full reset used by the tabs, the mode rows and the reset button. It clears the dropdown
     * selections and their header texts, followDays, the classification, every field of both
     * drawers, and the owner ids on both the activity and the fragment, then reapplies the
     * referral preset. It dereferences the fragment, so it can run only after the layout callback.
     */
    private void rest() {
        // -1 means no row is highlighted. ershouweihushijian and customerpostion are left
        // unchanged.
        yskhweihushijian = -1;
        yixiangTv.setText("未维护天数");
        escustomerguishu = -1;
        shijianTv.setText("分类");
        followDays = "";
        kehufenleitype = "";
        dealCustomerLisetFragment.fenlei = "";
        yskhxx.setText("");
        ysyssjhm.setText("");
        ysxiangmu_mingcheng.setText("");
        ysfenxiaoshang.setText("");
        yslaifang_kaishishijian.setText("");
        yslaifang_jieshushijian.setText("");
        ysluru_kaishishijian.setText("");
        ysluru_jieshushijian.setText("");
        ysFuheValues.clear();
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
        fuheValues.clear();
        // Referral preset: sale permission selects "0" with 归属人, and transfer alone selects "1"
        // with 接收人.
        if (ohcustomer) {
            dealCustomerLisetFragment.isTransferCustomer = "0";
            zhuanjiequanbu.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
            shizhuanjie.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
            bushizhuanjie.setBackgroundResource(R.drawable.img_list_search_item_bg);
            guishuren.setHint("归属人");
            ((TextView) findViewById(R.id.txt4)).setText("归属人");
        } else {
            if (!ohcustomer) {
                if (trcustomer) {
                    dealCustomerLisetFragment.isTransferCustomer = "1";
                    guishuren.setHint("接收人");
                    ((TextView) findViewById(R.id.txt4)).setText("接收人");
                    dealCustomerLisetFragment.isTransferCustomer = "1";
                    zhuanjiequanbu.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                    bushizhuanjie.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                    shizhuanjie.setBackgroundResource(R.drawable.img_list_search_item_bg);
                    zjlaiyuan.setVisibility(View.VISIBLE);
                    kehulaiyuanL.setVisibility(View.GONE);
                    yishouchengjiaozhuangtai.setVisibility(View.VISIBLE);
                }
            }
        }
        zjlaiyuan.setVisibility(View.GONE);
        kehulaiyuanL.setVisibility(View.VISIBLE);
        yishouchengjiaozhuangtai.setVisibility(View.GONE);

        // Owner ids are cleared on both sides, because comit() passes ownerIds and the fragment
        // keeps its own copy.
        ownerIds = "";
        dealCustomerLisetFragment.ownerIds = "";
    }
}
