/*
 * Single-field reply; callers compare result with known codes.
 */
package com.jm.driver.bean.api;

/**
 * 接口通用返回：result 为结果码（如 "US0003"、"SM0009"、"ok"）或结果内容
 */
public class ApiResult {
    private String result;

    public String getResult() {
        return result;
    }
}
