// Stand-in for the maker's statistics SDK (com.baidu.ubc): a timed flow of statistics events.
package com.baidu.ubc;

public class Flow {
}
