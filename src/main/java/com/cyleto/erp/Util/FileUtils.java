/*
 * Resolves and creates the app's storage directories, reports external storage capacity, and
 * offers small file helpers: create, delete, read as text, measure size, and classify by
 * extension. Every directory getter prefers the external storage root and falls back to
 * getDiskCacheDir when isSDCardMounted fails. Each getter appends one of the static relative paths
 * and passes the result through getFileAbsolutePathAutoMkdirs, so calling it also creates the
 * directory. The public download getters build on getPublicDir, which itself depends on that same
 * fallback chain. getFileType maps a file name's extension onto the FileType string constants
 * using the extension sets.
 */
package com.cyleto.erp.Util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.support.annotation.RequiresApi;
import android.support.annotation.StringDef;
import android.text.TextUtils;

import com.cyleto.erp.activity.EmsApp;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashSet;
import java.util.List;

public class FileUtils {

    /**
     * Hidden per-app root, built as a separator, a dot, then the package name. Because the package
     * name is read during static initialisation, the EmsApp instance must already exist when this
     * class is first touched.
     */
    public static final String DIR_ROOT = File.separator.concat(".").concat(EmsApp.getInstance().getPackageName());
/**
 * Visible (non-dot) root, formed by the package name plus the ".public" suffix; the public caches
 * and public download folders live under it.
 */
public static final String DIR_PUBLIC_ROOT = File.separator.concat(EmsApp.getInstance().getPackageName()).concat(".public");
    /**
     * Relative paths in this group end with a separator and are meant to be appended to a storage
     * base path, never used on their own.
     */
    private static final String DIR_ASSETS = DIR_ROOT.concat(File.separator).concat("assets").concat(File.separator);
    public static final String DIR_IMAGE_CACHE = DIR_ROOT.concat(File.separator).concat(".imageCache").concat(File.separator);

    public static final String DIR_IMAGE_PUBLIC_CACHE = DIR_PUBLIC_ROOT.concat(File.separator).concat("imageCache").concat(File.separator);
    public static final String DIR_FILE_PUBLIC_CACHE = DIR_PUBLIC_ROOT.concat(File.separator).concat("fileCache").concat(File.separator);

    /**
     * Extension sets consulted by getFileType. All entries are lower case because the extension is
     * lower-cased before lookup. The extensions in voiceType produce TYPE_VIDEO.
     */
    private static final HashSet<String> voiceType = new HashSet<String>() {
        {
            add("mp4");
            add("3gp");
            add("avi");
            add("mkv");
            add("wmv");
            add("mpg");
            add("vob");
            add("flv");
            add("swf");
            add("mov");
        }
    };
    private static final HashSet<String> wordType = new HashSet<String>() {
        {
            add("doc");
            add("docx");
            add("wps");
            add("wpt");
            add("dot");
        }
    };
    private static final HashSet<String> formType = new HashSet<String>() {
        {
            add("xls");
            add("xlsx");
        }
    };

    private static final HashSet<String> zipType = new HashSet<String>() {
        {
            add("rar");
            add("zip");
            add("7z");
            add("cab");
            add("arj");
            add("lzh");
            add("tar");
            add("gz");
            add("ace");
            add("uue");
            add("bz2");
            add("jar");
            add("iso");
            add("mpq");
        }
    };
    private static final HashSet<String> imgType = new HashSet<String>() {
        {
            add("jpg");
            add("png");
            add("gif");
            add("webp");
            add("bmp");
            add("tif");
            add("pcx");
            add("tga");
            add("exif");
            add("fpx");
            add("svg");
            add("psd");
            add("cdr");
            add("pcd");
            add("dxf");
            add("ufo");
            add("eps");
            add("ai");
            add("raw");
            add("wmf");
            add("jpeg");
        }
    };


    @StringDef(value = {
            FileType.TYPE_TXT,
            FileType.TYPE_MUSIC,
            FileType.TYPE_PDF,
            FileType.TYPE_WORD,
            FileType.TYPE_FORM,
            FileType.TYPE_VIDEO,
            FileType.TYPE_IMG,
            FileType.TYPE_ZIP,
            FileType.TYPE_UN_KNOW,
    })

    @Retention(RetentionPolicy.SOURCE)
    public @interface FileType {
        String TYPE_TXT = "txt";
        String TYPE_MUSIC = "music";
        String TYPE_PDF = "pdf";
        String TYPE_WORD = "word";
        String TYPE_FORM = "form";
        String TYPE_VIDEO = "video";
        String TYPE_IMG = "img";
        String TYPE_ZIP = "zip";
        String TYPE_UN_KNOW = "un_know";
    }


    /**
     * True only when external storage reports MEDIA_MOUNTED and, on API 23 and above,
     * READ_EXTERNAL_STORAGE is granted. Below API 23 the permission is not checked at runtime.
     */
    public static boolean isSDCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                && ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ? (EmsApp.getInstance().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) : true);
    }

    /**
     * Null signals "no usable external storage"; the directory getters test this before choosing
     * the cache fallback.
     */
    public static String getSDCardBaseDir() {
        return isSDCardMounted() ? Environment.getExternalStorageDirectory().getAbsolutePath() : null;
    }

    public static File getSDCardBaseFile() {
        return isSDCardMounted() ? Environment.getExternalStorageDirectory().getAbsoluteFile() : null;
    }


    /**
     * The public download directories nest under getPublicDir(), and each call creates the folder
     * if it is missing.
     */
    public static String getPublicDownloadDir() {
        File file = new File(getPublicDir().concat(File.separator).concat("Download"));
        return getFileAbsolutePathAutoMkdirs(file);
    }

    public static String getPublicDownloadApkDir() {
        File file = new File(getPublicDir().concat(File.separator).concat("Download").concat(File.separator).concat("apk"));
        return getFileAbsolutePathAutoMkdirs(file);
    }

    public static String getPublicDownloadFile() {
        File file = new File(getPublicDir().concat(File.separator).concat("Download").concat(File.separator).concat("File"));
        return getFileAbsolutePathAutoMkdirs(file);
    }

    /**
     * Same Download/File layout as getPublicDownloadFile, but under the hidden root from getDir().
     */
    public static String getDownloadFile() {
        File file = new File(getDir().concat(File.separator).concat("Download").concat(File.separator).concat("File"));
        return getFileAbsolutePathAutoMkdirs(file);
    }



    /**
     * Same path as getPublicDownloadFile, but returned as a File without creating any directories.
     */
    public static File file() {
        return new File(getPublicDir().concat(File.separator).concat("Download").concat(File.separator).concat("File"));
    }

    /**
     * Picks a cache directory. It uses internal cache only when storage is not mounted and is
     * removable; otherwise it prefers getExternalCacheDir() if the read permission holds (always
     * on pre-M) and falls back to internal cache when that returns null.
     */
    public static String getDiskCacheDir() {
        String cachePath = "";
        File folder = null;
        try {
            if (!"mounted".equals(Environment.getExternalStorageState())
                    && Environment.isExternalStorageRemovable()) {
                cachePath = EmsApp.getInstance().getCacheDir().getAbsolutePath();
            } else {
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ? (EmsApp.getInstance().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) : true) {
                    folder = EmsApp.getInstance().getExternalCacheDir();
                }

                if (folder != null) {
                    cachePath = folder.getAbsolutePath();
                } else {
                    cachePath = EmsApp.getInstance().getCacheDir().getAbsolutePath();
                }
            }
        } catch (RuntimeException e) {
        }

        // Any RuntimeException above leaves cachePath at its initial empty value.
        return cachePath;
    }

    /**
     * Total size in MiB, truncated by integer division. For example, 1,000,000 blocks × 4096 bytes
     * = 4,096,000,000 bytes, which gives /1024 → 4,000,000 and /1024 → 3906. Returns 0 when
     * storage is not mounted.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static long getSDCardSize() {
        long sdCardSize = 0;
        if (isSDCardMounted()) {
            StatFs stFs = new StatFs(getSDCardBaseDir());
            sdCardSize = stFs.getBlockCountLong() * stFs.getBlockSizeLong() / 1024 / 1024;
        }
        return sdCardSize;
    }

    /**
     * Same MiB arithmetic as getSDCardSize, applied to free blocks.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static long getSDCardFreeSize() {
        long freeSize = 0;
        if (isSDCardMounted()) {
            StatFs stFs = new StatFs(getSDCardBaseDir());
            // 空闲的内存容量，但是包含了保留的空闲容量
            freeSize = stFs.getFreeBlocksLong() * stFs.getBlockSizeLong() / 1024 / 1024;
        }
        return freeSize;
    }

    /**
     * Counts only blocks available to this app, so it can be smaller than getSDCardFreeSize, which
     * also counts reserved blocks.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static long getSDCardAvailableSize() {
        long freeSize = 0;
        if (isSDCardMounted()) {
            StatFs stFs = new StatFs(getSDCardBaseDir());
            freeSize = stFs.getAvailableBlocksLong()
                    * stFs.getBlockSizeLong() / 1024 / 1024;
        }
        return freeSize;
    }

    /**
     * Pattern shared by the directory getters below: external root plus relative path, or disk
     * cache dir plus the same relative path, then created on demand. getSDCardBaseDir is evaluated
     * twice, rechecking mount state each time.
     */
    public static String getAssetsDir() {
        File file;
        if (getSDCardBaseDir() != null) {
            file = new File(getSDCardBaseDir() + DIR_ASSETS);
        } else {
            file = new File(getDiskCacheDir() + DIR_ASSETS);
        }

        return getFileAbsolutePathAutoMkdirs(file);
    }


    public static String getImageCacheDir() {
        File file;
        if (getSDCardBaseDir() != null) {
            file = new File(getSDCardBaseDir() + DIR_IMAGE_CACHE);
        } else {
            file = new File(getDiskCacheDir() + DIR_IMAGE_CACHE);
        }
        return getFileAbsolutePathAutoMkdirs(file);
    }

    public static String getImagePublicCacheDir() {
        File file;
        if (getSDCardBaseDir() != null) {
            file = new File(getSDCardBaseDir() + DIR_IMAGE_PUBLIC_CACHE);
        } else {
            file = new File(getDiskCacheDir() + DIR_IMAGE_PUBLIC_CACHE);
        }
        return getFileAbsolutePathAutoMkdirs(file);
    }

    public static String getFilePublicCacheDir() {
        File file;
        if (getSDCardBaseDir() != null) {
            file = new File(getSDCardBaseDir() + DIR_FILE_PUBLIC_CACHE);
        } else {
            file = new File(getDiskCacheDir() + DIR_FILE_PUBLIC_CACHE);
        }
        return getFileAbsolutePathAutoMkdirs(file);
    }

    /**
     * Base of the hidden tree; getDownloadFile nests under this path.
     */
    public static String getDir() {
        File file;
        if (getSDCardBaseDir() != null) {
            file = new File(getSDCardBaseDir() + DIR_ROOT);
        } else {
            file = new File(getDiskCacheDir() + DIR_ROOT);
        }
        return getFileAbsolutePathAutoMkdirs(file);
    }

    public static String getPublicDir() {
        File file;
        if (getSDCardBaseDir() != null) {
            file = new File(getSDCardBaseDir() + DIR_PUBLIC_ROOT);
        } else {
            file = new File(getDiskCacheDir() + DIR_PUBLIC_ROOT);
        }
        return getFileAbsolutePathAutoMkdirs(file);
    }

    /**
     * Creates missing directories. It returns "" when mkdirs fails, so callers receive an empty
     * path instead of a non-existent directory.
     */
    public static String getFileAbsolutePathAutoMkdirs(File file) {

        if (!file.exists()) {
            return file.mkdirs() ? file.getAbsolutePath() : "";
        }

        return file.getAbsolutePath();
    }

    /**
     * Unlike getFileAbsolutePathAutoMkdirs, the mkdirs result is ignored and the File is returned
     * whether or not creation succeeded.
     */
    public static File getFileAutoMkdirs(String pathName) {
        File file = new File(pathName);

        if (!file.exists()) {
            file.mkdirs();
        }

        return file;
    }

    /**
     * Recursive byte total of all regular files below dir; directory entries themselves add
     * nothing. A missing path, or a directory whose listing returns null, counts as 0, while a
     * plain file returns its own length.
     */
    public static long getDirSize(File dir) {
        if (!dir.exists()) {
            return 0;
        }
        if (!dir.isDirectory()) {
            return dir.length();
        }

        long result = 0;
        File[] children = dir.listFiles();
        if (children == null) {
            return 0;
        }
        for (File child : children) {
            result += getDirSize(child);
        }
        return result;

    }

    /**
     * Synchronized on the class, so concurrent deletions through this method run one at a time.
     * Results of delete() are not reported.
     */
    public synchronized static void deleteFile(String filePath) {
        File file = new File(filePath);

        if (file.exists()) {
            if (file.isDirectory()) {
                for (File itemFile : file.listFiles()) {
                    String absolutePath = itemFile.getPath();
                    deleteFile(absolutePath);
                }
            }
            // Runs after the recursive loop because File.delete only removes empty directories.
            file.delete();
        }
    }

    public static void copyAssetsToLocal(String targetPath, String... files) {
    }

    /**
     * Reads the file line by line, drops empty lines, and indents each kept line with four spaces.
     * For example, "a\n\nb" becomes "    a\n    b\n". On a read error, whatever was appended
     * before the failure is returned.
     */
    public static String getFileContent(File file) {
        FileReader fileReader = null;
        StringBuilder stringBuilder = new StringBuilder();
        try {
            fileReader = new FileReader(file);
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            String line = "";
            while ((line = bufferedReader.readLine()) != null) {
                if (!line.equals("")) {
                    stringBuilder.append("    " + line + "\n");
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the FileReader releases the file; the BufferedReader wrapping it holds no
            // separate handle.
            IOUtils.closeSafe(fileReader);
        }

        return stringBuilder.toString();
    }

    private static void copyAssets(File targetPath, List<String> needCopyAssets) {
    }

    /**
     * 创建文件
     */
    public static boolean createFile(File file) {
        // Returns true only when the file did not exist, its parent directory exists or could be
        // made, and createNewFile succeeded. A bare name with no parent gets a null getParentFile,
        // so the method returns false.
        boolean result = false;
        if (file != null && !file.exists() && createOrExistsDir(file.getParentFile())) {

            try {
                result = file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * 通过fileUrl获取FileInputStream，失败时返回null
     *
     * @param fileUrl
     * @return
     */
    public static FileInputStream getFileInputStreamFromFile(String fileUrl) {

        // Returns an open stream the caller must close; any failure, such as a missing file, is
        // logged and yields null.
        FileInputStream bufferedInputStream = null;
        try {
            File file = new File(fileUrl);
            bufferedInputStream = new FileInputStream(file);
        } catch (Exception e) {
            LogUtils.e("GetBufferedInputStreamFromFile异常", e);
        }

        return bufferedInputStream;
    }

    /**
     * 创建文件，已存在时判断是否为文件
     */
    public static boolean createOrExistsFile(File file) {
        // An existing path counts as success only if it is a regular file, so an existing
        // directory of that name returns false.
        boolean result = false;

        if (file != null) {
            if (file.exists()) {
                result = file.isFile();
            } else {
                if (createOrExistsDir(file.getParentFile())) {
                    try {
                        result = file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return result;
    }


    /**
     * An existing path must be a directory; otherwise mkdirs creates it together with any missing
     * ancestors.
     */
    private static boolean createOrExistsDir(File file) {
        boolean result = false;
        if (file != null) {
            result = file.exists() ? file.isDirectory() : file.mkdirs();
        }
        return result;
    }

    /*删除旧文件后重新创建*/
    public static boolean createFileByDeleteOldFile(File file) {


        // If an existing entry cannot be deleted (for example, a non-empty directory) it returns
        // false without attempting creation; otherwise it behaves like createFile on a fresh path.
        boolean result = false;
        if (file != null) {
            if (file.exists() && !file.delete()) {
                return false;
            }
            if (createOrExistsDir(file.getParentFile())) {
                try {
                    result = file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    /**
     * 根据文件路径获取文件
     *
     * @param filePath
     * @return
     */
    public static File getFileByPath(String filePath) {
        // TextUtils.isEmpty treats both null and "" as empty, so both return null.
        return TextUtils.isEmpty(filePath) ? null : new File(filePath);
    }


    /**
     * 通过文件全路径获取文件名（包含后缀）
     *
     * @param filename
     * @return
     */
    public static String getFileName(String filename) {
        // Returns the last path segment, for example "/a/b/c.txt" gives "c.txt".
        File file = new File(filename);

        return file.getName();
    }

    /**
     * 保存图片
     */
    public static File getSaveFile(Context context) {
        // Always the same fixed name in the app's internal files directory; the file is not
        // created here.
        return new File(context.getFilesDir(), "pic.jpg");
    }


    /**
     * 获取文件类型
     *
     * @param fileName
     * @return
     */
    @FileType
    public static String getFileType(String fileName) {
        // Only the text after the last dot is examined, lower-cased, so "archive.tar.gz" yields
        // "gz" and maps to TYPE_ZIP, and "PHOTO.JPG" maps to TYPE_IMG.
        String fileType = FileType.TYPE_UN_KNOW;

        // A name with no dot is unknown. A trailing dot, as in "name.", yields an empty extension,
        // which matches nothing and ends in TYPE_UN_KNOW.
        if (fileName.lastIndexOf(".") == -1 || fileName.length() <= fileName.lastIndexOf(".")) {
            return FileType.TYPE_UN_KNOW;
        }

        String type = fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase();
        if ("txt".equals(type)) {//如果是txt文件
            fileType = FileType.TYPE_TXT;
        } else if ("mp3".equals(type)) {//如果是音乐文件
            fileType = FileType.TYPE_MUSIC;
        } else if ("pdf".equals(type)) {//如果是PDF文件
            fileType = FileType.TYPE_PDF;
        } else if (wordType.contains(type)) {//如果是word文件
            fileType = FileType.TYPE_WORD;
        } else if (formType.contains(type)) {//如果是Form文件
            fileType = FileType.TYPE_FORM;
        } else if (voiceType.contains(type)) {//如果是视频文件
            fileType = FileType.TYPE_VIDEO;
        } else if (imgType.contains(type)) {//如果是图片文件
            fileType = FileType.TYPE_IMG;
        } else if (zipType.contains(type)) {
            fileType = FileType.TYPE_ZIP;
        } else {
            fileType = FileType.TYPE_UN_KNOW;
        }

        return fileType;
    }
}
