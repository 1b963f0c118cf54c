/*
 * Sets up a screen from the customer_follow_activity layout with a blue status bar, keeps the "id"
 * extra from the launching intent and looks up the xiangqing field and the commit button.
 */
package com.cyleto.erp.activity.onebusiness;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;

public class CustomerFollowActivity extends BaseActivity {

	private String id;
	private EditText xiangqing;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.customer_follow_activity);
		setStatusBar(R.color.blue);

		id = getIntent().getStringExtra("id");

		xiangqing = findViewById(R.id.xiangqing);
		findViewById(R.id.commit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Setting the title here rather than in onCreate reapplies it every time the activity
		// returns to the foreground.
		title.setText("客户跟进");
	}
}
