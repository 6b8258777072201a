// Stand-in for the Baidu map SDK's BaiduMapRoutePlan: hands a driving route to the Baidu Map app by a
// baidumap://map/direction intent, and throws ActivityNotFoundException when no installed app takes it.
package com.baidu.mapapi.utils.route;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;

public class BaiduMapRoutePlan {

    public static void openBaiduMapDrivingRoute(RouteParaOption option, Context context) {
        Uri.Builder builder = new Uri.Builder().scheme("baidumap").authority("map").path("direction");
        builder.appendQueryParameter("origin", place(option.startPoint, null));
        builder.appendQueryParameter("destination", place(option.endPoint, option.endName));
        if (option.cityName != null) {
            builder.appendQueryParameter("region", option.cityName);
        }
        builder.appendQueryParameter("mode", "driving");
        Intent intent = new Intent(Intent.ACTION_VIEW, builder.build());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            throw new ActivityNotFoundException("no Baidu Map app for " + intent.getData());
        }
        context.startActivity(intent);
    }

    /** 导航交给了地图app，本身没有要结束的会话 */
    public static void finish(Context context) {
    }

    // "lat,lng"，或只有名称时用名称
    private static String place(LatLng point, String name) {
        if (point != null) {
            return point.latitude + "," + point.longitude + (name != null ? "|name:" + name : "");
        }
        return name != null ? name : "";
    }
}
