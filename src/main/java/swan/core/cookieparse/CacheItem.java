package swan.core.cookieparse;

/**
 * One cookie as the web kernel's cookie store keeps it.
 */
public class CacheItem {
    public String name;
    public String value;
    public String domain;
    public String path;
    public long expires = -1;
    public boolean secure;

    @Override
    public String toString() {
        return name + "=" + value + "; domain=" + domain + "; path=" + path;
    }
}
