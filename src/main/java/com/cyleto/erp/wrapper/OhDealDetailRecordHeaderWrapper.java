/*
 * Renders a collapsible section header in the deal record list and opens or closes the section by
 * inserting its child rows into, or removing them from, the adapter's shared data list. bindData
 * keeps the bound item and copies its show flag onto the title's selected state. onClick reads
 * that selected state to pick the direction, flips the flag, edits the list and calls
 * notifyDataSetChanged. When the first child is a commission title, the commission rows under it
 * are added or removed together with the children. Which commission list is used depends on that
 * bean's other-company flag.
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
import com.cyleto.erp.base.SimpleBaseListBean;
import com.cyleto.erp.bean.ViewOhDealDetailRecordCommissionTitleBean;
import com.cyleto.erp.bean.ViewOhDealDetailRecordHeaderBean;

import java.util.ArrayList;

public class OhDealDetailRecordHeaderWrapper extends BaseRecyclerViewWrapper<ViewOhDealDetailRecordHeaderBean> {
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Item last bound to this holder; onClick both flips and reads it, so it depends on bindData
     * having run first.
     */
    private ViewOhDealDetailRecordHeaderBean item;


    public OhDealDetailRecordHeaderWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public OhDealDetailRecordHeaderWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_oh_deal_detail_record_header;
    }

    @Override
    public void bindData(int position) {
        // The divider is hidden only for the first row, so the list does not open with a line.
        UIUtils.setVisibility(position == 0 ? View.GONE : View.VISIBLE, line);
        item = getItem(position);
        tvTitle.setText(item.getTitle());
        tvTitle.setSelected(item.isShow());
    }

    @Override
    @OnClick(R.id.tvTitle)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvTitle:
                item.setShow(!item.isShow());
                // The flag was flipped just above, but the selected state still shows the old
                // value. Selected means the section was open and is now being collapsed.
                if (tvTitle.isSelected()) {
                    if (item.getItems().size() > 0) {
                        adapter.getData().removeAll(item.getItems());
                        // The commission rows are not in getItems(), so they are removed
                        // separately. The same other-company flag that chose them on insert picks
                        // the list here.
                        if (item.getItems().get(0) instanceof ViewOhDealDetailRecordCommissionTitleBean) {
                            ViewOhDealDetailRecordCommissionTitleBean commissionTitleBean = (ViewOhDealDetailRecordCommissionTitleBean) item.getItems().get(0);
                            if (commissionTitleBean.isShowOtherCompany()) {
                                adapter.getData().removeAll(commissionTitleBean.getOtherCompanyCommission());
                            } else {
                                adapter.getData().removeAll(commissionTitleBean.getCommission());
                            }
                        }
                    }
                } else {
                    if (item.getItems().size() > 0) {
                        if (item.getItems().get(0) instanceof ViewOhDealDetailRecordCommissionTitleBean) {
                            ArrayList<SimpleBaseListBean> listBeans = new ArrayList<>();
                            listBeans.addAll(item.getItems());
                            ViewOhDealDetailRecordCommissionTitleBean commissionTitleBean = (ViewOhDealDetailRecordCommissionTitleBean) item.getItems().get(0);
                            if (commissionTitleBean.isShowOtherCompany()) {
                                listBeans.addAll(commissionTitleBean.getOtherCompanyCommission());
                            } else {
                                listBeans.addAll(commissionTitleBean.getCommission());
                            }
                            // Children go directly after this header, with the commission rows
                            // following them. For example, a header at 3 fills rows 4 onward.
                            adapter.getData().addAll(position + 1, listBeans);
                        } else {
                            adapter.getData().addAll(position + 1, item.getItems());
                        }
                    }
                }
                // A full refresh rebinds this header, so its selected state picks up the flipped
                // flag.
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
