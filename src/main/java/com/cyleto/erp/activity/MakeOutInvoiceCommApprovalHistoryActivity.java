/*
 * Shows the detail of one invoice-issuing approval task as read-only rows, attachments and
 * overlays. On layout it reads a BusinessBean from the intent, builds four groups of labelled rows
 * and asks BusinessDao for the audit view by task id and process instance id. The DAO answers
 * through onApiSuccess and onApiFailure, which branch on the request URL. The audit-view answer
 * fills the rows, shows or hides rows by application type, keeps the item list for the "show more"
 * screen and feeds the progress overlay. A tap on the house-number row loads commission info once,
 * caches it and opens it in a message overlay; a failed or empty audit view offers a
 * retry-or-close dialog.
 */
package com.cyleto.erp.activity;

import android.graphics.Color;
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
import com.cyleto.erp.holder.ApprovalCommScheduleHolder;
import com.cyleto.erp.holder.MsgHolder;
import com.cyleto.erp.holder.RecyclerViewShowImgHolder;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.SameViewsLayout;
import com.cyleto.erp.view.TitleView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MakeOutInvoiceCommApprovalHistoryActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.svL1)
    SameViewsLayout svL1;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.svL2)
    SameViewsLayout svL2;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;
    @BindView(R.id.svL3)
    SameViewsLayout svL3;
    @BindView(R.id.svL4)
    SameViewsLayout svL4;
    @BindView(R.id.tvShowMore)
    TextView tvShowMore;
    @BindView(R.id.flSchedule)
    FrameLayout flSchedule;
    @BindView(R.id.flMsg)
    FrameLayout flMsg;

    /**
     * Registered with this activity as its callback in onLayoutBefore, so every response comes
     * back through onApiSuccess or onApiFailure.
     */
    private BusinessDao dao;
    /**
     * Intent extra; onLayoutAfter reads its task id and process instance id to build the audit
     * request.
     */
    private BusinessBean bundleBean;
    /**
     * Built once in onLayoutAfter and reused by the retry dialog, so a retry sends the same ids.
     */
    private RequestActBean requestBean;
    private RecyclerViewShowImgHolder otherPic;
    /**
     * Cached commission info; stays null until a getCommissionInfo call succeeds, and while null
     * every house-number tap sends a new request.
     */
    private MakeOutInvoiceCommissionInfoBean.DataBean infoBeanData;
    private SubmitMakeOutInvoiceApprovalBean requestAuditBean;
    /**
     * Items of the audit view; null until a response with at least one item arrives, which keeps
     * the "show more" click inert until then.
     */
    private List<MakeOutInvoiceApprovalBean.ItemsBean> itemsBeans;
    private ApprovalCommScheduleHolder scheduleHolder;
    private MsgHolder msgHolder;
    /**
     * Items converted for the list screen on the first "show more" click and reused on later
     * clicks.
     */
    private ArrayList<ViewMakeOutInvoiceBean> listBeans;
    private String invoiceId;
    /**
     * Application type code; "1" to "4" choose which amount rows are visible, and the value is
     * passed on to the list screen.
     */
    private String saleTickerType;
    /**
     * Commission id of the first item; the house-number click refuses to load info while it is
     * empty.
     */
    private String commissionId;
    /**
     * Text of the tapped house-number row, used as the prefix of the message overlay title.
     */
    private String currentHouseNum;
    /**
     * Sale unit name, or an empty string when the application has no sale unit.
     */
    private String saleUnitName;

    /**
     * The back key closes the progress overlay first, then the message overlay, one per press,
     * returning false without calling super so the screen stays; only when neither overlay is
     * visible does the base class handle the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (scheduleHolder.getRoot().getVisibility() == View.VISIBLE) {
                scheduleHolder.hide();
                return b;
            }
            if (msgHolder.getRoot().getVisibility() == View.VISIBLE) {
                msgHolder.hide();
                return b;
            }
        }
        b = super.onKeyDown(keyCode, event);
        return b;
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // The callback is registered here, before onLayoutAfter sends the first request, so that
        // response has a listener.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        bundleBean = (BusinessBean) getIntent().getSerializableExtra("serializableExtra");
        // Without the intent data there are no ids to request with, so the screen shows a toast
        // and finishes.
        if (null == bundleBean) {
            ToastUtil.showToast("获取初始化数据失败，请稍后重试");
            finish();
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_make_out_invoice_comm_approval_history;
    }

    @Override
    protected void onLayoutAfter() {
        setStatusBar(R.color.blue);
        // The right-hand text button opens the progress overlay only when it holds a non-empty
        // list, which is filled only by an audit-view response that carries tasks; otherwise it
        // shows a toast.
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
                        if (null != scheduleHolder.getData() && scheduleHolder.getData().size() > 0) {
                            scheduleHolder.show();
                        } else {
                            ToastUtil.showToast("获取不到当前进度列表，请稍后重试");
                        }
                    }
                })
                .setBgRes(R.mipmap.tab_lan);
        super.onLayoutAfter();
        // 10dp converted to pixels, used as the bottom padding of every row in all four groups.
        int padding = TDevice.dpToPixel(10);
        // Six rows; indices 2, 3 and 4 hold the commission, bonus and service-fee amounts that
        // onApiSuccess shows or hides by application type.
        svL1.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder().setPaddingBottom(padding)
                        .setItemNameSize(15).setItemNameColor(Color.DKGRAY)
                        .setItemValueSize(15).setItemValueColor(Color.DKGRAY)
                        .setGravity(Gravity.RIGHT).create())
                .addItemNames("项目名称：", "类型：", "佣金开票金额（元）：", "奖金开票金额（元）：", "服务费开票金额（元）：", "是否有补充金额：").create();
        // Eight rows; indices 0 and 1 are the supplementary amount rows, and indices 5 and 6
        // (address/phone, bank and account) are only shown for special invoices.
        svL2.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder().setPaddingBottom(padding)
                        .setItemNameSize(15).setItemNameColor(Color.DKGRAY)
                        .setItemValueSize(15).setItemValueColor(Color.DKGRAY)
                        .setGravity(Gravity.RIGHT).create())
                .addItemNames("补充金额（元）：", "补充金额备注：", "发票抬头：", "开票内容：", "纳税人识别号：", "地址、电话：", "开户行及账号：", "备注：").create();
        // Nine rows for the first item's commission; row 1 (house number) gets a blue value colour
        // and its own click handler.
        svL3.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder().setPaddingBottom(padding)
                        .setItemNameSize(15).setItemNameColor(Color.DKGRAY)
                        .setItemValueSize(15).setItemValueColor(Color.DKGRAY)
                        .setGravity(Gravity.RIGHT).create())
                .setSpecialStyle(1, new SameViewsStyleBean.Builder().setPaddingBottom(padding)
                        .setItemNameSize(15).setItemNameColor(Color.DKGRAY)
                        .setItemValueSize(15).setItemValueColor(0xff3093fe)
                        .setGravity(Gravity.RIGHT).create())
                .setSpecialClick(1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // commissionId is only set by an audit-view response with items, so
                        // tapping earlier just shows a toast.
                        if (TextUtils.isEmpty(commissionId)) {
                            ToastUtil.showToast("暂时获取不到改房号信息，请稍后重试");
                            return;
                        }
                        // The tapped view's text is taken as the house number for the overlay
                        // title.
                        if (v instanceof TextView) {
                            currentHouseNum = ((TextView) v).getText().toString().trim();
                        }
                        // The first tap fetches the info and onApiSuccess shows it; later taps
                        // reuse the cached data without a request.
                        if (null == infoBeanData) {
                            dao.saleTicketApplyGetCommissionInfo(commissionId);
                        } else {
                            showMsgHolder(infoBeanData);
                        }
                    }
                })
                .addItemNames("项目名称：", "房号：", "成交日期：", "合同总价：", "应收佣金（元）：", "已开票（元）：", "成交奖（元）：", "已开票（元）：", "收佣状态：").create();
        // Per-item amounts, indices 0, 1 and 2 matching svL1 indices 2, 3 and 4 (commission,
        // bonus, service fee).
        svL4.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder().setPaddingBottom(padding)
                        .setItemNameSize(15).setItemNameColor(Color.DKGRAY)
                        .setItemValueSize(15).setItemValueColor(Color.DKGRAY)
                        .setGravity(Gravity.RIGHT).create())
                .addItemNames("佣金（元）：", "奖金（元）：", "服务费（元）：").create();

        // Attachment images go into llPicContent, with a 5dp gap under their title.
        otherPic = new RecyclerViewShowImgHolder(_activity, llPicContent);
        otherPic.setTextSize(15);
        int p5 = TDevice.dpToPixel(5);
        otherPic.setTitlePadding(0, 0, 0, p5);

        // Both overlays are drawn into their frame layouts and stay hidden until show() is called.
        scheduleHolder = new ApprovalCommScheduleHolder(_activity, flSchedule);
        msgHolder = new MsgHolder(_activity, flMsg);
        // The request is built from the intent ids and sent; its answer arrives in onApiSuccess or
        // onApiFailure.
        requestBean = RequestActBean.create();
        requestBean.setTaskId(bundleBean.taskId);
        requestBean.setProcInsId(bundleBean.processInstanceId);
        dao.saleTicketApplyAuditView(requestBean);
    }

    @OnClick({R.id.tvShowMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvShowMore:
                // Nothing happens until an audit view with items has arrived.
                if (null == itemsBeans) {
                    return;
                }
                if (null == listBeans) {
                    listBeans = new ArrayList<>();
                    for (MakeOutInvoiceApprovalBean.ItemsBean itemsBean : itemsBeans) {
                        listBeans.add(ViewMakeOutInvoiceBean.convertToSelf(itemsBean));
                    }
                }
                // The list screen gets all items plus the type code and sale unit name.
                UIHelper.showMakeOutInvoiceList(_activity, listBeans, saleTickerType, saleUnitName);
                break;
        }
    }

    /**
     * Branches on the request URL; the audit view fills the screen and commission info fills the
     * overlay.
     */
    @Override
    public void onApiSuccess(String url, String message) {
        super.onApiSuccess(url, message);
        if ("/m/oa/saleTicketApply/auditView".equals(url)) {
            MakeOutInvoiceApprovalBean bean = GsonUtil.toBean(message, MakeOutInvoiceApprovalBean.class);
            // A missing bean or missing data takes the else branch and opens the retry-or-close
            // dialog.
            if (null != bean && null != bean.getData()) {
                if (null != bean.getData().getSaleTicketApply()) {
                    invoiceId = bean.getData().getSaleTicketApply().getId();
                    saleTickerType = bean.getData().getSaleTicketApply().getType();
                    saleUnitName = null == bean.getData().getSaleTicketApply().getSaleUnit() ? "" : bean.getData().getSaleTicketApply().getSaleUnit().getName();
                    // Type picks the amount rows: "1" shows commission and bonus and hides service
                    // fee; "2" commission only; "3" bonus only; "4" service fee only; any other
                    // value behaves like "1". svL1 rows 2/3/4 and svL4 rows 0/1/2 always change
                    // together.
                    if ("1".equals(saleTickerType)) {
                        svL1.setVisibility(View.GONE, 4);
                        svL1.setVisibility(View.VISIBLE, 2, 3);
                        svL4.setVisibility(View.GONE, 2);
                        svL4.setVisibility(View.VISIBLE, 0, 1);
                    } else if ("2".equals(saleTickerType)) {
                        svL1.setVisibility(View.VISIBLE, 2);
                        svL1.setVisibility(View.GONE, 3, 4);
                        svL4.setVisibility(View.VISIBLE, 0);
                        svL4.setVisibility(View.GONE, 1, 2);
                    } else if ("3".equals(saleTickerType)) {
                        svL1.setVisibility(View.VISIBLE, 3);
                        svL1.setVisibility(View.GONE, 2, 4);
                        svL4.setVisibility(View.VISIBLE, 1);
                        svL4.setVisibility(View.GONE, 0, 2);
                    } else if ("4".equals(saleTickerType)) {
                        svL1.setVisibility(View.VISIBLE, 4);
                        svL1.setVisibility(View.GONE, 2, 3);
                        svL4.setVisibility(View.VISIBLE, 2);
                        svL4.setVisibility(View.GONE, 0, 1);
                    } else {
                        svL1.setVisibility(View.GONE, 4);
                        svL1.setVisibility(View.VISIBLE, 2, 3);
                        svL4.setVisibility(View.GONE, 2);
                        svL4.setVisibility(View.VISIBLE, 0, 1);
                    }
                    // Label defaults to special invoice; a saleTicketType of "1" switches it to
                    // ordinary, and the type label is appended, giving for example "（普票）" plus the
                    // label.
                    String saleTicketType = "（专票）";
                    if ("1".equals(bean.getData().getSaleTicketApply().getSaleTicketType())) {
                        saleTicketType = "（普票）";
                    }

                    // Values follow the six row names in order; a supplementary sign of "1" reads
                    // yes and any other value reads no.
                    svL1.setItemValues(
                            saleUnitName,
                            saleTicketType.concat(StrOperateUtils.handleEmptyData(bean.getData().getSaleTicketApply().getTypeLabel(), "")),
                            bean.getData().getSaleTicketApply().getCommissionMoney(),
                            bean.getData().getSaleTicketApply().getPremiumMoney(),
                            bean.getData().getSaleTicketApply().getServeMoney(),
                            "1".equals(bean.getData().getSaleTicketApply().getAdditionalMoneySign()) ? "是" : "否");
                    // An empty or "0" sign hides the tip and supplementary rows 0 and 1; any other
                    // non-empty value shows them.
                    if (TextUtils.isEmpty(bean.getData().getSaleTicketApply().getAdditionalMoneySign())
                            || "0".equals(bean.getData().getSaleTicketApply().getAdditionalMoneySign())) {
                        UIUtils.setVisibility(View.GONE, tvTip);
                        // 没有补充金额，item[0,1]隐藏
                        svL2.setVisibility(View.GONE, 0, 1);
                    } else {
                        // 有补充金额，item[0,1]显示
                        UIUtils.setVisibility(View.VISIBLE, tvTip);
                        svL2.setVisibility(View.VISIBLE, 0, 1);
                    }
                    // Rows 5 and 6 show for every ticket type except "1", mirroring the
                    // special/ordinary label above.
                    if (!"1".equals(bean.getData().getSaleTicketApply().getSaleTicketType())) {
                        svL2.setVisibility(View.VISIBLE, 5, 6);
                    } else {
                        svL2.setVisibility(View.GONE, 5, 6);
                    }
                    svL2.setItemValues(
                            bean.getData().getSaleTicketApply().getAdditionalMoney(),
                            bean.getData().getSaleTicketApply().getAdditionalMoneyContext(),
                            bean.getData().getSaleTicketApply().getTicketTitle(),
                            bean.getData().getSaleTicketApply().getSaleTicketContent(),
                            bean.getData().getSaleTicketApply().getTicketIdentifier(),
                            bean.getData().getSaleTicketApply().getAddressPhone(),
                            bean.getData().getSaleTicketApply().getBankAccount(),
                            bean.getData().getSaleTicketApply().getRemarks());
                    otherPic.showImage("附件：", bean.getData().getSaleTicketApply().getFilePath(), true);
                }
                // Only the first item fills svL3 and svL4; the "show more" button appears only
                // when there is more than one item.
                if (null != bean.getData().getItems() && bean.getData().getItems().size() > 0) {
                    itemsBeans = bean.getData().getItems();
                    UIUtils.setVisibility(bean.getData().getItems().size() > 1 ? View.VISIBLE : View.GONE, tvShowMore);
                    MakeOutInvoiceApprovalBean.ItemsBean itemsBean = itemsBeans.get(0);
                    // A blank commission is put in so the getters below have an object to read;
                    // commissionId then stays null, which the house-number click guard catches.
                    if (null == itemsBean.getCommission()) {
                        itemsBean.setCommission(new MakeOutInvoiceApprovalBean.CommissionBean());
                    }
                    commissionId = itemsBean.getCommission().getId();
                    String folding;
                    try {
                        BigDecimal deal = new BigDecimal(itemsBean.getCommission().getDealPremium());
                        BigDecimal preDeal = new BigDecimal(itemsBean.getCommission().getPreDealPremium());
                        BigDecimal subtract = deal.subtract(preDeal);
                        folding = subtract.toPlainString();
                    } catch (Exception e) {
                        folding = String.valueOf(Func.toDouble(itemsBean.getCommission().getDealPremium()) - Func.toDouble(itemsBean.getCommission().getPreDealPremium()));
                    }
                    // Values follow the nine row names; the project name comes again from the sale
                    // unit, and the house number and deal date are empty when the commission has
                    // no deal.
                    svL3.setItemValues(
                            null != bean.getData().getSaleTicketApply() && null != bean.getData().getSaleTicketApply().getSaleUnit() ? bean.getData().getSaleTicketApply().getSaleUnit().getName() : "",
                            null != itemsBean.getCommission().getDeal() ? itemsBean.getCommission().getDeal().getWeakFullName() : "",
                            null != itemsBean.getCommission().getDeal() ? itemsBean.getCommission().getDeal().getDealDate() : "",
                            itemsBean.getCommission().getTotalPrice(),
                            itemsBean.getCommission().getShoutReceiveMoney(),
                            itemsBean.getCommission().getHasCommissionTicket(),
                            folding,
                            itemsBean.getCommission().getHasPremiumTicket(),
                            itemsBean.getCommission().getStatusStr());
                    // Amounts of the first item only, in svL4 row order.
                    svL4.setItemValues(
                            itemsBean.getCommissionMoney(),
                            itemsBean.getPremiumMoney(),
                            itemsBean.getServeMoney());
                } else {
                    // With no items the button is hidden and svL3 and svL4 keep their "-"
                    // defaults.
                    UIUtils.setVisibility(View.GONE, tvShowMore);
                }
                // 审批进度
                if (null != bean.getData().getTaskList() && bean.getData().getTaskList().size() > 0) {
                    // Only a non-empty task list is handed over, so without one the progress
                    // button keeps showing its toast.
                    scheduleHolder.setData(bean.getData().getTaskList(), true);
                }
            } else {
                showConfirmDialog();
            }
        } else if ("/m/oa/saleTicketApply/getCommissionInfo".equals(url)) {
            // Caches and shows the info; an empty response is ignored, leaving the cache null so
            // the next tap asks again.
            MakeOutInvoiceCommissionInfoBean bean = GsonUtil.toBean(message, MakeOutInvoiceCommissionInfoBean.class);
            if (null != bean && null != bean.getData()) {
                infoBeanData = bean.getData();
                showMsgHolder(infoBeanData);
            }
        }
    }

    @Override
    public void onApiFailure(String url, String code, String message, Exception e) {
        super.onApiFailure(url, code, message, e);
        // Only a failed audit view prompts; a failed commission-info call leaves the cache null,
        // so tapping again retries.
        if ("/m/oa/saleTicketApply/auditView".equals(url)) {
            showConfirmDialog();
        }
    }

    /**
     * Title is the tapped house number plus a fixed suffix; the seven titles pair with the seven
     * values in order, the two point values get "%" appended, numbers fall back to "0" and an
     * empty discount note shows "-".
     */
    private void showMsgHolder(MakeOutInvoiceCommissionInfoBean.DataBean data) {
        msgHolder.setMagHolderTitle(StrOperateUtils.handleEmptyData(currentHouseNum, "").concat("回佣详情"))
                .putTitles("基础点位：", "基础佣金（元）：", "追加点位：", "追加佣金（元）：", "成交奖金（元）：", "预计折成交奖（元）：", "折佣备注：")
                .putValue(
                        TvUtils.numberStrHandle(data.getBasicPoint(), "0", true).concat("%"),
                        TvUtils.numberStrHandle(data.getBasicMoney(), "0", true),
                        TvUtils.numberStrHandle(data.getAddPoint(), "0", true).concat("%"),
                        TvUtils.numberStrHandle(data.getAddMoney(), "0", true),
                        TvUtils.numberStrHandle(data.getDealPremium(), "0", true),
                        TvUtils.numberStrHandle(data.getPreDealPremium(), "0", true),
                        StrOperateUtils.handleEmptyData(data.getDiscountNote(), "-"))
                .show();
    }

    /**
     * Retry resends the same requestBean, so its result goes through onApiSuccess again; each
     * failure opens a new dialog.
     */
    private void showConfirmDialog() {
        new ConfirmDialog(_activity).render("初始化数据请求失败，重新请求或退出当前界面？", "重新请求", "关闭界面", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dao.saleTicketApplyAuditView(requestBean);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).show();
    }
}
