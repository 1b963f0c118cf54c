/*
 * Shows one history row for a picture-only attribute change, with the before and after pictures in
 * two blocks. onLayoutAfter creates an image holder inside flPicContent and another inside
 * flPicContent2 and hides their text. bindData turns each side's value into a picture list. It
 * then shows either that side's tip text or its image holder.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewDistributorDetailHistoryInfoPicBean;
import com.cyleto.erp.holder.RecyclerViewShowImgHolder;

import java.util.ArrayList;

/**
 * 供应商详情查看历史_详细信息
 */
public class DistributorDetailHistoryInfoPicWrapper
        extends BaseRecyclerViewWrapper<ViewDistributorDetailHistoryInfoPicBean> {

    @BindView(R.id.space)
    Space space;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tvPicTip1)
    TextView tvPicTip1;
    @BindView(R.id.flPicContent)
    FrameLayout flPicContent;
    @BindView(R.id.tvPicTip2)
    TextView tvPicTip2;
    @BindView(R.id.flPicContent2)
    FrameLayout flPicContent2;

    /**
     * imgHolder holds before pictures and imgHolder2 after pictures. Both are created in
     * onLayoutAfter, which must run before bindData touches them.
     */
    private RecyclerViewShowImgHolder imgHolder, imgHolder2;

    public DistributorDetailHistoryInfoPicWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public DistributorDetailHistoryInfoPicWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_distributor_detail_history_info_pic;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        imgHolder = new RecyclerViewShowImgHolder(_activity, flPicContent);
        imgHolder2 = new RecyclerViewShowImgHolder(_activity, flPicContent2);
        imgHolder.setTextVisible(View.GONE);
        imgHolder2.setTextVisible(View.GONE);
    }

    @Override
    public void bindData(int position) {

        ViewDistributorDetailHistoryInfoPicBean bean = getItem(position);

        UIUtils.setVisibility(bean.isLastItem()?View.INVISIBLE:View.VISIBLE, line);
        String str = "修改【" + StrOperateUtils.handleEmptyData(bean.getListBean().getTypeLabel(), "") + "】";
        tvMsg.setText(str);

        //之前属性
        ArrayList<String> list1;
        // "无" becomes an empty list rather than null, so the size checks below need no null guard.
        if ("无".equals(bean.getListBean().getBeforeValue())) {
            list1 = new ArrayList<>();
        } else {
            //显示之前属性内容
            list1 = StrOperateUtils.checkAndAddPhoto(StrOperateUtils.handleEmptyData(bean.getListBean().getBeforeValue(), ""));
        }

        //之后属性
        ArrayList<String> list2;
        if ("无".equals(bean.getListBean().getAfterValue())) {
            list2 = new ArrayList<>();
        } else {
            //显示之后属性内容
            list2 = StrOperateUtils.checkAndAddPhoto(StrOperateUtils.handleEmptyData(bean.getListBean().getAfterValue(), ""));
        }

        // An empty list shows the tip and hides the holder; otherwise the tip is hidden and the
        // holder is refilled. Both views are set on every bind, so a recycled row carries no
        // visibility over from its previous item.
        if (list1.size() == 0) {
            UIUtils.setVisibility(View.VISIBLE, tvPicTip1);
            UIUtils.setVisibility(View.GONE, imgHolder.getRoot());
        } else {
            UIUtils.setVisibility(View.GONE, tvPicTip1);
            UIUtils.setVisibility(View.VISIBLE, imgHolder.getRoot());
            imgHolder.showImage("", list1, false);

        }

        // Same choice for the after side, using tvPicTip2 and imgHolder2.
        if (list2.size() == 0) {
            UIUtils.setVisibility(View.VISIBLE, tvPicTip2);
            UIUtils.setVisibility(View.GONE, imgHolder2.getRoot());
        } else {
            UIUtils.setVisibility(View.GONE, tvPicTip2);
            UIUtils.setVisibility(View.VISIBLE, imgHolder2.getRoot());
            imgHolder2.showImage("", list2, false);

        }


    }
}
