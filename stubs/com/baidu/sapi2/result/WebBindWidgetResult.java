/*
 * Stand-in for the Pass SDK (com.baidu.sapi2), the maker's sign-in service, which is not rebuilt.
 * How the bind-phone page ended.
 */
package com.baidu.sapi2.result;

public class WebBindWidgetResult extends SapiResult {
}
