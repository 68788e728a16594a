/*
 * Holds one subscription entry: a name, the description shown as its row text, and a selected
 * flag. The two-argument constructor leaves selected false, and the three-argument one takes the
 * flag as given.
 */
package app.subscribe.msg;

import androidx.annotation.NonNull;

public final class SubscribeItem {
    @NonNull
    public String name;

    /**
     * 订阅信息描述
     */
    @NonNull
    public String description;

    /**
     * 是否选择
     */
    public boolean selected;

    public SubscribeItem(@NonNull String name, @NonNull String description) {
        this.name = name;
        this.description = description;
        this.selected = false;
    }

    public SubscribeItem(@NonNull String name, @NonNull String description, boolean selected) {
        this.name = name;
        this.description = description;
        this.selected = selected;
    }
}
