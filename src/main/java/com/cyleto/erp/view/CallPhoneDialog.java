/*
 * Shows a centered dialog that lists phone numbers, one row per number, in a RecyclerView. Callers
 * get it through getInstance, which keeps one static dialog and builds a new one when the Context
 * differs. They then fill it with createBusinessPhoneContent, either from a raw string split on
 * non-digits or from a ready list, and then call show. The adapter is created on the first fill
 * and reused by later fills. show refuses to open when the list is empty or the host Activity is
 * finishing or destroyed.
 */
package com.cyleto.erp.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.wrapper.CallPhoneWrapper;

import java.util.ArrayList;
import java.util.List;

public class CallPhoneDialog extends Dialog {
    /**
     * Single cached instance shared by all callers; it is replaced whenever getInstance gets a
     * context that does not equal the one this instance was built with.
     */
    private static CallPhoneDialog dialog;
    private int dp5, dp10;

    /**
     * Context the dialog was built with; getInstance compares against it, and the adapter setup
     * casts it to SubBaseActivity.
     */
    private Context _context;

    public CallPhoneDialog(@NonNull Context context) {
        super(context, R.style.ConfirmDialog);
        init(context);
        _context = context;
    }

    public static CallPhoneDialog getInstance(Context context) {
        // Reuse is decided by equals on the context, so the same Activity gets back the dialog
        // with its last phone list, while any other Activity gets a fresh one.
        if (dialog == null || (dialog._context == null || !dialog._context.equals(context))) {
            dialog = new CallPhoneDialog(context);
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

        View contentView = View.inflate(context, R.layout.dialog_call_phone, null);
        setContentView(contentView);
        // Runs after setContentView so the window spans the full screen width; the WRAP_CONTENT
        // attributes set above only carry gravity and animation.
        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dp5 = TDevice.dpToPixel(5);
        dp10 = TDevice.dpToPixel(10);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Side margins are 5dp + 10dp = 15dp each; top and bottom margins are 8% of screen width,
        // e.g. 86px on a 1080px-wide screen.
        params.leftMargin = dp5 + dp10;
        params.rightMargin = dp5 + dp10;
        params.topMargin = (int) (TDevice.getScreenWidth() * 0.08f);
        params.bottomMargin = (int) (TDevice.getScreenWidth() * 0.08f);
        contentView.setLayoutParams(params);

        ButterKnife.bind(this, contentView);
    }

    @OnClick({R.id.tvCancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
        }
    }


    @BindView(R.id.tvTitle)
    CustomTextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private BaseRecyclerAdapter adapter;
    @BindView(R.id.tvCancel)
    TextView tvCancel;


    public CallPhoneDialog createBusinessPhoneContent(String phoneStrs) {
        ArrayList<String> phones = new ArrayList<>();
        if (!TextUtils.isEmpty(phoneStrs)) {
            // Every single non-digit char is a separator, so "123, 456" splits into "123", "",
            // "456"; the empty piece is dropped, giving two rows, and a number written with a
            // hyphen becomes separate rows.
            String[] split = phoneStrs.split("\\D");
            for (String s : split) {
                if (!TextUtils.isEmpty(s)) {
                    phones.add(s);
                }
            }
        }
        return createBusinessPhoneContent(phones);
    }

    public CallPhoneDialog createBusinessPhoneContent(List<String> phones) {
        // Adapter and layout manager are set up once; later calls only replace the data. The cast
        // requires the context to be a SubBaseActivity.
        if (adapter == null) {
            SubBaseActivity ctx = (SubBaseActivity) _context;
            adapter = new SimpleBaseRecyclerAdapter(ctx, null, CallPhoneWrapper.class);
            recyclerView.setLayoutManager(new LinearLayoutManager(_context));
            recyclerView.setAdapter(adapter);
        }
        // Replaces the whole previous list, so an empty list here makes the next show hide
        // instead.
        adapter.setDataAndRefresh(phones);
        return this;
    }

    @Override
    public void show() {
        // createBusinessPhoneContent must run before show, because the adapter is created only
        // there; an empty list hides the dialog rather than opening it blank.
        if (adapter.getData().size() == 0) {
            hide();
            return;
        }
        // 仅在宿主 Activity 仍然存活时显示
        if ((!(_context instanceof Activity) && _context != null)
                || (_context != null && !((Activity) _context).isDestroyed() && !((Activity) _context).isFinishing()))
            super.show();
    }
}
