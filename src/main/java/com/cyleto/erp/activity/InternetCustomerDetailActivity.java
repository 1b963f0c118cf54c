/*
 * Shows one internet-customer record: the id, list type and status come from the intent,
 * BusinessDao loads the record, and render() fills the header labels, two label/value lists and a
 * two-tab pager (demand info and follow records). The bottom bar can call, add a follow-up,
 * withdraw or delete the record. A successful withdraw or delete sends a RefreshAdapterEvent with
 * the list screen's tag, and this activity's own subscriber answers that event by finishing.
 * Calling a virtual number goes through a RequestChainUtil whose callbacks fill secrecyPhoneBeans,
 * intervalTip and isShowTip before its completion listener opens CallBusinessPhoneDialog. Every
 * call path reads bean, which is only set once a view response arrives.
 */
package com.cyleto.erp.activity;

import android.content.Context;
import android.graphics.Color;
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
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.bean.OwnerSecrecyPhoneBean;
import com.cyleto.erp.bean.RequestCallBindRecordCheckSecrecyPhoneBean;
import com.cyleto.erp.bean.ResultInternetCustomerDetailBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.SubmitFollowBundleData;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.CustomerDetailFollowFragment;
import com.cyleto.erp.fragment.CustomerDetailNeedInfoFragment;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.inter.FollowType;
import com.cyleto.erp.inter.ListType;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.CallBusinessPhoneDialog;
import com.cyleto.erp.view.CallPhoneDialog;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.HeaderViewPager;
import com.cyleto.erp.view.SameViewsLayout;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;
import java.util.Arrays;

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
 * Implements ApiChainCallBack so that the secrecy-phone check run by chainUtil reports back to
 * onApiSuccessChain and onApiFailureChain.
 */
public class InternetCustomerDetailActivity extends SubBaseActivity implements RequestChainUtil.ApiChainCallBack {
    @BindView(R.id.titleView)
    TitleView titleView;

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    XViewPager viewPager;

    @BindView(R.id.hvp)
    HeaderViewPager hvp;

    @BindView(R.id.tvName)
    CustomTextView tvName;
    @BindView(R.id.llBottomContent)
    LinearLayout llBottomContent;

    @BindView(R.id.tvType1)
    TextView tvType1;

    @BindView(R.id.tvType2)
    TextView tvType2;

    @BindView(R.id.tvType3)
    TextView tvType3;

    @BindView(R.id.tvCreate)
    TextView tvCreate;
    @BindView(R.id.tvCreateTitle)
    CustomTextView tvCreateTitle;

    @BindView(R.id.tvOwner)
    CustomTextView tvOwner;
    @BindView(R.id.svL1)
    SameViewsLayout svL1;
    @BindView(R.id.svL2)
    SameViewsLayout svL2;
    @BindView(R.id.tvEdit)
    TextView tvEdit;

    @BindView(R.id.flCall)
    FrameLayout flCall;

    @BindView(R.id.flFollow)
    FrameLayout flFollow;

    @BindView(R.id.flCancel)
    FrameLayout flCancel;
    @BindView(R.id.flDelete)
    FrameLayout flDelete;
    @BindView(R.id.tvCall)
    TextView tvCall;
    @BindView(R.id.space)
    Space space;

    /**
     * titles and frags are parallel lists, so index 0 is the demand-info tab in both and index 1
     * is the follow-record tab.
     */
    private ArrayList<String> titles;
    private ArrayList<Fragment> frags;
    /**
     * Same instance as frags[0]; render() hands it the demand list directly.
     */
    private BaseFragment needFrag;


    private String itemId;
    private String listType;
    private String status;
    private BusinessDao dao;
    /**
     * Starts at 0 to match the scroll container set to frags.get(0) in onLayoutAfter.
     */
    private int prePosition;
    /**
     * One entry per phone number of the record, in phone order; rebuilt on each virtual-call
     * attempt and handed to the call dialog.
     */
    private ArrayList<OwnerSecrecyPhoneBean> secrecyPhoneBeans = new ArrayList<>();
    /**
     * Created on the first virtual-call attempt and reused after that, so the completion listener
     * is attached only once.
     */
    private RequestChainUtil chainUtil;
    /**
     * Dial-interval message from the last secrecy-phone response; when it is non-empty, a confirm
     * dialog appears before the call dialog, and the confirm click clears it.
     */
    private String intervalTip;
    /**
     * Set when the check fails with code 8 and a tip; the next completion or reuse path consumes
     * it and skips opening the call dialog once.
     */
    private boolean isShowTip;
    /**
     * Null until the view request succeeds; the call handlers dereference it.
     */
    private ResultInternetCustomerDetailBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy so onEventMainThread only receives events while
        // the activity exists.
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
        titles = new ArrayList<>();
        frags = new ArrayList<>();
        // Tab titles are added in the same order as the fragments below; the indicator and the
        // pager adapter both rely on that pairing.
        titles.add("需求信息");
        titles.add("维护记录");
        needFrag = BaseFragment.newInstance(CustomerDetailNeedInfoFragment.class);
        frags.add(needFrag);
        frags.add(BaseFragment.newInstance(CustomerDetailFollowFragment.class));
        // listType decides whether the bottom bar shows and which call path applies; status
        // decides edit, delete and withdraw visibility in render().
        itemId = getIntentStr("itemId");
        listType = getIntentStr("type");
        status = getIntentStr("status");
        dao = new BusinessDao(_activity);
        // Routes the dao's responses to this activity's onApiSuccess and onApiFailure overrides.
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_internet_customer_detail;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("客户详情", true, false).setBgRes(R.drawable.base_bg_with_bottom_line_e1e3e6);
        tvCreateTitle.setConcatText("人", Color.WHITE);
        // Nine item names; setItemValues in render() passes nine values in the same order, and
        // position 6 gets its own style with a bottom line and margin.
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
                .setSpecialStyle(6, new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(20))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemBg(R.drawable.base_bg_with_bottom_line_e9ebec)
                        .setItemMargins(0, 0, 0, TDevice.dpToPixel(8))
                        .setItemNameColor(0xff899097)
                        .setItemNameSize(16)
                        .setItemNameWidth(-2)
                        .setItemValueColor(0xff253747)
                        .setItemValueSize(16)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.LEFT)
                        .create())
                .addItemNames("购房资格：", "来自城市：", "客户编号：", "符合条件：", "年龄：", "身份证号：", "QQ：", "微信：", "客户来源：")
                .create();

        svL2.setDefaultValue("-").setCommonStyle(new SameViewsStyleBean.Builder()
                .setPaddingBottom(TDevice.dpToPixel(12))
                .setPaddingTop(TDevice.dpToPixel(12))
                .setItemNameColor(0xff899097)
                .setItemNameSize(16)
                .setItemNameWidth(-2)
                .setItemValueColor(0xff253747)
                .setItemValueSize(16)
                .setItemValueWeight(1)
                .create())
                .addItemNames("录入时间：", "备注信息：")
                .create();

        // With two tabs this is 1, so both fragments stay alive while the user switches between
        // them.
        viewPager.setOffscreenPageLimit(titles.size() - 1);
        viewPager.setScrollable(true);
        // The header pager scrolls together with the current tab's fragment, so each entry of
        // frags must be a HeaderScrollFragment or this cast fails.
        hvp.setCurrentScrollableContainer((HeaderScrollFragment) frags.get(0));
        hvp.setNeedScroll(getIntentBoolean("booleanKey"));
        viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(getSupportFragmentManager(), titles, frags));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Repointing the header's scroll container only when the page really changes keeps
                // it in step with the visible tab.
                if (prePosition != position) {
                    hvp.setCurrentScrollableContainer((HeaderScrollFragment) frags.get(position));
                    prePosition = position;
                }
            }
        });
        // Both views are marked selected so the call button draws in its selected style.
        flCall.setSelected(true);
        tvCall.setSelected(true);
        initMagicIndicator();
        // Runs after the views and tabs are set up, because the response is rendered straight into
        // them.
        requestData();
    }

    private void requestData() {
        dao.csCustomerView(itemId);
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Each tab title is built by getTitleView; clicking one moves the pager to that index, and
        // the line indicator follows through ViewPagerHelper.bind.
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
                simplePagerTitleView.setNormalColor(0xff899097);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setTextSize(18);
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
        // Adjust mode spreads the two titles across the full indicator width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // A retry dialog appears only for the view request; a failed withdraw or delete is left to
        // the superclass handler.
        if ("/m/oa/csCustomer/view".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestData();
                }
            });
        }
    }

    @Override
    @OnClick({R.id.tvEdit, R.id.flCall, R.id.flDelete, R.id.flCancel, R.id.flFollow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.flCall:
                // The virtual-number path applies when the record allows personal calls in the
                // user list, or department calls in the dept list; any other list type uses the
                // plain dialog below.
                if ((ListType.user.equals(listType) && "1".equals(bean.getData().getPersonal()))
                    || (ListType.dept.equals(listType) && "1".equals(bean.getData().getDepartment()))) {//呼叫虚拟号码
                    String[] phones = bean.getData().getPhone().split(",");
                    // split never returns null. When the first number is not 11 characters long
                    // but has more than one, the plain dialog is used; for example "12345" has
                    // length 5 and opens the plain dialog. An empty phone string gives [""] with
                    // length 0 and still reaches showCallBusinessPhoneDialog.
                    if(phones != null && phones[0].length() != 11 && phones[0].length() > 1) {//非11位号码，显示原呼叫弹框
                        CallPhoneDialog.getInstance(_activity).createBusinessPhoneContent((String) flCall.getTag()).show();
                        return;
                    }
                    showCallBusinessPhoneDialog();
                    return;
                }
                // The tag holds the raw phone string that render() stored on flCall.
                CallPhoneDialog.getInstance(_activity).createBusinessPhoneContent((String) flCall.getTag()).show();
                break;
            case R.id.flCancel:
                // Withdraw, delete, follow-up and edit all check the same permission string before
                // acting.
                if (!UserPermissionUtils.getInstance().checkPermission("work:networkClient:edit")) {
                    ToastUtil.showToast("没有操作权限");
                    return;
                }
                ConfirmDialog.getInstance(_activity).render("是否撤回这条数据", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sent only after the user confirms; onApiSuccess handles the result
                        // through the withdraw URL branch.
                        dao.csCustomerWithdraw(itemId);
                    }
                }).show();
                break;
            case R.id.flDelete:
                if (!UserPermissionUtils.getInstance().checkPermission("work:networkClient:edit")) {
                    ToastUtil.showToast("没有操作权限");
                    return;
                }
                ConfirmDialog.getInstance(_activity).render("是否删除这条数据", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.csCustomerDelete(itemId);
                    }
                }).show();
                break;
            case R.id.flFollow:
                if (!UserPermissionUtils.getInstance().checkPermission("work:networkClient:edit")) {
                    ToastUtil.showToast("没有操作权限");
                    return;
                }
                UIHelper.showSubmitFollow(_activity, new SubmitFollowBundleData().setFollowType(FollowType.internetCustomer).setItemId(itemId));
                break;
            case R.id.tvEdit:
                // render() selects tvEdit only when status is not "1", so for status "1" a tap
                // does nothing.
                if(tvEdit.isSelected()) {
                    if (!UserPermissionUtils.getInstance().checkPermission("work:networkClient:edit")) {
                        ToastUtil.showToast("没有操作权限");
                        return;
                    }
                    UIHelper.showAddInternetCustomer(_activity, itemId,listType);
                }
                break;
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/csCustomer/view".equals(url)) {
            // A parse failure or a missing data object shows the retry dialog instead of
            // rendering, so bean may be non-null while its data is null.
            bean = GsonUtil.toBean(data, ResultInternetCustomerDetailBean.class);
            if (bean != null && bean.getData() != null) {
                render(bean.getData());
            } else {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData();
                    }
                });
            }
        } else if ("/m/oa/csCustomer/delete".equals(url)) {
            ToastUtil.showToast("删除成功！");
            // This event also reaches this activity's own subscriber, which closes the screen
            // after the list is told to refresh.
            RefreshAdapterEvent.getInstance().send(InternetCustomerListActivity.TAG);
        } else if ("/m/oa/csCustomer/withdraw".equals(url)) {
            ToastUtil.showToast("撤回成功！");
            RefreshAdapterEvent.getInstance().send(InternetCustomerListActivity.TAG);
        }
    }

    private void render(ResultInternetCustomerDetailBean.DataBean data) {
        // Records opened from the company list get no bottom bar at all. For other lists, withdraw
        // starts hidden. A status other than "1" makes the record editable and deletable. With
        // status "1", delete is hidden and withdraw appears only when the record has no owner id.
        if (ListType.company.equals(listType)) {
            UIUtils.setVisibility(View.GONE, llBottomContent);
        } else {
            UIUtils.setVisibility(View.GONE, flCancel);
            if (!"1".equals(status)) {
                tvEdit.setSelected(true);
                UIUtils.setVisibility(View.VISIBLE, flDelete);
            } else {
                if (data.getOwner() == null || TextUtils.isEmpty(data.getOwner().getId())) {
                    UIUtils.setVisibility(View.VISIBLE, flCancel);
                }
                tvEdit.setSelected(false);
                UIUtils.setVisibility(View.GONE, flDelete);
            }
            UIUtils.setVisibility(View.VISIBLE, llBottomContent, flFollow);
        }
        needFrag.bindData(data.getDemandList());
        tvName.setOriginalText(data.getName());

        if (!TextUtils.isEmpty(data.getSex())) {
            // Sex "1" appends the first salutation; any other non-empty value appends the second.
            tvName.setConcatText("1".equals(data.getSex()) ? "\n(先生)" : "\n(女士)", "-", 11, 0xff899097, null);
        }
        if (TextUtils.isEmpty(data.getCustomerTypeLabel())) {
            UIUtils.setVisibility(View.GONE, tvType1);
        } else {
            UIUtils.setVisibility(View.VISIBLE, tvType1);
            tvType1.setText(data.getCustomerTypeLabel().concat("类"));
        }

        // mainType "0" shows the first label and selects the view, "1" shows the second, and any
        // other non-empty value except "2" shows the third; empty or "2" hides the view.
        if (TextUtils.isEmpty(data.getMainType()) || "2".equals(data.getMainType())) {
            UIUtils.setVisibility(View.GONE, tvType2);
        } else {
            UIUtils.setVisibility(View.VISIBLE, tvType2);
            tvType2.setText("0".equals(data.getMainType()) ? "符合购房" : ("1".equals(data.getMainType()) ? "不符合购房" : "待标识"));
            tvType2.setSelected("0".equals(data.getMainType()));
        }

        if (TextUtils.isEmpty(data.getTypeLabel())) {
            UIUtils.setVisibility(View.GONE, tvType3);
        } else {
            UIUtils.setVisibility(View.VISIBLE, tvType3);
            tvType3.setText(data.getTypeLabel());
        }

        // The plain call dialog later reads this phone string back through flCall.getTag().
        flCall.setTag(data.getPhone());
        // Hides the item at position 3 of svL1, whose value is still passed in setItemValues.
        svL1.setVisibility(View.GONE, 3);

        String source = "", statusLabel = "";
        // Source codes 9, 10 and 11 map to labels; any other code leaves source empty.
        if ("9".equals(data.getSource())) {
            source = "网络运营";
        } else if ("10".equals(data.getSource())) {
            source = "电呼分配";
        } else if ("11".equals(data.getSource())) {
            source = "客服";
        }

        // The first value is the accord-condition labels only when mainType is "0"; otherwise it
        // is the fixed "不符合" text. statusLabel is empty here, so the grey span starts and ends at
        // source.length().
        svL1.setItemValues("0".equals(data.getMainType()) ? data.getAccordConditionLabels() : "不符合", data.getCity(), data.getSn(), data.getAccordCondition(), data.getAge(), data.getIdNumber(), data.getQqNum(), data.getWechat()
                , UIUtils.getSpannableString(source.concat(statusLabel), 0xff899097, source.length(), source.length() + statusLabel.length()));
        // A missing creator or owner is shown as "-".
        tvCreate.setText(data.getCreateBy() == null ? "-" :data.getCreateBy().getName());
        tvOwner.setConcatText(data.getOwner() == null ? "-" :data.getOwner().getName(), 0xff253747);
        svL2.setItemValues(data.getCreateDate(), data.getRemarks());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        // Any RefreshAdapterEvent carrying the list screen's tag closes this screen, including the
        // one this activity sends after a delete or withdraw.
        if (InternetCustomerListActivity.TAG.equals(event.getTag())) {
            finish();
        }
    }

    private void showCallBusinessPhoneDialog() {
        // Splits on every non-digit, so "123,456" gives ["123", "456"]. Trailing empty strings are
        // dropped, so "," gives an empty list and triggers the toast below.
        ArrayList<String> phones = new ArrayList<>(Arrays.asList(bean.getData().getPhone().split("\\D")));
        if (phones.size() == 0) {
            ToastUtil.showToast("没有可拨打电话！");
            return;
        }
        // The current user's own mobile, read from shared preferences, must be set before a
        // virtual call is placed.
        if (TextUtils.isEmpty(SpUtil.getProperty(SpHelper.getUser(), "mobile", ""))) {
            ToastUtil.showToast("联系号码为空，请完善个人信息");
            return;
        }
        // When the dialog already holds phone content, it is shown again without a new check,
        // unless a pending code-8 tip asks for one skip.
        if (CallBusinessPhoneDialog.getInstance(_activity).isCreatePhoneContent()) {//有数据时
            if (isShowTip) {//有提示，先拦截
                isShowTip = false;
                return;
            }
            CallBusinessPhoneDialog.getInstance(_activity).setBusinessPhoneType("12")
                    .setFollowFlag("1")
                    .setRequestKey(bean.getData().getId())
                    .setOwnerName(bean.getData().getName())
                    .show();
            return;
        } else if (chainUtil == null) {
            chainUtil = new RequestChainUtil(_activity);
            chainUtil.setAddRequestFailureUrl(false);
            chainUtil.setApiChainCallBack(this);
            // Runs after the chain finishes, when the chain callbacks have already put the first
            // number's result at position 0 of secrecyPhoneBeans.
            chainUtil.setListener(new RequestChainUtil.OnRequestCompleteListener() {
                @Override
                public void onRequestComplete(String from) {
                    if (isShowTip) {//有提示，先拦截
                        isShowTip = false;
                        return;
                    }
                    // A dial-interval tip is shown in a single-button confirm first, and the call
                    // dialog opens only from that button.
                    if (!TextUtils.isEmpty(intervalTip)) {
                        new ConfirmDialog(_activity).render(intervalTip, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                intervalTip = null;
                                CallBusinessPhoneDialog.getInstance(_activity).setBusinessPhoneType("12")
                                        .setFollowFlag("1")
                                        .setRequestKey(bean.getData().getId())
                                        .setOwnerName(bean.getData().getName())
                                        .createBusinessPhoneContent(secrecyPhoneBeans)
                                        .setIsBusinessNumber(true)
                                        .show();
                            }
                        }).setSingleBtn().show();
                    } else {
                        CallBusinessPhoneDialog.getInstance(_activity).setBusinessPhoneType("12")
                                .setFollowFlag("1")
                                .setRequestKey(bean.getData().getId())
                                .setOwnerName(bean.getData().getName())
                                .createBusinessPhoneContent(secrecyPhoneBeans)
                                .setIsBusinessNumber(true)
                                .show();
                    }
                }
            });
        }
        // Only the first number is checked on the server; every other number gets an empty
        // placeholder. For three numbers, two placeholders are added here, and the chain callback
        // later inserts the first result at index 0, giving three entries in phone order.
        secrecyPhoneBeans.clear();
        for (int i = 0; i < phones.size(); i++) {
            if (i == 0) {//第一个才请求
                RequestCallBindRecordCheckSecrecyPhoneBean requestBean = RequestCallBindRecordCheckSecrecyPhoneBean.create();
                requestBean.setKey(bean.getData().getId());
                requestBean.setType("12");
                requestBean.setTypeName("一手客户");
                requestBean.setIndex(String.valueOf(i));
                chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/om/callBindRecord/checkSecrecyPhone").setRequestStr(GsonUtil.toGsonString(requestBean)));
            } else {
                secrecyPhoneBeans.add(new OwnerSecrecyPhoneBean());
            }
        }
        // Results arrive through onApiSuccessChain or onApiFailureChain, and after that the
        // completion listener decides what to show.
        chainUtil.start();
    }

    @Override
    public void onApiStartChain(String url, RequestChainUtil.RequestChainBean requestChainBean) {

    }

    @Override
    public boolean onApiSuccessChain(String url, String data, RequestChainUtil.RequestChainBean requestChainBean) {
        // A response with an empty virtual mobile, or with no data, still inserts a bean marked as
        // requested at index 0, so the list keeps one entry per phone.
        if ("/m/om/callBindRecord/checkSecrecyPhone".equals(url)) {
            OwnerSecrecyPhoneBean dataBean = GsonUtil.toBean(data, OwnerSecrecyPhoneBean.class);
            if (dataBean != null && dataBean.getData() != null) {
                intervalTip = dataBean.getData().getDialIntervalTip();
                if (TextUtils.isEmpty(dataBean.getData().getVirtualMobile())) {//为空表示不能拨打
                    OwnerSecrecyPhoneBean ownerSecrecyPhoneBean = new OwnerSecrecyPhoneBean();
                    ownerSecrecyPhoneBean.setIsRequest(true);
                    secrecyPhoneBeans.add(0, ownerSecrecyPhoneBean);
                } else {
                    dataBean.setIsRequest(true);
                    secrecyPhoneBeans.add(0, dataBean);
                }
            } else {
                OwnerSecrecyPhoneBean ownerSecrecyPhoneBean = new OwnerSecrecyPhoneBean();
                ownerSecrecyPhoneBean.setIsRequest(true);
                secrecyPhoneBeans.add(0, ownerSecrecyPhoneBean);
            }
        }
        return true;
    }

    @Override
    public boolean onApiFailureChain(String url, String errorCode, String tip, Exception e, RequestChainUtil.RequestChainBean requestChainBean) {
        // Error code 8 with a tip only shows the tip and sets isShowTip, so no bean is inserted
        // and the listener skips the dialog once. Any other failure inserts a requested
        // placeholder at index 0.
        if ("/m/om/callBindRecord/checkSecrecyPhone".equals(url) && "8".equals(errorCode) && !TextUtils.isEmpty(tip)) {
            ToastUtil.showToast(tip);
            isShowTip = true;
        } else {
            OwnerSecrecyPhoneBean ownerSecrecyPhoneBean = new OwnerSecrecyPhoneBean();
            ownerSecrecyPhoneBean.setIsRequest(true);
            secrecyPhoneBeans.add(0, ownerSecrecyPhoneBean);
        }
        return true;
    }
}
