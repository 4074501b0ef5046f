// Stand-in for the Baidu map SDK (not served by any registry): a change to apply to the map's status, made by
// MapStatusUpdateFactory and handed to BaiduMap.animateMapStatus.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {

    /** New centre, or null to keep the current one. */
    final LatLng target;
    /** New zoom level, or NaN to keep the current one. */
    final float zoom;

    MapStatusUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    /** The status reached when this update is applied to {@code from}. */
    MapStatus applyTo(MapStatus from) {
        LatLng newTarget = target != null ? target : from.target;
        float newZoom = Float.isNaN(zoom) ? from.zoom : zoom;
        return new MapStatus(newTarget, newZoom);
    }
}
