/*
 * Builds BOS clients that share one configuration: endpoint, connection and socket timeouts, a
 * 15-connection limit and a segment-part setting. The two methods differ only in the kind of
 * credentials they use. Each call stores its new client in the static client field, replacing any
 * earlier one, so that field always holds the most recently created client.
 */
package app.bos.upload;

import com.baidubce.auth.DefaultBceCredentials;
import com.baidubce.auth.DefaultBceSessionCredentials;
import com.baidubce.services.bos.BosClient;
import com.baidubce.services.bos.BosClientConfiguration;

/**
 * BOS 客户端仓库。
 */
public class BosClientFactory {

    public static BosClient client = null;
    /**
     * Read on each create call, so changing it affects only clients built afterwards.
     */
    public static String endpoint = "https://bj.bcebos.com"; // 华北地域

    public static BosClient createClient() {
        BosClientConfiguration config = new BosClientConfiguration();
        config.setCredentials(new DefaultBceCredentials("", ""));
        config.setEndpoint(endpoint);
        // 1,800,000 ms is 1,800 s, or 30 minutes; the socket timeout below uses the same value.
        config.setConnectionTimeoutInMillis(1800000);
        config.setSocketTimeoutInMillis(1800000);
        config.setMaxConnections(15);
        config.setUploadSegmentPart(2048L);

        client = new BosClient(config);
        return client;
    }

    public static BosClient createSessionClient(String accessKeyId, String secretAccessKey, String sessionToken) {
        BosClientConfiguration config = new BosClientConfiguration();
        config.setCredentials(new DefaultBceSessionCredentials(accessKeyId, secretAccessKey, sessionToken));
        config.setEndpoint(endpoint);
        config.setConnectionTimeoutInMillis(1800000);
        config.setSocketTimeoutInMillis(1800000);
        config.setMaxConnections(15);
        config.setUploadSegmentPart(2048L);

        client = new BosClient(config);
        return client;
    }
}
