/*
 * Builds a search filter panel for a distributor list and turns its state into a request bean.
 * Picker texts open selection screens, either keyed by this class's simple name or started with
 * request code 200. The matching EventBus handlers write the chosen name into each text view and
 * its id into the view's tag, and they receive events only while the view is attached. Option
 * groups are filled by createFlowChild, and each group keeps its selected child in its own tag.
 * setRequestData reads these texts and tags into the bean, and rest clears them all.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.cusmtor.FromeArea;
import com.cyleto.erp.base.RequestDistributorListBean;
import com.cyleto.erp.bean.DistributorBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.SearchDepartmentUserBean;
import com.cyleto.erp.bean.SelectDistributorBundleData;
import com.cyleto.erp.bean.SelectUserBean;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.SelectDistributorEvent;
import com.cyleto.erp.inter.OfficeDataAttribute;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.view.fyView.FlowLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DistributorListSearchHolder extends BaseHolder {

    @BindView(R.id.tvDistributor)
    TextView tvDistributor;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.tvDeptUser)
    TextView tvDeptUser;
    @BindView(R.id.tvFromCompany)
    TextView tvFromCompany;
    @BindView(R.id.flowLSignStatus)
    FlowLayout flowLSignStatus;
    @BindView(R.id.flowLTaxType)
    FlowLayout flowLTaxType;
    @BindView(R.id.flowLDistributorFrom)
    FlowLayout flowLDistributorFrom;
    @BindView(R.id.llDeptUser)
    LinearLayout llDeptUser;

    /**
     * Pixel padding between each option's circle drawable and its text; set in onLayoutBefore.
     */
    private int dp5;
    /**
     * Shared params for every option view: wrap width and 30dp height. This field and dp5 are set
     * in onLayoutBefore, so createFlowLChild has to run after it.
     */
    private ViewGroup.MarginLayoutParams tvParams;
    /**
     * Chooses the flag passed to the distributor picker and whether the dept-user row is shown; it
     * is set through setMyDistributor.
     */
    private boolean isMyDistributor;

    public DistributorListSearchHolder(Context _activity) {
        super(_activity);
    }

    public DistributorListSearchHolder(Context _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // Registration is tied to attachment, so the selection events below update the panel only
        // while it is on screen. A detached panel is also not held by the bus.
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
        tvParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, TDevice.dpToPixel(30));
        dp5 = TDevice.dpToPixel(5);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_distributor_list_search;
    }

    @OnClick({R.id.tvDistributor, R.id.tvArea, R.id.tvDeptUser, R.id.tvFromCompany})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvDistributor:
                // The simple class name is the tag that the SelectDistributorEvent handler
                // compares, so only results requested here are applied. The flag is "myTable" when
                // isMyDistributor is true and "offTable" otherwise.
                UIHelper.showSelectDistributor(_activity,
                        new SelectDistributorBundleData().setFromTag(getClass().getSimpleName())
                        .setFlag(isMyDistributor ? "myTable" : "offTable")
                );
                break;
            case R.id.tvArea:
                // Request code 200 is the value the ActivityResultEvent handler matches to read
                // the chosen area.
                Intent intent = new Intent(_activity, FromeArea.class);
                _activity.startActivityForResult(intent, 200);
                break;
            case R.id.tvDeptUser:
                // Multi-select is off, which is why the result handler reads only the first
                // returned user. The current user's id from shared preferences is passed as the
                // person.
                UIHelper.showSearchDeptUser(_activity, new SearchDepartmentUserBean<>()
                        .setTag(getClass().getSimpleName())
                        .setType(OfficeDataType.user)
                        .setAttribute(OfficeDataAttribute.OFFICE_TYPE_OH)
                        .setPerson(SpUtil.getProperty(SpHelper.getUser(), "user_id", ""))
                        .setIsShowStaff("true")
                        .setHasSelectDept(true)
                        .setIsAccurate("true")
                        .setImitateSearchNativeData(true)
                        .setHasMultiSelect(false)
                );
                break;
            default:
                break;
        }
    }

    public void setMyDistributor(boolean myDistributor) {
        isMyDistributor = myDistributor;
        // Hiding the row also makes setRequestData skip the user fields, so any user the request
        // bean already holds is left unchanged.
        UIUtils.setVisibility(isMyDistributor ? View.GONE : View.VISIBLE, llDeptUser);
    }

    public void createFlowChild(String type, ArrayList<Label> data) {
        // Each type key maps to one option group. Any other type string is ignored, and no group
        // changes.
        if ("distributor_sign_status".equals(type)) {
            createFlowLChild(data, flowLSignStatus);
        } else if ("om_ratepaying_type".equals(type)) {
            createFlowLChild(data, flowLTaxType);
        } else if ("sys_distributor_source".equals(type)) {
            createFlowLChild(data, flowLDistributorFrom);
        }
    }

    private void createFlowLChild(ArrayList<Label> bean, FlowLayout flowLayout) {
        // Old options are cleared first, so building a group twice leaves only the new labels and
        // no duplicates.
        if (flowLayout.getChildCount() > 0) {
            flowLayout.removeAllViews();
        }
        for (int i = 0; i < bean.size(); i++) {
            final Label lable = bean.get(i);
            TextView tv = new TextView(_activity);
            tv.setLayoutParams(tvParams);
            tv.setCompoundDrawablePadding(dp5);
            tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.drawable_select_circle, 0, 0, 0);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setTextColor(Color.DKGRAY);
            tv.setTextSize(12);
            // The Label is carried in the view's tag, and setRequestData reads its value from the
            // selected view.
            tv.setTag(lable);
            tv.setText(lable.label);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Single choice: tapping an unselected option selects it, records it as the
                    // group's tag and deselects its siblings. Tapping the selected option again
                    // does nothing, so a choice is cleared only through rest.
                    if (!v.isSelected()) {
                        v.setSelected(true);
                        flowLayout.setTag(v);
                        for (int j = 0; j < flowLayout.getChildCount(); j++) {
                            if (!flowLayout.getChildAt(j).equals(v)) {
                                flowLayout.getChildAt(j).setSelected(false);
                            }
                        }
                    }
                }
            });
            flowLayout.addView(tv);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDistributorEvent event) {
        // Events from other requesters carry a different tag and are ignored. Only the first
        // checked distributor is used: its name becomes the text and its id goes into the tag.
        if (getClass().getSimpleName().equals(event.getFromTag())) {
            tvDistributor.setText(event.getCheckData().get(0).getDistributorName());
            tvDistributor.setTag(event.getCheckData().get(0).getId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        // This uses the same tag check as the distributor picker. The first user's name is shown,
        // and the user id is stored in the tag for setRequestData.
        if (getClass().getSimpleName().equals(event.getTag())) {
            tvDeptUser.setText(event.getDataBeans().get(0).getUserName());
            tvDeptUser.setTag(event.getDataBeans().get(0).getUserId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ActivityResultEvent event) {
        // Matches the request code used when the area screen is started. The "quyu" extra becomes
        // the text and the "id" extra becomes the tag.
        if (200 == event.getRequestCode()/*来源地区*/) {
            tvArea.setText(event.getData().getStringExtra("quyu"));
            tvArea.setTag(event.getData().getStringExtra("id"));
        }
    }

    /**
     * Clears every filter. It deselects all options and drops each group's stored choice, then
     * empties each picker's text and id tag.
     */
    public void rest() {
        reset(flowLSignStatus);
        reset(flowLTaxType);
        reset(flowLDistributorFrom);
        tvDistributor.setText("");
        tvDistributor.setTag(null);
        tvDeptUser.setText("");
        tvDeptUser.setTag(null);
        tvArea.setText("");
        tvArea.setTag(null);
        tvFromCompany.setText("");
        tvFromCompany.setTag(null);
    }

    private void reset(FlowLayout flowL) {
        for (int j = 0; j < flowL.getChildCount(); j++) {
            flowL.getChildAt(j).setSelected(false);
        }
        // Dropping the tag matters because setRequestData reads the choice from the group tag, not
        // from the selected state.
        flowL.setTag(null);
    }

    /**
     * 把搜索条件设进请求bean
     */
    public void setRequestData(RequestDistributorListBean requestBean) {
        // Every field is rewritten on each call, with null where the filter is empty, so a reused
        // bean does not keep earlier criteria. Text is trimmed first, so a text of "  " counts as
        // empty and sets the name to null.
        String distributor = tvDistributor.getText().toString().trim();
        if (!TextUtils.isEmpty(distributor)) {
            // Only the name is sent for the distributor; the id kept in the tag is not read here.
            requestBean.setDistributorName(distributor);
        }else{
            requestBean.setDistributorName(null);
        }

        // Skipped while the row is hidden in my-distributor mode, which leaves the bean's user
        // untouched.
        if (llDeptUser.getVisibility() == View.VISIBLE) {
            String deptUser = tvDeptUser.getText().toString().trim();
            if (!TextUtils.isEmpty(deptUser)) {
                // The text decides whether a user is set, but the id comes from the tag written by
                // the user selection event.
                requestBean.getUser().setId((String) tvDeptUser.getTag());
                requestBean.getUser().setName(deptUser);
            }else{
                requestBean.getUser().setId(null);
                requestBean.getUser().setName(null);
            }
        }

        String area = tvArea.getText().toString().trim();
        if (!TextUtils.isEmpty(area)) {
            // The area id comes from the tag set by the ActivityResultEvent handler; the visible
            // text only decides whether it is sent.
            requestBean.setAreaId((String) tvArea.getTag());
        }else{
            requestBean.setAreaId(null);
        }

        String fromCompany = tvFromCompany.getText().toString().trim();
        if (!TextUtils.isEmpty(fromCompany)) {
            // The tag is sent as the company id and the trimmed text as its name.
            requestBean.setSourceCompany((String) tvFromCompany.getTag());
            requestBean.setSourceCompanyName(fromCompany);
        }else{
            requestBean.setSourceCompany(null);
            requestBean.setSourceCompanyName(null);
        }

        // A group's tag holds the selected option view, and that view's tag holds the Label whose
        // value is sent. When nothing has been picked, or after rest, the filter is null.
        if (flowLSignStatus.getTag() != null && flowLSignStatus.getTag() instanceof TextView) {
            Label label = (Label) ((TextView) flowLSignStatus.getTag()).getTag();
            requestBean.setSignStatus(label.value);
        }else{
            requestBean.setSignStatus(null);
        }
        if (flowLTaxType.getTag() != null && flowLTaxType.getTag() instanceof TextView) {
            Label label = (Label) ((TextView) flowLTaxType.getTag()).getTag();
            requestBean.setRatepayingType(label.value);
        }else{
            requestBean.setRatepayingType(null);
        }
        if (flowLDistributorFrom.getTag() != null && flowLDistributorFrom.getTag() instanceof TextView) {
            Label label = (Label) ((TextView) flowLDistributorFrom.getTag()).getTag();
            requestBean.setSource(label.value);
        }else{
            requestBean.setSource(null);
        }
    }
}
