/*
 * Shows the department and user name from reimbursement form data in a header row that fills the
 * parent's width and wraps its content's height.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.bean.ResultReimburseFormBean;

public class AddReimburseHeaderHolder extends BaseHolder {

  @BindView(R.id.tvDept)
  TextView  tvDept;
  @BindView(R.id.tvUser)
  TextView tvUser;

  public AddReimburseHeaderHolder(Context context) {
    super(context);
  }

  public AddReimburseHeaderHolder(Context context, ViewGroup parentView) {
    super(context, parentView);
  }

  @Override
  public int onLayoutId() {
    return R.layout.view_add_reimburse_header;
  }

  @Override
  protected ViewGroup.LayoutParams onGetLayoutParams() {
    return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  /**
   * initData must not be null, but a missing user is allowed. In that case both labels are set to
   * an empty string rather than keeping stale text.
   */
  public void bindData(ResultReimburseFormBean.DataBean initData) {
    tvDept.setText(initData.getUser()==null?"":initData.getUser().getOfficeName());
    tvUser.setText(initData.getUser()==null?"":initData.getUser().getUserName());
  }
}
