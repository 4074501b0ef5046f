/*
 * Holds one place as an address string plus a latitude and a longitude, with plain getters and
 * setters that check no value.
 */
package com.drarevia.vegan.model.bean;

import java.io.Serializable;

/**
 * Serializable, so a whole instance can go into an Intent or Bundle extra; unset lat and lon read
 * as 0.0.
 */
public class LocationInfo implements Serializable {
    private String address;
    private double lat;
    private double lon;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
