/*
 * Shows a centered confirm/cancel dialog with a tip, an optional second tip, an optional text
 * input and an optional close icon. getInstance keeps one static dialog and tracks its context in
 * a WeakReference. It rebuilds the dialog when that reference is missing, cleared or refers to
 * another context. Callers chain a render or renderEdit overload to set texts and listeners, then
 * optional setters for the second tip, close icon, single button and cancel behaviour, and then
 * show. A button click first dismisses according to cancelable and isDismiss, then calls the
 * matching listener.
 */
package com.cyleto.erp.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;

import java.lang.ref.WeakReference;

public class ConfirmDialog extends Dialog {
    /**
     * Cached instance shared by every getInstance caller with the same live context.
     */
    private static ConfirmDialog dialog;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.tvEditPic)
    EditText tvEditPic;
    @BindView(R.id.tvSecondTip)
    TextView tvSecondTip;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.ivClose)
    ImageView ivClose;

    /**
     * Set by each render overload; overloads without a cancel listener reset it to null, so a
     * listener from an earlier use of the cached dialog does not fire.
     */
    private View.OnClickListener confirmListener, cancelListener;
    private WeakReference<Context> weakReference;

    /**
     * Mirrors the last flag given to setCancelable; starts true.
     */
    private boolean cancelable = true;
    /**
     * Whether a button click closes the dialog when it is not cancelable; set by
     * setCancelableWithBtnDismiss and starts true.
     */
    private boolean isDismiss = true;

    public ConfirmDialog(@NonNull Context context) {
        super(context, R.style.ConfirmDialog);
        init(context);
    }

    public static ConfirmDialog getInstance(Context context) {
        if (dialog == null) {
            dialog = new ConfirmDialog(context);
            dialog.setWeakReference(new WeakReference<Context>(context));
        } else {
            // Reuse happens only when the stored context is still live and equals the given one;
            // otherwise a new dialog replaces the cached one.
            if (!(dialog.getWeakReference() == null ||
                    dialog.getWeakReference().get() == null)) {
                if (!context.equals(dialog.getWeakReference().get())) {
                    dialog = new ConfirmDialog(context);
                    dialog.setWeakReference(new WeakReference<Context>(context));
                }
            } else {
                dialog = new ConfirmDialog(context);
                dialog.setWeakReference(new WeakReference<Context>(context));
            }
        }

        return dialog;
    }

    private void init(Context context) {
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        w.setWindowAnimations(R.style.DialogAnimation);
        lp.gravity = Gravity.CENTER;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        w.setAttributes(lp);
        // Touching outside never closes it; back still closes it unless setCancelable(false) is
        // used.
        setCanceledOnTouchOutside(false);

        View contentView = View.inflate(context, R.layout.dialog_confirm, null);
        setContentView(contentView);
        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.leftMargin = TDevice.dpToPixel(15);
        params.rightMargin = TDevice.dpToPixel(15);
        params.topMargin = (int) (TDevice.getScreenWidth() * 0.08f);
        params.bottomMargin = (int) (TDevice.getScreenWidth() * 0.08f);
        contentView.setLayoutParams(params);
        ButterKnife.bind(this, contentView);
    }

    @OnClick({R.id.tvCancel, R.id.tvConfirm, R.id.ivClose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                // Acts only while the icon is visible, which showClose turns on.
                if (ivClose.getVisibility() == View.VISIBLE)
                    dismiss();
                break;
            case R.id.tvCancel:
                // 可取消或按钮点击需关闭时才关闭弹窗, 监听仍会被回调
                if (cancelable
                        || isDismiss) dismiss();
                if (cancelListener != null)
                    cancelListener.onClick(view);
                break;
            case R.id.tvConfirm:
                if (cancelable
                        || isDismiss) dismiss();
                if (confirmListener != null)
                    confirmListener.onClick(view);
                break;
            default:
                break;
        }
    }

    /**
     * The render overloads differ only in which button texts fall back to "确定" and "取消" and
     * whether cancelListener is set or cleared; the tip and confirm listener are always replaced.
     */
    public ConfirmDialog render(CharSequence tip, CharSequence confirm, CharSequence cancel,
                                View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        this.tvConfirm.setText(confirm);
        this.tvCancel.setText(cancel);
        this.tvTip.setText(tip);
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;

        return this;
    }

    public ConfirmDialog render(CharSequence tip, CharSequence confirm, CharSequence cancel,
                                View.OnClickListener confirmListener) {
        this.tvConfirm.setText(confirm);
        this.tvCancel.setText(cancel);
        this.tvTip.setText(tip);
        this.confirmListener = confirmListener;
        this.cancelListener = null;

        return this;
    }

    public ConfirmDialog renderEdit(CharSequence tip, View.OnClickListener confirmListener) {
        this.tvConfirm.setText("确定");
        this.tvCancel.setText("取消");
        this.tvTip.setText(tip);
        // The input becomes visible and stays visible for later uses of the cached dialog, since
        // no method here hides it again; read its text through getEedit.
        this.tvEditPic.setVisibility(View.VISIBLE);
        this.tvEditPic.setHint("请输入");
        this.confirmListener = confirmListener;
        this.cancelListener = null;

        return this;
    }


    /**
     * 仅显示一个tip, 及使用默认text: "确定", "取消"
     */
    public ConfirmDialog render(CharSequence tip, View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        this.tvConfirm.setText("确定");
        this.tvCancel.setText("取消");
        this.tvTip.setText(tip);
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;

        return this;
    }

    public ConfirmDialog render(CharSequence tip, CharSequence confirm, View.OnClickListener confirmListener) {
        this.tvConfirm.setText(confirm);
        this.tvCancel.setText("取消");
        this.tvTip.setText(tip);
        this.confirmListener = confirmListener;
        this.cancelListener = null;

        return this;
    }

    public ConfirmDialog render(CharSequence tip, View.OnClickListener confirmListener) {
        this.tvConfirm.setText("确定");
        this.tvCancel.setText("取消");
        this.tvTip.setText(tip);
        this.confirmListener = confirmListener;
        this.cancelListener = null;

        return this;
    }

    public ConfirmDialog render(CharSequence tip, CharSequence confirm, View.OnClickListener confirmListener
            , View.OnClickListener cancelListener) {
        this.tvConfirm.setText(confirm);
        this.tvCancel.setText("取消");
        this.tvTip.setText(tip);
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;

        return this;
    }

    public ConfirmDialog setSecondTip(String secondTip) {
        // Once shown, the second tip stays visible across later render calls because no method
        // hides it.
        this.tvSecondTip.setVisibility(View.VISIBLE);
        this.tvSecondTip.setText(secondTip);
        return this;
    }

    public ConfirmDialog setSecondTip(int color, String secondTip) {
        this.tvSecondTip.setVisibility(View.VISIBLE);
        this.tvSecondTip.setText(secondTip);
        this.tvSecondTip.setTextColor(color);
        return this;
    }

    public ConfirmDialog setSecondTip(int color, int spSize, String secondTip) {
        this.tvSecondTip.setVisibility(View.VISIBLE);
        this.tvSecondTip.setText(secondTip);
        // TextView.setTextSize with a single argument takes scaled pixels, so spSize is in sp.
        this.tvSecondTip.setTextSize(spSize);
        this.tvSecondTip.setTextColor(color);
        return this;
    }

    public ConfirmDialog showClose() {
        this.ivClose.setVisibility(View.VISIBLE);
        return this;
    }

    public ConfirmDialog hideClose() {
        this.ivClose.setVisibility(View.INVISIBLE);
        return this;
    }

    /**
     * 只有一个按钮时, 进行的志要操作
     */
    public ConfirmDialog setSingleBtn() {
        // Removes the cancel button entirely (GONE frees its space) and restyles confirm for the
        // one-button look.
        this.tvCancel.setVisibility(View.GONE);
        this.tvConfirm.setBackgroundResource(R.drawable.bg_btn_dialog_single);
        return this;
    }


    /**
     * 是否可以点击外部或者back
     */
    @Override
    public void setCancelable(boolean flag) {
        // Keeps the local cancelable flag in step with the Dialog's own back-key setting, so
        // onClick follows the same rule.
        super.setCancelable(flag);
        this.cancelable = flag;
    }

    @Override
    public void show() {
        // Calls made while the dialog is already showing are ignored.
        if (!isShowing()) {
            // Only a BaseActivity context is checked for finishing or destroyed; any other context
            // shows without that check.
            if (getContext() instanceof BaseActivity) {
                BaseActivity act = (BaseActivity) getContext();
                if (act.isDestroyed() || act.isFinishing())
                    return;
            }
            super.show();
        }
    }

    /**
     * 设置是否需要控制任意点击之后影藏弹窗
     */
    public ConfirmDialog setCancelableWithBtnDismiss(boolean isDismiss) {
        // Makes back ignored, so isDismiss alone decides whether button clicks close the dialog:
        // true closes it on either button, false keeps it open.
        setCancelable(false);
        this.isDismiss = isDismiss;
        return this;
    }

    public TextView getTvTip() {
        return tvTip;
    }

    /**
     * Returns the text input that renderEdit reveals.
     */
    public EditText getEedit() {
        return tvEditPic;
    }

    /**
     * Replaces only the field; the view in the inflated layout is not changed.
     */
    public void setTvTip(TextView tvTip) {
        this.tvTip = tvTip;
    }

    public TextView getTvSecondTip() {
        return tvSecondTip;
    }

    public void setTvSecondTip(TextView tvSecondTip) {
        this.tvSecondTip = tvSecondTip;
    }

    public TextView getTvCancel() {
        return tvCancel;
    }

    public void setTvCancel(TextView tvCancel) {
        this.tvCancel = tvCancel;
    }

    public TextView getTvConfirm() {
        return tvConfirm;
    }

    public void setTvConfirm(TextView tvConfirm) {
        this.tvConfirm = tvConfirm;
    }

    public void setWeakReference(WeakReference<Context> weakReference) {
        this.weakReference = weakReference;
    }

    public WeakReference<Context> getWeakReference() {
        return weakReference;
    }
}
