/*
 * Describes an image compression call as JSON, and gives the class a constructor whose work can be
 * replaced at run time through the static Interceptable $ic.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

@ApiCategory(classify = "swan/v8")
public class CompressImageApi2 {
public static Interceptable $ic;
/**
 * The three size and quality arguments are typed number=, while src and cb are plain string. All
 * parts join into a single JSON object with args, path, method, authority, name and invoke keys.
 */
public static final String methodSpec = "{\"args\":[{\"name\":\"quality\",\"value\":\"number=\"},"+
                                        "{\"name\":\"compressedWidth\",\"value\":\"number=\"},"+
                                        "{\"name\":\"compressedHeight\",\"value\":\"number=\"},"+
                                        "{\"name\":\"src\",\"value\":\"string\"},"+
                                        "{\"name\":\"cb\",\"value\":\"string\"}],"+
                                        "\"path\":\"/compressImage\","+
                                        "\"method\":\"_naSwan._naImage.compressImage\","+
                                        "\"authority\":\"swanAPI\",\"name\":\"compressImage\",\"invoke\":\"swan.method.jsonString\"}";
public transient FieldHolder $fh;

public CompressImageApi2() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
        InitContext context = TitanRuntime.newInitContext();
        interceptable.invokeUnInit(65536, context);
        int flag = context.flag;
        // When bit 0 of flag is clear, as with flag 0 or 4, the constructor falls through without
        // ever setting thisArg.
        if ((flag & 1) != 0) {
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
        }
    }
}

}
