/*
 * Shows the approval detail of one distributor bill and lets the user accept or refuse it.
 * onLayoutBefore reads the BusinessBean extra, and onLayoutAfter builds the views and asks the dao
 * for the detail using that bean's task and process instance ids. onApiSuccess fills three
 * label/value layouts, seven titled image sections, the invoice total, the remarks and the
 * progress panel, and keeps the bill id, receipt list and item list for later clicks. Accept and
 * refuse build one audit request and hand it to the submit screen with a flag. A failed load
 * offers a retry dialog, and a RefreshBusinessEvent closes the screen.
 */
package com.cyleto.erp.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.BusinessBean;
import com.cyleto.erp.bean.DistributionLoanCommDetailBean;
import com.cyleto.erp.bean.RequestActBean;
import com.cyleto.erp.bean.RequestDistributorBillsAuditBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewDealDetailListBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshBusinessEvent;
import com.cyleto.erp.holder.ApprovalCommScheduleHolder;
import com.cyleto.erp.holder.DistributionLoanCommWarnHolder;
import com.cyleto.erp.holder.RecyclerViewShowImgHolder;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.SameViewsLayout;
import com.cyleto.erp.view.TitleView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 暂不使用
@Deprecated
public class DistributionLoanCommDetailActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    /**
     * Sends the detail request, with this activity registered as its callback in onLayoutBefore.
     */
    private BusinessDao dao;
    /**
     * Kept as a field so the retry button in showConfirmDialog can resend the same request.
     */
    private RequestActBean requestBean;
    /**
     * Read from the intent extra "serializableExtra". onLayoutAfter and onClick take the task id,
     * process instance id and varStatus from it.
     */
    private BusinessBean bundleBean;
    /**
     * Built lazily on the first accept or refuse tap, then reused. Later taps only overwrite its
     * flag.
     */
    private RequestDistributorBillsAuditBean requestAuditBean;
    /**
     * Set from the response in onApiSuccess. Until it arrives, accept and refuse only show a
     * toast.
     */
    private String distributorBillsId;
    @BindView(R.id.svL1)
    SameViewsLayout svL1;
    @BindView(R.id.svL2)
    SameViewsLayout svL2;
    @BindView(R.id.svL3)
    SameViewsLayout svL3;
    @BindView(R.id.tvShowInvoiceDetail)
    TextView tvShowInvoiceDetail;
    @BindView(R.id.tvTotalInvoice)
    TextView tvTotalInvoice;
    /**
     * All seven image holders are created on the same llPicContent container, one titled section
     * each.
     */
    private RecyclerViewShowImgHolder invoicePic;
    private RecyclerViewShowImgHolder loanPic;
    private RecyclerViewShowImgHolder dealReportPic;
    private RecyclerViewShowImgHolder dealConfirmPic;
    private RecyclerViewShowImgHolder filingPic;
    private RecyclerViewShowImgHolder licensePic;
    private RecyclerViewShowImgHolder otherPic;
    @BindView(R.id.tvOther)
    TextView tvOther;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;
    @BindView(R.id.tvRefuse)
    TextView tvRefuse;
    @BindView(R.id.tvAccept)
    TextView tvAccept;
    @BindView(R.id.flWarn)
    FrameLayout flWarn;
    private DistributionLoanCommWarnHolder warnHolder;
    @BindView(R.id.flSchedule)
    FrameLayout flSchedule;
    private ApprovalCommScheduleHolder scheduleHolder;
    /**
     * Set only when the response has a non-empty receipt list. Passed to the invoice detail list
     * screen.
     */
    private ArrayList<DistributionLoanCommDetailBean.ReceiptDetailListBean> receiptDetailList;
    @BindView(R.id.tvShowMore)
    TextView tvShowMore;
    /**
     * Every item of the bill, of which svL3 shows only the first. Used to build listBeans for the
     * "show more" screen.
     */
    private ArrayList<DistributionLoanCommDetailBean.ItemsBean> itemsBeans;
    /**
     * Built once from itemsBeans on the first "show more" tap, then reused on later taps.
     */
    private ArrayList<ViewDealDetailListBean> listBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering is needed for the @Subscribe handler at the end of the class to receive
        // RefreshBusinessEvent. It is undone in onDestroy.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isOk;
        // While the progress panel is showing, back closes the panel instead of the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && scheduleHolder.getRoot().getVisibility() == View.VISIBLE) {
            scheduleHolder.hide();
            // super.onKeyDown is skipped here, so the base class's back handling is not reached
            // for this press.
            isOk = false;
        } else {
            isOk = super.onKeyDown(keyCode, event);
        }
        return isOk;
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // The dao is set up here, before onLayoutAfter sends the first request through it.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);

        bundleBean = (BusinessBean) getIntent().getSerializableExtra("serializableExtra");

        // A missing extra shows a toast and finishes the activity.
        if (bundleBean == null) {
            ToastUtil.showToast("获取初始化数据失败，请稍后重试");
            finish();
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_distribution_loan_comm_detail;
    }

    @Override
    protected void onLayoutAfter() {
        setStatusBar(R.color.blue);

        titleView.setTitle("审批详情", Color.WHITE)
                .setIvLeft(R.mipmap.back_white, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightTxt(Color.WHITE, "进度")
                .setRightTxtClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The progress button works only after onApiSuccess has stored a non-empty
                        // task list in scheduleHolder. Otherwise it shows a toast.
                        if (scheduleHolder.getData() == null || scheduleHolder.getData().size() <= 0) {
                            ToastUtil.showToast("获取不到当前进度列表，请稍后重试");
                        } else {
                            scheduleHolder.show();
                        }
                    }
                })
                .setBgRes(R.mipmap.tab_lan)
        ;

        super.onLayoutAfter();

        // All three layouts share the same style and show "-" as the default value. Each differs
        // only in its item names: 3, 5 and 6 rows.
        svL1.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(5)
                        .setItemNameSize(15)
                        .setItemNameColor(Color.DKGRAY)
                        .setItemValueSize(15)
                        .setItemValueColor(Color.DKGRAY)
                        .setGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("通知金额（元）：", "提交人：", "分销商：")
                .create()
        ;
        svL2.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(5)
                        .setItemNameSize(15)
                        .setItemNameColor(Color.DKGRAY)
                        .setItemValueSize(15)
                        .setItemValueColor(Color.DKGRAY)
                        .setGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("放款金额（元）：", "收款人：", "收款卡号：", "收款银行：", "支行名称：")
                .create()
        ;
        svL3.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(5)
                        .setItemNameSize(15)
                        .setItemNameColor(Color.DKGRAY)
                        .setItemValueSize(15)
                        .setItemValueColor(Color.DKGRAY)
                        .setGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("项目名称：", "房号：", "客户姓名：", "通知金额（元）：", "登记金额（元）：", "放款金额（元）：")
                .create()
        ;

        invoicePic = new RecyclerViewShowImgHolder(_activity, llPicContent);
        loanPic = new RecyclerViewShowImgHolder(_activity, llPicContent);
        dealReportPic = new RecyclerViewShowImgHolder(_activity, llPicContent);
        dealConfirmPic = new RecyclerViewShowImgHolder(_activity, llPicContent);
        filingPic = new RecyclerViewShowImgHolder(_activity, llPicContent);
        licensePic = new RecyclerViewShowImgHolder(_activity, llPicContent);
        otherPic = new RecyclerViewShowImgHolder(_activity, llPicContent);
        invoicePic.setTextSize(15);
        loanPic.setTextSize(15);
        dealReportPic.setTextSize(15);
        dealConfirmPic.setTextSize(15);
        filingPic.setTextSize(15);
        licensePic.setTextSize(15);
        otherPic.setTextSize(15);
        // The 5 dp are converted to pixels once and used as the bottom padding under each image
        // section's title.
        int pixels = TDevice.dpToPixel(5);
        invoicePic.setTitlePadding(0, 0, 0, pixels);
        loanPic.setTitlePadding(0, 0, 0, pixels);
        dealReportPic.setTitlePadding(0, 0, 0, pixels);
        dealConfirmPic.setTitlePadding(0, 0, 0, pixels);
        filingPic.setTitlePadding(0, 0, 0, pixels);
        licensePic.setTitlePadding(0, 0, 0, pixels);
        otherPic.setTitlePadding(0, 0, 0, pixels);

        warnHolder = new DistributionLoanCommWarnHolder(_activity, flWarn);

        scheduleHolder = new ApprovalCommScheduleHolder(_activity, flSchedule);

        // The request carries the task id and process instance id from the launching BusinessBean.
        requestBean = RequestActBean.create();
        requestBean.setTaskId(bundleBean.taskId);
        requestBean.setProcInsId(bundleBean.processInstanceId);
        dao.distributorBillsView(requestBean);

        // For this varStatus value the warning overlay is made visible, with a tip that this
        // approval step must be done on the PC side.
        if ("oa_cashier_approver".equals(bundleBean.varStatus)) {
            flWarn.setVisibility(View.VISIBLE);
            warnHolder.setTip("移动端暂不支持出纳审批！\n请在PC端进行操作！");
        }
    }

    @Override
    @OnClick({R.id.tvRefuse, R.id.tvAccept, R.id.tvShowInvoiceDetail, R.id.tvShowMore})
    public void onClick(View v) {
        switch (v.getId()) {
            // Accept and refuse share one path and differ only in the flag set below.
            case R.id.tvRefuse:
            case R.id.tvAccept:
                // The request is built once the bill id from the response is known. A tap before
                // that only toasts and leaves requestAuditBean null, so a later tap can still
                // build it.
                if (requestAuditBean == null) {
                    if (TextUtils.isEmpty(distributorBillsId)) {
                        ToastUtil.showToast("获取不到账单Id，请退出重试");
                        break;
                    }
                    requestAuditBean = RequestDistributorBillsAuditBean.create();
                    requestAuditBean.getAct().setProcInsId(bundleBean.processInstanceId);
                    requestAuditBean.getAct().setTaskId(bundleBean.taskId);
                    requestAuditBean.setId(distributorBillsId);
                }
                // Tapping tvAccept sets flag "1", and tapping tvRefuse sets "0". The same request
                // object then goes to the submit screen.
                requestAuditBean.getAct().setFlag((v.getId() == R.id.tvAccept ? "1" : "0"));
                UIHelper.showSubmitDistributionLoanCommApproval(_activity, requestAuditBean);
                break;
            case R.id.tvShowInvoiceDetail:
                // tvShowInvoiceDetail is made visible only when receiptDetailList was filled. The
                // current total text is passed along, trimmed.
                if (receiptDetailList != null) {
                    UIHelper.showDistributionLoanCommList(_activity, receiptDetailList, null, tvTotalInvoice.getText().toString().trim());
                }
                break;
            case R.id.tvShowMore:
                if (itemsBeans != null) {
                    // The items are copied into ViewDealDetailListBean rows only on the first tap.
                    // A null sale unit becomes "-".
                    if (listBeans == null) {
                        listBeans = new ArrayList<>();
                        ViewDealDetailListBean itemsBean;
                        for (DistributionLoanCommDetailBean.ItemsBean bean : itemsBeans) {
                            itemsBean = new ViewDealDetailListBean();
                            itemsBean.setSaleUnitName((bean.getSaleUnit() == null ? "-" : bean.getSaleUnit().getName()));
                            itemsBean.setFullName(bean.getFullName());
                            itemsBean.setCustomerName(bean.getCustomerName());
                            itemsBean.setPreMoney(bean.getPreMoney());
                            itemsBean.setHasRegisterMoney(bean.getHasRegisterMoney());
                            itemsBean.setPutOutMoney(bean.getPutOutMoney());
                            listBeans.add(itemsBean);
                        }
                    }
                    // Only the item list is passed. The receipt list and total are null, unlike
                    // the invoice detail call above.
                    UIHelper.showDistributionLoanCommList(_activity, null, listBeans, null);
                }
                break;

        }
    }

    @Override
    public void onApiSuccess(String url, String result) {
        super.onApiSuccess(url, result);
        // Only the response for this url is handled here. Other urls get just the base class
        // handling.
        if ("/m/om/distributorBills/auditView".equals(url)) {
            DistributionLoanCommDetailBean bean = GsonUtil.toBean(result, DistributionLoanCommDetailBean.class);
            if (bean != null && bean.getData() != null) {
                if (bean.getData().getDistributorBills() != null) {
                    distributorBillsId = bean.getData().getDistributorBills().getId();
                    // The three values follow the order of svL1's item names: notified amount,
                    // submitter and distributor. The submitter falls back to "-" when the act, its
                    // start user or the user's name is missing.
                    svL1.setItemValues(bean.getData().getDistributorBills().getPreMoney(),
                            (bean.getData().getDistributorBills().getAct() != null && bean.getData().getDistributorBills().getAct().getStartUser() != null &&
                                    !TextUtils.isEmpty(bean.getData().getDistributorBills().getAct().getStartUser().getName()) ? bean.getData().getDistributorBills().getAct().getStartUser().getName() : "-"),
                            bean.getData().getDistributorBills().getPayeeName()
                    );
                    // The five values follow svL2's item names: loan amount, payee, card number,
                    // bank and branch.
                    svL2.setItemValues(bean.getData().getDistributorBills().getPutOutMoney(),
                            bean.getData().getDistributorBills().getPayeeName(),
                            bean.getData().getDistributorBills().getBankNum(),
                            bean.getData().getDistributorBills().getBank(),
                            bean.getData().getDistributorBills().getBankBranch()
                    );
                }

                // 发票
                if (bean.getData().getDistributorBills() != null &&
                        bean.getData().getDistributorBills().getDistributorBillsRegister() != null &&
                        bean.getData().getDistributorBills().getDistributorBillsRegister().getReceiptDetailList() != null &&
                        bean.getData().getDistributorBills().getDistributorBillsRegister().getReceiptDetailList().size() > 0) {
                    // The "view invoice detail" button shows only for a non-empty receipt list. A
                    // missing register or an empty list hides it.
                    receiptDetailList = bean.getData().getDistributorBills().getDistributorBillsRegister().getReceiptDetailList();
                    UIUtils.setVisibility(View.VISIBLE, tvShowInvoiceDetail);
                } else {
                    UIUtils.setVisibility(View.GONE, tvShowInvoiceDetail);
                }

                // 显示第一条，多条时可查看更多
                if (bean.getData().getDistributorBills() != null &&
                        bean.getData().getDistributorBills().getItems() != null &&
                        bean.getData().getDistributorBills().getItems().size() > 0) {
                    // Only the first item is shown in svL3. For example, 3 items show item 0 and
                    // make tvShowMore visible, while 1 item shows it and hides tvShowMore.
                    DistributionLoanCommDetailBean.ItemsBean itemsBean = bean.getData().getDistributorBills().getItems().get(0);
                    svL3.setItemValues(
                            (itemsBean.getSaleUnit() == null ? "-" : itemsBean.getSaleUnit().getName()),
                            itemsBean.getFullName(),
                            itemsBean.getCustomerName(),
                            itemsBean.getPreMoney(),
                            itemsBean.getHasRegisterMoney(),
                            itemsBean.getPutOutMoney()
                    );
                    itemsBeans = bean.getData().getDistributorBills().getItems();
                    UIUtils.setVisibility((itemsBeans.size() > 1 ? View.VISIBLE : View.GONE), tvShowMore);
                } else {
                    UIUtils.setVisibility(View.GONE, tvShowMore);
                }

                if (bean.getData().getDistributorBills() != null &&
                        bean.getData().getDistributorBills().getDistributorBillsRegister() != null) {
                    // The total and the remarks pass through handleEmptyData with "-" as the
                    // fallback text.
                    tvTotalInvoice.setText(StrOperateUtils.handleEmptyData(bean.getData().getDistributorBills().getDistributorBillsRegister().getTotalAmount(), "-"));
                    // Each section gets a fixed title and one path field of the register.
                    invoicePic.showImage("分销商发票：", bean.getData().getDistributorBills().getDistributorBillsRegister().getAttachedPath(), true);
                    loanPic.showImage("放款申请单：", bean.getData().getDistributorBills().getDistributorBillsRegister().getApplyPath(), true);
                    dealReportPic.showImage("成交报告：", bean.getData().getDistributorBills().getDistributorBillsRegister().getReportPath(), true);
                    dealConfirmPic.showImage("成交确认单：", bean.getData().getDistributorBills().getDistributorBillsRegister().getDealConfirmPath(), true);
                    filingPic.showImage("房地产经纪备案证书：", bean.getData().getDistributorBills().getDistributorBillsRegister().getCredentials(), true);
                    licensePic.showImage("开发许可证：", bean.getData().getDistributorBills().getDistributorBillsRegister().getPermitPath(), true);
                    otherPic.showImage("情况说明：", bean.getData().getDistributorBills().getDistributorBillsRegister().getDetailsPath(), true);
                    tvOther.setText(StrOperateUtils.handleEmptyData(bean.getData().getDistributorBills().getDistributorBillsRegister().getRemarks(), "-"));
                } else {
                    // Without a register, every one of the seven sections is still given its
                    // title, with an empty path. The total and remarks are set to "-" directly.
                    invoicePic.showImage("分销商发票：", "", true);
                    loanPic.showImage("放款申请单：", "", true);
                    dealReportPic.showImage("成交报告：", "", true);
                    dealConfirmPic.showImage("成交确认单：", "", true);
                    filingPic.showImage("房地产经纪备案证书：", "", true);
                    licensePic.showImage("开发许可证：", "", true);
                    otherPic.showImage("情况说明：", "", true);
                    tvTotalInvoice.setText("-");
                    tvOther.setText("-");
                }

                // The progress panel is only given data when the task list is non-empty. This is
                // what the progress button checks before showing it.
                if (bean.getData().getTaskList() != null && bean.getData().getTaskList().size() > 0) {
                    scheduleHolder.setData(bean.getData().getTaskList(), true);
                }
            } else {
                // A response that parses to null, or has no data, is treated like a failed
                // request.
                showConfirmDialog();
            }
        }
    }

    @Override
    public void onApiFailure(String url, String errorNo, String result, Exception e) {
        super.onApiFailure(url, errorNo, result, e);
        // Any failed call, whatever its url, offers the retry dialog.
        showConfirmDialog();
    }

    /**
     * The retry button resends the stored requestBean through the dao, so its result arrives again
     * in onApiSuccess. The other button closes the screen.
     */
    private void showConfirmDialog() {
        new ConfirmDialog(_activity)
                .render("初始化数据请求失败，重新请求或退出当前界面？", "重新请求", "关闭界面", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.distributorBillsView(requestBean);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .show();
    }

    /**
     * Runs on the main thread and closes this screen whenever any RefreshBusinessEvent is posted
     * while it is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBusinessEvent event) {
        finish();
    }
}
