/*
 * Uploads a list of images or other files to the server and collects the resulting URLs in input
 * order. upLoadFile records the list and sends one multipart request per local file. It counts
 * finished entries in pos, and when that count reaches the size of the list it reports to
 * OnMessageResponse under the upload path. Failed entries are recorded as indices into fileList,
 * so reUpLoadErrorFile can resend only those and write their URLs back into the same slots of
 * imgUrllist. Entries that already start with http are not uploaded but still count as finished.
 * inilist resets the lists and the http counter.
 */
package com.cyleto.erp.dao;

import android.content.Context;
import android.util.Log;

import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadDao extends BaseDao {

    /**
     * Paths of the last first-time upload; the indices in errorPosition and beforeErrorPosition
     * point into this list.
     */
    public List<String> fileList = new ArrayList<>();
    /**
     * Holds one slot per entry of fileList. An http entry keeps its own URL, and a local entry
     * starts as an empty string that is replaced by the server's data field on success.
     */
    public List<String> imgUrllist = new ArrayList<>();//上传成功后收集的图片地址

    /**
     * Indices into fileList of the entries whose upload failed in the latest run.
     */
    public List<Integer> errorPosition = new ArrayList<>();
    /**
     * A copy of errorPosition taken at the start of a re-upload. Position k in the re-upload list
     * maps back to fileList index beforeErrorPosition.get(k).
     */
    public List<Integer> beforeErrorPosition = new ArrayList<>();

    /**
     * Set to the exception text when upLoadFile throws, and reset to null at the start of each
     * run.
     */
    public String exceptionStr;
    /**
     * Number of entries finished in the current run, counting skipped http entries as well as each
     * callback.
     */
    private int pos = 0;
    /**
     * Counts http entries across all calls; only inilist sets it back to zero.
     */
    public int httpImgCount = 0;
    private String text = "";


    public UploadDao(Context context) {
        super(context);
        // Set once here, so every upload run shows the same message, and the dialog cannot be
        // closed by tapping outside it.
        myProgressDialog.setMsg("图片上传中请稍等");
        myProgressDialog.setCanceledOnTouchOutside(false);
    }


    /**
     * Entry point for a fresh list; the slots in imgUrllist are rebuilt from it.
     */
    public void upLoadFile(List<String> filelist) throws JSONException {
        imgUrllist.clear();
        upLoadFile(filelist, false);
    }

    /**
     * Builds the failed paths in errorPosition order and sends them in re-upload mode. For
     * example, fileList [a,b,c,d,e] with errors [1,3] gives the list [b,d].
     */
    public void reUpLoadErrorFile() throws JSONException {
        List<String> list = new ArrayList<>();
        for (final int i : errorPosition) {
            list.add(fileList.get(i));
        }
        upLoadFile(list, true);
    }

    public void upLoadFile(List<String> filelist, final boolean isReUpload) throws JSONException {
        try {
            // An empty list returns before any state is touched, so no callback and no
            // OnMessageResponse follow.
            if (filelist.size() == 0) {
                return;
            }
            // A re-upload keeps fileList and imgUrllist and saves the old error indices for
            // mapping back. A fresh run replaces fileList and clears the URLs.
            if (isReUpload) {
                beforeErrorPosition.clear();
                beforeErrorPosition.addAll(errorPosition);
            } else {
                fileList.clear();
                fileList.addAll(filelist);
                imgUrllist.clear();
            }
            errorPosition.clear();

            exceptionStr = null;
            myProgressDialog.show();
            // account is the size of the list being sent, so in a re-upload it is the number of
            // failed entries, not the size of fileList.
            final int account = filelist.size();
            pos = 0;
            for (int i = 0; i < filelist.size(); i++) {
                if (!isReUpload) {
                    String s = filelist.get(i);
                    // The slot for entry i is added before its request starts, so its callback can
                    // set index i directly in whatever order the replies arrive.
                    imgUrllist.add(s.startsWith("http") ? s : "");
                }
                final File file;
                // A prefixed path such as file:/sdcard/a.jpg becomes /sdcard/a.jpg; paths without
                // a prefix are used as they are.
                if (filelist.get(i).startsWith("file")) {
                    // strip the "file:" scheme prefix
                    String fileUrl = filelist.get(i).substring(5);
                    file = new File(fileUrl);
                } else if (filelist.get(i).startsWith("http")) {
                    // http entries need no upload. Raising pos here lets the check after the loop
                    // finish the run when every entry is remote.
                    httpImgCount++;
                    pos++;
                    continue;
                } else {
                    file = new File(filelist.get(i));
                }

                // A missing file ends the whole call: later entries are not sent, though requests
                // already started still run their callbacks.
                if (!file.exists()) {
                    myProgressDialog.dismiss();
                    ToastUtil.showToast(text + "第" + (i + 1) + "张图片获取有问题，请重新选择");
                    return;
                } else {
                    String filename = file.getName();
                    // The extension is everything after the last dot, so a.b.png gives png, and a
                    // name without a dot yields the whole name.
                    String fileTyle =
                            filename.substring(filename.lastIndexOf(".") + 1, filename.length());
                    // The checks use String.contains on comma lists, so matching is case-sensitive
                    // and works by substring. png maps to images, mp3 to medias and docx to files,
                    // while an upper-case JPG matches nothing and falls through to images.
                    if ("gif,jpg,jpeg,png,bmp".contains(fileTyle)) {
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
                    // Images go to the folder photo and every other type to shHouse.
                    if (fileTyle.equals("images")) {
                        fol = "photo";
                    } else {
                        fol = "shHouse";
                    }
                    // Captured for the callbacks as the index in the list being sent; in a
                    // re-upload it is translated through beforeErrorPosition.
                    final int finalI = i;
                    PostFormBuilder postFormBuilders = OkHttpUtils.post().addHeader("Authorization", Utils.usertoken())
                            .url(StrOperateUtils.handleUrl("/m/file/upload"))
                            .addFile("file", filename, file);
                    postFormBuilders.addParams("type", fileTyle).addParams("folder", fol)
                            .build().execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            pos++;
                            if (isReUpload) {
                                // A failed request is recorded as an error and still counts toward
                                // account, so the run finishes even when uploads fail. If this was
                                // the last callback, the report carries an empty JSONObject.
                                errorPosition.add(beforeErrorPosition.get(finalI));
                            } else {
                                errorPosition.add(finalI);
                            }
                            if (pos == account) {
                                myProgressDialog.dismiss();
                                try {
                                    OnMessageResponse("/m/file/upload", new JSONObject());
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                }
                            }
                            // A 401 closes the dialog at once. onError is raised only when this
                            // 401 is the first callback of the run to finish, so this branch
                            // raises it at most once per run.
                            if ("request failed , reponse's code is : 401".equals(e.getMessage())) {
                                myProgressDialog.dismiss();
                                if (pos == 1) {
                                    UploadDao.this.onError(e.getMessage());
                                }
                            }

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            pos++;
                            try {
                                JSONObject jo = new JSONObject(response);
                                callbak(jo, "");
                                // On success the data field is stored in the entry's slot. For
                                // example, in a re-upload with beforeErrorPosition [1,3], finalI 1
                                // writes imgUrllist index 3.
                                if (jo.optString("succeed").equals("1")) {
                                    String imgurl = jo.optString("data");
                                    if (isReUpload) {
                                        imgUrllist.set(beforeErrorPosition.get(finalI), imgurl);
                                    } else {
                                        imgUrllist.set(finalI, imgurl);
                                    }
                                } else {
                                    if (isReUpload) {
                                        errorPosition.add(beforeErrorPosition.get(finalI));
                                    } else {
                                        errorPosition.add(finalI);
                                    }
                                }
                                // The last callback to finish passes its own reply, not a summary;
                                // the collected results are in imgUrllist and errorPosition.
                                if (pos == account) {
                                    myProgressDialog.dismiss();
                                    OnMessageResponse("/m/file/upload", jo);
                                }
                            } catch (JSONException e) {
                                // An unparsable reply counts as a failure of that entry. If it was
                                // the last callback, the run completes with an empty JSONObject.
                                Log.e("emsClass:" + this.getClass().getName(), e.getMessage(), e);
                                myProgressDialog.dismiss();
                                if (isReUpload) {
                                    errorPosition.add(beforeErrorPosition.get(finalI));
                                } else {
                                    errorPosition.add(finalI);
                                }
                                if (pos == account) {
                                    try {
                                        OnMessageResponse("/m/file/upload", new JSONObject());
                                    } catch (JSONException e1) {
                                        e1.printStackTrace();
                                    }
                                }
                            }

                        }

                    });
                }
            }
            // Covers runs where no request was started, such as a list of only http entries,
            // because pos already equals account after the loop.
            if (pos == account) {
                myProgressDialog.dismiss();
                OnMessageResponse("/m/file/upload", new JSONObject());
            }
        } catch (Exception e) {
            // Any exception, such as one from a null list, is logged and kept in exceptionStr. It
            // is then reported with an empty JSONObject, so listeners are still notified.
            Log.e("emsClass:" + this.getClass().getName(), e.getMessage(), e);
            exceptionStr = e.toString();
            OnMessageResponse("/m/file/upload", new JSONObject());
        }
    }


    /**
     * Resets every list and the http counter before a new set of files; upLoadFile itself resets
     * pos and exceptionStr.
     */
    public void inilist() {
        fileList.clear();
        errorPosition.clear();
        beforeErrorPosition.clear();
        imgUrllist.clear();
        httpImgCount = 0;
    }


}
