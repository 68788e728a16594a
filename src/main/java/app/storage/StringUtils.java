package app.storage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import app.log.AppLogger;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    public static final String LONG_FORMAT = "%1$d";
    public static Pattern DIGITS_PATTERN = Pattern.compile("^[0-9]+$");

    public static boolean isByteLengthAtMost(String candidate, int maxLength) {
        if (candidate == null) {
            return false;
        }

        try {
            byte[] bytes = candidate.trim().getBytes("GBK");
            if(bytes.length <= maxLength)
                return true;
            return false;
        }
        catch(UnsupportedEncodingException e)
        {
            return true;
        }
    }

    public static boolean isByteLengthAtLeast(String candidate, int minLength) {
        if (candidate == null) {
            return false;
        }

        try {
            byte[] bytes = candidate.trim().getBytes("GBK");
            if(bytes.length >= minLength)
                return true;
            return false;
        }
        catch(UnsupportedEncodingException e)
        {
            return true;
        }
    }

    public static String escapeSqlLike(String value) {
        value = value.replace("/", "//");
        value = value.replace("'", "''");
        value = value.replace("[", "/[");
        value = value.replace("]", "/]");
        value = value.replace("%", "/%");
        value = value.replace("&","/&");
        value = value.replace("_","/_");
        value = value.replace("(","/(");
        value = value.replace(")","/)");
        return value;
    }

    public static boolean containsChinese(String value){
        if(TextUtils.isEmpty(value)){
            return false;
        }
        Pattern p = Pattern.compile("[\\u4e00-\\u9fa5]");
        Matcher m = p.matcher(value);
        if (m.find()) {
            return true;
        }
        return  false;
    }

    /**
     * 判断字符串中是否包含联系方式
     * @return true：不包含
     * 包含：EMAIL QQ
     * 待补充电话
     */
    public static boolean hasNoContactInfo(String value){
        value = value.replaceAll("\n"," ");
        // 匹配Email
        Pattern myEmail = Pattern.compile("([\\d\\w])+(?:[\\.-]{0,1})([@\uFF20]){1}([\\d\\w])+((?:[\\.]){1}([\\d\\w])+){1,}");
        Matcher emailMatcher = myEmail.matcher(value);

        // 匹配QQ
        Pattern myQQ = Pattern.compile("[qqQQ]{2}[:："+"]?[\\d]+");
        Matcher qqMather = myQQ.matcher(value);

        return !emailMatcher.find() && !qqMather.find();
    }

    public static boolean isAllChinese(String str){
        if(TextUtils.isEmpty(str)){
            return false;
        }
        Pattern p = Pattern.compile("[\\u4E00-\\u9FBF]+");
        Matcher m = p.matcher(str);
        return  m.matches();

    }

    /**
     * 校验email是否合法
     */
    public static boolean isEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        }
        String regex = "^[a-z0-9A-Z]([-|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
        return email.matches(regex);
    }

    public static boolean isIdCard(String value)
    {
        final String ID15 = "^\\d{15}$";
        final String ID18 = "^\\d{18}$";
        final String _ID18 = "^\\d{17}(\\d|X|x|Y|y)$";

        if(isBlankTrimmed(value, true))
            return false;
        return value.matches("(" + ID15 + ")|(" + ID18 + ")|(" + _ID18 + ")");
    }

    public static boolean isDigits(String str){
        if(str == null)
            return false;
        Matcher m = DIGITS_PATTERN.matcher(str);
        return m.matches();
    }

    public static boolean isMobileNumber(String num){
        if(TextUtils.isEmpty(num)){
            return false;
        }
        String regex = "[1][3-9]\\d{9}";
        return num.matches(regex);
    }
    public static boolean isAllDigits(String str) {
        if(TextUtils.isEmpty(str)){
            return false;
        }
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if(isNum.matches()) {
            return true;
        }
        return false;
    }

    public static boolean isDigitChars(String str){
        if(TextUtils.isEmpty(str)){
            return false;
        }

        boolean result = true;
        for(int i=0;i<str.length();i++){
            char chr = str.charAt(i);
            if(chr < '0' || chr > '9'){
                result = false;
                break;
            }
        }
        return result;
    }

    public static String md5(String str){
        try{
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] md5 = messageDigest.digest(str.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for(int i=0;i<md5.length;i++){
                builder.append(Integer.toHexString((0x100 | md5[i] & 0xFF)).substring(1));
            }
            return builder.toString();
        } catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    public static Map<String, String> parseUrlParams(String values){
        Map<String, String> ret = new HashMap<String, String>();
        if(TextUtils.isEmpty(values)){
            return ret;
        }
        String[] items = values.split("&");
        for(String i : items){
            if (i.contains("=")){
                String[] keyValue = i.split("=", 2);
                if(keyValue.length == 2) {
                    ret.put(keyValue[0], keyValue[1]);
                }
            }
        }
        return ret;
    }

    public static Map<String, String> parseDecodedUrlParams(String values){
        return decodeValues(parseUrlParams(values));
    }

    public static int parseIntSafe(String text){
        int value = -1;
        try{
            value = Integer.parseInt(text);
        } catch(Exception e){
            e.printStackTrace();
        }
        return value;
    }

    public static long parseLongSafe(String s){
        long value = 0;
        try{
            value = Long.parseLong(s);
        } catch(Exception e){
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 清除字符串中的空格，回车，换行符
     */
    public static String removeWhitespace(String str) {
        String dest = "";
        if (str!=null) {
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    /**
     * 计算字符串显示宽度
     */
    public static int getDisplayWidth(String s){
        int valueLength = 0;
        if(s == null)
            return 0;
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char ch = chars[i];
            if(ch >= '\u0391' && ch <= '\uFFE5'){
                valueLength += 2;
            }else if(ch >= '\u0000' && ch <= '\u00FF'){
                valueLength += 1;
            }
        }
        return valueLength;
    }
    /**
     * Encodes URI with UTF-8 charset after string trimming
     *
     * @param toEncode String to encode
     * @return encoded string
     */
    public static final String urlEncodeTrimmed(String toEncode) {
        try {
            return toEncode == null ? null : URLEncoder.encode(toEncode.trim(),
                    "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Decodes provided string with UTF-8 charset
     *
     * @param what String to decode
     * @return decoded string
     */
    public static final String urlDecode(String what) {
        try {
            return what == null ? "" : URLDecoder.decode(what, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Encodes provided string with UTF-8 charset
     *
     * @param toEncode String to encode
     * @return encoded string
     */
    public static final String urlEncode(String toEncode) {
        try {
            return toEncode == null ? null : URLEncoder.encode(toEncode,
                    "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public static Map<String, String> decodeValues(Map<String, String> map) {
        if (map == null)
            return null;

        Map<String, String> decodedMap = new HashMap<String, String>();

        for (Map.Entry<String, String> entry : map.entrySet()) {
            decodedMap.put(entry.getKey(), Uri.decode(entry.getValue()));
        }

        return decodedMap;
    }

    public static String formatLongValue(long value) {
        return String.format(LONG_FORMAT, value);
    }

    public static String formatMinutesSeconds(long seconds) {
        if (seconds <= 0) {
            return "0\'00\"";
        } else {
            return (seconds / 60) + "\'" + String.format(java.util.Locale.ROOT, "%02d", seconds % 60) + "\"";
        }
    }

    public static String currentDateTimeText(){
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
        return dateFormat.format(date);
    }

    public static boolean isBlankTrimmed(String v, boolean trim) {
        if (trim && v != null)
            v = v.trim();
        return TextUtils.isEmpty(v);
    }

    public static SpannableString applySpan(String text, int start, int end, Object span) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static String formatCount(long count) {
        return formatNumberAbbreviated(count, true);
    }

    public static SpannableString setSpanOn(SpannableString sp,int start,int end,Object span) {
        sp.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    public static ForegroundColorSpan createColorSpan(Context context, @ColorRes int color) {
        return new ForegroundColorSpan(ContextCompat.getColor(context, color));
    }

    public static SpannableString colorizeText(Context context, String text, int start, int end, @ColorRes int color) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(createColorSpan(context, color), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    public static SpannableString colorizeSpannable(Context context, SpannableString spannableString, int start, int end, @ColorRes int color){
        spannableString.setSpan(createColorSpan(context, color), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    public static void copyToClipboard(Context context, String content) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("copy", content);
        clipboardManager.setPrimaryClip(clipData);
    }

    public static String getClipboardText(Context context) {
        ClipboardManager clipboardManager =
                (ClipboardManager) context.getSystemService(android.
                        content.Context.CLIPBOARD_SERVICE);
        if (clipboardManager == null) {
            return "";
        }
        ClipData clipData = clipboardManager.getPrimaryClip();
        CharSequence text = null;
        if (clipData != null && clipData.getItemAt(0) != null){
            text = clipData.getItemAt(0).getText();
        }
        return text != null ? text.toString() : "";
    }

    public static boolean isChineseChar(char c) {
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        if (ub == null) {
            return false;
        }
        return ub.equals(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS)
                || ub.equals(Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS)
                || ub.equals(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A)
                || ub.equals(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B)
                || ub.equals(Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION)
                || ub.equals(Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS)
                || ub.equals(Character.UnicodeBlock.GENERAL_PUNCTUATION);
    }

    public static long getVideoIdFromUrl(String ids, String uri) {
        Uri uriData = Uri.parse(uri);
        long videoIds = 0;
        try {
            videoIds = Long.valueOf(uriData.getQueryParameter(ids));
        } catch (Exception e) {
            AppLogger.error("get video id from query catch exception,"+e.getMessage());
        }

        return videoIds;
    }

    /**
     * 格式化数字，大于1W用w为单位，带小数点
     * 大于1亿，用亿为单位
     *
     * @param number        数值
     * @param isRound       是否允许以亿为单位
     */
    public static String formatNumberAbbreviated(long number, boolean isRound) {
        if (number < 10000) {
            return String.valueOf(number);
        }
        if (isRound && number > 100000000) {
            DecimalFormat df = new DecimalFormat("#.#");
            return df.format(number / 100000000.0) + "亿";
        }
        DecimalFormat df = new DecimalFormat("#.#");
        return df.format(number / 10000.0) + "万";
    }

    public static String formatFileSize(double fileSize) {
        double size = fileSize / 1024;// K
        if (size < 1) {
            return "0K";
        }
        size = size / 1024;// M
        if (size < 1) {
            return new BigDecimal(Double.toString(size * 1024)).setScale(2, 4).toPlainString() + "K";
        }
        size = size / 1024;// G
        if (size < 1) {
            return new BigDecimal(Double.toString(size * 1024)).setScale(2, 4).toPlainString() + "M";
        }
        return new BigDecimal(Double.toString(size)).setScale(2, 4).toPlainString() + "G";
    }

    public static SpannableStringBuilder highlightSplitText(Context context, String separator, String text, @ColorRes int color1, @ColorRes int color2) {
        String[] splitStrings = text.split(separator);
        SpannableStringBuilder spanString = new SpannableStringBuilder();
        for(int i=0; i<splitStrings.length; i++) {
            int start = spanString.length();
            int end = start + splitStrings[i].length();
            spanString.append(splitStrings[i]);
            if (i % 2 != 0) {   // 显示成第二个颜色
                spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color2)), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            } else {            // 显示成第一个颜色
                spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color1)), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        return spanString;
    }

    /**
     * 数字使用千分位进行展示
     * eg. 12345678  12,345,678
     */
    public static String formatWithGrouping(long num) {
        if (num <= 0) {
            return "";
        }
        DecimalFormat df = new DecimalFormat("#,###");
        return df.format(num);
    }

    /** A server time in seconds as "yyyy-MM-dd HH:mm" of the device's zone. */
    public static String formatTime(long seconds) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA).format(new java.util.Date(seconds * 1000));
    }

    /** A day as the history page shows it, "M月d日", as the key its requests use, "MMdd". */
    public static String toDateKey(String day) {
        Matcher m = Pattern.compile("(\\d{1,2})月(\\d{1,2})日").matcher(day);
        if (!m.find()) {
            return day;
        }
        return String.format(java.util.Locale.ROOT, "%02d%02d", Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)));
    }

    /** Null or "". */
    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    /** The text with the characters from start to end in the colour given. */
    public static SpannableString highlight(Context context, String text, int start, int end, @ColorRes int color) {
        return applySpan(text, start, end, new ForegroundColorSpan(ContextCompat.getColor(context, color)));
    }
}
