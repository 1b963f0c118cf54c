/*
 * A vertical LinearLayout whose first child is a header. The header scrolls off by changing this
 * view's own scrollY, from 0 to maxY, the header's height. dispatchTouchEvent takes vertical drags
 * for the header while it can still move and sends the children a cancel; all other events reach
 * the children as usual. On release, a Scroller fling runs. computeScroll moves the header and
 * passes leftover upward speed to the view given by setCurrentScrollableContainer; with none set,
 * the content counts as at its top. scrollTo clamps every offset and reports each change to
 * onHeaderScroll.
 */
package com.cyleto.erp.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * 第一个子View是头部，下面是内容（一般是ViewPager）。上滑时先把头部滑出去，头部停住（吸顶）后
 * 再滑动内容；下滑时内容滑到顶部后再把头部滑回来。
 */
public class HeaderViewPager extends LinearLayout {
    private final HeaderScrollHelper scrollHelper = new HeaderScrollHelper();
    private final Scroller scroller;
    private final int touchSlop;
    private final int minimumVelocity;
    private final int maximumVelocity;
    private VelocityTracker velocityTracker;
    private int headerHeight;
    /**
     * Largest scrollY, equal to the header height, or 0 when there is no header to scroll.
     */
    private int maxY;
    private float downX;
    private float downY;
    private float lastY;
    /**
     * Set once a drag passes touch slop more vertically than horizontally, then kept until the
     * next down.
     */
    private boolean verticalScroll;
    private boolean disallowIntercept;
    private boolean needScroll = true;
    /**
     * Scroller position at the previous frame, used to get each frame's step and direction.
     */
    private int lastScrollerY;

    public HeaderViewPager(Context context) {
        this(context, null);
    }

    public HeaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minimumVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View header = getChildCount() > 0 ? getChildAt(0) : null;
        if (header != null && getChildCount() > 1) {
            // UNSPECIFIED height lets the header take its full height whatever height this view is
            // given.
            measureChildWithMargins(header, widthMeasureSpec, 0, MeasureSpec.UNSPECIFIED, 0);
            headerHeight = header.getMeasuredHeight();
            maxY = headerHeight;
            // 内容的高度是本View的高度加上能滑出去的头部高度，头部吸顶后内容正好占满
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                    MeasureSpec.getSize(heightMeasureSpec) + maxY, MeasureSpec.EXACTLY));
        } else {
            // With one child or none, maxY 0 also makes dispatchTouchEvent skip header handling.
            headerHeight = 0;
            maxY = 0;
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setCurrentScrollableContainer(HeaderScrollHelper.ScrollableContainer scrollableContainer) {
        scrollHelper.setCurrentScrollableContainer(scrollableContainer);
    }

    /**
     * 是否允许头部跟着滑动
     */
    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
    }

    /**
     * 为true时不再处理头部滑动，事件全部交给子View
     */
    public void requestHeaderViewPagerDisallowInterceptTouchEvent(boolean disallowIntercept) {
        this.disallowIntercept = disallowIntercept;
    }

    public int getHeaderHeight() {
        return headerHeight;
    }

    public boolean isHeadTop() {
        return getScrollY() == 0;
    }

    public boolean isStickied() {
        return getScrollY() == maxY;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!needScroll || disallowIntercept || maxY == 0) {
            return super.dispatchTouchEvent(ev);
        }
        // The tracker is obtained for each gesture and recycled on up or cancel.
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(ev);
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                lastY = y;
                verticalScroll = false;
                // A new touch stops any running fling.
                scroller.abortAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up. Example: lastY 500, y 480 gives 20, and the
                // header scrolls up 20 px.
                float deltaY = lastY - y;
                lastY = y;
                if (!verticalScroll) {
                    float shiftX = Math.abs(x - downX);
                    float shiftY = Math.abs(y - downY);
                    verticalScroll = shiftY > touchSlop && shiftY > shiftX;
                }
                // 上滑且头部没吸顶，或下滑且内容已在顶部时，滑动头部
                if (verticalScroll && ((deltaY > 0 && !isStickied())
                        || (deltaY < 0 && !isHeadTop() && scrollHelper.isTop()))) {
                    // Adding 0.5 rounds upward steps, so 2.6 becomes 3; the cast truncates toward
                    // zero, so -2.6 becomes -2.
                    scrollBy(0, (int) (deltaY + 0.5f));
                    // Children get a cancel instead of the move, so they end their own handling of
                    // the gesture; returning true keeps the move from them.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (verticalScroll) {
                    velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                    // Negated so a positive value is an upward fling, the direction in which
                    // scrollY grows.
                    float yVelocity = -velocityTracker.getYVelocity();
                    if (Math.abs(yVelocity) > minimumVelocity) {
                        lastScrollerY = getScrollY();
                        // The bounds are unlimited because scrollTo clamps and computeScroll
                        // decides where the speed goes.
                        scroller.fling(0, getScrollY(), 0, (int) yVelocity, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
                        invalidate();
                    }
                }
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            default:
                break;
        }
        // Down, up, cancel and moves the header does not take all reach the children as well.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        if (!scroller.computeScrollOffset()) return;
        int currY = scroller.getCurrY();
        int dy = currY - lastScrollerY;
        // Up means scrollY is growing, so the header is moving out.
        boolean up = currY > lastScrollerY;
        lastScrollerY = currY;
        if (up) {
            if (isStickied()) {
                // 头部已吸顶，剩下的速度交给内容
                scrollHelper.smoothScrollBy((int) scroller.getCurrVelocity());
                scroller.abortAnimation();
                return;
            }
            // scrollTo clamps at maxY, so the next frame finds the header stuck and hands the rest
            // to the content.
            scrollTo(0, currY);
        } else if (scrollHelper.isTop()) {
            scrollBy(0, dy);
            // The fling ends once the header is fully back.
            if (isHeadTop()) {
                scroller.abortAnimation();
                return;
            }
        }
        invalidate();
    }

    /**
     * 像ScrollView一样，把子View要显示的区域滑进露出的部分（本View高度减去能滑出去的头部）
     */
    @Override
    public boolean requestChildRectangleOnScreen(View child, Rect rectangle, boolean immediate) {
        int oldY = getScrollY();
        int top = child.getTop() + rectangle.top;
        int bottom = child.getTop() + rectangle.bottom;
        // The visible band is scrollY to scrollY plus height minus maxY. Example: height 1300 with
        // maxY 300 at scrollY 0 shows 0 to 1000, so a rect ending at 1100 scrolls to 100.
        if (bottom > oldY + getHeight() - maxY) scrollTo(0, bottom - getHeight() + maxY);
        else if (top < oldY) scrollTo(0, top);
        // True only if the call changed the offset.
        return getScrollY() != oldY;
    }

    @Override
    public void scrollTo(int x, int y) {
        int oldY = getScrollY();
        // Example: maxY 300 turns 350 into 300 and -20 into 0.
        int newY = Math.max(0, Math.min(y, maxY));
        super.scrollTo(x, newY);
        // deltaY is the change after clamping, so calls that leave the offset the same report
        // nothing.
        if (newY != oldY) onHeaderScroll(newY, maxY, newY - oldY);
    }

    /**
     * 头部滑动后回调，currentY是滑出去的距离
     */
    protected void onHeaderScroll(int currentY, int maxY, float deltaY) {
    }
}
