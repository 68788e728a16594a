/*
 * Request context carrying a package name, a URL and an enabled flag that defaults to false; the
 * setters return this so calls can be chained.
 */
package node.info;

public class NodeInfo extends RequestContext {
    public String packageName;
    public String url;
    public boolean enabled = false;

    public NodeInfo(int type) {
        super(type);
    }

    public NodeInfo(int type, boolean enabled) {
        super(type);
        this.enabled = enabled;
    }

    public NodeInfo setUrl(String url) {
        this.url = url;
        return this;
    }

    public NodeInfo setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getUrl() {
        return url;
    }
}
