/*
 * Converts between millisecond timestamps and date strings in the device's default time zone. It
 * uses day precision, or day plus hours and minutes when isPreciseTime is true.
 */
package com.lanritor.huoyunkehu.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间戳与日期字符串互转，isPreciseTime 为 true 时带时和分。
 */
public class DateFormatUtils {

    private static final String DATE_FORMAT_PATTERN_YMD = "yyyy-MM-dd";
    private static final String DATE_FORMAT_PATTERN_YMD_HM = "yyyy-MM-dd HH:mm";

    public static String long2Str(long timestamp, boolean isPreciseTime) {
        return getFormat(isPreciseTime).format(new Date(timestamp));
    }

    public static long str2Long(String dateStr, boolean isPreciseTime) {
        try {
            return getFormat(isPreciseTime).parse(dateStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            // A string that does not match the pattern yields 0, so callers get the epoch instead
            // of an exception.
            return 0;
        }
    }

    private static SimpleDateFormat getFormat(boolean isPreciseTime) {
        // A new formatter per call means no SimpleDateFormat instance is shared between callers.
        return new SimpleDateFormat(isPreciseTime ? DATE_FORMAT_PATTERN_YMD_HM : DATE_FORMAT_PATTERN_YMD, Locale.CHINA);
    }
}
