/*
 * Binds one project-info row of a recycler list to a ViewAddOhMyProjectInfoBean, with the project
 * chosen from a picker rather than typed. Clicking the name opens the picker, and the chosen
 * project arrives as a SelectProjectForAddOhMyProjectEvent. The handler copies it into the item
 * and redraws the whole adapter so that bindData shows it. Text watchers, gated by isBindData,
 * copy later view changes back into the item, and the row listens for events only while its view
 * is attached.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.SaleUnitBean;
import com.cyleto.erp.bean.ViewAddOhMyProjectInfoBean;
import com.cyleto.erp.event.SelectProjectForAddOhMyProjectEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddOhMyProjectInfoWrapper extends BaseRecyclerViewWrapper<ViewAddOhMyProjectInfoBean> {
    @BindView(R.id.tvProjectName)
    TextView tvProjectName;
    @BindView(R.id.tvProjectArea)
    TextView tvProjectArea;
    @BindView(R.id.tvProjectStatus)
    TextView tvProjectStatus;
    @BindView(R.id.tvDeveloper)
    TextView tvDeveloper;
    @BindView(R.id.tvProjectAddress)
    TextView tvProjectAddress;
    /**
     * Off during bindData so its setText calls are not copied back into the item.
     */
    private boolean isBindData;
    private ViewAddOhMyProjectInfoBean item;


    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // Only attached rows receive picker results.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    public AddOhMyProjectInfoWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public AddOhMyProjectInfoWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_add_oh_my_project_info;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Watchers are added once per inflated layout and write into whichever item is bound when
        // the text changes.
        addTextChangedListener(tvProjectName);
        addTextChangedListener(tvProjectArea);
        addTextChangedListener(tvProjectStatus);
        addTextChangedListener(tvDeveloper);
        addTextChangedListener(tvProjectAddress);
    }

    private void addTextChangedListener(TextView tv) {
        tv.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (isBindData) {
                    switch (tv.getId()) {
                        case R.id.tvProjectName:
                            item.setProjectId((String) tvProjectName.getTag());
                            item.setProjectName(tvProjectName.getText().toString().trim());
                            break;
                        case R.id.tvProjectArea:
                            // Unlike the editable row, this stores the area's shown text and not a
                            // tag.
                            item.setProjectArea(tvProjectArea.getText().toString().trim());
                            break;
                        case R.id.tvProjectStatus:
                            item.setProjectStatus((String) tvProjectStatus.getTag());
                            item.setProjectStatusLabel(tvProjectStatus.getText().toString().trim());
                            break;
                        case R.id.tvDeveloper:
                            item.setDeveloper(tvDeveloper.getText().toString().trim());
                            break;
                        case R.id.tvProjectAddress:
                            item.setProjectAddressLatLng((String) tvProjectAddress.getTag());
                            item.setProjectAddress(tvProjectAddress.getText().toString().trim());
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void bindData(int position) {
        isBindData = false;
        item = getItem(position);

        // When the item is flagged, the name can no longer be clicked to pick another project and
        // is drawn in a fixed color.
        if (item.getAddProjectInfoForData()) {
            tvProjectName.setEnabled(false);
            tvProjectName.setTextColor(0xFFC4C9CC);
        }

        tvProjectName.setTag(item.getProjectId());
        tvProjectName.setText(item.getProjectName());

        // A dash marks an existing project (non-empty id) with no value for this field; without an
        // id the stored value is shown unchanged.
        tvProjectArea.setText((!TextUtils.isEmpty(item.getProjectId()) && TextUtils.isEmpty(item.getProjectArea())) ? "-" : item.getProjectArea());
        tvProjectStatus.setTag(item.getProjectStatus());
        tvProjectStatus.setText((!TextUtils.isEmpty(item.getProjectId()) && TextUtils.isEmpty(item.getProjectStatusLabel())) ? "-" : item.getProjectStatusLabel());
        tvDeveloper.setText((!TextUtils.isEmpty(item.getProjectId()) && TextUtils.isEmpty(item.getDeveloper())) ? "-" : item.getDeveloper());
        tvProjectAddress.setTag(item.getProjectAddressLatLng());
        tvProjectAddress.setText((!TextUtils.isEmpty(item.getProjectId()) && TextUtils.isEmpty(item.getProjectAddress())) ? "-" : item.getProjectAddress());

        isBindData = true;
    }

    @Override
    @OnClick({R.id.tvProjectName})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvProjectName://选择项目
                // Passes this class's simple name as the tag the result event must carry, together
                // with the item's add view type.
                UIHelper.showSelectProjectForAddOhMyProject(_activity, "false", getClass().getSimpleName(), item.getAddViewType());
                break;
        }
    }

    /**
     * 选择项目
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectProjectForAddOhMyProjectEvent event) {
        // Also accepts results tagged "2"; every instance shares the class name, so each attached
        // row that passes the check copies the chosen project into its own item.
        if (getClass().getSimpleName().equals(event.getFromTag())||"2".equals(event.getFromTag())) {
            SaleUnitBean data = event.getData();
            // Only the item is updated here; the views change when the adapter rebinds them, which
            // runs bindData with the guard off so the watchers do not echo the values back.
            item.setProjectName(data.getName());
            item.setProjectId(data.getId());
            item.setProjectArea(data.getAscriptionArea());
            item.setProjectStatusLabel(data.getInitiateStatusLabel());
            item.setProjectStatus(data.getInitiateStatus());
            item.setDeveloper(data.getDeveloper());
            item.setProjectAddress(data.getLocation());
            item.setProjectAddressLatLng(data.getLngLat());

            // Redraws every row, not just this one.
            adapter.notifyDataSetChanged();
        }
    }
}
