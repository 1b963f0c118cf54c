/*
 * Shows one payment application in a list and offers the actions allowed on it. onLayoutBefore
 * reads the serialized bundle and wires a BusinessDao whose callbacks come back to this activity,
 * then onLayoutAfter asks for the view endpoint. onApiSuccess turns the response into header, item
 * and loan rows for a multi-type adapter, and uses the application's status to decide which bottom
 * buttons to reveal and what they say. Each button runs handleAction by its visible text, which
 * starts the withdraw, edit, delete or offset-account flow. A successful cancel or delete
 * broadcasts a RefreshAdapterEvent, and this screen receives the same event and finishes itself.
 */
package com.cyleto.erp.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.base.SimpleBaseListBean;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.ResultClListBean;
import com.cyleto.erp.bean.ResultPayApplyDetailBean;
import com.cyleto.erp.bean.ResultSelectOffsetAccountBean;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.bean.ViewPayApplyDetailBundleBean;
import com.cyleto.erp.bean.ViewPayApplyDetailHeaderBean;
import com.cyleto.erp.bean.ViewPayApplyDetailItemBean;
import com.cyleto.erp.bean.ViewPayApplyDetailLoanItemBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.view.CommScheduleDialog;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.SelectOffsetAccountDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.wrapper.PayApplyDetailHeaderWrapper;
import com.cyleto.erp.wrapper.PayApplyDetailItemWrapper;
import com.cyleto.erp.wrapper.PayApplyDetailLoanActionWrapper;
import com.cyleto.erp.wrapper.PayApplyDetailLoanItemWrapper;
import com.cyleto.erp.wrapper.PayApplyDetailPayWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 付款申请详情
 */
public class PayApplyDetailActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv0)
    TextView tv0;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.tvDelete2)
    TextView tvDelete2;


    /**
     * Created in onLayoutAfter only when bundleBean is non-null; the view types 0 to 4 map by
     * position to the five wrapper classes.
     */
    private SimpleBaseRecyclerAdapter adapter;

    /**
     * Source of the three ids below; it stays null only when the extra was missing, in which case
     * the screen is finishing.
     */
    private ViewPayApplyDetailBundleBean bundleBean;
    private String itemId;
    /**
     * Passed to the cancel call, and also required to be non-empty before the "撤回" action is
     * offered.
     */
    private String processInstanceId;
    private String taskId;

    /**
     * Null until the view request succeeds; the "进度" title action reads it.
     */
    private List<TaskBean> taskBeans;

    private BusinessDao dao;

    /**
     * Null means the offset candidates have not been fetched yet. Once a fetch succeeds it holds
     * that list, even an empty one, so handleAction serves later taps from it without asking the
     * server again.
     */
    private List<ResultSelectOffsetAccountBean.DataBean> accountBeanData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onEventMainThread receive RefreshAdapterEvent; it is undone in
        // onDestroy so a finished screen gets no more events.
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

        // The extra is read under the key "serializableExtra". If it is missing, the activity
        // finishes and dao stays null, which is why onLayoutAfter checks bundleBean before it
        // touches dao or the views.
        bundleBean = (ViewPayApplyDetailBundleBean) getIntent().getSerializableExtra("serializableExtra");
        if (null == bundleBean) {
            ToastUtil.showToast("获取初始化数据失败，请稍后重试");
            finish();
        } else {
            itemId = bundleBean.getItemId();
            taskId = bundleBean.getTaskId();
            processInstanceId = bundleBean.getProcessInstanceId();

            dao = new BusinessDao(_activity);
            dao.addApiCallBack(this);
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_pay_apply_detail;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        if (null != bundleBean) {
            // Only whether the bundle title is empty matters: null or "" gives "付款申请详情", and any
            // other value gives "付款申请审批详情". The title text itself is never shown.
            titleView.setTitle(TextUtils.isEmpty(bundleBean.getTitle()) ? "付款申请详情" : "付款申请审批详情", true, false)
                    .setRightTxt(getResources().getColor(R.color.theme_color), "进度")
                    .setRightTxtClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Guards both cases: the view response has not arrived yet, or it
                            // arrived with no tasks.
                            if (null != taskBeans && taskBeans.size() > 0) {
                                CommScheduleDialog.getInstance(_activity)
                                        .setListData(taskBeans)
                                        .show();
                            } else {
                                ToastUtil.showToast("暂未获取该申请的进度，请稍后重试");
                            }
                        }
                    });

            recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
            // The int array and the wrapper classes pair up by position, so a new row type needs
            // an entry in both.
            adapter = new SimpleBaseRecyclerAdapter(_activity, new int[]{0, 1, 2, 3, 4},
                    PayApplyDetailHeaderWrapper.class,
                    PayApplyDetailItemWrapper.class,
                    PayApplyDetailPayWrapper.class,
                    PayApplyDetailLoanItemWrapper.class,
                    PayApplyDetailLoanActionWrapper.class);
            recyclerView.setAdapter(adapter);

            // The answer arrives in onApiSuccess or onApiFailure with the type
            // "/m/oa/paymentApply/view".
            dao.paymentApplyView(itemId, taskId);
        }
    }

    @Override
    @OnClick({R.id.tv, R.id.tv0, R.id.tvDelete, R.id.tvDelete2})
    public void onClick(View view) {
        // All four buttons share one branch. The action comes from the button's text, not its id,
        // so one button can stand for different actions depending on what onApiSuccess wrote into
        // it.
        switch (view.getId()) {
            case R.id.tv:
            case R.id.tv0:
            case R.id.tvDelete:
            case R.id.tvDelete2:
                handleAction(((TextView) view).getText().toString().trim());
                break;
        }
    }

    /**
     * The text is trimmed before this call and compared exactly; text that matches none of the
     * four labels does nothing.
     */
    private void handleAction(String text) {
        if ("撤回".equals(text)) {
            new ConfirmDialog(_activity)
                    .render("确定撤回这条数据？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Runs only after confirmation; success comes back as the
                            // "/m/oa/paymentApply/cancel" type.
                            dao.paymentApplyCancel(processInstanceId);
                        }
                    })
                    .show();
        } else if ("编辑".equals(text)) {
            // Opens the editor at once with no confirmation; this screen stays open until a
            // refresh event closes it.
            UIHelper.showAddPayApply(_activity, itemId, processInstanceId);
        } else if ("删除".equals(text)) {
            new ConfirmDialog(_activity)
                    .render("确定删除这条数据？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dao.paymentApplyDelete(itemId);
                        }
                    })
                    .show();
        } else if ("冲账".equals(text)) {
            // The cached branch repeats the reverseSelect success handling. With 0 candidates it
            // shows a toast, with 1 it opens the offset form with a copy of the list, and with
            // more it shows a picker whose clicked view carries the chosen list as its tag.
            if (null != accountBeanData) {
                if (accountBeanData.size() == 0) {
                    ToastUtil.showToast("暂无可冲账对象");
                } else if (accountBeanData.size() == 1) {
                    UIHelper.showAddOffsetAccountApply(_activity, null, new ArrayList<>(accountBeanData));
                } else {
                    SelectOffsetAccountDialog.getInstance(_activity)
                            .setData(accountBeanData)
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    UIHelper.showAddOffsetAccountApply(_activity, null, (ArrayList<ResultSelectOffsetAccountBean.DataBean>) v.getTag());
                                }
                            })
                            .show();
                }
            } else {
                // On the first tap the list is fetched; the reverseSelect branch of onApiSuccess
                // then handles it, so one tap both loads the data and carries on the flow.
                dao.reverseApplyReverseSelect(itemId);
            }
        }
    }

    @Override
    public void onApiFailure(String type, String code, String msg, Exception e) {
        super.onApiFailure(type, code, msg, e);
        // Only a failed view request offers a retry dialog; other failures get only what the
        // superclass does.
        if ("/m/oa/paymentApply/view".equals(type)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.paymentApplyView(itemId, taskId);
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String type, String json) {
        super.onApiSuccess(type, json);
        if ("/m/oa/paymentApply/view".equals(type)) {
            // A null parse or null data falls through to the retry dialog at the else branch.
            ResultPayApplyDetailBean resultPayApplyDetailBean = GsonUtil.toBean(json, ResultPayApplyDetailBean.class);
            if (null != resultPayApplyDetailBean && null != resultPayApplyDetailBean.getData()) {
                taskBeans = resultPayApplyDetailBean.getData().getTaskList();

                ResultPayApplyDetailBean.PaymentApplyBean paymentApply = resultPayApplyDetailBean.getData().getPaymentApply();
                // Rows go in this order: one header if paymentApply exists, then one row per item
                // in server order, then one row per loan entry.
                ArrayList<SimpleBaseListBean> dataList = new ArrayList<>();
                if (null != paymentApply) {
                    ViewPayApplyDetailHeaderBean bean = new ViewPayApplyDetailHeaderBean();
                    bean.setApplyBean(paymentApply);
                    dataList.add(bean);
                }
                List<ResultPayApplyDetailBean.ItemListBean> itemList = resultPayApplyDetailBean.getData().getItemList();
                if (null != itemList) {
                    for (ResultPayApplyDetailBean.ItemListBean itemListBean : itemList) {
                        ViewPayApplyDetailItemBean viewPayApplyDetailItemBean = new ViewPayApplyDetailItemBean();
                        viewPayApplyDetailItemBean.setData(itemListBean);
                        dataList.add(viewPayApplyDetailItemBean);
                    }
                }
                List<ResultClListBean> clList = resultPayApplyDetailBean.getData().getClList();
                if (null != clList) {
                    // Only the first loan row gets the list size and a put-out total. If
                    // loanStatistics supplies a non-empty put-out value, that value is used.
                    // Otherwise every row's put-out value is collected and the first row gets the
                    // result of Func.calculationAdd over them. For example, with three loan rows
                    // and no statistics, row 0 gets listSize "3" and putOutMoneyList ends up
                    // holding all three rows' values.
                    ViewPayApplyDetailLoanItemBean loanItemBean = null;
                    ArrayList<String> putOutMoneyList = null;
                    for (int i = 0; i < clList.size(); i++) {
                        ResultClListBean resultClListBean = clList.get(i);
                        ViewPayApplyDetailLoanItemBean itemBean = new ViewPayApplyDetailLoanItemBean();
                        itemBean.setData(resultClListBean);
                        if (0 == i) {
                            itemBean.setListSize(String.valueOf(clList.size()));
                            ResultPayApplyDetailBean.StatisticsBean loanStatistics = resultPayApplyDetailBean.getData().getLoanStatistics();
                            if (null != loanStatistics && !TextUtils.isEmpty(loanStatistics.getPutOutMoney())) {
                                itemBean.setPutOutMoney(loanStatistics.getPutOutMoney());
                            } else {
                                loanItemBean = itemBean;
                                putOutMoneyList = new ArrayList<>();
                            }
                        }
                        // The list is created at i == 0 before this check, so row 0's own value is
                        // included.
                        if (null != putOutMoneyList) {
                            putOutMoneyList.add(resultClListBean.getPutOutMoney());
                        }
                        dataList.add(itemBean);
                    }

                    if (null != putOutMoneyList) {
                        // loanItemBean cannot be null here, because it is set in the same step
                        // that creates putOutMoneyList.
                        loanItemBean.setPutOutMoney(Func.calculationAdd(putOutMoneyList).toPlainString());
                    }
                }
                if (null != paymentApply) {
                    String status = paymentApply.getStatus();
                    if ("oa_status_edit".equals(status) || "oa_status_cancel".equals(status)) {
                        // 当状态为编辑或者撤销时显示操作数据
                        UIUtils.setVisibility(View.VISIBLE, tvDelete, tv0);
                        tv0.setText("编辑");
                        tvDelete.setText("删除");
                    } else if ("diy_first".equals(status) && !"1".equals(paymentApply.getCancelFlag()) && !TextUtils.isEmpty(processInstanceId)) {
                        // 不可撤回为：1 可撤回 0
                        UIUtils.setVisibility(View.VISIBLE, tv0);
                        // Withdraw needs cancelFlag other than "1" and a non-empty
                        // processInstanceId, because the cancel call uses that id.
                        tv0.setText("撤回");
                    } else if ("oa_status_pass".equals(status)
                            && "1".equals(bundleBean.getAllowReverse())
                            && UserPermissionUtils.getInstance().checkPermission("work:apply:reverse:apply")) {
                        // A passed application offers "冲账" only when the bundle allows reverse and
                        // the user holds the permission. It goes on tv0, or on tv if tv0 is
                        // already visible from the layout or an earlier response, so it never
                        // overwrites an existing tv0 label.
                        if (tv0.getVisibility() == View.VISIBLE) {
                            tv.setText("冲账");
                            UIUtils.setVisibility(View.VISIBLE, tv);
                        } else {
                            UIUtils.setVisibility(View.VISIBLE, tv0);
                            tv0.setText("冲账");
                        }
                    }
                }
                // Runs after every visibility change above and before the rows reach the adapter.
                UIUtils.checkChildForShow(llBottom);
                adapter.setDataAndRefresh(dataList);
            } else {
                // Reached when the body has no usable data even though the request succeeded; it
                // offers the same retry as a failed request.
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.paymentApplyView(itemId, taskId);
                    }
                });
            }
        } else if ("/m/oa/paymentApply/cancel".equals(type)) {
            // 申请撤回成功
            ToastUtil.showToast("撤回成功");
            //刷新列表
            RefreshAdapterEvent.getInstance().send(CommApplyListActivity.classTag);
        } else if ("/m/oa/paymentApply/delete".equals(type)) {
            // The broadcast also reaches this activity's subscriber, so the detail screen closes
            // after a cancel or delete.
            ToastUtil.showToast("删除成功");
            //刷新列表
            RefreshAdapterEvent.getInstance().send(CommApplyListActivity.classTag);
        } else if ("/m/oa/reverseApply/reverseSelect".equals(type)) {
            // Caches the candidates for later taps; when the parse or data is null,
            // accountBeanData stays null, so the next "冲账" tap fetches again.
            ResultSelectOffsetAccountBean resultSelectOffsetAccountBean = GsonUtil.toBean(json, ResultSelectOffsetAccountBean.class);
            if (null != resultSelectOffsetAccountBean && null != resultSelectOffsetAccountBean.getData()) {
                accountBeanData = resultSelectOffsetAccountBean.getData();

                if (accountBeanData.size() == 0) {
                    ToastUtil.showToast("暂无可冲账对象");
                } else if (accountBeanData.size() == 1) {
                    UIHelper.showAddOffsetAccountApply(_activity, null, new ArrayList<>(accountBeanData));
                } else {
                    SelectOffsetAccountDialog.getInstance(_activity)
                            .setData(resultSelectOffsetAccountBean.getData())
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    UIHelper.showAddOffsetAccountApply(_activity, null, (ArrayList<ResultSelectOffsetAccountBean.DataBean>) v.getTag());
                                }
                            })
                            .show();
                }
            } else {
                // This case covers a parse that yields nothing, not a failed request, which gets
                // only the superclass handling.
                ToastUtil.showToast("获取冲账对象失败，请稍后重试");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent refrechAdapter) {
        // Any sender using the list's tag closes this screen, including this screen's own cancel
        // and delete broadcasts.
        if (CommApplyListActivity.classTag.equals(refrechAdapter.getTag())) {
            // 申请列表需刷新时关闭当前页面
            finish();
        }
    }
}
