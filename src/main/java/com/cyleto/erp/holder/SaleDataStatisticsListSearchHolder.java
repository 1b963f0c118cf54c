/*
 * Drives the search filter panel of the sale statistics list. onLayoutAfter fills the deal-type
 * and include-child-company choices and hides the company rows when the org query permission is
 * missing; bind then ties the panel to a fragment and shows either the project row or the
 * community and deal-type rows. Tapping a name row opens a picker screen tagged with this class's
 * simple name, and the matching EventBus handler writes the chosen id into the row's tag and its
 * name into its text. Commit copies the visible filters into the fragment's request bean and asks
 * the fragment to request data; reset only clears the inputs.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestSaleDataStatisticsListBean;
import com.cyleto.erp.bean.ViewSelectCompanyBundleBean;
import com.cyleto.erp.event.SelectCommunityForSaleDataStatisticsEvent;
import com.cyleto.erp.event.SelectCompanyEvent;
import com.cyleto.erp.event.SelectProjectForSaleDataStatisticsEvent;
import com.cyleto.erp.fragment.SaleDataStatisticsListFragment;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.view.comm.SelectTypeLayout;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SaleDataStatisticsListSearchHolder extends BaseHolder {

    /**
     * Created on the first date tap and reused for both date fields after that.
     */
    private TimePickerView pickerView;
    /**
     * The date field tapped last; the shared picker's callback writes into whichever field this
     * points to when a date is chosen.
     */
    private TextView tvTime;
    /**
     * Set by bind. Commit reads and changes this fragment's request bean, so bind must run before
     * commit is tapped.
     */
    private SaleDataStatisticsListFragment frag;
    @BindView(R.id.stlDealType)
    SelectTypeLayout stlDealType;
    @BindView(R.id.llDealTypeContent)
    LinearLayout llDealTypeContent;
    @BindView(R.id.tvCommunityName)
    TextView tvCommunityName;
    @BindView(R.id.llCommunityName)
    LinearLayout llCommunityName;
    @BindView(R.id.tvProjectName)
    TextView tvProjectName;
    @BindView(R.id.llProjectName)
    LinearLayout llProjectName;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.llDealTime)
    LinearLayout llDealTime;
    @BindView(R.id.tvSelectCompany)
    TextView tvSelectCompany;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tvRest)
    TextView tvRest;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.llSelectCompany)
    LinearLayout llSelectCompany;
    @BindView(R.id.stlHasCompany)
    SelectTypeLayout stlHasCompany;
    @BindView(R.id.llHasCompany)
    LinearLayout llHasCompany;
    /**
     * The "true" option, kept so both the initial state and reset can reselect it.
     */
    private Label defaultLabel;

    /**
     * Registering only while attached means selection events reach this panel only while it is on
     * screen; events posted while it is detached are not delivered here.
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

    public SaleDataStatisticsListSearchHolder(Context context) {
        super(context);
    }

    public SaleDataStatisticsListSearchHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_sale_data_statistics_list_search;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // The option values "1" to "3" are what commit sends as the deal type.
        ArrayList<Label> strings = new ArrayList<>();
        strings.add(new Label().setValue("1").setLabel("买卖"));
        strings.add(new Label().setValue("2").setLabel("租赁"));
        strings.add(new Label().setValue("3").setLabel("代办"));
        stlDealType.setData(strings);

        ArrayList<Label> strings1 = new ArrayList<>();
        defaultLabel = new Label().setValue("true").setLabel("是");
        strings1.add(defaultLabel);
        strings1.add(new Label().setValue("false").setLabel("否"));
        stlHasCompany.setData(strings1);
        // Selecting the first option shows the company picker row, and any other option hides it.
        // The check compares label text, not the value.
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
        // Starts with the "true" option selected.
        stlHasCompany.setSelectData(defaultLabel);
        // Without this permission both company rows stay hidden, and commit then always sends
        // "false" for child organisations.
        if (UserPermissionUtils.getInstance().checkPermission("mobile:orgChild:query")) {
            UIUtils.setVisibility(View.VISIBLE, llHasCompany);
        } else {
            UIUtils.setVisibility(View.GONE, llHasCompany, llSelectCompany);
        }
    }

    public void bind(SaleDataStatisticsListFragment frag) {
        this.frag = frag;
        // The two layouts exclude each other: the project filter in one mode, community and deal
        // type in the other. Commit checks these same visibilities to decide which fields to send.
        if (frag.isOh()) {
            UIUtils.setVisibility(View.VISIBLE, llProjectName);
            UIUtils.setVisibility(View.GONE, llCommunityName, llDealTypeContent);
        } else {
            UIUtils.setVisibility(View.GONE, llProjectName);
            UIUtils.setVisibility(View.VISIBLE, llCommunityName, llDealTypeContent);
        }
        frag.setListener(new SaleDataStatisticsListFragment.OnFragChangeListener() {
            @Override
            public void onFragChange(String year) {
                // An empty year shows the date range row. A non-empty year hides it, and commit
                // then leaves the bean's dates and type as they were.
                if (TextUtils.isEmpty(year)) {
                    UIUtils.setVisibility(View.VISIBLE, llDealTime);
                } else {
                    UIUtils.setVisibility(View.GONE, llDealTime);
                }
            }
        });
    }

    @OnClick({R.id.tvCommunityName, R.id.tvStartTime, R.id.tvEndTime, R.id.tvSelectCompany, R.id.tvCommit, R.id.tvRest, R.id.tvProjectName})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCommunityName:
                // The simple class name is the tag the event handlers below compare, so only
                // replies meant for this panel are applied.
                UIHelper.showSelectCommunityForSaleDataStatistics(_activity, getClass().getSimpleName());
                break;
            case R.id.tvProjectName:
                UIHelper.showSelectProjectForSaleDataStatistics(_activity, getClass().getSimpleName());
                break;
            case R.id.tvStartTime:
            case R.id.tvEndTime:
                // tvTime is updated on every tap before the picker is shown, which is what lets
                // one picker serve both fields.
                tvTime = (TextView) view;
                String timeString = tvTime.getText().toString().trim();
                // On first creation the picker is seeded from the tapped field's text; the else
                // branch reseeds it on later taps.
                if (pickerView == null) {
                    pickerView = UIUtils.createTimePicker(_activity, "成交日期", tvTime.getText().toString().trim(), DateUtil.yyyyMMdd, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tvTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                        }
                    });
                } else {
                    Calendar instance = Calendar.getInstance();
                    // Empty text, or text that converts to 0, leaves the calendar at the current
                    // time. A field holding a parsable date opens the picker on that date.
                    if (!TextUtils.isEmpty(timeString)) {
                        long time = DateUtil.convertTimeToLong(timeString, DateUtil.yyyyMMdd);
                        if (time != 0)
                            instance.setTimeInMillis(time);
                    }
                    pickerView.setDate(instance);
                }
                pickerView.show();
                break;
            case R.id.tvSelectCompany:
                UIHelper.showSelectCompany(_activity, new ViewSelectCompanyBundleBean()
                        .setFormTag(this.getClass().getSimpleName())
                        .isShowEmptyData(true)
                        .setIsContainsChildOrg("true")
                        .setLocAndResCompany("true"));
                break;
            case R.id.tvCommit:
                // The fragment's bean is changed in place, not replaced, so any filter not
                // assigned below keeps its earlier value.
                RequestSaleDataStatisticsListBean requestBean = frag.getRequestBean();
                // When the date check fails nothing is sent, and checkTimeAndTip shows the tip.
                if (!UIUtils.checkTimeAndTip(tvStartTime, tvEndTime, "成交"))
                    break;
                // A hidden row sends null, so a filter hidden by bind never ends up in the
                // request.
                if(llDealTypeContent.getVisibility() == View.VISIBLE) {
                    if (stlDealType.getSelectData().size() > 0) {
                        // Only the first selection counts; for example, choosing the second option
                        // sends "2".
                        requestBean.setDealType(((Label) stlDealType.getSelectData().get(0)).value);
                    } else {
                        requestBean.setDealType(null);
                    }
                } else {
                    requestBean.setDealType(null);
                }

                if(llCommunityName.getVisibility() == View.VISIBLE) {
                    String communityName = tvCommunityName.getText().toString().trim();
                    if (!TextUtils.isEmpty(communityName)) {
                        // The estate id comes from the tag set by the community event handler, not
                        // from the visible text.
                        requestBean.setEstateId((String) tvCommunityName.getTag());
                        requestBean.setEstateName(communityName);
                    } else {
                        requestBean.setEstateId(null);
                        requestBean.setEstateName(null);
                    }
                } else{
                    requestBean.setEstateId(null);
                    requestBean.setEstateName(null);
                }
                if(llProjectName.getVisibility() == View.VISIBLE) {
                    String projectName = tvProjectName.getText().toString().trim();
                    if (!TextUtils.isEmpty(projectName)) {
                        // Only the unit id is sent for a project; its name stays on screen only.
                        requestBean.setUnitId((String) tvProjectName.getTag());
                    } else {
                        requestBean.setUnitId(null);
                    }
                } else{
                    requestBean.setUnitId(null);
                }

                if(llDealTime.getVisibility() == View.VISIBLE) {
                    String startTime = tvStartTime.getText().toString().trim();
                    String endTime = tvEndTime.getText().toString().trim();
                    // Each date is passed through handleEmptyData with null as the second
                    // argument.
                    requestBean.setStartDate(StrOperateUtils.handleEmptyData(startTime, null));
                    requestBean.setEndDate(StrOperateUtils.handleEmptyData(endTime, null));
                    // Type becomes "5" when at least one date is filled and null when both are
                    // empty. For example, a start date with no end date still gives "5".
                    if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
                        requestBean.setType(null);
                    } else {
                        requestBean.setType("5");
                    }
                }

                if (llHasCompany.getVisibility() == View.VISIBLE) {
                    // With nothing selected this falls back to "false".
                    if (stlHasCompany.getSelectData().size() > 0) {
                        requestBean.setIsContainsChildOrg(((Label) stlHasCompany.getSelectData().get(0)).value);
                    } else {
                        requestBean.setIsContainsChildOrg("false");
                    }
                    // The company is sent only while its row is shown, and that row's visibility
                    // follows the include-child option chosen above.
                    if (llSelectCompany.getVisibility() == View.VISIBLE) {
                        String content = tvSelectCompany.getText().toString().trim();
                        if (!TextUtils.isEmpty(content)) {
                            requestBean.setCompanyId((String) tvSelectCompany.getTag());
                            requestBean.setCompanyName(content);
                        } else {
                            requestBean.setCompanyId(null);
                            requestBean.setCompanyName(null);
                        }
                    } else {
                        requestBean.setCompanyId(null);
                        requestBean.setCompanyName(null);
                    }
                }else{
                    // Without the permission rows, child organisations are excluded, and the
                    // company fields keep whatever the bean already held.
                    requestBean.setIsContainsChildOrg("false");
                }
                // The fragment makes the request with the bean updated above.
                frag.requestData("1");
                break;
            case R.id.tvRest:
                // Reset only clears the inputs; the request bean keeps its values until the next
                // commit.
                stlDealType.reset();
                // The include-child option is restored only when the user can see it.
                if (UserPermissionUtils.getInstance().checkPermission("mobile:orgChild:query")) {
                    stlHasCompany.setSelectData(defaultLabel);
                }
                tvCommunityName.setTag(null);
                tvCommunityName.setText("");
                tvProjectName.setTag(null);
                tvProjectName.setText("");
                tvSelectCompany.setTag(null);
                tvSelectCompany.setText("");
                tvStartTime.setText("");
                tvEndTime.setText("");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectCompanyEvent event) {
        // Ignores selections made for other screens by comparing the tag that onClick passed when
        // opening the picker.
        if (getClass().getSimpleName().equals(event.getFormTag())) {
            tvSelectCompany.setTag(event.getSelectItem().getId());
            tvSelectCompany.setText(event.getSelectItem().getName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectCommunityForSaleDataStatisticsEvent event) {
        if (getClass().getSimpleName().equals(event.getTag())) {
            // Commit sends the id stored in the tag; the text holds the display name.
            tvCommunityName.setTag(event.getItem().getId());
            tvCommunityName.setText(event.getItem().getEstateName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectProjectForSaleDataStatisticsEvent event) {
        if (getClass().getSimpleName().equals(event.getTag())) {
            tvProjectName.setTag(event.getItem().getId());
            tvProjectName.setText(event.getItem().getShowName());
        }
    }
}
