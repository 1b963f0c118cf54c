/*
 * Builds a small three-option popup from the custom_popup_window layout and forwards a tap on any
 * option to one listener. The constructor inflates the views first, then configures the window,
 * then wires the three TextViews to this class. Its onClick hands the tapped view to the
 * registered OnItemClickListener, so callers tell the options apart by the view's id.
 */
package com.cyleto.erp.view.fyView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.OkUtils;

public class CustomPopupWindow extends PopupWindow implements View.OnClickListener {
    //弹出框布局文件
    private View mPopView;
    private TextView btnCancel;//取消按钮
    private TextView btnTakePhoto;//拍照按钮
    private TextView btnSelect;//从手机选择按钮
    private OnItemClickListener mListener;
    private Context context;

    public CustomPopupWindow(Context context) {
        super(context);
        this.context = context;
        init(context);//初始化参数
        // Must run after init, because it sets mPopView as the content view, and the buttons stay
        // null until init has found them.
        setPopupWindow();

        btnTakePhoto.setOnClickListener(this);
        btnSelect.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    /**
     * Initialize parameters.
     */
    private void init(Context context) {

        mPopView = LayoutInflater.from(context).inflate(R.layout.custom_popup_window, null);
        btnTakePhoto = (TextView) mPopView.findViewById(R.id.popup_tv_1);
        btnSelect = (TextView) mPopView.findViewById(R.id.popup_tv_2);
        btnCancel = (TextView) mPopView.findViewById(R.id.popup_tv_3);

    }

    /**
     * 设置宽高及相关属性
     */
    @SuppressLint("InlinedApi")
    private void setPopupWindow() {
        this.setContentView(mPopView);
        this.setWidth(OkUtils.dip2px(context, 100));
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        // Colour 0 is fully transparent, so only the inflated layout is visible around the
        // options.
        ColorDrawable dw = new ColorDrawable(0);
        this.setBackgroundDrawable(dw);
        this.setOutsideTouchable(true);

    }

    public interface OnItemClickListener {
        void setOnItemClick(View v);
    }

    /**
     * 设置监听点击选中
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Taps are dropped when no listener is set, and the popup is not dismissed here, so
        // closing it is up to the listener.
        if (mListener != null)
            mListener.setOnItemClick(v);
    }
}
