/*
 * Renders one legend entry of a pie chart: a colour swatch, a label and a value. String values get
 * the adapter's extra data appended as a suffix, while SpannableString values are shown as they
 * are.
 */
package com.cyleto.erp.wrapper;

import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.PieChartData;

public class HouseStatisticsPieChartWrapper extends BaseRecyclerViewWrapper<PieChartData> {

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tvLabel)
    TextView tvLabel;
    @BindView(R.id.tvValue)
    TextView tvValue;
    @BindView(R.id.space)
    Space space;

    public HouseStatisticsPieChartWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public HouseStatisticsPieChartWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_house_statistics_pie_chart;
    }

    @Override
    public void bindData(int position) {
        // Hiding the spacer on the first row leaves gaps only between entries.
        UIUtils.setVisibility(position == 0 ? View.GONE : View.VISIBLE, space);
        PieChartData data = getItem(position);
        iv.setBackgroundColor(data.getColor());
        tvLabel.setText(data.getLabel());
        // A String value goes through handleEmptyData with "0" as the alternative. The adapter's
        // other data must be a String or null for the cast; any other value type leaves tvValue
        // with the text it already had.
        if(data.getValue() instanceof String)
            tvValue.setText(StrOperateUtils.handleEmptyData((String) data.getValue(), "0").concat(StrOperateUtils.handleEmptyData((String)adapter.getOtherData(), "")));
        else if(data.getValue() instanceof SpannableString) {
            tvValue.setText(data.getValue());
        }
    }
}
