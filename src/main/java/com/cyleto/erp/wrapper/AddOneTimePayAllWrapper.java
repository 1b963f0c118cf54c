/*
 * A one-time payment row takes a first payment in an EditText. It computes the balance as the
 * contract deal price minus that payment, and writes both back to the row bean's item bean.
 * Balance calculation runs from the text watcher and from bindData, which sets the field's text
 * and so also fires the watcher. A payment larger than the deal price is rejected and both values
 * are cleared. Delete removes this row and the row above it, and may append a row of view type 3.
 */
package com.cyleto.erp.wrapper;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewAddOwnershipPlanItemBean;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.CustomTextView;

import java.math.BigDecimal;

public class AddOneTimePayAllWrapper extends BaseRecyclerViewWrapper<ViewAddOwnershipPlanItemBean> {

    @BindView(R.id.etFirstPayment)
    EditText etFirstPayment;
    @BindView(R.id.tvBalance)
    CustomTextView tvBalance;
    @BindView(R.id.tvDelete)
    TextView tvDelete;

    private ViewAddOwnershipPlanItemBean item;

    public AddOneTimePayAllWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public AddOneTimePayAllWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_add_one_time_pay_all;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        etFirstPayment.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher reads the field itself and not the CharSequence argument, and it
                // uses the item last set by bindData.
                String firstPayment = etFirstPayment.getText().toString().trim();
                // Empty input clears the payment and balance in the bean and blanks the balance
                // text, without calling calculation.
                if (TextUtils.isEmpty(firstPayment)) {
                    tvBalance.setConcatText("");
                    item.getItemBean().setFirstPayment("");
                    item.getItemBean().setBalance("");
                } else {
                    // The calculation is skipped when the text equals the stored payment. This
                    // happens when bindData restores a stored value, and bindData then calls
                    // calculation(false) itself.
                    if (!firstPayment.equals(item.getItemBean().getFirstPayment())) {
                        calculation(true);
                    }
                }
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        // A null or empty stored payment is shown as an empty field.
        if (!TextUtils.isEmpty(item.getItemBean().getFirstPayment())) {
            etFirstPayment.setText(item.getItemBean().getFirstPayment());
        } else {
            etFirstPayment.setText("");
        }
        String firstPayment = etFirstPayment.getText().toString().trim();
        if (!TextUtils.isEmpty(firstPayment)) {
            calculation(false);
        }
    }

    /**
     * The balance is computed only when a deal price is present. With isShowTip true, an
     * over-limit payment shows a dialog and is cleared on dismiss. With false, it is cleared at
     * once.
     */
    private void calculation(boolean isShowTip) {
        String dealPrice = item.getItemBean().getContractDealPrice();
        if (!TextUtils.isEmpty(dealPrice)) {
            String firstPayment = etFirstPayment.getText().toString().trim();
            // This comparison uses doubles, and the balance below is computed with BigDecimal.
            if (Func.toDouble(firstPayment) > Func.toDouble(dealPrice)) {
                if (isShowTip) {
                    ConfirmDialog dialog = new ConfirmDialog(_activity).render("首付不得大于合同成交价格", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Setting the text to "" fires the watcher, which blanks tvBalance.
                            // The "0万元" line therefore has to come after it for the zero to stay
                            // on screen.
                            etFirstPayment.setText("");
                            etFirstPayment.setSelection(etFirstPayment.length());
                            tvBalance.setConcatText("0".concat("万元"));
                            item.getItemBean().setFirstPayment("");
                            item.getItemBean().setBalance("");
                        }
                    });
                    dialog.show();
                } else {
                    etFirstPayment.setText("");
                    etFirstPayment.setSelection(etFirstPayment.length());
                    tvBalance.setConcatText("0".concat("万元"));
                    item.getItemBean().setFirstPayment("");
                    item.getItemBean().setBalance("");
                }
            } else {
                // A valid payment gives an exact decimal balance. For example, deal price "100"
                // and payment "30.5" give "69.5", which is shown as "69.5万元" and stored together
                // with the payment.
                BigDecimal b1;
                BigDecimal b2;
                try {
                    b1 = new BigDecimal(dealPrice);
                    b2 = new BigDecimal(firstPayment);
                } catch (NumberFormatException e) {
                    return;
                }
                String str = b1.subtract(b2).toPlainString();
                item.getItemBean().setBalance(str);
                tvBalance.setConcatText(str.concat("万元"));
                item.getItemBean().setFirstPayment(firstPayment);
            }
        }
    }

    @OnClick({R.id.tvDelete})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDelete:
                // Removing the bean by identity first leaves index position - 1 still pointing at
                // the row just above this one, which is removed next.
                getData().remove(item);
                getData().remove(position - 1);
                // If the list no longer ends with a view-type-3 item and fewer than three such
                // items exist, one new type-3 item is appended before the refresh.
                if (((ViewAddOwnershipPlanItemBean) adapter.getData().get(adapter.getData().size() - 1)).getViewType() != 3) {
                    int titleCount = 0;
                    for (ViewAddOwnershipPlanItemBean titleBean : getData()) {
                        if (titleBean.getViewType() == 3) {
                            titleCount++;
                        }
                    }
                    if (titleCount < 3) {
                        ViewAddOwnershipPlanItemBean itemBean = ViewAddOwnershipPlanItemBean.create();
                        itemBean.setViewType(3);
                        adapter.getData().add(itemBean);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

}
