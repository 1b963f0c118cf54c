/*
 * Builds the expense reimbursement form as a RecyclerView of cost rows between a header holder and
 * a footer holder. It loads the form options first and, when the intent carried an id or a process
 * instance id, chains a customView request to prefill the rows and the footer. Submitting
 * validates every row, collects each row's photos into picMap and each row's cost item into
 * requestBean, uploads the photos, writes the returned URLs back into the cost items and then
 * posts customSave. The footer holder shares requestBean and picMap. tvSubmit's selected state
 * marks a submit in progress until a failure clears it or success finishes the activity.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UploadFileHelper;
import com.cyleto.erp.base.HeaderAndFooterWrapper;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestAddReimburseBean;
import com.cyleto.erp.bean.ResultReimburseBean;
import com.cyleto.erp.bean.ResultReimburseFormBean;
import com.cyleto.erp.bean.ViewAddReimburseBean;
import com.cyleto.erp.bean.ViewUpLoadMapBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.holder.AddReimburseFootHolder;
import com.cyleto.erp.holder.AddReimburseHeaderHolder;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.wrapper.AddReimburseWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

/**
 * 发起报销申请
 */

public class AddReimburseActivity extends SubBaseActivity {
    /**
     * Read from the intent extras "id" and "strExtra". If either one is non-empty, the form loads
     * an existing record once the form options have arrived.
     */
    private String id, procInsId;
    private BusinessDao dao;
    /**
     * One request body is reused across submits: checkCondition refills its cost list each time,
     * and the upload callback completes it before customSave.
     */
    private RequestAddReimburseBean requestBean;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private SimpleBaseRecyclerAdapter adapter;
    private HeaderAndFooterWrapper wrapper;
    private AddReimburseFootHolder footHolder;
    private AddReimburseHeaderHolder headerHolder;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    private ResultReimburseFormBean.DataBean initData;
    /**
     * Maps a row's requestCode to that row's photo list and is rebuilt on every validation. As a
     * LinkedHashMap it keeps the row order, and the same instance is handed to the footer holder.
     */
    private LinkedHashMap<Integer, ArrayList<String>> picMap;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        id = getIntentStr("id");
        procInsId = getIntentStr("strExtra");
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        requestBean = RequestAddReimburseBean.create();
        requestBean.setApply("true");
        if (!TextUtils.isEmpty(id)) {
            requestBean.setId(id);
        }
        if (!TextUtils.isEmpty(procInsId)) {
            requestBean.setProcessInstanceId(procInsId);
        }
        picMap = new LinkedHashMap<>();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_add_reimburse;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("发起报销申请", true, false);
        adapter = new SimpleBaseRecyclerAdapter(_activity, null, AddReimburseWrapper.class);
        wrapper = new HeaderAndFooterWrapper(adapter);
        //header
        headerHolder = new AddReimburseHeaderHolder(_activity);
        wrapper.addHeaderView(headerHolder.getRoot());
        //footer
        footHolder = new AddReimburseFootHolder(_activity);
        footHolder.bindAdapter(adapter);
        footHolder.bindRequestData(requestBean, picMap);
        wrapper.addFootView(footHolder.getRoot());
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setAdapter(wrapper);
        //获取数据
        dao.oaReimburseForm();
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        if ("/m/oa/oaReimburse/form".equals(url)) {
            //失败提示
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.oaReimburseForm();
                }
            });
        } else if ("/m/oa/oaReimburse/customView".equals(url)) {
            //失败提示
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.oaReimburseCustomView(id, procInsId);
                }
            });
        } else if ("/m/oa/oaReimburse/customSave".equals(url) ||
                "/m/file/upload".equals(url)) {
            if (null != tvSubmit) {
                tvSubmit.setSelected(false);
            }
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        if ("/m/oa/oaReimburse/form".equals(url)) {
            ResultReimburseFormBean initBean = GsonUtil.toBean(data, ResultReimburseFormBean.class);
            if (initBean == null || initBean.getData() == null) {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.oaReimburseForm();
                    }
                });
                // Base handling runs here because the chain stops at the retry dialog.
                super.onApiSuccess(url, data);
                return;
            }
            this.initData = initBean.getData();
            headerHolder.bindData(this.initData);
            adapter.setOtherData(this.initData);
            footHolder.bindData(this.initData);
            // For an existing record, super.onApiSuccess is held back here and runs when the
            // customView response reaches the else branch below.
            if (!TextUtils.isEmpty(id) || !TextUtils.isEmpty(procInsId)) {
                dao.oaReimburseCustomView(id, procInsId);
            } else {
                super.onApiSuccess(url, data);
                init();
            }
        } else {
            super.onApiSuccess(url, data);
            if ("/m/oa/oaReimburse/customView".equals(url)) {
                ResultReimburseBean resultBean = GsonUtil.toBean(data, ResultReimburseBean.class);
                if (resultBean == null || resultBean.getData() == null) {
                    UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dao.oaReimburseCustomView(id, procInsId);
                        }
                    });
                } else {
                    // Stored before init so that init can turn the saved cost list into rows. The
                    // record's number and status are copied into requestBean, or "" when the
                    // record has no reimburse part.
                    this.resultBean = resultBean;
                    init();
                    ResultReimburseBean.OaReimburseBean oaReimburse = resultBean.getData().getOaReimburse();
                    requestBean.setNumber(oaReimburse == null ? "" : oaReimburse.getNumber());
                    requestBean.setStatus(oaReimburse == null ? "" : oaReimburse.getStatus());
                    footHolder.setData(oaReimburse);
                }
            } else if ("/m/file/upload".equals(url)) {
                //上传成功
                ViewUpLoadMapBean viewBean = GsonUtil.toBean(data, ViewUpLoadMapBean.class);
                if (viewBean != null) {
                    //map
                    ArrayMap<String, String> map = new ArrayMap<>();
                    for (ViewUpLoadMapBean.ViewUpLoadMapData view : viewBean.getData()) {
                        map.put(view.getIndex(), view.getUrl());
                    }
                    // checkCondition tagged each cost item with its row's requestCode, and that
                    // code picks the row's URL here. For example, a row with requestCode 5 gets
                    // the URL indexed "5". The code is then nulled before the bean is sent.
                    for (RequestAddReimburseBean.ReimburseItemBean bean : requestBean.getCostList()) {
                        bean.setEnclosure(map.get(bean.getRequestCode()));
                        bean.setRequestCode(null);
                    }
                    // The entry indexed "301" becomes the request's attached path; if that key is
                    // absent, the path is null.
                    requestBean.setAttachedPath(map.get(String.valueOf(301
                    )));
                    dao.oaReimburseCustomSave(requestBean);
                }
            } else if ("/m/oa/oaReimburse/customSave".equals(url)) {
                ToastUtil.showToast("提交成功");
                // Broadcasts this class's simple name as a refresh signal before the screen
                // closes.
                RefreshAdapterEvent.getInstance().send(AddReimburseActivity.class.getSimpleName());
                finish();
            }
        }

    }

    private ResultReimburseBean resultBean;

    /**
     * Turns the saved cost list, if there is one, into row beans and replaces the adapter data.
     * Office name and id default to "", and the type is set only when both its value and its label
     * are present. If the adapter is still empty afterwards, one blank row is shown.
     */
    private void init() {
        if (resultBean != null && resultBean.getData().getOaReimburse() != null &&
                resultBean.getData().getOaReimburse().getCostList() != null && resultBean.getData().getOaReimburse()
                .getCostList().size() > 0) {
            ArrayList<ViewAddReimburseBean> list = new ArrayList<>();
            ViewAddReimburseBean viewBean;
            for (ResultReimburseBean.ResultCostBean bean : resultBean.getData().getOaReimburse().getCostList()) {
                viewBean = new ViewAddReimburseBean();
                list.add(viewBean);
                viewBean.setDeptName(bean.getOffice() == null ? "" : bean.getOffice().getName());
                viewBean.setDeptId(bean.getOffice() == null ? "" : bean.getOffice().getId());
                if (!TextUtils.isEmpty(bean.getTypeLabel()) && !TextUtils.isEmpty(bean.getType())) {
                    viewBean.setType(new Label().setValue(bean.getType()).setLabel(bean.getTypeLabel()));
                }
                viewBean.setMoney(bean.getAmount());
                viewBean.setNum(bean.getBillNum());
                viewBean.setOther(bean.getExplanation());
                viewBean.setPics(bean.getEnclosure());
            }
            adapter.setDataAndRefresh(list);
            // The wrapper is notified as well, because it is the adapter the RecyclerView is bound
            // to.
            wrapper.notifyDataSetChanged();
        }
        if (adapter.getData().size() == 0) {
            adapter.setDataAndRefresh(Collections.singletonList(new ViewAddReimburseBean()));
            wrapper.notifyDataSetChanged();
        }
    }

    @Override
    @OnClick({R.id.tvSubmit})
    public void onClick(View v) {
        // The upload starts only when validation passes and tvSubmit is not already selected.
        // Selecting it first blocks further taps until onApiFailure clears it or the activity
        // finishes.
        switch (v.getId()) {
            case R.id.tvSubmit://保存
                if (checkCondition()) {
                    if (!tvSubmit.isSelected()) {
                        tvSubmit.setSelected(true);
                        UploadFileHelper.getInstance().upLoadMultiFiles(picMap, this);
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Clears picMap and the request cost list and rebuilds them, so repeated submits never
     * accumulate entries. Rows are checked in order, and the first failing field stops the check:
     * it shows a toast, scrolls to index + 1 because position 0 is the header view, and returns
     * false. For example, if the second row has no type, the list scrolls to position 2.
     */
    private boolean checkCondition() {
        picMap.clear();
        requestBean.getCostList().clear();
        for (Object o : adapter.getData()) {
            ViewAddReimburseBean bean = (ViewAddReimburseBean) o;
            if (TextUtils.isEmpty(bean.getDeptName())) {
                ToastUtil.showToast("请选择报销部门");
                int index = adapter.getData().indexOf(o);
                if (index != -1) {
                    recyclerView.smoothScrollToPosition(index + 1);
                }
                return false;
            }
            if (bean.getType() == null) {
                ToastUtil.showToast("请选择费用类型");
                int index = adapter.getData().indexOf(o);
                if (index != -1) {
                    recyclerView.smoothScrollToPosition(index + 1);
                }
                return false;
            }
            if (TextUtils.isEmpty(bean.getMoney())) {
                ToastUtil.showToast("请输入报销金额");
                int index = adapter.getData().indexOf(o);
                if (index != -1) {
                    recyclerView.smoothScrollToPosition(index + 1);
                }
                return false;
            }
            if (Func.compareTo(bean.getMoney(), "0") == 0) {
                ToastUtil.showToast("报销金额不能为0");
                int index = adapter.getData().indexOf(o);
                if (index != -1) {
                    recyclerView.smoothScrollToPosition(index + 1);
                }
                return false;
            }
            if (TextUtils.isEmpty(bean.getNum())) {
                ToastUtil.showToast("请输入发票张数");
                int index = adapter.getData().indexOf(o);
                if (index != -1) {
                    recyclerView.smoothScrollToPosition(index + 1);
                }
                return false;
            }
            if (TextUtils.isEmpty(bean.getOther())) {
                ToastUtil.showToast("请输入报销说明");
                int index = adapter.getData().indexOf(o);
                if (index != -1) {
                    recyclerView.smoothScrollToPosition(index + 1);
                }
                return false;
            }
            if (TextUtils.isEmpty(bean.getPics())) {
                ToastUtil.showToast("请选择发票附件");
                int index = adapter.getData().indexOf(o);
                if (index != -1) {
                    recyclerView.smoothScrollToPosition(index + 1);
                }
                return false;
            }
            // A row that passes every check becomes one cost item. Its requestCode string is later
            // matched against the indexes in the upload response.
            RequestAddReimburseBean.ReimburseItemBean itemBean = RequestAddReimburseBean.ReimburseItemBean.create();
            itemBean.setType(bean.getType().value);
            itemBean.setAmount(bean.getMoney());
            itemBean.setBillNum(bean.getNum());
            itemBean.setExplanation(bean.getOther());
            itemBean.getOffice().setId(bean.getDeptId());
            itemBean.setRequestCode(String.valueOf(bean.getRequestCode()));
            requestBean.getCostList().add(itemBean);
            //picmap
            picMap.put(bean.getRequestCode(), StrOperateUtils.checkAndAddPhoto(bean.getPics()));
        }
        // Passing all rows is not enough: the footer holder's own validation decides the final
        // result.
        return footHolder.checkCondition();
    }
}
