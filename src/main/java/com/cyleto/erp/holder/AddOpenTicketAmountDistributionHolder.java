/*
 * Shows and edits how the money of newly added tickets is split across the items of a sale ticket
 * application, as one flat RecyclerView list. Each item is a house row followed by its child rows:
 * amount summary rows and ticket item rows. bindData builds the rows from the init data, including
 * rows already saved earlier, which are flagged allocated. setAddOpenTicketInfoBeans supplies the
 * new tickets, whose surplus money is spent by the auto allocation button, by the edit amount
 * holder, or given back on removal. Every change must keep the adapter's flat list and each house
 * bean's childs list in step. onLayoutBefore and onLayoutAfter must run before the other methods,
 * because they create the map and the adapter those methods use.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.HeaderAndFooterWrapper;
import com.cyleto.erp.base.SimpleBaseListBean;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.ResultAddOpenTicketInitDataBean;
import com.cyleto.erp.bean.SaleTicketApplyBean;
import com.cyleto.erp.bean.ViewAddOpenTicketAmountDistributionAmountBean;
import com.cyleto.erp.bean.ViewAddOpenTicketAmountDistributionHouseBean;
import com.cyleto.erp.bean.ViewAddOpenTicketAmountDistributionTicketItemBean;
import com.cyleto.erp.bean.ViewAddOpenTicketInfoBean;
import com.cyleto.erp.event.HandleAddOpenTicketHeaderClickActionEvent;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.wrapper.AddOpenTicketAmountDistributionAmountWrapper;
import com.cyleto.erp.wrapper.AddOpenTicketAmountDistributionHouseWrapper;
import com.cyleto.erp.wrapper.AddOpenTicketAmountDistributionTicketItemWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives header click events only between attach and detach, because it registers on the event
 * bus there.
 */
public class AddOpenTicketAmountDistributionHolder extends BaseCycleHolder {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Header view placed above the list; it shows the init data and owns the auto allocation
     * button.
     */
    private AddOpenTicketAmountDistributionHeader header;
    /**
     * Holds the flat row list: house beans, amount beans and ticket item beans, each house
     * followed by its children.
     */
    private SimpleBaseRecyclerAdapter adapter;
    /**
     * Wraps the adapter so the header view sits above the rows, so every data change notifies
     * both.
     */
    private HeaderAndFooterWrapper wrapper;

    /**
     * New tickets keyed by real ticket number, in insertion order, which is the order auto
     * allocation spends them. A repeated real number replaces the earlier ticket but keeps its
     * first position.
     */
    private LinkedHashMap<String, ViewAddOpenTicketInfoBean> addOpenTicketMap;

    /**
     * Stays null until bindEditAmountHolder is called, and until then edit clicks from the header
     * event do nothing.
     */
    private AddOpenTicketEditAmountHolder editAmountHolder;

    /**
     * Tickets that still have surplus money during an auto allocation run. It is refilled from
     * addOpenTicketMap at the start of each run, and allocateMoney removes each ticket once its
     * surplus reaches zero.
     */
    private ArrayList<ViewAddOpenTicketInfoBean> waitAllocateTickets;


    public AddOpenTicketAmountDistributionHolder(Context context) {
        super(context);
    }

    public AddOpenTicketAmountDistributionHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * Paired with the unregister in onViewDetachedFromWindow, so events are only handled while the
     * view is attached.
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
     * Creates the collections before layout, so they exist before setAddOpenTicketInfoBeans or the
     * event handler reads them.
     */
    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();

        addOpenTicketMap = new LinkedHashMap<>();

        waitAllocateTickets = new ArrayList<>();
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_add_open_ticket_amount_distribution;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        // View types 0, 1 and 2 are paired in order with the house, amount and ticket item
        // wrappers.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity,
                new int[]{0, 1, 2},
                AddOpenTicketAmountDistributionHouseWrapper.class,
                AddOpenTicketAmountDistributionAmountWrapper.class,
                AddOpenTicketAmountDistributionTicketItemWrapper.class);

        wrapper = new HeaderAndFooterWrapper(adapter);

        header = new AddOpenTicketAmountDistributionHeader(_activity);

        // After the user confirms, auto allocation rebuilds the list in three passes: strip new
        // rows, spend tickets house by house, then add summary rows and re-add every house.
        header.setOnAutoAllocationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmDialog.getInstance(_activity)
                        .render("若存在本次分配的数据将会重新分配,是否自动分配？", "分配",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //清除所有本次分配的金额

                                        ((SubBaseActivity) _activity).showLoading(false, "分配中...");

                                        // First pass. Children always follow their house in the
                                        // flat list, so the last house seen owns each row; only
                                        // rows not flagged allocated are dropped from that house's
                                        // childs.
                                        Iterator<Object> iterator = adapter.getData().iterator();
                                        ArrayList<ViewAddOpenTicketAmountDistributionHouseBean> headerBeans =
                                                new ArrayList<>();
                                        ViewAddOpenTicketAmountDistributionHouseBean houseBean = null;

                                        while (iterator.hasNext()) {
                                            Object next = iterator.next();

                                            if (next instanceof ViewAddOpenTicketAmountDistributionHouseBean) {
                                                houseBean = (ViewAddOpenTicketAmountDistributionHouseBean) next;
                                                headerBeans.add(houseBean);
                                            } else {
                                                if (next instanceof ViewAddOpenTicketAmountDistributionTicketItemBean) {
                                                    if (!((ViewAddOpenTicketAmountDistributionTicketItemBean) next).isAllocated() && houseBean != null) {
                                                        houseBean.getChilds().remove(next);
                                                    }
                                                } else if (next instanceof ViewAddOpenTicketAmountDistributionAmountBean) {
                                                    if (!((ViewAddOpenTicketAmountDistributionAmountBean) next).isAllocated() && houseBean != null) {
                                                        houseBean.getChilds().remove(next);
                                                    }
                                                }
                                            }

                                            // Every element leaves the adapter list, including
                                            // houses and saved rows; the list is rebuilt from
                                            // headerBeans and their remaining childs below.
                                            iterator.remove();
                                        }

                                        //重置待分配金额

                                        waitAllocateTickets.clear();

                                        // Every ticket goes back to its full ticket money, because
                                        // the rows that used its money were just removed.
                                        for (ViewAddOpenTicketInfoBean infoBean : addOpenTicketMap.values()) {
                                            infoBean.setSurplusMoney(infoBean.getTicketMoney());
                                            waitAllocateTickets.add(infoBean);
                                        }

                                        // Second pass. For each unfinished house, commission (type
                                        // "2"), premium ("3") and service ("4") are allocated in
                                        // that order. allocateMoneyCheck returns true only when no
                                        // ticket is left, which ends the pass.
                                        for (int i = 0; i < headerBeans.size(); i++) {
                                            houseBean = headerBeans.get(i);

                                            // Houses flagged finished in bindData are skipped,
                                            // either because their total is zero or because the
                                            // saved amounts already cover it.
                                            if (!houseBean.isHasAllocatedFinish()) {
                                                // When the house has this amount row, the matching
                                                // money from it is passed on, so only the part above
                                                // it is newly allocated; otherwise "0" is passed.
                                                ViewAddOpenTicketAmountDistributionAmountBean allocatedMoney =
                                                        houseBean.getAllocatedMoney();

                                                //注意：本次分配的金额不能与原始数据相相加

                                                //佣金分配
                                                if (allocateMoneyCheck(houseBean, houseBean.getCommissionMoney(),
                                                        allocatedMoney,
                                                        allocatedMoney != null ? allocatedMoney.getCommissionMoney() : "0",
                                                        "2")) {
                                                    break;
                                                }

                                                //保费分配
                                                if (allocateMoneyCheck(houseBean, houseBean.getPremiumMoney(),
                                                        allocatedMoney,
                                                        allocatedMoney != null ? allocatedMoney.getPremiumMoney() : "0",
                                                        "3")) {
                                                    break;
                                                }

                                                //服务费分配
                                                if (allocateMoneyCheck(houseBean, houseBean.getServeMoney(),
                                                        allocatedMoney,
                                                        allocatedMoney != null ? allocatedMoney.getServeMoney() : "0",
                                                        "4")) {
                                                    break;
                                                }
                                            }

                                            // Stops spending once every ticket is used up. The
                                            // rebuild below still walks all collected houses, so
                                            // none are lost.
                                            if (waitAllocateTickets.size() == 0) {
                                                break;
                                            }
                                        }

                                        //在同一个房间号,分配项只有一个 以前的分配会叠加

                                        for (ViewAddOpenTicketAmountDistributionHouseBean headerBean : headerBeans) {
                                            ViewAddOpenTicketAmountDistributionAmountBean allocatedBean = null;
                                            // Index of the first unsaved ticket row. The summary
                                            // is inserted there so it comes before the new rows it
                                            // totals.
                                            int position = -1;

                                            ArrayList<SimpleBaseListBean> childs = headerBean.getChilds();

                                            if (childs.size() > 0) {
                                                for (SimpleBaseListBean item : childs) {
                                                    if (item instanceof ViewAddOpenTicketAmountDistributionTicketItemBean) {
                                                        ViewAddOpenTicketAmountDistributionTicketItemBean itemBean =
                                                                (ViewAddOpenTicketAmountDistributionTicketItemBean) item;

                                                        if (!itemBean.isAllocated()) {
                                                            if (allocatedBean == null) {
                                                                position = childs.indexOf(item);
                                                                allocatedBean = ViewAddOpenTicketAmountDistributionAmountBean.create();
                                                            }

                                                            // Type "2" adds to commission and "4" to service
                                                            // fee; any other type, "3" included, adds to
                                                            // premium.
                                                            if ("2".equals(itemBean.getType())) {
                                                                //佣金
                                                                allocatedBean.setCommissionMoney(Func.calculationAdd(allocatedBean.getCommissionMoney(),
                                                                        itemBean.getMoney()).toPlainString());
                                                            } else if ("4".equals(itemBean.getType())) {
                                                                //服务费
                                                                allocatedBean.setServeMoney(Func.calculationAdd(allocatedBean.getServeMoney(),
                                                                        itemBean.getMoney()).toPlainString());
                                                            } else {
                                                                allocatedBean.setPremiumMoney(Func.calculationAdd(allocatedBean.getPremiumMoney(),
                                                                        itemBean.getMoney()).toPlainString());
                                                            }
                                                        }
                                                    }
                                                }

                                                // The summary is inserted after the loop over
                                                // childs, because adding to the list inside that
                                                // for-each loop would throw
                                                // ConcurrentModificationException.
                                                if (allocatedBean != null && position != -1) {
                                                    childs.add(position, allocatedBean);
                                                }
                                            }

                                            // Appending the house and then its children restores
                                            // the flat order the other methods rely on.
                                            adapter.getData().add(headerBean);
                                            adapter.getData().addAll(headerBean.getChilds());
                                        }

                                        ToastUtil.showToast("分配完成");

                                        ((SubBaseActivity) _activity).hideLoading();
                                        // Both are notified, because the wrapper shifts the
                                        // adapter's positions by its header.
                                        adapter.notifyDataSetChanged();
                                        wrapper.notifyDataSetChanged();
                                    }
                                }).show();
            }
        });

        wrapper.addHeaderView(header.getRoot());

        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setAdapter(wrapper);
    }

    /**
     * Allocates one money type of a house and returns true only when no ticket was left to draw
     * from, so the caller stops. If the house has an amount row, only headerMoney minus
     * allocateMoney is allocated, and only when headerMoney is positive and greater. For example,
     * commission 500 with 200 already saved allocates 300. Without that row, the whole positive
     * headerMoney is allocated. In both cases it returns false even when nothing was allocated.
     */
    private boolean allocateMoneyCheck(ViewAddOpenTicketAmountDistributionHouseBean headerBean,
                                       String headerMoney,
                                       ViewAddOpenTicketAmountDistributionAmountBean allocatedMoney,
                                       String allocateMoney,
                                       String type) {
        if (waitAllocateTickets.size() != 0) {
            if (allocatedMoney != null) {
                // A Func.compareTo result of 1 is read as the first amount being greater.
                if (Func.compareTo(headerMoney, "0") == 1 &&
                        Func.compareTo(headerMoney, allocateMoney) == 1) {
                    //需要额外分配
                    allocateMoney(headerBean, waitAllocateTickets,
                            Func.calculationSubtract(headerMoney,
                                    allocateMoney).toPlainString(),
                            type);
                }
            } else {
                if (Func.compareTo(headerMoney, "0") == 1) {
                    allocateMoney(headerBean, waitAllocateTickets,
                            headerMoney, type);
                }
            }

            return false;
        }

        return true;
    }

    /**
     * Spends allocatedMoney from the pending tickets in list order and appends one ticket row to
     * the house per ticket touched. For example, needing 300 with ticket A at 200 and ticket B at
     * 500: A gives 200 and is removed, leaving 100; then B gives 100, keeps 400 surplus and stays
     * for the next money type.
     */
    private void allocateMoney(ViewAddOpenTicketAmountDistributionHouseBean headerBean,
                               ArrayList<ViewAddOpenTicketInfoBean> waitAllocateTickets,
                               String allocatedMoney,
                               String type) {
        // The waitAllocateTickets parameter hides the field; the caller passes the field itself,
        // so removals here shrink the shared list.
        Iterator<ViewAddOpenTicketInfoBean> iterator =
                waitAllocateTickets.iterator();

        while (iterator.hasNext()) {
            ViewAddOpenTicketInfoBean infoBean = iterator.next();

            ViewAddOpenTicketAmountDistributionTicketItemBean allocateTicketsBean = ViewAddOpenTicketAmountDistributionTicketItemBean.create();
            // The row is added before the comparison, so every loop turn leaves exactly one new
            // row in the house's childs.
            headerBean.getChilds().add(allocateTicketsBean);

            int result = Func.compareTo(infoBean.getSurplusMoney(), allocatedMoney);

            // The ticket holds more than is needed: it pays the whole amount, keeps the difference
            // as surplus, and the loop ends.
            if (result == 1) {
                //剩余金额大
                infoBean.setSurplusMoney(Func.calculationSubtract(infoBean.getSurplusMoney(),
                        allocatedMoney).toPlainString());

                SaleTicketApplyBean.ItemsBean originalData = headerBean.getOriginalData();

                allocateTicketsBean.setNum(infoBean.getTicketNum());
                allocateTicketsBean.setRealNum(infoBean.getRealTicketNum());
                allocateTicketsBean.setApplyId(originalData.getApplyId());
                allocateTicketsBean.setApplyItemId(originalData.getId());
                // An empty string is stored when the item has no commission object.
                allocateTicketsBean.setCommissionId(originalData.getCommission() == null ? "" : originalData.getCommission().getId());
                allocateTicketsBean.setMoney(allocatedMoney);
                allocateTicketsBean.setType(type);

                break;
            } else if (result == 0) {
                SaleTicketApplyBean.ItemsBean originalData = headerBean.getOriginalData();

                allocateTicketsBean.setNum(infoBean.getTicketNum());
                allocateTicketsBean.setRealNum(infoBean.getRealTicketNum());
                allocateTicketsBean.setApplyId(originalData.getApplyId());
                allocateTicketsBean.setApplyItemId(originalData.getId());
                allocateTicketsBean.setCommissionId(originalData.getCommission() == null ? "" : originalData.getCommission().getId());
                allocateTicketsBean.setMoney(allocatedMoney);
                allocateTicketsBean.setType(type);

                infoBean.setSurplusMoney("0");

                iterator.remove();

                break;
            } else {
                // The ticket holds less than is needed: it pays all its surplus, and the rest is
                // carried to the next ticket.
                allocatedMoney = Func.calculationSubtract(allocatedMoney,
                        infoBean.getSurplusMoney()).toPlainString();

                SaleTicketApplyBean.ItemsBean originalData = headerBean.getOriginalData();

                allocateTicketsBean.setNum(infoBean.getTicketNum());
                allocateTicketsBean.setRealNum(infoBean.getRealTicketNum());
                allocateTicketsBean.setApplyId(originalData.getApplyId());
                allocateTicketsBean.setApplyItemId(originalData.getId());
                allocateTicketsBean.setCommissionId(originalData.getCommission() == null ? "" : originalData.getCommission().getId());
                allocateTicketsBean.setMoney(infoBean.getSurplusMoney());
                allocateTicketsBean.setType(type);

                infoBean.setSurplusMoney("0");

                iterator.remove();

                // Stops when nothing remains. If the tickets run out first, the loop simply ends
                // with the rest unallocated.
                if (Func.compareTo(allocatedMoney, "0") == 0) {
                    break;
                }
            }
        }
    }

    /**
     * Builds the whole row list from server data: saved ticket rows are grouped by apply item,
     * then each item gets a house row followed by its saved summary and ticket rows, all flagged
     * allocated.
     */
    public void bindData(ResultAddOpenTicketInitDataBean initDataBean) {
        //头部赋值
        header.bingData(initDataBean);

        ArrayMap<String, ArrayList<ResultAddOpenTicketInitDataBean.TicketListBean>> ticketListMap = null;

        //预分配数量
        List<ResultAddOpenTicketInitDataBean.TicketListBean> ticketList =
                initDataBean.getData().getTicketList();

        // Groups saved ticket rows by their applyItemId, keeping their order within each group;
        // without saved rows the map stays null and no saved rows are added.
        if (ticketList != null && ticketList.size() > 0) {
            ticketListMap = new ArrayMap<>();

            for (ResultAddOpenTicketInitDataBean.TicketListBean ticketListBean : ticketList) {
                ArrayList<ResultAddOpenTicketInitDataBean.TicketListBean> ticketListBeans =
                        ticketListMap.get(ticketListBean.getApplyItemId());

                if (ticketListBeans == null) {
                    ticketListBeans = new ArrayList<>();
                    ticketListMap.put(ticketListBean.getApplyItemId(), ticketListBeans);
                }

                ticketListBeans.add(ticketListBean);
            }
        }

        //列表数据赋值
        SaleTicketApplyBean saleTicketApply = initDataBean.getData().getSaleTicketApply();

        // With no application or no items, the list is emptied and the method returns; the
        // new-ticket map is left unchanged.
        if (saleTicketApply == null || saleTicketApply.getItems() == null) {
            adapter.clearDataAndRefresh();
            wrapper.notifyDataSetChanged();

            return;
        }

        ArrayList<SimpleBaseListBean> adapterDatas = new ArrayList<>();
        List<SaleTicketApplyBean.ItemsBean> items = saleTicketApply.getItems();

        // Each row is added both to adapterDatas and to the house's childs, so the flat list reads
        // house, summary, then ticket rows.
        for (SaleTicketApplyBean.ItemsBean item : items) {
            ViewAddOpenTicketAmountDistributionHouseBean headerBean = ViewAddOpenTicketAmountDistributionHouseBean.create();
            adapterDatas.add(headerBean);

            headerBean.setHouseNum(item.getHouseNo());
            headerBean.setCommissionMoney(item.getCommissionMoney());
            headerBean.setPremiumMoney(item.getPremiumMoney());
            headerBean.setServeMoney(item.getServeMoney());
            headerBean.setOriginalData(item);

            //预分配
            if (ticketListMap != null) {
                // Saved ticket rows are matched to the item whose id equals their applyItemId.
                ArrayList<ResultAddOpenTicketInitDataBean.TicketListBean> ticketListBeans =
                        ticketListMap.get(item.getId());

                if (ticketListBeans != null && ticketListBeans.size() > 0) {
                    //预分配Header
                    ViewAddOpenTicketAmountDistributionAmountBean allocatedMoneyHeader = ViewAddOpenTicketAmountDistributionAmountBean.create();
                    headerBean.getChilds().add(allocatedMoneyHeader);

                    adapterDatas.add(allocatedMoneyHeader);

                    //是已经分配了的
                    allocatedMoneyHeader.setAllocated(true);

                    for (ResultAddOpenTicketInitDataBean.TicketListBean ticketListBean :
                            ticketListBeans) {
                        // Same type rule as auto allocation: "2" is commission, "4" is service
                        // fee, anything else is premium.
                        if ("2".equals(ticketListBean.getType())) {
                            //佣金
                            allocatedMoneyHeader.setCommissionMoney(Func.calculationAdd(allocatedMoneyHeader.getCommissionMoney(),
                                    ticketListBean.getMoney()).toPlainString());
                        } else if ("4".equals(ticketListBean.getType())) {
                            //服务费
                            allocatedMoneyHeader.setServeMoney(Func.calculationAdd(allocatedMoneyHeader.getServeMoney(),
                                    ticketListBean.getMoney()).toPlainString());
                        } else {
                            allocatedMoneyHeader.setPremiumMoney(Func.calculationAdd(allocatedMoneyHeader.getPremiumMoney(),
                                    ticketListBean.getMoney()).toPlainString());
                        }

                        ViewAddOpenTicketAmountDistributionTicketItemBean allocatedItemBean = ViewAddOpenTicketAmountDistributionTicketItemBean.create();
                        headerBean.getChilds().add(allocatedItemBean);

                        adapterDatas.add(allocatedItemBean);

                        //是已经分配了的
                        allocatedItemBean.setAllocated(true);
                        allocatedItemBean.setApplyId(ticketListBean.getApplyId());

                        allocatedItemBean.setId(ticketListBean.getId());
                        allocatedItemBean.setApplyItemId(ticketListBean.getApplyItemId());
                        allocatedItemBean.setCommissionId(ticketListBean.getCommission() == null ? "" : ticketListBean.getCommission().getId());
                        allocatedItemBean.setMoney(ticketListBean.getMoney());
                        // oldMoney keeps the loaded amount next to money, which the row may later
                        // change.
                        allocatedItemBean.setOldMoney(ticketListBean.getMoney());
                        allocatedItemBean.setType(ticketListBean.getType());
                        allocatedItemBean.setNum(ticketListBean.getNum());
                        allocatedItemBean.setReceiveTime(ticketListBean.getReceiveTime());
                        allocatedItemBean.setPhoto(ticketListBean.getPhoto());
                    }
                }
            }

            // Sets the finish state. A zero house total is finished at once. A summary equal to
            // the total is also finished. Otherwise the percent is the summary total times 100
            // divided by the total, so 250 of 1000 gives 25. No percent is set when the house has
            // no summary.
            ViewAddOpenTicketAmountDistributionAmountBean allocatedMoney = headerBean.getAllocatedMoney();

            if (Func.compareTo(headerBean.getAllMoney(), "0") == 0) {
                headerBean.setHasAllocatedFinish(true);
                continue;
            }

            if (allocatedMoney != null) {
                int compareTo = Func.compareTo(allocatedMoney.getAllMoney(),
                        headerBean.getAllMoney());

                if (compareTo == 0) {
                    headerBean.setHasAllocatedFinish(true);
                } else {
                    headerBean.setAllocatedPercent(Func.calculationDivide(Func.calculationMultiply(allocatedMoney.getAllMoney(), "100").toPlainString(),
                            headerBean.getAllMoney()).toPlainString());
                }
            }
        }

        //刷新适配器
        adapter.setDataAndRefresh(adapterDatas);
        wrapper.notifyDataSetChanged();
    }

    /**
     * Allows submission only when the total money of all new tickets equals the total of all
     * unsaved ticket rows. For example, tickets of 300 and 200 against new rows of 300 and 150
     * compare 500 with 450, show a toast and return false. Saved rows are not counted.
     */
    @Override
    public boolean checkCondition() {
        ArrayList<String> openMoney = new ArrayList<>();
        ArrayList<String> allocateMoney = new ArrayList<>();

        for (ViewAddOpenTicketInfoBean infoBean : addOpenTicketMap.values()) {
            openMoney.add(infoBean.getTicketMoney());
        }

        for (Object data : adapter.getData()) {
            if (data instanceof ViewAddOpenTicketAmountDistributionTicketItemBean) {
                ViewAddOpenTicketAmountDistributionTicketItemBean itemBean =
                        (ViewAddOpenTicketAmountDistributionTicketItemBean) data;

                if (!itemBean.isAllocated()) {
                    allocateMoney.add(itemBean.getMoney());
                }
            }
        }

        if (Func.compareTo(Func.calculationAdd(openMoney).toPlainString(),
                Func.calculationAdd(allocateMoney).toPlainString()) != 0) {
            //金额不等-----> 无法提交
            ToastUtil.showToast("新增票单金额总计与本次分配金额总计不一致");

            return false;
        }

        return true;
    }

    /**
     * Replaces the new tickets and resets each surplus to its full ticket money. Rows already in
     * the list are not changed here, so rows made from earlier tickets stay until they are
     * removed. Must run after onLayoutBefore, which creates the map.
     */
    public void setAddOpenTicketInfoBeans(ArrayList<ViewAddOpenTicketInfoBean> addOpenTicketInfoBeans) {
        addOpenTicketMap.clear();

        for (ViewAddOpenTicketInfoBean infoBean : addOpenTicketInfoBeans) {
            infoBean.setSurplusMoney(infoBean.getTicketMoney());

            // The key is the real ticket number, which removal later uses to find the ticket and
            // give its money back.
            addOpenTicketMap.put(infoBean.getRealTicketNum(), infoBean);
        }
    }

    /**
     * Runs on the main thread. It either removes a house's unsaved allocation after confirmation,
     * or opens the edit amount holder for that house.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final HandleAddOpenTicketHeaderClickActionEvent event) {
        if (event.isRemoveAllocate()) {
            //移除已经分配的数据
            new ConfirmDialog(_activity)
                    .render("是否移除该项目的本次金额分配",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Unsaved ticket rows give their money back to the matching
                                    // ticket's surplus and leave both lists; unsaved summary rows
                                    // just leave. Saved rows stay.
                                    ArrayList<SimpleBaseListBean> childs = event.getItem().getChilds();

                                    Iterator<SimpleBaseListBean> iterator = childs.iterator();

                                    while (iterator.hasNext()) {
                                        SimpleBaseListBean next = iterator.next();

                                        if (next instanceof ViewAddOpenTicketAmountDistributionTicketItemBean) {
                                            ViewAddOpenTicketAmountDistributionTicketItemBean itemBean = (ViewAddOpenTicketAmountDistributionTicketItemBean) next;

                                            if (!itemBean.isAllocated()) {
                                                ViewAddOpenTicketInfoBean infoBean = addOpenTicketMap.get(itemBean.getRealNum());

                                                // If the row's real number matches no current
                                                // ticket, no money is returned, but the row is still
                                                // removed.
                                                if (infoBean != null) {
                                                    infoBean.setSurplusMoney(Func.calculationAdd(infoBean.getSurplusMoney(),
                                                            itemBean.getMoney()).toPlainString());
                                                }

                                                adapter.getData().remove(itemBean);

                                                iterator.remove();
                                            }
                                        } else if (next instanceof ViewAddOpenTicketAmountDistributionAmountBean) {
                                            if (!((ViewAddOpenTicketAmountDistributionAmountBean) next).isAllocated()) {
                                                adapter.getData().remove(next);

                                                iterator.remove();
                                            }
                                        }
                                    }

                                    adapter.notifyDataSetChanged();
                                    wrapper.notifyDataSetChanged();
                                }
                            })
                    .show();
        } else {
            //金额分配
            if (editAmountHolder != null) {
                editAmountHolder.setHeaderData(event.getItem());
                editAmountHolder.setAddOpenTicketData(addOpenTicketMap);
                editAmountHolder.show();
            }
        }
    }

    /**
     * Removes every unsaved row from the list and from its house, like the first pass of auto
     * allocation, but keeps houses and saved rows in place. Ticket surplus values are left as they
     * are.
     */
    public void removeAllAllocateData() {
        Iterator<Object> iterator = adapter.getData().iterator();
        ViewAddOpenTicketAmountDistributionHouseBean houseBean = null;

        while (iterator.hasNext()) {
            Object next = iterator.next();

            // The last house seen owns the rows that follow it, because children always come right
            // after their house in the flat list.
            if (next instanceof ViewAddOpenTicketAmountDistributionHouseBean) {
                houseBean = (ViewAddOpenTicketAmountDistributionHouseBean) next;
            } else {
                if (next instanceof ViewAddOpenTicketAmountDistributionTicketItemBean) {
                    if (!((ViewAddOpenTicketAmountDistributionTicketItemBean) next).isAllocated()) {
                        iterator.remove();

                        if (houseBean != null) {
                            houseBean.getChilds().remove(next);
                        }
                    }
                } else if (next instanceof ViewAddOpenTicketAmountDistributionAmountBean) {
                    if (!((ViewAddOpenTicketAmountDistributionAmountBean) next).isAllocated()) {
                        iterator.remove();

                        if (houseBean != null) {
                            houseBean.getChilds().remove(next);
                        }
                    }
                }
            }
        }

        adapter.notifyDataSetChanged();
        wrapper.notifyDataSetChanged();
    }

    /**
     * Keeps the edit holder and, on its confirm, swaps the house's children in the flat list for
     * its current childs.
     */
    public void bindEditAmountHolder(AddOpenTicketEditAmountHolder holder) {
        editAmountHolder = holder;

        editAmountHolder.setConfirmListener(new AddOpenTicketEditAmountHolder.OnAddOpenTicketEditConfirmListener() {
            @Override
            public void onAddOpenTicketEditConfirm(ViewAddOpenTicketAmountDistributionHouseBean headerData) {
                ToastUtil.showToast("分配成功");

                // The house's old children are removed first, and the current childs are then
                // inserted right after the house. If the house is not in the list, index stays -1,
                // so the childs are inserted at the head of the list.
                int index = adapter.getData().indexOf(headerData);

                if (index != -1) {
                    adapter.getData().removeAll(headerData.getChilds());
                }

                adapter.getData().addAll(index + 1, headerData.getChilds());

                adapter.notifyDataSetChanged();
                wrapper.notifyDataSetChanged();
            }
        });

    }

    /**
     * Exposes the adapter's row list, the same list that the methods above edit through
     * adapter.getData().
     */
    public List<Object> getAdapterData() {
        return adapter.getData();
    }
}
