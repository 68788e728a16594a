/*
 * Converts LemmaFeedV1 objects to and from JSON: two QuestionItemV1 lists, a base string and an
 * int hasMore. List elements go to the QuestionItemV1 mapper resolved once in the static block, so
 * that mapper's parse and serialize run nested inside this one's. As in the other mappers, each
 * method offers the call to the interceptor first and runs its own body only when that returns
 * null. The Object overloads cast to LemmaFeedV1, and keys other than the four named are ignored.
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

public final class LemmaFeedV1$$JsonObjectMapper extends JsonMapper {
    
    /**
     * Shared by both list fields and by both parse and serialize. It is not assigned in the static
     * block when bit 1 of the clinit result flags is set.
     */
    public static JsonMapper<QuestionItemV1> COM_BAIDU_KC_NETWORK_QUESTIONITEMV1__JSONOBJECTMAPPER;
    // Titan hot-fix hook; a non-null interceptor may take over method bodies.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // A patch may replace class initialization; otherwise resolve the item mapper.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(2109966204,
                    "Lcom/baidu/kc/network/LemmaFeedV1$$JsonObjectMapper;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(2109966204, "Lcom/baidu/kc/network/LemmaFeedV1$$JsonObjectMapper;");
                } else {
                    COM_BAIDU_KC_NETWORK_QUESTIONITEMV1__JSONOBJECTMAPPER = LoganSquare.mapperFor(QuestionItemV1.class);
                }
            } else {
                COM_BAIDU_KC_NETWORK_QUESTIONITEMV1__JSONOBJECTMAPPER = LoganSquare.mapperFor(QuestionItemV1.class);
            }
        } else {
            COM_BAIDU_KC_NETWORK_QUESTIONITEMV1__JSONOBJECTMAPPER = LoganSquare.mapperFor(QuestionItemV1.class);
        }
    }

    /**
     * When an interceptor is set and bit 1 of its reported flag is on, the patched init body runs
     * with this bound and the constructor returns early.
     */
    public LemmaFeedV1$$JsonObjectMapper() {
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
    
    @ Override
    public void parseField(Object obj, String fieldName, JsonParser jsonparser) throws IOException{
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048579, this, obj, fieldName, jsonparser) == null) {
            parseField((LemmaFeedV1) obj, fieldName, jsonparser);
        }
    }
    
    @ Override
    public void serialize(Object obj, JsonGenerator jsonGenerator, boolean writeFields) throws IOException{
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048581, this, obj, jsonGenerator, writeFields) == null) {
            serialize((LemmaFeedV1) obj, jsonGenerator, writeFields);
        }
    }
        
    @ Override
    public LemmaFeedV1 parse(JsonParser jsonparser) throws IOException{
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, jsonparser);
            if (result != null) {
                return (LemmaFeedV1) result.objValue;
            }
        }
        // Non-object input drops this object and returns null, as in the other mappers.
        LemmaFeedV1 obj = new LemmaFeedV1();
        if (jsonparser.w() == null) {
            jsonparser.i0();
        }
        if (jsonparser.w() != JsonToken.START_OBJECT) {
            jsonparser.m0();
            return null;
        }
        
        // Each key gets i0(), then parseField, then m0(), until END_OBJECT.
        while (jsonparser.i0() != JsonToken.END_OBJECT) {
            String fieldName = jsonparser.v();
            jsonparser.i0();
            parseField(obj, fieldName, jsonparser);
            jsonparser.m0();
        }
        return obj;
    }
    
    public void parseField(LemmaFeedV1 obj, String fieldName, JsonParser jsonparser) throws IOException{
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048578, this, obj, fieldName, jsonparser) == null) {
            // activityList and list use identical code. The field becomes null unless w() equals
            // START_ARRAY, so a JSON null or a scalar clears it, while [] gives an empty list.
            if ("activityList".equals(fieldName)) {
            ArrayList<QuestionItemV1> lst = null;
            if (jsonparser.w() == JsonToken.START_ARRAY) {
                lst = new ArrayList<QuestionItemV1>();
                // Each pass calls i0() and passes the parser to the item mapper's parse; whatever
                // it returns is added unchecked.
                while (jsonparser.i0() != JsonToken.END_ARRAY) {
                    lst.add(COM_BAIDU_KC_NETWORK_QUESTIONITEMV1__JSONOBJECTMAPPER.parse(jsonparser));
                }
            }
            obj.activityList = lst;
            } else if ("base".equals(fieldName)) {
            obj.base = jsonparser.c((String) null);
            } else if ("hasMore".equals(fieldName)) {
            // Read with Y(), the same call used for lemmaId in the other mappers.
            obj.hasMore = jsonparser.Y();
            } else if ("list".equals(fieldName)) {
            ArrayList<QuestionItemV1> lst = null;
            if (jsonparser.w() == JsonToken.START_ARRAY) {
                lst = new ArrayList<QuestionItemV1>();
                while (jsonparser.i0() != JsonToken.END_ARRAY) {
                    lst.add(COM_BAIDU_KC_NETWORK_QUESTIONITEMV1__JSONOBJECTMAPPER.parse(jsonparser));
                }
            }
            obj.list = lst;
            }
        }
    }
    
    public void serialize(LemmaFeedV1 obj, JsonGenerator jsonGenerator, boolean writeFields) throws IOException{
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048580, this, obj, jsonGenerator, writeFields) == null) {
            if (writeFields) {
                jsonGenerator.G();
            }
            // lst is reused for list further down. A null list writes nothing, while an empty list
            // still writes its key, F() and A(), with no elements between them.
            List<QuestionItemV1> lst = obj.activityList;
            if (lst != null) {
                jsonGenerator.d("activityList");
                jsonGenerator.F();
                for (QuestionItemV1 arr : lst) {
                    // Null elements are skipped, so a list holding a, null and b writes two
                    // elements, and parsing that output gives a two-element list.
                    if (arr != null) {
                        // Passing true gives each element the enclosing calls that writeFields
                        // controls in these mappers, since this loop writes nothing between
                        // elements.
                        COM_BAIDU_KC_NETWORK_QUESTIONITEMV1__JSONOBJECTMAPPER.serialize(arr, jsonGenerator, true);
                    }
                }
                jsonGenerator.A();
            }
            if(obj.base != null) {
                jsonGenerator.a("base", obj.base);
            }
            // Written even when 0, because the field is a primitive int.
            jsonGenerator.a("hasMore", obj.hasMore);
            lst = obj.list;
            if (lst != null) {
                jsonGenerator.d("list");
                jsonGenerator.F();
                for (QuestionItemV1 arr : lst) {
                    if (arr != null) {
                        COM_BAIDU_KC_NETWORK_QUESTIONITEMV1__JSONOBJECTMAPPER.serialize(arr, jsonGenerator, true);
                    }
                }
                jsonGenerator.A();
            }
            if (writeFields) {
                jsonGenerator.C();
            }
        }
    }
}
