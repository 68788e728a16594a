/*
 * Public-field holder for device strings, two of them paired with int lengths.
 */
package com.baidu.kc.network.antispam.as.entity;

public class CellPhone {
    public String extrastr;
    public int extrastrLength;
    public String signaturesMd5;
    public String androidDeviceID;
    public int androidDeviceIDLength;

    public CellPhone() {
    }
}
