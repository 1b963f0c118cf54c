/*
 * Collects a seal-use application form and sends it to the server through BusinessDao.
 * onLayoutBefore builds the request beans keyed by the intent's item id, and onLayoutAfter fills
 * the fixed seal-type choices, the reason counter and the attachment holder. On submit the two
 * required choices are checked and the form values are copied into requestBean. If attachments are
 * selected, a SubmitImageEvent goes out first and the upload callback onUpLoadImageSuccess
 * finishes the submit; otherwise it is sent at once. The content type arrives through
 * SelectDictTypeEvent on the event bus, so registration in onCreate must be paired with the
 * unregister in onDestroy.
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
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestStampApplyBean;
import com.cyleto.erp.bean.RequestStampDetailBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.event.SubmitImageEvent;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SelectLabelDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.comm.SelectTypeLayout;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddUseSealApplyActivity extends SubBaseActivity implements AddImageHolder.UpLoadImageSuccessListener {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvUseSealTypeTitle)
    CustomTextView tvUseSealTypeTitle;
    @BindView(R.id.stlUseSealType)
    SelectTypeLayout stlUseSealType;
    @BindView(R.id.tvUseSealInfoTypeTitle)
    CustomTextView tvUseSealInfoTypeTitle;
    @BindView(R.id.tvUseSealInfoType)
    TextView tvUseSealInfoType;
    @BindView(R.id.tvUseSealTime)
    TextView tvUseSealTime;
    @BindView(R.id.etUnit)
    EditText etUnit;
    @BindView(R.id.etUseSealNum)
    EditText etUseSealNum;
    @BindView(R.id.etNum)
    EditText etNum;
    @BindView(R.id.tvReason)
    CustomTextView tvReason;
    @BindView(R.id.etReason)
    EditText etReason;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.llAddFileOrPicContent)
    LinearLayout llAddFileOrPicContent;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    private BusinessDao dao;
    private AddImageHolder holder;
    private String itemId, procInsId;
    private RequestStampApplyBean requestBean;
    private RequestStampDetailBean requestDetailBean;
    /**
     * Built on the first time-field tap and reused afterwards, so the field's text is read as the
     * initial date only at creation.
     */
    private TimePickerView pickerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        // Rebroadcasts every result on ActivityResultEvent, so objects that started an activity
        // through this screen with their own request code can pick up the result.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        // Registers this activity to receive the DAO's API callbacks for the stampApply call made
        // in submitData.
        dao.addApiCallBack(this);
        itemId = getIntentStr("itemId");
        procInsId = getIntentStr("strExtra");

        requestBean = RequestStampApplyBean.create();
        requestBean.setId(itemId);
        requestBean.setApply("1");

        requestDetailBean = RequestStampDetailBean.create();
        requestDetailBean.setId(itemId);
        requestDetailBean.getAct().setProcInsId(procInsId);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_add_use_seal;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("发起用印申请", true, false);

        // Appends a star in the given colour to mark the two fields that submit requires.
        tvUseSealTypeTitle.setConcatText("*", Color.parseColor("#FFFE5B29"));
        tvUseSealInfoTypeTitle.setConcatText("*", Color.parseColor("#FFFE5B29"));

        // The values "1" to "5" are what gets sent in the stamp type list, while the labels are
        // only shown to the user.
        ArrayList<Label> labels = new ArrayList<>();
        labels.add(new Label().setValue("1").setLabel("公章"));
        labels.add(new Label().setValue("2").setLabel("合同章"));
        labels.add(new Label().setValue("3").setLabel("法人章"));
        labels.add(new Label().setValue("4").setLabel("财务章"));
        labels.add(new Label().setValue("5").setLabel("发票章"));
        stlUseSealType.setData(labels);

        // Caps the reason at 100 characters. The counter shows the trimmed length, so "  ab "
        // displays "2/100".
        UIUtils.setEtFilters(etReason, 100);
        tvSize.setText(String.valueOf(etReason.getText().toString().trim().length()).concat("/").concat(String.valueOf(100)));
        etReason.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Reads the field again and trims it, not the raw s, so that leading and trailing
                // spaces are not counted.
                tvSize.setText(String.valueOf(etReason.getText().toString().trim().length()).concat("/").concat(String.valueOf(100)));
            }
        });

        // 添加图片
        holder = new AddImageHolder(_activity, llAddFileOrPicContent);
        holder.setRootPadding(0, 0, 0, 0);
        // Request code 100 is the key that SubmitImageEvent is sent with at submit time.
        holder.setTitle("添加文件/说明").setRequestCode(100).setListener(this);
    }

    @Override
    @OnClick({R.id.tvUseSealInfoType, R.id.tvUseSealTime, R.id.tvSubmit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvUseSealInfoType: {
                // The text view's tag holds the currently chosen Label and is passed in as the
                // preselection. The class name and the title "内容类型" given here are the two values
                // that onEventMainThread checks before accepting a result.
                SelectLabelDialog.getInstance(_activity)
                        .setCurrentLabelType("oa_stamp_type", "内容类型", getClass().getSimpleName())
                        .setMulti(false)
                        .setSelectData((Label) tvUseSealInfoType.getTag())
                        .show();
            }
            break;

            case R.id.tvUseSealTime: {
                if (pickerView == null) {
                    pickerView = UIUtils.createTimePicker(_activity,
                            "用章时间",
                            tvUseSealTime.getText().toString().trim(),
                            DateUtil.yyyyMMdd,
                            new OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {
                                    tvUseSealTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                                }
                            }, new boolean[]{true, true, true, false, false, false});
                }
                pickerView.show();
            }
            break;

            case R.id.tvSubmit: {
                if (stlUseSealType.getSelectData().size() == 0) {
                    ToastUtil.showToast("请选择用章类型");
                    // The break leaves the switch, so nothing is submitted until a seal type is
                    // chosen.
                    break;
                }

                String useSealInfoType = tvUseSealInfoType.getText().toString().trim();
                if (TextUtils.isEmpty(useSealInfoType)) {
                    ToastUtil.showToast("请选择内容类型");
                    break;
                }

                // Cleared before refilling so that repeated submit taps do not pile up duplicate
                // values.
                requestBean.getStampTypeList().clear();
                for (SelectTypeBean bean : stlUseSealType.getSelectData()) {
                    Label label = (Label) bean;
                    requestBean.getStampTypeList().add(label.value);
                }
                // The cast relies on the tag that onEventMainThread sets together with the text
                // checked just above.
                requestBean.setUseType(((Label) tvUseSealInfoType.getTag()).value);

                String useSealTime = tvUseSealTime.getText().toString().trim();
                String unit = etUnit.getText().toString().trim();
                String useSealNum = etUseSealNum.getText().toString().trim();
                String num = etNum.getText().toString().trim();
                String reason = etReason.getText().toString().trim();

                // Empty optional fields are sent as null rather than as empty strings. The date
                // gets a midnight time appended, so a yyyyMMdd text becomes that text plus "
                // 00:00:00".
                requestBean.setStampTime(TextUtils.isEmpty(useSealTime) ? null : useSealTime.concat(" 00:00:00"));
                requestBean.setUseCompany(TextUtils.isEmpty(unit) ? null : unit);

                requestBean.setTimes(TextUtils.isEmpty(useSealNum) ? null : useSealNum);
                requestBean.setPageTimes(TextUtils.isEmpty(num) ? null : num);
                requestBean.setRemarks(TextUtils.isEmpty(reason) ? null : reason);

                // With attachments, the request is not sent here; submitData runs later from
                // onUpLoadImageSuccess once the upload reports its URLs.
                if (holder.getSelectPath().size() > 0) {
                    SubmitImageEvent.getInstance().send(holder.getRequestCode());
                } else {
                    submitData();
                }
            }
            break;
        }
    }

    private void submitData() {
        // Sends the request bean as it stands. The response comes back through the API callback
        // registered in onLayoutBefore.
        dao.stampApply(requestBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // Both the tag and the title must match, so dialog results meant for other screens or
        // other fields are ignored.
        if (getClass().getSimpleName().equals(event.getTag()) && "内容类型".equals(event.getTitle())) {
            tvUseSealInfoType.setTag(StrOperateUtils.getLabel(event.getLabels()));
            tvUseSealInfoType.setText(StrOperateUtils.getLabelTxt(event.getLabels()));
        }
    }

    @Override
    public void onUpLoadImageSuccess(ArrayList<String> imgUrls, int requestCode) {
        // Uploaded URLs are stored as one string joined by "|", so [a, b] becomes "a|b", before
        // the request is sent.
        requestBean.setEnclosure(TextUtils.join("|", imgUrls));
        submitData();
    }
}
