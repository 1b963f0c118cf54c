/*
 * Fills the header of a daily report detail from a DailyDetailBean: date, done work, cooperation
 * work, comment count and attached photos, each showing 无 when absent. A missing daily section is
 * handled like empty fields, but the bean and its data object must be non-null because bindData
 * reads them without checks.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.bean.DailyDetailBean;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.fyView.DialogView;
import com.cyleto.erp.view.fyView.ImagePreviewView;
import com.cyleto.erp.view.fyView.ImageViewLayout;

import java.util.ArrayList;

public class DailyDetailHeader extends BaseHolder
{
	@BindView(R.id.tvDailyDate) TextView tvDailyDate;
	@BindView(R.id.tvIvlTip) CustomTextView tvIvlTip;
	@BindView(R.id.tvCommentHeader) CustomTextView tvCommentHeader;
	@BindView(R.id.tvDone) TextView tvDone;
	@BindView(R.id.tvCooperation) TextView tvCooperation;
	@BindView(R.id.ivl) ImageViewLayout ivl;
	/**
	 * 15dp converted to pixels. It is set in onLayoutBefore, and bindData relies on it for the
	 * comment header padding.
	 */
	private float dp15;

	public DailyDetailHeader(Context context)
	{
		super(context);
	}

	public DailyDetailHeader(Context context, ViewGroup parentList)
	{
		super(context, parentList);
	}

	@Override
	public void onLayoutBefore()
	{
		super.onLayoutBefore();
		dp15 = TDevice.dpToPixel(15);
	}

	@Override
	public int onLayoutId()
	{
		return R.layout.view_daily_detail_header;
	}

	@Override
	protected ViewGroup.LayoutParams onGetLayoutParams()
	{
		return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	public void bindData(DailyDetailBean detailBean) {
		// Both texts become null when the daily section is missing, and the empty checks below
		// turn that into 无.
		String done = detailBean.getData().getDaily() != null ? detailBean.getData().getDaily().getDoneJob() : null;
		String coor = detailBean.getData().getDaily() != null ? detailBean.getData().getDaily().getCoorJob() : null;

		if (detailBean.getData().getDaily() != null && !TextUtils.isEmpty(detailBean.getData().getDaily().getDate())) {
			tvDailyDate.setText(detailBean.getData().getDaily().getDate());
		} else {
			tvDailyDate.setText("无");
		}

		if (TextUtils.isEmpty(done)) {
			tvDone.setText("无");
		} else {
			tvDone.setText(done);
		}

		if (TextUtils.isEmpty(coor)) {
			tvCooperation.setText("无");
		} else {
			tvCooperation.setText(coor);
		}
		// The comment count is passed as text, so 3 comments give "3". With comments the bottom
		// padding drops to 0; with none, all four sides get 15dp.
		if (detailBean.getData().getComment() != null && detailBean.getData().getComment().size() > 0) {
			tvCommentHeader.setConcatText(String.valueOf(detailBean.getData().getComment().size()));
			tvCommentHeader.setPadding((int) dp15, (int) dp15, (int) dp15, 0);
		} else {
			tvCommentHeader.setConcatText("无");
			tvCommentHeader.setPadding((int) dp15, (int) dp15, (int) dp15, (int) dp15);
		}

		// A missing daily section yields an empty list, which hides the image area and shows 无 in
		// the tip.
		final ArrayList<String> photo = detailBean.getData().getDaily() != null
				? StrOperateUtils.checkAndAddPhoto(detailBean.getData().getDaily().getEnclosure())
				: new ArrayList<String>();
		if (photo.size() == 0) {
			ivl.setVisibility(View.GONE);
			tvIvlTip.setConcatText("无");
		} else {
			tvIvlTip.setConcatText("");
			ivl.setVisibility(View.VISIBLE);
			ivl.setOnclickImageListener(new ImageViewLayout.OnclickImageListener() {
				@Override
				public void onclick(View view, int option, ArrayList<String> data) {
					// The preview opens at the tapped index and shows the captured photo list
					// rather than the data passed to the listener; any button press closes it.
					final ImagePreviewView utils = new ImagePreviewView(_activity, false);
					utils.setData(photo, option);
					utils.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
						@Override
						public void onclick(int option) {
							utils.dismiss();
						}
					});
					utils.show();
				}
			});
			ivl.setData(false, photo, _activity);
		}
	}
}
