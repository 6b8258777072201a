// Stand-in for the Baidu map SDK's Marker: an icon overlay, what a marker click hands to the listener.
package com.baidu.mapapi.map;

public class Marker extends Overlay {
    Marker(MarkerOptions options) {
        super(options);
    }
}
