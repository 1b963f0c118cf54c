/*
 * Renders one legend entry for the bar chart, a color swatch and a label, and hides the leading
 * spacer for the first entry. The parent holder creates one entry per series and calls renderUI
 * once; on each click it toggles the root's selected state and then calls renderUIWithState to dim
 * or restore the entry.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.Util.UIUtils;

public class StatisticsHorizontalBarChartIndicatorHolder extends BaseHolder {

    @BindView(R.id.indicator1)
    LinearLayout indicator1;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv1)
    TextView tv1;

    private int color;

    public StatisticsHorizontalBarChartIndicatorHolder(Context context) {
        super(context);
    }

    public StatisticsHorizontalBarChartIndicatorHolder(Context context,ViewGroup viewGroup){
        super(context,viewGroup);
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_statistics_horizontal_bar_chart_indicator;
    }

    /**
     * Stores the color so that renderUIWithState can restore it after the entry is deselected.
     */
    public void renderUI(int index,String str,int color){
        this.color = color;
        UIUtils.setVisibility(index == 0 ? View.GONE : View.VISIBLE, space);
        tv1.setText(str);
        iv1.setBackgroundColor(color);
    }

    /**
     * Selected means hidden in the parent, so both the text color and the swatch color go through
     * StatusBarUtil.calculateStatusColor with 75; otherwise the original colors return.
     */
    public void renderUIWithState(){
        if(getRoot().isSelected()){
            tv1.setTextColor(StatusBarUtil.calculateStatusColor(0xff1c262e, 75));
            iv1.setBackgroundColor(StatusBarUtil.calculateStatusColor(color, 75));
        }else {
            tv1.setTextColor(0xff1c262e);
            iv1.setBackgroundColor(color);
        }
    }

}
