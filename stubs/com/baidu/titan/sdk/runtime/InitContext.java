/*
 * Stand-in for the Titan hot-fix runtime (com.baidu.titan.sdk.runtime), which is not served.
 * No patch is ever installed here, so every hook in the code is skipped.
 */
package com.baidu.titan.sdk.runtime;

/** What a patched constructor sees: its arguments, the object and the interceptor's flags. */
public class InitContext {
    public int flag;
    public Object thisArg;
    public Object[] initArgs;
    public Object[] callArgs;
}
