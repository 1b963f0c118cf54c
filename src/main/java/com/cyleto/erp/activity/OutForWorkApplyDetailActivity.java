/*
 * Shows the detail of one outing application whose id comes from the "strExtra" intent extra. The
 * id is fetched through BusinessDao, and the results come back in onApiSuccess and onApiFailure,
 * which tell requests apart by URL path. renderUI fills a SameViewsLayout, the status label, the
 * photo and file holders and the bottom buttons from the returned ViewBean. The button labels it
 * sets then decide, through onClick and handleAction, whether a tap cancels, deletes or edits the
 * application. A successful cancel or delete posts a RefreshAdapterEvent tagged with
 * CommApplyListActivity.classTag. This activity receives that event too and closes itself, so it
 * stays registered on EventBus from onCreate to onDestroy.
 */
package com.cyleto.erp.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.CreateByBean;
import com.cyleto.erp.bean.ResultOutForWorkApplyDetailBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.holder.ShowFileHolder;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.view.CommScheduleDialog;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.SameViewsLayout;
import com.cyleto.erp.view.TitleView;
import com.quick.core.util.common.DateUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**外出申请详情*/
public class OutForWorkApplyDetailActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.llFileContent)
    LinearLayout llFileContent;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvOne)
    TextView tvOne;
    @BindView(R.id.tv0)
    TextView tv0;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.tvDelete2)
    TextView tvDelete2;
    @BindView(R.id.tvDelete)
    TextView tvDelete;

    private BusinessDao dao;
    /**
     * Null until a view request succeeds, and the title's progress button checks it before opening
     * the schedule dialog.
     */
    private List<TaskBean> taskBeans;
    private String status, itemId;
    private ShowPicHolder picHolder;
    private ShowFileHolder fileHolder;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // Registration lets onEventMainThread see the refresh event this screen posts after a
        // cancel or delete.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        status = getIntentStr("status");
        // The application id sent with every view, cancel and delete request.
        itemId = getIntentStr("strExtra");

        // The dao is created here because onLayoutAfter calls goingOutView on it, so this method
        // has to run before that one.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_out_for_work_apply_detail;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // An empty or missing "title" extra falls back to the default title text.
        titleView.setTitle(TextUtils.isEmpty(getIntentStr("title"))?"外出申请详情":getIntentStr("title"), true, false)
                .setRightTxt(getResources().getColor(R.color.theme_color), "进度")
                .setRightTxtClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null or empty progress list shows a toast asking the user to retry
                        // later instead of an empty dialog.
                        if (taskBeans != null && taskBeans.size() > 0)
                            CommScheduleDialog.getInstance(_activity).setListData(taskBeans)
                                    .show();
                        else ToastUtil.showToast("暂未获取该申请的进度，请稍后重试");
                    }
                });

        // The six item names fix the row order, and renderUI must pass its values to setItemValues
        // in this same order.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder().setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12)).setItemNameSize(15)
                        .setItemNameColor(0xFF899097).setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30)).setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15).setItemValueColor(0xFF253747)
                        .setItemValueWeight(1).setItemValueGravity(Gravity.RIGHT).create())
                .addItemNames("申请时间", "申请人", "申请部门", "外出日期", "外出时段", "外出事由").create();

        // Both holders write into llFileContent, with the picture holder carrying the section
        // title and the right-hand tip.
        picHolder = new ShowPicHolder(_activity, llFileContent).setTitle("照片/文件");
        fileHolder = new ShowFileHolder(_activity, llFileContent);

        // Starts the first fetch; the reply arrives in onApiSuccess, or in onApiFailure on error.
        dao.goingOutView(itemId);
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Only a failed view request offers a retry dialog, while cancel and delete failures get
        // nothing beyond the base class handling.
        if ("/m/oa/goingOut/view".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.goingOutView(itemId);
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/goingOut/view".equals(url)) {
            ResultOutForWorkApplyDetailBean resultBean = GsonUtil.toBean(data,
                    ResultOutForWorkApplyDetailBean.class);
            // A response that cannot be parsed, or that has no data, is treated like a failure and
            // offers the same retry.
            if (resultBean == null || resultBean.getData() == null) {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.goingOutView(itemId);
                    }
                });
            } else {
                // The progress list is stored before rendering, so the title's progress button
                // works as soon as the page is drawn.
                taskBeans = resultBean.getData().getActList();
                renderUI(resultBean);
            }
        } else if ("/m/oa/goingOut/cancel".equals(url)) {
            ToastUtil.showToast("撤销成功");
            // This event also reaches onEventMainThread here, whose tag check matches, so the
            // detail screen closes after a cancel.
            RefreshAdapterEvent.getInstance().send(CommApplyListActivity.classTag);
        } else if ("/m/oa/goingOut/delete".equals(url)) {
            ToastUtil.showToast("删除成功");
            RefreshAdapterEvent.getInstance().send(CommApplyListActivity.classTag);
        }
    }

    private void renderUI(ResultOutForWorkApplyDetailBean result) {
        ResultOutForWorkApplyDetailBean.ViewBean bean = result.getData().getView();

        // Replacing a missing view with an empty ViewBean gives the getters below an object to
        // read and leaves the rows showing empty or default values.
        if (result.getData().getView() == null) {
            //view为空时用一个空的view代替
            bean = new ResultOutForWorkApplyDetailBean.ViewBean();
            result.getData().setView(bean);
        }

        CreateByBean createByBean = bean.getCreateBy();

        tvStatus.setText(bean.getProcessStatusLabel());
        // Passed and refused applications each get their own status color, and every other status
        // uses the default dark text color.
        if ("oa_status_pass".equals(bean.getProcessStatus()))
            tvStatus.setTextColor(0xFFC78F20);
        else if ("oa_status_refused".equals(bean.getProcessStatus()))
            tvStatus.setTextColor(0xFFFE5B29);
        else tvStatus.setTextColor(0xFF253747);

        // The start date is parsed with the yyyyMMddHHmmss pattern and reformatted with the
        // day-only pattern. A conversion result of 0 yields an empty string rather than a bogus
        // date.
        String date1 = DateUtil.convertTimeToLong(bean.getStatrDate(),
                DateUtil.yyyyMMddHHmmss) == 0 ? "" : DateUtil.convertDate(
                DateUtil.convertTimeToLong(bean.getStatrDate(),DateUtil.yyyyMMddHHmmss), DateUtil.yyyyMMdd);

        // A non-empty duration is wrapped in parentheses and appended to the date, so "4" becomes
        // "(4)". An empty duration adds nothing.
        String date2 = TextUtils.isEmpty(bean.getTimeLong()) ? ""
                : ("(" + bean.getTimeLong() + ")");

        String dayTime = DateUtil.convertTimeToLong(bean.getStatrDate(),
                DateUtil.yyyyMMddHHmmss) == 0 ? "" : DateUtil.convertDate(DateUtil.convertTimeToLong(bean.getStatrDate(),
                DateUtil.yyyyMMddHHmmss),DateUtil.yyyyMMddHHmm);
        // Splitting on a space takes the time part out of the minute-precision text. An empty
        // dayTime splits into the single element "", so no time part is found.
        String[] strings = dayTime.split(" ");

        String dayTime2 = DateUtil.convertTimeToLong(bean.getEndDate(),
                DateUtil.yyyyMMddHHmmss) == 0 ? "" : DateUtil.convertDate(DateUtil.convertTimeToLong(bean.getEndDate(),
                DateUtil.yyyyMMddHHmmss),DateUtil.yyyyMMddHHmm);
        String[] strings2 = dayTime2.split(" ");
        String str = "", str2 = "";
        // Both the start and the end need a time part, otherwise both stay "" and the period row
        // shows only "~".
        if (strings.length >= 2 && strings2.length >= 2){
            str = StrOperateUtils.handleEmptyData(strings[1], "");
            str2 = StrOperateUtils.handleEmptyData(strings2[1], "");

        }

        // The department prefers officeName, then falls back to the name of the office object, and
        // then to "".
        svL.setItemValues(
                bean.getCreateDate(),
                createByBean == null ? "" : createByBean.getName(),
                createByBean == null ? "" : (TextUtils.isEmpty(createByBean.getOfficeName()) ?
                        createByBean.getOffice() == null ? "" : createByBean.getOffice().getName()
                        : createByBean.getOfficeName()),
                date1.concat(date2),
                str.concat("~").concat(str2),
                bean.getReason());

        // Photos and files are set separately, while the "暂无" tip below only looks at whether both
        // strings are empty.
        picHolder.setPic(bean.getPhoto());
        fileHolder.setFile(bean.getFile());

        //file和picture都没有数据时显示暂无
        if (TextUtils.isEmpty(bean.getPhoto()) && TextUtils.isEmpty(bean.getFile()))
            picHolder.setRightTip(0xFF253747, "暂无");
        else picHolder.setRightTip(0xFF253747, "");

        //已撤销
        if ("oa_status_cancel".equals(bean.getProcessStatus())){
                // A cancelled application shows a delete button and relabels tvOne as "编辑", which
                // handleAction turns into opening the edit screen.
                UIUtils.setVisibility(View.VISIBLE, tvDelete, tvOne);
            tvOne.setText("编辑");
        }
        //待审核
        else if ("diy_first".equals(bean.getProcessStatus()) &&
                !"1".equals(bean.getCancelFlag())){
            // An application at the diy_first status with a cancel flag other than "1" can still
            // be withdrawn, so tvOne becomes "撤销". An empty status instead reveals tvDelete2.
            UIUtils.setVisibility(View.VISIBLE, tvOne);
            tvOne.setText("撤销");
        }
        else if (TextUtils.isEmpty(bean.getProcessStatus()))
            UIUtils.setVisibility(View.VISIBLE, tvDelete2);

        // Runs after all the visibility changes above, so llBottom is checked against the final
        // state of its child buttons.
        UIUtils.checkChildForShow(llBottom);
    }

    @OnClick({R.id.tv0, R.id.tv,
            R.id.tv2, R.id.tvOne, R.id.tvDelete2, R.id.tvDelete})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv:
                // The label of tv picks the request: "撤销申请" cancels, and any other text deletes.
                final String action = tv.getText().toString().trim();
                ConfirmDialog.getInstance(_activity).render("确定".concat(action).concat("?"),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if ("撤销申请".equals(action)) dao.goingOutCancel(itemId);
                                else dao.goingOutDelete(itemId);
                            }
                        })
                        .show();
                break;

            case R.id.tvDelete2:
            case R.id.tvDelete:
            case R.id.tv0:
            case R.id.tvOne:
                // These buttons are routed by their current text, so the label renderUI gave them
                // decides what happens.
                handleAction(((TextView)v).getText().toString().trim());
                break;

            case R.id.tv2:
                // tv2 skips the label check and always opens the edit screen for this id.
                UIHelper.showAddOutForWorkApply(_activity, itemId);
                break;
        }
    }

    private void handleAction(final String action) {
        // A label matching none of the cases, such as an empty one, does nothing.
        switch (action){
            case "撤销":
            case "删除":
                ConfirmDialog.getInstance(_activity)
                        .render("确定".concat(action).concat("申请").concat("?"), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if ("撤销".equals(action)) dao.goingOutCancel(itemId);
                                else dao.goingOutDelete(itemId);
                            }
                        })
                        .show();
                break;

            case "编辑":
                UIHelper.showAddOutForWorkApply(_activity, itemId);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        // Only refresh events with the CommApplyListActivity tag close the screen, and this
        // activity posts exactly those after a cancel or delete succeeds.
        if (CommApplyListActivity.classTag.equals(event.getTag())) finish();
    }
}
