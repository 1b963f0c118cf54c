/*
 * Menu screen for deal reports that opens one of three screens: the user's own report list, the
 * band report screen, or the report settings screen. onCreate sets the layout, status bar colour
 * and title, then findview looks up the entries and attaches a click listener to each. The first
 * section is hidden when the views are looked up.
 */
package com.cyleto.erp.dealreport;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.activity.fyActivity.ChengJiaoBaoGaoSetActivity;
import com.cyleto.erp.dao.BusinessResponse;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
@Deprecated
public class DealReportTypeActivity extends BaseActivity implements BusinessResponse {
    private ImageView back;
    private TextView title;
    private LinearLayout first;
    private LinearLayout second;
    private LinearLayout myreportlist, band;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dealreporttypeactivity);
        setStatusBar(R.color.bule);
        back = (ImageView) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        title.setText("成交报告");
        // Must run after setContentView, since it looks up views in that layout.
        findview();
    }

    private void findview() {
        first = (LinearLayout) findViewById(R.id.first);
        // This section is hidden, so only the remaining entries are shown.
        first.setVisibility(View.GONE);
        second = (LinearLayout) findViewById(R.id.second);

        myreportlist = (LinearLayout) findViewById(R.id.myreportlist);
        myreportlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each entry starts a new activity without waiting for a result.
                Intent intent = new Intent(DealReportTypeActivity.this, MyReportListActivity.class);
                startActivity(intent);
            }
        });

        band = (LinearLayout) findViewById(R.id.band);
        band.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DealReportTypeActivity.this, BandDealReportActivity.class);
                startActivity(intent);
            }
        });

        /**
         * 设置成交报告
         */
        findViewById(R.id.setReport).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DealReportTypeActivity.this,ChengJiaoBaoGaoSetActivity.class);
                // The settings screen gets HAS_SHOW_MY_PROCESS set to true; how it uses the flag
                // is decided inside that activity.
                intent.putExtra("HAS_SHOW_MY_PROCESS",true);
                startActivity(intent);
            }
        });
    }


    /**
     * Left empty: this screen starts no requests, so there is no response to handle.
     */
    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {

    }
}
