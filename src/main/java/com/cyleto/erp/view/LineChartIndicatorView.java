/*
 * Draws a horizontal line across the view with a hollow circle at its centre, the line stopping at
 * the circle's edge. Radius, stroke width and color come from XML attributes or dp defaults. The
 * size is read once after layout through a global layout listener, and onDraw draws only after
 * that. When wrapping, onMeasure asks for 20dp of width and twice the radius plus stroke of
 * height.
 */
package com.cyleto.erp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;

public class LineChartIndicatorView extends View {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int viewWidth;
    private int viewHeight;
    private int viewColor;
    private int circleRadius;
    private int lineWidth;

    public LineChartIndicatorView(Context context) {
        this(context, null);
    }

    public LineChartIndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChartIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stroke style keeps the circle hollow.
        paint.setStyle(Paint.Style.STROKE);

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.LineChartIndicatorView);
            //圆半径
            circleRadius = typedArray.getLayoutDimension(R.styleable.LineChartIndicatorView_lciv_circleRadius, TDevice.dpToPixel(3));
            //线宽
            lineWidth = typedArray.getLayoutDimension(R.styleable.LineChartIndicatorView_lciv_lineWidth, TDevice.dpToPixel(1));
            //画笔颜色
            viewColor = typedArray.getColor(R.styleable.LineChartIndicatorView_lciv_viewColor, 0xFFC78F20);
            paint.setColor(viewColor);
            paint.setStrokeWidth(lineWidth);
            typedArray.recycle();
        } else {
            circleRadius = TDevice.dpToPixel(3);
            lineWidth = TDevice.dpToPixel(1);
            // Without XML attributes the color comes from theme_color instead of the attribute
            // default.
            viewColor = getContext().getResources().getColor(R.color.theme_color);
            paint.setColor(viewColor);
            paint.setStrokeWidth(lineWidth);
        }

        // 布局完成后获取控件宽高并重绘
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Sizes come from the first layout pass with non-zero width and height; the
                // listener then removes itself, so later size changes do not update viewWidth and
                // viewHeight.
                if (getHeight() > 0 && getWidth() > 0) {
                    viewHeight = getHeight();
                    viewWidth = getWidth();
                    invalidate();
                    // 注册完监听器后，记得移除
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    //设置宽高
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default height is twice the radius plus stroke: with a 3dp radius and a 1dp stroke at
        // density 2, (6 + 2) * 2 = 16px.
        int height = circleRadius + lineWidth;
        setMeasuredDimension(getSize(TDevice.dpToPixel(20), widthMeasureSpec, false),
                getSize(height * 2, heightMeasureSpec, true));
    }

    //计算宽高,wrap_content时使用默认大小
    public int getSize(int defaultSize, int measureSpec, boolean isMeasureHeight) {
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                break;
            case MeasureSpec.AT_MOST:
                // AT_MOST keeps the default only when this dimension's layout param is
                // WRAP_CONTENT; otherwise (for example MATCH_PARENT) it falls through and takes
                // the spec size like EXACTLY.
                ViewGroup.LayoutParams params = getLayoutParams();
                if (params != null) {
                    if (isMeasureHeight && params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                        break;
                    }
                    if (!isMeasureHeight && params.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                        break;
                    }
                }
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        defaultSize = result;
        return defaultSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (viewHeight > 0 && viewWidth > 0) {
            // Halved by shifting; the left segment ends at x - r and the right one starts at x +
            // r, so no line crosses the circle.
            int y = viewHeight >> 1;
            int x = viewWidth >> 1;
            canvas.drawLine(0, y, x - circleRadius, y, paint);
            canvas.drawCircle(x, y, circleRadius, paint);
            canvas.drawLine(x + circleRadius, y, viewWidth, y, paint);
        }
    }

    public void setViewColor(int viewColor) {
        this.viewColor = viewColor;
        paint.setColor(viewColor);
        invalidate();
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
        paint.setStrokeWidth(lineWidth);
        // Radius and stroke set the measured height, so a new layout is requested; a color change
        // only needs a redraw.
        requestLayout();
        invalidate();
    }

    public void setCircleRadius(int circleRadius) {
        this.circleRadius = circleRadius;
        requestLayout();
        invalidate();
    }
}
