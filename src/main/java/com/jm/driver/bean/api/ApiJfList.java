package com.jm.driver.bean.api;

/**
 * 计费规则列表（JfRuleEvent 携带）
 */
public class ApiJfList {
}
