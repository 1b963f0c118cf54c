/*
 * Draws a small filled triangle as a pager indicator under a tab strip, pointing up from the
 * bottom edge of the view. onPositionDataProvide supplies the tab bounds. Each onPageScrolled call
 * moves the triangle's center between the current and next tab, blends their colors, and then
 * calls invalidate so that onDraw redraws the shape. Colors come from per-tab entries in colorMap,
 * and a shared color is used for any tab without its own entry.
 */
package com.cyleto.erp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class HouseDetailPagerIndicator extends View implements IPagerIndicator {
    private Paint paint;
    private Path path;
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();

    private float top, center;

    private List<PositionData> mPositionDataList;

    private ArrayMap<Integer, Integer> colorMap = new ArrayMap<>();
    /**
     * Map key for the shared color, kept apart from the tab-index keys that putSpecialColor
     * writes.
     */
    private int commColorIndex = Integer.MIN_VALUE;

    /**
     * Both sizes are used directly as pixel coordinates in onDraw.
     */
    private int triangleHeight = 16;//三角形高度
    private int triangleWidth = 39;//三角形宽度

    public HouseDetailPagerIndicator(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        path = new Path();
        //设置默认颜色
        setCommColor(0xFFF5F5F5);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // onPositionDataProvide must have run first, because mPositionDataList is read here.
        PositionData current = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position);
        PositionData next = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position + 1);

        float leftX = current.mLeft;
        float nextLeftX = next.mLeft;
        float rightX = current.mRight;
        float nextRightX = next.mRight;

        // With linear interpolators the edges move in step with the offset. For a current tab
        // spanning 0..100, a next tab spanning 100..260 and an offset of 0.5, left is 50, right is
        // 180 and center is 115.
        float left = leftX + (nextLeftX - leftX) * mStartInterpolator.getInterpolation(positionOffset);
        float right = rightX + (nextRightX - rightX) * mEndInterpolator.getInterpolation(positionOffset);

        center = (left + right) / 2;
        top = getHeight() - triangleHeight;

        // A tab without its own entry falls back to the shared color, and the two colors are then
        // blended by the same offset.
        int currentColor = colorMap.get(position) == null ? colorMap.get(commColorIndex) : colorMap.get(position);
        int nextColor = colorMap.get(position + 1) == null ? colorMap.get(commColorIndex) : colorMap.get(position + 1);
        int color = ArgbEvaluatorHolder.eval(positionOffset, currentColor, nextColor);
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        // The base runs along the bottom edge, triangleWidth wide and centered on center, with the
        // apex triangleHeight above it at top.
        path.moveTo(center - triangleWidth * 1.0f / 2, getHeight());
        path.lineTo(center, top);
        path.lineTo(center + triangleWidth * 1.0f / 2, getHeight());
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
    }

    /**
     * 设置滑动中的公共颜色
     */
    public void setCommColor(int commColor) {
        colorMap.put(commColorIndex, commColor);
    }

    /**
     * 单独设置某个tab的颜色
     */
    public void putSpecialColor(int index, int color) {
        colorMap.put(index, color);
    }

}
