/*
 * Shows one tile with a label, a top icon and a count badge, filled from a ViewListItemBean
 * through bindData, and forwards taps on the label to a listener set from outside. getBindData
 * returns the bean bound last, so a caller can tell which tile was tapped.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.ViewListItemBean;

public class WaitApprovalItemContentItemHolder extends BaseHolder {



    public WaitApprovalItemContentItemHolder(Context context) {
        super(context);
    }

    public WaitApprovalItemContentItemHolder(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_wait_approval_item_content_item;
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        // Wraps content in both directions so that several tiles can sit side by side.
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tvCount)
    TextView tvCount;
    private ViewListItemBean itemBean;
    private View.OnClickListener onClickListener;

    public void bindData(ViewListItemBean itemBean) {
        this.itemBean = itemBean;
        tv.setText(itemBean.getItemName());
        tv.setCompoundDrawablesWithIntrinsicBounds(0, itemBean.getDrawable(),0,0);
        // When Func.toInt of the count is 0, the badge becomes INVISIBLE, which keeps its space in
        // the layout, rather than GONE.
        UIUtils.setVisibility(Func.toInt(itemBean.getCount()) == 0 ? View.INVISIBLE : View.VISIBLE,tvCount);
        // At 99 or more the badge reads "99+", so 99 itself shows "99+"; below that the raw count
        // string is shown.
        tvCount.setText(Func.toInt(itemBean.getCount())>=99 ? "99+" : itemBean.getCount());
    }

    public void setOnClickListener(View.OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    public ViewListItemBean getBindData(){
        return itemBean;
    }

    @OnClick({R.id.tv})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv:
                // Taps made before setOnClickListener is called are ignored.
                if (onClickListener != null)
                    onClickListener.onClick(view);
                break;
        }
    }
}
