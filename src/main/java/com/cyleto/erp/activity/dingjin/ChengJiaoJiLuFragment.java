/*
 * Shows one deal record as three sections: a main detail block, a customer block and a
 * performance-split list with two tabs. initData or initOtherData fills the detail blocks by
 * appending values to contentList and contentList2 in the same order as the matching title array,
 * then passes both arrays to TextViewLayout. renderData or renderData2 then builds the two split
 * lists, stores them as tags on tv1 and tv2, and shows the first one through handleAdapterData.
 * The adapter is created in onLayoutAfter and the views are bound in onCreateView, so both must
 * happen before either init method runs.
 */
package com.cyleto.erp.activity.dingjin;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.SignDetailPerformanceSplitInfoTitleWrapper;
import com.cyleto.erp.base.SimpleBaseListBean;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.AllocationModelsBean;
import com.cyleto.erp.bean.ChengJiaoJiLuBean;
import com.cyleto.erp.bean.ViewPerformanceSplitInfoContentBean;
import com.cyleto.erp.bean.ViewPerformanceSplitInfoTitleBean;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.view.fyView.MyScrollView;
import com.cyleto.erp.view.fyView.TextViewLayout;
import com.cyleto.erp.wrapper.SignDetailPerformanceSplitInfoContentWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Built on HeaderScrollFragment and hands it the bound MyScrollView through getScrollableView; the
 * arrow icons collapse and expand the three sections.
 */
public class ChengJiaoJiLuFragment extends HeaderScrollFragment {
    @BindView(R.id.lay_title)
    RelativeLayout layTitle;
    @BindView(R.id.applyName)
    TextView applyName;
    @BindView(R.id.status)
    ImageView status;
    @BindView(R.id.content)
    TextViewLayout textViewLayout;
    @BindView(R.id.lay_title2)
    RelativeLayout layTitle2;
    @BindView(R.id.applyName2)
    TextView applyName2;
    @BindView(R.id.status2)
    ImageView status2;
    @BindView(R.id.content2)
    TextViewLayout textViewLayout2;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.yejifencheng)
    RelativeLayout yejifencheng;
    @BindView(R.id.yejifenchengcontent)
    LinearLayout yejifenchengcontent;
    @BindView(R.id.status3)
    ImageView status3;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.view)
    View view;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in onLayoutAfter; every split list reaches the screen through setDataAndRefresh or
     * clearDataAndRefresh on it.
     */
    private SimpleBaseRecyclerAdapter adapter;
    private String typeLabel;

    public String getTypeLabel() {
        return typeLabel;
    }

    public void setTypeLabel(String typeLabel) {
        this.typeLabel = typeLabel;
    }

    @Override
    protected int onLayoutId() {
        return R.layout.fragment_chengjiao_data_details;
    }

    @Override
    public View getScrollableView() {
        // The scrollView field is bound by ButterKnife in onCreateView, so this returns null
        // before that.
        return scrollView;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Created here rather than in a field initializer because it needs the host activity; the
        // cast throws if the fragment sits in an activity that is not a SubBaseActivity.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, new int[]{0, 1},
                SignDetailPerformanceSplitInfoTitleWrapper.class,
                SignDetailPerformanceSplitInfoContentWrapper.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setAdapter(adapter);

    }

    @BindView(R.id.scroll_view)
    MyScrollView scrollView;

    @OnClick({R.id.status, R.id.status2, R.id.status3, R.id.tv1, R.id.tv2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.status:
                // Each section follows the same rule: a visible section is hidden and gets the up
                // arrow, and a hidden one is shown and gets the down arrow.
                if (textViewLayout.getVisibility() == View.VISIBLE) {
                    status.setImageResource(R.drawable.img_arrow_up);
                    textViewLayout.setVisibility(View.GONE);
                } else {
                    status.setImageResource(R.drawable.img_arrow_down);
                    textViewLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.status2:
                if (textViewLayout2.getVisibility() == View.VISIBLE) {
                    status2.setImageResource(R.drawable.img_arrow_up);
                    textViewLayout2.setVisibility(View.GONE);
                } else {
                    status2.setImageResource(R.drawable.img_arrow_down);
                    textViewLayout2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.status3:
                if (yejifenchengcontent.getVisibility() == View.VISIBLE) {
                    status3.setImageResource(R.drawable.img_arrow_up);
                    yejifenchengcontent.setVisibility(View.GONE);
                } else {
                    status3.setImageResource(R.drawable.img_arrow_down);
                    yejifenchengcontent.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv1:
                // tv1 and tv2 work as a two-way tab; the isSelected check skips re-rendering when
                // the tab is already active.
                if (!tv1.isSelected()) {
                    tv1.setSelected(true);
                    tv2.setSelected(false);
                    // The tag holds the list stored by renderData or renderData2; before either
                    // runs it is null, and handleAdapterData then clears the adapter.
                    handleAdapterData((ArrayList<SimpleBaseListBean>) tv1.getTag());
                }
                break;
            case R.id.tv2:
                if (!tv2.isSelected()) {
                    tv1.setSelected(false);
                    tv2.setSelected(true);
                    handleAdapterData((ArrayList<SimpleBaseListBean>) tv2.getTag());
                }
                break;
        }
    }

    /**
     * Set by initData or initOtherData and read by renderData and renderData2, so it must be set
     * before either render method runs.
     */
    private ChengJiaoJiLuBean.SaleDealBean saleDealBean;

    /**
     * Builds both tab lists from the deal's own allocation lists, keeps them in the tv1 and tv2
     * tags so tab clicks need no rebuild, and shows the tv1 list first.
     */
    private void renderData() {
        yejifenchengcontent.setVisibility(View.VISIBLE);
        ArrayList<SimpleBaseListBean> listBeans = handlePerformanceSplitInfoData(saleDealBean.getAllocationModels());

        tv1.setTag(listBeans);

        // A null allocation list gives a null tag, which shows an empty list when tv2 is selected.
        ArrayList<SimpleBaseListBean> otherListBean = handlePerformanceSplitInfoData(saleDealBean.getOtherAllocationModels());
        tv2.setTag(otherListBean);

        handleAdapterData(listBeans);
        tv1.setSelected(true);
        tv2.setSelected(false);
        tv2.setText("跨公司分成");
    }


    /**
     * Same as renderData, but reads the report at index potion of getReportList; an index outside
     * the list throws.
     */
    private void renderData2(int potion) {
        yejifenchengcontent.setVisibility(View.VISIBLE);

        ArrayList<SimpleBaseListBean> listBeans = handlePerformanceSplitInfoData(saleDealBean.getReportList().get(potion).getAllocationModels());

        tv1.setTag(listBeans);

        ArrayList<SimpleBaseListBean> otherListBean = handlePerformanceSplitInfoData(saleDealBean.getReportList().get(potion).getOtherAllocationModels());
        tv2.setTag(otherListBean);

        handleAdapterData(listBeans);
        tv1.setSelected(true);
        tv2.setSelected(false);
        tv2.setText("跨公司分成");
    }

    /**
     * Changes the given list in place, and that list is the same object kept in the tab tag, so
     * collapsed rows stay removed on later tab switches until a shown title puts them back.
     */
    private void handleAdapterData(ArrayList<SimpleBaseListBean> listBeans) {
        if (listBeans != null && listBeans.size() != 0) {
            // 如果需要删除联合分成
            ViewPerformanceSplitInfoTitleBean titleBean = null;
            ArrayList<ViewPerformanceSplitInfoTitleBean> titleBeans = new ArrayList<>();
            // First pass: each title row becomes the current group, and rows listed in the
            // contentBeans of a title whose isShow is false are removed. For [T1(shown), C1,
            // T2(hidden), C2] this leaves [T1, C1, T2].
            Iterator<SimpleBaseListBean> iterator = listBeans.iterator();
            while (iterator.hasNext()) {
                SimpleBaseListBean bean = iterator.next();
                if (bean instanceof ViewPerformanceSplitInfoTitleBean) {
                    titleBean = (ViewPerformanceSplitInfoTitleBean) bean;
                    titleBeans.add(titleBean);
                }
                if (titleBean != null && !titleBean.getIsShow() && titleBean.getContentBeans().contains(bean)) {
                    iterator.remove();
                }
            }
            // 如果需要添加联合分成
            for (ViewPerformanceSplitInfoTitleBean bean : titleBeans) {
                if(bean.getIsShow()){
                    for (ViewPerformanceSplitInfoContentBean contentBean : bean.getContentBeans()) {
                        listBeans.remove(contentBean);
                    }
                    // The title was collected from this list, so indexOf finds it and the content
                    // goes at the next position.
                    int i = listBeans.indexOf(bean);
                    listBeans.addAll(i+1,bean.getContentBeans());
                }
            }
            adapter.setDataAndRefresh(listBeans);
        } else {
            adapter.clearDataAndRefresh();
        }
    }

    /**
     * 绩效分成信息
     */
    private ArrayList<SimpleBaseListBean> handlePerformanceSplitInfoData(List<AllocationModelsBean> allocationList) {
        ArrayList<SimpleBaseListBean> listBeans = null;
        // Null input returns null rather than an empty list, and the caller stores that null as
        // the tab tag.
        if (allocationList == null) {
            return null;
        }
        // Grouping by role alias name keeps the order in which each name first appears. For
        // aliases A, B, A the map is A:[first, third], B:[second].
        Map<String, ArrayList<AllocationModelsBean>> splitMap = new LinkedHashMap<>();
        for (AllocationModelsBean listBean : allocationList) {
            // Models with a null or empty alias name are left out of every group.
            if (TextUtils.isEmpty(listBean.getRoleAliasName())) {
                continue;
            }
            ArrayList<AllocationModelsBean> beans = splitMap.get(listBean.getRoleAliasName());
            if (beans == null) {
                beans = new ArrayList<>();
                splitMap.put(listBean.getRoleAliasName(), beans);
            }
            beans.add(listBean);
        }
        // 删除长度为0
        Iterator<Map.Entry<String, ArrayList<AllocationModelsBean>>> iterator = splitMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, ArrayList<AllocationModelsBean>> next = iterator.next();
            if (next.getValue().size() == 0) {
                iterator.remove();
            }
        }

        // Flattens the groups into one title row followed by one content row per model, so the
        // example above becomes [T(A), C1, C3, T(B), C2].
        listBeans = new ArrayList<>();
        ViewPerformanceSplitInfoTitleBean titleBean = null;
        for (Map.Entry<String, ArrayList<AllocationModelsBean>> entry : splitMap.entrySet()) {
            for (int i = 0; i < entry.getValue().size(); i++) {
                AllocationModelsBean listBean = entry.getValue().get(i);
                if (i == 0) {
                    // title
                    titleBean = new ViewPerformanceSplitInfoTitleBean();
                    titleBean.setRoleName(listBean.getRoleAliasName());
                    // Title and content rows both use the alias name as roleId, which links a
                    // group's rows to each other.
                    titleBean.setRoleId(listBean.getRoleAliasName());
                    titleBean.setIsShow(true);
                    listBeans.add(titleBean);
                }
                ViewPerformanceSplitInfoContentBean contentBean = new ViewPerformanceSplitInfoContentBean();
                contentBean.setRoleId(listBean.getRoleAliasName());
                contentBean.setItemModelsData(listBean);
                contentBean.setType(2);
                // Every content row is recorded on its title whether or not it is listed, and
                // handleAdapterData relies on that to hide and restore the group.
                titleBean.getContentBeans().add(contentBean);
                // isShow was set to true just above, so every content row is added here.
                if (titleBean.getIsShow()) {
                    listBeans.add(contentBean);
                }
            }
        }
        return listBeans;
    }

    /**
     * Fills contentList in the order of the title array, one value per title entry including the
     * blank for the leading FINE_LINE; a value added out of place shifts every later label.
     * contentList is only appended to, so this should run once per fragment. getUnit and both deal
     * lists must be non-null.
     */
    public void initData(ChengJiaoJiLuBean.SaleDealBean saleDealBean) {
        this.saleDealBean = saleDealBean;
        contentList.add("");
        contentList.add(saleDealBean.getStatusLabel());
        contentList.add(saleDealBean.getSn());
        contentList.add(saleDealBean.getUnit().getName());
        contentList.add(saleDealBean.getWeakFullName());
        contentList.add(saleDealBean.getDealDate());
        contentList.add(saleDealBean.getArea());
        contentList.add(saleDealBean.getUnitPrice());
        contentList.add(saleDealBean.getTotalPrice());
        contentList.add(saleDealBean.getPayTypeLabel());
        contentList.add(saleDealBean.getPreReceivePoint());
        contentList.add(saleDealBean.getPreReceiveMoney());
        contentList.add(saleDealBean.getDiscountMoney());
        contentList.add(saleDealBean.getBasicPoint());
        contentList.add(saleDealBean.getBasicMoney());
        contentList.add(saleDealBean.getAddPoint());
        contentList.add(saleDealBean.getAddMoney());
        contentList.add(saleDealBean.getDealPremium());
        contentList.add(saleDealBean.getPreDealPremium());
        if (saleDealBean.getSaleDealDistributorList().size() > 0) {
            // Each distributor adds six entries, a blank and five values, matching the last six
            // entries of title; two distributors add twelve entries after the first nineteen.
            for (int t = 0; t < saleDealBean.getSaleDealDistributorList().size(); t++) {
                contentList.add("");
                contentList.add(saleDealBean.getSaleDealDistributorList().get(t).getDistributorName());
                contentList.add(saleDealBean.getSaleDealDistributorList().get(t).getDistributorPayPoint());
                contentList.add(saleDealBean.getSaleDealDistributorList().get(t).getDistributorPayMoney());
                contentList.add(saleDealBean.getSaleDealDistributorList().get(t).getDistributorPremium());
                contentList.add(saleDealBean.getSaleDealDistributorList().get(t).getDistriBackPrice());
            }
        }
        // 19 is the number of entries in title, and in contentList, before the six-entry
        // distributor block.
        textViewLayout.setXunhuanIndex(19);
        textViewLayout.setData(title, contentList, getActivity());
        // Without customers, layTitle2 and view keep the visibility set by the layout, because
        // they are only made visible here.
        if (saleDealBean.getSaleDealCustomerList().size() > 0) {
            layTitle2.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            // Each customer adds twelve entries to match the twelve in title2. The customer-type
            // slot and both FINE_LINE slots get blanks, and the buyer name and masked phone repeat
            // for every customer.
            for (int k = 0; k < saleDealBean.getSaleDealCustomerList().size(); k++) {
                contentList2.add("");
                contentList2.add(saleDealBean.getSaleDealCustomerList().get(k).getCustomerName());
                contentList2.add(saleDealBean.getSaleDealCustomerList().get(k).getCustomerMobile());
                contentList2.add("");
                // String concatenation turns a null sex or age into the text null.
                contentList2.add(saleDealBean.getSaleDealCustomerList().get(k).getCustomerSex() + "/" + saleDealBean.getSaleDealCustomerList().get(k).getCustomerAge());
                contentList2.add(saleDealBean.getSaleDealCustomerList().get(k).getCustomerIdNumber());
                contentList2.add(saleDealBean.getSaleDealCustomerList().get(k).getCustomerCity());
                contentList2.add(saleDealBean.getSaleDealCustomerList().get(k).getCustomerSource());
                contentList2.add(saleDealBean.getSaleDealCustomerList().get(k).getCustomerPurchaseWill());
                contentList2.add("");
                contentList2.add(saleDealBean.getBuyerName());
                contentList2.add(saleDealBean.getBuyerPhoneHide());
            }
            textViewLayout2.setData(title2, contentList2, getActivity());
        }
        // Runs last because it reads the saleDealBean field assigned above.
        renderData();
    }

    /**
     * Builds the detail block from the report at index potion instead of the deal itself, with
     * thirty-one entries matching titleOther. There is one distributor block here and no
     * setXunhuanIndex call. getUnit, getCreateBy and getUpdateUserTemporary on the report must be
     * non-null.
     */
    public void initOtherData(ChengJiaoJiLuBean.SaleDealBean saleDealBean, int potion) {
        this.saleDealBean = saleDealBean;
        ChengJiaoJiLuBean.SaleDealBean.Report report = saleDealBean.getReportList().get(potion);
        contentList.add("");
        contentList.add(report.getSn());
        contentList.add(report.getTypeLabel());
        contentList.add(report.getUnit().getName());
        contentList.add(report.getHouseNo());
        contentList.add(report.getDealDate());
        // Concatenating with an empty string turns the area into text, so a null area shows as
        // null.
        contentList.add(report.getArea() + "");
        contentList.add(report.getUnitPrice());
        contentList.add(report.getTotalPrice());
        contentList.add(report.getPayTypeLabel());
        contentList.add(report.getDiscountUnitPrice());
        contentList.add(report.getDiscountTotalPrice());
        contentList.add(report.getSubscription());
        contentList.add(report.getDealPremium());
        contentList.add(report.getPreDealPremium());
        contentList.add("");
        contentList.add(report.getDistributorName());
        contentList.add(report.getDistributorPayPoint());
        contentList.add(report.getDistributorPayTotal());
        contentList.add(report.getDistributorPremium());
        contentList.add(report.getDistriBackPrice());
        contentList.add("");
        contentList.add(report.getCreateBy().getName());
        contentList.add(report.getCreateDate());
        contentList.add(report.getUpdateUserTemporary().getName());
        contentList.add(report.getUpdateDate());
        contentList.add("");
        // Only the exact string 1 shows as yes; any other value, null included, shows as no.
        contentList.add("1".equals(report.getIsDealBill()) ? "是" : "否");
        contentList.add(report.getDealBillDetail());
        contentList.add(report.getDealPhoto());
        contentList.add(report.getOtherPhoto());
        textViewLayout.setData(titleOther, contentList, getActivity());
        if (report.getSaleDealCustomerList().size() > 0) {
            layTitle2.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            for (int k = 0; k < report.getSaleDealCustomerList().size(); k++) {
                contentList2.add("");
                contentList2.add(report.getSaleDealCustomerList().get(k).getCustomerName());
                contentList2.add(report.getSaleDealCustomerList().get(k).getCustomerMobile());
                contentList2.add("");
                contentList2.add(report.getSaleDealCustomerList().get(k).getCustomerSex() + "/" + report.getSaleDealCustomerList().get(k).getCustomerAge());
                contentList2.add(report.getSaleDealCustomerList().get(k).getCustomerIdNumber());
                contentList2.add(report.getSaleDealCustomerList().get(k).getCustomerCity());
                contentList2.add(report.getSaleDealCustomerList().get(k).getCustomerSource());
                contentList2.add(report.getSaleDealCustomerList().get(k).getCustomerPurchaseWill());
                contentList2.add("");
                // The buyer name and phone come from the parent deal, not from the report.
                contentList2.add(saleDealBean.getBuyerName());
                contentList2.add(saleDealBean.getBuyerPhoneHide());
            }
            textViewLayout2.setData(title2, contentList2, getActivity());
        }
        // Uses the same potion, so the split tabs match the report shown above.
        renderData2(potion);
    }

    private void copyArrayToList(String[] array, List<String> list) {
        for (String item : array) {
            list.add(item);
        }
    }

    List<String> contentList = new ArrayList<>();
    List<String> contentList2 = new ArrayList<>();
    List<String> contentList3 = new ArrayList<>();
    /**
     * Each entry labels the value at the same index of contentList; TextViewLayout.FINE_LINE and
     * BOLD_TITLE entries pair with the blank or heading values added in initData.
     */
    String title[] = {TextViewLayout.FINE_LINE,
            "状态",
            "编号",
            "项目名称",
            "房号",
            "成交日期",
            "面积（㎡）",
            "单价（元）",
            "合同总价（元）",
            "付款方式",
            "预计点位",
            "预计收佣（元）",
            "预计折佣（元）",
            "基础点位",
            "基础收佣（元）",
            "追加点位",
            "追加收佣（元）",
            "开发商成交奖金（元）",
            "预计折成交奖金（元）",
            TextViewLayout.FINE_LINE,
            TextViewLayout.BOLD_TITLE + "分销商",
            "分销商结佣点位",
            "分销商结佣金额（元）",
            "分销商奖金（元）",
            "分销商让点金额（元）"
    };
    /**
     * Paired index by index with the thirty-one values added in initOtherData.
     */
    String titleOther[] = {TextViewLayout.FINE_LINE,
            "编号",
            "报告类型",
            "项目名称",
            "房号",
            "成交日期",
            "面积（㎡）",
            "单价（元）",
            "合同总价（元）",
            "付款方式",
            "折扣单价（元）",
            "折扣总价（元）",
            "定金（元）",
            "开发商成交奖金（元）",
            "预计折成交奖金（元）",
            TextViewLayout.FINE_LINE,
            TextViewLayout.BOLD_TITLE + "分销商",
            "分销商结佣点位",
            "分销商结佣金额（元）",
            "分销商奖金（元）",
            "分销商让点金额（元）",
            TextViewLayout.FINE_LINE,
            "录入人员",
            "录入时间",
            "最后编辑人员",
            "最后编辑时间",
            TextViewLayout.FINE_LINE,
            TextViewLayout.BOLD_TITLE + "是否有成交单",
            "成交确认单",
            "成交照片",
            "附件照片",
    };
    /**
     * Paired with the twelve entries that each customer adds to contentList2.
     */
    String title2[] = {TextViewLayout.FINE_LINE,
            "姓名",
            "联系电话",
            "客户类型",
            "性别/年龄",
            "身份证号",
            "来自区域",
            "客户来源",
            "购买意向",
            TextViewLayout.FINE_LINE,
            TextViewLayout.BOLD_TITLE + "实际购房者",
            "联系电话"
    };
    String title3[] = {TextViewLayout.FINE_LINE,
            "放款金额 (元)",
            "放款事项",
            "本单暂存公司余额 (元)",
            "放款时间",
            "放款方式",
            "收款人姓名",
            "收款银行",
            "银行卡号",
            "备注",
            TextViewLayout.FINE_LINE,
            "照片"

    };

    private List<String> titleList = new ArrayList<>();
    private List<String> titleList2 = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields to the view inflated by the base class; every @BindView field is null
        // before this line and after unbind.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife unbind clears the bound view fields, so initData or a click after this point
        // would hit null views.
        unbinder.unbind();
    }
}
