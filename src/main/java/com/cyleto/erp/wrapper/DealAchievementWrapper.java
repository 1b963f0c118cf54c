/*
 * Binds one deal-achievement record to a list row. onLayoutAfter sets up the two SameViewsLayout
 * grids once for each inflated row, giving each a shared text style, a "-" default value and two
 * item labels. bindData then runs for each position and fills the text views and both grids from
 * the record. The order of values passed to setItemValues must match the order of the labels added
 * in onLayoutAfter.
 */
package com.cyleto.erp.wrapper;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.DealAchievementBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.SameViewsLayout;

public class DealAchievementWrapper extends BaseRecyclerViewWrapper<DealAchievementBean.DataBean.ListBean> {

    @BindView(R.id.tvDealType)
    TextView tvDealType;
    @BindView(R.id.tvHouseName)
    TextView tvHouseName;
    @BindView(R.id.svl1)
    SameViewsLayout svl1;
    @BindView(R.id.svl2)
    SameViewsLayout svl2;
    @BindView(R.id.tvCommissionUser)
    TextView tvCommissionUser;
    @BindView(R.id.tvCommissionProportion)
    TextView tvCommissionProportion;
    @BindView(R.id.tvAchievement)
    TextView tvAchievement;

    public DealAchievementWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public DealAchievementWrapper(SubBaseActivity activity, ViewGroup adapterView) {
        super(activity, adapterView);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_deal_achievement;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // One style object is built and shared by both grids, so a change here affects both
        // columns in the same way.
        SameViewsStyleBean commonStyle = new SameViewsStyleBean.Builder()
                .setPaddingBottom(TDevice.dpToPixel(5))
                .setItemNameGravity(Gravity.CENTER_VERTICAL)
                .setItemValueGravity(Gravity.CENTER_VERTICAL)
                .setColor(Color.DKGRAY)
                .setSize(15)
                .create();
        // The left grid holds the deal date and the expected commission received. The right grid
        // holds the deal amount and the expected discount.
        svl1.setCommonStyle(commonStyle)
                .setDefaultValue("-")
                .addItemNames("成交日期：", "预计收佣(元)：")
                .create();
        svl2.setCommonStyle(commonStyle)
                .setDefaultValue("-")
                .addItemNames("成交金额(元)：", "预计折佣(元)：")
                .create();
    }

    @Override
    public void bindData(int position) {
        // Each call reads every field again from the item at this position, so the row shows
        // nothing left over from an earlier record.
        DealAchievementBean.DataBean.ListBean item = getItem(position);
        tvDealType.setText(item.getDealTypeLabel());
        String dealDate = item.getDealDate();
        // Only the text before the first space is kept. A value such as "D T" becomes "D", and a
        // value without a space is shown unchanged.
        if (!TextUtils.isEmpty(dealDate) && dealDate.contains(" ")) {
            dealDate = dealDate.substring(0, dealDate.indexOf(" "));
        }
        tvHouseName.setText(item.getDealName());
        tvAchievement.setText(item.getPerformance());
        String commissionUser = StrOperateUtils.handleEmptyData(item.getRoleName(), "二手");
        // The allocation label is added in parentheses only when it is present. Role "A" with
        // label "B" shows "A(B)", and with no label it shows just "A".
        tvCommissionUser.setText(TextUtils.isEmpty(item.getAllocationTypeLabel()) ? commissionUser : commissionUser.concat("(").concat(item.getAllocationTypeLabel()).concat(")"));
        if (TextUtils.isEmpty(item.getProportion())) {
            tvCommissionProportion.setText("-");
        } else {
            tvCommissionProportion.setText(item.getProportion().concat("%"));
        }
        String prefixCommission;
        String suffixCommission;
        // Deal type "3" shows the discount in the right grid. It shows the pre-received amount in
        // the left grid only when type is "1". Any other deal type shows the expected brokerage in
        // the left grid only when type is "2". Every other case shows "-".
        if ("3".equals(item.getDealType())) {
            prefixCommission = TextUtils.isEmpty(item.getDiscountMoney()) ? "-" : TvUtils.numberStrHandle(item.getDiscountMoney(), true);
            suffixCommission = "1".equals(item.getType()) ? (TextUtils.isEmpty(item.getPreReceiveMoney()) ? "-" : TvUtils.numberStrHandle(item.getPreReceiveMoney(), true)) : "-";
        } else {
            suffixCommission = "2".equals(item.getType()) ? (TextUtils.isEmpty(item.getExpectBrokerage()) ? "-" : TvUtils.numberStrHandle(item.getExpectBrokerage(), true)) : "-";
            prefixCommission = "-";
        }
        // The suffix value goes to the left grid and the prefix value goes to the right grid. This
        // matches the second label of each grid.
        svl1.setItemValues(dealDate, suffixCommission);
        svl2.setItemValues(TvUtils.numberStrHandle(item.getDealPrice(), true), prefixCommission);

    }
}
