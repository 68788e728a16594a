/*
 * Converts RecommendTagV2 objects to and from JSON with the Jackson streaming API, for use through
 * LoganSquare. parse walks the keys of one JSON object and hands each to parseField, which fills
 * the recommend and used lists by passing every array element to the shared LessonContentTag
 * mapper. serialize writes those two lists back as arrays. The static initializer has to set that
 * shared mapper before any parse or serialize runs, and every method first offers its call to the
 * $ic interceptor, whose non-null result replaces the body.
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

public final class RecommendTagV2$$JsonObjectMapper extends JsonMapper {
    /**
     * Mapper for the list elements, looked up once from LoganSquare when the class loads and
     * shared by all instances; it stays null if the load-time interceptor takes the post-clinit
     * path.
     */
    public static JsonMapper<LessonContentTag> COM_BAIDU_KC_NETWORK_LESSONCONTENTTAG__JSONOBJECTMAPPER;
    // Titan hot-fix interceptor; set by the runtime when a patch is loaded.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * When $ic is set, the interceptor sees construction first; if it sets bit 1 of the flag, it
     * runs the body itself with this instance and the constructor returns at once.
     */
    public RecommendTagV2$$JsonObjectMapper() {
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

    static {
        // Picks how the class initializes: with no load-time interceptor, no result, or a result
        // without bit 1, the element mapper is resolved directly; a result with bit 1 hands
        // initialization to invokePostClinit instead. A non-null interceptor in the result becomes
        // $ic.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult invokeClinit = interceptable.invokeClinit(2082637039, "Lcom/baidu/kc/network/RecommendTagV2$$JsonObjectMapper;");
            if (invokeClinit != null) {
                Interceptable interceptor = invokeClinit.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((invokeClinit.flags & 1) != 0) {
                    interceptable.invokePostClinit(2082637039, "Lcom/baidu/kc/network/RecommendTagV2$$JsonObjectMapper;");
                } else {
                    COM_BAIDU_KC_NETWORK_LESSONCONTENTTAG__JSONOBJECTMAPPER = LoganSquare.mapperFor(LessonContentTag.class);
                }
            } else {
                COM_BAIDU_KC_NETWORK_LESSONCONTENTTAG__JSONOBJECTMAPPER = LoganSquare.mapperFor(LessonContentTag.class);
            }
        } else {
            COM_BAIDU_KC_NETWORK_LESSONCONTENTTAG__JSONOBJECTMAPPER = LoganSquare.mapperFor(LessonContentTag.class);
        }
    }

    @Override
    public RecommendTagV2 parse(JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
            if (result != null) {
                return (RecommendTagV2) result.objValue;
            }
        }
        RecommendTagV2 recommendTagV2 = new RecommendTagV2();
        // A parser that has not been advanced yet has no current token, so it is moved onto the
        // first one.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Input that is not an object, such as a JSON null or an array, is skipped whole and
        // yields null rather than an empty RecommendTagV2.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass reads one key, steps onto its value and lets parseField consume it; the
        // skipChildren after it discards any object or array that parseField left unread, so an
        // unknown entry like "x":[1,2] does not throw the loop off.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(recommendTagV2, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return recommendTagV2;
    }

    public void parseField(RecommendTagV2 recommendTagV2, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLL(1048578, this, recommendTagV2, fieldName, jsonParser) != null) {
            return;
        }
        // Keys other than recommend and used fall through, leaving the object unchanged.
        if ("recommend".equals(fieldName)) {
            // An array yields a new list with one parsed element per entry, so two objects give a
            // list of two; any other value, JSON null included, sets the list to null. An entry
            // that the element mapper turns into null is still added.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<LessonContentTag> recommendList = new ArrayList<>();
                // nextToken moves onto each element's first token before delegating; the element
                // mapper reads through that element's end, so the next nextToken lands on the
                // following element or on END_ARRAY.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    recommendList.add(COM_BAIDU_KC_NETWORK_LESSONCONTENTTAG__JSONOBJECTMAPPER.parse(jsonParser));
                }
                recommendTagV2.recommend = recommendList;
                return;
            }
            recommendTagV2.recommend = null;
        } else if ("used".equals(fieldName)) {
            // Same rule as recommend: an array gives a new list, any other value gives null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<LessonContentTag> usedList = new ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    usedList.add(COM_BAIDU_KC_NETWORK_LESSONCONTENTTAG__JSONOBJECTMAPPER.parse(jsonParser));
                }
                recommendTagV2.used = usedList;
                return;
            }
            recommendTagV2.used = null;
        }
    }

    /**
     * writeObjectBounds decides whether this call opens and closes its own object; with false, the
     * two keys are written into an object the caller has already started.
     */
    public void serialize(RecommendTagV2 recommendTagV2, JsonGenerator jsonGenerator, boolean writeObjectBounds) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLZ(1048580, this, recommendTagV2, jsonGenerator, writeObjectBounds) != null) {
            return;
        }
        if (writeObjectBounds) {
            jsonGenerator.writeStartObject();
        }
        List<LessonContentTag> recommendList = recommendTagV2.recommend;
        // A null list leaves the key out entirely, while an empty list writes "recommend": [].
        if (recommendList != null) {
            jsonGenerator.writeFieldName("recommend");
            jsonGenerator.writeStartArray();
            for (LessonContentTag lessonContentTag : recommendList) {
                // Null elements are dropped, so a list of three with one null is written as an
                // array of two and reads back with two.
                if (lessonContentTag != null) {
                    COM_BAIDU_KC_NETWORK_LESSONCONTENTTAG__JSONOBJECTMAPPER.serialize(lessonContentTag, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        List<LessonContentTag> usedList = recommendTagV2.used;
        if (usedList != null) {
            jsonGenerator.writeFieldName("used");
            jsonGenerator.writeStartArray();
            for (LessonContentTag usedTag : usedList) {
                if (usedTag != null) {
                    COM_BAIDU_KC_NETWORK_LESSONCONTENTTAG__JSONOBJECTMAPPER.serialize(usedTag, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (writeObjectBounds) {
            jsonGenerator.writeEndObject();
        }
    }

    /**
     * Untyped entry point that JsonMapper requires; after the interceptor check it casts and calls
     * the typed parseField, so an argument that is not a RecommendTagV2 fails with
     * ClassCastException.
     */
    @Override
    public void parseField(Object obj, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLL(1048579, this, obj, fieldName, jsonParser) != null) {
            return;
        }
        parseField((RecommendTagV2) obj, fieldName, jsonParser);
    }

    /**
     * Same dispatch for writing: the interceptor first, then a cast to RecommendTagV2 and the
     * typed serialize.
     */
    @Override
    public void serialize(Object obj, JsonGenerator jsonGenerator, boolean writeObjectBounds) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLZ(1048581, this, obj, jsonGenerator, writeObjectBounds) != null) {
            return;
        }
        serialize((RecommendTagV2) obj, jsonGenerator, writeObjectBounds);
    }
}
