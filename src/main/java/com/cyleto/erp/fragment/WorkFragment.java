/*
 * Builds the work-tab screen: a menu grid with a dashboard header, filled by eight requests sent
 * as one chain. onLayoutBefore fills a shared menu list, and onLayoutAfter wires the list, header,
 * dialog and request chain, then starts the first load. Each response callback stores its parsed
 * result in a field. When the chain completes, every stored field is pushed into the header holder
 * at once, and a notification-permission prompt may follow. Reloads happen on pull-to-refresh, on
 * every resume except the first, and on a LoginEvent; each reload cancels the chain first.
 */
package com.cyleto.erp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.View;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.NotificationSetUtil;
import com.cyleto.erp.Util.RequestChainUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.Util.WorkAdapterDataHelper;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.MainWorkAdapter;
import com.cyleto.erp.base.HeaderAndFooterWrapper;
import com.cyleto.erp.bean.CompanyNewsBannerBean;
import com.cyleto.erp.bean.ResultStandardQuantificationPersonalBean;
import com.cyleto.erp.bean.ResultStandardQuantificationTeamBean;
import com.cyleto.erp.bean.ResultTaskTaskCount;
import com.cyleto.erp.bean.SimpleDataBean;
import com.cyleto.erp.bean.WorkAchievementDataBean;
import com.cyleto.erp.event.LoginEvent;
import com.cyleto.erp.holder.MainWorkHeaderHolder;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.XRecyclerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the chain's callback through onApiSuccessChain and onApiFailureChain, which fill the
 * cached fields that requestWorkDataComplete later hands to the header.
 */
public class WorkFragment extends MainBaseFragment implements RequestChainUtil.ApiChainCallBack {

    /**
     * The list shows the menu items through a header wrapper, with the dashboard header as its
     * first view.
     */
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    /**
     * Created in onLayoutAfter; requestWorkDataComplete dereferences it, so the chain must not
     * complete before layout setup.
     */
    private MainWorkHeaderHolder holder;

    /**
     * Set true just before a request that showed a loading dialog, so the very next onResume skips
     * a second, overlapping reload.
     */
    private boolean isFirstRequest;
    /**
     * One chain instance is reused for every reload; requestMainWorkData cancels it before queuing
     * new URLs.
     */
    private RequestChainUtil chainUtil;
    private ConfirmDialog dialog;
    /**
     * Set once the user taps cancel on the notification prompt and never reset, so the prompt
     * stays hidden for the rest of this fragment instance.
     */
    private boolean isCancel;

    //保存所有数据
    private CompanyNewsBannerBean newsBean;
    /**
     * Holds a success result or the failure value; requestWorkDataComplete passes these to the
     * holder as they are, including null.
     */
    private WorkAchievementDataBean achievementData;
    private String waitApprovalCount;
    private SimpleDataBean applyListCount;

    /**
     * The "sh" and "sale" quantification endpoints share bean types, so the Oh pair holds the sale
     * results.
     */
    private ResultStandardQuantificationPersonalBean personalBean;
    private ResultStandardQuantificationTeamBean teamBean;
    private ResultStandardQuantificationPersonalBean personalOhBean;
    private ResultStandardQuantificationTeamBean teamOhBean;

    /**
     * Registering here, with the matching unregister in onDestroy, lets onEventMainThread receive
     * LoginEvent for the fragment's whole lifetime.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_work;
    }


    @Override
    public String getTitle() {
        return "工作台";
    }

    /**
     * Fills the singleton menu helper in display order; onLayoutAfter reads it back through
     * getData(), so this must run first.
     */
    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // Single-argument put calls give a group label, and three-argument calls give an icon, a
        // label and a key in the same work: form as the permission strings checked later.
        WorkAdapterDataHelper.getInstance()
                .reset()
                .put("房客管理")
                .put(R.drawable.img_main_work_house, "房源列表", "work:house")
                .put(R.drawable.img_main_work_customer, "客户列表", "work:customer")
                .put(R.drawable.img_main_work_trans, "转介记录", "work:transfer")
                .put(R.drawable.img_main_work_follow, "维护记录", "work:follow")
                .put(R.drawable.img_main_work_show_look, "带看管理", "work:look")
                .put(R.drawable.img_main_work_sign_manager, "签约管理", "work:signing")
                .put(R.drawable.img_main_work_warrant, "权证流程", "work:warrant")
                .put(R.drawable.img_main_work_bussiness_record, "业务记录", "work:buiszlog")
                .put(R.drawable.img_main_work_customer_stroke, "客户行程", "work:schedule")

                .put(R.drawable.img_main_work_internet_customer, "网络运营", "work:networkClient")
                .put(R.drawable.img_main_work_today_wait_follow, "今日待维护", "work:maintainedToday")

                .put(R.drawable.img_main_work_recommend_customer, "推荐客户", "work:recommendClient")
                .put(R.drawable.img_main_work_dealcustomer, "成交客户", "work:dealCustomer")

                .put("新房渠道")
                .put(R.drawable.img_main_work_project_manager, "新房项目", "work:project")
                .put(R.drawable.img_main_work_distribution, "分销管理", "work:distribution")
                .put(R.drawable.img_main_work_customer_record, "报备管理", "work:filing")
                .put(R.drawable.img_main_work_customer_manager, "来访客户", "work:caseCustomer")
                .put(R.drawable.img_main_work_commission_manager, "追佣管理", "work:commission")
                .put(R.drawable.img_main_work_show_look, "带看管理", "work:saleLook")


                .put("成交管理")
                .put(R.drawable.img_main_work_new_house_deal, "新房成交", "work:sale")
                .put(R.drawable.img_main_work_rent_deal, "二手成交", "work:sh")
                .put(R.drawable.img_main_work_sale_deal, "成交数据", "work:transaction")


                .put("财务管理")
                .put(R.drawable.img_main_work_design_toll, "意向金", "work:intention")

                .put(R.drawable.img_main_work_deposit_loan, "定金", "work:earnest")

                .put(R.drawable.img_main_work_sh_return_commission, "回佣记录", "work:saleCommission")
                .put(R.drawable.img_main_work_distribution_open_invoice, "开票记录", "work:devlnvoice")
                .put(R.drawable.img_main_work_distribution_invoice, "分销发票", "work:distlnvoice")
                .put(R.drawable.img_main_work_distribution_loan, "分销放款", "work:distloan");//分销放款
    }

    @Override
    public int getDrawable() {
        return R.drawable.drawable_main_work_selector;
    }

    /**
     * Builds the list, the header and the request chain, then sends the first request with a
     * loading dialog.
     */
    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Both casts need the host activity to be a SubBaseActivity, or they throw
        // ClassCastException.
        MainWorkAdapter adapter = new MainWorkAdapter((SubBaseActivity) _activity);
        HeaderAndFooterWrapper wrapper = new HeaderAndFooterWrapper(adapter);

        holder = new MainWorkHeaderHolder(_activity);

        wrapper.addHeaderView(holder.getRoot());

        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setAdapter(wrapper);

        // The RecyclerView's adapter is the wrapper, not the inner adapter, so the wrapper also
        // has to be notified.
        adapter.setDataAndRefresh(WorkAdapterDataHelper.getInstance().getData());
        wrapper.notifyDataSetChanged();

        // Only pull-to-refresh is enabled; onLoadMore is left empty because the menu has no pages.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                requestMainWorkData(true);
            }

            @Override
            public void onLoadMore() {

            }
        });

        dialog = new ConfirmDialog(_activity);

        // Failed URLs are not added to the chain's failure list; requestMainWorkData sets the same
        // flag again before each start.
        chainUtil = new RequestChainUtil((SubBaseActivity) _activity);
        chainUtil.setAddRequestFailureUrl(false);
        chainUtil.setApiChainCallBack(this);
        // Runs after each chain finishes, whether its calls succeeded or failed; the tag argument
        // is ignored.
        chainUtil.setListener(new RequestChainUtil.OnRequestCompleteListener() {
            @Override
            public void onRequestComplete(String tag) {
                requestWorkDataComplete();

                // The version name is part of the key, so choosing "don't remind" holds only for
                // the current app version and the prompt can return after an update.
                boolean isUnTipOpenNotification = SpUtil.getProperty(SpHelper.getUnClearData(), "isUnTipOpenNotification".concat(TDevice.getVersionName()), false);
                // Prompts only when notifications are off, the per-version opt-out is unset, and
                // the user hasn't canceled during this fragment's life.
                if (!NotificationSetUtil.isNotificationEnabled(_activity) && !isUnTipOpenNotification && !isCancel) {
                    String s = "没有开启消息通知，将影响接收推送的消息，是否开启？";
                    String s2 = s.concat("\n\n不再提示");
                    // Empty title; the confirm button opens the system notification settings, and
                    // the cancel button only sets isCancel.
                    dialog.render("", "去开启", "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NotificationSetUtil.gotoSet(_activity);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isCancel = true;
                        }
                    });

                    // The tip text is the message, then two newlines, then the opt-out link. The
                    // message has 25 characters, so s2 has 31, and both spans cover indices 25 to
                    // 31, the newlines plus the link words.
                    SpannableString spannableString = new SpannableString(s2);

                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            // Saves the opt-out under the versioned key, then closes the dialog
                            // without opening settings.
                            SpUtil.setProperty(SpHelper.getUnClearData(), "isUnTipOpenNotification".concat(TDevice.getVersionName()), true);
                            dialog.dismiss();
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(0xff8e9fad);
                            ds.setUnderlineText(false);
                        }
                    }, s.length(), s2.length(), 0x21);

                    // Draws the link tail at 13sp, converted to pixels, so it looks smaller than
                    // the message.
                    AbsoluteSizeSpan span = new AbsoluteSizeSpan(TDevice.spToPixel(13));
                    spannableString.setSpan(span, s.length(), s2.length(), 0x12);
                    dialog.getTvTip().setText(spannableString);
                    // Without LinkMovementMethod the TextView does not send taps to the
                    // ClickableSpan, so the opt-out link would be inert.
                    dialog.getTvTip().setMovementMethod(LinkMovementMethod.getInstance());

                    // Every completed reload can reach this point, so the check stops a second
                    // show() on a dialog already on screen.
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                }
            }
        });

        // Marks that the first resume after this load should not request again.
        isFirstRequest = true;
        requestMainWorkData(true);
    }

    /**
     * hasShowLoadDialog is true for the first load, pull-to-refresh and login, and false for
     * silent reloads in onResume.
     */
    private void requestMainWorkData(boolean hasShowLoadDialog) {
        // Cancelling first keeps responses from an earlier, unfinished chain from mixing into the
        // fields while the new one runs.
        chainUtil.cancel();
        // Eight endpoints, each with a JSON body; only company dynamics is paged, asking for page
        // 1 with 6 items.
        chainUtil.put("/m/oa/fileManager/companyDynamicsType", "{\"pageNo\": \"1\", \"pageSize\": \"6\"}")
                .put("/m/ds/performanceRankings/indexPerfShow", "{}")
                .put("/m/oa/oaApply/findCount", "{}")
                .put("/m/act/task/taskCount", "{}")
                .put("/m/om/shQuantification/personal", "{}")
                .put("/m/om/shQuantification/team", "{}")
                .put("/m/om/saleQuantification/personal", "{}")
                .put("/m/om/saleQuantification/team", "{}");
        // Set again on each start, so every run keeps failures out of the failure-URL list.
        chainUtil.setAddRequestFailureUrl(false);
        chainUtil.setHasShowLoadDialog(hasShowLoadDialog);
        chainUtil.start();

    }

    /**
     * Called only from the chain's completion listener, so all eight fields hold this run's
     * success or failure value.
     */
    private void requestWorkDataComplete() {
        if (recyclerView != null) {
            recyclerView.reset();
        }

        // renderHeaderUI runs after news, achievement, task and apply counts are set; the
        // quantification data is passed afterwards in one call.
        holder.bingCompanyNews(newsBean);
        holder.setAchievementData(achievementData);
        holder.setTaskListNum(waitApprovalCount);
        holder.setApplyListCount(applyListCount);
        holder.renderHeaderUI();
        holder.setStandardQuantificationData(personalBean, teamBean, personalOhBean, teamOhBean);
    }


    /**
     * The first resume after a load that showed the dialog only clears the flag; later resumes,
     * such as coming back from a menu screen, reload without the dialog.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isFirstRequest) {
            isFirstRequest = false;
        } else {
            requestMainWorkData(false);
        }
    }

    /**
     * Reloads with the dialog after login, and sets the flag so the following resume doesn't send
     * a duplicate chain.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        isFirstRequest = true;
        requestMainWorkData(true);
    }

    @Override
    public void onApiStartChain(String url, RequestChainUtil.RequestChainBean bean) {

    }

    /**
     * Returns false and leaves the fields alone when the host activity is destroyed or finishing;
     * otherwise returns true for any URL, matched or not.
     */
    @Override
    public boolean onApiSuccessChain(String url, String data, RequestChainUtil.RequestChainBean bean) {
        boolean isHandler = false;
        // Skipping the parse on a dying activity keeps late responses from being stored after the
        // screen is gone.
        if (!_activity.isDestroyed() && !_activity.isFinishing()) {
            isHandler = true;
            if ("/m/oa/fileManager/companyDynamicsType".equals(url)) {
                newsBean = GsonUtil.toBean(data, CompanyNewsBannerBean.class);
            } else if ("/m/ds/performanceRankings/indexPerfShow".equals(url)) {
                achievementData = GsonUtil.toBean(data, WorkAchievementDataBean.class);
            } else if ("/m/act/task/taskCount".equals(url)) {
                // Sums 38 counts as strings and stores the total in plain notation.
                // checkPermission runs once per argument, so work:audit:admin is checked six
                // times. For example, a user holding only that permission, with leave 2 and
                // going-out 3 and the other admin counts 0, gets "5".
                ResultTaskTaskCount resultBean = GsonUtil.toBean(data, ResultTaskTaskCount.class);
                if (resultBean != null && resultBean.getData() != null) {
                    ResultTaskTaskCount.DataBean dataBean = resultBean.getData();
                    // each count only contributes when the user holds the matching audit permission
                    waitApprovalCount = Func.calculationAdd(
                            UserPermissionUtils.getInstance().checkPermission("work:audit:admin") ? dataBean.getLeaveCount() : "0",
                            UserPermissionUtils.getInstance().checkPermission("work:audit:admin") ? dataBean.getOaStampCount() : "0",
                            UserPermissionUtils.getInstance().checkPermission("work:audit:admin") ? dataBean.getOaDesertCount() : "0",
                            UserPermissionUtils.getInstance().checkPermission("work:audit:admin") ? dataBean.getTransferClassesCount() : "0",
                            UserPermissionUtils.getInstance().checkPermission("work:audit:admin") ? dataBean.getACCount() : "0",
                            UserPermissionUtils.getInstance().checkPermission("work:audit:admin") ? dataBean.getGoingOutCount() : "0",
                            UserPermissionUtils.getInstance().checkPermission("work:audit:finance:salary:report") ? dataBean.getSalaryReportCount() : "0",
                            UserPermissionUtils.getInstance().checkPermission("work:audit:shBuisz:shCoffer") ? dataBean.getCHEntryCount() : "0",
                            UserPermissionUtils.getInstance().checkPermission("work:audit:shBuisz:houseFocus") ? dataBean.getSHFACount() : "0",
                            UserPermissionUtils.getInstance().checkPermission("work:audit:shBuisz:houseStEd") ? dataBean.getSHCSCount() : "0",
                            UserPermissionUtils.getInstance().checkPermission("work:audit:shBuisz:houseVer") ? dataBean.getSHVCount() : "0",
                            UserPermissionUtils.getInstance().checkPermission("work:audit:shBuisz:keyOwner") ? dataBean.getSHKCCount() : "0",
                            UserPermissionUtils.getInstance().checkPermission("work:audit:shBuisz:houseVaild") ? dataBean.getSHACount() : "0",
                            UserPermissionUtils.getInstance().checkPermission("work:audit:shBuisz:saleEntrust") ? dataBean.getHouseEntrustCount() : "0",
                            UserPermissionUtils.getInstance().checkPermission("work:audit:shBuisz:shPro") ? dataBean.getShDealReportCount() : "0",
                            UserPermissionUtils.getInstance().checkPermission("work:audit:shHouse:price:change") ? dataBean.getHousePriceChangeCount() : "0",
                            UserPermissionUtils.getInstance().checkPermission("work:audit:saleBuisz:saleDeal") ? dataBean.getSDRCount() : "0",
                            UserPermissionUtils.getInstance().checkPermission("work:audit:saleBuisz:invAudit") ? dataBean.getSTACount() : "0",
                            UserPermissionUtils.getInstance().checkPermission("work:audit:saleBuisz:disLoan") ? dataBean.getDBCount() : "0",
                            UserPermissionUtils.getInstance().checkPermission("work:audit:saleBuisz:comChange") ? dataBean.getDBCCount() : "0",
                            UserPermissionUtils.getInstance().checkPermission("work:audit:finance:intenRec") ? dataBean.getIntentionChargeCount() : "0",
                            UserPermissionUtils.getInstance().checkPermission("work:audit:finance:earLoan") ? dataBean.getEarnestPayCount() : "0",
                            UserPermissionUtils.getInstance().checkPermission("work:audit:finance:intenRefund") ? dataBean.getIntentionBackCount() : "0",
                            UserPermissionUtils.getInstance().checkPermission("work:audit:finance:earRefund") ? dataBean.getEarnestBackCount() : "0",
                            UserPermissionUtils.getInstance().checkPermission("work:audit:finance:comRec") ? dataBean.getCommissionCount() : "0",
                            UserPermissionUtils.getInstance().checkPermission("work:audit:finance:disLoan") ? dataBean.getDBFinanceCount() : "0",
                            UserPermissionUtils.getInstance().checkPermission("work:audit:finance:reiAudit") ? dataBean.getReimburseCount() : "0",
                            UserPermissionUtils.getInstance().checkPermission("work:audit:finance:loanAudit") ? dataBean.getBorrowMoneyCount() : "0",
                            UserPermissionUtils.getInstance().checkPermission("work:audit:finance:paymentAudit") ? dataBean.getPaymentApplyCount() : "0",
                            UserPermissionUtils.getInstance().checkPermission("work:audit:finance:allotAudit") ? dataBean.getAllotMoneyApplyCount() : "0",
                            UserPermissionUtils.getInstance().checkPermission("work:audit:finance:reverse") ? dataBean.getReverseApplyCount() : "0",
                            UserPermissionUtils.getInstance().checkPermission("work:newHouseItem:approval") ? dataBean.getSaleUnitInfoCount() : "0",
                            UserPermissionUtils.getInstance().checkPermission("work:brokerageWithdrawItem:approval") ? dataBean.getBrokerageWithdrawItemApplyCount() : "0",
                            UserPermissionUtils.getInstance().checkPermission("work:achivementReward:approval") ? dataBean.getAchivementRewardApplyCount() : "0",
                            UserPermissionUtils.getInstance().checkPermission("work:brokerageValidate:approval") ? dataBean.getBrokerageValidateApplyCount() : "0",
                            UserPermissionUtils.getInstance().checkPermission("work:cashFlowRecord:approval") ? dataBean.getCashFlowRecordCount() : "0",
                            UserPermissionUtils.getInstance().checkPermission("work:backMoneyApply:approval") ? dataBean.getBackMoneyApplyCount() : "0",
                            UserPermissionUtils.getInstance().checkPermission("work:assets:approval") ? dataBean.getAssetsReturnCount() : "0"
                    ).toPlainString();
                } else {
                    // A null bean or null data makes the badge show zero instead of keeping the
                    // previous run's count.
                    waitApprovalCount = "0";
                }
            } else if ("/m/oa/oaApply/findCount".equals(url)) {
                applyListCount = GsonUtil.toBean(data, SimpleDataBean.class);
            } else if ("/m/om/shQuantification/team".equals(url)) {
                teamBean = GsonUtil.toBean(data, ResultStandardQuantificationTeamBean.class);
            } else if ("/m/om/shQuantification/personal".equals(url)) {
                personalBean = GsonUtil.toBean(data, ResultStandardQuantificationPersonalBean.class);
            } else if ("/m/om/saleQuantification/team".equals(url)) {
                teamOhBean = GsonUtil.toBean(data, ResultStandardQuantificationTeamBean.class);
            } else if ("/m/om/saleQuantification/personal".equals(url)) {
                personalOhBean = GsonUtil.toBean(data, ResultStandardQuantificationPersonalBean.class);
            }
        }
        return isHandler;
    }

    /**
     * Always returns true. When the activity is gone it returns before touching any field;
     * otherwise it clears the failed endpoint's field so stale data from an earlier run is not
     * rendered.
     */
    @Override
    public boolean onApiFailureChain(String url, String code, String error, Exception exception, RequestChainUtil.RequestChainBean bean) {
        // Same lifecycle check as the success path, so late failures on a closing screen change
        // nothing.
        if (_activity.isDestroyed() || _activity.isFinishing()) {
            return true;
        }

        // News, achievement and apply-count failures become null; a task-count failure becomes
        // "0", matching the missing-data case on success.
        if ("/m/oa/fileManager/companyDynamicsType".equals(url)) {
            newsBean = null;
        } else if ("/m/ds/performanceRankings/indexPerfShow".equals(url)) {
            achievementData = null;
        } else if ("/m/act/task/taskCount".equals(url)) {
            waitApprovalCount = "0";
        } else if ("/m/oa/oaApply/findCount".equals(url)) {
            applyListCount = null;
        } else if ("/m/om/shQuantification/personal".equals(url)) {
            // Code "8" yields an empty personal bean with an empty DataBean attached, so the
            // holder gets a non-null object; any other code yields null.
            if ("8".equals(code)) {
                personalBean = new ResultStandardQuantificationPersonalBean();
                personalBean.setData(new ResultStandardQuantificationPersonalBean.DataBean());
            } else {
                personalBean = null;
            }
        } else if ("/m/om/shQuantification/team".equals(url)) {
            // Code "8" yields a team bean with no DataBean set, unlike the personal case; other
            // codes yield null.
            if ("8".equals(code)) {
                teamBean = new ResultStandardQuantificationTeamBean();
            } else {
                teamBean = null;
            }
        } else if ("/m/om/saleQuantification/personal".equals(url)) {
            if ("8".equals(code)) {
                personalOhBean = new ResultStandardQuantificationPersonalBean();
                personalOhBean.setData(new ResultStandardQuantificationPersonalBean.DataBean());
            } else {
                personalOhBean = null;
            }
        } else if ("/m/om/saleQuantification/team".equals(url)) {
            if ("8".equals(code)) {
                teamOhBean = new ResultStandardQuantificationTeamBean();
            } else {
                teamOhBean = null;
            }
        }

        // Returned even for URLs matched by none of the branches above.
        return true;
    }
}
