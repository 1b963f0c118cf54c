/*
 * Binds one house photo slot in a RecyclerView list. It shows either the committed photo or the
 * pending edit photo, depending on whether the HousePicInfoAdapter is in edit mode, and lets the
 * user add, change, preview or clear it. A pick opens the image grid with request code (position +
 * 1) * 100; the result comes back as an ActivityResultEvent on the event bus, writes its path into
 * the bound bean, and asks the adapter to refresh by its simple class name. The holder is also the
 * API callback of a BusinessDao. A successful editor-photo check starts the photo upload, the
 * upload result is mapped into a RequestShHouseAddPhoneBean and submitted, and a successful submit
 * makes the HouseDetailActivity reload.
 */
package com.cyleto.erp.wrapper;

import android.graphics.Paint;
import android.support.v4.widget.Space;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.ChangeHousePicUploadHelper;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.ImageLoadUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.HouseDetailActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.HousePicInfoAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.RequestShHouseAddPhoneBean;
import com.cyleto.erp.bean.ViewHousePicInfoBean;
import com.cyleto.erp.bean.ViewUpLoadMapBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.ImagePreviewDialog;
import com.cyleto.erp.view.RCRelativeLayout;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HousePicInfoWrapper extends BaseRecyclerViewWrapper<ViewHousePicInfoBean> {

    @BindView(R.id.flPicContent)
    FrameLayout flPicContent;
    @BindView(R.id.tvChange)
    TextView tvChange;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.rlIvContent)
    RCRelativeLayout rlIvContent;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.flAdd)
    FrameLayout flAdd;
    @BindView(R.id.space)
    Space space;
    /**
     * Bean set by the latest bindData call; the click handlers and the picker result all write
     * into this object, so they act on whichever row the holder currently shows.
     */
    private ViewHousePicInfoBean item;
    private float flPicContentWidth;

    /**
     * Last submit request built from an upload result, kept so the retry dialog in onApiFailure
     * can resend exactly the same photo fields.
     */
    private RequestShHouseAddPhoneBean requestBean;
    /**
     * Created in onLayoutBefore with this holder registered as its callback, so every request it
     * sends reports back to onApiStart, onApiFailure and onApiSuccess below.
     */
    private BusinessDao dao;

    public HousePicInfoWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public HousePicInfoWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    public void onViewAttachedToWindow(View itemView) {
        super.onViewAttachedToWindow(itemView);
        // Subscribing only while attached means holders that are off screen receive no
        // ActivityResultEvent.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View itemView) {
        super.onViewDetachedFromWindow(itemView);
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Example: with a 1080 px screen and 30 dp = 90 px, (1080 - 90) / 3 = 330 px.
        flPicContentWidth = (TDevice.getScreenWidth() - TDevice.dpToPixel(30)) / 3f;
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_house_pic_info;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // A local with a 50 dp margin sizes the tile. Example: with a 1080 px screen and 50 dp =
        // 150 px, the width is 310 and the height is 70 * 310 / 105 ≈ 206.7, cast to 206, which
        // keeps a 105:70 aspect.
        float flPicContentWidth = (TDevice.getScreenWidth() - TDevice.dpToPixel(50)) / 3f;
        float flPicContentHeight = 70f * flPicContentWidth / 105f;
        // The cast requires flPicContent's parent to be a RelativeLayout; a null result gets fresh
        // params of the computed size.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) flPicContent.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new RelativeLayout.LayoutParams((int) flPicContentWidth, (int) flPicContentHeight);
        } else {
            layoutParams.height = (int) flPicContentHeight;
            layoutParams.width = (int) flPicContentWidth;
        }
        flPicContent.setLayoutParams(layoutParams);
        // setFlags replaces the paint's whole flag set with underline only, so anti-aliasing has
        // to be switched back on right after it.
        tvChange.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvChange.getPaint().setAntiAlias(true);
        tvDelete.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvDelete.getPaint().setAntiAlias(true);
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        String picUrl = "";
        HousePicInfoAdapter adapter = (HousePicInfoAdapter) this.adapter;
        // In edit mode the slot displays the pending edit URL; otherwise it displays the committed
        // URL.
        if (adapter.isEdit()) {
            picUrl = item.getPicEditUrl();
        } else {
            picUrl = item.getPicUrl();
        }
        // The add tile is clickable only when the adapter reports isHasAdd.
        flAdd.setEnabled(((HousePicInfoAdapter) this.adapter).isHasAdd());
        // Change and delete links appear only in edit mode and only when an edit photo already
        // exists.
        UIUtils.setVisibility(adapter.isEdit() && !TextUtils.isEmpty(item.getPicEditUrl()) ? View.VISIBLE : View.GONE, tvChange, tvDelete);
        tvChange.setText(TextUtils.isEmpty(item.getPicEditUrl()) ? "添加" : "更换");
        // getDesc must be non-null here, since concat is called on it.
        tvAdd.setText(item.getDesc().concat("照片"));
        tvDesc.setText(item.getDesc());
        ImageLoadUtil.load(_activity, ivPic, picUrl);
        // Required slots get a trailing star drawable; others have every compound drawable
        // cleared, so a recycled row doesn't keep an old star.
        if (item.isHaveTo()) {
            tvDesc.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.img_top_star_fe5b29, 0);
        } else {
            tvDesc.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
        // An empty URL hides the image and shows the add tile; any URL does the reverse.
        if(TextUtils.isEmpty(picUrl)) {
            UIUtils.setVisibility(View.GONE, ivPic, rlIvContent);
            UIUtils.setVisibility(View.VISIBLE, flAdd);
        } else {
            UIUtils.setVisibility(View.VISIBLE, ivPic, rlIvContent);
            UIUtils.setVisibility(View.GONE, flAdd);
        }
    }

    @Override
    @OnClick({R.id.flAdd, R.id.tvDelete, R.id.tvChange, R.id.ivPic, R.id.rlIvContent})
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.tvChange:
            case R.id.flAdd:
                // The request code is unique per row and never zero: row 0 gives 100, and row 2
                // gives 300. onEventMainThread checks the same formula.
                UIHelper.showImageGrid(_activity, null, (position + 1) * 100, 1);
                break;
            case R.id.ivPic:
            case R.id.rlIvContent:
                ImagePreviewDialog dialog = new ImagePreviewDialog(_activity);
                dialog.setShowRightBack(true).setShowLeftBack(false).setDeletePic(false);
                ArrayList<String> pic = new ArrayList<>();
                // Gathers every non-empty URL from the whole list, in the same mode as the
                // display, so the preview can page through all the photos.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    ViewHousePicInfoBean item = (ViewHousePicInfoBean) adapter.getData().get(i);
                    if((adapter instanceof HousePicInfoAdapter && ((HousePicInfoAdapter)adapter).isEdit())) {
                        if(!TextUtils.isEmpty(item.getPicEditUrl())) {
                            pic.add(item.getPicEditUrl());
                        }
                    } else {
                        if(!TextUtils.isEmpty(item.getPicUrl())) {
                            pic.add(item.getPicUrl());
                        }
                    }
                }
                if(adapter instanceof HousePicInfoAdapter) {
                    dialog.setOnItemDownLoadListener(((HousePicInfoAdapter)adapter).getItemOnLongClickListener());
                    if (((HousePicInfoAdapter)adapter).isEdit()) {
                        // Opens at this row's photo. Example: rows [a, empty, c] give the list [a,
                        // c], so clicking c opens at index 1; a URL that isn't found (-1) falls
                        // back to 0.
                        int index = pic.indexOf(item.getPicEditUrl());
                        index = index == -1 ? 0 : index;
                        dialog.setData(pic, index);
                        dialog.show();
                        // Leaving the switch here skips the non-edit path below.
                        break;
                    }
                }
                // Reached in non-edit mode, and also when the adapter isn't a HousePicInfoAdapter.
                int index = pic.indexOf(item.getPicUrl());
                dialog.setData(pic, index == -1 ? 0 : index);
                dialog.show();
                break;
            case R.id.tvDelete:
                // Delete clears only the pending edit URL; the committed picUrl is left untouched.
                item.setPicEditUrl(null);
                RefreshAdapterEvent.getInstance().send(adapter.getClass().getSimpleName());
                break;
        }
    }

    @Override
    public void onApiStart(String url) {
        // Skips the base start handling while the activity already shows its loading state.
        if (!_activity.isShowLoading()) {
            super.onApiStart(url);
        }
    }

    @Override
    public void onApiFailure(String url, String code, String msg, Exception e) {
        super.onApiFailure(url, code, msg, e);
        // Failures of the submit call are split by code: "8" with a message gets an informational
        // dialog, "refresh" gets a dialog that reloads the page, and any other code offers a
        // retry.
        if ("/m/oa/shHouse/addPhone".equals(url)) {
            if ("8".equals(code) && !TextUtils.isEmpty(msg)) {
                _activity.hideLoading();
                new ConfirmDialog(_activity).render(msg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setSingleBtn().show();
            } else if("refresh".equals(code)) {
                //刷新数据
                _activity.hideLoading();
                // The button reloads the page through HouseDetailActivity, so this holder must be
                // hosted by that activity for the cast to succeed.
                new ConfirmDialog(_activity).render(msg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((HouseDetailActivity)_activity).requestData();
                    }
                }).setSingleBtn().show();
            } else {
                super.onApiFailure(url, code, msg, e);
                new ConfirmDialog(_activity).render("提交房源照片失败，是否重新提交", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry resends the stored requestBean unchanged.
                        dao.shHouseAddPhone(requestBean);
                    }
                }).show();
            }
        } else {
            super.onApiFailure(url, code, msg, e);
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        if("/m/file/upload".equals(url)) {
            super.onApiSuccess(url, data);
            ViewUpLoadMapBean upLoadMapBean = GsonUtil.toBean(data, ViewUpLoadMapBean.class);
            // If parsing yields null, nothing is submitted.
            if(upLoadMapBean != null) {
                requestBean = RequestShHouseAddPhoneBean.create();
                // The house id comes from the activity's "itemId" intent extra.
                requestBean.setId(_activity.getIntentStr("itemId"));
                for (ViewUpLoadMapBean.ViewUpLoadMapData mapData : upLoadMapBean.getData()) {
                    // Indexes 0 to 6 fill photo1 to photo7, and any other value goes to photo8.
                    // Example: indexes 0, 3 and 7 set photo1, photo4 and photo8; a later entry
                    // with the same index overwrites an earlier one.
                    switch (Func.toInt(mapData.getIndex())) {
                        case 0:
                            requestBean.setPhoto1(mapData.getUrl());
                            break;
                        case 1:
                            requestBean.setPhoto2(mapData.getUrl());
                            break;
                        case 2:
                            requestBean.setPhoto3(mapData.getUrl());
                            break;
                        case 3:
                            requestBean.setPhoto4(mapData.getUrl());
                            break;
                        case 4:
                            requestBean.setPhoto5(mapData.getUrl());
                            break;
                        case 5:
                            requestBean.setPhoto6(mapData.getUrl());
                            break;
                        case 6:
                            requestBean.setPhoto7(mapData.getUrl());
                            break;
                        default:
                            requestBean.setPhoto8(mapData.getUrl());
                            break;
                    }
                }
                dao.shHouseAddPhone(requestBean);
            }
        } else if ("/m/om/shHouseReportPhoto/isEditorPhoto".equals(url)) {
            HousePicInfoAdapter adapter = (HousePicInfoAdapter) this.adapter;
            ToastUtil.showToast("上传中，请稍后...");
            ChangeHousePicUploadHelper.getInstance().upLoad(_activity, adapter.getStrMap(), adapter.getDescList(), this);
        } else if ("/m/oa/shHouse/addPhone".equals(url)) {
            // A successful submit shows a toast and reloads the HouseDetailActivity.
            super.onApiSuccess(url, data);
            ToastUtil.showToast("提交房源照片成功");
            ((HouseDetailActivity)_activity).requestData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ActivityResultEvent event) {
        // Only picker results carrying this row's request code are handled; other rows' results
        // are ignored.
        if (event.getResultCode() == ImagePicker.RESULT_CODE_ITEMS
                && event.getRequestCode() == (position + 1) * 100) {
            ArrayList<ImageItem> res = (ArrayList<ImageItem>) event.getData().getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            // Only the first picked image is used; a null or empty result changes nothing.
            if (res != null && res.size() > 0) {
                HousePicInfoAdapter adapter = (HousePicInfoAdapter) this.adapter;
                // The picked path goes to the edit URL in edit mode, and to the committed URL
                // otherwise.
                if(adapter.isEdit()) {
                    item.setPicEditUrl(res.get(0).path);
                    RefreshAdapterEvent.getInstance().send(adapter.getClass().getSimpleName());
                } else {
                    item.setPicUrl(res.get(0).path);
                    RefreshAdapterEvent.getInstance().send(adapter.getClass().getSimpleName());
                }
            }
        }
    }
}
