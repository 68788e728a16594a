/*
 * Stand-in for the maker's searchbox SDK marker interface: classes that implement it keep their
 * names through code shrinking. It has no members.
 */
package com.baidu.searchbox;

public interface NoProGuard {
}
