package com.lanlavio.pyf.utils;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Last-refresh time for the refresh header: the pattern's %s is filled with "HH:mm" for today,
 * "M-d HH:mm" for an earlier day of this year and "yyyy-M-d HH:mm" before that, e.g.
 * "更新于 09:30".
 */
public class DynamicTimeFormat extends SimpleDateFormat {

    private final String format;
    private final SimpleDateFormat today = new SimpleDateFormat("HH:mm", Locale.CHINA);
    private final SimpleDateFormat thisYear = new SimpleDateFormat("M-d HH:mm", Locale.CHINA);
    private final SimpleDateFormat older = new SimpleDateFormat("yyyy-M-d HH:mm", Locale.CHINA);

    public DynamicTimeFormat(String format) {
        super("yyyy-M-d HH:mm", Locale.CHINA);
        this.format = format;
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        SimpleDateFormat part;
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            part = older;
        } else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            part = thisYear;
        } else {
            part = today;
        }
        return toAppendTo.append(String.format(format, part.format(date)));
    }
}
