/*
 * Builds and validates a deposit-agreement form for a sale or a rental. The form holds the owner
 * name and phones, an identity document, price and deposit, receipt and tax choices from
 * dictionaries, a desired deal date, an entrust period and five image uploaders. setReView fills
 * the form from an AgentDetailBean and uses the deal type to switch between sale and rental
 * wording and to show or hide rows. Dictionary choices arrive as SelectDictTypeEvent posts on the
 * main thread, and only while the view is attached. checkCondition checks fields in a fixed order
 * and stops at the first failure with a toast. When a RequestEditFrontMoneyBean was given through
 * setRequestBean, it copies the checked values into that bean, and a text watcher keeps the
 * document number in it per document type.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.text.InputType;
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
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.RegexUtils;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.AgentDetailBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestEditFrontMoneyBean;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SelectLabelDialog;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddDepositOwnerDesireHolder extends BaseCycleHolder<AgentDetailBean> {

    @BindView(R.id.tvOwnerTitle)
    CustomTextView tvOwnerTitle;
    @BindView(R.id.etOwner)
    EditText etOwner;
    @BindView(R.id.tvPhoneTitle)
    CustomTextView tvPhoneTitle;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.tvDocumentType)
    TextView tvDocumentType;
    @BindView(R.id.llAddImage)
    LinearLayout llAddImage;
    @BindView(R.id.tvDocumentTypeTitle)
    CustomTextView tvDocumentTypeTitle;
    @BindView(R.id.etDocument)
    EditText etDocument;
    @BindView(R.id.tvDocumentTitle)
    CustomTextView tvDocumentTitle;
    @BindView(R.id.tvSellPriceTitle)
    TextView tvSellPriceTitle;
    @BindView(R.id.etSellPrice)
    EditText etSellPrice;
    @BindView(R.id.tvFrontMoneyTitle)
    TextView tvFrontMoneyTitle;
    @BindView(R.id.etFrontMoney)
    EditText etFrontMoney;
    @BindView(R.id.tvReceiptType)
    TextView tvReceiptType;
    @BindView(R.id.llReceiptType)
    LinearLayout llReceiptType;
    @BindView(R.id.tvReceiptTypeTitle)
    CustomTextView tvReceiptTypeTitle;
    @BindView(R.id.tvTaxType)
    TextView tvTaxType;
    @BindView(R.id.llTaxType)
    LinearLayout llTaxType;
    @BindView(R.id.tvTaxTypeTitle)
    CustomTextView tvTaxTypeTitle;
    @BindView(R.id.tvDesireTransactionData)
    TextView tvDesireTransactionData;
    @BindView(R.id.llDesireTransactionData)
    LinearLayout llDesireTransactionData;
    @BindView(R.id.tvDesireTransactionDataTitle)
    CustomTextView tvDesireTransactionDataTitle;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvLimitDateTitle)
    CustomTextView tvLimitDateTitle;
    /**
     * Reused buffer for the preselected label handed to SelectLabelDialog; showSelectDialog clears
     * it each time, so it holds at most one entry.
     */
    private ArrayList<Label> selectLabels;
    /**
     * One picker serves both entrust-period fields. It is created on the first tap and re-dated
     * from the tapped field on later taps.
     */
    private TimePickerView pickerView;
    /**
     * Picker for the desired deal date. It is created once, starting from whatever the field
     * showed at that first tap, and later taps reuse it without re-dating.
     */
    private TimePickerView pickerView2;
    /**
     * The start or end field last tapped. The shared picker's listener writes into whichever view
     * this points to, so it must be set before show().
     */
    private TextView tvTime;
    /**
     * Uploaders in display order addImage0 to addImage4, exposed unchanged through getHolders.
     */
    private ArrayList<AddImageHolder> holders;
    private AddImageHolder addImage0;
    private AddImageHolder addImage1;
    private AddImageHolder addImage2;
    private AddImageHolder addImage3;
    private AddImageHolder addImage4;
    /**
     * The intent extra "status". It decides whether owner and phone are required, whether the tip
     * shows, and whether setReView fills the owner fields or only their tags.
     */
    private String status;
    /**
     * Optional target for the form values. While it is null, checkCondition and the document
     * watcher only read the form and write nothing.
     */
    private RequestEditFrontMoneyBean requestBean;
    /**
     * Last non-null bean passed to setReView; its deal type picks which dictionary the
     * receipt-type dialog loads.
     */
    private AgentDetailBean bean;

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // Registering on attach and unregistering on detach means SelectDictTypeEvent posts reach
        // onEventMainThread only while this view is on screen.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    public AddDepositOwnerDesireHolder(Context context) {
        super(context);
    }

    public AddDepositOwnerDesireHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // Both lists are created here: onLayoutAfter adds the uploaders to holders, and
        // showSelectDialog reuses selectLabels.
        holders = new ArrayList<>();
        selectLabels = new ArrayList<>();
        status = _activity.getIntent().getStringExtra("status");
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_add_deposit_owner_desire;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        int dp10 = TDevice.dpToPixel(10);
        // Each uploader is added to llAddImage with a title, a coloured asterisk and a top
        // divider. The order of construction fixes the order in holders.
        addImage0 = new AddImageHolder(_activity, llAddImage).setTitle("上传出售合同", 100, null, 0xff253747)
                .setTitleConcatText("*", 0xfffe5b29).setRootBg(R.drawable.base_bg_with_top_line_dcdee0).setRootPadding(0, dp10, 0, 0);
        holders.add(addImage0);
        addImage1 = new AddImageHolder(_activity, llAddImage).setTitle("上传房产证", 101, null, 0xff253747)
                .setTitleConcatText("*", 0xfffe5b29).setRootBg(R.drawable.base_bg_with_top_line_dcdee0).setRootPadding(0, dp10, 0, 0);
        holders.add(addImage1);
        addImage2 = new AddImageHolder(_activity, llAddImage).setTitle("上传客户身份证", 102, null, 0xff253747)
                .setTitleConcatText("*", 0xfffe5b29).setRootBg(R.drawable.base_bg_with_top_line_dcdee0).setRootPadding(0, dp10, 0, 0);
        holders.add(addImage2);
        addImage3 = new AddImageHolder(_activity, llAddImage).setTitle("上传业主身份证", 103, null, 0xff253747)
                .setTitleConcatText("*", 0xfffe5b29).setRootBg(R.drawable.base_bg_with_top_line_dcdee0).setRootPadding(0, dp10, 0, 0);
        holders.add(addImage3);
        addImage4 = new AddImageHolder(_activity, llAddImage).setTitle("上传查档证明", 104, null, 0xff253747)
                .setTitleConcatText("*", 0xfffe5b29).setRootBg(R.drawable.base_bg_with_top_line_dcdee0).setRootPadding(0, TDevice.dpToPixel(10), 0, 0);
        holders.add(addImage4);
        UIUtils.addTextListener(tvStartTime, tvEndTime, "");

        // Mirrors every edit of the document number into requestBean, in the field for the
        // currently selected type, so each type keeps its own number across type switches.
        etDocument.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (requestBean == null) {
                    return;
                }
                // A null tag counts as the ID card (value 2), value 1 is the passport, and any
                // other value is the business licence. checkCondition uses the same split.
                if (tvDocumentType.getTag() == null || "2".equals(((Label) tvDocumentType.getTag()).value)) {
                    requestBean.setIdNumber(s.toString());
                } else if ("1".equals(((Label) tvDocumentType.getTag()).value)) {
                    requestBean.setPassport(s.toString());
                } else {
                    requestBean.setBusinessLicense(s.toString());
                }
            }
        });

        // Keeps the document-number title in step with the chosen type. Empty text falls back to
        // the tag's label, and if that is empty too, the ID card label is used, so the title is
        // never blank.
        tvDocumentType.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String documentTitle = tvDocumentType.getText().toString().trim();
                if (TextUtils.isEmpty(documentTitle) && tvDocumentType.getTag() != null) {
                    documentTitle = ((Label) tvDocumentType.getTag()).label;
                }
                renderDocumentTitle(TextUtils.isEmpty(documentTitle) ? "身份证" : documentTitle);
            }
        });

        // The trailing asterisk and the rest of the title are styled through
        // UIUtils.setSpannableString. setReView repeats this call when it switches between sale
        // and rent wording.
        String titleStr = "出售价格 (元)*";
        UIUtils.setSpannableString(tvSellPriceTitle, titleStr, 0xfffe5b29, 12, titleStr.length() - 1, titleStr.length(), 4, titleStr.length() - 1);

        titleStr = "收取定金 (元)*";
        UIUtils.setSpannableString(tvFrontMoneyTitle, titleStr, 0xfffe5b29, 12, titleStr.length() - 1, titleStr.length(), 4, titleStr.length() - 1);

        // In the confirm-success status the tip shows and owner and phone lose their required
        // marks, matching checkCondition, which then accepts them empty.
        if ("sh_status_fin_confirm_success".equals(status)) {
            UIUtils.setVisibility(View.VISIBLE, tvTip);
        } else {
            UIUtils.setVisibility(View.GONE, tvTip);
            tvOwnerTitle.setConcatText("*", 0xfffe5b29);
            tvPhoneTitle.setConcatText("*", 0xfffe5b29);
        }
        // These six titles are marked required in every status.
        tvDocumentTypeTitle.setConcatText("*", 0xfffe5b29);
        tvDocumentTitle.setConcatText("*", 0xfffe5b29);
        tvReceiptTypeTitle.setConcatText("*", 0xfffe5b29);
        tvTaxTypeTitle.setConcatText("*", 0xfffe5b29);
        tvLimitDateTitle.setConcatText("*", 0xfffe5b29);
        tvDesireTransactionDataTitle.setConcatText("*", 0xfffe5b29);
    }

    /**
     * Replaces the title text and then appends the asterisk again. An empty title leaves the view
     * as it is.
     */
    private void renderDocumentTitle(String documentTitle) {
        if (!TextUtils.isEmpty(documentTitle)) {
            tvDocumentTitle.setOriginalText(documentTitle);
            tvDocumentTitle.setConcatText("*", 0xfffe5b29);
        }
    }

    /**
     * The list comes in display order; callers reach the uploaders' selected images through it.
     */
    public ArrayList<AddImageHolder> getHolders() {
        return holders;
    }

    /**
     * Applies a newly chosen document type and swaps the number field to the value stored for that
     * type.
     */
    private void renderLLDocumentTypeUI(Label label) {
        // Choosing the same label again (by Label.equals) is ignored, so the typed number is not
        // reloaded or cleared.
        if (label == null || label.equals(tvDocumentType.getTag())) {
            return;
        }
        // The tag is set before etDocument changes. That way the etDocument watcher files the
        // reloaded or cleared text under the new type, not the old one.
        tvDocumentType.setTag(label);
        tvDocumentType.setText(label.label);
        // With a request bean, switching back to a type shows the number stored for it, or an
        // empty field if none is stored. Without a bean the typed text stays as it is.
        if (requestBean != null) {
            if ("1".equals(label.value)) {
                if (!TextUtils.isEmpty(requestBean.getPassport())) {// 如果有值 传递过来的
                    etDocument.setText(requestBean.getPassport());
                } else {// 清空
                    etDocument.setText("");
                }
            } else if ("2".equals(label.value)) {
                if (!TextUtils.isEmpty(requestBean.getIdNumber())) {// 如果有值 传递过来的
                    etDocument.setText(requestBean.getIdNumber());
                } else {// 清空
                    etDocument.setText("");
                }
            } else {
                if (!TextUtils.isEmpty(requestBean.getBusinessLicense())) {// 如果有值 传递过来的
                    etDocument.setText(requestBean.getBusinessLicense());
                } else {// 清空
                    etDocument.setText("");
                }
            }

        }
    }

    @OnClick({R.id.tvDocumentType, R.id.tvEndTime, R.id.tvStartTime, R.id.tvDesireTransactionData, R.id.tvReceiptType, R.id.tvTaxType})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDesireTransactionData:// 选择期望交易日期
                if (pickerView2 == null) {
                    // The boolean array enables only the year, month and day columns of the
                    // pickerview library's time picker, and the chosen date is written back in
                    // DateUtil.yyyyMMdd.
                    pickerView2 = UIUtils.createTimePicker(_activity, "期望交易日期", tvDesireTransactionData.getText().toString().trim(), DateUtil.yyyyMMdd, System.currentTimeMillis(), 0L, null, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tvDesireTransactionData.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                        }
                    }, new boolean[]{true, true, true, false, false, false});
                }
                pickerView2.show();
                break;
            case R.id.tvDocumentType:// 选择证件类型
                showSelectDialog(tvDocumentType, "document_type", "证件类型");
                break;
            case R.id.tvEndTime:// 结束时间
            case R.id.tvStartTime:// 开始时间
                // The tapped field is remembered so that the single listener of the shared picker
                // fills the right one.
                tvTime = (TextView) v;
                String currentDate = tvTime.getText().toString().trim();
                if (pickerView == null) {
                    pickerView = UIUtils.createTimePicker(_activity, "委托期限", currentDate, DateUtil.yyyyMMdd, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tvTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                        }
                    });
                } else {
                    // On later taps the shared picker is re-dated from the tapped field. Text that
                    // parses to a non-zero time is used; empty text or a 0 result leaves the
                    // picker at the current time.
                    Calendar currentCalendar = Calendar.getInstance();
                    if (!TextUtils.isEmpty(currentDate)) {
                        long currentMillis = DateUtil.convertTimeToLong(currentDate, DateUtil.yyyyMMdd);
                        if (currentMillis != 0) {
                            currentCalendar.setTimeInMillis(currentMillis);
                        }
                    }
                    pickerView.setDate(currentCalendar);
                }
                pickerView.show();
                break;
            case R.id.tvReceiptType:// 收款方式
                // Deal type "2" selects the om_lease_payType dictionary; any other deal type, or
                // no bean yet, selects oa_intention_payType.
                showSelectDialog(tvReceiptType, bean != null && "2".equals(bean.getData().getDealType()) ? "om_lease_payType" : "oa_intention_payType", "收款方式");
                break;
            case R.id.tvTaxType:// 税费缴费
                showSelectDialog(tvTaxType, "oa_intention_taxesType", "税费缴费");
                break;
        }
    }

    /**
     * Opens a single-choice dictionary dialog, preselecting the label already stored in the view's
     * tag, if there is one.
     */
    private void showSelectDialog(TextView tv, String dictType, String title) {
        selectLabels.clear();
        if (tv.getTag() != null) {
            selectLabels.add((Label) tv.getTag());
        }
        // The title is also the key that onEventMainThread matches on, so each title passed here
        // must equal the string checked there.
        SelectLabelDialog.getInstance(_activity).setCurrentLabelType(dictType, title, getClass().getSimpleName()).setMulti(false).setSelectData(selectLabels).show();
    }

    @Override
    public boolean checkCondition() {
        String userName = etOwner.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        // In this status owner and phone may be blank, and the values setReView put in the tags
        // are used instead. If setReView never ran, those tags are null and so is the value.
        if ("sh_status_fin_confirm_success".equals(status)) {
            if (TextUtils.isEmpty(userName)) {
                userName = (String) etOwner.getTag();
            }
            if (TextUtils.isEmpty(phone)) {
                phone = (String) etPhone.getTag();
            }
        } else {
            if (TextUtils.isEmpty(userName)) {
                ToastUtil.showToast("请输入业主名称");
                return false;
            }
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showToast("请输入联系电话");
                return false;
            }
        }
        // Only typed phone text is format-checked, not the tag fallback. Numbers are split on any
        // run of non-digits: "123, 456" gives two parts. ",," gives zero parts because trailing
        // empty strings are dropped. More than three parts is rejected.
        String inputPhone = etPhone.getText().toString().trim();
        if (!TextUtils.isEmpty(inputPhone)) {
            String[] split = inputPhone.split("\\D+");
            if (split.length == 0 || split.length > 3) {
                ToastUtil.showToast(split.length == 0 ? "至少输入一个电话号码" : "最多输入三个电话号码");
                return false;
            }
            for (String s : split) {
                if (!RegexUtils.checkOwnerPhoneLength(s)) {
                    ToastUtil.showToast("请输入正确的联系电话");
                    return false;
                }
            }
        }
        // Only the ID card type (tag null or value 2) goes through RegexUtils.checkIDCard. A
        // passport or licence number just has to be non-empty.
        String document = etDocument.getText().toString().trim();
        if (tvDocumentType.getTag() != null && !"2".equals(((Label) tvDocumentType.getTag()).value)) {
            if (TextUtils.isEmpty(document)) {
                ToastUtil.showToast("请输入" + tvDocumentType.getText().toString());
                return false;
            }
        } else {
            if (TextUtils.isEmpty(document) || !RegexUtils.checkIDCard(document)) {
                ToastUtil.showToast(TextUtils.isEmpty(document) ? "请输入" + tvDocumentType.getText().toString() : "请输入正确的" + tvDocumentType.getText().toString());
                return false;
            }
        }
        String sellPrice = etSellPrice.getText().toString().trim();
        // Sale or rent wording for the messages is read from the price title, which setReView sets
        // to sale or monthly-rent text.
        String salePrice = "出售";
        if (!tvSellPriceTitle.getText().toString().contains(salePrice)) {
            salePrice = "出租";
        }
        if (TextUtils.isEmpty(sellPrice) || !RegexUtils.checkAmount(sellPrice)) {
            ToastUtil.showToast(TextUtils.isEmpty(sellPrice) ? "请输入" + salePrice + "价格" : "请输入正确的" + salePrice + "金额且只可保留2位小数!");
            return false;
        }
        String frontMoney = etFrontMoney.getText().toString().trim();
        if (TextUtils.isEmpty(frontMoney) || !RegexUtils.checkAmount(frontMoney)) {
            ToastUtil.showToast(TextUtils.isEmpty(frontMoney) ? "请输入收取定金" : "请输入正确的定金金额且只可保留2位小数!");
            return false;
        }
        // Decimal places are checked again after RegexUtils.checkAmount: "12.345" has three digits
        // after the point and is rejected, while "12.34" passes.
        if (sellPrice.contains(".") && sellPrice.substring(sellPrice.indexOf(".") + 1).length() > 2) {
            ToastUtil.showToast(salePrice + "价格金额小数位最多两位");
            return false;
        }
        if (frontMoney.contains(".") && frontMoney.substring(frontMoney.indexOf(".") + 1).length() > 2) {
            ToastUtil.showToast("收取定金金额小数位最多两位");
            return false;
        }
        // A receipt type is always required. The tax type is required only while its row is
        // visible, and setReView hides that row for rentals.
        String receiptType = tvReceiptType.getText().toString().trim();
        if (TextUtils.isEmpty(receiptType)) {
            ToastUtil.showToast("请选择收款方式");
            return false;
        }
        String taxType = tvTaxType.getText().toString().trim();
        if (llTaxType.getVisibility() == View.VISIBLE && TextUtils.isEmpty(taxType)) {
            ToastUtil.showToast("请选择税费缴费");
            return false;
        }
        String desireTransactionData = tvDesireTransactionData.getText().toString();
        if (TextUtils.isEmpty(desireTransactionData)) {
            ToastUtil.showToast("请选择期望交易日期");
            return false;
        }
        String startTime = tvStartTime.getText().toString();
        if (TextUtils.isEmpty(startTime)) {
            ToastUtil.showToast("请选择委托期限开始时间");
            return false;
        }
        String endTime = tvEndTime.getText().toString();
        if (TextUtils.isEmpty(endTime)) {
            ToastUtil.showToast("请选择委托期限结束时间");
            return false;
        }

        // Both dates are parsed with the yyyy-MM-dd pattern and compared as millis. Equal start
        // and end dates pass; only a start later than the end fails.
        if (DateUtil.convertTimeToLong(startTime, "yyyy-MM-dd") > DateUtil.convertTimeToLong(endTime, "yyyy-MM-dd")) {
            ToastUtil.showToast("开始时间不能大于结束时间");
            return false;
        }

        // The first uploader is required only while getTitle() equals the sale-contract title that
        // setReView sets for sales, so the rental title skips it. The next three are always
        // required.
        if (addImage0.getSelectPath().size() == 0 && addImage0.getTitle().equals("出售合同")) {
            ToastUtil.showToast("请选择" + addImage0.getTitle() + "附件");
            return false;
        } else if (addImage1.getSelectPath().size() == 0) {
            ToastUtil.showToast("请选择房产证附件");
            return false;
        } else if (addImage2.getSelectPath().size() == 0) {
            ToastUtil.showToast("请选择客户身份证附件");
            return false;
        } else if (addImage3.getSelectPath().size() == 0) {
            ToastUtil.showToast("请选择业主身份证附件");
            return false;
        }
        // The house-check uploader is required only while visible, which setReView allows for
        // sales only.
        if (addImage4.getRoot().getVisibility() == View.VISIBLE && addImage4.getSelectPath().size() == 0) {
            ToastUtil.showToast("请选择查档证明附件");
            return false;
        }

        // With no request bean, the method stops here having only validated the form.
        if (requestBean != null) {
            requestBean.setCustomerName(userName);
            if (!TextUtils.isEmpty(phone)) {
                // Unlike the check above, this split is on single non-digits, so "123, 456" gives
                // "123", "" and "456". The empty part is dropped and "123,456" is stored.
                String[] split = phone.split("\\D");
                ArrayList<String> phones = new ArrayList<>();
                for (String s : split) {
                    if (!TextUtils.isEmpty(s)) {
                        phones.add(s);
                    }
                }
                requestBean.setCustomerPhone(TextUtils.join(",", phones));
            }
            // A missing tag is saved as type "2", the same ID card default the watcher and the
            // checks above use.
            requestBean.setDocumentType(tvDocumentType.getTag() == null ? "2" : ((Label) tvDocumentType.getTag()).value);
            if (tvDocumentType.getTag() == null || "2".equals(((Label) tvDocumentType.getTag()).value)) {
                requestBean.setIdNumber(document);
            } else if ("1".equals(((Label) tvDocumentType.getTag()).value)) {
                requestBean.setPassport(document);
            } else {
                requestBean.setBusinessLicense(document);
            }
            requestBean.setExpPrice(sellPrice);
            requestBean.setEarnest(frontMoney);
            // Receipt and tax codes are written only when a label was chosen or restored;
            // otherwise the bean keeps its earlier value.
            if (tvReceiptType.getTag() != null) {
                requestBean.setReType(((Label) tvReceiptType.getTag()).value);
            }
            if (tvTaxType.getTag() != null) {
                requestBean.setTaxesType(((Label) tvTaxType.getTag()).value);
            }
            requestBean.setDealDate(desireTransactionData);
            requestBean.setBeginEntrustDate(startTime);
            requestBean.setEndEntrustDate(endTime);
        }
        return true;
    }

    @Override
    public void setReView(AgentDetailBean bean) {
        super.setReView(bean);
        if (bean == null || bean.getData() == null) {
            return;
        }
        this.bean = bean;
        // When signing again, the owner data goes into the editable fields. Otherwise it goes only
        // into tags, which checkCondition reads back in the confirm-success status when the fields
        // are empty.
        if ("sh_status_earnest_sign_again".equals(status)) {
            etOwner.setText(bean.getData().getOwnerName());
            etPhone.setText(bean.getData().getOwnerPhone());
            etDocument.setText(bean.getData().getOwnerIdNumber());
        } else {
            etOwner.setTag(bean.getData().getOwnerName());
            etPhone.setTag(bean.getData().getOwnerPhone());
        }
        // ID card (value "2") is the default type until shEarnest supplies one below.
        tvDocumentType.setText("身份证");
        tvDocumentType.setTag(new Label().setLabel("身份证").setValue("2"));
        // Deal type "2" is a rental. It hides the tax row and the house-check uploader, so their
        // checks in checkCondition are skipped, and it swaps the contract and price wording.
        if (!"2".equals(bean.getData().getDealType())) {//出售
            UIUtils.setVisibility(View.VISIBLE, addImage4.getRoot(), llTaxType);
            addImage0.setTitle("出售合同");
            addImage0.setTitleConcatText("*", 0xfffe5b29);
            String titleStr = "出售价格 (元)*";
            UIUtils.setSpannableString(tvSellPriceTitle, titleStr, 0xfffe5b29, 12, titleStr.length() - 1, titleStr.length(), 4, titleStr.length() - 1);
        } else {//出租
            UIUtils.setVisibility(View.GONE, addImage4.getRoot(), llTaxType);
            addImage0.setTitle("出租合同");
            addImage1.setTitle("房产证（购房合同/物业证明）");
            addImage1.setTitleConcatText("*", 0xfffe5b29);
            String rentPrice = "月租金额 (元)*";
            UIUtils.setSpannableString(tvSellPriceTitle, rentPrice, 0xfffe5b29, 12, rentPrice.length() - 1, rentPrice.length(), 4, rentPrice.length() - 1);
        }
        // A saved deposit record, when present, overrides the defaults above and restores every
        // field and attachment.
        AgentDetailBean.DataBean.ShEarnestBean shEarnest = bean.getData().getShEarnest();
        if (shEarnest != null) {
            // Dates are formatted as yyyy-MM-dd, the same pattern checkCondition uses to parse and
            // compare the entrust period.
            String dealDate = DateUtil.convertDate(shEarnest.getDealDate(), "yyyy-MM-dd");
            String beginEntrustDate = DateUtil.convertDate(Long.valueOf(shEarnest.getBeginEntrustDate()).longValue(), "yyyy-MM-dd");
            String endEntrustDate = DateUtil.convertDate(Long.valueOf(shEarnest.getEndEntrustDate()).longValue(), "yyyy-MM-dd");

            // When signing again, the earlier deposit customer replaces the owner data written
            // into the fields above. The number field is taken from the field that matches the
            // stored document type.
            if ("sh_status_earnest_sign_again".equals(status)) {
                etOwner.setText(shEarnest.getCustomerName());
                etPhone.setText(shEarnest.getCustomerPhone());
                if ("1".equals(shEarnest.getDocumentType())) {
                    etDocument.setText(shEarnest.getPassport());
                } else if ("3".equals(shEarnest.getDocumentType())) {
                    etDocument.setText(shEarnest.getBusinessLicense());
                } else {
                    etDocument.setText(shEarnest.getIdNumber());
                }

            } else {
                etOwner.setTag(shEarnest.getCustomerName());
                etPhone.setTag(shEarnest.getCustomerPhone());
            }
            // The shown text comes from getDocumentTypeLabel. The tag keeps the server's label,
            // and its value goes through StrOperateUtils.handleEmptyData with "2" as the fallback
            // argument.
            tvDocumentType.setText(getDocumentTypeLabel(shEarnest.getDocumentType()));
            tvDocumentType.setTag(new Label().setLabel(shEarnest.getDocumentTypeLabel()).setValue(StrOperateUtils.handleEmptyData(shEarnest.getDocumentType(), "2")));
            etSellPrice.setText(shEarnest.getExpPrice());
            etFrontMoney.setText(shEarnest.getEarnest());
            tvDesireTransactionData.setText(dealDate);
            tvStartTime.setText(beginEntrustDate);
            tvEndTime.setText(endEntrustDate);
            // Receipt and tax choices are restored only when both the code and the label are
            // present; otherwise the field stays unchosen and must be picked again.
            if (!TextUtils.isEmpty(shEarnest.getReType()) && !TextUtils.isEmpty(shEarnest.getReTypeLabel())) {
                tvReceiptType.setText(shEarnest.getReTypeLabel());
                tvReceiptType.setTag(new Label().setValue(shEarnest.getReType()).setLabel(shEarnest.getReTypeLabel()));
            }
            if (!TextUtils.isEmpty(shEarnest.getTaxesTypeLabel()) && !TextUtils.isEmpty(shEarnest.getTaxesType())) {
                tvTaxType.setText(shEarnest.getTaxesTypeLabel());
                tvTaxType.setTag(new Label().setValue(shEarnest.getTaxesType()).setLabel(shEarnest.getTaxesTypeLabel()));
            }

            // Each photo field holds paths joined by "|", so "a.jpg|b.jpg" splits into two images
            // for the uploader.
            if (!TextUtils.isEmpty(shEarnest.getConPhoto())) {
                addImage0.setReViewImages(Arrays.asList(shEarnest.getConPhoto().split("\\|")), true);
            }
            if (!TextUtils.isEmpty(shEarnest.getHousePapersPhoto())) {
                addImage1.setReViewImages(Arrays.asList(shEarnest.getHousePapersPhoto().split("\\|")), true);
            }
            if (!TextUtils.isEmpty(shEarnest.getCustomerIdentityPhoto())) {
                addImage2.setReViewImages(Arrays.asList(shEarnest.getCustomerIdentityPhoto().split("\\|")), true);
            }
            if (!TextUtils.isEmpty(shEarnest.getSellerIdentityPhoto())) {
                addImage3.setReViewImages(Arrays.asList(shEarnest.getSellerIdentityPhoto().split("\\|")), true);
            }
            if (!TextUtils.isEmpty(shEarnest.getHouseCheckingPhoto()) && addImage4 != null) {
                addImage4.setReViewImages(Arrays.asList(shEarnest.getHouseCheckingPhoto().split("\\|")), true);
            }
        }
    }

    /**
     * Maps a type code to its display label: "3" and "1" have their own labels, and any other
     * code, empty included, shows the ID card label.
     */
    private String getDocumentTypeLabel(String type) {
        String label;
        // a missing type falls back to the ID card label
        switch (type == null ? "" : type) {
            case "3":
                label = "营业执照";
                break;
            case "1":
                label = "护照";
                break;
            default:
                label = "身份证";
                break;
        }
        return label;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        if (event.getLabels().size() > 0) {
            if ("证件类型".equals(event.getTitle())) {
                renderLLDocumentTypeUI(StrOperateUtils.getLabel(event.getLabels()));
                // 修正输入证件键盘
                if ("2".equals(StrOperateUtils.getLabelValue(event.getLabels()))) {
                    // ID cards get a numeric keyboard and other types a text keyboard.
                    // setRawInputType changes only the requested keyboard, not the field's key
                    // listener.
                    etDocument.setRawInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    etDocument.setRawInputType(InputType.TYPE_CLASS_TEXT);
                }
            } else if (event.getTitle().equals("收款方式")) {
                tvReceiptType.setText(StrOperateUtils.getLabelTxt(event.getLabels()));
                tvReceiptType.setTag(StrOperateUtils.getLabel(event.getLabels()));
            } else if (event.getTitle().equals("税费缴费")) {
                tvTaxType.setText(StrOperateUtils.getLabelTxt(event.getLabels()));
                tvTaxType.setTag(StrOperateUtils.getLabel(event.getLabels()));
            }
        }
    }

    /**
     * Call before checkCondition so checked values are copied out. Once set, the document watcher
     * and type switches also keep a separate number for each type.
     */
    public void setRequestBean(RequestEditFrontMoneyBean requestBean) {
        this.requestBean = requestBean;
    }
}
