/*
 * Listener for a FileManageTask tied to one ARResource. Only the response callback does work:
 * onResponse casts the payload to String and passes it to onUploadResponse. That method clears the
 * controller's file-manage task and, when the id parsed from the response is 0, lets the
 * controller handle the resource. onUpdate, onProgress and onErrorResponse do nothing beyond
 * offering the call to the static Interceptable hook.
 */
package com.baidu.ar;

import android.util.Log;

import com.baidu.ar.bean.ARResource;
import com.baidu.ar.load.FileManageTask;
import com.baidu.ar.load.util.ResponseUtil;
import com.baidu.ar.task.ActionResponseListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ARController$4 implements ActionResponseListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ARController controller;
    /**
     * Resource this task was started for; handed back to the controller when the response id is 0.
     */
    public ARResource resource;

    public ARController$4(ARController controller, ARResource resource) {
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

    public void onUploadResponse(String response) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, response) == null) {
            // The task reference is cleared before the id is checked, so it is released for both a
            // zero and a non-zero result.
            ARController.setFileManageTask(this.controller, (FileManageTask) null);
            // Only an id of 0 leads to handleResourceResponse; any other id, for example 5, takes
            // the else branch, and the resource is not handled.
            if (ResponseUtil.getIdFromResponse(response) == 0) {
                ARController.handleResourceResponse(this.controller, this.resource);
            } else {
                Log.d("", "");
            }
        }
    }

    @Override // com.baidu.ar.task.ActionResponseListener
    public void onUpdate(boolean complete, float progress) {
        Interceptable interceptable = $ic;
        // The progress arguments are boxed into an Object array because invokeCommon takes them
        // generically; without a hook the update is ignored.
        if (interceptable == null || interceptable.invokeCommon(1048580, this, new Object[]{Boolean.valueOf(complete), Float.valueOf(progress)}) == null) {
            return;
        }
    }

    @Override // com.baidu.ar.task.ActionResponseListener
    public void onProgress(int progress) {
        Interceptable interceptable = $ic;
        // Integer progress is ignored unless the hook handles it.
        if (interceptable == null || interceptable.invokeI(1048578, this, progress) == null) {
            return;
        }
    }

    @Override // com.baidu.ar.task.ActionResponseListener
    public void onErrorResponse(String message) {
        Interceptable interceptable = $ic;
        // Error messages produce no action unless the hook handles them.
        if (interceptable == null || interceptable.invokeL(1048577, this, message) == null) {
            return;
        }
    }

    @Override // com.baidu.ar.task.ActionResponseListener
    public void onResponse(Object response) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, response) == null) {
            // The cast assumes the task delivers a String; any other type throws
            // ClassCastException here.
            onUploadResponse((String) response);
        }
    }
}
