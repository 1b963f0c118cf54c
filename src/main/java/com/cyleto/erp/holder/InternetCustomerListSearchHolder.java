/*
 * Shows a search filter panel for an internet customer list fragment and turns the user's choices
 * into that fragment's request. bind() links the panel to the fragment and decides which rows
 * show, bindData() fills the option groups, and commit() writes the filters into
 * frag.getRequestBean() and reloads the list. Department, user and company pickers are opened
 * through UIHelper and answer through EventBus events, which arrive only while the view is
 * attached. Each picker request carries a tag made of the class simple name plus the list type, so
 * a reply is matched to this panel. bind() must run before any click or event, because those
 * handlers call frag.getListType().
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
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
import com.cyleto.erp.bean.DepartmentBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.NewSearchDeptBean;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.bean.SelectUserBean;
import com.cyleto.erp.bean.ViewSelectCompanyBundleBean;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.NewSelectDeptEvent;
import com.cyleto.erp.event.SelectCompanyEvent;
import com.cyleto.erp.fragment.InternetCustomerListFrag;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.view.comm.SelectTypeLayout;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InternetCustomerListSearchHolder extends BaseHolder {
    @BindView(R.id.tvUser)
    TextView tvUser;
    @BindView(R.id.llHasCompany)
    LinearLayout llHasCompany;
    @BindView(R.id.tvSelectCompany)
    TextView tvSelectCompany;
    @BindView(R.id.llSelectCompany)
    LinearLayout llSelectCompany;
    @BindView(R.id.tvCreateUser)
    TextView tvCreateUser;
    @BindView(R.id.tvDept)
    TextView tvDept;
    @BindView(R.id.tvRest)
    TextView tvRest;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.stlHasCompany)
    SelectTypeLayout stlHasCompany;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.llTimeContent)
    LinearLayout llTimeContent;
    @BindView(R.id.tvDemandType)
    TextView tvDemandType;
    @BindView(R.id.stlDemandType)
    SelectTypeLayout stlDemandType;
    @BindView(R.id.llDemandType)
    LinearLayout llDemandType;
    @BindView(R.id.tvMainType)
    TextView tvMainType;
    @BindView(R.id.stlMainType)
    SelectTypeLayout stlMainType;
    @BindView(R.id.llMainTypeContent)
    LinearLayout llMainTypeContent;
    @BindView(R.id.tvCustomerLabel)
    TextView tvCustomerLabel;
    @BindView(R.id.stlCustomerLabel)
    SelectTypeLayout stlCustomerLabel;
    @BindView(R.id.llCustomerLabelContent)
    LinearLayout llCustomerLabelContent;
    @BindView(R.id.tvCustomerType)
    TextView tvCustomerType;
    @BindView(R.id.stlCustomerType)
    SelectTypeLayout stlCustomerType;
    @BindView(R.id.llCustomerTypeContent)
    LinearLayout llCustomerTypeContent;
    @BindView(R.id.llCreateUser)
    LinearLayout llCreateUser;
    @BindView(R.id.stlSubMainType)
    SelectTypeLayout stlSubMainType;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.space)
    Space space;
    /**
     * Built on the first tap of either time field and then reused, so its starting date comes from
     * whichever time field was tapped first.
     */
    private TimePickerView pickerView;
    /**
     * The time field tapped most recently; the shared picker's listener writes into it, which lets
     * one picker fill both the start and end fields.
     */
    private TextView tvTime;
    private InternetCustomerListFrag frag;
    /**
     * Default choice for the "contains subsidiaries" group (value "true", label "是"), applied by
     * bindData() and reset().
     */
    private Label defaultLabel;

    public InternetCustomerListSearchHolder(Context context) {
        super(context);
    }

    public InternetCustomerListSearchHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * The holder is registered with EventBus only while its view is attached, so the
     * onEventMainThread handlers get picker results only in that window.
     */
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
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // Created before the layout is built, so the label already exists when bindData() or
        // reset() apply it.
        defaultLabel = new Label().setValue("true").setLabel("是");
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_internet_customer_list_search;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // A main type with value "0" reveals the sub-condition group, and any other value hides
        // it; commit() reads that group only while it is visible.
        stlMainType.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
            @Override
            public void onSingleSelect(SelectTypeBean selectBean) {
                super.onSingleSelect(selectBean);
                UIUtils.setVisibility("0".equals(((Label) selectBean).value) ? View.VISIBLE : View.GONE, stlSubMainType);
            }
        });
        // Deselecting the main type hides the sub-condition group, so its choices stop going into
        // the request.
        stlMainType.setOnSingleSelectTypeItemUnSelectListener(new SelectTypeLayout.OnSingleSelectTypeItemUnSelectListener() {
            @Override
            public void onUnSelect(SelectTypeBean unSelectTypeBean) {
                UIUtils.setVisibility(View.GONE, stlSubMainType);
            }
        });
        // The company picker row is shown only when the chosen option's label is "是".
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
    }

    /**
     * List type "1" with the "mobile:orgChild:query" permission shows the subsidiary and creator
     * rows; without it the company rows are hidden. Other types hide the company rows and show the
     * creator row unless the type is "3". With the permission, llSelectCompany is left alone here
     * and follows the stlHasCompany listener.
     */
    public void bind(InternetCustomerListFrag frag) {
        this.frag = frag;
        if ("1".equals(frag.getListType())) {
            if (UserPermissionUtils.getInstance().checkPermission("mobile:orgChild:query")) {
                UIUtils.setVisibility(View.VISIBLE, llHasCompany, llCreateUser);
            } else {
                UIUtils.setVisibility(View.GONE, llHasCompany, llSelectCompany);
                UIUtils.setVisibility(View.VISIBLE, llCreateUser);
            }
        } else {
            UIUtils.setVisibility(View.GONE, llHasCompany, llSelectCompany);
            UIUtils.setVisibility(!"3".equals(frag.getListType()) ? View.VISIBLE : View.GONE, llCreateUser);
        }
    }

    @OnClick({R.id.tvSelectCompany, R.id.tvUser, R.id.tvCreateUser, R.id.tvRest, R.id.tvDept,
            R.id.tvCommit, R.id.tvStartTime, R.id.tvEndTime, R.id.tvDemandType, R.id.tvCustomerLabel, R.id.tvCustomerType})
    public void onClick(View v) {
        // The department and owner pickers send the same tag, for example
        // "InternetCustomerListSearchHolder1" for list type "1". They are told apart by their
        // event types. The creator picker appends "1", giving
        // "InternetCustomerListSearchHolder11".
        switch (v.getId()) {
            case R.id.tvDept:
                UIHelper.showNewSearchDept(_activity, new NewSearchDeptBean<>()
                        .setTag(getClass().getSimpleName().concat(frag.getListType()))
                        .setTitle("选择部门")
                        .setType(OfficeDataType.user)
                        .setIsAll("true")
                        .setAttribute("7")
                        .setIsShowDutyDept("true"));
                break;
            case R.id.tvUser:
                UIHelper.showNewSearchDeptUser(_activity, new NewSearchDeptUserBean<>()
                        .setTag(getClass().getSimpleName().concat(frag.getListType()))
                        .setTitle("选择归属人")
                        .setSearchHint("请输入归属人姓名")
                        .setIsAccurate("true")
                        .setType(OfficeDataType.user)
                        .setAttribute("7")
                        .setIsAll("true")
                        .setIsShowStaff("true"));
                break;
            case R.id.tvCreateUser:
                UIHelper.showNewSearchDeptUser(_activity, new NewSearchDeptUserBean<>()
                        .setTag(getClass().getSimpleName().concat(frag.getListType()).concat("1"))
                        .setTitle("选择录入人")
                        .setSearchHint("请输入录入人姓名")
                        .setIsAccurate("true")
                        .setType(OfficeDataType.user)
                        .setAttribute("7")
                        .setIsAll("true")
                        .setIsShowStaff("true")
                        .setIsShowDutyDept("true"));
                break;
            case R.id.tvCommit:
                commit();
                break;
            case R.id.tvEndTime:
            case R.id.tvStartTime:
                // tvTime is set before show() on every tap, so the picked date lands in the field
                // tapped last, even when the picker already exists.
                tvTime = (TextView) v;
                if (pickerView == null) {
                    pickerView = UIUtils.createTimePicker(_activity,
                            "录入时间",
                            tvTime.getText().toString().trim(),
                            DateUtil.yyyyMMdd,
                            new OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {
                                    tvTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                                }
                            });
                }
                pickerView.show();
                break;
            case R.id.tvRest:
                reset();
                break;
            case R.id.tvSelectCompany:
                UIHelper.showSelectCompany(_activity, new ViewSelectCompanyBundleBean().
                        setFormTag(getClass().getSimpleName().concat(frag.getListType()))
                        .setIsContainsChildOrg("true")
                        .setLocAndResCompany("true"));
                break;
            case R.id.tvDemandType:
                // The header's selected state means its group is collapsed. Collapsing only hides
                // the options and keeps the selection, so commit() still sends it.
                v.setSelected(!v.isSelected());
                UIUtils.setVisibility(v.isSelected() ? View.GONE : View.VISIBLE, stlDemandType);
                break;
            case R.id.tvCustomerLabel:
                v.setSelected(!v.isSelected());
                UIUtils.setVisibility(!v.isSelected() ? View.VISIBLE : View.GONE, stlCustomerLabel);
                break;
            case R.id.tvCustomerType:
                v.setSelected(!v.isSelected());
                UIUtils.setVisibility(!v.isSelected() ? View.VISIBLE : View.GONE, stlCustomerType);
                break;
        }
    }

    /**
     * If UIUtils.checkTimeAndTip rejects the start and end times, nothing is written and no
     * request is made. Otherwise every filter field of the request bean is overwritten, so values
     * from an earlier search never linger.
     */
    private void commit() {
        String startTime = tvStartTime.getText().toString();
        String endTime = tvEndTime.getText().toString();
        boolean isCommit = UIUtils.checkTimeAndTip(tvStartTime, tvEndTime, "录入时间");
        if (isCommit) {
            // With the subsidiary row visible and nothing chosen, "false" is sent; choosing "是"
            // sends its value "true". With the row hidden, both the subsidiary flag and the
            // company id are sent as null.
            if (llHasCompany.getVisibility() == View.VISIBLE) {
                if (stlHasCompany.getSelectData().size() > 0) {
                    //选了
                    frag.getRequestBean().setIsContainsChildOrg(((Label) stlHasCompany.getSelectData().get(0)).value);
                } else {
                    frag.getRequestBean().setIsContainsChildOrg("false");
                }
                if (llSelectCompany.getVisibility() == View.VISIBLE) {
                    // The company id comes from the view's tag, which the SelectCompanyEvent
                    // handler sets. It is sent only when the shown name is non-empty.
                    String companyName = tvSelectCompany.getText().toString().trim();
                    if (!TextUtils.isEmpty(companyName)) {
                        frag.getRequestBean().setCompanyId((String) tvSelectCompany.getTag());
                    } else {
                        frag.getRequestBean().setCompanyId(null);
                    }
                } else {
                    frag.getRequestBean().setCompanyId(null);
                }
            } else {
                frag.getRequestBean().setIsContainsChildOrg(null);
                frag.getRequestBean().setCompanyId(null);
            }
            String deptName = tvDept.getText().toString().trim();
            String userName = tvUser.getText().toString().trim();
            String userCreateName = tvCreateUser.getText().toString().trim();
            // Each tag holds the comma-joined ids built by the event handlers. An empty display
            // text makes the filter null, even if a stale tag remains.
            frag.getRequestBean().setOwnerOfficeId(TextUtils.isEmpty(deptName) ? null : (String) tvDept.getTag());
            frag.getRequestBean().setOwnerId(TextUtils.isEmpty(userName) ? null : (String) tvUser.getTag());
            frag.getRequestBean().setCreateById(TextUtils.isEmpty(userCreateName) ? null : (String) tvCreateUser.getTag());
            // The demand, main type, label and customer type groups are read as single choices:
            // only the first selected item's value is sent, or null if none is selected.
            frag.getRequestBean().setType(stlDemandType.getSelectData().size() > 0 ? ((Label) stlDemandType.getSelectData().get(0)).value : null);
            frag.getRequestBean().setMainType(stlMainType.getSelectData().size() > 0 ? ((Label) stlMainType.getSelectData().get(0)).value : null);
            if (stlSubMainType.getVisibility() == View.VISIBLE) {
                // Non-empty sub-condition values are joined with commas, so values "a", "" and "b"
                // give "a,b". If nothing remains, null is sent.
                StringBuilder stringBuilder = new StringBuilder();
                for (SelectTypeBean typeBean : stlSubMainType.getSelectData()) {
                    Label label = (Label) typeBean;
                    if (!TextUtils.isEmpty(label.value)) {
                        if (stringBuilder.length() > 0) {
                            stringBuilder.append(",");
                        }
                        stringBuilder.append(label.value);
                    }
                }
                frag.getRequestBean().setAccordCondition(stringBuilder.toString().length() > 0 ? stringBuilder.toString() : null);
            } else {
                frag.getRequestBean().setAccordCondition(null);
            }
            frag.getRequestBean().setLabel(stlCustomerLabel.getSelectData().size() > 0 ? ((Label) stlCustomerLabel.getSelectData().get(0)).value : null);
            frag.getRequestBean().setCustomerType(stlCustomerType.getSelectData().size() > 0 ? ((Label) stlCustomerType.getSelectData().get(0)).value : null);
            // Empty time texts go through StrOperateUtils.handleEmptyData with null as the
            // fallback, so an unset time field is not sent as an empty string.
            frag.getRequestBean().setStartTime(StrOperateUtils.handleEmptyData(startTime, null));
            frag.getRequestBean().setEndTime(StrOperateUtils.handleEmptyData(endTime, null));
            //重置第一页索引
            frag.requestData("1");
        }
    }


    /**
     * Text and tags are cleared together so commit() sees empty names and sends null ids.
     */
    private void reset() {
        tvDept.setTag(null);
        tvDept.setText("");
        tvUser.setTag(null);
        tvUser.setText("");
        tvCreateUser.setTag(null);
        tvSelectCompany.setTag(null);
        tvSelectCompany.setText("");
        tvCreateUser.setText("");
        tvStartTime.setText("");
        tvEndTime.setText("");
        // Deselecting the headers and showing the groups expands any group the user had collapsed,
        // matching the headers' unselected state.
        tvDemandType.setSelected(false);
        tvCustomerLabel.setSelected(false);
        tvCustomerType.setSelected(false);
        UIUtils.setVisibility(View.VISIBLE, stlDemandType, stlMainType, stlCustomerLabel, stlCustomerType);
        stlDemandType.reset();
        stlMainType.reset();
        // The sub-condition group is reset and then hidden, because the main type selection that
        // revealed it is cleared just above.
        stlSubMainType.reset();
        stlCustomerLabel.reset();
        stlCustomerType.reset();
        UIUtils.setVisibility(View.GONE, stlSubMainType);
        // The "是" default is restored only when the subsidiary row is shown, as in bindData().
        if (llHasCompany.getVisibility() == View.VISIBLE) {
            stlHasCompany.setSelectData(defaultLabel);
        }
        scrollView.scrollTo(0, 0);
    }

    /**
     * Each group is filled from the map key shown. Because the subsidiary group is filled only
     * when its row is visible, bind() must run first for users with the permission, or that group
     * stays empty.
     */
    public void bindData(ArrayMap<String, ArrayList<Label>> initDatas) {
        if (llHasCompany.getVisibility() == View.VISIBLE) {
            stlHasCompany.setData(initDatas.get("是否包含子公司"));
            //默认选中"是"
            stlHasCompany.setSelectData(defaultLabel);
        }
        stlDemandType.setData(initDatas.get("om_demand_type"));
        stlMainType.setData(initDatas.get("购房资格"));
        stlSubMainType.setData(initDatas.get("om_customer_accord_condition"));
        stlCustomerLabel.setData(initDatas.get("客户标签"));
        stlCustomerType.setData(initDatas.get("oa_customer_type"));
    }

    /**
     * Replies whose form tag is this panel's base tag fill the company field: the id goes into the
     * tag and the name into the text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectCompanyEvent event) {
        if (getClass().getSimpleName().concat(frag.getListType()).equals(event.getFormTag())) {
            tvSelectCompany.setTag(event.getSelectItem().getId());
            tvSelectCompany.setText(event.getSelectItem().getName());
        }
    }

    /**
     * Names and office ids are joined in the same order, so departments A (id 10) and B (id 20)
     * give text "A,B" and tag "10,20". An empty selection leaves both empty, so commit() sends no
     * department.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDeptEvent event) {
        if (getClass().getSimpleName().concat(frag.getListType()).equals(event.getTag())) {
            StringBuilder stringBuilderName = new StringBuilder();
            StringBuilder stringBuilderValue = new StringBuilder();
            for (int i = 0; i < event.getCheckNodes().size(); i++) {
                DepartmentBean.DataBean userBean = event.getCheckNodes().get(i);
                stringBuilderName.append(userBean.getName());
                stringBuilderValue.append(userBean.getOfficeId());
                if (i != event.getCheckNodes().size() - 1) {
                    stringBuilderName.append(",");
                    stringBuilderValue.append(",");
                }
            }
            tvDept.setText(stringBuilderName.toString());
            tvDept.setTag(stringBuilderValue.toString());
        }
    }

    /**
     * The joined names and ids are built before the tag check. The base tag routes the result to
     * the owner field, and the base tag plus "1" routes it to the creator field. For list type
     * "2", these are "InternetCustomerListSearchHolder2" and "InternetCustomerListSearchHolder21".
     * Events with any other tag change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        StringBuilder stringBuilderName = new StringBuilder();
        StringBuilder stringBuilderValue = new StringBuilder();
        for (int i = 0; i < event.getDataBeans().size(); i++) {
            SelectUserBean userBean = event.getDataBeans().get(i);
            stringBuilderName.append(userBean.getUserName());
            stringBuilderValue.append(userBean.getUserId());
            if (i != event.getDataBeans().size() - 1) {
                stringBuilderName.append(",");
                stringBuilderValue.append(",");
            }
        }
        if (getClass().getSimpleName().concat(frag.getListType()).equals(event.getTag())) {
            tvUser.setTag(stringBuilderValue.toString());
            tvUser.setText(stringBuilderName.toString());
        } else if (getClass().getSimpleName().concat(frag.getListType()).concat("1").equals(event.getTag())) {
            tvCreateUser.setTag(stringBuilderValue.toString());
            tvCreateUser.setText(stringBuilderName.toString());
        }
    }
}
