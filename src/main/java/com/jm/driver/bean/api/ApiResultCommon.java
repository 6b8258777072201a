/*
 * Generic list envelope that parses JSON itself: fromJson builds the runtime type ApiResultCommon
 * of clazz, so Gson fills data with T objects rather than plain maps.
 */
package com.jm.driver.bean.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 接口返回 {code, msg, data:[...]}，只取 data（T 的列表）
 */
public class ApiResultCommon<T> {
    private List<T> data;

    public static <T> ApiResultCommon<T> fromJson(String json, Class<T> clazz) {
        return new Gson().fromJson(json, TypeToken.getParameterized(ApiResultCommon.class, clazz).getType());
    }

    public List<T> getData() {
        return data;
    }
}
