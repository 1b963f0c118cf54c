/*
 * Renders one editable content row of a commission split list and keeps matching rows in other
 * groups in step with it. All rows share the ToggleCommissionTitleEvent singleton: a map from each
 * header bean to its list of content beans, a "first beans" list, and edit and filter flags. A row
 * in the first-beans list drives the rest. Its ratio edits are copied to the same index in every
 * other group and broadcast as a CommissionRatioEvent. Picking its user starts a BusinessDao chain
 * (user office info, then office detail) whose answers fill the same-index rows elsewhere. Picker
 * results return as EventBus events matched to the row by its adapter position, and the bus is
 * registered only while the row's view is attached.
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
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.BaseCycleActivity;
import com.cyleto.erp.activity.EmsApp;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.CommissionSplitBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.OfficeDetailBean;
import com.cyleto.erp.bean.SearchDepartmentBean;
import com.cyleto.erp.bean.SearchDepartmentUserBean;
import com.cyleto.erp.bean.UserOfficeInfoBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.event.CommissionRatioEvent;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.NewSelectDeptEvent;
import com.cyleto.erp.event.ToggleCommissionTitleEvent;
import com.cyleto.erp.holder.BaseCycleHolder;
import com.cyleto.erp.holder.DealInfoHolder;
import com.cyleto.erp.inter.OfficeDataAttribute;
import com.cyleto.erp.inter.OfficeDataType;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BusinessResponse so the dao created in the user-picked handler can deliver both steps
 * of the office lookup to OnMessageResponse.
 */
public class CommissionSplitContentWrapper extends BaseRecyclerViewWrapper<CommissionSplitBean> implements BusinessResponse {

    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.llDepartment)
    LinearLayout llDepartment;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTitleValue)
    TextView tvTitleValue;
    @BindView(R.id.tvDepartment)
    TextView tvDepartment;
    @BindView(R.id.tvRelationUser)
    TextView tvRelationUser;
    @BindView(R.id.tvCommissionRatio)
    TextView tvCommissionRatio;
    @BindView(R.id.llOperateButton)
    LinearLayout llOperateButton;
    @BindView(R.id.llCommissionRatio)
    LinearLayout llCommissionRatio;
    @BindView(R.id.llRelationUser)
    LinearLayout llRelationUser;

    @BindView(R.id.etCommissionRatio)
    EditText etCommissionRatio;
    @BindView(R.id.tvClear)
    TextView tvClear;
    @BindView(R.id.tvAddCooperation)
    TextView tvAddCooperation;

    /**
     * Bean bound by the last bindData call; the listeners and event handlers all read and write
     * this bean, so they always act on whatever row this view currently shows.
     */
    private CommissionSplitBean item;

    /**
     * Created lazily inside the delayed runnable of the user-picked handler, with this wrapper as
     * its listener, so it stays null until a first-group row gets a user.
     */
    private BusinessDao dao;
    /**
     * Cleared before each office detail request and filled by that request; OnMessageResponse
     * reads it by position, one entry per other group in map iteration order.
     */
    private ArrayList<OfficeDetailBean> officeDetailBeans = new ArrayList<>();

    public CommissionSplitContentWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CommissionSplitContentWrapper(SubBaseActivity activity, ViewGroup root) {
        super(activity, root);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // Registering on attach and unregistering on detach means only on-screen rows receive
        // picker and ratio events; a row scrolled away misses them until it is rebound.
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
        return R.layout.item_commission_split_content;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // The ratio watcher also fires when bindData calls setText, so a rebind writes the bean's
        // own ratio back into it and, for a first-group row, re-propagates that value.
        etCommissionRatio.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the read-only copy in step, so switching out of edit mode shows the latest
                // value without a rebind.
                tvCommissionRatio.setText(s);

                String ratio = etCommissionRatio.getText().toString().trim();

                ArrayList<CommissionSplitBean> itemBeans = ToggleCommissionTitleEvent.getInstance().getFirstBeans();

                // The null check covers text changes that arrive before the first bindData has set
                // item.
                if (item != null) {
                    item.getContentItemBean().setCommissionRatio(ratio);
                    // Only first-group rows propagate. Example: the item is at index 2 of the
                    // first beans and the groups are A (first), B and C; typing "30" sets the
                    // ratio on B.get(2) and C.get(2) and then broadcasts index 2.
                    if (itemBeans != null && itemBeans.contains(item)) {
                        Set<Map.Entry<CommissionSplitBean, ArrayList<CommissionSplitBean>>> entrySet = ToggleCommissionTitleEvent
                                .getInstance()
                                .getMap()
                                .entrySet();

                        for (Map.Entry<CommissionSplitBean, ArrayList<CommissionSplitBean>> entry : entrySet) {
                            // The contains test skips the first group's own list, which already
                            // holds item, and the size test skips groups with too few rows to have
                            // that index.
                            if (!entry.getValue().contains(item) && entry.getValue().size() > itemBeans.indexOf(item)) {
                                CommissionSplitBean bean = entry.getValue().get(itemBeans.indexOf(item));
                                bean.getContentItemBean().setCommissionRatio(ratio);
                            }
                        }
                        // Other visible rows pick this up in
                        // onEventMainThread(CommissionRatioEvent) and refresh their read-only
                        // text; the beans are already updated above.
                        CommissionRatioEvent.getInstance().send(itemBeans.indexOf(item), ratio);
                    }
                }
            }
        });

        tvTitleValue.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing fires only when the text becomes empty while the bean still holds a
                // user name. An empty name bound in bindData therefore clears nothing, and a
                // non-empty picker result never does either.
                if (TextUtils.isEmpty(tvTitleValue.getText().toString().trim()) && !TextUtils.isEmpty(item.getContentItemBean().getUserName())) {
                    item.getContentItemBean().setUserId("");
                    item.getContentItemBean().setUserName("");

                    // A hidden relation-user block marks a first-group row; clearing its user
                    // wipes the whole same-index row in every group, this one included.
                    if (llRelationUser.getVisibility() == View.GONE) {

                        int index = -1;

                        ArrayList<CommissionSplitBean> itemBeans = ToggleCommissionTitleEvent.getInstance().getFirstBeans();

                        if (itemBeans != null) {
                            index = itemBeans.indexOf(CommissionSplitContentWrapper.this.item);
                        }

                        // An index of -1 means the row is missing from the first beans; the toast
                        // reports a failed clear. The bean's user fields are already emptied above
                        // but the other groups are left untouched.
                        if (index == -1) {
                            ToastUtil.showToast("清除失败");
                            return;
                        }

                        Set<Map.Entry<CommissionSplitBean, ArrayList<CommissionSplitBean>>> entrySet = ToggleCommissionTitleEvent
                                .getInstance()
                                .getMap()
                                .entrySet();

                        for (Map.Entry<CommissionSplitBean, ArrayList<CommissionSplitBean>> entry : entrySet) {
                            if (entry.getValue().size() > index) {
                                CommissionSplitBean titleBean = entry.getValue().get(index);

                                titleBean.getContentItemBean().setUserName("");
                                titleBean.getContentItemBean().setUserId("");
                                // Department, relation user and ratio are reset as well, because
                                // the other groups' rows at this index were derived from the
                                // cleared user by the office lookup.
                                titleBean.getContentItemBean().setDepartment(null);
                                titleBean.getContentItemBean().setDepartmentId("");
                                titleBean.getContentItemBean().setDepartmentName("");

                                titleBean.getContentItemBean().setRelationUserId("");
                                titleBean.getContentItemBean().setRelationUserName("");
                                titleBean.getContentItemBean().setCommissionRatio("");
                            }
                        }

                        // A full refresh is needed because rows bound by other wrappers changed
                        // under them.
                        adapter.notifyDataSetChanged();
                    } else {
                        // In non-first groups the user and department go together, so clearing the
                        // user also clears the department text and its bean fields.
                        tvDepartment.setText("");

                        item.getContentItemBean().setDepartment(null);
                        item.getContentItemBean().setDepartmentName("");
                        item.getContentItemBean().setDepartmentId("");
                    }
                }
            }
        });
    }

    @Override
    public void bindData(int position) {

        // The visibility checks swap between edit and read-only layout only when the view still
        // shows the other mode, so a recycled view already in the right mode is left as is.
        if (ToggleCommissionTitleEvent.getInstance().isHasEdit()) {
            llTitle.setEnabled(true);
            llDepartment.setEnabled(true);

            if (llOperateButton.getVisibility() == View.GONE) {
                UIUtils.setVisibility(View.GONE, tvCommissionRatio);
                UIUtils.setVisibility(View.VISIBLE, llOperateButton, etCommissionRatio);

                tvTitleValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.jinru_jiantou, 0);
                tvDepartment.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.jinru_jiantou, 0);
                tvTitleValue.setHint("请选择...");
                tvDepartment.setHint("请选择...");
            }

        } else {
            llTitle.setEnabled(false);
            llDepartment.setEnabled(false);

            if (llOperateButton.getVisibility() == View.VISIBLE) {
                UIUtils.setVisibility(View.VISIBLE, tvCommissionRatio);
                UIUtils.setVisibility(View.GONE, llOperateButton, etCommissionRatio);

                tvTitleValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvDepartment.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvTitleValue.setHint("");
                tvDepartment.setHint("");
            }

        }

        // Item is reassigned only after the mode switch; the watchers fired by the setText calls
        // below then see this row's bean.
        item = getItem(position);

        // Reset on every bind because a recycled view may still show the delete label from a
        // previous row; the label is restored below only for an added cooperation row.
        tvClear.setText("清除");

        // An empty tag means the title is not locked; it becomes "1" below when the deal user
        // fills it, and the tvClear branch reads it.
        llTitle.setTag("");

        tvTitle.setText(item.getContentItemBean().getLabel().label);

        ArrayList<CommissionSplitBean> itemBeans = ToggleCommissionTitleEvent.getInstance().getFirstBeans();

        tvTitleValue.setText(item.getContentItemBean().getUserName());
        tvDepartment.setText(item.getContentItemBean().getDepartmentName());

        // Sets the ratio only when the edit text and the bean differ, which avoids a needless
        // watcher round and a cursor reset. Example: edit "30", bean "30" gives no call; edit
        // "30", bean empty sets it to empty, clearing a value left by a recycled row; both empty
        // gives no call.
        if ((!TextUtils.isEmpty(etCommissionRatio.getText().toString().trim())
                || !TextUtils.isEmpty(item.getContentItemBean().getCommissionRatio())) && (TextUtils.isEmpty(item.getContentItemBean().getCommissionRatio()) || !item.getContentItemBean().getCommissionRatio().equals(etCommissionRatio.getText().toString().trim()))) {
            etCommissionRatio.setText(item.getContentItemBean().getCommissionRatio());
        }

        tvRelationUser.setText(item.getContentItemBean().getRelationUserName());

        // First-group rows hide the relation user. Only the last of them shows the add-cooperation
        // button, and that last row's clear button becomes delete when it was added through add
        // cooperation.
        if (itemBeans != null && itemBeans.contains(item)) {
            CommissionSplitBean dealItem = ToggleCommissionTitleEvent.getInstance().getDealItem(itemBeans);
            llRelationUser.setVisibility(View.GONE);

            if (item.equals(itemBeans.get(itemBeans.size() - 1))) {
                tvAddCooperation.setVisibility(View.VISIBLE);

                if (item.getContentItemBean().isAddCooperation()) {
                    tvClear.setText("删除");
                }

            } else {
                UIUtils.setVisibility(View.GONE, tvAddCooperation);
            }


            // In edit mode only first-group rows get the editable ratio; other groups show the
            // read-only text (see the else branch), because their ratios are copied from the first
            // group.
            if (ToggleCommissionTitleEvent.getInstance().isHasEdit()) {
                UIUtils.setVisibility(View.VISIBLE, etCommissionRatio);
                UIUtils.setVisibility(View.GONE, tvCommissionRatio);
            }

            // For the row that getDealItem returns, a deal user set in the page's DealInfoHolder
            // takes over the title. Disabling llTitle stops the picker click, and the tag "1"
            // makes tvClear clear the ratio instead of the user.
            if (dealItem != null && dealItem.equals(item)) {

                DealInfoHolder holder = null;

                if (_activity instanceof BaseCycleActivity) {
                    BaseCycleActivity activity = (BaseCycleActivity) _activity;

                    // The loop keeps the last DealInfoHolder found. Its variable hides the field
                    // item only inside the loop, so the setters after the loop still act on the
                    // bound bean.
                    for (BaseCycleHolder item : activity.getHolders()) {
                        if (item instanceof DealInfoHolder) {
                            holder = (DealInfoHolder) item;
                        }
                    }
                }

                if (holder != null && !TextUtils.isEmpty(holder.getHolderData().getDealUserName()) && !TextUtils.isEmpty(holder.getHolderData().getDealUserId())) {
                    llTitle.setEnabled(false);
                    llTitle.setTag("1");
                    tvTitleValue.setText(holder.getHolderData().getDealUserName());
                    item.getContentItemBean().setUserName(holder.getHolderData().getDealUserName());
                    item.getContentItemBean().setUserId(holder.getHolderData().getDealUserId());
                }
            }
        } else {
            // Rows outside the first group show who they relate to, and they never offer add
            // cooperation.
            tvRelationUser.setText(item.getContentItemBean().getRelationUserName());
            UIUtils.setVisibility(View.VISIBLE, llRelationUser);
            UIUtils.setVisibility(View.GONE, tvAddCooperation);

            if (ToggleCommissionTitleEvent.getInstance().isHasEdit()) {
                UIUtils.setVisibility(View.VISIBLE, tvCommissionRatio);
                UIUtils.setVisibility(View.GONE, etCommissionRatio);
            }

        }
    }

    @Override
    @OnClick({R.id.llDepartment, R.id.llTitle, R.id.tvAddCooperation, R.id.tvClear})
    public void onClick(View v) {
        // Each picker is tagged with this row's adapter position; the result event handlers
        // compare that tag with position to find the row that asked.
        switch (v.getId()) {
            case R.id.llTitle:
                // A first-group row (relation user hidden) limits the user search to the
                // OFFICE_TYPE_SH attribute. Other rows search with isAll "true" and departments
                // that have parents.
                UIHelper.showSearchDeptUser(_activity, new SearchDepartmentUserBean<>()
                        .setTag(position)
                        .setHasMultiSelect(false)
                        .setType(OfficeDataType.user)
                        .setAttribute(llRelationUser.getVisibility() == View.GONE ? OfficeDataAttribute.OFFICE_TYPE_SH : null)
                        .setIsShowDutyDept("true")
                        .setIsShowStaff("true")
                        .setIsAccurate("true")
                        .setIsAll(llRelationUser.getVisibility() == View.VISIBLE ? "true" : "")
                        .setDeptHasParent(llRelationUser.getVisibility() == View.VISIBLE));
                break;
            case R.id.llDepartment:
                String isMasterOffices = SpUtil.getProperty(SpHelper.getUser(), "isMasterOffices", "");
                // When the stored user property isMasterOffices is the string "false" and the row
                // is in the first group, a plain office picker without attribute or
                // duty-department options is used; in every other case the options follow the
                // row's group.
                if ("false".equals(isMasterOffices) && llRelationUser.getVisibility() == View.GONE) {
                    UIHelper.showSearchDepartment(_activity, new SearchDepartmentBean<>()
                            .setTag(position)
                            .setHasMultiSelect(false)
                            .setType(OfficeDataType.office)
                            .setDeptHasParent(llRelationUser.getVisibility() == View.VISIBLE));
                } else {
                    UIHelper.showSearchDepartment(_activity, new SearchDepartmentBean<>()
                            .setTag(position)
                            .setHasMultiSelect(false)
                            .setType(OfficeDataType.office)
                            .setAttribute(llRelationUser.getVisibility() == View.GONE ? OfficeDataAttribute.OFFICE_TYPE_SH : null)
                            .setIsShowDutyDept(llRelationUser.getVisibility() == View.GONE ? "true" : "")
                            .setIsAll(llRelationUser.getVisibility() == View.VISIBLE ? "true" : "")
                            .setDeptHasParent(llRelationUser.getVisibility() == View.VISIBLE));
                }
                break;
            case R.id.tvAddCooperation:
                // Rebuilds the flat adapter list from scratch: for each header in map key order,
                // one new type-2 row flagged as an added cooperation is appended to that group,
                // then the header and all of its rows are appended.
                getData().clear();

                for (CommissionSplitBean splitBean : ToggleCommissionTitleEvent.getInstance().getMap().keySet()) {
                    CommissionSplitBean cooperation = new CommissionSplitBean();
                    cooperation.setType(2);
                    cooperation.setContentItemBean(new CommissionSplitBean.CommissionContentItemBean());
                    cooperation.getContentItemBean().setLabel(new Label());

                    ArrayList<CommissionSplitBean> itemBeans = ToggleCommissionTitleEvent.getInstance().getFirstBeans();

                    if (itemBeans != null) {
                        // The label comes from the last first-group row. The fallback label "合作者"
                        // with value "6" is used only when no first beans exist.
                        cooperation.getContentItemBean().setLabel(itemBeans.get(itemBeans.size() - 1).getContentItemBean().getLabel());
                    } else {
                        cooperation.getContentItemBean().getLabel().label = "合作者";
                        cooperation.getContentItemBean().getLabel().value = "6";
                    }

                    cooperation.getContentItemBean().setAddCooperation(true);

                    ToggleCommissionTitleEvent.getInstance().getData(splitBean).add(cooperation);

                    // When the filter flag is on, the new row is also added to the list returned
                    // by getData(splitBean, false), so both views of the group keep the same rows.
                    if (ToggleCommissionTitleEvent.getInstance().isFilterData()) {
                        ToggleCommissionTitleEvent.getInstance().getData(splitBean, false).add(cooperation);
                    }

                    getData().add(splitBean);

                    getData().addAll(ToggleCommissionTitleEvent.getInstance().getData(splitBean));
                }

                adapter.notifyDataSetChanged();
                break;

            case R.id.tvClear:
                TextView tv = (TextView) v;

                // The delete label is set in bindData only on a last first-group row that was an
                // added cooperation.
                if (tv.getText().equals("删除")) {

                    getData().clear();
                    // Removes the trailing added cooperation row from each group, and from its
                    // filtered list when filtering is on, then flattens header and rows again.
                    // Groups whose last row is not flagged keep all their rows.
                    for (CommissionSplitBean splitBean : ToggleCommissionTitleEvent.getInstance().getMap().keySet()) {

                        ArrayList<CommissionSplitBean> items = ToggleCommissionTitleEvent.getInstance().getData(splitBean);

                        if (items.get(items.size() - 1).getContentItemBean().isAddCooperation()) {
                            CommissionSplitBean removeBean = items.remove(items.size() - 1);

                            if (ToggleCommissionTitleEvent.getInstance().isFilterData()) {
                                ToggleCommissionTitleEvent.getInstance().getData(splitBean, false).remove(removeBean);
                            }
                        }

                        getData().add(splitBean);
                        getData().addAll(items);
                    }

                    adapter.notifyDataSetChanged();

                } else {

                    // A locked deal row keeps its user, so clear empties only the ratio. Otherwise
                    // emptying the title text lets the title watcher clear the user and its
                    // dependent fields.
                    boolean dealData = "1".equals(llTitle.getTag());

                    if (dealData) {
                        etCommissionRatio.setText("");
                    } else {
                        tvTitleValue.setText("");
                    }
                }
                break;
        }
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {

        // First step of the lookup. It stores the picked user's office on this row, then asks for
        // office details for the other groups, passing map size minus one as the count and
        // collecting into officeDetailBeans.
        if ("/m/oa/user/userOfficeInfo".equals(url)) {

            UserOfficeInfoBean bean = GsonUtil.toBean(jo.toString(), UserOfficeInfoBean.class);

            if (bean != null && bean.getData() != null) {
                item.getContentItemBean().setDepartmentName(bean.getData().getOfficeName());
                item.getContentItemBean().setDepartmentId(bean.getData().getOfficeId());

                officeDetailBeans.clear();
                dao.getOfficeDetail(bean.getData().getOfficeId(), ToggleCommissionTitleEvent.getInstance().getMap().keySet().size() - 1, officeDetailBeans);
            }
        } else if ("/m/sys/office/getDetail".equals(url)) {

            // Returns early only when there is neither a response object nor any collected detail.
            if (jo == null && officeDetailBeans.size() <= 0) return;

            int index = -1;

            ArrayList<CommissionSplitBean> itemBeans = ToggleCommissionTitleEvent.getInstance().getFirstBeans();

            if (itemBeans != null) {
                index = itemBeans.indexOf(item);
            }

            if (index != -1) {
                int officeIndex = 0;

                // officeIndex advances for every group other than this one, even if the group is
                // too short to hold the index, so details stay aligned with group order. Example:
                // groups A (this row's), B and C, index 1, details [d0, d1]; B.get(1) gets d0 and
                // C.get(1) gets d1; if B has one row, B is skipped and C still gets d1.
                for (Map.Entry<CommissionSplitBean, ArrayList<CommissionSplitBean>> entry : ToggleCommissionTitleEvent.getInstance().getMap().entrySet()) {

                    if (!entry.getValue().contains(item)) {

                        if (entry.getValue().size() > index) {

                            // Stops when there are fewer details than other groups; the remaining
                            // groups keep their current values.
                            if (officeIndex > officeDetailBeans.size() - 1) {
                                break;
                            }

                            OfficeDetailBean officeDetailBean = officeDetailBeans.get(officeIndex);

                            CommissionSplitBean contentBean = entry.getValue().get(index);

                            // The user is copied only when the office has a primary person; the
                            // department is always overwritten.
                            if (officeDetailBean.getData().getPrimaryPerson() != null) {
                                contentBean.getContentItemBean().setUserName(officeDetailBean.getData().getPrimaryPerson().getName());
                                contentBean.getContentItemBean().setUserId(officeDetailBean.getData().getPrimaryPerson().getId());
                            }

                            contentBean.getContentItemBean().setDepartmentName(officeDetailBean.getData().getName());
                            contentBean.getContentItemBean().setDepartmentId(officeDetailBean.getData().getId());

                            // Each derived row records the first-group user it was filled from as
                            // its relation user.
                            contentBean.getContentItemBean().setRelationUserName(item.getContentItemBean().getUserName());
                            contentBean.getContentItemBean().setRelationUserId(item.getContentItemBean().getUserId());
                        }

                        officeIndex++;
                    }
                }

                adapter.notifyDataSetChanged();

            } else {
                // The toast reports a data operation error and asks the user to retry; it appears
                // when item is no longer in the first beans.
                ToastUtil.showToast("数据操作异常，请重新操作");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {

        ArrayList<CommissionSplitBean> itemBeans = ToggleCommissionTitleEvent.getInstance().getFirstBeans();

        // Unboxes the tag that onClick set to this row's position. If the view has since been
        // rebound to another position the event is ignored here, and if no row on screen matches
        // it is lost.
        if (position == (int) event.getTag()) {
            item.getContentItemBean().setUserName(event.getDataBeans().get(0).getUserName());
            item.getContentItemBean().setUserId(event.getDataBeans().get(0).getUserId());
            // A non-empty name does not trip the title watcher's clearing branch.
            tvTitleValue.setText(event.getDataBeans().get(0).getUserName());

            if (itemBeans != null && itemBeans.contains(item)) {
                // Only first-group rows start the office lookup. The 300 ms delay runs it after
                // this handler returns.
                EmsApp.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (dao == null) {
                            dao = new BusinessDao(_activity);
                            dao.setCanceledOnTouchOutside(false);
                            dao.addResponseListener(CommissionSplitContentWrapper.this);
                        }

                        DealInfoHolder holder = null;

                        if (_activity instanceof BaseCycleActivity) {
                            BaseCycleActivity activity = (BaseCycleActivity) _activity;

                            for (BaseCycleHolder item : activity.getHolders()) {
                                if (item instanceof DealInfoHolder) {
                                    holder = (DealInfoHolder) item;
                                }
                            }
                        }

                        // Uses the contract sign date from the last DealInfoHolder when it is
                        // non-empty, otherwise today in yyyy-MM-dd form, as the date for the
                        // office lookup.
                        String s = holder != null && !TextUtils.isEmpty(holder.getHolderData().getContractSignDate()) ? holder.getHolderData().getContractSignDate() : DateUtil.convertDate(System.currentTimeMillis(), "yyyy-MM-dd");

                        dao.getUserOfficeInfo(event.getDataBeans().get(0).getUserId(), s);
                    }
                }, 300);

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDeptEvent event) {
        // A department pick only updates this row; unlike a user pick it does not cascade to other
        // groups.
        if (position == (int) event.getTag()) {

            item.getContentItemBean().setDepartmentName(event.getCheckNodes().get(0).getName());
            item.getContentItemBean().setDepartmentId(event.getCheckNodes().get(0).getOfficeId());
            tvDepartment.setText(event.getCheckNodes().get(0).getName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommissionRatioEvent event) {
        // Only read-only rows update, and within them only when the edit field is hidden, so the
        // editing row does not overwrite itself.
        if (tvCommissionRatio.getVisibility() == View.VISIBLE) {
            for (Map.Entry<CommissionSplitBean, ArrayList<CommissionSplitBean>> entry : ToggleCommissionTitleEvent.getInstance().getMap().entrySet()) {
                // Matches this row when its bean sits at the broadcast index in any group; the
                // bean's ratio was already set by the sender, so only the text changes here.
                if (etCommissionRatio.getVisibility() != View.VISIBLE && entry.getValue().size() > event.getIndex() && entry.getValue().get(event.getIndex()).equals(item)) {
                    tvCommissionRatio.setText(event.getRatio());
                }
            }
        }
    }
}
