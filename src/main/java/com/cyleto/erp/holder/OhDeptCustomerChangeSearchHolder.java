/*
 * Drives a search-filter panel for customer change records. Its views are bound by Butter Knife,
 * and clicks are routed through one onClick switch. Dates come from a time picker, area,
 * department and user picks come back as EventBus events, and option groups are SelectTypeLayouts
 * filled by bindData. On commit, the date pairs are checked, every filter is copied into the
 * request bean the bound fragment owns, and the fragment is asked to reload. The holder is
 * registered on EventBus only while its view is attached, so picker results that arrive while it
 * is detached are not received.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.cusmtor.FromeArea;
import com.cyleto.erp.adapter.SimpleOnSelectTypeItemListener;
import com.cyleto.erp.bean.AreaBean;
import com.cyleto.erp.bean.DepartmentBean;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.NewSearchDeptBean;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.bean.RequestCustomerChangeBean;
import com.cyleto.erp.bean.SelectUserBean;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.NewSelectDeptEvent;
import com.cyleto.erp.fragment.OhDeptCustomerChangeFragment;
import com.cyleto.erp.inter.OfficeDataAttribute;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.view.comm.SelectTypeLayout;
import com.quick.core.util.common.DateUtil;

import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A holder is usable only after construction, inflation of onLayoutId, onLayoutAfter and a call to
 * bind. bindData must run before the option groups have anything to select.
 */
public class OhDeptCustomerChangeSearchHolder extends BaseHolder {
    @BindView(R.id.etChangeUser)
    EditText etChangeUser;
    @BindView(R.id.etCustomerName)
    EditText etCustomerName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.llAcceptTimeContent)
    LinearLayout llAcceptTimeContent;
    @BindView(R.id.llChangeTimeContent)
    LinearLayout llChangeTimeContent;
    @BindView(R.id.llChangeUserContent)
    LinearLayout llChangeUserContent;
    @BindView(R.id.llCustomerNameContent)
    LinearLayout llCustomerNameContent;
    @BindView(R.id.llCustomerTypeContent)
    LinearLayout llCustomerTypeContent;
    @BindView(R.id.llDemandType)
    LinearLayout llDemandType;
    @BindView(R.id.llDeptContent)
    LinearLayout llDeptContent;
    @BindView(R.id.llFaceContent)
    LinearLayout llFaceContent;
    @BindView(R.id.llFollowCustomerTypeContent)
    LinearLayout llFollowCustomerTypeContent;
    @BindView(R.id.llFromAreaContent)
    LinearLayout llFromAreaContent;
    @BindView(R.id.llHouseSizeContent)
    LinearLayout llHouseSizeContent;
    @BindView(R.id.llHouseTypeContent)
    LinearLayout llHouseTypeContent;
    @BindView(R.id.llMainTypeContent)
    LinearLayout llMainTypeContent;
    @BindView(R.id.llOhDealStatusContent)
    LinearLayout llOhDealStatusContent;
    @BindView(R.id.llPhoneContent)
    LinearLayout llPhoneContent;
    @BindView(R.id.llRentPriceContent)
    LinearLayout llRentPriceContent;
    @BindView(R.id.llSalePriceContent)
    LinearLayout llSalePriceContent;
    @BindView(R.id.llTimeContent)
    LinearLayout llTimeContent;
    @BindView(R.id.llUseContent)
    LinearLayout llUseContent;
    @BindView(R.id.llUserContent)
    LinearLayout llUserContent;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.stlCustomerType)
    SelectTypeLayout stlCustomerType;
    @BindView(R.id.stlDemandType)
    SelectTypeLayout stlDemandType;
    @BindView(R.id.stlFace)
    SelectTypeLayout stlFace;
    @BindView(R.id.stlFollowCustomerType)
    SelectTypeLayout stlFollowCustomerType;
    @BindView(R.id.stlHouseSize)
    SelectTypeLayout stlHouseSize;
    @BindView(R.id.stlHouseType)
    SelectTypeLayout stlHouseType;
    @BindView(R.id.stlMainType)
    SelectTypeLayout stlMainType;
    @BindView(R.id.stlOhDealStatus)
    SelectTypeLayout stlOhDealStatus;
    @BindView(R.id.stlRentPrice)
    SelectTypeLayout stlRentPrice;
    @BindView(R.id.stlSalePrice)
    SelectTypeLayout stlSalePrice;
    @BindView(R.id.stlUse)
    SelectTypeLayout stlUse;
    @BindView(R.id.tvAcceptEndTime)
    TextView tvAcceptEndTime;
    @BindView(R.id.tvAcceptStartTime)
    TextView tvAcceptStartTime;
    @BindView(R.id.tvChangeEndTime)
    TextView tvChangeEndTime;
    @BindView(R.id.tvChangeStartTime)
    TextView tvChangeStartTime;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.tvCustomerType)
    TextView tvCustomerType;
    @BindView(R.id.tvDemandType)
    TextView tvDemandType;
    @BindView(R.id.tvDept)
    TextView tvDept;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvFace)
    TextView tvFace;
    @BindView(R.id.tvFollowCustomerType)
    TextView tvFollowCustomerType;
    @BindView(R.id.tvFromArea)
    TextView tvFromArea;
    @BindView(R.id.tvHouseSize)
    TextView tvHouseSize;
    @BindView(R.id.tvHouseType)
    TextView tvHouseType;
    @BindView(R.id.tvMainType)
    TextView tvMainType;
    @BindView(R.id.tvOhDealStatus)
    TextView tvOhDealStatus;
    @BindView(R.id.tvRentPrice)
    TextView tvRentPrice;
    @BindView(R.id.tvRest)
    TextView tvRest;
    @BindView(R.id.tvSalePrice)
    TextView tvSalePrice;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvUse)
    TextView tvUse;
    @BindView(R.id.tvUser)
    TextView tvUser;
    @BindView(R.id.stlSubMainType)
    SelectTypeLayout stlSubMainType;

    /**
     * This is the owner of the request bean that commit fills in and of the reload call. It is
     * null until bind runs, so commit must not be reached before then.
     */
    private OhDeptCustomerChangeFragment frag;
    private String officeId;
    /**
     * Created again on every time-field click, with that field's date and title.
     */
    private TimePickerView pickerView;
    /**
     * The onClick fall-through sets this before the picker is built. It keeps the last value, but
     * every time-field branch overwrites it first.
     */
    private String timePickerTitle;


    public OhDeptCustomerChangeSearchHolder(Context context) {
        super(context);
    }

    public OhDeptCustomerChangeSearchHolder(Context _activity, ViewGroup parentView) {
        super(_activity, parentView);
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        super.onViewAttachedToWindow(view);
        // Registration pairs with the detach below. The three @Subscribe handlers fire only
        // between attach and detach.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        super.onViewDetachedFromWindow(view);
        EventBusUtil.unregister(this);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_oh_dept_costomer_change_search;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Only the main-type group drives the visibility of the sub-type group. commit reads the
        // sub-types only while that group is visible.
        stlMainType.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
            @Override
            public void onSingleSelect(SelectTypeBean selectTypeBean) {
                super.onSingleSelect(selectTypeBean);

                // A selected main-type label whose value is "0" shows the sub-type group, and any
                // other value hides it. For example, picking "0" and then another label shows the
                // group and then hides it.
                UIUtils.setVisibility("0".equals(((Label) selectTypeBean).value) ? View.VISIBLE : View.GONE, stlSubMainType);
            }
        });
        // Clearing the single selection hides the sub-type group. Its old picks stay in the
        // layout, but commit skips them because the group is no longer visible.
        stlMainType.setOnSingleSelectTypeItemUnSelectListener(new SelectTypeLayout.OnSingleSelectTypeItemUnSelectListener() {
            @Override
            public void onUnSelect(SelectTypeBean unSelectTypeBean) {
                UIUtils.setVisibility(View.GONE, stlSubMainType);
            }
        });
        // Each start/end pair is linked to the same title string that onClick and the picker use
        // for that pair.
        UIUtils.addTextListener(tvChangeStartTime, tvChangeEndTime, "转介时间");
        UIUtils.addTextListener(tvAcceptStartTime, tvAcceptEndTime, "接收时间");
        UIUtils.addTextListener(tvStartTime, tvEndTime, "最后维护日");
    }

    /**
     * Stores the fragment that commit reads from and calls. Call this before the user can press
     * commit.
     */
    public void bind(OhDeptCustomerChangeFragment frag) {
        this.frag = frag;
    }

    @OnClick({R.id.tvChangeStartTime, R.id.tvChangeEndTime, R.id.tvAcceptStartTime, R.id.tvAcceptEndTime,
            R.id.tvStartTime, R.id.tvEndTime, R.id.tvRest, R.id.tvCommit, R.id.tvDept, R.id.tvUser,
            R.id.tvFromArea, R.id.tvCustomerType, R.id.tvFollowCustomerType, R.id.tvDemandType,
            R.id.tvFace, R.id.tvUse, R.id.tvHouseType, R.id.tvHouseSize, R.id.tvRentPrice,
            R.id.tvSalePrice, R.id.tvOhDealStatus, R.id.tvMainType})
    public void onClick(View view) {
        // Time fields share one picker branch through case fall-through. Each filter header
        // toggles its option group, and the other fields open pickers or screens.
        switch (view.getId()) {
            // the time fields fall through to the shared picker code below
            case R.id.tvChangeStartTime:
            case R.id.tvChangeEndTime:
                // Tracing tvChangeEndTime: the title is set here, the accept check that follows is
                // false, and the last-maintained check is false too. The title therefore stays as
                // set here when control reaches the shared picker code.
                timePickerTitle = "转介时间";
            case R.id.tvAcceptStartTime:
            case R.id.tvAcceptEndTime:
                if (view.getId() == R.id.tvAcceptStartTime || view.getId() == R.id.tvAcceptEndTime) {
                    timePickerTitle = "接收时间";
                }
            case R.id.tvStartTime:
            case R.id.tvEndTime:
                if (view.getId() == R.id.tvStartTime || view.getId() == R.id.tvEndTime) {
                    timePickerTitle = "最后维护日";
                }
                // The clicked field is kept in the tvTime field so the picker callback knows where
                // to write. Its trimmed text becomes the picker's starting date.
                tvTime = (TextView) view;
                // The picker is built on every click, so its initial date is the clicked field's.
                pickerView = UIUtils.createTimePicker(_activity, timePickerTitle, tvTime.getText().toString().trim(), DateUtil.yyyyMMdd, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {
                        // The chosen date is formatted with DateUtil.yyyyMMdd and written back
                        // into the field that opened the picker.
                        tvTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                    }
                });
                pickerView.setTitleText(timePickerTitle);
                pickerView.show();
                break;
            case R.id.tvRest:
                reset();
                break;
            case R.id.tvCommit:
                commit();
                break;
            case R.id.tvDept:
                // The tag is this class's simple name. The NewSelectDeptEvent handler accepts only
                // events carrying that same tag, so results meant for other screens are ignored.
                UIHelper.showNewSearchDept(_activity, new NewSearchDeptBean<>().setTag(getClass().getSimpleName())
                        .setTitle("选择部门")
                        .setType(OfficeDataType.user)
                        .setAttribute(OfficeDataAttribute.OFFICE_TYPE_LINKAGE)
                        .setHasMultiSelect(true)
                        .setIsShowDutyDept("true")
                );
                break;
            case R.id.tvUser:
                // This uses the same simple-name tag as the department picker. The
                // NewSelectDepartmentUserEvent handler filters on it, and multi-select means the
                // result may hold several users.
                UIHelper.showNewSearchDeptUser(_activity, new NewSearchDeptUserBean<>().setTag(OhDeptCustomerChangeSearchHolder.this.getClass().getSimpleName())
                        .setTitle("选择人员")
                        .setType(OfficeDataType.user)
                        .setHasMultiSelect(true)
                        .setAttribute(OfficeDataAttribute.OFFICE_TYPE_LINKAGE)
                        .setIsShowStaff("true")
                        .setIsShowDutyDept("true")
                        .setImitateSearchNativeData(true));
                break;
            case R.id.tvFromArea:
                Intent intent2 = new Intent(_activity, FromeArea.class);
                intent2.putExtra("Title", "来自区域");
                // Request code 300 must match the check in the ActivityResultEvent handler, or the
                // chosen area is never shown.
                _activity.startActivityForResult(intent2, 300);
                break;
            case R.id.tvCustomerType:
                // A header that is selected hides its group, and an unselected header shows it. So
                // the first tap collapses the group and a second tap expands it again. reset
                // clears every header back to expanded.
                view.setSelected(!view.isSelected());
                UIUtils.setVisibility(view.isSelected() ? View.GONE : View.VISIBLE, stlCustomerType);
                break;
            case R.id.tvFollowCustomerType:
                view.setSelected(!view.isSelected());
                UIUtils.setVisibility(view.isSelected() ? View.GONE : View.VISIBLE, stlFollowCustomerType);
                break;
            case R.id.tvDemandType:
                view.setSelected(!view.isSelected());
                UIUtils.setVisibility(view.isSelected() ? View.GONE : View.VISIBLE, stlDemandType);
                break;
            case R.id.tvFace:
                view.setSelected(!view.isSelected());
                UIUtils.setVisibility(view.isSelected() ? View.GONE : View.VISIBLE, stlFace);
                break;
            case R.id.tvUse:
                view.setSelected(!view.isSelected());
                UIUtils.setVisibility(view.isSelected() ? View.GONE : View.VISIBLE, stlUse);
                break;
            case R.id.tvHouseType:
                view.setSelected(!view.isSelected());
                UIUtils.setVisibility(view.isSelected() ? View.GONE : View.VISIBLE, stlHouseType);
                break;
            case R.id.tvHouseSize:
                view.setSelected(!view.isSelected());
                UIUtils.setVisibility(view.isSelected() ? View.GONE : View.VISIBLE, stlHouseSize);
                break;
            case R.id.tvRentPrice:
                view.setSelected(!view.isSelected());
                UIUtils.setVisibility(view.isSelected() ? View.GONE : View.VISIBLE, stlRentPrice);
                break;
            case R.id.tvSalePrice:
                view.setSelected(!view.isSelected());
                UIUtils.setVisibility(view.isSelected() ? View.GONE : View.VISIBLE, stlSalePrice);
                break;
            case R.id.tvOhDealStatus:
                view.setSelected(!view.isSelected());
                UIUtils.setVisibility(view.isSelected() ? View.GONE : View.VISIBLE, stlOhDealStatus);
                break;
            case R.id.tvMainType:
                view.setSelected(!view.isSelected());
                UIUtils.setVisibility(view.isSelected() ? View.GONE : View.VISIBLE, stlMainType);
                break;
        }
    }

    /**
     * Validates the three date pairs in order and stops at the first failure, leaving the request
     * bean untouched. It then writes every filter into the fragment's bean, with null or an empty
     * list wherever nothing is chosen, and asks the fragment to reload.
     */
    private void commit() {
        String changeStartTime = tvChangeStartTime.getText().toString();
        String changeEndTime = tvChangeEndTime.getText().toString();
        // The time strings are read before validation, but nothing is written to the request bean
        // unless all three checks return true.
        if (!(UIUtils.checkTimeAndTip(tvChangeStartTime, tvChangeEndTime, "转介"))) {
            return;
        }
        String acceptStartTime = tvAcceptStartTime.getText().toString();
        String acceptEndTime = tvAcceptEndTime.getText().toString();
        if (!(UIUtils.checkTimeAndTip(tvAcceptStartTime, tvAcceptEndTime, "接收"))) {
            return;
        }
        String startTime = tvStartTime.getText().toString();
        String endTime = tvEndTime.getText().toString();
        if (!(UIUtils.checkTimeAndTip(tvStartTime, tvEndTime, "最后维护日"))) {
            return;
        }
        // The bean comes from the fragment and is changed in place. Each filter is given a value
        // or an explicit null here, so a filter cleared since the last search does not carry over.
        RequestCustomerChangeBean requestBean = frag.getRequestBean();
        requestBean.getCustomer().setName(etCustomerName.getText().toString().trim());
        requestBean.getCustomer().setPhone(etPhone.getText().toString().trim());
        requestBean.getTransfer().setName(etChangeUser.getText().toString().trim());
        String fromArea = tvFromArea.getText().toString();
        if (!TextUtils.isEmpty(fromArea)) {
            requestBean.getCustomer().setCity(fromArea);
        } else {
            requestBean.getCustomer().setCity(null);
        }
        String dept = tvDept.getText().toString().trim();
        String user = tvUser.getText().toString().trim();
        if (!TextUtils.isEmpty(dept)) {
            // The visible text only decides whether to use the tag. The tag holds the comma-joined
            // office ids set by the department event handler, and reset sets it to "".
            requestBean.setDeptEmpChkOfficeIds((String) tvDept.getTag());
        } else {
            requestBean.setDeptEmpChkOfficeIds(null);
        }
        if (!TextUtils.isEmpty(user)) {
            // The user ids are written both to the bean and to its transfer part. Both get null
            // together when no user is shown.
            requestBean.setDeptEmpChk((String) tvUser.getTag());
            requestBean.getTransfer().setDeptEmpChk((String) tvUser.getTag());
        } else {
            requestBean.setDeptEmpChk(null);
            requestBean.getTransfer().setDeptEmpChk(null);
        }
        // Option groups other than the sub-type group are read as single-select. Only the first
        // selected label is used.
        if (stlCustomerType.getSelectData().size() > 0) {
            Label label = (Label) stlCustomerType.getSelectData().get(0);
            requestBean.getCustomer().setCustomerType(label.value);
        } else {
            requestBean.getCustomer().setCustomerType(null);
        }
        if (stlFollowCustomerType.getSelectData().size() > 0) {
            Label label = (Label) stlFollowCustomerType.getSelectData().get(0);
            requestBean.getCustomer().setMaintainCustomerType(label.value);
        } else {
            requestBean.getCustomer().setMaintainCustomerType(null);
        }
        // The demand type goes to both the top-level type and the customer type, and both are
        // cleared together.
        if (stlDemandType.getSelectData().size() > 0) {
            Label label = (Label) stlDemandType.getSelectData().get(0);
            requestBean.setType(label.value);
            requestBean.getCustomer().setType(label.value);
        } else {
            requestBean.setType(null);
            requestBean.getCustomer().setType(null);

        }
        if (stlFace.getSelectData().size() > 0) {
            Label label = (Label) stlFace.getSelectData().get(0);
            requestBean.setDirection(label.value);
        } else {
            requestBean.setDirection(null);
        }
        if (stlUse.getSelectData().size() > 0) {
            Label label = (Label) stlUse.getSelectData().get(0);
            requestBean.setPurpose(label.value);
        } else {
            requestBean.setPurpose(null);
        }
        if (stlHouseType.getSelectData().size() > 0) {
            Label label = (Label) stlHouseType.getSelectData().get(0);
            requestBean.getDemand().setRoom(label.value);
        } else {
            requestBean.getDemand().setRoom(null);
        }
        // House size, sale price and rent price send the label text, while the other groups send
        // the label value.
        if (stlHouseSize.getSelectData().size() > 0) {
            Label label = (Label) stlHouseSize.getSelectData().get(0);
            requestBean.getDemand().setAreaLabel(label.label);
        } else {
            requestBean.getDemand().setAreaLabel(null);
        }
        if (stlSalePrice.getSelectData().size() > 0) {
            Label label = (Label) stlSalePrice.getSelectData().get(0);
            requestBean.getDemand().setPriceLabel(label.label);
        } else {
            requestBean.getDemand().setPriceLabel(null);
        }
        if (stlRentPrice.getSelectData().size() > 0) {
            Label label = (Label) stlRentPrice.getSelectData().get(0);
            requestBean.getDemand().setRentLabel(label.label);
        } else {
            requestBean.getDemand().setRentLabel(null);
        }

        // Dates are copied as raw field text, not trimmed. An empty field is sent as an empty
        // string rather than null, unlike the option filters.
        requestBean.setStatrReferralDate(changeStartTime);
        requestBean.setEndReferralDate(changeEndTime);
        requestBean.setStartReceiveDate(acceptStartTime);
        requestBean.setEndReceiveDate(acceptEndTime);
        requestBean.getCustomer().setStartFollowDate(startTime);
        requestBean.getCustomer().setEndFollowDate(endTime);
        if (stlOhDealStatus.getSelectData().size() > 0) {
            Label label = (Label) stlOhDealStatus.getSelectData().get(0);
            requestBean.setSaleDealStatus(label.value);
        } else {
            requestBean.setSaleDealStatus(null);
        }
        if (stlMainType.getSelectData().size() > 0) {
            Label label = (Label) stlMainType.getSelectData().get(0);
            requestBean.getCustomer().setMainType(label.value);
        } else {
            requestBean.getCustomer().setMainType(null);
        }
        // Rebuilt only while the sub-type layout is shown. When it is hidden, the list is cleared.
        requestBean.getCustomer().getChooseAccordCondition().clear();
        if (stlSubMainType.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < stlSubMainType.getSelectData().size(); i++) {
                Label label = (Label) stlSubMainType.getSelectData().get(i);
                requestBean.getCustomer().getChooseAccordCondition().add(label.value);
            }
        }
        // This is reached only when all three date checks pass and every filter has been written
        // to the bean.
        frag.requestData("1");
    }

    /**
     * Returns every input to its initial state: empty texts and tags, expanded groups, cleared
     * selections, and a hidden sub-type group. The request bean is not touched until the next
     * commit.
     */
    private void reset() {
        etCustomerName.setText("");
        etPhone.setText("");
        etChangeUser.setText("");
        tvFromArea.setText("");
        tvDept.setText("");
        tvUser.setText("");
        // Tags are reset to "" rather than null. commit reads a tag only when the matching text is
        // non-empty, so the empty tag is never sent.
        tvDept.setTag("");
        tvUser.setTag("");
        tvChangeStartTime.setText("");
        tvChangeEndTime.setText("");
        tvAcceptStartTime.setText("");
        tvAcceptEndTime.setText("");
        tvStartTime.setText("");
        tvEndTime.setText("");
        // Unselected headers mean expanded groups, which matches the visibility set just below.
        tvCustomerType.setSelected(false);
        tvFollowCustomerType.setSelected(false);
        tvDemandType.setSelected(false);
        tvFace.setSelected(false);
        tvUse.setSelected(false);
        tvHouseType.setSelected(false);
        tvHouseSize.setSelected(false);
        tvRentPrice.setSelected(false);
        tvSalePrice.setSelected(false);
        tvOhDealStatus.setSelected(false);
        tvMainType.setSelected(false);

        stlCustomerType.reset();
        stlFollowCustomerType.reset();
        stlDemandType.reset();
        stlFace.reset();
        stlUse.reset();
        stlHouseType.reset();
        stlHouseSize.reset();
        stlRentPrice.reset();
        stlSalePrice.reset();
        stlOhDealStatus.reset();
        stlMainType.reset();
        stlSubMainType.reset();
        UIUtils.setVisibility(View.VISIBLE, stlCustomerType, stlFollowCustomerType, stlDemandType, stlFace, stlUse, stlHouseType, stlHouseSize, stlRentPrice, stlSalePrice, stlOhDealStatus, stlMainType);
        // The sub-type group starts hidden because the main-type selection it depends on was just
        // cleared.
        UIUtils.setVisibility(View.GONE, stlSubMainType);


        // Scrolls back to the top so the first filter is visible after the reset.
        scrollView.scrollTo(0, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ActivityResultEvent event) {
        // The result is accepted only for the request code used by the from-area click and result
        // code 100. Any other pair is ignored.
        if (event.getRequestCode() == 300 && event.getResultCode() == 100) {
            AreaBean areaBean = (AreaBean) event.getData().getSerializableExtra("serializableExtra");
            if (areaBean != null) {
                // The text is the full name, a dash and the name. For example, fullName "A" and
                // name "B" give "A-B", and each part is passed through handleEmptyData with "" as
                // the fallback.
                tvFromArea.setText(StrOperateUtils.handleEmptyData(areaBean.fullName, "").concat("-").concat(StrOperateUtils.handleEmptyData(areaBean.name, "")));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        // The tag check limits this handler to picks started by this holder's user picker.
        if (getClass().getSimpleName().equals(event.getTag())) {
            StringBuilder name = new StringBuilder();
            StringBuilder value = new StringBuilder();
            // Names and ids are joined in the same order with commas between them. For example,
            // users X (id 1) and Y (id 2) give the text "X,Y" and the tag "1,2", and an empty list
            // gives "" for both.
            for (int i = 0; i < event.getDataBeans().size(); i++) {
                SelectUserBean userBean = event.getDataBeans().get(i);
                name.append(userBean.getUserName());
                value.append(userBean.getUserId());
                if (i != event.getDataBeans().size() - 1) {
                    name.append(",");
                    value.append(",");
                }
            }
            tvUser.setText(name.toString());
            tvUser.setTag(value.toString());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDeptEvent event) {
        // The tag check limits this handler to picks started by this holder's department picker.
        if (getClass().getSimpleName().equals(event.getTag())) {
            StringBuilder name = new StringBuilder();
            StringBuilder value = new StringBuilder();
            // The department names go into the text and the office ids into the tag, joined with
            // commas in the same way as the user handler. For example, two departments give
            // "N1,N2" and "id1,id2".
            for (int i = 0; i < event.getCheckNodes().size(); i++) {
                DepartmentBean.DataBean userBean = event.getCheckNodes().get(i);
                name.append(userBean.getName());
                value.append(userBean.getOfficeId());
                if (i != event.getCheckNodes().size() - 1) {
                    name.append(",");
                    value.append(",");
                }
            }
            tvDept.setText(name.toString());
            tvDept.setTag(value.toString());
        }
    }

    /**
     * This is set on each time-field click and read later by the picker callback, so it always
     * points at the last field opened.
     */
    private TextView tvTime;

    /**
     * Fills each option group from its dictionary key. Every key listed here must be present in
     * the map, because the result of get is used without a null check and a missing key throws a
     * NullPointerException.
     */
    public void bindData(ArrayMap<String, DictTypeBean> initDatas) {
        stlCustomerType.setData(initDatas.get("oa_customer_type").getData());
        stlFollowCustomerType.setData(initDatas.get("om_follow_intention").getData());
        stlDemandType.setData(initDatas.get("om_demand_type").getData());
        stlFace.setData(initDatas.get("om_estate_direction").getData());
        stlUse.setData(initDatas.get("om_demand_purpose").getData());
        stlHouseType.setData(initDatas.get("om_demand_hope_htype").getData());
        stlHouseSize.setData(initDatas.get("om_demand_areage_type").getData());
        stlRentPrice.setData(initDatas.get("om_demand_rentpay_type").getData());
        stlSalePrice.setData(initDatas.get("om_demand_buypay_type").getData());


        // The sub-type group receives its data even though it stays hidden until a main-type label
        // with value "0" is picked.
        stlSubMainType.setData(initDatas.get("om_customer_accord_condition").getData());
        stlOhDealStatus.setData(initDatas.get("一手成交状态").getData());
        stlMainType.setData(initDatas.get("购房资格").getData());


    }

}
