/*
 * Shows a four-column grid of process entries, each with a shortened name, a pending-count badge
 * and an optional icon, and opens the matching list screen on tap. After layout, onLayoutAfter
 * registers the holder for API callbacks and posts one list request. onApiSuccess then parses the
 * matching response and setData binds it. The adapter is built on the first response and only
 * notified on later ones.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.CommonApplyListActivity;
import com.cyleto.erp.adapter.recyclerviewAdaper.RecyclerViewHolder;
import com.cyleto.erp.adapter.recyclerviewAdaper.RecyclerviewAdapter;
import com.cyleto.erp.bean.MyApplyFootHolderBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.XRecyclerView;

import java.util.HashMap;
import java.util.Map;

public class MyApplyFootHolder extends BaseHolder {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recycler)
    XRecyclerView recycler;
    private BusinessDao dao;
    private MyApplyFootHolderBean myApplyFootHolderBean;
    private RecyclerviewAdapter adapter;


    public MyApplyFootHolder(Context context) {
        super(context);
    }

    public MyApplyFootHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_my_apply_foot;
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        dao = new BusinessDao(_activity);
        // The holder registers as the callback before posting, so the reply reaches onApiSuccess.
        dao.addApiCallBack(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_activity, 4);
        recycler.setLoadingMoreEnable(false);//不加载更多
        recycler.setPullRefreshEnabled(false);//不刷新
        recycler.setLayoutManager(gridLayoutManager);
        Map<String, String> map = new HashMap<>();
        // mode is sent as the string "1" inside the JSON body.
        map.put("mode", "1");
        dao.post("/m/sys/stateMachineData/getAllList", GsonUtil.toGsonString(map));
    }

    @Override
    public void onApiSuccess(String postUrl, String data) {
        super.onApiSuccess(postUrl, data);
        // Only the list endpoint is handled here; any other URL goes no further than the base
        // class.
        if (postUrl.endsWith("/m/sys/stateMachineData/getAllList")) {
            myApplyFootHolderBean = GsonUtil.toBean(data, MyApplyFootHolderBean.class);
            setData();
        }
    }

    private void setData() {
        // The adapter is built with the list from the first response; later calls only trigger
        // notifyDataSetChanged on it.
        if (adapter == null) {
            adapter = new RecyclerviewAdapter<MyApplyFootHolderBean.DataBean.ListBean>(_activity, myApplyFootHolderBean.getData().getList(), R.layout.my_apply_foot_holder_item) {
                @Override
                public void convert(RecyclerViewHolder holder, final MyApplyFootHolderBean.DataBean.ListBean o, int position) {
                    String name;
                    // Names longer than four characters are cut, e.g. a six-character name shows
                    // only its first four.
                    if (o.getName().length() > 4) {
                        name = o.getName().substring(0, 4);
                    } else {
                        name = o.getName();
                    }
                    holder.setText(R.id.tv, name);
                    // Counts above 99 show as "99+", so 150 gives "99+" and 7 gives "7". A count
                    // of zero hides the badge.
                    String cont = o.getProcessNum() > 99 ? "99+" : String.valueOf(o.getProcessNum());
                    holder.setText(R.id.tvCount, cont);
                    if (o.getProcessNum() != 0) {
                        holder.setVisibility(R.id.tvCount, View.VISIBLE);
                    } else {
                        holder.setVisibility(R.id.tvCount, View.GONE);

                    }
                    //有图片时
                    String icon = o.getIcon();
                    // With an icon path, the default background is removed and the image loads
                    // from the server base plus that path; an empty or null path shows the
                    // default.
                    View iv = holder.getView(R.id.iv);
                    if (!TextUtils.isEmpty(icon)) {
                        // The cell's original background is saved into its own tag only once, so a
                        // recycled cell can still restore it after several icon loads.
                        if (iv.getTag(R.id.iv) == null) {
                            iv.setTag(R.id.iv, iv.getBackground());
                        }
                        iv.setBackground(null);
                        holder.setImageUrl(R.id.iv, Utils.SERVER_PRODUCTION.concat(icon));
                    } else {
                        // Restoring the background and clearing the image keeps a recycled cell
                        // from showing an icon left by another item.
                        if (iv.getTag(R.id.iv) != null) {
                            iv.setBackground((Drawable) iv.getTag(R.id.iv));
                        }
                        ((ImageView) iv).setImageDrawable(null);
                        iv.setTag(R.id.image_tag_key, null);
                    }
                    holder.setOnClickListener(R.id.Content, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(_activity, CommonApplyListActivity.class);
                            intent.putExtra("commonProId", o.getId());
                            // The extras carry the full name, not the four-character text shown in
                            // the grid.
                            intent.putExtra("title", o.getName());
                            _activity.startActivity(intent);
                        }
                    });
                }
            };
            recycler.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
