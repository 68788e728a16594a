/*
 * Source type that adds nothing beyond Closeable's close method.
 */
package io.buffer;

import java.io.Closeable;

public interface BufferSource extends Closeable {

}
