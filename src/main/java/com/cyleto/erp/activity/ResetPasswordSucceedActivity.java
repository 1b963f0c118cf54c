/*
 * Confirmation screen shown after a successful password reset; its button signs the user out
 * locally and returns to login.
 */
package com.cyleto.erp.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.event.LogoutEvent;

//修改成功界面
public class ResetPasswordSucceedActivity extends BaseActivity{
    private TextView next_tv;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resetpasswordsucceed_activity);
		setStatusBar(R.color.blue);
        initView();
    }



    private void initView(){
        next_tv=(TextView)findViewById(R.id.next_tv);
        next_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                //清除UserToken
                SharedPreferences sp = getSharedPreferences("usertoken", Context.MODE_PRIVATE);
                // commit writes the cleared token synchronously, before the login screen opens,
                // while the two clear calls below use asynchronous apply.
                sp.edit().putString("token","").commit();
                //清除用户信息
                SpHelper.getUser().edit().clear().apply();
                //清除保存的数据
                SpHelper.getSaveData().edit().clear().apply();
                // 发送退出事件
                LogoutEvent.getInstance().send();
                // Login opens only after the stored token, user data and saved data are cleared
                // and the logout event is sent; finish then removes this screen.
                UIHelper.showLogin(ResetPasswordSucceedActivity.this);
                finish();
            }
        });

    }
    @Override
    protected void onResume() {
        super.onResume();
        // title is an inherited view, and its text is set again each time the screen resumes.
        title.setText("忘记密码");
    }


}
