package com.baidu.kc.network;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The envelope of every answer of the API: errorCode (0 on success), errorInfo, the server's clock
 * in seconds, and the result. ResponseTransform unwraps it.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class BaseModel<T> {
    /** The server time of the last answer, in seconds. */
    static long lastRequestTimeStamp;
    /** The server clock less the device clock, in seconds. */
    static long timeOffset;

    public int errorCode;
    public String errorInfo;
    public long time;
    public T result;

    public static void setLastRequestTimeStamp(long serverTime) {
        lastRequestTimeStamp = serverTime;
    }

    public static void setTimeOffset(long serverTime) {
        timeOffset = serverTime - System.currentTimeMillis() / 1000;
    }
}
