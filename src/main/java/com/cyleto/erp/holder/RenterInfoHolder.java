/*
 * Drives the renter or buyer section of a contract form, keeping a UserInfoBean in step with the
 * bound fields of view_renter_info and validating them before the form is accepted. A customer is
 * picked through a search screen (request 500) or edited through another screen (request 520), and
 * those results come back as ActivityResultEvent over the event bus. A document type is picked
 * from a dictionary dialog and comes back as SelectDictTypeEvent. Everywhere here, the document
 * number goes into one of three bean fields: type "1" or label passport uses the passport field,
 * type "3" or label business license uses the license field, and anything else uses the ID card
 * field. Event delivery is tied to the window-attach lifecycle.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.RegexUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.business.SignThirdContractActivity;
import com.cyleto.erp.activity.fyActivity.CustomerSearchActivity;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.UserInfoBean;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.view.CustomTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RenterInfoHolder extends BaseCycleHolder<UserInfoBean> {
    @BindView(R.id.tvTitle)
    CustomTextView tvTitle;
    @BindView(R.id.llRenterName)
    LinearLayout llRenterName;
    @BindView(R.id.tvRenterName)
    TextView tvRenterName;
    @BindView(R.id.etRenterName)
    EditText etRenterName;
    @BindView(R.id.etRenterPhone)
    EditText etRenterPhone;
    @BindView(R.id.tvDocument)
    TextView tvDocument;
    @BindView(R.id.llDocumentType)
    LinearLayout llDocumentType;
    @BindView(R.id.tvDocumentType)
    TextView tvDocumentType;
    @BindView(R.id.etDocument)
    EditText etDocument;
    @BindView(R.id.etCommAddress)
    EditText etCommAddress;
    @BindView(R.id.etIDCardAddress)
    EditText etIDCardAddress;
    @BindView(R.id.tvAddCustomer)
    TextView tvAddCustomer;
    @BindView(R.id.llIDCardAddress)
    LinearLayout llIDCardAddress;
    @BindView(R.id.llRenterPhone)
    LinearLayout llRenterPhone;
    @BindView(R.id.llCommAddress)
    LinearLayout llCommAddress;
    @BindView(R.id.llDocument)
    LinearLayout llDocument;
    @BindView(R.id.llChangeCustomer)
    LinearLayout llChangeCustomer;
    @BindView(R.id.tvChangeCustomer)
    TextView tvChangeCustomer;

    public RenterInfoHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Subscribing on attach and unsubscribing on detach means the two event handlers below
        // only react while this holder's view is in a window. A detached holder does not touch its
        // bean or views.
        super.onViewAttachedToWindow(v);
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    public RenterInfoHolder(Context context) {
        super(context);
    }

    @Override
    public int onLayoutId() {
        // Every field bound above comes from this layout, so any view id that is renamed or
        // removed there breaks a binding here.
        return R.layout.view_renter_info;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // The title starts as the renter heading; setReView and a transaction-type event can later
        // switch it to the buyer heading.
        tvTitle.setConcatText("租方信息");
        // Routes each edit of the document number into the bean field for the current type. With
        // type "3" selected, typing "91..." updates only the business-license field, and the
        // passport and ID card values stay as they were. Nothing is stored while the holder is
        // read-only.
        etDocument.addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isHasEdit()) {
                    if ("1".equals(getHolderData().getDocumentType()) || "护照".equals(getHolderData().getDocumentTypeLabel())) {
                        getHolderData().setUserPassport(s.toString());
                    } else if ("3".equals(getHolderData().getDocumentType()) || "营业执照".equals(getHolderData().getDocumentTypeLabel())) {
                        getHolderData().setUserBusinessLicense(s.toString());
                    } else {
                        getHolderData().setUserIdCard(s.toString());
                    }
                }

            }
        });
        // Mirrors whatever is typed as the name into the text view, so both name widgets show the
        // same text whichever one is visible.
        etRenterName.addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvRenterName.setText(s);
            }
        });

        // The phone field starts with the flag false, the same setting used when the form goes
        // back to picking an existing customer.
        UIUtils.requestEtFocus(etRenterPhone, false);
        if (_activity instanceof SignThirdContractActivity
                && "third_contract_audit".equals(((SignThirdContractActivity) _activity).getThirdContractBean().getStatus())) {
        }
        // The name row and its text view start disabled and the add-customer button starts hidden,
        // so at first the name cannot be tapped to open the customer search. renderUI then applies
        // the read-only or editable state.
        llRenterName.setEnabled(false);
        tvRenterName.setEnabled(false);
        tvAddCustomer.setVisibility(View.GONE);
        renderUI();
    }

    /**
     * Several view ids share one handler, and the switch picks the action by the id of the tapped
     * view.
     */
    @OnClick({R.id.llDocumentType, R.id.tvDocumentType, R.id.llRenterName, R.id.tvRenterName, R.id.tvAddCustomer, R.id.tvChangeCustomer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llDocumentType:
            case R.id.tvDocumentType:
                // The class's simple name is sent as the tag, and the dictionary-event handler
                // checks it, so only this holder applies the chosen document type.
                UIHelper.showDictType(_activity, "证件类型", getClass().getSimpleName(), "document_type");
                break;
            case R.id.llRenterName:
            case R.id.tvRenterName:
                Intent intent = new Intent(_activity, CustomerSearchActivity.class);
                intent.putExtra("TAG", 1);
                // Request code 500 is matched in the ActivityResultEvent handler, which loads the
                // picked customer into the bean and the fields.
                _activity.startActivityForResult(intent, 500);
                break;
            case R.id.tvAddCustomer:
                // The button's own text records the current mode. When it reads "+添加客户" (add
                // customer), the tap switches to typing a new customer's name; otherwise it
                // switches back to picking an existing customer, and the button text flips each
                // time.
                if ("+添加客户".equals(tvAddCustomer.getText().toString())) {
                    llRenterName.setEnabled(false);
                    tvRenterName.setEnabled(false);
                    UIUtils.requestEtFocus(etRenterPhone, true);
                    etRenterName.setVisibility(View.VISIBLE);
                    tvRenterName.setVisibility(View.GONE);
                    UIUtils.requestEtFocus(etRenterName, true);
                    etRenterPhone.setHint("请输入");
                    tvAddCustomer.setText("选择客户");
                    tvChangeCustomer.setVisibility(View.GONE);
                } else {
                    llRenterName.setEnabled(true);
                    tvRenterName.setEnabled(true);
                    UIUtils.requestEtFocus(etRenterPhone, false);
                    tvRenterName.setVisibility(View.VISIBLE);
                    etRenterName.setVisibility(View.GONE);
                    etRenterPhone.setHint("");
                    tvAddCustomer.setText("+添加客户");
                    tvChangeCustomer.setVisibility(View.VISIBLE);
                }
                // In both directions, the typed fields and the bean's name, phone and all three
                // document numbers are cleared. Values from the previous mode never carry over
                // into a new or newly picked customer.
                etRenterName.setText("");
                etRenterPhone.setText("");
                etDocument.setText("");
                getHolderData().setUserName("");
                getHolderData().setUserPhone("");
                getHolderData().setUserPassport("");
                getHolderData().setUserBusinessLicense("");
                getHolderData().setUserIdCard("");
                break;
            case R.id.tvChangeCustomer:
                // The user id is only filled in by a customer result (request 500 or 520). Before
                // a customer is picked, tapping change-customer just shows a toast asking the user
                // to pick one again.
                if (TextUtils.isEmpty(getHolderData().getUserId())) {
                    ToastUtil.showToast("获取不到用户Id，请重新选择用户");
                    break;
                }
                // Request code 520 is matched in the ActivityResultEvent handler, which reloads
                // the edited customer's name, phone and ID number.
                UIHelper.showNewShAddCustomer(_activity, getHolderData().getUserId(), "0", 520);

                break;
            default:
                break;
        }
    }

    @Override
    protected void renderUI() {
        // In read-only mode, the change-customer row is hidden and every view under root is
        // disabled. In edit mode, a bean is created if none is set, because the watchers, checks
        // and event handlers all write into getHolderData().
        if (!isHasEdit()) {
            llChangeCustomer.setVisibility(View.GONE);
            setViewGroupEnable(root, false);
        } else {
            if (getHolderData() == null) {
                setHolderData(new UserInfoBean());
            }
        }
    }

    @Override
    public void setReView(UserInfoBean userInfoBean) {
        // Business type "2" gets the renter heading; any other value, including null, gets the
        // buyer heading.
        if ("2".equals(userInfoBean.getBusinessType())) {
            tvTitle.setConcatText("租方信息");
        } else {
            tvTitle.setConcatText("买方信息");
        }
        etRenterName.setText(userInfoBean.getUserName());
        etRenterPhone.setText(userInfoBean.getUserPhone());
        tvDocumentType.setText(userInfoBean.getDocumentTypeLabel());
        etCommAddress.setText(userInfoBean.getUserCommAddress());
        etIDCardAddress.setText(userInfoBean.getUserIdCardAddress());
        // The document label shown, the number loaded, and whether the ID-card address row appears
        // all follow the type code or label. Only the ID-card case shows that row.
        if ("1".equals(userInfoBean.getDocumentType()) || "护照".equals(userInfoBean.getDocumentTypeLabel())) {
            tvDocument.setText("护照");
            etDocument.setText(userInfoBean.getUserPassport());
            llIDCardAddress.setVisibility(View.GONE);
        } else {
            if ("3".equals(userInfoBean.getDocumentType()) || "营业执照".equals(userInfoBean.getDocumentTypeLabel())) {
                tvDocument.setText("营业执照");
                etDocument.setText(userInfoBean.getUserBusinessLicense());
                llIDCardAddress.setVisibility(View.GONE);
            } else {
                tvDocument.setText("身份证");
                tvDocumentType.setText("身份证");
                // Any type that is neither passport nor business license is rewritten to the ID
                // card code "2" with its label. A bean arriving with an empty type therefore
                // leaves here marked as an ID card.
                userInfoBean.setDocumentType("2");
                userInfoBean.setDocumentTypeLabel("身份证");
                etDocument.setText(userInfoBean.getUserIdCard());
                llIDCardAddress.setVisibility(View.VISIBLE);
            }
        }
        // The bean becomes the holder data only after all the fields above have been filled from
        // it.
        setHolderData(userInfoBean);
    }

    @Override
    public boolean checkCondition() {
        // The public check always shows a toast for the first failing field.
        return checkCondition(true);
    }

    private boolean checkCondition(boolean hasShowTip) {
        // A read-only holder always passes and copies nothing into the bean.
        if (!isHasEdit()) return true;
        String renterName = etRenterName.getText().toString();
        String renterPhone = etRenterPhone.getText().toString();
        String renterDocumentType = tvDocumentType.getText().toString();
        String renterDocument = etDocument.getText().toString();
        String commAddress = etCommAddress.getText().toString();
        String idCardAddress = etIDCardAddress.getText().toString();
        // Checks run in screen order and stop at the first failure. Fields that pass before the
        // failure have already been copied into the bean, and fields after it are left as they
        // were.
        if (llRenterName.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(renterName)) {
                ToastUtil.showToast(etRenterName.getVisibility() == View.VISIBLE ? "请输入姓名" : "请输入客户");
                return false;
            }
            getHolderData().setUserName(renterName);
        }
        // The phone format is only validated when the phone row and the add-customer button are
        // both visible and the typed-name field is enabled and shown. Whenever the phone row is
        // visible, its text is stored in the bean, whether or not it was validated.
        if (llRenterPhone.getVisibility() == View.VISIBLE && tvAddCustomer.getVisibility() == View.VISIBLE) {
            if (etRenterName.isEnabled() && etRenterName.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(renterPhone)) {
                    if (hasShowTip) {
                        ToastUtil.showToast("请输入电话");
                    }
                    return false;
                } else {
                    // Up to three numbers separated by any non-digit character
                    String[] phones = renterPhone.split("\\D");
                    // String.split drops trailing empty pieces, so "13800000000,13900000000,"
                    // gives two numbers and passes this count. An input made only of separators,
                    // such as "--", gives zero pieces and triggers the at-least-one message. Four
                    // numbers trigger the at-most-three message.
                    if (phones.length == 0 || phones.length > 3) {
                        if (hasShowTip) {
                            ToastUtil.showToast(phones.length == 0 ? "至少输入一个电话号码" : "最多输入三个电话号码");
                        }
                        return false;
                    }
                    for (String phone : phones) {
                        // Leading or doubled separators leave empty pieces, so ",138..." or
                        // "138..,,139.." fail here. Every remaining piece must also pass the
                        // phone-length rule.
                        if (TextUtils.isEmpty(phone) || !RegexUtils.checkPhoneLength(phone)) {
                            if (hasShowTip) {
                                ToastUtil.showToast("请输入正确的手机号码");
                            }
                            return false;
                        }
                    }
                }

            }
            getHolderData().setUserPhone(renterPhone);
        }
        // The document type is judged by the text shown in tvDocumentType, not by the bean's type
        // code.
        if (llDocumentType.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(renterDocumentType)) {
                if (hasShowTip) {
                    ToastUtil.showToast("请选择证件类型");
                }
                return false;
            }
        }
        // The missing-number message uses the label currently in tvDocument, so it names the
        // chosen document type.
        if (llDocument.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(renterDocument)) {
                if (hasShowTip) {
                    ToastUtil.showToast("请输入" + tvDocument.getText().toString());
                }
                return false;
            } else {
                // Passport and business-license numbers are stored without any format check; only
                // the ID card branch runs RegexUtils.checkIDCard before storing.
                if ("1".equals(getHolderData().getDocumentType()) || "护照".equals(getHolderData().getDocumentTypeLabel())) {
                    getHolderData().setUserPassport(renterDocument);
                } else if ("3".equals(getHolderData().getDocumentType()) || "营业执照".equals(getHolderData().getDocumentTypeLabel())) {
                    getHolderData().setUserBusinessLicense(renterDocument);
                } else {
                    if (!RegexUtils.checkIDCard(renterDocument)) {
                        if (hasShowTip) {
                            ToastUtil.showToast("请输入正确的身份证");
                        }
                        return false;
                    }
                    getHolderData().setUserIdCard(renterDocument);
                }
            }
        }
        // The communication address is optional: it is copied whenever its row is visible, even
        // when empty.
        if (llCommAddress.getVisibility() == View.VISIBLE) {
            getHolderData().setUserCommAddress(commAddress);
        }
        // The ID-card address is required only while its row is visible, which the code here keeps
        // to the ID-card document type. When the row is hidden, the bean's value is cleared so a
        // stale address from an earlier ID-card choice is not kept.
        if (llIDCardAddress.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(idCardAddress)) {
                if (hasShowTip) {
                    ToastUtil.showToast("请输入身份证地址");
                }
                return false;
            }
            getHolderData().setUserIdCardAddress(idCardAddress);
        } else {
            getHolderData().setUserIdCardAddress("");
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent selectDictTypeEvent) {
        // Events with no labels are ignored, and only the first label of a selection is used.
        if (selectDictTypeEvent.getLabels().size() > 0) {
            // The dictionary title and this class's simple name must both match, so a
            // document-type choice made for another holder is not applied here.
            if ("证件类型".equals(selectDictTypeEvent.getTitle()) && getClass().getSimpleName().equals(selectDictTypeEvent.getTag())) {
                getHolderData().setDocumentTypeLabel(selectDictTypeEvent.getLabels().get(0).label);
                getHolderData().setDocumentType(selectDictTypeEvent.getLabels().get(0).value);
                tvDocumentType.setText(selectDictTypeEvent.getLabels().get(0).label);
                tvDocument.setText(selectDictTypeEvent.getLabels().get(0).label);
                // After a type change, the number field is reloaded from that type's own bean
                // field. Switching passport to ID card and back brings back the passport number
                // typed earlier. The ID-card address row is shown only for the ID-card case.
                if ("1".equals(getHolderData().getDocumentType()) || "护照".equals(getHolderData().getDocumentTypeLabel())) {
                    etDocument.setText(getHolderData().getUserPassport());
                    llIDCardAddress.setVisibility(View.GONE);
                } else {
                    if ("3".equals(getHolderData().getDocumentType()) || "营业执照".equals(getHolderData().getDocumentTypeLabel())) {
                        etDocument.setText(getHolderData().getUserBusinessLicense());
                        llIDCardAddress.setVisibility(View.GONE);
                    } else {
                        etDocument.setText(getHolderData().getUserIdCard());
                        llIDCardAddress.setVisibility(View.VISIBLE);
                    }
                }
            } else if ("交易类型".equals(selectDictTypeEvent.getTitle())) {
                // A transaction-type choice needs no tag. Value "2" gets the renter heading, and
                // "1" or any other value gets the buyer heading.
                if ("1".equals(selectDictTypeEvent.getLabels().get(0).value)) {
                    tvTitle.setConcatText("买方信息");
                } else if ("2".equals(selectDictTypeEvent.getLabels().get(0).value)) {
                    tvTitle.setConcatText("租方信息");
                } else {
                    tvTitle.setConcatText("买方信息");
                }
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ActivityResultEvent activityResultEvent) {
        // Result code 1000 with request 500 is the customer search started by tapping the name
        // row.
        if (activityResultEvent.getResultCode() == 1000 &&
                activityResultEvent.getRequestCode() == 500) {
            // The picked customer replaces the bean's id, name, ID number and phone. The other two
            // document numbers, the type and the label are cleared. Because the type and label are
            // both empty when the branches below run, the ID card branch is the one taken, and it
            // shows the picked ID number.
            getHolderData().setUserId(activityResultEvent.getData().getStringExtra("id"));
            getHolderData().setUserName(activityResultEvent.getData().getStringExtra("name"));
            getHolderData().setUserIdCard(activityResultEvent.getData().getStringExtra("idNumber"));
            getHolderData().setUserBusinessLicense("");
            getHolderData().setUserPassport("");
            getHolderData().setDocumentType("");
            getHolderData().setDocumentTypeLabel("");
            getHolderData().setUserPhone(activityResultEvent.getData().getStringExtra("phone"));
            etRenterName.setText(getHolderData().getUserName());
            etRenterPhone.setText(getHolderData().getUserPhone());
            if ("1".equals(getHolderData().getDocumentType()) || "护照".equals(getHolderData().getDocumentTypeLabel())) {
                tvDocument.setText("护照");
                tvDocumentType.setText("护照");
                etDocument.setText(getHolderData().getUserPassport());
            } else {
                if ("3".equals(getHolderData().getDocumentType()) || "营业执照".equals(getHolderData().getDocumentTypeLabel())) {
                    tvDocument.setText("营业执照");
                    tvDocumentType.setText("营业执照");
                    etDocument.setText(getHolderData().getUserBusinessLicense());
                } else {
                    tvDocument.setText("身份证");
                    tvDocumentType.setText("身份证");
                    etDocument.setText(getHolderData().getUserIdCard());
                }
            }
            // The ID-card address row is shown after any pick, matching the ID-card type the
            // branches above end up with.
            llIDCardAddress.setVisibility(View.VISIBLE);
        } else if (activityResultEvent.getResultCode() == 1000 &&
                activityResultEvent.getRequestCode() == 520) {
            getHolderData().setUserId(activityResultEvent.getData().getStringExtra("id"));
            getHolderData().setUserName(activityResultEvent.getData().getStringExtra("name"));
            getHolderData().setUserIdCard(activityResultEvent.getData().getStringExtra("idNumber"));
            getHolderData().setUserPhone(activityResultEvent.getData().getStringExtra("phone"));
            getHolderData().setUserBusinessLicense("");
            getHolderData().setUserPassport("");
            getHolderData().setDocumentType("");
            getHolderData().setDocumentTypeLabel("");
            etRenterName.setText(getHolderData().getUserName());
            etRenterPhone.setText(getHolderData().getUserPhone());
            if ("1".equals(getHolderData().getDocumentType()) || "护照".equals(getHolderData().getDocumentTypeLabel())) {
                tvDocument.setText("护照");
                tvDocumentType.setText("护照");
                etDocument.setText(getHolderData().getUserPassport());
            } else {
                if ("3".equals(getHolderData().getDocumentType()) || "营业执照".equals(getHolderData().getDocumentTypeLabel())) {
                    tvDocument.setText("营业执照");
                    tvDocumentType.setText("营业执照");
                    etDocument.setText(getHolderData().getUserBusinessLicense());
                } else {
                    tvDocument.setText("身份证");
                    tvDocumentType.setText("身份证");
                    etDocument.setText(getHolderData().getUserIdCard());
                }
            }
            llIDCardAddress.setVisibility(View.VISIBLE);
        }
    }
}
