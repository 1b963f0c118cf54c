/*
 * Binds one payment receipt into an expandable card. onLayoutAfter styles the nine-row
 * SameViewsLayout once and creates a ShowPicHolder for the photos. bindData shows a tappable title
 * on every position except 0 and uses each item's show flag to hide or reveal the rows and
 * pictures. Tapping the title flips that flag on the item bound last and refreshes the whole
 * adapter, so the new state is drawn by a fresh bindData.
 */
package com.cyleto.erp.wrapper;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultReceiptBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewResultReceiptBean;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.view.SameViewsLayout;
import com.quick.core.util.common.DateUtil;

public class SignDetailIntentionGoldInfoWrapper extends BaseRecyclerViewWrapper<ViewResultReceiptBean> {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.flPicContent)
    FrameLayout flPicContent;

    /**
     * Record from the latest bindData call; onClick flips its show flag, so the toggle acts on the
     * record this wrapper currently shows.
     */
    private ViewResultReceiptBean item;
    private ShowPicHolder holder1;

    public SignDetailIntentionGoldInfoWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public SignDetailIntentionGoldInfoWrapper(SubBaseActivity activity, ViewGroup parentRoot) {
        super(activity, parentRoot);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_sign_detail_intention_gold_info;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // setItemValues in bindData must follow the order of these nine names; empty values show
        // "-".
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
        holder1 = new ShowPicHolder(_activity, flPicContent).setTitle("收款依据")
                .setHasShowTipWithEmptyData(true);
        holder1.getRecyclerView().setFocusableInTouchMode(false);
        holder1.getRecyclerView().requestFocus();
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        // Position 0 hides the title, so the first receipt has no toggle; later positions show it.
        // The svL visibility set here is then replaced by the show-flag line below.
        svL.setVisibility(position == 0 ? View.VISIBLE : View.GONE, View.GONE);
        UIUtils.setVisibility(position == 0 ? View.GONE : View.VISIBLE, tvTitle);
        tvTitle.setText("追加意向金");
        // The title's selected state mirrors the show flag.
        tvTitle.setSelected(item.isShow());
        // This runs last, so the show flag alone decides whether rows and pictures appear. For
        // example, position 0 with the flag false keeps its rows hidden even though the line above
        // made them visible.
        UIUtils.setVisibility(item.isShow()? View.VISIBLE: View.GONE, svL, flPicContent);
        ResultReceiptBean bean = item.getReceiptBean();
        svL.setItemValues(bean.getPayer()
                , bean.getStatusLabel()
                , bean.getPayMethodLabel()
                , TvUtils.numberStrHandle(bean.getPayMoney(), "-", true)
                , DateUtil.convertDate(bean.getPayDate(), DateUtil.yyyyMMdd)
                , bean.getBeneficiaryBank()
                , bean.getCard()
                , bean.getAccountName(),bean.getRemarks());

        // The photo is handed to the holder created in onLayoutAfter, replacing the previous
        // item's pictures.
        holder1.setPic(bean.getPhoto());
    }

    @Override
    @OnClick({R.id.tvTitle})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tvTitle:
                // toggles the expanded state of this receipt
                item.setShow(!item.isShow());
                // The full refresh rebinds every visible row, so the title's selected state and
                // the detail visibility redraw from the new flag.
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
