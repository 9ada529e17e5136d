// Stand-in for Alipay's PayTask: no payment can be made here, so every payment ends unpaid.
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

/** Runs one Alipay payment. */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Always answers unpaid: status "6001" (payment not completed) with a memo. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "支付未完成");
        return result;
    }
}
