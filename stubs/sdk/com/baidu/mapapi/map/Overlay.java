// Stand-in for the Baidu map SDK's Overlay: something added to a BaiduMap; remove() takes it off again.
package com.baidu.mapapi.map;

public class Overlay {
    public final OverlayOptions options;
    BaiduMap map;

    Overlay(OverlayOptions options) {
        this.options = options;
    }

    public void remove() {
        if (map != null) {
            map.overlays.remove(this);
            map = null;
        }
    }
}
