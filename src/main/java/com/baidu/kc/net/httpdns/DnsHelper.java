/*
 * Holds one process-wide BDHttpDns client and answers host-to-IP lookups from it. init configures
 * the client once, with credentials from the native methods and the host names taken from the
 * given URLs. getIp returns null until init has stored the client in httpDns. HttpDns calls getIp
 * for each OkHttp lookup.
 */
package com.baidu.kc.net.httpdns;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.bdhttpdns.BDHttpDns;
import com.baidu.bdhttpdns.BDHttpDnsResult;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class DnsHelper {
    public BDHttpDns httpDns;

    // Provides the native getAccountID() and getSecret()
    static {
        System.loadLibrary("bdhttpsdnsconfig");
    }

    public static native String getAccountID();

    public static native String getSecret();

    private DnsHelper() {

    }

    /**
     * Holder's static field is built the first time Holder is used, so the instance is created
     * lazily and class initialization keeps it to a single object.
     */
    public static DnsHelper getInstance() {
        return Holder.INSTANCE;
    }

    public static class Holder {
        public static final DnsHelper INSTANCE = new DnsHelper();

        public Holder() {
        }
    }

    public void init(Context appContext, String... urls) {
        if (appContext == null) {
            return;
        }

        // Only the first call with a non-null context configures the client; later calls return at
        // once and their URLs are ignored.
        if (httpDns == null) {
            httpDns = BDHttpDns.a(appContext.getApplicationContext());
            httpDns.b(false);
            // An IllegalArgumentException from this block is printed and setup goes on without
            // stopping.
            try {
                String accountID = getAccountID();
                String secretID = getSecret();
                httpDns.a(accountID);
                httpDns.c(secretID);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            httpDns.a(true);
            httpDns.a(true, true);
            httpDns.a(BDHttpDns.CachePolicy.POLICY_TOLERANT);

            ArrayList<String> hosts = new ArrayList<>();
            // Null or empty entries are skipped, and malformed URLs are printed and dropped;
            // getHost keeps only the host, dropping scheme, port and path.
            for (String url : urls) {
                if (!TextUtils.isEmpty(url)) {
                    try {
                        hosts.add(new URL(url).getHost());
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                }
            }
            httpDns.a(hosts);
        }
    }

    public static String getIp(String host) {
        if (getInstance().httpDns != null) {
            // The first address is returned only when the status equals BDHttpDnsResolveOK, the
            // resolve type is not RESOLVE_NONE and the list is non-empty; otherwise the result is
            // null.
            BDHttpDnsResult result = getInstance().httpDns.a(host, false);
            if ((result.c() == BDHttpDnsResult.ResolveStatus.BDHttpDnsResolveOK) &&
                    result.d() != BDHttpDnsResult.ResolveType.RESOLVE_NONE &&
                    result.a() != null &&
                    !result.a().isEmpty()) {
                return result.a().get(0);
            } else {
                return null;
            }
        }
        return null;
    }
}
