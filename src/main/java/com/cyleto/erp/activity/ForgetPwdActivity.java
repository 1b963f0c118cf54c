/*
 * Drives a password-reset flow. The user types an 11-digit phone number, and the screen works out
 * which company that number is bound to, requests an SMS code, checks it, and on success opens the
 * reset screen. Company lists come from a per-account cache in CommSelectDialog, or from
 * dao.clientGetMobile when nothing is cached; the reply fills that cache and then goes through
 * handleSelectCompany. The chosen company's number is kept as etAccount's tag and its name as
 * tvSelectCompany's tag, and both tags are read when the code is sent and when it is checked. The
 * isShowSelectCompany flag is shared between the text watcher and the server reply, and a
 * ValueAnimator drives the resend countdown.
 */
package com.cyleto.erp.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.GetLoginCompanyBean;
import com.cyleto.erp.bean.RequestCheckAuthCode;
import com.cyleto.erp.bean.StringDataBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.CommSelectTypeEvent;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.view.CommSelectDialog;
import com.cyleto.erp.view.TitleView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgetPwdActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;

    @BindView(R.id.etAccount)
    AutoCompleteTextView etAccount;
    @BindView(R.id.tvSelectCompany)
    TextView tvSelectCompany;
    @BindView(R.id.etAuthCode)
    EditText etAuthCode;
    @BindView(R.id.tvAuthCode)
    TextView tvAuthCode;
    @BindView(R.id.llAuthCodeContent)
    LinearLayout llAuthCodeContent;
    @BindView(R.id.tvNext)
    TextView tvNext;

    private BusinessDao dao;
    /**
     * Kept as a field so the checkSmsCode reply in onApiSuccess can pass the same company name and
     * number on to the reset screen.
     */
    private RequestCheckAuthCode requestBean;

    /**
     * Built lazily on the first valid getAuthCode call and reused after that, but started only
     * when the SMS request succeeds.
     */
    private ValueAnimator countAnimator;


    /**
     *  是否显示列表
     */
    private boolean isShowSelectCompany = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for the CommSelectTypeEvent that the company picker posts; it is paired with
        // the unregister in onDestroy.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        // Listeners are removed before cancel, so onAnimationCancel does not write to tvAuthCode
        // while the activity is being torn down.
        if(countAnimator != null){
            countAnimator.removeAllListeners();
            countAnimator.removeAllUpdateListeners();
            countAnimator.cancel();
        }
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Server replies for this dao come back through onApiSuccess in this class.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("忘记密码", true, false)
                .setBgRes(R.drawable.base_bg_with_bottom_line_e1e3e6);

        etAccount.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String account = etAccount.getText().toString().trim();
                // Every edit clears the chosen company, both tags and the typed code, so a company
                // picked for an earlier number is never sent with a changed one.
                setCompany("","");

                // Only a full 11-character number starts a lookup. Typing the 11th digit looks up
                // the companies, while deleting a digit just leaves the company cleared by
                // setCompany.
                if(account.length() == 11){
                    List<? extends SelectTypeBean> list = CommSelectDialog.getInstance(_activity).getTypes(account);

                    if(list == null || list.size() == 0){
                        // A lookup started by typing sets the flag to false. If the reply has no
                        // company, no toast is shown and onApiSuccess resets the flag; if it has
                        // several, the picker does not pop up mid-typing.
                        isShowSelectCompany = false;
                        dao.clientGetMobile(account);
                        return;
                    }

                    handleSelectCompany(account,list,false);
                }

            }
        });
    }


    private void setCompany(String name,String no){
        // An empty name or number resets the tags, the label, the arrow icon and the auth code.
        // Otherwise the label reads name(no), so name A with number 01 gives "A(01)".
        if(TextUtils.isEmpty(name) || TextUtils.isEmpty(no)){
            etAccount.setTag("");
            tvSelectCompany.setText("");
            tvSelectCompany.setTag("");
            tvSelectCompany.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.img_login_down_arrow,0);
            etAuthCode.setText("");
            return;
        }
        //填充数据
        tvSelectCompany.setText(name.concat("(").concat(no).concat(")"));
        tvSelectCompany.setTag(name);
        etAccount.setTag(no);
    }


    @OnClick({R.id.tvAuthCode,R.id.tvNext,R.id.tvSelectCompany})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvAuthCode://获取验证码
                getAuthCode();
                break;
            case R.id.tvSelectCompany://选择公司
                String account = etAccount.getText().toString().trim();

                if(TextUtils.isEmpty(account)){
                    ToastUtil.showToast(etAccount.getHint().toString());
                    return;
                }

                if(account.length() != 11){
                    ToastUtil.showToast("请输入11位手机号码");
                    return;
                }

                List<? extends SelectTypeBean> list = CommSelectDialog.getInstance(_activity).getTypes(account);

                // The click path leaves the flag true, so an empty reply shows the "no company
                // bound" toast and a list of several companies opens the picker.
                if(list == null || list.size() == 0){
                    dao.clientGetMobile(account);
                    return;
                }

                // Passing true forces the picker to open when more than one company is cached.
                handleSelectCompany(account,list,true);
                break;
            case R.id.tvNext://下一步
                String account1 = etAccount.getText().toString().trim();
                String authCode = etAuthCode.getText().toString().trim();

                if(TextUtils.isEmpty(account1)){
                    ToastUtil.showToast(etAccount.getHint().toString());
                    return;
                }

                if(account1.length() != 11){
                    ToastUtil.showToast("请输入11位手机号码");
                    return;
                }

                // The label text, not the tags, is what tells whether a company is chosen;
                // setCompany keeps the label and both tags in step.
                String company2 = tvSelectCompany.getText().toString().trim();
                if(TextUtils.isEmpty(company2)){
                    ToastUtil.showToast(tvSelectCompany.getHint().toString());
                    return;
                }

                if(TextUtils.isEmpty(authCode)){
                    ToastUtil.showToast(etAuthCode.getHint().toString());
                    return;
                }
                // Both loginId and phone carry the typed number, while no and companyName come
                // from the tags that setCompany wrote.
                requestBean = RequestCheckAuthCode.create();
                requestBean.setLoginId(account1);
                requestBean.setCaptcha(authCode);
                requestBean.setPhone(account1);
                requestBean.setType("editLoginIdPassword");
                requestBean.setNo((String) etAccount.getTag());
                requestBean.setCompanyName((String) tvSelectCompany.getTag());

                dao.resetPasswordCheckSmsCode(requestBean);
                break;
        }
    }

    /**
     *  处理多公司显示逻辑
     * @param list
     */
    private void handleSelectCompany(String account,List<? extends SelectTypeBean> list,boolean isShowSelectCompany) {
        // With exactly one company it is chosen at once and the arrow is hidden, since there is
        // nothing to pick. Each item is cast to GetLoginCompanyBean.DataBean.
        if(list.size() == 1){
            tvSelectCompany.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            GetLoginCompanyBean.DataBean bean = (GetLoginCompanyBean.DataBean) list.get(0);
            setCompany(bean.getCompanyName(),bean.getNo());
        }else if(isShowSelectCompany){
            tvSelectCompany.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.img_login_down_arrow,0);
            CommSelectDialog.getInstance(_activity)
                    .setSetting(false,getClass().getSimpleName(),account).show();
        }

        // The flag is reset so the next lookup shows the picker or the warning by default.
        this.isShowSelectCompany = true;
    }

    /**
     *  获取验证码
     */
    private void getAuthCode() {
        // Taps are ignored while the countdown runs; tvAuthCode is also disabled during that time.
        if(countAnimator != null && countAnimator.isRunning()){
            return;
        }

        String account = etAccount.getText().toString().trim();

        if(TextUtils.isEmpty(account)){
            ToastUtil.showToast(etAccount.getHint().toString());
            return;
        }

        if(account.length() != 11){
            ToastUtil.showToast("请输入11位手机号码");
            return;
        }

        String company2 = tvSelectCompany.getText().toString().trim();
        if(TextUtils.isEmpty(company2)){
            ToastUtil.showToast(tvSelectCompany.getHint().toString());
            return;
        }

        // The value falls linearly from 59 to 0 over 60000 ms, so the label ticks about once a
        // second. After 30000 ms it reads (int)(59 - 29.5) = 29.
        int countSeconds = 59;
        if(countAnimator == null){
            countAnimator = ValueAnimator.ofInt(countSeconds,0);
            countAnimator.setDuration(60000L);
            countAnimator.setInterpolator(new LinearInterpolator());
            countAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if(tvAuthCode != null){
                        tvAuthCode.setText(countSeconds + "s后重发");
                        tvAuthCode.setEnabled(false);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if(tvAuthCode != null){
                        tvAuthCode.setText("重新获取");
                        tvAuthCode.setEnabled(true);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    if(tvAuthCode != null){
                        tvAuthCode.setText("重新获取");
                        tvAuthCode.setEnabled(true);
                    }
                }
            });
            countAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int cVal = (int) animation.getAnimatedValue();
                    if(tvAuthCode != null){
                        tvAuthCode.setText(cVal + "s后重发");
                    }
                }
            });
        }

        // Only the request is sent here. The countdown starts in onApiSuccess, so a failed request
        // leaves the button usable.
        if(!countAnimator.isRunning()){
            dao.resetPasswordGetResetPswSmsCode((String) etAccount.getTag(),(String) tvSelectCompany.getTag());
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);

        if("/m/om/resetPassword/getResetPswSmsCode".equals(url)){
            StringDataBean bean = GsonUtil.toBean(data, StringDataBean.class);

            // countAnimator is non-null here because getAuthCode creates it before it sends this
            // request.
            countAnimator.start();
            ToastUtil.showToast("发送成功");
        }else if("/m/om/resetPassword/checkSmsCode".equals(url)){
            // The company comes from requestBean rather than from the views, so it matches the
            // code that was checked.
            UIHelper.showResetPwd(_activity,requestBean.getCompanyName(),requestBean.getNo());
        }else if("/m/client/getMobile".equals(url)){
            //返回公司列表
            GetLoginCompanyBean bean = GsonUtil.toBean(data, GetLoginCompanyBean.class);

            // An empty company list shows a toast only on the click path. On the typing path the
            // flag is quietly set back to true.
            if(bean == null || bean.getData() == null || bean.getData().size() <= 0){
                if(isShowSelectCompany){
                    ToastUtil.showToast("该手机号码未绑定公司");
                }else{
                    isShowSelectCompany = true;
                }
                return;
            }

            // The list is cached under the account, so later lookups for the same number skip the
            // network.
            CommSelectDialog.getInstance(_activity).putTypes(etAccount.getText().toString().trim(),bean.getData());
            handleSelectCompany(etAccount.getText().toString().trim(),bean.getData(),isShowSelectCompany);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommSelectTypeEvent event) {
        // Only picker events carrying this class's tag are handled, matching the tag passed to
        // setSetting in handleSelectCompany.
        if(getClass().getSimpleName().equals(event.getFromTag())){
            GetLoginCompanyBean.DataBean selectItem = (GetLoginCompanyBean.DataBean) event.getSelectItem();
            setCompany(selectItem.getCompanyName(), selectItem.getNo());
        }
    }
}
