/*
 * Changes the user's password: edit1 holds the old password, edit2 the new one and edit3 its
 * confirmation. A shared TextWatcher restyles the submit button on every edit. Submit runs the
 * checks in isEnableCommit before calling PasswordDao.changePassword with the old and new values.
 * The DAO answers through OnMessageResponse, which stores the new password under "pwd" in the
 * "usertoken" preferences and closes the screen.
 */
package com.cyleto.erp.activity;

import android.content.SharedPreferences;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.PasswordDao;
import com.cyleto.erp.view.TitleView;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordActivity extends SubBaseActivity implements BusinessResponse {
	private PasswordDao passwordDao;

	private TextWatcher textWatcher;

	private TitleView titleView;
	private EditText v_edit1;
	private EditText v_edit2;
	private EditText v_edit3;
	private ImageView iv;
	private ImageView v_img2,v_img3;
	private TextView v_submit;

    @Override
    protected int onLayoutId() {
        return R.layout.changepassword_activity;
    }

    @Override
    protected void onLayoutAfter() {
		super.onLayoutAfter();
		// Registers this activity to receive the DAO's responses in OnMessageResponse.
		passwordDao = new PasswordDao(this);
		passwordDao.addResponseListener(this);
		// Must run before initView, which attaches textWatcher to all three fields.
		setTextWatcher();
		initView();
    }

	private void setTextWatcher() {
		textWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// When called with false, isEnableCommit skips every check and returns true, so
				// any edit sets the enabled background.
				boolean enableCommit = isEnableCommit(false);
				if(enableCommit){
					v_submit.setBackgroundResource(R.drawable.shape_99ccff);
				}else{
					v_submit.setBackgroundResource(R.drawable.shape_gray);
				}

			}
		};
	}

	private void initView() {
		titleView = (TitleView) findViewById(R.id.titleView);
		titleView.setTitle("修改密码", true, false);
		v_edit1 = (EditText) findViewById(R.id.edit1);
		v_edit1.addTextChangedListener(textWatcher);
		v_edit2 = (EditText) findViewById(R.id.edit2);
		v_edit2.addTextChangedListener(textWatcher);
		v_edit3 = (EditText) findViewById(R.id.edit3);
		v_edit3.addTextChangedListener(textWatcher);
		v_img2= (ImageView) findViewById(R.id.img2);
        iv = (ImageView) findViewById(R.id.iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first field has a visibility toggle; the other two icons clear their
                // fields.
                renderEt(v_edit1,iv);
            }
        });
        v_img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                v_edit2.setText("");
            }
        });
		v_img3= (ImageView) findViewById(R.id.img3);
		v_img3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				v_edit3.setText("");
			}
		});
		v_submit = (TextView) findViewById(R.id.submit);
        v_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isEnableCommit(true)){
                    passwordDao.changePassword(v_edit1.getText().toString().trim(),v_edit2.getText().toString().trim());
                }
            }
        });
    }

    private void renderEt(EditText et, ImageView iv) {
        // The icon's selected state records whether the text is visible. Each tap flips it and
        // swaps the input type to match.
        iv.setSelected(!iv.isSelected());
        if(iv.isSelected()){
            et.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }else{
            et.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Puts the cursor back at the end after the input type is replaced.
        et.setSelection(et.length());
    }

	/**
	 * With isSubmit true, the checks run in this order and the first failure shows a toast and
	 * returns false: empty new password, new password shorter than 6 characters (so 5 fails),
	 * empty confirmation, mismatch, then new equal to old. The old-password field itself is never
	 * checked for emptiness.
	 */
	public boolean isEnableCommit(boolean isSubmit) {
		boolean isEnableCommit = false;

		String edt1 = v_edit1.getText().toString().trim();
		String edt2 = v_edit2.getText().toString().trim();
		String edt3 = v_edit3.getText().toString().trim();

		if (isSubmit) {
			if(TextUtils.isEmpty(edt2)){
				ToastUtil.showToast("请输入新密码");
				return isEnableCommit;
			}
			if(edt2.length() < 6){
				ToastUtil.showToast("密码长度不能小于6位");
				return isEnableCommit;
			}
			if(TextUtils.isEmpty(edt3)){
				ToastUtil.showToast("请输入确认密码");
				return isEnableCommit;
			}
			if(!edt2.equals(edt3)){
				ToastUtil.showToast("两次输入密码不一致");
				return isEnableCommit;
			}
		}

		// The old-versus-new comparison applies only on submit; otherwise this branch always
		// yields true.
		if(isSubmit && edt1.equals(edt2)){
			Utils.showToastView(ChangePasswordActivity.this,"老密码不能与新密码相同");
		}else{
			isEnableCommit = true;
		}
		return isEnableCommit;
	}

	@Override
	public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
		// Matches by suffix, so a response url that carries a host prefix still matches.
		if(url.endsWith("/m/oa/user/modifyUserPassword")){
			SharedPreferences sharedPreferences = getSharedPreferences("usertoken", MODE_PRIVATE);
			// Reads the new password from the field when the response arrives, so the field must
			// still hold the submitted value.
			String psd = v_edit2.getText().toString().trim();
			// commit writes synchronously, so the value is saved before finish runs.
			sharedPreferences.edit().putString("pwd",psd).commit();
			finish();
		}
	}


}
