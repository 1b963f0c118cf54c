/*
 * Renders one editable customer-demand row in a recycler list and writes the user's edits back
 * into that row's ViewAddCustomerDemandBean. bindData copies the bean into the views, while the
 * floor text watcher, the business-limit selector and the label dialogs write changes back into
 * the same bean. Label choices go through a round trip: showSelectLabel opens SelectLabelDialog
 * with a tag made of the class name plus the row position. onEventMainThread then accepts only the
 * SelectDictTypeEvent that carries this row's tag, and matches the field by dialog title. Adding,
 * deleting and collapsing rows change the adapter's shared data list and rebind the whole list.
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
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ViewAddCustomerDemandBean;
import com.cyleto.erp.bean.ViewAddCustomerDemandOtherData;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.inter.OnSelectTypeItemListener;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SelectLabelDialog;
import com.cyleto.erp.view.comm.SelectTypeLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewAddOhCustomerDemandWrapper extends BaseRecyclerViewWrapper<ViewAddCustomerDemandBean> {
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.tvArrow)
    TextView tvArrow;
    @BindView(R.id.stlBusinessLimit)
    SelectTypeLayout stlBusinessLimit;
    @BindView(R.id.tvDesireHouseSizeTitle)
    CustomTextView tvDesireHouseSizeTitle;
    @BindView(R.id.etFloor)
    EditText etFloor;
    @BindView(R.id.tvHouseTypeTitle)
    CustomTextView tvHouseTypeTitle;
    @BindView(R.id.tvHouseType)
    TextView tvHouseType;
    @BindView(R.id.tvFocus)
    TextView tvFocus;
    @BindView(R.id.tvUserToTitle)
    CustomTextView tvUserToTitle;
    @BindView(R.id.tvUserTo)
    TextView tvUserTo;
    @BindView(R.id.tvDesireHouseNumTitle)
    CustomTextView tvDesireHouseNumTitle;
    @BindView(R.id.tvDesireHouseNum)
    TextView tvDesireHouseNum;
    @BindView(R.id.tvPayTypeTitle)
    CustomTextView tvPayTypeTitle;
    @BindView(R.id.tvPayType)
    TextView tvPayType;
    @BindView(R.id.tvFloorTitle)
    CustomTextView tvFloorTitle;
    @BindView(R.id.tvDesireAreaTitle)
    CustomTextView tvDesireAreaTitle;
    @BindView(R.id.tvDesireArea)
    TextView tvDesireArea;
    @BindView(R.id.tvDecorationStateTitle)
    CustomTextView tvDecorationStateTitle;
    @BindView(R.id.tvDecorationState)
    TextView tvDecorationState;
    @BindView(R.id.tvFaceToTitle)
    CustomTextView tvFaceToTitle;
    @BindView(R.id.tvFaceTo)
    TextView tvFaceTo;
    @BindView(R.id.tvDesireHouseSize)
    TextView tvDesireHouseSize;
    @BindView(R.id.tvBuyPrice)
    TextView tvBuyPrice;
    @BindView(R.id.tvFocusTitle)
    CustomTextView tvFocusTitle;

    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.tvAddDemand)
    TextView tvAddDemand;
    /**
     * The bean for the row bound most recently; every listener and event handler reads and writes
     * through this field, so bindData must run before any of them fires.
     */
    private ViewAddCustomerDemandBean item;

    public NewAddOhCustomerDemandWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public NewAddOhCustomerDemandWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    /**
     * Registration follows attach and detach, so a row receives SelectDictTypeEvent only while its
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

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_new_add_oh_customer_demand;
    }

    /**
     * Runs once per inflated row, so the listeners set here persist across rebinds and always act
     * on whatever item currently holds.
     */
    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The adapter's other data is expected to be a ViewAddCustomerDemandOtherData holding the
        // business-limit options; any other type would throw here.
        ViewAddCustomerDemandOtherData otherData = (ViewAddCustomerDemandOtherData) adapter.getOtherData();
        stlBusinessLimit.setData(otherData.getBusinessLimit());
        // The string "(㎡)(选填)" has length 7, so the span covers indices 3 to 7, the last four
        // characters, in the lighter color and 16sp size.
        String concatDesire = "(㎡)" + "(选填)";
        UIUtils.setSpannableStringColor(tvDesireHouseSizeTitle, concatDesire, 0XFFC4C9CC, TDevice.spToPixel(16.0F), concatDesire.length() - 4, concatDesire.length());
        tvHouseTypeTitle.setConcatText("(选填)", 0XFFC4C9CC);
        tvDesireAreaTitle.setConcatText("(选填)", 0XFFC4C9CC);
        tvDesireHouseNumTitle.setConcatText("(选填)", 0XFFC4C9CC);
        tvUserToTitle.setConcatText("(选填)", 0XFFC4C9CC);
        tvPayTypeTitle.setConcatText("(选填)", 0XFFC4C9CC);
        tvFloorTitle.setConcatText("(选填)", 0XFFC4C9CC);
        tvDecorationStateTitle.setConcatText("(选填)", 0XFFC4C9CC);
        tvFaceToTitle.setConcatText("(选填)", 0XFFC4C9CC);
        tvFocusTitle.setConcatText("(选填)", 0XFFC4C9CC);
        // Parses the floor field into min and max floors, so an entry like "3-12" is stored as min
        // "3" and max "12".
        etFloor.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Rebuilds the text the bean currently implies, in the same way bindData does. For
                // example, min "3" with max "12" gives "3-12", min "3" alone gives "3", and max
                // "12" alone gives "12".
                String text = "";
                if (!TextUtils.isEmpty(item.getMinFloor())) {
                    text = item.getMinFloor();
                }
                if (text.length() > 0) {
                    if (!TextUtils.isEmpty(item.getMaxFloor())) {
                        text = text.concat("-").concat(item.getMaxFloor());
                    }
                } else {
                    if (!TextUtils.isEmpty(item.getMaxFloor())) {
                        text = item.getMaxFloor();
                    }
                }
                String etText = etFloor.getText().toString().trim();
                // When the field already matches the bean, as after bindData's setText, the bean
                // is left untouched; without this check a rebind would rewrite the bean from its
                // own text.
                if (!text.equals(etText)) {
                    if (TextUtils.isEmpty(etText)) {
                        item.setMaxFloor("");
                        item.setMinFloor("");
                    } else {
                        if (etText.contains("-")) {
                            // The limit -1 keeps trailing empty parts, so "3-" gives min "3" and
                            // max "". Only the first two parts are used, so "3-5-7" gives min "3"
                            // and max "5".
                            String[] split = etText.split("-", -1);
                            for (int i = 0; i < split.length; i++) {
                                if (i == 0) {
                                    item.setMinFloor(split[0]);
                                } else {
                                    if (i == 1) {
                                        item.setMaxFloor(split[1]);
                                        break;
                                    }
                                }
                            }
                        } else {
                            // A value with no dash is treated as a minimum only, and any earlier
                            // maximum is cleared.
                            item.setMinFloor(etText);
                            item.setMaxFloor("");
                        }
                    }
                }
            }
        });
        stlBusinessLimit.setOnSelectTypeItemListener(new OnSelectTypeItemListener() {
            @Override
            public void onSingleSelect(SelectTypeBean selectBean) {
                if (selectBean != null) {
                    // Selecting a limit not already held replaces the whole list with it, so the
                    // bean keeps a single business limit.
                    if (!item.getBusinessLimit().contains(selectBean)) {
                        item.getBusinessLimit().clear();
                        item.getBusinessLimit().add((Label) selectBean);
                    }
                }
            }

            // Only single selection is handled for the business limit; multi-select callbacks
            // change nothing.
            @Override
            public void onMultiSelect(List<? extends SelectTypeBean> selectData) {

            }
        });
    }

    /**
     * Copies the bean at position into the views. setSelectLabelData gets a null target list here,
     * so only the texts and view tags are set and the bean is not rewritten from itself.
     */
    @Override
    public void bindData(int position) {
        item = getItem(position);
        tvArrow.setSelected(item.isShow());
        // Rows are shown to the user counting from 1, so position 0 reads as demand 1, and the add
        // button on that row offers demand 2.
        tvArrow.setText("需求".concat(String.valueOf(position + 1)));
        tvDelete.setSelected(true);
        UIUtils.setVisibility(item.isShow() ? View.VISIBLE : View.GONE, llContent);
        // Only the last row's add button is selected, and onViewClicked adds a row only when it is
        // selected, so new demands are appended from the bottom row only.
        tvAddDemand.setSelected(position == adapter.getData().size() - 1);
        tvAddDemand.setText("添加需求".concat(String.valueOf(position + 2)));
        stlBusinessLimit.setSelectData(item.getBusinessLimit());
        String text = "";
        if (!TextUtils.isEmpty(item.getMinFloor())) {
            text = item.getMinFloor();
        }
        if (text.length() > 0) {
            if (!TextUtils.isEmpty(item.getMaxFloor())) {
                text = text.concat("-").concat(item.getMaxFloor());
            }
        } else {
            if (!TextUtils.isEmpty(item.getMaxFloor())) {
                text = item.getMaxFloor();
            }
        }
        etFloor.setText(text);
        setSelectLabelData(item.getHouseType(), tvHouseType, null, false);
        setSelectLabelData(item.getDesireArea(), tvDesireArea, null, true);
        setSelectLabelData(item.getDesireHouseNum(), tvDesireHouseNum, null, false);
        setSelectLabelData(item.getDesireHouseSize(), tvDesireHouseSize, null, false);
        setSelectLabelData(item.getUserTo(), tvUserTo, null, true);
        setSelectLabelData(item.getBuyPrice(), tvBuyPrice, null, false);
        setSelectLabelData(item.getPayType(), tvPayType, null, false);
        setSelectLabelData(item.getDecorationState(), tvDecorationState, null, false);
        setSelectLabelData(item.getFaceTo(), tvFaceTo, null, false);
        setSelectLabelData(item.getFocus(), tvFocus, null, true);
    }

    /**
     * Only the ids handled in the switch below do anything; the other ids listed here match no
     * case.
     */
    @OnClick({R.id.tvArrow, R.id.tvHouseTypeTitle, R.id.tvHouseType, R.id.tvDesireAreaTitle, R.id.tvDesireArea, R.id.tvDesireHouseNumTitle, R.id.tvDesireHouseNum, R.id.tvDesireHouseSizeTitle, R.id.tvDesireHouseSize, R.id.tvUserToTitle, R.id.tvUserTo, R.id.tvBuyPrice, R.id.tvPayTypeTitle, R.id.tvPayType, R.id.tvDecorationState, R.id.tvFaceTo, R.id.tvFocus, R.id.tvDelete, R.id.tvAddDemand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvArrow:
                item.setShow(!item.isShow());
                // The whole list is rebound rather than one row, which also refreshes every row's
                // numbering and add-button state.
                adapter.notifyDataSetChanged();
                break;
            case R.id.tvDelete:
                // bindData always selects tvDelete, so for a bound row this check passes and a
                // confirmation dialog is always shown first.
                if (tvDelete.isSelected()) {
                    new ConfirmDialog(_activity).render("是否删除当前需求", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removes by reading the item field when the user confirms, and the
                            // adapter's list uses its own equality to find the element.
                            adapter.getData().remove(item);
                            adapter.notifyDataSetChanged();
                        }
                    }).show();
                }
                break;
            case R.id.tvAddDemand:
                if (tvAddDemand.isSelected()) {
                    // Each new demand starts expanded, with the business type and business limit
                    // preset to fixed labels.
                    ViewAddCustomerDemandBean customerDemandBean = ViewAddCustomerDemandBean.create();
                    customerDemandBean.setShow(true);
                    Label label=new Label();
                    label.value="1";
                    label.label="求购";
                    customerDemandBean.getBusinessType().add(label);
                    customerDemandBean.getBusinessLimit().add(new Label().setLabel("宽松")
                            .setValue("3"));
                    adapter.getData().add(customerDemandBean);
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.tvHouseType:
                showSelectLabel(tvHouseType, "om_demand_service_type", "物业类型", false);
                break;
            case R.id.tvDesireArea:
                showSelectLabel(tvDesireArea, "om_demand_hope_area", "意向区域", true);
                break;
            case R.id.tvUserTo:
                showSelectLabel(tvUserTo, "om_demand_purpose", "用途", true);
                break;
            case R.id.tvDesireHouseNum:
                showSelectLabel(tvDesireHouseNum, "om_demand_hope_htype", "期望户型", false);
                break;
            case R.id.tvDesireHouseSize:
                showSelectLabel(tvDesireHouseSize, "om_demand_areage_type", "期望面积", false);
                break;
            case R.id.tvPayType:
                showSelectLabel(tvPayType, "om_saleDeal_payType", "付款方式", false);
                break;
            case R.id.tvBuyPrice:
                showSelectLabel(tvBuyPrice, "om_demand_buypay_type", "购买价格", false);
                break;
            case R.id.tvDecorationState:
                showSelectLabel(tvDecorationState, "om_estate_decorateModel", "期望装修", false);
                break;
            case R.id.tvFaceTo:
                showSelectLabel(tvFaceTo, "om_estate_direction", "期望朝向", false);
                break;
            case R.id.tvFocus:
                showSelectLabel(tvFocus, "om_demand_focus", "关注点", true);
                break;
        }
    }

    /**
     * A reusable buffer for the current selection handed to the dialog; showSelectLabel clears it
     * on each call.
     */
    private ArrayList<Label> selectLabels = new ArrayList<>();

    /**
     * The view's tag holds the current selection, set by setSelectLabelData: a List of labels for
     * multi-select fields and a single Label otherwise. The multi flag must match how the tag was
     * stored, or the cast fails. The dialog tag, such as the class name followed by "2" for
     * position 2, lets this row pick out its own result event.
     */
    private void showSelectLabel(TextView tvItem, String labelType, String title, boolean multi) {
        selectLabels.clear();
        if (tvItem.getTag() != null) {
            if (multi) {
                selectLabels.addAll((Collection<Label>) tvItem.getTag());
            } else {
                selectLabels.add((Label) tvItem.getTag());
            }
        }
        SelectLabelDialog.getInstance(_activity)
                .setCurrentLabelType(labelType, title, this.getClass().getSimpleName().concat(String.valueOf(position)))
                .setMulti(multi)
                .setSelectData(selectLabels)
                .show();
    }

    /**
     * Runs on the main thread because it updates views. The titles compared here must equal the
     * titles passed to showSelectLabel, since the title is the only thing that picks which field
     * is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        if (this.getClass().getSimpleName().concat(String.valueOf(position)).equals(event.getTag())) {
            if ("物业类型".equals(event.getTitle())) {
                // Passing the bean's list here makes setSelectLabelData write the choice back into
                // the bean as well as into the view.
                setSelectLabelData(event.getLabels(), tvHouseType, item.getHouseType(), false);
            } else if ("意向区域".equals(event.getTitle())) {
                setSelectLabelData(event.getLabelsSafe(), tvDesireArea, item.getDesireArea(), true);
            } else if ("期望户型".equals(event.getTitle())) {
                setSelectLabelData(event.getLabels(), tvDesireHouseNum, item.getDesireHouseNum(), false);
            } else if ("期望面积".equals(event.getTitle())) {
                setSelectLabelData(event.getLabels(), tvDesireHouseSize, item.getDesireHouseSize(), false);
            } else if ("用途".equals(event.getTitle())) {
                setSelectLabelData(event.getLabelsSafe(), tvUserTo, item.getUserTo(), true);
            } else if ("购买价格".equals(event.getTitle())) {
                setSelectLabelData(event.getLabels(), tvBuyPrice, item.getBuyPrice(), false);
            } else if ("付款方式".equals(event.getTitle())) {
                setSelectLabelData(event.getLabels(), tvPayType, item.getPayType(), false);
            } else if ("期望装修".equals(event.getTitle())) {
                setSelectLabelData(event.getLabels(), tvDecorationState, item.getDecorationState(), false);
            } else if ("期望朝向".equals(event.getTitle())) {
                setSelectLabelData(event.getLabels(), tvFaceTo, item.getFaceTo(), false);
            } else if ("关注点".equals(event.getTitle())) {
                setSelectLabelData(event.getLabelsSafe(), tvFocus, item.getFocus(), true);
            }
        }
    }

    /**
     * For multi-select it shows the joined labels and stores the list itself as the tag. For
     * single-select it uses only the first label, and an empty list clears the text and tag. When
     * itemList is not null it is cleared and then refilled from labels, so the bean mirrors what
     * the view shows.
     */
    private void setSelectLabelData(List<Label> labels, TextView tvItem, List<Label> itemList, boolean multi) {
        if (multi) {
            String text = StrOperateUtils.joinLabel(labels);
            tvItem.setText(text);
            tvItem.setTag(labels);
            if (itemList != null) {
                itemList.clear();
                itemList.addAll(labels);
            }
        } else {
            // Any labels after the first are ignored in single-select mode, so a list of three
            // labels still sets only the first one.
            if (labels.size() > 0) {
                Label label = labels.get(0);
                tvItem.setText(label.label);
                tvItem.setTag(label);
                if (itemList != null) {
                    itemList.clear();
                    itemList.add(labels.get(0));
                }
            } else {
                tvItem.setText("");
                tvItem.setTag(null);
                if (itemList != null) {
                    itemList.clear();
                }
            }
        }
    }
}
