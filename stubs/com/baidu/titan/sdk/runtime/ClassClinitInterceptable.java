/*
 * Stand-in for the Titan hot-fix runtime (com.baidu.titan.sdk.runtime), which is not served.
 * No patch is ever installed here, so every hook in the code is skipped.
 */
package com.baidu.titan.sdk.runtime;

/** Takes over a class's static initializer when a patch asks for it. */
public interface ClassClinitInterceptable {
    InterceptResult invokeClinit(int classId, String typeDesc);

    void invokePostClinit(int classId, String typeDesc);
}
