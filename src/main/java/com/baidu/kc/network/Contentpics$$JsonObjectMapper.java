/*
 * Converts Contentpics to and from JSON under eleven keys: seven strings (_id, _type, imgUrl,
 * oriImgUrl, picId, picSrc, shareImgUrl) and four ints (height, width, oriHeight, oriWidth). parse
 * walks one JSON object and passes each key with its value to the typed parseField. serialize
 * writes the keys back in a fixed alphabetical order, and the Object-typed overrides cast and
 * delegate. Each method first checks the static $ic hook and lets a non-null result take over.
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

/**
 *
 * 内容组图信息
 */

public final class Contentpics$$JsonObjectMapper extends JsonMapper {
    // Titan 热修复拦截入口
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Does nothing while $ic is null. Otherwise, when the low bit of the flag from invokeUnInit is
     * set, it hands this instance to invokeInitBody and returns early.
     */
    public Contentpics$$JsonObjectMapper() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int initFlags = initContext.flag;
            if ((initFlags & 1) != 0) {
                int superFlag = initFlags & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
    }

    /**
     * Entry from the untyped JsonMapper API; a non-null argument that is not a Contentpics throws
     * ClassCastException.
     */
    @Override
    public void parseField(Object object, String str, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048579, this, object, str, jsonParser) == null) {
            parseField((Contentpics) object, str, jsonParser);
        }
    }

    @Override
    public void serialize(Object object, JsonGenerator jsonGenerator, boolean z) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048581, this, object, jsonGenerator, z) == null) {
            serialize((Contentpics) object, jsonGenerator, z);
        }
    }

    /**
     * Returns null for input that is not an object, skipping an array whole. An empty {} gives a
     * Contentpics with null strings and all four sizes 0.
     */
    @Override
    public Contentpics parse(JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, jsonParser);
            if (invokeL != null) {
                return (Contentpics) invokeL.objValue;
            }
        }
        Contentpics contentpics = new Contentpics();
        // A parser that has not read any token yet is advanced once so that the object start can
        // be checked.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // skipChildren after each field keeps a nested object or array value, known key or not,
        // from being read as further keys of this object. On a scalar value it does nothing.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String v = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(contentpics, v, jsonParser);
            jsonParser.skipChildren();
        }
        return contentpics;
    }

    /**
     * Keys are matched exactly and case-sensitively; other keys are ignored, and a repeated key
     * keeps its last value. A JSON null reads as a null string, or as 0 for a size, so
     * {"width":null} leaves width 0, the same as a missing key.
     */
    public void parseField(Contentpics contentpics, String str, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLL(1048578, this, contentpics, str, jsonParser) != null) {
            return;
        } else {
            if ("_id".equals(str)) {
                contentpics._id = jsonParser.getValueAsString((String) null);
            } else if ("_type".equals(str)) {
                contentpics._type = jsonParser.getValueAsString((String) null);
            } else if ("height".equals(str)) {
                contentpics.height = jsonParser.getValueAsInt();
            } else if ("imgUrl".equals(str)) {
                contentpics.imgUrl = jsonParser.getValueAsString((String) null);
            } else if ("oriHeight".equals(str)) {
                contentpics.oriHeight = jsonParser.getValueAsInt();
            } else if ("oriImgUrl".equals(str)) {
                contentpics.oriImgUrl = jsonParser.getValueAsString((String) null);
            } else if ("oriWidth".equals(str)) {
                contentpics.oriWidth = jsonParser.getValueAsInt();
            } else if ("picId".equals(str)) {
                contentpics.picId = jsonParser.getValueAsString((String) null);
            } else if ("picSrc".equals(str)) {
                contentpics.picSrc = jsonParser.getValueAsString((String) null);
            } else if ("shareImgUrl".equals(str)) {
                contentpics.shareImgUrl = jsonParser.getValueAsString((String) null);
            } else if ("width".equals(str)) {
                contentpics.width = jsonParser.getValueAsInt();
            }
        }
    }

    /**
     * With z false the fields are written without braces into an object the caller opened. Each
     * null string is omitted, while the four ints are always written.
     */
    public void serialize(Contentpics contentpics, JsonGenerator jsonGenerator, boolean z) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLZ(1048580, this, contentpics, jsonGenerator, z) != null) {
            return;
        }
        if (z) {
            jsonGenerator.writeStartObject();
        }
        if (contentpics._id != null) {
            jsonGenerator.writeStringField("_id", contentpics._id);
        }
        if (contentpics._type != null) {
            jsonGenerator.writeStringField("_type", contentpics._type);
        }
        // Written even at 0, so with z true a parse of {} followed by serialize yields
        // {"height":0,"oriHeight":0,"oriWidth":0,"width":0}.
        jsonGenerator.writeNumberField("height", contentpics.height);
        if (contentpics.imgUrl != null) {
            jsonGenerator.writeStringField("imgUrl", contentpics.imgUrl);
        }
        jsonGenerator.writeNumberField("oriHeight", contentpics.oriHeight);
        if (contentpics.oriImgUrl != null) {
            jsonGenerator.writeStringField("oriImgUrl", contentpics.oriImgUrl);
        }
        jsonGenerator.writeNumberField("oriWidth", contentpics.oriWidth);
        if (contentpics.picId != null) {
            jsonGenerator.writeStringField("picId", contentpics.picId);
        }
        if (contentpics.picSrc != null) {
            jsonGenerator.writeStringField("picSrc", contentpics.picSrc);
        }
        if (contentpics.shareImgUrl != null) {
            jsonGenerator.writeStringField("shareImgUrl", contentpics.shareImgUrl);
        }
        jsonGenerator.writeNumberField("width", contentpics.width);
        if (z) {
            jsonGenerator.writeEndObject();
        }
    }
}
