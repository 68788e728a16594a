/*
 * Exception that carries the details of a JS value whose type did not match what a binding
 * expected: the raw value, the type that was expected and the type actually found. All three are
 * public fields that the catcher reads directly.
 */
package com.baidu.swan.apps.binding.model;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class JSTypeMismatchException extends Exception {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public int actualType;
    public int expectedType;
    public Object value;

    public JSTypeMismatchException(String value, int expectedType, int tokenType, String message) {
        super(message);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext unInitObject = TitanRuntime.newInitContext();
            unInitObject.initArgs = new Object[]{value, Integer.valueOf(expectedType), Integer.valueOf(tokenType), message};
            interceptable.invokeUnInit(65536, unInitObject);
            int flag = unInitObject.flag;
            if ((flag & 1) != 0) {
                unInitObject.thisArg = this;
                interceptable.invokeInitBody(65536, unInitObject);
                return;
            }
        }
        this.value = value;
        this.expectedType = expectedType;
        // The actual type comes from the tokenType argument. If the interceptable handled
        // construction, none of the three fields is set, so they keep 0 and null.
        this.actualType = tokenType;
    }
}
