/*
 * Renders one row of a file picker and reacts to taps on it. bindData stores the bound File in a
 * field, shows its name and picks an icon. A directory gets a folder icon; any other file gets an
 * icon chosen from the type string FileUtils returns for its name. A tap reads that same field: a
 * directory goes to ShowNewFileEvent and the screen stays open, while any other file is sent
 * through SelectFileEvent and the activity finishes.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.FileUtils;
import com.cyleto.erp.Util.ImageLoadUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.event.SelectFileEvent;
import com.cyleto.erp.event.ShowNewFileEvent;

import java.io.File;

public class SelectFileWrapper extends BaseRecyclerViewWrapper<File> {

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tvFileName)
    TextView tvFileName;
    @BindView(R.id.llFileInfo)
    LinearLayout llFileInfo;

    /**
     * Set by bindData and read by onClick, so a tap acts on the file this row currently shows.
     */
    private File file;
    private String fileType;

    public SelectFileWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public SelectFileWrapper(SubBaseActivity activity, ViewGroup viewGroup) {
        super(activity, viewGroup);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_select_file;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
    }

    @Override
    public void bindData(int position) {
        file = getItem(position);
        tvFileName.setText(file.getName());
        if(file.isDirectory()){
            ImageLoadUtil.load(_activity, iv, R.mipmap.ic_file);
            // Both branches clear the name's compound drawables and the row's selected state, so
            // nothing set earlier on these views carries over to the new item.
            tvFileName.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            llFileInfo.setSelected(false);
        }else {
            String fileName = file.getName();
            // The type is judged from the name alone; a null or unlisted result matches none of
            // the checks below and falls to the unknown-file icon.
            fileType = FileUtils.getFileType(fileName);
            tvFileName.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            llFileInfo.setSelected(false);
            if("txt".equals(fileType)){
                ImageLoadUtil.load(_activity, iv, R.mipmap.ic_file_txt);
            }else if("music".equals(fileType)){
                ImageLoadUtil.load(_activity, iv, R.mipmap.ic_file_mp3);
            }else if("video".equals(fileType)){
                ImageLoadUtil.load(_activity, iv, R.mipmap.ic_file_video);
            }else if("word".equals(fileType)){
                ImageLoadUtil.load(_activity, iv, R.mipmap.ic_file_word);
            }else if("pdf".equals(fileType)){
                ImageLoadUtil.load(_activity, iv, R.mipmap.ic_file_pdf);
            }else if("zip".equals(fileType)){
                ImageLoadUtil.load(_activity, iv, R.mipmap.ic_file_zip);
            }else if("img".equals(fileType)){
                // Images load from the file's own absolute path, so the row shows the picture
                // itself rather than a fixed icon.
                ImageLoadUtil.load(_activity, iv, file.getAbsolutePath());
            }else {
                ImageLoadUtil.load(_activity, iv, R.mipmap.ic_unknow_file);
            }
        }
    }

    @Override
    @OnClick({R.id.llFileInfo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llFileInfo:
                if(file.isDirectory()){
                    ShowNewFileEvent.getInstance().send(file);
                }else {
                    // The file is sent together with the activity's "tag" intent extra, and then
                    // the picker closes.
                    SelectFileEvent.getInstance().send(file, _activity.getIntent().getStringExtra("tag"));
                    _activity.finish();
                }
                break;
            default:
                break;
        }
    }
}
