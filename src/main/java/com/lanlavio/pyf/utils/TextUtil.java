/*
 * Helpers for null-like string checks and for Spannable styling of price and label text. Each
 * styling method wraps the text in a new SpannableString and places spans by character offsets.
 * SpannableString rejects offsets outside the text, so callers must keep them within its length.
 */
package com.lanlavio.pyf.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

public class TextUtil {

    public static boolean isNull(String str) {
        // A literal "null" counts as empty, so a server value printed as "null" reads as missing.
        // The check is case-sensitive and a blank string like " " is not null.
        return str == null || str.length() == 0 || str.equals("null");
    }

    /**
     * 设置价格的颜色
     *
     * @param context
     * @param money
     * @return
     */
    public static Spannable setMiddleRedColor(Context context, String money, int startIndex, int endex, int color) {
        Spannable WordtoSpan = new SpannableString(money);
        // Colours the last endex and the first startIndex characters with the resource colour. For
        // "¥120万" with 1 and 1, "¥" and "万" are coloured.
        WordtoSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)), money.length() - endex, money.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        WordtoSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)), 0, startIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return WordtoSpan;
    }

    /**
     * 设置价格末尾符号的字体变小
     *
     * @return
     */
    public static Spannable setMoneyAndSymbol(String money) {
        Spannable WordtoSpan = new SpannableString(money);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.8f);
        // Shrinks only the last character to 80%. money must be non-empty, or the span start would
        // be -1.
        WordtoSpan.setSpan(relativeSizeSpan, money.length() - 1, money.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return WordtoSpan;
    }

    /**
     * 设置字体颜色
     *
     * @param context
     * @return
     */
    public static Spannable setTopColor(Context context, String text, int startIndex, int color) {
        Spannable WordtoSpan = new SpannableString(text);
        // Only characters 0 to startIndex-1 are coloured; the rest keep the view's colour.
        WordtoSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)), 0, startIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return WordtoSpan;
    }


}
