/*
 * Shows the user's application types as a list of section titles and entries, each entry with an
 * icon, a label, a permission code and a count from the server. onLayoutBefore fills the shared
 * MyApplyDataHelper singleton and creates the DAO. onLayoutAfter builds the recycler view and
 * adapter over the helper's list and sends the first count request. Both API callbacks pass the
 * findCount result, or null, to setMyApplyCount, which writes counts into the listed beans by icon
 * id and refreshes the adapter. isFirstRequest keeps the first onResume after setup from sending a
 * second request; later resumes and pull-to-refresh each request counts again.
 */
package com.cyleto.erp.activity;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.MyApplyDataHelper;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.base.HeaderAndFooterWrapper;
import com.cyleto.erp.base.SimpleBaseListBeanWithSpanCount;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.SimpleDataBean;
import com.cyleto.erp.bean.ViewListItemBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.holder.MyApplyFootHolder;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.MyApplyItemContentWrapper;
import com.cyleto.erp.wrapper.MyApplyTitleWrapper;

import java.util.ArrayList;

public class MyApplyActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    /**
     * The helper's own list, taken in onLayoutAfter; setMyApplyCount walks and edits these beans
     * and then calls notifyDataSetChanged on the adapter that was given this same list.
     */
    private ArrayList<SimpleBaseListBeanWithSpanCount> datas;
    private SimpleBaseRecyclerAdapter adapter;
    private HeaderAndFooterWrapper wrapper;
    private LinearLayoutManager layoutManager;
    private BusinessDao dao;

    /**
     * True only between onLayoutAfter and the next onResume; it marks that a count request has
     * already been sent.
     */
    private boolean isFirstRequest;

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume after setup only clears the flag, because onLayoutAfter already sent
        // findCount; each later resume refreshes the counts.
        if (isFirstRequest) {
            isFirstRequest = false;
        } else {
            // Passed false before this background refresh; both API callbacks for the count URL
            // pass true again when the answer comes back.
            toggleHasShowLoadDialog(false);
            dao.oaApplyFindCount();
        }
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Each three-argument put gives an icon, a label and a permission code, and put with one
        // string adds a section title. The icon id is also the key setCount switches on, so two
        // entries with the same icon would get the same count, and a new entry's icon needs a case
        // there for its count to be filled.
        MyApplyDataHelper
                .getInstance()
                .reset()
                .setIsCheckAddPermission(true)
                .put("行政申请")
                .put(R.drawable.img_wait_approval_leave, "请假申请", "work:apply:admin")
                .put(R.drawable.img_wait_approval_user_seal, "用印申请", "work:apply:admin")
                .put(R.drawable.img_wait_approval_shift, "调班申请", "work:apply:admin")
                .put(R.drawable.img_wait_approval_resignation, "离职申请", "work:apply:admin")
                .put(R.drawable.img_wait_approval_attendance, "考勤申诉", "work:apply:admin");
        // The asset entry is added only if the user holds the admin apply permission, while the
        // entry itself carries a different permission code.
        if (UserPermissionUtils.getInstance().checkPermission("work:apply:admin")) {
            MyApplyDataHelper.getInstance().put(R.drawable.img_wait_approval_assets, "资产申请", "work:assets:apply");
        }
        MyApplyDataHelper.getInstance()
                .put(R.drawable.img_out_for_work_approval, "外出申请", "work:apply:admin")
                .put("财务申请")
                .put(R.drawable.img_wait_approval_reimbursement, "报销申请", "work:apply:finance")
                .put(R.drawable.img_wait_approval_loan, "借款申请", "work:apply:finance")
                .put(R.drawable.img_wait_approval_distribution_load_finance, "分销放款", "work:apply:finance")
                .put(R.drawable.s_kaipiao, "开票申请", "work:apply:finance")
                .put(R.drawable.img_wait_approval_pay_apply, "付款申请", "work:apply:finance")
                .put(R.drawable.img_funds_transfer, "资金调拨", "work:apply:finance");
        // Likewise the 冲账记录 entry depends on the finance permission, not on the code it is stored
        // with.
        if (UserPermissionUtils.getInstance().checkPermission("work:apply:finance")) {
            MyApplyDataHelper.getInstance().put(R.drawable.img_wait_approval_offset_account_apply, "冲账记录", "work:apply:reverse:list");
        }
        // The DAO is made here, and this activity is registered as its callback, before
        // onLayoutAfter and onResume call oaApplyFindCount; results come back through onApiSuccess
        // and onApiFailure.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_my_apply;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("我的申请", true, false);
        layoutManager = new LinearLayoutManager(_activity);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets two view type ids together with the title wrapper and the entry wrapper
        // classes.
        adapter = new SimpleBaseRecyclerAdapter(_activity,
                new int[]{10086, 10010},
                MyApplyTitleWrapper.class,
                MyApplyItemContentWrapper.class);
        // The recycler view shows the wrapper, not the adapter; the footer is added only with the
        // common apply permission, so without it the list has no footer.
        wrapper = new HeaderAndFooterWrapper(adapter);
        if (UserPermissionUtils.getInstance().checkPermission("work:apply:common")) {
            wrapper.addFootView(new MyApplyFootHolder(_activity).getRoot());
        }
        recyclerView.setAdapter(wrapper);
        // Pull-to-refresh sends findCount again; loading more is turned off and onLoadMore is
        // empty, as every entry is already in the helper's list.
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                dao.oaApplyFindCount();
            }

            @Override
            public void onLoadMore() {

            }
        });
        datas = MyApplyDataHelper.getInstance().getData();
        adapter.setDataAndRefresh(datas);
        // Set after the adapter has data and just before the request, so the next onResume skips
        // its own request.
        isFirstRequest = true;
        dao.oaApplyFindCount();
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        // Answers that arrive after the activity is finishing or destroyed are dropped before
        // anything else, so no view is touched after teardown.
        if (_activity.isDestroyed() || _activity.isFinishing()) {
            return;
        }
        super.onApiFailure(url, errorCode, tip, e);
        // Only the count request is handled here; on failure every entry's count becomes "0"
        // because null is passed.
        if ("/m/oa/oaApply/findCount".equals(url)) {
            toggleHasShowLoadDialog(true);
            setMyApplyCount(null);
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        if (_activity.isDestroyed() || _activity.isFinishing()) {
            return;
        }
        super.onApiSuccess(url, data);
        if ("/m/oa/oaApply/findCount".equals(url)) {
            toggleHasShowLoadDialog(true);
            // A response that fails to parse or has no data part is treated like a failure: null
            // is passed and each count becomes "0".
            SimpleDataBean resultBean = GsonUtil.toBean(data, SimpleDataBean.class);
            if (resultBean != null && resultBean.getData() != null) {
                setMyApplyCount(resultBean.getData());
            } else {
                setMyApplyCount(null);
            }
        }
    }

    /**
     * Runs for every count response, success or failure. Each ViewListItemBean in datas with a
     * non-empty child list has each child filled; one with null or empty children is filled
     * itself; other list elements are skipped. For example, with a null bean the leave entry's
     * count becomes "0", and with a bean whose leave count is "3" it becomes "3". The adapter is
     * told the whole set changed, since any number of rows may differ.
     */
    private void setMyApplyCount(SimpleDataBean.DataBean dataBean) {
        if (recyclerView != null) {
            // recyclerView.reset() runs before the walk on every response; the null check covers a
            // response that arrives once the bound view is gone.
            recyclerView.reset();
        }
        ArrayList<ViewListItemBean> items;
        for (SimpleBaseListBeanWithSpanCount data : datas) {
            if (data instanceof ViewListItemBean) {
                items = ((ViewListItemBean) data).getItems();
                if (items != null && items.size() > 0) {
                    for (ViewListItemBean item : items) {
                        setCount(dataBean, item);
                    }
                } else {
                    setCount(dataBean, (ViewListItemBean) data);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void setCount(SimpleDataBean.DataBean dataBean, ViewListItemBean data) {
        // Matches the entry by its icon resource id; an icon with no case here leaves that entry's
        // count unchanged. Each case writes "0" when the bean is null, otherwise the matching
        // count from the bean.
        switch (data.getDrawable()) {
            case R.drawable.img_business_trip_request:
                data.setCount(dataBean == null ? "0" : dataBean.getTravelCount());
                break;

            case R.drawable.img_funds_transfer://资金调拨
                data.setCount(dataBean == null ? "0" : dataBean.getAllotMoneyApplyCount());
                break;
            case R.drawable.img_out_for_work_approval://外出申请
                data.setCount(dataBean == null ? "0" : dataBean.getGoingOutCount());
                break;

            case R.drawable.img_wait_approval_assets://资产申请
                data.setCount(dataBean == null ? "0" : dataBean.getAssetsReturnCount());
                break;
            case R.drawable.img_wait_approval_attendance://考勤申诉
                data.setCount(dataBean == null ? "0" : dataBean.getComplaintsCount());
                break;
            case R.drawable.img_wait_approval_distribution_load_finance://分销放款
                data.setCount(dataBean == null ? "0" : dataBean.getDisBills());
                break;
            case R.drawable.img_wait_approval_leave://请假申请
                data.setCount(dataBean == null ? "0" : dataBean.getLeaveCount());
                break;
            case R.drawable.img_wait_approval_loan://借款申请
                data.setCount(dataBean == null ? "0" : dataBean.getBorrowMoneyCount());
                break;
            case R.drawable.img_wait_approval_offset_account_apply://冲账记录
                data.setCount(dataBean == null ? "0" : dataBean.getReverseApplyCount());
                break;
            case R.drawable.img_wait_approval_pay_apply://付款申请
                data.setCount(dataBean == null ? "0" : dataBean.getPaymentApplyCount());
                break;
            case R.drawable.img_wait_approval_reimbursement://报销申请
                data.setCount(dataBean == null ? "0" : dataBean.getReimburseCount());
                break;
            case R.drawable.img_wait_approval_repayment:
                data.setCount(dataBean == null ? "0" : dataBean.getBackMoneyApplyCount());
                break;
            case R.drawable.img_wait_approval_resignation://离职申请
                data.setCount(dataBean == null ? "0" : dataBean.getDesertCount());
                break;
            case R.drawable.img_wait_approval_shift://调班申请
                data.setCount(dataBean == null ? "0" : dataBean.getClassesCount());
                break;
            case R.drawable.img_wait_approval_user_seal://用印申请
                data.setCount(dataBean == null ? "0" : dataBean.getStampCount());
                break;
            case R.drawable.s_kaipiao://开票申请
                data.setCount(dataBean == null ? "0" : dataBean.getTicketNumber());
                break;
        }
    }

}
