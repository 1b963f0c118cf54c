/*
 * Shows a title row built from XML attributes, then, once setData is called, a group of selectable
 * text options. Up to four options share one row: in vertical orientation it fills the width, and
 * in horizontal orientation it sits right of the title. More than four options are split into rows
 * of four. Each option TextView is mapped to its Label in map. Click handling keeps selectData in
 * step with the views' selected flags, either toggling each option (multi mode) or keeping one
 * selection. Selection changes from clicks, reset and setSelectData are reported to the optional
 * OnItemSelectListener.
 */
package com.cyleto.erp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.bean.Label;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SelectLinearLayout extends LinearLayout {

    /**
     * Filled only from XML attributes in init, so all are null when the view is built in code or
     * the attribute is absent; specialTitleTip is the part of titleTip that createSpannable
     * colours on its own.
     */
    private String title, titleTip, selectAble, specialTitleTip;
    private TextView tvTitle;
    private int dp5, dp10, dp15;
    /**
     * tvParams is the title's params object, and setData in horizontal orientation zeroes its
     * bottom margin; selectChildParams is built by the first createLLChild call and then shared by
     * every option view.
     */
    private LayoutParams tvParams, flowParams, matchAndWrap, selectChildParams;
    private int txtColor;
    private List<Label> data;
    private OnItemSelectListener listener;
    /**
     * Selected labels in the order they were picked; getSelectData hands out this same list, not a
     * copy.
     */
    private ArrayList<Label> selectData = new ArrayList<>();
    /**
     * Entries are only ever added; the single-select click handler, reset and setSelectData walk
     * every entry.
     */
    private ArrayMap<TextView, Label> map = new ArrayMap<>();
    /**
     * isMulti selects toggle-per-option behaviour instead of a single selection; isMust adds a tag
     * and a star drawable to the title.
     */
    private boolean isMulti, isMust;

    public SelectLinearLayout(Context context) {
        this(context, null);
    }

    public SelectLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Without attributes both flags stay false and all the strings stay null.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SelectLinearLayout);
            isMulti = ta.getBoolean(R.styleable.SelectLinearLayout_sll_isMulti, false);
            isMust = ta.getBoolean(R.styleable.SelectLinearLayout_sll_isMust, false);
            title = ta.getString(R.styleable.SelectLinearLayout_sll_title);
            titleTip = ta.getString(R.styleable.SelectLinearLayout_sll_titleTip);
            selectAble = ta.getString(R.styleable.SelectLinearLayout_sll_selectAble);
            specialTitleTip = ta.getString(R.styleable.SelectLinearLayout_sll_specialTitleTip);

            ta.recycle();
        }


        dp5 = TDevice.dpToPixel(5);
        dp10 = TDevice.dpToPixel(10);
        dp15 = TDevice.dpToPixel(15);
        txtColor = Color.parseColor("#444444");
        tvParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvParams.setMargins(0, 0, 0, dp5);
        flowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        flowParams.setMargins(dp5, 0, dp5, 0);
        matchAndWrap = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The 15dp horizontal, 10dp vertical default applies only when all four paddings are zero,
        // so padding set on even one side is kept unchanged.
        if (getPaddingBottom() == 0 && getPaddingLeft() == 0 && getPaddingRight() == 0 && getPaddingTop() == 0) {
            setPadding(dp15, dp10, dp15, dp10);
        }

        // Must run after the values above, since createTv reads the dp sizes, colour, tvParams and
        // the attribute fields; the title therefore always becomes the first child.
        createTv(context);
        createFlow(context);
    }

    private void createFlow(Context context) {

    }


    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    private void createTv(Context context) {
        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER_VERTICAL);
        tvTitle.setCompoundDrawablePadding(dp5);
        // Without isMust the title has neither the "1" tag nor the drawable.
        if (isMust) {
            tvTitle.setTag("1");
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_top_star_fe5b29, 0, 0, 0);
        }
        tvTitle.setTextColor(txtColor);
        tvTitle.setTextSize(15);
        // With no title the TextView is still added, empty, so it keeps its place ahead of the
        // options.
        if (!TextUtils.isEmpty(title)) {
            if (!TextUtils.isEmpty(titleTip)) {
                tvTitle.setText(createSpannable(title, titleTip));
            } else {
                tvTitle.setText(title);
            }
        }
        addView(tvTitle, tvParams);
    }

    /**
     * Builds the title followed by the tip in 12sp. The tip is grey, except the first occurrence
     * of specialTitleTip in the tip, which is red. For example, title "Type", tip "(max
     * 3)" and special "3" give "Type(max 3)": grey 4–9, red 9–10, grey 10–11.
     */
    private SpannableString createSpannable(String title, String titleTip) {
        String concat = title.concat(titleTip);
        SpannableString spannableString = new SpannableString(concat);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(TDevice.spToPixel(12));
        spannableString.setSpan(span, title.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // The contains check ensures the indexOf calls below find a match rather than -1, since
        // they search from title.length(), where the tip starts; the colours come from
        // ClickableSpan subclasses whose onClick does nothing and whose updateDrawState sets the
        // colour and removes the underline.
        if (!TextUtils.isEmpty(specialTitleTip) && titleTip.contains(specialTitleTip)) {//存在需要单独变色的文字
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {//点击事件屏蔽
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#A4A4A4"));//这里设置高亮颜色
                    ds.setUnderlineText(false);//这里表示文字不要下划线
                }
            }, title.length(), concat.indexOf(specialTitleTip, title.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {//点击事件屏蔽
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#FE303A"));//这里设置高亮颜色
                    ds.setUnderlineText(false);//这里表示文字不要下划线
                }
            }, concat.indexOf(specialTitleTip, title.length()), concat.indexOf(specialTitleTip, title.length()) + specialTitleTip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {//点击事件屏蔽
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#A4A4A4"));//这里设置高亮颜色
                    ds.setUnderlineText(false);//这里表示文字不要下划线
                }
            }, concat.indexOf(specialTitleTip, title.length()) + specialTitleTip.length(), concat.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {//点击事件屏蔽
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#A4A4A4"));//这里设置高亮颜色
                    ds.setUnderlineText(false);//这里表示文字不要下划线
                }
            }, title.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }


    /**
     * Replaces the whole title text, so any 12sp tip styling from createSpannable is lost; the
     * compound drawable is kept.
     */
    public void setTitle(CharSequence titleTip) {
        tvTitle.setText(titleTip);
    }


    /**
     * Appends option views for datas after the existing children; nothing added earlier is
     * removed. A null list only sets data to null.
     */
    public void setData(List<Label> datas) {
        data = datas;
        if (data == null) return;
        if (datas.size() <= 4) {
            LinearLayout llLayout = new LinearLayout(getContext());
            if (getOrientation() == VERTICAL) {
                llLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            } else {
                // In horizontal orientation the title loses its bottom margin, and the options row
                // takes the remaining width at weight 1 with its options pushed right.
                tvParams.setMargins(0, 0, 0, 0);
                llLayout.setLayoutParams(new LayoutParams(0, -1, 1.0f));
                llLayout.setGravity(Gravity.RIGHT);
            }
            llLayout.setOrientation(LinearLayout.HORIZONTAL);
            for (Label datum : datas) {
                llLayout.addView(createLLChild(datum));
            }
            // Pads the vertical row with a Space whose weight is the number of missing slots, so
            // each option keeps a quarter of the width: 3 options of weight 1 plus a Space of
            // weight 1 give four equal shares.
            if (getOrientation() == LinearLayout.VERTICAL && llLayout.getChildCount() != 4) {
                llLayout.addView(new Space(getContext()),
                        new LayoutParams(0, 0, 4 - llLayout.getChildCount()));
            }
            addView(llLayout, matchAndWrap);
        } else {
            // A vertical container of horizontal rows, with a new row started at every index
            // divisible by four; 6 options give rows of 4 and 2.
            LinearLayout llMainLayout = new LinearLayout(getContext());
            llMainLayout.setOrientation(LinearLayout.VERTICAL);
            addView(llMainLayout, matchAndWrap);
            LinearLayout llChild = null;
            for (int i = 0; i < datas.size(); i++) {
                if (i % 4 == 0) {
                    llChild = new LinearLayout(getContext());
                    llChild.setOrientation(LinearLayout.HORIZONTAL);
                    llMainLayout.addView(llChild, matchAndWrap);
                }
                if (llChild != null) {
                    llChild.addView(createLLChild(datas.get(i)));
                }
                // Only the last row can be short; its Space weighted 4 minus the count keeps cells
                // aligned with the full rows above, so 2 options get a Space of weight 2.
                if (llChild != null && i == datas.size() - 1 && llChild.getChildCount() != 4) {
                    llChild.addView(new Space(getContext()),
                            new LayoutParams(0, 0, 4 - llChild.getChildCount()));
                }
            }
        }
    }

    /**
     * Each option view is registered in map and tagged with its Label, which the click handler
     * reads back from the view.
     */
    private TextView createLLChild(Label label) {
        TextView txt = new TextView(getContext());
        map.put(txt, label);
        // In vertical orientation each option gets weight 1 in a zero-width cell; otherwise it
        // wraps its content with a 10dp left gap. The params are built once, so orientation is
        // read on the first call only.
        if (selectChildParams == null) {
            if (getOrientation() == VERTICAL)
                selectChildParams = (new LayoutParams(0, -2, 1.0f));
            else {
                selectChildParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                selectChildParams.setMargins(TDevice.dpToPixel(10), 0, 0, 0);
            }
        }
        txt.setLayoutParams(selectChildParams);
        txt.setPadding(0, dp5, 0, 0);
        txt.setCompoundDrawablePadding(dp5);
        // The selection drawable sits above the text in vertical orientation and left of it
        // otherwise.
        if (getOrientation() == VERTICAL) {
            txt.setCompoundDrawablesWithIntrinsicBounds(0,
                    isMulti ? R.drawable.drawable_mul_select : R.drawable.drawable_select_circle,
                    0, 0);
        } else {
            txt.setCompoundDrawablesWithIntrinsicBounds(isMulti ? R.drawable.drawable_mul_select : R.drawable.drawable_select_circle,
                    0, 0, 0);
        }
        // The getColorStateList overload that takes a theme exists from API 23; older versions
        // fall back to the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            txt.setTextColor(getResources().getColorStateList(R.color.color_txt_seletor, null));
        } else {
            txt.setTextColor(getResources().getColorStateList(R.color.color_txt_seletor));
        }
        txt.setText(label.label);
        txt.setTag(label);
        txt.setGravity(Gravity.CENTER);
        txt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Multi mode flips only this view; the listener is called before selectData
                // changes, so a listener reading getSelectData still sees the old list.
                if (isMulti) {
                    view.setSelected(!view.isSelected());
                    if (listener != null) listener.onItemSelect(SelectLinearLayout.this, (Label) view.getTag(), view.isSelected());
                    if (view.isSelected()) {
                        if (!selectData.contains(view.getTag())) {
                            selectData.add((Label) view.getTag());
                        }
                    } else {
                        if (selectData.contains(view.getTag())) {
                            selectData.remove(view.getTag());
                        }
                    }
                } else {
                    // Clicking the already selected option does nothing, so in single mode an
                    // option cannot be cleared by clicking it. Otherwise it becomes the only entry
                    // in selectData, and every other mapped view is deselected with a false
                    // callback, whether or not it was selected.
                    if (!view.isSelected()) {
                        selectData.clear();
                        selectData.add((Label) view.getTag());
                        view.setSelected(true);
                        if (listener != null) listener.onItemSelect(SelectLinearLayout.this, (Label) view.getTag(), true);
                        for (TextView textView : map.keySet()) {
                            if (!view.equals(textView)) {
                                textView.setSelected(false);
                                if (listener != null)listener.onItemSelect(SelectLinearLayout.this, (Label) textView.getTag(), false);
                            }
                        }
                    }
                }
            }
        });
        return txt;
    }

    /**
     * Reports false for every mapped option, including ones that were not selected.
     */
    public void reset() {
        selectData.clear();
        for (TextView textView : map.keySet()) {
            textView.setSelected(false);
            if (listener != null) listener.onItemSelect(this, (Label) textView.getTag(), false);
        }
    }

    /**
     * Returns the live list; changes made by the caller alter the recorded selection without
     * touching the views.
     */
    public List<Label> getSelectData() {
        return selectData;
    }

    public List<Label> getData() {
        return data;
    }

    /**
     * Copies the given labels, drops any not found among the mapped labels (contains uses
     * Label.equals), then sets every view's selected flag to match and reports each one as true or
     * false. A null argument throws at addAll.
     */
    public void setSelectData(List<Label> selectData) {
        this.selectData.clear();
        this.selectData.addAll(selectData);
        Collection<Label> values = map.values();
        for (Iterator<Label> iterator = this.selectData.iterator(); iterator.hasNext(); ) {
            Label next =  iterator.next();
            if (!values.contains(next)) {
                iterator.remove();
            }
        }
        for (Map.Entry<TextView, Label> labelEntry : map.entrySet()) {
            if (this.selectData.contains(labelEntry.getValue())) {
                labelEntry.getKey().setSelected(true);
                if (listener != null) listener.onItemSelect(this, labelEntry.getValue(), true);
            } else {
                labelEntry.getKey().setSelected(false);
                if (listener != null) listener.onItemSelect(this, labelEntry.getValue(), false);
            }
        }
    }

    /**
     * v is the layout itself, label the affected option, and isSelect its new selected state.
     */
    public interface OnItemSelectListener {
        void onItemSelect(View v, Label label, boolean isSelect);
    }

}
