/*
 * Filter screen that collects a start date, an end date and, unless the "gone" extra is non-empty,
 * a set of departments picked on another screen. Initial dates come from the createDateStart and
 * createDateEnd extras and are changed through the Utils date pickers. The department choice comes
 * back as a SelectShManagerDeptEvent on the EventBus, which is registered in onCreate and
 * unregistered in onDestroy, and it fills areaCoverageId, ids and the band label. On submit, with
 * "gone" set the dates go back to the caller with result code 110; otherwise CountDeatilActivity
 * is started with the dates and department data. When both dates are filled, day() must not return
 * -1 first.
 */
package com.cyleto.erp.activity.datacount;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.base.tree.Node;
import com.cyleto.erp.bean.AreaBean;
import com.cyleto.erp.bean.SearchShManagerDeptResultBean;
import com.cyleto.erp.event.SelectShManagerDeptEvent;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TimeChooseActicity extends BaseActivity {
    private LinearLayout show, stime, etime, band;
    private TextView textView,textband, startTime, endTime, right;
    private ImageView back;
    private String createDateStart, gone;
    private String createDateEnd;
    private String areaCoverageId;
    /**
     * Reused between events and emptied before each rebuild, so old selections are never appended
     * to.
     */
    private StringBuilder idsBuilder;
    private StringBuilder namesBuilder;
    /**
     * Filled only from nodes whose bean is a SearchShManagerDeptResultBean.DataBean, so it can be
     * shorter than nodes.
     */
    private List<AreaBean> ids = new ArrayList<>(); // 当前选中的所有域名id数组
    /**
     * Passed back to the selection screen on each open, so the previous choice is handed over
     * again.
     */
    private ArrayList<Node> nodes = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timechooseactivity);
        setStatusBar(R.color.blue);
        findview();
        EventBusUtil.register(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    private void findview() {
        right = (TextView) findViewById(R.id.right_tv);
        right.setVisibility(View.VISIBLE);
        // Clearing both fields lets submit skip the date check, because the empty-date branches
        // below never call day().
        right.setText("清空时间");
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTime.setText("");
                endTime.setText("");
            }
        });
        show = (LinearLayout) findViewById(R.id.show);
        textView = (TextView) findViewById(R.id.title);
        textView.setText("筛选");
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        stime = (LinearLayout) findViewById(R.id.stime);
        startTime = (TextView) findViewById(R.id.startTime);
        etime = (LinearLayout) findViewById(R.id.etime);
        endTime = (TextView) findViewById(R.id.endTime);

        Intent intent = this.getIntent();
        if (intent != null) {
            createDateEnd = intent.getStringExtra("createDateEnd");
            createDateStart = intent.getStringExtra("createDateStart");
            gone = intent.getStringExtra("gone");
        }
        if (createDateStart != null) {
            startTime.setText(createDateStart);
        }
        if (createDateEnd != null) {
            endTime.setText(createDateEnd);
        }
        band = (LinearLayout)findViewById(R.id.band);
        textband = (TextView)findViewById(R.id.textBand);

        // Any non-empty "gone" value hides the department row and switches submit to returning a
        // result.
        if (gone != null && !"".equals(gone)) {
            show.setVisibility(View.GONE);
        } else {
            show.setVisibility(View.VISIBLE);
        }

        // Read from the intent even if the earlier null check on the intent failed; a value of 1
        // selects showDatePicker1 for both fields.
        today = getIntent().getIntExtra("today", 0);

        stime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (today == 1) {
                    Utils.showDatePicker1(TimeChooseActicity.this, startTime);
                } else {
                    Utils.showDatePicker(TimeChooseActicity.this, startTime);
                }

            }
        });
        etime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (today == 1) {
                    Utils.showDatePicker1(TimeChooseActicity.this, endTime);
                } else {
                    Utils.showDatePicker(TimeChooseActicity.this, endTime);
                }
            }
        });
        band.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The simple class name is the tag, and the event handler below accepts only
                // events carrying this same tag.
                UIHelper.showSearchShManagerDept(TimeChooseActicity.this,getClass().getSimpleName(),nodes);
            }
        });

        submit = (TextView) findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createDateStart = startTime.getText().toString();
                createDateEnd = endTime.getText().toString();
                // In this mode, empty dates are returned as empty strings without validation.
                if (gone != null && !"".equals(gone)) {
                    if (!"".equals(createDateStart) && !"".equals(createDateEnd)) {
                        if (day() != -1) {
                            Intent i = new Intent();
                            i.putExtra("createDateStart", createDateStart);
                            i.putExtra("createDateEnd", createDateEnd);
                            setResult(110, i);
                            finish();
                        }
                    } else {
                        Intent i = new Intent();
                        i.putExtra("createDateStart", createDateStart);
                        i.putExtra("createDateEnd", createDateEnd);
                        setResult(110, i);
                        finish();
                    }
                } else {

                    // If either date is empty the detail screen opens at once; otherwise day()
                    // must pass first.
                    if ("".equals(createDateEnd) || "".equals(createDateStart)) {

                        Intent i = new Intent(TimeChooseActicity.this, CountDeatilActivity.class);
                        i.putExtra("createDateStart", createDateStart);
                        i.putExtra("createDateEnd", createDateEnd);
                        i.putExtra("areaCoverageId", areaCoverageId);
                        // Cast so the list goes in as one Serializable extra.
                        i.putExtra("ids",(Serializable) ids);
                        i.putExtra("name",textband.getText().toString());

                        startActivity(i);

                    } else {
                        if (day() != -1) {

                            Intent i = new Intent(TimeChooseActicity.this, CountDeatilActivity.class);
                            i.putExtra("createDateStart", createDateStart);
                            i.putExtra("createDateEnd", createDateEnd);
                            i.putExtra("areaCoverageId", areaCoverageId);
                            i.putExtra("ids",(Serializable) ids);
                            i.putExtra("name",textband.getText().toString());
                            startActivity(i);
                        }
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectShManagerDeptEvent event)
    {

        // Events tagged for other screens are ignored.
        if(getClass().getSimpleName().equals(event.getTagFrom()))
        {

            // Replaces rather than merges, so the list always mirrors the latest checked set.
            nodes.clear();
            nodes.addAll(event.getCheckNodes());

            if(idsBuilder==null){
                idsBuilder= new StringBuilder();
            }else if(idsBuilder.length()>0)
            {
                idsBuilder.delete(0, idsBuilder.length());
            }
            if(namesBuilder==null){
                namesBuilder= new StringBuilder();
            }else if(namesBuilder.length()>0)
            {
                namesBuilder.delete(0,namesBuilder.length());
            }

            ids.clear();
            for (int i=0;i<event.getCheckNodes().size();i++)
            {
                Node node = event.getCheckNodes().get(i);
                if(node.bean!=null)
                {
                    if(node.bean instanceof  SearchShManagerDeptResultBean.DataBean) {
                        SearchShManagerDeptResultBean.DataBean bean = (SearchShManagerDeptResultBean.DataBean) node.bean;
                        AreaBean aBean = new AreaBean();
                        aBean.id = bean.getId();
                        aBean.parentIds = bean.getParentIds();
                        aBean.name = bean.getName();
                        aBean.sort = bean.getSort();
                        aBean.type = bean.getType();
                        aBean.parentId = bean.getParentId();
                        ids.add(aBean);
                    }
                }

                // A comma goes between entries but not after the last, so nodes with ids 1 and 2
                // give "1,2".
                if(i==event.getCheckNodes().size()-1)
                {
                    idsBuilder.append(node.getId());
                    namesBuilder.append(node.getName());
                }
                else
                {
                    idsBuilder.append(node.getId());
                    namesBuilder.append(node.getName());
                    idsBuilder.append(",");
                    namesBuilder.append(",");
                }
            }

            areaCoverageId = idsBuilder.toString();
            String name = namesBuilder.toString();
            textband.setText(name);
        }

    }

    private TextView submit;

    /**
     * Kept as a field, so if parsing throws, day() returns whatever value the last call left (0 at
     * first).
     */
    private int days;
    private int today;

    /**
     * Counts the days from start to end, or returns -1 after a toast when the end comes first.
     * Both texts must parse as "yyyy-MM-dd".
     */
    private int day() {
        try {
            String date1 = startTime.getText().toString();
            String date2 = endTime.getText().toString();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date begindate = sdf.parse(date1);
            Date enddate = sdf.parse(date2);

            Calendar can1 = Calendar.getInstance();
            can1.setTime(begindate);

            Calendar can2 = Calendar.getInstance();
            can2.setTime(enddate);

            // 获取开始年份和结束年份
            int Year1 = can1.get(Calendar.YEAR);
            int Year2 = can2.get(Calendar.YEAR);

            Calendar can = null;
            // 判断两日期哪个大，哪个小
            if (!can2.before(can1)) {
                can = can1;
                days = 0;
                // Starts from the day-of-year difference, which is negative when the range crosses
                // into a later year.
                days -= can1.get(can.DAY_OF_YEAR);
                days += can2.get(can.DAY_OF_YEAR);
            } else {
                Utils.showToastView(this, "结束时间不能小于开始时间");
                days = -1;
            }

            // 不管是不是闰年,遍历两个日期相差的所有天数
            for (int i = 0; i < Math.abs(Year2 - Year1); i++) {
                days += can.getActualMaximum(can.DAY_OF_YEAR);
                can.add(Calendar.YEAR, 1);
            }


        } catch (Exception e) {

            Log.e("ems", e.getMessage(), e);

        }

        return days;
    }
}
