/*
 * Backs a slide-in filter panel for the visitor list: it inflates its own layout, fetches two
 * dictionaries through Dao and shows them as selectable flow layouts. Picker screens are opened
 * from row clicks, and their results come back as EventBus events, which fill pairs of id and name
 * fields. setVisitorRequestBean copies an existing filter into those fields and widgets. On commit
 * the fields are written into that same request object, chosen by the tags value, and handed to
 * VisitorListActivity.getRightData. setTags, setVisitorListActivity, setVisitorRequestBean and
 * setRootView must all be called before the panel is used, since the click handlers read the
 * objects they store.
 */
package com.cyleto.erp.activity.cfd.visitor;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.bean.CompanyBean;
import com.cyleto.erp.bean.CreateByBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.bean.Owner;
import com.cyleto.erp.bean.SearchUserEvent;
import com.cyleto.erp.bean.SelectDistributorBundleData;
import com.cyleto.erp.bean.SelectProjectBundleData;
import com.cyleto.erp.bean.ViewSearchUserBundleBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.databinding.MycisitorRightsearchBinding;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.SelectCompanyForAddOhDealReportEvent;
import com.cyleto.erp.event.SelectDistributorEvent;
import com.cyleto.erp.event.SelectProjectEvent;
import com.cyleto.erp.inter.OfficeDataType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BusinessResponse so that Dao can deliver the two dictionary replies to
 * OnMessageResponse.
 */
public class VisitorRightSearch implements BusinessResponse {
    /**
     * Inflated once in the constructor, with no parent. Every view access in this class goes
     * through it.
     */
    private MycisitorRightsearchBinding binding;
    /**
     * Only holds the container passed to setRootView. The panel's own views live in binding.
     */
    private FrameLayout rootView;
    private Context context;
    /**
     * Compared with the tag carried by picker events, so that a result is only taken when this
     * panel started it. It also picks the commit branch and which rows setTags shows. With the
     * default empty value, commit falls through to its last branch.
     */
    private String tags = "";//用于判断从哪个界面进入的搜索界面
    private VisitorListActivity visitorListActivity;//界面
    /**
     * A shared object that commit changes in place and passes back to the activity. Fields that a
     * branch does not set keep their earlier values.
     */
    private VisitorRequestBean visitorRequestBean;//请求的参数
    /**
     * Filled by dao.getZiDian. OnMessageResponse then puts an entry with an empty value at index
     * 0, so index 0 means no source filter.
     */
    private List<Label> kehulaiyuanList = new ArrayList<>();//客户来源字典表
    private List<Label> customerstatusList = new ArrayList<>();//客户状态字典表
    /**
     * Kept as the string "true" or "false" because that is how it is sent in the request. It
     * starts as "true", matching the shijituankehu button being selected.
     */
    private String isContainsChildOrg = "true";//实际客户,不是实际客户
    /**
     * Holds "" for quanbu, "1" for chengjiao and "0" for qianzai. The three click handlers and
     * setVisitorRequestBean keep it in step with the button backgrounds.
     */
    private String cusLabel = "";
    /**
     * This field and each id/name pair below it are filled by a picker event or by
     * setVisitorRequestBean. Reset sets them to "", and commit wraps them in new beans.
     */
    private String officeIds;//机构名称id
    private String officeIdsName;//所属项目名称
    private String distributorname;//代理商名称
    private String distributorid;//代理商id
    private String otherCompanName;//其他公司名称
    private String otherCompanyid;//其他公司id
    private String projectName;//销售单位名称
    private String projectId;//销售单位id
    private String dengjiName;//登记人名称
    private String dengjiId;//登记人id
    Dao dao;

    /**
     * Registering with EventBus first lets picker results reach the subscriber methods below. The
     * dictionary requests go out before binding is inflated, so OnMessageResponse needs binding to
     * be assigned by the time a reply arrives.
     */
    public VisitorRightSearch(Context context) {
        EventBusUtil.register(this);
        this.context = context;
        dao = new Dao(context);
        dao.addResponseListener(this);
        dao.getZiDian("sale_customer_source", kehulaiyuanList);
        dao.getZiDian("om_sale_customer_status", customerstatusList);
        // The root is not attached here because the parent is null and attachToRoot is false.
        // setRootView adds it later.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.mycisitor_rightsearch, null, false);
        // This button and the next act as a two-way toggle. Each one swaps both backgrounds and
        // sets isContainsChildOrg. Choosing "true" also shows the other-company row.
        binding.shijituankehu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.bushijituankehu.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                binding.shijituankehu.setBackgroundResource(R.drawable.img_list_search_item_bg);
                isContainsChildOrg = "true";
                binding.otherview.setVisibility(View.VISIBLE);
            }
        });
        // Choosing "false" hides the other-company row, but otherCompanyid is left unchanged.
        // Commit in the customer and default branches still sends it.
        binding.bushijituankehu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.shijituankehu.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                binding.bushijituankehu.setBackgroundResource(R.drawable.img_list_search_item_bg);
                isContainsChildOrg = "false";
                binding.otherview.setVisibility(View.GONE);
            }
        });
        // tags is passed both as fromTag and as the permission. The result comes back as a
        // SearchUserEvent and fills officeIds and officeIdsName.
        binding.llApplyStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showSearchUser((Activity) context, new ViewSearchUserBundleBean().setFromTag(tags).setIsSysScope("true").setPermission(tags));
            }
        });
        // The current distributorid is passed along together with the fixed flag "oxTable". The
        // picker answers with a SelectDistributorEvent whose fromTag must equal tags.
        binding.tvdistributionName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showSelectDistributor((Activity) context, new SelectDistributorBundleData().setFromTag(tags).setId(distributorid).setFlag("oxTable"));
            }
        });
        //其他公司
        binding.otherview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showSelectCompanyForAddOhDealReport((Activity) context);
            }
        });
        //登记人
        binding.dengjirenview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showNewSearchDeptUser((Activity) context, new NewSearchDeptUserBean<>().setTag(1).setType(OfficeDataType.office).setIsAll("true").setIsAccurate("true").setIsShowStaff("false").setIsShowDutyDept("false").setImitateSearchNativeData(false).setHasSelectDept(false).setHasMultiSelect(false));
            }
        });
        //销售单位
        binding.tvprojectName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showSelectProject((Activity) context, new SelectProjectBundleData().setTagFrom(tags).setIsContainsChildOrg("true"));
            }
        });
        //全部
        binding.quanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cusLabel = "";
                binding.quanbu.setBackgroundResource(R.drawable.img_list_search_item_bg);
                binding.chengjiao.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                binding.qianzai.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
            }
        });
        //成交
        binding.chengjiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cusLabel = "1";
                binding.quanbu.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                binding.chengjiao.setBackgroundResource(R.drawable.img_list_search_item_bg);
                binding.qianzai.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
            }
        });
        //潜在
        binding.qianzai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cusLabel = "0";
                binding.quanbu.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                binding.chengjiao.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                binding.qianzai.setBackgroundResource(R.drawable.img_list_search_item_bg);
            }
        });
        // The tags value decides which fields are written. "customer" writes everything. "pro"
        // writes source, distributor, sale unit and mobile, and blanks isContainsChildOrg. Any
        // other value writes everything except status, owner and label.
        binding.tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tags.equals("customer")) {
                    // getValueToStr turns the flow layout's current selection into the request
                    // string. With the empty-value entry selected, this gives the no-filter value.
                    visitorRequestBean.setCusSource(binding.yskehulaiyuan.getValueToStr(binding.yskehulaiyuan.valueList));
                    visitorRequestBean.setCusStatus(binding.customerstatus.getValueToStr(binding.customerstatus.valueList));
                    visitorRequestBean.setIsContainsChildOrg(isContainsChildOrg);
                    // New beans are built on every commit, so after a reset they carry "" ids and
                    // names rather than the old selection.
                    Owner owner = new Owner();
                    owner.setId(officeIds);
                    owner.setName(officeIdsName);
                    visitorRequestBean.setOwner(owner);
                    Distributor distributor = new Distributor();
                    distributor.setId(distributorid);
                    distributor.setName(distributorname);
                    visitorRequestBean.setDistributor(distributor);
                    SaleUnitBean saleUnitBean = new SaleUnitBean();
                    saleUnitBean.setId(projectId);
                    saleUnitBean.setName(projectName);
                    visitorRequestBean.setSaleUnit(saleUnitBean);
                    CompanyBean company = new CompanyBean();
                    company.setId(otherCompanyid);
                    company.setName(otherCompanName);
                    visitorRequestBean.setCompany(company);
                    CreateByBean createByBean = new CreateByBean();
                    createByBean.setName(dengjiName);
                    createByBean.setId(dengjiId);
                    visitorRequestBean.setCreateBy(createByBean);
                    visitorRequestBean.setCusLabel(cusLabel);
                    visitorRequestBean.setCusMobile(binding.customerTel.getText().toString().trim());
                    // The activity receives the same instance it supplied through
                    // setVisitorRequestBean.
                    visitorListActivity.getRightData(visitorRequestBean);
                } else if (tags.equals("pro")) {
                    visitorRequestBean.setCusSource(binding.yskehulaiyuan.getValueToStr(binding.yskehulaiyuan.valueList));
                    Distributor distributor = new Distributor();
                    distributor.setId(distributorid);
                    distributor.setName(distributorname);
                    visitorRequestBean.setDistributor(distributor);
                    SaleUnitBean saleUnitBean = new SaleUnitBean();
                    saleUnitBean.setId(projectId);
                    saleUnitBean.setName(projectName);
                    visitorRequestBean.setSaleUnit(saleUnitBean);
                    visitorRequestBean.setCusMobile(binding.customerTel.getText().toString().trim());
                    // "pro" never sends the toggle value and clears any value left over from
                    // another tag.
                    visitorRequestBean.setIsContainsChildOrg("");
                    visitorListActivity.getRightData(visitorRequestBean);
                } else {
                    // Because owner, status and label are not set here, whatever the bean already
                    // held for them is passed on unchanged.
                    visitorRequestBean.setCusSource(binding.yskehulaiyuan.getValueToStr(binding.yskehulaiyuan.valueList));
                    SaleUnitBean saleUnitBean = new SaleUnitBean();
                    saleUnitBean.setId(projectId);
                    saleUnitBean.setName(projectName);
                    visitorRequestBean.setSaleUnit(saleUnitBean);
                    Distributor distributor = new Distributor();
                    distributor.setId(distributorid);
                    distributor.setName(distributorname);
                    visitorRequestBean.setDistributor(distributor);
                    visitorRequestBean.setIsContainsChildOrg(isContainsChildOrg);
                    CompanyBean company = new CompanyBean();
                    company.setId(otherCompanyid);
                    company.setName(otherCompanName);
                    visitorRequestBean.setCompany(company);
                    CreateByBean createByBean = new CreateByBean();
                    createByBean.setName(dengjiName);
                    createByBean.setId(dengjiId);
                    visitorRequestBean.setCreateBy(createByBean);
                    visitorRequestBean.setCusMobile(binding.customerTel.getText().toString().trim());
                    visitorListActivity.getRightData(visitorRequestBean);
                }

            }
        });
        // Restores the default selections and clears every id/name pair and the text fields. It
        // then tells the activity to clear its filter; visitorRequestBean itself is not changed
        // here.
        binding.tvRest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // refreshStatus2 is called on both dictionary layouts to restore their default
                // selection.
                binding.yskehulaiyuan.refreshStatus2();
                binding.customerstatus.refreshStatus2();
                binding.shijituankehu.setBackgroundResource(R.drawable.img_list_search_item_bg);
                binding.bushijituankehu.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                isContainsChildOrg = "true";
                // The other-company row only comes back where the jituanshaixuan row is visible.
                // For "pro", "brand", or when Utils.isContainsChildOrg is false, setTags has
                // hidden that row, so this one stays hidden too.
                binding.otherview.setVisibility(binding.jituanshaixuan.getVisibility());
                officeIds = "";
                officeIdsName = "";
                distributorid = "";
                distributorname = "";
                otherCompanyid = "";
                otherCompanName = "";
                projectName = "";
                projectId = "";
                binding.tvprojectName.setText("");
                binding.customerTel.setText("");
                dengjiId = "";
                dengjiName = "";
                isContainsChildOrg = "true";
                binding.dengjiren.setText("");
                binding.projectname.setText("");
                binding.othercompany.setText("");
                binding.tvdistributionName.setText("");
                // clear is called only after the local state has been reset.
                visitorListActivity.clear();
            }
        });
    }

    public VisitorListActivity getVisitorListActivity() {
        return visitorListActivity;
    }

    /**
     * Must be set before commit or reset, because both call into this activity.
     */
    public void setVisitorListActivity(VisitorListActivity visitorListActivity) {
        this.visitorListActivity = visitorListActivity;
    }

    public VisitorRequestBean getVisitorRequestBean() {
        return visitorRequestBean;
    }

    /**
     * Copies an existing filter into the fields and widgets, so that the panel shows what is
     * currently applied. Each section below handles one filter.
     */
    public void setVisitorRequestBean(VisitorRequestBean visitorRequestBean) {
        this.visitorRequestBean = visitorRequestBean;
        //客户来源
        if (!TextUtils.isEmpty(visitorRequestBean.getCusSource())) {
            // An empty list means the dictionary reply has not arrived yet. In that case the
            // layout is left as it is.
            if (kehulaiyuanList != null && kehulaiyuanList.size() > 0) {
                binding.yskehulaiyuan.removeAllViews();
                for (int i = 0; i < kehulaiyuanList.size(); i++) {
                    if (kehulaiyuanList.get(i).value.equals(visitorRequestBean.getCusSource())) {
                        binding.yskehulaiyuan.setFlowLayoutData1(kehulaiyuanList, false, i, true, true);
                        break;
                    }
                }
            }
        } else {
            // With no saved source, index 0 is selected, which is the empty-value entry once
            // OnMessageResponse has added it.
            binding.yskehulaiyuan.removeAllViews();
            binding.yskehulaiyuan.setFlowLayoutData1(kehulaiyuanList, false, 0, true, true);
        }
        //客户状态
        if (!TextUtils.isEmpty(visitorRequestBean.getCusStatus())) {
            if (customerstatusList != null && customerstatusList.size() > 0) {
                binding.customerstatus.removeAllViews();
                for (int i = 0; i < customerstatusList.size(); i++) {
                    if (customerstatusList.get(i).value.equals(visitorRequestBean.getCusStatus())) {
                        binding.customerstatus.setFlowLayoutData1(customerstatusList, false, i, true, true);
                        break;
                    }
                }
            }
        } else {
            binding.customerstatus.removeAllViews();
            binding.customerstatus.setFlowLayoutData1(customerstatusList, false, 0, true, true);
        }
        //是否是实际客户
        if (!TextUtils.isEmpty(visitorRequestBean.getIsContainsChildOrg())) {
            if (visitorRequestBean.getIsContainsChildOrg().equals("false")) {//不是实际客户
                binding.shijituankehu.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                binding.bushijituankehu.setBackgroundResource(R.drawable.img_list_search_item_bg);
                isContainsChildOrg = "false";
                binding.otherview.setVisibility(View.GONE);
            } else {//实际客户
                binding.bushijituankehu.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                binding.shijituankehu.setBackgroundResource(R.drawable.img_list_search_item_bg);
                isContainsChildOrg = "true";
                binding.otherview.setVisibility(View.VISIBLE);
            }
            // When the global Utils.isContainsChildOrg is false, the toggle rows are hidden and
            // the value is forced to "false", overriding the branch above.
            if (!Utils.isContainsChildOrg) {
                binding.jituanshaixuan.setVisibility(View.GONE);
                binding.otherview.setVisibility(View.GONE);
                isContainsChildOrg = "false";
            }
        }


        //所属项目
        if (visitorRequestBean.getOwner() != null && !TextUtils.isEmpty(visitorRequestBean.getOwner().getId())) {
            officeIdsName = visitorRequestBean.getOwner().getName();
            officeIds = visitorRequestBean.getOwner().getId();
            binding.projectname.setText(visitorRequestBean.getOwner().getName());
        } else {
            officeIdsName = "";
            officeIds = "";
            binding.projectname.setText("");
        }

        //代理商
        if (visitorRequestBean.getDistributor() != null && !TextUtils.isEmpty(visitorRequestBean.getDistributor().getId())) {
            distributorname = visitorRequestBean.getDistributor().getName();
            distributorid = visitorRequestBean.getDistributor().getId();
            binding.tvdistributionName.setText(visitorRequestBean.getDistributor().getName());
        } else {
            distributorname = "";
            distributorid = "";
            binding.tvdistributionName.setText("");
        }
        //其他公司
        if (visitorRequestBean.getCompany() != null && !TextUtils.isEmpty(visitorRequestBean.getCompany().getId())) {
            otherCompanName = visitorRequestBean.getCompany().getName();
            otherCompanyid = visitorRequestBean.getCompany().getId();
            binding.othercompany.setText(visitorRequestBean.getCompany().getName());
        } else {
            otherCompanName = "";
            otherCompanyid = "";
            binding.othercompany.setText("");
        }
        //登记人
        if (visitorRequestBean.getCreateBy() != null && !TextUtils.isEmpty(visitorRequestBean.getCreateBy().getId())) {
            binding.dengjiren.setText(visitorRequestBean.getCreateBy().getName());
            dengjiName = visitorRequestBean.getCreateBy().getName();
            dengjiId = visitorRequestBean.getCreateBy().getId();
        } else {
            binding.dengjiren.setText("");
            dengjiName = "";
            dengjiId = "";
        }
        //销售单位
        if (visitorRequestBean.getSaleUnit() != null && !TextUtils.isEmpty(visitorRequestBean.getSaleUnit().getId())) {
            binding.tvprojectName.setText(visitorRequestBean.getSaleUnit().getName());
            projectName = visitorRequestBean.getSaleUnit().getName();
            projectId = visitorRequestBean.getSaleUnit().getId();
        } else {
            binding.tvprojectName.setText("");
            projectName = "";
            projectId = "";
        }
        // A null label leaves cusLabel and the buttons as they were. "0" and "1" select their
        // buttons, and any other string selects quanbu with cusLabel "".
        if (visitorRequestBean.getCusLabel() != null) {
            if (visitorRequestBean.getCusLabel().equals("0")) {//潜在
                cusLabel = "0";
                binding.quanbu.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                binding.chengjiao.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                binding.qianzai.setBackgroundResource(R.drawable.img_list_search_item_bg);
            } else if (visitorRequestBean.getCusLabel().equals("1")) {
                cusLabel = "1";
                binding.quanbu.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                binding.chengjiao.setBackgroundResource(R.drawable.img_list_search_item_bg);
                binding.qianzai.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
            } else {//全部
                cusLabel = "";
                binding.quanbu.setBackgroundResource(R.drawable.img_list_search_item_bg);
                binding.chengjiao.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                binding.qianzai.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
            }
        }
        //客户电话
        if (!TextUtils.isEmpty(visitorRequestBean.getCusMobile())) {
            binding.customerTel.setText(visitorRequestBean.getCusMobile());
        } else {
            binding.customerTel.setText("");
        }
    }

    public FrameLayout getRootView() {
        return rootView;
    }

    /**
     * Adds the inflated root to the given container. Call this only once, since a view that
     * already has a parent cannot be added again.
     */
    public void setRootView(FrameLayout rootView) {
        this.rootView = rootView;
        rootView.addView(binding.getRoot());
    }

    public String getTags() {
        return tags;
    }

    /**
     * Shows or hides rows per entry point. "customer" and any unknown tag take the last branch.
     * The kehubiaoqian row is hidden in all four branches, and the distributor and sale-unit rows
     * are not touched.
     */
    public void setTags(String tags) {
        this.tags = tags;
        if ("pro".equals(tags)) {//项目
            binding.llApplyStatus.setVisibility(View.GONE);
            binding.kehuzhuangtai.setVisibility(View.GONE);
            binding.jituanshaixuan.setVisibility(View.GONE);
            binding.otherview.setVisibility(View.GONE);
            binding.dengjirenview.setVisibility(View.GONE);
            binding.kehubiaoqian.setVisibility(View.GONE);
        } else if ("brand".equals(tags)) {//品牌
            binding.llApplyStatus.setVisibility(View.GONE);
            binding.kehuzhuangtai.setVisibility(View.GONE);
            binding.jituanshaixuan.setVisibility(View.GONE);
            binding.otherview.setVisibility(View.GONE);
            binding.dengjirenview.setVisibility(View.VISIBLE);
            binding.kehubiaoqian.setVisibility(View.GONE);
        } else if ("data".equals(tags)) {//大数据
            binding.llApplyStatus.setVisibility(View.GONE);
            binding.kehuzhuangtai.setVisibility(View.GONE);
            binding.jituanshaixuan.setVisibility(View.VISIBLE);
            binding.otherview.setVisibility(View.VISIBLE);
            binding.kehubiaoqian.setVisibility(View.GONE);
            binding.dengjirenview.setVisibility(View.VISIBLE);
            // For "data", the global flag can still hide the group rows, the same way
            // setVisitorRequestBean does.
            if (!Utils.isContainsChildOrg) {
                binding.jituanshaixuan.setVisibility(View.GONE);
                binding.otherview.setVisibility(View.GONE);
            }
        } else { //客户
            binding.llApplyStatus.setVisibility(View.VISIBLE);
            binding.kehuzhuangtai.setVisibility(View.VISIBLE);
            binding.jituanshaixuan.setVisibility(View.VISIBLE);
            binding.otherview.setVisibility(View.VISIBLE);
            binding.dengjirenview.setVisibility(View.GONE);
            binding.kehubiaoqian.setVisibility(View.GONE);
        }
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        if (url.equals("sale_customer_source")) {
            Label lable = new Label();
            lable.label = "全部";
            lable.value = "";
            kehulaiyuanList.add(0, lable);
            binding.yskehulaiyuan.setFlowLayoutData1(kehulaiyuanList, false, 0, true, true);
        }
        if (url.equals("om_sale_customer_status")) {
            Label lable = new Label();
            lable.label = "全部";
            lable.value = "";
            customerstatusList.add(0, lable);
            binding.customerstatus.setFlowLayoutData1(customerstatusList, false, 0, true, true);
        }
    }

    //选择销售单位
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectProjectEvent event) {//event为post发送的数据：用于接收参数
        // Only events whose tag matches this panel are used, and only the first selected row. An
        // empty selection leaves the previous sale unit in place.
        if (tags.equals(event.getTag())) {
            if (event.getSelectData().size() > 0) {
                binding.tvprojectName.setTag(event.getSelectData().get(0).getRow1());
                binding.tvprojectName.setText(event.getSelectData().get(0).getRow1());
                projectId = event.getSelectData().get(0).getId();
                projectName = event.getSelectData().get(0).getRow1();
            }
        }
    }

    //选择所属项目
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchUserEvent event) {
        // The item is used without a size or null check. The picker opened from llApplyStatus
        // provides it.
        if (tags.equals(event.getFromTag())) {
            binding.projectname.setText(event.getItem().getName());
            officeIds = event.getItem().getId();
            officeIdsName = event.getItem().getName();
        }
    }

    //代理商选择
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDistributorEvent event) {//event为post发送的数据：用于接收参数
        // As with the sale unit, only the first checked distributor is used, and an empty list is
        // ignored.
        if (tags.equals(event.getFromTag())) {
            if (event.getCheckData().size() > 0) {
                distributorid = event.getCheckData().get(0).getId();
                distributorname = event.getCheckData().get(0).getDistributorName();
                binding.tvdistributionName.setText(distributorname);
            }
        }
    }

    //选择其他公司
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectCompanyForAddOhDealReportEvent event) {
        // A selection with an empty id clears the other company, so the picker can also be used to
        // unset it.
        if (TextUtils.isEmpty(event.getSelectItem().getId())) {
            otherCompanName = "";
            otherCompanyid = "";
            binding.othercompany.setText("");
        } else {
            otherCompanName = event.getSelectItem().getName();
            otherCompanyid = event.getSelectItem().getId();
            binding.othercompany.setText(otherCompanName);
        }
    }

    //登记人选择
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        // Only the first data bean is read. The event is expected to carry at least one, since the
        // picker was opened in single-select mode.
        dengjiName = event.getDataBeans().get(0).getUserName();
        dengjiId = event.getDataBeans().get(0).getUserId();
        binding.dengjiren.setText(dengjiName);
    }
}
