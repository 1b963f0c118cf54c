/*
 * Draws one entry of the history timeline: a date, a user name and the marker and connector views
 * beside them. The markers depend only on the position and the item's last-item flag. Position 0
 * gets the top space, the large point, a selected date and the view segment; later entries get the
 * small point. onLayoutAfter fixes the two points' selected state once, and bindData only switches
 * which one is visible.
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
import com.cyleto.erp.bean.ViewDistributorDetailHistoryInfoTimeBean;
import com.cyleto.erp.view.CustomTextView;

/**
 * 供应商详情查看历史_详细信息
 */
public class DistributorDetailHistoryInfoTimeWrapper
        extends BaseRecyclerViewWrapper<ViewDistributorDetailHistoryInfoTimeBean> {

    @BindView(R.id.space)
    Space space;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.ivPoint)
    ImageView ivPoint;
    @BindView(R.id.tvUserName)
    CustomTextView tvUserName;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.ivPoint2)
    ImageView ivPoint2;
    @BindView(R.id.line)
    View line;

    public DistributorDetailHistoryInfoTimeWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public DistributorDetailHistoryInfoTimeWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_distributor_detail_history_info_time;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // These states are set once here and never changed in bindData, so large versus small
        // point comes from visibility alone.
        ivPoint.setSelected(true);
        ivPoint2.setSelected(false);
    }

    @Override
    public void bindData(int position) {
        // Both outcomes are set every time because rows are recycled. A row first bound at
        // position 0 must hide its space when reused further down.
        if (position==0){
            //第一条数据显示顶部间距
            UIUtils.setVisibility(View.VISIBLE,space);
        }else {
            UIUtils.setVisibility(View.GONE,space);
        }

        if (position == 0) {
            //第一个条目显示大点，且选中
            UIUtils.setVisibility(View.INVISIBLE, ivPoint2);
            UIUtils.setVisibility(View.VISIBLE, ivPoint);
            tvDate.setSelected(true);
        } else {
            //非第一个条目显示小点，且不选中
            UIUtils.setVisibility(View.VISIBLE, ivPoint2);
            // INVISIBLE rather than GONE keeps both points' space, so the text column stays
            // aligned whichever point shows.
            UIUtils.setVisibility(View.INVISIBLE, ivPoint);
            tvDate.setSelected(false);
        }
        // The view segment appears only on the first entry.
        UIUtils.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE, view);

        ViewDistributorDetailHistoryInfoTimeBean viewBean = getItem(position);
        //最后条目下面的用户名用半条线，其他非最后条目用完整的线
        UIUtils.setVisibility(viewBean.getIsLastItem() ? View.VISIBLE : View.INVISIBLE, view2);

        tvDate.setText(viewBean.getCreateDate());
        tvUserName.setConcatText(viewBean.getCreateUser());

    }

}
