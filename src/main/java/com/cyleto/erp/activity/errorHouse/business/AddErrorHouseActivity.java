/*
 * Lets the user report an error on a house. On creation it asks HousingDao for dictionary type 17,
 * and when the dictionary-list response arrives it fills the FlowLayout with one checkbox-style
 * item per entry in housingDao.errortypes. Tapping an item stores that entry's value in the shared
 * field value, or clears it if it was already chosen, so at most one type is selected. The agree
 * button refuses to submit while value is empty. Otherwise it sends the remarks, the type and the
 * house id from the launching intent through ErrorHouseDao, and any later response not from the
 * dictionary list closes the screen.
 */
package com.cyleto.erp.activity.errorHouse.business;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.ErrorHouseDao;
import com.cyleto.erp.dao.HousingDao;
import com.cyleto.erp.view.fyView.FlowLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class AddErrorHouseActivity extends BaseActivity implements BusinessResponse {

    private TextView title;
    private LayoutInflater mInflater;
    private HousingDao housingDao;
    private FlowLayout flowLayout;
    private int width;
    /**
     * Selected error type; an empty string means nothing is chosen, and both the toggle logic and
     * the submit guard test for it.
     */
    private String value = "";
    private TextView agree;
    private EditText remarks;
    private ErrorHouseDao errorHouseDao;
    private String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adderrorhouseactivity);
        if (housingDao == null) {
            housingDao = new HousingDao(this);
            housingDao.addResponseListener(this);
        }
        title = (TextView) findViewById(R.id.title);
        title.setText("纠错");
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        flowLayout = (FlowLayout) findViewById(R.id.jiaoyi);
        mInflater = LayoutInflater.from(this);
        // Screen width in pixels, kept for setview to size each item.
        width = dm.widthPixels;
        // The request is asynchronous: the types arrive later through OnMessageResponse, which
        // calls setview, so the grid stays empty until then.
        housingDao.getslaetype(17);
        agree = (TextView) findViewById(R.id.agree);
        remarks = (EditText) findViewById(R.id.remarks);
        UIUtils.setEtFilters(remarks,200);
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("".equals(value)) {
                    ToastUtil.showToast("请选择纠错类型");
                } else {
                    Map<String, Object> map = new HashMap<>();
                    Map<String, String> map1 = new HashMap<>();
                    // The house id comes from the launching intent's "id" extra and is nested
                    // under shHouse, so the body has the shape {remarks, shHouse: {id}, type}.
                    map1.put("id", getIntent().getStringExtra("id"));
                    map.put("remarks", remarks.getText().toString());
                    map.put("shHouse", map1);
                    map.put("type", value);
                    // ErrorHouseDao is made lazily on the first submit and registered with this
                    // activity, so its reply reaches OnMessageResponse.
                    if (errorHouseDao == null) {
                        errorHouseDao = new ErrorHouseDao(AddErrorHouseActivity.this);
                        errorHouseDao.addResponseListener(AddErrorHouseActivity.this);
                    }
                    errorHouseDao.add(map);
                }
            }
        });
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // Both DAOs report to this one callback, and the URL suffix tells the replies apart; every
        // response from any other URL finishes the activity.
        if (url.endsWith("/m/common/dict/getDictList")) {
            setview();
        } else {
            finish();
        }
    }

    private void setview() {
        for (int i = 0; i < housingDao.errortypes.size(); i++) {
            View mainview = mInflater.inflate(R.layout.customeritem, flowLayout, false);
            LinearLayout linearLayout = (LinearLayout) mainview.findViewById(R.id.line);
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
            // four items per row
            linearParams.width = (width - 26) / 4;
            // Example: on a 1080-pixel-wide screen each item is (1080 - 26) / 4 = 263 pixels wide,
            // because integer division drops the half.
            linearLayout.setLayoutParams(linearParams);
            final TextView tv = (TextView) mainview.findViewById(R.id.lable);
            final ImageView img = (ImageView) mainview.findViewById(R.id.status);
            img.setBackgroundResource(R.drawable.check_kong);
            tv.setText(housingDao.errortypes.get(i).label);
            flowLayout.addView(mainview);
            // Final copy of the loop index, so the click listener can read it.
            final int jj = i;
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the chosen item again clears the choice and greys it; tapping
                    // another item stores its value and shows it in blue.
                    if (value.equals(housingDao.errortypes.get(jj).value)) {
                        value = "";
                        img.setBackgroundResource(R.drawable.check_kong);
                        tv.setTextColor(Color.DKGRAY);
                    } else {
                        value = housingDao.errortypes.get(jj).value;
                        img.setBackgroundResource(R.drawable.check_lan);
                        tv.setTextColor(0xff3C80E6);
                    }
                    // Resets the label and icon of every other child so only the tapped item can
                    // look selected. Child index j is used as the index into errortypes, so this
                    // relies on the layout holding only these items, in the same order.
                    for (int j = 0; j < housingDao.errortypes.size(); j++) {
                        if (jj != j) {
                            ((TextView) flowLayout.getChildAt(j).findViewById(R.id.lable)).setTextColor(Color.DKGRAY);
                            flowLayout.getChildAt(j).findViewById(R.id.status).setBackgroundResource(R.drawable.check_kong);
                        }
                    }
                }
            });
        }
    }
}
