/*
 * Shows only the termination-contract picture of a sign detail, using the same deferred,
 * render-once pattern as the other detail fragments. renderData takes the photo from shEarnest
 * first, then from shDealReport, and otherwise passes an empty string.
 */
package com.cyleto.erp.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.bean.ResultSignDetailBean;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.view.HeaderScrollHelper;

/**
 * 解约合同
 */
public class SignDetailDissolutionContractPhotoFrag extends BaseWithTitleFragment<ResultSignDetailBean> implements HeaderScrollHelper.ScrollableContainer{
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;

    /**
     * Picture holder for the contract, with the empty-data tip turned on.
     */
    private ShowPicHolder holder2;
    private ResultSignDetailBean initData;
    private boolean isInit;
    /**
     * Tracks the latest visibility, so bindData can decide whether to draw now or store the data.
     */
    private boolean isVisible;

    @Override
    public String getTitle() {
        return "解约合同";
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_sign_detail_dissolution_contract_photo;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        holder2 = new ShowPicHolder(_activity, llPicContent).setTitle("解约合同").setHasShowTipWithEmptyData(true);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        if (isVisible && initData != null) {
            renderData(initData);
        }
    }

    @Override
    public void bindData(ResultSignDetailBean data) {
        super.bindData(data);
        if (isVisible) {
            renderData(data);
        } else {
            initData = data;
        }
    }

    private void renderData(ResultSignDetailBean data) {
        if (isInit) {
            return;
        }
        isInit = true;

        // The first source is used only when shEarnest exists and its contract photo is non-empty.
        if (data.getData().getShEarnest() != null && !TextUtils.isEmpty(data.getData().getShEarnest().getDissolutionContractPhoto())) {
            holder2.setPic(data.getData().getShEarnest().getDissolutionContractPhoto());
        }
        else if (data.getData().getShDealReport() != null && !TextUtils.isEmpty(data.getData().getShDealReport().getId())) {
            // This branch is chosen when the deal report has a non-empty id, whatever its photo
            // value; that photo is passed as it is.
            holder2.setPic(data.getData().getShDealReport().getDissolutionContractPhoto());
        }
        else {
            // Passes an empty string instead of skipping the call, so the holder always receives a
            // value.
            holder2.setPic("");
        }
    }

    @Override
    public View getScrollableView() {
        return scrollView;
    }
}
