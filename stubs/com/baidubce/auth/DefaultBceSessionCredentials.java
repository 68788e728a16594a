// Stand-in for the BOS (object storage) SDK of the maker's cloud, com.baidubce: the members the upload code calls.
// Temporary (STS) credentials: key pair plus session token.
package com.baidubce.auth;

public class DefaultBceSessionCredentials extends DefaultBceCredentials {
    public final String sessionToken;

    public DefaultBceSessionCredentials(String accessKeyId, String secretKey, String sessionToken) {
        super(accessKeyId, secretKey);
        this.sessionToken = sessionToken;
    }
}
