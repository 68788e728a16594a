/*
 * Takes part in a FileManageTask's result processing for one ARResource. excuteChangeResult logs
 * the raw input, converts it with ArResourceUtils.generateResult, and stores the outcome on the
 * resource as its case config JSON. It returns null unless the static Interceptable hook supplies
 * a result; in that case the hook's objValue is returned and the resource is left untouched.
 */
package com.baidu.ar;

import android.util.Log;

import com.baidu.ar.bean.ARResource;
import com.baidu.ar.load.FileManageTask;
import com.baidu.ar.util.ArResourceUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ARController$5 implements FileManageTask.ExtraOperateListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ARController controller;
    /**
     * Resource changed in place by excuteChangeResult, so the new case config is visible to any
     * other holder of this object.
     */
    public ARResource resource;

    public ARController$5(ARController controller, ARResource resource) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] args = {controller, resource};
            newInitContext.initArgs = args;
            interceptable.invokeUnInit(65536, newInitContext);
            if ((newInitContext.flag & 1) != 0) {
                int i = newInitContext.flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.controller = controller;
        this.resource = resource;
    }

    @Override // com.baidu.ar.load.FileManageTask.ExtraOperateListener
    public String excuteChangeResult(String input) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, input)) == null) {
            Log.d("excuteChangeResult", "input:" + input);
            // The converted value is written to the resource, not returned; the caller receives
            // null on this path.
            this.resource.setCaseConfigJsonInfo(ArResourceUtils.generateResult(input));
            return null;
        }
        // Reached only when the hook produced a non-null result; its objValue becomes the returned
        // string.
        return (String) invokeL.objValue;
    }
}
