/*
 * Stand-in for the maker's push SDK (com.baidu.android.pushservice): the default notification
 * look.
 */
package com.baidu.android.pushservice;

public class BasicPushNotificationBuilder extends PushNotificationBuilder {
}
