// Stand-in for the mini-game V8 engine's bitmap reference (engine.core.v8), not served: a bitmap the
// engine's canvases share, counted by its holders; the last release recycles it.
package engine.core.v8.runtime.bitmap;

import android.graphics.Bitmap;

public class BitmapRef {
    private Bitmap bitmap;
    private int refCount = 1;

    public BitmapRef(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public synchronized Bitmap getBitmap() {
        return bitmap;
    }

    public synchronized int getRefCount() {
        return refCount;
    }

    public synchronized void retain() {
        refCount++;
    }

    public synchronized void release() {
        if (refCount > 0 && --refCount == 0 && bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
