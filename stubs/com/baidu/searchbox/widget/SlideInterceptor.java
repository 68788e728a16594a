// Stand-in for the maker's widget library (com.baidu.searchbox.widget): a view that may stop the
// swipe-to-close gesture of its page.
package com.baidu.searchbox.widget;

public interface SlideInterceptor {
}
