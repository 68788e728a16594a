// Stand-in for the maker's AR engine (com.baidu.ar, not served; its native algorithms are a device here): what the face
// algorithm found in one frame: the faces' boxes, each as left, top, right, bottom.
package com.baidu.ar.face;

import java.util.ArrayList;
import java.util.List;

public class FaceAlgoData {
    public List<float[]> faceBoxes = new ArrayList<>();
}
