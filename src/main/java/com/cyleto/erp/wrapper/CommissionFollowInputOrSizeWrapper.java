/*
 * Binds the row that holds a free-text note with a 100-character counter and a toggle over the
 * follow history. A text watcher writes the trimmed note back into the bound bean. It is guarded
 * by isBindData so that text set during binding is not echoed into the bean. Tapping the history
 * label flips the bean's hide flag, removes or re-adds its child rows in the adapter's data list,
 * and then redraws.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewCommissionFollowInputOrSizeBean;

public class CommissionFollowInputOrSizeWrapper extends BaseRecyclerViewWrapper<ViewCommissionFollowInputOrSizeBean> {

    @BindView(R.id.etOther)
    EditText etOther;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.tvFollowSize)
    TextView tvFollowSize;

    private ViewCommissionFollowInputOrSizeBean   item;
    /**
     * False while bindData fills the field; the watcher stores text into item only while this is
     * true.
     */
    private boolean                               isBindData;

    public CommissionFollowInputOrSizeWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public CommissionFollowInputOrSizeWrapper(SubBaseActivity _activity, ViewGroup _parent) {
        super(_activity, _parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_commission_follow_input_or_size;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // The limit of 100 passed here matches the "/100" shown by the counter.
        UIUtils.setEtFilters(etOther, 100);
        tvSize.setText(String.valueOf(etOther.getText().toString().trim().length()).concat("/100"));

        etOther.addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);

                // The counter uses the trimmed length, so leading and trailing spaces are not
                // counted: "  ab " shows "2/100".
                tvSize.setText(String.valueOf(etOther.getText().toString().trim().length()).concat("/100"));

                if (isBindData) {
                    item.setOther(etOther.getText().toString().trim());
                }
            }
        });
    }

    @Override
    public void bindData(int index) {

        // Cleared before setText so the watcher does not write the bean's own note back into it in
        // trimmed form. It is set again at the end so that later typing is stored.
        isBindData = false;

        item = getItem(index);

        etOther.setText(item.getOther());

        String statusTag;
        // followSize is compared with the number of children. With followSize 8 and 5 children the
        // label uses the "latest 5" wording; otherwise it gives the total using the children
        // count.
        if (Func.toInt(item.getFollowSize()) > item.getChilds().size()) {
            statusTag = "维护历史 (只展示最新".concat(String.valueOf(item.getChilds().size())).concat("条)");
        } else {
            statusTag = "维护历史 (共".concat(String.valueOf(item.getChilds().size())).concat("条)");
        }

        // The styled range runs from index 4, just after the four-character heading, to the end of
        // the text.
        tvFollowSize.setText(UIUtils.getSpannableString(statusTag, 0xFF899097, 12, 4, statusTag.length()));
        tvFollowSize.setSelected(item.isHide());

        isBindData = true;
    }

    @Override
    @OnClick({R.id.tvFollowSize})
    public void onClick(View _view) {

        switch (_view.getId()) {
            case R.id.tvFollowSize:

                item.setHide(!item.isHide());

                tvFollowSize.setSelected(item.isHide());

                if (item.isHide()) {
                    // removeAll drops every entry equal to a child. addAll appends the children at
                    // the end of the data list, not directly after this row.
                    adapter.getData().removeAll(item.getChilds());
                } else {
                    adapter.getData().addAll(item.getChilds());
                }

                adapter.notifyDataSetChanged();

            break;
        }
    }
}
