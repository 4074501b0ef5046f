// Stand-in for the Baidu search SDK (not served by any registry): the answer to a forward geocode (address to
// position). The app never asks for one, so the stand-in never makes one; it exists as the listener's
// parameter type.
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {

    GeoCodeResult() {
    }
}
