/*
 * The coordinates from the intent drive the whole screen; a missing extra defaults to 0, which
 * puts the map at latitude 0, longitude 0. The activity forwards its onPause, onResume and
 * onDestroy to the MapView, as the Baidu map view expects for managing its rendering.
 */
package com.drarevia.vegan.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.drarevia.vegan.R;

import butterknife.ButterKnife;

/**
 * Shows a destination on a Baidu map. Reads the double extras DEST_LAT and DEST_LON, centres the
 * map there at zoom 17 and shows the coordinates as text.
 */
public class MapActivity extends BaseActivity {

    public static final String DEST_LAT = "DEST_LAT";
    public static final String DEST_LON = "DEST_LON";

    private MapView mapView;
    private BaiduMap baiduMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);

        double lat = getIntent().getDoubleExtra(DEST_LAT, 0);
        double lon = getIntent().getDoubleExtra(DEST_LON, 0);

        setTitle("位置");
        hideImageMore();
        TextView textCoordinate = (TextView) findViewById(R.id.text_coordinate);
        // Printed with Java's default double formatting, e.g. 31.2 shows as 31.2 and a missing
        // extra as 0.0.
        textCoordinate.setText("纬度: " + lat + "    经度: " + lon);

        mapView = (MapView) findViewById(R.id.mapView);
        baiduMap = mapView.getMap();
        // The user's own location layer stays off; only the destination is shown.
        baiduMap.setMyLocationEnabled(false);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 17));
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView is destroyed after super.onDestroy, so the map is released last.
        mapView.onDestroy();
    }
}
