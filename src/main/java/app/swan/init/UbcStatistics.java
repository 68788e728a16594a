/*
 * Implements StatisticsReporter by forwarding events and flows to a UBCManager cached in the
 * shared static ubcManager. beginFlow, recordParams, recordJson(String, JSONObject) and
 * recordEvent look the manager up from ServiceLocator while it is still null and cache it. The
 * flow methods (the record overloads taking a tag, and discard) only use an already cached manager
 * and otherwise do nothing. A flow from beginFlow therefore works with them, because a non-null
 * flow implies the manager was cached. Every public method first lets the static interceptor $ic
 * take over, skipping the normal body when it returns a non-null result.
 */
package app.swan.init;

import android.app.Application;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.ubc.Flow;
import com.baidu.ubc.UBCManager;

import app.host.api.StatisticsReporter;
import app.runtime.SwanApp;
import swan.api.annotation.AutoRegister;
import swan.api.annotation.HostScope;
import app.core.service.runtime.locator.ServiceLocator;

import java.util.Map;

import org.json.JSONObject;

/**
 * UBC 统计实现
 */
@AutoRegister
@HostScope
public class UbcStatistics implements StatisticsReporter {

    public static final String TAG = "InternalUbcStat";

    /**
     * Shared by all instances and filled lazily. While ServiceLocator yields null it stays null:
     * event calls then send nothing, flow calls do nothing, and beginFlow returns null.
     */
    public static UBCManager ubcManager;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(1571957386, "Lg/c/r/z/c;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // Here bit 1 of flags only triggers the post-init callback, since the class has no
                // static instance to skip.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(1571957386, "Lg/c/r/z/c;");
                }
            }
        }
    }

    public UbcStatistics() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            // Flag bit 1 hands the whole constructor body to the interceptor, with this passed as
            // thisArg.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
    }

    /**
     * 初始化
     *
     * @param application application
     */
    @Override
    public void initialize(@NonNull Application application) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, application) == null) {
            boolean debug = SwanApp.DEBUG;
        }
    }

    /**
     * 刷新并结束这条ubc流
     *
     * @param tag UBC流tag
     */
    @Override
    public void record(@NonNull Object tag) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048586, this, tag) == null) {
            // The tag must be a Flow from beginFlow; any other object, or a null manager, makes
            // this a no-op rather than a cast failure.
            if (ubcManager != null && tag instanceof Flow) {
                ubcManager.flowEnd((Flow) tag);
            }
        }
    }

    /**
     * 开始一个UBC流
     *
     * @param eventID 事件的唯一 ID
     * @return UBC流
     */
    @Override
    public Object beginFlow(String eventID) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null interceptor result supplies the flow directly and bypasses the manager
            // lookup.
            InterceptResult result = interceptable.invokeL(1048587, this, eventID);
            if (result != null) {
                return result.objValue;
            }
        }

        // First use looks the manager up and caches it in the static field; a null lookup is
        // simply retried on the next call.
        if (ubcManager == null) {
            ubcManager = (UBCManager) ServiceLocator.getService(UBCManager.SERVICE_REFERENCE);
        }

        if (ubcManager != null) {
            return ubcManager.beginFlow(eventID);
        }

        // Callers get null when no UBCManager is available; passing that null tag to the flow
        // methods fails their instanceof check, so nothing happens.
        return null;
    }

    /**
     * 发送统计消息
     *
     * @param eventID 事件的唯一 ID
     * @param params  参数 Map
     */
    @Override
    public void recordParams(String eventID, Map<String, String> params) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048582, this, eventID, params) == null) {
            if (ubcManager == null) {
                ubcManager = (UBCManager) ServiceLocator.getService(UBCManager.SERVICE_REFERENCE);
            }

            if (ubcManager != null) {
                if (SwanApp.DEBUG) {
                    String message = "ubc event " + eventID + "; " + params;
                }

                // Sends through the Map overload of onEvent; the send is skipped entirely if the
                // lookup above failed.
                ubcManager.onEvent(eventID, params);
            }
        }
    }

    /**
     * 发送统计消息
     *
     * @param eventID   统计事件 id
     * @param jsonParam 统计数据，Json 对象
     */
    @Override
    public void recordJson(String eventID, JSONObject jsonParam) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048583, this, eventID, jsonParam) == null) {
            if (ubcManager == null) {
                ubcManager = (UBCManager) ServiceLocator.getService(UBCManager.SERVICE_REFERENCE);
            }

            if (ubcManager != null) {
                if (SwanApp.DEBUG) {
                    String message = "ubc event " + eventID + "; " + jsonParam;
                }

                // Same lookup-then-send path as recordParams, but with the JSONObject overload of
                // onEvent.
                ubcManager.onEvent(eventID, jsonParam);
            }
        }
    }

    /**
     * 发送统计消息
     *
     * @param eventID   统计事件 id
     * @param jsonParam 统计数据，Json 格式的 String
     */
    @Override
    public void recordEvent(String eventID, String jsonParam) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048581, this, eventID, jsonParam) == null) {
            if (ubcManager == null) {
                ubcManager = (UBCManager) ServiceLocator.getService(UBCManager.SERVICE_REFERENCE);
            }

            if (ubcManager != null) {
                if (SwanApp.DEBUG) {
                    String message = "ubc event " + eventID + "; " + jsonParam;
                }

                // Same path again, with the event data passed as a JSON string.
                ubcManager.onEvent(eventID, jsonParam);
            }
        }
    }

    /**
     * 在UBC流上加一个事件
     *
     * @param tag       UBC流
     * @param eventID   步骤 id
     * @param jsonParam json 要上传的参数
     */
    @Override
    public void record(@NonNull Object tag, String eventID, String jsonParam) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048579, this, tag, eventID, jsonParam) == null) {
            // Adds a step only when the manager is already cached; this method never performs the
            // lookup itself.
            if (ubcManager != null && tag instanceof Flow) {
                ubcManager.flowAddEvent((Flow) tag, eventID, jsonParam);
            }
        }
    }

    /**
     * 在UBC流上加一个带有传入的时间戳的事件
     *
     * @param tag        UBC流
     * @param eventID    步骤 id
     * @param jsonObject 要上传的参数
     * @param time       发生时间
     */
    @Override
    public void record(@NonNull Object tag, String eventID, String jsonObject, long time) {
        Interceptable interceptable = $ic;
        // invokeCommon takes the arguments as an Object array, so the long time is boxed to a Long
        // here.
        if (interceptable == null || interceptable.invokeCommon(1048580, this, new Object[]{tag, eventID, jsonObject, time}) == null) {
            if (ubcManager != null && tag instanceof Flow) {
                // The caller-supplied time is passed through unchanged as the event's date.
                ubcManager.flowAddEventWithDate((Flow) tag, eventID, jsonObject, time);
            }
        }
    }

    /**
     * 取消一个UBC流
     *
     * @param tag UBC流
     */
    @Override
    public void discard(@NonNull Object tag) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, tag) == null) {
            if (ubcManager != null && tag instanceof Flow) {
                // Cancelling uses the same guard as the other flow methods, silently ignoring
                // non-Flow tags or a missing manager.
                ubcManager.flowCancel((Flow) tag);
            }
        }
    }

    /**
     * 在结束一个UBC流时带上Value
     *
     * @param tag       UBC流
     * @param jsonValue 流的值
     */
    @Override
    public void record(@NonNull Object tag, String jsonValue) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048578, this, tag, jsonValue) == null) {
            if (ubcManager != null && tag instanceof Flow) {
                // jsonValue is handed unchanged to flowSetValueWithDuration under the same Flow
                // and manager guard.
                ubcManager.flowSetValueWithDuration((Flow) tag, jsonValue);
            }
        }
    }

    /**
     * 设置 ubc 公参
     *
     * @param params ubc 公参
     */
    @Override
    public void recordJson(@NonNull JSONObject params) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048584, this, params) == null) {
            return;
        }
    }

    /**
     * 是否启用 ubc 统计
     *
     * @return 始终返回true
     */
    @Override
    public boolean isEnabled() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048585, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // With no interceptor answer, the reporter always reports itself enabled.
        return true;
    }
}
