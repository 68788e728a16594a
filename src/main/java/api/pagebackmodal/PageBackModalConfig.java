/*
 * Holds the texts, colors and call source for the page back modal. The setters for title, confirm
 * text and cancel text replace an empty value with a string from the app's resources, content
 * falls back to "", and the color setters store their input as given. invokeFrom is narrowed to
 * "component" or "api", and the source-matching rules in PageBackModalApi depend on that. The
 * getters return the stored values without change.
 */
package api.pagebackmodal;

import android.text.TextUtils;

import app.R;
import app.context.AppContextProvider;

public class PageBackModalConfig {
    public static final String INVOKE_FROM_API = "api";
    public static final String INVOKE_FROM_COMPONENT = "component";
    public String cancelColor;
    public String cancelText;
    public String confirmColor;
    public String confirmText;
    public String content;
    public String contentColor;
    /**
     * Starts as "api", so a config whose setInvokeFrom is never called counts as an API-sourced
     * config.
     */
    public String invokeFrom = "api";
    public String title;
    public String titleColor;

    public void setCancelColor(String cancelColor) {
        this.cancelColor = cancelColor;
    }

    /**
     * Needs an application context from AppContextProvider when the value is empty, because the
     * default text comes from resources.
     */
    public void setCancelText(String cancelText) {
        String text;
        if (TextUtils.isEmpty(cancelText)) {
            text = AppContextProvider.getAppContext().getString(R.string.swan_app_page_back_modal_cancel);
        } else {
            text = cancelText;
        }
        this.cancelText = text;
    }

    public void setConfirmColor(String confirmColor) {
        this.confirmColor = confirmColor;
    }

    /**
     * An empty or null confirmText falls back to the resource string aiapps_yes.
     */
    public void setConfirmText(String confirmText) {
        String text;
        if (TextUtils.isEmpty(confirmText)) {
            text = AppContextProvider.getAppContext().getString(R.string.aiapps_yes);
        } else {
            text = confirmText;
        }
        this.confirmText = text;
    }

    public void setContent(String content) {
        String text;
        // Content has no resource default, so null is turned into "" to keep the getter from
        // returning null.
        if (TextUtils.isEmpty(content)) {
            text = "";
        } else {
            text = content;
        }
        this.content = text;
    }

    public void setContentColor(String contentColor) {
        this.contentColor = contentColor;
    }

    /**
     * Falls back to the resource title when the caller passes no title.
     */
    public void setTitle(String title) {
        String text;
        if (TextUtils.isEmpty(title)) {
            text = AppContextProvider.getAppContext().getString(R.string.swan_app_page_back_modal_title);
        } else {
            text = title;
        }
        this.title = text;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    /**
     * The input is checked against the literal "component"; for example "component" stays as is,
     * while "Component", "" or null become "api".
     */
    public void setInvokeFrom(String invokeFrom) {
        if (TextUtils.equals(invokeFrom, "component")) {
            this.invokeFrom = invokeFrom;
        } else {
            this.invokeFrom = "api";
        }
    }

    public String getInvokeFrom() {
        return this.invokeFrom;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTitleColor() {
        return this.titleColor;
    }

    public String getContent() {
        return this.content;
    }

    public String getCancelText() {
        return this.cancelText;
    }

    public String getConfirmText() {
        return this.confirmText;
    }

    public String getConfirmColor() {
        return this.confirmColor;
    }

    public String getContentColor() {
        return this.contentColor;
    }

    public String getCancelColor() {
        return this.cancelColor;
    }
}
