/*
 * A list editor for the distributors on a deal report, shown in a RecyclerView. Each row is drawn
 * by OhAddDealReportDistributorWrapper, and all rows share one "other data" object that carries
 * the report type and contract total. The holder listens on the event bus only while attached: a
 * report-type selection resets the list to one fresh entry. checkCondition walks every row and
 * stops at the first invalid field with a toast. The adapter is created in onLayoutAfter, and the
 * other methods depend on it existing.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.RegexUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.ViewOhAddDealReportDistributorBean;
import com.cyleto.erp.bean.ViewOhAddDealReportDistributorOtherData;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.inter.OhSaleDealReportType;
import com.cyleto.erp.wrapper.OhAddDealReportDistributorWrapper;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OhAddDealReportDistributorHolder extends BaseCycleHolder<ArrayList<ViewOhAddDealReportDistributorBean>> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in onLayoutAfter; every other method dereferences it, so none of them may run before
     * layout.
     */
    private SimpleBaseRecyclerAdapter adapter;

    public OhAddDealReportDistributorHolder(Context context) {
        super(context);
    }

    public OhAddDealReportDistributorHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void onViewAttachedToWindow(View itemView) {
        super.onViewAttachedToWindow(itemView);
        // Registration is paired with the unregister in the detach callback, so report-type events
        // are only handled while the view is on screen.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View itemView) {
        super.onViewDetachedFromWindow(itemView);
        EventBusUtil.unregister(this);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_oh_add_deal_report_distributor;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        adapter = new SimpleBaseRecyclerAdapter<>((SubBaseActivity) _activity, null, OhAddDealReportDistributorWrapper.class);
        // This single object is read by every row and updated in place by setAdapterOtherData,
        // setContractTotalPrice and the report-type event.
        adapter.setOtherData(new ViewOhAddDealReportDistributorOtherData());

        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean checkCondition() {
        // Commission point and amount are required only for type1 and type4 reports. Reward,
        // viewer phone and back price are checked only when non-empty. For example, an empty
        // reward passes, while a filled reward that fails checkAmount stops the loop with a toast.
        // An empty list skips every check and returns the base result.
        for (ViewOhAddDealReportDistributorBean bean2 : ((ArrayList<ViewOhAddDealReportDistributorBean>)adapter.getData())) {
            ViewOhAddDealReportDistributorOtherData otherData = (ViewOhAddDealReportDistributorOtherData) adapter.getOtherData();
            String reportType = otherData.getReportType();
            if (OhSaleDealReportType.type1.equals(reportType) || OhSaleDealReportType.type4.equals(reportType)) {//精英销售直签&陪练成交
                if (TextUtils.isEmpty(bean2.getDistributorCommissionPoint())) {
                    ToastUtil.showToast("请输入分销商结佣点位");
                    return false;
                }
                // The point is checked with checkPercent at a precision of 4, matching the
                // four-decimal limit in the message.
                if (!RegexUtils.checkPercent(bean2.getDistributorCommissionPoint(), 4)) {
                    ToastUtil.showToast("请输入正确的分销商结佣点数，且小数点不超过4位！");
                    return false;
                }

                if (TextUtils.isEmpty(bean2.getDistributorCommissionCount())) {
                    ToastUtil.showToast("请输入分销商结佣金额");
                    return false;
                } else if (!RegexUtils.checkAmount(bean2.getDistributorCommissionCount())) {
                    ToastUtil.showToast("请输入正确的分销商结佣金额且小数点不超过2位");
                    return false;
                }

                if (OhSaleDealReportType.type1.equals(reportType)) {
                }
            }
            if (!TextUtils.isEmpty(bean2.getDistributorReward()) &&
                    !RegexUtils.checkAmount(bean2.getDistributorReward())) {
                ToastUtil.showToast("请输入正确的分销商奖金且小数点不超过2位");
                return false;
            }
            if (!TextUtils.isEmpty(bean2.getShowUserPhone()) &&
                    !RegexUtils.checkPhoneLength(bean2.getShowUserPhone())) {
                ToastUtil.showToast("请输入正确的分销带看人电话");
                return false;
            }
            if (!TextUtils.isEmpty(bean2.getDistributorBackPrice()) &&
                    !RegexUtils.checkAmount(bean2.getDistributorBackPrice())) {
                ToastUtil.showToast("请输入正确的分销商让点金额且小数点不超过2位");
                return false;
            }
        }
        return super.checkCondition();
    }

    @Override
    public void setReView(ArrayList<ViewOhAddDealReportDistributorBean> holderData) {
        super.setReView(holderData);

        // Replaces whatever rows were shown with the supplied list and refreshes the view.
        adapter.setDataAndRefresh(holderData);
    }

    /**
     * Unlike setContractTotalPrice, this updates the shared values without notifying the adapter,
     * so visible rows keep their old state until something else refreshes them.
     */
    public void setAdapterOtherData(String reportType, String contractTotalPrice){
        ViewOhAddDealReportDistributorOtherData otherData = (ViewOhAddDealReportDistributorOtherData) adapter.getOtherData();
        otherData.setReportType(reportType);
        otherData.setContractTotalPrice(contractTotalPrice);
    }

    //选择报告类型监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // Only events titled 报告类型 are handled. Any rows already entered are discarded and replaced
        // by a single new entry, because the required fields depend on the report type.
        if ("报告类型".equals(event.getTitle())) {
            ((ViewOhAddDealReportDistributorOtherData) adapter.getOtherData()).setReportType(event.getLabelValue());

            adapter.getData().clear();
            adapter.getData().add(ViewOhAddDealReportDistributorBean.create());
            adapter.notifyDataSetChanged();
        }
    }

    public void setContractTotalPrice(String contractTotalPrice) {
        ((ViewOhAddDealReportDistributorOtherData) adapter.getOtherData()).setContractTotalPrice(contractTotalPrice);

        // The full refresh lets every row re-read the new contract total from the shared object.
        adapter.notifyDataSetChanged();
    }

    public ArrayList<ViewOhAddDealReportDistributorBean> getAdapterData() {
        // Returns the list obtained from adapter.getData() with a raw cast; no element types are
        // checked.
        return (ArrayList) adapter.getData();
    }
}
