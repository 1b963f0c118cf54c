/*
 * Shows one rebate-commission entry that is nested under an opened ticket, using BackListBean
 * rows. onLayoutAfter runs once per wrapper: it styles a three-row list (commission returned,
 * rebate time, rebate type) and puts a picture holder titled 回佣凭证 into flPicContent2. bindData
 * then fills both for each position. Because holder2 is created in onLayoutAfter, bindData depends
 * on that method having run first.
 */
package com.cyleto.erp.wrapper;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.BackListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.view.SameViewsLayout;

public class OhRebateRecordOpenTicketHasCommissionWrapper extends BaseRecyclerViewWrapper<BackListBean> {
    /**
     * Created in onLayoutAfter and reused for every position bound to this wrapper; bindData only
     * swaps its pictures.
     */
    private ShowPicHolder holder2;

    @BindView(R.id.svL2)
    SameViewsLayout svL2;
    @BindView(R.id.flPicContent2)
    FrameLayout flPicContent2;
    public OhRebateRecordOpenTicketHasCommissionWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public OhRebateRecordOpenTicketHasCommissionWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_oh_rebate_record_open_ticket_has_commission;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Index 0 gets its own style that differs from the common one only in dark, bold name and
        // value text, so the first row stands out from the others. The rows keep 12 dp padding
        // above and below, 30 dp between name and value, and show "-" for empty values.
        svL2
                .setDefaultValue("-")
                .setCommonStyle(
                        new SameViewsStyleBean.Builder()
                                .setPaddingBottom(TDevice.dpToPixel(12))
                                .setPaddingTop(TDevice.dpToPixel(12))
                                .setItemNameSize(15)
                                .setItemNameColor(0xff899097)
                                .setItemNameWidth(LinearLayout.LayoutParams.WRAP_CONTENT)
                                .setItemNamePaddingRight(TDevice.dpToPixel(30))
                                .setItemNameGravity(Gravity.LEFT)
                                .setItemValueSize(15)
                                .setItemValueColor(0xff253747)
                                .setItemValueWeight(1)
                                .setItemValueGravity(Gravity.RIGHT)
                                .create()
                )
                .setSpecialStyle(0,
                        new SameViewsStyleBean.Builder()
                                .setPaddingBottom(TDevice.dpToPixel(12))
                                .setPaddingTop(TDevice.dpToPixel(12))
                                .setItemNameSize(15)
                                .setItemNameColor(0xff253747)
                                .setItemNameIsBOLD(true)
                                .setItemNameWidth(LinearLayout.LayoutParams.WRAP_CONTENT)
                                .setItemNamePaddingRight(TDevice.dpToPixel(30))
                                .setItemNameGravity(Gravity.LEFT)
                                .setItemValueSize(15)
                                .setItemValueColor(0xff253747)
                                .setItemValueIsBOLD(true)
                                .setItemValueWeight(1)
                                .setItemValueGravity(Gravity.RIGHT)
                                .create()
                )

                .addItemNames("已回佣金", "回佣时间", "回佣类型")
                .create();

        // setHasShowTipWithEmptyData(true) tells the holder to show its empty-data tip when an
        // entry has no commission photo.
        holder2 = new ShowPicHolder(_activity, flPicContent2)
                .setTitle("回佣凭证")
                .setHasShowTipWithEmptyData(true);
        holder2.getRecyclerView().setFocusableInTouchMode(false);
        holder2.getRecyclerView().requestFocus();
    }

    @Override
    public void bindData(int position) {
        BackListBean item = getItem(position);
        // The values follow the order of the names. An empty money value is handed to
        // numberStrHandle as "0", and 元 is appended to the result. The time and type label are
        // passed as they are and show "-" when empty.
        svL2.setItemValues(
                TvUtils.numberStrHandle(StrOperateUtils.handleEmptyData(item.getMoney(), "0"), true).concat("元"),
                item.getRevTime(),
                item.getTypeLabel()
        );
        // setPic runs on every bind, so a recycled wrapper replaces the previous row's pictures
        // instead of keeping them.
        holder2.setPic(item.getCommissionPhoto());
    }

}
