/*
 * Shows one refund-scheme row holding only the down payment, written as an amount in units of ten
 * thousand yuan (万元).
 */
package com.cyleto.erp.wrapper;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ShHouseSchemesBean;

public class OneTimePayAllWrapper extends BaseRecyclerViewWrapper<ShHouseSchemesBean.ShHouseItemRefundBean> {
  @BindView(R.id.tvOneTimePayAll)
  TextView tvOneTimePayAll;

  public OneTimePayAllWrapper(SubBaseActivity activity) {
    super(activity);
  }

  public OneTimePayAllWrapper(SubBaseActivity activity, ViewGroup parent) {
    super(activity, parent);
  }

  @Override
  protected int onItemLayoutId() {
    return R.layout.item_one_time_pay_all;
  }

  @Override
  public void bindData(int position) {
    ShHouseSchemesBean.ShHouseItemRefundBean item = getItem(position);
    // The fallback "0" is passed to handleEmptyData so that an empty down payment still reads as a
    // number followed by the unit.
    tvOneTimePayAll.setText(StrOperateUtils.handleEmptyData(item.getDownPayment(), "0").concat("万元"));
  }
}
