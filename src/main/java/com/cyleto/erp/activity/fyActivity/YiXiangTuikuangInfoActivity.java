/*
 * Reuses the IntentExitActivity screen as a refund-intent form. It hides top_title, retitles the
 * screen and its right-hand button, and puts a confirmation dialog in front of the back button.
 * When no bundleBean was supplied, processInstanceId comes from the "processInstanceId" intent
 * extra.
 */
package com.cyleto.erp.activity.fyActivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SignDetailActivity;
import com.cyleto.erp.activity.business.IntentExitActivity;
import com.cyleto.erp.view.ConfirmDialog;

/**
 * 已废弃
 */
@Deprecated
public class YiXiangTuikuangInfoActivity extends IntentExitActivity {
    private TextView top_title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        top_title = (TextView) findViewById(R.id.top_title);
        top_title.setVisibility(View.GONE);
        // When bundleBean is present, processInstanceId is left as the superclass set it.
        if (bundleBean == null) {
            processInstanceId = getIntent().getStringExtra("processInstanceId");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        title.setText("填写意向退款单");
        // The button is hidden only when bundleBean's fromTag equals SignDetailActivity.TAG. It is
        // shown otherwise, including when bundleBean is null.
        UIUtils.setVisibility(bundleBean != null && SignDetailActivity.TAG.equals(bundleBean.getFromTag()) ? View.GONE : View.VISIBLE, right_tv);
        right_tv.setText("查看详情");

        if (back != null) {
            // Set again on each resume, replacing any listener back already had. The activity
            // finishes only when the dialog is confirmed.
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ConfirmDialog(_activity).render("是否退出编辑", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }).show();
                }
            });
        }
    }


}
