package com.baidu.baike.common.net;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * The answer of adding, removing or checking a favourite: whether the item is a favourite now.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class FavoriteRequestResult implements Serializable {
    public boolean isFavorite;
}
