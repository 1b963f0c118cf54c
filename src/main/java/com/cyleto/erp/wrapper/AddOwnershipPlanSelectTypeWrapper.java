/*
 * Row where the user picks a payment type in an ownership plan list, and the type drives which
 * loan-detail rows follow it. The adapter's other data is an ArrayMap of DictTypeBean lists keyed
 * by name. onLayoutAfter keeps only the type values "0" to "3". When the type changes, a detail
 * row with view type 4 plus the type value is inserted or replaced right after this row. A
 * trailing row of view type 3 is also appended while fewer than three exist.
 */
package com.cyleto.erp.wrapper;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.SimpleOnSelectTypeItemListener;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ViewAddOwnershipPlanItemBean;
import com.cyleto.erp.bean.ViewOwnershipPlanLoanItemBean;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.view.comm.SelectTypeLayout;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class AddOwnershipPlanSelectTypeWrapper extends BaseRecyclerViewWrapper<ViewAddOwnershipPlanItemBean> {
    @BindView(R.id.stl)
    SelectTypeLayout stl;
    @BindView(R.id.tvType)
    TextView tvType;

    public AddOwnershipPlanSelectTypeWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public AddOwnershipPlanSelectTypeWrapper(SubBaseActivity _activity, ViewGroup root) {
        super(_activity, root);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_add_ownership_plan_select_type;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The iterator removes unwanted labels from the list held by the dictionary entry itself.
        DictTypeBean typeBean = (DictTypeBean) ((ArrayMap) adapter.getOtherData()).get("house_schemes_pay_type");
        if (typeBean != null) {
            Iterator<Label> it = typeBean.getData().iterator();
            List<String> list = Arrays.asList("0", "1", "2", "3");
            while (it.hasNext()) {
                Label label = it.next();
                if (!list.contains(label.value)) {
                    it.remove();
                }
            }
            stl.setData(typeBean.getData());
        }
    }

    @Override
    public void bindData(int position) {
        // A stored type is kept only if the next row is a detail row (view type above 3); on the
        // last row, or before a row of type 3 or less, it is cleared.
        ViewAddOwnershipPlanItemBean item = getItem(position);
        Label label = null;
        if (!TextUtils.isEmpty(item.getPayType())) {
            label = new Label();
            label.value = item.getPayType();
        }
        if (label != null) {
            if (position >= adapter.getData().size() - 1) {
                label = null;
                item.setPayType(null);
            } else {
                ViewAddOwnershipPlanItemBean nextItem = getItem(position + 1);
                if (nextItem.getViewType() <= 3) {
                    label = null;
                    item.setPayType(null);
                }
            }
        }
        stl.setSelectData(label, false);
        if (stl.getSelectData().size() > 0) {
            SelectTypeBean typeBean = stl.getSelectData().get(0);
            tvType.setText("(".concat(StrOperateUtils.handleEmptyData(typeBean.getTypeName(), "-")).concat(")"));
        } else {
            tvType.setText("");
        }
        // The listener is set again on each bind so that it captures this position's item and
        // position.
        stl.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
            @Override
            public void onSingleSelect(SelectTypeBean selectBean) {
                Label bean = (Label) selectBean;
                // Choosing the type already stored changes nothing.
                if (!bean.value.equals(item.getPayType())) {
                    tvType.setText("(".concat(StrOperateUtils.handleEmptyData(bean.label, "-")).concat(")"));
                    item.setPayType(bean.value);
                    ViewAddOwnershipPlanItemBean infoBean;
                    // Three cases follow: on the last row a detail row is appended; before a
                    // non-detail row one is inserted; next to a detail row of another type that
                    // row is swapped.
                    if (position >= adapter.getData().size() - 1) {
                        infoBean = createLoanInfoBean(bean);
                        adapter.getData().add(infoBean);
                    } else {
                        ViewAddOwnershipPlanItemBean nextItem = getItem(position + 1);
                        if (nextItem.getViewType() <= 3) {
                            infoBean = createLoanInfoBean(bean);
                            adapter.getData().add(position + 1, infoBean);
                        } else if (!bean.value.equals(String.valueOf(nextItem.getItemBean().getPayType()))) {
                            infoBean = createLoanInfoBean(bean);
                            Collections.replaceAll(adapter.getData(), nextItem, infoBean);
                        }
                    }
                    // If the list does not end in a type-3 row, type-3 rows are counted; with two
                    // of them, a third is appended, and with three none is added.
                    if (((ViewAddOwnershipPlanItemBean) adapter.getData().get(adapter.getData().size() - 1)).getViewType() != 3) {
                        int count = 0;
                        for (Object obj : adapter.getData()) {
                            ViewAddOwnershipPlanItemBean titleBean = (ViewAddOwnershipPlanItemBean) obj;
                            if (titleBean.getViewType() == 3) {
                                count++;
                            }
                        }
                        if (count < 3) {
                            ViewAddOwnershipPlanItemBean itemBean = ViewAddOwnershipPlanItemBean.create();
                            itemBean.setViewType(3);
                            adapter.getData().add(itemBean);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Builds a detail row whose view type is 4 plus the pay type, so "2" gives 6. The contract
     * price is taken from the last view-type-1 row and stays null if there is none. Down-payment
     * and repayment choices are then looked up by dictionary key: "1" and "3" share keys, "2" uses
     * another down-payment key, and "0" sets neither.
     */
    private ViewAddOwnershipPlanItemBean createLoanInfoBean(Label label) {
        ViewAddOwnershipPlanItemBean itemBean = ViewAddOwnershipPlanItemBean.create();
        itemBean.setViewType(4 + Func.toInt(label.value));
        ViewOwnershipPlanLoanItemBean planLoanItemBean = ViewOwnershipPlanLoanItemBean.create();
        itemBean.setItemBean(planLoanItemBean);
        planLoanItemBean.setPayType(Func.toInt(label.value));
        String contractDealPrice = null;
        for (Object o : adapter.getData()) {
            if (o instanceof ViewAddOwnershipPlanItemBean) {
                if (((ViewAddOwnershipPlanItemBean) o).getViewType() == 1) {
                    contractDealPrice = ((ViewAddOwnershipPlanItemBean) o).getBaseInfoBean().getContractDealPrice();
                }
            }
        }
        planLoanItemBean.setContractDealPrice(contractDealPrice);
        if ("1".equals(label.value) || "公积金贷款".equals(label.label)) {
            planLoanItemBean.setFirstPaymentData((DictTypeBean) ((ArrayMap) adapter.getOtherData()).get("house_schemes_down_pay"));
            planLoanItemBean.setRepayment((DictTypeBean) ((ArrayMap) adapter.getOtherData()).get("house_schemes_refund_type"));
        } else if ("3".equals(label.value) || "组合贷款".equals(label.label)) {
            planLoanItemBean.setFirstPaymentData((DictTypeBean) ((ArrayMap) adapter.getOtherData()).get("house_schemes_down_pay"));
            planLoanItemBean.setRepayment((DictTypeBean) ((ArrayMap) adapter.getOtherData()).get("house_schemes_refund_type"));
        } else if ("2".equals(label.value) || "商业贷款".equals(label.label)) {
            planLoanItemBean.setFirstPaymentData((DictTypeBean) ((ArrayMap) adapter.getOtherData()).get("house_schemes_down_pay_"));
            planLoanItemBean.setRepayment((DictTypeBean) ((ArrayMap) adapter.getOtherData()).get("house_schemes_refund_type"));
        }
        return itemBean;
    }
}
