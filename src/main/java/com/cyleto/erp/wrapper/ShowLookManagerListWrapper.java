/*
 * Shows one viewing record in a manager list: customer name, a two-row block for project and
 * viewer, and the viewing time cut to minutes. onLayoutAfter reads the list type and child-org
 * flag from the adapter's shared other data, builds the styled rows, and installs a root click
 * handler. bindData fills the values and stores the item that the handler opens. The detail screen
 * opens only when UserPermissionUtils grants "work:saleLook:view"; otherwise a toast is shown.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultShowLookListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewShowLookManagerListOtherData;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class ShowLookManagerListWrapper extends BaseRecyclerViewWrapper<com.cyleto.erp.bean.ResultShowLookListBean.ListBean> {

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvShowDetail)
    CustomTextView tvShowDetail;
    @BindView(R.id.svL)
    SameViewsLayout svL;

    private ResultShowLookListBean.ListBean item;
    private String listType;
    private String isContainsChildOrg;

    public ShowLookManagerListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public ShowLookManagerListWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_show_look_manager_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The adapter's other data must be a ViewShowLookManagerListOtherData or this cast throws,
        // and a null value fails on the next line.
        ViewShowLookManagerListOtherData otherData = (ViewShowLookManagerListOtherData) adapter.getOtherData();
        listType = otherData.getListType();
        isContainsChildOrg = otherData.getIsContainsChildOrg();

        // Both rows share the padding, sizes and colors set here. Names are left-aligned at
        // content width, values take the remaining weight, and "-" is passed as the default value.
        svL
                .setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean
                        .Builder()
                        .setPaddingBottom(TDevice.dpToPixel(7))
                        .setPaddingTop(TDevice.dpToPixel(7))
                        .setItemNameSize(14).setItemNameColor(0xff899097).setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT).setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(14).setItemValueColor(0xff253747).setItemValueWeight(1).setItemValueGravity(Gravity.LEFT)
                        .create())
                .addItemNames("带看项目：", UIUtils.getSpannableString("带看人：人", 0xffffffff, 4, 5))
                .create();

        // Hide the second row (带看人) for list type "3"
        svL.setVisibility("3".equals(listType) ? View.GONE : View.VISIBLE, 1);

        // The listener reads the item field when clicked, so it opens the record bound to this
        // holder most recently.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserPermissionUtils.getInstance().checkPermission("work:saleLook:view")) {
                    UIHelper.showShowLookDetail(_activity, item.getId(), listType, isContainsChildOrg);
                } else {
                    ToastUtil.showToast("无操作权限！");
                }
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        tvName.setText(item.getCusName());
        // A null creator produces an empty value for the second row.
        svL.setItemValues(item.getUnitName(), item.getCreateBy() == null ? "" : item.getCreateBy().getName());

        // Show the look date as "yyyy-MM-dd HH:mm"
        String date = StrOperateUtils.handleEmptyData(item.getLookDate(), "");
        // Splitting on one space: "D hh:mm:ss" becomes "D hh:mm", and a time part of five chars or
        // fewer is kept whole. A single token D becomes "D 00:00". An empty string splits to one
        // empty element, so split[0] always exists.
        String[] split = date.split(" ");

        if (2 <= split.length) {
            date = split[1];
            date = split[0].concat(" ").concat(5 < date.length() ? date.substring(0, 5) : date);
        } else if (TextUtils.isEmpty(split[0])) {
            date = "";
        } else {
            date = split[0].concat(" 00:00");
        }

        // An empty result is shown as "-".
        tvShowDetail.setConcatText(StrOperateUtils.handleEmptyData(date, "-"));
    }
}
