// Stand-in for the page control of the hybrid framework com.quick.core, a local module that no
// registry serves. It holds what the app reaches through getPageControl(): the context and the
// navigation bar.
package com.quick.core.baseapp.baseactivity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Context and navigation bar of one framework page.
 */
public class PageControl {
    private final Context context;
    private final NbBar nbBar;

    public PageControl(Context context) {
        this.context = context;
        this.nbBar = new NbBar(context);
    }

    public Context getContext() {
        return context;
    }

    public NbBar getNbBar() {
        return nbBar;
    }

    /**
     * Navigation bar built in code: a back button that finishes the activity, and the page title.
     */
    public static class NbBar extends LinearLayout {
        private final TextView tvTitle;

        public NbBar(final Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            setBackgroundColor(Color.WHITE);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            setPadding(padding, padding, padding, padding);
            TextView tvBack = new TextView(context);
            tvBack.setText("返回");
            tvBack.setTextColor(Color.DKGRAY);
            tvBack.setPadding(0, 0, padding, 0);
            tvBack.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context instanceof Activity) {
                        ((Activity) context).onBackPressed();
                    }
                }
            });
            addView(tvBack);
            tvTitle = new TextView(context);
            tvTitle.setTextColor(Color.BLACK);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tvTitle.setSingleLine(true);
            addView(tvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }

        public void setTitle(CharSequence title) {
            tvTitle.setText(title);
        }

        public void show() {
            setVisibility(VISIBLE);
        }

        public void hide() {
            setVisibility(GONE);
        }
    }
}
