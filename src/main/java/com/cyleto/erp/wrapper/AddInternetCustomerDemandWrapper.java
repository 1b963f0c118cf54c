/*
 * Binds one editable customer-demand row of a RecyclerView list to its ViewAddCustomerDemandBean
 * and writes the user's edits back into that same bean. bindData copies the bean's fields into the
 * views. Edits return three ways: the floor text watcher, the two SelectTypeLayout listeners, and
 * SelectLabelDialog pickers opened from onClick. A picker's result arrives as a
 * SelectDictTypeEvent on the main thread and is matched to this row by a tag made of the class
 * simple name plus the row position, then to a field by the dialog title. Adding, deleting and
 * expanding rows change the adapter's shared data list and redraw every row.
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

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.SimpleOnSelectTypeItemListener;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ViewAddCustomerDemandBean;
import com.cyleto.erp.bean.ViewAddCustomerDemandOtherData;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SelectLabelDialog;
import com.cyleto.erp.view.comm.SelectTypeLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddInternetCustomerDemandWrapper extends BaseRecyclerViewWrapper<ViewAddCustomerDemandBean> {


    @BindView(R.id.tvArrow)
    TextView tvArrow;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.stlBusinessType)
    SelectTypeLayout stlBusinessType;
    @BindView(R.id.stlBusinessLimit)
    SelectTypeLayout stlBusinessLimit;
    @BindView(R.id.etFloor)
    EditText etFloor;
    @BindView(R.id.tvHouseType)
    TextView tvHouseType;
    @BindView(R.id.tvDesireArea)
    TextView tvDesireArea;
    @BindView(R.id.tvDesireHouseNum)
    TextView tvDesireHouseNum;
    @BindView(R.id.tvDesireHouseSize)
    TextView tvDesireHouseSize;
    @BindView(R.id.tvUserTo)
    TextView tvUserTo;
    @BindView(R.id.tvBuyPrice)
    TextView tvBuyPrice;
    @BindView(R.id.llBuyPrice)
    LinearLayout llBuyPrice;
    @BindView(R.id.tvPayType)
    TextView tvPayType;
    @BindView(R.id.llPayType)
    LinearLayout llPayType;
    @BindView(R.id.tvDecorationState)
    TextView tvDecorationState;
    @BindView(R.id.tvFaceTo)
    TextView tvFaceTo;
    @BindView(R.id.tvRentPrice)
    TextView tvRentPrice;
    @BindView(R.id.llRentPrice)
    LinearLayout llRentPrice;
    @BindView(R.id.tvRentType)
    TextView tvRentType;
    @BindView(R.id.llRentType)
    LinearLayout llRentType;
    @BindView(R.id.tvLeaseCycle)
    TextView tvLeaseCycle;
    @BindView(R.id.llLeaseCycle)
    LinearLayout llLeaseCycle;
    @BindView(R.id.tvAddDemand)
    TextView tvAddDemand;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.tvDesireAreaTitle)
    CustomTextView tvDesireAreaTitle;
    @BindView(R.id.tvHouseTypeTitle)
    CustomTextView tvHouseTypeTitle;
    @BindView(R.id.tvFloorTitle)
    CustomTextView tvFloorTitle;
    @BindView(R.id.tvDesireHouseNumTitle)
    CustomTextView tvDesireHouseNumTitle;
    @BindView(R.id.tvDesireHouseSizeTitle)
    CustomTextView tvDesireHouseSizeTitle;
    @BindView(R.id.tvUserToTitle)
    CustomTextView tvUserToTitle;
    @BindView(R.id.tvDecorationStateTitle)
    CustomTextView tvDecorationStateTitle;
    @BindView(R.id.tvFaceToTitle)
    CustomTextView tvFaceToTitle;
    @BindView(R.id.tvPayTypeTitle)
    CustomTextView tvPayTypeTitle;
    @BindView(R.id.tvRentTypeTitle)
    CustomTextView tvRentTypeTitle;
    @BindView(R.id.tvLeaseCycleTitle)
    CustomTextView tvLeaseCycleTitle;

    /**
     * The bean currently bound by bindData; every listener and the event handler write into it, so
     * none of them may run before the first bindData.
     */
    private ViewAddCustomerDemandBean item;
    /**
     * Scratch list reused for every picker opening; showSelectLabel clears it first so it holds
     * only the tapped field's current choice.
     */
    private ArrayList<Label> selectLabels = new ArrayList<>();

    public AddInternetCustomerDemandWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public AddInternetCustomerDemandWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    /**
     * Subscribes only while the row is on screen, so recycled rows that are off screen do not
     * consume picker results.
     */
    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        EventBusUtil.register(this);
    }

    /**
     * Unsubscribing here pairs with the register in onViewAttachedToWindow, keeping exactly one
     * subscription per attached view.
     */
    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_add_internet_customer_demand;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The adapter's other data is shared by all rows and must be a
        // ViewAddCustomerDemandOtherData, or this cast throws.
        ViewAddCustomerDemandOtherData otherData = (ViewAddCustomerDemandOtherData) adapter.getOtherData();
        // Kept for the area picker: a non-empty value makes showSelectLabel filter that dialog's
        // items.
        desireAreaSelectData = otherData.getDesireAreaSelectData();
        stlBusinessType.setData(otherData.getBusinessType());
        stlBusinessLimit.setData(otherData.getBusinessLimit());
        tvFloorTitle.setConcatText("(选填)", 0xffc4c9cc);
        tvFaceToTitle.setConcatText("(选填)", 0xffc4c9cc);
        tvDecorationStateTitle.setConcatText("(选填)", 0xffc4c9cc);
        // Listeners are attached once per view, not per bind, so they always act on whatever bean
        // is currently held in item.
        etFloor.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Rebuilds the text bindData would show for the bean, so a setText from bindData
                // compares equal to it and leaves the bean untouched.
                String minFloor = item.getMinFloor();
                String strFloor = !TextUtils.isEmpty(minFloor) ? minFloor : "";
                if (strFloor.length() > 0) {
                    if (!TextUtils.isEmpty(item.getMaxFloor())) {
                        strFloor = strFloor.concat("-").concat(item.getMaxFloor());
                    }
                } else {
                    if (!TextUtils.isEmpty(item.getMaxFloor())) {
                        strFloor = item.getMaxFloor();
                    }
                }
                // Trimmed input is compared with the bean's rendered range; only a real user edit
                // passes this check.
                String userStrFloor = etFloor.getText().toString().trim();
                // Parse the entered "min-max" floor range back into the item
                if (!strFloor.equals(userStrFloor)) {
                    if (TextUtils.isEmpty(userStrFloor)) {
                        item.setMaxFloor("");
                        item.setMinFloor("");
                    } else if (userStrFloor.contains("-")) {
                        // String.split drops trailing empty parts: "3-5" gives min 3 and max 5,
                        // "-5" gives min "" and max 5, and "3-" gives only ["3"], so max stays "".
                        String[] array = userStrFloor.split("-");
                        item.setMaxFloor("");
                        // Only the first two parts are used; "3-5-7" stores min 3, max 5 and
                        // ignores 7.
                        for (int i = 0; i < array.length; i++) {
                            if (i == 0) {
                                item.setMinFloor(array[0]);
                            } else if (i == 1) {
                                item.setMaxFloor(array[1]);
                                break;
                            }
                        }
                    } else {
                        // Input without a dash is taken as a single minimum floor, with the
                        // maximum cleared.
                        item.setMinFloor(userStrFloor);
                        item.setMaxFloor("");
                    }
                }
            }
        });
        // Business limit is single-select: the bean's list is replaced by the new pick, and a null
        // pick leaves it unchanged.
        stlBusinessLimit.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
            @Override
            public void onSingleSelect(SelectTypeBean selectBean) {
                if (selectBean != null) {
                    // contains relies on Label equality; a re-pick of the current label skips the
                    // clear-and-add.
                    if (!item.getBusinessLimit().contains(selectBean)) {
                        item.getBusinessLimit().clear();
                        item.getBusinessLimit().add((Label) selectBean);
                    }
                }
            }
        });
        stlBusinessType.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
            @Override
            public void onSingleSelect(SelectTypeBean selectBean) {
                super.onSingleSelect(selectBean);
                // The bean's type list is replaced only for a non-null pick, but the row
                // visibility below is recomputed for every pick.
                if (selectBean != null) {
                    if (!item.getBusinessType().contains(selectBean)) {
                        item.getBusinessType().clear();
                        item.getBusinessType().add((Label) selectBean);
                    }
                }
                // Label value "2" shows only the rent rows, value "3" shows both buy and rent
                // rows, and any other value shows only the buy rows.
                if (selectBean != null) {
                    if ("2".equals(((Label) selectBean).value)) {
                        UIUtils.setVisibility(View.VISIBLE, llRentPrice, llRentType, llLeaseCycle);
                        UIUtils.setVisibility(View.GONE, llBuyPrice, llPayType);
                    } else if ("3".equals(((Label) selectBean).value)) {
                        UIUtils.setVisibility(View.VISIBLE, llBuyPrice, llPayType, llRentPrice, llRentType, llLeaseCycle);
                    } else {
                        UIUtils.setVisibility(View.GONE, llRentPrice, llRentType, llLeaseCycle);
                        UIUtils.setVisibility(View.VISIBLE, llBuyPrice, llPayType);
                    }
                } else {
                    // A null pick hides all five price and payment rows, matching what bindData
                    // does for an empty type list.
                    UIUtils.setVisibility(View.GONE, llBuyPrice, llPayType, llRentPrice, llRentType, llLeaseCycle);
                }
            }
        });
    }


    @Override
    public void bindData(int position) {
        // Rows are recycled, so every field below is reset from the bean rather than left from the
        // previous bean.
        item = getItem(position);
        tvArrow.setSelected(item.isShow());
        // Headers count from 1: position 0 shows demand 1.
        tvArrow.setText("需求".concat(String.valueOf(position + 1)));
        tvDelete.setSelected(true);
        // The bean's show flag decides whether the row is expanded; tvArrow's selected state
        // mirrors it.
        UIUtils.setVisibility(item.isShow() ? View.VISIBLE : View.GONE, llContent);
        // Only the last row's add button is selected, and onClick ignores taps on unselected ones,
        // so new rows are added only from the end.
        tvAddDemand.setSelected(position == adapter.getData().size() - 1);
        // The add label names the next number; on position 2 (third row) it shows 4.
        tvAddDemand.setText("添加需求".concat(String.valueOf(position + 2)));

        // An empty business-type list clears the selector and hides the rows, as a null pick does.
        // An empty limit list clears its selector.
        if (item.getBusinessType().size() > 0) {
            stlBusinessType.setSelectData((SelectTypeBean) item.getBusinessType().get(0));
        } else {
            stlBusinessType.reset();
            UIUtils.setVisibility(View.GONE, llBuyPrice, llPayType, llRentPrice, llRentType, llLeaseCycle);
        }
        if (item.getBusinessLimit().size() > 0) {
            stlBusinessLimit.setSelectData(item.getBusinessLimit());
        } else {
            stlBusinessLimit.reset();
        }
        // Same min-max formatting as the text watcher: min 3 and max 5 give "3-5", only max 5
        // gives "5", only min 3 gives "3".
        String minFloor = item.getMinFloor();
        String strFloor = !TextUtils.isEmpty(minFloor) ? minFloor : "";
        if (strFloor.length() > 0) {
            if (!TextUtils.isEmpty(item.getMaxFloor())) {
                strFloor = strFloor.concat("-").concat(item.getMaxFloor());
            }
        } else {
            if (!TextUtils.isEmpty(item.getMaxFloor())) {
                strFloor = item.getMaxFloor();
            }
        }
        // This setText fires the text watcher, which sees equal strings and writes nothing back.
        etFloor.setText(strFloor);
        // Passing null as the target list only updates the view text and tag; the bean is already
        // the source here.
        setSelectLabelData(item.getHouseType(), tvHouseType, null, false);
        // The desire area is the only multi-select field, so its tag becomes a list rather than a
        // single Label.
        setSelectLabelData(item.getDesireArea(), tvDesireArea, null, true);
        setSelectLabelData(item.getDesireHouseNum(), tvDesireHouseNum, null, false);
        setSelectLabelData(item.getDesireHouseSize(), tvDesireHouseSize, null, false);
        setSelectLabelData(item.getUserTo(), tvUserTo, null, false);
        setSelectLabelData(item.getBuyPrice(), tvBuyPrice, null, false);
        setSelectLabelData(item.getPayType(), tvPayType, null, false);
        setSelectLabelData(item.getDecorationState(), tvDecorationState, null, false);
        setSelectLabelData(item.getFaceTo(), tvFaceTo, null, false);
        setSelectLabelData(item.getRentPrice(), tvRentPrice, null, false);
        setSelectLabelData(item.getRentType(), tvRentType, null, false);
        setSelectLabelData(item.getLeaseCycle(), tvLeaseCycle, null, false);
    }

    @Override
    @OnClick({R.id.tvArrow, R.id.tvDelete, R.id.tvUserTo, R.id.tvDesireHouseSize, R.id.tvDesireHouseNum, R.id.tvDesireArea, R.id.tvHouseType, R.id.tvAddDemand, R.id.tvBuyPrice, R.id.tvPayType, R.id.tvDecorationState, R.id.tvFaceTo, R.id.tvRentPrice, R.id.tvRentType, R.id.tvLeaseCycle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvArrow:
                // Toggles expansion and redraws all rows, so bindData reapplies visibility.
                item.setShow(!item.isShow());
                adapter.notifyDataSetChanged();
                break;
            case R.id.tvDelete:
                // tvDelete is always set selected in bindData, so this guard always passes and a
                // confirm dialog is shown.
                if (tvDelete.isSelected()) {
                    new ConfirmDialog(_activity).render("是否删除当前需求", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removal goes by the bean object itself, then every row is rebound so
                            // the headers renumber.
                            adapter.getData().remove(item);
                            adapter.notifyDataSetChanged();
                        }
                    }).show();
                }
                break;
            case R.id.tvHouseType:
                showSelectLabel(tvHouseType, "om_demand_service_type", "物业类型", false);
                break;
            case R.id.tvDesireArea:
                // Only the area picker passes desireAreaSelectData, so only it can be filtered.
                showSelectLabel(tvDesireArea, "om_demand_hope_area", "意向区域", desireAreaSelectData, true);
                break;
            case R.id.tvDesireHouseNum:
                showSelectLabel(tvDesireHouseNum, "om_demand_hope_htype", "期望户型", false);
                break;

            case R.id.tvDesireHouseSize:
                showSelectLabel(tvDesireHouseSize, "om_demand_areage_type", "期望面积", false);
                break;
            case R.id.tvUserTo:
                showSelectLabel(tvUserTo, "om_demand_purpose", "用途", false);
                break;
            case R.id.tvBuyPrice:
                showSelectLabel(tvBuyPrice, "om_demand_buypay_type", "购买价格", false);
                break;

            case R.id.tvPayType:
                showSelectLabel(tvPayType, "om_saleDeal_payType", "付款方式（购）", false);
                break;
            case R.id.tvDecorationState:
                showSelectLabel(tvDecorationState, "om_estate_decorateModel", "期望装修", false);
                break;
            case R.id.tvFaceTo:
                showSelectLabel(tvFaceTo, "om_estate_direction", "期望朝向", false);
                break;

            case R.id.tvRentPrice:
                showSelectLabel(tvRentPrice, "om_demand_rentpay_type", "期望租金", false);
                break;

            case R.id.tvRentType:
                showSelectLabel(tvRentType, "om_demandRent_payMent", "付款方式（租）", false);
                break;
            case R.id.tvLeaseCycle:
                showSelectLabel(tvLeaseCycle, "om_demand_leasingPeriod", "租赁周期", false);
                break;
            case R.id.tvAddDemand:
                if (tvAddDemand.isSelected()) {
                    // A new demand starts expanded and is appended to the shared list; the redraw
                    // moves the add button to the new last row.
                    ViewAddCustomerDemandBean bean = ViewAddCustomerDemandBean.create();
                    bean.setShow(true);
                    adapter.getData().add(bean);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Variant without item filtering; the empty showItems makes the other overload open the dialog
     * unfiltered.
     */
    private void showSelectLabel(TextView textView, String labelType, String title, boolean multi) {
        showSelectLabel(textView, labelType, title, "", multi);
    }

    /**
     * Allowed area values as a comma-separated string, taken from the adapter's other data in
     * onLayoutAfter.
     */
    private String desireAreaSelectData;

    private void showSelectLabel(TextView textView, String labelType, String title, String showItems, boolean multi) {
        // Preselection comes from the view's tag, which setSelectLabelData keeps as a Label for
        // single fields and as a List for multi fields.
        selectLabels.clear();
        if (textView.getTag() != null) {
            if (multi) {
                // This cast to a collection holds because the tag of the multi field was stored as
                // a list; passing multi=true for a single field would fail here.
                selectLabels.addAll((Collection) textView.getTag());
            } else {
                selectLabels.add((Label) textView.getTag());
            }
        }
        if (!TextUtils.isEmpty(showItems)) {
            // The dialog is tagged with class name plus position; onEventMainThread accepts only
            // events carrying the same tag, and uses the title to pick the field.
            SelectLabelDialog.getInstance(_activity).setCurrentLabelType(labelType, title, getClass().getSimpleName().concat(String.valueOf(position))).setMulti(multi)
                    .setSelectData(selectLabels).setOnSetItemDataChangeListener(new SelectLabelDialog.OnSetItemDataChangeListener() {
                @Override
                public void chance(String selectedId, List<Label> list) {
                    // Keep only the labels whose value is among the allowed items
                    Iterator<Label> iterator = list.iterator();
                    // Matching is by whole comma-separated item. A label passes only if its value
                    // equals one of the items, e.g. value "1" does not pass when showItems is "12,13".
                    List<String> allowedItems = Arrays.asList(showItems.split(","));
                    while (iterator.hasNext()){
                        Label next = iterator.next();
                        if (!allowedItems.contains(next.value)) {
                            iterator.remove();
                        }
                    }
                }
            }).show();
        } else {
            // Without filtering the dialog gets the same tag, title and preselection, so its
            // result is routed the same way.
            SelectLabelDialog.getInstance(_activity).setCurrentLabelType(labelType, title, getClass().getSimpleName().concat(String.valueOf(position))).setMulti(multi)
                    .setSelectData(selectLabels).show();
        }

    }

    /**
     * Delivered on the main thread because the handler sets view text directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // Every attached row receives every event; this tag check keeps the row whose position
        // opened the dialog, e.g. wrapper position 1 matches only tag "<class name>1".
        if (getClass().getSimpleName().concat(String.valueOf(position)).equals(event.getTag())) {
            if ("物业类型".equals(event.getTitle())) {
                setSelectLabelData(event.getLabels(), tvHouseType, item.getHouseType(), false);
            } else if ("意向区域".equals(event.getTitle())) {
                // The area uses getLabelsSafe and multi mode, so the whole list is copied into the
                // bean, not just the first label.
                setSelectLabelData(event.getLabelsSafe(), tvDesireArea, item.getDesireArea(), true);
            } else if ("期望户型".equals(event.getTitle())) {
                setSelectLabelData(event.getLabels(), tvDesireHouseNum, item.getDesireHouseNum(), false);
            } else if ("期望面积".equals(event.getTitle())) {
                setSelectLabelData(event.getLabels(), tvDesireHouseSize, item.getDesireHouseSize(), false);
            } else if ("期望朝向".equals(event.getTitle())) {
                setSelectLabelData(event.getLabels(), tvFaceTo, item.getFaceTo(), false);
            } else if ("期望装修".equals(event.getTitle())) {
                setSelectLabelData(event.getLabels(), tvDecorationState, item.getDecorationState(), false);
            } else if ("用途".equals(event.getTitle())) {
                setSelectLabelData(event.getLabels(), tvUserTo, item.getUserTo(), false);
            } else if ("购买价格".equals(event.getTitle())) {
                setSelectLabelData(event.getLabels(), tvBuyPrice, item.getBuyPrice(), false);
            } else if ("付款方式（购）".equals(event.getTitle())) {
                setSelectLabelData(event.getLabels(), tvPayType, item.getPayType(), false);
            } else if ("期望租金".equals(event.getTitle())) {
                setSelectLabelData(event.getLabels(), tvRentPrice, item.getRentPrice(), false);
            } else if ("付款方式（租）".equals(event.getTitle())) {
                setSelectLabelData(event.getLabels(), tvRentType, item.getRentType(), false);
            } else if ("租赁周期".equals(event.getTitle())) {
                setSelectLabelData(event.getLabels(), tvLeaseCycle, item.getLeaseCycle(), false);
            }
        }
    }

    /**
     * Shows a selection on the view, stores it as the view's tag for the next picker opening, and
     * when datas is non-null copies it into the bean's list.
     */
    private void setSelectLabelData(List<Label> list, TextView textView, List<Label> datas, boolean multi) {
        // Multi mode keeps the list itself as the tag and joins all labels into the text.
        if (multi) {
            String strLabels = StrOperateUtils.joinLabel(list);
            textView.setText(strLabels);
            textView.setTag(list);
            if (datas != null) {
                datas.clear();
                datas.addAll(list);
            }
        } else {
            // Single mode keeps only the first label; extra labels in the list are dropped from
            // both view and bean.
            if (list.size() > 0) {
                Label label = list.get(0);
                textView.setText(label.label);
                textView.setTag(label);
                if (datas != null) {
                    datas.clear();
                    datas.add(list.get(0));
                }
            } else {
                // An empty list clears the text, the tag and the bean's list, so the next picker
                // opens with no preselection.
                textView.setText("");
                textView.setTag(null);
                if (datas != null) {
                    datas.clear();
                }
            }
        }
    }
}
