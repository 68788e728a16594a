/*
 * Builds the random challenge for the anti-spam init request in Java code. getChallenge writes ten
 * characters drawn from a 62-character alphanumeric alphabet into the caller's array, picking each
 * one with getRandInt. Both methods defer to the Titan interceptor in $ic when it returns a
 * result.
 */
package com.baidu.kc.network.antispam.as;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Random;

public class CryJni {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public CryJni() {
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
    }

    /**
     * Fills and returns the same array; the caller must pass one with at least ten slots, and any
     * slots after the tenth are left untouched.
     */
    public static char[] getChallenge(char[] challenge) {
        Interceptable ic=$ic;
        InterceptResult invokeL;
        if (ic!= null && (invokeL = ic.invokeL(65537, null, challenge)) != null) {
            return (char[]) invokeL.objValue;
        }
        for (int i = 0; i < 10; i++) {
            // The alphabet has 62 characters, so the remainder picks an index from 0 to 61.
            challenge[i] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".charAt(getRandInt() % 62);
        }
        return challenge;
    }

    public static int getRandInt() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(65538, null);

            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        // Each call seeds a new Random from the current nanosecond time and returns the absolute
        // value of its first int.
        return Math.abs(new Random(System.nanoTime()).nextInt());
    }
}
