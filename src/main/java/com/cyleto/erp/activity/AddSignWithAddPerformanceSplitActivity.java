/*
 * Shows the third-party signing step for one deal report: it loads the report named by the
 * intent's itemId, lets the user add a contract photo and number through an upload holder, and
 * saves them with the rest of the report. A tap on Next starts a chain of server calls, each begun
 * from the previous call's success callback: check the contract number, upload the images, then
 * save the third contract. The loaded report in dataBean and the request bean shared with the
 * holder carry state between these steps.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.RequestDealReportViewBean;
import com.cyleto.erp.bean.RequestShDealReportSaveThirdContractBean;
import com.cyleto.erp.bean.ThirdFromDetailBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.event.SubmitImageEvent;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.holder.AddSignWithUploadDealContractHolder;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.TitleView;

import java.util.ArrayList;

/**
 * 完成签约信息(签三方)
 */
public class AddSignWithAddPerformanceSplitActivity extends SubBaseActivity implements AddImageHolder.UpLoadImageSuccessListener {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvPre)
    TextView tvPre;
    @BindView(R.id.tvNext)
    TextView tvNext;
    /**
     * Passed to the upload holder's constructor as its parent container.
     */
    @BindView(R.id.flContent)
    FrameLayout flContent;
    /**
     * Holds the image picker whose upload result arrives in onUpLoadImageSuccess and whose checks
     * gate the Next button.
     */
    private AddSignWithUploadDealContractHolder uploadHolder;
    /**
     * Save request shared with the upload holder through setRequestBean, so values the holder
     * writes, such as the contract number read in onClick, end up in the same object this activity
     * fills and sends.
     */
    private RequestShDealReportSaveThirdContractBean requestBean;
    private BusinessDao dao;
    /**
     * Kept as a field so every retry dialog resends the same view request with the same id.
     */
    private RequestDealReportViewBean requestViewBean;
    /**
     * Stays null until the report view call succeeds; onClick will not start the save chain while
     * it is null, which is what lets onUpLoadImageSuccess read it without a check.
     */
    private ThirdFromDetailBean.DataBean dataBean;


    /**
     * Forwards every activity result to ActivityResultEvent, so code listening on that event
     * handles results such as picked images.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    /**
     * Runs before the layout is bound: builds both request beans and the dao, and registers this
     * activity so the dao's responses reach onApiSuccess and onApiFailure.
     */
    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        requestBean = RequestShDealReportSaveThirdContractBean.create();
        requestViewBean = RequestDealReportViewBean.createRequestBean();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_add_sign_with_add_performance_split;

    }

    /**
     * Runs once views are bound, so flContent exists for the holder; the listener and request bean
     * are wired before any upload can happen, and the report load starts last.
     */
    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("完成签约信息(签三方)", true, false);
        uploadHolder = new AddSignWithUploadDealContractHolder(_activity, flContent);
        uploadHolder.getAddImage1().setListener(this);
        uploadHolder.setRequestBean(requestBean);
        requestViewBean.setId(getIntentStr("itemId"));
        dao.shDealReportView(requestViewBean);
    }

    @Override
    @OnClick({R.id.tvPre, R.id.tvNext})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvNext:
                // Proceeds only when the report has loaded and the holder's own checks pass; if
                // the loaded data has no report, empty strings are sent for its id and deal type.
                if (dataBean != null && uploadHolder.checkCondition()) {
                    dao.shEarnestCheckContractSn((dataBean.getShDealReport() == null ? "" : dataBean.getShDealReport().getId()), (dataBean.getShDealReport() == null ? "" : dataBean.getShDealReport().getDealType()), requestBean.getContractSn());
                }
                break;
        }
    }

    @Override
    public void onUpLoadImageSuccess(ArrayList<String> imgUrls, int requestCode) {
        // Uploaded URLs are joined with a pipe, so [a.jpg, b.jpg] becomes a.jpg|b.jpg.
        requestBean.setContractPhoto(TextUtils.join("|", imgUrls));
        requestBean.setId(getIntentStr("itemId"));
        // The save request carries the whole report, so each report field is copied over; with no
        // report, only the photo, the id and what the holder set are sent.
        if (dataBean.getShDealReport() != null) {
            requestBean.setStatus(dataBean.getShDealReport().getStatus());
            requestBean.setHouseName(dataBean.getShDealReport().getHouseName());
            requestBean.setHouseIdNumber(dataBean.getShDealReport().getHouseIdNumber());
            requestBean.setDealType(dataBean.getShDealReport().getDealType());
            requestBean.setDealDate(dataBean.getShDealReport().getDealDate());
            requestBean.setDealPrice(dataBean.getShDealReport().getDealPrice());
            requestBean.setArea(dataBean.getShDealReport().getArea());
            requestBean.setLeasingPeriod(dataBean.getShDealReport().getLeasingPeriod());
            requestBean.setRentExpireDate(dataBean.getShDealReport().getRentExpireDate());
            requestBean.setAdjustTaxes(dataBean.getShDealReport().getAdjustTaxes());
            requestBean.setIsMortgage(dataBean.getShDealReport().getIsMortgage());
            requestBean.setIsNotarization(dataBean.getShDealReport().getIsNotarization());
            requestBean.setPayType(dataBean.getShDealReport().getPayType());
            requestBean.setAddress(dataBean.getShDealReport().getAddress());
            requestBean.setShoutBrokerage(dataBean.getShDealReport().getShoutBrokerage());
            requestBean.setExpectBrokerage(dataBean.getShDealReport().getExpectBrokerage());
            requestBean.setLaName(dataBean.getShDealReport().getLaName());
            requestBean.setLaPhone(dataBean.getShDealReport().getLaPhone());
            requestBean.setLaDocumentType(dataBean.getShDealReport().getLaDocumentType());
            requestBean.setLaPassport(dataBean.getShDealReport().getLaPassport());
            requestBean.setLaBusinessLicense(dataBean.getShDealReport().getLaBusinessLicense());
            requestBean.setLaIdNumber(dataBean.getShDealReport().getLaIdNumber());
            requestBean.setLaAddress(dataBean.getShDealReport().getLaAddress());
            requestBean.setLaIdAddress(dataBean.getShDealReport().getLaIdAddress());
            requestBean.setBuName(dataBean.getShDealReport().getBuName());
            requestBean.setBuPhone(dataBean.getShDealReport().getBuPhone());
            requestBean.setBuDocumentType(dataBean.getShDealReport().getBuDocumentType());
            requestBean.setBuPassport(dataBean.getShDealReport().getBuPassport());
            requestBean.setBuBusinessLicense(dataBean.getShDealReport().getBuBusinessLicense());
            requestBean.setBuIdNumber(dataBean.getShDealReport().getBuIdNumber());
            requestBean.setBuAddress(dataBean.getShDealReport().getBuAddress());
            requestBean.setBuIdAddress(dataBean.getShDealReport().getBuIdAddress());
            requestBean.setPropertyPhoto(dataBean.getShDealReport().getPropertyPhoto());
            requestBean.setBuIdentityPhoto(dataBean.getShDealReport().getBuIdentityPhoto());
            requestBean.setLaIdentityPhoto(dataBean.getShDealReport().getLaIdentityPhoto());
            requestBean.setCertifyDetailPhoto(dataBean.getShDealReport().getCertifyDetailPhoto());
            requestBean.setProxyPhoto(dataBean.getShDealReport().getProxyPhoto());
            requestBean.setAssigneeIdPhoto(dataBean.getShDealReport().getAssigneeIdPhoto());
            // Nested objects are copied by id, the buyer also by name, only when present;
            // requestBean's getters are used without null checks, so create() must supply these
            // objects.
            if (dataBean.getShDealReport().getView() != null) {
                requestBean.getView().setId(dataBean.getShDealReport().getView().getId());
            }
            if (dataBean.getShDealReport().getHouse() != null) {
                requestBean.getHouse().setId(dataBean.getShDealReport().getHouse().getId());
            }
            if (dataBean.getShDealReport().getDealUser() != null) {
                requestBean.getDealUser().setId(dataBean.getShDealReport().getDealUser().getId());
            }
            if (dataBean.getShDealReport().getSignUser() != null) {
                requestBean.getSignUser().setId(dataBean.getShDealReport().getSignUser().getId());
            }
            if (dataBean.getShDealReport().getBuyer() != null) {
                requestBean.getBuyer().setId(dataBean.getShDealReport().getBuyer().getId());
                requestBean.getBuyer().setName(dataBean.getShDealReport().getBuyer().getName());
            }
            requestBean.setRemarks(dataBean.getShDealReport().getRemarks());
        }
        // The result returns through onApiSuccess under the saveThirdContract url.
        dao.shDealReportSaveThirdContract(requestBean);
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        // Only a failed report load gets a retry dialog here; failures of the check or save calls
        // are left to the superclass.
        super.onApiFailure(url, errorCode, tip, e);
        if ("/m/oa/shDealReport/view".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.shDealReportView(requestViewBean);
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        // Responses are told apart by url; the chain runs checkContractSn, then the image upload,
        // then saveThirdContract.
        super.onApiSuccess(url, data);
        if ("/m/oa/shEarnest/checkContractSn".equals(url)) {
            // The contract number passed the check, so the upload is triggered by broadcasting the
            // picker's request code; its result comes back through onUpLoadImageSuccess.
            SubmitImageEvent.getInstance().send(uploadHolder.getAddImage1().getRequestCode());
        } else if ("/m/oa/shDealReport/view".equals(url)) {
            ThirdFromDetailBean detailBean = GsonUtil.toBean(data, ThirdFromDetailBean.class);
            // A response that parses to nothing or has no data is treated like a failure and gets
            // the same retry dialog.
            if (detailBean == null || detailBean.getData() == null) {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.shDealReportView(requestViewBean);
                    }
                });
            } else {
                dataBean = detailBean.getData();
                // The formTag intent extra is attached to the data before the holder binds it.
                dataBean.setFormTag(getIntentStr("formTag"));
                uploadHolder.bindData(detailBean.getData());
            }
        } else if ("/m/oa/shDealReport/saveThirdContract".equals(url)) {
            // The single-button dialog refreshes SignManagerActivity's list and closes this screen
            // only when tapped.
            ConfirmDialog.getInstance(_activity).render("保存成功", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RefreshAdapterEvent.getInstance().send(SignManagerActivity.TAG);
                    _activity.finish();
                }
            }).setSecondTip("请在PC端上填写业绩分成").setSingleBtn().show();
        }
    }
}
