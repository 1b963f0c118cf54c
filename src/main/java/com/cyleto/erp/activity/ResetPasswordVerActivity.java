/*
 * Verifies an SMS code before a password reset. Setup creates a BusinessDao and registers this
 * screen for its callbacks, reads the company, number, phone and user id from the launching
 * intent, then immediately asks the server to send a code. A successful send starts a 60-second
 * countdown that disables the resend text, and tapping that text asks again only when no countdown
 * is running. The next button posts the typed code for checking, and a successful check opens
 * ResetNewPasswordActivity with the user id and closes this screen.
 */
package com.cyleto.erp.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.RequestAuthCode;
import com.cyleto.erp.bean.RequestCheckAuthCode;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.TitleView;

public class ResetPasswordVerActivity extends SubBaseActivity implements BusinessResponse {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.etAuthCode)
    EditText etAuthCode;
    @BindView(R.id.tvAuthCode)
    TextView tvAuthCode;
    @BindView(R.id.llAuthCodeContent)
    LinearLayout llAuthCodeContent;
    @BindView(R.id.tvNext)
    TextView tvNext;

    /**
     * Created in onLayoutBefore, so it exists before onLayoutAfter fires the first send request;
     * its results come back through onApiSuccess.
     */
    private BusinessDao dao;
    /**
     * Built lazily on the first getAuthCode call and reused afterwards; while it is running,
     * further send requests are blocked.
     */
    private ValueAnimator countAnimator;
    private String userId;
    int time = 60;

//    入参
    private String companyName;
    private String no;
    private String phone;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dao=new BusinessDao(this);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.resetpasswordver_activity;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        companyName=getIntent().getStringExtra("companyName");
        no=getIntent().getStringExtra("no");
        phone=getIntent().getStringExtra("phone");
        userId=getIntent().getStringExtra("userId");
        initView();
        getAuthCode();
    }

    private void getAuthCode() {
        // A running countdown means a code was sent less than a minute ago, so taps on the resend
        // text are ignored until it ends.
        if (countAnimator != null && countAnimator.isRunning())
            return;
        if (countAnimator == null) {
            // Counts 59 down to 0 over 60 seconds with a linear interpolator, so the label drops
            // about once per second; 30 seconds in, the evaluated value 59 - 0.5 × 59 = 29.5 is
            // truncated to 29.
            countAnimator = ValueAnimator.ofInt(59, 0);
            countAnimator.setDuration(60 * 1000);
            countAnimator.setInterpolator(new LinearInterpolator());
            countAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (tvAuthCode != null) {
                        tvAuthCode.setText("59s后重发");
                        tvAuthCode.setEnabled(false);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (tvAuthCode != null) {
                        tvAuthCode.setText("重新获取");
                        tvAuthCode.setEnabled(true);
                    }
                }

                // Cancellation restores the same re-send label as a normal end, so a cancelled
                // countdown also leaves the text tappable again.
                @Override
                public void onAnimationCancel(Animator animation) {
                    if (tvAuthCode != null) {
                        tvAuthCode.setText("重新获取");
                        tvAuthCode.setEnabled(true);
                    }
                }
            });
            countAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int cVal = (int) animation.getAnimatedValue();
                    if (tvAuthCode != null) {
                        tvAuthCode.setText(cVal + "s后重发");
                    }
                }
            });
        }
        // The animator is started only in onApiSuccess once the server reports the send, so a
        // request that never succeeds leaves it idle and the user can tap again at once.
        if (!countAnimator.isRunning()) {
            RequestAuthCode requestBean=RequestAuthCode.create();
            requestBean.setCompanyName(companyName);
            requestBean.setNo(no);
            requestBean.setPhone(phone);
            requestBean.setType("editPassword");
            dao.resetPasswordGetSmsCode(requestBean);
        }
    }

    private void initView(){
        titleView=(TitleView)findViewById(R.id.titleView);
        titleView.setTitle("忘记密码", true, false);
        etAuthCode.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Only the button background reacts to input, and the trimmed text decides it, so
                // a field holding only spaces keeps the gray shape.
                if(!TextUtils.isEmpty(etAuthCode.getText().toString().trim())){
                    tvNext.setBackgroundResource(R.drawable.shape_99ccff);
                }else {
                    tvNext.setBackgroundResource(R.drawable.shape_gray);
                }
            }
        });

    }
    @Override
    @OnClick({R.id.tvAuthCode,R.id.tvNext})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvAuthCode:
                getAuthCode();
                break;
            case R.id.tvNext:
                submit();
                break;
        }
    }

    private void submit() {
        // Checks the raw text, not the trimmed text used by the background watcher.
        if("".equals(etAuthCode.getText().toString())){
            Utils.showToastView(this,"请输入验证码！");
        }else {
            if(dao==null){
                dao=new BusinessDao(this);
                dao.addResponseListener(this);
            }
            // Sends the same company, number, phone and editPassword type as the send request,
            // plus the typed code as the captcha.
            RequestCheckAuthCode requestBean=RequestCheckAuthCode.create();
            requestBean.setCompanyName(companyName);
            requestBean.setNo(no);
            requestBean.setPhone(phone);
            requestBean.setType("editPassword");
            requestBean.setCaptcha(etAuthCode.getText().toString());
            dao.resetPasswordCheckSmsCode(requestBean);
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // The check endpoint is matched by suffix, while the send endpoint below needs an exact
        // path match.
        if (url.endsWith("/m/om/resetPassword/checkSmsCode")) {
            Intent intent=new Intent(this,ResetNewPasswordActivity.class);
            intent.putExtra("userId",userId);
            startActivity(intent);
            finish();
        } else if ("/m/om/resetPassword/getSmsCode".equals(url)) {
            // countAnimator is non-null here because getAuthCode builds it before sending the
            // request that produced this response.
            countAnimator.start();

            final String phone = StrOperateUtils.replacePhoneToStar(this.phone);
            // When the converted phone string is non-empty, a single-button dialog shows it as a
            // second tip in the given color; otherwise only a short toast confirms the send.
            if(!TextUtils.isEmpty(phone)){
                ConfirmDialog dialog = new ConfirmDialog(_activity)
                        .render("验证码将发送到以下手机号码上\n请注意查收！", "我知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).setSecondTip(0xfffe5b29, phone).setSingleBtn();
                dialog.show();
            }else {
                ToastUtil.showToast("发送成功");
            }
        }
    }
}
