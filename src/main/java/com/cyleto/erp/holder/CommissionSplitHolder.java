/*
 * Builds and shows a commission split editor with one title row per sales role and, under each
 * role, one row per label from the "sh_allocation_type" dictionary, keeping the role map in the
 * ToggleCommissionTitleEvent singleton. Loading is a chain of steps: requestDataForService fetches
 * roles first, then the dictionary (from a cache with a deadline or from the server). When a house
 * is set, it then loads the house view and looks up office info and office details for each
 * default user, and each step continues in OnMessageResponse. Review data given to setReView is
 * merged once, guarded by isSetReViewData, after roles and dictionary exist. EventBus handlers,
 * active only while attached, react to house selection, deal users, transaction-type filtering and
 * title toggles, and checkCondition validates the first role's ratios.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.ThreadManager;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.BaseCycleActivity;
import com.cyleto.erp.activity.EmsApp;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.business.SignThirdContractActivity;
import com.cyleto.erp.adapter.CommissionSplitAdapter;
import com.cyleto.erp.base.HeaderAndFooterWrapper;
import com.cyleto.erp.bean.CommissionRoleBean;
import com.cyleto.erp.bean.CommissionSplitBean;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.OfficeDetailBean;
import com.cyleto.erp.bean.ShDealReportSaveThirdBean;
import com.cyleto.erp.bean.ShHouseViewBean;
import com.cyleto.erp.bean.UserBean;
import com.cyleto.erp.bean.UserOfficeInfoBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.event.NoticeCommSplitRequestShHouseViewEvent;
import com.cyleto.erp.event.RequestShHouseViewSuccessEvent;
import com.cyleto.erp.event.SearchShHouseEvent;
import com.cyleto.erp.event.SelectDealUserEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.event.ToggleCommissionTitleEvent;
import com.cyleto.erp.view.XRecyclerView;
import com.quick.core.util.common.DateUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holder data is the role map, in which each title bean keys the list of content rows for that
 * role. Most working state lives in the ToggleCommissionTitleEvent singleton (map, first-role
 * rows, default-user queue, filter and edit flags), so other code reading that singleton sees the
 * same objects this holder edits.
 */
public class CommissionSplitHolder extends BaseCycleHolder<LinkedHashMap<CommissionSplitBean, ArrayList<CommissionSplitBean>>> {

    /**
     * Nested scrolling is turned off on this list, so scrolling to a title is done on scrollView
     * (see startAnim).
     */
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    private CommissionSplitAdapter adapter;

    /**
     * Only created for a SignThirdContractActivity that is not in third-form mode and null
     * otherwise; checkCondition and getApprovalData both accept null.
     */
    private CommissionSplitBottomHolder splitBottomHolder;

    /**
     * Flat list passed to the adapter by handleData: every title row, followed only by the rows of
     * the open role.
     */
    private ArrayList<CommissionSplitBean> datas = new ArrayList<>();

    private LinearLayoutManager layoutManager;
    /**
     * Set by NoticeCommSplitRequestShHouseViewEvent or SearchShHouseEvent; while empty, the house
     * lookup and default-user prefill are skipped.
     */
    private String houseId;
    /**
     * Cached house view; null means it still has to be fetched for houseId.
     */
    private ShHouseViewBean shHouseViewBean;

    /**
     * Review rows keyed by role title + role id + label value (the same key setReViewData builds);
     * a key is removed once applied.
     */
    private LinkedHashMap<String, ArrayList<CommissionSplitBean>> reViewData;
    /**
     * Makes setReViewData run at most once, whichever of setReView, handleData or the loading
     * chain gets there first.
     */
    private boolean isSetReViewData = false;

    /**
     * Stays null when findSaleRoles returns no roles, in which case handleData clears the list
     * instead of building rows.
     */
    private CommissionRoleBean roleBean;
    /**
     * Non-null once handleData has built the rows; requestDataForService, setReView and
     * SelectDealUserEvent treat it as the sign that rows exist.
     */
    private DictTypeBean dictTypeBean;

    public CommissionSplitHolder(Context context) {
        super(context);
    }

    public CommissionSplitHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    /**
     * Events are received only while the view is attached; anything sent while detached is missed.
     */
    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    /**
     * Both daos report back to this holder's OnMessageResponse, which dispatches on the url.
     */
    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        businessDao = new BusinessDao(_activity);
        businessDao.addResponseListener(this);

        dao = new Dao(_activity);
        dao.addResponseListener(this);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_commission_split;
    }

    /**
     * The adapter gets a footer holding CommissionSplitBottomHolder only for
     * SignThirdContractActivity outside third form; pull-to-refresh restarts the loading chain.
     */
    @Override
    public void onLayoutAfter() {
        layoutManager = new LinearLayoutManager(_activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setPadding(0, 0, 0, 0);

        adapter = new CommissionSplitAdapter((SubBaseActivity) _activity);

        if (_activity instanceof SignThirdContractActivity) {
            if (((SignThirdContractActivity) _activity).isThirdForm()) {
                recyclerView.setAdapter(adapter);
            } else {
                HeaderAndFooterWrapper wrapper = new HeaderAndFooterWrapper<>(adapter);
                splitBottomHolder = new CommissionSplitBottomHolder(_activity);
                wrapper.addFootView(splitBottomHolder.getRoot());
                recyclerView.setAdapter(wrapper);
            }
        } else {
            recyclerView.setAdapter(adapter);
        }

        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnable(false);
        // With nested scrolling off, the outer NestedScrollView does the scrolling and the list
        // lays out all of its rows.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestDataForService();
            }

            @Override
            public void onLoadMore() {

            }
        });
        super.onLayoutAfter();

        // The first load waits until the root has a non-zero height, and the listener then removes
        // itself so it fires once; later loads come from pull-to-refresh.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (root.getHeight() > 0) {
                    root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    requestDataForService();
                }
            }
        });
        renderUI();
    }

    /**
     * Publishes the edit flag to the singleton. Read-only mode just redraws; edit mode takes the
     * shared map as holder data when none was set yet.
     */
    @Override
    protected void renderUI() {
        ToggleCommissionTitleEvent.getInstance().setHasEdit(isHasEdit());
        if (!isHasEdit()) {
            adapter.notifyDataSetChanged();
        } else {
            if (getHolderData() == null) {
                setHolderData(ToggleCommissionTitleEvent.getInstance().getMap());
            }
        }
    }

    /**
     * Applies the review data at once only if roles and dictionary are already loaded; otherwise
     * handleData or the loading chain applies it later.
     */
    public void setReView(LinkedHashMap<String, ArrayList<CommissionSplitBean>> reViewData) {
        this.reViewData = reViewData;
        if (dictTypeBean != null && roleBean != null && !isSetReViewData) {
            isSetReViewData = true;
            setReViewData();
        }
    }

    /**
     * Passes only if the bottom holder, when present, passes and, in edit mode, every first-role
     * row is consistent: a named user needs a non-zero ratio, a ratio needs a user, and the named
     * ratios add up to 100. The first bad row shows one toast and returns false. Rows excluded by
     * the active filter are skipped, and read-only mode accepts without checking rows.
     */
    @Override
    public boolean checkCondition() {
        if (splitBottomHolder == null || splitBottomHolder.checkCondition()) {
            if (!isHasEdit()) {
                return true;
            }

            ArrayList<CommissionSplitBean> firstBeans = ToggleCommissionTitleEvent.getInstance().getFirstBeans();
            // With no first-role rows there is nothing to check, so validation passes.
            if (firstBeans == null) return true;
            BigDecimal bigDecimal = null;
            for (CommissionSplitBean bean : firstBeans) {
                if (ToggleCommissionTitleEvent.getInstance().isFilterData()
                        && !ToggleCommissionTitleEvent.getInstance().checkFilterCondition(bean)) {
                    continue;
                }
                String ratio = bean.getContentItemBean().getCommissionRatio();
                if (!TextUtils.isEmpty(bean.getContentItemBean().getUserName())) {
                    if (TextUtils.isEmpty(ratio)) {
                        ToastUtil.showToast("请输入".concat(bean.getContentItemBean().getLabel().label).concat("的业绩"));
                        return false;
                    }

                    if (Func.toDouble(ratio) == 0) {
                        ToastUtil.showToast(bean.getContentItemBean().getLabel().label.concat("的业绩不能为0"));
                        return false;
                    }
                    if(ToggleCommissionTitleEvent.getInstance().isShAllowcationIsFive()) {
                        // Under the multiple-of-five rule, "35" leaves remainder 0 and passes,
                        // while "33" leaves 3 and fails.
                        double remainder = new BigDecimal(ratio).remainder(new BigDecimal("5")).doubleValue();
                        if(remainder != 0){
                            ToastUtil.showToast(bean.getContentItemBean().getLabel().label.concat("的业绩只能是5的倍数"));
                            return false;
                        }
                    }
                    // BigDecimal.valueOf uses the double's shortest decimal form, so 33.3 + 33.3 +
                    // 33.4 sums to exactly 100.0 for the check below.
                    if (bigDecimal == null) {
                        bigDecimal = BigDecimal.valueOf(Func.toDouble(ratio));
                    } else {
                        bigDecimal = bigDecimal.add(BigDecimal.valueOf(Func.toDouble(ratio)));
                    }
                } else {
                    if (!TextUtils.isEmpty(ratio)) {
                        ToastUtil.showToast("请选择".concat(bean.getContentItemBean().getLabel().label));
                        return false;
                    }
                }
            }
            // A null sum means no row named a user, which passes; only a split that has users must
            // total 100.
            if (bigDecimal != null && bigDecimal.doubleValue() != 100) {
                ToastUtil.showToast("业绩占比之和必须等于100");
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Null when there is no footer holder.
     */
    public ShDealReportSaveThirdBean.ActBean getApprovalData() {
        return splitBottomHolder != null ? splitBottomHolder.getApprovalData() : null;
    }

    /**
     * First step of the chain: fetch roles if missing. The findSaleRoles response then calls
     * getCacheOrRequest, so roles always come before the dictionary.
     */
    @Override
    public void requestDataForService() {
        if (roleBean == null) {
            dao.post("/m/oa/shDealReport/findSaleRoles", "{}");
        } else {
            getCacheOrRequest("sh_allocation_type");
        }
    }

    /**
     * Moves the chain on from whatever is already loaded. First it gets the dictionary, from cache
     * or from the server. Without a house it then finishes, merging pending review data and
     * notifying the listener. With a house it fetches the house view, or, once that is known,
     * works through the default-user queue. A cached entry with no labels counts as missing and is
     * fetched again.
     */
    private void getCacheOrRequest(String arg) {
        if (dictTypeBean == null) {
            String cache = SpUtil.getPropertyWithDeadline(SpHelper.getDictType(), arg);
            if (TextUtils.isEmpty(cache)) {
                businessDao.getDictList(arg);
            } else {
                DictTypeBean bean = GsonUtil.toBean(cache, DictTypeBean.class);
                if (bean == null || bean.getData() == null || bean.getData().size() <= 0) {
                    businessDao.getDictList(arg);
                } else {
                    handleData(bean);
                }
            }
        } else {
            // No house means the rows are final: merge review data if still pending, otherwise
            // just redraw, then report success.
            if (TextUtils.isEmpty(houseId)) {
                if (!isSetReViewData && reViewData != null) {
                    isSetReViewData = true;
                    setReViewData();
                } else {
                    adapter.notifyDataSetChanged();
                }
                if (listener != null) {
                    listener.onRequestDataForServiceSuccess(CommissionSplitHolder.this);
                }
            } else {
                if (shHouseViewBean == null) {
                    businessDao.shHouseGetView(houseId);
                } else {
                    // An empty default-user queue finishes the chain the same way; otherwise the
                    // per-user office lookups go on.
                    if (ToggleCommissionTitleEvent.getInstance().getDefaultUsers().size() == 0) {
                        if (!isSetReViewData && reViewData != null) {
                            isSetReViewData = true;
                            setReViewData();
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        if (listener != null) {
                            listener.onRequestDataForServiceSuccess(CommissionSplitHolder.this);
                        }
                    } else {
                        getUserOfficeInfo();
                    }
                }
            }
        }
    }

    /**
     * Date sent with the office lookup: the contract sign date from the activity's DealInfoHolder
     * when present and non-empty, otherwise today as yyyy-MM-dd. If several DealInfoHolders exist,
     * the last one found is used.
     */
    private String getDealDate() {
        DealInfoHolder holder = null;
        if (_activity instanceof BaseCycleActivity) {
            for (BaseCycleHolder baseCycleHolder : ((BaseCycleActivity) _activity).getHolders()) {
                if (baseCycleHolder instanceof DealInfoHolder) {
                    holder = (DealInfoHolder) baseCycleHolder;
                }
            }
        }
        String time;
        if (holder != null && !TextUtils.isEmpty(holder.getHolderData().getContractSignDate())) {
            time = holder.getHolderData().getContractSignDate();
        } else {
            time = DateUtil.convertDate(System.currentTimeMillis(), "yyyy-MM-dd");
        }
        return time;
    }

    /**
     * Merges reViewData into the shared role map in three passes. First, multi-person consultant
     * entries are expanded into extra rows. Second, users and ratios are copied into rows whose
     * key matches, and missing relation fields are filled from the first role. Third, the adapter
     * list is rebuilt, with empty rows pruned in read-only mode.
     */
    private void setReViewData() {
        LinkedHashMap<CommissionSplitBean, ArrayList<CommissionSplitBean>> datas = ToggleCommissionTitleEvent.getInstance().getMap();
        ArrayList<CommissionSplitBean> firstBeans = ToggleCommissionTitleEvent.getInstance().getFirstBeans();

        //二手置业顾问需要特殊处理
        for (Map.Entry<String, ArrayList<CommissionSplitBean>> data : reViewData.entrySet()) {
            // Only consultant keys with more than one person need extra rows; a single person is
            // handled by the generic pass below.
            if (data.getKey().contains("二手置业顾问") && data.getValue().size() > 1 && firstBeans != null) {
                //确定二手置业顾问的位置
                int firstPosition = -1;
                // Keys end with the label value, so the first-role row whose label value ends the
                // key is the consultant's row.
                for (int i = 0; i < firstBeans.size(); i++) {
                    if (data.getKey().endsWith(firstBeans.get(i).getContentItemBean().getLabel().value)) {
                        firstPosition = i;
                        break;
                    }
                }
                // The first person fills the existing row, and each further person gets a new
                // type-2 row inserted right after it, taking the label of the row before. For
                // example, three persons at position 4 fill row 4 and insert rows at 5 and 6.
                if (firstPosition != -1) {
                    for (int j = 0; j < data.getValue().size(); j++) {
                        if (j == 0) {
                            firstBeans.get(firstPosition).getContentItemBean().setUserName(data.getValue().get(j).getContentItemBean().getUserName());
                            firstBeans.get(firstPosition).getContentItemBean().setUserId(data.getValue().get(j).getContentItemBean().getUserId());
                            firstBeans.get(firstPosition).getContentItemBean().setDepartmentId(data.getValue().get(j).getContentItemBean().getDepartmentId());
                            firstBeans.get(firstPosition).getContentItemBean().setDepartmentName(data.getValue().get(j).getContentItemBean().getDepartmentName());
                            firstBeans.get(firstPosition).getContentItemBean().setCommissionRatio(data.getValue().get(j).getContentItemBean().getCommissionRatio());
                        } else {
                            firstPosition++;
                            CommissionSplitBean itemBean = new CommissionSplitBean();
                            itemBean.setType(2);
                            itemBean.setContentItemBean(new CommissionSplitBean.CommissionContentItemBean());
                            itemBean.getContentItemBean().setUserName(data.getValue().get(j).getContentItemBean().getUserName());
                            itemBean.getContentItemBean().setUserId(data.getValue().get(j).getContentItemBean().getUserId());
                            itemBean.getContentItemBean().setDepartmentId(data.getValue().get(j).getContentItemBean().getDepartmentId());
                            itemBean.getContentItemBean().setDepartmentName(data.getValue().get(j).getContentItemBean().getDepartmentName());
                            itemBean.getContentItemBean().setCommissionRatio(data.getValue().get(j).getContentItemBean().getCommissionRatio());
                            itemBean.getContentItemBean().setLabel(firstBeans.get(firstPosition - 1).getContentItemBean().getLabel());
                            firstBeans.add(firstPosition, itemBean);
                        }
                        // Each other role gets a row at the same index, reusing the existing row
                        // for the first person and inserting a new one for later persons. Its
                        // relation user and ratio mirror the first-role row, which keeps all role
                        // lists aligned with firstBeans by index.
                        for (Map.Entry<CommissionSplitBean, ArrayList<CommissionSplitBean>> entry : datas.entrySet()) {
                            if(!firstBeans.equals(entry.getValue())) {
                                CommissionSplitBean bean;
                                if (j == 0) {
                                    bean = entry.getValue().get(firstPosition);
                                } else {
                                    bean = new CommissionSplitBean();
                                    bean.setType(2);
                                    bean.setContentItemBean(new CommissionSplitBean.CommissionContentItemBean());
                                    bean.getContentItemBean().setLabel(firstBeans.get(firstPosition).getContentItemBean().getLabel());
                                    entry.getValue().add(firstPosition, bean);
                                }
                                bean.getContentItemBean().setRelationUserName(firstBeans.get(firstPosition).getContentItemBean().getUserName());
                                bean.getContentItemBean().setRelationUserId(firstBeans.get(firstPosition).getContentItemBean().getUserId());
                                bean.getContentItemBean().setCommissionRatio(firstBeans.get(firstPosition).getContentItemBean().getCommissionRatio());
                            }
                        }
                    }
                }
            }
        }

        // Falls back to the first list in map order when the singleton has no first-role rows.
        for (Map.Entry<CommissionSplitBean, ArrayList<CommissionSplitBean>> entry : datas.entrySet()) {
            if (firstBeans == null) {
                firstBeans = entry.getValue();
            }
            CommissionSplitBean title = entry.getKey();
            CommissionSplitBean lastTemp = null;
            for (CommissionSplitBean child : entry.getValue()) {
                // Must match reViewData's key format. For example, title "A", id "12" and label
                // value "3" give "A123".
                String key = title.getTitleBean().getTitle()
                        .concat(title.getTitleBean().getId())
                        .concat(child.getContentItemBean().getLabel().value);
                ArrayList<CommissionSplitBean> bean = reViewData.get(key);
                if (bean != null && bean.size() > 0) {
                    if (bean.size() == 1) {
                        child.getContentItemBean().setUserName(bean.get(0).getContentItemBean().getUserName());
                        child.getContentItemBean().setUserId(bean.get(0).getContentItemBean().getUserId());
                        child.getContentItemBean().setDepartmentName(bean.get(0).getContentItemBean().getDepartmentName());
                        child.getContentItemBean().setDepartmentId(bean.get(0).getContentItemBean().getDepartmentId());
                        child.getContentItemBean().setCommissionRatio(bean.get(0).getContentItemBean().getCommissionRatio());
                        child.getContentItemBean().setRelationUserName(bean.get(0).getContentItemBean().getRelationUserName());
                        child.getContentItemBean().setRelationUserId(bean.get(0).getContentItemBean().getRelationUserId());

                    } else {
                        // The first role's multi-person entries were already expanded by the
                        // consultant pass, so they are skipped here.
                        if (firstBeans.equals(entry.getValue())) continue;
                        // For another role, the persons are written onto consecutive rows starting
                        // at this row's index. For example, two persons with the run starting at
                        // index 4 fill rows 4 and 5.
                        if (lastTemp == null || !lastTemp.getContentItemBean().getLabel().value.equals(child.getContentItemBean().getLabel().value)) {
                            lastTemp = child;
                            int start = 0;
                            for (int i = 0; i < bean.size(); i++) {
                                if (i == 0) {
                                    start = entry.getValue().indexOf(lastTemp);
                                } else {
                                    start++;
                                }
                                entry.getValue().get(start).getContentItemBean().setUserName(bean.get(i).getContentItemBean().getUserName());
                                entry.getValue().get(start).getContentItemBean().setUserId(bean.get(i).getContentItemBean().getUserId());
                                entry.getValue().get(start).getContentItemBean().setDepartmentName(bean.get(i).getContentItemBean().getDepartmentName());
                                entry.getValue().get(start).getContentItemBean().setDepartmentId(bean.get(i).getContentItemBean().getDepartmentId());
                                entry.getValue().get(start).getContentItemBean().setRelationUserName(bean.get(i).getContentItemBean().getRelationUserName());
                                entry.getValue().get(start).getContentItemBean().setRelationUserId(bean.get(i).getContentItemBean().getRelationUserId());
                                entry.getValue().get(start).getContentItemBean().setCommissionRatio(bean.get(i).getContentItemBean().getCommissionRatio());
                            }
                        }
                    }
                    // Removing the key applies each review entry once; later rows with the same
                    // label then find no entry and use the fill-from-first-role branch instead.
                    reViewData.remove(key);
                } else {
                    //用第一组同位置的人员和业绩补全关联人
                    if (!firstBeans.equals(entry.getValue())) {
                        // Index alignment with firstBeans links a row to its first-role
                        // counterpart. Relation and ratio are filled only when one of them is
                        // empty, and only from a first-role row that has both a user and a ratio.
                        int bindIndex = entry.getValue().indexOf(child);
                        if (firstBeans.size() > bindIndex && (TextUtils.isEmpty(child.getContentItemBean().getRelationUserName())
                                || TextUtils.isEmpty(child.getContentItemBean().getCommissionRatio()))) {
                            CommissionSplitBean ref = firstBeans.get(bindIndex);
                            if (!TextUtils.isEmpty(ref.getContentItemBean().getUserName())
                                    && !TextUtils.isEmpty(ref.getContentItemBean().getCommissionRatio())) {
                                child.getContentItemBean().setRelationUserName(ref.getContentItemBean().getUserName());
                                child.getContentItemBean().setRelationUserId(ref.getContentItemBean().getUserId());
                                child.getContentItemBean().setCommissionRatio(ref.getContentItemBean().getCommissionRatio());
                            }
                        }
                    }
                }
            }
        }

        // Rebuilds the visible list from the map in order: each title, then the open role's rows
        // (filtered when the filter flag is set).
        adapter.getData().clear();
        boolean isEmptyData = true;
        Iterator<Map.Entry<CommissionSplitBean, ArrayList<CommissionSplitBean>>> iterator = datas.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<CommissionSplitBean, ArrayList<CommissionSplitBean>> entry = iterator.next();
            adapter.getData().add(entry.getKey());

            if (entry.getKey().getTitleBean().isHasOpen()) {
                // Read-only mode removes rows with neither user nor department from the map
                // itself, not only from view, and isEmptyData turns false as soon as any row
                // survives.
                if (!isHasEdit()) {
                    Iterator<CommissionSplitBean> iterator2 = entry.getValue().iterator();
                    while (iterator2.hasNext()) {
                        CommissionSplitBean bean = iterator2.next();
                        if (TextUtils.isEmpty(bean.getContentItemBean().getUserName())
                                && TextUtils.isEmpty(bean.getContentItemBean().getDepartmentName())) {
                            iterator2.remove();
                        } else {
                            isEmptyData = false;
                            // Rows excluded by the filter stay in the map but are not shown.
                            if (ToggleCommissionTitleEvent.getInstance().isFilterData() && !ToggleCommissionTitleEvent.getInstance().checkFilterCondition(bean)) {
                                continue;
                            }
                            adapter.getData().add(bean);
                        }
                    }
                } else {
                    if (ToggleCommissionTitleEvent.getInstance().isFilterData()) {
                        adapter.getData().addAll(ToggleCommissionTitleEvent.getInstance().filterData(entry.getValue()));
                    } else {
                        adapter.getData().addAll(entry.getValue());
                    }
                }
            } else {
                // Closed roles show no rows, but their empty rows are still pruned in read-only
                // mode, so the emptiness check below covers every role.
                if (!isHasEdit()) {
                    Iterator<CommissionSplitBean> iterator2 = entry.getValue().iterator();
                    while (iterator2.hasNext()) {
                        CommissionSplitBean bean = iterator2.next();
                        if (TextUtils.isEmpty(bean.getContentItemBean().getUserName())
                                && TextUtils.isEmpty(bean.getContentItemBean().getDepartmentName())) {
                            iterator2.remove();
                        } else {
                            isEmptyData = false;
                        }
                    }
                }
            }
        }

        // In read-only mode with some data, roles left with no rows are dropped from both the list
        // and the map. If nothing survived anywhere, every title is kept.
        if (!isHasEdit() && !isEmptyData) {
            iterator = datas.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<CommissionSplitBean, ArrayList<CommissionSplitBean>> entry = iterator.next();
                if (entry.getValue().size() == 0) {
                    adapter.getData().remove(entry.getKey());
                    iterator.remove();
                }
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Scrolls scrollView to the top offset stored in the singleton.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            startAnim(ToggleCommissionTitleEvent.getInstance().getTop());
        }
    };

    /**
     * Dispatches each response by url; each branch is one step of the loading chain started by
     * requestDataForService.
     */
    @Override
    public void OnMessageResponse(@NonNull String url, @NonNull JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        if ("/m/common/dict/getDictList".equals(url)) {
            if (recyclerView == null) {
                return;
            }
            // Ends the refresh state before either outcome below.
            recyclerView.reset();
            JSONArray data = jo.optJSONArray("data");
            // A dictionary with labels is cached and built into rows; an empty or unparsable one
            // clears the list and leaves pull-to-refresh on for a retry.
            if (data != null && data.length() > 0) {
                DictTypeBean labelObj = GsonUtil.toBean(jo.toString(), DictTypeBean.class);
                if (labelObj != null && labelObj.getData() != null && labelObj.getData().size() > 0) {
                    SpUtil.setPropertyWithDeadline(SpHelper.getDictType(), "sh_allocation_type", jo.toString());
                    handleData(labelObj);
                    return;
                }
            }
            adapter.clearDataAndRefresh();
            recyclerView.setPullRefreshEnabled(true);
        } else if ("/m/oa/shDealReport/findSaleRoles".equals(url)) {
            // roleBean is only replaced when the response has roles. Either way the chain moves on
            // to the dictionary, where a null roleBean ends in an empty list.
            CommissionRoleBean roleBean = GsonUtil.toBean(jo.toString(), CommissionRoleBean.class);
            if (roleBean != null && roleBean.getData() != null && roleBean.getData().getRoleList() != null
                    && roleBean.getData().getRoleList().size() > 0) {
                this.roleBean = roleBean;
            }
            getCacheOrRequest("sh_allocation_type");
        } else if ("/m/oa/shHouse/getView".equals(url)) {
            ShHouseViewBean shHouseViewBean = GsonUtil.toBean(jo.toString(), ShHouseViewBean.class);
            if (shHouseViewBean != null && shHouseViewBean.getData() != null) {
                getShHouseDetailSuccessAction(shHouseViewBean);
            }
        } else if ("/m/oa/user/userOfficeInfo".equals(url)) {
            // Office info for the queue head. For label values "2" and "4" the user name and id
            // are taken from this response, because those queue entries were built from an id
            // alone. Every user gets the department. Office details are then requested with the
            // role count minus one and officeDetailBeans as the list to fill.
            UserOfficeInfoBean bean = GsonUtil.toBean(jo.toString(), UserOfficeInfoBean.class);
            if (bean != null && bean.getData() != null) {
                if (currentUserBean.getLabelValue().equals("2") || currentUserBean.getLabelValue().equals("4")) {
                    currentContentItemBean.getContentItemBean().setUserName(bean.getData().getUserName());
                    currentContentItemBean.getContentItemBean().setUserId(bean.getData().getId());
                }
                currentContentItemBean.getContentItemBean().setDepartmentName(bean.getData().getOfficeName());
                currentContentItemBean.getContentItemBean().setDepartmentId(bean.getData().getOfficeId());
                officeDetailBeans.clear();
                businessDao.getOfficeDetail(bean.getData().getOfficeId(), ToggleCommissionTitleEvent.getInstance().getMap().keySet().size() - 1, officeDetailBeans);
            }
        } else if ("/m/sys/office/getDetail".equals(url)) {
            // Hands out one office detail to each other role, in map order. It goes to that role's
            // row at the same index as the current user's first-role row, with the office's
            // primary person as the user and the current user as the relation. For example, with
            // three roles, roles 2 and 3 get officeDetailBeans[0] and [1]. The handled user then
            // leaves the queue, and the next lookup starts or the chain finishes.
            int firstPosition = -1;
            ArrayList<CommissionSplitBean> firstBeans = ToggleCommissionTitleEvent.getInstance().getFirstBeans();
            if (firstBeans != null) {
                firstPosition = firstBeans.indexOf(currentContentItemBean);
            }
            if (firstPosition != -1) {
                int position = 0;
                for (Map.Entry<CommissionSplitBean, ArrayList<CommissionSplitBean>> entry : ToggleCommissionTitleEvent.getInstance().getMap().entrySet()) {
                    // position counts only the roles that do not hold the current row, and it
                    // advances even when a role's list is too short, which keeps roles and office
                    // details paired.
                    if (!entry.getValue().contains(currentContentItemBean)) {
                        if (entry.getValue().size() > firstPosition) {
                            if (position > officeDetailBeans.size() - 1) break;

                            OfficeDetailBean bean = officeDetailBeans.get(position);
                            CommissionSplitBean itemBean = entry.getValue().get(firstPosition);
                            // Without a primary person, only the department and relation are
                            // written.
                            if (bean.getData().getPrimaryPerson() != null) {
                                itemBean.getContentItemBean().setUserName(bean.getData().getPrimaryPerson().getName());
                                itemBean.getContentItemBean().setUserId(bean.getData().getPrimaryPerson().getId());
                            }
                            itemBean.getContentItemBean().setDepartmentName(bean.getData().getName());
                            itemBean.getContentItemBean().setDepartmentId(bean.getData().getId());
                            itemBean.getContentItemBean().setRelationUserName(currentContentItemBean.getContentItemBean().getUserName());
                            itemBean.getContentItemBean().setRelationUserId(currentContentItemBean.getContentItemBean().getUserId());
                        }
                        position++;
                    }
                }

                ToggleCommissionTitleEvent.getInstance().getDefaultUsers().remove(currentUserBean);
                if (ToggleCommissionTitleEvent.getInstance().getDefaultUsers().size() == 0) {
                    if (!isSetReViewData && reViewData != null) {
                        isSetReViewData = true;
                        setReViewData();
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    if (listener != null) {
                        listener.onRequestDataForServiceSuccess(CommissionSplitHolder.this);
                    }
                } else {
                    getUserOfficeInfo();
                }
            } else {
                // Shown when the current row is no longer among the first-role rows.
                ToastUtil.showToast("数据操作异常，请重新操作");
            }
        }
    }

    /**
     * Stores the house and rebuilds the default-user queue from its people, tagging each with a
     * label value that findCurrentContentItemBean matches against first-role row labels. People
     * given only as a string become new UserBeans holding just an id. The house is then broadcast,
     * after which the chain either finishes or starts the office lookups.
     */
    private void getShHouseDetailSuccessAction(ShHouseViewBean shHouseViewBean) {
        this.shHouseViewBean = shHouseViewBean;

        // Cleared first so a newly selected house does not keep the previous house's users.
        ToggleCommissionTitleEvent.getInstance().getDefaultUsers().clear();
        UserBean lister = shHouseViewBean.getData().getOpenUser();
        UserBean owner = shHouseViewBean.getData().getOwner();
        String payOwner = shHouseViewBean.getData().getPhotoOwner();
        UserBean keyUser = shHouseViewBean.getData().getKeyUser();
        String consigner = shHouseViewBean.getData().getConsigner();
        UserBean focusUser = shHouseViewBean.getData().getFocusUser();
        if (lister != null && !TextUtils.isEmpty(lister.getId())) {
            lister.setLabelValue("0");
            ToggleCommissionTitleEvent.getInstance().getDefaultUsers().add(lister);
        }
        if (owner != null && !TextUtils.isEmpty(owner.getId())) {
            owner.setLabelValue("1");
            ToggleCommissionTitleEvent.getInstance().getDefaultUsers().add(owner);
        }
        if (!TextUtils.isEmpty(payOwner)) {
            UserBean userBean = new UserBean();
            userBean.setLabelValue("2");
            userBean.setId(payOwner);
            ToggleCommissionTitleEvent.getInstance().getDefaultUsers().add(userBean);
        }
        if (keyUser != null && !TextUtils.isEmpty(keyUser.getId())) {
            keyUser.setLabelValue("3");
            ToggleCommissionTitleEvent.getInstance().getDefaultUsers().add(keyUser);
        }
        if (!TextUtils.isEmpty(consigner)) {
            UserBean userBean = new UserBean();
            userBean.setLabelValue("4");
            userBean.setId(consigner);
            ToggleCommissionTitleEvent.getInstance().getDefaultUsers().add(userBean);
        }
        if (focusUser != null && !TextUtils.isEmpty(focusUser.getId())) {
            focusUser.setLabelValue("7");
            ToggleCommissionTitleEvent.getInstance().getDefaultUsers().add(focusUser);
        }
        RequestShHouseViewSuccessEvent.getInstance().send(shHouseViewBean);
        if (ToggleCommissionTitleEvent.getInstance().getDefaultUsers().size() == 0) {
            if (!isSetReViewData && reViewData != null) {
                isSetReViewData = true;
                setReViewData();
            } else {
                adapter.notifyDataSetChanged();
            }
            if (listener != null) {
                listener.onRequestDataForServiceSuccess(CommissionSplitHolder.this);
            }
        } else {
            getUserOfficeInfo();
        }
    }

    private BusinessDao businessDao;
    private Dao dao;
    /**
     * Runs on ThreadManager's short-task pool after a title toggle. It loops until the layout
     * manager has as many children as the adapter has items, then posts the scroll runnable to run
     * 200 ms later.
     */
    private Runnable task = new Runnable() {
        @Override
        public void run() {
            while (layoutManager.getChildCount() < adapter.getData().size()) {
            }
            EmsApp.getInstance().postDelayed(runnable, 200);
        }
    };
    /**
     * Filled through businessDao.getOfficeDetail and read by the getDetail branch; cleared before
     * each request.
     */
    private ArrayList<OfficeDetailBean> officeDetailBeans = new ArrayList<>();

    /**
     * Handles the head of the default-user queue: finds its first-role row by label, writes the
     * user into it, and requests office info for the date from getDealDate. Callers reach this
     * only with a non-empty queue, and nothing happens if there are no first-role rows.
     */
    private void getUserOfficeInfo() {
        currentUserBean = null;
        currentContentItemBean = null;

        ArrayList<CommissionSplitBean> firstBeans = ToggleCommissionTitleEvent.getInstance().getFirstBeans();
        if (firstBeans != null && firstBeans.size() > 0) {
            currentUserBean = ToggleCommissionTitleEvent.getInstance().getDefaultUsers().get(0);
            currentContentItemBean = findCurrentContentItemBean(firstBeans, currentUserBean);
            if (currentContentItemBean != null) {
                currentContentItemBean.getContentItemBean().setUserName(currentUserBean.getUserName());
                currentContentItemBean.getContentItemBean().setUserId(currentUserBean.getId());
                businessDao.getUserOfficeInfo(currentUserBean.getId(), getDealDate());
            } else {
                // A null row here means findCurrentContentItemBean dropped every unmatched user;
                // once the queue is empty the chain finishes as usual.
                if (ToggleCommissionTitleEvent.getInstance().getDefaultUsers().size() == 0) {
                    if (!isSetReViewData && reViewData != null) {
                        isSetReViewData = true;
                        setReViewData();
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    if (listener != null) {
                        listener.onRequestDataForServiceSuccess(CommissionSplitHolder.this);
                    }
                }
            }
        }
    }

    /**
     * The queue head being resolved and its first-role row. The getUserOfficeInfo, userOfficeInfo
     * and getDetail steps share them, so the chain handles one user at a time.
     */
    private UserBean currentUserBean;
    private CommissionSplitBean currentContentItemBean;

    /**
     * Returns the last non-null row whose label value equals the user's label value. If none
     * matches, the user is removed from the shared queue and the search recurses on the new head,
     * also updating the currentUserBean field; null comes back once the queue is empty. For
     * example, with queue [7, 0] and no row labelled 7, user 7 is dropped and the row labelled 0
     * is returned, with user 0 current.
     */
    public CommissionSplitBean findCurrentContentItemBean(ArrayList<CommissionSplitBean> firstBeans, UserBean userBean) {
        boolean result = false;
        CommissionSplitBean currentContentItemBean = null;
        for (CommissionSplitBean bean : firstBeans) {
            if (bean != null) {
                result = true;
                if (userBean.getLabelValue().equals(bean.getContentItemBean().getLabel().value)) {
                    currentContentItemBean = bean;
                }
            }
        }

        if (currentContentItemBean == null && result) {
            ToggleCommissionTitleEvent.getInstance().getDefaultUsers().remove(userBean);
            if (ToggleCommissionTitleEvent.getInstance().getDefaultUsers().size() > 0) {
                currentUserBean = ToggleCommissionTitleEvent.getInstance().getDefaultUsers().get(0);
                currentContentItemBean = findCurrentContentItemBean(firstBeans, currentUserBean);
            }
        }
        return currentContentItemBean;
    }

    /**
     * Builds for each role a type-1 title, with only the first role open, and a fresh list of
     * type-2 rows, one per dictionary label, and registers both in the shared map with putData.
     * The adapter gets the titles plus the open role's rows. Review data is merged once,
     * pull-to-refresh is switched off and the listener is told.
     */
    private void handleData(DictTypeBean listBean) {
        if (roleBean == null) {
            // Without roles there is nothing to build, so the list stays empty and pull-to-refresh
            // stays on for a retry.
            recyclerView.reset();
            adapter.clearDataAndRefresh();
            recyclerView.setPullRefreshEnabled(true);
            return;
        }
        dictTypeBean = listBean;
        // Cleared so a rebuild does not repeat earlier titles and rows.
        datas.clear();
        for (int i = 0; i < roleBean.getData().getRoleList().size(); i++) {
            CommissionRoleBean.DataBean.RoleListBean roleListBean = roleBean.getData().getRoleList().get(i);

            CommissionSplitBean titleItemBean = new CommissionSplitBean();
            titleItemBean.setType(1);
            titleItemBean.setTitleBean(new CommissionSplitBean.CommissionTitleBean());
            titleItemBean.getTitleBean().setTitle(roleListBean.getName());
            titleItemBean.getTitleBean().setId(roleListBean.getId());
            titleItemBean.getTitleBean().setHasOpen(i == 0);
            datas.add(titleItemBean);

            ArrayList<CommissionSplitBean> contentItemBeans = new ArrayList<>();
            for (Label lable : listBean.getData()) {
                CommissionSplitBean itemBean = new CommissionSplitBean();
                itemBean.setType(2);
                itemBean.setContentItemBean(new CommissionSplitBean.CommissionContentItemBean());
                itemBean.getContentItemBean().setLabel(lable);
                contentItemBeans.add(itemBean);
            }
            if (titleItemBean.getTitleBean().isHasOpen()) {
                if (ToggleCommissionTitleEvent.getInstance().isFilterData()) {
                    datas.addAll(ToggleCommissionTitleEvent.getInstance().filterData(contentItemBeans));
                } else {
                    datas.addAll(contentItemBeans);
                }
            }
            ToggleCommissionTitleEvent.getInstance().putData(titleItemBean, contentItemBeans);
        }
        if (reViewData != null && !isSetReViewData) {
            isSetReViewData = true;
            setReViewData();
        }
        adapter.setDataAndRefresh(datas);
        recyclerView.setPullRefreshEnabled(false);
        if (listener != null) {
            listener.onRequestDataForServiceSuccess(CommissionSplitHolder.this);
        }
    }

    /**
     * Vertical smooth scroll of the outer scroll view to the given offset.
     */
    private void startAnim(int end) {
        scrollView.smoothScrollTo(0, end);
    }

    /**
     * Each toggle queues the wait-then-scroll task off the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ToggleCommissionTitleEvent event) {
        ThreadManager.getInstance().executeShortTask(task);
    }

    /**
     * Copies deal users from the event onto one row per role, in map order. The row index is the
     * deal item's index among the first-role rows, or 5 when getDealItem's row is not there. Runs
     * only when a DealInfoHolder has both a deal user name and id. For example, deal users [u1,
     * u2] across three roles: role 1 gets u1, role 2 gets u2, role 3 is unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDealUserEvent event) {
        if (dictTypeBean != null && roleBean != null) {
            for (int i = 0; i < roleBean.getData().getRoleList().size(); i++) {
                DealInfoHolder holder = null;
                if (_activity instanceof BaseCycleActivity) {
                    for (BaseCycleHolder baseCycleHolder : ((BaseCycleActivity) _activity).getHolders()) {
                        if (baseCycleHolder instanceof DealInfoHolder) {
                            holder = (DealInfoHolder) baseCycleHolder;
                        }
                    }
                }
                if (holder != null && !TextUtils.isEmpty(holder.getHolderData().getDealUserName())
                        && !TextUtils.isEmpty(holder.getHolderData().getDealUserId())) {
                    int position = 0;

                    int index = -1;
                    ArrayList<CommissionSplitBean> itemBeans = ToggleCommissionTitleEvent.getInstance().getFirstBeans();
                    CommissionSplitBean itemBean = ToggleCommissionTitleEvent.getInstance().getDealItem(itemBeans);
                    if (itemBeans.contains(itemBean)) {
                        index = itemBeans.indexOf(itemBean);
                    }
                    for (Map.Entry<CommissionSplitBean, ArrayList<CommissionSplitBean>> entry : ToggleCommissionTitleEvent.getInstance().getMap().entrySet()) {
                        ArrayList<CommissionSplitBean> beanArrayList = event.getDealUserDatas();
                        if (entry.getValue().size() > (index == -1 ? 5 : index)) {
                            if (beanArrayList.size() > position) {
                                CommissionSplitBean itemBean1 = entry.getValue().get(index == -1 ? 5 : index);
                                CommissionSplitBean itemBean3 = beanArrayList.get(position);
                                itemBean1.getContentItemBean().setUserName(itemBean3.getContentItemBean().getUserName());
                                itemBean1.getContentItemBean().setUserId(itemBean3.getContentItemBean().getUserId());
                                itemBean1.getContentItemBean().setDepartmentName(itemBean3.getContentItemBean().getDepartmentName());
                                itemBean1.getContentItemBean().setDepartmentId(itemBean3.getContentItemBean().getDepartmentId());
                                itemBean1.getContentItemBean().setRelationUserName(itemBean3.getContentItemBean().getRelationUserName());
                                itemBean1.getContentItemBean().setRelationUserId(itemBean3.getContentItemBean().getRelationUserId());
                            }
                        }
                        position++;
                    }
                }
            }
        }
    }

    /**
     * Fetches the house view again when the id changes, or when an id is set but its view has not
     * loaded. An empty id clears the house, so the chain skips the prefill.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoticeCommSplitRequestShHouseViewEvent event) {
        if (houseId == null || !houseId.equals(event.getHouseId()) || (!TextUtils.isEmpty(event.getHouseId()) && shHouseViewBean == null)) {
            houseId = event.getHouseId();
            shHouseViewBean = null;
            if (!TextUtils.isEmpty(houseId)) {
                businessDao.shHouseGetView(houseId);
            }
        }
    }

    /**
     * Only events tagged with this activity's simple class name apply. The supplied view is used
     * directly, with no network fetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchShHouseEvent event) {
        if (_activity.getClass().getSimpleName().equals(event.getFromTag())) {
            ShHouseViewBean bean = event.getHouseViewBean();
            if (bean != null) {
                houseId = bean.getData().getId();
                getShHouseDetailSuccessAction(bean);
            }
        }
    }

    /**
     * Only reacts to the transaction-type selector. A first label of "代办" or value "3" turns
     * filtering on and drops excluded rows from the visible list, never titles. Any other choice
     * turns filtering off and rebuilds the titles plus the open roles' rows from the shared map.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        if (event.getLabels().size() > 0 && "交易类型".equals(event.getTitle())) {
            if ("代办".equals(event.getLabels().get(0).label) || "3".equals(event.getLabels().get(0).value)) {
                ToggleCommissionTitleEvent.getInstance().setFilterData(true);
                Iterator<CommissionSplitBean> iterator = adapter.getData().iterator();
                while (iterator.hasNext()) {
                    CommissionSplitBean bean = iterator.next();
                    if (!bean.isTitle()) {
                        if (!ToggleCommissionTitleEvent.getInstance().checkFilterCondition(bean)) {
                            iterator.remove();
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            } else {
                ToggleCommissionTitleEvent.getInstance().setFilterData(false);
                adapter.getData().clear();
                for (Map.Entry<CommissionSplitBean, ArrayList<CommissionSplitBean>> entry : ToggleCommissionTitleEvent.getInstance().getMap().entrySet()) {
                    adapter.getData().add(entry.getKey());
                    if (entry.getKey().getTitleBean().isHasOpen()) {
                        adapter.getData().addAll(entry.getValue());
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }
}
