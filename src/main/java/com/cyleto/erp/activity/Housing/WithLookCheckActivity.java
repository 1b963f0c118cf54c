/*
 * Lets the user pick one house by stepping through estate, building, unit and room number, each
 * chosen on a separate search screen started for a result, and returns the choice to the caller.
 * Request codes 100 to 103 tie each search result back to its field in onActivityResult, where a
 * new choice at one level clears every level below it and the chosen house id. Submit requires a
 * house id and answers with result code 1000, carrying the id, a ">"-joined path, the house number
 * and the item index the caller passed in.
 */
package com.cyleto.erp.activity.Housing;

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
import com.cyleto.erp.Util.Utils;

public class WithLookCheckActivity extends BaseActivity {
    private ImageView back;
    private TextView title;
    private TextView right_tv;
    private ImageView right_img2;
    private ImageView right_img1;
    private ImageView right_img;
    private LinearLayout right_linear;
    private View top_bottom;
    private RelativeLayout top;
    private TextView tv_lp;
    private TextView tv_dz;
    private TextView tv_dy;
    private TextView tv_fh;
    private TextView tv_fybh;
    private TextView tv_submit;
    /**
     * Estate id from the estate search result; the building and unit searches send it along.
     */
    private String id;//楼盘id
    /**
     * Set only by the room search result and cleared whenever a higher level changes; submit
     * refuses while it is null.
     */
    private String houseId;
    /**
     * Unit mode from the building result: 1 means a unit must be chosen before the room, 2 lets
     * the room be picked without a unit, and 0 (reset by a new estate or a missing extra) blocks
     * room selection.
     */
    private int isUnit;
    /**
     * Caller-supplied value, 0 when absent, returned unchanged in the submit result.
     */
    private int item;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withlookcheck);
        setStatusBar(R.color.blue);
        item = getIntent().getIntExtra("item",0);
        initView();
    }

    private void initView() {
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title = (TextView) findViewById(R.id.title);
        title.setText("房源查询");
        right_tv = (TextView) findViewById(R.id.right_tv);
        right_img2 = (ImageView) findViewById(R.id.right_img2);
        right_img = (ImageView) findViewById(R.id.right_img);
        right_img1 = (ImageView) findViewById(R.id.right_img1);
        right_linear = (LinearLayout) findViewById(R.id.right_linear);
        top_bottom = findViewById(R.id.top_bottom);
        top = (RelativeLayout) findViewById(R.id.top);
        tv_lp = (TextView) findViewById(R.id.tv_lp);
        tv_dz = (TextView) findViewById(R.id.tv_dz);
        tv_dy = (TextView) findViewById(R.id.tv_dy);
        tv_fh = (TextView) findViewById(R.id.tv_fh);
        tv_fybh = (TextView) findViewById(R.id.tv_fybh);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        // These clicks go to onClick below, with the activity itself as the listener.
        tv_lp.setOnClickListener(this);
        tv_dz.setOnClickListener(this);
        tv_dy.setOnClickListener(this);
        tv_fh.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_lp://楼盘
                //跳转楼盘选择
                Intent intent = new Intent(this, com.cyleto.erp.activity.Housing.HousingSerchActivity.class);
                intent.putExtra("type", 5);
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_dz://栋座
                //跳转栋座
                if (id != null && !id.equals("")) {
                    Intent intent1 = new Intent(this, com.cyleto.erp.activity.Housing.HousingSerchActivity.class);
                    intent1.putExtra("type", 1);
                    intent1.putExtra("id", id);
                    startActivityForResult(intent1, 101);
                } else {
                    Utils.showToastView(this, "请先选择楼盘");
                }
                break;
            case R.id.tv_dy://单元
                // The unit step only checks that a building name is shown, which implies an estate
                // was chosen, since picking an estate clears the building.
                if (!tv_dz.getText().toString().equals("")) {
                    //跳转单元
                    Intent intent1 = new Intent(this, com.cyleto.erp.activity.Housing.HousingSerchActivity.class);
                    intent1.putExtra("type", 2);
                    intent1.putExtra("id", id);
                    intent1.putExtra("name", tv_dz.getText().toString());
                    startActivityForResult(intent1, 102);
                } else {
                    Utils.showToastView(this, "请先选择楼盘或栋座");
                }
                break;
            case R.id.tv_fh://房号
                if (!tv_dz.getText().toString().equals("")) {
                    // For example, with isUnit 2 and no unit text the room search opens; with
                    // isUnit 1 the unit must be filled first; with isUnit 0 the unit hint is
                    // always shown.
                    if ((isUnit == 1 && !tv_dy.getText().toString().equals("")) || isUnit == 2) {
                        //跳转房号搜索
                        Intent intent1 = new Intent(this, HousingSerchForWithLookActivity.class);
                        intent1.putExtra("type", 3);
                        intent1.putExtra("id", id);
                        intent1.putExtra("name", tv_dz.getText().toString());
                        intent1.putExtra("danyuan", tv_dy.getText().toString());
                        startActivityForResult(intent1, 103);
                    } else {
                        Utils.showToastView(this, "请先选择单元");
                    }
                } else {
                    Utils.showToastView(this, "请先选择楼盘或栋座");
                }
                break;
            case R.id.tv_submit:
                // houseId is non-null only after a room result that carried an id, so this also
                // catches a higher level being changed after a room was picked.
                if (houseId == null) {
                    Utils.showToast("请选择房号");
                } else {
                    Intent intent1 = new Intent();
                    intent1.putExtra("id",houseId);
                    intent1.putExtra("name",getHouseName());
                    intent1.putExtra("item",item);
                    intent1.putExtra("houseNo",tv_fybh.getText().toString());
                    // The caller receives result code 1000, not RESULT_OK.
                    setResult(1000,intent1);
                    finish();
                }

                break;
        }
    }

    private String getHouseName() {
        StringBuilder builder = new StringBuilder();
        // Joins the four labels with ">", and an empty level stays as an empty segment: estate
        // "Park", building "3", no unit and room "1201" give "Park>3>>1201".
        builder.append(tv_lp.getText()).append(">").append(tv_dz.getText()).append(">").append(tv_dy.getText()).append(">").append(tv_fh.getText());
        return builder.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A search screen closed without data leaves every current choice unchanged.
        if (data != null) {
            if (requestCode == 100) {//楼盘
                id = data.getStringExtra("loupanid");
                tv_lp.setText(data.getStringExtra("loupanmin"));
                tv_dz.setText("");
                tv_dy.setText("");
                tv_fh.setText("");
                tv_fybh.setText("");
                // A new estate resets the unit mode to 0, so a building must be chosen again
                // before a room.
                isUnit = 0;
                houseId = null;
            } else if (requestCode == 101) {//栋座
                tv_dz.setText(data.getStringExtra("dongzuo"));
                isUnit = data.getIntExtra("isUnit", 0);
                tv_dy.setText("");
                tv_fh.setText("");
                tv_fybh.setText("");
                houseId = null;
            } else if (requestCode == 102) {//单元
                tv_dy.setText(data.getStringExtra("danyuan"));
                tv_fh.setText("");
                tv_fybh.setText("");
                houseId = null;
            } else if (requestCode == 103) {//房号
                tv_fh.setText(data.getStringExtra("fanghao"));
                // Only this branch sets houseId; if the result lacks "id", it stays null and
                // submit is refused.
                houseId = data.getStringExtra("id");
                tv_fybh.setText(data.getStringExtra("houseNo"));
            }
        }
    }
}
