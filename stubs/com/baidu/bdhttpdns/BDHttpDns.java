/*
 * Stand-in for the maker's HTTP-DNS SDK, with the (obfuscated) method names the app calls: set-up
 * calls are kept, and a lookup resolves nothing, so the app's HttpDns falls back to the system DNS.
 */
package com.baidu.bdhttpdns;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;

public class BDHttpDns {

    public enum CachePolicy {
        POLICY_AGGRESSIVE, POLICY_TOLERANT, POLICY_STRICT
    }

    private BDHttpDns() {
    }

    /** The instance for the context. */
    public static BDHttpDns a(Context context) {
        return new BDHttpDns();
    }

    /** Logging on or off. */
    public void b(boolean enabled) {
    }

    /** The account id. */
    public void a(String accountId) {
    }

    /** The account secret. */
    public void c(String secret) {
    }

    /** HTTPS lookups on or off. */
    public void a(boolean https) {
    }

    /** Pre-resolution and IPv6 on or off. */
    public void a(boolean preResolve, boolean ipv6) {
    }

    public void a(CachePolicy policy) {
    }

    /** The hosts to resolve ahead. */
    public void a(ArrayList<String> hosts) {
    }

    /** Looks the host up: never resolved here. */
    public BDHttpDnsResult a(String host, boolean sync) {
        return new BDHttpDnsResult(BDHttpDnsResult.ResolveStatus.BDHttpDnsResolveErrorDnsResolve,
                BDHttpDnsResult.ResolveType.RESOLVE_NONE, Collections.<String>emptyList());
    }
}
