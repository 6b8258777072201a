/*
 * Immutable holder of a navigation target whose fields are set once in the constructor;
 * coordinates are kept as text, not numbers.
 */
package com.jm.driver.bean;

/**
 * <pre>
 *     desc  : 导航地址（经纬度为字符串）
 * </pre>
 */
public class NavAddressInfo {
    private String lat;
    private String lng;
    private String addr;

    public NavAddressInfo(String lat, String lng, String addr) {
        this.lat = lat;
        this.lng = lng;
        this.addr = addr;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
