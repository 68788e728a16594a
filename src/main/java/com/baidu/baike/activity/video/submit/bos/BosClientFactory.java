/*
 * Builds BOS clients for the fixed ENDPOINT_BOS endpoint from an access key and secret, optionally
 * with a session token; each call creates a new client, stores it in the shared static field and
 * returns it, replacing any earlier one.
 */
package com.baidu.baike.activity.video.submit.bos;

import com.baidubce.auth.DefaultBceCredentials;
import com.baidubce.auth.DefaultBceSessionCredentials;
import com.baidubce.services.bos.BosClient;
import com.baidubce.services.bos.BosClientConfiguration;

public class BosClientFactory {

    public static String ENDPOINT_BOS = "https://bj.bcebos.com";

    private static BosClient client = null;
    private static BosClient stsClient = null;

    public static BosClient getBosClient(String ak, String sk) {
        BosClientConfiguration config = new BosClientConfiguration();
        config.setCredentials(new DefaultBceCredentials(ak, sk));
        config.setEndpoint(ENDPOINT_BOS);
        // 1800 * 1000 ms is 30 minutes for both the connect and socket timeouts, and at most 15
        // connections are allowed.
        config.setConnectionTimeoutInMillis(1800 * 1000);
        config.setSocketTimeoutInMillis(1800 * 1000);
        config.setMaxConnections(15);
        client = new BosClient(config);
        return client;
    }

    public static BosClient getBosClient(String ak, String sk, String token) {
        BosClientConfiguration config = new BosClientConfiguration();
        // Session credentials carry the temporary token alongside the key pair; the rest of the
        // setup matches the two-argument overload.
        config.setCredentials(new DefaultBceSessionCredentials(ak, sk, token));
        config.setEndpoint(ENDPOINT_BOS);
        config.setConnectionTimeoutInMillis(1800 * 1000);
        config.setSocketTimeoutInMillis(1800 * 1000);
        config.setMaxConnections(15);
        client = new BosClient(config);
        return client;
    }

}
