/*
 * Builds a row of filter tabs inside a LinearLayout from "label:type" strings, and opens a
 * dropdown PopupWindow under the row with a dimming mask view when a tab is tapped. Each tab index
 * maps to one TextView in textViewList and one option list in allDatalist. The type after the
 * colon picks the behaviour: a date-range popup, an openRight callback, options loaded once
 * through Dao, or preset options chosen by labeltype. Dao answers come back through
 * OnMessageResponse, which reopens the list popup, and choices go out through TitleLinerInterface
 * and TitleLinerInterfaceTime. Both setView overloads must run before any tab is tapped, since the
 * popups, the mask and the tab lists rely on them.
 */
package com.cyleto.erp.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.quick.core.util.common.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
*
* 头部检索筛选 控件
* */
public class TitleLiner implements BusinessResponse {
    /**
     * Tab TextViews in title order; index i here, in allDatalist and in title always refer to the
     * same tab.
     */
    private List<TextView> textViewList = new ArrayList<>();
    private PopupWindow popupWindow;
    /**
     * One option list per tab, filled on the tab's first open and reused afterwards, so each
     * Label's check flag survives between openings.
     */
    private List<List<Label>> allDatalist = new ArrayList<>();
    private Dao dao;
    private String[] title;
    /**
     * Index of the last opened tab, -1 until the first tap; onClicks(-1) does not reset it, so it
     * keeps the last index after the mask is tapped.
     */
    private int clickpostion = -1;
    private View mask_layer;
    private Context context;
    private TitleLinerInterface titleLinerInterface;
    /**
     * Last committed start and end dates ("yyyy-MM-dd" or empty), used to prefill the date popup
     * each time it is rebuilt; the reset button clears only the popup fields, not these.
     */
    private String Strtim = "";
    private String Endtim = "";
    private TitleLinerInterfaceTime titleLinerInterfaceTime;
    /**
     * The tab container; popups drop down from it, and OnMessageResponse treats null as "tabs not
     * built yet".
     */
    private View view;
    //预设选项类型：""（跟进天数）、customertype（客户类型）、customerlable（客户标签）
    private String labeltype = "";

    public String getType() {
        return labeltype;
    }

    /**
     * Must be set before a "null"-type tab is first opened, because the preset options are built
     * once from labeltype and then cached in allDatalist.
     */
    public void setType(String type) {
        this.labeltype = type;
    }

    /**
     * Each entry must hold a non-empty part after ":", otherwise split(":")[1] throws; for example
     * "时间:timeselect" shows "时间" and has type "timeselect".
     */
    public TitleLiner(String[] title) {
        this.title = title;
    }

    /**
     * Tapping the mask fades it out before dismissing the window, because the window's dismiss
     * listener would otherwise hide the mask first with no animation, then resets every tab
     * through onClicks(-1).
     */
    public TitleLiner setView(View view) {
        this.mask_layer = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissMaskLayer();
                dismissPopWindow(popupWindow);
                onClicks(-1);
            }

        });
        return this;
    }

    /*
     * 外部调用初始化控件
     * context:获取上下文
     * ll_tab:TitleLiner view容器，使用LinearLayout作为容器
     * */
    public void setView(Context context, LinearLayout ll_tab) {
        // With no context, no tabs are built and taps can never reach the popups.
        if (context == null) return;
        view = ll_tab;
        this.context = context;
        for (int i = 0; i < title.length; i++) {
            List<Label> labelList = new ArrayList<>();
            LinearLayout linearBtn = new LinearLayout(context);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1);
            linearBtn.setGravity(Gravity.CENTER);
            final TextView textView = new TextView(context);
            textView.setTextColor(0xff899097);
            // A "rightselect" tab gets weight 1 and the others 1.5; with two normal tabs and one
            // "rightselect" tab the widths are 1.5/4, 1.5/4 and 1/4 of the row.
            if (title[i].split(":")[1].equals("rightselect")) {
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.house_select, 0);
                textView.setBackgroundResource(R.drawable.shape_f3f4f4_14dp);
                textView.setPadding(24, 12, 24, 12);
                linearParams.weight = 1;
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.not_down, 0);
                linearParams.weight = 1.5f;
            }
            textView.setText(title[i].split(":")[0]);
            textView.setTextSize(14);
            textView.setSelected(false);
            linearBtn.setLayoutParams(linearParams);
            linearBtn.addView(textView);
            ll_tab.addView(linearBtn);
            // Dividers are 2 px wide with 40 px top and bottom margins and go only between tabs,
            // so n tabs add n-1 dividers and tab i sits at child 2i of ll_tab.
            if (i != title.length - 1) {
                TextView line = new TextView(context);
                LinearLayout.LayoutParams linepamaras = new LinearLayout.LayoutParams(
                        2, ViewGroup.LayoutParams.MATCH_PARENT);
                linepamaras.setMargins(0, 40, 0, 40);
                line.setBackgroundColor(0xffdcdee0);
                line.setLayoutParams(linepamaras);
                ll_tab.addView(line);
            }
            // The full "label:type" string is the tag; onClicks and close compare it against
            // "筛选:rightselect".
            textView.setTag(title[i]);
            textViewList.add(textView);
            allDatalist.add(labelList);
            // Copied into a final local so the click listener keeps this tab's index.
            final int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A second tap on an open tab only closes its popup and mask and greys this
                    // tab; the other tabs keep their state.
                    if (textViewList.get(finalI).isSelected()) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            dismissPopWindow(popupWindow);
                            dismissMaskLayer();
                        }
                        textViewList.get(finalI).setSelected(false);
                        textViewList.get(finalI).setTextColor(0xff899097);
                        textViewList.get(finalI).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.not_down, 0);
                    } else {
                        // Recorded before any popup is built, because initview, showPopWindow and
                        // OnMessageResponse all read clickpostion.
                        clickpostion = finalI;
                        onClicks(finalI);
                        String type = title[finalI].split(":")[1];
                        // The literal string "null" after the colon means the options are local
                        // presets instead of a Dao lookup.
                        if (!"null".equals(type)) {
                            if ("timeselect".equals(type)) {
                                setTimeData();
                            } else if ("rightselect".equals(type)) {
                                if (titleLinerInterfaceTime != null) {
                                    titleLinerInterfaceTime.openRight();
                                }
                            } else {
                                //type有值的时候需要去请求网络，获取数据
                                if (allDatalist.get(finalI).size() == 0) {
                                    //如果汇总集合没有数据，则去加载数据
                                    if (dao == null) {
                                        // One Dao is created lazily and shared by all remote tabs;
                                        // its answers reach OnMessageResponse.
                                        dao = new Dao(context);
                                        dao.addResponseListener(TitleLiner.this);
                                    }
                                    // The tab's own list is handed over, so OnMessageResponse can
                                    // show it once it holds entries; until then no popup opens.
                                    dao.getZiDian1(type, allDatalist.get(finalI));
                                } else {
                                    //显示已经加载过的数据
                                    setData();
                                }
                            }
                        } else {
                            // Presets are added only while the list is empty, so reopening does
                            // not duplicate entries; an unknown labeltype leaves it empty and an
                            // empty dropdown opens.
                            if (allDatalist.get(finalI).size() == 0) {
                                if ("".equals(labeltype)) {
                                    //跟进天数 全部，3天以上，7天以上，15天以上
                                    Label label = new Label();
                                    label.label = "全部";
                                    label.value = "";
                                    Label label3day = new Label();
                                    label3day.label = "3天以上";
                                    label3day.value = "3";
                                    Label label7day = new Label();
                                    label7day.label = "7天以上";
                                    label7day.value = "7";
                                    Label label15day = new Label();
                                    label15day.label = "15天以上";
                                    label15day.value = "15";
                                    allDatalist.get(finalI).add(label);
                                    allDatalist.get(finalI).add(label3day);
                                    allDatalist.get(finalI).add(label7day);
                                    allDatalist.get(finalI).add(label15day);
                                } else if ("customertype".equals(labeltype)) { //客户类型  全部，A类，B类，C类，D类
                                    Label label = new Label();
                                    label.label = "全部";
                                    label.value = "";

                                    Label label_a = new Label();
                                    label_a.label = "A类";
                                    label_a.value = "A类";

                                    Label label_b = new Label();
                                    label_b.label = "B类";
                                    label_b.value = "B类";

                                    Label label_c = new Label();
                                    label_c.label = "C类";
                                    label_c.value = "C类";

                                    Label label_d = new Label();
                                    label_d.label = "D类";
                                    label_d.value = "D类";

                                    allDatalist.get(finalI).add(label);
                                    allDatalist.get(finalI).add(label_a);
                                    allDatalist.get(finalI).add(label_b);
                                    allDatalist.get(finalI).add(label_c);
                                    allDatalist.get(finalI).add(label_d);
                                } else if ("customerlable".equals(labeltype)) { //客户标签 全部， 潜在客户，成交客户
                                    Label label = new Label();
                                    label.label = "全部";
                                    label.value = "";
                                    Label label_a = new Label();
                                    label_a.label = "潜在客户";
                                    label_a.value = "0";
                                    Label label_b = new Label();
                                    label_b.label = "成交客户";
                                    label_b.value = "1";
                                    allDatalist.get(finalI).add(label);
                                    allDatalist.get(finalI).add(label_a);
                                    allDatalist.get(finalI).add(label_b);
                                }
                            }
                            setData();
                        }

                    }
                }
            });
        }
    }

    /**
     * A new date popup is built on each call, so it always starts from Strtim and Endtim. The new
     * window is not showing yet, so the show branch runs.
     */
    public void setTimeData() {
        if (popupWindow != null) {
            dismissPopWindow(popupWindow);
        }
        popupWindow = timeSelectView();
        if (popupWindow != null && popupWindow.isShowing()) {
            dismissPopWindow(popupWindow);
            dismissMaskLayer();
        } else {
            showPopWindow();
            showMaskLayer();
        }
    }

    /**
     * Rebuilds the option dropdown for clickpostion, replacing any current window, then shows it
     * together with the mask.
     */
    public void setData() {
        if (popupWindow != null) {
            dismissPopWindow(popupWindow);//下拉框初始化之前先移除掉
        }
        popupWindow = initview();
        if (popupWindow != null && popupWindow.isShowing()) {
            dismissPopWindow(popupWindow);
            dismissMaskLayer();
        } else {
            showPopWindow();
            showMaskLayer();
        }
    }

    /**
     * Runs 50 ms later on the clicked tab and reads the popupWindow field at that moment, so a
     * window built in the meantime is the one shown. It drops down from the whole tab row, not
     * from the tab.
     */
    public void showPopWindow() {
        if (clickpostion != -1) {
            textViewList.get(clickpostion).postDelayed(new Runnable() {
                @Override
                public void run() {
                    popupWindow.showAsDropDown(view);
                }
            }, 50);
        }
    }

    /**
     * Builds the date-range window; the start and end fields are filled by pickers, and commit
     * checks the range before reporting it.
     */
    public PopupWindow timeSelectView() {
        View popupWindow_view = LayoutInflater.from(context).inflate(R.layout.popuwindow_timeselect, null, false);
        final PopupWindow popupwindow = generatePopupWindow(popupWindow_view);
        final TextView startTime = popupWindow_view.findViewById(R.id.kssj);
        final TextView endTime = popupWindow_view.findViewById(R.id.jssj);
        TextView rest = popupWindow_view.findViewById(R.id.rest);
        TextView commit = popupWindow_view.findViewById(R.id.commit);
        startTime.setText(Strtim);
        endTime.setText(Endtim);
        startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context given to setView(Context, LinearLayout) must be an Activity, or this
                // cast throws.
                UIUtils.createTimePicker((Activity) context, "请选择时间", null, null, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Dates are kept as "yyyy-MM-dd" text, which is what commit compares and
                        // reports.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        String dateString = formatter.format(date);
                        startTime.setText(dateString);
                    }
                }).show();
            }
        });
        endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIUtils.createTimePicker((Activity) context, "请选择时间", null, null, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        String dateString = formatter.format(date);
                        endTime.setText(dateString);
                    }
                }).show();
            }
        });

        // Clears only the two fields; the stored range and the callback change only on commit.
        rest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startTime.setText("");
                endTime.setText("");
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exactly one empty field is rejected with a toast; both empty passes and reports
                // an empty range.
                if (TextUtils.isEmpty(startTime.getText().toString()) && !TextUtils.isEmpty(endTime.getText().toString())) {
                    ToastUtil.showToast("请输入开始时间");
                    return;
                }
                if (TextUtils.isEmpty(endTime.getText().toString()) && !TextUtils.isEmpty(startTime.getText().toString())) {
                    ToastUtil.showToast("请输入结束时间");
                    return;
                }
                // A positive lag from DateUtil.timeLag is rejected with the message that the start
                // is after the end.
                if (!TextUtils.isEmpty(startTime.getText().toString()) && !TextUtils.isEmpty(endTime.getText().toString())) {
                    long lag = DateUtil.timeLag(startTime.getText().toString(), endTime.getText().toString());
                    if (lag > 0) {
                        ToastUtil.showToast("开始时间不能大于结束时间");
                        return;
                    }
                }
                // The range is stored for prefilling only when a listener is set, so without one
                // the next popup reopens with the old dates.
                if (titleLinerInterfaceTime != null) {
                    //开始时间
                    Strtim = startTime.getText().toString();
                    //结束时间
                    Endtim = endTime.getText().toString();
                    titleLinerInterfaceTime.setTimeSelect(startTime.getText().toString(), endTime.getText().toString());
                }
                // close() clears the tab highlights before the window and mask go away.
                close();
                if (popupwindow != null && popupwindow.isShowing()) {
                    dismissPopWindow(popupwindow);
                    dismissMaskLayer();
                }
            }
        });
        return popupwindow;
    }

    /**
     * Builds the option list for the current tab. The adapter wraps the list in allDatalist
     * directly, so check flags set here are seen the next time it opens.
     */
    public PopupWindow initview() {
        View popupWindow_view = LayoutInflater.from(context).inflate(R.layout.layout_popwindow_list_view, null, false);
        XListView listView = popupWindow_view.findViewById(R.id.list);
        final PopupWindow popupwindow = generatePopupWindow(popupWindow_view);
        if (clickpostion != -1) {
            // If no tab has been tapped, the list has no adapter and the window shows empty.
            CommonAdapter<Label> commonAdapter = new CommonAdapter<Label>(context, allDatalist.get(clickpostion), R.layout.tiaojianitem) {
                @Override
                public void convert(ViewHolder holder, final Label label, final int position) {
                    holder.setText(R.id.tiaojian, label.label);
                    // Checked options are drawn gold and the others dark, so the last choice stays
                    // marked.
                    if (label.check) {
                        holder.setTextColor(R.id.tiaojian, 0xffc78f20);
                    } else {
                        holder.setTextColor(R.id.tiaojian, 0xff253747);
                    }
                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Single choice: only the tapped item keeps check=true, all others in
                            // this tab's list are cleared.
                            allDatalist.get(clickpostion).get(position).check = true;
                            for (int i = 0; i < allDatalist.get(clickpostion).size(); i++) {
                                if (i != position) {
                                    allDatalist.get(clickpostion).get(i).check = false;
                                }
                            }
                            // The listener also receives "全部", whose value is the empty string, so
                            // it can clear this filter.
                            if (titleLinerInterface != null) {
                                titleLinerInterface.titleClick(clickpostion, label);
                            }
                            // Choosing "全部" restores the tab's own label in grey; any other choice
                            // shows the option's text in gold, which onClicks and close use to
                            // keep that tab highlighted.
                            if (label.label.equals("全部")) {
                                textViewList.get(clickpostion).setText(title[clickpostion].split(":")[0]);
                                textViewList.get(clickpostion).setTextColor(0xff899097);
                            } else {
                                textViewList.get(clickpostion).setText(label.label);
                                textViewList.get(clickpostion).setTextColor(0xffc78f20);
                            }
                            close();
                            if (popupwindow != null && popupwindow.isShowing()) {
                                dismissPopWindow(popupwindow);
                                dismissMaskLayer();
                            }
                        }
                    });
                }
            };
            listView.setAdapter(commonAdapter);
        }
        return popupwindow;
    }


    /**
     * The window fills the width and wraps its content, with a transparent background and the
     * popup_animation style.
     */
    public PopupWindow generatePopupWindow(final View view) {
        final PopupWindow popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Neither outside-touchable nor focusable, so taps outside the window land on the views
        // below, where the mask's click listener closes it.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.popup_animation);
        popupWindow.setFocusable(false);
        //监听事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Hides the mask with no animation whenever any window made here is dismissed;
                // mask_layer must already be set by setView(View).
                if (mask_layer.getVisibility() == View.VISIBLE) {
                    mask_layer.setVisibility(View.GONE);
                }
            }
        });
        return popupWindow;
    }

    /**
     * Selects or unselects tab postion and resets the others; -1 resets all. The loop stops at a
     * tab tagged "筛选:rightselect", leaving it and the later tabs unchanged.
     */
    private void onClicks(int postion) {
        for (int i = 0; i < textViewList.size(); i++) {
            if (textViewList.get(i).getTag().equals("筛选:rightselect")) {
                return;
            }
            if (i == postion) {
                if (textViewList.get(i).isSelected()) {
                    textViewList.get(i).setSelected(false);
                    textViewList.get(i).setTextColor(0xff899097);
                    textViewList.get(i).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.not_down, 0);
                } else {
                    textViewList.get(i).setSelected(true);
                    textViewList.get(i).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.down, 0);
                    textViewList.get(i).setTextColor(0xffc78f20);
                }
            } else {
                textViewList.get(i).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.not_down, 0);
                textViewList.get(i).setSelected(false);
                textViewList.get(i).setTextColor(0xff899097);
                // A tab whose text differs from its title label holds a chosen value, so it stays
                // gold while unselected.
                if (!textViewList.get(i).getText().toString().equals(title[i].split(":")[0])) {
                    textViewList.get(i).setTextColor(0xffc78f20);
                }
            }
        }
        // Only the window is dismissed here; its dismiss listener also hides the mask.
        if (popupWindow != null && popupWindow.isShowing()) {
            dismissPopWindow(popupWindow);
        }
    }


    /**
     * 取消下拉式菜单
     */
    public void dismissPopWindow(PopupWindow popupWindow) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * 显示蒙版效果
     */
    public void showMaskLayer() {
        if (mask_layer.getVisibility() != View.VISIBLE) {
            Animation showAction = AnimationUtils.loadAnimation(context, R.anim.alpha_in);
            mask_layer.startAnimation(showAction);
            mask_layer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏蒙版
     */
    public void dismissMaskLayer() {
        // Fades the mask out only when it is still visible, so a repeated call does nothing.
        if (mask_layer.getVisibility() != View.GONE) {
            Animation hiddenAction = AnimationUtils.loadAnimation(context, R.anim.alpha_out);
            mask_layer.startAnimation(hiddenAction);
            mask_layer.setVisibility(View.GONE);
        }

    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // Responses that arrive before setView(Context, LinearLayout) has run are ignored, as are
        // responses that arrive after the current tab was closed or while its list is still empty.
        if (view != null && clickpostion != -1 && textViewList.get(clickpostion).isSelected()
                && allDatalist.get(clickpostion).size() > 0) {
            // Rebuilds and shows the dropdown from the tab's list, the same list object passed to
            // getZiDian1.
            setData();
        }
    }

    /**
     * Callbacks for the date-range tab and the "rightselect" tab.
     */
    public interface TitleLinerInterfaceTime {
        /**
         * Receives "yyyy-MM-dd" strings; both may be empty when the range was cleared.
         */
        void setTimeSelect(String startTime, String endTime);

        /**
         * Called on each tap of a "rightselect" tab; no popup or mask is shown for it.
         */
        void openRight();
    }

    public TitleLinerInterfaceTime getTitleLinerInterfaceTime() {
        return titleLinerInterfaceTime;
    }

    public void setTitleLinerInterfaceTime(TitleLinerInterfaceTime titleLinerInterfaceTime) {
        this.titleLinerInterfaceTime = titleLinerInterfaceTime;
    }

    public interface TitleLinerInterface {
        /**
         * position is the tab index; label is the chosen option, including "全部" with an empty
         * value.
         */
        void titleClick(int position, Label label);
    }

    public TitleLinerInterface getTitleLinerInterface() {
        return titleLinerInterface;
    }

    public void setTitleLinerInterface(TitleLinerInterface titleLinerInterface) {
        this.titleLinerInterface = titleLinerInterface;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * Replaces the window that later dismiss and show calls act on.
     */
    public void setPopupWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    /**
     * Same reset as onClicks(-1) without touching the window; it also stops at a tab tagged
     * "筛选:rightselect".
     */
    public void close() {
        for (int i = 0; i < textViewList.size(); i++) {
            if (textViewList.get(i).getTag().equals("筛选:rightselect")) {
                return;
            }
            textViewList.get(i).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.not_down, 0);
            textViewList.get(i).setSelected(false);
            textViewList.get(i).setTextColor(0xff899097);
            if (!textViewList.get(i).getText().toString().equals(title[i].split(":")[0])) {
                textViewList.get(i).setTextColor(0xffc78f20);
            }
        }
    }
}
