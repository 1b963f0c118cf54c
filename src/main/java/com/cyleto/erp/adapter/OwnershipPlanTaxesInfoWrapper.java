/*
 * Shows one list row of tax figures for an ownership plan and keeps them in step with its item.
 * bindData copies the item's stored percents and book price into the fields. onLayoutAfter builds
 * the deed-tax choices from the adapter's dictionary data and adds text watchers that write edits
 * back to the item. Each accepted change runs renderUIForPreHolder, which reads prices from the
 * adapter's base-info row, computes each tax, shows the total and saves the results on the item.
 * Deed-tax picks come back from a shared label dialog as events, which are received only while the
 * row is attached.
 */
package com.cyleto.erp.adapter;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ViewAddOwnershipPlanItemBean;
import com.cyleto.erp.bean.ViewOwnershipPlanBaseInfoBean;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SelectLabelDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The position and adapter used below are inherited from BaseRecyclerViewWrapper; position
 * identifies this row in dialog events.
 */
public class OwnershipPlanTaxesInfoWrapper extends BaseRecyclerViewWrapper<ViewAddOwnershipPlanItemBean> {


    @BindView(R.id.etTradeTaxesPercent)
    EditText etTradeTaxesPercent;
    @BindView(R.id.tvTradeTaxesPercentTitle)
    TextView tvTradeTaxesPercentTitle;
    @BindView(R.id.tvTradeTaxesPercentUnit)
    TextView tvTradeTaxesPercentUnit;
    @BindView(R.id.tvTradeTaxes)
    CustomTextView tvTradeTaxes;


    @BindView(R.id.etUserIncomeTaxesPercent)
    EditText etUserIncomeTaxesPercent;
    @BindView(R.id.tvUserIncomeTaxesTitle)
    TextView tvUserIncomeTaxesTitle;
    @BindView(R.id.tvUserIncomeTaxesPercentUnit)
    TextView tvUserIncomeTaxesPercentUnit;
    @BindView(R.id.tvUserIncomeTaxes)
    CustomTextView tvUserIncomeTaxes;
    @BindView(R.id.tvDeedTaxPercent)
    TextView tvDeedTaxPercent;
    @BindView(R.id.tvDeedTaxTip)
    TextView tvDeedTaxTip;
    @BindView(R.id.tvDeedTax)
    CustomTextView tvDeedTax;


    @BindView(R.id.etBookPrice)
    EditText etBookPrice;


    @BindView(R.id.etEvaluationPercent)
    EditText etEvaluationPercent;
    @BindView(R.id.tvEvaluationTitle)
    TextView tvEvaluationTitle;
    @BindView(R.id.tvEvaluationPercentUnit)
    TextView tvEvaluationPercentUnit;
    @BindView(R.id.tvEvaluation)
    CustomTextView tvEvaluation;

    @BindView(R.id.tvCount)
    TextView tvCount;

    /**
     * The row's item, set by bindData. The watchers and renderUIForPreHolder read and write its
     * taxes bean, so the watchers need it set before any text change reaches them.
     */
    private ViewAddOwnershipPlanItemBean item;


    /**
     * Deed-tax choices built by setDeedTaxSelectValue. Its last entry is the default pick, and it
     * seeds the shared dialog on the first click.
     */
    private ArrayList<Label> realValues = new ArrayList<>();

    public OwnershipPlanTaxesInfoWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    public OwnershipPlanTaxesInfoWrapper(SubBaseActivity activity) {
        super(activity);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_ownership_plan_taxes_info;
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        etTradeTaxesPercent.setText(item.getTaxesInfoBean().getTradeTaxesPercent());
        etUserIncomeTaxesPercent.setText(item.getTaxesInfoBean().getUserIncomeTaxesPercent());
        // A deed-tax percent that Func.toInt reads as 0 is shown empty, so calculationDeedTax
        // later falls back to the last choice.
        tvDeedTaxPercent.setText(Func.toInt(item.getTaxesInfoBean().getDeedTaxPercent()) == 0 ? "" : item.getTaxesInfoBean().getDeedTaxPercent());
        etBookPrice.setText(item.getTaxesInfoBean().getBookPrice());
        etEvaluationPercent.setText(item.getTaxesInfoBean().getEvaluationPercent());
        renderUIForPreHolder();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // Both title and tag must match what onClick passed to the dialog, so only the row whose
        // position opened it takes the pick. Only the first selected label is used, and an empty
        // selection is ignored.
        if (event.getTitle().equals("契税") && event.getTag().equals("" + position)) {
            if (event.getLabels().size() > 0) {
                renderDeedTax(event.getLabels().get(0).label);
            }
        }

    }


    @Override
    public void onViewAttachedToWindow(View holder) {
        super.onViewAttachedToWindow(holder);
        // Registration lasts only while the row is attached, so a detached row misses dialog
        // results.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View holder) {
        super.onViewDetachedFromWindow(holder);
        EventBusUtil.unregister(this);
    }


    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        List<String> deedTax = null;
        try {
            // A null or wrongly typed extra-data object throws here, and the catch below turns
            // that into the fixed fallback list.
            DictTypeBean dictTypeBean = (DictTypeBean) ((ArrayMap) adapter.getOtherData()).get("house_schemes_deed");
            if (dictTypeBean != null && dictTypeBean.getData() != null && dictTypeBean.getData().size() > 0) {
                deedTax = new ArrayList<>();
                for (Label label : dictTypeBean.getData()) {
                    // Percent signs are stripped, so "1.5%" becomes "1.5"; labels that are empty
                    // after stripping are skipped.
                    String value = label.label.replace("%", "");
                    if (!TextUtils.isEmpty(value)) {
                        deedTax.add(value);
                    }
                }
            }
        } catch (Exception e) {
            deedTax = null;
        }
        // A failure or missing dictionary gives the fixed four values. A dictionary whose labels
        // are all empty still yields an empty list, which adds no choices.
        setDeedTaxSelectValue(deedTax == null ? Arrays.asList("1", "1.5", "2", "3") : deedTax);
        etTradeTaxesPercent.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String result = etTradeTaxesPercent.getText().toString().trim();
                // Comparing with the stored value skips changes that only echo what is already
                // saved, such as the setText calls in bindData.
                if (!result.equals(item.getTaxesInfoBean().getTradeTaxesPercent())) {
                    // Only values below 100 are stored. The view still recomputes, so
                    // renderUIForPreHolder can show its toast for 100 or more.
                    if (Func.toDouble(s.toString().trim()) < 100) {
                        item.getTaxesInfoBean().setTradeTaxesPercent(s.toString());
                    }
                    renderUIForPreHolder();
                }

            }
        });
        etUserIncomeTaxesPercent.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String result = etUserIncomeTaxesPercent.getText().toString().trim();
                if (!result.equals(item.getTaxesInfoBean().getUserIncomeTaxesPercent())) {
                    if (Func.toDouble(s.toString().trim()) < 100) {
                        item.getTaxesInfoBean().setUserIncomeTaxesPercent(s.toString());
                    }
                    renderUIForPreHolder();
                }
            }
        });
        etBookPrice.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String result = etBookPrice.getText().toString().trim();
                // Book price has no upper bound check and is stored trimmed.
                if (!result.equals(item.getTaxesInfoBean().getBookPrice())) {
                    item.getTaxesInfoBean().setBookPrice(s.toString().trim());
                    renderUIForPreHolder();
                }
            }
        });
        etEvaluationPercent.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String result = etEvaluationPercent.getText().toString().trim();
                if (!result.equals(item.getTaxesInfoBean().getEvaluationPercent())) {
                    if (Func.toDouble(s.toString().trim()) < 100) {
                        item.getTaxesInfoBean().setEvaluationPercent(s.toString().trim());
                    }
                    renderUIForPreHolder();
                }
            }
        });
        // Changes here come from setText in bindData and renderDeedTax; this watcher stores the
        // new percent and recomputes.
        tvDeedTaxPercent.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String result = tvDeedTaxPercent.getText().toString().trim();
                if (!result.equals(item.getTaxesInfoBean().getDeedTaxPercent())) {
                    item.getTaxesInfoBean().setDeedTaxPercent(s.toString().trim());
                    renderUIForPreHolder();
                }
            }
        });
    }


    /**
     * Builds realValues and the tip text, padding to at least four entries: a missing or empty
     * entry at index 0, 1, 2 or later gets 1, 1.5, 2 or 3. For example ["1", "2"] gives 1, 2, 2,
     * 3. Entries are appended to realValues, and afterwards its last entry is selected. A null or
     * empty list builds nothing.
     */
    public void setDeedTaxSelectValue(List<String> deedTax) {
        StringBuilder builder = new StringBuilder();
        if (deedTax != null && deedTax.size() > 0) {
            for (int i = 0; i < Math.max(deedTax.size(), 4); i++) {
                String value = null;
                if (deedTax.size() > i) {
                    value = deedTax.get(i);
                }

                if (TextUtils.isEmpty(value)) {
                    if (i == 0) {
                        value = "1";
                    } else if (i == 1) {
                        value = "1.5";
                    } else if (i == 2) {
                        value = "2";
                    } else {
                        value = "3";
                    }
                }
                Label label = new Label();
                label.value = value;

                label.label = value;
                realValues.add(label);
                // Indexes 0 to 2 each get their own condition line; index 3 and beyond all use the
                // last line, which has no trailing newline.
                if (i == 0) {
                    builder.append("(购买一套/第二套且小于90㎡时为").append(value).append(")\n");
                } else if (i == 1) {
                    builder.append("(购买首套房且面积大于90㎡时为").append(value).append(")\n");
                } else if (i == 2) {
                    builder.append("(购买二套房且大于90㎡时为").append(value).append(")\n");
                } else {
                    builder.append("(购买的第三套房时为").append(value).append(")");
                }
                // The tip is reset on each pass, so it ends holding every line built so far.
                tvDeedTaxTip.setText(builder.toString());
            }
        }
        if (realValues.size() > 0) {
            renderDeedTax(realValues.get(realValues.size() - 1).label);
        }
    }


    /**
     * Skips when the label is already shown, so repeated picks do not recompute. The setText also
     * reaches the watcher on this view, which stores the percent.
     */
    private void renderDeedTax(String label) {
        if (!tvDeedTaxPercent.getText().toString().trim().equals(label)) {
            tvDeedTaxPercent.setText(label);
            renderUIForPreHolder();
        }
    }


    /**
     * Reports the row as valid whatever its input.
     */
    public boolean checkCondition() {
        return true;
    }


    @Override
    @OnClick({R.id.llDeedTaxPercent, R.id.tvDeedTaxPercent})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llDeedTaxPercent:
            case R.id.tvDeedTaxPercent:
                // The dialog instance is shared per activity, so the deed-tax list is seeded from
                // realValues only while it has none. Later rows reuse the first list.
                ArrayList labels = SelectLabelDialog.getInstance(_activity).getLabels("契税");
                if (labels == null || labels.size() == 0) {
                    SelectLabelDialog.getInstance(_activity).putLabels("契税", realValues);
                }
                // The position string becomes the event tag that onEventMainThread matches.
                SelectLabelDialog.getInstance(_activity).setCurrentLabelType("契税", "契税", "" + position).show();
                break;
        }
    }

    /**
     * Recomputes all tax amounts and the total. It stops early with a toast if any percent is
     * 100 or above, and it also stops when no base-info item exists.
     */
    public void renderUIForPreHolder() {
        if (Func.toDouble(etTradeTaxesPercent.getText().toString().trim()) >= 100 ||
                Func.toDouble(etUserIncomeTaxesPercent.getText().toString().trim()) >= 100 ||
                Func.toDouble(etEvaluationPercent.getText().toString().trim()) >= 100) {
            ToastUtil.showToast("只能输入小于100的百分数");
            return;
        }
        // Scans the whole adapter list. If several items have view type 1, the last one wins.
        ViewAddOwnershipPlanItemBean baseInfoItem = null;
        for (Object tmpItem : adapter.getData()) {
            if (tmpItem instanceof ViewAddOwnershipPlanItemBean) {
                if (((ViewAddOwnershipPlanItemBean) tmpItem).getViewType() == 1) {
                    baseInfoItem = (ViewAddOwnershipPlanItemBean) tmpItem;
                }
            }
        }
        if (baseInfoItem == null) {
            return;
        }
        ViewOwnershipPlanBaseInfoBean baseInfoBean = baseInfoItem.getBaseInfoBean();

        // Empty prices count as "0". The two taxes and the deed tax use the tax-calculation price,
        // while the evaluation fee uses the net price.
        String netPrice = StrOperateUtils.handleEmptyData(baseInfoBean.getNetPrice(), "0");
        String taxation = StrOperateUtils.handleEmptyData(baseInfoBean.getTaxCalculationPrice(), "0");
        String bookPrice = etBookPrice.getText().toString().trim();
        // An empty book price falls back to the hint text, which is then summed as a number.
        bookPrice = TextUtils.isEmpty(bookPrice) ? etBookPrice.getHint().toString() : bookPrice;
        String tradeTaxes = calculationAndSet(etTradeTaxesPercent, tvTradeTaxes, taxation);
        String userIncomeTaxes = calculationAndSet(etUserIncomeTaxesPercent, tvUserIncomeTaxes, taxation);
        String evaluation = calculationAndSet(etEvaluationPercent, tvEvaluation, netPrice);
        String deedTax = calculationDeedTax(taxation);

        // The book price is added as an amount beside the four computed ones, for example 300,
        // 200, 450, "500" and 100 give 1550.
        String count = calculationCount(tradeTaxes, userIncomeTaxes, deedTax, bookPrice, evaluation).toPlainString();
        tvCount.setText(count);
        // Results are saved only once bindData has set item.
        if (item != null) {
            item.getTaxesInfoBean().setTradeTaxes(tradeTaxes);
            item.getTaxesInfoBean().setUserIncomeTaxes(userIncomeTaxes);
            item.getTaxesInfoBean().setDeedTax(deedTax);
            item.getTaxesInfoBean().setEvaluation(evaluation);

            item.getTaxesInfoBean().setCount(count);
        }
    }

    /**
     * Returns the deed-tax amount for the tax-calculation price. With no percent shown, it picks
     * the last choice through renderDeedTax, which may recompute the row once more, or uses 0 when
     * there are no choices. When the percent equals tvDeedTax's tag, the shown amount is reused
     * instead of recomputed.
     */
    private String calculationDeedTax(String taxation) {
        String tag;
        String percent = tvDeedTaxPercent.getText().toString().trim();
        //未选择时默认取最后一项
        if (TextUtils.isEmpty(tvDeedTaxPercent.getText().toString().trim())) {
            if (realValues.size() == 0) {
                percent = "0";
            } else {
                renderDeedTax(realValues.get(realValues.size() - 1).label);
                percent = tvDeedTaxPercent.getText().toString().trim();
            }
        }
        percent = TextUtils.isEmpty(percent) ? "0" : percent;
        if (percent.equals(tvDeedTax.getTag())) {
            tag = StrOperateUtils.handleEmptyData(tvDeedTax.getText().toString().trim(), "0");
        } else {
            tag = calculation(taxation, percent).toPlainString();
            tvDeedTax.setText(tag);
        }
        return tag;
    }

    /**
     * Computes one amount and caches it on the views: etPercent's tag holds the percent last used,
     * tvResult's plain tag the amount, and its tag keyed by its own id the base. When base and
     * percent both match the cache, with an empty field matching through its hint, the cached
     * amount is returned and the views are left alone. Otherwise an empty field uses its hint, and
     * the amount is shown with the "元" suffix.
     */
    private String calculationAndSet(TextView etPercent, CustomTextView tvResult, String base) {
        String result;
        String percent = StrOperateUtils.handleEmptyData(etPercent.getText().toString().trim(), "");
        if (base.equals(tvResult.getTag(tvResult.getId()))
                && ((TextUtils.isEmpty(percent) && etPercent.getHint().toString().equals(etPercent.getTag()))
                || percent.equals(etPercent.getTag()))) {
            result = StrOperateUtils.handleEmptyData((String) tvResult.getTag(), "0");
        } else {
            result = percent.equals("") ? etPercent.getHint().toString() : percent;
            etPercent.setTag(result);
            result = calculation(base, result).toPlainString();
            tvResult.setConcatText(result.concat("元"));
            tvResult.setTag(result);
            tvResult.setTag(tvResult.getId(), base);
        }
        return result;
    }

    /**
     * Sums the decimal strings; with no arguments the result is 0. For example, "10" and "20.5"
     * give 30.5. A non-numeric string counts as 0.
     */
    private BigDecimal calculationCount(String... params) {
        BigDecimal count = null;
        for (String param : params) {
            if (count == null) {
                count = Func.getBigDecimal(param);
            } else {
                count = count.add(Func.getBigDecimal(param));
            }
        }
        if (count == null) {
            count = new BigDecimal(0);
        }
        return count;
    }

    /**
     * Multiplies base × percent × 100. For example, base "2" and percent "1.5" give 300. A
     * string that is not a valid decimal counts as 0.
     */
    private BigDecimal calculation(String base, String percent) {
        BigDecimal basePrice = Func.getBigDecimal(base);
        BigDecimal percentBig = Func.getBigDecimal(percent);
        BigDecimal price = new BigDecimal(100);
        return basePrice.multiply(percentBig).multiply(price);
    }


}
