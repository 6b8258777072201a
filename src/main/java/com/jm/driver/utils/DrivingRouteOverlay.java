/*
 * Draws one driving route on a Baidu map as a polyline plus optional start and end markers.
 * setData stores the route, addToMap draws it and records each overlay it adds, and removeFromMap
 * removes exactly those, so addToMap can be called again without doubling the drawing. Subclasses
 * give icons by overriding getStartMarker and getTerminalMarker; the base returns null, so no
 * markers are drawn.
 */
package com.jm.driver.utils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线绘制：路线折线 + 起点、终点图标（由 getStartMarker / getTerminalMarker 提供，子类覆盖）
 */
public class DrivingRouteOverlay implements BaiduMap.OnMarkerClickListener {

    protected BaiduMap baiduMap;
    private DrivingRouteLine routeLine;
    /**
     * Overlays added by the last addToMap; owned here and emptied by removeFromMap.
     */
    private List<Overlay> overlays = new ArrayList<Overlay>();

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setData(DrivingRouteLine routeLine) {
        this.routeLine = routeLine;
    }

    /** 起点图标，null 不画 */
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    /** 终点图标，null 不画 */
    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    /** 路线上的点：起点、各路段的途经点、终点 */
    private List<LatLng> getPoints() {
        // Order matters for the polyline: start location, each step's way points in step order,
        // then the terminal. The list is empty when no route is set.
        List<LatLng> points = new ArrayList<LatLng>();
        if (routeLine != null) {
            points.add(routeLine.getStarting().getLocation());
            for (DrivingRouteLine.DrivingStep step : routeLine.getAllStep()) {
                points.addAll(step.getWayPoints());
            }
            points.add(routeLine.getTerminal().getLocation());
        }
        return points;
    }

    public void addToMap() {
        if (routeLine == null) {
            return;
        }
        // Removes the previous drawing first so only one copy of the route is on the map.
        removeFromMap();
        overlays.add(baiduMap.addOverlay(new PolylineOptions().points(getPoints()).color(0xAA3388FF).width(10)));
        BitmapDescriptor start = getStartMarker();
        if (start != null) {
            overlays.add(baiduMap.addOverlay(new MarkerOptions().position(routeLine.getStarting().getLocation()).icon(start)));
        }
        BitmapDescriptor terminal = getTerminalMarker();
        if (terminal != null) {
            overlays.add(baiduMap.addOverlay(new MarkerOptions().position(routeLine.getTerminal().getLocation()).icon(terminal)));
        }
    }

    public void removeFromMap() {
        for (Overlay overlay : overlays) {
            overlay.remove();
        }
        overlays.clear();
    }

    /** 把地图移到整条路线的范围 */
    public void zoomToSpan() {
        List<LatLng> points = getPoints();
        // With no route there is nothing to fit, and the bounds builder is never built empty.
        if (points.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves marker clicks unhandled by this listener.
        return false;
    }
}
