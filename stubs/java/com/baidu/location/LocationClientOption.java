// Stand-in for the Baidu location SDK (not served by any registry): what a LocationClient is asked for.
package com.baidu.location;

public class LocationClientOption {

    boolean needAddress;

    /**
     * true: each fix also carries the address (the city).
     */
    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }
}
