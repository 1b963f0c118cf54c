/*
 * Binds one Housing record into a recommended-house list row. It loads the photo or a default
 * image, composes the area and room summary and the decoration, direction and usage line, styles
 * the sale and rent prices, and shows or hides the status, sale-type, photo, key, focus and
 * entrust badges. The view fields are filled by TuijianHouseWrapper_ViewBinding before bindData
 * runs. Records come from the inherited mData list by position, and the row layout comes from
 * onItemLayoutId.
 */
package com.cyleto.erp.adapter.commonAdapt;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.OkUtils;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.Housing;
import com.cyleto.erp.view.fyView.MultiShapeView;

public class TuijianHouseWrapper extends BaseRecyclerViewWrapper<Housing> {

    @BindView(R.id.image)
    MultiShapeView image;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.shoucang)
    ImageView shoucang;
    @BindView(R.id.huxing)
    TextView huxing;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.fangyuan_id)
    TextView fangyuanId;
    @BindView(R.id.yuezu)
    TextView yuezu;
    @BindView(R.id.jiage)
    TextView jiage;
    @BindView(R.id.zushou)
    TextView zushou;
    @BindView(R.id.youxiao)
    TextView youxiao;
    @BindView(R.id.jujiao)
    TextView jujiao;
    @BindView(R.id.ycswt)
    TextView ycswt;
    @BindView(R.id.yzp)
    TextView yzp;
    @BindView(R.id.yys)
    TextView yys;
    @BindView(R.id.lay_look)
    RelativeLayout layLook;
    /**
     * Kept for OkUtils.setImag, which takes the activity along with the image URL and target view.
     */
    SubBaseActivity activity;

    /**
     * Stores the activity separately from the base class so bindData can pass it to the image
     * loader.
     */
    public TuijianHouseWrapper(SubBaseActivity act,ViewGroup parent) {
        super(act,parent);
        activity = act;
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.sh_tj_houseitem;
    }


    /**
     * Each view gets its text and visibility set on every call. This keeps a wrapper that is bound
     * again from showing the previous record's badges.
     */
    @Override
    public void bindData(int position) {
        Housing o = mData.get(position);
        // photoUrl holds several entries joined by '|'. After the split, url[1] is the second
        // entry, and that one is loaded.
        if (!TextUtils.isEmpty(o.photoUrl)) {
            String[] url = o.photoUrl.split("\\|");
            OkUtils.setImag(activity, url[1], image);
        } else
            image.setImageResource(R.mipmap.default_image);

        name.setText(o.sourceName);
        String acreage;
        // An empty acreage drops both the number and its "㎡|" separator, so the summary starts
        // directly with the room count.
        if("".equals(o.acreage)){
            acreage = "";
        }else{
            acreage = o.acreage+"㎡|";
        }

        // For example, acreage "89" with 3, 2, 1, 1 and 1 gives "89㎡|3房|2厅|1卫|1阳|1厨".
        huxing.setText(acreage + o.room + "房|" + o.livingRoom + "厅|" + o.toilet + "卫|" + o.veranda + "阳|" + o.kitchen + "厨");
        // Direction and usage labels pass through handleEmptyData with "" as the fallback, so
        // missing labels add nothing; they are joined with no separator between them.
        type.setText(o.decorateModelLabel + " " + StrOperateUtils.handleEmptyData(o.getDirectionLabel(), "") + StrOperateUtils.handleEmptyData(o.getUsageLabel(), ""));
        fangyuanId.setText(o.sn);

        //出售
        SpannableString spannableString = new SpannableString(Utils.amountFormat.format(Func.toDouble(o.getHouseCommission().getSalePrice()))+ "万元");
        // The color and 1.5× size spans cover only the number, stopping two characters short of
        // the end to leave "万元" plain. For example, "85.5万元" has length 6, so the spans cover
        // indices 0 to 4.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF2A07"));
        spannableString.setSpan(colorSpan, 0, spannableString.length()-2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, spannableString.length()-2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        //出租
        SpannableString spannableString2 = new SpannableString(Utils.amountFormat.format(Func.toDouble(o.getHouseCommission().getRentPrice())) + "元/月");
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#FF2A07"));
        // The rent suffix "元/月" is three characters, so the spans stop at length-3; both spans are
        // applied to the same range as for the sale price.
        spannableString2.setSpan(new RelativeSizeSpan(1.5f), 0, spannableString2.length()-3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString2.setSpan(colorSpan2, 0, spannableString2.length()-3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);


        jiage.setText(spannableString);
        yuezu.setText(spannableString2);

        // Only these seven status labels make the badge visible, each showing its own text. Any
        // other label, including null, hides it.
        if ("有效".equals(o.getOwnerStatusLabel())) {
            youxiao.setVisibility(View.VISIBLE);
            youxiao.setText("有效");
        } else if ("无效".equals(o.getOwnerStatusLabel())) {
            youxiao.setVisibility(View.VISIBLE);
            youxiao.setText("无效");
        }else if ("资料盘".equals(o.getOwnerStatusLabel())) {
            youxiao.setVisibility(View.VISIBLE);
            youxiao.setText("资料盘");
        }else if ("已租".equals(o.getOwnerStatusLabel())) {
            youxiao.setVisibility(View.VISIBLE);
            youxiao.setText("已租");
        }else if ("已售".equals(o.getOwnerStatusLabel())) {
            youxiao.setVisibility(View.VISIBLE);
            youxiao.setText("已售");
        }else if ("我租".equals(o.getOwnerStatusLabel())) {
            youxiao.setVisibility(View.VISIBLE);
            youxiao.setText("我租");
        }else if ("我售".equals(o.getOwnerStatusLabel())) {
            youxiao.setVisibility(View.VISIBLE);
            youxiao.setText("我售");
        } else {
            youxiao.setVisibility(View.GONE);
        }

        // Only the three sale-type labels show the badge; anything else hides it.
        if ("租售".equals(o.getHouseCommission().getSaleTypeLabel())) {
            zushou.setText("租售");
            zushou.setVisibility(View.VISIBLE);
        } else if ("出租".equals(o.getHouseCommission().getSaleTypeLabel())) {
            zushou.setText("出租");
            zushou.setVisibility(View.VISIBLE);
        }  else if ("出售".equals(o.getHouseCommission().getSaleTypeLabel())) {
            zushou.setText("出售");
            zushou.setVisibility(View.VISIBLE);
        }else {
            zushou.setVisibility(View.GONE);
        }


        // The photo badge depends only on whether the photo field is non-empty, not on photoUrl.
        if(TextUtils.isEmpty(o.photo)){
            yzp.setVisibility(View.GONE);
        }else{
            yzp.setVisibility(View.VISIBLE);
        }

        // getKeyuser() must return an object here, because its name is read directly.
        if (TextUtils.isEmpty(o.getKeyuser().name)) {
            yys.setVisibility(View.GONE);
        }else{
            yys.setVisibility(View.VISIBLE);
        }

        // The focus badge needs both conditions: isFocusStatus equal to 1 and the owner status
        // label equal to "有效".
        if(o.isFocusStatus==1&&"有效".equals(o.ownerStatusLabel)){
            jujiao.setVisibility(View.VISIBLE);
        }else{
            jujiao.setVisibility(View.GONE);
        }

        // isEntrust is compared as the string "1", not as a number.
        if("1".equals(o.isEntrust)){
            ycswt.setVisibility(View.VISIBLE);
        }else{
            ycswt.setVisibility(View.GONE);
        }
    }


}
