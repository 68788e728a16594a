// Stand-in for the BOS (object storage) SDK of the maker's cloud, com.baidubce: the members the upload code calls.
package com.baidubce.auth;

public class DefaultBceCredentials {
    public final String accessKeyId;
    public final String secretKey;

    public DefaultBceCredentials(String accessKeyId, String secretKey) {
        this.accessKeyId = accessKeyId;
        this.secretKey = secretKey;
    }
}
