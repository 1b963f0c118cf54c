/*
 * Binds one row of the commission split list, which is either an editable entry (department, user,
 * ratio, rule, delete) or a placeholder that shows only the add button. The adapter's flat data
 * list mixes OhCommissionTitleBean headers with their content items, and each header also keeps
 * its own child list, so inserts and deletes here change both lists. Pickers and dialogs are
 * opened with a tag made of the class simple name plus the row position. The EventBus handlers
 * apply a result only when the event carries that same tag, and the wrapper is registered only
 * while its view is attached. Editing the ratio writes it to the item and copies it to the same
 * index in every superior role's header.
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
import com.cyleto.erp.bean.ViewOhAddDealReportOtherCompanyCommissionSplitOtherDataBean;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.NewSelectDeptEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.SelectLabelDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OhOtherCompanyCommissionSplitContentWrapper extends BaseRecyclerViewWrapper<OhCommissionContentItemBean> {
    @BindView(R.id.tvDepartment)
    TextView tvDepartment;
    @BindView(R.id.llDepartment)
    LinearLayout   llDepartment;
    @BindView(R.id.tvUser)
    TextView       tvUser;
    @BindView(R.id.llUser)
    LinearLayout                                                   llUser;
    @BindView(R.id.etCommissionRatio)
    EditText etCommissionRatio;
    @BindView(R.id.tvCommissionRatio)
    TextView tvCommissionRatio;
    @BindView(R.id.llCommissionRatio)
    LinearLayout                                                   llCommissionRatio;
    @BindView(R.id.tvRule)
    TextView tvRule;
    @BindView(R.id.llRule)
    LinearLayout                                                   llRule;
    @BindView(R.id.tvDelete)
    TextView                                                       tvDelete;
    @BindView(R.id.tvAddCooperation)
    TextView                                                       tvAddCooperation;
    @BindView(R.id.llOperateButton)
    LinearLayout                                                   llOperateButton;
    /**
     * Extra data shared by the adapter, read once in onLayoutAfter; it supplies the company id for
     * both pickers and receives a flag whenever a ratio is copied up to superior roles.
     */
    private ViewOhAddDealReportOtherCompanyCommissionSplitOtherDataBean otherData;
    /**
     * Bean bound by the latest bindData call; the text watchers, click handlers and event handlers
     * all write into it.
     */
    private       OhCommissionContentItemBean      item;
    /**
     * False while bindData fills the views, so the text watchers, which also fire on programmatic
     * setText, treat only later changes as user edits.
     */
    private boolean isBindData;

    public OhOtherCompanyCommissionSplitContentWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public OhOtherCompanyCommissionSplitContentWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        super.onViewAttachedToWindow(view);
        // Registering on attach and unregistering on detach means only rows on screen receive
        // picker results.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        super.onViewDetachedFromWindow(view);
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_oh_other_company_commission_split_content;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The adapter's extra data must be this bean type, or the cast throws.
        otherData = (ViewOhAddDealReportOtherCompanyCommissionSplitOtherDataBean) adapter.getOtherData();
        // Mirrors the typed ratio into tvCommissionRatio, and on a real change stores it in the
        // item and pushes it to the superior roles.
        etCommissionRatio.addTextChangedListener(new TextWatcherAdapter(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count) {
                super.onTextChanged(s,start,before,count);
                if (isBindData) {
                    final String etValue = etCommissionRatio.getText().toString();
                    final String dataValue = item.getCommissionRatio();
                    tvCommissionRatio.setText(etValue);
                    // A null item ratio and an empty field count as equal: with null and "",
                    // equals is false but both are empty, so nothing is written and nothing is
                    // propagated.
                    if (!etValue.equals(dataValue) &&
                            (!TextUtils.isEmpty(etValue) || !TextUtils.isEmpty(dataValue))) {
                        item.setCommissionRatio(etValue);
                        setSuperRoleCommissionRatio();
                        otherData.setIsSetSuperRoleCommissionRatio(true);
                    }
                }
            }
        });
        // The rule event handler sets the Label tag before the text, so by the time this fires the
        // tag already holds the new selection and is copied into the item.
        tvRule.addTextChangedListener(new TextWatcherAdapter(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count) {
                super.onTextChanged(s,start,before,count);
                if (isBindData) {
                    item.setCommissionRule((Label) tvRule.getTag());
                }
            }
        });
    }

    @Override
    public void bindData(int position) {
        // Cleared first so the setText calls below are not taken for user edits.
        isBindData = false;
        item = getItem(position);
        // The add button is enabled only on the last row of a group, meaning the last element of
        // the list or one followed by a header. Example: with [T1, a, b, T2, c], b at position 2
        // is followed by T2 and is enabled, while a is not.
        tvAddCooperation.setSelected(position == adapter.getData().size() - 1
                || adapter.getData().get(position + 1) instanceof OhCommissionTitleBean);
        // A placeholder item hides every field and the delete button and shows only the add
        // button.
        if (item.isAddCooperation()) {
            UIUtils.setVisibility(View.GONE,llDepartment,llUser,llCommissionRatio,llRule,tvDelete);
            UIUtils.setVisibility(View.VISIBLE,tvAddCooperation);
        } else {
            UIUtils.setVisibility(View.VISIBLE,llDepartment,llUser,llCommissionRatio,llRule,tvDelete,tvAddCooperation);
            // The selected state gates the delete click in onClick.
            tvDelete.setSelected(true);
            tvDepartment.setTag(item.getDepartmentId());
            tvDepartment.setText(item.getDepartmentName());
            tvUser.setTag(item.getUserId());
            tvUser.setText(item.getUserName());
            etCommissionRatio.setText(item.getCommissionRatio());
            tvCommissionRatio.setText(item.getCommissionRatio());
            tvRule.setTag(item.getCommissionRule());
            // A missing rule shows as empty text.
            tvRule.setText(item.getCommissionRule() == null ? "" : item.getCommissionRule().label);
        }
        // From here on, text changes come from the user.
        isBindData = true;
    }

    @Override
    @OnClick({R.id.llDepartment,R.id.llUser,R.id.tvDelete,R.id.tvAddCooperation,R.id.llRule})
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the enabled add button (the last row of a group) does anything. On a real entry
            // it creates a new bean, appends it to the owning header's child list with that
            // header's point limit as a hint, and inserts it into the flat list just below this
            // row. On a placeholder it turns the row into a real entry instead.
            case R.id.tvAddCooperation:
                if (tvAddCooperation.isSelected()) {
                    if (!item.isAddCooperation()) {
                        final OhCommissionContentItemBean itemBean = OhCommissionContentItemBean.create();
                        for (Object object : adapter.getData()) {
                            if (!(object instanceof OhCommissionTitleBean)) continue;
                            final OhCommissionTitleBean titleBean = (OhCommissionTitleBean) object;
                            final ArrayList<OhCommissionContentItemBean> itemBeans = titleBean.getChildBeans();
                            if (itemBeans.indexOf(item) == -1) continue;
                            if (!TextUtils.isEmpty(titleBean.getPointLimit())) {
                                itemBean.setHintPointLimit(titleBean.getPointLimit());
                            }
                            itemBeans.add(itemBean);
                            break;
                        }
                        // The new bean is added to the flat list even if no header was found to
                        // contain the item.
                        adapter.getData().add(position + 1, itemBean);
                    } else {
                        item.setAddCooperation(false);
                    }
                    // A full refresh is used because every position after the insert has shifted.
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.tvDelete:
                // After confirmation, the only child of a header is reset into a placeholder so
                // the group keeps one row. Any other child is removed from both the header's list
                // and the flat list.
                if (tvDelete.isSelected()) {
                    ConfirmDialog.getInstance(_activity)
                            .render("确定删除这条数据？",new View.OnClickListener(){
                                @Override
                                public void onClick(View view) {
                                    for (Object object : adapter.getData()) {
                                        if (!(object instanceof OhCommissionTitleBean)) continue;
                                        OhCommissionTitleBean titleBean = (OhCommissionTitleBean) object;
                                        if (!titleBean.getChildBeans().contains(item)) continue;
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
                            }).show();
                }
                break;
            // Department picker limited to the company in otherData; the tag sends the result back
            // to this row's handler.
            case R.id.llDepartment:
                UIHelper.showNewSearchDept(_activity,new NewSearchDeptBean<>()
                        .setTag(getClass().getSimpleName() + position)
                        .setIsAll("true")
                        .setOrgId(otherData.getCompanyId())
                        .setType(OfficeDataType.office));
                break;
            // User picker for the same company; the result comes back through the
            // NewSelectDepartmentUserEvent handler with the same tag.
            case R.id.llUser:
                UIHelper.showNewSearchDeptUser(_activity,new NewSearchDeptUserBean<>()
                        .setTag(getClass().getSimpleName() + position)
                        .setIsShowStaff("true")
                        .setIsShowParentsChildrens("true")
                        .setCompanyIds(otherData.getCompanyId())
                        .setType(OfficeDataType.user));
                break;
            // Single-choice rule dialog with the current rule preselected; the title string passed
            // here must equal the one checked in the SelectDictTypeEvent handler.
            case R.id.llRule:
                SelectLabelDialog.getInstance(_activity)
                        .setCurrentLabelType("om_saleAllocation_ruleType","佣金规则",getClass().getSimpleName() + position)
                        .setMulti(false)
                        .setSelectData(item.getCommissionRule())
                        .show();
                break;
        }
    }

    /**
     * Copies the current commission ratio to the entry at the same index in every superior role of this item's role,
     * adding entries where a superior role has fewer.
     */
    private void setSuperRoleCommissionRatio() {
        // Finds the header whose child list holds the item and the item's index in it. Only that
        // first header is processed, because the loop breaks whether or not a superior role is
        // set.
        for (Object object : adapter.getData()) {
            if (!(object instanceof OhCommissionTitleBean)) continue;
            OhCommissionTitleBean titleBean = (OhCommissionTitleBean) object;
            if (!titleBean.getChildBeans().contains(item)) continue;
            int index = titleBean.getChildBeans().indexOf(item);
            if (titleBean.getSaleRole() != null && titleBean.getSaleRole().getSuperiorRole() != null
                    && !TextUtils.isEmpty(titleBean.getSaleRole().getSuperiorRole().getId())) {
                // Empty accumulator that findSuperTitleBean fills with the superior chain.
                ArrayList<OhCommissionTitleBean> titleBeans = new ArrayList<>();
                ArrayList<OhCommissionTitleBean> superTitleBean = findSuperTitleBean(
                        titleBean.getSaleRole().getSuperiorRole().getId(),titleBeans);
                if (superTitleBean.size() > 0) {
                    setSuperRoleCommissionRatio(superTitleBean,index);
                }
            }
            break;
        }
    }

    /**
     * For each superior header, a lone placeholder becomes a real entry, then new beans are
     * appended until the index exists, and the ratio is written there. Example: index 2 with one
     * child appends two beans (size 3) and sets get(2). The appended beans go only into the
     * header's child list, not into the flat adapter list.
     */
    private void setSuperRoleCommissionRatio(ArrayList<OhCommissionTitleBean> superTitleBean,int index) {
        for (OhCommissionTitleBean titleBean : superTitleBean) {
            ArrayList<OhCommissionContentItemBean> itemBeans = titleBean.getChildBeans();
            if (itemBeans.size() == 1 && itemBeans.get(0).isAddCooperation()) {
                itemBeans.get(0).setAddCooperation(false);
            }
            int size = itemBeans.size();
            if (size < index + 1) {
                for (int j=0;j<(index + 1-size);j++) {
                    final OhCommissionContentItemBean ohCommissionContentItemBean = OhCommissionContentItemBean.create();
                    if (!TextUtils.isEmpty(titleBean.getPointLimit())) {
                        ohCommissionContentItemBean.setHintPointLimit(titleBean.getPointLimit());
                    }
                    itemBeans.add(ohCommissionContentItemBean);
                }
            }
            OhCommissionContentItemBean itemBean = itemBeans.get(index);
            // Reads the field rather than the item; both hold the same value, because the watcher
            // stores it before calling here.
            itemBean.setCommissionRatio(etCommissionRatio.getText().toString());
        }
    }

    /**
     * Collects the chain of superior headers into titleBeans and returns that same list. Headers
     * are matched by id against superRoleId, and the method recurses on each match's own superior.
     * Example: A's superior is B and B's is C, so starting from B gives [B, C]. An already
     * collected header stops the scan, so roles that point back at each other cannot loop forever.
     */
    private ArrayList<OhCommissionTitleBean> findSuperTitleBean(String superRoleId,ArrayList<OhCommissionTitleBean> titleBeans) {
        for (Object object : adapter.getData()) {
            if (!(object instanceof OhCommissionTitleBean)) continue;
            OhCommissionTitleBean titleBean = (OhCommissionTitleBean) object;
            if (!titleBean.getId().equals(superRoleId)) continue;
            if (titleBeans.contains(titleBean)) break;
            titleBeans.add(titleBean);
            if (titleBean.getSaleRole().getSuperiorRole() == null
                    || TextUtils.isEmpty(titleBean.getSaleRole().getSuperiorRole().getId())) break;
            findSuperTitleBean(titleBean.getSaleRole().getSuperiorRole().getId(),titleBeans);
        }
        return titleBeans;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        // Acts only on results from this row's own picker, and takes the first selected user; an
        // empty selection is ignored.
        if ((getClass().getSimpleName() + position).equals(event.getTag())) {
            if (event.getDataBeans().size() > 0) {
                item.setUserId(event.getDataBeans().get(0).getUserId());
                item.setUserName(event.getDataBeans().get(0).getUserName());
                tvUser.setTag(item.getUserId());
                tvUser.setText(item.getUserName());

                // In AddOhDealReportActivity, the header is told the item's index within its
                // children and is passed with the user id to the activity.
                if (_activity instanceof AddOhDealReportActivity) {
                    for (Object object : adapter.getData()) {
                        if (object instanceof OhCommissionTitleBean) {
                            OhCommissionTitleBean titleBean = (OhCommissionTitleBean) object;
                            if (titleBean.getChildBeans().contains(item)) {
                                titleBean.setIndexOfRoleItems(titleBean.getChildBeans().indexOf(item));
                                ((AddOhDealReportActivity) _activity).selectOtherUserAction(titleBean,item.getUserId());
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDeptEvent event) {
        // Same tag check as for users; the first checked node becomes the department, and an empty
        // selection is ignored.
        if ((getClass().getSimpleName() + position).equals(event.getTag())) {
            if (event.getCheckNodes().size() > 0) {
                item.setDepartmentId(event.getCheckNodes().get(0).getOfficeId());
                item.setDepartmentName(event.getCheckNodes().get(0).getName());
                tvDepartment.setTag(item.getDepartmentId());
                tvDepartment.setText(item.getDepartmentName());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // Both the tag and the dialog title must match. The tag is set before the text so the rule
        // watcher stores the new Label in the item.
        if ((getClass().getSimpleName() + position).equals(event.getTag())
                && "佣金规则".equals(event.getTitle())) {
            tvRule.setTag(StrOperateUtils.getLabel(event.getLabels()));
            tvRule.setText(StrOperateUtils.getLabelTxt(event.getLabels()));
        }
    }
}
