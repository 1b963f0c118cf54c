/*
 * Shows a pending offset-account application and drives its approve or reject flow. The request
 * bean is built from the intent extra, and the detail is fetched through `dao.reverseApplyView`.
 * `onApiSuccess` fills the header and the recycler list, and stores the repair amount and the
 * paid-out total into `bundleBean`. `actionAgree` and `actionReject` open an input or label
 * dialog, chosen by approval status and amounts. A confirmed input sets flag, loan status and
 * comment on `requestBean` and posts `saveAudit`. A loan choice made in `SelectLabelDialog` comes
 * back as a `SelectDictTypeEvent` and opens the loan screen with `bundleBean`.
 */
package com.cyleto.erp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.CommWaitApprovalListActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.HeaderAndFooterWrapper;
import com.cyleto.erp.base.SimpleBaseListBean;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestApprovalBean;
import com.cyleto.erp.bean.ResultOffsetAccountDetailBean;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.holder.OffsetAccountApplyDetailHolder;
import com.cyleto.erp.inter.OnReturnDataListener;
import com.cyleto.erp.view.CommScheduleDialog;
import com.cyleto.erp.view.InputDialog;
import com.cyleto.erp.view.SelectLabelDialog;
import com.cyleto.erp.wrapper.OffsetAccountApplyDetailWrapper;
import com.cyleto.erp.wrapper.OffsetAccountApplyLoanInfoWrapper;
import com.cyleto.erp.wrapper.OffsetAccountApplyObjWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待审批抵消账目-抵消申请
 */
public class CommWaitApprovalOffsetAccountDetailFragment extends BaseApprovalFragment implements InputDialog.OnInputConfirmListener {

    /**
     * Bound by ButterKnife from the layout, so it is only usable from `onLayoutAfter` on.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Built lazily by `createInputHint` on first use and then shared by every remark dialog this
     * fragment opens.
     */
    private SpannableString inputHintSpannableString;
    private SimpleBaseRecyclerAdapter adapter;
    private OffsetAccountApplyDetailHolder headerHolder;
    private HeaderAndFooterWrapper wrapper;
    /**
     * Read from the intent in `onLayoutBefore`, then updated with `realCompanyId`,
     * `payApprovalTotleAmount` and `alreadyLoadAmount` once the detail loads; the loan screen
     * receives this same object.
     */
    private ViewCommWaitApprovalBundleBean bundleBean;
    /**
     * Holds id, task id and process instance id from the start; flag, loan status and comment are
     * set per submit on the same object, so a loan status set by an earlier submit stays in place.
     */
    private RequestApprovalBean requestBean;
    private ResultOffsetAccountDetailBean detailBean;
    /**
     * Stays null until the detail loads; `onShowSchedule` treats null (fetch from server)
     * differently from an empty list (toast).
     */
    private List<TaskBean> taskBeans;
    /**
     * Created on first need inside `actionAgree` and kept for the fragment's life; the branch that
     * creates it decides its two entries.
     */
    private ArrayList<Label> typeLabels;
    /**
     * The label last picked, either from the ticket dialog or from a `SelectDictTypeEvent`; it is
     * passed back as the preselection the next time a dialog opens.
     */
    private Label selectLabel;

    private BusinessDao dao;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in `onDestroy`, so `onEventMainThread` receives events
        // for the whole fragment lifetime.
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // Created before layout so that `onLayoutAfter` can issue the first request; responses
        // come back through `onApiSuccess` and `onApiFailure`.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);

        // The intent must carry the bundle under "serializableExtra"; if it is absent, the
        // `getViewId` call below throws a `NullPointerException`.
        bundleBean = (ViewCommWaitApprovalBundleBean) _activity.getIntent().getSerializableExtra("serializableExtra");
        requestBean = RequestApprovalBean.create();
        requestBean.setId(bundleBean.getViewId());
        requestBean.getAct().setTaskId(bundleBean.getActTaskId());
        requestBean.getAct().setProcInsId(bundleBean.getProcessInstanceId());
    }

    /**
     * 设置监听；审批详情加载完成后，通过监听返回审批单真实主体id
     */
    @Override
    public void setOnReturnDataListener(OnReturnDataListener onReturnDataListener) {
        // The listener stored here is called from `onApiSuccess` with the real company id once the
        // detail has loaded.
        this.onReturnDataListener = onReturnDataListener;
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_comm_wait_approval_offset_account_detail;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Created before the adapter so that its root view can be added as the list header.
        headerHolder = new OffsetAccountApplyDetailHolder(_activity);

        // The view-type array and the three wrapper classes are passed in the same order, pairing
        // types 0, 1 and 2 with the object, detail and loan-info wrappers.
        adapter = new SimpleBaseRecyclerAdapter(((SubBaseActivity) _activity), new int[]{0, 1, 2}
                , OffsetAccountApplyObjWrapper.class, OffsetAccountApplyDetailWrapper.class, OffsetAccountApplyLoanInfoWrapper.class);
        adapter.setHasEmptyView(false);
        adapter.setShowNoMoreData(false);
        // The wrapper places the header in front of the adapter's items, which is why the recycler
        // gets the wrapper rather than the adapter.
        wrapper = new HeaderAndFooterWrapper(adapter);
        wrapper.addHeaderView(headerHolder.getRoot());
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setAdapter(wrapper);

        // Initial detail request; its response is routed by the method path in the callbacks
        // below.
        dao.reverseApplyView(bundleBean.getViewId(), bundleBean.getActTaskId());
    }

    @Override
    public void onApiFailure(String method, String state, String exception, Exception messageCode) {
        super.onApiFailure(method, state, exception, messageCode);
        // Only a failed detail request offers a retry dialog that re-issues the same call; a
        // failed `saveAudit` is left to the superclass.
        if ("/m/oa/reverseApply/view".equals(method)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.reverseApplyView(bundleBean.getViewId(), bundleBean.getActTaskId());
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String method, String data) {
        super.onApiSuccess(method, data);
        if ("/m/oa/reverseApply/view".equals(method)) {
            ResultOffsetAccountDetailBean resultBean = GsonUtil.toBean(data, ResultOffsetAccountDetailBean.class);
            // A response that cannot be parsed, or one without data, is handled the same way as a
            // network failure, with a retry dialog.
            if (resultBean == null || resultBean.getData() == null) {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.reverseApplyView(bundleBean.getViewId(), bundleBean.getActTaskId());
                    }
                });
                return;
            }
            detailBean = resultBean;
            if (onReturnDataListener != null) {
                // The listener is notified before the header and list are bound.
                onReturnDataListener.onReturnData(detailBean.getData().getRealCompanyId());
            }
            bundleBean.setRealCompanyId(resultBean.getData().getRealCompanyId());
            headerHolder.bindData(resultBean.getData());

            ResultOffsetAccountDetailBean.ReverseApplyBean reverseApplyBean = resultBean.getData().getReverseApply();
            // The list order is the type labels first, then the detail data object itself, then
            // any cashier loans.
            ArrayList<SimpleBaseListBean> dataList = new ArrayList<>();
            if (reverseApplyBean!=null && reverseApplyBean.getTypeLabelList()!=null){
                dataList.addAll(reverseApplyBean.getTypeLabelList());
            }
            dataList.add(resultBean.getData());
            List<ResultOffsetAccountDetailBean.CashierLoanBean> cashierLoanBeans = resultBean.getData().getReverseCashierLoans();
            if (cashierLoanBeans != null && cashierLoanBeans.size() > 0) {
                dataList.addAll(cashierLoanBeans);
            }

            // The adapter's data is refreshed and then the wrapper is notified, because the
            // recycler observes the wrapper.
            adapter.setDataAndRefresh(dataList);
            wrapper.notifyDataSetChanged();

            taskBeans = resultBean.getData().getTaskList();

            //实付款总额，用于计算需放款金额
            if (reverseApplyBean != null) {
                // The repair amount becomes the total against which `actionAgree` computes the
                // amount still to be loaned.
                bundleBean.setPayApprovalTotleAmount(reverseApplyBean.getRepairAmount());
            }

            //已放款总额
            ResultOffsetAccountDetailBean.LoanStatisticsBean statisticsBean = resultBean.getData().getLoanStatistics();
            // This value is only kept when there is no loan list; if `cashierLoanBeans` is
            // non-null, the block below overwrites it with the sum of each loan's `putOutMoney`,
            // e.g. loans of 100 and 50.5 give "150.5".
            if (statisticsBean != null && !TextUtils.isEmpty(statisticsBean.getPutOutMoney())) {
                bundleBean.setAlreadyLoadAmount(statisticsBean.getPutOutMoney());
            }
            if (cashierLoanBeans != null) {
                ArrayList<String> items = null;
                for (ResultOffsetAccountDetailBean.CashierLoanBean entity : cashierLoanBeans) {
                    if (items == null) {
                        items = new ArrayList<>();
                    }
                    items.add(entity.getPutOutMoney());
                }
                bundleBean.setAlreadyLoadAmount(Func.calculationAdd(items).toPlainString());
            }

        } else if ("/m/oa/reverseApply/saveAudit".equals(method)) {
            //提交成功
            ToastUtil.showToast("提交成功");
            // The refresh event is tagged with the list activity's `classTag` so that the list can
            // reload after the audit is saved.
            RefreshAdapterEvent.getInstance().send(CommWaitApprovalListActivity.classTag);
        }
    }

    @Override
    public void actionReject() {
        super.actionReject();
        // The tag "actionReject" routes the confirm to the reject branch of `onInputConfirm`; in
        // cashier status the button reads "未收到" instead of "驳回".
        if (inputHintSpannableString == null) {
            inputHintSpannableString = createInputHint();
        }
        InputDialog dialog = InputDialog.getInstance(_activity);
        dialog.setTitle("审批备注").setFormTag("actionReject").setMaxLength(100)
                .setInputHint(inputHintSpannableString).setTip("")
                .setConfirmListener("oa_cashier_approver".equals(bundleBean.getWaitApprovalStatus()) ? "未收到" : "驳回", this)
                .show();
    }

    @Override
    public void actionAgree() {
        super.actionAgree();
        // If the detail is missing, `applyBean` is null, or the status is neither cashier nor
        // partial loan, a plain remark dialog tagged "actionAgree" is shown instead.
        if (detailBean != null) {
            ResultOffsetAccountDetailBean.ReverseApplyBean applyBean = detailBean.getData().getReverseApply();
            if (applyBean != null && ("oa_cashier_approver".equals(bundleBean.getWaitApprovalStatus()) || "partial_loan".equals(bundleBean.getWaitApprovalStatus()))) {
                // The ticket dialog (tag "other") is taken when `Func.compareTo` returns 1 for the
                // back amount against "0"; it has priority over the repair-amount check.
                if (Func.compareTo(applyBean.getBackAmount(), "0") == 1) {
                    if (typeLabels == null) {
                        typeLabels = new ArrayList<>();
                        typeLabels.add(new Label().setLabel("差额已全退回").setValue("0"));
                        typeLabels.add(new Label().setLabel("未退回全差额").setValue("1"));
                    }
                    if (inputHintSpannableString == null) {
                        inputHintSpannableString = createInputHint();
                    }
                    InputDialog dialog = InputDialog.getInstance(_activity);
                    dialog.setTitle("票据确认").setFormTag("other").setMaxLength(100)
                            .setInputHint(inputHintSpannableString)
                            .setConfirmListener("提交", this)
                            .putLabels(typeLabels)
                            .setSelectData(selectLabel).show();
                } else if (Func.compareTo(applyBean.getRepairAmount(), "0") == 1) {
                    if (typeLabels == null) {
                        typeLabels = new ArrayList<>();
                        typeLabels.add(new Label().setLabel("全部放款").setValue("0"));
                        typeLabels.add(new Label().setLabel("部分放款").setValue("1"));
                    }
                    SelectLabelDialog dialog = SelectLabelDialog.getInstance(_activity);
                    // The subtitle shows `payApprovalTotleAmount` minus `alreadyLoadAmount`, e.g.
                    // 1000 − 300 gives 700, formatted by `handleMoney`. The class simple name is
                    // passed as the tag so that `onEventMainThread` can recognise the reply.
                    dialog.setCurrentLabelType("放款选择"
                            , "放款选择".concat("(需放款").concat(StrOperateUtils.handleMoney(Func.calculationSubtract(bundleBean.getPayApprovalTotleAmount(), bundleBean.getAlreadyLoadAmount()).toPlainString())).concat(")")
                            , getClass().getSimpleName()).setMulti(false).setMust(true)
                            .putLabels("放款选择", typeLabels)
                            .setSelectData(selectLabel).show();

                } else {
                    if (inputHintSpannableString == null) {
                        inputHintSpannableString = createInputHint();
                    }
                    InputDialog dialog = InputDialog.getInstance(_activity);
                    dialog.setTitle("审批备注").setFormTag("actionAgree").setMaxLength(100)
                            .setInputHint(inputHintSpannableString)
                            .setConfirmListener("oa_cashier_approver".equals(bundleBean.getWaitApprovalStatus()) ? "已收到" : "同意", this).show();
                }
            } else {
                if (inputHintSpannableString == null) {
                    inputHintSpannableString = createInputHint();
                }
                InputDialog dialog = InputDialog.getInstance(_activity);
                dialog.setTitle("审批备注").setFormTag("actionAgree").setMaxLength(100)
                        .setInputHint(inputHintSpannableString)
                        .setConfirmListener("oa_cashier_approver".equals(bundleBean.getWaitApprovalStatus()) ? "已收到" : "同意", this).show();
            }
        } else {
            if (inputHintSpannableString == null) {
                inputHintSpannableString = createInputHint();
            }
            InputDialog dialog = InputDialog.getInstance(_activity);
            dialog.setTitle("审批备注").setFormTag("actionAgree").setMaxLength(100)
                    .setInputHint(inputHintSpannableString)
                    .setConfirmListener("oa_cashier_approver".equals(bundleBean.getWaitApprovalStatus()) ? "已收到" : "同意", this).show();
        }

    }

    /**
     * Besides returning the hint, this also assigns the field, so the null checks before later
     * dialogs skip a rebuild.
     */
    private SpannableString createInputHint() {
        String head = "";
        inputHintSpannableString = new SpannableString(head.concat("请输入备注内容"));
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
        }, 0, head.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return inputHintSpannableString;
    }

    @Override
    public void onShowSchedule() {
        super.onShowSchedule();
        // A null list means the detail has not loaded yet, so the task list is requested from the
        // server by process instance id.
        if (taskBeans == null) {
            dao.taskTaskAllList(bundleBean.getProcessInstanceId());
        } else if (taskBeans.size() == 0) {
            ToastUtil.showToast("暂无数据");
        } else {
            CommScheduleDialog.getInstance(_activity).setListData(taskBeans).show();
        }
    }

    @Override
    public void onInputConfirm(String tag, String comment) {
        // Maps each dialog tag to a flag: "actionReject" sets 0 (plus loan status "0" in cashier
        // status), "actionAgree" sets 1, and "other" sets the flag from the chosen label.
        if ("actionReject".equals(tag)) {
            //驳回流程
            requestBean.getAct().setFlag("0");
            if ("oa_cashier_approver".equals(bundleBean.getWaitApprovalStatus()))
                requestBean.setLoanStatus("0");
        } else if ("actionAgree".equals(tag)) {
            //同意流程或者已收款
            requestBean.getAct().setFlag("1");
        } else if ("other".equals(tag)) {
            //定义好类型选择，对应前面的值--['0','1']
            //票据确认的相关处理
            selectLabel = InputDialog.getInstance(_activity).getLabel();
            // Value "0" ("差额已全退回") approves with flag 1; any other value sets flag 0 with loan
            // status "1".
            if ("0".equals(selectLabel.value)) {
                //同意
                requestBean.getAct().setFlag("1");
            } else {
                requestBean.getAct().setFlag("0");
                requestBean.setLoanStatus("1");
            }
        }

        // The comment is applied for every tag before saving; the result arrives in `onApiSuccess`
        // under the `saveAudit` path.
        requestBean.getAct().setComment(comment);
        dao.reverseApplySaveAudit(requestBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // Only events tagged with this class's simple name are handled, and those titled "票据确认"
        // are ignored. Label value "0" opens the full-loan screen and any other value opens the
        // partial-loan screen, both with the amounts held in `bundleBean`.
        if (this.getClass().getSimpleName().equals(event.getTag())) {
            selectLabel = event.getLabel();
            if (!"票据确认".equals(event.getTitle())) {
                if ("0".equals(event.getLabelValue())) {
                    UIHelper.showCommWaitApprovalWithLoan(_activity, bundleBean, "全部放款");

                } else {
                    UIHelper.showCommWaitApprovalWithLoan(_activity, bundleBean, "部分放款");
                }
            }
        }
    }
}
