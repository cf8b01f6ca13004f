package com.gallelia.travel.app.utils;

import java.math.BigDecimal;

/**
 * Amount helpers for the order screen: amounts are kept to two decimals, half up.
 */
public class ECCalculateUtils {

    /**
     * Rounds an amount to two decimals: 10.005 gives 10.01.
     */
    public static double formatMoney(double money) {
        return new BigDecimal(Double.toString(money)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * v1 / v2 to two decimals, half up: div(2550, 100) gives 25.5.
     */
    public static double div(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).divide(new BigDecimal(Double.toString(v2)), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
