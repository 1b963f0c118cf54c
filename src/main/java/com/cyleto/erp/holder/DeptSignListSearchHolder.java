/*
 * Runs the search panel for a department sign list: it collects the text filters, a range of start
 * dates and an approval status, and applies them to the list fragment's request. bind must be
 * called first, because it stores the fragment that commit writes into and installs the filter
 * listener. That listener keeps the chosen business type on tvApplyStatus under R.id.tagKey. The
 * approval status choice comes back as an EventBus event and is stored in the plain tag of the
 * same view. The holder is registered with EventBus only while it is attached to a window. A
 * keyboard listener grows a spacer so that the two lowest inputs can scroll above the keyboard.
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
import com.cyleto.erp.fragment.DeptSignListFragment;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeptSignListSearchHolder extends BaseHolder {
    @BindView(R.id.tvRest)
    TextView tvRest;
    @BindView(R.id.tvApplyStatus)
    TextView tvApplyStatus;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tvCreateStartTime)
    TextView tvCreateStartTime;

    @BindView(R.id.tvCreateEndTime)
    TextView tvCreateEndTime;
    @BindView(R.id.etCreateUser)
    EditText etCreateUser;
    @BindView(R.id.llCreateUser)
    LinearLayout llCreateUser;
    @BindView(R.id.etContractNum)
    EditText etContractNum;
    @BindView(R.id.llContractNum)
    LinearLayout llContractNum;
    @BindView(R.id.llCreateTime)
    LinearLayout llCreateTime;
    @BindView(R.id.llApplyStatus)
    LinearLayout llApplyStatus;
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
    @BindView(R.id.space)
    Space space;
    /**
     * The picker is built once and shared by both date fields; tvTime records which field the next
     * chosen date is written into.
     */
    private TimePickerView pickerView;
    private TextView tvTime;
    /**
     * This is the input that had focus when the keyboard opened; it gets focus again after the
     * scroll that the keyboard listener posts.
     */
    private EditText currentFocus;
    /**
     * One LayoutParams object is reused for the spacer; null means the keyboard listener has not
     * run yet.
     */
    private LinearLayout.LayoutParams spaceParams;
    /**
     * Set only by bind; commit calls methods on it, so it fails if bind was not called.
     */
    private DeptSignListFragment frag;

    public DeptSignListSearchHolder(Context context) {
        super(context);
    }

    public DeptSignListSearchHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }
    /**
     * Registering on attach and unregistering on detach means dictionary replies are only received
     * while the panel is on screen.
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
        return R.layout.view_dept_sign_list_search;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        UIUtils.addTextListener(tvCreateStartTime, tvCreateEndTime, "发起时间");
        SoftKeyBoardListener.setListener(_activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyBoardShow(int height) {
                // Padding is added only when etCreateUser or etContractNum has focus. The spacer
                // height is the keyboard height minus 40dp: for example, with a 700px keyboard and
                // 40dp converting to 80px, the spacer is 620px.
                if (etCreateUser.equals(_activity.getCurrentFocus()) || etContractNum.equals(_activity.getCurrentFocus())) {
                    currentFocus = (EditText) _activity.getCurrentFocus();
                    if (spaceParams == null) {
                        spaceParams = new LinearLayout.LayoutParams(0, height - TDevice.dpToPixel(40));
                    } else {
                        spaceParams.height = (height - TDevice.dpToPixel(40));
                    }
                    space.setLayoutParams(spaceParams);

                    // The scroll is posted so that it runs after the new spacer height has been
                    // laid out; scrolling at once would use the old content height.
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
                //键盘隐藏
                if (spaceParams == null) {
                    spaceParams = new LinearLayout.LayoutParams(0, 0);
                }
                // The spacer is reset only when it currently has height, which avoids a layout
                // pass on every hide callback.
                if (spaceParams.height != 0) {
                    spaceParams.height = 0;
                    space.setLayoutParams(spaceParams);
                }

            }
        });
    }

    /**
     * One handler serves five controls and switches on the tapped view's id.
     */
    @OnClick({R.id.tvRest, R.id.tvApplyStatus, R.id.tvCommit, R.id.tvCreateStartTime, R.id.tvCreateEndTime})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvRest:
                rest();
                break;
            case R.id.tvApplyStatus:
                // R.id.tagKey holds the business type label that the fragment's filter set in
                // bind. The status list depends on it, so the dialog is refused when none is set
                // or when it is "全部".
                Label businessTypeLabel = (Label) tvApplyStatus.getTag(R.id.tagKey);
                if (businessTypeLabel == null || "全部".equals(businessTypeLabel.label)) {
                    ToastUtil.showToast("请选择业务类型");
                    return;
                }
                // The shared selection list is refilled with the current status, if any, so that
                // the dialog opens with it preselected.
                selectLabel.clear();
                if (tvApplyStatus.getTag() != null) {
                    selectLabel.add((Label) tvApplyStatus.getTag());
                }
                // The class's simple name is passed as the tag, so onEventMainThread accepts only
                // replies to this dialog. A business type value of "4" selects
                // oa_sh_deal_report_status; any other value selects act_sh_process_status_new.
                UIHelper.showDictType(_activity, new ViewDictTypeBundleBean().setTitle("审批状态")
                        .setTag(getClass().getSimpleName())
                        .setSelectDatas(selectLabel)
                        .setType("4".equals(businessTypeLabel.value) ? "oa_sh_deal_report_status" : "act_sh_process_status_new"));
                break;
            case R.id.tvCommit:
                commit();
                break;
            case R.id.tvCreateStartTime:
            case R.id.tvCreateEndTime:
                // The tapped field is recorded before the picker is shown, so the shared picker
                // writes into whichever field was tapped. The picker's initial text and title come
                // from the first creation only.
                tvTime = (TextView) view;
                if (pickerView == null) {
                    pickerView = UIUtils.createTimePicker(_activity, "发起时间", tvTime.getText().toString().trim(), DateUtil.yyyyMMdd, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tvTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                        }
                    });
                }
                pickerView.show();
        }
    }

    /**
     * Copies every filter into the fragment's request bean, then asks the fragment to reload with
     * "1". Each text value is trimmed and passed through handleEmptyData with null as its
     * fallback.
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
        // The date range is checked before any bean field changes, so a rejected range leaves the
        // previous request untouched.
        if (!UIUtils.checkTimeAndTip(tvCreateStartTime, tvCreateEndTime, "发起")) {
            return;
        }
        requestBean.getHouse().setSourceName(StrOperateUtils.handleEmptyData(houseName, null));
        requestBean.getHouse().setSn(StrOperateUtils.handleEmptyData(houseNum, null));
        requestBean.setLaName(StrOperateUtils.handleEmptyData(saleUser, null));
        requestBean.setBuName(StrOperateUtils.handleEmptyData(buyUser, null));
        requestBean.setLaPhone(StrOperateUtils.handleEmptyData(saleUserPhone, null));
        requestBean.setBuPhone(StrOperateUtils.handleEmptyData(buyUserPhone, null));
        requestBean.setStartCreateDate(StrOperateUtils.handleEmptyData(createStartTime, null));
        requestBean.setEndCreateDate(StrOperateUtils.handleEmptyData(createEndTime, null));
        // getHouse() above and getCreateBy() here must return existing objects, because their
        // setters are called directly on the results.
        requestBean.getCreateBy().setName(StrOperateUtils.handleEmptyData(createUser, null));
        requestBean.setContractSn(StrOperateUtils.handleEmptyData(contractNum, null));
        // The plain tag holds the chosen approval status label; it is null when nothing was chosen
        // or after the business type changed.
        if (tvApplyStatus.getTag() != null) {
            requestBean.setStatus(((Label)tvApplyStatus.getTag()).value);
        } else {
            requestBean.setStatus(null);
        }
        frag.requestData("1");
    }

    /**
     * This clears the inputs and the chosen status but keeps the business type under R.id.tagKey.
     * It also does not reload the list; the user must commit for the cleared filters to apply.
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

    /**
     * This list is reused for every dialog opening and holds at most the one current status.
     */
    private ArrayList<Label> selectLabel = new ArrayList<>();
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // Replies to dialogs opened by other classes share the event type, so they are rejected by
        // comparing the tag.
        if(!getClass().getSimpleName().equals(event.getTag())) {
            return;
        }
        // Only the approval status dialog is handled; the label text is shown and the Label object
        // is kept in the plain tag for commit.
        if("审批状态".equals(event.getTitle())) {
            tvApplyStatus.setText(event.getLabelTxt());
            tvApplyStatus.setTag(event.getLabel());
        }
    }
    /**
     * Stores the fragment and makes this holder react to its filter bar, so that the status choice
     * stays consistent with the business type.
     */
    public void bind(DeptSignListFragment fragment) {
        this.frag = fragment;
        frag.setConditionFilterListener(new ConditionFilterHolder.ConditionFilterListener() {
            @Override
            public void onRequestData(String dict) {
            }

            @Override
            public void onFilter(String firstLevelTitle, String dictType, Label label) {
                // Only the "业务类型" filter matters here; all other filters are ignored.
                if("业务类型".equals(firstLevelTitle)) {
                    if (label != null ) {
                        // Choosing "全部" clears the status and shows "全部". Choosing a business type
                        // that differs from the stored one clears the status and shows empty text.
                        // Choosing the same type keeps the current status.
                        if ("全部".equals(label.label)) {
                            tvApplyStatus.setTag(null);
                            tvApplyStatus.setText("全部");
                            fragment.getRequestBean().setStatus(null);
                        } else if (!label.equals(tvApplyStatus.getTag(R.id.tagKey))) {
                            tvApplyStatus.setTag(null);
                            tvApplyStatus.setText("");
                            fragment.getRequestBean().setStatus(null);
                        }
                        // The new business type is stored after the checks, because the comparison
                        // above needs the previous value.
                        tvApplyStatus.setTag(R.id.tagKey, label);
                    } else {
                        // A null label is handled like "全部" and also removes the stored business
                        // type, so tapping the status field then shows the prompt to choose a
                        // business type.
                        tvApplyStatus.setTag(null);
                        tvApplyStatus.setText("全部");
                        tvApplyStatus.setTag(R.id.tagKey, null);

                        fragment.getRequestBean().setStatus(null);
                    }
                }
            }
        });
    }


}
