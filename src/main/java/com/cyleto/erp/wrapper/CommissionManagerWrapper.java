/*
 * Binds one commission-manager list row. onLayoutAfter sets up the label/value block and the row
 * click handler once, and bindData fills the name, values and follow date for each position. The
 * two share the item field: bindData stores the bound row there, and the click listener reads it
 * later to open the follow-up screen for that row. A click before any bindData would find item
 * still null.
 */
package com.cyleto.erp.wrapper;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultCommissionManagerListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;
import com.quick.core.util.common.DateUtil;

import java.math.BigDecimal;

/**
 * <pre>
 *     desc   : 提成经理
 * </pre>
 */
public class CommissionManagerWrapper extends BaseRecyclerViewWrapper<ResultCommissionManagerListBean.ListBean> {

    /**
     * Holds three label/value rows: developer, deal count and maintenance content, in the order
     * bindData passes them to setItemValues.
     */
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.tvFollowDate)
    CustomTextView tvFollowDate;
    @BindView(R.id.tvName)
    TextView tvName;
    /**
     * The row most recently bound by bindData. It is reassigned whenever this holder is bound to a
     * new position.
     */
    private ResultCommissionManagerListBean.ListBean item;

    public CommissionManagerWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CommissionManagerWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_commission_manager;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // The common style applies to every row. The special styles override row 0 to one value
        // line and row 2 to two lines. In the first label, characters 4 to 5 (the trailing 人) are
        // painted white. The names are added in the same order as the values bindData supplies.
        svL.setDefaultValue("-").setCommonStyle(new SameViewsStyleBean.Builder()
                .setPaddingBottom(TDevice.dpToPixel(7))
                .setPaddingTop(TDevice.dpToPixel(7))
                .setItemNameSize(14)
                .setItemNameColor(-7761769)
                .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setItemNameGravity(Gravity.LEFT)
                .setItemValueSize(14)
                .setItemValueColor(-14338233)
                .setItemValueWeight(1)
                .setItemValueGravity(Gravity.LEFT)
                .create()).setSpecialStyle(0, new SameViewsStyleBean.Builder()
                .setPaddingBottom(TDevice.dpToPixel(7))
                .setPaddingTop(TDevice.dpToPixel(7))
                .setItemNameSize(14)
                .setItemNameColor(-7761769)
                .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setItemNameGravity(Gravity.LEFT)
                .setItemValueSize(14)
                .setItemValueColor(-14338233)
                .setItemValueWeight(1)
                .setItemValueMaxLine(1)
                .setItemValueGravity(Gravity.LEFT)
                .create())
                .setSpecialStyle(2, new SameViewsStyleBean.Builder()
                .setPaddingBottom(TDevice.dpToPixel(7))
                .setPaddingTop(TDevice.dpToPixel(7))
                .setItemNameSize(14)
                .setItemNameColor(-7761769)
                .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setItemNameGravity(Gravity.LEFT)
                .setItemValueSize(14)
                .setItemValueColor(-14338233)
                .setItemValueWeight(1)
                .setItemValueMaxLine(2)
                .setItemValueGravity(Gravity.LEFT)
                .create())
                .addItemNames(UIUtils.getSpannableString("开发商：人", Color.WHITE, 4, 5), "成交套数：", "维护内容：")
                .create();

        // The listener is attached once, not on each bind. It reads item at click time, so it
        // opens whichever row is currently bound.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the "work:commission:view" permission, a toast is shown and nothing
                // opens.
                if (!UserPermissionUtils.getInstance().checkPermission("work:commission:view")) {
                    ToastUtil.showToast("无操作权限！");
                    return;
                }
                UIHelper.showCommissionFollow(_activity, item.getId(), item.getName());
            }
        });

    }


    @Override
    public void bindData(int position) {
        item = getItem(position);

        tvName.setText(item.getName());

        // Worked example: a dunCount of "12.7" becomes "12套" and a canCommissionCount of "5"
        // becomes "（已达5套）". The span runs from 3 to 9 and colours only the bracketed part. An
        // empty field shows "-" in place of the count.
        String dunCount = TextUtils.isEmpty(item.getDunCount()) ? "-" : getInt(item.getDunCount()).concat("套");
        String canCommissionCount = "（已达".concat(TextUtils.isEmpty(item.getCanCommissionCount()) ? "-" : getInt(item.getCanCommissionCount()).concat("套")).concat("）");
        svL.setItemValues(item.getDeveloper(),
                UIUtils.getSpannableString(dunCount.concat(canCommissionCount),
                        -3698912, dunCount.length(), dunCount.length() + canCommissionCount.length()),
                item.getCommissionFlowContent());
        tvFollowDate.setConcatText(DateUtil.convertDate(item.getCommissionFlowDate(), DateUtil.yyyyMMddHHmmss));
    }

    /**
     * Truncates toward zero through BigDecimal.intValue, so "3.9" gives "3" and "-2.5" gives "-2".
     * Text that does not parse as a number makes the constructor throw, and the input is returned
     * unchanged.
     */
    private String getInt(String s) {
        try {
            s = String.valueOf(new BigDecimal(s).intValue());
        } catch (Exception ex) {
            // not a number: keep the original text
        }
        return s;
    }

}
