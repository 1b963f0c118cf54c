/*
 * Filter screen for daily-report lists. It reads a module key (`status`) from the intent and
 * restores any earlier filter that `SearchDailyEvent` holds for that key. The user can pick
 * departments through a picker that answers with a `NewSelectDeptEvent`, and can also set a user
 * name, a comment status and a date range. Submit builds a fresh `RequestPressListBean`, passes it
 * and the chosen department nodes to `SearchDailyEvent` under the same key, and closes the screen.
 * The chosen comment option is kept as the selected `TextView` in `llHasComment`'s tag, and each
 * option view's own tag holds its status value. The department name and id strings are always
 * rebuilt from `nodes` by `handleNode`.
 */
package com.cyleto.erp.activity.press;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.DepartmentBean;
import com.cyleto.erp.bean.RequestPressListBean;
import com.cyleto.erp.bean.SearchDepartmentBean;
import com.cyleto.erp.event.NewSelectDeptEvent;
import com.cyleto.erp.event.SearchDailyEvent;
import com.cyleto.erp.inter.OfficeDataAttribute;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.view.TitleView;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 筛选
 *
 */
@Deprecated
public class SearchDailyActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.llDepartment)
    LinearLayout llDepartment;
    @BindView(R.id.tvDepartment)
    TextView tvDepartment;
    @BindView(R.id.llUser)
    LinearLayout llUser;
    @BindView(R.id.etUser)
    EditText etUser;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.tvUnComment)
    TextView tvUnComment;
    @BindView(R.id.tvComment)
    TextView tvComment;
    @BindView(R.id.llHasComment)
    LinearLayout llHasComment;
    @BindView(R.id.llStartTime)
    LinearLayout llStartTime;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.llEndTime)
    LinearLayout llEndTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvReset)
    TextView tvReset;

    /**
     * Intent extra key for the module key; the code branches on the values "myPress", "principal"
     * and "allPress", and any other value takes the default paths.
     */
    public static final String BUNDLE_KEY_STATUS = "status";

    /**
     * Comma-joined names and office ids built by `handleNode` from `nodes`; `departmentIds` stays
     * null until departments are restored or picked, and reset sets it back to null, so submit
     * then sends no department ids.
     */
    private StringBuilder departmentNames;
    private StringBuilder departmentIds;

    private String status;//是哪个模块的日报筛选

    /**
     * Current department selection, passed to the picker as its preselection and sent with the
     * request so a later visit can restore it.
     */
    private ArrayList<DepartmentBean.DataBean> nodes;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // Registered here and unregistered in `onDestroy`, so department-picker results reach
        // `onEventMainThread` only while this activity exists.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();

        Intent intent = getIntent();
        // May be null when the extra is absent; then none of the module-specific branches below
        // match.
        status = intent.getStringExtra(BUNDLE_KEY_STATUS);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_search_daily;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        setStatusBar(R.color.blue);
        titleView.setTitle("筛选", Color.WHITE)
                .setIvLeft(R.mipmap.back_white, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setBgRes(R.mipmap.tab_lan);

        // For "myPress" the department and user rows are hidden, and submit marks the request with
        // identity "myself" instead.
        if ("myPress".equals(status)) {
            llDepartment.setVisibility(View.GONE);
            llUser.setVisibility(View.GONE);
        }

        // Both date watchers only warn with a toast when the start date is later than the end
        // date; they keep the value, and submit repeats the same check and blocks there.
        tvStartTime.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String endTime = tvEndTime.getText().toString();
                String startTime = tvStartTime.getText().toString();

                if (endTime.length() > 0 && startTime.length() > 0) {
                    if (DateUtil.convertTimeToLong(startTime, "yyyy-MM-dd") > DateUtil.convertTimeToLong(endTime, "yyyy-MM-dd")) {
                        ToastUtil.showToast("开始时间不能大于结束时间");
                    }
                }
            }
        });

        // Same check on the end field, so the warning appears whichever of the two dates is set
        // last.
        tvEndTime.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String endTime = tvEndTime.getText().toString();
                String startTime = tvStartTime.getText().toString();

                if (endTime.length() > 0 && startTime.length() > 0) {
                    if (DateUtil.convertTimeToLong(startTime, "yyyy-MM-dd") > DateUtil.convertTimeToLong(endTime, "yyyy-MM-dd")) {
                        ToastUtil.showToast("开始时间不能大于结束时间");
                    }
                }
            }
        });

        // A non-null bean exists for this key after an earlier submit, or after a reset, which
        // stores an empty bean; it is used to prefill the form.
        RequestPressListBean requestBean = SearchDailyEvent.getInstance()
                .getRequestBean(status);
        if (requestBean != null) {//说明进来之前有过一次筛选
            ArrayList<DepartmentBean.DataBean> nodes = SearchDailyEvent.getInstance()
                    .getNodes(status);
            // Departments are restored only for a non-empty saved list; otherwise `departmentIds`
            // stays null and submit omits department ids.
            if (nodes != null && nodes.size() > 0) {
                this.nodes = nodes;
                departmentNames = new StringBuilder();
                departmentIds = new StringBuilder();
                handleNode(nodes);
                tvDepartment.setText(departmentNames.toString());
            }

            etUser.setText(requestBean.getUser()
                    .getName());

            // "myPress" keeps the value in `commentStatus` and the other modules in
            // `localCommentStatus`, matching the branch used on submit.
            String commentStatus;
            if ("myPress".equals(status)) {
                commentStatus = requestBean.getCommentStatus();
            } else {
                commentStatus = requestBean.getLocalCommentStatus();
            }
            // "0" selects the un-commented option and "1" the commented one; any other value,
            // including null or empty, selects All, in line with the tags set in
            // `renderHasCommentUI`.
            if ("0".equals(commentStatus)) {
                renderHasCommentUI(tvUnComment);
            } else if ("1".equals(commentStatus)) {
                renderHasCommentUI(tvComment);
            } else {
                renderHasCommentUI(tvAll);
            }

            if (!TextUtils.isEmpty(requestBean.getStartDate())) {
                tvStartTime.setText(requestBean.getStartDate());
            }
            if (!TextUtils.isEmpty(requestBean.getEndDate())) {
                tvEndTime.setText(requestBean.getEndDate());
            }
        } else {
            // With no earlier filter, All is preselected; every path through this method selects
            // an option, which the tag cast on submit depends on.
            renderHasCommentUI(tvAll);
        }
    }

    /**
     * One ButterKnife-bound handler serves the department row, the three comment options, both
     * date rows, submit and reset.
     */
    @OnClick({R.id.llDepartment, R.id.tvAll, R.id.tvUnComment, R.id.tvComment, R.id.tvSubmit, R.id.llStartTime, R.id.llEndTime, R.id.tvReset})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llDepartment:
                // The request is tagged with this class's simple name; `onEventMainThread` ignores
                // department events whose tag differs, and the current `nodes` are sent as the
                // preselection.
                UIHelper.showSearchDepartment(_activity, new SearchDepartmentBean<>().setTag(getClass().getSimpleName())
                        .setHasMultiSelect(true)
                        .setNodes(nodes)
                        .setType(OfficeDataType.office)
                        .setAttribute(OfficeDataAttribute.OFFICE_TYPE_SH)
                        .setIsShowDutyDept("true"));
                break;
            case R.id.llEndTime:
                Utils.showDatePicker(_activity, tvEndTime);
                break;
            case R.id.llStartTime:
                Utils.showDatePicker(_activity, tvStartTime);
                break;
            // Reset clears the form, stores an empty bean and null nodes for this key, and returns
            // the comment choice to All, so reopening shows a blank form instead of the old
            // filter.
            case R.id.tvReset:
                tvDepartment.setText("");
                etUser.setText("");
                tvStartTime.setText("");
                tvEndTime.setText("");
                departmentIds = null;
                nodes = null;
                SearchDailyEvent.getInstance()
                        .getMap()
                        .put(status, RequestPressListBean.createRequestBean());
                SearchDailyEvent.getInstance()
                        .getNodeMap()
                        .put(status, null);
                renderHasCommentUI(tvAll);

                break;
            case R.id.tvAll:
                renderHasCommentUI(tvAll);
                break;
            case R.id.tvUnComment:
                renderHasCommentUI(tvUnComment);
                break;
            case R.id.tvComment:
                renderHasCommentUI(tvComment);
                break;
            case R.id.tvSubmit: {
                // A fresh bean is built rather than the saved one, so any field left blank is not
                // carried over from an earlier filter.
                RequestPressListBean requestBean = RequestPressListBean.createRequestBean();

                // `TextUtils.isEmpty` covers both a null builder (nothing picked, or reset) and an
                // empty one (the picker returned no nodes).
                if (!TextUtils.isEmpty(departmentIds)) {
                    requestBean.setDeptOfficeIds(departmentIds.toString());
                    requestBean.setOfficeIds(departmentIds.toString());
                }
                // The typed name is written to both the department master and the user; on reopen
                // the form is refilled from the user name.
                if (!TextUtils.isEmpty(etUser.getText()
                        .toString())) {
                    requestBean.getDeptMaster()
                            .setName(etUser.getText()
                                    .toString());
                    requestBean.getUser()
                            .setName(etUser.getText()
                                    .toString());
                }

                // Module-specific request flags: "principal" sets `onlyViewMaster` to "yes",
                // "allPress" sets it explicitly to null, and "myPress" sets `identity` to
                // "myself".
                if ("principal".equals(status)) {//需要加个字段
                    requestBean.setOnlyViewMaster("yes");
                } else if ("allPress".equals(status)) {//需要排除这个字段
                    requestBean.setOnlyViewMaster(null);
                } else if ("myPress".equals(status)) {
                    requestBean.setIdentity("myself");
                }

                String endTime = tvEndTime.getText()
                        .toString();
                String startTime = tvStartTime.getText()
                        .toString();

                // If both dates are set and the start is later than the end, the toast shows and
                // `break` leaves the switch without sending or finishing, so the user stays on the
                // screen. Either date may also be given on its own.
                if (!TextUtils.isEmpty(endTime) && !TextUtils.isEmpty(startTime)) {
                    if (DateUtil.convertTimeToLong(startTime, "yyyy-MM-dd") > DateUtil.convertTimeToLong(endTime, "yyyy-MM-dd")) {
                        ToastUtil.showToast("开始时间不能大于结束时间");
                        break;
                    }
                }
                if (!TextUtils.isEmpty(endTime)) {
                    requestBean.setEndDate(endTime);
                }
                if (!TextUtils.isEmpty(startTime)) {
                    requestBean.setStartDate(startTime);
                }
                // the selected option view carries its status value as its own tag
                String hasComment = (String) ((TextView) llHasComment.getTag()).getTag();
                // The All option's tag is "", so choosing All sets no comment status; "0" or "1"
                // goes to `commentStatus` for "myPress" and to `localCommentStatus` otherwise.
                if (!TextUtils.isEmpty(hasComment)) {
                    if ("myPress".equals(status)) {
                        requestBean.setCommentStatus(hasComment);
                    } else {
                        requestBean.setLocalCommentStatus(hasComment);
                    }
                }

                // The request and the selected nodes are handed over under this module key; the
                // same key is used to read them back in `onLayoutAfter`.
                SearchDailyEvent.getInstance()
                        .send(status, requestBean, nodes);
                finish();
            }
            break;
        }
    }

    /**
     * Marks one of the three comment options as chosen. It returns at once if that option is
     * already the one stored in `llHasComment`'s tag. Otherwise it stores the option there, shows
     * the check icon on it and the unchecked icon on the other two.
     */
    private void renderHasCommentUI(TextView tv) {
        if (tv.equals(llHasComment.getTag())) {
            return;
        }
        llHasComment.setTag(tv);
        // The option values are assigned on the first call and kept afterwards: All "",
        // un-commented "0", commented "1".
        if (tvAll.getTag() == null || tvUnComment.getTag() == null || tvComment.getTag() == null) {
            tvAll.setTag("");
            tvUnComment.setTag("0");
            tvComment.setTag("1");
        }
        tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_check, 0, 0, 0);

        if (tv.equals(tvAll)) {
            tvUnComment.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_un_check, 0, 0, 0);
            tvComment.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_un_check, 0, 0, 0);
        } else if (tv.equals(tvUnComment)) {
            tvAll.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_un_check, 0, 0, 0);
            tvComment.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_un_check, 0, 0, 0);
        } else {
            tvAll.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_un_check, 0, 0, 0);
            tvUnComment.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_un_check, 0, 0, 0);
        }
    }

    /**
     * Handles picker results on the main thread for this screen's tag only. The existing list is
     * cleared and refilled rather than replaced. A null `getCheckNodes()` leaves an empty
     * selection, so the label becomes empty and submit sends no department ids.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDeptEvent event) {
        if (getClass().getSimpleName()
                .equals(event.getTag())) {
            if (nodes == null) {
                nodes = new ArrayList<>();
            } else {
                nodes.clear();
            }
            if (event.getCheckNodes() != null) {
                nodes.addAll(event.getCheckNodes());
            }

            // Fresh builders are needed here because `handleNode` only appends.
            departmentNames = new StringBuilder();
            departmentIds = new StringBuilder();

            handleNode(nodes);

            tvDepartment.setText(departmentNames.toString());
        }
    }

    /**
     * Appends each node's name and office id, separated by commas with none at the end; nodes A
     * (id 1) and B (id 2) give "A,B" and "1,2". An empty list leaves both builders empty. Callers
     * must create new builders first, which both callers do.
     */
    private void handleNode(List<DepartmentBean.DataBean> nodes) {
        for (int i = 0; i < nodes.size(); i++) {
            DepartmentBean.DataBean node = nodes.get(i);
            departmentNames.append(node.getName());
            departmentIds.append(node.getOfficeId());

            if (i != nodes.size() - 1) {
                departmentNames.append(",");
                departmentIds.append(",");
            }
        }
    }

}
