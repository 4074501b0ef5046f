// Stand-in for the Baidu location SDK (not served by any registry): one fix of the device's position.
package com.baidu.location;

public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final String city;

    BDLocation(double latitude, double longitude, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** The city of the fix; null when the address was not asked for (LocationClientOption.setIsNeedAddress). */
    public String getCity() {
        return city;
    }
}
