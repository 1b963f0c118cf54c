/*
 * Shows one collapsible card per BusinessDataBean in a BaseAdapter-backed list. The card has a
 * clickable header with the title and an arrow, and a block of 28 text fields copied from the
 * bean. Row views are recycled through a ViewHolder kept as the view's tag. Every bind resets the
 * card to collapsed and wires the header to toggle the block and its arrow. Data is supplied as a
 * whole list through setDataBeanList.
 */
package com.cyleto.erp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.bean.BusinessDataBean;

import java.util.ArrayList;
import java.util.List;

public class BisinessDataAdapt extends BaseAdapter {
    /**
     * Starts empty, so getCount returns 0 before any data is set.
     */
    private List<BusinessDataBean> dataBeanList = new ArrayList<>();
    private Context context;

    public BisinessDataAdapt(Context context){
        // Kept only to get a LayoutInflater when a new row view is needed.
        this.context = context;
    }
    @Override
    public int getCount() {
        return dataBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not follow an item when the list changes.
        return position;
    }

    public void setDataBeanList(List<BusinessDataBean> dataBeanList){
        // Replaces the reference without notifying, so the list shows the new data only after the
        // caller calls notifyDataSetChanged.
        this.dataBeanList = dataBeanList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // On the first use of a row view, the layout is inflated and every child is looked up once
        // and cached in the tag; later binds reuse the cache.
        if(convertView == null){
            holder = new ViewHolder();
            // Inflated with a null parent, so the layout_ attributes on the item's root element
            // are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.businessforms_item,null);
            holder.showLinear = (LinearLayout) convertView.findViewById(R.id.showLinear);
            holder.cliShwoRalative = (RelativeLayout) convertView.findViewById(R.id.cliShwoRalative);
            holder.cliShowImg = (ImageView) convertView.findViewById(R.id.cliShowImg);
            holder.tv0_title = (TextView) convertView.findViewById(R.id.tv0_title);
            holder.tv11 = (TextView) convertView.findViewById(R.id.tv11);
            holder.tv12 = (TextView) convertView.findViewById(R.id.tv12);
            holder.tv13 = (TextView) convertView.findViewById(R.id.tv13);
            holder.tv14 = (TextView) convertView.findViewById(R.id.tv14);
            holder.tv15 = (TextView) convertView.findViewById(R.id.tv15);
            holder.tv21 = (TextView) convertView.findViewById(R.id.tv21);
            holder.tv22 = (TextView) convertView.findViewById(R.id.tv22);
            holder.tv23 = (TextView) convertView.findViewById(R.id.tv23);
            holder.tv31 = (TextView) convertView.findViewById(R.id.tv31);
            holder.tv32 = (TextView) convertView.findViewById(R.id.tv32);
            holder.tv41 = (TextView) convertView.findViewById(R.id.tv41);
            holder.tv42 = (TextView) convertView.findViewById(R.id.tv42);
            holder.tv43 = (TextView) convertView.findViewById(R.id.tv43);
            holder.tv44 = (TextView) convertView.findViewById(R.id.tv44);
            holder.tv45 = (TextView) convertView.findViewById(R.id.tv45);
            holder.tv46 = (TextView) convertView.findViewById(R.id.tv46);
            holder.tv47 = (TextView) convertView.findViewById(R.id.tv47);
            holder.tv48 = (TextView) convertView.findViewById(R.id.tv48);
            holder.tv49 = (TextView) convertView.findViewById(R.id.tv49);
            holder.tv410 = (TextView) convertView.findViewById(R.id.tv410);
            holder.tv51 = (TextView) convertView.findViewById(R.id.tv51);
            holder.tv52 = (TextView) convertView.findViewById(R.id.tv52);
            holder.tv53 = (TextView) convertView.findViewById(R.id.tv53);
            holder.tv54 = (TextView) convertView.findViewById(R.id.tv54);
            holder.tv55 = (TextView) convertView.findViewById(R.id.tv55);
            holder.tv56 = (TextView) convertView.findViewById(R.id.tv56);
            holder.tv61 = (TextView) convertView.findViewById(R.id.tv61);
            holder.tv62 = (TextView) convertView.findViewById(R.id.tv62);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // A final copy is needed so the anonymous click listener below can capture the holder.
        final ViewHolder holder1 = holder;
        BusinessDataBean businessDataBean = dataBeanList.get(position);
        // Each field is copied straight from the bean into the view with the matching number, for
        // example tv21 to tv23 take the three customer fields.
        holder.tv0_title.setText(businessDataBean.officeOrUser);
        holder.tv11.setText(businessDataBean.newHouse);
        holder.tv12.setText(businessDataBean.photoHouse);
        holder.tv13.setText(businessDataBean.keyHouse);
        holder.tv14.setText(businessDataBean.editHouse);
        holder.tv15.setText(businessDataBean.followHouse);

        holder.tv21.setText(businessDataBean.newCustomer);
        holder.tv22.setText(businessDataBean.editCustomer);
        holder.tv23.setText(businessDataBean.followCustomer);

        holder.tv31.setText(businessDataBean.newHouseLook);
        holder.tv32.setText(businessDataBean.validHouseLook);

        holder.tv41.setText(businessDataBean.newDagent);
        holder.tv42.setText(businessDataBean.signDagent);
        holder.tv43.setText(businessDataBean.intentionNumber);
        holder.tv44.setText(businessDataBean.intentionMoney);
        holder.tv45.setText(businessDataBean.earnestNumber);
        holder.tv46.setText(businessDataBean.earnestMoney);
        holder.tv47.setText(businessDataBean.buCommissionNumber);
        holder.tv48.setText(businessDataBean.buCommissionMoney);
        holder.tv49.setText(businessDataBean.laCommissionNumber);
        holder.tv410.setText(businessDataBean.laCommissionMoney);

        holder.tv51.setText(businessDataBean.newDeal);
        holder.tv52.setText(businessDataBean.buNewDeal);
        holder.tv53.setText(businessDataBean.laNewDeal);
        holder.tv54.setText(businessDataBean.validDeal);
        holder.tv55.setText(businessDataBean.buValidDeal);
        holder.tv56.setText(businessDataBean.laValidDeal);
        holder.tv61.setText(businessDataBean.newReferral);
        holder.tv62.setText(businessDataBean.validReferral);
        // Every bind collapses the card and resets the arrow, so a recycled view never keeps
        // another row's expanded state. Expansion is not stored per position, so a row scrolled
        // away and back comes back collapsed.
        holder.showLinear.setVisibility(View.GONE);
        holder.cliShowImg.setImageResource(R.drawable.arrow_up);
        // The listener set here replaces the one from any earlier bind. It reads the current
        // visibility instead of stored state, so it stays correct on recycled views.
        holder.cliShwoRalative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int isvisible = holder1.showLinear.getVisibility();
                // Only VISIBLE counts as expanded; GONE or INVISIBLE is treated as collapsed and
                // is shown on tap.
                if(isvisible == View.VISIBLE){
                    holder1.showLinear.setVisibility(View.GONE);
                    // arrow_up marks the collapsed state and arrow_down the expanded one, matching
                    // the reset done in getView.
                    holder1.cliShowImg.setImageResource(R.drawable.arrow_up);
                }else {
                    holder1.showLinear.setVisibility(View.VISIBLE);
                    holder1.cliShowImg.setImageResource(R.drawable.arrow_down);
                }
            }
        });
        return convertView;
    }

    /**
     * Caches the child views of one inflated row so binds skip findViewById. The numeric names
     * group fields by block, for example tv41 to tv410 take the ten fields from newDagent to
     * laCommissionMoney.
     */
    class ViewHolder{
        TextView tv0_title;
        TextView tv11;
        TextView tv12;
        TextView tv13;
        TextView tv14;
        TextView tv15;
        /**
         * The block that the header tap hides and shows; only its visibility changes.
         */
        LinearLayout showLinear;
        RelativeLayout cliShwoRalative;
        ImageView cliShowImg;



        TextView tv21;
        TextView tv22;
        TextView tv23;

        TextView tv31;
        TextView tv32;

        TextView tv41;
        TextView tv42;
        TextView tv43;
        TextView tv44;
        TextView tv45;
        TextView tv46;
        TextView tv47;
        TextView tv48;
        TextView tv49;
        TextView tv410;

        TextView tv51;
        TextView tv52;
        TextView tv53;
        TextView tv54;
        TextView tv55;
        TextView tv56;

        TextView tv61;
        TextView tv62;
    }
}
