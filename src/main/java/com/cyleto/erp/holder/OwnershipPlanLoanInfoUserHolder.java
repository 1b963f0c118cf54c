/*
 * Shows the signed-in user's avatar, name and mobile number on the repayment-detail screen, read
 * from stored user properties when the layout is ready. The avatar goes through Glide with a
 * circle crop and full disk caching. A gender-based default image serves as the placeholder, the
 * error image, and the image itself when no photo is stored.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.view.CustomTextView;

/**
 * 还款详情-用户信息
 */
public class OwnershipPlanLoanInfoUserHolder extends BaseHolder{
    /**
     * Avatar target; the requests in onLayoutAfter load into it.
     */
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvPhone)
    CustomTextView tvPhone;

    public OwnershipPlanLoanInfoUserHolder(Context context) {
        super(context);
    }

    public OwnershipPlanLoanInfoUserHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_ownership_plan_loan_info_user;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Missing properties read as empty strings, so an absent photo takes the default-image
        // branch below.
        String photo = SpUtil.getProperty(SpHelper.getUser(), "photo", "");
        String gender = SpUtil.getProperty(SpHelper.getUser(), "gender", "");
        // Gender "1" picks the boy avatar; any other value, including empty, picks the girl
        // avatar.
        int failDrawable = "1".equals(gender) ? R.drawable.img_default_boy_avatar : R.drawable.img_default_gril_avatar;
        // With no photo stored, the default drawable itself is loaded so it still gets the same
        // circle crop.
        if(TextUtils.isEmpty(photo)){
            Glide.with(_activity)
                    .load(failDrawable)
                    .apply(RequestOptions.circleCropTransform()
                            .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)   //缓存全尺寸
                                    .error(failDrawable)
                                    .placeholder(failDrawable)))
                    .into(iv);
        }else {
            // A stored photo is passed through handlePicUrl and decoded as a bitmap. The default
            // drawable shows while it loads and if it fails.
            Glide.with(_activity)
                    .asBitmap()
                    .load(StrOperateUtils.handlePicUrl(photo))
                    .apply(RequestOptions.circleCropTransform()
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)   //缓存全尺寸
                                    .error(failDrawable)
                                    .placeholder(failDrawable)))
                    .into(iv);
        }
        tvUserName.setText(SpUtil.getProperty(SpHelper.getUser(), "userName", ""));
        // An empty mobile number is passed through as an empty string.
        tvPhone.setConcatText(SpUtil.getProperty(SpHelper.getUser(), "mobile", ""), -1);
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
