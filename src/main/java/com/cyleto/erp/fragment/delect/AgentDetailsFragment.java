/*
 * Shows the details of one agent order held by the host EditFrontMoneyActivity and copies a few of
 * its ids into that activity's request bean. The data reaches the fragment on one of two paths: it
 * is read in onLayoutAfter if already present, or later when a GetIntentionSuccessEvent arrives on
 * the main thread. Both paths call render, which fills the text views, loads the three picture
 * sections and only then makes the next button clickable. Clicking that button sends an
 * EditFrontMoneyChangePagerEvent. The fragment stays registered on the event bus from onCreate to
 * onDestroy so it can receive the late-data event.
 */
package com.cyleto.erp.fragment.delect;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.delect.EditFrontMoneyActivity;
import com.cyleto.erp.bean.AgentDetailBean;
import com.cyleto.erp.bean.RequestEditFrontMoneyBean;
import com.cyleto.erp.event.delect.EditFrontMoneyChangePagerEvent;
import com.cyleto.erp.event.delect.GetIntentionSuccessEvent;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.view.CustomTextView;
import com.quick.core.util.common.DateUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 委托单明细
 */
public class AgentDetailsFragment extends BaseFragment {
  @BindView(R.id.tvNum)
  TextView tvNum;
  @BindView(R.id.tvDealType)
  TextView tvDealType;
  @BindView(R.id.tvState)
  TextView tvState;
  @BindView(R.id.tvHouseSource)
  TextView tvHouseSource;
  @BindView(R.id.tvShowLookNum)
  TextView tvShowLookNum;
  @BindView(R.id.tvCustomer)
  TextView tvCustomer;
  @BindView(R.id.tvPhoneNum)
  TextView tvPhoneNum;
  @BindView(R.id.tvDocumentType)
  CustomTextView tvDocumentType;
  @BindView(R.id.tvIDCard)
  CustomTextView tvIDCard;
  @BindView(R.id.tvDesirePrice)
  TextView tvDesirePrice;
  @BindView(R.id.tvTaxPayType)
  TextView tvTaxPayType;
  @BindView(R.id.tvPayState)
  TextView tvPayState;
  @BindView(R.id.tvAgentEnsureMoney)
  TextView tvAgentEnsureMoney;
  @BindView(R.id.tvDesireTransactionData)
  TextView tvDesireTransactionData;
  @BindView(R.id.tvEntrustDataRange)
  TextView tvEntrustDataRange;
  @BindView(R.id.tvServicePrice)
  TextView tvServicePrice;
  @BindView(R.id.tvOther)
  TextView tvOther;
  @BindView(R.id.llPicContent)
  LinearLayout llPicContent;
  @BindView(R.id.scrollView)
  ScrollView scrollView;
  @BindView(R.id.tvShowNext)
  TextView tvShowNext;

  /**
   * Request object obtained from the host activity; render writes the process, house and record
   * ids into it, so it must be read before render runs.
   */
  private RequestEditFrontMoneyBean requestBean;
  /**
   * Value of the launching intent's "taskName" extra, shown in the state row; it is null if the
   * extra is absent.
   */
  private String taskName;
  /**
   * Stays null until a render has completed; the event handler renders only while it is still
   * null.
   */
  private AgentDetailBean bean;
  /**
   * Picture sections for the contract, proxy letter and principal ID-card photos; they are created
   * in onLayoutAfter and filled by render, so they must exist before render runs.
   */
  private ShowPicHolder holder1;
  private ShowPicHolder holder2;
  private ShowPicHolder holder3;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBusUtil.register(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBusUtil.unregister(this);
  }

  @Override
  public void onLayoutBefore() {
    super.onLayoutBefore();
    // Both values are read here because render uses them; the cast assumes the host is an
    // EditFrontMoneyActivity and throws ClassCastException otherwise.
    taskName = _activity.getIntent().getStringExtra("taskName");
    requestBean = ((EditFrontMoneyActivity) _activity).getRequestBean();
  }

  @Override
  protected int onLayoutId() {
    return R.layout.frag_agent_detail;
  }

  @Override
  public void onLayoutAfter() {
    super.onLayoutAfter();

    // Kept unclickable until render succeeds, so the next page cannot be requested before the
    // request bean holds the ids.
    tvShowNext.setClickable(false);

    // This local shadows the field, which is set only after render returns; if the bean is null
    // here, rendering is left to the GetIntentionSuccessEvent handler.
    AgentDetailBean bean = ((EditFrontMoneyActivity) _activity).getAgentDetailBean();

    // The title padding above and below each section is 10 dp, converted to pixels.
    int dp10 = TDevice.dpToPixel(10);//10dp
    // The three holders share the container and the same styling and differ only in title; they
    // are created before any render because render calls setPic on them.
    holder1 = new ShowPicHolder(_activity, llPicContent)
        .setHasShowTipWithEmptyData(true)
        .setTitleAndTipStyle(Color.DKGRAY, 15)
        .setTitle("承购(租)合同附件").setTitleContentPadding(0, dp10, 0, dp10);

    holder2 = new ShowPicHolder(_activity, llPicContent)
        .setHasShowTipWithEmptyData(true)
        .setTitleAndTipStyle(Color.DKGRAY, 15)
        .setTitle("委托书")
        .setTitleContentPadding(0, dp10, 0, dp10);

    holder3 = new ShowPicHolder(_activity, llPicContent)
        .setHasShowTipWithEmptyData(true)
        .setTitleAndTipStyle(Color.DKGRAY, 15)
        .setTitle("委托人身份证")
        .setTitleContentPadding(0, dp10, 0, dp10);

    if (bean != null) {
      render(bean);
      this.bean = bean;
    }
  }


  @OnClick({R.id.tvShowNext})
  public void onClick(View view) {
    // Only tvShowNext is bound to this handler, and it sends true through the pager-change event
    // singleton.
    switch (view.getId()) {
      case R.id.tvShowNext:
        EditFrontMoneyChangePagerEvent.getInstance().send(true);
        break;
    }

  }

  /**
   * Each row is built from the view's current text plus the value, so the layout's label text
   * becomes the prefix; a second render on the same views would build on already filled text,
   * which is why the event handler checks this.bean.
   */
  private void render(AgentDetailBean bean) {
    if (bean != null && bean.getData() != null) {

      // All three dates are converted to yyyy-MM-dd strings up front for the date rows below.
      String dealDate = DateUtil.convertDate(bean.getData().getDealDate(), "yyyy-MM-dd");
      String beginEntrustDate = DateUtil.convertDate(bean.getData().getBeginEntrustDate(), "yyyy-MM-dd");
      String endEntrustDate = DateUtil.convertDate(bean.getData().getEndEntrustDate(), "yyyy-MM-dd");

      tvState.setText(StrOperateUtils.checkAndConcat(tvState.getText(), taskName));
      tvNum.setText(StrOperateUtils.checkAndConcat(tvNum.getText(), bean.getData().getSn()));
      tvShowLookNum.setText(StrOperateUtils.checkAndConcat(tvShowLookNum.getText(), bean.getData().getHouseLookSn()));
      tvHouseSource.setText(StrOperateUtils.checkAndConcat(tvHouseSource.getText(), bean.getData().getHouseName()));
      tvCustomer.setText(StrOperateUtils.checkAndConcat(tvCustomer.getText(), bean.getData().getCustomerName()));
      // The phone row is replaced rather than prefixed, and shows "-" when the number is null or
      // empty.
      tvPhoneNum.setText(TextUtils.isEmpty(bean.getData().getCustomerPhone()) ? "-" : bean.getData().getCustomerPhone());
      tvDealType.setText(StrOperateUtils.checkAndConcat(tvDealType.getText(), bean.getData().getDealTypeLabel()));
      tvDocumentType.setText(StrOperateUtils.checkAndConcat(tvDocumentType.getText(), bean.getData().getDocumentTypeLabel()));

      // The document type code picks the number field and the label: "1" means passport, "3" means
      // business licence, and anything else, null included, means ID card. The fallback label is
      // appended only when the bean's label is empty; for example, type "3" with an empty label
      // shows the licence number and appends 营业执照 to the document type row.
      if ("1".equals(bean.getData().getDocumentType())) { // 护照
        tvIDCard.setOriginalText("护照：");
        tvIDCard.setConcatText(bean.getData().getPassport());
        if (TextUtils.isEmpty(bean.getData().getDocumentTypeLabel())) {
          tvDocumentType.setText(StrOperateUtils.checkAndConcat(tvDocumentType.getText(), "护照"));
        }
      } else if ("3".equals(bean.getData().getDocumentType())) { // 营业执照
        tvIDCard.setOriginalText("营业执照：");
        tvIDCard.setConcatText(bean.getData().getBusinessLicense());
        if (TextUtils.isEmpty(bean.getData().getDocumentTypeLabel())) {
          tvDocumentType.setText(StrOperateUtils.checkAndConcat(tvDocumentType.getText(), "营业执照"));
        }
      } else { // 其它全按身份证处理
        tvIDCard.setOriginalText("身份证：");
        tvIDCard.setConcatText(bean.getData().getIdNumber());
        if (TextUtils.isEmpty(bean.getData().getDocumentTypeLabel())) {
          tvDocumentType.setText(StrOperateUtils.checkAndConcat(tvDocumentType.getText(), "身份证"));
        }
      }
      tvDesirePrice.setText(StrOperateUtils.checkAndConcat(tvDesirePrice.getText(), String.valueOf(bean.getData().getExpPrice())));

      // The tax-payment row is shown for a sale, recognised by the label 买卖 or the deal type code
      // "1", and hidden otherwise; its text is filled either way.
      if ("买卖".equals(bean.getData().getDealTypeLabel()) || "1".equals(bean.getData().getDealType())) {
        tvTaxPayType.setVisibility(View.VISIBLE);
      } else {
        tvTaxPayType.setVisibility(View.GONE);
      }

      tvTaxPayType.setText(StrOperateUtils.checkAndConcat(tvTaxPayType.getText(), bean.getData().getTaxesTypeLabel()));
      tvPayState.setText(StrOperateUtils.checkAndConcat(tvPayState.getText(), bean.getData().getPayTypeLabel()));
      tvAgentEnsureMoney.setText(StrOperateUtils.checkAndConcat(tvAgentEnsureMoney.getText(), String.valueOf(bean.getData().getDeposit())));
      // An empty service charge is shown as 0.
      tvServicePrice.setText(StrOperateUtils.checkAndConcat(tvServicePrice.getText(), TextUtils.isEmpty(bean.getData().getSerCharge()) ? "0" : bean.getData().getSerCharge()));
      tvDesireTransactionData.setText(StrOperateUtils.checkAndConcat(tvDesireTransactionData.getText(), dealDate));
      // Produces begin date, 至 (to), end date, and only the begin date follows the row's label.
      tvEntrustDataRange.setText(StrOperateUtils.checkAndConcat(tvEntrustDataRange.getText(), beginEntrustDate).concat("至").concat(endEntrustDate));

      // Empty remarks show 无 (none).
      if (TextUtils.isEmpty(bean.getData().getRemarks())) {
        tvOther.setText(StrOperateUtils.checkAndConcat(tvOther.getText(), "无"));
      } else {
        tvOther.setText(StrOperateUtils.checkAndConcat(tvOther.getText(), bean.getData().getRemarks()));
      }

      // Copies the ids that later steps read from the request bean; getHouse must already return
      // an object here.
      requestBean.setProcessInstanceId(bean.getData().getProcessInstanceId());
      requestBean.getHouse().setId(bean.getData().getHouseId());
      requestBean.setHouseName(bean.getData().getHouseName());

      // The record id is overwritten only when the bean carries a non-empty earnest id; otherwise
      // the request bean keeps whatever id it had.
      if (bean.getData().getShEarnest() != null && !TextUtils.isEmpty(bean.getData().getShEarnest().getId())) {
        requestBean.setId(bean.getData().getShEarnest().getId());
      }

      holder1.setPic(bean.getData().getContractPhoto());
      holder2.setPic(bean.getData().getProxyPhoto());
      holder3.setPic(bean.getData().getAssigneeIdPhoto());

      // Enabled only here, after every field and id has been set.
      tvShowNext.setClickable(true);

    } else {
      // A missing bean or missing data leaves the next button unclickable and shows a 请求出错
      // (request error) toast.
      Utils.showToast("请求出错");
    }
  }


  /**
   * Runs on the main thread because render touches views; it reads the bean again from the
   * activity rather than from the event.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(GetIntentionSuccessEvent event) {
    AgentDetailBean bean = ((EditFrontMoneyActivity) _activity).getAgentDetailBean();

    // Once-only guard for the event only. Whichever path sees the bean first renders it, and
    // this.bean is set only after render returns.
    if (bean != null && this.bean == null) {
      render(bean);
      this.bean = bean;
    }
  }
}
