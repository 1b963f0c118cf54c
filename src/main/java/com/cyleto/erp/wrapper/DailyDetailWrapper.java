/*
 * Shows one comment on a daily-report detail. Each row displays the creation date, the commenter's
 * name and the comment text of the CommentBean at its position.
 */
package com.cyleto.erp.wrapper;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.DailyDetailBean;

/**
 * @desc: 日报详情的评论适配器
 */
public class DailyDetailWrapper extends BaseRecyclerViewWrapper<DailyDetailBean.DataBean.CommentBean> {
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvCommentContent)
    TextView tvCommentContent;

    public DailyDetailWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public DailyDetailWrapper(SubBaseActivity activity, ViewGroup viewGroup) {
        super(activity, viewGroup);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_daily_detail_comment;
    }

    @Override
    public void bindData(final int position) {
        final DailyDetailBean.DataBean.CommentBean bean = getItem(position);

        tvTime.setText(bean.getCreateDate());
        // getComentUser() must be non-null for every comment; otherwise binding this row throws a
        // NullPointerException.
        tvUserName.setText(bean.getComentUser().getName());
        tvCommentContent.setText(bean.getComment());
    }
}
