/*
 * Loads images into ImageViews through Glide with full disk caching and a placeholder and error
 * image, using plain, circle-cropped, centre-cropped or rounded-corner requests depending on the
 * overload. Every method first asks checkImageTag whether the view already shows the same source.
 * That check keeps the last source in the view's tag under R.id.image_tag_key, and a repeated
 * source skips the Glide request.
 */
package com.cyleto.erp.Util;

import android.content.Context;
import android.support.annotation.AnyRes;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cyleto.erp.R;

import java.io.File;

public class ImageLoadUtil {


    /**
     * Returns false only when the view's stored tag equals the new source, and a String source
     * must also be non-empty. With a non-null view the new source is stored as the tag in every
     * case. Example: loading "a.jpg" into a fresh view finds no tag and returns true; a second
     * call with "a.jpg" returns false, so no request is made.
     */
    private static boolean checkImageTag(Object imagePath, ImageView iv) {
        boolean needLoad = true;
        if (iv != null && iv.getTag(R.id.image_tag_key) != null) {
            if (iv.getTag(R.id.image_tag_key) instanceof String && imagePath instanceof String
                    && iv.getTag(R.id.image_tag_key).toString().equals(imagePath)) {
                // An empty string always counts as new, so an empty path keeps reaching Glide and
                // showing its placeholder or error image.
                if (TextUtils.isEmpty((String) imagePath)) {
                    needLoad = true;
                } else {
                    needLoad = false;
                }
            } else if (iv.getTag(R.id.image_tag_key) instanceof Integer && imagePath instanceof Integer
                    && iv.getTag(R.id.image_tag_key) == imagePath) {
                if (imagePath == null) {
                    needLoad = true;
                } else {
                    needLoad = false;
                }
            } else {
                if (iv.getTag(R.id.image_tag_key).equals(imagePath)) {
                    if (imagePath == null) {
                        needLoad = true;
                    } else {
                        needLoad = false;
                    }
                }
            }
        }
        // The tag is stored before the request is made, so calling again with the same source does
        // not start a new request even if the first load failed.
        if (iv != null) {
            iv.setTag(R.id.image_tag_key, imagePath);
        }
        return needLoad;
    }

    public static void load(Context context, ImageView iv, File imagePath, int failResId, int emptyResId) {
        // File sources are tagged by absolute path, so two File objects for the same path count as
        // the same source.
        if (checkImageTag(imagePath.getAbsolutePath(), iv)) {
            Glide.with(context).load(imagePath)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(failResId)
                            .placeholder(emptyResId)
                    ).into(iv);
        }
    }

    /**
     * Same as the plain String load, except that the caller picks the error and placeholder
     * resources.
     */
    public static void load(Context context, final ImageView iv, String s, int errorRedId, int placeholderResId) {
        if (checkImageTag(s, iv)) {
            Glide.with(context).load(s).apply(new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(errorRedId)
                    .placeholder(placeholderResId)
            ).into(iv);
        }
    }

    /**
     * The path goes to Glide as given; for sources that are neither String nor Integer, the tag
     * check compares them with equals.
     */
    public static void load(Context context, ImageView iv, Object path) {
        if (checkImageTag(path, iv)) {
            Glide.with(context).load(path)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.mipmap.default_image)
                            .placeholder(R.mipmap.default_image)

                    ).into(iv);
        }
    }

    public static void load(Context context, ImageView iv, File file) {
        if (checkImageTag(file.getAbsolutePath(), iv)) {
            Glide.with(context).load(file)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.mipmap.default_image)
                            .placeholder(R.mipmap.default_image)

                    ).into(iv);
        }
    }

    public static void load(Context context, final ImageView iv, String s) {
        if (checkImageTag(s, iv)) {
            Glide.with(context).load(s).
                    apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.mipmap.default_image)
                            .placeholder(R.mipmap.default_image)
                    ).into(iv);
        }
    }

    /**
     * Loads a resource id; the tag becomes the boxed id.
     */
    public static void load(Context context, final ImageView iv, int resId) {
        if (checkImageTag(resId, iv)) {
            Glide.with(context).load(resId)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.mipmap.default_image)
                            .placeholder(R.mipmap.default_image)

                    ).into(iv);
        }
    }

    /**
     * Same as the plain String load, but a failed load shows the add-picture drawable.
     */
    public static void load2(Context context, final ImageView iv, String s) {
        if (checkImageTag(s, iv)) {
            Glide.with(context).load(s).apply(new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.img_add_pic)
                    .placeholder(R.mipmap.default_image)

            ).into(iv);
        }
    }

    /**
     * 加载图片，用于图片已经是圆形或者圆角图片情况
     */
    public static void loadAvatar(Context context, ImageView iv, File imagePath, int failResId, int emptyResId) {
        // Centre-crops with no circle or corner transform, so the source is expected to be round
        // already.
        if (checkImageTag(imagePath.getAbsolutePath(), iv)) {
            Glide.with(context).load(imagePath)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(failResId)
                            .placeholder(emptyResId)
                            .centerCrop()
                    ).into(iv);
        }
    }

    /**
     * 将图片设置成圆形头像
     */
    public static void loadAvatar(Context context, ImageView iv, String imagePath, int failResId, int emptyResId) {
        // circleCropTransform clips the bitmap to a circle, and the disk cache, error and
        // placeholder settings are added on top of it.
        if (checkImageTag(imagePath, iv)) {
            Glide.with(context).load(imagePath)
                    .apply(RequestOptions.circleCropTransform()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(failResId)
                            .placeholder(emptyResId)
                    ).into(iv);
        }
    }

    /**
     * 设置图片的圆角效果
     *
     * @param emptyResId 默认图片资源id
     * @param roundValue 圆角值
     */
    public static void loadAvatar(Context context, ImageView iv, String imagePath, int failResId, int emptyResId, int roundValue) {
        // RoundedCorners takes roundValue as a corner radius in pixels.
        if (checkImageTag(imagePath, iv)) {
            Glide.with(context).load(imagePath)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(roundValue))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(failResId)
                            .placeholder(emptyResId)
                    ).into(iv);
        }
    }

    public static void displayCorner(Context context, @AnyRes int imageRes, ImageView imageView, int radius) {
        // Resource ids are tagged as "res" plus the id, for example "res42" for id 42. That tag is
        // a String while load(int) stores an Integer, so switching between these two methods for
        // the same id loads again.
        if (checkImageTag("res" + imageRes, imageView)) {
            // Exceptions thrown while building the request are printed and the view is left as it
            // is, although its tag already holds the new source.
            try {
                Glide.with(context)
                        .load(imageRes)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius))
                                .placeholder(R.mipmap.default_image)
                                .error(R.mipmap.default_image)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                        )
                        .into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void displayCorner(Context context, String path, ImageView imageView, int radius) {
        if (checkImageTag(path, imageView)) {
            try {
                Glide.with(context)
                        .load(path)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius))
                                .placeholder(R.mipmap.default_image)
                                .error(R.mipmap.default_image)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                        )
                        .into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Chosen when the path's static type is Object, as in the banner loader; paths typed as String
     * or int pick the overloads above.
     */
    public static void displayCorner(Context context, Object path, ImageView imageView, int radius) {
        if (checkImageTag(path, imageView)) {
            try {
                Glide.with(context)
                        .load(path)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius))
                                .placeholder(R.mipmap.default_image)
                                .error(R.mipmap.default_image)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                        )
                        .into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
