/*
 * Char buffer plus two ints that Des fills as size and length.
 */
package com.baidu.kc.network.antispam.as.entity;

public class DesStrHdr {
    public char[] str;
    public int size, len;

    public DesStrHdr() {
    }
}
