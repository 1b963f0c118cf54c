/*
 * Shows a deal's summary as two label/value lists. Once the layout is inflated, onLayoutAfter
 * configures each SameViewsLayout through a builder chain ending in create(). Both lists share one
 * row style and a "-" placeholder for missing values. The first list gets five deal labels and the
 * second gets eight commission labels; no values are filled in here.
 */
package com.cyleto.erp.fragment;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.SameViewsLayout;

public class DealReturnCommissionDealInfoFragment extends BaseFragment {
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.tvCollectCount)
    TextView tvCollectCount;
    @BindView(R.id.svL2)
    SameViewsLayout svL2;


    /**
     * Supplies the layout that contains the svL, tvCollectCount and svL2 ids, which the view
     * binding looks up.
     */
    @Override
    protected int onLayoutId() {
        return R.layout.frag_deal_return_commission_deal_info;
    }

    @Override
    public void onLayoutAfter() {
        // The base class's post-layout work runs before the bound views are styled.
        super.onLayoutAfter();
        // Each label keeps its natural width, aligned left with 30dp of padding after it. The
        // value takes the remaining width (weight 1) and is aligned right. Vertical padding goes
        // through TDevice.dpToPixel so it scales with screen density.
        svL.setDefaultValue("-").
                setCommonStyle(new SameViewsStyleBean
                        .Builder()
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
                .addItemNames("成交编号", "项目", "房号", "合同总价（元）", "成交日期")
                .create();

        // This uses the same style as svL, built again rather than shared, with eight labels
        // covering points, commissions, awards and remarks.
        svL2.setDefaultValue("-").
                setCommonStyle(new SameViewsStyleBean
                        .Builder()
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
                .addItemNames("基础点位", "基础佣金", "追加点位", "追加佣金", "开发商成交奖（元）", "折成交奖（元）", "折佣备注", "其他备注")
                .create();

    }
}
