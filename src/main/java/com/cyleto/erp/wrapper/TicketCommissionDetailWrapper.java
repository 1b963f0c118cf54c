/*
 * Lays out a commission-detail list row, which has two header text views, a label/value block and
 * a picture section. In onLayoutAfter, the label/value SameViewsLayout is styled and given eight
 * labels, and a ShowPicHolder titled "回佣凭证" is created over llPicContent. The view fields are
 * filled through the matching binding class before use. bindData does nothing for a position.
 */
package com.cyleto.erp.wrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

@Deprecated
public class TicketCommissionDetailWrapper extends BaseRecyclerViewWrapper{
    /**
     * Package-private so that TicketCommissionDetailWrapper_ViewBinding, in the same package, can
     * assign and clear it.
     */
    @BindView(R.id.tvCommissionRecordNum)
    CustomTextView tvCommissionRecordNum;
    @BindView(R.id.tvAmount)
    CustomTextView tvAmount;
    @BindView(R.id.svL) SameViewsLayout svL;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;

    /**
     * Created in onLayoutAfter over llPicContent.
     */
    private ShowPicHolder holder1;

    public TicketCommissionDetailWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public TicketCommissionDetailWrapper(SubBaseActivity _activity, ViewGroup parentView) {
        super(_activity, parentView);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_ticket_commission_detail;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Every line shares one style. Padding goes through TDevice.dpToPixel, so 12 and 30 are dp
        // values that scale with screen density. The name is left-aligned at its content width,
        // and the value has weight 1 and right gravity. Values given to this layout later must
        // follow the same eight-label order, and "-" is passed as the default value.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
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
                        .create())
                .addItemNames("银行流水号",
                        "回佣时间",
                        "付款人",
                        "付款银行",
                        "付款账号",
                        "收款银行",
                        "收款账号",
                        "备注")
                .create();

        // Marked to show a tip when there is no picture data.
        holder1 = new ShowPicHolder(_activity, llPicContent)
                .setTitle("回佣凭证")
                .setHasShowTipWithEmptyData(true);
    }

    @Override
    public void bindData(int position) {

    }
}
