/*
 * Single-method receiver of a value of type T, used for asynchronous results and connectivity
 * changes.
 */
package com.baidu.android.util;

public interface Callback<T> {
	
	void call(T t);

}
