/*
 * Shows the approval details and progress for one distribution loan request. onLayoutBefore
 * creates the BusinessDao, registers this activity as its callback and reads the BusinessBean from
 * the intent; onLayoutAfter then uses both to send distributorBillsView with the task id and
 * process instance id. The reply arrives in onApiSuccess, which parses the JSON and fills both the
 * progress holder and a history holder. A missing reply or a failed call opens a dialog that lets
 * the user resend the same request or close the screen. The Back key and the title's right-hand
 * "进度" button share scheduleHolder to hide or show the progress panel.
 */
package com.cyleto.erp.activity;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.bean.BusinessBean;
import com.cyleto.erp.bean.DistributionLoanCommDetailBean;
import com.cyleto.erp.bean.RequestActBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.holder.ApprovalCommScheduleHolder;
import com.cyleto.erp.holder.DistributionLoanApprovalHistoryHolder;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.TitleView;

/**
 * 商业分销添款申请审批历史
 */
@Deprecated
public class DistributionLoanApprovalHistoryActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.flWarn)
    FrameLayout flWarn;
    @BindView(R.id.flSchedule)
    FrameLayout flSchedule;
    @BindView(R.id.flApprovalHistoryContent)
    FrameLayout flApprovalHistoryContent;

    /**
     * Registered with this activity as its callback, so distributorBillsView replies come back
     * through onApiSuccess and onApiFailure.
     */
    private BusinessDao dao;
    /**
     * Kept as a field so the retry button in showConfirmDialog resends the exact same request; it
     * stays null when the intent had no bundle.
     */
    private RequestActBean requestBean;
    private BusinessBean bundleBean;
    /**
     * Created in onLayoutAfter before the bundle check, so onKeyDown and the progress button can
     * always dereference it.
     */
    private ApprovalCommScheduleHolder scheduleHolder;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the progress panel is visible, Back only hides it; super is not called, so the
        // activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && scheduleHolder.getRoot().getVisibility() == View.VISIBLE) {
            scheduleHolder.hide();
            return false;

        } else return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        bundleBean = (BusinessBean) getIntent().getSerializableExtra("serializableExtra");
        // finish() does not end this method or skip later lifecycle steps, which is why
        // onLayoutAfter checks bundleBean again.
        if (bundleBean == null) {
            ToastUtil.showToast("获取初始化数据失败，请稍后重试");
            finish();
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_distribution_loan_approval_history;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        setStatusBar(R.color.blue);
        titleView.setTitle("审批详情", Color.WHITE)
                .setIvLeft(R.mipmap.back_white, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setRightTxt(Color.WHITE, "进度")
                .setRightTxtClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The panel opens only after a successful load put a non-empty task list
                        // into the holder; before that, or on an empty list, only a toast is
                        // shown.
                        if (scheduleHolder.getData() != null && scheduleHolder.getData().size() > 0) {
                            scheduleHolder.show();
                        } else ToastUtil.showToast("获取不到当前进度列表，请稍后重试");
                    }
                })
                .setBgRes(R.mipmap.tab_lan);
        // Built before the null-bundle return, so the holder exists even when no request is ever
        // sent.
        scheduleHolder = new ApprovalCommScheduleHolder(_activity, flSchedule);
        if (bundleBean == null) {
            return;
        }
        requestBean = RequestActBean.create();
        requestBean.setTaskId(bundleBean.taskId);
        requestBean.setProcInsId(bundleBean.processInstanceId);
        requestBean.setIsView("1");
        dao.distributorBillsView(requestBean);
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Only the auditView endpoint is handled here; replies for other URLs get only the base
        // class handling.
        if ("/m/om/distributorBills/auditView".equals(url)) {
            DistributionLoanCommDetailBean detailBean = GsonUtil.toBean(data, DistributionLoanCommDetailBean.class);
            // A body that does not parse, or one with no data object, is treated like a failed
            // call and offers a retry.
            if (detailBean == null || detailBean.getData() == null) {
                showConfirmDialog();
            } else {
                // With a null or empty task list nothing is drawn and no dialog appears, so the
                // content area stays blank.
                if (detailBean.getData().getTaskList() != null && detailBean.getData().getTaskList().size() > 0) {
                    scheduleHolder.setData(detailBean.getData().getTaskList(), true);
                    DistributionLoanApprovalHistoryHolder historyHolder = new DistributionLoanApprovalHistoryHolder(_activity, flApprovalHistoryContent);
                    historyHolder.bindData(detailBean.getData());
                }
            }
        }
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Every failed call opens a new dialog, so repeated failures can stack several dialogs.
        showConfirmDialog();
    }

    private void showConfirmDialog() {
        new ConfirmDialog(_activity)
                .render("初始化数据请求失败，重新请求或退出当前界面？","重新请求", "关闭界面", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Resends the stored requestBean unchanged; the outcome again comes back
                        // through onApiSuccess or onApiFailure.
                        dao.distributorBillsView(requestBean);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).show();
    }
}
