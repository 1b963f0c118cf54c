/*
 * Renders one clock-in record as a node on a vertical timeline. bindData first adjusts the spacers
 * and connector views by the row's position: first, last, or in between. It then colours the
 * connector, point icon and time text, and picks the icon and caption from the record's state:
 * WiFi hint, missed punch, or a recorded punch by location or fingerprint.
 */
package com.cyleto.erp.wrapper;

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
import com.cyleto.erp.bean.ResultWorkRecordBean;

public class WorkRecordWrapper extends BaseRecyclerViewWrapper<ResultWorkRecordBean.ListBean> {

    @BindView(R.id.space)
    Space space;
    @BindView(R.id.spaceLine)
    Space spaceLine;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.ivPoint)
    ImageView ivPoint;
    @BindView(R.id.spaceContent)
    Space spaceContent;
    @BindView(R.id.tvRecordTime)
    TextView tvRecordTime;
    @BindView(R.id.tvForIv)
    TextView tvForIv;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tvRecordTip)
    TextView tvRecordTip;
    /**
     * Holds the record from the most recent bindData call.
     */
    private ResultWorkRecordBean.ListBean item;

    public WorkRecordWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public WorkRecordWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_work_record;
    }

    @Override
    public void bindData(int position) {
        // The first row shows space and view and drops both spacers. Later rows hide space but
        // keep view INVISIBLE so it still takes up room, and they show spaceLine and spaceContent.
        if (position == 0) {
            UIUtils.setVisibility(View.GONE, spaceLine, spaceContent);
            UIUtils.setVisibility(View.VISIBLE, view, space);
        } else {
            UIUtils.setVisibility(View.GONE, space);
            UIUtils.setVisibility(View.INVISIBLE, view);
            UIUtils.setVisibility(View.VISIBLE, spaceLine, spaceContent);
        }

        // The last row shows view2 and unselects the point and time, while all other rows are
        // selected. A one-item list meets both position checks, so its single row shows view,
        // space and view2 together. Every branch below sets line's colour again, so its final
        // colour follows the record state.
        if (position == (adapter.getData().size() - 1)) {
            UIUtils.setVisibility(View.VISIBLE, view2);
            line.setBackgroundColor(0xFF899097);
            ivPoint.setSelected(false);
            tvRecordTime.setSelected(false);
        } else {
            ivPoint.setSelected(true);
            tvRecordTime.setSelected(true);
            line.setBackgroundColor(0xFFC78F20);
            UIUtils.setVisibility(View.GONE, view2);
        }

        item = getItem(position);
        // The WiFi hint takes precedence over a missed punch and shows the address with the
        // location icon in place of a punch time.
        if (item.isShowWifiTip()) {
            line.setBackgroundColor(0xFF899097);
            ivPoint.setImageResource(R.drawable.img_work_un_record);
            tvRecordTime.setTextColor(0xFF253747);
            tvRecordTime.setText("打开WiFi，打卡更准确！");
            UIUtils.setVisibility(View.VISIBLE, iv);
            iv.setImageResource(R.drawable.img_work_record_loc);
            tvRecordTip.setText(StrOperateUtils.handleEmptyData(item.getAddr(), "-"));
        } else if (item.isShowRecordFailure()) {
            line.setBackgroundColor(0xFFFE5B29);
            ivPoint.setImageResource(R.drawable.img_work_record_failure_small);
            tvRecordTime.setTextColor(0xFFFE5B29);
            tvRecordTime.setText("打卡时间：-");
            // INVISIBLE rather than GONE keeps the icon's space in the layout while hiding it.
            UIUtils.setVisibility(View.INVISIBLE, iv);
            tvRecordTip.setText("未打卡");
        } else {
            line.setBackgroundColor(0xFFC78F20);
            ivPoint.setImageResource(R.drawable.img_sign_schedule_item_point_pass_big);
            tvRecordTime.setTextColor(0xFFC78F20);
            // handleEmptyData is given "-" as the fallback for the punch time.
            tvRecordTime.setText("打卡时间："
                    + StrOperateUtils.handleEmptyData(item.getData(), "-"));
            UIUtils.setVisibility(View.VISIBLE, iv);
            // Type "2" is shown as a location punch with its address. Any other type, null
            // included, is shown as a fingerprint punch.
            if ("2".equals(item.getType())) {
                iv.setImageResource(R.drawable.img_work_record_loc);
                tvRecordTip.setText(StrOperateUtils.handleEmptyData(item.getAddr(), "-"));
            } else {
                iv.setImageResource(R.drawable.img_work_record_fingerprint);
                tvRecordTip.setText("指纹打卡");
            }
        }
    }
}
