/*
 * Loads one payment request and lists it in a RecyclerView: a header, the payment items, then the
 * related loan rows. It then sends the approver's agree or reject decision. onLayoutBefore reads
 * the bundle from the activity intent and prepares requestBean. onLayoutAfter builds the
 * multi-type adapter and requests /m/oa/paymentApply/view with the bundle's view and task ids.
 * onApiSuccess turns the response into row beans and copies the company id, total amount and loan
 * amount back into the shared bundleBean. Agree and reject open an input dialog whose confirm
 * callback posts requestBean to /m/oa/paymentApply/audit; a successful audit triggers a list
 * refresh.
 */
package com.cyleto.erp.fragment;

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
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.CommWaitApprovalListActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.approve.cfd.ApproveUtils;
import com.cyleto.erp.base.SimpleBaseListBean;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.RequestApprovalBean;
import com.cyleto.erp.bean.ResultClListBean;
import com.cyleto.erp.bean.ResultPayApplyDetailBean;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.bean.ViewPayApplyDetailHeaderBean;
import com.cyleto.erp.bean.ViewPayApplyDetailItemBean;
import com.cyleto.erp.bean.ViewPayApplyDetailLoanItemBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.inter.OnReturnDataListener;
import com.cyleto.erp.view.CommScheduleDialog;
import com.cyleto.erp.view.InputDialog;
import com.cyleto.erp.wrapper.PayApplyDetailHeaderWrapper;
import com.cyleto.erp.wrapper.PayApplyDetailItemWrapper;
import com.cyleto.erp.wrapper.PayApplyDetailLoanItemWrapper;
import com.cyleto.erp.wrapper.PayApplyDetailOtherWrapper;
import com.cyleto.erp.wrapper.PayApplyDetailPayWrapper;

import java.util.ArrayList;
import java.util.List;

public class CommWaitApprovalPayDetailFragment extends BaseApprovalFragment implements InputDialog.OnInputConfirmListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BusinessDao dao;
    private SimpleBaseRecyclerAdapter adapter;
    /**
     * Created once in onLayoutBefore and reused for every audit, so fields set by one submission
     * persist into the next.
     */
    private RequestApprovalBean requestBean;
    /**
     * The same bundle object read from the intent is updated in place by onApiSuccess, so values
     * fetched from the server are written back onto it.
     */
    private ViewCommWaitApprovalBundleBean bundleBean;
    private SpannableString inputHintSpannableString;
    /**
     * Stays null until the detail response arrives; onShowSchedule checks for that.
     */
    private List<TaskBean> taskBeanList;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        bundleBean = (ViewCommWaitApprovalBundleBean) _activity.getIntent().getSerializableExtra("serializableExtra");
        requestBean = RequestApprovalBean.create();
        requestBean.getAct().setProcInsId(bundleBean.getProcessInstanceId());
        requestBean.setId(bundleBean.getViewId());
        requestBean.getAct().setTaskId(bundleBean.getActTaskId());
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_comm_wait_approval_pay_detail;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        // Five type ids are passed alongside five wrapper classes listed in the same order:
        // header, payment item, payment, loan item and other.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity,
                new int[]{0, 1, 2, 3, 4},
                PayApplyDetailHeaderWrapper.class,
                PayApplyDetailItemWrapper.class,
                PayApplyDetailPayWrapper.class,
                PayApplyDetailLoanItemWrapper.class,
                PayApplyDetailOtherWrapper.class);
        recyclerView.setAdapter(adapter);
        // The view request takes the ids straight from the bundle rather than from requestBean,
        // which is kept for audits.
        dao.paymentApplyView(bundleBean.getViewId(), bundleBean.getActTaskId());
    }

    @Override
    public void onApiFailure(String apiUrl, String errorType, String errorMessage, Exception e) {
        super.onApiFailure(apiUrl, errorType, errorMessage, e);
        // A failed detail load offers a retry dialog with the same request; other URLs are left to
        // the super implementation.
        if ("/m/oa/paymentApply/view".equals(apiUrl)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.paymentApplyView(bundleBean.getViewId(), bundleBean.getActTaskId());
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String apiUrl, String json) {
        super.onApiSuccess(apiUrl, json);
        if ("/m/oa/paymentApply/view".equals(apiUrl)) {
            ResultPayApplyDetailBean resultBean = GsonUtil.toBean(json, ResultPayApplyDetailBean.class);
            if (null != resultBean && null != resultBean.getData()) {
                ApproveUtils.realCompanyId = resultBean.getData().getRealCompanyId();
                if (null != onReturnDataListener) {
                    onReturnDataListener.onReturnData(resultBean.getData().getRealCompanyId());
                }
                // Stored on the bundle as well as the static ApproveUtils field and the listener,
                // so all three hold the same company id.
                bundleBean.setRealCompanyId(resultBean.getData().getRealCompanyId());
                taskBeanList = resultBean.getData().getTaskList();
                ResultPayApplyDetailBean.PaymentApplyBean applyBean = resultBean.getData().getPaymentApply();
                ArrayList<SimpleBaseListBean> listBeans = new ArrayList<>();
                // The header row is added only when the response has a payment apply object, so
                // without it the list starts with items or loans.
                if (null != applyBean) {
                    bundleBean.setPayApprovalTotleAmount(applyBean.getTotleAmount());
                    ViewPayApplyDetailHeaderBean headerBean = new ViewPayApplyDetailHeaderBean();
                    headerBean.setApplyBean(applyBean);
                    // For history records the bundle's label replaces the server status. A label
                    // containing 驳回 maps to "oa_status_refuse". Any other label, including the
                    // empty fallback, maps to "oa_status_pass".
                    if (bundleBean.isHistory()) {
                        String statusLabel = StrOperateUtils.handleEmptyData(bundleBean.getApprovalStateLabel(), "");
                        applyBean.setStatusLabel(statusLabel);
                        if (statusLabel.contains("驳回")) {
                            applyBean.setStatus("oa_status_refuse");
                        } else {
                            applyBean.setStatus("oa_status_pass");
                        }
                    }
                    listBeans.add(headerBean);
                }
                List<ResultPayApplyDetailBean.ItemListBean> itemListBeans = resultBean.getData().getItemList();
                if (null != itemListBeans) {
                    ViewPayApplyDetailItemBean itemBean;
                    // Each item gets its own wrapper bean, in response order, directly after the
                    // header.
                    for (ResultPayApplyDetailBean.ItemListBean itemList : itemListBeans) {
                        itemBean = new ViewPayApplyDetailItemBean();
                        itemBean.setData(itemList);
                        listBeans.add(itemBean);
                    }
                }
                List<ResultClListBean> clListBeans = resultBean.getData().getClList();
                if (null != clListBeans) {
                    ViewPayApplyDetailLoanItemBean itemLoanBean;
                    ViewPayApplyDetailLoanItemBean totalLoanBean = null;
                    ArrayList<String> moneyStrList = null;
                    // The first loan row doubles as the summary row: it carries the list size and
                    // receives the total. With three loans it gets listSize "3".
                    for (int i = 0; i < clListBeans.size(); i++) {
                        ResultClListBean clListBean = clListBeans.get(i);
                        itemLoanBean = new ViewPayApplyDetailLoanItemBean();
                        itemLoanBean.setData(clListBean);
                        if (i == 0) {
                            //合计
                            itemLoanBean.setListSize(String.valueOf(clListBeans.size()));
                            ResultPayApplyDetailBean.StatisticsBean mLoanStatisticsBean = resultBean.getData().getLoanStatistics();
                            // The statistics amount is copied only when present and non-empty; it
                            // is provisional, because it is replaced by the summed total after the
                            // loop.
                            if (null != mLoanStatisticsBean && !TextUtils.isEmpty(mLoanStatisticsBean.getPutOutMoney())) {
                                itemLoanBean.setPutOutMoney(mLoanStatisticsBean.getPutOutMoney());
                                bundleBean.setAlreadyLoadAmount(mLoanStatisticsBean.getPutOutMoney());
                            }
                            totalLoanBean = itemLoanBean;
                            // Creating the amount list at index 0 ensures it exists before every
                            // add in this loop, including the first.
                            moneyStrList = new ArrayList<>();
                        }
                        // Every loan's amount is collected, including the first row's own amount.
                        moneyStrList.add(clListBean.getPutOutMoney());
                        listBeans.add(itemLoanBean);
                    }
                    // The amount list is non-null only when the loan list had at least one entry,
                    // so an empty list skips the total and never touches the null totalLoanBean.
                    if (null != moneyStrList) {
                        // The first row's amount and the bundle's loan amount are overwritten with
                        // the value Func.calculationAdd builds from every collected amount,
                        // replacing the statistics figure set earlier.
                        totalLoanBean.setPutOutMoney(Func.calculationAdd(moneyStrList).toPlainString());
                        bundleBean.setAlreadyLoadAmount(totalLoanBean.getPutOutMoney());
                    }
                }
                // The whole list replaces the adapter's data on every successful load, even when
                // it is empty.
                adapter.setDataAndRefresh(listBeans);
            } else {
                // A response with no data is treated like a failure and offers a retry of the same
                // view call.
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dao.paymentApplyView(bundleBean.getViewId(), bundleBean.getActTaskId());
                    }
                });
            }
        } else if ("/m/oa/paymentApply/audit".equals(apiUrl)) {
            ToastUtil.showToast("提交成功");
            // The refresh event is sent with the list activity's tag so the pending list reloads
            // after the decision is saved.
            RefreshAdapterEvent.getInstance().send(CommWaitApprovalListActivity.classTag);
        }
    }

    /**
     * 构造备注输入框提示内容
     */
    private SpannableString createInputHint() {
        String tipLeftText = "";
        inputHintSpannableString = new SpannableString(tipLeftText.concat("请输入备注内容"));
        // The span covers 0 to the prefix length, so only the prefix text takes the colour and the
        // rest of the hint keeps its normal style.
        inputHintSpannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xfffe5b29);
                ds.setUnderlineText(false);    // 去掉下划线
            }
        }, 0, tipLeftText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return inputHintSpannableString;
    }

    @Override
    public void actionReject() {
        super.actionReject();
        // The hint is built once and then reused by both the reject and agree dialogs.
        if (null == inputHintSpannableString) {
            inputHintSpannableString = createInputHint();
        }
        // "actionReject" is the tag onInputConfirm checks to apply the reject flag and loan
        // status.
        InputDialog.getInstance(_activity).setTitle("审批备注").setFormTag("actionReject").setMaxLength(100).setInputHint(inputHintSpannableString).setTip("").setConfirmListener("驳回", this).show();
    }

    @Override
    public void actionDesignate() {
        //no designate this process
    }

    @Override
    public void actionAgree() {
        super.actionAgree();
        if (null == inputHintSpannableString) {
            inputHintSpannableString = createInputHint();
        }
        // "actionAgree" is the tag onInputConfirm checks to apply the agree flag.
        InputDialog.getInstance(_activity).setTitle("审批备注").setFormTag("actionAgree").setMaxLength(100).setInputHint(inputHintSpannableString).setConfirmListener("同意", this).show();
    }

    @Override
    public void onShowSchedule() {
        super.onShowSchedule();
        // A null task list (detail not yet loaded) and an empty one both show a toast instead of
        // the schedule dialog.
        if (null != taskBeanList && taskBeanList.size() > 0) {
            CommScheduleDialog.getInstance(_activity).setListData(taskBeanList).show();
        } else {
            ToastUtil.showToast("暂无数据");
        }
    }

    @Override
    public void onInputConfirm(String fromTag, String text) {
        // Reject sets flag "0" and loan status "0". Agree sets flag "1" and leaves loan status
        // untouched, so a reject followed by an agree on the same bean still sends loan status
        // "0".
        if ("actionReject".equals(fromTag)) {
            requestBean.getAct().setFlag("0");
            requestBean.setLoanStatus("0");
        } else if ("actionAgree".equals(fromTag)) {
            requestBean.getAct().setFlag("1");
        }
        requestBean.getAct().setComment(text);
        // The status is copied from the bundle on every submission, so it reflects whatever the
        // bundle holds at confirm time.
        requestBean.setStatus(bundleBean.getWaitApprovalStatus());
        dao.paymentApplyAudit(requestBean);
    }

    @Override
    public void setOnReturnDataListener(OnReturnDataListener listener) {
        // onReturnData is only called from onApiSuccess, so a listener set after loading misses
        // the company id already delivered.
        this.onReturnDataListener = listener;
    }
}
