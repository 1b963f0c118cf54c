/*
 * Builds the buyer's commission-receipt detail page titled "收佣信息(买)". onLayoutAfter sets up a
 * SameViewsLayout with nine labelled rows that show "-" when a value is absent, then adds three
 * picture sections to llPicContent for receipts, commission discount slips and deposit receipts.
 */
package com.cyleto.erp.fragment;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.bean.ResultSignDetailBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.view.SameViewsLayout;

public class SignDetailCommissionBuyInfoFrag extends BaseWithTitleFragment<ResultSignDetailBean> {
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;

    @Override
    public String getTitle() {
        return "收佣信息(买)";
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_sign_detail_commission_buy_info;
    }


    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        // Names wrap their text and values take weight 1 with right gravity, so each value fills
        // the rest of the row and sits flush right; 0xff at the front of each color keeps it fully
        // opaque.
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
                        .create()
                )
                .addItemNames("付款人","付款方式", "付款金额", "付款日期", "收款银行",
                        "卡号", "收款银行开户名", "收佣状态", "备注")
                .create();

        // Each ShowPicHolder is built with llPicContent as its container, and the three are
        // created in display order; setHasShowTipWithEmptyData(true) turns on the tip for a
        // section with no data.
        new ShowPicHolder(_activity, llPicContent)
                .setTitle("收据")
                .setHasShowTipWithEmptyData(true);

        new ShowPicHolder(_activity, llPicContent)
                .setTitle("佣金折扣单")
                .setHasShowTipWithEmptyData(true);

        new ShowPicHolder(_activity, llPicContent)
                .setTitle("代收定金收据")
                .setHasShowTipWithEmptyData(true);
    }

}
