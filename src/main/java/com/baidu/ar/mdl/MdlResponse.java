/*
 * Plain result holder returned by the native predict; result starts at -100 unless the native side
 * sets it.
 */
package com.baidu.ar.mdl;

import java.util.List;

public class MdlResponse {
    public int angle;
    public byte[] bDatas;
    public List<float[]> fDatas;
    public boolean isFront;
    public int previewHeight;
    public int previewWidth;
    public int tensorHeight;
    public int tensorWidth;
    public int result = -100;
}
