/*
 * Drives one row of a RecyclerView list of customers in a deal report, binding a
 * ViewOhAddDealReportUserInfoItemBean to its inputs and writing user edits back into that bean.
 * bindData fills the views with isBindData cleared, so the text watchers installed in
 * onLayoutAfter ignore the values it sets; it then sets the flag so later edits flow into the
 * item. Pickers for customer, source, source detail and area are opened from onViewClicked. Their
 * results come back as EventBus events, which each row filters by a key built from the class name
 * and its position, or by request code position + 100. The three phone fields share customerPhone:
 * renderPhones fills them and judgmentPhonre joins them into the item's comma-separated phone
 * string. Adding and removing rows edits the adapter's list directly and then asks the holder to
 * refresh through RefreshAdapterEvent.
 */
package com.cyleto.erp.wrapper;

import android.content.Intent;
import android.support.v4.util.ArrayMap;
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
import com.cyleto.erp.Util.RegexUtils;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.cusmtor.FromeArea;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.SelectOhCustomerBundleData;
import com.cyleto.erp.bean.ViewOhAddDealReportUserInfoItemBean;
import com.cyleto.erp.bean.ViewOhAddDealReportUserInfoOtherDataBean;
import com.cyleto.erp.bean.ViewSelectCustomerBean;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.event.RefreshOhAddDealReportUserInfoItemEvent;
import com.cyleto.erp.event.SelectCustomerEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.holder.OhAddDealReportUserInfoHolder;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SelectLabelDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 成交报备客户信息列表
 */
public class OhAddDealReportUserInfoWrapper extends BaseRecyclerViewWrapper<ViewOhAddDealReportUserInfoItemBean> {
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tvNameTitle)
    CustomTextView tvNameTitle;
    /**
     * The tag holds the chosen customer id. The etName watcher reads it to label
     * tvSelectOrClearCustomer and to copy the id into the item, so writers set the tag before the
     * text.
     */
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.tvSelectOrClearCustomer)
    TextView tvSelectOrClearCustomer;
    @BindView(R.id.llSelectOrClearCustomer)
    LinearLayout llSelectOrClearCustomer;
    @BindView(R.id.tvPhoneTitle)
    CustomTextView tvPhoneTitle;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPhone1)
    EditText etPhone1;
    @BindView(R.id.etPhone2)
    EditText etPhone2;
    @BindView(R.id.tvSexTitle)
    TextView tvSexTitle;
    @BindView(R.id.tvBoy)
    TextView tvBoy;
    @BindView(R.id.tvGirl)
    TextView tvGirl;
    /**
     * Its tag holds whichever of tvBoy or tvGirl is selected, or null when neither matches the
     * item's sex.
     */
    @BindView(R.id.llSex)
    LinearLayout llSex;
    @BindView(R.id.llAge)
    LinearLayout llAge;
    @BindView(R.id.etAge)
    EditText etAge;
    @BindView(R.id.llFromArea)
    LinearLayout llFromArea;
    @BindView(R.id.tvFromArea)
    TextView tvFromArea;
    @BindView(R.id.llDocument)
    LinearLayout llDocument;
    @BindView(R.id.etDocument)
    EditText etDocument;
    @BindView(R.id.llCustomerFrom)
    LinearLayout llCustomerFrom;
    /**
     * The tag holds the chosen source Label, and the watcher reads that tag, so every writer sets
     * the tag before the text.
     */
    @BindView(R.id.tvCustomerFrom)
    TextView tvCustomerFrom;
    @BindView(R.id.llCustomerFromDetail)
    LinearLayout llCustomerFromDetail;
    /**
     * The tag holds the chosen detail Label, which the watcher copies into the item as is.
     */
    @BindView(R.id.tvCustomerFromDetail)
    TextView tvCustomerFromDetail;
    @BindView(R.id.tvCustomerFromDetailTitle)
    TextView tvCustomerFromDetailTitle;
    @BindView(R.id.llBuyIntention)
    LinearLayout llBuyIntention;
    @BindView(R.id.etBuyIntentionTitle)
    CustomTextView etBuyIntentionTitle;
    @BindView(R.id.etBuyIntention)
    EditText etBuyIntention;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.tvAdd)
    TextView tvAdd;

    /**
     * 是否已完成数据绑定，绑定过程中不同步输入到数据源
     */
    private boolean isBindData;
    /**
     * 当前客户信息
     */
    private ViewOhAddDealReportUserInfoItemBean item;

    private boolean isChange;

    public OhAddDealReportUserInfoWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public OhAddDealReportUserInfoWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    /**
     * Rows subscribe only while attached, so picker results for a row that has scrolled off screen
     * are not delivered to it.
     */
    @Override
    public void onViewAttachedToWindow(View view) {
        super.onViewAttachedToWindow(view);
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        super.onViewDetachedFromWindow(view);
        EventBusUtil.unregister(this);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_oh_add_deal_report_user_info;
    }

    /**
     * The watchers read the item field when they fire, so after a rebind they write into the newly
     * bound bean.
     */
    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        etName.addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                super.onTextChanged(sequence, start, before, count);
                // A non-null id tag means a customer was picked, so the button offers 清空 instead
                // of 选择客户. This check runs even during binding, so the label follows each rebind.
                if (etName.getTag() != null) {
                    tvSelectOrClearCustomer.setText("清空");
                } else {
                    tvSelectOrClearCustomer.setText("选择客户");
                }
                if (isBindData) {
                    // Name and id are written together, so a typed name keeps whatever id tag is
                    // present.
                    item.setCustomerName(etName.getText().toString().trim());
                    item.setCustomerId((String) etName.getTag());
                }
            }
        });
        etPhone.addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                super.onTextChanged(sequence, start, before, count);
                if (isBindData) {
                    // The enabled flag is stored so renderPhones can restore it on the next bind;
                    // judgmentPhonre then rebuilds the item's combined phone string.
                    item.setPhoneEnabled(etPhone.isEnabled());
                    judgmentPhonre();
                    // 手机号码改变时记录待请求区域的号码
                    String phone = etPhone.getText().toString().trim();
                    if (!TextUtils.isEmpty(phone)) {
                        if (etPhone.isEnabled()) {
                            // An area lookup is queued only for the focused, enabled field holding
                            // a number that passes the length check, so numbers set while another
                            // view has focus queue nothing.
                            if (etPhone.equals(_activity.getCurrentFocus())) {
                                if (RegexUtils.checkPhoneLength(phone)) {
                                    ArrayMap<ViewOhAddDealReportUserInfoItemBean, String> map = ((ViewOhAddDealReportUserInfoOtherDataBean) adapter.getOtherData()).getWaitRequestPhoneForArea();
                                    // The shared map is cleared first, so it holds at most one
                                    // pending entry: the latest typed number, keyed by this row's
                                    // item.
                                    map.clear();
                                    map.put(item, phone);
                                }
                            }
                        }
                    }
                }
            }
        });
        etPhone1.addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                super.onTextChanged(sequence, start, before, count);
                if (isBindData) {
                    item.setPhone1Enabled(etPhone1.isEnabled());
                    judgmentPhonre();
                }
            }
        });
        etPhone2.addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                super.onTextChanged(sequence, start, before, count);
                if (isBindData) {
                    item.setPhone2Enabled(etPhone2.isEnabled());
                    judgmentPhonre();
                }
            }
        });
        tvCustomerFrom.addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                super.onTextChanged(sequence, start, before, count);
                // Runs even while binding, so the detail row's visibility follows the source
                // shown; a missing tag is passed as an empty value.
                renderChangeCompany(tvCustomerFrom.getText().toString().trim(), tvCustomerFrom.getTag() == null ? "" : ((Label) tvCustomerFrom.getTag()).value);
                if (isBindData) {
                    item.setCustomerFrom((Label) tvCustomerFrom.getTag());
                }
            }
        });
        // The remaining fields share one watcher that dispatches on the view id.
        addTextListenerAndSetAdapterData(etAge);
        addTextListenerAndSetAdapterData(tvFromArea);
        addTextListenerAndSetAdapterData(etDocument);
        addTextListenerAndSetAdapterData(tvCustomerFromDetail);
        addTextListenerAndSetAdapterData(etBuyIntention);
    }

    /**
     * Rebuilds the item's phone string from the three fields in order. A field whose text contains
     * '*' holds a masked number from renderPhones, so the real number at the same index of
     * customerPhone is used in its place. Plain text is taken trimmed, and empty fields are
     * skipped. For example, with customerPhone [A, B], etPhone showing A masked and etPhone1
     * holding typed C, the result is "A,C".
     */
    private void judgmentPhonre() {
        List<String> phones = new ArrayList<>();
        //判断客户电话
        if (etPhone.getText().toString().trim().length() != 0 && etPhone.getText().toString().contains("*")) {
            // When no stored number exists at that index, the masked field is left out rather than
            // its masked text saved.
            if (customerPhone.size() >= 1) {
                phones.add(customerPhone.get(0));
            }

        } else if (etPhone.getText().toString().trim().length() != 0) {
            phones.add(etPhone.getText().toString().trim());
        }
        if (etPhone1.getText().toString().trim().length() != 0 && etPhone1.getText().toString().contains("*")) {
            if (customerPhone.size() >= 2) {
                phones.add(customerPhone.get(1));
            }
        } else if (etPhone1.getText().toString().trim().length() != 0) {
            phones.add(etPhone1.getText().toString().trim());
        }
        if (etPhone2.getText().toString().trim().length() != 0 && etPhone2.getText().toString().contains("*")) {
            if (customerPhone.size() >= 3) {
                phones.add(customerPhone.get(2));
            }
        } else if (etPhone2.getText().toString().trim().length() != 0) {
            phones.add(etPhone2.getText().toString().trim());
        }
        String dianhua = "";

        // Joins with commas and no trailing separator; with no numbers the item's phone becomes an
        // empty string.
        for (int i = 0; i < phones.size(); i++) {
            if (i == phones.size() - 1) {
                dianhua += phones.get(i);
            } else {
                dianhua += phones.get(i) + ",";
            }
        }
        item.setPhone(dianhua);
    }

    /**
     * 设置 监听并同步到适配器数据源
     */
    private void addTextListenerAndSetAdapterData(TextView tv) {
        // The listener captures the view, so the switch on its id picks which item field to write;
        // ids outside the cases are ignored.
        tv.addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                super.onTextChanged(sequence, start, before, count);
                if (isBindData) {
                    String str = tv.getText().toString().trim();
                    Object obj = tv.getTag();
                    switch (tv.getId()) {
                        /*证件号码*/
                        case R.id.etDocument:
                            item.setDocumentNum(str);
                            break;
                        /*年龄*/
                        case R.id.etAge:
                            item.setAge(str);
                            break;
                        /*地区*/
                        case R.id.tvFromArea:
                            item.setFromArea(str);
                            break;
                        /*客户来源明细*/
                        case R.id.tvCustomerFromDetail:
                            // Detail stores the tag Label rather than the text, so a text change
                            // with a null tag clears the item's detail.
                            item.setCustomerFromDetail((Label) obj);
                            break;
                        /*意向*/
                        case R.id.etBuyIntention:
                            item.setBuyIntention(str);
                            break;
                    }
                }
            }
        });
    }

    /**
     * 客户信息
     */
    @Override
    public void bindData(int position) {
        // Cleared before any setText below, so the watchers only update labels and visibility and
        // do not touch the item being loaded.
        isBindData = false;
        item = getItem(position);
        /*第一项不展示顶部分割线*/
        UIUtils.setVisibility(position == 0 ? View.GONE : View.VISIBLE, line);
        /*只允许最后一项显示"新增"按钮*/
        tvAdd.setSelected(position == adapter.getData().size() - 1);
        /*仅剩一项时不允许删除*/
        tvDelete.setSelected(adapter.getData().size() > 1);
        /*基本信息*/
        /*客户ID*/
        etName.setTag(item.getCustomerId());
        /*渲染成交报备基本信息*/
        etName.setText(item.getCustomerName());
        // A stored phone string is split on commas back into the list renderPhones expects. An
        // empty one passes null, so the fields are only emptied and customerPhone is left as it
        // was.
        renderPhones(TextUtils.isEmpty(item.getPhone()) ? null : Arrays.asList(item.getPhone().split(",")), item);
        /*性别*/
        if (tvBoy.getTag().equals(item.getSex())) {
            llSex.setTag(tvBoy);
            tvBoy.setSelected(true);
            tvGirl.setSelected(false);
        } else if (tvGirl.getTag().equals(item.getSex())) {
            llSex.setTag(tvGirl);
            tvGirl.setSelected(true);
            tvBoy.setSelected(false);
        } else {
            llSex.setTag(null);
            tvGirl.setSelected(false);
            tvBoy.setSelected(false);
        }
        /*渲染年龄*/
        etAge.setText(item.getAge());
        /*地区*/
        tvFromArea.setText(item.getFromArea());
        /*渲染 证件号码*/
        etDocument.setText(item.getDocumentNum());
        /*渲染 客户来源*/
        tvCustomerFrom.setTag(item.getCustomerFrom());
        if (item.getCustomerFrom() != null) {
            tvCustomerFrom.setText(item.getCustomerFrom().label);
            // A source whose value is "17" disables the field so it cannot be changed; any other
            // value, or none, keeps it editable.
            tvCustomerFrom.setEnabled(!"17".equals(item.getCustomerFrom().value));
        } else {
            // 为空代表允许用户选择
            tvCustomerFrom.setText("");
            tvCustomerFrom.setEnabled(true);
        }
        /*渲染 客户来源明细*/
        tvCustomerFromDetail.setTag(item.getCustomerFromDetail());
        if (item.getCustomerFromDetail() != null) {
            tvCustomerFromDetail.setText(item.getCustomerFromDetail().label);
        } else {
            tvCustomerFromDetail.setText("");
        }
        /*渲染 购房意向*/
        etBuyIntention.setText(item.getBuyIntention());
        // From here on, watcher callbacks write edits into item.
        isBindData = true;
    }

    /**
     * Real numbers of the last rendered phone list, in field order; judgmentPhonre uses them in
     * place of masked field text.
     */
    private List<String> customerPhone = new ArrayList<>();

    /**
     * tvAdd and tvDelete act only when selected, a state set in bindData.
     */
    @OnClick({R.id.tvAdd, R.id.tvDelete, R.id.tvFromArea, R.id.tvBoy, R.id.tvGirl
            , R.id.tvCustomerFrom, R.id.tvCustomerFromDetail, R.id.tvSelectOrClearCustomer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            /*选择或清空客户*/
            case R.id.tvSelectOrClearCustomer:
                // The button's own text decides the action, so this relies on the etName watcher
                // having set it.
                if ("清空".equals(tvSelectOrClearCustomer.getText().toString().trim())) {
                    clearData();
                } else {
                    // The picker is tagged with class name plus position, for example
                    // OhAddDealReportUserInfoWrapper2 for the third row. The SelectCustomerEvent
                    // handler accepts only results carrying that tag.
                    UIHelper.showSelectOhCustomer(_activity, new SelectOhCustomerBundleData().setFromTag(getClass().getSimpleName().concat(String.valueOf(position))).setIsLinkage(((ViewOhAddDealReportUserInfoOtherDataBean) adapter.getOtherData()).getLinkage()).setIsFindGroupCustomer("true").setIsGroupReferral("true"));
                }
                break;
            case R.id.tvAdd:
                if (tvAdd.isSelected()) {
                    // A new empty bean is appended to the adapter list and the holder is asked to
                    // refresh; on rebind the former last row loses its add button.
                    ViewOhAddDealReportUserInfoItemBean bean = ViewOhAddDealReportUserInfoItemBean.create();
                    adapter.getData().add(bean);
                    RefreshAdapterEvent.getInstance().send(OhAddDealReportUserInfoHolder.class.getSimpleName());
                }
                break;
            case R.id.tvDelete:
                if (tvDelete.isSelected()) {
                    new ConfirmDialog(_activity).render("是否删除当前客户", new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Runs only after the dialog is confirmed and removes the first entry
                            // of the list equal to the bound item.
                            adapter.getData().remove(item);
                            RefreshAdapterEvent.getInstance().send(OhAddDealReportUserInfoHolder.class.getSimpleName());
                        }
                    }).show();
                }
                break;
            case R.id.tvFromArea:
                Intent intent = new Intent(_activity, FromeArea.class);
                intent.putExtra("Title", "来自区域");
                // The request code is position + 100, for example 102 for the third row; the
                // ActivityResultEvent handler matches on the same sum.
                _activity.startActivityForResult(intent, position + 100);
                break;
            case R.id.tvBoy:
                renderSex((String) tvBoy.getTag());
                break;
            case R.id.tvGirl:
                renderSex((String) tvGirl.getTag());
                break;
            /*客户来源*/
            case R.id.tvCustomerFrom:
                // Opens single-choice source selection tagged with this row's key, with the label
                // of value "17" hidden and the item's current source preselected. The choice
                // returns through SelectDictTypeEvent titled 客户来源.
                SelectLabelDialog.getInstance(_activity).setCurrentLabelType("sale_customer_source", "客户来源", getClass().getSimpleName().concat(String.valueOf(position))).setHideLabel("sale_customer_source", getClass().getSimpleName().concat(String.valueOf(position)), new Label().setValue("17")).setMulti(false).setSelectData(item.getCustomerFrom()).show();
                break;
            /*客户来源明细*/
            case R.id.tvCustomerFromDetail:
                showSelectCustomerFormDetail();
                break;
        }
    }

    /**
     * 显示来源明细
     */
    private void showSelectCustomerFormDetail() {
        // The source Label comes from the view tag rather than the item, so it reflects the last
        // selection shown.
        Label customerFromLabel = (Label) tvCustomerFrom.getTag();
        // 未选择客户来源时提示重新选择
        if (customerFromLabel != null) {
            // 标签无 id 时按值找寻客户来源标签的 id
            if (TextUtils.isEmpty(customerFromLabel.id)) {
                // The found id is written onto the Label object itself, so the lookup runs once
                // per label. An unmatched value gives "", which then matches only detail labels
                // with an empty parent id.
                customerFromLabel.id = findCustomerFromLabelId(customerFromLabel.value);
            }
            // 筛选父 id 为当前客户来源的明细标签
            ArrayList<Label> childLabels = new ArrayList<>();
            List<Label> customerFromDetailLabels = ((ViewOhAddDealReportUserInfoOtherDataBean) adapter.getOtherData()).getCustomerFromDetailLabels();
            for (Label child : customerFromDetailLabels) {
                // A missing parent id is compared through handleEmptyData with "" as the fallback.
                if (StrOperateUtils.handleEmptyData(child.parentId, "").equals(customerFromLabel.id)) {
                    childLabels.add(child);
                }
            }
            // The filtered children are registered under the detail type before the dialog opens,
            // so it lists only details of the current source.
            SelectLabelDialog.getInstance(_activity).putLabels("sale_source_subsidiary", childLabels).setCurrentLabelType("sale_source_subsidiary", "来源明细", getClass().getSimpleName().concat(String.valueOf(position))).setMulti(false).setSelectData(item.getCustomerFromDetail()).show();
        } else {
            ToastUtil.showToast("选择的客户来源无效，请重新选择");
        }
    }

    /**
     * 按值找寻客户来源标签的 id
     */
    private String findCustomerFromLabelId(String value) {
        // Returns the id of the first source label whose value equals the given one, with the
        // value passed through handleEmptyData first. A null or empty list, or no match, gives "".
        ArrayList<Label> labels = ((ViewOhAddDealReportUserInfoOtherDataBean) adapter.getOtherData()).getCustomerFromLabels();
        if (labels != null && labels.size() > 0) {
            for (Label child : labels) {
                if (StrOperateUtils.handleEmptyData(value, "").equals(child.value)) {
                    return child.id;
                }
            }
        }
        return "";

    }

    /**
     * 清空数据
     */
    private void clearData() {
        // The id tag is cleared before the text, so the name watcher switches the button back to
        // 选择客户 and writes a null id.
        etName.setTag(null);
        etName.setText("");
        // Fields are enabled before being emptied, so the phone watchers store enabled flags of
        // true along with an empty phone string.
        etPhone.setEnabled(true);
        etPhone1.setEnabled(true);
        etPhone2.setEnabled(true);
        etPhone.setText("");
        etPhone1.setText("");
        etPhone2.setText("");
        // Passing "" resets the sex through renderSex, which writes the item directly.
        renderSex("");
        etAge.setText("");
        tvFromArea.setTag(null);
        /*地区*/
        tvFromArea.setText("");
        etDocument.setText("");
        tvCustomerFrom.setTag(null);
        // Clearing the source text with a null tag also hides the detail row through the source
        // watcher, since neither value matches in renderChangeCompany.
        tvCustomerFrom.setText("");
        tvCustomerFrom.setEnabled(true);
        tvCustomerFromDetail.setTag(null);
        tvCustomerFromDetail.setText("");
        etBuyIntention.setText("");
        // These item fields have no views, so they are reset directly: type to "1" and id to
        // empty.
        item.setType("1");
        item.setId("");
    }

    /**
     * Writes the item directly rather than through a watcher, so it takes effect even while
     * binding; nothing changes when sex already equals the item's value. The button whose tag
     * equals sex is selected, and llSex records it.
     */
    private void renderSex(String sex) {
        if (!sex.equals(item.getSex())) {
            item.setSex(sex);
            /*性别*/
            if (tvBoy.getTag().equals(sex)) {
                llSex.setTag(tvBoy);
                tvBoy.setSelected(true);
                tvGirl.setSelected(false);
            } else if (tvGirl.getTag().equals(sex)) {
                llSex.setTag(tvGirl);
                tvGirl.setSelected(true);
                tvBoy.setSelected(false);
            } else {
                llSex.setTag(null);
                tvGirl.setSelected(false);
                tvBoy.setSelected(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectCustomerEvent selectCustomerEvent) {
        // Only the row whose class-plus-position key matches the picker's tag handles the result.
        // Because isBindData is true here, the setText calls below also write into the item
        // through the watchers.
        if (getClass().getSimpleName().concat(String.valueOf(position)).equals(selectCustomerEvent.getFromTag())) {
            ViewSelectCustomerBean vsCustomerBean = selectCustomerEvent.getCustomerBean();
            /*渲染成交报备基本信息*/
            /*客户ID*/
            etName.setTag(vsCustomerBean.getCustomerId());
            etName.setText(vsCustomerBean.getCustomerName());
            // Personal is stored before renderPhones because it decides whether numbers are shown
            // masked.
            item.setPersonal(selectCustomerEvent.getCustomerBean().getPersonal());
            renderPhones(vsCustomerBean.getPhoneLists(), item);
            renderSex(vsCustomerBean.getSex());
            etAge.setText(vsCustomerBean.getAge());
            etDocument.setText(vsCustomerBean.getIdNumber());
            tvFromArea.setText(vsCustomerBean.getCity());
            // A new Label built from the customer's source value and label is set before the text.
            // The source watcher reads it and may reset or hide the detail row before the detail
            // below is applied.
            tvCustomerFrom.setTag(new Label().setValue(vsCustomerBean.getSource()).setLabel(vsCustomerBean.getSourceLabel()));
            tvCustomerFrom.setText(vsCustomerBean.getSourceLabel());
            tvCustomerFrom.setEnabled(!"17".equals(vsCustomerBean.getSource()));
            tvCustomerFromDetail.setTag(vsCustomerBean.getCustomerFromDetail());
            // When the chosen customer has no detail, the detail text is emptied so the item
            // drops any earlier detail.
            if (vsCustomerBean.getCustomerFromDetail() != null) {
                tvCustomerFromDetail.setText(vsCustomerBean.getCustomerFromDetail().label);
            } else {
                tvCustomerFromDetail.setText("");
            }
            etBuyIntention.setText(vsCustomerBean.getPurchaseWill());
            // Type becomes "2" when isShCustomer is true and "1" otherwise, the same "1" that
            // clearData sets.
            item.setType(vsCustomerBean.isShCustomer() ? "2" : "1");
            item.setIsGroup(vsCustomerBean.getIsGroup());
            item.setCommon(vsCustomerBean.getCommon());
        }
    }

    /**
     * 渲染电话
     * <p>
     * 依次填入三个电话输入框
     */
    private void renderPhones(List<String> phoneList, ViewOhAddDealReportUserInfoItemBean item) {
        // All three fields are enabled and emptied first so earlier numbers do not remain;
        // customerPhone is rebuilt only when a list is given.
        etPhone.setEnabled(true);
        etPhone1.setEnabled(true);
        etPhone2.setEnabled(true);
        etPhone.setText("");
        etPhone1.setText("");
        etPhone2.setText("");
        if (phoneList != null) {
            customerPhone.clear();
            // Each non-empty number goes into the first field still empty, so at most three are
            // shown and any extras are kept only in customerPhone. For example, [A, "", B] gives
            // customerPhone [A, B], etPhone A and etPhone1 B.
            for (String phone : phoneList) {
                if (!TextUtils.isEmpty(phone)) {
                    customerPhone.add(phone);
                    if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                        if (item != null) {
                            // The enabled state is restored from the flag the phone watchers
                            // stored. It is set before the text so the watcher stores the same
                            // flag back.
                            etPhone.setEnabled(item.getPhoneEnabled());
                        } else {
                            etPhone.setEnabled(false);
                        }
                        // When getPersonal() is "1", the field shows the replacePhonesToStar form,
                        // which judgmentPhonre maps back to customerPhone by index.
                        if ("1".equals(item.getPersonal())) {
                            etPhone.setText(StrOperateUtils.replacePhonesToStar(phone));
                        } else {
                            etPhone.setText(phone);
                        }
                    } else if (TextUtils.isEmpty(etPhone1.getText().toString().trim())) {
                        if (item != null) {
                            etPhone1.setEnabled(item.getPhone1Enabled());
                        } else {
                            etPhone1.setEnabled(false);
                        }
                        if ("1".equals(item.getPersonal())) {
                            etPhone1.setText(StrOperateUtils.replacePhonesToStar(phone));
                        } else {
                            etPhone1.setText(phone);
                        }
                    } else if (TextUtils.isEmpty(etPhone2.getText().toString().trim())) {
                        if (item != null) {
                            etPhone2.setEnabled(item.getPhone2Enabled());
                        } else {
                            etPhone2.setEnabled(false);
                        }
                        if ("1".equals(item.getPersonal())) {
                            etPhone2.setText(StrOperateUtils.replacePhonesToStar(phone));
                        } else {
                            etPhone2.setText(phone);
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent selectDictTypeEvent) {
        // Uses the same row key as the customer picker; the dialog title tells a source choice
        // apart from a detail choice.
        if (getClass().getSimpleName().concat(String.valueOf(position)).equals(selectDictTypeEvent.getTag())) {
            /*客户来源*/
            if ("客户来源".equals(selectDictTypeEvent.getTitle())) {
                // Tag before text, so the watcher picks up the new Label. A new source also runs
                // renderChangeCompany, which can reset the detail.
                tvCustomerFrom.setTag(StrOperateUtils.getLabel(selectDictTypeEvent.getLabels()));
                tvCustomerFrom.setText(StrOperateUtils.getLabelTxt(selectDictTypeEvent.getLabels()));
            /*客户来源明细*/
            } else if ("来源明细".equals(selectDictTypeEvent.getTitle())) {
                tvCustomerFromDetail.setTag(StrOperateUtils.getLabel(selectDictTypeEvent.getLabels()));
                tvCustomerFromDetail.setText(StrOperateUtils.getLabelTxt(selectDictTypeEvent.getLabels()));
            }
        }
    }

    /**
     * 根据客户来源切换来源明细的显示
     */
    private void renderChangeCompany(String customerFrom, String value) {
        /*内部转介/盘客宝/网络*/
        if ("内部转介".equals(customerFrom)
                || "16".equals(value)
                || "盘客宝".equals(customerFrom)
                || "8".equals(value)
                || "网络".equals(customerFrom)
                || "1".equals(value)) {
            // For these sources, matched by label text or by value, the detail row is shown and
            // any earlier detail is cleared; through the detail watcher this also clears the
            // item's detail. For all other sources the row is only hidden and its tag is left as
            // it is.
            tvCustomerFromDetail.setTag(null);
            tvCustomerFromDetail.setText("");
            llCustomerFromDetail.setVisibility(View.VISIBLE);
        } else {
            llCustomerFromDetail.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ActivityResultEvent event) {
        // Area results arrive with request code position + 100; a result without data leaves the
        // area unchanged.
        if ((position + 100) == event.getRequestCode()) {
            if (event.getData() != null) {
                // Setting the text lets the tvFromArea watcher write the area into the item.
                tvFromArea.setText(event.getData().getStringExtra("quyu"));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshOhAddDealReportUserInfoItemEvent event) {
        if (event.getCurrentChangeItem() != null) {
            // Only the row bound to the item named by the event re-renders its area, which the
            // area watcher then copies back into the item.
            if (item.equals(event.getCurrentChangeItem())) {
                /*地区*/
                tvFromArea.setText(event.getCurrentChangeItem().getFromArea());
            }
        }
    }
}
