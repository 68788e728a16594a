/*
 * Stand-in for the maker's location SDK: the listener of a LocationClient's answers.
 */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
