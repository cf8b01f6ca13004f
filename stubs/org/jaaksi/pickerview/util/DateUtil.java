// Stand-in for pickerview's DateUtil — a plain stand-in: day arithmetic for the pickers.
package org.jaaksi.pickerview.util;

import java.util.TimeZone;

/**
 * 日期计算。
 */
public class DateUtil {
    private static final long HOUR = 60L * 60 * 1000;
    private static final long DAY = 24 * HOUR;

    /**
     * Calendar days from eDate to sDate in the local time zone: 0 the same day, 1 when sDate is the next day.
     */
    public static int getDayOffset(long sDate, long eDate) {
        return (int) (localDay(sDate) - localDay(eDate));
    }

    /**
     * Rental days from start to end: whole 24-hour days, plus one more when the rest is over dayTime hours;
     * a rental shorter than one day counts as one day.
     */
    public static int getTimeOffset(long end, long start, int dayTime) {
        long diff = end - start;
        int days = (int) (diff / DAY);
        long rest = diff % DAY;
        if (rest > dayTime * HOUR || (days == 0 && rest > 0)) {
            days++;
        }
        return days;
    }

    private static long localDay(long millis) {
        return Math.floorDiv(millis + TimeZone.getDefault().getOffset(millis), DAY);
    }
}
