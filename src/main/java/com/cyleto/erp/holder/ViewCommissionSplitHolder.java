/*
 * Renders a list of allocation records as a commission-split panel. setReView empties llContent
 * and groups the records by role id. It then adds a heading line and, for each role, the role name
 * followed by a row of four side-by-side columns: type, user name, office and ratio.
 * onLayoutBefore builds the pixel sizes and shared layout params that every create* helper reads,
 * so it has to have run before setReView. splitMap is reused across calls and cleared each time,
 * and it keeps groups in the order their role ids are first seen.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.bean.AllocationListBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ViewCommissionSplitHolder extends BaseCycleHolder<List<AllocationListBean>> {
    @BindView(R.id.llContent)
    LinearLayout llContent;
    /**
     * Each LayoutParams instance here is shared by every view created with it, so changing one
     * field on it changes all of those views at once.
     */
    private LinearLayout.LayoutParams llVParams, llHParams, llVParams2, llVParams3, tvParams;
    private Map<String, ArrayList<AllocationListBean>> splitMap = new LinkedHashMap<>();
    private int dp5, dp15;

    public ViewCommissionSplitHolder(Context context) {
        super(context);
    }

    public ViewCommissionSplitHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        dp5 = TDevice.dpToPixel(5);
        dp15 = TDevice.dpToPixel(15);
        llVParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llHParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llVParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width 0 with weight 1 and height -2 (WRAP_CONTENT) means the name and office columns
        // split the row width left after the two wrap-content columns, half each.
        llVParams3 = new LinearLayout.LayoutParams(0, -2, 1.f);
        tvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The bottom margin of dp5 spaces the stacked row texts. All cells share these params and
        // are single-line, so the i-th entry of each column stays level with the others.
        tvParams.setMargins(0, 0, 0, dp5);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_v_commission_split;
    }

    @Override
    public void setReView(List<AllocationListBean> holderData) {
        // Clearing first makes repeated calls rebuild the panel instead of appending to it.
        // holderData must be non-null because it is iterated directly.
        llContent.removeAllViews();
        splitMap.clear();
        for (AllocationListBean bean : holderData) {
            // A record with no role, or with a role missing its id or name, is dropped and never
            // shown.
            if (bean.getRole() == null || TextUtils.isEmpty(bean.getRole().getId())
                    || TextUtils.isEmpty(bean.getRole().getName())) continue;
            // Each record goes into the group for its role id, creating the group if needed: roles
            // A, B, A give A → [first, third] and B → [second], in first-seen order.
            ArrayList<AllocationListBean> beans = splitMap.get(bean.getRole().getId());
            if (beans == null) {
                beans = new ArrayList<>();
                splitMap.put(bean.getRole().getId(), beans);
            }
            beans.add(bean);
        }
        // Gravity 19 is CENTER_VERTICAL (16) plus LEFT (3).
        TextView tv = createTextView2("业绩分成 — — — — — — — — — — — — — — — — — — — — — ", 19, Color.WHITE);
        llContent.addView(tv);
        for (ArrayList<AllocationListBean> beans : splitMap.values()) {
            // A group exists only once a record has been added to it, so get(0) always exists and
            // supplies the role name shown above the columns.
            tv = createTextView2(beans.get(0).getRole().getName(), 19, Color.WHITE);
            llContent.addView(tv);

            LinearLayout hLL = createHorizontalLinearLayout();
            llContent.addView(hLL);
            LinearLayout typeLL = createVerticalLinearLayout(llVParams2, 19);
            hLL.addView(typeLL);
            // Gravity 17 is CENTER_HORIZONTAL (1) plus CENTER_VERTICAL (16). The side padding of
            // 10 is in raw pixels, not converted like dp15.
            LinearLayout nameLL = createVerticalLinearLayout(llVParams3, 17);
            nameLL.setPadding(10, 0, 10, 0);
            hLL.addView(nameLL);
            LinearLayout officeLL = createVerticalLinearLayout(llVParams3, 17);
            officeLL.setPadding(10, 0, 10, 0);
            hLL.addView(officeLL);
            LinearLayout ratioLL = createVerticalLinearLayout(llVParams2, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            hLL.addView(ratioLL);


            // Each record adds exactly one text view to each of the four columns, which is what
            // makes the columns read as rows.
            for (int i = 0; i < beans.size(); i++) {
                AllocationListBean listBean = beans.get(i);
                // A non-empty type label gets a trailing colon; an empty one shows the placeholder
                // without a colon.
                tv = createTextView(TextUtils.isEmpty(listBean.getTypeLabel()) ? "无" : listBean.getTypeLabel().concat(":"), Color.WHITE);
                typeLL.addView(tv);

                tv = createTextView((listBean.getUser() != null && !TextUtils.isEmpty(listBean.getUser().getUserName())) ? listBean.getUser().getUserName() : "无", Color.WHITE);
                nameLL.addView(tv);

                tv = createTextView(listBean.getOffice() != null && !TextUtils.isEmpty(listBean.getOffice().getName()) ? listBean.getOffice().getName() : "无", Color.WHITE);
                officeLL.addView(tv);

                String ratio = listBean.getRatio();
                if (TextUtils.isEmpty(ratio)) {
                    ratio = "无";
                } else {
                    // A ratio longer than five characters is cut, not rounded: "12.3456" becomes
                    // "12.34", and appending "%" gives "12.34%".
                    if (ratio.length() > 5) {
                        ratio = ratio.substring(0, 5);
                    }
                }
                tv = createTextView(ratio.concat("%"), Color.WHITE);
                ratioLL.addView(tv);
            }
        }
    }

    /**
     * Builds one column, using the given params for its size and the given gravity for its
     * children.
     */
    private LinearLayout createVerticalLinearLayout(LinearLayout.LayoutParams params, int gravity) {
        LinearLayout ll = new LinearLayout(_activity);
        ll.setLayoutParams(params);
        ll.setGravity(gravity);
        ll.setOrientation(LinearLayout.VERTICAL);
        return ll;
    }

    /**
     * This is the row container, padded dp15 on both sides to line up with the heading text's dp15
     * padding.
     */
    private LinearLayout createHorizontalLinearLayout() {
        LinearLayout ll = new LinearLayout(_activity);
        ll.setLayoutParams(llHParams);
        ll.setPadding(dp15, 0, dp15, 0);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        return ll;
    }

    /**
     * Creates a row cell: 13sp text on a single line, ellipsized at the end when the column is too
     * narrow.
     */
    private TextView createTextView(String text, int color) {
        TextView tv = new TextView(_activity);
        tv.setLayoutParams(tvParams);
        tv.setTextColor(color);
        tv.setTextSize(13);
        tv.setText(text);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        return tv;
    }

    /**
     * Creates full-width heading text padded dp15 at the sides and dp5 above and below. It is
     * single-line but, unlike createTextView, sets no ellipsize.
     */
    private TextView createTextView2(String text, int gravity, int color) {
        TextView tv = new TextView(_activity);
        tv.setLayoutParams(llVParams);
        tv.setPadding(dp15, dp5, dp15, dp5);
        tv.setTextColor(color);
        tv.setTextSize(13);
        tv.setGravity(gravity);
        tv.setText(text);
        tv.setSingleLine(true);
        return tv;
    }
}
