/*
 * Shows a titled section where the user picks files, lists them in a RecyclerView, and uploads
 * them as one request. Tapping add asks for read/write permission, checks the count limit, and
 * opens a file picker tagged with this class name plus requestCode. The picked file returns as a
 * SelectFileEvent, which the holder only receives while its view is attached. A matching event
 * adds the file to the adapter; the resulting data change calls the optional OnFileChangeListener.
 * submitFile sends the listed paths through UploadFileHelper, and the API callbacks below report
 * back through the upload listeners.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.FileUtils;
import com.cyleto.erp.Util.PermissionsUtils;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UploadFileHelper;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.AddFileAdapter;
import com.cyleto.erp.bean.ViewAddFileBean;
import com.cyleto.erp.event.SelectFileEvent;
import com.cyleto.erp.inter.UpLoadFileListener;
import com.cyleto.erp.inter.UpLoadFileStartListener;
import com.cyleto.erp.inter.UpLoadFileSuccessListener;
import com.cyleto.erp.view.CustomTextView;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddFileHolder extends BaseHolder {

    @BindView(R.id.tvTitle)
    CustomTextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvDesc2)
    TextView tvDesc2;
    @BindView(R.id.tvAddFile)
    TextView tvAddFile;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.rlHeader)
    RelativeLayout rlHeader;

    @BindView(R.id.rlContent)
    RelativeLayout rlContent;

    private AddFileAdapter addFileAdapter;

    /**
     * Stays -1 unless setRequestCode is called. It is appended to the picker tag and matched in
     * onEventMainThread, so holders sharing one screen need distinct values to keep their
     * selections apart.
     */
    private int requestCode = -1;

    //最大添加的文件个数
    private int maxFileCount;

    /**
     * Optional; told the requestCode whenever the adapter reports a full data change.
     */
    private OnFileChangeListener onFileChangeListener;

    private UpLoadFileStartListener upLoadFileStartListener;
    private UpLoadFileSuccessListener upLoadFileSuccessListener;

    public AddFileHolder(Context context) {
        super(context);
    }


    public AddFileHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * Event bus registration follows attachment, so a SelectFileEvent posted while the view is
     * detached is not delivered to this holder.
     */
    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_add_file;
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // Sets the default limit before layout; a setMaxFileCount call made after construction
        // replaces it.
        maxFileCount = 8;
    }

    public void setOnFileChangeListener(OnFileChangeListener onFileChangeListener) {
        this.onFileChangeListener = onFileChangeListener;
    }

    public AddFileHolder setMaxFileCount(int maxFileCount) {
        this.maxFileCount = maxFileCount;
        return this;
    }

    public AddFileHolder setUpLoadFileSuccessListener(UpLoadFileSuccessListener upLoadFileSuccessListener) {
        this.upLoadFileSuccessListener = upLoadFileSuccessListener;
        return this;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        // Nested scrolling is turned off so the list scrolls with its parent instead of on its
        // own.
        recyclerView.setNestedScrollingEnabled(false);
        addFileAdapter = new AddFileAdapter((SubBaseActivity) _activity);
        addFileAdapter.setOtherData(true);
        addFileAdapter.setHasEmptyView(false);
        // onChanged fires only for whole-data notifications such as notifyDataSetChanged;
        // item-range notifications do not reach onFileChange.
        addFileAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver(){
            @Override
            public void onChanged() {
                super.onChanged();
                if (onFileChangeListener != null) {
                    onFileChangeListener.onFileChange(requestCode);
                }
            }
        });
        recyclerView.setAdapter(addFileAdapter);
    }

    /**
     * A null or empty text hides the line; other text is shown and makes the line visible. The
     * visibility checks avoid setting a value the view already has.
     */
    public AddFileHolder setDesc(String desc){
        if(!TextUtils.isEmpty(desc)){
            tvDesc.setText(desc);
            if(tvDesc.getVisibility() == View.GONE){
                tvDesc.setVisibility(View.VISIBLE);
            }
        }else{
            if(tvDesc.getVisibility() == View.VISIBLE){
                tvDesc.setVisibility(View.GONE);
            }
        }

        return this;
    }
    public AddFileHolder setDesc2(String desc){
        if(!TextUtils.isEmpty(desc)){
            tvDesc2.setText(desc);
            if(tvDesc2.getVisibility() == View.GONE){
                tvDesc2.setVisibility(View.VISIBLE);
            }
        }else{
            if(tvDesc2.getVisibility() == View.VISIBLE){
                tvDesc2.setVisibility(View.GONE);
            }
        }

        return this;
    }

    public AddFileHolder setTitle(String title){
        tvTitle.setText(title);
        return this;
    }

    /**
     * Hides only the header row; the file list stays visible.
     */
    public AddFileHolder hideHeaderContent(){
        UIUtils.setVisibility(View.GONE,rlHeader);
        return this;
    }

    public AddFileHolder setRequestCode(int requestCode){
        this.requestCode = requestCode;
        return this;
    }

    public int getRequestCode() {
        return requestCode;
    }

    @OnClick({R.id.tvAddFile})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAddFile:
                addFile();
                break;
            default:
                break;
        }
    }

    public void addFile(){
        // The count check runs inside the permission callback, so it uses the list size at grant
        // time. With the default limit of 8, an eighth file is still allowed, and a ninth attempt
        // shows the limit toast.
        PermissionsUtils.request(_activity, "该功能需读写权限来读取文件", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(addFileAdapter.getData().size() < maxFileCount){
                    // For requestCode 3 the tag is AddFileHolder3, which onEventMainThread
                    // compares against the event's tag.
                    UIHelper.showSelectFile(_activity,AddFileHolder.class.getSimpleName() + requestCode);
                }else{
                    ToastUtil.showToast(String.format("最多只能添加%s个文件", String.valueOf(maxFileCount)));
                }
            }
        }, PermissionsUtils.readAndWrite);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectFileEvent event) {
        // Events carrying another holder's tag are ignored, so only this holder's own picks are
        // added.
        if (getClass().getSimpleName().concat(String.valueOf(requestCode)).equals(event.getFromTag())) {
            File selectFile = event.getSelectFile();

            ViewAddFileBean addFileBean = new ViewAddFileBean();
            addFileBean.setFileName(selectFile.getName());
            addFileBean.setFilePath(selectFile.getAbsolutePath());

            // The new entry is appended to the adapter's list directly. The following
            // notifyDataSetChanged redraws the list and fires the observer set up in
            // onLayoutAfter.
            addFileAdapter.getData().add(addFileBean);
            addFileAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Returns the adapter's own list, not a copy made here.
     */
    public List<ViewAddFileBean> getSelectFile(){
        return addFileAdapter.getData();
    }

    /**
     * Gathers the file path of every listed entry in list order and passes them as one batch.
     */
    public void submitFile() {
        ArrayList<String> selectFilePath = new ArrayList<>();
        List<ViewAddFileBean> selectFiles = addFileAdapter.getData();
        for (ViewAddFileBean addFileBean : selectFiles) {
            selectFilePath.add(addFileBean.getFilePath());
        }
        // With no files nothing is uploaded and success is reported at once with an empty string.
        // That call dereferences the success listener, so setUpLoadFileSuccessListener must be
        // called before submitFile.
        if (selectFilePath.size() == 0) {
            upLoadFileSuccessListener.upLoadFileSuccess("");
        } else {
            // This holder is passed as the callback, so the result arrives through onApiStart,
            // onApiFailure and onApiSuccess.
            UploadFileHelper.getInstance().upLoadFile2(selectFilePath, this);
        }
    }

    @Override
    public void onApiStart(String url) {
        super.onApiStart(url);
        if(upLoadFileStartListener != null){
            upLoadFileStartListener.upLoadFileStart();
        }
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception ex) {
        super.onApiFailure(url, errorCode, tip,ex);
        // Only the upload endpoint is handled. The failure tip is forwarded only when the success
        // listener also implements UpLoadFileListener; otherwise nothing is reported.
        if ("/m/file/upload".equals(url)) {
            if (upLoadFileSuccessListener != null) {
                if(upLoadFileSuccessListener instanceof UpLoadFileListener){
                    ((UpLoadFileListener)upLoadFileSuccessListener).upLoadFileFailure(tip);
                }
            }
        }
    }

    @Override
    public void onApiSuccess(String url, String obj) {
        super.onApiSuccess(url, obj);
        if ("/m/file/upload".equals(url)) {
            if (upLoadFileSuccessListener != null) {
                // The raw response string goes to the caller unparsed.
                upLoadFileSuccessListener.upLoadFileSuccess(obj);
            }
        }
    }

    public interface OnFileChangeListener {
        void onFileChange(int requestCode);
    }

    public void setReViewFile(String filsStr){
        setReViewFile(filsStr,true);
    }

    /**
     * Rebuilds the list from a stored file string. If URL-decoding fails the raw string is used.
     * Each path goes through handlePicUrl, and its display name comes from the processed path. The
     * adapter flag is set before the new list is handed over.
     */
    public void setReViewFile(String filsStr,boolean hasOtherData){
        try {
            filsStr = URLDecoder.decode(filsStr, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<String> paths = StrOperateUtils.checkAndAddPhoto(filsStr);
        ArrayList<ViewAddFileBean> data = new ArrayList<>();
        for (String path : paths) {
            path = StrOperateUtils.handlePicUrl(path);

            ViewAddFileBean addFileBean = new ViewAddFileBean();
            addFileBean.setFileName(FileUtils.getFileName(path));
            addFileBean.setFilePath(path);
            data.add(addFileBean);
        }
        addFileAdapter.setOtherData(hasOtherData);

        addFileAdapter.setDataAndRefresh(data);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * The padding goes on rlContent, not the holder's root view.
     */
    public AddFileHolder setRootPadding(int left,int top,int right,int bottom){
        rlContent.setPadding(left,top,right,bottom);
        return this;
    }

    public void setUpLoadFileStartListener(UpLoadFileStartListener upLoadFileStartListener) {
        this.upLoadFileStartListener = upLoadFileStartListener;
    }
}
