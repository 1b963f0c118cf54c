/*
 * Shows one plain phone string as a numbered list row; tapping the number dials it. The title
 * prefix is "联系号码", or the item title of a CallBusinessPhoneAdapter when that title is non-empty.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.IntentUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.CallBusinessPhoneAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;

public class CallPhoneWrapper extends BaseRecyclerViewWrapper<String> {

    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvPhoneTitle)
    TextView tvPhoneTitle;

    public CallPhoneWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CallPhoneWrapper(SubBaseActivity activity, ViewGroup parentView) {
        super(activity, parentView);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_call_phone;
    }

    @Override
    public void bindData(int position) {
        String phone = getItem(position);
        String str = "联系号码";
        if (adapter instanceof CallBusinessPhoneAdapter && !TextUtils.isEmpty(((CallBusinessPhoneAdapter) adapter).getItemTitle())) {
            str = ((CallBusinessPhoneAdapter) adapter).getItemTitle();
        }
        // The numbering is 1-based: position 1 gives "联系号码2:".
        tvPhoneTitle.setText(str.concat(String.valueOf(position + 1)).concat(":"));
        tvPhone.setText(phone);
    }

    @OnClick(R.id.tvPhone)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvPhone:
                // Dials the trimmed text currently shown.
                IntentUtil.callPhoneNumber(_activity, ((TextView) view).getText().toString().trim());
                break;
        }
    }
}
