/*
 * Stand-in for the maker's video player SDK: the base of a playback kernel. The kept SDK pieces
 * only name the type.
 */
package com.baidu.searchbox.player.kernel;

public abstract class AbsVideoKernel {
}
