/*
 * Renders one row of a department project list and opens the project detail screen when the row is
 * tapped. onLayoutAfter runs once per holder: it reads the list mode from the adapter's extra
 * data, builds a four-row label/value block with fixed styling and installs the row click
 * listener. bindData runs for each position: it stores the item, sets the name and a coloured
 * review-status label, and fills the four values, including a status line built from decoded
 * sale-unit type codes. The click listener reads the item stored by the latest bindData call and
 * the label text that call set.
 */
package com.cyleto.erp.wrapper;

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
import com.cyleto.erp.bean.ResultOhDeptProjectListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewOhProjectDetailBundleBean;
import com.cyleto.erp.inter.OhHouseBusinessType;
import com.cyleto.erp.view.SameViewsLayout;
import com.quick.core.util.common.DateUtil;

public class OhDeptProjectListWrapper extends BaseRecyclerViewWrapper<ResultOhDeptProjectListBean.ListBean> {

    @BindView(R.id.llHeaderContent)
    LinearLayout llHeaderContent;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.tvShowDetail)
    TextView tvShowDetail;

    /**
     * Last item passed to bindData; the row click listener reads it at tap time, so it always
     * refers to the currently shown position.
     */
    private ResultOhDeptProjectListBean.ListBean item;

    public OhDeptProjectListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public OhDeptProjectListWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_oh_dept_project_list;
    }

    /**
     * Mode taken from the adapter's extra data; it controls whether the fourth value row and the
     * bracketed status suffix appear, and it is passed on as the detail screen's add type.
     */
    private Integer fragType;

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The adapter's extra data must be an Integer here, or the cast fails.
        fragType = (Integer) adapter.getOtherData();

        // Labels and styling are set once per holder and only values change per bind; the third
        // label is styled with a colour over index range 4 to 5, the trailing character after the
        // colon.
        svL
                .setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(7))
                        .setPaddingTop(TDevice.dpToPixel(7))
                        .setItemNameSize(14)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(-2)
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(14)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.LEFT)
                        .create()
                )
                .addItemNames("归属区域：",
                        "项目状态：",
                        UIUtils.getSpannableString("负责人：人", 0xffffffff, 4, 5),
                        "到期时间："
                )
                .create();
        // In distribution mode the call passes GONE together with 3; any other mode passes
        // VISIBLE.
        svL.setVisibility(OhHouseBusinessType.distribution == fragType ? View.GONE : View.VISIBLE, 3);

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing is allowed unless the label reads 审核中, which getProcessStatusLabel
                // returns for any non-empty status other than pass, refused or cancel; an empty
                // status gives an empty label and so still allows sharing.
                UIHelper.showOhProjectDetail(_activity, new ViewOhProjectDetailBundleBean()
                        .setProjectId(item.getSaleUnitId())
                        .setProjectInfoId(item.getId())
                        .setAddType(fragType)
                        .setIsDeptProjectList(true)
                        .setOnlyShowType(OhHouseBusinessType.channel)
                        .setEdit(false)
                        .setShare(!"审核中".equals(tvType.getText().toString().trim()))
                );
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        tvName.setText(item.getSaleUnitName());
        // Label text and colour follow the same status strings: pass, refused and cancel each get
        // their own label, and refused and cancel share a colour.
        tvType.setText(getProcessStatusLabel(item.getProcessStatus()));
        if ("oa_status_pass".equals(item.getProcessStatus())) {
            tvType.setTextColor(0xffc78f20);
        } else if ("oa_status_refused".equals(item.getProcessStatus()) || "oa_status_cancel".equals(item.getProcessStatus())) {
            tvType.setTextColor(0xfffe5b29);
        } else {
            tvType.setTextColor(0xff253747);
        }

        // Initiate-status label, coloured separately below over its own length; it becomes "" when
        // empty.
        String temp = StrOperateUtils.handleEmptyData(item.getSaleUnitInitiateStatusLabel(), "");
        String saleUnitType = "";


        // Decodes the pipe-separated type codes 0 to 3 into labels joined with |, skipping unknown
        // codes; for example "0|3|9" gives 全案代理|普通渠道, and input with no known code gives "-".
        if (TextUtils.isEmpty(item.getSaleUnitType())) {
            saleUnitType = "-";
        } else {
            String[] split = item.getSaleUnitType().split("\\|");
            StringBuilder sb = new StringBuilder();
            for (String str : split) {
                if ("0".equals(str)) {
                    if (sb.length() > 0) sb.append("|");
                    sb.append("全案代理");
                } else if ("1".equals(str)) {
                    if (sb.length() > 0) sb.append("|");
                    sb.append("独家渠道");
                } else if ("2".equals(str)) {
                    if (sb.length() > 0) sb.append("|");
                    sb.append("联合渠道");
                } else if ("3".equals(str)) {
                    if (sb.length() > 0) sb.append("|");
                    sb.append("普通渠道");
                }
            }
            if (sb.length() == 0) sb.append("-");
            saleUnitType = sb.toString();
        }

        String groupName = StrOperateUtils.handleEmptyData(item.getExpandTypeLabel(), "-");
        String statusStr = "";
        // saleUnitType is never empty at this point ("-" or decoded text), so outside distribution
        // mode the suffix is （types    group） when groupName is non-empty, otherwise （types）.
        if (OhHouseBusinessType.distribution != fragType && (!TextUtils.isEmpty(saleUnitType) || !TextUtils.isEmpty(groupName))) {
            if (!TextUtils.isEmpty(saleUnitType)) statusStr = statusStr.concat("（").concat(saleUnitType);
            if (!TextUtils.isEmpty(groupName)) {
                if (statusStr.length() > 0) statusStr = statusStr.concat("    ").concat(groupName).concat("）");
                else statusStr = statusStr.concat("（").concat(groupName).concat("）");
            } else {
                if (statusStr.length() > 0) statusStr = statusStr.concat("）");
            }
        }
        // Value order must match the four labels; only the initiate label prefix (0 to
        // temp.length()) is coloured, in the theme colour when the initiate status is "1" and in
        // another colour otherwise.
        svL.setItemValues(
                item.getSaleUnitAscriptionArea(),
                UIUtils.getSpannableString(temp.concat(statusStr), "1".equals(item.getSaleUnitInitiateStatus()) ? _activity.getResources().getColor(R.color.theme_color) : 0xfffe5b29, 0, temp.length()),
                item.getContact() == null ? "" : item.getContact().getName(),
                DateUtil.convertDate(item.getCooperationEnd(), DateUtil.yyyyMMdd)
        );
    }

    /**
     * Maps OA status strings to labels: empty or null gives "", and any unrecognised non-empty
     * value is treated as under review (审核中).
     */
    private String getProcessStatusLabel(String processStatus) {
        String result = "";
        if (!TextUtils.isEmpty(processStatus)) {
            switch (processStatus) {
                case "oa_status_pass":
                    result = "已通过";
                    break;
                case "oa_status_refused":
                    result = "已驳回";
                    break;
                case "oa_status_cancel":
                    result = "已撤回";
                    break;
                default:
                    result = "审核中";
                    break;
            }
        }
        return result;
    }
}
