/*
 * Builds a home-page menu of grouped icon grids from a fixed table of permission-style keys filled
 * in the static block. groupNameForCheckList maps each group key to its ordered item keys, and
 * checkStrForImg maps each item key to a mipmap icon; both are shared by every instance. The
 * constructor empties the given LinearLayout and inflates one group view per group key, in table
 * order. showGridView then gives each of those views a GridImgTvAdapter over a copy of its item
 * list. Grid taps are forwarded by item key to whatever OnItemClickListener the holder holds at
 * click time.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.adapter.GridImgTvAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 构建 租客&房源主页单个的gridview
 * <p/>
 */

public class HousingMainGridDataHolder {
    private OnItemClickListener onItemClickListener;

    private Context context;
    private LinearLayout allLinearLayout;

    /**
     * The LinkedHashMap instance keeps the insertion order of the static block, and that order
     * decides the order of group views in allLinearLayout, even though the field is typed as
     * HashMap.
     */
    private static HashMap<String, List<String>> groupNameForCheckList = new LinkedHashMap<>();
    /**
     * One map serves all groups, so item keys must be unique across groups; a repeated key would
     * take the icon of the last group that put it.
     */
    private static HashMap<String, Integer> checkStrForImg = new HashMap<>();
    /**
     * Per instance: each holder keeps the views it inflated, so showGridView fills that holder's
     * own views.
     */
    private HashMap<String, View> groupNameForItemView = new HashMap<>();

    public interface OnItemClickListener {
        void onClick(String name);
    }

    public HousingMainGridDataHolder(Context context, LinearLayout allLinearLayout) {
        this.context = context;
        this.allLinearLayout = allLinearLayout;
        // Clearing first means a new holder built on the same layout replaces the group views
        // instead of stacking a second set under the old ones.
        allLinearLayout.removeAllViews();
        for (String name : groupNameForCheckList.keySet()) {
            View view = View.inflate(context, R.layout.housemain_group_item, null);
            allLinearLayout.addView(view);
            groupNameForItemView.put(name, view);
        }
    }

    static {
        String key = "mobile:sale:business";
        List<String> data = Arrays.asList(
                "mobile:sale:business:customer"//客户管理
                , "mobile:sale:business:referral"//客户转荐
                , "mobile:sale:business:distribution"//分销管理
                , "mobile:sale:business:deal"//成交报告
                , "mobile:sale:data:bd"//数据报表
        );
        // Paired by index with data: data.get(i) gets img.get(i). A shorter image list would throw
        // IndexOutOfBoundsException in the loop below, while extra images are ignored.
        List<Integer> img = Arrays.asList(
                R.mipmap.ykhgl,
                R.mipmap.ykhzj,
                R.mipmap.yfxgl,
                R.mipmap.ycjbg,
                R.mipmap.ysjbb
        );
        for (int i = 0; i < data.size(); i++) {
            checkStrForImg.put(data.get(i), img.get(i));
        }
        // Three groups end up registered, in this order: 5 sale items, 7 sh business items and 6
        // data items.
        groupNameForCheckList.put(key, data);
        key = "mobile:sh:business";
        data = Arrays.asList(
                "mobile:sh:business:house"          //房源管理
                , "mobile:sh:business:customer"     //租客管理
                , "mobile:sh:business:referral"     //客户转荐
                , "mobile:sh:business:look"         //房源带看
                , "mobile:sh:business:process"      //业务里程碑
                , "mobile:sh:business:deal"         //成交报告
                , "mobile:sh:data:bd"//数据报表

        );
        img = Arrays.asList(
                R.mipmap.efygl,
                R.mipmap.ekhgl,
                R.mipmap.ekhzj,
                R.mipmap.efydk,
                R.mipmap.eywlc,
                R.mipmap.ecjbg,
                R.mipmap.esjbb
        );
        for (int i = 0; i < data.size(); i++) {
            checkStrForImg.put(data.get(i), img.get(i));
        }
        groupNameForCheckList.put(key, data);

        key = "mobile:sh:data";
        // Groups are defined by these lists, not by key prefix, so the mobile:currency keys sit in
        // the data group.
        data = Arrays.asList(
                "mobile:sh:data:pr"//排行榜
                , "mobile:currency:business:performance"//个人业绩
                , "mobile:sh:data:sales"//销售统计
                , "mobile:sh:data:house"//房源统计
                , "mobile:sh:data:customer"//客源统计
                , "mobile:currency:business:feedback"//意见统计
        );
        img = Arrays.asList(
                R.mipmap.yjph,
                R.mipmap.gryj,
                R.mipmap.xstj,
                R.mipmap.fytj,
                R.mipmap.kytj,
                R.mipmap.yjtj
        );
        for (int i = 0; i < data.size(); i++) {
            checkStrForImg.put(data.get(i), img.get(i));
        }
        groupNameForCheckList.put(key, data);
    }


    /**
     * 显示
     */
    public void showGridView() {
        for (String groupName : groupNameForCheckList.keySet()) {
            // Copies into a fresh ArrayList so each adapter gets its own list rather than the
            // fixed-size Arrays.asList list shared through the static map.
            List<String> checkList = new ArrayList<>();
            for (String str : groupNameForCheckList.get(groupName)) {
                checkList.add(str);
            }
            View view = groupNameForItemView.get(groupName);
            // With the static table every group is non-empty, so the GONE branch only applies if a
            // group list is left empty.
            if (checkList.size() > 0) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
                continue;
            }
            GridView grid_grid = (GridView) view.findViewById(R.id.grid_grid);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            GridImgTvAdapter gridTextViewAdapter = new GridImgTvAdapter(context,
                    checkList,
                    checkStrForImg);
            // If the inflated layout has no grid_grid, the adapter is built but never attached,
            // and no click forwarding is set up for that group.
            if (grid_grid != null) {
                gridTextViewAdapter.setOnItemClickListener(new GridImgTvAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(String key) {
                        // The field is read at click time, so a listener set after showGridView
                        // still receives clicks.
                        if (onItemClickListener != null)
                            onItemClickListener.onClick(key);
                    }
                });
                grid_grid.setAdapter(gridTextViewAdapter);
            }
        }
    }


    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
