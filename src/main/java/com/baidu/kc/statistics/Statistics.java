/*
 * Sends analytics events through KLog, each tagged with an action name ("clk", "ept", "scroll",
 * "show", "show_end", "state", "view", "view_end", "view_refresh"), an event id and key/value
 * parameters. Most actions have two overloads: one that passes varargs to KLog.s as they are, and
 * one that flattens a HashMap into an alternating key/value String array first. Every public
 * method and the constructor first consult the shared static $ic hook, and the method's own body
 * runs only when $ic is null or its invoke call returns null. Logging failures inside the try
 * blocks are caught and reported through KLog.e instead of reaching the caller.
 */
package com.baidu.kc.statistics;

import android.app.Activity;

import com.baidu.common.klog.KLog;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * <p>Statistics sends every user behavior and others behaviour.</p><br>
 * example for onClick:<br>
 * public void onClick(View view){<br>
 * switch(view.getId()){<br>
 * case R.id.alert_ok_one:<br>
 * Statistics.onClick("dialog_like_comment", "id", id, "comment_type", commentType);<br>
 * ...<br>
 * }<br>
 * }<br>
 */

public class Statistics {
    /**
     * Shared hook read at the start of every method; while it is null each method runs its own
     * body, and when it is set a non-null result from its invoke call skips that body entirely.
     */
    public static Interceptable $ic;
    /**
     * Tag for every error written by the catch blocks below.
     */
    public static final String TAG = "Statistics";
    public transient FieldHolder $fh;

    /**
     * With $ic null this does nothing; otherwise $ic is asked first, and if it sets bit 1 of the
     * flag it receives this instance, runs the init body itself and the constructor returns early.
     */
    public Statistics() {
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
     * Passes values straight to KLog.s under "clk"; the class doc expects alternating key and
     * value, e.g. ("id", id, "comment_type", commentType).
     */
    public static void onClick(String eventId, Object... values) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65538, null, eventId, values) == null) {
            try {
                KLog.s("clk", eventId, values);
            } catch (Exception e) {
                // Any Exception from the logging call ends here, so a failed log never propagates
                // to the click handler.
                KLog.e(TAG, "action:clk | log:" + eventId, e);
            }
        }
    }

    /**
     * Flattens the map into key,value pairs, e.g. {"id"="7","type"="a"} becomes
     * ["id","7","type","a"], though pair order follows HashMap iteration, not insertion.
     */
    public static void onClick(String eventId, HashMap<String, String> values) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65537, null, eventId, values) == null) {
            try {
                // Two slots per entry, so an empty map gives an empty array and the event is still
                // logged with no parameters; a null map throws NullPointerException here, which
                // the catch below logs.
                String[] params = new String[values.size() * 2];
                Iterator<Map.Entry<String, String>> it = values.entrySet().iterator();
                int i = 0;
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    params[i] = entry.getKey();
                    params[i + 1] = entry.getValue();
                    // Stepping by two keeps each key on an even index and its value right after
                    // it; after the last entry i equals the array length, so no slot stays unset.
                    i += 2;
                }
                KLog.s("clk", eventId, params);
            } catch (Exception e) {
                KLog.e(TAG, "action:clk | log:" + eventId, e);
            }
        }
    }

    /**
     * Same as the varargs onClick, but under the "ept" action.
     */
    public static void onEpt(String eventId, Object... values) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65540, null, eventId, values) == null) {
            try {
                KLog.s("ept", eventId, values);
            } catch (Exception e) {
                KLog.e(TAG, "action:ept | log:" + eventId, e);
            }
        }
    }

    /**
     * Same flattening as the map onClick, logged under "ept".
     */
    public static void onEpt(String eventId, HashMap<String, String> values) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65539, null, eventId, values) == null) {
            try {
                String[] params = new String[values.size() * 2];
                Iterator<Map.Entry<String, String>> it = values.entrySet().iterator();
                int i = 0;
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    params[i] = entry.getKey();
                    params[i + 1] = entry.getValue();
                    i += 2;
                }
                KLog.s("ept", eventId, params);
            } catch (Exception e) {
                KLog.e(TAG, "action:ept | log:" + eventId, e);
            }
        }
    }

    /**
     * No null check or try block here: activity must be non-null, and only its class reaches
     * KLog.onPause.
     */
    public static void onPause(Activity activity) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65541, null, activity) == null) {
            KLog.onPause(activity.getClass());
        }
    }

    /**
     * Counterpart of onPause; activity must be non-null and only its class is passed on.
     */
    public static void onResume(Activity activity) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65542, null, activity) == null) {
            KLog.onResume(activity.getClass());
        }
    }

    /**
     * Map-only action: pairs are flattened as in onClick and logged under "scroll".
     */
    public static void onScroll(String eventId, HashMap<String, String> values) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65543, null, eventId, values) == null) {
            try {
                String[] params = new String[values.size() * 2];
                Iterator<Map.Entry<String, String>> it = values.entrySet().iterator();
                int i = 0;
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    params[i] = entry.getKey();
                    params[i + 1] = entry.getValue();
                    i += 2;
                }
                KLog.s("scroll", eventId, params);
            } catch (Exception e) {
                KLog.e(TAG, "action:scroll | log:" + eventId, e);
            }
        }
    }

    /**
     * Logs under "show"; the error message reuses the "clk" label.
     */
    public static void onShow(String eventId, Object... values) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65545, null, eventId, values) == null) {
            try {
                KLog.s("show", eventId, values);
            } catch (Exception e) {
                KLog.e(TAG, "action:clk | log:" + eventId, e);
            }
        }
    }

    /**
     * Flattens the map like the other overloads and logs under "show".
     */
    public static void onShow(String eventId, HashMap<String, String> values) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65544, null, eventId, values) == null) {
            try {
                String[] params = new String[values.size() * 2];
                Iterator<Map.Entry<String, String>> it = values.entrySet().iterator();
                int i = 0;
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    params[i] = entry.getKey();
                    params[i + 1] = entry.getValue();
                    i += 2;
                }
                KLog.s("show", eventId, params);
            } catch (Exception e) {
                KLog.e(TAG, "action:clk | log:" + eventId, e);
            }
        }
    }

    /**
     * Map-only action, flattened the same way and logged under "show_end".
     */
    public static void onShowEnd(String eventId, HashMap<String, String> values) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65546, null, eventId, values) == null) {
            try {
                String[] params = new String[values.size() * 2];
                Iterator<Map.Entry<String, String>> it = values.entrySet().iterator();
                int i = 0;
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    params[i] = entry.getKey();
                    params[i + 1] = entry.getValue();
                    i += 2;
                }
                KLog.s("show_end", eventId, params);
            } catch (Exception e) {
                KLog.e(TAG, "action:show_end | log:" + eventId, e);
            }
        }
    }

    /**
     * Varargs form under "state"; StayTimeStat calls it with an event id and no values.
     */
    public static void onState(String eventId, Object... values) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65548, null, eventId, values) == null) {
            try {
                KLog.s("state", eventId, values);
            } catch (Exception e) {
                KLog.e(TAG, "action:state | log:" + eventId, e);
            }
        }
    }

    /**
     * Map form of onState, flattened into key/value pairs.
     */
    public static void onState(String eventId, HashMap<String, String> values) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65547, null, eventId, values) == null) {
            try {
                String[] params = new String[values.size() * 2];
                Iterator<Map.Entry<String, String>> it = values.entrySet().iterator();
                int i = 0;
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    params[i] = entry.getKey();
                    params[i + 1] = entry.getValue();
                    i += 2;
                }
                KLog.s("state", eventId, params);
            } catch (Exception e) {
                KLog.e(TAG, "action:state | log:" + eventId, e);
            }
        }
    }

    /**
     * Logs under "view"; StayTimeStat calls this with "use_time" when a page resumes.
     */
    public static void onView(String eventId, Object... values) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65550, null, eventId, values) == null) {
            try {
                KLog.s("view", eventId, values);
            } catch (Exception e) {
                KLog.e(TAG, "action:view | log:" + eventId, e);
            }
        }
    }

    /**
     * Map form of onView, used when the caller supplies its own parameters.
     */
    public static void onView(String eventId, HashMap<String, String> values) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65549, null, eventId, values) == null) {
            try {
                String[] params = new String[values.size() * 2];
                Iterator<Map.Entry<String, String>> it = values.entrySet().iterator();
                int i = 0;
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    params[i] = entry.getKey();
                    params[i + 1] = entry.getValue();
                    i += 2;
                }
                KLog.s("view", eventId, params);
            } catch (Exception e) {
                KLog.e(TAG, "action:view | log:" + eventId, e);
            }
        }
    }

    /**
     * Logs under "view_end"; StayTimeStat's page-pause path ends here.
     */
    public static void onViewEnd(String eventId, Object... values) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65552, null, eventId, values) == null) {
            try {
                KLog.s("view_end", eventId, values);
            } catch (Exception e) {
                KLog.e(TAG, "action:view_end | log:" + eventId, e);
            }
        }
    }

    /**
     * Map form of onViewEnd, flattened into key/value pairs before KLog.s.
     */
    public static void onViewEnd(String eventId, HashMap<String, String> values) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65551, null, eventId, values) == null) {
            try {
                String[] params = new String[values.size() * 2];
                Iterator<Map.Entry<String, String>> it = values.entrySet().iterator();
                int i = 0;
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    params[i] = entry.getKey();
                    params[i + 1] = entry.getValue();
                    i += 2;
                }
                KLog.s("view_end", eventId, params);
            } catch (Exception e) {
                KLog.e(TAG, "action:view_end | log:" + eventId, e);
            }
        }
    }

    /**
     * Map-only action, flattened the same way and logged under "view_refresh".
     */
    public static void onViewRefresh(String eventId, HashMap<String, String> values) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65553, null, eventId, values) == null) {
            try {
                String[] params = new String[values.size() * 2];
                Iterator<Map.Entry<String, String>> it = values.entrySet().iterator();
                int i = 0;
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    params[i] = entry.getKey();
                    params[i + 1] = entry.getValue();
                    i += 2;
                }
                KLog.s("view_refresh", eventId, params);
            } catch (Exception e) {
                KLog.e(TAG, "action:view_refresh | log:" + eventId, e);
            }
        }
    }
}
