/*
 * Reads and writes CardLessonBean objects as JSON for LoganSquare, handing each lemmaList element
 * to a LemmaBean mapper held in a static field. parse checks the opening token, then walks the
 * object key by key and passes each key and its value to the typed parseField, which fills the
 * matching field and ignores unknown keys. serialize writes the list and string fields only when
 * they are non-null, and writes the three numeric fields every time. Every method first offers the
 * call to the static interceptor $ic and stops if it returns a result.
 */
package com.baidu.eureka.page.profile.lesson;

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

public final class CardLessonBean$$JsonObjectMapper extends JsonMapper {
    /**
     * Looked up once in the static block with LoganSquare.mapperFor. The lemmaList branches of
     * parseField and serialize call through it.
     */
    public static JsonMapper<LemmaBean> COM_BAIDU_EUREKA_PAGE_PROFILE_LESSON_LEMMABEAN__JSONOBJECTMAPPER;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // mapperFor is reached on three paths: no interceptor storage, storage returning null, or
        // a result whose flags lack bit 1. Only a result with bit 1 set skips the lookup and calls
        // invokePostClinit instead.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-1943716894,
                    "Lcom/baidu/eureka/page/profile/lesson/CardLessonBean$$JsonObjectMapper;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-1943716894,
                            "Lcom/baidu/eureka/page/profile/lesson/CardLessonBean$$JsonObjectMapper;");
                } else {
                    COM_BAIDU_EUREKA_PAGE_PROFILE_LESSON_LEMMABEAN__JSONOBJECTMAPPER =
                            LoganSquare.mapperFor(LemmaBean.class);
                }
            } else {
                COM_BAIDU_EUREKA_PAGE_PROFILE_LESSON_LEMMABEAN__JSONOBJECTMAPPER =
                        LoganSquare.mapperFor(LemmaBean.class);
            }
        } else {
            COM_BAIDU_EUREKA_PAGE_PROFILE_LESSON_LEMMABEAN__JSONOBJECTMAPPER =
                    LoganSquare.mapperFor(LemmaBean.class);
        }
    }

    public CardLessonBean$$JsonObjectMapper() {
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

    @Override
    public void parseField(Object instance, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLL(1048579, this, instance, fieldName, jsonParser) != null) {
            return;
        }
        // The cast throws ClassCastException if instance is not a CardLessonBean.
        parseField((CardLessonBean) instance, fieldName, jsonParser);
    }

    @Override
    public void serialize(Object object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLZ(1048581, this, object, jsonGenerator, writeStartAndEnd) != null) {
            return;
        }
        serialize((CardLessonBean) object, jsonGenerator, writeStartAndEnd);
    }

    @Override
    public CardLessonBean parse(JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
            if (result != null) {
                return (CardLessonBean) result.objValue;
            }
        }
        // The bean is created before the token check, so input that is not an object discards it.
        CardLessonBean instance = new CardLessonBean();
        // When w() reports null, i0() is called once before the START_OBJECT test.
        if (jsonParser.w() == null) {
            jsonParser.i0();
        }
        if (jsonParser.w() != JsonToken.START_OBJECT) {
            // Input that is not at START_OBJECT is passed to m0(), and the method returns null
            // rather than throwing.
            jsonParser.m0();
            return null;
        }
        // Each pass takes the key from v(), calls i0() once more before handing the parser to
        // parseField, and calls m0() afterwards. The loop ends when i0() yields END_OBJECT.
        while (jsonParser.i0() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.v();
            jsonParser.i0();
            parseField(instance, fieldName, jsonParser);
            jsonParser.m0();
        }
        return instance;
    }

    public void parseField(CardLessonBean instance, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLL(1048578, this, instance, fieldName, jsonParser) != null) {
            return;
        }
        ArrayList arrayList;
        // Keys are matched case-sensitively with String.equals. An unrecognized key leaves
        // instance untouched.
        if ("contentTags".equals(fieldName)) {
            // Only a START_ARRAY value builds a new list. Any other token, a JSON null included,
            // sets the field to null and replaces the empty list the constructor made.
            if (jsonParser.w() == JsonToken.START_ARRAY) {
                arrayList = new ArrayList();
                while (jsonParser.i0() != JsonToken.END_ARRAY) {
                    // Each value returned by c(null) is added as it is, so the list may hold
                    // nulls.
                    arrayList.add(jsonParser.c((String) null));
                }
                instance.contentTags = arrayList;
                return;
            }
            instance.contentTags = null;
        } else if ("copyright".equals(fieldName)) {
            instance.copyright = jsonParser.Y();
        } else if ("desc".equals(fieldName)) {
            instance.desc = jsonParser.c((String) null);
        } else if ("horizontalSrc".equals(fieldName)) {
            instance.horizontalSrc = jsonParser.c((String) null);
        } else if ("lemmaList".equals(fieldName)) {
            if (jsonParser.w() == JsonToken.START_ARRAY) {
                arrayList = new ArrayList();
                while (jsonParser.i0() != JsonToken.END_ARRAY) {
                    // Each array element is handed to the static LemmaBean mapper's parse, and
                    // whatever it returns is added.
                    arrayList.add(COM_BAIDU_EUREKA_PAGE_PROFILE_LESSON_LEMMABEAN__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.lemmaList = arrayList;
                return;
            }
            instance.lemmaList = null;
        } else if ("lessonId".equals(fieldName)) {
            instance.lessonId = jsonParser.Y();
        } else if ("mediaId".equals(fieldName)) {
            instance.mediaId = jsonParser.c((String) null);
        } else if ("squareSrc".equals(fieldName)) {
            instance.squareSrc = jsonParser.c((String) null);
        } else if ("title".equals(fieldName)) {
            instance.title = jsonParser.c((String) null);
        } else if ("verticalSrc".equals(fieldName)) {
            instance.verticalSrc = jsonParser.c((String) null);
        } else if ("videoId".equals(fieldName)) {
            instance.videoId = jsonParser.Z();
        }
    }

    public void serialize(CardLessonBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLZ(1048580, this, object, jsonGenerator, writeStartAndEnd) != null) {
            return;
        }
        // G() and C() bracket the output only when writeStartAndEnd is true. When it is false, the
        // caller can write these fields into an object it has already opened.
        if (writeStartAndEnd) {
            jsonGenerator.G();
        }
        // A null list leaves out the key. An empty list writes the key with nothing between F()
        // and A(). Null elements are skipped, so ["a", null] writes one element.
        List<String> list = object.contentTags;
        if (list != null) {
            jsonGenerator.d("contentTags");
            jsonGenerator.F();
            for (String element : list) {
                if (element != null) {
                    jsonGenerator.k(element);
                }
            }
            jsonGenerator.A();
        }
        jsonGenerator.a("copyright", object.copyright);
        // A null string field is left out entirely, so parsing the output back leaves it null.
        String str = object.desc;
        if (str != null) {
            jsonGenerator.a("desc", str);
        }
        str = object.horizontalSrc;
        if (str != null) {
            jsonGenerator.a("horizontalSrc", str);
        }
        List<LemmaBean> list2 = object.lemmaList;
        if (list2 != null) {
            jsonGenerator.d("lemmaList");
            jsonGenerator.F();
            for (LemmaBean element2 : list2) {
                if (element2 != null) {
                    // true is passed so that each nested LemmaBean is written as a complete
                    // object.
                    COM_BAIDU_EUREKA_PAGE_PROFILE_LESSON_LEMMABEAN__JSONOBJECTMAPPER.serialize(
                            element2, jsonGenerator, true
                    );
                }
            }
            jsonGenerator.A();
        }
        jsonGenerator.a("lessonId", object.lessonId);
        str = object.mediaId;
        if (str != null) {
            jsonGenerator.a("mediaId", str);
        }
        str = object.squareSrc;
        if (str != null) {
            jsonGenerator.a("squareSrc", str);
        }
        str = object.title;
        if (str != null) {
            jsonGenerator.a("title", str);
        }
        str = object.verticalSrc;
        if (str != null) {
            jsonGenerator.a("verticalSrc", str);
        }
        jsonGenerator.a("videoId", object.videoId);
        if (writeStartAndEnd) {
            jsonGenerator.C();
        }
    }
}
