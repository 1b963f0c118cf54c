/*
 * Shows one input for a service point value and writes each edit back to the bean's point.
 * bindData loads the stored value while isBindData is off, so loading does not write back into the
 * bean.
 */
package com.cyleto.erp.wrapper;

import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewAddOhMyProjectPointInfoServicePointBean;

public class AddOhMyProjectPointInfoServicePointWrapper extends BaseRecyclerViewWrapper<ViewAddOhMyProjectPointInfoServicePointBean> {
    @BindView(R.id.et1)
    EditText et1;
    private boolean isBindData;
    private ViewAddOhMyProjectPointInfoServicePointBean item;

    public AddOhMyProjectPointInfoServicePointWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public AddOhMyProjectPointInfoServicePointWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_add_oh_my_project_point_info_service_point;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The filters are applied once, when the layout is created, before the watcher is
        // attached.
        UIUtils.setEtNumFilters4(et1);
        et1.addTextChangedListener(new TextWatcherAdapter(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if(isBindData){
                    // The trimmed text is stored, so an empty field stores an empty string.
                    item.setPoint(et1.getText().toString().trim());
                }
            }
        });
    }

    @Override
    public void bindData(int position) {
        isBindData = false;
        // item is reassigned on every bind, so the watcher always writes to the bean for the
        // current position.
        item = getItem(position);
        et1.setText(item.getPoint());
        isBindData = true;
    }
}
