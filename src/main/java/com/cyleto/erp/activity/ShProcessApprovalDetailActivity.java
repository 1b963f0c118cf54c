/*
 * Shows one second-hand deal approval task (intention money, deposit or deal report) and lets the
 * user reject it, approve it, submit an upload or reassign it. The intent's bundle bean drives the
 * screen. onLayoutAfter may first check whether the task is completed, then requestInitData loads
 * the detail, and every server reply comes back through onApiSuccess or onApiFailure, keyed by API
 * path. A valid detail is stored in resultBean. handleBusinessType then resolves the status,
 * labels, optional header holder and business type, and addFragAndInitViewPager builds the tabs
 * once. Button taps send audit requests through the DAO, and a successful submit posts refresh
 * events and closes the screen.
 */
package com.cyleto.erp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Space;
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
import com.cyleto.erp.activity.approve.cfd.ApproveUtils;
import com.cyleto.erp.activity.sharewarrant.ShareWarrantDetailsActivity;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.bean.RequestActBean;
import com.cyleto.erp.bean.RequestApprovalBean;
import com.cyleto.erp.bean.RequestShEarnestAuditBean;
import com.cyleto.erp.bean.RequestShEarnestAuditThirdBean;
import com.cyleto.erp.bean.ResultShDealReportBean;
import com.cyleto.erp.bean.ResultShIntentionViewBean;
import com.cyleto.erp.bean.ResultSignDetailBean;
import com.cyleto.erp.bean.SHRequestBaseBean;
import com.cyleto.erp.bean.ShDealReportSaveThirdBean;
import com.cyleto.erp.bean.ShEarnestBean;
import com.cyleto.erp.bean.ShIntentionBean;
import com.cyleto.erp.bean.SimpleDataBean;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.bean.TaskListBean;
import com.cyleto.erp.bean.ViewShProcessApprovalDetailBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.BaseWithTitleFragment;
import com.cyleto.erp.fragment.SignDetailCommissionInfoFrag;
import com.cyleto.erp.fragment.SignDetailDealInfoFrag;
import com.cyleto.erp.fragment.SignDetailDepositPayInfoFrag;
import com.cyleto.erp.fragment.SignDetailDissolutionContractPhotoFrag;
import com.cyleto.erp.fragment.SignDetailEarnestRefundInfoFrag;
import com.cyleto.erp.fragment.SignDetailIntentionGoldInfoFrag;
import com.cyleto.erp.fragment.SignDetailIntentionGoldReturnInfoFrag;
import com.cyleto.erp.fragment.SignDetailMsgFrag;
import com.cyleto.erp.fragment.SignDetailOwnerWillInfoFrag;
import com.cyleto.erp.fragment.SignDetailPerformanceSplitInfoFrag;
import com.cyleto.erp.fragment.SignDetailProxyInfoFrag;
import com.cyleto.erp.fragment.SignDetailRefundReceiptFrag;
import com.cyleto.erp.fragment.SignDetailSaleAndBuyInfoFrag;
import com.cyleto.erp.holder.BaseCycleHolder;
import com.cyleto.erp.holder.ShProcessApprovalConfirmContractCancelHeader;
import com.cyleto.erp.holder.ShProcessApprovalUploadImageHeader;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.inter.SignBusinessType;
import com.cyleto.erp.inter.ThirdGateway;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.CommScheduleDialog;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.HeaderScrollHelper;
import com.cyleto.erp.view.HeaderViewPager2;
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
 * Implements InputDialog.OnInputConfirmListener so the remark dialog opened by the reject and
 * agree buttons calls back onInputConfirm with the tag "actionReject" or "actionAgree".
 */
public class ShProcessApprovalDetailActivity extends SubBaseActivity implements InputDialog.OnInputConfirmListener {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.hvp)
    HeaderViewPager2 hvp;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    /**
     * Made visible in the upload and confirm-contract-cancel states, where the reject button is
     * hidden and a single submit button remains.
     */
    @BindView(R.id.space)
    Space space;
    /**
     * Shown as reject in most states, but relabelled "退给客户" in the owner refund form state and
     * "未收到" in the finance commission audit state; onClick branches on the status, not on the
     * label.
     */
    @BindView(R.id.tvReject)
    TextView tvReject;
    @BindView(R.id.tvAgree)
    TextView tvAgree;
    @BindView(R.id.tvDesignate)
    TextView tvDesignate;
    /**
     * Holds the three action buttons. It is shown only when the bundle allows actions and carries
     * a task id, and it is hidden again when the completion check reports the task finished.
     */
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.tvStatusLabel)
    TextView tvStatusLabel;
    @BindView(R.id.tvStatusTitle)
    TextView tvStatusTitle;
    /**
     * Parent into which the header holders built in handleBusinessType inflate their views; hidden
     * entirely for the read-only sign detail title.
     */
    @BindView(R.id.llHeaderContent)
    LinearLayout llHeaderContent;
    @BindView(R.id.llStatusContent)
    LinearLayout llStatusContent;
    /**
     * Issues every server call. Because this activity registers itself as the DAO's callback, all
     * replies arrive in onApiSuccess or onApiFailure with the endpoint path as the first argument.
     */
    private BusinessDao dao;
    /**
     * Index of the tab currently wired as the header pager's scroll container; it starts at 0 to
     * match the first tab that initViewPager wires up before any page change.
     */
    private int prePosition;
    /**
     * Tab fragment classes in display order, filled once by addFragWithStatus. initContent
     * instantiates them in the same order, so titles and fragments stay index-aligned with this
     * list.
     */
    private ArrayList<Class<? extends BaseWithTitleFragment>> fragClzList = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Parsed detail from the view endpoints. It is set before handleBusinessType runs and is then
     * read by tab building, header setup, fragment binding and every submit request.
     */
    private ResultSignDetailBean resultBean;
    /**
     * Intent payload that is also written back to here: varStatus, taskName, businessType,
     * realCompanyId and the earnest or intention id are filled in as the detail is resolved or
     * before the loan approval screen opens.
     */
    private ViewShProcessApprovalDetailBundleBean bundleBean;
    /**
     * Remark hint built lazily on the first reject or agree dialog, then reused for later dialogs.
     */
    private SpannableString inputHintSpannableString;
    /**
     * Cached progress list. Null means it has not been fetched yet, so the first tap on the
     * title's progress text requests it and later taps reuse the cache, even when it is empty.
     */
    private List<TaskBean> taskBeans;
    /**
     * Header built in handleBusinessType only for the upload and confirm-cancel states. When it is
     * null the buttons skip their precondition check, because there is no header input to
     * validate.
     */
    private BaseCycleHolder headerHolder;
    /**
     * Makes addFragAndInitViewPager build the tabs only once, even though both the detail reply
     * and the dictionary reply can call it.
     */
    private boolean isInit;
    /**
     * Cancel-contract flag dictionary for the confirm-contract-cancel state, taken either from the
     * local preference cache or from the getDictList reply.
     */
    private DictTypeBean dictTypeBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister call in onDestroy, so the subscriber methods
        // below receive assignee and refresh events only while the activity exists.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the ActivityResultEvent singleton so listeners outside the
        // activity receive it as well.
        ActivityResultEvent.getInstance().send(requestCode,resultCode,data);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // The screen cannot tell which task to load without the bundle, so a missing bundle toasts
        // and finishes; onLayoutAfter then returns early on the same null check.
        bundleBean = (ViewShProcessApprovalDetailBundleBean) getIntent().getSerializableExtra("serializableExtra");
        if (bundleBean == null) {
            ToastUtil.showToast("初始化数据失败");
            finish();
        } else {
            // The DAO exists only when the bundle is valid; the designate event handler creates it
            // again if it is still null.
            dao = new BusinessDao(_activity);
            dao.addApiCallBack(this);

        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_sh_process_approval_detail;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Guards the view setup below, which dereferences bundleBean throughout, for the case
        // where onLayoutBefore already called finish.
        if (bundleBean == null) {
            return;
        }
        setCommActivity(true);

        // Uses a default title when the bundle has none. The right-side progress text fetches the
        // task list only while taskBeans is null: by deal report id when there is no process
        // instance id, otherwise by process instance id. The reply is cached and shown in
        // onApiSuccess.
        titleView.setTitle(TextUtils.isEmpty(bundleBean.getTitle()) ? "二手流程审批详情" : bundleBean.getTitle(), true, false).setRightTxt(getResources().getColor(R.color.theme_color), "进度").setRightTxtClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (taskBeans == null) {
                    if(TextUtils.isEmpty(bundleBean.getActProcInsId())) {
                        dao.shDealReportGetTaskList(bundleBean.getDealReportId());
                    }else{
                        dao.shDealReportGetTaskListByProcId(bundleBean.getActProcInsId());
                    }
                } else {
                    // A cached empty list only toasts, with no new request, because taskBeans is
                    // no longer null.
                    if (taskBeans.size() == 0) {
                        ToastUtil.showToast("暂无数据");
                    } else {
                        CommScheduleDialog.getInstance(_activity).setListData(taskBeans).show();
                    }
                }
            }
        });
        // Every audit request carries the task id, so the buttons appear only when actions are
        // allowed and that id exists. For example, hasShowAction true with an empty actTaskId
        // still hides them.
        UIUtils.setVisibility(bundleBean.isHasShowAction() && !TextUtils.isEmpty(bundleBean.getActTaskId()) ? View.VISIBLE : View.GONE, llBottom);

        // The read-only sign detail view hides the whole status header. Otherwise the header title
        // depends on whether the label will show the bundle's extra parameter or the task name.
        if ("签约详情".equals(bundleBean.getTitle()) && !bundleBean.isHasShowAction()) {
            UIUtils.setVisibility(View.GONE, llHeaderContent);
        } else {
            if (bundleBean.getHasHideStatusLabel()) {
                tvStatusTitle.setText("二手流程");
            } else {
                tvStatusTitle.setText("当前状态");
            }
        }


        // With a task id, the completion check runs first and requestInitData is called from its
        // success reply; without one, the detail loads at once.
        if (!TextUtils.isEmpty(bundleBean.getActTaskId())) {
            dao.taskCheckCompled(bundleBean.getActTaskId());
        } else {
            requestInitData();
        }
    }

    /**
     * Loads the detail by deal report id, or by process instance id when one is present, passing
     * the task id in both cases. The failure and malformed-reply retries route back here, so those
     * retries always use one of these two endpoints.
     */
    private void requestInitData(){
        if(TextUtils.isEmpty(bundleBean.getActProcInsId())) {
            dao.shDealReportViewAll(bundleBean.getDealReportId(),bundleBean.getActTaskId());
        }else{
            dao.shDealReportViewAllByProcId(bundleBean.getActProcInsId(),bundleBean.getActTaskId());
        }
    }

    @Override
    public void onApiFailure(String apiMethodName, String errorCode, String desc, Exception exception) {
        // Super runs first for shared failure handling. Each branch then offers a confirm dialog
        // whose click reissues the failed work: the completion check, the detail load or the
        // dictionary fetch. Failures from other endpoints get no retry dialog here.
        super.onApiFailure(apiMethodName, errorCode, desc, exception);
        if ("/m/act/task/checkCompled".equals(apiMethodName)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.taskCheckCompled(bundleBean.getActTaskId());
                }
            });
        } else if ("/m/oa/shIntention/view".equals(apiMethodName) || "/m/oa/shEarnest/view".equals(apiMethodName)
                || "/m/oa/shDealReport/viewAllByProcId".equals(apiMethodName)
                || "/m/oa/shDealReport/viewThird".equals(apiMethodName)
                || "/m/oa/shDealReport/viewAll".equals(apiMethodName)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestInitData();
                }
            });
        } else if ("/m/common/dict/getDictList".equals(apiMethodName)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.getDictList("sh_cancel_contract_flag");
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String apiMethodName, String data) {
        // The completion check is handled before super.onApiSuccess, which runs only on this
        // check's malformed-reply path and for every other endpoint. A completed task hides the
        // buttons but still loads the detail, so it can be viewed.
        if ("/m/act/task/checkCompled".equals(apiMethodName)) {
            SimpleDataBean bean = GsonUtil.toBean(data, SimpleDataBean.class);
            if (bean != null && bean.getData() != null) {
                boolean isCompled = bean.getData().isCompled();
                if (isCompled) {
                    llBottom.setVisibility(View.GONE);
                }
                requestInitData();
            } else {
                // A reply without data is treated like a failure and offers to repeat the
                // completion check.
                super.onApiSuccess(apiMethodName, data);
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.taskCheckCompled(bundleBean.getActTaskId());
                    }
                });
            }
        } else {
            super.onApiSuccess(apiMethodName, data);
            // After a successful reassignment the approval list is asked to refresh and this
            // screen closes, because the task no longer belongs to this user.
            if ("/m/act/task/assignTask".equals(apiMethodName)) {
                ToastUtil.showToast("指派成功");
                RefreshAdapterEvent.getInstance().send(ShBusinessCommApprovalListActivity.classTag);
                finish();
            } else if ("/m/oa/shIntention/view".equals(apiMethodName) ||
                    "/m/oa/shEarnest/view".equals(apiMethodName) || "/m/oa/shDealReport/viewAllByProcId".equals(apiMethodName)
                    || "/m/oa/shDealReport/viewAll".equals(apiMethodName)
                    || "/m/oa/shDealReport/viewThird".equals(apiMethodName)) {
                // Intention replies use their own bean and are converted into the common
                // sign-detail shape; every other view reply parses into that shape directly. Both
                // paths store the real company id in the static ApproveUtils field and in the
                // bundle, and the designate search later reads it from there.
                ResultSignDetailBean bean = null;
                if ("/m/oa/shIntention/view".equals(apiMethodName)) {//意向金
                    ResultShIntentionViewBean bean1 = GsonUtil.toBean(data, ResultShIntentionViewBean.class);
                    if (bean1 != null && bean1.getData() != null) {
                        ApproveUtils.realCompanyId = bean1.getData().getRealCompanyId();
                        bundleBean.setRealCompanyId(ApproveUtils.realCompanyId);
                        bean = bean1.convertToSignDetailBean(bean1.getData());
                    }
                } else {
                    bean = GsonUtil.toBean(data, ResultSignDetailBean.class);
                    if (bean != null && bean.getData() != null) {
                        // Copies the bundle's fromTag onto the parsed data before any fragment is
                        // bound with it.
                        bean.getData().setFormTag(bundleBean.getFromTag());
                        ApproveUtils.realCompanyId = bean.getData().getRealCompanyId();
                        bundleBean.setRealCompanyId(ApproveUtils.realCompanyId);
                    }
                }
                // Only a detail with data goes on. Otherwise control falls through to the check
                // after this branch chain, which shows a reload dialog.
                if (bean != null && bean.getData() != null) {
                    resultBean = bean;
                    // Must run before the header code below, because it creates headerHolder and
                    // may fill varStatus and businessType from the detail.
                    handleBusinessType();
                    // In the confirm-contract-cancel state the tabs wait for the cancel-flag
                    // dictionary. A cached copy is applied at once; otherwise getDictList is
                    // requested and the method returns here, leaving addFragAndInitViewPager to
                    // the dictionary reply.
                    if ("sh_status_confirm_contract_cancel".equals(bundleBean.getVarStatus())) {//确认合同作废
                        String tmpBean = SpUtil.getProperty(SpHelper.getDictType(), "sh_cancel_contract_flag", "");
                        DictTypeBean bean1 = GsonUtil.toBean(tmpBean, DictTypeBean.class);
                        if (bean1 != null && bean1.getData() != null) {
                            dictTypeBean = bean1;
                            if (headerHolder != null && headerHolder instanceof ShProcessApprovalConfirmContractCancelHeader) {
                                ((ShProcessApprovalConfirmContractCancelHeader) headerHolder).setInitData(bean1);
                            }
                        } else {
                            dao.getDictList("sh_cancel_contract_flag");
                            return;
                        }
                    }
                    // Only the upload-image header gets review data here. In the upload-receipt
                    // state it is the receipt photo, and in other states the dissolution contract
                    // photo; in each case the deal report is used when it has an id, otherwise the
                    // earnest.
                    if (headerHolder != null && headerHolder instanceof ShProcessApprovalConfirmContractCancelHeader) {
                    } else if (headerHolder != null) {
                        if (headerHolder instanceof ShProcessApprovalUploadImageHeader) {
                            if ("sh_status_upload_receipt".equals(bundleBean.getVarStatus())) {//上传收据
                                ShEarnestBean earnestBean = resultBean.getData().getShEarnest();
                                ResultShDealReportBean dealReportBean = resultBean.getData().getShDealReport();
                                if (dealReportBean != null && !TextUtils.isEmpty(dealReportBean.getId())) {
                                    headerHolder.setReView(dealReportBean.getReceiptPhoto());
                                } else if (earnestBean != null && !TextUtils.isEmpty(earnestBean.getId())) {
                                    headerHolder.setReView(earnestBean.getReceiptPhoto());
                                }
                            } else {
                                ShEarnestBean earnestBean = resultBean.getData().getShEarnest();
                                ResultShDealReportBean dealReportBean = resultBean.getData().getShDealReport();
                                if (dealReportBean != null && !TextUtils.isEmpty(dealReportBean.getId())) {
                                    headerHolder.setReView(dealReportBean.getDissolutionContractPhoto());
                                } else if (earnestBean != null && !TextUtils.isEmpty(earnestBean.getId())) {
                                    headerHolder.setReView(earnestBean.getDissolutionContractPhoto());
                                }
                            }
                        }
                    }

                    // This return skips the reload dialog at the end of the method once a usable
                    // detail has been handled.
                    addFragAndInitViewPager();
                    return;
                }
            } else if ("/m/oa/shIntention/audit".equals(apiMethodName) || "/m/oa/shEarnest/audit".equals(apiMethodName)
                    || "/m/oa/shDealReport/auditThird".equals(apiMethodName)) {
                // A successful audit asks both the approval list and the sign manager list to
                // refresh, then closes this screen.
                ToastUtil.showToast("提交成功");
                RefreshAdapterEvent.getInstance().send(ShBusinessCommApprovalListActivity.classTag);
                RefreshAdapterEvent.getInstance().send(SignManagerActivity.TAG);
                _activity.finish();
            } else if ("/m/common/dict/getDictList".equals(apiMethodName)) {
                // A usable dictionary is cached under sh_cancel_contract_flag in the dict-type
                // preferences, so later opens skip this request. It is then pushed into the cancel
                // header before the tabs are built.
                DictTypeBean bean = GsonUtil.toBean(data, DictTypeBean.class);
                if (bean != null && bean.getData() != null) {
                    dictTypeBean = bean;
                    SpUtil.setProperty(SpHelper.getDictType(), "sh_cancel_contract_flag", data);
                    if (headerHolder != null && headerHolder instanceof ShProcessApprovalConfirmContractCancelHeader) {
                        ((ShProcessApprovalConfirmContractCancelHeader) headerHolder).setInitData(bean);
                    }

                    addFragAndInitViewPager();
                } else {
                    // A reply without data offers to fetch the dictionary again; the tabs stay
                    // unbuilt until that fetch succeeds.
                    UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dao.getDictList("sh_cancel_contract_flag");
                        }
                    });
                }
            } else if ("/m/oa/shDealReport/getTaskList".equals(apiMethodName) || "/m/oa/shDealReport/getTaskListByProcId".equals(apiMethodName)) {
                TaskListBean taskListBean = GsonUtil.toBean(data, TaskListBean.class);
                if (taskListBean != null && taskListBean.getData() != null) {
                    // Approval records are appended to the task list as extra schedule entries
                    if (taskListBean.getData().getApproveRecords() != null && taskListBean.getData().getApproveRecords().size() > 0) {
                        // A null task list is replaced so the converted records can be appended.
                        // The records go after the tasks, so 3 tasks and 2 records give a 5-entry
                        // schedule.
                        if (taskListBean.getData().getTaskList() == null) {
                            taskListBean.getData().setTaskList(new ArrayList<TaskBean>());
                        }
                        ArrayList<TaskBean> tmpList = new ArrayList<>();
                        for (TaskListBean.ApproveRecordsBean bean : taskListBean.getData().getApproveRecords()) {
                            tmpList.add(convertToTaskBean(bean));
                        }
                        taskListBean.getData().getTaskList().addAll(tmpList);
                    }
                    // Cached even when empty, so later taps on the progress text toast without
                    // fetching again. A reply with no data leaves taskBeans null, and the next tap
                    // requests the list again.
                    taskBeans = taskListBean.getData().getTaskList();
                    if (taskBeans == null) {
                        taskBeans = new ArrayList<TaskBean>();
                    }
                    if (taskBeans.size() == 0) {
                        ToastUtil.showToast("暂无数据");
                    } else {
                        CommScheduleDialog.getInstance(_activity).setListData(taskBeans).show();
                    }
                }
            }
            // Reached only by view replies that did not return inside the branch above, which
            // means those without usable data, and offers to reload the detail.
            if ("/m/oa/shIntention/view".equals(apiMethodName) ||
                    "/m/oa/shEarnest/view".equals(apiMethodName) || "/m/oa/shDealReport/viewAllByProcId".equals(apiMethodName)
                    || "/m/oa/shDealReport/viewAll".equals(apiMethodName)
                    || "/m/oa/shDealReport/viewThird".equals(apiMethodName)) {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestInitData();
                    }
                });
            }
        }
    }


    /**
     * Maps one approval record onto the schedule dialog's row type: node name to task name,
     * opinion to status, remarks to comments and time to finish time. The assignee is userNamePlus
     * with hyphens removed, so "ab-12" becomes "ab12". Without userNamePlus, the name and number
     * are joined, each passed through StrOperateUtils.handleEmptyData with an empty default. A
     * record with no user gets an empty assignee.
     */
    private TaskBean convertToTaskBean(TaskListBean.ApproveRecordsBean bean) {
        TaskBean bean1 = new TaskBean();
        bean1.setTaskName(bean.getNodeName());
        bean1.setTaskAssigneeName(bean.getUser() != null ? !TextUtils.isEmpty(bean.getUser().getUserNamePlus()) ? bean.getUser().getUserNamePlus().replace("-", "") : StrOperateUtils.handleEmptyData(bean.getUser().getName(), "").concat(StrOperateUtils.handleEmptyData(bean.getUser().getNo(), "")) : "");
        bean1.setStatus(bean.getOpinion());
        bean1.setComments(bean.getRemarks());
        bean1.setFinishTime(bean.getTime());
        return bean1;
    }

    /**
     * Builds the tab classes from the resolved business type and status, creates the fragments and
     * pager, then binds the detail to every fragment. It requires resultBean and a prior
     * handleBusinessType run; isInit turns later calls into no-ops.
     */
    private void addFragAndInitViewPager() {
        if (!isInit) {
            isInit = true;
            addFragWithStatus(bundleBean.getBusinessType(), bundleBean.getVarStatus());
            initContent();
            for (Fragment frag : fragments) {
                ((BaseWithTitleFragment) frag).bindData(resultBean);
            }
        }
    }

    /**
     * When the bundle has no status, the first record with both an id and a status supplies it,
     * checked in the order deal report, earnest, intention, and that record's status label fills
     * an empty task name. The label is then drawn, and the status selects button texts, an
     * optional header holder and a business type.
     */
    private void handleBusinessType() {
        if (TextUtils.isEmpty(bundleBean.getVarStatus())) {
            ResultShDealReportBean dealReportBean = resultBean.getData().getShDealReport();
            ShEarnestBean earnestBean = resultBean.getData().getShEarnest();
            ShIntentionBean intentionBean = resultBean.getData().getShIntention();
            if (dealReportBean != null && !TextUtils.isEmpty(dealReportBean.getId()) && !TextUtils.isEmpty(dealReportBean.getStatus())) {
                bundleBean.setVarStatus(dealReportBean.getStatus());
                if(TextUtils.isEmpty(bundleBean.getTaskName())) {
                    bundleBean.setTaskName(dealReportBean.getStatusLabel());
                }
            } else if (earnestBean != null && !TextUtils.isEmpty(earnestBean.getId()) && !TextUtils.isEmpty(earnestBean.getStatus())) {
                bundleBean.setVarStatus(earnestBean.getStatus());
                if(TextUtils.isEmpty(bundleBean.getTaskName())) {
                    bundleBean.setTaskName(earnestBean.getStatusLabel());
                }
            } else if (intentionBean != null && !TextUtils.isEmpty(intentionBean.getId()) && !TextUtils.isEmpty(intentionBean.getStatus())) {
                bundleBean.setVarStatus(intentionBean.getStatus());
                if(TextUtils.isEmpty(bundleBean.getTaskName())) {
                    bundleBean.setTaskName(intentionBean.getStatusLabel());
                }
            }
        }

        // In hidden-status mode the label shows the bundle's extra parameter, coloured 0xfffe5b29
        // when it contains "驳回" and 0xffc78f20 otherwise. In normal mode it shows the task name in
        // 0xffc78f20.
        if (bundleBean.getHasHideStatusLabel()) {
            tvStatusLabel.setText(bundleBean.getOtherParameter());
            tvStatusLabel.setTextColor(!bundleBean.getOtherParameter().contains("驳回") ? 0xffc78f20 : 0xfffe5b29);
        } else {
            tvStatusLabel.setText(bundleBean.getTaskName());
            tvStatusLabel.setTextColor(0xffc78f20);
        }
        // When no status can be found, the form URL picks the type: an earnest path gives deposit,
        // an intention path gives intention, and any other URL gives deal report. No URL at all
        // defaults to deposit.
        if (TextUtils.isEmpty(bundleBean.getVarStatus())) {
            if (!TextUtils.isEmpty(bundleBean.getFormUrl())) {
                if (bundleBean.getFormUrl().contains("/shEarnest")) {
                    setBusinessType(SignBusinessType.depositAgent);
                } else if (bundleBean.getFormUrl().contains("/shIntention")) {
                    setBusinessType(SignBusinessType.intentionAgent);
                } else {
                    setBusinessType(SignBusinessType.shDealReport);
                }
            } else {
                setBusinessType(SignBusinessType.depositAgent);
            }
        } else {
            switch (bundleBean.getVarStatus()) {
                // This case has no break, so confirm-contract-cancel falls through into the next
                // group and also takes the intention business type. The single submit button and
                // the cancel header are set up only when actions are allowed.
                case "sh_status_confirm_contract_cancel"://确认合同作废

                    if ("sh_status_confirm_contract_cancel".equals(bundleBean.getVarStatus()) && bundleBean.isHasShowAction()) {//确认合同作废
                        UIUtils.setVisibility(View.VISIBLE, space);
                        UIUtils.setVisibility(View.GONE, tvReject);
                        tvAgree.setText("提交");
                        headerHolder = new ShProcessApprovalConfirmContractCancelHeader(_activity, llHeaderContent);
                        // The header's submit sends its own RequestApprovalBean, with the task id
                        // added, as an intention audit. onInputConfirm triggers it when the
                        // request flag reads "2" after the header has checked its input.
                        headerHolder.setListener(new BaseCycleHolder.RequestServiceListener() {
                            @Override
                            public void onSubmitData2ServiceSuccess(BaseCycleHolder holder) {
                                RequestApprovalBean bean = (RequestApprovalBean) headerHolder.getHolderData();
                                bean.setTaskId(bundleBean.getActTaskId());
                                dao.shIntentionAudit(bean);
                            }

                            @Override
                            public void onRequestDataForServiceSuccess(BaseCycleHolder holder) {

                            }
                        });
                    }
                case "sh_status_upload_contract_receipt":
                case "sh_status_contract_audit_receipt":
                case "sh_status_fin_audit_receipt":
                case "sh_status_contract_audit_intention_refund"://合同审批
                case "sh_status_leader_audit_intention_refund"://片长审批
                case "sh_status_area_audit_intention_refund"://区域副总审批
                case "sh_status_rd_audit_intention_refund"://事业部负责人审批
                case "sh_status_fin_audit_intention_refund"://财务审批后退款
                case "sh_status_contract_audit_add_brokerage":
                case "sh_status_fin_audit_add_brokerage"://财务审批
                case "sh_status_contract_audit_intention"://合同审批
                case "sh_status_fin_audit_intention"://财务审批
                    // Every status in this group, and the one that falls through from above, is
                    // handled as an intention-money flow.
                    setBusinessType(SignBusinessType.intentionAgent);
                    break;

                case "sh_status_contract_audit_earnest"://合同审批
                case "sh_status_area_audit_earnest"://区域副总审批
                case "sh_status_leader_audit_earnest"://片长审批
                case "sh_status_rd_audit_earnest"://事业部负责人审批
                case "sh_status_fin_audit_earnest"://财务审批
                case "sh_status_owner_refund_form"://退定金给公司
                case "sh_status_upload_receipt"://上传收据
                case "sh_status_earnest_refund_form_again"://定金退款表单
                case "sh_status_earnest_refund_form"://定金退款表单
                case "sh_status_contract_audit_earnest_refund"://合同审批
                case "sh_status_fin_audit_earnest_refund"://财务审批后退款
                case "sh_status_intention_money_refund_form":
                case "sh_status_contract_audit_intention_money_refund"://合同审批
                case "sh_status_leader_audit_intention__money_refund"://片长审批
                case "sh_status_area_audit_intention_money_refund"://区域副总审批
                case "sh_status_rd_audit_intention_money_refund"://事业部负责人审批
                case "sh_status_fin_audit_intention_money_refund"://财务审批后退款
                    // In the owner refund form the two buttons become "退给公司" and "退给客户", and
                    // onClick routes both of them through confirm dialogs instead of the remark
                    // dialog.
                    if ("sh_status_owner_refund_form".equals(bundleBean.getVarStatus())) {
                        tvAgree.setText("退给公司");
                        tvReject.setText("退给客户");
                    } else if ("sh_status_upload_receipt".equals(bundleBean.getVarStatus()) && bundleBean.isHasShowAction()) {
                        UIUtils.setVisibility(View.VISIBLE, space);
                        UIUtils.setVisibility(View.GONE, tvReject);
                        tvAgree.setText("提交");
                        headerHolder = new ShProcessApprovalUploadImageHeader(_activity, llHeaderContent).setAddImageTitle("上传收据");
                        headerHolder.setListener(new BaseCycleHolder.RequestServiceListener() {
                            @Override
                            public void onSubmitData2ServiceSuccess(BaseCycleHolder holder) {
                                // The business type is read when the user submits, which happens
                                // after setBusinessType below has run. The deal report path is
                                // therefore taken when this status resolved to a deal report.
                                if (SignBusinessType.shDealReport.equals(bundleBean.getBusinessType())) {
                                    // The deal report request carries both record ids, the task
                                    // and process ids, the current status, an approve flag of "1"
                                    // and the uploaded receipt photo taken from the header.
                                    ShDealReportSaveThirdBean bean = ShDealReportSaveThirdBean.createRequestBean();
                                    bean.setId(resultBean.getData().getShDealReport().getId());
                                    bean.setEarnestId(resultBean.getData().getShDealReport().getEarnestId());
                                    bean.getAct().setTaskId(bundleBean.getActTaskId());
                                    bean.getAct().setProcInsId(bundleBean.getActProcInsId());
                                    bean.setStatus(bundleBean.getVarStatus());
                                    bean.setProcessInstanceId(bundleBean.getActProcInsId());
                                    bean.getAct().setFlag("1");
                                    bean.getAct().setComment("已提交");
                                    bean.setReceiptPhoto(((ShProcessApprovalUploadImageHeader) headerHolder).getHolderData());
                                    dao.shDealReportAuditThird(bean);
                                } else {
                                    // The earnest request needs its own act object, set here
                                    // before its fields are filled, and carries the earnest id,
                                    // the process and task ids, flag "1" and the receipt photo.
                                    RequestShEarnestAuditBean bean = new RequestShEarnestAuditBean();
                                    bean.setAct(new SHRequestBaseBean.ActBean());
                                    bean.setId(resultBean.getData().getShEarnest().getId());
                                    bean.getAct().setComment("已提交");
                                    bean.getAct().setFlag("1");
                                    bean.getAct().setProcInsId(bundleBean.getActProcInsId());
                                    bean.setReceiptPhoto(((ShProcessApprovalUploadImageHeader) headerHolder).getHolderData());
                                    bean.getAct().setTaskId(bundleBean.getActTaskId());
                                    dao.shEarnestAudit(bean);
                                }

                            }

                            @Override
                            public void onRequestDataForServiceSuccess(BaseCycleHolder holder) {

                            }
                        });
                    }

                    // The five earnest audit states are always deposit. The other states in this
                    // group become deal report when the detail has a deal report with an id,
                    // otherwise deposit.
                    if ("sh_status_contract_audit_earnest".equals(bundleBean.getVarStatus()) || "sh_status_area_audit_earnest".equals(bundleBean.getVarStatus()) || "sh_status_leader_audit_earnest".equals(bundleBean.getVarStatus())
                            || "sh_status_rd_audit_earnest".equals(bundleBean.getVarStatus()) || "sh_status_fin_audit_earnest".equals(bundleBean.getVarStatus())) {
                        setBusinessType(SignBusinessType.depositAgent);
                    } else {

                        ResultShDealReportBean dealReportBean = resultBean.getData().getShDealReport();
                        if (dealReportBean != null && !TextUtils.isEmpty(dealReportBean.getId())) {
                            setBusinessType(SignBusinessType.shDealReport);
                        } else {
                            setBusinessType(SignBusinessType.depositAgent);
                        }
                    }
                    break;
                case "third_contract_form"://发起合同申请
                case "oa_status_wait_receipt_form"://上传入账凭证
                case "third_contract_form_again"://退回后再次申请
                case "third_contract_audit":
                case "third_allocation_audit":
                case "sh_status_wait_fins_commission_audit":
                case "sh_status_uploade_dissolution_contract":
                case "sh_status_contract_audit_dissolution":
                case "sh_status_leader_commission_audit":

                    // The finance commission audit state relabels the buttons as received and not
                    // received, and it is always a deal report.
                    if ("sh_status_wait_fins_commission_audit".equals(bundleBean.getVarStatus())) {
                        tvAgree.setText("已收到");
                        tvReject.setText("未收到");
                        setBusinessType(SignBusinessType.shDealReport);
                    } else if ("third_contract_form".equals(bundleBean.getVarStatus()) || "oa_status_wait_receipt_form".equals(bundleBean.getVarStatus())
                            || "third_contract_form_again".equals(bundleBean.getVarStatus()) || "sh_status_uploade_dissolution_contract".equals(bundleBean.getVarStatus())) {
                        if (bundleBean.isHasShowAction()) {
                            UIUtils.setVisibility(View.VISIBLE, space);
                            UIUtils.setVisibility(View.GONE, tvReject, tvDesignate);
                            tvAgree.setText("提交");
                            headerHolder = new ShProcessApprovalUploadImageHeader(_activity, llHeaderContent).setAddImageTitle("上传解约合同");
                            headerHolder.setListener(new BaseCycleHolder.RequestServiceListener() {
                                @Override
                                public void onSubmitData2ServiceSuccess(BaseCycleHolder holder) {
                                    if (SignBusinessType.shDealReport.equals(bundleBean.getBusinessType())) {
                                        ShDealReportSaveThirdBean bean = ShDealReportSaveThirdBean.createRequestBean();
                                        bean.setId(resultBean.getData().getShDealReport().getId());
                                        bean.setEarnestId(resultBean.getData().getShDealReport().getEarnestId());
                                        bean.getAct().setTaskId(bundleBean.getActTaskId());
                                        bean.getAct().setProcInsId(bundleBean.getActProcInsId());
                                        bean.setStatus(bundleBean.getVarStatus());
                                        bean.setProcessInstanceId(bundleBean.getActProcInsId());
                                        bean.getAct().setFlag("1");
                                        bean.getAct().setComment("");
                                        bean.setThirdGateway(ThirdGateway.TYPE_UPLOAD_DISMISSAL_CONTRACT);
                                        bean.setBrokerageGateway("1");
                                        bean.setDissolutionContractPhoto(((ShProcessApprovalUploadImageHeader) headerHolder).getHolderData());
                                        dao.shDealReportAuditThird(bean);
                                    } else {
                                        RequestShEarnestAuditBean bean = new RequestShEarnestAuditBean();
                                        bean.setId(resultBean.getData().getShEarnest().getId());
                                        bean.setAct(new SHRequestBaseBean.ActBean());
                                        bean.getAct().setComment("已提交");
                                        bean.getAct().setFlag("1");
                                        bean.getAct().setTaskId(bundleBean.getActTaskId());
                                        bean.getAct().setProcInsId(bundleBean.getActProcInsId());
                                        bean.setDissolutionContractPhoto(((ShProcessApprovalUploadImageHeader) headerHolder).getHolderData());
                                        bean.setThirdGateway(ThirdGateway.TYPE_UPLOAD_DISMISSAL_CONTRACT);
                                        bean.setBrokerageGateway("1");
                                        dao.shEarnestAudit(bean);
                                    }
                                }

                                @Override
                                public void onRequestDataForServiceSuccess(BaseCycleHolder holder) {

                                }
                            });
                        }
                        // Whether or not actions are allowed, these states are deal report when
                        // one exists with an id, otherwise deposit.
                        ResultShDealReportBean dealReportBean = resultBean.getData().getShDealReport();
                        if (dealReportBean != null && !TextUtils.isEmpty(dealReportBean.getId())) {
                            setBusinessType(SignBusinessType.shDealReport);
                        } else {
                            setBusinessType(SignBusinessType.depositAgent);
                        }
                    } else if ("sh_status_contract_audit_dissolution".equals(bundleBean.getVarStatus())) {
                        ResultShDealReportBean dealReportBean = resultBean.getData().getShDealReport();
                        if (dealReportBean != null && !TextUtils.isEmpty(dealReportBean.getId())) {
                            setBusinessType(SignBusinessType.shDealReport);
                        } else {
                            setBusinessType(SignBusinessType.depositAgent);
                        }
                    } else if ("third_contract_audit".equals(bundleBean.getVarStatus())
                            || "third_allocation_audit".equals(bundleBean.getVarStatus())
                            || "sh_status_leader_commission_audit".equals(bundleBean.getVarStatus())) {
                        setBusinessType(SignBusinessType.shDealReport);
                    }
                    break;
                default:
                    // Statuses not listed use the same record precedence as the status fill-in
                    // above, and fall back to intention when no record qualifies.
                    ResultShDealReportBean dealReportBean = resultBean.getData().getShDealReport();
                    ShEarnestBean earnestBean = resultBean.getData().getShEarnest();
                    ShIntentionBean intentionBean = resultBean.getData().getShIntention();
                    if (dealReportBean != null && !TextUtils.isEmpty(dealReportBean.getId()) && !TextUtils.isEmpty(dealReportBean.getStatus())) {
                        setBusinessType(SignBusinessType.shDealReport);
                    } else if (earnestBean != null && !TextUtils.isEmpty(earnestBean.getId()) && !TextUtils.isEmpty(earnestBean.getStatus())) {
                        setBusinessType(SignBusinessType.depositAgent);
                    } else if (intentionBean != null && !TextUtils.isEmpty(intentionBean.getId()) && !TextUtils.isEmpty(intentionBean.getStatus())) {
                        setBusinessType(SignBusinessType.intentionAgent);
                    } else {
                        setBusinessType(SignBusinessType.intentionAgent);
                    }
                    break;
            }
        }
    }

    /**
     * The first value wins: a type already in the bundle, passed in or set earlier, is never
     * replaced. For example, a bundle that arrives with the deposit type keeps it even when its
     * status maps to deal report.
     */
    private void setBusinessType(String businessType) {
        if (TextUtils.isEmpty(bundleBean.getBusinessType())) {
            bundleBean.setBusinessType(businessType);
        }
    }

    /**
     * The sign contract states show only the main info tab: the proxy tab for intention, otherwise
     * the message tab plus the buyer/seller tab when the bundle asks for it. Every other status,
     * including an empty one, goes to addAllFrag, which reads the type from the bundle.
     */
    private void addFragWithStatus(String businessType, String varStatus) {
        if (TextUtils.isEmpty(varStatus)) {
            // A switch on a null String throws NullPointerException, so a missing status is turned
            // into a value that reaches the default branch.
            varStatus = "";
        }
        switch (varStatus) {
            case "sign_contract_agree_yes"://签约协议审核通过
            case "sign_contract_audit"://签约协议审核中
            case "sign_contract_edit"://签约协议(编辑)
            case "sign_contract_agree_no"://签约协议审核不通过
                if (SignBusinessType.intentionAgent.equals(businessType)) {
                    fragClzList.add(SignDetailProxyInfoFrag.class);
                } else {
                    fragClzList.add(SignDetailMsgFrag.class);
                    if (bundleBean.isHasShowSaleAndBuyInfoFrag()) {//签约详情展示
                        fragClzList.add(SignDetailSaleAndBuyInfoFrag.class);
                    }
                }
                break;
            default:
                addAllFrag();
                break;
        }
    }

    /**
     * Intention gets the proxy and intention-money tabs, plus the return tab when a back receipt
     * exists. Deposit gets four fixed tabs, then deal and split tabs when a deal report has an id,
     * then photo, receipt, refund and return tabs where data exists. Other types get the message
     * tab, the optional buyer/seller tab and the split tab, then tabs conditioned also on the deal
     * report's nested records.
     */
    private void addAllFrag() {
        if (SignBusinessType.intentionAgent.equals(bundleBean.getBusinessType())) {
            fragClzList.add(SignDetailProxyInfoFrag.class);
            fragClzList.add(SignDetailIntentionGoldInfoFrag.class);
            if (resultBean.getData().getBackReceipt() != null) {
                fragClzList.add(SignDetailIntentionGoldReturnInfoFrag.class);
            }
        } else if (SignBusinessType.depositAgent.equals(bundleBean.getBusinessType())) {
            ResultShDealReportBean dealReportBean = resultBean.getData().getShDealReport();
            ShEarnestBean earnestBean = resultBean.getData().getShEarnest();
            fragClzList.add(SignDetailProxyInfoFrag.class);
            fragClzList.add(SignDetailIntentionGoldInfoFrag.class);
            fragClzList.add(SignDetailOwnerWillInfoFrag.class);
            fragClzList.add(SignDetailDepositPayInfoFrag.class);
            if (dealReportBean != null && !TextUtils.isEmpty(dealReportBean.getId())) {
                fragClzList.add(SignDetailDealInfoFrag.class);
                fragClzList.add(SignDetailPerformanceSplitInfoFrag.class);
            }

            // The dissolution photo tab appears when either the earnest or the deal report has an
            // id and a non-empty dissolution photo.
            if ((earnestBean != null && !TextUtils.isEmpty(earnestBean.getId()) && !TextUtils.isEmpty(earnestBean.getDissolutionContractPhoto()))
                    || (dealReportBean != null && !TextUtils.isEmpty(dealReportBean.getId()) && !TextUtils.isEmpty(dealReportBean.getDissolutionContractPhoto()))) {
                fragClzList.add(SignDetailDissolutionContractPhotoFrag.class);
            }
            // The receipt tab uses the same rule as the photo tab, applied to the receipt photo.
            if ((earnestBean != null && !TextUtils.isEmpty(earnestBean.getId()) && !TextUtils.isEmpty(earnestBean.getReceiptPhoto()))
                    || (dealReportBean != null && !TextUtils.isEmpty(dealReportBean.getId()) && !TextUtils.isEmpty(dealReportBean.getReceiptPhoto()))) {
                fragClzList.add(SignDetailRefundReceiptFrag.class);
            }
            // The earnest refund tab needs both an earnest with an id and top-level back-earnest
            // data.
            if (earnestBean != null && !TextUtils.isEmpty(earnestBean.getId())) {
                if (resultBean.getData().getBackEarnest() != null) {
                    fragClzList.add(SignDetailEarnestRefundInfoFrag.class);
                }
            }
            if (resultBean.getData().getBackIntention() != null || resultBean.getData().getBackReceipt() != null) {
                fragClzList.add(SignDetailIntentionGoldReturnInfoFrag.class);
            }
        } else {
            ResultShDealReportBean dealReportBean = resultBean.getData().getShDealReport();
            ShEarnestBean earnestBean = resultBean.getData().getShEarnest();
            fragClzList.add(SignDetailMsgFrag.class);
            if (bundleBean.isHasShowSaleAndBuyInfoFrag()) {//签约详情展示
                fragClzList.add(SignDetailSaleAndBuyInfoFrag.class);
            }
            fragClzList.add(SignDetailPerformanceSplitInfoFrag.class);

            if ((earnestBean != null && !TextUtils.isEmpty(earnestBean.getId()) && !TextUtils.isEmpty(earnestBean.getDissolutionContractPhoto()))
                    || (dealReportBean != null && !TextUtils.isEmpty(dealReportBean.getId()) && !TextUtils.isEmpty(dealReportBean.getDissolutionContractPhoto()))) {
                fragClzList.add(SignDetailDissolutionContractPhotoFrag.class);
            }
            if ((earnestBean != null && !TextUtils.isEmpty(earnestBean.getId()) && !TextUtils.isEmpty(earnestBean.getReceiptPhoto()))
                    || (dealReportBean != null && !TextUtils.isEmpty(dealReportBean.getId()) && !TextUtils.isEmpty(dealReportBean.getReceiptPhoto()))) {
                fragClzList.add(SignDetailRefundReceiptFrag.class);
            }
            // The repeat earnest refund form state leaves out the earnest refund tab. In other
            // states it appears when back-earnest data exists at top level or inside the deal
            // report.
            if (!"sh_status_earnest_refund_form_again".equals(bundleBean.getVarStatus())) {
                if (resultBean.getData().getBackEarnest() != null || (dealReportBean != null && dealReportBean.getBackEarnest() != null)) {
                    fragClzList.add(SignDetailEarnestRefundInfoFrag.class);
                }
            }
            if (resultBean.getData().getBackIntention() != null || resultBean.getData().getBackReceipt() != null || (dealReportBean != null && dealReportBean.getBackIntention() != null)) {
                fragClzList.add(SignDetailIntentionGoldReturnInfoFrag.class);
            }
            // The commission tab appears when any of the getLaReceipt or getBuReceipt values is
            // present, either at top level or inside the deal report.
            if (resultBean.getData().getLaReceipt() != null || resultBean.getData().getBuReceipt() != null
                    || (dealReportBean != null && dealReportBean.getLaReceipt() != null) || (dealReportBean != null && dealReportBean.getBuReceipt() != null)) {
                fragClzList.add(SignDetailCommissionInfoFrag.class);
            }
        }
    }

    /**
     * Instantiates each class in list order, appending its title and fragment at the same index;
     * the pager adapter and the tab strip both depend on that alignment. When a deal report
     * exists, the buyer/seller tab is retitled from its deal type: "2" gives the landlord/tenant
     * title, and any other value gives the seller/buyer title.
     */
    private void initContent() {
        for (Class<? extends BaseWithTitleFragment> clz : fragClzList) {
            BaseWithTitleFragment frag = BaseFragment.newInstance(clz);
            if (frag instanceof SignDetailSaleAndBuyInfoFrag) {
                if (resultBean.getData().getShDealReport() != null) {
                    if ("2".equals(resultBean.getData().getShDealReport().getDealType())) {
                        ((SignDetailSaleAndBuyInfoFrag) frag).setTitle("房东/租方");
                    } else {
                        ((SignDetailSaleAndBuyInfoFrag) frag).setTitle("卖方/买方");
                    }
                }
            }
            titles.add(frag.getTitle());
            fragments.add(frag);
        }
        initViewPager();
    }

    private void initViewPager() {
        // The adapter null check keeps the pager from being set up a second time.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm, titles, fragments));
            // Swiping is disabled, so tab taps in the indicator are the only way to change page.
            viewPager.setScrollable(false);
            // Keeps every page alive: with 4 tabs the limit is 3. With a single tab this passes 0,
            // which ViewPager treats as its minimum of 1.
            viewPager.setOffscreenPageLimit(titles.size() - 1);
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // The header pager scrolls together with the selected page's content, so a new
                    // page becomes the scroll container only when the position actually changes.
                    // The cast requires every tab fragment to implement ScrollableContainer, or
                    // ClassCastException is thrown.
                    if (prePosition != position) {
                        hvp.setCurrentScrollableContainer((HeaderScrollHelper.ScrollableContainer) fragments.get(position));
                        prePosition = position;
                    }
                    ((BaseWithTitleFragment) fragments.get(position)).bindData(resultBean);
                }
            });

            // Every tab-building branch adds at least one class, so the first fragment always
            // exists. It is wired here to match prePosition's starting value of 0.
            hvp.setCurrentScrollableContainer((HeaderScrollHelper.ScrollableContainer) fragments.get(0));

            initMagicIndicator1();
        }
    }

    /**
     * Builds the tab strip from titles and binds it to the pager, so tab taps and page changes
     * stay in step.
     */
    private void initMagicIndicator1() {
        CommonNavigator commonNavigator = new CommonNavigator(_activity);
        // Sets where a selected tab settles within the strip when it scrolls: 0.65 of its width.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title uses normal colour 0xff253747, the theme colour when selected and
                // size 16, and a tap selects its page; with swiping disabled, this is how pages
                // change.
                SimplePagerTitleView simplePagerTitleView = new BoldColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(0xff253747);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setTextSize(16);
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
                // Draws a fixed-width underline 2dp high and 30dp wide with 3dp corners, offset
                // 12dp, that accelerates out and decelerates in while moving between tabs.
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
        // Three or fewer tabs share the strip width evenly; more tabs make the strip scroll.
        commonNavigator.setAdjustMode(fragClzList.size() <= 3);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @OnClick({R.id.tvReject, R.id.tvAgree, R.id.tvDesignate})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvReject://驳回
                // Each action first checks the header's input when a header exists; a failed check
                // stops the action.
                if (headerHolder == null || headerHolder.checkCondition()) {
                    // In the owner refund form this button refunds to the customer. The id of the
                    // record for the current business type must exist; after confirmation it sends
                    // that record's audit with flag "1" and the comment "直接退给客户".
                    if ("sh_status_owner_refund_form".equals(bundleBean.getVarStatus())) {//退定金给客户
                        if(SignBusinessType.depositAgent.equals(bundleBean.getBusinessType())) {
                            if (resultBean != null && resultBean.getData() != null && resultBean.getData().getShEarnest() != null && !TextUtils.isEmpty(resultBean.getData().getShEarnest().getId())) {
                            } else {
                                ToastUtil.showToast("获取不到当前流程Id，请稍后重试");
                                return;
                            }
                        }else {
                            if (resultBean != null && resultBean.getData() != null && resultBean.getData().getShDealReport() != null && !TextUtils.isEmpty(resultBean.getData().getShDealReport().getId())) {
                            } else {
                                ToastUtil.showToast("获取不到当前流程Id，请稍后重试");
                                return;
                            }
                        }
                        ConfirmDialog.getInstance(_activity).render("确定退定金给客户？", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(SignBusinessType.depositAgent.equals(bundleBean.getBusinessType())) {
                                    RequestShEarnestAuditBean requestBean = new RequestShEarnestAuditBean();
                                    requestBean.setAct(new SHRequestBaseBean.ActBean());
                                    requestBean.getAct().setProcInsId(bundleBean.getActProcInsId());
                                    requestBean.setId(resultBean.getData().getShEarnest().getId());
                                    requestBean.getAct().setFlag("1");
                                    requestBean.getAct().setComment("直接退给客户");
                                    requestBean.getAct().setTaskId(bundleBean.getActTaskId());
                                    dao.shEarnestAudit(requestBean);
                                }else {
                                    ShDealReportSaveThirdBean requestBean = ShDealReportSaveThirdBean.createRequestBean();
                                    requestBean.setId(resultBean.getData().getShDealReport().getId());
                                    requestBean.setEarnestId(resultBean.getData().getShDealReport().getEarnestId());
                                    requestBean.getAct().setTaskId(bundleBean.getActTaskId());
                                    requestBean.getAct().setProcInsId(bundleBean.getActProcInsId());
                                    requestBean.setStatus(bundleBean.getVarStatus());
                                    requestBean.setProcessInstanceId(bundleBean.getActProcInsId());
                                    requestBean.getAct().setFlag("1");
                                    requestBean.getAct().setComment("直接退给客户");
                                    dao.shDealReportAuditThird(requestBean);
                                }
                            }
                        }).show();
                    } else {
                        // In every other state, reject opens the remark dialog tagged
                        // "actionReject", limited to 100 characters; onInputConfirm sends the
                        // request.
                        if (inputHintSpannableString == null) {
                            inputHintSpannableString = createInputHint();
                        }
                        InputDialog.getInstance(_activity)
                                .setTitle("审批备注")
                                .setFormTag("actionReject")
                                .setMaxLength(100).setInputHint(inputHintSpannableString)
                                .setTip("")
                                .setConfirmListener("驳回", this)
                                .show();
                    }
                }
                break;

            case R.id.tvAgree://通过
                if (headerHolder == null || headerHolder.checkCondition()) {
                    // In the owner refund form this button refunds to the company: the same id
                    // check and confirmation as reject, but it sends flag "0" with the comment
                    // "退给公司".
                    if ("sh_status_owner_refund_form".equals(bundleBean.getVarStatus())) {//退定金给公司
                        if(SignBusinessType.depositAgent.equals(bundleBean.getBusinessType())) {
                            if (resultBean != null && resultBean.getData() != null && resultBean.getData().getShEarnest() != null && !TextUtils.isEmpty(resultBean.getData().getShEarnest().getId())) {
                            } else {
                                ToastUtil.showToast("获取不到当前流程Id，请稍后重试");
                                return;
                            }
                        }else {
                            if (resultBean != null && resultBean.getData() != null && resultBean.getData().getShDealReport() != null && !TextUtils.isEmpty(resultBean.getData().getShDealReport().getId())) {
                            } else {
                                ToastUtil.showToast("获取不到当前流程Id，请稍后重试");
                                return;
                            }
                        }
                        ConfirmDialog.getInstance(_activity).render("确定退定金给公司？", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(SignBusinessType.depositAgent.equals(bundleBean.getBusinessType())) {
                                    RequestShEarnestAuditBean requestBean = new RequestShEarnestAuditBean();
                                    requestBean.setAct(new SHRequestBaseBean.ActBean());
                                    requestBean.getAct().setProcInsId(bundleBean.getActProcInsId());
                                    requestBean.setId(resultBean.getData().getShEarnest().getId());
                                    requestBean.getAct().setFlag("0");
                                    requestBean.getAct().setComment("退给公司");
                                    requestBean.getAct().setTaskId(bundleBean.getActTaskId());
                                    dao.shEarnestAudit(requestBean);
                                }else {
                                    ShDealReportSaveThirdBean requestBean = ShDealReportSaveThirdBean.createRequestBean();
                                    requestBean.setId(resultBean.getData().getShDealReport().getId());
                                    requestBean.setEarnestId(resultBean.getData().getShDealReport().getEarnestId());
                                    requestBean.getAct().setTaskId(bundleBean.getActTaskId());
                                    requestBean.getAct().setProcInsId(bundleBean.getActProcInsId());
                                    requestBean.setStatus(bundleBean.getVarStatus());
                                    requestBean.setProcessInstanceId(bundleBean.getActProcInsId());
                                    requestBean.getAct().setFlag("0");
                                    requestBean.getAct().setComment("退给公司");
                                    dao.shDealReportAuditThird(requestBean);
                                }
                            }
                        }).show();
                        return;
                    } else if ("sh_status_upload_receipt".equals(bundleBean.getVarStatus())) {//上传收据
                        if(SignBusinessType.depositAgent.equals(bundleBean.getBusinessType())) {
                            if (resultBean != null && resultBean.getData() != null && resultBean.getData().getShEarnest() != null && !TextUtils.isEmpty(resultBean.getData().getShEarnest().getId())) {
                            } else {
                                ToastUtil.showToast("获取不到当前流程Id，请稍后重试");
                                return;
                            }
                        }else {
                            if (resultBean != null && resultBean.getData() != null && resultBean.getData().getShDealReport() != null && !TextUtils.isEmpty(resultBean.getData().getShDealReport().getId())) {
                            } else {
                                ToastUtil.showToast("获取不到当前流程Id，请稍后重试");
                                return;
                            }
                        }

                        if(headerHolder instanceof ShProcessApprovalUploadImageHeader) {
                            headerHolder.submitData2Service();
                            return;
                        }
                    } else if ("third_contract_form".equals(bundleBean.getVarStatus()) || "oa_status_wait_receipt_form".equals(bundleBean.getVarStatus())
                            || "third_contract_form_again".equals(bundleBean.getVarStatus()) || "sh_status_uploade_dissolution_contract".equals(bundleBean.getVarStatus())) {
                        // For the contract form and dissolution upload states both ids are
                        // collected, but only the one matching the business type is required:
                        // deposit needs the earnest id, and any other type needs the deal report
                        // id.
                        String dealReportId = "";
                        String earnestId = "";
                        if (resultBean != null && resultBean.getData() != null && resultBean.getData().getShDealReport() != null && !TextUtils.isEmpty(resultBean.getData().getShDealReport().getId())) {
                            dealReportId = resultBean.getData().getShDealReport().getId();
                        }
                        if (resultBean != null && resultBean.getData() != null && resultBean.getData().getShEarnest() != null && !TextUtils.isEmpty(resultBean.getData().getShEarnest().getId())) {
                            earnestId = resultBean.getData().getShEarnest().getId();
                        }
                        if(SignBusinessType.depositAgent.equals(bundleBean.getBusinessType())) {
                            if (TextUtils.isEmpty(earnestId)) {
                                ToastUtil.showToast("获取不到当前流程Id，请稍后重试");
                                return;
                            }
                        }else {
                            if (TextUtils.isEmpty(dealReportId)) {
                                ToastUtil.showToast("获取不到当前流程Id，请稍后重试");
                                return;
                            }
                        }
                        if(headerHolder instanceof ShProcessApprovalUploadImageHeader) {
                            headerHolder.submitData2Service();
                            return;
                        }
                    }else if (("sh_status_fin_audit_intention_money_refund".equals(bundleBean.getVarStatus())
                            || "sh_status_fin_audit_earnest".equals(bundleBean.getVarStatus()))
                            && SignBusinessType.depositAgent.equals(bundleBean.getBusinessType())) {
                        // Deposit finance audits open the loan approval screen with the bundle,
                        // after storing the earnest id on it, instead of the remark dialog. A
                        // missing id only toasts.
                        if (resultBean != null && resultBean.getData() != null && resultBean.getData().getShEarnest() != null && !TextUtils.isEmpty(resultBean.getData().getShEarnest().getId())) {
                            String shEarnestId = resultBean.getData().getShEarnest().getId();
                            bundleBean.setShEarnestId(shEarnestId);
                            UIHelper.showFinanceDeptLoanApproval(_activity, "放款审批", bundleBean);
                        } else {
                            ToastUtil.showToast("获取不到当前流程Id，请稍后重试");
                        }
                        return;
                    }else if ("sh_status_fin_audit_intention_refund".equals(bundleBean.getVarStatus())
                            && SignBusinessType.intentionAgent.equals(bundleBean.getBusinessType())) {
                        // The intention finance refund audit does the same with the intention id.
                        if (resultBean != null && resultBean.getData() != null && resultBean.getData().getShIntention() != null && !TextUtils.isEmpty(resultBean.getData().getShIntention().getId())) {
                            String shIntentionId = resultBean.getData().getShIntention().getId();
                            bundleBean.setShIntentionId(shIntentionId);
                            UIHelper.showFinanceDeptLoanApproval(_activity, "放款审批", bundleBean);
                        } else {
                            ToastUtil.showToast("获取不到当前流程Id，请稍后重试");
                        }
                        return;
                    }
                    // Every other approval goes through the remark dialog tagged "actionAgree";
                    // onInputConfirm sends the request.
                    if (inputHintSpannableString == null) {
                        inputHintSpannableString = createInputHint();
                    }
                    InputDialog.getInstance(_activity)
                            .setTitle("审批备注")
                            .setFormTag("actionAgree")
                            .setMaxLength(100).setInputHint(inputHintSpannableString)
                            .setTip("")
                            .setConfirmListener("同意", this)
                            .show();
                }
                break;

            case R.id.tvDesignate://指派
                // Opens a single-user picker scoped to the real company id taken from the detail
                // reply. The choice comes back as a NewSelectDepartmentUserEvent tagged with this
                // class's simple name.
                UIHelper.showNewSearchDeptUser(_activity, new NewSearchDeptUserBean<>()
                        .setTag(getClass().getSimpleName())
                        .setType(OfficeDataType.user)
                        .setIsAll("true")
                        .setOrgId(ApproveUtils.realCompanyId)
                        .setImitateSearchNativeData(true).setIsShowStaff("false").setHasMultiSelect(false));
                break;
        }
    }

    /**
     * Builds the remark hint and stores it in the field as well as returning it. Its ClickableSpan
     * has an empty click handler and only paints its range in 0xfffe5b29 without underline; that
     * range spans hintStr0.
     */
    private SpannableString createInputHint() {
        String hintStr0 = "";
        String hintStr1 = "请输入备注内容";
        inputHintSpannableString = new SpannableString(hintStr0.concat(hintStr1));
        inputHintSpannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xfffe5b29);
                ds.setUnderlineText(false);
            }
        }, 0, hintStr0.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return inputHintSpannableString;
    }

    /**
     * The remark dialog calls this method: "actionReject" maps to flag "0" and "actionAgree" to
     * "1", and the remark becomes the comment. The business type then selects an intention audit,
     * an earnest audit or a deal report third-party audit, and each one requires its record id or
     * toasts instead.
     */
    @Override
    public void onInputConfirm(String tag, String content) {
        if (SignBusinessType.intentionAgent.equals(bundleBean.getBusinessType())) {
            RequestApprovalBean requestBean = RequestApprovalBean.create();
            if ("actionReject".equals(tag)) {
                requestBean.getAct().setFlag("0");
            } else if ("actionAgree".equals(tag)) {
                requestBean.getAct().setFlag("1");
            }
            requestBean.getAct().setComment(content);
            if (resultBean != null && resultBean.getData() != null && resultBean.getData().getShIntention() != null && !TextUtils.isEmpty(resultBean.getData().getShIntention().getId())) {
                requestBean.setId(resultBean.getData().getShIntention().getId());
                requestBean.getAct().setProcInsId(bundleBean.getActProcInsId());

                // The intention request carries flag and comment both inside act and at top level,
                // so they are copied up after act is filled.
                requestBean.setFlag(requestBean.getAct().getFlag());
                requestBean.setComment(requestBean.getAct().getComment());
                // The confirm-cancel header is given the request and checks its own input. It
                // takes over the submit when the flag reads "2"; otherwise the request goes out
                // directly with the task id.
                if (headerHolder != null && headerHolder instanceof ShProcessApprovalConfirmContractCancelHeader) {
                    headerHolder.setHolderData(requestBean);
                    if (headerHolder.checkCondition()) {
                        if ("2".equals(requestBean.getFlag())) {
                            headerHolder.submitData2Service();
                        } else {
                            requestBean.setTaskId(bundleBean.getActTaskId());
                            dao.shIntentionAudit(requestBean);
                        }
                    }
                } else {
                    requestBean.setTaskId(bundleBean.getActTaskId());
                    dao.shIntentionAudit(requestBean);
                }
            } else {
                ToastUtil.showToast("获取不到当前流程Id，请稍后重试");
            }
        } else if (SignBusinessType.depositAgent.equals(bundleBean.getBusinessType())) {
            RequestShEarnestAuditBean requestBean = new RequestShEarnestAuditBean();
            requestBean.setAct(new SHRequestBaseBean.ActBean());
            requestBean.getAct().setProcInsId(bundleBean.getActProcInsId());
            if (resultBean != null && resultBean.getData() != null && resultBean.getData().getShEarnest() != null && !TextUtils.isEmpty(resultBean.getData().getShEarnest().getId())) {
                requestBean.setId(resultBean.getData().getShEarnest().getId());

                if ("actionReject".equals(tag)) {
                    requestBean.getAct().setFlag("0");
                } else if ("actionAgree".equals(tag)) {
                    requestBean.getAct().setFlag("1");
                }
                requestBean.getAct().setComment(content);
                requestBean.getAct().setTaskId(bundleBean.getActTaskId());
                dao.shEarnestAudit(requestBean);
            } else {
                ToastUtil.showToast("获取不到当前流程Id，请稍后重试");
            }

        } else {
            if (resultBean != null && resultBean.getData() != null && resultBean.getData().getShDealReport() != null && !TextUtils.isEmpty(resultBean.getData().getShDealReport().getId())) {
                RequestShEarnestAuditThirdBean requestBean;
                // The two commission audit states build the request from the whole detail and
                // bundle; other states set only the record id, the task id and the process id
                // before the flag and comment are added.
                if ("sh_status_wait_fins_commission_audit".equals(bundleBean.getVarStatus()) || "sh_status_leader_commission_audit".equals(bundleBean.getVarStatus())) {
                    requestBean = RequestShEarnestAuditThirdBean.convertToCommissionAuditBean(resultBean, bundleBean);
                } else {
                    requestBean = new RequestShEarnestAuditThirdBean();
                    requestBean.setAct(new RequestActBean());
                    requestBean.setId(resultBean.getData().getShDealReport().getId());
                    requestBean.getAct().setTaskId(bundleBean.getActTaskId());
                    requestBean.getAct().setProcInsId(bundleBean.getActProcInsId());
                }
                if ("actionReject".equals(tag)) {
                    requestBean.getAct().setFlag("0");
                } else if ("actionAgree".equals(tag)) {
                    requestBean.getAct().setFlag("1");
                }
                requestBean.getAct().setComment(content);
                dao.shDealReportAuditThird(requestBean);
            } else {
                ToastUtil.showToast("获取不到当前流程Id，请稍后重试");
            }
        }
    }

    /**
     * Receives the picker's choice. The tag check ignores selections made for other screens, and
     * the DAO is recreated if this handler runs before one exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final NewSelectDepartmentUserEvent event) {
        if (getClass().getSimpleName().equals(event.getTag())) {
            if (dao == null) {
                dao = new BusinessDao(_activity);
                dao.addApiCallBack(this);
            }
            // The picker is single-select, so only the first selected user is used. The user is
            // asked to confirm before the task is reassigned, and the reply lands in the assign
            // branch of onApiSuccess.
            ConfirmDialog.getInstance(_activity).render("是否指派给" + event.getDataBeans().get(0).getUserName(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.taskAssignTask(bundleBean.getActTaskId(), event.getDataBeans().get(0).getUserId());
                }
            }).show();
        }
    }

    /**
     * Closes this screen when the share-warrant details screen or the approval list signals a
     * refresh, including the list refresh this activity posts itself after a successful assignment
     * or audit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        if (ShareWarrantDetailsActivity.class.getSimpleName().equals(event.getTag()) || ShBusinessCommApprovalListActivity.classTag.equals(event.getTag())) {
            finish();
        }
    }


}
