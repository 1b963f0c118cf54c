/*
 * Draws numeric labels at the vertical positions YLineView uses for its lines, right-aligned in a
 * column sized to fit the maximum value's text. Setup follows the same two-stage pattern: the
 * layout listener records the first positive height and setBarBean stores the bean, and init runs
 * once both are present. init measures the maximum value's text to fix the column width and label
 * height, then computes line spacing with YLineView's formula. onDraw steps down from the maximum
 * by a fixed integer step, one label per line.
 */
package com.cyleto.erp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.bean.ViewBarBean;

public class YValueView extends View {

    private ViewBarBean barBean;

    /**
     * -1 until the layout listener sees a positive height; setBarBean only calls init after that.
     */
    private float viewHeight = -1;

    private Paint yValuePain;//Y轴数值
    private float yValueHeight;
    /**
     * Pixel width of the maximum value's text; every label is right-aligned to this x.
     */
    private float yValueMaxLength;


    private float xAxisLineSpace;//X轴与X轴线间隔距离
    private boolean isInit;
    /**
     * Top margin above the first label, already converted from 6dp to pixels.
     */
    private float topXLineToTop = TDevice.dpToPixel(6);

    public YValueView(Context context) {
        this(context, null);
    }

    public YValueView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YValueView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        setLayoutParams(layoutParams);
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (getHeight() > 0) {
                    viewHeight = getHeight();
                    if (barBean != null) {
                        init(barBean);
                    }
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    public void setBarBean(ViewBarBean barBean){
        if (viewHeight != -1) {
            if (viewHeight > TDevice.dpToPixel(topXLineToTop + 30 + barBean.getxLineCount() * barBean.getxAxisLineWidthDp())) {
                init(barBean);
            }
        }
        this.barBean = barBean;
    }


    private void init(ViewBarBean barBean) {
        isInit = true;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        yValuePain = new Paint(Paint.ANTI_ALIAS_FLAG);
        yValuePain.setColor(barBean.getyValueColor());
        yValuePain.setTextSize(TDevice.spToPixel(barBean.getyValueSizeSp()));
        //Y轴最长值的长度
        yValueMaxLength = yValuePain.measureText(String.valueOf(barBean.getMaxYValue()));

        Rect bound = new Rect();
        yValuePain.getTextBounds(String.valueOf(barBean.getMaxYValue()), 0, String.valueOf(barBean.getMaxYValue()).length(), bound);

        // Height of the measured text box, used to centre each label vertically on its line.
        yValueHeight = bound.height();
        // Column width is the text width plus the dp gap configured between labels and lines.
        float yValueWidth = yValueMaxLength + TDevice.dpToPixel(barBean.getyValueToXLineSpace());
        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams((int) (yValueWidth), ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            layoutParams.width = (int) (yValueWidth);
        }

        // Uses the same reserved margins and gap formula as YLineView, so a label's y matches a
        // line's y when both views have the same height.
        float barChartMaxHeight = viewHeight - TDevice.dpToPixel(25) - topXLineToTop;
        xAxisLineSpace = (barChartMaxHeight - barBean.getxLineCount() * TDevice.dpToPixel(barBean.getxAxisLineWidthDp())) / (barBean.getxLineCount() - 1);
        setLayoutParams(layoutParams);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if ((barBean == null) || !isInit) {
            return;
        }

        float xAxisLineWidth = TDevice.dpToPixel(barBean.getxAxisLineWidthDp());
        // Integer step between labels; the fraction is dropped. Example: max 100 with 4 lines
        // gives step 33 and labels 100, 67, 34, then 1, which the check below turns into 0.
        int yValueGap = ((int) (barBean.getMaxYValue() / (barBean.getxLineCount() - 1)));
        for (int i = 0; i < barBean.getxLineCount(); i++) {
            //画Y轴数值
            int startY = (int) (topXLineToTop + i * (xAxisLineSpace + xAxisLineWidth) + 0.5 * xAxisLineWidth);
            float yValue = barBean.getMaxYValue() - (i * yValueGap);
            // Forces the bottom label to read 0 when integer rounding leaves a remainder smaller
            // than one step.
            if (yValue < yValueGap){//较小值
                yValue = 0;
            }
            // yValue is a float, so the label text includes a decimal part, such as "67.0".
            String yValueStr = String.valueOf(yValue);
            // Right-aligns the label by starting it so that its end lands at yValueMaxLength.
            int startX = (int) (yValueMaxLength - yValuePain.measureText(yValueStr));
            // drawText positions the baseline, so adding half the text height places the label's
            // middle near the line.
            canvas.drawText(yValueStr, startX, startY + yValueHeight / 2, yValuePain);

        }

    }
}
