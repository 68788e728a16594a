/*
 * Connects the HTTPDNS answer to OkHttp's Dns interface: a non-empty hostname is first resolved
 * through DnsHelper.getIp, and when no IP comes back the query falls through to the resolver held
 * in sSystem.
 */
package com.baidu.kc.net.httpdns;

import android.text.TextUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public class HttpDns implements Dns {
    public static Dns sSystem = Dns.SYSTEM;

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        if (!TextUtils.isEmpty(hostname)) {
            String ip = DnsHelper.getIp(hostname);
            if (!TextUtils.isEmpty(ip)) {
                // getAllByName on an IP literal only parses it, giving a one-element list.
                return Arrays.asList(InetAddress.getAllByName(ip));
            }
        }

        return sSystem.lookup(hostname);
    }
}
