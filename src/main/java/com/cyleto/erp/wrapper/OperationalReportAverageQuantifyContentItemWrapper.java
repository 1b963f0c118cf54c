/*
 * Builds a data row of report cells inside llContent, one per string from the bean's getTxts list.
 * Each cell is a vertical LinearLayout holding an optional 1-pixel grey divider followed by a dark
 * centred TextView. Cell width comes from the Integer the adapter supplies through getOtherData.
 * bindData decides whether this row needs dividers, rebuilds the cells only when their count or
 * divider state no longer fits, and then rewrites the text.
 */
package com.cyleto.erp.wrapper;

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
import com.cyleto.erp.bean.ViewOperationalReportAverageQuantifyContentBean;

import java.util.ArrayList;
import java.util.List;

public class OperationalReportAverageQuantifyContentItemWrapper extends BaseRecyclerViewWrapper<ViewOperationalReportAverageQuantifyContentBean> {

    @BindView(R.id.llContent)
    LinearLayout llContent;

    public OperationalReportAverageQuantifyContentItemWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public OperationalReportAverageQuantifyContentItemWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_operational_report_average_quantify_content_item;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        // Rows are a fixed 40 dp high and as wide as their content.
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, TDevice.dpToPixel(40));
    }

    @Override
    public void bindData(int position) {
        ViewOperationalReportAverageQuantifyContentBean item = getItem(position);
        ArrayList<String> txts = item.getTxts();
        // Must be an Integer; it is unboxed when a rebuild passes it to createItem.
        Integer itemWidth = (Integer) adapter.getOtherData();
        // Rows with no divider are the first row and any row whose previous item has view type
        // 0. A reused row is rebuilt when its column count or divider choice differs.
        boolean removeLine = position == 0 || getItem(position - 1).getViewType() == 0;
        if (llContent.getChildCount() != txts.size()
                || (llContent.getChildCount() > 0 && (((LinearLayout) llContent.getChildAt(0)).getChildCount() > 1) == removeLine)) {
            llContent.removeAllViews();
            createItem(txts, itemWidth, removeLine);
        }

        // the text view is always the last child; a divider line may precede it
        for (int i = 0; i < txts.size(); i++) {
            LinearLayout ll = (LinearLayout) llContent.getChildAt(i);
            ((TextView) ll.getChildAt(ll.getChildCount() - 1)).setText(txts.get(i));
        }


    }

    private void createItem(List<String> list, int pWidth, boolean isRemoveLine) {
        for (int i = 0; i < list.size(); i++) {
            llContent.addView(createLl(list.size(), pWidth,isRemoveLine));
        }
    }

    /**
     * Shared by every cell this wrapper creates and built only on first use, so llParams keeps the
     * width from the first pWidth and size it sees.
     */
    private LinearLayout.LayoutParams llParams, tvParams, lineParams;

    private LinearLayout createLl(int size, int pWidth, boolean isRemoveLine) {
        LinearLayout ll = new LinearLayout(_activity);
        if (llParams == null) {
            // Same width rule as the header row: pWidth 1000 with 4 strings gives 250 px per cell,
            // and more than five strings still divide by five.
            llParams = new LinearLayout.LayoutParams(pWidth / Math.min(5, size), ViewGroup.LayoutParams.MATCH_PARENT);
        }
        ll.setLayoutParams(llParams);
        ll.setOrientation(LinearLayout.VERTICAL);
        if(!isRemoveLine){
            if(lineParams==null){
                // The divider height is 1 raw pixel, not converted from dp.
                lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,1);
            }
            View v = new View(_activity);
            v.setLayoutParams(lineParams);
            v.setBackgroundColor(0xFFE9EBEC);
            ll.addView(v);
        }
        if (tvParams == null) {
            tvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        TextView tv = new TextView(_activity);
        tv.setLayoutParams(llParams);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(0xFF253747);
        tv.setTextSize(14f);
        ll.addView(tv);

        return ll;
    }
}
