/*
 * Stand-in for the Pass SDK (com.baidu.sapi2), the maker's sign-in service, which is not rebuilt.
 * An option of the SDK's configuration or pages; the stand-in only carries it.
 */
package com.baidu.sapi2.utils.enums;

public enum Switch {
    ON
}
