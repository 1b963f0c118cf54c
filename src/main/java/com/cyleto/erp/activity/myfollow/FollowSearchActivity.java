/*
 * Collects filter criteria for a follow-up list and returns them to the caller as Intent extras
 * with result code 200. onCreate reads the layout mode from the "type" extra (default 2) and the
 * picker options from "StringArrayListExtra", then findview binds every control and shows or hides
 * rows by that mode. A chosen user or department arrives through an EventBus event tagged with
 * this class's simple name or through onActivityResult. Both paths fill the shared userId and
 * officeId fields, which the commit button copies into the result. Registration with EventBus in
 * onCreate is paired with unregistration in onDestroy.
 */
package com.cyleto.erp.activity.myfollow;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.SinglePicker;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.bean.SearchDepartmentBean;
import com.cyleto.erp.bean.SearchDepartmentUserBean;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.NewSelectDeptEvent;
import com.cyleto.erp.inter.OfficeDataType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowSearchActivity extends BaseActivity {



    private ImageView back;
    private TextView title;
    private LinearLayout housename ;
    private EditText housenametxt;
    private LinearLayout llUser;
    private TextView tvUser;
    private LinearLayout customer;
    private LinearLayout house;
    private LinearLayout followtype;
    private TextView followtypetxt;
    private LinearLayout startTime;
    private TextView startTimetxt;
    private LinearLayout endTime;
    private TextView endTimetxt;
    private LinearLayout menber;
    private EditText menbertxt;
    private TextView commit;
    /**
     * Options for the follow-type picker; onCreate replaces this empty list with the caller's
     * extra, so the initializer only matters before that.
     */
    private ArrayList<String> list = new ArrayList<String>();
    private TextView txt;
    /**
     * Layout mode from the caller: 0 shows the house row; any other value shows the customer row,
     * and then 1 shows the user picker row while other values show the member text field and hide
     * the department row.
     */
    private int type;
    private View typeview;
    private LinearLayout band;
    private TextView bandtxt;
    /**
     * Set only by a department selection (event or result); it stays null until then, and commit
     * adds the officeId extra only when it is non-null.
     */
    private String officeId;
    /**
     * Set only by a user selection (event or result); commit adds the userId extra only when it is
     * non-null.
     */
    private String userId;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.followsearchactivity);
        setStatusBar(R.color.nbbar_bg);
        // A missing extra falls back to 2, which takes the innermost else branch in findview:
        // member field shown, user and department rows hidden.
        type = getIntent().getIntExtra("type", 2);
        list = getIntent().getStringArrayListExtra("StringArrayListExtra");
        findview();
        // The event handlers below write to views, and findview has already bound them by this
        // point.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    private void findview() {
        back = (ImageView) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title.setText("筛选");
        txt = (TextView) findViewById(R.id.txt);
        housename = (LinearLayout) findViewById(R.id.housename);
        housenametxt = (EditText) findViewById(R.id.housenametxt);
        llUser = (LinearLayout) findViewById(R.id.llUser);
        tvUser = (TextView) findViewById(R.id.tvUser);
        house = (LinearLayout) findViewById(R.id.house);
        customer = (LinearLayout) findViewById(R.id.customer);
        followtype = (LinearLayout) findViewById(R.id.followtype);
        followtypetxt = (TextView) findViewById(R.id.followtypetxt);
        startTime = (LinearLayout) findViewById(R.id.startTime);
        startTimetxt = (TextView) findViewById(R.id.startTimetxt);
        endTime = (LinearLayout) findViewById(R.id.endTime);
        endTimetxt = (TextView) findViewById(R.id.endTimetxt);
        menbertxt = (EditText) findViewById(R.id.menbertxt);
        bandtxt = (TextView) findViewById(R.id.bandtxt);
        menber = (LinearLayout) findViewById(R.id.menber);
        commit = (TextView) findViewById(R.id.commit);
        followtypetxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the picker only when there is at least one option, so with an empty list
                // the click does nothing.
                if (list.size() > 0) {
                    pick();
                }
            }
        });
        typeview = findViewById(R.id.typeview);
        band = (LinearLayout) findViewById(R.id.band);
        // Example: for type 1 the house row is hidden, the customer row shown, the user picker row
        // shown and the member field hidden; for type 2 the department and user rows are hidden
        // and the member field is shown.
        if (type == 0) {
            house.setVisibility(View.VISIBLE);
            customer.setVisibility(View.GONE);
        } else {
            house.setVisibility(View.GONE);
            customer.setVisibility(View.VISIBLE);
            txt.setText("客户名称");
            if (1 == type) {
                back.setVisibility(View.VISIBLE);
                llUser.setVisibility(View.VISIBLE);
                menber.setVisibility(View.GONE);
            }else{
                band.setVisibility(View.GONE);
                menber.setVisibility(View.VISIBLE);
                llUser.setVisibility(View.GONE);
            }
        }

        llUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is this class's simple name, and the NewSelectDepartmentUserEvent
                // handler compares it so it reacts only to selections started here.
                UIHelper.showSearchDeptUser(FollowSearchActivity.this, new SearchDepartmentUserBean<>().setTag(FollowSearchActivity.this.getClass().getSimpleName()).setType(OfficeDataType.user).setIsOnlyShowChildrens("true"));
            }
        });

        band.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same tagging as the user search, checked by the NewSelectDeptEvent handler.
                UIHelper.showSearchDepartment(FollowSearchActivity.this, new SearchDepartmentBean<>().setTag(FollowSearchActivity.this.getClass().getSimpleName()).setIsOnlyShowChildrens("true").setType(OfficeDataType.office));
            }
        });


        startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The date picker writes into startTimetxt, and commit later parses that text with
                // the yyyy-MM-dd pattern.
                Utils.showDatePicker(FollowSearchActivity.this, startTimetxt);
            }
        });
        endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.showDatePicker(FollowSearchActivity.this, endTimetxt);
            }
        });

        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    Intent intent = new Intent();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date sdate = null, edate = null;
                    // An empty field leaves the date null, which skips the range check and sends
                    // an open-ended bound.
                    if (!"".equals(startTimetxt.getText().toString())) {
                        sdate = sdf.parse(startTimetxt.getText().toString());
                    }
                    if (!"".equals(endTimetxt.getText().toString())) {
                        edate = sdf.parse(endTimetxt.getText().toString());
                    }
                    // Rejects only when both dates are set and the start is strictly later; the
                    // same day on both sides passes because after() is false for equal dates.
                    if (sdate!=null&&edate!=null&&sdate.after(edate)) {
                        Utils.showToast(FollowSearchActivity.this, "开始时间不能大于结束时间");
                    } else {
                        // Both time strings are sent as shown, including empty strings, so the
                        // receiver sees empty text for an unset bound.
                        intent.putExtra("endTime", endTimetxt.getText().toString());
                        intent.putExtra("startTime", startTimetxt.getText().toString());
                        if (officeId != null) {
                            intent.putExtra("officeId", officeId);
                        }
                        if (userId != null) {
                            intent.putExtra("userId", userId);
                        }
                        // The picked follow-type label goes under "type", the same key the caller
                        // used for the int mode, but here the value is a String.
                        intent.putExtra("type", followtypetxt.getText().toString());
                        intent.putExtra("housename", housenametxt.getText().toString());
                        intent.putExtra("customerName", menbertxt.getText().toString());
                        // The caller must check for result code 200 to read these extras.
                        setResult(200, intent);
                        finish();
                    }
                } catch (Exception e) {

                    // Text that does not match yyyy-MM-dd throws a ParseException that ends up
                    // here, so a toast is shown and no result is returned.
                    Utils.showToast(e.getMessage());
                }


            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 200 carries a user choice and 100 a department choice; each overwrites the
        // id an event may have set, so whichever arrives last wins, and this path fills menbertxt
        // but not tvUser.
        if (requestCode == 200 && data != null) {
            userId = data.getStringExtra("userId");
            menbertxt.setText(data.getStringExtra("userName"));
        }
        if (requestCode == 100 && data != null) {
            officeId = data.getStringExtra("officeId");
            bandtxt.setText(data.getStringExtra("name"));
        }
    }

    private void pick() {


        // A new picker is built on every click from the current list, starting at index 0.
        SinglePicker<String> picker = new SinglePicker<>(FollowSearchActivity.this, list);
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        picker.setTextColor(0xFF444444);
        picker.setCancelable(false);
        picker.setTextSize(12);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int i, String s) {
                // Only the label is kept, not the index, so commit sends the text.
                followtypetxt.setText(s);
            }
        });
        picker.show();


    }

    // 选中人员后返回的部分
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        // Ignores selections whose tag belongs to another screen.
        if (FollowSearchActivity.this.getClass().getSimpleName().equals(event.getTag())) {
            // get(0) means only the first selected user is used, and an empty list would throw
            // here.
            userId = event.getDataBeans().get(0).getUserId();
            tvUser.setText(event.getDataBeans().get(0).getUserName());
            menbertxt.setText(event.getDataBeans().get(0).getUserName());
        }
    }

    // 选中部门后返回的部分
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDeptEvent event) {
        if (FollowSearchActivity.this.getClass().getSimpleName().equals(event.getTag())) {
            // Only the first checked node is used, and an empty list would throw here.
            officeId = event.getCheckNodes().get(0).getOfficeId();
            bandtxt.setText(event.getCheckNodes().get(0).getName());
        }
    }


}
