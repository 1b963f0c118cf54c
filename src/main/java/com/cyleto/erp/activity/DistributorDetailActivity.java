/*
 * Shows one distributor's details in three tabbed fragments, with bottom buttons for workflow
 * actions such as release, edit, delete, submit, withdraw, approve, reject and follow-up.
 * onLayoutBefore builds the fragments and reads the bundle bean from the intent. onLayoutAfter
 * wires the pager, picks the visible buttons from the bean's entry flags, source and approval
 * status, and then requests the detail. API results come back through onApiSuccess and
 * onApiFailure keyed by URL path. Button clicks dispatch on the button's displayed text, dialog
 * confirmations return through onInputConfirm keyed by form tag, and every successful
 * state-changing call broadcasts a RefreshAdapterEvent tagged with this class's simple name and
 * closes the screen.
 */
package com.cyleto.erp.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.bean.RequestApprovalBean;
import com.cyleto.erp.bean.ResultDistributorDetailBean;
import com.cyleto.erp.bean.ViewDistributorDetailBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.DistributorDetailFollowListFragment;
import com.cyleto.erp.fragment.DistributorDetailHistoryInfoFragment;
import com.cyleto.erp.fragment.NewDistributorDetailInfoFragment;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.InputDialog;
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
 * 分销商详情页
 */
public class DistributorDetailActivity extends SubBaseActivity implements InputDialog.OnInputConfirmListener {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.tv0)
    TextView tv0;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    /**
     * Parallel lists: the fragment at index i is shown under the title at index i, in the order
     * info, follow-up list, history.
     */
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;
    private NewDistributorDetailInfoFragment infoFragment;
    private DistributorDetailFollowListFragment followListFragment;
    private DistributorDetailHistoryInfoFragment historyInfoFragment;
    /**
     * Read from the intent extra "serializableExtra"; when it is null, onLayoutBefore finishes the
     * screen, and renderActionUI and requestData check it before use.
     */
    private ViewDistributorDetailBundleBean bundleBean;
    private BusinessDao dao;
    /**
     * Last successful detail response, or null until one arrives; it lets a tab switch rebind data
     * and lets actions read the distributor name and source id.
     */
    private ResultDistributorDetailBean resultBean;
    /**
     * Release-reason hint, built on first use and then reused.
     */
    private SpannableString inputHintSpannableString;
    /**
     * Hint shared by the approve and reject dialogs, built on first use and then reused.
     */
    private SpannableString inputHintSpannableString2;
    /**
     * Captured when the release dialog opens and read later in onInputConfirm, because the
     * confirmation arrives after handleAction has returned.
     */
    private String sourceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so RefreshAdapterEvent reaches
        // onEventMainThread only while this screen exists.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        if (titles == null) {
            titles = new ArrayList<>();
        }
        infoFragment = BaseFragment.newInstance(NewDistributorDetailInfoFragment.class);
        followListFragment = BaseFragment.newInstance(DistributorDetailFollowListFragment.class);
        historyInfoFragment = BaseFragment.newInstance(DistributorDetailHistoryInfoFragment.class);
        fragments.add(infoFragment);
        fragments.add(followListFragment);
        fragments.add(historyInfoFragment);
        titles.add("分销信息");
        titles.add("维护记录");
        titles.add("历史信息");
        bundleBean = (ViewDistributorDetailBundleBean) getIntent().getSerializableExtra("serializableExtra");
        dao = new BusinessDao(_activity);
        // Registers this activity so the dao's responses reach onApiSuccess and onApiFailure
        // below.
        dao.addApiCallBack(this);
        if (bundleBean == null) {
            ToastUtil.showToast("初始化数据失败");
            finish();
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_distribution_detail;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("分销商详情", true, false);
        initViewPager();
        renderActionUI();
        requestData();
    }

    /**
     * Sets labels and visibility on the four slots tv0 to tv3. The labels are what handleAction
     * switches on, so every label set here needs a matching case there. Example: entered from "my"
     * with source "newAdd" and approval status "1", all four slots show 修改, 删除, 提交 and 维护.
     */
    private void renderActionUI() {
        tv3.setText("维护");
        // The "my" entry is checked before the data entry; in this branch, a source other than
        // "groupPool" or "newAdd" leaves every slot as the layout defines it.
        if (bundleBean != null && bundleBean.getIsFromMy()) {//我的
            if ("groupPool".equals(bundleBean.getSource())) {//集团分销商 同条数据显示 释放 维护
                tv0.setText("释放");
                UIUtils.setVisibility(View.VISIBLE, llBottom, tv0, tv3);
                UIUtils.setVisibility(View.GONE, tv1, tv2);
            } else if ("newAdd".equals(bundleBean.getSource())) {//自主开发
                if ("1".equals(bundleBean.getApprovalStatus())) {//修改 删除 提交 维护
                    UIUtils.setVisibility(View.VISIBLE, llBottom, tv0, tv1, tv2, tv3);
                    tv0.setText("修改");
                    tv1.setText("删除");
                    tv2.setText("提交");
                } else if ("2".equals(bundleBean.getApprovalStatus())) {//撤回 维护
                    tv0.setText("撤回");
                    UIUtils.setVisibility(View.VISIBLE, llBottom, tv0, tv3);
                    UIUtils.setVisibility(View.GONE, tv1, tv2);
                } else {//其他情况 修改 维护
                    tv0.setText("修改");
                    UIUtils.setVisibility(View.VISIBLE, llBottom, tv0, tv3);
                    UIUtils.setVisibility(View.GONE, tv1, tv2);
                }
            }
        } else if (bundleBean != null && bundleBean.isFromData()) {//分销商管理入口
            // Compares the companyId stored on the current user (default "") with the
            // distributor's; when they differ, no slot is changed.
            if (SpUtil.getProperty(SpHelper.getUser(), "companyId", "").equals(bundleBean.getCompanyId())) {//分销商的公司和所属公司一致时
                if ("newAdd".equals(bundleBean.getSource())) {//自主开发
                    if ("1".equals(bundleBean.getApprovalStatus())) {//删除
                        tv0.setText("删除");
                        UIUtils.setVisibility(View.VISIBLE, llBottom, tv0);
                        UIUtils.setVisibility(View.GONE, tv1, tv2, tv3);
                    } else if ("2".equals(bundleBean.getApprovalStatus())) {//通过 驳回
                        tv0.setText("通过");
                        tv1.setText("驳回");
                        UIUtils.setVisibility(View.VISIBLE, llBottom, tv0, tv1);
                        UIUtils.setVisibility(View.GONE, tv2, tv3);
                    } else {//其他情况 修改 删除
                        UIUtils.setVisibility(View.VISIBLE, llBottom, tv0, tv1);
                        tv0.setText("修改");
                        tv1.setText("删除");
                        UIUtils.setVisibility(View.GONE, tv2, tv3);
                    }
                } else {//集团分销商 暂无需要显示
                    UIUtils.setVisibility(View.GONE, llBottom);
                }
            }
        } else {//其他情况 维护 释放
            // Fallback: only the follow-up button shows, and the block below adds release for
            // "groupPool" sources.
            UIUtils.setVisibility(View.VISIBLE, llBottom, tv3);
            UIUtils.setVisibility(View.GONE, tv0, tv1, tv2);
            if (bundleBean != null && "groupPool".equals(bundleBean.getSource())) {
                tv0.setText("释放");
                UIUtils.setVisibility(View.VISIBLE, llBottom, tv0, tv3);
                UIUtils.setVisibility(View.GONE, tv1, tv2);
            }
        }
    }

    /**
     * Clears all three fragments before refetching, so stale data is not shown while loading; this
     * runs at startup, on retry after a failure, and after a follow-up is added.
     */
    private void requestData() {
        if (bundleBean != null) {
            infoFragment.reset();
            followListFragment.reset();
            historyInfoFragment.reset();
            dao.distributorView(bundleBean.getItemId());
        }
    }

    private void initViewPager() {
        // The null-adapter check makes a repeat call a no-op, so the listener and indicator are
        // not attached twice.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm, titles, fragments));
            // Swiping between tabs is disabled; pages change only through the indicator titles.
            viewPager.setScrollable(false);
            // With three titles the limit is 2, so every page stays alive and none is destroyed
            // and rebuilt on a tab switch.
            viewPager.setOffscreenPageLimit(titles.size() - 1);
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    if (resultBean != null) {
                        // Rebinds the last response on every tab change, so a page that was reset
                        // or recreated shows data again.
                        bindData(resultBean);
                    }
                }
            });
            initMagicIndicator1();
        }
    }

    private void bindData(ResultDistributorDetailBean resultBean) {
        // Only the info and follow-up fragments receive the response here; the history fragment is
        // reset in requestData but not bound in this method.
        infoFragment.bindData(resultBean);
        followListFragment.bindData(resultBean);
    }

    private void initMagicIndicator1() {
        // Tab strip whose entries come from the titles list; adjust mode spreads them across the
        // width, and ViewPagerHelper.bind keeps the underline in step with the pager.
        CommonNavigator commonNavigator = new CommonNavigator(_activity);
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
                simplePagerTitleView.setNormalColor(0xff253747);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title is the way to change pages, because swiping is disabled
                        // in initViewPager.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // Sizes are given in dp and converted to pixels for the current screen density.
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
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Only a failed detail request gets a retry dialog, which calls requestData again; other
        // actions rely on the super handling alone.
        if ("/m/oa/distributor/view".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestData();
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/distributor/view".equals(url)) {
            ResultDistributorDetailBean resultBean = GsonUtil.toBean(data, ResultDistributorDetailBean.class);
            // A reply with no data is ignored, so any earlier resultBean stays in place.
            if (resultBean != null && resultBean.getData() != null) {
                this.resultBean = resultBean;
                bindData(resultBean);
            }
        } else if ("/m/oa/distributor/delete".equals(url)) {
            ToastUtil.showToast("删除成功");
            // Tagged with this class's simple name, so list screens that subscribe can refresh;
            // this activity ignores its own tag in onEventMainThread.
            RefreshAdapterEvent.getInstance().send(DistributorDetailActivity.class.getSimpleName());
            finish();
        } else if ("/m/oa/distributor/release".equals(url)) {
            ToastUtil.showToast("释放成功");
            RefreshAdapterEvent.getInstance().send(DistributorDetailActivity.class.getSimpleName());
            finish();
        } else if ("/m/oa/distributor/apply".equals(url)) {
            ToastUtil.showToast("提交成功");
            RefreshAdapterEvent.getInstance().send(DistributorDetailActivity.class.getSimpleName());
            finish();
        } else if ("/m/oa/distributor/cancel".equals(url)) {
            ToastUtil.showToast("撤回成功");
            RefreshAdapterEvent.getInstance().send(DistributorDetailActivity.class.getSimpleName());
            finish();
        } else if ("/m/oa/distributor/approve".equals(url)) {
            ToastUtil.showToast("审核成功");
            RefreshAdapterEvent.getInstance().send(DistributorDetailActivity.class.getSimpleName());
            finish();
        }
    }

    @Override
    @OnClick({R.id.tv0, R.id.tv1, R.id.tv2, R.id.tv3})
    public void onClick(View view) {
        // All four slots share one path: the action is chosen by the trimmed button text, not by
        // the view id.
        switch (view.getId()) {
            case R.id.tv0:
            case R.id.tv1:
            case R.id.tv2:
            case R.id.tv3:
                handleAction(((TextView) view).getText().toString().trim());
                break;
        }
    }

    private void handleAction(String actionTag) {
        // Text with no matching case does nothing.
        switch (actionTag) {
            case "维护":
                String distributorName = "";
                // resultBean is stored only when getData() is non-null, so only the view is
                // checked here; if the detail has not loaded, the name passed on is "".
                if (resultBean != null && resultBean.getData().getView() != null) {
                    distributorName = resultBean.getData().getView().getDistributorName();
                }
                UIHelper.showAddDistributorFollow(_activity, bundleBean.getItemId(), distributorName);
                break;
            case "修改":
                UIHelper.showAddDistributor(_activity, bundleBean.getItemId(), bundleBean.isFromData());
                break;
            case "释放"://释放 输入释放原因
                // Reset first, so a release opened before the detail loads sends "" rather than
                // the source id of an earlier call.
                sourceId = "";
                if (resultBean != null && resultBean.getData().getView() != null) {
                    sourceId = resultBean.getData().getView().getSourceId();
                }
                if (inputHintSpannableString == null) {
                    inputHintSpannableString = createInputHint();
                }
                // The form tag "actionAgree" routes the confirmation to the release branch of
                // onInputConfirm; only this dialog sets the must-input tip.
                InputDialog.getInstance(_activity).setTitle("释放原因").setFormTag("actionAgree").
                        setMaxLength(100).setInputHint(inputHintSpannableString).setTip("").setHasMustInputTip(true).setConfirmListener("释放", this).show();
                break;
            case "删除"://删除 点击后弹框提示是否确定删除
                // Delete, withdraw and submit send their request only after the user confirms in
                // the dialog.
                ConfirmDialog.getInstance(_activity).render("确定删除？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.distributorDelete(bundleBean.getItemId());
                    }
                }).show();
                break;
            case "撤回"://撤回 点击后弹框提示是否确定撤回
                ConfirmDialog.getInstance(_activity).render("确定撤回？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Withdraw sends the approval status carried in the bundle, not one taken
                        // from the loaded detail.
                        dao.distributorCancel(bundleBean.getItemId(), bundleBean.getApprovalStatus());
                    }
                }).show();
                break;
            case "提交"://提交 点击后弹框提示是否确定提交
                ConfirmDialog.getInstance(_activity).render("确定提交？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.distributorApply(bundleBean.getItemId());
                    }
                }).show();
                break;
            case "通过"://通过 点击后显示输入框输入通过原因
                // Approve and reject share the title and hint, and differ only in form tag and
                // button label.
                if (inputHintSpannableString2 == null) {
                    inputHintSpannableString2 = createInputHint2();
                }
                InputDialog.getInstance(_activity).setTitle("分销商审核").setFormTag("actionAgree1").
                        setMaxLength(100).setInputHint(inputHintSpannableString2).setTip("").setConfirmListener("通过", this).show();
                break;
            case "驳回"://驳回 点击后显示输入框输入驳回原因
                if (inputHintSpannableString2 == null) {
                    inputHintSpannableString2 = createInputHint2();
                }
                InputDialog.getInstance(_activity).setTitle("分销商审核").setFormTag("actionReject1").
                        setMaxLength(100).setInputHint(inputHintSpannableString2).setTip("").setConfirmListener("驳回", this).show();
                break;
        }
    }

    /**
     * Builds the hint "(必填)请输入理由" with its first mustStr.length() characters, 4 here, colored and
     * without underline through a ClickableSpan whose click does nothing. It also assigns the
     * field directly, so the caller's assignment stores the same object.
     */
    private SpannableString createInputHint2() {
        String mustStr = "(必填)";
        String textHint = mustStr + "请输入理由";
        inputHintSpannableString2 = new SpannableString(textHint);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFFFE5B29);
                ds.setUnderlineText(false);
            }
        };
        inputHintSpannableString2.setSpan(clickableSpan, 0, mustStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return inputHintSpannableString2;
    }

    /**
     * Same construction as createInputHint2, but with the release-reason text; it likewise writes
     * the field itself as well as returning it.
     */
    private SpannableString createInputHint() {
        String mustStr = "(必填)";
        String textHint = mustStr + "请输入释放原因";
        inputHintSpannableString = new SpannableString(textHint);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFFFE5B29);
                ds.setUnderlineText(false);
            }
        };
        inputHintSpannableString.setSpan(clickableSpan, 0, mustStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return inputHintSpannableString;
    }

    @Override
    public void onInputConfirm(String formTag, String content) {
        // The form tag set when each dialog opened selects the action, and content is the user's
        // typed reason.
        if ("actionAgree".equals(formTag)) {
            //释放
            dao.distributorRelease(bundleBean.getItemId(), sourceId, content);
        } else if ("actionAgree1".equals(formTag)) {
            //通过
            RequestApprovalBean data = RequestApprovalBean.create();
            data.setId(bundleBean.getItemId());
            // Approve sends approval status "3" with opinion "1", while reject below sends status
            // "1" with opinion "0"; both put the reason in remarks.
            data.setApprovalStatus("3");
            data.setOpinion("1");//意见 通过传1 驳回传0
            data.setRemarks(content);
            dao.distributorApprove(data);
        } else if ("actionReject1".equals(formTag)) {
            //驳回
            RequestApprovalBean data = RequestApprovalBean.create();
            data.setId(bundleBean.getItemId());
            data.setApprovalStatus("1");
            data.setOpinion("0");//意见 通过传1 驳回传0
            data.setRemarks(content);
            dao.distributorApprove(data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        // Only these two sender tags are handled; any other tag, including this class's own
        // broadcasts, is ignored.
        if (AddDistributorFollowActivity.class.getSimpleName().equals(event.getTag())) {
            //添加分销商维护后，需要刷新数据
            requestData();
        } else if (NewAddDistributorActivity.class.getSimpleName().equals(event.getTag())) {
            //修改分销商后关闭页面
            finish();
        }
    }
}
