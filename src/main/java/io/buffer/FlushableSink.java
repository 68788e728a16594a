/*
 * Sink type that requires close from Closeable and flush from Flushable, nothing more.
 */
package io.buffer;

import java.io.Closeable;
import java.io.Flushable;

public interface FlushableSink extends Closeable, Flushable {

}
