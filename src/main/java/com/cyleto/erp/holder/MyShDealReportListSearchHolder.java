/*
 * Renders a search panel for second-hand deal reports and copies its filters into the bound
 * fragment's request bean before asking that fragment to reload. The house filter is a chain
 * (community, building, unit, house number): each level opens an external search screen that
 * replies through an AccurateSearchHouseEvent, and each reply clears every level below it. The
 * deal-agent picker replies the same way through a NewSelectDepartmentUserEvent. Events are
 * accepted only while the view is attached and only when their tag equals this class's simple
 * name, the same tag passed when the screen was opened. bind must run before commit, which
 * dereferences the fragment.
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
import com.cyleto.erp.fragment.ShMyDealFragment;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.view.comm.SelectTypeLayout;
import com.quick.core.util.common.DateUtil;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyShDealReportListSearchHolder extends BaseHolder {
    @BindView(R.id.etContractNum)
    EditText etContractNum;
    @BindView(R.id.llContractNum)
    LinearLayout llContractNum;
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
    @BindView(R.id.llHouseNum)
    LinearLayout llHouseNum;
    @BindView(R.id.etBuyOrRentUser)
    EditText etBuyOrRentUser;
    @BindView(R.id.llBuyOrRentUser)
    LinearLayout llBuyOrRentUser;
    @BindView(R.id.etSaleOrOwnerUser)
    EditText etSaleOrOwnerUser;
    @BindView(R.id.llSaleOrOwnerUser)
    LinearLayout llSaleOrOwnerUser;
    @BindView(R.id.tvDealUser)
    TextView tvDealUser;
    @BindView(R.id.llDealUser)
    LinearLayout llDealUser;
    @BindView(R.id.tvIsEndPlate)
    TextView tvIsEndPlate;
    @BindView(R.id.stlIsEndPlate)
    SelectTypeLayout stlIsEndPlate;
    @BindView(R.id.llIsEndPlate)
    LinearLayout llIsEndPlate;
    @BindView(R.id.tvEndPlateStartTime)
    TextView tvEndPlateStartTime;
    @BindView(R.id.tvEndPlateEndTime)
    TextView tvEndPlateEndTime;
    @BindView(R.id.llEndPlateTime)
    LinearLayout llEndPlateTime;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tvRest)
    TextView tvRest;
    @BindView(R.id.tvCommit)
    TextView tvCommit;

    /**
     * Owner of the request bean that commit fills and of requestData; stays null until bind is
     * called.
     */
    private ShMyDealFragment frag;
    /**
     * One time picker shared by both end-plate date fields, built lazily on the first date click
     * and reused afterwards.
     */
    private TimePickerView pickerView;
    /**
     * The date field most recently clicked; the picker's listener reads this field, so a single
     * picker writes into whichever field opened it last.
     */
    private TextView tvTime;

    /**
     * Copied from the chosen building; "1" means the building has units, and it is cleared to ""
     * whenever a new community is picked.
     */
    private String isUnit;

    /**
     * Subscribes to the event bus only while attached, so replies from the search screens arrive
     * only while the panel is on screen.
     */
    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        EventBusUtil.register(this);
    }

    /**
     * Unsubscribing here pairs with the registration on attach, so a detached holder gets no
     * further events.
     */
    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    public MyShDealReportListSearchHolder(Context context) {
        super(context);
    }

    public MyShDealReportListSearchHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_my_sh_deal_report_list_search;
    }

    /**
     * Ties the visibility of the end-plate date row to the yes/no selector: a selected label whose
     * value is "1" shows the row, any other value or clearing the selection hides it.
     */
    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        stlIsEndPlate.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
            @Override
            public void onSingleSelect(SelectTypeBean selectBean) {
                super.onSingleSelect(selectBean);
                UIUtils.setVisibility("1".equals(((Label) selectBean).value) ? View.VISIBLE : View.GONE, llEndPlateTime);
            }
        });

        stlIsEndPlate.setOnSingleSelectTypeItemUnSelectListener(new SelectTypeLayout.OnSingleSelectTypeItemUnSelectListener() {
            @Override
            public void onUnSelect(SelectTypeBean selectBean) {
                UIUtils.setVisibility(View.GONE, llEndPlateTime);
            }
        });
    }

    /**
     * Must be called before the commit button is used, because commit reads and writes through
     * this fragment without a null check.
     */
    public void bind(ShMyDealFragment frag) {
        this.frag = frag;
    }

    /**
     * A single handler for every clickable field; the view id decides which picker opens or
     * whether to reset or commit.
     */
    @OnClick({R.id.tvCommunity, R.id.tvFloor, R.id.tvUnit, R.id.tvHouseNum, R.id.tvDealUser,R.id.tvEndPlateStartTime,R.id.tvEndPlateEndTime,R.id.tvRest,R.id.tvCommit})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tvCommunity:
                // Type "5" requests a community; the reply handler treats "5" as community, "1" as
                // building, "2" as unit and "3" as house number.
                UIHelper.showAccurateSearchHouse(_activity, new ViewAccurateSearchHouseBundleBean().setFromTag(this.getClass().getSimpleName()).setType("5"));
                break;
            case R.id.tvFloor:
                // The community id lives in the view's tag rather than its text, so an empty or ""
                // tag means no community has been chosen yet.
                if (TextUtils.isEmpty((CharSequence) tvCommunity.getTag())) {
                    ToastUtil.showToast("请选择小区");
                    return;
                }
                UIHelper.showAccurateSearchHouse(_activity, new ViewAccurateSearchHouseBundleBean().setFromTag(this.getClass().getSimpleName()).
                        setCommunityId((String) tvCommunity.getTag()).setType("1"));
                break;
            case R.id.tvUnit:
                if (TextUtils.isEmpty((CharSequence) tvCommunity.getTag())) {
                    ToastUtil.showToast("请选择小区");
                    return;
                }
                if (TextUtils.isEmpty(tvFloor.getText().toString().trim())) {
                    ToastUtil.showToast("请选择栋座");
                    return;
                }
                // The unit picker opens only for buildings flagged with isUnit "1"; for any other
                // value a toast says the building has no units.
                if ("1".equals(isUnit)) {
                    UIHelper.showAccurateSearchHouse(_activity, new ViewAccurateSearchHouseBundleBean().setFromTag(this.getClass().getSimpleName()).
                            setCommunityId((String) tvCommunity.getTag()).setBuildName(tvFloor.getText().toString().trim()).setType("2"));
                } else {
                    ToastUtil.showToast("该栋座没有单元");
                }
                break;
            case R.id.tvHouseNum:
                if (TextUtils.isEmpty((CharSequence) tvCommunity.getTag())) {
                    ToastUtil.showToast("请选择小区");
                    return;
                }
                if (TextUtils.isEmpty(tvFloor.getText().toString().trim())) {
                    ToastUtil.showToast("请选择栋座");
                    return;
                }
                // A unit is required only when the building has units; otherwise the house search
                // goes out with an empty unit name.
                if ("1".equals(isUnit) && TextUtils.isEmpty(tvUnit.getText().toString().trim())) {
                    ToastUtil.showToast("请选择单元");
                    return;
                }

                UIHelper.showAccurateSearchHouse(_activity, new ViewAccurateSearchHouseBundleBean().setFromTag(this.getClass().getSimpleName())
                        .setCommunityId((String) tvCommunity.getTag()).setBuildName(tvFloor.getText().toString().trim())
                        .setUnitName(tvUnit.getText().toString().trim()).setType("3"));
                break;

            case R.id.tvDealUser:
                // Opens the staff search tagged with this class name so that only this holder's
                // subscriber reacts to the selected user.
                UIHelper.showNewSearchDeptUser(_activity, new NewSearchDeptUserBean<>().setTag(this.getClass().getSimpleName())
                        .setType(OfficeDataType.user).setAttribute("8").setIsAll("true")
                        .setIsShowStaff("true").setIsAccurate("true").setImitateSearchNativeData(true));
                break;
            case R.id.tvEndPlateEndTime:
            case R.id.tvEndPlateStartTime:
                // Remembers the clicked field before the picker opens, because the shared listener
                // writes into tvTime.
                tvTime = (TextView) view;

                String timeStr = tvTime.getText().toString().trim();

                // The first click builds the picker seeded with the field's text; later clicks
                // reuse it and only reset its date.
                if (pickerView == null) {
                    pickerView = UIUtils.createTimePicker(_activity, "结盘日期", tvTime.getText().toString().trim(),
                            DateUtil.yyyyMMdd, new OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {
                                    tvTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                                }
                            });
                } else {
                    // Starts from the current time and replaces it with the parsed field text only
                    // when the text is non-empty and parses to a non-zero value, so an unreadable
                    // date leaves the picker at now.
                    Calendar calendar = Calendar.getInstance();
                    if (!TextUtils.isEmpty(timeStr)) {
                        long timeLong = DateUtil.convertTimeToLong(timeStr, DateUtil.yyyyMMdd);
                        if (timeLong != 0L) {
                            calendar.setTimeInMillis(timeLong);
                        }
                    }
                    pickerView.setDate(calendar);
                }
                pickerView.show();
                break;
            // Resets every filter input; tags are set to "" so the TextUtils.isEmpty checks in
            // onClick and commit treat the levels as unset.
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
                // The agent tag is set to null rather than "", so commit then sends a null agent
                // id.
                tvDealUser.setTag(null);

                tvEndPlateStartTime.setText("");
                tvEndPlateEndTime.setText("");

                // Resetting the selector fires no select callback here, so the date row keeps its
                // current visibility until the selection changes.
                stlIsEndPlate.reset();
                break;
            case R.id.tvCommit:
                commit();
                break;
        }
    }

    /**
     * Reads every input, checks the date range if that row is visible, writes each value into the
     * fragment's request bean and then triggers a reload.
     */
    private void commit(){
        String contractSn = etContractNum.getText().toString().trim();//合同编号
        String buName = etBuyOrRentUser.getText().toString().trim();//买方客户
        String laName = etSaleOrOwnerUser.getText().toString().trim();//卖方/房东
        String dealUserName = tvDealUser.getText().toString().trim();//成交经纪人
        String dealUserId = (String) tvDealUser.getTag();
        String startTime = tvEndPlateStartTime.getText().toString().trim();//开始时间
        String endTime = tvEndPlateEndTime.getText().toString().trim();//结束时间

        String communityId = (String) tvCommunity.getTag();//小区Id
        String floorName = tvFloor.getText().toString().trim();//栋座名称
        String unitName = tvUnit.getText().toString().trim();//单元名称
        String houseNo = tvHouseNum.getText().toString().trim();//房号
        
        
        // The date range is validated only while the row is visible; a failed check stops the
        // commit so the request bean is left untouched.
        if(llEndPlateTime.getVisibility() == View.VISIBLE){
            if(!UIUtils.checkTimeAndTip(tvEndPlateStartTime,tvEndPlateEndTime,"结盘日期")){
                return;
            }
        }else{
            // A hidden date row means the end-plate dates must not filter, so both are cleared
            // even if text is still in the fields.
            startTime = null;
            endTime = null;
        }

        frag.getRequestBean().getDealUser().setName(dealUserName);
        frag.getRequestBean().getDealUser().setId(dealUserId);

        // Empty house values become null rather than "" in the request bean, e.g. an empty unit
        // text gives setUnitName(null).
        if (!TextUtils.isEmpty(communityId)) {
            frag.getRequestBean().getShHouse().getEstate().setId(communityId);
        } else {
            frag.getRequestBean().getShHouse().getEstate().setId(null);
        }
        if (!TextUtils.isEmpty(floorName)) {
            frag.getRequestBean().getShHouse().getBuilding().setName(floorName);
        } else {
            frag.getRequestBean().getShHouse().getBuilding().setName(null);
        }
        if (!TextUtils.isEmpty(unitName)) {
            frag.getRequestBean().getShHouse().setUnitName(unitName);
        } else {
            frag.getRequestBean().getShHouse().setUnitName(null);
        }
        if (!TextUtils.isEmpty(houseNo)) {
            frag.getRequestBean().getShHouse().setHouseNo(houseNo);
        } else {
            frag.getRequestBean().getShHouse().setHouseNo(null);
        }

        frag.getRequestBean().getReport().setLaName(laName);
        frag.getRequestBean().getReport().setBuName(buName);
        frag.getRequestBean().getReport().setContractSn(contractSn);
        
        // Repeats the visibility test so hidden-row dates reach the report as null.
        if(llEndPlateTime.getVisibility() == View.VISIBLE){
            frag.getRequestBean().getReport().setBeginPlateDate(startTime);
            frag.getRequestBean().getReport().setEndPlateDate(endTime);
        }else{
            frag.getRequestBean().getReport().setBeginPlateDate(null);
            frag.getRequestBean().getReport().setEndPlateDate(null);
        }
        frag.getRequestBean().getReport().setContractSn(contractSn);

        // Only the first selected label is used; with no selection or a null label the end-plate
        // flag is sent as "".
        if (stlIsEndPlate.getSelectData().size() > 0) {
            Label dict = (Label) stlIsEndPlate.getSelectData().get(0);
            if(dict == null){
                frag.getRequestBean().getReport().setIsEndPlate("");
            }else{
                frag.getRequestBean().getReport().setIsEndPlate(dict.value);
            }
        } else {
            frag.getRequestBean().getReport().setIsEndPlate("");
        }

        // Called only after every filter has been written into the shared request bean, since the
        // fragment builds its query from that bean.
        frag.requestData("1");
    }

    /**
     * Takes the first user in the reply, using its name as text and its id as the tag that commit
     * reads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        if (this.getClass().getSimpleName().equals(event.getTag())) {
            tvDealUser.setText(event.getDataBeans().get(0).getUserName());
            tvDealUser.setTag(event.getDataBeans().get(0).getUserId());
        }
    }

    /**
     * Fills the level named by the event type and clears every level below it, so a stale
     * building, unit or house number never remains under a new parent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AccurateSearchHouseEvent event) {
        if (this.getClass().getSimpleName().equals(event.getFromTag())) {
            if ("5".equals(event.getType())) {
                tvCommunity.setText(event.getCommunityBean().getEstateName());
                tvCommunity.setTag(event.getCommunityBean().getId());
                //清空下面的选项
                tvFloor.setText("");
                tvFloor.setTag("");
                tvUnit.setText("");
                tvUnit.setTag("");
                tvHouseNum.setText("");
                tvHouseNum.setTag("");
                // A new community invalidates the building's unit flag, so the unit picker stays
                // blocked until a building is chosen again.
                isUnit = "";
            } else if ("1".equals(event.getType())) {
                tvFloor.setText(event.getFloorBean().getName());
                tvFloor.setTag(event.getFloorBean().getId());
                // Stores the unit flag that decides whether the unit picker can open and whether a
                // unit is required before the house number.
                isUnit = event.getFloorBean().getIsUnit();
                //清空下面的选项
                tvUnit.setText("");
                tvUnit.setTag("");
                tvHouseNum.setText("");
                tvHouseNum.setTag("");
            } else if ("2".equals(event.getType())) {
                tvUnit.setText(event.getUnitBean().getName());
                tvUnit.setTag(event.getUnitBean().getId());
                //清空下面的选项
                tvHouseNum.setText("");
                tvHouseNum.setTag("");
            } else if ("3".equals(event.getType())) {
                tvHouseNum.setText(event.getHouseNumBean().getHouseNo());
                tvHouseNum.setTag(event.getHouseNumBean().getId());
            }
        }
    }

    /**
     * Loads the options of the end-plate selector from the "yes_no" dictionary; if that key is
     * missing the selector keeps its current options.
     */
    public void bindData(ArrayMap<String, DictTypeBean> initDatas) {
        DictTypeBean dataDict = initDatas.get("yes_no");
        if (dataDict != null) {
            stlIsEndPlate.setData(dataDict.getData());
        }
    }
}
