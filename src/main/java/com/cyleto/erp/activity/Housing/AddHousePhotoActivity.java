/*
 * Collects photos for eight fixed house-photo slots and returns their uploaded URLs to the caller;
 * the first six slots are required. Each slot is a Photomodle key/value pair in arraylist, and the
 * slots can be prefilled by index from the "imageUrls" extra. Tapping an empty cell stores its
 * index in addpostion and opens a single-image picker. onActivityResult then stores the local
 * path, and submit hands it to AddImageHolder for upload; onUpLoadImageSuccess swaps the path for
 * the returned URL. Tapping a filled cell previews every filled image, and commit validates the
 * slots and returns with result code 1000.
 */
package com.cyleto.erp.activity.Housing;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.ImageLoadUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.NewUploadDao;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.model.Photomodle;
import com.lzy.imagepicker.bean.ImageItem;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加房源照片
 * 户型图，卧室
 */
public class AddHousePhotoActivity extends SubBaseActivity implements BusinessResponse, AddImageHolder.UpLoadImageSuccessListener {

    /**
     * One Photomodle per slot in display order; the adapter, the preview, the upload callback and
     * the commit result all read this list by index.
     */
    private ArrayList<Photomodle> arraylist = new ArrayList<>();
    private Photomodle hashMap = new Photomodle();

    private AddImageHolder addImageHolder;
    private RxPermissions permissions;
    private ArrayList<ImageItem> imageItems = new ArrayList<>();
    /**
     * Index of the slot waiting for a picked image. It is set on tapping an empty cell and read
     * when the pick result and the upload result arrive.
     */
    private int addpostion = -1;
    /**
     * Rebuilt on each commit, with one entry per slot (empty string for an unfilled optional
     * slot), so the caller gets eight values in slot order.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    private CommonAdapter adapter;
    /**
     * 返回
     */
    private ImageView back;
    private TextView title;
    /**
     * 上传
     */
    private TextView commit;
    private NewUploadDao newUploadDao;
    private FrameLayout head;
    private GridView photoview;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addhouseactivity);
        addImageHolder = new AddImageHolder(this);
        permissions = new RxPermissions(this);
        newUploadDao = new NewUploadDao(this);
        newUploadDao.addResponseListener(this);
        setTransparentBar(0, 0, false, 0, 0);
        // Builds the eight slots in a fixed order. Commit and the tips view rely on indices 0 to 5
        // being the required types.
        for (int i = 0; i < 8; i++) {
            hashMap = new Photomodle();
            if (i == 0) {
                hashMap.put("户型图", "");
            }
            if (i == 1) {
                hashMap.put("卧室1", "");
            }
            if (i == 2) {
                hashMap.put("卧室2", "");
            }
            if (i == 3) {
                hashMap.put("客厅", "");
            }
            if (i == 4) {
                hashMap.put("卫生间", "");
            }
            if (i == 5) {
                hashMap.put("厨房", "");
            }
            if (i == 6) {
                hashMap.put("阳台", "");
            }
            if (i == 7) {
                hashMap.put("其他", "");
            }
            arraylist.add(hashMap);
        }
        // Prefilled URLs are matched to slots by position, so the first URL fills the floor-plan
        // slot, the second the first bedroom, and so on.
        if (getIntent().getStringArrayListExtra("imageUrls") != null) {
            ArrayList<String> list = getIntent().getStringArrayListExtra("imageUrls");
            for (int i = 0; i < list.size(); i++) {
                arraylist.get(i).setValue(list.get(i));
            }
        }
        initView();
    }

    /**
     * The layout is set directly in onCreate with setContentView; this returns -1 instead of a
     * layout id.
     */
    @Override
    protected int onLayoutId() {
        return -1;
    }

    private void initView() {

        commit = (TextView) this.findViewById(R.id.commit);
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first so that repeated commit attempts do not append duplicates.
                imageUrls.clear();
                for (int i = 0; i<arraylist.size();i++){

                    // Only slots 0 to 5 must have an image; for example, an empty 阳台 slot at index
                    // 6 passes.
                    if (i<6){
                        if (TextUtils.isEmpty(arraylist.get(i).getValue())){
                            ToastUtil.showToast("请添加"+arraylist.get(i).getKey()+"的图片");
                            return;
                        }
                    }
                    // A value that does not start with "http" is still the local path stored by
                    // onActivityResult, which means the upload callback has not replaced it yet.
                    if (!TextUtils.isEmpty(arraylist.get(i).getValue())&&!arraylist.get(i).getValue().startsWith("http")){
                        ToastUtil.showToast(arraylist.get(i).getKey()+"的图片未能成功上传，请清除后重新添加");
                        return;
                    }
                    imageUrls.add(arraylist.get(i).getValue());
                }
                Intent intent = new Intent();
                intent.putStringArrayListExtra("imageUrls", imageUrls);
                // Sends the Photomodle list along with the flat URL list, so the caller also gets
                // each URL paired with its slot name.
                intent.putExtra("arraylist", arraylist);
                setResult(1000,intent);
                finish();
            }
        });

        back = (ImageView) this.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title = (TextView) this.findViewById(R.id.title);
        title.setText("添加房源照片");
        head = (FrameLayout) findViewById(R.id.head);
        photoview = (GridView) this.findViewById(R.id.photoview);
        head.setPadding(0, Utils.statebar(this), 0, 0);
        setAdapterData();
    }

    public void setAdapterData() {
        if (adapter == null) {
            adapter = new CommonAdapter<Photomodle>(this, arraylist, R.layout.addphoto_item) {
                @Override
                public void convert(final ViewHolder holder, final Photomodle o, final int position) {
                    super.convert(holder, o, position);
                    final ImageView i = (ImageView) holder.getConvertView().findViewById(R.id.photo);
                    // Positions 6 and 7 are the optional slots, so they hide the tips view that
                    // the required slots show.
                    if (position > 5) {
                        holder.setVisibility(R.id.tips, View.GONE);
                    }
                    holder.setText(R.id.type, o.getKey());
                    ViewTreeObserver vto = i.getViewTreeObserver();
                    // The width is only known after layout, so the image is sized here to a square
                    // (height equal to width) before loading. The listener removes itself so it
                    // runs once per registration.
                    vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        public void onGlobalLayout() {
                            i.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            ViewGroup.LayoutParams lp = i.getLayoutParams();
                            int width = i.getWidth();
                            lp.width = width;
                            lp.height = width;
                            i.setLayoutParams(lp);
                            ImageLoadUtil.load2(AddHousePhotoActivity.this, i, StrOperateUtils.handlePicUrl(o.getValue()));
                        }
                    });
                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An empty slot opens the picker for that position. A filled slot
                            // opens a preview of every filled slot instead.
                            if (TextUtils.isEmpty(o.getValue())) {
                                addpostion = position;
                                openImage();
                            } else {
                                if (addImageHolder != null) {
                                    List<String> list = new ArrayList<>();
                                    // Counts filled slots before the tapped one to map its
                                    // position into the compacted preview list. For example, if
                                    // slots 0, 2 and 3 are filled and slot 3 is tapped,
                                    // previewIndex is 2, the third of three images.
                                    int previewIndex = 0;
                                    for (int i = 0; i < arraylist.size(); i++) {
                                        if (!TextUtils.isEmpty(arraylist.get(i).getValue())) {
                                            if (i < position) {
                                                previewIndex++;
                                            }
                                            list.add(arraylist.get(i).getValue());
                                        }
                                    }
                                    // The preview is shown without delete, so images are removed
                                    // only through the cell's clear button.
                                    addImageHolder.setHasDeletePic(false);
                                    addImageHolder.setmData(list);

                                    addImageHolder.onItemClick(previewIndex);
                                }
                            }
                        }
                    });
                    holder.setOnClickListener(R.id.clear, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Clearing empties the value, which makes the slot required again at
                            // commit if its index is below 6.
                            arraylist.get(position).setValue("");
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            };
            photoview.setAdapter(adapter);
        }
    }

    private void openImage() {
        // The picker gets a fresh empty list and a limit of 1, so each pick yields at most one
        // image.
        imageItems.clear();
        UIHelper.showImageGrid(AddHousePhotoActivity.this, imageItems, 1001, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only data != null is checked. The first picked item's path goes into the slot at
        // addpostion, so it shows at once, and its upload starts.
        if (data != null) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            arraylist.get(addpostion).setValue(images.get(0).path);
            adapter.notifyDataSetChanged();
            submit(images.get(0).path);
        }
    }

    /**
     * Responses from newUploadDao are not handled; upload results arrive through
     * onUpLoadImageSuccess.
     */
    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {

    }

    /**
     * 上传照片
     */
    public void submit(String path) {
        // An empty path only shows a toast. Otherwise a one-item list is handed to AddImageHolder,
        // with this activity as its listener, before submitImage.
        String s = path;
        if (TextUtils.isEmpty(s)) {
            ToastUtil.showToast("图片不存在");
        } else {
            List<String> list = new ArrayList<>();
            list.add(path);
            addImageHolder.setListener(AddHousePhotoActivity.this);
            addImageHolder.setmData(list);
            addImageHolder.submitImage();
        }
    }

    @Override
    public void onUpLoadImageSuccess(ArrayList<String> imgUrls, int requestCode) {
        // Replaces the local path in the pending slot with the first returned URL. Commit checks
        // for this "http" value.
        arraylist.get(addpostion).setValue(imgUrls.get(0));
    }
}
