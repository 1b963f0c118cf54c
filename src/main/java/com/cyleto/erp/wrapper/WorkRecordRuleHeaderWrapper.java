/*
 * Renders a section header row in the work-record rule list, taking its text from the title of the
 * ViewWorkRecordRuleHeaderBean at the bound position. It swaps between two separator views
 * depending on whether the header is the first row of the list.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewWorkRecordRuleHeaderBean;

public class WorkRecordRuleHeaderWrapper extends BaseRecyclerViewWrapper<ViewWorkRecordRuleHeaderBean> {
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tvHeader)
    TextView tvHeader;
    @BindView(R.id.line1)
    View line1;

    public WorkRecordRuleHeaderWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public WorkRecordRuleHeaderWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_work_record_rule_header;
    }

    @Override
    public void bindData(int position) {
        // Exactly one separator is visible. The first row (position 0) shows line1 and hides line,
        // and every later row does the reverse, e.g. position 3 shows line and hides line1.
        if (position == 0) {
            UIUtils.setVisibility(View.VISIBLE, line1);
            UIUtils.setVisibility(View.GONE, line);
        } else {
            UIUtils.setVisibility(View.VISIBLE, line);
            UIUtils.setVisibility(View.GONE, line1);
        }

        tvHeader.setText(getItem(position).getTitle());
    }
}
