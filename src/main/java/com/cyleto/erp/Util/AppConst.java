/*
 * Collects app-wide constants: third-party service keys, the FileProvider authority built from the
 * package name, an image size limit, a notification channel, activity request codes, Intent extra
 * keys and form-mode values. Most fields are compile-time constants, which the compiler copies
 * into the code that reads them. FILE_PROVIDER_NAME, maxImageSize and
 * isOpenUserPermissionDefaultValue are not compile-time constants, so the first read of any of
 * them initialises the class and calls EmsApp.getInstance().
 */
package com.cyleto.erp.Util;

import com.cyleto.erp.activity.EmsApp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AppConst {
    public static final String BUIDU_PUSH_KEY = "YOUR_BAIDU_PUSH_KEY";
    public static final String WxAppId = "YOUR_WX_APP_ID";
    /**
     * Built once, when the class is initialised, by appending ".FileProvider" to the package name;
     * for package com.example the value is com.example.FileProvider, and EmsApp.getInstance() must
     * already return the application at that moment.
     */
    public static final String FILE_PROVIDER_NAME = EmsApp.getInstance().getPackageName().concat(".FileProvider");
    public static final String line = "========================================================================================================================";
    /**
     * Evaluates to 10 × 1024 × 1024 = 10,485,760; it is neither final nor a constant, so any code
     * may change it at runtime.
     */
    public static long maxImageSize = 1024 * 1024 * 10;

    public static boolean isOpenUserPermissionDefaultValue = true;
    public static final String baidu_text_recognition_key = "YOUR_BAIDU_TEXT_RECOGNITION_KEY";
    public static final String baidu_text_recognition_secret_key = "YOUR_BAIDU_TEXT_RECOGNITION_SECRET_KEY";


    /**
     * SOURCE retention means the compiler drops the annotation itself, so this type only groups
     * int constants. All values here are distinct, so a handler switching on them never matches
     * two codes at once.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RequestCode {
        int requestCodeAddImage100 = 100;
        int requestCodeAddImage101 = 101;
        int requestCodeAddImage102 = 102;
        int requestCodeAddImage103 = 103;
        int requestCodeAddImage104 = 104;
        int requestCodeAddImage105 = 105;
        int requestCodeAddImage106 = 106;
        int requestCodeAddImage107 = 107;
        int requestCodeAddImage108 = 108;
        int requestCode200 = 200;
        int requestCode201 = 201;
        int requestCode202 = 202;
        int requestCode203 = 203;
        int requestCode204 = 204;
        int requestCodeAddImage1002 = 1002;
        int requestCode1001 = 1001;
        int requestCodeAddImage300 = 300;
        int requestCodeAddImage301 = 301;
        int requestCodeAddImage302 = 302;
        int requestCodeAddImage5001 = 5001;
    }


    /**
     * Notification IDs are ints while the channel ID is a string; the same channel ID must be used
     * both when the channel is registered and when a notification is posted on it.
     */
    public static class Notification {
        /**
         * 消息通知渠道id
         */
        public static final String CHANNEL_ID = "ems_notification_channel";
        /**
         * 文件下载通知
         */
        public static final int DOWNLOAD_NOTIFICATION_ID = 1;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface BundleKey {

        // 跳转Intent 传递对象
        String serializableExtra = "serializableExtra";
        String serializableExtra2 = "serializableExtra2";

        String intExtra = "intExtra";
        String longExtra = "longExtra";
        String booleanKey = "booleanKey";
        String booleanKey2 = "booleanKey2";
        String flag = "flag";

        String strExtra = "strExtra";
        String strExtra2 = "strExtra2";
        String status = "status";
        String time = "time";
        String type = "type";
        String id = "id";
        String itemId = "itemId";
        String loginId = "loginId";
        String userId = "userId";
        String userName = "userName";
        /**
         * The key string is "tag", not the field name, so both sender and receiver must use the
         * constant.
         */
        String tagFrom = "tag";
        // 表单提交或编辑
        String submitOrEdit = "submitOrEdit";

        /**
         * The stored key starts with a capital S, unlike the field name; extras are looked up by
         * exact string.
         */
        String stringArrayListExtra = "StringArrayListExtra";
        String flowType = "flowType";
        String title = "title";
        String name = "name";
        String officeId = "officeId";
        String startTime = "startTime";
        String endTime = "endTime";
        String customerType = "customerType";
    }

    /**
     * Values are strings, so the value read back for submitOrEdit must be compared with equals
     * against "1" or "2".
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BundleValue {
        // 表单初次提交
        String submitOrEditTypeSubmit = "1";
        // 表单驳回重新编辑
        String submitOrEditTypeEdit = "2";

    }
}
