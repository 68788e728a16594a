/*
 * Converts CelebrityDetail to and from JSON in the same shape as the base mapper, plus two int
 * keys, bindLemmaId and type. Because CelebrityDetail redeclares every base field, this mapper
 * reads and writes only the subclass's fields, and any key it doesn't match is handed to
 * parentObjectMapper. Each method first offers the call to the static interceptor $ic, and runs
 * its own body only when $ic is null or returns null.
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

/**
 * Maps CelebrityDetail. Unknown keys on input also pass through parentObjectMapper, which is set
 * only by the static block.
 */
public final class CelebrityDetail$$JsonObjectMapper extends JsonMapper {
    public static JsonMapper<CelebrityBaseInfo> parentObjectMapper;

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Same interceptor handshake as the base mapper's constructor, under its own id.
     */
    public CelebrityDetail$$JsonObjectMapper() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int maskedFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
    }

    /**
     * Casts to CelebrityDetail, so passing a plain CelebrityBaseInfo fails here with
     * ClassCastException.
     */
    @Override
    public void parseField(Object object, String str, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048579, this, object, str, jsonParser) == null) {
            parseField((CelebrityDetail) object, str, jsonParser);
        }
    }

    @Override
    public void serialize(Object object, JsonGenerator jsonGenerator, boolean wrapInObject) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048581, this, object, jsonGenerator, wrapInObject) == null) {
            serialize((CelebrityDetail) object, jsonGenerator, wrapInObject);
        }
    }

    @Override
    public CelebrityDetail parse(JsonParser jsonParser) throws IOException {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, jsonParser)) != null) {
            return (CelebrityDetail) invokeL.objValue;
        }
        CelebrityDetail celebrityDetail = new CelebrityDetail();
        if (jsonParser.w() == null) {
            jsonParser.i0();
        }
        // Returns null when w() isn't START_OBJECT; the CelebrityIndexV1 mapper stores that null
        // as its celebrity.
        if (jsonParser.w() != JsonToken.START_OBJECT) {
            jsonParser.m0();
            return null;
        }
        // Same key loop as the base mapper; a repeated key overwrites the earlier value.
        while (jsonParser.i0() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.v();
            jsonParser.i0();
            parseField(celebrityDetail, fieldName, jsonParser);
            jsonParser.m0();
        }
        return celebrityDetail;
    }

    public void parseField(CelebrityDetail celebrityDetail, String str, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048578, this, celebrityDetail, str, jsonParser) == null) {
            // Nine keys match, one per data field. "_type" (String) and "type" (int) are separate
            // keys feeding separate fields, so input carrying both sets both.
            if ("_id".equals(str)) {
                celebrityDetail._id = jsonParser.c((String) null);
            } else if ("_type".equals(str)) {
                celebrityDetail._type = jsonParser.c((String) null);
            } else if ("avator".equals(str)) {
                celebrityDetail.avator = jsonParser.c((String) null);
            } else if ("bindLemmaId".equals(str)) {
                celebrityDetail.bindLemmaId = jsonParser.Y();
            } else if ("celebrityId".equals(str)) {
                celebrityDetail.celebrityId = jsonParser.Y();
            } else if ("cover".equals(str)) {
                celebrityDetail.cover = jsonParser.c((String) null);
            } else if ("name".equals(str)) {
                celebrityDetail.name = jsonParser.c((String) null);
            } else if ("resume".equals(str)) {
                celebrityDetail.resume = jsonParser.c((String) null);
            } else if ("type".equals(str)) {
                celebrityDetail.type = jsonParser.Y();
            } else {
                // Only keys left unmatched above reach here, and all seven keys the base mapper
                // knows are matched above, so it finds none of its own. Anything it does store
                // goes into the CelebrityBaseInfo-declared fields that this class hides.
                // parentObjectMapper must be non-null by this point, which the static block
                // ensures unless the interceptor's clinit flag bit 1 was set.
                parentObjectMapper.parseField(celebrityDetail, str, jsonParser);
            }
        }
    }

    public void serialize(CelebrityDetail celebrityDetail, JsonGenerator jsonGenerator, boolean wrapInObject) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048580, this, celebrityDetail, jsonGenerator, wrapInObject) == null) {
            // As in the base mapper, G() and C() frame the fields only when wrapInObject is true;
            // the CelebrityIndexV1 mapper always passes true here.
            if (wrapInObject) {
                jsonGenerator.G();
            }
            String id = celebrityDetail._id;
            if (id != null) {
                jsonGenerator.a("_id", id);
            }
            String type = celebrityDetail._type;
            if (type != null) {
                jsonGenerator.a("_type", type);
            }
            String avator = celebrityDetail.avator;
            if (avator != null) {
                jsonGenerator.a("avator", avator);
            }
            // The three int fields are always written, even as 0. A fresh CelebrityDetail
            // serialized with wrapInObject false writes exactly bindLemmaId, celebrityId and type.
            jsonGenerator.a("bindLemmaId", celebrityDetail.bindLemmaId);
            jsonGenerator.a("celebrityId", celebrityDetail.celebrityId);
            String cover = celebrityDetail.cover;
            if (cover != null) {
                jsonGenerator.a("cover", cover);
            }
            String name = celebrityDetail.name;
            if (name != null) {
                jsonGenerator.a("name", name);
            }
            String resume = celebrityDetail.resume;
            if (resume != null) {
                jsonGenerator.a("resume", resume);
            }
            jsonGenerator.a("type", celebrityDetail.type);
            // The base mapper is not called here: every key it writes is redeclared above, and it
            // would write them again from the hidden base fields, celebrityId as 0.
            if (wrapInObject) {
                jsonGenerator.C();
            }
        }
    }

    static {
        // parentObjectMapper is assigned on every path except one: when invokeClinit returns a
        // result with flag bit 1 set, invokePostClinit runs instead. $ic is replaced only when
        // that result carries a non-null interceptor.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult invokeClinit = interceptable.invokeClinit(1221367049, "Lcom/baidu/kc/network/CelebrityDetail$$JsonObjectMapper;");
            if (invokeClinit != null) {
                Interceptable interceptor = invokeClinit.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((invokeClinit.flags & 1) != 0) {
                    interceptable.invokePostClinit(1221367049, "Lcom/baidu/kc/network/CelebrityDetail$$JsonObjectMapper;");
                } else {
                    parentObjectMapper = LoganSquare.mapperFor(CelebrityBaseInfo.class);
                }
            } else {
                parentObjectMapper = LoganSquare.mapperFor(CelebrityBaseInfo.class);
            }
        } else {
            parentObjectMapper = LoganSquare.mapperFor(CelebrityBaseInfo.class);
        }
    }
}
