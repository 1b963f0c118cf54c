/*
 * Screen for filling in and saving a going-out application, either new or loaded by an "itemId"
 * intent extra. After layout it first fetches the period rules, keeps them as the labels for the
 * period picker, and then, only when an item id is present, fetches that item and fills the form
 * from it. On submit the form is checked, start and end timestamps are built from the chosen
 * period label's "start~end" value, and the work runs as a chain: image upload, then file upload,
 * then save, each step skipped when it has nothing to do. Period choices come back through the
 * event bus, so the activity is registered for its whole lifetime.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestAddOutForWorkApplyBean;
import com.cyleto.erp.bean.ResultOutForWorkApplyDetailBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.event.SubmitImageEvent;
import com.cyleto.erp.holder.AddFileHolder;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.inter.UpLoadFileSuccessListener;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SelectLabelDialog;
import com.cyleto.erp.view.TitleView;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both upload listeners so that a finished image or file upload can move straight on to
 * the next step of the submit chain.
 */
public class AddOutForWorkApplyActivity extends SubBaseActivity implements AddImageHolder.UpLoadImageSuccessListener, UpLoadFileSuccessListener {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvSelectDate)
    TextView tvSelectDate;
    @BindView(R.id.tvCurrentDayTitle)
    TextView tvCurrentDayTitle;
    @BindView(R.id.tvOutForWorkTime)
    TextView tvOutForWorkTime;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.tvReason)
    CustomTextView tvReason;
    @BindView(R.id.etReason)
    EditText etReason;
    @BindView(R.id.llAddFileOrPicContent)
    LinearLayout llAddFileOrPicContent;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    private String currentDay;
    private TimePickerView pickerView;
    private AddImageHolder holder;
    private AddFileHolder addFileHolder;
    private RequestAddOutForWorkApplyBean requestBean;
    private BusinessDao dao;
    /**
     * Stays null until the rules request succeeds; until then tapping the period field does
     * nothing.
     */
    private ArrayList<Label> typeLabels;
    /**
     * A non-empty value means an existing application: its id goes into the request and its
     * details are loaded after the rules.
     */
    private String itemId;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are not handled here but resent through ActivityResultEvent; the image and file
        // holders were given request codes 100 and 200, which tell their results apart.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here and unregistration in onDestroy keep SelectDictTypeEvent delivery tied
        // to the activity's lifetime.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Today's date formatted as yyyyMMdd becomes the default outing date shown in
        // onLayoutAfter.
        currentDay = DateUtil.convertDate(System.currentTimeMillis(), DateUtil.yyyyMMdd);
        requestBean = RequestAddOutForWorkApplyBean.create();
        itemId = getIntentStr("itemId");
        if (!TextUtils.isEmpty(itemId)) {
            // A new application gets no id, so the save call creates rather than updates.
            requestBean.setId(itemId);
        }
        dao = new BusinessDao(_activity);
        // The dao reports every request back to this activity's onApiSuccess and onApiFailure.
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_add_out_for_work_apply;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("发起外出申请", true, false).setBgColor(Color.WHITE);
        tvSelectDate.setText(currentDay);
        holder = new AddImageHolder(_activity, llAddFileOrPicContent);
        holder.setRootPadding(0, 0, 0, 0);
        // The "add file" action refers to addFileHolder, which is assigned just below; the click
        // can only happen after onLayoutAfter finishes, so the field is set by then.
        holder.setTitle("上传照片/文件").setTitleConcatText("  (选填)", 0xffc4c9cc).setMaxImageCount(10).setRequestCode(100)
                .setOtherActionListener("添加文件", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addFileHolder.addFile();
                    }
                }).setListener(this);
        // The file holder shares the image holder's container and hides its own header, so the
        // single title above covers both.
        addFileHolder = new AddFileHolder(_activity, llAddFileOrPicContent)
                .setRequestCode(200).setMaxFileCount(10).setUpLoadFileSuccessListener(this).hideHeaderContent();
        UIUtils.setEtFilters(etReason, 100);
        // The counter shows the trimmed length, so "  ab " displays 2/100 even though the filter
        // counts the spaces too.
        tvSize.setText(String.valueOf(etReason.getText().toString().trim().length()).concat("/").concat("100"));
        etReason.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                tvSize.setText(String.valueOf(etReason.getText().toString().trim().length()).concat("/").concat("100"));
            }
        });
        // Only the rules are requested here; the item itself is loaded from onApiSuccess once the
        // rules have arrived, so typeLabels is set before the form is filled.
        dao.goingOutGetRules();
    }


    @Override
    public void onUpLoadImageSuccess(ArrayList<String> imgUrls, int requestCode) {
        // URLs are joined with "|", so ["a","b"] becomes "a|b"; the file upload or the save
        // follows.
        requestBean.setPhoto(TextUtils.join("|", imgUrls));
        if (addFileHolder.getSelectFile().size() > 0) {
            addFileHolder.submitFile();
        } else {
            submitData();
        }
    }

    @Override
    public void upLoadFileSuccess(String paths) {
        // The file upload is the last step before saving, whether it was reached from the image
        // callback or directly from submit.
        requestBean.setFile(paths);
        submitData();
    }


    @OnClick({R.id.tvOutForWorkTime, R.id.tvSelectDate, R.id.tvSubmit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSelectDate:
                // The picker is built once and reused, so its starting date is whatever the field
                // showed on the first tap; the flag array shows only year, month and day.
                if (pickerView == null) {
                    pickerView = UIUtils.createTimePicker(_activity, "外出日期", tvSelectDate.getText().toString().trim(), DateUtil.yyyyMMdd, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tvSelectDate.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                        }
                    }, new boolean[]{true, true, true, false, false, false});
                }
                pickerView.show();
                break;
            case R.id.tvOutForWorkTime:
                if (typeLabels != null) {
                    SelectLabelDialog.getInstance(_activity)
                            .setCurrentLabelType("外出时段", "外出时段", getClass().getSimpleName()).setMulti(false)
                            .putLabels("外出时段", typeLabels)
                            .setSelectData((Label) tvOutForWorkTime.getTag()).show();
                }
                break;
            case R.id.tvSubmit:
                // Despite its name this holds the chosen date only; the times come from the period
                // label.
                String startTime = tvSelectDate.getText().toString().trim();
                String reason = etReason.getText().toString().trim();
                String outForWorkTime = tvOutForWorkTime.getText().toString().trim();
                if (TextUtils.isEmpty(outForWorkTime)) {
                    ToastUtil.showToast("请选择外出时段");
                } else {
                    Label label = (Label) tvOutForWorkTime.getTag();
                    if (label != null && !TextUtils.isEmpty(label.value)) {
                        if (TextUtils.isEmpty(reason)) {
                            ToastUtil.showToast("请输入外出事由");
                        } else {
                            // With date text D and a label value "09:00~12:00", start becomes "D
                            // 09:00:00" and end "D 12:00:00"; the "00:00" and "23:59" fallbacks go
                            // to handleEmptyData for the parts, and a value with no "~" makes the
                            // end "D 23:59:59".
                            String[] split = label.value.split("~");
                            requestBean.setStatrDate(startTime.concat(" ").concat(StrOperateUtils.handleEmptyData(split[0], "00:00")).concat(":00"));
                            if (split.length >= 2) {
                                requestBean.setEndDate(startTime.concat(" ").concat(StrOperateUtils.handleEmptyData(split[1], "23:59")).concat(":00"));
                            } else {
                                requestBean.setEndDate(startTime + " 23:59:59");
                            }
                            requestBean.setTimeLong(outForWorkTime);
                            requestBean.setReason(reason);
                            // Only the first step is started here: sending the image request code
                            // asks the image holder to upload, and onUpLoadImageSuccess then
                            // continues with files or saving.
                            if (holder.getSelectPath().size() > 0) {
                                SubmitImageEvent.getInstance().send(holder.getRequestCode());
                            } else if (addFileHolder.getSelectFile().size() > 0) {
                                addFileHolder.submitFile();
                            } else {
                                submitData();
                            }
                        }
                    } else {
                        ToastUtil.showToast("当前外出时段无效，请重新选择");
                    }
                }
                break;
        }
    }

    private void submitData() {
        // The reply arrives in onApiSuccess under the save URL.
        dao.goingOutSave(requestBean);
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        // On a failed detail load the base handling runs first, then a dialog offers to retry the
        // same item.
        if ("/m/oa/goingOut/view".equals(url)) {
            super.onApiFailure(url, errorCode, tip, e);
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.goingOutView(itemId);
                }
            });
        } else if ("/m/oa/goingOut/getRules".equals(url)) {
            // For the rules request the code "333" shows the server's tip in a dialog whose button
            // closes the screen, with no retry; any other failure gets a retry dialog.
            if ("333".equals(errorCode)) {
                hideLoading();
                new ConfirmDialog(_activity).render(tip, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AddOutForWorkApplyActivity.this.finish();
                    }
                }).show();
            } else {
                super.onApiFailure(url, errorCode, tip, e);
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.goingOutGetRules();
                    }
                });
            }
        } else {
            super.onApiFailure(url, errorCode, tip, e);
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        // On a rules success the base handler is held back: it runs below only when no item has to
        // be loaded, and otherwise the detail response reaches it instead.
        if (!"/m/oa/goingOut/getRules".equals(url)) {
            super.onApiSuccess(url, data);
        }
        if ("/m/oa/goingOut/save".equals(url)) {
            ToastUtil.showToast("提交成功");
            finish();
            // The refresh event is tagged with CommApplyListActivity.classTag so that the matching
            // list can reload.
            RefreshAdapterEvent.getInstance().send(CommApplyListActivity.classTag);
        } else if ("/m/oa/goingOut/view".equals(url)) {
            ResultOutForWorkApplyDetailBean resultBean = GsonUtil.toBean(data, ResultOutForWorkApplyDetailBean.class);
            // A reply that does not parse or has no data is treated like a failure and offers to
            // load the item again.
            if (resultBean != null && resultBean.getData() != null) {
                renderUI(resultBean.getData());
            } else {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.goingOutView(itemId);
                    }
                });
            }
        } else if ("/m/oa/goingOut/getRules".equals(url)) {
            DictTypeBean typeBean = GsonUtil.toBean(data, DictTypeBean.class);
            // Only a rules reply with data sets typeLabels; anything else offers to fetch the
            // rules again.
            if (typeBean != null && typeBean.getData() != null) {
                typeLabels = typeBean.getData();
                if (!TextUtils.isEmpty(itemId)) {
                    dao.goingOutView(itemId);
                } else {
                    super.onApiSuccess(url, data);
                }
            } else {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.goingOutGetRules();
                    }
                });
            }
        }
    }

    /**
     * Rebuilds the form from stored details. The stored timestamps are read as yyyyMMddHHmmss,
     * written out again as yyyyMMddHHmm and split on the space into date and time, e.g. "D
     * 09:00:00" becomes ["D","09:00"]. A parse result of 0 counts as no date: the start then gives
     * a blank date field and the end gives no period. The period label is rebuilt as "09:00~12:00"
     * with the stored duration text, so submitting again unchanged produces the same start and end
     * times.
     */
    private void renderUI(ResultOutForWorkApplyDetailBean.DataBean data) {
        if (data.getView() == null) {
            data.setView(new ResultOutForWorkApplyDetailBean.ViewBean());
        }
        ResultOutForWorkApplyDetailBean.ViewBean view = data.getView();
        long startLong = DateUtil.convertTimeToLong(view.getStatrDate(), DateUtil.yyyyMMddHHmmss);
        long endLong = DateUtil.convertTimeToLong(view.getEndDate(), DateUtil.yyyyMMddHHmmss);
        String[] startSplit = startLong == 0L ? new String[]{""} : DateUtil.convertDate(startLong, DateUtil.yyyyMMddHHmm).split(" ");
        String[] endSplit = endLong == 0L ? new String[0] : DateUtil.convertDate(endLong, DateUtil.yyyyMMddHHmm).split(" ");
        tvSelectDate.setText(startSplit[0]);
        if (startSplit.length >= 2 && endSplit.length >= 2) {
            String start = StrOperateUtils.handleEmptyData(startSplit[1], "");
            String end = StrOperateUtils.handleEmptyData(endSplit[1], "");
            Label label = new Label().setValue(start.concat("~").concat(end)).setLabel(view.getTimeLong());
            tvOutForWorkTime.setTag(label);
            tvOutForWorkTime.setText(view.getTimeLong());
            tvStartTime.setText(start);
            tvEndTime.setText(end);
        }
        etReason.setText(view.getReason());
        // Stored photos and files are handed back to their holders, so only newly added items need
        // uploading.
        holder.setReViewImages(view.getPhoto(), true);
        addFileHolder.setReViewFile(view.getFile());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // The dialog is shared, so only events tagged with this class's simple name and the "外出时段"
        // title are taken. The label is kept as the field's tag because submit reads its value
        // from there. The value's "start~end" parts fill the two time fields.
        if (getClass().getSimpleName().equals(event.getTag()) && "外出时段".equals(event.getTitle())) {
            tvOutForWorkTime.setTag(event.getLabel());
            tvOutForWorkTime.setText(event.getLabelTxt());
            String[] split = StrOperateUtils.handleEmptyData(event.getLabelValue(), "").split("~");
            if (split.length >= 1) {
                tvStartTime.setText(split[0]);
            }
            if (split.length >= 2) {
                tvEndTime.setText(split[1]);
            }
        }
    }
}
