/*
 * Converts ActivityV1 objects to and from JSON for LoganSquare, using Jackson's streaming parser
 * and generator. parse creates an ActivityV1 and passes each object key to the typed parseField.
 * That method fills the fields declared on ActivityV1 and hands every other key to the
 * QuestionBaseV1 mapper. serialize writes the same fields and then lets that mapper add its own
 * keys inside the same JSON object. Each method first offers the call to the static $ic and
 * returns early when $ic gives a non-null result; the constructor tests bit 1 of context.flag
 * instead, and the static block sets $ic and the parent mapper once per class load.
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

public final class ActivityV1$$JsonObjectMapper extends JsonMapper {
    /**
     * Mapper for the QuestionBaseV1 superclass, shared by all instances. parseField and serialize
     * both dereference it, so it has to be assigned by the static block before either of them
     * runs.
     */
    public static JsonMapper<QuestionBaseV1> parentObjectMapper;
    // Hot-patch interceptor installed by the Titan runtime
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ActivityV1$$JsonObjectMapper() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            // When $ic is installed, invokeUnInit fills context.flag. Only if bit 1 is set is this
            // instance handed to invokeInitBody.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
            }
        }
    }

    /**
     * Raw-typed override required by JsonMapper. After the interceptor check it casts to
     * ActivityV1 and forwards to the typed overload, so any other argument type throws
     * ClassCastException.
     */
    @Override
    public void parseField(Object instance, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        // A non-null result from invokeLLL means the interceptor handled the call, and the typed
        // overload is never reached.
        if (interceptable != null && interceptable.invokeLLL(1048579, this, instance, fieldName, jsonParser) != null) {
            return;
        }
        parseField((ActivityV1) instance, fieldName, jsonParser);
    }

    @Override
    public void serialize(Object object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLZ(1048581, this, object, jsonGenerator, writeStartAndEnd) != null) {
            return;
        }
        serialize((ActivityV1) object, jsonGenerator, writeStartAndEnd);
    }

    @Override
    public ActivityV1 parse(JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // When the interceptor returns a result, its objValue is used as the parsed object and
            // no tokens are read here.
            InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
            if (result != null) {
                return (ActivityV1) result.objValue;
            }
        }
        // The instance is created before the token check, so it is simply dropped when the input
        // turns out not to be an object.
        ActivityV1 instance = new ActivityV1();
        // When w() is null, i0() is called once before the START_OBJECT test; otherwise the parser
        // is used where it stands.
        if (jsonParser.w() == null) {
            jsonParser.i0();
        }
        // For a value that is not an object, m0() is called and null is returned rather than an
        // empty ActivityV1.
        if (jsonParser.w() != JsonToken.START_OBJECT) {
            jsonParser.m0();
            return null;
        }
        // Each pass reads the key with v(), calls i0() once more before dispatching, and calls
        // m0() after parseField whatever that method consumed. The loop stops when i0() returns
        // END_OBJECT.
        while (jsonParser.i0() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.v();
            jsonParser.i0();
            parseField(instance, fieldName, jsonParser);
            jsonParser.m0();
        }
        return instance;
    }

    public void parseField(ActivityV1 instance, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLL(1048578, this, instance, fieldName, jsonParser) != null) {
            return;
        }
        // Keys are matched exactly and case-sensitively. String fields are read with c(null), and
        // isFavor, questionStatus and topicId are read with Y().
        if ("_id".equals(fieldName)) {
            instance._id = jsonParser.c((String) null);
        } else if ("_type".equals(fieldName)) {
            instance._type = jsonParser.c((String) null);
        } else if ("cover".equals(fieldName)) {
            instance.cover = jsonParser.c((String) null);
        } else if ("headLine".equals(fieldName)) {
            instance.headLine = jsonParser.c((String) null);
        } else if ("icon".equals(fieldName)) {
            instance.icon = jsonParser.c((String) null);
        } else if ("isFavor".equals(fieldName)) {
            instance.isFavor = jsonParser.Y();
        } else if ("question".equals(fieldName)) {
            instance.question = jsonParser.c((String) null);
        } else if ("questionStatus".equals(fieldName)) {
            instance.questionStatus = jsonParser.Y();
        } else if ("schema".equals(fieldName)) {
            instance.schema = jsonParser.c((String) null);
        } else if ("tailLine".equals(fieldName)) {
            // tailLine is rebuilt only from an array. For example, ["a","b"] becomes a new
            // two-element list that replaces the default one, and any other token sets it to null.
            if (jsonParser.w() == JsonToken.START_ARRAY) {
                List<String> arraylist = new ArrayList<>();
                while (true) {
                    if (jsonParser.i0() == JsonToken.END_ARRAY) {
                        break;
                    }
                    String str = jsonParser.c((String) null);
                    arraylist.add(str);
                }
                instance.tailLine = arraylist;
            } else {
                instance.tailLine = null;
            }
        } else if ("topicId".equals(fieldName)) {
            instance.topicId = jsonParser.Y();
        } else {
            // Keys not declared on ActivityV1 go to the QuestionBaseV1 mapper, so inherited fields
            // are filled from the same JSON object.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    public void serialize(ActivityV1 object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLZ(1048580, this, object, jsonGenerator, writeStartAndEnd) != null) {
            return;
        }
        // Keys are written in a fixed order. Null String fields are left out, while isFavor,
        // questionStatus and topicId are always written, so a value of 0 still appears. With
        // writeStartAndEnd false, the caller is the one that opens and closes the object.
        if (writeStartAndEnd) {
            jsonGenerator.G();
        }
        if (object._id != null) {
            jsonGenerator.a("_id", object._id);
        }
        if (object._type != null) {
            jsonGenerator.a("_type", object._type);
        }
        if (object.cover != null) {
            jsonGenerator.a("cover", object.cover);
        }
        if (object.headLine != null) {
            jsonGenerator.a("headLine", object.headLine);
        }
        if (object.icon != null) {
            jsonGenerator.a("icon", object.icon);
        }
        jsonGenerator.a("isFavor", object.isFavor);
        if (object.question != null) {
            jsonGenerator.a("question", object.question);
        }
        jsonGenerator.a("questionStatus", object.questionStatus);
        if (object.schema != null) {
            jsonGenerator.a("schema", object.schema);
        }
        // A null tailLine leaves the key out. A non-null list is written as an array with null
        // elements dropped, so ["a", null] is written as ["a"].
        List<String> list = object.tailLine;
        if (list != null) {
            jsonGenerator.d("tailLine");
            jsonGenerator.F();
            for (String stringElement : list) {
                if (stringElement != null) {
                    jsonGenerator.k(stringElement);
                }
            }
            jsonGenerator.A();
        }
        jsonGenerator.a("topicId", object.topicId);
        // The parent's keys are appended with writeStartAndEnd false, so they land inside this
        // object before it is closed.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.C();
        }
    }

    static {
        // Runs once at class load. A non-null interceptor from the result replaces $ic. The parent
        // mapper is looked up with LoganSquare.mapperFor unless bit 1 of result.flags is set; in
        // that case invokePostClinit runs and this block leaves parentObjectMapper unassigned.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(1652195423,
                    "Lcom/baidu/kc/network/ActivityV1$$JsonObjectMapper;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(1652195423, "Lcom/baidu/kc/network/ActivityV1$$JsonObjectMapper;");
                } else {
                    parentObjectMapper = LoganSquare.mapperFor(QuestionBaseV1.class);
                }
            } else {
                parentObjectMapper = LoganSquare.mapperFor(QuestionBaseV1.class);
            }
        } else {
            parentObjectMapper = LoganSquare.mapperFor(QuestionBaseV1.class);
        }
    }
}
