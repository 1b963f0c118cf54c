/*
 * Final step of password reset: the user types a new password twice, can switch each field between
 * hidden and visible, and confirms. Confirm validates the input, then sends the password through
 * PasswordDao together with the userId received from the previous screen. When the editPassword
 * reply arrives, OnMessageResponse opens the success screen with the same userId and closes this
 * one.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.dao.PasswordDao;
import com.cyleto.erp.view.TitleView;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetNewPasswordActivity extends SubBaseActivity {

  @BindView(R.id.titleView)
  TitleView titleView;
  @BindView(R.id.etPwd1)
  EditText etPwd1;//新密码
  @BindView(R.id.iv1)
  ImageView iv1;
  @BindView(R.id.etPwd2)
  EditText etPwd2;//新密码
  @BindView(R.id.iv2)
  ImageView iv2;
  @BindView(R.id.tvConfirm)
  TextView tvConfirm;

  private PasswordDao passwordDao;
  /**
   * Read from the intent in onLayoutAfter and not checked before it is sent.
   */
  private String userId;

  @Override protected int onLayoutId() {
    return R.layout.resetnewpassword_activity;
  }

  @Override protected void onLayoutAfter() {
    super.onLayoutAfter();
    userId = getIntent().getStringExtra("userId");
    iniView();
  }

  @Override @OnClick({ R.id.iv1, R.id.iv2, R.id.tvConfirm }) public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv1:
        renderEt(etPwd1, iv1);
        break;
      case R.id.iv2:
        renderEt(etPwd2, iv2);
        break;
      case R.id.tvConfirm:
        // Checks run in order and stop at the first failure: empty first field (its hint becomes
        // the message), fewer than 6 characters after trimming, empty second field, then a
        // mismatch. For example, " abc12 " trims to 5 characters and is rejected.
        String pwd1 = etPwd1.getText().toString().trim();
        if (TextUtils.isEmpty(pwd1)) {
          ToastUtil.showToast(etPwd1.getHint().toString());
          return;
        }
        if (pwd1.length() < 6) {
          ToastUtil.showToast("密码长度不能小于6位");
          return;
        }
        String pwd2 = etPwd2.getText().toString().trim();
        if (TextUtils.isEmpty(pwd2)) {
          ToastUtil.showToast(etPwd2.getHint().toString());
          return;
        }
        if (!pwd1.equals(pwd2)) {
          ToastUtil.showToast("两次输入密码不一致");
          return;
        }
        // Created on the first valid confirm and reused afterwards, with this activity as its
        // response listener.
        if (passwordDao == null) {
          passwordDao = new PasswordDao(this);
          passwordDao.addResponseListener(this);
        }
        passwordDao.resetPassword(userId, pwd1);
        break;
    }
  }

  private void renderEt(EditText et, ImageView iv) {
    // The icon's selected state tracks visibility: selected means plain visible text, unselected
    // means masked password input.
    iv.setSelected(!iv.isSelected());
    if (iv.isSelected()) {
      et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
    } else {
      et.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
          | InputType.TYPE_CLASS_TEXT);
    }
    // Puts the cursor back at the end of the text after the input type changes.
    et.setSelection(et.length());
  }

  private void iniView() {
    titleView.setTitle("忘记密码", true, false)
        .setBgRes(R.drawable.base_bg_with_bottom_line_e1e3e6);
  }

  @Override public void OnMessageResponse(String apiName, JSONObject jo) throws JSONException {
    // Matching by suffix lets the full URL carry any host prefix.
    if (apiName.endsWith("/m/om/resetPassword/editPassword")) {
      Intent intent = new Intent(this, ResetPasswordSucceedActivity.class);
      intent.putExtra("userId", userId);
      startActivity(intent);
      finish();
    }
  }
}
