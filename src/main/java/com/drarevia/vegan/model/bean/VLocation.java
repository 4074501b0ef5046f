/*
 * Holds a latitude and longitude pair. The constructor takes latitude first, the reverse of the
 * field order.
 */
package com.drarevia.vegan.model.bean;

public class VLocation {
    public double lon;
    public double lat;

    public VLocation(double lat, double lon)
    {
        this.lat = lat;
        this.lon = lon;
    }
}
