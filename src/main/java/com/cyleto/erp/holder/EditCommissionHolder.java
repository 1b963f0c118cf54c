/*
 * Binds and validates a two-section commission receipt form: each section has payer, payment
 * method, amount, date, receiving bank, remarks and three image uploaders. setReView fills the
 * form from a ResultSignDetailBean and relabels it by deal type. Taps open a bank picker, a date
 * picker or a payment-method dialog; bank and method choices come back as EventBus events matched
 * by the tapped view's id. checkCondition validates the form and, when setRequestBean has supplied
 * a RequestSaveCommissionBean, copies each filled section into it. Tags on the section titles and
 * on the payment-method views carry state between these steps.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.approve.cfd.ApproveUtils;
import com.cyleto.erp.bean.BankBean;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestReceiptBean;
import com.cyleto.erp.bean.RequestSaveCommissionBean;
import com.cyleto.erp.bean.ResultReceiptBean;
import com.cyleto.erp.bean.ResultSignDetailBean;
import com.cyleto.erp.bean.SelectBankBundleBean;
import com.cyleto.erp.event.SelectBankEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SelectLabelDialog;
import com.cyleto.erp.view.comm.SelectTypeLayout;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditCommissionHolder extends BaseCycleHolder<ResultSignDetailBean> {

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tvTitle1)
    TextView tvTitle1;
    @BindView(R.id.tvTitle2)
    TextView tvTitle2;

    @BindView(R.id.llAddPicContent)
    LinearLayout llAddPicContent;
    /**
     * Uploaders of the first section. addImage0 is the receipt uploader, the only one checkEmpty
     * and checkCondition inspect for that section.
     */
    private AddImageHolder addImage0, addImage1, addImage2;
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.tvPayType)
    TextView tvPayType;
    @BindView(R.id.etPayAccount)
    EditText etPayAccount;
    @BindView(R.id.tvPayDate)
    TextView tvPayDate;
    @BindView(R.id.tvBankName)
    TextView tvBankName;
    @BindView(R.id.tvBankNum)
    TextView tvBankNum;
    @BindView(R.id.tvUserBankName)
    TextView tvUserBankName;
    @BindView(R.id.etOther)
    EditText etOther;

    @BindView(R.id.llAddPicContent2)
    LinearLayout llAddPicContent2;
    /**
     * Uploaders of the second section, in the same order as the first. addImage3 plays the receipt
     * role here.
     */
    private AddImageHolder addImage3, addImage4, addImage5;
    @BindView(R.id.etUserName2)
    EditText etUserName2;
    @BindView(R.id.tvPayType2)
    TextView tvPayType2;
    @BindView(R.id.etPayAccount2)
    EditText etPayAccount2;
    @BindView(R.id.tvPayDate2)
    TextView tvPayDate2;
    @BindView(R.id.tvBankName2)
    TextView tvBankName2;
    @BindView(R.id.tvBankNum2)
    TextView tvBankNum2;
    @BindView(R.id.tvUserBankName2)
    TextView tvUserBankName2;
    @BindView(R.id.etOther2)
    EditText etOther2;
    @BindView(R.id.stlCommissionStatus)
    SelectTypeLayout stlCommissionStatus;
    @BindView(R.id.tvCommissionStatusTitle)
    CustomTextView tvCommissionStatusTitle;
    /**
     * All six uploaders in fixed order, first section then second, filled in onLayoutAfter and
     * exposed through getHolders.
     */
    private ArrayList<AddImageHolder> holders;
    @BindView(R.id.tvPayAccountTitle)
    CustomTextView tvPayAccountTitle;
    @BindView(R.id.tvPayAccountTitle2)
    CustomTextView tvPayAccountTitle2;

    /**
     * Target that checkCondition writes into. It stays null until setRequestBean is called, and
     * then checkCondition only validates.
     */
    private RequestSaveCommissionBean requestBean;

    public EditCommissionHolder(Context context) {
        super(context);
    }

    public EditCommissionHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    public ArrayList<AddImageHolder> getHolders() {
        return holders;
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // Both lists are created before the layout is built, because onLayoutAfter adds to holders
        // straight away.
        selectLabels = new ArrayList<>();
        holders = new ArrayList<>();
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_edit_commission;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        int dp10 = TDevice.dpToPixel(10);
        tvCommissionStatusTitle.setConcatText("*", 0xFFFE5B29);

        // Each uploader is added to its section's container in creation order, so the container
        // order matches holders. setTitle gets a distinct number, 100 to 105, per uploader.
        addImage0 = new AddImageHolder(_activity, llAddPicContent).setTitle("上传收据", 100, null, 0xFF253747).setRootBg(R.drawable.base_bg_with_top_line_dcdee0).setRootPadding(0, dp10, 0, 0);
        addImage1 = new AddImageHolder(_activity, llAddPicContent).setTitle("上传卖方佣金折扣单", 101, null, 0xFF253747).setRootBg(R.drawable.base_bg_with_top_line_dcdee0).setRootPadding(0, dp10, 0, 0);
        addImage2 = new AddImageHolder(_activity, llAddPicContent).setTitle("上传代收定金收据", 102, null, 0xFF253747).setRootBg(R.drawable.base_bg_with_top_line_dcdee0).setRootPadding(0, dp10, 0, 0);

        addImage3 = new AddImageHolder(_activity, llAddPicContent2).setTitle("上传收据", 103, null, 0xFF253747).setRootBg(R.drawable.base_bg_with_top_line_dcdee0).setRootPadding(0, dp10, 0, 0);
        addImage4 = new AddImageHolder(_activity, llAddPicContent2).setTitle("上传买方佣金折扣单", 104, null, 0xFF253747).setRootBg(R.drawable.base_bg_with_top_line_dcdee0).setRootPadding(0, dp10, 0, 0);
        addImage5 = new AddImageHolder(_activity, llAddPicContent2).setTitle("上传代收定金收据", 105, null, 0xFF253747).setRootBg(R.drawable.base_bg_with_top_line_dcdee0).setRootPadding(0, dp10, 0, 0);

        holders.add(addImage0);
        holders.add(addImage1);
        holders.add(addImage2);
        holders.add(addImage3);
        holders.add(addImage4);
        holders.add(addImage5);

        String financialcontent = "付款金额 (元)";
        UIUtils.setSpannableString(tvPayAccountTitle,financialcontent,0xFF253747,12,4,financialcontent.length());
        UIUtils.setSpannableString(tvPayAccountTitle2,financialcontent,0xFF253747,12,4,financialcontent.length());
        UIUtils.setEtFilters(200,etOther,etOther2);

    }

    @OnClick({R.id.tvBankName, R.id.tvPayDate, R.id.tvPayType, R.id.tvBankName2, R.id.tvPayDate2, R.id.tvPayType2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBankName:
                // The tapped view's id, as text, is the tag that the returned SelectBankEvent must
                // match in the bank event handler. This routes the chosen bank to the right
                // section.
                UIHelper.showSelectBank(this._activity, new SelectBankBundleBean().setFromTag(tvBankName.getId()+"").setRealCompanyId(ApproveUtils.realCompanyId).setSelectType("1"));
                break;
            case R.id.tvBankName2:
                UIHelper.showSelectBank(this._activity, new SelectBankBundleBean().setFromTag(tvBankName2.getId()+"").setRealCompanyId(ApproveUtils.realCompanyId).setSelectType("1"));
                break;
            case R.id.tvPayDate:
            case R.id.tvPayDate2:
                // One picker serves both date views. Its listener writes into tvTime, so tvTime
                // must be set to the tapped view before the picker shows, or the date lands in the
                // other section.
                tvTime = (TextView) view;
                if (pickerView == null) {
                    // The picker is built only on the first tap, starting from the tapped view's
                    // current text; later taps go to the else branch and reuse it.
                    pickerView = UIUtils.createTimePicker(_activity, "付款日期", tvTime.getText().toString().trim(), DateUtil.yyyyMMdd, 0,
                            System.currentTimeMillis(), null, new OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {
                                    tvTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                                }
                            }, new boolean[]{true, true, true, false, false, false});
                } else {
                    // Reused picker: it starts at now, then moves to the date already in the view
                    // if that text parses to a non-zero time. An unparsable value falls back to
                    // now.
                    Calendar calendar = Calendar.getInstance();
                    if (!TextUtils.isEmpty(tvTime.getText().toString().trim())) {
                        long currentTime = DateUtil.convertTimeToLong(tvTime.getText().toString().trim(), DateUtil.yyyyMMdd);
                        if (currentTime != 0) {
                            calendar.setTimeInMillis(currentTime);
                        }
                    }
                    pickerView.setDate(calendar);
                }
                pickerView.show();
                break;
            case R.id.tvPayType:
                showSelectDialog(tvPayType);
                break;
            case R.id.tvPayType2:
                showSelectDialog(tvPayType2);
                break;
        }
    }

    /**
     * Opens a single-choice payment-method dialog preselected with the view's stored Label. The
     * choice returns through SelectDictTypeEvent, tagged with this view's id as text.
     */
    private void showSelectDialog(TextView textView) {
        // selectLabels is shared by both payment views, so it is cleared first; otherwise one
        // section's earlier choice would be preselected in the other.
        selectLabels.clear();
        if (textView.getTag() != null) {
            selectLabels.add((Label) textView.getTag());
        }
        SelectLabelDialog.getInstance(_activity)
                .setCurrentLabelType("om_financial_payment", "付款方式", textView.getId() + "")
                .setMulti(false)
                .setSelectData(selectLabels)
                .show();
    }

    /**
     * Scratch list handed to the dialog. It holds at most the one current Label.
     */
    private ArrayList<Label> selectLabels;

    /**
     * Validates in a fixed order: commission status, then the first section, then the second, then
     * the at-least-one rule. It stops at the first failure with a toast and returns false.
     */
    @Override
    public boolean checkCondition() {
        // A commission status is required before anything else. This also guarantees the get(0)
        // further down has an element.
        if (stlCommissionStatus.getSelectData().size() == 0) {
            ToastUtil.showToast("请选择收佣状态");
            return false;
        }
        // A section is validated only if checkEmpty finds something in it. A fully blank section
        // is skipped, and its title tag is cleared as a side effect.
        if (!checkEmpty(addImage0, etUserName, tvPayType, etPayAccount, tvPayDate, tvBankName)) {
            String userName = etUserName.getText().toString().trim();
            String payType = tvPayType.getText().toString().trim();
            String payAccount = etPayAccount.getText().toString().trim();
            String payDate = tvPayDate.getText().toString().trim();
            String bankName = tvBankName.getText().toString().trim();
            String title = tvTitle1.getText().toString().trim();
            // Once any field or the receipt image is present, payer, method, amount, date, bank
            // and receipt image all become required, checked in that order. Bank card number and
            // account name are copied but never checked.
            if (TextUtils.isEmpty(userName)) {
                ToastUtil.showToast("请输入" + title + "的付款人");
                return false;
            } else if (TextUtils.isEmpty(payType)) {
                ToastUtil.showToast("请选择" + title + "的付款方式");
                return false;
            } else if (TextUtils.isEmpty(payAccount)) {
                ToastUtil.showToast("请输入" + title + "的付款金额");
                return false;
            } else if (TextUtils.isEmpty(payDate)) {
                ToastUtil.showToast("请选择" + title + "的付款日期");
                return false;
            } else if (TextUtils.isEmpty(bankName)) {
                ToastUtil.showToast("请选择" + title + "的收款银行");
                return false;
            } else if (addImage0.getSelectPath().size() == 0) {
                ToastUtil.showToast("请选择" + title + "的收据");
                return false;
            }
            if (requestBean != null) {
                // A fresh receipt object replaces any earlier one on each run, so values from a
                // previous validation do not linger.
                requestBean.setLaReceipt(new RequestReceiptBean());
                requestBean.getLaReceipt().setPayer(userName);
                // The method value comes from the Label kept in the tag, not from the shown text.
                // If no tag was ever set, the method stays unset even though the text passed the
                // empty check.
                if (tvPayType.getTag() != null) {
                    requestBean.getLaReceipt().setPayMethod(((Label) tvPayType.getTag()).value);
                }
                // The view holds only the date, so midnight is appended to send a full date-time;
                // setReView strips this part again on display.
                requestBean.getLaReceipt().setPayDate(payDate + " 00:00:00");
                requestBean.getLaReceipt().setPayMoney(payAccount);
                requestBean.getLaReceipt().setBeneficiaryBank(bankName);
                requestBean.getLaReceipt().setAccountName(tvUserBankName.getText().toString().trim());
                requestBean.getLaReceipt().setCard(tvBankNum.getText().toString().trim());
                requestBean.getLaReceipt().setRemarks(etOther.getText().toString().trim());
            }
        }

        // Same rules as the first section, applied to the second set of views and written to the
        // other receipt.
        if (!checkEmpty(addImage3, etUserName2, tvPayType2, etPayAccount2, tvPayDate2, tvBankName2)) {
            String userName = etUserName2.getText().toString().trim();
            String payType = tvPayType2.getText().toString().trim();
            String payAccount = etPayAccount2.getText().toString().trim();
            String payDate = tvPayDate2.getText().toString().trim();
            String bankName = tvBankName2.getText().toString().trim();
            String title = tvTitle2.getText().toString().trim();
            if (TextUtils.isEmpty(userName)) {
                ToastUtil.showToast("请输入" + title + "的付款人");
                return false;
            } else if (TextUtils.isEmpty(payType)) {
                ToastUtil.showToast("请选择" + title + "的付款方式");
                return false;
            } else if (TextUtils.isEmpty(payAccount)) {
                ToastUtil.showToast("请输入" + title + "的付款金额");
                return false;
            } else if (TextUtils.isEmpty(payDate)) {
                ToastUtil.showToast("请选择" + title + "的付款日期");
                return false;
            } else if (TextUtils.isEmpty(bankName)) {
                ToastUtil.showToast("请选择" + title + "的收款银行");
                return false;
            } else if (addImage3.getSelectPath().size() == 0) {
                ToastUtil.showToast("请选择" + title + "的收据");
                return false;
            }
            if (requestBean != null) {
                requestBean.setBuReceipt(new RequestReceiptBean());
                requestBean.getBuReceipt().setPayer(userName);
                if (tvPayType2.getTag() != null) {
                    requestBean.getBuReceipt().setPayMethod(((Label) tvPayType2.getTag()).value);
                }
                requestBean.getBuReceipt().setPayDate(payDate + " 00:00:00");
                requestBean.getBuReceipt().setPayMoney(payAccount);
                requestBean.getBuReceipt().setBeneficiaryBank(bankName);
                requestBean.getBuReceipt().setAccountName(tvUserBankName2.getText().toString().trim());
                requestBean.getBuReceipt().setCard(tvBankNum2.getText().toString().trim());
                requestBean.getBuReceipt().setRemarks(etOther2.getText().toString().trim());
            }
        }
        // The tags read here were set by the two checkEmpty calls above in this same run. Both
        // null means both sections were blank.
        if (tvTitle1.getTag() == null && tvTitle2.getTag() == null) {
            ToastUtil.showToast("至少填写一种单据的完整信息！");
            return false;
        }
        if (requestBean != null) {
            // The first selected status is stored as the receipt status.
            requestBean.setReceiptStatus(((Label) stlCommissionStatus.getSelectData().get(0)).value);
            // A section that was blank in this run has its receipt cleared, so an object built by
            // an earlier call is not sent.
            if (tvTitle1.getTag() == null) {
                requestBean.setLaReceipt(null);
            }
            if (tvTitle2.getTag() == null) {
                requestBean.setBuReceipt(null);
            }
        }

        return true;
    }

    // Returns true when the section is left completely blank; the section title's tag marks whether it was filled in.
    private boolean checkEmpty(AddImageHolder addImage, TextView... textViews) {
        // With a receipt image present the section counts as filled, whatever the text fields
        // hold.
        if (addImage.getSelectPath().size() == 0) {
            // Without an image, the first non-blank text view marks the section as filled. Only
            // when all are blank is the title tag cleared and true returned.
            for (TextView textView : textViews) {
                if (!TextUtils.isEmpty(textView.getText().toString().trim())) {
                    // The section is picked by comparing against addImage0, so any other uploader
                    // passed in marks the second title.
                    if (addImage.equals(addImage0)) {
                        tvTitle1.setTag("1");
                    } else {
                        tvTitle2.setTag("1");
                    }
                    return false;
                }
            }
            if (addImage.equals(addImage0)) {
                tvTitle1.setTag(null);
            } else {
                tvTitle2.setTag(null);
            }
            return true;
        } else {
            if (addImage.equals(addImage0)) {
                tvTitle1.setTag("1");
            } else {
                tvTitle2.setTag("1");
            }
            return false;
        }
    }

    /**
     * Created on the first date tap and kept for reuse by both date views.
     */
    private TimePickerView pickerView;

    /**
     * The date view last tapped, where the picker's listener writes its result.
     */
    private TextView tvTime;

    /**
     * Supplies the commission status choices. A DictTypeBean with null data leaves the current
     * choices as they are.
     */
    public void setInitData(DictTypeBean dictTypeBean) {
        if (dictTypeBean.getData() != null) {
            stlCommissionStatus.setData(dictTypeBean.getData());
        }
    }

    @Override
    public void setReView(ResultSignDetailBean holderData) {
        super.setReView(holderData);
        // Deal type "2" switches the titles and discount-slip captions to the landlord/tenant
        // wording and hides the third uploader of each section. Any other value, or a missing
        // report, uses the seller/buyer wording and shows them again.
        if (holderData.getData().getShDealReport() != null && "2".equals(holderData.getData().getShDealReport().getDealType())) {
            tvTitle1.setText("房东信息");
            tvTitle2.setText("租方信息");
            UIUtils.setVisibility(View.GONE, addImage2.getRoot(), addImage5.getRoot());
            addImage1.setTitle("上传房东佣金折扣单");
            addImage4.setTitle("上传租方佣金折扣单");
        } else {
            tvTitle1.setText("卖方信息");
            tvTitle2.setText("买方信息");
            addImage1.setTitle("上传卖方佣金折扣单");
            addImage4.setTitle("上传买方佣金折扣单");
            UIUtils.setVisibility(View.VISIBLE, addImage2.getRoot(), addImage5.getRoot());
        }

        if (holderData.getData().getShDealReport() != null) {
            String receiptStatus = holderData.getData().getShDealReport().getReceiptStatus();
            String receiptStatusLabel = holderData.getData().getShDealReport().getReceiptStatusLabel();
            // A status is preselected only when the report carries a value, pairing it with the
            // label text for display.
            if (!TextUtils.isEmpty(receiptStatus)) {
                stlCommissionStatus.setSelectData(new Label().setLabel(receiptStatusLabel).setValue(receiptStatus));
            }
            ResultReceiptBean laReceipt = holderData.getData().getShDealReport().getLaReceipt();
            if (laReceipt != null) {
                etUserName.setText(laReceipt.getPayer());
                tvPayType.setText(laReceipt.getPayMethodLabel());
                // The tag is set only when a method value exists, matching what checkCondition
                // reads back. Otherwise the tag keeps whatever it held before.
                if (!TextUtils.isEmpty(laReceipt.getPayMethod())) {
                    tvPayType.setTag(new Label().setLabel(laReceipt.getPayMethodLabel()).setValue(laReceipt.getPayMethod()));
                }
                etPayAccount.setText(laReceipt.getPayMoney());
                // Keeps only the text before the first space, so a stored date-time shows as the
                // date alone. A missing date is first replaced by the empty string passed in, so
                // split does not fail.
                tvPayDate.setText(StrOperateUtils.handleEmptyData(laReceipt.getPayDate(), "").split(" ")[0]);
                tvBankName.setText(laReceipt.getBeneficiaryBank());
                tvBankNum.setText(laReceipt.getCard());
                tvUserBankName.setText(laReceipt.getAccountName());
                etOther.setText(laReceipt.getRemarks());

                // Each stored photo list goes to its matching uploader, in the same receipt,
                // discount, deposit order as onLayoutAfter.
                addImage0.setReViewImages(laReceipt.getPhoto(),true);
                addImage1.setReViewImages(laReceipt.getBrokerageDiscountPhoto(),true);
                addImage2.setReViewImages(laReceipt.getCollectEarnestPhoto(),true);
            }
            ResultReceiptBean buReceipt = holderData.getData().getShDealReport().getBuReceipt();
            if (buReceipt != null) {
                etUserName2.setText(buReceipt.getPayer());
                tvPayType2.setText(buReceipt.getPayMethodLabel());
                if (!TextUtils.isEmpty(buReceipt.getPayMethod())) {
                    tvPayType2.setTag(new Label().setLabel(buReceipt.getPayMethodLabel()).setValue(buReceipt.getPayMethod()));
                }
                etPayAccount2.setText(buReceipt.getPayMoney());
                tvPayDate2.setText(StrOperateUtils.handleEmptyData(buReceipt.getPayDate(), "").split(" ")[0]);
                tvBankName2.setText(buReceipt.getBeneficiaryBank());
                tvBankNum2.setText(buReceipt.getCard());
                tvUserBankName2.setText(buReceipt.getAccountName());
                etOther2.setText(buReceipt.getRemarks());

                addImage3.setReViewImages(buReceipt.getPhoto(),true);
                addImage4.setReViewImages(buReceipt.getBrokerageDiscountPhoto(),true);
                addImage5.setReViewImages(buReceipt.getCollectEarnestPhoto(),true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // Events carry the id text of the view that opened the dialog. Any event matching neither
        // payment view is ignored.
        if ((tvPayType.getId()+"").equals(event.getTag())) {
            tvPayType.setText(StrOperateUtils.getLabelTxt(event.getLabels()));
            // The tag stores the chosen Label, which checkCondition and the next showSelectDialog
            // read.
            tvPayType.setTag(StrOperateUtils.getLabel(event.getLabels()));
        } else if ((tvPayType2.getId()+"").equals(event.getTag())) {
            tvPayType2.setText(StrOperateUtils.getLabelTxt(event.getLabels()));
            tvPayType2.setTag(StrOperateUtils.getLabel(event.getLabels()));
        }
    }

    @Override
    public void onViewAttachedToWindow(View itemView) {
        super.onViewAttachedToWindow(itemView);
        // Events are received only while the view is attached. Detaching unregisters, so results
        // arriving while detached are lost.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View itemView) {
        super.onViewDetachedFromWindow(itemView);
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectBankEvent event) {
        // Matches the fromTag set in onViewClicked. The bank's name, card number and account name
        // fill the three bank views that checkCondition copies into the receipt.
        if ((tvBankName.getId()+"").equals(event.getFromTag())) {
            BankBean bankBean = event.getSelectItem();
            tvBankName.setText(bankBean.getName());
            tvBankNum.setText(bankBean.getCard());
            tvUserBankName.setText(bankBean.getAccountName());
        } else if ((tvBankName2.getId()+"").equals(event.getFromTag())) {
            BankBean bankBean = event.getSelectItem();
            tvBankName2.setText(bankBean.getName());
            tvBankNum2.setText(bankBean.getCard());
            tvUserBankName2.setText(bankBean.getAccountName());
        }
    }

    /**
     * Must be called before checkCondition for validated values to be written out.
     */
    public void setRequestBean(RequestSaveCommissionBean requestBean) {
        this.requestBean = requestBean;
    }

}
