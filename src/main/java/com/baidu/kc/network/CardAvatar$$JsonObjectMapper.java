/*
 * Converts CardAvatar to and from JSON for LoganSquare. parse requires a START_OBJECT token, walks
 * its keys and passes each to the typed parseField, which assigns one of thirteen fields: twelve
 * strings through c(null) and videoId as an int through Y(). serialize emits the same keys in
 * field declaration order, omitting null strings but always emitting videoId, and wraps them in
 * G() and C() only on request. The Object overloads cast and delegate, and each method lets a
 * non-null static $ic take the call first.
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

public final class CardAvatar$$JsonObjectMapper extends JsonMapper {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public CardAvatar$$JsonObjectMapper() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // If the flag from invokeUnInit has bit 1 set, invokeInitBody is given this instance
            // and the constructor returns; no other state is set either way.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * Returns the object from a non-null InterceptResult unchanged, without reading the parser.
     */
    @Override
    public CardAvatar parse(JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
            if (result != null) {
                return (CardAvatar) result.objValue;
            }
        }
        // Allocated up front; input that is not an object discards it and returns null.
        CardAvatar cardAvatar = new CardAvatar();
        // When w() gives null, one i0() call comes first. If w() is still not START_OBJECT after
        // that, the method calls m0() and returns null rather than throwing.
        if (jsonParser.w() == null) {
            jsonParser.i0();
        }
        if (jsonParser.w() != JsonToken.START_OBJECT) {
            jsonParser.m0();
            return null;
        }
        // The loop stops on the first END_OBJECT from i0(). Each key gets v(), i0(), parseField
        // and m0() in that order, so unknown keys go through the same steps and simply set
        // nothing.
        while (jsonParser.i0() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.v();
            jsonParser.i0();
            parseField(cardAvatar, fieldName, jsonParser);
            jsonParser.m0();
        }
        return cardAvatar;
    }

    /**
     * Matching is exact and case-sensitive, and a key that appears twice keeps the value of its
     * last occurrence.
     */
    public void parseField(CardAvatar cardAvatar, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048578, this, cardAvatar, fieldName, jsonParser) == null) {
            if ("_id".equals(fieldName)) {
                cardAvatar._id = jsonParser.c((String) null);
            } else if ("_type".equals(fieldName)) {
                cardAvatar._type = jsonParser.c((String) null);
            } else if ("coverReason".equals(fieldName)) {
                cardAvatar.coverReason = jsonParser.c((String) null);
            } else if ("horizontalSrc".equals(fieldName)) {
                cardAvatar.horizontalSrc = jsonParser.c((String) null);
            } else if ("mediaId".equals(fieldName)) {
                cardAvatar.mediaId = jsonParser.c((String) null);
            } else if ("mp4PlayUrl".equals(fieldName)) {
                cardAvatar.mp4PlayUrl = jsonParser.c((String) null);
            } else if ("squareSrc".equals(fieldName)) {
                cardAvatar.squareSrc = jsonParser.c((String) null);
            } else if ("src".equals(fieldName)) {
                cardAvatar.src = jsonParser.c((String) null);
            } else if ("srcUrl".equals(fieldName)) {
                cardAvatar.srcUrl = jsonParser.c((String) null);
            } else if ("verticalSrc".equals(fieldName)) {
                cardAvatar.verticalSrc = jsonParser.c((String) null);
            } else if ("videoId".equals(fieldName)) {
                // videoId is the only non-string field: Y() supplies an int, and a missing key
                // leaves the default 0.
                cardAvatar.videoId = jsonParser.Y();
            } else if ("videoReason".equals(fieldName)) {
                cardAvatar.videoReason = jsonParser.c((String) null);
            } else if ("videoSrcUrl".equals(fieldName)) {
                cardAvatar.videoSrcUrl = jsonParser.c((String) null);
            }
        }
    }

    /**
     * Null strings are skipped, so an avatar with only src set and videoId 0 writes exactly two
     * keys, src and then videoId.
     */
    public void serialize(CardAvatar cardAvatar, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048580, this, cardAvatar, jsonGenerator, writeStartAndEnd) == null) {
            if (writeStartAndEnd) {
                jsonGenerator.G();
            }
            String id = cardAvatar._id;
            if (id != null) {
                jsonGenerator.a("_id", id);
            }
            String type = cardAvatar._type;
            if (type != null) {
                jsonGenerator.a("_type", type);
            }
            String coverReason = cardAvatar.coverReason;
            if (coverReason != null) {
                jsonGenerator.a("coverReason", coverReason);
            }
            String horizontalSrc = cardAvatar.horizontalSrc;
            if (horizontalSrc != null) {
                jsonGenerator.a("horizontalSrc", horizontalSrc);
            }
            String mediaId = cardAvatar.mediaId;
            if (mediaId != null) {
                jsonGenerator.a("mediaId", mediaId);
            }
            String mp4PlayUrl = cardAvatar.mp4PlayUrl;
            if (mp4PlayUrl != null) {
                jsonGenerator.a("mp4PlayUrl", mp4PlayUrl);
            }
            String squareSrc = cardAvatar.squareSrc;
            if (squareSrc != null) {
                jsonGenerator.a("squareSrc", squareSrc);
            }
            String src = cardAvatar.src;
            if (src != null) {
                jsonGenerator.a("src", src);
            }
            String srcUrl = cardAvatar.srcUrl;
            if (srcUrl != null) {
                jsonGenerator.a("srcUrl", srcUrl);
            }
            String verticalSrc = cardAvatar.verticalSrc;
            if (verticalSrc != null) {
                jsonGenerator.a("verticalSrc", verticalSrc);
            }
            // A primitive cannot be null, so videoId is written every time, as 0 when the parsed
            // JSON never contained it.
            jsonGenerator.a("videoId", cardAvatar.videoId);
            String videoReason = cardAvatar.videoReason;
            if (videoReason != null) {
                jsonGenerator.a("videoReason", videoReason);
            }
            String videoSrcUrl = cardAvatar.videoSrcUrl;
            if (videoSrcUrl != null) {
                jsonGenerator.a("videoSrcUrl", videoSrcUrl);
            }
            // The closing C() pairs with the opening G() only when writeStartAndEnd is true; false
            // writes just the field entries.
            if (writeStartAndEnd) {
                jsonGenerator.C();
            }
        }
    }

    /**
     * Casts to CardAvatar, so any other type throws ClassCastException. A non-null invokeLLL
     * result skips the typed call; otherwise that call performs its own $ic check.
     */
    @Override
    public void parseField(Object object, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048579, this, object, fieldName, jsonParser) == null) {
            parseField((CardAvatar) object, fieldName, jsonParser);
        }
    }

    /**
     * Forwards with the same cast and the same $ic gate as the parseField overload above.
     */
    @Override
    public void serialize(Object object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048581, this, object, jsonGenerator, writeStartAndEnd) == null) {
            serialize((CardAvatar) object, jsonGenerator, writeStartAndEnd);
        }
    }
}
