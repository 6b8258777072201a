package com.jm.driver.bean.api;

/**
 * 接口返回 {code, msg, data}：code 1 成功。
 * data 为字符串；列表数据由 ApiWorks 改写成字符串后，再用 GsonUtils.fromJsonArray 解析
 */
public class ApiCommonResult {
    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
