/*
 * Carries the goodNum count from a server reply, mapped to JSON by LoganSquare.
 */
package com.baidu.baike.common.net;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class SecondZanResult {

    public long goodNum;
}
