/*
 * Shows a month calendar of task days. Each non-blank cell is matched against the start and color
 * entries that DateDao loads into its datelist: red days become tappable, green days stay
 * disabled, and today gets its own background. onCreate requests data for today, builds the
 * calendar from getDateList and wires the month buttons. next, showPrevious, onResume and
 * onActivityResult set ischange, so the next non-blank cell drawn requests data for its own date,
 * and OnMessageResponse calls mycalendar.aa() once entries exist. Tapping an enabled day stores it
 * in checktime and arms the confirm button, which opens ComfirmwebviewActivity with that value.
 */
package com.cyleto.erp.activity.datacount;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.DateDao;
import com.cyleto.erp.view.calendarView.MyCalendar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PunchCardRecordActivity extends BaseActivity implements BusinessResponse {
    private RelativeLayout top;
    private TextView myCalendarTitle;
    private MyCalendar mycalendar;
    private long nd = 1000 * 24 * 60 * 60;// 一天的毫秒数
    private List<TextView> textViews = new ArrayList<>();
    private TextView confirm, right, left;
    /**
     * Starts false; onCreate already sends today's request, so the first draw does not send a
     * second one.
     */
    private boolean ischange = false;
    private SimpleDateFormat sd1, sd2;
    /**
     * Today as "yyyy-MM-dd"; cell dates are built into the same shape so plain string equality can
     * find today.
     */
    private String nowday;
    private String day;
    private DateDao dateDao;
    private int width;
    private String servicetime;
    private String color;
    private SimpleDateFormat simpleDateFormat;
    /**
     * Padded "yyyy-MM-dd" date of the cell being drawn, reused across getView calls and compared
     * with each datelist start.
     */
    private String localday;
    /**
     * The raw showTime string of the last tapped cell; kept across redraws so that cell keeps its
     * selected background.
     */
    private String checktime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.punchcardactivity);
        setStatusBar(R.color.blue);
        sd1 = new SimpleDateFormat("yyyy");
        sd2 = new SimpleDateFormat("dd");
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        nowday = simpleDateFormat.format(new Date());
        if (dateDao == null) {
            dateDao = new DateDao(PunchCardRecordActivity.this);
        }
        dateDao.addResponseListener(this);
        // Requests entries for today at midnight; the response reaches OnMessageResponse because
        // this activity was registered as a listener just before.
        dateDao.getcalendar(nowday + " 00:00:00");
        initView();
        initCalendar();

        DisplayMetrics metric = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metric);
        // Read before any cell is inflated, because getView sizes each cell from it.
        width = metric.widthPixels;// 屏幕宽度（像素）

        // The view with id right is stored in left and moves forward a month; the view with id
        // left is stored in right and moves back.
        left = (TextView) findViewById(R.id.right);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next(left);
            }
        });
        right = (TextView) findViewById(R.id.left);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPrevious(right);
            }
        });

        confirm = (TextView) findViewById(R.id.confirm);
        // Stays disabled until a day cell is tapped, which enables it and attaches the handler
        // that opens the confirm screen.
        confirm.setEnabled(false);
    }

    private void initView() {
        myCalendarTitle = (TextView) findViewById(R.id.myCalendarTitle);
    }

    private void initCalendar() {

        List<String> listDate = getDateList();

        mycalendar = (MyCalendar) findViewById(R.id.mycalendar);
        mycalendar.addShowMyTitle(myCalendarTitle);
        mycalendar.setShowWeek(false);
        mycalendar.setAdapterItemView(setAdapterItemView());
        // Takes the month strings built by getDateList, starting with the current month.
        mycalendar.setListDate(listDate);  //有年份的
        // 显示模式
        mycalendar.setShowModel(MyCalendar.SHOW_MODEL_SINGLE);
    }

    private MyCalendar.CalendarAdapterItemView setAdapterItemView() {
        return new MyCalendar.CalendarAdapterItemView<ArrayList>() {
            List list = new ArrayList();

            @Override
            public void setDate(ArrayList mydate) {
                list = mydate;
            }

            class ViewHolder {
                TextView tvDay;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent, final String showTime, Context context) {
                final ViewHolder holder;
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = View.inflate(PunchCardRecordActivity.this, R.layout.datafragmentriliitem, null);
                    holder.tvDay = (TextView) convertView.findViewById(R.id.tv_calendar_day);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.tvDay.getLayoutParams();
                    // One seventh of the screen width, so seven cells fill a row.
                    lp.height = width / 7;
                    holder.tvDay.setLayoutParams(lp);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                // showTime holds two comma-separated parts; date[1] is the day number, or " " for
                // a blank filler cell.
                String[] date = showTime.split(",");
                holder.tvDay.setText(date[1]);
                // The day number is padded to two digits, so a day "5" becomes date[0] + "-05",
                // the same shape as nowday.
                day = date[0] + "-" + (date[1].length() == 1 ? "0" + date[1] : date[1]);
                if (!holder.tvDay.getText().toString().equals(" ") && day.equals(nowday)) {
                    holder.tvDay.setBackgroundResource(R.drawable.smallbule);
                }
                else {
                    holder.tvDay.setBackgroundResource(R.drawable.riliwu);
                }
                if (!date[1].equals(" ")) {
                    // ischange is set by next(), showPrevious(), onResume and onActivityResult.
                    // Only the first non-blank cell drawn after that sends a request, using its
                    // own date, and then clears the flag so other cells do not repeat it.
                    if (ischange) {
                        if (dateDao == null) {
                            dateDao = new DateDao(PunchCardRecordActivity.this);
                            dateDao.addResponseListener(PunchCardRecordActivity.this);
                        }
                        dateDao.getcalendar(day + " 00:00:00");
                        ischange = false;
                    }
                    // Padding again for localday; blank cells never reach here, because
                    // Integer.valueOf would throw on " ".
                    if (Integer.valueOf(date[1]) < 10) {
                        localday = date[0] + "-0" + date[1];
                    } else {
                        localday = date[0] + "-" + date[1];
                    }
                    try {
                        // Disabled by default; only a matching red entry re-enables the cell, and
                        // a disabled view does not deliver clicks to the listener set below.
                        holder.tvDay.setEnabled(false);
                        if (dateDao.datelist.size() > 0) {
                            // Every entry is checked, so a later matching entry can overwrite the
                            // background set by an earlier one.
                            for (int i = 0; i < dateDao.datelist.size(); i++) {
                                servicetime = dateDao.datelist.get(i).start;
                                color = dateDao.datelist.get(i).color;
                                if (localday.equals(servicetime)) {
                                    if (color.equals("red")) {
                                        holder.tvDay.setBackgroundResource(R.drawable.redbackround);
                                        holder.tvDay.setTextColor(Color.WHITE);
                                        holder.tvDay.setEnabled(true);
                                    }
                                    if (color.equals("green")) {
                                        holder.tvDay.setBackgroundResource(R.drawable.greebackround);
                                        holder.tvDay.setEnabled(false);
                                        holder.tvDay.setTextColor(Color.WHITE);
                                    }
                                }
                                // Inside the loop, so today's background is applied only when
                                // datelist has at least one entry.
                                if (localday.equals(nowday)) {
                                    holder.tvDay.setBackgroundResource(R.drawable.dangqian);
                                    holder.tvDay.setTextColor(Color.WHITE);
                                }
                            }
                        }
                        // Runs after the color pass, so a selected day shows the selection
                        // background instead of its red color.
                        if (checktime != null) {
                            if (checktime.equals(showTime)) {
                                holder.tvDay.setBackgroundResource(R.drawable.bigbule);
                                holder.tvDay.setTextColor(Color.WHITE);
                            }
                        }


                        final ViewHolder holder1 = holder;
                        // The listener is attached to every non-blank cell, but only enabled cells
                        // receive the tap.
                        holder.tvDay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                checktime = showTime;
                                confirm.setEnabled(true);
                                holder1.tvDay.setBackgroundResource(R.drawable.bigbule);
                                confirm.setBackgroundResource(R.drawable.tijiaorilibule);
                                confirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(PunchCardRecordActivity.this, ComfirmwebviewActivity.class);
                                        intent.putExtra("date", checktime);
                                        startActivityForResult(intent, 102);
                                    }
                                });
                                mycalendar.aa();
                            }
                        });

                    } catch (Exception e) {
                        Log.e("ems", e.getMessage(), e);
                    }
                }
                return convertView;
            }
        };
    }

    /**
     * Builds the calendar's month list. It holds the current month with today's day, then each
     * earlier month of this year with day "1", then every month of the previous ten years with day
     * "01". With the current month at 4, that gives 4 entries plus 120.
     */
    @SuppressLint("SimpleDateFormat")
    public List<String> getDateList() {
        List<String> list = new ArrayList<>();
        Date date = new Date();
        int nowMon = date.getMonth() + 1;
        String yyyy = sd1.format(date);
        String dd = sd2.format(date);

        if (nowMon != 1) {
            list.add(yyyy + "-" + getMon(nowMon) + "-" + dd);
            for (int i = 1; i < nowMon; i++) {
                list.add(yyyy + "-" + getMon(nowMon - i) + "-1");
            }
            for (int i = 1; i < 11; i++) {
                for (int j = 1; j < 13; j++) {
                    // The month here is not padded, so month 3 produces "-3-01", unlike the getMon
                    // entries above.
                    list.add(Integer.parseInt(yyyy) - i + "-" + j + "-01");
                }
            }
        } else {
            list.add(yyyy + "-" + getMon(nowMon) + "-" + dd);
            for (int i = 1; i < 11; i++) {
                for (int j = 1; j < 13; j++) {
                    list.add(Integer.parseInt(yyyy) - i + "-" + j + "-01");
                }
            }
        }

        return list;
    }

    /**
     * Zero-pads a month number to two digits: 3 gives "03", and 11 stays "11".
     */
    public String getMon(int mon) {
        String m = "";
        if (mon < 10) {
            m = "0" + mon;
        } else {
            m = mon + "";
        }
        return m;
    }

    /**
     * 点击左侧按钮，显示上一月
     */
    public void showPrevious(View view) {
        mycalendar.showPrevious();
        // Set after the switch, so the first cell drawn for the new month requests that month's
        // entries.
        ischange = true;
    }

    /**
     * 点击右侧按钮，显示下一月
     */
    public void next(View view) {
        mycalendar.showNext();
        ischange = true;
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        if (dateDao.datelist.size() > 0) {
            mycalendar.aa();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Set for any request or result code, including returns from the confirm screen, so the
        // data is fetched again.
        ischange = true;
        if (mycalendar != null) {
            mycalendar.aa();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also set on first show, so the draw after onCreate sends one more request using a cell's
        // date.
        ischange = true;
        if (mycalendar != null) {
            mycalendar.aa();
        }
        // title is a field inherited from BaseActivity and is set on every resume.
        title.setText("任务日历");

    }
}
