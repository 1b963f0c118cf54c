/*
 * A bottom-sheet dialog offering two share targets and a cancel button. getInstance caches one
 * dialog per context and rebuilds it when the context is not equal to the cached one; detaching
 * from the window clears that cache. The two share rows are tagged with
 * WechatShareTools.SharePlace values, so the caller's listener can read the target from the
 * clicked view's tag. Every button hides the dialog.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.WechatShareTools;

public class ShareDialog extends Dialog {
    private static ShareDialog dialog;
    private View.OnClickListener onClickListener;
    /**
     * Static reference to the context of the cached dialog, compared by equals in getInstance and
     * cleared on detach.
     */
    private static Context _context;

    @BindView(R.id.tvFriend)
    TextView tvFriend;
    @BindView(R.id.tvCircle)
    TextView tvCircle;
    @BindView(R.id.tvCancel)
    TextView tvCancel;

    public ShareDialog(@NonNull Context context) {
        super(context, R.style.ConfirmDialog);
        init(context);
    }

    public static ShareDialog getInstance(Context context) {
        if (dialog == null||_context==null||!_context.equals(context)) {
            _context = context;
            dialog = new ShareDialog(context);
        }
        return dialog;
    }

    /**
     * Anchors the window to the bottom at full width and content height. setLayout comes after
     * setContentView, and the tags are set after binding, when the views exist.
     */
    private void init(Context context) {
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        w.setWindowAnimations(R.style.DialogAnimation);
        lp.gravity = Gravity.BOTTOM;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        w.setAttributes(lp);
        ViewGroup contentView = (ViewGroup) View.inflate(context, R.layout.dialog_show_share, null);
        setContentView(contentView);
        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.leftMargin = 0;
        params.rightMargin = 0;
        contentView.setLayoutParams(params);
        ButterKnife.bind(this, contentView);
        tvFriend.setTag(WechatShareTools.SharePlace.Friend);
        tvCircle.setTag(WechatShareTools.SharePlace.Zone);
    }

    public ShareDialog setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    /**
     * Clears the cache only if this dialog is still the cached one, so an older dialog detaching
     * leaves a newer one in place.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (dialog == this) {
            dialog = null;
            _context = null;
        }
    }

    /**
     * Cancel only hides; the share rows first pass the tagged view to the listener, if one is set,
     * then hide.
     */
    @OnClick({R.id.tvCancel, R.id.tvFriend, R.id.tvCircle})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                hide();
                break;
            case R.id.tvFriend:
            case R.id.tvCircle:
                if(onClickListener!=null){
                    onClickListener.onClick(v);
                }
                hide();
                break;
        }
    }
}
