/*
 * Filter screen for confirmation records. It fills a user-name field and four date fields from the
 * launching intent's extras and lets each date be chosen in a date dialog bound to that field. On
 * submit it checks that each start date is not after its end date, then returns all five values
 * under the same extra keys with result code 111 and finishes. A title-bar action empties the four
 * dates but keeps the user name.
 */
package com.cyleto.erp.activity.datacount;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/***
 * 核查记录搜索
 */
public class ConfirmRecordSearhActivity extends BaseActivity {

    private EditText userName;
    private TextView right_tv;
    private Intent intent;
    private TextView startConfirmDate, endConfirmDate;
    private TextView startDataDate, endDataDate;
    private TextView submit;
    /**
     * Shared yyyy-MM-dd parser used only by isEnableSubmit; date text in any other form makes
     * parse throw.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.confirmrecordsearh_activity);
        setStatusBar(R.color.blue);
        // Kept in a field because initView reads the incoming extras from it after the views are
        // found.
        intent = getIntent();
        initView();
    }

    private void initView() {
        right_tv = (TextView) findViewById(R.id.right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("清空时间");
        // The listener uses date fields that are only assigned below; this works because it runs
        // on click, after initView has finished.
        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startConfirmDate.setText("");
                endConfirmDate.setText("");
                startDataDate.setText("");
                endDataDate.setText("");
            }
        });
        userName = (EditText) findViewById(R.id.userName);
        startConfirmDate = (TextView) findViewById(R.id.startConfirmDate);
        endConfirmDate = (TextView) findViewById(R.id.endConfirmDate);
        startDataDate = (TextView) findViewById(R.id.startDataDate);
        endDataDate = (TextView) findViewById(R.id.endDataDate);
        // A missing extra gives null, which a TextView shows as empty, so a first launch starts
        // with blank fields.
        userName.setText(intent.getStringExtra("userName"));
        startConfirmDate.setText(intent.getStringExtra("startConfirmDate"));
        endConfirmDate.setText(intent.getStringExtra("endConfirmDate"));
        startDataDate.setText(intent.getStringExtra("startDataDate"));
        endDataDate.setText(intent.getStringExtra("endDataDate"));
        startConfirmDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.showDatePicker(ConfirmRecordSearhActivity.this, startConfirmDate);
            }
        });
        endConfirmDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.showDatePicker(ConfirmRecordSearhActivity.this, endConfirmDate);
            }
        });
        startDataDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.showDatePicker(ConfirmRecordSearhActivity.this, startDataDate);
            }
        });
        endDataDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.showDatePicker(ConfirmRecordSearhActivity.this, endDataDate);
            }
        });
        submit = (TextView) findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is returned or closed while a range is reversed; the user stays on the
                // screen with the toast shown.
                if (isEnableSubmit()) {
                    Intent intent = new Intent();
                    intent.putExtra("userName", userName.getText().toString());
                    intent.putExtra("startConfirmDate", startConfirmDate.getText().toString());
                    intent.putExtra("endConfirmDate", endConfirmDate.getText().toString());
                    intent.putExtra("startDataDate", startDataDate.getText().toString());
                    intent.putExtra("endDataDate", endDataDate.getText().toString());
                    // The caller must check for 111 to read these extras; reusing the input keys
                    // lets it pass them straight back on the next launch.
                    setResult(111, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Each pair is compared only when both ends are non-empty, and parse is never reached for an
     * empty field because of short-circuit evaluation. If the confirm start parses to a later
     * instant than the confirm end, a toast is shown and false returned before the data-date pair
     * is looked at.
     */
    private boolean isEnableSubmit() {
        String strC1 = startConfirmDate.getText().toString();
        String strC2 = endConfirmDate.getText().toString();
        String strD1 = startDataDate.getText().toString();
        String strD2 = endDataDate.getText().toString();
        try {
            if (!"".equals(strC1) && !"".equals(strC2) && simpleDateFormat.parse(strC1).getTime() > simpleDateFormat.parse(strC2).getTime()) {
                Utils.showToastView(this, "确认开始时间不能大于结束时间");
                return false;
            }
            if (!"".equals(strD1) && !"".equals(strD2) && simpleDateFormat.parse(strD1).getTime() > simpleDateFormat.parse(strD2).getTime()) {
                Utils.showToastView(this, "数据开始时间不能大于结束时间");
                return false;
            }
        } catch (ParseException e) {
            // Text that cannot be parsed is only logged, and the method falls through to return
            // true.
            Log.e("ems", e.getMessage());
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title is set in onResume, so it is applied on every return to this screen, not just
        // on creation.
        title.setText("筛选");
    }
}
