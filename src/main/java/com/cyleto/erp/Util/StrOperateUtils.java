/*
 * Static helpers that turn the app's delimited strings into lists and back, turn relative server
 * paths into full URLs, mask phone numbers, and format money amounts and status-marked user names.
 * Pipe-separated attachment strings go through checkAndAddPhoto; splitPicAndFile then sorts each
 * entry into images or other files and passes it through handlePicUrl. Comma-separated value and
 * label strings are paired into Label objects by handleLabels and flattened back by joinValue and
 * joinLabel. Other helpers read, add or insert Label entries in caller-owned lists. No state is
 * kept between calls.
 */
package com.cyleto.erp.Util;

import android.graphics.Color;
import android.text.TextUtils;

import com.cyleto.erp.bean.Label;

import java.util.ArrayList;
import java.util.List;

/**
 * 字符串 对象等操作类
 */
public class StrOperateUtils {


    /**
     * 检测有没有照片，并且添加
     */
    public static ArrayList<String> checkAndAddPhoto(String photos) {
        // Null or empty input yields an empty list; otherwise the string is cut at every pipe and
        // empty pieces are dropped, so "a||b|" gives [a, b].
        ArrayList<String> photoUrls = new ArrayList<>();
        if (!TextUtils.isEmpty(photos)) {
            if (photos.contains("http")) {
                if (photos.contains("|")) {
                    String[] strArrays = photos.split("\\|");
                    for (String item : strArrays) {
                        if (item.length() > 0) {
                            photoUrls.add(item);
                        }
                    }
                } else {
                    photoUrls.add(photos);
                }
            } else {
                String[] strArrays = photos.split("\\|");
                for (String item : strArrays) {
                    if (item.length() > 0) {
                        photoUrls.add(item);
                    }
                }
            }
        }
        return photoUrls;
    }

    /**
     * 切割图片和文件数据
     * @param photos
     * @return
     */
    public static ArrayList<ArrayList<String>> splitPicAndFile(String photos) {
        ArrayList<String> photoUrls = new ArrayList<>();
        ArrayList<String> fileUrls = new ArrayList<>();
        // The two lists are added to the outer list before they are filled, so index 0 holds
        // images and index 1 holds every other file.
        ArrayList<ArrayList<String>> all = new ArrayList<>();
        all.add(photoUrls);
        all.add(fileUrls);
        ArrayList<String> items = checkAndAddPhoto(photos);
        for (String item : items) {
            // An entry goes to the image list only when FileUtils.getFileType returns "img";
            // either way it is passed through handlePicUrl before it is stored.
            if (FileUtils.getFileType(item).equals("img")) {
                photoUrls.add(handlePicUrl(item));
            } else {
                fileUrls.add(handlePicUrl(item));
            }
        }
        return all;
    }

    /**
     *
     * @param content  内容
     * @param concatStr  拼接字段
     * @return
     */
    public static String checkAndConcat(CharSequence content, String concatStr) {
        // Null or empty content is replaced with "", so checkAndConcat(null, "x") returns "x". An
        // empty concatStr returns the content unchanged.
        content = TextUtils.isEmpty(content) ? "" : content;
        return TextUtils.isEmpty(concatStr) ? content.toString() : content.toString().concat(concatStr);
    }

    /**
     *
     * @param content
     * @param concatStr  拼接字段
     * @param spaceStr  拼接字段为空时使用的默认字段
     * @return
     */
    public static String checkAndConcat(CharSequence content, String concatStr, String spaceStr) {
        content = TextUtils.isEmpty(content) ? "" : content;
        // When concatStr is empty, spaceStr is appended instead, so spaceStr must not be null in
        // that case, or String.concat throws NullPointerException.
        return TextUtils.isEmpty(concatStr) ? content.toString().concat(spaceStr) : content.toString().concat(concatStr);
    }

    /**
     * 处理金钱字符串（判断亿元，万元）
     * 转换4000000.00
     * 结果400万元
     *
     * @param money
     * @return
     */
    public static String handleMoney(String money) {
        // Thresholds are tested from largest to smallest. For "4000000.00", the 亿 test does not
        // return 1, the 万 test does, and the value is divided by 10000 to 400 before TvUtils
        // formatting adds "万元".
        if (TextUtils.isEmpty(money)) {
            return "0元";
        } else if (Func.compareTo(money, "100000000") == 1) {
            return TvUtils.numberStrHandle(Func.calculationDivide(money, "100000000").toPlainString()).concat("亿元");
        } else if (Func.compareTo(money, "10000") == 1) {
            return TvUtils.numberStrHandle(Func.calculationDivide(money, "10000").toPlainString()).concat("万元");
        } else {
            return TvUtils.numberStrHandle(money).concat("元");
        }
    }

    /**
     * 拼接标签的value值
     *
     * @param labels ;
     * @return 110,233
     */
    public static String joinValue(List<Label> labels) {
        // Each value is appended with a trailing comma, and the last comma is cut off afterwards,
        // so values 110 and 233 give "110,233". A null or empty list gives "".
        String value = "";
        if (labels != null && labels.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (Label lable : labels) {
                builder.append(lable.value);
                builder.append(",");
            }
            if (builder.length() > 0) {
                value = builder.substring(0, builder.length() - 1);
            }
        }
        return value;
    }

    /**
     * 拼接标签的value值
     *
     * @param labels       ;
     * @param isReturnNull 是否返回空
     * @return 110,233
     */
    public static String joinValue(List<Label> labels, boolean isReturnNull) {
        // Same joining as the one-argument version, but a null or empty list gives null when
        // isReturnNull is true and "" when it is false.
        String value = null;
        if (labels != null && labels.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (Label lable : labels) {
                builder.append(lable.value);
                builder.append(",");
            }
            if (builder.length() > 0) {
                value = builder.substring(0, builder.length() - 1);
            } else if (!isReturnNull) {
                value = "";
            }
        } else if (!isReturnNull) {
            value = "";
        }
        return value;
    }

    /**
     * 拼接标签的label值
     *
     * @param labels       ;
     * @param isReturnNull 是否返回空
     * @return 110,233
     */
    public static String joinLabel(List<Label> labels, boolean isReturnNull) {
        // Same as joinValue(labels, isReturnNull), but it joins the display label field instead of
        // value.
        String value = null;
        if (labels != null && labels.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (Label lable : labels) {
                builder.append(lable.label);
                builder.append(",");
            }
            if (builder.length() > 0) {
                value = builder.substring(0, builder.length() - 1);
            } else if (!isReturnNull) {
                value = "";
            }
        } else if (!isReturnNull) {
            value = "";
        }
        return value;
    }

    /**
     * 拼接标签的label值
     *
     * @param labels :
     * @return 110,233
     */
    public static String joinLabel(List<Label> labels) {
        // Null or empty list gives ""; otherwise the labels are joined with commas.
        String value = "";
        if (labels != null && labels.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (Label lable : labels) {
                builder.append(lable.label);
                builder.append(",");
            }
            if (builder.length() > 0) {
                value = builder.substring(0, builder.length() - 1);
            }
        }
        return value;
    }

    /**
     * @param values :a,b,c
     * @param labels :x,y,z
     */
    public static ArrayList<Label> handleLabels(String values, String labels) {
        // Both strings must be non-empty. Items are paired by position up to the shorter array, so
        // "a,b,c" with "x,y" gives (a,x) and (b,y). String.split drops trailing empty pieces, so
        // "," alone yields no labels.
        ArrayList<Label> labelList = new ArrayList<>();
        if (!TextUtils.isEmpty(values) && !TextUtils.isEmpty(labels)) {
            String[] valueArray = values.split(",");
            String[] labelArray = labels.split(",");
            if (valueArray.length != 0 && labelArray.length != 0) {
                int size = Math.min(valueArray.length, labelArray.length);
                for (int i = 0; i < size; i++) {
                    Label label = new Label();
                    label.value = valueArray[i];
                    label.label = labelArray[i];
                    labelList.add(label);
                }
            }
        }
        return labelList;
    }

    /**
     * 处理url m/
     *
     * @param url
     * @return
     */
    public static String handleUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            url = "";
        } else {
            url.startsWith("m/");
            // Anything not starting with "http" is treated as relative and prefixed with
            // Utils.SERVER_PRODUCTION. Null or empty input becomes "".
            if (!url.startsWith("http")) {
                url = Utils.SERVER_PRODUCTION.concat(url);
            }
        }
        return url;
    }

    /**
     * 处理url m/ 上货端
     *
     * @param url
     * @return
     */
    public static String upAppUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            url = "";
        } else {
            url.startsWith("m/");
            // Same as handleUrl, but relative paths are prefixed with Utils.UP_APP.
            if (!url.startsWith("http")) {
                url = Utils.UP_APP.concat(url);
            }
        }
        return url;
    }
    /**
     * 处理空数据
     *
     * @param url
     * @return
     */
    public static String handleEmptyData(String url, String sub) {
        // Returns sub whenever url is null or empty; sub itself may be null.
        if (TextUtils.isEmpty(url)) {
            url = sub;
        }
        return url;
    }

    /**
     * 处理图片的url
     *
     * @param pis
     * @return
     */
    public static String handlePicUrl(String pis) {
        // pis must be non-null. Only paths starting with "/user" are prefixed; a leading "|"
        // before "/user" is dropped first, and any other non-http value is returned unchanged.
        if (!pis.startsWith("http")) {
            //去掉前缀
            if (pis.startsWith("/user")) {
                pis = Utils.SERVER_PRODUCTION.concat(pis);
            } else if (pis.startsWith("|/user")) {
                pis = Utils.SERVER_PRODUCTION.concat(pis.substring(1));
            }
        }
        return pis;
    }

    /**
     * 替换多个手机号码为星，以逗号分隔
     *
     * @param phone
     * @return
     */
    public static String replacePhonesToStar(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        } else {
            // Splitting on any non-digit character lets spaces, commas, slashes or dashes all act
            // as separators. Empty pieces from runs of separators are skipped, and the result is
            // rejoined with commas.
            String[] phones = phone.split("\\D");
            StringBuilder sb = new StringBuilder();
            for (String p : phones) {
                if (!TextUtils.isEmpty(p)) {
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    // Only 11-digit pieces are masked. "13812345678/010-1234" gives
                    // "138****5678,010,1234".
                    if (p.length() == 11) {
                        p = replacePhoneToStar(p);
                    }
                    sb.append(p);
                }
            }
            return sb.toString();
        }
    }

    /**
     * 替换手机号码为星
     *
     * @param phone
     * @return
     */
    public static String replacePhoneToStar(String phone) {
        String number = "";
        if (!TextUtils.isEmpty(phone)) {
            // Keeps the first three characters, puts four stars in place of positions 3–6, and
            // keeps everything from position 7. Inputs of 3 to 7 characters end in the stars
            // ("12345" gives "123****"), and shorter ones keep no digits ("12" gives "****").
            if (phone.length() >= 3) {
                number = phone.substring(0, 3);
            }
            number += "****";
            if (phone.length() >= 7) {
                String append = phone.substring(7);
                if (append.length() > 0) {
                    number += append;
                }
            }
        }
        return number;
    }

    /**
     * The list must be non-null. These three getters read only the first element and return null
     * or "" for an empty list.
     */
    public static Label getLabel(ArrayList<Label> arrayList) {
        return arrayList.size() > 0 ? arrayList.get(0) : null;
    }

    public static String getLabelTxt(ArrayList<Label> arrayList) {
        return arrayList.size() > 0 ? arrayList.get(0).label : "";
    }

    public static String getLabelValue(ArrayList<Label> arrayList) {
        return arrayList.size() > 0 ? arrayList.get(0).value : "";
    }

    public static Label addAndGetAllLabel(ArrayList<Label> labels, Label label) {
        // indexOf uses Label.equals, so an equal entry already in the list is returned in place of
        // the argument. Otherwise the argument is inserted at the front and returned.
        int allIndex = labels.indexOf(label);
        if (allIndex != -1) {
            label = labels.get(allIndex);
        } else {
            labels.add(0, label);
        }
        return label;
    }

    public static ArrayList<Label> addAllLabel(ArrayList<Label> labels, Label label) {
        int allIndex = labels.indexOf(label);
        // Inserts the label at the front only when no equal entry exists, and returns the same
        // list instance.
        if (allIndex == -1) {
            labels.add(0, label);
        }
        return labels;
    }

    public static void addLabel(ArrayList<Label> labels, Label label) {
        addLabel(labels, null, label);
    }

    public static void addLabel(ArrayList<Label> labels, Integer index, Label label) {
        int allIndex = labels.indexOf(label);
        if (allIndex == -1) {
            // Duplicates by equals are ignored. An index from 1 to size inserts at that position;
            // null, 0, a negative index or one past size appends at the end, so index 0 never
            // inserts at the front.
            if (index != null && index > 0 && index <= labels.size()) {
                labels.add(index, label);
            } else {
                labels.add(label);
            }
        }
    }

    /**
     * 拼接，为空时返回空字符串
     */
    public static String join(String delimiter, Iterable iterable) {
        // Elements are joined through their string form; a null collection or array yields ""
        // instead of reaching TextUtils.join.
        return iterable == null ? "" : TextUtils.join(delimiter, iterable);
    }

    /**
     * 拼接，为空时返回空字符串
     */
    public static String join(String delimiter, Object[] iterable) {
        return iterable == null ? "" : TextUtils.join(delimiter, iterable);
    }


    /**
     * 创建label
     *
     * @param args 依次为 value label
     * @return
     */
    public static ArrayList<Label> createLabels(String... args) {
        ArrayList<Label> labels = new ArrayList<>();
        if (args != null) {
            Label label = null;
            for (int i = 0; i < args.length; i++) {
                String item = args[i];
                // Even positions start a new Label holding the value, and the following odd
                // position sets its label. ("1","A","2") gives 1/A and a second Label with only
                // value 2 set.
                if (i % 2 == 0) {
                    label = new Label();
                    labels.add(label);
                    label.setValue(item);
                } else {
                    if (label != null) {
                        label.setLabel(item);
                    }
                }
            }
        }
        return labels;
    }

    /**
     * isShowStatus 为 false 时在名字后追加 离 停 自离 等标志并标红
     * (2离职 3停用 非1自离)
     */
    public static CharSequence getUserWithStatus(String voiceUser, String status, boolean isShowStatus) {
        if (TextUtils.isEmpty(voiceUser)) {
            voiceUser = "";
        } else if (!isShowStatus) {
            String userWithStatus = voiceUser;
            if ("2".equals(status)) {
                userWithStatus = voiceUser.concat("(离)");
            } else if ("3".equals(status)) {
                userWithStatus = voiceUser.concat("(停)");
            } else if (!"1".equals(status)) {
                userWithStatus = voiceUser.concat("(自离)");
            }
            // The red span runs from the end of the name to the end of the text, so only the
            // suffix is coloured; with status "1" the range is empty.
            return UIUtils.getSpannableStringColor(userWithStatus, Color.RED, voiceUser.length(), userWithStatus.length());
        }
        return voiceUser;
    }
}
