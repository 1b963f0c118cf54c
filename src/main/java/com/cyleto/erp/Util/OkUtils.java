package com.cyleto.erp.Util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Helpers of the older screens: sizes, list heights inside scroll views, image loading and
 * saving a picture from the net.
 */
public class OkUtils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Sizes a list that sits in a scroll view to show all its rows, plus extra pixels.
     */
    public static void setListViewHeight(Context context, ListView listView, int extra) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) return;
        setHeight(listView, rowsHeight(listView, adapter.getCount()) + extra);
    }

    public static void setListViewHeightBasedOnChildren(ListView listView) {
        setListViewHeight(listView.getContext(), listView, 0);
    }

    /**
     * Sizes the list to show exactly count rows.
     */
    public static void addListViewHeight(ListView listView, int count) {
        if (listView.getAdapter() == null) return;
        setHeight(listView, rowsHeight(listView, Math.min(count, listView.getAdapter().getCount())));
    }

    /**
     * Sizes the list to show all its rows, at most maxCount.
     */
    public static void limitListViewShowHeight(ListView listView, int maxCount) {
        addListViewHeight(listView, maxCount);
    }

    private static int rowsHeight(ListView listView, int count) {
        ListAdapter adapter = listView.getAdapter();
        int width = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), listView.getWidth() > 0 ? View.MeasureSpec.AT_MOST : View.MeasureSpec.UNSPECIFIED);
        int height = 0;
        for (int i = 0; i < count; i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += item.getMeasuredHeight();
        }
        return height + listView.getDividerHeight() * Math.max(count - 1, 0);
    }

    private static void setHeight(ListView listView, int height) {
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (params == null) return;
        params.height = height;
        listView.setLayoutParams(params);
    }

    public static void setImag(Context context, String url, ImageView imageView) {
        ImageLoadUtil.load(context, imageView, url);
    }

    /**
     * Loads the picture at the given size in pixels.
     */
    public static void setImaNoEncode(Context context, String url, ImageView imageView, float width, float height) {
        Glide.with(context).load(url).apply(new RequestOptions().override((int) width, (int) height)).into(imageView);
    }

    /**
     * Loads a captcha picture, never from a cache, so each call shows a new one.
     */
    public static void setVerImag1(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(new RequestOptions()
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)).into(imageView);
    }

    /**
     * Saves the picture at the url into the public image folder.
     */
    public static void download(String url, Context context) {
        String name = url.substring(url.lastIndexOf('/') + 1);
        DownloadManager.getInstance().startDownload(name, url, new File(FileUtils.getImagePublicCacheDir(), name).getAbsolutePath(),
                new FileDownloadUtil.DownloadCallBackImpl() {
                    @Override
                    public void onDownloadComplete(String name, String path) {
                        ToastUtil.showToast("图片已保存至" + path);
                    }

                    @Override
                    public void onDownloadError(String name, String errorMsg) {
                        ToastUtil.showToast("保存失败");
                    }
                });
    }
}
