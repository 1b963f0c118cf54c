/*
 * Renders rows of a customer list for allotting or transferring customers, each item being a
 * MyCustomerBean. The constructor gives the same data list to a ListDataUtils helper, and every
 * convert call hands that helper the row's checkbox and position, so selection state lives in the
 * helper rather than here. The customer field picks one of two layouts. When it is 1, a row shows
 * the agent and transfer labels, and isTransferCustomer decides the receiver wording. Otherwise a
 * row shows the owner, the rent or buy type and the referral state. Dates, the maintenance gap,
 * the city and the count badge are filled the same way in both modes.
 */
package com.cyleto.erp.adapter.fyAdapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.ListDataUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.Bean;
import com.cyleto.erp.bean.MyCustomerBean;

import java.util.ArrayList;
import java.util.List;

public class CustomerAllotAdapter<T> extends CommonAdapter<T> {

    private Context context;
    private int check_count = 0;
    private int data_count = 0;
    List<String> id = new ArrayList<>();
    private ListDataUtils listDataUtils;
    private LayoutInflater inflater;
    /**
     * A value of 1 selects the agent and transfer layout in convert, and any other value selects
     * the owner and referral layout.
     */
    public int customer;
    /**
     * This is compared to "1" with equals inside the customer == 1 branch, so it must be set
     * before rows render in that mode, or that call throws NullPointerException.
     */
    public String isTransferCustomer;

    public String getIsTransferCustomer() {
        return isTransferCustomer;
    }

    public void setIsTransferCustomer(String isTransferCustomer) {
        this.isTransferCustomer = isTransferCustomer;
    }

    public int getCustomer() {
        return customer;
    }

    public void setCustomer(int customer) {
        this.customer = customer;
    }


    public CustomerAllotAdapter(Context context, ArrayList<T> datas, int layoutId, ListDataUtils listDataUtils) {
        super(context, datas, layoutId);
        this.context=context;
        this.listDataUtils = listDataUtils;
        // The helper receives the same list object this adapter renders, not a copy, so changes
        // made to it through either side show up in both.
        this.listDataUtils.dataList = (List<Bean>) datas;
        inflater = LayoutInflater.from(context);


    }

    @Override
    public void convert(ViewHolder holder, T t, int position) {
        // Every item must be a MyCustomerBean, or this cast throws ClassCastException.
        MyCustomerBean myCustomerBean = (MyCustomerBean) t;

        // Names longer than five characters keep only their first four followed by "...". A
        // six-character name shows as four characters plus dots, while a five-character name is
        // shown whole.
        if (myCustomerBean.name.length()>5){
            holder.setText(R.id.nameTv,myCustomerBean.name.substring(0,4)+"...");
        }else {
            holder.setText(R.id.nameTv,myCustomerBean.name);
        }

        holder.setVisibility(R.id.nameTv1,View.VISIBLE);
        String age = "";
        // The age stays blank when it is null, the literal text "null", or "0". Otherwise a value
        // such as "30" becomes "30岁".
        if (myCustomerBean.age!=null&&!myCustomerBean.age.equals("null")&&!myCustomerBean.age.equals("0")){
            age = myCustomerBean.age +"岁";
        }
        // The row counts as eligible only when the condition labels are non-empty and do not end
        // with "-". In agent mode this badge is set again further down from mainTypeLabel.
        if (!myCustomerBean.accordConditionLabels.endsWith("-") && !TextUtils.isEmpty(myCustomerBean.accordConditionLabels)) {
            holder.setText(R.id.fuhe, "符合购房");
            holder.setTextColor(R.id.fuhe, 0xFFFE5B29);
            holder.setBackgroundResource(R.id.fuhe,R.drawable.drawable_shape_num_20fe5b29);
        } else {
            holder.setText(R.id.fuhe, "不符合购房");
            holder.setTextColor(R.id.fuhe, 0xFF899097);
            holder.setBackgroundResource(R.id.fuhe, R.drawable.drawable_shape_f0f3f5_2);
        }
        holder.setText(R.id.sex, "1".equals(myCustomerBean.sex) ? "(先生)" : "(女士)");
        // For age "30", sex "1", city "X" and labels "A", this builds "-30岁/男/X/A". A label of
        // exactly "-" reads "不符合", and the colour span below covers only the text after the last
        // slash.
        String dd = "-" +age + "/" + ("1".equals(myCustomerBean.sex) ? "男" : "女")+ "/" + myCustomerBean.city+ "/"
                +(myCustomerBean.accordConditionLabels.equals("-")?"不符合":myCustomerBean.accordConditionLabels);

        SpannableString spannableString= new SpannableString(dd);
        //设置前景色
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#555555")), dd.lastIndexOf("/")+1, dd.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        // A type label of "--" hides the class badge, and any other label is shown with "类"
        // appended.
        if("--".equals(myCustomerBean.getCustomerTypeLabel())){
            holder.setVisibility(R.id.fenlei, View.GONE);
        }else{

            holder.setText(R.id.fenlei,myCustomerBean.getCustomerTypeLabel()+"类");
            holder.setVisibility(R.id.fenlei, View.VISIBLE);

        }

        if (!TextUtils.isEmpty(myCustomerBean.sourceLabel)){

            holder.setText(R.id.biaoqian,myCustomerBean.sourceLabel);

        }else {
            holder.setText(R.id.biaoqian,"--");
        }
        // Status "0" and a fallback label of "潜在" share one colour, while status "1" and every
        // other fallback label share the other. Any status other than "0" or "1" shows getLabel()
        // as it is.
        if ("0".equals(myCustomerBean.saleDealStatus)) {
            holder.setTextColor(R.id.tv_sn,-14338233);
            holder.setText(R.id.tv_sn, "未成交");
        } else if ("1".equals(myCustomerBean.saleDealStatus)){
            if (!TextUtils.isEmpty(myCustomerBean.saleDealStatus)) {

                holder.setTextColor(R.id.tv_sn,-3698912);

                holder.setText(R.id.tv_sn, "已成交");

            }
        }else {
            holder.setText(R.id.tv_sn, myCustomerBean.getLabel());
            if ("潜在".equals(myCustomerBean.getLabel())){
                holder.setTextColor(R.id.tv_sn,-14338233);
            }else {
                holder.setTextColor(R.id.tv_sn,-3698912);
            }
        }
        if ("A".equals(myCustomerBean.getCustomerTypeLabel())) {
            holder.setBackgroundResource(R.id.fenlei,R.drawable.drawable_shape_10c18941_c1);
        } else if ("B".equals( myCustomerBean.getCustomerTypeLabel()) ) {
            holder.setBackgroundResource(R.id.fenlei,R.drawable.drawable_shape_10c18941_c1);

        } else if ("C".equals(myCustomerBean.getCustomerTypeLabel())) {
            holder.setBackgroundResource(R.id.fenlei,R.drawable.drawable_shape_10c18941_c1);

        } else {
            holder.setBackgroundResource(R.id.fenlei,R.drawable.drawable_shape_10c18941_c1);

        }
        // In agent mode the name and status come from getAgent(), while the other mode reads
        // getOwner(). Both assume the nested object is not null.
        if(customer==1){

            if(!TextUtils.isEmpty(myCustomerBean.getAgent().getName())){
                holder.setText(R.id.khzt,myCustomerBean.getAgent().getName());
                // A blank status or "1" shows no marker. "2" shows (离), "3" shows (停), and any
                // other value shows (自离), always in red.
                if(!TextUtils.isEmpty(myCustomerBean.getAgent().getStatus())&&
                        !myCustomerBean.getAgent().getStatus().equals("1")){
                    if(myCustomerBean.getAgent().getStatus().equals("2")){
                        holder.setText(R.id.owetstatus,"(离)");
                        holder.setTextColor(R.id.owetstatus,Color.RED);
                    }else if (myCustomerBean.getAgent().getStatus().equals("3")){
                        holder.setText(R.id.owetstatus,"(停)");
                        holder.setTextColor(R.id.owetstatus,Color.RED);
                    }else {
                        holder.setText(R.id.owetstatus,"(自离)");
                        holder.setTextColor(R.id.owetstatus,Color.RED);
                    }
                    holder.setTextColor(R.id.owetstatus,Color.RED);
                }else {
                    holder.setText(R.id.owetstatus,"");
                }

            }else {
                holder.setText(R.id.khzt,"--");
                holder.setText(R.id.owetstatus,"");
            }

            // Transfer mode relabels the person field as the receiver and reveals the extra row.
            // Otherwise the field is labelled as the owner and that row is hidden.
            if(isTransferCustomer.equals("1")){
                holder.setText(R.id.guishurentxt,"接收人：");
                holder.setVisibility(R.id.gone,View.VISIBLE);
            }else {
                holder.setText(R.id.guishurentxt,"归属人：");
                holder.setVisibility(R.id.gone,View.GONE);
            }


            // This replaces the eligibility badge set earlier: any mainTypeLabel containing "不"
            // marks the customer as not eligible, whatever the condition labels said.
            if(myCustomerBean.getMainTypeLabel().contains("不")){
                holder.setText(R.id.fuhe, "不符合购房");
                holder.setTextColor(R.id.fuhe, 0xFF899097);
                holder.setBackgroundResource(R.id.fuhe, R.drawable.drawable_shape_f0f3f5_2);
            }else {
                holder.setText(R.id.fuhe, "符合购房");
                holder.setTextColor(R.id.fuhe, 0xFFFE5B29);
                holder.setBackgroundResource(R.id.fuhe,R.drawable.drawable_shape_num_20fe5b29);
            }

            // In transfer mode, types "1", "2" and "3" set the rent or buy text. Other values
            // leave the text as it was and the view visible, and outside transfer mode this view
            // is not touched.
            if(isTransferCustomer.equals("1")){
                holder.setVisibility(R.id.zugouleixing,View.VISIBLE);
                if(myCustomerBean.getType()!=null ){
                    if("1".equals(myCustomerBean.getType())){
                        holder.setText(R.id.zugouleixing, "求购");
                    }
                    if ("2".equals(myCustomerBean.getType())){
                        holder.setText(R.id.zugouleixing, "求租");
                    }
                    if ("3".equals(myCustomerBean.getType())){
                        holder.setText(R.id.zugouleixing, "租购");
                    }
            }
            }

        }else {
            // Outside agent mode the type view is hidden for a null or unrecognised type, so only
            // "1", "2" and "3" produce visible text.
            holder.setVisibility(R.id.zugouleixing,View.VISIBLE);
            if(myCustomerBean.getType()!=null ){
                if("1".equals(myCustomerBean.getType())){
                    holder.setText(R.id.zugouleixing, "求购");
                }else if ("2".equals(myCustomerBean.getType())){
                    holder.setText(R.id.zugouleixing, "求租");
                }else if ("3".equals(myCustomerBean.getType())){
                    holder.setText(R.id.zugouleixing, "租购");
                }else {
                    holder.setVisibility(R.id.zugouleixing, View.GONE);
                }
            }else {
                holder.setVisibility(R.id.zugouleixing, View.GONE);
            }

            if(!TextUtils.isEmpty(myCustomerBean.getOwner().getName())){
                holder.setText(R.id.khzt,myCustomerBean.getOwner().getName());
                // The owner status uses the same "1", "2" and "3" mapping as the agent status
                // above, but the red comes from a colour resource.
                if(!TextUtils.isEmpty(myCustomerBean.getOwner().getStatus())
                        && !myCustomerBean.getOwner().getStatus().equals("1")){
                    if(myCustomerBean.getOwner().getStatus().equals("2")){
                        holder.setText(R.id.owetstatus,"(离)");
                    }else if (myCustomerBean.getOwner().getStatus().equals("3")){
                        holder.setText(R.id.owetstatus,"(停)");
                    }else {
                        holder.setText(R.id.owetstatus,"(自离)");
                    }
                    holder.setTextColor(R.id.owetstatus,context.getResources().getColor(R.color.red));
                }else {
                    holder.setText(R.id.owetstatus,"");
                }

            }else {
                holder.setText(R.id.khzt,"--");
                holder.setText(R.id.owetstatus,"");
            }

            // An empty referral label still shows the employee row. The label "已转介" shows the
            // receiver's name, or "--" with the extra row hidden when the name is blank. Any other
            // label gets the second colour and hides that row.
            if (TextUtils.isEmpty(myCustomerBean.referralStatusLabel)){
                holder.setText(R.id.biaoqian1,"");
                holder.setVisibility(R.id.guishuyuangong, View.VISIBLE);
            }else {
                holder.setText(R.id.biaoqian1,"("+myCustomerBean.referralStatusLabel+")");
                if ("已转介".equals(myCustomerBean.referralStatusLabel)){

                    holder.setVisibility(R.id.gone, View.VISIBLE);
                    holder.setVisibility(R.id.guishuyuangong, View.VISIBLE);

                    if (TextUtils.isEmpty(myCustomerBean.getAcceptUser().getName())) {
                        holder.setText(R.id.suoshuyuangong, "--");

                        holder.setVisibility(R.id.gone, View.GONE);

                    } else {

                        holder.setText(R.id.suoshuyuangong, myCustomerBean.getAcceptUser().getName());

                        holder.setVisibility(R.id.gone, View.VISIBLE);
                    }

                    holder.setTextColor(R.id.biaoqian1,-3698912);


                }else {
                    holder.setTextColor(R.id.biaoqian1,-3880500);

                    holder.setVisibility(R.id.gone, View.GONE);

                }

            }

        }


        if (TextUtils.isEmpty(myCustomerBean.createDate)){

            holder.setText(R.id.lurushijian,"--");

        }else {

            holder.setText(R.id.lurushijian,"录入时间："+ myCustomerBean.createDate);

        }

        // The latest follow-up date is preferred. Failing that, the creation date is shown without
        // a prefix, and "--" only when both are empty.
        if(TextUtils.isEmpty(myCustomerBean.getOwnerLastFollowDate())){
            if(TextUtils.isEmpty(myCustomerBean.getCreateDate())){
                holder.setText(R.id.weihutime,"--");
            }else {
                holder.setText(R.id.weihutime,myCustomerBean.getCreateDate());
            }
        }else {
            holder.setText(R.id.weihutime,"最新维护："+ myCustomerBean.getOwnerLastFollowDate());
        }

        // The gap follows the same fallback as above, passing the chosen date to
        // Utils.longOfTwoDate. With both dates empty it shows a fixed zero without calling it.
        if(TextUtils.isEmpty(myCustomerBean.getOwnerLastFollowDate())){
            if(TextUtils.isEmpty(myCustomerBean.getCreateDate())){
                holder.setText(R.id.jiange,"(未维护0天)");
            }else {
                holder.setText(R.id.jiange,"(未维护"+ Utils.longOfTwoDate(myCustomerBean.getCreateDate())+"天)");
            }
        }else {
            holder.setText(R.id.jiange,"(未维护"+ Utils.longOfTwoDate(myCustomerBean.getOwnerLastFollowDate())+"天)");
        }

        // The count badge appears only for a positive size, so a size of zero or less hides the
        // whole container.
        if(myCustomerBean.getSize()>0){
            holder.setText(R.id.num,myCustomerBean.getSize()+"");
            holder.setVisibility(R.id.size,View.VISIBLE);

        }else{
            holder.setVisibility(R.id.size,View.GONE);
        }
        if (!TextUtils.isEmpty(myCustomerBean.city)) {
            holder.setText(R.id.khly,myCustomerBean.city);
        }else {
            holder.setText(R.id.khly,"--");
        }



        // Outside agent mode this rewrites the receiver field from getAcceptUser(). It uses
        // INVISIBLE rather than GONE, so the hidden row still takes up layout space.
        if(customer!=1){
            holder.setText(R.id.txt,"接收人：");
            if (TextUtils.isEmpty(myCustomerBean.getAcceptUser().getName())) {

                holder.setText(R.id.suoshuyuangong, "--");
                holder.setVisibility(R.id.gone, View.INVISIBLE);

            } else {

                holder.setText(R.id.suoshuyuangong, myCustomerBean.getAcceptUser().getName());
            }


        }else {
            holder.setText(R.id.txt,"转介人：");
            if (TextUtils.isEmpty(myCustomerBean.getFromUserNameOfTransfer())){
                holder.setText(R.id.suoshuyuangong,"--");
            }else {
                holder.setText(R.id.suoshuyuangong,  myCustomerBean.getFromUserNameOfTransfer());
            }
        }
        holder.setVisibility(R.id.img_xuanze, View.VISIBLE);

            // The helper holds one checkbox reference at a time. It is replaced here before
            // refreshItemStatus runs, so the call for this position works on this row's checkbox.
            listDataUtils.itemCheckBox = (CheckBox) holder.getView(R.id.img_xuanze);
            listDataUtils.refreshItemStatus(position );


    }

}
