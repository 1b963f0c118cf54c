/*
 * Builds the search panel for a sign data list. onLayoutAfter wires the start/end date pair and a
 * keyboard listener. bind hooks a SignDataListFragment, whose filter callback tracks the chosen
 * business type. onClick routes the commit, reset, status and date buttons. The approval status is
 * picked on a separate dictionary screen and comes back as a SelectDictTypeEvent, which is
 * received only while the view is attached, since EventBus registration follows attach and detach.
 * commit copies the fields into the fragment's shared RequestSignManagerBean and asks it to
 * reload, so bind must run before commit or the status callback.
 */
package com.cyleto.erp.holder;

import android.content.Context;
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
import com.cyleto.erp.Util.SoftKeyBoardListener;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.EmsApp;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestSignManagerBean;
import com.cyleto.erp.bean.ViewDictTypeBundleBean;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.fragment.SignDataListFragment;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignDataListSearchHolder extends BaseHolder {

    @BindView(R.id.etHouseName)
    EditText etHouseName;
    @BindView(R.id.llHouseName)
    LinearLayout llHouseName;
    @BindView(R.id.etHouseNum)
    EditText etHouseNum;
    @BindView(R.id.llHouseNum)
    LinearLayout llHouseNum;
    @BindView(R.id.etSaleUser)
    EditText etSaleUser;
    @BindView(R.id.llSaleUser)
    LinearLayout llSaleUser;
    @BindView(R.id.etBuyUser)
    EditText etBuyUser;
    @BindView(R.id.llBuyUser)
    LinearLayout llBuyUser;
    @BindView(R.id.etSaleUserPhone)
    EditText etSaleUserPhone;
    @BindView(R.id.llSaleUserPhone)
    LinearLayout llSaleUserPhone;
    @BindView(R.id.etBuyUserPhone)
    EditText etBuyUserPhone;
    @BindView(R.id.llBuyUserPhone)
    LinearLayout llBuyUserPhone;
    @BindView(R.id.tvCreateStartTime)
    TextView tvCreateStartTime;
    @BindView(R.id.tvCreateEndTime)
    TextView tvCreateEndTime;
    @BindView(R.id.llCreateTime)
    LinearLayout llCreateTime;
    @BindView(R.id.etCreateUser)
    EditText etCreateUser;
    @BindView(R.id.llCreateUser)
    LinearLayout llCreateUser;
    @BindView(R.id.etContractNum)
    EditText etContractNum;
    @BindView(R.id.llContractNum)
    LinearLayout llContractNum;
    @BindView(R.id.tvApplyStatus)
    TextView tvApplyStatus;
    @BindView(R.id.llApplyStatus)
    LinearLayout llApplyStatus;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tvRest)
    TextView tvRest;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.space)
    Space space;

    /**
     * Created lazily on the first date click and reused afterwards; tvTime tells its shared
     * callback which of the two date views to fill.
     */
    private TimePickerView pickerView;
    private TextView tvTime;
    /**
     * Set by bind; commit and the filter callback both read and write the request bean it owns.
     */
    private SignDataListFragment frag;
    /**
     * The lower edit text that had focus when the keyboard opened; focus is requested on it again
     * after the scroll.
     */
    private EditText currentFocus;
    /**
     * Reused list holding the current status Label, passed as the preselection to the dictionary
     * screen.
     */
    private ArrayList<Label> selectLabel = new ArrayList<>();
    /**
     * Layout params of the bottom spacer, created on the first keyboard show or hide and then
     * changed in place.
     */
    private LinearLayout.LayoutParams spaceParams;

    public SignDataListSearchHolder(Context context) {
        super(context);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // Registering on attach and unregistering on detach means status events reach this holder
        // only while its view is in a window.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    public SignDataListSearchHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_sign_data_list_search;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        UIUtils.addTextListener(tvCreateStartTime, tvCreateEndTime, "发起时间");

        SoftKeyBoardListener.setListener(_activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyBoardShow(int height) {
                // Grow the bottom spacer so the lower input fields can scroll above the keyboard
                if (etCreateUser.equals(_activity.getCurrentFocus()) || etContractNum.equals(_activity.getCurrentFocus())) {
                    // The cast holds because the check just above matched one of the two
                    // EditTexts.
                    currentFocus = (EditText) _activity.getCurrentFocus();
                    if (spaceParams == null) {
                        // Spacer height is keyboard height less TDevice.dpToPixel(40): with an 800
                        // px keyboard and 120 returned, the spacer becomes 680 px, giving the
                        // scroll view room to bring the last fields above the keyboard.
                        spaceParams = new LinearLayout.LayoutParams(0, height - TDevice.dpToPixel(40));
                    } else {
                        spaceParams.height = height - TDevice.dpToPixel(40);
                    }

                    space.setLayoutParams(spaceParams);
                    // The scroll to the bottom and the refocus are posted rather than run inline,
                    // after the spacer has been given its new params.
                    EmsApp.getInstance().post(new Runnable() {

                        @Override
                        public void run() {
                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                            UIUtils.requestEtFocus(currentFocus, true);
                        }
                    });
                }
            }

            @Override
            public void onKeyBoardHide(int height) {
                // The keyboard can hide before it was ever shown, so the params are created here
                // at zero height; setLayoutParams is called only when the spacer actually has
                // height to drop.
                if (spaceParams == null) {
                    spaceParams = new LinearLayout.LayoutParams(0, 0);
                }
                if (spaceParams.height != 0) {
                    spaceParams.height = 0;
                    space.setLayoutParams(spaceParams);
                }
            }
        });
    }

    /**
     * Stores the fragment and hooks its condition filter, so that a change of business type (title
     * 业务类型) resets the status chosen for the old type.
     */
    public void bind(SignDataListFragment frag) {
        this.frag = frag;
        frag.setConditionFilterListener(new ConditionFilterHolder.ConditionFilterListener() {
            @Override
            public void onFilter(String fistLevelTitle, String dictType, Label lable) {
                if ("业务类型".equals(fistLevelTitle)) {
                    if (lable != null) {
                        if ("全部".equals(lable.label)) {
                            tvApplyStatus.setTag(null);
                            tvApplyStatus.setText("全部");
                            frag.getRequestBean().setStatus(null);
                        } else if (!lable.equals(tvApplyStatus.getTag(R.id.tagKey))) {
                            tvApplyStatus.setTag(null);
                            tvApplyStatus.setText("");
                            frag.getRequestBean().setStatus(null);
                        }
                        tvApplyStatus.setTag(R.id.tagKey, lable);
                    } else {
                        tvApplyStatus.setTag(null);
                        tvApplyStatus.setText("全部");
                        tvApplyStatus.setTag(R.id.tagKey, null);
                        frag.getRequestBean().setStatus(null);
                    }
                }
            }

            @Override
            public void onRequestData(String dict) {
            }
        });
    }

    @OnClick({R.id.tvApplyStatus, R.id.tvCommit, R.id.tvCreateEndTime, R.id.tvCreateStartTime, R.id.tvRest})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCommit:
                commit();
                break;
            case R.id.tvRest:
                rest();
                break;
            case R.id.tvApplyStatus:
                // The status list depends on the business type, so with no type, or with 全部, a
                // toast is shown and no picker opens.
                Label businessTypeLabel = (Label) tvApplyStatus.getTag(R.id.tagKey);
                if (businessTypeLabel == null || "全部".equals(businessTypeLabel.label)) {
                    ToastUtil.showToast("请选择业务类型");
                    return;
                }

                selectLabel.clear();
                if (tvApplyStatus.getTag() != null) {
                    selectLabel.add((Label) tvApplyStatus.getTag());
                }
                // The dictionary type follows the business type value: "4" opens
                // oa_sh_deal_report_status, and any other value opens act_sh_process_status_new.
                // The tag and title set here must match the check in onEventMainThread, or the
                // selection is ignored when it comes back.
                UIHelper.showDictType(_activity,
                        new ViewDictTypeBundleBean()
                                .setTitle("审批状态")
                                .setTag(getClass().getSimpleName())
                                .setSelectDatas(selectLabel)
                                .setType(
                                        "4".equals(businessTypeLabel.value) ?
                                                "oa_sh_deal_report_status" :
                                                "act_sh_process_status_new"));
                break;
            case R.id.tvCreateStartTime:
            case R.id.tvCreateEndTime:
                // Both date views share one picker, so the clicked view is recorded first and the
                // callback writes into whichever view opened it.
                tvTime = (TextView) view;
                if (pickerView == null) {
                    // The initial date text is read only when the picker is first built.
                    pickerView = UIUtils.createTimePicker(_activity, "发起时间", tvTime.getText().toString().trim(),
                            DateUtil.yyyyMMdd, new OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {
                                    tvTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                                }
                            });
                }
                pickerView.show();
                break;

        }
    }

    /**
     * Reads each field, trimmed. Only if checkTimeAndTip accepts the date range are the values
     * written into the fragment's request bean and a reload started; otherwise the bean is left as
     * it was.
     */
    private void commit() {
        RequestSignManagerBean requestBean = frag.getRequestBean();

        String houseName = etHouseName.getText().toString().trim();
        String houseNum = etHouseNum.getText().toString().trim();
        String saleUser = etSaleUser.getText().toString().trim();
        String buyUser = etBuyUser.getText().toString().trim();
        String saleUserPhone = etSaleUserPhone.getText().toString().trim();
        String buyUserPhone = etBuyUserPhone.getText().toString().trim();
        String createStartTime = tvCreateStartTime.getText().toString().trim();
        String createEndTime = tvCreateEndTime.getText().toString().trim();
        String createUser = etCreateUser.getText().toString().trim();
        String contractNum = etContractNum.getText().toString().trim();

        if (UIUtils.checkTimeAndTip(tvCreateStartTime, tvCreateEndTime, "发起")) {
            // Each value passes through handleEmptyData with null as its fallback before it is
            // stored.
            requestBean.getHouse().setSourceName(StrOperateUtils.handleEmptyData(houseName, null));
            requestBean.getHouse().setSn(StrOperateUtils.handleEmptyData(houseNum, null));
            requestBean.setLaName(StrOperateUtils.handleEmptyData(saleUser, null));
            requestBean.setBuName(StrOperateUtils.handleEmptyData(buyUser, null));
            requestBean.setLaPhone(StrOperateUtils.handleEmptyData(saleUserPhone, null));
            requestBean.setBuPhone(StrOperateUtils.handleEmptyData(buyUserPhone, null));
            requestBean.setStartCreateDate(StrOperateUtils.handleEmptyData(createStartTime, null));
            requestBean.setEndCreateDate(StrOperateUtils.handleEmptyData(createEndTime, null));
            requestBean.getCreateBy().setName(StrOperateUtils.handleEmptyData(createUser, null));
            requestBean.setContractSn(StrOperateUtils.handleEmptyData(contractNum, null));
            // The status comes from the plain tag set by the dictionary event; with no tag, the
            // request carries no status filter.
            if (tvApplyStatus.getTag() != null) {
                requestBean.setStatus(((Label) tvApplyStatus.getTag()).value);
            } else {
                requestBean.setStatus(null);
            }
            // Called only after the bean is filled, so the reload uses the conditions just
            // written.
            frag.requestData("1");
        }
    }

    /**
     * Clears the visible inputs and the status Label; the business type under tagKey and the
     * request bean keep their values until the next filter change or commit.
     */
    private void rest() {
        etHouseName.setText("");
        etHouseNum.setText("");
        etSaleUser.setText("");
        etBuyUser.setText("");
        etSaleUserPhone.setText("");
        etBuyUserPhone.setText("");
        tvCreateStartTime.setText("");
        tvCreateEndTime.setText("");
        etCreateUser.setText("");
        etContractNum.setText("");
        tvApplyStatus.setText("");
        tvApplyStatus.setTag(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        if (getClass().getSimpleName().equals(event.getTag()) && "审批状态".equals(event.getTitle())) {
            tvApplyStatus.setText(event.getLabelTxt());
            tvApplyStatus.setTag(event.getLabel());
        }
    }
}
