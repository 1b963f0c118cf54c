/*
 * Renders one row of a sales ranking list. It shows a rank badge, a unit or estate name, an amount
 * scaled to 元, 万元 or 亿元, a unit count, and optionally the company. onLayoutAfter reads the
 * adapter's shared request settings once to decide whether the company line is shown. bindData
 * uses the same shared data to choose the name field and the amount field.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.RequestSaleDataStatisticsListBean;
import com.cyleto.erp.bean.ResultSaleDataStatisticsListBean;
import com.cyleto.erp.bean.SaleDataStatisticsListOtherData;

public class SaleDataStatisticsListWrapper extends BaseRecyclerViewWrapper<ResultSaleDataStatisticsListBean.ListBean> {
    @BindView(R.id.rlRank)
    RelativeLayout rlRank;
    @BindView(R.id.ivRank)
    ImageView ivRank;
    @BindView(R.id.tvRank)
    TextView tvRank;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvCompany)
    TextView tvCompany;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.line)
    View line;

    public SaleDataStatisticsListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public SaleDataStatisticsListWrapper(SubBaseActivity activity, ViewGroup container) {
        super(activity, container);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_sale_data_statistics_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // The adapter's other data must be a SaleDataStatisticsListOtherData, or this cast throws.
        SaleDataStatisticsListOtherData otherData = (SaleDataStatisticsListOtherData) adapter.getOtherData();
        RequestSaleDataStatisticsListBean requestBean = otherData.getRequestBean();
        // The company line appears only when the user holds the orgChild query permission and the
        // request includes child organisations. In that case the name is limited to one line
        // instead of two. This is decided at layout time, not per bind, so it reflects the request
        // as it was when the item view was laid out.
        if (UserPermissionUtils.getInstance().checkPermission("mobile:orgChild:query") && "true".equals(requestBean.getIsContainsChildOrg())) {
            // 展示公司
            UIUtils.setVisibility(View.VISIBLE, tvCompany);
            tvName.setMaxLines(1);
        } else {
            UIUtils.setVisibility(View.GONE, tvCompany);
            tvName.setMaxLines(2);
        }
    }

    @Override
    public void bindData(int position) {
        // The divider is hidden on the first row only.
        UIUtils.setVisibility(position == 0 ? View.GONE : View.VISIBLE, line);

        // Positions 0 to 2 show medal images. From position 3 on, the number view shows position +
        // 1, so position 3 shows "4".
        if (position == 0) {
            UIUtils.setVisibility(View.VISIBLE, ivRank);
            UIUtils.setVisibility(View.INVISIBLE, tvRank);
            ivRank.setImageResource(R.drawable.img_performance_one);
        } else if (position == 1) {
            UIUtils.setVisibility(View.VISIBLE, ivRank);
            UIUtils.setVisibility(View.INVISIBLE, tvRank);
            ivRank.setImageResource(R.drawable.img_performance_two);
        } else if (position == 2) {
            UIUtils.setVisibility(View.VISIBLE, ivRank);
            UIUtils.setVisibility(View.INVISIBLE, tvRank);
            ivRank.setImageResource(R.drawable.img_performance_three);
        } else {
            UIUtils.setVisibility(View.INVISIBLE, ivRank);
            UIUtils.setVisibility(View.VISIBLE, tvRank);
            ivRank.setImageResource(R.drawable.img_performance_one);
            tvRank.setText(String.valueOf(position + 1));
        }

        SaleDataStatisticsListOtherData otherData = (SaleDataStatisticsListOtherData) adapter.getOtherData();
        ResultSaleDataStatisticsListBean.ListBean item = getItem(position);
        tvName.setText(otherData.getIsOh() ? item.getUnitName() : item.getEstateName());

        // Ranking type "1" ranks by total, and any other value ranks by commission.
        String money = "1".equals(otherData.getRequestBean().getRankingType()) ? item.getTotal() : item.getCommission();

        // Thresholds are tested largest first. For money "250000000", the comparison with
        // 100000000 returns 1, so the quotient is shown with "亿元". For "50000", the value falls to
        // the 万元 branch. When neither comparison returns 1, the value is shown unscaled, with "0"
        // for an empty string.
        if (Func.compareTo(money, "100000000") == 1) {
            tvMoney.setText(Func.calculationDivide(money, "100000000").toPlainString().concat("亿元"));
        } else if (Func.compareTo(money, "10000") == 1) {
            tvMoney.setText(Func.calculationDivide(money, "10000").toPlainString().concat("万元"));
        } else {
            tvMoney.setText(StrOperateUtils.handleEmptyData(money, "0").concat("元"));
        }

        String num = item.getSetNumber();
        // An empty set count shows as "0套".
        tvNum.setText(StrOperateUtils.handleEmptyData(num, "0").concat("套"));

        // 优先显示companyName，为空时显示company的名称
        if (TextUtils.isEmpty(item.getCompanyName())) {
            // A null company gives an empty label.
            tvCompany.setText(item.getCompany() == null ? "" : item.getCompany().getName());
        } else {
            tvCompany.setText(item.getCompanyName());
        }
    }
}
