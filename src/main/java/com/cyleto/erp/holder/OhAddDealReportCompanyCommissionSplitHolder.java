/*
 * Shows a commission split for each sales role as an expandable list in a RecyclerView: a title
 * row per role, followed by that role's member rows when the role is open. titleBeans holds all
 * the data. Every public action changes titleBeans or its child rows, then calls handleData, which
 * clears the adapter's flat list and rebuilds it with the roles the current report type allows.
 * The report type comes from setReView or from a dictionary selection event, and the last flags
 * are kept for later rebuilds. titleBeans and the adapter are created in onLayoutBefore, so the
 * public methods depend on it having run first. checkCondition validates the adapter's contents
 * before submission.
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
import com.cyleto.erp.Util.CustomRunnable;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.RegexUtils;
import com.cyleto.erp.Util.SoftKeyBoardListener;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.EmsApp;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.FindMasterOfficeDetailBean;
import com.cyleto.erp.bean.FindSDRAllocationRoleUserAndOfficeUserBean;
import com.cyleto.erp.bean.FindSDRAllocationRoleUserAndOfficeUserListBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.OhAddDealReportInitBean;
import com.cyleto.erp.bean.OhCommissionContentItemBean;
import com.cyleto.erp.bean.OhCommissionTitleBean;
import com.cyleto.erp.bean.OhUserOfficeDetailBean;
import com.cyleto.erp.bean.SaleRolesBean;
import com.cyleto.erp.bean.UserBean;
import com.cyleto.erp.bean.ViewOhAddDealReportCompanyCommissionSplitOtherDataBean;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.inter.OhSaleDealReportType;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.CustomLinearLayoutManager;
import com.cyleto.erp.wrapper.OhCommissionSplitContentWrapper;
import com.cyleto.erp.wrapper.OhCommissionSplitTitleWrapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @name 业绩分成
 */

public class OhAddDealReportCompanyCommissionSplitHolder
        extends BaseCycleHolder<LinkedHashMap<OhCommissionTitleBean, ArrayList<OhCommissionContentItemBean>>> {
    /**
     * Bound by ButterKnife; its layout manager and adapter are only set in onLayoutAfter.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds every role and the member rows it owns. The adapter list is only a filtered, flattened
     * copy of this, so changes made here appear only after handleData runs.
     */
    private ArrayList<OhCommissionTitleBean> titleBeans;
    /**
     * View type 1 maps to OhCommissionSplitTitleWrapper and type 2 to
     * OhCommissionSplitContentWrapper. The data list mixes OhCommissionTitleBean and
     * OhCommissionContentItemBean objects in display order.
     */
    private SimpleBaseRecyclerAdapter adapter;
    private CustomLinearLayoutManager layoutManager;

    /**
     * Scrolls to the Integer stored in obj, so setObj must be called before each post.
     * checkCondition posts it after inserting rows, so the scroll runs after that insertion is
     * handled.
     */
    private CustomRunnable runnable = new CustomRunnable() {
        @Override
        public void run() {
            recyclerView.smoothScrollToPosition((Integer) obj);
        }
    };

    //当 notifyDataSetChanged 时机不对时，延时notifiDataSetChange
    private Runnable notifyRunnable = new Runnable() {
        @Override
        public void run() {
            adapter.notifyDataSetChanged();
        }
    };
    /**
     * Stored by onHolderVisibleChange; checkCondition uses it to choose between a dialog and a
     * toast.
     */
    private boolean isVisible;

    public OhAddDealReportCompanyCommissionSplitHolder(Context context) {
        super(context);
    }

    public OhAddDealReportCompanyCommissionSplitHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // Registered only while attached, so report-type events arrive only while the view is on
        // screen.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        // Unregistered on detach, matching the register call above so the holder is not subscribed
        // twice.
        EventBusUtil.unregister(this);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // Created before the layout is inflated, because onLayoutAfter and all data methods use
        // this list and the adapter.
        titleBeans = new ArrayList<>();
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity,
                new int[]{1, 2},
                OhCommissionSplitTitleWrapper.class, OhCommissionSplitContentWrapper.class
        );
        // The wrappers share this bean. Its isSetSuperRoleCommissionRatio flag is read in the
        // keyboard-hide callback below.
        adapter.setOtherData(ViewOhAddDealReportCompanyCommissionSplitOtherDataBean.create());
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_oh_add_deal_report_company_commission_split;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        //监听软键盘的收起事件，来处理需要重置档位比例的事件
        SoftKeyBoardListener.setListener(_activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyBoardShow(int height) {

            }

            @Override
            public void onKeyBoardHide(int height) {
                //收起软键盘时，触发重计算方法
                ViewOhAddDealReportCompanyCommissionSplitOtherDataBean bean = (ViewOhAddDealReportCompanyCommissionSplitOtherDataBean) adapter.getOtherData();
                // A wrapper sets this flag when a ratio was edited. It is cleared before
                // rebuilding, so each edit causes one rebuild, and hiding the keyboard with no
                // edit does nothing.
                if (bean.getIsSetSuperRoleCommissionRatio()) {
                    bean.setIsSetSuperRoleCommissionRatio(false);
                    // Rebuilds with the last stored report-type flags, so the current filtering is
                    // kept.
                    handleData(titleBeans, isRelation, isNewHouse);
                }
            }
        });

        layoutManager = new CustomLinearLayoutManager(_activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Lets callers reach the flat data list and the shared other-data bean.
     */
    public SimpleBaseRecyclerAdapter getAdapter() {
        return adapter;
    }

    /**
     * Replaces all roles with those converted from dataBean. A null dataBean or one with no sale
     * roles leaves titleBeans empty, and the rebuild then clears the list.
     */
    public void setReView(OhAddDealReportInitBean.DataBean dataBean) {
        //转化OhCommissionTitleBean
        titleBeans.clear();
        if (dataBean != null && dataBean.getSaleRoles() != null && dataBean.getSaleRoles().size() > 0) {
            titleBeans.addAll(dataBean.convertToOhCommissionTitleBeans());
        }
        // Index 0 means a linked (联动) report and index 1 a new-house (新房) report. The type code or
        // the label matches each one. A linked match is tested first, so at most one flag is true,
        // and both stay false when there is no report or no roles.
        boolean types[] = new boolean[]{false, false};//${0-联动,1-新房} 类型判断
        if (dataBean != null && dataBean.getSaleRoles() != null && dataBean.getSaleRoles().size() > 0 && dataBean.getSaleDealReport() != null) {
            if (OhSaleDealReportType.type2.equals(dataBean.getSaleDealReport().getType()) || "联动".equals(dataBean.getSaleDealReport().getTypeLabel())) {
                types[0] = true;
            } else if (OhSaleDealReportType.type10.equals(dataBean.getSaleDealReport().getType()) || "新房".equals(dataBean.getSaleDealReport().getTypeLabel())) {
                types[1] = true;
            }
        }
        //处理数据
        handleData(titleBeans, types[0], types[1]);
    }

    @Override
    public void onHolderVisibleChange(boolean isVisible) {
        super.onHolderVisibleChange(isVisible);
        this.isVisible = isVisible;
    }

    /**
     * Walks the adapter list rather than titleBeans, so roles hidden by the report-type filter are
     * not checked. Each role's children are read from the title itself, so rows of a collapsed
     * role are still validated. It stops at the first error, and that role and row are kept for
     * the dialog.
     */
    @Override
    public boolean checkCondition() {
        StringBuilder stringBuilder = new StringBuilder();
        OhCommissionTitleBean titleBean = null;
        OhCommissionContentItemBean itemBean = null;
        // Stays true only if every visible role has no rows or only the single add-cooperation
        // placeholder row. An empty role does not skip the loop; it just has no rows to check.
        boolean isEmptyCommissionSplit = true;
        List<String> pointStrList = null;
        for (Object o : adapter.getData()) {
            if (o instanceof OhCommissionTitleBean) {
                ArrayList<OhCommissionContentItemBean> childBeans = ((OhCommissionTitleBean) o).getChildBeans();
                if (childBeans.size() > 0) {
                    if (childBeans.size() == 1) {
                        if (childBeans.get(0).isAddCooperation()) {
                            //只有新增合作的item，跳过该角色
                            continue;
                        } else {
                            isEmptyCommissionSplit = false;
                        }
                    } else {
                        isEmptyCommissionSplit = false;
                    }
                }
                titleBean = (OhCommissionTitleBean) o;
                //判断子条目的信息是否填写完整
                BigDecimal limitPoint = null;
                // pointStrList is cleared in both branches, so the sum below covers only this
                // role's ratios. limitPoint is set only when the role has a limit, and the limit
                // must then be a decimal string for the BigDecimal constructor.
                if (!TextUtils.isEmpty(titleBean.getPointLimit())) {
                    if (pointStrList != null) {
                        pointStrList.clear();
                    }
                    limitPoint = new BigDecimal(titleBean.getPointLimit());
                } else {
                    if (pointStrList != null) {
                        pointStrList.clear();
                    }
                }
                // Fields are checked in order: department name, department id, user name, user id,
                // commission rule, ratio, then ratio format. Only the first missing one is
                // reported. The row number is i + 1 and counts placeholder rows too.
                for (int i = 0; i < childBeans.size(); i++) {
                    itemBean = childBeans.get(i);
                    //增加合作的item，不做判断
                    if (itemBean.isAddCooperation()) {
                    } else {
                        if (TextUtils.isEmpty(itemBean.getDepartmentName())) {
                            stringBuilder.append("请选择");
                            stringBuilder.append(titleBean.getTitle());
                            stringBuilder.append("下，第");
                            stringBuilder.append(String.valueOf(i + 1));
                            stringBuilder.append("条数据的部门");
                        } else {
                            if (TextUtils.isEmpty(itemBean.getDepartmentId())) {
                                stringBuilder.append("部门Id为空，请重新选择");
                                stringBuilder.append(titleBean.getTitle());
                                stringBuilder.append("下，第");
                                stringBuilder.append(String.valueOf(i + 1));
                                stringBuilder.append("条数据的部门");
                            } else if (TextUtils.isEmpty(itemBean.getUserName())) {
                                stringBuilder.append("请选择");
                                stringBuilder.append(titleBean.getTitle());
                                stringBuilder.append("下，第");
                                stringBuilder.append(String.valueOf(i + 1));
                                stringBuilder.append("条数据的用户");
                            } else {
                                if (TextUtils.isEmpty(itemBean.getUserId())) {
                                    stringBuilder.append("用户Id为空，请重新选择");
                                    stringBuilder.append(titleBean.getTitle());
                                    stringBuilder.append("下，第");
                                    stringBuilder.append(String.valueOf(i + 1));
                                    stringBuilder.append("条数据的用户");
                                } else {
                                    if (itemBean.getCommissionRule() == null || TextUtils.isEmpty(itemBean.getCommissionRule().value)) {
                                        stringBuilder.append("请选择");
                                        stringBuilder.append(titleBean.getTitle());
                                        stringBuilder.append("下，第");
                                        stringBuilder.append(String.valueOf(i + 1));
                                        stringBuilder.append("条数据的佣金规则");
                                    } else {
                                        if (TextUtils.isEmpty(itemBean.getCommissionRatio())) {
                                            stringBuilder.append("请输入");
                                            stringBuilder.append(titleBean.getTitle());
                                            stringBuilder.append("下，第");
                                            stringBuilder.append(String.valueOf(i + 1));
                                            stringBuilder.append("条数据的业绩占比");
                                        } else {
                                            // Per the message, the ratio must be at most 100 with
                                            // up to four decimals. Only ratios that pass are added
                                            // to the sum list.
                                            if (!RegexUtils.checkPercent(itemBean.getCommissionRatio(), 4)) {
                                                stringBuilder.append("在");
                                                stringBuilder.append(titleBean.getTitle());
                                                stringBuilder.append("下，第");
                                                stringBuilder.append(String.valueOf(i + 1));
                                                stringBuilder.append("条数据的业绩占比不能大于100且最多4位小数");
                                            } else {
                                                if (pointStrList == null) {
                                                    pointStrList = new ArrayList<>();
                                                }
                                                pointStrList.add(itemBean.getCommissionRatio());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Stops scanning this role's rows at the first error, leaving itemBean on the
                    // faulty row.
                    if (stringBuilder.length() > 0) {
                        break;
                    }
                }
                //判断档位比例加上是否超出规则限制
                if (limitPoint != null && pointStrList != null && pointStrList.size() > 0 && stringBuilder.length() == 0) {
                    int result = limitPoint.compareTo(Func.calculationAdd(pointStrList));
                    if (result < 0) {
                        stringBuilder.append(titleBean.getTitle());
                        stringBuilder.append("的分成占比不可大于分成上限：");
                        stringBuilder.append(limitPoint.toPlainString());
                        stringBuilder.append("%");
                    }
                }
                if (stringBuilder.length() > 0) {
                    break;
                }
            }
        }
        if (stringBuilder.length() > 0) {
            // These hold the role and row where the scan stopped: the faulty row for a field
            // error, or the role's last row for an over-limit sum. They are copied into finals for
            // the click listener.
            OhCommissionTitleBean finalTitleBean = titleBean;
            OhCommissionContentItemBean finalItemBean = itemBean;
            if (isVisible) {
                // On confirm, a collapsed role is opened by inserting its rows after the title,
                // then the list scrolls to the first row. An already open role is only scrolled.
                // If the role has no rows, finalItemBean is null and nothing happens.
                new ConfirmDialog(_activity).render(stringBuilder.toString(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (finalTitleBean == null || finalItemBean == null) {
                            return;
                        }
                        int index = adapter.getData().indexOf(finalTitleBean);
                        if (index != -1) {
                            if (!finalTitleBean.isHasOpen()) {
                                finalTitleBean.setHasOpen(true);
                                adapter.getData().addAll(index + 1, finalTitleBean.getChildBeans());
                                adapter.notifyItemRangeInserted(index + 1, finalTitleBean.getChildBeans().size());
                                runnable.setObj(index + 1);
                                // The scroll is posted rather than run inline, so it happens after
                                // notifyItemRangeInserted.
                                EmsApp.getInstance().post(runnable);
                            } else {
                                recyclerView.smoothScrollToPosition(index + 1);
                            }
                        }
                    }
                }).setSingleBtn().show();
            } else {
                // The toast is chosen by matching the message text, so rewording the format
                // message changes which toast is shown.
                if (stringBuilder.toString().contains("最多4位小数")) {
                    ToastUtil.showToast("本公司业绩分成的业绩占比填写错误");
                } else {
                    ToastUtil.showToast("存在未填写完整的本公司业绩分成");
                }
            }
            return false;
        } else {
            // With no errors, at least one real row must still exist in some visible role.
            if (isEmptyCommissionSplit) {
                ToastUtil.showToast("请至少保留一条分成信息！");
                return false;
            } else {
                return true;
            }
        }
    }

    //处理数据
    private void handleData(ArrayList<OhCommissionTitleBean> titleBeans, boolean isRelation, boolean isNewhouse) {
        this.isRelation = isRelation;
        this.isNewHouse = isNewhouse;
        adapter.getData().clear();
        for (OhCommissionTitleBean titleBean : titleBeans) {
            if (!isContinue(titleBean.getIsShFlag(), isRelation, isNewhouse)) {
                adapter.getData().add(titleBean);
                if (titleBean.isHasOpen()) {
                    adapter.getData().addAll(titleBean.getChildBeans());
                }
            }
        }
        // RecyclerView does not allow notifyDataSetChanged while it is computing layout, so in
        // that case, or while scrolling, the refresh is posted with a 200 ms delay. The data list
        // has already been rebuilt either way.
        if (recyclerView.isComputingLayout() || recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            EmsApp.getInstance().postDelayed(notifyRunnable, 200);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * These keep the last report type so that the keyboard, event and selection paths rebuild with
     * the same filter.
     */
    private boolean isRelation;//是否联动报告
    private boolean isNewHouse;//是否新房报告

    //是否持续
    private boolean isContinue(String isShFlag, boolean isRelation, boolean isNewHouse) {
        return "1".equals(isShFlag) ? !isRelation && !isNewHouse : isNewHouse;
    }

    /**
     * Handles only "报告类型" selections with at least one label. The first label decides the type the
     * same way setReView does. Any other type clears both flags, which hides every role flagged
     * "1".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        //事件处理
        if (event.getLabels().size() > 0 && ("报告类型".equals(event.getTitle()))) {
            if (OhSaleDealReportType.type2.equals(event.getLabels().get(0).value) || ("联动".equals(event.getLabels().get(0).label))) {
                handleData(titleBeans, true, false);
            } else if (OhSaleDealReportType.type10.equals(event.getLabels().get(0).value) || "新房".equals(event.getLabels().get(0).label)) {
                handleData(titleBeans, false, true);
            } else {
                handleData(titleBeans, false, false);
            }
        }
    }

    /**
     * For each role it first prunes incomplete rows and collects the user and department ids
     * already present. It then fills in users from the role's configuration: one user from
     * roleBean when ssField is "0", or a list from roleListBean when it is "1". The ratio comes
     * from ssPoint, capped at pointLimit. Finally the list is rebuilt.
     */
    public void renderAdapterUIForSelectCaseDealReport(FindSDRAllocationRoleUserAndOfficeUserBean roleBean
            , FindSDRAllocationRoleUserAndOfficeUserListBean roleListBean) {
        for (OhCommissionTitleBean titleBean : titleBeans) {
            ArrayList<String> userIds = null;
            ArrayList<String> userOfficeIds = null;
            // If the first row is the add-cooperation placeholder, pruning and id collection are
            // skipped for the role, so the id lists stay null and its placeholder can be filled
            // below.
            if (titleBean.getChildBeans().size() >= 1) {//存在合作，不更新UI
                if (titleBean.getChildBeans().get(0).isAddCooperation()) {

                } else {
                    Iterator<OhCommissionContentItemBean> iterator = titleBean.getChildBeans().iterator();
                    while (iterator.hasNext()) {
                        OhCommissionContentItemBean childBean = iterator.next();
                        if (!childBean.isAddCooperation()) {
                            //没有填写完整的信息，需要移除
                            if (UIUtils.isEmpty(childBean.getCommissionRatio(),
                                    childBean.getCommissionRule() == null ? "" : childBean.getCommissionRule().label,
                                    childBean.getDepartmentName(), childBean.getUserName())
                            ) {
                                // The last remaining row becomes a placeholder instead of being
                                // removed, so every role keeps at least one row.
                                if (titleBean.getChildBeans().size() == 1) {
                                    childBean.setAddCooperation(true);
                                } else {
                                    iterator.remove();
                                }
                                continue;
                            }
                            if (!TextUtils.isEmpty(childBean.getUserName()) && !TextUtils.isEmpty(childBean.getUserId())) {
                                if (userIds == null) {
                                    userIds = new ArrayList<>();
                                }
                                userIds.add(childBean.getUserId());
                            }
                            if (!TextUtils.isEmpty(childBean.getDepartmentName()) && !TextUtils.isEmpty(childBean.getDepartmentId())) {
                                if (userOfficeIds == null) {
                                    userOfficeIds = new ArrayList<>();
                                }
                                userOfficeIds.add(childBean.getDepartmentId());
                            }
                        }
                    }
                }
            }
            SaleRolesBean saleRolesBean = titleBean.getSaleRole();
            if (saleRolesBean != null) {
                if ("1".equals(saleRolesBean.getIsShow()) && "0".equals(saleRolesBean.getSsFieldFlag()) && "0".equals(saleRolesBean.getSsField())) {//ssField为0时带出单个用户
                    if (roleBean != null && roleBean.getData() != null && roleBean.getData().getUser() != null) {
                        String point = "";
                        // With no limit, or ssPoint at or below the limit, the ratio is ssPoint
                        // rounded half-up to two decimals. Otherwise the limit is used. For
                        // example, ssPoint 12.345 with no limit gives "12.35", and ssPoint 40 with
                        // limit 30 gives "30.00".
                        if (TextUtils.isEmpty(saleRolesBean.getPointLimit()) || Func.toDouble(saleRolesBean.getSsPoint()) - Func.toDouble(saleRolesBean.getPointLimit()) <= 0) {//点位不设上限，小于上限
                            point = new BigDecimal(saleRolesBean.getSsPoint()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
                        } else if (Func.toDouble(saleRolesBean.getSsPoint()) - Func.toDouble(saleRolesBean.getPointLimit()) > 0) {
                            point = new BigDecimal(saleRolesBean.getPointLimit()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
                        }
                        addCommissionContentItem(userIds, userOfficeIds, point, roleBean.getData().getUser(), saleRolesBean.getType(), titleBean);
                    }
                } else if ("1".equals(saleRolesBean.getIsShow()) && "0".equals(saleRolesBean.getSsFieldFlag()) && "1".equals(saleRolesBean.getSsField())) {//ssField为1时带出用户列表
                    if (roleListBean != null && roleListBean.getData() != null && roleListBean.getData().getUser() != null && roleListBean.getData().getUser().size() > 0) {
                        String point = "";
                        if (TextUtils.isEmpty(saleRolesBean.getPointLimit()) || Func.toDouble(saleRolesBean.getSsPoint()) - Func.toDouble(saleRolesBean.getPointLimit()) <= 0) {//点位不设上限，小于上限
                            // For type empty or "2", each listed user gets the full ratio. Other
                            // types split it evenly: ssPoint 10 across 3 users gives "3.33" each.
                            if (TextUtils.isEmpty(saleRolesBean.getType()) || "2".equals(saleRolesBean.getType())) {
                                point = new BigDecimal(saleRolesBean.getSsPoint()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
                            } else {
                                point = new BigDecimal(saleRolesBean.getSsPoint()).divide(new BigDecimal(roleListBean.getData().getUser().size()), 2, BigDecimal.ROUND_HALF_UP).toPlainString();
                            }
                        } else if (Func.toDouble(saleRolesBean.getSsPoint()) - Func.toDouble(saleRolesBean.getPointLimit()) > 0) {//点位超上限
                            // Over the limit, an even split divides the limit instead. For
                            // example, limit 30 across 4 users gives "7.50" each, and the 10 above
                            // the limit is not assigned.
                            if (!TextUtils.isEmpty(saleRolesBean.getType()) && !"2".equals(saleRolesBean.getType())) {//平均分配,超出上限多的暂时不分配
                                point = new BigDecimal(saleRolesBean.getPointLimit()).divide(new BigDecimal(roleListBean.getData().getUser().size()), 2, BigDecimal.ROUND_HALF_UP).toPlainString();
                            } else {
                                point = new BigDecimal(saleRolesBean.getPointLimit()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
                            }
                        }
                        // The lists are created here so that each user added in the loop is
                        // recorded, and later entries in the same list that match an earlier
                        // office are skipped.
                        if (userIds == null) {
                            userIds = new ArrayList<>();
                        }
                        if (userOfficeIds == null) {
                            userOfficeIds = new ArrayList<>();
                        }
                        for (UserBean beanItem : roleListBean.getData().getUser()) {
                            //循环创建item，若存在新增合作的item，直接填入
                            addCommissionContentItem(userIds, userOfficeIds, point, beanItem, saleRolesBean.getType(), titleBean);
                            userIds.add(beanItem.getId());
                            userOfficeIds.add(beanItem.getOfficeId());
                        }
                    }
                }
            }
        }
        handleData(titleBeans, isRelation, isNewHouse);
    }

    //添加佣金成员数据
    private void addCommissionContentItem(ArrayList<String> userIds, ArrayList<String> userOfficeIds, String point, UserBean beanItem, String type, OhCommissionTitleBean titleBean) {
        // A user is skipped when their department is already present and either the type is "2" or
        // empty, or their user id is already present. So type "2" or empty allows one row per
        // department. Other types allow different users in the same department, but the two id
        // lists are checked separately, not as pairs.
        if ((userOfficeIds != null && userOfficeIds.contains(beanItem.getOfficeId())) && ("2".equals(type) || TextUtils.isEmpty(type) || (userIds != null && userIds.contains(beanItem.getId())))) {
//            所在角色已经添加
        } else {
            //如果角色确定，点位切分，角色人员只有一条数据，且还是新增合作的item的情况，直接给内容赋值
            if (titleBean.getChildBeans().size() == 1 && titleBean.getChildBeans().get(0).isAddCooperation()) {
                OhCommissionContentItemBean childItemBean = titleBean.getChildBeans().get(0);
                childItemBean.setAddCooperation(false);
                childItemBean.setDepartmentName(beanItem.getOfficeName());
                childItemBean.setDepartmentId(beanItem.getOfficeId());
                childItemBean.setUserName(beanItem.getName());
                childItemBean.setUserId(beanItem.getId());
                childItemBean.setCommissionRatio(point);
                childItemBean.setHintPointLimit(titleBean.getPointLimit());
            } else {//否则新增条目
                OhCommissionContentItemBean itemBean = OhCommissionContentItemBean.create();
                itemBean.setDepartmentName(beanItem.getOfficeName());
                itemBean.setDepartmentId(beanItem.getOfficeId());
                itemBean.setUserName(beanItem.getName());
                itemBean.setUserId(beanItem.getId());
                itemBean.setCommissionRatio(point);
                itemBean.setHintPointLimit(titleBean.getPointLimit());
                titleBean.getChildBeans().add(itemBean);
            }
        }
    }

    //选择用户后的成员处理
    public void handleSelectUserActionResult(OhCommissionTitleBean titleBean, OhUserOfficeDetailBean bean, ArrayList<OhCommissionTitleBean> superRoleTitleBeans, ArrayList<FindMasterOfficeDetailBean> superRoleInitItemBeans) {
        ArrayList<OhCommissionContentItemBean> childBeans = titleBean.getChildBeans();
        int index = titleBean.getIndexOfRoleItems();
        childBeans.get(index).setDepartmentName(bean.getData().getName());
        childBeans.get(index).setDepartmentId(bean.getData().getId());
//      处理部门关联其他角色本部门下的第一个人员
        for (int i = 0; i < Math.min(superRoleInitItemBeans.size(), superRoleTitleBeans.size()); i++) {
            FindMasterOfficeDetailBean itemBeanData = superRoleInitItemBeans.get(i);
            OhCommissionTitleBean titleBeanData = superRoleTitleBeans.get(i);
            ArrayList<OhCommissionContentItemBean> superRoleChildBeans = titleBeanData.getChildBeans();
            int itemSizes = superRoleChildBeans.size();
//          只有一条新增合作的item时，将其转为普通条目
            if (superRoleChildBeans.size() == 1 && superRoleChildBeans.get(0).isAddCooperation()) {
                superRoleChildBeans.get(0).setAddCooperation(false);
            }
//          列表条目不满足指定角色下点击的item的index时，需要添加新的条目
            if (itemSizes < index + 1) {
                for (int j = 0; j < index + 1 - itemSizes; j++) {
                    OhCommissionContentItemBean itemBeanDataItem = OhCommissionContentItemBean.create();
                    if (!TextUtils.isEmpty(titleBeanData.getPointLimit())) {
                        itemBeanDataItem.setHintPointLimit(titleBeanData.getPointLimit());
                    }
                    superRoleChildBeans.add(itemBeanDataItem);
                }
            }
            //当存在这个条目时处理
            OhCommissionContentItemBean superRoleItemBean = superRoleChildBeans.get(index);
            superRoleItemBean.setDepartmentId(itemBeanData.getData().getId());
            superRoleItemBean.setDepartmentName(itemBeanData.getData().getName());
            // If there is no primary person, only the department is changed, and any user already
            // on that row is kept.
            if (itemBeanData.getData().getPrimaryPerson() != null) {
                superRoleItemBean.setUserId(itemBeanData.getData().getPrimaryPerson().getId());
                superRoleItemBean.setUserName(itemBeanData.getData().getPrimaryPerson().getUserName());
            }
        }
        handleData(titleBeans, isRelation, isNewHouse);
    }

    //处理项目选择的结果业务，主要是分成上限的重置
    public void setHandleSelectProjectResult(List<SaleRolesBean> beans) {
        //重置分成的最大限制比例
        if (beans != null && beans.size() > 0) {
            //1.遍历titleBean,以他作为数据源
            //1.1 创建map
            ArrayMap<String, String> map = new ArrayMap<>();
            for (SaleRolesBean bean : beans) {
                map.put(bean.getId(), bean.getPointLimit());
            }
            //1.2 使用map获取最值
            for (OhCommissionTitleBean titleBean : titleBeans) {
                titleBean.setPointLimit(map.get(titleBean.getId()));
            }
        }
        //刷新页面
        handleData(titleBeans, isRelation, isNewHouse);
    }

}
