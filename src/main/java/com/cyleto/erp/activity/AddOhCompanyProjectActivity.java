/*
 * Builds the add or edit form for a company project and submits it. In onLayoutAfter a
 * RequestChainUtil runs up to three requests: the status dictionary, the sale role list, and, when
 * an itemId was passed, the existing project form. Their results go into ruleLabels, the adapter's
 * shared data and resultBean. When the chain tagged "init" completes, the listener builds the
 * rows: one ViewAddOhMyProjectInfoBean header, then role/point item rows. On submit,
 * checkCondition copies those rows into requestBean and validates them, and the dao saves only a
 * valid form. A successful save closes the screen and sends a refresh event to the project list.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.CommonUtils;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.RegexUtils;
import com.cyleto.erp.Util.RequestChainUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestAddOhCompanyProjectBean;
import com.cyleto.erp.bean.RequestBindRoleAndPointBean;
import com.cyleto.erp.bean.ResultSaleRoleGetSaleRoleListBean;
import com.cyleto.erp.bean.ResultSaleUnitCompanyFormBean;
import com.cyleto.erp.bean.SaleRoleListBean;
import com.cyleto.erp.bean.SaleUnitBean;
import com.cyleto.erp.bean.ViewAddOhCompanyProjectAdapterData;
import com.cyleto.erp.bean.ViewAddOhCompanyProjectItemBean;
import com.cyleto.erp.bean.ViewAddOhMyProjectInfoBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.holder.SelectProjectHolder;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.wrapper.AddOhCompanyProjectHeaderWrapper;
import com.cyleto.erp.wrapper.AddOhCompanyProjectItemWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AddOhCompanyProjectActivity extends SubBaseActivity implements RequestChainUtil.ApiChainCallBack {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.flContent)
    FrameLayout flContent;

    private SimpleBaseRecyclerAdapter adapter;
    private SelectProjectHolder selectProjectHolder;
    private BusinessDao dao;
    /**
     * Created once in onLayoutBefore and reused on every submit; checkCondition rewrites its
     * fields from the rows each time, so it always reflects the latest attempt.
     */
    private RequestAddOhCompanyProjectBean requestBean;

    private String itemId; //为空时添加项目，否则编辑该id的项目

    /**
     * Stays null unless the companyForm request returned parsed data; the "init" listener uses
     * null to pick the add path instead of prefilling.
     */
    private ResultSaleUnitCompanyFormBean resultBean;
    private RequestChainUtil chainUtil;

    /**
     * This same list object is handed to the adapter data before any request runs, and
     * onApiSuccessChain appends the sale roles to it later, so it is filled only after the role
     * response arrives.
     */
    private ArrayList<Label> ruleLabels = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rebroadcasts every activity result through ActivityResultEvent, so code outside this
        // activity that started another screen can pick up the result.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The project name field is reached through the adapter's shared data rather than a
            // bound view, because it lives inside the header row.
            ViewAddOhCompanyProjectAdapterData adapterData = (ViewAddOhCompanyProjectAdapterData) adapter.getOtherData();
            EditText editText = adapterData.getProjectNameEditText();
            if (editText != null) {
                View v = getCurrentFocus();
                // The popup is closed only when all three hold: a down-press that CommonUtils
                // judges should hide input, the focused view is the project name field, and the
                // press lands outside the selection popup.
                if (CommonUtils.isShouldHideInput(v, ev)) {
                    if (editText.equals(v)) {
                        if (isHideSelectContent(selectProjectHolder.getSelectContent(), ev)) {
                            selectProjectHolder.hideSelectContent();
                        }
                    }
                }
            }

        }
        return super.dispatchTouchEvent(ev);
    }

    //点到区域外返回true
    private boolean isHideSelectContent(View v, MotionEvent event) {
        int[] leftTop = {0, 0};
        //获取选择区域当前的location位置
        v.getLocationInWindow(leftTop);
        int left = leftTop[0];
        int top = leftTop[1];
        int bottom = top + v.getHeight();
        int right = left + v.getWidth();
        if (event.getX() > left && event.getX() < right
                && event.getY() > top && event.getY() < bottom) {
            // 点击的是选择区域内
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        // Registers this activity for dao callbacks before the layout exists, so the companySave
        // response reaches onApiSuccess.
        dao.addApiCallBack(this);
        requestBean = RequestAddOhCompanyProjectBean.create();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_add_oh_company_project;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        itemId = getIntentStr("itemId");
        titleView.setTitle(TextUtils.isEmpty(itemId) ? "添加项目" : "编辑项目", true, false);

        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        // Registers the header and item wrappers with type ids 0 and 1; the header bean and the
        // item beans added in the "init" listener are rendered by them.
        adapter = new SimpleBaseRecyclerAdapter(_activity, new int[]{0, 1}, AddOhCompanyProjectHeaderWrapper.class, AddOhCompanyProjectItemWrapper.class);
        ViewAddOhCompanyProjectAdapterData adapterData = new ViewAddOhCompanyProjectAdapterData();
        adapterData.setRuleData(ruleLabels);
        adapterData.setItemData(itemId);
        adapter.setOtherData(adapterData);
        recyclerView.setAdapter(adapter);

        selectProjectHolder = new SelectProjectHolder(_activity, flContent);
        // The popup needs the title bar height in pixels, so 58dp is converted with TDevice.
        selectProjectHolder.setTitleHeight(TDevice.dpToPixel(58));
        // The header row's data requests are answered by selectProjectHolder through the shared
        // adapter data.
        adapterData.setOnRequestDataListener(selectProjectHolder);

        chainUtil = new RequestChainUtil(_activity);
        chainUtil.setApiChainCallBack(this);
        // Queues the status dictionary, which may be read from the cache under its type key, and
        // then the sale roles for saleType "0". Both are queued in add and edit mode alike.
        chainUtil.put(new RequestChainUtil.RequestChainBean()
                .setUrl("/m/common/dict/getDictList")
                .putGetMap("type", "om_saUnit_status")
                .setHasReadCache(true, "om_saUnit_status"))
                .put(new RequestChainUtil.RequestChainBean()
                        .setUrl("/m/om/saleRole/getSaleRoleList")
                        .setRequestStr("{\"saleType\": \"0\"}"));

        if (!TextUtils.isEmpty(itemId)) {
            requestBean.setId(itemId);
            ArrayMap<String, String> map = new ArrayMap<>();
            map.put("id", itemId);
            // The existing project form is requested only when editing; requestBean also carries
            // the id, so the save updates that project.
            chainUtil.put(new RequestChainUtil.RequestChainBean()
                    .setUrl("/m/om/saleUnit/companyForm")
                    .setRequestStr(GsonUtil.toGsonString(map)));
        }

        // The rows are built only here, after the chain has finished. Because onRequestComplete
        // runs after the chained requests, resultBean, ruleLabels and the dictionary data are
        // already in place when the rows are built.
        chainUtil.setListener(new RequestChainUtil.OnRequestCompleteListener() {
            @Override
            public void onRequestComplete(String tag) {
                if ("init".equals(tag)) {
                    ViewAddOhMyProjectInfoBean b = new ViewAddOhMyProjectInfoBean();
                    adapter.getData().add(b);
                    selectProjectHolder.bindData(b);
                    // Edit mode: the header bean is prefilled from the saved project and its input
                    // is enabled.
                    if (resultBean != null) {
                        b.setInputEnable(true);
                        SaleUnitBean bean = resultBean.getData().getSaleUnit();
                        b.setProjectName(bean.getName());
                        b.setProjectId(bean.getId());
                        b.setProjectArea(bean.getAscriptionArea());
                        b.setProjectStatus(bean.getInitiateStatus());
                        b.setDeveloper(bean.getDeveloper());
                        b.setProjectAddress(bean.getLocation());
                        b.setProjectAddressLatLng(bean.getLngLat());
                        b.setProjectStatusLabel(bean.getInitiateStatusLabel());
                        // The commission user may be absent, so its id and name are set only when
                        // present.
                        if (bean.getDunUser() != null) {
                            b.setCommissionUserId(bean.getDunUser().getId());
                            b.setCommissionUserName(bean.getDunUser().getName());
                        }
                        b.setOther(bean.getInitiateStatusRemarks());

                        List<SaleRoleListBean> bindRoleAndPointList = resultBean.getData().getSaleUnit().getBindRoleAndPointList();

                        if (bindRoleAndPointList != null && bindRoleAndPointList.size() > 0) {
                            // Bindings with an empty id are removed in place from the response
                            // list before any row is built from it.
                            for (Iterator<SaleRoleListBean> it = bindRoleAndPointList.iterator(); it.hasNext();) {
                                SaleRoleListBean relationsListBean = it.next();
                                if (TextUtils.isEmpty(relationsListBean.getId())) {
                                    it.remove();
                                }
                            }
                        }

                        // Each remaining binding becomes one item row. If none are left, one blank
                        // item row is still added, so the form always has at least one role/point
                        // row.
                        if (bindRoleAndPointList != null && bindRoleAndPointList.size() > 0) {
                            for (SaleRoleListBean listBean : bindRoleAndPointList) {
                                ViewAddOhCompanyProjectItemBean itemBean = new ViewAddOhCompanyProjectItemBean();
                                adapter.getData().add(itemBean);
                                itemBean.setPoint(listBean.getPointLimit());
                                itemBean.setRoleId(listBean.getRoleId());
                                itemBean.setRoleName(listBean.getRoleName());
                            }
                        } else {
                            ViewAddOhCompanyProjectItemBean itemBean = new ViewAddOhCompanyProjectItemBean();
                            adapter.getData().add(itemBean);
                        }
                    } else {
                        // Add mode: the form starts with the header and a single blank item row.
                        ViewAddOhCompanyProjectItemBean itemBean = new ViewAddOhCompanyProjectItemBean();
                        adapter.getData().add(itemBean);
                    }

                    adapter.notifyDataSetChanged();
                }
            }
        });
        chainUtil.setAddRequestFailureUrl(true);

        chainUtil.start("init");
    }

    @OnClick({R.id.tvSubmit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSubmit:
                // checkCondition also fills requestBean, so it has to run before the save call.
                if (checkCondition()) {
                    dao.saleUnitCompanySave(requestBean);
                }
                break;
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Only the save response is handled here; the screen closes and the list registered under
        // OhProjectDataListActivity.tag is asked to refresh.
        if ("/m/om/saleUnit/companySave".equals(url)) {
            ToastUtil.showToast("提交成功");
            finish();
            RefreshAdapterEvent.getInstance().send(OhProjectDataListActivity.tag);
        }
    }

    /**
     * Walks the adapter rows in order and returns false at the first invalid row, after one toast.
     * The header needs a project name and a status. An item row with a role and a point must pass
     * the percent check and must not repeat an earlier binding, as judged by
     * RequestBindRoleAndPointBean.equals. A role with no point asks for a point. A row with
     * neither is skipped. A point with no role fails either way, first on its format and otherwise
     * by asking for a role.
     */
    private boolean checkCondition() {
        boolean need = true;

        boolean checkPercent;
        //先清除
        requestBean.getBindRoleAndPointList().clear();

        List<Object> list = adapter.getData();
        for (Object obj : list) {
            if (obj instanceof ViewAddOhMyProjectInfoBean) {
                ViewAddOhMyProjectInfoBean bean = (ViewAddOhMyProjectInfoBean) obj;
                if (TextUtils.isEmpty(bean.getProjectName())) {
                    need = false;
                    ToastUtil.showToast("请输入项目名称");
                } else if (TextUtils.isEmpty(bean.getProjectStatus())) {
                    need = false;
                    ToastUtil.showToast("请选择项目状态");
                } else {
                    requestBean.getSaleUnitDict().setId(bean.getProjectId());
                    requestBean.setName(bean.getProjectName());
                    requestBean.setAscriptionArea(bean.getProjectArea());
                    requestBean.setLngLat(bean.getProjectAddressLatLng());
                    requestBean.setLocation(bean.getProjectAddress());
                    requestBean.setDeveloper(bean.getDeveloper());
                    requestBean.getDunUser().setId(bean.getCommissionUserId());
                    requestBean.getDunUser().setName(bean.getCommissionUserName());
                    requestBean.setInitiateStatus(bean.getProjectStatus());
                    requestBean.setInitiateStatusRemarks(bean.getOther());
                }
            } else if (obj instanceof ViewAddOhCompanyProjectItemBean) {
                ViewAddOhCompanyProjectItemBean bean = (ViewAddOhCompanyProjectItemBean) obj;
                if (!TextUtils.isEmpty(bean.getRoleId()) && !TextUtils.isEmpty(bean.getPoint())) {
                    // The limit of 4 matches the toast, which allows at most four decimal places
                    // in the commission cap.
                    checkPercent = RegexUtils.checkPercent(bean.getPoint(), 4);
                    if (!checkPercent) {
                        need = false;
                        ToastUtil.showToast("请输入正确的分成上限，且小数点不超过4位！");
                    } else {
                        RequestBindRoleAndPointBean requestBindRoleAndPointBean = new RequestBindRoleAndPointBean();
                        requestBindRoleAndPointBean.setRoleId(bean.getRoleId());
                        requestBindRoleAndPointBean.setPointLimit(bean.getPoint());

                        // Each valid row becomes a new binding. A second row that equals an
                        // earlier one stops validation and names the role, with an empty name
                        // shown as "".
                        if (!requestBean.getBindRoleAndPointList().contains(requestBindRoleAndPointBean)) {
                            requestBean.getBindRoleAndPointList().add(requestBindRoleAndPointBean);
                        } else {
                            need = false;
                            ToastUtil.showToast("绑定  "
                                    .concat(StrOperateUtils.handleEmptyData(bean.getRoleName(), ""))
                                    .concat("  角色不可重复！"));
                        }
                    }
                } else if (!TextUtils.isEmpty(bean.getRoleId()) && TextUtils.isEmpty(bean.getPoint())) {
                    need = false;
                    ToastUtil.showToast("请选择分成上限");
                } else if (TextUtils.isEmpty(bean.getRoleId()) && TextUtils.isEmpty(bean.getPoint())) {

                } else if (TextUtils.isEmpty(bean.getRoleId()) && !TextUtils.isEmpty(bean.getPoint())) {
                    checkPercent = RegexUtils.checkPercent(bean.getPoint(), 4);

                    if (!checkPercent) {
                        need = false;
                        ToastUtil.showToast("请输入正确的分成上限，且小数点不超过4位！");
                    } else {
                        need = false;
                        ToastUtil.showToast("请选择绑定角色");
                    }
                }
            }
            // Stops at the first failure, so later rows are not checked and only one toast is
            // shown.
            if (!need) {
                break;
            }
        }

        return need;
    }

    @Override
    public void onApiStartChain(String requestUrl, RequestChainUtil.RequestChainBean bean) {

    }

    @Override
    public boolean onApiSuccessChain(String UniqueTag, String data, RequestChainUtil.RequestChainBean bean) {
        // Returns true only when a response parsed into usable data; an empty or unparsable
        // response returns false to the chain.
        if ("/m/common/dict/getDictList".equals(UniqueTag)) {
            DictTypeBean dictTypesBean = GsonUtil.toBean(data, DictTypeBean.class);
            if (dictTypesBean != null && dictTypesBean.getData() != null && dictTypesBean.getData().size() > 0) {
                // The type of the first dictionary entry is the key under which the raw response
                // is stored with an expiry, and the adapter gets the entries as status choices.
                String dictType = dictTypesBean.getData().get(0).type;
                SpUtil.setPropertyWithDeadline(SpHelper.getDictType(), dictType, data);
                ViewAddOhCompanyProjectAdapterData otherData = (ViewAddOhCompanyProjectAdapterData) adapter.getOtherData();
                otherData.setInitData(dictTypesBean.getData());
                return true;
            }
        } else if ("/m/om/saleUnit/companyForm".equals(UniqueTag)) {
            ResultSaleUnitCompanyFormBean resultBean = GsonUtil.toBean(data, ResultSaleUnitCompanyFormBean.class);
            if (resultBean != null && resultBean.getData() != null) {
                this.resultBean = resultBean;
                return true;
            }
        } else if ("/m/om/saleRole/getSaleRoleList".equals(UniqueTag)) {
            ResultSaleRoleGetSaleRoleListBean resultBean = GsonUtil.toBean(data, ResultSaleRoleGetSaleRoleListBean.class);
            if (resultBean != null && resultBean.getData() != null && resultBean.getData().size() > 0) {
                List<ResultSaleRoleGetSaleRoleListBean.DataBean> list = resultBean.getData();
                for (ResultSaleRoleGetSaleRoleListBean.DataBean b : list) {
                    // Each role becomes a Label with its name as text and its id as value; the
                    // item rows choose from these.
                    ruleLabels.add(new Label().setLabel(b.getName()).setValue(b.getId()));
                }
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean onApiFailureChain(String UniqueTag, String errorNo, String strMsg, Exception e, RequestChainUtil.RequestChainBean bean) {
        // Every failed request in the chain reports true to the chain.
        return true;
    }
}
