/*
 * Binds a deal row with a project name line and a SameViewsLayout of three labelled values taken
 * from the row. The layout's style and labels are built once in onLayoutAfter, while bindData only
 * fills in values. Tapping the layout calls paymentApplyCheckRuning with the intent's itemId and
 * this deal's id through a lazily created BusinessDao. The reply fills preDealBack and dealBack on
 * the item, which is then sent with the intent's tag on SelectDealDataWithAddPayApplyEvent before
 * the activity finishes.
 */
package com.cyleto.erp.wrapper;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultSaleDealTableSelectBean;
import com.cyleto.erp.bean.RowListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.SimpleDataBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.SelectDealDataWithAddPayApplyEvent;
import com.cyleto.erp.view.SameViewsLayout;

import java.util.List;

public class SelectDealDataWithAddPayApplyWrapper extends BaseRecyclerViewWrapper<ResultSaleDealTableSelectBean.DataBean> {

    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.tvProjectName)
    TextView tvProjectName;

    public SelectDealDataWithAddPayApplyWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public SelectDealDataWithAddPayApplyWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_select_deal_data_with_add_pay_apply;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // The three item names fix the order of the values later passed to setItemValues in
        // bindData. "-" is given as the layout's default value.
        svL.setDefaultValue("-")
                .setCommonStyle(
                        new SameViewsStyleBean.Builder()
                                .setPaddingTop(TDevice.dpToPixel(10))
                                .setItemNameSize(14)
                                .setItemNameColor(-7761769)
                                .setItemNameWidth(LinearLayout.LayoutParams.WRAP_CONTENT)
                                .setItemNameGravity(Gravity.LEFT)
                                .setItemValueSize(14)
                                .setItemValueColor(-7761769)
                                .setItemValueWeight(1)
                                .setItemValueGravity(Gravity.LEFT)
                                .create()
                )
                .addItemNames("客户：", "成交日期：", "开发商：")
                .create();

        // The listener is set once per layout but reads the item field at click time, so it uses
        // the row bound most recently.
        svL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String itemId = _activity.getIntentStr("itemId");
                if (dao == null) {
                    dao = new BusinessDao(_activity);
                    dao.addApiCallBack(SelectDealDataWithAddPayApplyWrapper.this);
                }
                // The response arrives in onApiSuccess because this wrapper was added as the dao's
                // callback.
                dao.paymentApplyCheckRuning(itemId, item.getId());
            }
        });
    }

    private BusinessDao dao;
    private ResultSaleDealTableSelectBean.DataBean item;
    @Override
    public void bindData(int position) {
        item = getItem(position);

        List<RowListBean> list = item.getRowList();

        // rowList positions map as 0 project name, 1 second value, 2 third value, and every lookup
        // checks the size first. A two-entry list therefore leaves the third value "" instead of
        // throwing.
        tvProjectName.setText((list == null || list.size() < 1) ? "" : list.get(0).getRow());

        // The first value comes from row1 rather than rowList, matching the first label.
        svL.setItemValues(
                StrOperateUtils.handleEmptyData(item.getRow1(), ""),
                (list == null || list.size() < 2) ? "" : list.get(1).getRow(),
                (list == null || list.size() < 3) ? "" : list.get(2).getRow()
        );
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);

        if ("/m/oa/paymentApply/checkRuning".equals(url)) {
            SimpleDataBean bean = GsonUtil.toBean(data, SimpleDataBean.class);
            // With no parseable data, the item gets preDealBack "0" and an empty dealBack. These
            // are the same fallbacks handleEmptyData receives below, so the selection is still
            // sent.
            if (bean == null || bean.getData() == null) {
                item.setPreDealBack("0");
                item.setDealBack("");
            } else {
                item.setPreDealBack(StrOperateUtils.handleEmptyData(bean.getData().getPreDealBack(), "0"));
                item.setDealBack(StrOperateUtils.handleEmptyData(bean.getData().getDealBack(), ""));
            }
            // Only the checkRuning url leads to publishing and finishing; other urls get just the
            // base handling.
            SelectDealDataWithAddPayApplyEvent.getInstance().send(_activity.getIntentStr("tag"), item);
            _activity.finish();
        }
    }
}
