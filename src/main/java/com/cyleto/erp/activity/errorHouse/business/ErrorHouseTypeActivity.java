/*
 * Shows a menu of four house-correction entries, each opening a list screen with a string "myFlag"
 * extra that selects which list the target shows. Rows are wired in iniView, where only relative3
 * is forced visible. relative2 is revealed only after the manager check sent from onResume gets a
 * reply whose data.officeId is not the string "false".
 */
package com.cyleto.erp.activity.errorHouse.business;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.HousingDao;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorHouseTypeActivity extends BaseActivity implements BusinessResponse {
    private TextView title;
    private RelativeLayout relative1, relative2, relative3,relative4;
    private TextView txtone, txttwo, txtthree,txtfour;
    private HousingDao housingDao;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.errorhouse_activity);
        setStatusBar(R.color.blue);
        iniView();

    }

    private void iniView() {
        title = (TextView) findViewById(R.id.title);
        title.setText("房源纠错");
        relative1 = (RelativeLayout) findViewById(R.id.relative1);
        relative2 = (RelativeLayout) findViewById(R.id.relative2);
        relative3 = (RelativeLayout) findViewById(R.id.relative3);
        relative4 = (RelativeLayout) findViewById(R.id.relative4);
        // Forced visible here; relative2 keeps whatever visibility the layout gives it until the
        // manager check reveals it.
        relative3.setVisibility(View.VISIBLE);

        txtone = (TextView) findViewById(R.id.txtone);
        txttwo = (TextView) findViewById(R.id.txttwo);
        txtthree = (TextView) findViewById(R.id.txtthree);
        txtfour = (TextView) findViewById(R.id.txtfour);
        txtone.setText("我的被纠错房源");
        txtthree.setText("我的纠错记录");
        txttwo.setText("部门被纠错房源");
        txtfour.setText("我的房源照片举报记录");


        relative1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ErrorHouseTypeActivity.this, ErrorHouseFroBusinessListActivity.class);
                // Rows 1 and 2 open the same list and differ only by flag: "1" here, "0" for the
                // department row.
                intent.putExtra("myFlag", 1 + "");
                startActivity(intent);

            }
        });

        relative3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows 3 and 4 share ErrorDetailListActivity and differ only by flag, "2" and "3".
                Intent intent = new Intent(ErrorHouseTypeActivity.this, ErrorDetailListActivity.class);
                intent.putExtra("myFlag", 2 + "");
                startActivity(intent);
            }
        });

        relative2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ErrorHouseTypeActivity.this, ErrorHouseFroBusinessListActivity.class);
                intent.putExtra("myFlag", 0 + "");
                startActivity(intent);

            }
        });

        relative4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ErrorHouseTypeActivity.this, ErrorDetailListActivity.class);
                intent.putExtra("myFlag", 3 + "");
                startActivity(intent);
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Dao is built and registered as listener only on the first resume, so later resumes
        // reuse it without adding the listener twice. The check itself is re-sent on every resume.
        if (housingDao == null) {
            housingDao = new HousingDao(this);
            housingDao.addResponseListener(this);
        }
        housingDao.ismanager();
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        try {
            // A missing data object throws a NullPointerException that the empty catch swallows,
            // leaving relative2 unchanged. Once shown, the row is never hidden again by this
            // activity.
            if (!jo.optJSONObject("data").optString("officeId").equals("false")) {
                relative2.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }
    }
}
