/*
 * Renders one row of a department's deal-achievement detail. onLayoutAfter builds one shared style
 * and applies it to two SameViewsLayouts: the first holds deal date and expected commission, the
 * second holds deal amount and expected discount. bindData fills the header texts directly. It
 * then picks which money fields to show based on the deal type, where type "3" uses pre-receive
 * and discount money, and every other type uses expected brokerage with no discount value.
 */
package com.cyleto.erp.wrapper;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.DeptDealAchievementBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

/**
 * 部门业绩详情Item
 */

public class DeptDealAchievementInfoWrapper extends BaseRecyclerViewWrapper<DeptDealAchievementBean.ListBean> {

    @BindView(R.id.tvDepartmentName)
    TextView tvDepartmentName;
    @BindView(R.id.tvDealType)
    TextView tvDealType;
    @BindView(R.id.tvHouseName)
    CustomTextView tvHouseName;
    @BindView(R.id.svl1)
    SameViewsLayout svl1;
    @BindView(R.id.svl2)
    SameViewsLayout svl2;
    @BindView(R.id.tvAchievement)
    CustomTextView tvAchievement;
    @BindView(R.id.tvCommissionUser)
    CustomTextView tvCommissionUser;
    @BindView(R.id.tvCommissionUserName)
    TextView tvCommissionUserName;
    @BindView(R.id.tvCommissionProportion)
    CustomTextView tvCommissionProportion;

    public DeptDealAchievementInfoWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public DeptDealAchievementInfoWrapper(SubBaseActivity _activity, ViewGroup _parent) {
        super(_activity, _parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_dept_deal_achievement_info;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // A single style instance is shared by both layouts, so changing it here changes both.
        SameViewsStyleBean styleBean = new SameViewsStyleBean.Builder()
                .setPaddingBottom(TDevice.dpToPixel(5))
                .setItemNameGravity(Gravity.CENTER_VERTICAL)
                .setItemValueGravity(Gravity.CENTER_VERTICAL)
                .setColor(Color.DKGRAY)
                .setSize(15)
                .create();
        svl1.setCommonStyle(styleBean)
                .setDefaultValue("-")
                .addItemNames("成交日期：")
                .addItemNames("预计收佣(元)：")
                .create();
        svl2.setCommonStyle(styleBean)
                .setDefaultValue("-")
                .addItemNames("成交金额(元)：")
                .addItemNames("预计折佣(元)：")
                .create();
    }

    @Override
    public void bindData(int position) {
        DeptDealAchievementBean.ListBean item = getItem(position);
        if (item.getUserOffice() != null) {
            tvDepartmentName.setText(item.getUserOffice().getName());
        }
        tvDealType.setText(item.getDealTypeLabel());
        String dealDate = item.getDealDate();
        // Keeps only the part before the first space, so "A B" becomes "A". An empty or null date
        // passes through unchanged.
        if (!TextUtils.isEmpty(dealDate) && dealDate.contains(" ")) {
            dealDate = dealDate.substring(0, dealDate.indexOf(" "));
        }
        tvHouseName.setText(item.getDealName());
        tvAchievement.setNum(item.getPerformance());
        String roleName = item.getRoleName();
        // An empty role shows the fixed text 二手 instead of a role name.
        if (TextUtils.isEmpty(roleName)) {
            tvCommissionUser.setText("二手");
        } else {
            // The allocation label is appended only for type "2" when it is non-empty. For
            // example, role "R" with label "L" becomes "R(L)".
            if ("2".equals(item.getType())
                    && !TextUtils.isEmpty(item.getAllocationTypeLabel())) {
                roleName = roleName.concat("(".concat(item.getAllocationTypeLabel()).concat(")"));
            }
            tvCommissionUser.setText(roleName);
        }
        tvCommissionUserName.setText(TextUtils.isEmpty(item.getUserName()) ?
                "-" : item.getUserName());
        // Both start as "-". Only deal type "3" fills discountMoney, so every other type shows "-"
        // in the discount row.
        String preReceiveMoney = "-";
        String discountMoney = "-";
        if ("3".equals(item.getDealType())) {
            preReceiveMoney = TextUtils.isEmpty(item.getPreReceiveMoney()) ?
                    "-" :
                    TvUtils.numberStrHandle(item.getPreReceiveMoney(), true);
            discountMoney = TextUtils.isEmpty(item.getDiscountMoney()) ?
                    "-" :
                    TvUtils.numberStrHandle(item.getDiscountMoney(), true);
        } else {
            // For types other than "3", expected brokerage fills the expected commission row,
            // formatted, or "-" when empty.
            preReceiveMoney = TextUtils.isEmpty(item.getExpectBrokerage()) ?
                    "-" :
                    TvUtils.numberStrHandle(item.getExpectBrokerage(), true);
        }
        svl1.setItemValues(dealDate,"-".equals(preReceiveMoney) ? preReceiveMoney :
                TvUtils.numberStrHandle(preReceiveMoney, true));
        svl2.setItemValues(TvUtils.numberStrHandle(item.getDealPrice(), true),discountMoney);
        // An empty proportion shows "-". Otherwise the value gets a percent sign, so "30" becomes
        // "30%".
        if (TextUtils.isEmpty(item.getProportion())) {
            tvCommissionProportion.setText("-");
        } else {
            tvCommissionProportion.setText(item.getProportion().concat("%"));
        }
    }
}
