/*
 * Shows the detail page of a general-application approval. It styles a transparent status bar and
 * title bar, lays out three labelled info rows, and puts an image-display holder into flContent.
 * The tap action on the "进度" title-bar text has an empty body.
 */
package com.cyleto.erp.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.holder.RecyclerViewShowImgHolder;
import com.cyleto.erp.view.SameViewsLayout;
import com.cyleto.erp.view.TitleView;

public class CommApplicationApprovalDetailActivity
        extends
        SubBaseActivity
{


    @BindView(R.id.flContent) FrameLayout    flContent;
    @BindView(R.id.tvOther) TextView       tvOther;
    @BindView(R.id.etOther) EditText       etOther;
    @BindView(R.id.llOther) LinearLayout   llOther;
    @BindView(R.id.svL) SameViewsLayout       svL;
    @BindView(R.id.tvAccept) TextView         tvAccept;
    @BindView(R.id.tvReject) TextView         tvReject;
    @BindView(R.id.titleView) TitleView         titleView;

    /**
     * Same status-bar handling as the approval list: fully transparent with dark mode, only on
     * Lollipop and later.
     */
    @Override public void setStatusBar(int viewId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtil.setColor(this, Color.argb(0, 0, 0, 0),0);
            StatusBarUtil.setDarkMode(_activity,true);
        }
    }

    @Override protected int onLayoutId() {
        return R.layout.activity_comm_application_approval_detail;
    }


    @Override protected void onLayoutAfter() {
        super.onLayoutAfter();

        titleView.setTitle("通用申请审核",-1).setIvLeft(R.drawable.img_title_back_white, new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        }).setRightTxt(-1,"进度").setRightTxtClick(new View.OnClickListener() {
            @Override public void onClick(View v) {
            }
        }).setBgWithStatusBarRes(R.drawable.drawable_approval_title_bg);

        // The default "-" is set before the three row labels are added and create() is called, so
        // each row starts out showing "-".
        svL.setDefaultValue("-").addItemNames("当前状态：").addItemNames("申请内容：").addItemNames("审批详情：").create();
        // The holder instance is not kept, so any work it does on flContent has to happen in its
        // constructor.
        new RecyclerViewShowImgHolder(_activity, flContent);

    }
}
