/*
 * Binds one header row of a sign schedule timeline, setting the task name and picking a dot image
 * and text color from the row's position and its "other" text. It also shows the connector view
 * above only on the first row and the one below only near the end of the adapter's data.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewTaskHeaderBean;

public class SignScheduleHeaderWrapper extends BaseRecyclerViewWrapper<ViewTaskHeaderBean> {

    @BindView(R.id.tvTaskName)
    TextView tvTaskName;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.viewTop)
    View viewTop;
    @BindView(R.id.viewBottom)
    View viewBottom;
    @BindView(R.id.ivPoint2)
    ImageView ivPoint2;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.llPointContent)
    RelativeLayout llPointContent;


    public SignScheduleHeaderWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public SignScheduleHeaderWrapper(SubBaseActivity activity, ViewGroup viewGroup) {
        super(activity, viewGroup);

    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_sign_schedule_header;
    }

    @Override
    public void bindData(int position) {
        ViewTaskHeaderBean item = getItem(position);
        tvTaskName.setText(item.getTaskName());
        // Position 0 uses the blue select dot and its own highlight color. Later rows use the pass
        // dot and a darker color.
        if (position == 0) {
            if (TextUtils.isEmpty(item.getOther())) {
                ivPoint2.setImageResource(R.drawable.img_single_blue_select);
                tvTaskName.setTextColor(0xFFC78F20);
            } else {
                // Any "other" text containing 【驳回】 (rejected) overrides the position styling with
                // the un_pass dot and a warning color. Otherwise the style falls back to the same
                // one used when "other" is empty.
                if (item.getOther().contains("【驳回】")) {
                    tvTaskName.setTextColor(0xFFFE5B29);
                    ivPoint2.setImageResource(R.drawable.img_sign_schedule_item_point_un_pass);
                } else {
                    ivPoint2.setImageResource(R.drawable.img_single_blue_select);
                    tvTaskName.setTextColor(0xFFC78F20);
                }
            }
        } else {
            // Non-first rows follow the same rule: the rejected marker wins, and everything else
            // is styled as passed.
            if (TextUtils.isEmpty(item.getOther())) {
                tvTaskName.setTextColor(0xFF253747);
                ivPoint2.setImageResource(R.drawable.img_sign_schedule_item_point_pass);
            } else {
                if (item.getOther().contains("【驳回】")) {
                    tvTaskName.setTextColor(0xFFFE5B29);
                    ivPoint2.setImageResource(R.drawable.img_sign_schedule_item_point_un_pass);
                } else {
                    tvTaskName.setTextColor(0xFF253747);
                    ivPoint2.setImageResource(R.drawable.img_sign_schedule_item_point_pass);
                }
            }
        }

        // Only the first row draws the connector above its dot. INVISIBLE keeps the spacing of the
        // other rows unchanged.
        UIUtils.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE, viewTop);
        // The condition is true for the last two positions. With 6 items, positions 4 and 5 show
        // viewBottom and positions 0–3 hide it.
        UIUtils.setVisibility(position + 2 > getData().size() - 1 ? View.VISIBLE : View.INVISIBLE, viewBottom);

    }

}
