/*
 * Draws a set of evenly spaced horizontal lines whose count, stroke width and colour come from a
 * ViewBarBean. Setup has two inputs: a global-layout listener records the first positive height,
 * and setBarBean supplies the bean. Whichever arrives second runs init. init derives the usable
 * chart height and the gap between lines, then widens the view to MATCH_PARENT. onDraw draws
 * nothing until init has run and a bean is stored, and the spacing formula is the same one
 * YValueView uses.
 */
package com.cyleto.erp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.bean.ViewBarBean;

public class YLineView extends View {

    private ViewBarBean barBean;

    /**
     * -1 means no height has been measured yet; setBarBean checks it to decide whether init can
     * run now or must wait for the layout listener.
     */
    private float viewHeight = -1;

    private Paint xAxisLinePaint;//X轴
    private float barChartMaxHeight;//柱状图最大高度
    private float xAxisLineSpace;//X轴与X轴线间隔距离
    /**
     * Set by init; onDraw skips drawing while it is false, because the paint and spacing do not
     * exist yet.
     */
    private boolean isInit;
    /**
     * Top margin above the first line, already converted from 6dp to pixels.
     */
    private int topXLineToTop = TDevice.dpToPixel(6);

    public YLineView(Context context) {
        this(context, null);
    }

    public YLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // During construction no parent has assigned params, so a wrap-width, match-height
        // LinearLayout param is installed here; init later widens it to MATCH_PARENT.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        setLayoutParams(layoutParams);
        // The listener is removed once the view has a height, so a first layout at height 0
        // leaves it waiting for a later one.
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
        if (viewHeight != -1){
            // init runs at once only if a height is known and exceeds this minimum; if the height
            // is known but too small, init is not run and nothing is drawn.
            if (viewHeight > TDevice.dpToPixel(topXLineToTop + 30 + barBean.getxLineCount() * barBean.getxAxisLineWidthDp())) {
                init(barBean);
            }
        }
        // Stored after the check so that the layout listener and onDraw see the latest bean.
        this.barBean = barBean;
    }


    private void init(ViewBarBean barBean) {
        isInit = true;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();

        // Reserves 25dp below the lines and topXLineToTop above them.
        barChartMaxHeight = viewHeight - TDevice.dpToPixel(25) - topXLineToTop;
        // Space left after the line strokes is split into getxLineCount()-1 gaps. Example: height
        // 300px, 1dp = 2px, 5 lines of 1dp: max height = 300-50-12 = 238, gap = (238-5*2)/4 = 57.
        xAxisLineSpace = (barChartMaxHeight - barBean.getxLineCount() * TDevice.dpToPixel(barBean.getxAxisLineWidthDp())) / (barBean.getxLineCount() - 1);

        xAxisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        xAxisLinePaint.setColor(barBean.getxAxisLineColor());
        xAxisLinePaint.setStrokeWidth(TDevice.dpToPixel(barBean.getxAxisLineWidthDp()));

        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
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
        for (int i = 0; i < barBean.getxLineCount(); i++) {
            //画X轴线
            int startY = (int) (topXLineToTop + i * (xAxisLineSpace + xAxisLineWidth) + 0.5 * xAxisLineWidth);
            // Spans the current width, which init set to MATCH_PARENT.
            canvas.drawLine(0, startY, getWidth(), startY, xAxisLinePaint);
        }

    }
}
