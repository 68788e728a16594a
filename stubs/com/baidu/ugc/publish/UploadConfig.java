// Stand-in for the UGC capture SDK's upload configuration (com.baidu.ugc.publish), not served: the
// certificate the SDK is initialised with; uploads go through the app, so the default holds none.
package com.baidu.ugc.publish;

public class UploadConfig {
    public String certificate;

    public static UploadConfig getDefault() {
        return new UploadConfig();
    }
}
