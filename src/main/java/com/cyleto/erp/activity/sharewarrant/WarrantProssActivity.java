/*
 * Shows the progress history of one warrant, passed in through the launching intent, as a
 * read-only list. The base activity's hooks do the setup: onLayoutBefore reads the Warrant extra,
 * onLayoutId names the layout, and onLayoutAfter calls setData. setData hides two views, sets the
 * title and attaches a nested adapter. In it, each history entry shows its text, a grid of photos
 * that open a shared preview dialog, and a list of file links. Tapping a file link starts a
 * download, or opens the file with another app if it is already in the public download folder.
 */
package com.cyleto.erp.activity.sharewarrant;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.DownloadManager;
import com.cyleto.erp.Util.FileUtils;
import com.cyleto.erp.Util.ImageLoadUtil;
import com.cyleto.erp.Util.OkUtils;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.Warrant;
import com.cyleto.erp.view.ExpandListView;
import com.cyleto.erp.view.ImagePreviewDialog;
import com.cyleto.erp.view.calendarView.MyGridView;

import java.io.File;
import java.util.List;

public class WarrantProssActivity extends SubBaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.zhipai)
    TextView zhipai;
    @BindView(R.id.fangyuan_list)
    ListView fangyuanList;
    @BindView(R.id.queren)
    TextView queren;



    /**
     * The warrant whose items are shown. It must be present before setData runs, since setData
     * reads its itemList directly.
     */
    private Warrant warrant;
    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // The extra under key "warrant" must have been put as a Serializable Warrant, or this cast
        // throws.
        warrant = (Warrant) getIntent().getSerializableExtra("warrant");
    }

    @Override
    protected int onLayoutId() {
        return R.layout.quanzhenglist;
    }


    /**
     * Adapter for the outer history list. It is only created when the warrant has at least one
     * item.
     */
    CommonAdapter commonAdapter;

    /**
     * A single preview dialog shared by every photo in every row. It is created on the first tap
     * and reused afterwards, with its data replaced before each show.
     */
    ImagePreviewDialog dialog;
    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        setData();
    }

    private void setData() {
        // Hides these two views and sets the title. The list below is the only content this screen
        // fills.
        queren.setVisibility(View.GONE);
        zhipai.setVisibility(View.GONE);
        title.setText("进度");

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });



        // With an empty item list no adapter is attached, and the list view shows nothing.
        if(warrant.itemList.size()>0){
            commonAdapter = new CommonAdapter<Warrant.Item>(this,warrant.itemList ,R.layout.warrant_history_item) {
                @Override
                public void convert(ViewHolder holder, Warrant.Item itemList, int position) {
                    super.convert(holder, itemList, position);
                    // view3 is reset to visible on every bind because only the last row hides it
                    // below. A row view reused for another position would otherwise keep it
                    // hidden.
                    holder.setVisibility(R.id.view3,View.VISIBLE);
                    // Row 0 is styled apart from the rest: amber status, darker text, biaoqian
                    // shown instead of biaoqian2, and view1 hidden. Every other row gets grey
                    // text, biaoqian2 and a visible view1.
                    if(position ==0 ){
                        holder.setTextColor(R.id.status,0xFFC78F20);
                        holder.setTextColor(R.id.dealpeople,0xFF253747);
                        holder.setTextColor(R.id.remarks,0xFF253747);
                        holder.setVisibility(R.id.biaoqian,View.VISIBLE);
                        holder.setVisibility(R.id.biaoqian2,View.GONE);
                        holder.setVisibility(R.id.view1,View.GONE);

                    }else{

                        holder.setVisibility(R.id.biaoqian,View.GONE);
                        holder.setVisibility(R.id.biaoqian2,View.VISIBLE);
                        holder.setVisibility(R.id.view1,View.VISIBLE);

                        holder.setTextColor(R.id.status,0xFF899097);
                        holder.setTextColor(R.id.dealpeople,0xFF899097);
                        holder.setTextColor(R.id.remarks,0xFF899097);

                        // The last row also hides view3. With one item, position 0 is both first
                        // and last but takes the first branch, so view3 stays visible. With three
                        // items, only position 2 hides it.
                        if(position == warrant.itemList.size()-1){
                            holder.setVisibility(R.id.biaoqian,View.GONE);
                            holder.setVisibility(R.id.biaoqian2,View.VISIBLE);
                            holder.setVisibility(R.id.view1,View.VISIBLE);
                            holder.setVisibility(R.id.view3,View.GONE);
                        }
                    }
                    holder.setText(R.id.status,itemList.status);
                    holder.setText(R.id.dealpeople,"操作人："+itemList.name);
                    holder.setText(R.id.remarks,"备注："+itemList.remarks);
                    holder.setText(R.id.createTime,itemList.createDate);
                    // Each bind builds a new inner adapter for the row's photoList, and an empty
                    // list hides the grid. photoList must not be null.
                    if(itemList.photoList.size()>0){

                        holder.setVisibility(R.id.img, View.VISIBLE);
                        MyGridView myGridView =(MyGridView)holder.getConvertView().findViewById(R.id.img);
                        CommonAdapter<String> adapter = new CommonAdapter<String>(WarrantProssActivity.this, itemList.photoList ,R.layout.img_item) {
                            @Override
                            public void convert(ViewHolder holder, String s, int position) {
                                super.convert(holder, s, position);

                                ImageView imageView = (ImageView)holder.getConvertView().findViewById(R.id.imgview);
                                ImageLoadUtil.displayCorner(WarrantProssActivity.this, s, imageView,3);
                                imageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        //跳转大图

                                        if(dialog == null){
                                            // Built on the first tap only. Its dismiss listener
                                            // does nothing with the returned list.
                                            dialog = new ImagePreviewDialog(_activity,false);
                                            dialog.setListener(new ImagePreviewDialog.OnImagePreviewDialogDismissListener() {

                                                @Override
                                                public void onDismiss(List<String> s) {

                                                }
                                            });
                                        }
                                        // position here is the inner adapter's, meaning the tapped
                                        // photo's index in this row's photoList, so the preview
                                        // opens the whole list at that photo.
                                        dialog.setData(itemList.photoList, position);
                                        dialog.show();


                                    }
                                });


                            }
                        };
                        myGridView.setAdapter(adapter);

                    }else{
                        holder.setVisibility(R.id.img,View.GONE);
                    }

                    // Same pattern for attachments: a new adapter per bind when fileList is
                    // non-empty, otherwise the file list is hidden.
                    if(itemList.fileList.size()>0){
                        holder.setVisibility(R.id.file,View.VISIBLE);
                        ExpandListView expandListView = (ExpandListView)holder.getConvertView().findViewById(R.id.file);
                        CommonAdapter<String> adapterf = new CommonAdapter<String>(WarrantProssActivity.this, itemList.fileList ,R.layout.message_url_item) {
                            @Override
                            public void convert(ViewHolder holder, String s, int position) {
                                super.convert(holder, s, position);
                                // The shown and saved name is the text after the last '/'. For
                                // "x/docs/a.pdf" that is "a.pdf". split drops trailing empty
                                // parts, so "x/y/" gives "y".
                                String[] name = s.split("/");
                                String fileName = name[name.length-1];


                                holder.setText(R.id.url,name[name.length-1]);
                                holder.setOnClickListener(R.id.url, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        // The local path depends only on that name, so two URLs
                                        // ending in the same name share one local file. If the
                                        // file exists it is opened instead of being downloaded
                                        // again.
                                        String path = FileUtils.getPublicDownloadFile()+ File.separator+fileName;
                                        File file= new File(path);
                                        if(!file.exists()){
                                            // The URL is passed through handleUrl before
                                            // downloading to the path built above.
                                            DownloadManager.getInstance().startDownload(fileName, StrOperateUtils.handleUrl(s), path);
                                        }else{
                                            openFile(WarrantProssActivity.this,new File(FileUtils.getPublicDownloadFile()+ File.separator+fileName));
                                        }

                                    }
                                });
                            }
                        } ;
                        expandListView.setAdapter(adapterf);
                        // Called after setAdapter so the height calculation sees the new adapter's
                        // items.
                        OkUtils.setListViewHeight(WarrantProssActivity.this,expandListView,0);

                    }else{
                        holder.setVisibility(R.id.file,View.GONE);
                    }


                }
            };

            fangyuanList.setAdapter(commonAdapter);
        }

    }



    private static void openFile(Context context, File f) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // For a file named a.pdf this gives "pdf", which maps to application/pdf. An extension the
        // map does not know gives a null type.
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(f).toString()); //此处注意大小写
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension); //获取文件mimetype

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // setFlags replaces the NEW_TASK flag set above, so on this branch the intent carries
            // only the read-permission grant for the content URI.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(context, "com.cyleto.erp.FileProvider", f);
            intent.setDataAndType(contentUri, type);
        } else {
            intent.setDataAndType(Uri.fromFile(f), type);
        }

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app can open this file.
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

}
