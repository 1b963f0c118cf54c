/*
 * Shows one house photo slot, sized so that three fit across a row. bindData switches between an
 * add placeholder and the loaded picture with its delete badge, and the adapter's edit flag
 * decides whether adding or deleting is allowed. Picking a photo is a round trip: flAdd opens the
 * image grid with request code 1000 times the one-based position. The result comes back as an
 * ActivityResultEvent on the event bus, which this holder receives only while attached to the
 * window. Both the pick and the delete write the bean, then post a RefreshAdapterEvent carrying
 * the adapter's class name.
 */
package com.cyleto.erp.wrapper;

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
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.ImageLoadUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.AddHousePicAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewHousePicInfoBean;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.view.ImagePreviewDialog;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddHousePicWrapper extends BaseRecyclerViewWrapper<ViewHousePicInfoBean> {

    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.flPicContent)
    FrameLayout flPicContent;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.flAdd)
    FrameLayout flAdd;

    /**
     * Bean for the bound row; the click and event handlers write into it, so their changes land in
     * the adapter's data list.
     */
    private ViewHousePicInfoBean item;
    //图片显示框的宽度
    private float flPicContentWidth;

    public AddHousePicWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public AddHousePicWrapper(SubBaseActivity activity, ViewGroup container) {
        super(activity, container);
    }

    @Override
    public void onViewAttachedToWindow(View holder) {
        super.onViewAttachedToWindow(holder);
        // Registering on attach and unregistering on detach limits event delivery to holders
        // currently in the window, so a detached holder does not react to a pick result.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View holder) {
        super.onViewDetachedFromWindow(holder);
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();

        //这里计算图片显示框的宽度
        flPicContentWidth = (TDevice.getScreenWidth() - TDevice.dpToPixel(30)) / 3f;
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_add_house_pic;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        //图片显示框宽度为屏幕宽度减去边距后的1/3，高度按105:70的比例计算
        float picWidth = (TDevice.getScreenWidth() - TDevice.dpToPixel(50)) / 3f;
        // Example: if the screen is 1080 px wide and dpToPixel(50) is 150 px, the width is (1080 -
        // 150) / 3 = 310 px and the height is 310 * 70 / 105 ≈ 206.7, cast down to 206 px.
        float picHeight = picWidth * 70f / 105f;

        // The cast requires flPicContent's parent in item_add_house_pic to be a RelativeLayout;
        // other params types throw ClassCastException here.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) flPicContent.getLayoutParams();
        if (params == null) {
            //如果原有LayoutParams为空，新建这个对象
            params = new RelativeLayout.LayoutParams((int) picWidth, (int) picHeight);
        } else {
            //如果原有LayoutParams不为空，只做修改
            params.height = (int) picHeight;
            params.width = (int) picWidth;
        }
        // The top margin is set after both branches, so it applies whether the params were reused
        // or newly created.
        params.topMargin = TDevice.dpToPixel(5);
        flPicContent.setLayoutParams(params);
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        // getDesc must return non-null, since concat is called on it.
        tvAdd.setText(item.getDesc().concat("照片"));
        tvDesc.setText(item.getDesc());
        ImageLoadUtil.displayCorner(_activity, item.getPicEditUrl(), iv, TDevice.dpToPixel(2));
        if (item.isHaveTo()) {
            tvDesc.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.img_top_star_fe5b29, 0);
        } else {
            tvDesc.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
        // Visibility depends only on picEditUrl while the preview collects picUrl; this class
        // always sets the two together.
        if (TextUtils.isEmpty(item.getPicEditUrl())) {
            //没图片
            UIUtils.setVisibility(View.GONE, iv, ivDelete);
            UIUtils.setVisibility(View.VISIBLE, flAdd);
            // In read-only mode the empty slot stays visible but disabled, so it cannot start a
            // pick.
            flAdd.setEnabled(((AddHousePicAdapter) adapter).isEdit());
        } else {
            //有图片
            UIUtils.setVisibility(View.VISIBLE, iv, ivDelete);
            UIUtils.setVisibility(View.GONE, flAdd);
            if (!((AddHousePicAdapter) adapter).isEdit()) {
                //不可编辑
                UIUtils.setVisibility(View.GONE, ivDelete);
            } else {
                //可编辑
                UIUtils.setVisibility(View.VISIBLE, ivDelete);
            }
        }
    }

    @OnClick({R.id.flAdd, R.id.iv, R.id.ivDelete})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.flAdd:
                // The request code encodes the row, so position 2 asks with 3000; the event
                // handler checks the same formula, so this holder's position must not change
                // between request and result.
                UIHelper.showImageGrid(_activity, null, 1000 * (position + 1), 1);
                break;
            case R.id.iv:
                ImagePreviewDialog imagePreviewDialog = new ImagePreviewDialog(_activity);
                imagePreviewDialog.setShowRightBack(true).setShowLeftBack(false).setDeletePic(false);
                ArrayList<String> pic = new ArrayList<>();
                // Builds the preview list from every row with a non-empty picUrl, so empty slots
                // are skipped and list indices can differ from adapter positions.
                for (int i1 = 0; i1 < adapter.getData().size(); i1++) {
                    ViewHousePicInfoBean data = (ViewHousePicInfoBean) adapter.getData().get(i1);
                    if (!TextUtils.isEmpty(data.getPicUrl())) {
                        pic.add(data.getPicUrl());
                    }
                }
                // indexOf finds the first equal URL; if this row's URL is not in the list, the
                // preview opens at the first picture.
                int i = pic.indexOf(item.getPicUrl());
                if (i == -1) {
                    i = 0;
                }
                imagePreviewDialog.setData(pic, i);
                imagePreviewDialog.show();
                break;
            case R.id.ivDelete:
                //在数据源直接把这个图片地址置为空
                item.setPicUrl("");
                item.setPicEditUrl("");
                // The list refresh goes through RefreshAdapterEvent, keyed by the adapter's simple
                // class name, rather than through a direct notify call on the adapter.
                RefreshAdapterEvent.getInstance().send(adapter.getClass().getSimpleName());
                break;
        }
    }

    //接收事件回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ActivityResultEvent event) {
        // Result code 1004 together with the row-specific request code picks out the one holder
        // whose slot started this pick; other registered holders ignore the event.
        if (event.getResultCode() == 1004 && event.getRequestCode() == 1000 * (position + 1)) {
            // Only the first returned image is used; a missing or empty list leaves the bean
            // unchanged.
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) event.getData().getSerializableExtra("extra_result_items");
            if (images != null && images.size() > 0) {
                //在数据源把图片地址返回
                item.setPicUrl(images.get(0).path);
                item.setPicEditUrl(images.get(0).path);
                RefreshAdapterEvent.getInstance().send(adapter.getClass().getSimpleName());
            }
        }
    }
}
