/*
 * Generic dialog around a caller-given layout with up to three buttons, reporting clicks as
 * integer codes. onCreate sizes the window and always shows the close view; depending on item, it
 * also shows confirm (2) or cancel (3). onClick maps the tapped id to 0, 1 or 2 for the
 * OnBtnClickListener. The layout must contain a view with the id close, plus confirm or cancel
 * when the item mode needs it.
 */
package com.cyleto.erp.view.fyView;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyleto.erp.R;

public class DialogView extends Dialog implements View.OnClickListener {

	private Context context;
	/**
	 * Button mode: 2 shows confirm, 3 shows cancel, and any other value leaves only close.
	 */
	private int item = 2;
	int layout;
	private LayoutInflater inflater;
	private View view;
	private int gravity = Gravity.CENTER;
	private View close;
	private TextView confirm;
	private TextView cancel;
	private OnBtnClickListener oncl;
	private int Tag;
	private int position;

	public DialogView(Context context, int layout) {
		this(context, layout, R.style.NormalDialogStyle, 2);
	}

	public DialogView(Context context, int layout, int item) {
		this(context, layout, R.style.NormalDialogStyle, item);
	}

	public DialogView(Context context, int layout, int theme, int item) {
		super(context, theme);
		this.context = context;
		this.layout = layout;
		this.item = item;
		this.inflater = LayoutInflater.from(context);
		
		this.view = View.inflate(context, layout, null);
	}

	/**
	 * 设置标记
	 */
	public void setTag(int Tag) {
		this.Tag = Tag;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(view);
		this.setCanceledOnTouchOutside(true);
		// Minimum height is 40% and width 85% of the screen width; on a 1080px-wide screen that is
		// at least 432px tall and 918px wide.
		view.setMinimumHeight((int) (getScreenWidth() * 0.4f));

		Window dialogWindow = getWindow();

		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = (int) (getScreenWidth() * 0.85f);
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// gravity is read only here, so setGravity has to be called before the first show.
		lp.gravity = gravity;
		dialogWindow.setAttributes(lp);

		close = view.findViewById(R.id.close);
		close.setVisibility(View.VISIBLE);
		close.setOnClickListener(this);
		// The two checks are independent, so a single item value never shows both confirm and
		// cancel.
		if (item == 2) {
			confirm = (TextView) view.findViewById(R.id.confirm);
			confirm.setVisibility(View.VISIBLE);
			confirm.setOnClickListener(this);
		}
		if (item == 3) {
			cancel = (TextView) view.findViewById(R.id.cancel);
			cancel.setVisibility(View.VISIBLE);
			cancel.setOnClickListener(this);
		}
	}



	// 获取屏幕宽度
	public int getScreenWidth() {
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		return displayMetrics.widthPixels;
	}

	/**
	 * 获取组件
	 * 
	 * @param layoutId view id
	 * @return view object
	 */
	public View getView(int layoutId) {
		return view.findViewById(layoutId);
	}

	/**
	 * 设置组件Text
	 * 
	 * @param layoutId view id
	 * @param text value
	 */
	public void setViewContent(int layoutId, String text) {
		TextView v = (TextView) view.findViewById(layoutId);
		v.setText(text);
		v.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置位置
	 */
	public void setGravity(int gravity) {
		this.gravity = gravity;
	}

	/**
	 * 设置按钮监听
	 * 
	 * @param onBtnClickListener listener
	 */
	public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
		this.oncl = onBtnClickListener;
	}


	@Override
	public void onClick(View v) {
		// Clicks only notify the listener; the dialog is not dismissed here, so the listener
		// decides whether to close it.
		switch (v.getId()) {
		case R.id.cancel:
			if (oncl != null) {
				oncl.onclick(1);
			}
			break;
		case R.id.close:
			if (oncl != null) {
				oncl.onclick(2);
			}
			break;
		case R.id.confirm:
			if (oncl != null) {
				oncl.onclick(0);
			}
			break;
		default:
			break;
		}

	}

	public interface OnBtnClickListener {
		/**
		 * 按钮监听接口
		 *
		 * @param position 0 confirm, 1 cancel, 2 close
		 */
		void onclick(int position);
	}

}
