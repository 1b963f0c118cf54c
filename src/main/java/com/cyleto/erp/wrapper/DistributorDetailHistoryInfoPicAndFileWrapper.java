/*
 * Shows one history row for an attribute change whose before and after values mix pictures and
 * files, each side in its own block. onLayoutAfter uses the bound containers llContent and
 * llContent2 and builds an image holder and a file holder inside each one. bindData then splits
 * the before and after values into picture and file lists. For each side it toggles the tip text
 * and the two holders. The sides share no state, so each block is decided on its own.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewDistributorDetailHistoryInfoPicAndFileBean;
import com.cyleto.erp.holder.RecyclerViewShowImgHolder;
import com.cyleto.erp.holder.ShowFileHolder;

import java.util.ArrayList;

/**
 * 供应商详情查看历史_详细信息_内部属性多图片
 */
public class DistributorDetailHistoryInfoPicAndFileWrapper
        extends BaseRecyclerViewWrapper<ViewDistributorDetailHistoryInfoPicAndFileBean> {

    @BindView(R.id.space)
    Space space;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tvPicTip1)
    TextView tvPicTip1;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.tvPicTip2)
    TextView tvPicTip2;
    @BindView(R.id.llContent2)
    LinearLayout llContent2;

    /**
     * Before-side holders, both attached to llContent; because they share one container, bindData
     * picks what is seen by setting each holder's root visibility.
     */
    private RecyclerViewShowImgHolder imgHolder;
    private ShowFileHolder fileHolder;
    /**
     * After-side pair, attached to llContent2 and handled the same way.
     */
    private RecyclerViewShowImgHolder imgHolder2;
    private ShowFileHolder fileHolder2;

    public DistributorDetailHistoryInfoPicAndFileWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public DistributorDetailHistoryInfoPicAndFileWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_distributor_detail_history_info_pic_and_file;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        imgHolder = new RecyclerViewShowImgHolder(_activity, llContent);
        // File holders hide their header and get a top padding of TDevice.dpToPixel(2), so the
        // file list sits just under the pictures.
        fileHolder = new ShowFileHolder(_activity, llContent).hideHeaderContent()
                .setRootPadding(0, TDevice.dpToPixel(2), 0, 0);
        imgHolder2 = new RecyclerViewShowImgHolder(_activity, llContent2);
        fileHolder2 = new ShowFileHolder(_activity, llContent2).hideHeaderContent()
                .setRootPadding(0, TDevice.dpToPixel(2), 0, 0);
        fileHolder.getRecyclerView().setFocusableInTouchMode(false);
        fileHolder.getRecyclerView().requestFocus();
        fileHolder2.getRecyclerView().setFocusableInTouchMode(false);
        fileHolder2.getRecyclerView().requestFocus();
        // Image holders' own text is hidden; tvMsg already names the changed attribute.
        imgHolder.setTextVisible(View.GONE);
        imgHolder2.setTextVisible(View.GONE);
    }

    @Override
    public void bindData(int position) {

        // bean.getListBean() is used without a null check, so every item must carry a list bean.
        ViewDistributorDetailHistoryInfoPicAndFileBean bean = getItem(position);

        // The last item's divider is INVISIBLE rather than GONE, so the row keeps the same height.
        UIUtils.setVisibility(bean.isLastItem()?View.INVISIBLE:View.VISIBLE, line);
        // With a type label of "Logo" the title reads 修改【Logo】. The label goes through
        // handleEmptyData with an empty default.
        String str = "修改【" + StrOperateUtils.handleEmptyData(bean.getListBean().getTypeLabel(), "") + "】";
        tvMsg.setText(str);

        //之前属性
        ArrayList<String> picList = null;
        // Both lists stay null when the before value equals "无". The checks below treat null the
        // same as an empty list.
        ArrayList<String> fileList = null;
        if (!"无".equals(bean.getListBean().getBeforeValue())) {
            //显示之前属性内容
            ArrayList<ArrayList<String>> lists = StrOperateUtils.splitPicAndFile(StrOperateUtils.handleEmptyData(bean.getListBean().getBeforeValue(), ""));
            // Index 0 of splitPicAndFile's result is read as pictures and index 1 as files, so it
            // must return at least two lists.
            picList = lists.get(0);
            fileList = lists.get(1);

        }

        //之后属性
        ArrayList<String> picList2 = null;
        ArrayList<String> fileList2 = null;
        // After side, parsed the same way as the before side; "无" again leaves both lists null.
        if (!"无".equals(bean.getListBean().getAfterValue())) {
            //显示之后属性内容
            ArrayList<ArrayList<String>> lists = StrOperateUtils.splitPicAndFile(StrOperateUtils.handleEmptyData(bean.getListBean().getAfterValue(), ""));
            picList2 = lists.get(0);
            fileList2 = lists.get(1);

        }

        // With no pictures and no files, only tvPicTip1 shows. Otherwise the tip is hidden and
        // each holder shows only if its own list is non-empty: two pictures and no files show just
        // the image holder.
        if ((picList != null && picList.size() > 0) || (fileList != null && fileList.size() > 0)) {
            UIUtils.setVisibility(View.GONE, tvPicTip1);
            if (picList != null && picList.size() > 0) {
                UIUtils.setVisibility(View.VISIBLE, imgHolder.getRoot());
                imgHolder.showImage("", picList, false);
            } else {
                UIUtils.setVisibility(View.GONE, imgHolder.getRoot());
            }


            if (fileList != null && fileList.size() > 0) {
                UIUtils.setVisibility(View.VISIBLE, fileHolder.getRoot());
                // File entries are joined back into one "|"-separated string for setFile, so
                // ["a.pdf","b.doc"] becomes "a.pdf|b.doc".
                fileHolder.setFile(TextUtils.join("|", fileList));
            } else {
                UIUtils.setVisibility(View.GONE, fileHolder.getRoot());
            }
        } else {
            UIUtils.setVisibility(View.VISIBLE, tvPicTip1);
            UIUtils.setVisibility(View.GONE, imgHolder.getRoot());
            UIUtils.setVisibility(View.GONE, fileHolder.getRoot());
        }

        // Mirrors the before block, using tvPicTip2 and the second pair of holders.
        if ((picList2 != null && picList2.size() > 0) || (fileList2 != null && fileList2.size() > 0)) {
            UIUtils.setVisibility(View.GONE, tvPicTip2);
            if (picList2 != null && picList2.size() > 0) {
                UIUtils.setVisibility(View.VISIBLE, imgHolder2.getRoot());
                imgHolder2.showImage("", picList2, false);
            } else {
                UIUtils.setVisibility(View.GONE, imgHolder2.getRoot());
            }

            if (fileList2 != null && fileList2.size() > 0) {
                UIUtils.setVisibility(View.VISIBLE, fileHolder2.getRoot());
                fileHolder2.setFile(TextUtils.join("|", fileList2));
            } else {
                UIUtils.setVisibility(View.GONE, fileHolder2.getRoot());
            }

        } else {
            UIUtils.setVisibility(View.VISIBLE, tvPicTip2);

            UIUtils.setVisibility(View.GONE, imgHolder2.getRoot());
            UIUtils.setVisibility(View.GONE, fileHolder2.getRoot());

        }
    }
}
