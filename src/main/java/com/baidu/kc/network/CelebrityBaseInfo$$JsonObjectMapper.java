/*
 * Converts CelebrityBaseInfo to and from JSON under LoganSquare's JsonMapper contract, using
 * Jackson's JsonParser and JsonGenerator. parse creates an empty object, walks its keys and hands
 * each one to the typed parseField, which stores the seven known keys and ignores the rest.
 * serialize writes the fields back in a fixed order. Every method first offers the call to the
 * static interceptor $ic, and runs its own body only when $ic is null or returns null.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CelebrityBaseInfo$$JsonObjectMapper extends JsonMapper {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * When $ic is set and invokeUnInit leaves bit 1 of the InitContext flag on, invokeInitBody
     * runs with this instance as thisArg and the constructor returns early.
     */
    public CelebrityBaseInfo$$JsonObjectMapper() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int maskedFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * Casts and forwards to the typed overload, which consults the interceptor again under its own
     * id; an argument that isn't a CelebrityBaseInfo fails the cast.
     */
    @Override
    public void parseField(Object object, String str, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048579, this, object, str, jsonParser) == null) {
            parseField((CelebrityBaseInfo) object, str, jsonParser);
        }
    }

    @Override
    public void serialize(Object object, JsonGenerator jsonGenerator, boolean wrapInObject) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048581, this, object, jsonGenerator, wrapInObject) == null) {
            serialize((CelebrityBaseInfo) object, jsonGenerator, wrapInObject);
        }
    }

    @Override
    public CelebrityBaseInfo parse(JsonParser jsonParser) throws IOException {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // A non-null InterceptResult ends parse with its objValue, and none of the parser calls
        // below run.
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, jsonParser)) != null) {
            return (CelebrityBaseInfo) invokeL.objValue;
        }
        CelebrityBaseInfo celebrityBaseInfo = new CelebrityBaseInfo();
        if (jsonParser.w() == null) {
            jsonParser.i0();
        }
        // If w() still isn't START_OBJECT, m0() is called and null is returned instead of the new
        // object, so callers must accept null.
        if (jsonParser.w() != JsonToken.START_OBJECT) {
            jsonParser.m0();
            return null;
        }
        // Each pass reads the key with v(), calls i0() again, lets parseField store or ignore the
        // key, then calls m0(). A key seen twice keeps the last value stored.
        while (jsonParser.i0() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.v();
            jsonParser.i0();
            parseField(celebrityBaseInfo, fieldName, jsonParser);
            jsonParser.m0();
        }
        return celebrityBaseInfo;
    }

    public void parseField(CelebrityBaseInfo celebrityBaseInfo, String str, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048578, this, celebrityBaseInfo, str, jsonParser) == null) {
            // Keys match exactly and case-sensitively, and a null key matches none. Input carrying
            // only _id and celebrityId sets just those two fields; the other five strings stay
            // null, and a missing celebrityId stays 0.
            if ("_id".equals(str)) {
                celebrityBaseInfo._id = jsonParser.c((String) null);
            } else if ("_type".equals(str)) {
                celebrityBaseInfo._type = jsonParser.c((String) null);
            } else if ("avator".equals(str)) {
                celebrityBaseInfo.avator = jsonParser.c((String) null);
            } else if ("celebrityId".equals(str)) {
                celebrityBaseInfo.celebrityId = jsonParser.Y();
            } else if ("cover".equals(str)) {
                celebrityBaseInfo.cover = jsonParser.c((String) null);
            } else if ("name".equals(str)) {
                celebrityBaseInfo.name = jsonParser.c((String) null);
            } else if ("resume".equals(str)) {
                celebrityBaseInfo.resume = jsonParser.c((String) null);
            }
        }
    }

    public void serialize(CelebrityBaseInfo celebrityBaseInfo, JsonGenerator jsonGenerator, boolean wrapInObject) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048580, this, celebrityBaseInfo, jsonGenerator, wrapInObject) == null) {
            // G() before the fields and C() after them run only when wrapInObject is true; with
            // false, the caller is responsible for whatever encloses the fields.
            if (wrapInObject) {
                jsonGenerator.G();
            }
            String id = celebrityBaseInfo._id;
            if (id != null) {
                jsonGenerator.a("_id", id);
            }
            String type = celebrityBaseInfo._type;
            if (type != null) {
                jsonGenerator.a("_type", type);
            }
            String avator = celebrityBaseInfo.avator;
            if (avator != null) {
                jsonGenerator.a("avator", avator);
            }
            // celebrityId is an int and is always written, as 0 if never set, while null strings
            // are left out; an object with only name set writes celebrityId and then name.
            jsonGenerator.a("celebrityId", celebrityBaseInfo.celebrityId);
            String cover = celebrityBaseInfo.cover;
            if (cover != null) {
                jsonGenerator.a("cover", cover);
            }
            String name = celebrityBaseInfo.name;
            if (name != null) {
                jsonGenerator.a("name", name);
            }
            String resume = celebrityBaseInfo.resume;
            if (resume != null) {
                jsonGenerator.a("resume", resume);
            }
            if (wrapInObject) {
                jsonGenerator.C();
            }
        }
    }
}
