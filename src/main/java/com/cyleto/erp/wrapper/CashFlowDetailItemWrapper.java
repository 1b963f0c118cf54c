/*
 * Shows one cost-share entry of a cash-flow record as two name/value lines in a SameViewsLayout.
 * The first line gives the share basis and the department or project name; the second gives the
 * shared amount.
 */
package com.cyleto.erp.wrapper;

import android.view.Gravity;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultCashFlowRecordViewBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.SameViewsLayout;

public class CashFlowDetailItemWrapper extends BaseRecyclerViewWrapper<ResultCashFlowRecordViewBean.CashFlowRecordShareListBean> {

    @BindView(R.id.svL)
    SameViewsLayout svL;

    public CashFlowDetailItemWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CashFlowDetailItemWrapper(SubBaseActivity activity, ViewGroup parentView) {
        super(activity, parentView);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_cash_flow_detail;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Styling is applied once after layout. It sets 10dp top and bottom padding, gray
        // left-aligned names with 30dp right padding, and dark right-aligned values that fill the
        // remaining width. Empty values show "-". The first name is a placeholder that bindData
        // rewrites.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(10))
                        .setPaddingTop(TDevice.dpToPixel(10))
                        .setItemNameSize(15)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("按部门", "分摊金额（元）").create();
    }

    @Override
    public void bindData(int position) {
        ResultCashFlowRecordViewBean.CashFlowRecordShareListBean item = getItem(position);
        // Type "2" labels the first line 按部门; any other type, including null, gives 按项目.
        svL.getItemName(0).setText("2".equals(item.getType()) ? "按部门" : "按项目");
        // Values fill the lines in order: the name first, then the amount formatted by
        // TvUtils.numberStrHandle.
        svL.setItemValues(item.getName(), TvUtils.numberStrHandle(item.getMoney()));
    }
}
