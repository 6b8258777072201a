// Stand-in for the Baidu map SDK's BitmapDescriptorFactory: makes a BitmapDescriptor from a drawable resource id.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
