// Stand-in for the BOS (object storage) SDK of the maker's cloud, com.baidubce: the members the upload code calls.
package com.baidubce.services.bos;

import com.baidubce.Protocol;
import com.baidubce.auth.DefaultBceCredentials;

public class BosClientConfiguration {
    DefaultBceCredentials credentials;
    String endpoint;
    Protocol protocol = Protocol.HTTP;
    long uploadSegmentPart = 8192;

    public void setCredentials(DefaultBceCredentials credentials) { this.credentials = credentials; }
    public void setEndpoint(String endpoint) { this.endpoint = endpoint; }
    public void setProtocol(Protocol protocol) { this.protocol = protocol; }
    public void setConnectionTimeoutInMillis(int millis) { }
    public void setSocketTimeoutInMillis(int millis) { }
    public void setMaxConnections(int max) { }

    /** Bytes sent between two progress reports. */
    public void setUploadSegmentPart(long size) {
        if (size > 0) {
            uploadSegmentPart = size;
        }
    }
}
