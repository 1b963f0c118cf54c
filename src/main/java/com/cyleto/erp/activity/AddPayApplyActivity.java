/*
 * Builds and submits a payment application, either a new one or an edit of an existing one when an
 * item id arrives in the intent. On layout it sets up a list of payment item rows plus a footer
 * holder for payee and attachment fields, then runs a request chain that loads receipt types,
 * payment types and, in edit mode, the saved detail. Submitting validates every row into the
 * shared request bean, uploads any chosen files first and then calls the save API. The selected
 * state of tvSubmit serves as a busy flag that blocks repeated submits until the upload or save
 * finishes.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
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
import com.cyleto.erp.Util.RegexUtils;
import com.cyleto.erp.Util.RequestChainUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.base.HeaderAndFooterWrapper;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.PaymentApplyItems;
import com.cyleto.erp.bean.RequestAddPayApplyBean;
import com.cyleto.erp.bean.RequestIdBean;
import com.cyleto.erp.bean.ResultPayApplyApprovalListBean;
import com.cyleto.erp.bean.ResultPayApplyDetailBean;
import com.cyleto.erp.bean.ResultPayApprovalPayTypeListBean;
import com.cyleto.erp.bean.ViewAddPayApplyBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.greendao.DaoOperate;
import com.cyleto.erp.greendao.db.DbUnitAccountBean;
import com.cyleto.erp.holder.AddPayApplyFootHolder;
import com.cyleto.erp.inter.UpLoadFileFailureListener;
import com.cyleto.erp.inter.UpLoadFileStartListener;
import com.cyleto.erp.inter.UpLoadFileSuccessListener;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.wrapper.AddPayApplyWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 发起付款申请
 */
public class AddPayApplyActivity extends SubBaseActivity implements RequestChainUtil.ApiChainCallBack {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    /**
     * Holds one ViewAddPayApplyBean per payment row; checkCondition casts every entry to that
     * type.
     */
    private SimpleBaseRecyclerAdapter adapter;
    private HeaderAndFooterWrapper wrapper;
    /**
     * Shares requestBean and adapter with this activity, fills the payee fields and uploads the
     * selected files.
     */
    private AddPayApplyFootHolder footHolder;

    private BusinessDao dao;
    /**
     * Created once before layout and handed to the footer; checkCondition rebuilds its item list
     * on each submit attempt.
     */
    private RequestAddPayApplyBean requestBean;
    /**
     * Empty means a new application; otherwise edit mode, which changes the title and adds the
     * detail request to the chain.
     */
    private String itemId;
    private String processInstanceId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to ActivityResultEvent so listeners registered there, rather than
        // this activity, handle it.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        itemId = getIntentStr("strExtra");
        processInstanceId = getIntentStr("strExtra2");
        // Must exist before onLayoutAfter, because the footer holder receives this same instance.
        requestBean = RequestAddPayApplyBean.create();
        dao = new BusinessDao(_activity);
        // Registers this activity so the save call reports back through onApiSuccess and
        // onApiFailure.
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_add_pay_apply;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle(TextUtils.isEmpty(itemId) ? "发起付款申请" : "修改付款申请", true, false);
        adapter = new SimpleBaseRecyclerAdapter(_activity, null, AddPayApplyWrapper.class);
        wrapper = new HeaderAndFooterWrapper(adapter);
        footHolder = new AddPayApplyFootHolder(_activity);
        footHolder.setRequestBean(requestBean);
        footHolder.setAdapter(adapter);
        footHolder.setUpLoadFileSuccessListener(new UpLoadFileSuccessListener() {
            @Override
            public void upLoadFileSuccess(String paths) {
                // The save runs only after attachments have uploaded, so the request carries their
                // result.
                submit();
            }
        });
        footHolder.setUpLoadFileListener(new UpLoadFileFailureListener() {
            @Override
            public void upLoadFileFailure(String tip) {
                if (tvSubmit != null) {
                    // Clears the busy flag after a failed upload so the user can press submit
                    // again.
                    tvSubmit.setSelected(false);
                }
            }
        });
        footHolder.setUpLoadFileStartListener(new UpLoadFileStartListener() {
            @Override
            public void upLoadFileStart() {
                if (tvSubmit != null) {
                    tvSubmit.setSelected(true);
                }
            }
        });
        wrapper.addFootView(footHolder.getRoot());
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setAdapter(wrapper);
        RequestChainUtil chainUtil = new RequestChainUtil(_activity);
        chainUtil.setApiChainCallBack(this);
        // Receipt types are read from the cache stored under the dictionary type key before the
        // network result comes in.
        chainUtil.put(new RequestChainUtil.RequestChainBean()
                .setUrl("/m/common/dict/getDictList").putGetMap("type", "om_custom_payment")
                .setHasReadCache(true, "om_custom_payment"));//获取字典类型
        chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/om/paymentApplyType/getCompany")
                .setRequestStr("{}"));//获取费用类型
        if (!TextUtils.isEmpty(itemId)) {
            // In edit mode the id and process instance id go on the request so the save targets
            // the existing application.
            requestBean.setId(itemId);
            requestBean.setProcessInstanceId(processInstanceId);
            chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/oa/paymentApply/view")
                    .setRequestStr("{\"id\": \"".concat(itemId).concat("\"}")));//修改的时候获取详情
        }
        chainUtil.setListener(new RequestChainUtil.OnRequestCompleteListener() {
            @Override
            public void onRequestComplete(String tag) {
                // Once the init chain completes and no rows were loaded (new application, or a
                // detail without items), one blank row is added so there is something to fill in.
                if ("init".equals(tag) && adapter.getData().size() == 0) {
                    adapter.getData().add(new ViewAddPayApplyBean());
                    adapter.notifyDataSetChanged();
                    wrapper.notifyDataSetChanged();
                }
            }
        });
        chainUtil.start("init");
    }

    private void submit() {
        dao.paymentApplyAjaxSave(requestBean);
    }

    @Override
    @OnClick(R.id.tvSubmit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit:
                // Validation runs only when no submit is already in progress, and it also fills
                // requestBean as a side effect.
                if (!tvSubmit.isSelected() && checkCondition()) {
                    tvSubmit.setSelected(true);
                    // With files selected, submitPic uploads them and submit is then called from
                    // the upload success listener; without files the save happens at once.
                    if (footHolder.getSelectFileSize() > 0) {
                        footHolder.submitPic();
                    } else {
                        submit();
                    }
                }
                break;
        }
    }

    /**
     * 检查填写的数据
     */
    private boolean checkCondition() {
        String tip = null;
        ArrayList<String> list = new ArrayList<>();
        // Cleared first so that repeated submit attempts do not pile up items from earlier runs.
        requestBean.getPaymentApplyItems().clear();
        // Collects the deal ids of rows with the special pay type so the same deal cannot appear
        // twice.
        ArrayList<String> dealDataIds = new ArrayList<>();
        for (final Object obj : adapter.getData()) {
            ViewAddPayApplyBean bean = (ViewAddPayApplyBean) obj;
            PaymentApplyItems items = new PaymentApplyItems();
            if (bean.getPayType() == null) {
                tip = "请选择付款类型";
            } else if (TextUtils.isEmpty(bean.getPayAmount())) {
                tip = "请输入付款金额";
            } else if (!RegexUtils.checkAmount(bean.getPayAmount())) {
                tip = "请输入正确的付款金额且只可保留2位小数!";
            } else if ("hc8d337aa538468db6aa35e38ddad523".equals(bean.getPayType().value)) {
                if (TextUtils.isEmpty(bean.getDealDataId()) || TextUtils.isEmpty(bean.getProjectName())) {
                    tip = "请选择项目/房号";
                }
                if (!dealDataIds.contains(bean.getDealDataId())) {
                    dealDataIds.add(bean.getDealDataId());
                } else {
                    tip = "不能同时对相同的项目发起多次返佣";
                }
                //返佣需要saleDeal字段
                items.setSaleDeal(new RequestIdBean());
                items.getSaleDeal().setId(bean.getDealDataId());
            }
            // Validation stops at the first failing row: the dialog shows its message, tapping
            // scrolls to that row, and requestBean keeps only the rows checked before it.
            if (!TextUtils.isEmpty(tip)) {
                new ConfirmDialog(_activity).render(tip, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int index = adapter.getData().indexOf(obj);
                        if (index != -1) {
                            recyclerView.smoothScrollToPosition(index);//滚动到错误位置
                        }
                    }
                }).setSingleBtn().show();
                return false;
            }
            // Only rows that passed every check reach this point, so the pay type is non-null
            // here.
            items.setTypeId(bean.getPayType().value);
            items.setNumber(bean.getPayAmount());
            requestBean.getPaymentApplyItems().add(items);
        }
        // Sums the amounts of all rows, counting an empty amount as "0"; for rows 100.5, empty and
        // 20 the strings 100.5, 0 and 20 are passed to Func.calculationAdd, and the plain string
        // of its result goes to the footer.
        for (Object obj : adapter.getData()) {
            ViewAddPayApplyBean bean = (ViewAddPayApplyBean) obj;
            String payAmount = StrOperateUtils.handleEmptyData(bean.getPayAmount(), "0");
            list.add(payAmount);
        }
        footHolder.setAllPayAmount(Func.calculationAdd(list).toPlainString());
        // The final answer comes from the footer's own validation, which runs only after every row
        // has passed.
        return footHolder.checkCondition();
    }

    @Override
    public void onApiFailure(String method, String code, String msg, Exception e) {
        super.onApiFailure(method, code, msg, e);
        // A failed save clears the busy flag; code "8" additionally refreshes the list screen and
        // closes this one.
        if ("/m/oa/paymentApply/ajaxSave".equals(method)) {
            if (tvSubmit != null) {
                tvSubmit.setSelected(false);
            }
            if ("8".equals(code)) {
                RefreshAdapterEvent.getInstance().send(CommApplyListActivity.classTag);
                finish();
            }
        }
    }

    @Override
    public void onApiSuccess(String method, String json) {
        super.onApiSuccess(method, json);
        if ("/m/oa/paymentApply/ajaxSave".equals(method)) {
            if (tvSubmit != null) {
                tvSubmit.setSelected(false);
            }
            //单位名称存入数据库
            DbUnitAccountBean bean = new DbUnitAccountBean();
            bean.setUserId(SpUtil.getProperty(SpHelper.getUser(), "user_id", ""));
            bean.setUnitName(requestBean.getPayeeName());
            // Type 1 stores the account as a WeChat number, 2 as an Alipay number, and 5 as bank,
            // branch and bank account number; any other type stores only the unit name.
            if ("1".equals(requestBean.getType())) {
                bean.setWeChatNo(requestBean.getAccountInformation());
            } else if ("2".equals(requestBean.getType())) {
                bean.setAliPayNo(requestBean.getAccountInformation());
            } else if ("5".equals(requestBean.getType())) {
                bean.setUnitBank(requestBean.getBank());
                bean.setUnitBankSubBranch(requestBean.getBankBranch());
                bean.setUnitBankNo(requestBean.getAccountInformation());
            }
            DaoOperate.getInstance().addDbUnitAccountBean(bean);

            ToastUtil.showToast("提交成功");
            // Asks the list screen to refresh before closing.
            RefreshAdapterEvent.getInstance().send(CommApplyListActivity.classTag);
            finish();
        }
    }

    @Override
    public void onApiStartChain(String method, RequestChainUtil.RequestChainBean bean) {

    }

    @Override
    public boolean onApiSuccessChain(String method, String json, RequestChainUtil.RequestChainBean bean) {
        // Dictionary entries whose value is "6" are removed before the remaining receipt types go
        // to the footer.
        if ("/m/common/dict/getDictList".equals(method)) {//获取字典类型
            DictTypeBean dictTypesBean = GsonUtil.toBean(json, DictTypeBean.class);
            if (dictTypesBean != null && dictTypesBean.getData() != null && dictTypesBean.getData().size() > 0) {
                for (Iterator<Label> iterator = dictTypesBean.getData().iterator(); iterator.hasNext(); ) {
                    Label item = iterator.next();
                    if ("6".equals(item.value)) {
                        iterator.remove();
                    }
                }
                footHolder.setReceiptTypeData(dictTypesBean.getData());
                return true;
            }
        } else if ("/m/om/paymentApplyType/getCompany".equals(method)) {//获取费用类型
            // Each payment type is turned into a Label of id and name, and the list is given to
            // the adapter as options for the rows.
            ResultPayApprovalPayTypeListBean listBean = GsonUtil.toBean(json, ResultPayApprovalPayTypeListBean.class);
            ArrayList<Label> labels = new ArrayList<>();
            if (listBean != null && listBean.getData() != null
                    && listBean.getData().getList() != null && listBean.getData().getList().size() > 0) {
                for (ResultPayApplyApprovalListBean.TypeListBean typeListBean : listBean.getData().getList()) {
                    labels.add(new Label().setValue(typeListBean.getId()).setLabel(typeListBean.getName()));
                }
                adapter.setOtherData(labels);
                return true;
            }
        } else if ("/m/oa/paymentApply/view".equals(method)) {//获取详情
            ResultPayApplyDetailBean resultBean = GsonUtil.toBean(json, ResultPayApplyDetailBean.class);
            if (resultBean != null && resultBean.getData() != null) {
                // The status is copied into the request, and it is null when the detail has no
                // paymentApply.
                requestBean.setStatus(resultBean.getData().getPaymentApply() == null ? null : resultBean.getData().getPaymentApply().getStatus());
                footHolder.bindData(resultBean.getData());
                List<ResultPayApplyDetailBean.ItemListBean> itemList = resultBean.getData().getItemList();
                if (itemList != null) {
                    ArrayList<ViewAddPayApplyBean> beans = new ArrayList<>();
                    // Each saved item becomes one editable row, and a missing saleDeal leaves the
                    // deal id, customer and project as empty strings.
                    for (ResultPayApplyDetailBean.ItemListBean itemListBean : itemList) {
                        ViewAddPayApplyBean bean1 = new ViewAddPayApplyBean();
                        ResultPayApplyDetailBean.TypeBean typeBean = itemListBean.getType();
                        if (typeBean != null) {
                            bean1.setPayType(new Label().setLabel(typeBean.getName()).setValue(typeBean.getId()));
                        }
                        bean1.setPayAmount(itemListBean.getNumber());
                        bean1.setDealDataId(itemListBean.getSaleDeal() == null ? "" : itemListBean.getSaleDeal().getId());
                        bean1.setCustomerName(itemListBean.getSaleDeal() == null ? "" : itemListBean.getSaleDeal().getCustomerName());
                        bean1.setProjectName(itemListBean.getSaleDeal() == null ? "" : itemListBean.getSaleDeal().getFullName());
                        String dealBeck = itemListBean.getSaleDeal() == null ? "" : itemListBean.getSaleDeal().getDealBack();
                        String preDealBack = itemListBean.getSaleDeal() == null ? "" : itemListBean.getSaleDeal().getPreDealBack();
                        // Builds the commission text as preDealBack, then "(已返佣", then dealBack
                        // formatted by handleMoney, then ")".
                        String str = preDealBack.concat("(已返佣").concat(StrOperateUtils.handleMoney(dealBeck)).concat(")");
                        bean1.setExpectedReturnCommission(str);
                        beans.add(bean1);
                    }
                    adapter.setDataAndRefresh(beans);
                    // The wrapper is notified as well, because the RecyclerView shows the wrapper
                    // and not the adapter directly.
                    wrapper.notifyDataSetChanged();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onApiFailureChain(String method, String code, String msg, Exception e, RequestChainUtil.RequestChainBean bean) {

        // Returns true for every failure in the chain, whichever request failed.
        return true;
    }
}
