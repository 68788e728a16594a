package com.baidu.kc.nlogger;

/**
 * The kinds of event the NLogger reports, sent by name as "act": a page view, a click, the app
 * coming to the foreground or going away, a session's start and its end.
 */
public enum Act {
    VIEW, CLK, SWITCHON, SWITCHOFF, START, SHUTDOWN
}
