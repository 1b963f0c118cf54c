/*
 * Uploads local files one at a time to the "/m/file/upload" endpoint and reports the server's
 * stored addresses back through an ApiCallBack. Paths that start with "http" are kept as they are.
 * Each local file is checked for existence and size, sorted into a server "type" and "folder", and
 * posted; the next file is sent from the previous file's success branch, so uploads form a chain
 * rather than running in parallel. The list variants join the addresses with "|". The map and
 * grouped variants wrap them in a ViewUpLoadMapBean JSON keyed by index. All calls share one
 * singleton instance, so the captured activity and the isStartMultiUpLoad flag are shared between
 * concurrent uploads.
 */
package com.cyleto.erp.Util;

import android.app.Activity;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;

import com.cyleto.erp.activity.EmsApp;
import com.cyleto.erp.activity.SubLoginActivity;
import com.cyleto.erp.bean.BaseBean;
import com.cyleto.erp.bean.StringDataBean;
import com.cyleto.erp.bean.ViewUpLoadMapBean;
import com.cyleto.erp.dao.ApiCallBack;
import com.cyleto.erp.event.LogoutEvent;
import com.cyleto.erp.greendao.DaoOperate;
import com.cyleto.erp.view.ConfirmDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Singleton upload helper. Callers reach it through getInstance(), and every entry point
 * overwrites the shared activity field with the activity that is current when the call starts.
 */
public class UploadFileHelper {

    // 压缩文件类型
    private static final String zipType = "rar,zip,7z,cab,arj,lzh,tar,gz,ace,uue,bz2,jar,iso,mpq";
    // 文档类型
    private static final String wordType = "doc,docx,wps,wpt,dot";
    // 媒体文件类型
    private static final String voiceType = "mp4,3gp,avi,mkv,wmv,mpg,vob,flv,swf,mov";
    // 图片类型
    private static final String imgType = "gif,jpg,jpeg,png,bmp";
    /**
     * Activity that is current when an upload starts. A retry dialog is shown only if this is
     * still the current activity when a file fails.
     */
    private Activity activity;
    /**
     * Set just before a retry starts. The wrapper in upLoadMultiFiles forwards
     * onApiStart to the outer callback only while this is true, and then clears it. Because of
     * this, each run or retry reports its start once, even across several groups.
     */
    private boolean isStartMultiUpLoad;

    private UploadFileHelper() {
    }

    /**
     * Returns the lazily created single instance held by SingletonHolder.
     */
    public static UploadFileHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Uploads a list of paths in order and reports a single "|"-joined string of the resulting
     * addresses through callBack. An empty list does nothing at all: no start, success or failure
     * callback is made.
     */
    public void upLoadFile(ArrayList<String> paths, final ApiCallBack callBack) {
        activity = AppManager.getAppManager().currentActivity();
        if (paths.size() != 0) {
            if (callBack != null) {
                callBack.onApiStart("/m/file/upload");
            }
            // Works on a copy, so removing finished paths never changes the caller's list. The
            // original paths list is still used to number files in error tips.
            final ArrayList<String> submitPaths = new ArrayList<>(paths);
            final ArrayList<String> upLoadSuccessFile = new ArrayList<>();
            // The first step runs on a background task. Later steps for "http" paths run on the
            // same thread, and later steps for local files run from the HTTP callback.
            ThreadManager.getInstance().executeShortTask(new Runnable() {
                @Override
                public void run() {
                    upLoadFile(submitPaths.get(0), paths, submitPaths, upLoadSuccessFile, callBack);
                }
            });
        }
    }

    /**
     * Same as the three-argument form with isOnlyUpLoadFile true, so only document and archive
     * extensions are accepted.
     */
    public void upLoadFile2(ArrayList<String> paths, final ApiCallBack callBack) {
        upLoadFile2(paths, callBack, true);
    }

    // isOnlyUpLoadFile 文件格式过滤
    public void upLoadFile2(ArrayList<String> paths, final ApiCallBack callBack,
                            final boolean isOnlyUpLoadFile) {
        // Mirrors upLoadFile(ArrayList, ApiCallBack). The difference lies in the private
        // upLoadFile2 step: its size check, its default type for unknown extensions and the
        // optional document-only filter.
        activity = AppManager.getAppManager().currentActivity();
        if (paths.size() != 0) {
            if (callBack != null) {
                callBack.onApiStart("/m/file/upload");
            }
            final ArrayList<String> submitPaths = new ArrayList<>(paths);
            final ArrayList<String> upLoadSuccessFile = new ArrayList<>();
            ThreadManager.getInstance().executeShortTask(new Runnable() {
                @Override
                public void run() {
                    upLoadFile2(submitPaths.get(0), paths, submitPaths, upLoadSuccessFile, callBack, isOnlyUpLoadFile);
                }
            });
        }
    }

    /**
     * One step of the list chain. It handles path, which is always submitPaths.get(0) when called,
     * and on success removes it and recurses on the new head. upLoadSuccessFile collects the
     * server addresses across steps and retries.
     */
    private void upLoadFile(final String path, final ArrayList<String> paths,
                            final ArrayList<String> submitPaths,
                            final ArrayList<String> upLoadSuccessFile, final ApiCallBack callBack) {
        File file = new File(path);
        // A remote address counts as already uploaded and is passed through unchanged without a
        // request; the contains check keeps the result free of repeats.
        if (path.startsWith("http")) {
            if (!upLoadSuccessFile.contains(path)) {
                upLoadSuccessFile.add(path);
            }
            // remove(Object) drops only the first equal path. So for ["a","a"], "a" is processed
            // twice, but the result holds its address once.
            submitPaths.remove(path);
            if (submitPaths.size() > 0) {
                upLoadFile(submitPaths.get(0), paths, submitPaths, upLoadSuccessFile, callBack);
            } else {
                // Completion after a skipped remote path is posted through EmsApp rather than
                // delivered directly on the current thread.
                EmsApp.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onApiSuccess("/m/file/upload", TextUtils.join("|", upLoadSuccessFile));
                        }
                    }
                });
            }
        } else {
            // A missing file ends the chain with a failure and no retry dialog. The number in the
            // tip is the 1-based position in the caller's list: a path at index 2 prints 第3. A
            // repeated path reports its first position.
            if (!file.exists()) {
                EmsApp.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onApiFailure("/m/file/upload", "0",
                                "第".concat(String.valueOf(paths.indexOf(path) + 1)).concat("张图片获取有问题，请重新选择"),
                                null);
                        }
                    }
                });
            } else if (file.length() >= AppConst.maxImageSize) {
                // The limit is shown in whole megabytes using integer division. For example, a
                // limit of 15728639 bytes prints 14, because 15728639 / 1024 / 1024 truncates down
                // to 14.
                final String tip = "文件".concat(StrOperateUtils.handleEmptyData(file.getName(),""))
                    .concat("大于")
                    .concat(String.valueOf(AppConst.maxImageSize / 1024 / 1024))
                    .concat("M，请重新选择")
                    ;
                EmsApp.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onApiFailure("/m/file/upload", "0",
                                tip,
                                null);
                        }
                    }
                });
            } else {
                // type: 文件类型(用来区分文件位置) ，有这几种值：  medias,flashs,images,files
                // folder :  具体模块名，可以传 shHouse / photo

                String fileName = file.getName();
                // Takes the text after the last dot. If the name has no dot, lastIndexOf returns
                // -1 and the whole file name is used as the extension.
                String fileTyle = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());

                // Matching is a substring test on the comma list, not a whole-word test. "png"
                // matches because it is an entry, and so would any fragment of an entry. The order
                // matters: swf and flv are claimed by the flashs branch before the medias branch
                // is checked.
                if (imgType.contains(fileTyle)) {
                    fileTyle = "images";
                } else if ("swf,flv".contains(fileTyle)) {
                    fileTyle = "flashs";
                } else if ("swf,flv,mp3,wav,wma,wmv,mid,avi,mpg,asf,rm,rmvb".contains(fileTyle)) {
                    fileTyle = "medias";
                } else if ("doc,docx,xls,xlsx,ppt,htm,html,txt,zip,rar,gz,bz2".contains(fileTyle)) {
                    fileTyle = "files";
                } else {
                    // In this variant an unrecognised extension stops the chain. The user gets a
                    // toast plus a failure tip, and no request is sent.
                    ToastUtil.showToast("不支持的文件类型，请重新选择！");
                    EmsApp.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null) {
                                callBack.onApiFailure("/m/file/upload", "0",
                                    "第".concat(String.valueOf(paths.indexOf(path) + 1)).concat("个文件是不支持的文件类型，请重新选择！"),
                                    null);
                            }
                        }
                    });
                    return;
                }

                // Images go to the "photo" folder; every other accepted type goes to "shHouse".
                String fol;
                if (fileTyle.equals("images")) {
                    fol = "photo";
                } else {
                    fol = "shHouse";
                }
                // Multipart POST with the user token as Authorization. The file goes in the "file"
                // field, and the type and folder are sent as form params. The request is tagged
                // with the endpoint so it can be found by that tag.
                PostFormBuilder builder = OkHttpUtils.post()
                    .addHeader("Authorization", Utils.usertoken())
                    .url(StrOperateUtils.handleUrl("/m/file/upload"))
                    .addFile("file", fileName, file)
                    .addParams("type", fileTyle)
                    .addParams("folder", fol)
                    .tag("/m/file/upload");
                // The connection timeout is 20000 ms. The remaining files are sent only from the
                // success branch below, so at most one request of this chain is in flight.
                builder.build().connTimeOut(20000)
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failed request first reports the retry tip to the caller. A 401
                            // then goes to logout handling, which reports a second failure. Any
                            // other error offers a retry.
                            final String tip = "第".concat(String.valueOf(paths.indexOf(path) + 1)).concat("张图片上传失败，是否重新上传");
                            if (callBack != null) {
                                callBack.onApiFailure("/m/file/upload", "0",
                                    tip,
                                    null);
                            }
                            // The 401 case is detected by exact comparison with the HTTP library's
                            // error message text, not by a status code field.
                            if (e != null && "request failed , reponse's code is : 401".equals(e.getMessage())) {
                                handleLogOut(callBack, e, "/m/file/upload");
                                return;
                            } else {
                                // The retry dialog appears only while the activity captured at the
                                // start is still in front. Otherwise the chain simply stops after
                                // the failure callback.
                                if (activity.equals(AppManager.getAppManager().currentActivity())) {
                                    new ConfirmDialog(activity).render(tip, "是", "否", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Re-arms the start flag so that a grouped upload's
                                            // wrapper forwards this retry's onApiStart once to the
                                            // outer callback.
                                            isStartMultiUpLoad = true;
                                            if (callBack != null) {
                                                callBack.onApiStart("/m/file/upload");
                                            }
                                            // The failed path was never removed, so
                                            // submitPaths.get(0) is that same path. Files already
                                            // uploaded stay in upLoadSuccessFile and are not sent
                                            // again.
                                            upLoadFile(submitPaths.get(0), paths, submitPaths, upLoadSuccessFile, callBack);
                                        }
                                    }).show();
                                }
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // checkResult already reports its own failure when it returns false.
                            // In that case the else branch then adds the per-file retry tip, so
                            // the callback sees two failures.
                            if (checkResult(response, "/m/file/upload", callBack)) {
                                StringDataBean bean = GsonUtil.toBean(response, StringDataBean.class);
                                if (bean != null && !TextUtils.isEmpty(bean.getData())) {
                                    // The server address comes from the response's data field. An
                                    // empty or unparsable data value is treated as a failed upload
                                    // and offers a retry.
                                    if (!upLoadSuccessFile.contains(bean.getData())) {
                                        upLoadSuccessFile.add(bean.getData());
                                    }
                                    // Only after the address is stored is the path dropped and the
                                    // next head started. When nothing is left, the joined list,
                                    // for example "u1|u2", is delivered directly from this
                                    // callback.
                                    submitPaths.remove(path);
                                    if (submitPaths.size() > 0) {
                                        upLoadFile(submitPaths.get(0), paths, submitPaths, upLoadSuccessFile, callBack);
                                    } else {
                                        if (callBack != null) {
                                            callBack.onApiSuccess("/m/file/upload", TextUtils.join("|", upLoadSuccessFile));
                                        }
                                    }
                                } else {
                                    final String tip = "第".concat(String.valueOf(paths.indexOf(path) + 1)).concat("张图片上传失败，是否重新上传");
                                    if (callBack != null) {
                                        callBack.onApiFailure("/m/file/upload", "0",
                                            tip,
                                            null);
                                    }
                                    // Same retry flow as in onError: the failed path remains at
                                    // the head of submitPaths.
                                    if (activity.equals(AppManager.getAppManager().currentActivity())) {
                                        new ConfirmDialog(activity).render(tip, "是", "否", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                isStartMultiUpLoad = true;
                                                if (callBack != null) {
                                                    callBack.onApiStart("/m/file/upload");
                                                }
                                                upLoadFile(submitPaths.get(0), paths, submitPaths, upLoadSuccessFile, callBack);
                                            }
                                        }).show();
                                    }
                                }
                            } else {
                                // Reached when checkResult rejected the response. Its failure, or
                                // any logout it triggered, has already happened before this tip is
                                // reported.
                                final String tip = "第".concat(String.valueOf(paths.indexOf(path) + 1)).concat("张图片上传失败，是否重新上传");
                                if (callBack != null) {
                                    callBack.onApiFailure("/m/file/upload", "0",
                                        tip,
                                        null);
                                }
                                if (activity.equals(AppManager.getAppManager().currentActivity())) {
                                    new ConfirmDialog(activity).render(tip, "是", "否", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            isStartMultiUpLoad = true;
                                            if (callBack != null) {
                                                callBack.onApiStart("/m/file/upload");
                                            }
                                            upLoadFile(submitPaths.get(0), paths, submitPaths, upLoadSuccessFile, callBack);
                                        }
                                    }).show();
                                }
                            }
                        }
                    });
            }
        }
    }

    /**
     * Step of the upLoadFile2 chain. It follows the same order and retry rules as the list step
     * above, with different file checks and classification, and threads isOnlyUpLoadFile through
     * every recursive call and retry.
     */
    private void upLoadFile2(final String path, final ArrayList<String> paths,
                             final ArrayList<String> submitPaths,
                             final ArrayList<String> upLoadSuccessFile,
                             final ApiCallBack callBack, final boolean isOnlyUpLoadFile) {
        File file = new File(path);
        if (path.startsWith("http")) {
            if (!upLoadSuccessFile.contains(path)) {
                upLoadSuccessFile.add(path);
            }
            submitPaths.remove(path);
            if (submitPaths.size() > 0) {
                upLoadFile2(submitPaths.get(0), paths, submitPaths, upLoadSuccessFile, callBack, isOnlyUpLoadFile);
            } else {
                EmsApp.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onApiSuccess("/m/file/upload", TextUtils.join("|", upLoadSuccessFile));
                        }
                    }
                });
            }
        } else {
            if (!file.exists()) {
                EmsApp.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onApiFailure("/m/file/upload", "0",
                                "第".concat(String.valueOf(paths.indexOf(path) + 1)).concat("个文件获取有问题，请重新选择"),
                                null);
                        }
                    }
                });
            } else if (file.length() >= AppConst.maxImageSize && "photo".equals(FileUtils.getFileType(file.getName()))) {
                // Here the size limit applies only when FileUtils classifies the name as "photo";
                // larger files of other kinds pass on to classification.
                final String tip = "文件".concat(StrOperateUtils.handleEmptyData(file.getName(),""))
                    .concat("大于")
                    .concat(String.valueOf(AppConst.maxImageSize / 1024 / 1024))
                    .concat("M，请重新选择")
                    ;
                EmsApp.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onApiFailure("/m/file/upload", "0",
                                tip,
                                null);
                        }
                    }
                });
            } else {
                // type: 文件类型(用来区分文件位置) ，有这几种值：  medias,flashs,images,files
                // folder :  具体模块名，可以传 shHouse / photo

                String fileName = file.getName();
                String fileTyle = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());

                // This list adds pptx and pdf to the "files" group, unlike the other two step
                // methods.
                if (imgType.contains(fileTyle)) {
                    fileTyle = "images";
                } else if ("swf,flv".contains(fileTyle)) {
                    fileTyle = "flashs";
                } else if ("swf,flv,mp3,wav,wma,wmv,mid,avi,mpg,asf,rm,rmvb".contains(fileTyle)) {
                    fileTyle = "medias";
                } else if ("pptx,pdf,doc,docx,xls,xlsx,ppt,htm,html,txt,zip,rar,gz,bz2".contains(fileTyle)) {
                    fileTyle = "files";
                } else {
                    // Unknown extensions are not rejected here: they are uploaded as "images" into
                    // the "photo" folder, unless the document-only filter below rejects them.
                    fileTyle = "images";
                }

                // With isOnlyUpLoadFile set, anything that did not land in "files" ends the chain
                // with a fixed message. Images, media and unknown types are all rejected this way.
                if (!"files".equals(fileTyle) && isOnlyUpLoadFile) {
                    EmsApp.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null) {
                                callBack.onApiFailure("/m/file/upload", "0",
                                    "仅支持pptx,pdf,doc,docx,xls,xlsx,ppt,htm,html,txt,zip,rar,gz,bz2这些文件格式，请重新选择文件",
                                    null);
                            }
                        }
                    });
                    return;
                }

                String fol;
                if (fileTyle.equals("images")) {
                    fol = "photo";
                } else {
                    fol = "shHouse";
                }
                PostFormBuilder builder = OkHttpUtils.post()
                    .addHeader("Authorization", Utils.usertoken())
                    .url(StrOperateUtils.handleUrl("/m/file/upload"))
                    .addFile("file", fileName, file)
                    .addParams("type", fileTyle)
                    .addParams("folder", fol)
                    .tag("/m/file/upload");
                builder.build().connTimeOut(20000)
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            final String tip = "第".concat(String.valueOf(paths.indexOf(path) + 1)).concat("个文件上传失败，是否重新上传");
                            if (callBack != null) {
                                callBack.onApiFailure("/m/file/upload", "0",
                                    tip,
                                    null);
                            }
                            // Same 401 handling as in the list step, which means a failure tip
                            // followed by logout handling.
                            if (e != null && "request failed , reponse's code is : 401".equals(e.getMessage())) {
                                handleLogOut(callBack, e, "/m/file/upload");
                                return;
                            } else {
                                if (activity.equals(AppManager.getAppManager().currentActivity())) {
                                    new ConfirmDialog(activity).render(tip, "是", "否", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            isStartMultiUpLoad = true;
                                            if (callBack != null) {
                                                callBack.onApiStart("/m/file/upload");
                                            }
                                            // The retry resumes from the failed head and keeps the
                                            // isOnlyUpLoadFile choice of the original call.
                                            upLoadFile2(submitPaths.get(0), paths, submitPaths, upLoadSuccessFile, callBack, isOnlyUpLoadFile);
                                        }
                                    }).show();
                                }
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            if (checkResult(response, "/m/file/upload", callBack)) {
                                StringDataBean bean = GsonUtil.toBean(response, StringDataBean.class);
                                if (bean != null && !TextUtils.isEmpty(bean.getData())) {
                                    if (!upLoadSuccessFile.contains(bean.getData())) {
                                        upLoadSuccessFile.add(bean.getData());
                                    }
                                    submitPaths.remove(path);
                                    if (submitPaths.size() > 0) {
                                        upLoadFile2(submitPaths.get(0), paths, submitPaths, upLoadSuccessFile, callBack, isOnlyUpLoadFile);
                                    } else {
                                        if (callBack != null) {
                                            callBack.onApiSuccess("/m/file/upload", TextUtils.join("|", upLoadSuccessFile));
                                        }
                                    }
                                } else {
                                    final String tip = "第".concat(String.valueOf(paths.indexOf(path) + 1)).concat("个文件上传失败，是否重新上传");
                                    if (callBack != null) {
                                        callBack.onApiFailure("/m/file/upload", "0",
                                            tip,
                                            null);
                                    }
                                    if (activity.equals(AppManager.getAppManager().currentActivity())) {
                                        new ConfirmDialog(activity).render(tip, "是", "否", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                isStartMultiUpLoad = true;
                                                if (callBack != null) {
                                                    callBack.onApiStart("/m/file/upload");
                                                }
                                                upLoadFile2(submitPaths.get(0), paths, submitPaths, upLoadSuccessFile, callBack, isOnlyUpLoadFile);
                                            }
                                        }).show();
                                    }
                                }
                            } else {
                                final String tip = "第".concat(String.valueOf(paths.indexOf(path) + 1)).concat("个文件上传失败，是否重新上传");
                                if (callBack != null) {
                                    callBack.onApiFailure("/m/file/upload", "0",
                                        tip,
                                        null);
                                }
                                if (activity.equals(AppManager.getAppManager().currentActivity())) {
                                    new ConfirmDialog(activity).render(tip, "是", "否", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            isStartMultiUpLoad = true;
                                            if (callBack != null) {
                                                callBack.onApiStart("/m/file/upload");
                                            }
                                            upLoadFile2(submitPaths.get(0), paths, submitPaths, upLoadSuccessFile, callBack, isOnlyUpLoadFile);
                                        }
                                    }).show();
                                }
                            }
                        }
                    });
            }
        }
    }

    /**
     * Uploads indexed paths and reports a ViewUpLoadMapBean JSON that pairs each key (as a string
     * index) with one address. An empty map makes no callback at all.
     */
    public void upLoadFile(ArrayMap<Integer, String> paths, final ApiCallBack callBack) {
        activity = AppManager.getAppManager().currentActivity();
        if (paths.size() != 0) {
            if (callBack != null) {
                callBack.onApiStart("/m/file/upload");
            }
            // Copies into a new ArrayMap, which is consumed as entries finish; the caller's map
            // stays untouched.
            final ArrayMap<Integer, String> submitPaths = new ArrayMap<>();
            for (Map.Entry<Integer, String> entry : paths.entrySet()) {
                submitPaths.put(entry.getKey(), entry.getValue());
            }
            final ArrayMap<Integer, String> upLoadSuccessFile = new ArrayMap<>();
            // ArrayMap orders entries by key hash. For Integer keys the hash is the value itself,
            // so entries are taken in ascending key order, for example 0, 1, 2.
            ThreadManager.getInstance().executeShortTask(new Runnable() {
                @Override
                public void run() {
                    Iterator<Map.Entry<Integer, String>> iterator = submitPaths.entrySet().iterator();
                    upLoadFile(iterator.next(), submitPaths, upLoadSuccessFile, callBack);
                }
            });
        }
    }

    /**
     * Uploads groups of paths in insertion order, one group at a time. Each group runs through
     * upLoadFile2 with the document-only filter off. The final JSON gives one record per group,
     * with its key and the group's addresses joined by "|".
     */
    public void upLoadMultiFiles(LinkedHashMap<Integer, ArrayList<String>> paths, final ApiCallBack callBack) {
        // An empty map succeeds at once with "{}" and no start event. This is the only place where
        // the result is not a ViewUpLoadMapBean.
        if (paths.size() == 0) {
            callBack.onApiSuccess("/m/file/upload", "{}");
        } else {
            if (callBack != null) {
                callBack.onApiStart("/m/file/upload");
            }
            // Working copy. Finished groups are removed from it, so its first entry is always the
            // next group to send.
            final LinkedHashMap<Integer, ArrayList<String>> submitPaths = new LinkedHashMap<>();
            for (Map.Entry<Integer, ArrayList<String>> entry : paths.entrySet()) {
                submitPaths.put(entry.getKey(), entry.getValue());
            }
            // Holds the address list for each finished group under the group's key. Insertion
            // order here sets the order of records in the final JSON.
            final LinkedHashMap<Integer, ArrayList<String>> upLoadSuccessFile = new LinkedHashMap<>();
            Iterator<Map.Entry<Integer, ArrayList<String>>> iterator = submitPaths.entrySet().iterator();
            // The start was reported above, so inner starts are swallowed unless a retry sets the
            // flag again.
            isStartMultiUpLoad = false;
            upLoadMultiFiles(iterator.next(), submitPaths, upLoadSuccessFile, callBack);
        }

    }

    /**
     * Sends one group and chains to the next from its success callback. The group's own progress
     * is hidden behind groupCallBack, so the outer callback sees one start, one final success, or
     * failures.
     */
    private void upLoadMultiFiles(final Map.Entry<Integer, ArrayList<String>> entry,
                                  final LinkedHashMap<Integer, ArrayList<String>> submitPaths,
                                  final LinkedHashMap<Integer, ArrayList<String>> upLoadSuccessFile,
                                  final ApiCallBack callBack) {
        // Adapter between upLoadFile2 and the outer callback. It filters start events, collects
        // results per group, and passes failures straight through.
        ApiCallBack groupCallBack = new ApiCallBack() {

            // upLoadFile2 announces a start for every group. The outer start was already sent, so
            // this forwards only after a retry dialog has set the flag, and it clears the flag so
            // the next group stays silent.
            @Override
            public void onApiStart(String url) {
                if (isStartMultiUpLoad) {
                    isStartMultiUpLoad = false;
                    callBack.onApiStart(url);
                }
            }

            // data is the "|"-joined address string of one group, or "" for an empty group.
            @Override
            public void onApiSuccess(String url, String data) {
                // The finished group is removed before the next one starts. A failure inside a
                // later group therefore never repeats earlier groups.
                submitPaths.remove(entry.getKey());
                // The group's joined string is turned into a list by
                // StrOperateUtils.checkAndAddPhoto, and that list is joined again when the JSON is
                // built.
                upLoadSuccessFile.put(entry.getKey(), StrOperateUtils.checkAndAddPhoto(data));
                if (submitPaths.size() > 0) {
                    Iterator<Map.Entry<Integer, ArrayList<String>>> iterator = submitPaths.entrySet().iterator();
                    upLoadMultiFiles(iterator.next(), submitPaths, upLoadSuccessFile, callBack);
                } else {
                    // Builds the final JSON from every finished group. For example, group 3 with
                    // ["a","b"] becomes index "3", url "a|b".
                    ViewUpLoadMapBean bean = new ViewUpLoadMapBean();
                    bean.setData(new ArrayList<ViewUpLoadMapBean.ViewUpLoadMapData>());
                    Iterator<Map.Entry<Integer, ArrayList<String>>> iterator = upLoadSuccessFile.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<Integer, ArrayList<String>> next = iterator.next();
                        ViewUpLoadMapBean.ViewUpLoadMapData mapData = new ViewUpLoadMapBean.ViewUpLoadMapData();
                        mapData.setIndex(String.valueOf(next.getKey()));
                        mapData.setUrl(TextUtils.join("|", next.getValue()));
                        bean.getData().add(mapData);
                    }
                    callBack.onApiSuccess(url, GsonUtil.toGsonString(bean));
                }
            }

            // Group failures go straight out. The group stays at the head of submitPaths, so a
            // retry inside upLoadFile2 continues the same group.
            @Override
            public void onApiFailure(String url, String errorCode, String tip, Exception e) {
                callBack.onApiFailure(url, errorCode, tip, e);
            }
        };
        // An empty group sends no request and is recorded as an empty result right away, which
        // also keeps the chain moving to the next group.
        if (entry.getValue().isEmpty()) {
            groupCallBack.onApiSuccess("/m/file/upload", "");
        } else {
            // false turns off the document-only filter, so images and unknown types are accepted
            // inside groups.
            upLoadFile2(entry.getValue(), groupCallBack, false);
        }
    }

    /**
     * Step of the indexed-map chain. It uploads the first remaining entry, stores its address
     * under the same key, and recurses on the next entry of submitPathMap.
     */
    private void upLoadFile(final Map.Entry<Integer, String> entry, final ArrayMap<Integer, String> submitPathMap,
                            final ArrayMap<Integer, String> upLoadSuccessFileMap, final ApiCallBack callBack) {
        File file = new File(entry.getValue());
        // Remote addresses are stored under their key without a request. A duplicate key is not
        // possible because the source is a map.
        if (entry.getValue().startsWith("http")) {
            upLoadSuccessFileMap.put(entry.getKey(), entry.getValue());
            submitPathMap.remove(entry.getKey());
            if (submitPathMap.size() > 0) {
                Iterator<Map.Entry<Integer, String>> iterator = submitPathMap.entrySet().iterator();
                upLoadFile(iterator.next(), submitPathMap, upLoadSuccessFileMap, callBack);
            } else {
                EmsApp.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            ViewUpLoadMapBean view = new ViewUpLoadMapBean();
                            view.setData(new ArrayList<ViewUpLoadMapBean.ViewUpLoadMapData>());
                            for (Map.Entry<Integer, String> stringEntry : upLoadSuccessFileMap.entrySet()) {
                                ViewUpLoadMapBean.ViewUpLoadMapData bean = new ViewUpLoadMapBean.ViewUpLoadMapData();
                                bean.setIndex(String.valueOf(stringEntry.getKey()));
                                bean.setUrl(stringEntry.getValue());
                                view.getData().add(bean);
                            }
                            callBack.onApiSuccess("/m/file/upload", GsonUtil.toGsonString(view));
                        }
                    }
                });
            }
        } else {
            // A missing file ends the chain. The failure tip is the raw path string, not a
            // numbered message.
            if (!file.exists()) {
                EmsApp.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onApiFailure("/m/file/upload", "0",
                                entry.getValue(),
                                null);
                        }
                    }
                });
            } else if (file.length() >= AppConst.maxImageSize) {
                // Same whole-megabyte message as in the list step. The limit applies to every file
                // type in this variant.
                final String tip = "文件".concat(StrOperateUtils.handleEmptyData(file.getName(),""))
                    .concat("大于")
                    .concat(String.valueOf(AppConst.maxImageSize / 1024 / 1024))
                    .concat("M，请重新选择")
                    ;
                EmsApp.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onApiFailure("/m/file/upload", "0",
                                tip,
                                null);
                        }
                    }
                });
            } else {
                // type: 文件类型(用来区分文件位置) ，有这几种值：  medias,flashs,images,files
                // folder :  具体模块名，可以传 shHouse / photo

                String fileName = file.getName();
                // Classification uses the same lists as upLoadFile(ArrayList). The exception is
                // that unknown extensions fall back to "images" instead of being rejected.
                String fileTyle = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());

                if (imgType.contains(fileTyle)) {
                    fileTyle = "images";
                } else if ("swf,flv".contains(fileTyle)) {
                    fileTyle = "flashs";
                } else if ("swf,flv,mp3,wav,wma,wmv,mid,avi,mpg,asf,rm,rmvb".contains(fileTyle)) {
                    fileTyle = "medias";
                } else if ("doc,docx,xls,xlsx,ppt,htm,html,txt,zip,rar,gz,bz2".contains(fileTyle)) {
                    fileTyle = "files";
                } else {
                    fileTyle = "images";
                }

                String fol;
                if (fileTyle.equals("images")) {
                    fol = "photo";
                } else {
                    fol = "shHouse";
                }
                PostFormBuilder builder = OkHttpUtils.post()
                    .addHeader("Authorization", Utils.usertoken())
                    .url(StrOperateUtils.handleUrl("/m/file/upload"))
                    .addFile("file", fileName, file)
                    .addParams("type", fileTyle)
                    .addParams("folder", fol)
                    .tag("/m/file/upload");
                builder.build().connTimeOut(20000)
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if (callBack != null) {
                                callBack.onApiFailure("/m/file/upload", "0",
                                    entry.getValue(),
                                    null);
                            }
                            // Same 401 detection by message text, which leads to logout handling
                            // after the path-valued failure.
                            if (e != null && "request failed , reponse's code is : 401".equals(e.getMessage())) {
                                handleLogOut(callBack, e, "/m/file/upload");
                                return;
                            } else {
                                // The retry here asks whether to continue. Because the failed
                                // entry was not removed, the first remaining entry is the one that
                                // failed.
                                if (activity.equals(AppManager.getAppManager().currentActivity())) {
                                    new ConfirmDialog(activity).render("上传失败，是否接着上传？", "是", "否", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            isStartMultiUpLoad = true;
                                            if (callBack != null) {
                                                callBack.onApiStart("/m/file/upload");
                                            }
                                            // A new iterator is taken each time, because entries
                                            // were removed from submitPathMap after the previous
                                            // iterator was created.
                                            Iterator<Map.Entry<Integer, String>> iterator = submitPathMap.entrySet().iterator();
                                            upLoadFile(iterator.next(), submitPathMap, upLoadSuccessFileMap, callBack);
                                        }
                                    }).show();
                                }
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            if (checkResult(response, "/m/file/upload", callBack)) {
                                StringDataBean bean = GsonUtil.toBean(response, StringDataBean.class);
                                if (bean != null && !TextUtils.isEmpty(bean.getData())) {
                                    // The key keeps the caller's index, so results can be matched
                                    // back even though upload order follows the map's ordering.
                                    upLoadSuccessFileMap.put(entry.getKey(), bean.getData());
                                    submitPathMap.remove(entry.getKey());
                                    if (submitPathMap.size() > 0) {
                                        Iterator<Map.Entry<Integer, String>> iterator = submitPathMap.entrySet().iterator();
                                        upLoadFile(iterator.next(), submitPathMap, upLoadSuccessFileMap, callBack);
                                    } else {
                                        if (callBack != null) {
                                            ViewUpLoadMapBean view = new ViewUpLoadMapBean();
                                            view.setData(new ArrayList<ViewUpLoadMapBean.ViewUpLoadMapData>());
                                            for (Map.Entry<Integer, String> stringEntry : upLoadSuccessFileMap.entrySet()) {
                                                ViewUpLoadMapBean.ViewUpLoadMapData viewBean = new ViewUpLoadMapBean.ViewUpLoadMapData();
                                                viewBean.setIndex(String.valueOf(stringEntry.getKey()));
                                                viewBean.setUrl(stringEntry.getValue());
                                                view.getData().add(viewBean);
                                            }
                                            callBack.onApiSuccess("/m/file/upload", GsonUtil.toGsonString(view));
                                        }
                                    }
                                } else {
                                    if (callBack != null) {
                                        callBack.onApiFailure("/m/file/upload", "0",
                                            entry.getValue(),
                                            null);
                                    }
                                    if (activity.equals(AppManager.getAppManager().currentActivity())) {
                                        new ConfirmDialog(activity).render("上传失败，是否接着上传？", "是", "否", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                isStartMultiUpLoad = true;
                                                if (callBack != null) {
                                                    callBack.onApiStart("/m/file/upload");
                                                }
                                                Iterator<Map.Entry<Integer, String>> iterator = submitPathMap.entrySet().iterator();
                                                upLoadFile(iterator.next(), submitPathMap, upLoadSuccessFileMap, callBack);
                                            }
                                        }).show();
                                    }
                                }
                            } else {
                                if (callBack != null) {
                                    callBack.onApiFailure("/m/file/upload", "0",
                                        entry.getValue(),
                                        null);
                                }
                                if (activity.equals(AppManager.getAppManager().currentActivity())) {
                                    new ConfirmDialog(activity).render("上传失败，是否接着上传？", "是", "否", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            isStartMultiUpLoad = true;
                                            if (callBack != null) {
                                                callBack.onApiStart("/m/file/upload");
                                            }
                                            Iterator<Map.Entry<Integer, String>> iterator = submitPathMap.entrySet().iterator();
                                            upLoadFile(iterator.next(), submitPathMap, upLoadSuccessFileMap, callBack);
                                        }
                                    }).show();
                                }
                            }
                        }
                    });
            }
        }
    }

    /**
     * Reacts to a 401 during upload. It reports "请重新登录" with code "200", clears the stored user
     * and saved data, and, unless the login screen is already in front, clears cached API records,
     * broadcasts a logout and opens the login screen.
     */
    private void handleLogOut(final ApiCallBack callBack, Exception e, String url) {
        if (callBack != null) {
            callBack.onApiFailure(url, "200", "请重新登录", e);
        }
        // apply() writes the cleared preferences asynchronously. The in-memory values are already
        // empty when the next lines run.
        SpHelper.getUser().edit().clear().apply();
        SpHelper.getSaveData().edit().clear().apply();
        // Looks up the current activity again at this point, rather than using the activity
        // captured when the upload started.
        final Activity activity = AppManager.getAppManager().currentActivity();
        // If the login screen is already in front, the data is still cleared, but no logout event
        // is sent and no second login screen is opened.
        if (!(activity instanceof SubLoginActivity)) {
            DaoOperate.getInstance().removeAllDbApiBean();
            LogoutEvent.getInstance().send();
            // Opening the login screen is moved onto the UI thread, because this method can run
            // from a network callback.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UIHelper.showLogin(activity);
                }
            });
        }
    }

    /**
     * Returns true when the server response is a success. Otherwise it reports why through
     * apiCallBack, or through a toast if there is no callback, and returns false.
     */
    protected boolean checkResult(String result, String url, ApiCallBack apiCallBack) {
        BaseBean baseBean = GsonUtil.toBean(result, BaseBean.class);
        // A response that cannot be parsed into BaseBean falls to the final else branch and is
        // reported as a server error.
        if (baseBean != null) {
            // succeed 为 "0" 表示请求失败
            if (!"0".equals(baseBean.getSucceed())) {
                return true;
            }
            // Error code "8" carries a message for the user. Its error_desc is used if it is
            // present, and "请求错误" otherwise.
            if ("8".equals(baseBean.getError_code())) {
                if (apiCallBack != null) {
                    apiCallBack.onApiFailure(url, "", !TextUtils.isEmpty(baseBean.getError_desc()) ? baseBean.getError_desc() : "请求错误", new RuntimeException());
                } else {
                    if (!TextUtils.isEmpty(baseBean.getError_desc()))
                        ToastUtil.showToast(baseBean.getError_desc());
                }
            } else if ("200".equals(baseBean.getError_code())) {
                // Error code "200" means the login is gone. After reporting, it clears the session
                // in the same way as handleLogOut.
                if (apiCallBack != null) {
                    apiCallBack.onApiFailure(url, "200", "请登录后再进行操作", new RuntimeException());
                } else {
                    ToastUtil.showToast("请登录后再进行操作");
                }
                SpHelper.getUser().edit().clear().apply();
                SpHelper.getSaveData().edit().clear().apply();
                final Activity activity = AppManager.getAppManager().currentActivity();
                // If the login screen is already showing, the method returns early and skips the
                // database clear, the logout event and the navigation.
                if (activity instanceof SubLoginActivity) {
                    return false;
                }

                DaoOperate.getInstance().removeAllDbApiBean();
                LogoutEvent.getInstance().send();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UIHelper.showLogin(activity);
                    }
                });
            } else {
                // Any other error code is reported with the generic server error text.
                if (apiCallBack != null) {
                    apiCallBack.onApiFailure(url, "", "服务器错误", new RuntimeException());
                } else {
                    ToastUtil.showToast("服务器错误");
                }
            }
        } else {
            if (apiCallBack != null) {
                apiCallBack.onApiFailure(url, "", "服务器错误", new RuntimeException());
            } else {
                ToastUtil.showToast("服务器错误");
            }
        }
        // Every path through the method that is not a success ends here, or in the early return
        // above, with false.
        return false;
    }

    /**
     * Maps a file name to one of the FileType strings by its lower-cased extension. Names without
     * a dot are TYPE_UN_KNOW.
     */
    public String getFileType(String name) {
        if (name.lastIndexOf(".") != -1 && name.length() > name.lastIndexOf(".")) {
            // Lower-casing means "IMG.JPG" is treated like "img.jpg" here, unlike the upload step
            // methods, which compare the extension as written.
            String type = name.substring(name.lastIndexOf(".") + 1).toLowerCase();

            // txt, mp3 and pdf must match exactly. The later checks are substring tests on comma
            // lists, tried in the order word, video, image, archive, and the first match wins.
            if (FileType.TYPE_TXT.equals(type)) {
                return FileType.TYPE_TXT;
            } else if ("mp3".equals(type)) {
                return FileType.TYPE_MUSIC;
            } else if ("pdf".equals(type)) {
                return FileType.TYPE_PDF;
            } else if (wordType.contains(type)) {
                return FileType.TYPE_WORD;
            } else if (voiceType.contains(type)) {
                return FileType.TYPE_VIDEO;
            } else if (imgType.contains(type)) {
                return FileType.TYPE_IMG;
            } else if (zipType.contains(type)) {
                return FileType.TYPE_ZIP;
            }
        }
        return FileType.TYPE_UN_KNOW;
    }

    /**
     * Source-retained annotation used here only as a holder for string constants. It leaves no
     * trace at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FileType {
        String TYPE_UN_KNOW = "un_know";
        String TYPE_IMG = "photo";
        String TYPE_MUSIC = "music";
        String TYPE_PDF = "pdf";
        String TYPE_TXT = "txt";
        /**
         * The video category uses the value "file", not "video".
         */
        String TYPE_VIDEO = "file";
        String TYPE_WORD = "word";
        String TYPE_ZIP = "zip";
    }

    /**
     * Holder idiom: INSTANCE is created when this class is first loaded, which happens on the
     * first getInstance() call. The JVM's class initialisation makes that creation happen once.
     */
    private static class SingletonHolder {
        private static final UploadFileHelper INSTANCE = new UploadFileHelper();
    }
}
