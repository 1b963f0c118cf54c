/*
 * Footer form under the customer list that records the actual buyer's name and phone, either typed
 * in or taken from one of the listed customers. When value "1" is chosen in the yes/no layout,
 * both fields are locked and the name row and overlay view open a picker fed with the bound
 * adapter's rows. The pick comes back as an event, which is received only while the view is
 * attached. Any other value reopens both fields for typing. setReView must run before
 * checkCondition, which writes into the bean it stores, and bindAdapter must run before any click.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.SimpleOnSelectTypeItemListener;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ViewOhAddDealReportUserInfoBean;
import com.cyleto.erp.event.AddOhDealReportSelectSameCustomerEvent;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.comm.SelectTypeLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OhAddDealReportUserInfoFootHolder extends BaseHolder {
    @BindView(R.id.stlHasSameCustomer)
    SelectTypeLayout stlHasSameCustomer;
    @BindView(R.id.llRealName)
    LinearLayout llRealName;
    @BindView(R.id.etRealName)
    EditText etRealName;
    @BindView(R.id.llPhone)
    LinearLayout llPhone;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvHasSameCustomerTitle)
    CustomTextView tvHasSameCustomerTitle;
    @BindView(R.id.view)
    View view;
    /**
     * Bean stored by setReView; checkCondition writes the selection, name and phone back into it.
     */
    private ViewOhAddDealReportUserInfoBean holderData;
    /**
     * Raw phone list behind a picked or restored buyer. The field may show a starred copy, so
     * checkCondition reads this instead of the field text.
     */
    private String phones;
    /**
     * Adapter of the parent customer list; its rows are what the picker offers.
     */
    private SimpleBaseRecyclerAdapter adapter;

    public OhAddDealReportUserInfoFootHolder(Context _activity) {
        super(_activity);
    }

    public OhAddDealReportUserInfoFootHolder(Context _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // Registered only while attached, so pick events reach a footer that is on screen and none
        // after detach.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_oh_add_deal_report_user_info_foot;
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        stlHasSameCustomer.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
            @Override
            public void onSingleSelect(SelectTypeBean item) {
                super.onSingleSelect(item);
                // Value "1" is picking mode: the name field turns into a disabled, arrow-marked
                // selector, its row becomes clickable and the overlay view shows. The phone can
                // then only be filled by a pick.
                if ("1".equals(((Label) item).value)) {
                    TDevice.hideSoftKeyboard(etRealName);
                    etRealName.setEnabled(false);
                    etRealName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.img_black_right_arrow, 0);
                    etRealName.setHint("请选择");
                    llRealName.setClickable(true);
                    UIUtils.setVisibility(View.VISIBLE, view);

                    etPhone.setEnabled(false);
                    etPhone.setHint("");
                } else {
                    etRealName.setEnabled(true);
                    etRealName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    etRealName.setHint("请输入");
                    llRealName.setClickable(false);
                    UIUtils.setVisibility(View.GONE, view);

                    etPhone.setEnabled(true);
                    etPhone.setHint("请输入");
                }
                // Both fields are cleared on every switch, so text entered in one mode never
                // carries into the other.
                etRealName.setText("");
                etPhone.setText("");
            }
        });
    }

    /**
     * Both targets open the same picker; the overlay is visible, and the row clickable, only in
     * picking mode.
     */
    @OnClick({R.id.llRealName, R.id.view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llRealName:
            case R.id.view:
                // Passes the adapter's current rows, so a customer added or edited in the list is
                // offered as soon as it exists.
                UIHelper.showAddOhDealReportSelectSameCustomer(_activity, (ArrayList) adapter.getData());
                break;
        }
    }

    /**
     * Restores the yes/no choice when present, plus the name and phone. When personal is "1", the
     * phone field shows the starred form while phones keeps the raw value for validation.
     */
    public void setReView(ViewOhAddDealReportUserInfoBean holderData) {
        this.holderData = holderData;

        if (holderData.getHasSameForCustomer() != null) {
            stlHasSameCustomer.setSelectData(holderData.getHasSameForCustomer());
        }
        etRealName.setText(holderData.getRealName());

        phones = holderData.getRealPhone();
        etPhone.setText("1".equals(holderData.getPersonal()) ? StrOperateUtils.replacePhonesToStar(phones) : phones);

    }

    /**
     * Fills the yes/no options and preselects value "0".
     */
    public void setInitData(ArrayList<Label> stlData) {
        stlHasSameCustomer.setData(stlData);
        stlHasSameCustomer.setSelectData(new Label().setValue("0"));
    }

    /**
     * Stops at the first failure with a toast and returns false. The order is selection, then
     * name, then phone. Only when all pass does it write the first selected label, the name and
     * the phone into holderData.
     */
    public boolean checkCondition() {
        if (stlHasSameCustomer.getSelectData().size() == 0) {
            ToastUtil.showToast("请选择是否与客户一致");
            return false;
        }
        String realName = etRealName.getText().toString().trim();
        // A phone typed by hand (the field open and not the starred copy of a picked one) is the buyer's.
        String phone = etPhone.isEnabled() && !etPhone.getText().toString().contains("*") ? etPhone.getText().toString().trim() : phones;
        if (TextUtils.isEmpty(realName)) {
            // The message wording depends on whether the name field can be typed in.
            ToastUtil.showToast(etRealName.isEnabled() ? "请输入实际购房者姓名" : "请选择实际购房者姓名");
            return false;
        }
        if (TextUtils.isEmpty(phone)) {
            // In picking mode an empty phone means the picked customer had none, so the user is
            // told to complete that customer and pick again.
            ToastUtil.showToast(etRealName.isEnabled() ? "请输入实际购房者电话" : "请完善所选人员信息，并重新选择");
            return false;
        }
        this.holderData.setHasSameForCustomer((Label) stlHasSameCustomer.getSelectData().get(0));
        this.holderData.setRealName(realName);
        this.holderData.setRealPhone(phone);
        return true;
    }

    public void bindAdapter(SimpleBaseRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Fills the buyer from the picked customer. Empty pieces of the phone list are dropped, so
     * "a,,b," becomes "a,b". With no phone, phones is cleared. The field always
     * shows the masked form.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddOhDealReportSelectSameCustomerEvent s) {
        etRealName.setText(s.getSelectItem().getCustomerName());
        String temp = s.getSelectItem().getPhone();
        phones = "";
        if (!TextUtils.isEmpty(temp)) {
            String[] split = temp.split(",");
            // A string made only of commas, such as ",,", splits into zero pieces, so phones stays
            // empty.
            if (split.length > 0) {
                StringBuilder sbPhone = new StringBuilder();
                for (String item : split) {
                    if (!TextUtils.isEmpty(item)) {
                        if (sbPhone.length() > 0) {
                            sbPhone.append(",");
                        }
                        sbPhone.append(item);
                    }
                }
                phones = sbPhone.toString();
            }
        }
        etPhone.setText(StrOperateUtils.replacePhonesToStar(phones));
    }
}
