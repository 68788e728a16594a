/*
 * Result holder for a FileInfo array and an error message, both marked V8JavascriptField, together
 * with plain int code and state. A non-null static hook may replace construction or toString.
 */
package g.c.f0.c.q0.o;

import com.baidu.searchbox.v8engine.V8JavascriptField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.core.swan.framework.file.FileInfo;

public class GetSavedFileListCallBack {
    public static Interceptable $ic;
    public static final String CLASS_NAME = "GetSavedFileListCallBack";
    public transient FieldHolder $fh;
    public int code;
    public int state;
    @V8JavascriptField
    public FileInfo[] fileList;
    @V8JavascriptField
    public String errMsg;

    public GetSavedFileListCallBack() {
        // Titan hotfix hook: a patch may replace the constructor body
        Interceptable interceptable = $ic;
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
        // Default path only: state is set to 0 and then 1, and code to 0. fileList is left null,
        // not an empty array, until a caller assigns it.
        state = 0;
        state = 0 + 1;
        code = 0;
    }

    @Override
    public String toString() {
        // A null hook, or a null result from it, falls through to the class name followed by code,
        // giving "GetSavedFileListCallBack0" on a fresh object.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return CLASS_NAME + code;
    }
}
