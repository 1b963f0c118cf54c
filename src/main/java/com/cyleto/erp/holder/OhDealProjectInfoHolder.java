/*
 * Drives one section of a deal report form for a sales project. It binds the section's views,
 * keeps unit and total prices in step with the area, and opens pickers and dictionary, department,
 * project and room-number selectors. Their results come back as EventBus events tagged with this
 * class's simple name. checkCondition validates the visible rows and, only if all pass, copies
 * every view value into the ViewDealProjectInfoBean through setHolderDataValue. setReView runs the
 * other way and fills the views from a bean. onLayoutBefore must build the lists before
 * onLayoutAfter fills them, and events arrive only while the view is attached.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.text.Editable;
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
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.RegexUtils;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.SimpleOnSelectTypeItemListener;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.DepartmentBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.NewSearchDeptBean;
import com.cyleto.erp.bean.SelectProjectBundleData;
import com.cyleto.erp.bean.ViewDealProjectInfoBean;
import com.cyleto.erp.event.NewSelectDeptEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.event.SelectHouseNumEvent;
import com.cyleto.erp.event.SelectProjectEvent;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SelectLabelDialog;
import com.cyleto.erp.view.comm.SelectTypeLayout;
import com.quick.core.util.common.DateUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holder for a ViewDealProjectInfoBean. The bean is both the source for setReView and the target
 * for setHolderDataValue, and the date watchers also write into it as the user picks.
 */
public class OhDealProjectInfoHolder extends BaseCycleHolder<ViewDealProjectInfoBean> {
    @BindView(R.id.tvReportType)
    TextView tvReportType;
    @BindView(R.id.tvDepartment)
    TextView tvDepartment;
    @BindView(R.id.tvProjectName)
    TextView tvProjectName;
    @BindView(R.id.tvDealDate)
    TextView tvDealDate;
    @BindView(R.id.tvRaiseDate)
    TextView tvRaiseDate;
    @BindView(R.id.etHouseNum)
    EditText etHouseNum;
    @BindView(R.id.etHouseSize)
    EditText etHouseSize;
    @BindView(R.id.etContractUnitPrice)
    EditText etContractUnitPrice;
    @BindView(R.id.etContractTotalPrice)
    EditText etContractTotalPrice;
    @BindView(R.id.tvPayType)
    TextView tvPayType;
    @BindView(R.id.etExpectedDiscountCommission)
    EditText etExpectedDiscountCommission;
    @BindView(R.id.etDiscountUnitPrice)
    EditText etDiscountUnitPrice;
    @BindView(R.id.etDiscountTotalPrice)
    EditText etDiscountTotalPrice;
    @BindView(R.id.etRaiseMoney)
    EditText etRaiseMoney;
    @BindView(R.id.etDeposit)
    EditText etDeposit;
    @BindView(R.id.tvCustomerType)
    TextView tvCustomerType;
    @BindView(R.id.etDealReward)
    EditText etDealReward;
    @BindView(R.id.etExpectedDiscountDealReward)
    EditText etExpectedDiscountDealReward;
    @BindView(R.id.etExpectedReturnCommission)
    EditText etExpectedReturnCommission;
    @BindView(R.id.etDealConfirmInfoOther)
    EditText etDealConfirmInfoOther;
    @BindView(R.id.tvDealConfirmInfoOtherSize)
    TextView tvDealConfirmInfoOtherSize;
    @BindView(R.id.tvOtherTitle)
    CustomTextView tvOtherTitle;
    @BindView(R.id.etOther)
    EditText etOther;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.stlHasRaise)
    SelectTypeLayout stlHasRaise;
    @BindView(R.id.stlHasDealOrder)
    SelectTypeLayout stlHasDealOrder;
    @BindView(R.id.llAddPicContent)
    LinearLayout llAddPicContent;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.llDealConfirmInfoOther)
    LinearLayout llDealConfirmInfoOther;
    @BindView(R.id.llReportType)
    LinearLayout llReportType;
    @BindView(R.id.llDepartment)
    LinearLayout llDepartment;
    @BindView(R.id.llCustomerType)
    LinearLayout llCustomerType;
    @BindView(R.id.llDealReward)
    LinearLayout llDealReward;
    @BindView(R.id.llExpectedDiscountDealReward)
    LinearLayout llExpectedDiscountDealReward;
    @BindView(R.id.llExpectedReturnCommission)
    LinearLayout llExpectedReturnCommission;
    @BindView(R.id.tvContractUnitPrice)
    TextView tvContractUnitPrice;
    @BindView(R.id.llContractUnitPrice)
    LinearLayout llContractUnitPrice;
    @BindView(R.id.llContractTotalPrice)
    LinearLayout llContractTotalPrice;
    @BindView(R.id.llPayType)
    LinearLayout llPayType;
    @BindView(R.id.llExpectedDiscountCommission)
    LinearLayout llExpectedDiscountCommission;
    @BindView(R.id.llDiscountUnitPrice)
    LinearLayout llDiscountUnitPrice;
    @BindView(R.id.llDiscountTotalPrice)
    LinearLayout llDiscountTotalPrice;
    @BindView(R.id.llDeposit)
    LinearLayout llDeposit;
    @BindView(R.id.llProjectName)
    LinearLayout llProjectName;
    @BindView(R.id.llHouseNum)
    LinearLayout llHouseNum;
    @BindView(R.id.llHouseSize)
    LinearLayout llHouseSize;
    @BindView(R.id.llDealDate)
    LinearLayout llDealDate;
    @BindView(R.id.llRaiseMoney)
    LinearLayout llRaiseMoney;
    @BindView(R.id.llRaiseDate)
    LinearLayout llRaiseDate;
    @BindView(R.id.tvSelectOrClearHouseNum)
    TextView tvSelectOrClearHouseNum;
    /**
     * Image holder for the confirmation sheet. It is shown and required only when the deal-order
     * toggle is "1".
     */
    private AddImageHolder addImage0;
    private AddImageHolder addImage1;
    /**
     * Attachment holder that accepts both files and images. It is never placed in addImageHolders
     * and is reached through getAddFile instead.
     */
    private AddImageHolder addImage2;
    /**
     * Image holders handed to the caller through getAddImageHolders. setHolderDataValue adds or
     * removes addImage0 according to the deal-order toggle.
     */
    private ArrayList<AddImageHolder> addImageHolders;
    /**
     * One time picker shared by the deal-date and raise-date rows. tvDate and title choose which
     * row it writes to and what it shows.
     */
    private TimePickerView pickerView2;
    /**
     * Target of the shared picker. The selection listener reads this field when a date is picked,
     * so the date always lands in the row tapped last.
     */
    private TextView tvDate;
    private String title;
    private String houseNumId;
    /**
     * Text of the room number last picked or loaded. setHolderDataValue keeps houseNumId only
     * while the field still shows exactly this text.
     */
    private String houseNum;
    /**
     * Reused list that passes the current choice to SelectLabelDialog. It is cleared on every call
     * to showSelectDialog.
     */
    private ArrayList<Label> selectLabels;
    /**
     * Report-type dictionary values that setReView will not display. "5" is also the value
     * showSelectDialog hides from the report-type list.
     */
    private ArrayList<String> reportTypeHideDictValues;
    /**
     * Value "1" lets the user type a room number by hand; any other value or null keeps the field
     * disabled. The clear action reads this value again.
     */
    private String isSupportAddRoomNumber;

    public OhDealProjectInfoHolder(Context context) {
        super(context);
    }

    public OhDealProjectInfoHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    /**
     * Subscribes on attach and unsubscribes on detach, so selector results are only delivered
     * while the holder's view is in a window.
     */
    @Override
    public void onViewAttachedToWindow(View view) {
        super.onViewAttachedToWindow(view);
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        super.onViewDetachedFromWindow(view);
        EventBusUtil.unregister(this);
    }

    /**
     * The lists must exist before onLayoutAfter runs, because it adds to addImageHolders and the
     * watchers and dialogs use selectLabels and reportTypeHideDictValues.
     */
    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        selectLabels = new ArrayList<>();
        addImageHolders = new ArrayList<>();
        reportTypeHideDictValues = new ArrayList<>();
        reportTypeHideDictValues.add("5");
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_oh_deal_project_info;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Installs a fresh bean before the date watchers below are registered, because those
        // watchers write into getHolderData() on every text change.
        setHolderData(ViewDealProjectInfoBean.create());
        // Caps both free-text fields at 200 characters. The counters below show the current length
        // against that cap, for example "37/200".
        UIUtils.setEtFilters(200, etOther, etDealConfirmInfoOther);
        etOther.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                tvSize.setText(etOther.getText().length() + "/200");
            }
        });
        // Sets the initial counter, because the watcher only fires on later edits.
        tvSize.setText(etOther.getText().length() + "/200");
        etDealConfirmInfoOther.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                tvDealConfirmInfoOtherSize.setText(etDealConfirmInfoOther.getText().length() + "/200");
            }
        });
        tvDealConfirmInfoOtherSize.setText(etDealConfirmInfoOther.getText().length() + "/200");

        // Pre-fills the department from the stored user profile, and only when both the name and
        // the id are present. The id is kept in the view's tag, which setHolderDataValue reads
        // back as the department id.
        String officeName = SpUtil.getProperty(SpHelper.getUser(), "officeName", "");
        String officeId = SpUtil.getProperty(SpHelper.getUser(), "officeId", "");
        if (!TextUtils.isEmpty(officeName) && !TextUtils.isEmpty(officeId)) {
            tvDepartment.setTag(officeId);
            tvDepartment.setText(officeName);
        }

        // Mirrors the picked date into the bean as soon as it changes. This applies even if
        // checkCondition later fails.
        tvDealDate.addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                getHolderData().setDealDate(tvDealDate.getText().toString());
            }
        });

        tvRaiseDate.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                getHolderData().setRaiseDate(tvRaiseDate.getText().toString());
            }
        });

        // Area changes carry no focus guard, so text set by code (for example in setReView) also
        // recomputes both totals. Example: area 89.5 with unit price 12000 writes 1074000.00 into
        // the contract total.
        etHouseSize.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // recompute both total prices from unit price * area
                String houseSizeStr = etHouseSize.getText().toString().trim();
                if (!TextUtils.isEmpty(houseSizeStr)) {
                    String price = etContractUnitPrice.getText().toString().trim();
                    if (!TextUtils.isEmpty(price)) {
                        handleCalculation(houseSizeStr, price, true, etContractTotalPrice);
                    }
                    String price2 = etDiscountUnitPrice.getText().toString().trim();
                    if (!TextUtils.isEmpty(price2)) {
                        handleCalculation(houseSizeStr, price2, true, etDiscountTotalPrice);
                    }
                }
            }
        });

        // The focus check makes only user typing in this field recompute the total. When
        // handleCalculation sets the total, that field lacks focus, so its own watcher does
        // nothing and the two fields do not feed each other in a loop.
        etContractUnitPrice.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (etContractUnitPrice.equals(_activity.getCurrentFocus())) {
                    String houseSizeStr = etHouseSize.getText().toString().trim();
                    String price = etContractUnitPrice.getText().toString().trim();
                    if (!TextUtils.isEmpty(houseSizeStr)) {
                        if (!TextUtils.isEmpty(price)) {
                            handleCalculation(houseSizeStr, price, true, etContractTotalPrice);
                        } else {
                            // Clearing the unit price also clears the total, but only when an area
                            // is present.
                            etContractTotalPrice.setText("");
                        }
                    }
                }
            }
        });
        // Reverse direction: total divided by area gives the unit price. The non-zero area check
        // keeps BigDecimal.divide from throwing on division by zero. Example: 1074000 / 89.5 =
        // 12000.00.
        etContractTotalPrice.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (etContractTotalPrice.equals(_activity.getCurrentFocus())) {
                    String houseSizeStr = etHouseSize.getText().toString().trim();
                    String price = etContractTotalPrice.getText().toString().trim();
                    if (!TextUtils.isEmpty(houseSizeStr) && Func.toDouble(houseSizeStr) != 0) {
                        if (!TextUtils.isEmpty(price)) {
                            handleCalculation(price, houseSizeStr, false, etContractUnitPrice);
                        } else {
                            etContractUnitPrice.setText("");
                        }
                    }
                }
            }
        });
        // Unlike the contract pair, an empty discount unit price clears the discount total even
        // when no area is entered. A price that Func.compareTo finds equal to "0" leaves the total
        // unchanged.
        etDiscountUnitPrice.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (etDiscountUnitPrice.equals(_activity.getCurrentFocus())) {
                    String houseSizeStr = etHouseSize.getText().toString().trim();
                    String price = etDiscountUnitPrice.getText().toString().trim();
                    if (!TextUtils.isEmpty(price)) {
                        if (Func.compareTo(price, "0") != 0 && !TextUtils.isEmpty(houseSizeStr)) {
                            handleCalculation(houseSizeStr, price, true, etDiscountTotalPrice);
                        }
                    } else {
                        etDiscountTotalPrice.setText("");
                    }
                }
            }
        });
        // Fills the discount unit price from the discount total under the same focus and
        // non-zero-area guards as the contract pair. A total equal to "0" is ignored.
        etDiscountTotalPrice.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (etDiscountTotalPrice.equals(_activity.getCurrentFocus())) {
                    String houseSizeStr = etHouseSize.getText().toString().trim();
                    String price = etDiscountTotalPrice.getText().toString().trim();
                    if (!TextUtils.isEmpty(houseSizeStr) && Func.toDouble(houseSizeStr) != 0) {
                        if (!TextUtils.isEmpty(price)) {
                            if (Func.compareTo(price, "0") != 0) {
                                handleCalculation(price, houseSizeStr, false, etDiscountUnitPrice);
                            }
                        } else {
                            etDiscountUnitPrice.setText("");
                        }
                    }
                }
            }
        });

        // Deal-order toggle. On "1" the confirmation-sheet images are shown, the free-text row is
        // hidden, and the other two image holders lose their optional marker. Any other value
        // shows the free text instead and marks "(选填)" on them, matching checkCondition, which
        // requires those images only for "1".
        stlHasDealOrder.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
            @Override
            public void onSingleSelect(SelectTypeBean selectBean) {
                super.onSingleSelect(selectBean);
                if ("1".equals(((Label) selectBean).value)) {
                    UIUtils.setVisibility(View.GONE, llDealConfirmInfoOther);
                    UIUtils.setVisibility(View.VISIBLE, addImage0.getRoot());
                    addImage1.setDesc2("");
                    addImage2.setDesc2("");
                } else {
                    UIUtils.setVisibility(View.VISIBLE, llDealConfirmInfoOther);
                    UIUtils.setVisibility(View.GONE, addImage0.getRoot());
                    addImage1.setDesc2("(选填)");
                    addImage2.setDesc2("(选填)");
                }
            }
        });
        // The raise rows are set to GONE rather than INVISIBLE, so checkCondition's row loop skips
        // them when the toggle is not "1".
        stlHasRaise.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
            @Override
            public void onSingleSelect(SelectTypeBean selectBean) {
                super.onSingleSelect(selectBean);
                if ("1".equals(((Label) selectBean).value)) {
                    UIUtils.setVisibility(View.VISIBLE, llRaiseDate, llRaiseMoney);
                } else {
                    UIUtils.setVisibility(View.GONE, llRaiseDate, llRaiseMoney);
                }
            }
        });

        // The three image holders are appended to llAddPicContent in this order, each with 10 dp
        // of top padding converted to pixels.
        int padding = TDevice.dpToPixel(10);
        addImage0 = new AddImageHolder(_activity, llAddPicContent)
                .setTitle("成交确认单", 100, null, 0xFF253747)
                .setMaxImageCount(10)
                .setRootBg(R.drawable.base_bg_with_top_line_dcdee0)
                .setRootPadding(0, padding, 0, 0);
        addImage0.getRecyclerView().setFocusableInTouchMode(false);
        addImage0.getRecyclerView().requestFocus();

        addImage1 = new AddImageHolder(_activity, llAddPicContent)
                .setTitle("成交报告照片", 101, null, 0xFF253747)
                .setMaxImageCount(10)
                .setRootPadding(0, padding, 0, 0);
        addImage1.getRecyclerView().setFocusableInTouchMode(false);
        addImage1.getRecyclerView().requestFocus();

        addImage2 = new AddImageHolder(_activity, llAddPicContent)
                .setTitle("附件/照片", 102, null, 0xFF253747)
                .setMaxImageCount(10)
                .setDesc("*上传客户身份证、合同、票据、带看确认单、聊天记录等附件", 12f, 0xFFFE5B29)
                .setRootPadding(0, padding, 0, 0)
                .showFile().setFileRequestCode(302);
        addImage2.getRecyclerView().setFocusableInTouchMode(false);
        addImage2.getRecyclerView().requestFocus();

        // Only addImage0 and addImage1 go into this list; addImage2 is returned separately by
        // getAddFile.
        addImageHolders.add(addImage0);
        addImageHolders.add(addImage1);
    }

    /**
     * Returns the live list. setHolderDataValue may still add or remove addImage0 in it.
     */
    public ArrayList<AddImageHolder> getAddImageHolders() {
        return addImageHolders;
    }

    /**
     * Multiplies str by str2, or divides str by str2, rounding half-up to two decimals. Both
     * strings must parse as BigDecimal, since the constructor throws NumberFormatException
     * otherwise. Example: 89.5 × 12345.678 = 1104938.181 gives 1104938.18, and 1000000 / 3 gives
     * 333333.33. toPlainString keeps the result out of exponent notation.
     */
    private void handleCalculation(String str, String str2, boolean isMultiCalculation, EditText tvResult) {
        if (isMultiCalculation) {
            tvResult.setText(new BigDecimal(str).multiply(new BigDecimal(str2))
                    .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        } else {
            tvResult.setText(new BigDecimal(str).divide(new BigDecimal(str2), 2, BigDecimal.ROUND_HALF_UP).toPlainString());
        }
    }

    @Override
    protected void renderUI() {
        // When the section is read-only, the whole view tree is disabled, and hints and trailing
        // icons are stripped by setViewGroupEnable.
        if (!isHasEdit()) {
            setViewGroupEnable(root, false);
        }
    }

    /**
     * Validates top to bottom and stops at the first failure, showing a toast and returning false.
     * Only after every check passes are the view values copied into the bean.
     */
    @Override
    public boolean checkCondition() {
        for (int i = 0; i < llContent.getChildCount(); i++) {
            View child = llContent.getChildAt(i);
            // A row in llContent is checked only if it is visible, carries a tag and is a
            // ViewGroup. The tag is what marks a row as required here.
            if (child.getVisibility() == View.GONE || child.getTag() == null || !(child instanceof ViewGroup)) {
                continue;
            }
            ViewGroup viewGroup = (ViewGroup) child;
            // A checked row must hold a label TextView followed by a value TextView. Other layouts
            // are skipped.
            if (viewGroup.getChildCount() < 2 || !(viewGroup.getChildAt(0) instanceof TextView)
                    || !(viewGroup.getChildAt(1) instanceof TextView)) {
                continue;
            }
            String key = ((TextView) viewGroup.getChildAt(0)).getText().toString().trim();
            String value = ((TextView) viewGroup.getChildAt(1)).getText().toString().trim();
            if (TextUtils.isEmpty(value)) {
                // Text from the first full-width "（" onward is dropped for the message. For
                // example, a label "面积（㎡）" produces a prompt that ends in "面积".
                if (key.contains("（")) {
                    key = key.substring(0, key.indexOf("（"));
                }
                // An enabled EditText gets the "请输入" prefix, and pickers or disabled fields get
                // "请选择".
                ToastUtil.showToast((viewGroup.getChildAt(1) instanceof EditText
                        && viewGroup.getChildAt(1).isEnabled() ? "请输入" : "请选择") + key);
                return false;
            }
            // The unit test uses the full label, including any parenthetical. So a label whose 元
            // or ㎡ appears only inside "（…）" still triggers the amount-format check.
            if (key.contains("元") || key.contains("㎡")) {
                if (key.contains("（")) {
                    key = key.substring(0, key.indexOf("（"));
                }
                if (!RegexUtils.checkAmount(value)) {
                    ToastUtil.showToast("请输入正确的" + key + "且仅能保留两位小数");
                    return false;
                }
            }
        }
        String tvDiscountTotalPrice = etDiscountTotalPrice.getText().toString().trim();
        String tvDiscountUnitPrice = etDiscountUnitPrice.getText().toString().trim();
        String tvDeposit = etDeposit.getText().toString().trim();
        // The remark field is always required, and its hint doubles as the toast. Discount prices
        // and the deposit may be left empty but must pass the amount check when filled.
        if (TextUtils.isEmpty(etOther.getText().toString().trim())) {
            ToastUtil.showToast((String) etOther.getHint());
            return false;
        } else if (!TextUtils.isEmpty(tvDiscountTotalPrice) && !RegexUtils.checkAmount(tvDiscountTotalPrice)) {
            ToastUtil.showToast("请输入正确的折扣总价且仅能保留两位小数");
            return false;
        } else if (!TextUtils.isEmpty(tvDiscountUnitPrice) && !RegexUtils.checkAmount(tvDiscountUnitPrice)) {
            ToastUtil.showToast("请输入正确的折扣单价且仅能保留两位小数");
            return false;
        } else if (!TextUtils.isEmpty(tvDeposit) && !RegexUtils.checkAmount(tvDeposit)) {
            ToastUtil.showToast("请输入正确的定金且仅能保留两位小数");
            return false;
        } else if (stlHasRaise.getSelectData().size() == 0) {
            ToastUtil.showToast("请选择是否认筹");
            return false;
        } else if (stlHasDealOrder.getSelectData().size() == 0) {
            ToastUtil.showToast("请选择是否有成交单");
            return false;
        } else if (llDealConfirmInfoOther.getVisibility() == View.VISIBLE &&
                TextUtils.isEmpty(etDealConfirmInfoOther.getText().toString().trim())) {
            ToastUtil.showToast(etDealConfirmInfoOther.getHint().toString());
            return false;
        } else if (addImage0.getRoot().getVisibility() == View.VISIBLE &&
                addImage0.getSelectPath().size() == 0) {
            ToastUtil.showToast("请选择" + addImage0.getTitle());
            return false;
        } else {

            Label hasDealOrder = (Label) stlHasDealOrder.getSelectData().get(0);
            // With a deal order of "1", both the deal-report photos and at least one attachment
            // (file or image) are required.
            if (addImage1.getSelectPath().size() == 0 && "1".equals(hasDealOrder.value)) {
                ToastUtil.showToast("请选择成交报告照片");
                return false;
            }
            if (addImage2.getSelectFile().size() + addImage2.getSelectPath().size() == 0 && "1".equals(hasDealOrder.value)) {
                ToastUtil.showToast("请选择附件/照片");
                return false;
            }
        }
        setHolderDataValue();
        return true;
    }

    /**
     * A null bean is ignored and leaves the views unchanged.
     */
    @Override
    public void setReView(ViewDealProjectInfoBean bean) {
        if (bean == null) {
            return;
        }
        super.setReView(bean);
        setHolderData(bean);
        // A report type whose value is in reportTypeHideDictValues is not displayed, and the view
        // keeps its previous tag and text.
        if (getHolderData().getReportType() != null && !reportTypeHideDictValues.contains(getHolderData().getReportType().value)) {
            tvReportType.setTag(getHolderData().getReportType());
            tvReportType.setText(getHolderData().getReportTypeLabel());
        }
        tvDepartment.setTag(getHolderData().getDepartmentId());
        tvDepartment.setText(getHolderData().getDepartment());

        tvProjectName.setTag(getHolderData().getProjectNameId());
        tvProjectName.setText(getHolderData().getProjectName());

        // Stores the loaded room number so setHolderDataValue recognises it as unchanged and keeps
        // its id.
        houseNumId = getHolderData().getHouseNumId();
        houseNum = getHolderData().getHouseNum();
        etHouseNum.setTag(houseNumId);
        etHouseNum.setText(houseNum);

        // The area is set before the prices. The area watcher recomputes the totals from whatever
        // prices are in the fields at that moment, and the lines that follow then overwrite the
        // prices with the bean's values. The price watchers do not fire, because those fields are
        // not focused.
        etHouseSize.setText(getHolderData().getHouseSize());
        tvDealDate.setText(getHolderData().getDealDate());
        etContractUnitPrice.setText(getHolderData().getContractUnitPrice());
        etContractTotalPrice.setText(getHolderData().getContractTotalPrice());

        tvPayType.setTag(getHolderData().getPayType());
        tvPayType.setText(getHolderData().getPayTypeLabel());
        etExpectedDiscountCommission.setText(getHolderData().getExpectedDiscountCommission());
        etDiscountUnitPrice.setText(getHolderData().getDiscountUnitPrice());
        etDiscountTotalPrice.setText(getHolderData().getDiscountTotalPrice());
        etDeposit.setText(getHolderData().getDeposit());

        tvCustomerType.setTag(getHolderData().getCustomerType());
        tvCustomerType.setText(getHolderData().getCustomerTypeLabel());
        etDealReward.setText(getHolderData().getDealReward());
        etExpectedDiscountDealReward.setText(getHolderData().getExpectedDiscountDealReward());
        etExpectedReturnCommission.setText(getHolderData().getExpectedReturnCommission());
        etOther.setText(getHolderData().getOther());

        // The raise date and amount are loaded only when the raise flag is "1".
        Label hasRaise = getHolderData().getRaiseFlag();
        stlHasRaise.setSelectData(hasRaise);
        if (hasRaise != null && "1".equals(hasRaise.value)) {
            UIUtils.setVisibility(View.VISIBLE, llRaiseDate, llRaiseMoney);
            tvRaiseDate.setText(getHolderData().getRaiseDate());
            etRaiseMoney.setText(getHolderData().getRaiseMoney());
        } else {
            UIUtils.setVisibility(View.GONE, llRaiseDate, llRaiseMoney);
        }

        Label hasDealOrder = getHolderData().getHasDealOrder();
        stlHasDealOrder.setSelectData(hasDealOrder);
        // The dealBillDetail field holds images when the deal order is "1" and free text
        // otherwise. When no flag is stored, it is loaded as images and the visibility is left
        // unchanged.
        if (hasDealOrder != null) {
            if ("1".equals(hasDealOrder.value)) {
                addImage0.setReViewImages(getHolderData().getDealBillDetail(), true);
                UIUtils.setVisibility(View.VISIBLE, addImage0.getRoot());
                UIUtils.setVisibility(View.GONE, llDealConfirmInfoOther);
            } else {
                UIUtils.setVisibility(View.GONE, addImage0.getRoot());
                UIUtils.setVisibility(View.VISIBLE, llDealConfirmInfoOther);
                etDealConfirmInfoOther.setText(getHolderData().getDealBillDetail());
            }
        } else {
            addImage0.setReViewImages(getHolderData().getDealBillDetail(), true);
        }
        addImage1.setReViewImages(getHolderData().getDealPhoto(), true);
        addImage2.setReView(getHolderData().getOtherPhoto(), true);
    }

    /**
     * Requires both toggles to have a selection, since it calls get(0) without a check.
     * checkCondition ensures this before calling it. Tags carry the ids: Labels for the dictionary
     * fields and Strings for department and project.
     */
    private void setHolderDataValue() {
        getHolderData().setReportType((Label) tvReportType.getTag());
        getHolderData().setReportTypeLabel(tvReportType.getText().toString().trim());
        getHolderData().setDepartmentId((String) tvDepartment.getTag());
        getHolderData().setDepartment(tvDepartment.getText().toString().trim());
        getHolderData().setProjectNameId((String) tvProjectName.getTag());
        getHolderData().setProjectName(tvProjectName.getText().toString().trim());

        String houseNum = etHouseNum.getText().toString().trim();
        // The id is kept only if a picked number is still shown unchanged. If the user edits or
        // types a number, an empty id is sent, with the typed text as the number.
        if (etHouseNum.getTag() != null && !TextUtils.isEmpty((CharSequence) etHouseNum.getTag())
                && houseNum.equals(this.houseNum)) {
            getHolderData().setHouseNumId((String) etHouseNum.getTag());
        } else {
            getHolderData().setHouseNumId("");
        }
        getHolderData().setHouseNum(houseNum);
        getHolderData().setHouseSize(etHouseSize.getText().toString().trim());
        getHolderData().setDealDate(tvDealDate.getText().toString().trim());
        getHolderData().setContractUnitPrice(etContractUnitPrice.getText().toString().trim());
        getHolderData().setContractTotalPrice(etContractTotalPrice.getText().toString().trim());

        getHolderData().setPayType((Label) tvPayType.getTag());
        getHolderData().setPayTypeLabel(tvPayType.getText().toString().trim());
        getHolderData().setExpectedDiscountCommission(etExpectedDiscountCommission.getText().toString().trim());
        getHolderData().setDiscountUnitPrice(etDiscountUnitPrice.getText().toString().trim());
        getHolderData().setDiscountTotalPrice(etDiscountTotalPrice.getText().toString().trim());
        getHolderData().setDeposit(etDeposit.getText().toString().trim());

        getHolderData().setCustomerType((Label) tvCustomerType.getTag());
        getHolderData().setCustomerTypeLabel(tvCustomerType.getText().toString().trim());
        getHolderData().setDealReward(etDealReward.getText().toString().trim());
        getHolderData().setExpectedDiscountDealReward(etExpectedDiscountDealReward.getText().toString().trim());
        getHolderData().setExpectedReturnCommission(etExpectedReturnCommission.getText().toString().trim());
        getHolderData().setOther(etOther.getText().toString().trim());

        Label hasDealOrder = (Label) stlHasDealOrder.getSelectData().get(0);
        getHolderData().setHasDealOrder(hasDealOrder);
        // With a deal order of "1", the sheet images travel through addImageHolders. Otherwise the
        // holder is dropped from that list and the free text is stored in dealBillDetail instead.
        if ("1".equals(hasDealOrder.value)) {
            if (!addImageHolders.contains(addImage0)) {
                addImageHolders.add(addImage0);
            }
        } else {
            addImageHolders.remove(addImage0);
            getHolderData().setDealBillDetail(etDealConfirmInfoOther.getText().toString().trim());
        }

        Label hasRaise = (Label) stlHasRaise.getSelectData().get(0);
        getHolderData().setRaiseFlag(hasRaise);
        // When the raise flag is not "1", the date and amount are blanked rather than keeping
        // stale values from a previous review.
        if ("1".equals(hasRaise.value)) {
            getHolderData().setRaiseDate(tvRaiseDate.getText().toString().trim());
            getHolderData().setRaiseMoney(etRaiseMoney.getText().toString().trim());
        } else {
            getHolderData().setRaiseDate("");
            getHolderData().setRaiseMoney("");
        }
    }

    /**
     * Walks the tree recursively and sets the flag on groups as well as leaves. The EditText
     * branch must come before the TextView branch, because EditText is a TextView. Both lose their
     * hints, and plain TextViews also lose their compound drawables.
     */
    @Override
    protected void setViewGroupEnable(View view, boolean isEnable) {
        if (view instanceof ViewGroup) {
            view.setEnabled(isEnable);
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                setViewGroupEnable(viewGroup.getChildAt(i), isEnable);
            }
        } else if (view instanceof EditText) {
            view.setEnabled(isEnable);
            ((EditText) view).setHint("");
        } else if (view instanceof TextView) {
            TextView tvView = (TextView) view;
            tvView.setEnabled(isEnable);
            tvView.setHint("");
            tvView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    @OnClick({R.id.llReportType, R.id.llDepartment, R.id.llProjectName, R.id.llDealDate, R.id.llCustomerType, R.id.llRaiseDate, R.id.llPayType, R.id.tvSelectOrClearHouseNum})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llReportType:
                showSelectDialog(tvReportType, "om_sale_reportType", "报告类型");
                break;
            case R.id.llDepartment:
                // The department row's view id is sent as the tag, and the NewSelectDeptEvent
                // handler matches it to recognise its own result.
                UIHelper.showNewSearchDept(_activity, new NewSearchDeptBean<>().setTag(llDepartment.getId()).setType(OfficeDataType.office).setIsAll("true").setHasMultiSelect(false));
                break;
            case R.id.llCustomerType:
                showSelectDialog(tvCustomerType, "om_sale_customerType", "客户类型");
                break;
            case R.id.llDealDate:
            case R.id.llRaiseDate:
                // Both date rows share one picker. title and tvDate are set first, so building or
                // reusing the picker targets the tapped row.
                if (llDealDate.equals(v)) {
                    title = "成交日期";
                    tvDate = tvDealDate;
                } else {
                    title = "认筹时间";
                    tvDate = tvRaiseDate;
                }
                if (pickerView2 == null) {
                    // Built only on the first tap, using that row's title and current text. The
                    // flag array shows year, month and day and hides hour, minute and second.
                    pickerView2 = UIUtils.createTimePicker(_activity, title,
                            tvDate.getText().toString().trim(),
                            DateUtil.yyyyMMdd, 0, System.currentTimeMillis(), null, new OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {
                                    tvDate.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                                }
                            }, new boolean[]{true, true, true, false, false, false});
                } else {
                    pickerView2.setTitleText(title);
                    // On later taps the picker starts at the row's date. It falls back to now when
                    // the row is empty or convertTimeToLong returns 0.
                    Calendar selCalendar = Calendar.getInstance();
                    if (!TextUtils.isEmpty(tvDate.getText().toString().trim())) {
                        long selLongDate = DateUtil.convertTimeToLong(tvDate.getText().toString().trim(),
                                DateUtil.yyyyMMdd);
                        if (selLongDate != 0) {
                            selCalendar.setTimeInMillis(selLongDate);
                        }
                    }
                    pickerView2.setDate(selCalendar);
                }
                pickerView2.show();
                break;
            case R.id.llPayType:
                showSelectDialog(tvPayType, "om_saleDeal_payType", "付款方式");
                break;
            case R.id.llProjectName:
                // The project selector receives the current project id as the checked item and
                // returns it in a SelectProjectEvent tagged with this class's name.
                UIHelper.showSelectProject(_activity, new SelectProjectBundleData()
                        .setTagFrom(this.getClass().getSimpleName())
                        .setCompanyId(SpUtil.getProperty(SpHelper.getUser(), "companyId", ""))
                        .setCheckId((String) tvProjectName.getTag()));
                break;
            case R.id.tvSelectOrClearHouseNum:
                // The button text acts as the state. "清空" clears the number and its tag,
                // re-enables typing if custom numbers are allowed, and switches the button back to
                // "选择房号". Any other text opens the room-number selector, which needs a project to
                // be chosen first.
                String tvClear = tvSelectOrClearHouseNum.getText().toString().trim();
                if ("清空".equals(tvClear)) {
                    etHouseNum.setTag("");
                    etHouseNum.setText("");
                    if ("1".equals(isSupportAddRoomNumber)) {
                        etHouseNum.setEnabled(true);
                        etHouseNum.setTextColor(0xFF253747);
                    }
                    tvSelectOrClearHouseNum.setText("选择房号");
                } else {
                    if (tvProjectName.getTag() == null) {
                        ToastUtil.showToast("请选择项目");
                        return;
                    }
                    UIHelper.showAddOhDealReportSelectHouseNum(_activity, (String) tvProjectName.getTag(),
                            this.getClass().getSimpleName());
                }
        }
    }

    /**
     * Pre-selects the current Label, if any, in a single-choice dictionary dialog. For report type
     * it also hides the entry with value "5". The title passed here must match the one
     * onEventMainThread compares, or the result is dropped.
     */
    private void showSelectDialog(TextView textView, String dictType, String title) {
        selectLabels.clear();
        if (textView.getTag() != null) {
            selectLabels.add((Label) textView.getTag());
        }
        SelectLabelDialog.getInstance(_activity).setCurrentLabelType(dictType, title, this.getClass().getSimpleName())
                .setMulti(false).setSelectData(selectLabels)
                .setHideLabel(dictType, this.getClass().getSimpleName(),
                        tvReportType.equals(textView) ? new Label().setValue("5").setLabel("") : null)
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent selectDictTypeEvent) {
        // Events are accepted only when their tag equals this class's simple name. The dialog
        // title then decides which field receives the selected label text and Label.
        if (this.getClass().getSimpleName().equals(selectDictTypeEvent.getTag())) {
            if ("报告类型".equals(selectDictTypeEvent.getTitle())) {
                tvReportType.setText(StrOperateUtils.getLabelTxt(selectDictTypeEvent.getLabels()));
                tvReportType.setTag(StrOperateUtils.getLabel(selectDictTypeEvent.getLabels()));
            } else if ("付款方式".equals(selectDictTypeEvent.getTitle())) {
                tvPayType.setText(StrOperateUtils.getLabelTxt(selectDictTypeEvent.getLabels()));
                tvPayType.setTag(StrOperateUtils.getLabel(selectDictTypeEvent.getLabels()));
            } else if ("客户类型".equals(selectDictTypeEvent.getTitle())) {
                tvCustomerType.setText(StrOperateUtils.getLabelTxt(selectDictTypeEvent.getLabels()));
                tvCustomerType.setTag(StrOperateUtils.getLabel(selectDictTypeEvent.getLabels()));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDeptEvent selectDeptEvent) {
        // Matches on the department row's id, which onClick sent as the tag. Only the first
        // checked node is used, since the search was opened for single selection.
        if (llDepartment.getId() == (int) selectDeptEvent.getTag()) {
            DepartmentBean.DataBean dataBean = selectDeptEvent.getCheckNodes().get(0);
            tvDepartment.setTag(dataBean.getOfficeId());
            tvDepartment.setText(dataBean.getName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectProjectEvent projectEvent) {
        if (this.getClass().getSimpleName().equals(projectEvent.getTag()) && projectEvent.getSelectData().size() > 0) {
            tvProjectName.setTag(projectEvent.getSelectData().get(0).getId());
            tvProjectName.setText(projectEvent.getSelectData().get(0).getRow1());
            // A new project clears the room number and its tag, so a number from the previous
            // project is never kept with the new one.
            etHouseNum.setTag("");
            etHouseNum.setText("");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectHouseNumEvent projectEvent) {
        if (this.getClass().getSimpleName().equals(projectEvent.getTag())) {
            // The house number's key becomes the field's tag and its value is remembered in
            // houseNum, so setHolderDataValue can keep the id. The button switches to the clear
            // action.
            etHouseNum.setTag(projectEvent.getSelectData().get(0).getKey());
            houseNum = projectEvent.getSelectData().get(0).getValue();
            etHouseNum.setText(houseNum);
            tvSelectOrClearHouseNum.setText("清空");
        }
    }

    /**
     * Both toggles take their options from the "yes_no" list. The defaults are "1" for the deal
     * order and "0" for the raise. Without this call the toggles have nothing to select, and
     * checkCondition stops at the toggle checks.
     */
    public void setInitData(ArrayMap<String, ArrayList<Label>> arrayMap) {
        stlHasDealOrder.setData(arrayMap.get("yes_no"));
        stlHasDealOrder.setSelectData(new Label().setValue("1"));
        stlHasRaise.setData(arrayMap.get("yes_no"));
        stlHasRaise.setSelectData(new Label().setValue("0"));
    }

    public void setIsSupportAddRoomNumber(String isSupportAddRoomNumber) {
        this.isSupportAddRoomNumber = isSupportAddRoomNumber;
        etHouseNum.setEnabled("1".equals(isSupportAddRoomNumber)); //1是允许自定义新增
        if (!"1".equals(isSupportAddRoomNumber)) {
            // Changes only the text colour when typing is disallowed; the field is disabled just
            // above.
            etHouseNum.setTextColor(0xFF899097);
        } else {
            etHouseNum.setTextColor(0xFF253747);
        }
    }

    /**
     * Returns the attachment holder, which getAddImageHolders does not include.
     */
    public AddImageHolder getAddFile() {
        return addImage2;
    }
}
