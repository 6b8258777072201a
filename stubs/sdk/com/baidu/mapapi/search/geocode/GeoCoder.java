// Stand-in for the Baidu geocoding service (a small working replacement): looks the address up in places.txt beside this
// class (name,lat,lng per line, UTF-8) and answers on the main looper; an unknown address answers RESULT_NOT_FOUND.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * Matches the address against the place list at once and only posts the answer to the main
     * looper, and it returns nothing; the Baidu SDK's geocode sends a network request and returns
     * a boolean telling whether it was sent.
     */
    public void geocode(GeoCodeOption option) {
        final GeoCodeResult result = new GeoCodeResult(find(option.city, option.address));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetGeoCodeResult(result);
                }
            }
        });
    }

    public void destroy() {
        listener = null;
    }

    /**
     * 地址去掉开头的城市名后，先找同名地点，再找地址中含有的最长地名，最后找含有该地址的地名
     */
    static LatLng find(String city, String address) {
        String addr = address == null ? "" : address.trim();
        if (city != null && city.length() > 0) {
            String shortCity = city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
            if (addr.startsWith(city)) {
                addr = addr.substring(city.length());
            } else if (shortCity.length() > 0 && addr.startsWith(shortCity)) {
                addr = addr.substring(shortCity.length());
            }
        }
        if (addr.length() == 0) {
            return null;
        }
        Map<String, LatLng> places = loadPlaces();
        if (places.containsKey(addr)) {
            return places.get(addr);
        }
        String best = null;
        for (String name : places.keySet()) {
            if (addr.contains(name) && (best == null || name.length() > best.length())) {
                best = name;
            }
        }
        if (best == null) {
            for (String name : places.keySet()) {
                if (name.contains(addr)) {
                    best = name;
                    break;
                }
            }
        }
        return best == null ? null : places.get(best);
    }

    private static Map<String, LatLng> loadPlaces() {
        Map<String, LatLng> places = new LinkedHashMap<String, LatLng>();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    GeoCoder.class.getResourceAsStream("places.txt"), "UTF-8"));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    String[] parts = line.split(",");
                    if (parts.length == 3) {
                        places.put(parts[0].trim(), new LatLng(Double.parseDouble(parts[1].trim()), Double.parseDouble(parts[2].trim())));
                    }
                }
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("places.txt", e);
        }
        return places;
    }
}
