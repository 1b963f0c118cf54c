/*
 * Shows a paged, filterable list of house listings under five scope tabs (hot, public, mine,
 * department, favourites), with quick dropdowns for sale type, sort and area, a right-side drawer
 * of detailed filters, and a text search. Nearly every filter change goes through commit(), which
 * copies the widget values into the one shared Comithousing request, resets pageNo to 1 and calls
 * businessDao.shHouseList. onApiSuccess handles the "/m/oa/shHouse/list" reply: it merges each
 * page into houseListsBean, feeds HouseAdapter, and then advances pageNo so onLoadMore fetches the
 * next page. The estate, building, unit and room pickers are separate screens whose results return
 * through onActivityResult by request code, and EventBus events trigger reloads or batch
 * allocation. type and checkListType must always be changed together: type drives the adapter and
 * the UI, and checkListType is sent with each list request.
 */
package com.cyleto.erp.activity.Housing;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.ListDataUtils;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.SubmitFollowActivity;
import com.cyleto.erp.activity.apply.DictionAdapter;
import com.cyleto.erp.activity.cusmtor.FromeArea;
import com.cyleto.erp.activity.fyActivity.AddHouseInfoActivity;
import com.cyleto.erp.activity.fyActivity.CustomerAllotListActivity;
import com.cyleto.erp.activity.fyActivity.HouseInfoCheckActivity;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.adapter.fyAdapter.HouseAdapter;
import com.cyleto.erp.adapter.fyAdapter.MyListView;
import com.cyleto.erp.bean.Comithousing;
import com.cyleto.erp.bean.DongZuoBean;
import com.cyleto.erp.bean.EntrustUser;
import com.cyleto.erp.bean.Estate;
import com.cyleto.erp.bean.HouseCommission;
import com.cyleto.erp.bean.HouseListsBean;
import com.cyleto.erp.bean.KeyUser;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.LouPanBean;
import com.cyleto.erp.bean.Owner;
import com.cyleto.erp.bean.ResultHouseListBean;
import com.cyleto.erp.bean.SearchDepartmentUserBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.CustomerDao;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.dao.HousingDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.HouseChangeEvent;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.event.RefreshDetailEvent;
import com.cyleto.erp.inter.OfficeDataAttribute;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.model.HousinglistUimodle;
import com.cyleto.erp.view.XListView;
import com.cyleto.erp.view.fyView.DicTextView;
import com.cyleto.erp.view.fyView.FlowLayout;
import com.cyleto.erp.view.fyView.ScrollLayoutView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single onClick switch serves every view that dispatches to this listener. The XListView
 * callbacks drive pull-down refresh and pull-up paging, and the BusinessResponse and API callbacks
 * receive the replies from the DAOs created in onCreate.
 */
public class HousingListActivity extends SubBaseActivity implements BusinessResponse, XListView.IXListViewListener, View.OnClickListener {
    public String TAG;//当前页面标识
    /**
     * pagesize and page only seed the request's pageSize and pageNo in onCreate; after that,
     * housing.pageNo is the counter that matters.
     */
    private int pagesize = 10;
    private int page = 1;
    /**
     * Scope code set by the caller's "type" extra (default 1) and by the tab handler: 1 hot, 2
     * public, 3 mine, 4 department, 5 favourites.
     */
    private int type = 1;             //tabType
    /**
     * Filled by readdata from the JSON array stored under "id" in the "hous" preferences.
     */
    private List<HousinglistUimodle> housid = new ArrayList<>();
    private SharedPreferences sharedPreferences = null;
    private SharedPreferences hous;
    private FlowLayout area, huxing, jujiao_zhuangtai, yaoshi_zhuangtai, zhaopian_zhuangtai, chushou_weituo;
    private FlowLayout jiaoyi, zhuangtai, zhuangxiu, yongtu, fangxing, chaoxiang;
    private FlowLayout fangyuanfenlei;
    private DictionAdapter<Label> dictionAdapter;
    private Dao dao;
    private List<Label> arealist = new ArrayList<>();
    private List<Label> huxinglist = new ArrayList<>();
    private List<Label> jujiaolist = new ArrayList<>();
    private List<Label> yaoshilist = new ArrayList<>();
    private List<Label> zhaopianlist = new ArrayList<>();
    /**
     * Picker state shared with onClick and onActivityResult. loupan_id is the chosen estate id,
     * and null means no estate is chosen, which blocks the building, unit and room pickers. isUnit
     * comes from the building result, and "1" means the building has units to choose.
     */
    public String dongzuo_id, dongzuo_name, danyuan_name, fangyuan_id, fanghao_no, loupan_id, isUnit, louceng_no, mianjiStr;
    private View view;
    private BusinessDao businessDao;
    private HousingDao housingDao;
    private DrawerLayout drawerLayout;
    private TextView title;

    /**
     * The one request object reused by every list call. commit() overwrites its filters and sets
     * pageNo to 1, onApiSuccess increments pageNo, and onRefresh and onLoadMore resend it without
     * reading the widgets again.
     */
    private Comithousing housing;

    private TextView commit, rest;

    private LinearLayout close;


    /**
     * Holds the sale type and the sale and rent price bounds; commit() attaches it to housing
     * before each filtered request.
     */
    private HouseCommission houseCommission;



    private CustomerDao customerDao;
    private String currentUserId;
    private boolean isnodata;
    private CheckBox quanxuan;
    private LinearLayout quanxuan_bottom;
    private LinearLayout show;
    private EditText chushouzuidijia, chushouzuigaojia, chuzuzuidijia, chuzuzuigaojia;

    private MyListView xListView;
    private View nodata;
    private RelativeLayout layout_search;
    private LayoutInflater mInflater;
    private boolean updata;
    private String starStorey, endStorey, id, housdata, Housingid, offid;
    /**
     * The list accumulated across pages. The first successful response becomes this object, and
     * later pages are appended into its data. The department tab and batch allocation read
     * officeId and paging state from it.
     */
    private HouseListsBean houseListsBean;
    private Estate estate;
    private ListDataUtils listDataUtils;
    private LouPanBean houseDetailBean;
    private DongZuoBean bean;
    private String houseId;
    private EditText loucengzuidizhi, loucengzuigaozhi;
    private EntrustUser entrustUser;
    private KeyUser keyUser;
    private Owner owner;
    private LinearLayout lay_fangyuanleixing, lay_fangyuan_guishuren;
    private FlowLayout f_fangyuan_leixing;
    private HouseAdapter houseAdapter;
    /**
     * Copied from each list response. "1" makes the verification filter row visible.
     */
    private String isOpenHouseVerifyTruth;
    /**
     * Passed with every shHouseList call: 4 hot, 3 public, 1 mine, 2 department, 10 favourites.
     * commit() also checks for 2 to decide whether to send the source-type filter.
     */
    private int checkListType;
    /**
     * Sort clause picked in the price dropdown, for example "a.sale_price DESC"; copied into
     * housing.mobileSort by commit().
     */
    private String mobileSort;
    private TextView right_tv;
    @BindView(R.id.lay_list)
    RelativeLayout layList;
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.xiaoqu)
    TextView xiaoqu;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.clear)
    ImageView clear;
    @BindView(R.id.dongzuo)
    TextView dongzuo;
    @BindView(R.id.danyuan)
    TextView danyuan;
    @BindView(R.id.fanghao)
    TextView fanghao;
    @BindView(R.id.wode)
    RadioButton wode;
    @BindView(R.id.bumen)
    RadioButton bumen;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;     //当前页面模式
    @BindView(R.id.total)
    TextView total;         //共计房源数量
    @BindView(R.id.lay_top_check)
    ConstraintLayout layTopCheck;

    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.layout_search)
    RelativeLayout layoutSearch;
    @BindView(R.id.yaoshi_weituoren)
    EditText yaoshiWeituoren;
    @BindView(R.id.fangyuan_guishuren)
    EditText fangyuanGuishuren;
    @BindView(R.id.zhaopian_guishuren)
    EditText zhaopianGuishuren;
    @BindView(R.id.chushou_weituoren)
    EditText chushouWeituoren;
    @BindView(R.id.yezhu_guishuquyu)
    TextView yezhuGuishuquyu;
    @BindView(R.id.fangyuan_guishuquyu)
    TextView fangyuanGuishuquyu;
    @BindView(R.id.mainview)
    ScrollLayoutView mainView;
    @BindView(R.id.jiaoyi_leixing)
    DicTextView jiaoyiLeixing;
    @BindView(R.id.jiage)
    DicTextView jiage;
    @BindView(R.id.mianji)
    DicTextView mianji;
    @BindView(R.id.piliang_fenpei)
    ImageView piliangFenpei;
    @BindView(R.id.yanzhen)
    FlowLayout yanzhen;
    @BindView(R.id.yanzhenview)
    View yanzhenview;
    @BindView(R.id.yanzhenren)
    EditText yanzhenren;
    @BindView(R.id.shifouyanzhen)
    LinearLayout shifouyanzhen;

    /**
     * totalHeight is measured once after the first layout and caps how far the scroll handler
     * slides the total bar and the list upward; it is 0 until that layout pass.
     */
    private int topLayoutHeight;
    private TextView toal;
    private int totalHeight;


    /**
     * Source-only annotation naming the scope codes as strings. Each constant is one less than the
     * int type, which is the same shift setAdapterListType applies (type 1 to "0", type 4 to "3").
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        String open = "1";
        String hot = "0";
        String my = "2";
        String dept = "3";
        String collect = "4";
    }

    private int firstItem = 0;
    private boolean isBeing = true;
    private int ff = 0;


    @Override
    protected int onLayoutId() {
        return R.layout.house_list_activity;
    }

    /**
     * Filled by settiaojiandata during findview and then handed to the price and area dropdowns.
     * The field initializers run before onCreate, so both lists exist by then.
     */
    List<Label> jiageLabels = new ArrayList<>();
    List<Label> mianjiLabels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the four @Subscribe handlers at the end of the class; onDestroy unregisters
        // them.
        EventBusUtil.register(this);
        //设置 是否验真
        Label allyanzhen = new Label();
        // The first option carries an empty value. The others send "1", "3" or "2" as
        // housing.isVerify through yanzhen.getValueToStr, so a chip's position in the list is not
        // its value.
        allyanzhen.label = "全部";
        allyanzhen.value = "";
        Label yanzhen0 = new Label();
        yanzhen0.label = "未验真";
        yanzhen0.value = "1";
        Label yanzhen1 = new Label();
        yanzhen1.label = "已验真";
        yanzhen1.value = "3";
        Label yanzhen2 = new Label();
        yanzhen2.label = "验真中";
        yanzhen2.value = "2";
        // isVerifyList is declared at the end of the class but is initialised at construction. It
        // must be filled here, before findview runs initSelect and hands it to the yanzhen group.
        isVerifyList.add(allyanzhen);
        isVerifyList.add(yanzhen0);
        isVerifyList.add(yanzhen1);
        isVerifyList.add(yanzhen2);
        nodata = LayoutInflater.from(this).inflate(R.layout.listview_nodata, null);
        sharedPreferences = getSharedPreferences("user_menu", Context.MODE_PRIVATE);
        hous = getSharedPreferences("hous", Context.MODE_PRIVATE);
        // With no stored value the default is an empty string, and readdata then leaves housid
        // empty.
        housdata = hous.getString("id", "");
        // An estate id from the caller pre-filters the first request, and loupan_name is shown for
        // the mine and department start types.
        loupan_id = getIntentStr("id");
        String loupan_name = getIntentStr("loupan_name");
        String officeId = getIntentStr("officeId");
        type = getIntent().getIntExtra("type", 1);
        readdata(housdata);
        housing = new Comithousing();
        houseCommission = new HouseCommission();
        housing.pageNo = page;
        housing.pageSize = pagesize;
        currentUserId = Utils.userId(this);
        // Each DAO is created once and registers this activity as the target for its responses;
        // businessDao uses the API callback path that ends in onApiSuccess and onApiFailure.
        if (housingDao == null) {
            housingDao = new HousingDao(this);
            housingDao.addResponseListener(this);
        }
        if (businessDao == null) {
            businessDao = new BusinessDao(this);
            businessDao.addApiCallBack(this);
        }
        if (customerDao == null) {
            customerDao = new CustomerDao(this);
            customerDao.addResponseListener(this);
        }
        if (dao == null) {
            dao = new Dao(this);
            dao.addResponseListener(this);
        }
        // Starting source type for the first request. commit() later replaces it with the selected
        // chips in department scope and with an empty string elsewhere.
        this.housing.sourceType = "1";
        // findview must run before the lines below, because the tab handler and the start-type
        // branch use the filter groups it looks up.
        findview();
        // These radio buttons are checked before the change listener is attached, so the tab
        // handler does not run at start-up; the first request is sent further down instead.
        if(type == 3){
            wode.setChecked(true);
        }else if(type == 4){
            bumen.setChecked(true);
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every tab switch clears the shared quick filters first: office, sale type, sort,
                // area range, search text and the three dropdown selections.
                housing.officeId = "";
                houseCommission.saleType = "";
                mobileSort = "";
                housing.starAcreage = "";
                housing.endAcreage = "";
                search.setText("");     //清空搜索文本
                jiaoyiLeixing.setSelectPosition(0);   //筛选条件重置
                jiage.setSelectPosition(0);
                mianji.setSelectPosition(0);
                dictionAdapter.changeDicTextSelectStatus(false);
                // Each case sets type and checkListType as a pair and adjusts visibility. type is
                // set before reset() is called because reset() chooses the default status
                // selection from type.
                switch (checkedId) {
                    case R.id.remen:     //热门
                        piliangFenpei.setVisibility(View.GONE);
                        checkListType = 4;
                        type = 1;
                        housing.officeId = null;
                        // Hot and mine hide the status chips at indexes 1 to 4; public and
                        // department pass null to show all of them.
                        zhuangtai.setGoneItem(new int[]{1, 2, 3, 4});  // 不显示状态
                        reset();
                        lay_fangyuanleixing.setVisibility(View.GONE);  //隐藏布局
                        lay_fangyuan_guishuren.setVisibility(View.VISIBLE);
                        if("1".equals(isOpenHouseVerifyTruth)){      // 房源是否开启验真
                            shifouyanzhen.setVisibility(View.VISIBLE);
                            yanzhenview.setVisibility(View.VISIBLE);
                        }
                        break;
                    case R.id.gongkai:   //公开
                        piliangFenpei.setVisibility(View.GONE);
                        checkListType = 3;
                        type = 2;
                        housing.officeId = null;
                        zhuangtai.setGoneItem(null);
                        reset();
                        lay_fangyuanleixing.setVisibility(View.GONE);  //隐藏布局
                        lay_fangyuan_guishuren.setVisibility(View.VISIBLE);
                        if("1".equals(isOpenHouseVerifyTruth)){      // 房源是否开启验真
                            shifouyanzhen.setVisibility(View.VISIBLE);
                            yanzhenview.setVisibility(View.VISIBLE);
                        }
                        break;
                    case R.id.wode:      //我的
                        piliangFenpei.setVisibility(View.GONE);
                        checkListType = 1;
                        type = 3;
                        housing.officeId = null;
                        zhuangtai.setGoneItem(new int[]{1, 2, 3, 4});  // 不显示状态
                        reset();
                        lay_fangyuanleixing.setVisibility(View.GONE);  //隐藏布局
                        lay_fangyuan_guishuren.setVisibility(View.GONE);
                        if("1".equals(isOpenHouseVerifyTruth)){      // 房源是否开启验真
                            shifouyanzhen.setVisibility(View.VISIBLE);
                            yanzhenview.setVisibility(View.VISIBLE);
                        }
                        break;
                    case R.id.bumen:     //部门
                        piliangFenpei.setVisibility(View.VISIBLE);
                        checkListType = 2;
                        type = 4;
                        if (houseListsBean != null) {
                            // Department scope takes its office from the last list response, and
                            // the string "false" is treated as having no office.
                            housing.officeId = "false".equals(houseListsBean.officeId) ? null : houseListsBean.officeId;
                        } else {
                            housing.officeId = null;
                        }
                        zhuangtai.setGoneItem(null);
                        reset();
                        lay_fangyuanleixing.setVisibility(View.VISIBLE);  //显示布局
                        lay_fangyuan_guishuren.setVisibility(View.VISIBLE);
                        if("1".equals(isOpenHouseVerifyTruth)){      // 房源是否开启验真
                            shifouyanzhen.setVisibility(View.VISIBLE);
                            yanzhenview.setVisibility(View.VISIBLE);
                        }
                        break;
                    case R.id.shoucang: //  收藏
                        piliangFenpei.setVisibility(View.GONE);
                        lay_fangyuanleixing.setVisibility(View.GONE);  //隐藏布局
                        lay_fangyuan_guishuren.setVisibility(View.VISIBLE);
                        // Favourites hides the verification row whatever isOpenHouseVerifyTruth
                        // says; onApiSuccess applies the same rule for type 5.
                        shifouyanzhen.setVisibility(View.GONE);
                        yanzhenview.setVisibility(View.GONE);
                        type = 5;           //  收藏标识
                        reset();
                        housing.officeId = null;
                        checkListType = 10;
                        break;
                }
                // Has no effect until the first response has created houseAdapter.
                setAdapterListType(type);
                // Sends the request for the new tab from page 1, reading the filter widgets that
                // reset() has just cleared.
                commit();
            }
        });
        //搜索框绑定搜索操作事件
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs the query and is consumed; any other
                // action returns false so the default handling still happens.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    TDevice.hideSoftKeyboard(search);
                    layout_search.setVisibility(View.GONE);
                    commit();
                    return true;
                }
                return false;
            }
        });
        search.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while the search box holds text.
                if (s.toString().equals("")) {
                    clear.setVisibility(View.GONE);
                } else {
                    clear.setVisibility(View.VISIBLE);
                }
            }
        });

        // Tells the scroll container which child scrolls, so its scroll callbacks follow the list.
        mainView.setCurrentScrollableContainer(xListView);
        mainView.addOnScrollListener(new ScrollLayoutView.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY, float deltaY) {
                // Movements of 1 or less in either direction are ignored. A positive delta slides
                // the total bar up by currentY, capped at totalHeight, and the list up 8dp
                // further; a negative delta slides both back to 0. Example: totalHeight 60 and
                // currentY 100 give totalOff 60, so the bar moves to -60.
                if (deltaY > 1) {
                    int totalOff;
                    if (currentY > totalHeight) {
                        totalOff = totalHeight;
                    } else {
                        totalOff = currentY;
                    }
                    toal.animate().translationY(-totalOff).setDuration(500);
                    xListView.animate().translationY(-totalOff - UIUtil.dip2px(_activity, 8)).setDuration(500);
                } else if (deltaY < -1) {
                    toal.animate().translationY(0).setDuration(500);
                    xListView.animate().translationY(0).setDuration(500);
                }
            }
        });

        // Reads the measured height once and then removes the listener so it does not run on every
        // later layout pass.
        total.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                totalHeight = total.getMeasuredHeight();
                total.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });


        // The start-type setup mirrors the tab handler but does not call reset(). Type 1 also
        // forces ownerStatus to "1", and any type other than 1 to 4 is treated as favourites with
        // code 10.
        housing.pageNo = 1;
        if (type == 1) {
            checkListType = 4;
            housing.ownerStatus = "1";
        } else if (type == 2) {
            checkListType = 3;
        } else if (type == 3) {
            piliangFenpei.setVisibility(View.GONE);
            zhuangtai.setGoneItem(new int[]{1, 2, 3, 4});
            checkListType = 1;
            lay_fangyuanleixing.setVisibility(View.GONE);
            lay_fangyuan_guishuren.setVisibility(View.GONE);
            xiaoqu.setText(loupan_name);
        } else if (type == 4) {
            checkListType = 2;
            // As in the tab handler, an officeId extra of "false" means no office filter.
            housing.officeId = "false".equals(officeId) ? null : officeId;
            piliangFenpei.setVisibility(View.VISIBLE);
            zhuangtai.setGoneItem(null);
            xiaoqu.setText(loupan_name);
        } else {
            checkListType = 10;  // 收藏标识
        }
        // houseAdapter does not exist yet, so the list type is actually applied when onApiSuccess
        // creates the adapter and calls this again.
        setAdapterListType(type);


        if (housing != null) {
            // The first request goes out without commit(), so the filter widgets are not read; it
            // carries only the estate id from the intent, which may be null.
            if (housing.estate == null) {
                housing.estate = new Estate();
            }
            housing.estate.id = loupan_id;   //一定要设置
            businessDao.shHouseList(housing, checkListType);
        }
        listDataUtils = new ListDataUtils();
        // listDataUtils tracks the checked listing ids that the allot action reads; the select-all
        // checkbox is handed to it here.
        listDataUtils.quanxuan = quanxuan;                            // 房源全选
        //配置筛选数据
        jiaoyi.getFlowLayoutData("om_demand_saleType", housingDao.rentalList);           // 交易类型
        // Runs for every start type, including type 4, so the status chips stay partly hidden
        // until a tab switch sets them again.
        zhuangtai.setGoneItem(new int[]{1, 2, 3, 4});  // 不显示状态
        zhuangtai.getFlowLayoutData("om_sh_house_owner_status", housingDao.housingstatusList, false, 0,false);   // 房源状态
        zhuangxiu.getFlowLayoutData("om_estate_decorateModel", housingDao.decorationList);   // 装修程度
        yongtu.getFlowLayoutData("om_estate_usage", housingDao.usingList);               // 用途
        fangxing.getFlowLayoutData("om_estate_houseType", housingDao.housingtyoeList);   // 房型
        chaoxiang.getFlowLayoutData("om_estate_direction", housingDao.directionList);    // 朝向
        fangyuanfenlei.setHouzhui("类");
        fangyuanfenlei.getFlowLayoutData("oa_house_classification", housingDao.kehulaiyuan);  // 房源分类
        f_fangyuan_leixing.getFlowLayoutData("source_type", housingDao.guanzhudian, false, 0, true); // 房源类型
        // The extra "no entrust" option with value "0" is added before the entrust dictionary is
        // requested, so it is in place when that data arrives.
        Label label = new Label();
        label.label = "无委托";
        label.value = "0";
        chushou_weituo.setAddItem(label);
        chushou_weituo.getFlowLayoutData("sell_entrust_type", housingDao.yixiangquyu);   // 委托类型

    }


    /**
     * Looks up the views not bound by annotation, wires the click handlers, and sets up the three
     * quick dropdowns, which share one popup container (show) and one dictionAdapter. It then
     * builds the drawer filters through initSelect.
     */
    private void findview() {

        view = findViewById(R.id.view);
        layout_search = (RelativeLayout) findViewById(R.id.layout_search);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        xListView = (MyListView) findViewById(R.id.houseList);
        // Pull-up loading stays off until a response reports that more pages exist.
        xListView.setXListViewListener(this, 0);
        xListView.setRefreshTime();
        xListView.setPullLoadEnable(false);
        xListView.setBackGroundColor(Color.parseColor("#F3F4F4"));

        title = (TextView) findViewById(R.id.title);
        // The same R.id.total view is also bound to total; the scroll animation moves it through
        // this reference.
        toal = (TextView) findViewById(R.id.total);
        ImageView right_img = (ImageView) findViewById(R.id.right_img);
        right_img.setVisibility(View.VISIBLE);
        right_img.setOnClickListener(this);
        cancel.setOnClickListener(this);
        findViewById(R.id.view).setOnClickListener(this);
        xiaoqu.setOnClickListener(this);
        dongzuo.setOnClickListener(this);
        danyuan.setOnClickListener(this);
        fanghao.setOnClickListener(this);
        chushouzuidijia = (EditText) findViewById(R.id.chushouzuidijia);
        chushouzuigaojia = (EditText) findViewById(R.id.chushouzuigaojia);
        chuzuzuidijia = (EditText) findViewById(R.id.chuzuzuidijia);
        chuzuzuigaojia = (EditText) findViewById(R.id.chuzuzuigaojia);
        show = (LinearLayout) findViewById(R.id.show);
        // One adapter is shared by the three dropdowns, and changeDicTextSelectStatus(false)
        // clears their highlighted state whenever the popup is dismissed.
        if (dictionAdapter == null) {         // 筛选条件相关
            dictionAdapter = new DictionAdapter<>(this, null);
        }
        jiaoyiLeixing.setViewClickListener(jiaoyiLeixing);
        jiage.setViewClickListener(jiage);
        mianji.setViewClickListener(mianji);
        jiaoyiLeixing.bindShowViewAndAdapter(show, dictionAdapter);
        jiage.bindShowViewAndAdapter(show, dictionAdapter);
        mianji.bindShowViewAndAdapter(show, dictionAdapter);
        // Must run before setDictionLabel so the price and area lists already hold their options.
        settiaojiandata();

        // Sale type options come from a dictionary type, while price and area options come from
        // the local lists.
        jiaoyiLeixing.setDictionType("om_demand_saleType");
        jiage.setDictionLabel(jiageLabels);
        mianji.setDictionLabel(mianjiLabels);

        // When options are delivered, the list is refreshed and its item click listener is
        // replaced; the click stores the chosen value and queries right away.
        jiaoyiLeixing.setOnSuccessResponseListener(new DicTextView.OnSuccessResponseListener() {
            @Override
            public void response(List<Label> dictionLabel, boolean isShowListView) {
                jiaoyiLeixing.refreshDicListData(dictionLabel, 6);

                jiaoyiLeixing.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        jiaoyiLeixing.onClickListItemAfter(dictionLabel, position, false);
                        // The sale type is stored on houseCommission, and commit() attaches it to
                        // housing.
                        houseCommission.saleType = dictionLabel.get(position).value;
                        commit();
                    }
                });
            }
        });
        jiage.setOnSuccessResponseListener(new DicTextView.OnSuccessResponseListener() {
            @Override
            public void response(List<Label> dictionLabel, boolean isShowListView) {
                jiage.refreshDicListData(dictionLabel, 6);

                jiage.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        jiage.onClickListItemAfter(dictionLabel, position, false);
                        // The value is an order clause from settiaojiandata, or an empty string
                        // for the first option.
                        mobileSort = dictionLabel.get(position).value;
                        commit();
                    }
                });
            }
        });
        mianji.setOnSuccessResponseListener(new DicTextView.OnSuccessResponseListener() {
            @Override
            public void response(List<Label> dictionLabel, boolean isShowListView) {
                mianji.refreshDicListData(dictionLabel, 6);

                mianji.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        mianji.onClickListItemAfter(dictionLabel, position, false);
                        // Area values are "min-max" strings. "61-80" gives start "61" and end
                        // "80". "201- " splits into "201" and " ", so the end trims to an empty
                        // string. The empty first value yields one part and clears both bounds.
                        String value = dictionLabel.get(position).value;
                        String[] dd = value.split("-");
                        if (dd.length > 1) {
                            housing.starAcreage = dd[0];
                            housing.endAcreage = dd[1].trim();
                        } else {
                            housing.starAcreage = "";
                            housing.endAcreage = "";
                        }
                        commit();
                    }
                });
            }
        });
        close = (LinearLayout) findViewById(R.id.close);
        // Closing the popup only hides it and clears the highlights; no request is sent.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show.setVisibility(View.GONE);
                dictionAdapter.changeDicTextSelectStatus(false);
            }
        });
        initSelect();
    }

    /**
     * Builds the drawer filters. Data scope, rooms, focus, key, photo and verification use fixed
     * local options; the other groups are filled from dictionaries in onCreate. Confirm queries
     * and closes the drawer, reset only clears, and the preset buttons fill the floor and price
     * range fields.
     */
    private void initSelect() {
        area = (FlowLayout) findViewById(R.id.area);
        huxing = (FlowLayout) findViewById(R.id.huxing);
        jujiao_zhuangtai = (FlowLayout) findViewById(R.id.jujiao_zhuangtai);
        yaoshi_zhuangtai = (FlowLayout) findViewById(R.id.yaoshi_zhuangtai);
        zhaopian_zhuangtai = (FlowLayout) findViewById(R.id.zhaopian_zhuangtai);


        jiaoyi = (FlowLayout) findViewById(R.id.jiaoyi);
        zhuangtai = (FlowLayout) findViewById(R.id.zhuangtai);
        zhuangxiu = (FlowLayout) findViewById(R.id.zhuangxiu);
        yongtu = (FlowLayout) findViewById(R.id.yongtu);
        fangxing = (FlowLayout) findViewById(R.id.fangxing);
        chaoxiang = (FlowLayout) findViewById(R.id.chaoxiang);
        chushou_weituo = (FlowLayout) findViewById(R.id.chushou_weituo);
        f_fangyuan_leixing = (FlowLayout) findViewById(R.id.f_fangyuan_leixing);
        lay_fangyuanleixing = (LinearLayout) findViewById(R.id.lay_fangyuanleixing);
        lay_fangyuan_guishuren = (LinearLayout) findViewById(R.id.lay_fangyuan_guishuren);

        fangyuanfenlei = (FlowLayout) findViewById(R.id.f_fangyuan_fenlei);

        Label label1 = new Label();
        Label label2 = new Label();
        Label label3 = new Label();
        Label label4 = new Label();

        Label jujiao = new Label();
        Label yaosi = new Label();
        Label zhaopian = new Label();
        Label jujiao1 = new Label();
        Label yaosi1 = new Label();
        Label zhaopian1 = new Label();
        jujiao.label = "有聚焦";
        jujiao.value = "1";
        yaosi.label = "有钥匙";
        yaosi.value = "1";
        zhaopian.label = "有照片";
        zhaopian.value = "1";
        jujiao1.label = "无聚焦";
        jujiao1.value = "0";
        yaosi1.label = "无钥匙";
        yaosi1.value = "0";
        zhaopian1.label = "无照片";
        zhaopian1.value = "0";
        label1.label = "1房";
        label2.label = "2房";
        label3.label = "3房";
        label4.label = "4房及以上";
        label1.value = "1";
        label2.value = "2";
        label3.value = "3";
        // The fourth room option covers four rooms and more under the single value "4".
        label4.value = "4";
        jujiaolist.add(jujiao);
        yaoshilist.add(yaosi);
        zhaopianlist.add(zhaopian);

        jujiaolist.add(jujiao1);
        yaoshilist.add(yaosi1);
        zhaopianlist.add(zhaopian1);
        huxinglist.add(label1);
        huxinglist.add(label2);
        huxinglist.add(label3);
        huxinglist.add(label4);
        Label lable = new Label();
        lable.label = "责任区域";
        lable.value = "1";
        Label lable1 = new Label();
        lable1.label = "可查看区域";
        lable1.value = "2";
        Label lable2 = new Label();
        lable2.label = "全部区域";
        // The "all areas" option sends an empty area type.
        lable2.value = "";
        arealist.add(lable);
        arealist.add(lable1);
        arealist.add(lable2);


        area.setFlowLayoutData(arealist, false);
        huxing.setFlowLayoutData(huxinglist, false);
        jujiao_zhuangtai.setFlowLayoutData(jujiaolist, false);
        yaoshi_zhuangtai.setFlowLayoutData(yaoshilist, false);
        // The photo group is set up through setFlowLayoutData1 with its own arguments, unlike the
        // other local groups.
        zhaopian_zhuangtai.setFlowLayoutData1(zhaopianlist, false, -1, true, true);
        yanzhen.setFlowLayoutData(isVerifyList, false); //是否验真

        // Each header view is paired with its chip group through UIUtils.checkVisibleLayout.
        UIUtils.checkVisibleLayout(findViewById(R.id.jiaoyileixing), findViewById(R.id.jiaoyi), true);
        UIUtils.checkVisibleLayout(findViewById(R.id.fangyuanzhuangtai), findViewById(R.id.zhuangtai), true);
        UIUtils.checkVisibleLayout(findViewById(R.id.zhuangxiul), findViewById(R.id.zhuangxiu), true);
        UIUtils.checkVisibleLayout(findViewById(R.id.yongtul), findViewById(R.id.yongtu), true);
        UIUtils.checkVisibleLayout(findViewById(R.id.fangxingl), findViewById(R.id.fangxing), true);
        UIUtils.checkVisibleLayout(findViewById(R.id.chaoxiangl), findViewById(R.id.chaoxiang), true);
        UIUtils.checkVisibleLayout(findViewById(R.id.shujufanwei), findViewById(R.id.area), true);
        UIUtils.checkVisibleLayout(findViewById(R.id.chushouweituo), findViewById(R.id.chushou_weituo), true);
        UIUtils.checkVisibleLayout(findViewById(R.id.fangyuanleixing), findViewById(R.id.f_fangyuan_leixing), true);
        UIUtils.checkVisibleLayout(findViewById(R.id.fangyuan_fenlei), findViewById(R.id.f_fangyuan_fenlei), true);
        commit = (TextView) findViewById(R.id.commit);
        rest = (TextView) findViewById(R.id.rest);
        // Confirm sends the query, closes the drawer and hides any open dropdown popup.
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commit();
                drawerLayout.closeDrawer(Gravity.RIGHT);
                show.setVisibility(View.GONE);
                dictionAdapter.changeDicTextSelectStatus(false);
            }
        });
        loucengzuidizhi = (EditText) findViewById(R.id.lucengzuidizhi);
        loucengzuigaozhi = (EditText) findViewById(R.id.loucengzuigaozhi);

        // Reset only clears the widgets; the user must press confirm to query with the cleared
        // filters.
        rest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reset();
            }
        });

        // These presets fill the floor fields; commit() checks afterwards that the low value is
        // not above the high one.
        findViewById(R.id.mianjilable1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loucengzuidizhi.setText("0");
                loucengzuigaozhi.setText("5");
            }
        });
        findViewById(R.id.mianjilable2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loucengzuidizhi.setText("6");
                loucengzuigaozhi.setText("10");
            }
        });
        findViewById(R.id.mianjilable3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loucengzuidizhi.setText("10");
                loucengzuigaozhi.setText("20");
            }
        });

        //出售价格区间
        findViewById(R.id.chushoulable1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chushouzuidijia.setText("0");
                chushouzuigaojia.setText("100");
            }
        });
        findViewById(R.id.chushoulable2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chushouzuidijia.setText("101");
                chushouzuigaojia.setText("200");
            }
        });
        findViewById(R.id.chushoulable3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chushouzuidijia.setText("201");
                chushouzuigaojia.setText("300");
            }
        });

        //出租价格区间
        findViewById(R.id.chuzulable1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chuzuzuidijia.setText("0");
                chuzuzuigaojia.setText("1500");
            }
        });
        findViewById(R.id.chuzulable2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chuzuzuidijia.setText("1501");
                chuzuzuigaojia.setText("3500");
            }
        });
        findViewById(R.id.chuzulable3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chuzuzuidijia.setText("3501");
                chuzuzuigaojia.setText("5500");
            }
        });
    }

    /**
     * Clears the drawer inputs, the picker texts, loupan_id and the chip selections without
     * sending a request. Status chips are rebuilt according to type: hot and department select the
     * first status and set ownerStatus to "1", department also reselects the first source type,
     * and the other scopes select nothing and send an empty ownerStatus.
     */
    private void reset() {
        loucengzuidizhi.setText("");
        loucengzuigaozhi.setText("");
        chushouzuidijia.setText("");
        chushouzuigaojia.setText("");
        chuzuzuidijia.setText("");
        chuzuzuigaojia.setText("");
        fangyuanGuishuquyu.setText("");
        yezhuGuishuquyu.setText("");
        fangyuanGuishuren.setText("");
        zhaopianGuishuren.setText("");
        yaoshiWeituoren.setText("");
        chushouWeituoren.setText("");
        xiaoqu.setText("");
        loupan_id = null;
        dongzuo.setText("");
        danyuan.setText("");
        fanghao.setText("");
        jiaoyi.refreshStatus();
        zhuangxiu.refreshStatus();
        yongtu.refreshStatus();
        fangxing.refreshStatus();
        chaoxiang.refreshStatus();
        chushou_weituo.refreshStatus();
        huxing.refreshStatus();
        jujiao_zhuangtai.refreshStatus();
        yaoshi_zhuangtai.refreshStatus();
        zhaopian_zhuangtai.refreshStatus();
        fangyuanfenlei.refreshStatus();
        f_fangyuan_leixing.refreshStatus(); //房源类型
        zhuangtai.refreshStatus();
        if(type == 1 || type == 4){
            zhuangtai.setFlowLayoutData(housingDao.housingstatusList, false, 0); // 重置并默认选中第一项
            housing.ownerStatus = "1";
            if(type == 4){
                f_fangyuan_leixing.setFlowLayoutData(housingDao.guanzhudian, false, 0, true);
            }
        }else{
            zhuangtai.setFlowLayoutData(housingDao.housingstatusList, false);
            housing.ownerStatus = "";
        }
        area.refreshStatus();
        yanzhen.refreshStatus1();
        yanzhenren.setText("");
        // id is the estate id that commit() copies into the new Estate when it is non-empty.
        id = "";
        housing.protectLevel = "";
    }

    /**
     * Copies every filter widget into housing and sends page 1. Sale price, rent price and floor
     * ranges are validated in that order, and the first failure shows a toast and sends nothing.
     * Each range is stored before it is validated, so rejected bounds stay on the request objects.
     */
    private void commit() {
        housing.mobileSort = mobileSort;
        housing.sourceName = search.getText().toString().trim();
        houseCommission.starSalePrice = chushouzuidijia.getText().toString();
        houseCommission.endSalePrice = chushouzuigaojia.getText().toString();
        // Checked only when both bounds are filled. jisuan fails only when both parse as integers
        // and the minimum is larger, so "300" to "100" shows the toast while a non-numeric entry
        // passes.
        if (!"".equals(chushouzuidijia.getText().toString()) && !"".equals(chushouzuigaojia.getText().toString()) && !jisuan(chushouzuidijia.getText().toString(), chushouzuigaojia.getText().toString())) {
            Utils.showToastView(this, "出售最低价不能大于最高价");
        } else {
            houseCommission.starRentPrice = chuzuzuidijia.getText().toString();
            houseCommission.endRentPrice = chuzuzuigaojia.getText().toString();
            if (!"".equals(chuzuzuidijia.getText().toString()) && !"".equals(chuzuzuigaojia.getText().toString()) && !jisuan(chuzuzuidijia.getText().toString(), chuzuzuigaojia.getText().toString())) {
                Utils.showToastView(this, "出租最低价不能大于最高价");
            } else {
                housing.houseCommission = houseCommission;
                housing.starStorey = loucengzuidizhi.getText().toString();
                housing.endStorey = loucengzuigaozhi.getText().toString();
                if (!"".equals(loucengzuidizhi.getText().toString()) && !"".equals(loucengzuigaozhi.getText().toString()) && !jisuan(loucengzuidizhi.getText().toString(), loucengzuigaozhi.getText().toString())) {
                    Utils.showToastView(this, "楼层最低值不能大于最高值");
                } else {
                    // Each chip group's selected values are turned into one string by
                    // getValueToStr and sent as the matching field.
                    housing.ownerStatus = zhuangtai.getValueToStr(zhuangtai.valueList);
                    housing.decorateModel = zhuangxiu.getValueToStr(zhuangxiu.valueList);
                    housing.usage = yongtu.getValueToStr(yongtu.valueList);
                    housing.houseType = fangxing.getValueToStr(fangxing.valueList);
                    housing.direction = chaoxiang.getValueToStr(chaoxiang.valueList);
                    housing.hasEarnest = chushou_weituo.getValueToStr(chushou_weituo.valueList); // 出售委托
                    housing.classification = fangyuanfenlei.getValueToStr(fangyuanfenlei.valueList);  //房源分类查询
                    housing.isFocus = jujiao_zhuangtai.getValueToStr(jujiao_zhuangtai.valueList);
                    housing.room = huxing.getValueToStr(huxing.valueList);
                    housing.hasKeyUser = yaoshi_zhuangtai.getValueToStr(yaoshi_zhuangtai.valueList);
                    housing.photo = zhaopian_zhuangtai.getValueToStr(zhaopian_zhuangtai.valueList);
                    // Source type is sent only in department scope (code 2); every other scope
                    // sends an empty string.
                    if (checkListType == 2) {
                        housing.sourceType = f_fangyuan_leixing.getValueToStr(f_fangyuan_leixing.valueList);
                    } else {
                        housing.sourceType = "";
                    }
                    housing.areaType = area.getValueToStr(area.valueList);
                    housing.attributionArea = yezhuGuishuquyu.getText().toString();
                    // These nested objects are written directly, so they must already exist on the
                    // Comithousing instance.
                    housing.owner.name = fangyuanGuishuren.getText().toString();
                    housing.photoOwnerName = zhaopianGuishuren.getText().toString();
                    housing.keyUser.name = yaoshiWeituoren.getText().toString();
                    housing.entrustUser.name = chushouWeituoren.getText().toString();
                    // A new Estate is built on every commit, and its id is then set to loupan_id,
                    // so the estate filter ends up equal to the picked estate, or null after a
                    // reset.
                    estate = new Estate();
                    if (id != null && !"".equals(id)) {
                        estate.id = id;
                    }
                    housing.estate = estate;
                    housing.estate.attributionArea = fangyuanGuishuquyu.getText().toString();
                    housing.houseNo = fanghao.getText().toString();
                    housing.unitName = danyuan.getText().toString();
                    housing.building.name = dongzuo.getText().toString();
                    housing.estate.id = loupan_id;
                    housing.isVerify = yanzhen.getValueToStr(yanzhen.valueList);
                    housing.verifyUser.name = yanzhenren.getText().toString();
                    // Starting again at page 1 makes onApiSuccess replace the list instead of
                    // appending to it.
                    housing.pageNo = 1;
                    businessDao.shHouseList(housing, checkListType);
                }
            }
        }


    }

    @Override
    public void onClick(View v) {
        // The picker intent is shared by the estate, building, unit and room cases, which use
        // request codes 501, 502, 503 and 505; their results return in onActivityResult with
        // resultCode 1000.
        Intent intent1 = new Intent(this, HouseInfoCheckActivity.class);
        switch (v.getId()) {
            case R.id.cancel:
                layoutSearch.setVisibility(View.GONE);
                TDevice.hideSoftKeyboard(search);
                break;
            case R.id.clear:
                search.setText("");
                break;
            case R.id.add_house: {
                // Double taps are ignored, and the add screen opens only with the "work:house:add"
                // permission. A 500 result from request 550 switches to the mine tab.
                if (isDoubleClick()) {
                    return;
                }
                if (!UserPermissionUtils.getInstance().checkPermission("work:house:add")) {
                    ToastUtil.showToast("无操作权限！");
                    return;
                }
                Intent ii = new Intent(_activity, AddHouseInfoActivity.class);
                ii.putExtra("id", Housingid);
                ii.putExtra("isManager", offid);
                ii.putExtra("isAreaManager", housingDao.isAreaManager);
                ii.putExtra("isUpData", false);
                ii.putExtra("isOpenHouseVerifyTruth", isOpenHouseVerifyTruth);
                startActivityForResult(ii, 550);
            }
            break;
            case R.id.allot:
                // Joins the checked ids with commas, so ids 12, 15 and 20 become "12,15,20", and
                // stores the string on the adapter. The department-user picker then opens, and its
                // selection comes back as a NewSelectDepartmentUserEvent.
                if (listDataUtils.getCheckIds().size() == 0) {
                    Toast.makeText(this, "请选中要分配的客户", Toast.LENGTH_LONG).show();
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < listDataUtils.getCheckIds().size(); i++) {
                        if (i == listDataUtils.getCheckIds().size() - 1) {
                            stringBuilder.append(listDataUtils.getCheckIds().get(i) + "");
                        } else {
                            stringBuilder.append(listDataUtils.getCheckIds().get(i) + "").append(",");
                        }
                    }
                    houseAdapter.fenpeiHouseId = stringBuilder.toString();
                    UIHelper.showSearchDeptUser(this, new SearchDepartmentUserBean()
                            .setType(OfficeDataType.user)
                            .setAttribute(OfficeDataAttribute.OFFICE_TYPE_SH)
                            .setIsShowStaff("false")
                            .setImitateSearchNativeData(true)
                            .setPerson(SpUtil.getProperty(SpHelper.getUser(), "user_id", ""))
                            .setHasSelectDept(false)
                            .setHasMultiSelect(true));
                }
                break;
            case R.id.dongzuo:
                // Pickers must be used in order: estate, then building, then unit (only when
                // isUnit is "1"), then room.
                if (loupan_id == null) {
                    Utils.showToast(this, "请先选择楼盘");
                    return;
                }
                intent1.putExtra("TAG", "DONGZUO");
                intent1.putExtra("title", "选择栋座");
                intent1.putExtra("hint", "请输入栋座");
                intent1.putExtra("loupan_id", loupan_id);
                startActivityForResult(intent1, 502);
                break;
            case R.id.danyuan:
                if (loupan_id == null) {
                    Utils.showToast(this, "请先选择楼盘");
                    return;
                }

                if (dongzuo_name == null) {
                    Utils.showToast(this, "请先选择栋座");
                    return;
                }
                // When the building has no units (isUnit not "1"), the unit picker is not opened.
                if (!"1".equals(isUnit)) {
                    Utils.showToast(this, "该栋座没有单元");
                    return;
                }
                intent1.putExtra("TAG", "DANYUAN");
                intent1.putExtra("title", "选择单元");
                intent1.putExtra("hint", "请输入单元");
                intent1.putExtra("loupan_id", loupan_id);
                intent1.putExtra("dongzuo_name", dongzuo_name);
                startActivityForResult(intent1, 503);
                break;
            case R.id.fanghao:
                if (loupan_id == null) {
                    Utils.showToast(this, "请先选择楼盘");
                    return;
                }

                // The room picker checks the building text on screen rather than dongzuo_name, and
                // requires a unit only for buildings that have units.
                if (dongzuo.getText().toString().equals("")) {
                    Utils.showToast(this, "请先选择栋座");
                    return;
                }
                if ("1".equals(isUnit) && danyuan.getText().toString().equals("")) {
                    Utils.showToast(this, "请先选择单元");
                    return;
                }

                intent1.putExtra("TAG", "FANGHAO");
                intent1.putExtra("title", "选择房号");
                intent1.putExtra("hint", "请输入房号");
                intent1.putExtra("loupan_id", loupan_id);
                intent1.putExtra("fangyuan_id", fangyuan_id);
                intent1.putExtra("dongzuo_name", dongzuo_name);
                intent1.putExtra("danyuan_name", danyuan_name);
                intent1.putExtra("louceng_no", louceng_no);
                startActivityForResult(intent1, 505);
                break;
            case R.id.piliang_fenpei: {
                // Batch allocation needs a loaded list. It passes the accumulated listings, the
                // current request, the selected source type, and the isMore and pageNumber paging
                // state.
                if (houseListsBean == null || houseListsBean.getHousePage().getData() == null) {
                    ToastUtil.showToast("房源数据为空，不能批量分配");
                    return;
                }
                Intent intent = new Intent(this, CustomerAllotListActivity.class);
                intent.putExtra("data", houseListsBean);
                intent.putExtra("TYPE", "fangyuan");
                intent.putExtra("allotType", f_fangyuan_leixing.getValueToStr(f_fangyuan_leixing.valueList)); //分配类型
                intent.putExtra("canshu", housing);
                intent.putExtra("isMore", houseListsBean.getHousePage().getPaginated().isMore);
                intent.putExtra("pageNumber", houseListsBean.getHousePage().getPaginated().pageNumber);

                startActivityForResult(intent, 900);
            }
            break;
            case R.id.right_img:
                // Shows the search bar and forces focus and the soft keyboard onto the search box.
                layoutSearch.setVisibility(View.VISIBLE);
                search.setFocusable(true);
                search.setFocusableInTouchMode(true);
                search.requestFocus();
                TDevice.showSoftKeyboard(search);
                break;
            case R.id.xiaoqu:
                intent1.putExtra("TAG", "LOUPAN");
                intent1.putExtra("title", "选择小区");
                intent1.putExtra("hint", "请输入小区名称");
                startActivityForResult(intent1, 501);
                break;
            case R.id.shaixuan:
                // Any dropdown popup is hidden before the drawer opens.
                show.setVisibility(View.GONE);
                dictionAdapter.changeDicTextSelectStatus(false);
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.lay_fangyuan_guishuquyu:
                // Area pickers use 200 for the listing area and 201 for the owner area; a result
                // code of 100 fills the text as "fullName-areaName".
                Intent lay_fangyuan_guishuquyu = new Intent(this, FromeArea.class);
                lay_fangyuan_guishuquyu.putExtra("Title", "房源归属区域");
                startActivityForResult(lay_fangyuan_guishuquyu, 200);
                break;

            case R.id.lay_yezhu_guishuquyu:
                Intent lay_yezhu_guishuquyu = new Intent(this, FromeArea.class);
                lay_yezhu_guishuquyu.putExtra("Title", "业主归属区域");
                startActivityForResult(lay_yezhu_guishuquyu, 201);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A 500 result from the listing area picker re-runs the query with the current widgets.
        if (requestCode == 200 && resultCode == 500) {
            commit();
        } else if (requestCode == 550 && resultCode == 500) {
            //添加房源返回
            wode.setChecked(true);
        }else if (requestCode == 200 && resultCode == 100) {
            String mishi = data.getStringExtra("fullName");
            String quyu = data.getStringExtra("areaName");
            fangyuanGuishuquyu.setText(mishi+"-"+quyu);
        } else if (requestCode == 201 && resultCode == 100) {
            //业主归属区域
            String mishi = data.getStringExtra("fullName");
            String quyu = data.getStringExtra("areaName");
            yezhuGuishuquyu.setText(mishi+"-"+quyu);
        }

        // Rebroadcasts every result, handled here or not, so other listeners receive it too.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);

        if (resultCode == 1000) {
            if (requestCode == 501) {
                // A new estate clears the building, unit state and all three lower picker texts,
                // because they belonged to the previous estate.
                houseDetailBean = (LouPanBean) data.getSerializableExtra("loupan");
                loupan_id = houseDetailBean.id;
                dongzuo_name = null;
                isUnit = null;
                xiaoqu.setText(houseDetailBean.estateName);
                dongzuo.setText("");
                danyuan.setText("");
                fanghao.setText("");
            } else if (requestCode == 502) {
                // A new building sets isUnit, which decides whether the unit picker opens, and
                // clears the unit and room texts.
                bean = (DongZuoBean) data.getSerializableExtra("dongzuo");
                dongzuo_name = bean.name;
                dongzuo_id = bean.id;
                isUnit = bean.isUnit;
                dongzuo.setText(dongzuo_name);
                danyuan.setText("");
                fanghao.setText("");
            } else if (requestCode == 503) {
                danyuan_name = data.getStringExtra("label");
                danyuan.setText(danyuan_name);

                fanghao.setText("");
            } else if (requestCode == 504) {
                // The floor number is kept for the room picker's louceng_no extra, and the room
                // text is cleared.
                louceng_no = data.getStringExtra("label");
                fanghao.setText("");
            } else if (requestCode == 505) {
                fanghao_no = data.getStringExtra("label");
                fanghao.setText(fanghao_no);
            }
        }

    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        if (url.endsWith("/m/oa/shHouse/allocateOwnerUser") && jo.optString("succeed").equals("1")) {
            ToastUtil.showToast("分配成功");
            housing.pageNo = 1;
            businessDao.shHouseList(housing, checkListType);
        }
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if (url.endsWith("/m/oa/shHouse/list")) {
            ResultHouseListBean resultBean = GsonUtil.toBean(data, ResultHouseListBean.class);
            // The flag changes only when the response carries data; otherwise the previous value
            // stays.
            if (resultBean != null && resultBean.getData() != null) {
                isOpenHouseVerifyTruth = resultBean.getData().getIsOpenHouseVerifyTruth();
            }
            if("1".equals(isOpenHouseVerifyTruth)){      // 房源是否开启验真
                shifouyanzhen.setVisibility(View.VISIBLE);
                yanzhenview.setVisibility(View.VISIBLE);
            } else {
                shifouyanzhen.setVisibility(View.GONE);
                yanzhenview.setVisibility(View.GONE);
            }
            if(type == 5){
                shifouyanzhen.setVisibility(View.GONE);
                yanzhenview.setVisibility(View.GONE);
            }

            if (resultBean != null && resultBean.getData() != null) {
                HouseListsBean houseListsBean = resultBean.getData();
                // The department tab is hidden when officeId is "false" or empty, and nothing in
                // this method shows it again.
                if ("false".equals(houseListsBean.officeId) || TextUtils.isEmpty(houseListsBean.officeId)) {
                    findViewById(R.id.bumen).setVisibility(View.GONE);
                }
                xListView.setRefreshTime();
                xListView.setPullRefreshEnable(true);
                // On the first response the adapter is created and adopts this response as
                // houseListsBean. After that, a page-1 response clears the stored data and batch
                // selection before appending, and any other page is appended with the paging state
                // copied over.
                if(houseAdapter == null){
                    houseAdapter = new HouseAdapter(this);
                    houseAdapter.setTopTxt(total);  //共计房源数量
                    setAdapterListType(type);
                    houseAdapter.setLayout(R.layout.house_list_item);
                    houseAdapter.setHousingDao(housingDao);
                    this.houseListsBean = houseListsBean;
                } else {
                    if (housing.pageNo == 1) {
                        this.houseListsBean.getHousePage().getData().clear();
                        houseAdapter.piLiangData.clear();
                    }
                    this.houseListsBean.getHousePage().getData().addAll(houseListsBean.getHousePage().getData());
                    this.houseListsBean.getHousePage().getPaginated().isMore = houseListsBean.getHousePage().getPaginated().isMore;
                    this.houseListsBean.getHousePage().getPaginated().pageNumber = houseListsBean.getHousePage().getPaginated().pageNumber;

                }
                // Totals of 2000 or more show a fixed capped message; 150 shows the plain count of
                // 150.
                if(houseListsBean.getHousePage().getPaginated().totalRow >= 2000){
                    total.setText("共计2000套房源 ( 只加载最新的2000条数据 )");
                } else {
                    total.setText("共计"+ houseListsBean.getHousePage().getPaginated().totalRow +"套房源");
                }
                houseAdapter.sourceType = housing.sourceType;
                houseAdapter.setType(type);

                // isMore of 0 turns off pull-up loading and marks the adapter as fully loaded.
                if(houseListsBean.getHousePage().getPaginated().isMore == 0){   // 没有更多数据
                    xListView.setPullLoadEnable(false);
                    houseAdapter.setNoMoreData(true); //加载完毕状态
                } else {
                    xListView.setPullLoadEnable(true);
                    houseAdapter.setNoMoreData(false);
                }

                // The batch-allocate icon appears only in department scope with source type "1",
                // "2" or "5". In batch mode the adapter gets just the new page; otherwise it gets
                // the whole accumulated list.
                if (type == 4 && (houseAdapter.sourceType.equals("1") || houseAdapter.sourceType.equals("2") || houseAdapter.sourceType.equals("5"))) {
                    piliangFenpei.setVisibility(View.VISIBLE);
                    if (houseAdapter.isCheckFenpei) {  //批量分配 操作
                        houseAdapter.setPiLiangData(houseListsBean);
                    } else {
                        houseAdapter.setListData(this.houseListsBean);
                    }
                } else {
                    piliangFenpei.setVisibility(View.GONE);
                    houseAdapter.setListData(this.houseListsBean);
                }

                // Page 1 attaches the adapter again, and later pages only notify it of the change.
                if (housing.pageNo == 1) {
                    xListView.setAdapter(houseAdapter);
                } else {
                    houseAdapter.notifyDataSetChanged();
                }
                // pageNo advances only after a successful page. For example, after page 1 arrives
                // it becomes 2, onLoadMore requests 2, and it then becomes 3.
                housing.pageNo++;
            }
        }
    }

    /**
     * Maps the int scope to the adapter's string list type, shifted down by one; unknown values
     * fall back to "0". It does nothing while the adapter is null.
     */
    private void setAdapterListType(int type) {

        if(houseAdapter != null){
            switch (type) {
                case 1:
                    houseAdapter.setListType("0");
                    break;
                case 2:
                    houseAdapter.setListType("1");
                    break;
                case 3:
                    houseAdapter.setListType("2");
                    break;
                case 4:
                    houseAdapter.setListType("3");
                    break;
                case 5:
                    houseAdapter.setListType("4");
                    break;
                default:
                    houseAdapter.setListType("0");
                    break;
            }
        }

    }

    @Override
    public void onRefresh(int id) {
        housing.pageNo = 1;
        businessDao.shHouseList(housing, checkListType);
    }

    @Override
    public void onLoadMore(int id) {
        businessDao.shHouseList(housing, checkListType);
    }

    /**
     * Builds the price sort options, whose values are order clauses, and the area options, whose
     * values are range strings parsed by the area click handler.
     */
    private void settiaojiandata() {
        //价格排序
        Label applyBean = new Label();
        applyBean.label = "全部";
        applyBean.value = "";
        jiageLabels.add(applyBean);
        Label applyBean1 = new Label();
        applyBean1.label = "售价从高到低";
        applyBean1.value = "a.sale_price DESC";
        jiageLabels.add(applyBean1);
        Label applyBean2 = new Label();
        applyBean2.label = "售价从低到高";
        applyBean2.value = "a.sale_price ASC";
        jiageLabels.add(applyBean2);
        Label applyBean3 = new Label();
        applyBean3.label = "租价从高到低";
        applyBean3.value = "a.rent_price DESC";
        jiageLabels.add(applyBean3);
        Label applyBean4 = new Label();
        applyBean4.label = "租价从低到高";
        applyBean4.value = "a.rent_price ASC";
        jiageLabels.add(applyBean4);


        // The same "all" Label object, with its empty value, opens both lists.
        mianjiLabels.add(applyBean);
        Label label1 = new Label();
        label1.label = "0-60㎡";
        label1.value = "0-60";
        mianjiLabels.add(label1);
        Label label2 = new Label();
        label2.label = "61-80㎡";
        label2.value = "61-80";
        mianjiLabels.add(label2);
        Label label3 = new Label();
        label3.label = "81-120㎡";
        label3.value = "81-120";
        mianjiLabels.add(label3);
        Label label4 = new Label();
        label4.label = "121-200㎡";
        label4.value = "121-200";
        mianjiLabels.add(label4);
        Label label5 = new Label();
        label5.label = "201㎡以上";
        // The trailing "- " makes the split yield two parts, so this range gets start "201" and an
        // empty end after trim.
        label5.value = "201- ";
        mianjiLabels.add(label5);
    }

    @Override
    protected void onResume() {
        super.onResume();
        title.setText("房源");
        if (housingDao == null) {
            housingDao = new HousingDao(this);
            housingDao.addResponseListener(this);
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Returns false only when both strings parse as integers and the first is larger: "10" and "5"
     * give false, "5" and "10" give true. Empty, decimal or out-of-range text throws, is logged,
     * and returns true.
     */
    private boolean jisuan(String a, String b) {
        boolean isSuccess = true;
        try {
            int x = Integer.valueOf(a);
            int z = Integer.valueOf(b);
            if (x > z) {
                isSuccess = false;
            } else {
                isSuccess = true;
            }
        } catch (Exception e) {
            Log.e("ems", e.getMessage());
        }
        return isSuccess;
    }

    /**
     * Clears housid and then rebuilds it from a JSON array string. An empty string adds nothing,
     * and a parse error is logged, leaving whatever was added before it.
     */
    private void readdata(String at) {
        try {
            housid.clear();
            if (at.equals("") || at == null || "".equals(at)) {

            } else {
                JSONArray jsonArray = new JSONArray(at);
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jo = jsonArray.getJSONObject(i);
                        HousinglistUimodle login = HousinglistUimodle.fromJson(jo);
                        housid.add(login);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("ems", e.getMessage());
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
            return false;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && layoutSearch.getVisibility() == View.VISIBLE) {
            layoutSearch.setVisibility(View.GONE);
            TDevice.hideSoftKeyboard(search);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    //验真人选择 / 房源批量分配
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        if ((int) event.getTag() == yanzhenren.getId()) {
            StringBuilder userid = new StringBuilder();
            StringBuilder username = new StringBuilder();
            for (int i = 0; i < event.getDataBeans().size(); i++) {
                if (i == event.getDataBeans().size() - 1) {
                    userid.append(event.getDataBeans().get(i).getUserId());
                    username.append(event.getDataBeans().get(i).getUserName());
                } else {
                    userid.append(event.getDataBeans().get(i).getUserId()).append(",");
                    username.append(event.getDataBeans().get(i).getUserName()).append(",");
                }
            }
            yanzhenren.setText(username.toString());
        } else {
            // Allocation sends only the first selected user with the comma-joined ids; the success
            // reply in OnMessageResponse then reloads the list.
            Map<String, String> map = new HashMap<>();
            String userid = event.getDataBeans().get(0).getUserId();
            map.put("userId", userid);
            map.put("houseIds", houseAdapter.fenpeiHouseId);
            customerDao.allotHouse(map, 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        // Handles only events tagged with this class's simple name. If the public tab is not
        // checked, checking it runs the tab handler, which resets and queries; otherwise the list
        // is refreshed in place.
        if (getClass().getSimpleName().equals(event.getTag())) {
            if (!((RadioButton) findViewById(R.id.gongkai)).isChecked()) {
                ((RadioButton) findViewById(R.id.gongkai)).setChecked(true);
            } else {
                onRefresh(0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshDetailEvent event) {
        // A follow-up submitted from SubmitFollowActivity reloads the list from page 1.
        if (SubmitFollowActivity.TAG.equals(event.getTag())) {
            onRefresh(0);
        }
    }

    /**
     * 数据详情改变列表刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HouseChangeEvent event) {
        onRefresh(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so events stop arriving once the activity is gone.
        EventBusUtil.unregister(this);
    }

    /**
     * Options for the verification filter, filled in onCreate before initSelect uses them.
     */
    List<Label> isVerifyList = new ArrayList<>();
}
