/*
 * Stand-in for the maker's client-update SDK (com.baidu.clientupdate), which is not served: a
 * newer version of the app, as the update service describes it.
 */
package com.baidu.clientupdate.appinfo;

import java.io.Serializable;

public class ClientUpdateInfo implements Serializable {
    public String mVername;
    public int mVercode;
    public String mChangelog;
    public String mDownurl;
    public boolean mIsForceUpdate;
}
