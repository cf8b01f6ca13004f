package com.gallelia.travel.app.utils;

import java.math.BigDecimal;

/**
 * Money arithmetic through BigDecimal, so 0.1 + 0.2 gives 0.3 and not 0.30000000000000004.
 */
public class DoubleUtils {

    public static double add(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * Two decimals, half up: 12.5 gives "12.50".
     */
    public static String round(double v) {
        return round(v, 2);
    }

    /**
     * The value as text with scale decimals, half up: round(3.14159, 2) gives "3.14".
     */
    public static String round(double v, int scale) {
        return new BigDecimal(Double.toString(v)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
