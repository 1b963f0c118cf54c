/*
 * Shows a filter form for settlement achievement records and hands the chosen criteria back
 * through the SearchSettlementAchievementEvent singleton. On layout it restores the last request
 * and type stored in that singleton, then the user picks a department, a role name, a type from a
 * dictionary picker, one of three flag options, and optional month and day ranges. The picker
 * answers through a SelectDictTypeEvent, and the result is kept in lable. The flag choice is kept
 * as tags: llAchievement's tag holds the selected TextView, and that view's own tag holds the flag
 * string. Submit checks the ranges, builds a RequestSettlementAchievementBean and passes it to the
 * singleton. When a SearchSettlementAchievementEvent arrives, the screen closes.
 */
package com.cyleto.erp.dealreport;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestSettlementAchievementBean;
import com.cyleto.erp.event.SearchSettlementAchievementEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.view.TitleView;
import com.quick.core.util.common.DateUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

public class SearchAchievementActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.etDepartment)
    EditText etDepartment;
    @BindView(R.id.etOffice)
    EditText etOffice;
    @BindView(R.id.llDepartment)
    LinearLayout llDepartment;
    @BindView(R.id.tvAchievementAll)
    TextView tvAchievementAll;
    @BindView(R.id.tvAchievementOne)
    TextView tvAchievementOne;
    @BindView(R.id.tvAchievementTwo)
    TextView tvAchievementTwo;
    @BindView(R.id.llAchievement)
    LinearLayout llAchievement;
    @BindView(R.id.tvDealStartMonth)
    TextView tvDealStartMonth;
    @BindView(R.id.tvDealEndMonth)
    TextView tvDealEndMonth;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvSelectType)
    TextView tvSelectType;
    @BindView(R.id.llSelectType)
    LinearLayout llSelectType;
    /**
     * Type last picked in the dictionary picker or restored from the singleton; it stays null
     * until then, and its value becomes the request's calculateType.
     */
    private Label lable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed for both @Subscribe methods below and is undone in onDestroy.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public void finish() {
        // Every close goes through here, both the cancel button and the event subscriber, so each
        // one gets the same closing animation.
        super.finish();
        //设置页面切换动画
        overridePendingTransition(0, R.anim.anim_activity_close);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_search_achievement;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        setStatusBar(R.color.blue);
        // The left text acts as a cancel button that closes the screen without sending anything.
        titleView.setTitle("结算业绩筛选", -1)
                .setLeftTxt(-1, "取消").setLeftTxtClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setBgRes(R.mipmap.tab_lan);
        // The watchers only warn with a toast and leave the text as it is; submit repeats the
        // check and blocks the send. Here end holds the parsed start month and start1 the parsed
        // end month, so a start month of 5 and an end month of 3 in the same year trigger the
        // warning.
        tvDealStartMonth.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String endTime = tvDealEndMonth.getText().toString();
                String startTime = tvDealStartMonth.getText().toString();
                if (endTime.length() > 0 && startTime.length() > 0) {
                    long end = DateUtil.convertTimeToLong(startTime, "yyyy-MM");
                    long start1 = DateUtil.convertTimeToLong(endTime, "yyyy-MM");
                    if (end > start1) {
                        Utils.showToast("开始月份不能大于结束月份");
                    }
                }
            }
        });
        // Both month fields are watched because changing either one can make the range invalid.
        tvDealEndMonth.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String endTime = tvDealEndMonth.getText().toString();
                String startTime = tvDealStartMonth.getText().toString();
                if (endTime.length() > 0 && startTime.length() > 0) {
                    long end = DateUtil.convertTimeToLong(startTime, "yyyy-MM");
                    long start1 = DateUtil.convertTimeToLong(endTime, "yyyy-MM");
                    if (end > start1) {
                        Utils.showToast("开始月份不能大于结束月份");
                    }
                }
            }
        });
        // The same start-after-end check for the day fields, parsed with a full yyyy-MM-dd
        // pattern.
        tvStartTime.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String endTime = tvEndTime.getText().toString();
                String startTime = tvStartTime.getText().toString();
                if (endTime.length() > 0 && startTime.length() > 0) {
                    long end = DateUtil.convertTimeToLong(startTime, "yyyy-MM-dd");
                    long start1 = DateUtil.convertTimeToLong(endTime, "yyyy-MM-dd");
                    if (end > start1) {
                        Utils.showToast("开始时间不能大于结束时间");
                    }
                }
            }
        });
        tvEndTime.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String endTime = tvEndTime.getText().toString();
                String startTime = tvStartTime.getText().toString();
                if (endTime.length() > 0 && startTime.length() > 0) {
                    long end = DateUtil.convertTimeToLong(startTime, "yyyy-MM-dd");
                    long start1 = DateUtil.convertTimeToLong(endTime, "yyyy-MM-dd");
                    if (end > start1) {
                        Utils.showToast("开始时间不能大于结束时间");
                    }
                }
            }
        });
        // Restores the last submitted filter. Its office object must be non-null, because its name
        // is read directly. The month and day fields are not filled back in.
        if (SearchSettlementAchievementEvent.getInstance().getRequestBean() != null) {
            RequestSettlementAchievementBean requestBean = SearchSettlementAchievementEvent.getInstance().getRequestBean();
            etDepartment.setText(requestBean.getOffice().getName());
            etOffice.setText(requestBean.getRoleName());


            // The type is restored separately because submit stores it on the singleton apart from
            // the bean.
            if (SearchSettlementAchievementEvent.getInstance().getCalculateType() != null) {
                lable = SearchSettlementAchievementEvent.getInstance().getCalculateType();
                tvSelectType.setText(lable.label);
            }


            // The flag maps as "0" to option One and "1" to option Two; anything else, null
            // included, selects All. Calling equals on the literal keeps a null flag from
            // throwing.
            if ("0".equals(requestBean.getShFlag())) {
                renderAchievementUI(tvAchievementOne);
            } else if ("1".equals(requestBean.getShFlag())) {
                renderAchievementUI(tvAchievementTwo);
            } else {
                renderAchievementUI(tvAchievementAll);
            }
        } else {
            // With no earlier request, All is selected. This first call also sets up the flag tags
            // that submit reads.
            renderAchievementUI(tvAchievementAll);
        }

    }

    @OnClick({R.id.tvAchievementAll, R.id.tvAchievementOne, R.id.tvAchievementTwo, R.id.tvDealStartMonth, R.id.tvDealEndMonth,
            R.id.tvStartTime, R.id.tvEndTime, R.id.tvSubmit, R.id.llSelectType})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 年月
            case R.id.tvDealStartMonth:
                // The pickers write their result into the tapped view, which fires the range
                // watchers set up in onLayoutAfter.
                Utils.showDatePickerYearAndDay(_activity, (TextView) v);
                break;
            case R.id.tvDealEndMonth:
                Utils.showDatePickerYearAndDay(_activity, (TextView) v);
                break;
            // 日期
            case R.id.tvStartTime:
                Utils.showDatePicker(_activity, (TextView) v);
                break;
            case R.id.tvEndTime:
                Utils.showDatePicker(_activity, (TextView) v);
                break;
            case R.id.tvAchievementAll:
                renderAchievementUI(tvAchievementAll);
                break;
            case R.id.tvAchievementOne:
                renderAchievementUI(tvAchievementOne);
                break;
            case R.id.tvAchievementTwo:
                renderAchievementUI(tvAchievementTwo);
                break;
            case R.id.tvSubmit: {
                // Each submit builds a fresh bean that asks for the first page of 10 rows.
                RequestSettlementAchievementBean requestBean = RequestSettlementAchievementBean.createRequestBean();
                requestBean.setPageSize("10");
                requestBean.setPageNo("1");
                // Reads the flag through two tags: the selected TextView, then its string tag ("",
                // "0" or "1"). This works because onLayoutAfter always selects an option first.
                requestBean.setShFlag((String) ((TextView) llAchievement.getTag()).getTag());

                // Department and role are trimmed and only set when not blank, so the bean keeps
                // whatever createRequestBean put there.
                if (!TextUtils.isEmpty(etDepartment.getText().toString().trim())) {
                    requestBean.getOffice().setName(etDepartment.getText().toString().trim());
                }
                if (!TextUtils.isEmpty(etOffice.getText().toString().trim())) {
                    requestBean.setRoleName(etOffice.getText().toString().trim());
                }


                if (lable != null) {
                    requestBean.setCalculateType(lable.value);
                    // The whole Label is stored as well, so reopening the screen can show its text
                    // again.
                    SearchSettlementAchievementEvent.getInstance().setCalculateType(lable);
                }

                String startMonth = tvDealStartMonth.getText().toString();
                String endMonth = tvDealEndMonth.getText().toString();
                String endTime = tvEndTime.getText().toString();
                String startTime = tvStartTime.getText().toString();

                // Range checks run only when both ends are filled in; a reversed range shows the
                // toast and returns before anything is sent.
                if (!TextUtils.isEmpty(startMonth) && !TextUtils.isEmpty(endMonth)) {
                    long end = DateUtil.convertTimeToLong(startMonth, "yyyy-MM");
                    long start1 = DateUtil.convertTimeToLong(endMonth, "yyyy-MM");
                    if (end > start1) {
                        Utils.showToast("开始月份不能大于结束月份");
                        return;
                    }
                }
                if (!TextUtils.isEmpty(endTime) && !TextUtils.isEmpty(startTime)) {
                    long endtime = DateUtil.convertTimeToLong(startTime, "yyyy-MM-dd");
                    long start = DateUtil.convertTimeToLong(endTime, "yyyy-MM-dd");
                    if (endtime > start) {
                        Utils.showToast("开始时间不能大于结束时间");
                        return;
                    }
                }
                // Each bound is optional, so one-sided ranges are sent as they are.
                if (!TextUtils.isEmpty(startMonth)) {
                    requestBean.setMonth(startMonth);
                }

                if (!TextUtils.isEmpty(endMonth)) {
                    requestBean.setEndMonth(endMonth);
                }

                if (!TextUtils.isEmpty(startTime)) {
                    requestBean.setBeginDate(startTime);
                }
                if (!TextUtils.isEmpty(endTime)) {
                    requestBean.setEndDate(endTime);
                }
                // The subscriber for SearchSettlementAchievementEvent at the end of this class
                // closes the screen when that event is delivered.
                SearchSettlementAchievementEvent.getInstance().send(requestBean);
            }
            break;
            case R.id.llSelectType:
                // The title passed here must equal the one checked in the SelectDictTypeEvent
                // handler, or the picked type is ignored.
                UIHelper.showDictType(_activity, "业绩类型", "", "oa_brokerage_calc_type");
                break;
        }
    }

    /**
     * Makes the three options behave like radio buttons. Selecting the current choice again
     * returns early, so nothing is redrawn. Otherwise the new view is recorded and gets the
     * checked icon, and the other two get the unchecked icon. For example, choosing option One
     * sets llAchievement's tag to it, checks One and unchecks All and Two, and a later submit
     * sends shFlag "0".
     */
    private void renderAchievementUI(TextView tv) {
        if (tv.equals(llAchievement.getTag())) {
            return;
        }
        llAchievement.setTag(tv);
        // The flag strings are set once, on the first call; after that all three tags are
        // non-null.
        if (tvAchievementAll.getTag() == null || tvAchievementOne.getTag() == null || tvAchievementTwo.getTag() == null) {
            tvAchievementAll.setTag("");
            tvAchievementOne.setTag("0");
            tvAchievementTwo.setTag("1");
        }
        tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_check, 0, 0, 0);
        if (tv.equals(tvAchievementAll)) {
            tvAchievementOne.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_un_check, 0, 0, 0);
            tvAchievementTwo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_un_check, 0, 0, 0);
        } else if (tv.equals(tvAchievementOne)) {
            tvAchievementAll.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_un_check, 0, 0, 0);
            tvAchievementTwo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_un_check, 0, 0, 0);
        } else {
            tvAchievementAll.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_un_check, 0, 0, 0);
            tvAchievementOne.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_un_check, 0, 0, 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        //类型
        List labels = event.getLabels();
        // An empty selection is ignored, and only the first picked label is used.
        if (labels.size() > 0) {
            // Picker results with any other title belong to other pickers and are ignored.
            if (event.getTitle().equals("业绩类型")) {
                this.lable = (Label) labels.get(0);
                tvSelectType.setText(lable.label);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchSettlementAchievementEvent event) {
        // Any delivered SearchSettlementAchievementEvent closes the form, including the one sent
        // by submit.
        finish();
    }
}
