/*
 * Shows one recommended customer's details and lets the user call the customer, confirm a return
 * or assign the customer. onLayoutBefore reads the "type" and "itemId" extras and creates a
 * BusinessDao that reports back to this activity. onLayoutAfter styles the field list and sends
 * the view request; a good response goes to renderUI, which fills the fields, picks the bottom
 * button and builds the two-tab pager on the first pass only. Assignment runs as a chain of
 * EventBus events: the button opens a label dialog, the chosen label opens a department or person
 * picker, and the picker's event confirms and sends the assign request. A successful assignment
 * refreshes the customer list and reloads this screen.
 */
package com.cyleto.erp.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.RequestChainUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.NewSearchDeptBean;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.bean.OwnerSecrecyPhoneBean;
import com.cyleto.erp.bean.RequestCsCustomerAssignedBean;
import com.cyleto.erp.bean.ResultCsCustomerAssignedBean;
import com.cyleto.erp.bean.ResultCustomerBean;
import com.cyleto.erp.bean.ResultRecommendCustomerDetailBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.LogoutEvent;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.NewSelectDeptEvent;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.event.RefreshCustomerListEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.CustomerDetailFollowFragment;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.fragment.RecommendCustomerDetailReturnFragment;
import com.cyleto.erp.inter.OfficeDataAttribute;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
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
 * Receives plain API callbacks through the dao, and chain callbacks for the secrecy-phone check,
 * through RequestChainUtil.ApiChainCallBack.
 */
public class RecommendCustomerDetailActivity extends SubBaseActivity implements RequestChainUtil.ApiChainCallBack {
    private RequestChainUtil chainUtil;
    /**
     * Created in onLayoutBefore with this activity registered as its callback, so its responses
     * come back to onApiSuccess and onApiFailure and are told apart by URL.
     */
    private BusinessDao dao;

    @BindView(R.id.flCall)
    FrameLayout flCall;
    /**
     * Stays null until initFrag runs on the first successful render, which is why initViewPager
     * null-checks both fragments before it touches them.
     */
    private CustomerDetailFollowFragment frag;
    private RecommendCustomerDetailReturnFragment frag2;
    /**
     * Kept parallel to titles: the title at index i labels the fragment at index i, and both the
     * pager adapter and the indicator read these lists.
     */
    private ArrayList<Fragment> frags;

    @BindView(R.id.hvp)
    HeaderViewPager hvp;
    private String intervalTip;
    private boolean isLogout;
    private boolean isShowTip;
    /**
     * Customer id from the intent; it is the key for the view request, the return-confirm screen
     * and the single entry in each assign request.
     */
    private String itemId;
    /**
     * The four assign target options, built on the first assign click and reused for later clicks.
     */
    private ArrayList<Label> labels;

    @BindView(R.id.llBottomContent)
    LinearLayout llBottomContent;

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    /**
     * Last selected page; it starts at 0, which matches the scroll container set to frags.get(0)
     * when the pager is built.
     */
    private int prePosition;
    /**
     * Created by the first label selection and then reused, so each assignment overwrites its
     * attribute, officeId and customer list.
     */
    private RequestCsCustomerAssignedBean requestBean;
    /**
     * Results of the secrecy-phone check, with the newest result always inserted at index 0.
     */
    private ArrayList<OwnerSecrecyPhoneBean> secrecyPhoneBeans;

    @BindView(R.id.svL1)
    SameViewsLayout svL1;

    @BindView(R.id.titleView)
    TitleView titleView;
    private ArrayList<String> titles;

    @BindView(R.id.tvCall)
    TextView tvCall;

    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    @BindView(R.id.tvEdit)
    TextView tvEdit;

    @BindView(R.id.tvName)
    CustomTextView tvName;

    @BindView(R.id.tvType1)
    TextView tvType1;

    @BindView(R.id.tvType2)
    TextView tvType2;

    @BindView(R.id.tvType3)
    TextView tvType3;
    private String type;

    @BindView(R.id.viewPager)
    XViewPager viewPager;

    @Override
    protected int onLayoutId() {
        return R.layout.activity_recommend_customer_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, so picker and dialog events posted while another
        // screen is on top still reach this activity.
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
        // Intent extras are read before the layout so that onLayoutAfter can already use itemId in
        // requestData.
        this.type = getIntentStr("type");
        this.itemId = getIntentStr("itemId");
        this.secrecyPhoneBeans = new ArrayList<>();
        this.titles = new ArrayList<>();
        this.frags = new ArrayList<>();
        this.dao = new BusinessDao(this._activity);
        // The callback must be registered before requestData runs in onLayoutAfter, or the first
        // view response would not reach this activity.
        this.dao.addApiCallBack(this);
    }

    private void initFrag() {
        // Adds the follow-record tab ("动态记录") first and the return-record tab ("退回记录") second,
        // keeping titles and frags in the same order.
        this.frag = BaseFragment.newInstance(CustomerDetailFollowFragment.class);
        this.frags.add(this.frag);
        this.frag2 = BaseFragment.newInstance(RecommendCustomerDetailReturnFragment.class);
        this.frags.add(this.frag2);
        this.titles.add("动态记录");
        this.titles.add("退回记录");
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        this.titleView.setTitle("客户详情", true, false).setBgRes(R.drawable.base_bg_with_bottom_line_e1e3e6);
        // Eleven item names are listed in the exact order that renderUI passes values to
        // setItemValues, so changing one list means changing the other. Position 9 gets its own
        // style, with a larger top padding, a top-line background and a top margin.
        this.svL1.setDefaultValue("-").setCommonStyle(new SameViewsStyleBean.Builder().setPaddingBottom(TDevice.dpToPixel(12)).setPaddingTop(TDevice.dpToPixel(12)).setItemNameColor(-7761769).setItemNameSize(16).setItemNameWidth(-2).setItemValueColor(-14338233).setItemValueSize(16).setItemValueWeight(1).setItemValueGravity(3).create()).setSpecialStyle(9, new SameViewsStyleBean.Builder().setPaddingBottom(TDevice.dpToPixel(12)).setPaddingTop(TDevice.dpToPixel(20)).setItemBg(R.drawable.base_bg_with_top_line_e9ebec).setItemMargins(0, TDevice.dpToPixel(8), 0, 0).setItemNameColor(-7761769).setItemNameSize(16).setItemNameWidth(-2).setItemValueColor(-14338233).setItemValueSize(16).setItemValueWeight(1).setItemValueGravity(3).create()).addItemNames("分配状态：", "需求类型：", "客户来源：", "客资来源：", "微信：", "来自区域：", "推荐公司：", "推荐商圈：", "推荐人：", "推荐日期：", "备注：").create();
        // The buttons start unselected, and onClick ignores the call button until renderUI marks
        // it selected once data has arrived.
        this.tvEdit.setSelected(false);
        this.flCall.setSelected(false);
        this.tvCall.setSelected(false);
        requestData();
    }

    /**
     * Runs on every successful render: it pushes the recommend customer id into fragments that
     * already exist, and builds the pager and tabs only when no adapter is set yet.
     */
    private void initViewPager(ResultCustomerBean customer) {
        CustomerDetailFollowFragment customerDetailFollowFragment = this.frag;
        if (customerDetailFollowFragment != null) {
            customerDetailFollowFragment.setRecommendCustomerId(customer.getRecommendCustomerId());
        }
        RecommendCustomerDetailReturnFragment recommendCustomerDetailReturnFragment = this.frag2;
        if (recommendCustomerDetailReturnFragment != null) {
            recommendCustomerDetailReturnFragment.setRecommendCustomerId(customer.getRecommendCustomerId());
        }
        // Pager and indicator are only built on the first render
        if (this.viewPager.getAdapter() != null) {
            return;
        }
        // On the first call the null checks above were skipped, so the fragments created here get
        // the customer id straight away.
        initFrag();
        this.frag.setRecommendCustomerId(customer.getRecommendCustomerId());
        this.frag2.setRecommendCustomerId(customer.getRecommendCustomerId());
        // With two titles the limit is 1, so both tabs stay alive while the user swipes between
        // them.
        this.viewPager.setOffscreenPageLimit(this.titles.size() - 1);
        this.viewPager.setScrollable(true);
        // The scrolling header follows the first tab's content until the user changes page.
        this.hvp.setCurrentScrollableContainer((HeaderScrollFragment) this.frags.get(0));
        // Whether the header may scroll at all comes from the "booleanKey" intent extra.
        this.hvp.setNeedScroll(getIntentBoolean("booleanKey"));
        this.viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(getSupportFragmentManager(), this.titles, this.frags));
        this.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The scroll container is switched only on a real page change, so the header
                // always tracks the visible tab's content.
                if (RecommendCustomerDetailActivity.this.prePosition != position) {
                    RecommendCustomerDetailActivity.this.hvp.setCurrentScrollableContainer((HeaderScrollFragment) RecommendCustomerDetailActivity.this.frags.get(position));
                    RecommendCustomerDetailActivity.this.prePosition = position;
                }
            }
        });
        // The indicator is built after the adapter is set, because initMagicIndicator binds it to
        // this viewPager.
        initMagicIndicator();
    }

    private void requestData() {
        // This is the only way the detail gets loaded; the result comes back in onApiSuccess under
        // "/m/oa/recCustomer/view".
        this.dao.recCustomerView(this.itemId);
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // One tab title for each entry in titles, which is 2 after initFrag.
                return RecommendCustomerDetailActivity.this.titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new BoldColorFlipPagerTitleView(context);
                simplePagerTitleView.setText((CharSequence) RecommendCustomerDetailActivity.this.titles.get(index));
                simplePagerTitleView.setNormalColor(-7761769);
                simplePagerTitleView.setSelectedColor(RecommendCustomerDetailActivity.this.getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setTextSize(16.0f);
                // Tapping a title moves the pager to that tab; the bind call below keeps the
                // indicator in step when the user swipes instead.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RecommendCustomerDetailActivity.this.viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(TDevice.dpToPixel(2));
                indicator.setLineWidth(TDevice.dpToPixel(30));
                indicator.setRoundRadius(TDevice.dpToPixel(3));
                indicator.setYOffset(TDevice.dpToPixel(12));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(RecommendCustomerDetailActivity.this.getResources().getColor(R.color.theme_color));
                return indicator;
            }
        });
        commonNavigator.setAdjustMode(true);
        this.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(this.magicIndicator, this.viewPager);
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception exception) {
        super.onApiFailure(url, errorCode, tip, exception);
        // Only a failed detail request offers a retry dialog, and its click sends the same request
        // again; other failures get only the base class handling.
        if ("/m/oa/recCustomer/view".equals(url)) {
            UIUtils.showConfirmDialog(this._activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RecommendCustomerDetailActivity.this.requestData();
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/recCustomer/view".equals(url)) {
            ResultRecommendCustomerDetailBean bean = GsonUtil.toBean(data, ResultRecommendCustomerDetailBean.class);
            // A response that cannot be parsed and one with no data are treated alike, with a
            // retry dialog instead of a partial render.
            if (bean != null && bean.getData() != null) {
                renderUI(bean.getData());
            } else {
                UIUtils.showConfirmDialog(this._activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RecommendCustomerDetailActivity.this.requestData();
                    }
                });
            }
        } else if ("/m/oa/recCustomer/assignedRc".equals(url)) {
            ResultCsCustomerAssignedBean csCustomerAssignedBean = GsonUtil.toBean(data, ResultCsCustomerAssignedBean.class);
            if (csCustomerAssignedBean != null && csCustomerAssignedBean.getData() != null) {
                // Shows the server's tip, or "分配成功" when the tip is empty.
                ToastUtil.showToast(StrOperateUtils.handleEmptyData(csCustomerAssignedBean.getData().getTip(), "分配成功"));
            }
            // The list refresh and the reload run even when the assign response has no data, so
            // the status and the bottom button are refreshed from the server.
            RefreshCustomerListEvent.getInstance().send(SubmitFollowActivity.TAG);
            requestData();
        }
    }

    private void renderUI(ResultCustomerBean customer) {
        // Fills the header, the field list and the bottom button from one customer record, then
        // hands that record to initViewPager.
        this.tvName.setOriginalText(customer.getName());
        if (!TextUtils.isEmpty(customer.getSex())) {
            // A sex of "1" adds "(先生)" on a new line, any other non-empty value adds "(女士)", and
            // an empty value adds no suffix.
            this.tvName.setConcatText("1".equals(customer.getSex()) ? "\n(先生)" : "\n(女士)", "-", 11, -7761769, null);
        }
        // The type tag is hidden (8 is View.GONE) when the label is empty or "-"; otherwise it
        // shows the label with "类" appended, so "A" becomes "A类".
        UIUtils.setVisibility((TextUtils.isEmpty(customer.getCustomerTypeLabel()) || "-".equals(customer.getCustomerTypeLabel())) ? 8 : 0, this.tvType1);
        if (!TextUtils.isEmpty(customer.getCustomerTypeLabel()) && !"-".equals(customer.getCustomerTypeLabel())) {
            this.tvType1.setText(customer.getCustomerTypeLabel().concat("类"));
        }
        // From here on the call button works, because onClick checks this selected state.
        this.flCall.setSelected(true);
        this.tvCall.setSelected(true);
        // Values follow the item-name order set in onLayoutAfter. The customer source is always
        // "合作商推荐", and a null anchor gives an empty string.
        this.svL1.setItemValues(customer.getCustomerStatusLabel(), getNeedLabel(customer.getRecommendCustomerAttrtype()), "合作商推荐", customer.getAnchor() == null ? "" : customer.getAnchor().getName(), customer.getWechat(), customer.getCity(), customer.getRecommendCompanyName(), customer.getRecommendScopeNames(), customer.getRecommendUser(), customer.getCreateDate(), customer.getRemarks());
        // onClick reads the phone back from this tag. The back reason stored on tvConfirm is later
        // passed to the return-confirm screen.
        this.flCall.setTag(customer.getPhone());
        this.tvConfirm.setTag(customer.getBackReason());
        // Status "3" shows a "确认" button and status "1" shows a "分配" button; every other status
        // hides the bottom bar. onClick chooses its branch by this button text.
        if ("3".equals(customer.getCustomerStatus())) {
            this.tvConfirm.setText("确认");
            UIUtils.setVisibility(View.VISIBLE, this.llBottomContent, this.tvConfirm);
        } else if ("1".equals(customer.getCustomerStatus())) {
            this.tvConfirm.setText("分配");
            UIUtils.setVisibility(View.VISIBLE, this.llBottomContent, this.tvConfirm);
        } else {
            UIUtils.setVisibility(View.GONE, this.llBottomContent, this.tvConfirm);
        }
        initViewPager(customer);
    }

    // Maps the comma-separated demand type codes to their labels
    private String getNeedLabel(String recommendCustomerAttrtype) {
        if (TextUtils.isEmpty(recommendCustomerAttrtype)) {
            return "";
        }
        // Codes are split on commas and only "0", "1" and "3" produce labels. For example, "0,3"
        // gives "新房 租房", while "1,2" gives "二手" because "2" is skipped.
        String[] parts = recommendCustomerAttrtype.split(",");
        int count = parts.length;
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            String part = parts[i];
            if ("0".equals(part)) {
                // A space is added only after a label that was already appended, so the result has
                // no leading space and skipped codes leave no extra spaces.
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(" ");
                }
                stringBuilder.append("新房");
            } else if ("1".equals(part)) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(" ");
                }
                stringBuilder.append("二手");
            } else if ("3".equals(part)) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(" ");
                }
                stringBuilder.append("租房");
            }
        }
        return stringBuilder.toString();
    }

    @OnClick({R.id.flCall, R.id.tvConfirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.flCall:
                // Before renderUI runs the button is unselected, and a tap does nothing.
                if (this.flCall.isSelected()) {
                    CallPhoneDialog.getInstance(this._activity).createBusinessPhoneContent((String) this.flCall.getTag()).show();
                    return;
                }
                return;
            case R.id.tvConfirm:
                // The branch is chosen by the button text set in renderUI: "分配" opens the assign
                // flow, and any other text, which is "确认", opens the return confirmation.
                if ("分配".equals(this.tvConfirm.getText().toString().trim())) {
                    if (this.labels == null) {
                        this.labels = new ArrayList<>();
                        // Values "1" to "4" are the codes that the SelectDictTypeEvent handler
                        // uses to pick the picker type and the attribute.
                        this.labels.add(new Label().setLabel("二手部门").setValue("1"));
                        this.labels.add(new Label().setLabel("二手人员").setValue("2"));
                        this.labels.add(new Label().setLabel("新房部门").setValue("3"));
                        this.labels.add(new Label().setLabel("新房人员").setValue("4"));
                    }
                    // The dialog is tagged with this class's simple name and the title "请选择属性",
                    // which the SelectDictTypeEvent handler matches. It gets a preselection only
                    // when the button's tag is a Label.
                    SelectLabelDialog.getInstance(this._activity).setCurrentLabelType("请选择属性", "请选择属性", getClass().getSimpleName()).putLabels("请选择属性", this.labels).setMulti(false).setSelectData(this.tvConfirm.getTag() instanceof Label ? (Label) this.tvConfirm.getTag() : null).show();
                    return;
                }
                // The tag here is the back reason string stored by renderUI.
                UIHelper.showRecommendCustomerReturnConfirm(this._activity, this.itemId, (String) this.tvConfirm.getTag());
                return;
            default:
                return;
        }
    }

    private void showCallBusinessPhoneDialog() {
    }

    @Override
    public void onApiStartChain(String url, RequestChainUtil.RequestChainBean chainBean) {
    }

    @Override
    public boolean onApiSuccessChain(String url, String data, RequestChainUtil.RequestChainBean chainBean) {
        // For the secrecy-phone check, the dial-interval tip is kept, and one entry marked as
        // requested is put at the head of the list. That entry is the response itself when it has
        // a virtual mobile; otherwise it is an empty placeholder. Every path returns true.
        if ("/m/om/callBindRecord/checkSecrecyPhone".equals(url)) {
            OwnerSecrecyPhoneBean dataBean = GsonUtil.toBean(data, OwnerSecrecyPhoneBean.class);
            if (dataBean != null && dataBean.getData() != null) {
                this.intervalTip = dataBean.getData().getDialIntervalTip();
                if (!TextUtils.isEmpty(dataBean.getData().getVirtualMobile())) {
                    dataBean.setIsRequest(true);
                    this.secrecyPhoneBeans.add(0, dataBean);
                    return true;
                }
                OwnerSecrecyPhoneBean ownerSecrecyPhoneBean = new OwnerSecrecyPhoneBean();
                ownerSecrecyPhoneBean.setIsRequest(true);
                this.secrecyPhoneBeans.add(0, ownerSecrecyPhoneBean);
                return true;
            }
            OwnerSecrecyPhoneBean ownerSecrecyPhoneBean2 = new OwnerSecrecyPhoneBean();
            ownerSecrecyPhoneBean2.setIsRequest(true);
            this.secrecyPhoneBeans.add(0, ownerSecrecyPhoneBean2);
            return true;
        }
        return true;
    }

    @Override
    public boolean onApiFailureChain(String url, String errorCode, String tip, Exception e, RequestChainUtil.RequestChainBean chainBean) {
        // A failed secrecy-phone check with code "8" and a non-empty tip shows that tip and sets
        // isShowTip, and it adds no entry. Every other failure adds an empty entry marked as
        // requested at the head of the list.
        if ("/m/om/callBindRecord/checkSecrecyPhone".equals(url) && "8".equals(errorCode) && !TextUtils.isEmpty(tip)) {
            ToastUtil.showToast(tip);
            this.isShowTip = true;
            return true;
        }
        OwnerSecrecyPhoneBean ownerSecrecyPhoneBean = new OwnerSecrecyPhoneBean();
        ownerSecrecyPhoneBean.setIsRequest(true);
        this.secrecyPhoneBeans.add(0, ownerSecrecyPhoneBean);
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutEvent event) {
        this.isLogout = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        // The screen closes when the recommend customer list posts a refresh with its own tag.
        if (RecommendCustomerListActivity.TAG.equals(event.getTag())) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // Only label picks from this activity's "请选择属性" dialog are handled, so selections made in
        // other screens' dialogs are ignored.
        if (getClass().getSimpleName().equals(event.getTag()) && "请选择属性".equals(event.getTitle()) && event.getLabel() != null) {
            if (this.requestBean == null) {
                // Created once, with source flag "1", which later assignments keep.
                this.requestBean = RequestCsCustomerAssignedBean.create();
                this.requestBean.setSourceFlag("1");
            }
            // Codes "1" and "2" set attribute "2" and use OFFICE_TYPE_SH, while "3" and "4" set
            // attribute "1" and use OFFICE_TYPE_OH. Odd codes open a department picker and even
            // codes open a person picker. Each picker is tagged with this class's name so that its
            // result event comes back here.
            if ("1".equals(event.getLabel().value)) {
                this.requestBean.setAttribute("2");
                UIHelper.showNewSearchDept(this._activity, new NewSearchDeptBean<>().setTag(RecommendCustomerDetailActivity.class.getSimpleName()).setTitle("选择部门").setType(OfficeDataType.office).setIsAll("true").setAttribute(OfficeDataAttribute.OFFICE_TYPE_SH));
            } else if ("2".equals(event.getLabel().value)) {
                this.requestBean.setAttribute("2");
                UIHelper.showNewSearchDeptUser(this._activity, new NewSearchDeptUserBean<>().setTag(RecommendCustomerDetailActivity.class.getSimpleName()).setTitle("选择人员").setType(OfficeDataType.user).setImitateSearchNativeData(true).setIsAll("true").setAttribute(OfficeDataAttribute.OFFICE_TYPE_SH));
            } else if ("3".equals(event.getLabel().value)) {
                this.requestBean.setAttribute("1");
                UIHelper.showNewSearchDept(this._activity, new NewSearchDeptBean<>().setTag(RecommendCustomerDetailActivity.class.getSimpleName()).setTitle("选择部门").setType(OfficeDataType.office).setIsAll("true").setAttribute(OfficeDataAttribute.OFFICE_TYPE_OH));
            } else if ("4".equals(event.getLabel().value)) {
                this.requestBean.setAttribute("1");
                UIHelper.showNewSearchDeptUser(this._activity, new NewSearchDeptUserBean<>().setTag(RecommendCustomerDetailActivity.class.getSimpleName()).setTitle("选择人员").setType(OfficeDataType.user).setImitateSearchNativeData(true).setIsAll("true").setAttribute(OfficeDataAttribute.OFFICE_TYPE_OH));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDeptEvent event) {
        // This handler relies on the label event having created requestBean first, and it uses
        // only the first checked department.
        if (getClass().getSimpleName().equals(event.getTag())) {
            ConfirmDialog.getInstance(this._activity).render("是否分配给" + event.getCheckNodes().get(0).getName(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (RecommendCustomerDetailActivity.this.dao == null) {
                        RecommendCustomerDetailActivity.this.dao = new BusinessDao(RecommendCustomerDetailActivity.this._activity);
                        RecommendCustomerDetailActivity.this.dao.addApiCallBack(RecommendCustomerDetailActivity.this._activity);
                    }
                    // The list is cleared first, so each request assigns only this customer; the
                    // department's office id goes into officeId.
                    RecommendCustomerDetailActivity.this.requestBean.getCsCustomerList().clear();
                    RecommendCustomerDetailActivity.this.requestBean.setOfficeId(event.getCheckNodes().get(0).getOfficeId());
                    RecommendCustomerDetailActivity.this.requestBean.getCsCustomerList().add(RecommendCustomerDetailActivity.this.itemId);
                    // The response comes back in onApiSuccess under
                    // "/m/oa/recCustomer/assignedRc", which refreshes the list and reloads the
                    // detail.
                    RecommendCustomerDetailActivity.this.dao.recCustomerAssignedRc(RecommendCustomerDetailActivity.this.requestBean);
                }
            }).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        // Same flow as the department case, but for a person picked in the person picker.
        if (getClass().getSimpleName().equals(event.getTag())) {
            ConfirmDialog.getInstance(this._activity).render("是否分配给" + event.getDataBeans().get(0).getUserName(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (RecommendCustomerDetailActivity.this.dao == null) {
                        RecommendCustomerDetailActivity.this.dao = new BusinessDao(RecommendCustomerDetailActivity.this._activity);
                        RecommendCustomerDetailActivity.this.dao.addApiCallBack(RecommendCustomerDetailActivity.this._activity);
                    }
                    RecommendCustomerDetailActivity.this.requestBean.getCsCustomerList().clear();
                    // For a person target, the chosen user's id is sent in the officeId field.
                    RecommendCustomerDetailActivity.this.requestBean.setOfficeId(event.getDataBeans().get(0).getUserId());
                    RecommendCustomerDetailActivity.this.requestBean.getCsCustomerList().add(RecommendCustomerDetailActivity.this.itemId);
                    RecommendCustomerDetailActivity.this.dao.recCustomerAssignedRc(RecommendCustomerDetailActivity.this.requestBean);
                }
            }).show();
        }
    }
}
