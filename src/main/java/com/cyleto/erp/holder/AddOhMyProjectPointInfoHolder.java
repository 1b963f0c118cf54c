/*
 * Builds one page of a multi-step form as a RecyclerView of point sections, validates what the
 * user entered and copies it into a shared request bean. Each section is a title row, then its
 * rule rows and, outside the service section, an add row. onLayoutAfter builds default sections:
 * only "基础点位" when the bundle type is distribution, otherwise three rule sections plus a "服务点位"
 * service section. bindData can rebuild them from saved SaleUnitInfoBean data. The flat adapter
 * list, each title bean's ruleChilds and addChild, and otherData's titleBeansMap keyed by section
 * title must stay in step, because validation walks the adapter list while request building walks
 * the map.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.RegexUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseListBean;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestAddOhMyProjectBean;
import com.cyleto.erp.bean.RequestPointBean;
import com.cyleto.erp.bean.RequestPointHopsBean;
import com.cyleto.erp.bean.SaleUnitInfoBean;
import com.cyleto.erp.bean.ViewAddOhMyProjectBundleBean;
import com.cyleto.erp.bean.ViewAddOhMyProjectPointInfoAdapterOtherData;
import com.cyleto.erp.bean.ViewAddOhMyProjectPointInfoAddTitleBean;
import com.cyleto.erp.bean.ViewAddOhMyProjectPointInfoRuleBean;
import com.cyleto.erp.bean.ViewAddOhMyProjectPointInfoServicePointBean;
import com.cyleto.erp.bean.ViewAddOhMyProjectPointInfoTitleBean;
import com.cyleto.erp.inter.OhHouseBusinessType;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.wrapper.AddOhMyProjectPointInfoAddTitleWrapper;
import com.cyleto.erp.wrapper.AddOhMyProjectPointInfoRuleWrapper;
import com.cyleto.erp.wrapper.AddOhMyProjectPointInfoServicePointWrapper;
import com.cyleto.erp.wrapper.AddOhMyProjectPointInfoTitleWrapper;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddOhMyProjectPointInfoHolder extends BaseCycleHolder {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Read from the launching intent in onLayoutBefore; its add-view type decides which sections
     * onLayoutAfter and bindData build.
     */
    private ViewAddOhMyProjectBundleBean bundleBean;
    private SimpleBaseRecyclerAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Shared with the adapter through setOtherData; holds the rule label choices and the map from
     * section title to that section's title beans, one bean per usage period.
     */
    private ViewAddOhMyProjectPointInfoAdapterOtherData otherData;
    private int type;
    /**
     * Guards onHolderVisibleChange so the cooperation start and end are copied into blank period
     * fields only the first time the holder is shown.
     */
    private boolean isSetCooperationTime;
    /**
     * Supplied by bindRequestData; its cooperation period seeds blank section dates, and
     * checkCondition rewrites its four point lists.
     */
    private RequestAddOhMyProjectBean requestData;

    public AddOhMyProjectPointInfoHolder(Context context) {
        super(context);
    }

    public AddOhMyProjectPointInfoHolder(Context context, ViewGroup owner) {
        super(context, owner);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // Runs before the layout is built so bundleBean is ready when onLayoutAfter reads its
        // type; the extra key must match the one used by whoever starts the activity.
        bundleBean = (ViewAddOhMyProjectBundleBean) _activity.getIntent().getSerializableExtra("serializableExtra");
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_add_oh_my_project_point_info;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        type = bundleBean.getAddViewType();
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, new int[]{0, 1, 2, 3}
                , AddOhMyProjectPointInfoTitleWrapper.class, AddOhMyProjectPointInfoRuleWrapper.class, AddOhMyProjectPointInfoAddTitleWrapper.class, AddOhMyProjectPointInfoServicePointWrapper.class);
        otherData = new ViewAddOhMyProjectPointInfoAdapterOtherData();
        // Rule choices offered to each rule section. The values "0" to "3" are the codes that
        // validation and request building branch on: "1" needs a performance amount, "2" a suit
        // count, "3" both, and "0" only the point.
        ArrayList<Label> rule = new ArrayList<>();
        rule.add(new Label().setLabel("无").setValue("0"));
        rule.add(new Label().setLabel("按业绩").setValue("1"));
        rule.add(new Label().setLabel("按套数").setValue("2"));
        rule.add(new Label().setLabel("按业绩或套数").setValue("3"));
        otherData.setRuleLabels(rule);
        adapter.setOtherData(otherData);
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(_activity);
        recyclerView.setLayoutManager(layoutManager);

        // A distribution project gets only the "基础点位" section; any other type also gets the two
        // further rule sections and a service section.
        if (type == OhHouseBusinessType.distribution) {
            initPointListData("基础点位", "（开发商给公司点位）");
        } else {
            initPointListData("基础点位", "（开发商给公司点位）");
            initPointListData("对内点位", "（公司给集团内部分销商点位）");
            initPointListData("对外点位", "（公司给外部分销商点位）");

            // The service section is built by hand: it is flagged as service, has no rule label
            // and no add row, and holds a single service point row, so checkCondition skips its
            // rule and date checks.
            ViewAddOhMyProjectPointInfoTitleBean titleBean = ViewAddOhMyProjectPointInfoTitleBean.create();
            ArrayList<ViewAddOhMyProjectPointInfoTitleBean> listBeans = new ArrayList<>();
            listBeans.add(titleBean);
            otherData.getTitleBeansMap().put("服务点位", listBeans);
            adapter.getData().add(titleBean);
            titleBean.setTitle("服务点位");
            titleBean.setTitleTip("（公司给平台的服务点位）");
            titleBean.setService(true);
            ViewAddOhMyProjectPointInfoServicePointBean pointBean = ViewAddOhMyProjectPointInfoServicePointBean.create();
            titleBean.getRuleChilds().add(pointBean);
            adapter.getData().add(pointBean);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onHolderVisibleChange(boolean visible) {
        super.onHolderVisibleChange(visible);
        // Runs only on the first time the holder is shown. requestData must already be bound here,
        // or the getter calls below throw NullPointerException whenever a non-service period is
        // blank.
        if(visible && !isSetCooperationTime){
            ViewAddOhMyProjectPointInfoTitleBean titleBean;
            for (int i = 0; i < adapter.getData().size(); i++) {
                Object data = adapter.getData().get(i);
                if (data instanceof ViewAddOhMyProjectPointInfoTitleBean) {
                    titleBean = (ViewAddOhMyProjectPointInfoTitleBean) data;
                    // Only blank periods are filled, so dates from saved data or earlier input are
                    // kept; service sections carry no period.
                    if (!titleBean.isService()) {
                        if (TextUtils.isEmpty(titleBean.getStartTime())) {
                            titleBean.setStartTime(requestData.getCooperationStart());
                        }
                        if (TextUtils.isEmpty(titleBean.getEndTime())) {
                            titleBean.setEndTime(requestData.getCooperationEnd());
                        }
                    }
                }
            }
            // Refreshes all rows so the copied dates appear.
            adapter.notifyDataSetChanged();
            isSetCooperationTime = true;
        }
    }

    /**
     * Appends one default section: a title bean preset to rule "0", one empty rule row and an add
     * row, placed in the adapter list in that order and each linked back to the title. put
     * replaces any list already stored under the title, so the section ends up with exactly this
     * one period.
     */
    private void initPointListData(String title, String tip) {
        ViewAddOhMyProjectPointInfoTitleBean titleBean = ViewAddOhMyProjectPointInfoTitleBean.create();
        titleBean.setRuleLabel(new Label().setLabel("无").setValue("0"));
        ArrayList<ViewAddOhMyProjectPointInfoTitleBean> listBeans = new ArrayList<>();
        listBeans.add(titleBean);
        otherData.getTitleBeansMap().put(title, listBeans);
        adapter.getData().add(titleBean);
        titleBean.setTitle(title);
        titleBean.setTitleTip(tip);

        ViewAddOhMyProjectPointInfoRuleBean ruleBean = ViewAddOhMyProjectPointInfoRuleBean.create();
        titleBean.getRuleChilds().add(ruleBean);
        adapter.getData().add(ruleBean);
        ruleBean.setTitleBean(titleBean);

        ViewAddOhMyProjectPointInfoAddTitleBean addTitleBean = ViewAddOhMyProjectPointInfoAddTitleBean.create();
        titleBean.setAddChild(addTitleBean);
        adapter.getData().add(addTitleBean);
        addTitleBean.setTitleBean(titleBean);
    }

    /**
     * Validates every section in adapter order. At the first problem it shows a toast, scrolls to
     * the offending row and returns false. Only after all field checks pass does it check for
     * overlapping periods and rebuild the request lists, so requestData is rewritten only by calls
     * that get past the field checks.
     */
    @Override
    public boolean checkCondition() {
        ViewAddOhMyProjectPointInfoTitleBean titleBean;
        SimpleBaseListBean child;
        ViewAddOhMyProjectPointInfoRuleBean ruleBean;

        for (int i = 0; i < adapter.getData().size(); i++) {
            Object data = adapter.getData().get(i);
            if (data instanceof ViewAddOhMyProjectPointInfoTitleBean) {
                titleBean = (ViewAddOhMyProjectPointInfoTitleBean) data;
                Label ruleLabel = titleBean.getRuleLabel();
                // Service titles have no rule label or period, so these checks apply only to the
                // other sections. The rule label confirmed non-null here is the one the rule row
                // and add row checks below dereference.
                if (!titleBean.isService()) {
                    if (ruleLabel == null) {
                        ToastUtil.showToast("请选择跳点规则");
                        locationView(i, titleBean, null);
                        return false;
                    }
                    if (TextUtils.isEmpty(titleBean.getStartTime())) {
                        ToastUtil.showToast("请选择点位使用开始时间");
                        locationView(i, titleBean, null);
                        return false;
                    }
                    if (TextUtils.isEmpty(titleBean.getEndTime())) {
                        ToastUtil.showToast("请选择点位使用结束时间");
                        locationView(i, titleBean, null);
                        return false;
                    }
                }
                // Children are read from the title bean, not the adapter list, so rows of a
                // collapsed section are still checked.
                for (int j = 0; j < titleBean.getRuleChilds().size(); j++) {
                    child = titleBean.getRuleChilds().get(j);
                    if (child instanceof ViewAddOhMyProjectPointInfoServicePointBean) {
                        ViewAddOhMyProjectPointInfoServicePointBean pointBean = (ViewAddOhMyProjectPointInfoServicePointBean) child;
                        if (!checkPoint(i, titleBean, child, pointBean.getPoint(), "请输入服务点位", "请输入正确的服务点位,不能大于100且最多4位小数")) {
                            return false;
                        }
                    } else if (child instanceof ViewAddOhMyProjectPointInfoRuleBean) {
                        ruleBean = (ViewAddOhMyProjectPointInfoRuleBean) child;
                        // The fields a rule row needs follow the section's rule; for example, rule
                        // "3" needs both a performance amount and a suit count. After that, every
                        // rule, "0" included, needs a valid point.
                        if ("3".equals(ruleLabel.value)) {
                            if (!checkAmount(i, titleBean, child, ruleBean.getPerformanceNum(), "请输入成交业绩", "请输入正确的成交业绩,最多2位小数")) {
                                return false;
                            }
                            if (!checkNum(i, titleBean, child, ruleBean.getSuitNum(), "请输入成交套数", "请输入正确的成交套数")) {
                                return false;
                            }
                        } else if ("1".equals(ruleLabel.value)) {
                            if (!checkAmount(i, titleBean, child, ruleBean.getPerformanceNum(), "请输入成交业绩", "请输入正确的成交业绩,最多2位小数")) {
                                return false;
                            }
                        } else if ("2".equals(ruleLabel.value)) {
                            if (!checkNum(i, titleBean, child, ruleBean.getSuitNum(), "请输入成交套数", "请输入正确的成交套数")) {
                                return false;
                            }
                        }
                        if (!checkPoint(i, titleBean, child, ruleBean.getPoint(), "请输入" + titleBean.getTitle(), "请输入正确的" + titleBean.getTitle() + ",不能大于100且最多4位小数")) {
                            return false;
                        }
                    }
                }
                // The add row holds the reminder thresholds and needs the same fields as the rule
                // rows for rules "1" to "3"; rule "0" needs none.
                if (titleBean.getAddChild() != null) {
                    if (titleBean.getAddChild() instanceof ViewAddOhMyProjectPointInfoAddTitleBean) {
                        ViewAddOhMyProjectPointInfoAddTitleBean addBean = (ViewAddOhMyProjectPointInfoAddTitleBean) titleBean.getAddChild();
                        if ("3".equals(ruleLabel.value)) {
                            if (!checkAmount(i, titleBean, titleBean.getAddChild(), addBean.getPerformanceNum(), "请输入提醒业绩", "请输入正确的提醒业绩,最多2位小数")) {
                                return false;
                            }
                            if (!checkNum(i, titleBean, titleBean.getAddChild(), addBean.getSuitNum(), "请输入提醒套数", "请输入正确的提醒套数")) {
                                return false;
                            }
                        } else if ("1".equals(ruleLabel.value)) {
                            if (!checkAmount(i, titleBean, titleBean.getAddChild(), addBean.getPerformanceNum(), "请输入提醒业绩", "请输入正确的提醒业绩,最多2位小数")) {
                                return false;
                            }
                        } else if ("2".equals(ruleLabel.value)) {
                            if (!checkNum(i, titleBean, titleBean.getAddChild(), addBean.getSuitNum(), "请输入提醒套数", "请输入正确的提醒套数")) {
                                return false;
                            }
                        }
                    }
                }
            }
        }

        //请求数据
        requestData.getServicePointList().clear();
        // Together with the service list cleared just above, all four lists are emptied before
        // being refilled, so repeated calls do not pile up entries.
        requestData.getBasicPointList().clear();
        requestData.getInternalPointList().clear();
        requestData.getForeignPointList().clear();
        // Grouping comes from the map rather than the adapter list because a section may hold
        // several title beans, one per usage period; in the rule sections each one becomes its own
        // request entry.
        ArrayMap<String, ArrayList<ViewAddOhMyProjectPointInfoTitleBean>> beansMap = otherData.getTitleBeansMap();
        for (Map.Entry<String, ArrayList<ViewAddOhMyProjectPointInfoTitleBean>> entry : beansMap.entrySet()) {
            ArrayList<ViewAddOhMyProjectPointInfoTitleBean> value = entry.getValue();
            String titleStr = entry.getKey();
            // A single period cannot clash, so the overlap check runs only for lists of two or
            // more, and only for the three dated sections.
            if (value.size() >= 2) {
                // 同一类点位的使用期限不能重叠
                if ("对内点位".equals(titleStr) || "对外点位".equals(titleStr) || "基础点位".equals(titleStr)) {
                    for (int i = 0; i < value.size(); i++) {
                        ViewAddOhMyProjectPointInfoTitleBean bean1 = value.get(i);
                        // Dates are parsed with DateUtil's yyyyMMdd pattern and the millisecond
                        // value is stored on the bean. It is parsed again only while the stored
                        // value is 0.
                        if (bean1.getStartTimeMillis() == 0) {
                            bean1.setStartTimeMillis(DateUtil.convertTimeToLong(bean1.getStartTime(), DateUtil.yyyyMMdd));
                        }
                        if (bean1.getEndTimeMillis() == 0) {
                            bean1.setEndTimeMillis(DateUtil.convertTimeToLong(bean1.getEndTime(), DateUtil.yyyyMMdd));
                        }
                        for (int j = 0; j < value.size(); j++) {
                            if (i != j) {
                                ViewAddOhMyProjectPointInfoTitleBean bean2 = value.get(j);
                                if (bean2.getStartTimeMillis() == 0) {
                                    bean2.setStartTimeMillis(DateUtil.convertTimeToLong(bean2.getStartTime(), DateUtil.yyyyMMdd));
                                }
                                if (bean2.getEndTimeMillis() == 0) {
                                    bean2.setEndTimeMillis(DateUtil.convertTimeToLong(bean2.getEndTime(), DateUtil.yyyyMMdd));
                                }
                                // Both ends are inclusive: equal starts always clash, and
                                // otherwise the later start clashes if it is not after the earlier
                                // period's end. For example, days 1 to 10 and days 10 to 20 clash
                                // because 10 <= 10, while days 1 to 9 and days 10 to 20 pass.
                                // Every ordered pair is visited, so the first clashing pair found
                                // is the one reported.
                                if (bean1.getStartTimeMillis() == bean2.getStartTimeMillis()) {
                                    showTip(titleStr, bean1.getStartTime(), bean1.getEndTime(), bean2.getStartTime(), bean2.getEndTime());
                                    return false;
                                } else if (bean1.getStartTimeMillis() > bean2.getStartTimeMillis()) {
                                    if (bean1.getStartTimeMillis() <= bean2.getEndTimeMillis()) {
                                        showTip(titleStr, bean1.getStartTime(), bean1.getEndTime(), bean2.getStartTime(), bean2.getEndTime());
                                        return false;
                                    }
                                } else {
                                    if (bean2.getStartTimeMillis() <= bean1.getEndTimeMillis()) {
                                        showTip(titleStr, bean1.getStartTime(), bean1.getEndTime(), bean2.getStartTime(), bean2.getEndTime());
                                        return false;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            ViewAddOhMyProjectPointInfoTitleBean dataBean;
            // Only one service entry is sent, with type "4" and rule "0". The loop stops at the
            // first title whose first child is a service point row, and the hop's point and id are
            // read from the list's first title bean.
            if ("服务点位".equals(titleStr)) {
                for (int i = 0; i < value.size(); i++) {
                    dataBean = value.get(i);
                    if (dataBean.getRuleChilds().size() > 0) {
                        if (dataBean.getRuleChilds().get(0) instanceof ViewAddOhMyProjectPointInfoServicePointBean) {
                            RequestPointBean bean = RequestPointBean.create();
                            requestData.getServicePointList().add(bean);
                            bean.setId(dataBean.getId());
                            bean.setType("4");
                            bean.setHopsType("0");
                            RequestPointHopsBean hopsBean = RequestPointHopsBean.create();
                            bean.getHopsList().add(hopsBean);
                            hopsBean.setPoint(((ViewAddOhMyProjectPointInfoServicePointBean) value.get(0).getRuleChilds().get(0)).getPoint());
                            hopsBean.setId(((ViewAddOhMyProjectPointInfoServicePointBean) value.get(0).getRuleChilds().get(0)).getId());
                            break;
                        }
                    }
                }
            }
            // The rule sections map to request types "1", "2" and "3", each written to its own
            // list.
            if ("基础点位".equals(titleStr)) {
                handleCommPointList("1", requestData.getBasicPointList(), value);
            }
            if ("对内点位".equals(titleStr)) {
                handleCommPointList("2", requestData.getInternalPointList(), value);
            }
            if ("对外点位".equals(titleStr)) {
                handleCommPointList("3", requestData.getForeignPointList(), value);
            }
        }

        return true;
    }

    /**
     * Turns each title bean of one section into a request entry carrying the type, the rule label
     * value as hops type, the period and the id, plus one hop per rule row. The rule label is
     * dereferenced without a check, so this relies on checkCondition having rejected titles
     * without a rule.
     */
    private void handleCommPointList(String type, ArrayList<RequestPointBean> pointList, ArrayList<ViewAddOhMyProjectPointInfoTitleBean> value) {
        RequestPointBean bean;
        ViewAddOhMyProjectPointInfoRuleBean ruleBean;
        RequestPointHopsBean hopsBean;
        for (int i = 0; i < value.size(); i++) {
            bean = RequestPointBean.create();
            pointList.add(bean);
            bean.setType(type);
            bean.setHopsType(value.get(i).getRuleLabel().value);
            bean.setStart(value.get(i).getStartTime());
            bean.setEnd(value.get(i).getEndTime());
            bean.setId(value.get(i).getId());
            for (SimpleBaseListBean ruleChild : value.get(i).getRuleChilds()) {
                if (ruleChild instanceof ViewAddOhMyProjectPointInfoRuleBean) {
                    ruleBean = (ViewAddOhMyProjectPointInfoRuleBean) ruleChild;
                    // Rule "0" sends only the point and id of the first rule row and stops. Rules
                    // "1" to "3" send one hop per row with the amount fields that rule uses; for
                    // example, rule "2" sets the house count but no total price.
                    if (!"0".equals(bean.getHopsType())) {
                        if ("3".equals(bean.getHopsType())) {
                            hopsBean = RequestPointHopsBean.create();
                            bean.getHopsList().add(hopsBean);
                            hopsBean.setPoint(ruleBean.getPoint());
                            hopsBean.setId(ruleBean.getHopsListItemId());
                            hopsBean.setTotalPrice(ruleBean.getPerformanceNum());
                            hopsBean.setHouseNum(ruleBean.getSuitNum());
                        } else if ("1".equals(bean.getHopsType())) {
                            hopsBean = RequestPointHopsBean.create();
                            bean.getHopsList().add(hopsBean);
                            hopsBean.setPoint(ruleBean.getPoint());
                            hopsBean.setId(ruleBean.getHopsListItemId());
                            hopsBean.setTotalPrice(ruleBean.getPerformanceNum());
                        } else if ("2".equals(bean.getHopsType())) {
                            hopsBean = RequestPointHopsBean.create();
                            bean.getHopsList().add(hopsBean);
                            hopsBean.setPoint(ruleBean.getPoint());
                            hopsBean.setId(ruleBean.getHopsListItemId());
                            hopsBean.setHouseNum(ruleBean.getSuitNum());
                        }
                    } else {
                        hopsBean = RequestPointHopsBean.create();
                        bean.getHopsList().add(hopsBean);
                        hopsBean.setPoint(ruleBean.getPoint());
                        hopsBean.setId(ruleBean.getHopsListItemId());
                        break;
                    }
                }
            }
            // The add row's reminder values go onto the entry itself, not onto a hop, and only the
            // fields the rule uses are set. The cast assumes addChild is always an add title bean.
            if (value.get(i).getAddChild() != null) {
                ViewAddOhMyProjectPointInfoAddTitleBean addBean = (ViewAddOhMyProjectPointInfoAddTitleBean) value.get(i).getAddChild();
                if ("3".equals(bean.getHopsType())) {
                    bean.setTotalPriceTip(addBean.getPerformanceNum());
                    bean.setHouseNumTip(addBean.getSuitNum());
                } else if ("1".equals(bean.getHopsType())) {
                    bean.setTotalPriceTip(addBean.getPerformanceNum());
                } else if ("2".equals(bean.getHopsType())) {
                    bean.setHouseNumTip(addBean.getSuitNum());
                }
            }
        }

    }

    /**
     * Shows a dialog naming the section and both clashing periods, each as start 至 end. The click
     * listener has an empty body, so no further action follows the click.
     */
    private void showTip(String titleStr, String s, String s1, String s2, String s3) {
        new ConfirmDialog(_activity)
                .render(titleStr.concat("的使用期限存在冲突：").concat(s).concat("至").concat(s1).concat("与").concat(s2).concat("至").concat(s3), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    /**
     * Returns true only when s is non-empty and passes RegexUtils.checkNum. Otherwise it shows
     * tip1 for empty input or tip2 for a failed format, and scrolls to the row through
     * locationView.
     */
    private boolean checkNum(int i, ViewAddOhMyProjectPointInfoTitleBean titleBean, SimpleBaseListBean child, String s, String tip1, String tip2) {
        if (TextUtils.isEmpty(s)) {
            ToastUtil.showToast(tip1);
            locationView(i, titleBean, child);
        } else if (!RegexUtils.checkNum(s)) {
            ToastUtil.showToast(tip2);
            locationView(i, titleBean, child);
        } else {
            return true;
        }
        return false;
    }

    /**
     * Same shape as checkNum, with RegexUtils.checkAmount as the format test.
     */
    private boolean checkAmount(int i, ViewAddOhMyProjectPointInfoTitleBean titleBean, SimpleBaseListBean child, String s, String tip1, String tip2) {
        if (TextUtils.isEmpty(s)) {
            ToastUtil.showToast(tip1);
            locationView(i, titleBean, child);
        } else if (!RegexUtils.checkAmount(s)) {
            ToastUtil.showToast(tip2);
            locationView(i, titleBean, child);
        } else {
            return true;
        }
        return false;
    }

    /**
     * Same shape as checkNum, using RegexUtils.checkPercent with 4, the number of decimals the
     * callers' messages allow.
     */
    private boolean checkPoint(int i, ViewAddOhMyProjectPointInfoTitleBean titleBean, SimpleBaseListBean child, String s, String tip1, String tip2) {
        if (TextUtils.isEmpty(s)) {
            ToastUtil.showToast(tip1);
            locationView(i, titleBean, child);
        } else if (!RegexUtils.checkPercent(s, 4)) {
            ToastUtil.showToast(tip2);
            locationView(i, titleBean, child);
        } else {
            return true;
        }
        return false;
    }

    /**
     * Brings a failing row into view. A collapsed title is expanded by flipping its hide flag and
     * inserting its rule rows right after position i. The list then scrolls to the title when
     * child is null, to i + 1 + the child's index for a rule row, or just past all rule rows for
     * the add row. For example, with the title at 5 and three rule rows, the second rule row is at
     * 7 and the add row at 9.
     */
    private void locationView(int i, ViewAddOhMyProjectPointInfoTitleBean bean, SimpleBaseListBean child) {
        if (bean.isHide()) {
            bean.setHide(!bean.isHide());
            adapter.getData().addAll(i + 1, bean.getRuleChilds());
        }
        adapter.notifyDataSetChanged();
        if (child == null) {
            recyclerView.smoothScrollToPosition(i);
        } else {
            if (bean.getRuleChilds().indexOf(child) != -1) {
                int index = i + 1 + bean.getRuleChilds().indexOf(child);
                recyclerView.smoothScrollToPosition(index);
            } else if (child instanceof ViewAddOhMyProjectPointInfoAddTitleBean) {
                int index = i + 1 + bean.getRuleChilds().size();
                recyclerView.smoothScrollToPosition(index);
            }
        }
    }

    /**
     * Passes null data, so the two-argument overload leaves the current sections unchanged.
     */
    public void bindData(ArrayMap<String, ArrayList<Label>> others) {
        bindData(others, null);
    }

    /**
     * Rebuilds all sections from saved data in the same order as onLayoutAfter; null data changes
     * nothing. It must run after onLayoutAfter, because handleReViewDataList reads the map lists
     * that layout created.
     */
    public void bindData(ArrayMap<String, ArrayList<Label>> others, SaleUnitInfoBean data) {
        if (data != null) {
            adapter.getData().clear();
            if (type == OhHouseBusinessType.distribution) {
                handleReViewDataList("基础点位", "（开发商给公司点位）", data.getBasicPointList());
            } else {
                handleReViewDataList("基础点位", "（开发商给公司点位）", data.getBasicPointList());
                handleReViewDataList("对内点位", "（公司给集团内部分销商点位）", data.getInternalPoStringList());
                handleReViewDataList("对外点位", "（公司给外部分销商点位）", data.getForeignPointList());
                // The service section is rebuilt as in onLayoutAfter, then filled from the first
                // saved service entry and that entry's first hop, when present; any further
                // entries or hops are not shown.
                ViewAddOhMyProjectPointInfoTitleBean titleBean = ViewAddOhMyProjectPointInfoTitleBean.create();
                ArrayList<ViewAddOhMyProjectPointInfoTitleBean> listBeans = new ArrayList<>();
                listBeans.add(titleBean);
                otherData.getTitleBeansMap().put("服务点位", listBeans);
                adapter.getData().add(titleBean);
                titleBean.setTitle("服务点位");
                titleBean.setTitleTip("（公司给平台的服务点位）");
                titleBean.setService(true);
                ViewAddOhMyProjectPointInfoServicePointBean pointBean = ViewAddOhMyProjectPointInfoServicePointBean.create();
                titleBean.getRuleChilds().add(pointBean);
                adapter.getData().add(pointBean);
                List<SaleUnitInfoBean.PointListBean> pointList = data.getServicePointList();
                if (pointList != null && pointList.size() > 0) {
                    SaleUnitInfoBean.PointListBean pointListBean = pointList.get(0);
                    titleBean.setId(pointListBean.getId());
                    if (pointListBean.getHopsList() != null && pointListBean.getHopsList().size() > 0) {
                        pointBean.setPoint(pointListBean.getHopsList().get(0).getPoint());
                        pointBean.setId(pointListBean.getHopsList().get(0).getId());
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds one section from saved entries. Each entry becomes a title bean with its rule
     * label, period and id, one rule row per saved hop, and an add row with the reminder values
     * its rule uses. The list is taken from the map and cleared in place, so a map entry for
     * titleStr must already exist when the saved list is non-empty. An empty or null list falls
     * back to initPointListData, giving one default period.
     */
    private void handleReViewDataList(String titleStr, String tip, List<SaleUnitInfoBean.PointListBean> dataList) {
        ArrayList<ViewAddOhMyProjectPointInfoTitleBean> data = otherData.getTitleBeansMap().get(titleStr);
        ViewAddOhMyProjectPointInfoRuleBean ruleBean;
        ViewAddOhMyProjectPointInfoTitleBean titleBean;
        if (dataList != null && dataList.size() > 0) {
            data.clear();
            for (SaleUnitInfoBean.PointListBean pointListBean : dataList) {
                titleBean = ViewAddOhMyProjectPointInfoTitleBean.create();
                data.add(titleBean);
                adapter.getData().add(titleBean);
                titleBean.setTitle(titleStr);
                titleBean.setTitleTip(tip);
                titleBean.setRuleLabel(new Label().setLabel(pointListBean.getHopsTypeLabel()).setValue(pointListBean.getHopsType()));
                titleBean.setStartTime(pointListBean.getStart());
                titleBean.setEndTime(pointListBean.getEnd());
                titleBean.setId(pointListBean.getId());
                if (pointListBean.getHopsList() != null && pointListBean.getHopsList().size() > 0) {
                    for (SaleUnitInfoBean.HopsListBean hopsListBean : pointListBean.getHopsList()) {
                        ruleBean = ViewAddOhMyProjectPointInfoRuleBean.create();
                        titleBean.getRuleChilds().add(ruleBean);
                        adapter.getData().add(ruleBean);
                        ruleBean.setTitleBean(titleBean);
                        ruleBean.setHopsListItemId(hopsListBean.getId());
                        ruleBean.setPoint(hopsListBean.getPoint());
                        // For rule "0" only the first hop is kept, with its id and point, matching
                        // how handleCommPointList sends rule "0".
                        if ("0".equals(pointListBean.getHopsType())) {
                            break;
                        }
                        if ("3".equals(pointListBean.getHopsType())) {
                            ruleBean.setPerformanceNum(hopsListBean.getTotalPrice());
                            ruleBean.setSuitNum(hopsListBean.getHouseNum());
                        } else if ("1".equals(pointListBean.getHopsType())) {
                            ruleBean.setPerformanceNum(hopsListBean.getTotalPrice());
                        } else if ("2".equals(pointListBean.getHopsType())) {
                            ruleBean.setSuitNum(hopsListBean.getHouseNum());
                        }
                    }
                } else {
                    // An entry with no hops still gets one empty rule row, so the section has a
                    // row to fill in.
                    ruleBean = ViewAddOhMyProjectPointInfoRuleBean.create();
                    titleBean.getRuleChilds().add(ruleBean);
                    adapter.getData().add(ruleBean);
                    ruleBean.setTitleBean(titleBean);
                }
                ViewAddOhMyProjectPointInfoAddTitleBean addTitleBean = ViewAddOhMyProjectPointInfoAddTitleBean.create();
                titleBean.setAddChild(addTitleBean);
                adapter.getData().add(addTitleBean);
                addTitleBean.setTitleBean(titleBean);
                if ("3".equals(pointListBean.getHopsType())) {
                    addTitleBean.setPerformanceNum(pointListBean.getTotalPriceTip());
                    addTitleBean.setSuitNum(pointListBean.getHouseNumTip());
                } else if ("1".equals(pointListBean.getHopsType())) {
                    addTitleBean.setPerformanceNum(pointListBean.getTotalPriceTip());
                } else if ("2".equals(pointListBean.getHopsType())) {
                    addTitleBean.setSuitNum(pointListBean.getHouseNumTip());
                }
            }
        } else {
            initPointListData(titleStr, tip);
        }
    }

    /**
     * Must be called before the holder is first shown and before checkCondition. checkCondition
     * writes this bean's point lists directly.
     */
    public void bindRequestData(RequestAddOhMyProjectBean requestData) {
        this.requestData = requestData;
    }
}
