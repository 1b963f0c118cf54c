/*
 * Filter form for the distribution loan approval list. It is pre-filled from a
 * ViewDistributionLoanApprovalSearchBean in the intent, or from a fresh bean. Project, distributor
 * and applicant are chosen on picker screens, which reply through EventBus events tagged with this
 * class's simple name. Each chosen value is kept as display text plus an id stored in the view's
 * tag. On search, the date range is checked first. Then the texts and tags are copied into the
 * bean, which is posted as a DistributionLoanApprovalSearchEvent under the intent's "tag" string,
 * and the screen closes. The activity listens on EventBus only between onCreate and onDestroy.
 */
package com.cyleto.erp.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.bean.DistributorBean;
import com.cyleto.erp.bean.SearchDepartmentUserBean;
import com.cyleto.erp.bean.SelectDistributorBundleData;
import com.cyleto.erp.bean.SelectProjectBundleData;
import com.cyleto.erp.bean.ViewDistributionLoanApprovalSearchBean;
import com.cyleto.erp.event.DistributionLoanApprovalSearchEvent;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.SelectDistributorEvent;
import com.cyleto.erp.event.SelectProjectEvent;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.view.TitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商业分销添款申请审批列表筛选界面
 */
@Deprecated
public class DistributionLoanApprovalSearchActivity extends SubBaseActivity {

    //Project 项目名称；distributor 分销商；applicant 申请人；applicantStartTime 申请开始时间；applicantEndTime 申请结束时间；receiptUser 收款人；
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvProject)
    TextView tvProject;
    @BindView(R.id.llProject)
    LinearLayout llProject;
    @BindView(R.id.tvDistributor)
    TextView tvDistributor;
    @BindView(R.id.llDistributor)
    LinearLayout llDistributor;
    @BindView(R.id.tvApplicant)
    TextView tvApplicant;
    @BindView(R.id.llApplicant)
    LinearLayout llApplicant;
    @BindView(R.id.etReceiptUser)
    EditText etReceiptUser;
    @BindView(R.id.tvApplicantStartTime)
    TextView tvApplicantStartTime;
    @BindView(R.id.llApplicantStartTime)
    LinearLayout llApplicantStartTime;
    @BindView(R.id.tvApplicantEndTime)
    TextView tvApplicantEndTime;
    @BindView(R.id.llApplicantEndTime)
    LinearLayout llApplicantEndTime;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.tvApplicantStartTimeTitle)
    TextView tvApplicantStartTimeTitle;
    @BindView(R.id.tvApplicantEndTimeTitle)
    TextView tvApplicantEndTimeTitle;

    /**
     * Comes from the intent extra or is created empty. It is changed only when search is pressed,
     * then sent back.
     */
    private ViewDistributionLoanApprovalSearchBean searchBean;
    /**
     * Read from the "booleanKey" extra; it changes only the two date labels, not which bean fields
     * receive the dates.
     */
    private boolean isHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets the three onEventMainThread handlers receive picker replies while
        // the screen exists.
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
        searchBean = (ViewDistributionLoanApprovalSearchBean) getIntent().getSerializableExtra("serializableExtra");
        if (searchBean == null) {
            searchBean = ViewDistributionLoanApprovalSearchBean.create();
        }
        isHistory = getIntent().getBooleanExtra("booleanKey", false);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_distribution_loan_approval_search;
    }

    /**
     * Overrides the base behavior: on Lollipop and later the status bar becomes fully transparent
     * with dark icons, whatever color is passed. On older versions nothing changes.
     */
    @Override
    public void setStatusBar(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtil.setColor(this, Color.argb(0, 0, 0, 0), 0);
            StatusBarUtil.setDarkMode(_activity, true);
        }
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("筛选", Color.WHITE)
                .setIvLeft(R.drawable.img_title_back_white, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setRightTxt(Color.WHITE, "清空")
                .setRightTxtClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reset();
                    }
                })
                .setBgWithStatusBarRes(R.drawable.drawable_approval_title_bg);
        //回显
        tvProject.setText(searchBean.getProjectName());
        // Ids travel in view tags, so they are read back with a String cast when search is
        // pressed.
        tvProject.setTag(searchBean.getProjectId());
        tvDistributor.setText(searchBean.getDistributor());
        tvDistributor.setTag(searchBean.getDistributorId());
        tvApplicant.setText(searchBean.getApplicant());
        tvApplicant.setTag(searchBean.getApplicantId());
        etReceiptUser.setText(searchBean.getReceiptUser());
        tvApplicantStartTime.setText(searchBean.getApplicantStartTime());
        tvApplicantEndTime.setText(searchBean.getApplicantEndTime());
        // In history mode the labels read as approval times, but the values still go into
        // applicantStartTime and applicantEndTime.
        if (isHistory) {
            tvApplicantStartTimeTitle.setText("审批开始时间");
            tvApplicantEndTimeTitle.setText("审批结束时间");
        }
        UIUtils.addTextListener(tvApplicantStartTime, tvApplicantEndTime, "申请");

    }

    /**
     * Clears only the views. The tags become empty strings, and searchBean keeps its old values
     * unless search is then pressed.
     */
    private void reset() {
        tvProject.setText("");
        tvDistributor.setText("");
        tvApplicant.setText("");
        etReceiptUser.setText("");
        tvApplicantStartTime.setText("");
        tvApplicantEndTime.setText("");
        tvProject.setTag("");
        tvDistributor.setTag("");
        tvApplicant.setTag("");
    }

    @OnClick({R.id.llProject, R.id.llDistributor, R.id.llApplicant, R.id.llApplicantStartTime, R.id.llApplicantEndTime, R.id.tvSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llProject:
                // Passes the currently selected project id from the tag as checkId. The class name
                // set as tagFrom is what onEventMainThread(SelectProjectEvent) matches.
                UIHelper.showSelectProject(_activity, new SelectProjectBundleData().setTagFrom(getClass().getSimpleName()).setOhCommissionFollow(false).setCheckId((String) tvProject.getTag()));
                break;
            case R.id.llDistributor:
                // The fromTag set here is compared in onEventMainThread(SelectDistributorEvent),
                // so replies meant for other screens are ignored.
                UIHelper.showSelectDistributor(_activity, new SelectDistributorBundleData().setFromTag(getClass().getSimpleName()));
                break;
            case R.id.llApplicant:
                // Asks for users, with both "isAll" and "isShowStaff" set to "true". The tag is
                // matched in onEventMainThread(NewSelectDepartmentUserEvent).
                UIHelper.showSearchDeptUser(_activity, new SearchDepartmentUserBean<>().setTag(getClass().getSimpleName()).setType(OfficeDataType.user).setIsAll("true").setIsShowStaff("true"));
                break;
            case R.id.llApplicantStartTime:
                Utils.showDatePicker(_activity, tvApplicantStartTime);
                break;
            case R.id.llApplicantEndTime:
                Utils.showDatePicker(_activity, tvApplicantEndTime);
                break;
            case R.id.tvSearch:
                // The bean is filled and sent only when the date check passes; otherwise the
                // screen stays open with its current input.
                if (UIUtils.checkTimeAndTip(tvApplicantStartTime, tvApplicantEndTime, "申请")) {
                    searchBean.setProjectName(tvProject.getText().toString().trim());
                    searchBean.setDistributor(tvDistributor.getText().toString().trim());
                    searchBean.setApplicant(tvApplicant.getText().toString().trim());
                    searchBean.setReceiptUser(etReceiptUser.getText().toString().trim());
                    searchBean.setApplicantStartTime(tvApplicantStartTime.getText().toString().trim());
                    searchBean.setApplicantEndTime(tvApplicantEndTime.getText().toString().trim());
                    searchBean.setProjectId((String) tvProject.getTag());
                    searchBean.setDistributorId((String) tvDistributor.getTag());
                    searchBean.setApplicantId((String) tvApplicant.getTag());
                    // Routed with the string the opener put in the intent under "tag", so the
                    // reply can be matched to the screen that opened this one.
                    DistributionLoanApprovalSearchEvent.getInstance().send(searchBean, getIntentStr("tag"));
                    finish();
                }
                break;
        }
    }


    /**
     * 选择项目返回的 EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectProjectEvent event) {
        // Ignores replies meant for other screens and empty selections. Only the first selected
        // project is used, with its id going to the tag and row1 to the text.
        if (getClass().getSimpleName().equals(event.getTag()) && event.getSelectData().size() > 0) {
            tvProject.setTag(event.getSelectData().get(0).getId());
            tvProject.setText(event.getSelectData().get(0).getRow1());
        }
    }

    /**
     * 选择分销商返回的 EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDistributorEvent event) {
        // Same filtering as the project handler; only the first distributor is taken.
        if (getClass().getSimpleName().equals(event.getFromTag()) && event.getCheckData().size() > 0) {
            DistributorBean.DataBean dataBean = event.getCheckData().get(0);
            tvDistributor.setText(dataBean.getDistributorName());
            tvDistributor.setTag(dataBean.getId());
        }
    }

    /**
     * 选择申请人返回的 EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        //只处理标记为当前类简名的返回
        if (getClass().getSimpleName().equals(event.getTag())) {
            // Takes only the first returned user, with the name shown as text and userId kept in
            // the tag.
            tvApplicant.setText(event.getDataBeans().get(0).getUserName());
            tvApplicant.setTag(event.getDataBeans().get(0).getUserId());
        }
    }
}
