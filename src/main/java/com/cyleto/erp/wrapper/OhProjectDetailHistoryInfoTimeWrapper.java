/*
 * Draws the header of one entry in a vertical history timeline: date, user name, a marker dot and
 * connector segments. onLayoutAfter makes ivPoint the selected dot and ivPoint2 the unselected
 * one, and bindData then only switches their visibility by position. Position 0 gets the selected
 * dot, a selected date, the top space and the view segment; every later position gets the plain
 * dot. view2 shows only when the bean marks the entry as the last one.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewOhProjectDetailHistoryInfoTimeBean;
import com.cyleto.erp.view.CustomTextView;

public class OhProjectDetailHistoryInfoTimeWrapper extends BaseRecyclerViewWrapper<ViewOhProjectDetailHistoryInfoTimeBean>{

    @BindView(R.id.space)
    Space space;
    @BindView(R.id.ivPoint)
    ImageView ivPoint;
    @BindView(R.id.ivPoint2)
    ImageView ivPoint2;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvUserName)
    CustomTextView tvUserName;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv)
    TextView tv;

    public OhProjectDetailHistoryInfoTimeWrapper(SubBaseActivity activity){
        super(activity);
    }
    public OhProjectDetailHistoryInfoTimeWrapper(SubBaseActivity activity, ViewGroup convertView){
        super(activity, convertView);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_oh_project_detail_history_info_time;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        ivPoint.setSelected(true);
        ivPoint2.setSelected(false);
    }

    @Override
    public void bindData(int position) {

        UIUtils.setVisibility(position == 0? View.VISIBLE : View.GONE,space);
        if(position == 0){
            // INVISIBLE rather than GONE keeps the hidden dot's space, so the layout does not
            // shift between the two cases.
            UIUtils.setVisibility(View.INVISIBLE,ivPoint2);
            UIUtils.setVisibility(View.VISIBLE,ivPoint);
            tvDate.setSelected(true);
        }else{
            UIUtils.setVisibility(View.VISIBLE,ivPoint2);
            UIUtils.setVisibility(View.INVISIBLE,ivPoint);
            tvDate.setSelected(false);
        }
        UIUtils.setVisibility(position != 0 ? View.INVISIBLE : View.VISIBLE ,view);

        ViewOhProjectDetailHistoryInfoTimeBean bean = getItem(position);
        UIUtils.setVisibility(bean.getIsLastItem() ? View.VISIBLE : View.INVISIBLE,view2);

        tvDate.setText(bean.getCreateDate());
        tvUserName.setConcatText(bean.getCreateUser());
    }
}
