// Stand-in for the Baidu map SDK (not served by any registry): the controller of one MapView. No map tiles are
// drawn; it keeps the map's status (centre and zoom), the user's own position, and tells the listeners when the
// map has loaded and when its status moves. All callbacks run on the main thread.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    /** Called once, when the map is first shown. */
    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    /** Told when the map's centre or zoom starts to change, while it changes, and when it has settled. */
    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus mapStatus);

        void onMapStatusChange(MapStatus mapStatus);

        void onMapStatusChangeFinish(MapStatus mapStatus);
    }

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 21f;
    // The map opens on Beijing at city scale, as the location stand-in's default position.
    private static final LatLng DEFAULT_TARGET = new LatLng(39.9042, 116.4074);
    private static final float DEFAULT_ZOOM = 12f;

    private final MapView mapView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();

    private MapStatus status = new MapStatus(DEFAULT_TARGET, DEFAULT_ZOOM);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private OnMapLoadedCallback loadedCallback;
    private OnMapStatusChangeListener statusChangeListener;
    private boolean loadPosted;
    private boolean destroyed;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        mapView.refresh();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        mapView.refresh();
    }

    /**
     * Moves the map to the status the update describes. The move is done on the main thread after this call
     * returns: the listener hears start (old status), change and finish (new status).
     */
    public void animateMapStatus(final MapStatusUpdate update) {
        if (update == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                notifyStart();
                moveTo(update.applyTo(status));
                notifyFinish();
            }
        });
    }

    // ---- used by MapView ----

    MapStatus status() {
        return status;
    }

    /** The user's own position when it is to be drawn, else null. */
    MyLocationData shownLocation() {
        return myLocationEnabled ? myLocationData : null;
    }

    /** The view is on screen: the map counts as loaded, and the callback is told once. */
    void onViewAttached() {
        if (loadPosted || destroyed) {
            return;
        }
        loadPosted = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && loadedCallback != null) {
                    loadedCallback.onMapLoaded();
                }
            }
        });
    }

    void notifyStart() {
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChangeStart(status);
        }
    }

    void notifyFinish() {
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChangeFinish(status);
        }
    }

    /** Sets the new status, redraws and reports the change. */
    void moveTo(MapStatus newStatus) {
        status = newStatus;
        mapView.refresh();
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChange(status);
        }
    }

    /** Drags the map by a distance in dp (a drag to the right shows what lies west). */
    void panBy(float dxDp, float dyDp) {
        // At zoom z the world is 256 * 2^z dp wide.
        double degPerDp = 360.0 / (256.0 * Math.pow(2, status.zoom));
        double lat = status.target.latitude;
        double newLat = lat + dyDp * degPerDp * Math.cos(Math.toRadians(lat));
        double newLon = status.target.longitude - dxDp * degPerDp;
        newLat = Math.max(-85.0, Math.min(85.0, newLat));
        while (newLon > 180.0) {
            newLon -= 360.0;
        }
        while (newLon < -180.0) {
            newLon += 360.0;
        }
        moveTo(new MapStatus(new LatLng(newLat, newLon), status.zoom));
    }

    /** Zooms in (positive) or out by whole levels, within the map's range, with start, change and finish. */
    void zoomBy(float delta) {
        float newZoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, status.zoom + delta));
        if (newZoom == status.zoom) {
            return;
        }
        notifyStart();
        moveTo(new MapStatus(status.target, newZoom));
        notifyFinish();
    }

    /** The view is gone: pending callbacks are dropped and none follow. */
    void destroy() {
        destroyed = true;
        mainHandler.removeCallbacksAndMessages(null);
        loadedCallback = null;
        statusChangeListener = null;
    }
}
