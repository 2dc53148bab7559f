package com.lanlavio.pyf.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;

import com.lanlavio.helper.util.UtilToast;

/**
 * Small shared helpers: click throttling, ID-card check, Chinese numerals, nickname display,
 * installed-app check and the app-store page.
 */
public class Utils {

    /**
     * Clicks closer together than this, in milliseconds, are refused.
     */
    private static final long MIN_CLICK_DELAY_TIME = 500;
    /**
     * Starts one interval in the past, so the very first click always passes.
     */
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * true when at least MIN_CLICK_DELAY_TIME has passed since the last accepted click; the time is
     * then recorded. One clock is shared by every button of the app.
     */
    public static boolean notFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }

    /**
     * Weights of the first 17 digits of an 18-digit resident ID number (GB 11643).
     */
    private static final int[] CARD_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Check character for each remainder of the weighted sum modulo 11.
     */
    private static final char[] CARD_CHECKS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * An 18-character ID number: 17 digits and a check character (a digit or X, either case)
     * that must equal CARD_CHECKS[sum(digit[i] * weight[i]) % 11].
     */
    public static boolean isLegalCardId(String cardId) {
        if (cardId == null || cardId.length() != 18) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            char c = cardId.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
            sum += (c - '0') * CARD_WEIGHTS[i];
        }
        return Character.toUpperCase(cardId.charAt(17)) == CARD_CHECKS[sum % 11];
    }

    private static final String[] CHINESE_DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] CHINESE_UNITS = {"", "十", "百", "千"};
    private static final String[] CHINESE_SECTION_UNITS = {"", "万", "亿"};

    /**
     * Chinese numerals: 1 → 一, 10 → 十, 12 → 十二, 20 → 二十, 105 → 一百零五, 10005 → 一万零五.
     */
    public static String numberToChinese(int number) {
        if (number == 0) {
            return CHINESE_DIGITS[0];
        }
        if (number < 0) {
            return "负" + numberToChinese(-number);
        }
        String result = "";
        int section = 0;
        boolean needZero = false;
        while (number > 0) {
            int part = number % 10000;
            if (needZero) {
                result = CHINESE_DIGITS[0] + result;
            }
            if (part != 0) {
                result = sectionToChinese(part) + CHINESE_SECTION_UNITS[section] + result;
            }
            // A section below a thousand that has a higher section in front needs a 零 between
            // them, as in 一万零五.
            needZero = part > 0 && part < 1000;
            number /= 10000;
            section++;
        }
        // 一十 at the start is spoken as 十 (十二, 十万).
        if (result.startsWith("一十")) {
            result = result.substring(1);
        }
        return result;
    }

    private static String sectionToChinese(int part) {
        String result = "";
        boolean zero = true;
        int unit = 0;
        while (part > 0) {
            int digit = part % 10;
            if (digit == 0) {
                // Trailing zeros are dropped and a run of inner zeros is written once.
                if (!zero) {
                    zero = true;
                    result = CHINESE_DIGITS[0] + result;
                }
            } else {
                zero = false;
                result = CHINESE_DIGITS[digit] + CHINESE_UNITS[unit] + result;
            }
            unit++;
            part /= 10;
        }
        return result;
    }

    /**
     * The nickname to show; an account whose profile is not completed yet has none.
     */
    public static String setNickName(String nickName) {
        return TextUtil.isNull(nickName) ? "未设置昵称" : nickName;
    }

    /**
     * Whether the package is installed (the manifest's queries must name it).
     */
    public static boolean checkAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens this app's page in the phone's app store, the only update path the app has.
     */
    public static void intit_getClick(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            UtilToast.show("未找到应用市场");
        }
    }
}
