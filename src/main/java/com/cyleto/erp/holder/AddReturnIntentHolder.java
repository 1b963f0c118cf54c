/*
 * Collects and validates the repayment details of a return-intent form: balance, loan item,
 * amount, date, payment method, payee and bank data, a remark and attachments. onLayoutAfter
 * builds the attachment section and marks the required titles. bindData fills the form from one of
 * two server result types. checkCondition validates the input and, only when every check passes,
 * copies the values into the request bean given by setRequestBean. Call order matters: layout
 * first, then setRequestBean before checkCondition, or validated values are not stored anywhere.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.RegexUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.RequestSaveReturnIntentBean;
import com.cyleto.erp.bean.ResultBackReceiptBean;
import com.cyleto.erp.bean.ResultShIntentionViewBean;
import com.cyleto.erp.view.CustomTextView;
import com.quick.core.util.common.DateUtil;

import java.util.Date;

public class AddReturnIntentHolder extends BaseCycleHolder {

  @BindView(R.id.tvBalanceTitle)
  CustomTextView tvBalanceTitle;
  @BindView(R.id.etBalance)
  EditText etBalance;
  @BindView(R.id.llBalanceContent)
  LinearLayout llBalanceContent;
  @BindView(R.id.tvOtherTitle)
  CustomTextView tvOtherTitle;
  @BindView(R.id.etOther)
  EditText etOther;
  @BindView(R.id.llOther)
  LinearLayout llOther;
  @BindView(R.id.llAddPicContent)
  LinearLayout llAddPicContent;
  @BindView(R.id.tvLoanTypeTitle)
  CustomTextView tvLoanTypeTitle;
  @BindView(R.id.etLoanType)
  TextView etLoanType;
  @BindView(R.id.tvLoanOtherTitle)
  CustomTextView tvLoanOtherTitle;
  @BindView(R.id.etLoanOther)
  EditText etLoanOther;
  @BindView(R.id.llLoanOtherContent)
  LinearLayout llLoanOtherContent;
  @BindView(R.id.tvLoanAccountTitle)
  TextView tvLoanAccountTitle;
  @BindView(R.id.etLoanAccount)
  EditText etLoanAccount;
  @BindView(R.id.tvLoanDateTitle)
  CustomTextView tvLoanDateTitle;
  @BindView(R.id.tvLoanDate)
  TextView tvLoanDate;
  @BindView(R.id.tvReceiptUserNameTitle)
  CustomTextView tvReceiptUserNameTitle;
  @BindView(R.id.etReceiptUserName)
  EditText etReceiptUserName;
  @BindView(R.id.llReceiptUserNameContent)
  LinearLayout llReceiptUserNameContent;
  @BindView(R.id.tvReceiptBankUserNameTitle)
  CustomTextView tvReceiptBankUserNameTitle;
  @BindView(R.id.etReceiptBankUserName)
  EditText etReceiptBankUserName;
  @BindView(R.id.llReceiptBankUserNameContent)
  LinearLayout llReceiptBankUserNameContent;
  @BindView(R.id.tvReceiptBankTitle)
  CustomTextView tvReceiptBankTitle;
  @BindView(R.id.etReceiptBank)
  EditText etReceiptBank;
  @BindView(R.id.llReceiptBankContent)
  LinearLayout llReceiptBankContent;
  @BindView(R.id.tvReceiptBankNumTitle)
  CustomTextView tvReceiptBankNumTitle;
  @BindView(R.id.etReceiptBankNum)
  EditText etReceiptBankNum;
  @BindView(R.id.llReceiptBankNumContent)
  LinearLayout llReceiptBankNumContent;
  /**
   * Created in onLayoutAfter. checkCondition and both bindData overloads dereference it, so they
   * must not run before that.
   */
  private AddImageHolder addImage1;
  /**
   * Replaced by a fresh picker on every date click. Only the latest picker is kept.
   */
  private TimePickerView timePicker;
  /**
   * Stays null until setRequestBean is called. While null, checkCondition validates but stores
   * nothing.
   */
  private RequestSaveReturnIntentBean requestBean;

  public AddReturnIntentHolder(Context context) {
    super(context);
  }

  public AddReturnIntentHolder(Context context, ViewGroup parentView) {
    super(context, parentView);
  }

  @Override
  public int onLayoutId() {
    return R.layout.view_add_return_intent;
  }

  @Override public void onLayoutAfter() {
    super.onLayoutAfter();
    // Builds the attachment picker inside llAddPicContent, giving it a title with an appended
    // asterisk, a top-line background and 10dp top padding converted to pixels.
    addImage1 = new AddImageHolder(_activity, llAddPicContent).setTitle("上传附件", 100,null,0xFF253747).setTitleConcatText("*",0xFFFE5B29).setRootBg(R.drawable.base_bg_with_top_line_dcdee0).setRootPadding(0,TDevice.dpToPixel(10),0,0);
    String text = "本单暂存公司余额 (元)*";
    // The title text ends with the asterisk, so the index arguments text.length()-1 and
    // text.length() refer to that last character.
    UIUtils.setSpannableString(tvBalanceTitle, text, 0xFFFE5B29, 12, text.length() - 1, text.length(), 8, text.length() - 1);
    text = "放款金额 (元)*";
    UIUtils.setSpannableString(tvLoanAccountTitle, text, 0xFFFE5B29, 12, text.length() - 1, text.length(), 4, text.length() - 1);
    // These titles are CustomTextView and get their trailing asterisk through setConcatText rather
    // than a span.
    tvLoanOtherTitle.setConcatText("*", 0xFFFE5B29);
    tvLoanDateTitle.setConcatText("*", 0xFFFE5B29);
    tvLoanTypeTitle.setConcatText("*", 0xFFFE5B29);
    tvReceiptUserNameTitle.setConcatText("*", 0xFFFE5B29);
    tvReceiptBankUserNameTitle.setConcatText("*", 0xFFFE5B29);
    tvReceiptBankTitle.setConcatText("*", 0xFFFE5B29);
    tvReceiptBankNumTitle.setConcatText("*", 0xFFFE5B29);
  }

  public AddImageHolder getAddImage1() {
    return addImage1;
  }

  /**
   * Checks fields in a fixed order and stops at the first failure, showing one toast and returning
   * false. For example, an empty balance is reported even if every other field is also empty.
   */
  @Override
  public boolean checkCondition() {
    String balance = etBalance.getText().toString().trim();//本单暂存公司余额(元)*
    String loanOther = etLoanOther.getText().toString().trim();//放款事项*
    String loanAccount = etLoanAccount.getText().toString().trim();//放款金额(元)*
    String loanDate = tvLoanDate.getText().toString().trim();//放款日期*
    String loanType = etLoanType.getText().toString().trim();//放款方式*
    String receiptUserName = etReceiptUserName.getText().toString().trim();//收款人名称*
    String receiptBankUserName = etReceiptBankUserName.getText().toString().trim();//收款银行开户名称*
    String receiptBank = etReceiptBank.getText().toString().trim();//收款银行,*
    String receiptBankNum = etReceiptBankNum.getText().toString().trim();//收款银行账号*
    // The remark is the only text field not validated, so it may be stored as an empty string.
    String other = etOther.getText().toString().trim();
    if (TextUtils.isEmpty(balance)) {
      ToastUtil.showToast("请输入本单暂存公司余额");
      return false;
    } else if(!RegexUtils.checkAmount(balance)){
      ToastUtil.showToast("请输入正确的余额且只可保留2位小数");
      return false;
    }else if (TextUtils.isEmpty(loanOther)) {
      ToastUtil.showToast("请输入放款事项");
      return false;
    } else if (TextUtils.isEmpty(loanAccount)) {
      ToastUtil.showToast("请输入放款金额");
      return false;
    } else if(!RegexUtils.checkAmount(loanAccount)){
      ToastUtil.showToast("请输入正确的放款金额且只可保留2位小数");
      return false;
    }else if (TextUtils.isEmpty(loanDate)) {
      ToastUtil.showToast("请选择放款时间");
      return false;
    } else if (TextUtils.isEmpty(loanType)) {
      ToastUtil.showToast("请输入放款方式");
      return false;
    } else if (TextUtils.isEmpty(receiptUserName)) {
      ToastUtil.showToast("请输入收款人名称");
      return false;
    } else if (TextUtils.isEmpty(receiptBankUserName)) {
      ToastUtil.showToast("请输入收款银行开户名");
      return false;
    } else if (TextUtils.isEmpty(receiptBank)) {
      ToastUtil.showToast("请输入收款银行");
      return false;
    } else if (TextUtils.isEmpty(receiptBankNum)) {
      ToastUtil.showToast("请输入收款银行账户");
      return false;
    } else if (addImage1.getSelectPath().size() == 0) {
      ToastUtil.showToast("请选择上传附件");
      return false;
    }
    // Each value is written twice: to the flat backReceipt* fields and to the nested
    // back-intention object. getBackIntention() must return non-null here, or a
    // NullPointerException follows.
    if(requestBean !=null) {
      requestBean.setBackReceiptCompanyBalance(balance);
      requestBean.setBackReceiptMatters(loanOther);
      requestBean.setBackReceiptPay(loanAccount);
      requestBean.setBackReceiptPayDate(loanDate);
      requestBean.setBackReceiptPayType(loanType);
      requestBean.setBackReceiptAccount(receiptUserName);
      requestBean.setBackReceiptBankAccount(receiptBankUserName);
      requestBean.setBackReceiptBeneficalBank(receiptBank);
      requestBean.setBackReceiptCard(receiptBankNum);
      requestBean.setBackReceiptComment(other);

      requestBean.getBackIntention().setCompanyBalance(balance);
      requestBean.getBackIntention().setMatters(loanOther);
      requestBean.getBackIntention().setPay(loanAccount);
      requestBean.getBackIntention().setPayDate(loanDate);
      requestBean.getBackIntention().setPayType(loanType);
      requestBean.getBackIntention().setAccount(receiptUserName);
      requestBean.getBackIntention().setBankAccount(receiptBankUserName);
      requestBean.getBackIntention().setBeneficalBank(receiptBank);
      requestBean.getBackIntention().setCard(receiptBankNum);
      requestBean.getBackIntention().setComment(other);
    }

    // Once local checks pass, the result depends on the base class's own checkCondition.
    return super.checkCondition();
  }

  @OnClick({
      R.id.tvLoanDate,
  })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tvLoanDate:
        // The picker opens at the date currently shown in tvLoanDate, read with the same yyyyMMdd
        // pattern it writes back with. The boolean array shows the year, month and day columns and
        // hides hours, minutes and seconds.
        timePicker = UIUtils.createTimePicker(_activity, "付款日期",
            tvLoanDate.getText().toString().trim(), DateUtil.yyyyMMdd,
            new OnTimeSelectListener() {
              @Override public void onTimeSelect(Date date, View v) {
                // The chosen date goes back into tvLoanDate as text, which is what checkCondition
                // later reads as the loan date.
                tvLoanDate.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
              }
            }, new boolean[] { true, true, true, false, false, false });
        timePicker.show();
        break;
    }
  }

  /**
   * Must be called before checkCondition for the validated input to be copied into the request.
   */
  public void setRequestBean(RequestSaveReturnIntentBean requestBean) {
    this.requestBean = requestBean;
  }

  /**
   * Fills the form from a back-receipt result, using the same fields that checkCondition later
   * validates.
   */
  public void bindData(ResultBackReceiptBean data) {
    etBalance.setText(data.getCompanyBalance());
    etLoanOther.setText(data.getMatters());
    etLoanAccount.setText(data.getPay());
    // The date is reformatted only when present. An empty date leaves tvLoanDate unchanged instead
    // of converting a blank value.
    if (!TextUtils.isEmpty(data.getPayDate())) {
      tvLoanDate.setText(DateUtil.convertDate(data.getPayDate(), DateUtil.yyyyMMdd));
    }
    etLoanType.setText(data.getPayType());
    etReceiptUserName.setText(data.getAccount());
    etReceiptBankUserName.setText(data.getBankAccount());
    etReceiptBank.setText(data.getBeneficalBank());
    etReceiptBankNum.setText(data.getCard());
    etOther.setText(data.getComment());
    addImage1.setReViewImages(data.getPhoto(), true);
  }
  /**
   * Reads the backReceipt-prefixed values, the same names checkCondition writes into the request
   * bean, so a saved intention can be shown again for editing.
   */
  public void bindData(ResultShIntentionViewBean.DataBean data){
    etBalance.setText(data.getBackReceiptCompanyBalance());
    etLoanOther.setText(data.getBackReceiptMatters());
    etLoanAccount.setText(data.getBackReceiptPay());
    if (!TextUtils.isEmpty(data.getBackReceiptPayDate())) {
      tvLoanDate.setText(DateUtil.convertDate(data.getBackReceiptPayDate(), DateUtil.yyyyMMdd));
    }
    etLoanType.setText(data.getBackReceiptPayType());
    etReceiptUserName.setText(data.getBackReceiptAccount());
    etReceiptBankUserName.setText(data.getBackReceiptBankAccount());
    etReceiptBank.setText(data.getBackReceiptBeneficalBank());
    etReceiptBankNum.setText(data.getBackReceiptCard());
    etOther.setText(data.getBackReceiptComment());
    addImage1.setReViewImages(data.getBackReceiptPhotos(), true);
  }
}
