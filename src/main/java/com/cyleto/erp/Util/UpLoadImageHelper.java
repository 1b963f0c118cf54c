/*
 * Turns a set of picked image paths into paths ready for upload. Paths starting with "http" pass
 * through unchanged. Each local file is decoded, quality-compressed toward maxImgSize, written
 * into the image cache directory, and recorded in urlToZipUrlMap so later calls reuse the file
 * while it still exists. Both handleSelectImage overloads do this work in a short background task,
 * call their listener from that task, and fall back to the original path when decoding,
 * compression or saving fails. checkAndRemoveCacheImage trims the cache directory to
 * maxImageCacheNum files, deleting the oldest first, and removeAllImage empties and deletes the
 * directory. Neither of them clears the path map.
 */
package com.cyleto.erp.Util;

import android.graphics.Bitmap;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UpLoadImageHelper
{
    /**
     * Upper bound on files kept in the cache directory; checkAndRemoveCacheImage deletes the
     * oldest files beyond it.
     */
    private int maxImageCacheNum = 66;
    /**
     * Target size in bytes, 1024 * 1024, handed to the quality compressor for each local image.
     */
    private long maxImgSize = 1024 * 1024;
    /**
     * Original local path to compressed cache file path. It is filled from the background task of
     * every handleSelectImage call, so tasks from separate calls may use it at the same time.
     */
    private ConcurrentHashMap<String, String> urlToZipUrlMap = new ConcurrentHashMap<>();

    /**
     * Each runnable is built on the first call of its method and resubmitted on every later call.
     */
    private Runnable checkAndRemoveCacheImageRunnable;
    private Runnable removeAllImageRunnable;

    private UpLoadImageHelper() {

    }

    /**
     * Holder-class idiom: the instance is created when SingletonHolder is first loaded, which is
     * the first call here.
     */
    public static UpLoadImageHelper getInstance() {

        return SingletonHolder.INSTANCE;
    }

    /**
     * 处理传入的图片，网络图片直接保留，本地图片压缩后存入本地缓存，
     * 若该图片的压缩文件已经存在于本地缓存则直接使用缓存文件，压缩失败时使用原图
     * @param imgPath  需要处理的本地图片地址
     * @param listener 当压缩处理完毕后触发的事件
     */
    public void handleSelectImage(final List<String> imgPath, final OnImgZipCompleteListener listener) {

        // The listener is invoked from inside this task, so it runs on the worker thread rather
        // than the caller's.
        ThreadManager.getInstance().executeShortTask(new Runnable() {
            @Override
            public void run() {

                // For each input path one entry is appended, either the path itself or its cache
                // file, so results follow the input order.
                ArrayList<String> zipOrNetPath = new ArrayList<>();
                zipOrNetPath.clear();
                for (String pic : imgPath) {
                    // Any path starting with "http" is treated as remote, which also covers
                    // "https".
                    if(pic.startsWith("http")){
                        zipOrNetPath.add(pic);
                        continue;
                    }
                    // A recorded cache path only counts while its file still exists; the trimming
                    // or remove-all task may have deleted it since.
                    String zipUrl = urlToZipUrlMap.get(pic);
                    File f = new File(pic);
                    if (!TextUtils.isEmpty(zipUrl)) {
                        // The cached file is gone, so the image is compressed again under the same
                        // cache name and the map entry is overwritten.
                        if (!new File(zipUrl).exists()) {
                            zipOrNetPath.remove(zipUrl);
                            // The cache file name is prefixed with a hash of the full source path,
                            // so sources with the same name in different folders get separate files.
                            String imgCacheName = Integer.toHexString(pic.hashCode()) + "_" + f.getName();
                            // A null bitmap, for example for an unreadable file, makes the
                            // original path the result.
                            Bitmap bitmap = RxImageTool.getBitmap(pic, TDevice.getScreenWidth(), TDevice.getScreenHeight());
                            if (bitmap == null) {
                                zipOrNetPath.add(pic);
                                continue;
                            }
                            // Only OutOfMemoryError is caught here; the uncompressed original is
                            // used instead.
                            try {
                                zipUrl = saveFile(RxImageTool.compressByQualityToBytes(bitmap, maxImgSize, true), imgCacheName);
                            } catch (OutOfMemoryError error) {
                                error.printStackTrace();
                                zipOrNetPath.add(pic);
                                continue;
                            }
                            // saveFile signals a failed write with an empty path, and the exists
                            // check also rejects a file that is not on disk. Either way the
                            // original path is used and the map is left unchanged.
                            if (!TextUtils.isEmpty(zipUrl) && new File(zipUrl).exists()) {
                                urlToZipUrlMap.put(pic, zipUrl);
                                zipOrNetPath.add(zipUrl);
                            } else {
                                zipOrNetPath.add(pic);
                            }
                        } else {
                            zipOrNetPath.add(zipUrl);
                        }
                    } else {
                        // First time this path is seen, so it is compressed unconditionally. For
                        // example "/sdcard/DCIM/a.jpg" is written as its hex hashCode, an
                        // underscore, then "a.jpg".
                        String imgCacheName = Integer.toHexString(pic.hashCode()) + "_" + f.getName();
                        Bitmap bitmap = RxImageTool.getBitmap(pic, TDevice.getScreenWidth(), TDevice.getScreenHeight());
                        if (bitmap == null) {
                            zipOrNetPath.add(pic);
                            continue;
                        }
                        try {
                            zipUrl = saveFile(RxImageTool.compressByQualityToBytes(bitmap, maxImgSize, true), imgCacheName);
                        } catch (OutOfMemoryError error) {
                            error.printStackTrace();
                            zipOrNetPath.add(pic);
                            continue;
                        }
                        if (!TextUtils.isEmpty(zipUrl) && new File(zipUrl).exists()) {
                            urlToZipUrlMap.put(pic, zipUrl);
                            zipOrNetPath.add(zipUrl);
                        } else {
                            zipOrNetPath.add(pic);
                        }
                    }
                }
                // A null listener is allowed; the compressed files are still cached and mapped for
                // later calls.
                if (listener != null) {
                    listener.onImgZipComplete(zipOrNetPath);
                }
            }
        });
    }
    /**
     * 处理传入的图片，网络图片直接保留，本地图片压缩后存入本地缓存，
     * 若该图片的压缩文件已经存在于本地缓存则直接使用缓存文件，压缩失败时使用原图
     * @param imgPath  需要处理的本地图片地址(最好有序，无序的话不保证会按照传入顺序装进新集合)
     * @param listener 当压缩处理完毕后触发的事件
     */
    public void handleSelectImage(final ArrayMap<Integer,String> imgPath, final OnImgZipCompleteListener2 listener) {

        // Same flow as the list overload, but each result is stored under its input key, so
        // callers match results by key rather than by iteration order.
        ThreadManager.getInstance().executeShortTask(new Runnable() {
            @Override
            public void run() {

                ArrayMap<Integer,String> zipOrNetPath = new ArrayMap<>();
                zipOrNetPath.clear();
                for (Map.Entry<Integer,String> picEntry : imgPath.entrySet()) {
                    Integer key = picEntry.getKey();
                    String pic = picEntry.getValue();
                    // Remote paths keep their key and value unchanged.
                    if(pic.startsWith("http")){
                        zipOrNetPath.put(key,pic);
                        continue;
                    }
                    // Cache lookups share urlToZipUrlMap with the list overload, so a file
                    // compressed by either one is reused by both.
                    String zipUrl = urlToZipUrlMap.get(pic);
                    File f = new File(pic);
                    if (!TextUtils.isEmpty(zipUrl)) {
                        if (!new File(zipUrl).exists()) {
                            zipOrNetPath.remove(zipUrl);
                            String imgCacheName = Integer.toHexString(pic.hashCode()) + "_" + f.getName();
                            Bitmap bitmap = RxImageTool.getBitmap(pic, TDevice.getScreenWidth(), TDevice.getScreenHeight());
                            if (bitmap == null) {
                                zipOrNetPath.put(key,pic);
                                continue;
                            }
                            try {
                                zipUrl = saveFile(RxImageTool.compressByQualityToBytes(bitmap, maxImgSize, true), imgCacheName);
                            } catch (OutOfMemoryError error) {
                                error.printStackTrace();
                                zipOrNetPath.put(key,pic);
                                continue;
                            }
                            if (!TextUtils.isEmpty(zipUrl) && new File(zipUrl).exists()) {
                                urlToZipUrlMap.put(pic, zipUrl);
                                zipOrNetPath.put(key,zipUrl);
                            } else {
                                zipOrNetPath.put(key,pic);
                            }
                        } else {
                            zipOrNetPath.put(key,zipUrl);
                        }
                    } else {
                        // Cache name is the hex hash of the full path plus the file name, as in
                        // the list overload.
                        String imgCacheName = Integer.toHexString(pic.hashCode()) + "_" + f.getName();
                        Bitmap bitmap = RxImageTool.getBitmap(pic, TDevice.getScreenWidth(), TDevice.getScreenHeight());
                        if (bitmap == null) {
                            zipOrNetPath.put(key,pic);
                            continue;
                        }
                        try {
                            zipUrl = saveFile(RxImageTool.compressByQualityToBytes(bitmap, maxImgSize, true), imgCacheName);
                        } catch (OutOfMemoryError error) {
                            error.printStackTrace();
                            zipOrNetPath.put(key,pic);
                            continue;
                        }
                        if (!TextUtils.isEmpty(zipUrl) && new File(zipUrl).exists()) {
                            urlToZipUrlMap.put(pic, zipUrl);
                            zipOrNetPath.put(key,zipUrl);
                        } else {
                            zipOrNetPath.put(key,pic);
                        }
                    }
                }
                // Called once with the whole keyed result after every entry is processed.
                if (listener != null) {
                    listener.onImgZipComplete(zipOrNetPath);
                }
            }
        });
    }
    //判断图片当前缓存,并清除多余图片
    public void checkAndRemoveCacheImage() {

        if (checkAndRemoveCacheImageRunnable == null) {
            checkAndRemoveCacheImageRunnable = new Runnable() {
                @Override
                public void run() {

                    File file = new File(FileUtils.getImageCacheDir());
                    if (file.exists()) {
                        // orderByDate sorts oldest first, so deleting from index 0 removes the
                        // least recently modified files. With 70 files and a limit of 66, indices
                        // 0 to 3 are deleted.
                        File[] files = orderByDate(FileUtils.getImageCacheDir());
                        // A null array means the directory could not be listed, and nothing is
                        // deleted.
                        if (files != null && files.length > maxImageCacheNum) {
                            for (int i = 0; i < files.length - maxImageCacheNum; i++) {
                                files[i].delete();
                            }
                        }
                    }
                }
            };
        }
        ThreadManager.getInstance().executeShortTask(checkAndRemoveCacheImageRunnable);
    }

    //移除所有的缓存图片
    public void removeAllImage()
    {

        if (removeAllImageRunnable == null)
        {
            removeAllImageRunnable = new Runnable()
            {
                @Override
                public void run() {

                    File file = new File(FileUtils.getImageCacheDir());
                    if (file.exists())
                    {
                        //目录非空时无法直接删除，先删除其中的文件
                        File[] files = file.listFiles();
                        if (files != null)
                        {
                            for (File cacheFile : files)
                            {
                                cacheFile.delete();
                            }
                        }
                        // Deletes the now-empty directory; saveFile recreates it on the next
                        // write. Stale map entries are caught by the exists check in
                        // handleSelectImage and recompressed.
                        file.delete();
                    }
                }
            };
        }
        ThreadManager.getInstance().executeShortTask(removeAllImageRunnable);
    }

    //将压缩后的图片字节数组存入本地缓存目录
    public String saveFile(byte[] imgData, String imgCacheName)
    {
        BufferedOutputStream outputStream = null;
        String fileUrl = "";
        // mkdir creates only the last directory level. If the parent is missing, opening the
        // stream fails and the IOException branch returns an empty path.
        String imgCachePath = FileUtils.getImageCacheDir();
        File bitmapFile = new File(imgCachePath);
        if (!bitmapFile.exists()) {
            bitmapFile.mkdir();
        }
        File myCaptureFile = new File(imgCachePath, imgCacheName);
        try {
            // FileOutputStream truncates an existing file, so recompressing a path overwrites its
            // earlier cache file.
            outputStream = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
            outputStream.write(imgData);
            outputStream.flush();
            // The path is set only after the write and flush both succeed.
            fileUrl = myCaptureFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            fileUrl = "";
        } finally {
            IOUtils.closeSafe(outputStream);
        }
        return fileUrl;
    }

    /**
     * Lists the directory and sorts the entries by lastModified, oldest first. Returns null when
     * listFiles does, for example when the path is not a readable directory.
     */
    public static File[] orderByDate(String filePath)
    {

        File file = new File(filePath);
        File[] files = file.listFiles();
        if (files == null) {
            return null;
        } else {
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File f1, File f2) {

                    // Returns the sign of the difference instead of the difference itself, because
                    // narrowing a long difference to int could flip or lose its sign.
                    long diff = f1.lastModified() - f2.lastModified();
                    if (diff > 0)
                        return 1;
                    else if (diff == 0)
                        return 0;
                    else
                        return -1;
                }

                @Override
                public boolean equals(Object obj) {

                    return true;
                }
            });
        }
        return files;
    }


    //图片压缩处理完成的回调;
    public interface OnImgZipCompleteListener
    {
        /**
         * Receives one path per input, in input order: the remote url, the cache file path, or the
         * original local path after a failure.
         */
        void onImgZipComplete(List<String> netPaths);
    }

    public interface OnImgZipCompleteListener2
    {
        /**
         * Keys are the ones passed to handleSelectImage; values are chosen by the same rules as
         * the list callback.
         */
        void onImgZipComplete(ArrayMap<Integer,String> result);
    }

    private static class SingletonHolder
    {
        private static final UpLoadImageHelper INSTANCE = new UpLoadImageHelper();
    }
}
