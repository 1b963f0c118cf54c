package com.cyleto.erp.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyleto.erp.R;

/**
 * 通用标题栏：左边返回图标或文字，中间标题，右边文字或图标
 */
public class TitleView extends RelativeLayout {
    private static final int TITLE_HEIGHT_DP = 48;
    private ImageView ivLeft;
    private TextView tvLeft;
    private TextView tvTitle;
    private LinearLayout llRight;
    private TextView tvRight;
    private ImageView ivRight;
    private int titleHeight;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        titleHeight = dp(TITLE_HEIGHT_DP);
        setMinimumHeight(titleHeight);
        setBackgroundColor(Color.WHITE);

        LinearLayout llLeft = new LinearLayout(context);
        llLeft.setGravity(Gravity.CENTER_VERTICAL);
        ivLeft = new ImageView(context);
        ivLeft.setPadding(dp(15), 0, dp(15), 0);
        ivLeft.setVisibility(GONE);
        tvLeft = createText(context, 15);
        tvLeft.setPadding(dp(15), 0, dp(15), 0);
        tvLeft.setVisibility(GONE);
        llLeft.addView(ivLeft, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        llLeft.addView(tvLeft, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, titleHeight);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(llLeft, leftParams);

        tvTitle = createText(context, 18);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setSingleLine(true);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setPadding(dp(60), 0, dp(60), 0);
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, titleHeight);
        addView(tvTitle, titleParams);

        llRight = new LinearLayout(context);
        llRight.setGravity(Gravity.CENTER_VERTICAL);
        tvRight = createText(context, 15);
        tvRight.setPadding(dp(15), 0, dp(15), 0);
        tvRight.setVisibility(GONE);
        ivRight = new ImageView(context);
        ivRight.setPadding(dp(15), 0, dp(15), 0);
        ivRight.setVisibility(GONE);
        llRight.addView(tvRight, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        llRight.addView(ivRight, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, titleHeight);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(llRight, rightParams);
    }

    /** Wrapped in a taller parent, the bar keeps its own height instead of filling it. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(titleHeight + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private TextView createText(Context context, int sp) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(0xff253747);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        return tv;
    }

    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * 左边返回键默认关闭所在的页面
     */
    private final OnClickListener finishListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        }
    };

    public TitleView setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    /**
     * @param hasBack 显示黑色返回键，点击关闭页面
     * @param isLight 白色文字和返回键（深色背景上使用）
     */
    public TitleView setTitle(String title, boolean hasBack, boolean isLight) {
        tvTitle.setText(title);
        int color = isLight ? Color.WHITE : 0xff253747;
        tvTitle.setTextColor(color);
        tvRight.setTextColor(color);
        tvLeft.setTextColor(color);
        if (hasBack) {
            setIvLeft(isLight ? R.mipmap.back_white : R.mipmap.back_black, finishListener);
        } else {
            ivLeft.setVisibility(GONE);
        }
        return this;
    }

    public TitleView setTitle(String title, int color) {
        tvTitle.setText(title);
        tvTitle.setTextColor(color);
        return this;
    }

    public TitleView setIvLeft(int res, OnClickListener listener) {
        ivLeft.setImageResource(res);
        ivLeft.setVisibility(VISIBLE);
        ivLeft.setOnClickListener(listener);
        return this;
    }

    public ImageView getIvLeft() {
        return ivLeft;
    }

    public TitleView setLeftTxt(int color, String text) {
        tvLeft.setText(text);
        tvLeft.setTextColor(color);
        tvLeft.setVisibility(VISIBLE);
        return this;
    }

    public TitleView setLeftTxtClick(OnClickListener listener) {
        tvLeft.setOnClickListener(listener);
        return this;
    }

    public TitleView setIvRight(int res, OnClickListener listener) {
        ivRight.setImageResource(res);
        ivRight.setVisibility(VISIBLE);
        ivRight.setOnClickListener(listener);
        return this;
    }

    public TitleView setRightTxt(String text) {
        tvRight.setText(text);
        tvRight.setVisibility(VISIBLE);
        return this;
    }

    public TitleView setRightTxt(int color, String text) {
        tvRight.setTextColor(color);
        return setRightTxt(text);
    }

    public TitleView setRightTxtColor(int color) {
        tvRight.setTextColor(color);
        return this;
    }

    public TitleView setRightTxtClick(OnClickListener listener) {
        tvRight.setOnClickListener(listener);
        return this;
    }

    public TitleView setRightTxtVisibility(int visibility) {
        tvRight.setVisibility(visibility);
        return this;
    }

    public TextView getTvRight() {
        return tvRight;
    }

    /**
     * 显示或隐藏右边的内容，隐藏时使用传入的visibility
     */
    public TitleView toggleVisibleState(int hideVisibility, boolean isShow) {
        llRight.setVisibility(isShow ? VISIBLE : hideVisibility);
        return this;
    }

    public TitleView setBgColor(int color) {
        setBackgroundColor(color);
        return this;
    }

    public TitleView setBgRes(int res) {
        setBackgroundResource(res);
        return this;
    }

    /**
     * 背景延伸到状态栏下面，标题内容下移状态栏的高度
     */
    public TitleView setBgWithStatusBarRes(int res) {
        setBackgroundResource(res);
        int statusBarHeight = 0;
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(id);
        }
        setMinimumHeight(titleHeight + statusBarHeight);
        return this;
    }
}
