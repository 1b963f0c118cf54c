/*
 * Shows a form with a title field, a detail field and a picture area. The status bar is made
 * transparent with dark-mode styling on Lollipop and later, and an image picker holder is attached
 * to the picture frame.
 */
package com.cyleto.erp.activity;

import android.graphics.Color;
import android.os.Build;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.view.TitleView;

public class AddCommApplicationActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.etDetail)
    EditText etDetail;
    @BindView(R.id.flPic)
    FrameLayout flPic;

    @Override
    protected int onLayoutId() {
        return R.layout.activity_add_comm_application;
    }

    @Override
    public void setStatusBar(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // An alpha of 0 makes the status bar fully transparent, and the given color argument
            // is ignored.
            StatusBarUtil.setColor(this, Color.argb(0, 0, 0, 0), 0);
            StatusBarUtil.setDarkMode(_activity, true);
        }
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The holder is created and not kept. It only populates flPic, so nothing here reads its
        // selections later.
        new AddImageHolder(_activity, flPic);
    }
}
