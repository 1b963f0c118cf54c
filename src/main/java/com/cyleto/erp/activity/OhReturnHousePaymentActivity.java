/*
 * Lets the user review and add payment installments for one deal, identified by the intent extra
 * "id", and submit them. The showData reply fills a RecyclerView with ViewOhReturnHousePaymentBean
 * rows, first from the show list and then from the edit list. The list is wrapped with a footer
 * view bound to the same adapter. The sum of all row prices is shown in tvCount and recomputed on
 * every adapter change and whenever the soft keyboard closes. Saving checks that sum against
 * totalPrice from the reply, validates each row and sends the qualifying rows to the save
 * endpoint, then closes the screen on success.
 */
package com.cyleto.erp.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SoftKeyBoardListener;
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.base.HeaderAndFooterWrapper;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.HouseReturnPriceListBean;
import com.cyleto.erp.bean.RequestHouseReturnPriceSaveBean;
import com.cyleto.erp.bean.ViewOhReturnHousePaymentBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.holder.OhReturnHousePaymentFootHolder;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.wrapper.OhReturnHousePaymentWrapper;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房款回款
 */
@Deprecated
public class OhReturnHousePaymentActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvCount)
    CustomTextView tvCount;
    @BindView(R.id.tvSave)
    TextView tvSave;

    /**
     * The wrapper holds the adapter and adds a footer. After data changes both must be notified so
     * that rows and footer redraw.
     */
    private HeaderAndFooterWrapper wrapper;
    private SimpleBaseRecyclerAdapter adapter;
    private String id;
    private BusinessDao dao;
    /**
     * Total price from the showData reply. It stays null until that call succeeds, and while it is
     * empty a save tap does nothing.
     */
    private String totalPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so RefreshAdapterEvent posts only reach
        // an activity that is alive.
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
        id = getIntentStr("id");
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    public void setStatusBar(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and up this sets a fully transparent status bar in dark mode, whatever
            // color is passed in. Older versions keep the default.
            StatusBarUtil.setColor(this, Color.argb(0, 0, 0, 0), 0);
            StatusBarUtil.setDarkMode(_activity, true);
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_oh_return_huose_payment;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("房款回款", Color.WHITE).setIvLeft(R.drawable.img_title_back_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setBgWithStatusBarRes(R.drawable.drawable_approval_title_bg);

        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        // Starts with null data. Rows are appended to adapter.getData() once showData returns.
        adapter = new SimpleBaseRecyclerAdapter(_activity,null, OhReturnHousePaymentWrapper.class);
        wrapper = new HeaderAndFooterWrapper(adapter);
        OhReturnHousePaymentFootHolder footHolder = new OhReturnHousePaymentFootHolder(_activity);


        // Price edits are picked up when the keyboard hides, and every row's price is summed
        // again. For example, rows of 100 and 50.5 give 150.5. toPlainString keeps the number out
        // of exponent notation before the suffix is added.
        SoftKeyBoardListener.setListener(_activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyBoardShow(int height) { }

            @Override
            public void onKeyBoardHide(int height) {
                ArrayList<String> list = new ArrayList<>();
                for (Object data: adapter.getData()) {
                    ViewOhReturnHousePaymentBean bean = (ViewOhReturnHousePaymentBean) data;
                    list.add(bean.getPrice());
                }
                BigDecimal total = Func.calculationAdd(list);
                tvCount.setConcatText(total.toPlainString().concat("元"));
            }
        });
        // The same recount runs on notifyDataSetChanged, so rows added or changed through the
        // adapter also update the sum.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                ArrayList<String> list = new ArrayList<>();
                for (Object data: adapter.getData()) {
                    ViewOhReturnHousePaymentBean bean = (ViewOhReturnHousePaymentBean) data;
                    list.add(bean.getPrice());
                }
                BigDecimal total = Func.calculationAdd(list);
                tvCount.setConcatText(total.toPlainString().concat("元"));
            }
        });

        // The footer gets the inner adapter, not the wrapper, so it works on the same data list
        // the totals read.
        footHolder.bindAdapter(adapter);
        wrapper.addFootView(footHolder.getRoot());
        recyclerView.setAdapter(wrapper);

        dao.houseReturnPriceShowData(id);
    }

    @Override
    public void onApiFailure(String callBackTag, String errorCode, String msg, Exception e) {
        super.onApiFailure(callBackTag, errorCode, msg, e);
        if ("/m/oa/houseReturnPrice/showData".equals(callBackTag)) {

            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.houseReturnPriceShowData(id);
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/houseReturnPrice/showData".equals(url)) {
            HouseReturnPriceListBean bean = GsonUtil.toBean(data, HouseReturnPriceListBean.class);
            // A reply without its data part is handled like a failure: the retry dialog opens and
            // no rows are added.
            if (bean == null || bean.getData() == null) {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.houseReturnPriceShowData(id);
                    }
                });
            }else{
                ArrayList<String> list = new ArrayList<>();
                if (bean.getData().getShowList() != null && bean.getData().getShowList().size() > 0) {
                    for (HouseReturnPriceListBean.ListBean showList :
                            bean.getData().getShowList()) {
                        ViewOhReturnHousePaymentBean adapterBean = ViewOhReturnHousePaymentBean.create();
                        adapterBean.setPrice(showList.getOncePrice());
                        // The date goes through handleEmptyData with an empty fallback, then only
                        // the text before the first space is kept, so "D 12:30:00" becomes "D".
                        adapterBean.setDate(StrOperateUtils.handleEmptyData(showList.getReturnDate(), "").split(" ")[0]);
                        adapterBean.setStatus(showList.getStatus());
                        list.add(showList.getOncePrice());
                        adapter.getData().add(adapterBean);
                    }
                }
                if (bean.getData().getEditList() != null && bean.getData().getEditList().size() > 0) {
                    for (HouseReturnPriceListBean.ListBean editList :
                            bean.getData().getEditList()) {
                        ViewOhReturnHousePaymentBean adapterBean = ViewOhReturnHousePaymentBean.create();
                        adapterBean.setPrice(editList.getOncePrice());
                        adapterBean.setDate(StrOperateUtils.handleEmptyData(editList.getReturnDate(), "").split(" ")[0]);
                        adapterBean.setStatus(editList.getStatus());
                        list.add(editList.getOncePrice());
                        adapter.getData().add(adapterBean);
                    }
                }else {
                    ViewOhReturnHousePaymentBean adapterBean = ViewOhReturnHousePaymentBean.create();
                    adapter.getData().add(adapterBean);
                }
                // The first sum uses the prices from both lists. The blank row adds nothing to it.
                BigDecimal total = Func.calculationAdd(list);
                tvCount.setConcatText(total.toPlainString().concat("元"));
                adapter.notifyDataSetChanged();
                wrapper.notifyDataSetChanged();
                totalPrice = bean.getData().getTotalPrice();
            }
        } else if ("/m/oa/houseReturnPrice/save".equals(url)) {
            ToastUtil.showToast("保存成功");
            finish();
        }
    }

    @Override
    @OnClick(R.id.tvSave)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSave:
                ArrayList<String> list = new ArrayList<>();
                for (Object data: adapter.getData()) {
                    ViewOhReturnHousePaymentBean bean = (ViewOhReturnHousePaymentBean) data;
                    list.add(bean.getPrice());
                }
                BigDecimal total = Func.calculationAdd(list);
                // Without a totalPrice from the reply, the tap is ignored and nothing is validated
                // or sent.
                if (TextUtils.isEmpty(totalPrice)) {
                    return;
                }
                // compareTo returns 1 only when total is larger, so a sum equal to totalPrice
                // still passes. For example, 150.5 against 150 is rejected.
                if (total.compareTo(new BigDecimal(totalPrice)) >= 1) {
                    ToastUtil.showToast("回款总额已大于合同总价");
                    return;
                }
                RequestHouseReturnPriceSaveBean saveBean = RequestHouseReturnPriceSaveBean.create();
                saveBean.setSaleDealId(id);
                // Every row, from either list, must have a price and a date. The first gap stops
                // the save with a toast, and nothing is sent.
                for (Object data :
                        adapter.getData()) {
                    ViewOhReturnHousePaymentBean bean = (ViewOhReturnHousePaymentBean) data;
                    RequestHouseReturnPriceSaveBean.ListBean listBean = new RequestHouseReturnPriceSaveBean.ListBean();
                    if (TextUtils.isEmpty(bean.getPrice())) {
                        ToastUtil.showToast("请输入回款金额");
                        return;
                    }
                    if (TextUtils.isEmpty(bean.getDate())) {
                        ToastUtil.showToast("请选择回款日期");
                        return;
                    }
                    // Only rows with no status or with status "2" go into the edit list; other
                    // rows are checked but not submitted. The date gets a midnight time appended,
                    // the reverse of the split done on load.
                    if (TextUtils.isEmpty(bean.getStatus())
                            || ("2").equals(bean.getStatus())) {
                        listBean.setOncePrice(bean.getPrice());
                        listBean.setReturnDate(bean.getDate().concat(" 00:00:00"));
                        saveBean.getEditList().add(listBean);
                    }
                }

                // When this succeeds, onApiSuccess shows a toast and closes the screen.
                dao.houseReturnPriceSave(saveBean);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event){
        // Only events whose tag equals this class's simple name redraw the list, so events aimed
        // at other screens are ignored.
        if (this.getClass().getSimpleName().equals(event.getTag())) {
            adapter.notifyDataSetChanged();
            wrapper.notifyDataSetChanged();
        }
    }
}
