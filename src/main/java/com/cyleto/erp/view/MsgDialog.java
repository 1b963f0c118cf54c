/*
 * Shows labelled name/value rows in a centered SameViewsLayout dialog. Callers fill an
 * insertion-ordered map of titles to values through the put methods, then call show(). show()
 * splits the map into parallel name and value lists, rebuilds the row views only when the names
 * changed, and then sets the values. getInstance keeps one dialog and replaces it whenever a
 * different context is passed.
 */
package com.cyleto.erp.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.SameViewsStyleBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/*
 *数据提示提示框
 */
public class MsgDialog extends Dialog{
	@BindView(R.id.tvMagTitle) TextView tvMagTitle;
	@BindView(R.id.ivClose) ImageView ivClose;
	@BindView(R.id.svL) SameViewsLayout svL;
	/**
	 * Shared cache for getInstance, keyed by equality with _context.
	 */
	private static MsgDialog dialog;
	private static Context _context;
	/**
	 * Insertion order fixes the row order and lets putValue assign values by position.
	 */
	private LinkedHashMap<CharSequence, CharSequence> map = new LinkedHashMap<>();
	private SameViewsStyleBean commonStyle = new SameViewsStyleBean.Builder()
			.setItemNameColor(-7761769)
			.setItemNameSize(14)
			.setItemNameGravity(Gravity.LEFT)
			.setItemNamePaddingRight(TDevice.dpToPixel(60))
			.setItemValueColor(-14338233)
			.setItemValueSize(14)
			.setPaddingTop(TDevice.dpToPixel(12))
			.setPaddingBottom(TDevice.dpToPixel(12))
			.setItemValueGravity(Gravity.RIGHT)
			.create();
	/**
	 * names holds the titles last built into svL; names2 and values are refilled from the map on
	 * each show().
	 */
	private ArrayList<CharSequence> names = new ArrayList<>();
	private ArrayList<CharSequence> names2 = new ArrayList<>();
	private ArrayList<CharSequence> values = new ArrayList<>();

	public static MsgDialog getInstance(Context context) {
		if (dialog == null || _context == null || !_context.equals(context))
			dialog = new MsgDialog(context);
		_context = context;
		return dialog;
	}

	public MsgDialog(@NonNull Context context) {
		super(context, R.style.ConfirmDialog);
		init(context);
	}

	private void init(Context context) {
		final Window w = getWindow();
		WindowManager.LayoutParams lp = w.getAttributes();
		w.setWindowAnimations(R.style.DialogAnimation);
		lp.gravity = Gravity.CENTER;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
		w.setAttributes(lp);
		View contentView = View.inflate(context, R.layout.dialog_msg, null);
		setContentView(contentView);
		final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
		// Content is 80% of screen width with 8%-of-width margins on every side.
		params.width = (int) (TDevice.getScreenWidth() * 0.8f);
		params.leftMargin = (int) (TDevice.getScreenWidth() * 0.08f);
		params.rightMargin = (int) (TDevice.getScreenWidth() * 0.08f);
		params.topMargin = (int) (TDevice.getScreenWidth() * 0.08f);
		params.bottomMargin = (int) (TDevice.getScreenWidth() * 0.08f);
		contentView.setLayoutParams(params);
		// Binding must follow setContentView so svL is non-null on the next line.
		ButterKnife.bind(this, contentView);

		svL.setDefaultValue("-").setCommonStyle(commonStyle);
	}

	@OnClick({R.id.ivClose})
	public void onClick(View v){
		switch (v.getId()){
			case R.id.ivClose:	//关闭
				dismiss();
				break;
		}
	}

	@Override
	public void show() {
		values.clear();
		names2.clear();
		for (Map.Entry<CharSequence, CharSequence> entry : map.entrySet()) {
			values.add(entry.getValue());
			names2.add(entry.getKey());
		}
		// The first show builds rows; later shows rebuild only when the titles differ. Example:
		// titles A,B followed by A,B,C rebuild, while A,B again only updates values.
		if (names.size() == 0) {
			names.addAll(names2);
			svL.addItemNames(names);
			svL.create();
		} else if (!names.equals(names2)) {
			names.clear();
			names.addAll(names2);
			svL.addItemNames(names);
			svL.create();
		}
		svL.setItemValues(values);
		super.show();
	}

	/**
	 * 提示框单独标题
	 */
	public MsgDialog setMagDialogTitle(String title) {
		// A null or empty title hides the title view.
		UIUtils.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE, tvMagTitle);
		tvMagTitle.setText(title);
		return this;
	}

	public MsgDialog putTitles(CharSequence... titleStrs) {
		// Existing entries survive only when every given title is already a key. Example: with map
		// {A,B}, putTitles(A) keeps A and B with their values, but putTitles(A,C) replaces the map
		// with A and C set to "".
		if (map.size() != 0) {
			for (CharSequence str : titleStrs) {
				if (!map.keySet().contains(str)) {
					map.clear();
					for (CharSequence title : titleStrs)
						map.put(title, "");
					break;
				}
			}
			return this;
		}
		for (CharSequence str : titleStrs)
			map.put(str, "");
		return this;
	}

	public MsgDialog putTitlesAndValues(CharSequence title, CharSequence value) {
		// A new title is appended at the end; an existing one keeps its position and gets the new
		// value.
		map.put(title, value);
		return this;
	}

	/**
	 * Values go to keys in insertion order: extras are ignored and keys past the supplied count
	 * keep their values. Replacing values of existing keys does not change a LinkedHashMap's
	 * structure, so the key iteration does not fail.
	 */
	public MsgDialog putValue(CharSequence... valueStrs) {
		int i = 0;
		for (CharSequence key : map.keySet()) {
			if (i > valueStrs.length - 1)
				break;
			map.put(key, valueStrs[i]);
			i += 1;
		}
		return this;
	}

	/**
	 * 设置某个或多个item的显示格式
	 *
	 * @param index        具体哪些index
	 */
	public MsgDialog setSpecialStyle(SameViewsStyleBean specialStyle, int... index) {
		svL.setSpecialStyle(specialStyle, index);
		return this;
	}

	/**
	 * 设置展示的View的公共(默认)样式
	 */
	public MsgDialog setCommonStyle(SameViewsStyleBean commonStyle) {
		this.commonStyle = commonStyle;
		svL.setCommonStyle(commonStyle);
		return this;
	}
}
