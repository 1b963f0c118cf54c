/*
 * Collects a title and description for a house, requests a share QR code, then turns the input
 * form into a preview card that can be saved as a PNG or sent to WeChat. getInstance caches one
 * instance per activity, and renderUI runs only if setData has stored a house first. Pressing
 * confirm validates the two fields and calls BusinessDao, whose reply reaches onApiSuccess. That
 * method fills the QR image and price text and starts animatorShow, which shrinks llInputContent,
 * then grows llPicContent and slides llActionContent up; reset, run on every show, puts the form
 * back. Edits in the two fields are mirrored live into the preview, and the rendered bitmap of
 * that preview is what gets saved or shared.
 */
package com.cyleto.erp.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.FileUtils;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.ImageLoadUtil;
import com.cyleto.erp.Util.PermissionsUtils;
import com.cyleto.erp.Util.RxImageTool;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.WechatShareTools;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.LifecycleCallbacksAdapter;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.ResultShareHouseBean;
import com.cyleto.erp.bean.ShHouseBean;
import com.cyleto.erp.bean.ShHouseDetailBean;
import com.cyleto.erp.dao.ApiCallBack;
import com.cyleto.erp.dao.BusinessDao;

import java.io.File;
import java.lang.ref.WeakReference;

public class ShareHouseDialog extends Dialog implements ApiCallBack {

    /**
     * Shared across calls and replaced whenever getInstance receives a different context or the
     * held context has been collected; releaseOnDestroy clears it when its activity is destroyed.
     */
    private static ShareHouseDialog dialog;
    /**
     * Pixel value of 154dp, the distance llActionContent sits below its resting place while the
     * form is shown; the animation moves it from this offset back to 0.
     */
    private int dp154;

    /**
     * Reuses the cached dialog only when its weak reference still holds a context equal to the
     * given one; otherwise it builds a new dialog and registers a destroy hook for that context.
     * The context must be a SubBaseActivity, since it is cast on every call, and _activity is
     * refreshed even on reuse.
     */
    public static ShareHouseDialog getInstance(Context context) {
        if (dialog == null) {
            dialog = new ShareHouseDialog(context);
            dialog.setWeakReference(new WeakReference<Context>(context));
            releaseOnDestroy(context);
        } else {
            if (dialog.getWeakReference() == null || dialog.getWeakReference().get() == null || !context.equals(dialog.getWeakReference().get())) {
                dialog = new ShareHouseDialog(context);
                dialog.setWeakReference(new WeakReference<Context>(context));
                releaseOnDestroy(context);
            }
        }
        dialog._activity = (SubBaseActivity) context;
        return dialog;
    }

    /**
     * Drops the cached instance once the activity it was built for is destroyed.
     */
    private static void releaseOnDestroy(final Context context) {
        LifecycleCallbacksAdapter.runOnDestroy(context, new Runnable() {
            @Override
            public void run() {
                // Compares by identity with _activity, so destroying an older activity cannot
                // clear an instance that getInstance has since built for another activity.
                if (dialog != null && dialog._activity == context) {
                    dialog = null;
                }
            }
        });
    }

    private SubBaseActivity _activity;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.tvTitleSize)
    TextView tvTitleSize;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.tvTitle)
    CustomTextView tvTitle;
    @BindView(R.id.tvDec)
    CustomTextView tvDec;
    @BindView(R.id.tvDecSize)
    TextView tvDecSize;
    @BindView(R.id.etDec)
    EditText etDec;
    @BindView(R.id.llCreatePicContent)
    LinearLayout llCreatePicContent;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;
    @BindView(R.id.llActionContent)
    LinearLayout llActionContent;
    @BindView(R.id.llInputContent)
    LinearLayout llInputContent;

    @BindView(R.id.tvHouseTitle)
    TextView tvHouseTitle;
    @BindView(R.id.ivHousePic)
    ImageView ivHousePic;
    @BindView(R.id.tvHouseTag)
    TextView tvHouseTag;
    @BindView(R.id.tvHousePriceInfo)
    TextView tvHousePriceInfo;

    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvJob)
    TextView tvJob;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvDesc)
    TextView tvDesc;

    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;

    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.tvShareCircle)
    TextView tvShareCircle;
    @BindView(R.id.tvShareWx)
    TextView tvShareWx;
    @BindView(R.id.tvCancel2)
    TextView tvCancel2;
    /**
     * Context the instance was built for; getInstance checks it to decide whether the cached
     * dialog can be reused.
     */
    private WeakReference<Context> weakReference;
    /**
     * Created on the first animatorShow and restarted on later calls, so its listeners are
     * attached only once.
     */
    private ValueAnimator valueAnimator;

    public ShareHouseDialog(@NonNull Context context) {
        super(context, R.style.ConfirmDialog);
        init(context);
    }

    /**
     * Created on the first confirm with this dialog as its callback, so later confirms reuse it
     * without registering the callback again.
     */
    private BusinessDao dao;
    /**
     * House details kept from the first valid setData; renderUI reads them when the QR code
     * arrives.
     */
    private ShHouseDetailBean data;

    private void init(Context context) {
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        w.setWindowAnimations(R.style.DialogAnimation);
        lp.gravity = Gravity.CENTER;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        w.setAttributes(lp);
        setCanceledOnTouchOutside(false);
        View contentView = View.inflate(context, R.layout.dialog_share_house, null);
        setContentView(contentView);
        // Sets the window to full width after setContentView, and the content view is then sized
        // to the full screen height.
        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = TDevice.getScreenHeight();
        contentView.setLayoutParams(params);
        // Binding must follow setContentView so the annotated views exist; every bound field used
        // below depends on it.
        ButterKnife.bind(this, contentView);

        tvTitle.setConcatText("*", 0xFFFE5B29);
        tvDec.setConcatText("*", 0xFFFE5B29);

        // Passes a limit of 12 for the title and 80 for the description, together with the size
        // labels tvTitleSize and tvDecSize.
        UIUtils.setInput(etTitle, tvTitleSize, 12);
        UIUtils.setInput(etDec, tvDecSize, 80);

        dp154 = TDevice.dpToPixel(154);

        etTitle.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Mirrors the trimmed title into the preview card; this same text becomes the file
                // name when the card is saved.
                tvHouseTitle.setText(etTitle.getText().toString().trim());
            }
        });

        etDec.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Mirrors the trimmed description into the preview card's description line.
                tvDesc.setText(etDec.getText().toString().trim());
            }
        });


        WechatShareTools.init(context, "YOUR_WECHAT_APP_ID");
    }

    @OnClick({R.id.tvCancel, R.id.tvConfirm, R.id.tvSave, R.id.tvShareCircle, R.id.tvShareWx, R.id.tvCancel2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
            case R.id.tvCancel2:
                dismiss();
                break;
            case R.id.tvSave:
                // The save work runs only in the callback given to the permission request, after
                // read and write permission is granted.
                PermissionsUtils.request(_activity, "该功能需读写权限来读写文件", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (_activity instanceof SubBaseActivity) {
                            _activity.showLoading(false);
                        }
                        // Names the file after the previewed title, so saving the same title twice
                        // replaces the earlier image.
                        File file = new File(FileUtils.getImagePublicCacheDir(), tvHouseTitle.getText().toString().trim().concat(".png"));
                        if (file.exists()) {
                            // Deleting first and updating the media database keeps the gallery
                            // from holding an entry for the replaced file.
                            file.delete();
                            TDevice.updateFileFromDatabase(_activity, file);
                        }
                        // Renders llPicContent as it is currently drawn, including the QR code and
                        // any edits, into the PNG.
                        RxImageTool.save(RxImageTool.getViewBitmap(llPicContent), file, Bitmap.CompressFormat.PNG);
                        Uri uri = Uri.fromFile(file);
                        // The scan broadcast makes the new file visible to gallery apps.
                        _activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                        if (_activity instanceof SubBaseActivity) {
                            _activity.hideLoading();
                        }
                        // Reports the saved path; the single button's handler does nothing, so the
                        // button only closes the message.
                        new ConfirmDialog(_activity).render("图片已保存在".concat(file.getAbsolutePath()), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).setSingleBtn().show();
                    }
                }, PermissionsUtils.readAndWrite);
                break;
            case R.id.tvShareCircle:
                // Both share cases send a bitmap of the preview card; they differ only in the
                // target, Zone or Friend.
                WechatShareTools.shareImage(RxImageTool.getViewBitmap(llPicContent), WechatShareTools.SharePlace.Zone);
                break;
            case R.id.tvShareWx:
                WechatShareTools.shareImage(RxImageTool.getViewBitmap(llPicContent), WechatShareTools.SharePlace.Friend);
                break;
            case R.id.tvConfirm:
                String title = etTitle.getText().toString().trim();
                String dec = etDec.getText().toString().trim();
                // Each empty field stops here with its own toast, and no request is sent.
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.showToast("请输入房源名称");
                    return;
                }
                if (TextUtils.isEmpty(dec)) {
                    ToastUtil.showToast("请输入房源描述");
                    return;
                }
                if (dao == null) {
                    dao = new BusinessDao(_activity);
                    dao.addApiCallBack(this);
                }
                // The house id comes from the host activity's intent extra itemId; the QR request
                // result returns through onApiSuccess.
                String houseId = _activity.getIntentStr("itemId");
                dao.houseShareHistoryShareQRCode(houseId, title, dec);
                break;

        }
    }

    /**
     * Runs a linear animation from 1 down to 0 and back up to 1 with the animator's default
     * duration. The end and cancel listeners call showPicContent to set the card state after the
     * run.
     */
    private void animatorShow() {
        if (valueAnimator == null) {
            valueAnimator = ValueAnimator.ofFloat(1.0f, 0f, 1.0f);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    showPicContent();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    showPicContent();
                }
            });
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float cVal = (float) animation.getAnimatedValue();
                    // 先缩小输入区域，再放大生成的图片区域
                    if (llInputContent.getScaleX() >= cVal) {
                        llInputContent.setScaleX(cVal);
                        llInputContent.setScaleY(cVal);
                    } else {
                        if (llInputContent.getVisibility() == View.VISIBLE) {
                            UIUtils.setVisibility(View.GONE, llInputContent);
                            llInputContent.setScaleX(0);
                            llInputContent.setScaleY(0);
                        }
                        if (llCreatePicContent.getVisibility() == View.GONE) {
                            UIUtils.setVisibility(View.VISIBLE, llCreatePicContent);
                        }
                        llPicContent.setScaleX(cVal);
                        llPicContent.setScaleY(cVal);
                        // At a value of 0.5 the bar sits dp154 * 0.5 below rest; at 1 it reaches
                        // 0.
                        llActionContent.setTranslationY(dp154 - dp154 * cVal);
                    }
                }
            });
        }
        valueAnimator.start();
    }

    /**
     * Sets the finished preview state only when llCreatePicContent is still hidden, meaning no
     * update frame reached the growing half.
     */
    private void showPicContent() {
        if (llCreatePicContent.getVisibility() == View.GONE) {
            UIUtils.setVisibility(View.VISIBLE, llCreatePicContent);
            UIUtils.setVisibility(View.GONE, llInputContent);
            llPicContent.setScaleX(1);
            llPicContent.setScaleY(1);
            llActionContent.setTranslationY(0);
            llInputContent.setScaleX(0);
            llInputContent.setScaleY(0);
        }
    }

    @Override
    public void show() {
        // reset runs on every call, even when the dialog is already showing, so an open preview is
        // turned back into the form.
        reset();
        if (!isShowing()) {
            if (getContext() instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) (getContext());
                // Showing a dialog for a finishing or destroyed activity is skipped.
                if (activity.isDestroyed() || activity.isFinishing()) {
                    return;
                }
            }
            super.show();
        }
    }

    /**
     * Undoes the animation: form visible at scale 1, card hidden at scale 0, action bar pushed
     * dp154 down. It acts only when the card container is visible; otherwise the views are left as
     * they are.
     */
    private void reset() {
        if (llCreatePicContent.getVisibility() == View.VISIBLE) {
            UIUtils.setVisibility(View.VISIBLE, llInputContent);
            UIUtils.setVisibility(View.GONE, llCreatePicContent);
            llPicContent.setScaleX(0);
            llPicContent.setScaleY(0);
            llActionContent.setTranslationY(dp154);
            llInputContent.setScaleX(1);
            llInputContent.setScaleY(1);
        }
    }

    public void setWeakReference(WeakReference<Context> weakReference) {
        this.weakReference = weakReference;
    }

    public WeakReference<Context> getWeakReference() {
        return weakReference;
    }

    /**
     * User name and phone are refreshed from the stored user on every call, defaulting to empty
     * text. House data is kept only the first time a bean with a non-null house arrives, and later
     * calls leave the stored house in place. Returns this for chaining with show.
     */
    public ShareHouseDialog setData(ShHouseDetailBean data) {
        tvUserName.setText(SpUtil.getProperty(SpHelper.getUser(), "userName", ""));
        tvPhone.setText(SpUtil.getProperty(SpHelper.getUser(), "mobile", ""));
        if (this.data == null && data != null && data.getData() != null && data.getData().getShHouse() != null) {
            this.data = data;
        }
        return this;
    }

    /**
     * Builds the price label from the house's sale type: 1 shows a sale price, 2 a rent price and
     * 3 both, each multiplied by the share coefficient before display. Also fills the tag line and
     * loads the first estate photo.
     */
    private void renderUI(ShHouseDetailBean data, String houseShareParam) {
        ShHouseBean shHouse = data.getData().getShHouse();
        String rentPrice = null;
        String rentPriceUnit = "元/月（租）";
        String salePrice = null;
        String salePriceUnit = "万元/㎡（售）";
        String priceStr = "";
        if ("1".equals(shHouse.getHouseCommission().getSaleType()) || "3".equals(shHouse.getHouseCommission().getSaleType())) {
            salePrice = StrOperateUtils.handleEmptyData(shHouse.getHouseCommission().getSaleUnitPrice(), "");
            salePrice = Func.calculationDivide(Func.calculationMultiply(salePrice, houseShareParam).toPlainString(), "1").toPlainString();
        }
        if ("2".equals(shHouse.getHouseCommission().getSaleType()) || "3".equals(shHouse.getHouseCommission().getSaleType())) {
            rentPrice = StrOperateUtils.handleEmptyData(shHouse.getHouseCommission().getRentPrice(), "");
            rentPrice = Func.calculationDivide(Func.calculationMultiply(rentPrice, houseShareParam).toPlainString(), "1").toPlainString();
        }
        // With sale text S and rent text R, the label reads S and the sale unit, then a bar and
        // two spaces, then R and the rent unit; a missing part is left out.
        if (!TextUtils.isEmpty(salePrice)) {
            priceStr = priceStr.concat(salePrice).concat(salePriceUnit);
        }
        if (!TextUtils.isEmpty(rentPrice)) {
            if (priceStr.length() > 0) {
                priceStr = priceStr.concat("|  ").concat(rentPrice).concat(rentPriceUnit);
            } else {
                // Reached when the sale type set salePrice but it came out empty; a fixed sale
                // placeholder then precedes the rent part.
                if (salePrice != null) {
                    priceStr = "暂无（售）|  ".concat(rentPrice).concat(rentPriceUnit);
                } else {
                    priceStr = priceStr.concat(rentPrice).concat(rentPriceUnit);
                }
            }
        }
        if (!TextUtils.isEmpty(priceStr)) {
            SpannableString spannableString = new SpannableString(priceStr);
            // Each unit suffix, located by its first occurrence, is drawn at 12sp; when the sale
            // placeholder is used, only the rent unit is found.
            int index1 = priceStr.indexOf(salePriceUnit);
            if (index1 != -1) {
                AbsoluteSizeSpan span = new AbsoluteSizeSpan(TDevice.spToPixel(12));
                spannableString.setSpan(span, index1, index1 + salePriceUnit.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            int index2 = priceStr.indexOf(rentPriceUnit);
            if (index2 != -1) {
                AbsoluteSizeSpan span = new AbsoluteSizeSpan(TDevice.spToPixel(12));
                spannableString.setSpan(span, index2, index2 + rentPriceUnit.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            tvHousePriceInfo.setText(spannableString);
        } else {
            // Shown when neither price produced text, including sale types other than 1, 2 and 3.
            tvHousePriceInfo.setText("暂无");
        }
        StringBuilder builder = new StringBuilder();
        // Type and usage labels are joined by a spaced bar; either one alone appears without the
        // bar, and if both are missing the tag is empty.
        if (!TextUtils.isEmpty(shHouse.getHouseTypeLabel())) {
            builder.append(shHouse.getHouseTypeLabel());
        }
        if (!TextUtils.isEmpty(shHouse.getUsageLabel())) {
            if (builder.length() > 0) {
                builder.append("  |  ");
            }
            builder.append(shHouse.getUsageLabel());
        }
        tvHouseTag.setText(builder.toString());
        if (shHouse.getEstate() != null) {
            if (!TextUtils.isEmpty(shHouse.getEstate().getPhoto())) {
                // Loads only the first photo entry, after it is turned into a URL.
                ImageLoadUtil.load(_activity, ivHousePic, StrOperateUtils.handlePicUrl(StrOperateUtils.checkAndAddPhoto(shHouse.getEstate().getPhoto()).get(0)));
            }
        }

    }

    @Override
    public void onApiStart(String apiTag) {
        // Every callback is forwarded to the host activity first, so its own start, success and
        // failure handling still runs.
        _activity.onApiStart(apiTag);
    }

    @Override
    public void onApiSuccess(String apiTag, String data) {
        _activity.onApiSuccess(apiTag, data);
        // Only the QR code request is handled here; other tags are left to the activity.
        if ("/m/oa/houseShareHistory/shareQRCode".equals(apiTag)) {
            ResultShareHouseBean bean = GsonUtil.toBean(data, ResultShareHouseBean.class);
            // Without a non-empty QR string nothing changes, and the form stays on screen.
            if (bean != null && bean.getData() != null && !TextUtils.isEmpty(bean.getData().getQrCode())) {
                Bitmap bitmap = RxImageTool.strToBitmap(bean.getData().getQrCode());
                ivQrCode.setImageBitmap(bitmap);
                // 分享加价百分比换算为价格系数：(param + 100) / 100
                String houseShareParam = Func.calculationAdd(StrOperateUtils.handleEmptyData(bean.getData().getHouseShareParam(), "0"), "100").toPlainString();
                // Example: a parameter of 10 gives 110 above and 1.1 after this division; a
                // missing parameter defaults to 0 and ends as 1.
                houseShareParam = Func.calculationDivide(houseShareParam, "100").toPlainString();
                // If setData never stored a house, the price, tags and photo keep their old
                // values, but the card is still shown.
                if (this.data != null) {
                    renderUI(this.data, houseShareParam);
                }
                animatorShow();
            }
        }
    }

    @Override
    public void onApiFailure(String apiTag, String errorCode, String errorMsg, Exception e) {
        // Failures are only forwarded, and the dialog stays in its form state.
        _activity.onApiFailure(apiTag, errorCode, errorMsg, e);
    }
}
