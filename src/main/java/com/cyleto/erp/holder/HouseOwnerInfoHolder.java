/*
 * Collects a house owner's name, phone numbers, document type and number, and addresses into the
 * UserInfoBean held as holder data, and checks them before submission. The document type is picked
 * in a dictionary screen whose result comes back as a SelectDictTypeEvent over EventBus. The
 * holder receives events only while its view is attached. requestDataForService reports success to
 * the listener only when the DealInfoHolder found among the activity's holders passes its silent
 * check, and it first asks for the house view whenever a house id is set but no house view has
 * arrived yet. House data from search or request events prefills the owner fields through
 * setReView.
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

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.RegexUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.activity.BaseCycleActivity;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ShHouseViewBean;
import com.cyleto.erp.bean.UserInfoBean;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.NoticeCommSplitRequestShHouseViewEvent;
import com.cyleto.erp.event.RequestShHouseViewSuccessEvent;
import com.cyleto.erp.event.SearchShHouseEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房东信息录入
 */

public class HouseOwnerInfoHolder extends BaseCycleHolder<UserInfoBean> {
    @BindView(R.id.etOwnerName)
    EditText etOwnerName;
    @BindView(R.id.llOwnerName)
    LinearLayout llOwnerName;
    @BindView(R.id.etOwnerPhone)
    EditText etOwnerPhone;
    @BindView(R.id.llOwnerPhone)
    LinearLayout llOwnerPhone;
    @BindView(R.id.tvDocumentType)
    TextView tvDocumentType;
    @BindView(R.id.llDocumentType)
    LinearLayout llDocumentType;
    @BindView(R.id.tvDocument)
    TextView tvDocument;
    @BindView(R.id.etDocument)
    EditText etDocument;
    @BindView(R.id.llDocument)
    LinearLayout llDocument;
    @BindView(R.id.etCommAddress)
    EditText etCommAddress;
    @BindView(R.id.llCommAddress)
    LinearLayout llCommAddress;
    @BindView(R.id.etIDCardAddress)
    EditText etIDCardAddress;
    @BindView(R.id.llIDCardAddress)
    LinearLayout llIDCardAddress;

    /**
     * Set only by the NoticeCommSplitRequestShHouseViewEvent handler; while it is non-empty,
     * requestDataForService waits for shHouseViewBean before reporting success.
     */
    private String shHouseId;
    /**
     * House view for the current shHouseId; null means it has not arrived yet, and it is reset to
     * null whenever the id changes.
     */
    private ShHouseViewBean shHouseViewBean;
    /**
     * First DealInfoHolder in the activity's holder list; stays null if the activity is not a
     * BaseCycleActivity or has none, and then its check is skipped.
     */
    private DealInfoHolder dealInfoHolder;

    public HouseOwnerInfoHolder(Context context) {
        super(context);
    }

    public HouseOwnerInfoHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        super.onViewAttachedToWindow(view);
        // Registering on attach and unregistering on detach means events posted while the view is
        // detached are never seen by this holder.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        super.onViewDetachedFromWindow(view);
        EventBusUtil.unregister(this);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_house_owner;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        // Keeps the bean's matching number field in step with typing, and only in edit mode. The
        // type is read from the bean at each change, so the field written is whichever type is
        // current. setText calls elsewhere fire this too, which writes the shown value back.
        etDocument.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isHasEdit()) {
                    // Code "1" or label 护照 selects passport, "3" or 营业执照 selects business licence,
                    // and anything else, empty included, falls to ID card. The same three-way rule
                    // is repeated in setReView, checkCondition and the dictionary handler, so a
                    // change to one must be made in all four.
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

        if (_activity instanceof BaseCycleActivity) {//从holders中找出DealInfoHolder实例
            List<BaseCycleHolder> lists = ((BaseCycleActivity) _activity).getHolders();
            for (BaseCycleHolder list : lists) {
                if (list instanceof DealInfoHolder) {
                    dealInfoHolder = (DealInfoHolder) list;
                    break;
                }
            }
        }

        // Runs after the DealInfoHolder lookup, so any later request already has the gate it
        // needs.
        renderUI();
    }

    @OnClick({R.id.llDocumentType, R.id.tvDocumentType})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llDocumentType:
            case R.id.tvDocumentType:
                // The title and this class's simple name are passed as the tag that the
                // SelectDictTypeEvent handler matches on, so changing either here means changing
                // the handler too.
                UIHelper.showDictType(_activity, "证件类型", getClass().getSimpleName(), "document_type");
                break;
        }
    }

    @Override
    protected void renderUI() {
        // Read-only mode disables the whole root view. Edit mode makes sure a bean exists, because
        // the text watcher and the event handlers call getHolderData() without null checks.
        if (!isHasEdit()) {
            setViewGroupEnable(root, false);// 是否可编辑
        } else {
            if (getHolderData() == null) {
                setHolderData(new UserInfoBean());
            }
        }
    }

    @Override
    public void setReView(UserInfoBean data) {
        etOwnerName.setText(data.getUserName());
        etOwnerPhone.setText(data.getUserPhone());
        tvDocumentType.setText(data.getDocumentTypeLabel());
        etCommAddress.setText(data.getUserCommAddress());
        etIDCardAddress.setText(data.getUserIdCardAddress());
        if ("1".equals(data.getDocumentType()) || "护照".equals(data.getDocumentTypeLabel())) {
            tvDocument.setText("护照");
            etDocument.setText(data.getUserPassport());
            llIDCardAddress.setVisibility(View.GONE);
        } else if ("3".equals(data.getDocumentType()) || "营业执照".equals(data.getDocumentTypeLabel())) {
            tvDocument.setText("营业执照");
            etDocument.setText(data.getUserBusinessLicense());
            llIDCardAddress.setVisibility(View.GONE);
        } else {
            tvDocument.setText("身份证");
            tvDocumentType.setText("身份证");
            data.setDocumentType("2");
            data.setDocumentTypeLabel("身份证");
            etDocument.setText(data.getUserIdCard());
            llIDCardAddress.setVisibility(View.VISIBLE);
        }
        setHolderData(data);
    }

    @Override
    public void requestDataForService() {
        super.requestDataForService();
        if (isHasEdit()) {
            if (TextUtils.isEmpty(shHouseId)) {
                if (dealInfoHolder != null) {
                    if (dealInfoHolder.checkCondition(false)) {
                        if (listener != null) {
                            listener.onRequestDataForServiceSuccess(this);
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onRequestDataForServiceSuccess(this);
                    }
                }
            } else {
                if (shHouseViewBean == null) {
                    NoticeCommSplitRequestShHouseViewEvent.getInstance().send(shHouseId);
                } else {
                    if (dealInfoHolder != null) {
                        if (dealInfoHolder.checkCondition(false)) {
                            if (listener != null) {
                                listener.onRequestDataForServiceSuccess(this);
                            }
                        }
                    } else {
                        if (listener != null) {
                            listener.onRequestDataForServiceSuccess(this);
                        }
                    }
                }
            }
        } else {
            if (dealInfoHolder != null) {
                if (dealInfoHolder.checkCondition(false)) {
                    if (listener != null) {
                        listener.onRequestDataForServiceSuccess(this);
                    }
                }
            } else {
                if (listener != null) {
                    listener.onRequestDataForServiceSuccess(this);
                }
            }
        }
    }

    @Override
    public boolean checkCondition() {
        // The public check shows a toast for the first failing field.
        return checkCondition(true);
    }

    /**
     * Checks each visible row in order (name, phone, type, number, postal address, ID-card
     * address) and returns false at the first failure. Rows that passed have already been written
     * into the bean, so a failed check can leave it partly updated. Hidden rows are skipped and
     * their bean fields are left alone. The ID-card address is the one exception: it is cleared
     * when its row is hidden. Read-only mode passes without reading any view.
     */
    private boolean checkCondition(boolean showTip) {
        if (!isHasEdit()) {
            return true;
        }
        String userName = etOwnerName.getText().toString();
        String userPhone = etOwnerPhone.getText().toString();
        String documentType = tvDocumentType.getText().toString();
        String document = etDocument.getText().toString();
        String userCommAddress = etCommAddress.getText().toString();
        String userIDCardAddress = etIDCardAddress.getText().toString();

        if (llOwnerName.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(userName)) {
                if (showTip) {
                    ToastUtil.showToast("请输入房东姓名");
                }
                return false;
            }
            getHolderData().setUserName(userName);
        }

        if (llOwnerPhone.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(userPhone)) {
                if (showTip) {
                    ToastUtil.showToast("请输入房东电话");
                }
                return false;
            }
            // Any non-digit separates numbers, so "111,222" gives two parts. Java's split drops
            // trailing empty parts, so a separator-only entry such as ",," gives length 0.
            // "111,,222" gives three parts with an empty middle, and that empty part fails the
            // loop below.
            String[] split = userPhone.split("\\D");
            if (split.length == 0 || split.length > 3) {
                if (showTip)
                    ToastUtil.showToast(split.length == 0 ? "至少输入一个电话号码" : "最多输入三个电话号码");
                return false;
            }
            for (String spli : split) {
                if (TextUtils.isEmpty(spli) || !RegexUtils.checkOwnerPhoneLength(spli)) {
                    if (showTip)
                        ToastUtil.showToast("请输入正确的手机号码");
                    return false;
                }
            }
            // The raw text, separators included, is stored, not the split parts.
            getHolderData().setUserPhone(userPhone);
        }

        if (llDocumentType.getVisibility() == View.VISIBLE) {
            // The label text is empty only when no type has been picked and setReView has not run.
            if (TextUtils.isEmpty(documentType)) {
                if (showTip) {
                    ToastUtil.showToast("请选择证件类型");
                }
                return false;
            }
        }

        if (llDocument.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(document)) {
                if (showTip) {
                    ToastUtil.showToast("请输入房东" + tvDocument.getText().toString());
                }
                return false;
            }
            // Passport and licence numbers are stored with no format check; only the ID-card
            // branch runs RegexUtils.checkIDCard.
            if ("1".equals(getHolderData().getDocumentType()) || "护照".equals(getHolderData().getDocumentTypeLabel())) {
                getHolderData().setUserPassport(document);
            } else if ("3".equals(getHolderData().getDocumentType()) || "营业执照".equals(getHolderData().getDocumentTypeLabel())) {
                getHolderData().setUserBusinessLicense(document);
            } else {
                if (!RegexUtils.checkIDCard(document)) {
                    if (showTip) {
                        ToastUtil.showToast("请输入正确的身份证");
                    }
                    return false;
                }
                getHolderData().setUserIdCard(document);
            }
        }

        if (llCommAddress.getVisibility() == View.VISIBLE) {
            // The postal address is optional and is stored even when empty.
            getHolderData().setUserCommAddress(userCommAddress);
        }

        if (llIDCardAddress.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(userIDCardAddress)) {
                if (showTip) {
                    ToastUtil.showToast("请输入房东身份证地址");
                }
                return false;
            }
            getHolderData().setUserIdCardAddress(userIDCardAddress);
        } else {
            // Clearing it when the row is hidden keeps a passport or licence owner from carrying
            // an ID-card address entered earlier.
            getHolderData().setUserIdCardAddress(null);
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final SelectDictTypeEvent event) {
        // Reacts only to the title and tag that onClick sends, and uses only the first label. The
        // number field is reloaded with the number already stored for the new type, so switching
        // from passport to ID card and back brings back the earlier passport entry.
        if (event.getLabels().size() > 0 && "证件类型".equals(event.getTitle()) && getClass().getSimpleName().equals(event.getTag())) {
            getHolderData().setDocumentTypeLabel(event.getLabels().get(0).label);
            getHolderData().setDocumentType(event.getLabels().get(0).value);
            tvDocumentType.setText(event.getLabels().get(0).label);
            tvDocument.setText(event.getLabels().get(0).label);
            if ("1".equals(getHolderData().getDocumentType()) || "护照".equals(getHolderData().getDocumentTypeLabel())) {
                etDocument.setText(getHolderData().getUserPassport());
                llIDCardAddress.setVisibility(View.GONE);
            } else if ("3".equals(getHolderData().getDocumentType()) || "营业执照".equals(getHolderData().getDocumentTypeLabel())) {
                etDocument.setText(getHolderData().getUserBusinessLicense());
                llIDCardAddress.setVisibility(View.GONE);
            } else {
                etDocument.setText(getHolderData().getUserIdCard());
                llIDCardAddress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ActivityResultEvent event) {
        // Takes name, phone and ID number from the extras keyed yezhuName, yezhuPhone and
        // yezhuPid. It clears the stored type, label and other numbers while the screen shows 身份证.
        // The empty type still counts as ID card under the three-way rule.
        if (event.getRequestCode() == 200 && event.getResultCode() == 1000) {
            getHolderData().setUserName(event.getData().getStringExtra("yezhuName"));
            getHolderData().setUserPhone(event.getData().getStringExtra("yezhuPhone"));
            getHolderData().setUserIdCard(event.getData().getStringExtra("yezhuPid"));
            getHolderData().setDocumentTypeLabel("");
            getHolderData().setDocumentType("");
            getHolderData().setUserBusinessLicense("");
            getHolderData().setUserPassport("");
            etOwnerName.setText(getHolderData().getUserName());
            etOwnerPhone.setText(getHolderData().getUserPhone());
            tvDocumentType.setText("身份证");
            tvDocument.setText("身份证");
            llIDCardAddress.setVisibility(View.VISIBLE);
            etDocument.setText(getHolderData().getUserIdCard());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoticeCommSplitRequestShHouseViewEvent event) {
        // Across its cases, the cached house view is cleared only when the id was null or differs
        // from the current one. A repeated notice for the same house leaves the cache as it was,
        // so it forces no extra request.
        if (isHasEdit() && (shHouseId == null || !shHouseId.equals(event.getHouseId()) || (!TextUtils.isEmpty(event.getHouseId()) && shHouseViewBean == null))) {
            shHouseId = event.getHouseId();
            shHouseViewBean = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchShHouseEvent event) {
        // Accepts only events tagged with this activity's simple name that carry a house view.
        // Unlike the request-success handler, it also runs in read-only mode.
        if (_activity.getClass().getSimpleName().equals(event.getFromTag())) {
            ShHouseViewBean bean = event.getHouseViewBean();
            if (bean != null) {
                getShHouseViewSuccessAction(bean);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RequestShHouseViewSuccessEvent event) {
        if (isHasEdit()) {
            getShHouseViewSuccessAction(event.getShHouseViewBean());
        }
    }

    /**
     * Caching the bean stops requestDataForService from asking again. Owner name and phone are
     * always overwritten. The type switches to ID card only when the house has an owner ID number;
     * otherwise the current type and numbers stay. setReView then redraws every field from the
     * bean.
     */
    private void getShHouseViewSuccessAction(ShHouseViewBean bean) {
        shHouseViewBean = bean;
        getHolderData().setUserName(shHouseViewBean.getData().getOwnerName());
        if (!TextUtils.isEmpty(shHouseViewBean.getData().getOwnerIdNumber())) {
            getHolderData().setDocumentTypeLabel("身份证");
            getHolderData().setUserIdCard(shHouseViewBean.getData().getOwnerIdNumber());
            getHolderData().setDocumentType("2");
        }
        getHolderData().setUserPhone(shHouseViewBean.getData().getOwnerPhone());
        setReView(getHolderData());
    }
}
