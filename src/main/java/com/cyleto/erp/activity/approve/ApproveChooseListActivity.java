/*
 * Shows a search field over a list, reads an integer type from the launching intent and creates a
 * Dao that reports server replies back to this activity's OnMessageResponse. The type is read
 * before the layout is finished, and getData runs after it. Replies are matched by the request URL
 * they came from.
 */
package com.cyleto.erp.activity.approve;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.view.XListView;

import org.json.JSONException;
import org.json.JSONObject;

public class ApproveChooseListActivity extends SubBaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.back1)
    TextView back1;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.sousuo)
    EditText sousuo;
    @BindView(R.id.list)
    XListView list;
    Dao dao;
    
    /**
     * Defaults to 0 when the launching intent has no type extra.
     */
    int type;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();

        type = getIntent().getIntExtra("type",0);

        dao = new Dao(this);
        dao.addResponseListener(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.housingserchactivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // getData branches on type, so it depends on onLayoutBefore having stored it first.
        getData();
    }

    private void getData(){
        if(type == 0) {
        }
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);

        if(url.contains("/m/om/saleUnit/tableSelect")){

        }
    }
}
