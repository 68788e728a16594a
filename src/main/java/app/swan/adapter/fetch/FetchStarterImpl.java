package app.swan.adapter.fetch;

import app.cache.file.FetchStarter;
import app.cache.file.ImageRequestListener;
import g.h.l.o.f_2;

/**
 * The host's own FetchStarter: this host adds nothing of its own to it, so each call answers plainly.
 */
public class FetchStarterImpl implements FetchStarter {
    @Override
    public f_2 fetch(ImageRequestListener listener) {
        return null;
    }
}
