/*
 * Fills a ListView with follow-up record rows drawn as a timeline. getView inflates or reuses a
 * row and keeps its child views in a ViewHolder stored as the view tag. The first row gets the
 * theme color and a distinct node icon, and every later row is grey. The texts then come from the
 * FollowRecordBean at that position. The type given to the constructor picks which bean fields are
 * shown: 0, 8 and 9 each map fields to the date, state and message views. Any other value parses
 * the history string into text lines and image groups inside llContent, built with createTv and
 * RecyclerViewShowImgHolder.
 */
package com.cyleto.erp.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.FollowRecordBean;
import com.cyleto.erp.holder.RecyclerViewShowImgHolder;

import java.util.ArrayList;
import java.util.List;

public class RecordFollowAdapter extends BaseAdapter{
    private Context 						context;
    private List<FollowRecordBean>			data;
    /**
     * Read from the hosting Activity's intent extra "type", which is 1 when absent; it stays -1
     * when the context is not an Activity.
     */
    private int followType=-1;
    /**
     * Holder of the row being bound; getView reassigns it on every call before using it.
     */
    private ViewHolder holder=null;
    /**
     * Display mode set at construction: 0, 8 and 9 each have their own field mapping in getView,
     * and every other value takes the history-parsing path.
     */
    private int type=0;
    /**
     * One LayoutParams shared by every TextView that createTv makes, built once on first use.
     */
    private LinearLayout.LayoutParams tvParams;


    public RecordFollowAdapter(Context context, List<FollowRecordBean> list,int type) {
        this.context 			= context;
        this.data	      		= list;
        this.type = type;
        if(context instanceof Activity){
            followType = ((Activity)context).getIntent().getIntExtra("type",1);
        }
    }

    @Override
    public int getCount() {
        // The list passed to the constructor is kept as is, so it must not be null, and changes to
        // it show once notifyDataSetChanged is called.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView already carries its ViewHolder as its tag, so the findViewById
        // lookups run only when a new row is inflated.
        if(convertView==null){
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.house_customer_fllow, null);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tvDate);
            holder.state = (TextView) convertView.findViewById(R.id.state);
            holder.message = (TextView) convertView.findViewById(R.id.message);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.type = (TextView) convertView.findViewById(R.id.type);
            holder.tvStaffName = (TextView) convertView.findViewById(R.id.tvStaffName);
            holder.llContent = (LinearLayout) convertView.findViewById(R.id.llContent);
            holder.message1 = (TextView) convertView.findViewById(R.id.message1);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // Background, colors, visibility and text are all set again on every bind because a reused
        // row still carries whatever its previous position set.
        convertView.setBackgroundColor(Color.WHITE);
        // Only position 0 gets the theme text color and its own node icon; for example, position 3
        // gets the grey icon and grey text on all six text views.
        if(position==0){
            holder.icon.setBackgroundResource(R.mipmap.jiedain_lan);
            holder.tvDate.setTextColor(context.getResources().getColor(R.color.them_textColor));
            holder.state.setTextColor(context.getResources().getColor(R.color.them_textColor));
            holder.message.setTextColor(context.getResources().getColor(R.color.them_textColor));
            holder.message1.setTextColor(context.getResources().getColor(R.color.them_textColor));
            holder.tvStaffName.setTextColor(context.getResources().getColor(R.color.them_textColor));
            holder.type.setTextColor(context.getResources().getColor(R.color.them_textColor));
        }else{
            holder.icon.setBackgroundResource(R.mipmap.jiedian_hui);
            holder.tvDate.setTextColor(context.getResources().getColor(R.color.textColor_hui));
            holder.state.setTextColor(context.getResources().getColor(R.color.textColor_hui));
            holder.tvStaffName.setTextColor(context.getResources().getColor(R.color.textColor_hui));
            holder.message.setTextColor(context.getResources().getColor(R.color.textColor_hui));
            holder.message1.setTextColor(context.getResources().getColor(R.color.textColor_hui));
            holder.type.setTextColor(context.getResources().getColor(R.color.textColor_hui));
        }
        // Hidden on every bind so a reused row does not keep it visible; only mode 8 can show it
        // again.
        holder.type.setVisibility(View.GONE);
        FollowRecordBean recordBean = data.get(position);
        // createDate must be non-null; each space becomes a line break, so a date part and a time
        // part stack on two lines.
        holder.tvDate.setText(recordBean.createDate.replace(" ", "\n"));
        if(type==0){
            holder.state.setText(recordBean.createByName);
            // An empty followType shows details alone; otherwise followType goes in corner
            // brackets on the first line, with details below it.
            if(!"".equals(recordBean.followType))
            holder.message.setText("【"+recordBean.followType+"】\n"+recordBean.details);
            else
                holder.message.setText(recordBean.details);
        }else if(type==8){
            // The label is shown only when sourceName has text, yet it displays followType, not
            // sourceName.
            if(TextUtils.isEmpty(recordBean.sourceName)){
                holder.type.setVisibility(View.GONE);
            }else {
                holder.type.setVisibility(View.VISIBLE);
                holder.type.setText(recordBean.followType);
            }

            // state shows sourceName, and is cleared when sourceName is empty.
            if(!TextUtils.isEmpty(recordBean.sourceName)){
                holder.state.setText(recordBean.sourceName);
            }else{
                holder.state.setText("");
            }
            holder.message.setText(recordBean.details);
        }else if(type==9){

            // Cleared first, then each non-empty name overwrites the one before. customerName
            // therefore wins over saleCustomerName, which wins over estateName; with only
            // estateName set, estateName is shown.
            holder.state.setText("");
            if(!TextUtils.isEmpty(recordBean.estateName)) {
                holder.state.setText(recordBean.estateName);
            }

            if(!TextUtils.isEmpty(recordBean.saleCustomerName)) {
                holder.state.setText(recordBean.saleCustomerName);
            }

            if(!TextUtils.isEmpty(recordBean.customerName)) {
                holder.state.setText(recordBean.customerName);
            }
            holder.message.setText(recordBean.details);
            UIUtils.setVisibility(View.VISIBLE,holder.tvStaffName);
            holder.tvStaffName.setText(recordBean.createByName);
            // In this mode a tap on the name only shows a fixed toast message.
            holder.state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.showToast("暂不支持查看");
                }
            });
        }else{
            holder.state.setText(recordBean.editUser);
            String history = recordBean.history;
            // A reused row may still hold views added for another record, so llContent is emptied
            // before it is refilled.
            if(holder.llContent.getChildCount()>0){
                holder.llContent.removeAllViews();
            }
            // history must be non-null. When it holds a link, the plain message views are hidden
            // and the content is built piece by piece in llContent; otherwise the whole text goes
            // into message.
            if(history.contains("http://")){
                UIUtils.setVisibility(View.GONE,holder.message1,holder.message);
                UIUtils.setVisibility(View.VISIBLE,holder.llContent);
                int index = history.indexOf("http://");
                ArrayList<String> pics = null;
                //有文字内容
                if(index != 0 && !TextUtils.isEmpty(recordBean.applyUserName)){
                    String msg = "申请内容：".concat(recordBean.applyUserName).concat("发起了").concat(recordBean.applyType).concat("的申请");
                    holder.llContent.addView(createTv(msg,position == 0));
                }

                String[] split = history.split("\\|");
                for (int j = 0; j < split.length; j++) {

                    String splitStr = split[j];
                    // Blank or whitespace-only segments add nothing, but the end-of-list flush
                    // below still runs for them.
                    if (!TextUtils.isEmpty(splitStr) && !TextUtils.isEmpty(splitStr.trim())) {
                        if (splitStr.contains("http:")) {
                            if (pics == null) {
                                pics = new ArrayList<String>();
                            }
                            if(splitStr.contains("-->")){
                                // The text before '-->' is the last link of the run. The rest
                                // becomes a text line, and it keeps the '-->' because the
                                // substring starts at the link's length.
                                String pic = splitStr.substring(0, splitStr.indexOf("-->"));
                                pics.add(pic);
                                if (pics.size() > 0) {
                                    RecyclerViewShowImgHolder imageHolder = new RecyclerViewShowImgHolder(context, holder.llContent);
                                    imageHolder.setTextVisible(View.GONE);
                                    imageHolder.showImage("", TextUtils.join("|", pics),false);
                                }
                                pics = null;
                                holder.llContent.addView(createTv(splitStr.substring(pic.length()),position  == 0));
                            }else{
                                pics.add(splitStr);
                            }
                        } else {
                            //说明图片不为空
                            if (pics != null && pics.size() > 0) {
                                RecyclerViewShowImgHolder imageHolder = new RecyclerViewShowImgHolder(context, holder.llContent);
                                imageHolder.setTextVisible(View.GONE);
                                imageHolder.showImage("", TextUtils.join("|", pics),false);
                            }
                            pics = null;
                            holder.llContent.addView(createTv(splitStr,position == 0));
                        }
                    }

                    // Flushes any images still pending after the last segment, so a history that
                    // ends in links still shows them.
                    if (j == split.length - 1) {
                        if (pics != null && pics.size() > 0) {
                            RecyclerViewShowImgHolder imageHolder = new RecyclerViewShowImgHolder(context, holder.llContent);
                            imageHolder.setTextVisible(View.GONE);
                            imageHolder.showImage("", TextUtils.join("|", pics),false);
                        }
                        pics = null;
                    }
                }
            }else{
                UIUtils.setVisibility(View.VISIBLE,holder.message);
                UIUtils.setVisibility(View.GONE,holder.message1,holder.llContent);
                // The same apply line as on the link path, here placed above the history text with
                // a line break between them.
                if(!TextUtils.isEmpty(recordBean.applyUserName)){
                    history = "申请内容：".concat(recordBean.applyUserName).concat("发起了")
                            .concat(recordBean.applyType).concat("的申请").concat("\n").concat(history);
                }
                holder.message.setText(history);
                holder.message1.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Builds one 12sp text line for llContent with a 13dp top gap. It is colored like its row:
     * theme color when isFirst, grey otherwise.
     */
    private TextView createTv(String txt,boolean isFirst){
        TextView textView = new TextView(context);
        if(tvParams == null) {
            tvParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tvParams.setMargins(0, TDevice.dpToPixel(13), 0, 0);
        }
        textView.setLayoutParams(tvParams);
        textView.setTextSize(12);
        textView.setTextColor(context.getResources().getColor(isFirst?R.color.them_textColor:R.color.textColor_hui));
        textView.setText(txt);
        return textView;
    }

    /**
     * Child views of one inflated row, stored as the row's tag so that reuse skips the lookups.
     */
    class ViewHolder{
        public TextView tvDate;
        public TextView state;
        public TextView message;
        public TextView message1;
        public ImageView icon;
        public TextView type;
        public TextView tvStaffName;
        public LinearLayout llContent;
    }
}
