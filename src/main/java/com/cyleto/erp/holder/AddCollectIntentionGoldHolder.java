/*
 * Runs an Android form for entering an intention-deposit record. The user picks a showing, a house
 * and dictionary values, types the amounts and dates, and attaches two groups of images. On
 * submit, checkCondition validates the fields and copies them into a
 * RequestShIntentionSaveContractBean. submitPic then uploads the image groups one at a time. Each
 * upload completes through onUpLoadImageSuccess, and only after the last one does submit post the
 * bean through BusinessDao. Selections made on other screens come back as EventBus events, which
 * are handled only while the view is attached and only when their tag equals this class's simple
 * name.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.support.v4.util.ArrayMap;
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
import com.cyleto.erp.activity.SignManagerActivity;
import com.cyleto.erp.adapter.SimpleOnSelectTypeItemListener;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestShIntentionSaveContractBean;
import com.cyleto.erp.bean.ViewAddCollectIntentionGoldBean;
import com.cyleto.erp.bean.ViewAddSignBundleBean;
import com.cyleto.erp.bean.ViewSelectShowLookBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.event.SelectLookHouseListEvent;
import com.cyleto.erp.event.SelectShowLookEvent;
import com.cyleto.erp.event.SubmitImageEvent;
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
 * Form holder whose generic type is the bean used to restore a saved record in setReView; it
 * registers itself as the upload listener of both image holders, so finished uploads report back
 * here.
 */
public class AddCollectIntentionGoldHolder extends BaseCycleHolder<ViewAddCollectIntentionGoldBean> implements AddImageHolder.UpLoadImageSuccessListener {
  @BindView(R.id.tvSubmit) TextView tvSubmit;
  @BindView(R.id.stlBusinessType) SelectTypeLayout stlBusinessType;
  @BindView(R.id.tvSelectShowLook) TextView tvSelectShowLook;
  @BindView(R.id.tvCustomerName) TextView tvCustomerName;
  @BindView(R.id.tvCustomerPhone) TextView tvCustomerPhone;
  @BindView(R.id.tvDocumentType) TextView tvDocumentType;
  @BindView(R.id.etDocument) EditText etDocument;
  @BindView(R.id.tvSelectHouse) TextView tvSelectHouse;
  @BindView(R.id.etDesirePrice) EditText etDesirePrice;
  @BindView(R.id.tvPayType) TextView tvPayType;
  @BindView(R.id.tvTaxPayType) TextView tvTaxPayType;
  @BindView(R.id.etIntentionGold) EditText etIntentionGold;
  @BindView(R.id.tvStartTime) TextView tvStartTime;
  @BindView(R.id.tvEndTime) TextView tvEndTime;
  @BindView(R.id.tvDesireBusinessDate) TextView tvDesireBusinessDate;
  @BindView(R.id.etOther) EditText etOther;
  @BindView(R.id.llAddPicContent) LinearLayout llAddPicContent;
  @BindView(R.id.llTaxPayTypeContent) LinearLayout llTaxPayTypeContent;
  @BindView(R.id.tvDesirePriceTitle) TextView tvDesirePriceTitle;
  @BindView(R.id.tvIntentionGoldTitle) TextView tvIntentionGoldTitle;
  @BindView(R.id.tvBusinessTypeTitle) CustomTextView tvBusinessTypeTitle;
  @BindView(R.id.tvSelectShowLookTitle) CustomTextView tvSelectShowLookTitle;
  @BindView(R.id.tvDocumentTypeTitle) CustomTextView tvDocumentTypeTitle;
  @BindView(R.id.tvDocumentTitle) CustomTextView tvDocumentTitle;
  @BindView(R.id.tvSelectHouseTitle) CustomTextView tvSelectHouseTitle;
  @BindView(R.id.tvPayTypeTitle) CustomTextView tvPayTypeTitle;
  @BindView(R.id.tvTaxPayTypeTitle) CustomTextView tvTaxPayTypeTitle;
  @BindView(R.id.tvLimitDateTitle) CustomTextView tvLimitDateTitle;
  @BindView(R.id.tvDesireBusinessDateTitle) CustomTextView tvDesireBusinessDateTitle;
  @BindView(R.id.tvOtherTitle) CustomTextView tvOtherTitle;

  private BusinessDao dao;
  /**
   * Two image pickers, created in onLayoutAfter with request codes 100 and 101; those codes decide
   * which request field receives their URLs.
   */
  private AddImageHolder addImage1, addImage2;
  private ViewAddSignBundleBean bundleBean;
  /**
   * Image holders still waiting to upload, keyed by request code; submitPic and
   * onUpLoadImageSuccess drain it, and onApiFailure refills it.
   */
  private ArrayMap<Integer, AddImageHolder> holderMap;
  private RequestShIntentionSaveContractBean requestBean;
  private TimePickerView pickerView, pickerView2;
  /**
   * Start or end date view that the shared pickerView currently writes into; it is set on each
   * click, before the picker opens.
   */
  private TextView tvTime;
  private ArrayList<Label> selectLabels;
  /**
   * Unmasked customer phone sent in the request, while tvCustomerPhone may show a starred copy.
   */
  private String customerPhone = "";

  public AddCollectIntentionGoldHolder(Context context){
    super(context);
  }
  public AddCollectIntentionGoldHolder(Context context, ViewGroup root){
    super(context, root);
  }

  /**
   * Events are received only between attach and detach, so selections posted while the view is off
   * screen are missed.
   */
  @Override public void onViewAttachedToWindow(View view) {
    super.onViewAttachedToWindow(view);
    EventBusUtil.register(this);
  }

  @Override public void onViewDetachedFromWindow(View view) {
    super.onViewDetachedFromWindow(view);
    EventBusUtil.unregister(this);
  }
  @Override public void onLayoutBefore() {
    super.onLayoutBefore();
    // The launching intent must carry a ViewAddSignBundleBean under this key; without it, the next
    // lines dereference null.
    bundleBean = (ViewAddSignBundleBean) _activity.getIntent().getSerializableExtra("serializableExtra");
    holderMap = new ArrayMap<>();
    selectLabels = new ArrayList<>();
    requestBean = RequestShIntentionSaveContractBean.create();
    // A non-empty item id puts the form in edit mode: the request carries the existing id and
    // status, so the save targets that record.
    if (!TextUtils.isEmpty(bundleBean.getItemId())) {
      requestBean.setId(bundleBean.getItemId());
      requestBean.setStatus(bundleBean.getStatus());
    }
  }

  @Override public int onLayoutId() {
    return R.layout.view_add_collect_intention_gold;
  }

  @Override public void onLayoutAfter() {
    super.onLayoutAfter();
    int space = TDevice.dpToPixel(10);
    // The codes 100 and 101 passed here are the keys in holderMap and the values that submitPic
    // and onUpLoadImageSuccess compare against.
    addImage1 = new AddImageHolder(_activity, llAddPicContent).setTitle("上传委托书", 100, this, -14338233).setRootBg(R.drawable.base_bg_with_top_line_dcdee0).setRootPadding(0, space, 0, 0);
    addImage2 = new AddImageHolder(_activity, llAddPicContent).setTitle("上传委托人身份证", 101, this, -14338233).setRootBg(R.drawable.base_bg_with_top_line_dcdee0).setRootPadding(0, space, 0, 0);
    holderMap.put(addImage1.getRequestCode(), addImage1);
    holderMap.put(addImage2.getRequestCode(), addImage2);

    UIUtils.setEtFilters(etOther, 100);
    String str = "期望价格 (元)*";
    // For "期望价格 (元)*" (length 9), the ranges are 8 to 9, covering the trailing asterisk, and 4 to
    // 8, covering " (元)". The next title (length 10) gives 9 to 10 and 5 to 9.
    UIUtils.setSpannableString(tvDesirePriceTitle, str, -107735, 12, str.length() - 1, str.length(), 4, str.length() - 1);
    str = "意向保证金 (元)*";
    UIUtils.setSpannableString(tvIntentionGoldTitle, str, -107735, 12, str.length() - 1, str.length(), 5, str.length() - 1);

    tvBusinessTypeTitle.setConcatText("*", -107735);
    tvSelectShowLookTitle.setConcatText("*", -107735);
    tvDocumentTypeTitle.setConcatText("*", -107735);
    tvDocumentTitle.setConcatText("*", -107735);
    tvSelectHouseTitle.setConcatText("*", -107735);
    tvPayTypeTitle.setConcatText("*", -107735);
    tvTaxPayTypeTitle.setConcatText("*", -107735);
    tvLimitDateTitle.setConcatText("*", -107735);
    tvDesireBusinessDateTitle.setConcatText("*", -107735);
    UIUtils.addTextListener(tvStartTime, tvEndTime, "委托期限");
    // Changing the business type clears the pay type, because the dictionary section offered for
    // pay type depends on that type (see the tvPayType click).
    stlBusinessType.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener(){
      @Override
      public void onSingleSelect(SelectTypeBean data) {
        super.onSingleSelect(data);
        // business type "2" has no tax payment section
        UIUtils.setVisibility("2".equals(((Label)data).value) ? View.GONE : View.VISIBLE, llTaxPayTypeContent);
        tvPayType.setText("");
        tvPayType.setTag(null);
      }
    });
  }

  /**
   * Holders with no selected images are dropped first, and the matching request field is blanked
   * so that no stale photo URLs are sent. Uploading then starts with the first remaining holder,
   * or the save goes straight out if none remain.
   */
  private void submitPic() {
    Iterator<AddImageHolder> iterator =  holderMap.values().iterator();
    while (iterator.hasNext()){
      AddImageHolder holder = iterator.next();
      if (holder.getSelectPath().size() == 0){
        holder.getImgUrls().clear();
        if (100 == holder.getRequestCode()) requestBean.setProxyPhoto(""); else if (101 == holder.getRequestCode()) requestBean.setAssigneeIdPhoto("");
        iterator.remove();
      }
    }
    // Uploads run one at a time: the request code is sent through SubmitImageEvent, and the next
    // step happens in onUpLoadImageSuccess.
    if (holderMap.size() > 0) SubmitImageEvent.getInstance().send(holderMap.valueAt(0).getRequestCode());
    else submit();
  }

  /**
   * Stores the uploaded URLs for the finished holder, removes it, and either starts the next
   * pending upload or submits once holderMap is empty. A request code not in the map stores
   * nothing but still advances the chain.
   */
  @Override public void onUpLoadImageSuccess(ArrayList<String> imgUrls, int requestCode) {
    AddImageHolder holder = holderMap.get(requestCode);
    if (holder != null){
      // URLs are joined with "|", so ["a","b"] becomes "a|b".
      if (100 == holder.getRequestCode()) requestBean.setProxyPhoto(TextUtils.join("|", imgUrls)); else if (101 == holder.getRequestCode()) requestBean.setAssigneeIdPhoto(TextUtils.join("|", imgUrls));
      holderMap.remove(holder.getRequestCode());
    }
    if (holderMap.size() > 0) SubmitImageEvent.getInstance().send(holderMap.valueAt(0).getRequestCode());
    else submit();
  }

  /**
   * Fills the business-type selector from the "om_shDealReport_type" dictionary minus the entry
   * with value "3"; initData must contain that key.
   */
  public void setInitData(ArrayMap<String, DictTypeBean> initData){
    // Iterates over a new list, so removing entries does not change the dictionary's own list.
    ArrayList<Label> labels = new ArrayList<>(initData.get("om_shDealReport_type").getData());
    Iterator<Label> iterator = labels.iterator();
    while (iterator.hasNext()){
      Label label = iterator.next();
      if ("3".equals(label.value)){
        iterator.remove();
      }
    }
    stlBusinessType.setData(labels);
  }

  @Override public void setReView(ViewAddCollectIntentionGoldBean data) {
    setHolderData(data);
    stlBusinessType.setSelectData(data.getBusinessType());
    tvSelectShowLook.setText(data.getShowLookSn());
    tvSelectShowLook.setTag(data.getShowLookId());
    tvCustomerName.setText(data.getCustomerName());
    tvCustomerName.setTag(data.getCustomerId());
    // When personal is "1", the displayed number is starred, but customerPhone keeps the raw value
    // for the request.
    tvCustomerPhone.setText("1".equals(data.getPersonal()) ? StrOperateUtils.replacePhonesToStar(data.getCustomerPhone()) : data.getCustomerPhone());
    customerPhone = data.getCustomerPhone();
    tvDocumentType.setText(data.getDocumentType() == null ? "" : data.getDocumentType().label);
    tvDocumentType.setTag(data.getDocumentType());
    if (data.getDocumentType() != null && !TextUtils.isEmpty(data.getDocumentType().label)){
      renderDocumentTitle(data.getDocumentType().label);
    }
    // Only a document type other than "2" gives text input; type "2", or no document type at all,
    // gives numeric input.
    etDocument.setRawInputType(data.getDocumentType() != null && !"2".equals(data.getDocumentType().value) ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_NUMBER);
    etDocument.setText(data.getDocument());
    tvSelectHouse.setText(data.getHouseName());
    tvSelectHouse.setTag(data.getHouseId());
    etDesirePrice.setText(data.getDesirePrice());
    tvPayType.setText(data.getPayType() == null ? "" : data.getPayType().label);
    tvPayType.setTag(data.getPayType());
    tvTaxPayType.setText(data.getTaxPayType() == null ? "" : data.getTaxPayType().label);
    tvTaxPayType.setTag(data.getTaxPayType());
    etIntentionGold.setText(data.getIntentionGold());
    tvStartTime.setText(data.getStartTime());
    tvEndTime.setText(data.getEndTime());
    tvDesireBusinessDate.setText(data.getDesireBusinessDate());
    etOther.setText(data.getOther());
    // Saved photo strings are handed to the image holders for display; the true flag's effect lies
    // in AddImageHolder.
    addImage1.setReViewImages(data.getProxyPhoto(), true);
    addImage2.setReViewImages(data.getAssigneeIdPhoto(), true);
  }

  @OnClick({R.id.tvSelectShowLook, R.id.tvSubmit, R.id.tvStartTime, R.id.tvDocumentType, R.id.tvSelectHouse, R.id.tvPayType, R.id.tvTaxPayType, R.id.tvEndTime, R.id.tvDesireBusinessDate}) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tvSelectShowLook:
        // Passes the current showing id so the picker can mark it; the result returns as a
        // SelectShowLookEvent carrying this class's name.
        UIHelper.showSelectShowLook(_activity, new ViewSelectShowLookBundleBean().setFromTag(getClass().getSimpleName()).setIsContractEdit("true").setSelectShowLookId((String) tvSelectShowLook.getTag()));
        break;
      case R.id.tvSubmit:
        if (checkCondition()) {
          submitPic();
        }
        break;
      case R.id.tvDocumentType:
        showSelectDialog(tvDocumentType, "document_type", "证件类型");
        break;
      case R.id.tvSelectHouse:
        // Houses are listed per showing, so a showing must be chosen first. A showing change
        // resets the house tag to "", which this check treats as empty.
        String showLookId = (String) tvSelectShowLook.getTag();
        if (TextUtils.isEmpty(showLookId)){
          ToastUtil.showToast("请选择带看");
          return;
        }
        UIHelper.showSelectLookHouseList(_activity, showLookId, getClass().getSimpleName());
        break;
      case R.id.tvPayType:
        // Uses "om_lease_payType" when no business type is selected or the type is "2", and
        // "oa_intention_payType" otherwise.
        showSelectDialog(tvPayType, stlBusinessType.getSelectData().size() == 0 || "2".equals(((Label) stlBusinessType.getSelectData().get(0)).value) ? "om_lease_payType" : "oa_intention_payType", "付款方式");
        break;
      case R.id.tvTaxPayType:
        showSelectDialog(tvTaxPayType, "oa_intention_taxesType", "税费缴交");
        break;
      case R.id.tvStartTime:
      case R.id.tvEndTime:
        // The start and end fields share one picker; tvTime tells its listener which field to
        // fill.
        tvTime = (TextView) view;
        String value = tvTime.getText().toString().trim();
        // The first open builds the picker from the field's text; later opens reset its date to
        // the field's date, or to now when the field is empty.
        if (pickerView == null){
          pickerView = UIUtils.createTimePicker(_activity, "委托期限", value, DateUtil.yyyyMMdd, new OnTimeSelectListener() {
            @Override public void onTimeSelect(Date date, View v) {
              tvTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
            }
          });
        }else {
          Calendar calendar = Calendar.getInstance();
          if (!TextUtils.isEmpty(value)){
            long time = DateUtil.convertTimeToLong(value, DateUtil.yyyyMMdd);
            // A parsed value of 0 leaves the calendar at the current time.
            if (time != 0) calendar.setTimeInMillis(time);
          }
          pickerView.setDate(calendar);
        }
        pickerView.show();
        break;
      case R.id.tvDesireBusinessDate:
        // Built once from the field's text at first click; later clicks reopen the same picker
        // without resetting its date.
        if (pickerView2 == null){
          pickerView2 = UIUtils.createTimePicker(_activity, "期望交易日期", ((TextView) view).getText().toString().trim(), DateUtil.yyyyMMdd, System.currentTimeMillis(), 0L, null, new OnTimeSelectListener() {
            @Override public void onTimeSelect(Date date, View v) {
              ((TextView)view).setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
            }
          }, new boolean[]{true, true, true, false, false, false});
        }
        pickerView2.show();
        break;
    }
  }

  /**
   * Checks fields in screen order and stops at the first failure with a toast. Only when every
   * check passes are the request fields filled, and the base class's checkCondition decides the
   * final result.
   */
  @Override public boolean checkCondition() {
    if (stlBusinessType.getSelectData().size() == 0) {
      ToastUtil.showToast("请选择交易类型");
      return false;
    }
    String selectShowLook = tvSelectShowLook.getText().toString().trim();
    String documentType = tvDocumentType.getText().toString().trim();
    String document = etDocument.getText().toString().trim();
    String houseName = tvSelectHouse.getText().toString().trim();
    String desirePrice = etDesirePrice.getText().toString().trim();
    String payType = tvPayType.getText().toString().trim();
    String taxPayType = tvTaxPayType.getText().toString().trim();
    String intentionGold = etIntentionGold.getText().toString().trim();
    String startTime = tvStartTime.getText().toString().trim();
    String endTime = tvEndTime.getText().toString().trim();
    String desireBusinessDate = tvDesireBusinessDate.getText().toString().trim();
    String other = etOther.getText().toString().trim();
    if (TextUtils.isEmpty(selectShowLook)) {
      ToastUtil.showToast("请选择带看");
      return false;
    }
    if (TextUtils.isEmpty(documentType)) {
      ToastUtil.showToast("请选择证件类型");
      return false;
    }
    // This runs before the empty check, so for document type "2" an empty or malformed number
    // fails here with the ID-card message.
    if (tvDocumentType.getTag() != null && tvDocumentType.getTag() instanceof Label && "2".equals(((Label) tvDocumentType.getTag()).value) && !RegexUtils.checkIDCard(document)){
      ToastUtil.showToast("请输入正确的身份证");
      return false;
    }
    if (TextUtils.isEmpty(document)) {
      ToastUtil.showToast("请输入" + documentType);
      return false;
    }
    if (TextUtils.isEmpty(houseName)) {
      ToastUtil.showToast("请选择房源");
      return false;
    }
    if (TextUtils.isEmpty(desirePrice)) {
      ToastUtil.showToast("请输入期望价格");
      return false;
    }
    if (!RegexUtils.checkAmount(desirePrice)){
      ToastUtil.showToast("请输入正确的期望价格且只可保留2位小数");
      return false;
    }
    if (TextUtils.isEmpty(payType)) {
      ToastUtil.showToast("请选择付款方式");
      return false;
    }
    // Tax payment is required only while its section is visible, that is, when the business type
    // is not "2".
    if (llTaxPayTypeContent.getVisibility() == View.VISIBLE && TextUtils.isEmpty(taxPayType)){
      ToastUtil.showToast("请选择税费缴交");
      return false;
    }
    if (TextUtils.isEmpty(intentionGold)) {
      ToastUtil.showToast("请输入意向保证金");
      return false;
    }
    if (!RegexUtils.checkAmount(intentionGold)){
      ToastUtil.showToast("请输入正确的意向保证金且只可保留2位小数");
      return false;
    }
    if (TextUtils.isEmpty(startTime)){
      ToastUtil.showToast("请选择委托期限开始时间");
      return false;
    }
    if (TextUtils.isEmpty(endTime)){
      ToastUtil.showToast("请选择委托期限结束时间");
      return false;
    }
    // Validation of the start/end order is delegated to UIUtils, which shows its own message on
    // failure.
    if (!UIUtils.checkTimeAndTip(tvStartTime, tvEndTime, "委托期限")) {
      return false;
    }
    if (TextUtils.isEmpty(desireBusinessDate)){
      ToastUtil.showToast("请选择期望交易日期");
      return false;
    }
    if (!RegexUtils.checkAmount(desirePrice)){
      ToastUtil.showToast("请输入正确的期望价格且只可保留2位小数");
      return false;
    }
    if (!RegexUtils.checkAmount(intentionGold)){
      ToastUtil.showToast("请输入正确的意向保证金且只可保留2位小数");
      return false;
    }

    // The request bean persists between attempts, so each submit overwrites every field set here.
    requestBean.setCustomerId((String) tvCustomerName.getTag());
    requestBean.setCustomerName(tvCustomerName.getText().toString().trim());
    requestBean.setCustomerPhone(customerPhone);
    // document type "1" is a passport, "3" a business license, anything else an ID card
    if ("1".equals(((Label) tvDocumentType.getTag()).value)){
      requestBean.setPassport(document);
      requestBean.setBusinessLicense("");
      requestBean.setIdNumber("");
    }else if ("3".equals(((Label) tvDocumentType.getTag()).value)){
      requestBean.setBusinessLicense(document);
      requestBean.setPassport("");
      requestBean.setIdNumber("");
    }else {
      requestBean.setIdNumber(document);
      requestBean.setBusinessLicense("");
      requestBean.setPassport("");
    }
    requestBean.setExpPrice(desirePrice);
    // Tags are set only through the selection dialog or restore. A tax type chosen before
    // switching to business type "2" still has its tag and is still sent.
    if (tvPayType.getTag() != null) requestBean.setPayType(((Label)tvPayType.getTag()).value);
    if (tvTaxPayType.getTag() != null) requestBean.setTaxesType(((Label)tvTaxPayType.getTag()).value);
    requestBean.setDeposit(intentionGold);
    requestBean.setBeginEntrustDate(startTime);
    requestBean.setEndEntrustDate(endTime);
    requestBean.setDealDate(desireBusinessDate);
    requestBean.setRemarks(other);
    requestBean.setIsLook("0");
    requestBean.setHouseId((String) tvSelectHouse.getTag());
    requestBean.setHouseName(houseName);
    requestBean.setDocumentType(((Label) tvDocumentType.getTag()).value);
    // Safe to index 0 here because the first check guarantees a selection.
    requestBean.setDealType(((Label) stlBusinessType.getSelectData().get(0)).value);
    requestBean.setHouseLookId((String) tvSelectShowLook.getTag());

    return super.checkCondition();
  }

  /**
   * The DAO is created and given this callback once; later submits reuse it.
   */
  private void submit() {
    if (dao == null){
      dao = new BusinessDao(_activity);
      dao.addApiCallBack(this);
    }
    dao.shIntentionSaveContract(requestBean);
  }

  /**
   * A failed save refills holderMap with both image holders, so the next submit runs submitPic
   * over both again.
   */
  @Override
  public void onApiFailure(String requestUrl, String failType, String failCode, Exception e) {
    super.onApiFailure(requestUrl, failType, failCode, e);
    if ("/m/oa/shIntention/saveContract".equals(requestUrl)){
      holderMap.put(addImage1.getRequestCode(), addImage1);
      holderMap.put(addImage2.getRequestCode(), addImage2);
    }
  }

  @Override
  public void onApiSuccess(String requestUrl, String data) {
    super.onApiSuccess(requestUrl, data);
    if ("/m/oa/shIntention/saveContract".equals(requestUrl)){
      ToastUtil.showToast("提交成功");
      RefreshAdapterEvent.getInstance().send(SignManagerActivity.TAG);
      _activity.finish();
    }
  }

  /**
   * Seeds the shared selectLabels list with the view's current Label so the single-choice dialog
   * shows it selected. The title passed here is what onEventMainThread(SelectDictTypeEvent)
   * matches on.
   */
  private void showSelectDialog(TextView textView, String section, String tilte) {
    selectLabels.clear();
    if (textView.getTag() != null) selectLabels.add((Label) textView.getTag());
    SelectLabelDialog.getInstance(_activity).setCurrentLabelType(section, tilte, getClass().getSimpleName()).setMulti(false).setSelectData(selectLabels).show();
  }

  /**
   * Applies a chosen showing: it sets the showing, customer and phone and clears the house, since
   * houses depend on the showing.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(SelectShowLookEvent event){
    if (getClass().getSimpleName().equals(event.getTagFrom())){
      tvSelectShowLook.setText(event.getSelectItem().getSn());
      tvSelectShowLook.setTag(event.getSelectItem().getId());
      tvSelectHouse.setText("");
      tvSelectHouse.setTag("");
      tvCustomerName.setText(event.getSelectItem().getShCustomerName());
      tvCustomerName.setTag(event.getSelectItem().getShCustomer().getId());
      tvCustomerPhone.setText(Phone(event));
      // The raw phone is kept for the request even when the display is masked.
      customerPhone = event.getSelectItem().getCustomerPhone();
      // When the customer has an ID number, the document type switches to value "2" with numeric
      // input; otherwise the previous document fields are kept.
      if (!TextUtils.isEmpty(event.getSelectItem().getShCustomer().getIdNumber())){
        Label idCardLabel = new Label();
        idCardLabel.value = "2";
        idCardLabel.label = "身份证";
        tvDocumentType.setTag(idCardLabel);
        tvDocumentType.setText("身份证");
        renderDocumentTitle("身份证");
        etDocument.setText(event.getSelectItem().getShCustomer().getIdNumber());
        etDocument.setRawInputType(InputType.TYPE_CLASS_NUMBER);
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(SelectDictTypeEvent event){
    if (getClass().getSimpleName().equals(event.getTag())){
      // These title strings must match exactly the ones passed to showSelectDialog, or the result
      // is dropped.
      if ("证件类型".equals(event.getTitle())){
        tvDocumentType.setTag(StrOperateUtils.getLabel(event.getLabels()));
        tvDocumentType.setText(StrOperateUtils.getLabelTxt(event.getLabels()));
        etDocument.setRawInputType("2".equals(StrOperateUtils.getLabelValue(event.getLabels())) ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
        renderDocumentTitle(StrOperateUtils.getLabelTxt(event.getLabels()));
      }else if("付款方式".equals(event.getTitle())){
        tvPayType.setText(StrOperateUtils.getLabelTxt(event.getLabels()));
        tvPayType.setTag(StrOperateUtils.getLabel(event.getLabels()));
      }else if ("税费缴交".equals(event.getTitle())){
        tvTaxPayType.setText(StrOperateUtils.getLabelTxt(event.getLabels()));
        tvTaxPayType.setTag(StrOperateUtils.getLabel(event.getLabels()));
      }
    }
  }

  /**
   * Replaces the document field's title with the chosen type's text and re-appends the asterisk;
   * empty text leaves the title as it is.
   */
  private void renderDocumentTitle(String labelTxt) {
    if (!TextUtils.isEmpty(labelTxt)){
      tvDocumentTitle.setOriginalText(labelTxt);
      tvDocumentTitle.setConcatText("*", -107735);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(SelectLookHouseListEvent event){
    if (getClass().getSimpleName().equals(event.getFormTag())){
      tvSelectHouse.setText(event.getSelectItem().getHouseName());
      tvSelectHouse.setTag(event.getSelectItem().getHouseId());
    }
  }

  /**
   * Returns the showing's customer phone, starred when the selected item's personal flag is "1".
   */
  public String Phone(SelectShowLookEvent event) {
    String phone = event.getSelectItem().getCustomerPhone();
    if ("1".equals(event.getSelectItem().getPersonal())) {
      phone = StrOperateUtils.replacePhonesToStar(phone);
    }
    return phone;
  }
}
