/*
 * Shows a list of invoice beans passed in through the intent. When an item posts a
 * ShowMsgHolderEvent, it opens a panel with that item's commission details. Details come from a
 * map cached by commission id or, on a miss, from a getCommissionInfo request through BusinessDao,
 * whose success callback fills the cache and shows the panel. The selected item is kept in
 * currentInvoiceBean, which both the event handler and the API callback read, so a reply is tied
 * to whichever item was selected last.
 */
package com.cyleto.erp.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.adapter.MakeOutInvoiceAdapter;
import com.cyleto.erp.bean.MakeOutInvoiceCommissionInfoBean;
import com.cyleto.erp.bean.ViewMakeOutInvoiceBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ShowMsgHolderEvent;
import com.cyleto.erp.holder.MsgHolder;
import com.cyleto.erp.view.TitleView;

import java.io.Serializable;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 弃用
 */
@Deprecated
public class MakeOutInvoiceListActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.flMsg)
    FrameLayout flMsg;

    private MsgHolder msgHolder;
    private ViewMakeOutInvoiceBean currentInvoiceBean;
    private ArrayList<ViewMakeOutInvoiceBean> listBeans;
    private BusinessDao dao;
    /**
     * Caches parsed commission replies by commission id so reselecting an item skips the request;
     * only replies with non-null data are stored.
     */
    private ArrayMap<String, MakeOutInvoiceCommissionInfoBean> dataMap = new ArrayMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        // The cast below assumes the extra under StringArrayListExtra is an ArrayList of
        // ViewMakeOutInvoiceBean.
        Serializable serializable = getIntent().getSerializableExtra("StringArrayListExtra");
        if (serializable == null) {
            ToastUtil.showToast("获取初始化数据失败，请稍后重试");
            finish();
        }
        listBeans = (ArrayList<ViewMakeOutInvoiceBean>) serializable;
        dao = new BusinessDao(_activity);
        // Registers this activity for DAO results, which arrive through onApiSuccess.
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_make_out_invoice_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        setStatusBar(R.color.blue);
        titleView.setTitle("审批详情", Color.WHITE).setIvLeft(R.mipmap.back_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setBgRes(R.mipmap.tab_lan);

        // One holder renders into flMsg and is reused for every detail panel shown.
        msgHolder = new MsgHolder(_activity, flMsg);

        MakeOutInvoiceAdapter adapter = new MakeOutInvoiceAdapter(_activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setAdapter(adapter);
        adapter.setDataAndRefresh(listBeans);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShowMsgHolderEvent event) {
        // Events are filtered by comparing their tag with this class's simple name, so panels
        // requested for other screens are ignored.
        if (getClass().getSimpleName().equals(event.getTag())) {
            if (event.getObj() instanceof ViewMakeOutInvoiceBean) {
                currentInvoiceBean = (ViewMakeOutInvoiceBean) event.getObj();
                // Checks the cache first; only a miss starts a request, whose reply is handled in
                // onApiSuccess.
                MakeOutInvoiceCommissionInfoBean infoBean = dataMap.get(currentInvoiceBean.getCommissionId());
                if (infoBean != null) {
                    showMsgHolder(infoBean.getData());
                } else {
                    dao.saleTicketApplyGetCommissionInfo(currentInvoiceBean.getCommissionId());
                }
            }
        }
    }

    @Override
    public void onApiSuccess(String url, String result) {
        super.onApiSuccess(url, result);
        // Only the commission info endpoint is handled here; other URLs get only the base class
        // handling called above.
        if ("/m/oa/saleTicketApply/getCommissionInfo".equals(url)) {
            MakeOutInvoiceCommissionInfoBean commissionInfoBean = GsonUtil.toBean(result, MakeOutInvoiceCommissionInfoBean.class);
            if (commissionInfoBean != null && commissionInfoBean.getData() != null) {
                // Stored under the currently selected item's commission id, not under an id taken
                // from the reply.
                dataMap.put(currentInvoiceBean.getCommissionId(), commissionInfoBean);
                showMsgHolder(commissionInfoBean.getData());
            }
        }
    }

    private void showMsgHolder(MakeOutInvoiceCommissionInfoBean.DataBean data) {
        // Titles and values are paired by position, seven of each, so a new row must be added to
        // both lists at the same index. Point values get a percent sign appended, and the discount
        // note goes through handleEmptyData with "-".
        msgHolder.setMagHolderTitle(StrOperateUtils.handleEmptyData(currentInvoiceBean.getCommissionWeakFullName(), "").concat("回佣详情"))
                .putTitles("基础点位：", "基础佣金（元）：", "追加点位：", "追加佣金（元）：", "成交奖金（元）：", "预计折成交奖（元）：", "折佣备注：")
                .putValue(TvUtils.numberStrHandle(data.getBasicPoint(), "0", true).concat("%"),
                        TvUtils.numberStrHandle(data.getBasicMoney(), "0", true),
                        TvUtils.numberStrHandle(data.getAddPoint(), "0", true).concat("%"),
                        TvUtils.numberStrHandle(data.getAddMoney(), "0", true),
                        TvUtils.numberStrHandle(data.getDealPremium(), "0", true),
                        TvUtils.numberStrHandle(data.getPreDealPremium(), "0", true),
                        StrOperateUtils.handleEmptyData(data.getDiscountNote(), "-"))
                .show();
    }

}
