/*
 * Binds the header entry of a house-history timeline: the editor's name, the creation date and the
 * timeline markers around them. onLayoutAfter gives the two marker images fixed selected states
 * once. bindData then shows one marker or the other depending on whether the row is at position 0,
 * so the look is chosen by visibility rather than by changing selection.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewHouseHistoryListBean;
import com.cyleto.erp.view.CustomTextView;
import com.quick.core.util.common.DateUtil;

public class HouseHistoryHeaderWrapper extends BaseRecyclerViewWrapper<ViewHouseHistoryListBean.ItemBeanHeaderBean> {

    @BindView(R.id.view)
    View view;

    @BindView(R.id.view2)
    View view2;

    @BindView(R.id.ivPoint)
    ImageView ivPoint;

    @BindView(R.id.ivPoint2)
    ImageView ivPoint2;

    @BindView(R.id.tvUserName)
    CustomTextView tvUserName;

    @BindView(R.id.tvDate)
    TextView tvDate;

    @BindView(R.id.line)
    View line;

    @BindView(R.id.tv)
    TextView tv;

    private LinearLayout.LayoutParams tvParams;


    public HouseHistoryHeaderWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public HouseHistoryHeaderWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_house_history_header;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        ivPoint.setSelected(true);
        ivPoint2.setSelected(false);
    }

    @Override
    public void bindData(int position) {
        // Position 0 shows the selected marker and selects tvDate. Every other position shows the
        // unselected marker and deselects the date.
        if (position == 0) {
            UIUtils.setVisibility(View.INVISIBLE, ivPoint2);
            UIUtils.setVisibility(View.VISIBLE, ivPoint);
            tvDate.setSelected(true);
        } else {
            UIUtils.setVisibility(View.VISIBLE, ivPoint2);
            UIUtils.setVisibility(View.INVISIBLE, ivPoint);
            tvDate.setSelected(false);
        }

        // view appears only at position 0, and view2 only on the item flagged as last. So one
        // depends on position and the other on data.
        UIUtils.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE, view);
        ViewHouseHistoryListBean.ItemBeanHeaderBean item = getItem(position);
        UIUtils.setVisibility(item.getIsLastItem() ? View.VISIBLE : View.INVISIBLE, view2);

        tvUserName.setConcatText(item.getEditUser());
        // The creation date goes to DateUtil.convertDate with a pattern of date plus hours,
        // minutes and seconds.
        tvDate.setText(DateUtil.convertDate(item.getCreateDate(), "yyyy-MM-dd HH:mm:ss"));

    }
}
