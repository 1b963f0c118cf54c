/*
 * Opens the multi-image picker or a preview dialog for an ImageViewLayout grid. imagePreview with
 * position -1 and room for more images starts the picker for a result. setImageViewShow reads the
 * picker's "select_result" list from a result intent and refreshes the grid. Other positions open
 * ImagePreviewView, where one button removes the shown image and any other button closes the
 * dialog and writes the remaining urls back to the grid.
 */
package com.cyleto.erp.Util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.cyleto.erp.view.fyView.DialogView;
import com.cyleto.erp.view.fyView.ImagePreviewView;
import com.cyleto.erp.view.fyView.ImageViewLayout;

import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 图片预览统一入口
 */

public class ImageUtils {
    /**
     * Public and mutable; the picker cap and the add-slot checks in imagePreview read it on each
     * call, while the first setImageViewShow compares against a literal 8.
     */
    public static int MAX_SELECT_COUNT = 8;
    private static int permissionCheck;

    /**
     * Starts the picker in mode 1 with the camera option and a cap of MAX_SELECT_COUNT,
     * preselecting the current paths when there are any; type becomes the request code the result
     * comes back under.
     */
    private static void openLocalImage(Activity activity, ArrayList<String> mSelectPath, int type) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", true);
        // 最大图片选择数量
        intent.putExtra("max_select_count", MAX_SELECT_COUNT);
        // 设置模式 (支持 单选/MultiImageSelectorActivity.MODE_SINGLE 或者 多选/MultiImageSelectorActivity.MODE_MULTI)
        intent.putExtra("select_count_mode", 1);
        // 默认选择
        if (mSelectPath != null) {
            intent.putExtra("default_list", mSelectPath);
        }
        activity.startActivityForResult(intent, type);
    }


    /**
     * 图片选择
     */
    private static void openLocalImage(Fragment fragment, ArrayList<String> mSelectPath, int type) {
        Intent intent = new Intent(fragment.getActivity(), MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", true);
        // 最大图片选择数量
        intent.putExtra("max_select_count", MAX_SELECT_COUNT);
        // 设置模式 (支持 单选/MultiImageSelectorActivity.MODE_SINGLE 或者 多选/MultiImageSelectorActivity.MODE_MULTI)
        intent.putExtra("select_count_mode", 1);
        // 默认选择
        if (mSelectPath != null) {
            intent.putExtra("default_list", mSelectPath);
        }
        // Started from the fragment so that the result is delivered to that fragment's
        // onActivityResult.
        fragment.startActivityForResult(intent, type);
    }

    public static void imagePreview(final Activity activity, final ImageViewLayout viewLayout, int defaultPosition, ArrayList<String> datas,
                                    final int Requestcode, boolean isHasClear) {
        // Example with MAX_SELECT_COUNT 8: position -1 with 3 images opens the picker, position -1
        // with 8 images goes on to the preview, and position 2 always previews.
        if (defaultPosition == -1 && (datas == null || datas.size() < MAX_SELECT_COUNT)) {
            openLocalImage(activity, datas, Requestcode);
            return;
        }
        final ImagePreviewView utils = new ImagePreviewView(activity, isHasClear);
        utils.setData(datas, defaultPosition);
        utils.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
            @Override
            public void onclick(int position) {
                // Button 1 removes the current image from the dialog and flags the layout as
                // changed; any other button closes the dialog and pushes the remaining urls to the
                // grid.
                if (position == 1) {
                    utils.clearImage();
                    viewLayout.isChange = true;
                } else {
                    utils.dismiss();
                    if (utils.imageUrls.size() < MAX_SELECT_COUNT) {
                        // The add slot is shown only when there is room left and the request code
                        // is non-zero; for example, 3 urls with request code 0 give setData(false,
                        // ...), so no add slot.
                        viewLayout.setData(Requestcode == 0 ? false : true, utils.imageUrls, activity);
                    } else {
                        viewLayout.setData(false, utils.imageUrls, activity);
                    }

                }
            }
        });
        utils.show();
    }

    public static void imagePreview(final Fragment fragment, final Activity activity, final ImageViewLayout viewLayout, int defaultPosition, ArrayList<String> datas,
                                    final int Requestcode, boolean isHasClear) {
        if (defaultPosition == -1 && (datas == null || datas.size() < MAX_SELECT_COUNT)) {
            openLocalImage(fragment, datas, Requestcode);
            return;
        }

        // The dialog is built on the activity, while the picker branch above starts from the
        // fragment.
        final ImagePreviewView utils = new ImagePreviewView(activity, isHasClear);
        utils.setData(datas, defaultPosition);
        utils.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
            @Override
            public void onclick(int position) {
                if (position == 1) {
                    utils.clearImage();
                    viewLayout.isChange = true;
                } else {
                    utils.dismiss();
                    if (utils.imageUrls.size() < MAX_SELECT_COUNT) {
                        viewLayout.setData(Requestcode == 0 ? false : true, utils.imageUrls, activity);
                    } else {
                        viewLayout.setData(false, utils.imageUrls, activity);
                    }
                }
            }
        });
        utils.show();
    }

    public static void imagePreview(final Fragment fragment, final Activity activity, final ImageViewLayout viewLayout, int defaultPosition,
                                    ArrayList<String> datas, final int Requestcode, boolean isHasClear, final OnPreView onPreView) {
        if (defaultPosition == -1 && (datas == null || datas.size() < MAX_SELECT_COUNT)) {
            openLocalImage(fragment, datas, Requestcode);
            return;
        }
        final ImagePreviewView utils = new ImagePreviewView(activity, isHasClear);
        utils.setData(datas, defaultPosition);
        utils.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
            @Override
            public void onclick(int position) {
                if (position == 1) {
                    utils.clearImage();
                    viewLayout.isChange = true;
                } else {
                    utils.dismiss();
                    if (utils.imageUrls.size() < MAX_SELECT_COUNT) {
                        viewLayout.setData(Requestcode == 0 ? false : true, utils.imageUrls, activity);
                    } else {
                        viewLayout.setData(false, utils.imageUrls, activity);
                    }
                }

                // Runs after either button, so the caller hears about removals as well as closes.
                onPreView.onshow();
            }
        });
        utils.show();
    }

    /**
     * Shows the given paths from the first one, with isHasClear false and no grid to update;
     * button 1 still calls clearImage and any other button closes, but nothing is written back.
     */
    public static void singleImagePreView(Context context, String[] datas) {
        final ImagePreviewView utils = new ImagePreviewView(context, false);
        utils.setData(datas, 0);
        utils.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
            @Override
            public void onclick(int position) {
                if (position == 1) {
                    utils.clearImage();
                } else {
                    utils.dismiss();
                }
            }
        });
        utils.show();
    }

    public static ArrayList<String> setImageViewShow(Intent data, ImageViewLayout imgView, ArrayList<String> mSelectPath) {
        if (data != null) {
            // A non-null intent replaces the passed list with the picker's result, which may
            // itself be null.
            mSelectPath = data.getStringArrayListExtra("select_result");
        }
        // A null list becomes a new empty list and the grid is left untouched; otherwise, for
        // example, 5 paths show the grid with an add slot and 8 show it without one.
        if (mSelectPath == null) {
            mSelectPath = new ArrayList<>();
        } else {
            if (mSelectPath.size() < 8) {
                imgView.setData(mSelectPath, true);
            } else {
                imgView.setData(mSelectPath, false);
            }
        }

        return mSelectPath;
    }

    public static ArrayList<String> setImageViewShow(Intent data, ImageViewLayout imgView, ArrayList<String> mSelectPath, boolean isHasAdd) {
        if (data != null) {
            mSelectPath = data.getStringArrayListExtra("select_result");
        }
        if (mSelectPath == null) {
            mSelectPath = new ArrayList<>();
        } else {
            // Here the caller decides whether the add slot is shown, instead of a count check.
            imgView.setData(mSelectPath, isHasAdd);
        }
        return mSelectPath;
    }

    /**
     * Callback that the third imagePreview overload fires after each button press.
     */
    public interface OnPreView {
        void onshow();
    }
}
