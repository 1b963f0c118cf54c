/*
 * Renders one row of a change history where a field holding images or files was modified, showing
 * the field label and its before and after values. onLayoutAfter builds an image viewer and a file
 * viewer inside each of the two content containers. bindData sends the before value to the first
 * pair and the after value to the second, both through handleValue. Rows labelled contract
 * attachments (合同附件) or submitted materials (提报材料) get placeholder text instead of values.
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
import com.cyleto.erp.bean.ViewOhProjectDetailHistoryInfoPicBean;
import com.cyleto.erp.holder.RecyclerViewShowImgHolder;
import com.cyleto.erp.holder.ShowFileHolder;

import java.util.ArrayList;

public class OhProjectDetailHistoryInfoPicWrapper extends BaseRecyclerViewWrapper<ViewOhProjectDetailHistoryInfoPicBean>{

    @BindView(R.id.space)
    Space space;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;
    /**
     * Viewers for the before value, both attached to llPicContent.
     */
    private RecyclerViewShowImgHolder imgHolder;
    private ShowFileHolder fileHolder;
    @BindView(R.id.tvPicTip1)
    TextView tvPicTip1;
    @BindView(R.id.llPicContent2)
    LinearLayout llPicContent2;
    @BindView(R.id.tvPicTip2)
    TextView tvPicTip2;

    /**
     * Viewers for the after value, both attached to llPicContent2.
     */
    private RecyclerViewShowImgHolder imgHolder2;
    private ShowFileHolder fileHolder2;

    public OhProjectDetailHistoryInfoPicWrapper(SubBaseActivity activity){
        super(activity);
    }
    public OhProjectDetailHistoryInfoPicWrapper(SubBaseActivity activity, ViewGroup convertView){
        super(activity, convertView);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_oh_project_detail_history_info_pic;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        imgHolder=new RecyclerViewShowImgHolder(_activity,llPicContent);
        fileHolder=new ShowFileHolder(_activity,llPicContent)
                .hideHeaderContent()
                .setRootPadding(0, TDevice.dpToPixel(2),0,0);

        imgHolder2=new RecyclerViewShowImgHolder(_activity,llPicContent2);
        fileHolder2=new ShowFileHolder(_activity,llPicContent2)
                .hideHeaderContent()
                .setRootPadding(0, TDevice.dpToPixel(2),0,0);

        imgHolder.setTextVisible(View.GONE);
        imgHolder2.setTextVisible(View.GONE);
    }

    @Override
    public void bindData(int position) {
        ViewOhProjectDetailHistoryInfoPicBean bean = getItem(position);
        // The divider is INVISIBLE rather than GONE on the last row, so the row keeps its height.
        UIUtils.setVisibility(bean.getLastItem() ? View.INVISIBLE : View.VISIBLE,
                line);
        // For a type label X this builds 修改【X】：, and the contains checks below test this whole
        // string.
        String tvMsgStr = "修改【".concat(StrOperateUtils.handleEmptyData(bean.getListBean().getTypeLabel(),"")).concat("】：");
        // For these two labels the values are not drawn: the message gets ' 略' appended, and both
        // containers and tv are hidden before returning.
        if(tvMsgStr.contains("合同附件") || tvMsgStr.contains("提报材料")){
            tvMsg.setText(tvMsgStr.concat(" 略"));
            UIUtils.setVisibility(View.GONE,llPicContent,llPicContent2,tv);
            return;
        }
        tvMsg.setText(tvMsgStr);

        handleValue(bean.getListBean().getBeforeValue(),tvPicTip1,imgHolder,fileHolder);
        handleValue(bean.getListBean().getAfterValue(),tvPicTip2,imgHolder2,fileHolder2);

        // Shows again what the early return hid, since this wrapper can be rebound to another row.
        UIUtils.setVisibility(View.VISIBLE, llPicContent,llPicContent2,tv);
    }

    /**
     * The parameter names shadow the fields, so the viewers and tip passed in are the ones
     * updated, not the fields of the same name.
     */
    private void handleValue(String beforeOrAfterValue,TextView tvPicTip1,RecyclerViewShowImgHolder imgHolder,ShowFileHolder fileHolder){
        ArrayList<ArrayList<String>> pathList = StrOperateUtils.splitPicAndFile(beforeOrAfterValue);
        // The literal 无 means no value: only the tip shows, and neither viewer is refilled.
        if("无".equals(beforeOrAfterValue)){
            UIUtils.setVisibility(View.VISIBLE,tvPicTip1);
            UIUtils.setVisibility(View.GONE, imgHolder.getRoot());
            UIUtils.setVisibility(View.GONE, fileHolder.getRoot());
        }else{
            if(pathList.get(0).size() == 0){
                UIUtils.setVisibility(View.GONE, imgHolder.getRoot());
            }else{
                UIUtils.setVisibility(View.VISIBLE, imgHolder.getRoot());
            }
            if(pathList.get(1).size() == 0){
                UIUtils.setVisibility(View.GONE, fileHolder.getRoot());
            }else{
                UIUtils.setVisibility(View.VISIBLE, fileHolder.getRoot());
            }
            // Reads back the visibilities set just above, so those two ifs must run first; the tip
            // shows only when both the image list and the file list are empty.
            if(imgHolder.getRoot().getVisibility() == View.GONE
                    && fileHolder.getRoot().getVisibility() == View.GONE){
                UIUtils.setVisibility(View.VISIBLE,tvPicTip1);
            }else{
                UIUtils.setVisibility(View.GONE,tvPicTip1);
            }
            // Both viewers are refilled even when a list is empty, which replaces content from an
            // earlier bind; file paths go in as one string joined with |, so [a, b] becomes a|b.
            imgHolder.showImage("",pathList.get(0),false);
            fileHolder.setFile(TextUtils.join("|",pathList.get(1)));
        }
    }
}
