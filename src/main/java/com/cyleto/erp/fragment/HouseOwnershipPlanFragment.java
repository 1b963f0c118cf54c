/*
 * Shows a house's ownership plan as a list of repayment schemes under a loan-info header, and can
 * save that list as a PNG in the public image folder. onLayoutAfter builds the multi-type adapter
 * inside a header/footer wrapper, then renders a detail bean taken from this fragment or from the
 * hosting activity. bindData renders later data only while no bean is held, and resetData drops
 * the bean so the next bindData renders again. render filters the refund entries to the known pay
 * types, adds a reason-input row when the host is HouseDetailActivity, and clears the cached
 * screenshot. The save button asks for storage permission, takes or reuses a screenshot, writes it
 * and tells the media scanner about it.
 */
package com.cyleto.erp.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.FileUtils;
import com.cyleto.erp.Util.PermissionsUtils;
import com.cyleto.erp.Util.RxImageTool;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.HouseDetailActivity;
import com.cyleto.erp.activity.OwnershipPlanActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.HeaderAndFooterWrapper;
import com.cyleto.erp.base.SimpleBaseListBean;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.ShHouseDetailBean;
import com.cyleto.erp.bean.ShHouseSchemesBean;
import com.cyleto.erp.bean.ViewHouseOwnershipPlanInputReasonBean;
import com.cyleto.erp.bean.ViewOwnershipPlanBundleBean;
import com.cyleto.erp.holder.OwnershipPlanLoanInfoHeaderHolder;
import com.cyleto.erp.holder.OwnershipPlanLoanInfoUserHolder;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.wrapper.BusinessLoanCalWrapper;
import com.cyleto.erp.wrapper.CombinationLoanCalWrapper;
import com.cyleto.erp.wrapper.EmptyNoColorWrapper;
import com.cyleto.erp.wrapper.HouseOwnershipPlanInputReasonWrapper;
import com.cyleto.erp.wrapper.OneTimePayAllWrapper;
import com.cyleto.erp.wrapper.ProvidentFundLoanCalWrapper;
import com.quick.core.util.common.DateUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HouseOwnershipPlanFragment extends HeaderScrollFragment<ShHouseDetailBean> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.flSaveToPic)
    FrameLayout flSaveToPic;
    @BindView(R.id.tvSaveToPic)
    TextView tvSaveToPic;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    private SimpleBaseRecyclerAdapter adapter;
    private HeaderAndFooterWrapper<Object> wrapper;
    /**
     * Its root is added to the list as the header on each render that has schemes.
     */
    private OwnershipPlanLoanInfoHeaderHolder headerHolder;
    /**
     * Its root is never added to the list; it is only handed to the screenshot call.
     */
    private OwnershipPlanLoanInfoUserHolder userHolder;
    private ShHouseDetailBean shHouseDetailBean;
    /**
     * Built from the detail bean when the host is HouseDetailActivity, otherwise supplied through
     * the setter; handed to the header holder on each render.
     */
    private ViewOwnershipPlanBundleBean viewOwnershipPlanBundleBean;
    /**
     * String forms of the view types, so render can test each refund's payType string against
     * them.
     */
    private List<String> typeList = new ArrayList<>();
    /**
     * Cached screenshot; render sets it to null so the next save takes a fresh shot, and onDestroy
     * recycles it.
     */
    private Bitmap bitmap;
    private File file;
    /**
     * Reason text captured with the current screenshot, compared on the next save to decide
     * whether to shoot again.
     */
    private String lastReason;

    @Override
    protected int onLayoutId() {
        return R.layout.frag_house_ownership_plan;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bitmap != null) bitmap.recycle();
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // item view types: one-time payment, provident fund loan, business loan, combination loan, reason input
        int[] types = {0, 1, 2, 3, 10086};
        for (int type : types) {
            typeList.add(String.valueOf(type));
        }
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, types, OneTimePayAllWrapper.class,
                ProvidentFundLoanCalWrapper.class, BusinessLoanCalWrapper.class, CombinationLoanCalWrapper.class,
                HouseOwnershipPlanInputReasonWrapper.class);
        adapter.setEmptyWrapper(new EmptyNoColorWrapper((SubBaseActivity) _activity));
        wrapper = new HeaderAndFooterWrapper<>(adapter);
        headerHolder = new OwnershipPlanLoanInfoHeaderHolder(_activity);
        userHolder = new OwnershipPlanLoanInfoUserHolder(_activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setAdapter(wrapper);
        // Lets the enclosing NestedScrollView do the scrolling instead of the list.
        recyclerView.setNestedScrollingEnabled(false);
        // A bean kept from an earlier render is rendered again into the newly bound views;
        // otherwise the bean is pulled from whichever known activity hosts this fragment.
        if (this.shHouseDetailBean != null) {
            render(this.shHouseDetailBean);
        } else if (_activity instanceof HouseDetailActivity) {
            ShHouseDetailBean shHouseDetailBean = ((HouseDetailActivity) _activity).getShHouseDetailBean();
            if (shHouseDetailBean != null) {
                render(shHouseDetailBean);
            }
        } else if (_activity instanceof OwnershipPlanActivity) {
            ShHouseDetailBean shHouseDetailBean = ((OwnershipPlanActivity) _activity).getShHouseDetailBean();
            if (shHouseDetailBean != null) {
                render(shHouseDetailBean);
            }
        }

    }

    /**
     * Does nothing until the views are bound. The save area is shown only under
     * HouseDetailActivity when the scheme has at least one refund entry.
     */
    private void render(ShHouseDetailBean shHouseDetailBean) {
        if (recyclerView != null) {
            if (_activity instanceof HouseDetailActivity) {
                if (shHouseDetailBean != null) {
                    viewOwnershipPlanBundleBean = ViewOwnershipPlanBundleBean.convertToSelf(shHouseDetailBean);
                }
            }
            this.shHouseDetailBean = shHouseDetailBean;
            // Forces the next save to take a new screenshot of the new data.
            bitmap = null;
            // Clearing first keeps repeated renders from stacking more than one header.
            wrapper.getmHeaderViews().clear();
            wrapper.getmFootViews().clear();
            if (_activity instanceof HouseDetailActivity)
                UIUtils.setVisibility(shHouseDetailBean.getData().getShHouseSchemes() != null && shHouseDetailBean.getData().getShHouseSchemes().getListRefund() != null
                        && shHouseDetailBean.getData().getShHouseSchemes().getListRefund().size() > 0 ? View.VISIBLE :
                        View.GONE, flSaveToPic);
            else
                UIUtils.setVisibility(View.GONE, flSaveToPic);
            if (shHouseDetailBean.getData().getShHouseSchemes() != null) {
                wrapper.addHeaderView(headerHolder.getRoot());
                ArrayList<SimpleBaseListBean> listBeans = new ArrayList<>();
                // The reason row is added first, but the refunds are later inserted at index 0, so
                // it ends up last, which is where onClick looks for it.
                if (_activity instanceof HouseDetailActivity)
                    listBeans.add(new ViewHouseOwnershipPlanInputReasonBean());
                headerHolder.bindData(shHouseDetailBean.getData().getShHouseSchemes(), viewOwnershipPlanBundleBean);
                if (shHouseDetailBean.getData().getShHouseSchemes().getListRefund() != null) {
                    Iterator<ShHouseSchemesBean.ShHouseItemRefundBean> iterator = shHouseDetailBean.getData().getShHouseSchemes().getListRefund().iterator();
                    while (iterator.hasNext()) {
                        ShHouseSchemesBean.ShHouseItemRefundBean next = iterator.next();
                        // Removes entries from the bean's own list, so they stay gone for later
                        // renders. For example, refunds with payType "1" and "7" leave only "1",
                        // and the list becomes [refund "1", reason row].
                        if (!typeList.contains(next.getPayType())) iterator.remove();
                    }
                    if (shHouseDetailBean.getData().getShHouseSchemes().getListRefund().size() > 0)
                        listBeans.addAll(0, shHouseDetailBean.getData().getShHouseSchemes().getListRefund());
                }
                adapter.setDataAndRefresh(listBeans);
            } else {
                // Without schemes the list is emptied; header and footer were already cleared
                // above.
                adapter.clearDataAndRefresh();
                wrapper.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.tvSaveToPic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSaveToPic:
                PermissionsUtils.request(_activity, "该功能需读写权限来读写文件", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (_activity instanceof SubBaseActivity)
                            ((SubBaseActivity) _activity).showLoading(false);
                        String reason = "";
                        // Only the last item can carry the reason, and it exists only under
                        // HouseDetailActivity; otherwise reason stays empty.
                        if (adapter.getData().size() > 0) {
                            Object object = adapter.getData().get(adapter.getData().size() - 1);
                            if (object instanceof ViewHouseOwnershipPlanInputReasonBean) {
                                reason = ((ViewHouseOwnershipPlanInputReasonBean) object).getReason();
                            }
                        }
                        // A new screenshot is taken only the first time after a render or when the reason text
                        // has changed; otherwise the cached bitmap is saved again.
                        if (bitmap == null) {
                            lastReason = reason;
                            // The index argument is the last wrapper position when the reason is
                            // empty, else -1. For example, header plus two refunds plus the reason
                            // row gives 4 items, so 3 is passed.
                            bitmap = RxImageTool.shotRecyclerView(recyclerView, TextUtils.isEmpty(lastReason) ?
                                    wrapper.getItemCount() - 1 : -1, userHolder.getRoot());
                        } else {
                            if (!reason.equals(lastReason)) {
                                lastReason = reason;
                                bitmap = RxImageTool.shotRecyclerView(recyclerView, TextUtils.isEmpty(lastReason) ?
                                        wrapper.getItemCount() - 1 : -1, userHolder.getRoot());
                            }
                        }
                        // Named from the house number, with the current time as the fallback, so
                        // saving the same house again reuses the same name.
                        file = new File(FileUtils.getImagePublicCacheDir(), "置业计划书_"
                                .concat(shHouseDetailBean.getData().getShHouse() == null
                                        ? DateUtil.convertDate(System.currentTimeMillis(), "yyyyMMdd_HHmmss")
                                        : StrOperateUtils.handleEmptyData(shHouseDetailBean.getData().getShHouse().getHouseNo(), DateUtil.convertDate(System.currentTimeMillis(), "yyyyMMdd_HHmmss"))).concat(".png"));
                        // An older file with the same name is deleted and removed from the media
                        // database before writing, so the gallery does not keep a stale entry.
                        if (file.exists()) {
                            file.delete();
                            TDevice.updateFileFromDatabase(_activity, file);
                        }
                        RxImageTool.save(bitmap, file, Bitmap.CompressFormat.PNG);
                        Uri uri = Uri.fromFile(file);
                        //通知图库更新
                        _activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                        if (_activity instanceof SubBaseActivity)
                            ((SubBaseActivity) _activity).hideLoading();
                        // Single-button dialog showing the saved path; its button listener does
                        // nothing.
                        new ConfirmDialog(_activity).render("图片已保存在".concat(file.getAbsolutePath()), new View.OnClickListener() {
                            @Override
                            public void onClick(final View view) {

                            }
                        }).setSingleBtn().show();
                    }
                }, PermissionsUtils.readAndWrite);
                break;

        }
    }

    @Override
    public void resetData() {
        super.resetData();
        // Lets the next bindData render fresh data.
        shHouseDetailBean = null;
    }

    @Override
    public void bindData(ShHouseDetailBean data) {
        // Ignored until onLayoutAfter has created the holders, and while a bean is already shown.
        if (shHouseDetailBean == null && data != null && headerHolder != null) {
            render(data);
        }
    }

    @Override
    public View getScrollableView() {
        return scrollView;
    }

    /**
     * Outside HouseDetailActivity this must be called before render to reach the header; under
     * HouseDetailActivity render replaces it.
     */
    public void setViewOwnershipPlanBundleBean(ViewOwnershipPlanBundleBean viewOwnershipPlanBundleBean) {
        this.viewOwnershipPlanBundleBean = viewOwnershipPlanBundleBean;
    }
}
