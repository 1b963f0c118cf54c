/*
 * Drives the search panel of the customer statistics screen. bindFrag must be called first with
 * the owning fragment, because every click branch reads frag and the panel's defaults depend on
 * its type. Clicks open department, company and date pickers. The department and company pickers
 * answer through EventBus events, matched by this class's simple name, and each choice is kept as
 * visible text plus an id in the view's tag. Commit copies the chosen filters into the fragment's
 * shared request bean and asks the fragment to reload, while reset puts the fields back to their
 * defaults.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.adapter.SimpleOnSelectTypeItemListener;
import com.cyleto.erp.bean.DepartmentBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.NewSearchDeptBean;
import com.cyleto.erp.bean.RequestCustomerStatisticsBean;
import com.cyleto.erp.bean.ViewSelectCompanyBundleBean;
import com.cyleto.erp.event.NewSelectDeptEvent;
import com.cyleto.erp.event.SelectCompanyEvent;
import com.cyleto.erp.fragment.CustomerStatisticsFrag;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.view.comm.SelectTypeLayout;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerStatisticsSearchHolder extends BaseHolder
{
	@Override
	public void onViewAttachedToWindow(View v)
	{
		super.onViewAttachedToWindow(v);
		// Registration follows window attachment, so the picker reply events below only arrive
		// while this panel is attached, and unregistering on detach stops the bus from keeping a
		// reference to the holder.
		EventBusUtil.register(this);
	}

	@Override
	public void onViewDetachedFromWindow(View v)
	{
		super.onViewDetachedFromWindow(v);
		EventBusUtil.unregister(this);
	}

	@BindView(R.id.stlHasCompany) SelectTypeLayout stlHasCompany;
	@BindView(R.id.tvSelectCompany) TextView tvSelectCompany;
	@BindView(R.id.tvDept) TextView tvDept;
	@BindView(R.id.tvStartTime) TextView tvStartTime;
	@BindView(R.id.tvEndTime) TextView tvEndTime;
	@BindView(R.id.tvRest) TextView tvRest;
	@BindView(R.id.tvCommit) TextView tvCommit;
	@BindView(R.id.llHasCompany) LinearLayout llHasCompany;
	@BindView(R.id.llSelectCompany) LinearLayout llSelectCompany;
	/**
	 * Created on the first date tap and then reused for both the start and end fields.
	 */
	private TimePickerView pickerView;
	/**
	 * The date field tapped last; the picker listener reads this when a date is chosen, so the
	 * result lands in whichever field opened the picker most recently.
	 */
	private TextView tvTime;
	private CustomerStatisticsFrag frag;
	/**
	 * The "true" option of the child-company selector; it is only created when the org-child
	 * permission is granted, and reset reuses it to restore the default selection.
	 */
	private Label defaultLabel;

	public CustomerStatisticsSearchHolder(Context context)
	{
		super(context);
	}

	public CustomerStatisticsSearchHolder(Context context, ViewGroup parentList)
	{
		super(context, parentList);
	}

	@Override
	public int onLayoutId()
	{
		return R.layout.view_customer_statistics_search_holder;
	}

	public void bindFrag(CustomerStatisticsFrag frag)
	{
		this.frag = frag;
		// Only the company type gets a default start date and, with the org-child permission, the
		// child-company rows; any other type hides both company rows.
		if("company".equals(frag.getType()))
		{
			tvStartTime.setText(DateUtil.getSpecifyDate(0, -3, 0, DateUtil.yyyyMMdd));
			String startTime = tvStartTime.getText().toString().trim();
			// The request bean is seeded at once so the first load already uses the default start
			// date. Empty text gives null; otherwise " 00:00:00" is appended, so text S becomes "S
			// 00:00:00".
			frag.getRequestBean().setStartTime(TextUtils.isEmpty(startTime) ? null : startTime.concat(" 00:00:00"));
			if(UserPermissionUtils.getInstance().checkPermission("mobile:orgChild:query"))
			{
				ArrayList<Label> labels = new ArrayList<>();
				defaultLabel = new Label().setValue("true").setLabel("是");
				labels.add(defaultLabel);
				labels.add(new Label().setValue("false").setLabel("否"));
				stlHasCompany.setData(labels);
				stlHasCompany.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener()
				{
					@Override
					public void onSingleSelect(SelectTypeBean selectBean)
					{
						super.onSingleSelect(selectBean);
						// The company picker row is visible only while the option labelled 是,
						// whose value is "true", is selected.
						if("是".equals(((Label)selectBean).label)) UIUtils.setVisibility(View.VISIBLE, llSelectCompany);
						else UIUtils.setVisibility(View.GONE, llSelectCompany);
					}
				});
				stlHasCompany.setSelectData(defaultLabel);
				// Passes the default value "true" together with whatever id the company field's
				// tag holds at this point.
				frag.setRequestInitData(defaultLabel.value, (String)tvSelectCompany.getTag());
				UIUtils.setVisibility(View.VISIBLE, llHasCompany);
			}
			else UIUtils.setVisibility(View.GONE, llHasCompany, llSelectCompany);
		}else UIUtils.setVisibility(View.GONE, llHasCompany, llSelectCompany);
	}

	@OnClick({R.id.tvDept, R.id.tvStartTime, R.id.tvEndTime, R.id.tvRest, R.id.tvCommit, R.id.tvSelectCompany})
	public void onClick(View v)
	{
		switch(v.getId())
		{
			case R.id.tvDept:
				NewSearchDeptBean bean = new NewSearchDeptBean<>()
					.setTag(getClass().getSimpleName()).setTitle("选择部门")
					.setType(OfficeDataType.office).setAttribute("1,2,3")
					.setHasMultiSelect(true);
				// For the company type the department search is scoped to an organisation:
				// handleEmptyData chooses between the picked company's id and the user's stored
				// companyId.
				if("company".equals(frag.getType()))
				{
					bean.setOrgId(StrOperateUtils.handleEmptyData((String)tvSelectCompany.getTag(), SpUtil.getProperty(SpHelper.getUser(), "companyId", "")));
					bean.setIsAll("true");
				}else bean.setIsShowDutyDept("true");
				UIHelper.showNewSearchDept(_activity, bean);
				break;
			case R.id.tvCommit:
				RequestCustomerStatisticsBean requestBean = frag.getRequestBean();
				// Company filters apply only while their rows are visible. Every other path sets
				// both fields to null, so values left in the shared request bean by an earlier
				// search are not sent again.
				if(llHasCompany.getVisibility() == View.VISIBLE)
				{
					if(stlHasCompany.getSelectData().size() > 0)
					{
						Label label = (Label)stlHasCompany.getSelectData().get(0);
						requestBean.setIsContainsChildOrg(label.value);
						if(llSelectCompany.getVisibility() == View.VISIBLE) requestBean.setCompanyId((String)tvSelectCompany.getTag());
						else requestBean.setCompanyId(null);
					}
					else
					{
						requestBean.setIsContainsChildOrg(null);
						requestBean.setCompanyId(null);
					}
				}
				else
				{
					requestBean.setIsContainsChildOrg(null);
					requestBean.setCompanyId(null);
				}
				// The tag holds the comma-joined office ids built by the department event handler
				// below.
				requestBean.setOfficeIds((String)tvDept.getTag());
				String startTime = tvStartTime.getText().toString().trim();
				String endTime = tvEndTime.getText().toString().trim();
				// The request is sent only when checkTimeAndTip accepts the two dates. The end
				// date gets " 23:59:59" so the whole last day is included: start S and end E
				// become "S 00:00:00" and "E 23:59:59". Company and department values are already
				// written to the request bean before this check, even when it fails.
				if(UIUtils.checkTimeAndTip(tvStartTime, tvEndTime, "录入"))
				{
					requestBean.setStartTime(TextUtils.isEmpty(startTime) ? null : startTime.concat(" 00:00:00"));
					requestBean.setEndTime(TextUtils.isEmpty(endTime) ? null : endTime.concat(" 23:59:59"));
					frag.setRequest(false);
					frag.requestData(requestBean);
				}
				break;
			case R.id.tvRest:
				// The default option exists only under this permission, so the same check keeps a
				// null label from being selected. Reset changes only the views; the request bean
				// is updated on the next commit.
				if(UserPermissionUtils.getInstance().checkPermission("mobile:orgChild:query"))stlHasCompany.setSelectData(defaultLabel);
				tvSelectCompany.setTag("");
				tvSelectCompany.setText("");
				tvDept.setTag("");
				tvDept.setText("");
				tvEndTime.setText("");
				// Restores the same computed start date that bindFrag sets for the company type;
				// other types go back to an empty start.
				if("company".equals(frag.getType()))tvStartTime.setText(DateUtil.getSpecifyDate(0, -3, 0, DateUtil.yyyyMMdd));
				else tvStartTime.setText("");
				break;
			case R.id.tvSelectCompany:
				UIHelper.showSelectCompany(_activity, new ViewSelectCompanyBundleBean()
					.setFormTag(getClass().getSimpleName()).setIsContainsChildOrg("true").setLocAndResCompany("true"));
				break;
			case R.id.tvStartTime:
			case R.id.tvEndTime:
				tvTime = (TextView)v;
				// The picker is built once, with the first tapped field's text as its initial
				// value; later taps only repoint tvTime.
				if(pickerView == null) pickerView = UIUtils.createTimePicker(_activity, "录入时间", tvTime.getText().toString().trim(), DateUtil.yyyyMMdd, new OnTimeSelectListener()
				{
					@Override
					public void onTimeSelect(Date date, View v)
					{
						tvTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
					}
				});
				pickerView.show();
				break;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(SelectCompanyEvent event)
	{
		// Replies tagged for other screens are ignored. The id goes into the tag for commit to
		// read, and the name goes into the visible text.
		if(getClass().getSimpleName().equals(event.getFormTag()))
		{
			tvSelectCompany.setTag(event.getSelectItem().getId());
			tvSelectCompany.setText(event.getSelectItem().getName());
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(NewSelectDeptEvent event)
	{
		if(getClass().getSimpleName().equals(event.getTag()))
		{
			StringBuilder name = new StringBuilder();
			StringBuilder value = new StringBuilder();
			// Names and office ids are joined in the same order, with commas only between items:
			// nodes A (id 1) and B (id 2) give text "A,B" and tag "1,2". An empty selection leaves
			// both empty.
			for(int i = 0; i < event.getCheckNodes().size(); i++)
			{
				DepartmentBean.DataBean userBean = event.getCheckNodes().get(i);
				name.append(userBean.getName());
				value.append(userBean.getOfficeId());
				if(i != (event.getCheckNodes().size() - 1))
				{
					name.append(",");
					value.append(",");
				}
			}
			tvDept.setTag(value.toString());
			tvDept.setText(name.toString());
		}
	}
}
