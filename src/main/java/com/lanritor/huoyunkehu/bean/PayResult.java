/*
 * Reads three entries of a raw result map into fields exposed through getters.
 */
package com.lanritor.huoyunkehu.bean;

import java.util.Map;

/**
 * 支付宝 payV2 返回结果。
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    /**
     * Map.get returns null for an absent key, so a missing entry leaves its field null; a null map
     * throws.
     */
    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() { return resultStatus; }

    public String getMemo() { return memo; }
}
