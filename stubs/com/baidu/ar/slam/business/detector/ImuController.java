// Stand-in for the maker's AR engine (com.baidu.ar, not served; its native algorithms are a device here): the
// motion sensor feed of the SLAM algorithm; ImuCallback receives each orientation as a 4x4
// matrix.
package com.baidu.ar.slam.business.detector;

public class ImuController {
    public interface ImuCallback {
        void onImuUpdate(float[] matrix);
    }
}
