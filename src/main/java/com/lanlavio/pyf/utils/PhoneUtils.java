/*
 * Checks, masks and normalises mobile numbers. checkPhone runs an emptiness check and then isPhone
 * with REGEX_MOBILE_EXACT, showing a toast for each failure. getAsteriskPhone and formatPhoneNum
 * transform strings without validating them.
 */
package com.lanlavio.pyf.utils;

import android.text.TextUtils;

import com.lanlavio.helper.util.UtilToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 电话工具类
 */
public class PhoneUtils {

    /**
     * isPhone uses Pattern.matches, so the whole input must fit one branch: a listed three-digit
     * prefix plus 8 digits, or 1705/1709 plus 7 digits. Both give 11 digits.
     */
    public final static String REGEX_MOBILE_EXACT = "^((13[0-9])|(14[5,7,9])|(15[0-3,5-9])|(16[5,6])|(17[1,3-8])|(18[0-9])|(19[8,9]))\\d{8}|((1705)|(1709))\\d{7}$";

    /**
     * 将手机中间四位变为*显示
     *
     * @param phone
     * @return
     */
    public static String getAsteriskPhone(String phone) {
        if (phone.length() > 10) {
            // "13812345678" becomes "138****5678". Inputs of 10 characters or fewer are returned
            // as-is.
            return phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
        } else {
            return phone;
        }
    }

    /**
     * 校验手机号码是否合格
     *
     * @param phone
     */
    public static boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            UtilToast.show("请输入手机号");
            return false;
        } else if (!isPhone(PhoneUtils.REGEX_MOBILE_EXACT, phone)) {
            UtilToast.show("手机号格式错误");
            return false;
        } else {
            return true;
        }
    }

    /**
     * 判断电话号码
     */
    public static boolean isPhone(String regex, CharSequence input) {
        if (input == null || input.length() <= 0)
            return false;
        else if (!Pattern.matches(regex, input))
            return false;
        else
            return true;
    }

    /**
     * 格式化电话号码 去除+86及所有非数字字符
     *
     * @param phoneNumber
     * @return
     */
    public static String formatPhoneNum(String phoneNumber) {
        // "+86 138-1234-5678" becomes "13812345678". Only a literal "+86" is dropped; other
        // country-code forms keep their digits.
        Pattern p = Pattern.compile("(\\+86)|[^0-9]"); // 匹配+86及除数字之外的所有字符
        Matcher m = p.matcher(phoneNumber);
        phoneNumber = m.replaceAll("");
        return phoneNumber;
    }

}
