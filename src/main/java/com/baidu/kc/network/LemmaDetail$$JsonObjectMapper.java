/*
 * Converts LemmaDetail objects to and from JSON. The static block resolves the Lemma mapper, which
 * serves as a fallback for keys this mapper does not name. Every method defers to the interceptor
 * first and runs its own body only on a null result. parse uses the same key loop as the Lemma
 * mapper and fills the six fields declared on LemmaDetail; these hide Lemma's fields, so Lemma's
 * own copies keep their defaults after parsing.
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

public final class LemmaDetail$$JsonObjectMapper extends JsonMapper {
    
    /**
     * Assigned once during class initialization and shared by every instance; parseField uses it
     * only for unmatched keys.
     */
    public static JsonMapper<Lemma> parentObjectMapper;
    // Titan hot-fix hook; a non-null interceptor may take over method bodies.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // A patch may replace class initialization; otherwise resolve the parent mapper.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            // Passes this class's descriptor so the clinit interceptor can act on this class.
            InterceptResult result = interceptable.invokeClinit(-1939842844,
                    "Lcom/baidu/kc/network/LemmaDetail$$JsonObjectMapper;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    // Stored before any constructor or method of this class can run, because
                    // static initialization finishes first.
                    $ic = interceptor;
                }
                // When bit 1 of the result flags is set, invokePostClinit runs and
                // parentObjectMapper is not assigned in this block; each of the other three
                // branches assigns it from LoganSquare.mapperFor.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-1939842844, "Lcom/baidu/kc/network/LemmaDetail$$JsonObjectMapper;");
                } else {
                    parentObjectMapper = LoganSquare.mapperFor(Lemma.class);
                }
            } else {
                parentObjectMapper = LoganSquare.mapperFor(Lemma.class);
            }
        } else {
            parentObjectMapper = LoganSquare.mapperFor(Lemma.class);
        }
    }

    /**
     * When an interceptor is set and bit 1 of its reported flag is on, the patched init body runs
     * with this bound and the constructor returns early; otherwise nothing else happens here.
     */
    public LemmaDetail$$JsonObjectMapper() {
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
        // A non-null interceptor result skips the cast, so the object passed must be a
        // LemmaDetail.
        if (interceptable == null || interceptable.invokeLLL(1048579, this, obj, fieldName, jsonparser) == null) {
            parseField((LemmaDetail) obj, fieldName, jsonparser);
        }
    }
    
    @ Override
    public void serialize(Object obj, JsonGenerator jsonGenerator, boolean writeFields) throws IOException{
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048581, this, obj, jsonGenerator, writeFields) == null) {
            serialize((LemmaDetail) obj, jsonGenerator, writeFields);
        }
    }
        
    @ Override
    public LemmaDetail parse(JsonParser jsonparser) throws IOException{
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, jsonparser);
            if (result != null) {
                return (LemmaDetail) result.objValue;
            }
        }
        // As in the Lemma mapper, non-object input drops this object and returns null.
        LemmaDetail obj = new LemmaDetail();
        if (jsonparser.w() == null) {
            jsonparser.i0();
        }
        if (jsonparser.w() != JsonToken.START_OBJECT) {
            jsonparser.m0();
            return null;
        }
        
        // Stops on END_OBJECT; each key gets i0(), parseField and then m0(), including keys
        // parseField does not recognise.
        while (jsonparser.i0() != JsonToken.END_OBJECT) {
            String fieldName = jsonparser.v();
            jsonparser.i0();
            parseField(obj, fieldName, jsonparser);
            jsonparser.m0();
        }
        return obj;
    }
    
    /**
     * Keys are compared in this order against the six LemmaDetail fields, and lemmaDesc is the
     * only one Lemma lacks. For {"lemmaId": 3, "foo": 1}, LemmaDetail's lemmaId becomes 3 and
     * "foo" reaches the fallback.
     */
    public void parseField(LemmaDetail obj, String fieldName, JsonParser jsonparser) throws IOException{
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048578, this, obj, fieldName, jsonparser) == null) {
            if ("_id".equals(fieldName)) {
            // The static type of obj is LemmaDetail, so these assignments reach LemmaDetail's
            // fields, not the hidden Lemma ones.
            obj._id = jsonparser.c((String) null);
            } else if ("_type".equals(fieldName)) {
            obj._type = jsonparser.c((String) null);
            } else if ("lemmaDesc".equals(fieldName)) {
            obj.lemmaDesc = jsonparser.c((String) null);
            } else if ("lemmaId".equals(fieldName)) {
            obj.lemmaId = jsonparser.Y();
            } else if ("lemmaTitle".equals(fieldName)) {
            obj.lemmaTitle = jsonparser.c((String) null);
            } else if ("lemmaUrl".equals(fieldName)) {
            obj.lemmaUrl = jsonparser.c((String) null);
            } else {
            // Runs through the Lemma mapper's Object overload to its typed parseField. Every key
            // that body names is matched above, so only keys it ignores arrive here.
            parentObjectMapper.parseField(obj, fieldName, jsonparser);
            }
        }
    }
    
    /**
     * Null strings are omitted and lemmaId is always written. Keys appear in the order of these
     * calls.
     */
    public void serialize(LemmaDetail obj, JsonGenerator jsonGenerator, boolean writeFields) throws IOException{
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048580, this, obj, jsonGenerator, writeFields) == null) {
            // With writeFields false, neither G() nor C() is called and only the field calls are
            // made.
            if (writeFields) {
                jsonGenerator.G();
            }
            if(obj._id != null) {
                jsonGenerator.a("_id", obj._id);
            }
            if(obj._type != null) {
                jsonGenerator.a("_type", obj._type);
            }
            // lemmaDesc sits between _type and lemmaId, so this output's key order differs from
            // the Lemma mapper's.
            if(obj.lemmaDesc != null) {
                jsonGenerator.a("lemmaDesc", obj.lemmaDesc);
            }
            jsonGenerator.a("lemmaId", obj.lemmaId);
            if(obj.lemmaTitle != null) {
                jsonGenerator.a("lemmaTitle", obj.lemmaTitle);
            }
            if(obj.lemmaUrl != null) {
                jsonGenerator.a("lemmaUrl", obj.lemmaUrl);
            }
            // The Lemma mapper is not called here: every key it writes is redeclared above, and it
            // would write them again from the hidden Lemma fields, lemmaId as 0.
            if (writeFields) {
                jsonGenerator.C();
            }
        }
    }
}
