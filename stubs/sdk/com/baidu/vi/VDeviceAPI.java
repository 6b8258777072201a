// Stand-in for the Baidu map SDK's VDeviceAPI: the map stand-in registers no network callback, so there is nothing to unset.
package com.baidu.vi;

public class VDeviceAPI {
    public static void unsetNetworkChangedCallback() {
    }
}
