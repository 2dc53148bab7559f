/*
 * Builds Spannables for price labels by resizing or recolouring characters at fixed offsets from
 * the ends of the text. The resizing methods add a span only when the expected unit text appears
 * somewhere in the string, and otherwise return it unstyled.
 */
package com.lanlavio.pyf.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

public class MoneyUtils {

	/**
	 * Scales only the last character. For "120元" at 0.7, "元" is drawn at 70% size.
	 */
	public static Spannable setMoney(String money, float scale) {
		Spannable WordtoSpan = new SpannableString(money);
		if (money.contains("元")) {
			WordtoSpan.setSpan(new RelativeSizeSpan(scale),
					money.length() - 1, money.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return WordtoSpan;
	}

	public static Spannable setMoneyHome(String money, float scale) {
		Spannable WordtoSpan = new SpannableString(money);
		// For "12000元/㎡" (length 9), spans [6,9) "元/㎡" and [0,5) "12000" are both scaled by the
		// same factor.
		if (money.contains("元/㎡")) {
			WordtoSpan.setSpan(new RelativeSizeSpan(scale),
					money.length() - 3, money.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			WordtoSpan.setSpan(new RelativeSizeSpan(scale),
					0, 5,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return WordtoSpan;
	}
	/**
	 * 设置开始字体字体和末尾字体的颜色
	 * @param context
	 * @param money
	 */
	public static Spannable setMiddleRedColor(Context context, String money,int startIndex,int endex, int color) {
		Spannable WordtoSpan = new SpannableString(money);
		// color is a resource id resolved through context. The last endex characters and the first
		// startIndex characters get the colour, and the middle keeps its own.
		WordtoSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)), money.length()-endex, money.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		WordtoSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)), 0, startIndex,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return WordtoSpan;
	}
	public static Spannable setMoney2(String money, float scale) {
		Spannable WordtoSpan = new SpannableString(money);
		if (money.contains("元/㎡")) {
			WordtoSpan.setSpan(new RelativeSizeSpan(scale),
					money.length() - 3, money.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return WordtoSpan;
	}

	/**
	 * Scales the last four characters, so "元参考价" must end the string for the span to land on it.
	 */
	public static Spannable setMoney3(String money, float scale) {
		Spannable WordtoSpan = new SpannableString(money);
		if (money.contains("元参考价")) {
			WordtoSpan.setSpan(new RelativeSizeSpan(scale),
					money.length() - 4, money.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return WordtoSpan;
	}
}
