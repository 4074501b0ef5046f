// Stand-in for the Baidu search SDK (not served by any registry): the answer to a reverse geocode (position to
// address). Without Baidu's address service the stand-in knows no place names: the address is the coordinates
// as text, the address parts are empty and no points of interest are listed.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class ReverseGeoCodeResult {

    /** The parts of a structured address. */
    public static class AddressComponent {
        public String district;
        public String street;
        public String streetNumber;

        AddressComponent(String district, String street, String streetNumber) {
            this.district = district;
            this.street = street;
            this.streetNumber = streetNumber;
        }
    }

    private final LatLng location;
    private final String address;
    private final AddressComponent addressDetail;
    private final List<PoiInfo> poiList;

    ReverseGeoCodeResult(LatLng location, String address, AddressComponent addressDetail, List<PoiInfo> poiList) {
        this.location = location;
        this.address = address;
        this.addressDetail = addressDetail;
        this.poiList = poiList;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }

    /** The whole address as one line. */
    public String getAddress() {
        return address;
    }

    /** The position the address describes. */
    public LatLng getLocation() {
        return location;
    }
}
