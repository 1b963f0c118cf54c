/*
 * A filter screen for invoice approval searches. It starts from a search bean passed in the
 * intent, or a fresh one, and shows that bean's values in the form. The applicant and project are
 * picked on other screens, which reply through EventBus events tagged with this class's simple
 * name. The chosen ids ride along as the TextView tags. When Search is pressed and the date range
 * passes its check, the form is copied into the bean, which is then sent to the caller identified
 * by the intent's "tag" extra, and the screen closes. onLayoutBefore must run before
 * onLayoutAfter, because it is what makes searchBean non-null.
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
import com.cyleto.erp.bean.SearchDepartmentUserBean;
import com.cyleto.erp.bean.SelectProjectBundleData;
import com.cyleto.erp.bean.ViewMakeOutInvoiceApprovalSearchBean;
import com.cyleto.erp.event.MakeOutInvoiceApprovalSearchEvent;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.SelectProjectEvent;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.view.TitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 出票申请审批 搜索
 */
@Deprecated
public class MakeOutInvoiceApprovalSearchActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvApplicant)
    TextView tvApplicant;
    @BindView(R.id.llApplicant)
    LinearLayout llApplicant;
    @BindView(R.id.tvProject)
    TextView tvProject;
    @BindView(R.id.llProject)
    LinearLayout llProject;
    @BindView(R.id.etInvoiceName)
    EditText etInvoiceName;
    @BindView(R.id.etInvoiceAccount)
    EditText etInvoiceAccount;
    @BindView(R.id.tvApplicantStartTime)
    TextView tvApplicantStartTime;
    @BindView(R.id.llApplicantStartTime)
    LinearLayout llApplicantStartTime;
    @BindView(R.id.tvApplicantEndTime)
    TextView tvApplicantEndTime;
    @BindView(R.id.tvApplicantStartTimeTitle)
    TextView tvApplicantStartTimeTitle;
    @BindView(R.id.tvApplicantEndTimeTitle)
    TextView tvApplicantEndTimeTitle;
    @BindView(R.id.llApplicantEndTime)
    LinearLayout llApplicantEndTime;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    /**
     * Never null once onLayoutBefore has run; it is changed in place and sent back only from the
     * Search branch.
     */
    private ViewMakeOutInvoiceApprovalSearchBean searchBean;
    /**
     * When true, only the two date labels change to approval time; the bean still gets the same
     * applicant start and end fields.
     */
    private boolean isHistory;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole life of the activity rather than only while visible, so picker
        // replies still arrive while this screen sits behind the picker.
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
        // Callers must pass the existing filters under the "serializableExtra" key; if the extra
        // is missing, a blank bean is used.
        searchBean = (ViewMakeOutInvoiceApprovalSearchBean) getIntent()
                .getSerializableExtra("serializableExtra");
        if (searchBean == null) {
            searchBean = ViewMakeOutInvoiceApprovalSearchBean.create();
        }
        // History mode is off unless the caller passes true under "booleanKey".
        isHistory = getIntent().getBooleanExtra("booleanKey", false);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_make_out_invoice_approval_search;
    }

    @Override
    public void setStatusBar(int color) {
        // On API 21 and above the status bar becomes transparent with dark icons; below that
        // nothing is done. The color argument is ignored either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtil.setColor(this, Color.argb(0, 0, 0, 0), 0);
            StatusBarUtil.setDarkMode(_activity, true);
        }
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Back only finishes, so no event is sent and the caller keeps its previous filters. The
        // right-side "清空" text clears the form through reset.
        titleView.setTitle("筛选", Color.WHITE)
                .setIvLeft(R.drawable.img_title_back_white, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
        // Each picker's display name goes into the text and its id into the tag, so both travel
        // together until Search reads the tag back as a String.
        tvApplicant.setText(searchBean.getApplicantUser());
        tvApplicant.setTag(searchBean.getApplicantUserId());
        tvProject.setText(searchBean.getProjectName());
        tvProject.setTag(searchBean.getProjectId());
        etInvoiceName.setText(searchBean.getInvoiceName());
        etInvoiceAccount.setText(searchBean.getInvoiceAccount());
        tvApplicantStartTime.setText(searchBean.getApplicantStartTime());
        tvApplicantEndTime.setText(searchBean.getApplicantEndTime());
        if (isHistory) {
            tvApplicantStartTimeTitle.setText("审批开始时间");
            tvApplicantEndTimeTitle.setText("审批结束时间");
        }
        UIUtils.addTextListener(tvApplicantStartTime, tvApplicantEndTime, "申请");
    }


    /**
     * Clears only the views and leaves searchBean alone, so clearing and then pressing back
     * changes nothing for the caller. Tags are set to "" rather than null, so a later search
     * stores empty ids.
     */
    private void reset() {
        tvApplicant.setText("");
        tvProject.setText("");
        etInvoiceName.setText("");
        etInvoiceAccount.setText("");
        tvApplicantStartTime.setText("");
        tvApplicantEndTime.setText("");

        tvApplicant.setTag("");
        tvProject.setTag("");
    }

    @OnClick({R.id.llApplicant, R.id.llProject, R.id.llApplicantEndTime, R.id.llApplicantStartTime, R.id
            .tvSearch})
    public void onViewClicked(View view) {
        // Dispatches on the id of the clicked view; these are the five ids bound to this method.
        switch (view.getId()) {
            case R.id.llApplicant:
                //申请人
                UIHelper.showSearchDeptUser(_activity, new SearchDepartmentUserBean<>().setTag(getClass().getSimpleName())
                        .setType(OfficeDataType.user).setIsAll("true").setIsShowStaff("true"));
                break;
            case R.id.llProject:
                //所属项目
                UIHelper.showSelectProject(_activity, new SelectProjectBundleData()
                        .setTagFrom(getClass().getSimpleName()).setOhCommissionFollow(false)
                        .setCheckId((String) tvProject.getTag()));
                break;
            case R.id.llApplicantEndTime:
                //结束时间
                Utils.showDatePicker(_activity, tvApplicantEndTime);
                break;
            case R.id.llApplicantStartTime:
                //起始时间
                Utils.showDatePicker(_activity, tvApplicantStartTime);
                break;
            case R.id.tvSearch:
                // Only when the start/end check returns true is the bean filled and sent;
                // otherwise the screen stays open and nothing changes.
                if (UIUtils.checkTimeAndTip(tvApplicantStartTime, tvApplicantEndTime, "申请")) {
                    searchBean.setApplicantUser(tvApplicant.getText().toString().trim());
                    searchBean.setProjectName(tvProject.getText().toString().trim());
                    searchBean.setInvoiceName(etInvoiceName.getText().toString().trim());
                    searchBean.setInvoiceAccount(etInvoiceAccount.getText().toString().trim());
                    searchBean.setApplicantStartTime(tvApplicantStartTime.getText().toString().trim());
                    searchBean.setApplicantEndTime(tvApplicantEndTime.getText().toString().trim());
                    searchBean.setApplicantUserId((String) tvApplicant.getTag());
                    searchBean.setProjectId((String) tvProject.getTag());

                    // The bean goes to whichever caller passed this "tag" extra. Finishing
                    // afterwards returns the user to that caller.
                    MakeOutInvoiceApprovalSearchEvent.getInstance().send(searchBean, getIntentStr("tag"));
                    finish();
                }
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectProjectEvent event) {
        // Ignores project events meant for other screens, and uses only the first selected item.
        // An empty selection leaves the field unchanged.
        if (getClass().getSimpleName().equals(event.getTag())) {
            if (event.getSelectData().size() > 0) {
                tvProject.setTag(event.getSelectData().get(0).getId());
                tvProject.setText(event.getSelectData().get(0).getRow1());
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        //选择申请人
        if (getClass().getSimpleName().equals(event.getTag())) {
            // Takes the first returned user, putting the name in the text and the id in the tag.
            tvApplicant.setText(event.getDataBeans().get(0).getUserName());
            tvApplicant.setTag(event.getDataBeans().get(0).getUserId());
        }
    }
}
