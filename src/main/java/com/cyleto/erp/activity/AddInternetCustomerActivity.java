/*
 * Runs the add/edit screen for an internet customer, in add mode when no "itemId" extra is given
 * and in edit mode otherwise. onLayoutBefore prepares the request bean and DAO, then onLayoutAfter
 * starts a chain of four requests: the customer form and three dictionary lists. The chain
 * callbacks fill the selectors and store the loaded customer, which renderUI copies into the form
 * once the chain completes. On confirm, checkCondition validates the form and copies it into the
 * shared request bean, then a phone check runs, and its success triggers the save. Dialog picks
 * come back through EventBus events whose tag equals this class's simple name, and the city pick
 * comes back through onActivityResult.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.RegexUtils;
import com.cyleto.erp.Util.RequestChainUtil;
import com.cyleto.erp.Util.SoftKeyBoardListener;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.cusmtor.FromeArea;
import com.cyleto.erp.adapter.SimpleOnSelectTypeItemListener;
import com.cyleto.erp.bean.AreaBean;
import com.cyleto.erp.bean.DemandBean;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestAddInternetCustomerBean;
import com.cyleto.erp.bean.RequestCustomerDemandBean;
import com.cyleto.erp.bean.ResultInternetCustomerDetailBean;
import com.cyleto.erp.bean.ResultInternetCustomerEditBean;
import com.cyleto.erp.bean.StringDataBean;
import com.cyleto.erp.bean.ViewAddCustomerDemandBean;
import com.cyleto.erp.bean.ViewAddCustomerDemandBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.AddCustomerDemandEvent;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SelectLabelDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.comm.SelectTypeLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 添加/编辑网络客户
 *
 */
public class AddInternetCustomerActivity extends SubBaseActivity implements RequestChainUtil.ApiChainCallBack {


    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvPhoneTitle)
    CustomTextView tvPhoneTitle;
    /**
     * The tag of this field holds the last number sent to the phone-area lookup, so the same
     * number is not queried twice.
     */
    @BindView(R.id.etPhone)
    EditText etPhone;

    @BindView(R.id.etPhone1)
    EditText etPhone1;
    @BindView(R.id.etPhone2)
    EditText etPhone2;
    @BindView(R.id.tvCustomerNameTitle)
    CustomTextView tvCustomerNameTitle;
    @BindView(R.id.etCustomerName)
    EditText etCustomerName;
    /**
     * The tag of this title holds the selected sex TextView (tvBoy or tvGirl), or null when none
     * is selected; checkCondition reads the sex value from that view's own tag.
     */
    @BindView(R.id.tvSexTitle)
    CustomTextView tvSexTitle;
    @BindView(R.id.tvBoy)
    TextView tvBoy;
    @BindView(R.id.tvGirl)
    TextView tvGirl;
    @BindView(R.id.tvFromCity)
    TextView tvFromCity;
    @BindView(R.id.etCustomerAge)
    EditText etCustomerAge;
    @BindView(R.id.tvCustomerNameAge)
    CustomTextView tvCustomerNameAge;
    @BindView(R.id.etCustomerCard)
    EditText etCustomerCard;
    @BindView(R.id.tvCustomerNameCard)
    CustomTextView tvCustomerNameCard;
    @BindView(R.id.etQQ)
    EditText etQQ;
    @BindView(R.id.tvQQ)
    CustomTextView tvQQ;
    @BindView(R.id.etWeChat)
    EditText etWeChat;
    @BindView(R.id.tvWeChat)
    CustomTextView tvWeChat;
    @BindView(R.id.tvCustomerFromTitle)
    CustomTextView tvCustomerFromTitle;
    /**
     * The tag holds the chosen source Label; its value, not the shown text, is what gets saved.
     */
    @BindView(R.id.tvCustomerFrom)
    TextView tvCustomerFrom;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.stlNeedType)
    SelectTypeLayout stlNeedType;
    @BindView(R.id.tvNeedTypeTitle)
    CustomTextView tvNeedTypeTitle;
    @BindView(R.id.stlCustomerType)
    SelectTypeLayout stlCustomerType;
    @BindView(R.id.tvCustomerTypeTitle)
    CustomTextView tvCustomerTypeTitle;
    @BindView(R.id.stlHasTally)
    SelectTypeLayout stlHasTally;
    @BindView(R.id.tvHasTallyTitle)
    CustomTextView tvHasTallyTitle;
    @BindView(R.id.tvTallyTypeTitle)
    CustomTextView tvTallyTypeTitle;
    /**
     * The tag holds an ArrayList<Label> of the chosen conditions, written by the dialog event or
     * by renderUI and read back by checkCondition.
     */
    @BindView(R.id.tvTallyType)
    TextView tvTallyType;
    /**
     * The tag holds the ArrayList<ViewAddCustomerDemandBean> of demands, set from the form
     * response or from AddCustomerDemandEvent; a null or empty list blocks saving.
     */
    @BindView(R.id.tvAddCustomerNeed)
    TextView tvAddCustomerNeed;
    @BindView(R.id.etOther)
    EditText etOther;
    @BindView(R.id.llTallyType)
    LinearLayout llTallyType;
    /**
     * Scratch list reused to pass the current selection to each label dialog; it is cleared before
     * every use.
     */
    private ArrayList<Label> selectLabels;
    private BusinessDao dao;
    /**
     * Fixed, single-choice source options offered in the picker; code "10" is absent here, so it
     * can only come from loaded data.
     */
    private ArrayList<Label> sourceLabels;
    @BindView(R.id.etBuyDesire)
    EditText etBuyDesire;
    /**
     * Set only when the form response carries a customer; the chain's completion listener renders
     * the form from it.
     */
    private ResultInternetCustomerDetailBean.DataBean csCustomer;
    @BindView(R.id.llCustomerNum)
    LinearLayout llCustomerNum;
    @BindView(R.id.tvCustomerNum)
    TextView tvCustomerNum;
    @BindView(R.id.tvCustomerNumTitle)
    CustomTextView tvCustomerNumTitle;
    @BindView(R.id.llCustomerType)
    LinearLayout llCustomerType;
    @BindView(R.id.llNeedType)
    LinearLayout llNeedType;
    /**
     * Form response; checkCondition reads its comma-separated phone string to recover masked
     * numbers, and renderUI reads its personal/department flags to decide masking.
     */
    private ResultInternetCustomerEditBean bean=new ResultInternetCustomerEditBean();
    /**
     * Non-empty means edit mode: it sets the title, the id in the request, the form request body,
     * phone locking, and disables the phone-area lookup.
     */
    private String itemId;
    /**
     * Compared with "2" and "3" in renderUI, together with the response flags, to decide whether
     * phone numbers are shown masked.
     */
    private String listType;
    /**
     * Taken from the form response's propertyValue.proValue when present, else from
     * property.defaultVal, and handed to the demand screen.
     */
    private String desireAreaSelectData; //需求的购房与租房要那个人的需求性质


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed for the SelectDictTypeEvent and AddCustomerDemandEvent handlers
        // below; onDestroy undoes it.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 matches the 0x64 passed to startActivityForResult when the city picker is opened.
        if (requestCode == 100) {
            if (data != null) {
                AreaBean areaBean = (AreaBean) data.getSerializableExtra("serializableExtra");
                if (areaBean != null) {
                    // The city text is built as fullName + "-" + name, with missing parts treated
                    // as empty; for example fullName "A" with no name gives "A-".
                    tvFromCity.setText(StrOperateUtils.handleEmptyData(areaBean.fullName, "").concat("-").concat(StrOperateUtils.handleEmptyData(areaBean.name, "")));
                }
            }
        }
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        itemId = getIntentStr("itemId");
        listType = getIntentStr("type");
        // A single request bean serves every confirm press; checkCondition clears its phone and
        // demand lists before refilling them, so repeated presses do not pile up entries.
        requestBean = RequestAddInternetCustomerBean.create();
        if (!TextUtils.isEmpty(itemId)) {
            // Carrying the id makes the later save act on the existing customer instead of
            // creating one.
            requestBean.setId(itemId);
        }
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);

        // 本地客源列表
        selectLabels = new ArrayList<>();
        sourceLabels = new ArrayList<>();
        sourceLabels.add(new Label().setValue("9").setLabel("网络运营"));
        sourceLabels.add(new Label().setValue("11").setLabel("客服"));
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_add_internet_customer;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle(!TextUtils.isEmpty(itemId) ? "编辑客户" : "添加客户", true, false);
        // Adds a trailing "*" to these titles; the customer-number title is marked too, though
        // that row is display-only.
        tvPhoneTitle.setConcatText("*", 0xFFFE5B29);
        tvCustomerNameTitle.setConcatText("*", 0xFFFE5B29);
        tvSexTitle.setConcatText("*", 0xFFFE5B29);
        tvCustomerFromTitle.setConcatText("*", 0xFFFE5B29);
        tvNeedTypeTitle.setConcatText("*", 0xFFFE5B29);
        tvCustomerTypeTitle.setConcatText("*", 0xFFFE5B29);
        tvHasTallyTitle.setConcatText("*", 0xFFFE5B29);
        tvTallyTypeTitle.setConcatText("*", 0xFFFE5B29);
        tvCustomerNumTitle.setConcatText("*", 0xFFFE5B29);
        UIUtils.setEtFilters(15, etCustomerName);
        UIUtils.setEtFilters(50, etQQ, etWeChat);
        UIUtils.setEtFilters(100, etOther);
        // The male option is preselected for new customers; renderUI replaces it when a customer
        // is loaded.
        renderSex((String) tvBoy.getTag());
        stlHasTally.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
            @Override
            public void onSingleSelect(SelectTypeBean selectBean) {
                super.onSingleSelect(selectBean);
                Label label = (Label) selectBean;
                // The condition row is shown only when the chosen qualification's label is "符合" or
                // its value is "0"; checkCondition demands a condition selection only while this
                // row is visible.
                UIUtils.setVisibility(("符合".equals(label.label) || "0".equals(label.value)) ? View.VISIBLE : View.GONE, llTallyType);
            }
        });

        //页面滑动时查询手机号归属地
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scroll and keyboard-hide both fire the lookup; getAreaOfPhone itself skips edit
                // mode and unchanged numbers, so repeated events cost nothing.
                getAreaOfPhone();

            }
        });

        SoftKeyBoardListener.setListener(_activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyBoardShow(int height) {
            }

            @Override
            public void onKeyBoardHide(int height) {
                getAreaOfPhone();

            }
        });
        // The form request gets "{}" when adding and {"id": "<itemId>"} when editing; the three
        // dictionary requests may read a cache keyed by their type. All three dictionary calls
        // share one URL tag, so onApiSuccessChain tells them apart by the type inside the
        // response.
        RequestChainUtil chainUtil = new RequestChainUtil(_activity);
        //客户详情
        chainUtil.   put(new RequestChainUtil.RequestChainBean().setUrl("/m/oa/csCustomer/form").setRequestStr(TextUtils.isEmpty(itemId) ? "{}" : "{\"id\": \"" + itemId + "\"}"))  //添加客户参数
                .put(new RequestChainUtil.RequestChainBean().setUrl("/m/common/dict/getDictList").putGetMap("type", "om_demand_type").setHasReadCache(true, "om_demand_type"))  //需求类型
                .put(new RequestChainUtil.RequestChainBean().setUrl("/m/common/dict/getDictList").putGetMap("type", "om_customer_main_type").setHasReadCache(true, "om_customer_main_type"))  //是否符合
                .put(new RequestChainUtil.RequestChainBean().setUrl("/m/common/dict/getDictList").putGetMap("type", "oa_customer_type").setHasReadCache(true, "oa_customer_type"));  //客户分类
        chainUtil.setApiChainCallBack(this);
        chainUtil.setListener(new RequestChainUtil.OnRequestCompleteListener() {
            @Override
            public void onRequestComplete(String requestTag) {
                // Rendering happens only when the form response supplied a customer, so a new
                // customer keeps the blank form.
                if (csCustomer != null) {
                    renderUI(csCustomer);
                }
            }
        });
        chainUtil.start();

    }

    /**
     * Sends a lookup only in add mode and only when the first phone differs from the number stored
     * in its tag; for example typing the same number, then scrolling twice, sends one request.
     */
    private void getAreaOfPhone() {
        String phoneNumber = etPhone.getText().toString();
        if (TextUtils.isEmpty(itemId) && !phoneNumber.equals(etPhone.getTag())) {
            etPhone.setTag(phoneNumber);
            dao.getAreaOfPhone(phoneNumber);
        }
    }

    /**
     * Chooses the option whose tag equals the given value and records that view on tvSexTitle; any
     * other value clears both options and the record, which checkCondition then rejects. tvBoy and
     * tvGirl must carry non-null tags, since equals is called on them.
     */
    private void renderSex(String sex) {
        if (tvBoy.getTag().equals(sex)) {
            tvBoy.setSelected(true);
            tvGirl.setSelected(false);
            tvSexTitle.setTag(tvBoy);
        } else if (tvGirl.getTag().equals(sex)) {
            tvGirl.setSelected(true);
            tvBoy.setSelected(false);
            tvSexTitle.setTag(tvGirl);
        } else {
            tvGirl.setSelected(false);
            tvBoy.setSelected(false);
            tvSexTitle.setTag(null);
        }
    }

    @OnClick({R.id.tvBoy, R.id.tvConfirm, R.id.tvGirl, R.id.tvFromCity, R.id.tvCustomerFrom, R.id.tvTallyType, R.id.tvAddCustomerNeed})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBoy:
                renderSex((String) tvBoy.getTag());
                break;
            case R.id.tvGirl:
                renderSex((String) tvGirl.getTag());
                break;
            case R.id.tvFromCity:
                Intent intent = new Intent(_activity, FromeArea.class);
                intent.putExtra("Title", "来自城市");
                // 0x64 is 100, the request code onActivityResult checks.
                _activity.startActivityForResult(intent, 0x64);
                break;
            case R.id.tvCustomerFrom:
                //客户来源
                if (tvCustomerFrom.isEnabled()) {
                    selectLabels.clear();
                    if (tvCustomerFrom.getTag() != null) {
                        selectLabels.add((Label) tvCustomerFrom.getTag());
                    }
                    // The single choice comes back as a SelectDictTypeEvent titled "客户来源" and
                    // tagged with this class's simple name.
                    SelectLabelDialog.getInstance(_activity).setCurrentLabelType("客户来源", "客户来源", getClass().getSimpleName()).putLabels("客户来源", sourceLabels).setMulti(false).setSelectData(selectLabels).show();
                }
                break;
            case R.id.tvTallyType:
                //符合条件
                selectLabels.clear();
                if (tvTallyType.getTag() != null) {
                    // The current conditions are copied in as the dialog's preselection; the
                    // dialog then offers multiple choices from the om_customer_accord_condition
                    // type.
                    selectLabels.addAll((Collection<? extends Label>) tvTallyType.getTag());
                }
                SelectLabelDialog.getInstance(_activity).setCurrentLabelType("om_customer_accord_condition", "符合条件", getClass().getSimpleName()).setMulti(true).setSelectData(selectLabels).show();
                break;
            case R.id.tvAddCustomerNeed:
                // Opens the demand editor with the current demand list, type 1 and the preferred
                // area data; the edited list returns through AddCustomerDemandEvent.
                UIHelper.showAddCustomerDemand(_activity, new ViewAddCustomerDemandBundleBean().setDemandBeans((ArrayList<ViewAddCustomerDemandBean>) tvAddCustomerNeed.getTag()).setFromTag(getClass().getSimpleName()).setType(1).setDesireAreaSelectData(desireAreaSelectData));
                break;
            case R.id.tvConfirm:
                // Saving takes two round trips: this phone check first, and only its success in
                // onApiSuccess calls csCustomerSave.
                if (checkCondition()) {
                    ArrayList<String> phoneLis = new ArrayList<>(requestBean.getPhoneList());
                    dao.csCustomerCheckPhone(phoneLis, itemId, true);  //去查询是否有属于自己或者别人的跟踪的客户
                }
                break;
        }
    }

    private RequestAddInternetCustomerBean requestBean;

    /**
     * Checks the fields in screen order and writes each accepted value into requestBean at once;
     * the first failure shows a toast and returns false, leaving the values already written in
     * place.
     */
    private boolean checkCondition() {
        String name = etCustomerName.getText().toString().trim();
        String phones = etPhone.getText().toString().trim();
        if (stlNeedType.getSelectData().size() == 0) {
            ToastUtil.showToast("请选择需求类型");
            return false;
        }
        // Only the first selected demand type is used.
        requestBean.setType(((Label) stlNeedType.getSelectData().get(0)).value);
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请输入客户姓名");
            return false;
        }
        requestBean.setName(name);
        // Only the first phone field is required; the other two may stay empty and are then
        // skipped.
        if (TextUtils.isEmpty(phones)) {
            ToastUtil.showToast("请输入手机号码");
            return false;
        }
        ArrayList<EditText> phoneList = getPhones();
        if (phoneList.size() > 3) {
            ToastUtil.showToast("手机号码只能输入三个号码");
            return false;
        }
        // Cleared before rebuilding so each confirm sends exactly the current numbers.
        requestBean.getPhoneList().clear();
        for (int i = 0; i < phoneList.size(); i++) {
            String phone;
            // A disabled field showing "*" holds a masked number, so the real one is taken from
            // the form response's comma-separated phone string at the same index; for example with
            // "138...,139..." the second field maps to "139...".
            if (!phoneList.get(i).isEnabled() && phoneList.get(i).getText().toString().trim().contains("*")) {
                phone =  bean.getData().getCsCustomer().getPhone().split(",")[i]; //带星号的号码取原始数据中的号码
            } else {
                phone = phoneList.get(i).getText().toString().trim();
            }
            if (!TextUtils.isEmpty(phone)) {
                // Only editable fields are checked for digits and length; locked numbers come from
                // the server and are sent as they are.
                if (phoneList.get(i).isEnabled()) {
                    if (!ToastUtil.isInteger(phone)) {
                        ToastUtil.showToast("手机号码只能输入数字");
                        return false;
                    }
                    if (!RegexUtils.checkPhoneLength(phone)) {
                        ToastUtil.showToast("请输入正确手机号码");
                        return false;
                    }
                }
                // A repeated number is rejected when typed into an editable field but still
                // appended when it comes from a locked field; for example a locked "A" followed by
                // a typed "A" fails.
                if (requestBean.getPhoneList().contains(phone)) {
                    if (phoneList.get(i).isEnabled()) {
                        ToastUtil.showToast("不能添加两个相同的电话号码");
                        return false;
                    } else {
                        requestBean.getPhoneList().add(phone);
                    }
                    continue;
                }
                requestBean.getPhoneList().add(phone);
            }
        }

        if (tvSexTitle.getTag() == null) {
            ToastUtil.showToast("请选择客户性别");
            return false;
        }
        // The sex value sent is the tag string of whichever view renderSex recorded.
        if (tvSexTitle.getTag() instanceof TextView) {
            requestBean.setSex((String) ((TextView) tvSexTitle.getTag()).getTag());
        }
        String city = tvFromCity.getText().toString().trim();
        // An empty city is sent as null rather than as an empty string.
        if (!TextUtils.isEmpty(city)) {
            requestBean.setCity(city);
        } else {
            requestBean.setCity(null);
        }
        requestBean.setAge(StrOperateUtils.handleEmptyData(etCustomerAge.getText().toString().trim(), null));
        String card = etCustomerCard.getText().toString().trim();
        // The ID card is optional, but when entered it must pass the ID check or saving stops.
        if (!TextUtils.isEmpty(card)) {
            if (!RegexUtils.checkIDCard(card)) {
                ToastUtil.showToast("请输入正确的身份证");
                return false;
            }
            requestBean.setIdNumber(card);
        } else {
            requestBean.setIdNumber(null);
        }
        requestBean.setQqNum(StrOperateUtils.handleEmptyData(etQQ.getText().toString().trim(), null));
        requestBean.setWechat(StrOperateUtils.handleEmptyData(etWeChat.getText().toString().trim(), null));

        String source = tvCustomerFrom.getText().toString();
        // The shown text decides whether a source was chosen; the tag Label supplies the code that
        // is sent.
        if (TextUtils.isEmpty(source)) {
            ToastUtil.showToast("请选择客户来源");
            return false;
        }
        requestBean.setSource(source);
        // The code of the chosen source is what gets sent, for example "9" for 网络运营.
        requestBean.setSource(((Label) tvCustomerFrom.getTag()).value);

        if (stlHasTally.getSelectData().size() == 0) {
            ToastUtil.showToast("请选择购房资格");
            return false;
        }
        requestBean.setMainType(((Label) stlHasTally.getSelectData().get(0)).value);

        // A condition selection is required only while the condition row is visible, and the field
        // is sent as null when it is hidden.
        if (llTallyType.getVisibility() == View.VISIBLE) {
            if (tvTallyType.getTag() == null) {
                ToastUtil.showToast("请选择符合条件");
                return false;
            }
            ArrayList<Label> labels = (ArrayList<Label>) tvTallyType.getTag();
            // Joins the non-empty values with commas; for example values "1", "" and "3" give
            // "1,3".
            StringBuilder builder = new StringBuilder();
            for (Label label : labels) {
                if (!TextUtils.isEmpty(label.value)) {
                    if (builder.length() > 0)
                        builder.append(",");
                    builder.append(label.value);
                }
            }
            requestBean.setAccordCondition(builder.toString());
        } else {
            requestBean.setAccordCondition(null);
        }

        if (stlCustomerType.getSelectData().size() == 0) {
            ToastUtil.showToast("请选择客户分类");
            return false;
        }
        Label label = (Label) stlCustomerType.getSelectData().get(0);
        requestBean.setCustomerType(label.label);
        // The stored customer type ends up as the selection's value, not its label.
        requestBean.setCustomerType(label.value);

        requestBean.setRemarks(StrOperateUtils.handleEmptyData(etOther.getText().toString().trim(), null));

        ArrayList<ViewAddCustomerDemandBean> demandBeans =  (ArrayList<ViewAddCustomerDemandBean>) tvAddCustomerNeed.getTag();
        // At least one demand is required.
        if (demandBeans == null || demandBeans.size() == 0){
            ToastUtil.showToast("至少添加一条需求");
            return false;
        }
        requestBean.getDemandList().clear();
        // Each screen demand is turned into a request demand: list fields are joined by value,
        // while area, buy price and rent are joined by label, because a range loaded from the
        // server carries only a label with an empty value. Floors are copied directly.
        for (ViewAddCustomerDemandBean demandBean : demandBeans) {
            RequestCustomerDemandBean dbew = new RequestCustomerDemandBean();
            dbew.setServiceType(StrOperateUtils.joinValue(demandBean.getHouseType(), true));
            dbew.setType(StrOperateUtils.joinValue(demandBean.getBusinessType(), true));
            dbew.setHopeArea(StrOperateUtils.joinValue(demandBean.getDesireArea(), true));
            dbew.setRoom(StrOperateUtils.joinValue(demandBean.getDesireHouseNum(), true));
            dbew.setAreaLabel(StrOperateUtils.joinLabel(demandBean.getDesireHouseSize(), true));
            dbew.setDirection(StrOperateUtils.joinValue(demandBean.getFaceTo(), true));
            dbew.setPurpose(StrOperateUtils.joinValue(demandBean.getUserTo(), true));
            dbew.setDecorateModel(StrOperateUtils.joinValue(demandBean.getDecorationState(), true));
            dbew.setTradeTerm(StrOperateUtils.joinValue(demandBean.getBusinessLimit(), true));
            dbew.setBuyPayType(StrOperateUtils.joinValue(demandBean.getPayType(), true));
            dbew.setPriceLabel(StrOperateUtils.joinLabel(demandBean.getBuyPrice(), true));
            dbew.setRentPayType(StrOperateUtils.joinValue(demandBean.getRentType(), true));
            dbew.setRentLabel(StrOperateUtils.joinLabel(demandBean.getRentPrice(), true));
            dbew.setLeasingPeriod(StrOperateUtils.joinValue(demandBean.getLeaseCycle(), true));
            dbew.setStartFloor(demandBean.getMinFloor());
            dbew.setEndFloor(demandBean.getMaxFloor());
            requestBean.getDemandList().add(dbew);
        }
        return true;
    }




    /**
     * 获取手机号输入框
     */
    private ArrayList<EditText> getPhones() {
        // Fixed order: the index here matches the index into the comma-separated phone string and
        // the order renderUI fills the fields in.
        ArrayList<EditText> phoneList = new ArrayList<>();
        phoneList.add(etPhone);
        phoneList.add(etPhone1);
        phoneList.add(etPhone2);
        return phoneList;
    }


    @Override
    public void onApiStartChain(String requestTag, RequestChainUtil.RequestChainBean requestBody) {

    }

    @Override
    public boolean onApiSuccessChain(String requestTag, String s, RequestChainUtil.RequestChainBean requestBody) {
        // Returns true when the response was parsed and used, false otherwise. Dictionary
        // responses are routed by the type of their first item; an empty list leaves every
        // selector untouched but still counts as handled.
        if ("/m/common/dict/getDictList".equals(requestTag)) {
            DictTypeBean dictTypeBean = GsonUtil.toBean(s, DictTypeBean.class);
            if (dictTypeBean != null && dictTypeBean.getData() != null) {
                if (dictTypeBean.getData().size() > 0) {
                    if ("om_demand_type".equals(dictTypeBean.getData().get(0).type)) {
                        stlNeedType.setData(dictTypeBean.getData());
                    } else if ("om_customer_main_type".equals(dictTypeBean.getData().get(0).type)) {
                        stlHasTally.setData(dictTypeBean.getData());
                    } else if ("oa_customer_type".equals(dictTypeBean.getData().get(0).type)) {
                        stlCustomerType.setData(dictTypeBean.getData());
                    }
                }
                return true;
            }
        }else if ("/m/oa/csCustomer/form".equals(requestTag)) {
            // The parsed form response replaces bean, which later steps read for masking flags and
            // masked phone numbers.
            bean = GsonUtil.toBean(s, ResultInternetCustomerEditBean.class);
            if (bean != null && bean.getData() != null) {
                // proValue takes precedence; defaultVal is used only when no proValue was found.
                if (bean.getData().getPropertyValue() != null){
                    String  selectData = bean.getData().getPropertyValue().getProValue();
                    if (!TextUtils.isEmpty(selectData)) {
                        desireAreaSelectData = selectData;
                    }
                }
                if (bean.getData().getProperty() != null){
                    String selectData = bean.getData().getProperty().getDefaultVal();
                    if (!TextUtils.isEmpty(selectData) && TextUtils.isEmpty(desireAreaSelectData)) {
                        desireAreaSelectData = selectData;
                    }
                }
                ResultInternetCustomerDetailBean.DataBean dataBean = bean.getData().getCsCustomer();
                if (dataBean != null) {
                    List<DemandBean> demandList = dataBean.getDemandList();
                    // Company and status are copied from the loaded customer so that the save
                    // keeps them.
                    requestBean.setCompanyId(dataBean.getCompanyId());
                    requestBean.setStatus(dataBean.getStatus());
                    csCustomer = dataBean;
                    // Server demands are converted into screen demands so the demand editor can
                    // show them: paired value and label strings are split into labels by
                    // handleLabels, and each range becomes one label with an empty value.
                    if (demandList != null && demandList.size() > 0) {
                        ArrayList<ViewAddCustomerDemandBean> demandBeans = new ArrayList<>();
                        for (DemandBean demandBean : demandList) {
                            ViewAddCustomerDemandBean bundleBean = ViewAddCustomerDemandBean.create();
                            bundleBean.setId(demandBean.getId());
                            bundleBean.setSn(demandBean.getSn());
                            bundleBean.setCompanyId(demandBean.getCompanyId());

                            bundleBean.getBusinessType().addAll(StrOperateUtils.handleLabels(demandBean.getType(), demandBean.getTypeLabel()));
                            bundleBean.getHouseType().addAll(StrOperateUtils.handleLabels(demandBean.getServiceType(), demandBean.getServiceTypeLabel()));
                            bundleBean.getDesireArea().addAll(StrOperateUtils.handleLabels(demandBean.getHopeArea(), demandBean.getHopeAreaLabels()));
                            bundleBean.getDesireHouseNum().addAll(StrOperateUtils.handleLabels(demandBean.getRoom(), demandBean.getRoomLabel()));
                            if (!TextUtils.isEmpty(demandBean.getAreaLabel())) {
                                Label areaLabel = new Label();
                                areaLabel.value = "";  //区间是没有值
                                areaLabel.label = demandBean.getAreaLabel();
                                bundleBean.getDesireHouseSize().add(areaLabel);
                            }
                            bundleBean.getFaceTo().addAll(StrOperateUtils.handleLabels(demandBean.getDirection(), demandBean.getDirectionLabel()));
                            bundleBean.getDecorationState().addAll(StrOperateUtils.handleLabels(demandBean.getDecorateModel(), demandBean.getDecorateModelLabel()));
                            bundleBean.getUserTo().addAll(StrOperateUtils.handleLabels(demandBean.getPurpose(), demandBean.getPurposeLabel()));
                            bundleBean.getBusinessLimit().addAll(StrOperateUtils.handleLabels(demandBean.getTradeTerm(), demandBean.getTradeTermLabel()));
                            if (!TextUtils.isEmpty(demandBean.getPriceLabel())) {
                                Label priceLabel = new Label();
                                priceLabel.value = "";  //区间是没有值
                                priceLabel.label = demandBean.getPriceLabel();
                                bundleBean.getBuyPrice().add(priceLabel);
                            }
                            bundleBean.getPayType().addAll(StrOperateUtils.handleLabels(demandBean.getBuyPayType(), demandBean.getBuyPayTypeLabel()));

                            if (!TextUtils.isEmpty(demandBean.getRentLabel())) {
                                Label rentLabel = new Label();
                                rentLabel.value = "";  //区间是没有值
                                rentLabel.label = demandBean.getRentLabel();
                                bundleBean.getRentPrice().add(rentLabel);
                            }
                            bundleBean.getRentType().addAll(StrOperateUtils.handleLabels(demandBean.getRentPayType(), demandBean.getRentPayTypeLabel()));
                            bundleBean.getLeaseCycle().addAll(StrOperateUtils.handleLabels(demandBean.getLeasingPeriod(), demandBean.getLeasingPeriodLabel()));
                            bundleBean.setMinFloor(demandBean.getStartFloor());
                            bundleBean.setMaxFloor(demandBean.getEndFloor());
                            demandBeans.add(bundleBean);
                        }
                        tvAddCustomerNeed.setTag(demandBeans);
                        // With loaded demands, the button switches to viewing them; an empty
                        // server list leaves the button and its tag unchanged.
                        tvAddCustomerNeed.setText("查看需求");
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Copies the loaded customer into the form; it runs only after the request chain completes.
     */
    private void renderUI(ResultInternetCustomerDetailBean.DataBean dataBean) {
        stlNeedType.setSelectData(getLabel(dataBean.getType(), dataBean.getTypeLabel()));
        etCustomerName.setText(dataBean.getName());
        if (!TextUtils.isEmpty(dataBean.getSn())) {
            UIUtils.setVisibility(View.VISIBLE, llCustomerNum);
            tvCustomerNum.setText(dataBean.getSn());
        } else {
            UIUtils.setVisibility(View.GONE, llCustomerNum);
        }
        List<String> phoneList = dataBean.getPhoneList();
        // Without a phone list, the comma-separated phone string is split; for example "a,,b"
        // gives ["a", "", "b"], the empty entry is then removed, and "a" and "b" fill the first
        // two fields.
        if ((phoneList == null || phoneList.size() == 0) && !TextUtils.isEmpty(dataBean.getPhone())) {
            String[] split = dataBean.getPhone().split(",");
            // 可修改的列表，下面需要移除空号码
            phoneList = new ArrayList<>(Arrays.asList(split));
        }
        if (phoneList != null && phoneList.size() > 0) {
            Iterator<String> iterator1 = phoneList.iterator();
            while (iterator1.hasNext()) {
                String s = iterator1.next();
                if (TextUtils.isEmpty(s))
                    iterator1.remove();
            }
            if (phoneList.size() > 0) {
                for (int i = 0; i < phoneList.size(); i++) {
                    String phone = phoneList.get(i);
                    if (i == 0) {
                        // Numbers are masked when listType is "3" and the personal flag is "1", or
                        // when listType is "2" and the department flag is "1".
                        if (("3".equals(listType) && "1".equals(bean.getData().getPersonal())) || ("2".equals(listType) && "1".equals(bean.getData().getDepartment()))) {
                            etPhone.setText(StrOperateUtils.replacePhonesToStar(phone));
                        } else {
                            etPhone.setText(phone);
                        }
                        // Storing the real first number as the tag makes getAreaOfPhone treat it
                        // as already looked up.
                        etPhone.setTag(phone);
                    } else if (i == 1) {
                        if (("3".equals(listType) && "1".equals(bean.getData().getPersonal())) || ("2".equals(listType) && "1".equals(bean.getData().getDepartment()))) {
                            etPhone1.setText(StrOperateUtils.replacePhonesToStar(phone));
                        } else {
                            etPhone1.setText(phone);
                        }
                    } else if (i == 2) {
                        if (("3".equals(listType) && "1".equals(bean.getData().getPersonal())) || ("2".equals(listType) && "1".equals(bean.getData().getDepartment()))) {
                            etPhone2.setText(StrOperateUtils.replacePhonesToStar(phone));
                        } else {
                            etPhone2.setText(phone);
                        }
                    }
                }
            }
            // In edit mode, filled phone fields are locked and empty ones stay editable;
            // checkCondition treats locked fields as server numbers that skip validation.
            if (!TextUtils.isEmpty(itemId)) {
                etPhone.setEnabled(TextUtils.isEmpty(etPhone.getText()));
                etPhone1.setEnabled(TextUtils.isEmpty(etPhone1.getText()));
                etPhone2.setEnabled(TextUtils.isEmpty(etPhone2.getText()));
            }
        }
        // An empty sex falls back to "1", which selects whichever option carries that tag.
        renderSex(StrOperateUtils.handleEmptyData(dataBean.getSex(), "1"));
        tvFromCity.setText(dataBean.getCity());
        etCustomerAge.setText(dataBean.getAge());
        etCustomerCard.setText(dataBean.getIdNumber());
        etQQ.setText(dataBean.getQqNum());
        etWeChat.setText(dataBean.getWechat());

        String sourceTxt = "";
        // Maps the stored source code to its display text; an unknown code leaves the text empty,
        // which checkCondition then reports as a missing source.
        if ("9".equals(dataBean.getSource())) {
            sourceTxt = "网络运营";
        } else if ("10".equals(dataBean.getSource())) {
            sourceTxt = "电呼分配";
        } else if ("11".equals(dataBean.getSource())) {
            sourceTxt = "客服";
        }
        tvCustomerFrom.setTag(getLabel(dataBean.getSource(), sourceTxt));
        tvCustomerFrom.setText(sourceTxt);
        // Source "10" locks the picker; every other code leaves it enabled.
        tvCustomerFrom.setEnabled(!("10".equals(dataBean.getSource())));

        // The qualification is restored by value alone, with empty label text.
        stlHasTally.setSelectData(getLabel(dataBean.getMainType(), ""));
        ArrayList<Label> labels = StrOperateUtils.handleLabels(dataBean.getAccordCondition(), dataBean.getAccordConditionLabels());
        // With no stored conditions, both text and tag are cleared, so a visible condition row
        // demands a fresh choice.
        if (labels.size() > 0) {
            String labelTxt = StrOperateUtils.joinLabel(labels);
            tvTallyType.setText(labelTxt);
            tvTallyType.setTag(labels);
        } else {
            tvTallyType.setText("");
            tvTallyType.setTag(null);
        }

        stlCustomerType.setSelectData(getLabel(dataBean.getCustomerType(), dataBean.getCustomerTypeLabel()));
        etOther.setText(dataBean.getRemarks());



    }

    /**
     * 获取具体的对象
     */
    private SelectTypeBean getLabel(String value, String txt) {
        // Returns null when both parts are empty, so the selector gets nothing selected; otherwise
        // a Label is built even if one part is empty.
        if (TextUtils.isEmpty(value) && TextUtils.isEmpty(txt)) {
            return null;
        }
        return new Label().setValue(value).setLabel(txt);
    }

    @Override
    public boolean onApiFailureChain(String requestTag, String code, String msg, Exception e, RequestChainUtil.RequestChainBean chainBean) {
        // Every chain failure is reported as handled.
        return true;
    }

    @Override
    public void onApiStart(String requestTag) {
        // The background phone-area lookup skips the base start handling; every other request gets
        // it.
        if (!"/m/oa/shCustomer/getAreaOfPhone".equals(requestTag)) {
            super.onApiStart(requestTag);
        }
    }

    @Override
    public void onApiFailure(String requestTag, String code, String msg, Exception e) {
        // Failures of the phone-area lookup are dropped without any message.
        if (!"/m/oa/shCustomer/getAreaOfPhone".equals(requestTag)) {
            if ("/m/oa/csCustomer/checkPhone".equals(requestTag)) {
                // A phone-check message containing "存在" is shown in a confirm dialog with ",保存失败!"
                // appended, and no save follows; any other failure goes to the base handling.
                if (!TextUtils.isEmpty(msg) && msg.contains("存在")) {
                    hideLoading();
                    ConfirmDialog.getInstance(_activity).render(msg.concat(",保存失败!"), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                        }
                    }).show();
                } else {
                    super.onApiFailure(requestTag, code, msg, e);
                }
            } else {
                super.onApiFailure(requestTag, code, msg, e);
            }
        }
    }


    @Override
    public void onApiSuccess(String requestTag, String s) {
        // A successful area lookup overwrites the city text, including a city picked by hand.
        if ("/m/oa/shCustomer/getAreaOfPhone".equals(requestTag)) {
            StringDataBean stringDataBean = GsonUtil.toBean(s, StringDataBean.class);
            if (stringDataBean != null) {
                tvFromCity.setText(stringDataBean.getData());
            }
        } else {
            super.onApiSuccess(requestTag, s);
            // After saving, the screen closes and a refresh event tagged with the list screen's
            // TAG is sent.
            if ("/m/oa/csCustomer/save".equals(requestTag)) {
                ToastUtil.showToast("保存成功");
                finish();
                RefreshAdapterEvent.getInstance().send(InternetCustomerListActivity.TAG);
            } else if ("/m/oa/csCustomer/checkPhone".equals(requestTag)) {
                // The phone check passed, so the request bean filled by checkCondition is saved.
                dao.csCustomerSave(requestBean); //电话校验通过后保存客户
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // Only events tagged with this class's simple name, the tag given to the dialogs in
        // onClick, are handled; the title then picks the field to update.
        if (getClass().getSimpleName().equals(event.getTag())) {
            if ("客户来源".equals(event.getTitle())) {
                tvCustomerFrom.setTag(StrOperateUtils.getLabel(event.getLabels()));
                tvCustomerFrom.setText(StrOperateUtils.getLabelTxt(event.getLabels()));
            } else if ("符合条件".equals(event.getTitle())) {
                String labelTxt = StrOperateUtils.joinLabel(event.getLabels());
                tvTallyType.setText(labelTxt);
                // The list stored here is the one checkCondition casts back to ArrayList<Label>.
                tvTallyType.setTag(event.getLabelsSafe());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddCustomerDemandEvent event) {
        if (getClass().getSimpleName().equals(event.getTag())) {
            // An empty or null list clears the button text, but the tag is still set, so
            // checkCondition will reject the save until a demand is added.
            if (event.getDemandBeans() != null && event.getDemandBeans().size() > 0) {
                tvAddCustomerNeed.setText("查看需求");
            } else {
                tvAddCustomerNeed.setText(null);
            }
            tvAddCustomerNeed.setTag(event.getDemandBeans());
        }
    }

}
