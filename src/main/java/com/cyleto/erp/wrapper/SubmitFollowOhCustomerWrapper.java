/*
 * Binds one follow-up form row of a recycler list to a large input form and copies each edit back
 * into a ViewSubmitFollowOhCustomerBean. bindData fills the views from the bean with isBindData
 * off, then turns it on, so the text watchers set up in onLayoutAfter write each later change into
 * the matching bean field. Picking a follow-type label switches which form sections show, and
 * picking a transport label shows or hides the transport-number row; setVisible stores those
 * visibility states in the bean so a later bind restores them. Label dialogs and the project and
 * distributor screens reply through EventBus events matched by this class's simple name, so the
 * wrapper listens only while its view is attached; the date pickers set their text directly.
 */
package com.cyleto.erp.wrapper;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ProjectListBean;
import com.cyleto.erp.bean.SelectDistributorBundleData;
import com.cyleto.erp.bean.SelectProjectBundleData;
import com.cyleto.erp.bean.SubmitFollowBundleData;
import com.cyleto.erp.bean.ViewSubmitFollowOhCustomerBean;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.event.SelectDistributorEvent;
import com.cyleto.erp.event.SelectProjectEvent;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SelectLabelDialog;
import com.quick.core.util.common.DateUtil;

import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubmitFollowOhCustomerWrapper extends BaseRecyclerViewWrapper<ViewSubmitFollowOhCustomerBean> {


    @BindView(R.id.tvTrafficTypeTitle)
    CustomTextView tvTrafficTypeTitle;
    @BindView(R.id.tvEndAddressTitle)
    CustomTextView tvEndAddressTitle;
    @BindView(R.id.tvArriveTimeTitle)
    CustomTextView tvArriveTimeTitle;
    @BindView(R.id.tvTitle)
    CustomTextView tvTitle;
    @BindView(R.id.tvVisitDateTitle)
    CustomTextView tvVisitDateTitle;
    @BindView(R.id.tvVisitProjectTitle)
    CustomTextView tvVisitProjectTitle;
    @BindView(R.id.tvProjectTitle)
    CustomTextView tvProjectTitle;
    @BindView(R.id.tvShowLookOtherTitle)
    CustomTextView tvShowLookOtherTitle;
    @BindView(R.id.tvDateTitle)
    CustomTextView tvDateTitle;
    @BindView(R.id.tvTrafficType)
    TextView tvTrafficType;
    @BindView(R.id.tvVisitProject)
    TextView tvVisitProject;
    @BindView(R.id.tvVisitDistributor)
    TextView tvVisitDistributor;
    @BindView(R.id.tvProject)
    TextView tvProject;
    @BindView(R.id.flPicContent)
    FrameLayout flPicContent;
    @BindView(R.id.llVisitRegister)
    LinearLayout llVisitRegister;
    @BindView(R.id.llShowLook)
    LinearLayout llShowLook;
    @BindView(R.id.llTrafficNum)
    LinearLayout llTrafficNum;
    @BindView(R.id.llOther)
    LinearLayout llOther;
    @BindView(R.id.tvTrafficNumTitle)
    TextView tvTrafficNumTitle;
    @BindView(R.id.llCustomerStroke)
    LinearLayout llCustomerStroke;
    @BindView(R.id.tvTipTime)
    TextView tvTipTime;
    @BindView(R.id.llTipTime)
    LinearLayout llTipTime;
    @BindView(R.id.tvTip)
    CustomTextView tvTip;
    @BindView(R.id.llTip)
    LinearLayout llTip;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.etShowLookOther)
    EditText etShowLookOther;
    @BindView(R.id.tvShowLookOtherSize)
    TextView tvShowLookOtherSize;
    @BindView(R.id.etVisitUser)
    EditText etVisitUser;
    @BindView(R.id.etVisitUserPhone)
    EditText etVisitUserPhone;
    @BindView(R.id.etVisitUserDept)
    EditText etVisitUserDept;
    @BindView(R.id.etVisitShUser)
    EditText etVisitShUser;
    @BindView(R.id.etVisitShDeptUser)
    EditText etVisitShDeptUser;
    @BindView(R.id.etVisitRemark)
    EditText etVisitRemark;
    @BindView(R.id.tvVisitRemarkSize)
    TextView tvVisitRemarkSize;
    @BindView(R.id.tvVisitDate)
    TextView tvVisitDate;
    @BindView(R.id.tvVisitArea)
    TextView tvVisitArea;
    @BindView(R.id.tvRemarkSize)
    TextView tvRemarkSize;
    @BindView(R.id.etRemark)
    EditText etRemark;
    @BindView(R.id.llRemark)
    LinearLayout llRemark;
    @BindView(R.id.tvFollowTypeTitle)
    CustomTextView tvFollowTypeTitle;
    @BindView(R.id.tvFollowType)
    TextView tvFollowType;
    @BindView(R.id.tvArriveTime)
    TextView tvArriveTime;
    @BindView(R.id.etEndAddress)
    EditText etEndAddress;
    @BindView(R.id.llFollowType)
    LinearLayout llFollowType;
    @BindView(R.id.etOther)
    EditText etOther;
    @BindView(R.id.tvSize)
    TextView tvSize;
    /**
     * Built once in onLayoutAfter; its change listener writes the selected image paths into the
     * bean's look record.
     */
    private AddImageHolder addImage1;
    /**
     * Bean of the row bound last; every watcher write-back and setVisible write into it, so
     * bindData must assign it before any user edit reaches a watcher.
     */
    private ViewSubmitFollowOhCustomerBean item;
    /**
     * The four time pickers are created on the first click of their field and reused on later
     * clicks, so each field's current text is read only when its picker is first built.
     */
    private TimePickerView pickerViewArriveTime;
    private TimePickerView pickerViewVisitDate;
    private TimePickerView pickerView;
    private TimePickerView pickerViewDate;
    /**
     * False while bindData pushes bean values into the views, so filling a view is not copied
     * straight back into the bean; set to true only after every view is filled.
     */
    private boolean isBindData;
    @BindView(R.id.etTrafficNum)
    EditText etTrafficNum;

    public SubmitFollowOhCustomerWrapper(SubBaseActivity context) {
        super(context);
    }

    public SubmitFollowOhCustomerWrapper(SubBaseActivity context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * Selection replies arrive as EventBus events, so the wrapper subscribes while its view is
     * attached and unsubscribes on detach, which keeps a detached row from reacting to picks made
     * elsewhere.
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

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_submit_follow_oh_customer;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Appends a red asterisk to each of these titles; the image holder title below gets the
        // same mark.
        tvTitle.setConcatText("*", Color.RED);

        tvEndAddressTitle.setConcatText("*", Color.RED);
        tvTrafficTypeTitle.setConcatText("*", Color.RED);
        tvArriveTimeTitle.setConcatText("*", Color.RED);
        tvVisitDateTitle.setConcatText("*", Color.RED);
        tvVisitProjectTitle.setConcatText("*", Color.RED);
        tvProjectTitle.setConcatText("*", Color.RED);
        tvShowLookOtherTitle.setConcatText("*", Color.RED);
        tvDateTitle.setConcatText("*", Color.RED);

        // The second argument is passed to setConcatText as the colour for the tip text.
        tvTip.setConcatText("设置提醒时间后，会通过消息通知/推送的方式通知您~", -7761769);

        // Image section for the look confirmation sheet, capped at five images and padded 10dp at
        // the top.
        addImage1 = new AddImageHolder(_activity, flPicContent)
                .setTitle("带看确认单", 100, null, -14338233)
                .setTitleConcatText("*", Color.RED)
                .setRootBg(R.drawable.base_bg_with_top_line_dcdee0)
                .setMaxImageCount(5)
                .setRootPadding(0, TDevice.dpToPixel(10), 0, 0);
        addImage1.setOnImageChangeListener(new AddImageHolder.OnImageChangeListener() {
            @Override
            public void onImageChange(int count) {
                // Write-back is gated like the text watchers: when the listener fires during
                // bindData, the bean's value is not overwritten. Two picked paths a.jpg and b.jpg
                // are stored as "a.jpg|b.jpg".
                if (isBindData) {
                    item.getSaleCustomerLook().setConfirmBill(TextUtils.join("|", addImage1.getSelectPath()));
                }
                item.setMaxImageCount(5);
            }
        });

        // Applies UIUtils.setEtFilters with 100 to every free-text box; the size counters below
        // show length over 100 for the four boxes that have one.
        UIUtils.setEtFilters(100, etOther, etRemark, etVisitRemark, etShowLookOther, etEndAddress, etTrafficNum, etVisitUser, etVisitUserPhone, etVisitUserDept, etVisitShUser, etVisitShDeptUser);
        // Every view that maps to a bean value gets a watcher, including the read-only TextViews
        // filled by pickers and dialogs, because their text changes are the only route from a pick
        // into the bean.
        addTextChangedListener(tvFollowType, null);
        addTextChangedListener(etOther, tvSize);
        addTextChangedListener(etEndAddress, null);
        addTextChangedListener(etTrafficNum, null);
        addTextChangedListener(tvArriveTime, null);
        addTextChangedListener(etRemark, tvRemarkSize);
        addTextChangedListener(tvVisitDate, null);
        addTextChangedListener(tvVisitArea, null);
        addTextChangedListener(etVisitUser, null);
        addTextChangedListener(etVisitUserPhone, null);
        addTextChangedListener(etVisitUserDept, null);
        addTextChangedListener(etVisitShUser, null);
        addTextChangedListener(etVisitShDeptUser, null);
        addTextChangedListener(etVisitRemark, tvVisitRemarkSize);
        addTextChangedListener(tvDate, null);
        addTextChangedListener(etShowLookOther, tvShowLookOtherSize);
        addTextChangedListener(tvTipTime, null);
        addTextChangedListener(tvTrafficType, null);
        addTextChangedListener(tvVisitProject, null);
        addTextChangedListener(tvVisitDistributor, null);
        addTextChangedListener(tvProject, null);
    }

    /**
     * Attaches one watcher to tv. On each change it updates the optional counter, recomputes
     * section visibility when tv is the follow-type or traffic-type field, and, only when
     * isBindData is true, copies tv's trimmed text or tag into the bean. The visibility step is
     * not gated, so it also runs while bindData fills the views.
     */
    private void addTextChangedListener(final TextView tv, final TextView tvSize) {
        tv.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (tvSize != null) {
                    // Counter shows the full current length, not the changed span: 37 characters
                    // give "37/100".
                    tvSize.setText(tv.getText().length() + "/100");
                }
                switch (tv.getId()) {
                    case R.id.tvFollowType:
                        // The choice is read from the view's tag, not its text, so callers must
                        // set the tag before the text for this watcher to see the new label. A
                        // view with no tag counts as an empty value.
                        String value = tvFollowType.getTag() == null ? "" : ((Label) tvFollowType.getTag()).value;
                        // Only values "1" and "2" show the reminder-time and tip rows; every other
                        // value, empty included, hides them.
                        if ("1".equals(value) || "2".equals(value)) {
                            UIUtils.setVisibility(View.VISIBLE, llTipTime, llTip);
                        } else {
                            UIUtils.setVisibility(View.GONE, llTipTime, llTip);
                        }

                        // No value hides all four detail sections; "1" shows only remarks, "2"
                        // only the customer-stroke section, "3" only the look section.
                        if (TextUtils.isEmpty(value)) {
                            UIUtils.setVisibility(View.GONE, llShowLook, llRemark, llCustomerStroke, llVisitRegister);
                        } else if ("1".equals(value)) {
                            UIUtils.setVisibility(View.VISIBLE, llRemark);
                            UIUtils.setVisibility(View.GONE, llShowLook, llCustomerStroke, llVisitRegister);
                        } else if ("2".equals(value)) {
                            UIUtils.setVisibility(View.GONE, llShowLook, llRemark, llVisitRegister);
                            UIUtils.setVisibility(View.VISIBLE, llCustomerStroke);
                        } else if ("3".equals(value)) {
                            UIUtils.setVisibility(View.VISIBLE, llShowLook);
                            UIUtils.setVisibility(View.GONE, llCustomerStroke, llRemark, llVisitRegister);
                        } else {
                            // Any other non-empty value, for example "4", shows only the
                            // visit-registration section.
                            UIUtils.setVisibility(View.GONE, llShowLook, llRemark, llCustomerStroke);
                            UIUtils.setVisibility(View.VISIBLE, llVisitRegister);
                        }
                        // Records the new visibility in the bean. This call is not gated by
                        // isBindData, so it also updates the bean's flags during bindData.
                        setVisible();
                        break;
                    case R.id.tvTrafficType:
                        // Values "1" and "2" show the number row, each with its own title; another
                        // value, or no tag, hides it.
                        if (tvTrafficType.getTag() != null) {
                            Label label = (Label) tvTrafficType.getTag();
                            if ("1".equals(label.value)) {
                                UIUtils.setVisibility(View.VISIBLE, llTrafficNum);
                                tvTrafficNumTitle.setText("航班号");
                            } else if ("2".equals(label.value)) {
                                UIUtils.setVisibility(View.VISIBLE, llTrafficNum);
                                tvTrafficNumTitle.setText("车次");
                            } else {
                                UIUtils.setVisibility(View.GONE, llTrafficNum);
                            }
                        } else {
                            UIUtils.setVisibility(View.GONE, llTrafficNum);
                        }
                        setVisible();
                        break;
                }
                // The write-back step runs only after bindData has finished, so each branch copies
                // one view into one bean field.
                if (isBindData) {
                    switch (tv.getId()) {
                        case R.id.etShowLookOther:
                            item.getSaleCustomerLook().setRemarks(etShowLookOther.getText().toString().trim());
                            break;
                        case R.id.etVisitUser:
                            item.getVisitRegistration().setLookName(etVisitUser.getText().toString().trim());
                            break;
                        case R.id.etVisitUserPhone:
                            item.getVisitRegistration().setLookPhone(etVisitUserPhone.getText().toString().trim());
                            break;
                        case R.id.etVisitUserDept:
                            item.getVisitRegistration().setLookGroup(etVisitUserDept.getText().toString().trim());
                            break;
                        case R.id.etVisitShUser:
                            item.getVisitRegistration().setShEmployeeName(etVisitShUser.getText().toString().trim());
                            break;
                        case R.id.etVisitShDeptUser:
                            item.getVisitRegistration().setShManagerName(etVisitShDeptUser.getText().toString().trim());
                            break;
                        case R.id.etVisitRemark:
                            item.getVisitRegistration().setRemarks(etVisitRemark.getText().toString().trim());
                            break;
                        case R.id.etRemark:
                            item.setAlertText(etRemark.getText().toString().trim());
                            break;
                        case R.id.etEndAddress:
                            item.setDestination(etEndAddress.getText().toString().trim());
                            break;
                        case R.id.tvDate:
                            item.getSaleCustomerLook().setLookDate(tvDate.getText().toString().trim());
                            break;
                        case R.id.tvTrafficType:
                            // Stores the tag itself, so a field with no tag writes a null label
                            // into the bean.
                            item.setTransportLabel((Label) tvTrafficType.getTag());
                            break;
                        case R.id.tvTipTime:
                            item.setAlertTime(tvTipTime.getText().toString().trim());
                            break;
                        case R.id.tvArriveTime:
                            item.setArrivalTime(tvArriveTime.getText().toString().trim());
                            break;
                        case R.id.tvVisitDate:
                            item.getVisitRegistration().setVisitDate(tvVisitDate.getText().toString().trim());
                            break;
                        case R.id.tvVisitArea:
                            item.getVisitRegistration().setAscriptionArea(tvVisitArea.getText().toString().trim());
                            break;
                        case R.id.tvVisitProject:
                            // The tag holds the project id as a String, set by bindData or by the
                            // project-selection event; the shown name is stored separately.
                            item.getVisitRegistration().getSaleUnit().setId((String) tvVisitProject.getTag());
                            item.setVisitRegistrationSaleUnitName(tvVisitProject.getText().toString().trim());
                            break;
                        case R.id.tvVisitDistributor:
                            item.getVisitRegistration().getDistributor().setId((String) tvVisitDistributor.getTag());
                            item.setVisitRegistrationDistributorName(tvVisitDistributor.getText().toString().trim());
                            break;
                        case R.id.tvProject:
                            item.getSaleCustomerLook().setUnitId((String) tvProject.getTag());
                            item.setSaleCustomerLookUnitName(tvProject.getText().toString().trim());
                            break;
                        case R.id.etOther:
                            item.setDetails(etOther.getText().toString().trim());
                            break;
                        case R.id.etTrafficNum:
                            item.setFlightNumber(etTrafficNum.getText().toString().trim());
                            break;
                        case R.id.tvFollowType:
                            item.setMemoTypeLabel((Label) tvFollowType.getTag());
                            break;
                    }

                }
            }
        });
        // Sets the counter once at setup so it matches any text already present before the first
        // change.
        if (tvSize != null) {
            tvSize.setText(tv.getText().length() + "/100");
        }
    }


    @Override
    public void bindData(int position) {
        // Turns off write-back before item changes, so the setText calls below do not feed the old
        // or new row's values back into the bean.
        isBindData = false;
        item = getItem(position);
        // The adapter's shared data carries the customer id, which is stamped onto both the
        // visit-registration and look records at every bind.
        SubmitFollowBundleData data = (SubmitFollowBundleData) adapter.getOtherData();
        // Public customers hide the follow-type row; setVisible then records this state into the
        // bean when the follow-type watcher fires below.
        UIUtils.setVisibility(data.isPublicCustomer() ? View.GONE : View.VISIBLE, llFollowType);
        item.getVisitRegistration().setCustomerId(data.getItemId());
        item.getSaleCustomerLook().setCustomerId(data.getItemId());

        etOther.setText(item.getDetails());
        // Tag is set before text so the follow-type watcher reads this row's label when it
        // recomputes the sections.
        tvFollowType.setTag(item.getMemoTypeLabel());
        tvFollowType.setText(item.getMemoTypeLabel() == null ? "" : item.getMemoTypeLabel().label);
        etEndAddress.setText(item.getDestination());
        // Same tag-before-text order for the transport field, whose watcher shows or hides the
        // number row.
        tvTrafficType.setTag(item.getTransportLabel());
        tvTrafficType.setText(item.getTransportLabel() == null ? "" : item.getTransportLabel().label);
        etTrafficNum.setText(item.getFlightNumber());
        tvArriveTime.setText(item.getArrivalTime());
        etRemark.setText(item.getAlertText());
        tvVisitDate.setText(item.getVisitRegistration().getVisitDate());
        // Project and distributor ids are kept as tags and their names as text, matching what the
        // selection events set.
        tvVisitProject.setTag(item.getVisitRegistration().getSaleUnit().getId());
        tvVisitProject.setText(item.getVisitRegistrationSaleUnitName());
        tvVisitArea.setText(item.getVisitRegistration().getAscriptionArea());
        tvVisitDistributor.setTag(item.getVisitRegistration().getDistributor().getId());
        tvVisitDistributor.setText(item.getVisitRegistrationDistributorName());
        etVisitUser.setText(item.getVisitRegistration().getLookName());
        etVisitUserPhone.setText(item.getVisitRegistration().getLookPhone());
        etVisitUserDept.setText(item.getVisitRegistration().getLookGroup());
        etVisitShUser.setText(item.getVisitRegistration().getShEmployeeName());
        etVisitShDeptUser.setText(item.getVisitRegistration().getShManagerName());
        etVisitRemark.setText(item.getVisitRegistration().getRemarks());
        tvProject.setTag(item.getSaleCustomerLook().getUnitId());
        tvProject.setText(item.getSaleCustomerLookUnitName());
        tvDate.setText(item.getSaleCustomerLook().getLookDate());
        etShowLookOther.setText(item.getSaleCustomerLook().getRemarks());
        // Hands the stored path string back to the image holder; the image listener's gate keeps
        // this from writing back during bind.
        addImage1.setReViewImages(item.getSaleCustomerLook().getConfirmBill(), true);
        tvTipTime.setText(item.getAlertTime());

        // The extra-details block shows only when the bean is not enabled.
        UIUtils.setVisibility(item.getEnable() ? View.GONE : View.VISIBLE, llOther);
        // Applies the bean's stored flags as the final visibility of each section after all
        // watchers have run.
        UIUtils.setVisibility(item.getIsFollowTypeVisible() ? View.VISIBLE : View.GONE, llFollowType);
        UIUtils.setVisibility(item.getIsRemarkVisible() ? View.VISIBLE : View.GONE, llRemark);
        UIUtils.setVisibility(item.getIsCustomerStrokeVisible() ? View.VISIBLE : View.GONE, llCustomerStroke);
        UIUtils.setVisibility(item.getIsShowLookVisible() ? View.VISIBLE : View.GONE, llShowLook);
        UIUtils.setVisibility(item.getIsVisitRegisterVisible() ? View.VISIBLE : View.GONE, llVisitRegister);
        UIUtils.setVisibility(item.getIsTipTimeVisible() ? View.VISIBLE : View.GONE, llTipTime);
        UIUtils.setVisibility(item.getIsTrafficNumVisible() ? View.VISIBLE : View.GONE, llTrafficNum);

        isBindData = true;
    }

    /**
     * Copies the current visibility of all seven switchable sections into the bean, so the next
     * bind of this row restores them through the flags.
     */
    private void setVisible() {
        item.setIsFollowTypeVisible(llFollowType.getVisibility() == View.VISIBLE);
        item.setIsRemarkVisible(llRemark.getVisibility() == View.VISIBLE);
        item.setIsCustomerStrokeVisible(llCustomerStroke.getVisibility() == View.VISIBLE);
        item.setIsShowLookVisible(llShowLook.getVisibility() == View.VISIBLE);
        item.setIsVisitRegisterVisible(llVisitRegister.getVisibility() == View.VISIBLE);
        item.setIsTipTimeVisible(llTipTime.getVisibility() == View.VISIBLE);
        item.setIsTrafficNumVisible(llTrafficNum.getVisibility() == View.VISIBLE);
    }

    /**
     * Label dialogs and the project and distributor screens reply through the EventBus handlers
     * below; the date pickers set their field's text in their callback. Either way, the new text
     * reaches the bean through that field's watcher.
     */
    @OnClick({R.id.tvTrafficType, R.id.tvVisitProject, R.id.tvVisitDate, R.id.tvVisitDistributor, R.id.tvProject, R.id.tvDate, R.id.tvFollowType, R.id.tvTipTime, R.id.tvArriveTime})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvFollowType:
                // The title passed here is what the SelectDictTypeEvent handler compares against,
                // so the two strings must stay identical. Single choice, may be left empty, with
                // the current label preselected when one is set.
                SelectLabelDialog dialog = SelectLabelDialog.getInstance(_activity).setCurrentLabelType("oa_memo_custom_type", "维护类型", getClass().getSimpleName()).setMust(false).setMulti(false);
                if (tvFollowType.getTag() != null) {
                    dialog.setSelectData((Label) tvFollowType.getTag());
                }
                dialog.show();
                break;
            case R.id.tvArriveTime:
                if (pickerViewArriveTime == null) {
                    // The flag array follows the picker library's year, month, day, hour, minute,
                    // second order: everything but seconds, matching the minute-precision format.
                    pickerViewArriveTime = UIUtils.createTimePicker(_activity, "到达时间", tvArriveTime.getText().toString().trim(), DateUtil.yyyyMMddHHmm, System.currentTimeMillis(), 0, null, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tvArriveTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMddHHmm));
                        }
                    }, new boolean[]{true, true, true, true, true, false});
                }
                pickerViewArriveTime.show();
                break;
            case R.id.tvTrafficType:
                // Single choice and required; its title must match the one checked in the event
                // handler. The current tag is passed as the preselection even when it is null.
                SelectLabelDialog.getInstance(_activity).setCurrentLabelType("oa_transport", "出行方式", getClass().getSimpleName()).setMulti(false).setMust(true).setSelectData((Label) tvTrafficType.getTag()).show();
                break;
            case R.id.tvVisitDate:
                if (pickerViewVisitDate == null) {
                    // Date-only picker: year, month and day, matching the yyyyMMdd format.
                    pickerViewVisitDate = UIUtils.createTimePicker(_activity, "来访日期", tvVisitDate.getText().toString().trim(), DateUtil.yyyyMMdd, 0, System.currentTimeMillis(), null, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tvVisitDate.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                        }
                    }, new boolean[]{true, true, true, false, false, false});
                }
                pickerViewVisitDate.show();
                break;
            case R.id.tvVisitProject:
                // The visit project is requested under the plain class name; the look project
                // below uses the class name plus "1", so the single project handler can tell the
                // two replies apart.
                UIHelper.showSelectProject(_activity, new SelectProjectBundleData().setTagFrom(getClass().getSimpleName()).setOther("sc").setHasUnitDataScope(true));
                break;
            case R.id.tvProject:
                UIHelper.showSelectProject(_activity, new SelectProjectBundleData().setTagFrom(getClass().getSimpleName() + "1"));
                break;
            case R.id.tvVisitDistributor:
                // Distributor replies come back tagged with the class name and are handled by the
                // distributor subscriber.
                UIHelper.showSelectDistributor(_activity, new SelectDistributorBundleData().setFromTag(getClass().getSimpleName()).setHasShowNoSelect(true).setFlag("oxTable"));
                break;
            case R.id.tvDate:
                if (pickerViewDate == null) {
                    pickerViewDate = UIUtils.createTimePicker(_activity, "带看日期", tvDate.getText().toString().trim(), DateUtil.yyyyMMddHHmm, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tvDate.setText(DateUtil.convertDate(date, DateUtil.yyyyMMddHHmm));
                        }
                    }, new boolean[]{true, true, true, true, true, false});
                }
                pickerViewDate.show();
                break;
            case R.id.tvTipTime:
                if (pickerView == null) {
                    // Reminder time is picked as a date only, like the visit date.
                    pickerView = UIUtils.createTimePicker(_activity, "提醒时间", tvTipTime.getText().toString().trim(), DateUtil.yyyyMMdd, System.currentTimeMillis(), 0, null, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tvTipTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                        }
                    }, new boolean[]{true, true, true, false, false, false});
                }
                pickerView.show();
                break;
        }
    }

    /**
     * Handles label picks for this class: the title tells the transport dialog from the
     * follow-type dialog. Tag is set before text because the field's watcher reads the tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        if (getClass().getSimpleName().equals(event.getTag())) {
            if ("出行方式".equals(event.getTitle())) {
                tvTrafficType.setTag(event.getLabel());
                tvTrafficType.setText(event.getLabelTxt());
            } else if ("维护类型".equals(event.getTitle())) {
                tvFollowType.setTag(event.getLabel());
                tvFollowType.setText(event.getLabelTxt());
            }
        }
    }

    /**
     * The plain-name tag fills the visit project and its area; the "1"-suffixed tag fills the look
     * project. Only the first selected entry is used, and an empty selection changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectProjectEvent event) {
        if (getClass().getSimpleName().equals(event.getTag())) {
            if (event.getSelectData().size() > 0) {
                tvVisitProject.setTag(event.getSelectData().get(0).getId());
                tvVisitProject.setText(event.getSelectData().get(0).getRow1());
                tvVisitArea.setText(event.getSelectData().get(0).getAscriptionArea());
            }
        } else if ((getClass().getSimpleName() + "1").equals(event.getTag()) && event.getSelectData().size() > 0) {
            ProjectListBean.DataBean bean = event.getSelectData().get(0);
            tvProject.setTag(bean.getId());
            tvProject.setText(bean.getRow1());
        }
    }

    /**
     * Takes the first chosen distributor only when the reply carries this class's tag and is not
     * empty; its id goes into the tag and its name into the text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDistributorEvent event) {
        if (getClass().getSimpleName().equals(event.getFromTag()) && event.getCheckData().size() > 0) {
            tvVisitDistributor.setTag(event.getCheckData().get(0).getId());
            tvVisitDistributor.setText(event.getCheckData().get(0).getDistributorName());
        }
    }
}
