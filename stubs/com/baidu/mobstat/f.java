/*
 * Stand-in for the statistics SDK's page and event calls under their short names (com.baidu.mobstat,
 * as the oldest screens call it): a page shown, a page left, an event with its label. Nothing is
 * counted or sent.
 */
package com.baidu.mobstat;

import android.content.Context;

public class f {

    public static void a(Context context) {
    }

    public static void b(Context context) {
    }

    public static void a(Context context, String eventId, String label) {
    }
}
