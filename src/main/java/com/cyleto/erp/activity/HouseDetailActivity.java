/*
 * Shows one house record and the actions a user may take on it. On layout the activity builds one
 * tab per entry of an ordered fragment map, then starts a request chain: a report-photo check,
 * then either the default detail endpoint or a URL supplied by the caller. onApiSuccessChain
 * parses those replies into shHouseDetailBean and isReported. When the chain completes, init
 * merges the flag, render fills the header, tags, prices and bottom buttons, and the current tab
 * is bound. Button taps go through onClick. Several success replies, activity results and EventBus
 * events call requestData, which clears all loaded state and runs the chain again.
 */
package com.cyleto.erp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.RequestChainUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.Housing.ApplyFocusActivity;
import com.cyleto.erp.activity.Housing.HousingListActivity;
import com.cyleto.erp.activity.cactivity.New_ApplyChange_Activity;
import com.cyleto.erp.activity.fyActivity.AddHouseInfoActivity;
import com.cyleto.erp.activity.fyActivity.ApplyHouseValidActivity;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.bean.RequestHouseCollectBean;
import com.cyleto.erp.bean.ShHouseBean;
import com.cyleto.erp.bean.ShHouseCommissionBean;
import com.cyleto.erp.bean.ShHouseDetailBean;
import com.cyleto.erp.bean.ShHouseValidDetailBean;
import com.cyleto.erp.bean.StringDataBean;
import com.cyleto.erp.bean.SubmitFollowBundleData;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.AddReservationFieldSurveySuccess;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.event.RefreshDetailEvent;
import com.cyleto.erp.event.RefreshHouseEvent;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.fragment.HouseFloorInfoFragment;
import com.cyleto.erp.fragment.HouseHistoryInfoFragment;
import com.cyleto.erp.fragment.HouseMaintainRecordFragment;
import com.cyleto.erp.fragment.HouseMsgInfoFragment;
import com.cyleto.erp.fragment.HouseOwnerInfoFragment;
import com.cyleto.erp.fragment.HouseOwnershipPlanFragment;
import com.cyleto.erp.fragment.HousePicInfoFragment;
import com.cyleto.erp.fragment.HouseSaleEntrustInfoFragment;
import com.cyleto.erp.fragment.HouseShowLookRecordFragment;
import com.cyleto.erp.inter.FollowType;
import com.cyleto.erp.inter.OnItemLongClickListener;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.HeaderViewPager;
import com.cyleto.erp.view.ShadowRelativeLayout;
import com.cyleto.erp.view.ShareHouseDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;
import com.cyleto.erp.view.banner.HouseDetailBannerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ApiChainCallBack so that chainUtil reports each request of the chain to the
 * on...Chain methods at the bottom. Replies from dao arrive instead in the inherited onApiSuccess
 * and onApiFailure overrides.
 */
public class HouseDetailActivity extends SubBaseActivity implements RequestChainUtil.ApiChainCallBack{

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.hdbv)
    HouseDetailBannerView hdbv;
    @BindView(R.id.tag1)
    TextView tag1;
    @BindView(R.id.tag2)
    TextView tag2;
    @BindView(R.id.tag3)
    TextView tag3;
    @BindView(R.id.tag4)
    TextView tag4;
    @BindView(R.id.tag5)
    TextView tag5;
    @BindView(R.id.flChange)
    FrameLayout flChange;
    @BindView(R.id.flApplyValid)
    FrameLayout flApplyValid;
    @BindView(R.id.flFindBug)
    FrameLayout flFindBug;
    @BindView(R.id.flSeize)
    FrameLayout flSeize;
    @BindView(R.id.flFocus)
    FrameLayout flFocus;
    @BindView(R.id.flFollow)
    FrameLayout flFollow;
    @BindView(R.id.llBottomContent)
    LinearLayout llBottomContent;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.spaceCenterH)
    android.support.v4.widget.Space spaceCenterH;
    @BindView(R.id.tvHouseType)
    TextView tvHouseType;
    @BindView(R.id.tvHouseSize)
    TextView tvHouseSize;
    @BindView(R.id.tvHouseDecoration)
    TextView tvHouseDecoration;
    @BindView(R.id.tvHouseFloor)
    TextView tvHouseFloor;
    @BindView(R.id.tvHouseFace)
    TextView tvHouseFace;
    @BindView(R.id.tvHouseName)
    TextView tvHouseName;
    @BindView(R.id.tvHouseNum)
    TextView tvHouseNum;
    @BindView(R.id.tvHouseTypeTitle)
    TextView tvHouseTypeTitle;
    @BindView(R.id.tvHouseSizeTitle)
    TextView tvHouseSizeTitle;
    @BindView(R.id.tvHouseDecorationTitle)
    TextView tvHouseDecorationTitle;
    @BindView(R.id.tvHouseFloorTitle)
    CustomTextView tvHouseFloorTitle;
    @BindView(R.id.tvHouseFaceTitle)
    TextView tvHouseFaceTitle;
    @BindView(R.id.hvp)
    HeaderViewPager hvp;
    @BindView(R.id.tvSalePrice)
    TextView tvSalePrice;
    @BindView(R.id.tvSaleType)
    TextView tvSaleType;
    @BindView(R.id.tvSalePayType)
    TextView tvSalePayType;
    @BindView(R.id.tvSalePayMode)
    TextView tvSalePayMode;
    @BindView(R.id.tvRentType)
    TextView tvRentType;
    @BindView(R.id.tvRentPayType)
    TextView tvRentPayType;
    @BindView(R.id.tvRentPayMode)
    TextView tvRentPayMode;
    @BindView(R.id.tvRentPrice)
    TextView tvRentPrice;
    @BindView(R.id.ivSale)
    ImageView ivSale;
    @BindView(R.id.ivRent)
    ImageView ivRent;
    @BindView(R.id.srlSaleContent)
    ShadowRelativeLayout srlSaleContent;
    @BindView(R.id.srlRentContent)
    ShadowRelativeLayout srlRentContent;
    @BindView(R.id.tvSalePriceTip)
    TextView tvSalePriceTip;
    @BindView(R.id.tvRentPriceTip)
    TextView tvRentPriceTip;
    @BindView(R.id.ivSaleBg)
    ImageView ivSaleBg;
    @BindView(R.id.ivRentBg)
    ImageView ivRentBg;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.space2)
    Space space2;
    @BindView(R.id.tvUpdateTime)
    CustomTextView tvUpdateTime;
    @BindView(R.id.llTagContent)
    LinearLayout llTagContent;
    @BindView(R.id.tvCollect)
    TextView tvCollect;
    @BindView(R.id.tvClickNum)
    CustomTextView tvClickNum;
    /**
     * Created in onLayoutBefore with this activity as its callback. Its seize, focus, collect and
     * findMaster replies are handled in onApiSuccess.
     */
    BusinessDao dao;
    /**
     * Created lazily by the first request() call and reused by every later reload and retry.
     */
    private RequestChainUtil chainUtil;
    /**
     * Company id from the intent extra "strExtra2". For list types "0" and "1" it is compared with
     * the logged-in user's stored companyId; on a mismatch the operate flag is turned off and most
     * bottom actions are hidden.
     */
    private String companyId;
    /**
     * A LinkedHashMap, so iteration follows insertion order. titles and frags are built from it in
     * that order, which makes tab index, title index and fragment index the same.
     */
    private LinkedHashMap<String, Class<? extends BaseFragment>> map = new LinkedHashMap<>();
    /**
     * House id from the intent extra "itemId". It is used for the report check, for the default
     * detail request and for every action call.
     */
    private String houseId;
    private ArrayList<String> titles;
    private ArrayList<Fragment> frags;
    /**
     * Detail data for the screen. It is null until a detail reply has parsed, and requestData sets
     * it back to null; onClick ignores every tap while it is null.
     */
    private ShHouseDetailBean shHouseDetailBean;
    /**
     * Kept apart from frags so the follow check in onClick can ask whether owner details are
     * currently shown.
     */
    private HouseOwnerInfoFragment ownerInfoFragment;
    /**
     * Optional alternate detail endpoint from "strExtra". When it is non-empty it replaces
     * "/m/oa/shHouse/view" in the chain, is sent requestId instead of houseId, and forces the
     * title button hidden in render.
     */
    private String requestUrl;
    /**
     * When true, tag2 always reads "有效" whatever the owner status label says. It also satisfies
     * the validity part of the title-button condition in render.
     */
    private boolean isHouseValid;
    /**
     * List type from the intent extra "type". It chooses the first bottom-button layout and the
     * listType "1" branch in render, and it is passed on to the follow screen.
     */
    private String listType;
    /**
     * Raw flag from the report-photo check. init turns it into a boolean on the bean, where only
     * "1" means true; requestData clears it.
     */
    private String isReported;
    private String requestId;
    /**
     * Pixel size for 17sp. A value of 0 means it has not been computed yet; createHouseType
     * computes it once and reuses it.
     */
    private int sp17;
    /**
     * Holds "1" or "0", set just before a focus change is sent. The success handler reads it to
     * choose between the set and cancel toasts.
     */
    private String isFocusStatus;
    /**
     * Index of the last selected page. It keeps the header scroll container from being reset when
     * the same page is selected again.
     */
    private int prePosition;
    /**
     * Defaults to true when the intent has no "booleanKey2" extra. When false, the whole bottom
     * bar is hidden, and it is also part of the operate flag stored on the parsed bean.
     */
    private boolean hasOperate = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister call in onDestroy, so the subscriber methods
        // below only receive events while the activity exists.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Reads the list type first, because initBottomAction and render both depend on it.
        listType = getIntentStr("type");
        // The map must be filled before onLayoutAfter reads it to size the pager and build the
        // tabs. There are nine entries, so nine tabs.
        map.put("房源概况", HouseMsgInfoFragment.class);
        map.put("业主信息", HouseOwnerInfoFragment.class);
        map.put("维护记录", HouseMaintainRecordFragment.class);
        map.put("委托信息", HouseSaleEntrustInfoFragment.class);
        map.put("房源照片", HousePicInfoFragment.class);
        map.put("楼盘信息", HouseFloorInfoFragment.class);
        map.put("置业计划书", HouseOwnershipPlanFragment.class);
        map.put("带看记录", HouseShowLookRecordFragment.class);
        map.put("历史信息",HouseHistoryInfoFragment.class);
        dao = new BusinessDao(_activity);
        // Registers this activity to receive dao replies. Without it, the seize, focus, collect
        // and findMaster results would not reach onApiSuccess.
        dao.addApiCallBack(this);
        houseId = getIntentStr("itemId");
        requestUrl = getIntentStr("strExtra");
        requestId = getIntentStr("id");
        isHouseValid = getIntentBoolean("booleanKey");
        // Read through getIntent directly so that a missing extra yields true rather than false.
        hasOperate = getIntent().getBooleanExtra("booleanKey2", true);
        companyId = getIntentStr("strExtra2");
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_house_detail;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("房源详情", true, false)
                .setRightTxt(getResources().getColor(R.color.theme_color), "海报分享")
                .setRightTxtClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the current bean, which is still null if the user taps share
                        // before the first load finishes.
                        ShareHouseDialog.getInstance(_activity)
                                .setData(shHouseDetailBean)
                                .show();
                    }
                })
                .setBgColor(Color.WHITE);
        // With nine tabs the limit is 8, so every page stays alive and pages never lose their
        // bound data while the user switches tabs.
        viewPager.setOffscreenPageLimit(map.size() - 1);
        viewPager.setScrollable(true);
        titles = new ArrayList<>();
        frags = new ArrayList<>();
        // One title and one fragment per map entry, so the indices in titles and frags stay
        // aligned with the pager positions.
        for (Map.Entry<String, Class<? extends BaseFragment>> entry : map.entrySet()) {
            titles.add(entry.getKey());
            // The owner-info fragment is created the same way as the others but also saved in
            // ownerInfoFragment for later checks.
            if (entry.getValue().equals(HouseOwnerInfoFragment.class)) {
                ownerInfoFragment = (HouseOwnerInfoFragment) BaseFragment.newInstance(entry.getValue());
                frags.add(ownerInfoFragment);
            } else {
                frags.add(BaseFragment.newInstance(entry.getValue()));
            }
        }
        // Every fragment is cast to HeaderScrollFragment, here for page 0 and in the page listener
        // for the other pages. The header pager needs the visible page's scroll container to
        // coordinate scrolling.
        hvp.setCurrentScrollableContainer((HeaderScrollFragment) frags.get(0));
        viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(getSupportFragmentManager(), titles, frags));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The container is swapped only when the page really changes, and prePosition then
                // records the new index.
                if (prePosition != position) {
                    hvp.setCurrentScrollableContainer((HeaderScrollFragment) frags.get(position));
                    prePosition = position;
                }
                Fragment fragment = frags.get(position);
                if (fragment instanceof BaseFragment) {
                    BaseFragment frag = (BaseFragment) fragment;
                    // Binds on every selection, so a page opened after the load receives the
                    // current bean. A page opened before the load, or after requestData, receives
                    // null.
                    frag.bindData(shHouseDetailBean);
                }
            }
        });
        // Builds the tab strip, then the initial button visibility, then starts loading. render
        // later refines the buttons once data arrives.
        initMagicIndicator();
        initBottomAction(listType);
        request();
    }

    /**
     * @param listType 编辑权限相关
     */
    private void initBottomAction(String listType) {
        if (hasOperate) {
            switch (StrOperateUtils.handleEmptyData(listType, "")) {
                case "0":
                case "2":
                case "3":
                    UIUtils.setVisibility(View.VISIBLE,llBottomContent, flChange, flFocus, flFollow, flFindBug);
                    UIUtils.setVisibility(View.GONE,flApplyValid, flSeize);
                    break;
                case "1":
                    UIUtils.setVisibility(View.VISIBLE,llBottomContent, flFollow);
                    UIUtils.setVisibility(View.GONE,flApplyValid, flSeize, flChange, flFocus, flFindBug);
                    break;
                default:
                    UIUtils.setVisibility(View.GONE,llBottomContent);
                    break;
            }
        } else {
            UIUtils.setVisibility(View.GONE,llBottomContent);
        }
    }

    /**
     * Uses one pager title per entry in titles. Tapping a title selects the matching page, and
     * ViewPagerHelper.bind keeps the indicator in step with swipes.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // A pivot of 0.65 keeps the selected title a little right of centre when the strip
        // scrolls.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new BoldColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(0xFF899097);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                // Each title view carries its own index, captured as final, so the click handler
                // opens the right page.
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator is a fixed 30dp by 2dp line with rounded ends, drawn 12dp up from
                // the bottom in the theme colour. Its two ends move with different interpolators,
                // which makes the line stretch as it slides.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(TDevice.dpToPixel(2));
                indicator.setLineWidth(TDevice.dpToPixel(30));
                indicator.setRoundRadius(TDevice.dpToPixel(3));
                indicator.setYOffset(TDevice.dpToPixel(12));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2f));
                indicator.setColors(getResources().getColor(R.color.theme_color));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Returns null until a load completes, and again after requestData clears the bean.
     */
    public ShHouseDetailBean getShHouseDetailBean() {
        return shHouseDetailBean;
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Only a failed default detail request or a failed alternate endpoint opens the retry
        // dialog. Failures of other dao calls get only the base class handling.
        if ("/m/oa/shHouse/view".equals(url)
                || (!TextUtils.isEmpty(requestUrl) && requestUrl.equals(url))) {
            showDialog();
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Uses endsWith, while the other branches compare the whole URL. Once this check succeeds,
        // the change-application screen opens with the house and owner fields, and its result
        // arrives in onActivityResult under request code 100.
        if (url.endsWith("/m/oa/changeHouseEntry/findMaster")) {
            if (shHouseDetailBean != null) {
                ShHouseBean shHouse = shHouseDetailBean.getData().getShHouse();
                if (shHouse != null) {
                    Intent intent = new Intent(_activity, New_ApplyChange_Activity.class);
                    intent.putExtra("houseId", houseId);
                    intent.putExtra("houseNoStr", shHouse.getSn());
                    intent.putExtra("houseName", shHouse.getEstateName());
                    intent.putExtra("ownerPhoneStr", shHouse.getOwnerPhone());
                    intent.putExtra("ownerNameStr", shHouse.getOwnerName());
                    intent.putExtra("ownerSexStr", shHouse.getOwnerSex());
                    intent.putExtra("statusStr", shHouse.getOwnerStatusLabel());
                    intent.putExtra("statusValue", shHouse.getOwnerStatus());
                    intent.putExtra("propertyValue", shHouseDetailBean.getData().getPropertyValue());
                    intent.putExtra("isShowBusinessNumber", isShowBusinessNumber());
                    // The string "true" from the server is sent on as "1"; any other value,
                    // including null, is sent as "2".
                    intent.putExtra("isReEstateAdmin", "true".equals(shHouseDetailBean.getData().getIsEstateManage()) ? "1" : "2");
                    startActivityForResult(intent, 100);
                }
            }
        } else if ("/m/oa/houseCollect/saveOrDelete".equals(url)) {
            // The toast is chosen from the selection state before it is flipped. That state is the
            // one onClick used to choose the request type, so the message matches the action just
            // performed.
            if (tvCollect != null) {
                if (tvCollect.isSelected()) {
                    ToastUtil.showToast("取消收藏成功");
                } else {
                    ToastUtil.showToast("收藏成功");
                }
                tvCollect.setSelected(!tvCollect.isSelected());
            }
        } else if ("/m/oa/shHouse/makeItown".equals(url)) {
            if (flSeize != null) {
                // A non-empty tag marks the house as seized, and the seize click checks it. render
                // never clears the tag, so the mark survives the reload started below.
                flSeize.setTag("1"); // set tag for check is seized
                ToastUtil.showToast("抢占成功");
                // Tells the house list to refresh, then reloads this detail so the owner status
                // and buttons update.
                RefreshAdapterEvent.getInstance().send(HousingListActivity.class.getSimpleName());
                requestData();
            }
        } else if ("/m/oa/shHouse/changeHouseFocus".equals(url)) {
            // isFocusStatus still holds the value sent with the request, so "1" gives the
            // set-focus message and "0" gives the cancel message.
            ToastUtil.showToast("1".equals(isFocusStatus) ? "聚焦成功" : "取消聚焦成功");
            requestData();
        }
    }

    private void render(ShHouseDetailBean shHouseDetailBean) {
        // Replies may arrive after the user leaves, so nothing is touched on a finishing or
        // destroyed activity.
        if (isDestroyed() || isFinishing()) return;
        if (hdbv != null) {
            // A missing house or commission object is replaced with an empty bean and stored back
            // on the data. Every getter below, and onClick later, can then rely on these objects
            // being non-null.
            ShHouseBean shHouse = shHouseDetailBean.getData().getShHouse();
            if (shHouse == null) {
                shHouse = new ShHouseBean();
                shHouseDetailBean.getData().setShHouse(shHouse);
            }
            if (shHouse.getHouseCommission() == null) {
                shHouse.setHouseCommission(new ShHouseCommissionBean());
            }
            // The title action is shown only when the house is not under verification, counts as
            // valid, has both house and estate photos, and was loaded through the default
            // endpoint. If any one of these fails, it is hidden.
            if (!shHouse.isVerify()
                    && (isHouseValid || "有效".equals(shHouse.getOwnerStatusLabel()))
                    && !TextUtils.isEmpty(shHouse.getPhoto())
                    && shHouse.getEstate() != null
                    && !TextUtils.isEmpty(shHouse.getEstate().getPhoto())
                    && TextUtils.isEmpty(requestUrl)) {
                titleView.toggleVisibleState(8, true);
            } else {
                titleView.toggleVisibleState(8, false);
            }
            // When no photo is found, the banner still gets a one-item list so it has something to
            // show.
            ArrayList<String> pic = StrOperateUtils.checkAndAddPhoto(shHouse.getPhoto());
            if (pic == null || pic.size() == 0) {
                pic = new ArrayList<>();
                pic.add("----------------------");
            }
            hdbv.setOnItemLongClickListener(new OnItemLongClickListener() {
                @Override
                public void onItemLongClick(int position, View v) {
                    // The long-pressed banner item keeps its image URL in a view tag. It is read
                    // when the press happens, and the download starts only after the user
                    // confirms.
                    final String url = (String) v.getTag(R.id.image_tag_key);
                    new ConfirmDialog(_activity)
                            .render("是否下载该房源照片？", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    UIUtils.downLoadPic(_activity, StrOperateUtils.handleUrl(url));
                                }
                            })
                            .show();
                }
            });
            hdbv.setData(pic);
            // collect init
            if (TextUtils.isEmpty(shHouse.getHouseCollectId())) {
                tvCollect.setText("收藏");
                tvCollect.setSelected(false);
                UIUtils.setVisibility(View.VISIBLE, tvCollect);
            } else {
                tvCollect.setText("已收藏");
                tvCollect.setSelected(true);
                UIUtils.setVisibility(View.VISIBLE, tvCollect);
            }
            UIUtils.setVisibility(TextUtils.isEmpty(shHouse.getClassificationLabel()) ? View.GONE : View.VISIBLE, tag1);
            // The label has "类" appended. When the label is empty the tag is hidden, and the "-"
            // fallback is never shown.
            tag1.setText(StrOperateUtils.handleEmptyData(shHouse.getClassificationLabel(), "-").concat("类"));
            UIUtils.setVisibility(TextUtils.isEmpty(shHouse.getOwnerStatusLabel()) ? View.GONE : View.VISIBLE, tag2);
            // Visibility depends only on the owner status label. When isHouseValid is true the
            // text is overridden to "有效" but the visibility is not changed.
            if (isHouseValid) {
                tag2.setText("有效");
            } else if (!TextUtils.isEmpty(shHouse.getOwnerStatusLabel())) {
                tag2.setText(shHouse.getOwnerStatusLabel());
            }
            // Sell entrust type "3" shows "一般" and "2" shows "独家". Any other type, or no entrust,
            // hides tag3.
            if (shHouse.getHouseEntrust() != null && "3".equals(shHouse.getHouseEntrust().getSellEntrustType())) {
                tag3.setVisibility(View.VISIBLE);
                tag3.setText("一般");
            } else if (shHouse.getHouseEntrust() != null && "2".equals(shHouse.getHouseEntrust().getSellEntrustType())) {
                tag3.setVisibility(View.VISIBLE);
                tag3.setText("独家");
            } else {
                tag3.setVisibility(View.GONE);
            }
            tvClickNum.setConcatText(shHouse.getHits());
            // tag4 appears only when a key user with a non-empty id is present.
            UIUtils.setVisibility(shHouse.getKeyUser() != null && !TextUtils.isEmpty(shHouse.getKeyUser().getId()) ? View.VISIBLE : View.GONE, tag4);
            // tag5 marks a focused, valid house. The focus click and the check further down both
            // read its visibility, so it must be set before them.
            if ("1".equals(shHouse.getIsFocusStatus()) && "有效".equals(shHouse.getOwnerStatusLabel())) {
                UIUtils.setVisibility(View.VISIBLE, tag5);
            } else {
                UIUtils.setVisibility(View.GONE, tag5);
            }
            // For list type "1", an owner status outside 2, 3, 4 and 5 shows seize, which an
            // isLeave of "3" hides again; statuses 2 to 5 show apply-valid instead. For example,
            // status "1" shows seize, and status "4" shows apply-valid.
            if ("1".equals(listType)) {
                if (!"4".equals(shHouse.getOwnerStatus()) && !"2".equals(shHouse.getOwnerStatus())
                        && !"5".equals(shHouse.getOwnerStatus()) && !"3".equals(shHouse.getOwnerStatus())) {
                    // 待抢占
                    UIUtils.setVisibility(View.GONE,flApplyValid, flFindBug, flChange);
                    UIUtils.setVisibility(View.VISIBLE,flSeize);
                    if ("3".equals(shHouse.getIsLeave())) {
                        UIUtils.setVisibility(View.GONE,flSeize);
                    }
                } else {
                    // 已审核的显示有效申请按钮
                    UIUtils.setVisibility(View.VISIBLE,flApplyValid);
                    UIUtils.setVisibility(View.GONE,flSeize, flFindBug, flChange);
                }
            } else {
                // 有效房源显示找茬
                if ("1".equals(shHouse.getOwnerStatus())) {
                    UIUtils.setVisibility(View.VISIBLE,flFindBug, flFocus);
                } else {
                    UIUtils.setVisibility(View.GONE, flFindBug, flFocus);
                }
                if (!"4".equals(shHouse.getOwnerStatus()) && !"2".equals(shHouse.getOwnerStatus())
                        && !"5".equals(shHouse.getOwnerStatus()) && !"3".equals(shHouse.getOwnerStatus())) {
                    UIUtils.setVisibility(View.VISIBLE,flChange);
                } else {
                    UIUtils.setVisibility(View.GONE,flChange);
                }
            }
            // A focused house seen by a user with focusSet permission always gets the focus
            // button, which then acts as cancel-focus. This overrides the owner-status rule just
            // above.
            if (tag5.getVisibility() == View.VISIBLE && UserPermissionUtils.getInstance().checkPermission("work:house:focusSet")) {
                UIUtils.setVisibility(View.VISIBLE,flFocus);
            }
            // An isVerify of "2" hides change, focus and find-bug whatever was decided earlier.
            if ("2".equals(shHouse.getIsVerify())) {
                UIUtils.setVisibility(View.GONE,flChange, flFocus, flFindBug);
            }
            // A house from another company in list types "0" and "1" keeps only follow among the
            // action buttons.
            if (!SpUtil.getProperty(SpHelper.getUser(), "companyId", "").equals(companyId)
                    && ("0".equals(listType) || "1".equals(listType))) {
                UIUtils.setVisibility(View.GONE,flChange, flFocus, flApplyValid, flSeize, flFindBug);
            }
            // Checks the bar's direct children. The bar is hidden when none is visible; this step
            // never shows a bar that was already hidden.
            boolean isChildVisibility = false;
            for (int i = 0; i < llBottomContent.getChildCount(); i++) {
                View child = llBottomContent.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE) {
                    isChildVisibility = true;
                    break;
                }
            }
            if (!isChildVisibility) {
                UIUtils.setVisibility(View.GONE,llBottomContent);
            }
            // The house number joins building, unit and house number with no separators, so "A",
            // "2" and "501" become "A2501". The click handlers build the same text with spaces
            // instead.
            tvHouseName.setText(shHouse.getEstateName());
            StringBuilder builder = new StringBuilder();
            if (shHouse.getBuilding() != null && !TextUtils.isEmpty(shHouse.getBuilding().getName())) {
                builder.append(shHouse.getBuilding().getName());
            }
            if (!TextUtils.isEmpty(shHouse.getUnitName())) {
                builder.append(shHouse.getUnitName());
            }
            if (!TextUtils.isEmpty(shHouse.getHouseNo())) {
                builder.append(shHouse.getHouseNo());
            }
            if ("1".equals(shHouse.getIsVerify()) && "1".equals(shHouse.getOwnerStatus())) {
                tvHouseNum.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.img_house_true, 0);
            } else {
                tvHouseNum.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            // A property value of "0" masks the number with asterisks, while the verified icon
            // above still follows the status rules.
            if ("0".equals(shHouseDetailBean.getData().getPropertyValue())) {
                tvHouseNum.setText("********");
            } else {
                tvHouseNum.setText(builder.toString());
            }
            // Keeps only the text before the first space of the update date, or "-" when it is
            // empty.
            tvUpdateTime.setConcatText(StrOperateUtils.handleEmptyData(shHouse.getUpdateDate(), "-").split(" ")[0]);
            // houseType
            tvHouseType.setText(createHouseType(shHouse));
            // houseSize
            tvHouseSize.setText(StrOperateUtils.handleEmptyData(shHouse.getAcreage(), "0").concat("㎡"));
            // The size gets a trailing authentication icon only when the server sends "true".
            tvHouseSize.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    "true".equals(shHouseDetailBean.getData().getIsAuthentication()) ? R.drawable.img_house_size_auth : 0,
                    0);
            // decoration
            tvHouseDecoration.setText(StrOperateUtils.handleEmptyData(shHouse.getDecorateModelLabel(), "-"));
            // floor
            tvHouseFloor.setText(StrOperateUtils.handleEmptyData(shHouse.getFloor(), "-").concat("/").concat(StrOperateUtils.handleEmptyData(shHouse.getFloorEnd(), "-")));
            // face
            tvHouseFace.setText(StrOperateUtils.handleEmptyData(shHouse.getDirectionLabel(), "-"));
            // rent
            String rentPrice = StrOperateUtils.handleEmptyData(shHouse.getHouseCommission().getRentPrice(), "0").concat("元/月");
            tvRentPrice.setEnabled(false);
            UIUtils.setSpannableString(tvRentPrice, rentPrice, 0xFF393D42, 20, 0, rentPrice.length() - 3);
            tvRentType.setText(shHouse.getShHouseRentSale() != null && !TextUtils.isEmpty(shHouse.getShHouseRentSale().getRentalModeLabel()) ? shHouse.getShHouseRentSale().getRentalModeLabel() : "-");
            tvRentPayType.setText(StrOperateUtils.handleEmptyData(shHouse.getHouseCommission().getLeasingPeriodLabel(), "-"));
            // Beans converted from the alternate endpoint keep the rent payment label on the
            // commission object; beans from the default endpoint keep it on the house.
            if (shHouseDetailBean.getData().getIsConvertToShHouseDetailBean()) {
                tvRentPayMode.setText(StrOperateUtils.handleEmptyData(shHouse.getHouseCommission().getRentPaidWayLabel(), "-"));
            } else {
                tvRentPayMode.setText(StrOperateUtils.handleEmptyData(shHouse.getRentPaidWayLable(), "-"));
            }
            // sale
            String salePrice = StrOperateUtils.handleEmptyData(shHouse.getHouseCommission().getSalePrice(), "0");
            tvSalePrice.setEnabled(false);
            UIUtils.setSpannableString(tvSalePrice, salePrice.concat("万元/套"), 0xFF393D42, 20, 0, salePrice.length());
            String saleUnitPrice = StrOperateUtils.handleEmptyData(shHouse.getHouseCommission().getSaleUnitPrice(), "0").concat("万元/㎡");
            tvSalePriceTip.setEnabled(false);
            // The unit price is styled in full, grey at size 12.
            UIUtils.setSpannableString(tvSalePriceTip, saleUnitPrice, 0xFFA3A3A3, 12, 0, saleUnitPrice.length());
            // Each of the three boxes shows its own word if the pay-type label contains it, so one
            // label can fill several boxes. A missing label leaves all three as "-".
            tvSaleType.setText(!TextUtils.isEmpty(shHouse.getHouseCommission().getPayTypeLabel()) && shHouse.getHouseCommission().getPayTypeLabel().contains("垫资") ? "垫资" : "-");
            tvSalePayType.setText(!TextUtils.isEmpty(shHouse.getHouseCommission().getPayTypeLabel()) && shHouse.getHouseCommission().getPayTypeLabel().contains("按揭") ? "按揭" : "-");
            tvSalePayMode.setText(!TextUtils.isEmpty(shHouse.getHouseCommission().getPayTypeLabel()) && shHouse.getHouseCommission().getPayTypeLabel().contains("一次性付款") ? "一次性付款" : "-");
            // The sale card shows for sale type "1" or "3" and the rent card for "2" or "3". Any
            // other value, including an empty commission, hides both cards.
            if (!"1".equals(shHouse.getHouseCommission().getSaleType()) && !"3".equals(shHouse.getHouseCommission().getSaleType())) {
                UIUtils.setVisibility(View.GONE,srlSaleContent);
            } else {
                UIUtils.setVisibility(View.VISIBLE,srlSaleContent);
            }
            if (!"2".equals(shHouse.getHouseCommission().getSaleType()) && !"3".equals(shHouse.getHouseCommission().getSaleType())) {
                UIUtils.setVisibility(View.GONE,srlRentContent);
            } else {
                UIUtils.setVisibility(View.VISIBLE,srlRentContent);
            }
        }
    }

    @NonNull
    private SpannableString createHouseType(ShHouseBean shHouse) {
        StringBuilder builder = new StringBuilder();
        String room = StrOperateUtils.handleEmptyData(shHouse.getRoom(), "0");
        builder.append(room);
        int roomEndIndex = builder.length();
        builder.append("房 ");
        String livingRoom = StrOperateUtils.handleEmptyData(shHouse.getLivingRoom(), "0");
        builder.append(livingRoom);
        int livingRoomEndIndex = builder.length();
        builder.append("厅 ");
        String toilet = StrOperateUtils.handleEmptyData(shHouse.getToilet(), "0");
        builder.append(toilet);
        int toiletEndIndex = builder.length();
        builder.append("卫 ");
        String veranda = StrOperateUtils.handleEmptyData(shHouse.getVeranda(), "0");
        builder.append(veranda);
        int verandaEndIndex = builder.length();
        builder.append("阳 ");
        String kitchen = StrOperateUtils.handleEmptyData(shHouse.getKitchen(), "0");
        builder.append(kitchen);
        int kitchenEndIndex = builder.length();
        builder.append("厨 ");

        String houseType = builder.toString();
        SpannableString spannableString = new SpannableString(houseType);
        // Converted once and cached in sp17, since every call needs the same size.
        if (sp17 == 0) {
            sp17 = TDevice.spToPixel(17);
        }
        // A span object can be attached to a Spannable only once, because setting it again moves
        // it. Each count range therefore gets its own size and bold spans.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(sp17);
        StyleSpan typeSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(span, roomEndIndex - room.length(), roomEndIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(typeSpan, roomEndIndex - room.length(), roomEndIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(sp17);
        StyleSpan typeSpan1 = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(span1, livingRoomEndIndex - livingRoom.length(), livingRoomEndIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(typeSpan1, livingRoomEndIndex - livingRoom.length(), livingRoomEndIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(sp17);
        StyleSpan typeSpan2 = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(span2, toiletEndIndex - toilet.length(), toiletEndIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(typeSpan2, toiletEndIndex - toilet.length(), toiletEndIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        AbsoluteSizeSpan span3 = new AbsoluteSizeSpan(sp17);
        StyleSpan typeSpan3 = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(span3, verandaEndIndex - veranda.length(), verandaEndIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(typeSpan3, verandaEndIndex - veranda.length(), verandaEndIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        AbsoluteSizeSpan span4 = new AbsoluteSizeSpan(sp17);
        StyleSpan typeSpan4 = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(span4, kitchenEndIndex - kitchen.length(), kitchenEndIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(typeSpan4, kitchenEndIndex - kitchen.length(), kitchenEndIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * @return 是否展示业务号功能
     */
    private boolean isShowBusinessNumber() {
        return !"true".equals(shHouseDetailBean.getData().getIsOwnerOrAbove()) && "1".equals(shHouseDetailBean.getData().getIsEnableBusinessNumber());
    }

    private void showDialog() {
        // The dialog needs a live window, so nothing is shown once the activity is finishing.
        if (_activity.isFinishing() || _activity.isDestroyed()) return;
        ConfirmDialog render = ConfirmDialog.getInstance(_activity)
                .render("请求失败，是否重新请求？", "确定", "关闭界面", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        request();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // Not cancelable, so the user has to either retry or close the screen. Retry calls
        // request() directly and keeps whatever state is already loaded.
        render.setCancelable(false);
        render.show();
    }

    private void request() {
        if (chainUtil == null) {
            chainUtil = new RequestChainUtil(_activity);
        }
        // The report-photo check always goes first and sends houseId. Its flag is read in init.
        chainUtil.put(new RequestChainUtil.RequestChainBean()
                .setUrl("/m/om/shHouseReportPhoto/checkShHouse")
                .setRequestStr("{\"houseId\": \"".concat(houseId).concat("\"}")));
        // The alternate endpoint is sent requestId, while the default view endpoint is sent
        // houseId. Exactly one of the two detail requests is queued.
        if (!TextUtils.isEmpty(requestUrl)) {
            chainUtil.put(new RequestChainUtil.RequestChainBean()
                    .setUrl(requestUrl)
                    .setRequestStr("{\"id\": \"".concat(requestId).concat("\"}")));
        } else {
            chainUtil.put(new RequestChainUtil.RequestChainBean()
                    .setUrl("/m/oa/shHouse/view")
                    .setRequestStr("{\"id\": \"".concat(houseId).concat("\"}")));
        }
        chainUtil.setApiChainCallBack(this);
        // Runs when the chain finishes. The screen is filled only when a detail reply parsed into
        // shHouseDetailBean; otherwise it stays as it was.
        chainUtil.setListener(new RequestChainUtil.OnRequestCompleteListener() {
            @Override
            public void onRequestComplete(String tag) {
                if (shHouseDetailBean != null) {
                    init(shHouseDetailBean);
                }
            }
        });
        chainUtil.start();
    }

    public void requestData() {
        // Clears the bean, the report flag and each fragment's data first, so stale values are not
        // shown and taps are ignored until the new load completes.
        shHouseDetailBean = null;
        isReported = null;
        for (Fragment frag : frags) {
            if (frag instanceof BaseFragment) {
                ((BaseFragment) frag).resetData();
            }
        }
        request();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed on as an event first, so fragments that started activities also
        // receive it.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
        // For request code 100, results 500, 1000, 99 and 111 reload the detail; any other result
        // leaves the screen unchanged.
        if (requestCode == 100) {
            if (resultCode == 500) {
                requestData();
            } else if (resultCode == 1000) {
                requestData();
            } else if (resultCode == 99) {
                requestData();
            } else if (resultCode == 111) {
                requestData();
            }
        }
    }

    @OnClick({R.id.flChange, R.id.flApplyValid, R.id.flFindBug, R.id.flSeize, R.id.flFocus,
            R.id.flFollow, R.id.tvCollect})
    @Override
    public void onClick(View view) {
        // Taps before the first load, or during a reload, do nothing. Once data exists, shHouse is
        // non-null because render and onApiSuccessChain guarantee it.
        if (shHouseDetailBean == null) return;
        ShHouseDetailBean.DataBean data = shHouseDetailBean.getData();
        ShHouseBean shHouse = data.getShHouse();
        switch (view.getId()) {
            case R.id.flChange:
                // Editing is allowed either with the work:house:edit permission, or when isLeave
                // is not 0, 2 or 3, isVerify is not "2", and the user owns the house, manages the
                // estate, or has a non-null owner-or-above value.
                if ((!"0".equals(shHouse.getIsLeave())
                        && !"2".equals(shHouse.getIsLeave())
                        && !"3".equals(shHouse.getIsLeave())
                        && !"2".equals(shHouse.getIsVerify())
                        && ((shHouse.getOwner() != null && Utils.userId(this).equals(shHouse.getOwner().getId()))
                        || "true".equals(data.getIsEstateManage())
                        || data.getIsOwnerOrAbove() != null))
                        || UserPermissionUtils.getInstance().checkPermission("work:house:edit")) {
                    // Without house photos both photo flags stay true. With photos both start
                    // false and the branches below decide the picture flag.
                    Boolean isEditHousePic = true, isEditHousePicOwner = true;
                    if (!TextUtils.isEmpty(shHouse.getPhoto())) {
                        isEditHousePic = false;
                        isEditHousePicOwner = false;
                        // House look "omList", an existing record, or isVerify "2" leave the
                        // picture flag false.
                        if ("omList".equals(data.getHouseLook())
                                || !TextUtils.isEmpty(shHouse.getRecord())
                                || "2".equals(shHouse.getIsVerify())) {
                        } else if (!"true".equals(data.getIsEstateManage())
                                && !Utils.userId(this).equals(shHouse.getPhotoOwner())
                                && !data.isIsPhotoOwnerAbove()) {
                            // A user who is not estate manager, not photo owner and not above the
                            // photo owner may edit pictures only with editPhoto permission, and
                            // only when oversight is not "1".
                            isEditHousePic = false;
                            if (!"1".equals(data.getIsOversightFunction())) {
                                if (UserPermissionUtils.getInstance().checkPermission("work:house:editPhoto")) {
                                    isEditHousePic = true;
                                }
                            }
                        } else if ("1".equals(data.getIsOversightFunction()) && !"true".equals(data.getIsEstateManage())) {
                            isEditHousePic = false;
                        } else {
                            // In the remaining case, a reported house needs editPhoto permission;
                            // an unreported one is editable.
                            if (data.getIsReported()) {
                                if (UserPermissionUtils.getInstance().checkPermission("work:house:editPhoto")) {
                                    isEditHousePic = true;
                                } else {
                                    isEditHousePic = false;
                                }
                            } else {
                                isEditHousePic = true;
                            }
                        }
                        // The owner-photo flag depends only on this permission, whichever branch
                        // set the picture flag.
                        if (UserPermissionUtils.getInstance().checkPermission("work:house:editPhotoOwner")) {
                            isEditHousePicOwner = true;
                        }
                    }
                    Intent intent = new Intent(this, AddHouseInfoActivity.class);
                    intent.putExtra("id", houseId);
                    intent.putExtra("isManager", data.isManager());
                    intent.putExtra("isEstateManage", data.getIsEstateManage());
                    intent.putExtra("isEditHousePic", isEditHousePic);
                    intent.putExtra("isEditHousePicOwner", isEditHousePicOwner);
                    intent.putExtra("isUpData", true);
                    startActivityForResult(intent, 100);
                } else {
                    // The refusal message depends on whether the house is under verification.
                    if (shHouse.isVerify()) {
                        ToastUtil.showToast("验真中房源不允许修改");
                    } else {
                        ToastUtil.showToast("您没有编辑房源的权限");
                    }
                }
                break;
            // 申请有效
            case R.id.flApplyValid:
                if (shHouseDetailBean != null) {
                    // Refuses when an application flow already exists, under either of the two
                    // flags; otherwise it opens the application screen with request code 100.
                    if (data.isHaveHouseApply() || data.isHaveHouseApplyAct()) {
                        ToastUtil.showToast("该房源已存在申请有效审批流程");
                    } else {
                        Intent intent = new Intent(_activity, ApplyHouseValidActivity.class);
                        intent.putExtra("id", houseId);
                        intent.putExtra("isManager", data.isManager());
                        intent.putExtra("isEstateManage", data.getIsEstateManage());
                        startActivityForResult(intent, 100);
                    }
                }
                break;
            case R.id.flFindBug:
                // Needs the work:house:correct permission. The screen is opened without a result
                // code, so returning from it does not reload.
                if (!UserPermissionUtils.getInstance().checkPermission("work:house:correct")) {
                    ToastUtil.showToast("无操作权限！");
                    return;
                }
                Intent intent = new Intent(_activity, HouseErrorRecoveryActivity.class);
                intent.putExtra("PropertyValue", data.getPropertyValue());
                intent.putExtra("houseId", shHouse.getId());
                intent.putExtra("houseNoStr", shHouse.getSn());
                intent.putExtra("houseStr", shHouse.getEstateName());
                // Joins building, unit and house number with single spaces and skips empty parts,
                // so "A", an empty unit and "501" give "A 501".
                StringBuilder builder = new StringBuilder();
                if (shHouse.getBuilding() != null && !TextUtils.isEmpty(shHouse.getBuilding().getName())) {
                    builder.append(shHouse.getBuilding().getName());
                }
                if (!TextUtils.isEmpty(shHouse.getUnitName())) {
                    if (builder.length() > 0) {
                        builder.append(" ");
                    }
                    builder.append(shHouse.getUnitName());
                }
                if (!TextUtils.isEmpty(shHouse.getHouseNo())) {
                    if (builder.length() > 0) {
                        builder.append(" ");
                    }
                    builder.append(shHouse.getHouseNo());
                }
                intent.putExtra("houseName", builder.toString());
                startActivity(intent);
                break;
            case R.id.flSeize:
                // check permission
                if (!UserPermissionUtils.getInstance().checkPermission("work:house:seize")) {
                    ToastUtil.showToast("无操作权限！");
                    return;
                }
                // The tag set by a successful seize blocks a second attempt without another server
                // call.
                if (flSeize.getTag() != null && !TextUtils.isEmpty((CharSequence) flSeize.getTag())) {
                    ToastUtil.showToast("该房源已被抢占");
                } else {
                    new ConfirmDialog(_activity)
                            .render("是否抢占该房源？", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The seize is sent only after confirmation. Its success sets
                                    // the tag, refreshes the list and reloads.
                                    dao.shHouseMakeItown(houseId);
                                }
                            })
                            .show();
                }
                break;
            // 聚焦
            case R.id.flFocus:
                // 聚焦是否显示的标识
                if (tag5.getVisibility() == View.VISIBLE && UserPermissionUtils.getInstance().checkPermission("work:house:focusSet")) {
                    // 取消聚焦
                    new ConfirmDialog(_activity)
                            .render("是否取消聚焦", "是", "否", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // This dialog belongs to the cancel path, taken when tag5 is
                                    // visible and the user holds focusSet. isFocusStatus is stored
                                    // before the call so the success toast can read it.
                                    isFocusStatus = "0";
                                    dao.shHouseChangeHouseFocus(houseId, isFocusStatus);
                                }
                            })
                            .show();
                } else {
                    // A house can be focused only if it is class "A" and has a consigner name.
                    // focusSet lets the user set focus directly after confirming; the
                    // work:house:focus permission opens an application screen instead; any other
                    // user is refused.
                    boolean isFocus;
                    if ("A".equals(shHouse.getClassificationLabel()) && !TextUtils.isEmpty(shHouse.getConsignerName())) {
                        isFocus = true;
                    } else {
                        isFocus = false;
                    }
                    // 可设置聚焦的房源
                    if (UserPermissionUtils.getInstance().checkPermission("work:house:focusSet")) {
                        if (isFocus) {
                            new ConfirmDialog(_activity)
                                    .render("是否设置该房源聚焦", "是", "否", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // "1" requests focus. On success the house reloads,
                                            // and tag5 then decides whether the button next acts
                                            // as cancel.
                                            isFocusStatus = "1";
                                            dao.shHouseChangeHouseFocus(houseId, isFocusStatus);
                                        }
                                    }).show();
                        } else {
                            ToastUtil.showToast("该房源不是A类房源或不存在出售委托，不能设置聚焦");
                        }
                    } else if (UserPermissionUtils.getInstance().checkPermission("work:house:focus")) {
                        if (isFocus) {
                            // Passes the same spaced house name as find-bug, with no result code,
                            // so returning from it does not reload.
                            Intent focusIntent = new Intent(_activity, ApplyFocusActivity.class);
                            focusIntent.putExtra("PropertyValue", data.getPropertyValue());
                            focusIntent.putExtra("houseId", shHouse.getId());
                            focusIntent.putExtra("houseNoStr", shHouse.getSn());
                            focusIntent.putExtra("houseStr", shHouse.getEstateName());
                            StringBuilder builder1 = new StringBuilder();
                            if (shHouse.getBuilding() != null && !TextUtils.isEmpty(shHouse.getBuilding().getName())) {
                                builder1.append(shHouse.getBuilding().getName());
                            }
                            if (!TextUtils.isEmpty(shHouse.getUnitName())) {
                                if (builder1.length() > 0) {
                                    builder1.append(" ");
                                }
                                builder1.append(shHouse.getUnitName());
                            }
                            if (!TextUtils.isEmpty(shHouse.getHouseNo())) {
                                if (builder1.length() > 0) {
                                    builder1.append(" ");
                                }
                                builder1.append(shHouse.getHouseNo());
                            }
                            focusIntent.putExtra("houseName", builder1.toString());
                            startActivity(focusIntent);
                        } else {
                            ToastUtil.showToast("该房源不是A类房源或不存在出售委托，不能设置聚焦");
                        }
                    } else {
                        ToastUtil.showToast("无操作权限！");
                    }
                }
                break;
            case R.id.flFollow:
                // A missing owner or focus user becomes "-", which never equals a stored user id,
                // so those comparisons simply fail instead of throwing.
                String userId = SpUtil.getProperty(SpHelper.getUser(), "user_id", "");
                String ownerId = shHouse.getOwner() == null ? "-" : shHouse.getOwner().getId();
                String focusUserId = shHouse.getFocusUser() == null ? "-" : shHouse.getFocusUser().getId();
                // The owner, owner-or-above users and house managers skip every check and go
                // straight to the follow screen.
                if (!(userId.equals(ownerId)
                        || "true".equals(data.getIsOwnerOrAbove())
                        || data.isHouseManager())) {
                    // On a protected house, protect level "1", the focus user is refused. Since
                    // the owner and owner-or-above users were already let through above, the
                    // second test refuses every other user who reaches it as well.
                    if ("1".equals(shHouse.getProtectLevel())) {//保密
                        if (userId.equals(focusUserId)) {
                            ToastUtil.showToast("保密房源不支持打跟进！");
                            return;
                        }
                        if (!(userId.equals(ownerId) || "true".equals(data.getIsOwnerOrAbove()))) {
                            ToastUtil.showToast("保密房源不支持打跟进！");
                            return;
                        }
                    }
                    // When owner details are not shown yet, only owner-or-above, focus-above,
                    // owner or focus users may continue. On a focused house, only focus-above or
                    // the focus user may continue.
                    if (!ownerInfoFragment.isShow()) {
                        if ("true".equals(data.getIsOwnerOrAbove())
                                || !TextUtils.isEmpty(data.getIsForusAbove())
                                || userId.equals(ownerId)
                                || userId.equals(focusUserId)) {
                            if ("1".equals(shHouse.getIsFocusStatus())) {// 已聚焦房源
                                if (TextUtils.isEmpty(data.getIsForusAbove())
                                        && !userId.equals(focusUserId)) {
                                    ToastUtil.showToast("您还没有查看业主信息，无法进行维护！");
                                    return;
                                } else if (!TextUtils.isEmpty(data.getIsForusAbove())
                                        || userId.equals(focusUserId)) {

                                } else {
                                    ToastUtil.showToast("您还没有查看业主信息，无法进行维护！");
                                    return;
                                }
                            }
                        } else {
                            ToastUtil.showToast("您还没有查看业主信息，无法进行维护！");
                            return;
                        }
                    }
                }
                // The same spaced house name as the other actions. It is masked below when the
                // property value is "0".
                StringBuilder builder1 = new StringBuilder();
                if (shHouse.getBuilding() != null && !TextUtils.isEmpty(shHouse.getBuilding().getName())) {
                    builder1.append(shHouse.getBuilding().getName());
                }
                if (!TextUtils.isEmpty(shHouse.getUnitName())) {
                    if (builder1.length() > 0) {
                        builder1.append(" ");
                    }
                    builder1.append(shHouse.getUnitName());
                }
                if (!TextUtils.isEmpty(shHouse.getHouseNo())) {
                    if (builder1.length() > 0) {
                        builder1.append(" ");
                    }
                    builder1.append(shHouse.getHouseNo());
                }
                // Owner status and list type are passed only when the house belongs to the user's
                // own company; otherwise both are null.
                UIHelper.showSubmitFollow(_activity, new SubmitFollowBundleData()
                        .setFollowType(FollowType.house)
                        .setItemId(shHouse.getId())
                        .setHouseFollowTypes((ArrayList) data.getFollowTypes())
                        .setHouseOwnerStatus(shHouse.getCompanyId() != null
                                && SpUtil.getProperty(SpHelper.getUser(), "companyId", "").equals(shHouse.getCompanyId().getId()) ? shHouse.getOwnerStatus() : null)
                        .setHouseListType(shHouse.getCompanyId() != null
                                && SpUtil.getProperty(SpHelper.getUser(), "companyId", "").equals(shHouse.getCompanyId().getId()) ? listType : null)
                        .setName(shHouse.getEstateName())
                        .setNum(shHouse.getSn())
                        .setHouseNum("0".equals(data.getPropertyValue()) ? "********" : builder1.toString()));
                break;
            case R.id.tvCollect:
                // Type "2" is sent when the house is already collected, which removes it, and "1"
                // when it is not, which adds it. The selected state flips only after success.
                RequestHouseCollectBean requestBean = RequestHouseCollectBean.create();
                requestBean.getHouse().setId(houseId);
                requestBean.setIsCollect("true");
                if (tvCollect.isSelected()) {
                    requestBean.setType("2");
                } else {
                    requestBean.setType("1");
                }
                dao.houseCollectSaveOrDelete(requestBean);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddReservationFieldSurveySuccess event) {
        // A successful field-survey booking reloads the detail.
        requestData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshHouseEvent event) {
        requestData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshDetailEvent event) {
        // Only refresh events tagged by the follow submission screen reload; events with other
        // tags are ignored.
        if (SubmitFollowActivity.TAG.equals(event.getTag())) {
            requestData();
        }
    }

    @Override
    public void onApiStartChain(String url, RequestChainUtil.RequestChainBean requestChainBean) {

    }

    /**
     * Parses each chain reply according to its URL. A reply that cannot be parsed returns false
     * and leaves state unchanged. A detail reply returns true without parsing when the views are
     * gone. The alternate URL is tested first, so it takes priority if it equals the view URL.
     */
    @Override
    public boolean onApiSuccessChain(String url, String data, RequestChainUtil.RequestChainBean requestChainBean) {
        if (!TextUtils.isEmpty(requestUrl) && requestUrl.equals(url)) {
            if (viewPager == null) return true;
            ShHouseValidDetailBean validDetailBean = GsonUtil.toBean(data, ShHouseValidDetailBean.class);
            if (validDetailBean == null
                    || validDetailBean.getData() == null
                    || validDetailBean.getData().getShHouse() == null) return false;
            if ("0".equals(listType) || "1".equals(listType)) {
                // For list types "0" and "1", the operate flag also requires the house's company
                // to match the user's company; other types use hasOperate alone.
                shHouseDetailBean = validDetailBean.convertToShHouseDetailBean(hasOperate && SpUtil.getProperty(SpHelper.getUser(), "companyId", "").equals(companyId));
            } else {
                shHouseDetailBean = validDetailBean.convertToShHouseDetailBean(hasOperate);
            }
            return true;
        } else if ("/m/oa/shHouse/view".equals(url)) {
            if (viewPager == null) return true;
            ShHouseDetailBean shHouseDetailBean = GsonUtil.toBean(data, ShHouseDetailBean.class);
            if (shHouseDetailBean == null
                    || shHouseDetailBean.getData() == null
                    || shHouseDetailBean.getData().getShHouse() == null) return false;
            // The parsed object is stored before its operate flag is set, but it is the same
            // object, so the stored bean carries the flag.
            this.shHouseDetailBean = shHouseDetailBean;
            if ("0".equals(listType) || "1".equals(listType)) {
                shHouseDetailBean.getData().setHasOperate(hasOperate && SpUtil.getProperty(SpHelper.getUser(), "companyId", "").equals(companyId));
            } else {
                shHouseDetailBean.getData().setHasOperate(hasOperate);
            }
            return true;
        } else if ("/m/om/shHouseReportPhoto/checkShHouse".equals(url)) {
            StringDataBean dataBean = GsonUtil.toBean(data, StringDataBean.class);
            if (dataBean != null) {
                // Stores the raw flag; init treats only "1" as reported. A reply that cannot be
                // parsed returns false and leaves the previous value.
                isReported = dataBean.getFlag();
                return true;
            }
        }
        return false;
    }

    private void init(ShHouseDetailBean shHouseDetailBean) {
        // The report flag must be on the bean before render runs and before fragments are bound,
        // since the picture-edit branch in onClick reads it.
        shHouseDetailBean.getData().setIsReported("1".equals(isReported));
        render(shHouseDetailBean);
        // Only the visible page is bound here. Other pages are bound when they are selected,
        // through the page listener.
        Fragment fragment = frags.get(viewPager.getCurrentItem());
        if (fragment instanceof HeaderScrollFragment) {
            HeaderScrollFragment frag = (HeaderScrollFragment) fragment;
            frag.bindData(shHouseDetailBean);
        }
    }

    @Override
    public boolean onApiFailureChain(String url, String errorCode, String tip, Exception e, RequestChainUtil.RequestChainBean requestChainBean) {
        // Returns true for every chain failure, whatever the URL or error.
        return true;
    }
}
