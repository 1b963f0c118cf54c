/*
 * Shows one search result per row and hands the tapped result back to an earlier screen. An item
 * may be a community, floor, unit or house-number bean, and its type picks which name is shown.
 * Tapping sends the bean, together with the adapter's other data cast to String, through the
 * AccurateSearchHouseEvent singleton, then finishes the hosting activity. An item of any other
 * type leaves the text and click listener untouched.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultCommunityBean;
import com.cyleto.erp.bean.ResultFloorBean;
import com.cyleto.erp.bean.ResultSelectHouseNumListBean;
import com.cyleto.erp.bean.UnitBean;
import com.cyleto.erp.event.AccurateSearchHouseEvent;

/**
 * 精确查房子
 */

public class AccurateSearchHouseWrapper extends BaseRecyclerViewWrapper {
    @BindView(R.id.tv)
    TextView tv;

    public AccurateSearchHouseWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public AccurateSearchHouseWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_accurate_search_house;
    }

    @Override
    public void bindData(int position) {
        // The item is declared final so the anonymous click listeners can capture it. The raw
        // wrapper type is why each branch casts it.
        final Object obj = getItem(position);
        if (obj instanceof ResultCommunityBean) {
            tv.setText(((ResultCommunityBean) obj).getEstateName());
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // adapter.getOtherData() is cast to String, so a non-String value throws
                    // ClassCastException on click. Finishing the activity right after the send
                    // closes the search screen once the result has been posted.
                    AccurateSearchHouseEvent.getInstance().send((ResultCommunityBean) obj, (String) adapter.getOtherData());
                    _activity.finish();
                }
            });
        } else if (obj instanceof ResultFloorBean) {
            tv.setText(((ResultFloorBean) obj).getName());
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AccurateSearchHouseEvent.getInstance().send((ResultFloorBean) obj, (String) adapter.getOtherData());
                    _activity.finish();
                }
            });
        } else if (obj instanceof UnitBean) {
            tv.setText(((UnitBean) obj).getName());
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AccurateSearchHouseEvent.getInstance().send((UnitBean) obj, (String) adapter.getOtherData());
                    _activity.finish();
                }
            });
        } else if (obj instanceof ResultSelectHouseNumListBean.DataBean) {
            tv.setText(((ResultSelectHouseNumListBean.DataBean) obj).getHouseNo());
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AccurateSearchHouseEvent.getInstance().send((ResultSelectHouseNumListBean.DataBean) obj, (String) adapter.getOtherData());
                    _activity.finish();
                }
            });
        }
    }
}
