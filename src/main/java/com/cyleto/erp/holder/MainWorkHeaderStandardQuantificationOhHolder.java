/*
 * Shows a dashboard card of six quantification targets in three groups, each row pairing a
 * completed count with a standard count as text and as a progress bar. setIsTeam switches the
 * labels, the card title and whether tapping a group opens the team detail screen; it writes to
 * bound views, so the view binding must have run first. bindPersonalBean or bindTeamBean turn the
 * server result into two StandardBean objects. setItemData fills each row and marks it selected
 * when the target is met, and setStatus then reads those selected flags to label each group
 * completed or not.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.bean.ResultStandardQuantificationPersonalBean;
import com.cyleto.erp.bean.ResultStandardQuantificationTeamBean;
import com.cyleto.erp.bean.StandardBean;
import com.cyleto.erp.bean.StandardQuantificationType;
import com.cyleto.erp.view.CustomProgressBar;
import com.cyleto.erp.view.CustomTextView;

public class MainWorkHeaderStandardQuantificationOhHolder extends BaseTitleHolder {

    @BindView(R.id.rlTodayContent)
    RelativeLayout rlTodayContent;

    @BindView(R.id.rlWeekContent)
    RelativeLayout rlWeekContent;

    @BindView(R.id.rlMonthContent)
    RelativeLayout rlMonthContent;

    @BindView(R.id.prsOhShowLook)
    CustomProgressBar prsOhShowLook;

    @BindView(R.id.prsShowLookCount)//带看客户
    CustomProgressBar prsShowLookCount;

    @BindView(R.id.prsBarCustomerFollow)//客户维护
    CustomProgressBar prsBarCustomerFollow;

    @BindView(R.id.prsChangeCount)
    CustomProgressBar prsChangeCount;

    @BindView(R.id.prsBarNewCustomer)//新增客源
    CustomProgressBar prsBarNewCustomer;

    @BindView(R.id.prsBarCustomerShowLook)//客户带看
    CustomProgressBar prsBarCustomerShowLook;

    @BindView(R.id.prsCustomerRoute)//客户行程
    CustomProgressBar prsCustomerRoute;

    @BindView(R.id.tvOhShowLook)
    CustomTextView tvOhShowLook;

    @BindView(R.id.tvShowLookCount)//带看客户
    CustomTextView tvShowLookCount;

    @BindView(R.id.tvChangeCount)
    CustomTextView tvChangeCount;

    @BindView(R.id.tvCustomerFollow)//客户维护
    CustomTextView tvCustomerFollow;

    @BindView(R.id.tvNewCustomer)//新增客源
    CustomTextView tvNewCustomer;

    @BindView(R.id.tvCustomerShowLook)//客户带看
    CustomTextView tvCustomerShowLook;

    @BindView(R.id.tvCustomerRoute)//客户行程
    CustomTextView tvCustomerRoute;

    @BindView(R.id.tvStatus)
    TextView tvStatus;

    @BindView(R.id.tvStatus2)
    TextView tvStatus2;

    @BindView(R.id.tvStatus3)
    TextView tvStatus3;

    @BindView(R.id.tvTitleTip)
    TextView tvTitleTip;

    @BindView(R.id.tvTitleTip2)
    TextView tvTitleTip2;

    @BindView(R.id.tvTitleTip3)
    TextView tvTitleTip3;

    @BindView(R.id.tvChangeCountTitle)
    TextView tvChangeCountTitle;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvTitle2)
    TextView tvTitle2;

    @BindView(R.id.tvTitle3)
    TextView tvTitle3;

    @BindView(R.id.tvCustomerFollowTitle)//客户维护
    TextView tvCustomerFollowTitle;

    @BindView(R.id.tvNewCustomerTitle)//新增客源
    TextView tvNewCustomerTitle;

    @BindView(R.id.tvCustomerShowLookTitle)//客户带看
    TextView tvCustomerShowLookTitle;

    @BindView(R.id.tvCustomerRouteTitle)//客户行程
    TextView tvCustomerRouteTitle;

    @BindView(R.id.tvOhShowLookTitle)
    TextView tvOhShowLookTitle;

    @BindView(R.id.tvShowLookTitle)//带看客户
    TextView tvShowLookTitle;

    /**
     * False until setIsTeam is called, so getTitle and onClick act as the personal card by
     * default.
     */
    private boolean isTeam;

    public MainWorkHeaderStandardQuantificationOhHolder(Context context) {
        super(context);
    }

    public MainWorkHeaderStandardQuantificationOhHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }


    public void setIsTeam(boolean team){
        isTeam = team;
        // Team mode counts people who met the target over people with a target, while personal
        // mode counts finished items over the standard count. The same hint goes on all three
        // groups.
        String tipStr = isTeam ? "(已完成人数/标准量化人数)" : "(已完成数/标准量化数)";

        tvTitleTip.setText(tipStr);
        tvTitleTip2.setText(tipStr);
        tvTitleTip3.setText(tipStr);
        // Team titles end with ">" and personal titles do not.
        tvCustomerFollowTitle.setText(isTeam?"客户维护>":"客户维护");
        tvNewCustomerTitle.setText(isTeam?"新增客源>":"新增客源");
        tvCustomerShowLookTitle.setText(isTeam?"客户带看>":"客户带看");
        tvShowLookTitle.setText(isTeam?"带看客户>":"带看客户");
        tvCustomerRouteTitle.setText(isTeam?"客户行程>":"客户行程");
        tvChangeCountTitle.setText(isTeam?"转介接收>":"转介接收");
    }

    @Override
    public String getTitle() {
        // Heading is "team quantification" when isTeam is set, otherwise "personal
        // quantification".
        return isTeam?"团队量化":"个人量化";
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_main_work_header_standard_quantification_oh2;
    }

    /**
     * Each group opens the team detail screen for its own period (day, week or month). In personal
     * mode the taps do nothing.
     */
    @OnClick({R.id.rlTodayContent,R.id.rlWeekContent,R.id.rlMonthContent})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlTodayContent:
                if(isTeam){
                    UIHelper.showOhStandardQuantificationTeamDetail(_activity,StandardQuantificationType.day);
                }
                break;
            case R.id.rlWeekContent:
                if(isTeam){
                    UIHelper.showOhStandardQuantificationTeamDetail(_activity,StandardQuantificationType.week);
                }
                break;
            case R.id.rlMonthContent:
                if(isTeam){
                    UIHelper.showOhStandardQuantificationTeamDetail(_activity,StandardQuantificationType.month);
                }
                break;
        }
    }

    /**
     * A null result, null data, or a missing personal or standard bean is each replaced by an
     * empty instance, so setStandardQuantificationData always receives two non-null beans.
     */
    public void bindPersonalBean(ResultStandardQuantificationPersonalBean personalBean){
        if(personalBean == null){
            personalBean = new ResultStandardQuantificationPersonalBean();
        }

        if(personalBean.getData() == null){
            personalBean.setData(new ResultStandardQuantificationPersonalBean.DataBean());
        }

        if(personalBean.getData().getPersonal() == null){
            personalBean.getData().setPersonal(new StandardBean());
        }

        if(personalBean.getData().getStandard() == null){
            personalBean.getData().setStandard(new StandardBean());
        }

        // The personal bean supplies the finished counts and the standard bean supplies the
        // targets.
        setStandardQuantificationData(personalBean.getData().getPersonal(),personalBean.getData().getStandard());
    }


    /**
     * All six setItemData calls must run before setStatus, because setStatus reads the selected
     * flag each row's text view has just been given. tvStatus covers customerMaintain,
     * referralReceive and lookCustomer; tvStatus2 covers customerAdd and customerLook; tvStatus3
     * covers customerTrip.
     */
    private void setStandardQuantificationData(StandardBean finishBean, StandardBean standardBean){
        setItemData(finishBean.getCustomerMaintain(),standardBean.getCustomerMaintain(),tvCustomerFollow,prsBarCustomerFollow);
        setItemData(finishBean.getCustomerAdd(),standardBean.getCustomerAdd(),tvNewCustomer,prsBarNewCustomer);
        setItemData(finishBean.getLookCustomer(),standardBean.getLookCustomer(),tvShowLookCount,prsShowLookCount);
        setItemData(finishBean.getCustomerLook(),standardBean.getCustomerLook(),tvCustomerShowLook,prsBarCustomerShowLook);
        setItemData(finishBean.getCustomerTrip(),standardBean.getCustomerTrip(),tvCustomerRoute,prsCustomerRoute);
        setItemData(finishBean.getReferralReceive(),standardBean.getReferralReceive(),tvChangeCount,prsChangeCount);

        setStatus(tvStatus,tvCustomerFollow,tvChangeCount,tvShowLookCount);
        setStatus(tvStatus2,tvNewCustomer,tvCustomerShowLook);
        setStatus(tvStatus3,tvCustomerRoute);
    }


    /**
     * Only a null result or null data is filled in here. The team bean's conversion methods
     * produce the finished and standard beans that are passed on.
     */
    public void bindTeamBean(ResultStandardQuantificationTeamBean teamBean){
        if(teamBean == null){
            teamBean = new ResultStandardQuantificationTeamBean();
        }

        if(teamBean.getData() == null){
            teamBean.setData(new ResultStandardQuantificationTeamBean.DataBean());
        }

        setStandardQuantificationData(teamBean.convertToOhFinishCount(),teamBean.convertToOhStandardCount());
    }


    /**
     * The text shows the completed value and then, in grey, "/" plus the standard value, each
     * passed through handleEmptyData with "0" as the fallback. The row is selected when the parsed
     * finish count reaches the standard: "3" against "5" is not selected, while "5" against "5"
     * is.
     */
    private void setItemData(String completeStr, String standardStr, CustomTextView stvCustomer, CustomProgressBar proBarCustomer) {
        stvCustomer.setOriginalText(StrOperateUtils.handleEmptyData(completeStr,"0"));
        stvCustomer.setConcatText("/" + StrOperateUtils.handleEmptyData(standardStr,"0"),0xFF899096);

        Integer finishCount = Func.toInt(completeStr);
        Integer standardCount = Func.toInt(standardStr);
        stvCustomer.setSelected(finishCount >= standardCount);

        // The bar's maximum is the standard count and its progress is capped there, so finish 3 of
        // 5 draws 3/5 and finish 7 of 5 draws 5/5. A zero standard uses 1 of 1 instead, which also
        // keeps the maximum from being zero.
        if(standardCount == 0){
            proBarCustomer.setProsBarMax(1);
            proBarCustomer.setProsBarProgress(1);//标准数为0时显示满进度
        }else{
            proBarCustomer.setProsBarMax(standardCount);
            proBarCustomer.setProsBarProgress(finishCount<standardCount?finishCount:standardCount);
        }
    }

    /**
     * A group is completed only when every row passed in is selected, and the first unselected row
     * sets "not completed" and returns. With no rows passed, the loop is skipped and the status
     * reads completed.
     */
    private void setStatus(TextView tvStatus, CustomTextView... commons) {
        for (CustomTextView item : commons)
            if (!item.isSelected()) {
                tvStatus.setSelected(false);
                tvStatus.setText("未完成");
                return;
            }
        tvStatus.setSelected(true);
        tvStatus.setText("已完成");
    }

}
