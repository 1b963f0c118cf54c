/*
 * Draws a row of tab titles with a line under the selected one and keeps it in step with a
 * ViewPager. setTabsItemTitles builds one weighted TextView per title, optionally with thin gap
 * views between them. setViewPager then listens for page changes: scroll moves the line and
 * scrolls the row, and highLightTextView recolors the selected title. initLine rebuilds the line
 * as a Path from sizes derived in onSizeChanged or setTabsItemTitles, and dispatchDraw paints it
 * at the bottom edge after the children. A tab click switches the ViewPager page unless a listener
 * was registered for that child index with putOnClickListener.
 */
package com.cyleto.erp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 1 调用方法setViewPager设置对应的ViewPager
 * 2 调用方法setTabsItemTitles动态生成tab布局
 */
public class ViewPageIndicator extends LinearLayout {
    /**
     * Used when the styled attribute is absent or negative.
     */
    private static int COUNT_DEFAULT_TAL = 4;
    public PageChangeListener mPageChangeListener;
    private Paint mPaint;
    private Path mPath;
    /**
     * Every width calculation divides by this, so it must be above zero whenever sizes or scroll
     * offsets are computed.
     */
    private int mTabVisibleCount;
    private List<String> mTitles;
    private ViewPager mViewPager;
    /**
     * Offset that centers the line under the first tab; mTranslationX adds the scroll progress to
     * it.
     */
    private int mInitTranslationX;
    private int mTranslationX;
    /**
     * Computed line width. lineWidth and lineHeight below are caller overrides, where 0 means use
     * the computed value or the paint default.
     */
    private int mLineWidth;
    private int lineWidth;
    private int lineHeight;
    private LayoutParams viewParams;
    /**
     * When true, children alternate title and gap, so page i sits at child index 2*i.
     */
    private boolean isAddGap;
    /**
     * Gap views, subtracted from the child count when deciding whether the row should scroll.
     */
    private ArrayList<View> gaps = new ArrayList<>();
    private int normalTxtColor = Color.parseColor("#555555");
    private int highLightTxtColor = Color.parseColor("#3093FE");
    private int lightColor = Color.parseColor("#3093FE");

    /**
     * Listeners keyed by child index, gaps included, and read by setItemClickEvent.
     */
    private ArrayMap<Integer, OnClickListener> clickListeners = new ArrayMap<>();

    public ViewPageIndicator(Context context) {
        this(context, null);
    }

    public ViewPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 获取可见的tab的数量
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViewPageIndicator);
        mTabVisibleCount = a.getInt(R.styleable.ViewPageIndicator_vpi_tabVisibleCount, COUNT_DEFAULT_TAL);
        if (mTabVisibleCount < 0) {
            mTabVisibleCount = COUNT_DEFAULT_TAL;
        }
        a.recycle();

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(lightColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(10);
        mPaint.setPathEffect(new CornerPathEffect(2));

        // Runs once, after the first layout with a nonzero width. It turns any TextView children
        // already present, such as ones declared in XML, into equal-weight tabs and wires their
        // clicks, then removes itself.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (getWidth() > 0) {
                    int cCount = getChildCount();
                    if (cCount == 0)
                        return;

                    for (int i = 0; i < cCount; i++) {
                        View view = getChildAt(i);
                        if (view instanceof TextView) {
                            LayoutParams lp = (LayoutParams) view.getLayoutParams();
                            lp.width = 0;
                            lp.weight = 1;
                            view.setLayoutParams(lp);
                        }
                    }
                    setItemClickEvent();
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 初始化直接的宽度
        mLineWidth = w / mTabVisibleCount * 9 / 10;
        if (lineWidth != 0) {
            mLineWidth = lineWidth;
        }
        // 设置初始偏移量
        mInitTranslationX = w / mTabVisibleCount / 2 - (mLineWidth / 2);
        initLine();
    }

    /**
     * 初始化直线
     */
    private void initLine() {
        // A new path is built on each call, so a changed width or height takes effect. The line
        // runs from x = 4 to width - 4 at y = 0, and the stroke stays at 10 px unless lineHeight
        // was set.
        mPath = new Path();
        if (lineHeight != 0) {
            mPaint.setStrokeWidth(lineHeight);
        }
        mPath.moveTo(4, 0);
        mPath.lineTo(mLineWidth - 4, 0);

        mPath.close();
    }


    /**
     * 绘制指示线，理解偏移量
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // 画笔平移到正确的位置
        canvas.save();
        // Moves the origin to the bottom edge plus the current offset; the stroke is centered on
        // that edge.
        canvas.translate(mInitTranslationX + mTranslationX, getHeight());
        canvas.drawPath(mPath, mPaint);

        canvas.restore();
    }


    /**
     * 指示器跟随手指滚动，以及容器滚动
     *
     * @param position
     * @param positionOffset
     */
    public void scroll(int position, float positionOffset) {
        // The line moves by tab widths times the fractional page. With width 1000 and 4 visible
        // tabs, position 1 at offset 0.5 gives 250 * 1.5 = 375.
        int tabWidth = getWidth() / mTabVisibleCount;
        mTranslationX = (int) (tabWidth * (position + positionOffset));
        //滚动
        if (mTabVisibleCount == 1) {
            // With one visible tab, the row scrolls one full tab width per page.
            scrollTo(position * tabWidth + (int) (tabWidth * positionOffset), 0);
        } else if (position >= (mTabVisibleCount - 2) && positionOffset > 0
                && getChildCount() - gaps.size() > mTabVisibleCount
                && position != (getChildCount() - gaps.size() - 2)) {
            // The row scrolls only when there are more tabs than visible, the page is at least the
            // second-to-last visible one and the page is not the second-to-last tab. With 4
            // visible, 6 tabs and tabs 250 wide, position 2 at offset 0.5 scrolls to 0 * 250 + 125
            // = 125.
            scrollTo((position - (mTabVisibleCount - 2)) * tabWidth + (int) (tabWidth * positionOffset), 0);
        }

        invalidate();
    }

    /**
     * The key is a child index, so with gaps page i uses key 2*i. It is read only when
     * setItemClickEvent runs, which happens in setTabsItemTitles or on the first layout.
     */
    public void putOnClickListener(Integer item, @Nullable OnClickListener l) {
        clickListeners.put(item, l);
    }

    public void setOnPageChangeListener(PageChangeListener pageChangeListener) {
        this.mPageChangeListener = pageChangeListener;
    }

    /**
     * 设置关联的ViewPager
     *
     * @param viewPager viewpager实例
     */
    public void setViewPager(@NonNull ViewPager viewPager, int pos) {
        mViewPager = viewPager;
        // Handles each page callback itself first, then forwards it to mPageChangeListener if one
        // is set.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                scroll(position, positionOffset);
                if (null != mPageChangeListener) {
                    mPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                int realIndex;
                if (isAddGap) {
                    // Maps the page to its child index: with gaps, page 2 is child 4.
                    realIndex = position * 2;
                } else {
                    realIndex = position;
                }
                if (null != mPageChangeListener) {
                    mPageChangeListener.onPageSelected(position);
                }
                highLightTextView(realIndex);
                if (viewPageIndicatorInterface != null) {
                    viewPageIndicatorInterface.click(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (null != mPageChangeListener) {
                    mPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        mViewPager.setCurrentItem(pos);
        // Highlights directly, so the starting title is colored without waiting for a
        // page-selected callback.
        highLightTextView(isAddGap ? pos * 2 : pos);
    }

    public void setTab(int post) {
        // Needs setViewPager to have been called first, because mViewPager is only set there.
        mViewPager.setCurrentItem(post);
    }

    public void setTabsItemTitles(List<String> titles) {
        setTabsItemTitles(titles, false);
    }

    /**
     * Replaces the text of the TextView children in order, skipping gaps. Extra titles are
     * ignored, and tabs beyond the list keep their old text.
     */
    public void changeTabsTitle(List<String> titles) {
        if (titles != null) {
            Iterator<String> iterator = titles.iterator();
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof TextView) {
                    if (iterator.hasNext()) {
                        String title = iterator.next();
                        ((TextView) getChildAt(i)).setText(title);
                    }
                }
            }
        }
    }

    /**
     * A null or empty list keeps the existing children but still stores isAddGap and recomputes
     * the line when laid out.
     */
    public void setTabsItemTitles(List<String> titles, boolean isAddGap) {
        this.isAddGap = isAddGap;
        int viewBg = 0;
        if (isAddGap) {
            int dp10 = TDevice.dpToPixel(10);
            // Each gap is 1 px wide and full height, with 10 dp margins above and below.
            viewParams = new LayoutParams(1, LayoutParams.MATCH_PARENT);
            viewParams.setMargins(0, dp10, 0, dp10);
            viewBg = Color.parseColor("#DCDCDC");
        }
        if (titles != null && titles.size() > 0) {
            this.removeAllViews();
            gaps.clear();
            mTitles = titles;
            // Forces the visible count to the title count, so every title shares the width;
            // setVisibleTabCount after this call overrides it.
            mTabVisibleCount = mTitles.size();
            for (int i = 0; i < mTitles.size(); i++) {
                String title = mTitles.get(i);
                View tv = generateTextView(title);
                // This index tag is what the default click handler passes to the ViewPager.
                tv.setTag(i);
                addView(tv);
                // A gap follows every title except the last; 3 titles give the children title,
                // gap, title, gap, title.
                if (isAddGap && i < mTitles.size() - 1) {
                    View view = new View(getContext());
                    view.setBackgroundColor(viewBg);
                    view.setLayoutParams(viewParams);
                    gaps.add(view);
                    addView(view);
                }
            }
            setItemClickEvent();
        }

        // Before the first layout, the width is 0 and onSizeChanged does this work instead.
        if (getWidth() > 0) {
            // 初始化直接的宽度
            mLineWidth = getWidth() / mTabVisibleCount * 9 / 10;
            if (lineWidth != 0) {
                mLineWidth = lineWidth;
            }
            // 设置初始偏移量
            mInitTranslationX = getWidth() / mTabVisibleCount / 2 - (mLineWidth / 2);
            initLine();
        }
    }

    /**
     * Applies to views created or reset afterwards; existing titles change on the next
     * resetTextViewColor.
     */
    public void setNormalTxtColor(int normalTxtColor) {
        this.normalTxtColor = normalTxtColor;
    }

    /**
     * Takes effect on the next highLightTextView call.
     */
    public void setHighLightTxtColor(int highLightTxtColor) {
        this.highLightTxtColor = highLightTxtColor;
    }

    public void setLightColor(int lightColor) {
        this.lightColor = lightColor;
        // Updates the paint as well, so the line takes the new color on the next draw.
        mPaint.setColor(lightColor);
    }

    public void setVisibleTabCount(int count) {
        // Used by later scroll calls and size computations; a later setTabsItemTitles overwrites
        // it.
        this.mTabVisibleCount = count;
    }

    /**
     * Size in sp, read by generateTextView, so it must be set before setTabsItemTitles to apply.
     */
    private int mTagTextSize = 14;

    public void setTagTextSize(int size) {
        mTagTextSize = size;
    }

    /**
     * Width in pixels; 0 keeps the 90%-of-tab default. It takes effect at the next size
     * computation.
     */
    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    private View generateTextView(String title) {
        TextView tv = new TextView(getContext());
        // Zero width with weight 1 makes all titles share the row equally.
        LayoutParams lp = new LayoutParams(0,
                LayoutParams.MATCH_PARENT, 1);
        tv.setText(title);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTagTextSize);
        tv.setTextColor(normalTxtColor);
        tv.setLayoutParams(lp);
        return tv;
    }

    public void resetTextViewColor() {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(normalTxtColor);
            }
        }
    }

    /**
     * pos is a child index, not a page index. A gap or an index out of range leaves every title in
     * the normal color, since getChildAt returns a non-TextView or null.
     */
    public void highLightTextView(int pos) {
        resetTextViewColor();
        View view = getChildAt(pos);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(highLightTxtColor);
        }
    }

    public void setItemClickEvent() {
        final int cCount = getChildCount();
        int tabCount = 0;
        for (int i = 0; i < cCount; i++) {
            final View view = getChildAt(i);
            // Looks up a listener by child index. tabIndex counts only TextViews and is the
            // fallback page when a tab has no Integer tag, as with tabs from XML.
            final OnClickListener onClickListener = clickListeners.get(i);
            if (view instanceof TextView) {
                final int tabIndex = tabCount++;
                if (onClickListener != null) {
                    view.setOnClickListener(onClickListener);
                } else {
                    view.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Object tag = v.getTag();
                            // A click needs setViewPager to have been called, because mViewPager
                            // is used here.
                            mViewPager.setCurrentItem(tag instanceof Integer ? (Integer) tag : tabIndex);
                        }
                    });
                }
            } else {
                // Gaps get a click listener only if one was registered for their index.
                if (onClickListener != null) {
                    view.setOnClickListener(onClickListener);
                }
            }
        }
    }

    public void setLineHeight(int lineHeight) {
        // Stroke width in pixels, applied in initLine; 0 keeps the 10 px default.
        this.lineHeight = lineHeight;
    }

    /**
     * Notified with the page index after every page selection.
     */
    private ViewPageIndicatorInterface viewPageIndicatorInterface;

    public ViewPageIndicatorInterface getViewPageIndicatorInterface() {
        return viewPageIndicatorInterface;
    }

    public void setViewPageIndicatorInterface(ViewPageIndicatorInterface viewPageIndicatorInterface) {
        this.viewPageIndicatorInterface = viewPageIndicatorInterface;
    }

    public interface ViewPageIndicatorInterface {
        void click(int index);
    }
    public interface PageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
