/*
 * Lets a user book an on-site survey of a house for a chosen time slot. onLayoutBefore reads the
 * init data from the intent and closes the screen if it is missing. onLayoutAfter fills the house,
 * surveyor and time-slot views from that data. The submit button builds a request from the first
 * selected slot and sends it through BusinessDao. When the save endpoint replies, onApiSuccess
 * shows a toast, broadcasts AddReservationFieldSurveySuccess and finishes.
 */
package com.cyleto.erp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.bean.RequestReservationFieldSurveyBean;
import com.cyleto.erp.bean.ResultReservationFieldSurveyInitData;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.AddReservationFieldSurveySuccess;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.comm.SelectTypeLayout;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;

public class ReservationFieldSurveyActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvHouseName)
    TextView tvHouseName;
    @BindView(R.id.tvHouseNum)
    TextView tvHouseNum;
    @BindView(R.id.tvHouseSn)
    CustomTextView tvHouseSn;
    @BindView(R.id.tvTakePicUserName)
    TextView tvTakePicUserName;
    @BindView(R.id.tvReservationUser)
    TextView tvReservationUser;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvReservationTime)
    TextView tvReservationTime;
    @BindView(R.id.stl)
    SelectTypeLayout stl;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    /**
     * Created only when init data is present; the activity registers itself as the callback, so
     * API replies arrive in onApiSuccess.
     */
    private BusinessDao dao;
    private ResultReservationFieldSurveyInitData.DataBean initData;
    private RequestReservationFieldSurveyBean requestBean;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // The whole screen depends on this extra; onLayoutAfter and submit read initData without
        // checking it again.
        initData = (ResultReservationFieldSurveyInitData.DataBean) getIntent().getSerializableExtra("serializableExtra");
        if (initData == null) {
            ToastUtil.showToast("获取初始化数据失败，请稍后重试");
            finish();
        } else {
            dao = new BusinessDao(_activity);
            dao.addApiCallBack(this);
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_reservation_field_survey;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("预约实勘", true, false);

        // Adds 60*60*1000*24 = 86,400,000 ms, which is one day, to the current time. The label
        // therefore shows tomorrow's date in the DateUtil.yyyyMMdd pattern. The int product stays
        // within range before it is added to the long.
        tvReservationTime.setText(DateUtil.convertDate(System.currentTimeMillis() + 60 * 60 * 1000 * 24, DateUtil.yyyyMMdd));
        // The upTime list comes first and downTime follows, so index i in this list matches the
        // child index passed to setChildEnable below.
        ArrayList<ResultReservationFieldSurveyInitData.TimeBean> timeBeans = new ArrayList<>();
        timeBeans.addAll(initData.getUpTime());
        timeBeans.addAll(initData.getDownTime());
        stl.setData(timeBeans);
        for (int i = 0; i < timeBeans.size(); i++) {
            stl.setChildEnable("true".equals(timeBeans.get(i).getDisable()), i);
        }

        tvHouseName.setText(initData.getHouseName());
        tvHouseNum.setText(initData.getHouseNum());
        // A true-house flag puts a marker drawable to the right of the number; otherwise every
        // compound drawable is cleared, so no earlier icon remains.
        if (initData.getIsTrueHouse()) {
            tvHouseNum.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.img_house_true, 0);
        } else {
            tvHouseNum.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        tvHouseSn.setConcatText(initData.getHouseSn());
        tvTakePicUserName.setText(initData.getFieldSurveyuserName());
        // The booking user's name comes from the stored user preferences and defaults to an empty
        // string when it is absent.
        tvReservationUser.setText(SpUtil.getProperty(SpHelper.getUser(), "userName", ""));
        tvPhone.setText(initData.getFieldSurveyuserMobile());
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Only the save endpoint's reply closes the screen; other URLs reaching this callback do
        // nothing here.
        if ("/m/oa/SiteSurveyAppointment/save".equals(url)) {
            ToastUtil.showToast("提交成功");
            AddReservationFieldSurveySuccess.getInstance().send();
            finish();
        }
    }

    @OnClick(R.id.tvSubmit)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSubmit:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        // With no slot selected, the method stops with a toast and sends no request.
        if (stl.getSelectData().size() == 0) {
            ToastUtil.showToast("请选择预约时间段");
            return;
        } else {
            // A new request object is created on each submit, so values from an earlier attempt
            // are not carried over.
            requestBean = RequestReservationFieldSurveyBean.create();
            requestBean.getShHouse().setId(initData.getShHouseId());
            requestBean.getFieldSurveyUser().setId(initData.getFieldSurveyuserid());
            // Only the first selected slot is used, and its key becomes the appointment time sent
            // to the server.
            requestBean.setMakeAppointmentTime(((ResultReservationFieldSurveyInitData.TimeBean) stl.getSelectData().get(0)).getKey());
            dao.siteSurveyAppointmentSave(requestBean);
        }
    }
}
