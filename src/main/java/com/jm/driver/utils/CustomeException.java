/*
 * Logs only the throwable's toString text under the "applog" tag, without its stack trace.
 */
package com.jm.driver.utils;

import com.library.utils.LogUtil;

public class CustomeException {

    public static void handException(Throwable e) {
        LogUtil.log("applog", e.toString());
    }

}
