/*
 * Builds a header row of white, centred TextViews inside llContent, one per string from the bean's
 * getTxts list. The column width comes from an Integer that the adapter supplies through
 * getOtherData. Views are created only when the column count changes; otherwise they are reused
 * and bindData just rewrites their text.
 */
package com.cyleto.erp.wrapper;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewOperationalReportAverageQuantifyContentBean;

import java.util.ArrayList;
import java.util.List;

public class OperationalReportAverageQuantifyContentHeaderWrapper extends BaseRecyclerViewWrapper<ViewOperationalReportAverageQuantifyContentBean> {

    @BindView(R.id.llContent)
    LinearLayout llContent;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();

    }

    public OperationalReportAverageQuantifyContentHeaderWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public OperationalReportAverageQuantifyContentHeaderWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_operational_report_average_quantify_content_header;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        // Every header row is 40 dp high and as wide as its content.
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, TDevice.dpToPixel(40));
    }

    @Override
    public void bindData(int position) {
        ViewOperationalReportAverageQuantifyContentBean item = getItem(position);
        ArrayList<String> txts = item.getTxts();
        // The adapter's other data must be an Integer; it is unboxed when a rebuild passes it to
        // createOrHideTv.
        Integer itemWidth = (Integer) adapter.getOtherData();
        // A reused row with the same column count keeps its views, and the loop below relies on
        // there being exactly txts.size() children.
        if (llContent.getChildCount() != txts.size()) {
            llContent.removeAllViews();
            createOrHideTv(txts,itemWidth);
        }
        for (int i = 0; i < txts.size(); i++) {
            ((TextView) llContent.getChildAt(i)).setText(txts.get(i));
        }

    }

    private void createOrHideTv(List<String> list, int pWidth) {
        for (int i = 0; i < list.size(); i++) {
            llContent.addView(createTv(list.size(),pWidth));
        }
    }

    /**
     * Created once and shared by all cells of this wrapper, so the width computed for the first
     * cell stays fixed for later rebuilds.
     */
    private LinearLayout.LayoutParams tvParams;

    private TextView createTv(int size,int pWidth) {
        TextView tv = new TextView(_activity);
        if (tvParams == null) {
            // The width divides pWidth by at most five columns: pWidth 1000 with 3 strings gives
            // 333 px each, and with 8 strings 200 px each, so the cells run past pWidth. Size is
            // at least 1 here because createTv runs only inside a non-empty loop.
            tvParams = new LinearLayout.LayoutParams(pWidth / Math.min(5, size), ViewGroup.LayoutParams.MATCH_PARENT);
        }

        tv.setLayoutParams(tvParams);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(0xFFFFFFFF);
        tv.setTextSize(13f);
        return tv;
    }


}
