/*
 * Binds one free-text answer row of a follow-up form: it shows the question, a counter measured
 * against 50, and copies the trimmed input into the row's bean as the user types. One text
 * listener is attached per view in onLayoutAfter, while bindData reruns each time the view is
 * reused, so the item field and the isBindData flag route that one listener to the bean currently
 * shown.
 */
package com.cyleto.erp.wrapper;

import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewSubmitFollowInputBean;

/**
 * 回访填写
 */
public class SubmitFollowInputWrapper extends BaseRecyclerViewWrapper<ViewSubmitFollowInputBean> {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etOther)
    EditText etOther;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.line)
    View line;

    private ViewSubmitFollowInputBean item;
    /**
     * Cleared during bindData so that the setText there is not written back into the bean as if
     * the user had typed it.
     */
    private boolean isBindData;

    public SubmitFollowInputWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    public SubmitFollowInputWrapper(SubBaseActivity activity) {
        super(activity);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_submit_follow_input;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        UIUtils.setEtFilters(etOther, 50);
        etOther.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, binding included; typing "abc" shows 3/50.
                tvSize.setText(etOther.getText().length() + "/50");
                if (isBindData) {
                    item.setInput(etOther.getText().toString().trim());
                }
            }
        });
        tvSize.setText(etOther.getText().length() + "/50");
    }

    @Override
    public void bindData(int position) {
        isBindData = false;
        // Hides the divider above the first row; INVISIBLE keeps its space, unlike GONE.
        UIUtils.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE, line);
        item = getItem(position);

        tvTitle.setText(item.getData().getContent());

        etOther.setText(item.getInput());
        isBindData = true;
    }
}
