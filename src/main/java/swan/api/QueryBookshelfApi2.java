/*
 * Holds a JSON descriptor for querying a bookshelf by content ids, and a constructor whose body an
 * installed $ic interceptor may run instead.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

@ApiCategory(classify = "swan/v8")
public class QueryBookshelfApi2 {
public static Interceptable $ic;
/**
 * contentIds is an arrayOf string object rather than a type string, followed by a plain string cb.
 * The path /bookshelf/query maps to the name queryBookshelf.
 */
public static final String methodSpec = "{\"args\":[{\"name\":\"contentIds\",\"value\":{\"arrayOf\":"+
                                        "\"string\"}},{\"name\":\"cb\",\"value\":\"string\"}],\"path\":"+
                                        "\"/bookshelf/query\",\"method\":\"_naSwan._naBookshelf.queryBookshelf\","+
                                        "\"authority\":\"swanAPI\",\"name\":\"queryBookshelf\","+
                                        "\"invoke\":\"swan.method.jsonString\"}";
public transient FieldHolder $fh;

public QueryBookshelfApi2() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
        // newInitContext is called on each construction, and its result stays local to this call.
        InitContext context = TitanRuntime.newInitContext();
        interceptable.invokeUnInit(65536, context);
        int flag = context.flag;
        if ((flag & 1) != 0) {
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
        }
    }
}

}
