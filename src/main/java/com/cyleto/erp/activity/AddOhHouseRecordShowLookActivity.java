/*
 * Form that records a viewing for one item described by a bundle bean from the intent.
 * onLayoutAfter fills the read-only fields from that bean and sets up an image holder for up to
 * five confirmation images. Submitting validates time, description and images, then sends
 * SubmitImageEvent with the holder's request code; once the upload reports success,
 * onUpLoadImageSuccess saves the record through the DAO. When the completeView path succeeds the
 * screen closes and the detail activity is told to refresh. Activity results are passed on through
 * ActivityResultEvent.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.ViewAddOhHouseRecordShowLookBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.event.SubmitImageEvent;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.Date;

public class AddOhHouseRecordShowLookActivity extends SubBaseActivity implements AddImageHolder.UpLoadImageSuccessListener {
	
	@BindView(R.id.titleView)
	TitleView titleView;
	@BindView(R.id.tvProject)
	TextView tvProject;
	@BindView(R.id.tvCustomerName)
	TextView tvCustomerName;
	@BindView(R.id.tvCustomerPhone)
	TextView tvCustomerPhone;
	@BindView(R.id.tvShowLookUserTitle)
	CustomTextView tvShowLookUserTitle;
	@BindView(R.id.etShowLookUser)
	EditText etShowLookUser;
	@BindView(R.id.etUser)
	EditText etUser;
	@BindView(R.id.tvTime)
	TextView tvTime;
	@BindView(R.id.tvOtherTitle)
	CustomTextView tvOtherTitle;
	@BindView(R.id.etOther)
	EditText etOther;
	@BindView(R.id.tvSize)
	TextView tvSize;
	@BindView(R.id.flPicContent)
	FrameLayout flPicContent;
	@BindView(R.id.tvSubmit)
	TextView tvSubmit;
	@BindView(R.id.tvTimeTitle)
	CustomTextView tvTimeTitle;

	/**
	 * Its request code links the submit event to this form's images.
	 */
	private AddImageHolder addImage0;

	private ViewAddOhHouseRecordShowLookBundleBean bundleBean;

	/**
	 * Captured by checkCondition and reused in onUpLoadImageSuccess, so the save sends the values
	 * that passed validation.
	 */
	private String time, other;

	/**
	 * Registered with this activity as callback, so API replies arrive in onApiSuccess.
	 */
	private BusinessDao dao;


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is broadcast, whatever its request code.
		ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
	}

	@Override
	protected void onLayoutBefore() {
		super.onLayoutBefore();
		dao = new BusinessDao(_activity);
		dao.addApiCallBack(this);
	}

	@Override
	protected int onLayoutId() {
		return R.layout.activity_add_oh_house_record_show_look;
	}

	@Override
	protected void onLayoutAfter() {
		super.onLayoutAfter();
		bundleBean = (ViewAddOhHouseRecordShowLookBundleBean) getIntent().getSerializableExtra("serializableExtra");
		// Without the bundle the screen shows a toast and closes; the else branch keeps every view
		// from reading a null bean.
		if (bundleBean == null) {
			ToastUtil.showToast("初始化数据错误");
			finish();
		} else {
			titleView.setTitle("发起带看", true, false);
			tvTimeTitle.setConcatText("*", 0xfffe5b29);
			tvOtherTitle.setConcatText("*", 0xfffe5b29);
			addImage0 = new AddImageHolder(_activity, flPicContent)
					.setTitle("上传带看确认单", 100, null, 0xff253747)
					.setTitleConcatText("*", 0xfffe5b29)
					.setMaxImageCount(5)
					.setListener(this)
					.setRootBg(R.drawable.base_bg_with_top_line_dcdee0)
					.setRootPadding(0, TDevice.dpToPixel(10), 0, 0);

			// Caps the description at 100 characters, matching the "/100" counter.
			UIUtils.setEtFilters(100, new EditText[]{etOther});
			etOther.addTextChangedListener(new TextWatcherAdapter() {
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					super.onTextChanged(s, start, before, count);
					// Counts the trimmed text, so "  ok " shows "2/100".
					tvSize.setText(String.valueOf(etOther.getText().toString().trim().length()).concat("/100"));
				}
			});
			// Sets the counter once for whatever text the field already holds.
			tvSize.setText(String.valueOf(etOther.getText().toString().trim().length()).concat("/100"));
			tvProject.setText(bundleBean.getProjectName());
			tvCustomerName.setText(bundleBean.getCustomerName());
			// Only a personal value of "1" masks the phone; any other value, null included, shows
			// it unchanged.
			tvCustomerPhone.setText("1".equals(bundleBean.getPersonal()) ? StrOperateUtils.replacePhonesToStar(bundleBean.getCustomerPhone()) : bundleBean.getCustomerPhone());
			// Prefills the user name from stored user properties, empty if none.
			etShowLookUser.setText(SpUtil.getProperty(SpHelper.getUser(), "userName", ""));
		}
	}

	@OnClick({R.id.tvSubmit, R.id.tvTime})
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tvSubmit:
				if (checkCondition()) {
					// Validation must pass before the upload starts; the record itself is saved
					// only after the upload succeeds.
					SubmitImageEvent.getInstance().send(addImage0.getRequestCode());
				}
				break;
			case R.id.tvTime:
				// Picker uses minute-precision format; the flag array shows year through minute
				// and hides seconds.
				UIUtils.createTimePicker(_activity, "带看时间", tvTime.getText().toString().trim(), DateUtil.yyyyMMddHHmm, 0, 0, null, new OnTimeSelectListener() {
					@Override
					public void onTimeSelect(Date date, View v) {
						tvTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMddHHmm));
					}
				}, new boolean[]{true, true, true, true, true, false}).show();
				break;
		}
	}

	private boolean checkCondition() {
		// Checks run in order time, description, images, and the first failure shows its toast and
		// stops.
		time = tvTime.getText().toString().trim();
		other = etOther.getText().toString().trim();
		if (TextUtils.isEmpty(time)) {
			ToastUtil.showToast("请选择带看时间");
			return false;
		}
		if (TextUtils.isEmpty(other)) {
			ToastUtil.showToast("请输入带看情况");
			return false;
		}
		if (addImage0.getSelectPath().size() == 0) {
			ToastUtil.showToast("请上传带看确认单");
			return false;
		}
		return true;
	}

	@Override
	public void onUpLoadImageSuccess(ArrayList<String> imgUrls, int requestCode) {
		// The minute-precision time gets ":00" appended as seconds, and image URLs are joined with
		// "|", so URLs a and b become "a|b".
		dao.saleCustomerFilingCompleteView(bundleBean.getItemId(), time.concat(":00"), other, TextUtils.join("|", imgUrls));
	}

	@Override
	public void onApiSuccess(String url, String data) {
		super.onApiSuccess(url, data);
		// Only the completeView reply closes the screen; the refresh is sent to the detail
		// activity by its simple class name.
		if ("/m/oa/saleCustomerFiling/completeView".equals(url)) {
			ToastUtil.showToast("保存成功");
			finish();
			RefreshAdapterEvent.getInstance().send(OhHouseRecordDetailActivity.class.getSimpleName());
		}
	}
}
