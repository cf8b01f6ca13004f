// Stand-in for the Alipay SDK's PayTask (billing) — a plain stand-in: it never takes money and answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付。始终回答用户取消（resultStatus 6001）；只有测试可以把 testPaid 设为 true 让它回答已支付（9000）。
 */
public class PayTask {
    /** Set only by tests: when true payV2 answers paid ("9000"). */
    public static boolean testPaid = false;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (testPaid) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户取消");
        }
        result.put("result", "");
        return result;
    }
}
