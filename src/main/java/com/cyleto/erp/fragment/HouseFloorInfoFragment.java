/*
 * Shows a house listing's estate and area details as nine labeled rows, plus a link to the estate
 * photo. Data comes from the host HouseDetailActivity when the layout is built, or later through
 * bindData. Either path calls render, which stores the bean in shHouseDetailBean so that later
 * calls skip rendering until resetData clears it. Tapping the photo link opens a preview, and
 * long-pressing an image offers to download it.
 */
package com.cyleto.erp.fragment;

import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.HouseDetailActivity;
import com.cyleto.erp.bean.OwnerBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ShHouseBean;
import com.cyleto.erp.bean.ShHouseDetailBean;
import com.cyleto.erp.bean.UserBean;
import com.cyleto.erp.inter.OnItemLongClickListener;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.ImagePreviewDialog;
import com.cyleto.erp.view.SameViewsLayout;

public class HouseFloorInfoFragment extends HeaderScrollFragment<ShHouseDetailBean> {


    @BindView(R.id.svl)
    SameViewsLayout svl;
    @BindView(R.id.tvHouseFloorPic)
    TextView tvHouseFloorPic;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;


    private ShHouseDetailBean shHouseDetailBean;

    @Override
    protected int onLayoutId() {
        return R.layout.frag_house_floor_info;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // render supplies the values for these nine item names in the same order, so a new row
        // needs both a name here and a value there. Sizes given in dp are converted to pixels.
        svl.setDefaultValue("-").setCommonStyle(new SameViewsStyleBean.Builder()
                .setItemNameColor(0xff899097)
                .setItemNameSize(15)
                .setItemNameGravity(Gravity.LEFT)
                .setItemNamePaddingRight(TDevice.dpToPixel(60))
                .setItemValueColor(0xff253747)
                .setItemValueSize(15)
                .setPaddingBottom(TDevice.dpToPixel(24))
                .setItemValueGravity(Gravity.RIGHT)
                .create()).addItemNames("归属区域", "片区", "路段",
                "水费（元/吨）", "电费（元/度）", "物业费", "停车位", "容积率", "周边配套")
                .create();

        // Covers the case where the host already had the detail before this view was built.
        if (_activity instanceof HouseDetailActivity) {
            ShHouseDetailBean bean = ((HouseDetailActivity) _activity).getShHouseDetailBean();
            if (shHouseDetailBean == null && bean != null) {
                render(bean);
            }
        }
    }

    private void render(ShHouseDetailBean bean) {
        // Before the views exist nothing is stored, so a later bindData can still render.
        if (svl != null) {
            shHouseDetailBean = bean;
            // bean.getData() is assumed to be non-null. A null house leaves the rows untouched,
            // while the bean still counts as rendered.
            ShHouseBean shHouse = bean.getData().getShHouse();
            if (shHouse != null) {
                // Empty open-user and owner objects are put on the shared bean in place of null
                // ones.
                if (shHouse.getOpenUser() == null) {
                    shHouse.setOpenUser(new UserBean());
                }
                if (shHouse.getOwner() == null) {
                    shHouse.setOwner(new OwnerBean());
                }
                // Each estate field falls back to "-" when there is no estate; area and road have
                // their own null checks.
                svl.setItemValues(shHouse.getEstate() == null ? "-" : shHouse.getEstate().getAttributionArea(), shHouse.getSysArea() == null ? "-" : shHouse.getSysArea().getName(), shHouse.getSysroad() == null ? "-" : shHouse.getSysroad().getName(),
                        shHouse.getEstate() == null ? "-" : shHouse.getEstate().getWaterRate(), shHouse.getEstate() == null ? "-" : shHouse.getEstate().getElectricity(),
                        shHouse.getEstate() == null ? "-" : shHouse.getEstate().getPropertyFee(), shHouse.getEstate() == null ? "-" : shHouse.getEstate().getParking(),
                        shHouse.getEstate() == null ? "-" : shHouse.getEstate().getPlotRatio(), shHouse.getEstate() == null ? "-" : shHouse.getEstate().getSurrounding());
                // The photo string is kept on the view's tag for onClick. An empty tag means there
                // is no photo, shown as "-" without an icon.
                if (shHouse.getEstate() != null && !TextUtils.isEmpty(shHouse.getEstate().getPhoto())) {
                    tvHouseFloorPic.setText("查看");
                    tvHouseFloorPic.setTag(shHouse.getEstate().getPhoto());
                    tvHouseFloorPic.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.img_house_detail_show_pic, 0, 0, 0);
                } else {
                    tvHouseFloorPic.setText("-");
                    tvHouseFloorPic.setTag("");
                    tvHouseFloorPic.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                }
            }

        }
    }

    @Override
    public void bindData(ShHouseDetailBean bean) {
        // Renders only the first non-null bean after creation or a reset.
        if (shHouseDetailBean == null && bean != null) {
            render(bean);
        }
    }

    @OnClick(R.id.tvHouseFloorPic)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvHouseFloorPic:
                // The tag set in render decides between opening the preview and showing a no-photo
                // toast.
                if (!TextUtils.isEmpty((String) v.getTag())) {
                    ImagePreviewDialog.getInstance(_activity, false)
                            .setData(StrOperateUtils.checkAndAddPhoto((String) v.getTag()), 0)
                            .setOnItemLongClickListener(new OnItemLongClickListener() {
                                @Override
                                public void onItemLongClick(int position, View v) {
                                    // Each preview image carries its URL under image_tag_key; the
                                    // URL goes through handleUrl only once the download is
                                    // confirmed.
                                    final String url = (String) v.getTag(R.id.image_tag_key);
                                    ConfirmDialog dialog = new ConfirmDialog(_activity);
                                    dialog.render("是否下载该房源照片？", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            UIUtils.downLoadPic(_activity, StrOperateUtils.handleUrl(url));
                                        }
                                    }).show();
                                }
                            }).show();
                } else {
                    ToastUtil.showToast("没有照片");
                }
                break;
        }
    }

    @Override
    public void resetData() {
        super.resetData();
        // Clearing the stored bean lets the next bindData render again.
        shHouseDetailBean = null;
    }

    /**
     * The header pager uses this scroll view for its scroll handling.
     */
    @Override
    public View getScrollableView() {
        return scrollView;
    }

}
