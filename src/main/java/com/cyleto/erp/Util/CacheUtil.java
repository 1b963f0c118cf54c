/*
 * Saves strings to files and reads them back, storing each under the cache directory as
 * ems/cache/<package>/<name>.dat. getInstance must run first, because it fills the static rootpath
 * and pkName. Until then both are null, and a path concatenates to "null/null/<name>.dat".
 */
package com.cyleto.erp.Util;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;

public class CacheUtil {
  private static String pkName;
  private static InputStream is;
  private static InputStreamReader input;
  private static BufferedReader bf;
  private static String rootpath;
  private static CacheUtil instance;

  public static CacheUtil getInstance(Context context) {
    if (instance == null) {
      instance = new CacheUtil();
      pkName = context.getPackageName();
      // Set only on the first call; later calls with a different context keep the first paths.
      rootpath = context.getCacheDir() + "/ems/cache";
    }
    return instance;
  }

  /**
   * 保存 缓存数据
   */
  public static void writeCacheData(String jsonstr, String cachefile) throws Exception {
    FileOutputStream fos = null;
    PrintStream ps = null;
    try {
      String filepath = rootpath + "/" + pkName;
      File folderFile = new File(filepath);
      // 生成目的文件所在的文件夹
      if (!folderFile.exists()) {
        // Creates every missing parent folder so the FileOutputStream below can open the file.
        folderFile.mkdirs();
      }
      // 创建目的文件
      File cachefilePath = new File(filepath + "/" + cachefile + ".dat");
      try {
        // 将字符串写入目的文件
        fos = new FileOutputStream(cachefilePath);
        ps = new PrintStream(fos, false);
        ps.print(jsonstr);
      } catch (Exception e) {
        Log.e("ems", e.getMessage(), e);
      }
    } finally {
      if (ps != null) {
        ps.close();
      }
      if (fos != null) {
        fos.close();
      }
    }
  }

  /**
   * 读取 缓存json
   */
  public static String readCacheData(String cachefile) throws Exception {
    String filepath = rootpath + "/" + pkName + "/" + cachefile + ".dat";
    File file = new File(filepath);
    String restmp = null;
    if (file.exists()) {
      try {
        is = new FileInputStream(file);
        input = new InputStreamReader(is, "UTF-8");
        bf = new BufferedReader(input);
        // Only the first line is returned, so a string containing line breaks comes back cut off
        // at the first one.
        restmp = bf.readLine();
      } catch (Exception e) {
        Log.e("ems", e.getMessage(), e);
      } finally {
        if (bf != null) {
          bf.close();
        }
        if (input != null) {
          input.close();
        }
        if (is != null) {
          is.close();
        }
      }
    }
    return restmp;
  }
}
