/*
 * Stand-in for the cashier (poly) SDK of the maker, which is not rebuilt: one sign channel of the
 * auto-sign channel list, read from the list's JSON ("payChannel", "displayName", "selected").
 */
package com.baidu.poly.widget.autosign;

import org.json.JSONObject;

public class ErrorObserver {
    private final String channelCode;
    private final String displayName;
    private int selected;

    public ErrorObserver(JSONObject json) {
        channelCode = json == null ? "" : json.optString("payChannel", "");
        displayName = json == null ? "" : json.optString("displayName", channelCode);
        selected = json == null ? 0 : json.optInt("selected", 0);
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** 1 when this channel is the chosen one, else 0. */
    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
