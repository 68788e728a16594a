/*
 * PickPhotoResult that forwards the picked image data string to the interpreters' callback. It
 * stores the SapiActionPickImage at construction, unless the static interceptor takes over.
 * setImageData sends the string unchanged, and only when a callback is present.
 */
package com.baidu.sapi2;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SapiJsInterpreters$SapiActionPickImage$1 extends SapiWebView.PickPhotoResult {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SapiJsInterpreters.SapiActionPickImage image;

    public SapiJsInterpreters$SapiActionPickImage$1(SapiJsInterpreters.SapiActionPickImage sapiActionPickImage) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{sapiActionPickImage};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // A Titan patch may take over initialization.
            if ((flag & 1) != 0) {
                int extraFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // Only source of the interpreters used by setImageData; left unset when the interceptor's
        // init body replaces this assignment.
        this.image = sapiActionPickImage;
    }

    @Override
    public void setImageData(String str) {
        Interceptable interceptable = $ic;
        // The callback is fetched twice and checked on the first fetch; with no callback the image
        // data is discarded without error.
        if ((interceptable == null || interceptable.invokeL(1048576, this, str) == null) && SapiJsInterpreters.getCallbacks(this.image.interpreters).callback != null) {
            SapiJsInterpreters.getCallbacks(this.image.interpreters).callback.confirm(str);
        }
    }
}
