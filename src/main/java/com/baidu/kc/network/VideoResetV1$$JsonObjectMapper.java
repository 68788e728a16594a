/*
 * Converts VideoResetV1 objects to and from JSON through the LoganSquare JsonMapper contract.
 * parse checks that the input starts with an object, then hands each field name and its value to
 * parseField, which fills the matching field and passes every lemmaList element to the shared
 * Lemma mapper. serialize writes the fields back in a fixed order and skips null strings, null
 * lists and null list elements. Each parse, parseField and serialize method first offers the call
 * to $ic when it is set, and a non-null result from it replaces the method body.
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

public final class VideoResetV1$$JsonObjectMapper extends JsonMapper {
    /**
     * Shared by parseField and serialize for every lemmaList element; the static block sets it
     * unless the interceptor's result has bit 1 of flags set, and in that case it stays null.
     */
    public static JsonMapper<Lemma> COM_BAIDU_KC_NETWORK_LEMMA__JSONOBJECTMAPPER;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // If the class-init interceptor returns a result, that result may supply $ic; with bit 1
        // of flags set only invokePostClinit runs. Otherwise, as when there is no interceptor or
        // no result, the Lemma mapper is looked up from LoganSquare.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(2015231354,
                    "Lcom/baidu/kc/network/VideoResetV1$$JsonObjectMapper;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(2015231354, "Lcom/baidu/kc/network/VideoResetV1$$JsonObjectMapper;");
                } else {
                    COM_BAIDU_KC_NETWORK_LEMMA__JSONOBJECTMAPPER = LoganSquare.mapperFor(Lemma.class);
                }
            } else {
                COM_BAIDU_KC_NETWORK_LEMMA__JSONOBJECTMAPPER = LoganSquare.mapperFor(Lemma.class);
            }
        } else {
            COM_BAIDU_KC_NETWORK_LEMMA__JSONOBJECTMAPPER = LoganSquare.mapperFor(Lemma.class);
        }
    }

    /**
     * With $ic set and bit 1 of the returned context flag on, invokeInitBody runs with this as
     * thisArg and the constructor returns; otherwise the constructor does nothing.
     */
    public VideoResetV1$$JsonObjectMapper() {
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
     * Returns null when w() still does not report START_OBJECT, even after the single i0 call made
     * when w() gave null. Otherwise it loops until END_OBJECT, passing one field name and its
     * value to parseField on each pass. Fields absent from the JSON keep Java defaults: 0 for
     * entityId, questionStatus and videoId, and null for the rest.
     */
    @Override // com.bluelinelabs.logansquare.JsonMapper
    public VideoResetV1 parse(JsonParser jp) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, jp);
            if (invokeL != null) {
                return (VideoResetV1) invokeL.objValue;
            }
        }
        VideoResetV1 instance = new VideoResetV1();
        if (jp.w() == null) {
            jp.i0();
        }
        if (jp.w() != JsonToken.START_OBJECT) {
            jp.m0();
            return null;
        }
        while (jp.i0() != JsonToken.END_OBJECT) {
            String fieldName = jp.v();
            jp.i0();
            parseField(instance, fieldName, jp);
            jp.m0();
        }
        return instance;
    }

    /**
     * Stores the value only when fieldName equals one of eight known names; any other name leaves
     * the instance unchanged. For lemmaList and tailLine, a value that is not START_ARRAY sets the
     * list to null, and an array is read until END_ARRAY: for tailLine, ["a","b"] gives a
     * two-entry list.
     */
    public void parseField(VideoResetV1 instance, String fieldName, JsonParser jp) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048578, this, instance, fieldName, jp) == null) {
            if ("entityId".equals(fieldName)) {
                instance.entityId = jp.Y();
            } else if ("entityType".equals(fieldName)) {
                instance.entityType = jp.c((String) null);
            } else if ("headLine".equals(fieldName)) {
                instance.headLine = jp.c((String) null);
            } else if ("lemmaList".equals(fieldName)) {
                if (jp.w() == JsonToken.START_ARRAY) {
                    ArrayList<Lemma> arrayList = new ArrayList<>();
                    while (jp.i0() != JsonToken.END_ARRAY) {
                        // Needs the static Lemma mapper to be set; a null mapper here throws
                        // NullPointerException.
                        arrayList.add(COM_BAIDU_KC_NETWORK_LEMMA__JSONOBJECTMAPPER.parse(jp));
                    }
                    instance.lemmaList = arrayList;
                    return;
                }
                instance.lemmaList = null;
            } else if ("questionStatus".equals(fieldName)) {
                instance.questionStatus = jp.Y();
            } else if ("tailLine".equals(fieldName)) {
                if (jp.w() == JsonToken.START_ARRAY) {
                    ArrayList<String> arrayList2 = new ArrayList<>();
                    while (jp.i0() != JsonToken.END_ARRAY) {
                        arrayList2.add(jp.c((String) null));
                    }
                    instance.tailLine = arrayList2;
                    return;
                }
                instance.tailLine = null;
            } else if ("title".equals(fieldName)) {
                instance.title = jp.c((String) null);
            } else if ("videoId".equals(fieldName)) {
                instance.videoId = jp.Z();
            }
        }
    }

    /**
     * Field order is entityId, entityType, headLine, lemmaList, questionStatus, tailLine, title,
     * videoId. The three numeric fields are always written. Strings and lists are left out when
     * null, and null list elements are dropped, so a tailLine of ["a", null] is written with one
     * entry. The calls around the fields run only when writeStartAndEnd is true.
     */
    public void serialize(VideoResetV1 object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048580, this, object, jsonGenerator, writeStartAndEnd) == null) {
            if (writeStartAndEnd) {
                jsonGenerator.G();
            }
            jsonGenerator.a("entityId", object.entityId);
            if (object.entityType != null) {
                jsonGenerator.a("entityType", object.entityType);
            }
            if (object.headLine != null) {
                jsonGenerator.a("headLine", object.headLine);
            }
            List<Lemma> list = object.lemmaList;
            if (list != null) {
                jsonGenerator.d("lemmaList");
                jsonGenerator.F();
                for (Lemma element : list) {
                    if (element != null) {
                        // Passing true makes the Lemma mapper make those wrapping calls for each
                        // element as well.
                        COM_BAIDU_KC_NETWORK_LEMMA__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                    }
                }
                jsonGenerator.A();
            }
            jsonGenerator.a("questionStatus", object.questionStatus);
            List<String> list2 = object.tailLine;
            if (list2 != null) {
                jsonGenerator.d("tailLine");
                jsonGenerator.F();
                for (String lineElement : list2) {
                    if (lineElement != null) {
                        jsonGenerator.k(lineElement);
                    }
                }
                jsonGenerator.A();
            }
            if (object.title != null) {
                jsonGenerator.a("title", object.title);
            }
            jsonGenerator.a("videoId", object.videoId);
            if (writeStartAndEnd) {
                jsonGenerator.C();
            }
        }
    }

    /**
     * Untyped entry point from JsonMapper. It casts and forwards to the typed overload, so an
     * instance of any other class fails with ClassCastException.
     */
    @Override
    public void parseField(Object instance, String fieldName, JsonParser jp) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048579, this, instance, fieldName, jp) == null) {
            parseField((VideoResetV1) instance, fieldName, jp);
        }
    }

    /**
     * Same cast-and-forward step as parseField(Object), here for the typed serialize.
     */
    @Override
    public void serialize(Object obj, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048581, this, obj, jsonGenerator, writeStartAndEnd) == null) {
            serialize((VideoResetV1) obj, jsonGenerator, writeStartAndEnd);
        }
    }
}
