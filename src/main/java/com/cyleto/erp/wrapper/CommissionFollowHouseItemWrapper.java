/*
 * Binds one selectable house row in the commission follow list. bindData keeps the bean and its
 * house so that the click handler acts on the row that was last bound. A house whose received
 * ratio reaches 100 is greyed out with a disabled tick. Any other house shows its ratio and a tick
 * whose state comes from the bean's select flag. Tapping the name opens the house detail, and
 * tapping the tick flips the flag and redraws the whole list.
 */
package com.cyleto.erp.wrapper;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultCommissionFollowBean;
import com.cyleto.erp.bean.ViewCommissionFollowHouseItemBean;

public class CommissionFollowHouseItemWrapper extends BaseRecyclerViewWrapper<ViewCommissionFollowHouseItemBean> {

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tvName)
    TextView  tvName;
    @BindView(R.id.tvStatus)
    TextView  tvStatus;
    @BindView(R.id.line)
    View      line;

    /**
     * Kept from the last bindData so that onClick works on the house this recycled view currently
     * shows.
     */
    private ViewCommissionFollowHouseItemBean item;
    private ResultCommissionFollowBean.HouseNosBean itemHouse;

    public CommissionFollowHouseItemWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public CommissionFollowHouseItemWrapper(SubBaseActivity _activity, ViewGroup _parent) {
        super(_activity, _parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_commission_follow_house_item;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // setFlags replaces every paint flag and so drops anti-aliasing, which is why the next
        // line turns it back on; these two calls must stay in this order.
        tvName.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);/*下划线*/
        tvName.getPaint().setAntiAlias(true);/*设置画笔为抗锯齿*/
    }

    @Override
    public void bindData(int index) {

        item = getItem(index);

        // The divider shows only on the last house of a run that is followed by a different row
        // type. It is hidden inside a run and at the very end of the list, and the end check comes
        // first so that get(index + 1) stays in range.
        if (index == adapter.getData().size() - 1) {
            UIUtils.setVisibility(View.GONE, line);
        } else if (adapter.getData().get(index + 1) instanceof ViewCommissionFollowHouseItemBean) {
            UIUtils.setVisibility(View.GONE, line);
        } else {
            UIUtils.setVisibility(View.VISIBLE, line);
        }

        itemHouse = item.getHouse();

        String fullName = itemHouse.getFullName();
        String statusLabel = StrOperateUtils.handleEmptyData(itemHouse.getStatusLabel(), "-");
        String receiveRatio ="";
        // The percent sign is added only when a ratio exists, so an empty ratio adds nothing to
        // the status text.
        if(!TextUtils.isEmpty(itemHouse.getReceiveRatio())){
            receiveRatio =itemHouse.getReceiveRatio()+ "%";
        }


        tvName.setText(fullName);

        // A compareTo result above -1 means the ratio is not below "100", and such a house shows
        // only its label, for example "(label)". Any other house also shows its ratio, for example
        // "(label40%)" for a ratio of "40".
        if (Func.compareTo(itemHouse.getReceiveRatio(), "100") > -1) {
            tvStatus.setText("(".concat(statusLabel).concat(")"));
            // While the tick is disabled, taps on it do not reach onClick, so a fully received
            // house cannot be toggled through it.
            iv.setEnabled(false);
            tvName.setTextColor(0xFFC4C9CC);
            tvStatus.setTextColor(0xFFC4C9CC);

            iv.setImageResource(R.drawable.img_hook_select_un_able);
        } else {
            iv.setEnabled(true);
            tvStatus.setText("(".concat(statusLabel).concat(receiveRatio).concat(")"));

            if (item.isSelect()) {
                tvName.setTextColor(0xFFC78F20);
                tvStatus.setTextColor(0xFFC78F20);
                iv.setImageResource(R.drawable.login_psw_true);
            } else {
                tvName.setTextColor(0xFF253747);
                tvStatus.setTextColor(0xFF899097);

                iv.setImageResource(R.drawable.login_psw_false);
            }
        }


    }

    @Override
    @OnClick({R.id.iv, R.id.tvName})
    public void onClick(View _view) {

        switch (_view.getId()) {
            case R.id.tvName:
                UIHelper.showCommissionFollowHouseDetail(_activity, itemHouse.getCommissionId(), itemHouse.getStatusLabel(),itemHouse.getReceiveRatio());
                break;
            case R.id.iv:
                // Only the bean flag changes here; notifyDataSetChanged makes bindData apply the
                // colours and the tick icon again.
                item.setSelect(!item.isSelect());
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
