/*
 * Binds one editable row of a payment-application list: a pay type, an amount and, for one
 * particular pay-type value, a customer, a deal project and an expected commission. bindData
 * copies the row's ViewAddPayApplyBean into the views while isBindData is false. After that, text
 * watchers write each user edit back into that same bean. The pay-type and deal pickers are opened
 * with a key built from the class name and row position. The row is registered on the event bus
 * only while attached to the window, and it accepts only selection events carrying its own key.
 * The add and delete buttons change the adapter's list directly.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ResultSaleDealTableSelectBean;
import com.cyleto.erp.bean.RowListBean;
import com.cyleto.erp.bean.ViewAddPayApplyBean;
import com.cyleto.erp.bean.ViewDictTypeBundleBean;
import com.cyleto.erp.event.SelectDealDataWithAddPayApplyEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.view.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddPayApplyWrapper extends BaseRecyclerViewWrapper<ViewAddPayApplyBean> {

    @BindView(R.id.tvPayType)
    TextView tvPayType;
    @BindView(R.id.etPayAmount)
    EditText etPayAmount;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.llProject)
    LinearLayout llProject;
    @BindView(R.id.tvCustomer)
    TextView tvCustomer;
    @BindView(R.id.llCustomer)
    LinearLayout llCustomer;
    @BindView(R.id.tvProject)
    TextView tvProject;
    @BindView(R.id.etExpectedReturnCommission)
    EditText etExpectedReturnCommission;
    @BindView(R.id.llExpectedReturnCommission)
    LinearLayout llExpectedReturnCommission;

    /**
     * The bean of the row now on screen. The watchers and the delete confirmation act on this
     * object, and bindData replaces it whenever the view is reused for another position.
     */
    private ViewAddPayApplyBean item;
    /**
     * False while bindData fills the views, so the watchers ignore those programmatic changes
     * instead of writing leftover or empty values into the new item. True afterwards, when changes
     * come from the user or from selection events.
     */
    private boolean isBindData;

    public AddPayApplyWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public AddPayApplyWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // Registration follows window attachment, so only rows on screen receive picker results,
        // and a detached row cannot react to an event.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_add_pay_apply;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // The pay type is kept in the view tag as a Label, and the text is only its display. The
        // watcher fires on the text change, so any code that updates this view must set the tag
        // before the text.
        tvPayType.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (!isBindData) return;
                item.setPayType((Label) tvPayType.getTag());


                // A null pay type compares as an empty string, so only this one value shows the
                // project and commission sections. Every other or missing type hides them.
                if ("hc8d337aa538468db6aa35e38ddad523".equals(item.getPayType() == null ? "" : item.getPayType().value)) {
                    UIUtils.setVisibility(View.VISIBLE, llProject, llExpectedReturnCommission);
                } else {
                    UIUtils.setVisibility(View.GONE, llProject, llExpectedReturnCommission);
                }
            }
        });

        etPayAmount.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (!isBindData) return;
                item.setPayAmount(etPayAmount.getText().toString().trim());
            }
        });

        tvCustomer.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (!isBindData) return;
                item.setCustomerName(tvCustomer.getText().toString().trim());
            }
        });

        // Each project text change stores both the deal id (from the tag) and the project name,
        // which keeps the two in step. Callers therefore set the tag first.
        tvProject.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (!isBindData) return;
                item.setDealDataId((String) tvProject.getTag());
                item.setProjectName(tvProject.getText().toString().trim());
            }
        });

        etExpectedReturnCommission.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (!isBindData) return;
                item.setExpectedReturnCommission(etExpectedReturnCommission.getText().toString().trim());
            }
        });

        // Applies the project's numeric input filters to the amount field.
        UIUtils.setEtNumFilters(etPayAmount);
    }

    @Override
    public void bindData(int position) {
        // Cleared first so that none of the setText calls below reach the item through the
        // watchers. It is set back to true only after the last view is filled.
        isBindData = false;
        item = getItem(position);


        // Delete is enabled only while the list holds more than one row, so the last remaining row
        // cannot be removed. Add is enabled only on the final row. For a 3-row list, position 2
        // gets both and position 0 gets only delete.
        tvDelete.setSelected(adapter.getData().size() > 1);
        tvAdd.setSelected(position == adapter.getData().size() - 1);

        if (item.getPayType() != null) {
            tvPayType.setTag(item.getPayType());
            tvPayType.setText(item.getPayType().label);

            // Visibility is set here by hand because the pay-type watcher returns early while
            // isBindData is false.
            if ("hc8d337aa538468db6aa35e38ddad523".equals(item.getPayType().value)) {
                UIUtils.setVisibility(View.VISIBLE, llProject, llExpectedReturnCommission);

                tvCustomer.setText(item.getCustomerName());
                tvProject.setTag(item.getDealDataId());
                tvProject.setText(item.getProjectName());
                etExpectedReturnCommission.setText(item.getExpectedReturnCommission());
            } else {
                UIUtils.setVisibility(View.GONE, llProject, llExpectedReturnCommission);

                // For other pay types the project fields are cleared in the views, so text from a
                // previously bound item does not show on the reused row.
                tvCustomer.setText("");
                tvProject.setTag(null);
                tvProject.setText("");
                etExpectedReturnCommission.setText("");
            }
        } else {
            UIUtils.setVisibility(View.GONE, llProject, llExpectedReturnCommission);

            tvPayType.setTag(null);
            tvPayType.setText("");


            tvCustomer.setText("");
            tvProject.setTag(null);
            tvProject.setText("");
            etExpectedReturnCommission.setText("");
        }

        // The amount is restored for every pay type, outside the branches above.
        etPayAmount.setText(item.getPayAmount());
        isBindData = true;
    }

    @Override
    @OnClick({R.id.tvPayType, R.id.tvDelete, R.id.tvAdd, R.id.tvCustomer, R.id.tvProject})
    public void onClick(View view) {
        // Key that routes picker results back to this row; for example, position 2 gives
        // "AddPayApplyWrapper2". The event handlers rebuild the same string and compare it with
        // the event tag.
        final String key = getClass().getSimpleName() + position;
        switch (view.getId()) {
            case R.id.tvPayType:
                // When a type is already chosen, it is passed as the preselection. The candidate
                // list always comes from the adapter's other data.
                if (tvPayType.getTag() != null) {
                    ArrayList<Label> selectLabels = new ArrayList<>();
                    selectLabels.add((Label) tvPayType.getTag());
                    UIHelper.showDictType(_activity,
                            new ViewDictTypeBundleBean()
                                    .setTitle("付款类型")
                                    .setSelectDatas(selectLabels)
                                    .setDatas((ArrayList) adapter.getOtherData())
                                    .setTag(key));
                } else {
                    UIHelper.showDictType(_activity,
                            new ViewDictTypeBundleBean()
                                    .setTitle("付款类型")
                                    .setDatas((ArrayList) adapter.getOtherData())
                                    .setTag(key));
                }
                break;
            case R.id.tvDelete:
                // Acts only when bindData enabled the button. Removal waits for the confirmation
                // dialog, then removes this item object from the adapter's list and rebinds all
                // rows.
                if (tvDelete.isSelected()) {
                    new ConfirmDialog(_activity).render("确定删除这条数据", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            adapter.getData().remove(item);
                            adapter.notifyDataSetChanged();
                        }
                    }).show();
                }
                break;
            case R.id.tvAdd:
                if (tvAdd.isSelected()) {
                    // A new empty bean is appended, and after rebinding the new last row holds the
                    // enabled add button.
                    adapter.getData().add(new ViewAddPayApplyBean());
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.tvCustomer:
            case R.id.tvProject:

                // The customer and project views open the same deal picker, scoped by the
                // "strExtra" string of the host activity's intent.
                String itemId = _activity.getIntentStr("strExtra");
                UIHelper.showSelectDealDataWithAddPayApply(_activity, itemId, key);
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // Ignores results addressed to other rows or carrying another title.
        if (getClass().getSimpleName().concat(String.valueOf(position)).equals(event.getTag())) {
            if ("付款类型".equals(event.getTitle())) {
                // The tag is set before the text so the pay-type watcher stores the new Label in
                // the item and shows or hides the sections.
                tvPayType.setTag(StrOperateUtils.getLabel(event.getLabels()));
                tvPayType.setText(StrOperateUtils.getLabelTxt(event.getLabels()));


                // A new pay type clears the deal-related views, and through their watchers it also
                // clears the item's customer name, deal id, project name and commission.
                tvCustomer.setText("");
                tvProject.setTag(null);
                tvProject.setText("");
                etExpectedReturnCommission.setText("");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDealDataWithAddPayApplyEvent event) {
        if (getClass().getSimpleName().concat(String.valueOf(position)).equals(event.getTag())) {
            ResultSaleDealTableSelectBean.DataBean selectItem = event.getSelectItem();
            // The deal id goes into the tag before the project text is set below, so the project
            // watcher stores the matching id.
            tvProject.setTag(selectItem.getId());
            tvCustomer.setText(selectItem.getRow1());
            // The expected commission text is the deal's preDealBack followed by the formatted
            // dealBack in parentheses after a label. The commission watcher saves this whole
            // string to the item.
            etExpectedReturnCommission.setText(selectItem.getPreDealBack().concat("(已返佣").concat(StrOperateUtils.handleMoney(selectItem.getDealBack())).concat(")"));

            List<RowListBean> list = selectItem.getRowList();
            // Only the first row supplies the project name. With a null or empty list the project
            // text is cleared, so the watcher still stores the new deal id.
            if (list != null && list.size() >= 1) {
                tvProject.setText(list.get(0).getRow());
            } else {
                tvProject.setText("");
            }
        }
    }

}
