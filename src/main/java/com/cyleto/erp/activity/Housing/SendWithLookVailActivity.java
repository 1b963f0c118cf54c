/*
 * Sends a look confirmation message to a customer's phone. onCreate builds a title, a phone field
 * prefilled from the "personal" extra and a send button, and registers this activity as the
 * response listener of its WithLookDao. A click checks the trimmed number and passes it with the
 * look id to sendVail. The reply arrives in OnMessageResponse, which only acts when the reported
 * URL equals URL_SEND.
 */
package com.cyleto.erp.activity.Housing;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.WithLookDao;
import com.cyleto.erp.view.TitleView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 带看发码：给客户手机发送带看确认短信。参数id是带看id，personal是客户手机号。
 * 发送成功后以结果码123返回，带看详情页据此刷新
 */
public class SendWithLookVailActivity extends BaseActivity implements BusinessResponse {
    /**
     * Must equal the URL the DAO reports for the send request, or the success branch in
     * OnMessageResponse never runs.
     */
    private static final String URL_SEND = "/m/oa/houseLook/sendPhoneMess";
    private WithLookDao withLookDao;
    private EditText etPhone;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("id");
        withLookDao = new WithLookDao(this);
        // Registered before any click can happen, so the reply to sendVail reaches
        // OnMessageResponse.
        withLookDao.addResponseListener(this);

        // 15dp in pixels, used both for the margins around the field and the button and for the
        // button's inner padding.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        TitleView titleView = new TitleView(this);
        titleView.setTitle("发码", true, false);
        content.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        etPhone = new EditText(this);
        etPhone.setHint("请输入客户手机号");
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        etPhone.setText(getIntent().getStringExtra("personal"));
        LinearLayout.LayoutParams phoneParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        phoneParams.setMargins(padding, padding, padding, padding);
        content.addView(etPhone, phoneParams);
        TextView tvSend = new TextView(this);
        tvSend.setText("发送");
        tvSend.setGravity(Gravity.CENTER);
        tvSend.setTextColor(0xffffffff);
        tvSend.setBackgroundColor(0xff00b4ff);
        tvSend.setPadding(padding, padding, padding, padding);
        // The button reuses the field's layout params, so it gets the same full width and margins.
        content.addView(tvSend, phoneParams);
        setContentView(content);

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means input made only of spaces counts as empty and is rejected before
                // any request is sent.
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast("请输入客户手机号");
                    return;
                }
                withLookDao.sendVail(phone, id);
            }
        });
    }

    @Override
    public void OnMessageResponse(String url, JSONObject json) throws JSONException {
        if (URL_SEND.equals(url)) {
            ToastUtil.showToast("发送成功");
            // Set before finish so the caller receives this code in its onActivityResult.
            setResult(123);
            finish();
        }
    }
}
