/*
 * Shows the details of one invoice-issuing approval task and lets the user accept or refuse it.
 * onLayoutBefore reads the task from the intent and registers this activity as the callback of a
 * BusinessDao. onLayoutAfter builds the title bar and the four row sections, then requests the
 * audit view; onApiSuccess fills the rows from that response. Tapping the house-number row fetches
 * commission details once and caches them for the overlay, and accept or refuse hands a reused
 * submit bean to another screen. Any RefreshBusinessEvent received over EventBus closes the
 * activity.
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
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.BusinessBean;
import com.cyleto.erp.bean.MakeOutInvoiceApprovalBean;
import com.cyleto.erp.bean.MakeOutInvoiceCommissionInfoBean;
import com.cyleto.erp.bean.RequestActBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.SubmitMakeOutInvoiceApprovalBean;
import com.cyleto.erp.bean.ViewMakeOutInvoiceBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshBusinessEvent;
import com.cyleto.erp.holder.ApprovalCommScheduleHolder;
import com.cyleto.erp.holder.MsgHolder;
import com.cyleto.erp.holder.RecyclerViewShowImgHolder;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.SameViewsLayout;
import com.cyleto.erp.view.TitleView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Most state below starts empty and is filled by the audit-view response, so the click handlers
 * check it before acting.
 */
@Deprecated
public class MakeOutInvoiceApprovalCommActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvAccept)
    TextView tvAccept;
    @BindView(R.id.tvRefuse)
    TextView tvRefuse;
    @BindView(R.id.svL1)
    SameViewsLayout svL1;
    @BindView(R.id.svL2)
    SameViewsLayout svL2;
    @BindView(R.id.svL3)
    SameViewsLayout svL3;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;
    @BindView(R.id.tvShowMore)
    TextView tvShowMore;

    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.flSchedule)
    FrameLayout flSchedule;
    @BindView(R.id.flMsg)
    FrameLayout flMsg;
    @BindView(R.id.svL4)
    SameViewsLayout svL4;
    @BindView(R.id.llBottomContent)
    LinearLayout llBottomContent;

    /**
     * Attachment image list shown under the sections; filled from the file path in the audit view.
     */
    private RecyclerViewShowImgHolder otherPic;
    /**
     * Every item from the audit view; only the first fills svL3 and svL4, and the whole list feeds
     * the show-more screen.
     */
    private List<MakeOutInvoiceApprovalBean.ItemsBean> itemsBeans;
    /**
     * Progress overlay, used by the title's right text and by the back key.
     */
    private ApprovalCommScheduleHolder scheduleHolder;
    private BusinessDao dao;
    private BusinessBean bundleBean;
    private RequestActBean requestBean;
    private MsgHolder msgHolder;
    /**
     * Cached commission info, so only the first house-number tap makes a request.
     */
    private MakeOutInvoiceCommissionInfoBean.DataBean infoBeanData;
    /**
     * Built on the first accept or refuse tap and kept; later taps only change its flag.
     */
    private SubmitMakeOutInvoiceApprovalBean requestAuditBean;
    /**
     * Apply id from the audit view; accept and refuse stop with a toast while it is empty.
     */
    private String invoiceId;
    /**
     * Id of the first item's commission; the house-number tap does nothing but toast until it is
     * set.
     */
    private String commissionId;
    private String saleUnitName;
    /**
     * Apply type code: "1" to "4" choose which amount rows show, and it is also passed to the
     * item-list screen.
     */
    private String saleTickerType;
    /**
     * Text of the tapped house-number cell, used as the start of the overlay title.
     */
    private String currentHouseNum;
    /**
     * Items converted for the item-list screen, built on the first show-more tap and then reused.
     */
    private ArrayList<ViewMakeOutInvoiceBean> listBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onEventMainThread receive RefreshBusinessEvent; onDestroy undoes it.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When an overlay is open, back closes it and super is not called, so the screen stays.
        // Only with both overlays hidden does super handle the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (scheduleHolder.getRoot().getVisibility() == View.VISIBLE) {
                scheduleHolder.hide();
                return false;
            }
            if (msgHolder.getRoot().getVisibility() == View.VISIBLE) {
                msgHolder.hide();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // The DAO reports results to onApiSuccess and onApiFailure through this callback
        // registration.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        // The BusinessBean carries the task id and process instance id that both the load request
        // and the submit bean need.
        bundleBean = (BusinessBean) getIntent().getSerializableExtra("serializableExtra");
        if (bundleBean == null) {
            ToastUtil.showToast("获取初始化数据失败，请稍后重试");
            finish();
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_make_out_invoice_comm_approval;
    }

    @Override
    protected void onLayoutAfter() {
        setStatusBar(R.color.blue);
        titleView.setTitle("审批详情", -1)
                .setIvLeft(R.mipmap.back_white, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightTxt(-1, "进度")
                .setRightTxtClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Progress data is only set when the audit view returns a non-empty task
                        // list, so until then this shows a toast.
                        if (scheduleHolder.getData() != null && scheduleHolder.getData().size() > 0) {
                            scheduleHolder.show();
                        } else {
                            ToastUtil.showToast("获取不到当前进度列表，请稍后重试");
                        }
                    }
                })
        .setBgRes(R.mipmap.tab_lan);

        super.onLayoutAfter();

        int margin10 = TDevice.dpToPixel(10);
        // svL1 rows by index: 0 project, 1 type, 2 to 4 the three amounts (commission, bonus,
        // service fee) that the apply type switches, 5 supplement flag.
        svL1.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder().setPaddingBottom(margin10)
                .setItemNameSize(15).setItemNameColor(Color.DKGRAY).setItemValueSize(15)
                .setItemValueColor(Color.DKGRAY).setGravity(Gravity.RIGHT)
                .create())
                .addItemNames("项目名称：", "类型：", "佣金开票金额（元）：", "奖金开票金额（元）：", "服务费开票金额（元）：", "是否有补充金额：")
                .create();

        // svL2 rows 0 and 1 (supplement amount and remark) depend on the supplement flag. Rows 5
        // and 6 (address and phone, bank and account) depend on the ticket type.
        svL2.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder().setPaddingBottom(margin10)
                        .setItemNameSize(15).setItemNameColor(Color.DKGRAY).setItemValueSize(15)
                        .setItemValueColor(Color.DKGRAY).setGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("补充金额（元）：", "补充金额备注：", "发票抬头：", "开票内容：", "纳税人识别号：", "地址、电话：", "开户行及账号：", "备注：")
                .create();

        // Row 1, the house number, gets a blue value and a click handler that opens the commission
        // overlay.
        svL3.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder().setPaddingBottom(margin10)
                        .setItemNameSize(15).setItemNameColor(Color.DKGRAY).setItemValueSize(15)
                        .setItemValueColor(Color.DKGRAY).setGravity(Gravity.RIGHT)
                        .create())
                .setSpecialStyle(1,  new SameViewsStyleBean.Builder().setPaddingBottom(margin10)
                        .setItemNameSize(15).setItemNameColor(Color.DKGRAY).setItemValueSize(15)
                        .setItemValueColor(0xFF3093FE).setGravity(Gravity.RIGHT)
                        .create())
                .setSpecialClick(1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // commissionId stays empty until the audit view returns at least one item.
                        if (TextUtils.isEmpty(commissionId)) {
                            ToastUtil.showToast("暂时获取不到改房号信息，请稍后重试");
                        } else {
                            if (v instanceof TextView) {
                                // The view's current text is the house number set by
                                // svL3.setItemValues.
                                currentHouseNum = ((TextView) v).getText().toString().trim();
                            }
                            // With no cache yet, the request's success path stores infoBeanData
                            // and shows the overlay. Later taps reuse the cache without a request.
                            if (infoBeanData == null) {
                                dao.saleTicketApplyGetCommissionInfo(commissionId);
                            } else {
                                showMsgHolder(infoBeanData);
                            }
                        }
                    }
                })
                .addItemNames("项目名称：", "房号：", "成交日期：", "合同总价：", "应收佣金（元）：", "已开票（元）：", "成交奖（元）：", "已开票（元）：", "收佣状态：")
                .create();

        // svL4 rows by index: 0 commission, 1 bonus, 2 service fee, switched by the apply type
        // like svL1 rows 2 to 4.
        svL4.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder().setPaddingBottom(margin10)
                        .setItemNameSize(15).setItemNameColor(Color.DKGRAY).setItemValueSize(15)
                        .setItemValueColor(Color.DKGRAY).setGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("佣金（元）：", "奖金（元）：", "服务费（元）：")
                .create();

        //附件
        otherPic = new RecyclerViewShowImgHolder(_activity, llPicContent);
        // A 15-size title with 5 dp of bottom padding for the attachment section.
        otherPic.setTextSize(15);
        int padding5 = TDevice.dpToPixel(5);
        otherPic.setTitlePadding(0, 0, 0, padding5);

        //进度
        scheduleHolder = new ApprovalCommScheduleHolder(_activity, flSchedule);
        //消息提示
        msgHolder = new MsgHolder(_activity, flMsg);

        //第一次获取进行
        requestBean = RequestActBean.create();
        // requestBean is kept so the retry dialog can resend the same load request.
        requestBean.setTaskId(bundleBean.taskId);
        requestBean.setProcInsId(bundleBean.processInstanceId);
        dao.saleTicketApplyAuditView(requestBean);
    }

    @OnClick({R.id.tvAccept, R.id.tvRefuse, R.id.tvShowMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvAccept:
            case R.id.tvRefuse:
                // The bean is built once. Its id, task id and process instance id do not change
                // between taps.
                if (requestAuditBean == null) {
                    // An empty invoiceId means the audit view has not loaded or had no apply;
                    // break skips the submit.
                    if (TextUtils.isEmpty(invoiceId)) {
                        ToastUtil.showToast("获取不到开票Id，请退出重试");
                        break;
                    }
                    requestAuditBean = SubmitMakeOutInvoiceApprovalBean.create();
                    requestAuditBean.getAct().setProcInsId(bundleBean.processInstanceId);
                    requestAuditBean.getAct().setTaskId(bundleBean.taskId);
                    requestAuditBean.setId(invoiceId);
                }

                // Flag "1" accepts and "0" refuses; because the bean is reused, each tap
                // overwrites the previous choice.
                if (view.getId() == R.id.tvAccept) {
                    requestAuditBean.getAct().setFlag("1");
                } else {
                    requestAuditBean.getAct().setFlag("0");
                }

                // This activity does not send the decision itself; it passes the bean to the
                // submit screen.
                UIHelper.showSubmitMakeOutInvoiceApproval(_activity, requestAuditBean);
                break;
            case R.id.tvShowMore:
                // Before the audit view returns items, the tap does nothing.
                if (itemsBeans != null) {
                    if (listBeans == null) {
                        listBeans = new ArrayList<>();
                        for (MakeOutInvoiceApprovalBean.ItemsBean itemsBean : itemsBeans) {
                            listBeans.add(ViewMakeOutInvoiceBean.convertToSelf(itemsBean));
                        }
                    }
                    UIHelper.showMakeOutInvoiceList(_activity, listBeans, saleTickerType, saleUnitName);
                }
                break;
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Two endpoints are handled here: the initial audit view and the commission info behind
        // the house-number tap.
        if ("/m/oa/saleTicketApply/auditView".equals(url)) {
            final MakeOutInvoiceApprovalBean approvalBean = GsonUtil.toBean(data, MakeOutInvoiceApprovalBean.class);
            // A response that cannot be parsed or has no data field opens the retry dialog, as a
            // failed request does.
            if (approvalBean != null && approvalBean.getData() != null) {
                if (approvalBean.getData().getSaleTicketApply() != null) {
                    invoiceId = approvalBean.getData().getSaleTicketApply().getId();
                    saleTickerType = approvalBean.getData().getSaleTicketApply().getType();
                    saleUnitName = approvalBean.getData().getSaleTicketApply().getSaleUnit() == null ? "" : approvalBean.getData().getSaleTicketApply().getSaleUnit().getName();
                    // Rows are picked by index. Type "2" shows svL1 row 2 and svL4 row 0 and hides
                    // the rest, while type "1" shows svL1 rows 2 and 3 and svL4 rows 0 and 1. Any
                    // unknown code uses the same rows as "1".
                    if ("1".equals(saleTickerType)) {
                        //佣金
                        svL1.setVisibility(View.GONE, 4);
                        svL1.setVisibility(View.VISIBLE, 2, 3);
                        //佣金
                        svL4.setVisibility(View.GONE, 2);
                        svL4.setVisibility(View.VISIBLE, 0, 1);
                    } else if ("2".equals(saleTickerType)) {
                        //奖金
                        svL1.setVisibility(View.VISIBLE, 2);
                        svL1.setVisibility(View.GONE, 3, 4);
                        //奖金
                        svL4.setVisibility(View.VISIBLE, 0);
                        svL4.setVisibility(View.GONE, 1, 2);
                    } else if ("3".equals(saleTickerType)) {
                        //服务费
                        svL1.setVisibility(View.VISIBLE, 3);
                        svL1.setVisibility(View.GONE, 2, 4);
                        //服务费
                        svL4.setVisibility(View.VISIBLE, 1);
                        svL4.setVisibility(View.GONE, 0, 2);
                    } else if ("4".equals(saleTickerType)) {
                        //奖金服务费
                        svL1.setVisibility(View.VISIBLE, 4);
                        svL1.setVisibility(View.GONE, 2, 3);
                        //奖金服务费
                        svL4.setVisibility(View.VISIBLE, 2);
                        svL4.setVisibility(View.GONE, 0, 1);
                    } else {
                        svL1.setVisibility(View.GONE, 4);
                        svL1.setVisibility(View.VISIBLE, 2, 3);
                        //佣金
                        svL4.setVisibility(View.GONE, 2);
                        svL4.setVisibility(View.VISIBLE, 0, 1);
                    }

                    // Ticket type "1" gives the first label, any other value the second; the same
                    // test decides svL2 rows 5 and 6 below.
                    String start;
                    if ("1".equals(approvalBean.getData().getSaleTicketApply().getSaleTicketType())) {
                        //普票
                        start = "（普票）";
                    } else {
                        start = "（专票）";
                    }
                    // Values go in row order, so this list must stay aligned with the six names
                    // set for svL1.
                    svL1.setItemValues(saleUnitName,
                            start.concat(StrOperateUtils.handleEmptyData(approvalBean.getData().getSaleTicketApply().getTypeLabel(), "")),
                            approvalBean.getData().getSaleTicketApply().getCommissionMoney(),
                            approvalBean.getData().getSaleTicketApply().getPremiumMoney(),
                            approvalBean.getData().getSaleTicketApply().getServeMoney(),
                            "1".equals(approvalBean.getData().getSaleTicketApply().getAdditionalMoneySign())
                                    ? "是" : "否");

                    // Any flag value other than empty or "0" shows the tip and supplement rows.
                    // The "是/否" value above tests only for "1", so a value such as "2" shows the
                    // rows and still reads "否".
                    if (!TextUtils.isEmpty(approvalBean.getData().getSaleTicketApply().getAdditionalMoneySign())
                            && !"0".equals(approvalBean.getData().getSaleTicketApply().getAdditionalMoneySign())) {
                        UIUtils.setVisibility(View.VISIBLE, tvTip);
                        svL2.setVisibility(View.VISIBLE, 0, 1);
                    } else {
                        UIUtils.setVisibility(View.GONE, tvTip);
                        svL2.setVisibility(View.GONE, 0, 1);
                    }

                    if (!"1".equals(approvalBean.getData().getSaleTicketApply().getSaleTicketType())) {
                        svL2.setVisibility(View.VISIBLE, 5, 6);
                    } else {
                        svL2.setVisibility(View.GONE, 5, 6);
                    }
                    svL2.setItemValues(approvalBean.getData().getSaleTicketApply().getAdditionalMoney(),
                            approvalBean.getData().getSaleTicketApply().getAdditionalMoneyContext(),
                            approvalBean.getData().getSaleTicketApply().getTicketTitle(),
                            approvalBean.getData().getSaleTicketApply().getSaleTicketContent(),
                            approvalBean.getData().getSaleTicketApply().getTicketIdentifier(),
                            approvalBean.getData().getSaleTicketApply().getAddressPhone(),
                            approvalBean.getData().getSaleTicketApply().getBankAccount(),
                            approvalBean.getData().getSaleTicketApply().getRemarks());

                    otherPic.showImage("附件：", approvalBean.getData().getSaleTicketApply().getFilePath(), true);
                }

                // Only the first item fills the sections, and show-more appears only when there
                // are two or more items.
                if (approvalBean.getData().getItems() != null && approvalBean.getData().getItems().size() > 0) {
                    itemsBeans = approvalBean.getData().getItems();
                    UIUtils.setVisibility(approvalBean.getData().getItems().size() > 1 ? View.VISIBLE : View.GONE, tvShowMore);
                    MakeOutInvoiceApprovalBean.ItemsBean itemsBean = itemsBeans.get(0);
                    // An empty commission bean keeps the getter chain below from failing on a null
                    // commission.
                    if (itemsBean.getCommission() == null) {
                        itemsBean.setCommission(new MakeOutInvoiceApprovalBean.CommissionBean());
                    }
                    commissionId = itemsBean.getCommission().getId();
                    String trim;
                    try {
                        BigDecimal bigDecimal1 = new BigDecimal(itemsBean.getCommission().getDealPremium());
                        BigDecimal bigDecimal2 = new BigDecimal(itemsBean.getCommission().getPreDealPremium());
                        trim = bigDecimal1.subtract(bigDecimal2).toPlainString();
                    } catch (Exception e) {
                        trim = String.valueOf(Func.toDouble(itemsBean.getCommission().getDealPremium()).doubleValue() - Func.toDouble(itemsBean.getCommission().getPreDealPremium()).doubleValue());
                    }

                    // The apply is checked again because this branch also runs when the response
                    // has no apply.
                    svL3.setItemValues(approvalBean.getData().getSaleTicketApply() == null || approvalBean.getData().getSaleTicketApply().getSaleUnit() == null ? "" : approvalBean.getData().getSaleTicketApply().getSaleUnit().getName(),
                            itemsBean.getCommission().getDeal() == null ? "" : itemsBean.getCommission().getDeal().getWeakFullName(),
                            itemsBean.getCommission().getDeal() == null ? "" : itemsBean.getCommission().getDeal().getDealDate(),
                            itemsBean.getCommission().getTotalPrice(),
                            itemsBean.getCommission().getShoutReceiveMoney(),
                            itemsBean.getCommission().getHasCommissionTicket(),
                            trim,
                            itemsBean.getCommission().getHasPremiumTicket(),
                            itemsBean.getCommission().getStatusStr());

                    //佣金
                    svL4.setItemValues(itemsBean.getCommissionMoney(),
                            itemsBean.getPremiumMoney(),
                            itemsBean.getServeMoney());
                } else {
                    UIUtils.setVisibility(View.GONE, tvShowMore);
                }

                // Without a non-empty task list, the schedule holder keeps its earlier data.
                if (approvalBean.getData().getTaskList() != null && approvalBean.getData().getTaskList().size() > 0) {
                    scheduleHolder.setData(approvalBean.getData().getTaskList(), true);
                }
            } else {
                showConfirmDialog();
            }
        } else if ("/m/oa/saleTicketApply/getCommissionInfo".equals(url)) {
            // Only a parsed response with data fills the cache; otherwise the next tap requests
            // again.
            MakeOutInvoiceCommissionInfoBean commissionInfoBean = GsonUtil.toBean(data, MakeOutInvoiceCommissionInfoBean.class);
            if (commissionInfoBean != null && commissionInfoBean.getData() != null) {
                infoBeanData = commissionInfoBean.getData();
                showMsgHolder(infoBeanData);
            }
        }
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Commission-info failures show no dialog, and since the cache stays null, the next tap
        // retries.
        if ("/m/oa/saleTicketApply/auditView".equals(url)) {
            showConfirmDialog();
        }
    }

    /**
     * The seven titles and seven values pair up by position. The two point values get "%"
     * appended, and the amounts go through numberStrHandle with "0" as fallback.
     */
    private void showMsgHolder(MakeOutInvoiceCommissionInfoBean.DataBean data) {
        msgHolder.setMagHolderTitle(StrOperateUtils.handleEmptyData(currentHouseNum, "").concat("回佣详情"))
                .putTitles("基础点位：", "基础佣金（元）：", "追加点位：", "追加佣金（元）：", "成交奖金（元）：", "预计折成交奖（元）：", "折佣备注：")
                .putValue(TvUtils.numberStrHandle(data.getBasicPoint(), "0", true).concat("%"),
                        TvUtils.numberStrHandle(data.getBasicMoney(), "0", true),
                        TvUtils.numberStrHandle(data.getAddPoint(), "0", true).concat("%"),
                        TvUtils.numberStrHandle(data.getAddMoney(), "0", true),
                        TvUtils.numberStrHandle(data.getDealPremium(), "0", true),
                        TvUtils.numberStrHandle(data.getPreDealPremium(), "0", true),
                        StrOperateUtils.handleEmptyData(data.getDiscountNote(), "-"))
                .show();
    }

    /**
     * The retry button resends the stored requestBean, and the close button finishes the screen.
     */
    private void showConfirmDialog() {
        new ConfirmDialog(_activity)
                .render("初始化数据请求失败，重新请求或退出当前界面？",
                        "重新请求",
                        "关闭界面",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dao.saleTicketApplyAuditView(requestBean);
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
     * Any RefreshBusinessEvent finishes this screen, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBusinessEvent event) {
        //刷新
        finish();
    }

}
