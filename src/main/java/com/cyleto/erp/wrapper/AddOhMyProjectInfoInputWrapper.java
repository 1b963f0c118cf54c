/*
 * Binds one editable project-info row of a recycler list to a ViewAddOhMyProjectInfoBean and keeps
 * the bean in step with five fields through text watchers. bindData copies the bean into the views
 * with the isBindData guard off, then turns the guard on so later edits flow back into the bean.
 * Area, status and address are picked rather than typed: a click opens a picker or dialog, and
 * each result comes back as an EventBus event that sets a tag and then the text, so the watcher
 * copies both. The row listens for events only while its view is attached, and choosing an
 * existing project fills and locks the detail fields.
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
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.cusmtor.FromeArea;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.Gps;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.SaleUnitBean;
import com.cyleto.erp.bean.ViewAddOhMyProjectInfoAdapterOtherData;
import com.cyleto.erp.bean.ViewAddOhMyProjectInfoBean;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.event.SelectMapAddressEvent;
import com.cyleto.erp.event.SelectProjectForAddOhMyProjectEvent;
import com.cyleto.erp.holder.SelectProjectHolder;
import com.cyleto.erp.inter.OnRequestDataListener;
import com.cyleto.erp.view.SelectLabelDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddOhMyProjectInfoInputWrapper extends BaseRecyclerViewWrapper<ViewAddOhMyProjectInfoBean> {
    @BindView(R.id.etProjectName)
    EditText etProjectName;
    @BindView(R.id.tvProjectArea)
    TextView tvProjectArea;
    @BindView(R.id.tvProjectStatus)
    TextView tvProjectStatus;
    @BindView(R.id.etDeveloper)
    EditText etDeveloper;
    @BindView(R.id.tvProjectAddress)
    TextView tvProjectAddress;
    /**
     * Off while bindData or the project-selection handler writes into the views, so the text
     * watchers ignore those programmatic changes; on otherwise, so user and picker changes are
     * copied into item.
     */
    private boolean isBindData;
    /**
     * Bean of the row bound most recently; the watchers are added only once, so they always write
     * into whatever this field holds at the time of the change.
     */
    private ViewAddOhMyProjectInfoBean item;

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // Registered only while attached, so rows that are off screen or recycled do not react to
        // picker results.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    public AddOhMyProjectInfoInputWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public AddOhMyProjectInfoInputWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_add_oh_my_project_info_input;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Hands the project-name field to the adapter's shared data object so the adapter can
        // reach this row's field; the cast requires the adapter's other data to be a
        // ViewAddOhMyProjectInfoAdapterOtherData.
        ViewAddOhMyProjectInfoAdapterOtherData otherData = (ViewAddOhMyProjectInfoAdapterOtherData) adapter.getOtherData();
        otherData.setProjectNameEditText(etProjectName);
        // Watchers are attached here, once per inflated layout, rather than in bindData, so
        // rebinding does not stack duplicate watchers.
        addTextChangedListener(etProjectName);
        addTextChangedListener(tvProjectArea);
        addTextChangedListener(tvProjectStatus);
        addTextChangedListener(etDeveloper);
        addTextChangedListener(tvProjectAddress);
    }

    private void addTextChangedListener(TextView tv) {
        tv.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Ignores changes made during binding; otherwise the id of the changed view
                // decides which tag and text are copied into item.
                if (isBindData) {
                    switch (tv.getId()) {
                        case R.id.etProjectName:
                            // The name field's tag holds the project id set at bind time or by
                            // project selection; typing leaves that tag unchanged.
                            item.setProjectId((String) etProjectName.getTag());
                            item.setProjectName(etProjectName.getText().toString().trim());

                            // Records where the name field sits on screen, marks the item as
                            // waiting, then calls the adapter-level request listener if one is
                            // set; this happens on every change to the name while bound.
                            int[] location = new int[2];
                            etProjectName.getLocationOnScreen(location);
                            item.setViewLocationX(location[0]);
                            item.setViewLocationY(location[1]);
                            item.setIsWaitRequestData(true);

                            ViewAddOhMyProjectInfoAdapterOtherData otherData = (ViewAddOhMyProjectInfoAdapterOtherData) adapter.getOtherData();
                            OnRequestDataListener onRequestDataListener = otherData.getOnRequestDataListener();
                            if (onRequestDataListener != null) {
                                onRequestDataListener.onRequestData();
                            }

                            break;
                        case R.id.tvProjectArea:
                            // Only the tag is stored, which holds the joined area names built in
                            // the activity-result handler; the shown text is not copied.
                            item.setProjectArea((String) tvProjectArea.getTag());
                            break;
                        case R.id.tvProjectStatus:
                            item.setProjectStatus((String) tvProjectStatus.getTag());
                            item.setProjectStatusLabel(tvProjectStatus.getText().toString().trim());
                            break;
                        case R.id.etDeveloper:
                            item.setDeveloper(etDeveloper.getText().toString().trim());
                            break;
                        case R.id.tvProjectAddress:
                            // The tag holds the coordinate string from the map-address handler, so
                            // the tag must be set before the text for this copy to see the new
                            // value.
                            item.setProjectAddressLatLng((String) tvProjectAddress.getTag());
                            item.setProjectAddress(tvProjectAddress.getText().toString().trim());
                            break;
                    }
                }
            }
        });
    }

    @Override
    @OnClick({R.id.tvProjectAddress, R.id.tvProjectArea, R.id.tvProjectStatus})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvProjectAddress:
                // The class's simple name is sent as the tag that the returned
                // SelectMapAddressEvent must carry for this row to accept it.
                UIHelper.showSelectMapAddress(_activity, getClass().getSimpleName());
                break;
            case R.id.tvProjectArea: {//项目所在区域
                Intent intent = new Intent(_activity, FromeArea.class);
                intent.putExtra("Title", "项目所在区域");
                // Request code 202 is the value the ActivityResultEvent handler checks, so the two
                // must stay equal.
                _activity.startActivityForResult(intent, 202);
                break;
            }
            case R.id.tvProjectStatus://项目状态
                // Single-select label dialog over the om_saUnit_status options from the adapter's
                // init data; its title and this class's simple name are what the
                // SelectDictTypeEvent handler matches on.
                SelectLabelDialog dialog = SelectLabelDialog.getInstance(_activity)
                        .setCurrentLabelType("om_saUnit_status", "项目状态", getClass().getSimpleName())
                        .putLabels("om_saUnit_status", ((ViewAddOhMyProjectInfoAdapterOtherData) adapter.getOtherData()).getInitData().get("om_saUnit_status"))
                        .setMulti(false);
                // Preselects the current status only when one has been chosen, using the tag as
                // the value and the shown text as the label.
                if (tvProjectStatus.getTag() != null) {
                    dialog.setSelectData(new Label().setValue((String) tvProjectStatus.getTag()).setLabel(tvProjectStatus.getText().toString().trim()));
                }
                dialog.show();
                break;
        }
    }


    @Override
    public void bindData(int position) {
        // Guard off first, so the setText calls below neither write back into the new item nor
        // fire the name field's data request.
        isBindData = false;
        item = getItem(position);

        etProjectName.setTag(item.getProjectId());
        etProjectName.setText(item.getProjectName());

        // A dash appears only when the row refers to an existing project (non-empty id) that lacks
        // this value; with an id and an empty area the field shows "-", while with no id the
        // stored value is shown as it is, even if empty.
        tvProjectArea.setText((!TextUtils.isEmpty(item.getProjectId()) && TextUtils.isEmpty(item.getProjectArea())) ? "-" : item.getProjectArea());
        tvProjectStatus.setTag(item.getProjectStatus());
        // For status the dash depends on the status value being null rather than on the label
        // being empty, and the label is what is displayed.
        tvProjectStatus.setText((!TextUtils.isEmpty(item.getProjectId()) && item.getProjectStatus() == null) ? "-" : item.getProjectStatusLabel());
        etDeveloper.setText((!TextUtils.isEmpty(item.getProjectId()) && TextUtils.isEmpty(item.getDeveloper())) ? "-" : item.getDeveloper());
        tvProjectAddress.setTag(item.getProjectAddressLatLng());
        tvProjectAddress.setText((!TextUtils.isEmpty(item.getProjectId()) && TextUtils.isEmpty(item.getProjectAddress())) ? "-" : item.getProjectAddress());


        // Only the four detail fields follow isInputEnable; the project-name field stays editable.
        tvProjectArea.setEnabled(item.isInputEnable());
        tvProjectStatus.setEnabled(item.isInputEnable());
        etDeveloper.setEnabled(item.isInputEnable());
        tvProjectAddress.setEnabled(item.isInputEnable());

        isBindData = true;
    }

    /**
     * 选择地图地址
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectMapAddressEvent event) {
        // Every instance of this class has the same simple name, so each attached instance passes
        // this check and takes the result.
        if (getClass().getSimpleName().equals(event.getFromTag())) {
            LatLng location = event.getSelectItem().getLocation();
            // Converts the picked point from BD09 to GCJ02 coordinates before storing it; the tag
            // is set before the text so the watcher copies the converted value together with the
            // address.
            Gps gps = RxLocationTool.BD09ToGCJ02(location.longitude, location.latitude);
            tvProjectAddress.setTag(gps.toString());
            tvProjectAddress.setText(event.getSelectItem().getAddress());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ActivityResultEvent event) {
        // Must match the request code used when the area picker is opened.
        if (event.getRequestCode() == 202) {
            Intent data = event.getData();
            if (event.getData() != null) {
                String fullName = data.getStringExtra("fullName");
                String areaName = data.getStringExtra("areaName");
                // Joins the two names with a hyphen only when both are present: fullName "A" and
                // areaName "B" give "A-B", either one alone gives just that name, and neither
                // gives an empty tag.
                StringBuilder tag = new StringBuilder();
                if (!TextUtils.isEmpty(fullName)) {
                    tag.append(fullName);
                }
                if (!TextUtils.isEmpty(areaName)) {
                    if (tag.length() > 0) {
                        tag.append("-");
                    }
                    tag.append(areaName);
                }
                tvProjectArea.setTag(tag.toString());
                // The area id goes under a separate tag key so it does not replace the joined
                // names that the watcher reads from the plain tag.
                tvProjectArea.setTag(R.id.tagKey, data.getStringExtra("id"));
                // Setting the text last fires the watcher only after both tags are in place.
                tvProjectArea.setText(data.getStringExtra("quyu"));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // Checks both the tag and the title given to the status dialog, so results from other
        // dictionary dialogs are ignored.
        if (getClass().getSimpleName().equals(event.getTag()) && "项目状态".equals(event.getTitle())) {
            tvProjectStatus.setTag(StrOperateUtils.getLabelValue(event.getLabels()));
            tvProjectStatus.setText(StrOperateUtils.getLabelTxt(event.getLabels()));
        }
    }

    /**
     * 选择项目
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectProjectForAddOhMyProjectEvent event) {
        // Accepts only results tagged with SelectProjectHolder's simple name, not this class's own
        // name.
        if (SelectProjectHolder.class.getSimpleName().equals(event.getFromTag())) {
            SaleUnitBean data = event.getData();
            if (data != null) {
                // An existing project was chosen, so its details fill the item and isInputEnable
                // is cleared to lock the detail fields.
                item.setProjectName(data.getName());
                item.setProjectId(data.getId());
                item.setProjectArea(data.getAscriptionArea());
                item.setProjectStatusLabel(data.getInitiateStatusLabel());
                item.setProjectStatus(data.getInitiateStatus());
                item.setDeveloper(data.getDeveloper());
                item.setProjectAddress(data.getLocation());
                item.setProjectAddressLatLng(data.getLngLat());
                item.setInputEnable(false);

                // Views are refreshed with the guard off, so the watchers neither overwrite the
                // filled item nor fire the name field's data request again.
                isBindData = false;
                etProjectName.setTag(item.getProjectId());
                etProjectName.setText(item.getProjectName());
                // Moves the cursor to the end of the name's trimmed text.
                etProjectName.setSelection(etProjectName.getText().toString().trim().length());

                tvProjectArea.setText((!TextUtils.isEmpty(item.getProjectId()) && TextUtils.isEmpty(item.getProjectArea())) ? "-" : item.getProjectArea());
                tvProjectStatus.setTag(item.getProjectStatus());
                tvProjectStatus.setText((!TextUtils.isEmpty(item.getProjectId()) && TextUtils.isEmpty(item.getProjectStatusLabel())) ? "-" : item.getProjectStatusLabel());
                etDeveloper.setText((!TextUtils.isEmpty(item.getProjectId()) && TextUtils.isEmpty(item.getDeveloper())) ? "-" : item.getDeveloper());
                tvProjectAddress.setTag(item.getProjectAddressLatLng());
                tvProjectAddress.setText((!TextUtils.isEmpty(item.getProjectId()) && TextUtils.isEmpty(item.getProjectAddress())) ? "-" : item.getProjectAddress());


                tvProjectArea.setEnabled(item.isInputEnable());
                tvProjectStatus.setEnabled(item.isInputEnable());
                etDeveloper.setEnabled(item.isInputEnable());
                tvProjectAddress.setEnabled(item.isInputEnable());

                isBindData = true;
            } else {
                // No project was chosen, so inputs are re-enabled and the project id is dropped
                // from both the item and the name field's tag; the texts already shown stay as
                // they are.
                item.setInputEnable(true);
                item.setProjectId(null);
                etProjectName.setTag(null);

                tvProjectArea.setEnabled(item.isInputEnable());
                tvProjectStatus.setEnabled(item.isInputEnable());
                etDeveloper.setEnabled(item.isInputEnable());
                tvProjectAddress.setEnabled(item.isInputEnable());
            }
        }
    }
}
