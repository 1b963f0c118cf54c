/*
 * Renders a table header row whose column count follows the bound bean's string list. bindData
 * first makes llContent hold enough visible TextViews, then fills column i from list entry i.
 * Cells are created lazily and reused, and surplus ones are hidden rather than removed, so a
 * recycled row keeps its child views across tables of different widths. Entries ending in
 * ':onClick' lose that suffix, are shown underlined, and send a FormClickEvent tagged "header"
 * with the row position, the column index and the adapter's other data cast to String.
 */
package com.cyleto.erp.wrapper;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewStatisticsFormHeaderBean;
import com.cyleto.erp.event.FormClickEvent;

import java.util.List;

public class StatisticsFormHeaderWrapper extends BaseRecyclerViewWrapper<ViewStatisticsFormHeaderBean> {

    private LinearLayout.LayoutParams firstParams;
    private LinearLayout.LayoutParams params;

    @BindView(R.id.llContent)
    LinearLayout llContent;

    public StatisticsFormHeaderWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public StatisticsFormHeaderWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    /**
     * Builds the two layout params that createTv hands out, so they must exist before the first
     * bind appends cells. The first column is a fixed 120dp wide, and later columns split the
     * remaining width equally through zero width plus weight 1.
     */
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        firstParams = new LinearLayout.LayoutParams(TDevice.dpToPixel(120), LinearLayout.LayoutParams.MATCH_PARENT);
        params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_statistics_form_header;
    }

    @Override
    public void bindData(final int position) {
        final ViewStatisticsFormHeaderBean item = getItem(position);
        createOrHideTv(item.getList());
        for (int i = 0; i < item.getList().size(); i++) {
            String s = item.getList().get(i);
            TextView tv = (TextView) llContent.getChildAt(i);

            // Example: 'Total:onClick' has length 13, so it is cut to 13 - 8 = 5 characters,
            // 'Total', and gets a listener. Any other entry, including an empty or null one, takes
            // the else branch.
            String click = ":onClick";
            if (!TextUtils.isEmpty(s) && s.endsWith(click)) {
                s = s.substring(0, s.length() - click.length());
                final int finalI = i;
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position and finalI are captured at bind time, and every rebind either
                        // replaces or clears this listener, so a recycled cell never reports an
                        // earlier row.
                        FormClickEvent.getInstance().send((String) adapter.getOtherData()
                                , "header", position, finalI);
                    }
                });
                SpannableString content = new SpannableString(s);
                content.setSpan(new UnderlineSpan(), 0, s.length(), 0);
                tv.setText(content);
            } else {
                // A recycled cell may still hold a listener from a clickable entry.
                // setClickable(false) is needed because Android's setOnClickListener makes the
                // view clickable even when it is passed null.
                tv.setOnClickListener(null);
                tv.setClickable(false);
                tv.setText(s);
            }
        }
    }

    /**
     * Makes the first list.size() children visible. Example: with 5 children and 3 entries,
     * children 3 and 4 are hidden. With 2 children and 4 entries, both stay visible and 2 new
     * cells are appended, and new views are visible by default.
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
        // Only the first child added to llContent gets the fixed-width params. Every later cell
        // shares the single weighted params instance.
        tv.setLayoutParams(llContent.getChildCount() == 0 ? firstParams : params);
        tv.setMaxLines(2);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(13);
        return tv;
    }
}
