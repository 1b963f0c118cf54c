/*
 * Shows the "add title" row that closes one title group in a recycler list and keeps it in step
 * with its bean. bindData picks which inputs to show from the title's rule label, text watchers
 * copy edits back into the bean, and the delete and add buttons remove or insert whole groups in
 * the adapter's flat data list. onLayoutAfter must run before bindData, because bindData reads
 * otherData to find the sibling titles that share this row's title text. The isBindData flag is
 * off while binding so that the setText calls made during binding do not write back into the bean.
 */
package com.cyleto.erp.wrapper;

import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ViewAddOhMyProjectPointInfoAdapterOtherData;
import com.cyleto.erp.bean.ViewAddOhMyProjectPointInfoAddTitleBean;
import com.cyleto.erp.bean.ViewAddOhMyProjectPointInfoRuleBean;
import com.cyleto.erp.bean.ViewAddOhMyProjectPointInfoTitleBean;
import com.cyleto.erp.view.ConfirmDialog;

import java.util.ArrayList;

public class AddOhMyProjectPointInfoAddTitleWrapper extends BaseRecyclerViewWrapper<ViewAddOhMyProjectPointInfoAddTitleBean> {
    @BindView(R.id.line)
    View line;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.et1)
    EditText et1;
    @BindView(R.id.et2)
    EditText et2;
    @BindView(R.id.tvUnit1)
    TextView tvUnit1;
    @BindView(R.id.llRuleActionContent)
    LinearLayout llRuleActionContent;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.llContent1)
    LinearLayout llContent1;
    @BindView(R.id.llContent2)
    LinearLayout llContent2;
    /**
     * False while bindData fills the inputs, so the watchers ignore changes caused by setText. It
     * becomes true only after binding finishes.
     */
    private boolean isBindData;
    private ViewAddOhMyProjectPointInfoAddTitleBean item;
    private ViewAddOhMyProjectPointInfoAdapterOtherData otherData;
    /**
     * Title beans that share this row's title text, taken from the shared titleBeansMap. Its size
     * decides whether delete is enabled, and the delete handler removes from it.
     */
    private ArrayList<ViewAddOhMyProjectPointInfoTitleBean> titleBeans;

    public AddOhMyProjectPointInfoAddTitleWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public AddOhMyProjectPointInfoAddTitleWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_add_oh_my_project_point_info_add_title;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        otherData =  (ViewAddOhMyProjectPointInfoAdapterOtherData) adapter.getOtherData();
        // The measured width is stored in the shared otherData, so only the first row waits for
        // layout and later rows copy the width directly. Until et1 is laid out its width is 0, so
        // the listener waits for a positive width and then removes itself, which makes it run
        // once.
        if(otherData.getEtInputWidth() == 0){
            et1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if(et1.getWidth() > 0) {
                        otherData.setEtInputWidth(et1.getWidth());

                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) et2.getLayoutParams();
                        layoutParams.width = otherData.getEtInputWidth();
                        et2.setLayoutParams(layoutParams);

                        et1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) et2.getLayoutParams();
            layoutParams.width = otherData.getEtInputWidth();
            et2.setLayoutParams(layoutParams);
        }
        addTextChangedListener(et1);
        addTextChangedListener(et2);
    }

    private void addTextChangedListener(final EditText et) {
        et.addTextChangedListener(new TextWatcherAdapter(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if(isBindData){
                    // The current text is read from the field, not from s. Label "3" sends et1 to
                    // performance and et2 to suit, "1" sends et1 to performance, and "2" sends et1
                    // to suit. With no label or any other value nothing is stored.
                    String str = et.getText().toString().trim();
                    Label label = item.getTitleBean().getRuleLabel();
                    if(label != null && "3".equals(label.value)){
                        if(et1.equals(et)){
                            item.setPerformanceNum(str);
                        }else if(et2.equals(et)){
                            item.setSuitNum(str);
                        }
                    }else if(label != null && "1".equals(label.value)){
                        if(et1.equals(et)){
                            item.setPerformanceNum(str);
                        }
                    }else if(label != null && "2".equals(label.value)){
                        if(et1.equals(et)){
                            item.setSuitNum(str);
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
        ViewAddOhMyProjectPointInfoTitleBean titleBean = item.getTitleBean();
        String title = titleBean.getTitle();
        Label label = titleBean.getRuleLabel();
        // A hidden title collapses the line, both input rows and the space. The add and delete
        // state below is still updated.
        if(titleBean.isHide()){
            UIUtils.setVisibility(View.GONE, line, llContent1, llContent2, space);
        }else {
            UIUtils.setVisibility(View.VISIBLE, line, llContent1, llContent2, space);
            if(label != null && "3".equals(label.value)){
                UIUtils.setVisibility(View.VISIBLE, llContent1, llContent2);
                tvUnit1.setText("万,");
                setEtInputType(et1, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                et1.setText(item.getPerformanceNum());
                et2.setText(item.getSuitNum());
            }else if(label != null && "1".equals(label.value)){
                UIUtils.setVisibility(View.VISIBLE, llContent1);
                UIUtils.setVisibility(View.GONE, llContent2);
                tvUnit1.setText("万,");
                setEtInputType(et1, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                et1.setText(item.getPerformanceNum());
            }else if(label != null && "2".equals(label.value)){
                UIUtils.setVisibility(View.VISIBLE, llContent1);
                UIUtils.setVisibility(View.GONE, llContent2);
                tvUnit1.setText("套,");
                setEtInputType(et1, InputType.TYPE_CLASS_NUMBER);
                et1.setText(item.getSuitNum());
            }else {
                et1.setText("");
                et2.setText("");
                item.setPerformanceNum("");
                item.setSuitNum("");
                UIUtils.setVisibility(View.GONE, llContent1, llContent2);
            }
        }
        tvAdd.setText("添加".concat(title));
        // Example: three titles named "X" give a list of size 3, so delete is enabled. Add is
        // enabled only on the row whose title bean is last in that list.
        titleBeans = otherData.getTitleBeansMap().get(title);
        tvDelete.setSelected(titleBeans.size() > 1);
        tvAdd.setSelected(titleBean.equals(titleBeans.get(titleBeans.size() - 1)));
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
                // The selected state set in bindData serves as the enabled flag, so an unselected
                // button does nothing.
                if(v.isSelected()) {
                    new ConfirmDialog(_activity)
                            .render("确定删除这条".concat(item.getTitleBean().getTitle()).concat("?"), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Removes the title from the shared list first, so sibling
                                    // rows see the smaller count on the next bind. Then its rule
                                    // rows, this add-title row and the title row itself are taken
                                    // out of the flat adapter list.
                                    titleBeans.remove(item.getTitleBean());
                                    adapter.getData().removeAll(item.getTitleBean().getRuleChilds());
                                    adapter.getData().remove(item);
                                    adapter.getData().remove(item.getTitleBean());
                                    adapter.notifyDataSetChanged();
                                }
                            })
                            .show();
                }
                break;
            case R.id.tvAdd:
                // The new group copies the title text and tip, starts with one empty rule, and
                // takes a fresh add-title row as its child. It is registered in the shared list so
                // that the delete and add states count it.
                if(v.isSelected()){
                    ViewAddOhMyProjectPointInfoTitleBean titleBean = ViewAddOhMyProjectPointInfoTitleBean.create();
                    ArrayList<ViewAddOhMyProjectPointInfoTitleBean> infoTitleBeans = otherData.getTitleBeansMap().get(item.getTitleBean().getTitle());
                    infoTitleBeans.add(titleBean);

                    titleBean.setTitle(item.getTitleBean().getTitle());
                    titleBean.setTitleTip(item.getTitleBean().getTitleTip());

                    ViewAddOhMyProjectPointInfoRuleBean ruleBean = ViewAddOhMyProjectPointInfoRuleBean.create();
                    titleBean.getRuleChilds().add(ruleBean);
                    ruleBean.setTitleBean(titleBean);

                    ViewAddOhMyProjectPointInfoAddTitleBean addTitleBean = ViewAddOhMyProjectPointInfoAddTitleBean.create();
                    titleBean.setAddChild(addTitleBean);
                    addTitleBean.setTitleBean(titleBean);

                    // Each insert at position + 1 pushes the earlier ones down, so the inserts run
                    // in reverse. From position 5: addTitle goes to 6, then rule to 6 (addTitle
                    // moves to 7), then title to 6, giving 6 title, 7 rule, 8 addTitle.
                    adapter.getData().add(position + 1, addTitleBean);
                    adapter.getData().add(position + 1, ruleBean);
                    adapter.getData().add(position + 1, titleBean);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
