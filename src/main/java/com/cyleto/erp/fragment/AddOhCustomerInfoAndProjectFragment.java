/*
 * Builds a form that collects a customer's details and, when a flag allows, a project visit
 * record, and writes them into the bound ViewAddCustomerInfoAndProjectBean. Input arrives through
 * setInitData, which supplies dictionary lists, and bindData, which supplies the bean to edit.
 * Each is applied at once if the view exists, or later in onLayoutAfter. Pickers and dialogs
 * report back through EventBus events filtered by this class's simple name, and their results are
 * kept in view tags. checkCondition reads the views and tags back, validates them in order and
 * copies them into the bean. Phone-area lookups and the source-detail dictionary come back through
 * the BusinessDao API callbacks.
 */
package com.cyleto.erp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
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
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.cusmtor.FromeArea;
import com.cyleto.erp.adapter.SimpleOnSelectTypeItemListener;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.SelectDistributorBundleData;
import com.cyleto.erp.bean.SelectProjectBundleData;
import com.cyleto.erp.bean.StringDataBean;
import com.cyleto.erp.bean.ViewAddCustomerDemandBean;
import com.cyleto.erp.bean.ViewAddCustomerDemandBundleBean;
import com.cyleto.erp.bean.ViewAddCustomerInfoAndProjectBean;
import com.cyleto.erp.bean.ViewAddCustomerInfoBean;
import com.cyleto.erp.bean.ViewAddCustomerProjectInfoBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.AddCustomerDemandEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.event.SelectDistributorEvent;
import com.cyleto.erp.event.SelectProjectEvent;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SelectLabelDialog;
import com.cyleto.erp.view.comm.SelectTypeLayout;

import java.util.ArrayList;
import java.util.Collection;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The bean passed to bindData is kept in the bindData field and changed in place by
 * checkCondition, so callers read the result through getBindData.
 */
public class AddOhCustomerInfoAndProjectFragment extends BaseFragment<ViewAddCustomerInfoAndProjectBean> {
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.stlCustomerType)
    SelectTypeLayout stlCustomerType;
    @BindView(R.id.stlHasTally)
    SelectTypeLayout stlHasTally;
    @BindView(R.id.llInfoContent)
    LinearLayout llInfoContent;
    @BindView(R.id.tvSexTitle)
    CustomTextView tvSexTitle;
    @BindView(R.id.tvBoy)
    TextView tvBoy;
    @BindView(R.id.tvGirl)
    TextView tvGirl;
    @BindView(R.id.tvCustomerFromTitle)
    CustomTextView tvCustomerFromTitle;
    @BindView(R.id.tvCustomerFrom)
    TextView tvCustomerFrom;
    @BindView(R.id.tvChangeCompanyTitle)
    CustomTextView tvChangeCompanyTitle;
    @BindView(R.id.tvChangeCompany)
    TextView tvChangeCompany;
    @BindView(R.id.llChangeCompany)
    LinearLayout llChangeCompany;
    @BindView(R.id.tvHasTallyTitle)
    CustomTextView tvHasTallyTitle;
    @BindView(R.id.llTallyType)
    LinearLayout llTallyType;
    @BindView(R.id.tvTallyTypeTitle)
    CustomTextView tvTallyTypeTitle;
    @BindView(R.id.tvTallyType)
    TextView tvTallyType;
    @BindView(R.id.tvCustomerTypeTitle)
    CustomTextView tvCustomerTypeTitle;
    @BindView(R.id.llCustomerType)
    LinearLayout llCustomerType;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPhone1)
    EditText etPhone1;
    @BindView(R.id.etPhone2)
    EditText etPhone2;
    @BindView(R.id.etCustomerAge)
    EditText etCustomerAge;
    @BindView(R.id.etCustomerCard)
    EditText etCustomerCard;
    @BindView(R.id.etWeChat)
    EditText etWeChat;
    @BindView(R.id.etBuyDesire)
    EditText etBuyDesire;
    @BindView(R.id.llProjectContent)
    LinearLayout llProjectContent;
    @BindView(R.id.tvFromCity)
    TextView tvFromCity;
    @BindView(R.id.tvAccessDate)
    TextView tvAccessDate;
    @BindView(R.id.tvDistributorInfo)
    TextView tvDistributorInfo;
    @BindView(R.id.etShowUser)
    EditText etShowUser;
    @BindView(R.id.etShowUserType)
    EditText etShowUserType;
    @BindView(R.id.etShowUserPhone)
    EditText etShowUserPhone;
    @BindView(R.id.etShUserName)
    EditText etShUserName;
    @BindView(R.id.etShManagerName)
    EditText etShManagerName;
    @BindView(R.id.etOther)
    EditText etOther;
    @BindView(R.id.tvProjectName)
    TextView tvProjectName;
    @BindView(R.id.tvProjectNameTitle)
    CustomTextView tvProjectNameTitle;
    @BindView(R.id.tvAccessDateTitle)
    CustomTextView tvAccessDateTitle;
    @BindView(R.id.tvAddCustomerNeed)
    TextView tvAddCustomerNeed;
    @BindView(R.id.etCustomerName)
    EditText etCustomerName;
    @BindView(R.id.tvCustomerNameTitle)
    CustomTextView tvCustomerNameTitle;
    @BindView(R.id.tvCustomerNameAge)
    CustomTextView tvCustomerNameAge;
    @BindView(R.id.tvCustomerNameCard)
    CustomTextView tvCustomerNameCard;
    @BindView(R.id.tvPhoneTitle)
    CustomTextView tvPhoneTitle;

    /**
     * The bean being edited. It is null until bindData is called, and checkCondition returns false
     * while it is null.
     */
    private ViewAddCustomerInfoAndProjectBean bindData;
    /**
     * Scratch list reused by each dialog launch to pass the current selection. It is cleared
     * before every use so one dialog's picks do not carry into another.
     */
    private ArrayList<Label> selectLabels = new ArrayList<>();
    /**
     * Cache of sale_source_subsidiary entries. It stays empty until the first getDictList
     * response, after which clicks open the detail dialog from it without another request.
     */
    private ArrayList<Label> customerFormDetailLabels = new ArrayList<>();
    /**
     * Dictionaries keyed by type code. init and findCustomerFromLabelId cast entries to
     * DictTypeBean, so the keys om_customer_main_type, oa_customer_type and sale_customer_source
     * must be present before those run.
     */
    private ArrayMap<String, Object> initData;
    /**
     * Unmasked phone numbers in slot order, filled by renderUIWithBindData, so checkCondition can
     * recover the real number when a field shows a starred one.
     */
    private ArrayList<String> dianhua = new ArrayList<>();
    /**
     * Read from the intent extra id. When it is non-empty, phone-area lookups are skipped and
     * phone fields that loaded with a number are locked.
     */
    private String customerId;
    private BusinessDao dao;
    /**
     * Flag string. Only the value 1 shows the project visit section and makes checkCondition read
     * and validate it.
     */
    private String saleCustomerIsContainProVisitInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers below receive
        // picker results for the fragment's whole lifetime.
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        customerId = getIntentStr("id");
        // The fragment registers itself as the API callback, so responses come back through
        // onApiStart, onApiSuccess and onApiFailure below. This runs before layout, so the text
        // watcher and click handlers find dao set.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_add_oh_customer_info_and_project;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Marks each required field's title with an asterisk. These are the fields checkCondition
        // rejects when empty; the last two are checked only when the project section is on.
        tvCustomerNameTitle.setConcatText("*", 0xfffe5b29);
        tvSexTitle.setConcatText("*", 0xfffe5b29);
        tvCustomerFromTitle.setConcatText("*", 0xfffe5b29);
        tvChangeCompanyTitle.setConcatText("*", 0xfffe5b29);
        tvHasTallyTitle.setConcatText("*", 0xfffe5b29);
        tvTallyTypeTitle.setConcatText("*", 0xfffe5b29);
        tvPhoneTitle.setConcatText("*", 0xfffe5b29);
        tvProjectNameTitle.setConcatText("*", 0xfffe5b29);
        tvAccessDateTitle.setConcatText("*", 0xfffe5b29);

        // Starts with the tvBoy option selected, so tvSexTitle gets a non-null tag and the sex
        // check in checkCondition passes until the user changes it.
        renderSex((String) tvBoy.getTag());
        stlHasTally.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
            @Override
            public void onSingleSelect(SelectTypeBean selectBean) {
                super.onSingleSelect(selectBean);
                // The tally-type row is shown when the picked label reads 符合 or its value is 0,
                // and hidden otherwise. While it is hidden, checkCondition clears the bean's tally
                // types.
                Label label = (Label) selectBean;
                //根据是否符合设置条件显示隐藏
                UIUtils.setVisibility(("符合".equals(label.label) || "0".equals(label.value)) ? View.VISIBLE : View.GONE, llTallyType);
            }
        });
        etPhone.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(customerId)) {
                    // The tag holds the last number sent for lookup, so a text-change callback
                    // with unchanged text sends no second request. Only new customers, whose
                    // customerId is empty, reach this check.
                    if (!phone.equals(etPhone.getTag())) {
                        etPhone.setTag(phone);
                        // The response fills tvFromCity in onApiSuccess. Progress and failure
                        // handling for this call are suppressed in onApiStart and onApiFailure.
                        dao.getAreaOfPhone(phone);
                    }
                }
            }
        });
        // Length caps: 30 characters for the show-user type, 200 for the two free-text fields and
        // 15 for the four name fields.
        UIUtils.setEtFilters(etShowUserType, 30);
        UIUtils.setEtFilters(200, etBuyDesire, etOther);
        UIUtils.setEtFilters(15, etCustomerName, etShowUser, etShUserName, etShManagerName);
        // init runs before renderUIWithBindData here, so the type layouts get their options before
        // a selection is applied to them. setInitData and bindData cover the case where the data
        // arrives after the view.
        if (initData != null) {
            init();
        }
        if (bindData != null) {
            renderUIWithBindData();
        }
    }

    private void init() {
        // Each key must be present in initData. A missing key yields null from the map, and
        // getData then throws.
        stlHasTally.setData(((DictTypeBean) initData.get("om_customer_main_type")).getData());
        stlCustomerType.setData(((DictTypeBean) initData.get("oa_customer_type")).getData());
    }

    /**
     * Validates fields in screen order and writes each accepted value into the bound bean as it
     * goes. A failed call can therefore leave earlier fields already updated. It shows one toast
     * for the first problem and returns false, or returns true when everything passes.
     */
    public boolean checkCondition() {
        if (bindData == null) return false;
        ViewAddCustomerInfoBean customerInfoBean = bindData.getCustomerInfoBean();
        String customerName = etCustomerName.getText().toString().trim();
        if (TextUtils.isEmpty(customerName)) {
            ToastUtil.showToast("请输入客户姓名");
            return false;
        } else {
            customerInfoBean.setCustomerName(customerName);
        }

        if (tvSexTitle.getTag() == null) {
            ToastUtil.showToast("请选择客户性别");
            return false;
        } else {
            // The sex value is the tag of whichever option TextView renderSex stored on
            // tvSexTitle.
            if (tvSexTitle.getTag() instanceof TextView) {
                customerInfoBean.setSex((String) ((TextView) tvSexTitle.getTag()).getTag());
            }
        }

        //客户来源(省份城市)
        String fromCity = tvFromCity.getText().toString().trim();
        // The origin city is optional. An empty value is stored as an empty string, so an old city
        // in the bean is overwritten.
        if (!TextUtils.isEmpty(fromCity)) {
            customerInfoBean.setFromCity(fromCity);
        } else {
            customerInfoBean.setFromCity("");
        }

        String customerFrom = tvCustomerFrom.getText().toString();
        if (TextUtils.isEmpty(customerFrom)) {
            ToastUtil.showToast("请选择客户来源");
            return false;
        } else {
            customerInfoBean.setCustomerFromLabel(customerFrom);
            // The value comes from the Label tag set by the source dialog handler or by
            // renderUIWithBindData.
            customerInfoBean.setCustomerFrom(((Label) tvCustomerFrom.getTag()).value);
        }
        // The detail choice is required only while renderChangeCompany has made its row visible.
        // When the row is hidden, the bean's referral label and value are blanked.
        if (llChangeCompany.getVisibility() == View.VISIBLE) {
            String changeCompany = tvChangeCompany.getText().toString();
            if (TextUtils.isEmpty(changeCompany)) {
                ToastUtil.showToast("请选择来源明细");
                return false;
            } else {
                customerInfoBean.setReferralCompanyLabel(changeCompany);
                customerInfoBean.setReferralCompany(((Label) tvChangeCompany.getTag()).value);
            }
        } else {
            customerInfoBean.setReferralCompanyLabel("");
            customerInfoBean.setReferralCompany("");
        }

        // At least one has-tally choice is required. The bean's list is cleared and rebuilt from
        // the layout's current selection.
        if (stlHasTally.getSelectData().size() == 0) {
            ToastUtil.showToast("请选择购房资格");
            return false;
        } else {
            customerInfoBean.getMainType().clear();
            for (SelectTypeBean selectBean : stlHasTally.getSelectData()) {
                customerInfoBean.getMainType().add((com.cyleto.erp.bean.Label) selectBean);
            }
        }
        if (llTallyType.getVisibility() == View.VISIBLE) {
            if (tvTallyType.getTag() == null) {
                ToastUtil.showToast("请选择符合条件");
                return false;
            } else {
                customerInfoBean.getTallyType().clear();
                // The tag holds the label collection set by the multi-select dialog handler or by
                // renderUIWithBindData.
                for (SelectTypeBean selectBean : (Collection<SelectTypeBean>) tvTallyType.getTag()) {
                    customerInfoBean.getTallyType().add((com.cyleto.erp.bean.Label) selectBean);
                }
            }
        } else {
            customerInfoBean.getTallyType().clear();
        }

        // Customer type is optional. Only the first selected item is stored, and with no selection
        // the bean keeps its previous type.
        if (stlCustomerType.getSelectData().size() != 0) {
            com.cyleto.erp.bean.Label selectBean = (com.cyleto.erp.bean.Label) stlCustomerType.getSelectData().get(0);
            customerInfoBean.setCustomerTypeLabel(selectBean.label);
            customerInfoBean.setCustomerType(selectBean.value);
        }


        // Cleared up front so the list is rebuilt from the three fields on every call.
        customerInfoBean.getMobileList().clear();
        String phones = etPhone.getText().toString().trim();
        // Only the first field must be filled. Empty second and third fields are skipped in the
        // loop below.
        if (TextUtils.isEmpty(phones)) {
            ToastUtil.showToast("请输入手机号码");
            return false;
        } else {
            ArrayList<EditText> phoneList = getPhones();
            if (phoneList.size() > 3) {
                ToastUtil.showToast("手机号码只能输入三个号码");
                return false;
            }

            for (int i = 0; i < phoneList.size(); i++) {
                String phoneStr = phoneList.get(i).getText().toString().trim();
                String p;
                // masked numbers are taken from the originally loaded list
                if (phoneStr.contains("*")) {
                    // Field slot i matches entry i of dianhua because renderUIWithBindData adds
                    // loaded numbers in the same slot order.
                    p = dianhua.get(i);
                } else {
                    p = phoneList.get(i).getText().toString().trim();
                }
                if (!TextUtils.isEmpty(p)) {
                    // Digit and length checks run only on editable fields. Locked fields hold
                    // numbers loaded for an existing customer and go straight to the duplicate
                    // check.
                    if (phoneList.get(i).isEnabled()) {
                        if (!ToastUtil.isInteger(p)) {
                            ToastUtil.showToast("手机号码只能输入数字");
                            return false;
                        }
                        if (!RegexUtils.checkPhoneLength(p)) {
                            ToastUtil.showToast("请输入正确手机号码");
                            return false;
                        }
                    }
                    // A number already in the list ends validation with false. For example,
                    // 13800000000 in the first and third editable fields adds the first, skips the
                    // empty second and shows the duplicate toast at the third. A locked field
                    // instead appends the number and returns without a toast.
                    if (customerInfoBean.getMobileList().contains(p)) {
                        if (phoneList.get(i).isEnabled()) {
                            ToastUtil.showToast("不能添加两个相同的电话号码");
                        } else {
                            customerInfoBean.getMobileList().add(p);
                        }
                        return false;
                    }
                    customerInfoBean.getMobileList().add(p);
                }
            }
        }
        String age = etCustomerAge.getText().toString().trim();
        if (!TextUtils.isEmpty(age)) {
            customerInfoBean.setAge(age);
        } else {
            customerInfoBean.setAge("");
        }
        // The ID number is optional, but when it is given it must pass RegexUtils.checkIDCard.
        String documentNum = etCustomerCard.getText().toString().trim();
        if (!TextUtils.isEmpty(documentNum)) {
            if (!RegexUtils.checkIDCard(documentNum)) {
                ToastUtil.showToast("请输入正确的身份证");
                return false;
            } else {
                customerInfoBean.setDocumentNum(documentNum);
            }
        } else {
            customerInfoBean.setDocumentNum("");
        }
        customerInfoBean.setWeChat(etWeChat.getText().toString().trim());
        String buyDesire = etBuyDesire.getText().toString().trim();
        if (!TextUtils.isEmpty(buyDesire)) {
            customerInfoBean.setBuyDesire(buyDesire);
        } else {
            customerInfoBean.setBuyDesire("");
        }
        // Project fields are read and checked only when the visit-info flag is 1. Otherwise the
        // bean's project data is left as it was.
        if ("1".equals(saleCustomerIsContainProVisitInfo)) {
            ViewAddCustomerProjectInfoBean projectInfoBean = bindData.getProjectInfoBean();
            String projectName = tvProjectName.getText().toString().trim();
            String accessDate = tvAccessDate.getText().toString().trim();
            String showUserPhone = etShowUserPhone.getText().toString().trim();
            String distributorInfo = tvDistributorInfo.getText().toString().trim();
            String showUser = etShowUser.getText().toString().trim();
            String showUserType = etShowUserType.getText().toString().trim();
            String shUserName = etShUserName.getText().toString().trim();
            String shManagerName = etShManagerName.getText().toString().trim();
            String other = etOther.getText().toString().trim();


            if (TextUtils.isEmpty(projectName)) {
                ToastUtil.showToast("请选择项目名称");
                return false;
            }
            if (TextUtils.isEmpty(accessDate)) {
                ToastUtil.showToast("请选择来访日期");
                return false;
            }
            if (!TextUtils.isEmpty(showUserPhone)) {
                // Several show-user phones may be entered, separated by commas, and each part must
                // pass the length check. For example, a,,b fails because split yields an empty
                // middle part, while a trailing comma is dropped by split and passes.
                String[] split = showUserPhone.split(",");
                for (String phone : split) {
                    if (TextUtils.isEmpty(phone) || !RegexUtils.checkPhoneLength(phone)) {
                        ToastUtil.showToast("请输入正确的带看人联系电话");
                        return false;
                    }
                }
            }

            projectInfoBean.setProjectName(projectName);
            // The project and distributor ids come from tags set by the picker handlers or by
            // renderUIWithBindData. A field with no pick gives a null id.
            projectInfoBean.setProjectId((String) tvProjectName.getTag());
            projectInfoBean.setAccessDate(accessDate);
            projectInfoBean.setDistributorInfo(distributorInfo);
            projectInfoBean.setDistributorId((String) tvDistributorInfo.getTag());
            projectInfoBean.setShowUser(showUser);
            projectInfoBean.setShowUserPhone(showUserPhone);
            projectInfoBean.setShowUserType(showUserType);
            projectInfoBean.setShUserName(shUserName);
            projectInfoBean.setShManagerName(shManagerName);
            projectInfoBean.setOther(other);
        }
        // Demands are always replaced by the tag's contents. A null or empty list clears them.
        bindData.getDemandBeans().clear();
        if (tvAddCustomerNeed.getTag() != null) {
            bindData.getDemandBeans().addAll((Collection<ViewAddCustomerDemandBean>) tvAddCustomerNeed.getTag());
        }
        return true;
    }

    /**
     * Returns the three phone fields in slot order. Index i lines up with entry i of dianhua and
     * of the bean's mobile list.
     */
    private ArrayList<EditText> getPhones() {
        ArrayList<EditText> phones = new ArrayList<>();
        phones.add(etPhone);
        phones.add(etPhone1);
        phones.add(etPhone2);
        return phones;
    }

    /**
     * Stores the dictionaries and applies them now if the view is already inflated. Otherwise
     * onLayoutAfter applies them.
     */
    public void setInitData(ArrayMap<String, Object> initDatas) {
        initData = initDatas;
        if (rootView != null) {
            init();
        }
    }

    @Override
    public void bindData(ViewAddCustomerInfoAndProjectBean data) {
        super.bindData(data);
        bindData = data;
        if (rootView != null) {
            renderUIWithBindData();
        }
    }

    /**
     * Copies the bean into the views. Text shows the labels, while tags carry the underlying
     * Labels, ids and lists that checkCondition later reads back.
     */
    private void renderUIWithBindData() {
        if (bindData == null) return;
        ViewAddCustomerInfoBean customerInfoBean = bindData.getCustomerInfoBean();
        etCustomerName.setText(customerInfoBean.getCustomerName());
        // An empty sex value defaults to 1 before it is matched against the option tags.
        renderSex(StrOperateUtils.handleEmptyData(customerInfoBean.getSex(), "1"));
        tvFromCity.setText(customerInfoBean.getFromCity());
        if (!TextUtils.isEmpty(customerInfoBean.getCustomerFromLabel()) && !TextUtils.isEmpty(customerInfoBean.getCustomerFrom())) {
            tvCustomerFrom.setText(customerInfoBean.getCustomerFromLabel());
            Label lable = new Label();
            // findCustomerFromLabelId reads initData, so this path needs setInitData to have run.
            // The id found here is later matched against detail entries' parentId.
            lable.id = findCustomerFromLabelId(customerInfoBean.getCustomerFrom());
            lable.value = customerInfoBean.getCustomerFrom();
            lable.label = customerInfoBean.getCustomerFromLabel();
            tvCustomerFrom.setTag(lable);
            // A loaded source with value 17, 10, 23 or 30 is locked. The source dialog passes
            // these same four values to setHideLabel, so they reach the field only from loaded
            // data.
            if ("17".equals(customerInfoBean.getCustomerFrom()) || "10".equals(customerInfoBean.getCustomerFrom()) || "23".equals(customerInfoBean.getCustomerFrom()) || "30".equals(customerInfoBean.getCustomerFrom())) {
                tvCustomerFrom.setEnabled(false);
            } else {
                tvCustomerFrom.setEnabled(true);
            }
        } else {
            tvCustomerFrom.setEnabled(true);
            tvCustomerFrom.setText("");
            tvCustomerFrom.setTag(null);
        }
        // Runs after the source is set and clears tvChangeCompany whenever its row applies. The
        // lines that follow then restore the saved referral, so this order matters.
        renderChangeCompany(customerInfoBean.getCustomerFromLabel(), customerInfoBean.getCustomerFrom());
        if (!TextUtils.isEmpty(customerInfoBean.getReferralCompany()) && !TextUtils.isEmpty(customerInfoBean.getReferralCompanyLabel())) {
            tvChangeCompany.setText(customerInfoBean.getReferralCompanyLabel());
            Label lable = new Label();
            lable.value = customerInfoBean.getReferralCompany();
            lable.label = customerInfoBean.getReferralCompanyLabel();
            tvChangeCompany.setTag(lable);
        } else {
            tvChangeCompany.setText("");
            tvChangeCompany.setTag(null);
        }
        // Only the first saved main type is selected in the layout.
        if (customerInfoBean.getMainType().size() > 0) {
            stlHasTally.setSelectData(customerInfoBean.getMainType().get(0));
        } else {
            stlHasTally.reset();
        }
        if (customerInfoBean.getTallyType().size() > 0) {
            String label = StrOperateUtils.joinLabel(customerInfoBean.getTallyType());
            tvTallyType.setText(label);
            // The tag gets a copy, so later replacements of the tag do not reach the bean until
            // checkCondition copies them in.
            ArrayList<Label> labels = new ArrayList<>(customerInfoBean.getTallyType());
            tvTallyType.setTag(labels);
        } else {
            tvTallyType.setText("");
            tvTallyType.setTag(null);
        }
        if (!TextUtils.isEmpty(customerInfoBean.getCustomerType()) && !TextUtils.isEmpty(customerInfoBean.getCustomerTypeLabel())) {
            Label lable = new Label();
            lable.value = customerInfoBean.getCustomerType();
            lable.label = customerInfoBean.getCustomerTypeLabel();
            stlCustomerType.setSelectData(lable);
        } else {
            stlCustomerType.reset();
        }
        if (customerInfoBean.getMobileList().size() > 0) {
            for (int i = 0; i < customerInfoBean.getMobileList().size(); i++) {
                String phone = customerInfoBean.getMobileList().get(i);
                if (i == 0) {
                    // A number is masked when the type and its matching flag agree: type 2 with
                    // personal 1, type 3 with department 1, or type 1 with the visit
                    // business-number flag 1. The unmasked number goes into dianhua either way,
                    // and only the first three numbers are shown.
                    if ("2".equals(customerInfoBean.getType()) && "1".equals(customerInfoBean.getPersonal())
                            || "3".equals(customerInfoBean.getType()) && "1".equals(customerInfoBean.getDepartment())
                            || "1".equals(customerInfoBean.getType()) && "1".equals(customerInfoBean.getVisitCustomerIsBusinessNumber())) {
                        etPhone.setText(StrOperateUtils.replacePhonesToStar(phone));
                    } else {
                        etPhone.setText(phone);
                    }
                    // The tag records the unmasked number, which is what the text watcher compares
                    // against on later edits.
                    etPhone.setTag(phone);
                    dianhua.add(phone);
                } else if (i == 1) {
                    if ("2".equals(customerInfoBean.getType()) && "1".equals(customerInfoBean.getPersonal())
                            || "3".equals(customerInfoBean.getType()) && "1".equals(customerInfoBean.getDepartment())
                            || "1".equals(customerInfoBean.getType()) && "1".equals(customerInfoBean.getVisitCustomerIsBusinessNumber())) {
                        etPhone1.setText(StrOperateUtils.replacePhonesToStar(phone));
                    } else {
                        etPhone1.setText(phone);
                    }
                    dianhua.add(phone);
                } else if (i == 2) {
                    if ("2".equals(customerInfoBean.getType()) && "1".equals(customerInfoBean.getPersonal())
                            || "3".equals(customerInfoBean.getType()) && "1".equals(customerInfoBean.getDepartment())
                            || "1".equals(customerInfoBean.getType()) && "1".equals(customerInfoBean.getVisitCustomerIsBusinessNumber())) {
                        etPhone2.setText(StrOperateUtils.replacePhonesToStar(phone));
                    } else {
                        etPhone2.setText(phone);
                    }
                    dianhua.add(phone);
                }
            }
        }
        // For an existing customer, each phone field stays editable only if it loaded empty.
        // Loaded numbers are locked, and checkCondition skips their format checks.
        if (!TextUtils.isEmpty(customerId)) {
            etPhone.setEnabled(TextUtils.isEmpty(etPhone.getText()));
            etPhone1.setEnabled(TextUtils.isEmpty(etPhone1.getText()));
            etPhone2.setEnabled(TextUtils.isEmpty(etPhone2.getText()));
        }


        etCustomerAge.setText(customerInfoBean.getAge());
        etCustomerCard.setText(customerInfoBean.getDocumentNum());
        etWeChat.setText(customerInfoBean.getWeChat());
        etBuyDesire.setText(customerInfoBean.getBuyDesire());

        // Section visibility is decided only here, so the visit-info flag must be set before
        // bindData for the project section to appear.
        if ("1".equals(saleCustomerIsContainProVisitInfo)) {
            UIUtils.setVisibility(View.VISIBLE, llProjectContent);
            ViewAddCustomerProjectInfoBean projectInfoBean = bindData.getProjectInfoBean();
            etShowUserPhone.setText(projectInfoBean.getShowUserPhone());
            tvProjectName.setText(projectInfoBean.getProjectName());
            tvProjectName.setTag(projectInfoBean.getProjectId());
            tvAccessDate.setText(projectInfoBean.getAccessDate());
            tvDistributorInfo.setText(projectInfoBean.getDistributorInfo());
            tvDistributorInfo.setTag(projectInfoBean.getDistributorId());
            etShowUser.setText(projectInfoBean.getShowUser());
            etShowUserType.setText(projectInfoBean.getShowUserType());
            etShUserName.setText(projectInfoBean.getShUserName());
            etShManagerName.setText(projectInfoBean.getShManagerName());
            etOther.setText(projectInfoBean.getOther());
        } else {
            UIUtils.setVisibility(View.GONE, llProjectContent);
        }

        if (bindData.getDemandBeans() != null && bindData.getDemandBeans().size() > 0) {
            tvAddCustomerNeed.setText("查看需求");
        } else {
            tvAddCustomerNeed.setText(null);
        }
        // The tag gets a copy of the demand list. That copy is handed to the demand screen and
        // replaced by AddCustomerDemandEvent, and checkCondition copies it back into the bean.
        ArrayList<ViewAddCustomerDemandBean> demandBeans = new ArrayList<>(bindData.getDemandBeans());
        tvAddCustomerNeed.setTag(demandBeans);
    }

    /**
     * Scans the sale_customer_source dictionary for the entry whose value equals labelValue and
     * returns its id, or an empty string if none matches. A null labelValue is compared as an
     * empty string. For example, value 5 with an entry of id a and value 5 gives a.
     */
    private String findCustomerFromLabelId(String labelValue) {
        ArrayList<Label> data = ((DictTypeBean) initData.get("sale_customer_source")).getData();
        if (data != null && data.size() > 0) {
            for (com.cyleto.erp.bean.Label label : data) {
                if (StrOperateUtils.handleEmptyData(labelValue, "").equals(label.value)) {
                    return label.id;
                }
            }
        }
        return "";
    }

    @OnClick({R.id.tvAccessDate, R.id.tvAddCustomerNeed, R.id.tvBoy, R.id.tvChangeCompany, R.id.tvCustomerFrom, R.id.tvDistributorInfo, R.id.tvFromCity, R.id.tvGirl
            , R.id.tvProjectName, R.id.tvTallyType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvAccessDate:
                Utils.showDatePicker(_activity, tvAccessDate);
                break;
            case R.id.tvAddCustomerNeed:
                // Opens the demand editor with the current tag list. Results return through the
                // AddCustomerDemandEvent handler, matched by this class's simple name.
                UIHelper.showAddCustomerDemand(_activity,
                        new ViewAddCustomerDemandBundleBean()
                                .setDemandBeans((ArrayList<ViewAddCustomerDemandBean>) tvAddCustomerNeed.getTag())
                                .setFromTag(getClass().getSimpleName())
                                .setType(0));
                break;
            case R.id.tvBoy:
                renderSex((String) tvBoy.getTag());
                break;
            case R.id.tvChangeCompany:
                // The detail dictionary is fetched only while the cache is empty. onApiSuccess
                // fills the cache and opens the dialog, and later clicks reuse the cache.
                if (customerFormDetailLabels.size() == 0) {
                    dao.getDictList("sale_source_subsidiary");
                } else {
                    showSelectCustomerFormDetail();
                }
                break;
            case R.id.tvCustomerFrom:
                selectLabels.clear();
                if (tvCustomerFrom.getTag() != null) {
                    selectLabels.add((Label) tvCustomerFrom.getTag());
                }
                // These four source values are passed to setHideLabel for this dialog.
                // renderUIWithBindData locks the source field when one of them is loaded.
                ArrayList<Label> labels = new ArrayList<>();
                labels.add(new Label().setValue("17"));
                labels.add(new Label().setValue("30"));
                labels.add(new Label().setValue("10"));
                labels.add(new Label().setValue("23"));
                SelectLabelDialog.getInstance(_activity)
                        .setCurrentLabelType("sale_customer_source", "客户来源", getClass().getSimpleName())
                        .setHideLabel("sale_customer_source", getClass().getSimpleName(), labels)
                        .setMulti(false)
                        .setSelectData(selectLabels)
                        .show();
                break;
            case R.id.tvDistributorInfo:
                UIHelper.showSelectDistributor(_activity,
                        new SelectDistributorBundleData()
                                .setFromTag(getClass().getSimpleName())
                                .setId((String) tvDistributorInfo.getTag())
                                .setFlag("oxTable"));
                break;
            case R.id.tvFromCity:
                // The result returns as an ActivityResultEvent with request code 100, which the
                // first event handler below reads.
                Intent intent = new Intent(_activity, FromeArea.class);
                _activity.startActivityForResult(intent, 100);
                break;
            case R.id.tvGirl:
                renderSex((String) tvGirl.getTag());
                break;
            case R.id.tvProjectName:
                // The current project id is passed as both the selected and the checked id.
                UIHelper.showSelectProject(_activity,
                        new SelectProjectBundleData()
                                .setTagFrom(getClass().getSimpleName())
                                .setOther("sc")
                                .setSelectId((String) tvProjectName.getTag())
                                .setCheckId((String) tvProjectName.getTag()));
                break;
            case R.id.tvTallyType:
                selectLabels.clear();
                if (tvTallyType.getTag() != null) {
                    selectLabels.addAll((Collection<Label>) tvTallyType.getTag());
                }
                SelectLabelDialog.getInstance(_activity)
                        .setCurrentLabelType("om_customer_accord_condition", "符合条件", getClass().getSimpleName())
                        .setMulti(true)
                        .setSelectData(selectLabels)
                        .show();
                break;
        }
    }

    /**
     * Keeps only cached detail entries whose parentId equals the chosen source's id, then opens a
     * single-select dialog. A source Label without an id first gets one from the dictionary, so
     * this path needs initData.
     */
    private void showSelectCustomerFormDetail() {
        Label fromLabel = (Label) tvCustomerFrom.getTag();
        if (fromLabel == null) {
            ToastUtil.showToast("选择的客户来源无效，请重新选择");
            return;
        }
        if (TextUtils.isEmpty(fromLabel.id)) {
            fromLabel.id = findCustomerFromLabelId(fromLabel.value);
        }
        ArrayList<Label> labels = new ArrayList<>();
        for (Label label : customerFormDetailLabels) {
            if (StrOperateUtils.handleEmptyData(label.parentId, "").equals(fromLabel.id))
                labels.add(label);
        }
        selectLabels.clear();
        if (tvChangeCompany.getTag() != null) {
            selectLabels.add((Label) tvChangeCompany.getTag());
        }
        SelectLabelDialog.getInstance(_activity)
                .putLabels("sale_source_subsidiary", labels)
                .setCurrentLabelType("sale_source_subsidiary", "来源明细", getClass().getSimpleName())
                .setMulti(false)
                .setSelectData(selectLabels).show();

    }

    private void renderSex(String tag) {
        // Matches tag against the two options' own tags. Any other value clears both options and
        // nulls tvSexTitle's tag, which checkCondition reports as no sex chosen.
        if (tvBoy.getTag().equals(tag)) {
            tvBoy.setSelected(true);
            tvGirl.setSelected(false);
            tvSexTitle.setTag(tvBoy);
        } else if (tvGirl.getTag().equals(tag)) {
            tvGirl.setSelected(true);
            tvBoy.setSelected(false);
            tvSexTitle.setTag(tvGirl);
        } else {
            tvGirl.setSelected(false);
            tvBoy.setSelected(false);
            tvSexTitle.setTag(null);
        }
    }

    @Override
    public void onApiStart(String method) {
        // The phone-area lookup runs silently, because the base start and failure handling are
        // skipped for that method alone.
        if (!"/m/oa/shCustomer/getAreaOfPhone".equals(method)) {
            super.onApiStart(method);
        }
    }

    @Override
    public void onApiSuccess(String method, String data) {
        // Writes the returned area to both the bean and tvFromCity, so the bean changes even
        // before checkCondition runs.
        if ("/m/oa/shCustomer/getAreaOfPhone".equals(method)) {
            StringDataBean bean = GsonUtil.toBean(data, StringDataBean.class);
            if (bean != null && bindData != null) {
                bindData.getCustomerInfoBean().setFromCity(bean.getData());
                tvFromCity.setText(bean.getData());
            }
        } else {
            super.onApiSuccess(method, data);
            // In this class, getDictList is requested only for sale_source_subsidiary, so the
            // entries are cached and the detail dialog opens. An empty or unreadable response
            // leaves the cache empty, and the next click requests again.
            if ("/m/common/dict/getDictList".equals(method)) {
                DictTypeBean bean = GsonUtil.toBean(data, DictTypeBean.class);
                if (bean != null && bean.getData() != null && bean.getData().size() != 0) {
                    customerFormDetailLabels.addAll(bean.getData());
                    showSelectCustomerFormDetail();
                }
            }
        }
    }

    @Override
    public void onApiFailure(String method, String res, String error, Exception e) {
        if (!"/m/oa/shCustomer/getAreaOfPhone".equals(method)) {
            super.onApiFailure(method, res, error, e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ActivityResultEvent event) {
        // Matches the request code used when opening FromeArea and takes the city from the quyu
        // extra. Only the view is updated, and checkCondition copies the text into the bean.
        if (event.getRequestCode() == 100 && event.getData() != null) {
            tvFromCity.setText(event.getData().getStringExtra("quyu"));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // Events are filtered first by this class's simple name, which was passed as the tag when
        // the dialog opened, and then by the dialog title.
        if (getClass().getSimpleName().equals(event.getTag())) {
            if ("客户来源".equals(event.getTitle())) {
                tvCustomerFrom.setText(StrOperateUtils.getLabelTxt(event.getLabels()));
                tvCustomerFrom.setTag(StrOperateUtils.getLabel(event.getLabels()));
                // A new source choice reruns renderChangeCompany, which clears any earlier detail
                // pick whenever the detail row applies.
                renderChangeCompany(StrOperateUtils.getLabelTxt(event.getLabels()), StrOperateUtils.getLabelValue(event.getLabels()));
            } else if ("符合条件".equals(event.getTitle())) {
                String label = StrOperateUtils.joinLabel(event.getLabels());
                tvTallyType.setText(label);
                tvTallyType.setTag(event.getLabels());
            } else if ("来源明细".equals(event.getTitle())) {
                tvChangeCompany.setText(StrOperateUtils.getLabelTxt(event.getLabels()));
                tvChangeCompany.setTag(StrOperateUtils.getLabel(event.getLabels()));
            }
        }
    }

    /**
     * Shows the detail row when the text or value matches one of three pairs, 内部转介 or 16, 盘客宝 or
     * 8, 网络 or 1, and clears any detail pick each time. Other sources hide the row, and
     * checkCondition then blanks the referral fields.
     */
    private void renderChangeCompany(String txt, String value) {
        if ("内部转介".equals(txt) || "16".equals(value) || "盘客宝".equals(txt) || "8".equals(value) || "网络".equals(txt) || "1".equals(value)) {
            tvChangeCompany.setText("");
            tvChangeCompany.setTag(null);
            llChangeCompany.setVisibility(View.VISIBLE);
        } else {
            llChangeCompany.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectProjectEvent event) {
        if (getClass().getSimpleName().equals(event.getTag())) {
            // Only the first selected project is used. An empty selection leaves the field
            // unchanged.
            if (event.getSelectData().size() > 0) {
                tvProjectName.setText(event.getSelectData().get(0).getRow1());
                tvProjectName.setTag(event.getSelectData().get(0).getId());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDistributorEvent event) {
        if (getClass().getSimpleName().equals(event.getFromTag())) {
            // Only the first checked distributor is used, and its id goes into the tag that
            // checkCondition stores as the distributor id.
            if (event.getCheckData().size() > 0) {
                tvDistributorInfo.setText(event.getCheckData().get(0).getDistributorName());
                tvDistributorInfo.setTag(event.getCheckData().get(0).getId());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddCustomerDemandEvent event) {
        if (getClass().getSimpleName().equals(event.getTag())) {
            // The link text depends on whether any demands came back, so an empty result clears
            // the label.
            if (event.getDemandBeans() != null && event.getDemandBeans().size() > 0) {
                tvAddCustomerNeed.setText("查看需求");
            } else {
                tvAddCustomerNeed.setText(null);
            }
            // The tag may be null or an empty list, and checkCondition treats both as no demands.
            tvAddCustomerNeed.setTag(event.getDemandBeans());
        }
    }

    /**
     * Returns the same bean instance that checkCondition fills in place.
     */
    public ViewAddCustomerInfoAndProjectBean getBindData() {
        return bindData;
    }

    //是否包含带看信息
    public void setSaleCustomerIsContainProVisitInfo(String saleCustomerIsContainProVisitInfo) {
        // Read by renderUIWithBindData and checkCondition, so set it before bindData for the
        // project section to render.
        this.saleCustomerIsContainProVisitInfo = saleCustomerIsContainProVisitInfo;
    }

    public String getSaleCustomerIsContainProVisitInfo() {
        return saleCustomerIsContainProVisitInfo;
    }
}
