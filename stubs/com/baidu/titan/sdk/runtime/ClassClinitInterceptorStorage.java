/*
 * Stand-in for the Titan hot-fix runtime (com.baidu.titan.sdk.runtime), which is not served.
 * No patch is ever installed here, so every hook in the code is skipped.
 */
package com.baidu.titan.sdk.runtime;

/** Where a patch would install its class-init interceptor; none is, so $ic stays null. */
public final class ClassClinitInterceptorStorage {
    public static volatile ClassClinitInterceptable $ic;

    private ClassClinitInterceptorStorage() {
    }
}
