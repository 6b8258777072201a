// Stand-in for the Baidu map SDK's SDKInitializer: the map stand-in needs no engine, so this only records the call.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
