/*
 * Renders one offset-account row with a check mark, a type label, an optional full name and a
 * formatted amount, and toggles the row in the adapter's shared check-data collection on tap. Rows
 * whose isDisabled value is the string "true" get a non-selectable hook icon and ignore taps.
 * Every toggle calls notifyDataSetChanged, so all rows rebind and redraw their selected state from
 * that collection.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultSelectOffsetAccountBean;
import com.cyleto.erp.view.CustomTextView;

public class SelectOffsetAccountWrapper extends BaseRecyclerViewWrapper<ResultSelectOffsetAccountBean.DataBean> {
    @BindView(R.id.line)
    View line;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tvName)
    CustomTextView tvName;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvCount)
    TextView tvCount;

    public SelectOffsetAccountWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public SelectOffsetAccountWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_select_offset_account;
    }

    @Override
    public void bindData(int position) {
        // The divider is hidden only above the first row. INVISIBLE is used rather than GONE, so
        // the divider still takes up its space.
        UIUtils.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE, line);

        final ResultSelectOffsetAccountBean.DataBean item = getItem(position);
        // Only the exact string "true" counts as disabled. Null or any other value is treated as
        // enabled.
        if ("true".equals(item.getIsDisabled())) {
            tvType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_hook_un_select_un_able, 0, 0, 0);
            tvType.setTextColor(0xFF899097);
            tvCount.setTextColor(0xFF899097);
        } else {
            tvType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.drawable_hook_selector, 0, 0, 0);
            tvType.setTextColor(0xFF253747);
            tvCount.setTextColor(0xFF253747);
            // Selection is read from the adapter's check data on every bind, so the mark stays
            // correct when rows are recycled.
            tvType.setSelected(adapter.getCheckData().contains(item));
        }
        tvType.setText(item.getTypeLabel());
        // The name view is removed from the layout when the full name is null or empty.
        UIUtils.setVisibility(!TextUtils.isEmpty(item.getFullname()) ? View.VISIBLE : View.GONE, tvName);
        tvName.setConcatText(item.getFullname());
        tvCount.setText(StrOperateUtils.handleMoney(item.getNumber()));

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled state is checked again at tap time. The toggle adds the item if it is
                // absent and removes it if present, relying on the collection's contains and
                // equals.
                if (!"true".equals(item.getIsDisabled())) {
                    if (adapter.getCheckData().contains(item)) {
                        adapter.getCheckData().remove(item);
                    } else {
                        adapter.getCheckData().add(item);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
