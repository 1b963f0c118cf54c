/*
 * Shows the detail of one approval item, either pending or from history, and picks what to show
 * from the bean passed in the intent. onLayoutBefore reads the bean and closes the screen when it
 * is unusable. onLayoutAfter sets up the bottom buttons by item type and status. When the item has
 * a task id, it first asks the server whether the task is completed; only that success response
 * decides whether the bottom bar is shown, may replace the task id, and then attaches the matching
 * detail fragment. The fragment carries out reject, agree and schedule, and reports the company id
 * that the designate flow needs. Designating goes through a user picker, an event back to this
 * activity, a confirm dialog and an assignTask call; its success broadcasts a refresh event that
 * this activity also receives, which closes it.
 */
package com.cyleto.erp.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.FileDownloadUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.bean.StringDataBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.fragment.BaseApprovalFragment;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.CommWaitApprovalAssetsDetailFragment;
import com.cyleto.erp.fragment.CommWaitApprovalBonusDetailFragment;
import com.cyleto.erp.fragment.CommWaitApprovalCashFlowDetailFragment;
import com.cyleto.erp.fragment.CommWaitApprovalChangeHousePriceDetailFragment;
import com.cyleto.erp.fragment.CommWaitApprovalCommissionDetailFragment;
import com.cyleto.erp.fragment.CommWaitApprovalExtractDetailFragment;
import com.cyleto.erp.fragment.CommWaitApprovalFundsTransferDetailFragment;
import com.cyleto.erp.fragment.CommWaitApprovalLoanDetailFragment;
import com.cyleto.erp.fragment.CommWaitApprovalOffsetAccountDetailFragment;
import com.cyleto.erp.fragment.CommWaitApprovalOutForWorkDetailFragment;
import com.cyleto.erp.fragment.CommWaitApprovalPayDetailFragment;
import com.cyleto.erp.fragment.CommWaitApprovalProjectDetailFragment;
import com.cyleto.erp.fragment.CommWaitApprovalRepaymentDetailFragment;
import com.cyleto.erp.fragment.CommWaitApprovalSalaryReportDetailFragment;
import com.cyleto.erp.inter.CommApprovalType;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.inter.OnReturnDataListener;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.TitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Description:  代办详情
 */
public class CommWaitApprovalDetailActivity extends SubBaseActivity {
    /**
     * Injected by ButterKnife from the layout. tv0, tv1 and tv2 are extra action buttons, and
     * their shown text also serves as the action key that handleSpecialAction compares against.
     */
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.flApprovalContent2)
    FrameLayout flApprovalContent2;
    @BindView(R.id.tv0)
    TextView tv0;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tvReject)
    TextView tvReject;
    @BindView(R.id.tvAgree)
    TextView tvAgree;
    @BindView(R.id.tvDesignate)
    TextView tvDesignate;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;

    // 二级列表传递
    private ViewCommWaitApprovalBundleBean bundleBean;
    // 获取真实 部门ID  流转分公司
    private String realCompanyId;
    // Presenter
    private BusinessDao dao;
    // 职能 审批的统一接口
    private BaseApprovalFragment frag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering makes both @Subscribe methods below receive events, one for the picked user
        // and one for the list refresh; onDestroy removes the registration.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching this subscriber after the activity is
        // destroyed.
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // The item arrives under the key "serializableExtra", and a type of -1 is treated as
        // invalid. finish() does not return from this method, which is why onLayoutAfter still
        // checks bundleBean for null.
        bundleBean = (ViewCommWaitApprovalBundleBean) getIntent().getSerializableExtra("serializableExtra");
        if (bundleBean == null || bundleBean.getType() == -1) {
            ToastUtil.showToast("获取初始化数据失败");
            finish();
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_comm_wait_approval_detail;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        setCommActivity(true);
        // The "进度" title action goes to the fragment. It does nothing until the fragment exists,
        // and for items with a task id that happens only after the checkCompled response.
        titleView.setRightTxt(getResources().getColor(R.color.theme_color), "进度").setRightTxtClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (frag != null) {
                    frag.onShowSchedule();
                }
            }
        });
        // 根据不同类型做对应处理 待办 or 历史
        if (bundleBean == null || bundleBean.isHistory()) {
            // History items get no action bar at all.
            UIUtils.setVisibility(View.GONE, llBottom);
        } else {
            // 共同处理付款类型按钮组
            if (((CommApprovalType.payApply == bundleBean.getType()
                    || CommApprovalType.fundsTransfer == bundleBean.getType())
                    && ("oa_cashier_approver".equals(bundleBean.getWaitApprovalStatus())
                    || "partial_loan".equals(bundleBean.getWaitApprovalStatus())))) {
               // Covers pay and transfer items at the cashier or partial-loan step. Agree is
               // always hidden here, and reject is hidden only for partial_loan. For example,
               // payApply with "oa_cashier_approver" keeps reject and shows the two loan buttons
               // instead of agree.
               if ("partial_loan".equals(bundleBean.getWaitApprovalStatus())) {
                    UIUtils.setVisibility(View.GONE, tvReject, tvAgree); // 部分放款的驳回(即打回到上一环节) 直接删除掉
               } else {
                    UIUtils.setVisibility(View.GONE, tvAgree);
               }
               // These two labels are matched literally in handleSpecialAction, so changing the
               // text here means changing those comparisons too.
               UIUtils.setVisibility(View.VISIBLE, tv1, tv2);
               tv1.setText("部分放款");
               tv2.setText("全部放款");
            } else if (CommApprovalType.salaryReport == bundleBean.getType()) {
                // The label is always set, but the button shows only for users holding the
                // salary-report import permission.
                tv0.setText("下载报表");
                if (UserPermissionUtils.getInstance().checkPermission("work:audit:finance:salary:report:import")) {// 只有添加了导入触发的那些人才拥有下载薪资报表的权限
                    UIUtils.setVisibility(View.VISIBLE, tv0);
                } else {
                    UIUtils.setVisibility(View.GONE, tv0);
                }
            } else if (CommApprovalType.offsetAccount == bundleBean.getType()) {
                if ("oa_cashier_approver".equals(bundleBean.getWaitApprovalStatus())
                        || "partial_loan".equals(bundleBean.getWaitApprovalStatus())) {
                    // Only the labels change here; the taps still go to the fragment's
                    // actionReject and actionAgree.
                    tvReject.setText("未收到");
                    tvAgree.setText("已收到票据");
                    // 部分放款 验证 有关财务的环节 无驳回功能
                    if ("partial_loan".equals(bundleBean.getWaitApprovalStatus())) {
                        UIUtils.setVisibility(View.GONE, tvReject);
                    }
                }
            } else if (CommApprovalType.assets == bundleBean.getType()) {
                // Hides reject for an asset-return process that is waiting for lending.
                if ("oa_assets_return".equals(bundleBean.getActProcDefKey())
                        && "wait_lending".equals(bundleBean.getWaitApprovalStatus())) {
                    UIUtils.setVisibility(View.GONE, tvReject);
                }
            } else if (CommApprovalType.repayment == bundleBean.getType()
                    && ("oa_cashier_approver".equals(bundleBean.getWaitApprovalStatus())
                    || "partial_loan".equals(bundleBean.getWaitApprovalStatus()))) {
                // At the cashier or partial-loan step, repayment items lose reject and keep one
                // button relabelled as "审批".
                UIUtils.setVisibility(View.GONE, tvReject);
                tvAgree.setText("审批");
            }
        }

        // With a task id, the fragment is created only from the checkCompled success path. A
        // failure only offers a retry, so no fragment appears until a retry succeeds. Without a
        // task id, the fragment loads at once, and a null bundle falls back to the out-for-work
        // type.
        if (bundleBean != null && !TextUtils.isEmpty(bundleBean.getActTaskId())) {
            // The BusinessDao is created lazily, the same way in three places. Adding this
            // activity as the callback routes every response into onApiSuccess or onApiFailure.
            if (dao == null) {
                dao = new BusinessDao(_activity);
                dao.addApiCallBack(this);
            }
            dao.taskCheckCompled(bundleBean.getActTaskId());
        } else {
            handleApprovalType(bundleBean != null ? bundleBean.getType() : CommApprovalType.outForWork);
        }

    }

    /**
     * Maps the item type to its fragment and title. A type with no case leaves frag as it was, and
     * the transaction is still committed.
     */
    private void handleApprovalType(int type) {
        FragmentTransaction trans = fm.beginTransaction();
        switch (type) {
            case CommApprovalType.outForWork:// 0:外出
                frag = BaseFragment.newInstance(CommWaitApprovalOutForWorkDetailFragment.class);
                titleView.setTitle("外出申请审批详情", true, false);
                break;
            case CommApprovalType.payApply:// 2:付款
                frag = BaseFragment.newInstance(CommWaitApprovalPayDetailFragment.class);
                titleView.setTitle("付款审批详情", true, false);
                break;
            case CommApprovalType.salaryReport:// 3:薪资报表
                frag = BaseFragment.newInstance(CommWaitApprovalSalaryReportDetailFragment.class);
                titleView.setTitle("薪资报表审批详情", true, false);
                break;
            case CommApprovalType.loanApply:// 4:借款
                frag = BaseFragment.newInstance(CommWaitApprovalLoanDetailFragment.class);
                titleView.setTitle("借款审批详情", true, false);
                break;
            case CommApprovalType.offsetAccount:// 5:冲账
                frag = BaseFragment.newInstance(CommWaitApprovalOffsetAccountDetailFragment.class);
                titleView.setTitle("冲账审批详情", true, false);
                break;
            case CommApprovalType.fundsTransfer:// 6:调拨资金
                frag = BaseFragment.newInstance(CommWaitApprovalFundsTransferDetailFragment.class);
                titleView.setTitle("资金调拨审批详情", true, false);
                break;
            case CommApprovalType.changeHousePrice:// 7:房价变更
                frag = BaseFragment.newInstance(CommWaitApprovalChangeHousePriceDetailFragment.class);
                titleView.setTitle("房价变更审批详情", true, false);
                break;
            case CommApprovalType.commission:// 8:提成
                frag = BaseFragment.newInstance(CommWaitApprovalCommissionDetailFragment.class);
                titleView.setTitle("提成审批详情", true, false);
                break;
            case CommApprovalType.project:// 9:项目
                frag = BaseFragment.newInstance(CommWaitApprovalProjectDetailFragment.class);
                titleView.setTitle("项目审批详情", true, false);
                break;
            case CommApprovalType.assets: //10. 资产
                frag = BaseFragment.newInstance(CommWaitApprovalAssetsDetailFragment.class);
                titleView.setTitle("资产审批详情", true, false);
                break;
            case CommApprovalType.repayment: // 11. 还款
                frag = BaseFragment.newInstance(CommWaitApprovalRepaymentDetailFragment.class);
                titleView.setTitle("还款审批详情", true, false);
                break;
            case CommApprovalType.extract: // 12. 提取历史
                frag = BaseFragment.newInstance(CommWaitApprovalExtractDetailFragment.class);
                titleView.setTitle("提取历史审批详情", true, false);
                break;
            case CommApprovalType.cashFlow: // 13. 流水
                frag = BaseFragment.newInstance(CommWaitApprovalCashFlowDetailFragment.class);
                titleView.setTitle("流水审批详情", true, false);
                break;
            case CommApprovalType.bonus: // 14. 奖金
                frag = BaseFragment.newInstance(CommWaitApprovalBonusDetailFragment.class);
                titleView.setTitle("奖金审批详情", true, false);
                break;
        }
        if (frag != null) {
            // The fragment hands back a company id, which becomes the organisation for the
            // designate picker. Until it does, realCompanyId is null.
            frag.setOnReturnDataListener(new OnReturnDataListener() {
                @Override
                public void onReturnData(String realCompanyId) {
                    CommWaitApprovalDetailActivity.this.realCompanyId = realCompanyId;
                }
            });
            // The fragment is tagged with its own simple class name.
            trans.add(R.id.flApprovalContent2, frag, frag.getClass().getSimpleName());
        }
        // This can run from a network callback after the activity's state is saved;
        // commitAllowingStateLoss commits anyway and accepts that the change may be lost on
        // restore.
        trans.commitAllowingStateLoss();
    }

    /**
     * The three extra buttons are dispatched by their current text, and reject and agree go to the
     * fragment. Designate opens a single-select user picker tagged with this class's simple name,
     * so the returning selection event can be recognised.
     */
    @Override
    @OnClick({R.id.tv0, R.id.tv1, R.id.tv2, R.id.tvReject, R.id.tvAgree, R.id.tvDesignate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv0:
            case R.id.tv1:
            case R.id.tv2:
                // The text is trimmed before it is compared with the action labels.
                handleSpecialAction(((TextView) view).getText().toString().trim());
                break;
            case R.id.tvReject:
                if (frag != null) {
                    frag.actionReject();
                }
                break;
            case R.id.tvAgree:
                if (frag != null) {
                    frag.actionAgree();
                }
                break;
            case R.id.tvDesignate:
                // The picker is scoped to realCompanyId, which is still null if the fragment has
                // not reported a company yet.
                UIHelper.showNewSearchDeptUser(_activity, new NewSearchDeptUserBean<>().setTag(getClass().getSimpleName()).setType(OfficeDataType.user).setIsAll("true").setOrgId(realCompanyId).setImitateSearchNativeData(true).setIsShowStaff("false").setHasMultiSelect(false));
                break;
        }
    }

    /**
     * Both loan labels open the loan screen with the same bean. "下载报表" requests the export, and
     * "打开文件" opens the path kept in tv0's tag. After a download finishes, tv0 reads "打开文件", so the
     * next tap opens the saved file instead of downloading again.
     */
    private void handleSpecialAction(String action) {
        if ("部分放款".equals(action)) {
            UIHelper.showCommWaitApprovalWithLoan(_activity, bundleBean, "部分放款");
        } else if ("全部放款".equals(action)) {
            UIHelper.showCommWaitApprovalWithLoan(_activity, bundleBean, "全部放款");
        } else if ("下载报表".equals(action)) {
            if (dao == null) {
                dao = new BusinessDao(_activity);
                dao.addApiCallBack(this);
            }
            // Requests the export for this item's view id, with an empty second argument.
            dao.salaryReportExportFile(bundleBean.getViewId(), "");
        } else if ("打开文件".equals(action)) {
            UIHelper.showFileDisplay(_activity, (String) tv0.getTag());
        }

    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Only the checkCompled failure is handled here. The dialog resends the same task id, and
        // dao already exists because that request was made through it.
        if ("/m/act/task/checkCompled".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dao.taskCheckCompled(bundleBean.getActTaskId());
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String url, String response) {

        // On this path, super.onApiSuccess runs only when the response carries no download URL.
        if ("/m/om/SalaryReport/exportFile".equals(url)) {
            StringDataBean bean = GsonUtil.toBean(response, StringDataBean.class);
            if (bean != null && !TextUtils.isEmpty(bean.getData())) {
                // Both download callbacks hide the loading indicator, so it closes whether the
                // download succeeds or fails.
                FileDownloadUtil.getInstance().downWord(_activity, bean.getData(), new FileDownloadUtil.DownloadCallBackImpl() {
                    @Override
                    public void onDownloadError(String fileFullName, String errorMsg) {
                        super.onDownloadError(fileFullName, errorMsg);
                        _activity.hideLoading();
                    }

                    @Override
                    public void onDownloadComplete(final String fileFullName, final String outPutFile) {
                        super.onDownloadComplete(fileFullName, outPutFile);
                        _activity.hideLoading();
                        // The saved path goes into tv0's tag and the text changes, which turns tv0
                        // into an "open file" button for handleSpecialAction.
                        tv0.setTag(outPutFile);
                        tv0.setText("打开文件");
                        new ConfirmDialog(_activity).render("文件已保存在".concat(outPutFile), "打开文件", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                UIHelper.showFileDisplay(_activity, outPutFile);
                            }
                        }).show();
                    }
                });
            } else {
                super.onApiSuccess(url, response);
                ToastUtil.showToast("获取不到下载地址，请稍后重试");
            }
        } else {
            super.onApiSuccess(url, response);
            if ("/m/act/task/checkCompled".equals(url)) {
                try {
                    // optBoolean returns false and optString returns an empty string when the key
                    // is missing, so a sparse data object counts as not completed with no new
                    // task.
                    JSONObject jsonObject = new JSONObject(response).optJSONObject("data");
                    boolean isCompled = false;
                    String newTaskId = "";//重新生成审批流的ID
                    if (jsonObject != null) {
                        isCompled = jsonObject.optBoolean("isCompled");
                        newTaskId = jsonObject.optString("newTaskId");//不为空的时候需要传递这个id更新底层审批的id
                        if (!TextUtils.isEmpty(newTaskId)) {
                            // Replacing the task id means a later assignTask call uses the
                            // regenerated task.
                            bundleBean.setActTaskId(newTaskId);
                        }
                    }
                    // Asset purchase and allocate processes always hide the bar. Otherwise the bar
                    // hides only when the task is completed and no new task id came back. For
                    // example, isCompled true with newTaskId "x" keeps the bar visible.
                    if (CommApprovalType.assets == bundleBean.getType() && ("oa_assets_purchase".equals(bundleBean.getActProcDefKey())
                            || "oa_assets_allocate".equals(bundleBean.getActProcDefKey()))) {
                        llBottom.setVisibility(View.GONE);
                    } else {
                        if (isCompled && TextUtils.isEmpty(newTaskId)) {
                            llBottom.setVisibility(View.GONE);
                        } else {
                            llBottom.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                }
                // This sits after the try, so the fragment is created even if parsing failed; the
                // bar then keeps the visibility set in onLayoutAfter.
                handleApprovalType(bundleBean != null ? bundleBean.getType() : CommApprovalType.outForWork);
            } else if ("/m/act/task/assignTask".equals(url)) {
                // After the toast, the refresh event carries the list's tag. The list reacts to
                // it, and so does this activity's own subscriber below, which closes the screen.
                ToastUtil.showToast("指派成功");
                // 通知退出回调
                RefreshAdapterEvent.getInstance().send(CommWaitApprovalListActivity.classTag);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final NewSelectDepartmentUserEvent event) {
        // Only selections tagged with this class's simple name are handled. Only the first
        // selected user is used, both in the prompt and in the assign call.
        if (getClass().getSimpleName().equals(event.getTag())) {
            if (dao == null) {
                dao = new BusinessDao(_activity);
                dao.addApiCallBack(this);
            }
            ConfirmDialog.getInstance(_activity).render("是否指派给" + event.getDataBeans().get(0).getUserName(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {// 只取第一个选中的人
                    dao.taskAssignTask(bundleBean.getActTaskId(), event.getDataBeans().get(0).getUserId());
                }
            }).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        // Any refresh event carrying the list's tag closes this screen, including the one sent
        // after a successful assignment.
        if (CommWaitApprovalListActivity.classTag.equals(event.getTag())) {
            finish();
        }
    }
}
