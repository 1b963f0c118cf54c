/*
 * Shows the receipt picture of a signed deal's refund. Data bound while the fragment is hidden is
 * kept, and the picture is chosen once when the fragment becomes visible. The earnest record's
 * receipt wins, then the deal report's.
 */
package com.cyleto.erp.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.bean.ResultSignDetailBean;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.view.HeaderScrollHelper;

/**
 * 签单详情-退款-收据
 */
public class SignDetailRefundReceiptFrag extends BaseWithTitleFragment<ResultSignDetailBean> implements HeaderScrollHelper.ScrollableContainer {

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;

    /**
     * isInit makes renderData choose the picture only once; initData holds data bound while
     * hidden.
     */
    private boolean isInit;
    private boolean isVisible;
    private ResultSignDetailBean initData;

    private ShowPicHolder holder2;

    @Override
    public String getTitle() {
        return "收据";
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_sign_detail_refund_receipt;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        holder2 = new ShowPicHolder(_activity, llPicContent)
                .setTitle("收据").setHasShowTipWithEmptyData(true);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        if (isVisible) {
            if (initData != null)
                renderData(initData);
        }
    }

    @Override
    public void bindData(ResultSignDetailBean data) {
        super.bindData(data);
        if (isVisible) {
            renderData(data);
        } else {
            initData = data;
        }
    }

    private void renderData(ResultSignDetailBean data) {
        if (!isInit) {
            isInit = true;
            // The earnest receipt is used only when it is non-empty; a deal report is used
            // whenever it has an id, even if its receipt photo is empty, and with neither the
            // holder is given an empty string.
            if (data.getData().getShEarnest() != null && !TextUtils.isEmpty(data.getData().getShEarnest().getReceiptPhoto())) {
                holder2.setPic(data.getData().getShEarnest().getReceiptPhoto());
            } else if (data.getData().getShDealReport() != null && !TextUtils.isEmpty(data.getData().getShDealReport().getId())) {
                holder2.setPic(data.getData().getShDealReport().getReceiptPhoto());
            } else {
                holder2.setPic("");
            }
        }
    }

    @Override
    public View getScrollableView() {
        return scrollView;
    }
}
