/*
 * Shows the attendance rules screen. It requests the rules through the shared BusinessDao and, on
 * success, turns the response into one flat list of header and item beans for a single two-type
 * RecyclerView adapter. The list has up to three sections: the shift or time ranges for the
 * attendance type, the clock-in method and places, and the late-arrival thresholds. If the request
 * fails or returns no data, a confirm dialog re-issues the same request.
 */
package com.cyleto.erp.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.base.SimpleBaseListBean;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.ResultWorkRecordRuleBean;
import com.cyleto.erp.bean.ViewWorkRecordRuleHeaderBean;
import com.cyleto.erp.bean.ViewWorkRecordRuleItemBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.wrapper.WorkRecordRuleHeaderWrapper;
import com.cyleto.erp.wrapper.WorkRecordRuleItemWrapper;

import java.util.ArrayList;
import java.util.List;

//考勤规则
public class WorkRecordRuleActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Holds the mixed list of header and item beans; it is created in onLayoutAfter and refilled
     * on each successful rules response.
     */
    private SimpleBaseRecyclerAdapter adapter;

    /**
     * Shared by the initial request and both retry dialogs, so it must exist before onLayoutAfter
     * issues the first call.
     */
    private BusinessDao dao;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Registering this activity as the callback is what routes the response into onApiSuccess
        // and onApiFailure below.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_work_record_rule;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("考勤规则", true, false);

        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        // The list mixes header and item beans, so the adapter gets both wrapper classes together
        // with two view-type ids.
        adapter = new SimpleBaseRecyclerAdapter(_activity,
                new int[]{0, 1},
                WorkRecordRuleHeaderWrapper.class,
                WorkRecordRuleItemWrapper.class
        );
        recyclerView.setAdapter(adapter);

        //获取详情
        dao.playCardGetRules();
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        // Only the rules URL is handled here; failures of any other URL are left to the
        // superclass.
        super.onApiFailure(url, errorCode, tip, e);
        //获取详情
        if ("/m/oa/playCard/getRules".equals(url)) {
            // Tapping confirm repeats the request, so the user can retry as often as it keeps
            // failing.
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.playCardGetRules();
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        //获取详情
        if ("/m/oa/playCard/getRules".equals(url)) {
            ResultWorkRecordRuleBean ruleBean = GsonUtil.toBean(data, ResultWorkRecordRuleBean.class);
            // A response that fails to parse or has no data block gets the same retry dialog as a
            // network failure, and the list is left as it was.
            if (ruleBean == null || ruleBean.getData() == null) {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.playCardGetRules();
                    }
                });
            } else {
                ResultWorkRecordRuleBean.DataBean ruleBeanData = ruleBean.getData();
                // The lunch-break type code is passed to the adapter separately from the rows, for
                // use outside the item beans.
                adapter.setOtherData(ruleBeanData.getLunchbreakType());

                ArrayList<SimpleBaseListBean> listBeans = new ArrayList<>();
                ViewWorkRecordRuleHeaderBean headerBean;
                ViewWorkRecordRuleItemBean itemBean;
                headerBean = ViewWorkRecordRuleHeaderBean.create();
                listBeans.add(headerBean);
                String name = StrOperateUtils.handleEmptyData(ruleBeanData.getName(), "");
                // The label is wrapped in full-width parentheses only when it is non-empty, so a
                // missing label adds nothing to the title.
                String rule = TextUtils.isEmpty(ruleBeanData.getAttendanceTypeLabel()) ? "" : "（".concat(ruleBeanData.getAttendanceTypeLabel()).concat("）");
                // The rule suffix is added only if the name lacks it. For example, name "标准" with
                // label "固定" gives "标准规则（固定）", and name "夜班规则" with no label stays "夜班规则".
                headerBean.setTitle(name.endsWith("规则") ? name.concat(rule) : name.concat("规则").concat(rule));

                // Attendance type code "4" lists shift groups instead of a single day schedule,
                // and no row in this branch gets the tip flag.
                if ("4".equals(ruleBeanData.getAttendanceType())) {
                    itemBean = ViewWorkRecordRuleItemBean.create();
                    listBeans.add(itemBean);
                    itemBean.setTitle("出勤类型");
                    itemBean.setValue(ruleBeanData.getAttendanceTypeLabel());

                    //早班
                    List<ResultWorkRecordRuleBean.PlayCardListBean> jsonList = ruleBeanData.getPlayCardMorningJsonList();
                    // A null or empty list adds nothing, not even the group title row.
                    if (jsonList != null && jsonList.size() > 0) {
                        // This group title row has no value set; the entries that follow each show
                        // a start-to-end range.
                        itemBean = ViewWorkRecordRuleItemBean.create();
                        listBeans.add(itemBean);
                        itemBean.setTitle("早班");

                        for (ResultWorkRecordRuleBean.PlayCardListBean playCardListBean : jsonList) {
                            itemBean = ViewWorkRecordRuleItemBean.create();
                            listBeans.add(itemBean);
                            itemBean.setTitle("上班时间");
                            // A missing start or end is shown as "-". For example, start "08:00"
                            // with no end gives "08:00  至  -".
                            itemBean.setValue(StrOperateUtils.handleEmptyData(playCardListBean.getAttendanceStart(), "-")
                                    .concat("  至  ")
                                    .concat(StrOperateUtils.handleEmptyData(playCardListBean.getAttendanceEnd(), "-"))
                            );
                        }
                    }

                    //晚班
                    jsonList = ruleBeanData.getPlayCardEveningJsonList();
                    if (jsonList != null && jsonList.size() > 0) {
                        itemBean = ViewWorkRecordRuleItemBean.create();
                        listBeans.add(itemBean);
                        itemBean.setTitle("晚班");

                        for (ResultWorkRecordRuleBean.PlayCardListBean playCardListBean : jsonList) {
                            itemBean = ViewWorkRecordRuleItemBean.create();
                            listBeans.add(itemBean);
                            itemBean.setTitle("上班时间");
                            itemBean.setValue(StrOperateUtils.handleEmptyData(playCardListBean.getAttendanceStart(), "-")
                                    .concat("  至  ")
                                    .concat(StrOperateUtils.handleEmptyData(playCardListBean.getAttendanceEnd(), "-"))
                            );
                        }
                    }
                } else {
                    itemBean = ViewWorkRecordRuleItemBean.create();
                    listBeans.add(itemBean);
                    itemBean.setTitle("出勤类型");
                    itemBean.setValue(ruleBeanData.getAttendanceTypeLabel());

                    itemBean = ViewWorkRecordRuleItemBean.create();
                    listBeans.add(itemBean);
                    itemBean.setTitle("上班时间");
                    itemBean.setValue(StrOperateUtils.handleEmptyData(ruleBeanData.getAttendanceStart(), "-")
                            .concat("  至  ")
                            .concat(StrOperateUtils.handleEmptyData(ruleBeanData.getAttendanceEnd(), "-"))
                    );

                    // The lunch row is shown only for lunch-break code "1", the same code handed
                    // to the adapter above.
                    if ("1".equals(ruleBeanData.getLunchbreakType())) {
                        itemBean = ViewWorkRecordRuleItemBean.create();
                        listBeans.add(itemBean);
                        itemBean.setTitle("午休时间");
                        itemBean.setValue(StrOperateUtils.handleEmptyData(ruleBeanData.getLunchbreakStart(), "-")
                                .concat("  至  ")
                                .concat(StrOperateUtils.handleEmptyData(ruleBeanData.getLunchbreakEnd(), "-"))
                        );
                    }

                    if ("1".equals(ruleBeanData.getMorningOvertimeType())) {
                        itemBean = ViewWorkRecordRuleItemBean.create();
                        listBeans.add(itemBean);
                        itemBean.setTitle("早间加班");
                        itemBean.setValue(StrOperateUtils.handleEmptyData(ruleBeanData.getMorningOvertimeStart(), "-")
                                .concat("  至  ")
                                .concat(StrOperateUtils.handleEmptyData(ruleBeanData.getMorningOvertimeEnd(), "-"))
                        );
                    }

                    // The evening overtime row appears when the overtime type is empty or "1". The
                    // generic overtime row below requires a non-empty type other than "1", so at
                    // most one of the two is added.
                    if (TextUtils.isEmpty(ruleBeanData.getOvertimeType()) || "1".equals(ruleBeanData.getOvertimeType())) {
                        itemBean = ViewWorkRecordRuleItemBean.create();
                        listBeans.add(itemBean);
                        itemBean.setTitle("晚间加班");
                        itemBean.setValue(StrOperateUtils.handleEmptyData(ruleBeanData.getOvertimeStart(), "-")
                                .concat("  至  ")
                                .concat(StrOperateUtils.handleEmptyData(ruleBeanData.getOvertimeEnd(), "-"))
                        );
                    }

                    // Both rows read overtimeStart and overtimeEnd. For example, morning type "0"
                    // with overtime type "2" adds only the generic row, while morning type "1"
                    // with overtime type "2" adds neither.
                    if (!"1".equals(ruleBeanData.getMorningOvertimeType())
                            && !TextUtils.isEmpty(ruleBeanData.getOvertimeType()) && !"1".equals(ruleBeanData.getOvertimeType())
                            ) {
                        itemBean = ViewWorkRecordRuleItemBean.create();
                        listBeans.add(itemBean);
                        itemBean.setTitle("加班时间");
                        itemBean.setValue(StrOperateUtils.handleEmptyData(ruleBeanData.getOvertimeStart(), "-")
                                .concat("  至  ")
                                .concat(StrOperateUtils.handleEmptyData(ruleBeanData.getOvertimeEnd(), "-"))
                        );
                    }

                    //设置最后一条提示项
                    ViewWorkRecordRuleItemBean bean = (ViewWorkRecordRuleItemBean) listBeans.get(listBeans.size() - 1);
                    // The cast holds because this branch always appends at least the type and
                    // work-time item rows after the header. So the flagged row is whichever
                    // optional row came last, or the work-time row.
                    bean.setShowTip(true);
                }

                headerBean = ViewWorkRecordRuleHeaderBean.create();
                listBeans.add(headerBean);
                headerBean.setTitle("打卡规则");
                String type = StrOperateUtils.handleEmptyData(ruleBeanData.getPlayCardType(), "");
                // Type "1" shows only the type row. Any other value, including empty, also shows
                // the range and one row per place.
                if ("1".equals(type)) {
                    itemBean = ViewWorkRecordRuleItemBean.create();
                    listBeans.add(itemBean);
                    itemBean.setTitle("打卡类型");
                    itemBean.setValue("考勤机打卡");
                } else {
                    if ("2".equals(type)) {
                        itemBean = ViewWorkRecordRuleItemBean.create();
                        listBeans.add(itemBean);
                        itemBean.setTitle("打卡类型");
                        itemBean.setValue("app定位打卡");
                    } else {
                        itemBean = ViewWorkRecordRuleItemBean.create();
                        listBeans.add(itemBean);
                        itemBean.setTitle("打卡类型");
                        itemBean.setValue("考勤机，app定位打卡");
                    }

                    itemBean = ViewWorkRecordRuleItemBean.create();
                    listBeans.add(itemBean);
                    itemBean.setTitle("打卡范围");
                    // The range is shown in metres, with "-" when it is missing.
                    itemBean.setValue(StrOperateUtils.handleEmptyData(ruleBeanData.getPlayCardScope(), "-")
                            .concat("米")
                    );

                    List<ResultWorkRecordRuleBean.PlayCardCoordJsonListBean> list = ruleBeanData.getPlayCardCoordJsonList();
                    if (list != null && list.size() > 0) {
                        for (ResultWorkRecordRuleBean.PlayCardCoordJsonListBean playCardCoordJsonListBean : list) {
                            itemBean = ViewWorkRecordRuleItemBean.create();
                            listBeans.add(itemBean);
                            itemBean.setTitle("打卡地点");
                            // One row is added per place, all with the same title, in list order.
                            itemBean.setValue(playCardCoordJsonListBean.getAddress());
                        }
                    }
                }

                //迟到计算规则
                String timeValue = ruleBeanData.getLateTimeValue();
                // The section header is added whenever the string is non-empty, even if no segment
                // yields a row. For example, "," splits into an empty array and leaves a header
                // with no items.
                if (!TextUtils.isEmpty(timeValue)) {
                    headerBean = ViewWorkRecordRuleHeaderBean.create();
                    listBeans.add(headerBean);
                    headerBean.setTitle("迟到计算规则");

                    String[] split = timeValue.split(",");
                    for (int i = 0; i < split.length; i++) {
                        String s = split[i];
                        // Empty segments are skipped but still use up an index, so the numbering
                        // keeps gaps. For example, "5,,15" gives entry 1 with 5 minutes and entry
                        // 3 with 15 minutes.
                        if (TextUtils.isEmpty(s)) continue;
                        itemBean = ViewWorkRecordRuleItemBean.create();
                        listBeans.add(itemBean);
                        itemBean.setTitle("条目".concat(String.valueOf(i + 1)));
                        itemBean.setValue("迟到大于  ".concat(s).concat("  分钟"));
                        // The raw minute string is stored separately from the formatted sentence
                        // for the item wrapper's tip.
                        itemBean.setTipValue(s);
                    }
                }

                // The freshly built list replaces whatever the adapter showed before, so a later
                // retry rebuilds every section from scratch.
                adapter.setDataAndRefresh(listBeans);
            }
        }
    }
}
