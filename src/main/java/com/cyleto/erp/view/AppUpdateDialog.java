/*
 * A centred update dialog with a message, an update button and a close icon. Callers construct it
 * with a force flag, call render to set the message and listeners, and then show it. Each button
 * dismisses the dialog before calling its listener, if one is set. When forced, the back key
 * cannot cancel the dialog and the close icon is hidden; touches outside never cancel it.
 */
package com.cyleto.erp.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyleto.erp.R;

public class AppUpdateDialog extends Dialog {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tvUpdate)
    TextView tvUpdate;
    @BindView(R.id.tvCancel)
    ImageView tvCancel;

    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;
    private boolean isForce;

    public AppUpdateDialog(@NonNull Context context, boolean isForce) {
        super(context, R.style.ConfirmDialog);
        this.isForce = isForce;
        init(context);
        // Must run after init, because the overridden setCancelable changes tvCancel, which only
        // exists once ButterKnife has bound the inflated layout.
        setCancelable(!isForce);
    }

    private void init(Context context) {
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        w.setWindowAnimations(R.style.DialogAnimation);
        lp.gravity = Gravity.CENTER;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        w.setAttributes(lp);
        setCanceledOnTouchOutside(false);

        View contentView = View.inflate(context, R.layout.dialog_app_update, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
    }

    /**
     * dismiss comes first, so a listener that opens another dialog or finishes the screen acts
     * after this window has gone.
     */
    @OnClick({R.id.tvCancel, R.id.tvUpdate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                if (cancelListener != null) {
                    cancelListener.onClick(view);
                }
                break;
            case R.id.tvUpdate:
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onClick(view);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fills the message and stores both listeners but does not show the dialog. Either listener
     * may be null, and the instance is returned for chaining.
     */
    public AppUpdateDialog render(String msg, View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        tvMsg.setText(msg);
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    /**
     * Keeps isForce as the inverse of flag and syncs the close icon. Calling setCancelable(true)
     * later makes a forced dialog closable again and shows the icon.
     */
    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        isForce = !flag;
        tvCancel.setVisibility(isForce ? View.GONE : View.VISIBLE);
    }
}
