/*
 * Shows a menu of deal-report entries: a personal deal list, a department deal list shown only for
 * managers, and a report settings screen. Until an office id is known, every resume asks the
 * server whether the user is a manager. The reply sets officeId and whether the department entry
 * is visible. Both list entries open DealreportRecordListActivity, and the department one passes
 * officeId as the "office" extra.
 */
package com.cyleto.erp.dealreport;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.activity.fyActivity.ChengJiaoBaoGaoSetActivity;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.DealRepotDao;

import org.json.JSONException;
import org.json.JSONObject;

public class DealreportRecordActivity extends BaseActivity implements BusinessResponse {
    private TextView title;
    private TextView right_tv;
    private ImageView right_img;
    private ImageView right_img1;
    private ImageView right_img2;
    private LinearLayout right_linear;
    private View top_bottom;
    private RelativeLayout top;
    private LinearLayout li_mydeal;
    private LinearLayout li_department;
    private DealRepotDao dealRepotDao;
    private ImageView back;
    /**
     * Null until a manager check succeeds; after that it holds the server's officeId string, with
     * "false" meaning a non-manager. Once it is non-null, onResume stops asking again.
     */
    private String officeId;
    private LinearLayout li_setReport;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(R.color.blue);
        setContentView(R.layout.activity_dealreport_record);
        dealRepotDao = new DealRepotDao(this);
        // The listener is registered before any post so that the manager-check reply reaches
        // OnMessageResponse.
        dealRepotDao.addResponseListener(this);
        initView();
    }

    private void initView() {
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title = (TextView) findViewById(R.id.title);
        title.setText("我的成交");
        right_tv = (TextView) findViewById(R.id.right_tv);
        right_img2 = (ImageView) findViewById(R.id.right_img2);
        right_img = (ImageView) findViewById(R.id.right_img);
        right_img1 = (ImageView) findViewById(R.id.right_img1);
        right_linear = (LinearLayout) findViewById(R.id.right_linear);
        top_bottom = findViewById(R.id.top_bottom);
        top = (RelativeLayout) findViewById(R.id.top);
        li_mydeal = (LinearLayout) findViewById(R.id.li_mydeal);
        li_mydeal.setOnClickListener(this);
        li_department = (LinearLayout) findViewById(R.id.li_department);
        li_setReport = (LinearLayout) findViewById(R.id.li_setReport);
        li_department.setOnClickListener(this);
        // The entry starts hidden. Only a successful manager check with an officeId other than
        // "false" makes it visible.
        li_department.setVisibility(View.GONE);
        // The settings entry has its own listener instead of using the shared onClick switch, and
        // it always sets HAS_SHOW_MY_PROCESS to true.
        findViewById(R.id.setReport).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DealreportRecordActivity.this, ChengJiaoBaoGaoSetActivity.class);
                intent.putExtra("HAS_SHOW_MY_PROCESS", true);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onClick(View view) {
        // BaseActivity handles the click first, and then the view id chooses which screen opens.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.li_mydeal:
                Intent intent = new Intent(this, DealreportRecordListActivity.class);
                startActivity(intent);
                break;
            case R.id.li_department:
                Intent office = new Intent(this, DealreportRecordListActivity.class);
                // This entry is only visible once officeId is set to something other than "false",
                // so the list receives the office id from the manager check.
                office.putExtra("office", officeId);
                startActivity(office);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A failed or unsuccessful check leaves officeId null, so it is retried on the next
        // resume. A "false" reply is non-null, so it is kept and not asked again.
        if (officeId == null) {
            dealRepotDao.post("/m/om/shDeal/isManager", "");
        }
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        if (url.endsWith("/m/om/shDeal/isManager")) {
            // A reply counts only when succeed equals "1"; any other reply leaves officeId and the
            // entry unchanged.
            if (jo.optString("succeed").equals("1")) {
                officeId = jo.optJSONObject("data").optString("officeId");
                // The string "false" marks a non-manager, and any other value is treated as the
                // office id.
                if ("false".equals(officeId)) {
                    li_department.setVisibility(View.GONE);
                } else {
                    li_department.setVisibility(View.VISIBLE);
                }
            }
        }

    }
}
