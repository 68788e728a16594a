/*
 * Declares three fixed constants, HOME, USER and TA, with no other state or behavior.
 */
package com.baidu.eureka.page.play.pagervideo.data;

public enum SourceType {
    HOME, USER, TA
}
