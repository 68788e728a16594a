/*
 * Holds one word suggestion: a lemma id, title, description, numeric type and a pinned flag. It
 * can be built from arguments, a JSON object or a Parcel, and toJSONObject writes the same five
 * keys the JSON constructor reads back. The type picks which string and icon resources the item
 * shows.
 */
package com.baidu.kc.videoclip.publish;

import android.os.Parcel;

import com.baidu.kc.network.ItemViewType;
import com.baidu.kc.videoclip.ResourceIds;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each constructor sets itemViewType to TYPE_WORD_ITEM, the key the search screen's adapter uses
 * to pick WordItemDelegate.
 */
public class WordItem implements Serializable {
    public static final String TYPE_HINT_ITEM = "type_hint_item";

    public static final String TYPE_WORD_ITEM = "type_word_item";
    public static final String WORD_ITEM = "WORD_ITEM";
    public static final int TYPE_SEARCH = 0;
    public static final int TYPE_LEMMA = 1;
    @ItemViewType
    public String itemViewType;
    public String title;
    public String description;
    /**
     * Filled once at construction and not updated if description later changes. For example,
     * "actor" becomes "(actor)", and a null description becomes "(null)".
     */
    public String enclosedDescription;
    /**
     * Expected to be TYPE_SEARCH or TYPE_LEMMA; the resource getters send any other value down
     * their default branch.
     */
    public int type;
    public long lemmaId;
    public boolean fixed;

    public WordItem(long lemmaId, String title, String description, int type) {
        init(lemmaId, title, description, type);
    }

    /**
     * The four-argument constructor resets fixed to false first, so the flag must be assigned
     * after delegating to it.
     */
    public WordItem(long lemmaId, String title, String description, int type, boolean fixed) {
        this(lemmaId, title, description, type);
        this.fixed = fixed;
    }

    private void init(long lemmaId, String title, String description, int type) {
        itemViewType = TYPE_WORD_ITEM;
        fixed = false;
        this.lemmaId = lemmaId;
        this.title = title;
        this.description = description;
        this.enclosedDescription = String.format("(%s)", description);
        this.type = type;
    }


    /**
     * lemmaId falls back to 0 when absent because it uses optLong. A missing title, description,
     * type or fixed key throws JSONException.
     */
    public WordItem(JSONObject jsonObject) throws JSONException {
        this(jsonObject.optLong("lemmaId"),
                jsonObject.getString("title"),
                jsonObject.getString("description"),
                jsonObject.getInt("type"),
                jsonObject.getBoolean("fixed"));
    }

    /**
     * Reads long, string, string, int, then byte in this fixed order, so whatever wrote the parcel
     * must use the same order. A nonzero final byte means fixed.
     */
    public WordItem(Parcel parcel) {
        itemViewType = TYPE_WORD_ITEM;
        fixed = false;
        this.lemmaId = parcel.readLong();
        this.title = parcel.readString();
        this.description = parcel.readString();
        this.enclosedDescription = String.format("(%s)", description);
        this.type = parcel.readInt();
        this.fixed = parcel.readByte() != 0;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getEnclosedDescription() {
        return enclosedDescription;
    }

    public int getType() {
        return type;
    }

    public int getFromResId() {
        if (type == TYPE_LEMMA) {
            return ResourceIds.StringIds.baidu_baike;
        }
        return ResourceIds.StringIds.baidu_search;
    }

    /**
     * Tests TYPE_SEARCH, while getIconResId tests TYPE_LEMMA, so the two differ for other values.
     * For example, type 2 gives baike here but baidu from getIconResId.
     */
    public int getIconType() {
        if (type == TYPE_SEARCH) {
            return ResourceIds.DrawableIds.baidu;
        }
        return ResourceIds.DrawableIds.baike;
    }

    public boolean isFixed() {
        return fixed;
    }

    public int getIconResId() {
        if (type == TYPE_LEMMA) {
            return ResourceIds.DrawableIds.baike;
        }
        return ResourceIds.DrawableIds.baidu;
    }

    public long getLemmaId() {
        return lemmaId;
    }

    public JSONObject toJSONObject() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("lemmaId", getLemmaId());
        jsonObject.put("title", getTitle());
        jsonObject.put("description", getDescription());
        jsonObject.put("type", getType());
        jsonObject.put("fixed", isFixed());
        return jsonObject;
    }

}
