/*
 * Builds a confirm/cancel dialog from the easysimpledialog layout, with the title and message set
 * at construction. It attaches no click handlers, so callers wire the public positive and negative
 * views themselves. show and dismiss delegate to the wrapped Dialog, which touches outside it do
 * not cancel.
 */
package com.cyleto.erp.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyleto.erp.R;

/*
 * 确定/取消对话框
 */
public class MyDialog {
	/**
	 * Public so callers can reach the dialog and its views directly, for example to add click
	 * listeners.
	 */
	public Dialog mDialog;
	public TextView positive;
	public TextView negative;
	public TextView dialog_title;
	public TextView dialog_message;
	public ImageView icon;
	public MyDialog(Context context,String title, String message) {
		View view = LayoutInflater.from(context).inflate(R.layout.easysimpledialog,null);
		mDialog = new Dialog(context,R.style.ActionSheetDialogStyle);
		mDialog.setContentView(view);
		mDialog.setCanceledOnTouchOutside(false);
		dialog_title = (TextView) view.findViewById(R.id.dialog_title);
		dialog_message = (TextView) view.findViewById(R.id.dialog_message);
		dialog_title.setText(title);
		dialog_message.setText(message);
		positive = (TextView) view.findViewById(R.id.confirm);
		negative = (TextView) view.findViewById(R.id.cancel);
		icon = (ImageView) view.findViewById(R.id.dialog_icon);
	}
	public void setIcon(Drawable d){
		icon.setImageDrawable(d);
	}
	public void show(){
		mDialog.show();
	}
	public void dismiss(){
		mDialog.dismiss();
	}
}
