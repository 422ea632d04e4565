/*
 * Cleans phone number strings and tests them against an 11-digit mobile pattern. filterPhoneNumber
 * strips '-' and whitespace, and format strips a wider set of punctuation. extractPhoneNumber
 * builds on filterPhoneNumber and keeps the last 11 characters, and filterMobileNumber and
 * parseNumber build on it to return numeric values. Character tests sort characters into dialable
 * and post-dial groups using PAUSE, WAIT and WILD, and the URI helpers split a number at '@' or
 * "%40".
 */
package com.qualatec.baselib.common.contacts;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneNumberUtil {

    /**
     * Eleven digits in all: a 1, then 3, 4, 5 or 8, then nine more digits, as in 13800138000.
     */
    private static final String MOBILE_NUMBER_RE = "1[3458][0-9]{9}";
    public static final char PAUSE = ',';
    public static final char WAIT = ';';
    public static final char WILD = 'N';

    /**
     * 去除空格和'-'后，提取号码的最后11位
     */
    public static String extractPhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return null;
        }
        String result = filterPhoneNumber(phoneNumber);
        if (result != null && result.length() > 11) {
            // For example, "+86 138-0013-8000" filters to "+8613800138000", which is 14
            // characters, and keeps "13800138000"; input of 11 characters or fewer is returned
            // whole.
            result = result.substring(result.length() - 11, result.length());
        }
        return result;
    }

    /**
     * 提取号码的最后11位，是手机号码时返回其数值，否则返回null
     */
    public static Long filterMobileNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return null;
        }
        String phone = extractPhoneNumber(phoneNumber);
        // matches() needs the whole 11-character result to fit the pattern, so "12345678901" gives
        // null.
        if (phone != null && phone.matches(MOBILE_NUMBER_RE)) {
            return Long.parseLong(phone);
        }
        return null;
    }

    public static String filterPhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return null;
        }
        // Only '-' and whitespace are removed; '+', parentheses and other symbols stay.
        return phoneNumber.replaceAll("\\-|\\s", "");
    }

    public static String format(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return "";
        }
        // 去除号码中包含的-,(,),@,$等非法字符及空白
        return phoneNumber.replaceAll(
                "[\\-/\\.@\\*\\$\\(\\)!#=&%;:~'\\[\\]\\{\\}\\|]" + "|" + "\\s", "");
    }

    public static String formatNumber(String phoneNumber, String defaultCountryIso) {
        int len = phoneNumber.length();
        for (int i = 0; i < len; i++) {
            if (!isDialable(phoneNumber.charAt(i))) {
                return phoneNumber;
            }
        }
        return phoneNumber;
    }

    /**
     * 获取uri类型号码中@(或%40)之前的用户名部分
     */
    public static String getUsernameFromUriNumber(String number) {
        int delimiterIndex = number.indexOf('@');
        if (delimiterIndex < 0) {
            // '@' is tried first, and "%40" counts only when no '@' is present; with neither, the
            // whole string is returned, so "user%40host" yields "user".
            delimiterIndex = number.indexOf("%40");
        }
        if (delimiterIndex < 0) {
            delimiterIndex = number.length();
        }
        return number.substring(0, delimiterIndex);
    }

    public static boolean isMobileNum(long mobile) {
        Pattern p = Pattern.compile(MOBILE_NUMBER_RE);
        Matcher m = p.matcher(String.valueOf(mobile));
        // find() accepts a match anywhere in the digits, so 8613800138000 is true by way of its
        // last 11 digits.
        return m.find();
    }

    /**
     * 判断是否为基于username的URI号码
     */
    public static boolean isUriNumber(String number) {
        // Note we allow either "@" or "%40" to indicate a URI, in case
        // the passed-in string is URI-escaped.
        return number != null && (number.contains("@") || number.contains("%40"));
    }

    public static long parseNumber(String orgNumber) {
        orgNumber = PhoneNumberUtil.extractPhoneNumber(orgNumber);
        long number = 0;
        try {
            // A null from extractPhoneNumber, or any non-digit character left in the string, makes
            // parseLong throw, and the catch turns that into 0.
            number = Long.parseLong(orgNumber);
        } catch (Exception e) {
            // 无法解析时返回0
        }
        return number;
    }

    /**
     * 不提取最后11位，只去除空格、'-'等符号
     */
    public static String simpleFilterNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return null;
        }
        return phoneNumber.replaceAll("\\-|\\s", "");
    }

    public static boolean isMobileNum(String mobile) {
        Pattern p = Pattern.compile(MOBILE_NUMBER_RE);
        // As with the long form, a matching run inside longer text is enough.
        Matcher m = p.matcher(mobile);
        return m.find();
    }

    /**
     * 当前是中国手机号码
     */

    public static boolean isChinaMobileNum(long mobile) {
        // 13400000000 - 13900000000
        boolean flag = (mobile >= 13400000000L && mobile < 14000000000L);
        // 14700000000 - 14800000000
        flag |= (mobile >= 14700000000L && mobile < 14800000000L);
        // 15000000000 - 15300000000
        flag |= (mobile >= 15000000000L && mobile < 15300000000L);
        // 15700000000 - 15900000000
        flag |= (mobile >= 15700000000L && mobile < 16000000000L);
        // 18200000000 - 18300000000
        flag |= (mobile >= 18200000000L && mobile < 18400000000L);
        // 18700000000 - 18800000000
        flag |= (mobile >= 18700000000L && mobile < 18900000000L);
        // Each upper bound is exclusive; for example, 13999999999 passes and 14000000000 does not.
        return flag;
    }

    /**
     * Returns true for digits, '*', '#', '+' and WILD.
     */
    public static final boolean isDialable(char c) {
        return (c >= '0' && c <= '9') || c == '*' || c == '#' || c == '+' || c == WILD;
    }

    /**
     * Returns true for digits, '*', '#' and '+'; unlike isDialable(), WILD is excluded.
     */
    public static final boolean isReallyDialable(char c) {
        return (c >= '0' && c <= '9') || c == '*' || c == '#' || c == '+';
    }

    /**
     * Returns true for the post-dial characters PAUSE and WAIT.
     */
    public static final boolean isStartsPostDial(char c) {
        return c == PAUSE || c == WAIT;
    }
}
