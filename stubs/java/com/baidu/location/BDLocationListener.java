// Stand-in for the Baidu location SDK (not served by any registry): receives the fixes of a LocationClient.
package com.baidu.location;

public interface BDLocationListener {

    /** Called on the main thread with each fix. */
    void onReceiveLocation(BDLocation location);
}
