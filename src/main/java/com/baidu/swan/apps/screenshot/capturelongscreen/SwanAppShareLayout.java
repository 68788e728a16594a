/*
 * Shows a horizontal row of share buttons. showShareItems turns a requested list of names into a
 * filtered list, sizes each button to the screen width, and adds one SwanAppShareItemView per
 * name. Each item calls back into this layout when clicked, and the layout passes the click on to
 * an outside listener. The map of known items is rebuilt on each showShareItems call. Filtering
 * looks names up in that map, so it has to run after the map is built.
 */
package com.baidu.swan.apps.screenshot.capturelongscreen;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.R;
import app.runtime.SwanAppController;
import app.home.launch.ScreenUtils;
import app.screenshot.longpage.ShareItemClickListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class SwanAppShareLayout extends LinearLayout implements ShareItemClickListener {
    public static final float MAX_VISIBLE_ITEMS = 5.0f;
    /**
     * Used instead of MAX_VISIBLE_ITEMS when the row is longer than five items, so each button is
     * narrower.
     */
    public static final float OVERFLOW_VISIBLE_ITEMS = 5.5f;
    /**
     * Receives clicks forwarded from onShareItemClick; while it is null, every click reports
     * false.
     */
    public ShareItemClickListener shareItemClickListener;
    /**
     * Keyed by each item's name; also serves as the set of names that filterShareItemNames
     * accepts.
     */
    public Map<String, SwanAppShareItem> shareItems;

    public SwanAppShareLayout(Context context) {
        super(context);
    }

    public SwanAppShareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwanAppShareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SwanAppShareLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Registers seven known items, each pairing a share id with a label string and a selector
     * drawable.
     */
    private void initShareItems() {
        this.shareItems = new HashMap();
        this.shareItems.put(SwanAppShareItem.ShareItem.SAVEIMAGE.getName(), new SwanAppShareItem(SwanAppShareItem.ShareItem.SAVEIMAGE.getShareId(), base.R.string.share_save_storage, R.drawable.swan_app_share_save_img_sclector));
        this.shareItems.put(SwanAppShareItem.ShareItem.WXTIMELINE.getName(), new SwanAppShareItem(SwanAppShareItem.ShareItem.WXTIMELINE.getShareId(), base.R.string.share_wx_timeline, R.drawable.swan_app_share_weixin_timeline_selector));
        this.shareItems.put(SwanAppShareItem.ShareItem.WXFRIEND.getName(), new SwanAppShareItem(SwanAppShareItem.ShareItem.WXFRIEND.getShareId(), base.R.string.share_wx_friend, R.drawable.swan_app_share_weixin_friend_selector));
        this.shareItems.put(SwanAppShareItem.ShareItem.QQFRIEND.getName(), new SwanAppShareItem(SwanAppShareItem.ShareItem.QQFRIEND.getShareId(), base.R.string.share_qq_friend, R.drawable.swan_app_share_qq_friend_selector));
        this.shareItems.put(SwanAppShareItem.ShareItem.QZONE.getName(), new SwanAppShareItem(SwanAppShareItem.ShareItem.QZONE.getShareId(), base.R.string.share_qq_zone, R.drawable.swan_app_share_qqdenglu_selector));
        this.shareItems.put(SwanAppShareItem.ShareItem.BAIDUHI.getName(), new SwanAppShareItem(SwanAppShareItem.ShareItem.BAIDUHI.getShareId(), base.R.string.share_baidu_hi, R.drawable.swan_app_share_baiduhi_selector));
        this.shareItems.put(SwanAppShareItem.ShareItem.SINAWEIBO.getName(), new SwanAppShareItem(SwanAppShareItem.ShareItem.SINAWEIBO.getShareId(), base.R.string.share_sina_weibo, R.drawable.swan_app_share_sina_weibo_selector));
    }

    public void showShareItems(JSONArray items) {
        // Must run before filtering, because filterShareItemNames checks names against this map.
        initShareItems();
        JSONArray names = filterShareItemNames(items);
        int screenWidth = ScreenUtils.getScreenWidth((Context) null);
        // More than five items leave half an item visible at the edge
        float maxVisibleItems = names.length() > 5.0f ? OVERFLOW_VISIBLE_ITEMS : Math.min(5.0f, names.length());
        // Example with a 1080 px screen: 7 names give 1080 / 5.5 = 196 px per item after
        // truncation, and 3 names give 1080 / 3 = 360 px.
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams((int) (screenWidth / maxVisibleItems), ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        itemParams.gravity = Gravity.CENTER;
        for (int i = 0; i < names.length(); i++) {
            SwanAppShareItemView shareItemView = new SwanAppShareItemView(SwanAppController.getInstance().getContext());
            shareItemView.setLayoutParams(itemParams);
            // The name is used as the key into the same map that filtering checked.
            SwanAppShareItem shareItem = this.shareItems.get(names.optString(i));
            if (shareItem != null) {
                // Binding this layout sends the item's clicks through onShareItemClick to the
                // outside listener.
                shareItem.bindListener(this);
                shareItemView.bindItem(shareItem);
                addView(shareItemView);
            }
        }
    }

    public void setShareItemClickListener(ShareItemClickListener listener) {
        this.shareItemClickListener = listener;
    }

    /**
     * The fallback list: five names in a fixed order, each of them a key registered by
     * initShareItems.
     */
    private JSONArray getDefaultShareItemNames() {
        JSONArray result = new JSONArray();
        result.put(SwanAppShareItem.ShareItem.SAVEIMAGE.getName());
        result.put(SwanAppShareItem.ShareItem.WXTIMELINE.getName());
        result.put(SwanAppShareItem.ShareItem.WXFRIEND.getName());
        result.put(SwanAppShareItem.ShareItem.QQFRIEND.getName());
        result.put(SwanAppShareItem.ShareItem.QZONE.getName());
        return result;
    }

    /**
     * Keeps the input order and drops empty or unknown names; a repeated name is kept each time,
     * so it gives repeated buttons.
     */
    private JSONArray filterShareItemNames(JSONArray names) {
        if (names == null || names.length() == 0) {
            return getDefaultShareItemNames();
        }
        JSONArray filteredResult = new JSONArray();
        for (int i = 0; i < names.length(); i++) {
            String name = names.optString(i);
            if (!TextUtils.isEmpty(name) && this.shareItems.containsKey(name)) {
                filteredResult.put(name);
            }
        }
        // If every name was dropped, for example ["", "unknown"], the defaults are used instead,
        // so the row is never empty.
        return filteredResult.length() > 0 ? filteredResult : getDefaultShareItemNames();
    }

    @Override
    public boolean onShareItemClick(SwanAppShareItem item) {
        // Reports the click as not handled for a null item or when no listener is set; otherwise
        // the listener's answer is returned.
        if (item == null) {
            return false;
        }
        if (this.shareItemClickListener != null) {
            return this.shareItemClickListener.onShareItemClick(item);
        }
        return false;
    }
}
