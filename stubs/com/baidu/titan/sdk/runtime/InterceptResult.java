/*
 * Stand-in for the Titan hot-fix runtime (com.baidu.titan.sdk.runtime), which is not served.
 * No patch is ever installed here, so every hook in the code is skipped.
 */
package com.baidu.titan.sdk.runtime;

/** The answer of an interceptor that took over a call, in the field of the method's return type. */
public class InterceptResult {
    public int flags;
    public Interceptable interceptor;
    public Object objValue;
    public boolean booleanValue;
    public byte byteValue;
    public char charValue;
    public short shortValue;
    public int intValue;
    public long longValue;
    public float floatValue;
    public double doubleValue;
}
