/*
 * Handles the submit row at the end of a follow-up form list. A click validates every row in the
 * adapter, copies their values into the request bean shared through the adapter's bundle data, and
 * sends one save call chosen by follow type. The selected state of tvSubmit acts as the in-flight
 * flag: it is set on click and on each API start, and cleared only on failure. For ohCustomer
 * records with a confirmation bill, images are uploaded first, and the upload success handler
 * writes the result back before saving. A successful save shows a toast, posts refresh events and
 * finishes the activity.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.AppManager;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UploadFileHelper;
import com.cyleto.erp.activity.HouseDetailActivity;
import com.cyleto.erp.activity.InternetCustomerDetailActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.SubmitFollowActivity;
import com.cyleto.erp.adapter.HouseMaintainRecordAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.RequestAddVisitBean;
import com.cyleto.erp.bean.RequestSaleCustomerLookBean;
import com.cyleto.erp.bean.RequestSubmitFollowBean;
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
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.event.RefreshCustomerListEvent;
import com.cyleto.erp.event.RefreshDetailEvent;
import com.cyleto.erp.inter.FollowType;

import java.util.ArrayList;

public class SubmitFollowActionWrapper extends BaseRecyclerViewWrapper<ViewSubmitFollowActionBean> {
    /**
     * Its selected state blocks repeat submissions while a request is pending; onClick, onApiStart
     * and onApiFailure all read or write it.
     */
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    /**
     * Bean of the bound row, replaced in bindData; at the end of checkCondition its enable flag
     * decides whether the joined summary text replaces the request details.
     */
    private ViewSubmitFollowActionBean item;
    /**
     * Shared form state read from the adapter in onLayoutAfter; supplies the follow type, the
     * request bean, the item id for the look bean and the flags that pick which refresh events are
     * sent.
     */
    private SubmitFollowBundleData bundleData;
    /**
     * Request body that checkCondition fills and the save calls send; it is changed in place, so
     * values written by rows before a failing row stay in it until a later pass rewrites them.
     */
    private RequestSubmitFollowBean requestBean;

    /**
     * Created on the first click that passes validation and reused afterwards, so this wrapper is
     * registered as callback only once; the upload success path sends its save through this same
     * instance.
     */
    private BusinessDao dao;


    public SubmitFollowActionWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public SubmitFollowActionWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_submit_follow_action;
    }

    /**
     * Must run before any click reaches onClick, which uses bundleData and requestBean without
     * null checks; the cast assumes the adapter's extra data is a SubmitFollowBundleData.
     */
    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        bundleData = (SubmitFollowBundleData) adapter.getOtherData();
        requestBean = bundleData.getRequestBean();
    }

    @Override
    public void bindData(int position) {
        // Only stores the bean for later use by checkCondition; nothing else is bound here.
        item = getItem(position);
    }

    @Override
    @OnClick({R.id.tvSubmit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSubmit:
                // Validation runs before the busy check, so it still mutates requestBean and shows
                // toasts while a request is pending; only the send is dropped when the button is
                // already selected.
                if (checkCondition() && !tvSubmit.isSelected()) {
                    tvSubmit.setSelected(true);
                    // Built lazily, and this wrapper is registered on it so that onApiStart,
                    // onApiFailure and onApiSuccess receive the results of its calls.
                    if (dao == null) {
                        dao = new BusinessDao(_activity);
                        dao.addApiCallBack(this);
                    }
                    // Internet customers use the csFollowHistory save; house, changeCustomer and
                    // shCustomer go straight to the demandFollow save.
                    if (FollowType.internetCustomer == bundleData.getFollowType()) {
                        dao.csFollowHistoryAjaxSave(requestBean);
                    } else if (bundleData.getFollowType() == FollowType.house) {
                        dao.demandFollowAjaxSave(requestBean);
                    } else if (FollowType.ohCustomer == bundleData.getFollowType()) {
                        // 有带看确认单时先上传图片，上传成功后再保存
                        if (requestBean.getSaleCustomerLook() == null ||
                                TextUtils.isEmpty(requestBean.getSaleCustomerLook().getConfirmBill())) {
                            // With no look bean, or an empty confirmation bill, there is nothing
                            // to upload, so the record is saved directly.
                            dao.demandFollowAjaxSave(requestBean);
                        } else {
                            // StrOperateUtils.checkAndAddPhoto turns the bill string into a list
                            // of photo paths, which go to the upload helper with this wrapper as
                            // callback; the actual save is then sent from onApiSuccess for the
                            // upload path.
                            UploadFileHelper.getInstance().upLoadFile(StrOperateUtils
                                    .checkAndAddPhoto(requestBean.getSaleCustomerLook()
                                            .getConfirmBill()), this);
                        }
                    } else if (FollowType.changeCustomer == bundleData.getFollowType()) {
                        dao.demandFollowAjaxSave(requestBean);
                    } else if (FollowType.shCustomer == bundleData.getFollowType()) {
                        dao.demandFollowAjaxSave(requestBean);
                    }
                }
                break;
        }
    }

    @Override
    public void onApiStart(String path) {
        // Keeps the button marked busy on every request start, including the save sent from
        // onApiSuccess after an upload finishes.
        tvSubmit.setSelected(true);
        // The upload path shows its own uploading message instead of the base class's loading
        // handling; all other paths defer to the base class.
        if ("/m/file/upload".equals(path))
            _activity.showLoading(false, "上传中...");
        else
            super.onApiStart(path);
    }

    @Override
    public void onApiFailure(String path, String resultCode, String tip, Exception e) {
        super.onApiFailure(path, resultCode, tip, e);
        // Clearing the flag after the base handler lets the user tap again to retry; a retry
        // reruns checkCondition and rewrites the request fields.
        tvSubmit.setSelected(false);
    }

    @Override
    public void onApiSuccess(String path, String response) {
        super.onApiSuccess(path, response);
        // The upload response is stored as the confirmation bill on the request's look bean,
        // replacing the local photo paths, and the demandFollow save is then sent with the dao
        // created on click.
        if ("/m/file/upload".equals(path)) {
            requestBean.getSaleCustomerLook().setConfirmBill(response);
            dao.demandFollowAjaxSave(requestBean);
        } else if ("/m/oa/csFollowHistory/ajaxSave".equals(path)) { // 互联网客户维护成功
            ToastUtil.showToast("添加维护成功");
            // The refresh event is keyed by the internet customer detail screen's simple class
            // name, then the form screen closes.
            RefreshAdapterEvent.getInstance().send(InternetCustomerDetailActivity.class.getSimpleName());
            _activity.finish();
        } else if ("/m/om/demandFollow/ajaxSave".equals(path)) { // 添加需求维护成功
            ToastUtil.showToast("添加维护成功");
            // Whether a HouseDetailActivity is alive in AppManager decides which refresh events go
            // out; both branches end in finish, so the button is never reset after a successful
            // save.
            if (AppManager.getActivity(HouseDetailActivity.class) != null) { // 房源详情需刷新维护记录
                RefreshAdapterEvent.getInstance().send(HouseMaintainRecordAdapter.class.getSimpleName());
                // The house detail refresh is sent only when the house list type equals "1" and
                // the owner status equals "3"; the literals are on the left, so a null value
                // simply fails the test.
                if ("1".equals(bundleData.getHouseListType()) && "3".equals(bundleData.getHouseOwnerStatus())) {
                    // 刷新房源详情
                    RefreshDetailEvent.getInstance().send(SubmitFollowActivity.TAG);
                }
            } else { // 客源详情需刷新详情
                RefreshDetailEvent.getInstance().send(SubmitFollowActivity.TAG);
                if (bundleData.isPublicCustomer()) // 公共客源需刷新列表
                    RefreshCustomerListEvent.getInstance().send(SubmitFollowActivity.TAG);
            }
            _activity.finish();
        }
    }

    /**
     * Walks the adapter rows in list order, checking required fields and copying values into
     * requestBean; the first failing row shows a toast and breaks the loop, so later rows are
     * neither checked nor copied. Single-select, input and time rows are joined into a summary:
     * label "A" with choice "x", then label "B" with input "y", gives "Ax；By". Returns whether
     * saving may go ahead.
     */
    private boolean checkCondition() {
        boolean isSave = true;
        StringBuilder temp = new StringBuilder();
        for (Object obj : adapter.getData()) {
            if (obj instanceof ViewSubmitFollowSingleSelectBean) {
                ViewSubmitFollowSingleSelectBean bean = (ViewSubmitFollowSingleSelectBean) obj;
                if (bean.getSelectData() != null) {
                    // The full-width separator goes only between entries, never before the first
                    // one.
                    if (temp.length() > 0) temp.append("；");
                    temp.append(bean.getData().getContent()).append(bean.getSelectData().label);
                } else {
                    ToastUtil.showToast("请选择" + StrOperateUtils.handleEmptyData(bean.getData()
                            .getContent(), ""));
                    isSave = false;
                    break;
                }
            } else if (obj instanceof ViewSubmitFollowInputBean) {
                ViewSubmitFollowInputBean bean = (ViewSubmitFollowInputBean) obj;
                if (!TextUtils.isEmpty(bean.getInput())) {
                    if (temp.length() > 0) temp.append("；");
                    temp.append(bean.getData().getContent()).append(bean.getInput());
                }
            } else if (obj instanceof ViewSubmitFollowSelectTimeBean) {
                ViewSubmitFollowSelectTimeBean bean = (ViewSubmitFollowSelectTimeBean) obj;
                if (!TextUtils.isEmpty(bean.getTime())) {
                    if (temp.length() > 0) temp.append("；");
                    temp.append(bean.getData().getContent()).append(bean.getTime());
                }
            } else if (obj instanceof ViewSubmitFollowInternetCustomerBean) {
                // Internet customer rows require details; continue skips the shared failure lines
                // below when details are present.
                ViewSubmitFollowInternetCustomerBean bean = (ViewSubmitFollowInternetCustomerBean) obj;
                if (!TextUtils.isEmpty(bean.getDetails())) {
                    requestBean.setDetails(bean.getDetails());
                    continue;
                }
                ToastUtil.showToast("请输入维护内容");
                isSave = false;
                break;
            } else if (obj instanceof ViewSubmitFollowHouseHeaderBean) {
                ViewSubmitFollowHouseHeaderBean bean = (ViewSubmitFollowHouseHeaderBean) obj;
                // Each house header field is required only while visible; a hidden field clears
                // its request value, so a value from an earlier pass is not sent.
                if (bean.getIsHouseStatusVisible()) {
                    if (bean.getHouseStatus() == null) {
                        ToastUtil.showToast("请选择房源状态");
                        isSave = false;
                        break;
                    } else {
                        requestBean.getHouse().setOwnerStatus(bean.getHouseStatus().value);
                    }
                } else {
                    requestBean.getHouse().setOwnerStatus(null);
                }

                if (bean.getIsHouseTypeVisible()) {
                    if (bean.getHouseType() == null) {
                        ToastUtil.showToast("请选择房源分类");
                        isSave = false;
                        break;
                    } else {
                        requestBean.getHouse().setClassification(bean.getHouseType().value);
                    }
                } else {
                    requestBean.getHouse().setClassification(null);
                }

                if (bean.getIsRentEndTimeVisible()) {
                    // The rent end time is optional even when visible and is copied as is.
                    requestBean.getHouse().setRentExpireDate(bean.getRentEndTime());
                } else {
                    requestBean.getHouse().setRentExpireDate(null);
                }
            } else if (obj instanceof ViewSubmitFollowHouseBean) {
                ViewSubmitFollowHouseBean bean = (ViewSubmitFollowHouseBean) obj;
                // When this row is not enabled, follow type and result are required, in that
                // order; when it is enabled, neither is read here.
                if (!bean.getEnable()) {
                    if (TextUtils.isEmpty(bean.getFollowType())) {
                        ToastUtil.showToast("请选择维护类型");
                        isSave = false;
                        break;
                    }
                    if (TextUtils.isEmpty(bean.getDetails())) {
                        ToastUtil.showToast("请输入维护结果");
                        isSave = false;
                        break;
                    } else {
                        requestBean.setFollowType(bean.getFollowType());
                        requestBean.setDetails(bean.getDetails());
                    }
                }

                // Trace of the four cases: memo and time both set, or both empty, reach the copy
                // below; memo without time asks for a time; time without memo falls to the else
                // branch and asks for a memo. Copied values pass through handleEmptyData with a
                // null fallback.
                if (!TextUtils.isEmpty(bean.getAlertText()) || TextUtils.isEmpty(bean.getAlertTime())) {
                    if (TextUtils.isEmpty(bean.getAlertTime()) && !TextUtils.isEmpty(bean.getAlertText())) {
                        ToastUtil.showToast("请选择提醒时间");
                        isSave = false;
                        break;
                    }
                    requestBean.setAlertText(StrOperateUtils.handleEmptyData(bean.getAlertText(), null));
                    requestBean.setAlertTime(StrOperateUtils.handleEmptyData(bean.getAlertTime(), null));
                } else {
                    ToastUtil.showToast("请输入备忘录");
                    isSave = false;
                    break;
                }
            } else if (obj instanceof ViewSubmitFollowShCustomerHeaderBean) {
                ViewSubmitFollowShCustomerHeaderBean bean = (ViewSubmitFollowShCustomerHeaderBean) obj;
                // Grade is copied only when chosen; with no choice, the request keeps whatever
                // grade it already held.
                if (bean.getGrade() != null) {
                    requestBean.setGrade(bean.getGrade().value);
                }
            } else if (obj instanceof ViewSubmitFollowShCustomerBean) {
                ViewSubmitFollowShCustomerBean bean = (ViewSubmitFollowShCustomerBean) obj;
                // A disabled row must carry a maintenance record; an enabled row leaves details to
                // the summary step at the end.
                if (!bean.getEnable()) {
                    if (TextUtils.isEmpty(bean.getDetails())) {
                        ToastUtil.showToast("请输入维护记录");
                        isSave = false;
                        break;
                    } else {
                        requestBean.setDetails(bean.getDetails());
                    }
                }

                if (bean.getIsFollowTypeVisible()) {
                    // A visible memo type with no choice is sent as null; when hidden, the request
                    // value is left unchanged.
                    requestBean.setMemoType(bean.getMemoTypeLabel() == null ? null : bean.getMemoTypeLabel().value);
                }

                // Memo and reminder time must be both filled or both empty only when both are
                // visible. With only one visible, that one is copied even if empty and the hidden
                // one is cleared; with neither visible, both request values stay as they were.
                if (bean.getIsRemarkVisible() || bean.getIsTipTimeVisible()) {
                    if (bean.getIsRemarkVisible() && bean.getIsTipTimeVisible()) {
                        if (TextUtils.isEmpty(bean.getAlertText()) && !TextUtils.isEmpty(bean.getAlertTime())) {
                            ToastUtil.showToast("请输入备忘录");
                            isSave = false;
                            break;
                        } else if (TextUtils.isEmpty(bean.getAlertTime()) && !TextUtils.isEmpty(bean.getAlertText())) {
                            ToastUtil.showToast("请选择提醒时间");
                            isSave = false;
                            break;
                        }
                    }
                    if (bean.getIsRemarkVisible())
                        requestBean.setAlertText(bean.getAlertText());
                    else
                        requestBean.setAlertText(null);
                    if (bean.getIsTipTimeVisible())
                        requestBean.setAlertTime(bean.getAlertTime());
                    else
                        requestBean.setAlertTime(null);
                }

                // Trip fields are checked in the order destination, transport, arrival time; a
                // hidden trip section clears all four request fields.
                if (bean.getIsCustomerStrokeVisible()) {
                    if (TextUtils.isEmpty(bean.getDestination())) {
                        ToastUtil.showToast("请输入目的地");
                        isSave = false;
                        break;
                    } else if (bean.getTransportLabel() == null) {
                        ToastUtil.showToast("请选择出行方式");
                        isSave = false;
                        break;
                    } else if (TextUtils.isEmpty(bean.getArrivalTime())) {
                        ToastUtil.showToast("请选择到达时间");
                        isSave = false;
                        break;
                    } else {
                        requestBean.setDestination(bean.getDestination());
                        requestBean.setTransport(bean.getTransportLabel().value);
                        // The flight number is kept only while its field is visible, with
                        // handleEmptyData given an empty-string fallback.
                        if (bean.getIsTrafficNumVisible())
                            requestBean.setFlightNumber(StrOperateUtils.handleEmptyData(bean.getFlightNumber(), ""));
                        else
                            requestBean.setFlightNumber(null);
                        // Appends seconds to the picked value, so "09:30" at the end is sent as
                        // "09:30:00".
                        requestBean.setArrivalTime(TextUtils.isEmpty(bean.getArrivalTime())
                                ? bean.getArrivalTime() : bean.getArrivalTime() + ":00");
                    }
                } else {
                    requestBean.setDestination(null);
                    requestBean.setTransport(null);
                    requestBean.setFlightNumber(null);
                    requestBean.setArrivalTime(null);
                }
            } else if (obj instanceof ViewSubmitFollowOhCustomerHeaderBean) {
                ViewSubmitFollowOhCustomerHeaderBean bean = (ViewSubmitFollowOhCustomerHeaderBean) obj;
                if (bean.getGrade() != null) {
                    requestBean.setGrade(bean.getGrade().value);
                }
            } else if (obj instanceof ViewSubmitFollowOhCustomerBean) {
                // This row applies the same details, memo type, reminder and trip rules as the
                // shCustomer row above, then adds the look and visit sections.
                ViewSubmitFollowOhCustomerBean bean = (ViewSubmitFollowOhCustomerBean) obj;
                if (!bean.getEnable()) {
                    if (TextUtils.isEmpty(bean.getDetails())) {
                        ToastUtil.showToast("请输入维护记录");
                        isSave = false;
                        break;
                    } else {
                        requestBean.setDetails(bean.getDetails());
                    }
                }

                if (bean.getIsFollowTypeVisible()) {
                    requestBean.setMemoType(bean.getMemoTypeLabel() == null ? null : bean.getMemoTypeLabel().value);
                }

                if (bean.getIsRemarkVisible() || bean.getIsTipTimeVisible()) {
                    if (bean.getIsRemarkVisible() && bean.getIsTipTimeVisible()) {
                        if (TextUtils.isEmpty(bean.getAlertText()) && !TextUtils.isEmpty(bean.getAlertTime())) {
                            ToastUtil.showToast("请输入备忘录");
                            isSave = false;
                            break;
                        } else if (TextUtils.isEmpty(bean.getAlertTime()) && !TextUtils.isEmpty(bean.getAlertText())) {
                            ToastUtil.showToast("请选择提醒时间");
                            isSave = false;
                            break;
                        }
                    }
                    if (bean.getIsRemarkVisible())
                        requestBean.setAlertText(bean.getAlertText());
                    else
                        requestBean.setAlertText(null);
                    if (bean.getIsTipTimeVisible())
                        requestBean.setAlertTime(bean.getAlertTime());
                    else
                        requestBean.setAlertTime(null);
                }

                // Same trip checks and clearing as in the shCustomer branch.
                if (bean.getIsCustomerStrokeVisible()) {
                    if (TextUtils.isEmpty(bean.getDestination())) {
                        ToastUtil.showToast("请输入目的地");
                        isSave = false;
                        break;
                    } else if (bean.getTransportLabel() == null) {
                        ToastUtil.showToast("请选择出行方式");
                        isSave = false;
                        break;
                    } else if (TextUtils.isEmpty(bean.getArrivalTime())) {
                        ToastUtil.showToast("请选择到达时间");
                        isSave = false;
                        break;
                    } else {
                        requestBean.setDestination(bean.getDestination());
                        requestBean.setTransport(bean.getTransportLabel().value);
                        if (bean.getIsTrafficNumVisible())
                            requestBean.setFlightNumber(StrOperateUtils.handleEmptyData(bean.getFlightNumber(), ""));
                        else
                            requestBean.setFlightNumber(null);
                        requestBean.setArrivalTime(TextUtils.isEmpty(bean.getArrivalTime())
                                ? bean.getArrivalTime() : bean.getArrivalTime() + ":00");
                    }
                } else {
                    requestBean.setDestination(null);
                    requestBean.setTransport(null);
                    requestBean.setFlightNumber(null);
                    requestBean.setArrivalTime(null);
                }

                // The look section is validated only while visible; its fields are read from the
                // row's own look bean.
                if (bean.getIsShowLookVisible()) {
                    RequestSaleCustomerLookBean lookBean = bean.getSaleCustomerLook();
                    // Project, look date and remarks are required in that order before the
                    // confirmation bill is checked.
                    if (TextUtils.isEmpty(lookBean.getUnitId())) {
                        ToastUtil.showToast("请选择带看项目");
                        isSave = false;
                        break;
                    } else if (TextUtils.isEmpty(lookBean.getLookDate())) {
                        ToastUtil.showToast("请选择带看日期");
                        isSave = false;
                        break;
                    } else if (TextUtils.isEmpty(lookBean.getRemarks())) {
                        ToastUtil.showToast("请输入带看说明");
                        isSave = false;
                        break;
                    } else {
                        // An empty bill, or one that yields no photo paths, is rejected, and so is
                        // one with more paths than getMaxImageCount: four paths with a maximum of
                        // three fail here.
                        ArrayList<String> photoPaths = StrOperateUtils.checkAndAddPhoto(lookBean.getConfirmBill());
                        if (TextUtils.isEmpty(lookBean.getConfirmBill()) || photoPaths.size() == 0) {
                            ToastUtil.showToast("请选择带看确认单");
                            isSave = false;
                            break;
                        } else if (photoPaths.size() > bean.getMaxImageCount()) {
                            ToastUtil.showToast("带看确认单最多只能选择" + bean.getMaxImageCount() + "张图片");
                            isSave = false;
                            break;
                        }
                        // A new look bean is attached instead of the row's own, so the upload
                        // handler later overwrites the bill on this copy and the row keeps its
                        // local paths for a retry. The customer id comes from
                        // bundleData.getItemId, and the look date gains seconds.
                        RequestSaleCustomerLookBean newLookBean = RequestSaleCustomerLookBean.create();
                        requestBean.setSaleCustomerLook(newLookBean);
                        newLookBean.setCustomerId(bundleData.getItemId());
                        newLookBean.setUnitId(lookBean.getUnitId());
                        newLookBean.setConfirmBill(lookBean.getConfirmBill());
                        newLookBean.setRemarks(lookBean.getRemarks());
                        newLookBean.setLookDate(StrOperateUtils.handleEmptyData(lookBean.getLookDate(), "")
                                .concat(":00"));
                    }
                } else {
                    // A hidden look section removes it from the request, which also makes onClick
                    // save directly without uploading.
                    requestBean.setSaleCustomerLook(null);
                }

                // A visible visit section needs a visit date and a sale unit id; the row's own
                // bean is then attached to the request.
                if (bean.getIsVisitRegisterVisible()) {
                    RequestAddVisitBean requestAddVisitBean = bean.getVisitRegistration();
                    if (TextUtils.isEmpty(requestAddVisitBean.getVisitDate())) {
                        ToastUtil.showToast("请选择来访日期");
                        isSave = false;
                        break;
                    } else if (TextUtils.isEmpty(requestAddVisitBean.getSaleUnit().getId())) {
                        ToastUtil.showToast("请选择项目名称");
                        isSave = false;
                        break;
                    } else
                        requestBean.setVisitRegistration(requestAddVisitBean);
                } else {
                    requestBean.setVisitRegistration(null);
                }
            } else if (obj instanceof ViewSubmitFollowChangeCustomerHeaderBean) {
                ViewSubmitFollowChangeCustomerHeaderBean bean = (ViewSubmitFollowChangeCustomerHeaderBean) obj;
                // Here the intention level is mandatory, unlike the grade of the other headers,
                // which is optional.
                if (bean.getIntentionLevel() != null) {
                    requestBean.setIntentionLevel(bean.getIntentionLevel().value);
                } else {
                    ToastUtil.showToast("请选择客户分类");
                    isSave = false;
                    break;
                }
            } else if (obj instanceof ViewSubmitFollowChangeCustomerBean) {
                ViewSubmitFollowChangeCustomerBean bean = (ViewSubmitFollowChangeCustomerBean) obj;
                // The changeCustomer row follows the same details, memo type, reminder and trip
                // rules as the shCustomer row, without look or visit sections.
                if (!bean.getEnable()) {
                    if (TextUtils.isEmpty(bean.getDetails())) {
                        ToastUtil.showToast("请输入维护记录");
                        isSave = false;
                        break;
                    } else {
                        requestBean.setDetails(bean.getDetails());
                    }
                }

                if (bean.getIsFollowTypeVisible()) {
                    requestBean.setMemoType(bean.getMemoTypeLabel() == null ? null : bean.getMemoTypeLabel().value);
                }

                if (bean.getIsRemarkVisible() || bean.getIsTipTimeVisible()) {
                    if (bean.getIsRemarkVisible() && bean.getIsTipTimeVisible()) {
                        if (TextUtils.isEmpty(bean.getAlertText()) && !TextUtils.isEmpty(bean.getAlertTime())) {
                            ToastUtil.showToast("请输入备忘录");
                            isSave = false;
                            break;
                        } else if (TextUtils.isEmpty(bean.getAlertTime()) && !TextUtils.isEmpty(bean.getAlertText())) {
                            ToastUtil.showToast("请选择提醒时间");
                            isSave = false;
                            break;
                        }
                    }
                    if (bean.getIsRemarkVisible())
                        requestBean.setAlertText(bean.getAlertText());
                    else
                        requestBean.setAlertText(null);
                    if (bean.getIsTipTimeVisible())
                        requestBean.setAlertTime(bean.getAlertTime());
                    else
                        requestBean.setAlertTime(null);
                }

                // Same trip checks and clearing as in the customer branches above.
                if (bean.getIsCustomerStrokeVisible()) {
                    if (TextUtils.isEmpty(bean.getDestination())) {
                        ToastUtil.showToast("请输入目的地");
                        isSave = false;
                        break;
                    } else if (bean.getTransportLabel() == null) {
                        ToastUtil.showToast("请选择出行方式");
                        isSave = false;
                        break;
                    } else if (TextUtils.isEmpty(bean.getArrivalTime())) {
                        ToastUtil.showToast("请选择到达时间");
                        isSave = false;
                        break;
                    } else {
                        requestBean.setDestination(bean.getDestination());
                        requestBean.setTransport(bean.getTransportLabel().value);
                        if (bean.getIsTrafficNumVisible())
                            requestBean.setFlightNumber(StrOperateUtils.handleEmptyData(bean.getFlightNumber(), ""));
                        else
                            requestBean.setFlightNumber(null);
                        requestBean.setArrivalTime(TextUtils.isEmpty(bean.getArrivalTime())
                                ? bean.getArrivalTime() : bean.getArrivalTime() + ":00");
                    }
                } else {
                    requestBean.setDestination(null);
                    requestBean.setTransport(null);
                    requestBean.setFlightNumber(null);
                    requestBean.setArrivalTime(null);
                }
            }
        }

        // When the action row is enabled, the joined summary replaces details, overriding any
        // details copied from rows above; with no summary entries it becomes an empty string.
        if (isSave) {
            if (item.getEnable()) {
                requestBean.setDetails(temp.toString());
            }
        }
        return isSave;
    }

}
