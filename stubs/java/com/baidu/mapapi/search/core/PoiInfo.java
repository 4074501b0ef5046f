// Stand-in for the Baidu search SDK (not served by any registry): a point of interest (shop, building, ...)
// found near a searched place.
package com.baidu.mapapi.search.core;

public class PoiInfo {

    /** The place's name. */
    public String name;
}
