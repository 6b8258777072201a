/*
 * Generic envelope for control-center replies: code and msg describe the outcome and data holds a
 * typed list, with setters so it can be built in code as well as parsed.
 */
package com.jm.driver.bean.api;

import java.util.List;

/**
 * 联网中心接口返回 {code, msg, data:[...]}，由 ModuleUtils.getCommonApi 组装
 * code：1 成功，11 token 无效，21 个推ID未绑定
 */
public class ApiCommonT<T> {
    private int code;
    private String msg;
    private List<T> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
