/*
 * Shows one stored API entry per row, with a toggle for whether it is hidden. Flipping the toggle
 * saves the new flag through DaoOperate and shows a toast. bindData and the toggle listener share
 * item and isBindData, so the listener always updates the item most recently bound to this row.
 */
package com.cyleto.erp.wrapper;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.greendao.DaoOperate;
import com.cyleto.erp.greendao.db.DbHideApiBean;
import com.cyleto.erp.view.ToggleButton;

public class HideApiListWrapper extends BaseRecyclerViewWrapper<DbHideApiBean> {

    @BindView(R.id.tv)
    TextView tv;

    @BindView(R.id.tb)
    ToggleButton tb;

    private DbHideApiBean item;

    /**
     * Set to false while bindData sets the toggle, so state changes made during binding, rather
     * than by the user, are neither saved to the database nor toasted. It is set to true once the
     * row shows the item's state.
     */
    private boolean isBindData;


    public HideApiListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public HideApiListWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_hide_api_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        tb.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (isBindData) {
                    item.setIsUnShow(on);
                    DaoOperate.getInstance().updateDbHideApiBean(item);
                    ToastUtil.showToast(on ? "已隐藏" : "已统计");
                }
            }
        });
    }

    @Override
    public void bindData(int position) {
        isBindData = false;
        item = getItem(position);
        tv.setText(item.getApi());
        if (item.getIsUnShow())
            tb.toggleOn();
        else
            tb.toggleOff();
        isBindData = true;
    }
}
