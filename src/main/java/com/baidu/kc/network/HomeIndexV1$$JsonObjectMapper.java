/*
 * Converts between HomeIndexV1 objects and JSON for LoganSquare, handling eight keys: four lists
 * of nested records, two ints, one string and one nested TodayHistory. The static block fetches
 * one mapper per nested type through LoganSquare.mapperFor, and every list or object key goes
 * through those shared mappers on both paths. parse walks an object and hands each key to the
 * typed parseField, and serialize writes the same keys in the same alphabetical order. Each parse
 * and serialize method first offers the call to the Titan interceptor in $ic, and a non-null
 * result from it replaces the method's own work.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class HomeIndexV1$$JsonObjectMapper extends JsonMapper {
    /**
     * Nested-type mappers shared by all instances; each is filled once in the static block, or set
     * to null when the patch takes over class initialization.
     */
    public static final JsonMapper<TodayHistory> COM_BAIDU_KC_NETWORK_TODAYHISTORY__JSONOBJECTMAPPER;
    public static final JsonMapper<SecondVideo> COM_BAIDU_KC_NETWORK_SECONDVIDEO__JSONOBJECTMAPPER;
    public static final JsonMapper<LemmaIndex> COM_BAIDU_KC_NETWORK_LEMMAINDEX__JSONOBJECTMAPPER;
    public static final JsonMapper<Sapp> COM_BAIDU_KC_NETWORK_SAPP__JSONOBJECTMAPPER;
    public static final JsonMapper<Topbanner> COM_BAIDU_KC_NETWORK_TOPBANNER__JSONOBJECTMAPPER;
    /**
     * Set by the static block only when invokeClinit returns an interceptor; while it stays null,
     * every method runs its own body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // Titan hotfix hook: a patch may replace the static initialization.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        boolean skipInit = false;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(1329889999,
                    "Lcom/baidu/kc/network/HomeIndexV1$$JsonObjectMapper;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // Bit 1 of the result flags means the patch performed initialization itself, so
                // invokePostClinit is called and the mapper lookups are skipped.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(1329889999,
                            "Lcom/baidu/kc/network/HomeIndexV1$$JsonObjectMapper;");
                    skipInit = true;
                }
            }
        }
        // Final static fields must be assigned exactly once on every path, which is why the
        // patched path assigns null explicitly.
        if (skipInit) {
            COM_BAIDU_KC_NETWORK_TODAYHISTORY__JSONOBJECTMAPPER = null;
            COM_BAIDU_KC_NETWORK_SECONDVIDEO__JSONOBJECTMAPPER = null;
            COM_BAIDU_KC_NETWORK_LEMMAINDEX__JSONOBJECTMAPPER = null;
            COM_BAIDU_KC_NETWORK_SAPP__JSONOBJECTMAPPER = null;
            COM_BAIDU_KC_NETWORK_TOPBANNER__JSONOBJECTMAPPER = null;
        } else {
            COM_BAIDU_KC_NETWORK_TODAYHISTORY__JSONOBJECTMAPPER = LoganSquare.mapperFor(TodayHistory.class);
            COM_BAIDU_KC_NETWORK_SECONDVIDEO__JSONOBJECTMAPPER = LoganSquare.mapperFor(SecondVideo.class);
            COM_BAIDU_KC_NETWORK_LEMMAINDEX__JSONOBJECTMAPPER = LoganSquare.mapperFor(LemmaIndex.class);
            COM_BAIDU_KC_NETWORK_SAPP__JSONOBJECTMAPPER = LoganSquare.mapperFor(Sapp.class);
            COM_BAIDU_KC_NETWORK_TOPBANNER__JSONOBJECTMAPPER = LoganSquare.mapperFor(Topbanner.class);
        }
    }

    /**
     * With an interceptor installed and bit 1 of the context flag set by invokeUnInit,
     * construction is handed to invokeInitBody with this as the target; otherwise nothing runs
     * beyond super().
     */
    public HomeIndexV1$$JsonObjectMapper() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
    }

    /**
     * Untyped entry point from JsonMapper; it calls the typed parseField only when there is no
     * interceptor or the interceptor returns null for this call.
     */
    @Override
    public void parseField(Object object, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048579, this, object, fieldName, jsonParser) == null) {
            parseField((HomeIndexV1) object, fieldName, jsonParser);
        }
    }

    /**
     * Same delegation as the untyped parseField, forwarding writeStartAndEnd unchanged to the
     * typed serialize.
     */
    @Override
    public void serialize(Object object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null
                || interceptable.invokeLLZ(1048581, this, object, jsonGenerator, writeStartAndEnd) == null) {
            serialize((HomeIndexV1) object, jsonGenerator, writeStartAndEnd);
        }
    }

    /**
     * If w() is null, i0() is called once first; any token other than START_OBJECT at that point
     * gets m0() and a null return. The instance is created before this check, so a non-object
     * input still constructs one HomeIndexV1.
     */
    @Override
    public HomeIndexV1 parse(JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
            if (result != null) {
                return (HomeIndexV1) result.objValue;
            }
        }
        HomeIndexV1 instance = new HomeIndexV1();
        if (jsonParser.w() == null) {
            jsonParser.i0();
        }
        if (jsonParser.w() != JsonToken.START_OBJECT) {
            jsonParser.m0();
            return null;
        }
        // Each pass takes the key from v(), calls i0(), dispatches to parseField and then calls
        // m0(). For {"h5Open":1,"memorial":0} the loop runs twice, setting h5Open and then
        // memorial from Y().
        while (jsonParser.i0() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.v();
            jsonParser.i0();
            parseField(instance, fieldName, jsonParser);
            jsonParser.m0();
        }
        return instance;
    }

    /**
     * Keys are matched by exact, case-sensitive comparison; a key with no branch leaves the
     * instance unchanged.
     */
    public void parseField(HomeIndexV1 instance, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLL(1048578, this, instance, fieldName, jsonParser) != null) {
            return;
        }
        if ("baikeSappList".equals(fieldName)) {
            // A list key whose value is not START_ARRAY sets the field to null. Inside an array,
            // each i0() step short of END_ARRAY hands one element to the shared Sapp mapper, and
            // its result is added with no null check; the other list keys follow the same pattern.
            if (jsonParser.w() == JsonToken.START_ARRAY) {
                ArrayList<Sapp> collection1 = new ArrayList<Sapp>();
                while (jsonParser.i0() != JsonToken.END_ARRAY) {
                    Sapp mapped1 = COM_BAIDU_KC_NETWORK_SAPP__JSONOBJECTMAPPER.parse(jsonParser);
                    collection1.add(mapped1);
                }
                instance.baikeSappList = collection1;
            } else {
                instance.baikeSappList = null;
            }
        } else if ("h5Open".equals(fieldName)) {
            instance.h5Open = jsonParser.Y();
        } else if ("hotSearchLemma".equals(fieldName)) {
            if (jsonParser.w() == JsonToken.START_ARRAY) {
                ArrayList<LemmaIndex> collection2 = new ArrayList<LemmaIndex>();
                while (jsonParser.i0() != JsonToken.END_ARRAY) {
                    LemmaIndex mapped2 = COM_BAIDU_KC_NETWORK_LEMMAINDEX__JSONOBJECTMAPPER.parse(jsonParser);
                    collection2.add(mapped2);
                }
                instance.hotSearchLemma = collection2;
            } else {
                instance.hotSearchLemma = null;
            }
        } else if ("memorial".equals(fieldName)) {
            instance.memorial = jsonParser.Y();
        } else if ("searchSchema".equals(fieldName)) {
            instance.searchSchema = jsonParser.c((String) null);
        } else if ("secondVideo".equals(fieldName)) {
            if (jsonParser.w() == JsonToken.START_ARRAY) {
                ArrayList<SecondVideo> collection3 = new ArrayList<SecondVideo>();
                while (jsonParser.i0() != JsonToken.END_ARRAY) {
                    SecondVideo mapped3 = COM_BAIDU_KC_NETWORK_SECONDVIDEO__JSONOBJECTMAPPER.parse(jsonParser);
                    collection3.add(mapped3);
                }
                instance.secondVideo = collection3;
            } else {
                instance.secondVideo = null;
            }
        } else if ("todayHistory".equals(fieldName)) {
            // todayHistory is a single nested object, so its mapper parses it directly with no
            // array check.
            instance.todayHistory = COM_BAIDU_KC_NETWORK_TODAYHISTORY__JSONOBJECTMAPPER.parse(jsonParser);
        } else if ("topBanner".equals(fieldName)) {
            if (jsonParser.w() == JsonToken.START_ARRAY) {
                ArrayList<Topbanner> collection4 = new ArrayList<Topbanner>();
                while (jsonParser.i0() != JsonToken.END_ARRAY) {
                    Topbanner mapped4 = COM_BAIDU_KC_NETWORK_TOPBANNER__JSONOBJECTMAPPER.parse(jsonParser);
                    collection4.add(mapped4);
                }
                instance.topBanner = collection4;
            } else {
                instance.topBanner = null;
            }
        }
    }

    /**
     * writeStartAndEnd decides whether G() and C() surround the keys; nested records are always
     * written with true, so each gets its own pair.
     */
    public void serialize(HomeIndexV1 object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null
                && interceptable.invokeLLZ(1048580, this, object, jsonGenerator, writeStartAndEnd) != null) {
            return;
        }
        if (writeStartAndEnd) {
            jsonGenerator.G();
        }
        // A null list writes no key at all, while an empty list still gets d, F and A with nothing
        // between them. Null elements are skipped, so a list [a, null, b] calls the Sapp mapper
        // twice.
        List<Sapp> collection1 = object.baikeSappList;
        if (collection1 != null) {
            jsonGenerator.d("baikeSappList");
            jsonGenerator.F();
            for (Sapp element1 : collection1) {
                if (element1 != null) {
                    COM_BAIDU_KC_NETWORK_SAPP__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
                }
            }
            jsonGenerator.A();
        }
        // The int fields have no absent state, so h5Open and memorial are written on every call, 0
        // included.
        jsonGenerator.a("h5Open", object.h5Open);
        List<LemmaIndex> collection2 = object.hotSearchLemma;
        if (collection2 != null) {
            jsonGenerator.d("hotSearchLemma");
            jsonGenerator.F();
            for (LemmaIndex element2 : collection2) {
                if (element2 != null) {
                    COM_BAIDU_KC_NETWORK_LEMMAINDEX__JSONOBJECTMAPPER.serialize(element2, jsonGenerator, true);
                }
            }
            jsonGenerator.A();
        }
        jsonGenerator.a("memorial", object.memorial);
        String str1 = object.searchSchema;
        // searchSchema is left out entirely when null.
        if (str1 != null) {
            jsonGenerator.a("searchSchema", str1);
        }
        List<SecondVideo> collection3 = object.secondVideo;
        if (collection3 != null) {
            jsonGenerator.d("secondVideo");
            jsonGenerator.F();
            for (SecondVideo element3 : collection3) {
                if (element3 != null) {
                    COM_BAIDU_KC_NETWORK_SECONDVIDEO__JSONOBJECTMAPPER.serialize(element3, jsonGenerator, true);
                }
            }
            jsonGenerator.A();
        }
        // todayHistory is written only when non-null, with its key passed to d first.
        if (object.todayHistory != null) {
            jsonGenerator.d("todayHistory");
            COM_BAIDU_KC_NETWORK_TODAYHISTORY__JSONOBJECTMAPPER.serialize(object.todayHistory, jsonGenerator, true);
        }
        List<Topbanner> collection4 = object.topBanner;
        if (collection4 != null) {
            jsonGenerator.d("topBanner");
            jsonGenerator.F();
            for (Topbanner element4 : collection4) {
                if (element4 != null) {
                    COM_BAIDU_KC_NETWORK_TOPBANNER__JSONOBJECTMAPPER.serialize(element4, jsonGenerator, true);
                }
            }
            jsonGenerator.A();
        }
        if (writeStartAndEnd) {
            jsonGenerator.C();
        }
    }
}
