/*
 * Renders one TypeLabelBean as a list row showing its type label, its amount with a currency
 * suffix, and an optional project name. The layout comes from onItemLayoutId, and bindData fills
 * the bound views for each position.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.TypeLabelBean;
import com.cyleto.erp.view.CustomTextView;

public class OffsetAccountApplyObjWrapper extends BaseRecyclerViewWrapper<TypeLabelBean> {


    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tvProject)
    CustomTextView tvProject;

    public OffsetAccountApplyObjWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public OffsetAccountApplyObjWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_offset_account_apply_obj;
    }

    @Override
    public void bindData(int position) {
        TypeLabelBean item = getItem(position);
        tvType.setText(item.getTypeLabel());
        // numberStrHandle receives "0" and true together with the number, and the unit character
        // is appended after the formatted amount.
        tvMoney.setText(TvUtils.numberStrHandle(item.getNumber(), "0", true).concat("元"));
        // The project view is hidden when the full name is null or empty. setConcatText still runs
        // on it, so the view carries the current item's text and not a previous row's when it is
        // reused.
        UIUtils.setVisibility(TextUtils.isEmpty(item.getFullname()) ? View.GONE : View.VISIBLE, tvProject);
        tvProject.setConcatText(item.getFullname());
    }
}
