/*
 * Builds the approval-progress timeline rows for a ListView from a list of Task objects. Each row
 * reuses apply_follow_item, hides the connector above the first node and below the last, and
 * switches the icon and the title color when the task's comments mark a rejection.
 */
package com.cyleto.erp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.bean.Task;

import java.util.List;

/**
 * 业务审批进度：每个审批节点一行，按时间线显示节点、审批人、时间和备注
 */
public class BusinessAadapter extends BaseAdapter {
    private final Context context;
    private final List<Task> tasks;

    public BusinessAadapter(Context context, List<Task> tasks) {
        this.context = context;
        this.tasks = tasks;
    }

    @Override
    public int getCount() {
        // A null task list shows as empty instead of failing.
        return tasks == null ? 0 : tasks.size();
    }

    @Override
    public Task getItem(int position) {
        return tasks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views are looked up again on every call rather than cached, so each reused row is fully
        // rebound.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.apply_follow_item, null);
        }
        Task task = getItem(position);
        ImageView img = (ImageView) convertView.findViewById(R.id.img);
        TextView title = (TextView) convertView.findViewById(R.id.title);
        TextView name = (TextView) convertView.findViewById(R.id.name);
        TextView time = (TextView) convertView.findViewById(R.id.time);
        TextView remake = (TextView) convertView.findViewById(R.id.remake);
        // 第一个节点上面、最后一个节点下面不画连线
        convertView.findViewById(R.id.up_xian).setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        convertView.findViewById(R.id.down_xian).setVisibility(position == getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        title.setText(task.taskName);
        name.setText("审批人：" + task.taskAssigneeName);
        // An empty time or comment gives a blank line rather than a bare label.
        time.setText(TextUtils.isEmpty(task.finishTime) ? "" : "时间：" + task.finishTime);
        remake.setText(TextUtils.isEmpty(task.comments) ? "" : "备注：" + task.comments);
        // A row counts as rejected only when comments contain one of the two bracketed markers;
        // e.g. "【驳回】资料不全" is rejected, while plain "同意" is not.
        boolean rejected = !TextUtils.isEmpty(task.comments)
                && (task.comments.contains("【驳回】") || task.comments.contains("【不同意】"));
        // Both the icon and the color are set in each branch, so a recycled row never keeps the
        // previous row's state.
        img.setImageResource(rejected ? R.drawable.weishenpi : R.drawable.img_sign_schedule_item_point_pass);
        title.setTextColor(rejected ? Color.parseColor("#FE5B29") : Color.parseColor("#253747"));
        return convertView;
    }
}
