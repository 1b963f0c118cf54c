/*
 * Renders one sale-unit type's information as a flat recycler list of section titles and their
 * rows. Data from bindData is rendered at once when the page is visible; otherwise it is kept in
 * initData and rendered when the layout is ready or when the page becomes visible. isInit limits
 * the build to one time. renderData builds section title beans, each holding child rows, then
 * flattens them into the adapter. Point sections appear when the user holds the seretView
 * permission, or through setPointList when the current user is the contact of a matching sale
 * unit.
 */
package com.cyleto.erp.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseListBean;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.ResultOhProjectDetailProjectInfoBean;
import com.cyleto.erp.bean.SaleUnitInfoBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.bean.ViewOhProjectDetailBundleBean;
import com.cyleto.erp.bean.ViewOhProjectDetailProjectInfoItemChannelItemBean;
import com.cyleto.erp.bean.ViewOhProjectDetailProjectInfoItemInfoContentBean;
import com.cyleto.erp.bean.ViewOhProjectDetailProjectInfoItemPointContentBean;
import com.cyleto.erp.bean.ViewOhProjectDetailProjectInfoItemPointTitleBean;
import com.cyleto.erp.bean.ViewOhProjectDetailProjectInfoItemTitleBean;
import com.cyleto.erp.inter.OhHouseBusinessType;
import com.cyleto.erp.wrapper.OhProjectDetailProjectInfoItemChannelItemWrapper;
import com.cyleto.erp.wrapper.OhProjectDetailProjectInfoItemInfoContentWrapper;
import com.cyleto.erp.wrapper.OhProjectDetailProjectInfoItemPointContentWrapper;
import com.cyleto.erp.wrapper.OhProjectDetailProjectInfoItemPointTitleWrapper;
import com.cyleto.erp.wrapper.OhProjectDetailProjectInfoItemTitleWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OhProjectDetailProjectInfoItemFragment extends BaseFragment<ResultOhProjectDetailProjectInfoBean.DataBean> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private SimpleBaseRecyclerAdapter adapter;
    /**
     * Set by the first renderData, so later bindData calls do not rebuild the list.
     */
    private boolean isInit;
    private boolean isVisible;
    /**
     * Data that arrived while the page was hidden and is waiting for the first render.
     */
    private ResultOhProjectDetailProjectInfoBean.DataBean initData;
    /**
     * View type received through setViewType before the adapter existed; applied in onLayoutAfter.
     */
    private String viewType;

    @Override
    protected int onLayoutId() {
        return R.layout.frag_oh_project_detail_project_info_item;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Five item type ids are given with five row wrapper classes, one for each kind of bean
        // built in renderData.
        adapter = new SimpleBaseRecyclerAdapter(((SubBaseActivity) _activity),
                new int[]{0, 1, 2, 3, 4},
                OhProjectDetailProjectInfoItemTitleWrapper.class,
                OhProjectDetailProjectInfoItemInfoContentWrapper.class,
                OhProjectDetailProjectInfoItemPointTitleWrapper.class,
                OhProjectDetailProjectInfoItemChannelItemWrapper.class,
                OhProjectDetailProjectInfoItemPointContentWrapper.class);
        if (!TextUtils.isEmpty(viewType))
            adapter.setOtherData(viewType);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setAdapter(adapter);
        // Renders data that was bound before the view existed.
        if (!isInit && initData != null)
            renderData(initData);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Stored so that bindData knows whether to render immediately or keep the data for later.
        this.isVisible = isVisible;
        if (isVisible && initData != null)
            renderData(initData);
    }

    public void clearDataAndRefresh() {
        adapter.clearDataAndRefresh();
    }

    @Override
    public void bindData(ResultOhProjectDetailProjectInfoBean.DataBean data) {
        super.bindData(data);
        // While hidden, only the most recent data is kept.
        if (isVisible)
            renderData(data);
        else
            initData = data;
    }

    private void renderData(ResultOhProjectDetailProjectInfoBean.DataBean data) {
        if (!isInit) {
            isInit = true;
            // The type comes from the data, which the parent fragment stamps, and not from the
            // field set by setViewType.
            String viewType = data.getViewType();
            ArrayList<SimpleBaseListBean> titleBeans = new ArrayList<>();
            ViewOhProjectDetailProjectInfoItemTitleBean titleBean = ViewOhProjectDetailProjectInfoItemTitleBean.create();
            titleBeans.add(titleBean);
            // Title by type: "1" and "2" each have their own title, and any other value, null
            // included, gets the third.
            if ("1".equals(viewType))
                titleBean.setTitle("分销信息");
            else if ("2".equals(viewType))
                titleBean.setTitle("渠道信息");
            else
                titleBean.setTitle("代理信息");
            // Rows for the bound sale-unit types are listed under the first title for every type
            // except "1".
            if (data.getSaleUnitInfo() != null && !"1".equals(viewType)) {
                List<SaleUnitInfoBean.BindSaleUnitTypeListBean> list = data.getSaleUnitInfo().getBindSaleUnitTypeList();
                if (list != null && list.size() > 0) {
                    for (SaleUnitInfoBean.BindSaleUnitTypeListBean bean : list) {
                        ViewOhProjectDetailProjectInfoItemChannelItemBean channelItemBean = new ViewOhProjectDetailProjectInfoItemChannelItemBean();
                        channelItemBean.setDataBean(bean);
                        titleBean.getChilds().add(channelItemBean);
                    }
                }
            }
            // The info content row is always the last child of the first section, even when the
            // sale-unit info is null.
            ViewOhProjectDetailProjectInfoItemInfoContentBean contentBean = new ViewOhProjectDetailProjectInfoItemInfoContentBean();
            contentBean.setViewType(viewType);
            contentBean.setSaleUnitInfo(data.getSaleUnitInfo());
            titleBean.getChilds().add(contentBean);
            // With the permission, up to four point sections can appear. Without it, they appear
            // only through setPointList: for a project bundle from the user's own project list,
            // checked against its single type, or for an approval bundle, checked against the
            // channel type.
            if ((UserPermissionUtils.getInstance().checkPermission("work:project:seretView"))) {
                if (data.getSaleUnitInfo() != null) {
                    SaleUnitInfoBean saleUnitInfo = data.getSaleUnitInfo();
                    handlePointContent(titleBeans, saleUnitInfo.getBasicPointList(), "基础点位", "开发商给公司点位");
                    handlePointContent(titleBeans, saleUnitInfo.getInternalPoStringList(), "对内点位", "公司给集团内部分销商点位");
                    handlePointContent(titleBeans, saleUnitInfo.getForeignPointList(), "对外点位", "公司给外部分销商点位");
                    handlePointContent(titleBeans, saleUnitInfo.getServicePointList(), "服务点位", "");
                }
            } else {
                Serializable extra = _activity.getIntent().getSerializableExtra("serializableExtra");
                if (extra instanceof ViewOhProjectDetailBundleBean) {
                    ViewOhProjectDetailBundleBean bundleBean = (ViewOhProjectDetailBundleBean) extra;
                    if (bundleBean.getIsMyProjectList()) {
                        int showType = bundleBean.getOnlyShowType();
                        setPointList(data, viewType, titleBeans, showType);
                    }
                } else if (extra instanceof ViewCommWaitApprovalBundleBean) {
                    setPointList(data, viewType, titleBeans, OhHouseBusinessType.channel);
                }
            }
            // Each title is added, followed by its children unless the title is hidden. Example: a
            // first section with two bound-type rows and the info row, plus one point section with
            // a point title and two hop rows, gives 4 + 4 = 8 rows.
            for (SimpleBaseListBean bean : titleBeans) {
                adapter.getData().add(bean);
                ViewOhProjectDetailProjectInfoItemTitleBean itemTitleBean = (ViewOhProjectDetailProjectInfoItemTitleBean) bean;
                if (!itemTitleBean.isHide())
                    adapter.getData().addAll(itemTitleBean.getChilds());
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Example: a showType of 2 matches only data typed "2"; a missing contact or a stored user id
     * that differs from the contact's id adds no sections.
     */
    private void setPointList(ResultOhProjectDetailProjectInfoBean.DataBean data, String viewType, ArrayList<SimpleBaseListBean> titleBeans, int showType) {
        // Points are shown only to the current user when they are the contact of the matching sale unit type
        if (String.valueOf(showType).equals(viewType) && data.getSaleUnitInfo() != null && data.getSaleUnitInfo().getContact() != null && SpUtil.getProperty(SpHelper.getUser(), "user_id", "").equals(data.getSaleUnitInfo().getContact().getId())) {
            SaleUnitInfoBean saleUnitInfo = data.getSaleUnitInfo();
            handlePointContent(titleBeans, saleUnitInfo.getBasicPointList(), "基础点位", "开发商给公司点位");
            handlePointContent(titleBeans, saleUnitInfo.getInternalPoStringList(), "对内点位", "公司给集团内部分销商点位");
            handlePointContent(titleBeans, saleUnitInfo.getForeignPointList(), "对外点位", "公司给外部分销商点位");
            handlePointContent(titleBeans, saleUnitInfo.getServicePointList(), "服务点位", "");
        }
    }

    /**
     * Adds one titled section for a non-empty list; a point contributes rows only when it has
     * hops.
     */
    private void handlePointContent(ArrayList<SimpleBaseListBean> titleBeans, List<SaleUnitInfoBean.PointListBean> list, String title, String titleTip) {
        if (list != null && list.size() > 0) {
            ViewOhProjectDetailProjectInfoItemTitleBean titleBean = ViewOhProjectDetailProjectInfoItemTitleBean.create();
            titleBeans.add(titleBean);
            titleBean.setTitle(title);
            titleBean.setTitleTip(titleTip);
            // index counts the points that have hops. Example: of three points, only the second
            // has hops, so index is 1 and the section keeps one point title plus that point's hop
            // rows.
            int index = 0;
            for (SaleUnitInfoBean.PointListBean bean : list) {
                if (bean.getHopsList() != null && bean.getHopsList().size() > 0) {
                    index++;
                    // An empty tip marks the service section: it gets no per-point title row, and
                    // its hop rows are flagged as service.
                    if (!TextUtils.isEmpty(titleTip)) {
                        ViewOhProjectDetailProjectInfoItemPointTitleBean itemBean = new ViewOhProjectDetailProjectInfoItemPointTitleBean();
                        itemBean.setDataBean(bean);
                        titleBean.getChilds().add(itemBean);
                    }
                    for (SaleUnitInfoBean.HopsListBean hopsListBean : bean.getHopsList()) {
                        ViewOhProjectDetailProjectInfoItemPointContentBean contentBean = new ViewOhProjectDetailProjectInfoItemPointContentBean();
                        contentBean.setDataBean(hopsListBean);
                        contentBean.setIsService(TextUtils.isEmpty(titleTip));
                        titleBean.getChilds().add(contentBean);
                    }
                }
            }
            // Drop the section title when no point has any hops
            if (index == 0)
                titleBeans.remove(titleBean);
        }
    }

    /**
     * Before layout the adapter is null, so the type is stored and applied in onLayoutAfter.
     */
    public void setViewType(String viewType) {
        if (adapter != null)
            adapter.setOtherData(viewType);
        else
            this.viewType = viewType;
    }

}
