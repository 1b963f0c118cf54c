/*
 * Binds one follow-up record row in the commission timeline, using its neighbours in the adapter
 * list to pick the row's decorations. A row whose predecessor is also a content bean is treated as
 * a continuation: it hides the top space, swaps the leading dot for ivPoint2, unselects the date
 * and makes the upper connector invisible. The first row of a run shows all of these. The last row
 * of the whole list also shows view2, and the record's pipe-separated house numbers drive both the
 * title count and the house text.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultCommissionFollowBean;
import com.cyleto.erp.bean.ViewCommissionFollowContentItemBean;
import com.cyleto.erp.view.CustomTextView;

public class CommissionFollowContentItemWrapper extends BaseRecyclerViewWrapper<ViewCommissionFollowContentItemBean> {

    @BindView(R.id.space)
    Space space;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ivPoint)
    ImageView ivPoint;
    @BindView(R.id.tvDate)
    TextView  tvDate;
    @BindView(R.id.tvTitle)
    TextView  tvTitle;
    @BindView(R.id.tvUserName)
    CustomTextView
            tvUserName;
    @BindView(R.id.tvCommissionHouse)
    TextView  tvCommissionHouse;
    @BindView(R.id.tvMsg)
    TextView  tvMsg;
    @BindView(R.id.view2)
    View      view2;
    @BindView(R.id.ivPoint2)
    ImageView ivPoint2;
    @BindView(R.id.tv)
    TextView  tv;
    @BindView(R.id.line)
    View      line;

    public CommissionFollowContentItemWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public CommissionFollowContentItemWrapper(SubBaseActivity _activity, ViewGroup _parent) {
        super(_activity, _parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_commission_follow_content_item;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // ivPoint is drawn selected and ivPoint2 unselected once, after layout; bindData only
        // switches which of the two is visible.
        ivPoint.setSelected(true);
        ivPoint2.setSelected(false);
    }

    @Override
    public void bindData(int index) {
        // Index 0 is tested first so that get(index - 1) is never called with -1.
        if (index == 0) {
            UIUtils.setVisibility(View.VISIBLE, space);
        } else if (adapter.getData().get(index - 1) instanceof ViewCommissionFollowContentItemBean) {
            UIUtils.setVisibility(View.GONE, space);
        } else {
            UIUtils.setVisibility(View.VISIBLE, space);
        }

        if (index == 0) {
            UIUtils.setVisibility(View.INVISIBLE, ivPoint2);
            UIUtils.setVisibility(View.VISIBLE, ivPoint);
            tvDate.setSelected(true);
        } else if (adapter.getData().get(index - 1) instanceof ViewCommissionFollowContentItemBean) {
            UIUtils.setVisibility(View.VISIBLE, ivPoint2);
            UIUtils.setVisibility(View.INVISIBLE, ivPoint);
            tvDate.setSelected(false);
        } else {
            UIUtils.setVisibility(View.INVISIBLE, ivPoint2);
            UIUtils.setVisibility(View.VISIBLE, ivPoint);
            tvDate.setSelected(true);
        }

        // view2 appears only on the final entry of the adapter list, whatever type its neighbours
        // are.
        UIUtils.setVisibility(index == adapter.getData().size() - 1 ? View.VISIBLE : View.GONE, view2);
        UIUtils.setVisibility(index != 0 && adapter.getData().get(index - 1) instanceof ViewCommissionFollowContentItemBean ? View.INVISIBLE : View.VISIBLE, view);

        ViewCommissionFollowContentItemBean item = getItem(index);
        ResultCommissionFollowBean.CommissionFllowListBean _item = item.getFollowItem();

        tvDate.setText(_item.getCreateDate());

        String alreadyToHouseNo = _item.getAlreadyToHouseNo();
        String[] array = null;
        if (!TextUtils.isEmpty(alreadyToHouseNo)) {
            // split drops trailing empty parts, so "A|B|" counts 2 houses while "A||B" counts 3.
            array = alreadyToHouseNo.split("\\|");
        }

        // With no house numbers the title still shows a count of "0" rather than being hidden.
        String sn = array == null ? "0" : String.valueOf(array.length);

        String title = "已达结佣条件共 ".concat(sn).concat(" 个");
        // The range passed covers just the count. For sn "3" the title is 11 characters long, so
        // the range runs from 8 to 9, leaving out the trailing space and the last character.
        tvTitle.setText(UIUtils.getSpannableString(title, 0xFFFE5B29, title.length() - sn.length() - 2, title.length() - 2));

        // A missing creator gives an empty name instead of a null dereference.
        tvUserName.setConcatText(_item.getCreateBy() == null ? "" : _item.getCreateBy().getUserName());

        // The house line is hidden when there are no house numbers, and its separators are shown
        // as full-width semicolons.
        UIUtils.setVisibility(!TextUtils.isEmpty(alreadyToHouseNo) ? View.VISIBLE : View.GONE, tvCommissionHouse);
        tvCommissionHouse.setText(StrOperateUtils.handleEmptyData(alreadyToHouseNo, "").replaceAll("\\|", "；"));
        tvMsg.setText(_item.getDefails());

    }
}
