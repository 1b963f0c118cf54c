/*
 * Shows a detail screen with a transparent status bar, a white title bar over a background
 * drawable, and a SameViewsLayout of five labelled rows whose default value is "-". The back arrow
 * finishes the activity.
 */
package com.cyleto.erp.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.View;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.view.SameViewsLayout;
import com.cyleto.erp.view.TitleView;

public class MyCommApplicationDetailActivity extends SubBaseActivity {


    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.svl)
    SameViewsLayout svl;

    @Override
    protected int onLayoutId() {
        return R.layout.activity_my_comm_application_detail;
    }

    @Override
    public void setStatusBar(int color) {
        // Only on Lollipop and above; on older versions the status bar is left as it was. The
        // colour has zero alpha and the second argument is 0, and the dark-mode call follows it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Transparent status bar
            StatusBarUtil.setColor(this, Color.argb(0, 0, 0, 0), 0);
            StatusBarUtil.setDarkMode(_activity,true);
        }
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Title, back icon and right-hand text are all white and sit over the background drawable
        // set at the end of the chain.
        titleView
                .setTitle("通用申请", Color.WHITE)
                .setIvLeft(R.drawable.img_title_back_white, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightTxt(Color.WHITE,"进度")
                .setRightTxtClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setBgWithStatusBarRes(R.drawable.drawable_approval_title_bg);

        // The default value is given before the rows, and create() comes after all five
        // addItemNames calls, so a new row's name goes before create().
        svl
                .setDefaultValue("-")
                .addItemNames("当前状态：")
                .addItemNames("申请内容：")
                .addItemNames("审批详情：")
                .addItemNames("附件/说明：")
                .addItemNames("抄送人：")
                .create();
    }
}
