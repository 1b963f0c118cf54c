/*
 * Shows a dialog pinned to the bottom of the screen and as wide as the screen, with up to five
 * scrolling columns filled from lists given to initArrayList. It returns the chosen values to a
 * ResultHandler as one space-separated string. The constructor builds the dialog and wires its
 * buttons. Callers then load column data, can set a title, loop mode or starting time, and call
 * show. Each column's select listener writes into the selectedList slot with the same index, and
 * the confirm button joins the non-empty slots. Every dismissal of the dialog, whatever closes it,
 * is reported to handler.dismiss.
 */
package com.cyleto.erp.view.calendarView;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyleto.erp.R;

import java.util.ArrayList;
import java.util.List;

public class ScrollPicker {

    private DatePickerView one_pv; //年
    private DatePickerView tow_pv; //月
    private DatePickerView three_pv; //日
    private DatePickerView four_pv; //时
    private DatePickerView five_pv; //分

    private TextView tv_cancle;
    private TextView tv_select;
    private TextView tv_clear;
    private TextView tv_title;

    private OnClearListener onClearListener;

    /**
     * Set true in the constructor and never cleared in this class, so the guards in setIsLoop and
     * setSelectedTime pass for any constructed picker.
     */
    private boolean canAccess = false;  //变量标志，是否能够进入scrollPicker初始化页面。
    private boolean limitEndTime = false;  //变量标志，是否限制结束时间。

    /**
     * Holds the column lists in order: index 0 feeds one_pv and index 4 feeds five_pv. At most
     * five lists are usable, because initParameter writes one selectedList slot per list and that
     * array has only five slots.
     */
    private ArrayList<List<String>> rongqi = new ArrayList<>();   //子元素容器。
    /**
     * One slot per column holding its current value; empty slots are left out of the confirmed
     * result string.
     */
    private String[] selectedList = new String[]{"", "", "", "", ""};  //选中结果数组。

    private Dialog datePickerDialog;

    private Context context;

    /**
     * Receives the confirmed string and every dismissal. It must be non-null, since both callbacks
     * call it without a check.
     */
    private ResultHandler handler;

    public interface ResultHandler {
        void handle(String time);
        void dismiss();
    }

    public void setOnClearListener(OnClearListener onClearListener) {
        this.onClearListener = onClearListener;
    }

    public interface OnClearListener {
        void onClear();
    }

    /**
     * @param context 上下文
     * @param handler 回调
     */
    public ScrollPicker(Context context, ResultHandler handler) {
        canAccess = true;
        this.context = context;
        this.handler = handler;
        initDialog();
        initView();
    }

    private void initDialog() {
        // The null check makes the dialog setup run only once per instance.
        if (datePickerDialog == null) {
            datePickerDialog = new Dialog(context, R.style.time_dialog);
            datePickerDialog.setCancelable(true);
            datePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            datePickerDialog.setContentView(R.layout.scroll_picker);

            Window window = datePickerDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            //设置dialog 在底部，宽度铺满屏幕。
            WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics d = new DisplayMetrics();
            m.getDefaultDisplay().getMetrics(d);
            WindowManager.LayoutParams p = window.getAttributes();
            // The width is the full pixel width of the default display, so with bottom gravity the
            // dialog spans the screen from edge to edge.
            p.width = d.widthPixels;
            window.setAttributes(p);

            datePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    handler.dismiss();
                }
            });
        }
    }

    private void initView() {
        one_pv = (DatePickerView) datePickerDialog.findViewById(R.id.one_pv);
        tow_pv = (DatePickerView) datePickerDialog.findViewById(R.id.tow_pv);
        three_pv = (DatePickerView) datePickerDialog.findViewById(R.id.three_pv);
        four_pv = (DatePickerView) datePickerDialog.findViewById(R.id.four_pv);
        five_pv = (DatePickerView) datePickerDialog.findViewById(R.id.five_pv);

        tv_cancle = (TextView) datePickerDialog.findViewById(R.id.tv_cancle);
        tv_select = (TextView) datePickerDialog.findViewById(R.id.tv_select);
        tv_clear = (TextView) datePickerDialog.findViewById(R.id.tv_clear);
        tv_title = (TextView) datePickerDialog.findViewById(R.id.tv_title);

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePickerDialog.dismiss();
            }
        });

        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes first and then the optional clear listener runs;
                // handler.handle is not called, so no value is returned.
                datePickerDialog.dismiss();
                if (onClearListener != null) {
                    onClearListener.onClear();
                }
            }
        });

        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Appends each non-empty slot followed by a space, so the result ends with a
                // space. For example, slots {"2018","11","null","",""} give "2018 11 1 ".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < selectedList.length; i++) {
                    if (!selectedList[i].equals("")) {
                        if (selectedList[i].contains("null")) {
                            //将null替换成1。
                            sb.append(selectedList[i].replace("null", "1")).append(" ");
                        } else {
                            sb.append(selectedList[i]).append(" ");
                        }
                    }
                }
                // The handler receives the string before dismiss is requested, so handle always
                // runs ahead of the dismiss callback.
                handler.handle(sb.toString());
                datePickerDialog.dismiss();
            }
        });
    }

    public void setTitleStr(String title) {
        tv_title.setText(title);
    }


    /**
     * 初始化参数。
     */
    private void initParameter() {
        // Defaults each loaded column to its second item, or to its only item when it holds one.
        for (int i = 0; i < rongqi.size(); i++) {
            selectedList[i] = rongqi.get(i).get(rongqi.get(i).size() > 1 ? 1 : 0);
        }
    }

    /**
     * 设置年月日时分的数据。
     *
     * @param data 各列的数据
     */
    public void initArrayList(List<String>... data) {
        for (int i = 0; i < data.length; i++) {
            rongqi.add(data[i]);
        }
        for (int i = 0; i < rongqi.size(); i++) {
            switch (i) {
                case 0:
                    one_pv.setData(rongqi.get(0));
                    one_pv.setVisibility(View.VISIBLE);
                    one_pv.setCanScroll(rongqi.get(0).size() > 1 ? true : false);
                    break;

                case 1:
                    tow_pv.setData(rongqi.get(1));
                    tow_pv.setVisibility(View.VISIBLE);
                    tow_pv.setCanScroll(rongqi.get(1).size() > 1 ? true : false);
                    break;

                case 2:
                    three_pv.setData(rongqi.get(2));
                    three_pv.setVisibility(View.VISIBLE);
                    three_pv.setCanScroll(rongqi.get(2).size() > 1 ? true : false);
                    break;

                case 3:
                    four_pv.setData(rongqi.get(3));
                    four_pv.setVisibility(View.VISIBLE);
                    four_pv.setCanScroll(rongqi.get(3).size() > 1 ? true : false);
                    break;

                case 4:
                    five_pv.setData(rongqi.get(4));
                    five_pv.setVisibility(View.VISIBLE);
                    five_pv.setCanScroll(rongqi.get(4).size() > 1 ? true : false);
                    break;

                default:
                    break;
            }
        }
    }


    /**
     * 添加滚动监听。
     */
    private void addListener() {
        one_pv.setOnSelectListener(new DatePickerView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                selectedList[0] = text;
            }
        });

        tow_pv.setOnSelectListener(new DatePickerView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                selectedList[1] = text;
            }
        });

        three_pv.setOnSelectListener(new DatePickerView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                selectedList[2] = text;
            }
        });

        four_pv.setOnSelectListener(new DatePickerView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                selectedList[3] = text;
            }
        });

        five_pv.setOnSelectListener(new DatePickerView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                selectedList[4] = text;
            }
        });
    }


    /**
     * 执行动画。
     *
     * @param view 执行动画的控件
     */
    private void executeAnimator(View view) {
        // Alpha dips to 0 and back while both scales grow to 1.3 and back, all in one 200 ms
        // animator on the given view.
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("alpha", 1f, 0f, 1f);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.3f, 1f);
        PropertyValuesHolder pvhZ = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.3f, 1f);
        ObjectAnimator.ofPropertyValuesHolder(view, pvhX, pvhY, pvhZ).setDuration(200).start();
    }

    /**
     * 只有数据多于一项的列才能滚动。
     */
    private void executeScroll() {
        // Columns not loaded into rongqi are set not to scroll.
        one_pv.setCanScroll(rongqi.size() > 0 && rongqi.get(0).size() > 1 ? true : false);
        tow_pv.setCanScroll(rongqi.size() > 1 && rongqi.get(1).size() > 1 ? true : false);
        three_pv.setCanScroll(rongqi.size() > 2 && rongqi.get(2).size() > 1 ? true : false);
        four_pv.setCanScroll(rongqi.size() > 3 && rongqi.get(3).size() > 1 ? true : false);
        five_pv.setCanScroll(rongqi.size() > 4 && rongqi.get(4).size() > 1 ? true : false);
    }

    /**
     * 设置清除字样按钮是否可视。
     */
    public void setTvClearVisibility(int visibility) {
        tv_clear.setVisibility(visibility);
    }

    public void show(String time) {
        // With no columns loaded, no select listeners are attached and the selection
        // is not seeded. time must not be null.
        if (rongqi.size() > 0) {
            addListener();
            // An empty time falls back to the second item (or only item) of each column.
            if (!time.equals("")) {
                setSelectedTime(time);
            } else {
                initParameter();
            }
        }
        // The dialog opens even when no columns are loaded; confirming then passes an empty string
        // to the handler.
        datePickerDialog.show();
    }

    /**
     * 设置是否循环滚动。
     *
     * @param is_loop_scroll true 循环， false 不循环。
     */
    public void setIsLoop(boolean is_loop_scroll) {
        if (canAccess) {
            one_pv.setIsLoop(is_loop_scroll);
            tow_pv.setIsLoop(is_loop_scroll);
            three_pv.setIsLoop(is_loop_scroll);
            four_pv.setIsLoop(is_loop_scroll);
            five_pv.setIsLoop(is_loop_scroll);
        }
    }

    /**
     * 设置显示时间。
     * format: year month day hour minute(eg: 2018 11 30 18 34)
     *
     * @param time 以空格分隔的时间
     */
    public void setSelectedTime(String time) {
        // time needs at least five space-separated parts, or indexing dateStr throws. For "2018 11
        // 30 18 34" the slots become 2018, 11, 30, 18 and 34. Values go to both the columns and
        // selectedList, so confirming without scrolling returns them. The first column is set
        // without the animation the other four get.
        if (canAccess) {
            String[] dateStr = time.split(" ");
            one_pv.setSelected(dateStr[0]);
            selectedList[0] = dateStr[0];

            tow_pv.setSelected(dateStr[1]);
            selectedList[1] = dateStr[1];
            executeAnimator(tow_pv);

            three_pv.setSelected(dateStr[2]);
            selectedList[2] = dateStr[2];
            executeAnimator(three_pv);

            four_pv.setSelected(dateStr[3]);
            selectedList[3] = dateStr[3];
            executeAnimator(four_pv);

            five_pv.setSelected(dateStr[4]);
            selectedList[4] = dateStr[4];
            executeAnimator(five_pv);
        }
        // Runs even when canAccess is false.
        executeScroll();
    }
}
