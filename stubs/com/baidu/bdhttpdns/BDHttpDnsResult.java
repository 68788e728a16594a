/*
 * Stand-in for the maker's HTTP-DNS SDK: the result of a lookup, with the (obfuscated) getters
 * the app calls: a() the addresses, c() the status, d() how it was resolved.
 */
package com.baidu.bdhttpdns;

import java.util.List;

public class BDHttpDnsResult {

    public enum ResolveStatus {
        BDHttpDnsResolveOK, BDHttpDnsResolveErrorDnsResolve
    }

    public enum ResolveType {
        RESOLVE_NONE, RESOLVE_FROM_HTTPDNS, RESOLVE_FROM_DNS
    }

    private final ResolveStatus status;
    private final ResolveType type;
    private final List<String> addresses;

    BDHttpDnsResult(ResolveStatus status, ResolveType type, List<String> addresses) {
        this.status = status;
        this.type = type;
        this.addresses = addresses;
    }

    public List<String> a() {
        return addresses;
    }

    public ResolveStatus c() {
        return status;
    }

    public ResolveType d() {
        return type;
    }
}
