// Stand-in for the Baidu map SDK (not served by any registry): a snapshot of what the map shows, its centre
// point and zoom level.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {

    /** The geographic point at the centre of the map. */
    public final LatLng target;

    final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
