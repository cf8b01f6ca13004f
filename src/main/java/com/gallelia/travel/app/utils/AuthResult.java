/*
 * Parses the map returned by Alipay authorisation, keeping resultStatus and three keys taken from
 * the result text; a null map or an empty result leaves the missing fields null.
 */
package com.gallelia.travel.app.utils;

import android.text.TextUtils;

import java.util.Map;

/**
 * Alipay authorisation result. The result text is made of "&"-separated key="value" pairs, from
 * which auth_code, result_code and user_id are read.
 */
public class AuthResult {

    private String resultStatus;
    private String authCode;
    private String resultCode;
    private String user_id;

    /**
     * @param removeBrackets strip the quotes around each value
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Only the first '=' splits a pair, so a value may contain more of them; index <= 0 skips
        // pairs with no '=' or with an empty key, unknown keys are ignored, and a repeated key
        // keeps its last value.
        for (String pair : result.split("&")) {
            int index = pair.indexOf('=');
            if (index <= 0) {
                continue;
            }
            String key = pair.substring(0, index);
            String value = pair.substring(index + 1);
            // With removeBrackets, auth_code="abc" gives abc; a value with a lone quote or no
            // quotes is kept as it is.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            switch (key) {
                case "auth_code":
                    authCode = value;
                    break;
                case "result_code":
                    resultCode = value;
                    break;
                case "user_id":
                    user_id = value;
                    break;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getUser_id() {
        return user_id;
    }
}
