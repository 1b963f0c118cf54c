/*
 * First step of password reset: the user enters a company name, a work number and a picture
 * captcha code. Submit checks only the captcha, and the company/number check starts only after the
 * captcha reply succeeds. The reply to that check supplies the userId, which is passed with both
 * inputs to ResetPasswordIDActivity. One TextWatcher shared by all three fields recolours the next
 * button whenever all of them are non-empty.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.OkUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.PasswordDao;
import com.cyleto.erp.view.TitleView;

import org.json.JSONException;
import org.json.JSONObject;

//忘记密码  填写公司信息界面
public class ResetPasswordActivity extends SubBaseActivity implements TextWatcher, BusinessResponse {
	private EditText groupName, workNum, vet_edi;
	private TextView next_tv;
	private ImageView ver_img;
	private Bitmap bitmap;
	private TitleView titleView;
	/**
	 * Device identifier used both in the captcha image URL and in the captcha check request, so
	 * both refer to the same device.
	 */
	private String ANDROID_ID;
	private String verImgUrl;
	private PasswordDao passwordDao;

	@Override
	protected int onLayoutId() {
		return R.layout.resetpassword_activity;
	}

	@Override
	protected void onLayoutAfter() {
		super.onLayoutAfter();
		ANDROID_ID = Settings.System.getString(getContentResolver(), Settings.System.ANDROID_ID);
		// Built once here; the image loads now and reloads on every tap, each time from this same
		// URL.
		verImgUrl= Utils.SERVER_PRODUCTION+"/m/om/resetPassword/valicode?type=editPassword&equipmentId="+ANDROID_ID;
		initView();
	}

	private void initView() {
		next_tv = findViewById(R.id.next_tv);
		titleView=findViewById(R.id.titleView);
		next_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				submit();
			}
		});
		groupName = findViewById(R.id.groupName);
		workNum = findViewById(R.id.workNum);
		vet_edi = findViewById(R.id.vet_edi);
		groupName.addTextChangedListener(this);
		workNum.addTextChangedListener(this);
		vet_edi.addTextChangedListener(this);
		titleView.setTitle("忘记密码",true,false);

		ver_img = findViewById(R.id.ver_img);
		OkUtils.setVerImag1(this, verImgUrl, ver_img);
		ver_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				OkUtils.setVerImag1(ResetPasswordActivity.this, verImgUrl, ver_img);
			}
		});
	}

	private void submit(){
		// Created on the first submit, registering this activity for the replies handled in
		// OnMessageResponse.
		if (passwordDao == null) {
			passwordDao = new PasswordDao(this);
			passwordDao.addResponseListener(this);
		}

		if(isEnableSubmit()){
			// Only the captcha is sent here; the company check waits for its reply.
			passwordDao.checkVerImg(ANDROID_ID,vet_edi.getText().toString());
		}else{
			Utils.showToastView(this, "请填写完信息再提交！");
		}
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
	}

	@Override
	public void afterTextChanged(Editable editable) {
		if (isEnableSubmit()) {
			next_tv.setBackgroundResource(R.drawable.shape_99ccff);
		} else {
			next_tv.setBackgroundResource(R.drawable.shape_gray);
		}
	}

	/**
	 * 下一步是否可用
	 */

	public boolean isEnableSubmit() {
		// The text is not trimmed, so a field holding only spaces counts as filled.
		return !"".equals(groupName.getText().toString())
				&& !"".equals(workNum.getText().toString())
				&& !"".equals(vet_edi.getText().toString());
	}
	@Override
	public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
		if (url.endsWith("/m/om/resetPassword/checkValicode")){
			// The empty third argument sends no ID number at this stage; ResetPasswordIDActivity
			// calls the same endpoint again with one.
			passwordDao.checkCompanyNo(groupName.getText().toString(),workNum.getText().toString(),"");
		}else if (url.endsWith("/m/om/resetPassword/checkCompanyNo")){
			// getString throws JSONException when data is absent, so the next screen opens only
			// when a userId is present.
			String userId=jo.getString("data");
			Intent intent = new Intent(this, ResetPasswordIDActivity.class);
			intent.putExtra("companyName", groupName.getText().toString());
			intent.putExtra("no", workNum.getText().toString());
			intent.putExtra("userId",userId);
			startActivity(intent);
			finish();
		}
	}
}
