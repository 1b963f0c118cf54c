/*
 * Shows the about screen: the app version, a back button, a link that opens the privacy and user
 * agreement page in WebActivity, and a manual update check. The check is started through
 * CheckUpdateUtil, and its result comes back as a CheckUpdateEvent over EventBus. That is why the
 * activity registers in onCreate and unregisters in onDestroy. When a newer version exists, the
 * download tip is shown at once. On Android 6.0 and later without storage access, it is shown only
 * after the permission result arrives, using the force flag cached from the event.
 */
package com.cyleto.erp.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.PermissionsUtils;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.appupdate.CheckUpdateUtil;
import com.cyleto.erp.dao.UploadDao;
import com.cyleto.erp.event.CheckUpdateEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AboutUsActivity extends SubBaseActivity {
    private ImageView back;
    private TextView title;
    private TextView version;
    private TextView checkversion;
    private UploadDao uploadDao;
    /**
     * Cached from the last CheckUpdateEvent so onRequestPermissionsResult can pass the same force
     * flag to the download tip.
     */
    private boolean isForceUpdate;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.aboutusactivity;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        setStatusBar(R.color.blue);
        initView();
    }

    private void initView() {
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title = (TextView) findViewById(R.id.title);
        title.setText("关于我们");
        version = (TextView) findViewById(R.id.version);
        version.setText("版本  " + Utils.getVersion(this));
        checkversion = (TextView) findViewById(R.id.checkversion);
        checkversion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is returned here; the outcome arrives later as a CheckUpdateEvent
                // handled in onEventMainThread.
                CheckUpdateUtil.getInstance().startCheckUpdate(_activity);
            }
        });
        findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String webUrl = StrOperateUtils.handleUrl("/hwAgreement.txt");

                Intent intent = new Intent(AboutUsActivity.this, WebActivity.class);
                intent.putExtra("weburl", webUrl);
                intent.putExtra("webtitle", "隐私政策和用户协议");
                intent.putExtra("title", "隐私政策和用户协议");
                intent.putExtra("description", "欢迎您了解隐私政策和用户协议");
                intent.putExtra("isExtUrl", 1);
                startActivity(intent);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CheckUpdateEvent event) {
        // Stored before the name check, so an event for another activity also replaces the cached
        // flag.
        isForceUpdate = event.isForceUpdate();
        // Events whose activity name differs from this class are ignored, so update results meant
        // for other screens show nothing here.
        if (event.getActivityName().equals(_activity.getClass().getName())) {
            if (event.isHasNew()) {
                // The SDK test is joined with &&, so devices below API 23 always take the else
                // branch and see the tip directly. From API 23, missing read or write storage
                // access triggers a request with code 100 instead.
                if ((ContextCompat.checkSelfPermission(_activity,
                        Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(_activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    _activity.requestPermissions(PermissionsUtils.readAndWrite, 100);
                } else {
                    CheckUpdateUtil.getInstance().showDownloadTip(_activity, event.isForceUpdate(), true);
                }
            } else {
                ToastUtil.showToast("已经是最新版本了");
            }
        }
    }

    /**
     * Ignores requestCode and the passed results and rechecks both storage permissions itself. If
     * either is still denied nothing is shown, and the user has to start the check again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (ContextCompat.checkSelfPermission(_activity,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(_activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            CheckUpdateUtil.getInstance().showDownloadTip(_activity, isForceUpdate, true);

        }
    }
}
