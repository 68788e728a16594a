package image.cache;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import engine.core.v8.runtime.bitmap.BitmapRef;

/** The mini-game canvases' bitmap map: an idle bitmap is evicted, one still held stays. */
@RunWith(RobolectricTestRunner.class)
public class BitmapCacheTest {

    @Test
    public void evictIfIdleDropsABitmapOnlyWhenItsLastHolderLetsGo() {
        BitmapCache cache = new BitmapCache();
        BitmapRef shared = new BitmapRef(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        shared.retain();
        cache.put("md5-shared", shared);
        BitmapRef single = new BitmapRef(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        cache.put("md5-single", single);

        assertNull(cache.evictIfIdle("md5-shared"));
        assertSame(shared, cache.get("md5-shared"));
        assertSame(shared, cache.evictIfIdle("md5-shared"));
        assertNull(cache.get("md5-shared"));

        assertSame(single, cache.evictIfIdle("md5-single"));
        assertNull(single.getBitmap());
        assertNull(cache.evictIfIdle("md5-missing"));
        assertTrue(cache.cache.isEmpty());
    }
}
