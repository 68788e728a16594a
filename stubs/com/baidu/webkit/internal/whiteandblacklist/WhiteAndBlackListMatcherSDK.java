/*
 * Stand-in for the maker's web kernel: a matcher the kernel asks whether this device is on one of
 * its named lists (the list's rules, the list's name).
 */
package com.baidu.webkit.internal.whiteandblacklist;

import java.util.Set;

public interface WhiteAndBlackListMatcherSDK {
    boolean match(Set<String> rules, String listName);
}
