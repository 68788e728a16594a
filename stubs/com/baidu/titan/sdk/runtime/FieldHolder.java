/*
 * Stand-in for the Titan hot-fix runtime (com.baidu.titan.sdk.runtime), which is not served.
 * No patch is ever installed here, so every hook in the code is skipped.
 */
package com.baidu.titan.sdk.runtime;

/** Holds the fields a patch adds to an instance; nothing adds any here. */
public class FieldHolder {
}
