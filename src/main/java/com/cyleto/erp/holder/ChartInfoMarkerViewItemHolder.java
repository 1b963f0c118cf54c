/*
 * Renders one line of a chart marker: a coloured point, a description, and a number followed by a
 * unit. setStyle or setDescAndUnit stores the unit that setNum appends, so one of them must run
 * before setNum; otherwise unit is still null and String.concat throws.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;

public class ChartInfoMarkerViewItemHolder extends BaseHolder{

    @BindView(R.id.ivPoint)
    ImageView ivPoint;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvNum)
    TextView tvNum;
    /**
     * Suffix appended by setNum. Empty input is stored as "" through the fallback.
     */
    private String unit;
    /**
     * Only setStyle writes this field. setPointColor recolours the point view but leaves the field
     * alone, so getPointColor returns the colour last given to setStyle.
     */
    private int pointColor;

    public ChartInfoMarkerViewItemHolder(Context context) {
        super(context);
    }

    public ChartInfoMarkerViewItemHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_chart_info_marker_view_item;
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setStyle(int pointColor, int descColor, int numColor,String desc,String unit) {
        this.pointColor = pointColor;
        ivPoint.setBackgroundColor(pointColor);
        tvDesc.setTextColor(descColor);
        tvDesc.setText(desc);
        tvNum.setTextColor(numColor);
        this.unit = StrOperateUtils.handleEmptyData(unit,"");
    }

    public void setDescAndUnit(String desc,String unit){
        tvDesc.setText(desc);
        this.unit = StrOperateUtils.handleEmptyData(unit,"");
    }

    public void setPointColor(int pointColor) {
        ivPoint.setBackgroundColor(pointColor);
    }

    public int getPointColor(){
        return pointColor;
    }

    public void setNum(String num){
        // Example: num "12" with unit "%" shows "12%". A null num falls back to "" and leaves just
        // the unit.
        tvNum.setText(StrOperateUtils.handleEmptyData(num,"").concat(unit));
    }

    /**
     * Shows the text exactly as given, without the unit, so callers can pass styled spans.
     */
    public void setSpecialNum(CharSequence str) {
        tvNum.setText(str);
    }
}
