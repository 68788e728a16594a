/*
 * Stores one touch point as x and y coordinates plus integer w and h values. Every field is
 * primitive, so the field-by-field copy made by clone is fully independent.
 */
package com.baidu.ugc.editvideo.editvideo.particle;

import java.io.Serializable;

public class TouchPosition implements Serializable, Cloneable{
    public float x;
    public float y;
    public int w;
    public int h;

    public TouchPosition(float x, float y, int w, int h){
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies all four fields, and because the class implements Cloneable this
            // call normally succeeds.
            return super.clone();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // rethrows the original throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
