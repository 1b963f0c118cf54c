/*
 * Draws a single bar chart column group: horizontal grid lines, a centred vertical axis, one or
 * more vertical bars and a text label at the bottom, sized from a ViewBarBean. Nothing is laid out
 * until both the bean and a measured height exist. setBarBean triggers layout when the height is
 * already known, and a one-shot global-layout listener does it once the height first becomes
 * positive. init derives the width, heights, spacing and paints, then resizes the view and
 * invalidates. onDraw only uses the values init produced.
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

import java.util.ArrayList;

public class BarView extends View {
    
    private ViewBarBean barBean;
    private float viewWidth;//view宽度
    /**
     * -1 means not yet measured; setBarBean uses this to decide whether it can lay out at once.
     */
    private float viewHeight=-1;//view高度
    private float xValueLength;
    private float barChartMaxHeight;//柱状图最大高度(包括上下padding)
    private float topXLineToTop;//x轴线到View顶端距离
    private float barMaxHeight;//柱状图最大值柱状图高度
    private float xAxisLineSpace;//x轴线间隔
    private Paint xValuePaint;//底部x轴字体画笔
    private Paint xAxisLinePaint;//x轴线画笔
    private Paint yAxisLinePaint;//y画笔
    private Paint barPain;//柱状图画笔
    private Paint shadowPain;//柱状图阴影画笔
    /**
     * Stays false until init runs, so onDraw draws nothing until all derived sizes and paints
     * exist.
     */
    private boolean isInit;
    private boolean isDrawShadow;//是否画阴影

    public BarView(Context context) {
        this(context, null);
    }

    public BarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.topXLineToTop=TDevice.dpToPixel(6);
        ViewGroup.LayoutParams params = getLayoutParams();
        // Gives a default size when no layout params exist at construction time, so the later
        // width assignment in init has params to work with.
        if(params==null){
            //防止使用处没有给宽高
            params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.FILL_PARENT);
        }
        setLayoutParams(params);
        //当canvas实例高度不为0时再执行绘图操作
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Only acts once a positive height exists, then removes itself, so init runs from
                // here at most once.
                if(getHeight()>0){
                    viewHeight=getHeight();
                    if(barBean !=null){
                        init(barBean);
                    }
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    public void setBarBean(ViewBarBean barBean) {
        if(viewHeight!=-1){
            // Minimum usable height is 6dp of top offset plus 30dp plus all grid line widths. For
            // example, 5 lines of 1dp give 6dp + 35dp. If the height is not above that, init is
            // not called here, but the bean is still stored.
            float minHeight=topXLineToTop+TDevice.dpToPixel(30+barBean.getxLineCount()*barBean.getxAxisLineWidthDp());
            if(viewHeight>minHeight){
                //当View高度大于最小高度时才执行绘制过程，否则等待onGlobalLayout来重新触发
                init(barBean);
            }
        }
        this.barBean = barBean;
    }

    private void init(ViewBarBean barBean){
        isInit=true;
        ViewGroup.LayoutParams params = getLayoutParams();
        float paddingLeft = barBean.getPaddingLeftDp();
        float paddingRight = barBean.getPaddingRightDp();
        float barWidth = barBean.getBarWidthDp();
        float multiBarSpace = barBean.getMultiBarSpaceDp();
        ArrayList<ViewBarBean.BarItemBean> itemBeans = barBean.getItemBeans();
        if(itemBeans!=null&&itemBeans.size()>0){
            // Width covers both paddings, n bars with n-1 gaps between them, and the outer view
            // space. For example, 10 and 10 padding, 8dp bars, 4dp gaps, 3 bars and 20dp space
            // give 10+10+12*3-4+20 = 72dp.
            viewWidth = TDevice.dpToPixel(paddingLeft+paddingRight+(multiBarSpace+barWidth)*itemBeans.size()-multiBarSpace+barBean.getViewSpace());
        }else{
            viewWidth = TDevice.dpToPixel(paddingLeft+paddingRight+barWidth+barBean.getViewSpace());
        }
        if (params == null) {
            params = new LinearLayout.LayoutParams((int) viewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        } else {
            params.width = (int) viewWidth;
        }

        // Reserves 25dp at the bottom for the label and removes the top offset. The rest is the
        // grid area.
        barChartMaxHeight = viewHeight -TDevice.dpToPixel(25)-topXLineToTop;//减去顶部线字族体高度
        // Bars are one line width shorter than the grid, so a full-height bar ends just above the
        // bottom grid line instead of covering it.
        barMaxHeight = barChartMaxHeight -TDevice.dpToPixel(barBean.getxAxisLineWidthDp())*1;//x轴线宽

        // Splits the grid area so that count lines plus count-1 gaps exactly fill it. For example,
        // 200px, 5 lines and 2px width give (200-10)/4 = 47.5px gaps.
        xAxisLineSpace = (barChartMaxHeight-barBean.getxLineCount()*TDevice.dpToPixel(barBean.getxAxisLineWidthDp()))/(barBean.getxLineCount()-1);

        xValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        xValuePaint.setColor(barBean.getxValueColor());
        xValuePaint.setTextSize(TDevice.spToPixel(barBean.getxSizeSp()));
        xValueLength = xValuePaint.measureText(barBean.getxValue());

        xAxisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        xAxisLinePaint.setColor(barBean.getxAxisLineColor());
        xAxisLinePaint.setStrokeWidth(TDevice.dpToPixel(barBean.getxAxisLineWidthDp()));

        yAxisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        yAxisLinePaint.setColor(barBean.getyAxisLineColor());
        yAxisLinePaint.setStrokeWidth(TDevice.dpToPixel(barBean.getyAxisLineWidthDp()));

        barPain = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPain.setStrokeWidth(TDevice.dpToPixel(barBean.getBarWidthDp()));

        shadowPain = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPain.setStyle(Paint.Style.FILL);
        shadowPain.setColor(barBean.getClickShadowColor());
        setLayoutParams(params);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (barBean == null || !isInit) {
            return;
        }
        // Both axes and the label are centred on the view's horizontal midpoint.
        final float defaultX = viewWidth / 2;
        //绘制底部文字
        float number = topXLineToTop +barChartMaxHeight+6;
        float txtStartY = viewHeight -TDevice.dpToPixel(5);
        float txtStartX = defaultX - xValueLength / 2;
        // The baseline sits 5dp above the bottom edge, and the x start is shifted left by half the
        // measured text width to centre it.
        canvas.drawText(barBean.getxValue(), txtStartX,txtStartY, xValuePaint);
        //绘制横坐标线
        float xAxisLineWidth = TDevice.dpToPixel(barBean.getxAxisLineWidthDp());
        for(int i=0;i<barBean.getxLineCount();i++){
            int startY = (int) (topXLineToTop + i *(xAxisLineSpace+xAxisLineWidth)+0.5*xAxisLineWidth);
            canvas.drawLine(0, startY, viewWidth, startY, xAxisLinePaint);
        }
            //绘制横坐标
            canvas.drawLine(defaultX, topXLineToTop + barChartMaxHeight, defaultX, number, xAxisLinePaint);
            //绘制纵坐标
            canvas.drawLine(defaultX, topXLineToTop, defaultX, topXLineToTop + barChartMaxHeight + 5, yAxisLinePaint);
        // The first bar starts after half the outer view space plus the left padding, mirroring
        // the width formula in init.
        float drawStart=TDevice.dpToPixel(barBean.getViewSpace()/2+barBean.getPaddingLeftDp());
        float barWidthDp = TDevice.dpToPixel(barBean.getBarWidthDp());
        //绘制bar
        if(barBean.getItemBeans()==null||barBean.getItemBeans().size()<=0){
            ViewBarBean.BarItemBean itemBean = barBean.getItemBean();
            // Height scales linearly against the bean's max value. For example, with barMaxHeight
            // 198px, a y value of 30 and a max of 60, the bar is 99px tall, growing up from the
            // bar baseline.
            float itemBarHeight = barMaxHeight * itemBean.getyValue() / barBean.getMaxYValue();
            // Bars are drawn as thick lines whose stroke width is the bar width, so x is the bar's
            // centre: start plus half the width.
            float startBarX = (float) (drawStart +0.5*barWidthDp);//绘制起点x
            barPain.setColor(itemBean.getBarColor());
            canvas.drawLine(startBarX, topXLineToTop + barMaxHeight-itemBarHeight, startBarX, topXLineToTop +barMaxHeight, barPain);
        }else{
            for(int i=0;i<barBean.getItemBeans().size();i++){
                ViewBarBean.BarItemBean itemBean = barBean.getItemBeans().get(i);
                float itemBarHeight = barMaxHeight * itemBean.getyValue() / barBean.getMaxYValue();

                float multiBarSpace = TDevice.dpToPixel(barBean.getMultiBarSpaceDp());
                // Each later bar moves right by one bar width plus one gap, which matches the
                // n*(gap+bar)-gap term used for the view width.
                float startBarX = (float) (drawStart +0.5*barWidthDp)+i*(multiBarSpace+barWidthDp);//绘制起点x
                barPain.setColor(itemBean.getBarColor());
                canvas.drawLine(startBarX, topXLineToTop + barMaxHeight-itemBarHeight, startBarX, topXLineToTop +barMaxHeight, barPain);
            }
        }
        if(isDrawShadow){
            //绘制阴影
            float viewSpaceDp = TDevice.dpToPixel(barBean.getViewSpace()/2);
            // Drawn after the bars with the click-shadow colour, so it overlays them across the
            // bar area, inset by half the view space on each side.
            canvas.drawRect(viewSpaceDp, topXLineToTop,viewWidth-viewSpaceDp, topXLineToTop +barMaxHeight, shadowPain);
        }
    }

    public void setIsDrawShadow(boolean isDrawShadow){
        this.isDrawShadow=isDrawShadow;
        invalidate();
    }
}
