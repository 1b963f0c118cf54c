/*
 * A single form row shows a total and an image picker, and keeps a free-text field and the chosen
 * pictures in sync with a ViewAddOhRegisterTicketOtherBean. The image picker is an AddImageHolder
 * created once in onLayoutAfter. Changes in both inputs are written into the bean only after
 * bindData has finished, and bindData lowers isBindData while it refreshes the views.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewAddOhRegisterTicketOtherBean;
import com.cyleto.erp.holder.AddImageHolder;

public class AddOhRegisterTicketOtherWrapper extends BaseRecyclerViewWrapper<ViewAddOhRegisterTicketOtherBean> {

    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.flAddPicContent)
    FrameLayout flAddPicContent;
    @BindView(R.id.etOther)
    EditText etOther;

    private ViewAddOhRegisterTicketOtherBean item;
    private AddImageHolder holder;
    private boolean isBindData;

    public AddOhRegisterTicketOtherWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public AddOhRegisterTicketOtherWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_add_oh_register_ticket_other;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The holder is built once for the life of this wrapper and reused on every bind, so
        // bindData only reloads its images.
        holder = new AddImageHolder(_activity, flAddPicContent).setTitle("分销商发票", 100, null, 0xff253747);
        holder.getRecyclerView().setFocusableInTouchMode(false);
        holder.getRecyclerView().requestFocus();
        etOther.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (isBindData) {
                    item.setOther(etOther.getText().toString().trim());
                }
            }
        });
        holder.setOnImageChangeListener(new AddImageHolder.OnImageChangeListener() {
            @Override
            public void onImageChange(int requestCode) {
                if (isBindData) {
                    // The selected paths are stored as a single string joined with "|". For
                    // example, ["a.jpg", "b.jpg"] becomes "a.jpg|b.jpg".
                    item.setPic(TextUtils.join("|", holder.getSelectPath()));
                }
            }
        });
    }

    @Override
    public void bindData(int position) {
        isBindData = false;
        item = getItem(position);
        tvTotal.setText(item.getTotal());
        etOther.setText(item.getOther());
        // This runs while isBindData is false, so any image-change callback it triggers does not
        // overwrite the bean's pic with a half-loaded list.
        holder.setReViewImages(item.getPic(),true);
        isBindData = true;
    }
}
