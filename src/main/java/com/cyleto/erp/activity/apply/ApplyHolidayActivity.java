/*
 * Screen for filing a leave request, or for reopening an existing one when a business id arrives
 * in the intent, and sending it to the server. Leave type "8" switches the form to date-only
 * pickers, counts days from the chosen dates, offers a half-day period for single-day requests and
 * fetches a remaining-days figure shown as a tip. Other types use date-and-time pickers and a
 * hand-typed day count. Submitting runs a chain: pending images upload first, then pending files,
 * and only then is the form posted, each stage calling the next from its success callback. Dialog
 * picks come back over EventBus, and server replies arrive through the response callbacks.
 */
package com.cyleto.erp.activity.apply;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.ApplyQingJiaBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ResultLeaveAnnualsBean;
import com.cyleto.erp.bean.ResultLeaveGetLeaveAnnualBean;
import com.cyleto.erp.dao.ApplyDao;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.event.SubmitImageEvent;
import com.cyleto.erp.holder.AddFileHolder;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.inter.UpLoadFileSuccessListener;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SelectLabelDialog;
import com.cyleto.erp.view.TitleView;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the response listener for all three data-access objects, and as the upload callback for
 * both the image holder and the file holder.
 */
public class ApplyHolidayActivity extends SubBaseActivity implements BusinessResponse, AddImageHolder.UpLoadImageSuccessListener, UpLoadFileSuccessListener {

    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    /**
     * 页面头部
     */
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvLeaveType)
    TextView tvLeaveType;
    @BindView(R.id.llBeginTime)
    LinearLayout llBeginTime;
    @BindView(R.id.tvBeginTime)
    TextView tvBeginTime;
    @BindView(R.id.llEndTime)
    LinearLayout llEndTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.etLeaveDay)
    EditText etLeaveDay;
    @BindView(R.id.etOther)
    EditText etOther;
    @BindView(R.id.tvOtherTitle)
    CustomTextView tvOtherTitle;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.tvYearLeaveType)
    TextView tvYearLeaveType;
    @BindView(R.id.llLeaveDay)
    LinearLayout llLeaveDay;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.llBeginTime2)
    LinearLayout llBeginTime2;
    @BindView(R.id.tvBeginTime2)
    TextView tvBeginTime2;
    @BindView(R.id.llEndTime2)
    LinearLayout llEndTime2;
    @BindView(R.id.tvEndTime2)
    TextView tvEndTime2;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;
    @BindView(R.id.llYearLeaveType)
    LinearLayout llYearLeaveType;
    //图片
    private AddImageHolder addImage1;

    //文件
    private AddFileHolder addFileHolder;
    /**
     * Joined file paths handed back by the file holder once its upload ends; they are appended to
     * the image URLs in the submitted attachment string.
     */
    private String paths;

    /**
     * 时间选择器工具类
     */
    private TimePickerView picker;
    /**
     * 设为全局变量保存点击哪个控件
     */
    private TextView tv;

    private Dao dao;

    private ApplyDao applyDao;
    /**
     * Taken from the "id" extra, while the business id below comes from the "businessId" extra;
     * both go into the view request.
     */
    private String procInsId;
    /**
     * Non-null means an existing request is being edited: the form is loaded on start and the id
     * is sent back with the submission.
     */
    private String id;

    private BusinessDao businessDao;
    /**
     * Cached after the first successful fetch, so switching back to type "8" later reuses it
     * through showTip instead of asking the server again.
     */
    private ResultLeaveAnnualsBean annualBeanData;
    /**
     * Fixed period choices for a single-day request: value "0" for the full day, "1" for the
     * morning half and "2" for the afternoon half.
     */
    private ArrayList<Label> labels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed for the dialog-selection events; it is paired with the unregister
        // in onDestroy.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rebroadcasts every activity result so other subscribers can pick up the picker results
        // meant for them, using request codes such as 100 and 200.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Business id and process instance id are read before layout so onLayoutAfter can decide
        // whether to load an existing request.
        id = getIntent().getStringExtra("businessId");
        procInsId = getIntent().getStringExtra("id");
        labels = new ArrayList<>();
        labels.add(new Label().setLabel("全天").setValue("0"));
        labels.add(new Label().setLabel("上午半天").setValue("1"));
        labels.add(new Label().setLabel("下午半天").setValue("2"));
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_apply_holiday;
    }

    @Override
    protected void onLayoutAfter() {
        iniView();
        if (id != null) {
            Map map = new HashMap();
            Map actMap = new HashMap();
            map.put("id", id);
            map.put("isView", "0");
            map.put("isApplyList", "1");
            actMap.put("procInsId", procInsId);
            map.put("act", actMap);
            // The data-access object is created lazily and registered once; its reply lands in
            // OnMessageResponse under the view URL.
            if (dao == null) {
                dao = new Dao(this);
                dao.addResponseListener(this);
            }
            dao.post(Utils.SERVER_PRODUCTION + "/m/oa/leave/view", map);
        }
    }

    private void iniView() {
        titleView.setTitle("发起请假申请", true, false);
        llPicContent = findViewById(R.id.llPicContent);
        // The image holder and file holder share the same container; request codes 100 and 200
        // keep their results apart.
        addImage1 = new AddImageHolder(_activity, llPicContent);
        addImage1.setTitle("添加照片/说明", 100, this);
        addImage1.getTvTitle().setTextSize(15);
        addImage1.getTvTitle().setTextColor(Color.parseColor("#253747"));
        addImage1.setMaxImageCount(5);
        // The file holder is only assigned a few lines below, but this listener runs on a later
        // click, so it is set by then.
        addImage1.setOtherActionListener("添加文件", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFileHolder.addFile();
            }
        });
        addFileHolder = new AddFileHolder(_activity, llPicContent).setRequestCode(200)
                .setMaxFileCount(5)
                .setUpLoadFileSuccessListener(this).hideHeaderContent();
        // Caps the reason at 100 characters, matching the "n/100" counter that is kept in step on
        // every edit and seeded once here for any preset text.
        UIUtils.setEtFilters(etOther, 100);
        etOther.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                tvSize.setText(etOther.getText().length() + "/100");
            }
        });
        tvSize.setText(etOther.getText().length() + "/100");
        // Reacts to the leave type's text, yet decides by its tag, so callers must set the tag
        // before the text for this to see the new type.
        tvLeaveType.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if ("8".equals(tvLeaveType.getTag())) {
                    UIUtils.setVisibility(View.VISIBLE, llBeginTime2, llEndTime2);
                    UIUtils.setVisibility(View.GONE, llBeginTime, llEndTime);
                    etLeaveDay.setEnabled(false);
                    // Only the first switch to type "8" hits the server; the reply reaches
                    // onApiSuccess, which caches the data and shows the tip.
                    if (annualBeanData == null) {
                        if (businessDao == null) {
                            businessDao = new BusinessDao(_activity);
                            businessDao.addApiCallBack(ApplyHolidayActivity.this);
                        }
                        businessDao.leaveGetLeaveAnnual();
                    } else {
                        showTip();
                    }
                } else {
                    // Leaving type "8" hides the date-only rows and the tip, and it makes the day
                    // count editable again.
                    UIUtils.setVisibility(View.GONE, llBeginTime2, llEndTime2, tvTip);
                    UIUtils.setVisibility(View.VISIBLE, llBeginTime, llEndTime);
                    etLeaveDay.setEnabled(true);
                }
            }
        });
        // Either date changing recalculates the day count, which itself returns early until both
        // dates are present.
        tvBeginTime2.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                calculateLeaveDay();
            }
        });
        tvEndTime2.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                calculateLeaveDay();
            }
        });
        tvYearLeaveType.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Only acts while the period row is shown; calculateLeaveDay hides the row before
                // clearing this text, so clearing does not overwrite the computed count.
                if (llYearLeaveType.getVisibility() == View.VISIBLE) {
                    if (tvYearLeaveType.getTag() != null) {
                        String value = ((Label) tvYearLeaveType.getTag()).value;
                        // Half-day periods "1" and "2" give 0.5 days; full day or no tag gives 1.
                        if ("1".equals(value) || "2".equals(value)) {
                            etLeaveDay.setText("0.5");
                        } else {
                            etLeaveDay.setText("1");
                        }
                    } else {
                        etLeaveDay.setText("1");
                    }
                }
            }
        });
    }

    /**
     * Counts whole days from the two date-only fields, both ends included, and shows the period
     * row only for a one-day span. For example, an end date two days after the start gives
     * 172800000 ms / 86400000 = 2, plus 1 = 3 days, so the row is hidden and its choice cleared.
     * Equal dates give 1, the row stays and a morning or afternoon choice yields "0.5".
     */
    private void calculateLeaveDay() {
        String startTime = tvBeginTime2.getText().toString().trim();
        String endTime = tvEndTime2.getText().toString().trim();
        // The time check runs last, so its tip only appears once both dates are filled.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime) && UIUtils.checkTimeAndTip(tvBeginTime2, tvEndTime2, "请假")) {
            // 毫秒差换算为天数，首尾两天都计入
            long day = (DateUtil.convertTimeToLong(endTime, DateUtil.yyyyMMdd) - DateUtil.convertTimeToLong(startTime, DateUtil.yyyyMMdd)) / 86400000L;
            day = day + 1;
            if (day == 1) {
                UIUtils.setVisibility(View.VISIBLE, llYearLeaveType);
            } else {
                UIUtils.setVisibility(View.GONE, llYearLeaveType);
                tvYearLeaveType.setTag(null);
                tvYearLeaveType.setText("");
            }
            Label period = (Label) tvYearLeaveType.getTag();
            etLeaveDay.setText(day == 1 && period != null && ("1".equals(period.value) || "2".equals(period.value)) ? "0.5" : String.valueOf(day));
        }
    }

    @Override
    @OnClick({R.id.tvSubmit, R.id.tvEndTime, R.id.tvEndTime2, R.id.tvBeginTime, R.id.tvBeginTime2, R.id.tvLeaveType, R.id.tvYearLeaveType})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvLeaveType:
                // The picked value arrives in onEventMainThread under the title used here.
                SelectLabelDialog dialog = SelectLabelDialog.getInstance(this);
                dialog.setCurrentLabelType("oa_leave_type", "请假类型", "");
                dialog.setMulti(false);
                dialog.show();
                break;
            case R.id.tvBeginTime:
                String start = tvBeginTime.getText().toString().trim();
                if (TextUtils.isEmpty(start)) {
                    // With no earlier value, the start picker opens at midnight today and the end
                    // picker at 23:59 today.
                    start = DateUtil.convertDate(System.currentTimeMillis(), DateUtil.yyyyMMdd).concat(" 00:00");
                }
                // Must be set before createPicker because a reused picker keeps its original
                // listener, which writes into whatever this field holds at that moment.
                tv = tvBeginTime;
                createPicker(start, "开始时间");
                picker.show();
                break;
            case R.id.tvEndTime:
                String end = tvEndTime.getText().toString().trim();
                if (TextUtils.isEmpty(end)) {
                    end = DateUtil.convertDate(System.currentTimeMillis(), DateUtil.yyyyMMdd).concat(" 23:59");
                }
                tv = tvEndTime;
                createPicker(end, "结束时间");
                picker.show();
                break;
            case R.id.tvBeginTime2:
                // Date-only fields get a new picker each time, bound to the field passed in rather
                // than to the shared field.
                createPickerAndShow("开始时间", tvBeginTime2);
                break;
            case R.id.tvEndTime2:
                createPickerAndShow("结束时间", tvEndTime2);
                break;
            case R.id.tvSubmit:
                // Submission order: images, then files, then the form. Each upload's success
                // callback starts the next step, so submit runs once all attachments are uploaded.
                if (isDoubleClick()) return;
                if (checkCondition()) {
                    //            当有图片时
                    if (addImage1.getSelectPath().size() > 0) {
                        SubmitImageEvent.getInstance().send(addImage1.getRequestCode());
                    } else {
                        if (addFileHolder.getSelectFile().size() > 0) {
                            addFileHolder.submitFile();
                        } else {
                            submit();
                        }
                    }
                }
                break;
            case R.id.tvYearLeaveType:
                // The class name is passed along with the locally supplied labels; the choice
                // returns as an event with the title "年假时间段".
                SelectLabelDialog dialog2 = SelectLabelDialog.getInstance(_activity).setCurrentLabelType("年假时间段", "年假时间段", getClass().getSimpleName())
                        .putLabels("年假时间段", labels)
                        .setMulti(false);
                if (tvYearLeaveType.getTag() != null) {
                    // Preselects the current period so the dialog reopens on the last choice.
                    dialog2.setSelectData(((Label) tvYearLeaveType.getTag()));
                }
                dialog2.show();
                break;
        }

    }

    /**
     * The date shown in the field becomes the initial picker date, falling back to now; the
     * boolean array turns on only the year, month and day columns.
     */
    private void createPickerAndShow(String title, TextView tv) {
        String time = tv.getText().toString().trim();
        long currentMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(time)) {
            currentMillis = DateUtil.convertTimeToLong(time, DateUtil.yyyyMMdd);
        }
        UIUtils.createTimePicker(_activity, title, currentMillis,
                System.currentTimeMillis(), 0l, null,
                new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tv.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                    }
                },
                new boolean[]{true, true, true, false, false, false}).show();

    }

    /**
     * 时间选择器
     */
    private void createPicker(String startTime, String title) {

        if (picker == null) {
            // Midnight today in milliseconds, passed to the picker factory beside 0 as its range
            // arguments.
            Long start = DateUtil.convertTimeToLong(DateUtil.convertDate(System.currentTimeMillis(), DateUtil.yyyyMMdd).concat(" 00:00:00"), DateUtil.yyyyMMddHHmmss);

            picker = UIUtils.createTimePicker(_activity, title, startTime,
                    DateUtil.yyyyMMddHHmm, start, 0l, null, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tv.setText(DateUtil.convertDate(date, DateUtil.yyyyMMddHHmm));
                        }
                    },
                    new boolean[]{true, true, true, true, true, false});
        } else {
            Calendar c = Calendar.getInstance();
            //传入的时间，解析失败时保留系统当前时间
            long l = DateUtil.convertTimeToLong(startTime, DateUtil.yyyyMMddHHmm);
            if (l != 0) {
                c.setTimeInMillis(l);
            }
            picker.setDate(c);
            picker.setTitleText(title);
        }
    }

    /**
     * Builds the request map from the form and posts it; reaching the apply URL ends in
     * OnMessageResponse. Times are padded to full seconds: a date-only value gains " 00:00:00" on
     * both ends, and a "yyyy-MM-dd HH:mm" value gains ":00".
     */
    private void submit() {
        Map map = new HashMap();
        String startTime;
        String endTime;
        if ("8".equals(tvLeaveType.getTag())) {
            startTime = tvBeginTime2.getText().toString().trim().concat(" 00:00:00");
            endTime = tvEndTime2.getText().toString().trim().concat(" 00:00:00");
        } else {
            startTime = tvBeginTime.getText().toString().trim().concat(":00");
            endTime = tvEndTime.getText().toString().trim().concat(":00");
        }
        String leaveDays = etLeaveDay.getText().toString();
        String reason = etOther.getText().toString();
        if (applyDao == null) {
            applyDao = new ApplyDao(this);
            applyDao.addResponseListener(this);
        }

        // Image URLs and uploaded file paths share one "|"-separated string; OnMessageResponse
        // splits it back into pictures and files when loading.
        String attachedPath = TextUtils.join("|", addImage1.getImgUrls());
        if (!TextUtils.isEmpty(paths)) {
            attachedPath = attachedPath + "|" + paths;
        }
        map.put("leaveType", tvLeaveType.getTag());
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("leaveDays", leaveDays);
        map.put("reason", reason);
        map.put("attachedPath", attachedPath);
        map.put("apply", "1");
        // The period is sent only while its row is visible, which is the single-day type "8" case
        // where checkCondition already required a choice.
        if (llYearLeaveType.getVisibility() == View.VISIBLE) {
            map.put("periodTime", ((Label) tvYearLeaveType.getTag()).value);
        }
        if (id != null) {
            map.put("id", id);
        }
        applyDao.commitqingjia(map);
    }

    /**
     * Checks fields in a fixed order and toasts only the first problem: leave type, start, end,
     * time order, period when shown, day count, then reason. It returns true only when every check
     * passes.
     */
    public boolean checkCondition() {
        boolean valid = false;
        String leaveType = (String) tvLeaveType.getTag();
        if (TextUtils.isEmpty(leaveType)) {
            ToastUtil.showToast("请选择请假类型");
        } else {
            if ("8".equals(leaveType)) {
                String beginTime = tvBeginTime2.getText().toString().trim();
                String endTime = tvEndTime2.getText().toString().trim();
                if (TextUtils.isEmpty(beginTime)) {
                    ToastUtil.showToast("请选择开始时间");
                    return valid;
                }
                if (TextUtils.isEmpty(endTime)) {
                    ToastUtil.showToast("请选择结束时间");
                    return valid;
                }
                // The helper shows its own tip when the order is wrong, so no toast is added here.
                if (!UIUtils.checkTimeAndTip(tvBeginTime2, tvEndTime2, "请假")) {
                    return valid;
                }
                if (llYearLeaveType.getVisibility() == View.VISIBLE) {
                    String trim = tvYearLeaveType.getText().toString().trim();
                    if (TextUtils.isEmpty(trim)) {
                        ToastUtil.showToast("请选择年假时间段");
                        return valid;
                    }
                }
            } else {
                String beginTime = tvBeginTime.getText().toString().trim();
                String endTime = tvEndTime.getText().toString().trim();
                if (TextUtils.isEmpty(beginTime)) {
                    ToastUtil.showToast("请选择开始时间");
                    return valid;
                }
                if (TextUtils.isEmpty(endTime)) {
                    ToastUtil.showToast("请选择结束时间");
                    return valid;
                }

                if (!UIUtils.checkTimeAndTip(tvBeginTime, tvEndTime, "请假")) {
                    return valid;
                }
            }

            if (TextUtils.isEmpty(etLeaveDay.getText().toString().trim())) {
                ToastUtil.showToast("请假天数不能为空");
            } else {
                if (TextUtils.isEmpty(etOther.getText().toString().trim())) {
                    ToastUtil.showToast("请填写请假原因");
                } else {
                    valid = true;
                }
            }
        }
        return valid;
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        if ("".equals(url)) {
        }
        if (url.endsWith("/m/oa/leave/apply")) {
            ToastUtil.showToast("申请提交成功");
            setResult(1000);
            finish();
        } else if (url.endsWith("/m/oa/leave/view")) {
            // The reply carries the request under data.leave as a JSON string, which is parsed
            // into the bean.
            String leave = jo.optJSONObject("data").optString("leave");
            Gson gson = new Gson();
            ApplyQingJiaBean qingJiaBean = gson.fromJson(leave, ApplyQingJiaBean.class);
            // Tag before text: the leave-type watcher reads the tag when the text changes to
            // choose which time rows to show.
            tvLeaveType.setTag(qingJiaBean.leaveType);
            tvLeaveType.setText(qingJiaBean.leaveTypeLabel);
            if ("8".equals(qingJiaBean.leaveType)) {
                // Stored times include a time part; only the date before the first space goes into
                // the date-only fields, and a missing value becomes "".
                tvBeginTime2.setText(StrOperateUtils.handleEmptyData(qingJiaBean.startTime, "").split(" ")[0]);
                tvEndTime2.setText(StrOperateUtils.handleEmptyData(qingJiaBean.endTime, "").split(" ")[0]);
                if (!TextUtils.isEmpty(qingJiaBean.periodTime)) {
                    // The label is rebuilt with just its value; the text is set from the same
                    // value, and any value other than "1" or "2" reads as full day.
                    tvYearLeaveType.setTag(new Label().setValue(qingJiaBean.periodTime));
                    if ("1".equals(qingJiaBean.periodTime)) {
                        tvYearLeaveType.setText("上午半天");
                    } else if ("2".equals(qingJiaBean.periodTime)) {
                        tvYearLeaveType.setText("下午半天");
                    } else {
                        tvYearLeaveType.setText("全天");
                    }
                }
            } else {
                tvBeginTime.setText(qingJiaBean.getStartTime());
                tvEndTime.setText(qingJiaBean.getEndTime());
            }
            // Set after the dates, so the stored day count replaces whatever the date watchers
            // computed while the form filled.
            etLeaveDay.setText(qingJiaBean.leaveDays);
            etOther.setText(qingJiaBean.reason);
            // Index 0 holds picture URLs and index 1 file URLs; each list is joined back with "|"
            // for its holder.
            ArrayList<ArrayList<String>> arrayLists = StrOperateUtils.splitPicAndFile(qingJiaBean.attachedPath);
            String picUrls = TextUtils.join("|", arrayLists.get(0));
            String fileUrls = TextUtils.join("|", arrayLists.get(1));
            addImage1.setReViewImages(picUrls, true);
            addFileHolder.setReViewFile(fileUrls);
        }
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // A failed fetch opens a confirm dialog whose button retries the same request, so retries
        // repeat until one succeeds or the user leaves.
        if ("/m/oa/leave/getLeaveAnnual".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    businessDao.leaveGetLeaveAnnual();
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/leave/getLeaveAnnual".equals(url)) {
            ResultLeaveGetLeaveAnnualBean annualBean = GsonUtil.toBean(data, ResultLeaveGetLeaveAnnualBean.class);
            // A reply with no data is treated like a failure and offers the same retry.
            if (annualBean != null && annualBean.getData() != null) {
                this.annualBeanData = annualBean.getData();
                showTip();
            } else {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        businessDao.leaveGetLeaveAnnual();
                    }
                });
            }
        }
    }

    private void showTip() {
        // A blank id hides the tip; otherwise the remaining days are shown, defaulting to "0" when
        // the field is empty.
        if (!TextUtils.isEmpty(annualBeanData.getId())) {
            UIUtils.setVisibility(View.VISIBLE, tvTip);
            tvTip.setText("温馨提示：剩余可用年假".concat(StrOperateUtils.handleEmptyData(annualBeanData.getRemainingDay(), "0").concat("天")));
        } else {
            UIUtils.setVisibility(View.GONE, tvTip);
        }
    }

    @Override
    public void onUpLoadImageSuccess(ArrayList<String> imgUrls, int requestCode) {
        if (addFileHolder.getSelectFile().size() > 0) {
            addFileHolder.submitFile();
        } else {
            submit();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // Both dialogs reply through this one event; the title tells them apart.
        switch (event.getTitle()) {
            case "请假类型":
                // Tag before text, so the leave-type watcher sees the new type.
                tvLeaveType.setTag(event.getLabelValue());
                tvLeaveType.setText(event.getLabelTxt());
                if ("8".equals(event.getLabelValue())) {
                    // Recalculates from any dates already chosen; for other types the period row
                    // is hidden so a stale period is not submitted.
                    calculateLeaveDay();
                } else {
                    llYearLeaveType.setVisibility(View.GONE);
                }
                break;
            case "年假时间段":
                // Stores the whole label, whose value drives the day count and the submitted
                // period; tag before text so the period watcher reads it.
                tvYearLeaveType.setTag(event.getLabel());
                tvYearLeaveType.setText(event.getLabelTxt());
                break;
        }
    }

    @Override
    public void upLoadFileSuccess(String paths) {
        this.paths = paths;
        submit();
    }
}
