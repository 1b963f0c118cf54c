/*
 * Shows a borrowing record's serial number per row, or a prompt text when the record has no id. A
 * tap on the name sends the row's item through SelectLoanWriteOffListEvent and finishes the
 * activity.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultGetPassBorrowListBean;
import com.cyleto.erp.event.SelectLoanWriteOffListEvent;

public class SelectLoanWriteOffListWrapper extends BaseRecyclerViewWrapper<ResultGetPassBorrowListBean.ResultPassBorrowItemBean> {

    @BindView(R.id.tvName)
    TextView tvName;

    private ResultGetPassBorrowListBean.ResultPassBorrowItemBean item;

    public SelectLoanWriteOffListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public SelectLoanWriteOffListWrapper(SubBaseActivity activity, ViewGroup viewGroup) {
        super(activity, viewGroup);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_select_loan_write_off_list;
    }

    @Override
    protected void onLayoutAfter(){
        super.onLayoutAfter();
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No tag travels with this event. A prompt row with an empty id is sent the same
                // way as a real record.
                SelectLoanWriteOffListEvent.getInstance().send(item);
                _activity.finish();
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        // An empty or null id marks the entry as the prompt choice, so the prompt text is shown
        // instead of a serial.
        if(TextUtils.isEmpty(item.getId())){
            tvName.setText("请选择");
        }else {
            tvName.setText(item.getSn());
        }
    }
}
