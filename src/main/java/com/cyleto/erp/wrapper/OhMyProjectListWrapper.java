/*
 * Renders one project row of a recycler list from a ResultOhMyProjectListBean.ListBean.
 * onLayoutAfter sets the row up after its layout exists: it reads the list type from the adapter's
 * extra data, styles the SameViewsLayout, fixes its four labels and makes the whole row open the
 * project detail. bindData then fills the title, a coloured review-status label and the four
 * values. It builds the status line from the initiate-status label plus a bracketed channel and
 * expand-type suffix. The row click reads the item stored by the latest bindData call and the
 * review text currently shown in tvType.
 */
package com.cyleto.erp.wrapper;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultOhMyProjectListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewOhProjectDetailBundleBean;
import com.cyleto.erp.inter.OhHouseBusinessType;
import com.cyleto.erp.view.SameViewsLayout;
import com.quick.core.util.common.DateUtil;

public class OhMyProjectListWrapper extends BaseRecyclerViewWrapper<ResultOhMyProjectListBean.ListBean> {

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvShowDetail)
    TextView tvShowDetail;
    @BindView(R.id.llHeaderContent)
    LinearLayout llHeaderContent;
    @BindView(R.id.svL)
    SameViewsLayout svL;

    private ResultOhMyProjectListBean.ListBean item;
    /**
     * List type taken from the adapter's extra data; when it equals
     * OhHouseBusinessType.distribution, the expiry item and the channel suffix are left out.
     */
    private Integer fragType;

    public OhMyProjectListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public OhMyProjectListWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_oh_my_project_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // Read before svL is configured because the visibility of the fourth item below depends on
        // it.
        fragType = (Integer) adapter.getOtherData();

        svL.setDefaultValue("-");
        svL.setCommonStyle(new SameViewsStyleBean.Builder()
                .setPaddingBottom(TDevice.dpToPixel(7))
                .setPaddingTop(TDevice.dpToPixel(7))
                .setItemNameSize(14)
                .setItemNameColor(Color.parseColor("#899097"))
                .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setItemNameGravity(Gravity.LEFT)
                .setItemValueSize(14)
                .setItemValueColor(Color.parseColor("#253747"))
                .setItemValueWeight(1)
                .setItemValueGravity(Gravity.LEFT)
                .create());

        // The third label paints its trailing character white (span 4 to 5), so it takes five
        // characters like the other labels while showing four. The order here fixes the order that
        // setItemValues must follow.
        svL.addItemNames("归属区域：", "项目状态：",
                UIUtils.getSpannableString("负责人：人", Color.WHITE, 4, 5),
                "到期时间：")
                .create();

        // 类型1时隐藏到期时间
        svL.setVisibility(OhHouseBusinessType.distribution == fragType ? View.GONE : View.VISIBLE, 3);

        // Attached here but reading item and tvType at click time, so a click acts on whatever row
        // data was bound most recently.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing is allowed unless tvType shows "审核中", which getProcessStatusLabel
                // returns for every non-empty code other than pass, refused and cancel; an empty
                // status shows "" and stays editable.
                UIHelper.showOhProjectDetail(_activity, new ViewOhProjectDetailBundleBean()
                        .setIsMyProjectList(true)
                        .setProjectId(item.getSaleUnitId())//项目id
                        .setProjectInfoId(item.getId())//项目信息id
                        .setAddType(OhHouseBusinessType.channel)
                        .setOnlyShowType(OhHouseBusinessType.channel)
                        .setEdit(!"审核中".equals(tvType.getText().toString().trim())) //是否可编辑
                        .setShare(false)
                );
            }
        });

    }

    @Override
    public void bindData(int position) {

        // Stored so the row click listener set in onLayoutAfter opens this item.
        this.item = getItem(position);

        tvName.setText(item.getSaleUnitName());

        String processStatus = item.getProcessStatus();
        tvType.setText(getProcessStatusLabel(processStatus));
        // Pass is shown in #c78f20, refused and cancelled in #fe5b29, and every other code,
        // including null, in #253747.
        if ("oa_status_pass".equals(processStatus)) {//审核通过
            tvType.setTextColor(Color.parseColor("#c78f20"));
        } else if ("oa_status_refused".equals(processStatus) || "oa_status_cancel".equals(processStatus)) {//已驳回 已撤回
            tvType.setTextColor(Color.parseColor("#fe5b29"));
        } else {
            tvType.setTextColor(Color.parseColor("#253747"));
        }

        String saleUnitInitiateStatusLabel = StrOperateUtils.handleEmptyData(item.getSaleUnitInitiateStatusLabel(), "");

        String channel;
        if (TextUtils.isEmpty(item.getSaleUnitType())) {
            channel = "-";
        } else {
            // Split on a literal "|", escaped because split takes a regex. Codes 0 to 3 map to
            // labels joined by "|" and other codes are skipped: "1|3|9" gives "独家渠道|普通渠道", while
            // "9" alone leaves the builder empty and yields "-".
            String[] split = item.getSaleUnitType().split("\\|");
            StringBuilder tempStr = new StringBuilder();
            for (String s : split) {
                if ("0".equals(s)) {
                    tempStr = tempStr.length() > 0 ? tempStr.append("|").append("全案代理") : tempStr.append("全案代理");
                } else if ("1".equals(s)) {
                    tempStr = tempStr.length() > 0 ? tempStr.append("|").append("独家渠道") : tempStr.append("独家渠道");
                } else if ("2".equals(s)) {
                    tempStr = tempStr.length() > 0 ? tempStr.append("|").append("联合渠道") : tempStr.append("联合渠道");
                } else if ("3".equals(s)) {
                    tempStr = tempStr.length() > 0 ? tempStr.append("|").append("普通渠道") : tempStr.append("普通渠道");
                }
            }
            if (tempStr.length() == 0) {
                tempStr.append("-");
            }
            // From here channel is never empty: it is either "-" or at least one label.
            channel = tempStr.toString();
        }
        String expandType = StrOperateUtils.handleEmptyData(item.getExpandTypeLabel(), "-");

        StringBuilder sb = new StringBuilder();
        // For the distribution type the suffix stays empty. Otherwise, because channel is never
        // empty, it becomes "（" + channel + four spaces + expandType + "）" when expandType is
        // non-empty. For example, channel "独家渠道" with expandType "-" gives "（独家渠道    -）".
        if (OhHouseBusinessType.distribution != fragType && (!TextUtils.isEmpty(channel) || !TextUtils.isEmpty(expandType))) {
            if (!TextUtils.isEmpty(channel)) {
                sb.append("（").append(channel);
            }
            if (!TextUtils.isEmpty(expandType)) {
                if (sb.length() > 0) {
                    sb.append("    ").append(expandType).append("）");
                } else {
                    sb.append("（").append(expandType).append("）");
                }
            } else {
                if (sb.length() > 0) {
                    sb.append("）");
                }
            }
        }

        // Values follow the label order: area, status, contact, expiry. The span colours only the
        // first saleUnitInitiateStatusLabel.length() characters, so the bracketed suffix keeps the
        // default colour. The label uses theme_color when the initiate status is "1" and #fe5b29
        // otherwise; a null contact shows "".
        svL.setItemValues(
                item.getSaleUnitAscriptionArea(),
                UIUtils.getSpannableString(saleUnitInitiateStatusLabel + sb.toString(), "1".equals(item.getSaleUnitInitiateStatus()) ? _activity.getResources().getColor(R.color.theme_color) : Color.parseColor("#fe5b29"), 0, saleUnitInitiateStatusLabel.length()),
                item.getContact() == null ? "" : item.getContact().getName(),
                DateUtil.convertDate(item.getCooperationEnd(), DateUtil.yyyyMMdd)
        );
    }

    /**
     * 获取项目审核状态
     *
     * @param processStatus 项目状态code
     * @return 项目状态label
     */
    private String getProcessStatusLabel(String processStatus) {
        // A null or empty code yields "", which also keeps the row editable in the click check.
        if (TextUtils.isEmpty(processStatus)) {
            return "";
        }
        switch (processStatus) {
            case "oa_status_pass":
                return "已通过";
            case "oa_status_refused":
                return "已驳回";
            case "oa_status_cancel":
                return "已撤回";
            // Every unrecognised non-empty code is treated as still under review.
            default:
                return "审核中";
        }
    }

}
