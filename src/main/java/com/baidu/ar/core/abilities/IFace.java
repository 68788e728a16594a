/*
 * Declares a single operation that destroys a face resource identified by a long handle.
 */
package com.baidu.ar.core.abilities;

public interface IFace {
    void destroyHandle(long handle);
}
