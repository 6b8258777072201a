/*
 * Turns JSON text into one object or a typed list through one shared Gson instance. Any parse
 * exception is only logged, so callers must treat a null result as failure.
 */
package com.jm.driver.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.utils.LogUtil;

import java.util.List;

/**
 * json 解析。Gson 的 fromJson 是宽松模式，单引号的 json 也能解析；解析失败时记日志并返回 null
 */
public class GsonUtils {

    private static Gson gson = new Gson();

    public static <T> T getObj(String json, Class<T> clazz) {
        T obj = null;
        try {
            obj = gson.fromJson(json, clazz);
        } catch (Exception e) {
            LogUtil.log(GsonUtils.class, "json解析失败：" + e.toString());
        }
        return obj;
    }

    public static <T> List<T> fromJsonArray(String json, Class<T> clazz) {
        List<T> list = null;
        try {
            // TypeToken.getParameterized builds the runtime type List<clazz>, so elements come out
            // as clazz rather than as Gson's default maps.
            list = gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        } catch (Exception e) {
            LogUtil.log(GsonUtils.class, "json解析失败：" + e.toString());
        }
        return list;
    }
}
