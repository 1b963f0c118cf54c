/*
 * Drives one row of a commission-split list, where each row edits an OhCommissionContentItemBean
 * (department, user, commission ratio, rule) or, for an add-cooperation placeholder, shows only
 * the add button. The adapter's data is a flat list that mixes OhCommissionTitleBean headers with
 * item beans, and each title bean also keeps its own child list, so adding or deleting a row
 * updates both before notifyDataSetChanged. Department, user and rule pickers are opened with a
 * tag made of the class simple name plus the row position. The EventBus handlers, registered only
 * while the row is attached, apply a result only when its tag matches. Editing a ratio copies it
 * to the same child index of every superior role's title up the chain.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.AddOhDealReportActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.NewSearchDeptBean;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.bean.OhCommissionContentItemBean;
import com.cyleto.erp.bean.OhCommissionTitleBean;
import com.cyleto.erp.bean.ViewOhAddDealReportCompanyCommissionSplitOtherDataBean;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.NewSelectDeptEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.SelectLabelDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OhCommissionSplitContentWrapper extends BaseRecyclerViewWrapper<OhCommissionContentItemBean> {

    @BindView(R.id.tvDepartment) TextView tvDepartment;
    @BindView(R.id.llDepartment) LinearLayout llDepartment;
    @BindView(R.id.tvUser) TextView tvUser;
    @BindView(R.id.llUser) LinearLayout llUser;
    @BindView(R.id.etCommissionRatio) EditText etCommissionRatio;
    @BindView(R.id.tvCommissionRatio) TextView tvCommissionRatio;
    @BindView(R.id.llCommissionRatio) LinearLayout llCommissionRatio;
    @BindView(R.id.tvRule) TextView tvRule;
    @BindView(R.id.llRule) LinearLayout llRule;
    @BindView(R.id.tvDelete) TextView tvDelete;
    @BindView(R.id.tvAddCooperation) TextView tvAddCooperation;
    @BindView(R.id.llOperateButton) LinearLayout llOperateButton;

    /**
     * The bean for the row's current position, replaced on every bindData and read by the text
     * watchers, click handling and event handlers.
     */
    private OhCommissionContentItemBean item;
    /**
     * False while bindData fills the views, so the text watchers do not write freshly loaded
     * values back into item or start superior-role propagation.
     */
    private boolean isBindData;

    public OhCommissionSplitContentWrapper(SubBaseActivity context) {
        super(context);
    }

    public OhCommissionSplitContentWrapper(SubBaseActivity context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * Tying registration to attach and detach means only rows on screen receive picker results,
     * and a recycled row that is off screen gets none.
     */
    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_oh_commission_split_content;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The ratio is always mirrored into tvCommissionRatio, but it is written into item only
        // after binding has finished.
        etCommissionRatio.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                tvCommissionRatio.setText(etCommissionRatio.getText().toString());
                if (isBindData) {
                    String etValue = etCommissionRatio.getText().toString();
                    String dataValue = item.getCommissionRatio();
                    // Returns when nothing really changed, and null and "" count as equal, so a
                    // stored null with an empty field returns here without marking the
                    // superior-role flag.
                    if (etValue.equals(dataValue) || (TextUtils.isEmpty(etValue) && TextUtils.isEmpty(dataValue))) return;
                    item.setCommissionRatio(etValue);
                    // Propagation runs before the flag is set, and the cast requires the adapter's
                    // other data to be a ViewOhAddDealReportCompanyCommissionSplitOtherDataBean,
                    // or it throws ClassCastException.
                    setSuperRoleCommissionRatio();
                    //记录进入超级角色分佣比例逻辑
                    ((ViewOhAddDealReportCompanyCommissionSplitOtherDataBean)adapter.getOtherData()).setIsSetSuperRoleCommissionRatio(true);
                }
            }
        });

        // The rule Label is read from tvRule's tag, so whoever sets the text must set the tag
        // first, as bindData and the SelectDictTypeEvent handler do.
        tvRule.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (isBindData) {
                    item.setCommissionRule((Label) tvRule.getTag());
                }
            }
        });
    }

    @Override
    public void bindData(int position) {
        isBindData = false;
        item = getItem(position);
        // Selected only on the last row of a group. With data [T1, a, b, T2, c], b (position 2) is
        // followed by T2, so it is selected, while a is followed by b, so it is not. The ||
        // short-circuit keeps get(position + 1) from running past the end on the final row.
        tvAddCooperation.setSelected(position == adapter.getData().size() - 1 || adapter.getData().get(position + 1) instanceof OhCommissionTitleBean);
        // A placeholder row shows only the add button, so the group keeps one visible entry point.
        if (item.isAddCooperation()) {
            UIUtils.setVisibility(View.GONE, llDepartment, llUser, llCommissionRatio, llRule, tvDelete);
            UIUtils.setVisibility(View.VISIBLE, tvAddCooperation);
        } else {
            UIUtils.setVisibility(View.VISIBLE, llDepartment, llUser, llCommissionRatio, llRule, tvDelete, tvAddCooperation);
            tvDelete.setSelected(true);
            tvDepartment.setTag(item.getDepartmentId());
            tvDepartment.setText(item.getDepartmentName());
            tvUser.setTag(item.getUserId());
            tvUser.setText(item.getUserName());
            // This setText fires the ratio watcher, but isBindData is still false, so nothing is
            // written back.
            etCommissionRatio.setText(item.getCommissionRatio());
            tvRule.setTag(item.getCommissionRule());
            tvRule.setText(item.getCommissionRule() == null ? "" : item.getCommissionRule().label);
        }
        isBindData = true;
    }

    @OnClick({R.id.llDepartment, R.id.llUser, R.id.tvAddCooperation, R.id.tvDelete, R.id.llRule})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llDepartment:     //符合部门
                // The tag lets onEventMainThread(NewSelectDeptEvent) ignore results meant for
                // other rows.
                UIHelper.showNewSearchDept(_activity, new NewSearchDeptBean<>()
                        .setTag(getClass().getSimpleName().concat(String.valueOf(position)))
                        .setIsAll("true")
                        .setType(OfficeDataType.office));
                break;
            case R.id.llUser:           //符合人员
                UIHelper.showNewSearchDeptUser(_activity, new NewSearchDeptUserBean<>()
                        .setTag(getClass().getSimpleName().concat(String.valueOf(position)))
                        .setIsShowStaff("true")
                        .setIsShowParentsChildrens("true")
                        .setIsAccurate("true")
                        .setType(OfficeDataType.user));
                break;
            case R.id.llRule:           //佣金规则
                // The title passed here must match the string that
                // onEventMainThread(SelectDictTypeEvent) checks, or the chosen rule is never
                // applied.
                SelectLabelDialog.getInstance(_activity)
                        .setCurrentLabelType("om_saleAllocation_ruleType", "佣金规则", getClass().getSimpleName().concat(String.valueOf(position)))
                        .setMulti(false)
                        .setSelectData(item.getCommissionRule())
                        .show();
                break;
            case R.id.tvAddCooperation: //添加协作人
                // Acts only on the last row of a group, the one bindData marked as selected.
                if (tvAddCooperation.isSelected()) {
                    // A real row gets a new blank bean, added to its title's child list (with the
                    // title's point limit as hint when non-empty) and inserted into the flat list
                    // right after this row. A placeholder row simply becomes editable.
                    if (!item.isAddCooperation()) {
                        OhCommissionContentItemBean itemBean = OhCommissionContentItemBean.create();
                        for (Object o : adapter.getData()) {
                            if (!(o instanceof OhCommissionTitleBean)) continue;
                            OhCommissionTitleBean titleBean = (OhCommissionTitleBean) o;
                            ArrayList<OhCommissionContentItemBean> itemBeans = titleBean.getChildBeans();
                            if (itemBeans.indexOf(item) != -1) {
                                if (!TextUtils.isEmpty(titleBean.getPointLimit())) {
                                    itemBean.setHintPointLimit(titleBean.getPointLimit());
                                }
                                itemBeans.add(itemBean);
                                break;
                            }
                        }
                        adapter.getData().add(position + 1, itemBean);
                    } else {
                        item.setAddCooperation(false);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.tvDelete:         //删除这条数据
                // The confirmation step runs only when tvDelete is selected, and bindData selects
                // it on every non-placeholder row.
                if (tvDelete.isSelected()) {
                    ConfirmDialog.getInstance(_activity)
                            .render("确定删除这条数据？", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    for (Object o : adapter.getData()) {
                                        if (!(o instanceof OhCommissionTitleBean)) continue;
                                        OhCommissionTitleBean titleBean = (OhCommissionTitleBean)o;
                                        if (!titleBean.getChildBeans().contains(item)) continue;
                                        // The only child of a group is reset into a placeholder
                                        // instead of removed, so the group still shows an add
                                        // button. Otherwise the bean is removed from both the
                                        // child list and the flat list.
                                        if (titleBean.getChildBeans().size() == 1) {
                                            item.resetAndSetAddAction();
                                        } else {
                                            titleBean.getChildBeans().remove(item);
                                            adapter.getData().remove(item);
                                        }
                                        break;
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            })
                            .show();
                }
                break;
        }
    }

    /**
     * Finds the title whose children contain item and the item's index there. If that title's role
     * names a superior role id, it gathers the chain of superior titles and writes the ratio at
     * that index in each. Example: item at index 1 under role A, whose superior is B, whose
     * superior is C, puts the ratio in child 1 of B and of C.
     */
    private void setSuperRoleCommissionRatio() {
        for (Object o : adapter.getData()) {
            if (!(o instanceof OhCommissionTitleBean)) continue;
            OhCommissionTitleBean titleBean = (OhCommissionTitleBean) o;
            if (titleBean.getChildBeans().contains(item)) {
                int index = titleBean.getChildBeans().indexOf(item);
                // All three links to the superior id can be null, so each is checked before the id
                // is used.
                if ((titleBean.getSaleRole() != null && titleBean.getSaleRole().getSuperiorRole() != null && !TextUtils.isEmpty(titleBean.getSaleRole().getSuperiorRole().getId()))) {
                    // A fresh list serves as the accumulator, which findSuperTitleBean fills and
                    // returns.
                    ArrayList<OhCommissionTitleBean> titleBeans = new ArrayList<>();
                    ArrayList<OhCommissionTitleBean> superTitleBean = findSuperTitleBean(titleBean.getSaleRole().getSuperiorRole().getId(), titleBeans);
                    if (superTitleBean.size() > 0) {
                        setSuperRoleCommissionRatio(superTitleBean, index);
                    }
                }
                break;
            }
        }
    }

    /**
     * Pads each superior's child list to at least index + 1 entries with blank beans, then sets
     * the ratio at index. Example: size 1 and index 2 gives 2 - 1 + 1 = 2 passes (j = 0, 1), so
     * size becomes 3 and get(2) exists.
     */
    private void setSuperRoleCommissionRatio(ArrayList<OhCommissionTitleBean> superTitleBean, int index) {
        for (OhCommissionTitleBean titleBean : superTitleBean) {
            ArrayList<OhCommissionContentItemBean> itemBeans = titleBean.getChildBeans();
            // A lone placeholder is turned into a real row before it is padded or given the ratio.
            if (itemBeans.size() == 1 && itemBeans.get(0).isAddCooperation()) itemBeans.get(0).setAddCooperation(false);
            int size = itemBeans.size();
            if (size < index + 1) {
                for (int j = 0; j < (index + 1) - size; j++) {
                    OhCommissionContentItemBean ohCommissionContentItemBean = OhCommissionContentItemBean.create();
                    if (!TextUtils.isEmpty(titleBean.getPointLimit())) {
                        ohCommissionContentItemBean.setHintPointLimit(titleBean.getPointLimit());
                    }
                    itemBeans.add(ohCommissionContentItemBean);
                }
            }
            OhCommissionContentItemBean itemBean = itemBeans.get(index);
            // Reads the edit text, the same value the watcher just stored in item.
            itemBean.setCommissionRatio(etCommissionRatio.getText().toString());
        }
    }

    /**
     * Walks up the superior-role ids by recursion, sharing one accumulator, so titles are
     * collected from the nearest superior upward.
     */
    private ArrayList<OhCommissionTitleBean> findSuperTitleBean(String superRoleId, ArrayList<OhCommissionTitleBean> titleBeans){
        for (Object o : adapter.getData()) {
            if (!(o instanceof OhCommissionTitleBean)) continue;
            OhCommissionTitleBean titleBean = (OhCommissionTitleBean) o;
            if (titleBean.getId().equals(superRoleId)) {
                // A title already collected stops the walk, so a role chain that loops back does
                // not recurse forever.
                if (titleBeans.contains(titleBean)) break;
                titleBeans.add(titleBean);
                // Stops at a title with no superior id, and otherwise recurses with that id.
                if (titleBean.getSaleRole().getSuperiorRole() == null || TextUtils.isEmpty(titleBean.getSaleRole().getSuperiorRole().getId())) {
                    break;
                }
                findSuperTitleBean(titleBean.getSaleRole().getSuperiorRole().getId(), titleBeans);
            }
        }
        return titleBeans;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        // The tag holds the position at the time the picker opened, so the result goes to
        // whichever row has that position now.
        if (!getClass().getSimpleName().concat(String.valueOf(position)).equals(event.getTag())) {
            return;
        }
        // Only the first selected user is used, and an empty selection changes nothing.
        if (event.getDataBeans().size() > 0) {
            item.setUserId(event.getDataBeans().get(0).getUserId());
            item.setUserName(event.getDataBeans().get(0).getUserName());
            tvUser.setTag(item.getUserId());
            tvUser.setText(item.getUserName());
            // Only in AddOhDealReportActivity, the title records the item's index among its
            // children, and the title and user id are handed to selectUserAction.
            if (_activity instanceof AddOhDealReportActivity) {
                for (Object o : adapter.getData()) {
                    if (!(o instanceof OhCommissionTitleBean)) continue;
                    OhCommissionTitleBean titleBean = (OhCommissionTitleBean) o;
                    if (titleBean.getChildBeans().contains(item)) {
                        titleBean.setIndexOfRoleItems(titleBean.getChildBeans().indexOf(item));
                        ((AddOhDealReportActivity) _activity).selectUserAction(titleBean, item.getUserId());
                        break;
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDeptEvent event) {
        if (!getClass().getSimpleName().concat(String.valueOf(position)).equals(event.getTag())) {
            return;
        }
        // Only the first checked node is used, and an empty selection is ignored.
        if (event.getCheckNodes().size() > 0) {
            item.setDepartmentId(event.getCheckNodes().get(0).getOfficeId());
            item.setDepartmentName(event.getCheckNodes().get(0).getName());
            tvDepartment.setTag(item.getDepartmentId());
            tvDepartment.setText(item.getDepartmentName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event){
        // Both the row tag and the dialog title must match, because SelectDictTypeEvent also
        // carries results from other label dialogs.
        if (getClass().getSimpleName().concat(String.valueOf(position)).equals(event.getTag()) && "佣金规则".equals(event.getTitle())){
            // The tag is set before the text so that the tvRule watcher stores this Label in item
            // when the text changes.
            tvRule.setTag(StrOperateUtils.getLabel(event.getLabels()));
            tvRule.setText(StrOperateUtils.getLabelTxt(event.getLabels()));
        }
    }

}
