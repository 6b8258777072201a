// Stand-in for the Baidu map SDK's MapStatusUpdate: a change of map status, a new status or bounds to centre on.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdate {
    private final MapStatus status;
    private final LatLngBounds bounds;

    MapStatusUpdate(MapStatus status, LatLngBounds bounds) {
        this.status = status;
        this.bounds = bounds;
    }

    // 计算新的地图状态：范围居中，缩放不变
    MapStatus apply(MapStatus current) {
        if (status != null) {
            return status;
        }
        return new MapStatus(bounds.getCenter(), current.zoom);
    }
}
