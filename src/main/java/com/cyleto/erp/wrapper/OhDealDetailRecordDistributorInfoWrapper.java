/*
 * Shows a deal's distributor data as six labelled rows in a SameViewsLayout. onLayoutAfter sets
 * the styles and labels once. bindData fills the values in the same order as the labels and
 * formats points and amounts.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewOhDealDetailRecordDistributorInfoBean;
import com.cyleto.erp.view.SameViewsLayout;

public class OhDealDetailRecordDistributorInfoWrapper extends BaseRecyclerViewWrapper<ViewOhDealDetailRecordDistributorInfoBean> {

    @BindView(R.id.svL)
    SameViewsLayout svL;

    public OhDealDetailRecordDistributorInfoWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public OhDealDetailRecordDistributorInfoWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }
    @Override
    protected int onItemLayoutId() {
        return R.layout.item_oh_deal_detail_record_distributor_info;
    }

    @Override
    protected void onLayoutAfter(){
        super.onLayoutAfter();
        // Empty values show "-". All rows share grey labels and dark values, aligned left and
        // right, with 12dp vertical padding.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(-2)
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
                        .setItemNameWidth(-2)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xff253747)
                        .setItemValueIsBOLD(true)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("分销商","分销商编码","分销商结佣点位","分销商结佣金额（元）","分销商奖金（元）","分销商让点金额（元）")
                .create();
    }

    @Override
    public void bindData(int position) {
        ViewOhDealDetailRecordDistributorInfoBean item = getItem(position);

        // The six values must match the six labels in order. The pay point gets a "%" suffix
        // unless it is empty. The three amounts fall back to "-" through numberStrHandle.
        // getDistriBackPrice fills the last row.
        svL.setItemValues(item.getDistributorName(),
                          item.getDistributorCode(),
                          TextUtils.isEmpty(item.getDistributorPayPoint())?"":item.getDistributorPayPoint().concat("%"),
                          TvUtils.numberStrHandle(item.getDistributorPayMoney(), "-", true),
                          TvUtils.numberStrHandle(item.getDistributorPremium(), "-", true),
                          TvUtils.numberStrHandle(item.getDistriBackPrice(), "-", true));
    }
}
