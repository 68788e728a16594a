// Stand-in for the maker's AR engine (com.baidu.ar, not served; its native algorithms are a device here): the logo
// recognizer. matchLogoKey takes the surest answer when it is sure enough; the native
// recognizer that reads the YUV frames is not here, so setYUVFile only keeps the last frame.
package com.baidu.ar.logo;

import java.util.List;

public class IttRecognitionManager {
    public static final float MATCH_THRESHOLD = 0.5f;
    private static final IttRecognitionManager INSTANCE = new IttRecognitionManager();

    private byte[] lastFrame;

    public static IttRecognitionManager getInstance() {
        return INSTANCE;
    }

    public LogoModel matchLogoKey(List<RecognitionRes> results) {
        RecognitionRes best = null;
        for (RecognitionRes res : results) {
            if (best == null || res.probability > best.probability) {
                best = res;
            }
        }
        return best != null && best.probability >= MATCH_THRESHOLD ? new LogoModel(best.name) : null;
    }

    public void setYUVFile(byte[] frame, int width, int height) {
        lastFrame = frame;
    }
}
