// Stand-in for the Baidu search SDK (not served by any registry): the geocoding search. Baidu's address
// service is not rebuilt: a reverse geocode answers, on the main thread, with the coordinates themselves as
// the address (e.g. "纬度39.9042, 经度116.4074"), empty district/street/number and no points of interest.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.Locale;

public class GeoCoder {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * Starts a reverse geocode of the option's position; the listener is answered later on the main thread.
     *
     * @return false (and no answer) when the option has no position
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final LatLng location = option == null ? null : option.getLocation();
        if (location == null) {
            return false;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                String address = String.format(Locale.US, "纬度%.4f, 经度%.4f",
                        location.latitude, location.longitude);
                ReverseGeoCodeResult result = new ReverseGeoCodeResult(location, address,
                        new ReverseGeoCodeResult.AddressComponent("", "", ""), new ArrayList<PoiInfo>());
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    /** Drops the listener; no answer comes after this. */
    public void destroy() {
        listener = null;
    }
}
