/*
 * Drives a form section where the user picks Yes or No for having a deal order and attaches three
 * image groups, then uploads the visible groups one at a time before reporting success. Layout
 * callbacks create holderMap and three AddImageHolder pickers keyed by request codes 103, 101 and
 * 102, and setReView refills them from a saved bean. submitData2Service queues the visible groups
 * in holderMap. submitPic and onUpLoadImageSuccess then take turns draining it: each round writes
 * one group's URLs, joined with '|', into the bean and sends the next pending code through
 * SubmitImageEvent, until the map is empty and the listener is told.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.bean.ViewOhUpLoadDealReportBean;
import com.cyleto.erp.event.SubmitImageEvent;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * <p>
 * 上传成交报告 holder
 */
public class OhUpLoadDealReportHolder extends BaseCycleHolder<ViewOhUpLoadDealReportBean>
        implements AddImageHolder.UpLoadImageSuccessListener {

    /**
     * Pending uploads for the current submit, keyed by request code; entries are removed as each
     * group finishes, and an empty map means the chain is done.
     */
    private ArrayMap<Integer, AddImageHolder> holderMap;

    @BindView(R.id.tvYes) TextView tvYes;
    @BindView(R.id.tvNo) TextView tvNo;
    @BindView(R.id.llHasDeal) LinearLayout llHasDeal;
    @BindView(R.id.flDealPhotoPic) FrameLayout flDealPhotoPic;
    @BindView(R.id.flDealBillDetailPic) FrameLayout flDealBillDetailPic;
    @BindView(R.id.flOtherPhotoPic) FrameLayout flOtherPhotoPic;
    /**
     * Pickers built in onLayoutAfter, so they are null until layout finishes; their request codes
     * are also the keys that route results to bean fields.
     */
    private AddImageHolder dealPhoto;
    private AddImageHolder dealBillDetail;
    private AddImageHolder otherPhoto;

    public OhUpLoadDealReportHolder(Context context) {
        super(context);
    }

    public OhUpLoadDealReportHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // Created before layout so the map exists before any submit can run.
        holderMap = new ArrayMap<>();
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_oh_upload_deal_report;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Starts from a fresh bean so getHolderData is non-null when checkCondition or the upload
        // steps write into it.
        setHolderData(ViewOhUpLoadDealReportBean.create());

        String title = "成交报告照片";
        dealPhoto = new AddImageHolder(_activity, flDealPhotoPic)
                .setTitle(title, R.drawable.img_top_star_fe5b29)
                .setRequestCode(103)
                .setListener(this);
        title = "成交确认单";
        dealBillDetail = new AddImageHolder(_activity, flDealBillDetailPic)
                .setTitle(title, R.drawable.img_top_star_fe5b29)
                .setRequestCode(101)
                .setListener(this);
        title = "附件照片";
        String desc = "附件上传说明：此处请上传客户身份证、客户照片、合同、票据、带看确认单、成交确认单、聊天记录等相关附件信息。";
        otherPhoto = new AddImageHolder(_activity, flOtherPhotoPic)
                .setTitle(title, R.drawable.img_top_star_fe5b29)
                .setDesc(desc)
                .setRequestCode(102)
                .setListener(this);
    }

    @Override
    public boolean checkCondition() {
        return checkCondition(true);
    }

    @Override
    public void setReView(ViewOhUpLoadDealReportBean holderData) {
        if (holderData != null) {
            super.setReView(holderData);
            setHolderData(holderData);
            // Selects Yes or No from the stored flag, which also sets the llHasDeal tag that
            // checkCondition requires.
            renderUI(getHolderData().getHasDealOrder());
            dealPhoto.setReViewImages(getHolderData().getDealPhoto(), true);
            dealBillDetail.setReViewImages(getHolderData().getDealBillDetail(), true);
            otherPhoto.setReViewImages(getHolderData().getOtherPhoto(), true);
        }
    }

    /**
     * Checks in order that a Yes/No choice was made and then that each visible image group has at
     * least one selected path. The first failure returns false and, when isShowMsg is true, toasts
     * which item is missing. Only a full pass copies the chosen value into hasDealOrder.
     */
    private boolean checkCondition(boolean isShowMsg) {
        boolean isCheck;
        if (llHasDeal.getTag() == null) {
            isCheck = false;
            if (isShowMsg) ToastUtil.showToast("请选择是否有成交单");
        } else if (flDealPhotoPic.getVisibility() == View.VISIBLE && dealPhoto.getSelectPath().size() == 0) {
            isCheck = false;
            if (isShowMsg) ToastUtil.showToast("请选择".concat(dealPhoto.getTitle()));
        } else if (flDealBillDetailPic.getVisibility() == View.VISIBLE && dealBillDetail.getSelectPath().size() == 0) {
            isCheck = false;
            if (isShowMsg) ToastUtil.showToast("请选择".concat(dealBillDetail.getTitle()));
        } else if (flOtherPhotoPic.getVisibility() == View.VISIBLE && otherPhoto.getSelectPath().size() == 0) {
            isCheck = false;
            if (isShowMsg) ToastUtil.showToast("请选择".concat(otherPhoto.getTitle()));
        } else {
            isCheck = true;
            // llHasDeal holds the chosen TextView set by renderUI, and that view's own tag string
            // is what gets stored, so choosing Yes stores whatever tag tvYes carries.
            getHolderData().setHasDealOrder((String) ((TextView) llHasDeal.getTag()).getTag());
        }

        return isCheck;
    }

    @Override
    public void submitData2Service() {
        // Hidden groups are skipped, so they are neither uploaded nor written back.
        if (flDealPhotoPic.getVisibility() == View.VISIBLE) {
            holderMap.put(dealPhoto.getRequestCode(), dealPhoto);
        }
        if (flDealBillDetailPic.getVisibility() == View.VISIBLE) {
            holderMap.put(dealBillDetail.getRequestCode(), dealBillDetail);
        }
        if (flOtherPhotoPic.getVisibility() == View.VISIBLE) {
            holderMap.put(otherPhoto.getRequestCode(), otherPhoto);
        }
        submitPic();
    }

    private void submitPic() {
        for (Iterator<AddImageHolder> iterator = holderMap.values().iterator(); iterator.hasNext(); ) {
            AddImageHolder holder = iterator.next();
            // A group with nothing selected needs no upload: its URL list is cleared, the joined
            // result is written to its field, and it leaves the queue.
            if (holder.getSelectPath().size() == 0) {
                holder.getImgUrls().clear();
                if (103 == holder.getRequestCode()) {
                    getHolderData().setDealPhoto(TextUtils.join("|", holder.getImgUrls()));
                } else if (101 == holder.getRequestCode()) {
                    getHolderData().setDealBillDetail(TextUtils.join("|", holder.getImgUrls()));
                } else if (102 == holder.getRequestCode()) {
                    getHolderData().setOtherPhoto(TextUtils.join("|", holder.getImgUrls()));
                }
                // Removal goes through the iterator so the map can shrink while it is being
                // walked.
                iterator.remove();
            }
        }
        if (holderMap.size() > 0) {
            // ArrayMap orders entries by key hash, and an Integer hashes to its value, so the
            // lowest pending code goes first: with 101 and 102 queued, 101 is sent.
            SubmitImageEvent.getInstance().send(holderMap.valueAt(0).getRequestCode());
        } else {
            if (listener != null) {
                // With nothing to upload, success is reported only after a silent validation pass,
                // which also stores the Yes/No value.
                boolean isCheck = checkCondition(false);
                if (isCheck) listener.onSubmitData2ServiceSuccess(OhUpLoadDealReportHolder.this);
            }
        }
    }

    @Override
    public void onUpLoadImageSuccess(ArrayList<String> imgUrl, int requestCode) {
        // Unknown or already-finished codes give null and are ignored, but the queue still
        // advances below.
        AddImageHolder holder = holderMap.get(requestCode);
        if (holder != null) {
            if (103 == holder.getRequestCode()) {
                getHolderData().setDealPhoto(TextUtils.join("|", imgUrl));
            } else if (101 == holder.getRequestCode()) {
                getHolderData().setDealBillDetail(TextUtils.join("|", imgUrl));
            } else if (102 == holder.getRequestCode()) {
                getHolderData().setOtherPhoto(TextUtils.join("|", imgUrl));
            }
            holderMap.remove(holder.getRequestCode());
        }
        if (holderMap.size() > 0) {
            // Same ordering as in submitPic, so one group uploads at a time until the map empties.
            SubmitImageEvent.getInstance().send(holderMap.valueAt(0).getRequestCode());
        } else {
            if (listener != null)
                listener.onSubmitData2ServiceSuccess(OhUpLoadDealReportHolder.this);
        }
    }

    @OnClick({R.id.tvYes, R.id.tvNo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvYes:
                // Tapping the option that is already selected does nothing; otherwise the tapped
                // view's tag drives renderUI.
                if (!tvYes.isSelected()) renderUI((String) view.getTag());
                break;
            case R.id.tvNo:
                if (!tvNo.isSelected()) renderUI((String) view.getTag());
                break;
        }
    }

    private void renderUI(String tag) {
        // tvYes's tag is the reference: a matching tag selects Yes, and any other selects No. The
        // chosen TextView is stored on llHasDeal for checkCondition to read back.
        boolean isSelected = tvYes.getTag().equals(tag);
        tvYes.setSelected(isSelected);
        tvNo.setSelected(!isSelected);
        llHasDeal.setTag(isSelected ? tvYes : tvNo);
        // Switches the bill group's title to the explanation wording when No is chosen;
        // checkCondition's toast uses this title.
        dealBillDetail.setTitle(isSelected ? "成交确认单" : "成交确认单情况说明");
    }
}
