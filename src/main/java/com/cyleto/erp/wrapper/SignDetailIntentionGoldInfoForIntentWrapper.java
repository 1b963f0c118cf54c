/*
 * Binds one payment receipt into a detail card. In onLayoutAfter, which runs before any bind, the
 * same SameViewsLayout is styled once with nine labelled rows and a ShowPicHolder is created in
 * flPicContent. bindData labels position 0 as the intention gold entry and later positions as
 * additional ones. Each kind has its own three pending status codes. It then writes the receipt's
 * fields into the rows in the order they were named and hands its photo to the holder.
 */
package com.cyleto.erp.wrapper;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultReceiptBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewResultReceiptBean;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.view.SameViewsLayout;
import com.quick.core.util.common.DateUtil;

public class SignDetailIntentionGoldInfoForIntentWrapper extends BaseRecyclerViewWrapper<ViewResultReceiptBean> {
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.flPicContent)
    FrameLayout flPicContent;

    private ViewResultReceiptBean item;
    /**
     * Created once per wrapper in onLayoutAfter and reused on every bind, so each bind only swaps
     * the pictures.
     */
    private ShowPicHolder holder1;

    public SignDetailIntentionGoldInfoForIntentWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public SignDetailIntentionGoldInfoForIntentWrapper(SubBaseActivity activity, ViewGroup parentRoot) {
        super(activity, parentRoot);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_sign_detail_intention_gold_info_for_intent;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The nine names set the row order. setItemValues in bindData must pass values in exactly
        // this order, or labels and values will not match. The default value "-" fills rows that
        // have no value.
        svL.setDefaultValue("-").setCommonStyle(new SameViewsStyleBean.Builder()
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
                .create()).addItemNames("付款人", "状态", "付款方式", "付款金额 (元)", "付款日期"
                , "收款银行", "卡号", "开户名","备注")
                .create();
        // The holder puts a picture list titled "收款依据" inside flPicContent and shows a tip when
        // there are no pictures.
        holder1 = new ShowPicHolder(_activity, flPicContent).setTitle("收款依据")
                .setHasShowTipWithEmptyData(true);
        // The picture list is kept from taking focus by touch, and focus is requested on it here.
        holder1.getRecyclerView().setFocusableInTouchMode(false);
        holder1.getRecyclerView().requestFocus();
        svL.setVisibility(View.GONE, 1);
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        // Position 0 checks the intention codes and every later position checks the add-brokerage
        // codes. Any status outside the matching three, null included, shows as confirmed.
        if (position == 0) {
            svL.setVisibility(View.VISIBLE, View.GONE);
            tvTitle.setText("意向金");

            if("sh_status_contract_audit_intention".equals(item.getShIntentionStatus())
            || "sh_status_fin_audit_intention".equals(item.getShIntentionStatus())
            || "sh_status_all_intention_again".equals(item.getShIntentionStatus())) {
                // Pending text uses orange 0xffFE5B29; confirmed text uses 0xffc78f20.
                tvStatus.setText("待确认");
                tvStatus.setTextColor(0xffFE5B29);
            }
            else {
                tvStatus.setTextColor(0xffc78f20);
                tvStatus.setText("已确认");
            }
        } else {
            svL.setVisibility(View.GONE, View.GONE);
            if("sh_status_contract_audit_add_brokerage".equals(item.getShIntentionStatus())
            || "sh_status_fin_audit_add_brokerage".equals(item.getShIntentionStatus())
            || "sh_status_write_add_brokerage_again".equals(item.getShIntentionStatus())) {
                tvStatus.setText("待确认");
                tvStatus.setTextColor(0xffFE5B29);
            }
            else {
                tvStatus.setTextColor(0xffc78f20);
                tvStatus.setText("已确认");
            }
            tvTitle.setText("追加意向金");
        }
        ResultReceiptBean bean = item.getReceiptBean();
        // Money is formatted by TvUtils with "-" as fallback, and the pay date is converted with
        // DateUtil's yyyyMMdd pattern. The other values are passed as they are.
        svL.setItemValues(bean.getPayer()
                , bean.getStatusLabel()
                , bean.getPayMethodLabel()
                , TvUtils.numberStrHandle(bean.getPayMoney(), "-", true)
                , DateUtil.convertDate(bean.getPayDate(), DateUtil.yyyyMMdd)
                , bean.getBeneficiaryBank()
                , bean.getCard()
                , bean.getAccountName(),bean.getRemarks());

        // The photo value of this receipt replaces whatever the shared holder showed for the row's
        // previous item.
        holder1.setPic(bean.getPhoto());
    }
}
