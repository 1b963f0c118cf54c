/*
 * Implements a looping ViewPager carousel whose pages are built by ViewHolders the subclass
 * supplies. setData keeps at most 15 items, and for two or more pads the list with a copy of the
 * last item in front and of the first at the back. The page-change listener jumps silently from a
 * copy to the real page it duplicates, and toRealPosition maps padded positions back for the
 * external listener. A WeakHandler task advances pages every delayTime ms while auto-play is on; a
 * touch down pauses it and a release restarts it. A BannerScroller set by reflection controls
 * swipe duration, and optional width:height attributes resize the view.
 */
package com.cyleto.erp.view.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.LayoutRes;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.LogUtils;
import com.cyleto.erp.view.XViewPager;
import com.youth.banner.BannerScroller;
import com.youth.banner.WeakHandler;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * banner
 */

public abstract class BannerView<T> extends XViewPager {
    public String tag = "banner";

    private Context context;
    /**
     * Padded page list: for n ≥ 2 real items, index 0 copies the last item and index n+1 copies
     * the first.
     */
    private ArrayList<T> datas;//图片源

    /**
     * The full list passed to setData, without the 15-item cap or padding.
     */
    private ArrayList<T> originalDatas;//原始数据

    /**
     * One holder per padded page in the same order; the adapter reuses these rather than building
     * views.
     */
    private List<ViewHolder> holders;

    /**
     * -1 means unset; initView fills in 1 when only one of the pair is given.
     */
    private int heightScale;
    private int widthScale;

    private BannerScroller mScroller;//切换页面速度
    private int delayTime = 2000;//切换广告的时间(ms)
    private int scrollTime = 800;//切换滑动时间(ms)
    private boolean isAutoPlay = true;
    /**
     * Number of real pages shown, at most 15; the padded copies sit at 0 and count+1.
     */
    private int count = 0;
    /**
     * Padded page index, where 1 is the first real page.
     */
    private int currentItem;
    private WeakHandler handler = new WeakHandler();

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        datas = new ArrayList<>();
        originalDatas = new ArrayList<>();
        holders = new ArrayList<>();
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        holders.clear();
        //获取用户的所有属性值
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BannerView);

        heightScale = ta.getInt(R.styleable.BannerView_bv_heightScale, -1);
        widthScale = ta.getInt(R.styleable.BannerView_bv_widthScale, -1);

        if (heightScale != -1 && widthScale == -1) {
            widthScale = 1;
        }
        if (widthScale != -1 && heightScale == -1) {
            heightScale = 1;
        }

        //回收资源
        ta.recycle();
        initViewPagerScroll();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //切割比例
        if (heightScale != -1 && widthScale != -1) {
            // Compares cross products so no division is needed; config runs only when the current
            // size differs from widthScale:heightScale.
            if (heightScale * getWidth() != widthScale * getHeight()) {
                config(widthScale, heightScale);
            }
        }
    }

    private void initViewPagerScroll() {
        try {
            // ViewPager has no public setter for its Scroller, so the private mScroller field is
            // replaced; on failure the default scroller stays and only a log line is written.
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            mScroller = new BannerScroller(context);
            mScroller.setDuration(scrollTime);
            mField.set(this, mScroller);
        } catch (Exception e) {
            LogUtils.e(tag, e.getMessage());
        }
    }

    /**
     * 是否自动播放
     */
    public BannerView<T> isAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
        return this;
    }

    /**
     * 设置图片轮播间隔时间
     */
    public BannerView<T> setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    /**
     * 设置图片轮播动画
     *
     * @param transformer
     */
    public BannerView<T> setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            // The class needs a public no-arg constructor; any failure is logged and the
            // transformer is left unchanged.
            setPageTransformer(true, transformer.newInstance());
        } catch (Exception e) {
            LogUtils.e(tag, "Please set the PageTransformer class");
        }
        return this;
    }

    /**
     * 设置数据集合
     *
     * @param datas
     */
    public void setData(ArrayList<T> datas) {
        originalDatas.clear();
        originalDatas.addAll(datas);
        this.datas.clear();
        if (datas.size() >= 15){
            for (int i = 0; i < 15; i++) {
                this.datas.add(datas.get(i));
            }
            count = 15;
        }else {
            this.datas.addAll(datas);
            count = datas.size();
        }
        // A single item gets no padding, so datas holds one page with count 1; for n ≥ 2 there are
        // count+2 pages, for example A,B,C becomes C,A,B,C,A. An empty list leaves count 0.
        if (datas.size() >= 2){
            T t = this.datas.get(this.datas.size() - 1);
            this.datas.add(this.datas.get(0));
            this.datas.add(0, t);
        }
        initBanner();
    }

    private void initBanner() {
        // Holders must exist before the adapter is set, because instantiateItem looks them up by
        // position.
        setDataList();
        setData();
    }

    private void setDataList() {
        if (datas != null && datas.size() > 0) {
            holders.clear();
            for (int i = 0; i < datas.size(); i++) {
                ViewHolder holder = createViewHolder(getContext());
                // Each holder gets its own inflated view and receives the padded list, so
                // positions passed to bindData index that list, not the original data.
                holder.onLayoutBefore();
                View view = LayoutInflater.from(getContext()).inflate(holder.onItemLayoutId(), null, false);
                holder.init(view, datas);
                ButterKnife.bind(holder, view);
                holder.onLayoutAfter();
                holders.add(holder);
            }
        } else {
            LogUtils.e(tag, "The image data set is empty.");
        }
    }


    private BannerPagerAdapter adapter;


    private void setData() {
        // Starts on the first real page, just after the leading copy.
        currentItem = 1;
        // The listener is added only together with the first adapter, so calling setData again
        // does not stack listeners.
        if (adapter == null) {
            adapter = new BannerPagerAdapter();
            addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    if (mOnPageChangeListener != null) {
                        // The external listener always receives real-data positions; padded
                        // positions stay internal.
                        mOnPageChangeListener.onPageScrolled(toRealPosition(position), positionOffset, positionOffsetPixels);
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    currentItem = position;
                    if (mOnPageChangeListener != null) {
                        mOnPageChangeListener.onPageSelected(toRealPosition(position));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    if (mOnPageChangeListener != null) {
                        mOnPageChangeListener.onPageScrollStateChanged(state);
                    }
                    switch (state) {
                        // When scrolling stops on a copy, this jumps without animation to the real
                        // page it duplicates: 0 goes to count, and count+1 goes to 1.
                        case 0://No operation
                            if (currentItem == 0) {
                                setCurrentItem(count, false);
                            } else if (currentItem == count + 1) {
                                setCurrentItem(1, false);
                            }
                            break;
                        case 1://start Sliding
                            // When a drag begins on a copy, the same jump is made first, so a drag
                            // can continue past either end.
                            if (currentItem == count + 1) {
                                setCurrentItem(1, false);
                            } else if (currentItem == 0) {
                                setCurrentItem(count, false);
                            }
                            break;
                        case 2://end Sliding

                            break;
                    }
                }
            });
        }
        setAdapter(adapter);
        setFocusable(true);
        setCurrentItem(1);
        // A single page cannot be swiped.
        if (count > 1) {
            setScrollable(true);
        } else {
            setScrollable(false);
        }
        if (isAutoPlay) {
            startAutoPlay();
        }
    }

    /**
     * 开始轮播
     */
    public void startAutoPlay() {
        // Removing first keeps at most one pending task, so repeated calls do not speed up the
        // carousel.
        handler.removeCallbacks(task);
        handler.postDelayed(task, delayTime);
    }

    /**
     * 停止轮播
     */
    public void stopAutoPlay() {
        handler.removeCallbacks(task);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isAutoPlay) {
            int action = ev.getAction();
            // Auto-play pauses while a finger is down, and the delay restarts when the finger
            // lifts or the gesture is cancelled.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_OUTSIDE) {
                startAutoPlay();
            } else if (action == MotionEvent.ACTION_DOWN) {
                stopAutoPlay();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 系统ViewPager适配器
     */
    class BannerPagerAdapter extends PagerAdapter {

        private ViewHolder currentHolder;
        private int currentPosition;

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Returns the prebuilt holder for this page; its root is detached from any earlier
            // parent first, since a view can have only one parent.
            final ViewHolder holder = holders.get(position);
            if (holder.getRoot().getParent() != null) {
                ((ViewGroup) holder.getRoot().getParent()).removeView(holder.getRoot());

            }
            // position is the padded page index.
            holder.bindData(position);
            container.addView(holder.getRoot());
            currentHolder = holder;
            currentPosition = position;
            return holder.getRoot();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);

        }

    }

    //将带首尾补位的页面位置换算为原始数据位置
    public int toRealPosition(int position) {
        // Java's % keeps the dividend's sign, hence the correction below. Example with count 3:
        // page 0 gives -1, corrected to 2 (last item); page 1 gives 0; page 4 gives 0.
        int realPosition = (position - 1) % count;
        if (realPosition < 0) {
            realPosition += count;
        }
        return realPosition;
    }


    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (count > 1 && isAutoPlay) {
                // Cycles through 1..count+1; with count 3 the steps from page 1 are 2, 3, 4, then
                // 4%4+1 = 1.
                currentItem = currentItem % (count + 1) + 1;
                // When the step wraps to 1, the move is made without animation and the task
                // reposts at once, so the next step animates to page 2 without a second delay.
                if (currentItem == 1) {
                    setCurrentItem(currentItem, false);
                    handler.post(task);
                } else {
                    setCurrentItem(currentItem);
                    handler.postDelayed(task, delayTime);
                }
            }
        }
    };

    public ArrayList<T> getOriginalDatas() {
        return originalDatas;
    }

    /**
     * Base class for one page: the subclass gives the layout id and may override the hooks that
     * setDataList calls around inflation, plus bindData, which the adapter calls with the padded
     * index each time the page is instantiated.
     */
    public static abstract class ViewHolder<T> {
        protected View root;
        protected Context context;
        protected ArrayList<T> data;

        public ViewHolder(Context context) {
            this.context = context;
        }

        public void onLayoutBefore() {

        }

        public void onLayoutAfter() {

        }

        public void bindData(int dataPosition) {

        }

        public void init(View root, ArrayList<T> data) {
            this.root = root;
            this.data = data;
        }

        public View getRoot() {
            return root;
        }

        @LayoutRes
        public abstract int onItemLayoutId();
    }

    private OnPageChangeListener mOnPageChangeListener;

    @Override
    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.mOnPageChangeListener = onPageChangeListener;
    }

    public void releaseBanner() {
        // Drops every pending callback on this handler, including the auto-play task;
        // startAutoPlay or setData schedules it again.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 返回布局
     *
     * @param context
     * @return
     */
    protected abstract ViewHolder createViewHolder(Context context);

    /**
     * Keeps the side whose scale is 1 and derives the other side; otherwise it keeps the width.
     * Example: scale 3:2 with width 1080 gives height 1080*2/3 = 720.
     */
    public void config(int scaleW, int scaleH) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (scaleW == 1) {//以width为基准适配
            // Multiplying by 1f makes the division floating-point, so the ratio is not cut by
            // integer division before the cast.
            layoutParams.height = (int) (getWidth() * scaleH * 1f / scaleW);
            layoutParams.width = getWidth();
        } else if (scaleH == 1) {//以height为基准适配
            layoutParams.height = getHeight();
            layoutParams.width = (int) (getHeight() * scaleW * 1f / scaleH);
        } else {//以width为基准适配
            layoutParams.height = (int) (getWidth() * scaleH * 1f / scaleW);
            layoutParams.width = getWidth();
        }
        setLayoutParams(layoutParams);
    }
}
