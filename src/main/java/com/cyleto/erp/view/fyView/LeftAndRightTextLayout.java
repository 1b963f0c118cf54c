/*
 * Custom RelativeLayout that shows a one-line label on the left and a right-aligned value beside
 * it. Colors, sizes, margins and texts are stored by chainable setters that return this layout.
 * They take effect only when build() runs, which replaces any existing children. Sizes and margins
 * set in code are given in sp and dp and converted to pixels.
 */
package com.cyleto.erp.view.fyView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;

public class LeftAndRightTextLayout extends RelativeLayout {
    /**
     * Default margins in pixels, applied to both texts by build().
     */
    private int ml = TDevice.dpToPixel(15);
    private int mt = TDevice.dpToPixel(8);
    private int mr = TDevice.dpToPixel(15);
    private int mb = TDevice.dpToPixel(0);
    private int leftColor = Color.parseColor("#ffa4a4a4");
    private int rightColor = Color.parseColor("#ff444444");
    private int leftSize = TDevice.spToPixel(15.0F);
    private int rightSize = TDevice.spToPixel(15.0F);
    private Context context;
    private String leftStr;
    private String rightStr;
    private TextView leftText;
    private TextView rightText;
    /**
     * Always this instance, returned by every setter for chaining.
     */
    private LeftAndRightTextLayout layout;

    public LeftAndRightTextLayout(Context context) {
        super(context);
        this.context = context;
        this.layout = this;
    }


    public LeftAndRightTextLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        this.layout = this;
        // Only this constructor reads the XML attributes.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LeftAndRightTextLayout);
        this.leftColor = typedArray.getColor(R.styleable.LeftAndRightTextLayout_lartl_leftColor, leftColor);
        this.rightColor = typedArray.getColor(R.styleable.LeftAndRightTextLayout_lartl_rightColor, rightColor);
        // getDimension returns pixels, truncated to int here to match the pixel unit build()
        // passes to setTextSize.
        this.leftSize = (int) typedArray.getDimension(R.styleable.LeftAndRightTextLayout_lartl_leftSize, leftSize);
        this.rightSize = (int) typedArray.getDimension(R.styleable.LeftAndRightTextLayout_lartl_rightSize, rightSize);
        typedArray.recycle();
    }

    public LeftAndRightTextLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.layout = this;
    }

    public LeftAndRightTextLayout setLeftColor(int color) {
        this.leftColor = color;
        return layout;
    }

    public LeftAndRightTextLayout setRightColor(int color) {
        this.rightColor = color;
        return layout;
    }

    public LeftAndRightTextLayout setLeftSize(int size) {
        // Takes sp and converts to pixels, so 15 gives the same value as the default.
        this.leftSize = TDevice.spToPixel(size);
        return layout;
    }

    public LeftAndRightTextLayout setRightSize(int size) {
        this.rightSize = TDevice.spToPixel(size);
        return layout;
    }

    public LeftAndRightTextLayout setLeftStr(String str) {
        this.leftStr = str;
        return layout;
    }

    public LeftAndRightTextLayout setRightStr(String str) {
        this.rightStr = str;
        return layout;
    }

    public LeftAndRightTextLayout setMargin(int ml, int mt, int mr, int mb) {
        // Takes dp; the same four margins go to both texts.
        this.mb = TDevice.dpToPixel(mb);
        this.ml = TDevice.dpToPixel(ml);
        this.mr = TDevice.dpToPixel(mr);
        this.mt = TDevice.dpToPixel(mt);
        return layout;
    }

    public LeftAndRightTextLayout setLeftAndRightStr(String leftStr, String rightStr) {
        this.leftStr = leftStr;
        this.rightStr = rightStr;
        return layout;
    }

    /**
     * Creates both TextViews again from the current fields, so call it after the setters and again
     * after any change. rightStr must be set, because contains is called on it.
     */
    public void build() {
        this.removeAllViews();
        leftText = new TextView(context);
        rightText = new TextView(context);
        // Fixed ids let the RIGHT_OF rule below refer to the left text.
        leftText.setId(R.id.left_text);
        rightText.setId(R.id.right_text);
        leftText.setText(leftStr);
        // When there is a newline, the text after the first one gets a different color and a size
        // of 12 times the density: for "100\n(m2)" the span runs from index 4 to the end.
        if (rightStr.contains("\n")) {
            UIUtils.setSpannableStringColor(rightText, rightStr, Color.parseColor("#899097"),
                    (int) (12.0F * context.getResources().getDisplayMetrics().density),
                    rightStr.indexOf("\n") + 1, rightStr.length());
        } else {
            rightText.setText(rightStr);
        }
        leftText.setTextColor(leftColor);
        rightText.setTextColor(rightColor);
        leftText.setLines(1);
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftSize);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightSize);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        LayoutParams rightParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // The right text sits right of the label and fills the rest of the width, so Gravity.RIGHT
        // pushes its content against the right edge.
        rightParams.addRule(RelativeLayout.RIGHT_OF, R.id.left_text);
        leftParams.setMargins(ml, mt, mr, mb);
        rightParams.setMargins(ml, mt, mr, mb);
        rightText.setGravity(Gravity.RIGHT);
        this.addView(leftText, leftParams);
        this.addView(rightText, rightParams);
    }

}
