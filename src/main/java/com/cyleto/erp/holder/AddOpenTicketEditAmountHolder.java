/*
 * Drives a slide-up panel in which the user splits a house's remaining commission, premium and
 * service fee across open tickets. onLayoutAfter builds the list adapter, wraps it with a header
 * row and hides the panel. setAddOpenTicketData fills one row per ticket, and setHeaderData fills
 * the header and the adapter's shared other-data with the amounts still to allocate. show reveals
 * the panel. On confirm, checkCondition validates the edited rows against those remainders. The
 * rows are then turned into child items of the house bean, each ticket's surplus is reduced, a
 * summary amount bean is inserted and the listener receives the updated house. setHeaderData must
 * be called before confirm, because confirm reads headerData.
 */
package com.cyleto.erp.holder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.HeaderAndFooterWrapper;
import com.cyleto.erp.base.SimpleBaseListBean;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.SaleTicketApplyBean;
import com.cyleto.erp.bean.ViewAddOpenTicketAmountDistributionAmountBean;
import com.cyleto.erp.bean.ViewAddOpenTicketAmountDistributionHouseBean;
import com.cyleto.erp.bean.ViewAddOpenTicketAmountDistributionTicketItemBean;
import com.cyleto.erp.bean.ViewAddOpenTicketEditAmountBean;
import com.cyleto.erp.bean.ViewAddOpenTicketEditAmountOtherData;
import com.cyleto.erp.bean.ViewAddOpenTicketInfoBean;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.anim.interpolator.ViscousFluidInterpolator;
import com.cyleto.erp.wrapper.AddOpenTicketEditAmountWrapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class AddOpenTicketEditAmountHolder extends BaseHolder {

    @BindView(R.id.dim)
    View dim;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds the ViewAddOpenTicketEditAmountBean rows and the other-data object that the header
     * writes and checkCondition reads.
     */
    private SimpleBaseRecyclerAdapter adapter;
    /**
     * Adds the header as an extra list row, so data changes notify both the adapter and this
     * wrapper.
     */
    private HeaderAndFooterWrapper wrapper;
    private AddOpenTicketEditAmountHeader header;
    private OnAddOpenTicketEditConfirmListener confirmListener;
    /**
     * Kept so that confirm can deduct each row's allocated amount from that ticket's surplus.
     */
    private LinkedHashMap<String, ViewAddOpenTicketInfoBean> addOpenTicketData;
    /**
     * The house being edited. Confirm appends child items to it and passes it to the listener.
     */
    private ViewAddOpenTicketAmountDistributionHouseBean headerData;

    public AddOpenTicketEditAmountHolder(Context context) {
        super(context);
    }

    public AddOpenTicketEditAmountHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_add_open_ticket_edit_amount;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Rows are rendered by AddOpenTicketEditAmountWrapper, and data starts out null until
        // setAddOpenTicketData fills it.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, AddOpenTicketEditAmountWrapper.class);
        // This single other-data instance is shared: the header writes the remainders into it and
        // the validation compares row input against it.
        adapter.setOtherData(new ViewAddOpenTicketEditAmountOtherData());
        wrapper = new HeaderAndFooterWrapper(adapter);
        header = new AddOpenTicketEditAmountHeader(_activity);
        wrapper.addHeaderView(header.getRoot());
        recyclerView.setAdapter(wrapper);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        // The panel starts hidden. The hide animation sets the root to GONE when it ends.
        hide();
    }

    public void setConfirmListener(OnAddOpenTicketEditConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void show() {
        // The root becomes visible at animation start, so the 450 ms dim fade-in and the list
        // sliding back to translationY 0 are both seen.
        dim.animate().setInterpolator(new ViscousFluidInterpolator()).setDuration(450).alpha(1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                getRoot().setVisibility(View.VISIBLE);
            }
        }).start();
        recyclerView.animate().setInterpolator(new ViscousFluidInterpolator()).setDuration(450).translationY(0).start();
    }

    private void hide() {
        dim.animate().setInterpolator(new ViscousFluidInterpolator()).setDuration(450).alpha(0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                getRoot().setVisibility(View.GONE);
            }
        }).start();
        // The list slides down by its own height, moving it out of view while the dim fades out.
        recyclerView.animate().setInterpolator(new ViscousFluidInterpolator()).setDuration(450).translationY(recyclerView.getHeight()).start();
    }

    /**
     * Checks only rows flagged as edited, and stops at the first broken rule. A row total of 0, a
     * total above the ticket's surplus, or any single fee above its remainder fails. For example,
     * remaining commission "100" against a row's "150" gives compareTo == -1 and is rejected. Any
     * failure shows a dialog and returns false.
     */
    public boolean checkCondition() {
        boolean result = true;
        String tip = null;
        ViewAddOpenTicketEditAmountOtherData otherData = (ViewAddOpenTicketEditAmountOtherData) adapter.getOtherData();
        ArrayList<String> allCommissionMoney = new ArrayList<>();
        ArrayList<String> allPremiumMoney = new ArrayList<>();
        ArrayList<String> allServeMoney = new ArrayList<>();
        for (Object obj : adapter.getData()) {
            ViewAddOpenTicketEditAmountBean bean = (ViewAddOpenTicketEditAmountBean) obj;
            if (!bean.isEdit()) continue;
            String allMoney = bean.getAllMoney();
            if (Func.compareTo(allMoney, "0") == 0) {
                tip = "票单".concat(StrOperateUtils.handleEmptyData(bean.getTicketNum(), "")).concat("的分配金额不能为0");
                break;
            }
            if (Func.compareTo(bean.getSurplusMoney(), allMoney) == -1) {
                tip = "票单".concat(StrOperateUtils.handleEmptyData(bean.getTicketNum(), "")).concat("的分配金额不能大于可分配金额");
                break;
            }
            if (!TextUtils.isEmpty(bean.getCommissionMoney())) {
                if (Func.compareTo(otherData.getCommissionMoney(), bean.getCommissionMoney()) == -1) {
                    tip = "票单".concat(StrOperateUtils.handleEmptyData(bean.getTicketNum(), "")).concat("的佣金分配不能大于当前需分配的佣金");
                    break;
                }
            }
            if (!TextUtils.isEmpty(bean.getPremiumMoney())) {
                if (Func.compareTo(otherData.getPremiumMoney(), bean.getPremiumMoney()) == -1) {
                    tip = "票单".concat(StrOperateUtils.handleEmptyData(bean.getTicketNum(), "")).concat("的奖金分配不能大于当前需分配的奖金");
                    break;
                }
            }
            if (!TextUtils.isEmpty(bean.getServeMoney())) {
                if (Func.compareTo(otherData.getServeMoney(), bean.getServeMoney()) == -1) {
                    tip = "票单".concat(StrOperateUtils.handleEmptyData(bean.getTicketNum(), "")).concat("的服务费分配不能大于当前需分配的服务费");
                    break;
                }
            }
            // Only rows that pass every check reach here, and their non-empty fees are collected
            // for the overall sum.
            if (!TextUtils.isEmpty(bean.getCommissionMoney())) {
                allCommissionMoney.add(bean.getCommissionMoney());
            }
            if (!TextUtils.isEmpty(bean.getPremiumMoney())) {
                allPremiumMoney.add(bean.getPremiumMoney());
            }
            if (!TextUtils.isEmpty(bean.getServeMoney())) {
                allServeMoney.add(bean.getServeMoney());
            }
        }
        if (TextUtils.isEmpty(tip)) {
            // If no edited row entered any fee, the message asks for at least one ticket to be
            // filled.
            if (allCommissionMoney.size() == 0 && allPremiumMoney.size() == 0 && allServeMoney.size() == 0) {
                tip = "至少选择一条票单进行填写";
            } else if (Func.compareTo(Func.calculationAdd(Func.calculationAdd(allCommissionMoney).toPlainString(), Func.calculationAdd(allPremiumMoney).toPlainString(), Func.calculationAdd(allServeMoney).toPlainString()).toPlainString(), otherData.getAllMoney()) == 1) {
                tip = "当前分配的总金额不能大于当前需分配的金额";
            }
        }
        if (!TextUtils.isEmpty(tip)) {
            // The dialog only informs the user. Its button handler does nothing.
            new ConfirmDialog(_activity).render(tip, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }).show();
            result = false;
        }
        return result;
    }

    public void setAddOpenTicketData(LinkedHashMap<String, ViewAddOpenTicketInfoBean> addOpenTicketData) {
        this.addOpenTicketData = addOpenTicketData;
        // Rows are rebuilt in the map's insertion order, copying the ticket number, real number
        // and surplus into fresh edit beans.
        adapter.getData().clear();
        for (ViewAddOpenTicketInfoBean bean : addOpenTicketData.values()) {
            ViewAddOpenTicketEditAmountBean editAmountBean = new ViewAddOpenTicketEditAmountBean();
            editAmountBean.setTicketNum(bean.getTicketNum());
            editAmountBean.setRealTicketNum(bean.getRealTicketNum());
            editAmountBean.setSurplusMoney(bean.getSurplusMoney());
            adapter.getData().add(editAmountBean);
        }
        adapter.notifyDataSetChanged();
        // The wrapper is notified as well, because it shifts row positions by the header.
        wrapper.notifyDataSetChanged();
    }

    public void setHeaderData(ViewAddOpenTicketAmountDistributionHouseBean headerData) {
        this.headerData = headerData;
        // The header recomputes the remainders into the shared other-data that checkCondition
        // later compares against.
        header.setHeaderData(headerData, (ViewAddOpenTicketEditAmountOtherData) adapter.getOtherData());
        tvTitle.setText(headerData.getHouseNum());
    }

    @OnClick({R.id.dim, R.id.tvCancel, R.id.tvConfirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dim:
            case R.id.tvCancel:
                // Tapping the dim area or cancel closes the panel without changing any data.
                hide();
                break;
            case R.id.tvConfirm:
                if (checkCondition()) {
                    // Each edited row yields up to three child items, one per fee above zero.
                    // Commission is type "2", premium "3" and service fee "4". Each item carries
                    // the apply ids from the house's original data, with an empty commission id
                    // when there is none.
                    for (Object obj : adapter.getData()) {
                        ViewAddOpenTicketEditAmountBean bean = (ViewAddOpenTicketEditAmountBean) obj;
                        if (!bean.isEdit()) continue;
                        if (Func.compareTo(bean.getCommissionMoney(), "0") == 1) {
                            ViewAddOpenTicketAmountDistributionTicketItemBean itemBean = ViewAddOpenTicketAmountDistributionTicketItemBean.create();
                            headerData.getChilds().add(itemBean);//子节点
                            SaleTicketApplyBean.ItemsBean itemBean1 = headerData.getOriginalData();
                            itemBean.setNum(bean.getTicketNum());
                            itemBean.setRealNum(bean.getRealTicketNum());
                            itemBean.setApplyId(itemBean1.getApplyId());
                            itemBean.setApplyItemId(itemBean1.getId());
                            itemBean.setCommissionId(itemBean1.getCommission() == null ? "" : itemBean1.getCommission().getId());
                            itemBean.setMoney(bean.getCommissionMoney());
                            itemBean.setType("2");
                        }
                        if (Func.compareTo(bean.getPremiumMoney(), "0") == 1) {
                            ViewAddOpenTicketAmountDistributionTicketItemBean itemBean = ViewAddOpenTicketAmountDistributionTicketItemBean.create();
                            headerData.getChilds().add(itemBean);//子节点
                            SaleTicketApplyBean.ItemsBean itemBean1 = headerData.getOriginalData();
                            itemBean.setNum(bean.getTicketNum());
                            itemBean.setRealNum(bean.getRealTicketNum());
                            itemBean.setApplyId(itemBean1.getApplyId());
                            itemBean.setApplyItemId(itemBean1.getId());
                            itemBean.setCommissionId(itemBean1.getCommission() == null ? "" : itemBean1.getCommission().getId());
                            itemBean.setMoney(bean.getPremiumMoney());
                            itemBean.setType("3");
                        }
                        if (Func.compareTo(bean.getServeMoney(), "0") == 1) {
                            ViewAddOpenTicketAmountDistributionTicketItemBean itemBean = ViewAddOpenTicketAmountDistributionTicketItemBean.create();
                            headerData.getChilds().add(itemBean);//子节点
                            SaleTicketApplyBean.ItemsBean itemBean1 = headerData.getOriginalData();
                            itemBean.setNum(bean.getTicketNum());
                            itemBean.setRealNum(bean.getRealTicketNum());
                            itemBean.setApplyId(itemBean1.getApplyId());
                            itemBean.setApplyItemId(itemBean1.getId());
                            itemBean.setCommissionId(itemBean1.getCommission() == null ? "" : itemBean1.getCommission().getId());
                            itemBean.setMoney(bean.getServeMoney());
                            itemBean.setType("4");
                        }
                        // The map must have the row's real ticket number as a key. The surplus is
                        // then reduced by the row total, e.g. 500 − 170 leaves "330".
                        ViewAddOpenTicketInfoBean addOpenTicketInfoBean = addOpenTicketData.get(bean.getRealTicketNum());
                        addOpenTicketInfoBean.setSurplusMoney(Func.calculationSubtract(addOpenTicketInfoBean.getSurplusMoney(), bean.getAllMoney()).toPlainString());
                    }
                    // Unallocated ticket items are summed by type into one amount bean, with any
                    // type other than "2" or "4" counted as premium. The bean is inserted before
                    // the first such item. For example, children [allocated, commission 50,
                    // premium 20] get a bean of commission 50 and premium 20 at index 1.
                    ViewAddOpenTicketAmountDistributionAmountBean tempAmountBean = null;
                    int tempIndex = -1;
                    ArrayList<SimpleBaseListBean> childs = headerData.getChilds();
                    if (childs.size() > 0) {
                        for (SimpleBaseListBean bean : childs) {
                            if (!(bean instanceof ViewAddOpenTicketAmountDistributionTicketItemBean)) continue;
                            ViewAddOpenTicketAmountDistributionTicketItemBean ticketItemBean = (ViewAddOpenTicketAmountDistributionTicketItemBean) bean;
                            if (ticketItemBean.isAllocated()) continue;
                            if (tempAmountBean == null) {
                                tempIndex = childs.indexOf(bean);
                                tempAmountBean = ViewAddOpenTicketAmountDistributionAmountBean.create();//子节点
                            }
                            if ("2".equals(ticketItemBean.getType())) {
                                tempAmountBean.setCommissionMoney(Func.calculationAdd(tempAmountBean.getCommissionMoney(), ticketItemBean.getMoney()).toPlainString());
                            } else if ("4".equals(ticketItemBean.getType())) {
                                tempAmountBean.setServeMoney(Func.calculationAdd(tempAmountBean.getServeMoney(), ticketItemBean.getMoney()).toPlainString());
                            } else {
                                tempAmountBean.setPremiumMoney(Func.calculationAdd(tempAmountBean.getPremiumMoney(), ticketItemBean.getMoney()).toPlainString());
                            }
                        }
                        if (tempAmountBean != null && tempIndex != -1) {
                            childs.add(tempIndex, tempAmountBean);
                        }
                    }
                    // The listener receives the same house bean, now holding the new children, and
                    // the panel then hides.
                    if (confirmListener != null) {
                        confirmListener.onAddOpenTicketEditConfirm(headerData);
                    }
                    hide();
                }
                break;
        }
    }

    /**
     * Callback fired once the confirmed amounts have been written into the house bean.
     */
    public interface OnAddOpenTicketEditConfirmListener {
        void onAddOpenTicketEditConfirm(ViewAddOpenTicketAmountDistributionHouseBean houseBean);
    }
}
