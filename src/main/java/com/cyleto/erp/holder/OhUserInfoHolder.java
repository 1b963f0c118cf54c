/*
 * Drives the customer-information section of a deal-report form and checks its fields before
 * submission. The holder listens on EventBus only while its view is attached; four event handlers
 * fill the inputs from a selected customer, a newly added customer, a picked customer source or a
 * picked area. Text watchers copy the customer name into a read-only label and, while the "same as
 * customer" toggle is selected, copy name and phone into the actual-buyer fields. checkCondition
 * validates every field in a fixed order and only on success stores the actual-buyer name and
 * phone in the holder data.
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
import com.cyleto.erp.activity.AddOhDealReportActivity;
import com.cyleto.erp.activity.cusmtor.FromeArea;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.AddCustomerSuccessBundleData;
import com.cyleto.erp.bean.AddCustomerSuccessEvent;
import com.cyleto.erp.bean.OhAddDealReportInitBean;
import com.cyleto.erp.bean.ViewOhAddDealReportUserInfoBean;
import com.cyleto.erp.bean.ViewSelectCustomerBean;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.SelectCustomerEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.view.CustomTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.Serializable;

/**
 * 成交报告-客户信息
 */
@Deprecated
public class OhUserInfoHolder extends BaseCycleHolder<ViewOhAddDealReportUserInfoBean> {

    @BindView(R.id.tvTitle)
    CustomTextView tvTitle;
    @BindView(R.id.llName)
    LinearLayout llName;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.llPhone)
    LinearLayout llPhone;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvAddCustomer)
    TextView tvAddCustomer;
    @BindView(R.id.tvChangeCustomer)
    TextView tvChangeCustomer;

    @BindView(R.id.llChangeCustomer)
    LinearLayout llChangeCustomer;
    @BindView(R.id.tvBoy)
    TextView tvBoy;
    @BindView(R.id.tvGirl)
    TextView tvGirl;
    @BindView(R.id.llSex)
    LinearLayout llSex;
    @BindView(R.id.llAge)
    LinearLayout llAge;
    @BindView(R.id.etAge)
    EditText etAge;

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

    @BindView(R.id.tvFromArea)
    TextView tvFromArea;
    @BindView(R.id.llFromArea)
    LinearLayout llFromArea;
    @BindView(R.id.tvCustomerFrom)
    TextView tvCustomerFrom;
    @BindView(R.id.llCustomerFrom)
    LinearLayout llCustomerFrom;

    @BindView(R.id.etBuyIntention)
    EditText etBuyIntention;
    @BindView(R.id.llBuyIntention)
    LinearLayout llBuyIntention;

    @BindView(R.id.tvSameForCustomer)
    TextView tvSameForCustomer;
    @BindView(R.id.llRealName)
    LinearLayout llRealName;
    @BindView(R.id.etRealName)
    EditText etRealName;
    @BindView(R.id.etRealPhone)
    EditText etRealPhone;
    @BindView(R.id.llRealPhone)
    LinearLayout llRealPhone;
    /**
     * Set by the customer-selection paths: true when an activity result with request code 520
     * carries a serialized customer bean, otherwise copied from the bean in a SelectCustomerEvent;
     * the add-customer event leaves it unchanged.
     */
    private boolean isShCustomer;

    public OhUserInfoHolder(Context context) {
        super(context);
    }

    public OhUserInfoHolder(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    /**
     * Registration follows the view's window lifetime, so events posted while the view is detached
     * never reach the handlers below.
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

    @Override
    public int onLayoutId() {
        return R.layout.view_oh_user_info;
    }

    /**
     * Starts from a fresh bean from ViewOhAddDealReportUserInfoBean.create(), then installs the
     * watchers that keep the derived fields in step with name and phone as they are typed or set
     * by the event handlers.
     */
    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        setHolderData(ViewOhAddDealReportUserInfoBean.create());
        etName.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
                // tvName mirrors etName so that when renderCustomerInput hides etName and shows
                // tvName, the label already holds the current name.
                tvName.setText(text);
                if (tvSameForCustomer.isSelected()) {
                    etRealName.setText(text);
                }
            }
        });
        etPhone.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
                super.onTextChanged(text, start, lengthBefore, lengthAfter);
                if (tvSameForCustomer.isSelected()) {
                    etRealPhone.setText(text);
                }
            }
        });

        // Passes false for the phone field, the same flag renderCustomerInput passes when it
        // leaves add mode.
        UIUtils.requestEtFocus(etPhone, false);
    }

    /**
     * Null input returns before anything changes. renderRealCustomerUI clears the actual-buyer
     * fields when the toggle is not selected, so the saved real name and phone must be written
     * after it, or they would be wiped.
     */
    @Override
    public void setReView(ViewOhAddDealReportUserInfoBean holderData) {
        if (null == holderData) {
            return;
        }
        super.setReView(holderData);
        setHolderData(holderData);
        renderRealCustomerUI(tvSameForCustomer.isSelected());
        if (!tvSameForCustomer.isSelected()) {
            etRealName.setText(getHolderData().getRealName());
            etRealPhone.setText(getHolderData().getRealPhone());
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows a toast and returns false, so the
     * user sees one message at a time. When etName is visible the user is typing a new customer
     * and gets input prompts; when it is hidden the data came from a selected customer and the
     * messages say that customer's record is incomplete.
     */
    @Override
    public boolean checkCondition() {
        String inputPhone = etPhone.getText().toString().trim();
        String inputName = etName.getText().toString().trim();
        String sex = llSex.getTag() != null ? (String) ((TextView) llSex.getTag()).getTag() : null;
        String age = etAge.getText().toString().trim();
        String inputDocument = etDocument.getText().toString().trim();
        String fromArea = tvFromArea.getText().toString().trim();
        String customerFrom = tvCustomerFrom.getText().toString().trim();
        String buyIntention = etBuyIntention.getText().toString().trim();
        String inputRealName = etRealName.getText().toString().trim();
        String inputRealPhone = etRealPhone.getText().toString().trim();

        if (TextUtils.isEmpty(inputName)) {
            ToastUtil.showToast(etName.getVisibility() == View.VISIBLE ? "请输入姓名" : "所选用户姓名为空!");
            return false;
        } else if (TextUtils.isEmpty(inputPhone)) {
            ToastUtil.showToast(etName.getVisibility() == View.VISIBLE ? "请输入电话" : "所选用户电话为空!");
            return false;
        } else {
            // Any non-digit separates numbers: "13800000000,13900000000" yields two pieces. Java
            // drops trailing empty pieces, so text made only of separators, such as ",", yields
            // zero pieces and the "at least one" message; four numbers give length 4 and are
            // rejected. Two separators in a row leave an empty piece, which is still passed to
            // checkPhoneLength.
            String[] splitPhone = inputPhone.split("\\D");
            if (splitPhone.length == 0 || splitPhone.length > 3) {
                ToastUtil.showToast(etName.getVisibility() == View.VISIBLE ?
                        splitPhone.length == 0 ? "至少输入一个电话号码" : "最多输入三个电话号码"
                        : splitPhone.length == 0 ? "所选用户电话为空!" : "所选用户只能保留三个电话号码!");
                return false;
            } else {
                for (String phone : splitPhone) {
                    if (!RegexUtils.checkPhoneLength(phone)) {
                        ToastUtil.showToast(etName.getVisibility() == View.VISIBLE ? "请输入正确的手机号码" : "所选用户电话格式不正确!");
                        return false;
                    }
                }

                // The document number is always validated with checkIDCard, whatever
                // tvDocumentType shows.
                if (TextUtils.isEmpty(inputDocument)) {
                    ToastUtil.showToast("请输入身份证");
                    return false;
                } else if (!RegexUtils.checkIDCard(inputDocument)) {
                    ToastUtil.showToast("请输入正确的身份证");
                    return false;
                }

                if (TextUtils.isEmpty(fromArea)) {
                    ToastUtil.showToast("请选择来自区域");
                    return false;
                } else if (TextUtils.isEmpty(customerFrom)) {
                    ToastUtil.showToast("请选择客户来源");
                    return false;
                } else if (TextUtils.isEmpty(buyIntention)) {
                    ToastUtil.showToast("请输入购买意向");
                    return false;
                } else if (TextUtils.isEmpty(inputRealName)) {
                    ToastUtil.showToast("请输入实际购房者姓名");
                    return false;
                } else if (TextUtils.isEmpty(inputRealPhone)) {
                    ToastUtil.showToast("请输入实际购房者电话");
                    return false;
                }

                // Actual-buyer phones follow the same split rule and the same limit of one to
                // three numbers.
                String[] realSplitPhone = inputRealPhone.split("\\D");
                if (realSplitPhone.length == 0 || realSplitPhone.length > 3) {
                    ToastUtil.showToast(realSplitPhone.length == 0 ? "至少输入一个购房者电话号码" : "购房者电话号码最多输入三个");
                    return false;
                } else {
                    for (String phone : realSplitPhone) {
                        if (!RegexUtils.checkPhoneLength(phone)) {
                            ToastUtil.showToast("请输入正确的购房者手机号码");
                            return false;
                        }
                    }
                }

                String phoneJoinStr = TextUtils.join(",", splitPhone);
                // Reached only after every check has passed, so the holder data gets the trimmed
                // actual-buyer name and phone only for a valid form.
                getHolderData().setRealName(inputRealName);
                getHolderData().setRealPhone(inputRealPhone);
                return true;
            }
        }
    }

    @OnClick({R.id.tvBoy, R.id.tvGirl, R.id.tvDocumentType, R.id.tvAddCustomer, R.id.llFromArea, R.id.llCustomerFrom, R.id.llName, R.id.tvSameForCustomer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSameForCustomer:
                // Flips the toggle: selecting it copies the current customer name and phone and
                // locks the fields, deselecting clears them for typing.
                renderRealCustomerUI(!tvSameForCustomer.isSelected());
                break;
            case R.id.tvBoy:
                renderSex((String) tvBoy.getTag());
                break;
            case R.id.tvGirl:
                renderSex((String) tvGirl.getTag());
                break;
            case R.id.llName:
                if (_activity instanceof AddOhDealReportActivity) {
                    OhAddDealReportInitBean bean = ((AddOhDealReportActivity) _activity).getInitBean();
                    if (null != bean && bean.getData() != null) {
                        String.valueOf(bean.getData().isLinkage());
                    }
                }
                break;
            case R.id.llCustomerFrom:
                // The title passed here is the same string the SelectDictTypeEvent handler
                // compares against, so a change must be made in both places.
                UIHelper.showDictType(_activity, "客户来源", "", "sale_customer_source");
                break;
            case R.id.llFromArea:
                Intent intent2 = new Intent(_activity, FromeArea.class);
                // Request code 100 is the one the ActivityResultEvent handler reads the chosen
                // area for.
                _activity.startActivityForResult(intent2, 100);
                break;
            case R.id.tvAddCustomer:
                // The button label doubles as the mode state: "+添加客户" means a customer is
                // currently being selected, so a click switches to add mode, and any other label
                // switches back.
                if ("+添加客户".equals(tvAddCustomer.getText().toString())) {
                    renderCustomerInput(true);
                } else {
                    renderCustomerInput(false);
                }
                etName.setText("");
                etPhone.setText("");
                etDocument.setText("");
                etAge.setText("");
                tvFromArea.setText("");
                tvCustomerFrom.setText("");
                etBuyIntention.setText("");
                // Clears the sex selection unless one of the sex views carries the tag "9".
                renderSex("9");
                break;
        }
    }

    /**
     * renderCustomerInput hides tvChangeCustomer only in add mode; before the first mode switch
     * the answer comes from the layout's initial visibility.
     */
    public boolean isAddCustomer() {
        return tvChangeCustomer.getVisibility() == View.GONE;
    }

    /**
     * The enabled state is read back from the toggle just set, so both fields are editable exactly
     * when the toggle is not selected.
     */
    private void renderRealCustomerUI(boolean same) {
        etRealName.setText(same ? etName.getText() : "");
        etRealPhone.setText(same ? etPhone.getText() : "");
        tvSameForCustomer.setSelected(same);

        etRealName.setHint(same ? "" : "请输入...");
        etRealPhone.setHint(same ? "" : "请输入...");

        etRealName.setEnabled(!tvSameForCustomer.isSelected());
        etRealPhone.setEnabled(!tvSameForCustomer.isSelected());

    }

    /**
     * Switches between typing a new customer (editable etName, phone hint, button reading "选择客户")
     * and showing a selected one (read-only tvName, button reading "+添加客户"); onViewClicked reads
     * that label to decide the next switch.
     */
    private void renderCustomerInput(boolean add) {
        llName.setEnabled(!add);
        UIUtils.requestEtFocus(etPhone, add);
        etName.setVisibility(add ? View.VISIBLE : View.GONE);
        tvName.setVisibility(add ? View.GONE : View.VISIBLE);
        if (add) {
            UIUtils.requestEtFocus(etName, true);
        }

        etPhone.setHint(add ? "请输入..." : "");
        tvAddCustomer.setText(add ? "选择客户" : "+添加客户");
        tvChangeCustomer.setVisibility(add ? View.GONE : View.VISIBLE);
    }

    /**
     * Matches the code against each sex view's tag; llSex's tag holds the matching view, which
     * checkCondition reads, and any other value, including null, clears both views and the tag.
     */
    private void renderSex(String sex) {
        if (tvBoy.getTag().equals(sex)) {
            tvBoy.setSelected(true);
            tvGirl.setSelected(false);
            llSex.setTag(tvBoy);
        } else if (tvGirl.getTag().equals(sex)) {
            tvGirl.setSelected(true);
            tvBoy.setSelected(false);
            llSex.setTag(tvGirl);
        } else {
            tvGirl.setSelected(false);
            tvBoy.setSelected(false);
            llSex.setTag(null);
        }
    }

    /**
     * Request 100 brings the area name back in the "quyu" extra. Request 520 with result 1000
     * either carries a serialized customer bean, which fills every field and marks isShCustomer,
     * or falls back to separate name, idNumber and phone extras.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ActivityResultEvent event) {
        if (event.getRequestCode() == 100) {
            if (event.getData() != null) {
                tvFromArea.setText(event.getData().getStringExtra("quyu"));
            }
        } else if (event.getResultCode() == 1000 && event.getRequestCode() == 520) {
            Serializable serializableExtra = event.getData().getSerializableExtra("serializableExtra");
            if (null != serializableExtra) {
                ViewSelectCustomerBean dataBean = (ViewSelectCustomerBean) serializableExtra;
                isShCustomer = true;
                etName.setText(dataBean.getCustomerName());
                // The bean's phone list is joined with commas, which checkCondition's non-digit
                // split takes apart again, so a list of four numbers fails its three-number limit.
                etPhone.setText(TextUtils.join(",", dataBean.getPhoneLists()));
                renderSex(dataBean.getSex());
                etAge.setText(dataBean.getAge());
                etDocument.setText(dataBean.getIdNumber());
                tvFromArea.setText(dataBean.getCity());
                tvCustomerFrom.setTag(dataBean.getSource());
                tvCustomerFrom.setText(dataBean.getSourceLabel());
                etBuyIntention.setText(dataBean.getPurchaseWill());
            } else {
                etName.setText(event.getData().getStringExtra("name"));
                etDocument.setText(event.getData().getStringExtra("idNumber"));
                etPhone.setText(event.getData().getStringExtra("phone"));
            }
        }
    }

    /**
     * Only the first picked label is used; the title check keeps answers from other dictionary
     * pickers out of this field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        if (event.getLabels().size()>0&&"客户来源".equals(event.getTitle())){
            tvCustomerFrom.setTag(event.getLabels().get(0).value);
            tvCustomerFrom.setText(event.getLabels().get(0).label);
        }
    }

    /**
     * The event names its target form by tag; only a tag equal to this class's simple name is
     * accepted, so customers added for other forms are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddCustomerSuccessEvent event) {
        if (getClass().getSimpleName().equals(event.getFormTag())) {
            AddCustomerSuccessBundleData data = event.getBundleData();
            etName.setText(data.getCustomerInfoBean().getCustomerName());
            etPhone.setText(TextUtils.join(",", data.getCustomerInfoBean().getMobileList()));
            renderSex(data.getCustomerInfoBean().getSex());
            etAge.setText(data.getCustomerInfoBean().getAge());
            etDocument.setText(data.getCustomerInfoBean().getDocumentNum());
            tvFromArea.setText(data.getCustomerInfoBean().getFromCity());
            tvCustomerFrom.setTag(data.getCustomerInfoBean().getCustomerFrom());
            tvCustomerFrom.setText(data.getCustomerInfoBean().getCustomerFromLabel());
            etBuyIntention.setText(data.getCustomerInfoBean().getBuyDesire());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectCustomerEvent event) {
        // Uses the same simple-name filter as the add-customer handler, but also copies the bean's
        // isShCustomer flag.
        if (getClass().getSimpleName().equals(event.getFromTag())) {
            ViewSelectCustomerBean data = event.getCustomerBean();
            isShCustomer = data.isShCustomer();
            etName.setText(data.getCustomerName());
            etPhone.setText(TextUtils.join(",", data.getPhoneLists()));
            renderSex(data.getSex());
            etAge.setText(data.getAge());
            etDocument.setText(data.getIdNumber());
            tvFromArea.setText(data.getCity());
            tvCustomerFrom.setTag(data.getSource());
            tvCustomerFrom.setText(data.getSourceLabel());
            etBuyIntention.setText(data.getPurchaseWill());
        }
    }

}
