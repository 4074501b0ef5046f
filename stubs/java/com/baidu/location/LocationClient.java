// Stand-in for the Baidu location SDK (not served by any registry): the device's locator. Its position and city
// are the device settings, the Java system properties location.lat, location.lon and location.city
// (defaults 39.9042, 116.4074, "北京市"), read at each fix. After start() one fix is delivered to the
// registered listeners on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    public static final String PROP_LAT = "location.lat";
    public static final String PROP_LON = "location.lon";
    public static final String PROP_CITY = "location.city";

    private static final double DEFAULT_LAT = 39.9042;
    private static final double DEFAULT_LON = 116.4074;
    private static final String DEFAULT_CITY = "北京市";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private BDLocation lastLocation;

    /** @param context the application's context (the locator needs no more of it here) */
    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Starts locating: the fix is taken and delivered on the main thread.
     */
    public void start() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                BDLocation location = locate();
                lastLocation = location;
                for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) {
                    l.onReceiveLocation(location);
                }
            }
        });
    }

    /**
     * The last fix delivered; before the first one, the position the device reports now.
     */
    public BDLocation getLastKnownLocation() {
        BDLocation location = lastLocation;
        return location != null ? location : locate();
    }

    private BDLocation locate() {
        double lat = readDouble(PROP_LAT, DEFAULT_LAT);
        double lon = readDouble(PROP_LON, DEFAULT_LON);
        String city = null;
        if (option.needAddress) {
            city = System.getProperty(PROP_CITY, DEFAULT_CITY);
        }
        return new BDLocation(lat, lon, city);
    }

    private static double readDouble(String key, double def) {
        String v = System.getProperty(key);
        if (v == null) {
            return def;
        }
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
