/*
 * Binds a viewing-intention record to a row showing estate name, look status, house number, deal
 * status, a price range and the viewing date. onLayoutAfter sets up the status view once, and
 * bindData fills every field per item. Missing or null data falls back to "-" or to fixed text.
 * The price text is chosen by the intention label.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultShowLookListBean;

public class CustomerDetailShShowLookWrapper extends BaseRecyclerViewWrapper<ResultShowLookListBean.IntentionListBean> {
    @BindView(R.id.tvHouseName)
    TextView tvHouseName;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvHouseNum)
    TextView tvHouseNum;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvShowLookDate)
    TextView tvShowLookDate;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tvDealStatus)
    TextView tvDealStatus;

    public CustomerDetailShShowLookWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public CustomerDetailShShowLookWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_customer_detail_sh_show_look;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // A TextView's marquee scrolls only while it is selected or focused, so it is selected
        // once here rather than on each bind.
        tvStatus.setSelected(true);//设置跑马灯
    }

    /**
     * The divider follows the item's own isShowLine flag rather than its position.
     */
    @Override
    public void bindData(int position) {
        ResultShowLookListBean.IntentionListBean demandBean = getItem(position);
        //分割线
        UIUtils.setVisibility(demandBean.isShowLine() ? View.VISIBLE : View.GONE, line);
        //小区名
        tvHouseName.setText(StrOperateUtils.handleEmptyData(demandBean.getHouse() == null ? "-" : demandBean.getHouse().getEstateName(), "-"));
        //状态
        tvStatus.setText(StrOperateUtils.handleEmptyData(demandBean.getLookStatusLabel(), "-"));
        //楼栋号、单元号、房号
        String unitNameX = "";
        // A null house gives "-". Otherwise the building name, unit (skipped when empty or the
        // literal "null") and house number are joined with two spaces, skipping empty parts. For
        // example, building 5 and house 301 with no unit gives "5  301". When every part is empty
        // the text is empty, not "-".
        if (demandBean.getHouse() == null) {
            tvHouseNum.setText("-");
        } else {
            if (!TextUtils.isEmpty(demandBean.getHouse().getUnitNameX()) && !"null".equals(demandBean.getHouse().getUnitNameX())) {
                unitNameX = demandBean.getHouse().getUnitNameX();
            }
            StringBuilder stringBuilder = new StringBuilder();
            if (demandBean.getHouse().getBuilding() != null) {
                String name = demandBean.getHouse().getBuilding().getName();
                if (!TextUtils.isEmpty(name)) {
                    stringBuilder.append(name);
                }
            }
            if (!TextUtils.isEmpty(unitNameX)) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("  ");
                }
                stringBuilder.append(unitNameX);
            }
            String houseNo = demandBean.getHouse().getHouseNo();
            if (!TextUtils.isEmpty(houseNo)) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("  ");
                }
                stringBuilder.append(houseNo);
            }
            tvHouseNum.setText(stringBuilder.toString());
        }
        //成交状态
        if (demandBean.getReportStatusLabel() == null
                || "null".equals(demandBean.getReportStatusLabel())) {
            // A null label, or the literal text "null", shows as not yet closed (未成交). Any other
            // label is wrapped as (成交状态|label).
            tvDealStatus.setText("(成交状态|未成交)");
        } else {
            tvDealStatus.setText("(成交状态|".concat(demandBean.getReportStatusLabel()).concat(")"));
        }
        //租赁、出售的价格
        String minRent = TextUtils.isEmpty(demandBean.getMinRentPrice()) ? "" : Func.calculationDivide(demandBean.getMinRentPrice(), "1").toPlainString();
        // Each bound passes through Func.calculationDivide by "1" unless empty, in which case it
        // becomes "". A missing maximum therefore leaves a trailing dash, as in 租金:m-(元).
        String maxRent = TextUtils.isEmpty(demandBean.getMaxRentPrice()) ? "" : Func.calculationDivide(demandBean.getMaxRentPrice(), "1").toPlainString();
        String minSale = TextUtils.isEmpty(demandBean.getMinSalePrice()) ? "" : Func.calculationDivide(demandBean.getMinSalePrice(), "1").toPlainString();
        String maxSale = TextUtils.isEmpty(demandBean.getMaxSalePrice()) ? "" : Func.calculationDivide(demandBean.getMaxSalePrice(), "1").toPlainString();
        // Only the exact labels 求租 and 求购 pick a single price with units. Any other label, null
        // included, shows both ranges joined by a slash with no units.
        if ("求租".equals(demandBean.getIntentionLabel())) {
            //租金
            tvPrice.setText("租金:".concat(minRent).concat("-").concat(maxRent).concat("(元)"));
        } else if ("求购".equals(demandBean.getIntentionLabel())) {
            //售价
            tvPrice.setText("售价:".concat(minSale).concat("-").concat(maxSale).concat("(万元)"));
        } else {
            //租金/售价
            tvPrice.setText("租金/售价:".concat(minRent).concat("-").concat(maxRent).concat("/").concat(minSale).concat("-").concat(maxSale));
        }
        //带看日期
        tvShowLookDate.setText(StrOperateUtils.handleEmptyData(demandBean.getLookDate(), "-"));
    }
}
