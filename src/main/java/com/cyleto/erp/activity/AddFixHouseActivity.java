/*
 * Adds a maintenance record to a house. It reads the house id, number, address, owner name, a
 * visibility flag and the allowed follow types from the intent. The follow type is chosen in a
 * SelectLabelDialog, whose choice comes back as a SelectDictTypeEvent on the main thread. This is
 * why the activity registers with the event bus in onCreate and unregisters in onDestroy. Submit
 * validates the fields and posts a nested map through Dao. The JSON reply arrives in
 * OnMessageResponse, which closes the screen on success or shows the server's error text.
 */
package com.cyleto.erp.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.view.SelectLabelDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AddFixHouseActivity extends SubBaseActivity implements BusinessResponse{

	private TextView houseNo, house, housekeyName,tishi;
	private TextView title;
	private TextView fixtype;
	private EditText fixresult;
	private EditText mark;
	private TextView commit;
	private TextView tiptime;
	private ImageView back;
	private TextView zishu;
	private TextView zishu2;
	private String houseNoStr;
	private String houseStr;
	private ArrayList<String> followTypes;
	private  FrameLayout head;
	private  String houseId,houseName,propertyValue;
	private Dao dao;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dao = new Dao(this);
		dao.addResponseListener(this);
		EventBusUtil.register(this);

		houseId = getIntent().getStringExtra("houseId");
		houseNoStr = getIntent().getStringExtra("houseNoStr");
		houseStr = getIntent().getStringExtra("houseStr");
		houseName = getIntent().getStringExtra("houseName");
		propertyValue = getIntent().getStringExtra("PropertyValue");
		followTypes = getIntent().getStringArrayListExtra("followTypes");
		initView();

	}

	/**
	 * Kept as fields and refilled on every submit, so each post overwrites the same keys. map2
	 * holds only the house id and is nested under "house".
	 */
	Map<String,Object> map = new HashMap<>();
	Map<String,Object> map2 = new HashMap<>();
	private void initView( ) {
		back = (ImageView) findViewById(R.id.back);
		title = (TextView) findViewById(R.id.title);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		title.setText("添加维护");
		houseNo = (TextView) findViewById(R.id.houseNo);
		house = (TextView) findViewById(R.id.house);
		housekeyName = (TextView) findViewById(R.id.housekeyName);
		tishi = (TextView) findViewById(R.id.tishi);
		houseNo.setText("编号："+houseNoStr);
		house.setText(houseStr);
		// A property value of "0" hides the owner's name behind asterisks. Any other value,
		// including null, shows the name.
		if ("0".equals(propertyValue)){
			housekeyName.setText("********");
		}else {
			housekeyName.setText(houseName);
		}

		fixtype = (TextView) findViewById(R.id.fixtype);

		fixresult = (EditText) findViewById(R.id.fixresult);
		mark = (EditText) findViewById(R.id.mark);
		zishu = (TextView) findViewById(R.id.zishu);
		zishu2 = (TextView) findViewById(R.id.zishu2);
		tiptime = (TextView) findViewById(R.id.tiptime);
		commit = (TextView) findViewById(R.id.commit);
		commit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Repeat taps that isDoubleClick reports are dropped, so one tap posts at most
				// once.
				if(!isDoubleClick()){
					submit();
				}


			}
		});

		
		
		mark.addTextChangedListener(new TextWatcherAdapter() {

			@Override
			public void afterTextChanged(Editable s) {
				int length = s.length();
				// Counts raw characters including spaces, unlike the trimmed count used for
				// validation.
				zishu2.setText(length+"/100");
				
				
			}
		});
		
		fixresult.addTextChangedListener(new TextWatcherAdapter() {
			@Override
			public void afterTextChanged(Editable s) {
				int length = s.length();
				zishu.setText(length+"/100");

			}
		});

		UIUtils.setEtFilters(100,mark,fixresult);
			
		fixresult.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				// Returning true consumes the long press, so the field's own long-click handling
				// does not run.
				return true;
			}
		});
		
		tiptime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utils.showDatePicker11(AddFixHouseActivity.this,tiptime);
				
			}
		});

		fixtype.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SelectLabelDialog dialog = SelectLabelDialog.getInstance(AddFixHouseActivity.this);
				// The follow types are joined with commas and passed as both arguments. The dialog
				// is single-select, and its title "维护类型" is the key that onEventMainThread matches
				// on.
				dialog.putLabels("维护类型", StrOperateUtils.handleLabels(TextUtils.join(",", followTypes),TextUtils.join(",", followTypes)));
				dialog.setCurrentLabelType("维护类型","维护类型", "");
				dialog.setMulti(false);
				dialog.show();


			}
		});
		
		
		// Enlarges the first two characters of the hint by 1.2× and colours them. The hint text
		// must therefore hold at least two characters, or setSpan fails.
		SpannableString s2 = new SpannableString(tishi.getText().toString());
		s2.setSpan(new RelativeSizeSpan(1.2f), 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		s2.setSpan(new ForegroundColorSpan(Color.parseColor("#FE5B29")), 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		tishi.setText(s2);
	}

	private void submit() {
 		// The memo is sent untrimmed, while the result below is trimmed before its empty check.
 		String remark = mark.getText().toString();
   		if (TextUtils.isEmpty(fixtype.getText().toString())) {
			Toast.makeText(this, "请选择维护类型", Toast.LENGTH_SHORT).show();
		}else {

			String remark2 = fixresult.getText().toString().trim();
			if (TextUtils.isEmpty(remark2)) {
				Toast.makeText(this, "请输入维护结果", Toast.LENGTH_SHORT).show();
			}else {
				// The memo and the reminder time must be both set or both empty. A memo of "call
				// back" with no time stops here and asks for a time. A time with no memo stops at
				// the next check and asks for a memo.
				if (!TextUtils.isEmpty(mark.getText().toString())&&TextUtils.isEmpty(tiptime.getText().toString())) {
					Toast.makeText(this, "请选择提醒时间", Toast.LENGTH_SHORT).show();
				}else {
					if (TextUtils.isEmpty(mark.getText().toString())&&!TextUtils.isEmpty(tiptime.getText().toString())) {
						Toast.makeText(this, "请输入备忘录", Toast.LENGTH_SHORT).show();
					}else {

						map.put("details",remark2);
						map.put("alertText",remark);
						map.put("followType",fixtype.getText().toString());
						map.put("alertTime",tiptime.getText().toString());
						// The flag is always 0 from this screen.
						map.put("flag",0);
						map2.put("id",houseId);
						map.put("house",map2);

						dao.post("/m/om/demandFollow/ajaxSave",map);
					}
				}
		
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(SelectDictTypeEvent e) {
		switch (e.getTitle()) {
			case "维护类型":
				String name2 = e.getLabelTxt();
				fixtype.setText(name2);
				break;
			default:
				break;
		}
	}

	@Override
	public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
		if(jo!=null){
			// Success is the string "1" in "succeed". The url is not checked, so any reply to this
			// listener is handled the same way, and a null reply is ignored.
			if(jo.optString("succeed").equals("1")){
				ToastUtil.showToast("添加维护成功");
				finish();
			}else{
				ToastUtil.showToast(jo.optString("error_desc"));
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBusUtil.unregister(this);
	}

	@Override
	protected int onLayoutId() {
		return R.layout.add_fixhouse_activity;
	}
   

}
