/*
 * Draws one row of a recommended follow-record timeline: a dot, a date, the follower's name, a
 * title and a message. The first row gets a top spacer, the highlighted dot and a selected date,
 * and later rows get the plain dot; separate connector views are shown only on the first or last
 * row. The title and message both come from the single attr1 string, split at its first full-width
 * colon, with a default title when there is no colon.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.FollowRecordListRecommendBean;
import com.cyleto.erp.view.CustomTextView;

public class CustomerDetailFollowRecommendWrapper extends BaseRecyclerViewWrapper<FollowRecordListRecommendBean.ListBean> {
    private FollowRecordListRecommendBean.ListBean item;

    @BindView(R.id.ivPoint)
    ImageView ivPoint;
    @BindView(R.id.ivPoint2)
    ImageView ivPoint2;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tvUserName)
    CustomTextView tvUserName;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tvMaxVoiceLength)
    TextView tvMaxVoiceLength;
    @BindView(R.id.pbVoiceProgress)
    ProgressBar pbVoiceProgress;
    @BindView(R.id.ivPlay)
    ImageView ivPlay;
    @BindView(R.id.llVoiceContent)
    LinearLayout llVoiceContent;

    public CustomerDetailFollowRecommendWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CustomerDetailFollowRecommendWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_customer_detail_follow_recommend;
    }

    /**
     * Selected states are fixed once per layout, and bindData only switches which of the two dots
     * is visible, so each dot keeps its own look.
     */
    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        ivPoint.setSelected(true);
        ivPoint2.setSelected(false);
    }

    @Override
    public void bindData(int position) {
        if (position == 0) {
            UIUtils.setVisibility(View.VISIBLE, space);
        } else {
            UIUtils.setVisibility(View.GONE, space);
        }
        // INVISIBLE rather than GONE keeps the hidden dot's space, so dots on the first and later
        // rows stay aligned.
        if (position == 0) {
            UIUtils.setVisibility(View.INVISIBLE, ivPoint2);
            UIUtils.setVisibility(View.VISIBLE, ivPoint);
            tvDate.setSelected(true);
        } else {
            UIUtils.setVisibility(View.VISIBLE, ivPoint2);
            UIUtils.setVisibility(View.INVISIBLE, ivPoint);
            tvDate.setSelected(false);
        }
        //最后一条竖线
        UIUtils.setVisibility(position == adapter.getData().size() - 1 ? View.VISIBLE : View.GONE, view2);
        //第一条
        UIUtils.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE, view);
        item = getItem(position);
        //跟进人
        tvUserName.setConcatText(item.getCreateBy() == null ? "-" : StrOperateUtils.handleEmptyData(item.getCreateBy().getName(), "-"));
        //follow time
        tvDate.setText(StrOperateUtils.handleEmptyData(item.getCreateDate(), "-"));
        //标题：冒号前的内容，默认维护记录
        UIUtils.setVisibility(View.VISIBLE, tvTitle);
        tvTitle.setText("维护记录");
        String str = StrOperateUtils.handleEmptyData(item.getAttr1(), "");
        // Only the first full-width colon counts; an ASCII colon does not split the text.
        int indexs = str.indexOf("：");
        if (indexs != -1) {
            tvTitle.setText(str.substring(0, indexs));
        }
        //msg：维护内容
        if (!(indexs == -1 || indexs + 1 >= str.length())) {
            tvMsg.setText(str.substring(indexs + 1));
        } else {
            tvMsg.setText(str);
        }
    }
}
