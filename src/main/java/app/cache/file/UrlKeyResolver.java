package app.cache.file;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.imagepipeline.request.ImageRequest;

import g.h.c.a.c_2;
import g.h.l.e.l_2;

public class UrlKeyResolver implements KeyResolver {

    private final FileCache fileCache;

    public UrlKeyResolver(FileCache cache) {
        fileCache = cache;
    }

    @Override
    public c_2 resolveKey(String url) {
        // A null or empty url yields a null key, which getCachedFile treats as not cached.
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        c_2 result = l_2.a().c(ImageRequest.a(Uri.parse(url)), null);

        return result;
    }
}
