/*
 * Shows the deposit detail tab as up to two sections: a refund section and a payment section, each
 * with a child fragment and a status label. onLayoutAfter reads the intent extras, shows or hides
 * the refund section and adds the child fragments. bindData and onFragmentVisibleChange decide
 * when incoming data is rendered. renderData passes every data object to the children but sets the
 * status labels only on its first run.
 */
package com.cyleto.erp.fragment;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.PayEarnestBean;
import com.cyleto.erp.bean.ResultBackEarnest;
import com.cyleto.erp.bean.ResultSignDetailBean;

/**
 * 定金详情信息fragment
 */
public class DepositDetailInfoFrag extends BaseWithTitleFragment<ResultSignDetailBean> {

    @BindView(R.id.tvStatus1)
    TextView tvStatus1;

    @BindView(R.id.llTitleContent1)
    LinearLayout llTitleContent1;

    @BindView(R.id.flDepositContent1)
    FrameLayout flDepositContent1;

    @BindView(R.id.tvStatus2)
    TextView tvStatus2;

    @BindView(R.id.llTitleContent2)
    LinearLayout llTitleContent2;

    @BindView(R.id.flDepositContent2)
    FrameLayout flDepositContent2;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.view)
    View view;

    private SignDetailEarnestRefundInfoFrag refundFrag;

    private SignDetailDepositPayInfoFrag payFrag;

    /**
     * Read from the "booleanKey" intent extra. When true, the refund section and its child
     * fragment exist.
     */
    private boolean isRefund;
    private String statusLabel;
    /**
     * Set by the first renderData call, so the status labels and section visibility are set only
     * once.
     */
    private boolean isInit;
    private boolean isVisible;
    /**
     * Holds data received while hidden, which is rendered when the fragment next becomes visible.
     * It is never cleared, so each later showing renders it again.
     */
    private ResultSignDetailBean initData;

    @Override
    protected int onLayoutId() {
        return R.layout.frag_deposit_detail_info;
    }


    @Override
    public String getTitle() {
        return "定金";
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        isRefund = getIntentBoolean("booleanKey", false);
        statusLabel = getIntentStr("status");
        // One transaction adds both children. refundFrag is created only in refund mode and
        // otherwise stays null, so renderData skips it.
        FragmentTransaction trans = fm.beginTransaction();
        if (isRefund) {
            UIUtils.setVisibility(View.VISIBLE, tvStatus1, llTitleContent1, flDepositContent1, view);
            refundFrag = BaseFragment.newInstance(SignDetailEarnestRefundInfoFrag.class);
            trans.add(R.id.flDepositContent1, refundFrag, refundFrag.getClass().getSimpleName());
        } else {
            UIUtils.setVisibility(View.GONE, tvStatus1, llTitleContent1, flDepositContent1, view);
        }
        payFrag = BaseFragment.newInstance(SignDetailDepositPayInfoFrag.class);
        trans.add(R.id.flDepositContent2, payFrag, payFrag.getClass().getSimpleName());
        trans.commit();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        if (isVisible && initData != null) {
            renderData(initData);
        }
    }

    @Override
    public void bindData(ResultSignDetailBean data) {
        super.bindData(data);
        // Rendering waits until the fragment is visible. A second bindData while hidden replaces
        // the stored data.
        if (isVisible)
            renderData(data);
        else
            initData = data;
    }

    private void renderData(ResultSignDetailBean data) {
        if (refundFrag != null)
            refundFrag.bindData(data);
        if (payFrag != null) {
            payFrag.bindData(data);
        }
        if (!isInit) {
            isInit = true;
            // Without a refund, the second label shows the intent status. "已放款" gets 0xffc78f20,
            // and any other value, including null, gets 0xfffe5b29.
            if (!isRefund) {
                tvStatus2.setText(statusLabel);
                if ("已放款".equals(statusLabel))
                    tvStatus2.setTextColor(0xffc78f20);
                else
                    tvStatus2.setTextColor(0xfffe5b29);
            } else {
                ResultBackEarnest backEarnest;
                // The refund record comes from the top level, or from shDealReport when the
                // top-level one is null.
                if (data.getData().getBackEarnest() == null) {
                    backEarnest = data.getData().getShDealReport().getBackEarnest();
                } else backEarnest = data.getData().getBackEarnest();
                PayEarnestBean bean = data.getData().getPayEarnest();
                tvStatus1.setText(backEarnest.getStatusLabel());
                if ("待确认".equals(backEarnest.getStatusLabel()))
                    tvStatus1.setTextColor(0xfffe5b29);
                else
                    tvStatus1.setTextColor(0xffc78f20);
                // With a payment record, the second label is fixed to "已放款". Without one, the
                // payment section and the divider view are hidden.
                if (bean != null) {
                    tvStatus2.setText("已放款");
                    tvStatus2.setTextColor(0xffc78f20);
                } else
                    UIUtils.setVisibility(View.GONE, tvStatus2, llTitleContent2, flDepositContent2, view);
            }
        }
    }
}
