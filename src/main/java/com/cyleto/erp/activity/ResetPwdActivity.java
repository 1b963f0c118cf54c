/*
 * Collects and confirms a new password, then submits it in encrypted form to finish the reset
 * flow. The company name and number come from intent extras in onLayoutBefore, where the dao is
 * also created and bound to this screen's callbacks. Confirm runs its checks in order and stops at
 * the first failure with a toast, while the two eye icons toggle plain-text display of their
 * fields. When the server accepts the new password, the ForgetPwdActivity instance returned by
 * AppManager, if there is one, is finished along with this one.
 */
package com.cyleto.erp.activity;

import android.app.Activity;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.AppManager;
import com.cyleto.erp.Util.EncryptUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.TitleView;

public class ResetPwdActivity extends SubBaseActivity {


    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.etPwd1)
    EditText etPwd1;        // 输入密码
    @BindView(R.id.iv1)
    ImageView iv1;      // 查看输入密码
    @BindView(R.id.etPwd2)
    EditText etPwd2;        // 确认密码
    @BindView(R.id.iv2)
    ImageView iv2;      // 查看确认密码
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;   // 确认修改

    private BusinessDao dao;

    private String companyName;
    private String no;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        companyName=getIntentStr("strExtra");
        no=getIntentStr("strExtra2");
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("忘记密码", true, false).setBgRes(R.drawable.base_bg_with_bottom_line_e1e3e6);
    }

    @Override
    @OnClick({R.id.tvConfirm, R.id.iv1, R.id.iv2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvConfirm:
                // 确认修改
                String pwd1 = etPwd1.getText().toString().trim();
                // An empty first field shows that field's own hint text as the message.
                if(TextUtils.isEmpty(pwd1)){
                    ToastUtil.showToast(etPwd1.getHint().toString());
                    return;
                }
                // Length is measured after trimming, so " 12345 " counts as 5 and is rejected,
                // while "123456" passes.
                if (pwd1.length()<6){
                    ToastUtil.showToast("密码长度不能小于6位");
                    return;
                }
                String pwd2 = etPwd2.getText().toString().trim();
                if(TextUtils.isEmpty(pwd2)){
                    ToastUtil.showToast(etPwd2.getHint().toString());
                    return;
                }
                if(!pwd1.equals(pwd2)){
                    ToastUtil.showToast("两次输入密码不一致");
                    return;
                }
                String pwd = "";
                // The trimmed first field is what gets encrypted; an encryption exception is only
                // logged, so the request below is still sent.
                try {
                    pwd = EncryptUtil.encrypt(etPwd1.getText().toString().trim());
                } catch (Exception e) {
                    Log.e("ems", e.getMessage(), e);
                }
                dao.resetPasswordNewPassword(companyName,no,pwd);
                break;
            case R.id.iv1:
                //输入密码进行输入状态切换
                renderEt(etPwd1, iv1);
                break;
            case R.id.iv2:
                //确认密码进行输入状态切换
                renderEt(etPwd2, iv2);
                break;
        }
    }

    private void renderEt(EditText et, ImageView iv) {
        // The icon's selected state is the toggle: selected shows the text as a visible password,
        // and unselected masks it.
        iv.setSelected(!iv.isSelected());
        if(iv.isSelected()){
            et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }else {
            et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Changing the input type can move the cursor, so it is put back at the end of the text.
        et.setSelection(et.length());
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Only the new-password endpoint is handled here; other responses get just the base
        // handling.
        if("/m/om/resetPassword/newPassword".equals(url)){
            ToastUtil.showToast("重置密码成功");
            Activity activity = AppManager.getActivity(ForgetPwdActivity.class);
            if(activity!=null){
                activity.finish();
            }
            finish();
        }
    }
}
