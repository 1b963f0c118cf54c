/*
 * Fills one viewing-record row: the viewer's name and avatar, the viewing date, a deal-status
 * label, and a wanted-type label derived from the record's intention status. When there is no
 * viewer, the name is empty and the avatar call gets an empty URL.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.ImageLoadUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.HouseLookListItemBean;
import com.cyleto.erp.view.CustomTextView;

public class HouseShowLookRecordWrapper extends BaseRecyclerViewWrapper<HouseLookListItemBean> {

    @BindView(R.id.tvType)
    CustomTextView tvType;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.ivUserIcon)
    ImageView ivUserIcon;

    public HouseShowLookRecordWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public HouseShowLookRecordWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_house_show_look_record;
    }

    @Override
    public void bindData(int position) {
        HouseLookListItemBean item = getItem(position);
        tvUserName.setText(item.getLookPeople() == null ? "" : item.getLookPeople().getUserName());
        // For status "3" the look date is shown as stored; any other status hands the create date
        // to StrOperateUtils.handleEmptyData together with the look date.
        if ("3".equals(item.getLookStatus())) {
            tvDate.setText(item.getLookDate());
        } else {
            tvDate.setText(StrOperateUtils.handleEmptyData(item.getLookDate(), item.getCreateDate()));
        }
        tvStatus.setText(item.getChengJiaoStatusLabel());
        // "look_sale" and "look_rent" each pick their own label, and any other value, including
        // null, gets the combined label; the literal-first equals makes null safe.
        tvType.setConcatText("look_sale".equals(item.getLookintentionStatus()) ? "求购" : ("look_rent".equals(item.getLookintentionStatus()) ? "求租" : "租/购"));
        // A null viewer or an empty photo passes an empty URL, with img_default_avatar given for
        // both drawable arguments.
        ImageLoadUtil.loadAvatar(_activity, ivUserIcon, item.getLookPeople() == null || TextUtils.isEmpty(item.getLookPeople().getPhoto()) ? "" : StrOperateUtils.handleUrl(item.getLookPeople().getPhoto()), R.drawable.img_default_avatar, R.drawable.img_default_avatar);
    }
}
