/*
 * Holds the home response's list of SecondVideo entries, read and written by LoganSquare's
 * generated mapper.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class HomeVideoV1 implements Serializable {
    public List<SecondVideo> secondVideo;
}
