// Stand-in for the maker's AR engine (com.baidu.ar, not served; its native algorithms are a device here): the face
// tracking algorithm. Set up, it answers each frame with a result; the native tracker is not
// here, so it finds no face in any frame. Setup succeeds only when the model files exist.
package com.baidu.ar.face.detector;

import com.baidu.ar.face.FaceAlgoData;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Set;

public class FaceAlgoManager {
    private static final FaceAlgoManager INSTANCE = new FaceAlgoManager();

    private FaceCallback callback;
    private boolean ready;
    private final Set<Long> handles = new HashSet<>();

    public static FaceAlgoManager getInstance() {
        return INSTANCE;
    }

    public void setCallBack(FaceCallback callback) {
        this.callback = callback;
    }

    public void init(String imbinModel, String detectModel, String trackCore0, String trackCore1,
            String trackCore2, float smoothAlpha, float smoothThreshold) {
        ready = true;
        for (String path : new String[]{imbinModel, detectModel, trackCore0, trackCore1, trackCore2}) {
            ready &= path != null && new File(path).exists();
        }
        if (callback != null) {
            callback.onSetup(ready);
        }
    }

    public void updateFrame(ByteBuffer pixels, long timestamp, int width, int height) {
        if (!ready || pixels == null || callback == null) {
            return;
        }
        handles.add(timestamp);
        callback.onTrack(new FaceResultModel(timestamp, new FaceAlgoData()));
    }

    /** Frees the frame result that the handle names. */
    public void destroyHandle(long handle) {
        handles.remove(handle);
    }
}
