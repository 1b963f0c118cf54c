/*
 * Builds the commission allocation table at runtime. bindData groups allocation entries by role
 * id, seeding the map from the role list so those roles keep their order, and drops roles that
 * have no allocations. For each remaining role it adds a title row, then a horizontal row of four
 * vertical columns (type, name, office, ratio) with one cell per allocation. The colors and layout
 * params prepared in onLayoutBefore are shared by every create helper, so onLayoutBefore must run
 * before bindData. Each bindData call clears the previous views and map before rebuilding.
 */
package com.cyleto.erp.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.bean.AllocationListBean;
import com.cyleto.erp.bean.RoleListBean;
import com.cyleto.erp.bean.ShDealDetailBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 居间费详情 - 居间费分配
 */

public class ShCommissionSplitFragment extends BaseFragment {
    /**
     * Holds every dynamically built role title and row; it is emptied at the start of each
     * bindData.
     */
    @BindView(R.id.llContent)
    LinearLayout llContent;

    /**
     * Colors are parsed once, and the dp sizes are converted to pixels once.
     */
    private int textColorNormal, textColorBlue, dp10, dp15;
    /**
     * Each params object is shared by every view built with it: llVParams for role titles,
     * llHParams for rows with a 10dp bottom margin, llVParams2 for wrap-content columns,
     * llVParams3 for weighted columns and tvParams for cells.
     */
    private LinearLayout.LayoutParams llVParams, llHParams, llVParams2, llVParams3, tvParams;

    /**
     * Insertion order decides render order: roles from the role list come first, and roles seen
     * only in the allocation list are appended after them.
     */
    private Map<String, ArrayList<AllocationListBean>> splitMap = new LinkedHashMap<>();  // 角色id -> 分配列表


    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        textColorNormal = Color.parseColor("#444444");
        textColorBlue = Color.parseColor("#3093FE");
        dp10 = TDevice.dpToPixel(10);
        dp15 = TDevice.dpToPixel(15);
        llVParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llHParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llHParams.setMargins(0, 0, 0, dp10);
        llVParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Zero width with weight 1 makes the name and office columns split equally whatever width
        // is left after the type and ratio columns.
        llVParams3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        tvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvParams.setMargins(0, 0, 0, dp10);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_sh_commission_split;
    }

    public void bindData(ShDealDetailBean.DataBean beanData) {
        // Clearing both is needed because bindData appends views and map entries, and a second
        // call would otherwise duplicate every role.
        llContent.removeAllViews();
        splitMap.clear();
        if (beanData.getRoleList() != null) {
            for (RoleListBean listBean : beanData.getRoleList()) {
                // A duplicate role id in the role list maps to a single entry, because an existing
                // list is reused.
                ArrayList<AllocationListBean> beans = splitMap.get(listBean.getId());
                if (beans == null) {
                    beans = new ArrayList<>();
                    splitMap.put(listBean.getId(), beans);
                }
            }
        }
        for (AllocationListBean listBean : beanData.getAllocationList()) {
            // Entries without a role, or with an empty role id or name, are skipped, so every list
            // kept in the map holds allocations whose role has a non-empty name.
            if (listBean.getRole() == null) continue;
            if (TextUtils.isEmpty(listBean.getRole().getId()) || TextUtils.isEmpty(listBean.getRole().getName()))
                continue;
            ArrayList<AllocationListBean> beans = splitMap.get(listBean.getRole().getId());
            if (beans == null) {
                beans = new ArrayList<>();
                splitMap.put(listBean.getRole().getId(), beans);
            }
            beans.add(listBean);
        }

        // 移除分配人数为0的角色
        Iterator<Map.Entry<String, ArrayList<AllocationListBean>>> iterator = splitMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, ArrayList<AllocationListBean>> next = iterator.next();
            if (0 == next.getValue().size()) {
                iterator.remove();
            }
        }
        TextView tv;
        // For example, with role list [A, B] and two allocations for B, only B remains: one title,
        // then one row whose four columns each get two cells.
        for (ArrayList<AllocationListBean> beans : splitMap.values()) {

            //1 角色名称
            tv = createTextView2(beans.get(0).getRole().getName(),
                    Gravity.LEFT | Gravity.CENTER_VERTICAL, textColorBlue);
            llContent.addView(tv);

            LinearLayout hLL = createHorizontalLinearLayout();
            llContent.addView(hLL);

            LinearLayout typeLL = createVerticalLinearLayout(llVParams2 /*wrapContent*/,
                    Gravity.LEFT | Gravity.CENTER_VERTICAL);
            hLL.addView(typeLL);

            LinearLayout nameLL = createVerticalLinearLayout(llVParams3 /*fullContent*/,
                    Gravity.CENTER);
            // The padding values are raw pixels, not converted dp.
            nameLL.setPadding(10, 0, 10, 0);
            hLL.addView(nameLL);

            LinearLayout officeLL = createVerticalLinearLayout(llVParams3 /*fullContent*/,
                    Gravity.CENTER);
            officeLL.setPadding(10, 0, 10, 0);
            hLL.addView(officeLL);

            LinearLayout ratioLL = createVerticalLinearLayout(llVParams2 /*wrapContent*/,
                    Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            hLL.addView(ratioLL);

            // 遍历添加一列数据
            int size = beans.size();
            // The four columns are filled in step, so the i-th cell of each column describes
            // allocation i.
            for (int i = 0; i < size; i++) {

                AllocationListBean listBean = beans.get(i);

                // 类型
                tv = createTextView(TextUtils.isEmpty(listBean.getTypeLabel()) ? "无" : listBean.getTypeLabel().concat(":"), textColorNormal);
                typeLL.addView(tv);

                // 姓名
                tv = createTextView((listBean.getUser() != null && !TextUtils.isEmpty(listBean.getUser().getUserName())) ? listBean.getUser().getUserName() : "无", textColorBlue);
                nameLL.addView(tv);

                // 部门
                tv = createTextView((listBean.getOffice() != null && !TextUtils.isEmpty(listBean.getOffice().getName())) ? listBean.getOffice().getName() : "无", textColorNormal);
                officeLL.addView(tv);

                // 比例
                String ratio = listBean.getRatio();
                // The ratio is cut to five characters, so "33.333333" becomes "33.33", and the
                // next step shows it as "33.33%".
                if (TextUtils.isEmpty(ratio)) ratio = "无";
                else {
                    // 最多保留5个字符
                    if (ratio.length() > 5) ratio = ratio.substring(0, 5);
                }
                // The original ratio is tested here, so the placeholder "无" never gets a percent
                // sign.
                tv = createTextView(TextUtils.isEmpty(listBean.getRatio()) ? ratio : ratio.concat("%"), textColorBlue);
                ratioLL.addView(tv);
            }
        }
    }


    /**
     * Builds a column that uses the passed, shared params and stacks its cells top to bottom.
     */
    private LinearLayout createVerticalLinearLayout(LinearLayout.LayoutParams params, int gravity) {
        LinearLayout ll = new LinearLayout(_activity);
        ll.setLayoutParams(params);
        ll.setGravity(gravity);
        ll.setOrientation(LinearLayout.VERTICAL);
        return ll;
    }

    /**
     * Every row shares llHParams, giving a 10dp bottom margin, 15dp side padding and a white
     * background.
     */
    private LinearLayout createHorizontalLinearLayout() {
        LinearLayout ll = new LinearLayout(_activity);
        ll.setLayoutParams(llHParams);
        ll.setPadding(dp15, 0, dp15, 0);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setBackgroundColor(Color.WHITE);
        return ll;
    }

    /**
     * Cells are single-line and ellipsized at the end, so long names or offices are cut instead of
     * wrapping.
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
     * Role titles span the full width, with 15dp/10dp padding, on a white background.
     */
    private TextView createTextView2(String text, int gravity, int color) {
        TextView tv = new TextView(_activity);
        tv.setLayoutParams(llVParams);
        tv.setPadding(dp15, dp10, dp15, dp10);
        tv.setTextColor(color);
        tv.setTextSize(13);
        tv.setGravity(gravity);
        tv.setText(text);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setBackgroundColor(Color.WHITE);
        return tv;
    }

}
