/*
 * Shows the pictures and files attached to a deal report under three labelled rows about the deal
 * confirmation bill. onLayoutAfter sets up the rows and creates three picture holders and one file
 * holder in llPicContent. bindData fills the rows and decides whether the bill detail appears as
 * text in row 2 or as a picture in the first holder. It also splits the other attachments between
 * the third picture holder and the file holder.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.FileUtils;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.OhDealDataDetailActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewOhDealDetailReportDealPicBean;
import com.cyleto.erp.holder.ShowFileHolder;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.view.SameViewsLayout;

import java.util.ArrayList;

public class OhDealDetailReportDealPicWrapper
        extends BaseRecyclerViewWrapper<ViewOhDealDetailReportDealPicBean> {
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;
    /**
     * Picture blocks for the confirmation bill, the deal report photos and the other attachments.
     * They are created once in onLayoutAfter and refilled by bindData.
     */
    private ShowPicHolder holder1;
    private ShowPicHolder holder2;
    private ShowPicHolder holder3;

    /**
     * Lists the non-picture attachments, with its own header hidden.
     */
    private ShowFileHolder fileHolder;

    @BindView(R.id.svL)
    SameViewsLayout svL;

    public OhDealDetailReportDealPicWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public OhDealDetailReportDealPicWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_oh_deal_detail_report_deal_pic;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .setSpecialStyle(0, new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(0xff253747)
                        .setItemNameIsBOLD(true)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xff253747)
                        .setItemValueIsBOLD(true)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames(
                        "是否有成交单",
                        "成交备注",
                        "成交确认单情况说明"
                ).create();

        // Row 1, the deal remarks, is hidden when the host screen is OhDealDataDetailActivity and
        // shown otherwise.
        if (_activity instanceof OhDealDataDetailActivity) {
            svL.setVisibility(View.GONE, 1);
        } else {
            svL.setVisibility(View.VISIBLE, 1);
        }
        // Row 2 starts hidden; bindData decides whether the bill detail appears there as text.
        svL.setVisibility(View.GONE, 2);

        holder1 = new ShowPicHolder(_activity, llPicContent)
                .setTitle("成交确认单")
                .setHasShowTipWithEmptyData(true);

        // Each nested list is made not focusable in touch mode and then asked for focus. The same
        // pair of calls is applied to every holder.
        holder1.getRecyclerView().setFocusableInTouchMode(false);
        holder1.getRecyclerView().requestFocus();

        holder2 = new ShowPicHolder(_activity, llPicContent)
                .setTitle("成交报告照片")
                .setHasShowTipWithEmptyData(true);

        holder2.getRecyclerView().setFocusableInTouchMode(false);
        holder2.getRecyclerView().requestFocus();

        holder3 = new ShowPicHolder(_activity, llPicContent)
                .setTitle("附件/照片");

        // The header is hidden and only a small top padding is kept.
        fileHolder = new ShowFileHolder(_activity, llPicContent)
                .hideHeaderContent()
                .setRootPadding(0, TDevice.dpToPixel(2), 0, 0);

        fileHolder.getRecyclerView().setFocusableInTouchMode(false);
        fileHolder.getRecyclerView().requestFocus();

        holder3.getRecyclerView().setFocusableInTouchMode(false);
        holder3.getRecyclerView().requestFocus();
    }

    @Override
    public void bindData(int position) {
        ViewOhDealDetailReportDealPicBean item = getItem(position);
        // A null or empty detail becomes "", so the checks below run on a non-null string.
        String dealBillDetail = StrOperateUtils.handleEmptyData(item.getDealBillDetail(), "");
        svL.setItemValues(
                "1".equals(item.getIsDealBill()) ? "是" : "否",
                item.getRemarks(),
                dealBillDetail
        );

        // Without a bill, the detail is shown as a picture only if it is an image path containing
        // "userfiles". Otherwise it stays as text in row 2 and the bill picture block is hidden.
        if (!"1".equals(item.getIsDealBill())) {
            if ("img".equals(FileUtils.getFileType(dealBillDetail))) {
                if (dealBillDetail.contains("userfiles")) {
                    svL.setVisibility(View.GONE, 2);
                    UIUtils.setVisibility(View.VISIBLE, holder1.getRoot());
                    holder1.setTitle("成交确认单情况说明");
                    holder1.setPic(dealBillDetail);
                } else {
                    svL.setVisibility(View.VISIBLE, 2);
                    UIUtils.setVisibility(View.GONE, holder1.getRoot());
                }
            } else {
                svL.setVisibility(View.VISIBLE, 2);
                UIUtils.setVisibility(View.GONE, holder1.getRoot());
            }
        } else {
            svL.setVisibility(View.GONE, 2);
            UIUtils.setVisibility(View.VISIBLE, holder1.getRoot());
            // The title is set on every bind because the other branch renames this reused holder.
            holder1.setTitle("成交确认单");
            holder1.setPic(dealBillDetail);
        }

        holder2.setPic(item.getDealPhoto());

        String path = item.getOtherPhoto();

        // Splits the other-photo paths into pictures (index 0) and files (index 1), and each list
        // is rejoined with "|" for its holder.
        ArrayList<ArrayList<String>> lists = StrOperateUtils.splitPicAndFile(path);
        String picUrls = TextUtils.join("|", lists.get(0));
        String fileUrls = TextUtils.join("|", lists.get(1));

        holder3.setPic(picUrls);
        fileHolder.setFile(fileUrls);

        // With neither pictures nor files, holder3 shows 暂无 on the right. The tip is cleared
        // otherwise so a reused holder does not keep it.
        if (TextUtils.isEmpty(picUrls) && TextUtils.isEmpty(fileUrls)) {
            holder3.setRightTip(0xff253747, "暂无");
        } else {
            holder3.setRightTip(0xff253747, "");
        }
    }
}
