/*
 * Collects listing text for a house passed in through the intent and posts it to the sendHouse
 * endpoint. The radio group sets type to "1" or "2" and hides the owner-mindset and selling-point
 * sections for "2". commit reads every field regardless of visibility and posts it together with
 * houseId and saleType from the intent. When the response for that path arrives, a toast is shown,
 * result code 1000 is set and the screen closes.
 */
package com.cyleto.erp.activity.fyActivity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.view.TitleView;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布房源
 */
public class ReleaseHouseActivity extends BaseActivity implements View.OnClickListener, BusinessResponse {

    /**
     * Released in onDestroy after the views are torn down.
     */
    Unbinder unbinder;
    @BindView(R.id.fangyuan)
    TextView fangyuan;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.ershoufang)
    RadioButton ershoufang;
    @BindView(R.id.zufang)
    RadioButton zufang;
    @BindView(R.id.biaoti)
    EditText biaoti;
    @BindView(R.id.maidian)
    EditText maidian;
    @BindView(R.id.xintai)
    EditText xintai;
    @BindView(R.id.xiaoqu_peitao)
    EditText xiaoquPeitao;
    @BindView(R.id.fuwu_jieshao)
    EditText fuwuJieshao;
    @BindView(R.id.leixing_group)
    RadioGroup leixingGroup;
    @BindView(R.id.lay_xintai)
    LinearLayout layXintai;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.lay_maidian)
    LinearLayout layMaidian;
    @BindView(R.id.titleView)

    TitleView titleView;
    Map<String, Object> map = new ArrayMap<>();
    Dao dao;
    private String houseId, saleType;
    /**
     * Defaults to "1", matching the second-hand option whose sections start visible.
     */
    private String type = "1";
    private String houseName;
    EventBus eventBus;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_house);
        unbinder = ButterKnife.bind(this);
        dao = new Dao(this);
        dao.addResponseListener(this);
        houseId = getIntent().getStringExtra("houseId");
        houseName = getIntent().getStringExtra("houseName");
        saleType = getIntent().getStringExtra("saleType");
        fangyuan.setText(houseName);
        titleView = findViewById(R.id.titleView);
        // type chooses the listing kind that commit sends.
        leixingGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.ershoufang) {
                    type = "1";
                    layMaidian.setVisibility(View.VISIBLE);
                    layXintai.setVisibility(View.VISIBLE);//租房类型没有业主心态，卖点
                } else {
                    type = "2";
                    layXintai.setVisibility(View.GONE);
                    layMaidian.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        titleView.setTitle("发布房源", -1)
                .setIvLeft(R.drawable.img_title_back_white, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setBgWithStatusBarRes(R.drawable.drawable_approval_title_bg);
    }

    @Override
    public void setStatusBar(int colorResId) {
        // The colorResId argument is ignored: the status bar is made fully transparent and dark
        // mode is switched on, so the title background shows through.
        StatusBarUtil.setColor(this, Color.argb(0, 0, 0, 0), 0);
        StatusBarUtil.setDarkMode(this, true);
    }

    /**
     * Every field is sent even when its section is hidden, so a rental posting still carries
     * whatever the hidden boxes hold.
     */
    private void commit() {
        map.put("houseId", houseId);
        map.put("type", type);
        map.put("title", biaoti.getText().toString());
        map.put("mainSalePoint", maidian.getText().toString());
        map.put("ownerThink", xintai.getText().toString());
        map.put("apartmentEquipment", xiaoquPeitao.getText().toString());
        map.put("servceIntruction", fuwuJieshao.getText().toString());
        map.put("saleType", saleType);
        dao.post("/m/oa/sendHouseToHqw/sendHouse", map);
    }

    @Override
    @OnClick({R.id.commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit:
                commit();
                break;
        }
    }

    @Override
    public void OnMessageResponse(String path, JSONObject jo) throws JSONException {
        // The path is matched by suffix, and the response body is not read: any reply on this path
        // shows the success toast and closes the screen.
        if (path.endsWith("/m/oa/sendHouseToHqw/sendHouse")) {
            ToastUtil.showToast("发布房源成功");
            setResult(1000);
            finish();
        }
    }
}
