/*
 * Binds one subscriber object to one of its onEvent methods and to the event class that method
 * takes, and holds the event of the current delivery in mEvent. invoke calls the method by
 * reflection with that event. Equality depends on the subscriber alone, and the bus relies on this
 * both to skip duplicates and to remove entries.
 */
package com.baidu.browser.core.event;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.lang.reflect.Method;

public final class BdSubscription {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Null until a delivery sets it; clone leaves it null in the copy.
     */
    public Object mEvent;
    public Class<?> mEventClass;
    public Method mMethod;
    public Object mSubscriber;

    public BdSubscription(Object subscriber, Method method, Class<?> eventClass) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{subscriber, method, eventClass};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.mSubscriber = subscriber;
        this.mMethod = method;
        this.mEventClass = eventClass;
    }

    public void invoke() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
            try {
                // A null event means there is nothing to deliver, so the method is not called.
                if (this.mEvent != null) {
                    this.mMethod.invoke(this.mSubscriber, this.mEvent);
                }
            } catch (Exception e) {
                // Access errors and exceptions thrown by the subscriber, which reflection wraps in
                // InvocationTargetException, are printed and not rethrown.
                e.printStackTrace();
            }
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048578, this, o);
            if (invokeL != null) {
                return invokeL.booleanValue;
            }
        }
        // Compares only the subscriber, by identity, and ignores method and event class, so two
        // subscriptions for the same object are equal even when their event classes differ.
        return (o instanceof BdSubscription) && this.mSubscriber == ((BdSubscription) o).mSubscriber;
    }

    @Override // java.lang.Object
    public BdSubscription clone() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return (BdSubscription) invokeV.objValue;
            }
        }
        // Builds a new instance through the constructor instead of Object.clone, so the copy
        // shares subscriber, method and event class but starts with no event.
        return new BdSubscription(this.mSubscriber, this.mMethod, this.mEventClass);
    }

    public String getSubscriberName() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048579, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        // Simple class name; for an anonymous subscriber class this is an empty string.
        return this.mSubscriber.getClass().getSimpleName();
    }
}
