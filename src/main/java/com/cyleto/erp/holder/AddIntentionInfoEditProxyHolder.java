/*
 * Builds and runs the edit form for an intention record that carries a deposit. The form covers
 * business type, customer, identity document, house, prices, payment and tax options, the
 * entrustment period, the expected deal date, remarks and two photo sections. Pickers and dialogs
 * opened from onClick send their results back as EventBus events, and only handlers whose tag
 * equals this class's simple name act on them. setReView fills the widgets from saved data.
 * checkCondition validates the fields in a fixed order and then copies them into whichever request
 * bean was supplied through setRequestBean. Supplying a RequestChangeIntentBean switches the form
 * to change mode: the customer and business type are locked, and the photo upload sections are
 * swapped for read-only picture views.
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
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.SimpleOnSelectTypeItemListener;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestChangeIntentBean;
import com.cyleto.erp.bean.RequestSaveIntentionInfoBean;
import com.cyleto.erp.bean.SearchShHouseBundleBean;
import com.cyleto.erp.bean.SelectShCustomerBundleData;
import com.cyleto.erp.bean.ShHouseViewBean;
import com.cyleto.erp.bean.ViewAddCollectIntentionGoldBean;
import com.cyleto.erp.bean.ViewCustomerDataBean;
import com.cyleto.erp.bean.ViewSelectCustomerBean;
import com.cyleto.erp.bean.ViewShProcessApprovalDetailBundleBean;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.SearchShHouseEvent;
import com.cyleto.erp.event.SelectCustomerEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.event.SelectLookHouseListEvent;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SelectLabelDialog;
import com.cyleto.erp.view.comm.SelectTypeLayout;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Selected values travel in view tags rather than separate fields: Label objects on the type text
 * views, and id strings on the customer and house views. checkCondition reads those tags back when
 * it fills the request.
 */
public class AddIntentionInfoEditProxyHolder extends BaseCycleHolder<ViewAddCollectIntentionGoldBean> {

    @BindView(R.id.stlBusinessType)
    SelectTypeLayout stlBusinessType;
    @BindView(R.id.tvTaxPayType)
    TextView tvTaxPayType;
    @BindView(R.id.etOther)
    EditText etOther;
    @BindView(R.id.tvDesireBusinessDate)
    TextView tvDesireBusinessDate;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.etIntentionGold)
    EditText etIntentionGold;
    @BindView(R.id.tvPayType)
    TextView tvPayType;
    @BindView(R.id.etDesirePrice)
    EditText etDesirePrice;
    @BindView(R.id.tvDocumentType)
    TextView tvDocumentType;
    @BindView(R.id.etDocument)
    EditText etDocument;
    @BindView(R.id.tvCustomerPhone)
    TextView tvCustomerPhone;
    @BindView(R.id.tvCustomerNum)
    TextView tvCustomerNum;
    @BindView(R.id.tvCustomerName)
    TextView tvCustomerName;
    @BindView(R.id.llAddPicContent)
    LinearLayout llAddPicContent;
    @BindView(R.id.llTaxPayTypeContent)
    LinearLayout llTaxPayTypeContent;
    @BindView(R.id.tvBusinessTypeTitle)
    CustomTextView tvBusinessTypeTitle;
    @BindView(R.id.tvSelectHouse)
    TextView tvSelectHouse;
    @BindView(R.id.tvSelectHouseNum)
    TextView tvSelectHouseNum;
    @BindView(R.id.tvDocumentTypeTitle)
    CustomTextView tvDocumentTypeTitle;
    @BindView(R.id.tvDocumentTitle)
    CustomTextView tvDocumentTitle;
    @BindView(R.id.tvSelectHouseTitle)
    CustomTextView tvSelectHouseTitle;
    @BindView(R.id.tvPayTypeTitle)
    CustomTextView tvPayTypeTitle;
    @BindView(R.id.tvTaxPayTypeTitle)
    CustomTextView tvTaxPayTypeTitle;
    @BindView(R.id.tvDesireBusinessDateTitle)
    CustomTextView tvDesireBusinessDateTitle;
    @BindView(R.id.tvIntentionGoldTitle)
    TextView tvIntentionGoldTitle;
    @BindView(R.id.tvDesirePriceTitle)
    TextView tvDesirePriceTitle;
    @BindView(R.id.tvLimitDateTitle)
    CustomTextView tvLimitDateTitle;
    @BindView(R.id.tvOtherTitle)
    CustomTextView tvOtherTitle;
    /**
     * Created in onLayoutAfter, so they are null until layout has finished; setReView and the
     * change-mode setRequestBean both dereference them.
     */
    private AddImageHolder addImage1;
    private AddImageHolder addImage2;
    /**
     * One picker serves both the start and end views of the entrustment period; pickerView2 is
     * used only for the expected deal date.
     */
    private TimePickerView pickerView;
    private TimePickerView pickerView2;
    /**
     * Reused buffer that holds the current selection to preselect in the dictionary dialog;
     * showSelectDialog clears it on every call.
     */
    private ArrayList<Label> selectLabels;
    /**
     * Non-null in create mode; checkCondition copies the form into it.
     */
    private RequestSaveIntentionInfoBean requestBean;
    /**
     * Remembers which period view, start or end, opened the shared picker, so its single listener
     * writes the picked date to that view.
     */
    private TextView tvTime;
    @BindView(R.id.llSelectCustomer)
    LinearLayout llSelectCustomer;
    @BindView(R.id.tvChangeCustomer)
    TextView tvChangeCustomer;
    /**
     * Row showing the house as originally saved; it is shown only in change mode, while
     * tvSelectHouse holds the possibly new choice.
     */
    @BindView(R.id.llOldSelectHouse)
    LinearLayout llOldSelectHouse;
    @BindView(R.id.tvOldSelectHouse)
    TextView tvOldSelectHouse;

    /**
     * Non-null only in change mode; many branches test it to tell the two modes apart.
     */
    private RequestChangeIntentBean requestChangeIntent;
    /**
     * Read-only picture views, created only by the change-mode setRequestBean; setReView skips
     * them while they are null.
     */
    private ShowPicHolder showImage1;
    private ShowPicHolder showImage2;

    public AddIntentionInfoEditProxyHolder(Context context) {
        super(context);
    }

    public AddIntentionInfoEditProxyHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // Subscribing only while attached means selection events posted while the view is detached
        // are not delivered here.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        // Paired with the register call on attach, so a detached holder keeps no EventBus
        // subscription.
        EventBusUtil.unregister(this);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // Must exist before any dictionary dialog opens, because showSelectDialog clears and
        // refills it.
        selectLabels = new ArrayList<>();
        // The approval bundle, if the launching intent carries one, is read before layout so
        // onLayoutAfter can decide whether the customer is locked.
        bundleBean = (ViewShProcessApprovalDetailBundleBean) _activity.getIntent().getSerializableExtra("serializableExtra");
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_add_intention_info_edit_proxy;
    }

    public AddImageHolder getAddImage1() {
        return addImage1;
    }

    public AddImageHolder getAddImage2() {
        return addImage2;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Ten dp converted to pixels, used as the top padding of both upload sections.
        int dp10 = TDevice.dpToPixel(10);
        // Both upload sections are added to the same container, in this order; the numbers passed
        // to setTitle keep the two sections apart.
        addImage1 = new AddImageHolder(_activity, llAddPicContent)
                .setTitle("上传委托书", 300, null, 0xFF253747)
                .setRootBg(R.drawable.base_bg_with_top_line_dcdee0)
                .setRootPadding(0, dp10, 0, 0);
        addImage2 = new AddImageHolder(_activity, llAddPicContent)
                .setTitle("上传委托人身份证", 301, null, 0xFF253747)
                .setRootBg(R.drawable.base_bg_with_top_line_dcdee0)
                .setRootPadding(0, dp10, 0, 0);

        UIUtils.setEtFilters(etOther, 100);

        // 设置必填样式
        String tvTitleText = "期望价格 (元)*";
        // Styles the two amount titles through UIUtils with the same accent colour that the
        // CustomTextView titles below use for their appended asterisk.
        UIUtils.setSpannableString(tvDesirePriceTitle, tvTitleText, 0xFFFE5B29,
                12, tvTitleText.length() - 1, tvTitleText.length(), 4, tvTitleText.length() - 1);
        tvTitleText = "意向保证金 (元)*";
        UIUtils.setSpannableString(tvIntentionGoldTitle, tvTitleText, 0xFFFE5B29,
                12, tvTitleText.length() - 1, tvTitleText.length(), 5, tvTitleText.length() - 1);
        // Each of these titles gets a coloured asterisk appended to mark the field as required;
        // checkCondition enforces the matching rules.
        tvBusinessTypeTitle.setConcatText("*", 0xFFFE5B29);
        tvDocumentTypeTitle.setConcatText("*", 0xFFFE5B29);
        tvDocumentTitle.setConcatText("*", 0xFFFE5B29);
        tvSelectHouseTitle.setConcatText("*", 0xFFFE5B29);
        tvPayTypeTitle.setConcatText("*", 0xFFFE5B29);
        tvTaxPayTypeTitle.setConcatText("*", 0xFFFE5B29);
        tvLimitDateTitle.setConcatText("*", 0xFFFE5B29);
        tvDesireBusinessDateTitle.setConcatText("*", 0xFFFE5B29);

        // 设置文字监听
        UIUtils.addTextListener(tvStartTime, tvEndTime, "委托期限");

        // Selecting business type value "2" hides the tax row; checkCondition then skips the tax
        // check, because it only tests the row while it is visible.
        stlBusinessType.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
            @Override
            public void onSingleSelect(SelectTypeBean selectBean) {
                super.onSingleSelect(selectBean);
                // 交易类型为"2"时隐藏税费缴交
                int visibility = "2".equals(((Label) selectBean).value) ? View.GONE : View.VISIBLE;
                UIUtils.setVisibility(visibility, llTaxPayTypeContent);
                // 置空付款方式
                tvPayType.setText("");
                // Clearing the tag as well as the text matters: the pay-type dictionary depends on
                // business type (see the tvPayType case in onClick), so an earlier pick could
                // belong to the wrong list.
                tvPayType.setTag(null);
            }
        });

        tvCustomerName.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Outside change mode, the change-customer link is shown only when a customer id
                // tag is present. It tests the tag, not the text, so callers set the tag before
                // the text.
                if (requestChangeIntent == null)
                    UIUtils.setVisibility(TextUtils.isEmpty((CharSequence) tvCustomerName.getTag()) ? View.GONE : View.VISIBLE, tvChangeCustomer);
            }
        });
        // 流程中或变更意向时客户不能重新选择
        if ((bundleBean != null && !TextUtils.isEmpty(bundleBean.getActProcInsId())) || requestChangeIntent != null) {
            // The lock applies when the approval bundle has a process instance id or a change bean
            // is already set. Clearing the compound drawables removes the picker indicator from
            // the name view.
            tvCustomerName.setEnabled(false);
            llSelectCustomer.setEnabled(false);
            tvCustomerName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * Loads the business type options, except any whose value is "3".
     */
    public void setInitData(DictTypeBean data) {
        // 去掉值为"3"的交易类型
        ArrayList<Label> labels = new ArrayList<>(data.getData());
        Iterator<Label> labelIterator = labels.iterator();
        while (labelIterator.hasNext()) {
            Label label = labelIterator.next();
            if ("3".equals(label.value)) labelIterator.remove();
        }
        // The options are set after filtering, so value "3" can never be selected here.
        stlBusinessType.setData(labels);
        // In change mode the business type stays read-only even after the options are reloaded.
        if (requestChangeIntent != null){
            stlBusinessType.setChildEnable(false);
        }
    }

    @Override
    public void setReView(ViewAddCollectIntentionGoldBean locHolderData) {
        // Stores the data first, so getHolderData returns it later, for example the showLookId
        // used by house selection and by checkCondition.
        setHolderData(locHolderData);
        // Restoring the selection this way may also fire the single-select listener, which hides
        // the tax row for value "2" and clears the pay type; the later setText on tvPayType
        // restores it.
        stlBusinessType.setSelectData(locHolderData.getBusinessType());
        if (requestChangeIntent != null){
            stlBusinessType.setChildEnable(false);
        }
        // The tag is set before the text so the text watcher sees the current customer id when it
        // decides whether to show the change link.
        tvCustomerName.setTag(locHolderData.getCustomerId());
        tvCustomerName.setText(locHolderData.getCustomerName());
        // When personal is "1" the phone is shown masked. customerPhone keeps the raw value, which
        // checkCondition sends in the request.
        tvCustomerPhone.setText("1".equals(locHolderData.getPersonal()) ? StrOperateUtils.replacePhonesToStar(locHolderData.getCustomerPhone()) : locHolderData.getCustomerPhone());
        customerPhone = locHolderData.getCustomerPhone();
        tvCustomerNum.setText(locHolderData.getCustomerSn());
        tvDocumentType.setText(locHolderData.getDocumentType() == null ? "" : locHolderData.getDocumentType().label);
        tvDocumentType.setTag(locHolderData.getDocumentType());
        if (locHolderData.getDocumentType() != null && !TextUtils.isEmpty(locHolderData.getDocumentType().label))
            renderDocumentTitle(locHolderData.getDocumentType().label);
        // Number input only when the document type value is "2" or the type is null; any other
        // type gets text input. The same rule is applied when a type is picked from the
        // dictionary.
        etDocument.setRawInputType(locHolderData.getDocumentType() != null && !"2".equals(locHolderData.getDocumentType().value) ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_NUMBER);
        etDocument.setText(locHolderData.getDocument());
        // The original house is written to both rows: the old-house row keeps it for reference,
        // and tvSelectHouse starts from it but can be changed.
        tvOldSelectHouse.setText(locHolderData.getHouseName());
        tvOldSelectHouse.setTag(locHolderData.getHouseId());
        tvSelectHouse.setText(locHolderData.getHouseName());
        tvSelectHouse.setTag(locHolderData.getHouseId());
        tvSelectHouseNum.setText(locHolderData.getHouseSn());
        etDesirePrice.setText(locHolderData.getDesirePrice());
        // Text shows the label, and the tag keeps the whole Label so checkCondition can send its
        // value.
        tvPayType.setText(locHolderData.getPayType() == null ? "" : locHolderData.getPayType().label);
        tvPayType.setTag(locHolderData.getPayType());
        tvTaxPayType.setText(locHolderData.getTaxPayType() == null ? "" : locHolderData.getTaxPayType().label);
        tvTaxPayType.setTag(locHolderData.getTaxPayType());
        etIntentionGold.setText(locHolderData.getIntentionGold());
        tvStartTime.setText(locHolderData.getStartTime());
        tvEndTime.setText(locHolderData.getEndTime());
        tvDesireBusinessDate.setText(locHolderData.getDesireBusinessDate());
        etOther.setText(locHolderData.getOther());
        // Both upload sections are reloaded with the saved photo lists.
        addImage1.setReViewImages(locHolderData.getProxyPhoto(), true);
        addImage2.setReViewImages(locHolderData.getAssigneeIdPhoto(), true);
        // The picture views exist only in change mode, so outside change mode only the upload
        // sections get the photos.
        if (showImage1 != null)
            showImage1.setPic(locHolderData.getProxyPhoto());
        if (showImage2 != null)
            showImage2.setPic(locHolderData.getAssigneeIdPhoto());
    }

    @OnClick({R.id.llSelectCustomer, R.id.tvSelectHouse, R.id.tvEndTime, R.id.tvStartTime,
            R.id.tvDocumentType, R.id.tvPayType, R.id.tvTaxPayType, R.id.tvDesireBusinessDate, R.id.tvCustomerName, R.id.tvChangeCustomer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llSelectCustomer:
            case R.id.tvCustomerName:
                // Opens customer selection. The result returns as a SelectCustomerEvent tagged
                // with this class name.
                UIHelper.showSelectShCustomer(_activity, new SelectShCustomerBundleData()
                        .setFromTag(this.getClass().getSimpleName())
                        .setIsMaster("0")
                        .setRequestUrl("/m/oa/shCustomer/tableSelect")
                );
                break;
            case R.id.tvChangeCustomer:
                // Opens customer editing for the current customer id with request code 10086; the
                // ActivityResultEvent handler accepts only that code, paired with result code
                // 10010.
                UIHelper.showNewShAddCustomer(_activity, (String) tvCustomerName.getTag(), "3", 10086);
                break;
            case R.id.tvSelectHouse:
                // In change mode any house can be searched, and the result comes back as a
                // SearchShHouseEvent. Otherwise the choice is limited to the houses on the viewing
                // record.
                if (requestChangeIntent != null) {
                    UIHelper.showSearchShHouse(_activity, new SearchShHouseBundleBean()
                            .setFromTag(this.getClass().getSimpleName())
                            .setGetHouseDetail(true)
                    );
                } else {
                    // Without a viewing id there is no list to pick from, so a toast is shown and
                    // no screen is opened.
                    String showLookId = getHolderData().getShowLookId();
                    if (TextUtils.isEmpty(showLookId)) {
                        ToastUtil.showToast("获取初始化带看数据失败，请稍后重试");
                        return;
                    }
                    UIHelper.showSelectLookHouseList(_activity, showLookId, this.getClass().getSimpleName());
                }
                break;
            case R.id.tvDesireBusinessDate:
                if (pickerView2 == null) {
                    // The picker is built once, starting from the text shown at first click. The
                    // current time and 0L are passed as range arguments, and the boolean array
                    // shows only year, month and day.
                    pickerView2 = UIUtils.createTimePicker(_activity, "期望交易日期",
                            ((TextView) view).getText().toString().trim(), DateUtil.yyyyMMdd, System.currentTimeMillis(), 0L, null,
                            new OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {
                                    ((TextView) view).setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                                }
                            }, new boolean[]{true, true, true, false, false, false});
                }
                // Later clicks reuse the picker as it is, without resetting its date from the
                // text.
                pickerView2.show();
                break;
            case R.id.tvDocumentType:
                showSelectDialog(tvDocumentType, "document_type", "证件类型");
                break;
            case R.id.tvEndTime:
            case R.id.tvStartTime:
                // Must be set before show(), because the shared listener writes to whichever view
                // is stored here.
                tvTime = (TextView) view;
                String oldTime = tvTime.getText().toString().trim();
                // On first use the picker starts from the clicked view's text. On later uses the
                // date is reset from that view's text, or left at the current time when the text
                // is empty or cannot be parsed (convertTimeToLong gives 0).
                if (pickerView == null) {
                    pickerView = UIUtils.createTimePicker(_activity, "委托期限", oldTime,
                            DateUtil.yyyyMMdd, new OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {
                                    tvTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                                }
                            });
                } else {
                    Calendar calendar = Calendar.getInstance();
                    if (!TextUtils.isEmpty(oldTime)) {
                        long ms = DateUtil.convertTimeToLong(oldTime, DateUtil.yyyyMMdd);
                        if (ms != 0) {
                            calendar.setTimeInMillis(ms);
                        }
                    }
                    pickerView.setDate(calendar);
                }
                pickerView.show();
                break;
            case R.id.tvPayType:
                // The payment dictionary follows the business type: no selection or value "2" uses
                // om_lease_payType, any other value uses oa_intention_payType. Example: with value
                // "1" selected, the dialog lists oa_intention_payType.
                showSelectDialog(tvPayType, stlBusinessType.getSelectData().size() == 0 || "2".equals(((Label) stlBusinessType.getSelectData().get(0)).value) ? "om_lease_payType" : "oa_intention_payType", "付款方式");
                break;
            case R.id.tvTaxPayType:
                showSelectDialog(tvTaxPayType, "oa_intention_taxesType", "税费缴交");
                break;
        }
    }

    @Override
    public boolean checkCondition() {

        // Checks stop at the first failure, show one toast, and return false without touching
        // either request bean.
        if (stlBusinessType.getSelectData().size() == 0) {
            ToastUtil.showToast("请选择交易类型");
            return false;
        }

        // Every value is trimmed, so text made only of spaces counts as empty.
        String documentType = tvDocumentType.getText().toString().trim();
        String document = etDocument.getText().toString().trim();
        String selectHouse = tvSelectHouse.getText().toString().trim();
        String desirePrice = etDesirePrice.getText().toString().trim();
        String payType = tvPayType.getText().toString().trim();
        String taxPayType = tvTaxPayType.getText().toString().trim();
        String intentionGold = etIntentionGold.getText().toString().trim();
        String startTime = tvStartTime.getText().toString().trim();
        String endTime = tvEndTime.getText().toString().trim();
        String desireBusinessDate = tvDesireBusinessDate.getText().toString().trim();
        String other = etOther.getText().toString().trim();

        if (TextUtils.isEmpty(documentType)) {
            ToastUtil.showToast("请选择证件类型");
            return false;
        }
        // The ID card format is checked only when the document type tag is a Label whose value is
        // "2"; other types need only a non-empty number.
        if (tvDocumentType.getTag() != null && tvDocumentType.getTag() instanceof Label && "2".equals(((Label) tvDocumentType.getTag()).value) && !RegexUtils.checkIDCard(document)) {
            ToastUtil.showToast("请输入正确的身份证");
            return false;
        }
        if (TextUtils.isEmpty(document)) {
            ToastUtil.showToast("请输入" + documentType);
            return false;
        }
        if (TextUtils.isEmpty(selectHouse)) {
            ToastUtil.showToast("请选择房源");
            return false;
        }
        if (TextUtils.isEmpty(desirePrice)) {
            ToastUtil.showToast("请输入期望价格");
            return false;
        }
        // Amounts must pass RegexUtils.checkAmount; the message says at most two decimal places
        // are allowed.
        if (!RegexUtils.checkAmount(desirePrice)) {
            ToastUtil.showToast("请输入正确的期望价格且只可保留2位小数");
            return false;
        }
        if (TextUtils.isEmpty(payType)) {
            ToastUtil.showToast("请选择付款方式");
            return false;
        }
        // The tax type is required only while its row is visible, that is, unless business type
        // "2" hid it.
        if (llTaxPayTypeContent.getVisibility() == View.VISIBLE && TextUtils.isEmpty(taxPayType)) {
            ToastUtil.showToast("请选择税费缴交");
            return false;
        }
        if (TextUtils.isEmpty(intentionGold)) {
            ToastUtil.showToast("请输入意向保证金");
            return false;
        }
        if (!RegexUtils.checkAmount(intentionGold)) {
            ToastUtil.showToast("请输入正确的意向保证金且只可保留2位小数");
            return false;
        }
        if (TextUtils.isEmpty(startTime)) {
            ToastUtil.showToast("请选择委托期限开始时间");
            return false;
        }
        if (TextUtils.isEmpty(endTime)) {
            ToastUtil.showToast("请选择委托期限结束时间");
            return false;
        }
        // UIUtils compares the two dates and shows its own message, so no toast is shown here.
        if (!UIUtils.checkTimeAndTip(tvStartTime, tvEndTime, "委托期限")) {
            return false;
        }
        if (TextUtils.isEmpty(desireBusinessDate)) {
            ToastUtil.showToast("请选择期望交易日期");
            return false;
        }
        if (!RegexUtils.checkAmount(desirePrice)) {
            ToastUtil.showToast("请输入正确的期望价格且只可保留2位小数");
            return false;
        }
        if (!RegexUtils.checkAmount(intentionGold)) {
            ToastUtil.showToast("请输入正确的意向保证金且只可保留2位小数");
            return false;
        }
        // Both request beans are filled when both are set; each one receives the same values.
        if (requestBean != null) {
            requestBean.setCustomerId((String) tvCustomerName.getTag());
            requestBean.setCustomerName(tvCustomerName.getText().toString().trim());
            requestBean.setCustomerPhone(customerPhone);
            // Only one document field is filled, chosen by the type value: "1" goes to passport,
            // "3" to business license, anything else to the ID number. The other two are set to
            // null so a value from an earlier type is not sent.
            if ("1".equals(((Label) tvDocumentType.getTag()).value)) {
                requestBean.setPassport(document);
                requestBean.setBusinessLicense(null);
                requestBean.setIdNumber(null);
            } else if ("3".equals(((Label) tvDocumentType.getTag()).value)) {
                requestBean.setBusinessLicense(document);
                requestBean.setPassport(null);
                requestBean.setIdNumber(null);
            } else {
                requestBean.setIdNumber(document);
                requestBean.setBusinessLicense(null);
                requestBean.setPassport(null);
            }
            requestBean.setExpPrice(desirePrice);
            // Pay and tax types are copied only when their tags exist; a hidden tax row leaves the
            // tax type unchanged on the bean.
            if (tvPayType.getTag() != null)
                requestBean.setPayType(((Label) tvPayType.getTag()).value);
            if (tvTaxPayType.getTag() != null)
                requestBean.setTaxesType(((Label) tvTaxPayType.getTag()).value);
            requestBean.setDeposit(intentionGold);
            requestBean.setBeginEntrustDate(startTime);
            requestBean.setEndEntrustDate(endTime);
            requestBean.setDealDate(desireBusinessDate);
            requestBean.setRemarks(other);
            requestBean.setIsLook("0");
            requestBean.setHouseId((String) tvSelectHouse.getTag());
            requestBean.setHouseName(selectHouse);
            requestBean.setDocumentType(((Label) tvDocumentType.getTag()).value);
            // Validation has already made sure there is at least one selection, so index 0 is safe
            // to read here.
            requestBean.setDealType(((Label) stlBusinessType.getSelectData().get(0)).value);
            // The viewing id comes from the holder data stored by setReView.
            requestBean.setHouseLookId(getHolderData().getShowLookId());
        }
        // Same mapping as above, written to the change-intent request.
        if (requestChangeIntent != null) {
            requestChangeIntent.setCustomerId((String) tvCustomerName.getTag());
            requestChangeIntent.setCustomerName(tvCustomerName.getText().toString().trim());
            requestChangeIntent.setCustomerPhone(customerPhone);
            if ("1".equals(((Label) tvDocumentType.getTag()).value)) {
                requestChangeIntent.setPassport(document);
                requestChangeIntent.setBusinessLicense(null);
                requestChangeIntent.setIdNumber(null);
            } else if ("3".equals(((Label) tvDocumentType.getTag()).value)) {
                requestChangeIntent.setBusinessLicense(document);
                requestChangeIntent.setPassport(null);
                requestChangeIntent.setIdNumber(null);
            } else {
                requestChangeIntent.setIdNumber(document);
                requestChangeIntent.setBusinessLicense(null);
                requestChangeIntent.setPassport(null);
            }
            requestChangeIntent.setExpPrice(desirePrice);
            if (tvPayType.getTag() != null)
                requestChangeIntent.setPayType(((Label) tvPayType.getTag()).value);
            if (tvTaxPayType.getTag() != null)
                requestChangeIntent.setTaxesType(((Label) tvTaxPayType.getTag()).value);
            requestChangeIntent.setDeposit(intentionGold);
            requestChangeIntent.setBeginEntrustDate(startTime);
            requestChangeIntent.setEndEntrustDate(endTime);
            requestChangeIntent.setDealDate(desireBusinessDate);
            requestChangeIntent.setRemarks(other);
            requestChangeIntent.setIsLook("0");
            requestChangeIntent.setHouseId((String) tvSelectHouse.getTag());
            requestChangeIntent.setHouseName(selectHouse);
            requestChangeIntent.setDocumentType(((Label) tvDocumentType.getTag()).value);
            requestChangeIntent.setDealType(((Label) stlBusinessType.getSelectData().get(0)).value);
            requestChangeIntent.setHouseLookId(getHolderData().getShowLookId());
        }

        // Returns the base class result only after every local check has passed and the beans have
        // been filled.
        return super.checkCondition();
    }

    /**
     * Create mode: the old-house row is hidden, because there is no earlier house to compare
     * against.
     */
    public void setRequestBean(RequestSaveIntentionInfoBean requestBean) {
        this.requestBean = requestBean;
        UIUtils.setVisibility(View.GONE, llOldSelectHouse);
    }

    /**
     * Change mode. It must run after onLayoutAfter, because it hides addImage1 and addImage2 and
     * adds picture views to llAddPicContent.
     */
    public void setRequestBean(RequestChangeIntentBean requestBean) {
        this.requestChangeIntent = requestBean;
        // Locks business type and customer here too, because onLayoutAfter saw a null change bean
        // if it ran before this call.
        stlBusinessType.setChildEnable(false);
        // 变更意向时客户不能重新选择
        tvCustomerName.setEnabled(false);
        llSelectCustomer.setEnabled(false);
        tvCustomerName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        UIUtils.setVisibility(View.VISIBLE, llOldSelectHouse);
        // Upload sections are hidden, not removed, and read-only picture views are appended below
        // them in the same container.
        UIUtils.setVisibility(View.GONE, addImage1.getRoot(), addImage2.getRoot());
        // With empty-data tips enabled, an empty photo list still shows a placeholder tip instead
        // of nothing.
        showImage1 = new ShowPicHolder(_activity, llAddPicContent)
                .setTitle("委托书")
                .setTitleAndTipStyle(0xFF253747, 16)
                .setRootContentPadding(0, 0, 0, TDevice.dpToPixel(10))
                .setHasShowTipWithEmptyData(true)
                .setRootBg(R.drawable.base_bg_with_top_line_dcdee0);
        showImage2 = new ShowPicHolder(_activity, llAddPicContent)
                .setTitle("委托人身份证")
                .setTitleAndTipStyle(0xFF253747, 16)
                .setRootContentPadding(0, 0, 0, TDevice.dpToPixel(10))
                .setHasShowTipWithEmptyData(true)
                .setRootBg(R.drawable.base_bg_with_top_line_dcdee0);
    }

    /**
     * Read from the launching intent in onLayoutBefore; a non-empty process instance id in it
     * locks customer selection.
     */
    private ViewShProcessApprovalDetailBundleBean bundleBean;
    /**
     * Unmasked phone text that is sent in the request; it stays an empty string until a customer
     * is loaded or picked.
     */
    private String customerPhone = "";

    private void showSelectDialog(TextView textView, String dictType, String title) {
        // Preselects only the label currently held in the view's tag, or nothing when there is no
        // tag.
        selectLabels.clear();
        if (textView.getTag() != null)
            selectLabels.add((Label) textView.getTag());
        // The title passed here comes back in SelectDictTypeEvent and decides which field the
        // selection fills, so the titles used in onClick must match the strings tested in the
        // handler below.
        SelectLabelDialog.getInstance(_activity)
                .setCurrentLabelType(dictType, title, this.getClass().getSimpleName())
                .setMulti(false)
                .setSelectData(selectLabels)
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // Handles dictionary selections only when the event tag is this class's simple name, then
        // routes by title.
        if (this.getClass().getSimpleName().equals(event.getTag())) {
            //从字典选择中获取成功
            if ("证件类型".equals(event.getTitle())) {
                // Text, tag and input type are updated together, so the document field follows the
                // chosen type: value "2" gives number input.
                tvDocumentType.setText(StrOperateUtils.getLabelTxt(event.getLabels()));
                tvDocumentType.setTag(StrOperateUtils.getLabel(event.getLabels()));
                etDocument.setRawInputType("2".equals(StrOperateUtils.getLabelValue(event.getLabels())) ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
                renderDocumentTitle(StrOperateUtils.getLabelTxt(event.getLabels()));
            } else if ("付款方式".equals(event.getTitle())) {
                tvPayType.setText(StrOperateUtils.getLabelTxt(event.getLabels()));
                tvPayType.setTag(StrOperateUtils.getLabel(event.getLabels()));
            } else if ("税费缴交".equals(event.getTitle())) {
                tvTaxPayType.setText(StrOperateUtils.getLabelTxt(event.getLabels()));
                tvTaxPayType.setTag(StrOperateUtils.getLabel(event.getLabels()));
            }
        }
    }

    /**
     * Renames the document field's title to the chosen type name and appends the required asterisk
     * again; an empty name leaves the title as it was.
     */
    private void renderDocumentTitle(String documentTitle) {
        if (!TextUtils.isEmpty(documentTitle)) {
            tvDocumentTitle.setOriginalText(documentTitle);
            tvDocumentTitle.setConcatText("*", 0xFFFE5B29);
        }
    }

    /**
     * 选择带看房源
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectLookHouseListEvent event) {
        // Viewing-list result: copies the house name, id tag and number. checkCondition later
        // reads the id tag as the house id.
        if (this.getClass().getSimpleName().equals(event.getFormTag())) {
            tvSelectHouse.setText(event.getSelectItem().getHouseName());
            tvSelectHouse.setTag(event.getSelectItem().getHouseId());
            tvSelectHouseNum.setText(event.getSelectItem().getHouseSn());
        }
    }

    /**
     * 选择搜索后的房源
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchShHouseEvent event) {
        // A missing house view bean is ignored, which leaves the previous house selected.
        if (this.getClass().getSimpleName().equals(event.getFromTag())) {
            ShHouseViewBean shHouseViewBean = event.getHouseViewBean();
            if (shHouseViewBean != null) {
                tvSelectHouse.setText(shHouseViewBean.getData().getSourceName());
                tvSelectHouse.setTag(shHouseViewBean.getData().getId());
                tvSelectHouseNum.setText(shHouseViewBean.getData().getSn());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectCustomerEvent event) {
        // A newly picked customer replaces id, name, number and phones.
        if (this.getClass().getSimpleName().equals(event.getFromTag())) {
            ViewSelectCustomerBean bean = event.getCustomerBean();
            tvCustomerName.setTag(bean.getCustomerId());
            tvCustomerName.setText(bean.getCustomerName());
            tvCustomerNum.setText(bean.getSn());
            // All of the customer's phones are joined with commas, both for display and for the
            // value sent in the request.
            tvCustomerPhone.setText(TextUtils.join(",", bean.getPhoneLists()));
            customerPhone = TextUtils.join(",", bean.getPhoneLists());

            // The document type is reset to ID card (value "2") with number input, and filled with
            // the customer's ID number.
            tvDocumentType.setTag(new Label().setValue("2").setLabel("身份证"));
            tvDocumentType.setText("身份证");
            etDocument.setRawInputType(InputType.TYPE_CLASS_NUMBER);
            etDocument.setText(bean.getIdNumber());
        }
    }

    /**
     * 编辑客户返回后
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ActivityResultEvent event) {
        // Acts only on the return from the edit screen opened by tvChangeCustomer, matched by
        // request code and result code.
        if (10086 == event.getRequestCode()
                && 10010 == event.getResultCode()) {
            // The edited customer comes back in the result intent under the same
            // "serializableExtra" key that onLayoutBefore reads.
            ViewCustomerDataBean bean = (ViewCustomerDataBean) event.getData().getSerializableExtra("serializableExtra");
            tvCustomerNum.setText(bean.getSn());
            tvCustomerName.setTag(bean.getId());
            tvCustomerName.setText(bean.getName());
            // Same masking rule as setReView: the phone is masked for display when personal is
            // "1", while customerPhone keeps the raw value.
            tvCustomerPhone.setText("1".equals(bean.getPersonal()) ? StrOperateUtils.replacePhonesToStar(bean.getPhone()) : bean.getPhone());
            customerPhone = bean.getPhone();
            // As with a new selection, the document type is reset to ID card and filled with the
            // edited customer's ID number.
            tvDocumentType.setTag(new Label().setValue("2").setLabel("身份证"));
            tvDocumentType.setText("身份证");
            etDocument.setText(bean.getIdNum());
            etDocument.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }


}
