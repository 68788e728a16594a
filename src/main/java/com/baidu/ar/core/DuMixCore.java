/*
 * Empty class with only a no-argument constructor and no state.
 */
package com.baidu.ar.core;

public class DuMixCore {
    public DuMixCore() {}
}
