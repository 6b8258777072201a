/*
 * Route overlay whose start and end markers depend on a trip type set through refrshType. The
 * start marker uses def_transtant for both known types. The end marker uses n_def_passger for
 * TYPE_QJK and n_def_end_small for TYPE_SC.
 */
package com.jm.driver.utils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.jm.driver.R;

/**
 * 我司司机 自定义图标
 */

public class MyDrivingRouteOverlay extends DrivingRouteOverlay {
    public static final int TYPE_QJK = 0;//前接客
    public static final int TYPE_SC = 1;//送客

    private int type = TYPE_QJK;

    public MyDrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    /**
     * 更新 头部点类型
     * @param type
     */
    public void refrshType(int type) {
        this.type = type;
    }

    @Override
    public BitmapDescriptor getStartMarker() {

        if (type == TYPE_QJK) {
            return BitmapDescriptorFactory.fromResource(R.mipmap.def_transtant);

        } else if (type == TYPE_SC) {
            return BitmapDescriptorFactory.fromResource(R.mipmap.def_transtant);
        }

        // Any type other than the two constants returns null for the marker.
        return null;
    }

    @Override
    public BitmapDescriptor getTerminalMarker() {

        if (type == TYPE_QJK) {
            return BitmapDescriptorFactory.fromResource(R.mipmap.n_def_passger);
        } else if (type == TYPE_SC) {
            return BitmapDescriptorFactory.fromResource(R.mipmap.n_def_end_small);
        }
        return null;
    }

}
