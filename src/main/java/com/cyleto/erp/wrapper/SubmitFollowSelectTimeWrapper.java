/*
 * Shows one row with a title and an editable time, and keeps the row's bean in step with the time
 * text. onLayoutAfter attaches a watcher once per view holder. bindData then swaps in a bean and
 * fills the views, and the watcher copies each later change back to that bean. The isBindData flag
 * stops the watcher from writing while bindData is itself setting the text.
 */
package com.cyleto.erp.wrapper;

import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewSubmitFollowSelectTimeBean;

public class SubmitFollowSelectTimeWrapper extends BaseRecyclerViewWrapper<ViewSubmitFollowSelectTimeBean> {

    @BindView(R.id.line)
    View line;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTime)
    TextView tvTime;
    private ViewSubmitFollowSelectTimeBean item;
    /**
     * False while bindData fills the views, so text set by binding is not copied back into a bean
     * as if it were an edit.
     */
    private boolean isBindData;

    public SubmitFollowSelectTimeWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public SubmitFollowSelectTimeWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_submit_follow_select_time;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        tvTime.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // Without this check, the setText in bindData would write the displayed time into
                // whichever bean is held at that moment, which before item is reassigned is the
                // previously bound row's bean.
                if (isBindData) {
                    item.setTime(tvTime.getText().toString().trim());
                }
            }
        });
    }

    @Override
    public void bindData(int position) {
        isBindData = false;
        // INVISIBLE rather than GONE keeps the divider's space on the first row while hiding it.
        UIUtils.setVisibility(position == 0 ? View.INVISIBLE:View.VISIBLE, line);
        item = getItem(position);
        tvTitle.setText(item.getData().getContent());
        tvTime.setText(item.getTime());
        isBindData = true;
    }

    @Override
    @OnClick(R.id.tvTime)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvTime:
                // The extra listener empties tvTime, and the watcher then stores an empty string
                // as the bean's time.
                UIUtils.createTimePicker(_activity, "选择时间", tvTime, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvTime.setText("");
                    }
                }).show();
                break;
        }
    }
}
