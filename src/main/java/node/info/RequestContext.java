package node.info;

/**
 * 一次 PMS 请求的上下文：请求所属的类别
 */
public class RequestContext {
    public final int category;

    public RequestContext(int category) {
        this.category = category;
    }

    public int getCategory() {
        return category;
    }
}
