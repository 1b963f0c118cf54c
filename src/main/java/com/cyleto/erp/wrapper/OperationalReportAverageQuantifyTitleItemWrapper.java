/*
 * Shows a title row whose divider line and text colour depend on its position and bean. Rows with
 * an office id are drawn in the accent colour and, on tap, open the report screen for that office,
 * passing on the type, strExtra and strExtra2 extras of the current activity.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewOperationalReportAverageQuantifyTitleBean;

public class OperationalReportAverageQuantifyTitleItemWrapper extends BaseRecyclerViewWrapper<ViewOperationalReportAverageQuantifyTitleBean> {
    /**
     * Set in bindData and read by the tv click listener, so a tap uses the bean shown last.
     */
    private ViewOperationalReportAverageQuantifyTitleBean item;

    @BindView(R.id.line)
    View line;

    @BindView(R.id.tv)
    TextView tv;

    public OperationalReportAverageQuantifyTitleItemWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public OperationalReportAverageQuantifyTitleItemWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_operational_report_average_quantify_title_item;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty office id makes the tap do nothing, matching the plain colour chosen in
                // bindData.
                if (!TextUtils.isEmpty(item.getOfficeId()))
                    UIHelper.showOperationalReportAverageQuantify(_activity,_activity.getIntentStr("type")
                            , _activity.getIntentStr("strExtra")
                            , _activity.getIntentStr("strExtra2")
                            , item.getOfficeId());
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        // The divider is hidden on the first row and on any row whose previous item has view type
        // 0.
        UIUtils.setVisibility(position == 0 || getItem(position - 1).getViewType() == 0 ? View.GONE : View.VISIBLE, line);
        tv.setText(item.getTxt());
        tv.setTextColor(TextUtils.isEmpty(item.getOfficeId()) ? 0xFF253747 : 0xFFC78F20);
    }
}
