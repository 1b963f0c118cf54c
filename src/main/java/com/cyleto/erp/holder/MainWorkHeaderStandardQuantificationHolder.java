/*
 * Fills a work-page header card with seven quantified targets split into three groups, each
 * showing done/target as text plus a progress bar, and a group status of done or not done. A
 * caller picks the mode with setIsTeam, which changes the tip text, appends ">" to item titles and
 * switches the card title. The caller then supplies data through bindPersonalBean or bindTeamBean.
 * Both binders fill in missing objects and pass a finished StandardBean and a target StandardBean
 * to setStandardQuantificationData, which runs setItemData per item and then setStatus per group.
 * The isTeam flag also decides whether clicks on the three content areas open the team detail
 * screen with a day, week or month type.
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

public class MainWorkHeaderStandardQuantificationHolder extends BaseTitleHolder {
    /**
     * Group 1 views: title, tip, status, and the customer maintain, customer add and house
     * maintain counts with their bars. These fields are filled by the binding class, so they are
     * null before binding and after unbind.
     */
    @BindView(R.id.tvTitle1)
    TextView tvTitle1;
    @BindView(R.id.tvTitleTip1)
    TextView tvTitleTip1;
    @BindView(R.id.tvStatus1)
    TextView tvStatus1;
    @BindView(R.id.prsBarCustomerFollow)
    CustomProgressBar prsBarCustomerFollow;
    @BindView(R.id.tvCustomerFollow)
    CustomTextView tvCustomerFollow;
    @BindView(R.id.prsBarNewCustomer)
    CustomProgressBar prsBarNewCustomer;
    @BindView(R.id.tvNewCustomer)
    CustomTextView tvNewCustomer;
    @BindView(R.id.prsBarHouseFollow)
    CustomProgressBar prsBarHouseFollow;
    @BindView(R.id.tvHouseFollow)
    CustomTextView tvHouseFollow;
    /**
     * Group 2 views, holding the look complete and house add items.
     */
    @BindView(R.id.tvTitle2)
    TextView tvTitle2;
    @BindView(R.id.tvTitleTip2)
    TextView tvTitleTip2;
    @BindView(R.id.tvStatus2)
    TextView tvStatus2;
    @BindView(R.id.prsBarFinishShowLook)
    CustomProgressBar prsBarFinishShowLook;
    @BindView(R.id.tvFinishShowLook)
    CustomTextView tvFinishShowLook;
    @BindView(R.id.prsBarNewHouse)
    CustomProgressBar prsBarNewHouse;
    @BindView(R.id.tvNewHouse)
    CustomTextView tvNewHouse;
    /**
     * Group 3 views, holding the key add and look sale items.
     */
    @BindView(R.id.tvTitle3)
    TextView tvTitle3;
    @BindView(R.id.tvTitleTip3)
    TextView tvTitleTip3;
    @BindView(R.id.tvStatus3)
    TextView tvStatus3;
    @BindView(R.id.prsBarNewKey)
    CustomProgressBar prsBarNewKey;
    @BindView(R.id.tvNewKey)
    CustomTextView tvNewKey;
    @BindView(R.id.prsOhShowLook)
    CustomProgressBar prsOhShowLook;
    @BindView(R.id.tvOhShowLook)
    CustomTextView tvOhShowLook;

    /**
     * Per-item title labels; setIsTeam rewrites each one to add or drop a trailing ">".
     */
    @BindView(R.id.tvCustomerFollowTitle)
    TextView tvCustomerFollowTitle;
    @BindView(R.id.tvNewCustomerTitle)
    TextView tvNewCustomerTitle;
    @BindView(R.id.tvHouseFollowTitle)
    TextView tvHouseFollowTitle;
    @BindView(R.id.tvFinishShowLookTitle)
    TextView tvFinishShowLookTitle;
    @BindView(R.id.tvNewHouseTitle)
    TextView tvNewHouseTitle;
    @BindView(R.id.tvNewKeyTitle)
    TextView tvNewKeyTitle;
    @BindView(R.id.tvOhShowLookTitle)
    TextView tvOhShowLookTitle;
    /**
     * Clickable content areas; onViewClicked maps today, week and month to the day, week and month
     * detail types.
     */
    @BindView(R.id.rlTodayContent)
    RelativeLayout rlTodayContent;
    @BindView(R.id.rlWeekContent)
    RelativeLayout rlWeekContent;
    @BindView(R.id.rlMonthContent)
    RelativeLayout rlMonthContent;

    public MainWorkHeaderStandardQuantificationHolder(Context context) {
        super(context);
    }

    public MainWorkHeaderStandardQuantificationHolder(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_main_work_header_standard_quantification;
    }

    /**
     * Defaults to false, so until setIsTeam runs the card shows the personal title and clicks on
     * the content areas do nothing.
     */
    private boolean isTeam;

    /**
     * Writes to bound view fields, so it must run after binding. In team mode the tip counts
     * people; otherwise it shows plain counts.
     */
    public void setIsTeam(boolean isTeam) {
        this.isTeam = isTeam;
        final String tip = isTeam ? "(已完成人数/标准量化人数)" : "(已完成数/标准量化数)";
        tvTitleTip1.setText(tip);
        tvTitleTip2.setText(tip);
        tvTitleTip3.setText(tip);

        tvCustomerFollowTitle.setText(isTeam ? "客源维护>" : "客源维护");
        tvNewCustomerTitle.setText(isTeam ? "新增客源>" : "新增客源");
        tvHouseFollowTitle.setText(isTeam ? "房源维护>" : "房源维护");
        tvFinishShowLookTitle.setText(isTeam ? "完成带看>" : "完成带看");
        tvNewHouseTitle.setText(isTeam ? "新增有效房源>" : "新增有效房源");
        tvNewKeyTitle.setText(isTeam ? "新增钥匙>" : "新增钥匙");
        tvOhShowLookTitle.setText(isTeam ? "一手带看>" : "一手带看");
    }

    @Override
    public String getTitle() {
        return isTeam ? "团队量化" : "个人量化";
    }


    /**
     * Replaces a null bean, data, personal part or standard part with a fresh object so the
     * chained getters below cannot fail on null. The personal part is passed as the finished side
     * and the standard part as the target side.
     */
    public void bindPersonalBean(ResultStandardQuantificationPersonalBean dataBean) {
        if (dataBean == null) {
            dataBean = new ResultStandardQuantificationPersonalBean();
        }
        if (dataBean.getData() == null) {
            dataBean.setData(new ResultStandardQuantificationPersonalBean.DataBean());
        }
        if (dataBean.getData().getPersonal() == null) {
            dataBean.getData().setPersonal(new StandardBean());
        }
        if (dataBean.getData().getStandard() == null) {
            dataBean.getData().setStandard(new StandardBean());
        }
        setStandardQuantificationData(dataBean.getData().getPersonal(), dataBean.getData().getStandard());
    }

    /**
     * Pairs each finished getter with the matching target getter, so the order of arguments here
     * decides which view shows which metric.
     */
    private void setStandardQuantificationData(StandardBean finishBean, StandardBean standardBean) {
        setItemData(finishBean.getCustomerMaintain(), standardBean.getCustomerMaintain(),
            tvCustomerFollow, prsBarCustomerFollow);
        setItemData(finishBean.getCustomerAdd(), standardBean.getCustomerAdd(),
            tvNewCustomer, prsBarNewCustomer);
        setItemData(finishBean.getHouseMaintain(), standardBean.getHouseMaintain(),
            tvHouseFollow, prsBarHouseFollow);

        setItemData(finishBean.getLookComplete(), standardBean.getLookComplete(),
            tvFinishShowLook, prsBarFinishShowLook);
        setItemData(finishBean.getHouseAdd(), standardBean.getHouseAdd(),
            tvNewHouse, prsBarNewHouse);

        setItemData(finishBean.getKeyAdd(), standardBean.getKeyAdd(),
            tvNewKey, prsBarNewKey);
        setItemData(finishBean.getLookSale(), standardBean.getLookSale(),
            tvOhShowLook, prsOhShowLook);

        // This must run after all the setItemData calls, because setStatus reads the selected
        // state that setItemData leaves on each count view. Group 1 has three items, group 2 has
        // two and group 3 has two.
        setStatus(tvStatus1, tvCustomerFollow, tvNewCustomer, tvHouseFollow);
        setStatus(tvStatus2, tvFinishShowLook, tvNewHouse);
        setStatus(tvStatus3, tvNewKey, tvOhShowLook);
    }

    /**
     * The status is done only if every given count view is selected; the first unselected view
     * sets not done and returns. Example: selections true, false, true give not done as soon as
     * the second view is checked.
     */
    private void setStatus(TextView tvStatus, CustomTextView... textViews) {
        for (CustomTextView textView : textViews) {
            if (!textView.isSelected()) {
                tvStatus.setSelected(false);
                tvStatus.setText("未完成");
                return;
            }
        }

        tvStatus.setSelected(true);
        tvStatus.setText("已完成");
    }

    /**
     * The text shows the finished count, then "/" and the target, with "0" passed to
     * handleEmptyData for each part. Example: finish 3 and target 5 give 3/5, not selected, and a
     * bar with max 5 and progress 3. Finish 7 and target 5 give a selected view and progress
     * capped at 5.
     */
    private void setItemData(String finishCount, String standardCount, CustomTextView textView, CustomProgressBar progressBar) {
        textView.setOriginalText(StrOperateUtils.handleEmptyData(finishCount, "0"));
        textView.setConcatText("/" + StrOperateUtils.handleEmptyData(standardCount, "0"), 0xff899096);
        Integer finishCountInt = Func.toInt(finishCount);
        Integer standardCountInt = Func.toInt(standardCount);
        // Both Integers are unboxed here, so a null from Func.toInt would throw at this
        // comparison.
        textView.setSelected(finishCountInt >= standardCountInt);
        // A target of 0 would give a zero max, so the bar is drawn full with max 1 and progress 1.
        // In that case the item is selected whenever the finished count is at least 0.
        if (standardCountInt == 0) {
            progressBar.setProsBarMax(1);
            progressBar.setProsBarProgress(1);
        } else {
            progressBar.setProsBarMax(standardCountInt);
            progressBar.setProsBarProgress(finishCountInt < standardCountInt ? finishCountInt : standardCountInt);
        }
    }

    /**
     * Only the bean and its data are defaulted here; the finished and target beans come from the
     * bean's own convert methods.
     */
    public void bindTeamBean(ResultStandardQuantificationTeamBean dataBean) {
        if (dataBean == null) {
            dataBean = new ResultStandardQuantificationTeamBean();
        }
        if (dataBean.getData() == null) {
            dataBean.setData(new ResultStandardQuantificationTeamBean.DataBean());
        }

        setStandardQuantificationData(dataBean.convertToFinishCount(), dataBean.convertToStandardCount());
    }

    /**
     * In personal mode all three clicks are ignored. In team mode, today, week and month open the
     * team detail with day, week and month.
     */
    @OnClick({R.id.rlTodayContent, R.id.rlWeekContent, R.id.rlMonthContent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlTodayContent:
                if (isTeam) {
                    UIHelper.showStandardQuantificationTeamDetail(_activity, StandardQuantificationType.day);
                }
                break;
            case R.id.rlWeekContent:
                if (isTeam) {
                    UIHelper.showStandardQuantificationTeamDetail(_activity, StandardQuantificationType.week);
                }
                break;
            case R.id.rlMonthContent:
                if (isTeam) {
                    UIHelper.showStandardQuantificationTeamDetail(_activity, StandardQuantificationType.month);
                }
                break;
        }
    }
}
