/*
 * Builds a deal-achievement filter from a department name, a deal type chosen from a dictionary,
 * and a date range, then sends it as a RequestDealAchievementBean through the
 * SearchDealAchievementEvent singleton. onLayoutBefore creates the BusinessDao and a base request
 * set to page "1" with size "10". onLayoutAfter takes the deal-type dictionary from a cached
 * preference, or asks the dao for it when the cache is empty or unusable; the reply arrives in
 * OnMessageResponse. Either path reaches handleData, which builds the option row, while
 * renderDealTypeUI records the selected option in llDealType's tag and swaps the check icons.
 * Submit does not close the screen; it closes when a SearchDealAchievementEvent is delivered on
 * the bus.
 */
package com.cyleto.erp.dealreport;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestDealAchievementBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.SearchDealAchievementEvent;
import com.cyleto.erp.view.TitleView;
import com.quick.core.util.common.DateUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 成交业绩筛选页面
 */
@Deprecated
public class SearchDealAchievementActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.etDepartment)
    EditText etDepartment;
    @BindView(R.id.llDepartment)
    LinearLayout llDepartment;
    @BindView(R.id.llDealType)
    LinearLayout llDealType;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    /**
     * Width 0 with weight 1 makes every deal-type option share the row's width equally.
     */
    private LinearLayout.LayoutParams tvParams;
    private int textColor;
    private BusinessDao dao;
    /**
     * Built once in onLayoutBefore and reused for every submit. Department and dates are set only
     * when non-empty, so a value from an earlier submit stays if that field is cleared later. The
     * deal type is overwritten on every submit.
     */
    private RequestDealAchievementBean requestBean;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }


    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.anim_activity_close);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        // This registration sends the dictionary reply to OnMessageResponse.
        dao.addResponseListener(this);
        tvParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        textColor = Color.parseColor("#444444");
        requestBean = RequestDealAchievementBean.createRequestBean();
        requestBean.setPageNo("1");
        requestBean.setPageSize("10");
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_search_deal_achievement;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        setStatusBar(R.color.blue);
        titleView.setTitle("成交业绩筛选", -1).setLeftTxt(-1, "取消").setLeftTxtClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setBgRes(R.mipmap.tab_lan);

        //获取成交业绩类型
        String type = SpUtil.getPropertyWithDeadline(SpHelper.getDictType(), "oa_perf_transaction_type");
        // An empty cached value triggers a network fetch of the same dictionary.
        if(TextUtils.isEmpty(type)) {
            dao.getDictList("oa_perf_transaction_type");
        } else {
            DictTypeBean bean = GsonUtil.toBean(type, DictTypeBean.class);
            // A cached value that does not parse, or that parses with no options, also falls back
            // to the network.
            if(bean == null || bean.getData() == null || bean.getData().size() <= 0) {
                dao.getDictList("oa_perf_transaction_type");
            } else {
                handleData(bean);
            }
        }

        // This watcher and the next only show a toast when the start date is after the end date.
        // Equal dates pass because the test is strictly greater.
        tvStartTime.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String endTime = tvEndTime.getText().toString();
                String startTime = tvStartTime.getText().toString();
                if (endTime.length() > 0 && startTime.length() > 0) {
                    if (DateUtil.convertTimeToLong(startTime, "yyyy-MM-dd") > DateUtil.convertTimeToLong(endTime, "yyyy-MM-dd")) {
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
                    if (DateUtil.convertTimeToLong(startTime, "yyyy-MM-dd") > DateUtil.convertTimeToLong(endTime, "yyyy-MM-dd")) {
                        Utils.showToast("开始时间不能大于结束时间");
                    }
                }
            }
        });

        //回显数据
        RequestDealAchievementBean requestBean = SearchDealAchievementEvent.getInstance().getRequestBean();
        // The local requestBean hides the field of the same name and leaves it unchanged. Only the
        // department is restored, and getName is called on getUserOffice without a null check, so
        // a stored bean must carry a user office.
        if (requestBean != null) {
            etDepartment.setText(requestBean.getUserOffice().getName());
        }
    }

    @OnClick({R.id.tvEndTime, R.id.tvStartTime, R.id.tvSubmit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvEndTime:
                Utils.showDatePicker(_activity, (TextView) v);
                break;
            case R.id.tvStartTime:
                Utils.showDatePicker(_activity, (TextView) v);
                break;
            case R.id.tvSubmit:
                String endTime = tvEndTime.getText().toString();
                String startTime = tvStartTime.getText().toString();
                if (!TextUtils.isEmpty(endTime) && !TextUtils.isEmpty(startTime)) {
                    if (DateUtil.convertTimeToLong(startTime, "yyyy-MM-dd") > DateUtil.convertTimeToLong(endTime, "yyyy-MM-dd")) {
                        Utils.showToast("开始时间不能大于结束时间");
                        // This break leaves the switch without sending, so the user can fix the
                        // range.
                        break;
                    }
                }
                // A department that is blank after trimming is not written, so the request keeps
                // its earlier name.
                if (!TextUtils.isEmpty(etDepartment.getText().toString().trim())) {
                    requestBean.getUserOffice().setName(etDepartment.getText().toString().trim());
                }
                // llDealType's tag holds the selected option view, set by renderDealTypeUI. That
                // view's own tag holds the dict value, which is "" for "全部". Before handleData
                // has run no option is selected, and "" is sent as for "全部".
                Object selectedDealType = llDealType.getTag();
                requestBean.setDealType(selectedDealType == null ? "" : (String) ((TextView) selectedDealType).getTag());
                if(!TextUtils.isEmpty(endTime)) {
                    requestBean.setEndDate(endTime);
                }
                if(!TextUtils.isEmpty(startTime)) {
                    requestBean.setStartDate(startTime);
                }
                // The screen is not closed here; it closes in onEventMainThread when the event is
                // delivered.
                SearchDealAchievementEvent.getInstance().send(requestBean);
                break;
        }
    }

    @Override
    public void OnMessageResponse(@NonNull String url, @NonNull JSONObject json) throws JSONException {
        super.OnMessageResponse(url, json);
        // Responses are matched by the ending of their URL. All other responses go only to the
        // superclass.
        if (url.endsWith("/m/common/dict/getDictList")) {
            JSONArray data = json.optJSONArray("data");
            // Missing or empty data is ignored without a message. Data that does not parse shows a
            // server-error toast.
            if (data != null && data.length() > 0) {
                DictTypeBean bean = GsonUtil.toBean(json.toString(), DictTypeBean.class);
                if (bean == null) {
                    Utils.showToast("服务器出错");
                    return;
                }
                if (bean.getData() == null || bean.getData().size() <= 0) {
                    return;
                }
                handleData(bean);
            }
        }
    }

    private void handleData(DictTypeBean bean) {
        // The row is rebuilt from scratch, with "全部" first carrying the value "" followed by one
        // option per dictionary label.
        llDealType.removeAllViews();
        TextView tv = createTextView("全部", "");
        llDealType.addView(tv);
        for (Label lable : bean.getData()) {
            llDealType.addView(createTextView(lable.label, lable.value));
        }

        //回显全部
        Label label = SearchDealAchievementEvent.getInstance().getLabel();
        if (label != null) {
            boolean isFindTv = false;
            for (int i = 0; i < llDealType.getChildCount(); i++) {
                View v = llDealType.getChildAt(i);
                if (v instanceof TextView) {
                    TextView textView = (TextView) v;
                    if (label.label.equals(textView.getText().toString().trim())) {
                        isFindTv = true;
                        renderDealTypeUI(textView);
                        break;
                    }
                }
            }
            if (isFindTv) {
                return;
            }
        }
        renderDealTypeUI(tv);
    }

    //控制成交业绩类型的显示
    private void renderDealTypeUI(TextView tv) {
        // Tapping the option that is already selected returns early, so the icons are not redrawn.
        if (tv.equals(llDealType.getTag())) {
            return;
        }

        // The tag is set before the icon loop, so submit always reads the option that was tapped
        // last.
        llDealType.setTag(tv);

        for (int i = 0; i < llDealType.getChildCount(); i++) {
            View v = llDealType.getChildAt(i);
            if (v instanceof TextView) {
                TextView tagView = (TextView) v;
                if (tv.equals(tagView)) {
                    tagView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_check, 0, 0, 0);
                } else {
                    tagView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_un_check, 0, 0, 0);
                }
            }
        }
    }

    //渲染成交业绩类型
    private TextView createTextView(String text, String tag) {
        // The view's tag holds the dictionary value that submit reads through llDealType's tag.
        // The text holds the label that handleData matches when restoring a selection.
        TextView tv = new TextView(_activity);
        tv.setLayoutParams(tvParams);
        tv.setText(text);
        tv.setTag(tag);
        tv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.img_un_check, 0, 0);
        // The 5 dp gap between icon and text is converted to pixels for this device.
        tv.setCompoundDrawablePadding(TDevice.dpToPixel(5));
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(textColor);
        tv.setTextSize(13);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv = (TextView) v;
                //记录选择的成交业务类型
                Label lable = new Label();
                lable.label = (String)tv.getText();
                lable.value = (String)tv.getTag();
                SearchDealAchievementEvent.getInstance().setLabel(lable);

                renderDealTypeUI(tv);
            }
        });

        return tv;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchDealAchievementEvent event) {
        // Any SearchDealAchievementEvent delivered while the screen is registered closes it.
        finish();
    }
}
