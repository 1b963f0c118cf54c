/*
 * Builds a list header holding a SelectTypeLayout, stl, and an add button, tvAddPayType.
 * setInitData fills stl from a DictTypeBean's data. Clicking the button passes the first item of
 * stl's current selection to the registered OnSelectTypeItemListener. Without a listener, or with
 * nothing selected, the click has no effect.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.inter.OnSelectTypeItemListener;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.view.comm.SelectTypeLayout;

import java.util.List;

public class AddOwnershipPlanLoanInfoHeaderHolder extends BaseHolder {
    @BindView(R.id.tvAddPayType)
    TextView tvAddPayType;
    @BindView(R.id.stl)
    SelectTypeLayout stl;
    /**
     * Null until setOnSelectTypeItemListener is called; onClick checks for null, so clicks before
     * then are ignored.
     */
    private OnSelectTypeItemListener onSelectTypeItemListener;
    public AddOwnershipPlanLoanInfoHeaderHolder(Context context) {
        super(context);
    }

    public AddOwnershipPlanLoanInfoHeaderHolder(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_add_ownership_plan_loan_info_header;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        ViewGroup.MarginLayoutParams paramsBase =
                new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 10dp bottom margin separates the header from the first list row.
        paramsBase.setMargins(0,0,0,TDevice.dpToPixel(10));
        return paramsBase;
    }

    @OnClick(R.id.tvAddPayType)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAddPayType: {
                if(onSelectTypeItemListener != null) {
                    // The selection comes back as a raw List. Only its first element is cast to
                    // SelectTypeBean and delivered, and an empty selection sends nothing.
                    List dataList = stl.getSelectData();
                    if(dataList.size()>0){
                        onSelectTypeItemListener.onSingleSelect((SelectTypeBean) dataList.get(0));
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    public void setOnSelectTypeItemListener(OnSelectTypeItemListener onSelectTypeItemListener) {
        this.onSelectTypeItemListener = onSelectTypeItemListener;
    }

    public void setInitData(DictTypeBean dictTypeBean) {
        stl.setData(dictTypeBean.getData());
    }
}
