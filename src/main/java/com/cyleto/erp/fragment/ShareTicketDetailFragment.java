/*
 * Shows a sales-ticket application as a list: each apply item becomes a title row carrying a
 * deal-info row, under a header that counts the deals. bindData builds those rows from the
 * application data. A RequestShareTicketItemDetailEvent queues its title and asks BusinessDao for
 * that item's ticket details. onApiSuccess and onApiFailure take the oldest queued title, so
 * replies are assumed to return in request order, and a successful reply groups the ticket entries
 * by number and inserts the resulting rows right after the title.
 */
package com.cyleto.erp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.HeaderAndFooterWrapper;
import com.cyleto.erp.base.SimpleBaseListBean;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.CommissionBean;
import com.cyleto.erp.bean.ResultOpenTicketDetailBean;
import com.cyleto.erp.bean.ResultShareTicketItemDetailBean;
import com.cyleto.erp.bean.SaleTicketApplyBean;
import com.cyleto.erp.bean.ViewShareTicketDetailHouseDealInfoBean;
import com.cyleto.erp.bean.ViewShareTicketDetailHouseTitleBean;
import com.cyleto.erp.bean.ViewShareTicketDetailTicketNumBean;
import com.cyleto.erp.bean.ViewShareTicketDetailTicketNumItemBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RequestShareTicketItemDetailEvent;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.wrapper.ShareTicketDetailHouseDealInfoWrapper;
import com.cyleto.erp.wrapper.ShareTicketDetailHouseTitleWrapper;
import com.cyleto.erp.wrapper.ShareTicketDetailTicketCommissionWrapper;
import com.cyleto.erp.wrapper.ShareTicketDetailTicketNumItemWrapper;
import com.cyleto.erp.wrapper.ShareTicketDetailTicketNumWrapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareTicketDetailFragment extends BaseFragment<ResultOpenTicketDetailBean.DataBean> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds the title, deal-info, ticket-number, commission and ticket-entry rows; bindData
     * replaces its data and onApiSuccess edits that data list in place.
     */
    private SimpleBaseRecyclerAdapter adapter;
    /**
     * Adds the deal-count header above the adapter's rows; this is what the RecyclerView shows, so
     * it must be notified too whenever the adapter's data changes.
     */
    private HeaderAndFooterWrapper<Object> wrapper;
    private BusinessDao dao;
    /**
     * Title whose detail was last requested or last answered; each event and each reply overwrites
     * it.
     */
    private ViewShareTicketDetailHouseTitleBean item;
    /**
     * Queue of titles with a detail request in flight: the event handler appends, and every
     * findByApplyItem reply or failure removes the head, which keeps later replies matched to
     * their own titles.
     */
    private final LinkedList<ViewShareTicketDetailHouseTitleBean> pendingItems = new LinkedList<>();
    /**
     * Header showing the number of title rows built by bindData.
     */
    private ListNumHolder numHolder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; without it no detail event reaches
        // onEventMainThread and no detail request is ever sent.
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        // Routes this DAO's replies to onApiSuccess and onApiFailure below.
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_share_ticket_detail;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, new int[]{0, 1, 2, 4, 5},
                ShareTicketDetailHouseTitleWrapper.class,
                ShareTicketDetailHouseDealInfoWrapper.class,
                ShareTicketDetailTicketNumWrapper.class,
                ShareTicketDetailTicketCommissionWrapper.class,
                ShareTicketDetailTicketNumItemWrapper.class);
        wrapper = new HeaderAndFooterWrapper<Object>(adapter);
        numHolder = new ListNumHolder(_activity);
        // The %s placeholder receives the count passed to setSize in bindData.
        numHolder.setNumTip("共%s套成交");
        int padding = TDevice.dpToPixel(8);
        int paddingLR = TDevice.dpToPixel(15);
        numHolder.setRootPadding(paddingLR, padding, paddingLR, padding);
        numHolder.setRootBackgroundColor(0xfff0f3f5);
        // The header lives in the wrapper, not in the adapter, so it stays first however the
        // adapter's data changes.
        wrapper.addHeaderView(numHolder.getRoot());
        recyclerView.setAdapter(wrapper);
    }

    @Override
    public void bindData(ResultOpenTicketDetailBean.DataBean data) {
        super.bindData(data);
        // A missing item list is replaced with an empty one, so the loop runs zero times and the
        // header shows 0.
        if (data.getSaleTicketApplyItemList() == null) {
            data.setSaleTicketApplyItemList(new ArrayList<ResultOpenTicketDetailBean.SaleTicketApplyItemListBean>());
        }
        SaleTicketApplyBean ticketApply = data.getSaleTicketApply();
        String orgName = "";
        // Every link in the chain may be null; an absent or empty sale unit name leaves orgName
        // empty.
        if (ticketApply != null && ticketApply.getSaleUnit() != null && !TextUtils.isEmpty(ticketApply.getSaleUnit().getName())) {
            orgName = ticketApply.getSaleUnit().getName();
        }
        // The slash is added only when there is a name, so a title reads "Unit/DealName" or just
        // "DealName".
        if (!TextUtils.isEmpty(orgName)) {
            orgName = orgName.concat("/");
        }
        ArrayList<ViewShareTicketDetailHouseTitleBean> temp = new ArrayList<>();
        for (ResultOpenTicketDetailBean.SaleTicketApplyItemListBean bean : data.getSaleTicketApplyItemList()) {
            ViewShareTicketDetailHouseTitleBean title = ViewShareTicketDetailHouseTitleBean.create();
            CommissionBean commission = bean.getCommission();
            String weakFullName = "";
            if (commission != null && commission.getDeal() != null && !TextUtils.isEmpty(commission.getDeal().getWeakFullName())) {
                weakFullName = commission.getDeal().getWeakFullName();
            }
            title.setTitle(orgName.concat(weakFullName));
            title.setApplyItemId(bean.getId());
            ViewShareTicketDetailHouseDealInfoBean info = ViewShareTicketDetailHouseDealInfoBean.create();
            // Without a deal the date is the empty string rather than null.
            String dealDate = commission != null && commission.getDeal() != null ? commission.getDeal().getDealDate() : "";
            info.setDealDate(dealDate);
            // The total sums the three amounts; above 10000 it is shown divided by 10000 with the
            // 万元 suffix, otherwise as is with 元. For example 8000 + 3000 + 500 = 11500 exceeds
            // 10000, so String.valueOf gives "11500.0", which is divided by 10000; 9000 stays
            // "9000元", and exactly 10000 also stays in 元 because the test is strictly greater.
            BigDecimal total = Func.calculationAdd(bean.getCommissionMoney(), bean.getPremiumMoney(), bean.getServeMoney());
            double value = total.doubleValue();
            if (value > 10000) {
                info.setTotalMoney(Func.calculationDivide(String.valueOf(value), "10000").toPlainString().concat("万元"));
            } else {
                info.setTotalMoney(total.toPlainString().concat("元"));
            }
            // Each part uses the same 10000 threshold on its own value; at or below it the raw
            // string is shown, with "0" passed to handleEmptyData as the fallback.
            if (Func.toDouble(bean.getCommissionMoney()) > 10000) {
                info.setCommissionMoney(Func.calculationDivide(bean.getCommissionMoney(), "10000").toPlainString().concat("万元"));
            } else {
                info.setCommissionMoney(StrOperateUtils.handleEmptyData(bean.getCommissionMoney(),"0").concat("元"));
            }
            if (Func.toDouble(bean.getPremiumMoney()) > 10000) {
                info.setPremiumMoney(Func.calculationDivide(bean.getPremiumMoney(), "10000").toPlainString().concat("万元"));
            } else {
                info.setPremiumMoney(StrOperateUtils.handleEmptyData(bean.getPremiumMoney(),"0").concat("元"));
            }
            if (Func.toDouble(bean.getServeMoney()) > 10000) {
                info.setServeMoney(Func.calculationDivide(bean.getServeMoney(), "10000").toPlainString().concat("万元"));
            } else {
                info.setServeMoney(StrOperateUtils.handleEmptyData(bean.getServeMoney(),"0").concat("元"));
            }
            // The deal-info row is kept in the title's own list, so onApiSuccess can remove and
            // reinsert it together with the ticket rows.
            title.getListBeans().add(info);
            temp.add(title);
        }
        numHolder.setSize(temp.size());
        // The list passed in holds only title beans; the rows in each title's list are spliced
        // into the adapter's data in onApiSuccess.
        adapter.setDataAndRefresh(temp);
        // The wrapper is refreshed as well so the header count and row positions update.
        wrapper.notifyDataSetChanged();
    }

    @Override
    public void onApiFailure(String api, String errorCode, String message, Exception e) {
        super.onApiFailure(api, errorCode, message, e);
        // Only the detail endpoint touches the queue; other endpoints are left to the base class.
        if ("/m/om/saleCommissionTicket/findByApplyItem".equals(api)) {
            // Dropping the head keeps the queue aligned with the remaining replies even though the
            // failed title gets no rows.
            pendingItems.poll();
            ToastUtil.showToast("获取详情失败，请稍后重试");
        }
    }

    /**
     * The reply is attached to item, the title of the oldest RequestShareTicketItemDetailEvent
     * still waiting for its reply. Replies are matched to requests in the order they were made.
     */
    @Override
    public void onApiSuccess(String api, String json) {
        super.onApiSuccess(api, json);
        if ("/m/om/saleCommissionTicket/findByApplyItem".equals(api)) {
            // The head of the queue is the title this reply belongs to; it is removed even when
            // the body cannot be parsed.
            item = pendingItems.poll();
            ResultShareTicketItemDetailBean bean = GsonUtil.toBean(json, ResultShareTicketItemDetailBean.class);
            if (bean != null) {
                // Marks the title as loaded and shown before its rows are built.
                item.setRequest(true);
                item.setHide(false);
                if (bean.getData() != null) {
                    // group the ticket entries by ticket number
                    HashMap<String, ArrayList<ResultShareTicketItemDetailBean.DataBean>> map = new HashMap<>();
                    for (ResultShareTicketItemDetailBean.DataBean dataBean : bean.getData()) {
                        // Entries without a number are grouped under the fallback key passed to
                        // handleEmptyData.
                        String num = StrOperateUtils.handleEmptyData(dataBean.getNum(), "");
                        ArrayList<ResultShareTicketItemDetailBean.DataBean> dataBeens = map.get(num);
                        if (dataBeens == null) {
                            dataBeens = new ArrayList<>();
                            map.put(num, dataBeens);
                        }
                        dataBeens.add(dataBean);
                    }
                    // Groups are added in the HashMap's iteration order, not the reply's order.
                    // Each group gets a ticket-number row followed by at most three summary rows:
                    // one for type "2", one for type "3" and one for every other type, each
                    // created from the first matching entry and then accumulating the money of
                    // later ones.
                    for (Map.Entry<String, ArrayList<ResultShareTicketItemDetailBean.DataBean>> entry : map.entrySet()) {
                        ViewShareTicketDetailTicketNumBean ticketNumBean = ViewShareTicketDetailTicketNumBean.create();
                        item.getListBeans().add(ticketNumBean);
                        // Collects the money of every entry in the group, whatever its type, for
                        // the group's share total.
                        ArrayList<String> moneys = new ArrayList<>();
                        ticketNumBean.setTicketNum(entry.getKey());
                        ViewShareTicketDetailTicketNumItemBean t1 = null;
                        ViewShareTicketDetailTicketNumItemBean t2 = null;
                        ViewShareTicketDetailTicketNumItemBean t3 = null;
                        for (ResultShareTicketItemDetailBean.DataBean dataBean : entry.getValue()) {
                            moneys.add(dataBean.getMoney());
                            if ("2".equals(dataBean.getType())) {
                                if (t1 == null) {
                                    t1 = ViewShareTicketDetailTicketNumItemBean.create();
                                    t1.setTicketType(dataBean.getType());
                                    t1.setTime(dataBean.getReceiveTime());
                                    t1.setMoney(dataBean.getMoney());
                                    item.getListBeans().add(t1);
                                } else {
                                    // Later entries of the same type keep the first entry's type
                                    // and receive time and only add to the money; for example 100
                                    // then 50 gives "150".
                                    t1.setMoney(Func.calculationAdd(t1.getMoney(), dataBean.getMoney()).toPlainString());
                                }
                            } else if ("3".equals(dataBean.getType())) {
                                if (t2 == null) {
                                    t2 = ViewShareTicketDetailTicketNumItemBean.create();
                                    t2.setTicketType(dataBean.getType());
                                    t2.setTime(dataBean.getReceiveTime());
                                    t2.setMoney(dataBean.getMoney());
                                    item.getListBeans().add(t2);
                                } else {
                                    t2.setMoney(Func.calculationAdd(t2.getMoney(), dataBean.getMoney()).toPlainString());
                                }
                            } else {
                                if (t3 == null) {
                                    t3 = ViewShareTicketDetailTicketNumItemBean.create();
                                    t3.setTicketType(dataBean.getType());
                                    t3.setTime(dataBean.getReceiveTime());
                                    t3.setMoney(dataBean.getMoney());
                                    item.getListBeans().add(t3);
                                } else {
                                    t3.setMoney(Func.calculationAdd(t3.getMoney(), dataBean.getMoney()).toPlainString());
                                }
                            }
                        }
                        // The group's share total is the sum of all its amounts, formatted by
                        // handleMoney.
                        ticketNumBean.setShareAccount(StrOperateUtils.handleMoney(Func.calculationAdd(moneys).toPlainString()));
                    }
                }
                // Removing the title's rows first means a repeated reply moves them instead of
                // leaving them in the list twice.
                for (SimpleBaseListBean b : item.getListBeans()) {
                    adapter.getData().remove(b);
                }
                // The rows go directly after the title; if the title is no longer in the adapter's
                // data they are not inserted.
                int index = adapter.getData().indexOf(item);
                if (index != -1) {
                    adapter.getData().addAll(index + 1, item.getListBeans());
                }
                adapter.notifyDataSetChanged();
                wrapper.notifyDataSetChanged();
            } else {
                ToastUtil.showToast("获取详情失败，请稍后重试");
            }
        }
    }

    /**
     * The title is queued before the request is sent, so replies find their titles in the same
     * order the requests were made.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RequestShareTicketItemDetailEvent event) {
        item = event.getItem();
        pendingItems.add(item);
        String id = item.getApplyItemId();
        dao.saleCommissionTicketFindByApplyItem(id);
    }


}
