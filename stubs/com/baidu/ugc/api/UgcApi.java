// Stand-in for the UGC capture SDK (com.baidu.ugc), not served: its page hooks, which feed the
// SDK's own statistics (the clip page's visits, where a published video came from). No
// statistics are kept here.
package com.baidu.ugc.api;

public class UgcApi {
    public static void onClipPageCreated() {
    }

    public static void setSource(int from) {
    }
}
