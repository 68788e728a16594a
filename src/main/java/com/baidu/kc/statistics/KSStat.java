/*
 * Static helpers that turn home-page topic actions into Statistics click and show events, each
 * tagged with page=home. Every method first offers its call to the interceptor $ic under its own
 * id. It builds and sends the event only when no interceptor is set or the interceptor returns
 * null.
 */
package com.baidu.kc.statistics;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.HashMap;

public class KSStat {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public KSStat() {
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

    public static void onHomeCollectionClick() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65537, null) == null) {
            // A new map is built per call, so properties from one event never carry into another.
            HashMap<String, String> page_svar = new HashMap<>();
            page_svar.put("page", "home");
            Statistics.onClick("topic_collection", page_svar);
        }
    }

    public static void onHomeTopicClick(String id, String index) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65538, null, id, index) == null) {
            HashMap<String, String> page_svar = new HashMap<>();
            page_svar.put("page", "home");
            // id and index are stored as given; a null argument still becomes an entry, since
            // HashMap accepts null values.
            page_svar.put("topic_id", id);
            page_svar.put("index", index);
            Statistics.onClick("home_topic", page_svar);
        }
    }

    public static void onHomeTopicShow(String id, String index) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65539, null, id, index) == null) {
            // Unlike the click methods, this show event passes its properties as alternating key
            // and value strings rather than a map.
            Statistics.onShow("home_topic", "page", "home", "topic_id", id, "index", index);
        }
    }
}
