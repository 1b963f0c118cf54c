/*
 * Uploads a list of entries one request at a time to /m/file/upload and reports the batch outcome
 * through OnMessageResponse, prefixed with text. Entries starting with http or /userfiles go
 * straight into imgUploadSucceedUrl. Local paths are sent as multipart posts whose asynchronous
 * callbacks advance pos, and the pass finishes when pos reaches the list size. Failed items are
 * kept as 1-based positions in errorPosition, which checkReUpload offers to retry through
 * reUpLoadErrorFile. Only inilist and reUpLoadErrorFile reset pos, so after a finished pass
 * upLoadFile(list) starts past the last item unless inilist runs first.
 */
package com.cyleto.erp.dao;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.view.MyDialog;
import com.cyleto.erp.view.ProgressDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：上传图片，返回json
 */
public class UploadImageDao extends BaseDao {




    /**
     * Holds server URLs from successful responses plus remote entries passed through unchanged, in
     * the order the loop or the callbacks added them, so uploaded URLs can follow remote ones
     * regardless of list order; imgUrlToStr joins it.
     */
    public List<String> imgUploadSucceedUrl = new ArrayList<>();
    /**
     * 1-based positions of failed items as strings, e.g. the third item is "3"; a later success
     * for that item removes it, and reUpLoadErrorFile resends only these positions.
     */
    public List<String> errorPosition = new ArrayList<>();
    /**
     * Entries are text, a comma and the list entry, each added once however often that entry
     * fails.
     */
    public List<String> errorFileName = new ArrayList<>();
    /**
     * Counts items handled in the current pass, whether skipped, remote or answered. A pass ends
     * when it reaches the list size, and the next pass starts its loop from this index or from
     * the file a missing-file stop recorded, whichever is later.
     */
    private int pos = 0;
    /**
     * Index of the local file found missing when the last pass stopped; while non-zero,
     * upLoadFile(list) keeps earlier URLs, and the next pass consumes it and sets it back to 0. A
     * stop at index 0 leaves it 0, so that resume clears the URLs like a fresh start.
     */
    private int resumeIndex = 0;
    /**
     * Counts remote entries in the current pass; it equals the list size only when the pass
     * started at 0 and every entry was remote.
     */
    public int httpImgCount = 0;
    private String text = "";

    private ProgressDialog myProgressDialog;
    Context context;

    public UploadImageDao(Context context) {
        super(context);
        this.context = context;
        // Outside touches cannot close the dialog; it is shown at the start of each non-empty pass
        // and dismissed when the pass completes or stops.
        myProgressDialog = new ProgressDialog(context, "图片上传中请稍等");
        myProgressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * The text prefixes every OnMessageResponse message, each toast and each errorFileName entry,
     * labelling which batch a report belongs to.
     */
    public void setText(String text){
        this.text = text ;
    }

    /**
     * Clears earlier URLs unless resuming after a missing-file stop, and keeps pos, so such a
     * call resumes from that file instead of restarting.
     */
    public void upLoadFile(final List<String> list) {
        if (resumeIndex == 0)
            imgUploadSucceedUrl.clear();
        upLoadFile(list, false);
    }

    /**
     * Restarting the count at 0 lets skipped, remote and resent items together reach the list size
     * again; the list must be the one of the failed pass, since positions refer to its indices.
     */
    public void reUpLoadErrorFile(final List<String> list) {
        pos = 0;
        upLoadFile(list, true);
    }

    /**
     * @param list       图片数据 本地路径或者网络路径，或者本地路径和网络路径混合
     * @param isReUpload true表示重新上传失败的图片，false上传全部图片
     */
    public void upLoadFile(final List<String> list, final boolean isReUpload) {
        try {
            // An empty list reports success at once with a null object and never shows the dialog.
            if (list.size() == 0) {
                OnMessageResponse(text+",图片上传成功",  null);
            } else {

                myProgressDialog.show();
                // account is the full list size, not the number left to send, which is why pos
                // also counts skipped and remote items.
                final int account = list.size();
                httpImgCount = 0;
                // A retry starts at pos, which reUpLoadErrorFile has just set to 0; a normal call
                // resumes after a stop, e.g. pos 2 and resumeIndex 4 start the loop at index 4.
                int start = isReUpload ? pos : Math.max(pos, resumeIndex);
                resumeIndex = 0;
                for (int i = start; i < list.size(); i++) {
                    // In a retry, items not in errorPosition are skipped but still counted, e.g.
                    // errors {"2"} in a 3-item list skip indices 0 and 2 and resend index 1.
                    if (isReUpload && !errorPosition.contains("" + (i + 1))) {
                        pos++;
                        continue;
                    }
                    File file;
                    if (list.get(i).startsWith("file")) {
                        // Drops the first five characters, e.g. "file:/sdcard/a.jpg" becomes
                        // "/sdcard/a.jpg".
                        String filePath = list.get(i).substring(5);
                        file = new File(filePath);
                    } else if (list.get(i).startsWith("http")||list.get(i).startsWith("/userfiles")) {
                        // Remote entries count as done at once and are never sent.
                        httpImgCount++;
                        pos++;
                        imgUploadSucceedUrl.add(list.get(i));
                        continue;
                    } else {
                        file = new File(list.get(i));
                    }

                    // Stops the pass and records this index so the next upLoadFile(list) starts
                    // here. Requests already sent still complete and advance pos.
                    if (!file.exists()) {
                        myProgressDialog.dismiss();
                        resumeIndex = i;
                        ToastUtil.showToast(text+"第" + (i + 1) + "张图片获取有问题，请重新选择");
                        return;
                    }
                    String fileName = file.getName();
                    // Takes the text after the last dot, or the whole name if it has none. The
                    // checks below test substrings of the comma lists, so a fragment such as "jp"
                    // also matches images, and an extension in no list, such as mp4, falls back to
                    // images.
                    String fileTyle = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
                    // .ext
                    // "gif,jpg,jpeg,png,bmp" ：images；
                    // "swf,flv" : flashs;
                    // "mp3,wav,wma,wmv,mid,avi,mpg,asf,rm,rmvb" : medias;
                    // "doc,docx,xls,xlsx,ppt,htm,html,txt,zip,rar,gz,bz2" : files;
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
                    // Only images go to folder photo; flashs, medias and files all go to shHouse.
                    String fol;
                    if (fileTyle.equals("images")) {
                        fol = "photo";
                    } else {
                        fol = "shHouse";
                    }

                    // A final copy of the index lets the callbacks record which position they
                    // answered.
                    final int finalI = i;
                    // Sends the file as form field file with type, folder and the user token; the
                    // callbacks run later, so the loop moves on without waiting for answers.
                    OkHttpUtils.post().addHeader("Authorization", Utils.usertoken())
                            .url(StrOperateUtils.handleUrl("/m/file/upload"))
                            .addFile("file", fileName, file)
                            .addParams("type", fileTyle)
                            .addParams("folder", fol)
                            .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            // A transport failure still counts toward pos, and records the
                            // position and entry without duplicates across retries.
                            pos++;
                            if (!errorPosition.contains("" + (finalI + 1)))
                                errorPosition.add("" + (finalI + 1));
                            if(!errorFileName.contains(text+","+list.get(finalI)))
                                errorFileName.add(text+","+list.get(finalI));
                            try {
                                // Only the callback that brings pos to account reports, e.g. with
                                // 3 items and the last answer failing, failure is reported once.
                                if (pos == account&& errorPosition.size() >0) {
                                        OnMessageResponse(text+",图片上传有失败",  null);
                                        myProgressDialog.dismiss();
                                }
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                           // A 401 reaches onError only when pos is 1 after this callback, i.e. it
                           // was the first item counted in the pass, so later 401s in the same
                           // pass are not passed on here.
                           if( "request failed , reponse's code is : 401".equals(e.getMessage())){
                               if (pos == 1)
                               {
                                   UploadImageDao.this.onError(e.getMessage());
                                   myProgressDialog.dismiss();
                               }

                           }

                        }
                        @Override
                        public void onResponse(String s, int j) {
                            pos ++;
                            try {
                                JSONObject jo = new JSONObject(s);
                                callbak(jo, "");
                                // Success is the string "1" in succeed; the URL comes from data,
                                // and a resent item that now succeeds leaves errorPosition.
                                if (jo.optString("succeed").equals("1")) {
                                    String imgurl = jo.optString("data");
                                    imgUploadSucceedUrl.add(imgurl);
                                    if (errorPosition.contains("" + (finalI + 1)))
                                        errorPosition.remove("" + (finalI + 1));
                                } else {
                                    if (!errorPosition.contains("" + (finalI + 1)))
                                        errorPosition.add("" + (finalI + 1));
                                    if(!errorFileName.contains(text+","+list.get(finalI)))
                                        errorFileName.add(text+","+list.get(finalI));
                                }
                               // The callback that completes the count reports success only if
                               // errorPosition is empty, passing the last parsed response.
                               if (pos == account&& errorPosition.size() == 0) {
                                   OnMessageResponse(text+",图片上传成功",  jo);
                                   myProgressDialog.dismiss();
                               }
                               else if (pos == account&& errorPosition.size() > 0){
                                   OnMessageResponse(text+",图片上传有失败",  jo);
                                   myProgressDialog.dismiss();
                               }


                            } catch (JSONException e) {
                                // An unparseable body is recorded exactly like a failed upload.
                                Log.e("emsClass:" + getClass().getName(), e.getMessage(), e);
                                if (!errorPosition.contains("" + (finalI + 1)))
                                    errorPosition.add("" + (finalI + 1));
                                if(!errorFileName.contains(text+","+list.get(finalI)))
                                    errorFileName.add(text+","+list.get(finalI));
                                if (pos == account) {
                                    try {
                                        OnMessageResponse(text+",图片上传有失败",  null);
                                    } catch (JSONException e1) {
                                        e1.printStackTrace();
                                    }
                                    myProgressDialog.dismiss();
                                }
                            }
                        }
                    });

                }

                // Covers passes where no request was sent, such as all entries remote or a retry
                // with nothing left to resend, since no callback would then advance pos.
                if (httpImgCount == account || pos == account ) {
                    OnMessageResponse(text+",图片上传成功", null);
                    myProgressDialog.dismiss();
                }
            }

        } catch (Exception e) {
            // Exceptions from OnMessageResponse or from building requests land here and are only
            // logged; the dialog is not dismissed on this path.
            Log.e("emsClass:" + getClass().getName(), e.getMessage(), e);
        }
    }


    /**
     * Lists failed positions with a trailing comma, e.g. "第2,5,张"; answering yes resends them from
     * reUploadUrl, whose indices those positions refer to.
     */
    public void checkReUpload(final List<String> reUploadUrl) {

        StringBuilder str = new StringBuilder();
        for (String errorPos : errorPosition) {
            str.append(errorPos).append(",");
        }
        final MyDialog myDialog = new MyDialog(context, "", text+"第" + str.toString()
                + "张图片上传失败，是否重新上传这些图片");
        myDialog.positive.setText("是");
        myDialog.negative.setText("否,放弃提交图片");
        myDialog.positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
                reUpLoadErrorFile(reUploadUrl);
            }
        });
        myDialog.negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining resets counters and lists and reports success with imgUploadSucceedUrl
                // empty.
                inilist();
                myProgressDialog.dismiss();
                myDialog.dismiss();
                imgUploadSucceedUrl.clear();
                try {
                    OnMessageResponse(text + ",图片上传成功", null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        myDialog.show();

    }
    /**
     * Puts fengefu between URLs and none at the end, e.g. [a, b] with "," gives "a,b"; an empty
     * list gives "".
     */
    public String imgUrlToStr(String fengefu) {

        if (imgUploadSucceedUrl.size() == 0 )
            return "";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < imgUploadSucceedUrl.size(); i++) {
            if (i == imgUploadSucceedUrl.size() - 1)
                builder.append(imgUploadSucceedUrl.get(i));
            else {
                builder.append(imgUploadSucceedUrl.get(i)).append(fengefu);
            }
        }
        return  builder.toString();
    }

    /**
     * Resets pass state; needed before uploading another list, since upLoadFile(list) keeps pos.
     */
    public void inilist(){
        errorPosition.clear();
        imgUploadSucceedUrl.clear();
        pos = 0;
        resumeIndex = 0;
        httpImgCount = 0;
    };
}
