/*
 * Builds and sends an offset-account application, either from items passed in as a serializable
 * list or by reloading an existing record whose id comes in the "itemId" extra. onLayoutBefore
 * picks the mode and creates the request beans. onLayoutAfter sets up the list with header and
 * footer holders, then runs a request chain that loads the payment dictionary, the form (new
 * items) or the edit data (existing id); onApiSuccessChain copies those responses into requestBean
 * and checkBean. A click on save or submit runs footer validation and attachment upload, then the
 * isExistEdit check, then save or saveAndApply. The clicked button's selected flag blocks repeat
 * clicks until a failure or a cancelled dialog clears it.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.AppManager;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.RequestChainUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.base.HeaderAndFooterWrapper;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestAddOffsetAccountBean;
import com.cyleto.erp.bean.RequestReverseApplyIsExistEditBean;
import com.cyleto.erp.bean.ResultReverseApplyEditBean;
import com.cyleto.erp.bean.ResultReverseApplyFormBean;
import com.cyleto.erp.bean.ResultSelectOffsetAccountBean;
import com.cyleto.erp.bean.SimpleDataBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.event.SubmitImageEvent;
import com.cyleto.erp.greendao.DaoOperate;
import com.cyleto.erp.greendao.db.DbUnitAccountBean;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.holder.AddOffsetAccountApplyFootHolder;
import com.cyleto.erp.holder.AddOffsetAccountApplyHeaderHolder;
import com.cyleto.erp.inter.CommApprovalType;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.wrapper.OffsetAccountApplyObjWrapper;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发起冲账申请
 */

public class AddOffsetAccountApplyActivity extends SubBaseActivity implements RequestChainUtil.ApiChainCallBack {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvSave)
    TextView tvSave;

    /**
     * The dao registers this activity as its callback, so results of the check, save and
     * saveAndApply calls arrive in onApiSuccess and onApiFailure.
     */
    private BusinessDao dao;
    private SimpleBaseRecyclerAdapter adapter;
    private HeaderAndFooterWrapper wrapper;
    private AddOffsetAccountApplyHeaderHolder headerHolder;
    private AddOffsetAccountApplyFootHolder footHolder;
    /**
     * Shared with the footer holder through setHolderMap; submitPicAndFile prunes holders with
     * nothing selected before any upload.
     */
    private ArrayMap<Integer, AddImageHolder> holderMap;
    /**
     * Save payload; the footer holder gets the same instance, and chain responses fill in apply
     * ids, type data and totals before it is sent.
     */
    private RequestAddOffsetAccountBean requestBean;
    /**
     * Items passed in the "serializableExtra" extra; null when the screen reopens an existing
     * record by id only.
     */
    private ArrayList<ResultSelectOffsetAccountBean.DataBean> dataBeans;
    /**
     * Payload for the isExistEdit check; it gets the same id, applyId and applyItemIds as
     * requestBean so both requests describe one record.
     */
    private RequestReverseApplyIsExistEditBean checkBean;
    private String itemId;
    private ArrayList<String> applyItemIds;
    /**
     * Last clicked button: it picks save versus saveAndApply, and its selected state marks a
     * request in progress.
     */
    private View currentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so RefreshAdapterEvent is only received
        // while this activity exists.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is rebroadcast through ActivityResultEvent; this activity handles
        // no request code itself.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        itemId = getIntentStr("itemId");
        dataBeans = (ArrayList<ResultSelectOffsetAccountBean.DataBean>) getIntent().getSerializableExtra
                ("serializableExtra");
        // At least one source of data is required; with neither, the fields below stay null, which
        // is why onLayoutAfter repeats this test before touching them.
        if (dataBeans == null && TextUtils.isEmpty(itemId)) {
            ToastUtil.showToast("获取初始化数据失败");
            finish();
        } else {
            holderMap = new ArrayMap<>();
            dao = new BusinessDao(_activity);
            dao.addApiCallBack(this);
            requestBean = RequestAddOffsetAccountBean.create();
            checkBean = RequestReverseApplyIsExistEditBean.create();
            // In edit mode the id goes into both beans, so the save and the conflict check refer
            // to the existing record.
            if (!TextUtils.isEmpty(itemId)) {
                requestBean.setId(itemId);
                checkBean.setId(itemId);
            }
            applyItemIds = new ArrayList<>();
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_add_offset_account_apply;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // finish() does not stop the layout callbacks, so this guard keeps the null fields from
        // being used.
        if (dataBeans == null && TextUtils.isEmpty(itemId)) return;
        titleView.setTitle("发起冲账申请", true, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        adapter = new SimpleBaseRecyclerAdapter(_activity, null, OffsetAccountApplyObjWrapper.class);
        adapter.setHasEmptyView(false);
        wrapper = new HeaderAndFooterWrapper(adapter);
        headerHolder = new AddOffsetAccountApplyHeaderHolder(_activity);
        footHolder = new AddOffsetAccountApplyFootHolder(_activity);
        footHolder.setRequestBean(requestBean);
        // One amount string per passed item; in edit mode the list stays empty and the edit
        // response later replaces the header count and loan count.
        ArrayList<String> counts = new ArrayList<>();
        if (dataBeans != null) {
            for (ResultSelectOffsetAccountBean.DataBean bean : dataBeans) {
                applyItemIds.add(bean.getApplyItemId());
                counts.add(bean.getNumber());
            }
        }
        // toPlainString keeps the combined amount free of exponent notation before it is formatted
        // for the header and handed to the footer.
        String loanCount = Func.calculationAdd(counts).toPlainString();
        headerHolder.setCount(TvUtils.numberStrHandle(loanCount).concat("元"));
        footHolder.setLoanCount(loanCount);
        footHolder.setHolderMap(holderMap);
        wrapper.addHeaderView(headerHolder.getRoot());
        wrapper.addFootView(footHolder.getRoot());
        recyclerView.setAdapter(wrapper);
        RequestChainUtil chainUtil = new RequestChainUtil(_activity);
        // Dictionary request with cache reading keyed "om_custom_payment", the same string later
        // compared against the returned type.
        chainUtil.put(
                new RequestChainUtil.RequestChainBean()
                        .setUrl("/m/common/dict/getDictList")
                        .putGetMap("type", "om_custom_payment")
                        .setHasReadCache(true, "om_custom_payment"));
        // The form request is only added when items were passed in, because applyItemIds is filled
        // only from dataBeans.
        if (applyItemIds.size() > 0) {
            // The body is built by hand; ids "a" and "b" give {"applyItemIds": "a,b"}, one
            // comma-joined string rather than a JSON array.
            chainUtil.put("/m/oa/reverseApply/form", "{\"applyItemIds\": \"".concat(TextUtils.join(",", applyItemIds)).concat("\"}"));
        }
        chainUtil.setApiChainCallBack(this);
        chainUtil.setListener(new RequestChainUtil.OnRequestCompleteListener() {
            @Override
            public void onRequestComplete(String tag) {
            }
        });
        // Only an existing record triggers the edit request, whose response fills the footer with
        // the saved values.
        if (!TextUtils.isEmpty(itemId)) {
            chainUtil.put(
                    new RequestChainUtil.RequestChainBean()
                            .setUrl("/m/oa/reverseApply/edit")
                            .setRequestStr(TextUtils.isEmpty(itemId) ? "{}" : "{\"id\": \"".concat(itemId).concat("\"}"))
            );
        }
        // Responses from this chain go to onApiSuccessChain and onApiFailureChain, not to
        // onApiSuccess.
        chainUtil.start();
    }

    public void check() {
        // Asks the server whether a conflicting application exists; onApiSuccess continues to
        // submit() or shows a confirmation dialog.
        dao.reverseApplyIsExistEdit(checkBean);
    }

    @OnClick({R.id.tvSubmit, R.id.tvSave})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSubmit:
            case R.id.tvSave:
                currentView = v;
                footHolder.setCurrentView(currentView);
                // Both buttons share one path; validation is told whether submit was pressed, and
                // a button already selected is ignored so a request is not sent twice.
                if (checkCondition() && !currentView.isSelected()) {
                    currentView.setSelected(true);
                    submitPicAndFile();
                }
                break;
        }
    }

    private boolean checkCondition() {
        return footHolder.checkCondition(currentView.equals(tvSubmit));
    }

    private void submitPicAndFile() {
        // Removal goes through the iterator so the map can be changed while walking it; holders
        // with no selected paths and no files lose their image URLs and drop out.
        for (Iterator<AddImageHolder> iterator = holderMap.values().iterator(); iterator.hasNext(); ) {
            AddImageHolder holder = iterator.next();
            if (holder.getSelectPath().size() == 0 && holder.getSelectFile().size() == 0) {
                holder.getImgUrls().clear();
                iterator.remove();
            }
        }
        // When attachments remain, only an upload event for the first holder's request code is
        // sent here and the check is not started; with none, the check runs directly.
        if (holderMap.size() > 0) {
            SubmitImageEvent.getInstance().send(holderMap.valueAt(0).getRequestCode());
        } else {
            check();
        }
    }

    private void submit() {
        // Save keeps the application as a draft-style save; the other button saves and applies in
        // one call.
        if (currentView.equals(tvSave)) {
            dao.reverseApplySave(requestBean);
        } else {
            dao.reverseApplySaveAndApply(requestBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        // Any RefreshAdapterEvent closes this screen, whatever its content.
        finish();
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Only the three submission calls clear the busy flag so the user can retry; chain load
        // failures are handled in onApiFailureChain.
        if ("/m/oa/reverseApply/saveAndApply".equals(url)
                || "/m/oa/reverseApply/save".equals(url)
                || "/m/oa/reverseApply/isExistEdit".equals(url)) {
            if (currentView != null) currentView.setSelected(false);
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        // The base success handling is skipped for the check call except when a conflict dialog is
        // shown below.
        if (!"/m/oa/reverseApply/isExistEdit".equals(url)) super.onApiSuccess(url, data);
        if ("/m/oa/reverseApply/isExistEdit".equals(url)) {
            SimpleDataBean dataBean = GsonUtil.toBean(data, SimpleDataBean.class);
            // An unparseable check response or one without data is treated as no conflict and
            // submits straight away.
            if (dataBean == null || dataBean.getData() == null) {
                submit();
                return;
            }
            // Status "1" submits at once; any other status shows the server's tip, with a button
            // label that depends on which button was pressed.
            if ("1".equals(dataBean.getData().getStatus())) {
                submit();
            } else {
                super.onApiSuccess(url, data);
                new ConfirmDialog(_activity)
                        .render(
                                dataBean.getData().getTip(),
                                tvSubmit.equals(currentView) ? "覆盖并提交" : "确定",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Setting isCover on the shared requestBean keeps it set
                                        // for any later submission from this screen.
                                        requestBean.setIsCover("1");
                                        submit();
                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Cancelling only clears the busy flag, leaving the form
                                        // as it was.
                                        if (currentView != null) currentView.setSelected(false);
                                    }
                                }
                        )
                        .show();
            }
        } else if ("/m/oa/reverseApply/saveAndApply".equals(url)) {
            // After success, the payee is stored locally under the current user id; collect type
            // "1" fills the WeChat field, "2" the Alipay field, "5" the bank fields, and other
            // types store only the name.
            if (!TextUtils.isEmpty(requestBean.getPayeeName())) {
                DbUnitAccountBean accountBean = new DbUnitAccountBean();
                accountBean.setUserId(SpUtil.getProperty(SpHelper.getUser(), "user_id", ""));
                accountBean.setUnitName(requestBean.getPayeeName());
                if ("1".equals(requestBean.getCollectType())) {
                    accountBean.setWeChatNo(requestBean.getCollectAccount());
                } else if ("2".equals(requestBean.getCollectType())) {
                    accountBean.setAliPayNo(requestBean.getCollectAccount());
                } else if ("5".equals(requestBean.getCollectType())) {
                    accountBean.setUnitBank(requestBean.getCollectBank());
                    accountBean.setUnitBankSubBranch(requestBean.getBankBranch());
                    accountBean.setUnitBankNo(requestBean.getCollectAccount());
                }
                DaoOperate.getInstance().addDbUnitAccountBean(accountBean);
            }
            ToastUtil.showToast("提交成功");
            // The list is told to refresh; if a list activity is already open with the
            // offsetAccount type, no second one is opened.
            RefreshAdapterEvent.getInstance().send(CommApplyListActivity.classTag);
            FragmentActivity activity = AppManager.getActivity(CommApplyListActivity.class);
            if (activity != null) {
                int type = activity.getIntent().getIntExtra("intExtra", -1);
                if (type == CommApprovalType.offsetAccount) return;
            }
            UIHelper.showCommApplyList(_activity, CommApprovalType.offsetAccount);
        } else if ("/m/oa/reverseApply/save".equals(url)) {
            // Same account storing and navigation as the saveAndApply branch, with a different
            // toast.
            if (!TextUtils.isEmpty(requestBean.getPayeeName())) {
                DbUnitAccountBean accountBean = new DbUnitAccountBean();
                accountBean.setUserId(SpUtil.getProperty(SpHelper.getUser(), "user_id", ""));
                accountBean.setUnitName(requestBean.getPayeeName());
                if ("1".equals(requestBean.getCollectType())) {
                    accountBean.setWeChatNo(requestBean.getCollectAccount());
                } else if ("2".equals(requestBean.getCollectType())) {
                    accountBean.setAliPayNo(requestBean.getCollectAccount());
                } else if ("5".equals(requestBean.getCollectType())) {
                    accountBean.setUnitBank(requestBean.getCollectBank());
                    accountBean.setUnitBankSubBranch(requestBean.getBankBranch());
                    accountBean.setUnitBankNo(requestBean.getCollectAccount());
                }
                DaoOperate.getInstance().addDbUnitAccountBean(accountBean);
            }
            ToastUtil.showToast("保存成功");
            RefreshAdapterEvent.getInstance().send(CommApplyListActivity.classTag);
            FragmentActivity activity = AppManager.getActivity(CommApplyListActivity.class);
            if (activity != null) {
                int type = activity.getIntent().getIntExtra("intExtra", -1);
                if (type == CommApprovalType.offsetAccount) return;
            }
            UIHelper.showCommApplyList(_activity, CommApprovalType.offsetAccount);
        }
    }

    @Override
    public void onApiStartChain(String url, RequestChainUtil.RequestChainBean requestChainBean) {

    }

    @Override
    public boolean onApiSuccessChain(String url, String data, RequestChainUtil.RequestChainBean requestChainBean) {
        if ("/m/common/dict/getDictList".equals(url)) {
            // The first label's type is used as the cache key, so the response is cached under
            // whatever type the server returned.
            DictTypeBean dictTypesBean = GsonUtil.toBean(data, DictTypeBean.class);
            if (dictTypesBean != null && dictTypesBean.getData() != null && dictTypesBean.getData().size() > 0) {
                ArrayList<Label> beanData = dictTypesBean.getData();
                String dictType = beanData.get(0).type;
                SpUtil.setPropertyWithDeadline(SpHelper.getDictType(), dictType, data);
                if ("om_custom_payment".equals(dictType)) {
                    for (Label label : beanData) {
                        // Only the first label with value "6" is removed; the break also prevents
                        // iterating further over the list after it changed.
                        if ("6".equals(label.value)) {
                            beanData.remove(label);
                            break;
                        }
                    }
                    footHolder.setPayTypeLabels(beanData);
                }
                // True is returned only when a response parsed and was applied; unparsed or
                // unknown responses fall through to false at the end.
                return true;
            }
        } else if ("/m/oa/reverseApply/form".equals(url)) {
            // The form response fills the list with its type labels (or clears it when none come
            // back) and copies the apply fields into both request beans.
            ResultReverseApplyFormBean resultBean = GsonUtil.toBean(data, ResultReverseApplyFormBean.class);
            if (resultBean != null && resultBean.getData() != null && resultBean.getData().getReverseApply() != null) {
                ResultReverseApplyFormBean.ReverseApplyBean applyBean = resultBean.getData().getReverseApply();
                if (applyBean.getTypeLabelList() != null) {
                    adapter.setDataAndRefresh(applyBean.getTypeLabelList());
                    wrapper.notifyDataSetChanged();
                } else {
                    adapter.clearDataAndRefresh();
                    wrapper.notifyDataSetChanged();
                }
                String typeLabel = applyBean.getTypeLabel();
                requestBean.setApplyId(applyBean.getApplyId());
                requestBean.setTypeIds(applyBean.getTypeIds());
                requestBean.setApplyItemIds(applyBean.getApplyItemIds());
                requestBean.setReverseTotleAmount(applyBean.getReverseTotleAmount());
                requestBean.setTypeLabel(typeLabel);
                requestBean.setReverseObject(applyBean.getReverseObject());
                checkBean.setApplyId(applyBean.getApplyId());
                checkBean.setApplyItemIds(applyBean.getApplyItemIds());
                return true;
            }
        } else if ("/m/oa/reverseApply/edit".equals(url)) {
            // The edit response does the same copying and also resets the header count and loan
            // count from the saved total, formatted with "0" as the fallback.
            ResultReverseApplyEditBean resultBean2 = GsonUtil.toBean(data, ResultReverseApplyEditBean.class);
            if (resultBean2 != null && resultBean2.getData() != null && resultBean2.getData().getReverseApply() != null) {
                ResultReverseApplyEditBean.ReverseApplyBean applyBean = resultBean2.getData().getReverseApply();
                headerHolder.setCount(TvUtils.numberStrHandle(applyBean.getReverseTotleAmount(), "0", true).concat("元"));
                footHolder.setLoanCount(applyBean.getReverseTotleAmount());
                footHolder.setApply(applyBean);
                if (applyBean.getTypeLabelList() != null) {
                    adapter.setDataAndRefresh(applyBean.getTypeLabelList());
                    wrapper.notifyDataSetChanged();
                } else {
                    adapter.clearDataAndRefresh();
                    wrapper.notifyDataSetChanged();
                }
                String typeLabel = applyBean.getTypeLabel();
                requestBean.setApplyId(applyBean.getApplyId());
                requestBean.setTypeIds(applyBean.getTypeIds());
                requestBean.setApplyItemIds(applyBean.getApplyItemIds());
                requestBean.setReverseTotleAmount(applyBean.getReverseTotleAmount());
                requestBean.setTypeLabel(typeLabel);
                requestBean.setReverseObject(applyBean.getReverseObject());
                checkBean.setApplyId(applyBean.getApplyId());
                checkBean.setApplyItemIds(applyBean.getApplyItemIds());
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onApiFailureChain(String url, String errorCode, String tip, Exception e, RequestChainUtil.RequestChainBean requestChainBean) {
        // Every chain failure is reported as handled with true, whatever the URL.
        return true;
    }
}
