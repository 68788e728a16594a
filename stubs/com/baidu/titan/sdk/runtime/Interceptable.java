/*
 * Stand-in for the Titan hot-fix runtime (com.baidu.titan.sdk.runtime), which is not served.
 * An interceptor takes over a method of a patched class. No patch is ever installed here, so
 * every $ic stays null and every hook in the code is skipped: the code runs its own body.
 */
package com.baidu.titan.sdk.runtime;

/** A patch's entry point for one class: each call returns null to let the method run as written. */
public interface Interceptable {
    InterceptResult invokeF(int methodId, Object thisArg, float arg1);

    InterceptResult invokeI(int methodId, Object thisArg, int arg1);

    InterceptResult invokeII(int methodId, Object thisArg, int arg1, int arg2);

    InterceptResult invokeIII(int methodId, Object thisArg, int arg1, int arg2, int arg3);

    InterceptResult invokeIIII(int methodId, Object thisArg, int arg1, int arg2, int arg3, int arg4);

    InterceptResult invokeIIL(int methodId, Object thisArg, int arg1, int arg2, Object arg3);

    InterceptResult invokeIL(int methodId, Object thisArg, int arg1, Object arg2);

    InterceptResult invokeILL(int methodId, Object thisArg, int arg1, Object arg2, Object arg3);

    InterceptResult invokeJ(int methodId, Object thisArg, long arg1);

    InterceptResult invokeL(int methodId, Object thisArg, Object arg1);

    InterceptResult invokeLF(int methodId, Object thisArg, Object arg1, float arg2);

    InterceptResult invokeLI(int methodId, Object thisArg, Object arg1, int arg2);

    InterceptResult invokeLII(int methodId, Object thisArg, Object arg1, int arg2, int arg3);

    InterceptResult invokeLIII(int methodId, Object thisArg, Object arg1, int arg2, int arg3, int arg4);

    InterceptResult invokeLIL(int methodId, Object thisArg, Object arg1, int arg2, Object arg3);

    InterceptResult invokeLJ(int methodId, Object thisArg, Object arg1, long arg2);

    InterceptResult invokeLL(int methodId, Object thisArg, Object arg1, Object arg2);

    InterceptResult invokeLLI(int methodId, Object thisArg, Object arg1, Object arg2, int arg3);

    InterceptResult invokeLLIL(int methodId, Object thisArg, Object arg1, Object arg2, int arg3, Object arg4);

    InterceptResult invokeLLL(int methodId, Object thisArg, Object arg1, Object arg2, Object arg3);

    InterceptResult invokeLLLI(int methodId, Object thisArg, Object arg1, Object arg2, Object arg3, int arg4);

    InterceptResult invokeLLLL(int methodId, Object thisArg, Object arg1, Object arg2, Object arg3, Object arg4);

    InterceptResult invokeLLLLL(int methodId, Object thisArg, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5);

    InterceptResult invokeLLZ(int methodId, Object thisArg, Object arg1, Object arg2, boolean arg3);

    InterceptResult invokeLZ(int methodId, Object thisArg, Object arg1, boolean arg2);

    InterceptResult invokeV(int methodId, Object thisArg);

    InterceptResult invokeZ(int methodId, Object thisArg, boolean arg1);

    InterceptResult invokeZL(int methodId, Object thisArg, boolean arg1, Object arg2);

    InterceptResult invokeCommon(int methodId, Object thisArg, Object[] args);

    void invokeUnInit(int methodId, InitContext context);

    void invokeInitBody(int methodId, InitContext context);
}
