/*
 * A CommonAdapter that binds each Housing record into a row layout and gives every row a selection
 * checkbox handled by a shared ListDataUtils. convert fills the row's text from the record and
 * then sets badge visibility from its status label, sale type, photo, key holder and focus flag.
 * Those five results together decide which entrust badge appears. The constructor and convert both
 * cast the data to Housing, so T must be Housing.
 */
package com.cyleto.erp.adapter.fyAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.ListDataUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.Bean;
import com.cyleto.erp.bean.Housing;
import com.cyleto.erp.model.HousinglistUimodle;

import java.util.ArrayList;
import java.util.List;

public class HouseAllotAdapter<T> extends CommonAdapter<T> {

    private Activity activity;
    private int listpos = -1;
    private boolean isShowCheck = false;
    private int jujiao;
    private SharedPreferences hous;
    private SharedPreferences sharedPreferences;
    List<String> ids;
    private String Housingid;
    private ListDataUtils listDataUtils;
    private List<Housing> datas;
    public List<HousinglistUimodle> housid = new ArrayList<>();

    /**
     * @param datas 数据
     * @param layoutId 视图
     */
    public HouseAllotAdapter(Context context, final ArrayList<T> datas, int layoutId, final int type, ListDataUtils listDataUtils) {
        // The same list object is given to listDataUtils.dataList, so selection positions in the
        // helper match adapter positions.
        super(context, datas, layoutId);
        this.type = type;
        this.listDataUtils = listDataUtils;
        this.listDataUtils.dataList = (List<Bean>) datas;
        this.datas = (List<Housing>) datas;
        mContext = context;
        // Two private SharedPreferences files, "hous" and "user_menu", are opened once per
        // adapter.
        hous = mContext.getSharedPreferences("hous", Context.MODE_PRIVATE);
        sharedPreferences = mContext.getSharedPreferences("user_menu", Context.MODE_PRIVATE);
    }
    private int type;

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    @Override
    public void convert(ViewHolder holder, T data, int position) {
        Housing housing = (Housing) data;

        //选择
        holder.getView(R.id.lay_xuanze).setVisibility(View.VISIBLE);
        // The shared itemCheckBox field is pointed at this row's checkbox just before
        // refreshItemStatus(position). Each bind overwrites it, so the field always refers to the
        // row bound last.
        listDataUtils.itemCheckBox = (CheckBox) holder.getView(R.id.img_xuanze);
        listDataUtils.refreshItemStatus(position);

        holder.setText(R.id.pos, "");
        holder.setText(R.id.huoseNo, housing.sn);//房源编号
        holder.setText(R.id.name, housing.estateName);//房源名字
        holder.setText(R.id.chaoxiangT, housing.getDirection());//朝向
        holder.setText(R.id.yongtu, housing.getUsage());//用途
        holder.setText(R.id.info, "/");
        holder.setText(R.id.owname, housing.getOwner().getName());//业主名字

        // The room counts are joined into one layout string. For example, 3, 2, 1, 1 and 1 give
        // "3房/2厅/1卫/1阳/1厨".
        holder.setText(R.id.huxing, housing.room + "房/" + housing.livingRoom + "厅/" + housing.toilet + "卫/" + housing.veranda + "阳/" + housing.kitchen + "厨");

        holder.setText(R.id.mianji, housing.getAcreage());
        holder.setText(R.id.zhuangxiu, housing.getDecorateModelLabel());
        holder.setText(R.id.shoujia, Utils.amountFormat.format(Func.toDouble(housing.getHouseCommission().getSalePrice())));
        holder.setText(R.id.zu, Utils.amountFormat.format(Func.toDouble(housing.getHouseCommission().getRentPrice())));
        // Views z and s are made visible again on every bind because a recycled row may have
        // hidden one of them for an earlier "出租" or "出售" record.
        holder.setVisibility(R.id.z, View.VISIBLE);
        holder.setVisibility(R.id.s, View.VISIBLE);
        // An empty date string is shown as "-".
        if ("".equals(housing.updateDate)) {
            holder.setText(R.id.zuihougenxin, "-");
        } else {
            holder.setText(R.id.zuihougenxin, housing.updateDate);
        }
        if ("".equals(housing.createDate)) {
            holder.setText(R.id.zuihouluru, "-");
        } else {
            holder.setText(R.id.zuihouluru, housing.createDate);
        }
        // These flags record which badges this row shows, and the entrust check below uses them.
        // The local jujiao shadows the field of the same name.
        boolean y = false;
        boolean z = false;
        boolean yzp = false;
        boolean yys = false;
        boolean jujiao = false;
        //有效
        if (housing.getOwnerStatusLabel().equals("有效")) {
            holder.setVisibility(R.id.youxiao, View.VISIBLE);
            holder.setBackgroundResource(R.id.youxiao, R.drawable.youxiao);
            holder.setText(R.id.youxiao, "有效");
            y=true;
        } else if (housing.getOwnerStatusLabel().equals("无效")) {
            y=true;
            holder.setVisibility(R.id.youxiao, View.VISIBLE);
            holder.setBackgroundResource(R.id.youxiao, R.drawable.wuxiao);
            holder.setText(R.id.youxiao, "无效");
        } else if (housing.getOwnerStatusLabel().equals("资料盘")) {
            y=true;
            holder.setVisibility(R.id.youxiao, View.VISIBLE);
            holder.setBackgroundResource(R.id.youxiao, R.drawable.ziliaopan);
            holder.setText(R.id.youxiao, "资料盘");
        } else if (housing.getOwnerStatusLabel().equals("已租")) {
            y=true;
            holder.setVisibility(R.id.youxiao, View.VISIBLE);
            holder.setBackgroundResource(R.id.youxiao, R.drawable.yizu);
            holder.setText(R.id.youxiao, "已租");
        } else if (housing.getOwnerStatusLabel().equals("已售")) {
            y=true;
            holder.setVisibility(R.id.youxiao, View.VISIBLE);
            holder.setBackgroundResource(R.id.youxiao, R.drawable.yishou);
            holder.setText(R.id.youxiao, "已售");
        } else if (housing.getOwnerStatusLabel().equals("我租")) {
            y=true;
            holder.setVisibility(R.id.youxiao, View.VISIBLE);
            holder.setBackgroundResource(R.id.youxiao, R.drawable.wozu);
            holder.setText(R.id.youxiao, "我租");
        } else if (housing.getOwnerStatusLabel().equals("我售")) {
            y=true;
            holder.setVisibility(R.id.youxiao, View.VISIBLE);
            holder.setBackgroundResource(R.id.youxiao, R.drawable.woshou);
            holder.setText(R.id.youxiao, "我售");
        } else {
            holder.setVisibility(R.id.youxiao, View.GONE);
        }
        //租售
        if (housing.getSaleTypeLabel().equals("租售")) {
            z=true;
            holder.setText(R.id.zushou, "租售");
            holder.setBackgroundResource(R.id.zushou, R.drawable.jujiaofangyuan);
            holder.setVisibility(R.id.zushou, View.VISIBLE);
        } else if (housing.getSaleTypeLabel().equals("出租")) {
            z=true;
            holder.setText(R.id.zushou, "出租");
            holder.setBackgroundResource(R.id.zushou, R.drawable.zaopian);
            holder.setVisibility(R.id.zushou, View.VISIBLE);
            holder.setVisibility(R.id.s, View.GONE);
        } else if (housing.getSaleTypeLabel().equals("出售")) {
            z=true;
            holder.setText(R.id.zushou, "出售");
            holder.setVisibility(R.id.z, View.GONE);
            holder.setBackgroundResource(R.id.zushou, R.drawable.chushou);
            holder.setVisibility(R.id.zushou, View.VISIBLE);

        } else {
            holder.setVisibility(R.id.zushou, View.GONE);
        }
        //有照片
        if (TextUtils.isEmpty(housing.photo)) {
            holder.setVisibility(R.id.yzp, View.GONE);
        } else {
            yzp = true;
            holder.setVisibility(R.id.yzp, View.VISIBLE);
        }
        //有钥匙
        if (!TextUtils.isEmpty(housing.getKeyuser().name)) {
            holder.setVisibility(R.id.yys, View.VISIBLE);
            yys = true;

        } else {
            holder.setVisibility(R.id.yys, View.GONE);
        }
        // The focus badge needs both isFocusStatus == 1 and status "有效". When it shows, jjsq is
        // hidden; otherwise jjsq shows.
        if (housing.isFocusStatus == 1 && housing.getOwnerStatusLabel().equals("有效")) {
            holder.setVisibility(R.id.jujiao, View.VISIBLE);
            holder.setVisibility(R.id.jjsq, View.GONE);
            jujiao=true;
        } else {
            holder.setVisibility(R.id.jujiao, View.GONE);
            holder.setVisibility(R.id.jjsq, View.VISIBLE);
        }
        //委托
        if (housing.isEntrust.equals("1")) {
            if (yys && yzp && jujiao && z && y) {
                holder.setVisibility(R.id.ycswt1, View.VISIBLE);
                holder.setVisibility(R.id.ycswt, View.GONE);
            } else {
                holder.setVisibility(R.id.ycswt, View.VISIBLE);
                holder.setVisibility(R.id.ycswt1, View.GONE);
            }

        } else {
            holder.setVisibility(R.id.ycswt, View.GONE);
            holder.setVisibility(R.id.ycswt1, View.GONE);
        }

        //批注
        holder.setVisibility(R.id.lay_bottom, View.GONE);
    }
}
