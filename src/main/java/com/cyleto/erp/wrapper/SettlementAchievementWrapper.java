/*
 * Fills one settlement-achievement row from a SettlementAchievementBean.DataBean, writing all
 * twelve bound views on each bind. It keeps no state and handles no clicks. Empty texts become
 * "-", a blank or a fixed fallback, so recycled rows never keep values from a previous item.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.SettlementAchievementBean;
import com.cyleto.erp.view.CustomTextView;

public class SettlementAchievementWrapper extends BaseRecyclerViewWrapper<SettlementAchievementBean.DataBean> {
    @BindView(R.id.tvDepartmentName)
    TextView tvDepartmentName;
    @BindView(R.id.tvOffice)
    TextView tvOffice;
    @BindView(R.id.tvCreateTime)
    TextView tvCreateTime;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvDealMonth)
    TextView tvDealMonth;
    @BindView(R.id.tvScale)
    TextView tvScale;
    @BindView(R.id.tvHouseName)
    TextView tvHouseName;
    @BindView(R.id.tvCommissionProgram)
    TextView tvCommissionProgram;
    @BindView(R.id.tvCardinal)
    CustomTextView tvCardinal;
    @BindView(R.id.tvCommissionCardinal)
    CustomTextView tvCommissionCardinal;
    @BindView(R.id.tvTotalCardinal)
    CustomTextView tvTotalCardinal;
    @BindView(R.id.tvTotalCommissionCardinal)
    CustomTextView tvTotalCommissionCardinal;

    public SettlementAchievementWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public SettlementAchievementWrapper(SubBaseActivity activity, ViewGroup root) {
        super(activity, root);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_settlement_achievement;
    }

    @Override
    public void bindData(int position) {
        SettlementAchievementBean.DataBean bean = getItem(position);

        // The department name comes from office, and is cleared when office is null.
        if(bean.getOffice()!=null)
            tvDepartmentName.setText(bean.getOffice().getName());
        else
            tvDepartmentName.setText("");
        tvCreateTime.setText(bean.getCreateDate());
        // The tvOffice view shows the role name; the office name goes to tvDepartmentName above.
        tvOffice.setText(bean.getRoleName());

        // Values longer than seven characters keep only their first seven; a ten-character value
        // loses its last three, and shorter values stay as they are.
        String month = bean.getMonth();
        if (month.length() > 7)
            month = month.substring(0, 7);
        tvDealMonth.setText(month);
        tvHouseName.setText(TextUtils.isEmpty(bean.getDealName()) ? "-" : bean.getDealName());
        // A proportion of "12.5" shows as "12.5%"; an empty one clears the view rather than
        // showing "%".
        if (!TextUtils.isEmpty(bean.getProportion()))
            tvScale.setText(bean.getProportion().concat("%"));
        else
            tvScale.setText("");
        tvType.setText(bean.getCalculateTypeLabel());
        // Takes the first non-empty scheme name in a fixed order: scheme, sale scheme, unit
        // scheme, inner-relate scheme. If all are empty it stays "-". For example, an empty scheme
        // name and a sale scheme of "S" gives "S".
        String value = "-";
        if (!TextUtils.isEmpty(bean.getSchemeName())) value = bean.getSchemeName();
        else if (!TextUtils.isEmpty(bean.getSaleSchemeName()))
            value = bean.getSaleSchemeName();
        else if (!TextUtils.isEmpty(bean.getUnitScheme())) value = bean.getUnitScheme();
        else if (!TextUtils.isEmpty(bean.getInnerRelateScheme()))
            value = bean.getInnerRelateScheme();
        tvCommissionProgram.setText(value);
        // The first two CustomTextViews take the changed point and brokerage radix; the last two
        // take the full point and brokerage radix.
        tvCardinal.setNum(bean.getChangePointRadix());
        tvCommissionCardinal.setNum(bean.getChangeBrokerageRadix());
        tvTotalCardinal.setNum(bean.getPointRadix());
        tvTotalCommissionCardinal.setNum(bean.getBrokerageRadix());
    }
}
