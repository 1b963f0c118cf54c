package com.cyleto.erp.adapter.commonAdapt;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.FollowRecordBean;
import com.cyleto.erp.holder.RecyclerViewShowImgHolder;

import java.util.ArrayList;

/**
 * 房屋跟进的历史记录
 */
public class HistoryWrapper extends BaseRecyclerViewWrapper<FollowRecordBean> {
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.tvStaffName)
    TextView tvStaffName;
    @BindView(R.id.message1)
    TextView message1;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.type)
    TextView type;
    /**
     * Used to build the TextViews and image holders added to llContent.
     */
    private SubBaseActivity activity;
    /**
     * Shared by every TextView that createTv builds; it is created once with wrap-content size and
     * a 13 dp top margin.
     */
    private LinearLayout.LayoutParams tvParams;

    public HistoryWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
        this.activity = activity;
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.house_history_item;
    }

    /**
     * 创建TextView显示
     */
    private TextView createTv(String txt, boolean isFirst) {
        // Each call returns a new TextView at 15 sp in the textColor resource; the caller adds it
        // to llContent.
        TextView tv = new TextView(activity);
        if (tvParams == null) {
            tvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tvParams.setMargins(0, TDevice.dpToPixel(13), 0, 0);
        }
        tv.setLayoutParams(tvParams);
        tv.setTextSize(15);
        tv.setTextColor(activity.getResources().getColor(R.color.textColor));
        tv.setText(txt);
        return tv;
    }

    @Override
    public void bindData(int position) {
        FollowRecordBean recordBean = mData.get(position);
        type.setVisibility(View.GONE);
        tvDate.setText(recordBean.createDate);
        state.setText(recordBean.editUser);
        String str = recordBean.history;
        // The wrapper is reused, so views added for the previous record are removed before new
        // ones are built.
        if (llContent.getChildCount() > 0) {
            llContent.removeAllViews();
        }
        if (str.contains("http://")) {
            UIUtils.setVisibility(View.GONE, message1, message);
            UIUtils.setVisibility(View.VISIBLE, llContent);
            /**
             * 1.获取获取第一个http://的出现位置
             * 2.判断是否是字符串开头
             * 3.不是开头就显示添加跟进内容
             * 4.使用竖线符号分隔
             * 5.循环判断是否包含http://
             * 6.如果包含，查出，拼接房屋跟踪的房屋的附件地址
             * 7.如果全包含，说明没跟进内容，只有附件
             */
            int h = str.indexOf("http://");
            // h is 0 when the history starts with a URL, and then no application line is added.
            if (h != 0) {
                // 开头不是图片说明有添加跟进内容
                if (!TextUtils.isEmpty(recordBean.applyUserName)) {
                    String msg = "申请内容：".concat(recordBean.applyUserName)
                            .concat("发起了").concat(recordBean.applyType).concat("的申请");
                    llContent.addView(createTv(msg, position == 0));
                }
            }
            String[] split = str.split("\\|");
            ArrayList<String> pics = null;
            for (int j = 0; j < split.length; j++) {
                String splitStr = split[j];
                // Empty or blank pieces, such as those from "||", add nothing, but the last-piece
                // flush below still runs for them.
                if (!TextUtils.isEmpty(splitStr) && !TextUtils.isEmpty(splitStr.trim())) {
                    if (splitStr.contains("http:")) {
                        if (pics == null) {
                            pics = new ArrayList<>();
                        }
                        if (splitStr.contains("-->")) {
                            // 既有图片也有文字的
                            String pic = splitStr.substring(0, splitStr.indexOf("-->"));
                            pics.add(pic);
                            // 添加新的图片样式holder
                            if (pics.size() > 0) {
                                RecyclerViewShowImgHolder imgHolder = new RecyclerViewShowImgHolder(activity, llContent);
                                imgHolder.setTextVisible(View.GONE);
                                imgHolder.showImage("", TextUtils.join("|", pics), false);
                            }
                            pics = null;
                            // 显示相应文字内容
                            llContent.addView(createTv(splitStr.substring(pic.length()), position == 0));
                        } else {
                            // 全都是图片
                            pics.add(splitStr);
                        }
                    } else {
                        // 如果之前有图片，先显示掉图片
                        if (pics != null && pics.size() > 0) {
                            RecyclerViewShowImgHolder imgHolder = new RecyclerViewShowImgHolder(activity, llContent);
                            imgHolder.setTextVisible(View.GONE);
                            imgHolder.showImage("", TextUtils.join("|", pics), false);
                        }
                        pics = null;
                        // 显示相应文字内容
                        llContent.addView(createTv(splitStr, position == 0));
                    }
                }
                // On the last piece, any URLs still gathered are flushed, so a history that ends
                // with images still shows them.
                if (j == split.length - 1) {
                    if (pics != null && pics.size() > 0) {
                        RecyclerViewShowImgHolder imgHolder = new RecyclerViewShowImgHolder(activity, llContent);
                        imgHolder.setTextVisible(View.GONE);
                        imgHolder.showImage("", TextUtils.join("|", pics), false);
                    }
                    // 数据重置
                    pics = null;
                }
            }
        } else {
            UIUtils.setVisibility(View.VISIBLE, message);
            UIUtils.setVisibility(View.GONE, message1, llContent);
            // String.replace matches "|" literally, so every pipe becomes a line break.
            if (str.contains("|")) {
                str = str.replace("|", "\n");
            }
            if (!TextUtils.isEmpty(recordBean.applyUserName)) {
                // The application line is prepended on its own line above the converted history.
                str = "申请内容：".concat(recordBean.applyUserName).concat("发起了")
                        .concat(recordBean.applyType).concat("的申请").concat("\n").concat(str);
            }
            message.setText(str);
            message1.setVisibility(View.GONE);
        }
    }
}
