/*
 * Shows a form for recording a follow-up on a house or on one of several kinds of customer. Before
 * layout it reads the SubmitFollowBundleData extra, fills a RequestSubmitFollowBean according to
 * the follow type, and attaches both to the bundle. After layout it queues one or two requests
 * through RequestChainUtil: the customer-type dictionary for the three customer kinds that use it,
 * and the maintenance-content definition for every type. The success callback keeps each parsed
 * result in a field. The completion listener then copies those results into the bundle, builds the
 * row beans and hands them to the adapter, which also holds the bundle as shared data.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.RequestChainUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.base.SimpleBaseListBean;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestSubmitFollowBean;
import com.cyleto.erp.bean.ResultSubmitFollowInitBean;
import com.cyleto.erp.bean.SubmitFollowBundleData;
import com.cyleto.erp.bean.ViewSubmitFollowActionBean;
import com.cyleto.erp.bean.ViewSubmitFollowChangeCustomerBean;
import com.cyleto.erp.bean.ViewSubmitFollowChangeCustomerHeaderBean;
import com.cyleto.erp.bean.ViewSubmitFollowHouseBean;
import com.cyleto.erp.bean.ViewSubmitFollowHouseHeaderBean;
import com.cyleto.erp.bean.ViewSubmitFollowInputBean;
import com.cyleto.erp.bean.ViewSubmitFollowInternetCustomerBean;
import com.cyleto.erp.bean.ViewSubmitFollowOhCustomerBean;
import com.cyleto.erp.bean.ViewSubmitFollowOhCustomerHeaderBean;
import com.cyleto.erp.bean.ViewSubmitFollowSelectTimeBean;
import com.cyleto.erp.bean.ViewSubmitFollowShCustomerBean;
import com.cyleto.erp.bean.ViewSubmitFollowShCustomerHeaderBean;
import com.cyleto.erp.bean.ViewSubmitFollowSingleSelectBean;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.inter.FollowType;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.wrapper.SubmitFollowActionWrapper;
import com.cyleto.erp.wrapper.SubmitFollowChangeCustomerHeaderWrapper;
import com.cyleto.erp.wrapper.SubmitFollowChangeCustomerWrapper;
import com.cyleto.erp.wrapper.SubmitFollowHouseHeaderWrapper;
import com.cyleto.erp.wrapper.SubmitFollowHouseWrapper;
import com.cyleto.erp.wrapper.SubmitFollowInputWrapper;
import com.cyleto.erp.wrapper.SubmitFollowInternetCustomerWrapper;
import com.cyleto.erp.wrapper.SubmitFollowOhCustomerHeaderWrapper;
import com.cyleto.erp.wrapper.SubmitFollowOhCustomerWrapper;
import com.cyleto.erp.wrapper.SubmitFollowSelectTimeWrapper;
import com.cyleto.erp.wrapper.SubmitFollowShCustomerHeaderWrapper;
import com.cyleto.erp.wrapper.SubmitFollowShCustomerWrapper;
import com.cyleto.erp.wrapper.SubmitFollowSingleSelectWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ApiChainCallBack so the request chain hands each response's URL and body to
 * onApiSuccessChain, which parses it into the fields below.
 */
public class SubmitFollowActivity extends SubBaseActivity implements RequestChainUtil.ApiChainCallBack {
    public static final String TAG = SubmitFollowActivity.class.getSimpleName();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.titleView)
    TitleView titleView;

    private SimpleBaseRecyclerAdapter adapter;
    /**
     * Adapter rows in display order. The list is created empty in onLayoutBefore and filled by
     * addData when the request chain completes.
     */
    private ArrayList<SimpleBaseListBean> listBeans;
    /**
     * Customer-type labels from the dictionary response. It stays null when that request is not
     * queued (house and internet-customer follows) or when the response has no usable items.
     */
    private ArrayList<Label> customerTypeData;
    /**
     * Parsed maintenance-content response. It is set only when the body parses with non-null data,
     * and the completion listener reads its enable flag and detail list.
     */
    private ResultSubmitFollowInitBean initFollowBean;
    /**
     * Shared state for the whole screen. It carries the caller's input, the request bean being
     * filled and the init data that the row wrappers receive through adapter.setOtherData.
     */
    private SubmitFollowBundleData bundleData;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to the ActivityResultEvent singleton, so listeners
        // outside this class can react to pickers started from the rows.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        listBeans = new ArrayList<>();
        // If the caller sent no bundle, an empty default is used so later getters never run on
        // null.
        bundleData = (SubmitFollowBundleData) getIntent().getSerializableExtra("serializableExtra");
        if (bundleData == null) {
            bundleData = new SubmitFollowBundleData();
        }
        RequestSubmitFollowBean requestBean = RequestSubmitFollowBean.create();
        // This must follow the null check, because initRequestBean reads followType, itemId and
        // the other inputs from bundleData.
        initRequestBean(requestBean);
        // Three fixed options, each with its value equal to its label. They are stored in the
        // bundle as the choices offered by single-select rows.
        ArrayList<Label> labels = new ArrayList<>();
        labels.add(new Label().setValue("是").setLabel("是"));
        labels.add(new Label().setValue("否").setLabel("否"));
        labels.add(new Label().setValue("不确定").setLabel("不确定"));
        bundleData.setSingleSelectData(labels);
        bundleData.setRequestBean(requestBean);
    }

    /**
     * Copies followFlag and, when non-empty, needFollowFrom, then picks the id field and flag from
     * the follow type. For example, a house follow puts itemId into house.id with flag "0", while
     * an old-house customer follow puts it into saleCustomerId with flag "1". A follow type
     * matching no branch sets only the first two fields.
     */
    private void initRequestBean(RequestSubmitFollowBean requestBean) {
        requestBean.setFollowFlag(bundleData.getFollowFlag());
        if (!TextUtils.isEmpty(bundleData.getNeedFollowFrom())) {
            requestBean.setNeedFollowFrom(bundleData.getNeedFollowFrom());
        }
        if (FollowType.internetCustomer == bundleData.getFollowType()) {
            requestBean.setCustomerId(bundleData.getItemId());
        } else if (FollowType.house == bundleData.getFollowType()) {
            requestBean.getHouse().setId(bundleData.getItemId());
            requestBean.setFlag("0");
            // The same list-type "1" plus owner-status "3" test appears in addData, where it sets
            // the header's status and type labels.
            if ("1".equals(bundleData.getHouseListType()) && "3".equals(bundleData.getHouseOwnerStatus())) {
                requestBean.setFrom("isPublicList");
            }
        } else if (FollowType.shCustomer == bundleData.getFollowType()) {
            requestBean.setFlag("2");
            requestBean.getCustomer().setId(bundleData.getItemId());
        } else if (FollowType.ohCustomer == bundleData.getFollowType()) {
            requestBean.setFlag("1");
            requestBean.setSaleCustomerId(bundleData.getItemId());
        } else if (FollowType.changeCustomer == bundleData.getFollowType()) {
            requestBean.setFlag("2");
            requestBean.setFollowReferral("1");
            requestBean.setCustomerTypeFlag("referral");
            requestBean.getCustomer().setId(bundleData.getItemId());
            requestBean.setTransferId(bundleData.getCustomerTransferId());
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_submit_follow;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Falls back to a fixed default title when the bundle carries none.
        titleView.setTitle(StrOperateUtils.handleEmptyData(bundleData.getTitle(), "添加维护"), true, false);
        // Thirteen view-type ids, 0 to 12, are listed in the same order as the thirteen wrapper
        // classes, so each id lines up with the wrapper at the same position.
        adapter = new SimpleBaseRecyclerAdapter(_activity, new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12},
                SubmitFollowActionWrapper.class, SubmitFollowSingleSelectWrapper.class, SubmitFollowInputWrapper.class,
                SubmitFollowSelectTimeWrapper.class, SubmitFollowInternetCustomerWrapper.class,
                SubmitFollowHouseHeaderWrapper.class, SubmitFollowHouseWrapper.class,
                SubmitFollowShCustomerHeaderWrapper.class, SubmitFollowShCustomerWrapper.class,
                SubmitFollowOhCustomerHeaderWrapper.class, SubmitFollowOhCustomerWrapper.class,
                SubmitFollowChangeCustomerHeaderWrapper.class, SubmitFollowChangeCustomerWrapper.class
        );
        // The wrappers receive the bundle here, which gives them the request bean and the init
        // data that the completion listener adds later.
        adapter.setOtherData(bundleData);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setAdapter(adapter);
        RequestChainUtil chainUtil = new RequestChainUtil(_activity);
        // The dictionary request is queued only for change, second-hand and old-house customer
        // follows. Because setHasReadCache is given the same key, a cached copy saved by
        // onApiSuccessChain can be used.
        if (FollowType.changeCustomer == bundleData.getFollowType() || FollowType.shCustomer == bundleData.getFollowType() || FollowType.ohCustomer == bundleData.getFollowType()) {
            chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/common/dict/getDictList")
                    .putGetMap("type", "oa_customer_type")
                    .setHasReadCache(true, "oa_customer_type"));
        }
        // The content request is always queued, and its body carries the type code from
        // getRequestData.
        chainUtil.put("/m/sys/maintenanceContent/getContent", getRequestData(bundleData.getFollowType()));
        chainUtil.setApiChainCallBack(this);
        chainUtil.setListener(new RequestChainUtil.OnRequestCompleteListener() {
            @Override
            public void onRequestComplete(String tag) {
                // customerTypeData is copied into the slot that matches the follow type. For house
                // and internet-customer follows nothing is copied.
                if (FollowType.changeCustomer == bundleData.getFollowType()) {
                    bundleData.setChangeCustomerInitData(customerTypeData);
                } else if (FollowType.ohCustomer == bundleData.getFollowType()) {
                    bundleData.setOhCustomerInitData(customerTypeData);
                } else if (FollowType.shCustomer == bundleData.getFollowType()) {
                    bundleData.setShCustomerInitData(customerTypeData);
                }
                // The form is enabled only when the server's enable field equals "1". The detail
                // list decides which input rows are added.
                addData(bundleData.getFollowType(), "1".equals(initFollowBean.getData().getEnable()), initFollowBean.getData().getDetailsList());
                adapter.setDataAndRefresh(listBeans);
            }
        });
        chainUtil.start();
    }

    /**
     * Maps the follow type to the JSON body for the content request, for example house to {"type":
     * "6"} and internet customer to {"type": "5"}. An unknown type sends an empty object.
     */
    private String getRequestData(int followType) {
        String requestData;
        switch (followType) {
            case FollowType.house:
                requestData = "{\"type\": \"6\"}";
                break;
            case FollowType.ohCustomer:
                requestData = "{\"type\": \"0\"}";
                break;
            case FollowType.shCustomer:
                requestData = "{\"type\": \"1\"}";
                break;
            case FollowType.internetCustomer:
                requestData = "{\"type\": \"5\"}";
                break;
            case FollowType.changeCustomer:
                requestData = "{\"type\": \"2\"}";
                break;
            default:
                requestData = "{}";
                break;
        }
        return requestData;
    }

    /**
     * Appends rows in order. A header row comes first, then the input rows from the detail list
     * when the form is enabled and the list is non-empty, then the type's own row, and last an
     * action row. For example, a house follow with enable "1" and details of mode "0" and then
     * mode "1" gives: house header, single-select, input, house row (enabled), action (enabled).
     * An unknown type gets only the action row.
     */
    private void addData(int type, boolean isEnable, List<ResultSubmitFollowInitBean.DetailsListBean> detailsList) {
        switch (type) {
            case FollowType.house:
                ViewSubmitFollowHouseHeaderBean houseHeaderBean = new ViewSubmitFollowHouseHeaderBean();
                houseHeaderBean.setHouseNum(bundleData.getHouseNum());
                houseHeaderBean.setName(bundleData.getName());
                houseHeaderBean.setNum(bundleData.getNum());
                if ("1".equals(bundleData.getHouseListType()) && "3".equals(bundleData.getHouseOwnerStatus())) {
                    houseHeaderBean.setHouseStatus(new Label().setValue("3").setLabel("资料盘"));
                    houseHeaderBean.setHouseType(new Label().setValue("3").setLabel("C"));
                }
                listBeans.add(houseHeaderBean);
                ViewSubmitFollowHouseBean houseBean = new ViewSubmitFollowHouseBean();
                // With enable off, or with a null or empty detail list, no input rows are added
                // and the house row stays in its default state.
                if (isEnable && detailsList != null && detailsList.size() > 0) {
                    addNewFollow(listBeans, detailsList);
                    houseBean.setEnable(true);
                }
                houseBean.setInitFollowTypes(bundleData.getHouseFollowTypes());
                listBeans.add(houseBean);
                break;
            case FollowType.ohCustomer:
                ViewSubmitFollowOhCustomerHeaderBean ohCustomerHeaderBean = new ViewSubmitFollowOhCustomerHeaderBean();
                ohCustomerHeaderBean.setCustomerQualifications(bundleData.getCustomerQualifications());
                ohCustomerHeaderBean.setName(bundleData.getName());
                ohCustomerHeaderBean.setNum(bundleData.getNum());
                ohCustomerHeaderBean.setGrade(bundleData.getCustomerType());
                listBeans.add(ohCustomerHeaderBean);
                ViewSubmitFollowOhCustomerBean ohCustomerBean = new ViewSubmitFollowOhCustomerBean();
                if (isEnable && detailsList != null && detailsList.size() > 0) {
                    addNewFollow(listBeans, detailsList);
                    ohCustomerBean.setEnable(true);
                }
                listBeans.add(ohCustomerBean);
                break;
            case FollowType.shCustomer:
                ViewSubmitFollowShCustomerHeaderBean shCustomerHeaderBean = new ViewSubmitFollowShCustomerHeaderBean();
                shCustomerHeaderBean.setCustomerQualifications(bundleData.getCustomerQualifications());
                shCustomerHeaderBean.setName(bundleData.getName());
                shCustomerHeaderBean.setNum(bundleData.getNum());
                shCustomerHeaderBean.setGrade(bundleData.getCustomerType());
                listBeans.add(shCustomerHeaderBean);
                ViewSubmitFollowShCustomerBean shCustomerBean = new ViewSubmitFollowShCustomerBean();
                if (isEnable && detailsList != null && detailsList.size() > 0) {
                    addNewFollow(listBeans, detailsList);
                    shCustomerBean.setEnable(true);
                }
                listBeans.add(shCustomerBean);
                break;
            case FollowType.changeCustomer:
                ViewSubmitFollowChangeCustomerHeaderBean changeCustomerHeaderBean = new ViewSubmitFollowChangeCustomerHeaderBean();
                changeCustomerHeaderBean.setCustomerQualifications(bundleData.getCustomerQualifications());
                changeCustomerHeaderBean.setName(bundleData.getName());
                changeCustomerHeaderBean.setNum(bundleData.getNum());
                listBeans.add(changeCustomerHeaderBean);
                ViewSubmitFollowChangeCustomerBean changeCustomerBean = new ViewSubmitFollowChangeCustomerBean();
                if (isEnable && detailsList != null && detailsList.size() > 0) {
                    addNewFollow(listBeans, detailsList);
                    changeCustomerBean.setEnable(true);
                }
                listBeans.add(changeCustomerBean);
                break;
            case FollowType.internetCustomer:
                // Internet-customer follows have no header row. They show either the detail rows
                // or a single placeholder row, never both.
                if (isEnable && detailsList != null && detailsList.size() > 0) {
                    addNewFollow(listBeans, detailsList);
                } else {
                    listBeans.add(new ViewSubmitFollowInternetCustomerBean());
                }
                break;
        }
        // The action row is always added last. It is enabled under the same condition that adds
        // the input rows.
        ViewSubmitFollowActionBean actionBean = new ViewSubmitFollowActionBean();
        actionBean.setEnable(isEnable && detailsList != null && detailsList.size() > 0);
        listBeans.add(actionBean);
    }

    /**
     * Turns each detail into one row, keeping the list order. Mode "0" becomes a single-select row
     * and mode "1" a text input row. Any other mode, including null, becomes a time-select row.
     */
    private void addNewFollow(ArrayList<SimpleBaseListBean> listBeans, List<ResultSubmitFollowInitBean.DetailsListBean> detailsList) {
        ViewSubmitFollowInputBean inputBean;
        ViewSubmitFollowSelectTimeBean timeBean;
        ViewSubmitFollowSingleSelectBean selectBean;
        for (ResultSubmitFollowInitBean.DetailsListBean bean : detailsList) {
            if ("0".equals(bean.getMode())) {
                selectBean = new ViewSubmitFollowSingleSelectBean();
                selectBean.setData(bean);
                listBeans.add(selectBean);
            } else if ("1".equals(bean.getMode())) {
                inputBean = new ViewSubmitFollowInputBean();
                inputBean.setData(bean);
                listBeans.add(inputBean);
            } else {
                timeBean = new ViewSubmitFollowSelectTimeBean();
                timeBean.setData(bean);
                listBeans.add(timeBean);
            }
        }
    }

    @Override
    public void onApiStartChain(String url, RequestChainUtil.RequestChainBean requestChainBean) {

    }

    @Override
    public boolean onApiSuccessChain(String url, String data, RequestChainUtil.RequestChainBean requestChainBean) {
        boolean success = false;
        // The whole response body is saved with a deadline, under a key built from the type of its
        // first item. customerTypeData is set only when that type is the customer-type dictionary.
        if ("/m/common/dict/getDictList".equals(url)) {
            DictTypeBean dictTypesBean = GsonUtil.toBean(data, DictTypeBean.class);
            if (dictTypesBean != null && dictTypesBean.getData() != null && dictTypesBean.getData().size() > 0) {
                ArrayList<Label> beanData = dictTypesBean.getData();
                String dictType = beanData.get(0).type;
                SpUtil.setPropertyWithDeadline(SpHelper.getDictType(), dictType, data);
                if ("oa_customer_type".equals(dictType)) {
                    customerTypeData = beanData;
                }
                success = true;
            }
        } else if ("/m/sys/maintenanceContent/getContent".equals(url)) {
            ResultSubmitFollowInitBean resultBean = GsonUtil.toBean(data, ResultSubmitFollowInitBean.class);
            // A body that does not parse, or that has null data, leaves initFollowBean unchanged
            // and reports false.
            if (resultBean != null && resultBean.getData() != null) {
                initFollowBean = resultBean;
                success = true;
            }
        }
        return success;
    }

    @Override
    public boolean onApiFailureChain(String url, String errorCode, String tip, Exception e, RequestChainUtil.RequestChainBean requestChainBean) {
        // Returns true for every failed request, whatever its URL or error code.
        return true;
    }
}
