/*
 * Shows one house price change application, loaded by itemId, taskId and procInsId from the
 * intent, as a fixed 13-row list plus attachments, with revoke or delete offered by status.
 * onLayoutAfter styles the rows and issues the view request, and onApiSuccess dispatches on the
 * URL. A view result goes to render, while a cancel or delete result shows a toast, closes the
 * screen and sends a refresh event. A failed or empty view result opens a confirm dialog whose
 * button sends the same request again. The progress button shows the approval task list that
 * render stores.
 */
package com.cyleto.erp.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.ResultChangeHousePriceView;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ShHouseBean;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.holder.ShowPicAndFileHolder;
import com.cyleto.erp.view.CommScheduleDialog;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.SameViewsLayout;
import com.cyleto.erp.view.TitleView;

import java.util.Collections;
import java.util.List;

/**
 * 房价变更申请详情
 */
public class ChangeHousePriceDetailActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.tv0)
    TextView tv0;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tvOne)
    TextView tvOne;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.tvDelete2)
    TextView tvDelete2;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;

    private BusinessDao dao;
    private ShowPicAndFileHolder holder;
    private String itemId;
    /**
     * Null until the first successful load, so the progress button shows a no-data toast before
     * then; render stores it reversed.
     */
    private List<TaskBean> taskList;
    private String taskId;
    /**
     * Sent with the view request and used alone for revoking the application.
     */
    private String procInsId;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        itemId = getIntentStr("itemId");
        taskId = getIntentStr("strExtra");
        procInsId = getIntentStr("strExtra2");
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_change_house_price_detail;
    }


    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("房价变更申请详情", true, false)
                .setRightTxt(getResources().getColor(R.color.theme_color), "进度")
                .setRightTxtClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (taskList != null && taskList.size() > 0) {
                            CommScheduleDialog.getInstance(_activity).setListData(taskList).show();
                        } else {
                            ToastUtil.showToast("暂无数据");
                        }
                    }
                });
        // Row 0 gets a larger bold style with a bottom line as the status header, and rows 10 and
        // 11, the changed prices, get an orange-red value; the other rows use the common style.
        // The 13 names must stay in the same order as the values in render.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(10)).setPaddingTop(TDevice.dpToPixel(10))
                        .setItemNameSize(15).setItemNameColor(0xFF899097).setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT).setItemNamePaddingRight(TDevice.dpToPixel(30)).setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15).setItemValueColor(0xFF253747).setItemValueWeight(1).setItemValueGravity(Gravity.RIGHT)
                        .create())
                .setSpecialStyle(0, new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(16)).setPaddingTop(TDevice.dpToPixel(16))
                        .setItemMargins(0, 0, 0, TDevice.dpToPixel(6))
                        .setItemBg(R.drawable.base_bg_with_bottom_line_dcdee0)
                        .setItemNameSize(16).setItemNameColor(0xFF253747).setItemNameIsBOLD(true).setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT).setItemNamePaddingRight(TDevice.dpToPixel(30)).setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(16).setItemValueColor(0xFF253747).setItemValueIsBOLD(true).setItemValueWeight(1).setItemValueGravity(Gravity.RIGHT)
                        .create())
                .setSpecialStyle(new SameViewsStyleBean.Builder()
                                .setPaddingBottom(TDevice.dpToPixel(10)).setPaddingTop(TDevice.dpToPixel(10))
                                .setItemNameSize(15).setItemNameColor(0xFF899097).setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT).setItemNamePaddingRight(TDevice.dpToPixel(30)).setItemNameGravity(Gravity.LEFT)
                                .setItemValueSize(15).setItemValueColor(0xFFFE5B29).setItemValueWeight(1).setItemValueGravity(Gravity.RIGHT)
                                .create(),
                        10, 11)
                .addItemNames(
                        "房价变更申请",//0
                        "申请人",//1
                        "申请部门",//2
                        "申请时间",//3
                        "房源编号",//4
                        "房源名称",//5
                        "面积",//6
                        "房源归属",//7
                        "出售总价（修改前）",//8
                        "出售单价（修改前）",//9
                        "出售总价（修改后）",//10
                        "出售单价（修改后）",//11
                        "备注"//12
                ).create();

        // Attachment section appended into llContent and filled by render from the bean's file
        // data.
        holder = new ShowPicAndFileHolder(_activity, llContent)
                .setTitle("附件").setFocusableInTouchMode(false).requestFocus();

        dao.housePriceChangeView(itemId, taskId, procInsId, "");
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Only the view request gets a retry dialog; failed cancel or delete calls are left to the
        // base class.
        if ("/m/oa/housePriceChange/view".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.housePriceChangeView(itemId, taskId, procInsId, "");
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/housePriceChange/view".equals(url)) {
            ResultChangeHousePriceView resultBean = GsonUtil.toBean(data, ResultChangeHousePriceView.class);
            // render is reached only when the change record itself exists; otherwise the same
            // retry dialog is shown.
            if (resultBean != null && resultBean.getData() != null && resultBean.getData().getHousePriceChange() != null) {
                render(resultBean.getData());
            } else {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.housePriceChangeView(itemId, taskId, procInsId, "");
                    }
                });
            }
        } else if ("/m/oa/housePriceChange/cancel".equals(url) || "/m/oa/housePriceChange/delete".equals(url)) {
            ToastUtil.showToast("提交成功");
            finish();
            // Tagged with BusinessRecordActivity.TAG so that screen's list reloads after a revoke
            // or delete.
            RefreshAdapterEvent.getInstance().send(BusinessRecordActivity.TAG);
        }
    }

    private void render(ResultChangeHousePriceView.DataBean dataBean) {
        taskList = dataBean.getTaskList();
        if (taskList != null) {
            // Reverses the freshly parsed list in place, flipping its received order for the
            // progress dialog; each load reverses a new list, so it is never flipped twice.
            Collections.reverse(taskList);
        }
        ResultChangeHousePriceView.HousePriceChangeBean bean = dataBean.getHousePriceChange();
        // An empty string when no label is given; the color then stays dark unless the status is
        // pass (gold) or refused (orange-red), and the span covers the whole label.
        String s = StrOperateUtils.handleEmptyData(bean.getStatusLabel(), "");
        int color = 0xFF253747;
        if ("oa_status_pass".equals(bean.getStatus())) {
            color = 0xFFC78F20;
        } else if ("oa_status_refused".equals(bean.getStatus())) {
            color = 0xFFFE5B29;
        }

        ShHouseBean shHouse = bean.getShHouse();
        // An empty house bean lets the house rows below be read without null checks.
        if(shHouse == null){
            shHouse = new ShHouseBean();
        }
        String acreage = shHouse.getAcreage();
        // Values follow item names 0 to 12, and units are added only to non-empty values, so
        // acreage "89" shows "89㎡" and total price "300" shows "300万元/套".
        svL.setItemValues(UIUtils.getSpannableString(s, color, 0, s.length()),//0
                bean.getCreateBy() == null ? "" : bean.getCreateBy().getName(),//1
                bean.getCreateBy() == null ? "" : bean.getCreateBy().getOfficeName(),//2
                bean.getCreateDate(),//3
                shHouse.getSn(),//4
                shHouse.getSourceName(),//5
                TextUtils.isEmpty(acreage) ? "" : acreage.concat("㎡"),//6
                shHouse.getOwner() == null ? "" : shHouse.getOwner().getName(),//7
                TextUtils.isEmpty(bean.getOriginalTotlePrice()) ? "" : bean.getOriginalTotlePrice().concat("万元/套"),//8
                TextUtils.isEmpty(bean.getOriginalUnitPrice()) ? "" : bean.getOriginalUnitPrice().concat("万元/㎡"),//9
                TextUtils.isEmpty(bean.getTotlePrice()) ? "" : bean.getTotlePrice().concat("万元/套"),//10
                TextUtils.isEmpty(bean.getUnitPrice()) ? "" : bean.getUnitPrice().concat("万元/㎡"),//11
                bean.getRemarks()//12
        );

        holder.setPicAndFile(bean.getFile());

        // Revoke appears only while the status is diy_first and cancelFlag is not "1"; delete
        // appears for edit, unapplied or cancelled statuses; any other status leaves the bottom
        // bar as the layout set it.
        if ("diy_first".equals(bean.getStatus()) && !"1".equals(bean.getCancelFlag())) {
            UIUtils.setVisibility(View.VISIBLE, llBottom, tvOne);
            tvOne.setText("撤销");
        } else if ("oa_status_edit".equals(bean.getStatus()) || "oa_status_unapply".equals(bean.getStatus())
                || "oa_status_cancel".equals(bean.getStatus())) {
            tvDelete2.setText("删除");
            UIUtils.setVisibility(View.VISIBLE, llBottom, tvDelete2);
        }
    }

    @Override
    @OnClick({R.id.tvOne, R.id.tvDelete2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvOne:
            case R.id.tvDelete2:
                // The button's text chooses the action: "删除" confirms with "确定删除这条数据？" and deletes
                // by itemId, and any other text asks to revoke and cancels by procInsId.
                final String action = ((TextView) v).getText().toString().trim();
                new ConfirmDialog(_activity).render("删除".equals(action) ? "确定".concat(action).concat("这条数据？") : "确定撤销申请？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("删除".equals(action)) {
                            dao.housePriceChangeDelete(itemId);
                        } else {
                            dao.housePriceChangeCancel(procInsId);
                        }
                    }
                }).show();
                break;
        }
    }
}
