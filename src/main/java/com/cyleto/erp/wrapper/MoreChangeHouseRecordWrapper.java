/*
 * Shows one house-exchange record as a list row. It has two label/value groups: the old house, new
 * house and remark, and then who made the change and when. Between them is an image holder placed
 * in flOther for the record's attachments. onLayoutAfter builds both groups and creates the image
 * holder. bindData needs that holder to exist, because it fills all three parts from the bean at
 * the given position.
 */
package com.cyleto.erp.wrapper;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.OhDealReportDetailBean;
import com.cyleto.erp.holder.RecyclerViewShowImgHolder;
import com.cyleto.erp.view.SameViewsLayout;
import com.quick.core.util.common.DateUtil;

public class MoreChangeHouseRecordWrapper extends BaseRecyclerViewWrapper<OhDealReportDetailBean.ExChangeHouse> {

    @BindView(R.id.svL1)
    SameViewsLayout svL1;
    @BindView(R.id.flOther)
    FrameLayout flOther;
    @BindView(R.id.svL2)
    SameViewsLayout svL2;

    public MoreChangeHouseRecordWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public MoreChangeHouseRecordWrapper(SubBaseActivity activity, ViewGroup parentView) {
        super(activity, parentView);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_more_change_house_record;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        svL1.setDefaultValue("-")
                .addItemNames("换房前：", "换房后：", "换房备注：")
                .create();
        // The holder is created once per inflated row and reused on every bind. It gets a small
        // bottom gap under its title, dark-grey text and size-15 text.
        otherPic = new RecyclerViewShowImgHolder(_activity, flOther).setTextColor(Color.DKGRAY)
                .setTitlePadding(0, 0, 0, TDevice.dpToPixel(5)).setTextSize(15);
        svL2.setDefaultValue("-")
                .addItemNames("操作人：", "操作时间：")
                .create();
    }

    private RecyclerViewShowImgHolder otherPic;

    @Override
    public void bindData(int position) {
        // The bean is taken straight from the data list by position. Its three values must follow
        // the three labels of svL1 in order.
        OhDealReportDetailBean.ExChangeHouse exChangeHouse = getData().get(position);
        svL1.setItemValues(exChangeHouse.getOldHouseNo(), exChangeHouse.getHouseNo(), exChangeHouse.getRemarks());
        // If there is no creator, an empty name is passed instead of dereferencing null. The
        // creation time in milliseconds is formatted with the pattern yyyy-MM-dd HH:mm:ss.
        svL2.setItemValues(exChangeHouse.getCreateBy() == null ? "" : exChangeHouse.getCreateBy().getName(), DateUtil.millisToString(exChangeHouse.getCreateDate(), "yyyy-MM-dd HH:mm:ss"));
        // Passes the title "附件" and the record's enclosure to the image holder for display in
        // flOther.
        otherPic.showImage("附件", exChangeHouse.getEnclosure());
    }
}
