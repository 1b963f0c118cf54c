/*
 * Shows one reverse (offset) application in detail. It loads the record with dao.reverseApplyView,
 * fills a header holder and a list from the response, and shows bottom buttons that depend on the
 * apply status. Button clicks lead to delete, cancel, edit or submit. Submit first runs
 * checkCondition, which validates the loaded apply and copies its fields into requestBean, then
 * asks isExistEdit, and only after that calls saveAndApply. Every server result comes back through
 * onApiSuccess or onApiFailure, chosen by URL, and apply must already be loaded before any submit
 * because checkCondition reads it directly.
 */
package com.cyleto.erp.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.RegexUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.base.HeaderAndFooterWrapper;
import com.cyleto.erp.base.SimpleBaseListBean;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BankBean;
import com.cyleto.erp.bean.RequestAddOffsetAccountBean;
import com.cyleto.erp.bean.RequestReverseApplyIsExistEditBean;
import com.cyleto.erp.bean.ResultOffsetAccountDetailBean;
import com.cyleto.erp.bean.SimpleDataBean;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.holder.OffsetAccountApplyDetailHolder;
import com.cyleto.erp.view.CommScheduleDialog;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.wrapper.OffsetAccountApplyDetailWrapper;
import com.cyleto.erp.wrapper.OffsetAccountApplyLoanInfoWrapper;
import com.cyleto.erp.wrapper.OffsetAccountApplyObjWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 冲账申请详情
 */
public class OffsetAccountApplyDetailActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.tv0)
    TextView tv0;
    @BindView(R.id.tvOne)
    TextView tvOne;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    /**
     * Used only for the refused status, where deleting is the sole action offered.
     */
    @BindView(R.id.tvDelete2)//只有删除按钮
            TextView tvDelete2;

    private SimpleBaseRecyclerAdapter adapter;
    private HeaderAndFooterWrapper wrapper;
    private OffsetAccountApplyDetailHolder headerHolder;
    private BusinessDao dao;
    private String itemId;
    private String taskId;

    /**
     * Set from each successful view response and read by checkCondition; it stays null until the
     * first load succeeds.
     */
    private ResultOffsetAccountDetailBean.ReverseApplyBean apply;
    /**
     * Progress entries for the title bar's progress button; replaced on each load, and null or
     * empty means the button only shows a toast.
     */
    private List<TaskBean> taskBeans;

    //提交相关
    private RequestReverseApplyIsExistEditBean checkBean;//提交判断是不是存在关联单据相关bean
    /**
     * Both request beans are built lazily on the first checkCondition call and then reused by
     * later submits; fields are written into requestBean only on the validation paths that reach
     * them.
     */
    private RequestAddOffsetAccountBean requestBean;//冲账申请bean

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy limits onEventMainThread to the
        // activity's lifetime.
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
        // itemId identifies the apply for delete, cancel, edit and submit, while taskId is sent
        // with it only on the view request.
        itemId = getIntentStr("itemId");
        taskId = getIntentStr("id");
        dao = new BusinessDao(_activity);
        // Without this registration the activity's onApiSuccess/onApiFailure would never receive
        // the dao results.
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_offset_account_apply_detail;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The title switches on whether the itemId extra is empty; the right-hand text opens the
        // schedule dialog only once taskBeans holds at least one entry.
        titleView.setTitle(TextUtils.isEmpty(getIntentStr("itemId")) ? "冲账申请详情" : "冲账申请审批详情", true, false)
                .setRightTxt(getResources().getColor(R.color.theme_color), "进度")
                .setRightTxtClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (taskBeans != null && taskBeans.size() > 0)
                            CommScheduleDialog.getInstance(_activity).setListData(taskBeans).show();
                        else ToastUtil.showToast("暂未获取该申请的进度，请稍后重试");
                    }
                });

        headerHolder = new OffsetAccountApplyDetailHolder(_activity);
        // The three wrapper classes are passed with the type array {0, 1, 2} and render the mixed
        // rows assembled in onApiSuccess.
        adapter = new SimpleBaseRecyclerAdapter(_activity, new int[]{0, 1, 2}, OffsetAccountApplyObjWrapper.class, OffsetAccountApplyDetailWrapper.class, OffsetAccountApplyLoanInfoWrapper.class);
        adapter.setHasEmptyView(false);
        adapter.setShowNoMoreData(false);
        // The RecyclerView is given this wrapper, not the adapter, so the header view sits above
        // all rows and the wrapper must be notified after the adapter is refreshed.
        wrapper = new HeaderAndFooterWrapper<SimpleBaseListBean>(adapter);
        wrapper.addHeaderView(headerHolder.getRoot());
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setAdapter(wrapper);
        // First load; the response is handled under the view URL in onApiSuccess.
        dao.reverseApplyView(itemId, taskId);
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Only a failed view request offers a retry dialog; failed delete, cancel, submit or
        // isExistEdit calls get just the base handling.
        if ("/m/oa/reverseApply/view".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.reverseApplyView(itemId, taskId);
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/reverseApply/view".equals(url)) {
            // An unparsable body or missing data drops to the same retry dialog as a network
            // failure.
            ResultOffsetAccountDetailBean detailBean = GsonUtil.toBean(data, ResultOffsetAccountDetailBean.class);
            if (detailBean != null && detailBean.getData() != null) {
                headerHolder.bindData(detailBean.getData());
                apply = detailBean.getData().getReverseApply();
                // Row order is fixed: type labels if present, then the detail object itself, then
                // the cashier loans if there are any.
                ArrayList<SimpleBaseListBean> listBeans = new ArrayList<>();
                if (apply != null && apply.getTypeLabelList() != null) listBeans.addAll(apply.getTypeLabelList());
                listBeans.add(detailBean.getData());
                List<ResultOffsetAccountDetailBean.CashierLoanBean> loanBeans = detailBean.getData().getReverseCashierLoans();
                if (loanBeans != null && loanBeans.size() > 0)
                    listBeans.addAll(loanBeans);
                adapter.setDataAndRefresh(listBeans);
                wrapper.notifyDataSetChanged();
                taskBeans = detailBean.getData().getTaskList();
                //设置按钮状态
                if (apply != null) {
                    // Status to buttons: refused shows delete only; draft or withdrawn shows
                    // delete, edit and submit; diy_first shows tvOne as withdraw; anything else
                    // hides them all.
                    if ("oa_status_refuse".equals(apply.getStatus())) {//已拒绝,只有删除按钮
                        UIUtils.setVisibility(View.VISIBLE, tvDelete2);
                    } else if ("oa_status_edit".equals(apply.getStatus()) || "oa_status_cancel".equals(apply.getStatus())) {//已撤回或草稿 删除+编辑+提交
                        tvOne.setText("提交");
                        tv0.setText("编辑");
                        UIUtils.setVisibility(View.VISIBLE, tvDelete, tvOne, tv0);
                    } else {
                        // tvCancel is hidden here and is made visible in no branch of this method.
                        UIUtils.setVisibility(View.GONE, tvDelete, tv0, tvCancel);
                        if ("diy_first".equals(apply.getStatus())) {//审核中 只有撤回按钮
                            tvOne.setText("撤销");
                            UIUtils.setVisibility(View.VISIBLE, tvOne);
                        } else {//通过+其他状态  隐藏
                            UIUtils.setVisibility(View.GONE, tvOne);
                        }
                    }
                }
                UIUtils.checkChildForShow(llBottom);
            } else {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.reverseApplyView(itemId, taskId);
                    }
                });
            }
        } else if ("/m/oa/reverseApply/delete".equals(url)) {
            ToastUtil.showToast("删除成功");
            // Delete, cancel and submit success all send the refresh event; this activity
            // subscribes too, so it finishes itself right after each of them.
            RefreshAdapterEvent.getInstance().send(CommApplyListActivity.classTag);
        } else if ("/m/oa/reverseApply/cancel".equals(url)) {
            ToastUtil.showToast("撤回成功");
            RefreshAdapterEvent.getInstance().send(CommApplyListActivity.classTag);
        } else if ("/m/oa/reverseApply/saveAndApply".equals(url)) {
            ToastUtil.showToast("提交成功");
            RefreshAdapterEvent.getInstance().send(CommApplyListActivity.classTag);
        } else if ("/m/oa/reverseApply/isExistEdit".equals(url)) {
            SimpleDataBean dataBean = GsonUtil.toBean(data, SimpleDataBean.class);
            if (dataBean != null && dataBean.getData() != null) {
                // Status "1" submits at once; any other status shows the server tip and submits
                // only on confirm; an unparsable reply submits at once.
                if ("1".equals(dataBean.getData().getStatus())) {
                    dao.reverseApplySaveAndApply(requestBean);
                } else {
                    new ConfirmDialog(_activity).render(dataBean.getData().getTip(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dao.reverseApplySaveAndApply(requestBean);
                        }
                    }).show();
                }
            } else {
                dao.reverseApplySaveAndApply(requestBean);
            }
        }
    }

    @Override
    @OnClick({R.id.tvDelete, R.id.tv0, R.id.tvCancel, R.id.tvOne, R.id.tvDelete2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvDelete2:
            case R.id.tvDelete://仅草稿和已拒绝
                new ConfirmDialog(_activity).render("确定删除这条数据？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.reverseApplyDelete(itemId);
                    }
                }).show();
                break;
            case R.id.tvCancel:
                new ConfirmDialog(_activity).render("确定撤回这条数据？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.reverseApplyCancel(itemId);
                    }
                }).show();
                break;
            case R.id.tvOne://审核中:撤销 草稿：提交
            case R.id.tv0://审核中:无  草稿：编辑
                // tvOne and tv0 are told apart by their current label, set in onApiSuccess, so
                // those label strings and the ones compared below must match exactly.
                String action = ((TextView) view).getText().toString().trim();
                if ("撤销".equals(action)) {
                    new ConfirmDialog(_activity).render("确定撤回这条数据？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dao.reverseApplyCancel(itemId);
                        }
                    }).show();
                } else if ("编辑".equals(action)) {
                    UIHelper.showAddOffsetAccountApply(_activity, itemId, null);
                } else if ("提交".equals(action)) {
                    // Submission runs in two requests: local validation here, then isExistEdit,
                    // whose reply triggers saveAndApply.
                    if (checkCondition())
                        dao.reverseApplyIsExistEdit(checkBean);//提交→是否存在关联单据相关→提交
                }
                break;
        }
    }


    /**
     * 检测 收款
     */
    private boolean checkCondition() {
        // Copies the fixed apply fields once; amounts, payment details, remarks and invoice are
        // filled below only when their checks pass.
        if (requestBean == null) {
            requestBean = RequestAddOffsetAccountBean.create();
            requestBean.setId(itemId);
            requestBean.setApplyId(apply.getApplyId());
            requestBean.setTypeIds(apply.getTypeIds());
            requestBean.setApplyItemIds(apply.getApplyItemIds());
            requestBean.setReverseTotleAmount(apply.getReverseTotleAmount());
            requestBean.setTypeLabel(apply.getTypeLabel());
            requestBean.setReverseObject(apply.getReverseObject());
        }
        if (checkBean == null) {
            checkBean = RequestReverseApplyIsExistEditBean.create();
            checkBean.setId(itemId);
            checkBean.setApplyId(apply.getApplyId());
            checkBean.setApplyItemIds(apply.getApplyItemIds());
        }
        boolean result = false;
        String reverseAmount = apply.getReverseAmount();
        // Validation stops at the first missing field, shows a toast and leaves result false.
        if (TextUtils.isEmpty(reverseAmount)) {
            ToastUtil.showToast("未输入冲账金额，不能提交");
        } else {
            requestBean.setReverseAmount(reverseAmount);
            // The back branch wins: with backAmount "100" and repairAmount "50" only the back
            // fields are checked, and the repair fields are never looked at.
            if (Func.compareTo(apply.getBackAmount(), "0") == 1) {//输入了大于0的退回金额
                if (apply.getLendingBeneficiaryBank() == null || TextUtils.isEmpty(apply.getLendingBeneficiaryBank().getId())) {
                    ToastUtil.showToast("未选择收款银行，不能提交");
                } else {
                    if (TextUtils.isEmpty(apply.getLendingDate())) {
                        ToastUtil.showToast("未选择退回时间，不能提交");
                    } else {
                        String backCertificate = apply.getBackCertificate();
                        if (TextUtils.isEmpty(backCertificate)) {
                            ToastUtil.showToast("未选择退回凭证，不能提交");
                        } else {
                            requestBean.setBackCertificate(backCertificate);
                            requestBean.setBackAmount(apply.getBackAmount());
                            BankBean bank = apply.getLendingBeneficiaryBank();
                            // The bank is copied field by field into requestBean's own bank object
                            // rather than swapping in the apply's bank instance.
                            requestBean.getLendingBeneficiaryBank().setId(bank.getId());
                            requestBean.getLendingBeneficiaryBank().setName(bank.getName());
                            requestBean.getLendingBeneficiaryBank().setCard(bank.getCard());
                            requestBean.getLendingBeneficiaryBank().setBranch(bank.getBranch());
                            requestBean.getLendingBeneficiaryBank().setAccountName(bank.getAccountName());
                            requestBean.setLendingDate(apply.getLendingDate());
                            result = true;
                        }
                    }
                }
            } else if (Func.compareTo(apply.getRepairAmount(), "0") == 1) {//输入了大于0的补款金额
                // The repair amount is stored before the later checks, so it stays on requestBean
                // even if a later check fails.
                requestBean.setRepairAmount(apply.getRepairAmount());
                String collectType = apply.getCollectType();
                if (TextUtils.isEmpty(collectType)) {
                    ToastUtil.showToast("未选择收款方式，不能提交");
                } else {
                    requestBean.setCollectType(apply.getCollectType());
                    String payeeName = apply.getPayeeName();
                    if (TextUtils.isEmpty(payeeName)) {
                        ToastUtil.showToast("未输入收款人名称，不能提交");
                    } else {
                        requestBean.setPayeeName(apply.getPayeeName());
                        String collectAccount = apply.getCollectAccount();
                        // Remittance ("5") needs isPayCard non-null (an empty string passes), a
                        // bank and an account; the branch is copied without being checked.
                        if ("5".equals(collectType)) {//汇款特殊处理
                            String isPayCard = apply.getIsPayCard();
                            if (isPayCard == null) {
                                ToastUtil.showToast("未选择是否是工资卡，不能提交");
                            } else {
                                requestBean.setIsPayCard(isPayCard);
                                String collectBank = apply.getCollectBank();
                                if (TextUtils.isEmpty(collectBank)) {
                                    ToastUtil.showToast("未输入收款银行，不能提交");
                                } else {
                                    requestBean.setCollectBank(collectBank);
                                    if (TextUtils.isEmpty(collectAccount)) {
                                        ToastUtil.showToast("未输入收款卡号，不能提交");
                                    } else {
                                        requestBean.setCollectAccount(collectAccount);
                                        requestBean.setBankBranch(apply.getBankBranch());
                                        result = true;
                                    }
                                }
                            }
                        } else if ("1".equals(collectType)) {//微信
                            if (TextUtils.isEmpty(collectAccount)) {
                                ToastUtil.showToast("未输入微信账号，不能提交");
                            } else {
                                requestBean.setCollectAccount(collectAccount);
                                result = true;
                            }
                        } else if ("2".equals(collectType)) {//支付宝
                            if (TextUtils.isEmpty(collectAccount)) {
                                ToastUtil.showToast("未输入支付宝账号，不能提交");
                            } else if ((RegexUtils.checkNum(collectAccount) && RegexUtils.checkPhoneLength(collectAccount)) || RegexUtils.checkEmail(collectAccount) ) {
                                requestBean.setCollectAccount(collectAccount);
                                result = true;
                            } else {
                                ToastUtil.showToast("支付宝账号格式错误，不能提交");
                            }
                        } else {
                            // Other collect types need only the payee name checked above.
                            result = true;
                        }
                    }
                }
            } else {
                // With neither amount above zero, no payment fields are required, but remarks and
                // invoice are still checked below.
                result = true;
            }
            // A missing remark or invoice turns an earlier pass back into false.
            if (result) {//无论补款还是退回，备注和冲账发票都是必填的
                String remarks = apply.getRemarks();
                if (TextUtils.isEmpty(remarks)) {
                    result = false;
                    ToastUtil.showToast("未输入备注，不能提交");
                } else {
                    requestBean.setRemarks(remarks);
                    String reverseInvoice = apply.getReverseInvoice();
                    if (TextUtils.isEmpty(reverseInvoice)) {
                        result = false;
                        ToastUtil.showToast("未选择冲账发票，不能提交");
                    } else {
                        requestBean.setReverseInvoice(reverseInvoice);
                    }
                }
            }
        }
        return result;
    }


    /**
     * 收到刷新事件后直接关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        // Finishes on any RefreshAdapterEvent, including the ones this activity sends itself after
        // delete, cancel or submit.
        finish();
    }
}
