/*
 * Shows one funds-transfer application. It loads the detail for the itemId taken from the intent,
 * fills the header holder and the line list, and decides from the apply state which bottom buttons
 * to show. Bottom buttons act according to their label text, leading to delete, withdraw or edit.
 * When a delete or withdraw succeeds, a RefreshAdapterEvent is posted with CommApplyListActivity's
 * tag; this screen subscribes to it and finishes itself. The "进度" title action opens the progress
 * dialog using the task list from the last load.
 */
package com.cyleto.erp.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.base.HeaderAndFooterWrapper;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.FundsTransferApplyDetailBean;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.holder.FundsTransferApplyDetailHeaderHolder;
import com.cyleto.erp.view.CommScheduleDialog;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.wrapper.FundsTransferApplyDetailWrapper;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FundsTransferApplyDetailActivity extends SubBaseActivity {


    @BindView(R.id.titleView)
    TitleView titleView;

    /**
     * Read from the intent in onLayoutBefore and used by the detail, delete, withdraw and edit
     * calls.
     */
    String itemId;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.llBottom)
    LinearLayout llBottom;

    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.tvOne)
    TextView tvOne;
    @BindView(R.id.tv0)
    TextView tv0;
    @BindView(R.id.tv1)
    TextView tv1;



    private BusinessDao dao;
    private FundsTransferApplyDetailHeaderHolder headerHolder;
    private SimpleBaseRecyclerAdapter adapter;
    private HeaderAndFooterWrapper wrapper;

    /**
     * Holds the task list from the last successful load. It is null until then, so the progress
     * action shows a retry toast instead.
     */
    private List<TaskBean> taskBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for RefreshAdapterEvent, which is how a successful delete or withdraw closes
        // this screen.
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
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);

        itemId = getIntentStr("itemId");
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_funds_transfer_apply_detail;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("资金调拨申请详情",true,false)
                .setRightTxt(getResources().getColor(R.color.theme_color),"进度")
                .setRightTxtClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(taskBeans == null || taskBeans.size() <= 0){
                            ToastUtil.showToast("暂未获取该申请的进度，请稍后重试");
                            return;
                        }

                        CommScheduleDialog.getInstance(_activity).setListData(taskBeans).show();
                    }
                });

        headerHolder = new FundsTransferApplyDetailHeaderHolder(_activity);
        // The adapter starts with no data and no empty view. The header is added through the
        // wrapper, so it still shows when the line list is empty.
        adapter = new SimpleBaseRecyclerAdapter(_activity,null,
                FundsTransferApplyDetailWrapper.class);
        adapter.setHasEmptyView(false);
        adapter.setShowNoMoreData(false);
        wrapper = new HeaderAndFooterWrapper(adapter);
        wrapper.addHeaderView(headerHolder.getRoot());
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setAdapter(wrapper);

        // First load of the detail; the retry dialogs repeat this same call.
        dao.allotMoneyApplyView(itemId,"");
    }


    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Only a failed detail load offers a retry; other failing URLs get just the base handling.
        if("/m/sys/allotMoneyApply/view".equals(url)){
            //重试
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.allotMoneyApplyView(itemId,"");
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if("/m/sys/allotMoneyApply/view".equals(url)){
            FundsTransferApplyDetailBean resultBean =
                    GsonUtil.toBean(data, FundsTransferApplyDetailBean.class);

            // A reply that cannot be parsed or has no data is treated like a failure and gets the
            // same retry dialog.
            if(resultBean == null || resultBean.getData() == null){
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.allotMoneyApplyView(itemId,"");
                    }
                });
                return;
            }

            taskBeans = resultBean.getData().getTaskList();

            headerHolder.bindData(resultBean.getData());

            // The list is refreshed only when it has entries. The wrapper is notified as well,
            // because it sits in front of the adapter with the header added.
            if(resultBean.getData().getClList() != null && resultBean.getData().getClList().size() > 0){
                adapter.setDataAndRefresh(resultBean.getData().getClList());

                wrapper.notifyDataSetChanged();
            }

            FundsTransferApplyDetailBean.AllotMoneyApplyBean bean = resultBean.getData().getAllotMoneyApply();
            //处理底部按钮
            if(bean != null){
                // In edit or cancel state the delete button shows. In any other state delete, tv0
                // and tvOne are all hidden.
                if("oa_status_edit".equals(bean.getApplyState())
                        || "oa_status_cancel".equals(bean.getApplyState())){//编辑或者取消状态显示删除按钮
                    UIUtils.setVisibility(View.VISIBLE,tvDelete);
                    tvDelete.setText("删除");
                }else{
                    UIUtils.setVisibility(View.GONE,tvDelete,tv0,tvOne);
                }


                //1.判断是否可以撤回
                if(!"1".equals(bean.getCancelFlag())
                        && "diy_first".equals(bean.getApplyState())){
                    if(tvOne.getVisibility() == View.GONE){
                        tvOne.setText("撤回");
                        UIUtils.setVisibility(View.VISIBLE,tvOne);
                        UIUtils.setVisibility(View.GONE,tv1);
                    }else{
                        tv1.setText("撤回");
                        UIUtils.setVisibility(View.VISIBLE,tv1);
                    }
                }else{
                    UIUtils.setVisibility(View.GONE,tv1);
                }
            }

            // Runs after every button's visibility is settled, so it sees the final state of the
            // bar.
            UIUtils.checkChildForShow(llBottom);
            
        }else if("/m/sys/allotMoneyApply/delete".equals(url)){
            ToastUtil.showToast("删除申请成功");
            // Posts with the list screen's tag; this activity receives the same tag and finishes.
            RefreshAdapterEvent.getInstance().send(CommApplyListActivity.classTag);
        }else if("/m/sys/allotMoneyApply/cancelApply".equals(url)){
            ToastUtil.showToast("撤回申请成功");
            RefreshAdapterEvent.getInstance().send(CommApplyListActivity.classTag);
        }
    }

    @OnClick({R.id.tvDelete,R.id.tvOne,R.id.tv0,R.id.tv1})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvDelete:
            case R.id.tvOne:
            case R.id.tv0:
            case R.id.tv1:
                // Actions are chosen by label text because one view can carry different actions;
                // tvOne, for example, may read "撤回".
                handleAction(((TextView)v).getText().toString().trim());
                break;
        }
    }

    private void handleAction(String action) {
        // A final copy so the anonymous confirm listener can capture it.
        final String action1 = action;
        switch (action){
            case "撤回":
            case "删除":
                // The prompt is built from the label, so "删除" gives "确定删除这条数据？".
                new ConfirmDialog(_activity).render("确定".concat(action).concat("这条数据？"), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if("删除".equals(action1)){
                            dao.allotMoneyApplyDelete(itemId);
                        }else{
                            dao.allotMoneyApplyCancelApply(itemId);
                        }
                    }
                }).show();
                break;
            case "编辑":
                UIHelper.showAddFundsTransfer(_activity,itemId);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        // Finishes on any event with this tag, whichever screen sent it.
        if (CommApplyListActivity.classTag.equals(event.getTag())) {
            //删除成功退出详情页面
            finish();
        }
    }
}
