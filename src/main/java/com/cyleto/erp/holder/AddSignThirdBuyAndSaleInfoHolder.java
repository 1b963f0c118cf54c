/*
 * Drives the third signing step: a seller or landlord block, a buyer or tenant block and seven
 * image upload sections. onLayoutBefore reads the intent bundle and decides add or edit mode, and
 * onLayoutAfter builds the upload holders, keys them by request code in holderMap and sets default
 * document types, so it must run before setListener, setReView, checkCondition or submitPic. While
 * the view is attached, EventBus handlers fill the buyer and owner fields from selection screens.
 * checkCondition validates the fields and copies them into the holder data and the optional
 * saveThirdBean. submitPic and onUpLoadImageSuccess then upload one section at a time by draining
 * holderMap, and reset refills it.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.RegexUtils;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.AddSignActivity;
import com.cyleto.erp.activity.NewSignThirdContractActivity;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ResultHouseLookListBean;
import com.cyleto.erp.bean.SelectShCustomerBundleData;
import com.cyleto.erp.bean.ShDealReportSaveThirdBean;
import com.cyleto.erp.bean.ShHouseViewBean;
import com.cyleto.erp.bean.ViewAddSignBundleBean;
import com.cyleto.erp.bean.ViewAddSignThirdBean;
import com.cyleto.erp.bean.ViewCustomerDataBean;
import com.cyleto.erp.bean.ViewSelectCustomerBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.SearchShHouseEvent;
import com.cyleto.erp.event.SelectCustomerEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.event.SelectShowLookEvent;
import com.cyleto.erp.event.SubmitImageEvent;
import com.cyleto.erp.inter.OnSelectTypeItemListener;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.inter.UpLoadFileFailureListener;
import com.cyleto.erp.inter.UpLoadFileStartListener;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.HeaderScrollHelper;
import com.cyleto.erp.view.SelectLabelDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own upload callback to chain section uploads, as the type-select listener that
 * switches between rent and sale wording, and as the scroll container for the header helper.
 */
public class AddSignThirdBuyAndSaleInfoHolder extends BaseCycleHolder<ViewAddSignThirdBean> implements AddImageHolder.UpLoadImageSuccessListener, OnSelectTypeItemListener, HeaderScrollHelper.ScrollableContainer {

    /**
     * Fields with Buy in their name hold the buyer or tenant side and the others the owner side,
     * as checkCondition reads them.
     */
    @BindView(R.id.etBuyCommAddress)
    EditText etBuyCommAddress;
    @BindView(R.id.etBuyDocumentNum)
    EditText etBuyDocumentNum;
    @BindView(R.id.etBuyIDCardAddress)
    EditText etBuyIDCardAddress;
    @BindView(R.id.etBuyUserName)
    EditText etBuyUserName;
    /**
     * May show a phone masked with "*"; the full number is kept in customerPhone.
     */
    @BindView(R.id.etBuyUserPhone)
    EditText etBuyUserPhone;
    @BindView(R.id.etCommAddress)
    EditText etCommAddress;
    @BindView(R.id.etDocumentNum)
    EditText etDocumentNum;
    @BindView(R.id.etIDCardAddress)
    EditText etIDCardAddress;
    /**
     * Remarks, limited to 200 characters in onLayoutAfter.
     */
    @BindView(R.id.etOther)
    EditText etOther;
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.etUserPhone)
    EditText etUserPhone;
    @BindView(R.id.llAddPicContent)
    LinearLayout llAddPicContent;
    /**
     * Its visibility follows the buyer document type and decides whether the buyer identity card
     * address is required and saved.
     */
    @BindView(R.id.llBuyIDCardAddress)
    LinearLayout llBuyIDCardAddress;
    @BindView(R.id.llIDCardAddress)
    LinearLayout llIDCardAddress;
    /**
     * Row holding the select-or-add customer toggle; hidden when a show-look id exists or the
     * bundle is not direct input.
     */
    @BindView(R.id.llSelectOrAddCustomer)
    LinearLayout llSelectOrAddCustomer;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tvBuyDocumentNumTitle)
    CustomTextView tvBuyDocumentNumTitle;
    @BindView(R.id.tvBuyDocumentType)
    TextView tvBuyDocumentType;
    @BindView(R.id.tvBuyDocumentTypeTitle)
    CustomTextView tvBuyDocumentTypeTitle;
    @BindView(R.id.tvBuyIDCardAddressTitle)
    CustomTextView tvBuyIDCardAddressTitle;
    @BindView(R.id.tvBuyUserNameTitle)
    CustomTextView tvBuyUserNameTitle;
    @BindView(R.id.tvBuyUserPhoneTitle)
    CustomTextView tvBuyUserPhoneTitle;
    @BindView(R.id.tvDocumentNumTitle)
    CustomTextView tvDocumentNumTitle;
    @BindView(R.id.tvDocumentType)
    TextView tvDocumentType;
    @BindView(R.id.tvDocumentTypeTitle)
    CustomTextView tvDocumentTypeTitle;
    /**
     * Opens the customer editor; shown when a customer id is stored in etBuyUserName's tag.
     */
    @BindView(R.id.tvEditUser)
    TextView tvEditUser;
    @BindView(R.id.tvIDCardAddressTitle)
    CustomTextView tvIDCardAddressTitle;
    /**
     * Its text doubles as mode state: "添加客户" means a customer was picked, and "选择客户" means manual
     * entry.
     */
    @BindView(R.id.tvSelectOrAddCustomer)
    TextView tvSelectOrAddCustomer;
    /**
     * Shown only in add mode.
     */
    @BindView(R.id.tvTip)
    TextView tvTip;
    /**
     * This heading and tvTitle2 are retitled by onSingleSelect for rent or sale.
     */
    @BindView(R.id.tvTitle1)
    TextView tvTitle1;
    @BindView(R.id.tvTitle2)
    TextView tvTitle2;
    @BindView(R.id.tvUserNameTitle)
    CustomTextView tvUserNameTitle;
    @BindView(R.id.tvUserPhoneTitle)
    CustomTextView tvUserPhoneTitle;

    public AddSignThirdBuyAndSaleInfoHolder(Context context) {
        super(context);
    }

    public AddSignThirdBuyAndSaleInfoHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * Registers on attach and unregisters on detach, so the Subscribe handlers below receive
     * events only while the view is on screen.
     */
    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    /**
     * Upload sections 0 to 6, created in onLayoutAfter with the numbers 108 and 102 to 107 that
     * submitPic maps to photo fields.
     */
    private AddImageHolder addImage1, addImage2, addImage3, addImage4, addImage0, addImage5, addImage6;

    /**
     * Optional target set by setSaveThirdBean; when non-null, checkCondition mirrors the validated
     * values into it.
     */
    private ShDealReportSaveThirdBean saveThirdBean;

    /**
     * True unless the host is an edit of an existing item; in add mode empty owner name and phone
     * fall back to view tags.
     */
    private boolean isAdd; //是否是新增

    /**
     * Set only by onSingleSelect (value "2" means rent); it is false until then, so messages use
     * the seller and buyer wording.
     */
    private boolean isRent; //是否是租房合同

    /**
     * Creates holderMap and selectLabels before onLayoutAfter fills them. The dao is built once
     * and registered as callback, which is how onApiFailure hears about checkPhone. Edit mode
     * results when AddSignActivity carries edit type "2" with an item id, or when the host is
     * NewSignThirdContractActivity.
     */
    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        bundleBean = (ViewAddSignBundleBean) _activity.getIntent().getSerializableExtra("serializableExtra");
        holderMap = new ArrayMap<>();
        selectLabels = new ArrayList<>();
        isAdd = true;
        if (dao == null) {
            dao = new BusinessDao(_activity);
            dao.addApiCallBack(this);
        }
        if (_activity instanceof AddSignActivity) {
            if ("2".equals(bundleBean.getEditType()) && !TextUtils.isEmpty(bundleBean.getItemId())) {
                isAdd = false;
            }
        } else if (_activity instanceof NewSignThirdContractActivity) {
            isAdd = false;
        }
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_add_sign_third_buy_and_sale_info;
    }

    private ViewAddSignBundleBean bundleBean;

    /**
     * Decides whether the contract section is shown, and so whether checkCondition demands
     * contract photos. A null bundle or empty status falls to default, which hides it. Must run
     * after addImage0 exists.
     */
    private void renderUIWithStatus() {
        String status = "";
        if (bundleBean != null && !TextUtils.isEmpty(bundleBean.getStatus())) {
            status = bundleBean.getStatus();
        }
        switch (status) {
            case "third_contract_audit":
            case "third_contract_form":
            case "third_contract_form_again":
            case "third_allocation_audit":
                //仅在第三步的这些状态下显示成交合同及补充协议
                UIUtils.setVisibility(View.VISIBLE, addImage0.getRoot());
                break;
            default:
                UIUtils.setVisibility(View.GONE, addImage0.getRoot());
                break;
        }
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // 10 dp top padding applied to every upload section.
        int marginTop = TDevice.dpToPixel(10);
        // Sections are appended to llAddPicContent in creation order; sections 0 to 3 get a red
        // asterisk because checkCondition requires them, and 4 to 6 are optional.
        addImage0 =
                new AddImageHolder(_activity, llAddPicContent).setTitle("上传成交合同及补充协议", 108, this, 0xff253747)
                        .setRootBg(R.drawable.base_bg_with_top_line_dcdee0).setRootPadding(0, marginTop, 0, 0).setTitleConcatText("*", 0xfffe5b29);
        addImage1 =
                new AddImageHolder(_activity, llAddPicContent).setTitle("上传房产证", 102, this, 0xff253747)
                        .setRootBg(R.drawable.base_bg_with_top_line_dcdee0).setRootPadding(0, marginTop, 0, 0).setTitleConcatText("*", 0xfffe5b29);
        addImage2 =
                new AddImageHolder(_activity, llAddPicContent).setTitle("上传客户身份证", 103, this, 0xff253747)
                        .setRootBg(R.drawable.base_bg_with_top_line_dcdee0).setRootPadding(0, marginTop, 0, 0).setTitleConcatText("*", 0xfffe5b29);
        addImage3 =
                new AddImageHolder(_activity, llAddPicContent).setTitle("上传业主身份证", 104, this, 0xff253747)
                        .setRootBg(R.drawable.base_bg_with_top_line_dcdee0).setRootPadding(0, marginTop, 0, 0).setTitleConcatText("*", 0xfffe5b29);
        addImage4 =
                new AddImageHolder(_activity, llAddPicContent).setTitle("上传查档证明", 105, this, 0xff253747)
                        .setRootBg(R.drawable.base_bg_with_top_line_dcdee0).setRootPadding(0, marginTop, 0, 0);
        addImage5 =
                new AddImageHolder(_activity, llAddPicContent).setTitle("上传委托书", 106, this, 0xff253747)
                        .setRootBg(R.drawable.base_bg_with_top_line_dcdee0).setRootPadding(0, marginTop, 0, 0);
        addImage6 =
                new AddImageHolder(_activity, llAddPicContent).setTitle("上传委托人身份证", 107, this, 0xff253747)
                        .setRootBg(R.drawable.base_bg_with_top_line_dcdee0).setRootPadding(0, marginTop, 0, 0);
        // Called here because it needs addImage0 built just above.
        renderUIWithStatus();
        // ArrayMap keeps keys sorted by hash, and an Integer hashes to its value, so valueAt(0) is
        // the lowest pending code: uploads run 102, 103 and on up, with the contract (108) last.
        holderMap.put(addImage0.getRequestCode(), addImage0);
        holderMap.put(addImage1.getRequestCode(), addImage1);
        holderMap.put(addImage2.getRequestCode(), addImage2);
        holderMap.put(addImage3.getRequestCode(), addImage3);
        holderMap.put(addImage4.getRequestCode(), addImage4);
        holderMap.put(addImage5.getRequestCode(), addImage5);
        holderMap.put(addImage6.getRequestCode(), addImage6);
        // Keeps the owner document number title in step with the chosen type. Empty text falls
        // back to the tag's label and then to "身份证". It also shows or hides the owner address row
        // from the tag.
        tvDocumentType.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String txt = tvDocumentType.getText().toString().trim();
                if (TextUtils.isEmpty(txt) && tvDocumentType.getTag() != null) {
                    Label label = (Label) tvDocumentType.getTag();
                    txt = label.label;
                } else if (TextUtils.isEmpty(txt)) {
                    txt = "身份证";
                }
                tvDocumentNumTitle.setOriginalText(txt);
                tvDocumentNumTitle.setConcatText("*", 0xfffe5b29);
                renderUIWithDocumentType(llIDCardAddress, tvDocumentType.getTag() == null ? null : ((Label) tvDocumentType.getTag()));
            }
        });
        // Same as the owner watcher but uses the text as is, with no fallback for empty text.
        tvBuyDocumentType.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                tvBuyDocumentNumTitle.setOriginalText(tvBuyDocumentType.getText().toString().trim());
                tvBuyDocumentNumTitle.setConcatText("*", 0xfffe5b29);
                renderUIWithDocumentType(llBuyIDCardAddress, tvBuyDocumentType.getTag() == null ? null :
                        ((Label) tvBuyDocumentType.getTag()));
            }
        });

        // Tags are set before the text because setText fires the watchers, which read the tag; in
        // this order both address rows start visible for the identity card type "2".
        tvDocumentType.setTag(new Label().setValue("2").setLabel("身份证"));
        tvBuyDocumentType.setTag(new Label().setValue("2").setLabel("身份证"));

        tvDocumentType.setText("身份证");
        tvBuyDocumentType.setText("身份证");

        // Edit mode marks owner name and phone as required, matching the checks in checkCondition;
        // add mode shows the tip and leaves them optional.
        if (isAdd) {
            UIUtils.setVisibility(View.VISIBLE, tvTip);
        } else {
            UIUtils.setVisibility(View.GONE, tvTip);
            tvUserNameTitle.setConcatText("*", 0xfffe5b29);
            tvUserPhoneTitle.setConcatText("*", 0xfffe5b29);
        }

        tvDocumentTypeTitle.setConcatText("*", 0xfffe5b29);
        tvDocumentNumTitle.setConcatText("*", 0xfffe5b29);
        tvIDCardAddressTitle.setConcatText("*", 0xfffe5b29);
        tvBuyUserNameTitle.setConcatText("*", 0xfffe5b29);
        tvBuyUserPhoneTitle.setConcatText("*", 0xfffe5b29);
        tvBuyDocumentTypeTitle.setConcatText("*", 0xfffe5b29);
        tvBuyDocumentNumTitle.setConcatText("*", 0xfffe5b29);
        tvBuyIDCardAddressTitle.setConcatText("*", 0xfffe5b29);

        // Digit keyboard by default, since the default document type is the identity card.
        etDocumentNum.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        etBuyDocumentNum.setRawInputType(InputType.TYPE_CLASS_NUMBER);

        // Length limits: 200 for the four address fields, 100 for the two names, 200 for remarks.
        UIUtils.setEtFilters(200, etBuyCommAddress, etBuyIDCardAddress, etCommAddress, etIDCardAddress);
        UIUtils.setEtFilters(100, etUserName, etBuyUserName);
        UIUtils.setEtFilters(etOther, 200);

        // When an enabled buyer phone loses focus, text of 8 to 13 characters is sent to
        // checkPhone, and a failure clears it in onApiFailure; anything else shows a centred
        // toast. Example: "1380000" (7 characters) gives the toast, and an 11-digit number is
        // posted.
        etBuyUserPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (etBuyUserPhone.isEnabled() && !hasFocus) {
                    if (etBuyUserPhone.getText().toString().trim().length() >= 8 && etBuyUserPhone.getText().toString().trim().length() <= 13) {
                        Map<String, String> param = new HashMap<>();
                        param.put("phone", etBuyUserPhone.getText().toString().trim());
                        dao.post("/m/oa/shCustomer/checkPhone",
                                GsonUtil.toGsonString(param));
                    } else {
                        Toast toast = Toast.makeText(_activity, "只能输入8-13位数字手机号码", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
            }
        });
    }

    /**
     * Applies to the holders now in holderMap, so call it while the map is full; holders already
     * removed by an upload pass do not get the listeners.
     */
    public void setListener(UpLoadFileFailureListener listener, UpLoadFileStartListener uploadlistener) {
        for (AddImageHolder item : holderMap.values()) {
            item.setUpLoadFileListener(listener);
            item.setUpLoadFileStartListener(uploadlistener);
        }
    }

    /**
     * Decides which buyer fields can be edited. With a show-look id, the select row is hidden and
     * name and phone are locked. Without one, they are locked when the toggle reads "添加客户" (a
     * customer was picked) and unlocked otherwise. A bundle that is not direct input always hides
     * the row and locks both, but leaves tvEditUser as set above.
     */
    @Override
    public void onHolderVisibleChange(boolean isVisible) {
        super.onHolderVisibleChange(isVisible);
        if (isVisible) {
            if (TextUtils.isEmpty(getHolderData().getSelectShowLookId())) { //选择或添加客户
                UIUtils.setVisibility(View.VISIBLE, llSelectOrAddCustomer);
            } else {
                UIUtils.setVisibility(View.GONE, llSelectOrAddCustomer);
            }
            if (TextUtils.isEmpty(getHolderData().getSelectShowLookId())) {
                if ("添加客户".equals(tvSelectOrAddCustomer.getText().toString().trim())) {
                    etBuyUserName.setEnabled(false);
                    etBuyUserPhone.setEnabled(false);
                    UIUtils.setVisibility(View.VISIBLE, tvEditUser);
                } else {
                    UIUtils.setVisibility(View.GONE, tvEditUser);
                    etBuyUserName.setEnabled(true);
                    etBuyUserPhone.setEnabled(true);
                }
            } else {
                etBuyUserName.setEnabled(false);
                etBuyUserPhone.setEnabled(false);
                UIUtils.setVisibility(View.VISIBLE, tvEditUser);
            }
            if (!bundleBean.isDirectInput()) { //不是直录 不能选择或者添加
                UIUtils.setVisibility(View.GONE, llSelectOrAddCustomer);
                etBuyUserName.setEnabled(false);
                etBuyUserPhone.setEnabled(false);
            }
        }
    }

    /**
     * Both document type views open the "document_type" dictionary dialog, tagged with this class
     * name plus the view id so the SelectDictTypeEvent handler can tell them apart.
     */
    @OnClick({R.id.tvDocumentType, R.id.tvBuyDocumentType, R.id.tvEditUser, R.id.tvSelectOrAddCustomer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvDocumentType:
            case R.id.tvBuyDocumentType:
                showSelectDialog((TextView) view, "document_type", "证件类型");
                break;
            case R.id.tvEditUser:
                // The customer id lives in the name field's tag; request code 10086 is matched by
                // the ActivityResultEvent handler.
                String customerId = (String) etBuyUserName.getTag();
                if (TextUtils.isEmpty(customerId)) {
                    ToastUtil.showToast("请选择客户");
                    return;
                }
                UIHelper.showNewShAddCustomer(_activity, customerId, String.valueOf(bundleBean.getCustomerType()), 10086);
                break;
            case R.id.tvSelectOrAddCustomer:
                // The toggle text is the state: after a pick it reads "添加客户", and clicking clears
                // every buyer field back to manual entry with the identity card type. Otherwise it
                // opens the customer picker tagged with this class name, which the
                // SelectCustomerEvent handler checks.
                if ("添加客户".equals(tvSelectOrAddCustomer.getText().toString().trim())) {
                    etBuyUserName.setEnabled(true);
                    etBuyUserName.setText("");
                    etBuyUserName.setTag("");
                    UIUtils.setVisibility(View.GONE, tvEditUser);
                    etBuyUserPhone.setEnabled(true);
                    etBuyUserPhone.setText("");
                    // Cleared so that checkCondition cannot substitute the previous customer's
                    // number for a masked field.
                    customerPhone = null;

                    tvBuyDocumentType.setTag(new Label().setValue("2").setLabel("身份证"));
                    tvBuyDocumentType.setText("身份证");
                    etBuyDocumentNum.setRawInputType(InputType.TYPE_CLASS_NUMBER);
                    etBuyDocumentNum.setText("");
                    etBuyCommAddress.setText("");
                    etBuyIDCardAddress.setText("");
                    tvSelectOrAddCustomer.setText("选择客户");
                } else {  //点击选择客户
                    UIHelper.showSelectShCustomer(_activity, new SelectShCustomerBundleData().setFromTag(getClass().getSimpleName()).setIsMaster("0").setIsAll("true").setIsLinkReferral("1").setRequestUrl("/m/oa/shCustomer/tableSelect"));
                }
                break;
        }
    }

    private BusinessDao dao;

    /**
     * Full, unmasked buyer phone from review or selection; after a customer pick it is a
     * comma-joined list.
     */
    private String customerPhone;

    /**
     * Sections still waiting to upload, keyed by request code; submitPic and onUpLoadImageSuccess
     * remove entries, and reset restores all seven.
     */
    private ArrayMap<Integer, AddImageHolder> holderMap; //请求code map

    /**
     * Called with (null, 0) once no section remains to upload.
     */
    public AddImageHolder.UpLoadImageSuccessListener upLoadImageSuccessListener;

    public void setUpLoadImageSuccessListener(AddImageHolder.UpLoadImageSuccessListener upLoadImageSuccessListener) {
        this.upLoadImageSuccessListener = upLoadImageSuccessListener;
    }

    /**
     * Checks in a fixed order and stops at the first failure with a toast worded for rent or sale;
     * only when all pass does it write the fields into the holder data and saveThirdBean.
     */
    @Override
    public boolean checkCondition() {
        String ownerUserName = etUserName.getText().toString().trim();
        String ownerPhone = etUserPhone.getText().toString().trim();
        String ownerDocumentType = tvDocumentType.getText().toString().trim();
        String ownerDocumentNum = etDocumentNum.getText().toString().trim();
        String ownIDCardAddress = etIDCardAddress.getText().toString().trim();

        String buyUserName = etBuyUserName.getText().toString().trim();
        // Use the field text unless it shows a masked copy containing "*"; then use customerPhone,
        // which holds the full number from review or customer selection. Text that contains "*"
        // with no stored number counts as empty, so validation asks for a phone.
        String buyUserPhone = etBuyUserPhone.getText().toString().trim();

        if (buyUserPhone.contains("*")) {
            buyUserPhone = TextUtils.isEmpty(customerPhone) ? "" : customerPhone;
        }
        String buyDocumentType = tvBuyDocumentType.getText().toString().trim();
        String buyDocumentNum = etBuyDocumentNum.getText().toString().trim();
        String buIDCardAddress = etBuyIDCardAddress.getText().toString().trim();
        String commAddress = etCommAddress.getText().toString().trim();
        String buyCommAddress = etBuyCommAddress.getText().toString().trim();

        // Same text as ownerPhone before the add-mode fallback, so the format check below covers
        // only typed text and never the tag value.
        String phone = etUserPhone.getText().toString().trim();

        // In add mode, empty owner name and phone take the values SearchShHouseEvent stored in the
        // tags, and may stay null with no error; in edit mode they are required.
        if (isAdd) { //新增时输入框为空则取标签中保存的值
            if (TextUtils.isEmpty(ownerUserName)) {
                ownerUserName = (String) etUserName.getTag();
            }
            if (TextUtils.isEmpty(ownerPhone)) {
                ownerPhone = (String) etUserPhone.getTag();
            }
        } else {//修改状态 直接编辑状态
            if (TextUtils.isEmpty(ownerUserName)) {
                ToastUtil.showToast(isRent ? "请输入房东姓名" : "请输入卖方姓名");
                return false;
            }
            if (TextUtils.isEmpty(ownerPhone)) {
                ToastUtil.showToast(isRent ? "请输入房东电话" : "请输入卖方电话");
                return false;
            }
        }
        if (!TextUtils.isEmpty(phone) && !RegexUtils.checkOwnerPhoneLength(phone)) {
            ToastUtil.showToast(isRent ? "请输入正确的房东电话" : "请输入正确的卖方电话");
            return false;
        } else if (TextUtils.isEmpty(ownerDocumentType)) {
            ToastUtil.showToast(isRent ? "请选择房东证件类型" : "请选择卖方证件类型");
            return false;
        } else if (TextUtils.isEmpty(ownerDocumentNum)) {
            ToastUtil.showToast((isRent ? "请输入房东" : "请输入卖方") + ownerDocumentType);
            return false;
        } else if (tvDocumentType.getTag() != null && tvDocumentType.getTag() instanceof Label && "2".equals(((Label) tvDocumentType.getTag()).value)
                && !RegexUtils.checkIDCard(ownerDocumentNum)) {
            ToastUtil.showToast(isRent ? "请输入正确的房东身份证" : "请输入正确的卖方身份证");
            return false;
        } else if (llIDCardAddress.getVisibility() == View.VISIBLE && TextUtils.isEmpty(ownIDCardAddress)) {
            ToastUtil.showToast(isRent ? "请输入房东身份证地址" : "请输入卖方身份证地址");
            return false;
        } else if (TextUtils.isEmpty(buyUserName)) {
            ToastUtil.showToast(isRent ? "请输入租方姓名" : "请输入买方姓名");
            return false;
        } else if (TextUtils.isEmpty(buyUserPhone)) {
            ToastUtil.showToast(isRent ? "请输入租方电话" : "请输入买方电话");
            return false;
        } else if (etBuyUserPhone.isEnabled() && !RegexUtils.checkPhoneLength(buyUserPhone)) {
            ToastUtil.showToast(isRent ? "请输入正确的租方电话" : "请输入正确的买方电话");
            return false;
        } else if (TextUtils.isEmpty(buyDocumentType)) {
            ToastUtil.showToast(isRent ? "请选择租方证件类型" : "请选择买方证件类型");
            return false;
        } else if (TextUtils.isEmpty(buyDocumentNum)) {
            ToastUtil.showToast((isRent ? "请输入租方" : "请输入买方") + buyDocumentType);
            return false;
        } else if (tvBuyDocumentType.getTag() != null && tvBuyDocumentType.getTag() instanceof Label && "2".equals(((Label) tvBuyDocumentType.getTag()).value)
                && !RegexUtils.checkIDCard(buyDocumentNum)) {
            ToastUtil.showToast(isRent ? "请输入正确的租方身份证" : "请输入正确的买方身份证");
            return false;
        } else if (llBuyIDCardAddress.getVisibility() == View.VISIBLE && TextUtils.isEmpty(buIDCardAddress)) {
            ToastUtil.showToast(isRent ? "请输入租方身份证地址" : "请输入买方身份证地址");
            return false;
        } else if (addImage0.getRoot().getVisibility() == View.VISIBLE && addImage0.getSelectPath().size() == 0) {
            ToastUtil.showToast("请" + addImage0.getTitle());
            return false;
        } else if (addImage1.getSelectPath().size() == 0) {
            ToastUtil.showToast("请" + addImage1.getTitle());
            return false;
        } else if (addImage2.getSelectPath().size() == 0) {
            ToastUtil.showToast("请" + addImage2.getTitle());
            return false;
        } else if (addImage3.getSelectPath().size() == 0) {
            ToastUtil.showToast("请" + addImage3.getTitle());
            return false;
        }
        // Reached only when every check passed. An address whose row is hidden is saved as an
        // empty string rather than stale text.
        getHolderData().setOwnerUserName(ownerUserName);
        getHolderData().setOwnerUserPhone(ownerPhone);
        getHolderData().setOwnerDocumentType((Label) tvDocumentType.getTag());
        getHolderData().setOwnerDocumentNum(ownerDocumentNum);
        if (llIDCardAddress.getVisibility() == View.VISIBLE) {
            getHolderData().setOwnerIDCardAddress(ownIDCardAddress);
        } else {
            getHolderData().setOwnerIDCardAddress("");
        }

        getHolderData().setBuyUserName(buyUserName);
        getHolderData().setBuyUserId((String) etBuyUserName.getTag());
        getHolderData().setBuyUserPhone(buyUserPhone);
        getHolderData().setBuyDocumentType((Label) tvBuyDocumentType.getTag());
        getHolderData().setBuyDocumentNum(buyDocumentNum);
        if (llBuyIDCardAddress.getVisibility() == View.VISIBLE) {
            getHolderData().setBuyIDCardAddress(buIDCardAddress);
        } else {
            getHolderData().setBuyIDCardAddress("");
        }
        getHolderData().setOwnerCommAddress(commAddress);
        getHolderData().setBuyCommAddress(buyCommAddress);
        getHolderData().setOther(etOther.getText().toString().trim());
        // The document number goes to one field chosen by type value: "1" passport, "3" business
        // licence, anything else identity number. Example: owner type "3" with number "X1" calls
        // setLaBusinessLicense("X1").
        if (saveThirdBean != null) {
            saveThirdBean.setLaName(getHolderData().getOwnerUserName());
            saveThirdBean.setLaPhone(getHolderData().getOwnerUserPhone());
            //卖方证件类型
            if (getHolderData().getOwnerDocumentType()!=null){
                saveThirdBean.setLaDocumentType(getHolderData().getOwnerDocumentType().value);
                if ("1".equals(getHolderData().getOwnerDocumentType().value)) {
                    saveThirdBean.setLaPassport(getHolderData().getOwnerDocumentNum());
                } else if ("3".equals(getHolderData().getOwnerDocumentType().value)) {
                    saveThirdBean.setLaBusinessLicense(getHolderData().getOwnerDocumentNum());
                } else {
                    //身份证号
                    saveThirdBean.setLaIdNumber(getHolderData().getOwnerDocumentNum());
                }
            }
            //卖方现居地址
            saveThirdBean.setLaAddress(getHolderData().getOwnerCommAddress());
            //卖方身份证地址
            saveThirdBean.setLaIdAddress(getHolderData().getOwnerIDCardAddress());

            // The buyer sub-object also gets the id from the name field's tag and the name.
            saveThirdBean.getBuyer().setId(getHolderData().getBuyUserId());
            saveThirdBean.getBuyer().setName(getHolderData().getBuyUserName());
            //买方姓名
            saveThirdBean.setBuName(getHolderData().getBuyUserName());
            //买方联系电话
            saveThirdBean.setBuPhone(getHolderData().getBuyUserPhone());
            //买方证件类型
            if (getHolderData().getBuyDocumentType()!=null){
                saveThirdBean.setBuDocumentType(getHolderData().getBuyDocumentType().value);
                if ("1".equals(getHolderData().getBuyDocumentType().value)) {
                    saveThirdBean.setBuPassport(getHolderData().getBuyDocumentNum());
                } else if ("3".equals(getHolderData().getBuyDocumentType().value)) {
                    saveThirdBean.setBuBusinessLicense(getHolderData().getBuyDocumentNum());
                } else {
                    //买方身份证号
                    saveThirdBean.setBuIdNumber(getHolderData().getBuyDocumentNum());
                }
            }
            //买方现居地址
            saveThirdBean.setBuAddress(getHolderData().getBuyCommAddress());
            //买方身份证地址
            saveThirdBean.setBuIdAddress(getHolderData().getBuyIDCardAddress());
            //备注
            saveThirdBean.setRemarks(getHolderData().getOther());
        }

        // The base class result decides the final outcome.
        return super.checkCondition();
    }

    @Override
    public void setReView(ViewAddSignThirdBean data) {
        super.setReView(data);
        setHolderData(data);
        if (getHolderData().getOwnerDocumentType() != null) {
            tvDocumentType.setTag(getHolderData().getOwnerDocumentType());
            tvDocumentType.setText(getHolderData().getOwnerDocumentType().label);
        }

        //如果不是身份证 将键盘类型变换一下
        etDocumentNum.setRawInputType(data.getOwnerDocumentType() != null && !"2".equals(data.getOwnerDocumentType().value)
                ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_NUMBER);
        //如果不是身份证 将键盘类型变换一下
        etBuyDocumentNum.setRawInputType(data.getBuyDocumentType() != null && !"2".equals(data.getBuyDocumentType().value)
                ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_NUMBER);

        if (getHolderData().getBuyDocumentType() != null) {
            tvBuyDocumentType.setTag(getHolderData().getBuyDocumentType());
            tvBuyDocumentType.setText(getHolderData().getBuyDocumentType().label);
        }

        etUserName.setText(getHolderData().getOwnerUserName());
        etUserPhone.setText(getHolderData().getOwnerUserPhone());
        etDocumentNum.setText(getHolderData().getOwnerDocumentNum());
        etIDCardAddress.setText(getHolderData().getOwnerIDCardAddress());

        etBuyUserName.setText(getHolderData().getBuyUserName());
        etBuyUserName.setTag(getHolderData().getBuyUserId());
        if (!TextUtils.isEmpty(getHolderData().getBuyUserId())) {
            UIUtils.setVisibility(View.VISIBLE, tvEditUser);
        } else {
            UIUtils.setVisibility(View.GONE, tvEditUser);
        }
        // When personal is "1", the field shows a masked phone while customerPhone keeps the full
        // number for checkCondition to use.
        etBuyUserPhone.setText("1".equals(data.getPersonal()) ?
                StrOperateUtils.replacePhonesToStar(getHolderData().getBuyUserPhone()) :
                //按个人隐私设置隐藏电话
                getHolderData().getBuyUserPhone());
        customerPhone = getHolderData().getBuyUserPhone();

        etBuyDocumentNum.setText(getHolderData().getBuyDocumentNum());
        etBuyIDCardAddress.setText(getHolderData().getBuyIDCardAddress());

        etCommAddress.setText(getHolderData().getOwnerCommAddress());
        etBuyCommAddress.setText(getHolderData().getBuyCommAddress());

        etOther.setText(getHolderData().getOther());

        // Restores each section's saved photos from the matching photo field.
        addImage0.setReViewImages(getHolderData().getContractPhoto(),true);
        addImage1.setReViewImages(getHolderData().getPropertyPhoto(), true);
        addImage2.setReViewImages(getHolderData().getBuIdentityPhoto(), true);
        addImage3.setReViewImages(getHolderData().getLaIdentityPhoto(), true);
        addImage4.setReViewImages(getHolderData().getCertifyDetailPhoto(), true);
        addImage5.setReViewImages(getHolderData().getProxyPhoto(), true);
        addImage6.setReViewImages(getHolderData().getAssigneeIdPhoto(), true);
    }

    /**
     * Hides the row when a label exists and its value does not end with "2", and shows it
     * otherwise. Example: value "1" (passport) hides it, while a null label or "2" shows it.
     */
    private void renderUIWithDocumentType(LinearLayout ll, Label label) {
        UIUtils.setVisibility(label != null && !"2".endsWith(label.value) ? View.GONE : View.VISIBLE, ll);
    }

    /**
     * Preselects the current tag in the dialog; the shared selectLabels list is cleared first so
     * no earlier choice carries over.
     */
    private void showSelectDialog(TextView tv, String code, String title) {
        selectLabels.clear();
        if (tv.getTag() != null) {
            selectLabels.add((Label) tv.getTag());
        }
        SelectLabelDialog.getInstance(_activity)
                .setCurrentLabelType(code, title, getClass().getSimpleName() + tv.getId())
                .setMulti(false)
                .setSelectData(selectLabels)
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectShowLookEvent event) {
        if (AddSignThirdInfoHolder.class.getSimpleName().equals(event.getTagFrom())) {
            ResultHouseLookListBean.ListBean selectItem = event.getSelectItem();
            ResultHouseLookListBean.ShCustomerBean shCustomer = selectItem.getShCustomer();
            String customerName = StrOperateUtils.handleEmptyData(shCustomer.getName(), selectItem.getShCustomerName()); //客户名称

            etBuyUserName.setText(customerName);
            etBuyUserName.setTag(shCustomer.getId());

            if (!TextUtils.isEmpty(shCustomer.getId())) {
                UIUtils.setVisibility(View.VISIBLE, tvEditUser);
            }
            etBuyUserPhone.setText("1".equals(selectItem.getPersonal()) ?
                    StrOperateUtils.replacePhonesToStar(StrOperateUtils.handleEmptyData(shCustomer.getPhone(), selectItem.getCustomerPhone())) :
                    //按个人隐私设置隐藏电话
                    StrOperateUtils.handleEmptyData(shCustomer.getPhone(), selectItem.getCustomerPhone()));
            customerPhone = StrOperateUtils.handleEmptyData(shCustomer.getPhone(), selectItem.getCustomerPhone());

            String idNumber = StrOperateUtils.handleEmptyData(shCustomer.getIdNumber(), selectItem.getCustomerLookNumber());
            etBuyDocumentNum.setText("0".equals(idNumber) ? "" : idNumber);
            if (!TextUtils.isEmpty(etBuyDocumentNum.getText().toString().trim())) {
                tvBuyDocumentType.setTag(new Label().setValue("2").setLabel("身份证"));
                tvBuyDocumentType.setText("身份证");
                etBuyDocumentNum.setRawInputType(InputType.TYPE_CLASS_NUMBER);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchShHouseEvent event) {
        if (AddSignThirdInfoHolder.class.getSimpleName().equals(event.getFromTag())) {
            ShHouseViewBean houseViewBean = event.getHouseViewBean();
            if (houseViewBean != null) {
                etUserName.setTag(houseViewBean.getData().getOwnerName());
                etUserName.setText("");
                tvDocumentType.setTag(new Label().setValue("2").setLabel("身份证"));
                tvDocumentType.setText("身份证");
                etDocumentNum.setRawInputType(InputType.TYPE_CLASS_NUMBER);
                etUserPhone.setTag(houseViewBean.getData().getOwnerPhone());
                etUserPhone.setText("");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ActivityResultEvent event) {
        if (10086 == event.getRequestCode() && 10010 == event.getResultCode()) {
            if (event.getData() != null) {
                ViewCustomerDataBean viewBean = (ViewCustomerDataBean) event.getData().getSerializableExtra("serializableExtra");
                etBuyUserName.setText(viewBean.getName());
                etBuyUserName.setTag(viewBean.getId());
                if (!TextUtils.isEmpty(viewBean.getId())) {
                    UIUtils.setVisibility(View.VISIBLE, tvEditUser);
                }
                etBuyUserPhone.setText(!"5".equals(viewBean.getCustomerType()) && !"0".equals(viewBean.getCustomerType()) ?
                        "1".equals(viewBean.getPersonal()) ?
                                StrOperateUtils.replacePhonesToStar(viewBean.getPhone()) :
                                //按个人隐私设置隐藏电话
                                viewBean.getPhone() : viewBean.getPhone());
                customerPhone = viewBean.getPhone();
                etBuyDocumentNum.setText(viewBean.getIdNum());

                if (!TextUtils.isEmpty(etBuyDocumentNum.getText().toString().trim())) {
                    tvBuyDocumentType.setTag(new Label().setValue("2").setLabel("身份证"));
                    tvBuyDocumentType.setText("身份证");
                    etBuyDocumentNum.setRawInputType(InputType.TYPE_CLASS_NUMBER);
                }
            }
        }
    }

    /**
     * Reused buffer of current selections passed to SelectLabelDialog.
     */
    private ArrayList<Label> selectLabels;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // 拥有方证件类型选择
        if (getClass().getSimpleName().concat(String.valueOf(tvDocumentType.getId())).equals(event.getTag())) {
            tvDocumentType.setTag(StrOperateUtils.getLabel(event.getLabels()));
            tvDocumentType.setText(StrOperateUtils.getLabelTxt(event.getLabels()));
            //如果不是身份证 将键盘类型变换一下
            etDocumentNum.setRawInputType(!"2".equals(StrOperateUtils.getLabelValue(event.getLabels())) ?
                    InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_NUMBER);

            // 交易方证件类型选择
        } else if (getClass().getSimpleName().concat(String.valueOf(tvBuyDocumentType.getId())).equals(event.getTag())) {
            tvBuyDocumentType.setTag(StrOperateUtils.getLabel(event.getLabels()));
            tvBuyDocumentType.setText(StrOperateUtils.getLabelTxt(event.getLabels()));
            //如果不是身份证 将键盘类型变换一下
            etBuyDocumentNum.setRawInputType(!"2".equals(StrOperateUtils.getLabelValue(event.getLabels())) ?
                    InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_NUMBER);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectCustomerEvent event) {
        if (getClass().getSimpleName().equals(event.getFromTag())) {
            ViewSelectCustomerBean customerBean = event.getCustomerBean();
            etBuyUserName.setText(customerBean.getCustomerName()); //客户名称
            etBuyUserName.setEnabled(false); //不允许手动输入；
            etBuyUserName.setTag(customerBean.getCustomerId());
            if (!TextUtils.isEmpty(customerBean.getCustomerId())) {
                UIUtils.setVisibility(View.VISIBLE, tvEditUser);
            }
            etBuyUserPhone.setText("1".equals(event.getCustomerBean().getPersonal()) ?
                    StrOperateUtils.replacePhonesToStar(TextUtils.join(",", customerBean.getPhoneLists())) : //客户电话
                    //按个人隐私设置隐藏电话
                    TextUtils.join(",", customerBean.getPhoneLists())); //客户电话
            etBuyUserPhone.setEnabled(false);
            customerPhone = TextUtils.join(",", customerBean.getPhoneLists());
            tvBuyDocumentType.setTag(new Label().setValue("2").setLabel("身份证"));
            tvBuyDocumentType.setText("身份证");
            etBuyDocumentNum.setRawInputType(InputType.TYPE_CLASS_NUMBER);
            etBuyDocumentNum.setText(customerBean.getIdNumber());
            etBuyCommAddress.setText("");
            etBuyIDCardAddress.setText("");
            tvSelectOrAddCustomer.setText("添加客户");
        }
    }

    /**
     * Puts all seven sections back after an upload pass drained the map, so the next submit covers
     * every section again; put replaces equal keys, so no duplicates arise.
     */
    @Override
    public void reset() {
        holderMap.put(addImage0.getRequestCode(), addImage0);
        holderMap.put(addImage1.getRequestCode(), addImage1);
        holderMap.put(addImage2.getRequestCode(), addImage2);
        holderMap.put(addImage3.getRequestCode(), addImage3);
        holderMap.put(addImage4.getRequestCode(), addImage4);
        holderMap.put(addImage5.getRequestCode(), addImage5);
        holderMap.put(addImage6.getRequestCode(), addImage6);
    }

    /**
     * First drops sections with nothing selected, writing an empty string to their photo field so
     * a cleared section also clears its stored photos. Then it starts the chain with the lowest
     * remaining code, or reports success at once. Example: if only codes 102 and 108 have
     * pictures, 102 is sent first.
     */
    public void submitPic() {
        Iterator<AddImageHolder> iterator = holderMap.values().iterator();
        while (iterator.hasNext()) {
            AddImageHolder item = iterator.next();
            if (item.getSelectPath().size() == 0) {
                item.getImgUrls().clear();
                if (102 == item.getRequestCode()) {
                    getHolderData().setPropertyPhoto(TextUtils.join("|", item.getImgUrls()));
                } else if (103 == item.getRequestCode()) {
                    getHolderData().setBuIdentityPhoto(TextUtils.join("|", item.getImgUrls()));
                } else if (104 == item.getRequestCode()) {
                    getHolderData().setLaIdentityPhoto(TextUtils.join("|", item.getImgUrls()));
                } else if (105 == item.getRequestCode()) {
                    getHolderData().setCertifyDetailPhoto(TextUtils.join("|", item.getImgUrls()));
                } else if (106 == item.getRequestCode()) {
                    getHolderData().setProxyPhoto(TextUtils.join("|", item.getImgUrls()));
                } else if (107 == item.getRequestCode()) {
                    getHolderData().setAssigneeIdPhoto(TextUtils.join("|", item.getImgUrls()));
                } else if (108 == item.getRequestCode()) {
                    getHolderData().setContractPhoto(TextUtils.join("|", item.getImgUrls()));
                }
                iterator.remove();
            }
        }
        if (holderMap.size() > 0) {
            SubmitImageEvent.getInstance().send(holderMap.valueAt(0).getRequestCode());
        } else {
            if (upLoadImageSuccessListener != null) {
                upLoadImageSuccessListener.onUpLoadImageSuccess(null, 0);
            }
        }
    }


    @Override
    public void onUpLoadImageSuccess(ArrayList<String> imgUrls, int requestCode) {
        final AddImageHolder holder = holderMap.get(requestCode);
        if (holder != null) {
            if (102 == holder.getRequestCode()) {
                getHolderData().setPropertyPhoto(TextUtils.join("|", imgUrls));
            } else if (103 == holder.getRequestCode()) {
                getHolderData().setBuIdentityPhoto(TextUtils.join("|", imgUrls));
            } else if (104 == holder.getRequestCode()) {
                getHolderData().setLaIdentityPhoto(TextUtils.join("|", imgUrls));
            } else if (105 == holder.getRequestCode()) {
                getHolderData().setCertifyDetailPhoto(TextUtils.join("|", imgUrls));
            } else if (106 == holder.getRequestCode()) {
                getHolderData().setProxyPhoto(TextUtils.join("|", imgUrls));
            } else if (107 == holder.getRequestCode()) {
                getHolderData().setAssigneeIdPhoto(TextUtils.join("|", imgUrls));
            } else if (108 == holder.getRequestCode()) {
                getHolderData().setContractPhoto(TextUtils.join("|", imgUrls));
            }
            holderMap.remove(holder.getRequestCode());
        }

        if (holderMap.size() > 0) {
            SubmitImageEvent.getInstance().send(holderMap.valueAt(0).getRequestCode());
        } else {
            if (upLoadImageSuccessListener != null) {
                upLoadImageSuccessListener.onUpLoadImageSuccess(null, 0);
            }
        }
    }

    @Override
    public void onSingleSelect(SelectTypeBean selectBean) {
        Label bean = (Label) selectBean;
        if ("2".equals(bean.value)) {
            isRent = true;
            addImage1.setTitle("上传房产证(购房合同/业务证明)").setTitleConcatText("*", 0xfffe5b29);
            addImage4.setTitle("上传物品清单");
            addImage0.setTitle("上传成交合同").setTitleConcatText("*", 0xfffe5b29);

            tvTitle1.setText("房东信息");
            tvTitle2.setText("租方信息");
        } else {
            isRent = false;
            addImage1.setTitle("上传房产证").setTitleConcatText("*", 0xfffe5b29);
            addImage4.setTitle("上传查档证明");
            addImage0.setTitle("上传成交合同及补充协议").setTitleConcatText("*", 0xfffe5b29);

            tvTitle1.setText("卖方信息");
            tvTitle2.setText("买方信息");
        }

    }

    @Override
    public void onMultiSelect(List<? extends SelectTypeBean> selectData) {

    }

    @Override
    public View getScrollableView() {
        return scrollView;
    }

    /**
     * Must be set before checkCondition for the values to be mirrored into it.
     */
    public void setSaveThirdBean(ShDealReportSaveThirdBean saveThirdBean) {
        this.saveThirdBean = saveThirdBean;
    }

    @Override
    public void onApiFailure(String requestUrl, String errorCode, String errorMsg, Exception e) {
        super.onApiFailure(requestUrl, errorCode, errorMsg, e);
        if ("/m/oa/shCustomer/checkPhone".equals(requestUrl)) {
            etBuyUserPhone.setText("");
        }
    }
}
