/*
 * Releasable whose release() does nothing.
 */
package app.host.impl;

import app.host.api.Releasable;

public class ReleasableStub implements Releasable {
    @Override
    public void release() {
        //do nothing
    }
}
