/*
 * Runnable that captures a video render mode and parameter and, when run, applies them through the
 * controller's switchVideoRenderModeOnGLThread. The values are fixed at construction, so a queued
 * task applies the mode requested at that time.
 */
package com.baidu.ar;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ARController$6 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ARController controller;
    /**
     * The mode and parameter are passed through unchanged; no validation of the mode value happens
     * here.
     */
    public int renderMode;
    public String renderParam;

    public ARController$6(ARController controller, int renderMode, String renderParam) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            // renderMode is boxed into the argument array so the hook receives all constructor
            // arguments.
            Object[] args = {controller, Integer.valueOf(renderMode), renderParam};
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
        this.renderMode = renderMode;
        this.renderParam = renderParam;
    }

    @Override // java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // Runs only when no hook is installed or the hook returns null for this call.
            this.controller.switchVideoRenderModeOnGLThread(this.renderMode, this.renderParam);
        }
    }
}
