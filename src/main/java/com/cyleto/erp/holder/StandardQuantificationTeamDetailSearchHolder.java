/*
 * Filter panel for a team detail list, closed as a right-side drawer on commit. The user picks
 * departments through a separate search screen and a date through a time picker. Commit then
 * writes both into the bound fragment's request bean and asks the fragment to reload. Department
 * choices come back as NewSelectDeptEvent on the main thread, and an event is accepted only when
 * its tag equals this holder's toString, which is sent as the tag when the search opens. bind must
 * be called before commit can do more than close the drawer, and setIsOh must come before the
 * department click to take effect.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.bean.DepartmentBean;
import com.cyleto.erp.bean.NewSearchDeptBean;
import com.cyleto.erp.bean.RequestOfficeBean;
import com.cyleto.erp.event.NewSelectDeptEvent;
import com.cyleto.erp.fragment.StandardQuantificationTeamDetailFragment;
import com.cyleto.erp.inter.OfficeDataType;
import com.quick.core.util.common.DateUtil;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StandardQuantificationTeamDetailSearchHolder extends BaseHolder {
    @BindView(R.id.tvDept)
    TextView tvDept;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.tvRest)
    TextView tvRest;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    private StandardQuantificationTeamDetailFragment frag;
    private TimePickerView pickerView;
    private DrawerLayout drawer;
    /**
     * Departments last chosen through the event; reset clears them and commit reads them.
     */
    private List<DepartmentBean.DataBean> dataBeans;
    private boolean isOh;

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // Registering on attach and unregistering on detach ties event delivery to the view being
        // on screen, so a selection posted while the view is detached is not received.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    public StandardQuantificationTeamDetailSearchHolder(Context context) {
        super(context);
    }

    public StandardQuantificationTeamDetailSearchHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_standard_quantification_team_detail_search;
    }

    public void bind(StandardQuantificationTeamDetailFragment frag) {
        this.frag = frag;
    }

    @OnClick({R.id.tvCommit, R.id.tvTime, R.id.tvRest, R.id.tvDept})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDept:
                // The tag ties the reply event to this instance, and attribute is "1,3" when isOh
                // is set, otherwise "2". With company permission, the search is limited to the
                // companyId from the saved user data. Otherwise, office permission sets
                // isShowDutyDept. With neither permission, only the base fields are sent.
                NewSearchDeptBean userBean = new NewSearchDeptBean()
                        .setTag(this.toString())
                        .setType(OfficeDataType.office)
                        .setAttribute(isOh ? "1,3" : "2")
                        .setHasMultiSelect(true);
                if (UserPermissionUtils.getInstance().checkPermission("work:shQuantification:company")) {
                    userBean.setOrgId(SpUtil.getProperty(SpHelper.getUser(), "companyId", ""));
                } else if (UserPermissionUtils.getInstance().checkPermission("work:shQuantification:office")) {
                    userBean.setIsShowDutyDept("true");
                }

                UIHelper.showNewSearchDept(_activity, userBean);
                break;
            case R.id.tvTime:
                // The field is reassigned to the clicked view, which has the same id. The picker
                // is built once, seeded with the text present at that first click, and later
                // clicks reuse it.
                tvTime = (TextView) view;
                if (pickerView == null) {
                    pickerView = UIUtils.createTimePicker(_activity, "时间", tvTime.getText().toString().trim(), DateUtil.yyyyMMdd, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tvTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                        }
                    });
                }
                pickerView.show();
                break;
            case R.id.tvRest:
                // Reset clears the label, the selection and the date, but leaves the picker as it
                // was created.
                tvDept.setText("");
                dataBeans = null;
                tvTime.setText("");
                break;
            case R.id.tvCommit:
                commit();
                break;
        }
    }

    private void commit() {
        // The drawer closes even when no fragment is bound.
        if (drawer != null) {
            drawer.closeDrawer(Gravity.RIGHT);
        }
        if (frag == null)
            return;
        // An empty date sends the current time in yyyyMMddHHmmss form; a picked day is sent as
        // that day at midnight by appending " 00:00:00".
        String time = tvTime.getText().toString().trim();
        if (TextUtils.isEmpty(time)) {
            frag.getRequestBean().setQfDate(DateUtil.convertDate(System.currentTimeMillis(), DateUtil.yyyyMMddHHmmss));
        } else {
            frag.getRequestBean().setQfDate(time.concat(" 00:00:00"));
        }
        // The office list is emptied first so that repeated commits never accumulate entries; with
        // no selection, the request goes out with an empty list. Inside the loop, dataBeans names
        // the current element, not the field.
        frag.getRequestBean().getOfficeList().clear();
        if (dataBeans != null && dataBeans.size() > 0) {
            for (DepartmentBean.DataBean dataBeans : dataBeans) {
                RequestOfficeBean officeBean = new RequestOfficeBean();
                officeBean.setId(dataBeans.getOfficeId());
                officeBean.setParentIds(dataBeans.getpIds());
                frag.getRequestBean().getOfficeList().add(officeBean);
            }
        }
        frag.requestData("1");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDeptEvent event) {
        // Replies meant for other instances are ignored. The selection replaces dataBeans even
        // when it is null or empty, and names are joined with commas and no spaces, so picks A, B
        // and C show "A,B,C".
        if (this.toString().equals(event.getTag())) {
            dataBeans = event.getCheckNodes();
            if (dataBeans != null && dataBeans.size() > 0) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < dataBeans.size(); i++) {
                    DepartmentBean.DataBean dataBeans1 = dataBeans.get(i);
                    builder.append(dataBeans1.getName());
                    if (i != dataBeans.size() - 1) {
                        builder.append(",");
                    }
                }
                tvDept.setText(builder.toString());
            } else {
                tvDept.setText("");
            }
        }
    }

    public void bindDrawer(DrawerLayout drawer) {
        this.drawer = drawer;
    }

    public void setIsOh(boolean isOh) {
        this.isOh = isOh;
    }
}
