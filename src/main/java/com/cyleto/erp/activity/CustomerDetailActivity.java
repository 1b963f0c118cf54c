/*
 * Shows one customer's detail screen and its actions. Intent extras choose between the second-hand
 * endpoints (type "2") and the sale-customer endpoints (any other type). The view response fills
 * the header, two SameViewsLayout blocks and a tabbed ViewPager of fragments. On the sale path,
 * the view response first triggers a pkbRepAndHouseLook request, which may add a third tab before
 * the pager is built. Every BusinessDao result arrives in onApiSuccess or onApiFailure and is
 * routed by URL. Seizing a customer goes through a dictionary request, a label dialog and an
 * EventBus reply. Calling with propertyValue "1" runs a RequestChainUtil chain that checks a
 * secrecy phone before the dial dialog opens.
 */
package com.cyleto.erp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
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
import com.cyleto.erp.activity.cusmtor.newcustomer.NweOhCustomerDetailActivity;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.OhCustomerDetailBean;
import com.cyleto.erp.bean.OwnerSecrecyPhoneBean;
import com.cyleto.erp.bean.RequestCallBindRecordCheckSecrecyPhoneBean;
import com.cyleto.erp.bean.RequestPkbUserBean;
import com.cyleto.erp.bean.RequestSeizeCustomerBean;
import com.cyleto.erp.bean.ResultCustomerBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ShCustomerDetailBean;
import com.cyleto.erp.bean.SubmitFollowBundleData;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.LogoutEvent;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.event.RefreshDetailEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.CustomerDetailFollowFragment;
import com.cyleto.erp.fragment.CustomerDetailNeedInfoFragment;
import com.cyleto.erp.fragment.CustomerDetailShowLookAndReportFragment;
import com.cyleto.erp.fragment.CustomerDetailVisitRecordFragment;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.fragment.WaitFollowCustomerListFrag;
import com.cyleto.erp.inter.CustomerTag;
import com.cyleto.erp.inter.CustomerType;
import com.cyleto.erp.inter.FollowType;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.CallBusinessPhoneDialog;
import com.cyleto.erp.view.CallPhoneDialog;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.HeaderViewPager;
import com.cyleto.erp.view.SameViewsLayout;
import com.cyleto.erp.view.SelectLabelDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;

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
 * Implements ApiChainCallBack so that each request in the phone-check chain reports its result
 * back here through the *Chain methods, separately from the ordinary dao callbacks.
 */
public class CustomerDetailActivity extends SubBaseActivity implements RequestChainUtil.ApiChainCallBack {
    @BindView(R.id.hvp)
    HeaderViewPager hvp;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    /**
     * Parallel to frags: the title at index i labels frags.get(i), so every insertion must hit
     * both lists at the same index, as the report tab insertion does.
     */
    private ArrayList<String> titles;
    /**
     * Each entry is cast to HeaderScrollFragment when it becomes the current tab, so only
     * fragments of that type may be added.
     */
    private ArrayList<Fragment> frags;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvName)
    CustomTextView tvName;
    @BindView(R.id.tvCreateTitle)
    CustomTextView tvCreateTitle;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.tvType1)
    TextView tvType1;
    @BindView(R.id.tvType2)
    TextView tvType2;
    @BindView(R.id.tvType3)
    TextView tvType3;
    @BindView(R.id.tvCreate)
    TextView tvCreate;
    @BindView(R.id.tvOwner)
    CustomTextView tvOwner;
    @BindView(R.id.flCall)
    FrameLayout flCall;
    @BindView(R.id.tvCall)
    TextView tvCall;
    @BindView(R.id.svL1)
    SameViewsLayout svL1;
    @BindView(R.id.svL2)
    SameViewsLayout svL2;
    @BindView(R.id.llBottomContent)
    LinearLayout llBottomContent;
    /**
     * needFrag is always set by initFrag; reportFragment is set there for type "2", otherwise it
     * stays null until a pkb response carries a member id.
     */
    private CustomerDetailNeedInfoFragment needFrag;
    private CustomerDetailShowLookAndReportFragment reportFragment;
    /**
     * Record id from the intent; it is sent with the view, seize, follow and phone-check requests.
     */
    private String itemId;
    @BindView(R.id.flSeize)
    FrameLayout flSeize;
    @BindView(R.id.flFollow)
    FrameLayout flFollow;
    /**
     * 1 表示一手客户详情  2表示二手客户详情
     **/
    private String type;
    /**
     * The default is replaced in onLayoutBefore by the intent value. The wait-follow and public
     * values change the phone display, the call button state and the "common" flag on call
     * requests.
     */
    private String customerType = CustomerType.typeWaitFollow;
    /**
     * Taken from each view response; the value "1" switches the phone row masking and routes the
     * call button through the secrecy-phone check.
     */
    private String propertyValue;
    private BusinessDao dao;
    /**
     * Last customer rendered; null until the first successful view response, which is why the
     * follow action returns early when it is unset.
     */
    private ResultCustomerBean customer;
    /**
     * While this is null, every sale view response requests pkbRepAndHouseLook instead of building
     * the pager; once it is set, later refreshes build the pager directly.
     */
    private RequestPkbUserBean userBean;
    /**
     * Cached after the first non-empty dictionary response, so later seize taps open the dialog
     * without another request.
     */
    private ArrayList<Label> customerTypeList;
    private RequestChainUtil chainUtil;
    /**
     * Set when the phone check fails with error code 8 and a tip; the next completion or call
     * attempt consumes it by resetting it and skipping the dial dialog once.
     */
    private boolean isShowTip;
    private OhCustomerDetailBean ohCustomerDetailBean;
    /**
     * isLogout is set by LogoutEvent and never cleared here, so after a logout every later call
     * attempt is suppressed.
     */
    private boolean isLogout, isShowPhone;
    /**
     * Dial-interval message from the latest check response; when present it is shown in a confirm
     * dialog first and cleared when the user confirms.
     */
    private String intervalTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistration in onDestroy, so the @Subscribe handlers
        // receive events only while the activity exists.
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
        // Extras are read before the layout is inflated because initFrag and every later branch
        // depend on type; a type other than "2", including a missing one, takes the sale-customer
        // branches.
        type = getIntentStr("type");
        customerType = getIntentStr("customerType");
        itemId = getIntentStr("itemId");
        // Created here because the chain callbacks add to it, and they can run before any other
        // code touches it.
        secrecyPhoneBeans = new ArrayList<>();
        titles = new ArrayList<>();
        frags = new ArrayList<>();
        dao = new BusinessDao(_activity);
        // Without this registration the dao results would never reach onApiSuccess or onApiFailure
        // below.
        dao.addApiCallBack(this);
        // The tab lists must be filled before initViewPager runs, because that method builds the
        // pager only once.
        initFrag();
    }

    /**
     * Type "2" gets three tabs: follow, need info and report. Other types get follow, need info
     * and visit record, and the pkb response may later put a report tab at index 2, pushing visit
     * record to index 3.
     */
    private void initFrag() {

        if ("2".equals(type)) {
            frags.add(BaseFragment.newInstance(CustomerDetailFollowFragment.class));

            needFrag = BaseFragment.newInstance(CustomerDetailNeedInfoFragment.class);
            frags.add(needFrag);

            reportFragment = BaseFragment.newInstance(CustomerDetailShowLookAndReportFragment.class);
            frags.add(reportFragment);

            titles.add("维护记录");
            titles.add("需求信息");
            titles.add("带看记录");

        } else {
            frags.add(BaseFragment.newInstance(CustomerDetailFollowFragment.class));

            needFrag = BaseFragment.newInstance(CustomerDetailNeedInfoFragment.class);
            frags.add(needFrag);

            titles.add("维护记录");
            titles.add("需求信息");

            frags.add(BaseFragment.newInstance(CustomerDetailVisitRecordFragment.class));
            titles.add("来访记录");

        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_customer_detail;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Title without the extra buttons offered by the two boolean flags, on a background with a
        // bottom divider.
        titleView.setTitle("客户详情", true, false).setBgRes(R.drawable.base_bg_with_bottom_line_e1e3e6);
        // Ten rows are declared, and every later setItemValues call must pass ten values in this
        // order. Index 3 is the phone row that renderUI reads back, and index 9, the source row,
        // gets the special style with a top border and an 8dp top margin.
        svL1.setDefaultValue("-").setCommonStyle(new SameViewsStyleBean.Builder()
                .setPaddingBottom(TDevice.dpToPixel(12))
                .setPaddingTop(TDevice.dpToPixel(12))
                .setItemNameColor(0xff899097)
                .setItemNameSize(16)
                .setItemNameWidth(-2)
                .setItemValueColor(0xff253747)
                .setItemValueSize(16)
                .setItemValueWeight(1)
                .setItemValueGravity(Gravity.LEFT)
                .create())
                .setSpecialStyle(9, new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(20))
                        .setItemBg(R.drawable.base_bg_with_top_line_e9ebec)
                        .setItemMargins(0, TDevice.dpToPixel(8), 0, 0)
                        .setItemNameColor(0xff899097)
                        .setItemNameSize(16)
                        .setItemNameWidth(-2)
                        .setItemValueColor(0xff253747)
                        .setItemValueSize(16)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.LEFT)
                        .create())
                .addItemNames("购房资格：", "来自城市：", "客户编号：", "联系电话：", "年龄：", "身份证号：", "QQ号：", "微信号：", "客户状态：", "客户来源：").create();
        // Two rows, entry time and remarks, filled at the end of every renderUI.
        svL2.setDefaultValue("-").setCommonStyle(new SameViewsStyleBean.Builder()
                .setPaddingBottom(TDevice.dpToPixel(12))
                .setPaddingTop(TDevice.dpToPixel(12))
                .setItemNameColor(0xff899097)
                .setItemNameSize(16)
                .setItemNameWidth(-2)
                .setItemValueColor(0xff253747)
                .setItemValueSize(16)
                .setItemValueWeight(1)
                .setItemValueGravity(Gravity.LEFT)
                .create())
                .addItemNames("录入时间：", "备注信息：").create();
        // The call button starts unselected, and onClick ignores taps on it until renderUI or a
        // phone reveal selects it.
        flCall.setSelected(false);
        tvCall.setSelected(false);
        // Triggers the first load; every screen update follows from this response.
        requestData();
    }

    /**
     * The adapter check makes this method run once, so frags and titles must be complete before
     * the first call; later refreshes only re-render data.
     */
    private void initViewPager() {
        if (viewPager.getAdapter() == null) {
            // A limit of size minus one keeps every tab alive. For example, four tabs give a limit
            // of 3, so the fragments handed to hvp as scroll containers are never destroyed.
            viewPager.setOffscreenPageLimit(titles.size() - 1);
            viewPager.setScrollable(true);
            // The header scroll starts bound to tab 0, which matches prePosition's initial value
            // of 0.
            hvp.setCurrentScrollableContainer((HeaderScrollFragment) frags.get(0));
            // Whether the header collapses on scroll comes from the "booleanKey" extra.
            hvp.setNeedScroll(getIntentBoolean("booleanKey"));
            viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(getSupportFragmentManager(), titles, frags));
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // The check avoids rebinding the same container when the listener reports the
                    // page that is already current.
                    if (prePosition != position) {
                        hvp.setCurrentScrollableContainer((HeaderScrollFragment) frags.get(position));
                        prePosition = position;
                    }
                }
            });
            initMagicIndicator();
        }
    }

    /**
     * Index of the tab whose fragment is currently bound to hvp; it starts at 0 to match
     * initViewPager.
     */
    private int prePosition;

    /**
     * This method is also the retry action for failed detail loads and the handler for
     * RefreshDetailEvent, so it must stay callable repeatedly.
     */
    private void requestData() {
        if ("2".equals(type)) {
            dao.shCustomerView(itemId);
        } else {
            dao.saleCustomerView(itemId);
        }
    }

    /**
     * Builds the tab strip above the pager. The count is read from titles when the navigator asks,
     * so it reflects a report tab inserted before the pager was built.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // The selected title scrolls to about 65% of the width, which only matters when the titles
        // overflow.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title keeps its own index, so a tap switches the pager to that page.
                SimplePagerTitleView simplePagerTitleView = new BoldColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(0xff899097);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator is a fixed 30dp by 2dp line, offset 12dp from the bottom; the
                // interpolators make its start accelerate and its end decelerate while it moves.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(TDevice.dpToPixel(2));
                indicator.setLineWidth(TDevice.dpToPixel(30));
                indicator.setRoundRadius(TDevice.dpToPixel(3));
                indicator.setYOffset(TDevice.dpToPixel(12));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.theme_color));
                return indicator;
            }
        });
        // Adjust mode spreads the titles evenly across the width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Binds both ways: paging moves the indicator, and the tab clicks above move the pager.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // A failed view load offers a dialog whose action repeats requestData; any other URL gets
        // only the base handling.
        if (("/m/oa/saleCustomer/view").equals(url)||("/m/oa/shCustomer/view").equals(url)){
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestData();
                }
            });
        }else if (("/m/oa/saleCustomer/pkbRepAndHouseLook").equals(url)){
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.saleCustomerPkbRepAndHouseLook(customer.getId(),customer.getMobile());
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        // For the sale view, the base handling is deferred: it runs later only when no pkb request
        // follows. When a pkb request is chained, the base handling runs for the pkb URL instead.
        if (!("/m/oa/saleCustomer/view").equals(url)){
            super.onApiSuccess(url, data);
        }
        if (("/m/oa/saleCustomer/view").equals(url)) {
            // The guard covers a failed parse, missing data and a missing saleCustomer; any of
            // these leads to the retry dialog.
            ohCustomerDetailBean = GsonUtil.toBean(data, OhCustomerDetailBean.class);
            if (ohCustomerDetailBean != null && ohCustomerDetailBean.getData() != null && ohCustomerDetailBean.getData().getSaleCustomer() != null) {
                customer = ohCustomerDetailBean.getData().getSaleCustomer();
                propertyValue = ohCustomerDetailBean.getData().getPropertyValue();
                renderUI(ohCustomerDetailBean.getData().getSaleCustomer());
                // On first load the sequence is view, then pkb, then initViewPager from the pkb
                // branch. Once userBean is set, a refresh builds the pager immediately (a no-op
                // after the first build).
                if (userBean == null) {
                    dao.saleCustomerPkbRepAndHouseLook(customer.getId(), customer.getMobile());
                }else {
                    super.onApiSuccess(url, data);
                    initViewPager();
                }
            } else {
                super.onApiSuccess(url, data);
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData();
                    }
                });
            }
        } else  if (("/m/oa/shCustomer/view").equals(url)) {
            // The second-hand path has no pkb step, so the pager is built straight from this
            // response, before the fields are rendered.
            ShCustomerDetailBean bean = GsonUtil.toBean(data, ShCustomerDetailBean.class);
            if (bean != null && bean.getData() != null && bean.getData().getShCustomer() != null) {
                customer = bean.getData().getShCustomer();
                initViewPager();
                propertyValue = bean.getData().getPropertyValue();
                renderUI(bean.getData().getShCustomer());
            } else {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData();
                    }
                });
            }
        } else if (("/m/oa/saleCustomer/pkbRepAndHouseLook").equals(url)) {
            // This local variable shadows the field, which is assigned only when parsing succeeds.
            RequestPkbUserBean userBean = GsonUtil.toBean(data, RequestPkbUserBean.class);
            if (userBean != null) {
                this.userBean = userBean;
                // The report tab is added only when there is a member id and no report tab yet,
                // and it goes at index 2 of both lists. For example, [follow, need, visit] becomes
                // [follow, need, report, visit].
                if (!TextUtils.isEmpty(userBean.getMemberId())) {
                    if (reportFragment == null) {
                        reportFragment = BaseFragment.newInstance(CustomerDetailShowLookAndReportFragment.class);
                        reportFragment.setUserBean(userBean);
                        frags.add(2, reportFragment);
                        titles.add(2, "报备带看");
                    }
                }
                // Runs whether or not a member id came back, so the pager appears with three or
                // four tabs.
                initViewPager();
            } else {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.saleCustomerPkbRepAndHouseLook(customer.getId(), customer.getMobile());
                    }
                });
            }
        } else if (("/m/common/dict/getDictList").equals(url)) {
            DictTypeBean bean = GsonUtil.toBean(data, DictTypeBean.class);
            // An empty or failed dictionary response leaves customerTypeList null and shows
            // nothing, so the next seize tap requests it again.
            if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                customerTypeList = bean.getData();
                showSeizeDialog();
            }
        } else if (("/m/oa/shCustomer/seizeCustomer").equals(url)) {
            ToastUtil.showToast("抢占客户成功");
            // After a successful seize, the second-hand detail reopens in the "my customer" mode,
            // the wait-follow list is told to refresh, and this screen closes.
            UIHelper.startShCustomerDetail(_activity, itemId, CustomerTag.TYPE_MY, customer.getName(), false);
            RefreshAdapterEvent.getInstance().send(WaitFollowCustomerListFrag.class.getSimpleName());
            finish();
        } else if (("/m/oa/saleCustomer/seizeCustomers").equals(url)) {
            ToastUtil.showToast("抢占客户成功");
            // The sale-customer seize opens a different detail screen with its own extra keys,
            // then refreshes the wait-follow list and closes this screen.
            Intent intent = new Intent(_activity, NweOhCustomerDetailActivity.class);
            intent.putExtra("id", itemId);
            intent.putExtra("customertype", CustomerType.typeMy);
            intent.putExtra("weihu", "weihu");
            _activity.startActivity(intent);
            RefreshAdapterEvent.getInstance().send(WaitFollowCustomerListFrag.class.getSimpleName());
            finish();
        }
    }

    /**
     * Preselects the customer's current type unless it is empty or "4". The tag passed here is
     * what the SelectDictTypeEvent handler compares against, so only answers from this dialog
     * start a seize. The "D" label is hidden, and exactly one choice is required.
     */
    private void showSeizeDialog() {
        Label label = null;
        if (!TextUtils.isEmpty(customer.getCustomerType()) && !"4".equals(customer.getCustomerType())) {
            label = new Label().setLabel(customer.getCustomerTypeLabel()).setValue(customer.getCustomerType());
        }
        SelectLabelDialog.getInstance(_activity)
                .setCurrentLabelType("请选择抢占客户类型", "请选择抢占客户类型", getClass().getSimpleName())
                .putLabels("请选择抢占客户类型", customerTypeList)
                .setHideLabel("请选择抢占客户类型", getClass().getSimpleName(), new Label().setLabel("D"))
                .setMulti(false)
                .setMust(true)
                .toggleBottomAction(true)
                .setTip("请选择抢占客户类型")
                .setSelectData(label)
                .show();
    }

    /**
     * Fills every header and detail field from one customer and can run many times, for example
     * after RefreshDetailEvent, so each view state is set explicitly here.
     */
    private void renderUI(ResultCustomerBean customer) {
        tvName.setOriginalText(customer.getName());
        if (!TextUtils.isEmpty(customer.getSex())) {
            // Sex "1" appends the Mr. suffix; any other non-empty value appends the Ms. suffix.
            tvName.setConcatText("1".equals(customer.getSex()) ? "\n(先生)" : "\n(女士)", "-", 11, 0xff899097, null);
        }
        // The type badge is hidden when the label is empty or "-"; otherwise it shows the label
        // followed by the class suffix.
        UIUtils.setVisibility(TextUtils.isEmpty(customer.getCustomerTypeLabel()) || "-".equals(customer.getCustomerTypeLabel()) ? View.GONE : View.VISIBLE, tvType1);
        if (!TextUtils.isEmpty(customer.getCustomerTypeLabel())) {
            tvType1.setText(customer.getCustomerTypeLabel().concat("类"));
        }
        // mainType "0" shows the qualifies text in the selected style, "1" shows the
        // does-not-qualify text, and any other value shows the pending text.
        tvType2.setText("0".equals(customer.getMainType()) ? "符合购房" : "1".equals(customer.getMainType()) ? "不符合购房" : "待标识");
        tvType2.setSelected("0".equals(customer.getMainType()));

        if ("2".equals(type)) {
            UIUtils.setVisibility(TextUtils.isEmpty(customer.getTypeLabel()) ? View.GONE : View.VISIBLE, tvType3);
            tvType3.setText(customer.getTypeLabel());
        } else {
            UIUtils.setVisibility(View.GONE, tvType3);
        }

        if (CustomerType.typeWaitFollow.equals(customerType) ||CustomerType.typePublic.equals(customerType)) {
            tvEdit.setSelected(false);
        }

        // True only when propertyValue is "1" and some non-empty phone is not exactly 11
        // characters. For example, ["12345678901", "0101234"] sets it on the second entry, which
        // has 7 characters.
        isShowPhone = false;
        if (customer.getPhoneLists() != null) {
            for (String phoneItem : customer.getPhoneLists()) {
                if (!TextUtils.isEmpty(phoneItem) && phoneItem.length() != 11 && "1".equals(propertyValue)) {
                    isShowPhone = true;
                    break;
                }
            }
        }

        // Phone row, tried in order: isShowPhone gives every phone joined by commas; a non-"2"
        // type gives the tap-to-view placeholder; propertyValue "1" gives stars; a type "2"
        // customer that is neither wait-follow nor public gives the joined phones; anything else
        // gives stars. The WeChat row is always masked.
        svL1.setItemValues(
                "0".equals(customer.getMainType()) ? customer.getAccordConditionLabels() : "不符合",
                customer.getCity(),
                customer.getSn(),
                isShowPhone ? StrOperateUtils.join(",", customer.getPhoneLists()) :
                        !"2".equals(type) ? "点击查看" :
                                "1".equals(propertyValue) ? "***********" :
                                        !CustomerType.typeWaitFollow.equals(customerType) && !CustomerType.typePublic.equals(customerType) ? StrOperateUtils.join(",", customer.getPhoneLists()) : "***********",
                customer.getAge(),
                customer.getIdNumber(),
                customer.getQqNum(),
                "***",
                customer.getStatusLabel(),
                getValues(customer));
        // The joined phones are kept on the call button for the plain CallPhoneDialog path in
        // onClick.
        flCall.setTag(
                StrOperateUtils.join(",", customer.getPhoneLists())
        );
        if ("2".equals(type)) {
            // The same two row indexes are made visible for type "2" and hidden for the other
            // type.
            svL1.setVisibility(View.VISIBLE, 6, 8);
            // Only wait-follow and public customers have their call button set here, enabled
            // exactly when propertyValue is "1"; other customer types keep the state from
            // onLayoutAfter or an earlier reveal.
            if (CustomerType.typeWaitFollow.equals(customerType) || CustomerType.typePublic.equals(customerType)) {
                if ("1".equals(propertyValue)) {
                    flCall.setSelected(true);
                    tvCall.setSelected(true);
                } else {
                    flCall.setSelected(false);
                    tvCall.setSelected(false);
                }
            }
            // The second-hand bean names creator and owner through create and owner, while the
            // other branch uses createBy and agent; a missing person shows "-".
            String createName = customer.getCreate() == null ? "-" : customer.getCreate().getName();
            String ownerName = customer.getOwner() == null ? "-" : customer.getOwner().getName();
            tvCreate.setText(StrOperateUtils.handleEmptyData(createName, "-"));
            tvOwner.setConcatText(StrOperateUtils.handleEmptyData(ownerName, "-"), 0xff253747);
        } else {
            svL1.setVisibility(View.GONE, 6, 8);

            if (CustomerType.typeWaitFollow.equals(customerType) || CustomerType.typePublic.equals(customerType)) {
                flCall.setSelected(false);
                tvCall.setSelected(false);
            }
            // Row 3 is the phone. Its TextView's selected state records whether the number has
            // been revealed: while unselected it is orange and tappable, and a tap reveals the
            // number and enables the call button.
            TextView phoneValue = svL1.getItemValue(3);
            if (!phoneValue.isSelected()) {
                phoneValue.setTextColor(0xffc78f20);
                phoneValue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        phoneValue.setSelected(true);
                        flCall.setSelected(true);
                        tvCall.setSelected(true);
                        phoneValue.setText(isShowPhone ? customer.getMobile() : "2".equals(type) || "1".equals(propertyValue) ? Phone(ohCustomerDetailBean) : Phone(ohCustomerDetailBean));
                        phoneValue.setTextColor(0xff253747);
                    }
                });
            } else {
                // On a re-render after a reveal, the number is masked when type is "2",
                // propertyValue is "1" or hideNumber is "1", and shown in full otherwise. This
                // reads ohCustomerDetailBean, so it relies on the sale view having been loaded.
                phoneValue.setText(isShowPhone ? customer.getMobile() : "2".equals(type) || "1".equals(propertyValue) || "1".equals(ohCustomerDetailBean.getData().getHideNumber()) ? "***********" : customer.getMobile());
            }
            // isShowPhone overrides the tap flow: the number is already listed in full, so the row
            // and the call button are enabled at once.
            if (isShowPhone) {
                phoneValue.setTextColor(0xff253747);
                phoneValue.setSelected(true);
                flCall.setSelected(true);
                tvCall.setSelected(true);
            }

            String createName = customer.getCreateBy() == null ? "-" : customer.getCreateBy().getName();
            String ownerName = customer.getAgent() == null ? "-" : customer.getAgent().getName();
            tvCreate.setText(StrOperateUtils.handleEmptyData(createName, "-"));
            tvOwner.setConcatText(StrOperateUtils.handleEmptyData(ownerName, "-"), 0xff253747);
        }
        svL2.setItemValues(
                customer.getCreateDate(),
                customer.getRemarks());
        // Passes the demand list to the need-info tab on every render, keeping it in step with
        // refreshes.
        if (needFrag != null) {
            needFrag.bindData(customer.getDemandList());
        }
    }

    /**
     * Returns the source label, plus the status in parentheses when there is one. Type "2" uses
     * the referral status label; other types use the transfer status. Only the parenthesized part
     * is coloured: orange when type is "2" and it contains "已", grey otherwise. For example,
     * source "AB" and status "X" give "AB(X)" with the colour on characters 2 to 5.
     */
    private CharSequence getValues(ResultCustomerBean customer) {
        String sourceLabel = StrOperateUtils.handleEmptyData(customer.getSourceLabel(), "");

        String label = "2".equals(type) ? customer.getReferralStatusLabel() : customer.getTransferStatus();
        CharSequence editText;
        if (TextUtils.isEmpty(label)) {
            editText = sourceLabel;
        } else {
            label = "(".concat(label).concat(")");
            editText = UIUtils.getSpannableStringColor(sourceLabel.concat(label), "2".equals(type) && label.contains("已") ? 0xffc78f20 : 0xff899097, sourceLabel.length(), sourceLabel.length() + label.length());
        }
        return editText;
    }

    @Override
    @OnClick({R.id.flFollow, R.id.flCall, R.id.flSeize})
    public void onClick(View v) {
        // Always null here, so a customer that is not wait-follow gets a null needFollowFrom.
        String needFollowFrom = null;
        switch (v.getId()) {
            case R.id.flSeize:
                // Seizing and following need the edit permission of the matching customer kind;
                // without it a toast is shown and nothing else happens.
                if ("2".equals(type)) {
                    if (!UserPermissionUtils.getInstance().checkPermission("work:customer:shCustomer:edit")) {
                        ToastUtil.showToast("无操作权限！");
                        return;
                    }
                } else {
                    if (!UserPermissionUtils.getInstance().checkPermission("work:customer:saleCustomer:edit")) {
                        ToastUtil.showToast("无操作权限！");
                        return;
                    }
                }

                // The first tap fetches the dictionary, and its success branch opens the dialog;
                // later taps open it straight from the cache.
                if (customerTypeList != null) {
                    showSeizeDialog();
                } else {
                    dao.getDictList("oa_customer_type");
                }
                break;
            case R.id.flCall:
                // An unselected call button ignores taps. With propertyValue "1" the call goes
                // through the secrecy-phone check; otherwise the phones stored in the tag are
                // offered directly.
                if (flCall.isSelected()) {
                    if ("1".equals(propertyValue)) {
                        showCallBusinessPhoneDialog();
                    } else {
                        CallPhoneDialog.getInstance(_activity)
                                .createBusinessPhoneContent(((String) flCall.getTag()))
                                .show();
                    }
                }
                break;
            case R.id.flFollow:
                if ("2".equals(type)) {
                    if (!UserPermissionUtils.getInstance().checkPermission("work:customer:shCustomer:edit")) {
                        Utils.showToast("无操作权限！");
                        return;
                    }
                } else {
                    if (!UserPermissionUtils.getInstance().checkPermission("work:customer:saleCustomer:edit")) {
                        ToastUtil.showToast("无操作权限！");
                        return;
                    }
                }

                // Taps that arrive before the first successful load are ignored, because the
                // bundle below reads customer fields.
                if (customer == null) {
                    return;
                }
                // The flag is empty here, so handleEmptyData supplies "3". The qualification text
                // is derived from whether mainTypeLabel contains "不".
                String followFlag = "";
                if ("2".equals(type)) {
                    SubmitFollowBundleData bundleData = new SubmitFollowBundleData().setFollowType(FollowType.shCustomer).setItemId(itemId).setPublicCustomer(true).setFollowFlag(StrOperateUtils.handleEmptyData(followFlag,"3")).setNeedFollowFrom(CustomerType.typeWaitFollow.equals(customerType) ? "1" : needFollowFrom).setName(customer.getName()).setNum(customer.getSn())
                            .setCustomerQualifications(StrOperateUtils.handleEmptyData(customer.getMainTypeLabel(), "").contains("不") ? "无购房资格" : "有购房资格");
                    // The current type is attached when either its label or its value is present,
                    // so the follow screen can show it.
                    if (!TextUtils.isEmpty(customer.getCustomerTypeLabel()) || !TextUtils.isEmpty(customer.getCustomerType())) {
                        bundleData.setCustomerType(new Label().setLabel(customer.getCustomerTypeLabel()).setValue(customer.getCustomerType()));
                    }
                    UIHelper.showSubmitFollow(_activity, bundleData);
                } else {
                    SubmitFollowBundleData bundleData = new SubmitFollowBundleData().setFollowType(FollowType.ohCustomer).setItemId(itemId).setPublicCustomer(true).setFollowFlag(StrOperateUtils.handleEmptyData(followFlag,"3")).setNeedFollowFrom(CustomerType.typeWaitFollow.equals(customerType) ? "1" : needFollowFrom).setName(customer.getName()).setNum(customer.getSn())
                            .setCustomerQualifications(StrOperateUtils.handleEmptyData(customer.getMainTypeLabel(), "").contains("不") ? "无购房资格" : "有购房资格");
                    if (!TextUtils.isEmpty(customer.getCustomerTypeLabel()) || !TextUtils.isEmpty(customer.getCustomerType())) {
                        bundleData.setCustomerType(new Label().setLabel(customer.getCustomerTypeLabel()).setValue(customer.getCustomerType()));
                    }
                    UIHelper.showSubmitFollow(_activity, bundleData);
                }
                break;
        }
    }

    /**
     * 拨打电话前先校验隐私号，再弹出拨号框
     */
    private void showCallBusinessPhoneDialog() {
        if (customer.getPhoneLists() == null || customer.getPhoneLists().size() == 0) {
            ToastUtil.showToast("没有可拨打电话！");
        } else if (TextUtils.isEmpty(SpUtil.getProperty(SpHelper.getUser(), "mobile", ""))) {
            ToastUtil.showToast("联系号码为空，请完善个人信息");
        } else {
            if (CallBusinessPhoneDialog.getInstance(_activity).isCreatePhoneContent()) {
                // A pending tip or a logout skips the dialog; the tip flag is consumed so that the
                // next attempt proceeds.
                if (isLogout || isShowTip) {
                    isShowTip = false;
                } else {
                    CallBusinessPhoneDialog.getInstance(_activity)
                            .setBusinessPhoneType("2".equals(type) ? "2" : "3")
                            .setRequestKey(itemId)
                            .setCommon(CustomerType.typeWaitFollow.equals(customerType) ? "3" : null)
                            .setOwnerName(customer.getName())
                            .show();
                }
            } else {
                // The chain and its listener are created once and reused, so the listener reads
                // the fields as they stand at completion time, not as they were when it was built.
                if (chainUtil == null) {
                    chainUtil = new RequestChainUtil(_activity);
                    chainUtil.setAddRequestFailureUrl(false);
                    chainUtil.setApiChainCallBack(this);
                    chainUtil.setListener(new RequestChainUtil.OnRequestCompleteListener() {
                        @Override
                        public void onRequestComplete(String tag) {
                            // On completion a logout or a pending tip suppresses the dial dialog.
                            // A dial-interval message is shown first in a single-button dialog
                            // whose confirmation clears it and opens the dialog; otherwise the
                            // dialog opens at once.
                            if (isLogout || isShowTip) {
                                isShowTip = false;
                            } else if (!TextUtils.isEmpty(intervalTip)) {
                                new ConfirmDialog(_activity).render(intervalTip, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        intervalTip  = null;
                                        CallBusinessPhoneDialog.getInstance(_activity)
                                                .setBusinessPhoneType("2".equals(type) ? "2" : "3")
                                                .setRequestKey(itemId)
                                                .setCommon(CustomerType.typeWaitFollow.equals(customerType) ? "3" : null)
                                                .setOwnerName(customer.getName())
                                                .createBusinessPhoneContent(secrecyPhoneBeans)
                                                .setIsBusinessNumber(true)
                                                .show();
                                    }
                                }).setSingleBtn().show();
                            } else {
                                CallBusinessPhoneDialog.getInstance(_activity)
                                        .setBusinessPhoneType("2".equals(type) ? "2" : "3")
                                        .setRequestKey(itemId)
                                        .setCommon(CustomerType.typeWaitFollow.equals(customerType) ? "3" : null)
                                        .setOwnerName(customer.getName())
                                        .createBusinessPhoneContent(secrecyPhoneBeans)
                                        .setIsBusinessNumber(true)
                                        .show();
                            }
                        }
                    });
                }
                // Only the first phone is checked. Each further phone gets an empty placeholder,
                // and the chain callbacks insert the first phone's result at index 0. For example,
                // three phones give [p, p] and then [result, p, p], matching the phone order.
                secrecyPhoneBeans.clear();
                for (int i = 0; i < customer.getPhoneLists().size(); i++) {
                    if (i == 0) {
                        RequestCallBindRecordCheckSecrecyPhoneBean requestBean = RequestCallBindRecordCheckSecrecyPhoneBean.create();
                        requestBean.setKey(itemId);
                        requestBean.setType("2".equals(type) ? "2" : "3");
                        if (CustomerType.typeWaitFollow.equals(customerType)) {
                            requestBean.setCommon("3");
                        }
                        requestBean.setTypeName("2".equals(type) ? "二手客户" : "一手客户");
                        requestBean.setIndex(String.valueOf(i));
                        chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/om/callBindRecord/checkSecrecyPhone").setRequestStr(GsonUtil.toGsonString(requestBean)));
                    } else {
                        secrecyPhoneBeans.add(new OwnerSecrecyPhoneBean());
                    }
                }
                // Nothing is sent before start; the results then arrive in onApiSuccessChain or
                // onApiFailureChain, and the listener fires after them.
                chainUtil.start();
            }
        }
    }

    /**
     * One bean per phone, in phone order, passed to the dial dialog; it is cleared and rebuilt for
     * each new check.
     */
    private ArrayList<OwnerSecrecyPhoneBean> secrecyPhoneBeans;

    @Override
    public void onApiStartChain(String url, RequestChainUtil.RequestChainBean requestChainBean) {

    }

    /**
     * Each check response inserts exactly one bean at index 0: the parsed bean when it has a
     * virtual mobile, otherwise an empty bean, both marked as requested. The interval tip is
     * stored whenever data is present, even when it is empty.
     */
    @Override
    public boolean onApiSuccessChain(String url, String data, RequestChainUtil.RequestChainBean requestChainBean) {
        if (("/m/om/callBindRecord/checkSecrecyPhone").equals(url)) {
            OwnerSecrecyPhoneBean dataBean = GsonUtil.toBean(data, OwnerSecrecyPhoneBean.class);
            if (dataBean != null && dataBean.getData() != null) {
                intervalTip = dataBean.getData().getDialIntervalTip();
                if (!TextUtils.isEmpty(dataBean.getData().getVirtualMobile())) {
                    dataBean.setIsRequest(true);
                    secrecyPhoneBeans.add(0, dataBean);
                } else {
                    OwnerSecrecyPhoneBean phoneBean = new OwnerSecrecyPhoneBean();
                    phoneBean.setIsRequest(true);
                    secrecyPhoneBeans.add(0, phoneBean);
                }
            } else {
                OwnerSecrecyPhoneBean phoneBean = new OwnerSecrecyPhoneBean();
                phoneBean.setIsRequest(true);
                secrecyPhoneBeans.add(0, phoneBean);
            }
        }
        return true;
    }

    /**
     * Error code "8" with a tip shows the tip, sets isShowTip, and inserts nothing. Every other
     * failure, for any chained URL, inserts an empty requested bean at index 0, as a success
     * without data would.
     */
    @Override
    public boolean onApiFailureChain(String url, String errorCode, String tip, Exception e, RequestChainUtil.RequestChainBean requestChainBean) {
        if (("/m/om/callBindRecord/checkSecrecyPhone").equals(url) && "8".equals(errorCode) && !TextUtils.isEmpty(tip)) {
            ToastUtil.showToast(tip);
            isShowTip = true;
        } else {
            OwnerSecrecyPhoneBean phoneBean = new OwnerSecrecyPhoneBean();
            phoneBean.setIsRequest(true);
            secrecyPhoneBeans.add(0, phoneBean);
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutEvent event) {
        // Only recorded here; the call flow reads it to stop showing dial dialogs.
        isLogout = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // The tag filter ignores selections from dialogs opened by other screens. For type "2" the
        // owner's id is copied into the sharing user when an owner exists; the other type sends
        // only the id and the chosen grade.
        if (getClass().getSimpleName().equals(event.getTag())) {
            String grade = event.getLabelValue();
            if ("2".equals(type)) {
                RequestSeizeCustomerBean requestBean = RequestSeizeCustomerBean.create();
                requestBean.setId(itemId);
                if (customer.getOwner() != null) {
                    requestBean.getSharing().getUser().setId(customer.getOwner().getId());
                }
                requestBean.setCustomerType(grade);
                dao.shCustomerSeizeCustomer(requestBean);
            } else {
                dao.seizeCustomers(itemId, grade);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshDetailEvent event) {
        // Reloads the detail, which re-renders and, on the sale path, may request pkb again while
        // userBean is still null.
        requestData();
    }

    /**
     * Masks the sale customer's mobile when propertyValue is "1", and also when hideNumber is "1",
     * in which case it deselects the call button. Otherwise it returns the mobile unchanged. It
     * needs a loaded sale-customer bean with data present.
     */
    private String Phone(OhCustomerDetailBean ohCustomerDetailBean) {
        String phone = ohCustomerDetailBean.getData().getSaleCustomer().getMobile();
        if ("1".equals(ohCustomerDetailBean.getData().getPropertyValue())) {
            phone = StrOperateUtils.replacePhonesToStar(phone);
        } else if ("1".equals(ohCustomerDetailBean.getData().getHideNumber())) {
            phone = StrOperateUtils.replacePhonesToStar(phone);
            flCall.setSelected(false);
        } else {
            phone = ohCustomerDetailBean.getData().getSaleCustomer().getMobile();
        }
        return phone;
    }
}
