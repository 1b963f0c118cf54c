/*
 * Draws one step of an approval timeline from a ViewTaskHeaderBean: the task name, a point icon,
 * the text colour and the connector pieces above and below the point. bindData picks a not-passed
 * look when getOther() contains 驳回 (rejected) or 不同意 (disagree). Otherwise it styles the first
 * step differently from later steps. The position and getData().size() decide which connector
 * pieces show.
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

/**
 * 接口依赖 ViewTaskHeaderBean
 */
public class CommScheduleHeaderWrapper extends BaseRecyclerViewWrapper<ViewTaskHeaderBean> {
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.viewTop)
    View viewTop;
    @BindView(R.id.viewBottom)
    View viewBottom;
    @BindView(R.id.ivPoint2)
    ImageView ivPoint2;
    @BindView(R.id.tvTaskName)
    TextView tvTaskName;
    @BindView(R.id.llPointContent)
    RelativeLayout llPointContent;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.line)
    View line;

    public CommScheduleHeaderWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CommScheduleHeaderWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_comm_schedule_header;
    }

    @Override
    public void bindData(int position) {
        ViewTaskHeaderBean bean = getItem(position);
        tvTaskName.setText(bean.getTaskName());

        // Without a rejection, position 0 gets the blue selected point and 0xFFC78F20 text, and
        // later steps get the pass point and 0xFF253747 text. A rejected step gets 0xFFFE5B29 and
        // the un-pass point at any position.
        if (position == 0) {
            // 驳回或不同意时显示未通过样式
            if (!TextUtils.isEmpty(bean.getOther())
                    && (bean.getOther().contains("驳回") || bean.getOther().contains("不同意"))) {
                tvTaskName.setTextColor(0xFFFE5B29);
                ivPoint2.setImageResource(R.drawable.img_sign_schedule_item_point_un_pass);
            } else {
                ivPoint2.setImageResource(R.drawable.img_single_blue_select);
                tvTaskName.setTextColor(0xFFC78F20);
            }
        } else {
            if (!TextUtils.isEmpty(bean.getOther())
                    && (bean.getOther().contains("驳回") || bean.getOther().contains("不同意"))) {
                tvTaskName.setTextColor(0xFFFE5B29);
                ivPoint2.setImageResource(R.drawable.img_sign_schedule_item_point_un_pass);
            } else {
                tvTaskName.setTextColor(0xFF253747);
                ivPoint2.setImageResource(R.drawable.img_sign_schedule_item_point_pass);
            }
        }

        // viewTop shows only on the first step. INVISIBLE keeps its space elsewhere.
        UIUtils.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE, viewTop);
        // viewBottom shows when position + 2 > size - 1, that is position >= size - 2. For
        // example, with 5 items, positions 3 and 4 show it and positions 0 to 2 hide it.
        UIUtils.setVisibility(position + 2 > getData().size() - 1 ? View.VISIBLE : View.INVISIBLE, viewBottom);
    }
}
