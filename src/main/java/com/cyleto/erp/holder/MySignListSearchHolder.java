/*
 * Drives a search form for a list screen: it reads ten text inputs, a date range and an
 * approval-status choice, writes them into the RequestSignManagerBean owned by the bound
 * MySignListFragment, and asks that fragment to reload from page "1". bind must be called before
 * commit or a business-type change can work, since both go through frag. The status list opens as
 * a separate screen through UIHelper.showDictType, and the answer comes back as a
 * SelectDictTypeEvent, received only while the view is attached. tvApplyStatus carries two tags:
 * the plain tag holds the chosen status Label, and the R.id.tagKey tag holds the business-type
 * Label pushed in by the fragment's filter.
 */
package com.cyleto.erp.holder;

import android.content.Context;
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
import com.cyleto.erp.fragment.MySignListFragment;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MySignListSearchHolder extends BaseHolder {

    /**
     * Layout params for the bottom Space, reused across keyboard events: created on the first show
     * or hide, then only resized.
     */
    private LinearLayout.LayoutParams spaceParams;
    /**
     * The lower EditText that had focus when the keyboard opened, kept so the posted Runnable can
     * refocus it after scrolling.
     */
    private EditText currentFocus;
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
     * A single picker is built on the first date click and reused for both date fields; its
     * listener writes into tvTime, so it fills whichever field was tapped last.
     */
    private TimePickerView pickerView;
    /**
     * The date TextView most recently tapped, read by the shared picker's listener.
     */
    private TextView tvTime;
    private MySignListFragment frag;
    /**
     * Reused list passed as the status picker's preselection; it is cleared before each use, so it
     * holds at most the current status Label.
     */
    private ArrayList<Label> selectLabel=new ArrayList<>();

    public MySignListSearchHolder(Context context) {
        super(context);
    }

    public MySignListSearchHolder(Context context, ViewGroup root) {
        super(context, root);
    }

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
        return R.layout.view_my_sign_list_search;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        UIUtils.addTextListener(tvCreateStartTime, tvCreateEndTime, "发起时间");
        SoftKeyBoardListener.setListener(_activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyBoardShow(int height) {
                // Grow the bottom space so the lower input fields stay visible above the keyboard
                if (etCreateUser.equals(_activity.getCurrentFocus()) || etContractNum.equals(_activity.getCurrentFocus())) {
                    // Reached only when one of the two lowest inputs has focus; the Space height
                    // is the keyboard height less 40 dp, so an 800 px keyboard where 40 dp is 120
                    // px gives a 680 px Space.
                    currentFocus = (EditText) _activity.getCurrentFocus();
                    if (spaceParams == null) {
                        spaceParams = new LinearLayout.LayoutParams(0, height - TDevice.dpToPixel(40));
                    } else {
                        spaceParams.height = height - TDevice.dpToPixel(40);
                    }
                    space.setLayoutParams(spaceParams);
                    // The scroll and refocus are posted instead of run inline, so they follow the
                    // change to the Space height; scrolling to the bottom first and then
                    // refocusing keeps the focused field above the keyboard.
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
                // On hide the Space shrinks back to zero; params are also created here in case the
                // keyboard hides before it was ever shown, and setLayoutParams runs only when the
                // height actually changes.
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
     * Stores the fragment whose request bean and reload this form drives, and listens to its
     * business-type filter so the status field stays consistent with the chosen type.
     */
    public void bind(MySignListFragment frag) {
        this.frag = frag;
        frag.setConditionFilterListener(new ConditionFilterHolder.ConditionFilterListener() {
            @Override
            public void onFilter(String fistLevelTitle, String dictType, Label lable) {
                // Only the business-type filter matters here; other first-level titles are
                // ignored.
                if ("业务类型".equals(fistLevelTitle)) {
                    if (lable != null) {
                        // Choosing "全部" shows "全部" and clears the status from the request;
                        // choosing a label different from the one stored under R.id.tagKey blanks
                        // the status, because the status list depends on the type; choosing the
                        // same label keeps the status.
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
                        // A null label resets the status display to "全部" and also drops the stored
                        // business type.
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


    /**
     * Routes the five bound clicks by view id; both date fields share one branch and the single
     * picker.
     */
    @OnClick({R.id.tvCreateStartTime, R.id.tvCreateEndTime, R.id.tvApplyStatus, R.id.tvRest, R.id.tvCommit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCreateStartTime:
            case R.id.tvCreateEndTime:
                tvTime = (TextView) view;
                // The text now shown in the tapped field, used to position a reused picker.
                String currentDate = tvTime.getText().toString().trim();
                if (pickerView == null) {
                    pickerView = UIUtils.createTimePicker(_activity, "发起时间", tvTime.getText().toString().trim(), DateUtil.yyyyMMdd, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tvTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                        }
                    });
                } else {
                    // The picker defaults to today; the field's date replaces that only when the
                    // text is non-empty and DateUtil.convertTimeToLong returns non-zero, so empty
                    // or unparsable text opens the picker on the current date.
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
            case R.id.tvApplyStatus:
                // The status list is offered only once a concrete business type is chosen; a null
                // type or "全部" stops here with a toast.
                Label businessTypeLabel= (Label) tvApplyStatus.getTag(R.id.tagKey);
                if(businessTypeLabel==null|| "全部".equals(businessTypeLabel.label)){
                    ToastUtil.showToast("请选择业务类型");
                    return;
                }
                // The current status Label, if any, is passed so the picker can show it as
                // selected.
                selectLabel.clear();
                if(tvApplyStatus.getTag()!=null){
                    selectLabel.add((Label) tvApplyStatus.getTag());
                }
                // The tag (this class's simple name) and the title "审批状态" are the two values
                // onEventMainThread matches on, so they must stay in step; a business type whose
                // value is "4" uses a different dictionary type from all others.
                UIHelper.showDictType(_activity,new ViewDictTypeBundleBean()
                        .setTitle("审批状态")
                        .setTag(getClass().getSimpleName())
                        .setSelectDatas(selectLabel)
                        .setType("4".equals(businessTypeLabel.value)?"oa_sh_deal_report_status":"act_sh_process_status_new"));
                break;
            case R.id.tvRest:
                rest();
                break;
            case R.id.tvCommit:
                commit();
                break;
        }
    }

    /**
     * Reads every input trimmed and, only when UIUtils.checkTimeAndTip returns true for the date
     * range, copies each one into the fragment's request bean through
     * StrOperateUtils.handleEmptyData with null as the fallback, then reloads from page "1";
     * otherwise nothing is written.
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
        if(UIUtils.checkTimeAndTip(tvCreateStartTime,tvCreateEndTime,"发起")){
            requestBean.getHouse().setSourceName(StrOperateUtils.handleEmptyData(houseName,null));
            requestBean.getHouse().setSn(StrOperateUtils.handleEmptyData(houseNum,null));
            requestBean.setLaName(StrOperateUtils.handleEmptyData(saleUser,null));
            requestBean.setBuName(StrOperateUtils.handleEmptyData(buyUser,null));
            requestBean.setLaPhone(StrOperateUtils.handleEmptyData(saleUserPhone,null));
            requestBean.setBuPhone(StrOperateUtils.handleEmptyData(buyUserPhone,null));
            requestBean.setStartCreateDate(StrOperateUtils.handleEmptyData(createStartTime,null));
            requestBean.setEndCreateDate(StrOperateUtils.handleEmptyData(createEndTime,null));
            requestBean.getCreateBy().setName(StrOperateUtils.handleEmptyData(createUser,null));
            requestBean.setContractSn(StrOperateUtils.handleEmptyData(contractNum,null));
            // The status comes from the plain tag set by onEventMainThread; with no tag the status
            // filter is cleared.
            if(tvApplyStatus.getTag()!=null){
                requestBean.setStatus(((Label)tvApplyStatus.getTag()).value);
            }else{
                requestBean.setStatus(null);
            }
            frag.requestData("1");
        }
    }

    /**
     * Clears the inputs and the chosen status; the business type under R.id.tagKey and the request
     * bean are left as they are, so the cleared values reach the request only on the next commit.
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

    //审批状态回调事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // Events meant for other holders or other dictionary pickers are ignored by checking both
        // the tag and the title sent from onClick.
        if (getClass().getSimpleName().equals(event.getTag()) && "审批状态".equals(event.getTitle())) {
            tvApplyStatus.setText(event.getLabelTxt());
            tvApplyStatus.setTag(event.getLabel());
        }
    }
}
