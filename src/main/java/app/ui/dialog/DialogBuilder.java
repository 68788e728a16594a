/*
 * Holds the settings for a dialog: a title resource id, a message, an icon, behaviour flags, a
 * timeout, a host PopupMenu and an ApplyListener. Every constructor sets the same defaults:
 * cancelable and enabled true, autoDismiss and fullScreen false, timeout 0. The icon is kept
 * either as a Drawable or as a resource id, and getIcon turns the id into a Drawable through the
 * stored context when it is first requested.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;

public class DialogBuilder {

    /**
     * Zero means no icon resource is set; getIcon and the icon setters use it to tell the two icon
     * forms apart.
     */
    public final static int NO_RES = 0;

    /**
     * All fields are public, so they can be written directly as well as through the setters below.
     */
    public boolean cancelable;
    public boolean autoDismiss;
    public boolean fullScreen;
    public boolean enabled;

    public long timeout;

    public int titleRes;
    public Drawable icon;
    public int iconRes;

    public CharSequence message;
    public PopupMenu host;
    /**
     * Used by setMessageRes and getIcon to reach resources; both throw a NullPointerException if
     * it is null.
     */
    public Context context;
    public ApplyListener listener;

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout){
        this.timeout = timeout;
    }

    public void setListener(ApplyListener listener){
        this.listener = listener;
    }

    public void setHost(PopupMenu menu){
        this.host = menu;
    }

    public PopupMenu getHost(){
        return this.host;
    }

    /**
     * Receives the whole builder, so the callback can read any of its settings.
     */
    public interface ApplyListener{
        void onItemClick(DialogBuilder builder);
    }

    public void setCancelable(boolean cancelable){
        this.cancelable = cancelable;
    }

    public void setAutoDismiss(boolean autoDismiss){
        this.autoDismiss = autoDismiss;
    }

    @SuppressLint("KotlinPropertyAccess")
    public void setEnabled(boolean enabled){
        this.enabled = enabled;
    }
    public void setFullScreen(boolean fullScreen){
        this.fullScreen = fullScreen;
    }

    /**
     * The current message is passed as the fallback, so if resId is not found the message stays as
     * it was.
     */
    public DialogBuilder setMessageRes(int resId){
        this.message = this.context.getResources().getText(resId, message);
        return this;
    }

    public DialogBuilder setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public DialogBuilder(Context context,int titleRes, CharSequence message) {
        this.cancelable = true;
        this.autoDismiss = false;
        this.fullScreen = false;
        this.enabled = true;
        this.timeout = 0L;
        this.iconRes = 0;
        this.context = context;
        this.titleRes = titleRes;
        this.message = message;
    }

    /**
     * The icon is not loaded here but later by getIcon, so passing NO_RES leaves the builder
     * without an icon.
     */
    public DialogBuilder(Context context,int titleRes, CharSequence message, int iconRes) {
        this.cancelable = true;
        this.autoDismiss = false;
        this.fullScreen = false;
        this.enabled = true;
        this.timeout = 0L;
        this.iconRes = 0;
        this.context = context;
        this.titleRes = titleRes;
        this.message = message;
        this.iconRes = iconRes;
    }

    /**
     * Keeps iconRes at NO_RES, so getIcon returns this drawable without touching resources.
     */
    public DialogBuilder(Context context, int titleRes, CharSequence message, Drawable icon) {
        this.cancelable = true;
        this.autoDismiss = false;
        this.fullScreen = false;
        this.enabled = true;
        this.timeout = 0L;
        this.iconRes = 0;
        this.context = context;
        this.titleRes = titleRes;
        this.message = message;
        this.icon = icon;
    }

    public int getTitleRes() {
        return this.titleRes;
    }

    // Loads the icon resource on first access and caches the drawable.
    public Drawable getIcon() {
        // A cached or directly set drawable wins over any resource id.
        if (null != this.icon) return this.icon;
        if (NO_RES != this.iconRes) {
            this.icon = this.context.getResources().getDrawable(this.iconRes);
            // Clearing the id after loading sends later calls down the cached branch, so the
            // resource is loaded only once.
            iconRes = NO_RES;
            return this.icon;
        }
        // Reached when neither form is set, including after setIcon(null).
        return null;
    }

    public DialogBuilder setIcon(Drawable drawable){
        // Clearing the id makes the given drawable, even null, the one getIcon returns.
        this.iconRes = NO_RES;
        this.icon = drawable;
        return this;
    }

    public DialogBuilder setIconRes(int resId){
        // Drops any cached drawable so that getIcon loads the new resource on its next call.
        this.icon = null;
        this.iconRes = resId;
        return this;
    }

    public CharSequence getMessage() {
        return message;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isAutoDismiss() {
        return this.autoDismiss;
    }

    public boolean isCancelable() {
        return this.cancelable;
    }

    @SuppressLint("KotlinPropertyAccess")
    public boolean isFullScreen() {
        return this.fullScreen;
    }


}
