/*
 * Renders one follow-up record as a step in a vertical timeline. bindData chooses the marker,
 * spacing and connector views from the row's position: the first row differs from the rest, and
 * the last row shows an extra tail view. It then shows the record's creator and date, and splits
 * attr1 on spaces into a title and a message.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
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

public class RecommendCustomerDetailReturnWrapper extends BaseRecyclerViewWrapper<FollowRecordListRecommendBean.ListBean> {
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.ivPoint2)
    ImageView ivPoint2;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvUserName)
    CustomTextView tvUserName;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.ivPoint)
    ImageView ivPoint;
    @BindView(R.id.ivPlay)
    ImageView ivPlay;
    @BindView(R.id.tvMaxVoiceLength)
    TextView tvMaxVoiceLength;
    @BindView(R.id.pbVoiceProgress)
    ProgressBar pbVoiceProgress;
    @BindView(R.id.llVoiceContent)
    LinearLayout llVoiceContent;

    private FollowRecordListRecommendBean.ListBean item;
    @BindView(R.id.tvMsg)
    TextView tvMsg;

    public RecommendCustomerDetailReturnWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public RecommendCustomerDetailReturnWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_recommend_customer_detail_return;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The selection states are fixed once here; bindData only switches which of the two
        // markers is visible.
        ivPoint.setSelected(true);
        ivPoint2.setSelected(false);
    }

    @Override
    public void bindData(int position) {
        // Position 0 shows the top space, the first marker and a selected date; every later row
        // hides the space and shows the second marker instead.
        if (position == 0) {
            UIUtils.setVisibility(View.VISIBLE, space);
        } else {
            UIUtils.setVisibility(View.GONE, space);
        }
        if (position == 0) {
            UIUtils.setVisibility(View.INVISIBLE, ivPoint2);
            UIUtils.setVisibility(View.VISIBLE, ivPoint);
            tvDate.setSelected(true);
        } else {
            UIUtils.setVisibility(View.VISIBLE, ivPoint2);
            UIUtils.setVisibility(View.INVISIBLE, ivPoint);
            tvDate.setSelected(false);
        }

        // view2 appears only on the last row and view only on the first, e.g. in a list of 3, row
        // 0 shows view and row 2 shows view2.
        UIUtils.setVisibility(position == adapter.getData().size() - 1 ? View.VISIBLE : View.GONE, view2);
        UIUtils.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE, view);
        item = getItem(position);
        tvUserName.setConcatText(item.getCreateBy() == null ? "-" : item.getCreateBy().getName());
        tvDate.setText(StrOperateUtils.handleEmptyData(item.getCreateDate(), "-"));
        UIUtils.setVisibility(View.VISIBLE, tvTitle);
        String[] s = StrOperateUtils.handleEmptyData(item.getAttr1(), "").split(" ");
        // For example, "A B" gives title "A" and message "B", and "A B C" also gives "A" and "B".
        // A single word leaves the title empty and puts the whole attr1 in the message.
        if (s.length < 2 || TextUtils.isEmpty(s[1])) {
            tvTitle.setText("");
            tvMsg.setText(item.getAttr1());
        } else {
            tvTitle.setText(s[0]);
            tvMsg.setText(s[1]);
        }
    }
}
