/*
 * Holds the three entries of Alipay's payment map; a null map leaves all of them null.
 */
package com.gallelia.travel.app.utils;

import java.util.Map;

/**
 * Alipay payment result. resultStatus "9000" means paid.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    @Override
    public String toString() {
        // memo has no getter, so this text is the only place it is read; a null entry prints as
        // null inside its braces.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
