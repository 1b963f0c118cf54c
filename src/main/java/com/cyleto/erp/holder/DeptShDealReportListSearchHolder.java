/*
 * Search panel for a department deal report list. Commit copies the form into the request bean of
 * the bound ShDeptDealFragment and asks it to reload, and Reset clears the form. The house
 * location is picked step by step (community, building, unit, house number) on an accurate-search
 * screen, and the deal user on a department-user search screen. Both reply through EventBus events
 * filtered by this class's simple name, and the chosen ids stay in the TextViews' tags until
 * commit. A yes/no selector, filled by bindData, shows or hides an end-plate date row whose two
 * fields share one lazily built time picker.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.SimpleOnSelectTypeItemListener;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.bean.ViewAccurateSearchHouseBundleBean;
import com.cyleto.erp.event.AccurateSearchHouseEvent;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.fragment.ShDeptDealFragment;
import com.cyleto.erp.inter.OfficeDataAttribute;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.view.comm.SelectTypeLayout;
import com.quick.core.util.common.DateUtil;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeptShDealReportListSearchHolder extends BaseHolder {

    @BindView(R.id.etContractNum)
    EditText etContractNum;
    @BindView(R.id.tvCommunity)
    TextView tvCommunity;
    @BindView(R.id.tvFloor)
    TextView tvFloor;
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    @BindView(R.id.tvHouseNum)
    TextView tvHouseNum;
    @BindView(R.id.etHouseNum)
    EditText etHouseNum;
    @BindView(R.id.llSaleOrOwnerUser)
    LinearLayout llSaleOrOwnerUser;
    @BindView(R.id.etSaleOrOwnerUser)
    EditText etSaleOrOwnerUser;
    @BindView(R.id.llBuyOrRentUser)
    LinearLayout llBuyOrRentUser;
    @BindView(R.id.etBuyOrRentUser)
    EditText etBuyOrRentUser;
    @BindView(R.id.tvDealUser)
    TextView tvDealUser;
    @BindView(R.id.llIsEndPlate)
    LinearLayout llIsEndPlate;
    @BindView(R.id.stlIsEndPlate)
    SelectTypeLayout stlIsEndPlate;
    @BindView(R.id.llEndPlateTime)
    LinearLayout llEndPlateTime;
    @BindView(R.id.tvEndPlateStartTime)
    TextView tvEndPlateStartTime;
    @BindView(R.id.tvEndPlateEndTime)
    TextView tvEndPlateEndTime;
    @BindView(R.id.tvRest)
    TextView tvRest;
    @BindView(R.id.tvCommit)
    TextView tvCommit;

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.llContractNum)
    LinearLayout llContractNum;
    @BindView(R.id.llHouseNum)
    LinearLayout llHouseNum;
    @BindView(R.id.llDealUser)
    LinearLayout llDealUser;
    @BindView(R.id.tvIsEndPlate)
    TextView tvIsEndPlate;

    /**
     * Owner of the request bean filled by commit; set through bind, which must happen before
     * Commit is tapped because commit uses it without a null check.
     */
    private ShDeptDealFragment frag;
    /**
     * Built on first use and then reused for both end-plate date fields.
     */
    private TimePickerView pickerView;
    /**
     * The date field that opened the picker last; the picker's listener writes into whichever view
     * this holds at selection time, which is how one picker serves both fields.
     */
    private TextView tvTime;
    /**
     * Unit flag of the selected building, as reported by the building search; "1" means the
     * building has units, and it is set to empty when a new community is chosen.
     */
    private String isUnit;

    public DeptShDealReportListSearchHolder(Context _activity) {
        super(_activity);
    }

    public DeptShDealReportListSearchHolder(Context _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    /**
     * Registration is paired with the detach callback, so search replies are only applied while
     * the view is attached.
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
        return R.layout.view_dept_sh_deal_report_list_search;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Choosing an option whose value is "1" shows the end-plate date row, and any other value
        // hides it; commit later uses that row's visibility to decide whether dates are sent.
        stlIsEndPlate.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
            @Override
            public void onSingleSelect(SelectTypeBean selectBean) {
                super.onSingleSelect(selectBean);
                Label label = (Label) selectBean;
                UIUtils.setVisibility("1".equals(label.value) ? View.VISIBLE : View.GONE, llEndPlateTime);
            }
        });
        // Deselecting the single choice also hides the date row, so no date range is sent once the
        // flag is cleared.
        stlIsEndPlate.setOnSingleSelectTypeItemUnSelectListener(new SelectTypeLayout.OnSingleSelectTypeItemUnSelectListener() {
            @Override
            public void onUnSelect(SelectTypeBean unSelectTypeBean) {
                UIUtils.setVisibility(View.GONE, llEndPlateTime);
            }
        });
    }

    public void bind(ShDeptDealFragment frag) {
        this.frag = frag;
    }


    @OnClick({R.id.tvCommit,  R.id.tvCommunity, R.id.tvHouseNum, R.id.tvDealUser, R.id.tvUnit, R.id.tvFloor, R.id.tvRest, R.id.tvEndPlateStartTime, R.id.tvEndPlateEndTime})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tvCommit:
                commit();
                break;
            // Type codes pair each request with a branch of the AccurateSearchHouseEvent handler:
            // "5" community, "1" building, "2" unit, "3" house number.
            case R.id.tvCommunity:
                UIHelper.showAccurateSearchHouse(
                        _activity,
                        new ViewAccurateSearchHouseBundleBean()
                                .setFromTag(getClass().getSimpleName())
                                .setType("5")
                );
                break;
            case R.id.tvFloor:
                // The community id lives in the tag; TextUtils.isEmpty treats both the initial
                // null tag and the "" written by Reset as no community chosen.
                if (TextUtils.isEmpty((CharSequence) tvCommunity.getTag())) {
                    ToastUtil.showToast("请选择小区");
                } else {
                    UIHelper.showAccurateSearchHouse(
                            _activity,
                            new ViewAccurateSearchHouseBundleBean()
                                    .setFromTag(getClass().getSimpleName())
                                    .setCommunityId((String) tvCommunity.getTag())
                                    .setType("1")
                    );
                }
                break;
            case R.id.tvUnit:
                if (TextUtils.isEmpty((CharSequence) tvCommunity.getTag())) {
                    ToastUtil.showToast("请选择小区");
                } else if (TextUtils.isEmpty(tvFloor.getText().toString().trim())) {
                    ToastUtil.showToast("请选择栋座");
                } else {
                    // Only a building whose flag is "1" offers a unit search; otherwise a toast
                    // reports that it has no units.
                    if ("1".equals(isUnit)) {
                        UIHelper.showAccurateSearchHouse(
                                _activity,
                                new ViewAccurateSearchHouseBundleBean()
                                        .setFromTag(getClass().getSimpleName())
                                        .setCommunityId((String) tvCommunity.getTag())
                                        .setBuildName(tvFloor.getText().toString().trim())
                                        .setType("2")
                        );
                    } else {
                        ToastUtil.showToast("该栋座没有单元");
                    }
                }
                break;
            case R.id.tvHouseNum:
                if (TextUtils.isEmpty((CharSequence) tvCommunity.getTag())) {
                    ToastUtil.showToast("请选择小区");
                } else if (TextUtils.isEmpty(tvFloor.getText().toString().trim())) {
                    ToastUtil.showToast("请选择栋座");
                } else if (
                        "1".equals(isUnit)
                                && TextUtils.isEmpty(tvUnit.getText().toString().trim())) {
                    ToastUtil.showToast("请选择单元");
                } else {
                    UIHelper.showAccurateSearchHouse(
                            _activity,
                            new ViewAccurateSearchHouseBundleBean()
                                    .setFromTag(getClass().getSimpleName())
                                    .setCommunityId((String) tvCommunity.getTag())
                                    .setBuildName(tvFloor.getText().toString().trim())
                                    .setUnitName(tvUnit.getText().toString().trim())
                                    .setType("3")
                    );
                }
                break;
            case R.id.tvDealUser:
                // Opens a user search with the OFFICE_TYPE_SH attribute, passing the current
                // user's id read from the stored user data; the reply comes back as a
                // NewSelectDepartmentUserEvent tagged with this class's name.
                UIHelper.showNewSearchDeptUser(_activity, new NewSearchDeptUserBean()
                        .setTag(getClass().getSimpleName())
                        .setType(OfficeDataType.user)
                        .setAttribute(OfficeDataAttribute.OFFICE_TYPE_SH)
                        .setIsAll("true")
                        .setPerson(SpUtil.getProperty(SpHelper.getUser(), "user_id", ""))
                        .setIsShowStaff("true")
                        .setIsAccurate("true")
                        .setImitateSearchNativeData(true)
                );
                break;
            // Reset writes "" into the house-location tags, so the emptiness checks above still
            // block the dependent pickers. The deal user's tag becomes null, which commit then
            // sends as a null id, and the end-plate choice is cleared through stlIsEndPlate.reset.
            case R.id.tvRest:
                etContractNum.setText("");
                tvCommunity.setText("");
                tvCommunity.setTag("");
                tvFloor.setText("");
                tvFloor.setTag("");
                tvUnit.setText("");
                tvUnit.setTag("");
                tvHouseNum.setText("");
                tvHouseNum.setTag("");
                etBuyOrRentUser.setText("");
                etSaleOrOwnerUser.setText("");
                tvDealUser.setText("");
                tvDealUser.setTag(null);
                tvEndPlateStartTime.setText("");
                tvEndPlateEndTime.setText("");
                stlIsEndPlate.reset();
                break;
            case R.id.tvEndPlateStartTime:
            case R.id.tvEndPlateEndTime:
                // The clicked field is stored before the picker opens so the shared listener
                // writes the chosen date back into the right view.
                tvTime = (TextView) view;
                String currentDate = tvTime.getText().toString().trim();
                // On first use the picker is built with the field's current text as its start
                // date. Later the date is moved to the field's parsed value, or to the current
                // time when the field is empty or convertTimeToLong returns 0.
                if (null == pickerView) {
                    pickerView = UIUtils.createTimePicker(_activity, "结盘日期", tvTime.getText().toString().trim(), DateUtil.yyyyMMdd, new OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {
                                    tvTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                                }
                            }
                    );
                } else {
                    Calendar currentCalendar = Calendar.getInstance();
                    if (!TextUtils.isEmpty(currentDate)) {
                        long currentMillis = DateUtil.convertTimeToLong(currentDate, DateUtil.yyyyMMdd);
                        if (currentMillis != 0) {
                            currentCalendar.setTimeInMillis(currentMillis);
                        }
                    }
                    pickerView.setDate(currentCalendar);
                }
                pickerView.show();
                break;
            default:
                break;
        }
    }

    /**
     * Copies the form into the fragment's request bean and passes "1" to requestData. Blank
     * house-location fields are stored as null, while the contract number and party names are
     * stored as trimmed text even when empty.
     */
    private void commit() {
        String num = etContractNum.getText().toString().trim();
        String customerName = etBuyOrRentUser.getText().toString().trim();
        String ownerUserName = etSaleOrOwnerUser.getText().toString().trim();
        String dealUser = tvDealUser.getText().toString().trim();
        String dealUserId = (String) tvDealUser.getTag();
        String startTime = tvEndPlateStartTime.getText().toString().trim();
        String endTime = tvEndPlateEndTime.getText().toString().trim();
        String communityId = (String) tvCommunity.getTag();
        String floor = tvFloor.getText().toString().trim();
        String unit = tvUnit.getText().toString().trim();
        String houseNum = tvHouseNum.getText().toString().trim();
        // When the date row is visible, checkTimeAndTip must accept the pair or the search is
        // abandoned; when it is hidden, any text left in the date fields is discarded.
        if (llEndPlateTime.getVisibility() == View.VISIBLE) {
            if (!UIUtils.checkTimeAndTip(tvEndPlateStartTime, tvEndPlateEndTime, "结盘日期")) {
                return;
            }
        } else {
            startTime = null;
            endTime = null;
        }
        frag.getRequestBean().getDealUser().setName(dealUser);
        frag.getRequestBean().getDealUser().setId(dealUserId);
        if (!TextUtils.isEmpty(communityId)) {
            frag.getRequestBean().getShHouse().getEstate().setId(communityId);
        } else {
            frag.getRequestBean().getShHouse().getEstate().setId(null);
        }
        if (!TextUtils.isEmpty(floor)) {
            frag.getRequestBean().getShHouse().getBuilding().setName(floor);
        } else {
            frag.getRequestBean().getShHouse().getBuilding().setName(null);
        }
        if (!TextUtils.isEmpty(unit)) {
            frag.getRequestBean().getShHouse().setUnitName(unit);
        } else {
            frag.getRequestBean().getShHouse().setUnitName(null);
        }
        if (!TextUtils.isEmpty(houseNum)) {
            frag.getRequestBean().getShHouse().setHouseNo(houseNum);
        } else {
            frag.getRequestBean().getShHouse().setHouseNo(null);
        }
        // The seller or owner text goes to laName and the buyer or tenant text to buName.
        frag.getRequestBean().getReport().setLaName(ownerUserName);
        frag.getRequestBean().getReport().setBuName(customerName);
        frag.getRequestBean().getReport().setContractSn(num);
        if (llEndPlateTime.getVisibility() == View.VISIBLE) {
            frag.getRequestBean().getReport().setBeginPlateDate(startTime);
            frag.getRequestBean().getReport().setEndPlateDate(endTime);
        } else {
            frag.getRequestBean().getReport().setBeginPlateDate(null);
            frag.getRequestBean().getReport().setEndPlateDate(null);
        }
        frag.getRequestBean().getReport().setContractSn(num);
        // The first selected label's value becomes the end-plate filter; no selection, or a null
        // entry, sends "" instead.
        if (stlIsEndPlate.getSelectData().size() > 0) {
            Label label = (Label) stlIsEndPlate.getSelectData().get(0);
            if (null == label) {
                frag.getRequestBean().getReport().setIsEndPlate("");
            } else {
                frag.getRequestBean().getReport().setIsEndPlate(label.value);
            }
        } else {
            frag.getRequestBean().getReport().setIsEndPlate("");
        }
        frag.requestData("1");
    }

    /**
     * Only the first user in the reply is used, so the event must carry at least one user; replies
     * tagged for other holders are skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        if (getClass().getSimpleName().equals(event.getTag())) {
            tvDealUser.setText(event.getDataBeans().get(0).getUserName());
            tvDealUser.setTag(event.getDataBeans().get(0).getUserId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AccurateSearchHouseEvent event) {
        // Each selection level clears every level beneath it: a new community wipes the building,
        // unit and house number, and a new building wipes the unit and house number. This keeps
        // lower choices within the higher ones that scope their searches.
        if (getClass().getSimpleName().equals(event.getFromTag())) {
            if ("5".equals(event.getType())) {
                tvCommunity.setText(event.getCommunityBean().getEstateName());
                tvCommunity.setTag(event.getCommunityBean().getId());
                tvFloor.setText("");
                tvFloor.setTag("");
                tvUnit.setText("");
                tvUnit.setTag("");
                tvHouseNum.setText("");
                tvHouseNum.setTag("");
                isUnit = "";
            } else if ("1".equals(event.getType())) {
                tvFloor.setText(event.getFloorBean().getName());
                tvFloor.setTag(event.getFloorBean().getId());
                // Stored so the unit and house-number taps know whether a unit must be chosen
                // first.
                isUnit = event.getFloorBean().getIsUnit();
                tvUnit.setText("");
                tvUnit.setTag("");
                tvHouseNum.setText("");
                tvHouseNum.setTag("");
            } else if ("2".equals(event.getType())) {
                tvUnit.setText(event.getUnitBean().getName());
                tvUnit.setTag(event.getUnitBean().getId());
                tvHouseNum.setText("");
                tvHouseNum.setTag("");
            }else if ("3".equals(event.getType())){
                tvHouseNum.setText(event.getHouseNumBean().getHouseNo());
                tvHouseNum.setTag(event.getHouseNumBean().getId());
            }
        }
    }

    /**
     * Fills the end-plate options from the "yes_no" dictionary entry; when the map has no such
     * entry the layout keeps whatever options it already had.
     */
    public void bindData(ArrayMap<String, DictTypeBean> initDatas) {
        DictTypeBean typeBean = initDatas.get("yes_no");
        if (typeBean != null) {
            stlIsEndPlate.setData(typeBean.getData());
        }
    }
}
