// Stand-in for the Baidu location SDK's LocationClient (a device): while started it reports, on the main looper, the fix
// that the system property "bd.location" gives ("lat,lng,city,speed,direction"), at once and then every scan span;
// requestLocation reports at once.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static final String PROP_LOCATION = "bd.location";
    public static final String DEFAULT_LOCATION = "39.0851,117.1994,天津市,0,0";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    // 周期上报
    private final Runnable scanTask = new Runnable() {
        @Override
        public void run() {
            report();
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    /**
     * The context is ignored here; the SDK's client uses it to run its location service.
     */
    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(scanTask);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(scanTask);
    }

    /** 立即请求一次定位 */
    public void requestLocation() {
        if (started) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    report();
                }
            });
        }
    }

    private void report() {
        if (!started) {
            return;
        }
        BDLocation location = readFix();
        for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }

    // 读取本机设置的位置
    private static BDLocation readFix() {
        String[] parts = System.getProperty(PROP_LOCATION, DEFAULT_LOCATION).split(",");
        BDLocation location = new BDLocation();
        location.setLatitude(Double.parseDouble(parts[0].trim()));
        location.setLongitude(Double.parseDouble(parts[1].trim()));
        location.setCity(parts.length > 2 ? parts[2].trim() : "");
        location.setSpeed(parts.length > 3 ? Float.parseFloat(parts[3].trim()) : 0);
        location.setDirection(parts.length > 4 ? Float.parseFloat(parts[4].trim()) : 0);
        location.setLocType(61);
        return location;
    }
}
