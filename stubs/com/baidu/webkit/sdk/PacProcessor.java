/*
 * Stand-in for the maker's web kernel: its evaluator of proxy auto-config scripts. The kernel is
 * not rebuilt (android.webkit is the web view here), and no code of the app calls its members.
 */
package com.baidu.webkit.sdk;

public class PacProcessor {
}
