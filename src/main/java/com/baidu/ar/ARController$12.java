/*
 * Runnable that carries a case switch request (name, type and config) and, when run, passes those
 * values to the controller's switchCaseOnGLThread. The values are copied into fields at
 * construction and are read unchanged in run.
 */
package com.baidu.ar;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ARController$12 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * caseName, caseType and caseConfig are fixed at construction, so the switch uses the values
     * from when the task was created.
     */
    public String caseConfig;
    public String caseName;
    public int caseType;
    public ARController controller;

    public ARController$12(ARController controller, String caseName, int caseType, String caseConfig) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            // caseType is boxed so that every constructor argument fits in the Object array handed
            // to the hook.
            Object[] args = {controller, caseName, Integer.valueOf(caseType), caseConfig};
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
        this.caseName = caseName;
        this.caseType = caseType;
        this.caseConfig = caseConfig;
    }

    @Override // java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this.controller.switchCaseOnGLThread(this.caseName, this.caseType, this.caseConfig);
        }
    }
}
