/*
 * Request context carrying a name and a size, always built with the fixed code DEFAULT_CODE passed
 * to its base.
 */
package app.sailor;

import node.info.RequestContext;

public class SailorSpec extends RequestContext {
    public static final int DEFAULT_CODE = 99;

    public String name;
    public int size;

    public SailorSpec(String name, int size) {
        super(DEFAULT_CODE);
        this.name = name;
        this.size = size;
    }

    public int getSize() {
        return size;
    }

    public String getName() {
        return name;
    }
}
