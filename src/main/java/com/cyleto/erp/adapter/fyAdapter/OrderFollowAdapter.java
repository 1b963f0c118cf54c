/*
 * Renders a list of approval steps from TaskBean records, one row per task. getView inflates a row
 * or reuses one through the ViewHolder stored in the view tag. It then styles the row: position 0
 * gets the highlighted node icon and theme text color, and every other position gets the grey icon
 * and grey text. Each row shows the finish time split into date and time, the task name as the
 * state, and a message text built from the task's fields.
 */
package com.cyleto.erp.adapter.fyAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.bean.TaskBean;

import java.util.List;

/**
 * 审批流程
 */
public class OrderFollowAdapter extends BaseAdapter {

    // 上下文
    private Context context;

    /**
     * Holder for the row currently being bound; getView overwrites it on every call, so it only
     * has meaning within a single getView call.
     */
    private ViewHolder holder = null;

    // 数据
    private List<TaskBean> data;

    /**
     * The list is kept by reference, not copied; setData replaces it, and the ListView only picks
     * up the new list after the adapter is told its data changed.
     */
    public OrderFollowAdapter(Context context, List<TaskBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<TaskBean> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        // Row count follows the list size directly, so the list must be non-null before the
        // ListView asks for rows.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {

        // A new row is inflated only when the ListView has no recycled one; the holder is saved as
        // the tag so that later reuse skips the findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.apply_details_follow_item, null);

            holder.date = (TextView) convertView
                    .findViewById(R.id.date);
            holder.state = (TextView) convertView
                    .findViewById(R.id.state);
            holder.time = (TextView) convertView
                    .findViewById(R.id.time);
            holder.name = (TextView) convertView
                    .findViewById(R.id.name);
            holder.message = (TextView) convertView
                    .findViewById(R.id.message);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Visibility is reset on each bind because a recycled row may come from any earlier
        // position; the name view is hidden in every row.
        holder.message.setVisibility(View.VISIBLE);
        holder.name.setVisibility(View.GONE);

        // Only position 0 gets the highlighted icon and theme color; all other positions are set
        // to grey, which also clears any highlight left on a recycled row.
        if (i == 0) {
            holder.icon.setBackgroundResource(R.mipmap.jiedain_lan);
            holder.date.setTextColor(context.getResources().getColor(R.color.them_textColor));
            holder.state.setTextColor(context.getResources().getColor(R.color.them_textColor));
            holder.time.setTextColor(context.getResources().getColor(R.color.them_textColor));
            holder.message.setTextColor(context.getResources().getColor(R.color.them_textColor));
        } else {
            holder.icon.setBackgroundResource(R.mipmap.jiedian_hui);
            holder.date.setTextColor(context.getResources().getColor(R.color.textColor_hui));
            holder.state.setTextColor(context.getResources().getColor(R.color.textColor_hui));
            holder.time.setTextColor(context.getResources().getColor(R.color.textColor_hui));
            holder.message.setTextColor(context.getResources().getColor(R.color.textColor_hui));
        }

        // A null or empty finishTime blanks both views; otherwise the text is split at spaces,
        // with piece 0 going to the date and piece 1 to the time, so "D T" shows D and T.
        if(data.get(i).finishTime != null && !"".equals(data.get(i).finishTime)){
            String[] date = data.get(i).finishTime.split(" ");
            holder.date.setText(date[0]);
            holder.time.setText(date[1]);
        } else {
            holder.date.setText("");
            holder.time.setText("");
        }

        // The first row uses a closing message only when there is more than one task and its name
        // is one of the three fixed final states; a single-task list, or any other name, falls
        // through to the assignee, status and comments text.
        if (i == 0 && data.size() > 1) {
            switch (data.get(i).taskName) {
                case "已通过":
                    holder.state.setText(data.get(i).taskName);
                    holder.message.setText("您的申请已通过，感谢您的使用");
                    break;

                case "已驳回":
                    holder.state.setText(data.get(i).taskName);
                    holder.message.setText("您的申请已驳回，感谢您的使用");
                    break;

                case "已撤销":
                    holder.state.setText(data.get(i).taskName);
                    holder.message.setText("您的申请已撤销，感谢您的使用");
                    break;

                default:
                    holder.state.setText(data.get(i).taskName);
                    holder.message.setText("审批人：" + data.get(i).taskAssigneeName
                            + "\n意见： " + data.get(i).status + "\n备注： " + data.get(i).comments);
                    break;
            }
        } else {
            // Other rows list assignee, status and comments on three lines; a null field prints as
            // the text null through string concatenation.
            holder.state.setText(data.get(i).taskName);
            holder.message.setText("审批人：" + data.get(i).taskAssigneeName
                    + "\n意见： " + data.get(i).status + "\n备注： " + data.get(i).comments);
        }

        return convertView;
    }

    class ViewHolder {
        public TextView state;
        public TextView time;
        public TextView date;
        public ImageView icon;
        public TextView name;
        public TextView message;

    }
}
