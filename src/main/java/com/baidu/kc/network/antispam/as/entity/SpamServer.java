/*
 * Public-field holder grouping a key, a char array and a CellPhone.
 */
package com.baidu.kc.network.antispam.as.entity;

public class SpamServer {
    public String key;
    public char randomNumber[];
    public CellPhone cellPhone;

    public SpamServer() {
    }
}
