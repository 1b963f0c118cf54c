/*
 * Shows eight fixed house photo slots in a three-column grid, fills them from the house's photo
 * list, and offers to download a remote photo on long press. onLayoutBefore builds the slot list
 * once. onLayoutAfter builds the adapter, the footer and the grid, then renders the host
 * activity's detail bean. bindData renders only while no bean is held, and resetData clears it.
 * From onCreate to onDestroy the fragment listens on the event bus and redraws when a refresh
 * event names its adapter's class.
 */
package com.cyleto.erp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.HouseDetailActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.HousePicInfoAdapter;
import com.cyleto.erp.base.HeaderAndFooterWrapper;
import com.cyleto.erp.bean.ShHouseBean;
import com.cyleto.erp.bean.ShHouseDetailBean;
import com.cyleto.erp.bean.ViewHousePicInfoBean;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.holder.HousePicInfoFootHolder;
import com.cyleto.erp.inter.OnItemLongClickListener;
import com.cyleto.erp.view.ConfirmDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HousePicInfoFragment extends HeaderScrollFragment<ShHouseDetailBean> {

    /**
     * Slot list kept on the fragment, so it survives the view being rebuilt and is handed to each
     * new adapter.
     */
    private ArrayList<ViewHousePicInfoBean> viewBeans = new ArrayList<>();
    private HousePicInfoAdapter adapter;
    private HeaderAndFooterWrapper wrapper;
    private HousePicInfoFootHolder foot;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ShHouseDetailBean shHouseDetailBean;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // Returning early keeps the slots from being added twice when the layout is rebuilt.
        if (!viewBeans.isEmpty()) {
            return;
        }
        // The first six slots are flagged with setHaveTo(true); the last two are not.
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
    protected int onLayoutId() {
        return R.layout.frag_house_pic_info;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        adapter = new HousePicInfoAdapter((SubBaseActivity) _activity);
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(int position, final View view) {
                // The image URL is read from the view tag. An "http" prefix, which also matches
                // "https", marks a remote photo; anything else counts as local and is not
                // downloaded.
                final String url = (String) view.getTag(R.id.image_tag_key);
                if (!TextUtils.isEmpty(url)){
                    if (url.startsWith("http")){
                        new ConfirmDialog(_activity).render("是否下载该房源照片？", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                UIUtils.downLoadPic(_activity,url);
                            }
                        }).show();
                    }else {
                        ToastUtil.showToast("该图片是本地图片，无需下载");
                    }
                }

            }
        });
        wrapper = new HeaderAndFooterWrapper<>(adapter);
        foot = new HousePicInfoFootHolder(_activity);
        // The footer gets both the adapter and the wrapper, so it can work on the list shown above
        // it.
        foot.bindAdapter(adapter, wrapper);
        wrapper.addFootView(foot.getRoot());
        // Three columns, so the eight slots fill rows of 3, 3 and 2.
        recyclerView.setLayoutManager(new GridLayoutManager(_activity, 3));
        recyclerView.setAdapter(wrapper);
        adapter.setDataAndRefresh(viewBeans);
        wrapper.notifyDataSetChanged();
        if (_activity instanceof HouseDetailActivity) {
            ShHouseDetailBean shHouseDetailBean = ((HouseDetailActivity) _activity).getShHouseDetailBean();
            // Renders only if nothing has been rendered into this fragment yet.
            if (this.shHouseDetailBean == null && shHouseDetailBean != null) {
                render(shHouseDetailBean);
            }
        }
    }

    @Override
    public void bindData(ShHouseDetailBean data) {
        if (shHouseDetailBean == null && data != null) {
            render(data);
        }
    }

    @Override
    public void resetData() {
        super.resetData();
        shHouseDetailBean = null;
    }

    private void render(final ShHouseDetailBean data) {
        if (recyclerView != null) {
            shHouseDetailBean = data;
            // With no house, the slot URLs keep their current values; only the footer and the
            // adapter's extra data are updated.
            ShHouseBean shHouseBean = data.getData().getShHouse();
            foot.setUser(data);
            adapter.setOtherData(data);
            if (shHouseBean != null) {
                // An empty photo string sets both URLs of every slot to null.
                if (TextUtils.isEmpty(shHouseBean.getPhoto())) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        adapter.getData().get(i).setPicUrl(null);
                        adapter.getData().get(i).setPicEditUrl(null);
                    }
                } else {
                    if (!TextUtils.isEmpty(shHouseBean.getPhoto())) {
                        // Photos are matched to slots by position. For example, three photos fill
                        // slots 0 to 2, and slots 3 to 7 get empty strings; photos past the eighth
                        // are ignored.
                        ArrayList<String> pic = StrOperateUtils.checkAndAddPhoto(shHouseBean.getPhoto());
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            if (i >= pic.size()) {
                                adapter.getData().get(i).setPicUrl("");
                                adapter.getData().get(i).setPicEditUrl("");
                            } else {
                                String s = pic.get(i);
                                // The view URL and the edit URL start out the same.
                                adapter.getData().get(i).setPicUrl(StrOperateUtils.handlePicUrl(s));
                                adapter.getData().get(i).setPicEditUrl(StrOperateUtils.handlePicUrl(s));
                            }
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
            wrapper.notifyDataSetChanged();
        }
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        // Only events tagged with this adapter's simple class name, "HousePicInfoAdapter", cause a
        // redraw.
        if (adapter != null && adapter.getClass().getSimpleName().equals(event.getTag())) {
            adapter.notifyDataSetChanged();
            wrapper.notifyDataSetChanged();
        }
    }
}
