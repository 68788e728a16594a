/*
 * Converts Material objects to and from JSON for LoganSquare, using a Jackson parser and
 * generator. parse creates a Material, walks the fields of the incoming object and passes each
 * name and value to the typed parseField, which copies known keys into the matching public field.
 * serialize writes those fields back out and leaves out null strings. Every method first offers
 * the call to the static $ic interceptor, and runs its own body only when $ic is null or its
 * invoke call returns null.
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

public final class Material$$JsonObjectMapper extends JsonMapper {
    // Titan hotfix hook; when set, a patch may take over the methods of this class.
    public static Interceptable $ic;
    /**
     * Per-instance holder that goes with $ic. It is transient, so Java serialization leaves it
     * out, and nothing in this mapper reads it.
     */
    public transient FieldHolder $fh;

    public Material$$JsonObjectMapper() {
        super();
        Interceptable interceptable = $ic;
        // The interceptor is consulted only when $ic is set. If it raises bit 1 of the context
        // flag, it runs the construction body with this as thisArg and the constructor returns
        // early.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public void parseField(Object obj, String str, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048579, this, obj, str, jsonParser) == null) {
            // This untyped entry point casts obj to Material, so an object of any other type fails
            // with ClassCastException before a key is examined.
            parseField((Material) obj, str, jsonParser);
        }
    }

    @Override
    public void serialize(Object obj, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048581, this, obj, jsonGenerator, writeStartAndEnd) == null) {
            // The cast to Material applies here too; the typed overload below does the writing.
            serialize((Material) obj, jsonGenerator, writeStartAndEnd);
        }
    }

    @Override
    public Material parse(JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
            // A non-null interceptor result replaces parsing entirely, and its objValue is
            // returned as the Material.
            if (result != null) {
                return (Material) result.objValue;
            }
        }
        // The instance is created before the token check, so it is dropped whenever the input
        // turns out not to be an object.
        Material material = new Material();
        if (jsonParser.w() == null) {
            jsonParser.i0();
        }
        // When w() is anything but START_OBJECT, parse calls m0() and returns null rather than an
        // empty Material, so callers must be ready for null.
        if (jsonParser.w() != JsonToken.START_OBJECT) {
            jsonParser.m0();
            return null;
        }
        // Each pass reads a name with v(), calls i0() once more and passes both to parseField, and
        // m0() runs after every field whether or not it matched. The loop stops when i0() returns
        // END_OBJECT. A key that appears twice is assigned twice, so the later value wins.
        while (jsonParser.i0() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.v();
            jsonParser.i0();
            parseField(material, fieldName, jsonParser);
            jsonParser.m0();
        }
        return material;
    }

    public void parseField(Material material, String str, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048578, this, material, str, jsonParser) == null) {
            // Keys are matched with exact, case-sensitive equals. An unknown key or a null str
            // matches no branch and leaves the Material unchanged.
            if ("_id".equals(str)) {
                material._id = jsonParser.c((String) null);
            } else if ("_type".equals(str)) {
                material._type = jsonParser.c((String) null);
            } else if ("height".equals(str)) {
                // height and width are int fields read with Y(), while every string field uses
                // c(null).
                material.height = jsonParser.Y();
            } else if ("picId".equals(str)) {
                material.picId = jsonParser.c((String) null);
            } else if ("picSrc".equals(str)) {
                material.picSrc = jsonParser.c((String) null);
            } else if ("url".equals(str)) {
                material.url = jsonParser.c((String) null);
            } else if ("width".equals(str)) {
                material.width = jsonParser.Y();
            }
        }
    }

    public void serialize(Material material, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048580, this, material, jsonGenerator, writeStartAndEnd) == null) {
            // Passing false lets a caller write these fields into an object it has already opened;
            // passing true brackets them with G() and C().
            if (writeStartAndEnd) {
                jsonGenerator.G();
            }
            // String fields are written only when non-null, so after a round trip a null field and
            // an absent key look the same.
            if (material._id != null) {
                jsonGenerator.a("_id", material._id);
            }
            if (material._type != null) {
                jsonGenerator.a("_type", material._type);
            }
            // height and width are always written, even when 0. For example, a Material with only
            // width set to 10 produces height 0 and width 10 and no other keys.
            jsonGenerator.a("height", material.height);
            if (material.picId != null) {
                jsonGenerator.a("picId", material.picId);
            }
            if (material.picSrc != null) {
                jsonGenerator.a("picSrc", material.picSrc);
            }
            if (material.url != null) {
                jsonGenerator.a("url", material.url);
            }
            jsonGenerator.a("width", material.width);
            if (writeStartAndEnd) {
                jsonGenerator.C();
            }
        }
    }
}
