/*
 * Shows a three-column grid of house-photo slots, keeps their picture URLs, checks that the
 * required slots are filled and hands the filled ones to an upload helper. onLayoutBefore builds
 * the eight slot beans and onLayoutAfter creates the adapter over them. Every later method reads
 * or edits those same beans through adapter.getData(), so the two layout steps must have run
 * first. Refresh events from the event bus, received only while the view is attached, and upload
 * results in onApiSuccess feed back to the adapter and the success listener.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.ChangeHousePicUploadHelper;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.AddHousePicAdapter;
import com.cyleto.erp.bean.ViewHousePicInfoBean;
import com.cyleto.erp.bean.ViewUpLoadMapBean;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.inter.OnImageChangeListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddHousePicHolder extends BaseHolder {

    /**
     * Receives the parsed upload result in onApiSuccess; while it is unset the result is dropped.
     */
    private OnHousePicUpLoadSuccessListener upLoadSuccessListener;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private AddHousePicAdapter adapter;
    private ArrayList<ViewHousePicInfoBean> viewBeans;

    /**
     * Called through the adapter observer whenever the adapter reports a full data change, always
     * with the argument 0.
     */
    private OnImageChangeListener onImageChangeListener;

    public AddHousePicHolder(Context context) {
        super(context);
    }

    public AddHousePicHolder(Context context, ViewGroup view) {
        super(context, view);
    }

    public void setUpLoadSuccessListener(OnHousePicUpLoadSuccessListener upLoadSuccessListener) {
        this.upLoadSuccessListener = upLoadSuccessListener;
    }

    public void setOnImageChangeListener(OnImageChangeListener onImageChangeListener) {
        this.onImageChangeListener = onImageChangeListener;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        super.onViewAttachedToWindow(view);
        // Registering on attach and unregistering on detach keeps the holder subscribed only while
        // its view is attached to a window, so refresh events posted while detached are not
        // received.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        super.onViewDetachedFromWindow(view);
        EventBusUtil.unregister(this);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // Slot order matters: setData fills slots by position and submitPic keys uploads by the
        // same index. The first six beans are marked required with setHaveTo(true); the last two
        // are optional.
        viewBeans=new ArrayList<>();
        viewBeans.add(ViewHousePicInfoBean.create().setDesc("户型图").setHaveTo(true));
        viewBeans.add(ViewHousePicInfoBean.create().setDesc("卧室1").setHaveTo(true));
        viewBeans.add(ViewHousePicInfoBean.create().setDesc("卧室2").setHaveTo(true));
        viewBeans.add(ViewHousePicInfoBean.create().setDesc("客厅").setHaveTo(true));
        viewBeans.add(ViewHousePicInfoBean.create().setDesc("卫生间").setHaveTo(true));
        viewBeans.add(ViewHousePicInfoBean.create().setDesc("厨房").setHaveTo(true));
        viewBeans.add(ViewHousePicInfoBean.create().setDesc("阳台"));
        viewBeans.add(ViewHousePicInfoBean.create().setDesc("其他"));

    }


    @Override
    public int onLayoutId() {
        return R.layout.view_house_pic_info;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // The cast requires the hosting activity to be a SubBaseActivity; the adapter here and the
        // upload helper in submitPic both receive it.
        adapter = new AddHousePicAdapter((SubBaseActivity) _activity);
        recyclerView.setLayoutManager(new GridLayoutManager(_activity, 3));
        recyclerView.setAdapter(adapter);
        adapter.setDataAndRefresh(viewBeans);
        // Registered after the initial data is set; from then on each notifyDataSetChanged,
        // including those in setData and onEventMainThread, reaches onImageChangeListener.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (onImageChangeListener != null) {
                    onImageChangeListener.onImageChange(0);
                }
            }
        });

    }

    public void setData(String imgUri) {
        // Position i of the parsed list goes into slot i, slots past the end of the list are
        // cleared, and list entries beyond the eighth slot are ignored. Example: three URLs fill
        // slots 0 to 2 and empty slots 3 to 7.
        ArrayList<String> list = StrOperateUtils.checkAndAddPhoto(imgUri);
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (i >= list.size()) {
                adapter.getData().get(i).setPicUrl("");
                adapter.getData().get(i).setPicEditUrl("");
            } else {
                String url = list.get(i);
                adapter.getData().get(i).setPicUrl(StrOperateUtils.handlePicUrl(url));
                // The shown URL and the edit URL get the same value, so the check methods, which
                // read only the edit URL, treat loaded pictures as filled.
                adapter.getData().get(i).setPicEditUrl(StrOperateUtils.handlePicUrl(url));
            }
        }
        adapter.notifyDataSetChanged();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        // The tag is compared with the adapter's simple class name, so only events tagged
        // "AddHousePicAdapter" trigger a refresh.
        if (adapter != null && adapter.getClass().getSimpleName().equals(event.getTag())) {
            adapter.notifyDataSetChanged();
        }
    }


    public void submitPic() {
        // The adapter's map and list are reset on each call so a second submit does not repeat
        // entries from the first.
        adapter.getStrMap().clear();
        adapter.getDescList().clear();
        for (int i = 0; i < adapter.getData().size(); i++) {
            ViewHousePicInfoBean bean = adapter.getData().get(i);
            // Stops at the first empty required slot without uploading; entries gathered for
            // earlier slots stay in the map until the next call clears them.
            if (bean.isHaveTo() && TextUtils.isEmpty(bean.getPicEditUrl())) {
                ToastUtil.showToast("需要上传全部必传图片才可以保存");
                return;
            } else {
                if (!TextUtils.isEmpty(bean.getPicEditUrl())) {
                    // Keys are slot indexes, so gaps show which optional slots were skipped.
                    // Example: slots 0 to 5 and 7 filled give keys 0 to 5 and 7, with seven
                    // descriptions in the same order.
                    adapter.getStrMap().put(i, bean.getPicEditUrl());
                    adapter.getDescList().add(bean.getDesc());
                }
            }
        }
        // The holder itself is passed to the helper along with the activity, the index map and the
        // description list.
        ChangeHousePicUploadHelper.getInstance().upLoad((SubBaseActivity) _activity, adapter.getStrMap(), adapter.getDescList(),this);
    }


    public void setHasEditHousePic(boolean b) {
        adapter.setEdit(b);
    }

    public interface OnHousePicUpLoadSuccessListener {
        void onHousePicUpLoadSuccess(ViewUpLoadMapBean upLoadMapBean);
    }

    @Override
    public void onApiSuccess(String apiId, String data) {
        super.onApiSuccess(apiId, data);

        // Only responses for this api id are parsed, and a null result from GsonUtil is not
        // forwarded.
        if ("/m/file/upload".equals(apiId)) {
            ViewUpLoadMapBean upLoadMapBean = GsonUtil.toBean(data, ViewUpLoadMapBean.class);
            if (upLoadMapBean != null) {
                if (upLoadSuccessListener != null) {
                    upLoadSuccessListener.onHousePicUpLoadSuccess(upLoadMapBean);
                }
            }
        }
    }

    /**
     * Applies the same required-slot rule as submitPic without building upload data, and shows the
     * toast once, for the first missing slot.
     */
    public boolean checkHasAddPic(){
        boolean isSuccess=true;
        for (int i = 0; i < adapter.getData().size(); i++) {
            ViewHousePicInfoBean bean = adapter.getData().get(i);
            if (bean.isHaveTo() && TextUtils.isEmpty(bean.getPicEditUrl())) {
                isSuccess=false;
                ToastUtil.showToast("需要上传全部必传图片才可以保存");
                break;
            }
        }
        return isSuccess;
    }

    /**
     * 判断图片是否为空，若都没有填，则返回true，若上传了部分图片，则返回false
     */
    public boolean checkPicEmpth(){
        // Reads only the edit URL and stops at the first filled slot; with no slots at all it
        // returns true.
        boolean b=true;
        for (int i=0;i<adapter.getData().size();i++){
            ViewHousePicInfoBean bean = adapter.getData().get(i);
            if(!TextUtils.isEmpty(bean.getPicEditUrl())){
                b=false;
                break;
            }
        }
        return b;
    }



}
