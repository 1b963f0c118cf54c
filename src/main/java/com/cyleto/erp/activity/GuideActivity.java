/*
 * Guide pager shown on the first launch of each version: one full-screen page per entry in
 * PAGE_COLORS, with a start button only on the last page. Tapping the button stores false under
 * "isFirstIn" joined with the current version name, so each version has its own flag. It then
 * opens the main screen and closes the guide.
 */
package com.cyleto.erp.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIHelper;

/**
 * 每个版本第一次打开时的引导页：左右滑动翻页，最后一页点“立即体验”记下本版本已看过并进入主页
 */
public class GuideActivity extends BaseActivity {
    /**
     * 与StartActivity读取的首选项文件名和键一致
     */
    private static final String SHAREDPREFERENCES_NAME = "first_pref";
    /**
     * Page count and page backgrounds both come from this array, so adding a color adds a page;
     * the last color also tints the start button's text.
     */
    private static final int[] PAGE_COLORS = {0xff00b4ff, 0xff2e8bdf, 0xff1a5fb4};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager viewPager = new ViewPager(this);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGE_COLORS.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key, so identity comparison
                // is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                FrameLayout page = new FrameLayout(container.getContext());
                page.setBackgroundColor(PAGE_COLORS[position]);
                // Only the last index gets the button; with three colors that is position 2.
                if (position == PAGE_COLORS.length - 1) {
                    page.addView(createStartButton(container.getContext()));
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The removed view is the same page added in instantiateItem, and the pager
                // rebuilds it if the page comes back into range.
                container.removeView((View) object);
            }
        });
        setContentView(viewPager);
    }

    private TextView createStartButton(Context context) {
        TextView tvStart = new TextView(context);
        // 12dp converted to pixels for the screen density; the paddings and the bottom margin are
        // multiples of it, giving 36dp side padding, 12dp vertical padding and a 72dp bottom
        // margin.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        tvStart.setPadding(padding * 3, padding, padding * 3, padding);
        tvStart.setText("立即体验");
        tvStart.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvStart.setTextColor(PAGE_COLORS[PAGE_COLORS.length - 1]);
        tvStart.setBackgroundColor(Color.WHITE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = padding * 6;
        tvStart.setLayoutParams(lp);
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences preferences = getSharedPreferences(SHAREDPREFERENCES_NAME, MODE_PRIVATE);
                // Joining the version name into the key means a new version reads a key that has
                // never been set. apply saves in the background without blocking the click.
                preferences.edit().putBoolean("isFirstIn".concat(TDevice.getVersionName()), false).apply();
                UIHelper.showNewMain(GuideActivity.this);
                // Finishing removes the guide from the back stack, so back from the main screen
                // does not return here.
                finish();
            }
        });
        return tvStart;
    }
}
