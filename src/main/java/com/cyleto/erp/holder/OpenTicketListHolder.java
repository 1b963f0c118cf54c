/*
 * A filter panel for a ticket list: it collects a title, a project, a date range and, with
 * permission, a child-organisation flag and a company, then writes them into the bound fragment's
 * request bean and asks the fragment to reload. Project and company are chosen on other screens,
 * and the result comes back as EventBus events. Each event carries a tag equal to this class's
 * simple name. The panel listens only while its view is attached to a window. A single time picker
 * is shared by the start-date and end-date fields, and tvTime records which field the next
 * selection writes to. bindFrag must be called before commit has any effect.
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
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.adapter.SimpleOnSelectTypeItemListener;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ProjectListBean;
import com.cyleto.erp.bean.SelectProjectBundleData;
import com.cyleto.erp.bean.ViewSelectCompanyBundleBean;
import com.cyleto.erp.event.SelectCompanyEvent;
import com.cyleto.erp.event.SelectProjectEvent;
import com.cyleto.erp.fragment.OpenTicketListFragment;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.view.comm.SelectTypeLayout;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 筛选
 */
public class OpenTicketListHolder extends BaseHolder {
    @BindView(R.id.etOpenTicketName)
    EditText etOpenTicketName;
    @BindView(R.id.tvProjectName)
    TextView tvProjectName;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.stlHasCompany)
    SelectTypeLayout stlHasCompany;
    @BindView(R.id.tvSelectCompany)
    TextView tvSelectCompany;
    @BindView(R.id.llHasCompany)
    LinearLayout llHasCompany;
    @BindView(R.id.llSelectCompany)
    LinearLayout llSelectCompany;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tvRest)
    TextView tvRest;

    /**
     * Fragment that owns the request bean and reloads the list; if it is still null, submitting
     * does nothing.
     */
    private OpenTicketListFragment frag;
    /**
     * Created lazily on the first date tap and reused afterwards for both date fields.
     */
    private TimePickerView pickerView;
    /**
     * Date field most recently tapped; the picker callback reads this at selection time, so one
     * picker serves both fields.
     */
    private TextView tvTime;


    /**
     * Registration follows attachment, so project and company results arrive only while the panel
     * is on screen; detaching unregisters it again.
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

    public OpenTicketListHolder(Context context) {
        super(context);
    }

    public OpenTicketListHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_open_ticket_list;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Start and end date fields are linked under the label shown to the user; the same label
        // is used by the range check in commit.
        UIUtils.addTextListener(tvStartTime, tvEndTime, "申请时间");

        // Two options, true ("是") and false ("否"); the label value is what commit sends as
        // isContainsChildOrg.
        ArrayList<Label> labels = new ArrayList<>();
        labels.add(new Label().setValue("true").setLabel("是"));
        Label defaultLabel = new Label().setValue("false").setLabel("否");
        labels.add(defaultLabel);
        stlHasCompany.setData(labels);//初始化数据
        stlHasCompany.setSelectData(defaultLabel);//默认选中
        stlHasCompany.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
            @Override
            public void onSingleSelect(SelectTypeBean selectBean) {
                super.onSingleSelect(selectBean);
                // The choice is matched on its display label, not its value; only "是" reveals the
                // company selector.
                if ("是".equals(((Label) selectBean).label)) {
                    UIUtils.setVisibility(View.VISIBLE, llSelectCompany);
                } else {
                    UIUtils.setVisibility(View.GONE, llSelectCompany);
                }
            }
        });


        // Without this permission the whole child-organisation section is hidden, and commit then
        // always sends "false".
        if (UserPermissionUtils.getInstance().checkPermission("mobile:orgChild:query")) {
            UIUtils.setVisibility(View.VISIBLE, llHasCompany);
        } else {
            // The company row is hidden together with its parent section so its visibility cannot
            // send a company id.
            UIUtils.setVisibility(View.GONE, llHasCompany, llSelectCompany);
        }


    }


    /**
     * Reset, both date fields, project, company and submit all share this handler, which branches
     * on the clicked view's id.
     */
    @OnClick({R.id.tvSelectCompany, R.id.tvCommit, R.id.tvEndTime, R.id.tvStartTime, R.id.tvProjectName, R.id.tvRest})
    public void onClick(View view) {

        switch (view.getId()) {

            // Tags are cleared along with the text because commit reads the project id and company
            // id from the tags.
            case R.id.tvRest://重置
                etOpenTicketName.setText("");
                tvProjectName.setText("");
                tvProjectName.setTag(null);
                tvStartTime.setText("");
                tvEndTime.setText("");
                stlHasCompany.reset();
                tvSelectCompany.setTag(null);
                tvSelectCompany.setText("");
                break;

            case R.id.tvStartTime:

                // Points the shared picker at the start field before it is shown, so the callback
                // writes here.
                tvTime = (TextView) view;
                String s = tvTime.getText().toString().trim();

                // First use builds the picker and seeds it from the field's text; later uses only
                // reset its date.
                if (pickerView == null) {
                    pickerView = UIUtils.createTimePicker(_activity, "申请时间", s, DateUtil.yyyyMMdd, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tvTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                        }
                    });

                } else {
                    // When the field is empty or its text does not parse (convertTimeToLong
                    // returns 0), the picker opens on the current date.
                    Calendar currentCalendar = Calendar.getInstance();
                    if (!TextUtils.isEmpty(s)) {
                        long l = DateUtil.convertTimeToLong(s, DateUtil.yyyyMMdd);
                        if (l != 0) {
                            currentCalendar.setTimeInMillis(l);
                        }
                    }
                    pickerView.setDate(currentCalendar);
                }

                pickerView.show();

                break;
            case R.id.tvEndTime:

                // Same flow as the start field, but the callback target becomes the end field.
                tvTime = (TextView) view;


                String s1 = tvTime.getText().toString().trim();

                if (pickerView == null) {
                    pickerView = UIUtils.createTimePicker(_activity, "申请时间", s1, DateUtil.yyyyMMdd, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tvTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                        }
                    });

                } else {
                    Calendar currentCalendar = Calendar.getInstance();
                    if (!TextUtils.isEmpty(s1)) {
                        long l = DateUtil.convertTimeToLong(s1, DateUtil.yyyyMMdd);
                        if (l != 0) {
                            currentCalendar.setTimeInMillis(l);
                        }
                    }
                    pickerView.setDate(currentCalendar);
                }

                pickerView.show();

                break;

            case R.id.tvProjectName:
                // The tag is this class's simple name, which the SelectProjectEvent handler below
                // checks so that it ignores selections made for other screens.
                UIHelper.showSelectProject(_activity, new SelectProjectBundleData().setTagFrom(getClass().getSimpleName()).setOhCommissionFollow(false).setIsContainsChildOrg("true"));
                break;
            case R.id.tvSelectCompany:
                // The selection screen is opened with the same simple-name tag that the
                // SelectCompanyEvent handler filters on.
                UIHelper.showSelectCompany(_activity, new ViewSelectCompanyBundleBean().setFormTag(getClass().getSimpleName()).setIsContainsChildOrg("true").setLocAndResCompany("true"));

                break;
            case R.id.tvCommit:
                commit();

                break;
        }
    }

    /**
     * Copies the form into the fragment's request bean and triggers a reload; when the date check
     * fails, nothing is changed.
     */
    private void commit() {
        String ticketTitle = etOpenTicketName.getText().toString().trim();
        String projectName = tvProjectName.getText().toString().trim();
        // Null when no project has been chosen or after a reset; it is written to the sale unit
        // unchanged.
        String projectId = (String) tvProjectName.getTag();

        String beginDate = tvStartTime.getText().toString().trim();
        String endDate = tvEndTime.getText().toString().trim();

        // The date range is checked before any bean field is written, so an invalid range leaves
        // the previous filter intact.
        if (!UIUtils.checkTimeAndTip(tvStartTime, tvEndTime, "申请时间")) {
            return;
        }


        if (frag != null) {
            frag.getRequestBean().setTicketTitle(ticketTitle);
            frag.getRequestBean().getSaleUnit().setId(projectId);
            frag.getRequestBean().getSaleUnit().setName(projectName);
            frag.getRequestBean().setBeginDate(beginDate);
            frag.getRequestBean().setEndDate(endDate);

            // Organisation fields are taken from the form only when the section was made visible
            // by the permission check.
            if (llHasCompany.getVisibility() == View.VISIBLE) {
                // When the selector holds no choice, the flag falls back to "false".
                if (stlHasCompany.getSelectData().size() > 0) {
                    frag.getRequestBean().setIsContainsChildOrg(((Label) stlHasCompany.getSelectData().get(0)).value);
                } else {
                    frag.getRequestBean().setIsContainsChildOrg("false");
                }

                // A company id is sent only when "是" is selected (the row is visible) and a
                // company name is shown; in every other visible case it is cleared.
                if (llSelectCompany.getVisibility() == View.VISIBLE) {
                    String s = tvSelectCompany.getText().toString().trim();
                    if (!TextUtils.isEmpty(s)) {
                        frag.getRequestBean().setCompanyId((String) tvSelectCompany.getTag());
                    } else {
                        frag.getRequestBean().setCompanyId(null);
                    }
                } else {
                    frag.getRequestBean().setCompanyId(null);
                }

            } else {
                // In this branch the company id is left as it already was in the bean.
                frag.getRequestBean().setIsContainsChildOrg("false");
            }
            // The string "1" is passed to the fragment's reload request.
            frag.requestData("1");
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectProjectEvent o) {
        // Events tagged for another screen are ignored; only the first selected project is used,
        // and an empty selection changes nothing.
        if (getClass().getSimpleName().equals(o.getTag())) {//过滤信息
            if (o.getSelectData().size() > 0) {
                ProjectListBean.DataBean dataBean = o.getSelectData().get(0);
                tvProjectName.setText(dataBean.getRow1());
                tvProjectName.setTag(dataBean.getId());
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectCompanyEvent bundleData) {
        // The id goes into the tag and the name into the text; commit checks the text and sends
        // the tag.
        if (getClass().getSimpleName().equals(bundleData.getFormTag())) {//过滤信息
            tvSelectCompany.setTag(bundleData.getSelectItem().getId());

            tvSelectCompany.setText(bundleData.getSelectItem().getName());
        }
    }

    /**
     * Must be called before submitting, otherwise commit validates the dates but updates and
     * reloads nothing.
     */
    public void bindFrag(OpenTicketListFragment frag) {
        this.frag = frag;
    }

}
