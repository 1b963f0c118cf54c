/*
 * Shows one sales deal report in three tabbed fragments and offers status actions on it through
 * three bottom buttons. A serialized bundle from the launching intent supplies the report id and
 * its status flags; the fragments and titles are built first, then the pager is set up, the
 * buttons are chosen from the status, and the detail request is sent through BusinessDao. API
 * replies come back to onApiSuccess/onApiFailure, which tell them apart by request URL. The detail
 * reply is cached for the fragments, the progress dialog and later requests. A status-changing
 * reply refreshes listeners and closes the screen. The button text set in renderActionUI is the
 * only link to handleAction, so both must use the same strings.
 */
package com.cyleto.erp.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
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
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.bean.OhDealReportDetailBean;
import com.cyleto.erp.bean.RequestChangeDealReportStatusBean;
import com.cyleto.erp.bean.RequestUserBean;
import com.cyleto.erp.bean.StringDataBean;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.bean.ViewOhDealReportBundleBean;
import com.cyleto.erp.bean.ViewOhPerformanceSplitInfoBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.OhAddDealReportEvent;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.NewOhDealReportDetailCustomerInfoFrag;
import com.cyleto.erp.fragment.NewOhDealReportDetailDealInfoFrag;
import com.cyleto.erp.fragment.OhPerformanceSplitInfoFrag;
import com.cyleto.erp.inter.OhDealReportActionType;
import com.cyleto.erp.inter.OhSaleDealReportStatus;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.CommScheduleDialog;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.InputDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;
import java.util.List;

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
 * description：新OH成交报告详情
 */
public class NewOhDealReportDetailActivity extends SubBaseActivity implements InputDialog.OnInputConfirmListener {

    public final static String TAG = NewOhDealReportDetailActivity.class.getSimpleName();

    /**
     * Generic action buttons: their visible text, not their id, decides which action a tap runs,
     * and renderActionUI sets or hides that text per status.
     */
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.tv0)
    TextView tv0;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    XViewPager viewPager;

    /**
     * Parallel lists: index i of titles labels fragment i, and both feed the pager adapter and the
     * tab indicator.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private NewOhDealReportDetailDealInfoFrag frag1;
    private NewOhDealReportDetailCustomerInfoFrag frag2;
    private OhPerformanceSplitInfoFrag frag3;

    /**
     * Read from the intent extra "serializableExtra"; every request and action uses its id, so the
     * screen finishes at once when it is absent.
     */
    private ViewOhDealReportBundleBean bundleBean;

    /**
     * Null until the detail request succeeds; tab selection and the submit/withdraw requests check
     * it before use.
     */
    private OhDealReportDetailBean.DataBean resultData;
    private ViewOhPerformanceSplitInfoBean splitInfoBean;

    private BusinessDao dao;
    /**
     * Progress entries from the detail reply, shown by the title bar's right-hand text.
     */
    private List<TaskBean> taskList;

    /**
     * Built lazily the first time the return-reason dialog is needed and reused afterwards.
     */
    private SpannableString inputHintSpannableString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the activity's whole life so an OhAddDealReportEvent can close this
        // screen; the matching unregister is in onDestroy.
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

        // Without this bean there is no report id, so the toast-and-finish branch skips building
        // the DAO and fragments.
        bundleBean = (ViewOhDealReportBundleBean) getIntent().getSerializableExtra("serializableExtra");

        if (bundleBean == null) {
            ToastUtil.showToast("初始化数据失败，请稍后重试");
            finish();
        } else {
            dao = new BusinessDao(_activity);
            // Registers this activity for DAO results, which arrive in onApiSuccess and
            // onApiFailure below.
            dao.addApiCallBack(this);
            titles.add("成交信息");
            titles.add("客户信息");
            titles.add("业绩分成");

            // The three fragments are created in the same order as the three titles above, because
            // the pager pairs them by index.
            frag1 = BaseFragment.newInstance(NewOhDealReportDetailDealInfoFrag.class);
            frag2 = BaseFragment.newInstance(NewOhDealReportDetailCustomerInfoFrag.class);
            frag3 = BaseFragment.newInstance(OhPerformanceSplitInfoFrag.class);

            fragments.add(frag1);
            fragments.add(frag2);
            fragments.add(frag3);
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_new_oh_deal_report_detail;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // The right-hand title text opens the progress dialog only when the detail reply held a
        // non-empty task list; before that reply it only shows a toast.
        titleView.setTitle("成交报告详情", true, false).setRightTxt(getResources().getColor(R.color.theme_color), "进度").setRightTxtClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (taskList != null && taskList.size() > 0) {
                    CommScheduleDialog.getInstance(_activity).setListData(taskList).show();
                } else {
                    ToastUtil.showToast("暂无数据");
                }
            }
        }).setBgColor(-1);
        initViewPager();

        // Guards the case where onLayoutBefore found no bundle: then dao is null and no request or
        // action UI is set up.
        if (bundleBean != null) {
            renderActionUI(bundleBean);
            dao.saleDealReportView(bundleBean.getId(), "", "");
        }
    }

    /**
     * Picks the bottom buttons from the deal status, whether the report belongs to the current
     * user, and the company, then hides any button the user lacks permission for. For department
     * views it returns at once and leaves the bottom bar as the layout defines it.
     */
    private void renderActionUI(ViewOhDealReportBundleBean bundleBean) {
        if (bundleBean.getIsDept()) {
            return;
        }

        String dealStatus = StrOperateUtils.handleEmptyData(bundleBean.getDealStatus(), "");

        // Case labels are OhSaleDealReportStatus constants, which must be compile-time String
        // constants for a string switch.
        switch (dealStatus) {
            case OhSaleDealReportStatus.waitEdit:
            case OhSaleDealReportStatus.refuse:
            case OhSaleDealReportStatus.isReturn:
            case OhSaleDealReportStatus.edit:

                // 判断是否为自已进行状态变更
                if (TextUtils.isEmpty(bundleBean.getFallIntoUser())) {
                    UIUtils.setVisibility(View.VISIBLE, tv0, tv1, llBottom);
                    tv0.setText("删除");
                    tv1.setText("编辑");
                    if (OhSaleDealReportStatus.edit.equals(dealStatus)) {
                        tv2.setText("提交");
                        UIUtils.setVisibility(View.VISIBLE, tv2);
                    } else {
                        UIUtils.setVisibility(View.GONE, tv2);
                    }
                    break;
                } else {
                    if (OhSaleDealReportStatus.edit.equals(dealStatus)) {
                        tv0.setText("提交");
                        tv0.setSelected(true);
                        UIUtils.setVisibility(View.VISIBLE, llBottom, tv0);
                        UIUtils.setVisibility(View.GONE, tv1, tv2);
                    } else {
                        UIUtils.setVisibility(View.GONE, llBottom);
                    }
                }

                break;
            case OhSaleDealReportStatus.verification:
            case "8":
                // Status "8" shows withdraw only when the cancel flag is "2"; without that flag,
                // this case changes no view.
                if (OhSaleDealReportStatus.verification.equals(dealStatus) || "2".equals(bundleBean.getCancelFlag())) {
                    tv0.setText("撤回");
                    tv0.setSelected(true);
                    UIUtils.setVisibility(View.VISIBLE, llBottom, tv0);
                    UIUtils.setVisibility(View.GONE, tv1, tv2);
                }
                break;
            case OhSaleDealReportStatus.verified:
                tv0.setText("退回");
                tv0.setSelected(true);
                UIUtils.setVisibility(View.VISIBLE, llBottom, tv0);
                UIUtils.setVisibility(View.GONE, tv1, tv2);
                break;
            case OhSaleDealReportStatus.waitReturn:
                tv0.setText("取消退回");
                tv0.setSelected(true);
                UIUtils.setVisibility(View.VISIBLE, llBottom, tv0);
                UIUtils.setVisibility(View.GONE, tv1, tv2);
                break;
            case OhSaleDealReportStatus.draft:
                // Drafts can be deleted or edited only when the stored user's companyId equals the
                // report's company id.
                if (SpUtil.getProperty(SpHelper.getUser(), "companyId", "").equals(bundleBean.getCompanyId())) {
                    UIUtils.setVisibility(View.VISIBLE, llBottom, tv0, tv1);
                    UIUtils.setVisibility(View.GONE, tv2);
                    tv0.setText("删除");
                    tv1.setText("编辑");
                } else {
                    UIUtils.setVisibility(View.GONE, llBottom);
                }
                break;
            default:
                UIUtils.setVisibility(View.GONE, llBottom);
                break;
        }

        // Runs after the switch so the permission checks below read the final button texts.
        renderActionUIForAction(tv0);
        renderActionUIForAction(tv1);
        renderActionUIForAction(tv2);
    }

    /**
     * Hides a button when the user lacks the permission for its label: "myreport:sale:edit" covers
     * edit, submit, withdraw, cancel return and return, and "myreport:sale:del" covers delete. It
     * only ever hides, so a button that is already gone stays gone. For example, a verified report
     * shows "退回" on tv0, and without the edit permission tv0 is hidden.
     */
    private void renderActionUIForAction(TextView tv) {
        String txt = tv.getText().toString().trim();
        if ("编辑".equals(txt) || "提交".equals(txt) || "撤回".equals(txt) || "取消退回".equals(txt) || "退回".equals(txt)) {
            if (!UserPermissionUtils.getInstance().checkPermission("myreport:sale:edit")) {
                UIUtils.setVisibility(View.GONE, tv);
            }
        } else if ("删除".equals(txt)) {
            if (!UserPermissionUtils.getInstance().checkPermission("myreport:sale:del")) {
                UIUtils.setVisibility(View.GONE, tv);
            }
        }
    }

    private void initViewPager() {
        // The adapter check keeps the pager and tab setup from running twice.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm, titles, fragments));
            // Swiping is turned off, so pages change only through the tab titles.
            viewPager.setScrollable(false);
            // With three titles the limit is 2, which keeps every fragment alive so onApiSuccess
            // can bind data into all of them at once.
            viewPager.setOffscreenPageLimit(titles.size() - 1);
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);

                    // On each page change the selected fragment is rebound from the cached reply;
                    // before the detail reply arrives both caches are null and nothing is bound.
                    Fragment fragment = fragments.get(position);

                    if (fragment instanceof NewOhDealReportDetailDealInfoFrag) {
                        if (frag1 != null && resultData != null) {
                            frag1.bindData(resultData);
                        }
                    } else if (fragment instanceof NewOhDealReportDetailCustomerInfoFrag) {
                        if (frag2 != null && resultData != null) {
                            frag2.bindData(resultData);
                        }
                    } else if (fragment instanceof OhPerformanceSplitInfoFrag) {
                        if (splitInfoBean != null && frag3 != null) {
                            frag3.bindData(splitInfoBean);
                        }
                    }
                }
            });
            initMagicIndicator1();
        }
    }

    private void initMagicIndicator1() {
        CommonNavigator commonNavigator = new CommonNavigator(_activity);
        // The navigator scrolls so the selected title sits at 0.65 of its width; with adjust mode
        // on below, the three titles share the width evenly.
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
                simplePagerTitleView.setNormalColor(0xFF253747);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setTextSize(16f);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title is the only way to switch pages, since swiping is
                        // disabled.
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
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator's selection and scroll in step with the pager.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    // 点击事件
    @Override
    @OnClick({R.id.tv0, R.id.tv1, R.id.tv2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv0:
            case R.id.tv1:
            case R.id.tv2:
                // The trimmed label of the tapped button is the action key, so it must match the
                // texts written in renderActionUI.
                handleAction(((TextView) view).getText().toString().trim());
                break;
        }
    }

    private void handleAction(String action) {
        switch (StrOperateUtils.handleEmptyData(action, "")) {
            // Each case matches a label set in renderActionUI; a label with no case does nothing.
            case "编辑":
                UIHelper.showAddOhDealReport(_activity, bundleBean.getId());
                break;
            case "提交":
                ConfirmDialog.getInstance(_activity).render("是否提交", "是", "否", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Submit asks the server to move the report to the verification status,
                        // carrying the deal-bill flag and, when the detail reply has one, the
                        // creator's id.
                        RequestChangeDealReportStatusBean requestBean = new RequestChangeDealReportStatusBean();
                        requestBean.setCreateBy(new RequestUserBean());
                        requestBean.setId(bundleBean.getId());
                        requestBean.setStatus(OhSaleDealReportStatus.verification);
                        requestBean.setIsDealBill(bundleBean.getIsDealBill());

                        if (resultData != null && resultData.getSaleDealReport() != null && resultData.getSaleDealReport().getCreateBy() != null) {
                            requestBean.getCreateBy().setId(resultData.getSaleDealReport().getCreateBy().getId());
                        }

                        dao.saleDealReportChangeStatus(requestBean);
                    }
                }).show();
                break;
            case "删除":
                ConfirmDialog.getInstance(_activity).render("是否删除？", "删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dao.saleDealReportDelete(bundleBean.getId());
                    }
                }).show();
                break;
            case "撤回":
                ConfirmDialog.getInstance(_activity).render("是否撤回", "是", "否", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Withdraw has two routes: a report in verification goes back to the edit
                        // status through changeStatus, while any other status that shows this
                        // button, such as "8" with cancel flag "2", uses the cancel endpoint.
                        if (OhSaleDealReportStatus.verification.equals(bundleBean.getDealStatus())) {
                            RequestChangeDealReportStatusBean requestBean = new RequestChangeDealReportStatusBean();
                            requestBean.setCreateBy(new RequestUserBean());
                            requestBean.setId(bundleBean.getId());
                            requestBean.setStatus(OhSaleDealReportStatus.edit);
                            requestBean.setIsDealBill(bundleBean.getIsDealBill());

                            if (resultData != null && resultData.getSaleDealReport() != null && resultData.getSaleDealReport().getCreateBy() != null) {
                                requestBean.getCreateBy().setId(resultData.getSaleDealReport().getCreateBy().getId());
                            }

                            dao.saleDealReportChangeStatus(requestBean);
                        } else {
                            dao.saleDealReportCancel(bundleBean.getId());
                        }
                    }
                }).show();
                break;
            case "退回":
                // Return first asks whether pending tickets exist; the reason dialog opens only
                // from that reply in onApiSuccess.
                dao.saleTicketApplyIsHasPendingTicket(bundleBean.getId(), true);
                break;
            case "取消退回":
                ConfirmDialog.getInstance(_activity).render("是否取消退回？", "是", "否", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancel return needs no reason, so an empty string is sent as the
                        // content.
                        dao.saleDealReportAjaxChange(bundleBean.getId(), OhDealReportActionType.cancelReturnAction, "");
                    }
                }).show();
                break;
        }
    }

    // 接口错误信息
    @Override
    public void onApiFailure(String url, String returnCode, String errorMessage, Exception e) {
        super.onApiFailure(url, returnCode, errorMessage, e);

        // Only a failed detail request gets a retry dialog, which sends the same request again;
        // the other endpoints rely on the superclass handling.
        if ("/m/oa/saleDealReport/view".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dao.saleDealReportView(bundleBean.getId(), "", "");
                }
            });
        }
    }

    // 接口结果数据
    @Override
    public void onApiSuccess(String url, String result) {
        super.onApiSuccess(url, result);

        if ("/m/oa/saleDealReport/view".equals(url)) {
            OhDealReportDetailBean resultBean = GsonUtil.toBean(result, OhDealReportDetailBean.class);

            if (resultBean != null && resultBean.getData() != null) {
                // The department flag is copied into the reply data before it is cached, so the
                // fragments get it with the data.
                resultBean.getData().setDepd(bundleBean.getIsDept());
                resultData = resultBean.getData();
                taskList = resultBean.getData().getTaskList();

                frag1.bindData(resultBean.getData());
                frag2.bindData(resultBean.getData());

                // The split tab gets its own bean, converted from the same detail data.
                splitInfoBean = ViewOhPerformanceSplitInfoBean.create();
                splitInfoBean.convertToSelf(resultBean.getData());

                frag3.bindData(splitInfoBean);
            } else {
                // A reply that parses to nothing or has no data is treated like a failure and
                // offers the same retry.
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dao.saleDealReportView(bundleBean.getId(), "", "");
                    }
                });
            }
        } else if ("/m/oa/saleDealReport/changeStatus".equals(url) || "/m/oa/saleDealReport/delete".equals(url)
                || "/m/oa/saleDealReport/ajaxChange".equals(url) || "/m/oa/saleDealReport/cancel".equals(url)) {

            // All four status-changing endpoints end the same way: the success toast, a refresh
            // event tagged with this class name, and closing the screen.
            ToastUtil.showToast("操作成功");
            RefreshAdapterEvent.getInstance().send(TAG);
            finish();
        } else if ("/m/oa/saleTicketApply/isHasPendingTicket".equals(url)) {
            StringDataBean hasBean = GsonUtil.toBean(result, StringDataBean.class);

            // Only a data value of exactly "true" blocks the return; a reply that can't be parsed,
            // or any other value, opens the reason dialog.
            if (hasBean == null || !"true".equals(hasBean.getData())) {
                if (inputHintSpannableString == null) {
                    inputHintSpannableString = createInputHint();
                }
                // The form tag "actionAgree" is what onInputConfirm checks to send the return; the
                // input is limited to 100 characters.
                InputDialog.getInstance(_activity).setTitle("退回理由").setFormTag("actionAgree").setMaxLength(100).setHasMustInputTip(true).setInputHint(inputHintSpannableString).setTip("").setConfirmListener("确定退回", this).show();
            } else {
                ToastUtil.showToast("存在未处理的单据");
            }
        }
    }

    /**
     * Builds the hint "(必填)" followed by the prompt, coloring only the six-character prefix
     * through a span that draws no underline. It also stores the result in the field, so callers
     * can use either the return value or the field.
     */
    private SpannableString createInputHint() {
        String yijian = "(必填)";
        inputHintSpannableString = new SpannableString(yijian.concat("请输入退回理由"));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xfffe5b29);
                ds.setUnderlineText(false);
            }
        };
        // The span runs from index 0 to yijian.length(), so only the "(必填)" prefix gets the color.
        inputHintSpannableString.setSpan(clickableSpan, 0, yijian.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return inputHintSpannableString;
    }

    @Override
    public void onInputConfirm(String tag, String content) {
        // Only the return-reason dialog's tag leads to a request, and it sends the typed reason
        // with the return action.
        if ("actionAgree".equals(tag)) {
            dao.saleDealReportAjaxChange(bundleBean.getId(), OhDealReportActionType.returnAction, content);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OhAddDealReportEvent event) {
        // Any OhAddDealReportEvent received while this screen is registered closes it on the main
        // thread.
        finish();
    }
}
