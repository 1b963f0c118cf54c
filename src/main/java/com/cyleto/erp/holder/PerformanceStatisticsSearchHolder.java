/*
 * Drives a search panel for performance statistics. It reads a user name, departments, deal and
 * submit date ranges, a child-company flag and a company from its views, writes them into the
 * request bean held by the bound fragment, then calls the fragment's requestData. bind must run
 * before setIsShowUser or a commit click, because both dereference frag. Department and company
 * choices come back asynchronously as EventBus events, matched by this class's simple name, and
 * the holder is subscribed only while its view is attached. A selected flag on etUser and tvDept
 * marks a value as committed, and setIsShowUser copies only committed values.
 */
package com.cyleto.erp.holder;

import android.content.Context;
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
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.adapter.SimpleOnSelectTypeItemListener;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.DepartmentBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.NewSearchDeptBean;
import com.cyleto.erp.bean.ViewSelectCompanyBundleBean;
import com.cyleto.erp.event.NewSelectDeptEvent;
import com.cyleto.erp.event.SelectCompanyEvent;
import com.cyleto.erp.fragment.PerformanceStatisticsFrag;
import com.cyleto.erp.inter.OfficeDataAttribute;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.view.comm.SelectTypeLayout;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PerformanceStatisticsSearchHolder extends BaseHolder {
    /**
     * Set only by bind and null before it. Every request field is written through its
     * getRequestBean().
     */
    private PerformanceStatisticsFrag frag;
    /**
     * The "否" option with value "0". It is the initial choice, and reset returns to it when the
     * user has the child-org permission.
     */
    private Label defaultLabel;
    /**
     * Built lazily on the first date click and then reused for all four date fields. Its callback
     * writes into whatever tvTime currently points at.
     */
    private TimePickerView pickerView;
    /**
     * The date field clicked most recently, which is the target of the shared picker's callback.
     */
    private TextView tvTime;
    /**
     * Read from the launching intent, defaulting to 1. With 2, departments go into userOffice
     * instead of office and the submit-time row is hidden. The value also picks the office
     * attribute for the department picker.
     */
    private int activityType;

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.etUser)
    EditText etUser;
    @BindView(R.id.tvDept)
    TextView tvDept;
    @BindView(R.id.tvDealStartTime)
    TextView tvDealStartTime;
    @BindView(R.id.tvDealEndTime)
    TextView tvDealEndTime;
    @BindView(R.id.tvSubmitStartTime)
    TextView tvSubmitStartTime;
    @BindView(R.id.tvSubmitEndTime)
    TextView tvSubmitEndTime;
    @BindView(R.id.tvRest)
    TextView tvRest;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.llUser)
    LinearLayout llUser;
    @BindView(R.id.llDept)
    LinearLayout llDept;
    @BindView(R.id.stlHasCompany)
    SelectTypeLayout stlHasCompany;
    @BindView(R.id.llSelectCompany)
    LinearLayout llSelectCompany;
    @BindView(R.id.tvSelectCompany)
    TextView tvSelectCompany;
    @BindView(R.id.llDealTime)
    LinearLayout llDealTime;
    @BindView(R.id.llSubmitTime)
    LinearLayout llSubmitTime;
    @BindView(R.id.llHasCompany)
    LinearLayout llHasCompany;


    public PerformanceStatisticsSearchHolder(Context ctx) {
        super(ctx);
    }

    public PerformanceStatisticsSearchHolder(Context ctx, ViewGroup parent) {
        super(ctx, parent);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // The subscription lasts only while the view is attached. It is paired with the unregister
        // call in onViewDetachedFromWindow.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    /**
     * 是否显示人员查询
     */
    public void setIsShowUser(boolean isShowUser) {
        // Switches between the user filter and the department filter. A value is copied into the
        // request only when its view is flagged selected, meaning it was committed by an earlier
        // Commit and not edited since. The request value of the filter being hidden is left as it
        // is here.
        if (isShowUser) {
            UIUtils.setVisibility(View.VISIBLE, llUser);
            UIUtils.setVisibility(View.GONE, llDept);
            if (etUser.isSelected()) {
                frag.getRequestBean().getUser()
                        .setName(StrOperateUtils.handleEmptyData(etUser.getText().toString().trim(), null));
            }
        } else {
            UIUtils.setVisibility(View.GONE, llUser);
            UIUtils.setVisibility(View.VISIBLE, llDept);
            if (tvDept.isSelected()) {
                // When activityType is 2, the department ids belong to userOffice. In every other
                // case they belong to office.
                if (activityType == 2) {
                    frag.getRequestBean().getUserOffice().setId(StrOperateUtils.handleEmptyData((String) tvDept.getTag(), null));
                } else {
                    frag.getRequestBean().getOffice().setId(StrOperateUtils.handleEmptyData((String) tvDept.getTag(), null));
                }
            }
        }
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // Falls back to 1 when the intent has no "intExtra".
        activityType = _activity.getIntent().getIntExtra("intExtra", 1);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_performance_statistics_search;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        ArrayList<Label> labels = new ArrayList<>();
        // Two options: "是" maps to value "1" and "否" maps to value "0". The value is what a commit
        // sends as the child-company flag.
        labels.add(new Label().setValue("1").setLabel("是"));
        defaultLabel = new Label().setValue("0").setLabel("否");
        labels.add(defaultLabel);
        stlHasCompany.setData(labels);
        stlHasCompany.setSelectData(defaultLabel);


        // Shows the company row only while "是" is chosen. The check compares the label text, not
        // the value.
        stlHasCompany.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
            @Override
            public void onSingleSelect(SelectTypeBean selectBean) {
                super.onSingleSelect(selectBean);
                if ("是".equals(((Label) selectBean).label)) {
                    UIUtils.setVisibility(View.VISIBLE, llSelectCompany);
                } else {
                    UIUtils.setVisibility(View.GONE, llSelectCompany);
                }
            }
        });

        // Any edit clears the committed flag, so setIsShowUser will not copy a name that was typed
        // but not yet submitted.
        etUser.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                etUser.setSelected(false);
            }
        });

        // With the child-org permission, the default switches to "是" and the flag row is shown.
        // Without it, both rows are hidden, so a commit always sends "0".
        if (UserPermissionUtils.getInstance().checkPermission("mobile:orgChild:query")) {
            stlHasCompany.setSelectData(labels.get(0));
            UIUtils.setVisibility(View.VISIBLE, llHasCompany);
        } else {
            UIUtils.setVisibility(View.GONE, llHasCompany, llSelectCompany);
        }
    }

    public void bind(PerformanceStatisticsFrag frag) {
        this.frag = frag;
        // With activityType 2, only the submit-time row is hidden and the deal-time row keeps its
        // layout state. Otherwise both rows show only when the fragment type is 4.
        if (activityType == 2) {
            UIUtils.setVisibility(View.GONE, llSubmitTime);
        } else {
            if (4 == frag.getFragType()) {
                UIUtils.setVisibility(View.VISIBLE, llDealTime, llSubmitTime);
            } else {
                UIUtils.setVisibility(View.GONE, llDealTime, llSubmitTime);
            }
        }
    }

    @OnClick({R.id.tvCommit, R.id.tvDealStartTime, R.id.tvDealEndTime, R.id.tvSubmitStartTime, R.id.tvSubmitEndTime, R.id.tvDept, R.id.tvRest, R.id.tvSelectCompany})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCommit:
                // Every write below happens only when both date ranges pass checkTimeAndTip. If
                // either check fails, the request bean is left unchanged.
                if (UIUtils.checkTimeAndTip(tvDealStartTime, tvDealEndTime, "成交")
                        && UIUtils.checkTimeAndTip(tvSubmitStartTime, tvSubmitEndTime, "提交")) {
                    // Only the filter that is visible is committed. The hidden one is cleared, so
                    // one search never combines a user name with departments.
                    if (llUser.getVisibility() == View.VISIBLE) {
                        etUser.setSelected(true);
                        String user = etUser.getText().toString().trim();
                        if (!TextUtils.isEmpty(user)) {
                            frag.getRequestBean().getUser().setName(user);
                        } else {
                            frag.getRequestBean().getUser().setName(null);
                        }
                    } else {
                        frag.getRequestBean().getUser().setName(null);
                    }
                    // deptIds is the comma-joined id list stored by the NewSelectDeptEvent
                    // handler. The office object that is not used for this activityType is set to
                    // null.
                    if (llDept.getVisibility() == View.VISIBLE) {
                        tvDept.setSelected(true);
                        String deptIds = (String) tvDept.getTag();
                        if (activityType == 2) {
                            frag.getRequestBean().getUserOffice().setId(StrOperateUtils.handleEmptyData(deptIds, null));
                            frag.getRequestBean().setOffice(null);
                        } else {
                            frag.getRequestBean().getOffice().setId(StrOperateUtils.handleEmptyData(deptIds, null));
                            frag.getRequestBean().setUserOffice(null);
                        }
                    } else {
                        if (activityType == 2) {
                            frag.getRequestBean().getUserOffice().setId(null);
                        } else {
                            frag.getRequestBean().getOffice().setId(null);
                        }
                    }
                    // A date field that is empty after trimming maps to null, which drops that
                    // bound from the request.
                    String dealStartTime = tvDealStartTime.getText().toString().trim();
                    if (!TextUtils.isEmpty(dealStartTime)) {
                        frag.getRequestBean().setStartDealDate(dealStartTime);
                    } else {
                        frag.getRequestBean().setStartDealDate(null);
                    }
                    String dealEndTime = tvDealEndTime.getText().toString().trim();
                    if (!TextUtils.isEmpty(dealEndTime)) {
                        frag.getRequestBean().setEndDealDate(dealEndTime);
                    } else {
                        frag.getRequestBean().setEndDealDate(null);
                    }
                    String submitStartTime = tvSubmitStartTime.getText().toString().trim();
                    if (!TextUtils.isEmpty(submitStartTime)) {
                        frag.getRequestBean().setStartSubmitDate(submitStartTime);
                    } else {
                        frag.getRequestBean().setStartSubmitDate(null);
                    }
                    String submitEndTime = tvSubmitEndTime.getText().toString().trim();
                    if (!TextUtils.isEmpty(submitEndTime)) {
                        frag.getRequestBean().setEndSubmitDate(submitEndTime);
                    } else {
                        frag.getRequestBean().setEndSubmitDate(null);
                    }

                    // The flag is the value of the first selected label, "1" or "0", with "0" when
                    // nothing is selected. The company id is taken from the tag only while the
                    // company row is visible and its text is non-empty.
                    if (llHasCompany.getVisibility() == View.VISIBLE) {
                        if (stlHasCompany.getSelectData().size() > 0) {
                            frag.getRequestBean().setIsShowChildCompany(((Label) stlHasCompany.getSelectData().get(0)).value);
                        } else {
                            frag.getRequestBean().setIsShowChildCompany("0");
                        }
                        if (llSelectCompany.getVisibility() == View.VISIBLE) {
                            String company = tvSelectCompany.getText().toString().trim();
                            if (!TextUtils.isEmpty(company)) {
                                frag.getRequestBean().getCompany().setId((String) tvSelectCompany.getTag());
                            } else {
                                frag.getRequestBean().getCompany().setId(null);
                            }
                        } else {
                            frag.getRequestBean().getCompany().setId(null);
                        }
                    } else {
                        // With the flag row hidden, the company id in the request is not touched.
                        // Only the flag is forced to "0".
                        frag.getRequestBean().setIsShowChildCompany("0");
                    }

                    frag.requestData("1");
                }
                break;
            case R.id.tvDealStartTime:
            case R.id.tvDealEndTime:
            case R.id.tvSubmitStartTime:
            case R.id.tvSubmitEndTime:
                // tvTime is remembered so that the shared picker's callback fills the field that
                // opened it.
                tvTime = (TextView) view;
                String currentDate = tvTime.getText().toString().trim();
                if (pickerView == null) {
                    // The title and starting date are fixed when the picker is first built. The
                    // title depends on whether the first field clicked is a deal or a submit
                    // field.
                    pickerView = UIUtils.createTimePicker(_activity, view.equals(tvDealStartTime) || view.equals(tvDealEndTime) ? "成交时间" : "提交时间", tvTime.getText().toString().trim(), DateUtil.yyyyMMdd, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tvTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                        }
                    });

                } else {
                    // On later clicks the picker starts at now. If the field holds a date that
                    // parses to a non-zero time, it starts there instead. For example, an empty
                    // field, or text that converts to 0, opens at the current date.
                    Calendar currentCalendar = Calendar.getInstance();
                    if (!TextUtils.isEmpty(currentDate)) {
                        long currentMillis = DateUtil.convertTimeToLong(currentDate, DateUtil.yyyyMMdd);
                        if (currentMillis != 0) {
                            currentCalendar.setTimeInMillis(currentMillis);
                        }
                    }
                    pickerView.setDate(currentCalendar);
                }
                pickerView.show();
                break;
            case R.id.tvDept:
                // The simple class name is the tag that the NewSelectDeptEvent handler checks.
                // Multi-select is on.
                NewSearchDeptBean searchDeptBean = new NewSearchDeptBean<>()
                        .setTag(getClass().getSimpleName())
                        .setTitle("选择部门")
                        .setHasMultiSelect(true)
                        .setShowUnSelectItem(true);

                // All three branches ask for offices with isAll "true". The attribute is SH for
                // activityType 2, OH for 1, and LINKAGE for any other value.
                if (activityType == 2) {
                    searchDeptBean
                            .setType(OfficeDataType.office)
                            .setAttribute(OfficeDataAttribute.OFFICE_TYPE_SH)
                            .setIsAll("true");
                } else if (activityType == 1) {
                    searchDeptBean
                            .setType(OfficeDataType.office)
                            .setAttribute(OfficeDataAttribute.OFFICE_TYPE_OH)
                            .setIsAll("true");
                } else {
                    searchDeptBean
                            .setType(OfficeDataType.office)
                            .setAttribute(OfficeDataAttribute.OFFICE_TYPE_LINKAGE)
                            .setIsAll("true");
                }

                // With the child-org permission, the picker is limited to the company stored in
                // tvSelectCompany's tag. That tag may be null if no company has been chosen.
                if (UserPermissionUtils.getInstance().checkPermission("mobile:orgChild:query")) {
                    searchDeptBean.setIsContainsChildOrg("true");
                    searchDeptBean.setOrgId((String) tvSelectCompany.getTag());
                } else {
                    searchDeptBean.setIsContainsChildOrg(null);
                    searchDeptBean.setOrgId(null);
                }

                UIHelper.showNewSearchDept(_activity, searchDeptBean);
                break;
            case R.id.tvRest:
                // Reset clears the views and their committed flags but leaves the request bean
                // alone. The cleared values reach the request on the next Commit.
                etUser.setText("");
                etUser.setSelected(false);
                tvDept.setText("");
                tvDept.setTag(null);
                tvDept.setSelected(false);
                tvDealStartTime.setText("");
                tvDealEndTime.setText("");
                tvSubmitStartTime.setText("");
                tvSubmitEndTime.setText("");
                // The flag returns to "否" only for users who can see it. The company tag and text
                // are cleared in every case.
                if (UserPermissionUtils.getInstance().checkPermission("mobile:orgChild:query")) {
                    stlHasCompany.setSelectData(defaultLabel);
                }
                tvSelectCompany.setTag(null);
                tvSelectCompany.setText("");
                break;
            case R.id.tvSelectCompany:
                // The form tag lets onEventMainThread(SelectCompanyEvent) pick out this holder's
                // result from other pickers' results.
                UIHelper.showSelectCompany(_activity, new ViewSelectCompanyBundleBean()
                        .setFormTag(getClass().getSimpleName())
                        .setIsContainsChildOrg("true").setLocAndResCompany("true"));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectCompanyEvent event) {
        // Events from other forms are ignored. The company id goes into the tag, which Commit
        // reads only when the text is non-empty.
        if (getClass().getSimpleName().equals(event.getFormTag())) {
            tvSelectCompany.setTag(event.getSelectItem().getId());
            tvSelectCompany.setText(event.getSelectItem().getName());
        }
    }

    /**
     * 选择部门返回结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDeptEvent event) {
        // Builds the names and ids as two parallel comma-joined lists. A null name or id becomes
        // "", so the positions stay aligned. For example, nodes A with id 11 and B with no id give
        // "A,B" and "11,", and an empty selection gives "" for both.
        if (getClass().getSimpleName().equals(event.getTag())) {
            StringBuilder name = new StringBuilder();
            StringBuilder value = new StringBuilder();
            for (int i = 0; i < event.getCheckNodes().size(); i++) {
                DepartmentBean.DataBean userBean = event.getCheckNodes().get(i);
                name.append(StrOperateUtils.handleEmptyData(userBean.getName(), ""));
                value.append(StrOperateUtils.handleEmptyData(userBean.getOfficeId(), ""));
                if (i != event.getCheckNodes().size() - 1) {
                    name.append(",");
                    value.append(",");
                }
            }
            tvDept.setText(name.toString());
            tvDept.setTag(value.toString());
            // A new department choice is not committed until the next Commit.
            tvDept.setSelected(false);
        }
    }
}
