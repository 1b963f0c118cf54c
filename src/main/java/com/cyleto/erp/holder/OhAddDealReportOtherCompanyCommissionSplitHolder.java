/*
 * Shows the cross-company commission split as a list with a company header on top, where each
 * title row can be followed by its member rows. The field titleBeans holds the title rows, and
 * handleData rebuilds the adapter's flat list from it. setReView fills it from saved report data,
 * and setRoleData fills it after a company is chosen. handleSelectUserActionResult writes a chosen
 * department into one row and into the matching rows of the super roles. checkCondition validates
 * every title before submit. While the view is attached, a company-selection event with an empty
 * id clears everything.
 */
package com.cyleto.erp.holder;

import android.content.Context;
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
import com.cyleto.erp.activity.EmsApp;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.HeaderAndFooterWrapper;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.FindMasterOfficeDetailBean;
import com.cyleto.erp.bean.OhAddDealReportInitBean;
import com.cyleto.erp.bean.OhCommissionContentItemBean;
import com.cyleto.erp.bean.OhCommissionTitleBean;
import com.cyleto.erp.bean.OhUserOfficeDetailBean;
import com.cyleto.erp.bean.ResultSaleRoleGetListBean;
import com.cyleto.erp.bean.ViewOhAddDealReportOtherCompanyCommissionSplitOtherDataBean;
import com.cyleto.erp.event.SelectCompanyForAddOhDealReportEvent;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.CustomLinearLayoutManager;
import com.cyleto.erp.wrapper.OhOtherCompanyCommissionSplitContentWrapper;
import com.cyleto.erp.wrapper.OhOtherCompanyCommissionSplitTitleWrapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类的介绍: 跨公司业绩
 */

public class OhAddDealReportOtherCompanyCommissionSplitHolder extends BaseCycleHolder {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds the flat list of title and member beans the rows are bound from. Its other-data object
     * carries the company id and the super-role ratio flag. Created in onLayoutBefore, which every
     * other method here assumes has already run.
     */
    private SimpleBaseRecyclerAdapter adapter;
    private CustomLinearLayoutManager layoutManager;

    //当前选择的公司id
    private String currentCompanyId;
    /**
     * Header row that shows the selected company; only setReView writes to it.
     */
    private OhOtherCompanyCommissionSplitHeader header;
//    签约成交ID
    private String saleDealReportLinkId;
    /**
     * Scrolls to the Integer stored in obj. It is posted rather than run inline so the scroll
     * happens after freshly inserted rows exist.
     */
    private CustomRunnable runnable = new CustomRunnable() {
        @Override
        public void run() {
            recyclerView.smoothScrollToPosition((Integer) obj);
        }
    };
    /**
     * Decides whether checkCondition reports an error in a dialog or in a toast.
     */
    private boolean isVisible;
    /**
     * Deferred refresh used by handleData when the list is busy; unlike the direct path, it
     * notifies only the inner adapter, not the wrapper.
     */
    private Runnable notifyRunnable = new Runnable() {
        @Override
        public void run() {
            adapter.notifyDataSetChanged();
        }
    };
    /**
     * Wraps the adapter so the header view sits in front of the data rows; this, not the adapter,
     * is what the list displays.
     */
    private HeaderAndFooterWrapper wrapper;
    /**
     * Title rows from which the adapter list is rebuilt. It stays null until setReView or
     * setRoleData first creates it, and later calls clear and refill it in place.
     */
    private ArrayList<OhCommissionTitleBean> titleBeans;

    public OhAddDealReportOtherCompanyCommissionSplitHolder(Context _activity) {

        super(_activity);
    }

    public OhAddDealReportOtherCompanyCommissionSplitHolder(Context _activity, ViewGroup pageView) {

        super(_activity, pageView);
    }

    @Override
    public void onViewAttachedToWindow(View v) {

        super.onViewAttachedToWindow(v);
        // Registering on attach and unregistering on detach means company events are received only
        // while the view is on screen.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {

        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    @Override
    public void onLayoutBefore() {

        super.onLayoutBefore();
        // The two view types 1 and 2 are paired, in order, with the title wrapper class and the
        // content wrapper class.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, new int[]{1, 2}, OhOtherCompanyCommissionSplitTitleWrapper.class, OhOtherCompanyCommissionSplitContentWrapper.class);
        adapter.setOtherData(ViewOhAddDealReportOtherCompanyCommissionSplitOtherDataBean.create());
        adapter.setHasEmptyView(false);
        // The wrapper must exist, with the header added, before onLayoutAfter hands it to the
        // list.
        wrapper = new HeaderAndFooterWrapper(adapter);
        header = new OhOtherCompanyCommissionSplitHeader(_activity);
        wrapper.addHeaderView(header.getRoot());
    }

    @Override
    public int onLayoutId() {

        return R.layout.view_oh_add_deal_report_other_company_commission_split;
    }

    @Override
    public void onLayoutAfter() {

        super.onLayoutAfter();
        SoftKeyBoardListener.setListener(_activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyBoardShow(int height) {


            }

            @Override
            public void onKeyBoardHide(int height) {

                // When the shared flag shows a super-role ratio was set, closing the keyboard
                // clears the flag and rebinds the whole list once; later keyboard hides do nothing
                // until the flag is set again.
                ViewOhAddDealReportOtherCompanyCommissionSplitOtherDataBean otherData = (ViewOhAddDealReportOtherCompanyCommissionSplitOtherDataBean) adapter.getOtherData();
//                   触发了set 超管的业绩占比
                if (otherData.getIsSetSuperRoleCommissionRatio()) {
                    otherData.setIsSetSuperRoleCommissionRatio(false);
                    adapter.notifyDataSetChanged();
                }


            }
        });
        layoutManager = new CustomLinearLayoutManager(_activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Because the wrapper is the list's adapter, the header is the first row and every data
        // row sits after it.
        recyclerView.setAdapter(wrapper);


    }


    public String getCurrentCompanyId() {

        return currentCompanyId;
    }

    public String getSaleDealReportLinkId() {

        return saleDealReportLinkId;
    }

    public SimpleBaseRecyclerAdapter getAdapter() {

        return adapter;
    }

    /**
     * 根据初始化数据回显，处理数据
     */
    public void setReView(OhAddDealReportInitBean.DataBean dataBean) {

        // Proceeds only when the saved link has a role company with a non-empty id; otherwise the
        // holder keeps its current company, titles and list unchanged.
        if (dataBean != null && dataBean.getSaleDealReport() != null
                && dataBean.getSaleDealReport().getSaleDealReportLink() != null
                && dataBean.getSaleDealReport().getSaleDealReportLink().getRoleCompany() != null &&
                !TextUtils.isEmpty(dataBean.getSaleDealReport().getSaleDealReportLink().getRoleCompany().getId())) {
            header.setCompany(dataBean.getSaleDealReport().getSaleDealReportLink().getRoleCompany().getName()
                    , dataBean.getSaleDealReport().getSaleDealReportLink().getRoleCompany().getId());
            ViewOhAddDealReportOtherCompanyCommissionSplitOtherDataBean otherData = (ViewOhAddDealReportOtherCompanyCommissionSplitOtherDataBean) adapter.getOtherData();
            otherData.setCompanyId(dataBean.getSaleDealReport().getSaleDealReportLink().getRoleCompany().getId());
            currentCompanyId = dataBean.getSaleDealReport().getSaleDealReportLink().getRoleCompany().getId();
            saleDealReportLinkId = dataBean.getSaleDealReport().getSaleDealReportLink().getId();
            // The converted titles are copied into the field list, so later calls that clear the
            // field can rebuild from it; both lists hold the same bean objects.
            ArrayList<OhCommissionTitleBean> titleBeans = dataBean.convertToOhOtherCompanyCommissionTitleBeans();
            if (this.titleBeans == null) {
                this.titleBeans = new ArrayList<>();
            } else {
                this.titleBeans.clear();
            }
            this.titleBeans.addAll(titleBeans);
            handleData(titleBeans);
        }


    }

    /**
     * 选择公司之后
     */
    public void setRoleData(ResultSaleRoleGetListBean listBean, String companyId) {


        // Reloads only when no company is set, the company changed, or the list is empty. For
        // example, with current id "A", an incoming "A" and rows present, the call is ignored and
        // the user's edits survive.
        if (TextUtils.isEmpty(currentCompanyId) || !currentCompanyId.equals(companyId)
                || adapter.getData().size() <= 0) {

            currentCompanyId = companyId;
            // The new company's titles do not belong to the saved link, so its id is dropped.
            saleDealReportLinkId = null;
            if (titleBeans == null) {
                titleBeans = new ArrayList<>();
            } else {
                titleBeans.clear();
            }
            // A null or empty role list leaves titleBeans empty, and handleData then clears the
            // displayed list.
            if (listBean != null && listBean.getData() != null &&
                    listBean.getData().size() > 0) {
                titleBeans.addAll(listBean.convertToOhCommissionTitleBeans());
            }
            handleData(titleBeans);
        }
    }

    @Override
    public void onHolderVisibleChange(boolean isVisible) {

        super.onHolderVisibleChange(isVisible);
        this.isVisible = isVisible;

    }

    /**
     * 校验跨公司业绩分成是否填写完整，有错误时可见则弹窗提示，否则 toast 提示
     */
    @Override
    public boolean checkCondition() {

        // With no company selected there is nothing to check, so the method returns true.
        if (!TextUtils.isEmpty(currentCompanyId)) {

            StringBuilder str = new StringBuilder();

            List<String> pointStrList = null;

            OhCommissionTitleBean titleBean = null;
            OhCommissionContentItemBean itemBean = null;
            List<Object> list = adapter.getData();
            // Only title beans in the flat list are inspected. Their members are read from
            // childBeans, so collapsed titles are validated too.
            for (Object o : list) {
                if (o instanceof OhCommissionTitleBean) {
                    ArrayList<OhCommissionContentItemBean> childBeans = ((OhCommissionTitleBean) o).getChildBeans();
                    if (childBeans.size() > 0) {
//                    当暂时只有添加合作这一项的时候
                        if (childBeans.size() == 1 && childBeans.get(0).isAddCooperation()) {
                            continue;
                        }
                    }
                    titleBean = ((OhCommissionTitleBean) o);
                    BigDecimal pointLimit = null;
                    // Both branches reset the collected ratios, so one title's ratios are never
                    // summed against another title's limit.
                    if (!TextUtils.isEmpty(titleBean.getPointLimit())){
                        if (pointStrList != null) {
                            pointStrList.clear();
                        }
                        pointLimit = new BigDecimal(titleBean.getPointLimit());
                    }else {
                        if (pointStrList != null) {
                            pointStrList.clear();
                        }
                    }

                    // Each member is checked in this order: department name, department id, user
                    // name, user id, commission rule, ratio presence, then ratio format. The first
                    // failure writes a message and ends the loop. The row number is i + 1 within
                    // childBeans, so skipped placeholder rows still count.
                    for (int i = 0; i < childBeans.size(); i++) {
                        itemBean = childBeans.get(i);
                        if (itemBean.isAddCooperation()) {
                            continue;
                        }
                        if (TextUtils.isEmpty(itemBean.getDepartmentName())) {
                            str.append("请选择");
                            str.append(titleBean.getTitle());
                            str.append("下，第");
                            str.append(String.valueOf(i + 1));
                            str.append("条数据的部门");
                        } else if (TextUtils.isEmpty(itemBean.getDepartmentId())) {
                            str.append("部门Id为空，请重新选择");
                            str.append(titleBean.getTitle());
                            str.append("下，第");
                            str.append(String.valueOf(i + 1));
                            str.append("条数据的部门");
                        } else if (TextUtils.isEmpty(itemBean.getUserName())) {
                            str.append("请选择");
                            str.append(titleBean.getTitle());
                            str.append("下，第");
                            str.append(String.valueOf(i + 1));
                            str.append("条数据的用户");
                        } else if (TextUtils.isEmpty(itemBean.getUserId())) {
                            str.append("用户Id为空，请重新选择");
                            str.append(titleBean.getTitle());
                            str.append("下，第");
                            str.append(String.valueOf(i + 1));
                            str.append("条数据的用户");
                        } else {
                            if (itemBean.getCommissionRule() == null || TextUtils.isEmpty(itemBean.getCommissionRule().value)) {
                                str.append("请选择");
                                str.append(titleBean.getTitle());
                                str.append("下，第");
                                str.append(String.valueOf(i + 1));
                                str.append("条数据的佣金规则");

                            } else {
                                if (TextUtils.isEmpty(itemBean.getCommissionRatio())) {
                                    str.append("请输入");
                                    str.append(titleBean.getTitle());
                                    str.append("下，第");
                                    str.append(String.valueOf(i + 1));
                                    str.append("条数据的业绩占比");

                                } else if (!RegexUtils.checkPercent(itemBean.getCommissionRatio(), 4)) {
                                    str.append("在");
                                    str.append(titleBean.getTitle());
                                    str.append("下，第");
                                    str.append(String.valueOf(i + 1));
                                    str.append("条数据的业绩占比不能大于100且");
                                    str.append("最多4位小数");
                                } else {

                                    //当前标题的有个分成上限，所有的填写的百分比的的值，向上累加
                                    if (pointStrList == null){
                                        pointStrList = new ArrayList<>();

                                    }
                                    pointStrList.add(itemBean.getCommissionRatio());
                                }

                            }

                        }

                        if (str.length() > 0) {

                            break;
                        }
                    }
                    // The limit is checked only when the title has a limit, at least one valid
                    // ratio and no error so far. The collected ratios are compared with the value
                    // Func.calculationAdd returns for them.
                    if (pointLimit != null && pointStrList != null && pointStrList.size() > 0 && str.length() == 0  ){
                        if (pointLimit.compareTo(Func.calculationAdd(pointStrList)) < 0){
                            str.append(titleBean.getTitle());
                            str.append("的分成占比不可大于分成上限：");
                            str.append(pointLimit.toPlainString());
                            str.append("%");
                        }
                    }
                    if (str.length() > 0) {
                        break;
                    }
                }
            }

            if (str.length() > 0) {
                // After a break, these hold the title and member being examined when the error was
                // found. They are captured for the dialog's click handler.
                final OhCommissionContentItemBean finalItemBean = itemBean;
                final OhCommissionTitleBean finalTitleBean = titleBean;
                if (isVisible) {
                    new ConfirmDialog(_activity)
                            .render(str.toString(), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Locates the failing title in the flat list. If it is
                                    // collapsed, the handler marks it open, inserts its members
                                    // right after it, and posts the scroll so it runs after the
                                    // insert; if it is already open, it scrolls straight away.
                                    if (finalTitleBean != null && finalItemBean != null) {
                                        int index = adapter.getData().indexOf(finalTitleBean);
                                        if (index != -1) {

                                            if (!finalTitleBean.isHasOpen()) {
                                                finalTitleBean.setHasOpen(true);
                                                adapter.getData().addAll(index + 1, finalTitleBean.getChildBeans());
                                                adapter.notifyItemRangeInserted(index + 1, finalTitleBean.getChildBeans().size());
                                                runnable.setObj(index + 1);
                                                EmsApp.getInstance().post(runnable);
                                            } else {
                                                recyclerView.smoothScrollToPosition(index + 1);
                                            }
                                        }
                                    }
                                }
                            }).setSingleBtn().show();
                } else {
                    // While the holder is hidden, only a short toast is shown, chosen by whether
                    // the message is the ratio-format one.
                    if (str.toString().contains("最多4位小数")) {
                        ToastUtil.showToast("跨公司业绩分成的业绩占比填写错误");
                    } else {
                        ToastUtil.showToast("存在未填写完整的跨公司业绩分成");
                    }
                }

                // Any message at all blocks submission.
                return false;
            }

        }
        return true;


    }

    /**
     * 处理跨公司业绩选择人的返回结果
     */
    public void handleSelectUserActionResult(OhCommissionTitleBean titleBean, OhUserOfficeDetailBean userOfficeDetailBean, ArrayList<OhCommissionTitleBean> superRole, ArrayList<FindMasterOfficeDetailBean> superRoleInitData) {

        // getIndexOfRoleItems picks the member row the user was chosen for; that row gets the
        // department name and id.
        ArrayList<OhCommissionContentItemBean> itemBeans = titleBean.getChildBeans();

        int index = titleBean.getIndexOfRoleItems();
        itemBeans.get(index).setDepartmentName(userOfficeDetailBean.getData().getName());
        itemBeans.get(index).setDepartmentId(userOfficeDetailBean.getData().getId());
        // Super roles and their init data are paired by position, up to the shorter of the two
        // lists.
        for (int i = 0; i < Math.min(superRoleInitData.size(), superRole.size()); i++) {
            FindMasterOfficeDetailBean initData = superRoleInitData.get(i);
            OhCommissionTitleBean ohCommissionTitleBean = superRole.get(i);
            ArrayList<OhCommissionContentItemBean> superRoleItemBeans = ohCommissionTitleBean.getChildBeans();

            int size = superRoleItemBeans.size();
            // A sole add-cooperation placeholder is turned into a real row so it can take the
            // copied data.
            if (superRoleItemBeans.size() == 1 && superRoleItemBeans.get(0).isAddCooperation()) {
                superRoleItemBeans.get(0).setAddCooperation(false);
            }
            // Pads the super role's members so the index exists. For example, with size 1 and
            // index 2, two new items are added, giving size 3. Each new item carries the title's
            // point limit as a hint when one is set.
            if (size < index + 1) {
                for (int j = 0; j < index + 1 - size; j++) {
                    OhCommissionContentItemBean contentItemBean = OhCommissionContentItemBean.create();
                    if (!TextUtils.isEmpty(ohCommissionTitleBean.getPointLimit())){
                        contentItemBean.setHintPointLimit(ohCommissionTitleBean.getPointLimit());
                    }
                    superRoleItemBeans.add(contentItemBean);
                }
            }
            OhCommissionContentItemBean itemBean = superRoleItemBeans.get(index);
            // The super role's row at the same index receives the init department, plus its
            // primary person as the user when one is present.
            itemBean.setDepartmentId(initData.getData().getId());
            itemBean.setDepartmentName(initData.getData().getName());
            if (initData.getData().getPrimaryPerson() != null) {
                itemBean.setUserId(initData.getData().getPrimaryPerson().getId());
                itemBean.setUserName(initData.getData().getPrimaryPerson().getUserName());
            }

        }
//        更新数据
        if (titleBeans != null) {
            handleData(titleBeans);
        }

    }

    /**
     * 处理数据
     */
    private void handleData(ArrayList<OhCommissionTitleBean> titleBeans) {

        // Rebuilds the flat list from scratch: each title, followed by its members only when it is
        // open.
        adapter.getData().clear();
        for (OhCommissionTitleBean titleBean : titleBeans) {
            adapter.getData().add(titleBean);
            if (titleBean.isHasOpen()) {
                adapter.getData().addAll(titleBean.getChildBeans());
            }

        }
        // RecyclerView throws if it is notified while computing a layout, so during layout or
        // scrolling the refresh is retried once after 200 ms instead.
        if (recyclerView.isComputingLayout() || recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            EmsApp.getInstance().postDelayed(notifyRunnable, 200);
        } else {

            adapter.notifyDataSetChanged();
            wrapper.notifyDataSetChanged();
        }


    }


    /**
     * 选择公司的事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectCompanyForAddOhDealReportEvent event) {

        // Every selection, including an empty one, updates the company id the row wrappers read.
        ViewOhAddDealReportOtherCompanyCommissionSplitOtherDataBean otherData = (ViewOhAddDealReportOtherCompanyCommissionSplitOtherDataBean) adapter.getOtherData();
        otherData.setCompanyId(event.getSelectItem().getId());
//        若选择的公司id为空，则清空数据
        if (TextUtils.isEmpty(event.getSelectItem().getId())) {
            if (titleBeans != null) {
                titleBeans.clear();
            }
            currentCompanyId = event.getSelectItem().getId();
            saleDealReportLinkId = null;
            adapter.clearDataAndRefresh();
        }

    }


}
