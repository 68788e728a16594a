// Stand-in for the UGC capture SDK's statistics (com.baidu.ugc.api.UgcReporter), not served: the
// publish screen's save-draft and publish events; the SDK's statistics are not kept.
package com.baidu.ugc.api;

public final class UgcReporter {
    private UgcReporter() {
    }

    public static void reportSaveDraft() {
    }

    public static void reportPublish() {
    }
}
