/*
 * Renders the deal-document section of a report: two label rows, three picture holders and one
 * file holder, all created under llPicContent. onLayoutAfter builds these views once per inflated
 * item and hides the explanation row by default. bindData decides whether the deal-slip detail
 * appears as a text row or as an image in holder1. It fills deal photos into holder2 and splits
 * the other attachments into image paths for holder3 and file paths for fileHolder. Each bind sets
 * visibility, titles and tips in every branch, so recycled views don't carry state from an earlier
 * record.
 */
package com.cyleto.erp.wrapper;

import android.graphics.Color;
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
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewNewOhDealReportDetailDealPicBean;
import com.cyleto.erp.holder.ShowFileHolder;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.view.SameViewsLayout;

import java.util.ArrayList;

public class NewOhDealReportDetailDealPicWrapper extends BaseRecyclerViewWrapper<ViewNewOhDealReportDetailDealPicBean> {
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;
    @BindView(R.id.line)
    View line;
    /**
     * Shows the deal confirmation slip image. Its title is reassigned in bindData because two
     * different cases display it.
     */
    private ShowPicHolder holder1;
    /**
     * Shows the deal photos.
     */
    private ShowPicHolder holder2;
    /**
     * Shows the image part of the other attachments, and carries the "暂无" tip when that field has
     * neither images nor files.
     */
    private ShowPicHolder holder3;
    /**
     * Shows the non-image part of the same attachment field that holder3 shows.
     */
    private ShowFileHolder fileHolder;

    public NewOhDealReportDetailDealPicWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public NewOhDealReportDetailDealPicWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_new_oh_deal_report_detail_deal_pic;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Row 0 ("是否有成交单") uses the bold dark common style. Index 1 (the explanation row) uses a
        // grey, non-bold label style.
        svL.setDefaultValue("-")
                .setCommonStyle(
                        new SameViewsStyleBean.Builder()
                                .setPaddingBottom(TDevice.dpToPixel(12))
                                .setPaddingTop(TDevice.dpToPixel(12))
                                .setItemNameSize(15)
                                .setItemNameColor(Color.parseColor("#253747"))
                                .setItemNameIsBOLD(true)
                                .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                                .setItemNamePaddingRight(TDevice.dpToPixel(30))
                                .setItemNameGravity(Gravity.LEFT)
                                .setItemValueSize(15)
                                .setItemValueColor(Color.parseColor("#253747"))
                                .setItemValueIsBOLD(true)
                                .setItemValueWeight(1)
                                .setItemValueGravity(Gravity.RIGHT)
                                .create()
                )
                .setSpecialStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(Color.parseColor("#899097"))
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(Color.parseColor("#253747"))
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create(), 1
                )
                .addItemNames("是否有成交单", "成交确认单情况说明")
                .create();
        // The explanation row starts hidden; bindData shows it only when the detail is not treated
        // as an image.
        svL.setVisibility(View.GONE,1);
        // Both holder1 and holder2 show a tip when they have no data; holder3 handles its own
        // empty case in bindData.
        holder1 = new ShowPicHolder(_activity, llPicContent)
                .setTitle("成交确认单")
                .setHasShowTipWithEmptyData(true);
        holder1.getRecyclerView().setFocusableInTouchMode(false);
        holder1.getRecyclerView().requestFocus();
        holder2 = new ShowPicHolder(_activity, llPicContent)
                .setTitle("成交照片")
                .setHasShowTipWithEmptyData(true);
        holder2.getRecyclerView().setFocusableInTouchMode(false);
        holder2.getRecyclerView().requestFocus();
        holder3 = new ShowPicHolder(_activity, llPicContent)
                .setTitle("附件/照片");
        // The header is hidden and the holder sits 2dp below its neighbour, so fileHolder adds no
        // title of its own.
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
        ViewNewOhDealReportDetailDealPicBean item = getItem(position);
        // dealBillDetail goes through handleEmptyData with "" as the fallback. The result is used
        // both as the row value and as the image path below.
        String dealBillDetail = StrOperateUtils.handleEmptyData(item.getDealBillDetail(), "");
        // Any isDealBill value other than "1", including null, displays "否".
        svL.setItemValues("1".equals(item.getIsDealBill()) ? "是" : "否", dealBillDetail);
        // When a slip exists, the detail is taken to be the slip image path: the text row is
        // hidden and holder1 shows it under the "成交确认单" title.
        if ("1".equals(item.getIsDealBill())) {//是否有成交单：是
            svL.setVisibility(View.GONE, 1);
            UIUtils.setVisibility(View.VISIBLE,holder1.getRoot());
            holder1.setTitle("成交确认单");
            holder1.setPic(dealBillDetail);
        } else {//是否有成交单：否
            //如果成交确认单情况说明是图片路径  则显示holder1并设置图片，否则显示成交确认单情况说明
            if ("img".equals(FileUtils.getFileType(dealBillDetail)) && dealBillDetail.contains("userfiles")) {
                svL.setVisibility(View.GONE, 1);
                UIUtils.setVisibility(View.VISIBLE,holder1.getRoot());
                // The title changes here so that an image explanation is labelled as an
                // explanation rather than as the slip itself.
                holder1.setTitle("成交确认单情况说明");
                holder1.setPic(dealBillDetail);
            } else {
                // A plain-text explanation shows in row 1 and holder1 is hidden.
                svL.setVisibility(View.VISIBLE, 1);
                UIUtils.setVisibility(View.GONE,holder1.getRoot());
            }
        }
        holder2.setPic(item.getDealPhoto());
        //拆分图片和文件
        String path = item.getOtherPhoto();
        // splitPicAndFile returns two lists. List 0 goes to holder3 as pictures and list 1 goes to
        // fileHolder as files, each joined with "|". For example, [[a.jpg, b.png], [c.pdf]] gives
        // picUrls "a.jpg|b.png" and fileUrls "c.pdf".
        ArrayList<ArrayList<String>> lists = StrOperateUtils.splitPicAndFile(path);
        String picUrls = TextUtils.join("|", lists.get(0));
        String fileUrls = TextUtils.join("|", lists.get(1));
        holder3.setPic(picUrls);
        fileHolder.setFile(fileUrls);
        //图片和文件均为空时显示暂无
        if (TextUtils.isEmpty(picUrls) && TextUtils.isEmpty(fileUrls)) {
            holder3.setRightTip(Color.parseColor("#253747"), "暂无");
        }else {
            holder3.setRightTip(Color.parseColor("#253747"), "");
        }
    }
}
