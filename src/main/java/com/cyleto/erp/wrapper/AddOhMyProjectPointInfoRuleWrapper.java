/*
 * Shows one rule row of a title group in the same flat list. The row's captions, input types and
 * visible input group come from the parent title's rule label, and text watchers copy edits back
 * into the rule bean. Add inserts a new rule straight after this row, linked to the same title.
 * Delete removes this rule from both the title's rule list and the adapter data. Both buttons are
 * enabled through the selected state computed in bindData, which onClick checks first.
 */
package com.cyleto.erp.wrapper;

import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ViewAddOhMyProjectPointInfoRuleBean;
import com.cyleto.erp.view.ConfirmDialog;

public class AddOhMyProjectPointInfoRuleWrapper extends BaseRecyclerViewWrapper<ViewAddOhMyProjectPointInfoRuleBean> {
    @BindView(R.id.llRuleActionContent)
    LinearLayout llRuleActionContent;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.llContent2)
    LinearLayout llContent2;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.et1)
    EditText et1;
    @BindView(R.id.et2)
    EditText et2;
    @BindView(R.id.llContent3)
    LinearLayout llContent3;
    @BindView(R.id.et3)
    EditText et3;
    @BindView(R.id.et4)
    EditText et4;
    /**
     * Off during bindData so that the setText calls made there are not echoed into the bean by the
     * watchers.
     */
    private boolean isBindData;
    private ViewAddOhMyProjectPointInfoRuleBean item;

    public AddOhMyProjectPointInfoRuleWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public AddOhMyProjectPointInfoRuleWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_add_oh_my_project_point_info_rule;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        addTextChangedListener(et1);
        addTextChangedListener(et2);
        addTextChangedListener(et3);
        addTextChangedListener(et4);
    }

    private void addTextChangedListener(final EditText et) {
        et.addTextChangedListener(new TextWatcherAdapter(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if(isBindData){
                    String str = et.getText().toString().trim();
                    // Mapping by label: "3" sends et1 to performance, et2 to suit and et3 to
                    // point. "1" sends et1 to performance and et2 to point. "2" sends et1 to suit
                    // and et2 to point. Any other label, or none, sends only et4 to point.
                    Label label = item.getTitleBean().getRuleLabel();
                    if(label != null && "3".equals(label.value)){
                        if(et1.equals(et)){
                            item.setPerformanceNum(str);
                        }else if(et2.equals(et)){
                            item.setSuitNum(str);
                        }else if(et3.equals(et)){
                            item.setPoint(str);
                        }
                    }else if(label != null && "1".equals(label.value)){
                        if(et1.equals(et)){
                            item.setPerformanceNum(str);
                        }else if(et2.equals(et)){
                            item.setPoint(str);
                        }
                    }else if(label != null && "2".equals(label.value)){
                        if(et1.equals(et)){
                            item.setSuitNum(str);
                        }else if(et2.equals(et)){
                            item.setPoint(str);
                        }
                    }else {//默认规则
                        if(et4.equals(et)){
                            item.setPoint(str);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void bindData(int position) {
        isBindData = false;
        item = getItem(position);
        Label label = item.getTitleBean().getRuleLabel();
        // The branches match the watcher's mapping. Label "3" shows two input rows, "1" and "2"
        // show one row, and the default shows only the point row llContent3 and hides the rule
        // action buttons.
        if(label != null && "3".equals(label.value)){
            UIUtils.setVisibility(View.VISIBLE, llContent, llContent2, llRuleActionContent);
            UIUtils.setVisibility(View.GONE,  llContent3);
            tv1.setText("业绩达");
            tv2.setText("万或套数达");
            tv3.setText("套,");
            setEtInputType(et1, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            setEtInputType(et2, InputType.TYPE_CLASS_NUMBER);
            et1.setText(item.getPerformanceNum());
            et2.setText(item.getSuitNum());
            et3.setText(item.getPoint());
        }else if(label != null && "1".equals(label.value)){
            UIUtils.setVisibility(View.VISIBLE, llContent, llRuleActionContent);
            UIUtils.setVisibility(View.GONE, llContent2, llContent3);
            tv1.setText("业绩达");
            tv2.setText("万，点位为");
            tv3.setText("%");
            setEtInputType(et1, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            setEtInputType(et2, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            et1.setText(item.getPerformanceNum());
            et2.setText(item.getPoint());
        }else if(label != null && "2".equals(label.value)){
            UIUtils.setVisibility(View.VISIBLE, llContent, llRuleActionContent);
            UIUtils.setVisibility(View.GONE, llContent2, llContent3);
            tv1.setText("套数达");
            tv2.setText("套，点位为");
            tv3.setText("%");
            setEtInputType(et1, InputType.TYPE_CLASS_NUMBER);
            setEtInputType(et2, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            et1.setText(item.getSuitNum());
            et2.setText(item.getPoint());
        }else {
            UIUtils.setVisibility(View.VISIBLE, llContent3);
            UIUtils.setVisibility(View.GONE, llContent, llContent2, llRuleActionContent);
            et4.setText(item.getPoint());
        }
        // Add is enabled only on the last rule of a group: true when this is the final item or the
        // next item is not a rule bean. Example: in [title, rule, rule, addTitle] the rule at 1
        // sees a rule next and is disabled, while the rule at 2 sees addTitle and is enabled.
        if(position == adapter.getData().size() - 1){
            tvAdd.setSelected(true);
        }else {
            Object o = adapter.getData().get(position + 1);
            if(o instanceof ViewAddOhMyProjectPointInfoRuleBean){
                tvAdd.setSelected(false);
            }else{
                tvAdd.setSelected(true);
            }
        }
        // Delete needs at least two rules, so every title keeps at least one rule.
        tvDelete.setSelected(item.getTitleBean().getRuleChilds().size() > 1);
        isBindData = true;
    }

    private void setEtInputType(EditText et, int type) {
        et.setRawInputType(type);
        et.setInputType(type);
    }

    @Override
    @OnClick({R.id.tvDelete, R.id.tvAdd})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvDelete:
                if(v.isSelected()) {
                    new ConfirmDialog(_activity)
                            .render("确定删除这条规则？", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Both lists are updated so that the title's rule children
                                    // stay matched to the rows shown.
                                    item.getTitleBean().getRuleChilds().remove(item);
                                    adapter.getData().remove(item);
                                    adapter.notifyDataSetChanged();
                                }
                            })
                            .show();
                }
                break;
            case R.id.tvAdd:
                if(v.isSelected()){
                    ViewAddOhMyProjectPointInfoRuleBean ruleBean = ViewAddOhMyProjectPointInfoRuleBean.create();
                    ruleBean.setTitleBean(item.getTitleBean());
                    item.getTitleBean().getRuleChilds().add(ruleBean);

                    // Inserting straight after this row keeps the new rule inside its group. The
                    // row that followed moves down one place.
                    adapter.getData().add(position + 1, ruleBean);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
