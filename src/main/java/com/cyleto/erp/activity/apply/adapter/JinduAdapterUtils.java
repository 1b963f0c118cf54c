/*
 * Builds one row of an approval progress timeline from a list of TaskBean steps. It inflates
 * apply_follow_item for a new row and reuses the holder tagged on a recycled one. Each row shows
 * the task name, the approver, an optional remark and an optional finish time. The marker icon and
 * title color depend on the comment text: rejection or disagreement markers give the rejected icon
 * and #FE5B29, and the first row otherwise gets the selected icon and the theme color. The
 * connector above the first row and the one below the last row are hidden, so the timeline has
 * open ends.
 */
package com.cyleto.erp.activity.apply.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.bean.TaskBean;

import java.util.List;

public class JinduAdapterUtils {
    /**
     * This static field holds the holder of the row being bound; each getView call assigns it
     * before any of its fields are read.
     */
    private static ViewHolde viewHolde;

    /**
     * It caches the row's child views, so a recycled convertView does not repeat findViewById.
     */
    private static class ViewHolde {
        View up_xian;
        View down_xian;
        ImageView img;
        TextView title;
        TextView name;
        TextView time;
        TextView remake;
    }

    /**
     * position must be a valid index into taskBeans, because every branch below reads
     * taskBeans.get(position).
     */
    public static View getView(Context context, List<TaskBean> taskBeans, int position, View convertView) {
        if (convertView == null) {
            viewHolde = new ViewHolde();
            convertView = View.inflate(context, R.layout.apply_follow_item, null);
            viewHolde.up_xian = convertView.findViewById(R.id.up_xian);
            viewHolde.down_xian = convertView.findViewById(R.id.down_xian);
            viewHolde.img = (ImageView) convertView.findViewById(R.id.img);
            viewHolde.title = (TextView) convertView.findViewById(R.id.title);
            viewHolde.name = (TextView) convertView.findViewById(R.id.name);
            viewHolde.time = (TextView) convertView.findViewById(R.id.time);
            viewHolde.remake = (TextView) convertView.findViewById(R.id.remake);
            // The holder is tagged onto the view so that the else branch can recover it when this
            // view is recycled.
            convertView.setTag(viewHolde);
        } else {
            viewHolde = (ViewHolde) convertView.getTag();
        }
        // With three tasks, only position 2 hides its lower connector; both branches set
        // visibility because a recycled view may carry the other state.
        if (position == taskBeans.size() - 1) {
            viewHolde.down_xian.setVisibility(View.INVISIBLE);
        } else {
            viewHolde.down_xian.setVisibility(View.VISIBLE);
        }
        viewHolde.title.setText(taskBeans.get(position).taskName);
        viewHolde.name.setText("审批人：" + taskBeans.get(position).taskAssigneeName);
        // The title is first reset to the name's colors so that a recycled row shown in the
        // rejection color does not keep it; the branches below may override this.
        viewHolde.title.setTextColor(viewHolde.name.getTextColors());
        // The pass icon is the default that the comment and first-row checks below can replace.
        viewHolde.img.setImageResource(R.drawable.img_sign_schedule_item_point_pass);

        if (!TextUtils.isEmpty(taskBeans.get(position).comments)) {
            viewHolde.remake.setText("备注：" + taskBeans.get(position).comments);
            // Rejection markers are tested before approval ones, so a comment containing both is
            // shown as rejected.
            if (taskBeans.get(position).comments.contains("【驳回】")
                    || taskBeans.get(position).comments.contains("【不同意】")) {
                viewHolde.img.setImageResource(R.drawable.weishenpi);
                viewHolde.title.setTextColor(Color.parseColor("#FE5B29"));
            } else if (taskBeans.get(position).comments.contains("【同意】")
                    ||taskBeans.get(position).comments.contains("【通过】")) {
                viewHolde.img.setImageResource(R.drawable.img_sign_schedule_item_point_pass);
            }
        } else {
            // Clearing the remark matters for a recycled row that showed an earlier comment.
            viewHolde.remake.setText("");
            viewHolde.img.setImageResource(R.drawable.img_sign_schedule_item_point_pass);
        }

        if (!TextUtils.isEmpty(taskBeans.get(position).finishTime)) {
            viewHolde.time.setText("时间：" + taskBeans.get(position).finishTime);
        } else {
            viewHolde.time.setText("");
        }

        // The first row has nothing above it, so its upper connector is hidden. Unless its comment
        // holds a rejection marker, it gets the selected icon and theme color even when the
        // comment says approved, which makes the top step stand out.
        if (position == 0) {
            viewHolde.up_xian.setVisibility(View.INVISIBLE);
            if (!TextUtils.isEmpty(taskBeans.get(position).comments)
                    && (taskBeans.get(position).comments.contains("【驳回】")
                    || taskBeans.get(position).comments.contains("【不同意】"))) {
                viewHolde.img.setImageResource(R.drawable.weishenpi);
                viewHolde.title.setTextColor(Color.parseColor("#FE5B29"));
            } else {
                viewHolde.title.setTextColor(context.getResources().getColor(R.color.them_textColor));
                viewHolde.img.setImageResource(R.drawable.img_single_blue_select);
            }
        } else {
            // The upper connector is set visible explicitly because a recycled first row would
            // still have it hidden.
            viewHolde.up_xian.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
