/*
 * Shows the current user's customer-recommendation QR code and lets it be saved or shared.
 * onLayoutBefore creates a BusinessDao and registers this activity for its callbacks.
 * onLayoutAfter then disables both buttons and requests the code. On success, onApiSuccess takes
 * the image text after the last comma of the returned src, decodes it into a bitmap, shows it and
 * enables the buttons. On failure, or on an empty response, a confirm dialog re-issues the same
 * request. Save writes the bitmap as a PNG in the public image cache directory and notifies the
 * media scanner; share hands a freshly decoded bitmap to WechatShareTools.
 */
package com.cyleto.erp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.FileUtils;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.PermissionsUtils;
import com.cyleto.erp.Util.RxImageTool;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.WechatShareTools;
import com.cyleto.erp.bean.SimpleDataBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.ShareDialog;
import com.cyleto.erp.view.TitleView;

import java.io.File;

public class CustomerRecommendQrCodeActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.tvSave)
    TextView tvSave;
    /**
     * Created in onLayoutBefore, so the request sent in onLayoutAfter already has this activity
     * registered for its callbacks.
     */
    private BusinessDao dao;
    /**
     * The encoded image text is kept so that sharing can decode a new bitmap each time.
     */
    private String bitmapStr;
    /**
     * Shown in ivQrCode and written to disk by save; null until a response has been decoded.
     */
    private Bitmap bitmap;
    /**
     * Reassigned on every save to the same fixed path.
     */
    private File file;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_customer_recommend_qr_code;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        titleView.setTitle("客户推荐码", true, false);
        // Both buttons stay disabled until a bitmap is decoded. They are enabled only at the very
        // end of onApiSuccess, so an empty src or one with no comma leaves them off.
        tvSave.setEnabled(false);
        tvShare.setEnabled(false);
        WechatShareTools.init(_activity, "YOUR_WECHAT_APP_ID");

        // Fires the request once the title and buttons are set up; the result arrives in
        // onApiSuccess or onApiFailure.
        dao.customerAnalysisListGetRecommendQRCode();
    }

    @Override
    public void onApiFailure(String api, String errCode, String msg, Exception ex) {
        super.onApiFailure(api, errCode, msg, ex);
        // Only this endpoint is handled here; other endpoints are left to the superclass call
        // above.
        if ("/m/om/customerAnalysisList/getRecommendQRCode".equals(api)) {
            // The dialog's confirm action sends the same request again, so each failure can be
            // retried repeatedly.
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.customerAnalysisListGetRecommendQRCode();
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String api, String data) {
        super.onApiSuccess(api, data);
        if ("/m/om/customerAnalysisList/getRecommendQRCode".equals(api)) {
            SimpleDataBean bean = GsonUtil.toBean(data, SimpleDataBean.class);
            // A response that cannot be parsed, or that has no data object, gets the same retry
            // dialog as a network failure.
            if (bean == null || bean.getData() == null) {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.customerAnalysisListGetRecommendQRCode();
                    }
                });
                return;
            }

            tvName.setText(bean.getData().getUserName());

            String src = bean.getData().getSrc();

            // An empty src returns quietly, with no retry dialog and with the buttons still
            // disabled.
            if (TextUtils.isEmpty(src)) return;

            // the image data follows the last comma (data URI prefix)
            int commaIndex = src.lastIndexOf(",");
            if (commaIndex == -1) return;
            // For example, with src "prefix,ABCD", commaIndex is 6 and bitmapStr becomes "ABCD".
            bitmapStr = src.substring(commaIndex + 1);

            bitmap = RxImageTool.strToBitmap(bitmapStr);

            ivQrCode.setImageBitmap(bitmap);

            tvSave.setEnabled(true);
            tvShare.setEnabled(true);
        }
    }

    /**
     * Both buttons share this handler, which tells them apart by view id.
     */
    @OnClick({R.id.tvSave, R.id.tvShare})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSave: {
                // The save steps are passed as the listener to PermissionsUtils.request, together
                // with the read/write permission set and a reason message.
                PermissionsUtils.request(_activity, "该功能需读写权限来读写文件", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The file name is fixed, so each save replaces the previous image.
                        file = new File(FileUtils.getImagePublicCacheDir(), "客户推荐".concat(".png"));
                        if (file.exists()) {
                            // The old file is deleted before the media store is rescanned, so the
                            // gallery drops the stale entry.
                            file.delete();
                            updateFileFromDatabase(_activity, file);
                        }

                        RxImageTool.save(bitmap, file, Bitmap.CompressFormat.PNG);

                        Uri localUri = Uri.fromFile(file);
                        // This broadcast asks the media scanner to index the new PNG, so it
                        // appears in gallery apps.
                        Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", localUri);
                        _activity.sendBroadcast(localIntent);

                        // The dialog only reports the saved path; its single button's listener
                        // does nothing.
                        new ConfirmDialog(_activity).render("图片已保存在" + file.getAbsolutePath(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).setSingleBtn().show();
                    }
                }, PermissionsUtils.readAndWrite);
            }
            break;
            case R.id.tvShare: {
                // Share does nothing until a bitmap has been decoded.
                if (bitmap != null) {
                    ShareDialog.getInstance(_activity).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each target in the share dialog carries its
                            // WechatShareTools.SharePlace as the view tag, and the cast depends on
                            // that.
                            WechatShareTools.SharePlace sharePlace = (WechatShareTools.SharePlace) v.getTag();
                            WechatShareTools.shareImage(RxImageTool.strToBitmap(bitmapStr), sharePlace);
                        }
                    }).show();
                }
            }
            break;
        }
    }

    /**
     * 更新文件到系统数据库
     */
    public void updateFileFromDatabase(final Context context, File file) {
        // On KitKat and later, both the external storage root and the file itself are scanned;
        // older versions instead send ACTION_MEDIA_MOUNTED for the file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String[] paths = new String[]{Environment.getExternalStorageDirectory().toString()};
            MediaScannerConnection.scanFile(context, paths, null, null);
            // The completion callback is empty, so scan results are not checked.
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {}
                    });
        } else {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(file)));
        }
    }
}
