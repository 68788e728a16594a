// Stand-in for the UGC capture SDK's GL preview surface (com.baidu.ugc.camera), not served: the camera
// preview is a device here, so this is a plain SurfaceView that the recorder draws nothing into.
package com.baidu.ugc.camera;

import android.content.Context;
import android.view.SurfaceView;

public class AspectGLSurfaceView extends SurfaceView {
    public AspectGLSurfaceView(Context context) {
        super(context);
    }
}
