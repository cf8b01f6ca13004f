package com.gallelia.travel.app.utils;

/**
 * Time text helpers.
 */
public class TimeUtil {

    /**
     * Pads to two digits: 5 gives "05", 12 gives "12".
     */
    public static String SingleDigits(int value) {
        return value < 10 && value >= 0 ? "0" + value : String.valueOf(value);
    }
}
