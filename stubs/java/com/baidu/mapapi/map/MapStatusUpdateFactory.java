// Stand-in for the Baidu map SDK (not served by any registry): makes the status changes BaiduMap applies.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdateFactory {

    private MapStatusUpdateFactory() {
    }

    /** Centres the map on {@code latLng} at zoom level {@code zoom}. */
    public static MapStatusUpdate newLatLngZoom(LatLng latLng, float zoom) {
        if (latLng == null) {
            throw new IllegalArgumentException("latLng may not be null");
        }
        return new MapStatusUpdate(latLng, zoom);
    }
}
