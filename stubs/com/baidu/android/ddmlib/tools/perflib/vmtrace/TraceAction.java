/*
 * Stand-in for the maker's repackaged perflib VM-trace reader: what a trace record says a method
 * did (the low two bits of its method word: 0 enter, 1 exit, 2 exit by an exception).
 */
package com.baidu.android.ddmlib.tools.perflib.vmtrace;

public enum TraceAction {
    METHOD_ENTER, METHOD_EXIT, METHOD_EXIT_UNROLL
}
