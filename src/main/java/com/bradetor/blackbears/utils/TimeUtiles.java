package com.bradetor.blackbears.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date and time helpers. The server sends times as Unix seconds ("1500000000"); schedule start
 * times come formatted as "yyyy-MM-dd HH:mm".
 */
public class TimeUtiles {

    private static final String MINUTE_PATTERN = "yyyy-MM-dd HH:mm";

    /** The current time as "yyyy-MM-dd HH:mm". */
    public static String getCurrenttime() {
        return format(new Date(), MINUTE_PATTERN);
    }

    /** Parses text with the pattern; null when it does not match. */
    public static Date stringToDate(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Milliseconds of a "yyyy-MM-dd HH:mm" time, or 0 when it does not parse. */
    public static Long dateToMillis(String text) {
        Date date = stringToDate(text, MINUTE_PATTERN);
        return date == null ? 0L : date.getTime();
    }

    /** Milliseconds from start to end: negative once end has passed, 0 when either is missing. */
    public static Long getGapCount2(Date start, Date end) {
        if (start == null || end == null) {
            return 0L;
        }
        return end.getTime() - start.getTime();
    }

    /** Whole days from start to end. */
    public static int getGapCount(Date start, Date end) {
        return (int) (getGapCount2(start, end) / (24 * 60 * 60 * 1000L));
    }

    /**
     * The gap from start to end as hours, minutes and seconds, each a number in a String: a gap of
     * 26 hours 5 minutes gives ["26", "5", "0"].
     */
    public static List<String> getGapCount1(Date start, Date end) {
        long seconds = getGapCount2(start, end) / 1000;
        List<String> parts = new ArrayList<>();
        parts.add(String.valueOf(seconds / 3600));
        parts.add(String.valueOf(seconds % 3600 / 60));
        parts.add(String.valueOf(seconds % 60));
        return parts;
    }

    /**
     * Unix seconds as "yyyy-MM-dd HH:mm". Text that is not a number, null included, throws
     * NumberFormatException.
     */
    public static String getTimes(String seconds) {
        return format(new Date(Long.parseLong(seconds) * 1000), MINUTE_PATTERN);
    }

    /** Unix seconds as a date, "yyyy-MM-dd". */
    public static String getTimeed(String seconds) {
        return format(new Date(Long.parseLong(seconds) * 1000), "yyyy-MM-dd");
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
