/*
 * Test screen with one button that asks the Baidu Maps app to plan a driving route, showing a
 * message if that fails, and that logs each time the screen pauses.
 */
package com.jm.driver.core.other;

import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;
import com.jm.driver.R;
import com.jm.driver.base.BaseActivity;
import com.library.utils.LogUtil;

public class DemoActivity extends BaseActivity {
    @Override
    public int getLayoutID() {
        return R.layout.aty_demo;
    }

    @Override
    public void init() {
    }

    @OnClick(R.id.demo_click)
    public void clickDemo() {
        startDH();
    }

    /**
     * Only the start point, destination name and city go into the route options.
     */
    private void startDH() {
        double mLat2 = 40.056858;
        double mLon2 = 116.308194;
        LatLng ptStart = new LatLng(34.264642646862, 108.95108518068);
        LatLng ptEnd = new LatLng(mLat2, mLon2);
        RouteParaOption para = new RouteParaOption()
                .startPoint(ptStart)
                .endName("大雁塔")
                .cityName("西安");

        // A failure to open the route is caught, printed and shown as a short message instead of
        // ending the activity.
        try {
            BaiduMapRoutePlan.openBaiduMapDrivingRoute(para, this);
        } catch (Exception e) {
            e.printStackTrace();
            displayShort("您尚未安装百度地图app或app版本过低");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.log("debug", "界面不可见");
    }
}
