/*
 * Shows the current user's name and office in an offset-account application header, together with
 * a count text. The user name and office are read once, after the layout is ready, from stored
 * user properties. setCount can then update the count at any later time.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.view.CustomTextView;

public class AddOffsetAccountApplyHeaderHolder extends BaseHolder {
    @BindView(R.id.tvUser)
    TextView tvUser;
    @BindView(R.id.tvDept)
    TextView tvDept;
    @BindView(R.id.tvCount)
    CustomTextView tvCount;

    public AddOffsetAccountApplyHeaderHolder(Context context) {
        super(context);
    }

    public AddOffsetAccountApplyHeaderHolder(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_add_offset_account_apply_header;
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        // Full parent width, content height. Margin params are returned so that a parent can apply
        // margins to the header.
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Either property falls back to an empty string when it is missing, so the TextViews show
        // blank text rather than failing.
        String dept = SpUtil.getProperty(SpHelper.getUser(), "officeName", "");
        tvUser.setText(SpUtil.getProperty(SpHelper.getUser(), "userName", ""));
        tvDept.setText(dept);
    }

    /**
     * Passes the value to CustomTextView.setConcatText. It must only be called after onLayoutAfter
     * has bound tvCount.
     */
    public void setCount(String count) {
        tvCount.setConcatText(count);
    }
}
