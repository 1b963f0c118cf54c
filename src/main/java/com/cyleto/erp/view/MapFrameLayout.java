/*
 * Reports vertical drag direction through a callback, but only while the attached RecyclerView
 * shows its first item flush with its top padding. Each gesture is classified as horizontal or
 * vertical from raw screen coordinates measured against the down point. On a vertical move, the
 * listener gets true for a downward drag or false for an upward one, gated by the layout manager's
 * vertical-scroll capability. setRecyclerView must be called first: with no list, or when the list
 * is not at the top, events go straight to the FrameLayout. After a rightward or downward drag
 * beyond the slop, children receive ACTION_CANCEL instead of ACTION_UP.
 */
package com.cyleto.erp.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/*
* RecyclerView处于顶部时，根据上下滑动方向通过回调通知外部
* */
public class MapFrameLayout extends FrameLayout {
	/**
	 * Raw coordinates of the last ACTION_DOWN seen while the list was at the top; every later
	 * delta is measured from here.
	 */
	private float mDownX;
	private float mDownY;
	private float mLastY;//上次点的y坐标
	/**
	 * Sticky: it only flips when the other axis exceeds both the slop and the current axis, so
	 * small wobbles keep the last decision.
	 */
	private boolean verticalScrollFlag;//水平还是垂直
	/**
	 * Paging touch slop in pixels; a drag must exceed it before its axis is decided or the release
	 * is turned into a cancel.
	 */
	private int slop;
	private OnCallBackListener onCallBackListener;
	private RecyclerView recyclerView;

	public MapFrameLayout(@NonNull Context context) {
		this(context,null);
	}

	public MapFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs,0);
	}

	public MapFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		ViewConfiguration configuration=ViewConfiguration.get(context);
		//判断拖动的灵敏度
		slop=configuration.getScaledPagingTouchSlop();
	}

	public void setOnCallBackListener(OnCallBackListener onCallBackListener){
		this.onCallBackListener = onCallBackListener;
	}

	public void setRecyclerView(RecyclerView recyclerView){
		this.recyclerView = recyclerView;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (recyclerView==null) {
			return super.dispatchTouchEvent(ev);
		}

		RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
		if (!isRecyclerViewTop(recyclerView)) {
			return super.dispatchTouchEvent(ev);
		}

  		// Raw screen coordinates are used so deltas stay comparable even if children move under
  		// the finger.
  		float curX= ev.getRawX();
		float curY= ev.getRawY();
		float dxAbs=Math.abs(curX-mDownX);
		float dx=curX-mDownX;
		float dyAbs=Math.abs(curY-mDownY);
		float dy=curY-mDownY;
		switch (ev.getAction()){
			case MotionEvent.ACTION_DOWN:
				verticalScrollFlag=false;
				mDownX = curX;
				mDownY = curY;
				mLastY = curY;
				break;
			case MotionEvent.ACTION_MOVE:
				float envy = mLastY - curY;
				mLastY = curY;

				// Example with slop 24: down at y=500, move to y=540 with x changed by 5, so
				// dyAbs=40 beats both slop and dxAbs, the gesture is vertical, and dy=40>0 takes
				// the downward branch.
				if (dxAbs>slop && dxAbs>dyAbs){
					verticalScrollFlag=false;
				}else if(dyAbs>slop && dyAbs>dxAbs){
					verticalScrollFlag=true;
				}

				if (verticalScrollFlag && dy != curY) {
					if (dy > 0) {//向下滑动
						if (layoutManager != null && layoutManager.canScrollVertically()) {
							if (onCallBackListener != null) {
								onCallBackListener.onCallBack(true);
							}
						}
					} else {//向上滑动
						if (layoutManager != null && !layoutManager.canScrollVertically()) {
							if (onCallBackListener != null) {
								onCallBackListener.onCallBack(false);
							}
						}
					}
				}
				break;
			case MotionEvent.ACTION_UP:
				// The comparison uses signed dx and dy, so only rightward or downward drags past
				// the slop reach this branch.
				if (dx>slop || dy >slop){
					int action=ev.getAction();
					// Children see ACTION_CANCEL so a drag does not also count as a click; the
					// original action is restored afterwards so the caller's event is left
					// unchanged.
					ev.setAction(MotionEvent.ACTION_CANCEL);

					if (verticalScrollFlag){
						cancelLongPress();
					}
					boolean b = super.dispatchTouchEvent(ev);
					ev.setAction(action);
					return b;
				}
				break;
		}
		super.dispatchTouchEvent(ev);
		// Returning true keeps this view receiving the rest of the gesture, whatever the children
		// returned.
		return true;
	}

	//判断列表是否处于顶部
	private boolean isRecyclerViewTop(RecyclerView recyclerView) {
		boolean isTop=false;
		if (recyclerView!=null){
			RecyclerView.LayoutManager linearLayout = recyclerView.getLayoutManager();

			if(linearLayout instanceof LinearLayoutManager){
				int firstVisibleItemPosition = ((LinearLayoutManager) linearLayout).findFirstVisibleItemPosition();
				View firstVisiableChildView = recyclerView.getChildAt(0);
				if (firstVisiableChildView==null
						|| firstVisibleItemPosition ==(recyclerView instanceof XRecyclerView ? 1 : 0)&& (firstVisiableChildView.getTop()==recyclerView.getPaddingTop())){
					isTop = true;
				}
			}
		}
		return isTop;
	}

	/**
	 * The argument is true for a downward drag and false for an upward one.
	 */
	public interface OnCallBackListener{
		void onCallBack(boolean isTop);
	}
}
