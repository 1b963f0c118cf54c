/*
 * Header of an approval form in which the user picks a cancellation type and, for one type, must
 * also attach images. setInitData fills the type choices and setReView restores a saved flag and
 * saved photos. checkCondition validates the input and writes the chosen flag into the holder
 * data. submitData2Service then starts the image upload, and onUpLoadImageSuccess stores the
 * returned URLs and reports success to the listener. onLayoutAfter must run before any of these,
 * because it creates the image holder that they all use.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.SimpleOnSelectTypeItemListener;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestApprovalBean;
import com.cyleto.erp.event.SubmitImageEvent;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.comm.SelectTypeLayout;

import java.util.ArrayList;

/**
 * 审批-确认承购合同作废-头部
 */
public class ShProcessApprovalConfirmContractCancelHeader extends BaseCycleHolder<RequestApprovalBean> implements AddImageHolder.UpLoadImageSuccessListener {

    @BindView(R.id.tvSelectTypeTitle)
    CustomTextView tvSelectTypeTitle;
    @BindView(R.id.stl)
    SelectTypeLayout stl;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    /**
     * Created in onLayoutAfter; until then it is null, so the review, check and submit methods
     * depend on the layout step having run.
     */
    private AddImageHolder addImage1;

    public ShProcessApprovalConfirmContractCancelHeader(Context context) {
        super(context);
    }

    public ShProcessApprovalConfirmContractCancelHeader(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_sh_process_approval_confirm_contract_cancel_header;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // 10 dp converted to pixels, used as the image section's top padding.
        int padding = TDevice.dpToPixel(10);
        // This header registers itself as the upload listener, so upload results come back to
        // onUpLoadImageSuccess.
        addImage1 = new AddImageHolder(_activity, llContent)
                .setTitle("遗失声明", 100, this, 0xFF253747)
                .setRootBg(R.drawable.base_bg_with_top_line_dcdee0)
                .setRootPadding(0, padding, 0, 0)
                .setTitleConcatText("*", 0xFFFE5B29);

        // Starts hidden; the type selection listener below is what shows it.
        UIUtils.setVisibility(View.GONE, addImage1.getRoot());
        addImage1.getRoot().setBackgroundResource(R.drawable.base_bg_with_top_line_dcdee0);

        tvSelectTypeTitle.setConcatText("*", 0xFFFE5B29);
        stl.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
            @Override
            public void onSingleSelect(SelectTypeBean selectTypeBean) {
                super.onSingleSelect(selectTypeBean);
                Label bean = (Label) selectTypeBean;
                // For example, a label whose value is "2" shows the image section, while any other
                // value, or a null selection, hides it.
                if (bean != null && "2".equals(bean.value)) {
                    UIUtils.setVisibility(View.VISIBLE, addImage1.getRoot());
                } else {
                    UIUtils.setVisibility(View.GONE, addImage1.getRoot());
                }
            }
        });
    }

    @Override
    public void submitData2Service() {
        super.submitData2Service();
        // Only the upload is triggered here; the holder data is completed and success is reported
        // in onUpLoadImageSuccess.
        SubmitImageEvent.getInstance().send(addImage1.getRequestCode());
    }

    @Override
    public void setReView(RequestApprovalBean holderData) {
        super.setReView(holderData);
        // The flag restored here is the same value that checkCondition later writes back from the
        // first selected label.
        addImage1.setReViewImages(holderData.getLostNotePhoto(), true);
        stl.setSelectData(new Label().setValue(holderData.getFlag()));
    }

    @Override
    public boolean checkCondition() {
        // The type is checked first; images are required only while their section is visible, so a
        // hidden picker never blocks submission.
        if (stl.getSelectData().size() == 0) {
            ToastUtil.showToast("请选择确认承购合同作废类型");
            return false;
        } else if (addImage1.getRoot().getVisibility() == View.VISIBLE && addImage1.getSelectPath().size() == 0) {
            ToastUtil.showToast("请选择遗失声明");
            return false;
        } else {
            if (getHolderData() != null) {
                // The flag is written only after both checks pass, and it takes the value of the
                // first selected label.
                getHolderData().setFlag(((Label) stl.getSelectData().get(0)).value);
            }
            return super.checkCondition();
        }
    }

    @Override
    public void onUpLoadImageSuccess(ArrayList<String> urlStr, int requestCode) {
        // With no listener set, the URLs are not stored and no success is reported.
        if (listener != null) {
            // The URLs are joined with "|", so ["a","b"] becomes "a|b".
            getHolderData().setLostNotePhoto(TextUtils.join("|", urlStr));
            listener.onSubmitData2ServiceSuccess(this);
        }
    }

    /**
     * Supplies the selectable types; call it before the user needs to choose.
     */
    public void setInitData(DictTypeBean bean) {
        stl.setData(bean.getData());
    }
}
