/*
 * Renders allocation model records as a commission-split panel grouped by role. setReView skips
 * all work when it has already drawn equal data. Otherwise it records the list, empties llContent
 * and groups records by role in first-seen order. It then adds a heading and, per role, a
 * "name(type)" line and a row of three columns: office with user, ratio and rule type.
 * onLayoutBefore prepares the pixel sizes and shared layout params the create* helpers read, so it
 * has to run before setReView.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.AllocationModelsBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ViewOhCommissionSplitHolder extends BaseCycleHolder<List<AllocationModelsBean>> {
    @BindView(R.id.llContent)
    LinearLayout llContent;
    private LinearLayout.LayoutParams llVParams, llHParams, llVParams2, llVParams3, tvParams;
    /**
     * Rebuilt on each full render; LinkedHashMap keeps roles in the order they first appear.
     */
    private Map<String, ArrayList<AllocationModelsBean>> splitMap = new LinkedHashMap<>();
    private int dp5, dp15, dp10;

    public ViewOhCommissionSplitHolder(Context context) {
        super(context);
    }

    public ViewOhCommissionSplitHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        dp5 = TDevice.dpToPixel(5);
        dp15 = TDevice.dpToPixel(15);
        dp10 = TDevice.dpToPixel(10);
        llVParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llHParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llVParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Zero width, weight 1 and height -2 (WRAP_CONTENT) mean the ratio and type columns split
        // equally the width left after the office column.
        llVParams3 = new LinearLayout.LayoutParams(0, -2, 1.f);
        tvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Side and bottom margins of dp5 apply to every role line and cell. This single instance
        // is shared by all of them.
        tvParams.setMargins(dp5, 0, dp5, dp5);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_v_commission_split;
    }

    @Override
    public void setReView(List<AllocationModelsBean> holderData) {
        // Returns early only when views already exist and the new list equals the last one
        // rendered. List.equals compares elements in order, so passing the same list instance
        // again, even after changing its contents, also returns early with no redraw.
        if (llContent.getChildCount() > 0 && this.holderData != null && this.holderData.equals(holderData))
            return;
        // Stored before rebuilding so the next call compares against this list. holderData must be
        // non-null because it is iterated below.
        this.holderData = holderData;
        llContent.removeAllViews();
        splitMap.clear();
        for (AllocationModelsBean bean : holderData) {
            // A record whose role or role name is empty is skipped and never shown.
            if (TextUtils.isEmpty(bean.getRole())
                    || TextUtils.isEmpty(bean.getRoleName())) continue;
            // Groups by the role string: roles A, B, A give A → [first, third] and B → [second].
            ArrayList<AllocationModelsBean> beans = splitMap.get(bean.getRole());
            if (beans == null) {
                beans = new ArrayList<>();
                splitMap.put(bean.getRole(), beans);
            }
            beans.add(bean);
        }
        TextView tv = createTextView2("业绩分成", 19, 0xff3093fe);
        llContent.addView(tv);
        for (ArrayList<AllocationModelsBean> beans : splitMap.values()) {
            // Both values go through handleEmptyData with "" as the fallback argument, and both
            // are read from the group's first record. The line is built as name(type), so role X
            // with type Y shows "X(Y)".
            String roleName = UIUtils.handleEmptyData(beans.get(0).getRoleName(), "");
            String typeLabel = UIUtils.handleEmptyData(beans.get(0).getRoleTypeLabel(), "");
            tv = createTextView(roleName.concat("(").concat(typeLabel).concat(")"), 0xff3093fe);
            llContent.addView(tv);
            LinearLayout hLL = createHorizontalLinearLayout();
            llContent.addView(hLL);

            // Gravity 19 is LEFT (3) plus CENTER_VERTICAL (16), 17 centres both ways, and 21 is
            // RIGHT (5) plus CENTER_VERTICAL. The three columns therefore align left, centre and
            // right.
            LinearLayout officeLL = createVerticalLinearLayout(llVParams2, 19);
            officeLL.setPadding(10, 0, 10, 0);
            hLL.addView(officeLL);
            LinearLayout ratioLL = createVerticalLinearLayout(llVParams3, 17);
            hLL.addView(ratioLL);
            LinearLayout typeLL = createVerticalLinearLayout(llVParams3, 21);
            hLL.addView(typeLL);

            for (int i = 0; i < beans.size(); i++) {
                AllocationModelsBean listBean = beans.get(i);
                tv = createTextView(TextUtils.isEmpty(listBean.getRuleTypeLabel()) ? "无" : listBean.getRuleTypeLabel(), 0xff444444);
                typeLL.addView(tv);

                String userName, office;
                if (TextUtils.isEmpty(listBean.getUserName())) {
                    userName = "无";
                } else {
                    userName = listBean.getUserName();
                }

                if (TextUtils.isEmpty(listBean.getOfficeName())) {
                    office = "无";
                } else {
                    office = listBean.getOfficeName();
                }
                // Office and user fall back to the placeholder separately, so an office with no
                // user reads "Office(无)".
                tv = createTextView(office.concat("(").concat(userName).concat(")"), 0xff444444);
                officeLL.addView(tv);

                // A non-empty proportion is cut, not rounded, to five characters before "%":
                // "33.3333" gives "占比:33.33%". An empty one gives "占比:无" with no percent sign.
                String ratio = listBean.getProportion();
                if (TextUtils.isEmpty(ratio)) {
                    ratio = "占比:无";
                } else {
                    if (ratio.length() > 5) {
                        ratio = "占比:".concat(ratio.substring(0, 5).concat("%"));
                    } else {
                        ratio = "占比:".concat(ratio).concat("%");
                    }
                }
                tv = createTextView(ratio, 0xff444444);
                ratioLL.addView(tv);
            }
        }
    }

    private LinearLayout createVerticalLinearLayout(LinearLayout.LayoutParams params, int gravity) {
        LinearLayout ll = new LinearLayout(_activity);
        ll.setLayoutParams(params);
        ll.setGravity(gravity);
        ll.setOrientation(LinearLayout.VERTICAL);
        return ll;
    }

    /**
     * This row has no side padding; spacing comes from the dp5 margins on its text views.
     */
    private LinearLayout createHorizontalLinearLayout() {
        LinearLayout ll = new LinearLayout(_activity);
        ll.setLayoutParams(llHParams);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        return ll;
    }

    /**
     * Creates 15sp single-line text, ellipsized at the end, used for role lines and every column
     * cell.
     */
    private TextView createTextView(String text, int color) {
        TextView tv = new TextView(_activity);
        tv.setLayoutParams(tvParams);
        tv.setTextColor(color);
        tv.setTextSize(15);
        tv.setText(text);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        return tv;
    }

    /**
     * Creates the 18sp full-width heading text, with padding only at the bottom (dp10).
     */
    private TextView createTextView2(String text, int gravity, int color) {
        TextView tv = new TextView(_activity);
        tv.setLayoutParams(llVParams);
        tv.setPadding(0, 0, 0, dp10);
        tv.setTextColor(color);
        tv.setTextSize(18);
        tv.setGravity(gravity);
        tv.setText(text);
        tv.setSingleLine(true);
        return tv;
    }
}
