/*
 * Runs the third step of adding a signing record as a two-page pager: an info page and a
 * buy-and-sale page, both given the same ViewAddSignThirdBean. A bean passed to setReView is held
 * until the holder is visible. renderData then locks fields based on the intent bundle and the
 * stored company id, and may fetch a signer through a RequestChainUtil chain before handing the
 * bean to every child holder. The Next button checks the current page; on the last page it starts
 * the image upload, and the upload-success callback calls submit, which copies the bean into a
 * save request sent through BusinessDao. tvNext's selected state acts as an in-progress flag that
 * blocks a second submit and is cleared when an upload or save fails.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.RequestChainUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SignManagerActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.SimpleHolderPagerAdapter;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.RequestShDealReportSaveThirdContractBean;
import com.cyleto.erp.bean.UserOfficeInfoBean;
import com.cyleto.erp.bean.ViewAddSignBundleBean;
import com.cyleto.erp.bean.ViewAddSignThirdBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.inter.UpLoadFileFailureListener;
import com.cyleto.erp.inter.UpLoadFileStartListener;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;

/**
 * 功能Tip: 新增签约信息三级列表
 */

public class AddSignThirdHolder extends BaseCycleHolder<ViewAddSignThirdBean> implements RequestChainUtil.ApiChainCallBack {
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.tvNext)
    TextView tvNext;

    @BindView(R.id.tvPre)
    TextView tvPre;
    /**
     * List order is page order: index 0 is infoHolder and index 1 is buyAndSaleHolder, and onClick
     * looks holders up by the pager's current item.
     */
    protected ArrayList<BaseCycleHolder> holders;
    private TextView tvOne;
    private TextView tvTwo;
    private ImageView ivNext;
    /**
     * Last value from onHolderVisibleChange; setReView uses it to choose between rendering now and
     * keeping the bean for later.
     */
    private boolean isVisible;
    /**
     * Bean that arrived while the holder was hidden; it is rendered the next time the holder
     * becomes visible.
     */
    private ViewAddSignThirdBean viewAddSignThirdBean;
    private RequestChainUtil chainUtil;
    private ViewAddSignBundleBean bundleBean;
    private BusinessDao dao;
    private RequestShDealReportSaveThirdContractBean requestBean;
    private AddSignThirdInfoHolder infoHolder;
    private AddSignThirdBuyAndSaleInfoHolder buyAndSaleHolder;
    /**
     * True while no chain request is queued; renderData sets it to false when it queues the signer
     * lookup and back to true just before starting the chain.
     */
    private boolean isInitRequest = true;

    public AddSignThirdHolder(Context context) {
        super(context);
    }

    public AddSignThirdHolder(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // renderData and submit use bundleBean without a null check, so the launching intent must
        // carry this extra.
        bundleBean = (ViewAddSignBundleBean) _activity.getIntent().getSerializableExtra("serializableExtra");
        holders = new ArrayList<>();
        infoHolder = new AddSignThirdInfoHolder(_activity);
        holders.add(infoHolder);
        buyAndSaleHolder = new AddSignThirdBuyAndSaleInfoHolder(_activity);
        //图片上传状态监听
        buyAndSaleHolder.setListener(new UpLoadFileFailureListener() {
            // An upload failure clears tvNext's selected flag so a later tap can try the submit
            // again.
            @Override
            public void upLoadFileFailure(String msg) {
                if (tvNext != null)
                    tvNext.setSelected(false);
            }
        }, new UpLoadFileStartListener() {
            @Override
            public void upLoadFileStart() {
                if (tvNext != null)
                    tvNext.setSelected(true);
            }
        });
        holders.add(buyAndSaleHolder);
        // buyAndSaleHolder receives the item selections made on the info page.
        infoHolder.setOnSelectTypeItemListener(buyAndSaleHolder);
        // Submitting waits for this callback, so the save request is only built once the images
        // have uploaded.
        buyAndSaleHolder.setUpLoadImageSuccessListener(new AddImageHolder.UpLoadImageSuccessListener() {
            @Override
            public void onUpLoadImageSuccess(ArrayList<String> data, int requestCode) {
                //图片上传成功 开始提交
                submit();
            }
        });

    }

    @Override
    public int onLayoutId() {
        return R.layout.view_add_sign_third;
    }

    //初始化UI
    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // With two holders the limit is 1, which keeps both pages alive while the user switches
        // between them.
        viewPager.setOffscreenPageLimit(holders.size() - 1);
        // With scrolling turned off, page changes here come from setCurrentItem in onClick and the
        // completion handlers.
        viewPager.setScrollable(false);
        viewPager.setAdapter(new SimpleHolderPagerAdapter(holders, viewPager));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the step indicators, the Next label and the Back button in step with the
                // page shown.
                renderUIWithViewPager(position);
            }
        });
        //网络请求链
        chainUtil = new RequestChainUtil((SubBaseActivity) _activity);
        chainUtil.setApiChainCallBack(this);
        // Runs after the signer lookup chain finishes and hands the bean, now carrying the signer
        // fields set by onApiSuccessChain, to each page before showing the first one.
        chainUtil.setListener(new RequestChainUtil.OnRequestCompleteListener() {
            @Override
            public void onRequestComplete(String tag) {
                //第一个bean给所有holder， 模拟一维数组的二维实现
                for (BaseCycleHolder holder : holders) {
                    getHolderData().setHasLimitContractSignDate(true);
                    holder.setReView(getHolderData());
                }
                viewPager.setCurrentItem(0);
            }
        });
    }

    /**
     * infoHolder is created in onLayoutBefore, so this must not be called before that point; the
     * dictionary data goes to the info page only.
     */
    public void setInitData(ArrayMap<String, DictTypeBean> data) {
        infoHolder.setInitData(data);
    }


    @Override
    public void onHolderVisibleChange(boolean isVisible) {
        super.onHolderVisibleChange(isVisible);
        this.isVisible = isVisible;
        if (isVisible && viewAddSignThirdBean != null) {
            renderData(viewAddSignThirdBean);
        }
    }

    /**
     * Does work only while no holder data is set; setHolderData makes any later call a no-op.
     * super.setReView is called so this class's own override is not entered again.
     */
    private void renderData(ViewAddSignThirdBean three) {
        if (getHolderData() == null) {
            //第一个bean给所有holder， 模拟一维数组的二维实现
            super.setReView(three);
            setHolderData(three);
            // Defaults to "" when the user has no companyId, so neither hard-coded company
            // comparison below matches.
            String companyId = SpUtil.getProperty(SpHelper.getUser(), "companyId", "");
            // For direct input, the signer is locked and fetched by a fixed id when the company
            // matches; in every direct-input case the deal user becomes the logged-in user's name
            // and id.
            if (bundleBean.isDirectInput()) {
                if ("28d4af4ee35f4103b69c221199695724".equals(companyId)) {
                    isInitRequest = false;
                    holderData.setHasSelectSignUser(false);
                    //自己录入去请求签约人
                    chainUtil.put("/m/oa/user/userOfficeInfo",
                            "{\"id\": \"".concat("f98be8eb80f144bf96698dcd43189a0a").concat("\"}"));
                }
                three.setDealUserName(SpUtil.getProperty(SpHelper.getUser(), "userName", ""));
                three.setDealUserId(SpUtil.getProperty(SpHelper.getUser(), "user_id", ""));
            } else {
                // For records that are not direct input and match the company, the signer is
                // always locked, but the lookup is queued only when no signer id is present yet.
                if ("28d4af4ee35f4103b69c221199695724".equals(companyId)) {
                    holderData.setHasSelectSignUser(false);
                    if (TextUtils.isEmpty(holderData.getSignConfirmUserId())) {
                        isInitRequest = false;
                        //未选签约人时去请求签约人
                        chainUtil.put("/m/oa/user/userOfficeInfo",
                                "{\"id\": \"".concat("f98be8eb80f144bf96698dcd43189a0a").concat("\"}"));
                    }
                }
            }
            //第三级列表id 处理中
            if ("sh_deal_process".equals(bundleBean.getProcessType())
                    || "3".equals(bundleBean.getBusinessType())
                    || "4".equals(bundleBean.getBusinessType())
                    ) {
                if ("third_contract_audit".equals(bundleBean.getStatus())) {
                    //第三级列表id 审核中
                    holderData.setHasSelectBusinessType(false);
                    holderData.setHasSelectDealUser(false);
                } else if ("third_contract_form".equals(bundleBean.getStatus())
                        || "third_contract_form_again".equals(bundleBean.getStatus())) {
                    //第三级列表id 编辑中
                    holderData.setHasSelectBusinessType(false);
                }
            }
            // When a lookup was queued, handing the bean to the pages is left to the chain's
            // completion listener; otherwise it happens here at once.
            if (isInitRequest == false) {
                isInitRequest = true;
                chainUtil.start();
            } else {
                //第一个bean给所有holder， 模拟一维数组的二维实现
                holderData.setHasLimitContractSignDate(true);
                for (BaseCycleHolder holder : holders) {
                    holder.setReView(holderData);
                }
                viewPager.setCurrentItem(0);
            }
        }
    }

    @Override
    public void setReView(ViewAddSignThirdBean data) {
        if (isVisible) {
            renderData(data);
        } else {
            viewAddSignThirdBean = data;
        }
    }

    /**
     * tvOne, ivNext and tvTwo stay null until bingView runs. For example, with 2 pages and item 1,
     * tvTwo is selected, the label reads 保存并提交 and tvPre is shown.
     */
    private void renderUIWithViewPager(int currentItem) {
        if (tvOne != null) {
            tvOne.setSelected(currentItem == 0);
            ivNext.setSelected(currentItem == 0);

            tvTwo.setSelected(currentItem == 1);
        }
        tvNext.setText(currentItem == viewPager.getAdapter().getCount() - 1 ? "保存并提交" : "下一步");

        UIUtils.setVisibility(currentItem == 0 ? View.GONE : View.VISIBLE, tvPre);

    }

    /**
     * The step indicators live outside this holder's layout; this stores them and renders the
     * current page at once.
     */
    public void bingView(TextView tvOne, ImageView ivNext, TextView tvTwo) {
        this.tvOne = tvOne;
        this.ivNext = ivNext;
        this.tvTwo = tvTwo;
        renderUIWithViewPager(viewPager.getCurrentItem());
    }

    @OnClick({R.id.tvNext, R.id.tvPre})
    public void onClick(View view) {
        switch (view.getId()) {
            //下一步
            case R.id.tvNext:
                // checkCondition on the current page gates both moving forward and submitting.
                BaseCycleHolder holder = holders.get(viewPager.getCurrentItem());
                if (holder.checkCondition()) {
                    //下一步, 且当前不是最后一页
                    if ("下一步".equals(tvNext.getText().toString().trim())
                            && viewPager.getCurrentItem() != viewPager.getAdapter().getCount() - 1) {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    } else {
                        //最后一页, 检查条件, 走完流程就是请求了
                        if (!tvNext.isSelected()) {
                            tvNext.setSelected(true);
                            buyAndSaleHolder.submitPic();
                        }
                    }
                }
                break;
            //上一步
            case R.id.tvPre:
                //当前不是第一页
                if (viewPager.getCurrentItem() != 0)
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                break;
        }
    }

    //保存并提交
    private void submit() {
        // The DAO is created lazily and registers this holder once for its callbacks. requestBean
        // is reused across attempts, so any field not set on this pass keeps its earlier value.
        if (dao == null) {
            dao = new BusinessDao(_activity);
            dao.addApiCallBack(this);
        }
        if (requestBean == null)
            requestBean = RequestShDealReportSaveThirdContractBean.create();
        requestBean.setId(bundleBean.getItemId());
        requestBean.setStatus(bundleBean.getStatus());

        requestBean.setHouseName(getHolderData().getSelectHouseName());
        requestBean.setHouseIdNumber(getHolderData().getHouseDocumentNum());
        requestBean.setDealType(getHolderData().getBusinessType().value);
        requestBean.setDealDate(getHolderData().getContractSignDate());
        // Business type value "2" sends the rent price plus lease period and expiry date; any
        // other value sends the deal price plus the tax, mortgage and notarization values.
        requestBean.setDealPrice("2".equals(getHolderData().getBusinessType().value) ?
                getHolderData().getRentPrice() : getHolderData().getDealPrice());
        requestBean.setArea(getHolderData().getHouseSize());
        if ("2".equals(getHolderData().getBusinessType().value)) {
            requestBean.setLeasingPeriod(getHolderData().getLeaseCycle().value);
            requestBean.setRentExpireDate(getHolderData().getLeaseEndDate());
        } else {
            requestBean.setAdjustTaxes(getHolderData().getTaxPayType().value);
            requestBean.setIsMortgage(getHolderData().getStaging().value);
            requestBean.setIsNotarization(getHolderData().getRedemption().value);
        }
        requestBean.setPayType(getHolderData().getPayType().value);
        requestBean.setAddress(getHolderData().getAddressDetail());
        requestBean.setShoutBrokerage(getHolderData().getCommission());
        requestBean.setExpectBrokerage(getHolderData().getDesireCommission());
        requestBean.setLaName(getHolderData().getOwnerUserName());
        requestBean.setLaPhone(getHolderData().getOwnerUserPhone());
        // A null owner document type leaves the type unset and puts the number into the id-number
        // field. "1" fills the passport field, "3" the business licence field, and anything else
        // the id number.
        if (getHolderData().getOwnerDocumentType() != null) {
            requestBean.setLaDocumentType(getHolderData().getOwnerDocumentType().value);
        }
        if (getHolderData().getOwnerDocumentType() != null &&
                "1".equals(getHolderData().getOwnerDocumentType().value)) {
            requestBean.setLaPassport(getHolderData().getOwnerDocumentNum());
        } else if (getHolderData().getOwnerDocumentType() != null &&
                "3".equals(getHolderData().getOwnerDocumentType().value)) {
            requestBean.setLaBusinessLicense(getHolderData().getOwnerDocumentNum());
        } else {
            requestBean.setLaIdNumber(getHolderData().getOwnerDocumentNum());
        }
        requestBean.setLaAddress(getHolderData().getOwnerCommAddress());
        requestBean.setLaIdAddress(getHolderData().getOwnerIDCardAddress());
        requestBean.setBuName(getHolderData().getBuyUserName());
        requestBean.setBuPhone(getHolderData().getBuyUserPhone());
        // The buyer document type is dereferenced without a null check, so it must be set by the
        // time submit runs.
        requestBean.setBuDocumentType(getHolderData().getBuyDocumentType().value);
        if ("1".equals(getHolderData().getBuyDocumentType().value)) {
            requestBean.setBuPassport(getHolderData().getBuyDocumentNum());
        } else if ("3".equals(getHolderData().getBuyDocumentType().value)) {
            requestBean.setBuBusinessLicense(getHolderData().getBuyDocumentNum());
        } else {
            requestBean.setBuIdNumber(getHolderData().getBuyDocumentNum());
        }

        requestBean.setBuAddress(getHolderData().getBuyCommAddress());
        requestBean.setBuIdAddress(getHolderData().getBuyIDCardAddress());
        requestBean.setPropertyPhoto(getHolderData().getPropertyPhoto());
        requestBean.setBuIdentityPhoto(getHolderData().getBuIdentityPhoto());
        requestBean.setLaIdentityPhoto(getHolderData().getLaIdentityPhoto());
        requestBean.setCertifyDetailPhoto(getHolderData().getCertifyDetailPhoto());
        requestBean.setProxyPhoto(getHolderData().getProxyPhoto());
        requestBean.setAssigneeIdPhoto(getHolderData().getAssigneeIdPhoto());
        requestBean.setRemarks(getHolderData().getOther());
        requestBean.getView().setId(getHolderData().getSelectShowLookId());
        requestBean.getHouse().setId(getHolderData().getSelectHouseId());
        requestBean.getDealUser().setId(getHolderData().getDealUserId());
        requestBean.getSignUser().setId(getHolderData().getSignConfirmUserId());
        requestBean.getBuyer().setId(getHolderData().getBuyUserId());
        requestBean.getBuyer().setName(getHolderData().getBuyUserName());

        // The outcome comes back through onApiSuccess or onApiFailure, matched on the save URL.
        dao.shDealReportSaveThirdContract(requestBean);
    }

    @Override
    public void onApiFailure(String url, String errorCode, String data, Exception e) {
        super.onApiFailure(url, errorCode, data, e);
        if ("/m/oa/shDealReport/saveThirdContract".equals(url)) {
            if (tvNext != null)
                tvNext.setSelected(false);
            if (buyAndSaleHolder != null)
                buyAndSaleHolder.reset();
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/shDealReport/saveThirdContract".equals(url)) {
            ToastUtil.showToast("保存成功");
            RefreshAdapterEvent.getInstance().send(SignManagerActivity.TAG);
            _activity.finish();
        }
    }


    @Override
    public void onApiStartChain(String url, RequestChainUtil.RequestChainBean requestBean) {

    }

    @Override
    public boolean onApiSuccessChain(String url, String data, RequestChainUtil.RequestChainBean requestBean) {
        if ("/m/oa/user/userOfficeInfo".equals(url)) {
            UserOfficeInfoBean userOfficeInfoBean = GsonUtil.toBean(data, UserOfficeInfoBean.class);
            if (userOfficeInfoBean != null && userOfficeInfoBean.getData() != null) {
                getHolderData().setSignConfirmUserName(userOfficeInfoBean.getData().getUserName());
                getHolderData().setSignConfirmUserId(userOfficeInfoBean.getData().getId());
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onApiFailureChain(String url, String errorCode, String data, Exception e, RequestChainUtil.RequestChainBean requestBean) {
        return true;
    }
}
