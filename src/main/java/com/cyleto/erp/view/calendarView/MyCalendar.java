/*
 * Renders a scrollable calendar of one or more months, each built from a list of yyyy-MM-dd
 * strings. The view is a ScrollView whose single child, rootView, receives one inflated
 * comm_calendar block per month. In scroll mode every entry in listDate becomes a block, with the
 * footer added once at the end. In single mode only the entry at curentShowMon is drawn, and
 * showNext, showPrevious and aa swap it in place. Each month becomes a list of "yyyy-MM,d"
 * strings, padded with " , " blanks, which calendarGridViewAdapter draws; tapping a real day
 * reports a rebuilt yyyy-MM-dd string to OnDaySelectListener. listDate must be set before
 * setShowModel or any navigation call, because it stays null until then.
 */
package com.cyleto.erp.view.calendarView;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyleto.erp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MyCalendar extends ScrollView {

    /** * 只显示当前月 */
    public static int SHOW_MODEL_SINGLE = 0x02;
    /** * 滚动显示 */
    public static int SHOW_MODEL_SCROLL = 0x01;
    /** * 要显示的日期列表*/
    private List<String> listDate;
    /** * 入住时间,格式 yyyy-MM-dd*/
    private String inday="";
    /** * 退房时间,格式 yyyy-MM-dd*/
    private String outday="";
    private Context context;
    private OnDaySelectListener callBack;
    private List<String> gvList;
    /**
     * The ScrollView's only direct child. Every rebuild first clears it, because all month blocks
     * and the footer are stacked inside it.
     */
    private LinearLayout rootView;
    /**
     * init1 and init2 take their own parameter with this name, so rendering reads that parameter
     * and not this field.
     */
    private Date theInDay;

    /**
     * Starts at 1, the same value as SHOW_MODEL_SCROLL, so showNext, showPrevious and aa return
     * early until setShowModel(SHOW_MODEL_SINGLE) is called.
     */
    private int CURRENT_MODEL = 1;
    /**
     * 标题view的布局id
     */
    private int titleViewId=0;
    /**
     * 星期标题
     */
    private int weekTitleViewId=0;
    /**
     *覆盖的view
     */
    private CalendarAdapterItemView calendarAdapterItemView;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMM");
    /**
     * Parses listDate entries. An entry in another format throws ParseException, which is logged
     * and causes that month to be skipped.
     */
    private SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * 当前显示的月,初始值为0,即从开始当前月开始,1列表第2个月
     */
    private int curentShowMon=0;
    /**
     * When false, the layout's week row is hidden and weekTitleViewId is ignored; the value takes
     * effect on the next rebuild.
     */
    private boolean isShowWeek=true;

    /**
     * 脚部
     */
    private View footView;

    public void setFootView(View footView) {
        this.footView = footView;
    }


    /**
     * A layout id that replaces child 0 of each month block; it is not used when a title TextView
     * was given through addShowMyTitle.
     */
    public void setTitleViewId(int view){
        titleViewId=view;
    }

    /**
     * A layout id that replaces child 1, the week row, of each month block; it is used only while
     * isShowWeek is true.
     */
    public void setWeekTitleViewId(int viewId){
        weekTitleViewId=viewId;
    }

    /**
     * Builds the vertical container and adds it as the ScrollView's child; no month is drawn until
     * setShowModel or refresh runs.
     */
    public MyCalendar(Context context) {
        super(context);
        this.context = context;
        rootView=new LinearLayout(context);
        LinearLayout.LayoutParams p=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        rootView.setLayoutParams(p);
        rootView.setOrientation(LinearLayout.VERTICAL);
        addView(rootView);
    }

    public MyCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        rootView=new LinearLayout(context);
        LinearLayout.LayoutParams p=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        rootView.setLayoutParams(p);
        rootView.setOrientation(LinearLayout.VERTICAL);
        addView(rootView);
    }


    /**
     * 入住时间
     * @param inday
     */
    public void setInDay(String inday) {
        // Copied into each new adapter when a month is built, so a change shows only after refresh
        // or setShowModel.
        this.inday = inday;
    }

    /**
     * 退房时间
     * @param outday
     */
    public void setOutDay(String outday) {
        this.outday = outday;
    }


    /**
     * 设置当前时间
     * @param dateIn
     */
    public void setTheDay(Date dateIn)
    {
        theInDay=dateIn;
    }

    /**
     * 设置日期列表,格式必须是yyyy-MM-dd
     * @param listDate
     */
    public void setListDate(List<String> listDate) {
        // Only stores the list; call refresh or setShowModel to redraw it.
        this.listDate = listDate;
    }

    /**
     * 从新设置日期列表数据，并刷新
     * @param listDate
     */
    public void setListDateAndRefresh(List<String> listDate){
        this.listDate=listDate;
        // Rebuilds with the current mode; in single mode this also jumps back to the first entry.
        setShowModel(getShowModel());
    }

    /**
     * 刷新
     */
    public void refresh()
    {
        setShowModel(getShowModel());
    }

    /**
     * 显示下一个月
     */
    public void showNext()
    {
        // In scroll mode every month is already on screen, so there is nothing to page.
        if(CURRENT_MODEL==SHOW_MODEL_SCROLL){
            return;
        }
        // Does nothing at the last entry. Example: with size 3 and index 2, 3 < 3 is false.
        if(isHasNext()){
            rootView.removeAllViews();
            try {
                curentShowMon++;
                Date d= dateFormat2.parse(listDate.get(curentShowMon));
                init1(d);
            } catch (ParseException e) {
                Log.e("emsClass:"+getClass().getName() ,e.getMessage(),e);
            }
        }

    }

    /**
     * 刷新,当前显示月
     */
    public void aa()
    {
        // Redraws the month at the current index without moving it, using init2.
        if(CURRENT_MODEL==SHOW_MODEL_SCROLL){
            return;
        }
        rootView.removeAllViews();
        try {
            Date d= dateFormat2.parse(listDate.get(curentShowMon));
            init2(d);
        } catch (ParseException e) {
            Log.e("pankebao","",e);
        }
    }

    /**
     * 显示上一个月
     */
    public void showPrevious()
    {
        if(CURRENT_MODEL==SHOW_MODEL_SCROLL){
            return;
        }
        // Does nothing at index 0.
        if(isHasPrevious()){
            rootView.removeAllViews();
            try {
                curentShowMon--;
                Date d= dateFormat2.parse(listDate.get(curentShowMon));
                init1(d);
            } catch (ParseException e) {
                Log.e("pankebao","",e);
            }
        }
    }

    private boolean isHasPrevious(){
        if((curentShowMon-1)>=0){
            return true;
        }
        return false;
    }

    private boolean isHasNext(){
        // Example: size 3 and index 1 gives 2 < 3, so there is a next month.
        if((curentShowMon+1)<listDate.size()){
            return true;
        }
        return false;
    }

    /**
     * Builds one month block for the month containing the given date and appends it to rootView,
     * after any blocks already there.
     */
    private void init1(Date theInDay){
        @SuppressWarnings("rawtypes") List gvList=new ArrayList();
        Calendar cal = Calendar.getInstance();
        cal.setTime(theInDay);
        // Moving to day 1 makes DAY_OF_WEEK give the first weekday of the month, from which the
        // number of leading blanks is computed.
        cal.set(Calendar.DATE, 1);
        int tempSum = countNeedHowMuchEmpety(cal);
        int dayNumInMonth = getDayNumInMonth(cal);
        // Calendar.MONTH is zero-based, so +1 is added and the result is padded, giving a prefix
        // such as "yyyy-03" that every cell string carries.
        gvList = setGvListData1(tempSum, dayNumInMonth,cal.get(Calendar.YEAR)+"-"+getMonth(cal.get(Calendar.MONTH)+1));
        View view= LayoutInflater.from(context).inflate(R.layout.comm_calendar, null, false);
        // When an external title TextView is set, it receives the year and month text and the
        // block's own title is hidden. Date.getMonth is also zero-based, hence +1.
        if (MytitleView!=null) {
            MytitleView.setText(cal.get(Calendar.YEAR)+"年"+String.valueOf(theInDay.getMonth()+1)+"月");
            view.findViewById(R.id.titleView).setVisibility(View.GONE);
        }else if(titleViewId!=0)
        {
            ((LinearLayout)view).removeViewAt(0);
            ((LinearLayout)view).addView( View.inflate(context, titleViewId, null),0);
        }
        if(!isShowWeek){
            view.findViewById(R.id.week).setVisibility(View.GONE);
        }else if(weekTitleViewId!=0)
        {
            ((LinearLayout)view).removeViewAt(1);
            ((LinearLayout)view).addView( View.inflate(context, weekTitleViewId, null),1);
        }
        /*显示年*/
        TextView tv_year=(TextView)view.findViewById(R.id.tv_year);
        // The year label is made visible only for years after the current one; otherwise the
        // layout's own visibility is left unchanged.
        if (cal.get(Calendar.YEAR)>Calendar.getInstance().get(Calendar.YEAR)) {
            tv_year.setVisibility(View.VISIBLE);
            tv_year.setText(cal.get(Calendar.YEAR)+"年");
        }
        TextView tv_month=(TextView)view.findViewById(R.id.tv_month);
        tv_month.setText(String.valueOf(theInDay.getMonth()+1));
        MyGridView gv=(MyGridView)view.findViewById(R.id.gv_calendar);
        gv.setHorizontalSpacing(4);
        // A new adapter is made per month, capturing the current inday, outday and override item
        // view.
        calendarGridViewAdapter gridViewAdapter= new calendarGridViewAdapter(gvList, inday, outday,calendarAdapterItemView, context);
        gv.setAdapter(gridViewAdapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressWarnings("rawtypes")
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long id) {
                // Cells hold "yyyy-MM,d". A padding cell " , " splits into " " and " ", so its day
                // is " " and the tap is ignored.
                String[] date = ((String) adapterView.getAdapter()
                        .getItem(position)).split(",");

                String day = date[1];
                if (!" ".equals(day)) {
                    // Pads the day to two digits, so "yyyy-03" and "7" become "yyyy-03-07",
                    // matching the yyyy-MM-dd format.
                    if (Integer.parseInt(day) < 10) {// 假如天数小于10天则在前面加0
                        day = "0" + date[1];

                    }
                    final String choiceDay = date[0] + "-" + day;
                    if (callBack != null) {
                        callBack.onDaySelectListener(view, choiceDay);
                    }
                }
            }
        });
        rootView.addView(view);
        /**
         * 当模式只有当前显示的月时，添加脚步
         */
        if(CURRENT_MODEL==SHOW_MODEL_SINGLE&&footView!=null) {
            rootView.addView(footView);
        }
    }


    /**
     * Builds the same block as init1; in the shown code its only caller is aa.
     */
    private void init2(Date theInDay){
        @SuppressWarnings("rawtypes") List gvList=new ArrayList();
        Calendar cal = Calendar.getInstance();
        cal.setTime(theInDay);
        cal.set(Calendar.DATE, 1);
        int tempSum = countNeedHowMuchEmpety(cal);
        int dayNumInMonth = getDayNumInMonth(cal);
        gvList = setGvListData1(tempSum, dayNumInMonth,cal.get(Calendar.YEAR)+"-"+getMonth(cal.get(Calendar.MONTH)+1));
        View view= LayoutInflater.from(context).inflate(R.layout.comm_calendar, null, false);
        if (MytitleView!=null) {
            MytitleView.setText(cal.get(Calendar.YEAR)+"年"+String.valueOf(theInDay.getMonth()+1)+"月");
            view.findViewById(R.id.titleView).setVisibility(View.GONE);
        }else if(titleViewId!=0)
        {
            ((LinearLayout)view).removeViewAt(0);
            ((LinearLayout)view).addView( View.inflate(context, titleViewId, null),0);
        }
        if(!isShowWeek){
            view.findViewById(R.id.week).setVisibility(View.GONE);
        }else if(weekTitleViewId!=0)
        {
            ((LinearLayout)view).removeViewAt(1);
            ((LinearLayout)view).addView( View.inflate(context, weekTitleViewId, null),1);
        }
        /*显示年*/
        TextView tv_year=(TextView)view.findViewById(R.id.tv_year);
        if (cal.get(Calendar.YEAR)>Calendar.getInstance().get(Calendar.YEAR)) {
            tv_year.setVisibility(View.VISIBLE);
            tv_year.setText(cal.get(Calendar.YEAR)+"年");
        }
        TextView tv_month=(TextView)view.findViewById(R.id.tv_month);
        tv_month.setText(String.valueOf(theInDay.getMonth()+1));
        MyGridView gv=(MyGridView)view.findViewById(R.id.gv_calendar);
        gv.setHorizontalSpacing(4);
        calendarGridViewAdapter gridViewAdapter= new calendarGridViewAdapter(gvList, inday, outday,calendarAdapterItemView, context);
        gv.setAdapter(gridViewAdapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressWarnings("rawtypes")
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long id) {
                String[] date = ((String) adapterView.getAdapter()
                        .getItem(position)).split(",");

                String day = date[1];
                if (!" ".equals(day)) {
                    if (Integer.parseInt(day) < 10) {// 假如天数小于10天则在前面加0
                        day = "0" + date[1];

                    }
                    final String choiceDay = date[0] + "-" + day;
                    if (callBack != null) {
                        callBack.onDaySelectListener(view, choiceDay);
                    }
                }
            }
        });
        rootView.addView(view);
        /**
         * 当模式只有当前显示的月时，添加脚步
         */
        if(CURRENT_MODEL==SHOW_MODEL_SINGLE&&footView!=null)
        {
            rootView.addView(footView);
        }
    }

    @SuppressWarnings("rawtypes")
    private List setGvListData1(int tempSum,int dayNumInMonth,String YM){
        List gvList=new ArrayList();
        for (int i = 0; i < tempSum; i++) {
            gvList.add(" , ");
        }
        for (int j = 1; j <= dayNumInMonth; j++) {
            gvList.add(YM+","+String.valueOf(j));
        }
        return gvList;
    }

    private String getMonth(int month){
        String mon;
        // Zero-pads months 1 to 9 so that the built strings parse with yyyy-MM-dd.
        if(month<10){
            mon="0"+month;
        }else{
            mon=""+month;
        }
        return mon;
    }

    /**
     * 获取当月的天数
     * @param cal
     * @return
     */
    private int getDayNumInMonth(Calendar cal){
        // Uses the actual month length, so a leap-year February gives 29.
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 计算当月第一天是星期几,前面空几格
     * @param cal
     * @return
     */
    private int countNeedHowMuchEmpety(Calendar cal){
        // DAY_OF_WEEK runs from Sunday = 1, so the grid starts on Sunday: a Sunday start gives 0
        // blanks and a Saturday start gives 6.
        return cal.get(Calendar.DAY_OF_WEEK)-1;//1 2 3 .. 7
    }

    public void setOnDaySelectListener(OnDaySelectListener o){
        callBack = o;
    }


    /**
     * 设置覆盖显示的view
     *
     */
    public void setAdapterItemView(CalendarAdapterItemView calendarAdapterItemView){
        // When set, the adapter passes every cell, blanks included, to this object instead of
        // using its default rendering.
        this.calendarAdapterItemView=calendarAdapterItemView;
    }

    /**
     * 设置显示模式    SHOW_MODEL_SINGLE 模式只有当前显示的月     SHOW_MODEL_SCROLL   模式显示列表中的所有月
     * @param model
     */
    public void setShowModel(int model)
    {
        // Switches the mode and rebuilds everything from listDate. Calling it with the current
        // mode acts as a refresh.
        this.CURRENT_MODEL=model;
        rootView.removeAllViews();
        if(CURRENT_MODEL==SHOW_MODEL_SCROLL){

            // Draws one block per entry, in list order; duplicate entries are drawn twice.
            for (String d:listDate) {
                try {
                    Date dd=	dateFormat2.parse(d);
                    init1(dd);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
            if(footView!=null)
            {
                rootView.addView(footView);
            }
        }else if(CURRENT_MODEL==SHOW_MODEL_SINGLE){
            try {
                // Single mode always restarts at the first entry; an empty list makes get(0) throw
                // IndexOutOfBoundsException.
                Date dd=	dateFormat2.parse(listDate.get(0));
                init1(dd);
                // Reset only after the build succeeds; if parsing fails, the previous index is
                // kept.
                curentShowMon=0;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    public int getShowModel(){
        return CURRENT_MODEL;
    }


    public interface OnDaySelectListener {
        void onDaySelectListener(View view, String day);
    }

    @SuppressWarnings("rawtypes")
    static class calendarGridViewAdapter extends BaseAdapter{
        List<String> gvList;
        Context context;
        String inday;
        String outday;
        private SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
        /**
         * Taken once, when the adapter is created, so a grid built before midnight keeps marking
         * the earlier day as today.
         */
        private String nowday = dateFormat2.format(new Date());
        CalendarAdapterItemView calendarAdapterItemView;

        public calendarGridViewAdapter(List<String> gvList,String inday,String outday,CalendarAdapterItemView calendarAdapterItemView,Context mContext) {
            this.gvList = gvList;
            this.inday=inday;
            this.outday=outday;
            this.calendarAdapterItemView=calendarAdapterItemView;
            this.context=mContext;
        }

        public calendarGridViewAdapter(List<String> gvList,String inday,String outday,Context mContext) {
            this.gvList = gvList;
            this.inday=inday;
            this.outday=outday;
            this.context=mContext;
        }

        @Override
        public int getCount() {
            return gvList.size();
        }

        @Override
        public String getItem(int position) {
            return gvList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View resultView;
            // Default rendering, with a holder kept in the view's tag so recycled cells skip
            // findViewById.
            if(calendarAdapterItemView==null){
                GrideViewHolder holder;
                if (null == convertView) {
                    holder = new GrideViewHolder();
                    convertView = View.inflate(context, R.layout.common_calendar_gridview_item, null);
                    holder.tv = (TextView) convertView.findViewById(R.id.tv_calendar);
                    holder.tvDay=(TextView)convertView.findViewById(R.id.tv_calendar_day);
                    // The layout's own color and size are recorded once so they can be restored on
                    // each bind; otherwise a recycled cell would keep a previous cell's today,
                    // weekend or grey styling.
                    holder.defaultColors = holder.tvDay.getTextColors();
                    holder.defaultSize = holder.tvDay.getTextSize();
                    convertView.setTag(holder);
                } else {
                    holder= (GrideViewHolder) convertView.getTag();
                }
                final String[] date = getItem(position).split(",");
                holder.tvDay.setText(date[1]);
                holder.tvDay.setTextColor(holder.defaultColors);
                holder.tvDay.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultSize);
                // Columns follow the Sunday-first padding. Position 7 gives 7 % 7 == 0, a Sunday;
                // position 6 gives (6+1) % 7 == 0, a Saturday.
                if((position+1)%7 == 0  || position%7 == 0){
                    holder.tvDay.setTextColor(Color.parseColor("#339900"));
                }
                // Blank padding cells get no date logic, so Integer.parseInt never sees " ".
                if(!date[1].equals(" ")){

                    String day = date[1];
                    if (Integer.parseInt(day) < 10) {// 假如天数小于10天则在前面加0
                        day =  "0" + date[1];
                    }
                    String choiceDay=date[0]+"-"+day;
                    if(choiceDay.equals(nowday)){
                        holder.tvDay.setTextColor(Color.parseColor("#FF6600"));
                        // The float overload is in sp, unlike the pixel size restored above.
                        holder.tvDay.setTextSize(15f);
                        holder.tvDay.setText("今天");
                    }

                    try {
                        // Days before today turn grey. Today is not earlier than itself, so it
                        // keeps its orange.
                        if (dateFormat2.parse(date[0]+"-"+day).getTime()<dateFormat2.parse(nowday).getTime()) {
                            holder.tvDay.setTextColor(Color.parseColor("#999999"));
                        }
                        // Integer division by nd truncates, so a gap of 90 days and some hours
                        // counts as 90 and stays normal, while 91 days or more turns grey.
                        if (((dateFormat2.parse(date[0]+"-"+day).getTime()-dateFormat2.parse(nowday).getTime())/MyCalendar.nd) >90) {
                            holder.tvDay.setTextColor(Color.parseColor("#999999"));
                        }


                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
                resultView=convertView;
            }else{
                // The override receives the raw cell string, such as "yyyy-MM,d" or " , ", and
                // owns recycling of convertView.
                resultView= calendarAdapterItemView.getView(position,convertView,parent,getItem(position),context);
            }
            return resultView;
        }
    }

    /**
     * tvDay holds the shown day text; defaultColors and defaultSize keep its unstyled look so it
     * can be restored on reuse.
     */
    static class GrideViewHolder {
        TextView tv;
        TextView tvDay;
        ColorStateList defaultColors;
        float defaultSize;
    }

    public interface CalendarAdapterItemView<T>{
        abstract class  ViewHolder {

        }
        /**
         * The shown adapter calls only this method; setDate is not called in this class.
         */
        View getView(int position, View convertView, ViewGroup parent, String data, Context context);
        void setDate(T data);
    }

    /**
     * 一天的毫秒数
     */
    public static long nd=1000 * 60 * 60 * 24;

    private TextView MytitleView;//添加显示模式切换的上下月选择
    public void addShowMyTitle(TextView mytitleView) {
        // Once set, every month block writes its year and month into this view and hides its own
        // title; with scroll mode the last block built sets the final text.
        MytitleView = mytitleView;
    }

    public static String positionIn;
    public static String positionOut;
    public static View viewIn;
    public static View viewOut;

    public void setShowWeek(boolean showWeek) {
        // Read only while blocks are built, so call refresh afterwards for the change to show.
        isShowWeek = showWeek;
    }
}
