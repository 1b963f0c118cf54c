/*
 * Shows one open-ticket application: a status label, eleven name and value rows, and its
 * attachments. onLayoutAfter sets up the row layout and the two attachment holders, and it must
 * run before bindData, which fills them from the application's SaleTicketApplyBean. Values are
 * passed to the row layout by position, so the names listed in onLayoutAfter and the values in
 * bindData must stay in the same order.
 */
package com.cyleto.erp.fragment;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.bean.ResultOpenTicketDetailBean;
import com.cyleto.erp.bean.SaleTicketApplyBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.holder.ShowFileHolder;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.view.SameViewsLayout;

import java.util.ArrayList;

public class OpenTicketDetailFragment extends BaseFragment<ResultOpenTicketDetailBean.DataBean> {
    @BindView(R.id.tvStatusTitle)
    TextView tvStatusTitle;
    @BindView(R.id.tvStatusLabel)
    TextView tvStatusLabel;
    @BindView(R.id.llStatusContent)
    LinearLayout llStatusContent;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;
    private ShowPicHolder picHolder;
    private ShowFileHolder fileHolder;

    @Override
    protected int onLayoutId() {
        return R.layout.frag_open_ticket_detail;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Empty values show as "-". Row 0 gets the special style, which matches the common style
        // except that its name and value are bold.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15).setItemNameColor(0xFF899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT).setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15).setItemValueColor(0xFF253747).setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .setSpecialStyle(0, new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15).setItemNameColor(0xFF899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT).setItemNamePaddingRight(TDevice.dpToPixel(30)).setItemNameIsBOLD(true)
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15).setItemValueColor(0xFF253747).setItemValueWeight(1).setItemValueIsBOLD(true)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("发票抬头", "纳税人识别号", "开票内容",
                        "项目名称", "发票类型", "佣金开票金额（元）",
                        "奖金开票金额（元）", "服务费开票金额（元）", "是否有补充金额", "补充金额（元）", "备注")
                .create();
        // Both holders are built on the same container, llPicContent. Only the picture holder gets
        // a title, and the file holder's header content is hidden.
        picHolder = new ShowPicHolder(_activity, llPicContent).setTitle("附件");
        fileHolder = new ShowFileHolder(_activity, llPicContent).hideHeaderContent().setRootPadding(0, TDevice.dpToPixel(2), 0, 0);
    }

    @Override
    public void bindData(ResultOpenTicketDetailBean.DataBean data) {
        super.bindData(data);
        // A missing application is replaced by an empty SaleTicketApplyBean and stored back on
        // data, so the getters below need no null checks.
        if (data.getSaleTicketApply() == null) {
            data.setSaleTicketApply(new SaleTicketApplyBean());
        }
        SaleTicketApplyBean saleTicketApply = data.getSaleTicketApply();
        // The status text comes from the "strExtra" intent extra, not from data.
        tvStatusLabel.setText(getIntentStr("strExtra"));
        // Row 9 is shown only when the additional-money sign is exactly "1", the same test that
        // sets the yes/no value passed just before the supplementary amount.
        svL.setVisibility("1".equals(saleTicketApply.getAdditionalMoneySign()) ? View.VISIBLE : View.GONE, 9);
        // Each amount goes through handleEmptyData with "0" and then numberStrHandle, so an empty
        // amount is given as "0" before it is formatted. The project name becomes "" when the sale
        // unit is null.
        svL.setItemValues(
                saleTicketApply.getTicketTitle(),//发票抬头
                saleTicketApply.getTicketIdentifier(),//纳税人识别号
                saleTicketApply.getSaleTicketContent(),//开票内容
                saleTicketApply.getSaleUnit() == null ? "" : saleTicketApply.getSaleUnit().getName(),//项目名称
                saleTicketApply.getSaleTicketTypeLabel(),//发票类型
                TvUtils.numberStrHandle(StrOperateUtils.handleEmptyData(saleTicketApply.getCommissionMoney(), "0")),//佣金开票金额
                TvUtils.numberStrHandle(StrOperateUtils.handleEmptyData(saleTicketApply.getPremiumMoney(), "0")),//奖金开票金额
                TvUtils.numberStrHandle(StrOperateUtils.handleEmptyData(saleTicketApply.getServeMoney(), "0")),//服务费开票金额
                "1".equals(saleTicketApply.getAdditionalMoneySign()) ? "是" : "否",//是否有补充金额
                TvUtils.numberStrHandle(StrOperateUtils.handleEmptyData(saleTicketApply.getAdditionalMoney(), "0")),//补充金额
                saleTicketApply.getRemarks()//备注
        );
        String path = saleTicketApply.getFilePath();
        // splitPicAndFile yields two lists, with pictures at index 0 and files at index 1; each
        // list is joined with "|" for its holder.
        ArrayList<ArrayList<String>> lists = StrOperateUtils.splitPicAndFile(path);
        String picUrls = TextUtils.join("|", lists.get(0));
        String fileUrls = TextUtils.join("|", lists.get(1));
        picHolder.setPic(picUrls);
        fileHolder.setFile(fileUrls);
        // When any attachment exists the tip is reset to empty, so a fragment rebound with
        // attachments drops a tip left by an earlier empty bind.
        if (TextUtils.isEmpty(picUrls) && TextUtils.isEmpty(fileUrls)) {
            picHolder.setRightTip(0xFF253747, "暂无");
        } else {
            picHolder.setRightTip(0xFF253747, "");
        }
    }
}
