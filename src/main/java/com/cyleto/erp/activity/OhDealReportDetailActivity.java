/*
 * Shows one sale deal report read-only. Before the layout it creates the BusinessDao, registers
 * this activity with it and reads the type and status extras. After the layout it configures every
 * labelled section and image holder, and only then requests the report by the itemId extra. The
 * reply reaches onApiSuccess, which parses it and hands the report and its three lists to render,
 * where dealType and dealStatus decide which rows are hidden. render also copies the
 * exchange-house and modification lists into fields, and the two "show more" taps later open those
 * as full lists.
 */
package com.cyleto.erp.activity;

import android.graphics.Color;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.AllocationModelsBean;
import com.cyleto.erp.bean.OhDealReportDetailBean;
import com.cyleto.erp.bean.SaleDealCustomerBean;
import com.cyleto.erp.bean.SaleDealDistributorBean;
import com.cyleto.erp.bean.SaleRolesBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.holder.RecyclerViewShowImgHolder;
import com.cyleto.erp.holder.ViewOhCommissionSplitHolder;
import com.cyleto.erp.inter.OhSaleDealReportStatus;
import com.cyleto.erp.inter.OhSaleDealReportType;
import com.cyleto.erp.view.SameViewsLayout;
import com.cyleto.erp.view.TitleView;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 成交报告查看
 */
public class OhDealReportDetailActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.svL1)
    SameViewsLayout svL1;
    @BindView(R.id.svL2)
    SameViewsLayout svL2;
    @BindView(R.id.svL3)
    SameViewsLayout svL3;
    @BindView(R.id.tvHasDealOrder)
    TextView tvHasDealOrder;
    @BindView(R.id.flDealPhotoPic)
    FrameLayout flDealPhotoPic;
    @BindView(R.id.flDealBillDetailPic)
    FrameLayout flDealBillDetailPic;
    @BindView(R.id.flOtherPhotoPic)
    FrameLayout flOtherPhotoPic;
    @BindView(R.id.svL4)
    SameViewsLayout svL4;
    @BindView(R.id.svL5)
    SameViewsLayout svL5;
    @BindView(R.id.flCommission)
    FrameLayout flCommission;
    @BindView(R.id.tvShowMoreChangeHouseRecord)
    TextView tvShowMoreChangeHouseRecord;
    @BindView(R.id.svL6)
    SameViewsLayout svL6;
    @BindView(R.id.flOtherPic)
    FrameLayout flOtherPic;
    @BindView(R.id.svL7)
    SameViewsLayout svL7;
    @BindView(R.id.tvShowMoreChangeRecord)
    TextView tvShowMoreChangeRecord;
    @BindView(R.id.svL8)
    SameViewsLayout svL8;

    /**
     * Full exchange-house history from the last rendered response; it stays empty until render
     * copies into it, and onClick checks it before opening the list screen.
     */
    private ArrayList<OhDealReportDetailBean.ExChangeHouse> exchangeHousesList = new ArrayList<>();
    /**
     * Full modification history, filled by render the same way and read by the second "show more"
     * tap.
     */
    private ArrayList<OhDealReportDetailBean.ChangeCreateUserRecordBean> modifyPage = new ArrayList<>();

    private RecyclerViewShowImgHolder dealPhotoPic, dealBillDetailPic, otherPhotoPic, otherPic;//成交照片、成交确认单、附件照片、附件
    private ViewOhCommissionSplitHolder splitHolder;//佣金分成对应VM

    private BusinessDao dao;
    /**
     * Taken from the launching intent, not from the response; render compares it with
     * OhSaleDealReportType constants to decide which distributor rows to hide.
     */
    private String dealType;//成交类型
    /**
     * Also from the intent; render compares it with OhSaleDealReportStatus constants to pick which
     * reason rows stay visible.
     */
    private String dealStatus;//成交状态

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Created here, before onLayoutAfter sends the detail request through it.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);

        // Both extras are read before the request is sent, so they are set by the time render
        // runs.
        dealType = getIntentStr("type");//成交类型
        dealStatus = getIntentStr("status");//成交状态
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_oh_deal_report_report;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        setStatusBar(R.color.blue);
        titleView.setTitle("成交报告查看", Color.WHITE).setIvLeft(R.mipmap.back_white, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }).setBgRes(R.mipmap.tab_lan);

        // Item names fix the positions: index 0 is the return reason and 1 the rejection reason.
        // render's setVisibility and setItemValues address items by these same positions, so the
        // order here and there must stay in step. setSpecialStyle(1, ...) restyles only the
        // rejection-reason row.
        svL1.setDefaultValue("-")
                .addItemNames("退回理由：", "驳回理由：",
                        "档案编号：", "状态：",
                        "报告类型：", "部门：",
                        "项目名称/房号：", "面积：",
                        "成交日期：")
                .setSpecialStyle(1, new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(5))
                        .setItemValueColor(0xFF3093FE)
                        .create())
                .create();

        // Nine money and payment rows; render fills them in this order, passing most values
        // through TvUtils.numberStrHandle.
        svL2.setDefaultValue("-")
                .addItemNames("合同单价：", "合同总价：",
                        "付款方式：", "预计折佣：",
                        "折扣单价：", "折扣总价：",
                        "成交奖金：", "预计折成交奖：",
                        "定金：")
                .create();

        // Eleven rows, indices 0 to 10. render hides some of them by index depending on dealType,
        // so inserting a name here shifts every hidden index.
        svL3.setDefaultValue("-")
                .addItemNames("分销商名称：", "分销商编码：",
                        "分销商结佣点位：", "分销商结佣金额：",
                        "分销商奖金：", "分销商结佣日期：",
                        "分销带看人：", "分销带看人电话：",
                        "分销商让点金额：", "合同付款日期：",
                        "备注：")
                .create();

        // The image holders share the same title styling; their titles and images are supplied
        // later by showImage in render.
        dealPhotoPic = new RecyclerViewShowImgHolder(_activity, flDealPhotoPic).setTextColor(0xFF444444).setTitlePadding(0, 0, 0, TDevice.dpToPixel(5)).setTextSize(15);
        dealBillDetailPic = new RecyclerViewShowImgHolder(_activity, flDealBillDetailPic).setTextColor(0xFF444444).setTitlePadding(0, 0, 0, TDevice.dpToPixel(5)).setTextSize(15);
        otherPhotoPic = new RecyclerViewShowImgHolder(_activity, flOtherPhotoPic).setTextColor(0xFF444444).setTitlePadding(0, 0, 0, TDevice.dpToPixel(5)).setTextSize(15);

        svL4.setDefaultValue("-")
                .addItemNames("姓名：", "客户类型：",
                        "客户来源：", "联系电话：",
                        "性别/年龄：", "身份证号：",
                        "来自地区：", "购买意向：")
                .create();

        svL5.setDefaultValue("-").addItemNames("姓名：", "手机号：").create();

        // Filled in render with allocation models whose role names have already been resolved.
        splitHolder = new ViewOhCommissionSplitHolder(_activity, flCommission);

        svL6.setDefaultValue("-").addItemNames("换房前：", "换房后：", "换房备注：").create();
        svL7.setDefaultValue("-").addItemNames("操作人：", "操作时间：").create();
        svL8.setDefaultValue("-").addItemNames("变更详情：", "操作人：", "操作时间：").create();
        otherPic = new RecyclerViewShowImgHolder(_activity, flOtherPic).setTextColor(0xFF444444).setTitlePadding(0, 0, 0, TDevice.dpToPixel(5)).setTextSize(15);

        // Sent last, after every section and holder exists, because render writes into all of
        // them.
        dao.saleDealReportView(getIntentStr("itemId") ,"","");//查看详情接口
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Only the detail endpoint is handled here; replies for any other url pass through
        // untouched.
        if ("/m/oa/saleDealReport/view".equals(url)) {//查看详情接口
            OhDealReportDetailBean reportDetailBean = GsonUtil.toBean(data, OhDealReportDetailBean.class);
            // If parsing yields null, or the data or report object is missing, nothing is rendered
            // and the layout stays as configured.
            if (reportDetailBean != null && reportDetailBean.getData() != null && reportDetailBean.getData().getSaleDealReport() != null) {

                render(reportDetailBean.getData().getSaleDealReport() , reportDetailBean.getData().getExchangeHousesList() , reportDetailBean.getData().getModifyPage() , reportDetailBean.getData().getSaleRoles());
            }
        }
    }

    /*渲染数据*/
    private void render(OhDealReportDetailBean.SaleDealReportBean saleDealReport
            , List<OhDealReportDetailBean.ExChangeHouse> exchangeHousesList
            , List<OhDealReportDetailBean.ChangeCreateUserRecordBean> modifyPage
            , List<SaleRolesBean> saleRoles) {
        //-------------svl1-------------
        String projectName = TextUtils.isEmpty(saleDealReport.getFullName()) ? "" : saleDealReport.getFullName();
        // 根据成交状态隐藏退回理由、驳回理由
        if (OhSaleDealReportStatus.refuse.equals(dealStatus)) {
            // For the refuse status only item 0 (return reason) is hidden, so the rejection reason
            // stays visible. For isReturn only item 1 is hidden. Any other status, including null,
            // hides both.
            svL1.setVisibility(View.GONE, 0);
        } else if (OhSaleDealReportStatus.isReturn.equals(dealStatus)) {
            svL1.setVisibility(View.GONE, 1);
        } else {
            svL1.setVisibility(View.GONE, 0, 1);
        }

        // Values must follow the nine item names in order. A null office yields an empty string
        // instead of a call on null, and the deal date is formatted with DateUtil.yyyyMMddHHmm.
        svL1.setItemValues(
                saleDealReport.getReturnNote(),//退回理由
                saleDealReport.getRefuseNote(),//驳回理由
                saleDealReport.getSn(),//
                saleDealReport.getStatusLabel(),//
                saleDealReport.getTypeLabel(),//
                saleDealReport.getOffice() == null ? "" : saleDealReport.getOffice().getFullName(),//记录对应机构
                projectName,//
                saleDealReport.getArea(),//
                DateUtil.millisToString(saleDealReport.getDealDate(), DateUtil.yyyyMMddHHmm)//
        );

        //-------------svl2-------------
        svL2.setItemValues(
                TvUtils.numberStrHandle(saleDealReport.getUnitPrice(), true),//
                TvUtils.numberStrHandle(saleDealReport.getTotalPrice(), true),//
                saleDealReport.getPayTypeLabel(),//
                TvUtils.numberStrHandle(saleDealReport.getDiscountMoney(), true),//
                TvUtils.numberStrHandle(saleDealReport.getDiscountUnitPrice(), true),//
                TvUtils.numberStrHandle(saleDealReport.getDiscountTotalPrice(), true),//
                TvUtils.numberStrHandle(saleDealReport.getDealPremium(), true),//
                TvUtils.numberStrHandle(saleDealReport.getPreDealPremium(), true),//
                TvUtils.numberStrHandle(saleDealReport.getSubscription(), true)//
        );

        //-------------svl3-------------
        /*根据类型，分销无信息显示-*/
        SaleDealDistributorBean distributorBean;
        // Only the first distributor is shown. A null or empty list falls back to a blank bean, so
        // the getters below can be called without null checks.
        if (saleDealReport.getSaleDealDistributorList() != null && saleDealReport.getSaleDealDistributorList().size() != 0) {
            distributorBean = saleDealReport.getSaleDealDistributorList().get(0);
        } else {
            distributorBean = new SaleDealDistributorBean();
        }

        // These six types hide the pay point, pay amount and price-back rows (indices 2, 3 and 8).
        // type4 hides only index 8, type10 hides all eleven, and any other type hides none.
        if (OhSaleDealReportType.type2.equals(dealType) || OhSaleDealReportType.type3.equals(dealType) || OhSaleDealReportType.type9.equals(dealType) || OhSaleDealReportType.type6.equals(dealType) || OhSaleDealReportType.type7.equals(dealType) || OhSaleDealReportType.type8.equals(dealType)) {
            svL3.setVisibility(View.GONE,//
                    2,//分销商结佣点位
                    3,//分销商结佣金额
                    8//分销商让点金额
            );
        } else if (OhSaleDealReportType.type4.equals(dealType)) {
            svL3.setVisibility(View.GONE,//
                    8//分销商让点金额
            );
        }else if(OhSaleDealReportType.type10.equals(dealType)){
            svL3.setVisibility(View.GONE,//全部隐藏
                    0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10
            );
        }

        // Example for the code row: code "A01" with company simple name "A01" shows "-"; with
        // simple name "B02", or with no company entity, it shows "A01"; an empty code shows "-".
        // The three money rows pass "-" as the numberStrHandle fallback, and the contract pay date
        // is formatted as yyyy-MM-dd.
        svL3.setItemValues(
                distributorBean.getDistributorName(),//分销商名称
                TextUtils.isEmpty(distributorBean.getDistributorCode()) ? "-" : (saleDealReport.getCompanyEntity() == null || !distributorBean.getDistributorCode().equals(saleDealReport.getCompanyEntity().getSimpleName()) ? distributorBean.getDistributorCode() : "-"),//分销商编码，与公司简称相同时显示-
                distributorBean.getDistributorPayPoint(),//分销商结佣点位
                TvUtils.numberStrHandle(distributorBean.getDistributorPayMoney(), "-", true),//分销商结佣金额
                TvUtils.numberStrHandle(distributorBean.getDistributorPremium(), "-", true),//分销商奖金
                distributorBean.getDistributorPayDate(),//分销商结佣日期
                distributorBean.getDistributorSeeingPeople(),//分销带看人
                distributorBean.getDistributorPhone(),//分销带看人电话
                TvUtils.numberStrHandle(distributorBean.getDistriBackPrice(), "-", true),//分销商让点金额
                DateUtil.millisToString(distributorBean.getPayToalDate(), "yyyy-MM-dd"),//合同付款日期
                saleDealReport.getRemarks()//备注
        );

        //-------------照片-------------
        if ("1".equals(saleDealReport.getIsDealBill())) {
            // Only the string "1" counts as having a confirmation bill. Any other value, null
            // included, shows 否 and puts the same dealBillDetail images under the explanation
            // title instead.
            tvHasDealOrder.setText("是");
            dealBillDetailPic.showImage("成交确认单", saleDealReport.getDealBillDetail());
        } else {
            tvHasDealOrder.setText("否");
            dealBillDetailPic.showImage("成交确认单情况说明", saleDealReport.getDealBillDetail());
        }
        //成交照片
        dealPhotoPic.showImage("成交照片", saleDealReport.getDealPhoto());
        //附件照片
        otherPhotoPic.showImage("附件照片", saleDealReport.getOtherPhoto());

        //-------------svl4客户信息-------------
        SaleDealCustomerBean customerBean;//客户信息，取第一条数据展示
        // Only the first customer is shown, with a blank bean when the list is null or empty.
        if (saleDealReport.getSaleDealCustomerList() != null && saleDealReport.getSaleDealCustomerList().size() != 0) {
            customerBean = saleDealReport.getSaleDealCustomerList().get(0);
        } else {
            customerBean = new SaleDealCustomerBean();
        }

        String sex = "";
        // Only "1" maps to 男; every other value, including null, maps to 女. The age goes through
        // handleEmptyData with "-" as its fallback and is joined as sex/age.
        if ("1".equals(customerBean.getCustomerSex())) {
            sex = "男";
        } else {
            sex = "女";
        }
        String age = UIUtils.handleEmptyData(customerBean.getCustomerAge(), "-");
        svL4.setItemValues(
                customerBean.getCustomerName(),//姓名
                saleDealReport.getCustomerTypeLabel(),//客户类型
                customerBean.getCustomerSourceLabel(),//客户来源
                customerBean.getCustomerMobile(),//联系电话

                sex.concat("/").concat(age),//性别/年龄
                customerBean.getCustomerIdNumber(),//身份证号
                customerBean.getCustomerCity(),//来自地区
                customerBean.getCustomerPurchaseWill()//购买意向
        );

        //-------------svl5-------------
        svL5.setItemValues(saleDealReport.getBuyerName(), saleDealReport.getBuyerPhone());

        //将成员角色换成对应的角色名称
        if (saleRoles != null) {
            // Indexes roles by id so each allocation model's role resolves in one lookup; a
            // repeated id keeps the last role put. The alias wins when non-empty, otherwise the
            // plain name is used. Models with an unknown role keep their roleName, and a null
            // saleRoles changes no names.
            ArrayMap<String, SaleRolesBean> map = new ArrayMap<>();
            for (SaleRolesBean saleRole : saleRoles) {
                map.put(saleRole.getId(), saleRole);
            }
            if (saleDealReport.getAllocationModels() != null) {
                for (AllocationModelsBean modelsBean : saleDealReport.getAllocationModels()) {
                    SaleRolesBean bean = map.get(modelsBean.getRole());
                    if (bean != null) {
                        modelsBean.setRoleName(TextUtils.isEmpty(bean.getAliasName()) ? bean.getName() : bean.getAliasName());
                    }
                }
            }
        }
        // Called even when saleRoles or the model list is null, so the holder gets the list as it
        // stands.
        splitHolder.setReView(saleDealReport.getAllocationModels());

        //-------------svl6换房记录-------------
        if (exchangeHousesList != null && exchangeHousesList.size() > 0) {
            // Copied into the field so onClick can open the full history, while this screen shows
            // only the first record.
            this.exchangeHousesList.addAll(exchangeHousesList);
        }
        OhDealReportDetailBean.ExChangeHouse changeHouse;
        // A null or empty list falls back to a blank record, so svL6, svL7 and the attachment
        // holder are filled without null checks.
        if (exchangeHousesList != null && exchangeHousesList.size() != 0) {
            changeHouse = exchangeHousesList.get(0);
        } else {
            changeHouse = new OhDealReportDetailBean.ExChangeHouse();
        }
        svL6.setItemValues(
                changeHouse.getOldHouseNo(),//换房前
                changeHouse.getHouseNo(),//换房后
                changeHouse.getRemarks()//换房备注
        );
        // Shows only the attachments of the displayed first exchange record.
        otherPic.showImage("附件", changeHouse.getEnclosure());

        //-------------svl7换房操作记录-------------
        svL7.setItemValues(changeHouse.getCreateBy() == null ? "" : changeHouse.getCreateBy().getName(),//操作人
                DateUtil.millisToString(changeHouse.getCreateDate(), "yyyy-MM-dd HH:mm:ss"));//操作时间

        //-------------svl8变更记录-------------
        if (modifyPage != null && modifyPage.size() > 0) {
            // Same pattern as the exchange list: the field keeps every record for the more-records
            // screen, and svL8 shows the first one.
            this.modifyPage.addAll(modifyPage);
        }
        OhDealReportDetailBean.ChangeCreateUserRecordBean recordBean;
        if (modifyPage != null && modifyPage.size() != 0) {
            recordBean = modifyPage.get(0);
        } else {
            recordBean = new OhDealReportDetailBean.ChangeCreateUserRecordBean();
        }
        // The operation time is passed straight from getCreateDate without DateUtil formatting,
        // unlike the exchange time in svL7.
        svL8.setItemValues(recordBean.getDetailValue(),//变更详情
                recordBean.getCreateBy() == null ? "" : recordBean.getCreateBy().getName(),//操作人
                recordBean.getCreateDate());//操作时间
    }

    @Override
    @OnClick({R.id.tvShowMoreChangeHouseRecord, R.id.tvShowMoreChangeRecord})
    public void onClick(View view) {
        switch (view.getId()) {

            //更多换房记录
            case R.id.tvShowMoreChangeHouseRecord:
                // The list stays empty until a response has been rendered, so a tap before then
                // only shows the toast.
                if (exchangeHousesList.size() == 0) {
                    ToastUtil.showToast("没有更多的换房记录");
                    return;
                }
                UIHelper.showMoreChangeHouseRecord(_activity, exchangeHousesList);
                break;

            //变更更多
            case R.id.tvShowMoreChangeRecord:
                // Same guard for the modification history.
                if (modifyPage.size() == 0) {
                    ToastUtil.showToast("没有更多的变更记录");
                    return;
                }
                UIHelper.showMoreChangeRecord(_activity, modifyPage);
                break;
        }
    }
}
