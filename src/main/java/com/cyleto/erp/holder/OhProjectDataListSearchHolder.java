/*
 * Drives a filter panel for a project data list: the user picks a project, an area, a status and
 * optionally a company, and types a developer, then commit copies those choices onto the
 * fragment's request bean and calls its requestData. Pickers are opened from onClick and answer
 * later through EventBus events, which the holder only receives between attach and detach. Each
 * handler accepts only events tagged with this class's simple name or, for the area, with its
 * request code. Chosen values live in the views themselves, display text in the text and ids or
 * Label objects in view tags, so reset and commit read and clear those tags.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.activity.cusmtor.FromeArea;
import com.cyleto.erp.adapter.SimpleOnSelectTypeItemListener;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ProjectListBean;
import com.cyleto.erp.bean.RequestIdBean;
import com.cyleto.erp.bean.RequestOhProjectDynamicListBean;
import com.cyleto.erp.bean.SelectProjectBundleData;
import com.cyleto.erp.bean.ViewSelectCompanyBundleBean;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.SelectCompanyEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.event.SelectProjectEvent;
import com.cyleto.erp.fragment.OhProjectDataListFragment;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.view.SelectLabelDialog;
import com.cyleto.erp.view.comm.SelectTypeLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OhProjectDataListSearchHolder extends BaseHolder {
    @BindView(R.id.tvProjectName)
    TextView tvProjectName;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.etDeveloper)
    EditText etDeveloper;
    @BindView(R.id.tvProjectStatus)
    TextView tvProjectStatus;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tvRest)
    TextView tvRest;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.stlHasCompany)
    SelectTypeLayout stlHasCompany;
    @BindView(R.id.llHasCompany)
    LinearLayout llHasCompany;
    @BindView(R.id.tvSelectCompany)
    TextView tvSelectCompany;
    @BindView(R.id.llSelectCompany)
    LinearLayout llSelectCompany;
    /**
     * Set by bind; commit reads and writes through it, so bind must run before the commit button
     * is used.
     */
    private OhProjectDataListFragment frag;
    /**
     * The Label valued "true"; onLayoutAfter selects it first and reset selects it again.
     */
    private Label defaultLabel;

    public OhProjectDataListSearchHolder(Context mContext) {
        super(mContext);
    }

    public OhProjectDataListSearchHolder(Context mContext, ViewGroup parent) {
        super(mContext, parent);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // Registering here and unregistering on detach means picker results that arrive while the
        // panel is detached are not delivered to it.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    @Override public int onLayoutId() {
        return R.layout.view_oh_project_data_list_search;
    }

    @Override public void onLayoutAfter() {
        super.onLayoutAfter();
        // Builds the two-choice list for the child-organisation switch, one label valued "true"
        // and one valued "false".
        ArrayList labelList = new ArrayList<>();
        defaultLabel = new Label().setValue("true").setLabel("是");
        labelList.add(defaultLabel);
        labelList.add(new Label().setValue("false").setLabel("否"));
        stlHasCompany.setData(labelList);
        stlHasCompany.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
            @Override
            public void onSingleSelect(SelectTypeBean selectBean) {
                super.onSingleSelect(selectBean);
                // Compares the label text, not its value, so only the choice carrying
                // defaultLabel's text shows the company row; the other choice hides it.
                if ("是".equals(((Label)selectBean).label)) {
                    UIUtils.setVisibility(View.VISIBLE, llSelectCompany);
                } else {
                    UIUtils.setVisibility(View.GONE, llSelectCompany);
                }
            }
        });
        stlHasCompany.setSelectData(defaultLabel);
        // Without the "mobile:orgChild:query" permission both the switch row and the company row
        // are hidden, and the project picker and commit then skip the company filters because they
        // test llHasCompany's visibility.
        if (UserPermissionUtils.getInstance().checkPermission("mobile:orgChild:query")) {
            UIUtils.setVisibility(View.VISIBLE, llHasCompany);
        } else {
            UIUtils.setVisibility(View.GONE, llHasCompany, llSelectCompany);
        }
    }

    public void bind(OhProjectDataListFragment frag) {
        this.frag = frag;
    }

    @OnClick({R.id.tvProjectName, R.id.tvArea, R.id.tvProjectStatus, R.id.tvRest, R.id.tvCommit, R.id.tvSelectCompany})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvProjectName:
                // When the company section is shown, the project picker is scoped by the switch
                // value (null if nothing is selected) and by the company id kept in
                // tvSelectCompany's tag, which is null until a company is chosen.
                if (llHasCompany.getVisibility() == View.VISIBLE) {
                    UIHelper.showSelectProject(_activity, new SelectProjectBundleData().setTagFrom(getClass().getSimpleName())
                            .setIsContainsChildOrg(stlHasCompany.getSelectData().size() > 0 ?
                                    ((Label)stlHasCompany.getSelectData().get(0)).value : null)
                            .setCompanyId((String) tvSelectCompany.getTag()));
                } else {
                    UIHelper.showSelectProject(_activity, new SelectProjectBundleData().setTagFrom(getClass().getSimpleName()));
                }
                break;
            case R.id.tvArea:
                // The chosen area comes back as an ActivityResultEvent carrying request code 203,
                // which the handler below matches, so the two codes must stay equal.
                Intent intent = new Intent(_activity, FromeArea.class);
                intent.putExtra("Title", "项目所在区域");
                _activity.startActivityForResult(intent, 203);
                break;
            case R.id.tvProjectStatus:
                // Opens a single-choice dialog over the "om_saUnit_status" dictionary and
                // preselects the Label stored in tvProjectStatus's tag; the class name and title
                // passed here are what the SelectDictTypeEvent handler checks.
                SelectLabelDialog.getInstance(_activity)
                        .setCurrentLabelType("om_saUnit_status", "项目状态", getClass().getSimpleName())
                        .setMulti(false)
                        .setSelectData((Label) tvProjectStatus.getTag())
                        .show();
                break;
            case R.id.tvRest:
                etDeveloper.setText("");
                // The switch is only reset when its row can be shown; tvArea holds two tags, the
                // full area name under the default key and the area id under R.id.tagKey, and both
                // are cleared.
                if (UserPermissionUtils.getInstance().checkPermission("mobile:orgChild:query"))
                    stlHasCompany.setSelectData(defaultLabel);
                tvSelectCompany.setTag(null);
                tvSelectCompany.setText("");
                tvProjectName.setText("");
                tvProjectName.setTag(null);
                tvArea.setText("");
                tvArea.setTag(null);
                tvArea.setTag(R.id.tagKey, null);
                tvProjectStatus.setText("");
                tvProjectStatus.setTag(null);
                break;
            case R.id.tvCommit:
                // The project filter uses the displayed name, not the id stored in tvProjectName's
                // tag.
                String projectName = tvProjectName.getText().toString().trim();
                String area = (String) tvArea.getTag();
                String areaId = (String) tvArea.getTag(R.id.tagKey);
                String developer = etDeveloper.getText().toString().trim();
                Label projectStatus = (Label) tvProjectStatus.getTag();

                RequestOhProjectDynamicListBean requestBean = frag.getRequestBean();
                // Each text filter goes through handleEmptyData with null as the fallback, whereas
                // the status is sent as an empty string when no Label is chosen.
                requestBean.setName(StrOperateUtils.handleEmptyData(projectName, null));
                requestBean.setAscriptionAreaId(StrOperateUtils.handleEmptyData(areaId, null));
                requestBean.setAscriptionArea(StrOperateUtils.handleEmptyData(area, null));
                requestBean.setDeveloper(StrOperateUtils.handleEmptyData(developer, null));
                requestBean.setInitiateStatus(projectStatus == null ? "" : projectStatus.value);
                // Example: with the permission, the switch on "true" and the company row visible
                // but empty, the request gets isContainsChildOrg "true" and company id null; with
                // the switch on "false" the row is hidden, so the id is null whatever the tag
                // holds.
                if (llHasCompany.getVisibility() == View.VISIBLE) {
                    if (stlHasCompany.getSelectData().size() > 0)
                        requestBean.setIsContainsChildOrg(((Label)stlHasCompany.getSelectData().get(0)).value);
                    else
                        requestBean.setIsContainsChildOrg("false");

                    // The company object is created on demand so that the setId calls below have a
                    // target.
                    if (requestBean.getCompany() == null)
                        requestBean.setCompany(new RequestIdBean());
                    if (llSelectCompany.getVisibility() == View.VISIBLE) {
                        String company = tvSelectCompany.getText().toString().trim();
                        if (!TextUtils.isEmpty(company))
                            requestBean.getCompany().setId((String) tvSelectCompany.getTag());
                        else
                            requestBean.getCompany().setId(null);
                    } else {
                        requestBean.getCompany().setId(null);
                    }
                } else {
                    // Without the permission only the flag is forced to "false"; the company
                    // object is left as it was.
                    requestBean.setIsContainsChildOrg("false");
                }
                // Runs after every filter is written, so the request sees the values just set.
                frag.requestData("1");
                break;
            case R.id.tvSelectCompany:
                // The picker is tagged with this class name, which the SelectCompanyEvent handler
                // matches before filling tvSelectCompany.
                UIHelper.showSelectCompany(_activity, new ViewSelectCompanyBundleBean()
                        .setFormTag(getClass().getSimpleName())
                        .isShowEmptyData(true)
                        .setIsContainsChildOrg("true")
                        .setLocAndResCompany("true"));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // Both tag and title must match, so status events from other dialogs or other screens are
        // ignored.
        if (getClass().getSimpleName().equals(event.getTag()) && "项目状态".equals(event.getTitle())) {
            tvProjectStatus.setText(event.getLabelTxt());
            tvProjectStatus.setTag(event.getLabel());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ActivityResultEvent event){
        if (event.getRequestCode() == 203) {
            Intent data = event.getData();
            if (event.getData() != null) {
                String fullName = data.getStringExtra("fullName");
                String areaName = data.getStringExtra("areaName");
                // Joins the two extras with "-" only when both are present: fullName "A" and
                // areaName "B" give "A-B", areaName alone gives "B", and neither gives an empty
                // string.
                StringBuilder builder = new StringBuilder();
                if (!TextUtils.isEmpty(fullName)) {
                    builder.append(fullName);
                }
                if (!TextUtils.isEmpty(areaName)) {
                    if (builder.length() > 0) {
                        builder.append("-");
                    }
                    builder.append(areaName);
                }
                // The joined name goes in the default tag and the id under R.id.tagKey, which
                // commit reads as area and areaId; the shown text comes from the "quyu" extra.
                tvArea.setTag(builder.toString());
                tvArea.setTag(R.id.tagKey, data.getStringExtra("id"));
                tvArea.setText(data.getStringExtra("quyu"));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectProjectEvent event){
        if (getClass().getSimpleName().equals(event.getTag())) {
            // Only the first selected project is used; an empty selection leaves the current
            // choice unchanged.
            if (event.getSelectData().size() > 0) {
                ProjectListBean.DataBean selectBean = event.getSelectData().get(0);
                tvProjectName.setText(selectBean.getRow1());
                tvProjectName.setTag(selectBean.getId());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectCompanyEvent event) {
        if (getClass().getSimpleName().equals(event.getFormTag())) {
            // The id goes in the tag, which the project picker passes on, and the name in the
            // text, which commit checks for emptiness before using the id.
            tvSelectCompany.setTag(event.getSelectItem().getId());
            tvSelectCompany.setText(event.getSelectItem().getName());
        }
    }
}
