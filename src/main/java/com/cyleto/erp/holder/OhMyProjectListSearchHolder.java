/*
 * Search filter panel for the personal or department project list. It collects a project, area,
 * developer, channel, expand and on-site type, department user and a sign-date range, writes them
 * into the bound fragment's request bean, and asks that fragment to reload. Picker answers come
 * back as EventBus events, or as an activity result relayed as ActivityResultEvent, so the holder
 * only gets them while its view is attached. Selected ids are kept in view tags beside the shown
 * text. bind must run before a commit, since commit reads frag.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.cusmtor.FromeArea;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.bean.ProjectListBean;
import com.cyleto.erp.bean.RequestOhMyProjectListBean;
import com.cyleto.erp.bean.SelectProjectBundleData;
import com.cyleto.erp.bean.SelectUserBean;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.SelectProjectEvent;
import com.cyleto.erp.fragment.OhMyProjectListFragment;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.view.comm.SelectTypeLayout;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 个人和部门项目列表搜索 holder
 */

public class OhMyProjectListSearchHolder extends BaseHolder {
    @BindView(R.id.llSignTime)
    LinearLayout llSignTime;
    @BindView(R.id.tvDeptUser)
    TextView tvDeptUser;
    @BindView(R.id.llDeptUser)
    LinearLayout llDeptUser;
    @BindView(R.id.tvSignTimeStartTime)
    TextView tvSignTimeStartTime;
    @BindView(R.id.tvSignTimeEndTime)
    TextView tvSignTimeEndTime;
    @BindView(R.id.tvProjectName)
    TextView tvProjectName;
    @BindView(R.id.tvProjectArea)
    TextView tvProjectArea;
    @BindView(R.id.etDeveloper)
    EditText etDeveloper;
    @BindView(R.id.stlChannelType)
    SelectTypeLayout stlChannelType;
    @BindView(R.id.llChannelType)
    LinearLayout llChannelType;
    @BindView(R.id.stlExpandType)
    SelectTypeLayout stlExpandType;
    @BindView(R.id.llExpandType)
    LinearLayout llExpandType;
    @BindView(R.id.stlHasResident)
    SelectTypeLayout stlHasResident;
    @BindView(R.id.llHasResident)
    LinearLayout llHasResident;
    @BindView(R.id.tvRest)
    TextView tvRest;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Date field whose tap last opened the shared picker. The picker callback writes into this
     * field, so one picker serves both the start and the end date.
     */
    private TextView tvTime;
    /**
     * Fragment whose request bean commit fills and whose requestData reloads the list. It is null
     * until bind is called.
     */
    private OhMyProjectListFragment frag;
    /**
     * Created on the first date tap and reused afterwards, with its date reset from the tapped
     * field each time.
     */
    private TimePickerView pickerView;
    /**
     * Selects department mode. It shows the department-user row and is appended to the event tags,
     * so the personal and department instances only accept their own picker results.
     */
    private boolean isDept;

    public OhMyProjectListSearchHolder(Context context) {
        super(context);
    }

    public OhMyProjectListSearchHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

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
    public int onLayoutId() {
        return R.layout.view_oh_my_project_list_search;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Initial mode comes from the hosting activity's intent extra and defaults to false; a
        // later setIsDept call overrides it.
        isDept = _activity.getIntent().getBooleanExtra("booleanKey", false);
        UIUtils.setVisibility(isDept ? View.VISIBLE : View.GONE, llDeptUser);
    }

    /**
     * Department mode also switches the area request code from the default 201 to 204, so an area
     * result for 204 is not taken by a holder waiting on 201. Passing false leaves requestCode
     * unchanged.
     */
    public void setIsDept(boolean isDept) {
        this.isDept = isDept;
        if (isDept) {
            requestCode = 204;
        }
        UIUtils.setVisibility(isDept ? View.VISIBLE : View.GONE, llDeptUser);
    }

    /**
     * -1 means unset, and every use maps it to 201; setIsDept(true) sets 204. The area screen is
     * started with this code, and the ActivityResultEvent handler matches against the same value.
     */
    private int requestCode = -1;

    /**
     * Fragment type 1 hides the channel, expand, on-site and sign-date rows. Commit checks these
     * rows' visibility and sends null for hidden ones, so hiding a row also drops its filter.
     */
    public void bind(OhMyProjectListFragment frag) {
        this.frag = frag;
        if (frag.getFragType() == 1) {
            //屏蔽搜索项
            UIUtils.setVisibility(View.GONE, llChannelType, llExpandType, llHasResident, llSignTime);
        } else {
            //放开屏蔽
            UIUtils.setVisibility(View.VISIBLE, llChannelType, llExpandType, llHasResident, llSignTime);
        }
    }

    /**
     * Each picker sends its selection back asynchronously to the onEventMainThread handlers below;
     * reset and commit act on the form at once.
     */
    @OnClick({R.id.tvDeptUser, R.id.tvProjectName, R.id.tvProjectArea, R.id.tvSignTimeStartTime,
            R.id.tvSignTimeEndTime, R.id.tvRest, R.id.tvCommit})
    public void onClick(View view) {
        switch (view.getId()) {
            // The tag is the class name plus isDept, e.g. "OhMyProjectListSearchHoldertrue" in
            // department mode. The SelectProjectEvent handler compares against the same string.
            case R.id.tvProjectName:
                //项目名称搜索
                UIHelper.showSelectProject(_activity, new SelectProjectBundleData()
                        .setTagFrom(getClass().getSimpleName().concat(String.valueOf(isDept))));
                break;
            case R.id.tvProjectArea:
                //项目所在区域搜索
                Intent intent = new Intent(_activity, FromeArea.class);
                intent.putExtra("Title", "项目所在区域");
                // With requestCode unset this starts the area screen with 201; in department mode
                // it uses 204.
                _activity.startActivityForResult(intent, requestCode == -1 ? 201 : requestCode);
                break;
            case R.id.tvSignTimeStartTime:
            case R.id.tvSignTimeEndTime:
                //签约时间搜索
                final TextView tvTime = (TextView) view;
                // Remembered so that the callback created on the first tap still writes to
                // whichever field opened the picker this time.
                this.tvTime = tvTime;
                String currentDate = tvTime.getText().toString().trim();
                // On first use the picker is seeded with the tapped field's text; later taps take
                // the else branch instead.
                if (pickerView == null) {
                    pickerView = UIUtils.createTimePicker(_activity, "签约时间",
                            tvTime.getText().toString().trim(),
                            DateUtil.yyyyMMdd,
                            new OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {
                                    OhMyProjectListSearchHolder.this.tvTime.setText(
                                            DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                                }
                            });
                } else {
                    // Defaults to now, so an empty field, or text that DateUtil converts to 0,
                    // leaves the picker on the current date.
                    Calendar calendar = Calendar.getInstance();
                    if (!TextUtils.isEmpty(currentDate)) {
                        long date = DateUtil.convertTimeToLong(currentDate, DateUtil.yyyyMMdd);
                        if (date != 0) {
                            calendar.setTimeInMillis(date);
                        }
                    }
                    pickerView.setDate(calendar);
                }
                pickerView.show();
                break;
            case R.id.tvDeptUser:
                // Single-user pick. The tag carries isDept the same way as the project picker, so
                // the NewSelectDepartmentUserEvent handler can match it.
                UIHelper.showNewSearchDeptUser(_activity,
                        new NewSearchDeptUserBean<>()
                                .setTag(getClass().getSimpleName().concat(String.valueOf(isDept)))
                                .setType(OfficeDataType.user)
                                .setIsAll("true")
                                .setHasMultiSelect(false));
                break;
            // Reset only clears the form and does not reload the list until commit. Tags are
            // cleared together with text because the selected ids live in the tags.
            case R.id.tvRest:
                //重置
                tvProjectName.setText("");
                tvProjectName.setTag("");
                tvProjectArea.setText("");
                tvProjectArea.setTag("");
                etDeveloper.setText("");
                tvSignTimeStartTime.setText("");
                tvSignTimeEndTime.setText("");
                tvDeptUser.setText("");
                tvDeptUser.setTag("");
                stlChannelType.reset();
                stlExpandType.reset();
                stlHasResident.reset();
                break;
            // Every filter is either written or set to null, so a cleared or hidden field does not
            // leave an earlier value in the fragment's bean.
            case R.id.tvCommit:
                //提交
                RequestOhMyProjectListBean requestBean = frag.getRequestBean();
                //项目名称
                String projectName = tvProjectName.getText().toString().trim();
                // The project id is the tag set by the SelectProjectEvent handler. Name and id are
                // sent only when the shown name is non-empty.
                String projectId = (String) tvProjectName.getTag();
                if (!TextUtils.isEmpty(projectName)) {
                    requestBean.setSaleUnitName(projectName);
                    requestBean.setSaleUnitId(projectId);
                } else {
                    requestBean.setSaleUnitName(null);
                    requestBean.setSaleUnitId(null);
                }
                //项目所在区域
                String area = (String) tvProjectArea.getTag();
                // The area handler stores the joined full/area name in the default tag and the
                // area id under R.id.tagKey. The displayed text only decides whether either is
                // sent.
                String areaId = (String) tvProjectArea.getTag(R.id.tagKey);
                if (!TextUtils.isEmpty(tvProjectArea.getText().toString().trim())) {
                    requestBean.setAscriptionAreaId(areaId);
                    requestBean.setSaleUnitAscriptionArea(area);
                }else{
                    requestBean.setAscriptionAreaId(null);
                    requestBean.setSaleUnitAscriptionArea(null);
                }
                //开发商
                String developer = etDeveloper.getText().toString().trim();
                if (!TextUtils.isEmpty(developer)) {
                    requestBean.setSaleUnitDeveloper(developer);
                } else {
                    requestBean.setSaleUnitDeveloper(null);
                }
                //渠道类型
                if (llChannelType.getVisibility() == View.VISIBLE) {
                    // Only the first selected label's value is sent; with nothing selected, or the
                    // row hidden, the channel filter is null. The expand and on-site filters below
                    // follow the same rule.
                    if (stlChannelType.getSelectData().size() > 0) {
                        Label label = (Label) stlChannelType.getSelectData().get(0);
                        requestBean.setChannelType(label.value);
                    } else {
                        requestBean.setChannelType(null);
                    }
                } else {
                    requestBean.setChannelType(null);
                }
                //拓盘类型
                if (llExpandType.getVisibility() == View.VISIBLE) {
                    if (stlExpandType.getSelectData().size() > 0) {
                        Label label = (Label) stlExpandType.getSelectData().get(0);
                        requestBean.setExpandType(label.value);
                    } else {
                        requestBean.setExpandType(null);
                    }
                } else {
                    requestBean.setExpandType(null);
                }
                //是否驻场
                if (llHasResident.getVisibility() == View.VISIBLE) {
                    if (stlHasResident.getSelectData().size() > 0) {
                        Label label = (Label) stlHasResident.getSelectData().get(0);
                        requestBean.setIsInField(label.value);
                    } else {
                        requestBean.setIsInField(null);
                    }
                } else {
                    requestBean.setIsInField(null);
                }
                //部门人员
                if (llDeptUser.getVisibility() == View.VISIBLE) {
                    // The user id is the tag set by the NewSelectDepartmentUserEvent handler.
                    // Outside department mode the row is GONE, so the contact id and name are
                    // cleared.
                    String userName = tvDeptUser.getText().toString().trim();
                    String userId = (String) tvDeptUser.getTag();
                    if (!TextUtils.isEmpty(userName)) {
                        requestBean.getContact().setId(userId);
                        requestBean.getContact().setName(userName);
                    } else {
                        requestBean.getContact().setId(null);
                        requestBean.getContact().setName(null);
                    }
                } else {
                    requestBean.getContact().setId(null);
                    requestBean.getContact().setName(null);
                }
                //签约时间
                if (llSignTime.getVisibility() == View.VISIBLE) {
                    // When the date check fails the method returns before requestData, so no
                    // reload happens, although the filters above are already written into the
                    // bean.
                    if (!UIUtils.checkTimeAndTip(tvSignTimeStartTime, tvSignTimeEndTime, "签约时间")) {
                        return;
                    }
                    String startTime = tvSignTimeStartTime.getText().toString().trim();
                    String endTime = tvSignTimeEndTime.getText().toString().trim();
                    if (!TextUtils.isEmpty(startTime)) {
                        requestBean.setSignDateStart(startTime);
                    } else {
                        requestBean.setSignDateStart(null);
                    }
                    if (!TextUtils.isEmpty(endTime)) {
                        requestBean.setSignDateEnd(endTime);
                    } else {
                        requestBean.setSignDateEnd(null);
                    }
                } else {
                    requestBean.setSignDateStart(null);
                    requestBean.setSignDateEnd(null);
                }
                // Reloads with the filters now held in the fragment's bean.
                frag.requestData("1");
                break;
            default:
                break;
        }
    }

    /**
     * Fills the channel, expand and on-site selectors from the option lists in initData, looked up
     * by the three keys below. Commit later reads the labels chosen in these selectors.
     */
    public void bindData(ArrayMap<String, ArrayList<Label>> initData) {
        //渠道类型
        ArrayList<Label> array = initData.get("om_saleUnit_type");
        stlChannelType.setData(array);
        //拓盘类型
        array = initData.get("om_saleUnit_expand_type");
        stlExpandType.setData(array);
        //是否驻场
        array = initData.get("是否驻场");
        stlHasResident.setData(array);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ActivityResultEvent event) {
        // Matches the code the area screen was started with: 201 when requestCode is unset,
        // otherwise requestCode.
        if (event.getRequestCode() == (requestCode == -1 ? 201 : requestCode)) {
            Intent data = event.getData();
            if (event.getData() != null) {
                String fullName = data.getStringExtra("fullName");
                String areaName = data.getStringExtra("areaName");
                // Joins the two names with a dash and skips empty parts. "A" and "B" give "A-B",
                // only "B" gives "B", and both empty give an empty tag.
                StringBuilder builder = new StringBuilder();
                //fullname
                if (!TextUtils.isEmpty(fullName)) {
                    builder.append(fullName);
                }
                //areaName
                if (!TextUtils.isEmpty(areaName)) {
                    if (builder.length() > 0) {
                        builder.append("-");
                    }
                    builder.append(areaName);
                }
                tvProjectArea.setTag(builder.toString());
                tvProjectArea.setTag(R.id.tagKey, data.getStringExtra("id"));
                // The shown text comes from a separate extra, not from the joined name kept in the
                // tag.
                tvProjectArea.setText(data.getStringExtra("quyu"));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectProjectEvent event) {
        // Uses the same tag as built in onClick, so a result meant for the other mode's holder is
        // ignored. Only the first selected project is used.
        if (getClass().getSimpleName().concat(String.valueOf(isDept)).equals(event.getTag())) {
            //项目名称搜索
            if (event.getSelectData().size() > 0) {
                ProjectListBean.DataBean dataBean = event.getSelectData().get(0);
                tvProjectName.setText(dataBean.getRow1());
                tvProjectName.setTag(dataBean.getId());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        // Filtered by the same class-name-plus-isDept tag. It takes the first returned user's id
        // as the tag and the name as the text.
        if (getClass().getSimpleName().concat(String.valueOf(isDept)).equals(event.getTag())) {
            if (event.getDataBeans().size() > 0) {
                SelectUserBean dataBean = event.getDataBeans().get(0);
                tvDeptUser.setTag(dataBean.getUserId());
                tvDeptUser.setText(dataBean.getUserName());
            }
        }
    }
}
