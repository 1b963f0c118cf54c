/*
 * Builds a filter panel where each second-level title gets a heading followed by a FlowLayout of
 * clickable label tags, with one label kept per group. checkInitData must find filter data for
 * every dictionary key before createSelectContent runs, because a key without labels makes it
 * throw. Tag clicks write into selectLabel, keyed by group title. Reset copies defaultSelectLabel
 * back into it and repaints selection through renderFlowL, and Commit hands the map and the
 * first-level title to the listener. Layout params, spacing and the text color list are created
 * once and shared by every view built afterwards.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.view.fyView.FlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * 过滤条件：多选
 */
public class MultiSelectTypeHolder extends BaseSelectContentHolder {

    @BindView(R.id.llTypeContent)
    LinearLayout llTypeContent;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.tvRest)
    TextView tvRest;

    /**
     * Created lazily on first use, then the same instance is reused for every heading or
     * FlowLayout added, including on later rebuilds.
     */
    private LinearLayout.LayoutParams titleParams,flParams;
    /**
     * dp10 is set only in createFlowL. createFlowLTv is called only from there, after that point,
     * so dp10 is already set when it becomes the tag's horizontal padding.
     */
    private int dp10,dp5;
    private ColorStateList txtColor;
    private ViewGroup.MarginLayoutParams flowLChildParams;
    private View.OnClickListener onClickListener;

    public MultiSelectTypeHolder(Context context,String firstLevelTitle,@NonNull ArrayMap<String,String> secondLevelTitleAndDictMap) {
        super(context,firstLevelTitle,secondLevelTitleAndDictMap);
    }

    public MultiSelectTypeHolder(Context context, ViewGroup parent, String title,@NonNull ArrayMap<String,String> secondLevelTitleAndDictMap) {
        super(context, parent,title,secondLevelTitleAndDictMap);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_multi_select_type;
    }

    @Override
    public boolean checkInitData() {
        // Stops at the first dictionary key that has no filter data and records it in dict, then
        // returns false. It returns true when every key has data or the map is null.
        if(secondLevelTitleAndDictMap != null){
            Iterator<String> iterator = secondLevelTitleAndDictMap.values().iterator();
            while (iterator.hasNext()) {
                String dict = iterator.next();
                if(getFilterData(dict) == null){
                    this.dict = dict;
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void createSelectContent() {
        // Clearing first lets createSelectContent run again without duplicating groups.
        if(llTypeContent.getChildCount() > 0){
            llTypeContent.removeAllViews();
        }
        if(secondLevelTitleAndDictMap != null){
            // Each entry adds two children in order, heading then tags. renderFlowL relies on this
            // when it reads the heading at index i - 1.
            for (Map.Entry<String, String> secondLevelTitleAndDict : secondLevelTitleAndDictMap.entrySet()) {
                llTypeContent.addView(createTv(secondLevelTitleAndDict.getKey()));
                ArrayList<Label> lables = filterData.get(secondLevelTitleAndDict.getValue());
                // A key missing from filterData is a hard failure. For a key "k" the message reads
                // "Could not find k Labels".
                if(lables == null) throw new RuntimeException("Could not find ".concat(secondLevelTitleAndDict.getValue()).concat(" Labels"));
                llTypeContent.addView(createFlowL(lables,secondLevelTitleAndDict.getKey()));
            }
        }
    }

    private FlowLayout createFlowL(ArrayList<Label> lables,String title) {
        FlowLayout fl = new FlowLayout(_activity);
        if(flParams == null){
            flParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            dp10 = TDevice.dpToPixel(10);
            flParams.setMargins(dp10,0,dp10,0);
        }
        fl.setLayoutParams(flParams);
        for (Label lable : lables) {
            fl.addView(createFlowLTv(lable,title));
        }
        return fl;
    }

    private TextView createFlowLTv(Label lable,final String title) {
        TextView tv = new TextView(_activity);
        if(flowLChildParams == null){
            flowLChildParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            dp5 = TDevice.dpToPixel(5);
            flowLChildParams.setMargins(dp5,dp5,dp5,dp5);
        }
        tv.setLayoutParams(flowLChildParams);
        tv.setPadding(dp10,dp5,dp10,dp5);
        tv.setBackgroundResource(R.drawable.drawable_multi_select_type_bg);
        if(txtColor == null){
            txtColor = _activity.getResources().getColorStateList(R.color.color_txt_seletor);
        }
        tv.setTextColor(txtColor);
        // A tag starts selected only if it equals the label stored under its group title, so
        // rebuilding the content shows the current picks again.
        if(selectLabel.get(title) != null && selectLabel.get(title).equals(lable)){
            tv.setSelected(true);
        }else {
            tv.setSelected(false);
        }
        // The Label rides on the view tag, so the click handler and renderFlowL can compare views
        // against selectLabel directly.
        tv.setTag(lable);
        tv.setText(lable.label);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlowLayout flowL = (FlowLayout)v.getParent();
                // Clicking an already selected tag does nothing, so a group keeps its pick until
                // another tag or Reset replaces it. For example, with tags A, B and C and A
                // selected, clicking B stores B under the title and unselects A and C.
                if(!v.isSelected()){
                    v.setSelected(true);
                    selectLabel.put(title,(Label)v.getTag());
                    //单选
                    for(int i = 0 ; i < flowL.getChildCount() ; i++){
                        View child = flowL.getChildAt(i);
                        if(!child.equals(v)){
                            child.setSelected(false);
                        }
                    }
                }
            }
        });
        return tv;
    }

    private TextView createTv(String title) {
        TextView tvTitle = new TextView(_activity);
        tvTitle.setText(title);
        tvTitle.setTextColor(Color.DKGRAY);
        // Headings are centered with 15dp above and below, built once and shared.
        if(titleParams == null){
            titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            int dp15 = TDevice.dpToPixel(15);
            titleParams.setMargins(0,dp15,0,dp15);
            titleParams.gravity = Gravity.CENTER;
        }
        tvTitle.setTextSize(15.0F);
        tvTitle.setLayoutParams(titleParams);
        return tvTitle;
    }

    @OnClick({R.id.tvRest, R.id.tvCommit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvRest:
                //清除selectLabel，并将defaultSelectLabel作为选中项重新设置回布局。
                selectLabel.clear();
                // Entries are copied rather than assigning the map itself, so later tag clicks
                // that write into selectLabel leave defaultSelectLabel untouched.
                for (Map.Entry<String, Label> entry : defaultSelectLabel.entrySet()) {
                    selectLabel.put(entry.getKey(),entry.getValue());
                }
                renderFlowL();
                break;
            case R.id.tvCommit:
                if(listener != null){
                    // The listener receives the live selectLabel map, not a copy.
                    listener.onSelect(firstLevelTitle,selectLabel);
                }
                break;
        }
    }

    private void renderFlowL() {
        // Only FlowLayout children are repainted; heading TextViews are skipped.
        for (int i = 0 ; i < llTypeContent.getChildCount() ; i++) {
            View child = llTypeContent.getChildAt(i);
            if(child instanceof FlowLayout){
                FlowLayout flowL = (FlowLayout) child;
                // The title row added just before this FlowLayout names its group.
                Label selected = selectLabel.get(((TextView) llTypeContent.getChildAt(i - 1)).getText().toString());
                for (int j = 0 ; j < flowL.getChildCount() ; j++){
                    View flowLChild = flowL.getChildAt(j);
                    // Only the label stored under this group's title marks a tag as selected.
                    if(selected != null && selected.equals(flowLChild.getTag())){//在筛选条件中存在，则代表此tag已被选中
                        flowLChild.setSelected(true);
                    }else {
                        flowLChild.setSelected(false);
                    }
                }
            }
        }
    }
}
