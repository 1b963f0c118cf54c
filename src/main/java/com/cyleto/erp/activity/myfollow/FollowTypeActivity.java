/*
 * Shows the follow-up category screen and chooses which category rows are visible from the int
 * "type" extra. onLayoutId names the layout, and onLayoutAfter sets the status bar colour and then
 * runs findview to bind views and apply the visibility rules.
 */
package com.cyleto.erp.activity.myfollow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.inter.BusinessType;

import org.json.JSONException;
import org.json.JSONObject;

public class FollowTypeActivity extends SubBaseActivity implements BusinessResponse {
    private ImageView back;
    private TextView title;
    private LinearLayout housefollow;
    private LinearLayout yishou;
    private LinearLayout ershou;
    /**
     * Read once in findview and used only to decide which rows are shown.
     */
    private int businessType;


    @Override
    protected int onLayoutId() {
        return R.layout.followtypeactivity;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        setStatusBar(R.color.bule);
        findview();

    }

    private void findview() {
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title = (TextView) findViewById(R.id.title);
        title.setText("我的跟进");
        // Defaults to BusinessType.notThing when absent, which matches neither branch below, so
        // all three rows keep the visibility set in the layout.
        businessType = getIntent().getIntExtra("type", BusinessType.notThing);
        housefollow = (LinearLayout) findViewById(R.id.housefollow);
        yishou = (LinearLayout) findViewById(R.id.yishou);
        ershou = (LinearLayout) findViewById(R.id.ershou);
        // oh shows only yishou; sh shows ershou and housefollow and hides yishou.
        if (businessType==BusinessType.oh) {
            ershou.setVisibility(View.GONE);
            housefollow.setVisibility(View.GONE);
            yishou.setVisibility(View.VISIBLE);
        }else if (businessType==BusinessType.sh){
            ershou.setVisibility(View.VISIBLE);
            housefollow.setVisibility(View.VISIBLE);
            yishou.setVisibility(View.GONE);
        }

        housefollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        yishou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        ershou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {

    }
}
