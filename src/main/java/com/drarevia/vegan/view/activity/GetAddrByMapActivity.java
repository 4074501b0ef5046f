/*
 * Lets the user pick an address by panning a Baidu map. Once the map has loaded it centres on the
 * last known location from BdLocationHelper. Each time a move of the map finishes, the new centre
 * is reverse-geocoded. The geocoder callback builds a display address from district, street,
 * street number and the first point of interest, shows it, and stores it with the returned
 * coordinates in locationInfo. Confirming hands locationInfo back as the "addr_info" extra. The
 * geocoder is created lazily on first use and released in onDestroy, while the MapView receives
 * the activity's pause, resume and destroy calls.
 */
package com.drarevia.vegan.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.drarevia.vegan.R;
import com.drarevia.vegan.helper.BdLocationHelper;
import com.drarevia.vegan.model.bean.LocationInfo;

import java.util.List;

public class GetAddrByMapActivity extends BaseActivity {
    @Bind(R.id.mapView)
    MapView mapView;
    @Bind(R.id.btn_right)
    Button btn_right;
    @Bind(R.id.text_addr)
    TextView text_addr;

    /**
     * Shared state between the geocoder callback, which writes address and coordinates, and
     * onConfirm, which returns it to the caller.
     */
    private LocationInfo locationInfo = new LocationInfo();

    //百度地图相关
    private BaiduMap mBaiduMap;
    /**
     * Stays null until the first finished map move calls initGeoCode. onDestroy releases it and
     * sets it back to null.
     */
    private GeoCoder geoCoder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_addr_by_map);
        ButterKnife.bind(this);
        // A confirm pressed before any geocode result arrives therefore returns an empty address
        // string.
        locationInfo.setAddress("");
        initView();
    }

    //不要忘记了在对应的生命周期里调用MapView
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
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mapView.onDestroy();
        if (geoCoder != null) {
            // The null check covers leaving the screen before any map move has finished, when no
            // geocoder was ever created.
            geoCoder.destroy();
            geoCoder = null;
        }
    }

    private void initView() {
        setTitle("选择地址");
        btn_right.setText("确定");
        btn_right.setTextColor(getResources().getColor(R.color.topic_txt_color));
        btn_right.setVisibility(View.VISIBLE);
        img_more.setVisibility(View.GONE);

        // Placeholder shown until the first reverse-geocode result replaces it.
        text_addr.setText("请稍等...");
        initBaiduMap();
    }


    @OnClick(R.id.btn_right)
    protected void onConfirm() {
        Intent intent = new Intent();
        intent.putExtra("addr_info", locationInfo);
        // The caller must test for result code 8, not RESULT_OK, before reading addr_info.
        setResult(8, intent);
        finish();
    }

    //初始化百度地图
    private void initBaiduMap() {
        mBaiduMap = mapView.getMap();
        mBaiduMap.getUiSettings().setCompassEnabled(false);
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);//普通
        mapView.showZoomControls(false);
        // Centring waits until the map has loaded. Passing null makes centerMyLocation fall back
        // to the helper's location.
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                centerMyLocation(null);
            }
        });

        //设置地图状态改变监听器
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {


            }

            // Only the finish event is handled, so one reverse-geocode request goes out per
            // completed move, not one for each intermediate frame.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // 当地图状态改变完成
                onMapStatusChangeFinished(mapStatus);
            }
        });

    }

    private void onMapStatusChangeFinished(MapStatus mapStatus) {
        // target is the map centre after the move, so the address follows whatever point sits
        // under the screen centre.
        geoCodeMapCenterAddr(mapStatus.target);
    }



    /**
     * 地图移动到我的位置
     */
    public void centerMyLocation(LatLng centerLatlng) {
        // An explicit point wins. Otherwise BdLocationHelper's location is used, and if that is
        // also null the map is left where it is.
        LatLng latlng = centerLatlng;
        if (latlng == null) {
            latlng = BdLocationHelper.getInstance().getLatLng();
        }

        if (latlng != null) {
            mBaiduMap.setMyLocationEnabled(true);
            MyLocationData locData = new MyLocationData.Builder()
                    .latitude(latlng.latitude)
                    .longitude(latlng.longitude).build();
            mBaiduMap.setMyLocationData(locData);
            // Moves the camera to the point at zoom level 17 with animation, after placing the
            // my-location marker there.
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(new LatLng(latlng.latitude, latlng.longitude), 17);
            mBaiduMap.animateMapStatus(u);
        }
    }

    private void geoCodeMapCenterAddr(LatLng target) {
        // Makes sure the geocoder and its result listener exist before the first request is sent.
        initGeoCode();
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
        reverseGeoCodeOption.location(target);
        // The text drops back to the placeholder for each new request, so an earlier address is
        // never shown for a new centre.
        text_addr.setText("请稍等...");
        // The call is asynchronous; the answer arrives in onGetReverseGeoCodeResult below.
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
    }

    private void initGeoCode() {
        // The listener is attached only when the geocoder is first created, so repeated calls
        // reuse one geocoder and one listener.
        if (geoCoder == null) {
            geoCoder = GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                    // A null result is ignored, which leaves the placeholder text and the earlier
                    // locationInfo in place.
                    if (reverseGeoCodeResult != null) {
                        // addr stays null when there is no address detail, so the
                        // point-of-interest and formatted-address fallbacks below decide the text.
                        String addr = null;
                        ReverseGeoCodeResult.AddressComponent addressComponent = reverseGeoCodeResult.getAddressDetail();
                        if (addressComponent != null) {
                            addr = "";
                            if (!TextUtils.isEmpty(addressComponent.district)) {
                                addr += addressComponent.district;
                            }
                            if (!TextUtils.isEmpty(addressComponent.street)) {
                                addr += addressComponent.street;
                            }
                            if (!TextUtils.isEmpty(addressComponent.streetNumber)) {
                                addr += addressComponent.streetNumber;
                            }
                        }
                        List<PoiInfo> pois = reverseGeoCodeResult.getPoiList();
                        if (pois != null && pois.size() > 0) {
                            if (TextUtils.isEmpty(addr)) {
                                // Parts are joined without separators. For example, district
                                // "Xuhui", street "Main St", number "12" and first POI "Park" give
                                // "XuhuiMain St12Park". With no detail parts, the POI name alone
                                // is used.
                                addr = pois.get(0).name;
                            } else {
                                addr += pois.get(0).name;
                            }
                        }
                        if (TextUtils.isEmpty(addr)) {
                            // Last fallback: the service's own formatted address.
                            addr = reverseGeoCodeResult.getAddress();
                        }
                        if (!TextUtils.isEmpty(addr)) {
                            text_addr.setText(addr);
                        } else {
                            // When every source is empty, the text keeps the placeholder, and the
                            // stored address becomes "" rather than null.
                            addr = "";
                        }
                        locationInfo.setAddress(addr);
                        // Coordinates are updated only when the result carries a location.
                        // Otherwise lat and lon keep their previous values.
                        if (reverseGeoCodeResult.getLocation() != null) {
                            locationInfo.setLat(reverseGeoCodeResult.getLocation().latitude);
                            locationInfo.setLon(reverseGeoCodeResult.getLocation().longitude);
                        }
                    }
                }
            });
        }
    }
}
