/*
 * Shows the intention rows of one house viewing, kept in the dao's intentionBeanList, lets the
 * user pick a status for each row in ApplyTypeActivity, and submits the whole list. The dao
 * reports server replies to OnMessageResponse, which tells them apart by URL suffix. A launchform
 * reply binds or refreshes the list, and a setIntentionHouseLook reply toasts, posts a refresh
 * event and closes the screen. The adapter reads intentionBeanList, onActivityResult edits one
 * element of it in place, and the submit click sends it, so all three work on the same list
 * object.
 */
package com.cyleto.erp.activity.Housing;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.ApplyTypeActivity;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.WithLookIntentionBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.WithLookDao;
import com.cyleto.erp.event.RefreshBusinessEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WithLookSetIntentionActivity extends BaseActivity implements BusinessResponse {
    private TextView submit;
    private List<TextView> textViewList = new ArrayList<TextView>();
    private List<String> listValue = new ArrayList<>();
    private String houseId;//房源id
    private WithLookDao withLookDao;
    private CommonAdapter commonAdapter;
    private ListView listview;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.withlook_setintention_activity);
        // Null when the starting intent has no "id" extra; it is sent unchanged with both the
        // detail request and the submit.
        houseId = getIntent().getStringExtra("id");
        // Created once and registered with this activity as listener, so every reply for its
        // requests comes back through OnMessageResponse.
        if (withLookDao == null) {
            withLookDao = new WithLookDao(this);
            withLookDao.addResponseListener(this);
        }
        initView();
    }

    private void initView() {
        listview = findViewById(R.id.listview);
        submit = findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the same list that onActivityResult edits, so the statuses picked per row
                // are part of the submit.
                withLookDao.setIntention(houseId, withLookDao.intentionBeanList);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (title != null) {
            title.setText("设置意向");
        }
        // Fetches only while the list is empty, so coming back from the status picker does not ask
        // for the details again.
        if (withLookDao.intentionBeanList.size() == 0) {
            withLookDao.getWithlLookDetail(houseId);
        }
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        if (url.endsWith("/m/oa/houseLook/launchform")) {
            setmailistdata();
        } else if (url.endsWith("/m/oa/houseLook/setIntentionHouseLook")) {
            Utils.showToastView(this, "提交成功");
            RefreshBusinessEvent.getInstance().send();
            finish();
        }
    }

    private void setmailistdata() {
        if (commonAdapter == null) {
            // The adapter is built once over the dao's list instance; later launchform replies
            // only call notifyDataSetChanged, which shows new data only if that same list was
            // changed in place.
            commonAdapter = new CommonAdapter<WithLookIntentionBean>(this, withLookDao.intentionBeanList, R.layout.withlooksetintention_item) {
                @Override
                public void convert(final ViewHolder holder, final WithLookIntentionBean withLookIntentionBean, final int position) {
                    holder.setText(R.id.house, withLookIntentionBean.house.sourceName);
                    holder.setText(R.id.intention, withLookIntentionBean.intentionLabel);
                    final TextView goType = holder.getTextView(R.id.goType);
                    // Intention "2" shows the sale range in 万; any other value, null included,
                    // shows the rent range in 元. For example, min 120 and max 150 display as
                    // "120-150".
                    if ("2".equals(withLookIntentionBean.intention)) {
                        holder.setText(R.id.tv_monneyTitle, "期望售价（万）：");
                        holder.setText(R.id.monney, withLookIntentionBean.minSalePrice + "-" + withLookIntentionBean.maxSalePrice);
                    } else {
                        holder.setText(R.id.tv_monneyTitle, "期望租金（元）：");
                        holder.setText(R.id.monney, withLookIntentionBean.minRentPrice + "-" + withLookIntentionBean.maxRentPrice);
                    }
                    // Captured when the row is bound and sent as "TypePosition"; the picker
                    // returns it, and onActivityResult uses it to find the row to update.
                    final int pos = holder.getPosition();
                    goType.setText(withLookIntentionBean.lookintentionStatusLabel);
                    goType.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(WithLookSetIntentionActivity.this, ApplyTypeActivity.class);
                            intent.putExtra("TypePosition", pos);
                            intent.putExtra("TYPE", "WithLookSetIntentionActivity");
                            // Request code 100 is the one onActivityResult checks.
                            startActivityForResult(intent,100);
                        }
                    });
                }
            };
            listview.setAdapter(commonAdapter);
        } else {
            commonAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1000 updates a row; any other result, such as the cancel code from
        // pressing back, leaves the row as it was.
        if (requestCode==100&&resultCode==1000){
            int pos=data.getIntExtra("TypePosition",0);
            String type=data.getStringExtra("type");
            String dictValue=data.getStringExtra("dictValue");
            // The dict value is the status that gets submitted, and the label is the text the row
            // shows.
            withLookDao.intentionBeanList.get(pos).lookintentionStatus=dictValue;
            withLookDao.intentionBeanList.get(pos).lookintentionStatusLabel=type;
            commonAdapter.notifyDataSetChanged();
        }
    }
}
