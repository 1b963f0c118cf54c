/*
 * Shows one house sale entrust approval and lets the user agree to it or reject it. onLayoutBefore
 * builds the view request from the intent bundle. onLayoutAfter then sets up a seven-row
 * name/value layout and four picture holders, and fires the detail request. Because of that order,
 * the dao, bundleBean and requestBean must exist before onLayoutAfter. Responses come back through
 * onApiSuccess/onApiFailure, keyed by URL: the view result feeds renderUI. Agree and reject open
 * one shared input dialog, and its confirm builds the pass request; a successful pass posts a list
 * refresh and closes the activity.
 */
package com.cyleto.erp.fragment;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.ShBusinessCommApprovalListActivity;
import com.cyleto.erp.activity.approve.cfd.ApproveUtils;
import com.cyleto.erp.bean.RequestApprovalBean;
import com.cyleto.erp.bean.RequestApprovalViewBean;
import com.cyleto.erp.bean.ResultHouseSaleDelegateApprovalDetailBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.bean.ViewShBusinessCommApprovalBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.inter.OnReturnDataListener;
import com.cyleto.erp.view.CommScheduleDialog;
import com.cyleto.erp.view.InputDialog;
import com.cyleto.erp.view.SameViewsLayout;
import com.quick.core.util.common.DateUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Both the agree and reject dialogs call back into onInputConfirm on this fragment, which tells
 * them apart by their form tag.
 */
public class ShHouseSaleDelegateApprovalDetailFragment extends
		BaseApprovalFragment implements InputDialog.OnInputConfirmListener {

	/**
	 * Set only once the due-date row has been tapped; onInputConfirm sends a due date only when
	 * this is non-null.
	 */
	private TextView tvTime;
	/**
	 * Created on the first showTime call and then reused; later opens reset its date from the row
	 * text.
	 */
	private TimePickerView pickerView;
	/**
	 * Built once by createInputHint and shared between the agree and reject dialogs.
	 */
	private SpannableString inputHintSpannableString;

	@BindView(R.id.tvStatus)
	TextView tvStatus;

	@BindView(R.id.svL)
	SameViewsLayout svL;

	@BindView(R.id.llPicContent)
	LinearLayout llPicContent;

	private ShowPicHolder holder1;
	private ShowPicHolder holder2;
	private ShowPicHolder holder3;
	private ShowPicHolder holder4;
	private BusinessDao dao;
	private ViewShBusinessCommApprovalBundleBean bundleBean;
	private RequestApprovalViewBean requestBean;
	/**
	 * Stays null until the detail loads, so onShowSchedule shows a no-data toast before then.
	 */
	private List<TaskBean> taskBeanList;

	@Override
	public void onLayoutBefore() {
		super.onLayoutBefore();

		dao = new BusinessDao(_activity);
		// Registers this fragment as the dao callback, so every response arrives in onApiSuccess
		// or onApiFailure, identified by URL.
		dao.addApiCallBack(this);
		// No null check follows, so the activity must supply this extra; the ids below come from
		// it.
		bundleBean = (ViewShBusinessCommApprovalBundleBean) _activity.getIntent().getSerializableExtra("serializableExtra");

		requestBean = RequestApprovalViewBean.create();
		requestBean.setId(bundleBean.getItemId());
		requestBean.getAct().setProcInsId(bundleBean.getActProcInsId());
		requestBean.getAct().setTaskId(bundleBean.getActTaskId());

	}

	@Override
	protected int onLayoutId() {
		return R.layout.frag_sh_house_sale_delegate_approval_detail;
	}

	@Override
	public void onLayoutAfter() {
		super.onLayoutAfter();

		// Empty values show "-", which is why onInputConfirm treats "-" as no due date. Rows 0
		// (house name) and 4 (due date) use the theme colour, and row 4 also gets an arrow
		// drawable to show it can be tapped.
		svL.setDefaultValue("-")
				.setCommonStyle(new SameViewsStyleBean.Builder().setPaddingBottom(TDevice.dpToPixel(12))
						.setPaddingTop(TDevice.dpToPixel(12))
						.setItemNameSize(15)
						.setItemNameColor(0xff899097)
						.setItemNameWidth(WindowManager.LayoutParams.WRAP_CONTENT)
						.setItemNamePaddingRight(TDevice.dpToPixel(30))
						.setItemNameGravity(Gravity.LEFT)
						.setItemValueSize(15)
						.setItemValueColor(0xff253747)
						.setItemValueWeight(1)
						.setItemValueGravity(Gravity.RIGHT).create())
				.setSpecialStyle(0, new SameViewsStyleBean.Builder().setPaddingBottom(TDevice.dpToPixel(12))
						.setPaddingTop(TDevice.dpToPixel(12))
						.setItemNameSize(15)
						.setItemNameColor(0xff899097)
						.setItemNameWidth(WindowManager.LayoutParams.WRAP_CONTENT)
						.setItemNamePaddingRight(TDevice.dpToPixel(30))
						.setItemNameGravity(Gravity.LEFT)
						.setItemValueSize(15)
						.setItemValueColor(getResources().getColor(R.color.theme_color))
						.setItemValueWeight(1)
						.setItemValueGravity(Gravity.RIGHT).create())
				.setSpecialStyle(4, new SameViewsStyleBean.Builder().setPaddingBottom(TDevice.dpToPixel(12))
						.setPaddingTop(TDevice.dpToPixel(12))
						.setItemNameSize(15)
						.setItemNameColor(0xff899097)
						.setItemNameWidth(WindowManager.LayoutParams.WRAP_CONTENT)
						.setItemNamePaddingRight(TDevice.dpToPixel(30))
						.setItemNameGravity(Gravity.LEFT)
						.setItemValueSize(15)
						.setItemValueColor(getResources().getColor(R.color.theme_color))
						.setItemValueWeight(1)
						.setItemValueGravity(Gravity.RIGHT)
						.setItemValueDrawable(0, 0, R.drawable.img_house_sale_delegate_approval_select_time_arrow, 0)
						.setItemValueDrawablePadding(TDevice.dpToPixel(5))
						.create())
				.addItemNames("房源名称", "房源编号", "出售委托人", "出售委托类型", "委托到期日", "申请时间", "审批备注").create();
		// Row 6, the approval comment, is shown only in detail-only mode.
		svL.setVisibility(bundleBean !=null && bundleBean.isOnlyShowDetail() ? View.VISIBLE : View.GONE, 6);

		holder1 = new ShowPicHolder(_activity, llPicContent)
				.setTitle("客户身份证")
				.setHasShowTipWithEmptyData(true);
		holder2 = new ShowPicHolder(_activity, llPicContent)
				.setTitle("房产证")
				.setHasShowTipWithEmptyData(true);
		holder3 = new ShowPicHolder(_activity, llPicContent)
				.setTitle("委托书")
				.setHasShowTipWithEmptyData(true);
		holder4 = new ShowPicHolder(_activity, llPicContent)
				.setTitle("查档证明")
				.setHasShowTipWithEmptyData(true);

		// Requested last, so the rows and holders exist when renderUI fills them.
		dao.houseEntrustView(requestBean);
    }

	@Override
	public void onApiFailure(String url, String errorCode, String tip, Exception e) {
		super.onApiFailure(url, errorCode, tip, e);

		// Only a failed view request offers a retry dialog; a failed pass request is handled by
		// the superclass alone.
		if ("/m/om/HouseEntrust/view".equals(url)){
			UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.houseEntrustView(requestBean);
                }
            });
		}

	}

	@Override
	public void onApiSuccess(String url, String data) {
		super.onApiSuccess(url, data);

		if ("/m/om/HouseEntrust/view".equals(url)){
			ResultHouseSaleDelegateApprovalDetailBean resultBean = GsonUtil
					.toBean(data, ResultHouseSaleDelegateApprovalDetailBean.class);

			if (resultBean != null && resultBean.getData() != null){

				// Stored in a static field on ApproveUtils for other code, and also handed to the
				// listener.
				ApproveUtils.realCompanyId = resultBean.getData().getRealCompanyId();

				if (onReturnDataListener != null){
					onReturnDataListener.onReturnData(resultBean.getData().getRealCompanyId());
				}

				renderUI(resultBean.getData());

			}else {
				// A response that fails to parse, or has no data, gets the same retry dialog as a
				// network failure.
				UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						dao.houseEntrustView(requestBean);
					}
				});
			}

		}else  if ("/m/om/HouseEntrust/pass".equals(url)){
			ToastUtil.showToast("审批成功");
			RefreshAdapterEvent.getInstance().send(ShBusinessCommApprovalListActivity.classTag);
			_activity.finish();
		}

	}

	private void renderUI(ResultHouseSaleDelegateApprovalDetailBean.DataBean data) {

		// Replaces a missing entrust with an empty bean, so the getters below cannot throw on it.
		if (data.getHouseEntrust() == null){
			data.setHouseEntrust(new ResultHouseSaleDelegateApprovalDetailBean.HouseEntrustBean());
		}

		final ResultHouseSaleDelegateApprovalDetailBean.HouseEntrustBean houseEntrustBean = data.getHouseEntrust();

		// History entries show the status text from the bundle: red if it contains the reject word
		// "驳回", amber otherwise.
		if(bundleBean.isHistory()){
			tvStatus.setText(bundleBean.getActOtherParameter());
			tvStatus.setTextColor(bundleBean.getActOtherParameter().contains("驳回")
					? 0xfffe5b29 : 0xffc78f20);
		}else {
			tvStatus.setText(houseEntrustBean.getStatusLabel());
		}

		// The seven values match the seven item names by position, so their order must follow
		// addItemNames.
		svL.setItemValues(houseEntrustBean.getShHouse() == null ? "" : houseEntrustBean.getShHouse().getSourceName(),
				houseEntrustBean.getShHouse() == null ? "" : houseEntrustBean.getShHouse().getSn(),
				houseEntrustBean.getConsigner() == null ? "" : houseEntrustBean.getConsigner().getUserName(),
				houseEntrustBean.getSellEntrustTypeLabel(),
				UIUtils.convertDate(houseEntrustBean.getCommissionDueDate(), DateUtil.yyyyMMdd),
				houseEntrustBean.getCreateDate(),
				bundleBean == null ? "" : bundleBean.getActComment()
		);

		holder1.setPic(houseEntrustBean.getIdPhoto());
		holder2.setPic(houseEntrustBean.getEstateLicensePhoto());
		holder3.setPic(houseEntrustBean.getProxyPhoto());
		holder4.setPic(houseEntrustBean.getViewArchivesPhoto());

		taskBeanList = data.getTasks();

		// The house id is read when the row is tapped; if it is missing, a toast replaces
		// navigation.
		TextView tv = svL.getItemValue(0);
		if (tv != null){
			tv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String houseId = houseEntrustBean.getShHouse() == null ?"":houseEntrustBean.getShHouse().getId();
					if (TextUtils.isEmpty(houseId)){
						ToastUtil.showToast("获取不到当前房源id,请稍后重试");
					}else {
						UIHelper.showHouseDetail(_activity, houseId);
					}
				}
			});
		}

		// Unlike row 0, this row is not null-checked. In detail-only mode it gets the normal value
		// colour and loses its arrow, so it no longer looks editable.
		tv = svL.getItemValue(4);
		if (!bundleBean.isOnlyShowDetail()){
			tv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showTime(v);
				}
			});
		}else {
			tv.setTextColor(0xff253747);
			tv.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
		}

	}

	private void showTime(View v) {
		// Remembering the tapped view is what later makes onInputConfirm require and send a due
		// date.
		this.tvTime = (TextView) v;
		String time = this.tvTime.getText().toString().trim();
		if (pickerView == null) {
			pickerView = UIUtils.createTimePicker(_activity, "委托到期日", tvTime.getText().toString().trim(), DateUtil.yyyyMMdd, new OnTimeSelectListener() {
				@Override
				public void onTimeSelect(Date date, View v) {
					tvTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
				}
			});
		} else {
			// If the text is empty, or its conversion returns 0, the picker opens on the current
			// time.
			Calendar calendar = Calendar.getInstance();
			if (!TextUtils.isEmpty(time)) {
				long timeInMills = DateUtil.convertTimeToLong(time, DateUtil.yyyyMMdd);
				if (timeInMills != 0) {
					calendar.setTimeInMillis(timeInMills);
				}
			}
			pickerView.setDate(calendar);
		}
		pickerView.show();
	}

	@Override
	public void actionReject() {
		super.actionReject();

		if (inputHintSpannableString == null){
			inputHintSpannableString = createInputHint();
		}

		// The form tag "actionReject" is matched in onInputConfirm to send flag "0"; comments are
		// limited to 100 characters.
		InputDialog.getInstance(_activity)
				.setTitle("审批备注")
				.setFormTag("actionReject")
				.setMaxLength(100)
				.setInputHint(inputHintSpannableString)
				.setTip("")
				.setConfirmListener("驳回",this)
				.show();

	}

	@Override
	public void actionDesignate() {
		super.actionDesignate();


	}

	@Override
	public void actionAgree() {
		super.actionAgree();

		if (inputHintSpannableString == null){
			inputHintSpannableString = createInputHint();
		}

		// The form tag "actionAgree" makes onInputConfirm send flag "1".
		InputDialog.getInstance(_activity)
				.setTitle("审批备注")
				.setFormTag("actionAgree")
				.setMaxLength(100)
				.setInputHint(inputHintSpannableString)
				.setTip("")
				.setConfirmListener("同意",this)
				.show();

	}

	@Override
	public void onShowSchedule() {
		super.onShowSchedule();

		// Opens the schedule only when tasks have loaded and the list is not empty.
		if (taskBeanList != null && taskBeanList.size() > 0){
			CommScheduleDialog.getInstance(_activity)
					.setListData(taskBeanList)
					.show();
		}else {
			ToastUtil.showToast("暂无数据");
		}

	}

	/**
	 * Assigns the field as well as returning it, so callers that store the return value write the
	 * same object twice.
	 */
	private SpannableString createInputHint() {
		String hint = "";
		inputHintSpannableString = new SpannableString(hint.concat("请输入备注内容"));
		inputHintSpannableString.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);

				ds.setColor(0xfffe5b29);
				ds.setUnderlineText(false);
			}
		},0,hint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return inputHintSpannableString;
	}


	@Override
	public void onInputConfirm(String fromTag, String input) {

		RequestApprovalBean requestBean = RequestApprovalBean.create();

		if ("actionReject".equals(fromTag)) {
			requestBean.getAct().setFlag("0");
		}else if ("actionAgree".equals(fromTag)){
			requestBean.getAct().setFlag("1");
		}

		if (this.tvTime != null) {
			String time = this.tvTime.getText().toString().trim();
			// An empty value or the layout default "-" stops the submit with a toast, so nothing
			// is sent until a date is picked.
			if (TextUtils.isEmpty(time) || "-".equals(time)) {
				ToastUtil.showToast("请选择委托到期日");
				return;
			}

			// A date-only value from the picker gets " 00:00:00" appended; a value that already
			// holds "00:" is sent as it is.
			if (!time.contains("00:")) {
				time = time.concat(" 00:00:00");
			}

			requestBean.setCommissionDueDate(time);
		}

		// act
		requestBean.getAct().setComment(input);
		// Uses the same task, process and item ids as the view request, taken from the bundle.
		requestBean.getAct().setTaskId(bundleBean.getActTaskId());
		requestBean.getAct().setProcInsId(bundleBean.getActProcInsId());

		requestBean.setId(bundleBean.getItemId());

		// The result arrives in onApiSuccess under the pass URL.
		dao.houseEntrustPass(requestBean);
	}

	@Override
	public void setOnReturnDataListener(OnReturnDataListener onReturnDataListener) {
		this.onReturnDataListener = onReturnDataListener;
	}
}
