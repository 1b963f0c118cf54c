/*
 * Manages the ticket section: a RecyclerView that lists existing tickets plus editable new-ticket
 * rows, under an AddOpenTicketInfoHeader. onLayoutBefore reads the two amount extras and allocates
 * the result lists. onLayoutAfter builds the two-type adapter, wraps it with the header and
 * attaches it. bindData turns the server's ticket list into added-ticket beans and appends one
 * blank new-ticket bean. checkCondition validates every row and refills the two lists that the
 * getters return. So the lists are only meaningful after checkCondition has returned true.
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
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.HeaderAndFooterWrapper;
import com.cyleto.erp.base.SimpleBaseListBean;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ResultAddOpenTicketInitDataBean;
import com.cyleto.erp.bean.SaleTicketApplyBean;
import com.cyleto.erp.bean.ViewAddOpenTicketInfoAdapterOtherData;
import com.cyleto.erp.bean.ViewAddOpenTicketInfoBean;
import com.cyleto.erp.bean.ViewAddedOpenTicketInfoBean;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.wrapper.AddOpenTicketInfoWrapper;
import com.cyleto.erp.wrapper.AddedOpenTicketInfoWrapper;

import java.util.ArrayList;

public class AddOpenTicketInfoHolder extends BaseCycleHolder {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private SimpleBaseRecyclerAdapter adapter;
    private HeaderAndFooterWrapper wrapper;
    private AddOpenTicketInfoHeader header;

    /**
     * Read from the same "strExtra2" and "strExtra" extras the header displays, so the
     * remaining-amount check uses the figures the user sees.
     */
    private String allMoney;
    private String openMoney;

    /**
     * Both lists are cleared and rebuilt at the start of every checkCondition call, so they hold
     * only the rows from the last validation pass.
     */
    private ArrayList<ViewAddOpenTicketInfoBean> addOpenTicketInfoBeans;
    private ArrayList<ViewAddedOpenTicketInfoBean> addedOpenTicketInfoBeans;

    public AddOpenTicketInfoHolder(Context context) {
        super(context);
    }

    public AddOpenTicketInfoHolder(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        addOpenTicketInfoBeans = new ArrayList<>();
        addedOpenTicketInfoBeans = new ArrayList<>();
        allMoney = _activity.getIntent().getStringExtra("strExtra2");
        openMoney = _activity.getIntent().getStringExtra("strExtra");
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_add_open_ticket_info;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Two type ids are passed alongside two wrapper classes. Added-ticket and new-ticket beans
        // share one data list and are told apart by type.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity,
                new int[]{0, 1},
                AddedOpenTicketInfoWrapper.class, AddOpenTicketInfoWrapper.class);
        ViewAddOpenTicketInfoAdapterOtherData otherData = new ViewAddOpenTicketInfoAdapterOtherData();
        adapter.setOtherData(otherData);
        wrapper = new HeaderAndFooterWrapper(adapter);
        // The header gets the same adapter instance, so its count-label toggle reaches the
        // added-ticket beans rendered here.
        header = new AddOpenTicketInfoHeader(_activity);
        header.bindAdapter(adapter);
        // The header lives in HeaderAndFooterWrapper, not in the adapter's data list, so
        // adapter.getData() holds only ticket beans.
        wrapper.addHeaderView(header.getRoot());
        recyclerView.setAdapter(wrapper);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
    }

    public void bindData(ResultAddOpenTicketInitDataBean bean) {
        ArrayList<SimpleBaseListBean> data = new ArrayList<>();
        ArrayList<String> numList = new ArrayList<>();

        if (bean.getData().getSaleTicketApply() != null
                && bean.getData().getSaleTicketApply().getTickets() != null) {
            // The ticket list is iterated as Object and cast, so any element that is not a
            // TicketItem throws ClassCastException.
            for (Object ticket : bean.getData().getSaleTicketApply().getTickets()) {
                SaleTicketApplyBean.TicketItem t = ((SaleTicketApplyBean.TicketItem) ticket);
                ViewAddedOpenTicketInfoBean addedBean = new ViewAddedOpenTicketInfoBean();
                addedBean.setTicketNum(t.getNum());
                addedBean.setTicketMoney(t.getMoney());
                addedBean.setTicketTime(t.getReceiveTime());
                addedBean.setTicketPic(t.getPhoto());
                addedBean.setIsReal(t.getIsReal());
                addedBean.setId(t.getId());

                // Each bean is added before the duplicate check. On a duplicate, the method
                // returns before setDataAndRefresh, so none of this list is shown.
                data.add(addedBean);
                // A repeated ticket number opens a single-button dialog that finishes the
                // activity. The early return also leaves the size counters unset.
                if (numList.contains(t.getNum())) {
                    new ConfirmDialog(_activity).render("存在相同的票单号，请在PC端上操作", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            _activity.finish();
                        }
                    }).setSingleBtn().show();
                    return;
                }
                numList.add(t.getNum());
            }
            // The count of existing tickets is stored in the adapter's other data, where
            // checkCondition compares it with the list size.
            ViewAddOpenTicketInfoAdapterOtherData otherData = ((ViewAddOpenTicketInfoAdapterOtherData) adapter.getOtherData());
            otherData.setSize(data.size());
            header.setSize(data.size());
        } else {
            ViewAddOpenTicketInfoAdapterOtherData otherData = ((ViewAddOpenTicketInfoAdapterOtherData) adapter.getOtherData());
            otherData.setSize(0);
            header.setSize(0);
        }
        // Both branches end with exactly one blank new-ticket bean at the end of the list. For two
        // existing tickets the data becomes [added, added, new].
        data.add(new ViewAddOpenTicketInfoBean());
        adapter.setDataAndRefresh(data);
    }


    /**
     * Labels are stored even when the list is empty. Both the inner adapter and the wrapper are
     * refreshed only when there are rows to redraw.
     */
    public void setAdapterOtherData(ArrayList<Label> data) {
        ((ViewAddOpenTicketInfoAdapterOtherData) adapter.getOtherData()).setLabels(data);
        if (adapter.getData().size() > 0) {
            adapter.notifyDataSetChanged();
            wrapper.notifyDataSetChanged();
        }
    }

    @Override
    public boolean checkCondition() {
        addOpenTicketInfoBeans.clear();
        addedOpenTicketInfoBeans.clear();
        ArrayList<String> breakNumbers = new ArrayList<>();
        ArrayList<String> breakMoney = new ArrayList<>();
        // If the list is one longer than the existing-ticket count, there is a single new-ticket
        // row. For example, 2 existing tickets and 3 rows. When that last row is hidden, nothing
        // new is being submitted.
        if (adapter.getData().size() == ((ViewAddOpenTicketInfoAdapterOtherData) adapter.getOtherData()).getSize() + 1) {
            if (adapter.getData().get(adapter.getData().size() - 1) instanceof ViewAddOpenTicketInfoBean) {
                ViewAddOpenTicketInfoBean bean = (ViewAddOpenTicketInfoBean) adapter.getData().get(adapter.getData().size() - 1);
                if (bean.isHide()) {
                    ToastUtil.showToast("至少添加一条开票数据");
                    return false;
                }
            }
        }
        // New-ticket rows are checked field by field in a fixed order: open flag, number, amount,
        // time, photo. The row number in each message is the count of new rows already accepted
        // plus one, so a failure on the second new row reports 第2条.
        for (Object o : adapter.getData()) {
            if (o instanceof ViewAddOpenTicketInfoBean) {
                ViewAddOpenTicketInfoBean bean = (ViewAddOpenTicketInfoBean) o;
                if (bean.getIsOpenTicket() == null) {
                    ToastUtil.showToast("请选择第" + String.valueOf(addOpenTicketInfoBeans.size() + 1) + "条新增票单的是否开票");
                    return false;
                }
                if (TextUtils.isEmpty(bean.getTicketNum())) {
                    ToastUtil.showToast("请输入第" + String.valueOf(addOpenTicketInfoBeans.size() + 1) + "条新增票单的票单号");
                    return false;
                }
                if (TextUtils.isEmpty(bean.getTicketMoney())) {
                    ToastUtil.showToast("请输入第" + String.valueOf(addOpenTicketInfoBeans.size() + 1) + "条新增票单的金额");
                    return false;
                }
                if (TextUtils.isEmpty(bean.getTicketTime())) {
                    ToastUtil.showToast("请选择第" + String.valueOf(addOpenTicketInfoBeans.size() + 1) + "条新增票单的票单时间");
                    return false;
                }
                if (TextUtils.isEmpty(bean.getTicketPic())) {
                    ToastUtil.showToast("请选择第" + String.valueOf(addOpenTicketInfoBeans.size() + 1) + "条新增票单的照片");
                    return false;
                }
                // Added and new rows share one set of ticket numbers, so a new row that repeats an
                // existing ticket's number also fails.
                if (breakNumbers.contains(bean.getTicketNum())) {
                    ToastUtil.showToast("存在相同的票单号" + bean.getTicketNum());
                    return false;
                } else {
                    breakNumbers.add(bean.getTicketNum());
                }
                // Only new rows contribute to the amount total; existing tickets are not counted
                // against the remaining amount.
                breakMoney.add(bean.getTicketMoney());
                addOpenTicketInfoBeans.add(bean);
            } else {
                // Every element that is not a new-ticket bean is cast as an added-ticket bean,
                // matching the two types bindData puts in the list.
                ViewAddedOpenTicketInfoBean bean = (ViewAddedOpenTicketInfoBean) o;
                if (breakNumbers.contains(bean.getTicketNum())) {
                    ToastUtil.showToast("存在相同的票单号" + bean.getTicketNum());
                    return false;
                } else {
                    breakNumbers.add(bean.getTicketNum());
                }
                addedOpenTicketInfoBeans.add(bean);
            }
        }
        // 可以开票金额
        String moneyItem = Func.calculationAdd(breakMoney).toPlainString();
        String remainMoney = Func.calculationSubtract(allMoney, openMoney).toPlainString();
        // The new rows' total is rejected only when Func.compareTo returns 1. For example, with
        // allMoney 1000 and openMoney 600, rows of 150 and 300 are rejected, while 150 and 250
        // pass.
        if (Func.compareTo(moneyItem, remainMoney) == 1) {
            ToastUtil.showToast("新增票单总金额不能大于剩余开票金额");
            return false;
        }
        // This catches lists where no new-ticket bean reached the loop, which the hidden-row check
        // above does not cover.
        if (addOpenTicketInfoBeans.size() == 0) {
            ToastUtil.showToast("至少添加一条开票数据");
            return false;
        }
        return true;
    }

    /**
     * Returns the live list that checkCondition refills, not a copy, so a later validation changes
     * what the caller holds.
     */
    public ArrayList<ViewAddOpenTicketInfoBean> getAddOpenTicketInfoBeans() {
        return addOpenTicketInfoBeans;
    }

    public ArrayList<ViewAddedOpenTicketInfoBean> getAddedOpenTicketInfoBeans() {
        return addedOpenTicketInfoBeans;
    }
}
