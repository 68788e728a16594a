/*
 * Adds an insertion-ordered string parameter map to the shared request builder, so subclasses can
 * collect key-value params alongside URL and header settings. Each mutator first offers the call
 * to the static $ic hook and returns the hook's result when it is non-null. Otherwise it edits the
 * map and returns the builder cast to T for chaining. The map starts empty or as a copy of an
 * existing request's params, so editing it does not touch that request's map.
 */
package app.net.request;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.http.HttpManager;

public abstract class MapRequestBuilder<T extends MapRequestBuilder> extends RequestBuilder<T> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Keeps first-insertion order, and re-adding an existing key replaces its value without moving
     * it; setParams swaps in a whole new map.
     */
    public LinkedHashMap<String, String> params;

    public MapRequestBuilder(HttpManager config) {
        super(config);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{config};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // Runs only when no hook is installed or the hook leaves flag bit 1 clear; otherwise the
        // early return skips this assignment.
        this.params = new LinkedHashMap<>();
    }

    public T addParam(String key, String value) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048578, this, key, value);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        // Example: adding a=1, b=2, then a=3 gives {a=3, b=2}.
        this.params.put(key, value);
        return (T) this;
    }

    public T addParams(Map<String, String> params) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048579, this, params);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        // Entries from the argument overwrite same-named keys; a null map makes putAll throw
        // NullPointerException.
        this.params.putAll(params);
        return (T) this;
    }

    public T removeParam(String key) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048577, this, key);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        this.params.remove(key);
        return (T) this;
    }

    public T removeParams(List<String> keys) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, keys);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        // A null or empty list changes nothing, and keys that are not present are ignored.
        if (keys != null && keys.size() > 0) {
            for (String str : keys) {
                this.params.remove(str);
            }
        }
        return (T) this;
    }

    public T setParams(Map<String, String> params) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048580, this, params);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        // Copies the argument, so later edits to the caller's map do not reach this builder; a
        // null map throws NullPointerException.
        this.params = new LinkedHashMap<>(params);
        return (T) this;
    }

    public MapRequestBuilder(ParamRequest requestItem, HttpManager config) {
        super(requestItem, config);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{requestItem, config};
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        // Starts from a copy of the source request's params so the builder can diverge from it; a
        // source with null params gets an empty map.
        if (requestItem.params != null) {
            this.params = new LinkedHashMap<>(requestItem.params);
        } else {
            this.params = new LinkedHashMap<>();
        }
    }
}
