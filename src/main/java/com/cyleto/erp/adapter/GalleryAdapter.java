/*
 * Lists image addresses in a RecyclerView, loads each into a thumbnail, and opens an
 * ImagePreviewView when one is tapped. The constructor and setmDatas both copy the non-empty
 * entries into the private mDatas list. onBindViewHolder loads one thumbnail per position, and a
 * tap hands the whole list plus the tapped index to the shared preview object. The preview only
 * opens when housId holds a non-empty value, so setHousId must be called before the user taps.
 */
package com.cyleto.erp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.OkUtils;
import com.cyleto.erp.view.fyView.DialogView;
import com.cyleto.erp.view.fyView.ImagePreviewView;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {
    /**
     * Holds only non-empty entries, filled from the caller's list rather than sharing that list
     * object.
     */
    private List<String> mDatas = new ArrayList<>(); // 数据
    private LayoutInflater mInflater; // 布局装载器对象
    private ImagePreviewView utils; // 图片预览对象
    private Context mContext;
    private String housId;

    public GalleryAdapter(Context context, List<String> datats) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        // equals is called on each entry, so a null element would throw here; empty strings are
        // skipped, so the input ["a", "", "b"] gives two rows.
        for (int i = 0; i < datats.size(); i++) {
            if (!datats.get(i).equals("")) {
                mDatas.add(datats.get(i));
            }
        }

        utils = new ImagePreviewView(mContext, false);
        if (getHousId() != null && !getHousId().equals("")) {
            utils.setHouseId(getHousId());
        }
    }

    public String getHousId() {
        return housId;
    }

    public void setHousId(String housId) {
        this.housId = housId;
    }

    /**
     * Replaces the contents in place with the non-empty entries of the new list. This method does
     * not notify the RecyclerView, so callers must refresh the view themselves.
     */
    public void setmDatas(List<String> mDatas) {
        if (this.mDatas.size() > 0) {
            this.mDatas.clear();
        }

        for (int i = 0; i < mDatas.size(); i++) {
            if (!mDatas.get(i).equals("")) {
                this.mDatas.add(mDatas.get(i));
            }
        }
    }

    /**
     * 获取数据的数量
     */
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.housedetail_recycler_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.mImg = (ImageView) view.findViewById(R.id.img);
        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View arg0) {
            super(arg0);
        }

        ImageView mImg;
        TextView mTxt;
    }

    /**
     * 设置值
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        // Loads the picture for this position, passing 75.0f for both size arguments.
        OkUtils.setImaNoEncode(mContext, mDatas.get(i), viewHolder.mImg, 75.0f, 75.0f);
        viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast holds because mDatas is created as an ArrayList; the preview receives
                // the full list and the tapped index i.
                utils.setData((ArrayList<String>) mDatas, i);
                if (getHousId()!=null&&!getHousId().equals("")) {
                    utils.setHouseId(getHousId());
                    utils.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
                        @Override
                        public void onclick(int position) {
                            utils.dismiss();
                        }
                    });
                    utils.show();
                }
            }
        });
    }
}
