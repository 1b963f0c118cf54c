/*
 * Binds one distributor row of a deal report list: each row edits one
 * ViewOhAddDealReportDistributorBean taken from the adapter's data, and the report type and
 * contract total come from the adapter's shared other data. bindData loads the bean into the views
 * with isBindData turned off, and the text watchers set up in onLayoutAfter then copy each later
 * change of a visible field back into that bean. The commission point field also recomputes the
 * commission amount from the contract total. Clicks add or delete rows in the shared list, open a
 * date picker, or open the distributor selector, whose answer comes back as a
 * SelectDistributorEvent while the row is attached to the window.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.RegexUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.DistributorBean;
import com.cyleto.erp.bean.SelectDistributorBundleData;
import com.cyleto.erp.bean.ViewOhAddDealReportDistributorBean;
import com.cyleto.erp.bean.ViewOhAddDealReportDistributorOtherData;
import com.cyleto.erp.event.SelectDistributorEvent;
import com.cyleto.erp.inter.OhSaleDealReportType;
import com.cyleto.erp.view.ConfirmDialog;
import com.quick.core.util.common.DateUtil;

import java.math.BigDecimal;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OhAddDealReportDistributorWrapper extends BaseRecyclerViewWrapper<ViewOhAddDealReportDistributorBean> {

    public OhAddDealReportDistributorWrapper(SubBaseActivity subBaseActivity) {
        super(subBaseActivity);
    }

    public OhAddDealReportDistributorWrapper(SubBaseActivity subBaseActivity, ViewGroup parent) {
        super(subBaseActivity, parent);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // Registration follows window attachment so that only attached rows receive selector
        // events, and detaching unregisters so that a removed or recycled row stops receiving
        // them.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_oh_add_deal_report_distributor;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // This watcher writes the point into the bean. When RegexUtils.checkPercent accepts the
        // text and a contract total is present, it also fills the amount as total times point over
        // 100: a total of 200000 and a point of 5 give a factor of 0.05 and an amount of 10000.00.
        // That setText then runs the amount field's own watcher, which stores the amount in the
        // bean.
        etDistributorCommissionPoint.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Skipped while bindData is loading values, so a stored amount is not recomputed
                // and overwritten just because the point field was filled.
                if (isBindData) {
                    // Hidden rows are never written back, so fields that a report type does not
                    // show keep their bean value.
                    if (llDistributorCommissionPoint.getVisibility() == View.VISIBLE) {
                        String distributorCommissionPointStr = etDistributorCommissionPoint.getText().toString().trim();
                        item.setDistributorCommissionPoint(distributorCommissionPointStr);
                        if (!TextUtils.isEmpty(distributorCommissionPointStr) && RegexUtils.checkPercent(distributorCommissionPointStr, 4)) {
                            String contractTotalPriceStr = ((ViewOhAddDealReportDistributorOtherData) adapter.getOtherData()).getContractTotalPrice();
                            if (!TextUtils.isEmpty(contractTotalPriceStr)) {
                                handleCalculation(contractTotalPriceStr, new BigDecimal(distributorCommissionPointStr).multiply(BigDecimal.valueOf(0.01)).toPlainString(), true, etDistributorCommissionCount);
                            }
                        }
                    }
                }
            }
        });

        // Fields without derived values share one kind of watcher, which maps the view id to a
        // bean setter.
        addTextListenerAndSetAdapterData(llDistributorName, tvDistributorName);
        addTextListenerAndSetAdapterData(llDistributorCode, tvDistributorCode);
        addTextListenerAndSetAdapterData(llDistributorCommissionCount, etDistributorCommissionCount);
        addTextListenerAndSetAdapterData(llDistributorReward, etDistributorReward);
        addTextListenerAndSetAdapterData(llDistributorCommissionDate, tvDistributorCommissionDate);
        addTextListenerAndSetAdapterData(llShowUser, etShowUser);
        addTextListenerAndSetAdapterData(llShowUserPhone, etShowUserPhone);
        addTextListenerAndSetAdapterData(llDistributorBackPrice, etDistributorBackPrice);
        addTextListenerAndSetAdapterData(llContractSignPayDate, tvContractSignPayDate);
    }

    /**
     * Attaches a watcher to tv. After binding, and while llContent is visible, it stores the
     * trimmed text in the bean field chosen by tv's id; an id not listed in the switch changes
     * nothing.
     */
    private void addTextListenerAndSetAdapterData(LinearLayout llContent, TextView tv) {
        tv.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (isBindData) {
                    if (llContent.getVisibility() == View.VISIBLE) {
                        String text = tv.getText().toString().trim();
                        // The tag carries the distributor id, so whoever changes the name must set
                        // the tag before the text for this watcher to store the matching id.
                        Object tag = tv.getTag();

                        switch (tv.getId()) {
                            case R.id.tvDistributorName:
                                item.setDistributorName(text);
                                item.setDistributorNameId((String) tag);
                                break;

                            case R.id.tvDistributorCode:
                                item.setDistributorCode(text);
                                break;

                            case R.id.etDistributorCommissionCount:
                                item.setDistributorCommissionCount(text);
                                break;

                            case R.id.etDistributorReward:
                                item.setDistributorReward(text);
                                break;

                            case R.id.tvDistributorCommissionDate:
                                item.setDistributorCommissionDate(text);
                                break;

                            case R.id.etShowUser:
                                item.setShowUser(text);
                                break;

                            case R.id.etShowUserPhone:
                                item.setShowUserPhone(text);
                                break;

                            case R.id.etDistributorBackPrice:
                                item.setDistributorBackPrice(text);
                                break;

                            case R.id.tvContractSignPayDate:
                                item.setContractSignPayDate(text);
                                break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Writes s1 times s2, or s1 divided by s2, into target, rounded half up to two decimals (a
     * product of 10.005 shows as 10.01). A zero divisor makes BigDecimal.divide throw
     * ArithmeticException, and non-numeric input makes the BigDecimal constructor throw
     * NumberFormatException.
     */
    private void handleCalculation(String s1, String s2, boolean isMulti, EditText target) {
        if (isMulti)
            target.setText(new BigDecimal(s1).multiply(new BigDecimal(s2)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        else
            target.setText(new BigDecimal(s1).divide(new BigDecimal(s2), 2, BigDecimal.ROUND_HALF_UP).toPlainString());
    }

    /**
     * 绑定数据完成后为 true，此后的文本变化才写回数据
     */
    private boolean isBindData;

    @BindView(R.id.line)
    View line;

    @BindView(R.id.etDistributorCommissionPoint)
    EditText etDistributorCommissionPoint;

    @BindView(R.id.llDistributorCommissionPoint)
    LinearLayout llDistributorCommissionPoint;

    @BindView(R.id.etDistributorCommissionCount)
    EditText etDistributorCommissionCount;

    @BindView(R.id.llDistributorCommissionCount)
    LinearLayout llDistributorCommissionCount;

    @BindView(R.id.etDistributorReward)
    EditText etDistributorReward;

    @BindView(R.id.tvDistributorCommissionDate)
    TextView tvDistributorCommissionDate;

    @BindView(R.id.etShowUser)
    EditText etShowUser;

    @BindView(R.id.etShowUserPhone)
    EditText etShowUserPhone;

    @BindView(R.id.etDistributorBackPrice)
    EditText etDistributorBackPrice;

    @BindView(R.id.tvContractSignPayDate)
    TextView tvContractSignPayDate;

    @BindView(R.id.llDistributorName)
    LinearLayout llDistributorName;

    /**
     * One picker per row, created on the first date click and reused afterwards; its listener
     * writes to whichever view tv holds at the moment a date is chosen.
     */
    private TimePickerView pickerView2;
    /**
     * The date view last clicked, either the commission date or the contract pay date.
     */
    private TextView tv;

    @BindView(R.id.tvDistributorName)
    TextView tvDistributorName;

    @BindView(R.id.llDistributorCode)
    LinearLayout llDistributorCode;

    @BindView(R.id.tvDistributorCode)
    TextView tvDistributorCode;

    @BindView(R.id.llContractSignPayDate)
    LinearLayout llContractSignPayDate;

    @BindView(R.id.llShowUserPhone)
    LinearLayout llShowUserPhone;

    @BindView(R.id.llDistributorReward)
    LinearLayout llDistributorReward;

    @BindView(R.id.llDistributorCommissionDate)
    LinearLayout llDistributorCommissionDate;

    @BindView(R.id.llShowUser)
    LinearLayout llShowUser;

    @BindView(R.id.llDistributorBackPrice)
    LinearLayout llDistributorBackPrice;

    @BindView(R.id.tvDelete)
    TextView tvDelete;

    @BindView(R.id.tvAdd)
    TextView tvAdd;

    @BindView(R.id.llOperateContent)
    LinearLayout llOperateContent;

    /**
     * The bean from the latest bindData; the watchers, delete and the selector event all act on
     * it.
     */
    private ViewOhAddDealReportDistributorBean item;

    @Override
    public void bindData(int position) {
        // Turned off first so that the setText calls below do not echo through the watchers into
        // the bean.
        isBindData = false;
        item = getItem(position);
        // The divider is hidden on the first row only.
        UIUtils.setVisibility(position == 0 ? View.GONE : View.VISIBLE, line);

        // The selected state marks which actions are live: add only on the last row, and delete
        // only while more than one row exists. onClick checks this state before acting.
        tvAdd.setSelected(position == adapter.getData().size() - 1);
        tvDelete.setSelected(adapter.getData().size() > 1);

        String labelValue = ((ViewOhAddDealReportDistributorOtherData) adapter.getOtherData()).getReportType();
        // These are the defaults for an unrecognised report type, and each branch below overrides
        // them: type1 shows every row plus the add and delete controls, type2 only the viewing
        // person, phone and pay date, type4 everything except back price and the controls, and
        // type10 hides all of them.
        UIUtils.setVisibility(View.VISIBLE, llDistributorName, llDistributorCode, llDistributorReward, llDistributorCommissionDate, llShowUser, llShowUserPhone, llContractSignPayDate);
        UIUtils.setVisibility(View.GONE, llDistributorCommissionPoint, llDistributorCommissionCount, llDistributorBackPrice, llOperateContent);
        if (OhSaleDealReportType.type1.equals(labelValue)) {
            UIUtils.setVisibility(View.VISIBLE, llDistributorName, llDistributorCode, llDistributorReward, llDistributorCommissionDate, llShowUser, llShowUserPhone, llContractSignPayDate, llDistributorCommissionPoint, llDistributorCommissionCount, llDistributorBackPrice, llOperateContent);
        } else if (OhSaleDealReportType.type2.equals(labelValue)) {
            UIUtils.setVisibility(View.GONE, llDistributorName, llDistributorCode, llDistributorReward, llDistributorCommissionDate, llDistributorCommissionPoint, llDistributorCommissionCount, llDistributorBackPrice);
            UIUtils.setVisibility(View.VISIBLE, llShowUser, llShowUserPhone, llContractSignPayDate);
        } else if (OhSaleDealReportType.type4.equals(labelValue)) {
            UIUtils.setVisibility(View.GONE, llDistributorBackPrice);
            UIUtils.setVisibility(View.VISIBLE, llDistributorName, llDistributorCode, llDistributorCommissionPoint, llDistributorCommissionCount, llDistributorReward, llDistributorCommissionDate, llShowUser, llShowUserPhone, llContractSignPayDate);
        } else if (OhSaleDealReportType.type10.equals(labelValue)) {
            UIUtils.setVisibility(View.GONE, llDistributorName, llDistributorCode, llDistributorReward, llDistributorCommissionDate, llShowUser, llShowUserPhone, llContractSignPayDate, llDistributorCommissionPoint, llDistributorCommissionCount, llDistributorBackPrice);
        }

        // Tag before text, in the order the name watcher relies on.
        tvDistributorName.setTag(item.getDistributorNameId());
        tvDistributorName.setText(item.getDistributorName());
        tvDistributorCode.setText(item.getDistributorCode());
        etDistributorCommissionPoint.setText(item.getDistributorCommissionPoint());
        etDistributorCommissionCount.setText(item.getDistributorCommissionCount());
        etDistributorReward.setText(item.getDistributorReward());
        tvDistributorCommissionDate.setText(item.getDistributorCommissionDate());
        etShowUser.setText(item.getShowUser());
        etShowUserPhone.setText(item.getShowUserPhone());
        etDistributorBackPrice.setText(item.getDistributorBackPrice());
        tvContractSignPayDate.setText(item.getContractSignPayDate());

        // From here on, user edits reach the bean.
        isBindData = true;
    }

    @Override
    @OnClick({R.id.tvDistributorCommissionDate, R.id.tvContractSignPayDate, R.id.tvDelete, R.id.tvAdd, R.id.tvDistributorName})
    public void onClick(View v) {
        // Handles the five clickable views of this row; add and delete do nothing unless bindData
        // marked them selected.
        switch (v.getId()) {
            case R.id.tvAdd:
                if (tvAdd.isSelected()) {
                    ViewOhAddDealReportDistributorBean newItem = ViewOhAddDealReportDistributorBean.create();
                    // The new bean goes to the end of the shared list, and the full refresh
                    // rebinds every row so that add and delete states and dividers are recomputed.
                    adapter.getData().add(newItem);
                    adapter.notifyDataSetChanged();
                }
                break;

            case R.id.tvContractSignPayDate:
            case R.id.tvDistributorCommissionDate:
                // Remembered so that the picker's listener writes to the view that opened it.
                tv = (TextView) v;
                // Created only once, so later clicks just change the title; the boolean array
                // shows year, month and day but no time parts.
                if (pickerView2 == null)
                    pickerView2 = UIUtils.createTimePicker(_activity, tvDistributorCommissionDate.equals(tv) ? "分销商结佣日期" : "合同付款日期", tv.getText().toString().trim(), DateUtil.yyyyMMdd, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // Setting the text runs that view's watcher, which stores the yyyyMMdd
                            // string in the bean.
                            tv.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                        }
                    }, new boolean[]{true, true, true, false, false, false});
                else
                    pickerView2.setTitleText(tvDistributorCommissionDate.equals(tv) ? "分销商结佣日期" : "合同付款日期");
                pickerView2.show();
                break;

            case R.id.tvDelete:
                if (tvDelete.isSelected()) {
                    new ConfirmDialog(_activity).render("是否删除当前分销商", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removes the first list element equal to this row's bean, then
                            // rebinds all rows so positions and the add and delete states are
                            // updated.
                            adapter.getData().remove(item);
                            adapter.notifyDataSetChanged();
                        }
                    }).show();
                }
                break;

            case R.id.tvDistributorName:
                // The fromTag is the class simple name plus position
                // (OhAddDealReportDistributorWrapper2 for the third row), so the reply can be
                // matched to this row. The current distributor id is passed from the tag.
                UIHelper.showSelectDistributor(_activity, new SelectDistributorBundleData().setFromTag("" + getClass().getSimpleName() +position ).setHasShowNoSelect(true).setId((String) tvDistributorName.getTag()).setFlag("oxTable"));
                break;
        }
    }

    /**
     * Delivered on the main thread because the handler changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDistributorEvent event) {
        // Every attached row receives every SelectDistributorEvent, and only the row whose class
        // name plus position equals the fromTag applies it.
        if ((getClass().getSimpleName()+position).equals(event.getFromTag())) {
            // An empty selection leaves the row unchanged; otherwise only the first checked
            // distributor is used.
            if (event.getCheckData().size() > 0) {
                DistributorBean.DataBean dataBean = event.getCheckData().get(0);
                // Tag first, so that the name watcher stores the new id together with the name.
                tvDistributorName.setTag(dataBean.getId());
                tvDistributorName.setText(dataBean.getDistributorName());
                // code 为空或与简称相同时显示-，否则直接取 code
                if (TextUtils.isEmpty(dataBean.getDistributorCode()) || dataBean.getDistributorCode().equals(dataBean.getSimpleName())) {
                    // The dash reaches the bean through the code field's watcher while that row is
                    // visible.
                    tvDistributorCode.setText("-");
                } else {
                    tvDistributorCode.setText(dataBean.getDistributorCode());
                    item.setDistributorCode(dataBean.getDistributorCode());
                }
            }
        }
    }

}
