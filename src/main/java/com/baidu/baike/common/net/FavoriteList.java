package com.baidu.baike.common.net;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's favourites (wikiapp/user/getfavorite); field names are the JSON keys.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class FavoriteList implements Serializable {
    public boolean hasMore;
    public List<CollectModel> list;

    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
    public static class CollectModel implements Serializable {
        public String id;
        public long type;
        public String title;
        public String imgUrl;
        public String url;
        public String date;
    }
}
