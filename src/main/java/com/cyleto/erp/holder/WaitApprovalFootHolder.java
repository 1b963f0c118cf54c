/*
 * Builds a footer that fetches approval categories from the server and shows them as a four-column
 * grid of tiles, each tile opening an approval list for its category. onLayoutAfter sets up the
 * grid and the data access object, registers this holder as its callback and posts the request.
 * onApiSuccess parses the reply into myApplyFootHolderBean and calls setData, which builds the
 * adapter on the first reply and only refreshes it on later ones. onLayoutAfter uses tvTitle and
 * recycler directly, so it relies on the views being bound first.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.CommonApprovalListActivity;
import com.cyleto.erp.adapter.recyclerviewAdaper.RecyclerViewHolder;
import com.cyleto.erp.adapter.recyclerviewAdaper.RecyclerviewAdapter;
import com.cyleto.erp.bean.MyApplyFootHolderBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.XRecyclerView;

import java.util.HashMap;
import java.util.Map;

public class WaitApprovalFootHolder extends BaseHolder {



    public WaitApprovalFootHolder(Context context) {
        super(context);
    }

    public WaitApprovalFootHolder(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_my_apply_foot;
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        // Full width, with the height wrapping the grid's rows.
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recycler)
    XRecyclerView recycler;
    private RecyclerviewAdapter adapter;
    private BusinessDao dao;
    private MyApplyFootHolderBean myApplyFootHolderBean;

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // The callback is registered before the post so that this holder's onApiSuccess receives
        // the reply.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);

        tvTitle.setText("其他审批");
        // Four tiles per row; loading more and pull refresh are turned off, so the grid only shows
        // what this single request returns.
        GridLayoutManager gridLayout = new GridLayoutManager(_activity, 4);
        recycler.setLoadingMoreEnable(false);
        recycler.setPullRefreshEnabled(false);
        recycler.setLayoutManager(gridLayout);

        Map<String,String> searchParams = new HashMap<>();
        // The request body is the JSON form of the single pair mode = "2", produced by GsonUtil.
        searchParams.put("mode","2");
        dao.post("/m/sys/stateMachineData/getAllList", GsonUtil.toGsonString(searchParams));
    }

    @Override
    public void onApiSuccess(String method, String result) {
        super.onApiSuccess(method, result);
        // The path is matched as a suffix, so the method string may carry a host prefix; replies
        // for any other path go only to super.
        if (method.endsWith("/m/sys/stateMachineData/getAllList")){
            myApplyFootHolderBean = GsonUtil.toBean(result,MyApplyFootHolderBean.class);
            setData();
        }
    }

    private void setData() {
        // On the first reply the adapter is built over that reply's list and attached; later
        // replies only call notifyDataSetChanged on the existing adapter.
        if (adapter == null){
            adapter = new RecyclerviewAdapter<MyApplyFootHolderBean.DataBean.ListBean>(
                    _activity,
                    myApplyFootHolderBean.getData().getList(),
                    R.layout.wait_approval_foot_holder_item) {
                @Override
                public void convert(RecyclerViewHolder holder, final MyApplyFootHolderBean.DataBean.ListBean o, int i) {
                    // Names longer than four characters are cut to their first four, e.g. a
                    // six-character name shows characters 0 to 3.
                    holder.setText(R.id.tv, o.getName().length()>4 ? o.getName().substring(0,4) : o.getName());
                    // Counts above 99 read "99+", e.g. 150 shows "99+" while 99 shows "99"; a
                    // count of zero hides the badge.
                    holder.setText(R.id.tvCount,o.getProcessNum()> 99 ? "99+" : String.valueOf(o.getProcessNum()));
                    if (o.getProcessNum() != 0){
                        holder.setVisibility(R.id.tvCount,View.VISIBLE);
                    }else {
                        holder.setVisibility(R.id.tvCount,View.GONE);
                    }
                    // When an icon path is present, the placeholder background is cleared and the
                    // image is loaded from Utils.SERVER_PRODUCTION followed by that path;
                    // otherwise the layout's own background stays.
                    if (!TextUtils.isEmpty(o.getIcon())){
                        holder.getView(R.id.iv).setBackground(null);
                        holder.setImageUrl(R.id.iv, Utils.SERVER_PRODUCTION.concat(o.getIcon()));
                    }
                    holder.setOnClickListener(R.id.Content, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // o is final so that the listener can read this tile's id and name,
                            // which are passed as the "selectId" and "title" extras.
                            Intent intent = new Intent(_activity, CommonApprovalListActivity.class);
                            intent.putExtra("selectId",o.getId());
                            intent.putExtra("title",o.getName());
                            _activity.startActivity(intent);
                        }
                    });
                }
            };

            recycler.setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }
    }
}
