/*
 * Binds the header row of an editable project form to a ViewAddOhMyProjectInfoBean and keeps that
 * bean in step with what the user types or picks. bindData copies the bean into the views. Text
 * watchers copy each view's text and tag back into the bean, but only while isBindData is true, so
 * that filling the views from code does not echo back into the bean. Pickers for area, status,
 * address and commission users are opened from onClick and report back through EventBus events,
 * which reach the row only while it is attached and are accepted only when the event's tag
 * matches. Each handler sets a view's tag before its text, because the watcher reads the tag at
 * the moment the text changes.
 */
package com.cyleto.erp.wrapper;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.RxLocationTool;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.cusmtor.FromeArea;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.Gps;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ResultSaleUnitDictGetDictBean;
import com.cyleto.erp.bean.ResultSearchUserBean;
import com.cyleto.erp.bean.SearchUserEvent;
import com.cyleto.erp.bean.SelectUserBean;
import com.cyleto.erp.bean.ViewAddOhCompanyProjectAdapterData;
import com.cyleto.erp.bean.ViewAddOhMyProjectInfoBean;
import com.cyleto.erp.bean.ViewSearchUserBundleBean;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.event.SelectMapAddressEvent;
import com.cyleto.erp.event.SelectSaleUnitDictGetDictEvent;
import com.cyleto.erp.holder.SelectProjectHolder;
import com.cyleto.erp.inter.OnRequestDataListener;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SelectLabelDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * getItem(position) yields the header bean, and the adapter's other data must be a
 * ViewAddOhCompanyProjectAdapterData, because several methods cast it without a check.
 */
public class AddOhCompanyProjectHeaderWrapper extends BaseRecyclerViewWrapper<ViewAddOhMyProjectInfoBean> {
    @BindView(R.id.tvProjectTitle)
    CustomTextView tvProjectTitle;
    @BindView(R.id.etProject)
    EditText etProject;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.tvProjectStatusTitle)
    TextView tvProjectStatusTitle;
    @BindView(R.id.tvProjectStatus)
    TextView tvProjectStatus;
    @BindView(R.id.etDeveloper)
    EditText etDeveloper;
    @BindView(R.id.tvProjectAddressTitle)
    CustomTextView tvProjectAddressTitle;
    @BindView(R.id.tvProjectAddressArrow)
    TextView tvProjectAddressArrow;
    @BindView(R.id.tvProjectAddress)
    TextView tvProjectAddress;
    @BindView(R.id.tvCommissionUser)
    TextView tvCommissionUser;
    @BindView(R.id.etOther2)
    EditText etOther2;
    /**
     * Bean last bound by bindData, which the watchers and the project-lookup handler write into;
     * it is null until bindData has run.
     */
    private ViewAddOhMyProjectInfoBean item;
    /**
     * Guard for the text watchers. It is false while bindData or the project-lookup handler fill
     * the views, so those setText calls neither write back into the bean nor start a project
     * request, and it is true once filling ends.
     */
    private boolean isBindData;

    public AddOhCompanyProjectHeaderWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public AddOhCompanyProjectHeaderWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // Registers only while the row is on screen, so picker results reach the row that is
        // showing; any event posted while the row is detached is missed.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        // Pairs with the register call on attach; without it, the bus would keep a reference to
        // this wrapper and go on delivering to a row that is no longer shown.
        EventBusUtil.unregister(this);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_add_oh_company_project_header;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Hands the project-name field to the adapter's shared data, then attaches one watcher to
        // each input and picker view; the title and arrow views get none.
        ViewAddOhCompanyProjectAdapterData otherData = (ViewAddOhCompanyProjectAdapterData) adapter.getOtherData();
        otherData.setProjectNameEditText(etProject);
        addTextChangedListener(etProject);
        addTextChangedListener(tvArea);
        addTextChangedListener(tvProjectStatus);
        addTextChangedListener(etDeveloper);
        addTextChangedListener(tvProjectAddress);
        addTextChangedListener(etOther2);
        addTextChangedListener(tvCommissionUser);
    }

    /**
     * The watcher does nothing until isBindData is true, then routes each change by view id to the
     * matching bean setters. For picker views, the bean takes the view's tag as the stored value
     * and the text as the shown label.
     */
    private void addTextChangedListener(TextView tv) {
        tv.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (isBindData) {
                    switch (tv.getId()) {
                        case R.id.etProject:
                            ViewAddOhCompanyProjectAdapterData otherData = (ViewAddOhCompanyProjectAdapterData) adapter.getOtherData();
                            // When the shared data holds item data, typing only renames the
                            // project. Otherwise the text is treated as a project search: the tag
                            // becomes the project id, the field's screen position is stored, the
                            // item is flagged as waiting, and the adapter's listener, if set, is
                            // asked to request data.
                            if (!TextUtils.isEmpty(otherData.getItemData())) {
                                item.setProjectName(etProject.getText().toString().trim());
                            } else {
                                item.setProjectId((String) etProject.getTag());
                                item.setProjectName(etProject.getText().toString().trim());
                                // getLocationOnScreen fills {x, y} in screen pixels; for example,
                                // a field drawn 40 px from the left and 300 px from the top gives
                                // {40, 300}.
                                int[] location = new int[2];
                                etProject.getLocationOnScreen(location);
                                item.setViewLocationX(location[0]);
                                item.setViewLocationY(location[1]);
                                item.setIsWaitRequestData(true);
                                OnRequestDataListener onRequestDataListener = otherData.getOnRequestDataListener();
                                if (onRequestDataListener != null) {
                                    onRequestDataListener.onRequestData();
                                }
                            }
                            break;
                        case R.id.etDeveloper:
                            item.setDeveloper(etDeveloper.getText().toString().trim());
                            break;
                        case R.id.tvArea:
                            // Area stores the tag rather than the text: the area result handler
                            // puts the joined full and area names in the tag and a separate shown
                            // name in the text.
                            item.setProjectArea((String) tvArea.getTag());
                            break;
                        case R.id.tvProjectStatus:
                            item.setProjectStatus((String) tvProjectStatus.getTag());
                            item.setProjectStatusLabel(tvProjectStatus.getText().toString().trim());
                            break;
                        case R.id.tvProjectAddress:
                            item.setProjectAddressLatLng((String) tvProjectAddress.getTag());
                            item.setProjectAddress(tvProjectAddress.getText().toString().trim());
                            break;
                        case R.id.etOther2:
                            item.setOther(etOther2.getText().toString().trim());
                            break;
                        case R.id.tvCommissionUser:
                            item.setCommissionUserId((String) tvCommissionUser.getTag());
                            item.setCommissionUserName(tvCommissionUser.getText().toString().trim());
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void bindData(int position) {
        // Clears the guard first so the setText calls below only fill views, then sets it again at
        // the end. If it stayed true, each line would write back through the watchers, and the
        // name change would fire a project request.
        isBindData = false;
        item = getItem(position);
        etProject.setTag(item.getProjectId());
        etProject.setText(item.getProjectName());
        tvArea.setTag(item.getProjectArea());
        // When a project id exists but the value is empty, "-" is shown; for example, id "p1" with
        // an empty area shows "-". With no id, the raw value is shown, even if it is empty.
        tvArea.setText(((!TextUtils.isEmpty(item.getProjectId())) && TextUtils.isEmpty(item.getProjectArea())) ? "-" : item.getProjectArea());
        tvProjectStatus.setTag(item.getProjectStatus());
        // Status tests its value for null rather than for emptiness, and it shows the label, not
        // the value.
        tvProjectStatus.setText(((!TextUtils.isEmpty(item.getProjectId())) && item.getProjectStatus() == null) ? "-" : item.getProjectStatusLabel());
        etDeveloper.setText(((!TextUtils.isEmpty(item.getProjectId())) && TextUtils.isEmpty(item.getDeveloper())) ? "-" : item.getDeveloper());
        tvProjectAddress.setTag(item.getProjectAddressLatLng());
        tvProjectAddress.setText(((!TextUtils.isEmpty(item.getProjectId())) && TextUtils.isEmpty(item.getProjectAddress())) ? "-" : item.getProjectAddress());
        // Only area, status, developer and address follow the input-enabled flag; the name,
        // commission user and etOther2 fields are left as they are.
        tvArea.setEnabled(item.isInputEnable());
        tvProjectStatus.setEnabled(item.isInputEnable());
        etDeveloper.setEnabled(item.isInputEnable());
        tvProjectAddress.setEnabled(item.isInputEnable());

        tvCommissionUser.setTag(item.getCommissionUserId());
        tvCommissionUser.setText(item.getCommissionUserName());

        etOther2.setText(item.getOther());
        isBindData = true;
    }

    @Override
    @OnClick({R.id.tvArea, R.id.tvProjectStatus, R.id.tvProjectAddress, R.id.tvCommissionUser})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvArea: {
                Intent intent = new Intent(_activity, FromeArea.class);
                intent.putExtra("Title", "项目所在区域");
                // Request code 202 comes back inside the ActivityResultEvent that the area handler
                // below filters on.
                _activity.startActivityForResult(intent, 202);
                break;
            }
            case R.id.tvProjectStatus:
                // Opens a single-choice dialog over the adapter's initial status labels, tagged
                // with this class name so the resulting SelectDictTypeEvent can be matched to this
                // row.
                SelectLabelDialog selectLabelDialog = SelectLabelDialog.getInstance(_activity)
                        .setCurrentLabelType("om_saUnit_status", "项目状态", getClass().getSimpleName())
                        .putLabels("om_saUnit_status", ((ViewAddOhCompanyProjectAdapterData) adapter.getOtherData()).getInitData())
                        .setMulti(false);
                // Preselects the current status only once one has been picked, pairing the stored
                // tag as the value with the shown text as the label.
                if (tvProjectStatus.getTag() != null) {
                    selectLabelDialog.setSelectData(new Label().setValue((String) tvProjectStatus.getTag()).setLabel(tvProjectStatus.getText().toString().trim()));
                }
                selectLabelDialog.show();
                break;
            case R.id.tvProjectAddress:
                // The class-name tag comes back in the SelectMapAddressEvent and is how the
                // address handler recognises its own result.
                UIHelper.showSelectMapAddress(_activity, getClass().getSimpleName());
                break;
            case R.id.tvCommissionUser:
                // Searches users with multi-select capped at three, limited to the companyId
                // stored for the logged-in user (an empty string if none is stored). The
                // class-name fromTag is what the two user-selection handlers below filter on.
                UIHelper.showSearchUser(_activity, new ViewSearchUserBundleBean()
                        .setFromTag(getClass().getSimpleName())
                        .setIsContainsChildOrg("false")
                        .setAttribute("5")
                        .setPermission("work:project:edit")
                        .setUseTreeSearchUrlToSearchUserName(true)
                        .setHasMultiSelect(true)
                        .setMultiSelectSize(3)
                        .setCompanyIds(SpUtil.getProperty(SpHelper.getUser(), "companyId", ""))
                        .setIsAccurate("true")
                        .setShowUnSelect(true));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectMapAddressEvent event) {
        // Converts the picked point with BD09ToGCJ02, passing longitude before latitude. The
        // string form of the resulting Gps goes into the tag, so the watcher stores it as the
        // bean's lat/lng, while the address text becomes the shown address.
        if (getClass().getSimpleName().equals(event.getFromTag())) {
            LatLng location = event.getSelectItem().getLocation();
            Gps wgs84 = RxLocationTool.BD09ToGCJ02(location.longitude, location.latitude);
            tvProjectAddress.setTag(wgs84.toString());
            tvProjectAddress.setText(event.getSelectItem().getAddress());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ActivityResultEvent event) {
        // Only request code 202 from the area picker is handled; all other results are ignored
        // here.
        if (event.getRequestCode() == 202) {
            Intent intent = event.getData();
            if (event.getData() != null) {
                String fullName = intent.getStringExtra("fullName");
                String areaName = intent.getStringExtra("areaName");
                // Joins the two names with "-" and skips empty parts. For example, full "A" with
                // area "B" gives "A-B", area "B" alone gives "B", and both empty give an empty
                // tag.
                StringBuilder sb = new StringBuilder();
                if (!TextUtils.isEmpty(fullName)) {
                    sb.append(fullName);
                }
                if (!TextUtils.isEmpty(areaName)) {
                    if (sb.length() > 0) {
                        sb.append("-");
                    }
                    sb.append(areaName);
                }
                tvArea.setTag(sb.toString());
                // The picked id goes under a second tag key that the watcher does not read. The
                // plain tag is set first so that the text change below stores the joined name.
                tvArea.setTag(R.id.tagKey, intent.getStringExtra("id"));
                tvArea.setText(intent.getStringExtra("quyu"));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // Both the class-name tag and the status title string must match, so another label dialog
        // opened with the same tag is ignored.
        if (getClass().getSimpleName().equals(event.getTag()) && "项目状态".equals(event.getTitle())) {
            tvProjectStatus.setTag(StrOperateUtils.getLabelValue(event.getLabels()));
            tvProjectStatus.setText(StrOperateUtils.getLabelTxt(event.getLabels()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectSaleUnitDictGetDictEvent event) {
        // Matches SelectProjectHolder's tag rather than this class. With null data the row goes
        // back to free input: the id is cleared and the detail fields are re-enabled.
        if (SelectProjectHolder.class.getSimpleName().equals(event.getTag())) {
            ResultSaleUnitDictGetDictBean.DataBean data = event.getData();
            if (data != null) {
                // Copies the looked-up project into the bean and locks the detail fields, then
                // refills the views with the guard off, so the watchers neither overwrite these
                // values nor start another project request.
                item.setProjectName(data.getName());
                item.setProjectId(data.getId());
                item.setProjectArea(data.getAscriptionArea());
                item.setDeveloper(data.getDeveloper());
                item.setProjectAddress(data.getLocation());
                item.setProjectAddressLatLng(data.getLngLat());
                item.setInputEnable(false);
                isBindData = false;
                etProject.setTag(item.getProjectId());
                etProject.setText(item.getProjectName());
                // Places the cursor at the end of the trimmed name so further typing continues
                // from there.
                etProject.setSelection(etProject.getText().toString().trim().length());
                tvArea.setText(((!TextUtils.isEmpty(item.getProjectId())) && TextUtils.isEmpty(item.getProjectArea())) ? "-" : item.getProjectArea());
                tvProjectStatus.setTag(item.getProjectStatus());
                tvProjectStatus.setText(((!TextUtils.isEmpty(item.getProjectId())) && TextUtils.isEmpty(item.getProjectStatusLabel())) ? "-" : item.getProjectStatusLabel());
                etDeveloper.setText(((!TextUtils.isEmpty(item.getProjectId())) && TextUtils.isEmpty(item.getDeveloper())) ? "-" : item.getDeveloper());
                tvProjectAddress.setTag(item.getProjectAddressLatLng());
                tvProjectAddress.setText(((!TextUtils.isEmpty(item.getProjectId())) && TextUtils.isEmpty(item.getProjectAddress())) ? "-" : item.getProjectAddress());
                tvArea.setEnabled(item.isInputEnable());
                etDeveloper.setEnabled(item.isInputEnable());
                tvProjectAddress.setEnabled(item.isInputEnable());
                isBindData = true;
            } else {
                // Drops the project id from both the bean and the field tag, so the next name edit
                // is treated as a new search. The guard is left as it is because no text is set
                // here.
                item.setInputEnable(true);
                item.setProjectId(null);
                etProject.setTag(null);
                tvArea.setEnabled(item.isInputEnable());
                tvProjectStatus.setEnabled(item.isInputEnable());
                etDeveloper.setEnabled(item.isInputEnable());
                tvProjectAddress.setEnabled(item.isInputEnable());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        if (getClass().getSimpleName().equals(event.getTag())) {
            // Builds matching comma-separated name and id lists in selection order, passing each
            // value through handleEmptyData with an empty default. For example, users (n1, 1) and
            // (n2, 2) give "n1,n2" and "1,2", and an empty selection gives two empty strings.
            StringBuilder nameBuilder = new StringBuilder();
            StringBuilder idBuilder = new StringBuilder();
            for (int i = 0; i < event.getDataBeans().size(); i++) {
                SelectUserBean bean = event.getDataBeans().get(i);
                nameBuilder.append(StrOperateUtils.handleEmptyData(bean.getUserName(), ""));
                idBuilder.append(StrOperateUtils.handleEmptyData(bean.getUserId(), ""));
                if (i != event.getDataBeans().size() - 1) {
                    nameBuilder.append(",");
                    idBuilder.append(",");
                }
            }
            // The tag is set before the text so that the watcher, on the text change, stores this
            // id list together with the name list.
            tvCommissionUser.setTag(idBuilder.toString());
            tvCommissionUser.setText(nameBuilder.toString());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchUserEvent event) {
        if (getClass().getSimpleName().equals(event.getFromTag())) {
            // Uses the same joining as the department-user handler, here for results of the user
            // search opened from onClick.
            StringBuilder nameBuilder = new StringBuilder();
            StringBuilder idBuilder = new StringBuilder();
            for (int i = 0; i < event.getItems().size(); i++) {
                ResultSearchUserBean.DataBean bean = event.getItems().get(i);
                nameBuilder.append(StrOperateUtils.handleEmptyData(bean.getName(), ""));
                idBuilder.append(StrOperateUtils.handleEmptyData(bean.getId(), ""));
                if (i != event.getItems().size() - 1) {
                    nameBuilder.append(",");
                    idBuilder.append(",");
                }
            }
            tvCommissionUser.setTag(idBuilder.toString());
            tvCommissionUser.setText(nameBuilder.toString());
        }
    }
}
