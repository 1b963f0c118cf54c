/*
 * Displays an area's name and, when present, its full name in full-width parentheses. Tapping the
 * row posts the bound ItemAreaBean, together with the intent's "tag" string, through
 * SelectAreaEvent and finishes the activity.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ItemAreaBean;
import com.cyleto.erp.event.SelectAreaEvent;

/**
 * 选择区域   区域名称子item
 */
public class SelectAreaWrapper extends BaseRecyclerViewWrapper<ItemAreaBean> {

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.tvFullName)
    TextView tvFullName;

    /**
     * Updated by bindData and read by the click listener that onLayoutAfter installs once.
     */
    private ItemAreaBean item;

    public SelectAreaWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public SelectAreaWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    protected int onItemLayoutId() {
        return R.layout.item_select_area;
    }

    protected void onLayoutAfter() {
        super.onLayoutAfter();

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectAreaEvent.getInstance().send(item, _activity.getIntentStr("tag"));
                _activity.finish();
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);

        tvName.setText(item.getName());
        // An empty full name leaves the second text blank instead of showing empty parentheses.
        tvFullName.setText(TextUtils.isEmpty(item.getFullName()) ? "" : "（".concat(item.getFullName()).concat("）"));
    }
}
