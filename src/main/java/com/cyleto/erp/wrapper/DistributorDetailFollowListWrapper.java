/*
 * Renders one entry of a distributor's follow-up timeline: the date, the detail text and the
 * creator's name. Only the first row gets the selected point icon, the top spacer and a selected
 * date. Only the last row shows view2, so the position decides the shape of the timeline.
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
import com.cyleto.erp.bean.FollowItemBean;
import com.cyleto.erp.view.CustomTextView;

public class DistributorDetailFollowListWrapper extends BaseRecyclerViewWrapper<FollowItemBean> {
    @BindView(R.id.view)
    View view;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.ivPoint)
    ImageView ivPoint;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tvUserName)
    CustomTextView tvUserName;
    @BindView(R.id.ivPoint2)
    ImageView ivPoint2;

    public DistributorDetailFollowListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public DistributorDetailFollowListWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_distributor_detail_follow_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The selected state of both point icons is fixed once per inflated row; bindData then
        // chooses which icon is visible instead of toggling the selection.
        ivPoint.setSelected(true);
        ivPoint2.setSelected(false);
    }

    @Override
    public void bindData(int position) {
        // The top space is shown only above the first entry.
        if(position == 0) {
            UIUtils.setVisibility(View.VISIBLE, space);
        }else {
            UIUtils.setVisibility(View.GONE, space);
        }
        // INVISIBLE, not GONE, is used for the unused point so both icons keep their space and the
        // row layout does not shift between rows.
        if(position == 0) {
            UIUtils.setVisibility(View.INVISIBLE, ivPoint2);
            UIUtils.setVisibility(View.VISIBLE, ivPoint);
            tvDate.setSelected(true);
        }else {
            UIUtils.setVisibility(View.VISIBLE, ivPoint2);
            UIUtils.setVisibility(View.INVISIBLE, ivPoint);
            tvDate.setSelected(false);
        }
        // view2 appears only on the last row, compared against the adapter's current data size;
        // with a single item, the first row is also the last and shows both ends.
        UIUtils.setVisibility(position==adapter.getData().size()-1 ? View.VISIBLE : View.GONE, view2);
        // view is visible only on the first row and otherwise INVISIBLE, so it still takes up its
        // space.
        UIUtils.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE, view);
        FollowItemBean item = getItem(position);
        tvDate.setText(item.getCreateDate());
        tvMsg.setText(item.getDetails());
        // A missing creator gives an empty name rather than a null dereference.
        tvUserName.setConcatText(item.getCreateBy() == null ? "" : item.getCreateBy().getName());
    }
}
