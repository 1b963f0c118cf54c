/*
 * A screen where a reviewer accepts or rejects the return of a recommended customer, and a
 * non-empty opinion is required. onLayoutBefore creates the DAO and registers this activity for
 * its callbacks. onLayoutAfter sets the title and shows the text from the "strExtra" intent extra.
 * A tap on either button checks the opinion and sends the "itemId" extra, the button's tag and the
 * opinion. When the matching response succeeds, the screen shows a toast, sends a refresh event
 * and closes.
 */
package com.cyleto.erp.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;

public class RecommendCustomerReturnConfirmActivity extends SubBaseActivity {
  private BusinessDao dao;
  @BindView(R.id.titleView)
  TitleView titleView;
  @BindView(R.id.tvTitleDesc)
  CustomTextView tvTitleDesc;
  @BindView(R.id.tv)
  TextView tv;
  @BindView(R.id.etReason)
  EditText etReason;
  @BindView(R.id.tvSize)
  TextView tvSize;
  @BindView(R.id.tvReject)
  TextView tvReject;
  @BindView(R.id.tvAgree)
  TextView tvAgree;
  @BindView(R.id.llBottom)
  LinearLayout llBottom;

  @Override
  protected void onLayoutBefore() {
    super.onLayoutBefore();
    // The DAO is created before the layout exists, so it is ready before any button can be tapped.
    dao = new BusinessDao(_activity);
    // This registration is what routes the DAO's responses to onApiSuccess below.
    dao.addApiCallBack(this);
  }

  @Override
  protected int onLayoutId() {
    return R.layout.activity_recommend_customer_return_confirm;
  }

  @Override
  protected void onLayoutAfter() {
    super.onLayoutAfter();
    titleView.setTitle("退回确认", true, false);
    tvTitleDesc.setConcatText("*", -107735);
    tv.setText(getIntentStr("strExtra"));
  }

  @Override
  @OnClick({R.id.tvReject, R.id.tvAgree})
  public void onClick(View view) {
    switch (view.getId()) {
      // Reject and agree share one path, and only the tag of the tapped view differs.
      case R.id.tvReject:
      case R.id.tvAgree:
        // The text is trimmed so that whitespace-only input counts as empty. For example, "  "
        // becomes "", which shows the toast and returns without sending.
        String reason = etReason.getText().toString().trim();
        if(TextUtils.isEmpty(reason)){
          ToastUtil.showToast("请输入审核意见");
          return;
        }
        // the clicked view's tag tells the server which decision was made
        dao.recCustomerConfirmRackRecCustomer(getIntentStr("itemId"), (String) view.getTag(), reason);
        break;
    }
  }

  @Override
  public void onApiSuccess(String url, String object) {
    super.onApiSuccess(url, object);
    // onApiSuccess gets the result of any request this DAO makes, so the URL is checked and only
    // the confirm request closes the screen.
    if("/m/oa/recCustomer/confirmRackRecCustomer".equals(url)){
      ToastUtil.showToast("提交成功");
      //审核成功后, 刷新列表
      RefreshAdapterEvent.getInstance().send(RecommendCustomerListActivity.TAG);
      finish();
    }
  }
}
