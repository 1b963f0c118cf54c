/*
 * Shows one selectable dictionary label and reports a tap on it. bindData writes the Label's text
 * and marks tvType selected when the adapter's checked data contains that Label, as decided by the
 * collection's contains. A tap sends SelectDictTypeEvent with a title, a tag and the Label at the
 * wrapper's position. The title and tag come from a ViewDictTypeBundleBean stored under
 * "serializableExtra" in the activity's intent when one is present, and otherwise from the "title"
 * and "tag" string extras.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ViewDictTypeBundleBean;
import com.cyleto.erp.event.SelectDictTypeEvent;

public class DictTypeWrapper extends BaseRecyclerViewWrapper<Label> {

    @BindView(R.id.tvType)
    TextView tvType;

    public DictTypeWrapper(SubBaseActivity activity) {
        super(activity);
    }
    public DictTypeWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity,parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_dict_type;
    }

    @Override
    public void bindData(int position) {
        Label item=getItem(position);
        tvType.setText(item.label);
        tvType.setSelected(adapter.getCheckData().contains(item));

    }

    @Override
    @OnClick(R.id.tvType)
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvType:
                // The cast expects the extra to be a ViewDictTypeBundleBean; an absent extra
                // yields null and selects the plain-string branch below.
                ViewDictTypeBundleBean bundleBean=(ViewDictTypeBundleBean) _activity.getIntent().getSerializableExtra("serializableExtra");
                if (bundleBean!=null){
                    SelectDictTypeEvent.getInstance().send(bundleBean.getTitle(),bundleBean.getTag(), getItem(position));
                }else {
                    SelectDictTypeEvent.getInstance().send(_activity.getIntent().getStringExtra("title"), _activity.getIntent().getStringExtra("tag"), getItem(position));
                }
            break;
        }
    }


}
