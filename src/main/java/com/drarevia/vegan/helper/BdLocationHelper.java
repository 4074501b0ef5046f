package com.drarevia.vegan.helper;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;

import java.util.Locale;

/**
 * The device's position and city from Baidu location, and the city the user chose.
 * init (Application) sets up the client, start (MainActivity) asks for a fix.
 */
public class BdLocationHelper {

    private static final double EARTH_RADIUS_M = 6371000.0;

    private static BdLocationHelper instance;

    private LocationClient client;
    /** The last fix; null until the first one arrives. */
    private LatLng latLng;
    private String currentCity;
    /** The city the user chose; null until setCustomCity. */
    private String customCity;

    public static synchronized BdLocationHelper getInstance() {
        if (instance == null) {
            instance = new BdLocationHelper();
        }
        return instance;
    }

    private BdLocationHelper() {
    }

    public void init(Context context) {
        client = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        client.setLocOption(option);
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location == null) {
                    return;
                }
                latLng = new LatLng(location.getLatitude(), location.getLongitude());
                if (!TextUtils.isEmpty(location.getCity())) {
                    currentCity = location.getCity();
                }
            }
        });
    }

    public void start() {
        if (client != null) {
            client.start();
        }
    }

    /**
     * Never null: before the first fix, the client's last known position; before init, 0,0.
     */
    public LatLng getLatLng() {
        if (latLng != null) {
            return latLng;
        }
        if (client != null) {
            BDLocation last = client.getLastKnownLocation();
            if (last != null) {
                return new LatLng(last.getLatitude(), last.getLongitude());
            }
        }
        return new LatLng(0, 0);
    }

    /**
     * The located city; before the first fix the client's last known one; "" when none is known.
     */
    public String getCurrentCity() {
        if (!TextUtils.isEmpty(currentCity)) {
            return currentCity;
        }
        if (client != null) {
            BDLocation last = client.getLastKnownLocation();
            if (last != null && !TextUtils.isEmpty(last.getCity())) {
                return last.getCity();
            }
        }
        return "";
    }

    /**
     * The city the user chose, or the located city while none is chosen.
     */
    public String getCustomCity() {
        if (!TextUtils.isEmpty(customCity)) {
            return customCity;
        }
        return getCurrentCity();
    }

    public void setCustomCity(String city) {
        customCity = city;
    }

    /**
     * Great-circle distance in metres from the current position.
     */
    public double getDistance(LatLng target) {
        LatLng from = getLatLng();
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(target.latitude);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(target.longitude - from.longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1.0, Math.sqrt(a)));
    }

    /**
     * The distance as shown in lists: "850m" under 1 km, else "1.2km".
     */
    public String getDistanceStr(LatLng target) {
        double d = getDistance(target);
        long metres = Math.round(d);
        if (metres < 1000) {
            return metres + "m";
        }
        return String.format(Locale.US, "%.1fkm", d / 1000);
    }
}
