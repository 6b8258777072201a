/*
 * Plain result holder built in code, by either constructor or the setters, carrying a code, a text
 * payload and a message; the no-arg constructor leaves code at 0, which reads as failure.
 */
package com.jm.driver.bean.api;

/**
 * 本地封装的结果：code 1 成功，0 失败
 */
public class CommonResult {
    private int code;
    private String data;
    private String msg;

    public CommonResult() {
    }

    public CommonResult(int code, String data, String msg) {
        this.code = code;
        this.data = data;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
