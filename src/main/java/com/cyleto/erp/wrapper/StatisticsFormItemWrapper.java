/*
 * Renders one data row of the same table, using the same lazy cell reuse as the header.
 * createOrHideTv sizes llContent to the entry list, then each cell shows its entry. Entries ending
 * in ':onClick' are stripped of the suffix, given a different text colour and wired to send a
 * FormClickEvent tagged "item". A divider line shows only when a previous adapter entry exists and
 * is not a header bean. When the adapter reports no more data, the row gets a background drawable
 * whose selected state marks the last row of the data list.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewStatisticsFormHeaderBean;
import com.cyleto.erp.bean.ViewStatisticsFormItemBean;
import com.cyleto.erp.event.FormClickEvent;

import java.util.List;

public class StatisticsFormItemWrapper extends BaseRecyclerViewWrapper<ViewStatisticsFormItemBean> {
    private LinearLayout.LayoutParams firstParams;
    private LinearLayout.LayoutParams params;

    @BindView(R.id.llContent)
    LinearLayout llContent;

    @BindView(R.id.line)
    View line;

    @BindView(R.id.root)
    LinearLayout root;

    public StatisticsFormItemWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public StatisticsFormItemWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    /**
     * Prepares the params shared by all cells of this row; createTv reads them whenever bindData
     * has to append cells.
     */
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        firstParams = new LinearLayout.LayoutParams(TDevice.dpToPixel(120), LinearLayout.LayoutParams.MATCH_PARENT);
        params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_statistics_form;
    }

    @Override
    public void bindData(final int position) {
        // Position 0 and rows directly after a header get no divider. Example: data [header, item,
        // item] shows the line only at position 2.
        UIUtils.setVisibility((position != 0 && !(adapter.getData().get(position - 1) instanceof ViewStatisticsFormHeaderBean)) ? View.VISIBLE : View.GONE, line);
        ViewStatisticsFormItemBean item = getItem(position);
        createOrHideTv(item.getList());
        for (int i = 0; i < item.getList().size(); i++) {
            TextView tv = (TextView) llContent.getChildAt(i);
            String s = item.getList().get(i);

            String click = ":onClick";
            // Unlike the header row, clickable cells keep plain text and differ only by colour.
            // Both branches set the colour, because a recycled cell may still carry the other one.
            if (!TextUtils.isEmpty(s) && s.endsWith(click)) {
                s = s.substring(0, s.length() - click.length());
                final int finalI = i;
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FormClickEvent.getInstance().send((String) adapter.getOtherData()
                                , "item", position, finalI);
                    }
                });
                tv.setTextColor(0xFFC78F20);
            } else {
                tv.setTextColor(0xFF253747);
                tv.setOnClickListener(null);
            }
            tv.setText(s);
        }
        // The selected flag is recomputed on every bind, so only the row at the last data index
        // ends up selected. With more data pending, the background is cleared instead.
        if (adapter.isShowNoMoreData()) {
            root.setBackgroundResource(R.drawable.drawable_statistics_form_content_item_bg);
            root.setSelected(position == adapter.getData().size() - 1);
        } else {
            root.setBackground(null);
        }
    }

    /**
     * Follows the same rule as the header: extra children are hidden and never removed, and
     * missing ones are appended visible.
     */
    private void createOrHideTv(List<String> list) {
        if (list.size() > llContent.getChildCount()) {
            int childCount = llContent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                llContent.getChildAt(i).setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < (list.size() - childCount); i++) {
                llContent.addView(createTv());
            }
        } else {
            for (int i = 0; i < llContent.getChildCount(); i++) {
                if (i < list.size()) {
                    llContent.getChildAt(i).setVisibility(View.VISIBLE);
                } else {
                    llContent.getChildAt(i).setVisibility(View.GONE);
                }
            }
        }
    }

    private TextView createTv() {
        TextView tv = new TextView(_activity);
        // The first cell added gets the fixed 120dp width. Each later one shares the weighted
        // params instance.
        tv.setLayoutParams(llContent.getChildCount() == 0 ? firstParams : params);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(0xFF253747);
        tv.setMaxLines(2);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextSize(15);
        return tv;
    }
}
