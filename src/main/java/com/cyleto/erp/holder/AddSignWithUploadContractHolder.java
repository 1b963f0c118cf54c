/*
 * Shows a panel for uploading a lease or purchase contract photo, with a detail section for the
 * sign-intention data beneath it. onLayoutAfter builds the image picker and the detail holder
 * inside the two bound containers, so bindData and checkCondition work only after it has run.
 * checkCondition blocks submission until at least one photo is chosen.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.bean.ResultShIntentionViewBean;

/**
 * 上传承租合同照片
 */

public class AddSignWithUploadContractHolder extends BaseCycleHolder {

    @BindView(R.id.flAddPicContent)
    FrameLayout flAddPicContent;
    @BindView(R.id.flContent)
    FrameLayout flContent;
    private AddImageHolder addImage1;
    private ShowPicHolder picHolder;
    private ShowPicHolder picHolder1;
    private SignIntentionGoldDetailHolder detailHolder;

    public AddSignWithUploadContractHolder(Context context) {
        super(context);
    }

    public AddSignWithUploadContractHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_add_sign_with_upload_contract;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // The "*" appended in a separate colour marks the photo as required, matching the check in
        // checkCondition.
        addImage1 = new AddImageHolder(_activity, flAddPicContent).setTitle("上传承购(租)合同照片", 100, null, -14338233);
        addImage1.setTitleConcatText("*", -107735);
        detailHolder = new SignIntentionGoldDetailHolder(_activity, flContent);

    }


    @Override
    public boolean checkCondition() {
        // The photo check runs before the parent's checks, so with no photo the parent is never
        // asked.
        if (addImage1.getSelectPath().size() == 0) {
            ToastUtil.showToast("请选择承购(租)合同照片");
            return false;
        }
        return super.checkCondition();
    }

    public AddImageHolder getAddImage1() {
        return addImage1;
    }

    /**
     * Fills the detail section and preloads any contract photos already on record into the picker.
     */
    public void bindData(ResultShIntentionViewBean.DataBean data) {
        detailHolder.renderUI(data);
        addImage1.setReViewImages(data.getContractPhoto(), true);
    }

}
