/*
 * Shows one house number in a picker row and checks the choice with the server before returning
 * it. A tap calls checkHouseNo with the activity's "id" extra and the item key. A non-empty result
 * list means the house is taken, and only a toast appears. An empty result or a failed check leads
 * to getCommissionInfo. Its data is attached to the item, the item is sent in a one-element list
 * through SelectHouseNumEvent, and the activity finishes.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.MakeOutInvoiceCommissionInfoBean;
import com.cyleto.erp.bean.ResultSaleTicketApplyCheckHouseNoBean;
import com.cyleto.erp.bean.SelectHouseNumBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.SelectHouseNumEvent;

import java.util.ArrayList;

/**
 * 1、添加开票申请使用，用于查询房间重复
 */
public class SelectHouseNumWithAddOpenTicketApplyWrapper extends BaseRecyclerViewWrapper<SelectHouseNumBean.DataBean> {

    @BindView(R.id.tvHouseNum)
    TextView tvHouseNum;

    /**
     * The click handler and both asynchronous replies read this field rather than a captured copy.
     */
    private SelectHouseNumBean.DataBean item;
    private BusinessDao dao;

    public SelectHouseNumWithAddOpenTicketApplyWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public SelectHouseNumWithAddOpenTicketApplyWrapper(SubBaseActivity activity, ViewGroup viewGroup) {
        super(activity, viewGroup);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_select_house_num;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dao is built on the first tap and this wrapper is registered as its callback
                // then, so later taps reuse both.
                if(dao == null) {
                    dao = new BusinessDao(_activity);
                    dao.addApiCallBack(SelectHouseNumWithAddOpenTicketApplyWrapper.this);
                }
                dao.saleTicketApplyCheckHouseNo(_activity.getIntentStr("id"), item.getKey());
            }
        });
    }

    @Override
    public void onApiFailure(String url, String code, String msg, Exception e) {
        if ("/m/oa/saleTicketApply/checkHouseNo".equals(url)) {//判断房间是否重复
            // A failed duplicate check does not block the pick; the flow moves straight on to the
            // commission request for the same key.
            dao.saleTicketApplyGetCommissionInfo(item.getKey());
            return;
        }
        super.onApiFailure(url, code, msg, e);
    }

    @Override
    public void onApiSuccess(String url, String data) {
        if ("/m/oa/saleTicketApply/getCommissionInfo".equals(url)) {
            super.onApiSuccess(url, data);
            MakeOutInvoiceCommissionInfoBean bean = GsonUtil.toBean(data, MakeOutInvoiceCommissionInfoBean.class);
            // If the commission reply parses to nothing or has no data, nothing is sent and the
            // picker stays open.
            if (bean != null && bean.getData() != null) {
                ArrayList<SelectHouseNumBean.DataBean> dataBeans = new ArrayList<>();
                item.setCommissionInfo(bean);
                dataBeans.add(item);
                SelectHouseNumEvent.getInstance().send(dataBeans, _activity.getIntentStr("tag"));
                _activity.finish();
            }
        } else if ("/m/oa/saleTicketApply/checkHouseNo".equals(url)) {
            ResultSaleTicketApplyCheckHouseNoBean bean = GsonUtil.toBean(data, ResultSaleTicketApplyCheckHouseNoBean.class);
            // Any entry in the returned list counts as an open document on this house; super is
            // called only in this case, before the toast.
            if (bean != null && bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                super.onApiSuccess(url, data);
                ToastUtil.showToast("已存在未处理或正在处理的单据，请选择其他房号！");
            } else {
                dao.saleTicketApplyGetCommissionInfo(item.getKey());
            }
        } else {
            super.onApiSuccess(url, data);
        }
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        tvHouseNum.setText(item.getValue() == null ? "" : item.getValue());
        // The row is highlighted when the adapter's checked collection contains this item.
        tvHouseNum.setSelected(adapter.getCheckData().contains(item));
    }
}
