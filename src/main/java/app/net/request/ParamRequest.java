/*
 * Base for requests that copy string parameters from a MapRequestBuilder.
 */
package app.net.request;

import java.util.LinkedHashMap;

/**
 * 带参数请求的通用泛型抽象类
 */
public abstract class ParamRequest<T extends MapRequestBuilder> extends AbstractBodyRequest {
    public LinkedHashMap<String, String> params;

    public ParamRequest(T builder) {
        super(builder);
    }

    @Override
    public void apply(RequestBuilder builder) {
        copyFrom((T) builder);
    }

    public void copyFrom(MapRequestBuilder builder) {
        if (null != builder.params) {
            // Copies into a new map, keeping insertion order, so later builder edits do not reach
            // this request; a null builder map leaves params as it was.
            this.params = new LinkedHashMap<>(builder.params);
        }
    }
}
