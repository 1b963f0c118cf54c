/*
 * Drives a multi-page form that either adds a customer or, when the intent carries an id, edits
 * one. The first page is customer info, the second is project info, and any number of demand pages
 * follow. On start it requests the customer form and a set of dictionary types, using a timed
 * cache where it can; requestUrl, requestFailureUrl, dicts and dictPending track when all of these
 * have settled, and a retry dialog appears if any failed. Each page's validated data is kept in
 * requestDatas by page position and shown again when the page is revisited. Finishing runs a phone
 * check, and only its success leads to submit(), whose successful save posts an event and closes
 * the screen.
 */
package com.cyleto.erp.activity.onebusiness;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.PageChangeAdapter;
import com.cyleto.erp.bean.AddCustomerSuccessBundleData;
import com.cyleto.erp.bean.AddCustomerSuccessEvent;
import com.cyleto.erp.bean.DemandBean;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.OhCustomerDetailBean;
import com.cyleto.erp.bean.RequestCustomerDemandBean;
import com.cyleto.erp.bean.RequestSubmitOhCustomerBean;
import com.cyleto.erp.bean.ResultCustomerBean;
import com.cyleto.erp.bean.StringDataBean;
import com.cyleto.erp.bean.ViewAddCustomerDemandBean;
import com.cyleto.erp.bean.ViewAddCustomerInfoBean;
import com.cyleto.erp.bean.ViewAddCustomerProjectInfoBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.holder.AddCustomerDemandHolder;
import com.cyleto.erp.holder.AddCustomerInfoHolder;
import com.cyleto.erp.holder.AddCustomerProjectInfoHolder;
import com.cyleto.erp.holder.BaseCycleHolder;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * dao.addApiCallBack(this) in onLayoutBefore routes the result of every dao request made here into
 * onApiStart, onApiFailure and onApiSuccess below.
 */
@Deprecated
public class OhAddCustomerActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;

    @BindView(R.id.viewPager)
    XViewPager viewPager;

    @BindView(R.id.tvPre)
    TextView tvPre;

    @BindView(R.id.tvNext)
    TextView tvNext;

    @BindView(R.id.tvAddDemand)
    TextView tvAddDemand;

    /**
     * Saved page data in page order: index 0 the info bean, index 1 the project bean, index 2 and
     * up one demand bean each. Pages read it back by position, while submit() and the save-success
     * handler walk it by type.
     */
    private ArrayList<Object> requestDatas = new ArrayList<>();

    /**
     * Parsed dictionary beans keyed by dictionary type, given to the info holder once all types
     * are loaded and to each new demand holder when it is created.
     */
    private ArrayMap<String, Object> initDatas = new ArrayMap<>();

    /**
     * Initial requests not yet settled. hideLoading removes an entry as it settles and closes the
     * loading dialog when the list is empty; the retry dialog refills it from requestFailureUrl.
     */
    private ArrayList<String> requestUrl = new ArrayList<>();

    /**
     * Initial requests that failed, re-sent by the retry dialog. onApiFailure keeps the save and
     * phone-area urls out of it.
     */
    private ArrayList<String> requestFailureUrl = new ArrayList<>();

    /**
     * Dictionary types not yet loaded. A type is removed once its cached or fetched data is
     * stored, so a retry re-requests only the types still listed.
     */
    private ArrayList<String> dicts = new ArrayList<>();

    /**
     * Dictionary type requests sent and not yet answered.
     */
    private int dictPending;

    //当前有的组件，客户，项目
    private ArrayList<BaseCycleHolder> holders = new ArrayList<>();

    /**
     * First page; its phone list is sent with the phone check when finishing.
     */
    private AddCustomerInfoHolder infoHolder;

    /**
     * Second page; its access date is sent with the phone check.
     */
    private AddCustomerProjectInfoHolder projectInfoHolder;

    private BusinessDao dao;

    /**
     * Id of the customer being edited, read from the intent. Empty means a new customer: the title
     * says add, the phone-area lookup is wired, and the save request carries no id.
     */
    private String customerId;

    /**
     * Last 11-character number sent for an area lookup, so typing the same number again does not
     * repeat the request.
     */
    private String preInputPhone;

    //接口请求的详情数据
    private OhCustomerDetailBean detailBean;

    /**
     * Every result is passed on through ActivityResultEvent, so listeners registered there receive
     * results of activities started from this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    /**
     * The color argument is not used: on Lollipop and later the status bar gets a fully
     * transparent color (alpha 0) and StatusBarUtil's dark mode is turned on.
     */
    @Override
    public void setStatusBar(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtil.setColor(this, Color.argb(0, 0, 0, 0), 0);
            StatusBarUtil.setDarkMode(_activity, true);
        }
    }

    /**
     * Runs before the layout: creates the two fixed holders in page order, since page positions
     * index into holders, registers this activity for dao callbacks, and queues the two initial
     * requests and the 14 dictionary types the pages use.
     */
    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        customerId = getIntentStr("id");
        infoHolder = new AddCustomerInfoHolder(_activity);
        projectInfoHolder = new AddCustomerProjectInfoHolder(_activity);
        holders.add(infoHolder);
        holders.add(projectInfoHolder);
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        requestUrl.add("/m/oa/saleCustomer/form");
        requestUrl.add("/m/common/dict/getDictList");
        dicts.add("om_customer_main_type");
        dicts.add("om_customer_accord_condition");
        dicts.add("om_demand_type");
        dicts.add("om_demand_service_type");
        dicts.add("om_demand_hope_area");
        dicts.add("om_demand_hope_htype");
        dicts.add("om_demand_areage_type");
        dicts.add("om_estate_direction");
        dicts.add("om_estate_decorateModel");
        dicts.add("om_demand_focus");
        dicts.add("om_demand_purpose");
        dicts.add("om_saleDeal_payType");
        dicts.add("om_demand_buypay_type");
        dicts.add("om_demand_tradeTerm");
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_oh_add_customer;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Back asks for confirmation, because the entered page data lives only in this activity
        // and is dropped by finish().
        titleView.setTitle(TextUtils.isEmpty(customerId) ? "添加客户" : "修改客户", Color.WHITE).
                setIvLeft(R.drawable.img_title_back_white, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ConfirmDialog.getInstance(_activity).render("是否退出该界面", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        }).show();
                    }
                })
                .setBgWithStatusBarRes(R.drawable.drawable_approval_title_bg);
        // Swiping is off, so pages change only through the buttons, which validate the current
        // page first.
        viewPager.setScrollable(false);
        // A count of Integer.MAX_VALUE leaves room for any number of demand pages; holders for
        // positions past the fixed two are created on demand in instantiateItem.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return Integer.MAX_VALUE;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return view == o;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A position past the existing holders gets one new demand holder appended, wired
                // with the dictionary data and the shared requestDatas and holders lists.
                // holders.get(position) below then needs the position to equal the old holders
                // size, as it does when pages are reached one step at a time.
                if (position >= holders.size()) {
                    AddCustomerDemandHolder demandHolder = new AddCustomerDemandHolder(_activity);
                    holders.add(demandHolder);
                    demandHolder.setInitData(initDatas);
                    demandHolder.setViewPager(viewPager, requestDatas, holders);
                }
                BaseCycleHolder holder = holders.get(position);
                // A page with saved data redisplays it, for example after going back or after the
                // edit details refill requestDatas. A page without saved data is reset.
                if (requestDatas.size() > position) {
                    holder.setReView(requestDatas.get(position));
                } else {
                    holder.reset();
                }
                container.addView(holder.getRoot());
                return holder.getRoot();
            }

            // POSITION_NONE makes notifyDataSetChanged destroy and re-create every page, which is
            // how handleOhCustomerDetailBean gets loaded details into pages already on screen.
            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        });
        viewPager.addOnPageChangeListener(new PageChangeAdapter() {
            @Override
            public void onPageSelected(int position) {
                // The first page shows neither the back nor the add-demand button; every later
                // page shows both.
                if (position == 0) {
                    if (tvPre.getVisibility() == View.VISIBLE) {
                        tvPre.setVisibility(View.GONE);
                    }
                    if (tvAddDemand.getVisibility() == View.VISIBLE) {
                        tvAddDemand.setVisibility(View.GONE);
                    }
                } else if (position >= 1) {
                    if (tvPre.getVisibility() == View.GONE) {
                        tvPre.setVisibility(View.VISIBLE);
                    }
                    if (tvAddDemand.getVisibility() == View.GONE) {
                        tvAddDemand.setVisibility(View.VISIBLE);
                    }
                }
                // tvNext reads 下一步 only on the first page. onClick compares against this same text
                // to choose between moving on and finishing, so the two strings must stay the
                // same.
                if (position == 0) {
                    tvNext.setText("下一步");
                } else {
                    tvNext.setText("完成");
                    if (position == 1) {
                        // requestDatas has at least three entries once a demand is saved. For
                        // example, size 3 on page 1 means a demand exists at index 2, so the
                        // button offers to view it rather than add one.
                        if (requestDatas.size() >= 3) {
                            tvAddDemand.setText("查看已添加需求");
                        } else {
                            tvAddDemand.setText("添加需求信息");
                        }
                    } else if (position > 1) {
                        // On a demand page, an entry past the next index means the following page
                        // already has data. On page 2 with size 4, index 3 exists (4 > 3), so the
                        // button reads 下一步.
                        if (requestDatas.size() > position + 1) {
                            tvAddDemand.setText("下一步");
                        } else {
                            tvAddDemand.setText("添加需求信息");
                        }
                    }
                }
            }
        });
        // The area lookup is wired only for a new customer. It fires on the first page while the
        // field is enabled, once the text is 11 characters long and differs from preInputPhone;
        // the answer fills the city in onApiSuccess.
        if (TextUtils.isEmpty(customerId)) {
            infoHolder.setFirstPhoneEtTextChangeListener(new AddCustomerInfoHolder.FirstPhoneEtTextChangeListener() {
                @Override
                public void onFirstPhoneEtTextChange(EditText et, CharSequence s, int start, int before, int count) {
                    if (viewPager.getCurrentItem() == 0 && et.isEnabled()) {
                        if (s.length() == 11) {
                            if (TextUtils.isEmpty(preInputPhone) || !preInputPhone.equals(String.valueOf(s))) {
                                preInputPhone = String.valueOf(s);
                                dao.getAreaOfPhone(preInputPhone);
                            }
                        }
                    }
                }
            });
        }
        initData();
    }

    /**
     * Every button first validates the current page with checkCondition and stores its data.
     * contains() stops a revisited page from appending its data twice. Entries are appended, so an
     * entry's index matches its page only when pages are first saved in order, which the one-step
     * navigation produces.
     */
    @OnClick({R.id.tvAddDemand, R.id.tvNext, R.id.tvPre})
    @Override
    public void onClick(View view) {
        int currentItem = viewPager.getCurrentItem();
        switch (view.getId()) {
            case R.id.tvPre:
                if (holders.get(currentItem).checkCondition()) {
                    if (!requestDatas.contains(holders.get(currentItem).getHolderData())) {
                        requestDatas.add(holders.get(currentItem).getHolderData());
                    }
                    viewPager.setCurrentItem(currentItem - 1);
                }
                break;
            case R.id.tvNext:
                // On the first page this moves on. On any later page it finishes by sending the
                // phone check with every entered number, the access date and the customer id;
                // submit() runs only after the check succeeds.
                if ("下一步".equals(tvNext.getText().toString().trim())) {
                    if (holders.get(currentItem).checkCondition()) {
                        if (!requestDatas.contains(holders.get(currentItem).getHolderData())) {
                            requestDatas.add(holders.get(currentItem).getHolderData());
                        }
                        viewPager.setCurrentItem(currentItem + 1);
                    }
                } else {
                    if (holders.get(currentItem).checkCondition()) {
                        if (!requestDatas.contains(holders.get(currentItem).getHolderData())) {
                            requestDatas.add(holders.get(currentItem).getHolderData());
                        }
                        // A new list with the holder's numbers is sent, not the holder's own list.
                        ArrayList<String> mobileList = new ArrayList<>(infoHolder.getHolderData().getMobileList());
                        dao.saleCustomerCheckPhone(mobileList, projectInfoHolder.getHolderData().getAccessDate(), customerId, true);
                    }
                }
                break;
            case R.id.tvAddDemand:
                if (holders.get(currentItem).checkCondition()) {
                    if (!requestDatas.contains(holders.get(currentItem).getHolderData())) {
                        requestDatas.add(holders.get(currentItem).getHolderData());
                    }
                    viewPager.setCurrentItem(currentItem + 1);
                }
                break;
        }
    }

    /**
     * Builds one save request from all saved pages by checking each entry's type. The order of
     * requestDatas therefore affects only the order of the demand list.
     */
    private void submit() {
        RequestSubmitOhCustomerBean bean = RequestSubmitOhCustomerBean.create();
        // Only an edit carries an id. The status comes from the loaded details, or is empty when
        // no details were loaded.
        if (!TextUtils.isEmpty(customerId)) {
            bean.setId(customerId);
        }
        if (detailBean != null) {
            bean.setStatus(detailBean.getData().getSaleCustomer().getStatus());
        } else {
            bean.setStatus("");
        }
        for (int i = 0; i < requestDatas.size(); i++) {
            Object o = requestDatas.get(i);
            if (o instanceof ViewAddCustomerInfoBean) {
                ViewAddCustomerInfoBean customerInfoBean = (ViewAddCustomerInfoBean) o;
                bean.getMobileList().addAll(customerInfoBean.getMobileList());
                bean.setName(customerInfoBean.getCustomerName());
                bean.setSex(customerInfoBean.getSex());
                bean.setAge(customerInfoBean.getAge());
                bean.setIdNumber(customerInfoBean.getDocumentNum());
                bean.setCity(customerInfoBean.getFromCity());
                bean.setPurchaseWill(customerInfoBean.getBuyDesire());
                // Only the first selected main type is sent.
                if (customerInfoBean.getMainType() != null && customerInfoBean.getMainType().size() > 0) {
                    bean.setMainType(customerInfoBean.getMainType().get(0).value);
                }
                // Accord conditions are sent only when the main type value is "0".
                if ("0".equals(bean.getMainType()) && customerInfoBean.getTallyType() != null) {
                    for (Label lable : customerInfoBean.getTallyType()) {
                        bean.getChooseAccordCondition().add(lable.value);
                    }
                }
                bean.setSource(customerInfoBean.getCustomerFrom());
                bean.setCustomerType(customerInfoBean.getCustomerType());
                bean.setReferralCompany(customerInfoBean.getReferralCompany());
            } else if (o instanceof ViewAddCustomerProjectInfoBean) {
                ViewAddCustomerProjectInfoBean projectInfoBean = (ViewAddCustomerProjectInfoBean) o;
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
            } else if (o instanceof ViewAddCustomerDemandBean) {
                RequestCustomerDemandBean demand = RequestCustomerDemandBean.create();
                ViewAddCustomerDemandBean demandBean = (ViewAddCustomerDemandBean) o;
                // Multi-choice fields are joined into one string by StrOperateUtils. Area and
                // price use joinLabel, because an edit loads them as a label with an empty value
                // (see handleOhCustomerDetailBean).
                demand.setType(StrOperateUtils.joinValue(demandBean.getBusinessType()));
                demand.setServiceType(StrOperateUtils.joinValue(demandBean.getHouseType()));
                demand.setHopeArea(StrOperateUtils.joinValue(demandBean.getDesireArea()));
                // Hope areas are sent twice: as the joined string above and as a list of values.
                for (Label lable : demandBean.getDesireArea()) {
                    demand.getChoosedHopeArea().add(lable.value);
                }
                demand.setRoom(StrOperateUtils.joinValue(demandBean.getDesireHouseNum()));
                demand.setAreaLabel(StrOperateUtils.joinLabel(demandBean.getDesireHouseSize()));
                demand.setStartFloor(demandBean.getMinFloor());
                demand.setEndFloor(demandBean.getMaxFloor());
                demand.setDirection(StrOperateUtils.joinValue(demandBean.getFaceTo()));
                demand.setDecorateModel(StrOperateUtils.joinValue(demandBean.getDecorationState()));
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
                demand.setBuyPayType(StrOperateUtils.joinValue(demandBean.getPayType()));
                demand.setPriceLabel(StrOperateUtils.joinLabel(demandBean.getBuyPrice()));
                demand.setTradeTerm(StrOperateUtils.joinValue(demandBean.getBusinessLimit()));
                bean.getDemandList().add(demand);
            }
        }
        dao.saleCustomerSave(bean);
    }

    /**
     * Passes false to toggleHasShowLoadDialog before sending the queued initial requests;
     * hideLoading passes true once all of them have settled.
     */
    private void initData() {
        toggleHasShowLoadDialog(false);
        for (String s : requestUrl) {
            request(s);
        }
    }

    /**
     * Turns a queued url into its dao call. The dictionary case walks dicts with an explicit
     * iterator, so getCacheOrRequest can remove cached types during the loop without breaking it.
     */
    private void request(String url) {
        switch (url) {
            case "/m/oa/saleCustomer/form":
                dao.saleCustomerForm(customerId);
                break;
            case "/m/common/dict/getDictList":
                for (Iterator<String> iterator = dicts.iterator(); iterator.hasNext(); ) {
                    getCacheOrRequest(iterator.next(), iterator);
                }
                break;
        }
    }

    /**
     * Uses the cached dictionary when an unexpired entry parses with data; otherwise it requests
     * the type and counts it in dictPending. A cached type that empties dicts closes the
     * dictionary request here, because no response will come for it.
     */
    private void getCacheOrRequest(String dictType, Iterator<String> iterator){
        String value = SpUtil.getPropertyWithDeadline(SpHelper.getDictType(), dictType);
        //忽略缓存，重新请求该接口数据
        if(dictType.equals("om_demand_hope_area")){
            value = "";
        }

        if(TextUtils.isEmpty(value)){
            dictPending++;
            dao.getDictList(dictType);
        } else {
            DictTypeBean bean = GsonUtil.toBean(value,DictTypeBean.class);
            if(bean != null && bean.getData() != null){
                iterator.remove();
                // Last missing type: closes the dictionary request, applies any details that have
                // already arrived, and hands the option map to the info page.
                if (dicts.size() == 0) {
                    hideLoading("/m/common/dict/getDictList");
                    if(detailBean != null) {
                        handleOhCustomerDetailBean(detailBean);
                    }
                    infoHolder.setInitData(initDatas);
                }
                initDatas.put(dictType,bean);
            } else {
                dictPending++;
                dao.getDictList(dictType);
            }
        }
    }

    /**
     * Shows the loading dialog for any request unless one is already showing.
     */
    @Override
    public void onApiStart(String url) {
        super.onApiStart(url);
        if (!isShowLoading()) {
            _activity.showLoading(false);
        }
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // dictPending is decremented only for a dictionary url, because && stops at the url test
        // for any other url.
        if ("/m/common/dict/getDictList".equals(url) && --dictPending > 0) {
            // Other dictionary types are still pending; the last one to finish closes the request.
            if (!requestFailureUrl.contains(url)) {
                requestFailureUrl.add(url);
            }
            return;
        }
        hideLoading(url);
        // A failed phone check does not submit. The dialog offers to return to the first page and
        // scroll the info form to the top so a number can be changed.
        if ("/m/oa/saleCustomer/checkPhone".equals(url)) {
            ConfirmDialog.getInstance(_activity).render("是否修改电话号码", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            viewPager.setCurrentItem(0);
                            infoHolder.scrollTop();
                        }
                    }
            ).show();
        } else {
            // Save and phone-area failures are kept out of the retry list. The retry dialog waits
            // until no initial request is outstanding: if the form fails while dictionaries still
            // load, it appears only after they settle.
            if (!requestFailureUrl.contains(url) && !"/m/oa/saleCustomer/save".equals(url) && !"/m/oa/shCustomer/getAreaOfPhone".equals(url)) {
                requestFailureUrl.add(url);
            }
            if (requestUrl.size() == 0 && requestFailureUrl.size() > 0) {
                showConfirmDialog();
            }
        }
    }

    /**
     * Marks an initial request as settled. Removing a url that is not listed does nothing, so
     * calls for save, phone checks or a second call for the same url are harmless; the loading
     * dialog closes when the list becomes empty.
     */
    private void hideLoading(String url) {
        requestUrl.remove(url);
        if (requestUrl.size() == 0) {
            _activity.hideLoading();
            toggleHasShowLoadDialog(true);
        }
    }

    /**
     * Responses that arrive but are unusable, such as an empty dictionary answer or form data
     * without a sale customer, fall through to the block at the end and are recorded for retry.
     */
    @Override
    public void onApiSuccess(String url, String data) {
        // The phone check skips the base class's success handling; its success only calls
        // submit().
        if (!"/m/oa/saleCustomer/checkPhone".equals(url)) {
            super.onApiSuccess(url, data);
        }
        if ("/m/common/dict/getDictList".equals(url)) {
            // The type is read from the answer's first item, because the callback receives only
            // the url. That type keys both the timed cache and initDatas.
            dictPending--;
            DictTypeBean dictTypesBean = GsonUtil.toBean(data, DictTypeBean.class);
            if (dictTypesBean != null && dictTypesBean.getData() != null && dictTypesBean.getData().size() > 0) {
                String dictType = dictTypesBean.getData().get(0).type;
                SpUtil.setPropertyWithDeadline(SpHelper.getDictType(), dictType, data);
                initDatas.put(dictType, dictTypesBean);
                dicts.remove(dictType);
                // When this was the last missing type, the info page gets the options. If the form
                // has already arrived and nothing failed, the details are applied here, so
                // whichever of the form or the dictionaries finishes last applies them.
                if (dicts.size() == 0) {
                    infoHolder.setInitData(initDatas);
                    hideLoading(url);
                    if (requestUrl.size() == 0 && requestFailureUrl.size() == 0 && this.detailBean != null) {
                        handleOhCustomerDetailBean(detailBean);
                    }
                }
                // If this was the last pending type but an earlier one failed, it falls through
                // to the failure handling below.
                if (dicts.size() == 0 || dictPending > 0) {
                    return;
                }
            } else if (dictPending > 0) {
                // An empty answer fails this type, but others are still pending; the last one to
                // finish closes the request.
                if (!requestFailureUrl.contains(url)) {
                    requestFailureUrl.add(url);
                }
                return;
            }
        } else {
            // A successful save sends all saved page data, tagged with the intent's tag, to
            // AddCustomerSuccessEvent listeners and closes the screen.
            if ("/m/oa/saleCustomer/save".equals(url)) {
                ToastUtil.showToast("提交成功");
                AddCustomerSuccessBundleData bundleData = new AddCustomerSuccessBundleData();
                for (int i = 0; i < requestDatas.size(); i++) {
                    Object o = requestDatas.get(i);
                    if (o instanceof ViewAddCustomerInfoBean) {
                        bundleData.setCustomerInfoBean((ViewAddCustomerInfoBean) o);
                    } else if (o instanceof ViewAddCustomerProjectInfoBean) {
                        bundleData.setProjectInfoBean((ViewAddCustomerProjectInfoBean) o);
                    } else if (o instanceof ViewAddCustomerDemandBean) {
                        if (bundleData.getDemandBeans() == null) {
                            bundleData.setDemandBeans(new ArrayList<>());
                        }
                        bundleData.getDemandBeans().add((ViewAddCustomerDemandBean) o);
                    }
                }
                AddCustomerSuccessEvent.getInstance().send(bundleData, getIntentStr("tag"));
                finish();
                return;
            } else if ("/m/oa/saleCustomer/form".equals(url)) {
                hideLoading(url);
                // Valid details are applied now only if the dictionaries are done with no
                // failures; otherwise the last dictionary response applies the stored bean. Data
                // without a sale customer falls through as a failure.
                OhCustomerDetailBean detailBean = GsonUtil.toBean(data, OhCustomerDetailBean.class);
                if (detailBean != null && detailBean.getData() != null && detailBean.getData().getSaleCustomer() != null) {
                    this.detailBean = detailBean;
                    if (requestUrl.size() == 0 && requestFailureUrl.size() == 0) {
                        handleOhCustomerDetailBean(detailBean);
                    }
                    return;
                }
            } else if ("/m/oa/saleCustomer/checkPhone".equals(url)) {
                submit();
                return;
            } else if ("/m/oa/shCustomer/getAreaOfPhone".equals(url)) {
                // The city from the lookup goes into both the saved page data and the visible
                // field.
                StringDataBean bean = GsonUtil.toBean(data, StringDataBean.class);
                if (bean != null) {
                    infoHolder.getHolderData().setFromCity(bean.getData());
                    infoHolder.setFromCity(bean.getData());
                }
                return;
            }
        }
        // Shared failure path for unusable successful answers: the url is marked settled, recorded
        // for retry, and the retry dialog opens once no initial request is outstanding.
        hideLoading(url);
        if (!requestFailureUrl.contains(url)) {
            requestFailureUrl.add(url);
        }
        if (requestUrl.size() == 0 && requestFailureUrl.size() > 0) {
            showConfirmDialog();
        }
    }

    /**
     * Replaces all saved page data with the loaded customer, in page order: info at index 0,
     * project at index 1, then one demand per server demand. Each page can then find its own data
     * by position.
     */
    private void handleOhCustomerDetailBean(OhCustomerDetailBean detailBean) {
        requestDatas.clear();
        ResultCustomerBean saleCustomer = detailBean.getData().getSaleCustomer();
        ViewAddCustomerInfoBean infoBean = ViewAddCustomerInfoBean.create();
        if (saleCustomer.getPhoneLists() != null) {
            infoBean.getMobileList().addAll(saleCustomer.getPhoneLists());
            // oldPhoneSize records how many numbers were already on file when editing began.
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
        infoBean.setReferralCompany(saleCustomer.getReferralCompany());
        infoBean.setReferralCompanyLabel(saleCustomer.getReferralCompanyLabel());
        infoBean.setCustomerTypeLabel(saleCustomer.getCustomerTypeLabel());
        // A main-type entry is added when either its value or its label is present.
        if (!TextUtils.isEmpty(saleCustomer.getMainType()) || !TextUtils.isEmpty(saleCustomer.getMainTypeLabel())) {
            Label lable = new Label();
            lable.value = saleCustomer.getMainType();
            lable.label = saleCustomer.getMainTypeLabel();
            infoBean.getMainType().add(lable);
        }
        // handleLabels pairs the server's values with their labels to rebuild the chosen options.
        infoBean.getTallyType().addAll(StrOperateUtils.handleLabels(saleCustomer.getAccordCondition(), saleCustomer.getAccordConditionLabels()));
        requestDatas.add(infoBean);
        ViewAddCustomerProjectInfoBean projectInfoBean = ViewAddCustomerProjectInfoBean.create();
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
        requestDatas.add(projectInfoBean);
        if (saleCustomer.getDemandList() != null) {
            for (DemandBean demandBean : saleCustomer.getDemandList()) {
                ViewAddCustomerDemandBean bean = ViewAddCustomerDemandBean.create();
                bean.getBusinessType().addAll(StrOperateUtils.handleLabels(demandBean.getType(), demandBean.getTypeLabel()));
                bean.getHouseType().addAll(StrOperateUtils.handleLabels(demandBean.getServiceType(), demandBean.getServiceTypeLabel()));
                bean.getDesireArea().addAll(StrOperateUtils.handleLabels(demandBean.getHopeArea(), demandBean.getHopeAreaLabels()));
                bean.getDesireHouseNum().addAll(StrOperateUtils.handleLabels(demandBean.getRoom(), demandBean.getRoomLabel()));
                //面积特殊处理
                if (!TextUtils.isEmpty(demandBean.getAreaLabel())) {
                    Label lable = new Label();
                    lable.value = "";
                    lable.label = demandBean.getAreaLabel();
                    bean.getDesireHouseSize().add(lable);
                }

                bean.getFaceTo().addAll(StrOperateUtils.handleLabels(demandBean.getDirection(), demandBean.getDirectionLabel()));
                bean.getDecorationState().addAll(StrOperateUtils.handleLabels(demandBean.getDecorateModel(), demandBean.getDecorateModelLabel()));
                bean.getPayType().addAll(StrOperateUtils.handleLabels(demandBean.getBuyPayType(), demandBean.getBuyPayTypeLabel()));
                //价格特殊处理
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
                requestDatas.add(bean);
            }
        }
        // Re-creates every page (see getItemPosition), so pages already shown load the new data.
        viewPager.getAdapter().notifyDataSetChanged();
    }

    /**
     * Retry moves every failed url back into requestUrl and sends them again. For dictionaries,
     * only types still in dicts are requested, because loaded types were removed. Close finishes
     * the screen.
     */
    private void showConfirmDialog() {
        new ConfirmDialog(_activity).render("初始化数据请求失败，重新请求或退出当前界面？", "重新请求", "关闭界面",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestUrl.addAll(requestFailureUrl);
                        requestFailureUrl.clear();
                        toggleHasShowLoadDialog(false);
                        for (String s : requestUrl) {
                            request(s);
                        }
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
        ).show();
    }

}
