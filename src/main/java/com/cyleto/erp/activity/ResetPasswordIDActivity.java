/*
 * Second step of password reset: the user enters an 18-character ID number. Submit sends it to the
 * company check along with the company name and work number from the previous screen. The reply's
 * data field is taken as a phone number and forwarded, with the company name, number and userId,
 * to ResetPasswordVerActivity.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.PasswordDao;
import com.cyleto.erp.view.TitleView;

import org.json.JSONException;
import org.json.JSONObject;

/*
身份证界面
*/

public class ResetPasswordIDActivity extends SubBaseActivity implements BusinessResponse {
    private EditText edit_id;
    private TextView next_tv;
    private TitleView titleView;
	private PasswordDao passwordDao;
	private String userId;
	/**
	 * All three values are copied from the intent on start and only passed on, never edited.
	 */
	private String companyName,no;

    @Override
    protected int onLayoutId() {
        return R.layout.resetpasswordid_activity;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
		companyName=getIntent().getStringExtra("companyName");
		no=getIntent().getStringExtra("no");
		userId=getIntent().getStringExtra("userId");
        initView();
    }

    private void initView() {
        titleView=findViewById(R.id.titleView);
        titleView.setTitle("忘记密码",true,false);
    	next_tv =  findViewById(R.id.next_tv);
        next_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

				submit();


            }
        });
		edit_id=findViewById(R.id.edit_id);
		edit_id.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Counts the untrimmed text, whereas submit trims first; the button colour does
				// not control whether submit proceeds.
				if (editable.toString().length()==18) {
					next_tv.setBackgroundResource(R.drawable.shape_99ccff);
				} else {
					next_tv.setBackgroundResource(R.drawable.shape_gray);
				}
			}
		});
    }

	public void submit(){
		// Only the length is checked: exactly 18 characters after trimming passes, while 17 or 19
		// characters show the toast and send nothing.
		if (edit_id.getText().toString().trim().length()!=18){
			Utils.showToastView(this,"身份证为18位！");

		}else {
			if (passwordDao==null){
				passwordDao=new PasswordDao(this);
				passwordDao.addResponseListener(this);
			}
			passwordDao.checkCompanyNo(companyName,no,edit_id.getText().toString().trim());

		}
	}

	@Override
	public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
		if (url.endsWith("/m/om/resetPassword/checkCompanyNo")){
			Intent intent=new Intent(this,ResetPasswordVerActivity.class);
			// optString returns an empty string instead of throwing when data is missing, so the
			// next screen opens even without a phone number.
			String phone = jo.optString("data");
			intent.putExtra("companyName", companyName);
			intent.putExtra("no", no);
			intent.putExtra("phone", phone);
			intent.putExtra("userId", userId);
			startActivity(intent);
			finish();
		}
	}
}
