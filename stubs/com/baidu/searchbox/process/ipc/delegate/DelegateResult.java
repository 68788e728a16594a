/*
 * Stand-in for the maker's cross-process delegate library: the outcome of a delegated call. The
 * kept SDK pieces only name the type.
 */
package com.baidu.searchbox.process.ipc.delegate;

public class DelegateResult {
}
