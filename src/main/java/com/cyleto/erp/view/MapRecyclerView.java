/*
 * Lets a RecyclerView switch its own height between 250dp and 350dp by touch. After the first
 * global layout it forces 250dp and stops listening. During a drag, downward movement accumulated
 * past the slop shrinks it from 350dp to 250dp. Any other move expands it from 250dp to 350dp; a
 * resizing move is consumed instead of scrolling the list.
 */
package com.cyleto.erp.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.cyleto.erp.Util.TDevice;

public class MapRecyclerView extends RecyclerView implements ViewTreeObserver.OnGlobalLayoutListener{
	/**
	 * Both heights are converted once, when the class is loaded.
	 */
	private static int dp250 = TDevice.dpToPixel(250);//地图收起时的高度
	private static int dp350 = TDevice.dpToPixel(350);//地图展开时的高度
	private float mLastY;//上次点的y坐标
	/**
	 * Signed total vertical movement since ACTION_DOWN, downward positive.
	 */
	private float mMoveY;//滑动的y轴距离
	private int slop;

	public MapRecyclerView(@NonNull Context context) {
		this(context,null);
	}

	public MapRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs,0);
	}

	public MapRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		ViewConfiguration configuration=ViewConfiguration.get(context);
		slop=configuration.getScaledPagingTouchSlop();
		getViewTreeObserver().addOnGlobalLayoutListener(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		switch (e.getAction()){
			case MotionEvent.ACTION_DOWN:
				mLastY = e.getRawY();
				mMoveY = 0;
				break;
			case MotionEvent.ACTION_MOVE:
				// Example with slop 24: three moves of +10 give mMoveY=30, which passes the slop.
				// The first +10 move falls to the else branch, so a height of 250dp expands right
				// away.
				mMoveY += e.getRawY() - mLastY;
				mLastY = e.getRawY();

				 if (mMoveY > 0 && mMoveY > slop) {//向下滑动
					if (getLayoutParams().height == dp350) {
						getLayoutParams().height = dp250;
						requestLayout();
						return true;
					}
				} else {
					if (getLayoutParams().height == dp250) {
						getLayoutParams().height = dp350;
						requestLayout();
						return true;
					}
				}

				break;
		}

		return super.onTouchEvent(e);
	}

	@Override
	public void onGlobalLayout() {
		if (getLayoutParams() != null) {
			getLayoutParams().height = dp250;
			requestLayout();
		} else {
			// Without existing params, a full-width, 250dp-high set is created.
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,dp250);
			setLayoutParams(params);
		}
		getViewTreeObserver().removeOnGlobalLayoutListener(this);
	}
}
