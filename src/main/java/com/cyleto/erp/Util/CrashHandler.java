/*
 * Writes a crash report to a text file when an uncaught exception reaches it, then passes the
 * exception on. init must run first: it saves the existing default handler and installs this one.
 * uncaughtException calls handleException, which shows a toast on a new thread and fills mMessage
 * with the package version and Build fields. saveErrorMessages then builds the report text, and
 * saveData appends it to error_data.txt or rewrites the file when its stored day differs.
 * handleException returns false after saving, so the earlier handler, if any, then receives the
 * same exception.
 */
package com.cyleto.erp.Util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * 捕获App异常并保存到文件
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler sInstance = null;
    /**
     * Holds the report's key/value pairs. The map is kept across crashes, so a later report
     * overwrites the same keys.
     */
    private Map<String, String> mMessage = new HashMap<>();
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private Context mContext;
    /**
     * Timestamp of the day of the first report in this process; 0 means it has not been computed
     * yet.
     */
    private long current;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        if (null == sInstance) {
            synchronized (CrashHandler.class) {
                sInstance = new CrashHandler();
            }
        }
        return sInstance;
    }

    public void init(Context context) {
        mContext = context;
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        if (!handleException(e)) {
            if (mDefaultHandler != null) {
                mDefaultHandler.uncaughtException(t, e);
            }
        } else {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    private boolean handleException(Throwable throwable) {
        // A null throwable writes no report and goes straight to the previous handler.
        if (throwable == null) {
            return false;
        }

        new Thread() {
            @Override
            public void run() {
                // Toast needs a Looper on its thread, so this new thread prepares one, and loop
                // keeps the thread alive while the toast shows.
                Looper.prepare();
                Toast.makeText(mContext, "捕获到异常", Toast.LENGTH_SHORT).show();
                Looper.loop();
            }
        }.start();

        collectErrorMessages();
        saveErrorMessages(throwable);

        return false;
    }

    /**
     * 收集错误信息
     */
    private void collectErrorMessages() {
        PackageManager packageManager = mContext.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(mContext.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                // An empty or missing versionName is stored as the text "null", so that report
                // line is never blank.
                String versionName = TextUtils.isEmpty(packageInfo.versionName) ? "null" : packageInfo.versionName;
                String versionCode = packageInfo.versionCode + "";
                mMessage.put("versionName", versionName);
                mMessage.put("versionCode", versionCode);
            }

            // 反射机制
            Field[] declaredFields = Build.class.getFields();
            if (declaredFields != null && declaredFields.length > 0) {
                for (Field field : declaredFields) {
                    field.setAccessible(true);
                    try {
                        mMessage.put(field.getName(), field.get(null).toString());
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存错误信息到文件中
     */
    private void saveErrorMessages(Throwable throwable) {
        StringBuilder stringBuilder = new StringBuilder();
        // Each pair becomes a "key=value" line ahead of the stack traces, in HashMap order, so
        // line order is not fixed.
        for (Map.Entry<String, String> entry : mMessage.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            stringBuilder.append(key).append("=").append(value).append("\n");
        }
        Writer writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        Throwable cause = throwable;
        // Prints the trace of the throwable and then of each cause down the chain into one string.
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = writer.toString();
        stringBuilder.append(result);

        saveData(stringBuilder.toString());
    }

    private void saveData(String result) {
        if (current == 0) {
            // Rounds the time down to a whole UTC day (86400000 ms, within int range) and
            // subtracts the zone's raw offset. At UTC+8 the offset is 28800000, so the stamp lands
            // on 16:00 UTC, which is midnight local time. It is computed only once per process.
            current = (System.currentTimeMillis() / (1000 * 3600 * 24)) * (1000 * 3600 * 24) - TimeZone.getDefault().getRawOffset();
        }
        // Writes nothing when FileUtils.getDir() is null or empty.
        if (!TextUtils.isEmpty(FileUtils.getDir())) {
            File file = new File(FileUtils.getDir(), "error_data.txt");
            saveData(result, file, current);
        }
    }

    private void saveData(String result, File file, long current) {
        BufferedReader bufferedReader = null;
        InputStreamReader reader = null;
        FileWriter fileWriter = null;
        BufferedWriter bufferedWriter = null;
        String timeStr = null;
        try {
            // A new file starts with the day stamp on its first line. Each record after it is an
            // ErrorTime marker line with the crash time in milliseconds, then the report, then a
            // separator line.
            if (!file.exists()) {
                fileWriter = new FileWriter(file);
                bufferedWriter = new BufferedWriter(fileWriter);
                bufferedWriter.write(String.valueOf(current));
                bufferedWriter.write(System.getProperty("line.separator"));
                bufferedWriter.write("$￥ErrorTime￥$:".concat(String.valueOf(System.currentTimeMillis())));
                bufferedWriter.write(System.getProperty("line.separator"));
                bufferedWriter.write(result);
                bufferedWriter.write(System.getProperty("line.separator"));
                bufferedWriter.write("========================================================================================================================");
                bufferedWriter.write(System.getProperty("line.separator"));

                bufferedWriter.flush();
            } else {
                //读取文件中记录的日期，同一天则追加，否则重写
                reader = new InputStreamReader(new FileInputStream(file));
                bufferedReader = new BufferedReader(reader);
                // Skips lines until the first one RegexUtils.checkNum accepts, which is taken as
                // the stored day stamp; timeStr stays null if no line matches.
                while ((timeStr = bufferedReader.readLine()) != null && !RegexUtils.checkNum(timeStr)) {
                }
                // On the same day the file is opened in append mode. Otherwise, including when no
                // stamp is found, FileWriter truncates the file and a fresh stamp is written
                // first.
                if (!TextUtils.isEmpty(timeStr) && current == Long.valueOf(timeStr)) {
                    fileWriter = new FileWriter(file, true);
                    bufferedWriter = new BufferedWriter(fileWriter);
                } else {
                    fileWriter = new FileWriter(file);
                    bufferedWriter = new BufferedWriter(fileWriter);
                    bufferedWriter.write(String.valueOf(current));
                    bufferedWriter.write(System.getProperty("line.separator"));
                }
                bufferedWriter.write("$￥ErrorTime￥$:".concat(String.valueOf(System.currentTimeMillis())));
                bufferedWriter.write(System.getProperty("line.separator"));
                bufferedWriter.write(result);
                bufferedWriter.write(System.getProperty("line.separator"));
                bufferedWriter.write("========================================================================================================================");
                bufferedWriter.write(System.getProperty("line.separator"));

                bufferedWriter.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IOUtils.closeSafe(bufferedReader);
            IOUtils.closeSafe(reader);
            IOUtils.closeSafe(fileWriter);
            IOUtils.closeSafe(bufferedWriter);
        }

    }
}
