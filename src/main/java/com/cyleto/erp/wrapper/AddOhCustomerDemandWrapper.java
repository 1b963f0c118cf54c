/*
 * Backs one customer-demand block in a recycler list, binding a ViewAddCustomerDemandBean to edit
 * texts, multi/single choice SelectTypeLayouts and text fields that open dictionary pickers.
 * onLayoutAfter fills the choice layouts once per holder from the adapter's preloaded
 * dictionaries. bindData then shows the row's bean and attaches listeners that write user changes
 * back into it. Picker results return as SelectDictTypeEvent and are matched to the row by a tag
 * made of the class name and position. Adding or deleting a block edits the adapter's data list
 * and asks for a refresh through RefreshAdapterEvent instead of notifying the adapter directly.
 */
package com.cyleto.erp.wrapper;

import android.support.v4.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.AddOhCustomerDemandAdapter;
import com.cyleto.erp.adapter.SimpleOnSelectTypeItemListener;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ViewAddCustomerDemandBean;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.comm.SelectTypeLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddOhCustomerDemandWrapper extends BaseRecyclerViewWrapper<ViewAddCustomerDemandBean> {

    @BindView(R.id.tvDemandTitle)
    TextView tvDemandTitle;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.stlDesireArea)
    SelectTypeLayout stlDesireArea;
    @BindView(R.id.etMinFloor)
    EditText etMinFloor;
    @BindView(R.id.etMaxFloor)
    EditText etMaxFloor;
    @BindView(R.id.stlFocus)
    SelectTypeLayout stlFocus;
    @BindView(R.id.stlUserTo)
    SelectTypeLayout stlUserTo;
    @BindView(R.id.stlBusinessLimit)
    SelectTypeLayout stlBusinessLimit;
    @BindView(R.id.tvHouseType)
    TextView tvHouseType;
    @BindView(R.id.tvDesireHouseNum)
    TextView tvDesireHouseNum;
    @BindView(R.id.tvDesireHouseSize)
    TextView tvDesireHouseSize;
    @BindView(R.id.tvFaceTo)
    TextView tvFaceTo;
    @BindView(R.id.tvDecorationState)
    TextView tvDecorationState;
    @BindView(R.id.tvPayType)
    TextView tvPayType;
    @BindView(R.id.tvBuyPrice)
    TextView tvBuyPrice;
    @BindView(R.id.tvAddDemand)
    TextView tvAddDemand;
    /**
     * Bean of the row currently bound; every listener created in bindData reads this field rather
     * than a captured copy.
     */
    private ViewAddCustomerDemandBean item;
    /**
     * Kept so the next bindData can remove the previous watcher before adding a new one; without
     * this a recycled holder would stack watchers.
     */
    private TextWatcherAdapter minFloorWatcher;
    private TextWatcherAdapter maxFloorWatcher;

    public AddOhCustomerDemandWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public AddOhCustomerDemandWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }


    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // Picker results are received only while the row is attached, so a result sent while the
        // row is off-screen is dropped.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_add_oh_customer_demand;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // The dictionaries are only available when the adapter is an AddOhCustomerDemandAdapter;
        // with any other adapter the four choice layouts stay empty.
        if (adapter instanceof AddOhCustomerDemandAdapter) {
            ArrayMap<String, Object> initDatas = ((AddOhCustomerDemandAdapter) adapter).getInitDatas();
            // Only the desired-area dictionary may be absent; the other three keys must be
            // present, because getData is called on them without a check.
            if (((DictTypeBean) initDatas.get("om_demand_hope_area")) != null) {
                stlDesireArea.setData(((DictTypeBean) initDatas.get("om_demand_hope_area")).getData());
            }
            stlFocus.setData(((DictTypeBean) initDatas.get("om_demand_focus")).getData());
            stlUserTo.setData(((DictTypeBean) initDatas.get("om_demand_purpose")).getData());
            stlBusinessLimit.setData(((DictTypeBean) initDatas.get("om_demand_tradeTerm")).getData());
        }
    }

    @Override
    public void bindData(int position) {
        // Position 0 gets the step-prefixed heading; later rows get the base heading plus a
        // 1-based number, e.g. position 2 shows "需求信息3".
        if (position == 0) {
            tvDemandTitle.setText("第四步：需求信息1");
        } else {
            tvDemandTitle.setText("需求信息".concat(String.valueOf(position + 1)));
        }
        // The add-demand button is shown only on the last block, so new blocks are always appended
        // after it.
        UIUtils.setVisibility(position == getData().size() - 1 ? View.VISIBLE : View.GONE, tvAddDemand);

        item = getItem(position);
        // The previous watcher is still attached here and reads the item field, which already
        // points to this row. The setText therefore writes this bean's own value back, trimmed,
        // rather than touching the old row.
        etMinFloor.setText(item.getMinFloor());
        etMaxFloor.setText(item.getMaxFloor());
        stlDesireArea.setSelectData(item.getDesireArea());
        stlFocus.setSelectData(item.getFocus());
        stlUserTo.setSelectData(item.getUserTo());
        stlBusinessLimit.setSelectData(item.getBusinessLimit());

        // Each dictionary field stores a list but shows only the first label; an empty list clears
        // text left over from a recycled row.
        if (item.getHouseType().size() > 0) {
            tvHouseType.setText(item.getHouseType().get(0).label);
        } else {
            tvHouseType.setText("");
        }

        if (item.getDesireHouseNum().size() > 0) {
            tvDesireHouseNum.setText(item.getDesireHouseNum().get(0).label);
        } else {
            tvDesireHouseNum.setText("");
        }

        if (item.getDesireHouseSize().size() > 0) {
            tvDesireHouseSize.setText(item.getDesireHouseSize().get(0).label);
        } else {
            tvDesireHouseSize.setText("");
        }

        if (item.getFaceTo().size() > 0) {
            tvFaceTo.setText(item.getFaceTo().get(0).label);
        } else {
            tvFaceTo.setText("");
        }

        if (item.getDecorationState().size() > 0) {
            tvDecorationState.setText(item.getDecorationState().get(0).label);
        } else {
            tvDecorationState.setText("");
        }

        if (item.getPayType().size() > 0) {
            tvPayType.setText(item.getPayType().get(0).label);
        } else {
            tvPayType.setText("");
        }

        if (item.getBuyPrice().size() > 0) {
            tvBuyPrice.setText(item.getBuyPrice().get(0).label);
        } else {
            tvBuyPrice.setText("");
        }

        // The watcher is replaced on every bind; removing a null watcher the first time is
        // allowed.
        etMinFloor.removeTextChangedListener(minFloorWatcher);
        minFloorWatcher = new TextWatcherAdapter() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                item.setMinFloor(etMinFloor.getText().toString().trim());
            }
        };
        etMinFloor.addTextChangedListener(minFloorWatcher);

        etMaxFloor.removeTextChangedListener(maxFloorWatcher);
        maxFloorWatcher = new TextWatcherAdapter() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                item.setMaxFloor(etMaxFloor.getText().toString().trim());
            }
        };
        etMaxFloor.addTextChangedListener(maxFloorWatcher);

        // The listeners are reassigned on each bind so callbacks always update the current bean.
        stlDesireArea.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
            @Override
            public void onMultiSelect(List<? extends SelectTypeBean> selectData) {
                super.onMultiSelect(selectData);
                // Multi-select callbacks replace the list with the full current selection, casting
                // each entry to Label; this assumes the layouts were filled with Label objects.
                item.getDesireArea().clear();
                for (SelectTypeBean it : selectData) {
                    item.getDesireArea().add((Label) it);
                }
            }
        });

        stlFocus.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
            @Override
            public void onMultiSelect(List<? extends SelectTypeBean> selectData) {
                super.onMultiSelect(selectData);
                item.getFocus().clear();
                for (SelectTypeBean it : selectData) {
                    item.getFocus().add((Label) it);
                }
            }
        });

        stlUserTo.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
            @Override
            public void onMultiSelect(List<? extends SelectTypeBean> selectData) {
                super.onMultiSelect(selectData);
                item.getUserTo().clear();
                for (SelectTypeBean it : selectData) {
                    item.getUserTo().add((Label) it);
                }
            }
        });

        stlBusinessLimit.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
            @Override
            public void onSingleSelect(SelectTypeBean selectBean) {
                super.onSingleSelect(selectBean);
                // Business limit is single-choice, so its list always ends up with exactly the one
                // selected label.
                item.getBusinessLimit().clear();
                item.getBusinessLimit().add((Label) selectBean);
            }
        });
    }

    @Override
    @OnClick({R.id.tvDesireHouseNum, R.id.tvHouseType, R.id.tvDesireHouseSize, R.id.tvFaceTo, R.id.tvDecorationState, R.id.tvPayType, R.id.tvBuyPrice, R.id.tvAddDemand, R.id.tvDelete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAddDemand:
                // A new block starts with one business-type label (value "1"), the same default
                // the adapter's data is expected to carry.
                ViewAddCustomerDemandBean demandBean = ViewAddCustomerDemandBean.create();
                Label businessTypeBean = new Label();
                businessTypeBean.value = "1";
                businessTypeBean.label = "求购";
                demandBean.getBusinessType().add(businessTypeBean);
                adapter.getData().add(demandBean);
                // The refresh is sent by event, keyed by the adapter's simple class name, instead
                // of calling notifyDataSetChanged here.
                RefreshAdapterEvent.getInstance().send(adapter.getClass().getSimpleName());
                break;
            case R.id.tvHouseType:
                // Each picker gets the dialog title, this row's tag (class name plus position,
                // e.g. "AddOhCustomerDemandWrapper1") and a dictionary code. The title and tag
                // come back in SelectDictTypeEvent and pick the field to update.
                UIHelper.showDictType(_activity, "物业类型", this.getClass().getSimpleName().concat(String.valueOf(position)), "om_demand_service_type");
                break;
            case R.id.tvDesireHouseNum:
                UIHelper.showDictType(_activity, "期望户型", this.getClass().getSimpleName().concat(String.valueOf(position)), "om_demand_hope_htype");
                break;
            case R.id.tvDesireHouseSize:
                UIHelper.showDictType(_activity, "期望面积", this.getClass().getSimpleName().concat(String.valueOf(position)), "om_demand_areage_type");
                break;
            case R.id.tvFaceTo:
                UIHelper.showDictType(_activity, "期望朝向", this.getClass().getSimpleName().concat(String.valueOf(position)), "om_estate_direction");
                break;
            case R.id.tvDecorationState:
                UIHelper.showDictType(_activity, "期望装修", this.getClass().getSimpleName().concat(String.valueOf(position)), "om_estate_decorateModel");
                break;
            case R.id.tvPayType:
                UIHelper.showDictType(_activity, "付款方式", this.getClass().getSimpleName().concat(String.valueOf(position)), "om_saleDeal_payType");
                break;
            case R.id.tvBuyPrice:
                UIHelper.showDictType(_activity, "购买价格", this.getClass().getSimpleName().concat(String.valueOf(position)), "om_demand_buypay_type");
                break;
            case R.id.tvDelete:
                // Unlike the add button, delete is not limited by row count; confirming removes
                // the bean by identity and triggers the same refresh event.
                new ConfirmDialog(_activity)
                        .render("是否删除当前需求信息", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                adapter.getData().remove(item);
                                RefreshAdapterEvent.getInstance().send(adapter.getClass().getSimpleName());
                            }
                        }).show();
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // Empty selections are ignored, so a picked value cannot be cleared through this path; the
        // tag check keeps other rows' results out.
        if (event.getLabels().size()>0 && this.getClass().getSimpleName().concat(String.valueOf(position)).equals(event.getTag())) {
            if ("物业类型".equals(event.getTitle())) {
                // Each branch shows the first returned label and replaces the bean's list with
                // that one label, even if several were returned.
                tvHouseType.setText(event.getLabels().get(0).label);
                item.getHouseType().clear();
                item.getHouseType().add(event.getLabels().get(0));

            } else if ("期望户型".equals(event.getTitle())) {
                tvDesireHouseNum.setText(event.getLabels().get(0).label);
                item.getDesireHouseNum().clear();
                item.getDesireHouseNum().add(event.getLabels().get(0));

            } else if ("期望面积".equals(event.getTitle())) {
                tvDesireHouseSize.setText(event.getLabels().get(0).label);
                item.getDesireHouseSize().clear();
                item.getDesireHouseSize().add(event.getLabels().get(0));

            } else if ("期望朝向".equals(event.getTitle())) {
                tvFaceTo.setText(event.getLabels().get(0).label);
                item.getFaceTo().clear();
                item.getFaceTo().add(event.getLabels().get(0));
            } else if ("期望装修".equals(event.getTitle())) {
                tvDecorationState.setText(event.getLabels().get(0).label);
                item.getDecorationState().clear();
                item.getDecorationState().add(event.getLabels().get(0));

            } else if ("付款方式".equals(event.getTitle())) {
                tvPayType.setText(event.getLabels().get(0).label);
                item.getPayType().clear();
                item.getPayType().add(event.getLabels().get(0));

            } else if ("购买价格".equals(event.getTitle())) {
                tvBuyPrice.setText(event.getLabels().get(0).label);
                item.getBuyPrice().clear();
                item.getBuyPrice().add(event.getLabels().get(0));

            }
        }
    }
}
