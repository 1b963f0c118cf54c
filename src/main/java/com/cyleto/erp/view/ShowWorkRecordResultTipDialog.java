/*
 * Shows a tip with an icon and a second line, then hides itself 3.5 seconds later through a
 * runnable posted on the app object. One instance is cached per context in static fields and is
 * replaced when getInstance receives a different context. The delayed hide checks the stored
 * context first and does nothing once that activity is finishing or destroyed.
 */
package com.cyleto.erp.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.activity.EmsApp;

//显示工作记录结果提示的Dialog，3.5秒后自动隐藏
public class ShowWorkRecordResultTipDialog extends Dialog {

    private static ShowWorkRecordResultTipDialog dialog;
    /**
     * Latest context given to getInstance; the hide runnable casts it to Activity, so it must be
     * one.
     */
    private static Context _context;

    public static ShowWorkRecordResultTipDialog getInstance(Context context) {
        if (dialog == null || _context == null || !_context.equals(context)) {
            _context = context;
            dialog = new ShowWorkRecordResultTipDialog(context);
        }
        return dialog;
    }

    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.tvSecondTip)
    TextView tvSecondTip;
    /**
     * Held in a field so that each show can remove the same pending instance before posting it
     * again.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Activity activity = (Activity) (_context);
            // A null context, or an activity that is finishing or destroyed, skips the hide.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                hide();
            }
        }
    };

    public ShowWorkRecordResultTipDialog(@NonNull Context context) {
        super(context, R.style.ConfirmDialog);
        init(context);
    }

    private void init(Context context) {
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        w.setWindowAnimations(R.style.DialogAnimation);
        lp.gravity = Gravity.CENTER;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        w.setAttributes(lp);
        ViewGroup contentView = (ViewGroup) View.inflate(context, R.layout.dialog_show_work_record_result_tip, null);
        setContentView(contentView);
        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.leftMargin = TDevice.dpToPixel(30);
        params.rightMargin = TDevice.dpToPixel(30);
        contentView.setLayoutParams(params);
        ButterKnife.bind(this, contentView);
    }

    public void show(@DrawableRes int icon, String tip, String secondTip) {
        // The icon is placed above the tip text; a resource id of 0 leaves no icon.
        tvTip.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        tvTip.setText(tip);
        tvSecondTip.setText(secondTip);
        // Schedules the automatic hide 3500 ms after this call, replacing any earlier pending hide.
        EmsApp.getInstance().removeRunnable(runnable);
        EmsApp.getInstance().postDelayed(runnable, 3500);
        super.show();
    }
}
