/*
 * Shows a list of image URLs or paths full-screen in a ViewPager inside a dialog, with a position
 * counter such as "2 / 5", a close button and an optional clear button. Callers fill it through
 * one of the setData overloads, which drop empty strings, build a fresh adapter and jump to the
 * given page; swipes then keep currentImageItem and the counter in step. The clear and close
 * buttons and the back key only report codes 1 and 2 to the registered
 * DialogView.OnBtnClickListener, which can call clearImage to drop the current image. A long press
 * on an image opens a small popup to save it. The popup's report handler sends a check request
 * through BusinessDao, and the reply arrives in OnMessageResponse.
 */
package com.cyleto.erp.view.fyView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.OkUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.quick.core.util.device.DeviceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ImagePreviewView extends Dialog implements View.OnClickListener, BusinessResponse {

    private Context context;              //上下文环境
    private LayoutInflater inflater;
    private View view;                    //对话框布局View
    private ViewPager viewPager;
    private ImageView close;                  //关闭按钮
    private ImageView clear;                   //清除按钮
    private TextView img_count;           //图片位置项
    /**
     * Index of the page on screen, set by setData and by page swipes and read by clearImage to
     * pick the image to remove.
     */
    private int currentImageItem;
    private int DisplayWidth;            //屏幕宽
    private int DisplayHeight;
    /**
     * Non-empty entries shown by the pager; the ArrayList overload of setData keeps the caller's
     * own list here, so removals in clearImage show up in that list too.
     */
    public ArrayList<String> imageUrls;
    /**
     * Optional list kept parallel to imageUrls; clearImage removes the same index from it when it
     * is set.
     */
    public ArrayList<String> yuanimageUrls;
    private ViewPagerAdapter adapter;
    /**
     * Receives 1 for the clear button and 2 for the close button or the back key.
     */
    private DialogView.OnBtnClickListener oncl;
    /**
     * Static, so it keeps the Context of the latest getInstance call that created it.
     */
    private static ImagePreviewView imagePreviewView = null;
    private ArrayList<String> data;
    private BusinessDao businessDao;
    /**
     * Id sent with both report requests; when it is null or empty the report handler only shows a
     * toast.
     */
    private String houseId;

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public ImagePreviewView(Context context) {
        this(context, true);
    }

    /**
     * Inflates the layout here, so the views exist before onCreate and setData can fill them
     * before show(); passing false hides the clear button. The dialog registers itself with
     * BusinessDao so server replies reach OnMessageResponse.
     */
    public ImagePreviewView(Context context, boolean ishasclear) {
        super(context, R.style.NormalDialogStyle);
        this.context = context;
        DisplayWidth = context.getResources().getDisplayMetrics().widthPixels;
        DisplayHeight = context.getResources().getDisplayMetrics().heightPixels;
        this.inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.dialog_image_preview, null);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        close = (ImageView) view.findViewById(R.id.close);
        clear = (ImageView) view.findViewById(R.id.clear);
        img_count = (TextView) view.findViewById(R.id.img_count);
        if (!ishasclear) {
            clear.setVisibility(View.GONE);
        }
        businessDao = new BusinessDao(context);
        businessDao.addResponseListener(this);
    }

    /**
     * Creates the dialog on the first call. Later calls return it unless they pass a different
     * Context, in which case a new dialog is created for that Context.
     */
    public static ImagePreviewView getInstance(Context context) {
        if (null == imagePreviewView || imagePreviewView.context != context) {
            imagePreviewView = new ImagePreviewView(context);
        }
        return imagePreviewView;
    }

    /**
     * Shows or hides the clear button, so a reused dialog can show it again after its images were
     * all cleared.
     */
    public void setIsHasClear(boolean isOk) {
        clear.setVisibility(isOk ? View.VISIBLE : View.GONE);
    }

    /**
     * Copies the non-empty entries into a new imageUrls list; a null array leaves the dialog
     * unchanged. The counter uses the index as given but shows 1 for index 0, so index 0 of 4
     * images reads "1 / 4".
     */
    public void setData(String[] data, int currentImageItem) {
        if (data != null) {
            imageUrls = new ArrayList<>();
            for (String url : data) {
                // Entries must not be null, since equals is called on each one.
                if (!url.equals("")) {
                    imageUrls.add(url);
                }
            }
            this.currentImageItem = currentImageItem;
            img_count.setText((currentImageItem == 0 ? 1 : currentImageItem) + " / " + imageUrls.size());

            // A new adapter on every call makes the pager load pages from the current imageUrls.
            adapter = new ViewPagerAdapter();

            viewPager.setAdapter(adapter);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // position is zero-based, so 1 is added: page 0 of 3 reads "1 / 3".
                    img_count.setText((position + 1) + " / " + imageUrls.size());
                    ImagePreviewView.this.currentImageItem = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            viewPager.setCurrentItem(this.currentImageItem);
        }

    }

    /**
     * Removes empty strings from the caller's list in place through its iterator, because removing
     * from the list during a for-each loop would throw ConcurrentModificationException. It then
     * keeps that same list as imageUrls and otherwise works like the array overload.
     */
    public void setData(ArrayList<String> data, int currentImageItem) {
        if (data != null) {
            for (Iterator<String> iter = data.iterator(); iter.hasNext(); ) {
                String arr = iter.next();
                if (arr.equals("")) {
                    iter.remove();
                }
            }
            imageUrls = data;
            this.currentImageItem = currentImageItem;
            img_count.setText((currentImageItem == 0 ? 1 : currentImageItem) + " / " + imageUrls.size());

            adapter = new ViewPagerAdapter();

            viewPager.setAdapter(adapter);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    img_count.setText((position + 1) + " / " + imageUrls.size());
                    ImagePreviewView.this.currentImageItem = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            viewPager.setCurrentItem(this.currentImageItem);
        }
    }

    /**
     * Runs on the first show. It sets the prepared view as content, stretches the window to fill
     * the screen and attaches the button listeners, which are attached nowhere else.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        // Touches outside the dialog do not close it; closing goes through the listener.
        setCanceledOnTouchOutside(false);
        // 获得窗口对象
        Window dialogWindow = this.getWindow();
        // 设置窗口位置
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        // Applies the stored index again because setData may have run before the dialog was shown.
        viewPager.setCurrentItem(currentImageItem);
        clear.setOnClickListener(this);
        close.setOnClickListener(this);

    }

    /**
     * Removes the image at currentImageItem, and the same index from yuanimageUrls when that is
     * set, then refreshes the pager. An index equal to the size steps back one: with 3 images and
     * index 3, index 2 is removed. setData must have run first, since imageUrls and adapter are
     * used without checks.
     */
    public void clearImage() {
        int position = 0;
        if (currentImageItem == imageUrls.size()) {
            position = currentImageItem - 1;
        } else {
            position = currentImageItem;
        }
        this.imageUrls.remove(position);
        if (yuanimageUrls != null
                ) {
            this.yuanimageUrls.remove(position);
        }
        // notifyDataSetChanged recreates every page because getItemPosition returns POSITION_NONE,
        // so the pages shift down after the removal.
        this.viewPager.removeAllViews();
        this.adapter.notifyDataSetChanged();
        if (imageUrls.size() > 0) {
            // With 4 images left and index 1 the counter reads "2 / 4"; an index above the size
            // shows the size instead.
            img_count.setText(
                    ((currentImageItem > imageUrls.size()) ?
                            imageUrls.size() :
                            currentImageItem + 1) +
                            " / " + imageUrls.size());
        } else {
            // No images are left, so the counter is zeroed and the clear button hidden;
            // setIsHasClear can show it again.
            img_count.setText("0/0");
            clear.setVisibility(View.GONE);
        }
    }

    public void setOnBtnClickListener(DialogView.OnBtnClickListener onBtnClickListener) {
        this.oncl = onBtnClickListener;
    }


    /**
     * Only forwards the press to oncl; without a listener nothing happens.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clear:
                if (oncl != null) {
                    oncl.onclick(1);
                }
                break;
            case R.id.close:

                if (oncl != null) {
                    oncl.onclick(2);
                }

                break;
        }

    }

    /**
     * The back key reports 2 to oncl and returns false without calling super, so Dialog's own
     * onKeyDown back handling is skipped. A listener must be set before a back press arrives.
     */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            oncl.onclick(2);
            return false;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Handles only the check reply. A flag of "0" opens a text dialog and posts the entered reason
     * with houseId to the save endpoint, and any other flag shows the reply's tip. Replies for
     * other URLs, including the save reply, are ignored.
     */
    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        if ("/m/om/shHouseReportPhoto/checkShHouse".equals(url)) {

            String encode = jo.optString("flag");

            if ("0".equals(encode)) {
                DialogEditView.shownewdialog(context, "举报理由", "举报理由...", new DialogEditView.OnDialogSubmitClick() {

                    @Override
                    public void onSubmitClick(String edit) {
                        // An empty reason only shows a toast and posts nothing.
                        if ("".equals(edit)) {
                            ToastUtil.showToast("请输入举报理由");
                        } else {
                            Map<String, Object> map = new HashMap<String, Object>();
                            map.put("houseId", getHouseId());
                            map.put("remarks", edit);
                            businessDao.post("/m/om/shHouseReportPhoto/save", GsonUtil.toGsonString(map));
                        }
                    }
                });

            } else {
                ToastUtil.showToast(jo.optString("tip"));
            }
        }
    }

    /**
     * Creates one ImageView per entry when the pager asks for it, and adds or removes these views
     * in the container directly.
     */
    class ViewPagerAdapter extends PagerAdapter {


        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged drop and rebuild all pages, which
            // clearImage relies on.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(context);

            // A long press opens the save popup for this page; returning false leaves the event
            // unconsumed.
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    window(imageView, position);
                    return false;
                }
            });
            imageView.setPadding(10, 10, 10, 10);
            if (imageUrls.get(position).startsWith("http") || imageUrls.get(position).startsWith("file://")) {
                OkUtils.setImag(context, imageUrls.get(position), imageView);
            } else {
                if (imageUrls.get(position).startsWith("/user")) {
                    OkUtils.setImag(context, Utils.SERVER_PRODUCTION + imageUrls.get(position), imageView);
                } else {
                    OkUtils.setImag(context, ("file://" + imageUrls.get(position)), imageView);
                }
            }
            container.addView(imageView);
            return imageView;
        }
    }

    /**
     * Shows a small popup anchored to the pressed image with a save entry and a report entry; the
     * report entry is hidden as soon as it is found.
     */
    private void window(View v, final int pos) {
        View view = getLayoutInflater().inflate(R.layout.savewindow, null, false);
        //创建并显示popWindow

        final PopupWindow popupWindow = new PopupWindow(view, TDevice.dpToPixel(125), TDevice.dpToPixel(110));
        // A background drawable is set so that, together with outside touch, a tap outside the
        // popup dismisses it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置popupWindow外部可点击
        popupWindow.setOutsideTouchable(true);
        //设置焦点
        popupWindow.setFocusable(true);
        TextView tvInland = (TextView) view.findViewById(R.id.baocun);
        TextView tvForeign = (TextView) view.findViewById(R.id.jubao);

        UIUtils.setVisibility(View.GONE, tvForeign);

        //保存
        tvInland.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only http URLs are downloaded; for other entries the popup just closes.
                if (imageUrls.get(pos).startsWith("http")) {
                    OkUtils.download(imageUrls.get(pos), context);
                }
                popupWindow.dismiss();
            }
        });
        //举报
        tvForeign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check request's reply decides in OnMessageResponse whether the reason dialog
                // opens.
                if (getHouseId() != null && !getHouseId().equals("")) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("houseId", getHouseId());
                    businessDao.post("/m/om/shHouseReportPhoto/checkShHouse", GsonUtil.toGsonString(map));
                    popupWindow.dismiss();
                } else {
                    ToastUtil.showToast("获取数据失败，请稍后重试");
                }

            }
        });
        // Offsets the popup by half the screen width to the right and half the screen height
        // upward from the image's bottom-left corner.
        popupWindow.showAsDropDown(v, DeviceUtil.getPhoneWidth(context)/2, -DeviceUtil.getPhoneHeight(context)/2);
    }
}
