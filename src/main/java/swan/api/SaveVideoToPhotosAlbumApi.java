/*
 * Pairs a JSON descriptor for saving a video to the photo album with a constructor that defers to
 * $ic when that static field holds an interceptor.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

@ApiCategory(classify = "swan/v8")
public class SaveVideoToPhotosAlbumApi {
public static Interceptable $ic;
/**
 * filePath and cb are both plain string. method is a bridge dispatch entry under _naSwan, and
 * invoke is swan.method.url.
 */
public static final String methodSpec = "{\"args\":[{\"name\":\"filePath\",\"value\":\"string\"},"+
                                        "{\"name\":\"cb\",\"value\":\"string\"}],"+
                                        "\"path\":\"/saveVideoToPhotosAlbum\","+
                                        "\"method\":\"_naSwan.Bdbox_android_jsbridge.dispatch\","+
                                        "\"authority\":\"swanAPI\","+
                                        "\"name\":\"saveVideoToPhotosAlbum\","+
                                        "\"invoke\":\"swan.method.url\"}";
public transient FieldHolder $fh;

public SaveVideoToPhotosAlbumApi() {
    Interceptable interceptable = $ic;
    // A null $ic skips every runtime call, leaving construction to the implicit super call alone.
    if (interceptable != null) {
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
