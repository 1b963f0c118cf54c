/*
 * Pager adapter for the company-news ticker on the work tab: each news item becomes a single-line,
 * ellipsized TextView page, and tapping a page opens that item's detail through UIHelper. Data is
 * copied into the adapter's own list, and every page is rebuilt on each refresh.
 */
package com.cyleto.erp.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.bean.CompanyNewsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作台轮播的公司消息：一页一条标题，点击打开消息详情
 */
public class MainWorkCompanyNewsAdapter extends PagerAdapter {
    private final Context context;
    private final List<CompanyNewsBean> data = new ArrayList<>();

    public MainWorkCompanyNewsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the items, so later changes to the caller's list are not seen, and null clears the
     * list. It does not notify, so call notifyDataSetChange afterwards.
     */
    public void setData(List<CompanyNewsBean> news) {
        data.clear();
        if (news != null) data.addAll(news);
    }

    public void notifyDataSetChange() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager drop and recreate every page on notifyDataSetChanged,
        // so new titles appear even at the same positions.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final CompanyNewsBean item = data.get(position);
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(0xff253747);
        tv.setText(item.getTitle());
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen needs an Activity; with any other context the tap does
                // nothing.
                if (context instanceof Activity) {
                    UIHelper.showCompanyNewsDetail((Activity) context, item, "公司消息");
                }
            }
        });
        container.addView(tv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return tv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
