/*
 * Shows MessageBean messages in a ListView with time, title, content and an unread marker, reusing
 * row views through a ViewHolder stored as the view's tag. Tapping a row marks an unread message
 * as read in place. It then calls the parent Handler's handleMessage directly, with what = 2 and
 * the position in both arg1 and arg2. The delete popup sends what = 1 the same way.
 * setParentHandler must be called before any tap, because both paths use the Handler without a
 * null check.
 */
package com.cyleto.erp.adapter;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.bean.MessageBean;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 个人消息的适配器
 */
public class MyMessageAdapter extends BaseAdapter {

    /**
     * getCount reads its size directly, so it must not be null.
     */
    private List<MessageBean> list;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Its handleMessage is called synchronously inside onClick rather than posted to its queue, so
     * the receiver runs before the click returns.
     */
    private Handler parentHandler;//父适配器中的handler 用于传递一些参数到主界面中 进行操作

    //定义日期时间转化
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public MyMessageAdapter(Context context, List<MessageBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Inflates and looks up child views only for a new row. A recycled convertView already
        // carries its holder as its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.mymessage_item, null);

            holder.publish_date = (TextView) convertView.findViewById(R.id.tvMsgTitle_time);
            holder.tvMsgTitle = (TextView) convertView.findViewById(R.id.tvMsgTitle);
            holder.context = (TextView) convertView.findViewById(R.id.context);
            holder.img_isread = (ImageView) convertView.findViewById(R.id.img_isread);
            holder.layout_message_item = (LinearLayout) convertView.findViewById(R.id.layout_message_item);
            holder.layout_option = (LinearLayout) convertView.findViewById(R.id.layout_option);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MessageBean message = list.get(position);
        // Keeps createDate up to, but not including, its last colon, so an hours:minutes:seconds
        // time loses the seconds. createDate must contain a colon, since lastIndexOf gives -1
        // otherwise and substring throws.
        holder.publish_date.setText(message.createDate.substring(0,message.createDate.lastIndexOf(":")));
        holder.tvMsgTitle.setText(message.title);
        holder.context.setText(message.content);
        //是否阅读
        if (message.is_read == 0) {//未阅读
            holder.img_isread.setVisibility(View.VISIBLE);//显示 未阅读图片
            holder.tvMsgTitle.setTextColor(Color.parseColor("#353535"));

        } else {//已经阅读
            holder.tvMsgTitle.setTextColor(Color.parseColor("#999999"));
            holder.img_isread.setVisibility(View.GONE);//不显示 未阅读图片
        }

        // A new listener is set on every getView call, so the position it captures always matches
        // the message now shown in this recycled row.
        final ViewHolder clickedHolder = holder;
        holder.layout_message_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changes the row's look and the bean together, so the read state survives when
                // the row is recycled and rebound. Already-read messages skip this step.
                if (list.get(position).is_read == 0) {
                    clickedHolder.tvMsgTitle.setTextColor(Color.parseColor("#999999"));
                    clickedHolder.img_isread.setVisibility(View.GONE);
                    list.get(position).is_read = 1;
                }
                Message msg = new Message();
                // A what of 2 marks a row tap. arg1 and arg2 both carry the position.
                msg.what = 2;
                msg.arg1 = position;
                msg.arg2 = position;
                parentHandler.handleMessage(msg);
            }
        });

        return convertView;
    }

    class ViewHolder {
        TextView publish_date, tvMsgTitle, context;
        ImageView img_isread;
        LinearLayout layout_view, layout_option, layout_message_item;
    }

    /**
     * Shows a small delete popup anchored to v. Tapping its delete text sends what = 1 with the
     * position to the parent Handler and then dismisses the popup.
     */
    private void deletePopWindow(View v, final int position) {
        // 用于PopupWindow的View
        View contentView = LayoutInflater.from(context).inflate(R.layout.my_msg_delete_popwindow, null, false);

        final PopupWindow popupWindow = new PopupWindow(context);
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ActionBar.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ActionBar.LayoutParams.WRAP_CONTENT);

        TextView delete = (TextView) contentView.findViewById(R.id.tvDelete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除数据
                Message msg = new Message();
                msg.what = 1;
                msg.arg1 = position;
                msg.arg2 = position;
                parentHandler.handleMessage(msg);

                popupWindow.dismiss();
            }
        });

        popupWindow.setTouchable(true);
        popupWindow.setFocusable(false);
        popupWindow.getBackground().setAlpha(100);//设置PopupWindow的背景的透明度
        // 设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置PopUpWindow  以外的区域点击事件可被筛选
        popupWindow.setOutsideTouchable(true);

        // A measure spec of 0 (unspecified) gives the content's natural size before it is shown,
        // which the placement below needs.
        contentView.measure(0, 0);
        int height = contentView.getMeasuredHeight();//得到高度
        int width = contentView.getMeasuredWidth();//得到宽度
        int[] location = new int[2];//创建数组
        v.getLocationOnScreen(location);//获取坐标值
        // Right-aligns the popup 10 px inside the anchor's right edge and puts its bottom 5 px
        // below the anchor's top. For example, an anchor at (100, 400) that is 300 wide, with an
        // 80 by 40 popup, places it at (310, 365).
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] + v.getWidth() - width - 10, location[1] - height + 5);
    }

    public List<MessageBean> getList() {
        return list;
    }

    public void setList(List<MessageBean> list) {
        this.list = list;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public void setInflater(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    public Handler getParentHandler() {
        return parentHandler;
    }

    /**
     * Must be called before any row is tapped or the delete popup is used.
     */
    public void setParentHandler(Handler parentHandler) {
        this.parentHandler = parentHandler;
    }

    public SimpleDateFormat getSimpleDateFormat() {
        return simpleDateFormat;
    }

    public void setSimpleDateFormat(SimpleDateFormat simpleDateFormat) {
        this.simpleDateFormat = simpleDateFormat;
    }
}
