/*
 * Holds the token string read from a response; it has no setter.
 */
package com.jm.driver.bean.api;

/**
 * 与联网中心建立连接的身份标识
 */
public class Token {
    private String token;

    public String getToken() {
        return token;
    }
}
