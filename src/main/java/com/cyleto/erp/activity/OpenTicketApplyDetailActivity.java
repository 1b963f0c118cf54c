/*
 * Shows one invoice application (开票申请) that is loaded by id from the server, and lets the user
 * revoke or delete it. onLayoutBefore reads the intent and registers this activity for DAO
 * callbacks. onLayoutAfter builds two label/value tables and then sends the view request.
 * onApiSuccess routes each response by URL: the view response fills the tables, attachments, item
 * list and bottom buttons. A changeStatus or delete response closes the screen and broadcasts a
 * refresh. taskList, itemsBeans and projectName are set only by the view response, and the
 * progress button and the "more" link read them later.
 */
package com.cyleto.erp.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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
import com.cyleto.erp.bean.CommissionBean;
import com.cyleto.erp.bean.ResultOpenTicketDetailBean;
import com.cyleto.erp.bean.SaleTicketApplyBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.bean.ViewSaleTicketApplyItemsBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.holder.ShowFileHolder;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.view.CommScheduleDialog;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.SameViewsLayout;
import com.cyleto.erp.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * 开票申请详情
 */
public class OpenTicketApplyDetailActivity extends SubBaseActivity {


    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.llShowDetail)
    LinearLayout llShowDetail;
    @BindView(R.id.llFileContent)
    LinearLayout llFileContent;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    /**
     * Created before layout and registered with this activity as its callback, so every response
     * comes back through onApiSuccess and onApiFailure.
     */
    private BusinessDao dao;
    private String businessId;
    /**
     * Taken from the intent rather than the response; it becomes the value of row 0 (开票申请) in svL.
     */
    private String statusLabel;
    private ShowPicHolder picHolder;
    private ShowFileHolder fileHolder;
    @BindView(R.id.svL2)
    SameViewsLayout svL2;
    @BindView(R.id.tv0)
    TextView tv0;
    @BindView(R.id.tvShowMore)
    TextView tvShowMore;
    @BindView(R.id.tvTicketDetailSize)
    TextView tvTicketDetailSize;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.tvDelete2)
    TextView tvDelete2;
    @BindView(R.id.tvOne)
    TextView tvOne;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        businessId = getIntentStr("id");
        statusLabel = getIntentStr("status");
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_open_ticket_apply_detail;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        titleView.setTitle("开票申请详情", true, false)
                .setRightTxt(getResources().getColor(R.color.theme_color), "进度").setRightTxtClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // taskList stays null until the view response arrives, so an early tap only shows
                // the 暂无数据 toast.
                if (taskList != null && taskList.size() > 0) {
                    CommScheduleDialog.getInstance(_activity).setListData(taskList).show();
                } else {
                    ToastUtil.showToast("暂无数据");
                }
            }
        }).setBgColor(Color.WHITE);


        // Row 0 gets a bold, larger style with a bottom line and margin, setting it apart from the
        // 14 detail rows that follow. The order of addItemNames fixes the row indexes used later:
        // 7 and 8 are the supplementary amount and its note, and 13 and 14 are address/phone and
        // bank account.
        svL.setDefaultValue("-").setCommonStyle(new SameViewsStyleBean.Builder().setPaddingBottom(TDevice.dpToPixel(12)).setPaddingTop(TDevice.dpToPixel(12))
                .setItemNameSize(15).setItemNameColor(0xff899097).setItemNameWidth(WRAP_CONTENT).setItemNamePaddingRight(TDevice.dpToPixel(30)).setItemNameGravity(Gravity.LEFT)
                .setItemValueSize(15).setItemValueColor(0xff253747).setItemValueWeight(1).setItemValueGravity(Gravity.RIGHT).create())

                .setSpecialStyle(0, new SameViewsStyleBean.Builder().setPaddingBottom(TDevice.dpToPixel(20)).setPaddingTop(TDevice.dpToPixel(20))
                        .setItemBg(R.drawable.base_bg_with_bottom_line_dcdee0).setItemMargins(0, 0, 0, TDevice.dpToPixel(8))
                        .setItemNameSize(16).setItemNameColor(0xff253747).setItemNameWidth(WRAP_CONTENT).setItemNamePaddingRight(TDevice.dpToPixel(30)).setItemNameGravity(Gravity.LEFT).setItemNameIsBOLD(true)
                        .setItemValueSize(16).setItemValueColor(getResources().getColor(R.color.theme_color)).setItemValueMaxLine(1).setItemValueWeight(1).setItemValueGravity(Gravity.RIGHT).create())

                .addItemNames("开票申请","项目名称", "开票类型", "佣金开票金额（元）", "奖金开票金额（元）", "服务费开票金额（元）", "是否有补充金额", "补充金额（元）", "补充金额备注", "发票抬头", "开票内容", "纳税人识别号", "备注", "地址、电话", "开户行及账号")
                .create();


        // Rows 0–7 describe the deal of the first item. Row 8 (开票金额) is styled as a section header
        // with a top line, and its value is always passed as an empty string. Rows 9–11 hold that
        // item's commission, bonus and service-fee amounts.
        svL2.setDefaultValue("-").setCommonStyle(new SameViewsStyleBean.Builder().setPaddingBottom(TDevice.dpToPixel(12)).setPaddingTop(TDevice.dpToPixel(12))
                .setItemNameSize(15).setItemNameColor(0xff899097).setItemNameWidth(WRAP_CONTENT).setItemNamePaddingRight(TDevice.dpToPixel(30)).setItemNameGravity(Gravity.LEFT)
                .setItemValueSize(15).setItemValueColor(0xff253747).setItemValueWeight(1).setItemValueGravity(Gravity.RIGHT).create())

                .setSpecialStyle(0, new SameViewsStyleBean.Builder().setPaddingBottom(TDevice.dpToPixel(12)).setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15).setItemNameColor(0xff899097).setItemNameWidth(WRAP_CONTENT).setItemNamePaddingRight(TDevice.dpToPixel(30)).setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15).setItemValueColor(getResources().getColor(R.color.theme_color)).setItemValueWeight(1).setItemValueGravity(Gravity.RIGHT).create())

                .setSpecialStyle(8, new SameViewsStyleBean.Builder().setPaddingBottom(TDevice.dpToPixel(12)).setPaddingTop(TDevice.dpToPixel(20))
                        .setItemBg(R.drawable.base_bg_with_top_line_dcdee0).setItemMargins(0, TDevice.dpToPixel(8), 0, 0)
                        .setItemNameSize(16).setItemNameColor(0xff253747).setItemNameWidth(WRAP_CONTENT).setItemNamePaddingRight(TDevice.dpToPixel(30)).setItemNameGravity(Gravity.LEFT).setItemNameIsBOLD(true)
                        .setItemValueSize(16).setItemValueColor(0xffffffff).setItemValueMaxLine(1).setItemValueWeight(1).setItemValueGravity(Gravity.RIGHT).create())

                .addItemNames("房号","成交日期", "合同总价（元）", "应收佣金（元）", "应收佣金已开票（元）", "成交奖（元）", "成交奖已开票（元）", "收佣状态", "开票金额", "佣金 （元）", "奖金 （元）", "服务费 （元）")
                .create();

        // These four rows stay hidden until the response decides: 7 and 8 need additionalMoneySign
        // "1", and 13 and 14 need saleTicketType "0".
        svL.setVisibility(View.GONE,7,8,13,14);

        // Both holders render into the same container. picHolder carries the 附件 title and the
        // empty-state tip for both lists.
        picHolder = new ShowPicHolder(_activity, llFileContent).setTitle("附件");
        fileHolder = new ShowFileHolder(_activity, llFileContent).hideHeaderContent().setRootPadding(0, TDevice.dpToPixel(2), 0, 0);
        requestData();
    }


    /**
     * Called once after layout and again from each retry dialog; every call re-requests the same
     * businessId.
     */
    private void requestData() {
        dao.saleTicketApplyView(businessId);
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Only a failed view request offers a retry. A failed revoke or delete gets just the base
        // class handling.
        if ("/m/oa/saleTicketApply/view".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestData();
                }
            });
        }
    }


    private List<TaskBean> taskList;
    private ArrayList<ViewSaleTicketApplyItemsBean> itemsBeans;
    private String projectName;

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/saleTicketApply/view".equals(url)) {
            ResultOpenTicketDetailBean bean = GsonUtil.toBean(data, ResultOpenTicketDetailBean.class);

            // Without data nothing on screen is touched; the retry dialog is the only outcome.
            if (bean == null || bean.getData() == null) {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData();
                    }
                });
                return;
            }

            taskList = bean.getData().getTaskList();

            SaleTicketApplyBean saleTicketApply = bean.getData().getSaleTicketApply();

            if (saleTicketApply != null) {
                // Supplementary amount rows follow the 是/否 flag written into row 6, so a "0" flag
                // hides them again.
                svL.setVisibility("1".equals(saleTicketApply.getAdditionalMoneySign()) ? View.VISIBLE : View.GONE, 7, 8);
                svL.setVisibility("0".equals(saleTicketApply.getSaleTicketType()) ? View.VISIBLE : View.GONE, 13, 14);


                // A missing sale unit gives an empty project name; that name is also passed on to
                // the item list screen.
                projectName = saleTicketApply.getSaleUnit()==null ? "" :saleTicketApply.getSaleUnit().getName();
                String typeStr = "";
                // Codes are matched by substring and joined in a fixed order. For example, a type
                // of "2,4" yields 佣金+服务费, and the 奖金 part is skipped. The joined text is later
                // prefixed with the ticket-type label in brackets, with "-" given as the fallback
                // when no code matches.
                if (!TextUtils.isEmpty(saleTicketApply.getType())) {
                    if (saleTicketApply.getType().contains("2")) typeStr = "佣金";
                    if (saleTicketApply.getType().contains("3"))
                        typeStr = (TextUtils.isEmpty(typeStr) ? "" : typeStr + "+") + "奖金";
                    if (saleTicketApply.getType().contains("4"))
                        typeStr = (TextUtils.isEmpty(typeStr) ? "" : typeStr + "+") + "服务费";
                }
                // Values are positional and must line up with the 15 names given to svL: the
                // status label goes to row 0, the project name to row 1, and so on to the bank
                // account in row 14.
                svL.setItemValues(statusLabel,projectName, "("+StrOperateUtils.handleEmptyData(saleTicketApply.getSaleTicketTypeLabel(), "")+")"+StrOperateUtils.handleEmptyData(typeStr, "-"), TvUtils.numberStrHandle(saleTicketApply.getCommissionMoney()),
                        TvUtils.numberStrHandle(saleTicketApply.getPremiumMoney()), TvUtils.numberStrHandle(saleTicketApply.getServeMoney()),
                        "1".equals(saleTicketApply.getAdditionalMoneySign()) ? "是" : "否", TvUtils.numberStrHandle(saleTicketApply.getAdditionalMoney()), saleTicketApply.getAdditionalMoneyContext(),
                        saleTicketApply.getTicketTitle(), saleTicketApply.getSaleTicketContent(), saleTicketApply.getTicketIdentifier(), saleTicketApply.getRemarks(), saleTicketApply.getAddressPhone(), saleTicketApply.getBankAccount());

                String filePath = saleTicketApply.getFilePath();
                // The single filePath string is split into two lists. Element 0 is rejoined with
                // "|" for the picture holder, and element 1 for the file holder.
                ArrayList<ArrayList<String>> arrayLists = StrOperateUtils.splitPicAndFile(filePath);
                String picPath = TextUtils.join("|", arrayLists.get(0));
                String filesPath = TextUtils.join("|", arrayLists.get(1));


                picHolder.setPic(picPath);
                fileHolder.setFile(filesPath);

                // The 暂无 tip appears only when both the picture list and the file list are empty.
                if (TextUtils.isEmpty(picPath) && TextUtils.isEmpty(filesPath)) {
                    picHolder.setRightTip(0xff253747, "暂无");
                } else {
                    picHolder.setRightTip(0xff253747, "");
                }

                List<SaleTicketApplyBean.ItemsBean> items = saleTicketApply.getItems();


                //开票明细
                if (items != null && items.size() > 0) {
                    // The list is reused and cleared, so a repeated load replaces the earlier
                    // items instead of appending to them.
                    if (itemsBeans == null) {
                        itemsBeans = new ArrayList<>();
                    } else {
                        itemsBeans.clear();
                    }

                    // The count is items.size(), which includes entries whose commission is null
                    // even though those are not added to itemsBeans.
                    tvTicketDetailSize.setText("(共".concat(String.valueOf(items.size())).concat("条)"));


                    UIUtils.setVisibility(View.VISIBLE, svL2);

                    if (items.size() > 0) {
                        UIUtils.setVisibility(View.VISIBLE,tvShowMore);
                    } else {
                        UIUtils.setVisibility(View.GONE,tvShowMore);
                    }

                    // Only the first item fills svL2 on this screen, while every item with a
                    // commission is copied into itemsBeans for the full list opened by tvShowMore.
                    for (int i = 0; i < items.size(); i++) {
                        SaleTicketApplyBean.ItemsBean itemsBean = items.get(i);
                        CommissionBean commission = itemsBean.getCommission();

                        if (commission != null) {

                            if (i == 0) {
                                // Row 5 shows the deal bonus as totalPremium minus preDealPremium.
                                // For example, 5000 and 2000 give "3000" before numberStrHandle
                                // formats it. Row 8 gets an empty value.
                                svL2.setItemValues(commission.getDeal() == null ? "" : commission.getDeal().getWeakFullName(), commission.getDeal() == null ? "" : commission.getDeal().getDealDate(),
                                        TvUtils.numberStrHandle(commission.getTotalPrice()), TvUtils.numberStrHandle(commission.getShoutReceiveMoney()), TvUtils.numberStrHandle(commission.getHasCommissionTicket()),
                                        TvUtils.numberStrHandle(Func.calculationSubtract(commission.getTotalPremium(), commission.getPreDealPremium()).toPlainString()), TvUtils.numberStrHandle(commission.getHasPremiumTicket()),
                                        commission.getStatusLabel(), "", TvUtils.numberStrHandle(itemsBean.getCommissionMoneyValue()), TvUtils.numberStrHandle(itemsBean.getPremiumMoneyValue()), TvUtils.numberStrHandle(itemsBean.getServeMoneyValue()));
                            }

                            // The copy keeps both premium fields rather than the difference, so
                            // the list screen receives the raw values.
                            ViewSaleTicketApplyItemsBean saleTicketApplyItemsBean = new ViewSaleTicketApplyItemsBean();
                            saleTicketApplyItemsBean.setWeakFullName(commission.getDeal() == null ? "" : commission.getDeal().getWeakFullName());
                            saleTicketApplyItemsBean.setDealDate(commission.getDeal() == null ? "" : commission.getDeal().getDealDate());
                            saleTicketApplyItemsBean.setTotalPrice(commission.getTotalPrice());
                            saleTicketApplyItemsBean.setShoutReceiveMoney(commission.getShoutReceiveMoney());
                            saleTicketApplyItemsBean.setHasCommissionTicket(commission.getHasCommissionTicket());
                            saleTicketApplyItemsBean.setTotalPremium(commission.getTotalPremium());
                            saleTicketApplyItemsBean.setPreDealPremium(commission.getPreDealPremium());
                            saleTicketApplyItemsBean.setHasPremiumTicket(commission.getHasPremiumTicket());
                            saleTicketApplyItemsBean.setStatusLabel(commission.getStatusLabel());
                            saleTicketApplyItemsBean.setCommissionMoneyValue(itemsBean.getCommissionMoneyValue());
                            saleTicketApplyItemsBean.setPremiumMoneyValue(itemsBean.getPremiumMoneyValue());
                            saleTicketApplyItemsBean.setServeMoneyValue(itemsBean.getServeMoneyValue());

                            itemsBeans.add(saleTicketApplyItemsBean);
                        }
                    }
                } else {
                    UIUtils.setVisibility(View.GONE, svL2,tvShowMore);
                }


                // Revoke is offered for status "1" or "5" unless cancelFlag is "1". Delete is
                // offered only for status "4", which is also the status that revoking sends.
                if (("1".equals(saleTicketApply.getStatus()) || "5".equals(saleTicketApply.getStatus())) && !"1".equals(saleTicketApply.getCancelFlag())) {
                    tvOne.setText("撤销");
                    UIUtils.setVisibility(View.VISIBLE, tvOne);
                } else if ("4".equals(saleTicketApply.getStatus())) {
                    tvDelete2.setText("删除");
                    UIUtils.setVisibility(View.VISIBLE, tvDelete2);
                }

                // Runs after both buttons have been decided, so llBottom is checked against the
                // final state of its children.
                UIUtils.checkChildForShow(llBottom);

            }


        } else if ("/m/oa/saleTicketApply/changeStatus".equals(url)) {
            ToastUtil.showToast("撤销申请成功");
            finish();
            // The activity is finished before the event is sent. The event is tagged with this
            // class's simple name, OpenTicketApplyDetailActivity.
            RefreshAdapterEvent.getInstance().send(getClass().getSimpleName());

        } else if ("/m/oa/saleTicketApply/delete".equals(url)) {
            ToastUtil.showToast("删除申请成功");
            finish();
            RefreshAdapterEvent.getInstance().send(getClass().getSimpleName());
        }


    }


    @Override
    @OnClick({R.id.tvDelete2, R.id.tvDelete, R.id.tvOne, R.id.tvShowMore})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDelete2:
            case R.id.tvDelete:
            case R.id.tvOne:
                // The button's trimmed text, not its id, decides the request and forms the prompt,
                // for example 是否要撤销申请?.
                String action = ((TextView) v).getText().toString().trim();
                new ConfirmDialog(_activity).render("是否要" + action + "申请?", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the exact text 撤销 sends a status change to "4". Any other text,
                        // including 删除, sends the delete request for the same businessId.
                        if ("撤销".equals(action)) {
                            dao.saleTicketApplyChangeStatus(businessId, "4");
                        } else {
                            dao.saleTicketApplyDelete(businessId);
                        }
                    }
                }).show();
                break;
            case R.id.tvShowMore:
                // Before a load that had items, itemsBeans is null and the tap does nothing.
                if (itemsBeans != null) {
                    UIHelper.showOpenTicketApplyDetailTicketItems(_activity, itemsBeans,projectName);
                }
                break;
        }
    }
}
