/*
 * Shows the details of one asset application and lets the user withdraw or delete it. The "type"
 * extra read in onLayoutBefore picks one add* method in onLayoutAfter. That method lays out the
 * two SameViewsLayout tables (or, for type "6", a RecyclerView with a header) and sends exactly
 * one view request through the dao. onApiSuccess parses the reply, keeps tasks and dataBean, and
 * calls the matching renderUI* method. That method fills the rows by position and calls
 * renderBottomUI, which uses the status and the "flag" extra to decide which bottom button
 * appears. A tapped button's text goes through handleAction to a confirm dialog and a delete or
 * cancel request; success of either sends a list refresh event and closes the screen.
 */
package com.cyleto.erp.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.base.HeaderAndFooterWrapper;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.AssetsBean;
import com.cyleto.erp.bean.ResultAssetsReturnAcrossCompanyViewBean;
import com.cyleto.erp.bean.ResultAssetsViewBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.holder.CommWaitApprovalAssetsDetailHeaderHolder;
import com.cyleto.erp.holder.ShowPicAndFileHolder;
import com.cyleto.erp.view.CommScheduleDialog;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.SameViewsLayout;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.wrapper.CommWaitApprovalAssetsDetailWrapper;

import java.util.List;

/**
 * 资产申请 -报废申请/退库申请
 * 资产申请 -维修申请
 * 资产申请 -采购申请
 * 资产申请 -调拨申请
 * 资产申请 -跨组织调拨
 */

public class AssetsApplyDetailActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.tvOne)
    TextView tvOne;
    /**
     * Container of the bottom buttons; renderBottomUI makes individual buttons visible and then
     * hands this container to UIUtils.checkChildForShow.
     */
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.tv0)
    TextView tv0;
    @BindView(R.id.tvDelete2)
    TextView tvDelete2;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Upper table. Item names are set in the add* methods and values in the renderUI* methods,
     * matched by position, so both lists must keep the same length and order.
     */
    @BindView(R.id.svL1)
    SameViewsLayout svL1;
    /**
     * Lower asset table, used for types "1", "2" and "5", and for "4" only when the reply carries
     * assets; addRepair never configures it.
     */
    @BindView(R.id.svL2)
    SameViewsLayout svL2;
    @BindView(R.id.line)
    View line;
    /**
     * Holds the attachment section built by ShowPicAndFileHolder; it is made visible only in
     * addRepair and addScrap.
     */
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;
    /**
     * List used only by addCompanyChange, which hides scrollView and shows this instead.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created and registered with this activity in onLayoutBefore, so its replies arrive in
     * onApiSuccess and onApiFailure.
     */
    private BusinessDao dao;
    /**
     * Layout selector from the intent: "1" and "2" share the scrap layout and differ only in the
     * first row title. "3", "4", "5" and "6" each have their own layout, and any other value
     * closes the screen.
     */
    private String type;
    /**
     * Record id sent with every request, including the retries, delete and cancel.
     */
    private String id;
    /**
     * Only the value "0" allows the withdraw button in renderBottomUI; any other value, including
     * null, hides it.
     */
    private String cancelFlag;
    /**
     * Parsed reply data for types "1" to "5", read by the renderUI* methods; type "6" parses into
     * a different bean kept in a local variable.
     */
    private ResultAssetsViewBean.DataBean dataBean;
    /**
     * Progress entries shown by the title's right text. Types "1" to "5" fall back to getTaskList
     * when getTasks is null, so the value can still end up null.
     */
    private List<TaskBean> tasks;
    /**
     * Attachment holder built only by addRepair and addScrap. renderUIRepair and renderUIScrap
     * call it without a null check, which relies on the matching add step having run first.
     */
    private ShowPicAndFileHolder holder;
    /**
     * This field, adapter and wrapper are created only by addCompanyChange and stay null for other
     * types, which is why onApiSuccess checks each one.
     */
    private CommWaitApprovalAssetsDetailHeaderHolder headerHolder;
    private SimpleBaseRecyclerAdapter adapter;
    private HeaderAndFooterWrapper wrapper;


    @Override
    protected int onLayoutId() {
        return R.layout.activity_assets_apply_detail;
    }

    /**
     * Reads the extras and registers the dao before layout. The add* methods in onLayoutAfter send
     * their request at once, so the callback must already be in place.
     */
    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        type = getIntentStr("type");
        id = getIntentStr("itemId");
        cancelFlag = getIntentStr("flag");
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("资产申请详情", true, false)
                .setRightTxt(getResources().getColor(R.color.theme_color), "进度")
                .setRightTxtClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Until a reply has filled tasks, or when the reply has none, tapping the
                        // title's right text only shows a toast.
                        if (tasks != null && tasks.size() > 0) {
                            CommScheduleDialog.getInstance(_activity)
                                    .setListData(tasks)
                                    .show();
                        } else {
                            ToastUtil.showToast("暂无数据");
                        }

                    }
                })
                .setBgColor(Color.WHITE);
        // Each branch builds its layout and sends exactly one view request. The reply is later
        // routed by URL in onApiSuccess, and then by type again to pick the renderer.
        if ("1".equals(type) || "2".equals(type)) {
            addScrap();
        } else if ("3".equals(type)) {
            addRepair();
        } else if ("4".equals(type)) {
            addBuy();
        } else if ("5".equals(type)) {
            addChange();
        } else if ("6".equals(type)) {
            addCompanyChange();
        } else {
            // An unsupported type sends no request; the screen shows a toast and closes.
            ToastUtil.showToast("不支持的类型");
            finish();
        }
    }

    // 异常处理
    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        if ("/m/oa/assetsReturn/auditView".equals(url)
                || "/m/oa/assetsReturn/purchaseView".equals(url)
                || "/m/oa/assetsAllocate/form".equals(url)
                || "/m/oa/assetsReturn/acrossCompanyView".equals(url)) {
            UIUtils.showConfirmDialog(_activity,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The retry repeats the request that failed, using the captured url,
                            // the same id and empty extra arguments.
                            if ("/m/oa/assetsReturn/auditView".equals(url)) {
                                dao.assetsReturnAuditView(id, "", "");
                            } else if ("/m/oa/assetsReturn/purchaseView".equals(url)) {
                                dao.assetsReturnPurchaseView(id, "", "");
                            } else if ("/m/oa/assetsAllocate/form".equals(url)) {
                                dao.assetsAllocateForm(id, "", "");
                            } else {
                                dao.assetsReturnAcrossCompanyView(id, "", "");

                            }
                        }
                    });
        }
    }

    // 成功处理
    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/assetsReturn/auditView".equals(url)
                || "/m/oa/assetsReturn/purchaseView".equals(url)
                || "/m/oa/assetsAllocate/form".equals(url)
                || "/m/oa/assetsReturn/acrossCompanyView".equals(url)) {
            // The cross-company reply has its own bean class and is shown through the RecyclerView
            // header and rows instead of the tables.
            if ("/m/oa/assetsReturn/acrossCompanyView".equals(url)) {
                ResultAssetsReturnAcrossCompanyViewBean resultBean = GsonUtil.toBean(data, ResultAssetsReturnAcrossCompanyViewBean.class);
                if (resultBean != null && resultBean.getData() != null) {
                    ResultAssetsReturnAcrossCompanyViewBean.DataBean dataBean = resultBean.getData();
                    ResultAssetsReturnAcrossCompanyViewBean.AssetsAcrossBean acrossBean = dataBean.getAssetsAcross();
                    tasks = dataBean.getTasks();
                    // A blank bean stands in when the reply has no AssetsAcross part, so bindData
                    // and getStatus below can still run without a null check.
                    if (acrossBean == null) {
                        acrossBean = new ResultAssetsReturnAcrossCompanyViewBean.AssetsAcrossBean();
                    }
                    // These three objects exist only when addCompanyChange ran, which is always
                    // the case for type "6", the only type that sends this request.
                    if (headerHolder != null) {
                        headerHolder.bindData(acrossBean);
                    }
                    if (adapter != null) {
                        adapter.setDataAndRefresh(dataBean.getAssets());
                    }
                    // The RecyclerView is attached to the wrapper, not to the adapter directly, so
                    // the wrapper is notified as well.
                    if (wrapper != null) {
                        wrapper.notifyDataSetChanged();
                    }

                    // Shows the bottom button for the cross-company status through the same rules
                    // as the other types.
                    renderBottomUI(acrossBean.getStatus());
                } else {
                    // A reply with no data offers a retry of the same cross-company request
                    // instead of rendering.
                    UIUtils.showConfirmDialog(_activity,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dao.assetsReturnAcrossCompanyView(id, "", "");
                                }
                            });
                }
            } else {
                // Types "1" to "5" share this bean. The renderer is chosen by type, which matches
                // the URL because "1" to "3" requested auditView, "4" purchaseView and "5"
                // allocateForm.
                ResultAssetsViewBean resultBean = GsonUtil.toBean(data, ResultAssetsViewBean.class);
                if (resultBean != null && resultBean.getData() != null) {
                    dataBean = resultBean.getData();
                    tasks = dataBean.getTasks();
                    if (tasks == null) {
                        tasks = dataBean.getTaskList();
                    }
                    // A type "6" reply never reaches this branch, so only "1" to "5" need a case
                    // here.
                    if ("1".equals(type) || "2".equals(type)) {
                        renderUIScrap();
                    } else if ("3".equals(type)) {
                        renderUIRepair();
                    } else if ("4".equals(type)) {
                        renderUIBuy();
                    } else if ("5".equals(type)) {
                        renderUIChange();
                    }
                } else {
                    // Missing data offers a retry. The last branch covers allocateForm, because
                    // acrossCompanyView was handled in the outer if.
                    UIUtils.showConfirmDialog(_activity,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if ("/m/oa/assetsReturn/auditView".equals(url)) {
                                        dao.assetsReturnAuditView(id, "", "");
                                    } else if ("/m/oa/assetsReturn/purchaseView".equals(url)) {
                                        dao.assetsReturnPurchaseView(id, "", "");
                                    } else {
                                        dao.assetsAllocateForm(id, "", "");
                                    }
                                }
                            });
                }
            }
        } else if ("/m/oa/assetsReturn/delete".equals(url)) {
            // A successful delete shows a toast, sends a refresh event tagged for
            // CommApplyListActivity so the list reloads, and closes this screen.
            ToastUtil.showToast("删除成功");
            RefreshAdapterEvent.getInstance().send(CommApplyListActivity.classTag);
            finish();
        } else if ("/m/oa/assetsReturn/cancel".equals(url)) {
            // A successful withdrawal ends the same way as a delete: toast, list refresh event,
            // then finish.
            ToastUtil.showToast("撤销成功");
            RefreshAdapterEvent.getInstance().send(CommApplyListActivity.classTag);
            finish();
        }
    }


    // 跨组织调拨
    private void addCompanyChange() {
        // Swaps the scrolling tables for the list. The adapter starts with no data and rows of
        // CommWaitApprovalAssetsDetailWrapper, and the header holder's view sits above them. The
        // header must be added before the wrapper is set on the RecyclerView and before the
        // request goes out, because the reply binds into it.
        UIUtils.setVisibility(View.GONE, scrollView);
        UIUtils.setVisibility(View.VISIBLE, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        adapter = new SimpleBaseRecyclerAdapter(_activity, null, CommWaitApprovalAssetsDetailWrapper.class);
        wrapper = new HeaderAndFooterWrapper(adapter);
        headerHolder = new CommWaitApprovalAssetsDetailHeaderHolder(_activity);
        wrapper.addHeaderView(headerHolder.getRoot());
        recyclerView.setAdapter(wrapper);
        dao.assetsReturnAcrossCompanyView(id, "", "");
    }


    // 资产调拨
    private void addChange() {
        // Row 0 of each table is a title row with its own special style. In svL1 its value (the
        // status label) is bold in the theme color; svL2's title row is passed an empty value.
        // svL1 gets 9 names and svL2 gets 23.
        svL1.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(10))
                        .setPaddingTop(TDevice.dpToPixel(10))
                        .setItemNameSize(15)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .setSpecialStyle(0,
                        new SameViewsStyleBean.Builder()
                                .setPaddingBottom(TDevice.dpToPixel(16))
                                .setPaddingTop(TDevice.dpToPixel(16))
                                .setItemMargins(0, 0, 0, TDevice.dpToPixel(6))
                                .setItemBg(R.drawable.base_bg_with_bottom_line_dcdee0)
                                .setItemNameSize(16)
                                .setItemNameColor(0xff253747)
                                .setItemNameIsBOLD(true)
                                .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                                .setItemNamePaddingRight(TDevice.dpToPixel(30))
                                .setItemNameGravity(Gravity.LEFT)
                                .setItemValueSize(16)
                                .setItemValueColor(getResources().getColor(R.color.theme_color))
                                .setItemValueIsBOLD(true)
                                .setItemValueWeight(1)
                                .setItemValueGravity(Gravity.RIGHT)
                                .create()

                )
                .addItemNames("调拨申请", "调拨时间", "发起人", "调拨编号", "资产部门", "资产名称", "资产状态", "接收部门/人", "备注")
                .create();


        svL2.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(10))
                        .setPaddingTop(TDevice.dpToPixel(10))
                        .setItemNameSize(15)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .setSpecialStyle(0, new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(10))
                        .setPaddingTop(TDevice.dpToPixel(20))
                        .setItemNameSize(16)
                        .setItemNameColor(0xff253747)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(16)
                        .setItemValueColor(0xffffffff)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("资产详情", "资产编号", "资产库", "资产类型", "资产名称", "资产型号", "资产属性", "使用人", "资产部门", "采购时间", "采购价格", "资产地点", "在库状态", "预计使用年限", "净残值率", "资产原值", "折旧截止日期", "启用日期", "已使用时间", "本月应计提折旧", "已提折旧", "资产净值", "备注")
                .create();
        // The divider and svL2 are shown at once for this type, before any data arrives, so they
        // display the "-" default until the reply is rendered.
        UIUtils.setVisibility(View.VISIBLE, line, svL2);
        dao.assetsAllocateForm(id, "", "");
    }

    /**
     * Missing assets or allocation parts are replaced by blank beans, so every getter below can be
     * called. The 9 values for svL1 and the 23 for svL2 follow the name order set in addChange.
     */
    private void renderUIChange() {
        AssetsBean assets = dataBean.getAssets();
        ResultAssetsViewBean.AssetsAllocateBean assetsAllocate = dataBean.getAssetsAllocate();
        if (assets == null) {
            assets = new AssetsBean();
        }
        if (assetsAllocate == null) {
            assetsAllocate = new ResultAssetsViewBean.AssetsAllocateBean();
        }

        // The status label fills both the title row and the "资产状态" row, so the status appears
        // twice in this table.
        svL1.setItemValues(
                assetsAllocate.getStatusLabel(),
                StrOperateUtils.handleEmptyData(assetsAllocate.getCreateDate(), "").split(" ")[0],
                assetsAllocate.getCreateBy() == null ? "" : assetsAllocate.getCreateBy().getName(),
                assetsAllocate.getSn(),
                StrOperateUtils.handleEmptyData((assetsAllocate.getOffice() == null ? "" : assetsAllocate.getOffice().getName()), assets.getOffice() == null ? "" : assets.getOffice().getName()),
                assets.getName(),
                assetsAllocate.getStatusLabel(),
                assetsAllocate.getAfterName(),
                assetsAllocate.getRemarks());
        // Row 0 is the section title, so an empty value is passed. The money, year, percent and
        // day fields go through handleValueAndUnit, but net worth is shown unformatted.
        svL2.setItemValues("",
                assets.getSn(),
                assets.getStore() == null ? "" : assets.getStore().getName(),
                assets.getTypeName(),
                assets.getName(),
                assets.getModelNumber(), assets.getAttributesLabel(),
                assets.getUser() == null ? "" : assets.getUser().getName(),
                StrOperateUtils.handleEmptyData(assets.getUser() == null ? "" : assets.getUser().getOfficeName(), assets.getOffice() == null ? "" : assets.getOffice().getFullName()),
                assets.getPurchaseDate(),
                handleValueAndUnit(assets.getPurchasePrice(), "元"),
                assets.getAddrLable(),
                assets.getStatusLabel(),
                handleValueAndUnit(assets.getUseFixedNumber(), "年"),
                handleValueAndUnit(assets.getResidualValue(), "%"),
                handleValueAndUnit(assets.getOriginalCost(), "元"),
                assets.getDepreciationOffDate(),
                assets.getEnableDate(),
                handleValueAndUnit(assets.getUseTime(), "天"),
                handleValueAndUnit(assets.getExpectedDepreciation(), "元"),
                handleValueAndUnit(assets.getDepreciationValue(), "元"),
                assets.getNetWorth(), assets.getRemarks());
        // The bottom buttons follow the allocation's status, not the asset's.
        renderBottomUI(assetsAllocate.getStatus());

    }


    // 资产采购
    private void addBuy() {
        // svL1 gets 6 names and svL2 gets 10. Unlike addChange, the divider and svL2 stay hidden
        // here until renderUIBuy finds assets in the reply.
        svL1.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(10))
                        .setPaddingTop(TDevice.dpToPixel(10))
                        .setItemNameSize(15)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .setSpecialStyle(0,
                        new SameViewsStyleBean.Builder()
                                .setPaddingBottom(TDevice.dpToPixel(16))
                                .setPaddingTop(TDevice.dpToPixel(16))
                                .setItemMargins(0, 0, 0, TDevice.dpToPixel(6))
                                .setItemBg(R.drawable.base_bg_with_bottom_line_dcdee0)
                                .setItemNameSize(16)
                                .setItemNameColor(0xff253747)
                                .setItemNameIsBOLD(true)
                                .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                                .setItemNamePaddingRight(TDevice.dpToPixel(30))
                                .setItemNameGravity(Gravity.LEFT)
                                .setItemValueSize(16)
                                .setItemValueColor(getResources().getColor(R.color.theme_color))
                                .setItemValueIsBOLD(true)
                                .setItemValueWeight(1)
                                .setItemValueGravity(Gravity.RIGHT)
                                .create()

                )
                .addItemNames("采购申请", "申请人", "申请时间", "采购编号", "资产类型", "采购备注")
                .create();
        svL2.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(10))
                        .setPaddingTop(TDevice.dpToPixel(10))
                        .setItemNameSize(15)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .setSpecialStyle(0, new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(10))
                        .setPaddingTop(TDevice.dpToPixel(20))
                        .setItemNameSize(16)
                        .setItemNameColor(0xff253747)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(16)
                        .setItemValueColor(0xffffffff)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("资产清单", "资产编号", "资产库", "资产类型", "资产名称", "型号", "采购时间", "采购价格", "在库状态", "备注")

                .create();
        // Purchase records are fetched from purchaseView, whose reply is rendered by renderUIBuy.
        dao.assetsReturnPurchaseView(id, "", "");
    }

    private void renderUIBuy() {
        AssetsBean assets = dataBean.getAssets();
        ResultAssetsViewBean.PurchaseBean asetsPurchase = dataBean.getAsetsPurchase();
        if (asetsPurchase == null) {
            asetsPurchase = new ResultAssetsViewBean.PurchaseBean();
        }
        // Here the applicant comes before the date, matching addBuy's order "申请人", "申请时间"; the
        // scrap layout uses the opposite order.
        svL1.setItemValues(
                asetsPurchase.getStatusLabel(),
                asetsPurchase.getUser() == null ? "" : asetsPurchase.getUser().getName(),
                StrOperateUtils.handleEmptyData(asetsPurchase.getCreateDate(), "").split(" ")[0],
                asetsPurchase.getSn(),
                asetsPurchase.getTypeName(),
                asetsPurchase.getRemarks());
        if (assets != null) {
            UIUtils.setVisibility(View.VISIBLE, line, svL2);
            // The 10 values match the 10 names in addBuy, with an empty value for the title row
            // and the purchase price formatted as money.
            svL2.setItemValues("",
                    assets.getSn(),
                    assets.getStore() == null ? "" : assets.getStore().getName(),
                    assets.getTypeName(),
                    assets.getName(),
                    assets.getModelNumber(),
                    assets.getPurchaseDate(),
                    handleValueAndUnit(assets.getPurchasePrice(), "元"),
                    assets.getStatusLabel(),
                    assets.getRemarks()
            );
        }
        // The bottom buttons follow the purchase's status.
        renderBottomUI(asetsPurchase.getStatus());

    }

    // 维修申请
    private void addRepair() {
        // The repair layout has only svL1 (10 names) plus the attachment section; svL2 and the
        // divider are never shown for type "3".
        svL1.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(10))
                        .setPaddingTop(TDevice.dpToPixel(10))
                        .setItemNameSize(15)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .setSpecialStyle(0,
                        new SameViewsStyleBean.Builder()
                                .setPaddingBottom(TDevice.dpToPixel(16))
                                .setPaddingTop(TDevice.dpToPixel(16))
                                .setItemMargins(0, 0, 0, TDevice.dpToPixel(6))
                                .setItemBg(R.drawable.base_bg_with_bottom_line_dcdee0)
                                .setItemNameSize(16)
                                .setItemNameColor(0xff253747)
                                .setItemNameIsBOLD(true)
                                .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                                .setItemNamePaddingRight(TDevice.dpToPixel(30))
                                .setItemNameGravity(Gravity.LEFT)
                                .setItemValueSize(16)
                                .setItemValueColor(getResources().getColor(R.color.theme_color))
                                .setItemValueIsBOLD(true)
                                .setItemValueWeight(1)
                                .setItemValueGravity(Gravity.RIGHT)
                                .create()

                )
                .addItemNames("维修申请", "申请人", "申请时间", "资产编号", "资产库", "资产类型", "资产名称", "资产型号", "维护类型", "维修原因")
                .create();
        // Builds the attachment holder inside llPicContent. renderUIRepair later fills it, so this
        // must happen before the request below is answered.
        holder = new ShowPicAndFileHolder(_activity, llPicContent)
                .setTitle("附件")
                .setFocusableInTouchMode(false)
                .requestFocus();
        UIUtils.setVisibility(View.VISIBLE, llPicContent);
        dao.assetsReturnAuditView(id, "", "");
    }

    /**
     * Uses the same reply parts as the scrap view. The asset name comes from the return record,
     * while number, store, type and model come from the asset.
     */
    private void renderUIRepair() {
        AssetsBean assets = dataBean.getAssets();
        ResultAssetsViewBean.AssetsReturnBean assetsReturn = dataBean.getAssetsReturn();
        if (assets == null) {
            assets = new AssetsBean();
        }
        if (assetsReturn == null) {
            assetsReturn = new ResultAssetsViewBean.AssetsReturnBean();
        }

        // The 10 values follow addRepair's order, with the applicant before the date.
        svL1.setItemValues(assetsReturn.getStatusLabel(),
                assetsReturn.getUser() == null ? "" : assetsReturn.getUser().getName(),
                StrOperateUtils.handleEmptyData(assetsReturn.getCreateDate(), "").split(" ")[0],
                assets.getSn(),
                assets.getStore() == null ? "" : assets.getStore().getName(),
                assets.getTypeName(),
                assetsReturn.getAssetsName(),
                assets.getModelNumber(),
                assetsReturn.getTypeLabel(),
                assetsReturn.getRemarks());
        // holder was created in addRepair; this call depends on that step having run for this
        // type.
        holder.setPicAndFile(assetsReturn.getAttachedPath());
        // The bottom buttons follow the return record's status.
        renderBottomUI(assetsReturn.getStatus());

    }

    /**
     * Shared by types "1" and "2". Only the first row title differs: "报废申请" for "1", "退库申请"
     * otherwise. svL1 gets 9 names, with the date before the applicant, and svL2 gets the 23-row
     * asset table.
     */
    private void addScrap() {
        svL1.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(10))
                        .setPaddingTop(TDevice.dpToPixel(10))
                        .setItemNameSize(15)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .setSpecialStyle(0,
                        new SameViewsStyleBean.Builder()
                                .setPaddingBottom(TDevice.dpToPixel(16))
                                .setPaddingTop(TDevice.dpToPixel(16))
                                .setItemMargins(0, 0, 0, TDevice.dpToPixel(6))
                                .setItemBg(R.drawable.base_bg_with_bottom_line_dcdee0)
                                .setItemNameSize(16)
                                .setItemNameColor(0xff253747)
                                .setItemNameIsBOLD(true)
                                .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                                .setItemNamePaddingRight(TDevice.dpToPixel(30))
                                .setItemNameGravity(Gravity.LEFT)
                                .setItemValueSize(16)
                                .setItemValueColor(getResources().getColor(R.color.theme_color))
                                .setItemValueIsBOLD(true)
                                .setItemValueWeight(1)
                                .setItemValueGravity(Gravity.RIGHT)
                                .create()

                )
                .addItemNames("1".equals(type) ? "报废申请" : "退库申请", "申请时间", "申请人", "资产编号", "资产库", "资产类型", "资产名称", "维修类型", "维修原因")
                .create();
        // The attachment holder must exist before the auditView reply arrives, because
        // renderUIScrap calls it without a null check.
        holder = new ShowPicAndFileHolder(_activity, llPicContent)
                .setTitle("附件")
                .setFocusableInTouchMode(false)
                .requestFocus();
        svL2.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(10))
                        .setPaddingTop(TDevice.dpToPixel(10))
                        .setItemNameSize(15)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .setSpecialStyle(0, new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(10))
                        .setPaddingTop(TDevice.dpToPixel(20))
                        .setItemNameSize(16)
                        .setItemNameColor(0xff253747)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(16)
                        .setItemValueColor(0xffffffff)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())

                .addItemNames("资产详情", "资产编号", "资产库", "资产类型", "资产名称", "资产型号", "资产属性", "使用人", "资产部门", "采购时间", "采购价格", "资产地点", "在库状态", "预计使用年限", "净残值率", "资产原值", "折旧截止日期", "启用日期", "已使用时间", "本月应计提折旧", "已提折旧", "资产净值", "备注")
                .create();
        // The attachments, divider and asset table are all shown before the data arrives, and the
        // request goes out last.
        UIUtils.setVisibility(View.VISIBLE, llPicContent, line, svL2);
        dao.assetsReturnAuditView(id, "", "");
    }

    /**
     * Blank beans stand in for a missing asset or return record. The 9 svL1 values follow
     * addScrap's date-then-applicant order, and the 23 svL2 values match the asset table names.
     */
    private void renderUIScrap() {
        AssetsBean assets = dataBean.getAssets();
        ResultAssetsViewBean.AssetsReturnBean assetsReturn = dataBean.getAssetsReturn();
        if (assets == null) {
            assets = new AssetsBean();
        }
        if (assetsReturn == null) {
            assetsReturn = new ResultAssetsViewBean.AssetsReturnBean();
        }

        svL1.setItemValues(assetsReturn.getStatusLabel(),
                StrOperateUtils.handleEmptyData(assetsReturn.getCreateDate(), "").split(" ")[0],
                assetsReturn.getUser() == null ? "" : assetsReturn.getUser().getName(),
                assets.getSn(),
                assets.getStore() == null ? "" : assets.getStore().getName(),
                assets.getTypeName(),
                assetsReturn.getAssetsName(),
                assetsReturn.getTypeLabel(),
                assetsReturn.getRemarks());
        // Fills the attachment section created in addScrap from the return record's attached path.
        holder.setPicAndFile(assetsReturn.getAttachedPath());
        svL2.setItemValues("",
                assets.getSn(),
                assets.getStore() == null ? "" : assets.getStore().getName(),
                assets.getTypeName(),
                assets.getName(),
                assets.getModelNumber(), assets.getAttributesLabel(),
                assets.getUser() == null ? "" : assets.getUser().getName(),
                StrOperateUtils.handleEmptyData(assets.getUser() == null ? "" : assets.getUser().getOfficeName(), assets.getOffice() == null ? "" : assets.getOffice().getFullName()),
                assets.getPurchaseDate(),
                handleValueAndUnit(assets.getPurchasePrice(), "元"),
                assets.getAddrLable(),
                assets.getStatusLabel(),
                handleValueAndUnit(assets.getUseFixedNumber(), "年"),
                handleValueAndUnit(assets.getResidualValue(), "%"),
                handleValueAndUnit(assets.getOriginalCost(), "元"),
                assets.getDepreciationOffDate(),
                assets.getEnableDate(),
                handleValueAndUnit(assets.getUseTime(), "天"),
                handleValueAndUnit(assets.getExpectedDepreciation(), "元"),
                handleValueAndUnit(assets.getDepreciationValue(), "元"),
                assets.getNetWorth(), assets.getRemarks());
        // The bottom buttons follow the return record's status.
        renderBottomUI(assetsReturn.getStatus());
    }


    /**
     * Withdraw ("撤回") appears for the four pending statuses, and only when cancelFlag is "0".
     * Delete ("删除") appears for the two cancelled statuses, spelled as they stand. For example,
     * "wait_apply" with flag "1" shows neither button. Nothing is ever hidden here, and each
     * button's text is the action that handleAction will match.
     */
    private void renderBottomUI(String status) {
        if (("diy_first".equals(status) || "wait_administration_audit".equals(status) || "wait_administration_receive".equals(status) || "wait_apply".equals(status)) && "0".equals(cancelFlag)) {
            UIUtils.setVisibility(View.VISIBLE, tvOne);
            tvOne.setText("撤回");
        } else if ("cencel_apply".equals(status) || "oa_status_cancel".equals(status)) {
            UIUtils.setVisibility(View.VISIBLE, tvDelete2);
            tvDelete2.setText("删除");
        }
        // Runs after the button visibility is settled, so UIUtils.checkChildForShow sees the final
        // state of llBottom's children.
        UIUtils.checkChildForShow(llBottom);

    }

    /**
     * Empty input gives an empty string whatever the unit. For "元" the number first goes through
     * TvUtils.numberStrHandle before the unit is appended; any other unit is appended directly, so
     * ("5", "年") gives "5年" and ("3", "%") gives "3%".
     */
    private String handleValueAndUnit(String str, String unit) {
        if (TextUtils.isEmpty(str)) {
            return "";
        } else {
            return "元".equals(unit) ? TvUtils.numberStrHandle(str).concat(unit) : str.concat(StrOperateUtils.handleEmptyData(unit, ""));
        }
    }



    /**
     * All four buttons share one path. The action is taken from the button's visible trimmed text,
     * so the labels set in renderBottomUI must match the case strings in handleAction exactly.
     */
    @Override
    @OnClick({R.id.tv0, R.id.tvDelete, R.id.tvOne, R.id.tvDelete2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv0:
            case R.id.tvDelete:
            case R.id.tvOne:
            case R.id.tvDelete2:
                String text = ((TextView) v).getText().toString().trim();
                handleAction(text);
                break;


        }
    }

    /**
     * Text other than "删除" or "撤回" does nothing. The prompt is built from the action, so "删除" asks
     * "确定删除申请？". Confirming sends delete (id, type) or cancel (id, empty, type), and the reply is
     * handled by the matching branch of onApiSuccess.
     */
    private void handleAction(String action) {
        switch (action) {
            case "删除":
            case "撤回":
                new ConfirmDialog(_activity)
                        .render("确定".concat(action).concat("申请？"), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The captured action string decides the request, because the
                                // dialog's own click view does not carry the button text.
                                if ("删除".equals(action)) {
                                    dao.assetsReturnDelete(id, type);
                                } else {
                                    dao.assetsReturnCancel(id, "", type);
                                }
                            }
                        })
                        .show();
                break;
        }
    }
}
