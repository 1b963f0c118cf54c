/*
 * Runs a screen where the user enters one or more customer demand entries, in a mode (Type.oh or
 * Type.internet) taken from a serialized bundle in the launching intent. onLayoutBefore reads the
 * bundle and prepares the passed-in demands. onLayoutAfter builds a recycler adapter whose wrapper
 * class depends on the mode, shares an otherData object with it, and starts a chain of dictionary
 * requests. onApiSuccessChain fills otherData from those responses, and the chain's completion
 * listener then attaches the adapter and loads the entries. Confirming checks every entry against
 * mode-specific required fields, then posts the list through AddCustomerDemandEvent with the
 * bundle's fromTag and closes.
 */
package com.cyleto.erp.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.RequestChainUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ViewAddCustomerDemandBean;
import com.cyleto.erp.bean.ViewAddCustomerDemandBundleBean;
import com.cyleto.erp.bean.ViewAddCustomerDemandOtherData;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.AddCustomerDemandEvent;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.wrapper.AddInternetCustomerDemandWrapper;
import com.cyleto.erp.wrapper.NewAddOhCustomerDemandWrapper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

/**
 * Implements the chain callback so that dictionary responses from RequestChainUtil are routed into
 * onApiSuccessChain and onApiFailureChain.
 */
public class AddCustomerDemandActivity extends SubBaseActivity implements RequestChainUtil.ApiChainCallBack {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvAddNeed)
    TextView tvAddNeed;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    /**
     * Holds one of the Type constants; it selects the wrapper class, which dictionaries are
     * requested, the defaults for new entries and the validation branch.
     */
    private @Type
    int addType;
    /**
     * Stays null when the intent carried no bundle; onLayoutAfter checks for this and returns
     * early.
     */
    private ViewAddCustomerDemandBundleBean bundleBean;
    private ArrayList<ViewAddCustomerDemandBean> demandBeans;

    /**
     * Shared with the adapter through setOtherData, so wrappers read the dictionary lists that
     * onApiSuccessChain stores here.
     */
    private ViewAddCustomerDemandOtherData otherData;

    private BusinessDao dao;
    private SimpleBaseRecyclerAdapter adapter;
    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        bundleBean = (ViewAddCustomerDemandBundleBean) getIntent().getSerializableExtra("serializableExtra");
        // Returning right after finish() skips the code below, which would dereference the null
        // bundle.
        if (bundleBean == null) {
            ToastUtil.showToast("初始化数据失败");
            finish();
            return;
        }
        addType = bundleBean.getType();
        demandBeans = bundleBean.getDemandBeans();
        // A missing list becomes empty, so later size checks and the completion listener never see
        // null.
        if (demandBeans == null) demandBeans = new ArrayList<>();

        // Only the first entry is marked shown; for three incoming beans the flags become true,
        // false, false.
        if (demandBeans.size() > 0) {
            for (int i = 0; i < demandBeans.size(); i++) {
                final ViewAddCustomerDemandBean demandBean = demandBeans.get(i);
                demandBean.setShow(i == 0);
            }
        }
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_add_customer_demand;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        if (bundleBean == null) return;
        titleView.setTitle("添加需求", true, false);
        // The wrapper class passed here decides how each row renders, with one class per mode.
        adapter = new SimpleBaseRecyclerAdapter(_activity, null, addType == Type.internet ? AddInternetCustomerDemandWrapper.class : NewAddOhCustomerDemandWrapper.class);
        otherData = new ViewAddCustomerDemandOtherData();
        adapter.setOtherData(otherData);
        // Runs on every notifyDataSetChanged and keeps the empty placeholder and the confirm state
        // in step with the list. With zero items, llContent is visible and tvConfirm is
        // unselected, which onClick treats as disabled.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                UIUtils.setVisibility(adapter.getData().size() == 0 ? View.VISIBLE : View.GONE, llContent);
                tvConfirm.setSelected(adapter.getData().size() != 0);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        final RequestChainUtil chainUtil = new RequestChainUtil(_activity);
        // Internet mode requests both om_demand_type and om_demand_tradeTerm. Oh mode requests
        // only tradeTerm, so in that mode otherData's business type list is never set in this
        // class.
        if (addType == Type.internet) {
            otherData.setDesireAreaSelectData(bundleBean.getDesireAreaSelectData());
            chainUtil.put(new RequestChainUtil.RequestChainBean()
                    .setUrl("/m/common/dict/getDictList")
                    .putGetMap("type", "om_demand_type")
                    .setHasReadCache(true, "om_demand_type"))
                    .put(new RequestChainUtil.RequestChainBean()
                            .setUrl("/m/common/dict/getDictList")
                            .putGetMap("type", "om_demand_tradeTerm")
                            .setHasReadCache(true, "om_demand_tradeTerm"));
        } else {
            chainUtil.put(new RequestChainUtil.RequestChainBean()
                    .setUrl("/m/common/dict/getDictList")
                    .putGetMap("type", "om_demand_tradeTerm")
                    .setHasReadCache(true, "om_demand_tradeTerm"));
        }
        chainUtil.setApiChainCallBack(this);
        chainUtil.setListener(new RequestChainUtil.OnRequestCompleteListener() {
            @Override
            public void onRequestComplete(String type) {
                // The adapter is attached only inside the completion listener, after the chained
                // requests have run, so rows are first drawn with whatever otherData holds by
                // then.
                recyclerView.setAdapter(adapter);
                // Entries passed in are shown as given. Otherwise a single fresh entry is created
                // and marked shown, so the screen always opens with at least one entry.
                if (demandBeans != null && demandBeans.size() > 0) {
                    adapter.setDataAndRefresh(demandBeans);
                } else {
                    final ViewAddCustomerDemandBean demandBean = ViewAddCustomerDemandBean.create();
                    demandBean.setShow(true);
                    // In oh mode a new entry starts with a business type of value "1" and a
                    // business limit of value "3", so those choices are already made.
                    if (addType == Type.oh) {
                        Label label = new Label();
                        label.value = "1";
                        label.label = "求购";
                        demandBean.getBusinessType().add(label);
                        demandBean.getBusinessLimit().add(new Label().setLabel("宽松").setValue("3"));
                    }
                    adapter.getData().add(demandBean);
                    adapter.notifyDataSetChanged();
                }

                // This applies the same rule as the observer once the initial data is in place.
                UIUtils.setVisibility(adapter.getData().size() == 0 ? View.VISIBLE : View.GONE, llContent);
                tvConfirm.setSelected(adapter.getData().size() != 0);
            }
        });
        chainUtil.start();
    }

    @OnClick({R.id.tvAddNeed, R.id.tvConfirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAddNeed:
                // Each added entry is shown and, in oh mode, gets the same two default labels as
                // the initial entry.
                final ViewAddCustomerDemandBean add = ViewAddCustomerDemandBean.create();
                add.setShow(true);
                if (addType == Type.oh) {
                    Label label = new Label();
                    label.value = "1";
                    label.label = "求购";
                    add.getBusinessType().add(label);
                    add.getBusinessLimit().add(new Label().setLabel("宽松").setValue("3"));
                }
                adapter.getData().add(add);
                adapter.notifyDataSetChanged();
                break;
            case R.id.tvConfirm:
                // The selected flag works as the enable switch and is true only while the list is
                // non-empty, so tapping confirm on an empty list does nothing.
                if (tvConfirm.isSelected()) {
                    // Entries are checked in order and the check stops at the first gap, with a
                    // toast naming the entry by its 1-based position. For example, if the second
                    // entry lacks a price, the toast names entry 2 and nothing is sent.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        final Object  o = adapter.getData().get(i);
                        // Skips any list item that is not a demand bean, and such items are not
                        // validated.
                        if (!(o instanceof ViewAddCustomerDemandBean)) continue;
                        final ViewAddCustomerDemandBean demandBean = (ViewAddCustomerDemandBean) o;
                        // Oh mode only requires a buy price and a trade term, plus the floor order
                        // check.
                        if (addType == Type.oh) {
                            if (demandBean.getBuyPrice().size() == 0) {
                                ToastUtil.showToast("请选择".concat("需求" + (i + 1)).concat("的购买价格"));
                                return;
                            }
                            if (demandBean.getBusinessLimit().size() == 0) {
                                ToastUtil.showToast("请选择".concat("需求" + (i + 1)).concat("交易期限"));
                                return;
                            }
                            // Floors are compared only when both are non-empty, after Func.toInt
                            // on each. For example, min "12" with max "5" is rejected, while "5"
                            // with an empty max passes.
                            final String min = demandBean.getMinFloor();
                            final String max = demandBean.getMaxFloor();
                            if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
                                if (Func.toInt(min) > Func.toInt(max)) {
                                    ToastUtil.showToast("需求" + (i + 1) + "的最小楼层不能大于最大楼层");
                                    return;
                                }
                            }
                        } else {
                            if (demandBean.getBusinessType().size() == 0) {
                                ToastUtil.showToast("请选择".concat("需求" + (i + 1)).concat("的交易类型"));
                                return;
                            }
                            // Reading index 0 is safe because the empty case returned just above.
                            // This value picks which of the price blocks below apply.
                            final String buyOrRent = demandBean.getBusinessType().get(0).value;
                            if (demandBean.getHouseType().size() == 0) {
                                ToastUtil.showToast("请选择".concat("需求" + (i + 1)).concat("的物业类型"));
                                return;
                            }
                            if (demandBean.getDesireArea().size() == 0) {
                                ToastUtil.showToast("请选择".concat("需求" + (i + 1)).concat("的意向区域"));
                                return;
                            }
                            if (demandBean.getDesireHouseNum().size() == 0) {
                                ToastUtil.showToast("请选择".concat("需求" + (i + 1)).concat("的期望户型"));
                                return;
                            }
                            if (demandBean.getDesireHouseSize().size() == 0) {
                                ToastUtil.showToast("请选择".concat("需求" + (i + 1)).concat("的期望面积"));
                                return;
                            }
                            if (demandBean.getUserTo().size() == 0) {
                                ToastUtil.showToast("请选择".concat("需求" + (i + 1)).concat("的用途"));
                                return;
                            }
                            if (demandBean.getBusinessLimit().size() == 0) {
                                ToastUtil.showToast("请选择".concat("需求" + (i + 1)).concat("的交易期限"));
                                return;
                            }
                            // A value of "3" enters both this block and the next, so buy price,
                            // buy payment, rent price, rent payment and lease cycle are all
                            // required.
                            if ("1".equals(buyOrRent) || "3".equals(buyOrRent)) {
                                if (demandBean.getBuyPrice().size() == 0) {
                                    ToastUtil.showToast("请选择".concat("需求" + (i + 1)).concat("的购买价格"));
                                    return;
                                }
                                if (demandBean.getPayType().size() == 0) {
                                    ToastUtil.showToast("请选择".concat("需求" + (i + 1)).concat("的付款方式（购）"));
                                    return;
                                }
                            }
                            if ("2".equals(buyOrRent)  || "3".equals(buyOrRent)) {
                                if (demandBean.getRentPrice().size() == 0) {
                                    ToastUtil.showToast("请选择".concat("需求" + (i + 1)).concat("的期望租金"));
                                    return;
                                }
                                if (demandBean.getRentType().size() == 0) {
                                    ToastUtil.showToast("请选择".concat("需求" + (i + 1)).concat("的付款方式（租）"));
                                    return;
                                }
                                if (demandBean.getLeaseCycle().size() == 0) {
                                    ToastUtil.showToast("请选择".concat("需求" + (i + 1)).concat("的租赁周期"));
                                    return;
                                }
                            }
                            // This is the same floor order rule as in oh mode, applied after the
                            // mode's other required fields.
                            final String min = demandBean.getMinFloor();
                            final String max = demandBean.getMaxFloor();
                            if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
                                if (Func.toInt(min) > Func.toInt(max)) {
                                    ToastUtil.showToast("需求" + (i + 1) + "的最小楼层不能大于最大楼层");
                                    return;
                                }
                            }
                        }
                    }
                    ToastUtil.showToast("添加成功");
                    // Sends the adapter's whole data list, not only the checked beans, together
                    // with the bundle's fromTag, and then closes the screen.
                    AddCustomerDemandEvent.getInstance().send(adapter.getData(), bundleBean.getFromTag());
                    finish();
                }
                break;
        }
    }

    @Override
    public void onApiStartChain(String type, RequestChainUtil.RequestChainBean eachBean) {

    }

    @Override
    public boolean onApiSuccessChain(String type, String body, RequestChainUtil.RequestChainBean eachBean) {
        if ("/m/common/dict/getDictList".equals(type)) {
            final DictTypeBean typeBean = GsonUtil.toBean(body, DictTypeBean.class);
            if (typeBean != null && typeBean.getData() != null) {
                if (typeBean.getData().size() > 0) {
                    // Which otherData field is filled depends on the type of the first returned
                    // item, not on the request that produced it. An empty data list still returns
                    // true but fills nothing.
                    if ("om_demand_type".equals(typeBean.getData().get(0).type)) {
                        otherData.setBusinessType(typeBean.getData());
                    } else if ("om_demand_tradeTerm".equals(typeBean.getData().get(0).type)) {
                        otherData.setBusinessLimit(typeBean.getData());
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onApiFailureChain(String type, String code, String body, Exception e, RequestChainUtil.RequestChainBean eachBean) {
        return true;
    }

    /**
     * These are source-only int constants used as the allowed values of addType, with oh as 0 and
     * internet as 1.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int oh = 0;
        int internet = 1;
    }
}
