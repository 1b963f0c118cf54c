/*
 * Shows a project's sale-unit information on three pages (channel, proxy and distribution), each
 * an OhProjectDetailProjectInfoItemFragment held in a pager that cannot be swiped. The launching
 * intent's extra picks the mode: a project bundle, which may be limited to one type, or an
 * approval bundle, which hides the tabs and always loads by approval ids. bindData records the
 * sale-unit id of each type from the project detail. When this fragment becomes visible or a tab
 * is picked, a cached result in map is bound to the current page; otherwise requestData asks
 * BusinessDao. currentKey carries the requested type to the API callbacks, which cache and bind
 * the reply or clear the matching page.
 */
package com.cyleto.erp.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.bean.RequestSaleUnitInfoViewBean;
import com.cyleto.erp.bean.ResultOhProjectDetailBean;
import com.cyleto.erp.bean.ResultOhProjectDetailProjectInfoBean;
import com.cyleto.erp.bean.SaleUnitInfoBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.bean.ViewOhProjectDetailBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.XViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OhProjectDetailProjectInfoFragment extends BaseFragment<ResultOhProjectDetailBean.DataBean> {
    private ViewOhProjectDetailBundleBean bundleBean;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.tvChannel)
    TextView tvChannel;
    @BindView(R.id.tvProxy)
    TextView tvProxy;
    @BindView(R.id.tvDistribution)
    TextView tvDistribution;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    ArrayList<Fragment> fragments;
    private OhProjectDetailProjectInfoItemFragment channelFrag, proxyFrag, distributionFrag;
    private BusinessDao dao;
    /**
     * Cache of loaded sale-unit info keyed by type string, so returning to a tab binds the stored
     * data instead of requesting again.
     */
    private ArrayMap<String, ResultOhProjectDetailProjectInfoBean.DataBean> map = new ArrayMap<>();
    private String projectInfoId, channelId, proxyId, distributionId;
    /**
     * Type of the request in flight, read by both API callbacks; only one key is tracked, so each
     * new request overwrites it.
     */
    private String currentKey;
    private SimpleMyFragmentPagerAdapter adapter;
    private ViewCommWaitApprovalBundleBean approvalBundleBean;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        Serializable extra = _activity.getIntent().getSerializableExtra("serializableExtra");
        // A null extra is treated as an empty project bundle; any other extra that is not a
        // project bundle is cast to the approval bundle.
        if (extra == null || extra instanceof ViewOhProjectDetailBundleBean) {
            bundleBean = (ViewOhProjectDetailBundleBean) extra;
            if (bundleBean == null) {
                bundleBean = new ViewOhProjectDetailBundleBean();
            }
            projectInfoId = bundleBean.getProjectInfoId();
        } else {
            approvalBundleBean = (ViewCommWaitApprovalBundleBean) extra;
        }
        // The pages must exist before onLayoutAfter, which hands this list to the adapter and sets
        // each page's view type; list order (channel, proxy, distribution) is the pager index used
        // by handleSelect and by the single-type check.
        channelFrag = BaseFragment.newInstance(OhProjectDetailProjectInfoItemFragment.class);
        proxyFrag = BaseFragment.newInstance(OhProjectDetailProjectInfoItemFragment.class);
        distributionFrag = BaseFragment.newInstance(OhProjectDetailProjectInfoItemFragment.class);
        fragments = new ArrayList<>();
        fragments.add(channelFrag);
        fragments.add(proxyFrag);
        fragments.add(distributionFrag);
        dao = new BusinessDao((_activity));
        // Registers this fragment so that onApiSuccess and onApiFailure receive the dao's replies.
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_oh_project_detail_project_info;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Swiping is off, so the page changes only through the tabs or through the single-type
        // selection below.
        viewPager.setScrollable(false);
        // Each tab's tag string is the page title, and it is read back through getPageTitle as the
        // map key.
        adapter = new SimpleMyFragmentPagerAdapter(fm, new ArrayList<>(Arrays.asList(tvChannel.getTag().toString(), tvProxy.getTag().toString(), tvDistribution.getTag().toString())), fragments);
        channelFrag.setViewType((String) tvChannel.getTag());
        proxyFrag.setViewType((String) tvProxy.getTag());
        distributionFrag.setViewType((String) tvDistribution.getTag());
        viewPager.setAdapter(adapter);
        // A limit of 2 with three pages keeps every page alive, so bound data survives tab
        // changes.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        tvChannel.setSelected(true);
        // A single type is shown without the tab bar
        if (approvalBundleBean != null){
            UIUtils.setVisibility(View.GONE,llContent);
        }else if (bundleBean.getOnlyShowType()!=-1) {
            UIUtils.setVisibility(View.GONE,llContent);
            if (String.valueOf(bundleBean.getOnlyShowType()).equals(tvProxy.getTag().toString()))
                viewPager.setCurrentItem(1);
            else if (String.valueOf(bundleBean.getOnlyShowType()).equals(tvDistribution.getTag().toString()))
                viewPager.setCurrentItem(2);
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            // Example: with page 1 current, the key is the proxy tab's tag; a cached entry is
            // bound at once, and a miss sends a request.
            String key = (String) adapter.getPageTitle(viewPager.getCurrentItem());
            ResultOhProjectDetailProjectInfoBean.DataBean infoBean = map.get(key);
            if (infoBean == null)
                requestData(key);
            else
                ((BaseFragment) fragments.get(viewPager.getCurrentItem())).bindData(infoBean);
        }
    }

    @Override
    public void bindData(ResultOhProjectDetailBean.DataBean data) {
        super.bindData(data);
        // Type codes are "2" channel, "3" proxy and "1" distribution; entries with an empty id or
        // type are skipped, and a later entry of the same type overwrites an earlier one.
        List<SaleUnitInfoBean> infoList = data.getSaleUnit().getSaleUnitInfoList();
        if (infoList != null && infoList.size() > 0) {
            for (SaleUnitInfoBean bean : infoList) {
                if (!TextUtils.isEmpty(bean.getId()) && !TextUtils.isEmpty(bean.getType())) {
                    if ("2".equals(bean.getType()))
                        channelId = bean.getId();
                    else if ("3".equals(bean.getType()))
                        proxyId = bean.getId();
                    else if ("1".equals(bean.getType()))
                        distributionId = bean.getId();
                }
            }
        }
    }

    private void requestData(String key) {
        // In approval mode the key is fixed to "2", and the request carries the view id, the audit
        // module and the workflow task and process ids in place of a sale-unit id.
        if (approvalBundleBean != null){
            currentKey = String.valueOf(2);
            RequestSaleUnitInfoViewBean requestBean  = RequestSaleUnitInfoViewBean.create();
            requestBean.setId(approvalBundleBean.getViewId());
            requestBean.setModule("audit");
            requestBean.getAct().setTaskId(approvalBundleBean.getActTaskId());
            requestBean.getAct().setProcInsId(approvalBundleBean.getProcessInstanceId());
            dao.saleUnitInfoView(requestBean);
            return;
        }
        // A single-type project view ignores the tab key and always asks for its configured type.
        if (bundleBean.getOnlyShowType() != -1)
            key = String.valueOf(bundleBean.getOnlyShowType());
        currentKey = key;
        // When neither the type's sale-unit id nor the project info id is set, the page is cleared
        // and no request is sent; otherwise both ids go through StrOperateUtils.handleEmptyData,
        // and the key is passed along. Any key other than "2" or "3" takes the distribution
        // branch.
        if ("2".equals(key)) {
            if (TextUtils.isEmpty(channelId) && TextUtils.isEmpty(projectInfoId))
                channelFrag.clearDataAndRefresh();
            else
                dao.saleUnitInfoView(StrOperateUtils.handleEmptyData(channelId, projectInfoId), key);
        } else if ("3".equals(key)) {
            if (TextUtils.isEmpty(proxyId) && TextUtils.isEmpty(projectInfoId))
                proxyFrag.clearDataAndRefresh();
            else
                dao.saleUnitInfoView(StrOperateUtils.handleEmptyData(proxyId, projectInfoId), key);
        } else {
            if (TextUtils.isEmpty(distributionId) && TextUtils.isEmpty(projectInfoId))
                distributionFrag.clearDataAndRefresh();
            else
                dao.saleUnitInfoView(StrOperateUtils.handleEmptyData(distributionId, projectInfoId), key);
        }
    }

    @OnClick({R.id.tvChannel, R.id.tvProxy, R.id.tvDistribution})
    public void onClick(View view) {
        // All three tabs share handleSelect, which gets the tabs in pager order.
        switch (view.getId()) {
            case R.id.tvChannel:
            case R.id.tvProxy:
            case R.id.tvDistribution:
                handleSelect(view, tvChannel, tvProxy, tvDistribution);
                break;
        }
    }

    /**
     * Index i of the clicked view among tvs is its page number; a click on the tab that is already
     * selected does nothing.
     */
    private void handleSelect(View view, TextView... tvs) {
        if (!view.isSelected()) {
            for (int i = 0; i < tvs.length; i++) {
                TextView tv = tvs[i];
                if (view.equals(tv)) {
                    tv.setSelected(true);
                    viewPager.setCurrentItem(i);
                    // The tag is the lookup key, the same string that onApiSuccess stores under
                    // via currentKey.
                    ResultOhProjectDetailProjectInfoBean.DataBean infoBean = map.get(tv.getTag());
                    if (infoBean == null)
                        requestData((String) tv.getTag());
                    else
                        ((BaseFragment) fragments.get(viewPager.getCurrentItem())).bindData(infoBean);
                } else {
                    tv.setSelected(false);
                }
            }
        }
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        // Only the sale-unit view request is handled here: the loading indicator is hidden and the
        // page for currentKey is cleared. Other urls go to the base handling.
        if ("/m/om/saleUnitInfo/view".equals(url)) {
            ((SubBaseActivity) _activity).hideLoading();
            if ("2".equals(currentKey))
                channelFrag.clearDataAndRefresh();
            else if ("3".equals(currentKey))
                proxyFrag.clearDataAndRefresh();
            else
                distributionFrag.clearDataAndRefresh();
        } else
            super.onApiFailure(url, errorCode, tip, e);
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/om/saleUnitInfo/view".equals(url)) {
            ResultOhProjectDetailProjectInfoBean infoBean = GsonUtil.toBean(data, ResultOhProjectDetailProjectInfoBean.class);
            if (infoBean != null && infoBean.getData() != null) {
                // Caches the reply under the requested type and stamps that type on it; the item
                // fragment reads the type to choose its title and sections. The data is bound to
                // the page that is current at reply time.
                map.put(currentKey, infoBean.getData());
                infoBean.getData().setViewType(currentKey);
                ((BaseFragment) fragments.get(viewPager.getCurrentItem())).bindData(infoBean.getData());
            } else {
                // A reply without data clears the page of the requested type.
                if ("2".equals(currentKey))
                    channelFrag.clearDataAndRefresh();
                else if ("3".equals(currentKey))
                    proxyFrag.clearDataAndRefresh();
                else
                    distributionFrag.clearDataAndRefresh();
            }
        }
    }

}
