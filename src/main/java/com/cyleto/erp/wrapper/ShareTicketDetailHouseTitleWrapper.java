/*
 * Binds a collapsible section title in the share-ticket detail list and shows or hides its child
 * rows on tap. The title bean carries the child beans, a hide flag and a request flag. Until the
 * request flag is set, a tap only sends the bean through RequestShareTicketItemDetailEvent. After
 * that, taps add the children directly after the title in the adapter's data list, or remove them.
 * The bean is kept in a field so the click handler acts on the item bound last.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewShareTicketDetailHouseTitleBean;
import com.cyleto.erp.event.RequestShareTicketItemDetailEvent;

public class ShareTicketDetailHouseTitleWrapper extends BaseRecyclerViewWrapper<ViewShareTicketDetailHouseTitleBean> {

    @BindView(R.id.tvOpenTicketAmount)
    TextView tvOpenTicketAmount;
    @BindView(R.id.view)
    View view;

    private ViewShareTicketDetailHouseTitleBean item;

    public ShareTicketDetailHouseTitleWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public ShareTicketDetailHouseTitleWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_share_ticket_detail_house_title;
    }

    @Override
    public void bindData(int position) {
        // The divider view is hidden only for position 0, so no separator is drawn above the
        // topmost title.
        UIUtils.setVisibility(0 == position ? View.GONE : View.VISIBLE, view);

        item = getItem(position);
        tvOpenTicketAmount.setText(item.getTitle());
        tvOpenTicketAmount.setSelected(item.isHide());
    }

    @Override
    @OnClick({R.id.tvOpenTicketAmount})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvOpenTicketAmount:
                if (item.isRequest()) {
                    // Details already loaded: toggle their rows in place
                    item.setHide(!item.isHide());

                    if (item.isHide()) {
                        // removeAll drops every list element equal to a child bean, wherever that
                        // element sits.
                        adapter.getData().removeAll(item.getListBeans());
                    } else {
                        int indexOf = adapter.getData().indexOf(item);
                        // If the title is no longer in the list, nothing is inserted, but the hide
                        // flag has already been flipped.
                        if (-1 != indexOf) adapter.getData().addAll(indexOf + 1, item.getListBeans());
                    }
                    // A full refresh is used because rows were added or removed at arbitrary
                    // positions.
                    adapter.notifyDataSetChanged();
                } else {
                    RequestShareTicketItemDetailEvent.getInstance().send(item);
                }
                break;
        }
    }
}
