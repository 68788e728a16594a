package app.cookie;

import android.webkit.CookieManager;

import androidx.annotation.Nullable;

/** The web cookie store (android.webkit.CookieManager) of one domain: read and set its cookies. */
public class CookieHelper {
    private String domain = "";

    public CookieHelper withDomain(String domain) {
        this.domain = domain;
        return this;
    }

    /** The cookies sent to the domain, "a=1; b=2"; null when none. */
    @Nullable
    public String getCookies() {
        return CookieManager.getInstance().getCookie(url());
    }

    public void setCookie(String name, String value) {
        CookieManager.getInstance().setCookie(url(), name + "=" + value + "; domain=" + domain + "; path=/");
        CookieManager.getInstance().flush();
    }

    private String url() {
        return "https://" + (domain.startsWith(".") ? domain.substring(1) : domain) + "/";
    }
}
