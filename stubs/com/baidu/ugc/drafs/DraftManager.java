// Stand-in for the UGC capture SDK (com.baidu.ugc), not served: the SDK's draft of the recording in
// progress. The recorder is a device here and leaves no draft, so there is nothing to clear.
package com.baidu.ugc.drafs;

public class DraftManager {
    private static final DraftManager INSTANCE = new DraftManager();

    public static DraftManager getInstance() {
        return INSTANCE;
    }

    public void clearDraft(boolean keepFiles) {
    }
}
