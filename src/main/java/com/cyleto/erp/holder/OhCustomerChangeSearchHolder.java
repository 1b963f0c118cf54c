/*
 * Builds and drives a collapsible search panel for customer referral records, with text fields,
 * three date ranges, an area chooser and a set of option groups filled from dictionaries. bindData
 * fills the groups, bind attaches the fragment, and onClick sends each tap to a date picker, the
 * area screen, a group toggle, reset or commit. commit checks the three date ranges in order and
 * only then copies every field into the fragment's request bean and asks the fragment to load. The
 * chosen area comes back as an EventBus result event, which arrives only while the view is
 * attached to a window. The time pickers share one set of fields that hold the tapped view and the
 * picker title.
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
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.cusmtor.FromeArea;
import com.cyleto.erp.adapter.SimpleOnSelectTypeItemListener;
import com.cyleto.erp.bean.AreaBean;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestCustomerChangeBean;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.fragment.OhCustomerChangeFragment;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.view.comm.SelectTypeLayout;
import com.quick.core.util.common.DateUtil;

import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each option group has a header TextView and a SelectTypeLayout. A selected header means its
 * group is collapsed, and the sub-type group is shown only for one main-type value.
 */
public class OhCustomerChangeSearchHolder extends BaseHolder {
    @BindView(R.id.etCustomerNum)
    EditText etCustomerNum;
    @BindView(R.id.etCustomerName)
    EditText etCustomerName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etChangeUser)
    EditText etChangeUser;
    @BindView(R.id.tvChangeStartTime)
    TextView tvChangeStartTime;
    @BindView(R.id.tvChangeEndTime)
    TextView tvChangeEndTime;
    @BindView(R.id.tvFromArea)
    TextView tvFromArea;
    @BindView(R.id.stlCustomerType)
    SelectTypeLayout stlCustomerType;
    @BindView(R.id.stlFollowCustomerType)
    SelectTypeLayout stlFollowCustomerType;
    @BindView(R.id.stlDemandType)
    SelectTypeLayout stlDemandType;
    @BindView(R.id.stlFace)
    SelectTypeLayout stlFace;
    @BindView(R.id.stlUse)
    SelectTypeLayout stlUse;
    @BindView(R.id.stlHouseType)
    SelectTypeLayout stlHouseType;
    @BindView(R.id.stlHouseSize)
    SelectTypeLayout stlHouseSize;
    @BindView(R.id.stlRentPrice)
    SelectTypeLayout stlRentPrice;
    @BindView(R.id.stlSalePrice)
    SelectTypeLayout stlSalePrice;
    @BindView(R.id.tvCustomerType)
    TextView tvCustomerType;
    @BindView(R.id.tvFollowCustomerType)
    TextView tvFollowCustomerType;
    @BindView(R.id.tvDemandType)
    TextView tvDemandType;
    @BindView(R.id.tvFace)
    TextView tvFace;
    @BindView(R.id.tvUse)
    TextView tvUse;
    @BindView(R.id.tvHouseType)
    TextView tvHouseType;
    @BindView(R.id.tvHouseSize)
    TextView tvHouseSize;
    @BindView(R.id.tvRentPrice)
    TextView tvRentPrice;
    @BindView(R.id.tvSalePrice)
    TextView tvSalePrice;
    @BindView(R.id.tvRest)
    TextView tvRest;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.llCustomerNumContent)
    LinearLayout llCustomerNumContent;
    @BindView(R.id.llCustomerNameContent)
    LinearLayout llCustomerNameContent;
    @BindView(R.id.llPhoneContent)
    LinearLayout llPhoneContent;
    @BindView(R.id.llChangeUserContent)
    LinearLayout llChangeUserContent;
    @BindView(R.id.llChangeTimeContent)
    LinearLayout llChangeTimeContent;
    @BindView(R.id.llFromAreaContent)
    LinearLayout llFromAreaContent;
    @BindView(R.id.llCustomerTypeContent)
    LinearLayout llCustomerTypeContent;
    @BindView(R.id.llFollowCustomerTypeContent)
    LinearLayout llFollowCustomerTypeContent;
    @BindView(R.id.llDemandType)
    LinearLayout llDemandType;
    @BindView(R.id.llFaceContent)
    LinearLayout llFaceContent;
    @BindView(R.id.llUseContent)
    LinearLayout llUseContent;
    @BindView(R.id.llHouseSizeContent)
    LinearLayout llHouseSizeContent;
    @BindView(R.id.llHouseTypeContent)
    LinearLayout llHouseTypeContent;
    @BindView(R.id.llRentPriceContent)
    LinearLayout llRentPriceContent;
    @BindView(R.id.llSalePriceContent)
    LinearLayout llSalePriceContent;
    @BindView(R.id.llTimeContent)
    LinearLayout llTimeContent;
    @BindView(R.id.tvMainType)
    TextView tvMainType;
    @BindView(R.id.tvOhDealStatus)
    TextView tvOhDealStatus;
    @BindView(R.id.stlMainType)
    SelectTypeLayout stlMainType;
    @BindView(R.id.stlOhDealStatus)
    SelectTypeLayout stlOhDealStatus;
    @BindView(R.id.llOhDealStatusContent)
    LinearLayout llOhDealStatusContent;
    @BindView(R.id.stlSubMainType)
    SelectTypeLayout stlSubMainType;
    @BindView(R.id.llMainTypeContent)
    LinearLayout llMainTypeContent;
    @BindView(R.id.tvAcceptStartTime)
    TextView tvAcceptStartTime;
    @BindView(R.id.tvAcceptEndTime)
    TextView tvAcceptEndTime;
    @BindView(R.id.llAcceptTimeContent)
    LinearLayout llAcceptTimeContent;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    /**
     * Set by bind and dereferenced by commit, so bind must run before the commit button is tapped.
     */
    private OhCustomerChangeFragment frag;

    public OhCustomerChangeSearchHolder(Context context) {
        super(context);
    }

    public OhCustomerChangeSearchHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // Registration follows the window attachment, so an ActivityResultEvent posted while the
        // view is detached never reaches onEventMainThread and the area text is not updated.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        // Unregisters on each detach to match the register call above, so attach and detach cycles
        // never stack subscriptions.
        EventBusUtil.unregister(this);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_oh_costomer_change_search;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Links the main-type group to the sub-type group, whose visibility commit later reads to
        // decide whether sub-type labels are sent.
        stlMainType.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
            @Override
            public void onSingleSelect(SelectTypeBean selectBean) {
                super.onSingleSelect(selectBean);
                Label label = (Label) selectBean;
                // Only a selected label whose value is exactly "0" reveals the sub-type group. Any
                // other value hides it, but the sub-type selections stay as they were until reset.
                UIUtils.setVisibility("0".equals(label.value) ? View.VISIBLE : View.GONE, stlSubMainType);
            }
        });
        stlMainType.setOnSingleSelectTypeItemUnSelectListener(new SelectTypeLayout.OnSingleSelectTypeItemUnSelectListener() {
            @Override
            public void onUnSelect(SelectTypeBean unSelectTypeBean) {
                // Unselecting the main type hides the sub-type group, so its labels drop out of
                // the next commit.
                UIUtils.setVisibility(View.GONE, stlSubMainType);
            }
        });
        // Each call pairs a start field with its end field under the same label that commit passes
        // to checkTimeAndTip for that range.
        UIUtils.addTextListener(tvChangeStartTime, tvChangeEndTime, "转介");
        UIUtils.addTextListener(tvAcceptStartTime, tvAcceptEndTime, "接收");
        UIUtils.addTextListener(tvStartTime, tvEndTime,"最后维护日");
    }

    public void bind(OhCustomerChangeFragment frag) {
        this.frag = frag;
    }

    @OnClick({R.id.tvChangeStartTime, R.id.tvChangeEndTime, R.id.tvFromArea, R.id.tvCustomerType, R.id.tvFollowCustomerType, R.id.tvDemandType, R.id.tvFace, R.id.tvUse, R.id.tvHouseSize, R.id.tvHouseType, R.id.tvRentPrice, R.id.tvSalePrice, R.id.tvRest, R.id.tvCommit, R.id.tvOhDealStatus, R.id.tvAcceptStartTime, R.id.tvAcceptEndTime,R.id.tvStartTime, R.id.tvEndTime, R.id.tvMainType})
    public void onClick(View view) {
        switch (view.getId()) {
            // The time fields share the picker code below; each case only sets its own title
            case R.id.tvChangeStartTime:
            case R.id.tvChangeEndTime:
                timePickerTitle="转介时间";
            case R.id.tvAcceptStartTime:
            case R.id.tvAcceptEndTime:
                // The change-time cases fall through into this block, so the id test stops the
                // accept title from overwriting the title already set for them.
                if (view.getId() == R.id.tvAcceptStartTime || view.getId() == R.id.tvAcceptEndTime) {
                    timePickerTitle="接收时间";
                }
            case R.id.tvStartTime:
            case R.id.tvEndTime:
                // Same guard as above: a tap on a change or accept field reaches here by
                // fall-through and keeps its own title.
                if (view.getId() == R.id.tvStartTime || view.getId() == R.id.tvEndTime) {
                    timePickerTitle = "最后维护日";
                }
                // The picker's listener writes into this field, not into a captured view, so the
                // picker fills whichever time field was tapped last.
                tvTime = (TextView) view;
                // The picker is built on every tap, so the current text of the tapped field is
                // always passed as its initial date.
                pickerView = UIUtils.createTimePicker(_activity, timePickerTitle, tvTime.getText().toString().trim(), DateUtil.yyyyMMdd, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Writes the picked date with the same DateUtil.yyyyMMdd pattern used to
                        // read the initial date, so the text parses back when the picker is opened
                        // again.
                        tvTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                    }
                });
                // The title is set again before each show.
                pickerView.setTitleText(timePickerTitle);
                pickerView.show();
                break;
            case R.id.tvFromArea:
                // The area screen is opened for result with request code 200. The reply is handled
                // in onEventMainThread, not here.
                Intent intent2 = new Intent(_activity, FromeArea.class);
                intent2.putExtra("Title", "来自区域");
                _activity.startActivityForResult(intent2, 200);
                break;
            case R.id.tvCustomerType:
                // Toggling the header flips its selected state. The first tap selects the header
                // and hides the group, and a second tap shows it again.
                view.setSelected(!view.isSelected());
                UIUtils.setVisibility(view.isSelected() ? View.GONE : View.VISIBLE, stlCustomerType);
                break;
            case R.id.tvFollowCustomerType:
                view.setSelected(!view.isSelected());
                // The condition is written the other way round from the customer-type case but
                // gives the same result: a selected header means the group is hidden.
                UIUtils.setVisibility(!view.isSelected() ? View.VISIBLE : View.GONE, stlFollowCustomerType);
                break;
            case R.id.tvDemandType:
                view.setSelected(!view.isSelected());
                UIUtils.setVisibility(!view.isSelected() ? View.VISIBLE : View.GONE, stlDemandType);
                break;
            case R.id.tvFace:
                view.setSelected(!view.isSelected());
                UIUtils.setVisibility(!view.isSelected() ? View.VISIBLE : View.GONE, stlFace);
                break;
            case R.id.tvUse:
                view.setSelected(!view.isSelected());
                UIUtils.setVisibility(!view.isSelected() ? View.VISIBLE : View.GONE, stlUse);
                break;
            case R.id.tvHouseType:
                view.setSelected(!view.isSelected());
                UIUtils.setVisibility(!view.isSelected() ? View.VISIBLE : View.GONE, stlHouseType);
                break;
            case R.id.tvHouseSize:
                view.setSelected(!view.isSelected());
                UIUtils.setVisibility(!view.isSelected() ? View.VISIBLE : View.GONE, stlHouseSize);
                break;
            case R.id.tvRentPrice:
                view.setSelected(!view.isSelected());
                UIUtils.setVisibility(!view.isSelected() ? View.VISIBLE : View.GONE, stlRentPrice);
                break;
            case R.id.tvSalePrice:
                view.setSelected(!view.isSelected());
                UIUtils.setVisibility(!view.isSelected() ? View.VISIBLE : View.GONE, stlSalePrice);
                break;
            case R.id.tvOhDealStatus:
                view.setSelected(!view.isSelected());
                UIUtils.setVisibility(!view.isSelected() ? View.VISIBLE : View.GONE, stlOhDealStatus);
                break;
            case R.id.tvMainType:
                view.setSelected(!view.isSelected());
                UIUtils.setVisibility(!view.isSelected() ? View.VISIBLE : View.GONE, stlMainType);
                break;
            case R.id.tvRest:
                // reset only clears the panel. It does not touch the request bean or start a
                // request.
                reset();
                break;
            case R.id.tvCommit:
                commit();
                break;
        }
    }

    /**
     * Reads the panel into the fragment's request bean and starts a search. It does nothing when
     * any of the three date ranges fails its check.
     */
    private void commit() {
        // Reads the raw text without trimming, so an unpicked date is passed on as an empty
        // string, not null.
        String changeStartTime = tvChangeStartTime.getText().toString();
        String changeEndTime = tvChangeEndTime.getText().toString();
        // The three range checks are nested. The first one that fails stops the commit, and a
        // later range is checked only after the earlier ones pass.
        if (UIUtils.checkTimeAndTip(tvChangeStartTime, tvChangeEndTime, "转介")) {
            String acceptStartTime = tvAcceptStartTime.getText().toString();
            String acceptEndTime = tvAcceptEndTime.getText().toString();
            if (UIUtils.checkTimeAndTip(tvAcceptStartTime, tvAcceptEndTime, "接收")) {
                String startTime = tvStartTime.getText().toString();
                String endTime = tvEndTime.getText().toString();

                if (UIUtils.checkTimeAndTip(tvStartTime, tvEndTime,"最后维护日")) {
                    // The fragment's bean is changed in place. Every filter is written on each
                    // commit, set to null when empty, rather than only when the user sets it.
                    RequestCustomerChangeBean requestBean = frag.getRequestBean();
                    requestBean.getCustomer().setSn(etCustomerNum.getText().toString().trim());
                    requestBean.getCustomer().setName(etCustomerName.getText().toString().trim());
                    requestBean.getCustomer().setPhone(etPhone.getText().toString().trim());
                    requestBean.getTransfer().setName(etChangeUser.getText().toString().trim());
                    String fromArea = tvFromArea.getText().toString();
                    // The area text, built as two parts joined by a dash in onEventMainThread,
                    // becomes the customer city. An empty text is sent as null.
                    if (!TextUtils.isEmpty(fromArea)) {
                        requestBean.getCustomer().setCity(fromArea);
                    } else {
                        requestBean.getCustomer().setCity(null);
                    }
                    // Only the first selected label of each group is read, even if more than one
                    // is selected.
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
                    if (stlDemandType.getSelectData().size() > 0) {
                        Label label = (Label) stlDemandType.getSelectData().get(0);
                        // The demand type is written twice, at the top level of the bean and on
                        // its customer part, and both are cleared together when nothing is
                        // selected.
                        requestBean.setType(label.value);
                        requestBean.getCustomer().setType(label.value);
                    } else {
                        requestBean.getCustomer().setType(null);
                        requestBean.setType(null);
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
                    if (stlHouseSize.getSelectData().size() > 0) {
                        Label label = (Label) stlHouseSize.getSelectData().get(0);
                        // The size group, like the sale and rent price groups below, sends the
                        // label's label field and not its value, unlike the other groups.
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
                    // The six date strings are copied as read at the top of the method, so an
                    // unset bound goes out as an empty string.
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
                    // The condition list is rebuilt only while the sub-type group is shown, which
                    // happens only when main type "0" is selected. Otherwise the list is cleared.
                    requestBean.getCustomer().getChooseAccordCondition().clear();
                    // Visibility, not selection, decides here. For example, with main type "1"
                    // selected the sub-type group is hidden and nothing is added, even if some
                    // sub-types are still selected.
                    if (stlSubMainType.getVisibility() == View.VISIBLE) {
                        for (int i = 0; i < stlSubMainType.getSelectData().size(); i++) {
                            Label label = (Label) stlSubMainType.getSelectData().get(i);
                            requestBean.getCustomer().getChooseAccordCondition().add(label.value);
                        }
                    }
                    // Runs only after all three range checks have passed and every bean field has
                    // been written. The fragment receives the string "1".
                    frag.requestData("1");
                }
            }
        }
    }

    /**
     * Returns the panel to its first state: texts empty, every header unselected, every group
     * cleared and expanded, the sub-type group hidden and the scroll at the top.
     */
    private void reset() {
        etCustomerNum.setText("");
        etCustomerName.setText("");
        etPhone.setText("");
        etChangeUser.setText("");
        tvFromArea.setText("");
        tvChangeStartTime.setText("");
        tvChangeEndTime.setText("");
        tvAcceptStartTime.setText("");
        tvAcceptEndTime.setText("");
        tvStartTime.setText("");
        tvEndTime.setText("");
        // Unselecting the headers matches the expanded groups set below, since a selected header
        // means a collapsed group.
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
        // Shows all eleven header-driven groups again to agree with the headers unselected above.
        UIUtils.setVisibility(View.VISIBLE, stlCustomerType, stlFollowCustomerType, stlDemandType, stlFace, stlUse, stlHouseType, stlHouseSize, stlRentPrice, stlSalePrice,stlOhDealStatus,stlMainType);
        // The sub-type group is hidden because the main type has just been cleared, which matches
        // what the unselect listener does.
        UIUtils.setVisibility(View.GONE,stlSubMainType);
        // Scrolls back to the top so the first fields are in view after clearing.
        scrollView.scrollTo(0, 0);
    }

    /**
     * Every one of the twelve dictionary keys must be in the map, because a missing key returns
     * null and the getData call on it then throws.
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
        // The sub-type group gets its options here, but it stays hidden until main type "0" is
        // selected.
        stlSubMainType.setData(initDatas.get("om_customer_accord_condition").getData());
        stlOhDealStatus.setData(initDatas.get("一手成交状态").getData());
        stlMainType.setData(initDatas.get("购房资格").getData());
    }

    /**
     * Shared state for the time picker.
     */
    private TextView tvTime;
    /**
     * Rebuilt on every time-field tap, so it holds only the most recent picker.
     */
    private TimePickerView pickerView;
    /**
     * Each time case assigns this before the picker is built, so the picker title matches the
     * tapped pair of fields.
     */
    private String timePickerTitle = "选择时间";
    /**
     * Delivered on the main thread because it writes into a TextView, and only while the holder is
     * registered between attach and detach.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ActivityResultEvent event) {
        // Request code 200 matches the area screen started from the tvFromArea click. The result
        // must also carry result code 100, and any other pair is ignored.
        if (event.getRequestCode() == 200 && event.getResultCode() == 100) {
            AreaBean areaBean = (AreaBean) event.getData().getSerializableExtra("serializableExtra");
            if (areaBean != null) {
                // Joins the two area names with a dash, each passed through handleEmptyData with
                // an empty-string fallback. commit later sends this text as the customer city.
                tvFromArea.setText(StrOperateUtils.handleEmptyData(areaBean.fullName, "").concat("-").concat(StrOperateUtils.handleEmptyData(areaBean.name, "")));
            }
        }
    }
}
