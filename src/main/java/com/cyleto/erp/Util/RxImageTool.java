package com.cyleto.erp.Util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Bitmap work: decoding, compressing, saving, and drawing views into pictures.
 */
public class RxImageTool {

    /**
     * Decodes a Base64 picture, with or without a "data:image/...;base64," prefix; null when it
     * is not one.
     */
    public static Bitmap strToBitmap(String str) {
        try {
            byte[] bytes = Base64.decode(str.substring(str.indexOf(',') + 1), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            LogUtils.e("strToBitmap", e);
            return null;
        }
    }

    /**
     * Writes the bitmap to the file; true when it was written.
     */
    public static boolean save(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        if (bitmap == null || file == null) return false;
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(file);
            return bitmap.compress(format, 100, os);
        } catch (IOException e) {
            LogUtils.e("save", e);
            return false;
        } finally {
            IOUtils.closeSafe(os);
        }
    }

    /**
     * JPEG bytes of the bitmap at the best quality that fits maxByteSize (quality 0 at worst).
     */
    public static byte[] compressByQualityToBytes(Bitmap src, long maxByteSize, boolean recycle) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        src.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.size() > maxByteSize && quality > 0) {
            quality = Math.max(quality - 10, 0);
            baos.reset();
            src.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        if (recycle && !src.isRecycled()) src.recycle();
        return baos.toByteArray();
    }

    /**
     * Decodes the file scaled down by powers of two until it fits the size; null when it is not
     * a picture.
     */
    public static Bitmap getBitmap(String filePath, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int sampleSize = 1;
        while ((maxWidth > 0 && options.outWidth / (sampleSize * 2) >= maxWidth) || (maxHeight > 0 && options.outHeight / (sampleSize * 2) >= maxHeight)) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * The view as it is drawn now.
     */
    public static Bitmap getViewBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The whole list, all rows laid out at the list's width on white, below the given header
     * view (if any); the row at skipPosition is left out (-1 keeps all).
     */
    public static Bitmap shotRecyclerView(RecyclerView view, int skipPosition, View header) {
        RecyclerView.Adapter adapter = view.getAdapter();
        int width = view.getWidth();
        List<Bitmap> parts = new ArrayList<>();
        if (header != null) {
            parts.add(layoutAndDraw(header, width));
        }
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (i == skipPosition) continue;
                RecyclerView.ViewHolder holder = adapter.createViewHolder(view, adapter.getItemViewType(i));
                adapter.onBindViewHolder(holder, i);
                parts.add(layoutAndDraw(holder.itemView, width));
            }
        }
        int height = 0;
        for (Bitmap part : parts) height += part.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        int top = 0;
        for (Bitmap part : parts) {
            canvas.drawBitmap(part, 0, top, null);
            top += part.getHeight();
            part.recycle();
        }
        return bitmap;
    }

    private static Bitmap layoutAndDraw(View v, int width) {
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        return getViewBitmap(v);
    }
}
