/*
 * Checks a server for a newer app version, offers to download the new APK, tracks that download
 * through event-bus events with a status-bar progress notification, and then launches
 * installation. One lazily created instance holds all state. startCheckUpdate sends the query, and
 * its callback stores versionBean and posts a CheckUpdateEvent. showDownloadTip reads that
 * versionBean, so it only works after a check has succeeded. A download is tracked by file name in
 * apkDownloadMap. The instance registers on the event bus when a download starts and unregisters
 * when it completes or fails.
 */
package com.cyleto.erp.appupdate;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;

import com.cyleto.erp.NewMainActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.AppConst;
import com.cyleto.erp.Util.AppManager;
import com.cyleto.erp.Util.DownloadManager;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.FileUtils;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ThreadManager;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.EmsApp;
import com.cyleto.erp.activity.LoginActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.SubLoginActivity;
import com.cyleto.erp.bean.AppVersionBean;
import com.cyleto.erp.dao.ApiCallBack;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.CheckUpdateEvent;
import com.cyleto.erp.event.DownloadCompleteEvent;
import com.cyleto.erp.event.DownloadErrorEvent;
import com.cyleto.erp.event.DownloadProcessEvent;
import com.cyleto.erp.event.DownloadStartEvent;
import com.cyleto.erp.view.AppUpdateDialog;
import com.cyleto.erp.view.ConfirmDialog;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自动检查更新、手动检查更新集合
 */
public class CheckUpdateUtil {

    /**
     * Runs once, through the holder below. It registers the channel that the NotificationCompat
     * builder in the start-event handler posts to, because from API 26 a notification needs an
     * existing channel.
     */
    private CheckUpdateUtil() {
        // 8.0 以上需要单独创建NotificationChannel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // CHANNEL_ID is shared with the download notification builder. IMPORTANCE_LOW shows
            // the notification without sound.
            NotificationChannel channel = new NotificationChannel(
                    AppConst.Notification.CHANNEL_ID,
                    EmsApp.getInstance().getPackageName(),
                    NotificationManager.IMPORTANCE_LOW
            );

            channel.setBypassDnd(true); //可否绕过，请勿打扰模式

            channel.canBypassDnd();//可否绕过，请勿打扰模式

            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);//锁屏不显示通知

            channel.setDescription("下载中...");//描述

            channel.setLightColor(Color.GREEN);
            // Replaces the package name given to the constructor, so the channel appears under the
            // app name in system settings.
            channel.setName(EmsApp.getInstance().getString(R.string.app_name));
            channel.setShowBadge(true);

            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            channel.enableVibration(true);

            // mNotifyManager is already set at this point because instance initializers run before
            // the constructor body.
            mNotifyManager.createNotificationChannel(channel);
        }
    }

    /**
     * The JVM loads this holder only on the first getInstance call, so the instance is created
     * lazily, and class initialization guarantees it is created once even across threads.
     */
    private static class SingletonHolder {
        private static final CheckUpdateUtil instance = new CheckUpdateUtil();
    }

    public static CheckUpdateUtil getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Maps the APK file name to its target path for each download started from the update dialog.
     * An entry means that download is in progress, and the event handlers ignore events for names
     * that are not present.
     */
    private ArrayMap<String, String> apkDownloadMap = new ArrayMap<>();
    private BusinessDao dao;
    private String               fileName;
    /**
     * Holds the last successful version response. showDownloadTip and the completion handler call
     * getData() on it directly.
     */
    public  AppVersionBean       versionBean;    // 版本信息
    /**
     * Set by the show listeners and cleared by the dismiss listeners and by hideDownloadTip. While
     * it is true, showDownloadTip does nothing, so only one prompt is up at a time.
     */
    private boolean              isDialogShow;   // 升级提示框是否显示
    /**
     * Taken from the last check's update flag. The completion handler uses it to decide whether to
     * show an install dialog alongside launching the installer.
     */
    private boolean              isForceUpdate;  // 是否强制升级
    private NotificationManager  mNotifyManager; // 下载安装包状态显示
    /**
     * Created on the first start event for a tracked download and reused afterwards. The progress,
     * complete and error handlers skip their work while it is null.
     */
    private NotificationCompat.Builder apkNotifyBuilder;
    private ConfirmDialog dialog;//提示安装dialog
    private AppUpdateDialog render;//提示下载dailog

    {
        mNotifyManager =
                (NotificationManager) EmsApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Sends the version query. The result arrives in the callback registered here, which compares
     * versions and posts a CheckUpdateEvent rather than showing a dialog itself.
     */
    public synchronized void startCheckUpdate(final Activity activity) {
        // The dao is built with the first activity passed in and is kept for all later calls.
        if (dao == null) {
            dao = new BusinessDao(activity);
        }

        dao.addApiCallBack(new ApiCallBack() {
            @Override
            public void onApiStart(String uri) {
                // Only SubBaseActivity subclasses get a loading indicator.
                if (activity instanceof SubBaseActivity) {
                    ((SubBaseActivity) activity).showLoading(false);
                }
            }

            @Override
            public void onApiSuccess(String uri, String json) {
                if (activity instanceof SubBaseActivity) {
                    ((SubBaseActivity) activity).hideLoading();
                }
                // Other uris only hide the loading indicator. Only the version-update response is
                // parsed.
                if ("/m/appVersion/update".equals(uri)) {
                    AppVersionBean versionBean = GsonUtil.toBean(json, AppVersionBean.class);
                    if (null == versionBean) {
                        return;
                    }
                    CheckUpdateUtil.this.versionBean = versionBean;
                    // Missing data, a missing version number, or update flag "1" all count as
                    // already up to date. The toast is suppressed on the main and login screens,
                    // and any leftover downloaded packages are deleted.
                    if (versionBean.getData() == null || versionBean.getData().getNum() == null || "1".equals(versionBean.getData().getUpdateFlag())) {
                        if (!(activity instanceof NewMainActivity) && (!(activity instanceof LoginActivity)) && (!(activity instanceof SubLoginActivity))) {
                            ToastUtil.showToast("已经是最新版本了");
                        }
                        removeApk();
                        return;
                    }
                    String newVersion = versionBean.getData().getNum();
                    // Versions are compared as integers after the dots are removed. For example,
                    // "2.3.1" becomes 231 and "2.3.0" becomes 230, so an installed 230 against a
                    // server 231 reports an update.
                    int newVersionCode = Func.toInt(newVersion.replace(".", ""));
                    int curVersionCode = Func.toInt(TDevice.getVersionName().replace(".", ""));

                    // Subscribers receive the calling activity's class name, whether an update
                    // exists, and whether the flag is "2". They decide whether to call
                    // showDownloadTip.
                    CheckUpdateEvent.getInstance().send(activity.getClass().getName(), curVersionCode < newVersionCode, "2".equals(versionBean.getData().getUpdateFlag()));

                    isForceUpdate = "2".equals(versionBean.getData().getUpdateFlag());
                    // When the installed version is the same or newer, any downloaded package is
                    // stale and gets removed.
                    if (curVersionCode >= newVersionCode) {
                        removeApk();
                    }
                }
            }

            @Override
            public void onApiFailure(String uri, String errCode, String msg, Exception error) {
                if (activity instanceof SubBaseActivity) {
                    ((SubBaseActivity) activity).hideLoading();
                }
                // A failed check also clears downloaded packages.
                removeApk();
            }
        });

        dao.appVersionUpdate("1", TDevice.getVersionName());
    }

    /**
     * Deletes every file in the public APK download directory on a short background task, so the
     * file I/O does not block the caller.
     */
    private void removeApk() {
        ThreadManager.getInstance().executeShortTask(new Runnable() {
            @Override
            public void run() {
                // 删除已经升级的安装包
                File parentFile = new File(FileUtils.getPublicDownloadApkDir());
                if (parentFile.exists()) {
                    File[] files = parentFile.listFiles();
                    // listFiles returns null when the path is not a directory or an I/O error
                    // occurs.
                    if (files != null) {
                        for (File file : files) {
                            if (null != file && file.exists()) {
                                file.delete();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 隐藏app下载弹框
     */
    public void hideDownloadTip(){
        if (dialog != null) {
            dialog.hide();
        }

        if (render != null) {
            render.hide();
        }
        // hide() does not fire the dismiss listeners, so the flag is reset here. Without this
        // reset, later showDownloadTip calls would stay blocked.
        isDialogShow = false;
    }

    /**
     * Shows an install prompt if this version's APK is already on disk, and a download prompt
     * otherwise. hasIgnoreIsUpdateVersion bypasses the stored per-version "declined" setting.
     */
    public void showDownloadTip(final SubBaseActivity activity, final boolean isForceUpdate, final boolean hasIgnoreIsUpdateVersion) {
        if (!isDialogShow) {
            // 已下载升级直接弹框，未下载弹下载框
            fileName = new File("erp".concat(versionBean.getData().getName()).concat(".apk")).getName();
            final String path = FileUtils.getPublicDownloadApkDir() + File.separator + fileName;
            final File updateApk = new File(path);
            if (updateApk.exists()) {
                dialog = new ConfirmDialog(activity).render("更新安装包已下载，请安装", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Installs through whichever activity is in front when the button is
                        // tapped, not necessarily the one passed in.
                        TDevice.installAPK(AppManager.getAppManager().currentActivity(), updateApk);
                    }
                });
                if (!TextUtils.isEmpty(versionBean.getData().getRemarks())) {
                    dialog.setSecondTip(versionBean.getData().getRemarks());
                }
                if (isForceUpdate) {
                    dialog.setCancelableWithBtnDismiss(false);
                    dialog.setSingleBtn();
                }
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog1) {
                        isDialogShow = true;
                    }
                });
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        isDialogShow = false;
                    }
                });
                dialog.show();
            } else {
                // This per-file preference defaults to true and is set to false when the download
                // dialog is dismissed. As a result, an optional update is offered once per version
                // unless it is forced or hasIgnoreIsUpdateVersion is set.
                boolean isUpdateVersion = SpUtil.getProperty(SpHelper.getDefault(), "isUpdateVersion".concat(fileName), true);
                if (isForceUpdate || isUpdateVersion || hasIgnoreIsUpdateVersion) {
                    // A name already in the map is still downloading, so only a toast is shown.
                    if (!apkDownloadMap.containsKey(fileName)) {
                        render = new AppUpdateDialog(activity, isForceUpdate)
                                .render(versionBean.getData().getRemarks(), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // 下载
                                        apkDownloadMap.put(fileName, path);
                                        EventBusUtil.register(CheckUpdateUtil.this);
                                        DownloadManager.getInstance().startDownload(fileName, StrOperateUtils.upAppUrl(versionBean.getData().getFilePath()), path);
                                        if (isForceUpdate) {
                                            ToastUtil.showToast("下载中，请稍候...");
                                            // A forced update also blocks the activity with a
                                            // loading overlay while the download runs.
                                            activity.showLoading(false, "下载中...");
                                        } else {
                                            ToastUtil.showToast("下载中，请稍候...");
                                        }
                                    }
                                }, null);
                        render.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface dialog1) {
                                isDialogShow = true;
                            }
                        });
                        render.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                isDialogShow = false;
                                // Runs on every dismissal of this dialog, whatever the cause, and
                                // records the version as declined.
                                SpUtil.setProperty(SpHelper.getDefault(), "isUpdateVersion".concat(fileName), false);
                            }
                        });
                        render.show();

                    } else {
                        ToastUtil.showToast("下载中，请稍后...");
                    }
                }
            }
        }
    }

    /**
     * Only prepares the builder for a tracked download. Nothing is posted to the status bar until
     * the first progress event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadStartEvent event) {
        if (apkDownloadMap.containsKey(event.getName())) {
            // 显示状态栏
            if (apkNotifyBuilder == null) {
                apkNotifyBuilder = new NotificationCompat.Builder(EmsApp.getInstance(), AppConst.Notification.CHANNEL_ID);
                apkNotifyBuilder.setContentTitle(EmsApp.getInstance().getString(R.string.app_name))
                        .setContentText("下载中")
                        .setLights(Color.RED, 3000, 3000);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    apkNotifyBuilder.setSmallIcon(R.drawable.ic_launcher);
                } else {
                    apkNotifyBuilder.setSmallIcon(R.drawable.ic_launcher);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadProcessEvent event) {
        if (apkDownloadMap.containsKey(event.getName()) && null != apkNotifyBuilder) {
            // Treats getPercent as a 0 to 1 fraction. For example, 0.42 becomes 42 out of 100.
            apkNotifyBuilder.setProgress(100, (int) (event.getPercent() * 100), false);
            apkNotifyBuilder.setDefaults(8);
            // The same notification id is used each time, so every update replaces the previous
            // progress notification.
            mNotifyManager.notify(AppConst.Notification.DOWNLOAD_NOTIFICATION_ID, apkNotifyBuilder.build());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadCompleteEvent event) {
        if (apkDownloadMap.containsKey(event.getName()) && null != apkNotifyBuilder) {
            // Unregistering stops further download events from reaching this instance, and the
            // progress notification is removed.
            EventBusUtil.unregister(this);
            mNotifyManager.cancel(AppConst.Notification.DOWNLOAD_NOTIFICATION_ID);
            apkDownloadMap.remove(fileName);
            if (null != versionBean) {
                // 提示已经下载，是否安装
                ToastUtil.showToast("下载成功");
                // Uses the activity currently in front. If there is none, nothing is shown or
                // installed, although the toast still appears.
                Activity activity = AppManager.getAppManager().currentActivity();
                if (null != activity) {
                    final File updateApk = new File(event.getPath());
                    // For a forced update, a single-button install dialog is shown as well. The
                    // installer is launched directly in either case.
                    if (isForceUpdate) {
                        ConfirmDialog dialog = new ConfirmDialog(activity).render("更新安装包已下载，请安装", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TDevice.installAPK(AppManager.getAppManager().currentActivity(), updateApk);
                            }
                        });
                        if (!TextUtils.isEmpty(versionBean.getData().getRemarks())) {
                            dialog.setSecondTip(versionBean.getData().getRemarks());
                        }
                        dialog.setCancelableWithBtnDismiss(false);
                        dialog.setSingleBtn();
                        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface dialog1) {
                                isDialogShow = true;
                            }
                        });
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                isDialogShow = false;
                            }
                        });
                        dialog.show();
                    }
                    TDevice.installAPK(activity, updateApk);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadErrorEvent event) {
        // Performs the same cleanup as completion but installs nothing. apkNotifyBuilder is kept,
        // so a retry reuses it.
        if (apkDownloadMap.containsKey(event.getName()) && null != apkNotifyBuilder) {
            ToastUtil.showToast("下载失败，请稍后重试");
            EventBusUtil.unregister(this);
            mNotifyManager.cancel(AppConst.Notification.DOWNLOAD_NOTIFICATION_ID);
            apkDownloadMap.remove(fileName);
        }
    }

}
