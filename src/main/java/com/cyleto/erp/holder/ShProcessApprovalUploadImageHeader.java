/*
 * Header that requires at least one image and uploads it, keeping the result as a "|"-joined URL
 * string in its String holder data. setReView shows saved images from such a string.
 * checkCondition blocks submission while nothing is selected, and submitData2Service triggers the
 * upload. onUpLoadImageSuccess replaces the holder data with the joined URLs and reports success
 * to the listener.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.event.SubmitImageEvent;

import java.util.ArrayList;

public class ShProcessApprovalUploadImageHeader extends BaseCycleHolder<String> implements AddImageHolder.UpLoadImageSuccessListener {

    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;

    /**
     * Built in onLayoutAfter, so setAddImageTitle, setReView and the submit methods must be called
     * after layout.
     */
    private AddImageHolder addImage1;

    public ShProcessApprovalUploadImageHeader(Context context) {
        super(context);
    }

    public ShProcessApprovalUploadImageHeader(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_sh_process_approval_upload_image;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        int padding = TDevice.dpToPixel(10);
        // Registers this header as the upload listener and marks the title as required with an
        // appended "*".
        addImage1 = new AddImageHolder(_activity, llPicContent)
                .setTitle("遗失声明", 100, this, 0xFF253747)
                .setRootBg(R.drawable.base_bg_with_top_line_dcdee0)
                .setRootPadding(0, padding, 0, 0)
                .setTitleConcatText("*", 0xFFFE5B29);
    }

    @Override
    public void setReView(String holderData) {
        super.setReView(holderData);
        // The holder data is passed through as is, in the same joined form that
        // onUpLoadImageSuccess produces.
        addImage1.setReViewImages(holderData, true);
    }

    @Override
    public void submitData2Service() {
        super.submitData2Service();
        SubmitImageEvent.getInstance().send(addImage1.getRequestCode());
    }

    @Override
    public boolean checkCondition() {
        // The message is built from the image holder's current title, so a title changed through
        // setAddImageTitle also changes this toast.
        if (addImage1.getSelectPath().size() == 0) {
            ToastUtil.showToast("请选择".concat(addImage1.getTitle()));
            return false;
        }
        return super.checkCondition();
    }

    public ShProcessApprovalUploadImageHeader setAddImageTitle(String title) {
        // Setting the title again replaces the appended marker, so it is added once more here to
        // keep the field shown as required.
        addImage1.setTitle(title)
                .setTitleConcatText("*", 0xFFFE5B29);
        return this;
    }

    @Override
    public void onUpLoadImageSuccess(ArrayList<String> urlStr, int requestCode) {
        if (listener != null) {
            // The uploaded URLs overwrite the previous holder data; for example, ["x","y"] is
            // stored as "x|y".
            setHolderData(TextUtils.join("|", urlStr));
            listener.onSubmitData2ServiceSuccess(this);
        }
    }
}
