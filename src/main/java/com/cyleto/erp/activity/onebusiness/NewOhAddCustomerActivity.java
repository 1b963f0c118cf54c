/*
 * Hosts AddOhCustomerInfoAndProjectFragment in flContent as a form for adding a first-hand
 * customer or, when an "id" extra is present, editing one. On layout it runs a request chain: a
 * visit-info flag, the customer form and three dictionary lists. onApiSuccessChain collects those
 * results into initDatas and detailBean, and when the chain completes they are handed to the
 * fragment. Confirm validates the form and asks the dao to check the phone numbers. A successful
 * check calls submit, which maps the fragment's view beans into a save request. A successful save
 * broadcasts AddCustomerSuccessEvent, sets result 10010 and finishes.
 */
package com.cyleto.erp.activity.onebusiness;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.RequestChainUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.bean.AddCustomerSuccessBundleData;
import com.cyleto.erp.bean.AddCustomerSuccessEvent;
import com.cyleto.erp.bean.DemandBean;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.OhCustomerDetailBean;
import com.cyleto.erp.bean.RequestCustomerDemandBean;
import com.cyleto.erp.bean.RequestSubmitOhCustomerBean;
import com.cyleto.erp.bean.ResultCustomerBean;
import com.cyleto.erp.bean.SimpleDataBean;
import com.cyleto.erp.bean.ViewAddCustomerDemandBean;
import com.cyleto.erp.bean.ViewAddCustomerInfoAndProjectBean;
import com.cyleto.erp.bean.ViewAddCustomerInfoBean;
import com.cyleto.erp.bean.ViewAddCustomerProjectInfoBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.fragment.AddOhCustomerInfoAndProjectFragment;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.TitleView;

import java.util.ArrayList;
import java.util.Iterator;

public class NewOhAddCustomerActivity extends SubBaseActivity implements RequestChainUtil.ApiChainCallBack {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.flContent)
    FrameLayout flContent;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    /**
     * Dictionary responses keyed by the type string of their first entry, filled by
     * onApiSuccessChain and passed whole to the fragment once the chain completes.
     */
    private ArrayMap<String, Object> initDatas = new ArrayMap<>();

    private RequestChainUtil chainUtil;
    private BusinessDao dao;
    /**
     * Set only when the form response carries a non-null sale customer, so it stays null when
     * adding or when the server returned no customer; submit reads its status from here.
     */
    private OhCustomerDetailBean detailBean;
    private AddOhCustomerInfoAndProjectFragment customerInfoAndProjectFragment;
    private boolean isAddOh = true;
    /**
     * Empty means add mode, non-empty means edit mode; this decides the guide's visibility, the
     * title text, the form request body and whether submit sends an id.
     */
    private String customerId;
    /**
     * Not sent to the server; it is only copied into the info bean's type when an existing
     * customer is loaded.
     */
    private String customerType;
    @BindView(R.id.tvChangeTip)
    TextView tvChangeTip;
    @BindView(R.id.tvChange)
    TextView tvChange;

    @BindView(R.id.llChangeContent)
    LinearLayout llChangeContent;

    /**
     * Forwards every result, whatever its request code, to ActivityResultEvent so that components
     * subscribed to that event receive it too.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    /**
     * Runs before the layout, so customerId is already known when onLayoutAfter picks visibility
     * and builds request bodies; registering this activity on the dao routes the save and
     * phone-check responses to onApiSuccess and onApiFailure.
     */
    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        customerId = getIntentStr("id");
        customerType = getIntentStr("customerType");
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_new_oh_add_customer;
    }

    @Override
    protected void onLayoutAfter() {
        if (!TextUtils.isEmpty(customerId)) {
            // 编辑的时候不需要显示该引导
            UIUtils.setVisibility(View.GONE, llChangeContent);
        } else {
            UIUtils.setVisibility(View.VISIBLE, llChangeContent);
        }
        super.onLayoutAfter();

        // The fragment must exist before renderUIWithCustomerType shows it and before the chain
        // starts, because the completion listener and the visit-info branch both call into it.
        customerInfoAndProjectFragment = BaseFragment.newInstance(AddOhCustomerInfoAndProjectFragment.class);

        FragmentTransaction trans = fm.beginTransaction();
        trans.add(R.id.flContent, customerInfoAndProjectFragment, customerInfoAndProjectFragment.getClass().getSimpleName());
        trans.commit();
        // Passing true shows the fragment and sets the first-hand tip and title, which reads "add"
        // or "modify" depending on customerId.
        renderUIWithCustomerType(true);

        // The form body is "{}" when adding; when editing it wraps the id, e.g. customerId 42
        // gives {"id": "42"}. Each dictionary request is a GET with a type parameter, and its
        // result lands in initDatas under that type.
        chainUtil = new RequestChainUtil(_activity)
                .put("/m/oa/saleCustomer/getSaleCustomerIsContainProVisitInfo","{}")
                .put("/m/oa/saleCustomer/form", TextUtils.isEmpty(customerId) ? "{}" : "{\"id\": \"".concat(customerId).concat("\"}"))
                .put(new RequestChainUtil.RequestChainBean()
                        .setUrl("/m/common/dict/getDictList")
                        .putGetMap("type", "om_customer_main_type"))
                .put(new RequestChainUtil.RequestChainBean()
                        .setUrl("/m/common/dict/getDictList")
                        .putGetMap("type", "oa_customer_type"))
                .put(new RequestChainUtil.RequestChainBean()
                        .setUrl("/m/common/dict/getDictList")
                        .putGetMap("type", "sale_customer_source"));
        chainUtil.setApiChainCallBack(this);
        // Dictionaries are set before bindData so the fragment already has its options when the
        // values arrive. A loaded customer fills the form; in add mode an empty bean is bound; in
        // edit mode with no customer loaded nothing is bound.
        chainUtil.setListener(new RequestChainUtil.OnRequestCompleteListener() {
            @Override
            public void onRequestComplete(String tag) {
                customerInfoAndProjectFragment.setInitData(initDatas);
                if (detailBean != null) {
                    handleOhCustomerDetailBean(detailBean);
                } else if (TextUtils.isEmpty(customerId)) {
                    customerInfoAndProjectFragment.bindData(ViewAddCustomerInfoAndProjectBean.create());
                }
            }
        });

        // Runs after the add/edit visibility choice above, so without this permission the switch
        // guide stays hidden even in add mode.
        if (!UserPermissionUtils.getInstance().checkPermission("work:customer:shCustomer")) {
            llChangeContent.setVisibility(View.GONE);
        }
        chainUtil.start();
    }

    /**
     * Each branch commits its own transaction to show or hide the fragment, then updates the tip
     * text and the title for the chosen customer kind.
     */
    private void renderUIWithCustomerType(boolean isAddOh) {
        if (isAddOh) {
            FragmentTransaction trans = fm.beginTransaction();
            trans.show(customerInfoAndProjectFragment);
            trans.commit();
            tvChangeTip.setText("当下添加的是一手客户，点此可切换添加二手客户");
            titleView.setTitle(TextUtils.isEmpty(customerId) ? "添加一手客户" : "修改一手客户", true, false);
        } else {
            FragmentTransaction trans = fm.beginTransaction();
            trans.hide(customerInfoAndProjectFragment);
            trans.commit();
            tvChangeTip.setText("当下添加的是二手客户，点此可切换添加一手客户");
            titleView.setTitle(TextUtils.isEmpty(customerId) ? "添加二手客户" : "修改一手客户", true, false);
        }
        this.isAddOh = true;
    }

    /**
     * tvChange leaves this screen for the second-hand form; tvConfirm never saves directly, it
     * only starts the phone check whose success leads to submit.
     */
    @Override
    @OnClick({R.id.tvConfirm, R.id.tvChange})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvChange:
                if (!UserPermissionUtils.getInstance().checkPermission("work:customer:shCustomer")) {
                    ToastUtil.showToast("无操作权限！");
                    return;
                }
                // Opens the second-hand add screen with an empty id, type "2" and request code
                // 10010, then closes this one so the two forms do not stack.
                UIHelper.showNewShAddCustomer(_activity,"","2",10010);
                finish();
                break;
            case R.id.tvConfirm:
                // Nothing is sent unless the fragment's own validation passes.
                if (customerInfoAndProjectFragment.checkCondition()) {
                    ViewAddCustomerInfoAndProjectBean bindData = customerInfoAndProjectFragment.getBindData();
                    // Copies the numbers into a new list and sends them with the visit date and
                    // customerId; the outcome arrives in onApiSuccess or onApiFailure under the
                    // checkPhone url.
                    ArrayList<String> mobileList = new ArrayList<>(bindData.getCustomerInfoBean().getMobileList());
                    dao.saleCustomerCheckPhone(
                            mobileList,
                            bindData.getProjectInfoBean().getAccessDate(), customerId, true);
                }
                break;
        }
    }


    /**
     * Reverses handleOhCustomerDetailBean: reads the fragment's current view beans and fills a
     * RequestSubmitOhCustomerBean field by field, then saves it through the dao.
     */
    private void submit() {
        RequestSubmitOhCustomerBean bean = RequestSubmitOhCustomerBean.create();
        // Only an edit sends an id; without one the save creates a new record.
        if (!TextUtils.isEmpty(customerId)) {
            bean.setId(customerId);
        }
        // An edit keeps the status of the loaded record, and a new customer is sent an empty
        // status.
        if (detailBean != null) {
            bean.setStatus(detailBean.getData().getSaleCustomer().getStatus());
        } else {
            bean.setStatus("");
        }
        // If the fragment returns no data, no save request is made.
        ViewAddCustomerInfoAndProjectBean holderData = customerInfoAndProjectFragment.getBindData();
        if (holderData != null) {
            ViewAddCustomerInfoBean customerInfoBean = holderData.getCustomerInfoBean();
            bean.getMobileList().addAll(customerInfoBean.getMobileList());
            bean.setName(customerInfoBean.getCustomerName());
            bean.setSex(customerInfoBean.getSex());
            bean.setAge(customerInfoBean.getAge());
            bean.setCity(customerInfoBean.getFromCity());
            bean.setAge(customerInfoBean.getAge());
            bean.setIdNumber(customerInfoBean.getDocumentNum());
            bean.setWeChat(customerInfoBean.getWeChat());
            bean.setWechat(customerInfoBean.getWeChat());
            bean.setPurchaseWill(customerInfoBean.getBuyDesire());
            // Only the first selected main type is sent, since the request holds a single value.
            if (customerInfoBean.getMainType() != null && customerInfoBean.getMainType().size() > 0) {
                bean.setMainType(customerInfoBean.getMainType().get(0).value);
            }
            // Matching conditions are collected only when the main type value is "0"; with main
            // type "0" and tally labels a and b, both values are added, while any other main type
            // leaves the list empty.
            if ("0".equals(bean.getMainType()) && customerInfoBean.getTallyType() != null) {
                for (Label lable : customerInfoBean.getTallyType()) {
                    bean.getChooseAccordCondition().add(lable.value);
                }
            }
            bean.setSource(customerInfoBean.getCustomerFrom());
            bean.setCustomerType(customerInfoBean.getCustomerType());
            bean.setSourceSubsidiary(customerInfoBean.getReferralCompany());
            ViewAddCustomerProjectInfoBean projectInfoBean = holderData.getProjectInfoBean();
            bean.getSaleUnit().setName(projectInfoBean.getProjectName());
            bean.getSaleUnit().setId(projectInfoBean.getProjectId());
            bean.setVisitDate(projectInfoBean.getAccessDate());
            bean.getDistributor().setDistributorName(projectInfoBean.getDistributorInfo());
            bean.getDistributor().setId(projectInfoBean.getDistributorId());
            bean.setLookName(projectInfoBean.getShowUser());
            bean.setLookPhone(projectInfoBean.getShowUserPhone());
            bean.setLookGroup(projectInfoBean.getShowUserType());
            bean.setShEmployeeName(projectInfoBean.getShUserName());
            bean.setShManagerName(projectInfoBean.getShManagerName());
            bean.setRemarks(projectInfoBean.getOther());
            // Each demand in the form becomes one request demand; multi-choice fields are joined
            // into strings from their label values.
            for (ViewAddCustomerDemandBean demandBean : holderData.getDemandBeans()) {
                RequestCustomerDemandBean demand = RequestCustomerDemandBean.create();
                demand.setType(StrOperateUtils.joinValue(demandBean.getBusinessType(), true));
                demand.setServiceType(StrOperateUtils.joinValue(demandBean.getHouseType(), true));
                demand.setHopeArea(StrOperateUtils.joinValue(demandBean.getDesireArea(), true));
                // The desired area is sent twice: once as the joined string above and once as a
                // list of individual values.
                for (Label lable : demandBean.getDesireArea()) {
                    demand.getChoosedHopeArea().add(lable.value);
                }
                demand.setRoom(StrOperateUtils.joinValue(demandBean.getDesireHouseNum(), true));
                // Size and price use joinLabel because, when loaded, those labels carry only text
                // and an empty value.
                demand.setAreaLabel(StrOperateUtils.joinLabel(demandBean.getDesireHouseSize(), true));
                demand.setStartFloor(demandBean.getMinFloor());
                demand.setEndFloor(demandBean.getMaxFloor());
                demand.setDirection(StrOperateUtils.joinValue(demandBean.getFaceTo(), true));
                demand.setDecorateModel(StrOperateUtils.joinValue(demandBean.getDecorationState(), true));
                if (demandBean.getFocus() != null) {
                    for (Label lable : demandBean.getFocus()) {
                        demand.getFocusList().add(lable.value);
                    }
                }
                if (demandBean.getUserTo() != null) {
                    for (Label lable : demandBean.getUserTo()) {
                        demand.getPurposeList().add(lable.value);
                    }
                }
                demand.setBuyPayType(StrOperateUtils.joinValue(demandBean.getPayType(), true));
                demand.setPriceLabel(StrOperateUtils.joinLabel(demandBean.getBuyPrice(), true));
                demand.setTradeTerm(StrOperateUtils.joinValue(demandBean.getBusinessLimit(), true));
                bean.getDemandList().add(demand);
            }
            // The response comes back through onApiSuccess with the save url.
            dao.saleCustomerSave(bean);
        }
    }

    /**
     * The loading indicator is opened only when isShowLoading reports that none is showing.
     */
    @Override
    public void onApiStart(String url) {
        super.onApiStart(url);
        if (!isShowLoading()) {
            _activity.showLoading(false);
        }
    }

    /**
     * A failed phone check does not lead to a save; it only shows a confirmation dialog asking
     * whether to change the phone number.
     */
    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        if ("/m/oa/saleCustomer/checkPhone".equals(url)) {
            ConfirmDialog
                    .getInstance(_activity)
                    .render("是否修改电话号码", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .show();
        }
    }

    /**
     * Two responses drive the submit flow in order: a phone-check success calls submit, and the
     * save success that follows ends the screen.
     */
    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/saleCustomer/save".equals(url)) {
            ToastUtil.showToast("提交成功");
            AddCustomerSuccessBundleData bundleData = new AddCustomerSuccessBundleData();
            bundleData.setProjectInfoBean(customerInfoAndProjectFragment.getBindData().getProjectInfoBean());
            // The bundle's demand list may start out null, so one is created before the fragment's
            // demands are added.
            if (bundleData.getDemandBeans() == null) {
                bundleData.setDemandBeans(new ArrayList<ViewAddCustomerDemandBean>());
            }
            bundleData.getDemandBeans().addAll(customerInfoAndProjectFragment.getBindData().getDemandBeans());
            // The event carries the "tag" extra from the launching intent, so listeners can tell
            // which caller opened the form.
            AddCustomerSuccessEvent
                    .getInstance()
                    .send(bundleData, getIntentStr("tag"));
            Intent intent = new Intent();
            intent.putExtra("ok", "ok");
            // Result code 10010 with extra "ok" is the same code used when this screen launches
            // the second-hand form.
            setResult(10010, intent);
            finish();
        } else if ("/m/oa/saleCustomer/checkPhone".equals(url)) {

            // Phone numbers passed the check, so the form is saved now.
            submit();
        }
    }

    /**
     * Converts the server's sale customer into the fragment's view beans and binds them, so
     * editing starts from the stored values.
     */
    private void handleOhCustomerDetailBean(OhCustomerDetailBean detailBean) {
        ViewAddCustomerInfoAndProjectBean bindData = ViewAddCustomerInfoAndProjectBean.create();
        ResultCustomerBean saleCustomer = detailBean.getData().getSaleCustomer();
        ViewAddCustomerInfoBean infoBean = bindData.getCustomerInfoBean();
        // A null phone list leaves the mobile list empty and oldPhoneSize unset.
        if (saleCustomer.getPhoneLists() != null) {
            // The iterator's remove is used because removing inside a for-each loop would throw
            // ConcurrentModificationException; blanks are removed from the server list itself
            // before it is copied.
            for (Iterator<String> iterator = saleCustomer.getPhoneLists().iterator(); iterator.hasNext(); ) {
                String next = iterator.next();
                if (TextUtils.isEmpty(next)) {
                    iterator.remove();
                }
            }
            infoBean.getMobileList().addAll(saleCustomer.getPhoneLists());
            // Counts only non-blank numbers, e.g. a list of two numbers with one blank entry
            // between them gives 2.
            infoBean.setOldPhoneSize(saleCustomer.getPhoneLists().size());
        }
        infoBean.setCustomerName(saleCustomer.getName());
        infoBean.setSex(saleCustomer.getSex());
        infoBean.setBuyDesire(saleCustomer.getPurchaseWill());
        infoBean.setAge(saleCustomer.getAge());
        infoBean.setDocumentNum(saleCustomer.getIdNumber());
        infoBean.setWeChat(saleCustomer.getWechat());
        infoBean.setFromCity(saleCustomer.getCity());
        infoBean.setCustomerFrom(saleCustomer.getSource());
        infoBean.setCustomerFromLabel(saleCustomer.getSourceLabel());
        infoBean.setCustomerType(saleCustomer.getCustomerType());
        infoBean.setReferralCompany(saleCustomer.getSourceSubsidiary());
        infoBean.setReferralCompanyLabel(saleCustomer.getSourceSubsidiaryLabel());

        infoBean.setCustomerTypeLabel(saleCustomer.getCustomerTypeLabel());
        infoBean.setPersonal(detailBean.getData().getPersonal());
        infoBean.setDepartment(detailBean.getData().getDepartment());
        infoBean.setHideNumber(detailBean.getData().getHideNumber());

        // The type comes from the intent's customerType extra, not from the loaded record.
        infoBean.setType(customerType);
        infoBean.setVisitCustomerIsBusinessNumber(detailBean.getData().getVisitCustomerIsBusinessNumber());
        // A main type label is added when either its value or its label text is present, so a
        // label-only or value-only main type still shows.
        if (!TextUtils.isEmpty(saleCustomer.getMainType()) || !TextUtils.isEmpty(saleCustomer.getMainTypeLabel())) {
            Label lable = new Label();
            lable.value = saleCustomer.getMainType();
            lable.label = saleCustomer.getMainTypeLabel();
            infoBean.getMainType().add(lable);
        }
        infoBean.getTallyType().addAll(StrOperateUtils.handleLabels(saleCustomer.getAccordCondition(), saleCustomer.getAccordConditionLabels()));
        ViewAddCustomerProjectInfoBean projectInfoBean = bindData.getProjectInfoBean();
        if (saleCustomer.getSaleUnit() != null) {
            projectInfoBean.setProjectName(saleCustomer.getSaleUnit().getName());
            projectInfoBean.setProjectId(saleCustomer.getSaleUnit().getId());
        }
        projectInfoBean.setAccessDate(saleCustomer.getVisitDate());
        if (saleCustomer.getDistributor() != null) {
            projectInfoBean.setDistributorInfo(saleCustomer.getDistributor().getDistributorName());
            projectInfoBean.setDistributorId(saleCustomer.getDistributor().getId());
        }
        projectInfoBean.setShowUser(saleCustomer.getLookName());
        projectInfoBean.setShowUserPhone(saleCustomer.getLookPhone());
        projectInfoBean.setShowUserType(saleCustomer.getLookGroup());
        projectInfoBean.setShManagerName(saleCustomer.getShManagerName());
        projectInfoBean.setOther(saleCustomer.getRemarks());
        projectInfoBean.setShUserName(saleCustomer.getShEmployeeName());


        ArrayList<ViewAddCustomerDemandBean> demandBeans = bindData.getDemandBeans();
        if (saleCustomer.getDemandList() != null) {
            for (DemandBean demandBean : saleCustomer.getDemandList()) {
                ViewAddCustomerDemandBean bean = ViewAddCustomerDemandBean.create();
                bean.getBusinessType().addAll(StrOperateUtils.handleLabels(demandBean.getType(), demandBean.getTypeLabel()));
                bean.getHouseType().addAll(StrOperateUtils.handleLabels(demandBean.getServiceType(), demandBean.getServiceTypeLabel()));
                bean.getDesireArea().addAll(StrOperateUtils.handleLabels(demandBean.getHopeArea(), demandBean.getHopeAreaLabels()));
                bean.getDesireHouseNum().addAll(StrOperateUtils.handleLabels(demandBean.getRoom(), demandBean.getRoomLabel()));
                // Area and price come back only as display text, so each becomes a single label
                // with an empty value; submit sends them back with joinLabel.
                if (!TextUtils.isEmpty(demandBean.getAreaLabel())) {
                    Label lable = new Label();
                    lable.value = "";
                    lable.label = demandBean.getAreaLabel();
                    bean.getDesireHouseSize().add(lable);
                }
                bean.getFaceTo().addAll(StrOperateUtils.handleLabels(demandBean.getDirection(), demandBean.getDirectionLabel()));
                bean.getDecorationState().addAll(StrOperateUtils.handleLabels(demandBean.getDecorateModel(), demandBean.getDecorateModelLabel()));
                bean.getPayType().addAll(StrOperateUtils.handleLabels(demandBean.getBuyPayType(), demandBean.getBuyPayTypeLabel()));
                // Same label-only handling as the area size above, here for the purchase price.
                if (!TextUtils.isEmpty(demandBean.getPriceLabel())) {
                    Label lable = new Label();
                    lable.value = "";
                    lable.label = demandBean.getPriceLabel();
                    bean.getBuyPrice().add(lable);
                }
                bean.getBusinessLimit().addAll(StrOperateUtils.handleLabels(demandBean.getTradeTerm(), demandBean.getTradeTermLabel()));
                bean.getFocus().addAll(StrOperateUtils.handleLabels(demandBean.getFocus(), demandBean.getFocusLabels()));
                bean.getUserTo().addAll(StrOperateUtils.handleLabels(demandBean.getPurpose(), demandBean.getPurposeLabels()));
                bean.setMinFloor(demandBean.getStartFloor());
                bean.setMaxFloor(demandBean.getEndFloor());
                demandBeans.add(bean);
            }
        }

        // The whole bean is bound at once after every part has been filled.
        customerInfoAndProjectFragment.bindData(bindData);
    }

    /**
     * Chain starts need no handling here; the loading indicator is driven by onApiStart.
     */
    @Override
    public void onApiStartChain(String url, RequestChainUtil.RequestChainBean requestChainBean) {

    }

    /**
     * Handles each chained response by url; an unparseable form response, an empty dictionary, a
     * visit-info response without data and any other url return false.
     */
    @Override
    public boolean onApiSuccessChain(String url, String data, RequestChainUtil.RequestChainBean requestChainBean) {
        if ("/m/oa/saleCustomer/form".equals(url)) {
            // A form response with data returns true even if it holds no sale customer; detailBean
            // then stays null and the completion listener binds nothing in edit mode.
            OhCustomerDetailBean detailBean = GsonUtil.toBean(data, OhCustomerDetailBean.class);
            if (detailBean != null && detailBean.getData() != null) {
                if (detailBean.getData().getSaleCustomer() != null) {
                    // The local variable shadows the field, so the field is assigned only here.
                    this.detailBean = detailBean;
                }
                return true;
            }
        } else if ("/m/common/dict/getDictList".equals(url)) {
            // A missing or empty data list returns false, and nothing is cached or stored for that
            // dictionary.
            DictTypeBean dictTypesBean = GsonUtil.toBean(data, DictTypeBean.class);
            if (dictTypesBean == null || dictTypesBean.getData() == null || dictTypesBean.getData().size() <= 0) {
                return false;
            }
            // All three dictionary requests share one url, so the type string from the first entry
            // tells them apart when it is used as the map key.
            String dictType = dictTypesBean.getData().get(0).type;
            // Also caches the raw response with a deadline under SpHelper.getDictType(), keyed by
            // the same dictionary type.
            SpUtil.setPropertyWithDeadline(SpHelper.getDictType(),dictType,data);
            initDatas.put(dictType, dictTypesBean);
            return true;
        }else if("/m/oa/saleCustomer/getSaleCustomerIsContainProVisitInfo".equals(url)){
            SimpleDataBean dataBean = GsonUtil.toBean(data, SimpleDataBean.class);
            if (dataBean == null || dataBean.getData() == null) {
                return false;
            }
            // The fragment is guaranteed to exist here because it is created before the chain
            // starts.
            customerInfoAndProjectFragment.setSaleCustomerIsContainProVisitInfo(dataBean.getData().getSaleCustomerIsContainProVisitInfo());
            return true;
        }
        // Responses from any url not handled above return false.
        return false;
    }

    /**
     * Returns true for every chained failure, whatever the url or error.
     */
    @Override
    public boolean onApiFailureChain(String url, String errorCode, String tip, Exception e, RequestChainUtil.RequestChainBean requestChainBean) {
        return true;
    }
}
