/*
 * Shows an example row with a label and an image picker. Tapping the label asks for confirmation
 * and then adds a new record to the adapter's list. onLayoutAfter creates the image holder before
 * any bindData call uses it. The holder's change listener writes the selected image paths back
 * into the record that is currently bound.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewDemoBean;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.view.ConfirmDialog;

public class DemoWrapper extends BaseRecyclerViewWrapper<ViewDemoBean> {

    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.flPicContent)
    FrameLayout flPicContent;
    private ViewDemoBean item;
    private AddImageHolder imageHolder;

    public DemoWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public DemoWrapper(SubBaseActivity activity, ViewGroup adapterView) {
        super(activity, adapterView);
    }

    @OnClick({R.id.tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv:
                // The action runs only after the dialog is confirmed. The new text ends with the
                // list size before the add, so a list of three items produces an entry ending in
                // "3". notifyDataSetChanged then redraws the whole list.
                ConfirmDialog.getInstance(_activity).render("添加一个item？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapter.getData().add(new ViewDemoBean().setTxt("添加的数据".concat(String.valueOf(adapter.getData().size()))));
                        adapter.notifyDataSetChanged();
                    }
                }).show();
                break;
        }
    }

    @Override
    public void bindData(int position) {
        this.item = getItem(position);
        // The request code is derived from the position, so each row uses its own code. Row 4, for
        // example, uses 204.
        imageHolder.setRequestCode(200 + position);
        // The stored string is loaded back into the holder, which rebuilds the row's images.
        imageHolder.setReViewImages(item.getPisc(), true);
        tv.setText("itemDemo".concat(String.valueOf(position)));
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_demo;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        imageHolder = new AddImageHolder(_activity, flPicContent).setTitle("demo");
        imageHolder.setOnImageChangeListener(new AddImageHolder.OnImageChangeListener() {
            @Override
            public void onImageChange(int requestCode) {
                // The selected paths are joined with "|" into one string on the item most recently
                // bound.
                item.setPisc(TextUtils.join("|", imageHolder.getSelectPath()));
            }
        });
    }

}
