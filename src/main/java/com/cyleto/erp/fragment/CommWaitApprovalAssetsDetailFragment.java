/*
 * Loads and shows one pending asset-approval task, then submits the user's agree or reject
 * decision with a remark. onLayoutBefore reads the bundle from the intent and prepares the
 * request. onLayoutAfter calls requestData, which picks one of four view requests by process
 * definition key. onApiSuccess parses each response by URL and fills one of two layouts: the two
 * SameViewsLayout blocks with an optional attachment section, or a RecyclerView with a header.
 * actionAgree and actionReject open an InputDialog whose confirmation returns through
 * onInputConfirm, which sets the flag and comment and posts the request. bundleBean, dataBean,
 * taskBeans, assetsId and assetsType carry the loaded state that the agree, schedule and submit
 * steps read later.
 */
package com.cyleto.erp.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.CommWaitApprovalListActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.HeaderAndFooterWrapper;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.AssetsBean;
import com.cyleto.erp.bean.RequestApprovalBean;
import com.cyleto.erp.bean.ResultAssetsReturnAcrossCompanyViewBean;
import com.cyleto.erp.bean.ResultAssetsViewBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.holder.CommWaitApprovalAssetsDetailHeaderHolder;
import com.cyleto.erp.holder.ShowPicAndFileHolder;
import com.cyleto.erp.inter.OnReturnDataListener;
import com.cyleto.erp.view.CommScheduleDialog;
import com.cyleto.erp.view.InputDialog;
import com.cyleto.erp.view.SameViewsLayout;
import com.cyleto.erp.wrapper.CommWaitApprovalAssetsDetailWrapper;

import java.util.List;

/**
 * 【待办、资产】：采购、调拨、报废、退库、维修任务的视图、审批、【附件】
 */

public class CommWaitApprovalAssetsDetailFragment extends BaseApprovalFragment implements InputDialog.OnInputConfirmListener {

    /**
     * Holds the form-style blocks; it is hidden in favour of recyclerView once a cross-company
     * allocation view loads.
     */
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Upper label/value block. Row 0 is the styled heading whose value is the coloured approval
     * state from getStatusLabel.
     */
    @BindView(R.id.svL1)
    SameViewsLayout svL1;
    @BindView(R.id.line)
    View line;
    /**
     * Lower asset-detail block, shown together with the divider view line; the purchase fill hides
     * both when the response has no assets.
     */
    @BindView(R.id.svL2)
    SameViewsLayout svL2;
    /**
     * Used only by the cross-company allocation view, where it lists the returned assets below a
     * header.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Parent of the attachment section built by ShowPicAndFileHolder; only the scrap/return and
     * repair fills make it visible.
     */
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;

    /**
     * Issues every load and submit request. This fragment registers itself as the DAO's callback,
     * so results come back to onApiSuccess and onApiFailure keyed by URL.
     */
    private BusinessDao dao;

    /**
     * Created only by addScrapAndSetData and addRepairAndSetData, and null for the other views.
     */
    private ShowPicAndFileHolder holder;

    /**
     * Comes from the launching intent. It is read for ids and keys, and onApiSuccess writes
     * realCompanyId, assetsId, assetsType and assetsRefundMoney back into it; actionAgree and the
     * refund screen then read those values.
     */
    private ViewCommWaitApprovalBundleBean bundleBean;
    /**
     * Approval payload built once and reused for every submit, so each confirmation overwrites its
     * flag and comment.
     */
    private RequestApprovalBean requestBean;
    /**
     * Assigned only from non-cross-company responses. Every fill method except
     * addCompanyChangeAndSetData reads this field, so those methods may run only after
     * onApiSuccess sets it.
     */
    private ResultAssetsViewBean.DataBean dataBean;
    /**
     * Progress entries for onShowSchedule; null until a view response arrives.
     */
    private List<TaskBean> taskBeans;

    /**
     * Assigned only in the scrap/return/repair branch of onApiSuccess and sent by onInputConfirm.
     * For the purchase and allocation-form keys they are still null when the request is submitted.
     */
    private String assetsId, assetsType;

    /**
     * Dialog hint built lazily on the first agree or reject and reused by later dialogs.
     */
    private SpannableString inputHintSpannableString;

    /**
     * Stores the listener that onApiSuccess notifies with realCompanyId after each successful view
     * load.
     */
    @Override
    public void setOnReturnDataListener(OnReturnDataListener listener) {
        onReturnDataListener = listener;
    }

    /**
     * Prepares the DAO and the approval request from the intent bundle before layout.
     */
    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        // Without this registration neither onApiSuccess nor onApiFailure would receive this
        // fragment's responses.
        dao.addApiCallBack(this);

        // Precondition: the intent must carry the bundle under the key "serializableExtra". If it
        // is absent, bundleBean is null and the next lines throw a NullPointerException.
        bundleBean = (ViewCommWaitApprovalBundleBean) _activity.getIntent().getSerializableExtra("serializableExtra");
        requestBean = RequestApprovalBean.create();
        requestBean.setId(bundleBean.getViewId());
        // Task id and process instance id go into the nested act object, and the instance id is
        // also set on the top level, so both levels carry the same instance id.
        requestBean.getAct().setTaskId(bundleBean.getActTaskId());
        requestBean.getAct().setProcInsId(bundleBean.getProcessInstanceId());
        requestBean.setProcessInstanceId(bundleBean.getProcessInstanceId());
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_comm_wait_approval_assets_detail;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Starts the single view request chosen by the process definition key; nothing is filled
        // in until its response arrives.
        requestData(bundleBean.getActProcDefKey());
    }

    /**
     * Chooses exactly one of four DAO view calls, each passing the same view id, task id and
     * process instance id. Any key other than the three named ones goes to the audit view, and so
     * does a null key, because equals on a literal returns false for null. Every load-failure
     * dialog uses this method as its retry action.
     */
    private void requestData(String procDefKey) {
        String viewId = bundleBean.getViewId();
        String actTaskId = bundleBean.getActTaskId();
        String processInstanceId = bundleBean.getProcessInstanceId();
        if ("oa_assets_purchase".equals(procDefKey)) {
            //采购
            dao.assetsReturnPurchaseView(viewId, actTaskId, processInstanceId);
        } else if ("oa_company_allocate".equals(procDefKey)) {
            //调拨
            dao.assetsReturnAcrossCompanyView(viewId, actTaskId, processInstanceId);
        }else if ("oa_assets_allocate".equals(procDefKey)) {
            //变更单
            dao.assetsAllocateForm(viewId, actTaskId, processInstanceId);
        }  else {
            //报废、退库、维修
            dao.assetsReturnAuditView(viewId, actTaskId, processInstanceId);
        }
    }

    /**
     * Fills the purchase layout: svL1 gets six request fields and svL2 ten asset fields, each
     * value matched by position to the names passed to addItemNames.
     */
    private void addBuyAndSetData() {
        // The common style applies to every row and the special style overrides row 0, a bold
        // heading with a bottom-line background and a 6dp bottom margin.
        svL1.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(10))
                        .setPaddingTop(TDevice.dpToPixel(10))
                        .setItemNameSize(15)
                        .setItemNameColor(0xff898f97)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .setSpecialStyle(0, new SameViewsStyleBean.Builder()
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
                        .setItemValueColor(0xff253747)
                        .setItemValueIsBOLD(true)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("采购申请", "申请人", "申请时间", "采购编号", "资产类型", "采购备注")
                .create();
        // Row 0 of this block is the asset-list heading: it has 20dp top padding and a white value
        // colour, and its value is passed as "" below.
        svL2.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(10))
                        .setPaddingTop(TDevice.dpToPixel(10))
                        .setItemNameSize(15)
                        .setItemNameColor(0xff898f97)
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
        // line and svL2 are shown here, and the null-assets branch below hides them again.
        UIUtils.setVisibility(View.VISIBLE, line, svL2);

        // Only the purchase section is replaced when null; assets may stay null and is handled by
        // the branch below.
        AssetsBean assets = dataBean.getAssets();
        ResultAssetsViewBean.PurchaseBean asetsPurchase = dataBean.getAsetsPurchase();
        // A null purchase section becomes an empty bean, so the getters below need no null checks.
        asetsPurchase = asetsPurchase == null ? new ResultAssetsViewBean.PurchaseBean() : asetsPurchase;
        // createDate is cut at the first space and only the leading part is shown, so "A B" gives
        // "A". An empty string stays empty, because "".split(" ") yields one empty element and
        // index 0 exists.
        svL1.setItemValues(
                getStatusLabel(),
                (asetsPurchase.getUser() == null) ? "" : asetsPurchase.getUser().getName(),
                StrOperateUtils.handleEmptyData(asetsPurchase.getCreateDate(), "").split(" ")[0],
                asetsPurchase.getSn(),
                asetsPurchase.getTypeName(),
                asetsPurchase.getRemarks()
        );
        // Unlike the other fills, a null assets section is not replaced by an empty bean; the
        // asset block is hidden instead.
        if (assets != null) {
            UIUtils.setVisibility(View.VISIBLE, line, svL2);
            // Row 0 gets an empty value because it is the heading. Purchase price goes through
            // handleValueAndUnit with the yuan unit.
            svL2.setItemValues(
                    "",
                    assets.getSn(),
                    (assets.getStore() == null) ? "" : assets.getStore().getName(),
                    assets.getTypeName(),
                    assets.getName(),
                    assets.getModelNumber(),
                    assets.getPurchaseDate(),
                    handleValueAndUnit(assets.getPurchasePrice(), "元"),
                    assets.getStatusLabel(),
                    assets.getRemarks()
            );
        } else {
            UIUtils.setVisibility(View.GONE, line, svL2);
        }
    }

    /**
     * Colours the whole approval-state label from index 0 to its length. History items whose label
     * contains 驳回 get 0xfffe5b29; every other case, including an empty label, gets 0xffc78f20.
     */
    private CharSequence getStatusLabel() {
        String temp = StrOperateUtils.handleEmptyData(bundleBean.getApprovalStateLabel(), "");
        return (bundleBean.isHistory() && temp.contains("驳回")) ?
                UIUtils.getSpannableString(temp, 0xfffe5b29, 0, temp.length()) :
                UIUtils.getSpannableString(temp, 0xffc78f20, 0, temp.length());
    }

    /**
     * Fills the scrap or return view. Type "1" titles row 0 as a scrap application and any other
     * value as a return application; the caller passes only "1" or "2". It also adds the
     * attachment section and the 23-row asset detail block.
     */
    private void addScrapAndSetData(String type) {
        svL1.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(10))
                        .setPaddingTop(TDevice.dpToPixel(10))
                        .setItemNameSize(15)
                        .setItemNameColor(0xff898f97)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .setSpecialStyle(0, new SameViewsStyleBean.Builder()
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
                        .setItemValueColor(0xff253747)
                        .setItemValueIsBOLD(true)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames(("1".equals(type)) ? "报废申请" : "退库申请", "申请时间", "申请人", "编号", "备注")
                .create();
        // The holder must exist before setPicAndFile is called further down in this method.
        holder = new ShowPicAndFileHolder(_activity, llPicContent)
                .setTitle("附件")
                .setFocusableInTouchMode(false).requestFocus();
        svL2.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(10))
                        .setPaddingTop(TDevice.dpToPixel(10))
                        .setItemNameSize(15)
                        .setItemNameColor(0xff898f97)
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
                .addItemNames(
                        "资产详情",
                        "资产编号",
                        "资产库",
                        "资产类型",
                        "资产名称",
                        "资产型号",
                        "资产属性",
                        "使用人",
                        "资产部门",
                        "采购时间",
                        "采购价格",
                        "资产地点",
                        "在库状态",
                        "预计使用年限",
                        "净残值率",
                        "资产原值",
                        "折旧截止日期",
                        "启用日期",
                        "已使用时间",
                        "本月应计提折旧",
                        "已提折旧",
                        "资产净值",
                        "备注"
                )
                .create();
        // Turns on the attachment area, the divider and the lower block, because this view uses
        // all three.
        UIUtils.setVisibility(View.VISIBLE, llPicContent, line, svL2);
        AssetsBean assets = dataBean.getAssets();
        ResultAssetsViewBean.AssetsReturnBean assetsReturn = dataBean.getAssetsReturn();
        // Missing sections become empty beans, so every getter below can be called without null
        // checks.
        assets = (assets == null) ? new AssetsBean() : assets;
        assetsReturn = (assetsReturn == null) ? new ResultAssetsViewBean.AssetsReturnBean() : assetsReturn;
        // Values follow the name order above: date, then applicant. The purchase and repair views
        // put the applicant first.
        svL1.setItemValues(
                getStatusLabel(),
                StrOperateUtils.handleEmptyData(assetsReturn.getCreateDate(), "").split(" ")[0],
                ((assetsReturn.getUser() == null) ? "" : assetsReturn.getUser().getName()),
                assetsReturn.getSn(),
                assetsReturn.getRemarks()
        );
        // Attachment paths are taken from the return record, not from the asset.
        holder.setPicAndFile(assetsReturn.getAttachedPath());
        // Department passes the asset user's office name to handleEmptyData with the asset
        // office's full name as the fallback. Amounts use the yuan unit, lifespan uses years,
        // residual rate uses %, and usage time uses days; net worth is shown as received. The 23
        // values match the 23 names by position.
        svL2.setItemValues(
                "",
                assets.getSn(),
                (assets.getStore() == null) ? "" : assets.getStore().getName(),
                assets.getTypeName(),
                assets.getName(),
                assets.getModelNumber(),
                assets.getAttributesLabel(),
                (assets.getUser() == null) ? "" : assets.getUser().getName(),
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
                assets.getNetWorth(),
                assets.getRemarks()
        );
    }

    /**
     * Switches to list mode for cross-company allocation: the scroll view is hidden and the
     * recycler view shown, with a header bound to the allocation record and one row per returned
     * asset. It takes its data as a parameter; the dataBean field stays unset on this path.
     */
    private void addCompanyChangeAndSetData(ResultAssetsReturnAcrossCompanyViewBean.DataBean dataBean) {
        UIUtils.setVisibility(View.GONE, scrollView);
        UIUtils.setVisibility(View.VISIBLE, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        // _activity must be a SubBaseActivity or this cast throws ClassCastException. The adapter
        // starts with null data, and its rows arrive through setDataAndRefresh after the header is
        // attached.
        SimpleBaseRecyclerAdapter adapter = new SimpleBaseRecyclerAdapter(((SubBaseActivity) _activity), null, CommWaitApprovalAssetsDetailWrapper.class);
        // The wrapper, not the adapter, is set on the RecyclerView, so the header takes position 0
        // ahead of the asset rows.
        HeaderAndFooterWrapper wrapper = new HeaderAndFooterWrapper<>(adapter);

        CommWaitApprovalAssetsDetailHeaderHolder headerHolder = new CommWaitApprovalAssetsDetailHeaderHolder(_activity);
        wrapper.addHeaderView(headerHolder.getRoot());
        recyclerView.setAdapter(wrapper);

        ResultAssetsReturnAcrossCompanyViewBean.AssetsAcrossBean acrossBean = dataBean.getAssetsAcross();
        // A null allocation record is replaced by an empty bean before the header is bound.
        acrossBean = (acrossBean == null) ? new ResultAssetsReturnAcrossCompanyViewBean.AssetsAcrossBean() : acrossBean;
        headerHolder.bindData(acrossBean);
        adapter.setDataAndRefresh(dataBean.getAssets());
        // The RecyclerView observes the wrapper, so the wrapper is notified too after the inner
        // adapter's data changes.
        wrapper.notifyDataSetChanged();
    }

    /**
     * Fills the repair view in svL1 only. It mixes asset fields (number, store, type, model) with
     * repair-record fields (applicant, date, asset name, maintenance type label, remarks) and adds
     * attachments below.
     */
    private void addRepairAndSetData() {
        svL1.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(10))
                        .setPaddingTop(TDevice.dpToPixel(10))
                        .setItemNameSize(15)
                        .setItemNameColor(0xff898f97)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .setSpecialStyle(0, new SameViewsStyleBean.Builder()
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
                        .setItemValueColor(0xff253747)
                        .setItemValueIsBOLD(true)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("维修申请", "申请人", "申请时间", "资产编号", "资产库", "资产类型", "资产名称", "资产型号", "维护类型", "维修原因", "备注")
                .create();
        holder = new ShowPicAndFileHolder(_activity, llPicContent)
                .setTitle("附件")
                .setFocusableInTouchMode(false).requestFocus();
        // Only the attachment area is made visible here; line and svL2 keep whatever visibility
        // they already have.
        UIUtils.setVisibility(View.VISIBLE, llPicContent);
        AssetsBean assets = dataBean.getAssets();
        // Both sections are defaulted to empty beans, so the getters below need no null checks.
        ResultAssetsViewBean.AssetsReturnBean assetsReturn = dataBean.getAssetsReturn();
        assets = (assets == null) ? new AssetsBean() : assets;
        assetsReturn = (assetsReturn == null) ? new ResultAssetsViewBean.AssetsReturnBean() : assetsReturn;
        // Asset name is read from the repair record, not from the asset bean.
        svL1.setItemValues(
                getStatusLabel(),
                (assetsReturn.getUser() == null) ? "" : assetsReturn.getUser().getName(),
                StrOperateUtils.handleEmptyData(assetsReturn.getCreateDate(), "").split(" ")[0],
                assets.getSn(),
                (assets.getStore() == null) ? "" : assets.getStore().getName(),
                assets.getTypeName(),
                assetsReturn.getAssetsName(),
                assets.getModelNumber(),
                assetsReturn.getTypeLabel(),
                assetsReturn.getRemarks()
        );
        // Attachments come from the repair record's attached path.
        holder.setPicAndFile(assetsReturn.getAttachedPath());
    }

    /**
     * Fills the allocation-form view: svL1 holds nine allocation fields and svL2 the same 23-row
     * asset detail block as the scrap/return view, with no attachment section.
     */
    private void addChangeAndSetData() {
        svL1.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(10))
                        .setPaddingTop(TDevice.dpToPixel(10))
                        .setItemNameSize(15)
                        .setItemNameColor(0xff898f97)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .setSpecialStyle(0, new SameViewsStyleBean.Builder()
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
                        .setItemValueColor(0xff253747)
                        .setItemValueIsBOLD(true)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames(
                        "调拨申请",
                        "调拨时间",
                        "发起人",
                        "调拨编号",
                        "资产部门",
                        "资产名称",
                        "资产状态",
                        "接收人",
                        "备注")
                .create();
        svL2.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(10))
                        .setPaddingTop(TDevice.dpToPixel(10))
                        .setItemNameSize(15)
                        .setItemNameColor(0xff898f97)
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
                .addItemNames(
                        "资产详情",
                        "资产编号",
                        "资产库",
                        "资产类型",
                        "资产名称",
                        "资产型号",
                        "资产属性",
                        "使用人",
                        "资产部门",
                        "采购时间",
                        "采购价格",
                        "资产地点",
                        "在库状态",
                        "预计使用年限",
                        "净残值率",
                        "资产原值",
                        "折旧截止日期",
                        "启用日期",
                        "已使用时间",
                        "本月应计提折旧",
                        "已提折旧",
                        "资产净值",
                        "备注"
                )
                .create();

        // Both the divider and the asset block are shown for this view.
        UIUtils.setVisibility(View.VISIBLE, line, svL2);
        AssetsBean assets = dataBean.getAssets();
        ResultAssetsViewBean.AssetsAllocateBean assetsAllocate = dataBean.getAssetsAllocate();
        assets = (assets == null) ? new AssetsBean() : assets;
        // Missing sections are replaced by empty beans before any getter is called.
        assetsAllocate = (assetsAllocate == null) ? new ResultAssetsViewBean.AssetsAllocateBean() : assetsAllocate;
        // Department passes the allocation's office name with the asset office's name as the
        // fallback. Status is the allocation's status label rather than the asset's, and the
        // receiver row shows afterName.
        svL1.setItemValues(
                getStatusLabel(),
                StrOperateUtils.handleEmptyData(assetsAllocate.getCreateDate(), "").split(" ")[0],
                (assetsAllocate.getCreateBy() == null) ? "" : assetsAllocate.getCreateBy().getName(),
                assetsAllocate.getSn(),
                StrOperateUtils.handleEmptyData(assetsAllocate.getOffice() == null ? "" : assetsAllocate.getOffice().getName(), assets.getOffice() == null ? "" : assets.getOffice().getName()),
                assets.getName(),
                assetsAllocate.getStatusLabel(),
                assetsAllocate.getAfterName(),
                assetsAllocate.getRemarks()
        );
        // The same positional mapping and unit formatting as the scrap/return asset block.
        svL2.setItemValues(
                "",
                assets.getSn(),
                (assets.getStore() == null) ? "" : assets.getStore().getName(),
                assets.getTypeName(),
                assets.getName(),
                assets.getModelNumber(),
                assets.getAttributesLabel(),
                (assets.getUser() == null) ? "" : assets.getUser().getName(),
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
                assets.getNetWorth(),
                assets.getRemarks()
        );
    }

    /**
     * Returns "" for null or empty input and otherwise appends the unit. Yuan amounts first pass
     * through TvUtils.numberStrHandle; other units are appended directly, so ("5", "年") gives "5年"
     * and ("", "元") gives "".
     */
    private String handleValueAndUnit(String str, String unit) {
        return TextUtils.isEmpty(str) ? "" : ("元".equals(unit) ? TvUtils.numberStrHandle(str).concat(unit) : str.concat(StrOperateUtils.handleEmptyData(unit, "")));
    }

    /**
     * Opens the remark dialog tagged "actionReject" with a 100-character limit and a 驳回 confirm
     * button. The tag returns in onInputConfirm, where it selects flag "0".
     */
    @Override
    public void actionReject() {
        super.actionReject();
        // The hint is built once and shared by both the reject and agree dialogs.
        if (inputHintSpannableString == null) {
            inputHintSpannableString = createInputHint();
        }
        InputDialog.getInstance(_activity)
                .setTitle("审批备注")
                .setFormTag("actionReject")
                .setMaxLength(100)
                .setInputHint(inputHintSpannableString)
                .setTip("")
                .setConfirmListener("驳回", this)
                .show();
    }

    /**
     * For oa_assets_return tasks in wait_lending status, agreeing opens the refund screen instead
     * of a remark dialog. It does so only when assetsRefundMoney is non-empty; otherwise a toast
     * reports that no amount is available. Every other case opens the remark dialog tagged
     * "actionAgree", which onInputConfirm maps to flag "1".
     */
    @Override
    public void actionAgree() {
        super.actionAgree();
        if ("oa_assets_return".equals(bundleBean.getActProcDefKey()) && "wait_lending".equals(bundleBean.getWaitApprovalStatus())) {
            // This fragment writes assetsRefundMoney only in the audit-view branch of
            // onApiSuccess; before that load, the field holds whatever the intent supplied.
            if (TextUtils.isEmpty(bundleBean.getAssetsRefundMoney())) {
                ToastUtil.showToast("未获取到可放款金额");
            } else {
                // The refund screen receives bundleBean, including the realCompanyId and asset
                // fields written in by onApiSuccess.
                UIHelper.showWaitApprovalWithAssetsRefund(_activity, bundleBean);
            }
        } else {
            if (inputHintSpannableString == null) {
                inputHintSpannableString = createInputHint();
            }
            InputDialog.getInstance(_activity)
                    .setTitle("审批备注")
                    .setFormTag("actionAgree")
                    .setMaxLength(100)
                    .setInputHint(inputHintSpannableString)
                    .setConfirmListener("同意", this)
                    .show();
        }
    }

    /**
     * Builds the hint text and also assigns it to inputHintSpannableString itself before returning
     * it.
     */
    private SpannableString createInputHint() {
        String inputHint = "";
        inputHintSpannableString = new SpannableString(inputHint.concat("请输入备注内容"));
        // 设置部分文本点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Text under this span is drawn in 0xfffe5b29 without an underline.
                ds.setColor(0xfffe5b29);
                ds.setUnderlineText(false);
            }
        };
        inputHintSpannableString.setSpan(clickableSpan, 0,
                inputHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return inputHintSpannableString;
    }

    /**
     * Shows task progress from taskBeans. A null or empty list gives a 暂无数据 toast instead of the
     * dialog.
     */
    @Override
    public void onShowSchedule() {
        super.onShowSchedule();

        if (taskBeans != null && taskBeans.size() > 0) {
            CommScheduleDialog.getInstance(_activity).setListData(taskBeans).show();
        } else {
            ToastUtil.showToast("暂无数据");
        }
    }

    /**
     * Receives the dialog text, sets the decision flag from the dialog tag and stores the input as
     * the comment, then submits to one of two endpoints by process definition key. An unrecognised
     * tag leaves the flag from the previous confirmation unchanged.
     */
    @Override
    public void onInputConfirm(String fromTag, String input) {
        // Rebuilds the request exactly as onLayoutBefore does when it is null.
        if (requestBean == null) {
            requestBean = RequestApprovalBean.create();
            requestBean.setId(bundleBean.getViewId());
            requestBean.getAct().setTaskId(bundleBean.getActTaskId());
            requestBean.getAct().setProcInsId(bundleBean.getProcessInstanceId());
            requestBean.setProcessInstanceId(bundleBean.getProcessInstanceId());
        }

        if ("actionReject".equals(fromTag)) {
            requestBean.getAct().setFlag("0");
        } else if ("actionAgree".equals(fromTag)) {
            requestBean.getAct().setFlag("1");
        }
        // The comment is set on every confirmation, even when the input is empty.
        requestBean.getAct().setComment(input);
        // Cross-company allocation submits without type or assets id. Every other key goes to the
        // process endpoint, including purchase and allocation form.
        if ("oa_company_allocate".equals(bundleBean.getActProcDefKey())) {
            //调拨申请
            dao.assetsReturnAssetsAcrossaudit(requestBean);
        } else {
            //报废、退库、维修等
            requestBean.setType(assetsType);
            // The process request carries the type and asset id captured from the audit view load.
            requestBean.setAssetsId(assetsId);
            dao.assetsReturnProcess(requestBean);
        }

    }

    /**
     * After the base handling, a failure of any of the four view loads shows a confirm dialog
     * whose button re-runs requestData. Submit failures get only the base handling.
     */
    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        if ("/m/oa/assetsReturn/purchaseView".equals(url)
                || "/m/oa/assetsReturn/acrossCompanyView".equals(url)
                || "/m/oa/assetsAllocate/form".equals(url)
                || "/m/oa/assetsReturn/auditView".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestData(bundleBean.getActProcDefKey());
                }
            });
        }
    }

    /**
     * Routes by URL: the four view URLs parse and render, and the two submit URLs report success.
     * A view response that fails to parse or lacks data opens the same retry dialog as a network
     * failure.
     */
    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/assetsReturn/purchaseView".equals(url)
                || "/m/oa/assetsReturn/acrossCompanyView".equals(url)
                || "/m/oa/assetsAllocate/form".equals(url)
                || "/m/oa/assetsReturn/auditView".equals(url)) {
            if ("/m/oa/assetsReturn/acrossCompanyView".equals(url)) {
                // The cross-company response has its own bean type, so it is parsed separately
                // from the other three view URLs.
                ResultAssetsReturnAcrossCompanyViewBean resultBean = GsonUtil.toBean(data, ResultAssetsReturnAcrossCompanyViewBean.class);
                if (resultBean != null && resultBean.getData() != null) {
                    // This local variable shadows the field, which is why the dataBean field stays
                    // unset on this path.
                    ResultAssetsReturnAcrossCompanyViewBean.DataBean dataBean = resultBean.getData();
                    if (onReturnDataListener != null) {
                        // The listener receives realCompanyId before rendering, and the value is
                        // also copied into bundleBean.
                        onReturnDataListener.onReturnData(dataBean.getRealCompanyId());
                    }
                    bundleBean.setRealCompanyId(dataBean.getRealCompanyId());
                    // This path reads only tasks, with no taskList fallback.
                    taskBeans = dataBean.getTasks();
                    addCompanyChangeAndSetData(dataBean);
                } else {
                    UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestData(bundleBean.getActProcDefKey());
                        }
                    });
                }
            } else {
                ResultAssetsViewBean resultBean = GsonUtil.toBean(data, ResultAssetsViewBean.class);
                if (resultBean != null && resultBean.getData() != null) {
                    // The fill methods called below read this field, so it must be assigned before
                    // any of them runs.
                    dataBean = resultBean.getData();
                    if (onReturnDataListener != null) {
                        onReturnDataListener.onReturnData(dataBean.getRealCompanyId());
                    }
                    bundleBean.setRealCompanyId(dataBean.getRealCompanyId());
                    taskBeans = dataBean.getTasks();
                    // When tasks is null, taskList is used instead, so either response shape feeds
                    // onShowSchedule.
                    taskBeans = (taskBeans == null) ? dataBean.getTaskList() : taskBeans;
                    if ("/m/oa/assetsReturn/purchaseView".equals(url)) {
                        addBuyAndSetData();
                    } else if ("/m/oa/assetsAllocate/form".equals(url)) {
                        addChangeAndSetData();
                    } else {
                        //判断报废还是退库还是维修
                        ResultAssetsViewBean.AssetsReturnBean assetsReturn = dataBean.getAssetsReturn();
                        // An audit response without a return record, or with an empty type, cannot
                        // be classified and is treated as a failed load.
                        if (assetsReturn != null && !TextUtils.isEmpty(assetsReturn.getType())) {
                            assetsType = assetsReturn.getType();
                            assetsId = assetsReturn.getAssetsId();
                            bundleBean.setAssetsId(assetsId);
                            bundleBean.setAssetsType(assetsType);
                            // Refund money passes the loan's pay value to handleEmptyData with the
                            // deposit as the fallback; with no loan section, "" is passed so the
                            // deposit is used.
                            bundleBean.setAssetsRefundMoney(StrOperateUtils.handleEmptyData((dataBean.getLend() == null) ? "" : dataBean.getLend().getPay(), dataBean.getDeposit()));
                            // Type "1" or "2" selects the scrap/return layout, and any other
                            // non-empty type is shown as repair, so a type "3" reaches
                            // addRepairAndSetData.
                            if ("1".equals(assetsType) || "2".equals(assetsType)) {
                                addScrapAndSetData(assetsType);
                            } else {
                                addRepairAndSetData();
                            }
                        } else {
                            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    requestData(bundleBean.getActProcDefKey());
                                }
                            });
                        }
                    }
                } else {
                    // A null parse result or missing data section offers a reload.
                    UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestData(bundleBean.getActProcDefKey());
                        }
                    });
                }
            }
        } else if ("/m/oa/assetsReturn/assetsAcrossaudit".equals(url)
                || "/m/oa/assetsReturn/process".equals(url)) {
            // Both submit endpoints end the same way: a toast, then a RefreshAdapterEvent tagged
            // with CommWaitApprovalListActivity.classTag.
            ToastUtil.showToast("提交成功");
            RefreshAdapterEvent.getInstance().send(CommWaitApprovalListActivity.classTag);
        }
    }
}
