package com.gallelia.travel.app.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date texts of the server: times are "yyyy-MM-dd HH:mm:ss", invoice times epoch milliseconds.
 */
public class DataUtils {

    /**
     * Parses "yyyy-MM-dd HH:mm:ss". Returns null when the text does not start with that shape.
     */
    public static Date strToDateLong(String strDate) {
        if (strDate == null) {
            return null;
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.parse(strDate, new ParsePosition(0));
    }

    /**
     * Re-formats a "yyyy-MM-dd HH:mm:ss" text with the given format. A text of another shape is
     * returned as it is.
     */
    public static String strToDate(String strDate, SimpleDateFormat format) {
        Date date = strToDateLong(strDate);
        return date == null ? strDate : format.format(date);
    }

    /**
     * Epoch milliseconds as "yyyy-MM-dd HH:mm:ss".
     */
    public static String timeToDate(Long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }
}
